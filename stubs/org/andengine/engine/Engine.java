/*
 * Stand-in for AndEngine's Engine: there is no OpenGL here, so it renders nothing. It updates 60
 * times a second on the main Looper (a Handler posting itself, so the main looper's clock is engine
 * time): first the runOnUpdateThread runnables, then its update handlers, the scene and the camera
 * with its HUD. Touches from the RenderSurfaceView go to the camera's HUD first, then to the scene.
 */

package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
	private static final int UPDATES_PER_SECOND = 60;

	private final Camera mCamera;
	private Scene mScene;
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private boolean mRunning;
	private long mStartMillis, mUpdates;

	private final Runnable mUpdateRunnable = new Runnable() {
		@Override
		public void run() {
			// Every update counts exactly 1/60 s here, whereas AndEngine's Engine passes the time
			// measured since the previous update.
			onUpdate(1f / UPDATES_PER_SECOND);
			mUpdates++;
			if (mRunning) {
				mHandler.postAtTime(this, mStartMillis + (mUpdates + 1) * 1000 / UPDATES_PER_SECOND);
			}
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		mCamera = pEngineOptions.getCamera();
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mStartMillis = SystemClock.uptimeMillis();
			mUpdates = 0;
			mHandler.postAtTime(mUpdateRunnable, mStartMillis + 1000 / UPDATES_PER_SECOND);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mUpdateRunnable);
	}

	public Scene getScene() { return mScene; }
	public void setScene(final Scene pScene) { mScene = pScene; }
	public TextureManager getTextureManager() { return mTextureManager; }
	public FontManager getFontManager() { return mFontManager; }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return mVertexBufferObjectManager; }
	public MusicManager getMusicManager() { return mMusicManager; }
	public SoundManager getSoundManager() { return mSoundManager; }

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) { mUpdateHandlers.add(pUpdateHandler); }
	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) { mUpdateHandlers.remove(pUpdateHandler); }

	public void runOnUpdateThread(final Runnable pRunnable) { mUpdateThreadRunnables.add(pRunnable); }

	protected void onUpdate(final float pSecondsElapsed) {
		final ArrayList<Runnable> runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
		mUpdateThreadRunnables.clear();
		for (final Runnable runnable : runnables) {
			runnable.run();
		}
		for (final IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			if (mUpdateHandlers.contains(handler)) {
				handler.onUpdate(pSecondsElapsed);
			}
		}
		if (mScene != null) {
			mScene.onUpdate(pSecondsElapsed);
		}
		mCamera.onUpdate(pSecondsElapsed);
	}

	/**
	 * Hands a touch on a view of the given size to the HUD (camera coordinates), then to the scene.
	 * The engine keeps every gesture, as its surface does on a device, so that the moves and the
	 * lift come back here even when nothing took the press.
	 */
	public boolean onTouch(final MotionEvent pMotionEvent, final float pViewWidth, final float pViewHeight) {
		final int masked = pMotionEvent.getActionMasked();
		final int action = masked == MotionEvent.ACTION_POINTER_DOWN ? TouchEvent.ACTION_DOWN
				: masked == MotionEvent.ACTION_POINTER_UP ? TouchEvent.ACTION_UP : masked;
		final boolean allPointers = action == TouchEvent.ACTION_MOVE || action == TouchEvent.ACTION_CANCEL;
		for (int i = 0; i < pMotionEvent.getPointerCount(); i++) {
			if (allPointers || i == pMotionEvent.getActionIndex()) {
				final float x = pMotionEvent.getX(i) * mCamera.getSurfaceWidth() / pViewWidth;
				final float y = pMotionEvent.getY(i) * mCamera.getSurfaceHeight() / pViewHeight;
				onTouch(new TouchEvent(x, y, action, pMotionEvent.getPointerId(i), pMotionEvent));
			}
		}
		return true;
	}

	private void onTouch(final TouchEvent pSurfaceTouchEvent) {
		if (mCamera.getHUD() != null && mCamera.getHUD().onSceneTouchEvent(pSurfaceTouchEvent)) {
			return;
		}
		if (mScene != null) {
			final float[] scene = mCamera.convertSurfaceToSceneCoordinates(pSurfaceTouchEvent.getX(), pSurfaceTouchEvent.getY());
			mScene.onSceneTouchEvent(new TouchEvent(scene[0], scene[1], pSurfaceTouchEvent.getAction(),
					pSurfaceTouchEvent.getPointerID(), pSurfaceTouchEvent.getMotionEvent()));
		}
	}
}
