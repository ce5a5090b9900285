/*
 * Shows a landscape, full-screen menu of eight balloon images and an exit image, each sliding into
 * place when the screen is created. Each image has a touch listener that sets its picture on press
 * and on release; on release it passes the view to onClick. onClick matches the view against the
 * fields and either starts the green-level activity for that balloon colour or closes the screen.
 * The fields are filled in onCreate and read later by the listeners and onClick, so onCreate must
 * finish before any touch arrives, and the Back key is handled like the exit image.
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

import com.ralvador.level_green.BalloonAndEngine_Level_Green_Acqua;
import com.ralvador.level_green.BalloonAndEngine_Level_Green_Blue;
import com.ralvador.level_green.BalloonAndEngine_Level_Green_Brown;
import com.ralvador.level_green.BalloonAndEngine_Level_Green_Green;
import com.ralvador.level_green.BalloonAndEngine_Level_Green_Pink;
import com.ralvador.level_green.BalloonAndEngine_Level_Green_Purple;
import com.ralvador.level_green.BalloonAndEngine_Level_Green_Red;
import com.ralvador.level_green.BalloonAndEngine_Level_Green_Yellow;

public class LevelsActivity_Plus_Green extends Activity{
	/**
	 * Set once in onCreate from the layout; onClick tells the images apart by comparing the
	 * touched view with each of these fields.
	 */
	ImageView btn_green_acqua, btn_green_blue, btn_green_brown, btn_green_green,
				btn_green_pink, btn_green_purple, btn_green_red, btn_green_yellow, btnexit;
	/**
	 * Written and read only inside mLockScreenRotation.
	 */
	Display display; 
	/**
	 * Each animation is loaded once and then shared, so images given the same instance slide in
	 * together rather than one after another.
	 */
	Animation slideFromLeft, slideFromDown, slideFromUp, slideFromRight;
	TextView tv_green_plus;
	
	/**
	 * Only calls the default restart handling.
	 */
	protected void onRestart() {
		super.onRestart();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Landscape is requested here for every device; mLockScreenRotation then requests it again
		// only for rotations 0 and 90, so any other rotation simply keeps this request.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		//Набладываем настройки орентации
		mLockScreenRotation();
		//Фулскрин	
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The no-title request just above must come before setContentView, which is why both
		// window settings are applied before the layout is inflated.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			
		
		// The findViewById calls below look up views in this layout, so they only work after this
		// line.
		setContentView(R.layout.level_green);
		slideFromLeft = AnimationUtils.loadAnimation(this, R.anim.slide_from_left);
		slideFromDown = AnimationUtils.loadAnimation(this, R.anim.slide_from_down);
		slideFromUp = AnimationUtils.loadAnimation(this, R.anim.slide_from_up);
		slideFromRight = AnimationUtils.loadAnimation(this, R.anim.slide_from_right);
		
		// A cast fails, or a lookup returns null, if the layout lacks a matching view; a null here
		// would make the startAnimation calls below throw.
		tv_green_plus = (TextView) findViewById(R.id.tv_green_plus);
		btn_green_acqua = (ImageView) findViewById(R.id.btn_green_acqua);
		btn_green_blue = (ImageView) findViewById(R.id.btn_green_blue);
		btn_green_brown = (ImageView) findViewById(R.id.btn_green_brown);
		btn_green_green = (ImageView) findViewById(R.id.btn_green_green);
		btn_green_pink = (ImageView) findViewById(R.id.btn_green_pink);
		btn_green_purple = (ImageView) findViewById(R.id.btn_green_purple);
		btn_green_red = (ImageView) findViewById(R.id.btn_green_red);
		btn_green_yellow = (ImageView) findViewById(R.id.btn_green_yellow);
		btnexit = (ImageView) findViewById(R.id.btnexit);

		// The title enters from the top, the exit image from the bottom, and the balloons
		// alternate between left and right.
		tv_green_plus.startAnimation(slideFromUp);
		btn_green_acqua.startAnimation(slideFromLeft);
		btn_green_blue.startAnimation(slideFromRight);
		btn_green_brown.startAnimation(slideFromLeft);
		btn_green_green.startAnimation(slideFromRight);
		btn_green_pink.startAnimation(slideFromRight);
		btn_green_purple.startAnimation(slideFromLeft);
		btn_green_red.startAnimation(slideFromRight);
		btn_green_yellow.startAnimation(slideFromLeft);
		btnexit.startAnimation(slideFromDown);
		
		
		// Returning true claims the whole gesture, so the matching ACTION_UP is delivered here
		// after ACTION_DOWN. Other actions, such as moves, match neither branch and are consumed
		// without effect. Press and release set the same balloon picture, and only release
		// triggers onClick.
		btn_green_acqua.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN){
					btn_green_acqua.setImageResource(R.drawable.baloon_green_acqua);					
				}
				else if(event.getAction()==MotionEvent.ACTION_UP){
					btn_green_acqua.setImageResource(R.drawable.baloon_green_acqua);
					onClick(btn_green_acqua);
				}
				return true;
			}
		});
		// Same press-and-release handling as the acqua image, with the blue picture and target.
		btn_green_blue.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN){
					btn_green_blue.setImageResource(R.drawable.baloon_green_blue);				
				}
				else if(event.getAction()==MotionEvent.ACTION_UP){
					btn_green_blue.setImageResource(R.drawable.baloon_green_blue);
					onClick(btn_green_blue);
				}
				return true;
			}
		});
		btn_green_brown.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN){
					btn_green_brown.setImageResource(R.drawable.baloon_green_brown);				
				}
				else if(event.getAction()==MotionEvent.ACTION_UP){
					btn_green_brown.setImageResource(R.drawable.baloon_green_brown);
					onClick(btn_green_brown);
				}
				return true;
			}
		});
		btn_green_green.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN){
					btn_green_green.setImageResource(R.drawable.baloon_green_green);				
				}
				else if(event.getAction()==MotionEvent.ACTION_UP){
					btn_green_green.setImageResource(R.drawable.baloon_green_green);
					onClick(btn_green_green);
				}
				return true;
			}
		});
		// Same pattern again; each listener passes its own field to onClick so the matching branch
		// there is chosen.
		btn_green_pink.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN){
					btn_green_pink.setImageResource(R.drawable.baloon_green_pink);				
				}
				else if(event.getAction()==MotionEvent.ACTION_UP){
					btn_green_pink.setImageResource(R.drawable.baloon_green_pink);
					onClick(btn_green_pink);
				}
				return true;
			}
		});
		btn_green_purple.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN){
					btn_green_purple.setImageResource(R.drawable.baloon_green_purple);				
				}
				else if(event.getAction()==MotionEvent.ACTION_UP){
					btn_green_purple.setImageResource(R.drawable.baloon_green_purple);
					onClick(btn_green_purple);
				}
				return true;
			}
		});
		btn_green_red.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN){
					btn_green_red.setImageResource(R.drawable.baloon_green_red);				
				}
				else if(event.getAction()==MotionEvent.ACTION_UP){
					btn_green_red.setImageResource(R.drawable.baloon_green_red);
					onClick(btn_green_red);
				}
				return true;
			}
		});
		btn_green_yellow.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction()==MotionEvent.ACTION_DOWN){
					btn_green_yellow.setImageResource(R.drawable.baloon_green_yellow);				
				}
				else if(event.getAction()==MotionEvent.ACTION_UP){
					btn_green_yellow.setImageResource(R.drawable.baloon_green_yellow);
					onClick(btn_green_yellow);
				}
				return true;
			}
		});
		// Unlike the balloons, the exit image shows a separate pressed picture on ACTION_DOWN and
		// puts the normal one back on ACTION_UP, just before onClick closes the screen.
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
	 * Tests v against every field with separate ifs rather than else-if; because the fields hold
	 * different views, at most one branch runs. Example: a release on the blue image fails the
	 * acqua test, passes the blue one, starts the blue green-level activity and then fails all
	 * remaining tests. A view that is none of these fields does nothing.
	 */
	public void onClick(View v)
	{
		if(btn_green_acqua.equals(v)){			
			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Green_Acqua.class);
			startActivity(acquaIntent);
		}
		if(btn_green_blue.equals(v)){			
			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Green_Blue.class);
			startActivity(acquaIntent);
		}
		if(btn_green_brown.equals(v)){			
			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Green_Brown.class);
			startActivity(acquaIntent);
		}
		if(btn_green_green.equals(v)){			
			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Green_Green.class);
			startActivity(acquaIntent);
		}
		if(btn_green_pink.equals(v)){	
			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Green_Pink.class);
			startActivity(acquaIntent);
		}
		if(btn_green_purple.equals(v)){			
			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Green_Purple.class);
			startActivity(acquaIntent);
		}
		if(btn_green_red.equals(v)){			
			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Green_Red.class);
			startActivity(acquaIntent);
		}
		if(btn_green_yellow.equals(v)){			
			Intent acquaIntent = new Intent(v.getContext(), BalloonAndEngine_Level_Green_Yellow.class);
			startActivity(acquaIntent);
		}
		// Same outcome as pressing Back, which onKeyDown also turns into finish.
		if(btnexit.equals(v)) finish(); 
	}	
	
	/**
	 * Reads the current display rotation and, for two of the four rotations, repeats the landscape
	 * request made in onCreate.
	 */
	private void mLockScreenRotation(){
		// Stop the screen orientation changing
		display = ((WindowManager)this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		// getOrientation yields a Surface rotation constant. Example: ROTATION_0 or ROTATION_90
		// request landscape again; ROTATION_180 or ROTATION_270 reach default and change nothing,
		// so the earlier landscape request from onCreate still applies.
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
		// For Back, the || short-circuits to true, so the default handler never sees that key; for
		// every other key, the default handler's answer is returned.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
}
