/*
 * A timed balloon-tapping game level built on AndEngine. Eight columns of balloons rise from the
 * bottom of a 720x480 landscape scene, and each column is driven by its own mover thread plus a
 * Handler that moves the sprite. Tapping any colour except brown (index 2) or blue (index 1) adds
 * a point; tapping one of those two costs ten points and a life, and so does letting any other
 * colour reach the top. onLoadEngine, onLoadResources and onLoadScene must run in that order,
 * because the scene needs the loaded textures, font and sounds. The touch listener and the threads
 * share the score, lives, column indices and the current/end clock. The round ends after three
 * lives or two minutes, then a score button hands the score to showscore.
 */
package com.ralvador.level_brown;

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
 * Activity that owns all game state. Its fields are read and written by the touch listener, the
 * eight mover threads and their Handlers, so counters and sprites are shared across threads.
 */
public class BalloonAndEngine_Level_Brown_Blue extends BaseGameActivity   
{

	// ====================================================
	// CONSTANTS
	// ====================================================

	private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 480;
	
	   /**
	    * Tag for the interstitial ad log lines written by the ad listener and by showInterstitial.
	    */
	   private static final String LOG_TAG = "InterstitialSample";

	   /**
	    * Passed to setAdUnitId in onLoadResources before the first ad request is built.
	    */
	   private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

	// ====================================================
	// VARIABLES
	// ====================================================

	private int level_color_num=2;
	/**
	 * Used only in the start toast. Its companion level_color_num (2) is the slot in every column
	 * array that holds the brown texture. Slot 1 (blue) is the second forbidden colour and is
	 * written into the checks directly.
	 */
	private String level_color_name="Brown";
	
	/**
	 * Single scene for the whole level. Mover constructors attach the first sprites, and
	 * swapBalloon later detaches and attaches sprites on the engine update thread.
	 */
	private Scene scene;
	private Camera mCamera;
	/**
	 * Played on each scoring tap. In silent and vibrate ringer modes it is loaded from the same
	 * asset as the other three sounds.
	 */
	private Sound mExplosionSound;
	/**
	 * Played by checklife when the first or second life is lost.
	 */
	private Sound mLooserSound;
	/**
	 * Played once at game over, either from checklife on the third life or from checkEnd on
	 * time-out.
	 */
	private Sound mStopSound;
	/**
	 * Background music. It is only started in normal ringer mode, which is why the stop calls
	 * check isPlaying first.
	 */
	private Music mMusic;
	/**
	 * Built and requested in onLoadResources, then shown at game over or on Back through
	 * showInterstitial.
	 */
	private InterstitialAd interstitialAd;
	private Sprite sprite_background;
	/**
	 * Life markers, stacked at x=688. sprite_heart3 (lowest) is hidden on the first lost life,
	 * sprite_heart2 on the second and sprite_heart on the third.
	 */
	private Sprite sprite_heart; 
	private Sprite sprite_heart2;
	private Sprite sprite_heart3;
	private Font mFont;
	/**
	 * Declared as Texture but assigned a 128x128 BitmapTextureAtlas in onLoadResources; the score
	 * font renders its glyphs into it.
	 */
	private Texture mFontTexture;
	
	
	/**
	 * One array per column. Each holds one sprite per colour in the fixed order 0 acqua, 1 blue, 2
	 * brown, 3 green, 4 pink, 5 purple, 6 red, 7 yellow. Only the sprite currently rising in a
	 * column is attached to the scene.
	 */
	private Sprite[] sprite_baloon=new Sprite[8];
	private Sprite[] sprite_baloon2=new Sprite[8];
	private Sprite[] sprite_baloon3=new Sprite[8];
	private Sprite[] sprite_baloon4=new Sprite[8];
	private Sprite[] sprite_baloon5=new Sprite[8];
	private Sprite[] sprite_baloon6=new Sprite[8];
	private Sprite[] sprite_baloon7=new Sprite[8];
	private Sprite[] sprite_baloon8=new Sprite[8];
	// This is for "SCORE" BUTTON
	private Sprite scorebutton;
	
			
	/**
	 * Each balloon colour gets its own 64x64 atlas. The red atlas width (64) also sets the hit-box
	 * size for every balloon in the touch listener.
	 */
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
	
	/**
	 * Background atlas of 1024x1024 holding one region at its origin; it is the first child
	 * attached, so it draws beneath everything else.
	 */
	private BitmapTextureAtlas texture_background;
	public TextureRegion textureRegion_background;
	
	private BitmapTextureAtlas texture_heart;
	public TextureRegion textureRegion_heart;

	/**
	 * Atlas and region for the button shown at game over; tapping it opens the score screen.
	 */
	private BitmapTextureAtlas scorebuttonTexture;
	public TextureRegion scorebuttonTextureRegion;
	
	 int x,y;
 	 /**
 	  * random_num1..8 hold the array slot of the sprite now rising in each column. The starting
 	  * values pick the first sprites, for example slot 2 (brown) in column one. random_spriteN
 	  * overwrites them, and the mover threads read them to decide whether an escaped balloon costs
 	  * a life.
 	  */
 	 int random_num1=2;
 	 int random_num2=1;
 	 int random_num3=4;
 	 int random_num4=1;
 	 int random_num5=5;
 	 int random_num6=6;
 	 int random_num7=1;
 	 int random_num8=2;
	
 	 /**
 	  * lifecount counts lives lost, and checklife reacts when it reaches 1, 2 and 3. shootcount is
 	  * the score shown on screen and handed to showscore.
 	  */
 	 int lifecount=0;
 	 int shootcount=0;
     //Get the current System Time in mili seconds
    long start = System.currentTimeMillis();
    /**
     * Acts as the game-over flag. Setting current to end makes every "current < end" test fail,
     * which ends the mover loops and lets checkEnd skip its shutdown.
     */
    long current = System.currentTimeMillis();
    /**
     * Deadline of 60000+60000 ms, two minutes after the activity object is constructed. The field
     * initializers run at construction, so the clock starts before the scene loads.
     */
    long end = (start + 60000+60000); 
	// ====================================================
			// ON-LOAD METHODS
	// ====================================================
		@Override
		public Engine onLoadEngine() {
		// Camera at the origin covering the full 720x480 design area; the ratio policy letterboxes
		// it onto the real screen.
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The first EngineOptions argument requests fullscreen. Music and sound support must be
		// enabled, or the factories used in onLoadResources cannot create Music and Sound objects.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT),
				mCamera).setNeedsMusic(true).setNeedsSound(true));
		}

		@Override
		public void onLoadResources() {
					
			// Creates the interstitial and starts its first load at once, so it has resource and
			// scene loading time to arrive before game over.
			interstitialAd = new InterstitialAd(this);
		    interstitialAd.setAdUnitId(AD_UNIT_ID);

		    	
		    	 loadInterstitial();
		    	
		    	 interstitialAd.setAdListener(new AdListener() {
		    	 @Override
		    	 public void onAdLoaded() {
		    	 Log.d(LOG_TAG, "onAdLoaded");
		    	 }

		    	 @Override
		    	 public void onAdFailedToLoad(int errorCode) {
		    	 // getErrorReason turns the numeric code into a label. A code outside its four
		    	 // cases leaves the label empty, giving "onAdFailedToLoad ()".
		    	 String message = String.format("onAdFailedToLoad (%s)", getErrorReason(errorCode));
		    	 Log.d(LOG_TAG, message);
		    	 }
		    	 });
		    	 
		    	 
			
	// Texture assets are read from gfx/ and sound assets from mfx/. Both paths must be set before
	// any createFromAsset or createSoundFromAsset call below.
	BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
	SoundFactory.setAssetBasePath("mfx/");
	// The current ringer mode picks the sound set. Silent and vibrate load one quiet asset into
	// all four slots and leave the music unstarted, while normal loads distinct effects and starts
	// looping music.
	AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);
	switch (am.getRingerMode()) 
	
	{
	   // Silent mode: the three effects and the music all come from one asset. An IOException is
	   // only logged, so any fields not yet created stay unset.
	   case AudioManager.RINGER_MODE_SILENT:
	        Log.i("MyApp","Silent mode");
		  
	        try{
			mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),
			this, "maun.mp3");
			
			mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),
			this, "maun.mp3");
							
			mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),
			this, "maun.mp3");
				
			MusicFactory.setAssetBasePath("mfx/");
			mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this,
			"maun.mp3");
			// In this mode the music is created but neither looped nor played, so
			// mMusic.isPlaying() stays false.
			mMusic.setLooping(false);
			
			}catch(IOException e){
			Log.d("Eroor IO", "e"+e);
			}

	       break;
	   // Vibrate mode loads exactly the same assets and settings as silent mode.
	   case AudioManager.RINGER_MODE_VIBRATE:
	        Log.i("MyApp","Vibrate mode");
	        
	        try{
				mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),
				this, "maun.mp3");
				
				mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),
				this, "maun.mp3");
								
				mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),
				this, "maun.mp3");
					
				MusicFactory.setAssetBasePath("mfx/");
				mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this,
				"maun.mp3");
				mMusic.setLooping(false);
				
				}catch(IOException e){
				Log.d("Eroor IO", "e"+e);
				}

	        break;
	   // Normal mode: each effect has its own asset, and the music loops for the whole round.
	   case AudioManager.RINGER_MODE_NORMAL:
	    	        Log.i("MyApp","Normal mode");
	    	        
	    	        try{
	    		mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),
	    		this, "slap_2.mp3");
	    		
	    		mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),
	    		this, "looser.mp3");
	    						
	    		mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),
	    		this, "shipbell.mp3");
	    			
	    		MusicFactory.setAssetBasePath("mfx/");
	    		mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this,
	    		"inside_scene_1.mp3");
	    		mMusic.setLooping(true);
	    		// Music starts here, before the scene exists, so it is already playing when the
	    		// balloons first appear.
	    		mMusic.play();
	    		}catch(IOException e){
	    		Log.d("Eroor IO", "e"+e);
	    		}
	    		
	    	    break;
	}
	
	
	

	//Background
	texture_background = new BitmapTextureAtlas(1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	// Each region is cut at (0,0) of its own atlas, and the atlas is then handed to the texture
	// manager so the GPU upload happens before the scene uses it.
	textureRegion_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_background, this, "baloon_background.png", 0, 0);
	mEngine.getTextureManager().loadTexture(texture_background);
	
	//Acqua
	
	texture_baloon_acqua = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	// Same single-region pattern for each of the eight balloon colours; PREMULTIPLYALPHA filtering
	// keeps the transparent edges smooth when scaled.
	textureRegion_baloon_acqua = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_acqua, this, "baloon_acqua.png", 0, 0);
	mEngine.getTextureManager().loadTexture(texture_baloon_acqua);
	
	//Blue
	
	texture_baloon_blue = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	textureRegion_baloon_blue = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_blue, this, "baloon_blue.png", 0, 0);
	mEngine.getTextureManager().loadTexture(texture_baloon_blue);
	
	//Brown
	
	texture_baloon_brown = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	textureRegion_baloon_brown = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_brown, this, "baloon_brown.png", 0, 0);
	mEngine.getTextureManager().loadTexture(texture_baloon_brown);
	
	//Green

	texture_baloon_green = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	textureRegion_baloon_green = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_green, this, "baloon_green.png", 0, 0);
	mEngine.getTextureManager().loadTexture(texture_baloon_green);
	
	//Pink
	
	texture_baloon_pink = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	textureRegion_baloon_pink = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_pink, this, "baloon_pink.png", 0, 0);
	mEngine.getTextureManager().loadTexture(texture_baloon_pink);
	
	//Purple
	
	texture_baloon_purple = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	textureRegion_baloon_purple = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_purple, this, "baloon_purple.png", 0, 0);
	mEngine.getTextureManager().loadTexture(texture_baloon_purple);
	
	//Red
	
	texture_baloon_red = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	textureRegion_baloon_red = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_red, this, "baloon_red.png", 0, 0);
	mEngine.getTextureManager().loadTexture(texture_baloon_red);
	
	//Yellow
	
	texture_baloon_yellow = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	textureRegion_baloon_yellow = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_yellow, this, "baloon_yellow.png", 0, 0);
	mEngine.getTextureManager().loadTexture(texture_baloon_yellow);
	
	//Heart
	texture_heart = new BitmapTextureAtlas(32, 32,TextureOptions.BILINEAR);
	// Heart atlas of 32x32 using plain BILINEAR filtering, unlike the balloons.
	textureRegion_heart = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_heart, this, "small_heart.png", 0, 0);
	mEngine.getTextureManager().loadTexture(texture_heart);
	
	// For Score 
	
	mFontTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
	// Score font: 20 px bold default typeface, antialiased, white, drawn into the 128x128 atlas.
	// Both the atlas and the font must be loaded before ChangeableText can render.
	this.mFont = new Font(this.mFontTexture,Typeface.create(Typeface.DEFAULT,Typeface.BOLD), 20,true, Color.WHITE);
	this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
	this.mEngine.getFontManager().loadFont(this.mFont);


	// FOR Score Button
	scorebuttonTexture = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	// Score button region, used by the hidden button sprite created in onLoadScene.
	scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(scorebuttonTexture, this, "score_button.png", 0, 0);
	mEngine.getTextureManager().loadTexture(scorebuttonTexture);
	
	}

	    /**
	     * No work is needed once loading finishes; the scene and threads are set up in
	     * onLoadScene.
	     */
	    @Override
	    public void onLoadComplete() {}

	    @Override
	    protected void onDestroy()
	    {
	    	// Forcing current to end makes every running mover loop fail its "current < end" check
	    	// on its next pass, so the threads stop after the activity is destroyed.
	    	current=end;
	    	super.onDestroy();
	    }

	// ====================================================
	// ON-LOAD-SCENE
	// ====================================================
		       
	@Override
	public Scene onLoadScene() 
	{
		// Tells the player which two colours to avoid. Blue is named here because slot 1 is
		// forbidden in every column check.
		Toast.makeText(getApplicationContext(),"Don't Touch "+level_color_name + " + Blue Balloons",  Toast.LENGTH_LONG).show();
	  
		// Logs the frame rate periodically through the engine update loop.
		mEngine.registerUpdateHandler(new FPSLogger());
		scene = new Scene();
				
		// Attached first so that the hearts, button, text and balloons attached later draw on top
		// of it.
		sprite_background=new Sprite(0,0,textureRegion_background);
		
		//Background and Hearts attach to the Scene
		
		scene.attachChild(sprite_background);
	
		
		// Hearts at x=688, y=50, 90 and 130; the lowest one (sprite_heart3) is the first to be
		// hidden.
		sprite_heart=new Sprite(688,50,textureRegion_heart);

		scene.attachChild(sprite_heart);
		
		sprite_heart2=new Sprite(688,90,textureRegion_heart);

		scene.attachChild(sprite_heart2);
		
		sprite_heart3=new Sprite(688,130,textureRegion_heart);

		scene.attachChild(sprite_heart3);
		
		
		// Score button
		
		scorebutton=new Sprite(350,220,scorebuttonTextureRegion);	
		// The button is attached now but hidden. checklife or checkEnd makes it visible, and only
		// then does the touch listener test taps against it.
		scene.attachChild(scorebutton);
		scorebutton.setVisible(false);
						
		// Score
		
		final ChangeableText fpsText = new ChangeableText(600, 10, mFont,"SCORE : ", "SCORE : XXXXX".length());
		// Capacity is the length of "SCORE : XXXXX", which is 13 characters: 8 for the prefix plus
		// 5 digits. Scores up to 99999 therefore fit.
		scene.attachChild(fpsText);
		
		
		
		// First Column All Baloon sprite
		
		
		sprite_baloon[0]=new Sprite(10,470,textureRegion_baloon_acqua);
		// All column-one sprites start at (10,470). Every column builds all eight colours in the
		// same slot order, so a slot number means the same colour in any column.
		sprite_baloon[1]=new Sprite(10,470,textureRegion_baloon_blue);
		sprite_baloon[2]=new Sprite(10,470,textureRegion_baloon_brown);
		sprite_baloon[3]=new Sprite(10,470,textureRegion_baloon_green);
		sprite_baloon[4]=new Sprite(10,470,textureRegion_baloon_pink);
		sprite_baloon[5]=new Sprite(10,470,textureRegion_baloon_purple);
		sprite_baloon[6]=new Sprite(10,470,textureRegion_baloon_red);
		sprite_baloon[7]=new Sprite(10,470,textureRegion_baloon_yellow);
		
	
		// Column x positions are 10, 90, 180, 270, 360, 450, 540 and 630. With a 59 px hit box,
		// column one covers x 10-69 and column two 90-149, so one tap can hit at most one balloon
		// across all columns.
		sprite_baloon2[0]=new Sprite(90,470,textureRegion_baloon_acqua);
		sprite_baloon2[1]=new Sprite(90,470,textureRegion_baloon_blue);
		sprite_baloon2[2]=new Sprite(90,470,textureRegion_baloon_brown);
		sprite_baloon2[3]=new Sprite(90,470,textureRegion_baloon_green);
		sprite_baloon2[4]=new Sprite(90,470,textureRegion_baloon_pink);
		sprite_baloon2[5]=new Sprite(90,470,textureRegion_baloon_purple);
		sprite_baloon2[6]=new Sprite(90,470,textureRegion_baloon_red);
		sprite_baloon2[7]=new Sprite(90,470,textureRegion_baloon_yellow);
		
		
		sprite_baloon3[0]=new Sprite(180,470,textureRegion_baloon_acqua);
		sprite_baloon3[1]=new Sprite(180,470,textureRegion_baloon_blue);
		sprite_baloon3[2]=new Sprite(180,470,textureRegion_baloon_brown);
		sprite_baloon3[3]=new Sprite(180,470,textureRegion_baloon_green);
		sprite_baloon3[4]=new Sprite(180,470,textureRegion_baloon_pink);
		sprite_baloon3[5]=new Sprite(180,470,textureRegion_baloon_purple);
		sprite_baloon3[6]=new Sprite(180,470,textureRegion_baloon_red);
		sprite_baloon3[7]=new Sprite(180,470,textureRegion_baloon_yellow);
		
		
		
		sprite_baloon4[0]=new Sprite(270,470,textureRegion_baloon_acqua);
		sprite_baloon4[1]=new Sprite(270,470,textureRegion_baloon_blue);
		sprite_baloon4[2]=new Sprite(270,470,textureRegion_baloon_brown);
		sprite_baloon4[3]=new Sprite(270,470,textureRegion_baloon_green);
		sprite_baloon4[4]=new Sprite(270,470,textureRegion_baloon_pink);
		sprite_baloon4[5]=new Sprite(270,470,textureRegion_baloon_purple);
		sprite_baloon4[6]=new Sprite(270,470,textureRegion_baloon_red);
		sprite_baloon4[7]=new Sprite(270,470,textureRegion_baloon_yellow);
		
		
		
		sprite_baloon5[0]=new Sprite(360,470,textureRegion_baloon_acqua);
		sprite_baloon5[1]=new Sprite(360,470,textureRegion_baloon_blue);
		sprite_baloon5[2]=new Sprite(360,470,textureRegion_baloon_brown);
		sprite_baloon5[3]=new Sprite(360,470,textureRegion_baloon_green);
		sprite_baloon5[4]=new Sprite(360,470,textureRegion_baloon_pink);
		sprite_baloon5[5]=new Sprite(360,470,textureRegion_baloon_purple);
		sprite_baloon5[6]=new Sprite(360,470,textureRegion_baloon_red);
		sprite_baloon5[7]=new Sprite(360,470,textureRegion_baloon_yellow);
		
		
		sprite_baloon6[0]=new Sprite(450,470,textureRegion_baloon_acqua);
		sprite_baloon6[1]=new Sprite(450,470,textureRegion_baloon_blue);
		sprite_baloon6[2]=new Sprite(450,470,textureRegion_baloon_brown);
		sprite_baloon6[3]=new Sprite(450,470,textureRegion_baloon_green);
		sprite_baloon6[4]=new Sprite(450,470,textureRegion_baloon_pink);
		sprite_baloon6[5]=new Sprite(450,470,textureRegion_baloon_purple);
		sprite_baloon6[6]=new Sprite(450,470,textureRegion_baloon_red);
		sprite_baloon6[7]=new Sprite(450,470,textureRegion_baloon_yellow);
		
		sprite_baloon7[0]=new Sprite(540,470,textureRegion_baloon_acqua);
		sprite_baloon7[1]=new Sprite(540,470,textureRegion_baloon_blue);
		sprite_baloon7[2]=new Sprite(540,470,textureRegion_baloon_brown);
		sprite_baloon7[3]=new Sprite(540,470,textureRegion_baloon_green);
		sprite_baloon7[4]=new Sprite(540,470,textureRegion_baloon_pink);
		sprite_baloon7[5]=new Sprite(540,470,textureRegion_baloon_purple);
		sprite_baloon7[6]=new Sprite(540,470,textureRegion_baloon_red);
		sprite_baloon7[7]=new Sprite(540,470,textureRegion_baloon_yellow);
		
		sprite_baloon8[0]=new Sprite(630,470,textureRegion_baloon_acqua);
		sprite_baloon8[1]=new Sprite(630,470,textureRegion_baloon_blue);
		sprite_baloon8[2]=new Sprite(630,470,textureRegion_baloon_brown);
		sprite_baloon8[3]=new Sprite(630,470,textureRegion_baloon_green);
		sprite_baloon8[4]=new Sprite(630,470,textureRegion_baloon_pink);
		sprite_baloon8[5]=new Sprite(630,470,textureRegion_baloon_purple);
		sprite_baloon8[6]=new Sprite(630,470,textureRegion_baloon_red);
		sprite_baloon8[7]=new Sprite(630,470,textureRegion_baloon_yellow);

		
		    // Each mover's Handler is created in its field initializer while onLoadScene runs, so
		    // position updates are delivered to that thread's Looper. The constructor attaches the
		    // first sprite before the thread starts.
		    new Thread( new movefirst(sprite_baloon[random_num1])).start();
		
			new Thread( new movesecond(sprite_baloon2[random_num2])).start();

			new Thread( new movethird(sprite_baloon3[random_num3])).start();
			
			new Thread( new movefourth(sprite_baloon4[random_num4])).start();
			
			new Thread( new movefifth(sprite_baloon5[random_num5])).start();
			
			new Thread( new movesixth(sprite_baloon6[random_num6])).start();
					
			new Thread( new moveseventh(sprite_baloon7[random_num7])).start();
			
			new Thread( new moveeightth(sprite_baloon8[random_num8])).start();
			
		
				
					
			// Handles balloon taps and the game-over button in one listener, consuming every
			// touch.
			scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener()
			{
				@Override
				public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent)
				{
					// Only ACTION_DOWN is acted on. The block locks the activity, the same lock
					// the mover threads take when charging a life, so lifecount++ and checklife
					// never interleave between the touch path and a mover.
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) 
					synchronized(BalloonAndEngine_Level_Brown_Blue.this)
					{
						
						//Baloon1
						for(int i=0;i<8;i++)
						{
							// The parent check limits the test to the one sprite now attached in
							// the column; detached sprites stay visible after reset() and would
							// otherwise match. A hidden sprite was already tapped, or the game is
							// over.
							if(sprite_baloon[i].isVisible() && sprite_baloon[i].getParent()!=null)
							{
								// Hit box of 64-5 = 59 px from the sprite's top-left corner. For a
								// sprite at (10,300), taps with x in 10..69 and y in 300..359 hit
								// it.
								float xplus=sprite_baloon[i].getX()+ texture_baloon_red.getWidth()-5;
								float xminus=sprite_baloon[i].getX();
						
								float yplus=sprite_baloon[i].getY()+ texture_baloon_red.getWidth()-5;
								float yminus=sprite_baloon[i].getY();
						
								if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus )
								{
									if( pSceneTouchEvent.getX() <= xplus &&pSceneTouchEvent.getX() >= xminus)
									{
										// i is the array slot, and each slot is a fixed colour: 2
										// is brown and 1 is blue. Tapping either costs a life and
										// ten points.
										if(i==level_color_num ||i==1)
										{
											// The penalty is floored at zero: a score of 14
											// becomes 4, while scores of 10 or less become 0
											// because the test is strictly greater than 10.
											if(shootcount>10)
											{
												shootcount=shootcount-10;
											}
											else
											{
												shootcount=0;
											}
		    	            
											lifecount++;
											Log.d("Life Count =====>", " = "+lifecount);
											checklife();
										}
										else
										{
											// Any other colour adds one point and plays the pop
											// sound.
											shootcount++;
											mExplosionSound.play();
										}
								
										fpsText.setText("SCORE : " + shootcount);
										// Hiding the sprite signals the mover: it sees
										// !isVisible() and recycles the balloon. It does not
										// charge a second life, because that charge requires the
										// sprite to be visible.
										sprite_baloon[i].setVisible(false);
									}
								}
							}
						}
						
						//Baloon2 
						
						for(int i=0;i<8;i++)
						{
							// Column two repeats the column-one test against sprite_baloon2: only
							// the attached, visible sprite is checked.
							if(sprite_baloon2[i].isVisible() && sprite_baloon2[i].getParent()!=null)
							{
								float xplus=sprite_baloon2[i].getX()+ texture_baloon_red.getWidth()-5;
								float xminus=sprite_baloon2[i].getX();
						
								float yplus=sprite_baloon2[i].getY() + texture_baloon_red.getWidth()-5;
								float yminus=sprite_baloon2[i].getY();
						
								if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus )
								{
									if( pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus)
									{
										// The same forbidden-slot rule applies in every column, so
										// brown or blue anywhere costs a life and up to ten
										// points.
										if(i==level_color_num ||i==1)
										{
											if(shootcount>10)
											{
												shootcount=shootcount-10;
											}
											else
											{
												shootcount=0;
											}
							 	            
											lifecount++;
											Log.d("Life Count =====>", " = "+lifecount);
							 	               
											checklife();
										}
										else
										{
											shootcount++;
											mExplosionSound.play();
										}
							
										fpsText.setText("SCORE : " + shootcount);
										sprite_baloon2[i].setVisible(false);
									}
								}
							}
						}
						
						
						//Baloon3		 
						for(int i=0;i<8;i++)
						{
							// Column three, same hit test and scoring.
							if(sprite_baloon3[i].isVisible() && sprite_baloon3[i].getParent()!=null)
							{
								float xplus=sprite_baloon3[i].getX()+ texture_baloon_red.getWidth()-5;
								float xminus=sprite_baloon3[i].getX();
						
								float yplus=sprite_baloon3[i].getY()+ texture_baloon_red.getWidth()-5;
								float yminus=sprite_baloon3[i].getY();
						
								if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus )
								{
									if( pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus)
									{
										// Forbidden slots 2 and 1 again. checklife may end the
										// game from inside this loop, which hides every balloon,
										// so the remaining columns find nothing visible to hit.
										if(i==level_color_num ||i==1)
										{
											if(shootcount>10)
											{
												shootcount=shootcount-10;
											}
											else
											{
												shootcount=0;
											}
											lifecount++;
											Log.d("Life Count =====>", " = "+lifecount);
		 	               
											checklife();
										}
										else
										{
											shootcount++;
		    	        	 
											mExplosionSound.play();
										}
								
										fpsText.setText("SCORE : " + shootcount);
								
										sprite_baloon3[i].setVisible(false);
									}
								}
							}
						}
						
						
						//Baloon4		 
						for(int i=0;i<8;i++)
						{
							// Column four, same hit test and scoring.
							if(sprite_baloon4[i].isVisible() && sprite_baloon4[i].getParent()!=null)
							{
								float xplus=sprite_baloon4[i].getX()+ texture_baloon_red.getWidth()-5;
								float xminus=sprite_baloon4[i].getX();
										
								float yplus=sprite_baloon4[i].getY() + texture_baloon_red.getWidth()-5;
								float yminus=sprite_baloon4[i].getY();
										
								if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus )
								{
									if( pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus)
									{
										if(i==level_color_num ||i==1)
										{
											if(shootcount>10)
											{
												shootcount=shootcount-10;
											}
											else
											{
												shootcount=0;
											}
						
											lifecount++;
											Log.d("Life Count =====>", " = "+lifecount);
											checklife();
										}
										else
										{
											shootcount++;
											mExplosionSound.play();
										}
												
										fpsText.setText("SCORE : " + shootcount);
											
										sprite_baloon4[i].setVisible(false);
									}
								}
							}
						}
										
						//Baloon5		 
						for(int i=0;i<8;i++)
						{
							// Column five, same hit test and scoring.
							if(sprite_baloon5[i].isVisible() && sprite_baloon5[i].getParent()!=null)
							{
								float xplus=sprite_baloon5[i].getX()+ texture_baloon_red.getWidth()-5;
								float xminus=sprite_baloon5[i].getX();
												
								float yplus=sprite_baloon5[i].getY() + texture_baloon_red.getWidth()-5;
								float yminus=sprite_baloon5[i].getY();
												
								if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus )
								{
									if( pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus)
									{
										if(i==level_color_num ||i==1)
										{
											if(shootcount>10)
											{
												shootcount=shootcount-10;
											}
											else
											{
												shootcount=0;
											}
										    
											lifecount++;
											Log.d("Life Count =====>", " = "+lifecount);
											checklife();
										}
										else
										{ 
											shootcount++;
											mExplosionSound.play();
										}
												
										fpsText.setText("SCORE : " + shootcount);
													
										sprite_baloon5[i].setVisible(false);
									}
								}
							}
						}
												
						//Baloon6		 
						for(int i=0;i<8;i++)
						{
							// Column six, same hit test and scoring.
							if(sprite_baloon6[i].isVisible() && sprite_baloon6[i].getParent()!=null)
							{
								float xplus=sprite_baloon6[i].getX()+ texture_baloon_red.getWidth()-5;
								float xminus=sprite_baloon6[i].getX();
														
								float yplus=sprite_baloon6[i].getY() + texture_baloon_red.getWidth()-5;
								float yminus=sprite_baloon6[i].getY();
														
								if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus )
								{
									if( pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus)
									{
										if(i==level_color_num ||i==1)
										{
											if(shootcount>10)
											{
												shootcount=shootcount-10;
											}
											else
											{
												shootcount=0;
											}
						    	               
											lifecount++;
							               
											Log.d("Life Count =====>", " = "+lifecount);
											checklife();
										}
										else
										{
											shootcount++;
											mExplosionSound.play();
										}
											
										fpsText.setText("SCORE : " + shootcount);
										sprite_baloon6[i].setVisible(false);
									}
								}
							}
						}
														
						//Baloon7		 
						for(int i=0;i<8;i++)
						{
							// Column seven, same hit test and scoring.
							if(sprite_baloon7[i].isVisible() && sprite_baloon7[i].getParent()!=null)
							{
								float xplus=sprite_baloon7[i].getX()+ texture_baloon_red.getWidth()-5;
								float xminus=sprite_baloon7[i].getX();
																
								float yplus=sprite_baloon7[i].getY() + texture_baloon_red.getWidth()-5;
								float yminus=sprite_baloon7[i].getY();
																
								if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus )
								{
									if( pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus)
									{
										if(i==level_color_num ||i==1)
										{
											if(shootcount>10)
											{
												shootcount=shootcount-10;
											}
											else
											{
												shootcount=0;
											}
						    
											lifecount++;
											Log.d("Life Count =====>", " = "+lifecount);

											checklife();
										}
										else
										{
											shootcount++;
											mExplosionSound.play();
										}
										
										fpsText.setText("SCORE : " + shootcount);
										sprite_baloon7[i].setVisible(false);
									}
								}
							}
						}
														
						//Baloon8		 
						for(int i=0;i<8;i++)
						{
							// Column eight, the last balloon column; the score-button test
							// follows.
							if(sprite_baloon8[i].isVisible() && sprite_baloon8[i].getParent()!=null)
							{
								float xplus=sprite_baloon8[i].getX()+ texture_baloon_red.getWidth()-5;
								float xminus=sprite_baloon8[i].getX();
																	
								float yplus=sprite_baloon8[i].getY() + texture_baloon_red.getWidth()-5;
								float yminus=sprite_baloon8[i].getY();
																		
								if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus )
								{
									if( pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus)
									{
										if(i==level_color_num ||i==1)
										{
											if(shootcount>10)
											{
												shootcount=shootcount-10;
											}
											else
											{
												shootcount=0;
											}
						    
											lifecount++;
											Log.d("Life Count =====>", " = "+lifecount);
											checklife();
										}
										else
										{
											shootcount++;
											mExplosionSound.play();
										}
										
										fpsText.setText("SCORE : " + shootcount);
										sprite_baloon8[i].setVisible(false);
									}
								}
							}
						}
					
						//FOR GO TO SCORE BUTTON

						if(scorebutton.isVisible())
						{
							// The button hit box spans x from +5 to +60 and y from 0 to +60 of its
							// corner. At (350,220) that is x 355..410 and y 220..280.
							float xplus=scorebutton.getX()+ 60;
							float xminus=scorebutton.getX()+5;
						
							float yplus=scorebutton.getY()+ 60;
							float yminus=scorebutton.getY();
						
							if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus )
							{
								if( pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus)
								{
									scorebutton.setVisible(false);
									// Passes the score through a static field on showscore before
									// starting it, then finish() closes this level so Back does
									// not return to it.
									showscore.finalcount=shootcount;
		 
									Intent intent = new Intent(BalloonAndEngine_Level_Brown_Blue.this, showscore.class);
									startActivity(intent);
		 									
									finish();
		 							
									// Returns at once, so no further checks run for this tap after
									// the level is finished.
									return true;
								}
							}
						}
					}
					// Every touch is reported as handled, including moves, releases and taps that
					// hit nothing.
					return true;
				}
			});

			return scene;
		}


	
	
				//==========================
				//    ALL THREAD
				//==========================
				
				//Sprite of whole Random......
				
				
				public Sprite random_sprite1()
				{
					// A fresh Random each call gives a slot from 0 to 7. Storing it in random_num1
					// lets the mover later know the colour of the balloon it is carrying. The pick
					// may repeat the sprite that was just recycled.
					random_num1 = new Random().nextInt(8);
					
					return sprite_baloon[random_num1];
				}
				
				public Sprite random_sprite2()
				{
					// Same pick for column two, recorded in random_num2.
					random_num2 = new Random().nextInt(8);
			
				
					return sprite_baloon2[random_num2];
				}
				
				public Sprite random_sprite3()
				{
					// Same pick for column three, recorded in random_num3.
					random_num3 = new Random().nextInt(8);
				
					
					return sprite_baloon3[random_num3];
				}
				
				public Sprite random_sprite4()
				{
					// Same pick for column four, recorded in random_num4.
					random_num4 = new Random().nextInt(8);
				
					
					return sprite_baloon4[random_num4];
				}
				
				public Sprite random_sprite5()
				{
					// Same pick for column five, recorded in random_num5.
					random_num5 = new Random().nextInt(8);
				
					
					return sprite_baloon5[random_num5];
				}
				
				public Sprite random_sprite6()
				{
					// Same pick for column six, recorded in random_num6.
					random_num6 = new Random().nextInt(8);
				
					
					return sprite_baloon6[random_num6];
				}
				
				public Sprite random_sprite7()
				{
					// Same pick for column seven, recorded in random_num7.
					random_num7 = new Random().nextInt(8);
				
					
					return sprite_baloon7[random_num7];
				}
				
				public Sprite random_sprite8()
				{
					// Same pick for column eight, recorded in random_num8.
					random_num8 = new Random().nextInt(8);
				
					
					return sprite_baloon8[random_num8];
				}
				
				/**
				 * Detaches the old balloon and attaches the new one on the update thread, which owns the
				 * scene's child list. Detach runs first, so both may be the same sprite.
				 */
				private void swapBalloon(final Sprite oldSprite, final Sprite newSprite)
				{
					// The swap is queued to the engine and runs on a later update. By then the
					// mover thread has already set the new sprite's start position, so it appears
					// at the bottom of its column.
					mEngine.runOnUpdateThread(new Runnable()
					{
						public void run()
						{
							scene.detachChild(oldSprite);
							scene.attachChild(newSprite);
						}
					});
				}
				
				//Check life counting..........
				
				public void checklife()
				{
					// Three lives. A count of 1 hides the lowest heart, 2 the middle one, and 3
					// ends the round; counts above 3 match no branch, so further calls do nothing.
					if(lifecount==1)
					{
						sprite_heart3.setVisible(false);
						mLooserSound.play();
				
						
					}
					if(lifecount==2)
					{
						sprite_heart2.setVisible(false);
						mLooserSound.play();
						
					}
					
					if(lifecount==3)
					{
						// showInterstitial posts to the UI thread, so this call is allowed from a
						// mover thread or the touch listener.
						showInterstitial();
						sprite_heart.setVisible(false);
						// Setting current to end stops all movers: their loop tests and the
						// "current >= end" break both see it. It also makes checkEnd skip its own
						// shutdown.
						current=end;
						
						
						// The music plays only in normal ringer mode, so stop is called only when
						// it is actually running.
						if(mMusic.isPlaying()){
			    			mMusic.stop();
			    		}
			    		
						mStopSound.play();
						
						// Hides all 64 balloon sprites, attached or not, so no further tap can
						// score and every mover sees its sprite as hidden.
						for(int i=0;i<8;i++)
						{
					
						sprite_baloon[i].setVisible(false);
						sprite_baloon2[i].setVisible(false);
						sprite_baloon3[i].setVisible(false);
						sprite_baloon4[i].setVisible(false);
						sprite_baloon5[i].setVisible(false);
						sprite_baloon6[i].setVisible(false);
						sprite_baloon7[i].setVisible(false);
						sprite_baloon8[i].setVisible(false);
						}
						
						// Showing the button enables its hit test in the touch listener, which
						// leads to the score screen.
						scorebutton.setVisible(true);
					
					}
					
					
				}
				
				
				/**
				 * Mover for column one. run() ticks on its own thread, sleeping 25 ms and posting
				 * a message each time, while the Handler raises the sprite 1 px per message. The
				 * 455 px climb from 470 to 15 takes about 455 × 25 ms ≈ 11.4 s, plus message
				 * delays.
				 */
				public class movefirst implements Runnable	
				{
					/**
					 * Current sprite of the column. It is replaced by run() on the mover thread
					 * and read by the Handler on the Looper thread.
					 */
					Sprite s1;
					public movefirst(final Sprite sprite)
					{
						// No setPosition here, because every column-one sprite was created at
						// (10,470).
						s1=sprite;
						
						scene.attachChild(s1);
						
					}
					/**
					 * Each message moves the sprite, then checks the two-minute deadline, so the
					 * time-out is noticed within one tick of any column.
					 */
					Handler handler=new Handler() {
						@Override
						public void handleMessage(Message msg)
					
						{
							// y decreases toward the top of the scene, so subtracting 1 moves the
							// balloon up by one pixel.
							s1.setPosition(s1.getX(), s1.getY()-1);	//Baloon move of First Row
							
						
							checkEnd();
				
						
						}
						
					};
					
					
					@Override
					public void run() 
					{
						// Checks for an expired deadline before the first tick, in case the thread
						// starts late.
						checkEnd();
						
						// The loop runs while the sprite is above y=10 and the round is live by
						// both the flag and the clock. A balloon is recycled at y<=15, before it
						// can reach 10.
						while(s1.getY()>10
								&& current < end
								&& System.currentTimeMillis() < end
								)	
					   
						{		
							
							try
							{
							
								// Recycling triggers when the balloon reaches y<=15 or is hidden
								// by a tap or by game over.
								if((s1.getY()<=15 || !s1.isVisible()))   // After crossing the top or being touched
							 {
								Log.d("THread is....", "Running.............");

								 // Still visible means the balloon escaped untouched. Losing a
								 // non-forbidden colour costs a life; for example, red (6)
								 // escaping costs one, while brown (2) escaping costs nothing.
								 if(s1.isVisible())
								 {
									// random_num1 names the slot of the sprite now in s1, set by
									// the last random_sprite1 call or by its initial value.
									if(random_num1!=level_color_num && random_num1!=1)
									synchronized(BalloonAndEngine_Level_Brown_Blue.this)
									{
										lifecount++;
										Log.d("Life Count =====>", " = "+lifecount);
										
										 checklife();

									}
									
								 }
								// If that charge was the third life, or the deadline has passed,
								// the thread exits here without attaching another balloon.
								if (current >= end) break;
								
								// Recycling order: return the old sprite to the column start, drop
								// its modifiers and reset it. reset() also makes a touched sprite
								// visible again. The swap detaches it before attaching the pick, so
								// if the same slot comes up again, it is attached only once.
								s1.setPosition(10, 470);				//Baloon move of First Row
								s1.clearEntityModifiers();
								s1.reset();
								final Sprite oldsprite=s1;
							
								
								// Picks the next colour for the column and records its slot in
								// random_num1 for the next escape check.
								final Sprite newsprite=random_sprite1();
							
									
								s1=newsprite;
								
								swapBalloon(oldsprite, s1);
								// The new sprite starts at column one's origin. Recycled sprites
								// were already moved back, so either one is ready to rise.
								s1.setPosition(10, 470);				//Baloon move of First Row
								
							
							 }
							
							// Tick length for this column; the shorter the sleep, the faster the
							// balloon climbs.
							Thread.sleep(25);
							// The message carries no data; each one only triggers a one-pixel move
							// in handleMessage.
							handler.sendMessage(handler.obtainMessage());
							
							
							}
							
							catch(Exception e)
							{
							
								// Errors are logged and the loop continues, as in the other seven
								// movers.
								Log.d("Error=============>" , e.toString());
							}
							
						
							
						}	


					}					
					
				}
				



				//==========================
				//    second THREAD
				//==========================
				
				public class movesecond implements Runnable	
				{
					/**
					 * Current sprite of column two, shared between this mover thread and its
					 * Handler.
					 */
					Sprite s2;
					public movesecond(final Sprite sprite)
					{
						s2=sprite;
						
						
						// Column two places its first sprite explicitly at x=90, the start it
						// returns to on every recycle.
						s2.setPosition(90,470);		//Baloon move of Second Row
						scene.attachChild(s2);
						

					}
					Handler handler=new Handler() {
						@Override
						public void handleMessage(Message msg)
					
						{
							// One pixel up per message, the same step as every other column.
							s2.setPosition(s2.getX(), s2.getY()-1);		//Baloon move of Second Row
						
							checkEnd();
				
						
						}
						
					};
					
					
					@Override
					public void run() 
					{
						// Deadline check before the first tick.
						checkEnd();
						// Same three loop conditions as column one: the sprite above y=10, the
						// flag not set, and the clock before end.
						while(s2.getY()>10
								&& current < end
								&& System.currentTimeMillis() < end)
					   
						{		
							
							try
							{
								
							
								// Recycle on reaching the top or on being hidden.
								if((s2.getY()<=15 || !s2.isVisible()))
							 {

								if(s2.isVisible())
								{
								// An escaped balloon costs a life only when random_num2 is neither
								// brown (2) nor blue (1).
								if(random_num2!=level_color_num && random_num2!=1)
								synchronized(BalloonAndEngine_Level_Brown_Blue.this)
								{
									lifecount++;
									Log.d("Life Count =====>", " = "+lifecount);
									checklife();

									
								}
								}
								// Exits after a third-life charge or a time-out, before any new
								// sprite is attached.
								if (current >= end) break;
						
								
								s2.setPosition(90, 470);		//Baloon move of Second Row
								s2.clearEntityModifiers();
								s2.reset();
								final Sprite oldsprite=s2;
								
								// The next colour's slot is written to random_num2.
								final Sprite newsprite=random_sprite2();
						
								s2=newsprite;
					
							
								swapBalloon(oldsprite, s2);
								s2.setPosition(90, 470);		//Baloon move of Second Row
							
							}
						
							
							// At 15 ms this is the fastest column: 455 px × 15 ms ≈ 6.8 s from
							// bottom to top.
							Thread.sleep(15);
							// Each message triggers one one-pixel move of s2.
							handler.sendMessage(handler.obtainMessage());
							
							
							}
							
							catch(Exception e)
							{
								Log.d("Error=============>", e.toString());
							}
							
							
							
						}	
						
					}
					
				}


				//==========================
				//   Third thread
				//==========================
				
				public class movethird implements Runnable	
				{
					/**
					 * Current sprite of column three.
					 */
					Sprite s3;
					public movethird(final Sprite sprite)
					{
						s3=sprite;
						
				
						// Column three starts at x=180.
						s3.setPosition(180,470);			//move Third Row
						scene.attachChild(s3);
						

					}
					Handler handler=new Handler() {
						@Override
						public void handleMessage(Message msg)
					
						{
							// One pixel up per message.
							s3.setPosition(s3.getX(), s3.getY()-1);		//move Third Row
						
							checkEnd();
				
						
						}
						
					};
					
					
					@Override
					public void run() 
					{
						checkEnd();
					
						// Same loop guard as the other movers.
						while(s3.getY()>10
								&& current < end
								&& System.currentTimeMillis() < end)	
					   
						{		
							
							try
							{
							
								if((s3.getY()<=15 || !s3.isVisible()))
							 {

								 if(s3.isVisible())
								 {
								// Escape charge rule applied with random_num3.
								if(random_num3!=level_color_num && random_num3!=1)
								synchronized(BalloonAndEngine_Level_Brown_Blue.this)
								{
									lifecount++;
									Log.d("Life Count =====>", " = "+lifecount);
									checklife();

									
								}
								 }
								// Stops here on game over, so no balloon is recycled afterwards.
								if (current >= end) break;
						
								
								s3.setPosition(180, 470);		//move Third Row
								s3.clearEntityModifiers();
								s3.reset();
								final Sprite oldsprite=s3;
							
								
								// The next colour's slot is recorded in random_num3.
								final Sprite newsprite=random_sprite3();
							
								
						
								s3=newsprite;
							
							
								swapBalloon(oldsprite, s3);
								s3.setPosition(180, 470);		//move Third Row
							
							}
							
							
							// At a 23 ms tick the climb takes about 455 × 23 ms ≈ 10.5 s.
							Thread.sleep(23);
							handler.sendMessage(handler.obtainMessage());
							
							
							}
							
							catch(Exception e)
							{
								Log.d("Error=============>", e.toString());
							}
							
							
							
						}	
						
					}
					
				}


				//==========================
				//   fourth thread
				//==========================
				
				public class movefourth implements Runnable	
				{
					/**
					 * Current sprite of column four.
					 */
					Sprite s4;
					public movefourth(final Sprite sprite)
					{
						s4=sprite;
						
				
						// Column four starts at x=270.
						s4.setPosition(270,470);		//move of fourth Row
						scene.attachChild(s4);
						

					}
					Handler handler=new Handler() {
						@Override
						public void handleMessage(Message msg)
					
						{
							s4.setPosition(s4.getX(), s4.getY()-1);		//move of fourth Row
						
							checkEnd();
				
						
						}
						
					};
					
					
					@Override
					public void run() 
					{
						checkEnd();
					
						// Same loop guard as the other movers.
						while(s4.getY()>10
								&& current < end
								&& System.currentTimeMillis() < end)
					   
						{		
							
							try
							{
							
								if((s4.getY()<=15 || !s4.isVisible()))
							 {

								 if(s4.isVisible())
								 {
								// Escape charge rule applied with random_num4.
								if(random_num4!=level_color_num && random_num4!=1)
								synchronized(BalloonAndEngine_Level_Brown_Blue.this)
								{
									lifecount++;
									Log.d("Life Count =====>", " = "+lifecount);
									checklife();

									
								}
								 }
								// Stops on game over before recycling.
								if (current >= end) break;
						
								

								s4.setPosition(270,470);		//move of fourth Row
								s4.clearEntityModifiers();
								s4.reset();
								final Sprite oldsprite=s4;
							
								
								// The next colour's slot is recorded in random_num4.
								final Sprite newsprite=random_sprite4();
							
							
						
								s4=newsprite;
							
							
								swapBalloon(oldsprite, s4);
								s4.setPosition(270, 470);		//move of fourth Row
							
							}
						
							
							// A 16 ms tick gives about 455 × 16 ms ≈ 7.3 s per climb.
							Thread.sleep(16);
							handler.sendMessage(handler.obtainMessage());
							
							
							}
							
							catch(Exception e)
							{
								Log.d("Error=============>", e.toString());
							}
							
							
							
						}	
						
					}
					
				}
				
				

				//==========================
				//   fifth thread
				//==========================
				
				public class movefifth implements Runnable	
				{
					/**
					 * Current sprite of column five.
					 */
					Sprite s5;
					public movefifth(final Sprite sprite)
					{
						s5=sprite;
						
				
						// Column five starts at x=360.
						s5.setPosition(360, 470);				//move of fifth Row
						scene.attachChild(s5);
					}
					Handler handler=new Handler() {
						@Override
						public void handleMessage(Message msg)
					
						{
							s5.setPosition(s5.getX(), s5.getY()-1);	//move of fifth Row
						
							checkEnd();
				
						
						}
						
					};
					
					
					@Override
					public void run() 
					{
						checkEnd();
					
						// Same loop guard as the other movers.
						while(s5.getY()>10
								&& current < end
								&& System.currentTimeMillis() < end)
					   
						{		
							
							try
							{
							
								if((s5.getY()<=15 || !s5.isVisible()))
							 {

								 if(s5.isVisible())
								 {
									// Escape charge rule applied with random_num5.
									if(random_num5!=level_color_num && random_num5!=1)
									synchronized(BalloonAndEngine_Level_Brown_Blue.this)
									{
										lifecount++;
										Log.d("Life Count =====>", " = "+lifecount);
										
										checklife();

									}
								 }
								// Stops on game over before recycling.
								if (current >= end) break;
								

								s5.setPosition(360, 470);				//move of fifth Row
								s5.clearEntityModifiers();
								s5.reset();
								final Sprite oldsprite=s5;
								
								// The next colour's slot is recorded in random_num5.
								final Sprite newsprite=random_sprite5();
														
								s5=newsprite;
								
								swapBalloon(oldsprite, s5);
								s5.setPosition(360, 470);				//move of fifth Row
								
							}
							
							// A 17 ms tick gives about 455 × 17 ms ≈ 7.7 s per climb.
							Thread.sleep(17);
							handler.sendMessage(handler.obtainMessage());
							
							}
							
							catch(Exception e)
							{
								Log.d("Error=============>", e.toString());
							}
							
							
							
						}	
						
					}
					
				}
				


				//==========================
				//   sixth thread
				//==========================
				
				public class movesixth implements Runnable	
				{
					/**
					 * Current sprite of column six.
					 */
					Sprite s6;
					public movesixth(final Sprite sprite)
					{
						s6=sprite;
						
				
						// Column six starts at x=450.
						s6.setPosition(450, 470);				//move of sixth Row
						scene.attachChild(s6);
						

					}
					Handler handler=new Handler() {
						@Override
						public void handleMessage(Message msg)
					
						{
							s6.setPosition(s6.getX(), s6.getY()-1);		//move of sixth Row
						
							checkEnd();
				
						
						}
						
					};
					
					
					@Override
					public void run() 
					{
						checkEnd();
						// Same loop guard as the other movers.
						while(s6.getY()>10
								&& current < end
								&& System.currentTimeMillis() < end)	
					   
						{		
							
							try
							{
							
								if((s6.getY()<=15 || !s6.isVisible()))
							 {

								 if(s6.isVisible())
								 {
								// Escape charge rule applied with random_num6.
								if(random_num6!=level_color_num && random_num6!=1)
								synchronized(BalloonAndEngine_Level_Brown_Blue.this)
								{
									lifecount++;
									Log.d("Life Count =====>", " = "+lifecount);
									
									checklife();

								}
								 }
								// Stops on game over before recycling.
								if (current >= end) break;
						
								
								s6.setPosition(450, 470);		//move of sixth Row
								s6.clearEntityModifiers();
								s6.reset();
								final Sprite oldsprite=s6;
								
								// The next colour's slot is recorded in random_num6.
								final Sprite newsprite=random_sprite6();
								
						
								s6=newsprite;
								
								swapBalloon(oldsprite, s6);
								s6.setPosition(450, 470);		//move of sixth Row
							}
						
							
							// A 24 ms tick gives about 455 × 24 ms ≈ 10.9 s per climb.
							Thread.sleep(24);
							handler.sendMessage(handler.obtainMessage());
							
							
							}
							
							catch(Exception e)
							{
								Log.d("Error=============>", e.toString());
							}
							
							
							
						}	
						
					}
					
				}
				

				//==========================
				//   seventh thread
				//==========================
				
				public class moveseventh implements Runnable	
				{
					/**
					 * Current sprite of column seven.
					 */
					Sprite s7;
					public moveseventh(final Sprite sprite)
					{
						s7=sprite;
						
				
						// Column seven starts at x=540.
						s7.setPosition(540, 470);			//move of seventh Row
						scene.attachChild(s7);
						

					}
					Handler handler=new Handler() {
						@Override
						public void handleMessage(Message msg)
					
						{
							s7.setPosition(s7.getX(), s7.getY()-1);		//move of seventh Row
						
							checkEnd();
				
						
						}
						
					};
					
					
					@Override
					public void run() 
					{
						checkEnd();
						// Same loop guard as the other movers.
						while(s7.getY()>10
								&& current < end
								&& System.currentTimeMillis() < end)	
					   
						{		
							
							try
							{
							
								if((s7.getY()<=15 || !s7.isVisible()))
							 {

								 if(s7.isVisible())
								 {
								// Escape charge rule applied with random_num7.
								if(random_num7!=level_color_num && random_num7!=1)
								synchronized(BalloonAndEngine_Level_Brown_Blue.this)
								{
									lifecount++;
									Log.d("Life Count =====>", " = "+lifecount);
									checklife();

									
								}
								 }
								// Stops on game over before recycling.
								if (current >= end) break;
						
								
								s7.setPosition(450, 470);				//move of seventh Row
								s7.clearEntityModifiers();
								s7.reset();
								final Sprite oldsprite=s7;
								// The next colour's slot is recorded in random_num7.
								final Sprite newsprite=random_sprite7();
							
						
								s7=newsprite;
								swapBalloon(oldsprite, s7);
								s7.setPosition(540, 470);				//move of seventh Row
								
							}
							
							// A 24 ms tick, the same pace as column six.
							Thread.sleep(24);
							handler.sendMessage(handler.obtainMessage());
							
							
							}
							
							catch(Exception e)
							{
								Log.d("Error=============>", e.toString());
							}
							
							
							
						}	
						
					}
					
				}
				


				//==========================
				//   Eight thread
				//==========================
				
				public class moveeightth implements Runnable	
				{
					/**
					 * Current sprite of column eight.
					 */
					Sprite s8;
					public moveeightth(final Sprite sprite)
					{
						s8=sprite;
						
				
						// Column eight starts at x=630, the rightmost column.
						s8.setPosition(630, 470);					//move of eight Row
						scene.attachChild(s8);
				

					}
					Handler handler=new Handler() {
						@Override
						public void handleMessage(Message msg)
					
						{
							s8.setPosition(s8.getX(), s8.getY()-1);			//move of eight Row
						
							checkEnd();
				
						
						}
						
					};
					
					
					@Override
					public void run() 
					{
						checkEnd();
						// Same loop guard as the other movers.
						while(s8.getY()>10
								&& current < end
								&& System.currentTimeMillis() < end
								)	
					   
						{		
							
							try
							{
								if((s8.getY()<=15 || !s8.isVisible()))
							 {
									
									

								// Combines the visibility test and the forbidden-colour test into
								// one condition; the effect matches the nested form in the other
								// columns.
								if(s8.isVisible() && (random_num8!=level_color_num && random_num8!=1))
								synchronized(BalloonAndEngine_Level_Brown_Blue.this)
								{
									lifecount++;
									Log.d("Life Count =====>", " = "+lifecount);
									checklife();

								}
								// Stops on game over before recycling.
								if (current >= end) break;
								
								s8.setPosition(630, 470);				//move of eight Row
								s8.clearEntityModifiers();
								s8.reset();
								final Sprite oldsprite=s8;
								
								// The next colour's slot is recorded in random_num8.
								final Sprite newsprite=random_sprite8();
							
								s8=newsprite;
								
								swapBalloon(oldsprite, s8);
								s8.setPosition(630, 470);				//move of eight Row
								
							}
							
							// A 23 ms tick, the same pace as column three.
							Thread.sleep(23);
							handler.sendMessage(handler.obtainMessage());
							
							
							}
							
							catch( Exception e)
							{
								Log.d("Error=============>", e.toString());
							}
							
							
							
						}	
						
					}
					
				}
				
				/****************
		*  Check the End of the Game 
		**************/
		public void checkEnd()
		{
			// Acts only after the two-minute deadline, and only once: the first call after then
			// sets current to end and runs the whole shutdown: ad, music stop, stop sound, hiding
			// all balloons, and showing the score button.
			if (System.currentTimeMillis() > end && current < end) 
			{
				// Setting the flag first makes later calls from any Handler skip this block and
				// stops every mover loop.
				current=end;
			
			     
				// Posted to the UI thread, so calling it from a Handler or mover is allowed.
				showInterstitial();
			
				// The music plays only in normal ringer mode, so it is stopped only if running.
				if(mMusic.isPlaying()){
					mMusic.stop();
					
				}
			
				mStopSound.play();
				// Hides every balloon, so taps can no longer score and the movers see hidden
				// sprites until they exit.
				for(int i=0;i<8;i++)
				{
				
				sprite_baloon[i].setVisible(false);
				sprite_baloon2[i].setVisible(false);
				sprite_baloon3[i].setVisible(false);
				sprite_baloon4[i].setVisible(false);
				sprite_baloon5[i].setVisible(false);
				sprite_baloon6[i].setVisible(false);
				sprite_baloon7[i].setVisible(false);
				sprite_baloon8[i].setVisible(false);
				}
				
				// Enables the score-button hit test in the touch listener.
				scorebutton.setVisible(true);
	
				
			    
			}
		                             
			
		}
		

		/*  For  Back Button  */
		
		     @Override
		    public boolean onKeyDown(final int keyCode, final KeyEvent event) 
		     {
		        // Back shows the ad, stops the movers through current=end, stops the music if
		        // running, then closes the level without opening the score screen.
		        if (keyCode == KeyEvent.KEYCODE_BACK)
		        {
		        	
		     
					showInterstitial();
		        	current=end;
		        	if(mMusic.isPlaying()){
		    			mMusic.stop();
		    		}
		        	
		        	// finish() ends the activity; onDestroy later sets current=end again, which
		        	// has no further effect.
		        	finish();
		        	
		        
		        }
		        // Only Back is consumed here. Other keys, such as volume, go on to the default
		        // activity handling.
		        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
		     }
		    
		    
		    /** InterstitialSample */	
		    
		    public void loadInterstitial() {
		    	 // Load an interstitial.
		    	 
		    	 
		    	 AdRequest adRequest = new AdRequest.Builder()
		    	 .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		    	 .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
		    	 .build();
		    	 // The request marks the emulator and one hashed device ID as test devices, then
		    	 // starts loading asynchronously; isLoaded() becomes true only after loading
		    	 // succeeds.
		    	 interstitialAd.loadAd(adRequest);
		    	 }
		    	 
		    		public void showInterstitial() {
		    		 // Callers include mover threads and Handlers, so the show call is posted to
		    		 // the UI thread rather than run where it is called.
		    		 runOnUiThread(new Runnable() {
		    		 	public void run() {
		    		 		// Show the ad if it's ready, otherwise log it.
		    		 		if (interstitialAd.isLoaded()) {
		    		 		interstitialAd.show();
		    		 		} else {
		    		 		Log.d(LOG_TAG, "Interstitial ad was not ready to be shown.");
		    		 		}
		    		 
		    		 	}
		    		 });
		      }
		    		
		    		 /**
		    		  * Maps the four known AdRequest error codes to short labels for the failure
		    		  * log; any other code leaves the label empty.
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
		    		
}//End Main Class....
