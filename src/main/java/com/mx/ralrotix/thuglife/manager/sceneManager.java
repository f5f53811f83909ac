/*
 * Holds one shared scene manager that switches the engine between the menu scene and the game
 * scene. createMenuScene loads the menu resources, builds the menu and hands it to the engine's
 * scene-creation callback. loadMenuScene later shows that same menu instance, so it needs
 * createMenuScene to have run first. loadAndCreateGameScene loads the game resources and waits one
 * second, through an engine timer, before it builds the game scene. currentScene and nameScene
 * record whichever scene was shown last.
 */
package com.mx.ralrotix.thuglife.manager;

import com.mx.ralrotix.thuglife.BaseScene;
import com.mx.ralrotix.thuglife.scenes.gameScene;
import com.mx.ralrotix.thuglife.scenes.menuScene;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.ui.IGameInterface;

public class sceneManager {
    // ===========================================================
    // Constants
    // ===========================================================
    public static final sceneManager sManager = new sceneManager();

    public enum sceneType
    {
        SCENE_MENU,
        SCENE_LEVEL,
        SCENE_MAINGAME
    }

    // ===========================================================
    // Fields
    // ===========================================================
    menuScene mMenuScene;
    gameScene mGameScene;
    BaseScene currentScene;
    public String nameScene;
    /**
     * Level passed to the next gameScene; the timer callback reads this field when it fires, one
     * second after loadAndCreateGameScene stores it.
     */
    int level = 1;

    public void createMenuScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
    {
        resourceManager.getInstance().loadMenuResources();
        mMenuScene = new menuScene();
        pOnCreateSceneCallback.onCreateSceneFinished(mMenuScene);
    }

    public void loadMenuScene()
    {
        nameScene = "Menu";
        currentScene = mMenuScene;
        resourceManager.getInstance().mEngine.setScene(mMenuScene);
    }

    public void loadAndCreateGameScene(final int level)
    {
        resourceManager.getInstance().loadGameResources();
        this.level = level;
        // Fires once: after one second of engine updates the callback builds and shows the game
        // scene, then unregisters its own handler so it never runs again.
        TimerHandler time = new TimerHandler(1f, new ITimerCallback()
        {
            public void onTimePassed(TimerHandler pTimerHandler)
            {
                nameScene = "Game";
                // sceneManager.this.level reads the field, because the method parameter of the
                // same name is not in scope inside the callback.
                mGameScene = new gameScene(sceneManager.this.level);
                currentScene = mGameScene;
                resourceManager.getInstance().mEngine.setScene(mGameScene);
                resourceManager.getInstance().mEngine.unregisterUpdateHandler(pTimerHandler);
            }
        });
        resourceManager.getInstance().mEngine.registerUpdateHandler(time);
    }

    public BaseScene getCurrentScene()
    {
        return currentScene;
    }

    public String getNameScene()
    {
        return nameScene;
    }

    // ===========================================================
    // Methods
    // ===========================================================
    public static final sceneManager getSceneInstance()
    {
        return sManager;
    }

}
