/*
 * Runs one timed round of a balloon-tapping level on AndEngine. Eight vertical lanes each float
 * one balloon at a time from the bottom of a 720 by 480 camera to the top, and the player taps
 * balloons to score while leaving yellow and purple ones (array indices 7 and 5) alone.
 * onLoadEngine, onLoadResources and onLoadScene run in that order: they build the engine, load
 * textures, sounds and the interstitial ad, then lay out the scene and start one worker thread per
 * lane. Each lane thread sleeps a few milliseconds per step and posts to its own Handler, which
 * lifts the sprite one pixel and calls checkEnd. The touch listener and the lane threads share
 * shootcount, lifecount, the random_numN colour indices and the current/end clock, and both take
 * the activity's monitor before changing lives. A round ends after two minutes or after three lost
 * lives: all balloons are hidden and a score button appears that hands the score to showscore.
 */
package com.ralvador.level_yellow;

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

/**
 * Holds every sprite and counter of the round as instance fields, so the inner mover classes and
 * the touch listener reach them through the enclosing instance instead of passing them around.
 */
public class BalloonAndEngine_Level_Yellow_Purple extends BaseGameActivity{

	/**
	 * Every coordinate below is in this fixed 720 by 480 space: lane x from 10 to 630, spawn y
	 * 470, hearts at x 688. RatioResolutionPolicy scales it to the screen and keeps the 3:2 ratio.
	 */
	private static final int CAMERA_HEIGHT = 480;
	private static final int CAMERA_WIDTH = 720;
	
	//Interstitial ad
	private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	/**
	 * Tag for each ad-related log line written by the ad listener and by showInterstitial.
	 */
	private static final String LOG_TAG = "InterstitialSample";
	/** The interstitial ad. */
	private InterstitialAd interstitialAd;
	
	
	/**
	 * Index into each lane array, where index 7 holds the yellow sprite. The touch and escape
	 * rules treat this index and the fixed index 5 (purple) as the balloons the player must not
	 * tap.
	 */
	private int level_color_num = 7; // Change Color Here
	/**
	 * Only used to build the two Toast messages that name the balloons to avoid.
	 */
	private String level_color_name = "Yellow"; // Change Color Name Also Here.
	
	
	private Camera mCamera;
	// ===========================================================
	// Fields
	// ===========================================================
		
	private Texture mFontTexture;
	/**
	 * Used by the score text created in onLoadScene.
	 */
	private Font mFont;
	public TextureRegion textureRegion_background;
	public TextureRegion textureRegion_baloon_red;
	public TextureRegion textureRegion_baloon_blue;
	public TextureRegion textureRegion_baloon_green;
	public TextureRegion textureRegion_baloon_purple;
	public TextureRegion textureRegion_baloon_yellow;
	public TextureRegion textureRegion_baloon_acqua;
	public TextureRegion textureRegion_baloon_brown;
	public TextureRegion textureRegion_baloon_pink;
	public TextureRegion textureRegion_heart;
	public TextureRegion scorebuttonTextureRegion;
	
	/**
	 * Each balloon atlas is 64 by 64. The touch handler reads texture_baloon_red's width as the
	 * balloon size for every colour, so all balloon images are taken to fit that size.
	 */
	private BitmapTextureAtlas texture_background;
	private BitmapTextureAtlas texture_baloon_red;
	private BitmapTextureAtlas texture_baloon_blue;
	private BitmapTextureAtlas texture_baloon_green;
	private BitmapTextureAtlas texture_baloon_purple;
	private BitmapTextureAtlas texture_baloon_yellow;
	private BitmapTextureAtlas texture_baloon_acqua;
	private BitmapTextureAtlas texture_baloon_brown;
	private BitmapTextureAtlas texture_baloon_pink;
	private BitmapTextureAtlas texture_heart;
	private BitmapTextureAtlas scorebuttonTexture;
	
	
	
	/**
	 * The only scene. Lane constructors attach to it, and swapBalloon changes its children on the
	 * update thread.
	 */
	private Scene scene;
	
	private Sprite sprite_background;
	/**
	 * Lane one's colour pool. Every lane array holds the same eight colours in the same order
	 * (acqua, blue, brown, green, pink, purple, red, yellow at indices 0 to 7), which is why index
	 * 5 means purple and level_color_num 7 means yellow everywhere.
	 */
	private Sprite sprite_baloon[] = new Sprite[8];
	
	/**
	 * Pools for lanes two to eight, built like sprite_baloon but at their own lane x. A lane
	 * normally has one attached sprite at a time, though a pick of the same colour queues a detach
	 * and re-attach of that sprite.
	 */
	private Sprite[] sprite_baloon2 = new Sprite[8];
	private Sprite[] sprite_baloon3 = new Sprite[8];
	private Sprite[] sprite_baloon4 = new Sprite[8];
	private Sprite[] sprite_baloon5 = new Sprite[8];
	private Sprite[] sprite_baloon6 = new Sprite[8];
	private Sprite[] sprite_baloon7 = new Sprite[8];
	private Sprite[] sprite_baloon8 = new Sprite[8];
	
	
	
	/**
	 * Three life markers. checklife hides heart3, then heart2, then heart as lifecount reaches 1,
	 * 2 and 3.
	 */
	private Sprite sprite_heart;
	private Sprite sprite_heart2;
	private Sprite sprite_heart3;
	/**
	 * Hidden until the round ends. Tapping it while it is visible leaves for the score screen.
	 */
	private Sprite scorebutton;
	
	/**
	 * Assigned only inside the ringer-mode switch of onLoadResources. In silent and vibrate mode
	 * all four sound fields are loaded from the same asset.
	 */
	private Sound mExplosionSound;
	private Sound mLooserSound;
	private Sound mStopSound;
	private Music mMusic;

	
	/**
	 * Colour index of the sprite now shown in lane one. It starts at 7 (yellow) and random_sprite1
	 * replaces it on every respawn, and the escape check reads it to decide whether a balloon
	 * reaching the top costs a life. The other random_numN fields do the same for their lanes,
	 * starting at 2, 7, 3, 5, 4, 7 and 6.
	 */
	int random_num1=7;
	int x;
	int y;
	int random_num2=2;
	int random_num3=7;
	int random_num4=3;
	int random_num5=5;
	int random_num6=4;
	int random_num7=7;
	int random_num8=6;
	
	/**
	 * Lives lost so far. It rises on a forbidden tap or when an allowed balloon escapes, and
	 * checklife ends the round when it reaches 3. It is changed only inside blocks synchronized on
	 * the activity.
	 */
	int lifecount=0;
	/**
	 * The score: +1 per allowed pop and -10 per forbidden pop, floored at 0.
	 */
	int shootcount=0;
	
	/**
	 * Set when the activity object is constructed, so the round is timed from then, not from when
	 * the scene first appears.
	 */
	long start=System.currentTimeMillis();
	/**
	 * Acts as a stop flag rather than a clock. It keeps its start value until checkEnd, checklife,
	 * onKeyDown or onDestroy sets it to end, after which each lane loop's test current < end
	 * fails.
	 */
	long current=System.currentTimeMillis();
	/**
	 * Deadline 2*60*1000 = 120000 ms after start; a start of 1000 gives an end of 121000.
	 */
	long end=start+2*60*1000;
	
	
	
	
	
	/**
	 * Called first by BaseGameActivity. The camera covers exactly 720 by 480, and the options ask
	 * for fullscreen and landscape. The music and sound flags enable the managers that
	 * onLoadResources loads into.
	 */
	@Override
	public Engine onLoadEngine() {
		
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		
		return new Engine(new EngineOptions(true ,EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera).setNeedsMusic(true).setNeedsSound(true));
	}
	
	
	

	/**
	 * Runs after onLoadEngine and before onLoadScene. mEngine exists here, and every texture, font
	 * and sound is ready by the time onLoadScene builds sprites. The interstitial also starts
	 * loading here, so it may be ready when a round ends.
	 */
	@Override
	public void onLoadResources() {
		
		// One interstitial per activity. showInterstitial later shows it only if loading has
		// finished.
		this.interstitialAd = new InterstitialAd(this);
	    this.interstitialAd.setAdUnitId(AD_UNIT_ID);
	    loadInterstitial();
	    this.interstitialAd.setAdListener(new AdListener() {
	    	
	      @Override
	      public void onAdLoaded() {
	        Log.d(LOG_TAG, "onAdLoaded");
	      }

	      @Override
	      public void onAdFailedToLoad(int errorCode) {
	        // getErrorReason turns the code into text; codes it does not list give its unchanged
	        // initial value.
	        String message = String.format("onAdFailedToLoad (%s)", getErrorReason(errorCode));
	        Log.d(LOG_TAG, message);
	      }
	    });
	    
	    
	    // Duration 1 is Toast.LENGTH_LONG. The same hint is shown again from onLoadScene.
	    Toast.makeText(getApplicationContext(), "Don't Touch "+level_color_name+" + Purple Balloons", 1).show();
		
		
		// Asset names below are relative to these folders, so baloon_background.png is read from
		// gfx/ and the sounds from mfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");
		
		AudioManager am = (AudioManager)  getSystemService(Context.AUDIO_SERVICE);
		
		
		// getRingerMode gives 0 for silent, 1 for vibrate and 2 for normal. Silent and vibrate
		// load one asset for all three sounds and the music, which neither loops nor starts. Only
		// normal mode loads distinct sounds and starts looping background music. Any other value
		// leaves all four fields unassigned.
		switch( am.getRingerMode()){
		
		case 0: Log.i("MyApp","Silent mode");
				 try {
						
						this.mExplosionSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
						mLooserSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
						mStopSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
						MusicFactory.setAssetBasePath("mfx/");
						mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this,"maun.mp3");
						mMusic.setLooping(false);
					 } 
					 catch (final IOException e){
							Log.d("Eroor IO", "e" + e);
				    	}
				  break;
				  
		case 1 :    Log.i("MyApp","Vibrate mode");
		 try {
			 
			 	this.mExplosionSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
			 	
				mLooserSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
				MusicFactory.setAssetBasePath("mfx/");
				mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this,"maun.mp3");
				mMusic.setLooping(false);
			 } 
			 catch (final IOException e){
					Log.d("Eroor IO", "e" + e);
		    }
		 break;
		case 2: // Normal
					Log.i("MyApp","Normal mode");
					
					 try {
			    			this.mExplosionSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "slap_2.mp3");
			    			mLooserSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "looser.mp3");
			    			mStopSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "shipbell.mp3");
			    			MusicFactory.setAssetBasePath("mfx/");
			    			mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this,"inside_scene_1.mp3");
			    			mMusic.setLooping(true);
			    			mMusic.play();
			    	 } 
			    	 catch (final IOException e){
			    		 Log.d("Eroor IO", "e" + e);
			    	 }
				break;
				
				
				
				
		}
		
		
		
		
		// The 1024 square atlas fits the 720 by 480 background at its origin. Each region is cut
		// at (0,0) of its own atlas, and the atlas must be loaded into the texture manager before
		// sprites using it are drawn.
		this.texture_background = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_background, this, "baloon_background.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_background);
		
		
		// One 64 by 64 atlas per balloon colour, each holding a single image at (0,0).
		this.texture_baloon_acqua = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_acqua = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_acqua, this, "baloon_acqua.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_acqua);
		
		this.texture_baloon_blue = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_blue = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_blue, this, "baloon_blue.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_blue);
		
		this.texture_baloon_brown = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_brown = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_brown, this, "baloon_brown.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_brown);
		
		this.texture_baloon_green = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_green = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_green, this, "baloon_green.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_green);
		
		this.texture_baloon_pink = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_pink = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_pink, this, "baloon_pink.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_pink);
		
		this.texture_baloon_purple = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_purple = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_purple, this, "baloon_purple.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_purple);
		
		this.texture_baloon_red = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_red = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_red, this, "baloon_red.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_red);
		
		this.texture_baloon_yellow = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_yellow = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_yellow, this, "baloon_yellow.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_yellow);
		
		
		// Hearts use a 32 by 32 atlas with plain BILINEAR filtering, unlike the
		// premultiplied-alpha balloon atlases.
		this.texture_heart = new BitmapTextureAtlas(32, 32, TextureOptions.BILINEAR);
		this.textureRegion_heart = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_heart, this, "small_heart.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_heart);
		
		
		// The score text can render glyphs only after the font atlas is loaded into the texture
		// manager and the font into the font manager. The font is bold, size 20, antialiased
		// (true) and white.
		this.mFontTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
		this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);
		
		
		
		
		// Score button image. It is hit-tested later as a box of about 55 by 60 pixels.
		this.scorebuttonTexture = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.scorebuttonTexture, this, "score_button.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.scorebuttonTexture);
		
	}
	

	/**
	 * Builds the scene, creates all 64 balloon sprites, starts the eight lane threads and installs
	 * the touch listener; the engine then renders the returned scene. Each mover constructor
	 * attaches its lane's first sprite to this.scene, so scene must be assigned before the movers
	 * are created.
	 */
	@Override
	public Scene onLoadScene() {
		
		Toast.makeText(getApplicationContext(), "Don't Touch "+ level_color_name+" + Purple Balloons", 1).show();
		
		
		// Logs the frame rate to logcat at intervals while the engine runs.
		this.mEngine.registerUpdateHandler(new FPSLogger());

		this.scene = new Scene();

		// Attached first, so it is drawn behind everything attached after it.
		this.sprite_background = new Sprite(0, 0, this.textureRegion_background);		
		this.scene.attachChild(this.sprite_background);
		
		
		
		// Hearts stack down the right edge at x 688, 40 pixels apart.
		this.sprite_heart = new Sprite(688, 50, this.textureRegion_heart);
		this.scene.attachChild(this.sprite_heart);
		
		this.sprite_heart2 = new Sprite(688, 90, this.textureRegion_heart);
		this.scene.attachChild(this.sprite_heart2);
		
		this.sprite_heart3 = new Sprite(688, 130, this.textureRegion_heart);
		this.scene.attachChild(this.sprite_heart3);
		
		
		// Placed mid-screen at (350, 220) and hidden; only checkEnd or checklife make it visible.
		scorebutton=new Sprite(350, 220, scorebuttonTextureRegion);
		scene.attachChild(scorebutton);
		scorebutton.setVisible(false);
		
		// Its capacity is the length of "SCORE : XXXXX", 13 characters, so scores of up to five
		// digits fit, e.g. "SCORE : 12345". It is final so the anonymous touch listener can update
		// it.
		final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont, "SCORE : ", "SCORE : XXXXX".length());
		this.scene.attachChild(fpsText);
		
		
		// Every sprite starts at its lane x and y 470, near the bottom of the 480-high camera.
		// Lanes sit at x 10, 90, 180, 270, 360, 450, 540 and 630. The index in each array fixes
		// the colour, and the game rules depend on that order.
		this.sprite_baloon[0] = new Sprite(10, 470, this.textureRegion_baloon_acqua);
		this.sprite_baloon[1] = new Sprite(10, 470, this.textureRegion_baloon_blue);
		this.sprite_baloon[2] = new Sprite(10, 470, this.textureRegion_baloon_brown);
		this.sprite_baloon[3] = new Sprite(10, 470, this.textureRegion_baloon_green);
		this.sprite_baloon[4] = new Sprite(10, 470, this.textureRegion_baloon_pink);
		this.sprite_baloon[5] = new Sprite(10, 470, this.textureRegion_baloon_purple);
		this.sprite_baloon[6] = new Sprite(10, 470, this.textureRegion_baloon_red);
		this.sprite_baloon[7] = new Sprite(10, 470, this.textureRegion_baloon_yellow);
		
		this.sprite_baloon2[0] = new Sprite(90, 470, this.textureRegion_baloon_acqua);
		this.sprite_baloon2[1] = new Sprite(90, 470, this.textureRegion_baloon_blue);
		this.sprite_baloon2[2] = new Sprite(90, 470, this.textureRegion_baloon_brown);
		this.sprite_baloon2[3] = new Sprite(90, 470, this.textureRegion_baloon_green);
		this.sprite_baloon2[4] = new Sprite(90, 470, this.textureRegion_baloon_pink);
		this.sprite_baloon2[5] = new Sprite(90, 470, this.textureRegion_baloon_purple);
		this.sprite_baloon2[6] = new Sprite(90, 470, this.textureRegion_baloon_red);
		this.sprite_baloon2[7] = new Sprite(90, 470, this.textureRegion_baloon_yellow);
		
		
		this.sprite_baloon3[0] = new Sprite(180, 470, this.textureRegion_baloon_acqua);
		this.sprite_baloon3[1] = new Sprite(180, 470, this.textureRegion_baloon_blue);
		this.sprite_baloon3[2] = new Sprite(180, 470, this.textureRegion_baloon_brown);
		this.sprite_baloon3[3] = new Sprite(180, 470, this.textureRegion_baloon_green);
		this.sprite_baloon3[4] = new Sprite(180, 470, this.textureRegion_baloon_pink);
		this.sprite_baloon3[5] = new Sprite(180, 470, this.textureRegion_baloon_purple);
		this.sprite_baloon3[6] = new Sprite(180, 470, this.textureRegion_baloon_red);
		this.sprite_baloon3[7] = new Sprite(180, 470, this.textureRegion_baloon_yellow);
		
		
		this.sprite_baloon4[0] = new Sprite(270, 470, this.textureRegion_baloon_acqua);
		this.sprite_baloon4[1] = new Sprite(270, 470, this.textureRegion_baloon_blue);
		this.sprite_baloon4[2] = new Sprite(270, 470, this.textureRegion_baloon_brown);
		this.sprite_baloon4[3] = new Sprite(270, 470, this.textureRegion_baloon_green);
		this.sprite_baloon4[4] = new Sprite(270, 470, this.textureRegion_baloon_pink);
		this.sprite_baloon4[5] = new Sprite(270, 470, this.textureRegion_baloon_purple);
		this.sprite_baloon4[6] = new Sprite(270, 470, this.textureRegion_baloon_red);
		this.sprite_baloon4[7] = new Sprite(270, 470, this.textureRegion_baloon_yellow);
		
		
		this.sprite_baloon5[0] = new Sprite(360, 470, this.textureRegion_baloon_acqua);
		this.sprite_baloon5[1] = new Sprite(360, 470, this.textureRegion_baloon_blue);
		this.sprite_baloon5[2] = new Sprite(360, 470, this.textureRegion_baloon_brown);
		this.sprite_baloon5[3] = new Sprite(360, 470, this.textureRegion_baloon_green);
		this.sprite_baloon5[4] = new Sprite(360, 470, this.textureRegion_baloon_pink);
		this.sprite_baloon5[5] = new Sprite(360, 470, this.textureRegion_baloon_purple);
		this.sprite_baloon5[6] = new Sprite(360, 470, this.textureRegion_baloon_red);
		this.sprite_baloon5[7] = new Sprite(360, 470, this.textureRegion_baloon_yellow);
		
		
		this.sprite_baloon6[0] = new Sprite(450, 470, this.textureRegion_baloon_acqua);
		this.sprite_baloon6[1] = new Sprite(450, 470, this.textureRegion_baloon_blue);
		this.sprite_baloon6[2] = new Sprite(450, 470, this.textureRegion_baloon_brown);
		this.sprite_baloon6[3] = new Sprite(450, 470, this.textureRegion_baloon_green);
		this.sprite_baloon6[4] = new Sprite(450, 470, this.textureRegion_baloon_pink);
		this.sprite_baloon6[5] = new Sprite(450, 470, this.textureRegion_baloon_purple);
		this.sprite_baloon6[6] = new Sprite(450, 470, this.textureRegion_baloon_red);
		this.sprite_baloon6[7] = new Sprite(450, 470, this.textureRegion_baloon_yellow);
		
		
		this.sprite_baloon7[0] = new Sprite(540, 470, this.textureRegion_baloon_acqua);
		this.sprite_baloon7[1] = new Sprite(540, 470, this.textureRegion_baloon_blue);
		this.sprite_baloon7[2] = new Sprite(540, 470, this.textureRegion_baloon_brown);
		this.sprite_baloon7[3] = new Sprite(540, 470, this.textureRegion_baloon_green);
		this.sprite_baloon7[4] = new Sprite(540, 470, this.textureRegion_baloon_pink);
		this.sprite_baloon7[5] = new Sprite(540, 470, this.textureRegion_baloon_purple);
		this.sprite_baloon7[6] = new Sprite(540, 470, this.textureRegion_baloon_red);
		this.sprite_baloon7[7] = new Sprite(540, 470, this.textureRegion_baloon_yellow);
		
		
		this.sprite_baloon8[0] = new Sprite(630, 470, this.textureRegion_baloon_acqua);
		this.sprite_baloon8[1] = new Sprite(630, 470, this.textureRegion_baloon_blue);
		this.sprite_baloon8[2] = new Sprite(630, 470, this.textureRegion_baloon_brown);
		this.sprite_baloon8[3] = new Sprite(630, 470, this.textureRegion_baloon_green);
		this.sprite_baloon8[4] = new Sprite(630, 470, this.textureRegion_baloon_pink);
		this.sprite_baloon8[5] = new Sprite(630, 470, this.textureRegion_baloon_purple);
		this.sprite_baloon8[6] = new Sprite(630, 470, this.textureRegion_baloon_red);
		this.sprite_baloon8[7] = new Sprite(630, 470, this.textureRegion_baloon_yellow);
		
		
		// Each lane's first sprite is the pool entry named by the lane's starting random_numN;
		// lane one starts with sprite_baloon[7], the yellow one. The constructors attach these
		// eight sprites before the threads start, so the first touch test already sees them.
		// Thread references are not kept; the threads stop by themselves when the round ends.
		Thread t1 = new Thread(new BalloonAndEngine_Level_Yellow_Purple.movefirst(sprite_baloon[random_num1]));
		t1.start(); 
		Thread t2 = new Thread(new BalloonAndEngine_Level_Yellow_Purple.movesecond(sprite_baloon2[random_num2]));
		t2.start(); 
		Thread t3 = new Thread(new BalloonAndEngine_Level_Yellow_Purple.movethird(sprite_baloon3[random_num3]));
		t3.start();
		Thread t4 = new Thread(new BalloonAndEngine_Level_Yellow_Purple.movefourth(sprite_baloon4[random_num4]));
		t4.start();
		Thread t5 = new Thread(new BalloonAndEngine_Level_Yellow_Purple.movefifth(sprite_baloon5[random_num5]));
		t5.start();
		Thread t6 = new Thread(new BalloonAndEngine_Level_Yellow_Purple.movesixth(sprite_baloon6[random_num6]));
		t6.start();
		Thread t7 = new Thread(new BalloonAndEngine_Level_Yellow_Purple.moveseventh(sprite_baloon7[random_num7]));
		t7.start();
		Thread t8 = new Thread(new BalloonAndEngine_Level_Yellow_Purple.moveeightth(sprite_baloon8[random_num8]));
		t8.start();
		
		
		
		// Every touch event returns true, so the scene consumes them all. Only ACTION_DOWN is
		// tested, and under the activity's monitor, so score and life changes do not interleave
		// with a lane thread's escape penalty.
		this.scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
			

			
			@Override
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
				
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				synchronized(BalloonAndEngine_Level_Yellow_Purple.this)
				{
					// Bounds of the box under test, reused for every lane and for the score
					// button.
					float xplus,xminus,yplus,yminus;
					
					// Only visible sprites attached to the scene are tested. Detached pool
					// sprites of the lane array are skipped.
					for(int j=0;j<8;j++){
						
						if(sprite_baloon[j].isVisible() && sprite_baloon[j].getParent() != null){		
							// The hit box is the sprite position plus the atlas width 64 minus 5,
							// i.e. 59 by 59 pixels. For a balloon at (90, 300), a tap at (120,
							// 350) hits, since 90 <= 120 <= 149 and 300 <= 350 <= 359. Lanes are
							// at least 80 apart, so one tap hits at most one lane.
							xplus=(sprite_baloon[j].getX() + texture_baloon_red.getWidth())-5;
							xminus=sprite_baloon[j].getX();
							yplus=(sprite_baloon[j].getY() + texture_baloon_red.getWidth())-5 ;
							yminus=sprite_baloon[j].getY();
						if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus)
						{
							// A forbidden colour (level_color_num or purple index 5) costs 10
							// points, floored at 0, and one life. A score of 14 becomes 4, and a
							// score of 7 or 10 becomes 0. Any other colour adds one point and
							// plays the pop sound.
							if(j == level_color_num || j == 5)
							{
								if(shootcount > 10){
									shootcount -= 10;
								}else{
									shootcount = 0;
								}
								lifecount++;
								Log.d("Life Count =====>", " = "+lifecount);
								// checklife runs inside the synchronized block, so its heart and
								// round-end changes are serialized with the lane threads.
								checklife();
							}else{
								shootcount ++;
								mExplosionSound.play();
								
							}
							// The label is refreshed on every hit, whether the colour was allowed
							// or forbidden.
							fpsText.setText("SCORE : "+shootcount);
							// Hiding the sprite removes it from later touch tests. It also makes
							// its lane thread respawn on the next step without charging a life,
							// since that thread charges only visible sprites.
							sprite_baloon[j].setVisible(false);
							
						}}
					}
					
					// Lanes two to eight repeat the lane-one test with the same rules; only the
					// pool array and its lane x differ.
					for(int i=0;i<8;i++){
						
						if(sprite_baloon2[i].isVisible() && sprite_baloon2[i].getParent() != null){
						xplus=(sprite_baloon2[i].getX() + texture_baloon_red.getWidth())-5;
						xminus=sprite_baloon2[i].getX();
						yplus=(sprite_baloon2[i].getY() + texture_baloon_red.getWidth())-5 ;
						yminus=sprite_baloon2[i].getY();
						if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus)
						{
							if(i == level_color_num || i == 5)
							{
								if(shootcount > 10){
									shootcount -= 10;
								}else{
									shootcount = 0;
								}
								lifecount++;
								Log.d("Life Count =====>", " = "+lifecount);
								checklife();
							}else{
								shootcount ++;
								mExplosionSound.play();
								
							}
							fpsText.setText("SCORE : "+shootcount);
							sprite_baloon2[i].setVisible(false);
							
						}}
					}
					
					for(int k=0;k<8;k++){
						
						if(sprite_baloon3[k].isVisible() && sprite_baloon3[k].getParent() != null){
						xplus=(sprite_baloon3[k].getX() + texture_baloon_red.getWidth())-5;
						xminus=sprite_baloon3[k].getX();
						yplus=(sprite_baloon3[k].getY() + texture_baloon_red.getWidth())-5 ;
						yminus=sprite_baloon3[k].getY();
						if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus)
						{
							if(k == level_color_num || k == 5)
							{
								if(shootcount > 10){
									shootcount -= 10;
								}else{
									shootcount = 0;
								}
								lifecount++;
								Log.d("Life Count =====>", " = "+lifecount);
								checklife();
							}else{
								shootcount ++;
								mExplosionSound.play();
							}
							fpsText.setText("SCORE : "+shootcount);
							sprite_baloon3[k].setVisible(false);
							
						}}
					}
					
					for(int l=0;l<8;l++){
						
						if(sprite_baloon4[l].isVisible() && sprite_baloon4[l].getParent() != null){
						xplus=(sprite_baloon4[l].getX() + texture_baloon_red.getWidth())-5;
						xminus=sprite_baloon4[l].getX();
						yplus=(sprite_baloon4[l].getY() + texture_baloon_red.getWidth())-5 ;
						yminus=sprite_baloon4[l].getY();
						if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus)
						{
							if(l == level_color_num || l == 5)
							{
								if(shootcount > 10){
									shootcount -= 10;
								}else{
									shootcount = 0;
								}
								lifecount++;
								Log.d("Life Count =====>", " = "+lifecount);
								checklife();
							}else{
								shootcount ++;
								mExplosionSound.play();
							}
							fpsText.setText("SCORE : "+shootcount);
							sprite_baloon4[l].setVisible(false);
							
						}}
					}
					
					for(int m=0;m<8;m++){
						
						if(sprite_baloon5[m].isVisible() && sprite_baloon5[m].getParent() != null){
						xplus=(sprite_baloon5[m].getX() + texture_baloon_red.getWidth())-5;
						xminus=sprite_baloon5[m].getX();
						yplus=(sprite_baloon5[m].getY() + texture_baloon_red.getWidth())-5 ;
						yminus=sprite_baloon5[m].getY();
						if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus)
						{
							if(m == level_color_num || m == 5)
							{
								if(shootcount > 10){
									shootcount -= 10;
								}else{
									shootcount = 0;
								}
								lifecount++;
								Log.d("Life Count =====>", " = "+lifecount);
								checklife();
							}else{
								shootcount ++;
								mExplosionSound.play();
							}
							fpsText.setText("SCORE : "+shootcount);
							sprite_baloon5[m].setVisible(false);
							
						}}
					}
					
					for(int n=0;n<8;n++){
						
						if(sprite_baloon6[n].isVisible() && sprite_baloon6[n].getParent() != null){
						xplus=(sprite_baloon6[n].getX() + texture_baloon_red.getWidth())-5;
						xminus=sprite_baloon6[n].getX();
						yplus=(sprite_baloon6[n].getY() + texture_baloon_red.getWidth())-5 ;
						yminus=sprite_baloon6[n].getY();
						if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus)
						{
							if(n == level_color_num || n == 5)
							{
								if(shootcount > 10){
									shootcount -= 10;
								}else{
									shootcount = 0;
								}
								lifecount++;
								Log.d("Life Count =====>", " = "+lifecount);
								checklife();
							}else{
								shootcount ++;
								mExplosionSound.play();
							}
							fpsText.setText("SCORE : "+shootcount);
							sprite_baloon6[n].setVisible(false);
							
						}}
					}
					
					for(int o=0;o<8;o++){
						
						if(sprite_baloon7[o].isVisible() && sprite_baloon7[o].getParent() != null){
						xplus=(sprite_baloon7[o].getX() + texture_baloon_red.getWidth())-5;
						xminus=sprite_baloon7[o].getX();
						yplus=(sprite_baloon7[o].getY() + texture_baloon_red.getWidth())-5 ;
						yminus=sprite_baloon7[o].getY();
						if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus)
						{
							if(o == level_color_num || o == 5)
							{
								if(shootcount > 10){
									shootcount -= 10;
								}else{
									shootcount = 0;
								}
								lifecount++;
								Log.d("Life Count =====>", " = "+lifecount);
								checklife();
							}else{
								shootcount ++;
								mExplosionSound.play();
							}
							fpsText.setText("SCORE : "+shootcount);
							sprite_baloon7[o].setVisible(false);
							
						}}
					}
					
					for(int p=0;p<8;p++){
						
						if(sprite_baloon8[p].isVisible() && sprite_baloon8[p].getParent() != null){
						xplus=(sprite_baloon8[p].getX() + texture_baloon_red.getWidth())-5;
						xminus=sprite_baloon8[p].getX();
						yplus=(sprite_baloon8[p].getY() + texture_baloon_red.getWidth())-5 ;
						yminus=sprite_baloon8[p].getY();
						if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus)
						{
							if(p == level_color_num || p == 5)
							{
								if(shootcount > 10){
									shootcount -= 10;
								}else{
									shootcount = 0;
								}
								lifecount++;
								Log.d("Life Count =====>", " = "+lifecount);
								checklife();
							}else{
								shootcount ++;
								mExplosionSound.play();
							}
							fpsText.setText("SCORE : "+shootcount);
							sprite_baloon8[p].setVisible(false);
							
						}}
					}
					
					
					// Tested only once the round is over and the button shows. The box runs from
					// x+5 to x+60 and from y to y+60, which at its fixed position is 355 to 410 by
					// 220 to 280.
					if(scorebutton.isVisible()){
						xplus=(scorebutton.getX() + 60);
						xminus=scorebutton.getX()+5;
						yplus=(scorebutton.getY() + 60) ;
						yminus=scorebutton.getY();
						if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus)
						{
							
							scorebutton.setVisible(false);
							// The score is handed over through the static field finalcount before
							// the next activity starts, not through the Intent; finish then closes
							// this activity.
							showscore.finalcount=shootcount;
							Intent i2 = new Intent(BalloonAndEngine_Level_Yellow_Purple.this , showscore.class) ;
							startActivity(i2);
									
							finish();
							
						}}
					
					
					// End of the ACTION_DOWN path; the outer return covers every other action.
					return true;
				}
				return true;
			}

		});
		
		
		return this.scene;
	}
	
	/**
	 * Drives lane one on its own thread. s1 is the sprite now shown and is replaced on every
	 * respawn. The worker thread does the respawn and life check, but moves the sprite only by
	 * posting one message per step to handler.
	 */
	public class movefirst implements Runnable{

		
		  Sprite s1;
		 
		  /**
		   * Called on the thread running onLoadScene. Unlike the other movers it does not set the
		   * position, relying on sprite_baloon entries being created at (10, 470).
		   */
		  public movefirst(Sprite s1){
		        this.s1 = s1;
		        
		        
		        BalloonAndEngine_Level_Yellow_Purple.this.scene.attachChild(this.s1);
		    }
		 
		    public void run() {

		    	// Ends the round at once if the two-minute deadline had already passed before this
		    	// lane thread started.
		    	checkEnd();
		    	
		    	// The respawn below fires at y <= 15, before y can drop to 10, so the loop
		    	// normally ends only on the deadline or when current is set to end elsewhere.
		    	while(s1.getY() > 10 && current < end && System.currentTimeMillis() < end){
		    		
		    		try {
		    			
		    			// balloon reached the top or was popped: respawn a random one at the bottom
		    			if(s1.getY() <= 15 || !s1.isVisible())
		    			{
		    				Log.d("THread is....", "Running.............");
		    				
		    				// Only a visible balloon reaching the top counts as escaped, since a
		    				// popped one is already hidden. An escaping allowed colour costs a
		    				// life, while yellow or purple may escape freely. random_num1 still
		    				// names the escaping colour here because it is replaced only after
		    				// this check.
		    				if(s1.isVisible())
		    					{if(!(random_num1 == level_color_num || random_num1 == 5)){
		    							
		    							
		    							synchronized(BalloonAndEngine_Level_Yellow_Purple.this){
		    							lifecount++;
		    							Log.d("Life Count =====>", " = "+lifecount);
		    							checklife();
		    							}
		    						}
		    					}
		    				// Stops instead of respawning if the round ended meanwhile, for
		    				// example because this escape was the third lost life.
		    				if (current >= end) break;
		    			
		    				// The outgoing sprite is moved back to the lane start and cleared
		    				// before it is detached, so a later pick of the same colour starts
		    				// from the bottom.
		    				s1.setPosition(10, 470);
		    				s1.clearEntityModifiers();
		    				s1.reset();
		    				
		    			

		    				// A lane shows one sprite at a time. swapBalloon detaches the old one and
		    				// attaches a random colour from the same lane array at the lane
		    				// start. random_num1 now names that colour for the next escape check.
		    				final Sprite oldsprite=s1;
		    				final Sprite newsprite=random_sprite1();
		    				s1=newsprite;
		    				swapBalloon(oldsprite, s1);
		    				s1.setPosition(10, 470);
		    				
		    			}
		    			
		    			
		    			// A 25 ms sleep per one-pixel step gives about 40 pixels per second, so a
		    			// balloon needs about 455 / 40, or 11 seconds, from y 470 to y 15, more
		    			// with message overhead. The other lanes sleep 15 to 24 ms, so each lane
		    			// has its own speed.
		    			Thread.sleep(25);
		    			handler.sendMessage(handler.obtainMessage());
		    		} catch (Exception e) {
		    			// Any exception, including an interrupt during sleep, is logged and the
		    			// loop carries on.
		    			Log.d("Error=============>", e.toString());
		    		}
		    	}
		    	
		    	
		    	
		    }
		 
		    /**
		     * A field initializer, so the Handler is built with the mover on the thread running
		     * onLoadScene and bound to that thread's looper. Each message lifts the sprite one
		     * pixel there and runs the deadline check, so checkEnd runs about once per step per
		     * lane.
		     */
		    Handler handler = new Handler() {
		            public void handleMessage(Message msg) {
		             
		            	s1.setPosition(s1.getX(), s1.getY()-1);
		            	
		            	checkEnd();
		            	
		            }
		    };
	}
	
	
	
	/**
	 * Picks a colour uniformly from 0 to 7 and records it in random_num1 for the next escape
	 * check. It returns lane one's sprite of that colour, which may be the one already shown;
	 * swapBalloon handles that case. A new Random is built on each call.
	 */
	public Sprite random_sprite1(){
		
		random_num1 = new Random().nextInt(8);
		
		
		
		return sprite_baloon[random_num1];
	}
	
	
	/**
	 * Lane two, at x 90. It sleeps 15 ms per step, the fastest lane at about 67 pixels per second,
	 * and reads and refreshes random_num2.
	 */
	public class movesecond implements Runnable{
		
		
		  Sprite s2;

		 
		  /**
		   * Moves its first sprite to the lane start before attaching it.
		   */
		  public movesecond(Sprite s2){
		        this.s2 = s2;
		        s2.setPosition(90, 470);
		        
		        BalloonAndEngine_Level_Yellow_Purple.this.scene.attachChild(this.s2);
		       
		        
		    }
		 
		    public void run() {
		    	
		    	checkEnd();
		    
		    	while(s2.getY() > 10 && current < end && System.currentTimeMillis() < end){
		    	
		    		try {
		    			
		    			if(s2.getY() <= 15 || !s2.isVisible())
		    			{
		    				
		    				
		    				// The escape penalty reads random_num2, the colour picked at this
		    				// lane's last respawn.
		    				if(s2.isVisible())
		    					{if(!(random_num2 == level_color_num || random_num2 == 5)){
		    							
		    							
		    							synchronized(BalloonAndEngine_Level_Yellow_Purple.this){
		    							lifecount++;
		    							Log.d("Life Count =====>", " = "+lifecount);
		    							checklife();
		    							}
		    						}
		    					}
		    				if (current >= end) break;
		    			
		    				s2.setPosition(90, 470);
		    				s2.clearEntityModifiers();
		    				s2.reset();
		    				
		    			

		    				final Sprite oldsprite=s2;
		    				final Sprite newsprite=random_sprite2();
		    				s2=newsprite;
		    				
		    				swapBalloon(oldsprite, s2);
		    				s2.setPosition(90, 470);
		    				
		    			}
		    			
		    			
		    			Thread.sleep(15);
		    			handler.sendMessage(handler.obtainMessage());
		    		} catch (Exception e) {
		    			Log.d("Error=============>", e.toString());
		    		}
		    	}
		    	
		    }
		 
		    /**
		     * Same one-pixel step and deadline check as lane one's handler, applied to s2.
		     */
		    Handler handler = new Handler() {
		            public void handleMessage(Message msg) {
		            	s2.setPosition(s2.getX(), s2.getY()-1);
		            	checkEnd();
		            }
		    };
	}
	
	
	
	/**
	 * Lane-two counterpart of random_sprite1; it writes random_num2 and picks from sprite_baloon2.
	 */
	public Sprite random_sprite2(){
		
		random_num2 = new Random().nextInt(8);
		
		return sprite_baloon2[random_num2];
		
	}
	
	
	/**
	 * Lane three, at x 180. It sleeps 23 ms per step, about 43 pixels per second, and uses
	 * random_num3.
	 */
	public class movethird implements Runnable{

		
		  Sprite s3;

		 
		  public movethird(Sprite s3){
		        this.s3 = s3;
		        s3.setPosition(180, 470);
		        
		        BalloonAndEngine_Level_Yellow_Purple.this.scene.attachChild(this.s3);
		               
		    }
		 
		    public void run() {
		    	checkEnd();
		    	while(s3.getY() > 10 && current < end && System.currentTimeMillis() < end){
		    	
		    		try {
		    			
		    			if(s3.getY() <= 15 || !s3.isVisible())
		    			{
		    				
		    				
		    				if(s3.isVisible())
		    					{if(!(random_num3 == level_color_num || random_num3 == 5)){
		    							
		    							
		    							synchronized(BalloonAndEngine_Level_Yellow_Purple.this){
		    							lifecount++;
		    							Log.d("Life Count =====>", " = "+lifecount);
		    							checklife();
		    							}
		    						}
		    					}
		    				if (current >= end) break;
		    			
		    				s3.setPosition(180, 470);
		    				s3.clearEntityModifiers();
		    				s3.reset();
		    				
		    			

		    				final Sprite oldsprite=s3;
		    				final Sprite newsprite=random_sprite3();
		    				s3=newsprite;
		    				
		    				swapBalloon(oldsprite, s3);
		    				s3.setPosition(180, 470);
		    				
		    			}
		    			
		    			
		    			Thread.sleep(23);
		    			handler.sendMessage(handler.obtainMessage());
		    			
		    		} catch (Exception e) {
		    			Log.d("Error=============>", e.toString());
		    		}
		    	}
		    	
		    	
		    }
		 
		    Handler handler = new Handler() {
		            public void handleMessage(Message msg) {
		            	
		            	
		            	s3.setPosition(s3.getX(), s3.getY()-1);
		            	checkEnd();
		            	
		            	
		            	
		            }
		    };
	}
	
	
	
	/**
	 * Picks lane three's next colour into random_num3 and returns that sprite from sprite_baloon3.
	 */
	public Sprite random_sprite3(){
		
		random_num3 = new Random().nextInt(8);
		return sprite_baloon3[random_num3];
		
	}
	
	/**
	 * Lane four, at x 270. It sleeps 16 ms per step, about 62 pixels per second, and uses
	 * random_num4.
	 */
	public class movefourth implements Runnable{

		
		  Sprite s4;

		 
		  public movefourth(Sprite s4){
		        this.s4 = s4;
		        s4.setPosition(270, 470);
		     
		        BalloonAndEngine_Level_Yellow_Purple.this.scene.attachChild(this.s4);
		               
		    }
		 
		    public void run() {
		    	checkEnd();
		    	while(s4.getY() > 10 && current < end && System.currentTimeMillis() < end){
		    	
		    		try {
		    			
		    			if(s4.getY() <= 15 || !s4.isVisible())
		    			{
		    				
		    				
		    				if(s4.isVisible())
		    					{if(!(random_num4 == level_color_num || random_num4 == 5)){
		    							
		    							synchronized(BalloonAndEngine_Level_Yellow_Purple.this){
		    							lifecount++;
		    							Log.d("Life Count =====>", " = "+lifecount);
		    							checklife();
		    							}
		    						}
		    					}
		    				if (current >= end) break;
		    			
		    				s4.setPosition(270, 470);
		    				s4.clearEntityModifiers();
		    				s4.reset();
		    				
		    			

		    				final Sprite oldsprite=s4;
		    				final Sprite newsprite=random_sprite4();
		    				s4=newsprite;
		    				
		    				swapBalloon(oldsprite, s4);
		    				s4.setPosition(270, 470);
		    				
		    			}
		    			
		    			
		    			Thread.sleep(16);
		    			handler.sendMessage(handler.obtainMessage());
		    			
		    		} catch (Exception e) {
		    			Log.d("Error=============>", e.toString());
		    		}
		    	}
		    }
		 
		    Handler handler = new Handler() {
		            public void handleMessage(Message msg) {
		            	
		            	s4.setPosition(s4.getX(), s4.getY()-1);
		            	checkEnd();
		            	
		            }
		    };
	}
	
	
	
	/**
	 * Picks lane four's next colour into random_num4 and returns that sprite from sprite_baloon4.
	 */
	public Sprite random_sprite4(){
		
		random_num4 = new Random().nextInt(8);
		return sprite_baloon4[random_num4];
		
	}
	
	
	/**
	 * Lane five, at x 360. It sleeps 17 ms per step, about 59 pixels per second, and uses
	 * random_num5. Its first balloon is purple (index 5), so letting it escape costs nothing.
	 */
	public class movefifth implements Runnable{

		
		  Sprite s5;

		 
		  public movefifth(Sprite s5){
		        this.s5 = s5;
		        s5.setPosition(360, 470);
		        
		        BalloonAndEngine_Level_Yellow_Purple.this.scene.attachChild(this.s5);
		       
		        
		    }
		 
		    public void run() {
		    	checkEnd();
		    	while(s5.getY() > 10 && current < end && System.currentTimeMillis() < end){
		    	
		    		try {
		    			
		    			if(s5.getY() <= 15 || !s5.isVisible())
		    			{
		    				
		    				
		    				if(s5.isVisible())
		    					{if(!(random_num5 == level_color_num || random_num5 == 5)){
		    							
		    							synchronized(BalloonAndEngine_Level_Yellow_Purple.this){
		    							lifecount++;
		    							Log.d("Life Count =====>", " = "+lifecount);
		    							checklife();
		    							}
		    						}
		    					}
		    				if (current >= end) break;
		    			
		    				s5.setPosition(360, 470);
		    				s5.clearEntityModifiers();
		    				s5.reset();
		    				
		    			

		    				final Sprite oldsprite=s5;
		    				final Sprite newsprite=random_sprite5();
		    				s5=newsprite;
		    				
		    				swapBalloon(oldsprite, s5);
		    				s5.setPosition(360, 470);
		    				
		    			}
		    			
		    			
		    			Thread.sleep(17);
		    			handler.sendMessage(handler.obtainMessage());
		    			
		    		} catch (Exception e) {
		    			Log.d("Error=============>", e.toString());
		    		}
		    	}
		    	
		    	
		    }
		 
		    Handler handler = new Handler() {
		            public void handleMessage(Message msg) {
		            	
		            	s5.setPosition(s5.getX(), s5.getY()-1);
		            	checkEnd();
		            	
		            }
		    };
	}
	
	
	
	/**
	 * Picks lane five's next colour into random_num5 and returns that sprite from sprite_baloon5.
	 */
	public Sprite random_sprite5(){
		
		random_num5 = new Random().nextInt(8);
		return sprite_baloon5[random_num5];
		
	}
	
	/**
	 * Lane six, at x 450. It sleeps 24 ms per step, about 42 pixels per second, and uses
	 * random_num6.
	 */
	public class movesixth implements Runnable{

		
		  Sprite s6;

		 
		  public movesixth(Sprite s6){
		        this.s6 = s6;
		        s6.setPosition(450, 470);
		        
		        BalloonAndEngine_Level_Yellow_Purple.this.scene.attachChild(this.s6);
		               
		    }
		 
		    public void run() {
		    	checkEnd();
		    	while(s6.getY() > 10 && current < end && System.currentTimeMillis() < end){
		    	
		    		try {
		    			
		    			if(s6.getY() <= 15 || !s6.isVisible())
		    			{
		    				
		    				
		    				if(s6.isVisible())
		    					{if(!(random_num6 == level_color_num || random_num6 == 5)){
		    							
		    							synchronized(BalloonAndEngine_Level_Yellow_Purple.this){
		    							lifecount++;
		    							Log.d("Life Count =====>", " = "+lifecount);
		    							checklife();
		    							}
		    						}
		    					}
		    				if (current >= end) break;
		    			
		    				s6.setPosition(450, 470);
		    				s6.clearEntityModifiers();
		    				s6.reset();
		    				
		    			

		    				final Sprite oldsprite=s6;
		    				final Sprite newsprite=random_sprite6();
		    				s6=newsprite;
		    				
		    				swapBalloon(oldsprite, s6);
		    				s6.setPosition(450, 470);
		    				
		    			}
		    			
		    			
		    			Thread.sleep(24);
		    			handler.sendMessage(handler.obtainMessage());
		    			
		    		} catch (Exception e) {
		    			Log.d("Error=============>", e.toString());
		    		}
		    	}
		    	
		    	
		    }
		 
		    Handler handler = new Handler() {
		            public void handleMessage(Message msg) {
		            	
		            	s6.setPosition(s6.getX(), s6.getY()-1);
		            	checkEnd();
		            	
		            }
		    };
	}
	
	
	
	/**
	 * Picks lane six's next colour into random_num6 and returns that sprite from sprite_baloon6.
	 */
	public Sprite random_sprite6(){
		
		random_num6 = new Random().nextInt(8);
		return sprite_baloon6[random_num6];
		
	}
	
	
	/**
	 * Lane seven, at x 540. It sleeps 24 ms per step and uses random_num7, starting with a yellow
	 * balloon.
	 */
	public class moveseventh implements Runnable{

		
		  Sprite s7;

		 
		  public moveseventh(Sprite s7){
		        this.s7 = s7;
		        s7.setPosition(540, 470);
		        
		        BalloonAndEngine_Level_Yellow_Purple.this.scene.attachChild(this.s7);
		             
		    }
		 
		    public void run() {
		    	checkEnd();
		    	while(s7.getY() > 10 && current < end && System.currentTimeMillis() < end){
		    	
		    		try {
		    			
		    			if(s7.getY() <= 15 || !s7.isVisible())
		    			{
		    				
		    				
		    				if(s7.isVisible())
		    					{if(!(random_num7 == level_color_num || random_num7 == 5)){
		    							
		    							synchronized(BalloonAndEngine_Level_Yellow_Purple.this){
		    							lifecount++;
		    							Log.d("Life Count =====>", " = "+lifecount);
		    							checklife();
		    							}
		    						}
		    					}
		    				if (current >= end) break;
		    			
		    				s7.setPosition(450, 470);
		    				s7.clearEntityModifiers();
		    				s7.reset();
		    				
		    			

		    				final Sprite oldsprite=s7;
		    				final Sprite newsprite=random_sprite7();
		    				s7=newsprite;
		    				
		    				swapBalloon(oldsprite, s7);
		    				s7.setPosition(540, 470);
		    				
		    			}
		    			
		    			
		    			Thread.sleep(24);
		    			handler.sendMessage(handler.obtainMessage());
		    			
		    		} catch (Exception e) {
		    			Log.d("Error=============>", e.toString());
		    		}
		    	}
		    	
		    	
		    }
		 
		    Handler handler = new Handler() {
		            public void handleMessage(Message msg) {
		            	
		            	s7.setPosition(s7.getX(), s7.getY()-1);
		            	checkEnd();
		            	
		            }
		    };
	}
	
	
	
	/**
	 * Picks lane seven's next colour into random_num7 and returns that sprite from sprite_baloon7.
	 */
	public Sprite random_sprite7(){
		
		random_num7 = new Random().nextInt(8);
		return sprite_baloon7[random_num7];
		
	}
	
	
	/**
	 * Lane eight, at x 630. It sleeps 23 ms per step and uses random_num8, starting with the red
	 * balloon at index 6.
	 */
	public class moveeightth implements Runnable{

		
		  Sprite s8;

		 
		  public moveeightth(Sprite s8){
		        this.s8 = s8;
		        s8.setPosition(630, 470);
		        
		        BalloonAndEngine_Level_Yellow_Purple.this.scene.attachChild(this.s8);
		             
		    }
		 
		    public void run() {

		    	checkEnd();
		    	
		    	while(s8.getY() > 10 && current < end && System.currentTimeMillis() < end){
		    	
		    		try {
		    			
		    			if(s8.getY() <= 15 || !s8.isVisible())
		    			{
		    				
		    				
		    				if(s8.isVisible())
		    					{if(!(random_num8 == level_color_num || random_num8 == 5)){
		    							
		    							synchronized(BalloonAndEngine_Level_Yellow_Purple.this){
		    							lifecount++;
		    							Log.d("Life Count =====>", " = "+lifecount);
		    							checklife();
		    							}
		    						}
		    					}
		    				if (current >= end) break;
		    			
		    				s8.setPosition(630, 470);
		    				s8.clearEntityModifiers();
		    				s8.reset();
		    				
		    			

		    				final Sprite oldsprite=s8;
		    				final Sprite newsprite=random_sprite8();
		    				s8=newsprite;
		    				
		    				swapBalloon(oldsprite, s8);
		    				s8.setPosition(630, 470);
		    				
		    			}
		    			
		    			
		    			Thread.sleep(23);
		    			handler.sendMessage(handler.obtainMessage());
		    			
		    		} catch (Exception e) {
		    			Log.d("Error=============>", e.toString());
		    		}
		    	}
		    	
		    }
		 
		    Handler handler = new Handler() {
		            public void handleMessage(Message msg) {
		            	s8.setPosition(s8.getX(), s8.getY()-1);
		            	checkEnd();
		            	
		            	
		            }
		    };
	}
	
	
	
	/**
	 * Picks lane eight's next colour into random_num8 and returns that sprite from sprite_baloon8.
	 */
	public Sprite random_sprite8(){
		
		random_num8 = new Random().nextInt(8);
		return sprite_baloon8[random_num8];
		
	}
	
	
	
	
	/**
	 * Required by BaseGameActivity. Nothing more is done once loading completes, since onLoadScene
	 * already started the lanes.
	 */
	public void onLoadComplete() {}

	@Override
	protected void onDestroy() {
		// Setting current to end fails every lane loop's test, so the worker threads leave their
		// loops at their next check instead of posting further steps.
		current=end;
		super.onDestroy();
	}

	/**
	 * Detaches the old balloon and attaches the new one on the update thread, which owns the
	 * scene's child list. Detach runs first, so both may be the same sprite.
	 */
	private void swapBalloon(final Sprite oldSprite, final Sprite newSprite) {
		// The swap is queued, so the lane thread carries on at once. The caller sets the new
		// sprite's position right after queueing, independent of when the update thread performs
		// the attach.
		mEngine.runOnUpdateThread(new Runnable() {
			public void run() {
				scene.detachChild(oldSprite);
				scene.attachChild(newSprite);
			}
		});
	}
	
	/**
	 * Maps lives lost to hearts: 1 hides heart3 and 2 hides heart2, each with the loser sound, and
	 * 3 ends the round. Callers hold the activity's monitor. Values above 3 match no branch, so
	 * nothing more happens once the round is over.
	 */
	public void checklife(){
		
		if(lifecount == 1)
		{
			
		sprite_heart3.setVisible(false);
		
		mLooserSound.play();
		
		}
		
		if(lifecount ==2)
		{
			
						
			sprite_heart2.setVisible(false);
			mLooserSound.play();
						
			
		}
		if(lifecount == 3){
			
			// Ends the round as checkEnd does for the deadline: show the ad, set current to end,
			// stop the music, play the stop sound, hide all balloons and reveal the score button.
			// Hiding every sprite also stops further balloon hits, because the touch test needs
			// isVisible.
			showInterstitial();
			
			
			sprite_heart.setVisible(false);
			
			
			current=end;
			if(mMusic.isPlaying()){
				mMusic.stop();
			}
			mStopSound.play();
			
			// Hides every colour in every lane, attached or not: 8 lanes by 8 colours, 64 sprites.
			for(int i=0;i<8;i++){
				
				sprite_baloon[i].setVisible(false);
				sprite_baloon2[i].setVisible(false);
				sprite_baloon3[i].setVisible(false);
				sprite_baloon4[i].setVisible(false);
				sprite_baloon5[i].setVisible(false);
				sprite_baloon6[i].setVisible(false);
				sprite_baloon7[i].setVisible(false);
				sprite_baloon8[i].setVisible(false);
								
			}
			
			scorebutton.setVisible(true);
			return;
		}
		
		return;
		
		
	}
	
	
public void checkEnd(){
		
		// Once the deadline has passed, the first call sets current to end, so its steps run
		// only once. The lane loops stop on their own clock check.
		if(System.currentTimeMillis() > end && current < end){
			current=end;
			
			// showInterstitial posts its work to the UI thread, so it can be called from here
			// whichever thread runs the lane handler.
			showInterstitial();
			
			
			// isPlaying is checked first because silent and vibrate mode never start the music.
			if(mMusic.isPlaying()){
				mMusic.stop();
			}
			mStopSound.play();
			
			
			for(int i=0;i<8;i++){
				
				sprite_baloon[i].setVisible(false);

				sprite_baloon2[i].setVisible(false);
				sprite_baloon3[i].setVisible(false);
				sprite_baloon4[i].setVisible(false);
				sprite_baloon5[i].setVisible(false);
				sprite_baloon6[i].setVisible(false);
				sprite_baloon7[i].setVisible(false);
				sprite_baloon8[i].setVisible(false);
			}
			
			// After this the score button is the only way from the round to the score screen.
			scorebutton.setVisible(true);
			return;
			
		}
		
		return;
		
		
}
	
@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		
		 // Back ends the round early: the ad is requested, current set to end stops the lane
		 // loops, the music stops and the activity finishes without opening the score screen.
		 if(keyCode == KeyEvent.KEYCODE_BACK){
			 
			showInterstitial();
			 
			 current=end;
			 if(mMusic.isPlaying()){
					mMusic.stop();
				}
				finish(); 
		 }
		 
		
		
		// Returns true only for Back; other keys reach the default activity handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}



// INTERSTITIAL AD


/** Loads the interstitial ad. */
public void loadInterstitial() {
  // Create ad request.
  AdRequest adRequest =
      new AdRequest.Builder()
          .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
          .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
          .build();

  // Begin loading your interstitial.
  interstitialAd.loadAd(adRequest);
}

/** Displays the interstitial ad if it is loaded. Otherwise, prints an error message. */
public void showInterstitial() {
  // This is reached from the touch listener, lane handlers and onKeyDown, so the ad check and show
  // are posted to the UI thread. If the ad has not loaded yet, nothing is shown and the round
  // still ends normally.
  runOnUiThread(new Runnable() {
    public void run() {
      if (interstitialAd.isLoaded()) {
        interstitialAd.show();
      } else {
        Log.d(LOG_TAG, "Interstitial ad was not ready to be shown.");
      }
    }
  });
}

/** Helper method to print the error reason. */
private String getErrorReason(int errorCode) {
  // Codes not listed in the switch fall through it and return this initial value unchanged.
  String errorReason = "";
  switch (errorCode) {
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
