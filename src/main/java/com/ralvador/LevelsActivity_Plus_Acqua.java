/*
 * Shows the landscape, full-screen acqua sub-menu: eight balloon images, a heading and a back
 * image, each animated in when the screen is created. onCreate inflates the level_acqua layout,
 * binds the views and attaches touch listeners that set a drawable on press and on release and
 * then pass the view to onClick. For each balloon the drawable set on press and on release is the
 * same, so only the back image visibly changes under the finger. onClick starts the matching
 * level_acqua activity over this screen, or finishes the screen for the back image, which the
 * hardware back key also does.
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

import com.ralvador.level_acqua.BalloonAndEngine_Level_Acqua_Acqua;
import com.ralvador.level_acqua.BalloonAndEngine_Level_Acqua_Blue;
import com.ralvador.level_acqua.BalloonAndEngine_Level_Acqua_Brown;
import com.ralvador.level_acqua.BalloonAndEngine_Level_Acqua_Green;
import com.ralvador.level_acqua.BalloonAndEngine_Level_Acqua_Pink;
import com.ralvador.level_acqua.BalloonAndEngine_Level_Acqua_Purple;
import com.ralvador.level_acqua.BalloonAndEngine_Level_Acqua_Red;
import com.ralvador.level_acqua.BalloonAndEngine_Level_Acqua_Yellow;

public class LevelsActivity_Plus_Acqua extends Activity {

	/**
	 * Each animation is loaded once and its single instance is started on several views, for
	 * example slideFromRight on the blue, green, pink and red balloons.
	 */
	Animation slideFromDown, slideFromUp, slideFromLeft, slideFromRight;
	/**
	 * Set in onCreate; onClick tells the pressed view apart by comparing it with these references,
	 * so a listener must pass its own field.
	 */
	ImageView btn_acqua_acqua, btn_acqua_blue, btn_acqua_brown, btn_acqua_green, btn_acqua_pink, btn_acqua_purple, btn_acqua_red, btn_acqua_yellow, btnexit;
	TextView tv_acqua_plus;
	int progress_i;
	/**
	 * Holds the default display that mLockScreenRotation reads its rotation from.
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
		// The first landscape request; it stays in force for any rotation that mLockScreenRotation
		// does not handle.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		mLockScreenRotation();
		// Must come before setContentView, since Android rejects a window feature request once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The layout has to define every id looked up below; a missing id leaves a null field, and
		// the startAnimation call below then throws.
		setContentView(R.layout.level_acqua);
		
		slideFromLeft = AnimationUtils.loadAnimation(this, R.anim.slide_from_left);
		slideFromDown = AnimationUtils.loadAnimation(this, R.anim.slide_from_down);
		slideFromUp = AnimationUtils.loadAnimation(this, R.anim.slide_from_up);
		slideFromRight = AnimationUtils.loadAnimation(this, R.anim.slide_from_right);

		tv_acqua_plus = (TextView) findViewById(R.id.tv_acqua_plus);
		btn_acqua_acqua = (ImageView) findViewById(R.id.btn_acqua_acqua);
		btn_acqua_blue = (ImageView) findViewById(R.id.btn_acqua_blue);
		btn_acqua_brown = (ImageView) findViewById(R.id.btn_acqua_brown);
		btn_acqua_green = (ImageView) findViewById(R.id.btn_acqua_green);
		btn_acqua_pink = (ImageView) findViewById(R.id.btn_acqua_pink);
		btn_acqua_purple = (ImageView) findViewById(R.id.btn_acqua_purple);
		btn_acqua_red = (ImageView) findViewById(R.id.btn_acqua_red);
		btn_acqua_yellow = (ImageView) findViewById(R.id.btn_acqua_yellow);
		btnexit = (ImageView) findViewById(R.id.btnexit);
		
		// The heading enters from above, the balloons from the left or the right, and the back
		// image from below.
		tv_acqua_plus.startAnimation(slideFromUp);

		btn_acqua_acqua.startAnimation(slideFromLeft);
		btn_acqua_blue.startAnimation(slideFromRight);
		btn_acqua_brown.startAnimation(slideFromLeft);

		btn_acqua_green.startAnimation(slideFromRight);
		btn_acqua_pink.startAnimation(slideFromRight);
		btn_acqua_purple.startAnimation(slideFromLeft);
		btn_acqua_red.startAnimation(slideFromRight);
		btn_acqua_yellow.startAnimation(slideFromLeft);
		btnexit.startAnimation(slideFromDown);
		
		// The listener returns true on every event, so it owns the gesture from ACTION_DOWN and
		// still receives ACTION_UP. Any UP that follows a DOWN on the view calls onClick, because
		// the release point is not checked. Both branches set baloon_acqua_acqua, so the image
		// looks the same pressed and released.
		btn_acqua_acqua.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				if (event.getAction() == MotionEvent.ACTION_DOWN)
					btn_acqua_acqua.setImageResource(R.drawable.baloon_acqua_acqua);
				else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					btn_acqua_acqua.setImageResource(R.drawable.baloon_acqua_acqua);
					onClick(btn_acqua_acqua);
				}
				return true;
			}
		});
		
		// Same handling as the acqua balloon, using the acqua-blue drawable; each balloon listener
		// below repeats it with its own colour.
		btn_acqua_blue.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				if (event.getAction() == MotionEvent.ACTION_DOWN)
					btn_acqua_blue.setImageResource(R.drawable.baloon_acqua_blue);
				else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					btn_acqua_blue.setImageResource(R.drawable.baloon_acqua_blue);
					onClick(btn_acqua_blue);
				}
				return true;
			}
		});
		
		btn_acqua_brown.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				if (event.getAction() == MotionEvent.ACTION_DOWN)
					btn_acqua_brown.setImageResource(R.drawable.baloon_acqua_brown);
				else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					btn_acqua_brown.setImageResource(R.drawable.baloon_acqua_brown);
					onClick(btn_acqua_brown);
				}
				return true;
			}
		});
		
		btn_acqua_green.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				if (event.getAction() == MotionEvent.ACTION_DOWN)
					btn_acqua_green.setImageResource(R.drawable.baloon_acqua_green);
				else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					btn_acqua_green.setImageResource(R.drawable.baloon_acqua_green);
					onClick(btn_acqua_green);
				}
				return true;
			}
		});
		
		btn_acqua_pink.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				if (event.getAction() == MotionEvent.ACTION_DOWN)
					btn_acqua_pink.setImageResource(R.drawable.baloon_acqua_pink);
				else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					btn_acqua_pink.setImageResource(R.drawable.baloon_acqua_pink);
					onClick(btn_acqua_pink);
				}
				return true;
			}
		});
		
		btn_acqua_purple.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				if (event.getAction() == MotionEvent.ACTION_DOWN)
					btn_acqua_purple.setImageResource(R.drawable.baloon_acqua_purple);
				else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					btn_acqua_purple.setImageResource(R.drawable.baloon_acqua_purple);
					onClick(btn_acqua_purple);
				}
				return true;
			}
		});
		
		btn_acqua_red.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				if (event.getAction() == MotionEvent.ACTION_DOWN)
					btn_acqua_red.setImageResource(R.drawable.baloon_acqua_red);
				else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					btn_acqua_red.setImageResource(R.drawable.baloon_acqua_red);
					onClick(btn_acqua_red);
				}
				return true;
			}
		});
		
		btn_acqua_yellow.setOnTouchListener(new OnTouchListener()
		{
			public boolean onTouch(View v, MotionEvent event)
			{
				if (event.getAction() == MotionEvent.ACTION_DOWN)
					btn_acqua_yellow.setImageResource(R.drawable.baloon_acqua_yellow);
				else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					btn_acqua_yellow.setImageResource(R.drawable.baloon_acqua_yellow);
					onClick(btn_acqua_yellow);
				}
				return true;
			}
		});
		
		// The one listener here that shows a separate pressed drawable, back_button_pressed, which
		// is swapped back to back_button on release before onClick finishes the screen.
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
	 * Called directly by the touch listeners. The checks are separate ifs, each an identity test
	 * against one field, so only the branch for the passed view runs. The Intent takes v's
	 * context, which is this activity for views inflated by setContentView, so the launched level
	 * sits on top and this menu remains on the back stack.
	 */
	public void onClick(View v)
	{
		if (btn_acqua_acqua.equals(v))
		{
			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Acqua_Acqua.class);
			startActivity(acquaIntent);
		}
		if (btn_acqua_blue.equals(v))
		{
			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Acqua_Blue.class);
			startActivity(acquaIntent);
		}
		if (btn_acqua_brown.equals(v))
		{
			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Acqua_Brown.class);
			startActivity(acquaIntent);
		}
		if (btn_acqua_green.equals(v))
		{
			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Acqua_Green.class);
			startActivity(acquaIntent);
		}
		if (btn_acqua_pink.equals(v))
		{
			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Acqua_Pink.class);
			startActivity(acquaIntent);
		}
		if (btn_acqua_purple.equals(v))
		{
			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Acqua_Purple.class);
			startActivity(acquaIntent);
		}
		if (btn_acqua_red.equals(v))
		{
			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Acqua_Red.class);
			startActivity(acquaIntent);
		}
		if (btn_acqua_yellow.equals(v))
		{
			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Acqua_Yellow.class);
			startActivity(acquaIntent);
		}
		if (btnexit.equals(v))
		{
			// Ends this sub-menu and returns to the activity beneath it in the back stack, the
			// same result as the back key.
			finish();
		}
	}
	
	/**
	 * Requests landscape again only when the display reports ROTATION_0 or ROTATION_90.
	 * ROTATION_270, for example, falls to the default branch, which requests nothing, so the
	 * request from onCreate decides.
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
	 * Back finishes this screen directly and is consumed. Other keys go to the default Activity
	 * handling.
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
