/* Stand-in for AndEngine (GLES2): the game loop. Once a frame, on the main thread through a Handler,
 * it runs the queued runnables, the update handlers, the scene and the camera's HUD; touches on the
 * render view reach the HUD, then the scene, in camera units. Nothing is rendered. */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import java.util.ArrayList;

public class Engine {
    private final EngineOptions mEngineOptions;
    private final long mFrameMillis;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private final SoundManager mSoundManager = new SoundManager();
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
    private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
    private Scene mScene;
    private boolean mRunning;
    private long mLastTick;

    private final Runnable mFrame = new Runnable() {
        public void run() {
            final long now = SystemClock.uptimeMillis();
            onTickUpdate((now - mLastTick) / 1000f);
            mLastTick = now;
            mHandler.postDelayed(this, mFrameMillis);
        }
    };

    /**
     * AndEngine's plain Engine is not paced and updates as often as its update thread can run;
     * here it ticks every 16 ms (1000 / 60, integer division), as a LimitedFPSEngine at 60 would.
     */
    public Engine(final EngineOptions pEngineOptions) {
        this(pEngineOptions, 60);
    }

    protected Engine(final EngineOptions pEngineOptions, final int pFramesPerSecond) {
        mEngineOptions = pEngineOptions;
        mFrameMillis = 1000 / pFramesPerSecond;
    }

    public Camera getCamera() { return mEngineOptions.getCamera(); }
    public Scene getScene() { return mScene; }
    public void setScene(final Scene pScene) { mScene = pScene; }
    public TextureManager getTextureManager() { return mTextureManager; }
    public FontManager getFontManager() { return mFontManager; }
    public SoundManager getSoundManager() { return mSoundManager; }
    public VertexBufferObjectManager getVertexBufferObjectManager() { return mVertexBufferObjectManager; }

    public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
        mUpdateHandlers.add(pUpdateHandler);
    }

    /** Runs pRunnable at the start of the next frame. */
    public void runOnUpdateThread(final Runnable pRunnable) {
        synchronized (mUpdateThreadRunnables) {
            mUpdateThreadRunnables.add(pRunnable);
        }
    }

    public void start() {
        if (!mRunning) {
            mRunning = true;
            mLastTick = SystemClock.uptimeMillis();
            mHandler.postDelayed(mFrame, mFrameMillis);
        }
    }

    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mFrame);
    }

    protected void onTickUpdate(final float pSecondsElapsed) {
        final Runnable[] runnables;
        synchronized (mUpdateThreadRunnables) {
            runnables = mUpdateThreadRunnables.toArray(new Runnable[0]);
            mUpdateThreadRunnables.clear();
        }
        for (final Runnable runnable : runnables) {
            runnable.run();
        }
        for (final IUpdateHandler handler : mUpdateHandlers) {
            handler.onUpdate(pSecondsElapsed);
        }
        if (mScene != null) {
            mScene.onUpdate(pSecondsElapsed);
        }
        getCamera().onUpdate(pSecondsElapsed);
    }

    /** Turns view pixels into camera units and hands the touch to the HUD, then to the scene. */
    public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
        final Camera camera = getCamera();
        final float sx = (pView.getWidth() > 0) ? camera.getWidth() / pView.getWidth() : 1;
        final float sy = (pView.getHeight() > 0) ? camera.getHeight() / pView.getHeight() : 1;
        // Only scaling is done here, so the camera's x and y are never added; AndEngine's camera
        // offsets the converted touch by its left and top edges.
        final TouchEvent touchEvent = new TouchEvent(pMotionEvent.getActionMasked(), pMotionEvent.getX() * sx, pMotionEvent.getY() * sy);
        if (camera.hasHUD() && camera.getHUD().onSceneTouchEvent(touchEvent)) {
            return true;
        }
        return mScene != null && mScene.onSceneTouchEvent(touchEvent);
    }
}
