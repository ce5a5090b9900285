/*
 * Builds the pink counterpart of the balloon menu: a landscape, full-screen screen with eight
 * balloon images and an exit image that slide in on creation. Touch listeners on the images set
 * the picture on press and release, and on release send the view to onClick. onClick finds which
 * field was touched and starts the matching pink-level activity, or finishes the screen for the
 * exit image. The fields are filled once in onCreate before any listener can fire, and Back is
 * handled the same way as the exit image.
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

import com.ralvador.level_pink.BalloonAndEngine_Level_Pink_Acqua;
import com.ralvador.level_pink.BalloonAndEngine_Level_Pink_Blue;
import com.ralvador.level_pink.BalloonAndEngine_Level_Pink_Brown;
import com.ralvador.level_pink.BalloonAndEngine_Level_Pink_Green;
import com.ralvador.level_pink.BalloonAndEngine_Level_Pink_Pink;
import com.ralvador.level_pink.BalloonAndEngine_Level_Pink_Purple;
import com.ralvador.level_pink.BalloonAndEngine_Level_Pink_Red;
import com.ralvador.level_pink.BalloonAndEngine_Level_Pink_Yellow;

public class LevelsActivity_Plus_Pink extends Activity{
	/**
	 * Looked up once in onCreate; onClick later compares the touched view with each field to pick
	 * a destination.
	 */
	ImageView btn_pink_acqua, btn_pink_blue, btn_pink_brown, btn_pink_green,
			btn_pink_pink, btn_pink_purple, btn_pink_red, btn_pink_yellow, btnexit;
	/**
	 * Used only by mLockScreenRotation to read the rotation.
	 */
	Display display;
	/**
	 * Loaded once per creation and shared across views, so all images given one instance move in
	 * step.
	 */
	Animation slideFromLeft, slideFromDown, slideFromUp, slideFromRight;
	TextView tv_pink_plus;

	/**
	 * Adds nothing beyond the default restart handling.
	 */
	protected void onRestart() {
		super.onRestart();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The unconditional landscape request; mLockScreenRotation repeats it only when the
		// rotation is 0 or 90.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		//Набладываем настройки орентации
		mLockScreenRotation();
		//Фулскрин	
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Both window settings, including the no-title request above, come before setContentView
		// because the window feature must be requested before content is added.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			
		
		
		// Every findViewById below searches this layout, so those lookups must follow this call.
		setContentView(R.layout.level_pink);			

		slideFromLeft = AnimationUtils.loadAnimation(this, R.anim.slide_from_left);
		slideFromDown = AnimationUtils.loadAnimation(this, R.anim.slide_from_down);
		slideFromUp = AnimationUtils.loadAnimation(this, R.anim.slide_from_up);
		slideFromRight = AnimationUtils.loadAnimation(this, R.anim.slide_from_right);
		

		// If an id is missing from the layout, the lookup returns null and the next startAnimation
		// call throws.
		tv_pink_plus = (TextView) findViewById(R.id.tv_pink_plus);
		btn_pink_acqua = (ImageView) findViewById(R.id.btn_pink_acqua);
		btn_pink_blue = (ImageView) findViewById(R.id.btn_pink_blue);
		btn_pink_brown = (ImageView) findViewById(R.id.btn_pink_brown);
		btn_pink_green = (ImageView) findViewById(R.id.btn_pink_green);
		btn_pink_pink = (ImageView) findViewById(R.id.btn_pink_pink);
		btn_pink_purple = (ImageView) findViewById(R.id.btn_pink_purple);
		btn_pink_red = (ImageView) findViewById(R.id.btn_pink_red);
		btn_pink_yellow = (ImageView) findViewById(R.id.btn_pink_yellow);
		btnexit = (ImageView) findViewById(R.id.btnexit);

		// The title slides down from the top, the exit image up from the bottom, and the balloons
		// come in from alternating sides.
		tv_pink_plus.startAnimation(slideFromUp);
		btn_pink_acqua.startAnimation(slideFromLeft);
		btn_pink_blue.startAnimation(slideFromRight);
		btn_pink_brown.startAnimation(slideFromLeft);
		btn_pink_green.startAnimation(slideFromRight);
		btn_pink_pink.startAnimation(slideFromRight);
		btn_pink_purple.startAnimation(slideFromLeft);
		btn_pink_red.startAnimation(slideFromRight);
		btn_pink_yellow.startAnimation(slideFromLeft);
		btnexit.startAnimation(slideFromDown);
		
		// Returning true claims the gesture so ACTION_UP is delivered here too; moves and other
		// actions fall through both checks. Press and release set the same balloon picture, and
		// only release calls onClick.
		btn_pink_acqua.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN){
					btn_pink_acqua.setImageResource(R.drawable.baloon_pink_acqua);		
				}
				else if(event.getAction()==MotionEvent.ACTION_UP){
					btn_pink_acqua.setImageResource(R.drawable.baloon_pink_acqua);
					onClick(btn_pink_acqua);
				}
				return true;
			}
		});
		btn_pink_blue.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN){
					btn_pink_blue.setImageResource(R.drawable.baloon_pink_blue);		
				}
				else if(event.getAction()==MotionEvent.ACTION_UP){
					btn_pink_blue.setImageResource(R.drawable.baloon_pink_blue);
					onClick(btn_pink_blue);
				}
				return true;
			}
		});
		// Same handling as the acqua listener, with the brown picture and target.
		btn_pink_brown.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN){
					btn_pink_brown.setImageResource(R.drawable.baloon_pink_brown);		
				}
				else if(event.getAction()==MotionEvent.ACTION_UP){
					btn_pink_brown.setImageResource(R.drawable.baloon_pink_brown);
					onClick(btn_pink_brown);
				}
				return true;
			}
		});
		btn_pink_green.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN){
					btn_pink_green.setImageResource(R.drawable.baloon_pink_green);		
				}
				else if(event.getAction()==MotionEvent.ACTION_UP){
					btn_pink_green.setImageResource(R.drawable.baloon_pink_green);
					onClick(btn_pink_green);
				}
				return true;
			}
		});
		btn_pink_pink.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN){
					btn_pink_pink.setImageResource(R.drawable.baloon_pink_pink);		
				}
				else if(event.getAction()==MotionEvent.ACTION_UP){
					btn_pink_pink.setImageResource(R.drawable.baloon_pink_pink);
					onClick(btn_pink_pink);
				}
				return true;
			}
		});
		btn_pink_purple.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN){
					btn_pink_purple.setImageResource(R.drawable.baloon_pink_purple);		
				}
				else if(event.getAction()==MotionEvent.ACTION_UP){
					btn_pink_purple.setImageResource(R.drawable.baloon_pink_purple);
					onClick(btn_pink_purple);
				}
				return true;
			}
		});
		// Same pattern; only the picture and the field passed to onClick differ.
		btn_pink_red.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN){
					btn_pink_red.setImageResource(R.drawable.baloon_pink_red);		
				}
				else if(event.getAction()==MotionEvent.ACTION_UP){
					btn_pink_red.setImageResource(R.drawable.baloon_pink_red);
					onClick(btn_pink_red);
				}
				return true;
			}
		});
		btn_pink_yellow.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN){
					btn_pink_yellow.setImageResource(R.drawable.baloon_pink_yellow);		
				}
				else if(event.getAction()==MotionEvent.ACTION_UP){
					btn_pink_yellow.setImageResource(R.drawable.baloon_pink_yellow);
					onClick(btn_pink_yellow);
				}
				return true;
			}
		});
		// The exit image alone switches to a pressed picture on ACTION_DOWN and back on ACTION_UP,
		// restoring it before onClick finishes the activity.
		btnexit.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN){
					btnexit.setImageResource(R.drawable.back_button_pressed);					
				}
				else if(event.getAction()==MotionEvent.ACTION_UP){
					btnexit.setImageResource(R.drawable.back_button);
					onClick(btnexit);
				}
				return true;
			}
		});
	
	}
	/**
	 * Runs through all the ifs in order without else, but since each field holds a different view,
	 * at most one matches. Example: a release on the red image fails the first six tests, starts
	 * the red pink-level activity and fails the last two. A view that matches no field does
	 * nothing.
	 */
	public void onClick(View v)
	{
		if(btn_pink_acqua.equals(v)){			
			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Pink_Acqua.class);
			startActivity(acquaIntent);
		}
		if(btn_pink_blue.equals(v)){			
			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Pink_Blue.class);
			startActivity(acquaIntent);
		}
		if(btn_pink_brown.equals(v)){			
			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Pink_Brown.class);
			startActivity(acquaIntent);
		}
		if(btn_pink_green.equals(v)){			
			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Pink_Green.class);
			startActivity(acquaIntent);
		}
		if(btn_pink_pink.equals(v)){			
			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Pink_Pink.class);
			startActivity(acquaIntent);
		}
		if(btn_pink_purple.equals(v)){			
			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Pink_Purple.class);
			startActivity(acquaIntent);
		}
		if(btn_pink_red.equals(v)){			
			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Pink_Red.class);
			startActivity(acquaIntent);
		}
		if(btn_pink_yellow.equals(v)){			
			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Pink_Yellow.class);
			startActivity(acquaIntent);
		}
		// Same effect as the Back key, which onKeyDown also routes to finish.
		if(btnexit.equals(v)) finish(); 
	}	
	
	/**
	 * Requests landscape again when the display reports rotation 0 or 90 and leaves other
	 * rotations alone.
	 */
	private void mLockScreenRotation(){
		// Stop the screen orientation changing
		display = ((WindowManager)this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		// Example: ROTATION_90 takes the first case and ROTATION_0 the second, both requesting
		// landscape; ROTATION_180 and ROTATION_270 fall to default, relying on the request already
		// made in onCreate.
		switch (display.getOrientation()){
		case Surface.ROTATION_90:						//Если экран находится в положении 90 градусов
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);	//Лочим меняем на "пейзаж"
            break;
		case Surface.ROTATION_0:						//Если экран находится в положении 0 градусв
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);	//Лочим меняем на "пейзаж"
            break;
        default:
        	break;
		}
	}
	
	/**
	 * Back closes the screen the same way as the exit image and is reported as handled. Other
	 * keys go to the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event){
		if (keyCode == KeyEvent.KEYCODE_BACK) finish();
		// The || short-circuits for Back, returning true without calling the default handler;
		// other keys return whatever the default handler reports.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
}
