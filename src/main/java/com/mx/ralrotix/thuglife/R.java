package com.mx.ralrotix.thuglife;

public final class R {
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
        public static final int cameraBearing=0x7f010004;
        public static final int cameraTargetLat=0x7f010005;
        public static final int cameraTargetLng=0x7f010006;
        public static final int cameraTilt=0x7f010007;
        public static final int cameraZoom=0x7f010008;
        /**  Attribute to control the camera in the map. 

         <p>Must be one of the following constant values.</p>

         <table>
         <colgroup align="left" />
         <colgroup align="left" />
         <colgroup align="left" />
         <thead>
         <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
         </thead>
         <tr><td><code>none</code></td><td>0</td><td>No base map tiles</td></tr>
         <tr><td><code>normal</code></td><td>1</td><td>Basic maps</td></tr>
         <tr><td><code>satellite</code></td><td>2</td><td>Satellite maps with no labels</td></tr>
         <tr><td><code>terrain</code></td><td>3</td><td>Terrain maps with no labels</td></tr>
         <tr><td><code>hybrid</code></td><td>4</td><td>Satellite maps with a transparent
         layer of major streets</td></tr>
         </table>

         @attr REF com.google.android.gms.maps.GoogleMap#setMapType(int)
         */
        public static final int mapType=0x7f010003;
        /**  Attribute to set the compass availability in the camera view 
         @attr REF com.google.android.gms.maps.GoogleMapOptions#compassEnabled(boolean)
         */
        public static final int uiCompass=0x7f010009;
        /**  Attribute to set the gesture for rotating the camera. 
         @attr REF com.google.android.gms.maps.GoogleMapOptions#rotateGesturesEnabled(boolean)
         */
        public static final int uiRotateGestures=0x7f01000a;
        /**  Attribute to set the gesture for scrolling the camera. 
         @attr REF com.google.android.gms.maps.GoogleMapOptions#scrollGesturesEnabled(boolean)
         */
        public static final int uiScrollGestures=0x7f01000b;
        /**  Attribute to set the gesture for tilting the camera. 
         @attr REF com.google.android.gms.maps.GoogleMapOptions#tiltGesturesEnabled(boolean)
         */
        public static final int uiTiltGestures=0x7f01000c;
        /**  Attribute to set the on screen controls for zooming. 
         @attr REF com.google.android.gms.maps.GoogleMapOptions#zoomControlsEnabled(boolean)
         */
        public static final int uiZoomControls=0x7f01000d;
        /**  Attribute to set the gesture for zooming the camera. 
         @attr REF com.google.android.gms.maps.GoogleMapOptions#zoomGesturesEnabled()
         */
        public static final int uiZoomGestures=0x7f01000e;
        /**  Attribute to set the camera controlled by this fragment to be useed with the view lifecycle. 
         @attr REF com.google.android.gms.maps.GoogleMapOptions#useViewLifecycleInFragment(boolean)
         */
        public static final int useViewLifecycle=0x7f01000f;
        /**  Attribute for whether map should be on top of its window. 
         @attr REF com.google.android.gms.maps.GoogleMapOptions#zOrderOnTop(boolean)
         */
        public static final int zOrderOnTop=0x7f010010;
    }
    public static final class color {
        public static final int common_action_bar_splitter=0x7f030009;
        public static final int common_signin_btn_dark_text_default=0x7f030000;
        public static final int common_signin_btn_dark_text_disabled=0x7f030002;
        public static final int common_signin_btn_dark_text_focused=0x7f030003;
        public static final int common_signin_btn_dark_text_pressed=0x7f030001;
        public static final int common_signin_btn_default_background=0x7f030008;
        public static final int common_signin_btn_light_text_default=0x7f030004;
        public static final int common_signin_btn_light_text_disabled=0x7f030006;
        public static final int common_signin_btn_light_text_focused=0x7f030007;
        public static final int common_signin_btn_light_text_pressed=0x7f030005;
        public static final int common_signin_btn_text_dark=0x7f03000a;
        public static final int common_signin_btn_text_light=0x7f03000b;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
        public static final int padding_large=0x7f070004;
        public static final int padding_medium=0x7f070003;
        public static final int padding_small=0x7f070002;
    }
    public static final class drawable {
        public static final int common_signin_btn_icon_dark=0x7f020000;
        public static final int common_signin_btn_icon_disabled_dark=0x7f020001;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020002;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f020003;
        public static final int common_signin_btn_icon_disabled_light=0x7f020004;
        public static final int common_signin_btn_icon_focus_dark=0x7f020005;
        public static final int common_signin_btn_icon_focus_light=0x7f020006;
        public static final int common_signin_btn_icon_light=0x7f020007;
        public static final int common_signin_btn_icon_normal_dark=0x7f020008;
        public static final int common_signin_btn_icon_normal_light=0x7f020009;
        public static final int common_signin_btn_icon_pressed_dark=0x7f02000a;
        public static final int common_signin_btn_icon_pressed_light=0x7f02000b;
        public static final int common_signin_btn_text_dark=0x7f02000c;
        public static final int common_signin_btn_text_disabled_dark=0x7f02000d;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f02000e;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f02000f;
        public static final int common_signin_btn_text_disabled_light=0x7f020010;
        public static final int common_signin_btn_text_focus_dark=0x7f020011;
        public static final int common_signin_btn_text_focus_light=0x7f020012;
        public static final int common_signin_btn_text_light=0x7f020013;
        public static final int common_signin_btn_text_normal_dark=0x7f020014;
        public static final int common_signin_btn_text_normal_light=0x7f020015;
        public static final int common_signin_btn_text_pressed_dark=0x7f020016;
        public static final int common_signin_btn_text_pressed_light=0x7f020017;
        public static final int ic_launcher=0x7f020018;
        /**
         A drawable to use as the icon in the "+1" button. 
         */
        public static final int ic_plusone_medium_off_client=0x7f020019;
        /**
         A drawable to use as the icon in the "+1" button. 
         */
        public static final int ic_plusone_small_off_client=0x7f02001a;
        /**
         A drawable to use as the icon in the "+1" button. 
         */
        public static final int ic_plusone_standard_off_client=0x7f02001b;
        /**
         A drawable to use as the icon in the "+1" button. 
         */
        public static final int ic_plusone_tall_off_client=0x7f02001c;
    }
    public static final class id {
        public static final int hybrid=0x7f040004;
        public static final int none=0x7f040000;
        public static final int normal=0x7f040001;
        public static final int satellite=0x7f040002;
        public static final int terrain=0x7f040003;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f060000;
    }
    public static final class string {
        public static final int app_name=0x7f05001a;
        public static final int auth_client_needs_enabling_title=0x7f050015;
        public static final int auth_client_needs_installation_title=0x7f050016;
        public static final int auth_client_needs_update_title=0x7f050017;
        public static final int auth_client_play_services_err_notification_msg=0x7f050018;
        public static final int auth_client_requested_by_msg=0x7f050019;
        /**  Title for error dialog notification for when the installed auth client is not the expected version. 
         */
        public static final int auth_client_using_bad_version_title=0x7f050014;
        public static final int common_google_play_services_enable_button=0x7f050006;
        public static final int common_google_play_services_enable_text=0x7f050005;
        public static final int common_google_play_services_enable_title=0x7f050004;
        public static final int common_google_play_services_install_button=0x7f050003;
        public static final int common_google_play_services_install_text_phone=0x7f050001;
        public static final int common_google_play_services_install_text_tablet=0x7f050002;
        public static final int common_google_play_services_install_title=0x7f050000;
        public static final int common_google_play_services_invalid_account_text=0x7f05000c;
        public static final int common_google_play_services_invalid_account_title=0x7f05000b;
        public static final int common_google_play_services_network_error_text=0x7f05000a;
        public static final int common_google_play_services_network_error_title=0x7f050009;
        public static final int common_google_play_services_unknown_issue=0x7f05000d;
        public static final int common_google_play_services_unsupported_date_text=0x7f050010;
        public static final int common_google_play_services_unsupported_text=0x7f05000f;
        public static final int common_google_play_services_unsupported_title=0x7f05000e;
        public static final int common_google_play_services_update_button=0x7f050011;
        public static final int common_google_play_services_update_text=0x7f050008;
        public static final int common_google_play_services_update_title=0x7f050007;
        public static final int common_signin_button_text=0x7f050012;
        public static final int common_signin_button_text_long=0x7f050013;
        public static final int congrats=0x7f05001b;
        public static final int doSurvey=0x7f050022;
        public static final int gameover=0x7f05001d;
        public static final int houseAds=0x7f050021;
        public static final int next=0x7f05001c;
        public static final int survey=0x7f05001e;
        public static final int survey2=0x7f05001f;
        public static final int welcome=0x7f050020;
    }
    public static final class style {
        /**
     Base application theme. Sourced from styles_base.xml.
     This allows overriding of Google Play Services theme attributes via styles_base.xml.
     
        */
        public static final int AppBaseTheme=0x7f080000;
        /**
     Application theme.
        */
        public static final int AppTheme=0x7f080001;
    }
    public static final class styleable {
        /**  AdView specific attributes. These attributes are used to configure an AdView from XML. 
          
         <p>This is included for use with an integrating IDE.</p>
         */
        public static final int[] AdsAttrs={
                0x7f010000, 0x7f010001, 0x7f010002
        };
        /** <p>This symbol is the offset where the {@link com.mx.ralrotix.thuglife.R.attr#adSize}
  attribute's value can be found in the {@link #AdsAttrs} array.
  @attr name com.mx.ralrotix.thuglife:adSize
*/
        public static final int AdsAttrs_adSize=0;
        /** <p>This symbol is the offset where the {@link com.mx.ralrotix.thuglife.R.attr#adSizes}
  attribute's value can be found in the {@link #AdsAttrs} array.
  @attr name com.mx.ralrotix.thuglife:adSizes
*/
        public static final int AdsAttrs_adSizes=1;
        /** <p>This symbol is the offset where the {@link com.mx.ralrotix.thuglife.R.attr#adUnitId}
  attribute's value can be found in the {@link #AdsAttrs} array.
  @attr name com.mx.ralrotix.thuglife:adUnitId
*/
        public static final int AdsAttrs_adUnitId=2;
        /**  MapFragment specific attributes. These attributes are used to configure a MapFragment from XML. 
          
         <p>This is included for use with an integrating IDE.</p>
         */
        public static final int[] MapAttrs={
                0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
                0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
                0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
                0x7f01000f, 0x7f010010
        };
        /** <p>This symbol is the offset where the {@link com.mx.ralrotix.thuglife.R.attr#cameraBearing}
  attribute's value can be found in the {@link #MapAttrs} array.
  @attr name com.mx.ralrotix.thuglife:cameraBearing
*/
        public static final int MapAttrs_cameraBearing=1;
        /** <p>This symbol is the offset where the {@link com.mx.ralrotix.thuglife.R.attr#cameraTargetLat}
  attribute's value can be found in the {@link #MapAttrs} array.
  @attr name com.mx.ralrotix.thuglife:cameraTargetLat
*/
        public static final int MapAttrs_cameraTargetLat=2;
        /** <p>This symbol is the offset where the {@link com.mx.ralrotix.thuglife.R.attr#cameraTargetLng}
  attribute's value can be found in the {@link #MapAttrs} array.
  @attr name com.mx.ralrotix.thuglife:cameraTargetLng
*/
        public static final int MapAttrs_cameraTargetLng=3;
        /** <p>This symbol is the offset where the {@link com.mx.ralrotix.thuglife.R.attr#cameraTilt}
  attribute's value can be found in the {@link #MapAttrs} array.
  @attr name com.mx.ralrotix.thuglife:cameraTilt
*/
        public static final int MapAttrs_cameraTilt=4;
        /** <p>This symbol is the offset where the {@link com.mx.ralrotix.thuglife.R.attr#cameraZoom}
  attribute's value can be found in the {@link #MapAttrs} array.
  @attr name com.mx.ralrotix.thuglife:cameraZoom
*/
        public static final int MapAttrs_cameraZoom=5;
        /** <p>This symbol is the offset where the {@link com.mx.ralrotix.thuglife.R.attr#mapType}
  attribute's value can be found in the {@link #MapAttrs} array.
  @attr name com.mx.ralrotix.thuglife:mapType
*/
        public static final int MapAttrs_mapType=0;
        /** <p>This symbol is the offset where the {@link com.mx.ralrotix.thuglife.R.attr#uiCompass}
  attribute's value can be found in the {@link #MapAttrs} array.
  @attr name com.mx.ralrotix.thuglife:uiCompass
*/
        public static final int MapAttrs_uiCompass=6;
        /** <p>This symbol is the offset where the {@link com.mx.ralrotix.thuglife.R.attr#uiRotateGestures}
  attribute's value can be found in the {@link #MapAttrs} array.
  @attr name com.mx.ralrotix.thuglife:uiRotateGestures
*/
        public static final int MapAttrs_uiRotateGestures=7;
        /** <p>This symbol is the offset where the {@link com.mx.ralrotix.thuglife.R.attr#uiScrollGestures}
  attribute's value can be found in the {@link #MapAttrs} array.
  @attr name com.mx.ralrotix.thuglife:uiScrollGestures
*/
        public static final int MapAttrs_uiScrollGestures=8;
        /** <p>This symbol is the offset where the {@link com.mx.ralrotix.thuglife.R.attr#uiTiltGestures}
  attribute's value can be found in the {@link #MapAttrs} array.
  @attr name com.mx.ralrotix.thuglife:uiTiltGestures
*/
        public static final int MapAttrs_uiTiltGestures=9;
        /** <p>This symbol is the offset where the {@link com.mx.ralrotix.thuglife.R.attr#uiZoomControls}
  attribute's value can be found in the {@link #MapAttrs} array.
  @attr name com.mx.ralrotix.thuglife:uiZoomControls
*/
        public static final int MapAttrs_uiZoomControls=10;
        /** <p>This symbol is the offset where the {@link com.mx.ralrotix.thuglife.R.attr#uiZoomGestures}
  attribute's value can be found in the {@link #MapAttrs} array.
  @attr name com.mx.ralrotix.thuglife:uiZoomGestures
*/
        public static final int MapAttrs_uiZoomGestures=11;
        /** <p>This symbol is the offset where the {@link com.mx.ralrotix.thuglife.R.attr#useViewLifecycle}
  attribute's value can be found in the {@link #MapAttrs} array.
  @attr name com.mx.ralrotix.thuglife:useViewLifecycle
*/
        public static final int MapAttrs_useViewLifecycle=12;
        /** <p>This symbol is the offset where the {@link com.mx.ralrotix.thuglife.R.attr#zOrderOnTop}
  attribute's value can be found in the {@link #MapAttrs} array.
  @attr name com.mx.ralrotix.thuglife:zOrderOnTop
*/
        public static final int MapAttrs_zOrderOnTop=13;
    }
}
