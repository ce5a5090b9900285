/*
 * Shows the end-of-game score held in the static finalcount and sorts it into one of seven bands.
 * Each band picks a message, a picture, a text color and a star rating. The rating bar is set and
 * then disabled, so it only displays the result. The back button and the Back key both close the
 * screen.
 */
package com.ralvador;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.util.Linkify;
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
import android.widget.RatingBar;
import android.widget.TextView;

public class showscore extends Activity implements View.OnClickListener	{

	TextView tvlink1;
	Display display;
	public ImageView btnsback;
	/**
	 * Static, so the value is shared across instances and starts at 0. It is read only once in
	 * onCreate, so a later change is not shown until the screen is created again.
	 */
	public static int finalcount=0;
	public ImageView imgresult;
	
	float ratingvalue;
	Float f;
	RatingBar ratscore;
	
	/**
	 * Four messages, each used by two score bands in the chain below.
	 */
	String poor,avg,good,exc;
		
	@Override
	public void onCreate(Bundle icicle) {
		
		super.onCreate(icicle);
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		mLockScreenRotation();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.forscore);
		
		tvlink1=(TextView)findViewById(R.id.tvlink1);
		
		imgresult =(ImageView)findViewById(R.id.imgresult);
		
		ratscore =(RatingBar)findViewById(R.id.ratscore);
		
		poor = "Sorry! You are Not Balloon Blaster,\n" +
				"Your Concentration Level is Poor";
		
		avg = "You are Average Balloon Blaster,\n" +
				"Your Concentration Level is Average"; 
						
		good = "You are Good Balloon Blaster,\n" +
				"Your Concentration Level is Good";
		
		exc = "You are an Excellent Balloon Blaster,\n" +
				"Your Concentration Level is Excellent";

		tvlink1.setText("www.gamestudio.example");
		Linkify.addLinks(tvlink1,Linkify.WEB_URLS);		
		
		TextView scorecount =(TextView)findViewById(R.id.scorecount);
		scorecount.setText("your score is "+finalcount);
		
		TextView scoremsg =(TextView)findViewById(R.id.scoremsg);
		
		// The int is boxed and then unboxed into a Float, so the comparisons below run on float
		// values; whole-number scores compare the same as they would as ints.
		f = new Float(finalcount);
		f = f.floatValue();
		
		// Each band includes its lower bound: 0–9 poor (0 stars), 10–49 poor (0.5), 50–69 average
		// (1), 70–99 average (1.5), 100–124 good (2), 125–149 good (2.5). Example: a score of 120
		// fails the first four tests, matches 100 to 124, and gets 2 stars with the blue good
		// message.
		if(f>=0 && f<10)
		{
			ratingvalue = 0f;
			scoremsg.setText(poor);
			imgresult.setImageResource(R.drawable.poor);
			scoremsg.setTextColor(Color.RED);
			scoremsg.setShadowLayer(3, 2, 2, Color.RED);
		}
		else if(f>=10 && f<50)
		{
			ratingvalue = 0.5f;
			scoremsg.setText(poor);
			imgresult.setImageResource(R.drawable.poor);
			scoremsg.setTextColor(Color.RED);
			scoremsg.setShadowLayer(3, 2, 2, Color.RED);
		}
		else if(f>=50 && f<70)
		{
			ratingvalue = 1f;
			scoremsg.setText(avg);
			imgresult.setImageResource(R.drawable.avg);
			scoremsg.setTextColor(Color.YELLOW);
			scoremsg.setShadowLayer(3, 2, 2, Color.YELLOW);
		}
		else if(f>=70 && f<100)
		{
			ratingvalue = 1.5f;
			scoremsg.setText(avg);
			imgresult.setImageResource(R.drawable.avg);
			scoremsg.setTextColor(Color.YELLOW);
			scoremsg.setShadowLayer(3, 2, 2, Color.YELLOW);
		}
		else if(f>=100 && f<125)
		{
			ratingvalue = 2f;
			scoremsg.setText(good);
			imgresult.setImageResource(R.drawable.good);
			scoremsg.setTextColor(Color.BLUE);
			scoremsg.setShadowLayer(3, 2, 2, Color.BLUE);			
		}
		else if(f>=125 && f<150)
		{
			ratingvalue = 2.5f;
			scoremsg.setText(good);
			imgresult.setImageResource(R.drawable.good);
			scoremsg.setTextColor(Color.BLUE);
			scoremsg.setShadowLayer(3, 2, 2, Color.BLUE);
		}
		else{
			ratingvalue = 3f;
			scoremsg.setText(exc);
			imgresult.setImageResource(R.drawable.exc);
			scoremsg.setTextColor(Color.GREEN);
			scoremsg.setShadowLayer(3, 2, 2, Color.GREEN);
		}
		
		// The rating is set before the bar is disabled, so it shows the computed stars while
		// ignoring touches.
		ratscore.setRating(ratingvalue);
		ratscore.setEnabled(false);
		btnsback =(ImageView)findViewById(R.id.btnsback);
		
		Animation slideFromDown = AnimationUtils.loadAnimation(this, R.anim.slide_from_down);
		
		btnsback.startAnimation(slideFromDown);
		btnsback.setOnClickListener(this);
		
		
		// This listener returns true for every event, so the view's own touch handling, which is
		// what would fire onClick, is skipped. A touch release closes the screen here, and onClick
		// is left only for clicks that do not come through touch.
		btnsback.setOnTouchListener(new View.OnTouchListener(){
			
			public boolean onTouch(View v, MotionEvent event) {
				
				if (event.getAction() == MotionEvent.ACTION_DOWN)
					
				{
					btnsback.setImageResource(R.drawable.back_button_pressed);

				}
				else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					btnsback.setImageResource(R.drawable.back_button);
					setContentView(R.layout.levels);
					finish();
	
				}

				return true;
			}
		});
		
	}

	public void onClick(View v) {
		
		if (btnsback.equals(v)){
			
			setContentView(R.layout.levels);
			finish();
		}
		
		
	}
	
	// ================================Back Key Exit
	// ==============================================

		public boolean onKeyDown(int keyCode, KeyEvent event) {

			// Back is consumed here and closes the screen; other keys get the default handling.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return super.onKeyDown(keyCode, event);

		}

		private void mLockScreenRotation() {
			display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay();

			// Landscape is requested again only for rotations 0 and 90; other rotations keep the
			// request made in onCreate.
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

}
