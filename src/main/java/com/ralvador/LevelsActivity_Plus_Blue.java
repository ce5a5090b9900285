/*
 * Shows a full-screen, landscape chooser of eight balloon images, a title and an exit image, and
 * starts one of eight BalloonAndEngine_Level_Blue activities when a balloon is tapped. onCreate
 * inflates the level_blue layout, stores each view in a field, starts a slide-in animation on
 * every view and gives each image its own touch listener. Each listener turns a finger lift into a
 * call to onClick. onClick finds the tapped view by comparing it with the stored fields, then
 * either launches the matching activity or finishes this one.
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
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvador.level_blue.BalloonAndEngine_Level_Blue_Acqua;
import com.ralvador.level_blue.BalloonAndEngine_Level_Blue_Blue;
import com.ralvador.level_blue.BalloonAndEngine_Level_Blue_Brown;
import com.ralvador.level_blue.BalloonAndEngine_Level_Blue_Green;
import com.ralvador.level_blue.BalloonAndEngine_Level_Blue_Pink;
import com.ralvador.level_blue.BalloonAndEngine_Level_Blue_Purple;
import com.ralvador.level_blue.BalloonAndEngine_Level_Blue_Red;
import com.ralvador.level_blue.BalloonAndEngine_Level_Blue_Yellow;

public class LevelsActivity_Plus_Blue extends Activity {

    int progress_i;
    /**
     * Set by mLockScreenRotation from the window manager's default display, whose current rotation
     * it reads.
     */
    Display display;

    TextView tv_blue_plus;
    
    ImageView btn_blue_acqua;
    ImageView btn_blue_blue;
    ImageView btn_blue_brown;
    ImageView btn_blue_green;
    ImageView btn_blue_pink;
    ImageView btn_blue_purple;
    ImageView btn_blue_red;
    ImageView btn_blue_yellow;
    
    ImageView btnexit;
    
    /**
     * Each animation is loaded once in onCreate and one instance is started on several views, so
     * views sharing an animation slide in together.
     */
    Animation slideFromLeft;
    Animation slideFromDown;
	Animation slideFromUp;
	Animation slideFromRight;
    
    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Landscape is requested before the rotation check, so it stays in force when
        // mLockScreenRotation's switch matches neither of its cases.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        mLockScreenRotation();
        // requestWindowFeature must come before setContentView; Android rejects window features
        // requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Every id looked up below must exist in this layout; a missing id gives null and the
        // startAnimation calls would throw NullPointerException.
        setContentView(R.layout.level_blue);
        
        slideFromLeft = AnimationUtils.loadAnimation(this, R.anim.slide_from_left);
		slideFromDown = AnimationUtils.loadAnimation(this, R.anim.slide_from_down);
		slideFromUp = AnimationUtils.loadAnimation(this, R.anim.slide_from_up);
		slideFromRight = AnimationUtils.loadAnimation(this, R.anim.slide_from_right);
        
        tv_blue_plus=(TextView)findViewById(R.id.tv_blue_plus);
        
        btn_blue_acqua=(ImageView)findViewById(R.id.btn_blue_acqua);
        btn_blue_blue=(ImageView)findViewById(R.id.btn_blue_blue);
        btn_blue_brown=(ImageView)findViewById(R.id.btn_blue_brown);
        btn_blue_green=(ImageView)findViewById(R.id.btn_blue_green);
        btn_blue_pink=(ImageView)findViewById(R.id.btn_blue_pink);
        btn_blue_purple=(ImageView)findViewById(R.id.btn_blue_purple);
        btn_blue_red=(ImageView)findViewById(R.id.btn_blue_red);
        btn_blue_yellow=(ImageView)findViewById(R.id.btn_blue_yellow);
        
        btnexit=(ImageView)findViewById(R.id.btnexit);
        
        // Acqua, brown, purple and yellow come in from the left and the other four balloons from
        // the right; the title comes from above and the exit image from below.
        tv_blue_plus.startAnimation(slideFromUp);
        btn_blue_acqua.startAnimation(slideFromLeft);
        btn_blue_blue.startAnimation(slideFromRight);
        btn_blue_brown.startAnimation(slideFromLeft);
        btn_blue_green.startAnimation(slideFromRight);
        btn_blue_pink.startAnimation(slideFromRight);
        btn_blue_purple.startAnimation(slideFromLeft);
        btn_blue_red.startAnimation(slideFromRight);
        btn_blue_yellow.startAnimation(slideFromLeft);
        btnexit.startAnimation(slideFromDown);

        
        // Action 0 is MotionEvent.ACTION_DOWN and 1 is ACTION_UP. Returning true consumes the
        // gesture, which keeps ACTION_UP arriving here. onClick runs on any lift, even if the
        // finger has slid off the image; moves and ACTION_CANCEL do nothing.
        btn_blue_acqua.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == 0) {
					btn_blue_acqua.setImageResource(R.drawable.baloon_blue_acqua);

				} else if (event.getAction() == 1) {
					btn_blue_acqua.setImageResource(R.drawable.baloon_blue_acqua);
					// Passing the field itself makes onClick's first comparison match, so the
					// acqua activity starts.
					onClick(btn_blue_acqua);
				}
				return true;
			}
		});
        
        btn_blue_blue.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == 0) {
					btn_blue_blue.setImageResource(R.drawable.baloon_blue_blue);
				} else if (event.getAction() == 1) {
					btn_blue_blue.setImageResource(R.drawable.baloon_blue_blue);
					onClick(btn_blue_blue);
				}
				return true;
			}
		});
        
        btn_blue_brown.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == 0) {
					btn_blue_brown.setImageResource(R.drawable.baloon_blue_brown);
				} else if (event.getAction() == 1) {
					btn_blue_brown.setImageResource(R.drawable.baloon_blue_brown);
					onClick(btn_blue_brown);
				}
				return true;
			}
		});
        
        btn_blue_green.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == 0) {
					btn_blue_green.setImageResource(R.drawable.baloon_blue_green);
				} else if (event.getAction() == 1) {
					btn_blue_green.setImageResource(R.drawable.baloon_blue_green);
					onClick(btn_blue_green);
				}
				return true;
			}
		});
        
        btn_blue_pink.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == 0) {
					btn_blue_pink.setImageResource(R.drawable.baloon_blue_pink);
				} else if (event.getAction() == 1) {
					btn_blue_pink.setImageResource(R.drawable.baloon_blue_pink);
					onClick(btn_blue_pink);
				}
				return true;
			}
		});
        
        btn_blue_purple.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == 0) {
					btn_blue_purple.setImageResource(R.drawable.baloon_blue_purple);
				} else if (event.getAction() == 1) {
					btn_blue_purple.setImageResource(R.drawable.baloon_blue_purple);
					onClick(btn_blue_purple);
				}
				return true;
			}
		});
        
        btn_blue_red.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == 0) {
					btn_blue_red.setImageResource(R.drawable.baloon_blue_red);
				} else if (event.getAction() == 1) {
					btn_blue_red.setImageResource(R.drawable.baloon_blue_red);
					onClick(btn_blue_red);
				}
				return true;
			}
		});
        
        btn_blue_yellow.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == 0) {
					btn_blue_yellow.setImageResource(R.drawable.baloon_blue_yellow);
				} else if (event.getAction() == 1) {
					btn_blue_yellow.setImageResource(R.drawable.baloon_blue_yellow);
					onClick(btn_blue_yellow);
				}
				return true;
			}
		});
        
        // The exit image swaps to a pressed drawable on ACTION_DOWN and back to the normal one on
        // ACTION_UP, before onClick finishes the activity.
        btnexit.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == 0) {
					btnexit.setImageResource(R.drawable.back_button_pressed);
				} else if (event.getAction() == 1) {
					btnexit.setImageResource(R.drawable.back_button);
					onClick(btnexit);
				}
				return true;
			}
		});

    }

	/**
	 * Reached only through the touch listeners above. It checks v against each field with
	 * independent ifs, and a view that matches none does nothing. Each balloon branch builds an
	 * explicit Intent naming its target class, so that activity must be declared in the manifest
	 * or startActivity throws ActivityNotFoundException.
	 */
	public void onClick(View v) {
		if(btn_blue_acqua.equals(v)){

			// A lift on btn_blue_acqua starts BalloonAndEngine_Level_Blue_Acqua on top of this
			// activity, which is not finished and stays in the back stack.
			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Blue_Acqua.class);
			startActivity(acquaIntent);
		}
		
		if(btn_blue_blue.equals(v)){

			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Blue_Blue.class);
			startActivity(acquaIntent);
		}
		
		if(btn_blue_brown.equals(v)){

			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Blue_Brown.class);
			startActivity(acquaIntent);
		}
		
		if(btn_blue_green.equals(v)){

			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Blue_Green.class);
			startActivity(acquaIntent);
		}
		
		if(btn_blue_pink.equals(v)){

			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Blue_Pink.class);
			startActivity(acquaIntent);
		}
		
		if(btn_blue_purple.equals(v)){

			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Blue_Purple.class);
			startActivity(acquaIntent);
		}
		
		if(btn_blue_red.equals(v)){

			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Blue_Red.class);
			startActivity(acquaIntent);
		}
		
		if(btn_blue_yellow.equals(v)){

			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Blue_Yellow.class);
			startActivity(acquaIntent);
		}
		
		// Only the exit image closes this screen from onClick; the balloon branches leave it
		// running beneath the started activity.
		if(btnexit.equals(v)){
			finish();
		}
	}

    /**
     * getOrientation reports a Surface rotation, so 0 is ROTATION_0 and 1 is ROTATION_90; both
     * request landscape. Rotations 2 and 3 match no case and keep the landscape request made in
     * onCreate.
     */
    private void mLockScreenRotation() {
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        display = wm.getDefaultDisplay();
        int rotation = display.getOrientation();

        switch (rotation) {
        case 0:
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            break;

        case 1:
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            break;
        }

    }

    /**
     * Back finishes this screen and is consumed. Other keys go to the default Activity
     * handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();

        }
        // For Back the left operand is already true, so super.onKeyDown is never evaluated and the
        // default Back handling does not run after finish().
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
