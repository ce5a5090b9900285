/*
 * Runs the red counterpart of the colour menu: a full-screen landscape screen of eight balloon
 * buttons plus a back button that starts the BalloonAndEngine_Level_Red_* activity of the chosen
 * colour. onCreate inflates the layout, looks up the views, starts their slide-in animations and
 * gives every button a touch listener. A release passes the button to onClick, which matches it
 * against the fields to choose an activity to start, or finishes the screen for the back button.
 * The hardware back key finishes the screen through onKeyDown.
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

import com.ralvador.level_red.BalloonAndEngine_Level_Red_Acqua;
import com.ralvador.level_red.BalloonAndEngine_Level_Red_Blue;
import com.ralvador.level_red.BalloonAndEngine_Level_Red_Brown;
import com.ralvador.level_red.BalloonAndEngine_Level_Red_Green;
import com.ralvador.level_red.BalloonAndEngine_Level_Red_Pink;
import com.ralvador.level_red.BalloonAndEngine_Level_Red_Purple;
import com.ralvador.level_red.BalloonAndEngine_Level_Red_Red;
import com.ralvador.level_red.BalloonAndEngine_Level_Red_Yellow;

public class LevelsActivity_Plus_Red extends Activity {

	/**
	 * All assigned in onCreate once the layout is set. onClick identifies the pressed button by
	 * comparing with these references, so reassigning one would break its dispatch.
	 */
	TextView tv_red_plus;
	ImageView btn_red_acqua, btn_red_blue, btn_red_brown, btn_red_green, btn_red_pink, btn_red_purple;
	ImageView btn_red_red, btn_red_yellow, btnexit;

	/**
	 * One Animation instance per direction, shared by every view that enters from that side.
	 */
	Animation slideFromLeft, slideFromDown, slideFromUp, slideFromRight;

	/**
	 * Written and read only inside mLockScreenRotation.
	 */
	Display display;

	/**
	 * Only defers to the framework; no state is rebuilt on restart.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The landscape request comes first, before the current rotation is checked;
		// mLockScreenRotation only re-requests landscape for rotation 0 or 90.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		mLockScreenRotation();

		// full screen
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The framework requires the title feature above to be requested before setContentView;
		// the flag makes this window fullscreen.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The view lookups below need this layout to define each id, because a null result would
		// make the startAnimation calls throw.
		setContentView(R.layout.level_red);

		slideFromLeft = AnimationUtils.loadAnimation(this, R.anim.slide_from_left);
		slideFromDown = AnimationUtils.loadAnimation(this, R.anim.slide_from_down);
		slideFromUp = AnimationUtils.loadAnimation(this, R.anim.slide_from_up);
		slideFromRight = AnimationUtils.loadAnimation(this, R.anim.slide_from_right);

		tv_red_plus = (TextView) this.findViewById(R.id.tv_red_plus);
		btn_red_acqua = (ImageView) this.findViewById(R.id.btn_red_acqua);
		btn_red_blue = (ImageView) this.findViewById(R.id.btn_red_blue);
		btn_red_brown = (ImageView) this.findViewById(R.id.btn_red_brown);
		btn_red_green = (ImageView) this.findViewById(R.id.btn_red_green);
		btn_red_pink = (ImageView) this.findViewById(R.id.btn_red_pink);
		btn_red_purple = (ImageView) this.findViewById(R.id.btn_red_purple);
		btn_red_red = (ImageView) this.findViewById(R.id.btn_red_red);
		btn_red_yellow = (ImageView) this.findViewById(R.id.btn_red_yellow);

		btnexit = (ImageView) this.findViewById(R.id.btnexit);

		// The heading slides from the top, the balloon buttons alternate between left and right,
		// and the back button comes from the bottom, all started together.
		tv_red_plus.startAnimation(slideFromUp);
		btn_red_acqua.startAnimation(slideFromLeft);
		btn_red_blue.startAnimation(slideFromRight);
		btn_red_brown.startAnimation(slideFromLeft);
		btn_red_green.startAnimation(slideFromRight);
		btn_red_pink.startAnimation(slideFromRight);
		btn_red_purple.startAnimation(slideFromLeft);
		btn_red_red.startAnimation(slideFromRight);
		btn_red_yellow.startAnimation(slideFromLeft);
		btnexit.startAnimation(slideFromDown);

		// The listener returns true for every action so that the gesture's later events, including
		// the ACTION_UP that triggers onClick, keep arriving.
		btn_red_acqua.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// The same drawable is set on press and on release, so the balloon looks unchanged
				// while it is held.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					btn_red_acqua.setImageResource(R.drawable.baloon_red_acqua);

				}

				else if (event.getAction() == MotionEvent.ACTION_UP) {
					btn_red_acqua.setImageResource(R.drawable.baloon_red_acqua);
					// The click happens on release, and the field is passed to onClick rather than
					// the touched view argument.
					onClick(btn_red_acqua);
				}
				return true;
			}
		});

		btn_red_blue.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					btn_red_blue.setImageResource(R.drawable.baloon_red_blue);

				}

				else if (event.getAction() == MotionEvent.ACTION_UP) {
					btn_red_blue.setImageResource(R.drawable.baloon_red_blue);
					onClick(btn_red_blue);
				}
				return true;
			}
		});

		btn_red_brown.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					btn_red_brown.setImageResource(R.drawable.baloon_red_brown);

				}

				else if (event.getAction() == MotionEvent.ACTION_UP) {
					btn_red_brown.setImageResource(R.drawable.baloon_red_brown);
					onClick(btn_red_brown);
				}
				return true;
			}
		});

		btn_red_green.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					btn_red_green.setImageResource(R.drawable.baloon_red_green);

				}

				else if (event.getAction() == MotionEvent.ACTION_UP) {
					btn_red_green.setImageResource(R.drawable.baloon_red_green);
					onClick(btn_red_green);
				}
				return true;
			}
		});

		btn_red_pink.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					btn_red_pink.setImageResource(R.drawable.baloon_red_pink);

				}

				else if (event.getAction() == MotionEvent.ACTION_UP) {
					btn_red_pink.setImageResource(R.drawable.baloon_red_pink);
					onClick(btn_red_pink);
				}
				return true;
			}
		});

		btn_red_purple.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					btn_red_purple.setImageResource(R.drawable.baloon_red_purple);

				}

				else if (event.getAction() == MotionEvent.ACTION_UP) {
					btn_red_purple.setImageResource(R.drawable.baloon_red_purple);
					onClick(btn_red_purple);
				}
				return true;
			}
		});

		btn_red_red.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					btn_red_red.setImageResource(R.drawable.baloon_red_red);

				}

				else if (event.getAction() == MotionEvent.ACTION_UP) {
					btn_red_red.setImageResource(R.drawable.baloon_red_red);
					onClick(btn_red_red);
				}
				return true;
			}
		});

		btn_red_yellow.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					btn_red_yellow.setImageResource(R.drawable.baloon_red_yellow);

				}

				else if (event.getAction() == MotionEvent.ACTION_UP) {
					btn_red_yellow.setImageResource(R.drawable.baloon_red_yellow);
					onClick(btn_red_yellow);
				}
				return true;
			}
		});

		// Only the back button shows a pressed image: back_button_pressed on press, then
		// back_button is restored on release just before onClick finishes the screen.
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
	 * Checks each button with equals in turn. A match starts the red-level activity of the same
	 * colour through an explicit Intent built from the view's context. Example: releasing
	 * btn_red_pink fails the first four tests, matches the fifth and launches the Pink activity. A
	 * view that matches nothing is ignored.
	 */
	public void onClick(View v) {

		if (btn_red_acqua.equals(v)) {

			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Red_Acqua.class);
			startActivity(acquaIntent);

		}

		if (btn_red_blue.equals(v)) {

			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Red_Blue.class);
			startActivity(acquaIntent);

		}

		if (btn_red_brown.equals(v)) {

			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Red_Brown.class);
			startActivity(acquaIntent);

		}

		if (btn_red_green.equals(v)) {

			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Red_Green.class);
			startActivity(acquaIntent);

		}

		if (btn_red_pink.equals(v)) {

			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Red_Pink.class);
			startActivity(acquaIntent);

		}

		if (btn_red_purple.equals(v)) {

			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Red_Purple.class);
			startActivity(acquaIntent);

		}

		if (btn_red_red.equals(v)) {

			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Red_Red.class);
			startActivity(acquaIntent);

		}

		if (btn_red_yellow.equals(v)) {

			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Red_Yellow.class);
			startActivity(acquaIntent);

		}

		// Ends this menu; no result is returned to the caller.
		if (btnexit.equals(v)) 
		{
			finish();
		}

	}

	/**
	 * Looks up the default display's rotation. Rotations 0 and 90 re-request landscape, and any
	 * other rotation leaves the earlier request from onCreate as it is. Example: at rotation 0 the
	 * first case applies and landscape is requested again.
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
	 * Back finishes this screen and is consumed. Volume and other keys go to the default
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
		
		// For the back key this short-circuits to true without calling super, so the default back
		// behaviour does not run after finish.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

}
