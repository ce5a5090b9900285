/*
 * Shows a level-selection screen of eight colored balloon buttons plus a back button, and each
 * view slides in when the screen is created. Each button's touch listener updates its image on
 * press and release. On release it hands the view to onClick, which maps it to one game activity
 * or closes the screen. The listeners and onClick read view fields that onCreate fills in, so
 * onCreate must finish before any touch is handled. The screen is forced to landscape, full-screen
 * and untitled, and the hardware Back key closes it just as the back button does.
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
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvador.level_yellow.BalloonAndEngine_Level_Yellow_Acqua;
import com.ralvador.level_yellow.BalloonAndEngine_Level_Yellow_Blue;
import com.ralvador.level_yellow.BalloonAndEngine_Level_Yellow_Brown;
import com.ralvador.level_yellow.BalloonAndEngine_Level_Yellow_Green;
import com.ralvador.level_yellow.BalloonAndEngine_Level_Yellow_Pink;
import com.ralvador.level_yellow.BalloonAndEngine_Level_Yellow_Purple;
import com.ralvador.level_yellow.BalloonAndEngine_Level_Yellow_Red;
import com.ralvador.level_yellow.BalloonAndEngine_Level_Yellow_Yellow;

public class LevelsActivity_Plus_Yellow extends Activity {

	/**
	 * The eight balloon buttons plus the back button are assigned in onCreate from the
	 * level_yellow layout and then compared against the touched view in onClick.
	 */
	ImageView btn_yellow_acqua, btn_yellow_blue, btn_yellow_brown,

	btn_yellow_green, btn_yellow_pink, btn_yellow_purple, btn_yellow_red,

	btn_yellow_yellow, btnexit;

	TextView tv_yellow_plus;

	/**
	 * Each slide-in animation is loaded once in onCreate, and the same instance is reused on
	 * several views instead of being loaded per view.
	 */
	Animation slideFromLeft, slideFromDown, slideFromUp, slideFromRight;

	/**
	 * Default display, stored by mLockScreenRotation when it reads the current rotation.
	 */
	Display display;

	@Override
	protected void onRestart() {

		super.onRestart();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Landscape is requested outright first. mLockScreenRotation then re-requests it only for
		// the two rotations it checks, so for any other rotation this first request is the one
		// that stands.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		mLockScreenRotation();
		// Window features must be requested before setContentView or the platform throws, so the
		// no-title and full-screen setup comes before the layout is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.level_yellow);

		slideFromLeft = AnimationUtils.loadAnimation(this,
				R.anim.slide_from_left);
		slideFromDown = AnimationUtils.loadAnimation(this,
				R.anim.slide_from_down);
		slideFromUp = AnimationUtils.loadAnimation(this, R.anim.slide_from_up);
		slideFromRight = AnimationUtils.loadAnimation(this,
				R.anim.slide_from_right);

		// Views are looked up only after setContentView, because before it findViewById finds
		// nothing and the animation and listener calls below would fail.
		tv_yellow_plus = (TextView) findViewById(R.id.tv_yellow_plus);

		btn_yellow_acqua = (ImageView) findViewById(R.id.btn_yellow_acqua);
		btn_yellow_blue = (ImageView) findViewById(R.id.btn_yellow_blue);
		btn_yellow_brown = (ImageView) findViewById(R.id.btn_yellow_brown);
		btn_yellow_green = (ImageView) findViewById(R.id.btn_yellow_green);
		btn_yellow_pink = (ImageView) findViewById(R.id.btn_yellow_pink);
		btn_yellow_purple = (ImageView) findViewById(R.id.btn_yellow_purple);
		btn_yellow_red = (ImageView) findViewById(R.id.btn_yellow_red);
		btn_yellow_yellow = (ImageView) findViewById(R.id.btn_yellow_yellow);
		btnexit = (ImageView) findViewById(R.id.btnexit);

		// =======================================Animation=========================================================================

		tv_yellow_plus.startAnimation(slideFromUp);
		// Balloon buttons alternate between sliding in from the left and from the right, while the
		// title comes from the top and the back button from the bottom.
		btn_yellow_acqua.startAnimation(slideFromLeft);
		btn_yellow_blue.startAnimation(slideFromRight);
		btn_yellow_brown.startAnimation(slideFromLeft);
		btn_yellow_green.startAnimation(slideFromRight);
		btn_yellow_pink.startAnimation(slideFromRight);
		btn_yellow_purple.startAnimation(slideFromLeft);
		btn_yellow_red.startAnimation(slideFromRight);
		btn_yellow_yellow.startAnimation(slideFromLeft);
		btnexit.startAnimation(slideFromDown);

		// =======================================set Image
		// Pressed=========================================================================

		btn_yellow_acqua.setOnTouchListener(new View.OnTouchListener() {

			// Returning true for every event claims the whole gesture, so this touch's ACTION_UP
			// is delivered here too. A release anywhere, even after dragging off the button,
			// triggers navigation.
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {

					// Press and release set the same drawable here, unlike the back button below,
					// which swaps between a pressed and a normal image.
					btn_yellow_acqua
							.setImageResource(R.drawable.baloon_yellow_acqua);
				}

				else if (event.getAction() == MotionEvent.ACTION_UP) {

					btn_yellow_acqua
							.setImageResource(R.drawable.baloon_yellow_acqua);

					// onClick is called directly here, because the class never registers it as a
					// click listener.
					onClick(btn_yellow_acqua);
				}

				return true;
			}
		});

		btn_yellow_blue.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {

					btn_yellow_blue
							.setImageResource(R.drawable.baloon_yellow_blue);
				}

				else if (event.getAction() == MotionEvent.ACTION_UP) {

					btn_yellow_blue
							.setImageResource(R.drawable.baloon_yellow_blue);

					onClick(btn_yellow_blue);
				}

				return true;
			}
		});

		btn_yellow_brown.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {

					btn_yellow_brown
							.setImageResource(R.drawable.baloon_yellow_brown);
				}

				else if (event.getAction() == MotionEvent.ACTION_UP) {

					btn_yellow_brown
							.setImageResource(R.drawable.baloon_yellow_brown);

					onClick(btn_yellow_brown);
				}

				return true;
			}
		});

		btn_yellow_green.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {

					btn_yellow_green
							.setImageResource(R.drawable.baloon_yellow_green);
				}

				else if (event.getAction() == MotionEvent.ACTION_UP) {

					btn_yellow_green
							.setImageResource(R.drawable.baloon_yellow_green);

					onClick(btn_yellow_green);
				}

				return true;
			}
		});

		btn_yellow_pink.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {

					btn_yellow_pink
							.setImageResource(R.drawable.baloon_yellow_pink);
				}

				else if (event.getAction() == MotionEvent.ACTION_UP) {

					btn_yellow_pink
							.setImageResource(R.drawable.baloon_yellow_pink);

					onClick(btn_yellow_pink);
				}

				return true;
			}
		});

		btn_yellow_purple.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {

					btn_yellow_purple
							.setImageResource(R.drawable.baloon_yellow_purple);
				}

				else if (event.getAction() == MotionEvent.ACTION_UP) {

					btn_yellow_purple
							.setImageResource(R.drawable.baloon_yellow_purple);

					onClick(btn_yellow_purple);
				}

				return true;
			}
		});

		btn_yellow_red.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {

					btn_yellow_red
							.setImageResource(R.drawable.baloon_yellow_red);
				}

				else if (event.getAction() == MotionEvent.ACTION_UP) {

					btn_yellow_red
							.setImageResource(R.drawable.baloon_yellow_red);

					onClick(btn_yellow_red);
				}

				return true;
			}
		});

		btn_yellow_yellow.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {

					btn_yellow_yellow
							.setImageResource(R.drawable.baloon_yellow_yellow);
				}

				else if (event.getAction() == MotionEvent.ACTION_UP) {

					btn_yellow_yellow
							.setImageResource(R.drawable.baloon_yellow_yellow);

					onClick(btn_yellow_yellow);
				}

				return true;
			}
		});

		btnexit.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {

					// The back button swaps to a pressed image on down and restores the normal one
					// on up before acting.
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
	 * Each if tests v against one stored view. A match starts the level activity for that balloon
	 * color using v's context, and the back button finishes this activity instead. The checks are
	 * not chained with else, so every field is compared on each call. Example: releasing
	 * btn_yellow_red fails the first six tests, matches the seventh and launches
	 * BalloonAndEngine_Level_Yellow_Red.
	 */
	public void onClick(View v) {

		if (btn_yellow_acqua.equals(v)) {

			Intent acquaIntent = new Intent(v.getContext(),

			BalloonAndEngine_Level_Yellow_Acqua.class);

			// This screen is not finished here, so it stays beneath the started level.
			startActivity(acquaIntent);
		}
		if (btn_yellow_blue.equals(v)) {

			Intent acquaIntent = new Intent(v.getContext(),

			BalloonAndEngine_Level_Yellow_Blue.class);

			startActivity(acquaIntent);
		}
		if (btn_yellow_brown.equals(v)) {

			Intent acquaIntent = new Intent(v.getContext(),

			BalloonAndEngine_Level_Yellow_Brown.class);

			startActivity(acquaIntent);
		}
		if (btn_yellow_green.equals(v)) {

			Intent acquaIntent = new Intent(v.getContext(),

			BalloonAndEngine_Level_Yellow_Green.class);

			startActivity(acquaIntent);
		}
		if (btn_yellow_pink.equals(v)) {

			Intent acquaIntent = new Intent(v.getContext(),

			BalloonAndEngine_Level_Yellow_Pink.class);

			startActivity(acquaIntent);
		}
		if (btn_yellow_purple.equals(v)) {

			Intent acquaIntent = new Intent(v.getContext(),

			BalloonAndEngine_Level_Yellow_Purple.class);

			startActivity(acquaIntent);
		}
		if (btn_yellow_red.equals(v)) {

			Intent acquaIntent = new Intent(v.getContext(),

			BalloonAndEngine_Level_Yellow_Red.class);

			startActivity(acquaIntent);
		}
		if (btn_yellow_yellow.equals(v)) {

			Intent acquaIntent = new Intent(v.getContext(),

			BalloonAndEngine_Level_Yellow_Yellow.class);

			startActivity(acquaIntent);
		}

		if (btnexit.equals(v))

		{
			// Only the back button closes this screen; the balloon buttons leave it running
			// underneath.
			finish();
		}

	}

	/**
	 * Reads the default display's current rotation and requests landscape for ROTATION_0 and
	 * ROTATION_90. Any other rotation falls to the default case and leaves the earlier request in
	 * place.
	 */
	private void mLockScreenRotation() {
		display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();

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

	// ==================================Back Key
	// Finish============================================

	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back closes the screen. Other keys go on to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			finish();

			// Returning true consumes Back, so the default handler does not also act on it.
			return true;

		}

		return super.onKeyDown(keyCode, event);

	}
}
