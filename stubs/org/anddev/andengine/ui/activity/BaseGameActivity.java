/*
 * Plain stand-in for AndEngine GLES1 (no registry serves it), not the library: only the members
 * that the game calls, and nothing is drawn.
 */
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;

/**
 * Builds the engine in onCreate and, on the first onResume, loads the resources and the scene on
 * the main thread, in that order. The content view hands its touches to the engine.
 */
public abstract class BaseGameActivity extends Activity {

	protected Engine mEngine;
	private boolean mGameLoaded;

	public abstract Engine onLoadEngine();

	public abstract void onLoadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();

	public Engine getEngine() {
		return this.mEngine;
	}

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		this.mEngine = this.onLoadEngine();
		this.setRequestedOrientation(this.mEngine.getEngineOptions().getScreenOrientation().getActivityOrientation());
		this.setContentView(new RenderSurfaceView(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!this.mGameLoaded) {
			this.onLoadResources();
			this.mEngine.setScene(this.onLoadScene());
			this.onLoadComplete();
			this.mGameLoaded = true;
		}
	}

	/** The view that stands where the engine would render; it only passes touches on. */
	private class RenderSurfaceView extends View {

		RenderSurfaceView(final Context pContext) {
			super(pContext);
		}

		@Override
		public boolean onTouchEvent(final MotionEvent pMotionEvent) {
			return BaseGameActivity.this.mEngine.onTouch(this, pMotionEvent);
		}
	}
}
