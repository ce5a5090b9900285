/*
 * Shows a landscape, full-screen chooser with a title, eight balloon images and an exit image, and
 * launches one of eight BalloonAndEngine_Level_Brown activities for the balloon the user lifts a
 * finger from. onCreate inflates level_brown, keeps the views in fields, animates each one into
 * place and attaches a touch listener to every image. A listener forwards ACTION_UP to onClick.
 * onClick compares the view with the stored fields to pick a target class to start, or finishes
 * the activity for the exit image.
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

import com.ralvador.level_brown.BalloonAndEngine_Level_Brown_Acqua;
import com.ralvador.level_brown.BalloonAndEngine_Level_Brown_Blue;
import com.ralvador.level_brown.BalloonAndEngine_Level_Brown_Brown;
import com.ralvador.level_brown.BalloonAndEngine_Level_Brown_Green;
import com.ralvador.level_brown.BalloonAndEngine_Level_Brown_Pink;
import com.ralvador.level_brown.BalloonAndEngine_Level_Brown_Purple;
import com.ralvador.level_brown.BalloonAndEngine_Level_Brown_Red;
import com.ralvador.level_brown.BalloonAndEngine_Level_Brown_Yellow;

public class LevelsActivity_Plus_Brown extends Activity {

    /**
     * Holds the default display fetched in mLockScreenRotation, where its rotation is read once.
     */
    Display display;

    TextView tv_brown_plus;
    
    ImageView btn_brown_acqua;
    ImageView btn_brown_blue;
    ImageView btn_brown_brown;
    ImageView btn_brown_green;
    ImageView btn_brown_pink;
    ImageView btn_brown_purple;
    ImageView btn_brown_red;
    ImageView btn_brown_yellow;
    
    ImageView btnexit;
    
    /**
     * Loaded once in onCreate; a single instance is started on several views at the same time, so
     * they move in step.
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
        // Requested up front so the screen is landscape whatever rotation mLockScreenRotation
        // later finds.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        mLockScreenRotation();
        // Window features have to be requested before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout must define every id fetched below; a missing one returns null and the
        // following startAnimation call fails with NullPointerException.
        setContentView(R.layout.level_brown);
        
        slideFromLeft = AnimationUtils.loadAnimation(this, R.anim.slide_from_left);
		slideFromDown = AnimationUtils.loadAnimation(this, R.anim.slide_from_down);
		slideFromUp = AnimationUtils.loadAnimation(this, R.anim.slide_from_up);
		slideFromRight = AnimationUtils.loadAnimation(this, R.anim.slide_from_right);
        
        tv_brown_plus=(TextView)findViewById(R.id.tv_brown_plus);
        
        btn_brown_acqua=(ImageView)findViewById(R.id.btn_brown_acqua);
        btn_brown_blue=(ImageView)findViewById(R.id.btn_brown_blue);
        btn_brown_brown=(ImageView)findViewById(R.id.btn_brown_brown);
        btn_brown_green=(ImageView)findViewById(R.id.btn_brown_green);
        btn_brown_pink=(ImageView)findViewById(R.id.btn_brown_pink);
        btn_brown_purple=(ImageView)findViewById(R.id.btn_brown_purple);
        btn_brown_red=(ImageView)findViewById(R.id.btn_brown_red);
        btn_brown_yellow=(ImageView)findViewById(R.id.btn_brown_yellow);
        
        btnexit=(ImageView)findViewById(R.id.btnexit);
        
        // The title drops in from above and the exit image rises from below. Acqua, brown, purple
        // and yellow slide from the left and blue, green, pink and red from the right.
        tv_brown_plus.startAnimation(slideFromUp);
        btn_brown_acqua.startAnimation(slideFromLeft);
        btn_brown_blue.startAnimation(slideFromRight);
        btn_brown_brown.startAnimation(slideFromLeft);
        btn_brown_green.startAnimation(slideFromRight);
        btn_brown_pink.startAnimation(slideFromRight);
        btn_brown_purple.startAnimation(slideFromLeft);
        btn_brown_red.startAnimation(slideFromRight);
        btn_brown_yellow.startAnimation(slideFromLeft);
        btnexit.startAnimation(slideFromDown);

        
        // getAction 0 is ACTION_DOWN and 1 is ACTION_UP. Consuming every event by returning true
        // keeps the ACTION_UP coming to this listener. No bounds check is made, so lifting outside
        // the image still calls onClick; moves and cancels are ignored.
        btn_brown_acqua.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == 0) {
					btn_brown_acqua.setImageResource(R.drawable.baloon_brown_acqua);

				} else if (event.getAction() == 1) {
					btn_brown_acqua.setImageResource(R.drawable.baloon_brown_acqua);
					// Passing btn_brown_acqua makes the first test in onClick match, starting the
					// acqua activity.
					onClick(btn_brown_acqua);
				}
				return true;
			}
		});
        
        btn_brown_blue.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == 0) {
					btn_brown_blue.setImageResource(R.drawable.baloon_brown_blue);
				} else if (event.getAction() == 1) {
					btn_brown_blue.setImageResource(R.drawable.baloon_brown_blue);
					onClick(btn_brown_blue);
				}
				return true;
			}
		});
        
        btn_brown_brown.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == 0) {
					btn_brown_brown.setImageResource(R.drawable.baloon_brown_brown);
				} else if (event.getAction() == 1) {
					btn_brown_brown.setImageResource(R.drawable.baloon_brown_brown);
					onClick(btn_brown_brown);
				}
				return true;
			}
		});
        
        btn_brown_green.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == 0) {
					btn_brown_green.setImageResource(R.drawable.baloon_brown_green);
				} else if (event.getAction() == 1) {
					btn_brown_green.setImageResource(R.drawable.baloon_brown_green);
					onClick(btn_brown_green);
				}
				return true;
			}
		});
        
        btn_brown_pink.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == 0) {
					btn_brown_pink.setImageResource(R.drawable.baloon_brown_pink);
				} else if (event.getAction() == 1) {
					btn_brown_pink.setImageResource(R.drawable.baloon_brown_pink);
					onClick(btn_brown_pink);
				}
				return true;
			}
		});
        
        btn_brown_purple.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == 0) {
					btn_brown_purple.setImageResource(R.drawable.baloon_brown_purple);
				} else if (event.getAction() == 1) {
					btn_brown_purple.setImageResource(R.drawable.baloon_brown_purple);
					onClick(btn_brown_purple);
				}
				return true;
			}
		});
        
        btn_brown_red.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == 0) {
					btn_brown_red.setImageResource(R.drawable.baloon_brown_red);
				} else if (event.getAction() == 1) {
					btn_brown_red.setImageResource(R.drawable.baloon_brown_red);
					onClick(btn_brown_red);
				}
				return true;
			}
		});
        
        btn_brown_yellow.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == 0) {
					btn_brown_yellow.setImageResource(R.drawable.baloon_brown_yellow);
				} else if (event.getAction() == 1) {
					btn_brown_yellow.setImageResource(R.drawable.baloon_brown_yellow);
					onClick(btn_brown_yellow);
				}
				return true;
			}
		});
        
        // The exit image shows back_button_pressed while held and back_button after release, then
        // onClick finishes the activity.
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
	 * Invoked only by the touch listeners in onCreate. Every if is tested in turn, with no else,
	 * and an unmatched view changes nothing. Each balloon branch uses an explicit Intent for one
	 * class, which the manifest has to declare or startActivity throws ActivityNotFoundException.
	 */
	public void onClick(View v) {
		if(btn_brown_acqua.equals(v)){

			// A lift on btn_brown_acqua starts BalloonAndEngine_Level_Brown_Acqua, and this
			// activity stays below it because nothing here finishes it.
			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Brown_Acqua.class);
			startActivity(acquaIntent);
		}
		
		if(btn_brown_blue.equals(v)){

			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Brown_Blue.class);
			startActivity(acquaIntent);
		}
		
		if(btn_brown_brown.equals(v)){

			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Brown_Brown.class);
			startActivity(acquaIntent);
		}
		
		if(btn_brown_green.equals(v)){

			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Brown_Green.class);
			startActivity(acquaIntent);
		}
		
		if(btn_brown_pink.equals(v)){

			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Brown_Pink.class);
			startActivity(acquaIntent);
		}
		
		if(btn_brown_purple.equals(v)){

			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Brown_Purple.class);
			startActivity(acquaIntent);
		}
		
		if(btn_brown_red.equals(v)){

			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Brown_Red.class);
			startActivity(acquaIntent);
		}
		
		if(btn_brown_yellow.equals(v)){

			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Brown_Yellow.class);
			startActivity(acquaIntent);
		}
		
		// The exit image is the only view that closes this screen from onClick.
		if(btnexit.equals(v)){
			finish();
		}
	}

    /**
     * Display.getOrientation returns a Surface rotation: 0 means ROTATION_0 and 1 means
     * ROTATION_90, and both request landscape. Values 2 and 3 reach no case and leave onCreate's
     * landscape request unchanged.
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
     * Back finishes the activity and is consumed. Other keys go to the default Activity
     * handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();

        }
        // The || stops at the first true operand, so Back returns true without calling
        // super.onKeyDown; only other keys reach the superclass.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
