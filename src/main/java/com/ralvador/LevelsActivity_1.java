/*
 * Shows a landscape, full-screen menu of eight coloured balloon images and a back image, each
 * sliding into place when the screen is created. onCreate binds the views from the level_1 layout,
 * starts their entry animations and gives every image a touch listener that shows a pressed
 * drawable on press and restores the normal one on release. Release passes the view to onClick,
 * which matches it against the fields. It then either starts that balloon's level activity on top
 * of this one or, for the back image, finishes this screen. The hardware back key finishes it the
 * same way.
 */
package com.ralvador;

import android.app.Activity;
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

import com.ralvador.level_1.BalloonAndEngine_Level_Acqua;
import com.ralvador.level_1.BalloonAndEngine_Level_Blue;
import com.ralvador.level_1.BalloonAndEngine_Level_Brown;
import com.ralvador.level_1.BalloonAndEngine_Level_Green;
import com.ralvador.level_1.BalloonAndEngine_Level_Pink;
import com.ralvador.level_1.BalloonAndEngine_Level_Purple;
import com.ralvador.level_1.BalloonAndEngine_Level_Red;
import com.ralvador.level_1.BalloonAndEngine_Level_Yellow;

public class LevelsActivity_1 extends Activity {

	/**
	 * Loaded once in onCreate; the same instance is started on several views, so for example every
	 * left-entering balloon runs slideFromLeft.
	 */
	Animation slideFromDown, slideFromUp, slideFromLeft, slideFromRight;
	/**
	 * Bound in onCreate and read again by onClick, which tests the view it receives against each
	 * of these references.
	 */
	ImageView btnacqua, btnblue, btnbrown, btngreen, btnpink, btnpurple, btnred, btnyellow, btnexit;
	TextView tv_1_plus;
	int progress_i;
	/**
	 * Filled in by mLockScreenRotation and read only there, to get the current rotation.
	 */
	Display display;
	
	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Landscape is requested before the rotation check, so a rotation that the check skips
		// still ends in landscape.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		mLockScreenRotation();
		// The no-title feature must be requested before setContentView adds content, or Android
		// throws, so this order has to stay.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Every findViewById below depends on level_1 holding these ids; a missing id yields null,
		// and the startAnimation call on that field then throws.
		setContentView(R.layout.level_1);
		
		slideFromLeft = AnimationUtils.loadAnimation(this, R.anim.slide_from_left);
		slideFromDown = AnimationUtils.loadAnimation(this, R.anim.slide_from_down);
		slideFromUp = AnimationUtils.loadAnimation(this, R.anim.slide_from_up);
		slideFromRight = AnimationUtils.loadAnimation(this, R.anim.slide_from_right);

		tv_1_plus = (TextView) findViewById(R.id.tv_1_plus);
		btnacqua = (ImageView) findViewById(R.id.btnacqua);
		btnblue = (ImageView) findViewById(R.id.btnblue);
		btnbrown = (ImageView) findViewById(R.id.btnbrown);
		btngreen = (ImageView) findViewById(R.id.btngreen);
		btnpink = (ImageView) findViewById(R.id.btnpink);
		btnpurple = (ImageView) findViewById(R.id.btnpurple);
		btnred = (ImageView) findViewById(R.id.btnred);
		btnyellow = (ImageView) findViewById(R.id.btnyellow);
		btnexit = (ImageView) findViewById(R.id.btnexit);
		
		// The header drops in from above, the balloons enter from the left or the right, and the
		// back image rises from below.
		tv_1_plus.startAnimation(slideFromUp);

		btnacqua.startAnimation(slideFromLeft);
		btnblue.startAnimation(slideFromRight);
		btnbrown.startAnimation(slideFromLeft);

		btngreen.startAnimation(slideFromRight);
		btnpink.startAnimation(slideFromRight);
		btnpurple.startAnimation(slideFromLeft);
		btnred.startAnimation(slideFromRight);
		btnyellow.startAnimation(slideFromLeft);
		btnexit.startAnimation(slideFromDown);
		
		// Returning true for every event keeps the gesture on this view after ACTION_DOWN, so
		// ACTION_UP arrives; returning false on DOWN would stop the later events. On UP the normal
		// drawable is set before onClick, so the pressed image is gone when the user returns from
		// the level. Where the finger is lifted is not checked, so any UP that follows a DOWN here
		// launches the level.
		btnacqua.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				if (event.getAction() == MotionEvent.ACTION_DOWN)
					btnacqua.setImageResource(R.drawable.baloon_acqua_pressed);
				else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					btnacqua.setImageResource(R.drawable.baloon_acqua);
					onClick(btnacqua);
				}
				return true;
			}
		});
		
		// Same press and release handling as the first balloon, using the blue drawables; the
		// listeners below follow it, one colour each.
		btnblue.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				if (event.getAction() == MotionEvent.ACTION_DOWN)
					btnblue.setImageResource(R.drawable.baloon_blue_pressed);
				else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					btnblue.setImageResource(R.drawable.baloon_blue);
					onClick(btnblue);
				}
				return true;
			}
		});
		
		btnbrown.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				if (event.getAction() == MotionEvent.ACTION_DOWN)
					btnbrown.setImageResource(R.drawable.baloon_brown_pressed);
				else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					btnbrown.setImageResource(R.drawable.baloon_brown);
					onClick(btnbrown);
				}
				return true;
			}
		});
		
		btngreen.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				if (event.getAction() == MotionEvent.ACTION_DOWN)
					btngreen.setImageResource(R.drawable.baloon_green_pressed);
				else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					btngreen.setImageResource(R.drawable.baloon_green);
					onClick(btngreen);
				}
				return true;
			}
		});
		
		btnpink.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				if (event.getAction() == MotionEvent.ACTION_DOWN)
					btnpink.setImageResource(R.drawable.baloon_pink_pressed);
				else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					btnpink.setImageResource(R.drawable.baloon_pink);
					onClick(btnpink);
				}
				return true;
			}
		});
		
		btnpurple.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				if (event.getAction() == MotionEvent.ACTION_DOWN)
					btnpurple.setImageResource(R.drawable.baloon_purple_pressed);
				else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					btnpurple.setImageResource(R.drawable.baloon_purple);
					onClick(btnpurple);
				}
				return true;
			}
		});
		
		btnred.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				if (event.getAction() == MotionEvent.ACTION_DOWN)
					btnred.setImageResource(R.drawable.baloon_red_pressed);
				else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					btnred.setImageResource(R.drawable.baloon_red);
					onClick(btnred);
				}
				return true;
			}
		});
		
		btnyellow.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				if (event.getAction() == MotionEvent.ACTION_DOWN)
					btnyellow.setImageResource(R.drawable.baloon_yellow_pressed);
				else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					btnyellow.setImageResource(R.drawable.baloon_yellow);
					onClick(btnyellow);
				}
				return true;
			}
		});
		
		// Uses the back_button drawables; release reaches the exit branch of onClick and finishes
		// the screen.
		btnexit.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				if (event.getAction() == MotionEvent.ACTION_DOWN)
					btnexit.setImageResource(R.drawable.back_button_pressed);
				else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					btnexit.setImageResource(R.drawable.back_button);
					onClick(btnexit);
				}
				return true;
			}
		});
	}	
	
	/**
	 * Reached only from the touch listeners, not from a click listener. Each check is a separate
	 * if that compares v by identity against one field, so a view from a listener runs only its
	 * own branch. A balloon branch builds an Intent from v's context, which for these inflated
	 * views is this activity, so this menu stays on the back stack beneath the level.
	 */
	public void onClick(View v)
	{
		if (btnacqua.equals(v))
		{
			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Acqua.class);
			startActivity(acquaIntent);
		}
		if (btnblue.equals(v))
		{
			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Blue.class);
			startActivity(acquaIntent);
		}
		if (btnbrown.equals(v))
		{
			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Brown.class);
			startActivity(acquaIntent);
		}
		if (btngreen.equals(v))
		{
			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Green.class);
			startActivity(acquaIntent);
		}
		if (btnpink.equals(v))
		{
			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Pink.class);
			startActivity(acquaIntent);
		}
		if (btnpurple.equals(v))
		{
			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Purple.class);
			startActivity(acquaIntent);
		}
		if (btnred.equals(v))
		{
			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Red.class);
			startActivity(acquaIntent);
		}
		if (btnyellow.equals(v))
		{
			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Yellow.class);
			startActivity(acquaIntent);
		}
		if (btnexit.equals(v))
		{
			// Finishing returns to the activity below in the back stack, just as the back key
			// does.
			finish();
		}
	}
	
	/**
	 * Reads the default display's rotation and requests landscape again for ROTATION_0 and
	 * ROTATION_90. For example, at ROTATION_180 it takes the default branch and requests nothing,
	 * leaving the request made in onCreate in force.
	 */
	private void mLockScreenRotation() {
	    // Request landscape when the display is at its natural or 90-degree rotation
	    this.display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
	    switch (this.display.getOrientation()) {
	    case Surface.ROTATION_0:
	        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	        break;
	    case Surface.ROTATION_90:
	        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	        break;
	    default:
	        break;
	    }
	}
	
	/**
	 * Back finishes this screen directly and is consumed. Every other key goes to the default
	 * Activity handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		//if 'back' button is pressed
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
