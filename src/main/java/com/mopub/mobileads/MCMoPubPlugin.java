/*
 * Adapts MobileCore interstitials to MoPub's custom-event interface. The static init must run
 * first: it starts MobileCore and registers one listener that reports INTERSTITIAL readiness to
 * whichever MoPub listener was stored most recently. loadInterstitial stores that listener, then
 * either reports loaded at once or asks MobileCore to refresh and waits for the ready event.
 * showInterstitial displays the ad at most once while oneTime stays true, and reports dismissal
 * through a callback.
 */
package com.mopub.mobileads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ironsource.mobilcore.AdUnitEventListener;
import com.ironsource.mobilcore.CallbackResponse;
import com.ironsource.mobilcore.MobileCore;

import java.util.Map;

/**
 * MoPub Custom Event adapter for MobileCore Ads/Offers
 *
 */
public class MCMoPubPlugin extends CustomEventInterstitial {

	
	
	private static boolean mForceShow = false;
	/**
	 * Once true, showInterstitial does nothing until setOneTime(false) is called. Being static, it
	 * is shared by every instance.
	 */
	private static boolean oneTime = false;
	private Activity mActivity;
	private static Activity act;
	private boolean mContextIsActivity;
	/**
	 * Static so the anonymous listener registered in init can reach it; each loadInterstitial call
	 * overwrites it with the latest MoPub listener.
	 */
	private static CustomEventInterstitialListener mMoPubListener;
       
	
	
	
	/*   MobileCore initialization method.
	 *   The given context must be an Activity.
	 */
	
	public static void init( Context ctx, String devHash, MobileCore.LOG_TYPE logType, MobileCore.AD_UNITS units ) {

		try {
			// The cast runs before MobileCore.init, so a non-Activity context throws
			// ClassCastException here and goes straight to the catch.
			act = (Activity)ctx;
			MobileCore.init(ctx, devHash, logType, units);
			MobileCore.setAdUnitEventListener(new AdUnitEventListener() {
				
				@Override
				public void onAdUnitEvent(MobileCore.AD_UNITS adUnit,
						AdUnitEventListener.EVENT_TYPE eventType) {
					if (adUnit==MobileCore.AD_UNITS.INTERSTITIAL && eventType==AdUnitEventListener.EVENT_TYPE.AD_UNIT_READY){
						if (null!=mMoPubListener){
							
							
							mMoPubListener.onInterstitialLoaded();
							
						}
					}
					if (adUnit==MobileCore.AD_UNITS.STICKEEZ){
						
						
					}
					
				}
				
			});
		}
		catch (Exception e) {
			// Failure is reported only if a load has already stored a listener; otherwise the
			// exception is just printed.
			if (null != mMoPubListener) {
				mMoPubListener.onInterstitialFailed(MoPubErrorCode.INTERNAL_ERROR);
			}
			e.printStackTrace();
		}
    }
    @Override
    protected void loadInterstitial(Context context,
            CustomEventInterstitialListener customEventInterstitialListener,
            Map<String, Object> localExtras, Map<String, String> serverExtras) {
    	Log.d("mopub", "** mcmopub loading");
       mMoPubListener = customEventInterstitialListener;
       if (context instanceof Activity) {
    	   mActivity = (Activity)context;
           mContextIsActivity = true;
           
			// If an ad is already cached, report loaded now; otherwise the AD_UNIT_READY event
			// from init's listener reports it later.
			if (MobileCore.isInterstitialReady()) {
				Log.d("mopub", "** mobilecore ready");
				mMoPubListener.onInterstitialLoaded();
			} else {
				Log.d("mopub", "** mobilecore ot ready refreshing offers");
				MobileCore.refreshOffers();
			}
       }
       else {
           Log.e("MobileCore", "Can't load mobileCore on a non Activity context.");
           // mActivity keeps any earlier value, but mContextIsActivity set to false makes
           // showInterstitial refuse to show.
           mMoPubListener.onInterstitialFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
           mContextIsActivity = false;
       }
    }
    @Override
    protected void showInterstitial() {
        if (null == mMoPubListener) {
            Log.e("MobileCore", "Error: MoPub Listener is not set properly.");
        }
        else if (null!=mActivity && mContextIsActivity){
        	try {
        		// The shown callback and the flag come before MobileCore.showInterstitial, so if
        		// that call throws, oneTime is already true.
        		if (!oneTime){

            		mMoPubListener.onInterstitialShown();
            		setOneTime(true);
            		MobileCore.showInterstitial(mActivity, new CallbackResponse(){

						@Override
						public void onConfirmation(TYPE arg0) {
							// Any confirmation type, whatever arg0 holds, is reported as
							// dismissal.
							mMoPubListener.onInterstitialDismissed();
						}
            			
            		});
        		}
        	}
        	catch( Exception e ) {
        		Log.e("MobileCore", "err: "+e.getLocalizedMessage());
				mMoPubListener.onInterstitialFailed(MoPubErrorCode.INTERNAL_ERROR);
        	}
        }
        else{
            Log.e("MobileCore", "Not showing interstitial, context is null or not an Activity.");
			mMoPubListener.onInterstitialFailed(MoPubErrorCode.INTERNAL_ERROR);
        }
    }
    @Override
    protected void onInvalidate() {}
    
    public static void setForceShow(boolean force){ 	mForceShow = force; }
    public static void setOneTime(boolean oneTim){  oneTime = oneTim;}
    
}
