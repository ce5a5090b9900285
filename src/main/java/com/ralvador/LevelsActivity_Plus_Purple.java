/*
 * Shows a full-screen landscape menu of eight balloon buttons and a back button, all sliding in on
 * open, and starts the BalloonAndEngine_Level_Purple_* activity of the matching colour when a
 * button is released. onCreate loads the layout, finds the views, starts their animations and
 * attaches a touch listener to each button. Every listener updates its button image on press and
 * release and, on release, hands the button to onClick, which compares it with the stored fields
 * to pick the activity to start, or finishes for the back button. The hardware back key also
 * finishes the activity through onKeyDown.
 */
package com.ralvador;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvador.level_purple.BalloonAndEngine_Level_Purple_Acqua;
import com.ralvador.level_purple.BalloonAndEngine_Level_Purple_Blue;
import com.ralvador.level_purple.BalloonAndEngine_Level_Purple_Brown;
import com.ralvador.level_purple.BalloonAndEngine_Level_Purple_Green;
import com.ralvador.level_purple.BalloonAndEngine_Level_Purple_Pink;
import com.ralvador.level_purple.BalloonAndEngine_Level_Purple_Purple;
import com.ralvador.level_purple.BalloonAndEngine_Level_Purple_Red;
import com.ralvador.level_purple.BalloonAndEngine_Level_Purple_Yellow;

public class LevelsActivity_Plus_Purple extends Activity {

	/**
	 * Filled in by onCreate after setContentView. onClick compares incoming views against these
	 * same references, so they must keep pointing at the views that carry the listeners.
	 */
	TextView tv_purple_plus;
	ImageView btn_purple_acqua, btn_purple_blue, btn_purple_brown, btn_purple_green, btn_purple_pink, btn_purple_purple;
	ImageView btn_purple_red, btn_purple_yellow, btnexit;

	/**
	 * Loaded once in onCreate; one Animation object is shared by all the views that slide in from
	 * the same side.
	 */
	Animation slideFromLeft, slideFromDown, slideFromUp, slideFromRight;

	/**
	 * Assigned in mLockScreenRotation and read only there.
	 */
	Display display;

	/**
	 * Adds nothing to the framework's restart handling; the views and listeners set up in onCreate
	 * are kept.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Landscape is requested before the current display rotation is read; mLockScreenRotation
		// repeats the same request only for rotation 0 or 90.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		mLockScreenRotation();

		// full screen
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The no-title feature above must be requested before setContentView, which the framework
		// enforces; the fullscreen flag hides the status bar for this window.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Each findViewById below depends on this layout defining that id; a missing id returns
		// null, and the startAnimation call on it would throw.
		setContentView(R.layout.level_purple);

		slideFromLeft = AnimationUtils.loadAnimation(this, R.anim.slide_from_left);
		slideFromDown = AnimationUtils.loadAnimation(this, R.anim.slide_from_down);
		slideFromUp = AnimationUtils.loadAnimation(this, R.anim.slide_from_up);
		slideFromRight = AnimationUtils.loadAnimation(this, R.anim.slide_from_right);

		tv_purple_plus = (TextView) this.findViewById(R.id.tv_purple_plus);
		btn_purple_acqua = (ImageView) this.findViewById(R.id.btn_purple_acqua);
		btn_purple_blue = (ImageView) this.findViewById(R.id.btn_purple_blue);
		btn_purple_brown = (ImageView) this.findViewById(R.id.btn_purple_brown);
		btn_purple_green = (ImageView) this.findViewById(R.id.btn_purple_green);
		btn_purple_pink = (ImageView) this.findViewById(R.id.btn_purple_pink);
		btn_purple_purple = (ImageView) this.findViewById(R.id.btn_purple_purple);
		btn_purple_red = (ImageView) this.findViewById(R.id.btn_purple_red);
		btn_purple_yellow = (ImageView) this.findViewById(R.id.btn_purple_yellow);

		btnexit = (ImageView) this.findViewById(R.id.btnexit);

		// The heading enters from the top, the buttons alternate between left and right, and the
		// back button rises from the bottom; all of these start at once.
		tv_purple_plus.startAnimation(slideFromUp);
		btn_purple_acqua.startAnimation(slideFromLeft);
		btn_purple_blue.startAnimation(slideFromRight);
		btn_purple_brown.startAnimation(slideFromLeft);
		btn_purple_green.startAnimation(slideFromRight);
		btn_purple_pink.startAnimation(slideFromRight);
		btn_purple_purple.startAnimation(slideFromLeft);
		btn_purple_red.startAnimation(slideFromRight);
		btn_purple_yellow.startAnimation(slideFromLeft);
		btnexit.startAnimation(slideFromDown);

		// Returning true for every event keeps the whole gesture coming to this listener,
		// including the ACTION_UP that triggers onClick; returning false on ACTION_DOWN would stop
		// later events from arriving.
		btn_purple_acqua.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Press and release both set the same balloon drawable, so a balloon's image stays
				// the same while it is touched.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					btn_purple_acqua.setImageResource(R.drawable.baloon_purple_acqua);
				}

				else if (event.getAction() == MotionEvent.ACTION_UP) {
					btn_purple_acqua.setImageResource(R.drawable.baloon_purple_acqua);
					// The click fires on release, not on press, and onClick gets the field rather
					// than the v passed to onTouch.
					onClick(btn_purple_acqua);
				}
				return true;
			}
		});

		btn_purple_blue.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					btn_purple_blue.setImageResource(R.drawable.baloon_purple_blue);
				}

				else if (event.getAction() == MotionEvent.ACTION_UP) {
					btn_purple_blue.setImageResource(R.drawable.baloon_purple_blue);
					onClick(btn_purple_blue);
				}
				return true;
			}
		});

		btn_purple_brown.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					btn_purple_brown.setImageResource(R.drawable.baloon_purple_brown);
				}

				else if (event.getAction() == MotionEvent.ACTION_UP) {
					btn_purple_brown.setImageResource(R.drawable.baloon_purple_brown);
					onClick(btn_purple_brown);
				}
				return true;
			}
		});

		btn_purple_green.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					btn_purple_green.setImageResource(R.drawable.baloon_purple_green);
				}

				else if (event.getAction() == MotionEvent.ACTION_UP) {
					btn_purple_green.setImageResource(R.drawable.baloon_purple_green);
					onClick(btn_purple_green);
				}
				return true;
			}
		});

		btn_purple_pink.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					btn_purple_pink.setImageResource(R.drawable.baloon_purple_pink);
				}

				else if (event.getAction() == MotionEvent.ACTION_UP) {
					btn_purple_pink.setImageResource(R.drawable.baloon_purple_pink);
					onClick(btn_purple_pink);
				}
				return true;
			}
		});

		btn_purple_purple.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					btn_purple_purple.setImageResource(R.drawable.baloon_purple_purple);
				}

				else if (event.getAction() == MotionEvent.ACTION_UP) {
					btn_purple_purple.setImageResource(R.drawable.baloon_purple_purple);
					onClick(btn_purple_purple);
				}
				return true;
			}
		});

		btn_purple_red.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					btn_purple_red.setImageResource(R.drawable.baloon_purple_red);
				}

				else if (event.getAction() == MotionEvent.ACTION_UP) {
					btn_purple_red.setImageResource(R.drawable.baloon_purple_red);
					onClick(btn_purple_red);
				}
				return true;
			}
		});

		btn_purple_yellow.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					btn_purple_yellow.setImageResource(R.drawable.baloon_purple_yellow);
				}

				else if (event.getAction() == MotionEvent.ACTION_UP) {
					btn_purple_yellow.setImageResource(R.drawable.baloon_purple_yellow);
					onClick(btn_purple_yellow);
				}
				return true;
			}
		});

		// Unlike the balloons, the back button switches to a pressed drawable on ACTION_DOWN and
		// back to the normal one on ACTION_UP before finishing.
		btnexit.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					btnexit.setImageResource(R.drawable.back_button_pressed);
				}

				else if (event.getAction() == MotionEvent.ACTION_UP) {
					btnexit.setImageResource(R.drawable.back_button);
					onClick(btnexit);
				}
				return true;
			}
		});

	}

	/**
	 * Tests each button in turn with equals. A match builds an explicit Intent from the view's
	 * context to the activity of the same colour and starts it. Example: releasing
	 * btn_purple_green fails the acqua, blue and brown tests, matches the fourth and starts the
	 * Green activity. A view that matches no field does nothing.
	 */
	public void onClick(View v) {

		if (btn_purple_acqua.equals(v)) {

			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Purple_Acqua.class);
			startActivity(acquaIntent);

		}

		if (btn_purple_blue.equals(v)) {

			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Purple_Blue.class);
			startActivity(acquaIntent);

		}

		if (btn_purple_brown.equals(v)) {

			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Purple_Brown.class);
			startActivity(acquaIntent);

		}

		if (btn_purple_green.equals(v)) {

			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Purple_Green.class);
			startActivity(acquaIntent);

		}

		if (btn_purple_pink.equals(v)) {

			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Purple_Pink.class);
			startActivity(acquaIntent);

		}

		if (btn_purple_purple.equals(v)) {

			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Purple_Purple.class);
			startActivity(acquaIntent);

		}

		if (btn_purple_red.equals(v)) {

			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Purple_Red.class);
			startActivity(acquaIntent);

		}

		if (btn_purple_yellow.equals(v)) {

			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Purple_Yellow.class);
			startActivity(acquaIntent);

		}

		// Closes this menu without setting a result for the caller.
		if (btnexit.equals(v)) 
		{
			finish();
		}

	}

	/**
	 * Reads the default display's current rotation. Rotations 0 and 90 both request landscape
	 * again, while 180, 270 and any other value leave the request made in onCreate unchanged.
	 * Example: a device at rotation 90 reaches the second case and gets
	 * SCREEN_ORIENTATION_LANDSCAPE.
	 */
	private void mLockScreenRotation() {

		display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		switch (display.getOrientation()) {
		case Surface.ROTATION_0:
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			break;

		case Surface.ROTATION_90:
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			break;

		default:
			break;
		}

	}
	
	/**
	 * Back closes this screen and is consumed. Volume and other keys go to the default
	 * handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		{
			switch (keyCode) 
			{
			case KeyEvent.KEYCODE_BACK:
				
				finish();

				break;

			}
		}
		
		// Short-circuit: for the back key the super call is skipped, so the default back handling
		// does not also run after the finish above.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

}
