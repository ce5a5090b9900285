/*
 * Runs one two-minute round of a balloon-tapping game on AndEngine. Tapping any balloon except red
 * or yellow scores a point; tapping red or yellow, or letting another color float off the top,
 * costs one of three lives. onLoadEngine, onLoadResources and onLoadScene build the camera,
 * sounds, textures and 64 balloon sprites (eight colors for each of eight columns), then start one
 * mover thread per column. Each mover ticks every few milliseconds and posts a message whose
 * handler lifts its balloon one pixel; a balloon that reaches the top or was popped is replaced by
 * a random color through swapBalloon. The movers, the touch listener, checklife and checkEnd share
 * lifecount, shootcount and the current/end pair, where setting current to end marks the round as
 * over and stops every mover loop.
 */
package com.ralvador.level_red;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.ralvador.showscore;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.Random;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class BalloonAndEngine_Level_Red_Yellow extends BaseGameActivity {
	/**
	 * Logical screen size used for the camera and the ratio resolution policy. It also places the
	 * hearts at x 688 (720 minus 32) and the balloon start height at y 470 (480 minus 10).
	 */
	private static final int CAMERA_WIDTH=720;
	private static final int CAMERA_HEIGHT=480;
	/**
	 * Created and loaded once in onLoadResources, then shown by showInterstitial when the round
	 * ends by lives or timer, or when back is pressed.
	 */
	private InterstitialAd interstitialAd;
	/**
	 * Tag shared by the ad listener's log lines and by showInterstitial.
	 */
	private static final String LOG_TAG = "InterstitialSample";
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private Scene scene;
	private Camera mCamera;
	private Sound mExplosionSound, mLooserSound, mStopSound;
	private Music mMusic;
	/**
	 * One sprite per balloon color for column one, indexed 0 acqua, 1 blue, 2 brown, 3 green, 4
	 * pink, 5 purple, 6 red and 7 yellow. The mover attaches the sprite at index random_num1 and
	 * detaches the one it replaces, so the others stay off the scene.
	 */
	private Sprite[] sprite_baloon = new Sprite[8];
	/**
	 * Columns two to eight use the same color order, each paired with its own mover class and its
	 * own random_num field.
	 */
	private Sprite[] sprite_baloon2 = new Sprite[8];
	private Sprite[] sprite_baloon3 = new Sprite[8];
	private Sprite[] sprite_baloon4 = new Sprite[8];
	private Sprite[] sprite_baloon5 = new Sprite[8];
	private Sprite[] sprite_baloon6 = new Sprite[8];
	private Sprite[] sprite_baloon7 = new Sprite[8];
	private Sprite[] sprite_baloon8 = new Sprite[8];
	// Level Color Name and Number...............................................................
	private int level_color_num=6;
	/**
	 * The level_color_num field above is the index of the forbidden color in every sprite array,
	 * so 6 selects the red sprites. Index 7, yellow, is forbidden as well through literal checks
	 * in the movers and the touch listener. This name only feeds the opening toast text.
	 */
	private String level_color_name="Red";
	//Sprite for level screen background................
	private BitmapTextureAtlas texture_background;
	public TextureRegion textureRegion_background;
	private Sprite sprite_background;
	// Sprite for Balloon of All Colors..................................................
	private BitmapTextureAtlas texture_baloon_acqua;
	public TextureRegion textureRegion_baloon_acqua;
	private BitmapTextureAtlas texture_baloon_blue;
	public TextureRegion textureRegion_baloon_blue;
	private BitmapTextureAtlas texture_baloon_brown;
	public TextureRegion textureRegion_baloon_brown;
	private BitmapTextureAtlas texture_baloon_green;
	public TextureRegion textureRegion_baloon_green;
	private BitmapTextureAtlas texture_baloon_pink;
	public TextureRegion textureRegion_baloon_pink;
	private BitmapTextureAtlas texture_baloon_purple;
	public TextureRegion textureRegion_baloon_purple;
	private BitmapTextureAtlas texture_baloon_red;
	public TextureRegion textureRegion_baloon_red;
	private BitmapTextureAtlas texture_baloon_yellow;
	public TextureRegion textureRegion_baloon_yellow;
	
	// Random Variable Gernator no.....................................................
	int random_num1=0;
	/**
	 * Each random_numN holds the color index of the sprite that column N is currently flying. The
	 * starting values pick the first balloons, and random_spriteN overwrites them on every
	 * recycle. The escape check in each mover compares this value with the forbidden indices, so
	 * it has to match the attached sprite.
	 */
	int random_num2=6;
	int random_num3=7;
	int random_num4=7;
	int random_num5=6;
	int random_num6=3;
	int random_num7=5;
	int random_num8=4;
	// Sprite for Life Cycle.........................................................
	private BitmapTextureAtlas texture_heart;
	/**
	 * Region for the small heart image drawn three times as the life display.
	 */
	public TextureRegion textureRegion_heart;
	
	/**
	 * Three life markers stacked at the right edge. checklife hides heart3, then heart2, then
	 * heart on the first, second and third lost life.
	 */
	private Sprite sprite_heart;
	private Sprite sprite_heart2;
	private Sprite sprite_heart3;
	
	/**
	 * Lives lost so far, starting at 0; reaching 3 ends the round in checklife. Both the movers
	 * (for an escaped allowed balloon) and the touch listener (for a tapped forbidden one)
	 * increment it while holding the activity's monitor.
	 */
	int lifecount=0;
	/**
	 * Score shown in the SCORE text. It rises by one per allowed balloon popped and drops by ten
	 * per forbidden one, never below zero.
	 */
	int shootcount=0;
	
	/**
	 * All three are set when the activity object is constructed, so the round lasts 120000 ms, two
	 * minutes, from construction. current never follows the clock: it stays below end while the
	 * round runs and is set to end by checklife, checkEnd, onKeyDown and onDestroy. That makes it
	 * the stop flag read by every mover loop.
	 */
	long start=System.currentTimeMillis();
	long current=System.currentTimeMillis();
	long end=start+120000;
	
	/**
	 * Bold 20-point white font for the score text, backed by a 128 by 128 atlas loaded in
	 * onLoadResources.
	 */
	private Font mFont;
	private Texture mFontTexture;
	
	//Score Button...........................
	private BitmapTextureAtlas scorebuttonTexture;
	public TextureRegion scorebuttonTextureRegion;
	
	/**
	 * Attached but hidden until the round ends by lives or timer. Tapping it then publishes the
	 * score and opens showscore.
	 */
	private Sprite scorebutton;
	
	int x,y;
	
	@Override
	public Engine onLoadEngine() {
		this.mCamera = new Camera(0,0, CAMERA_WIDTH,CAMERA_HEIGHT);
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH,CAMERA_HEIGHT),this.mCamera).setNeedsMusic(true).setNeedsSound(true));
	}

	/**
	 * Drives column one at x 10 on its own thread. run loops while the round is live, sleeping 25
	 * ms per tick and posting a message so handleMessage lifts the balloon one pixel and checks
	 * the timer. A balloon that reaches y 15 or has been hidden by a tap is replaced by a randomly
	 * colored one at the bottom.
	 */
	public class movefirst implements Runnable {

		 /**
		  * Sprite currently flying in this column. It is replaced on each recycle, and the handler
		  * always reads the field, so the latest balloon is the one that moves.
		  */
		 Sprite s1;
	    /**
	     * Attaches the starting balloon, so it must run after onLoadScene has created scene and
	     * filled the sprite arrays. This column relies on the sprite's construction position of
	     * (10, 470) rather than setting one here.
	     */
	    public movefirst(Sprite s) 
	    {
	    	this.s1=s;
	        scene.attachChild(s1);
	    }
	    public void run()
	    {
	    	// Checks the timer once before the first tick. If the deadline has already passed,
	    	// checkEnd sets current to end and the loop below never runs.
	    	checkEnd();
	    	
	      // The loop exits when the round is over, by either the current flag or the clock. Y
	      // stays above 10 during play because the recycle at y 15 puts the balloon back at 470
	      // first. Example: from 470 a balloon needs 455 one-pixel ticks to reach 15, about 11.4 s
	      // at 25 ms per tick, plus handler delay.
	      while ((s1.getY() > 10) && (current < end) && (System.currentTimeMillis()<end))
	      {
	        try
	        {
	          // Balloon reached the top or was popped: recycle it with a new random color
	          if (s1.getY() <= 15 || !s1.isVisible()){
	            Log.d("THread is....", "Running.............");
	            // Only a balloon still visible at the top has escaped. A hidden one was popped,
	            // and the touch listener has already scored it.
	            if (s1.isVisible()){
	            	// Escaping with an allowed color costs a life; with index 6 (level_color_num)
	            	// or 7 it is free, since those are the colors the player must not tap. The
	            	// lock is the same one the touch listener takes, so the increment and
	            	// checklife never interleave with a tap.
	            	if ((random_num1!=level_color_num) && (random_num1!=7) ){
	            		synchronized (BalloonAndEngine_Level_Red_Yellow.this){
	            		lifecount++;
	            		Log.d("Life Count =====>"," = "+lifecount);
		                checklife();
	            		}
	            	}
	            } 
	            // If that lost life was the third, checklife has already set current to end. The
	            // thread then stops here without bringing a new balloon into the finished round.
	            if (current >= end) break;
	            // The outgoing balloon is returned to its start point, stripped of modifiers and
	            // reset before it is detached, so if it is picked again later it starts from the
	            // bottom of this column.
	            s1.setPosition(10, CAMERA_HEIGHT - 10);
	            s1.clearEntityModifiers();
	            s1.reset();
	            final Sprite oldsprite=s1;
	            // random_sprite1 also stores the new color index in random_num1, which the escape
	            // check above reads on the next recycle.
	            final Sprite newsprite=random_sprite1();
	            s1=newsprite;
	            // The scene change is queued on the update thread, while the new sprite is
	            // positioned here at once so the next tick lifts it from the bottom.
	            swapBalloon(oldsprite, s1);
	            s1.setPosition(10, CAMERA_HEIGHT - 10);
	          } 
	          // Tick length sets this column's speed: 25 ms here, then 15, 23, 16, 17, 24, 24 and
	          // 23 ms in columns two to eight, so the columns rise at different rates.
	          Thread.sleep(25L);
	          // The move is not done on this thread; the message hands it to the handler below.
	          handler.sendMessage(handler.obtainMessage());
	        }
	        catch (Exception localException) {
	        	// Any exception, including an interrupt during sleep, is only logged, and the loop
	        	// runs again while its condition holds.
	        	Log.d("Error=============>",localException.toString());
	        }
	      }
	    }

	    /**
	     * Created as a field while the mover is constructed, so the handler is bound to the looper
	     * of the thread that runs onLoadScene. Every one-pixel move and timer check therefore runs
	     * there rather than on the mover thread.
	     */
	    Handler handler = new Handler(){
	    	public void handleMessage(Message msg){
	    		// Moves whatever s1 refers to when the message is delivered, which after a recycle
	    		// is the new balloon.
	    		s1.setPosition(s1.getX(), s1.getY() - 1);
	    		checkEnd();
	    	}
	    };
	}
	/**
	 * Same mover for column two at x 90 with a 15 ms tick, keyed on random_num2. Unlike column
	 * one, the constructor puts the starting balloon at the column's start point itself.
	 */
	public class movesecond implements Runnable {

		 Sprite s2;
	    public movesecond(Sprite s) 
	    {
	    	this.s2=s;
	        s2.setPosition(90, CAMERA_HEIGHT - 10);
	        scene.attachChild(s2);
	    }
	    public void run()
	    {
	    	checkEnd();
	    	
	      while ((s2.getY() > 10) && (current < end) && (System.currentTimeMillis()<end))
	      {
	        try
	        {
	          if (s2.getY() <= 15 || !s2.isVisible()){
	            if (s2.isVisible()){
	            	// Escape penalty as in movefirst: an allowed color lost off the top costs a
	            	// life under the activity's lock.
	            	if ((random_num2!=level_color_num) && (random_num2!=7) ){
	            		synchronized (BalloonAndEngine_Level_Red_Yellow.this){
	            		lifecount++;
	            		Log.d("Life Count =====>"," = "+lifecount);
		                checklife();
	            		}
	            	}
	            } 
	            // Stops before recycling once the round has ended, including an end caused by the
	            // checklife call just above.
	            if (current >= end) break;
	            s2.setPosition(90, CAMERA_HEIGHT - 10);
	            s2.clearEntityModifiers();
	            s2.reset();
	            final Sprite oldsprite=s2;
	            final Sprite newsprite=random_sprite2();
	            s2=newsprite;
	            swapBalloon(oldsprite, s2);
	            s2.setPosition(90, CAMERA_HEIGHT - 10);
	          } 
	          // Shortest tick of the eight columns, so this column's balloons rise fastest.
	          Thread.sleep(15L);
	          handler.sendMessage(handler.obtainMessage());
	        }
	        catch (Exception localException) {
	        	Log.d("Error=============>",localException.toString());
	        }
	      }
	    }

	    Handler handler = new Handler(){
	    	public void handleMessage(Message msg){
	    		// One-pixel lift for the current column-two sprite, followed by the timer check.
	    		s2.setPosition(s2.getX(), s2.getY() - 1);
	    		checkEnd();
	    	}
	    };
	}
	/**
	 * Column three mover at x 180 with a 23 ms tick and escape checks keyed on random_num3;
	 * otherwise the same as movefirst.
	 */
	public class movethird implements Runnable {

		 Sprite s3;
	    public movethird(Sprite s) 
	    {
	    	this.s3=s;
	        s3.setPosition(180, CAMERA_HEIGHT - 10);
	        scene.attachChild(s3);
	    }
	    public void run()
	    {
	    	checkEnd();
	    	
	      while ((s3.getY() > 10) && (current < end) && (System.currentTimeMillis()<end))
	      {
	        try
	        {
	          if (s3.getY() <= 15 || !s3.isVisible()){
	            if (s3.isVisible()){
	            	// An allowed color escaping costs a life; red (6) and yellow (7) do not.
	            	if ((random_num3!=level_color_num)  && (random_num3!=7)){
	            		synchronized (BalloonAndEngine_Level_Red_Yellow.this){
	            		lifecount++;
	            		Log.d("Life Count =====>"," = "+lifecount);
		                checklife();
	            		}
	            	}
	            } 
	            if (current >= end) break;
	            
	            s3.setPosition(180, CAMERA_HEIGHT - 10);
	            s3.clearEntityModifiers();
	            s3.reset();
	            final Sprite oldsprite=s3;
	            final Sprite newsprite=random_sprite3();
	            s3=newsprite;
	            swapBalloon(oldsprite, s3);
	            s3.setPosition(180, CAMERA_HEIGHT - 10);
	          } 
	          Thread.sleep(23);
	          handler.sendMessage(handler.obtainMessage());
	        }
	        catch (Exception localException) {
	        	Log.d("Error=============>",localException.toString());
	        }
	      }
	    }

	    Handler handler = new Handler(){
	    	public void handleMessage(Message msg){
	    		s3.setPosition(s3.getX(), s3.getY() - 1);
	    		checkEnd();
	    	}
	    };
	}
	/**
	 * Column four mover at x 270 with a 16 ms tick, keyed on random_num4.
	 */
	public class movefourth implements Runnable {

		 Sprite s4;
	    public movefourth(Sprite s) 
	    {
	    	this.s4=s;
	        s4.setPosition(270, CAMERA_HEIGHT - 10);
	        scene.attachChild(s4);
	    }
	    public void run()
	    {
	    	checkEnd();
	    	
	      while ((s4.getY() > 10) && (current < end) && (System.currentTimeMillis()<end))
	      {
	        try
	        {
	          if (s4.getY() <= 15 || !s4.isVisible()){
	            if (s4.isVisible()){
	            	// Same escape rule, using the color index last stored by random_sprite4.
	            	if ((random_num4!=level_color_num) && (random_num4!=7)){
	            		synchronized (BalloonAndEngine_Level_Red_Yellow.this){
	            		lifecount++;
	            		Log.d("Life Count =====>"," = "+lifecount);
		                checklife();
	            		}
	            	}
	            } 
	            if (current >= end) break;
	           
	            s4.setPosition(270, CAMERA_HEIGHT - 10);
	            s4.clearEntityModifiers();
	            s4.reset();
	            final Sprite oldsprite=s4;
	            final Sprite newsprite=random_sprite4();
	            s4=newsprite;
	            swapBalloon(oldsprite, s4);
	            s4.setPosition(270, CAMERA_HEIGHT - 10);
	          } 
	          Thread.sleep(16);
	          handler.sendMessage(handler.obtainMessage());
	        }
	        catch (Exception localException) {
	        	Log.d("Error=============>",localException.toString());
	        }
	      }
	    }

	    Handler handler = new Handler(){
	    	public void handleMessage(Message msg){
	    		s4.setPosition(s4.getX(), s4.getY() - 1);
	    		checkEnd();
	    	}
	    };
	}
	/**
	 * Column five mover at x 360 with a 17 ms tick, keyed on random_num5.
	 */
	public class movefifth implements Runnable {

		 Sprite s5;
	    public movefifth(Sprite s) 
	    {
	    	this.s5=s;
	        s5.setPosition(360, CAMERA_HEIGHT - 10);
	        scene.attachChild(s5);
	    }
	    public void run()
	    {
	    	checkEnd();
	    	
	      while ((s5.getY() > 10) && (current < end) && (System.currentTimeMillis()<end))
	      {
	        try
	        {
	          if (s5.getY() <= 15 || !s5.isVisible()){
	            if (s5.isVisible()){
	            	// Same escape rule, using random_num5.
	            	if ((random_num5!=level_color_num) && (random_num5!=7) ){
	            		synchronized (BalloonAndEngine_Level_Red_Yellow.this){
	            		lifecount++;
	            		Log.d("Life Count =====>"," = "+lifecount);
		                checklife();
	            		}
	            	}
	            } 
	            if (current >= end) break;
	          
	            s5.setPosition(360, CAMERA_HEIGHT - 10);
	            s5.clearEntityModifiers();
	            s5.reset();
	            final Sprite oldsprite=s5;
	            final Sprite newsprite=random_sprite5();
	            s5=newsprite;
	            swapBalloon(oldsprite, s5);
	            s5.setPosition(360, CAMERA_HEIGHT - 10);
	          } 
	          Thread.sleep(17);
	          handler.sendMessage(handler.obtainMessage());
	        }
	        catch (Exception localException) {
	        	Log.d("Error=============>",localException.toString());
	        }
	      }
	    }

	    Handler handler = new Handler(){
	    	public void handleMessage(Message msg){
	    		s5.setPosition(s5.getX(), s5.getY() - 1);
	    		checkEnd();
	    	}
	    };
	}
	/**
	 * Column six mover at x 450 with a 24 ms tick, keyed on random_num6.
	 */
	public class movesixth implements Runnable {

		 Sprite s6;
	    public movesixth(Sprite s) 
	    {
	    	this.s6=s;
	        s6.setPosition(450, CAMERA_HEIGHT - 10);
	        scene.attachChild(s6);
	    }
	    public void run()
	    {
	    	checkEnd();
	    	
	      while ((s6.getY() > 10) && (current < end) && (System.currentTimeMillis()<end))
	      {
	        try
	        {
	          if (s6.getY() <= 15 || !s6.isVisible()){
	            if (s6.isVisible()){
	            	// Same escape rule, using random_num6.
	            	if ((random_num6!=level_color_num) && (random_num6!=7) ){
	            		synchronized (BalloonAndEngine_Level_Red_Yellow.this){
	            		lifecount++;
	            		Log.d("Life Count =====>"," = "+lifecount);
		                checklife();
	            		}
	            	}
	            } 
	            if (current >= end) break;
	           
	            s6.setPosition(450, CAMERA_HEIGHT - 10);
	            s6.clearEntityModifiers();
	            s6.reset();
	            final Sprite oldsprite=s6;
	            final Sprite newsprite=random_sprite6();
	            s6=newsprite;
	            swapBalloon(oldsprite, s6);
	            s6.setPosition(450, CAMERA_HEIGHT - 10);
	          } 
	          Thread.sleep(24);
	          handler.sendMessage(handler.obtainMessage());
	        }
	        catch (Exception localException) {
	        	Log.d("Error=============>",localException.toString());
	        }
	      }
	    }

	    Handler handler = new Handler(){
	    	public void handleMessage(Message msg){
	    		s6.setPosition(s6.getX(), s6.getY() - 1);
	    		checkEnd();
	    	}
	    };
	}
	/**
	 * Column seven mover, constructed at x 540 with a 24 ms tick and keyed on random_num7.
	 */
	public class moveseventh implements Runnable {

		 Sprite s7;
	    public moveseventh(Sprite s) 
	    {
	    	this.s7=s;
	        s7.setPosition(540, CAMERA_HEIGHT - 10);
	        scene.attachChild(s7);
	    }
	    public void run()
	    {
	    	checkEnd();
	    	
	      while ((s7.getY() > 10) && (current < end) && (System.currentTimeMillis()<end))
	      {
	        try
	        {
	          if (s7.getY() <= 15 || !s7.isVisible()){
	            if (s7.isVisible()){
	            	// Same escape rule, using random_num7.
	            	if ((random_num7!=level_color_num) && (random_num7!=7)){
	            		synchronized (BalloonAndEngine_Level_Red_Yellow.this){
	            		lifecount++;
	            		Log.d("Life Count =====>"," = "+lifecount);
		                checklife();
	            		}
	            	}
	            } 
	            if (current >= end) break;
	           
	            s7.setPosition(450, CAMERA_HEIGHT - 10);
	            s7.clearEntityModifiers();
	            s7.reset();
	            final Sprite oldsprite=s7;
	            final Sprite newsprite=random_sprite7();
	            s7=newsprite;
	            swapBalloon(oldsprite, s7);
	            // The replacement balloon starts at this column's x of 540.
	            s7.setPosition(540, CAMERA_HEIGHT - 10);
	          } 
	          Thread.sleep(24);
	          handler.sendMessage(handler.obtainMessage());
	        }
	        catch (Exception localException) {
	        	Log.d("Error=============>",localException.toString());
	        }
	      }
	    }

	    Handler handler = new Handler(){
	    	public void handleMessage(Message msg){
	    		s7.setPosition(s7.getX(), s7.getY() - 1);
	    		checkEnd();
	    	}
	    };
	}
	/**
	 * Column eight mover at x 630 with a 23 ms tick, keyed on random_num8.
	 */
	public class moveeightth implements Runnable {

		 Sprite s8;
	    public moveeightth(Sprite s) 
	    {
	    	this.s8=s;
	        s8.setPosition(630, CAMERA_HEIGHT - 10);
	        scene.attachChild(s8);
	    }
	    public void run()
	    {
	    	checkEnd();
	      while ((s8.getY() > 10) && (current < end) && (System.currentTimeMillis()<end))
	      {
	        try
	        {
	          if (s8.getY() <= 15 || !s8.isVisible()){
	            if (s8.isVisible()){
	            	// Same escape rule, using random_num8.
	            	if ((random_num8!=level_color_num) && (random_num8!=7) ){
	            		synchronized (BalloonAndEngine_Level_Red_Yellow.this){
	            		lifecount++;
	            		Log.d("Life Count =====>"," = "+lifecount);
		                checklife();
	            		}
	            	}
	            } 
	            if (current >= end) break;
	          
	            s8.setPosition(630, CAMERA_HEIGHT - 10);
	            s8.clearEntityModifiers();
	            s8.reset();
	            final Sprite oldsprite=s8;
	            final Sprite newsprite=random_sprite8();
	            s8=newsprite;
	            swapBalloon(oldsprite, s8);
	            s8.setPosition(630, CAMERA_HEIGHT - 10);
	          } 
	          Thread.sleep(23);
	          handler.sendMessage(handler.obtainMessage());
	        }
	        catch (Exception localException) {
	        	Log.d("Error=============>",localException.toString());
	        }
	      }
	    }

	    Handler handler = new Handler(){
	    	public void handleMessage(Message msg){
	    		s8.setPosition(s8.getX(), s8.getY() - 1);
	    		checkEnd();
	    	}
	    };
	}
	@Override
	public void onLoadResources() {
		interstitialAd = new InterstitialAd(BalloonAndEngine_Level_Red_Yellow.this);

	    interstitialAd.setAdUnitId(AD_UNIT_ID);

	    loadInterstitial();

	    interstitialAd.setAdListener(new AdListener() {
	    	 
	        @Override
	        public void onAdLoaded() {

	            Log.d(LOG_TAG, "onAdLoaded");

	        }

	        @Override

	        public void onAdFailedToLoad(int errorCode) {
	            // getErrorReason turns the code into text. A code it does not know gives an empty
	            // reason.
	            String message = String.format("onAdFailedToLoad (%s)", getErrorReason(errorCode));
	            Log.d(LOG_TAG, message);
	        }

	    });
		// Asset base paths must be set before any createFromAsset call below, since every file
		// name is relative to them.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/"); 
		AudioManager am = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
	    // In silent and vibrate mode all three sounds and the music use maun.mp3, and the music
	    // does not loop and is not started. Only normal mode loads the distinct effects and starts
	    // looping background music. A ringer mode outside these three cases creates no sound or
	    // music objects.
	    switch (am.getRingerMode()) {
	    case AudioManager.RINGER_MODE_SILENT:
	        Log.i("MyApp","Silent mode");
	        try {
				mExplosionSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
				MusicFactory.setAssetBasePath("mfx/");
				this.mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "maun.mp3");
				this.mMusic.setLooping(false);
			} catch (IOException e1) {
				// An asset that fails to load is only logged, and the fields not yet assigned keep
				// their previous values.
				Log.d("Eroor IO","e"+e1);
			}    
	        break;
	    case AudioManager.RINGER_MODE_VIBRATE:
	        Log.i("MyApp","Vibrate mode");
	        try {
				mExplosionSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
				MusicFactory.setAssetBasePath("mfx/");
				this.mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "maun.mp3");
				this.mMusic.setLooping(false);
			} catch (IOException e1) {
				Log.d("Eroor IO","e"+e1);
			}
	        break;
	    case AudioManager.RINGER_MODE_NORMAL:
	        Log.i("MyApp","Normal mode");
	        try {
				this.mExplosionSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "slap_2.mp3");
				this.mLooserSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "looser.mp3");
				this.mStopSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "shipbell.mp3");
				MusicFactory.setAssetBasePath("mfx/");
				this.mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "inside_scene_1.mp3");
				this.mMusic.setLooping(true);
				this.mMusic.play();
			} catch (IOException e1) {
				Log.d("Eroor IO","e"+e1);
			}
	        break;
	    }
		
		// Game Selected Level Screen Setup........................................................
		this.texture_background = new BitmapTextureAtlas(1024,1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_background=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_background, this,"baloon_background.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_background);
		
		// Each balloon image has its own 64 by 64 atlas. The width of the red one is also read by
		// the touch listener to size every balloon's hit box.
		this.texture_baloon_acqua = new BitmapTextureAtlas(64,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_acqua=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_acqua, this,"baloon_acqua.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_acqua);
		
		this.texture_baloon_blue = new BitmapTextureAtlas(64,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_blue=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_blue, this,"baloon_blue.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_blue);
		
		this.texture_baloon_brown = new BitmapTextureAtlas(64,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_brown=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_brown, this,"baloon_brown.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_brown);
		
		this.texture_baloon_green = new BitmapTextureAtlas(64,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_green=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_green, this,"baloon_green.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_green);
		
		this.texture_baloon_pink = new BitmapTextureAtlas(64,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_pink=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_pink, this,"baloon_pink.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_pink);
		
		this.texture_baloon_purple = new BitmapTextureAtlas(64,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_purple=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_purple, this,"baloon_purple.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_purple);
		
		this.texture_baloon_red = new BitmapTextureAtlas(64,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_red=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_red, this,"baloon_red.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_red);
		
		this.texture_baloon_yellow = new BitmapTextureAtlas(64,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_yellow=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_yellow, this,"baloon_yellow.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_yellow);
		
		// The heart uses a 32 by 32 atlas, which sets the 32-pixel inset from the right edge in
		// onLoadScene.
		this.texture_heart = new BitmapTextureAtlas(32,32, TextureOptions.BILINEAR);
		this.textureRegion_heart=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_heart, this,"small_heart.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_heart);
		
		
		// The font only draws once its atlas is loaded by the texture manager and the font itself
		// is registered with the font manager.
		this.mFontTexture = new BitmapTextureAtlas(128,128, TextureOptions.BILINEAR);
    	this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD),20, true,Color.WHITE);

    	this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
    	this.mEngine.getFontManager().loadFont(this.mFont);
		
    	// Score button atlas, 64 by 64, whose size matches the tap box tested in the touch
    	// listener.
    	this.scorebuttonTexture = new BitmapTextureAtlas(64,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.scorebuttonTextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.scorebuttonTexture, this,"score_button.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.scorebuttonTexture);
		
	}

	@Override
	public Scene onLoadScene() {
		// Toast to inform selected Ballon Level Color............................................
		Toast.makeText(getApplicationContext(),"Don't Touch "+level_color_name+" + Yellow Balloons", Toast.LENGTH_LONG).show();
		
		// Logs the frame rate at regular intervals while the engine runs.
		this.mEngine.registerUpdateHandler(new FPSLogger());
		this.scene = new Scene();
		// Attached first so it is drawn beneath the hearts, text and balloons.
		this.sprite_background = new Sprite(0,0,this.textureRegion_background);
		this.scene.attachChild(this.sprite_background);
		
		// Hearts sit at x 688, one heart width in from the right edge, at y 50, 90 and 130.
		this.sprite_heart = new Sprite(CAMERA_WIDTH-32,50,this.textureRegion_heart);
		this.scene.attachChild(this.sprite_heart);
		this.sprite_heart2 = new Sprite(CAMERA_WIDTH-32,90,this.textureRegion_heart);
		this.scene.attachChild(this.sprite_heart2);
		this.sprite_heart3 = new Sprite(CAMERA_WIDTH-32,130,this.textureRegion_heart);
		this.scene.attachChild(this.sprite_heart3);
		
		// The button stays attached but hidden, and the touch listener only tests it while it is
		// visible.
		this.scorebutton = new Sprite(350,220,this.scorebuttonTextureRegion);
		this.scene.attachChild(this.scorebutton);
		this.scorebutton.setVisible(false);
		
		// Buffer sized for the 13 characters of SCORE : XXXXX, enough for a five-digit score.
		final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont, "SCORE : ", "SCORE : XXXXX".length());
        this.scene.attachChild(fpsText);
		
		// Column one sprites all start at (10, 470). With y as the top edge of a 64-pixel balloon
		// on a 480-high camera, only its top 10 pixels show at first before it rises into view.
		this.sprite_baloon[0]=new Sprite(10,CAMERA_HEIGHT-10,this.textureRegion_baloon_acqua);
		this.sprite_baloon[1]=new Sprite(10,CAMERA_HEIGHT-10,this.textureRegion_baloon_blue);
		this.sprite_baloon[2]=new Sprite(10,CAMERA_HEIGHT-10,this.textureRegion_baloon_brown);
		this.sprite_baloon[3]=new Sprite(10,CAMERA_HEIGHT-10,this.textureRegion_baloon_green);
		this.sprite_baloon[4]=new Sprite(10,CAMERA_HEIGHT-10,this.textureRegion_baloon_pink);
		this.sprite_baloon[5]=new Sprite(10,CAMERA_HEIGHT-10,this.textureRegion_baloon_purple);
		this.sprite_baloon[6]=new Sprite(10,CAMERA_HEIGHT-10,this.textureRegion_baloon_red);
		this.sprite_baloon[7]=new Sprite(10,CAMERA_HEIGHT-10,this.textureRegion_baloon_yellow);
		
		// Columns two to eight repeat the eight colors at x 90, 180, 270, 360, 450, 540 and 630.
		this.sprite_baloon2[0]=new Sprite(90,CAMERA_HEIGHT-10,this.textureRegion_baloon_acqua);
		this.sprite_baloon2[1]=new Sprite(90,CAMERA_HEIGHT-10,this.textureRegion_baloon_blue);
		this.sprite_baloon2[2]=new Sprite(90,CAMERA_HEIGHT-10,this.textureRegion_baloon_brown);
		this.sprite_baloon2[3]=new Sprite(90,CAMERA_HEIGHT-10,this.textureRegion_baloon_green);
		this.sprite_baloon2[4]=new Sprite(90,CAMERA_HEIGHT-10,this.textureRegion_baloon_pink);
		this.sprite_baloon2[5]=new Sprite(90,CAMERA_HEIGHT-10,this.textureRegion_baloon_purple);
		this.sprite_baloon2[6]=new Sprite(90,CAMERA_HEIGHT-10,this.textureRegion_baloon_red);
		this.sprite_baloon2[7]=new Sprite(90,CAMERA_HEIGHT-10,this.textureRegion_baloon_yellow);
		
		this.sprite_baloon3[0]=new Sprite(180,CAMERA_HEIGHT-10,this.textureRegion_baloon_acqua);
		this.sprite_baloon3[1]=new Sprite(180,CAMERA_HEIGHT-10,this.textureRegion_baloon_blue);
		this.sprite_baloon3[2]=new Sprite(180,CAMERA_HEIGHT-10,this.textureRegion_baloon_brown);
		this.sprite_baloon3[3]=new Sprite(180,CAMERA_HEIGHT-10,this.textureRegion_baloon_green);
		this.sprite_baloon3[4]=new Sprite(180,CAMERA_HEIGHT-10,this.textureRegion_baloon_pink);
		this.sprite_baloon3[5]=new Sprite(180,CAMERA_HEIGHT-10,this.textureRegion_baloon_purple);
		this.sprite_baloon3[6]=new Sprite(180,CAMERA_HEIGHT-10,this.textureRegion_baloon_red);
		this.sprite_baloon3[7]=new Sprite(180,CAMERA_HEIGHT-10,this.textureRegion_baloon_yellow);
		
		this.sprite_baloon4[0]=new Sprite(270,CAMERA_HEIGHT-10,this.textureRegion_baloon_acqua);
		this.sprite_baloon4[1]=new Sprite(270,CAMERA_HEIGHT-10,this.textureRegion_baloon_blue);
		this.sprite_baloon4[2]=new Sprite(270,CAMERA_HEIGHT-10,this.textureRegion_baloon_brown);
		this.sprite_baloon4[3]=new Sprite(270,CAMERA_HEIGHT-10,this.textureRegion_baloon_green);
		this.sprite_baloon4[4]=new Sprite(270,CAMERA_HEIGHT-10,this.textureRegion_baloon_pink);
		this.sprite_baloon4[5]=new Sprite(270,CAMERA_HEIGHT-10,this.textureRegion_baloon_purple);
		this.sprite_baloon4[6]=new Sprite(270,CAMERA_HEIGHT-10,this.textureRegion_baloon_red);
		this.sprite_baloon4[7]=new Sprite(270,CAMERA_HEIGHT-10,this.textureRegion_baloon_yellow);
		
		this.sprite_baloon5[0]=new Sprite(360,CAMERA_HEIGHT-10,this.textureRegion_baloon_acqua);
		this.sprite_baloon5[1]=new Sprite(360,CAMERA_HEIGHT-10,this.textureRegion_baloon_blue);
		this.sprite_baloon5[2]=new Sprite(360,CAMERA_HEIGHT-10,this.textureRegion_baloon_brown);
		this.sprite_baloon5[3]=new Sprite(360,CAMERA_HEIGHT-10,this.textureRegion_baloon_green);
		this.sprite_baloon5[4]=new Sprite(360,CAMERA_HEIGHT-10,this.textureRegion_baloon_pink);
		this.sprite_baloon5[5]=new Sprite(360,CAMERA_HEIGHT-10,this.textureRegion_baloon_purple);
		this.sprite_baloon5[6]=new Sprite(360,CAMERA_HEIGHT-10,this.textureRegion_baloon_red);
		this.sprite_baloon5[7]=new Sprite(360,CAMERA_HEIGHT-10,this.textureRegion_baloon_yellow);
		
		this.sprite_baloon6[0]=new Sprite(450,CAMERA_HEIGHT-10,this.textureRegion_baloon_acqua);
		this.sprite_baloon6[1]=new Sprite(450,CAMERA_HEIGHT-10,this.textureRegion_baloon_blue);
		this.sprite_baloon6[2]=new Sprite(450,CAMERA_HEIGHT-10,this.textureRegion_baloon_brown);
		this.sprite_baloon6[3]=new Sprite(450,CAMERA_HEIGHT-10,this.textureRegion_baloon_green);
		this.sprite_baloon6[4]=new Sprite(450,CAMERA_HEIGHT-10,this.textureRegion_baloon_pink);
		this.sprite_baloon6[5]=new Sprite(450,CAMERA_HEIGHT-10,this.textureRegion_baloon_purple);
		this.sprite_baloon6[6]=new Sprite(450,CAMERA_HEIGHT-10,this.textureRegion_baloon_red);
		this.sprite_baloon6[7]=new Sprite(450,CAMERA_HEIGHT-10,this.textureRegion_baloon_yellow);
		
		this.sprite_baloon7[0]=new Sprite(540,CAMERA_HEIGHT-10,this.textureRegion_baloon_acqua);
		this.sprite_baloon7[1]=new Sprite(540,CAMERA_HEIGHT-10,this.textureRegion_baloon_blue);
		this.sprite_baloon7[2]=new Sprite(540,CAMERA_HEIGHT-10,this.textureRegion_baloon_brown);
		this.sprite_baloon7[3]=new Sprite(540,CAMERA_HEIGHT-10,this.textureRegion_baloon_green);
		this.sprite_baloon7[4]=new Sprite(540,CAMERA_HEIGHT-10,this.textureRegion_baloon_pink);
		this.sprite_baloon7[5]=new Sprite(540,CAMERA_HEIGHT-10,this.textureRegion_baloon_purple);
		this.sprite_baloon7[6]=new Sprite(540,CAMERA_HEIGHT-10,this.textureRegion_baloon_red);
		this.sprite_baloon7[7]=new Sprite(540,CAMERA_HEIGHT-10,this.textureRegion_baloon_yellow);
		
		this.sprite_baloon8[0]=new Sprite(630,CAMERA_HEIGHT-10,this.textureRegion_baloon_acqua);
		this.sprite_baloon8[1]=new Sprite(630,CAMERA_HEIGHT-10,this.textureRegion_baloon_blue);
		this.sprite_baloon8[2]=new Sprite(630,CAMERA_HEIGHT-10,this.textureRegion_baloon_brown);
		this.sprite_baloon8[3]=new Sprite(630,CAMERA_HEIGHT-10,this.textureRegion_baloon_green);
		this.sprite_baloon8[4]=new Sprite(630,CAMERA_HEIGHT-10,this.textureRegion_baloon_pink);
		this.sprite_baloon8[5]=new Sprite(630,CAMERA_HEIGHT-10,this.textureRegion_baloon_purple);
		this.sprite_baloon8[6]=new Sprite(630,CAMERA_HEIGHT-10,this.textureRegion_baloon_red);
		this.sprite_baloon8[7]=new Sprite(630,CAMERA_HEIGHT-10,this.textureRegion_baloon_yellow);
		
		// Movers start only after every array is filled, because each constructor attaches a
		// sprite and later recycles pick from the whole array. Each thread gets the sprite chosen
		// by its column's initial random_numN value.
		new Thread(new movefirst(this.sprite_baloon[random_num1])).start();
		new Thread(new movesecond(this.sprite_baloon2[random_num2])).start();
		new Thread(new movethird(this.sprite_baloon3[random_num3])).start();
		new Thread(new movefourth(this.sprite_baloon4[random_num4])).start();
		new Thread(new movefifth(this.sprite_baloon5[random_num5])).start();
		new Thread(new movesixth(this.sprite_baloon6[random_num6])).start();
		new Thread(new moveseventh(this.sprite_baloon7[random_num7])).start();
		new Thread(new moveeightth(this.sprite_baloon8[random_num8])).start();
		// One listener tests the touch against every column and the score button.
		this.scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener(){
			@Override
			public boolean onSceneTouchEvent(
					Scene pScene,TouchEvent pSceneTouchEvent) {
				// Only ACTION_DOWN is processed, so a drag or release never pops a balloon. The
				// lock keeps score and life changes from interleaving with the mover threads.
				if (pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN){
					synchronized (BalloonAndEngine_Level_Red_Yellow.this){
					// For First Sprite....................................
					for (int i = 0; i < 8; i++) {
						// Only the attached, visible sprite of a column can be hit: detached
						// sprites have no parent, and popped ones are hidden until their mover
						// recycles them.
						if (sprite_baloon[i].isVisible() && sprite_baloon[i].getParent()!=null){
							// Hit box spans 59 pixels from the sprite's top-left corner in each
							// direction, the 64-pixel atlas width minus 5. Example: a balloon at
							// (90, 300) is hit by touches with x from 90 to 149 and y from 300 to
							// 359.
							float x=sprite_baloon[i].getX()+texture_baloon_red.getWidth()-5;
							float x1=sprite_baloon[i].getX();
							float y=sprite_baloon[i].getY()+texture_baloon_red.getWidth()-5;
							float y1=sprite_baloon[i].getY();
							if (pSceneTouchEvent.getY()<=y && pSceneTouchEvent.getY()>=y1 && pSceneTouchEvent.getX()<=x && pSceneTouchEvent.getX()>=x1){
								// Tapping index 6 (the level color) or 7 costs ten points, floored
								// at zero, and one life. Example: a score of 14 becomes 4, while
								// 10 or 7 becomes 0, because only a score above 10 is reduced.
								if (i == level_color_num || i==7){
									if (shootcount>10){
										shootcount=shootcount-10;
									} else {
										shootcount=0;
									}
									lifecount++;
									Log.d("Life Count =====>"," = "+lifecount);
					                checklife();
								} else{
									// Any other color scores one point and plays the explosion
									// sound.
									shootcount++;
									//Do The Explosion Sound....
									mExplosionSound.play();
								}
								// The text is refreshed after every hit, good or bad.
								fpsText.setText("SCORE : "+shootcount);
								// Hiding the sprite marks it as popped. On its next tick the mover
								// sees it invisible and recycles it without a life penalty.
								sprite_baloon[i].setVisible(false);
							}
						}
					}
					// For Second Sprite.......................................
					for (int i = 0; i < 8; i++) {
						// Same hit test and scoring for column two; each column is tested on its
						// own within the same touch.
						if (sprite_baloon2[i].isVisible() && sprite_baloon2[i].getParent()!=null){
							float x=sprite_baloon2[i].getX()+texture_baloon_red.getWidth()-5;
							float x1=sprite_baloon2[i].getX();
							float y=sprite_baloon2[i].getY()+texture_baloon_red.getWidth()-5;
							float y1=sprite_baloon2[i].getY();
							if (pSceneTouchEvent.getY()<=y && pSceneTouchEvent.getY()>=y1 && pSceneTouchEvent.getX()<=x && pSceneTouchEvent.getX()>=x1){
								if (i == level_color_num || i==7){
									if (shootcount>10){
										shootcount=shootcount-10;
									} else{
										shootcount=0;
									}
									lifecount++;
									Log.d("Life Count =====>"," = "+lifecount);
					                checklife();
								} else{
									shootcount++;
									//Do The Explosion Sound.........
									mExplosionSound.play();
								}
								fpsText.setText("SCORE : "+shootcount);
								sprite_baloon2[i].setVisible(false);
							}
						}
					}
					// For Third Sprite........................................
					for (int i = 0; i < 8; i++) {
						// Column three hit test, identical to column one's.
						if (sprite_baloon3[i].isVisible() && sprite_baloon3[i].getParent()!=null){
							float x=sprite_baloon3[i].getX()+texture_baloon_red.getWidth()-5;
							float x1=sprite_baloon3[i].getX();
							float y=sprite_baloon3[i].getY()+texture_baloon_red.getWidth()-5;
							float y1=sprite_baloon3[i].getY();
							if (pSceneTouchEvent.getY()<=y && pSceneTouchEvent.getY()>=y1 && pSceneTouchEvent.getX()<=x && pSceneTouchEvent.getX()>=x1){
								if (i == level_color_num || i==7){
									if (shootcount>10){
										shootcount=shootcount-10;
									} else{
										shootcount=0;
									}
									lifecount++;
									Log.d("Life Count =====>"," = "+lifecount);
					                checklife();
								} else{
									shootcount++;
									//Do The Explosion Sound............
									mExplosionSound.play();
								}
								fpsText.setText("SCORE : "+shootcount);
								sprite_baloon3[i].setVisible(false);
							}
						}
					}
					//For Fourth Sprite.........................................
					for (int i = 0; i < 8; i++) {
						// Column four hit test, identical to column one's.
						if (sprite_baloon4[i].isVisible() && sprite_baloon4[i].getParent()!=null){
							float x=sprite_baloon4[i].getX()+texture_baloon_red.getWidth()-5;
							float x1=sprite_baloon4[i].getX();
							float y=sprite_baloon4[i].getY()+texture_baloon_red.getWidth()-5;
							float y1=sprite_baloon4[i].getY();
							if (pSceneTouchEvent.getY()<=y && pSceneTouchEvent.getY()>=y1 && pSceneTouchEvent.getX()<=x && pSceneTouchEvent.getX()>=x1){
								if (i == level_color_num || i==7){
									if (shootcount>10){
										shootcount=shootcount-10;
									}else{
										shootcount=0;
									}
									lifecount++;
									Log.d("Life Count =====>"," = "+lifecount);
					                checklife();
								} else{
									shootcount++;
									//Do The Explosion Sound...............
									mExplosionSound.play();
								}
								fpsText.setText("SCORE : "+shootcount);
								sprite_baloon4[i].setVisible(false);
							}
						}
					}
					// For Fifth Sprite...................................................
					for (int i = 0; i < 8; i++) {
						// Column five hit test, identical to column one's.
						if (sprite_baloon5[i].isVisible() && sprite_baloon5[i].getParent()!=null){
							float x=sprite_baloon5[i].getX()+texture_baloon_red.getWidth()-5;
							float x1=sprite_baloon5[i].getX();
							float y=sprite_baloon5[i].getY()+texture_baloon_red.getWidth()-5;
							float y1=sprite_baloon5[i].getY();
							if (pSceneTouchEvent.getY()<=y && pSceneTouchEvent.getY()>=y1 && pSceneTouchEvent.getX()<=x && pSceneTouchEvent.getX()>=x1){
								if (i == level_color_num ||  i==7){
									if (shootcount>10){
										shootcount=shootcount-10;
									}else{
										shootcount=0;
									}
									lifecount++;
									Log.d("Life Count =====>"," = "+lifecount);
					                checklife();
								} else{
									shootcount++;
									//Do The Explosion Sound...................
									mExplosionSound.play();
								}
								fpsText.setText("SCORE : "+shootcount);
								sprite_baloon5[i].setVisible(false);
							}
						}
					}
					// For Sixth Sprite.............................
					for (int i = 0; i < 8; i++) {
						// Column six hit test, identical to column one's.
						if (sprite_baloon6[i].isVisible() && sprite_baloon6[i].getParent()!=null){
							float x=sprite_baloon6[i].getX()+texture_baloon_red.getWidth()-5;
							float x1=sprite_baloon6[i].getX();
							float y=sprite_baloon6[i].getY()+texture_baloon_red.getWidth()-5;
							float y1=sprite_baloon6[i].getY();
							if (pSceneTouchEvent.getY()<=y && pSceneTouchEvent.getY()>=y1 && pSceneTouchEvent.getX()<=x && pSceneTouchEvent.getX()>=x1){
								if (i == level_color_num || i==7){
									if (shootcount>10){
										shootcount=shootcount-10;
									}else{
										shootcount=0;
									}
									lifecount++;
									Log.d("Life Count =====>"," = "+lifecount);
					                checklife();
								} else{
									shootcount++;
									//Do The Explosion Sound...............
									mExplosionSound.play();
								}
								fpsText.setText("SCORE : "+shootcount);
								sprite_baloon6[i].setVisible(false);
							}
						}
					}
					//For Seventh Sprite.......................................
					for (int i = 0; i < 8; i++) {
						// Column seven hit test, identical to column one's.
						if (sprite_baloon7[i].isVisible() && sprite_baloon7[i].getParent()!=null){
							float x=sprite_baloon7[i].getX()+texture_baloon_red.getWidth()-5;
							float x1=sprite_baloon7[i].getX();
							float y=sprite_baloon7[i].getY()+texture_baloon_red.getWidth()-5;
							float y1=sprite_baloon7[i].getY();
							if (pSceneTouchEvent.getY()<=y && pSceneTouchEvent.getY()>=y1 && pSceneTouchEvent.getX()<=x && pSceneTouchEvent.getX()>=x1){
								if (i == level_color_num || i==7){
									
									if (shootcount>10){
										shootcount=shootcount-10;
									}else{
										shootcount=0;
									}
									lifecount++;
									Log.d("Life Count =====>"," = "+lifecount);
					                checklife();
								} else{
									shootcount++;
									//Do The Explosion Sound........................
									mExplosionSound.play();
								}
								fpsText.setText("SCORE : "+shootcount);
								sprite_baloon7[i].setVisible(false);
							}
						}
					}
					// For Eightth Sprite...............................................
					for (int i = 0; i < 8; i++) {
						// Column eight hit test, identical to column one's.
						if (sprite_baloon8[i].isVisible() && sprite_baloon8[i].getParent()!=null){
							float x=sprite_baloon8[i].getX()+texture_baloon_red.getWidth()-5;
							float x1=sprite_baloon8[i].getX();
							float y=sprite_baloon8[i].getY()+texture_baloon_red.getWidth()-5;
							float y1=sprite_baloon8[i].getY();
							if (pSceneTouchEvent.getY()<=y && pSceneTouchEvent.getY()>=y1 && pSceneTouchEvent.getX()<=x && pSceneTouchEvent.getX()>=x1){
								if (i == level_color_num || i==7){
									if (shootcount>10){
										shootcount=shootcount-10;
									}else{
										shootcount=0;
									}
									lifecount++;
									Log.d("Life Count =====>"," = "+lifecount);
					                checklife();
								} else{
									shootcount++;
									// Do The Explosion Sound.............................
									mExplosionSound.play();
								}
								fpsText.setText("SCORE : "+shootcount);
								sprite_baloon8[i].setVisible(false);
							}
						}
					}
					// Score button tap box runs from x+5 to x+60 and from y to y+60. With the
					// button at (350, 220) that is x 355 to 410 and y 220 to 280.
					if (scorebutton.isVisible()){
						float x=scorebutton.getX()+60;
						float x1=scorebutton.getX()+5;
						float y=scorebutton.getY()+60;
						float y1=scorebutton.getY();
						if (pSceneTouchEvent.getY()<=y && pSceneTouchEvent.getY()>=y1 && pSceneTouchEvent.getX()<=x && pSceneTouchEvent.getX()>=x1){
							scorebutton.setVisible(false);
							// The score is passed through a static field on showscore before that
							// activity starts. This activity then finishes, so back from the score
							// screen does not return to the ended round.
							showscore.finalcount=shootcount;
							Intent activity = new Intent( BalloonAndEngine_Level_Red_Yellow.this, showscore.class);
							startActivity(activity);
							finish();
						}
					}
					}
				}
				// Every touch is reported as handled, whether or not anything was hit.
				return true;
			}
			
		});
		return this.scene;
	}
	/**
	 * Picks a color uniformly from 0 to 7 and records it in random_num1, so the mover's escape
	 * check knows the new balloon's color. The returned sprite may be the one just retired.
	 */
	public Sprite random_sprite1(){
		random_num1=	new Random().nextInt(8);
		return sprite_baloon[random_num1];
	}
	/**
	 * random_sprite2 to random_sprite8 do the same for their own columns and index fields.
	 */
	public Sprite random_sprite2(){
		random_num2=	new Random().nextInt(8);
		return sprite_baloon2[random_num2];
	}
	public Sprite random_sprite3(){
		random_num3=	new Random().nextInt(8);
		return sprite_baloon3[random_num3];
	}
	public Sprite random_sprite4(){
		random_num4=	new Random().nextInt(8);
		return sprite_baloon4[random_num4];
	}
	public Sprite random_sprite5(){
		random_num5=	new Random().nextInt(8);
		return sprite_baloon5[random_num5];
	}
	public Sprite random_sprite6(){
		random_num6=	new Random().nextInt(8);
		return sprite_baloon6[random_num6];
	}
	public Sprite random_sprite7(){
		random_num7=	new Random().nextInt(8);
		return sprite_baloon7[random_num7];
	}
	public Sprite random_sprite8(){
		random_num8=	new Random().nextInt(8);
		return sprite_baloon8[random_num8];
	}
	@Override
	public void onLoadComplete() {
		
	}

	@Override
	protected void onDestroy() {
		// Setting current to end makes each mover loop fail its condition at its next check, so
		// the threads end with the activity.
		current=end;
		super.onDestroy();
	}
	/**
	 * Detaches the old balloon and attaches the new one on the update thread, which owns the
	 * scene's child list. Detach runs first, so both may be the same sprite.
	 */
	private void swapBalloon(final Sprite oldSprite, final Sprite newSprite) {
		mEngine.runOnUpdateThread(new Runnable() {
			public void run() {
				scene.detachChild(oldSprite);
				scene.attachChild(newSprite);
			}
		});
	}
	/**
	 * Applies the effect of the life just lost; callers increment lifecount under the activity's
	 * lock first. Example: lifecount 1 hides the heart at y 130 and plays the loser sound, 2 hides
	 * the one at y 90, and 3 ends the round. Values above 3 match no branch and change nothing.
	 */
	public void checklife(){
		if (this.lifecount==1){
			this.sprite_heart3.setVisible(false);
			// Do The Looser Sound
			this.mLooserSound.play();
		}
		if (this.lifecount==2){
			this.sprite_heart2.setVisible(false);
			// Do The Looser Sound
			this.mLooserSound.play();
		}
		if (this.lifecount==3){
			// At three lives the ad is offered, the last heart is hidden, and the round is marked
			// over so the movers stop. The music is stopped, the stop sound plays, all 64 balloons
			// are hidden and the score button appears.
			showInterstitial();
		      
			this.sprite_heart.setVisible(false);
			
			// This is what makes each mover break before recycling and leave its loop.
			current=end;
			if (mMusic.isPlaying()) {
				this.mMusic.stop();
			}
			this.mStopSound.play();
			for (int k = 0; k < 8; k++) {
				this.sprite_baloon[k].setVisible(false);
				this.sprite_baloon2[k].setVisible(false);
				this.sprite_baloon3[k].setVisible(false);
				this.sprite_baloon4[k].setVisible(false);
				this.sprite_baloon5[k].setVisible(false);
				this.sprite_baloon6[k].setVisible(false);
				this.sprite_baloon7[k].setVisible(false);
				this.sprite_baloon8[k].setVisible(false);
			}
			this.scorebutton.setVisible(true);
		
		}
	}
	/**
	 * Called when each mover thread starts and on every mover tick. The round therefore ends
	 * within one tick of passing end, and this block runs only once, because it sets current
	 * to end.
	 */
	public void checkEnd(){
		// The clock must be past end, and current must still be below it, so a round already ended
		// by lives or the back key is not ended a second time.
		if (System.currentTimeMillis()>end && current<end) {
			current=end;
			
			showInterstitial();
			if (mMusic.isPlaying()) {
				this.mMusic.stop();
			}
			this.mStopSound.play();
			// Same shutdown as the third lost life in checklife, without touching the hearts.
			for (int k = 0; k < 8; k++) {
				this.sprite_baloon[k].setVisible(false);
				this.sprite_baloon2[k].setVisible(false);
				this.sprite_baloon3[k].setVisible(false);
				this.sprite_baloon4[k].setVisible(false);
				this.sprite_baloon5[k].setVisible(false);
				this.sprite_baloon6[k].setVisible(false);
				this.sprite_baloon7[k].setVisible(false);
				this.sprite_baloon8[k].setVisible(false);
			}
			this.scorebutton.setVisible(true);
			
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showInterstitial();
			current=end;
			if (mMusic.isPlaying()) {
				this.mMusic.stop();
			}
			finish();
		}
		// Only back is reported as handled; other keys get the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
	public void loadInterstitial() {

        // Requests an interstitial, with the emulator registered as a test device so it receives
        // test ads.
        AdRequest adRequest = new AdRequest.Builder()

                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)

                .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")

                .build();

        interstitialAd.loadAd(adRequest);

    }
	
	public void showInterstitial() {
        // May be called from mover threads or handlers, so showing the ad is posted to the UI
        // thread. If no ad has loaded yet, nothing is shown and only a log line is written.
        runOnUiThread(new Runnable() {
            public void run() {
                // Show the ad if it's ready.
                if (interstitialAd.isLoaded()) {

                    interstitialAd.show();

                } else {
                    Log.d(LOG_TAG, "Interstitial ad was not ready to be shown.");
                }

            }
        });
    }
	
	/**
	 * Maps four AdRequest error codes to short text for the failure log. Any other code yields an
	 * empty string, which shows as empty parentheses in the listener's message.
	 */
	private String getErrorReason(int errorCode) {

        String errorReason = "";

        switch(errorCode) {

            case AdRequest.ERROR_CODE_INTERNAL_ERROR:

                errorReason = "Internal error";

                break;

            case AdRequest.ERROR_CODE_INVALID_REQUEST:

                errorReason = "Invalid request";

                break;

            case AdRequest.ERROR_CODE_NETWORK_ERROR:

                errorReason = "Network Error";

                break;

            case AdRequest.ERROR_CODE_NO_FILL:

                errorReason = "No fill";

                break;

        }

        return errorReason;

    }
}
