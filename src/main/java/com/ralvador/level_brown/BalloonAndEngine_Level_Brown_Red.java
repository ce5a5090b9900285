/*
 * Runs one level of a balloon-tapping game on AndEngine. Eight columns of balloons rise up a 720
 * by 480 scene, and the player taps them for points while letting brown and red ones go. The base
 * activity calls onLoadEngine, onLoadResources and onLoadScene in that order: they build the
 * camera, load textures, the font, sounds and an interstitial ad, then create every sprite, start
 * one mover thread per column and install the touch listener. The touch listener and the mover
 * threads share the score, the life count and the stop marker current, and they lock on the
 * activity while changing lives. A round ends after three lost lives or two minutes, which shows a
 * score button leading to showscore, or on back, which closes the level.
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
 * Lives are counted upward in lifecount from zero and shootcount is the score shown on screen; the
 * fields below are shared by the scene code, the mover inner classes and the end-of-round methods.
 */
public class BalloonAndEngine_Level_Brown_Red extends BaseGameActivity {

	
	//Parameter for set Camera Screen 
    private static final int CAMERA_WIDTH = 720;
    private static final int CAMERA_HEIGHT = 480;
    private Camera mCamera;
    private Scene scene;
    /**
     * Index of the color the player must not tap in every balloon array; 2 is the brown slot in
     * the fixed order 0 acqua, 1 blue, 2 brown, 3 green, 4 pink, 5 purple, 6 red, 7 yellow. Red is
     * tested separately as the literal 6 wherever this is used.
     */
    private int level_color_num=2;
    /**
     * Used only in the opening toast text, so it must agree with level_color_num by hand.
     */
    private String level_color_name="Brown";
    
    //for assign interstitial ad
    private static final String LOG_TAG = "InterstitialSample";
	/**
	 * Ad unit id given to the interstitial in onLoadResources.
	 */
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private InterstitialAd interstitialAd;

    
    
    //For Set Random integer
    int random_num1=2;
    /**
     * Each random_numN holds the array index of the balloon now rising in column N. The mover
     * reads it when a balloon escapes to decide whether the escape costs a life, and
     * random_spriteN overwrites it on each swap. The starting values choose each column's first
     * balloon, e.g. column 2 starts with index 6, red.
     */
    int random_num2=6;
    int random_num3=4;
    int random_num4=6;
    int random_num5=5;
    int random_num6=2;
    int random_num7=6;
    int random_num8=2;
    
    
    //for timer
    int x,y;
    /**
     * lifecount runs from 0 to 3 and shootcount is the score; both are changed by the touch
     * listener and by the mover threads, and life changes are made inside a lock on the activity.
     */
    int lifecount=0, shootcount=0;
    /**
     * start and end are taken when the activity object is created, so the 1000 * 120 = 120000 ms
     * limit runs from then, not from when the scene first appears.
     */
    long start=System.currentTimeMillis();
    /**
     * current is never refreshed from the clock; it works as a stop flag. Setting it to end in
     * checklife, checkEnd, onDestroy or on back makes every mover loop's current<end test fail, so
     * the threads leave their loops.
     */
    long current= System.currentTimeMillis();
    /**
     * checkEnd compares the wall clock against this value and ends the round once it is passed.
     */
    long end=start+1000*120;
    
    //Setup For TextureRegion for each Object
    public TextureRegion textureRegion_baloon_acqua;
    /**
     * Each balloon region is cut from its own 64 by 64 atlas and is shared by the eight sprites of
     * that color, one per column.
     */
    public TextureRegion textureRegion_baloon_blue;
    public TextureRegion textureRegion_baloon_brown;
    public TextureRegion textureRegion_baloon_green;
    public TextureRegion textureRegion_baloon_pink;
    public TextureRegion textureRegion_baloon_purple;
    public TextureRegion textureRegion_baloon_red;
    public TextureRegion textureRegion_baloon_yellow;
    public TextureRegion textureRegion_background;
    public TextureRegion textureRegion_heart;
	public TextureRegion scorebuttonTextureRegion;
	

	//Setup for TextureAtlas for each object
    private BitmapTextureAtlas texture_baloon_acqua;
    private BitmapTextureAtlas texture_baloon_blue;
    private BitmapTextureAtlas texture_baloon_brown;
    private BitmapTextureAtlas texture_baloon_green;
    private BitmapTextureAtlas texture_baloon_pink;
    private BitmapTextureAtlas texture_baloon_purple;
    private BitmapTextureAtlas texture_baloon_red;
    private BitmapTextureAtlas texture_baloon_yellow;
    private BitmapTextureAtlas texture_background;
    private BitmapTextureAtlas texture_heart;
    private BitmapTextureAtlas scorebuttonTexture;

    
    
    //Setup for Text for Score
	private Font mFont;
	/**
	 * Declared as Texture but filled with a 128 by 128 BitmapTextureAtlas in onLoadResources,
	 * which the Font draws its glyphs into.
	 */
	private Texture mFontTexture;

	//Body for each Object 
    private Sprite sprite_background;
    private Sprite sprite_heart;
    private Sprite sprite_heart2;
    private Sprite sprite_heart3;
    /**
     * One array per column, each holding one sprite of every color in the index order noted at
     * level_color_num. Only one sprite per column is attached at a time; the others wait to be
     * picked by random_spriteN.
     */
    private Sprite[] sprite_baloon=new Sprite[8]; 
    private Sprite[] sprite_baloon2=new Sprite[8];
    private Sprite[] sprite_baloon3=new Sprite[8];
    private Sprite[] sprite_baloon4=new Sprite[8];
    private Sprite[] sprite_baloon5=new Sprite[8];
    private Sprite[] sprite_baloon6=new Sprite[8];
    private Sprite[] sprite_baloon7=new Sprite[8];
    private Sprite[] sprite_baloon8=new Sprite[8];
	/**
	 * Hidden at the start and shown when the round ends; tapping it opens the score screen.
	 */
	private Sprite scorebutton;


    
    //Setup for Music
    private Music mMusic;
    /**
     * Which files these hold depends on the ringer mode read in onLoadResources.
     */
    private Sound mExplosionSound,mLooserSound,mStopSound;

    
    
    /**
     * Builds a full-screen landscape engine with music and sound enabled around the 720 by 480
     * camera.
     */
    public Engine onLoadEngine() {
        this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
        return new Engine(new EngineOptions(true,EngineOptions.ScreenOrientation.LANDSCAPE,new RatioResolutionPolicy
        (CAMERA_WIDTH, CAMERA_HEIGHT),this.mCamera).setNeedsMusic(true).setNeedsSound(true));
    }

    /**
     * Loads everything onLoadScene needs: the interstitial, sounds chosen by ringer mode, one
     * texture atlas per image and the score font. Each atlas is loaded through the texture manager
     * so sprites that use its region can be drawn.
     */
    public void onLoadResources() {
    	
        //intialize Interstitial ad
  		this.interstitialAd = new InterstitialAd(this);
  		this.interstitialAd.setAdUnitId(AD_UNIT_ID);
  		this.loadInterstitial();
  		
  		// The listener only logs. A failed load leaves isLoaded false, so showInterstitial later
  		// logs instead of showing.
  		this.interstitialAd.setAdListener(new AdListener() {
  			@Override
  			public void onAdLoaded() {
  				Log.d(LOG_TAG, "onAdLoaded");
  			}

  			@Override
  			public void onAdFailedToLoad(int errorCode) {
  				// A network failure logs onAdFailedToLoad (Network Error); a code getErrorReason
  				// does not list gives empty parentheses.
  				String message = String.format("onAdFailedToLoad (%s)",
  						getErrorReason(errorCode));
  				Log.d(LOG_TAG, message);
  			}
  			
  		});
    	
    	
    	/* Setup For Sound  (ItemName, FolderName, FileName)*/
		 BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		 SoundFactory.setAssetBasePath("mfx/");
		 //pick the sounds by the system ringer mode
		 AudioManager am = (AudioManager) this.getSystemService(AUDIO_SERVICE);
		
		// In silent and vibrate mode every effect and the music load from one file, and the music
		// is neither looped nor started. Only normal mode loads distinct effect files and starts a
		// looping background track.
		switch (am.getRingerMode())
		{
		  case AudioManager.RINGER_MODE_SILENT:
		    Log.i("MyApp","Silent mode");
		    	try {
	   				mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
	   				mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
	   				mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
	   				/*background  (ItemName, FolderName, FileName);*/
	   				MusicFactory.setAssetBasePath("mfx/");
	   				mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "maun.mp3");
	   				mMusic.setLooping(false);					
	   			} catch (final IOException e) {
	   				Log.d("Eroor IO","e"+e);
	   			}
		    break;
		  case AudioManager.RINGER_MODE_VIBRATE:
		    Log.i("MyApp","Vibrate mode");
		    	try {
	   				mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
	   				mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
	   				mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
	   				/*background  (ItemName, FolderName, FileName);*/
	   				MusicFactory.setAssetBasePath("mfx/");
	   				mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "maun.mp3");
	   				mMusic.setLooping(false);					
	   			} catch (final IOException e) {
	   				Log.d("Eroor IO","e"+e);
	   			}
		    break;
		  case AudioManager.RINGER_MODE_NORMAL:
		    Log.i("MyApp","Normal mode");
			    try {
					   // slap_2 plays on each scoring tap, looser on losing the first and second
					   // life, and shipbell when the round ends.
					   mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "slap_2.mp3");
					   mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "looser.mp3");
					   mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "shipbell.mp3");
					   /* background  (ItemName, FolderName, FileName)   */
					   MusicFactory.setAssetBasePath("mfx/");
						mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "inside_scene_1.mp3");
						mMusic.setLooping(true);
						// Playback starts during resource loading, before the scene exists, and
						// keeps looping until the round ends or back is pressed.
						mMusic.play();					
					} catch (final IOException e) {
						Log.d("Eroor IO","e"+e);
					}
		    break;
		}
		

        /* Set Texture for all objects in game  */
        
	   //for background
        this.texture_background = new BitmapTextureAtlas(1024,1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.textureRegion_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_background, this, "baloon_background.png", 0, 0);       
	    this.mEngine.getTextureManager().loadTexture(this.texture_background);
	        
	    //for balloons
        this.texture_baloon_acqua = new BitmapTextureAtlas(64,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.textureRegion_baloon_acqua = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_acqua, this, "baloon_acqua.png", 0, 0);       
	    this.mEngine.getTextureManager().loadTexture(this.texture_baloon_acqua);
	        
        this.texture_baloon_blue = new BitmapTextureAtlas(64,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.textureRegion_baloon_blue = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_blue, this, "baloon_blue.png", 0, 0);       
	    this.mEngine.getTextureManager().loadTexture(this.texture_baloon_blue);
	        
        this.texture_baloon_brown = new BitmapTextureAtlas(64,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.textureRegion_baloon_brown = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_brown, this, "baloon_brown.png", 0, 0);       
	    this.mEngine.getTextureManager().loadTexture(this.texture_baloon_brown);
	        
        this.texture_baloon_green = new BitmapTextureAtlas(64,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.textureRegion_baloon_green = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_green, this, "baloon_green.png", 0, 0);       
	    this.mEngine.getTextureManager().loadTexture(this.texture_baloon_green);
	        
        this.texture_baloon_pink = new BitmapTextureAtlas(64,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.textureRegion_baloon_pink = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_pink, this, "baloon_pink.png", 0, 0);       
	    this.mEngine.getTextureManager().loadTexture(this.texture_baloon_pink);
	        
        this.texture_baloon_purple = new BitmapTextureAtlas(64,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.textureRegion_baloon_purple = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_purple, this, "baloon_purple.png", 0, 0);       
	    this.mEngine.getTextureManager().loadTexture(this.texture_baloon_purple);
	        
        this.texture_baloon_red = new BitmapTextureAtlas(64,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.textureRegion_baloon_red = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_red, this, "baloon_red.png", 0, 0);       
	    this.mEngine.getTextureManager().loadTexture(this.texture_baloon_red);
	        
        this.texture_baloon_yellow = new BitmapTextureAtlas(64,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.textureRegion_baloon_yellow = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_yellow, this, "baloon_yellow.png", 0, 0);       
	    this.mEngine.getTextureManager().loadTexture(this.texture_baloon_yellow);
	        
	        
	//For Creat small Heart
	    this.texture_heart = new BitmapTextureAtlas(32,32, TextureOptions.BILINEAR);
	    this.textureRegion_heart = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_heart, this, "small_heart.png", 0, 0);       
		this.mEngine.getTextureManager().loadTexture(this.texture_heart);
		
		
	//for Text Score
				//First we create a new Texture like any other Sprite.
				this.mFontTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);

				//Bold TextStyle:
				this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, true, Color.WHITE);
				/* Draw the Texture / load it into memory. */
				this.mEngine.getTextureManager().loadTexture(this.mFontTexture);

				/* Tell the Font to load the Font to memory. */
				this.mEngine.getFontManager().loadFont(this.mFont);
				
	//for Score Button
				this.scorebuttonTexture = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
				// The button region is 64 by 64, and the listener's 5-to-60 pixel hit box lies
				// inside it.
				this.scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.scorebuttonTexture, this, "score_button.png", 0, 0);
				this.mEngine.getTextureManager().loadTexture(this.scorebuttonTexture);


    }

    /**
     * Builds the scene in draw order: the background first so everything else draws over it, then
     * three hearts, the hidden score button, the score text and, through the mover constructors,
     * one balloon per column. The movers start before the touch listener is set, so balloons can
     * move before the first touch is handled.
     */
    public Scene onLoadScene() {
    	
    	//set message to user for know about game
		Toast.makeText(getApplicationContext(), "Don't Touch "+level_color_name+" + Red Balloons", Toast.LENGTH_LONG).show();
		// Logs frame-rate figures from the engine's update loop.
		this.mEngine.registerUpdateHandler(new FPSLogger());
		scene = new Scene();
        
     	sprite_background = new Sprite(0, 0, this.textureRegion_background);
		scene.attachChild(sprite_background);
		
		// Hearts stack down the right edge at y 50, 90 and 130; checklife hides them from the
		// bottom up, heart3 going at the first lost life.
		sprite_heart = new Sprite(688, 50, this.textureRegion_heart);
	    scene.attachChild(sprite_heart);
	    
	    sprite_heart2 = new Sprite(688, 90, this.textureRegion_heart);
	    scene.attachChild(sprite_heart2);
	    
	    sprite_heart3 = new Sprite(688, 130, this.textureRegion_heart);
	    scene.attachChild(sprite_heart3);
		
		// Attached now but hidden, so checklife or checkEnd can show it with setVisible(true)
		// without changing the scene's children.
		scorebutton = new Sprite(350, 220, this.scorebuttonTextureRegion);
		scene.attachChild(scorebutton);
		scorebutton.setVisible(false);
		
		//For Text Score
		final ChangeableText fpsText = new ChangeableText(600, 10, mFont, "SCORE : ", "SCORE : XXXXX".length());
		scene.attachChild(fpsText);
		
		
    	
    //Set Dimension for all ballon 
				
		//sprite_baloon[0] - [7]
    	sprite_baloon[0] = new Sprite(10, 470, this.textureRegion_baloon_acqua);
        sprite_baloon[1] = new Sprite(10, 470, this.textureRegion_baloon_blue);
        sprite_baloon[2] = new Sprite(10, 470, this.textureRegion_baloon_brown);
        sprite_baloon[3] = new Sprite(10, 470, this.textureRegion_baloon_green);
        sprite_baloon[4] = new Sprite(10, 470, this.textureRegion_baloon_pink);
        sprite_baloon[5] = new Sprite(10, 470, this.textureRegion_baloon_purple);
        sprite_baloon[6] = new Sprite(10, 470, this.textureRegion_baloon_red);
        sprite_baloon[7] = new Sprite(10, 470, this.textureRegion_baloon_yellow);
            
		//sprite_baloon2[0] - [7]
        sprite_baloon2[0] = new Sprite(90, 470, this.textureRegion_baloon_acqua);
        sprite_baloon2[1] = new Sprite(90, 470, this.textureRegion_baloon_blue);
        sprite_baloon2[2] = new Sprite(90, 470, this.textureRegion_baloon_brown);
        sprite_baloon2[3] = new Sprite(90, 470, this.textureRegion_baloon_green);
        sprite_baloon2[4] = new Sprite(90, 470, this.textureRegion_baloon_pink);
        sprite_baloon2[5] = new Sprite(90, 470, this.textureRegion_baloon_purple);
        sprite_baloon2[6] = new Sprite(90, 470, this.textureRegion_baloon_red);
        sprite_baloon2[7] = new Sprite(90, 470, this.textureRegion_baloon_yellow);
            
    	//sprite_baloon3[0] - [7]
        sprite_baloon3[0] = new Sprite(180, 470, this.textureRegion_baloon_acqua);
        sprite_baloon3[1] = new Sprite(180, 470, this.textureRegion_baloon_blue);
        sprite_baloon3[2] = new Sprite(180, 470, this.textureRegion_baloon_brown);
        sprite_baloon3[3] = new Sprite(180, 470, this.textureRegion_baloon_green);
        sprite_baloon3[4] = new Sprite(180, 470, this.textureRegion_baloon_pink);
        sprite_baloon3[5] = new Sprite(180, 470, this.textureRegion_baloon_purple);
        sprite_baloon3[6] = new Sprite(180, 470, this.textureRegion_baloon_red);
        sprite_baloon3[7] = new Sprite(180, 470, this.textureRegion_baloon_yellow);
            
    	//sprite_baloon4[0] - [7]
        sprite_baloon4[0] = new Sprite(270, 470, this.textureRegion_baloon_acqua);
        sprite_baloon4[1] = new Sprite(270, 470, this.textureRegion_baloon_blue);
        sprite_baloon4[2] = new Sprite(270, 470, this.textureRegion_baloon_brown);
        sprite_baloon4[3] = new Sprite(270, 470, this.textureRegion_baloon_green);
        sprite_baloon4[4] = new Sprite(270, 470, this.textureRegion_baloon_pink);
        sprite_baloon4[5] = new Sprite(270, 470, this.textureRegion_baloon_purple);
        sprite_baloon4[6] = new Sprite(270, 470, this.textureRegion_baloon_red);
        sprite_baloon4[7] = new Sprite(270, 470, this.textureRegion_baloon_yellow);
            
    	//sprite_baloon5[0] - [7]
        sprite_baloon5[0] = new Sprite(360, 470, this.textureRegion_baloon_acqua);
        sprite_baloon5[1] = new Sprite(360, 470, this.textureRegion_baloon_blue);
        sprite_baloon5[2] = new Sprite(360, 470, this.textureRegion_baloon_brown);
        sprite_baloon5[3] = new Sprite(360, 470, this.textureRegion_baloon_green);
        sprite_baloon5[4] = new Sprite(360, 470, this.textureRegion_baloon_pink);
        sprite_baloon5[5] = new Sprite(360, 470, this.textureRegion_baloon_purple);
        sprite_baloon5[6] = new Sprite(360, 470, this.textureRegion_baloon_red);
        sprite_baloon5[7] = new Sprite(360, 470, this.textureRegion_baloon_yellow);
            
    	//sprite_baloon6[0] - [7]
        sprite_baloon6[0] = new Sprite(450, 470, this.textureRegion_baloon_acqua);
        sprite_baloon6[1] = new Sprite(450, 470, this.textureRegion_baloon_blue);
        sprite_baloon6[2] = new Sprite(450, 470, this.textureRegion_baloon_brown);
        sprite_baloon6[3] = new Sprite(450, 470, this.textureRegion_baloon_green);
        sprite_baloon6[4] = new Sprite(450, 470, this.textureRegion_baloon_pink);
        sprite_baloon6[5] = new Sprite(450, 470, this.textureRegion_baloon_purple);
        sprite_baloon6[6] = new Sprite(450, 470, this.textureRegion_baloon_red);
        sprite_baloon6[7] = new Sprite(450, 470, this.textureRegion_baloon_yellow);
            
    	//sprite_baloon7[0] - [7]
        sprite_baloon7[0] = new Sprite(540, 470, this.textureRegion_baloon_acqua);
        sprite_baloon7[1] = new Sprite(540, 470, this.textureRegion_baloon_blue);
        sprite_baloon7[2] = new Sprite(540, 470, this.textureRegion_baloon_brown);
        sprite_baloon7[3] = new Sprite(540, 470, this.textureRegion_baloon_green);
        sprite_baloon7[4] = new Sprite(540, 470, this.textureRegion_baloon_pink);
        sprite_baloon7[5] = new Sprite(540, 470, this.textureRegion_baloon_purple);
        sprite_baloon7[6] = new Sprite(540, 470, this.textureRegion_baloon_red);
        sprite_baloon7[7] = new Sprite(540, 470, this.textureRegion_baloon_yellow);
            
    	//sprite_baloon8[0] - [7]
        sprite_baloon8[0] = new Sprite(630, 470, this.textureRegion_baloon_acqua);
        sprite_baloon8[1] = new Sprite(630, 470, this.textureRegion_baloon_blue);
        sprite_baloon8[2] = new Sprite(630, 470, this.textureRegion_baloon_brown);
        sprite_baloon8[3] = new Sprite(630, 470, this.textureRegion_baloon_green);
        sprite_baloon8[4] = new Sprite(630, 470, this.textureRegion_baloon_pink);
        sprite_baloon8[5] = new Sprite(630, 470, this.textureRegion_baloon_purple);
        sprite_baloon8[6] = new Sprite(630, 470, this.textureRegion_baloon_red);
        sprite_baloon8[7] = new Sprite(630, 470, this.textureRegion_baloon_yellow);
            
      //for movement for sprite_baloon[] 
        
         new Thread(new movefirst(sprite_baloon[random_num1])).start();
         new Thread(new movesecond(sprite_baloon2[random_num2])).start();
         new Thread(new movethird(sprite_baloon3[random_num3])).start();
         new Thread(new movefourth(sprite_baloon4[random_num4])).start();
         new Thread(new movefifth(sprite_baloon5[random_num5])).start();
         new Thread(new movesixth(sprite_baloon6[random_num6])).start();
         new Thread(new moveseventh(sprite_baloon7[random_num7])).start();
         new Thread(new moveeightth(sprite_baloon8[random_num8])).start();
      //for Check Touch event
 		
 		scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {

 			@Override
 			public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
 				// Action 0 is MotionEvent.ACTION_DOWN, so moves and releases are ignored. All
 				// handling runs under the activity lock that the movers also take when a balloon
 				// escapes.
 				if(pSceneTouchEvent.getAction()==0)
 				synchronized(BalloonAndEngine_Level_Brown_Red.this)
 				{	
 					//for shoot sprite_baloon[]
 					
 					for(int i=0;i<8;i++)
 					{	
 						if(sprite_baloon[i].isVisible() && sprite_baloon[i].getParent()!=null){
 							// The box spans from the sprite's corner to 64 - 5 = 59 pixels right
 							// and down, using the red atlas width for both axes. For a balloon at
 							// (90, 300), a touch at (120, 350) hits and one at (150, 350) misses,
 							// since 150 is past 149.
 							float brown_x_plus= sprite_baloon[i].getX()+texture_baloon_red.getWidth()-5.0f;
 							float brown_x_minus=sprite_baloon[i].getX();
 							float brown_y_plus=sprite_baloon[i].getY()+texture_baloon_red.getWidth()-5.0f;
 							float brown_y_minus=sprite_baloon[i].getY();
 							if(pSceneTouchEvent.getY()<=brown_y_plus && pSceneTouchEvent.getY()>=brown_y_minus 
 									&& pSceneTouchEvent.getX()<=brown_x_plus && pSceneTouchEvent.getX()>=brown_x_minus){
 								
 								//set Shoot count, level colour and red cost a life
 								if((i==level_color_num)||(i==6)){
 									if(shootcount>10){
 										shootcount-=10;
 									}
 									else{
 										shootcount=0;
 									}
 									lifecount++;
 	 								Log.d("Life Count =====>", " = "+lifecount);
 	 								// checklife runs inside the lock, so its heart and
 	 								// end-of-round changes cannot interleave with a life lost on a
 	 								// mover thread.
 	 								checklife();
 								}
 								else{
 									shootcount++;
 									mExplosionSound.play();
 								}
 								
 								// Hiding the balloon, rather than detaching it, marks it as shot.
 								// The column's mover then finds it invisible and swaps in a new
 								// balloon without charging a life.
 								fpsText.setText("SCORE : "+shootcount);
 								sprite_baloon[i].setVisible(false);
 							}	
 						}
 					}
 					
 				
 				//for shoot sprite_baloon2[]
 					
 					for(int i=0;i<8;i++)
 					{	
 						// Same test and scoring as the first column; only the array differs. The
 						// same holds for the six loops that follow.
 						if(sprite_baloon2[i].isVisible() && sprite_baloon2[i].getParent()!=null){
 							float brown_x_plus= sprite_baloon2[i].getX()+texture_baloon_red.getWidth()-5.0f;
 							float brown_x_minus=sprite_baloon2[i].getX();
 							float brown_y_plus=sprite_baloon2[i].getY()+texture_baloon_red.getWidth()-5.0f;
 							float brown_y_minus=sprite_baloon2[i].getY();
 							if(pSceneTouchEvent.getY()<=brown_y_plus && pSceneTouchEvent.getY()>=brown_y_minus 
 									&& pSceneTouchEvent.getX()<=brown_x_plus && pSceneTouchEvent.getX()>=brown_x_minus){
 								
 								//set Shoot Count
 								if((i==level_color_num)||(i==6)){
 									if(shootcount>10){
 										shootcount-=10;
 									}
 									else{
 										shootcount=0;
 									}
 									lifecount++;
 	 								Log.d("Life Count =====>", " = "+lifecount);
 	 								checklife();
 								}
 								else{
 									shootcount++;
 									mExplosionSound.play();
 								}
 								fpsText.setText("SCORE : "+shootcount);
 								sprite_baloon2[i].setVisible(false);
 							}	
 						}
 					}
 					
 				//for shoot sprite_baloon3[]
 					
 					for(int i=0;i<8;i++)
 					{	
 						if(sprite_baloon3[i].isVisible() && sprite_baloon3[i].getParent()!=null){
 							float brown_x_plus= sprite_baloon3[i].getX()+texture_baloon_red.getWidth()-5.0f;
 							float brown_x_minus=sprite_baloon3[i].getX();
 							float brown_y_plus=sprite_baloon3[i].getY()+texture_baloon_red.getWidth()-5.0f;
 							float brown_y_minus=sprite_baloon3[i].getY();
 							if(pSceneTouchEvent.getY()<=brown_y_plus && pSceneTouchEvent.getY()>=brown_y_minus 
 									&& pSceneTouchEvent.getX()<=brown_x_plus && pSceneTouchEvent.getX()>=brown_x_minus){
 								
 								//set Shoot Count
 								if((i==level_color_num)||(i==6)){
 									if(shootcount>10){
 										shootcount-=10;
 									}
 									else{
 										shootcount=0;
 									}
 									lifecount++;
 	 								Log.d("Life Count =====>", " = "+lifecount);
 	 								checklife();
 								}
 							 	else{
 									shootcount++;
 									mExplosionSound.play();
 								}
 								fpsText.setText("SCORE : "+shootcount);
 								sprite_baloon3[i].setVisible(false);
 							}	
 						}
 				}
 					
 				//for shoot sprite_baloon4[]
 					
 					for(int i=0;i<8;i++)
 					{	
 						// Same hit box and scoring as the other columns, applied to column 4.
 						if(sprite_baloon4[i].isVisible() && sprite_baloon4[i].getParent()!=null){
 							float brown_x_plus= sprite_baloon4[i].getX()+texture_baloon_red.getWidth()-5.0f;
 							float brown_x_minus=sprite_baloon4[i].getX();
 							float brown_y_plus=sprite_baloon4[i].getY()+texture_baloon_red.getWidth()-5.0f;
 							float brown_y_minus=sprite_baloon4[i].getY();
 							if(pSceneTouchEvent.getY()<=brown_y_plus && pSceneTouchEvent.getY()>=brown_y_minus 
 									&& pSceneTouchEvent.getX()<=brown_x_plus && pSceneTouchEvent.getX()>=brown_x_minus){
 								
 								//set Shoot Count
 								if((i==level_color_num)||(i==6)){
 									if(shootcount>10){
 										shootcount-=10;
 									}
 									else{
 										shootcount=0;
 									}
 									lifecount++;
 	 								Log.d("Life Count =====>", " = "+lifecount);
 	 								checklife();
 								}
 							 	else{
 									shootcount++;
 									mExplosionSound.play();
 								}
 								fpsText.setText("SCORE : "+shootcount);
 								sprite_baloon4[i].setVisible(false);
 							}	
 						}
 				}
 				
 				//for shoot sprite_baloon5[]
 					
 					for(int i=0;i<8;i++)
 					{	
 						if(sprite_baloon5[i].isVisible() && sprite_baloon5[i].getParent()!=null){
 							float brown_x_plus= sprite_baloon5[i].getX()+texture_baloon_red.getWidth()-5.0f;
 							float brown_x_minus=sprite_baloon5[i].getX();
 							float brown_y_plus=sprite_baloon5[i].getY()+texture_baloon_red.getWidth()-5.0f;
 							float brown_y_minus=sprite_baloon5[i].getY();
 							if(pSceneTouchEvent.getY()<=brown_y_plus && pSceneTouchEvent.getY()>=brown_y_minus 
 									&& pSceneTouchEvent.getX()<=brown_x_plus && pSceneTouchEvent.getX()>=brown_x_minus){
 								
 								//set Shoot Count
 								if((i==level_color_num)||(i==6)){
 									if(shootcount>10){
 										shootcount-=10;
 									}
 									else{
 										shootcount=0;
 									}
 									lifecount++;
 	 								Log.d("Life Count =====>", " = "+lifecount);
 	 								checklife();
 								}
 							 	else{
 									shootcount++;
 									mExplosionSound.play();
 								}
 								fpsText.setText("SCORE : "+shootcount);
 								sprite_baloon5[i].setVisible(false);
 							}	
 						}
 				}
 				
 				//for shoot sprite_baloon6[]
 					
 					for(int i=0;i<8;i++)
 					{	
 						// Same hit box and scoring as the other columns, applied to column 6.
 						if(sprite_baloon6[i].isVisible() && sprite_baloon6[i].getParent()!=null){
 							float brown_x_plus= sprite_baloon6[i].getX()+texture_baloon_red.getWidth()-5.0f;
 							float brown_x_minus=sprite_baloon6[i].getX();
 							float brown_y_plus=sprite_baloon6[i].getY()+texture_baloon_red.getWidth()-5.0f;
 							float brown_y_minus=sprite_baloon6[i].getY();
 							if(pSceneTouchEvent.getY()<=brown_y_plus && pSceneTouchEvent.getY()>=brown_y_minus 
 									&& pSceneTouchEvent.getX()<=brown_x_plus && pSceneTouchEvent.getX()>=brown_x_minus){
 								
 								//set Shoot Count
 								if((i==level_color_num)||(i==6)){
 									if(shootcount>10){
 										shootcount-=10;
 									}
 									else{
 										shootcount=0;
 									}
 									lifecount++;
 	 								Log.d("Life Count =====>", " = "+lifecount);
 	 								checklife();
 								}
 							 	else{
 									shootcount++;
 									mExplosionSound.play();
 								}
 								fpsText.setText("SCORE : "+shootcount);
 								sprite_baloon6[i].setVisible(false);
 							}	
 						}
 				}
 				
 				//for shoot sprite_baloon7[]
 					
 					for(int i=0;i<8;i++)
 					{	
 						if(sprite_baloon7[i].isVisible() && sprite_baloon7[i].getParent()!=null){
 							float brown_x_plus= sprite_baloon7[i].getX()+texture_baloon_red.getWidth()-5.0f;
 							float brown_x_minus=sprite_baloon7[i].getX();
 							float brown_y_plus=sprite_baloon7[i].getY()+texture_baloon_red.getWidth()-5.0f;
 							float brown_y_minus=sprite_baloon7[i].getY();
 							if(pSceneTouchEvent.getY()<=brown_y_plus && pSceneTouchEvent.getY()>=brown_y_minus 
 									&& pSceneTouchEvent.getX()<=brown_x_plus && pSceneTouchEvent.getX()>=brown_x_minus){
 								
 								//set Shoot Count
 								if((i==level_color_num)||(i==6)){
 									if(shootcount>10){
 										shootcount-=10;
 									}
 									else{
 										shootcount=0;
 									}
 									lifecount++;
 	 								Log.d("Life Count =====>", " = "+lifecount);
 	 								checklife();
 								}
 							 	else{
 									shootcount++;
 									mExplosionSound.play();
 								}
 								fpsText.setText("SCORE : "+shootcount);
 								sprite_baloon7[i].setVisible(false);
 							}	
 						}
 				}
 				
 				//for shoot sprite_baloon8[]
 					
 					for(int i=0;i<8;i++)
 					{	
 						if(sprite_baloon8[i].isVisible() && sprite_baloon8[i].getParent()!=null){
 							float brown_x_plus= sprite_baloon8[i].getX()+texture_baloon_red.getWidth()-5.0f;
 							float brown_x_minus=sprite_baloon8[i].getX();
 							float brown_y_plus=sprite_baloon8[i].getY()+texture_baloon_red.getWidth()-5.0f;
 							float brown_y_minus=sprite_baloon8[i].getY();
 							if(pSceneTouchEvent.getY()<=brown_y_plus && pSceneTouchEvent.getY()>=brown_y_minus 
 									&& pSceneTouchEvent.getX()<=brown_x_plus && pSceneTouchEvent.getX()>=brown_x_minus){
 								
 								//set Shoot Count
 								if((i==level_color_num)||(i==6)){
 									if(shootcount>10){
 										shootcount-=10;
 									}
 									else{
 										shootcount=0;
 									}
 									lifecount++;
 	 								Log.d("Life Count =====>", " = "+lifecount);
 	 								checklife();
 								}
 							 	else{
 									shootcount++;
 									mExplosionSound.play();
 								}
 								fpsText.setText("SCORE : "+shootcount);
 								sprite_baloon8[i].setVisible(false);
 							}	
 						}
 				}
 				
 				
 				//for click finish button
 				if(scorebutton.isVisible()){
					// The button's box runs 5 to 60 pixels right of its corner and 0 to 60 down.
					// With the button at (350, 220) that is x 355 to 410 and y 220 to 280.
					float brown_x_plus= scorebutton.getX()+60.0f;
					float brown_x_minus=scorebutton.getX()+5.0f;
					float brown_y_plus=scorebutton.getY()+60.0f;
					float brown_y_minus=scorebutton.getY();
					if(pSceneTouchEvent.getY()<=brown_y_plus && pSceneTouchEvent.getY()>=brown_y_minus 
							&& pSceneTouchEvent.getX()<=brown_x_plus && pSceneTouchEvent.getX()>=brown_x_minus){
						
						// Hiding it first means any later press skips this block.
						scorebutton.setVisible(false);
						
						// The score reaches the next screen through a static field on showscore,
						// set before the intent is sent.
						showscore.finalcount=shootcount;
						Intent startScoreView = new Intent(BalloonAndEngine_Level_Brown_Red.this,showscore.class);
						startActivity(startScoreView);
						// Finishing removes this level from the back stack, so back from the score
						// screen does not return to the ended round.
						finish();
					}
 				}
 			
 			}
 			// Every touch is reported as handled, including ones that hit nothing.
 			return true;	
	 		}
 		});

        
      return scene;
    }
    
  //for movement for sprite_baloon[]
    public class movefirst implements Runnable{
    	/**
    	 * The sprite now rising in this column; run replaces it on each swap, and the handler
    	 * moves whichever sprite this field holds when a message arrives.
    	 */
    	Sprite s1;
    /**
     * Created with no Looper, so it binds to the thread that constructs the mover, the one running
     * onLoadScene; position changes run there, not on the mover thread. Each message lifts the
     * sprite one pixel and checks the time limit.
     */
    Handler handler=new Handler(){
    	public void handleMessage(Message msg){
		    		s1.setPosition(s1.getX(), s1.getY()-1); 
		    		checkEnd();
		 }
    	
    };
    
    	/**
    	 * The sprite was built at (10, 470), so unlike the other columns no position is set before
    	 * attaching.
    	 */
    	public movefirst(Sprite sprite){
    		s1=sprite;
    		 scene.attachChild(s1);	
    	}
    	/**
    	 * Each pass may swap the balloon, then sleeps 25 ms and asks the handler for a one-pixel
    	 * step. A balloon left alone takes 470 - 15 = 455 steps to reach the swap point, about 455
    	 * * 25 = 11375 ms.
    	 */
    	public void run(){
    		checkEnd();
    	 // The y > 10 test is not normally reached, because a balloon is sent back to 470 once it
    	 // reaches 15. The loop ends through the two time tests when current is set to end or the
    	 // clock passes end.
    	 while((s1.getY()>10) && (current<end) && System.currentTimeMillis()<end){
    		try{
    			//swap in a new balloon once this one reached the top or was shot
    			if(s1.getY()<=15 || !s1.isVisible())
    			{
    				Log.d("THread is....", "Running.............");
    				
    				// Only a balloon that reached the top still visible counts as an escape. It
    				// costs a life unless it is brown or red, which the player was meant to let
    				// go; a shot balloon is invisible here and costs nothing.
    				if(s1.isVisible()){
    					if(random_num1!=level_color_num && random_num1!=6){
	    					synchronized (BalloonAndEngine_Level_Brown_Red.this) {
	    					lifecount++;
	 						Log.d("Life Count =====>", " = "+lifecount);
	 						checklife();	
	    					}
    					}
    				}
    				// Stops before swapping if this escape used the third life and checklife ended
    				// the round.
    				if (current >= end) break;
		 			
		    		// The outgoing sprite is returned to the bottom and cleared before release so
		    		// it is ready if a later pick chooses it. reset() also restores visibility,
		    		// which is how a shot balloon can come back.
		    		s1.setPosition(10, 470);
		    		s1.clearEntityModifiers();
		    		s1.reset();
		    		final Sprite oldsprite = s1;
		    		// The pick can return the old sprite itself, in which case the swap detaches it
		    		// and attaches it again.
		    		final Sprite newsprite = random_sprite1();
		    		// The pick also rewrites random_num1, which the next escape test reads, so
		    		// index and sprite stay paired.
		    		s1=newsprite;
		    		swapBalloon(oldsprite, s1);
		    		s1.setPosition(10,470);
    			}   		
    			Thread.sleep(25);
    		   
    			// A message is sent after every sleep, so the sleep length alone sets the column's
    			// speed; any exception in a pass is caught and logged, and the loop goes on.
    			handler.sendMessage(handler.obtainMessage());
    			
    		}catch(Exception e){Log.d("Error=============>", e.toString());};
    	}
    }
    }

  //for movement for sprite_baloon2[]
    public class movesecond implements Runnable{
    	Sprite s2;
    Handler handler=new Handler(){
    	public void handleMessage(Message msg){
		    		s2.setPosition(s2.getX(), s2.getY()-1); 
		    		checkEnd();
		 }
    	
    };
    
    	/**
    	 * The position set here equals the one the sprite was built with, (90, 470).
    	 */
    	public movesecond(Sprite sprite){
    		s2=sprite;
    		s2.setPosition(90, 470);
    		scene.attachChild(s2);	
    	}
    	public void run(){
    		checkEnd();
    	 // Same loop as the first column, with the escape test reading random_num2.
    	 while((s2.getY()>10) && (current<end) && System.currentTimeMillis()<end){
    		try{
    			if(s2.getY()<=15 || !s2.isVisible())
    			{
    				if(s2.isVisible()){
    					// Brown or red reaching the top is the intended outcome, so only the other
    					// six colors cost a life.
    					if(random_num2!=level_color_num && random_num2!=6){
	    					synchronized (BalloonAndEngine_Level_Brown_Red.this) {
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
		    		final Sprite oldsprite = s2;
		    		// The pick updates random_num2 before the sprite is handed to swapBalloon.
		    		final Sprite newsprite = random_sprite2();
		    		s2=newsprite;
		    		swapBalloon(oldsprite, s2);
		    		s2.setPosition(90,470);
    			}   		
    			// At 15 ms per pixel this is the fastest column, at least 6.8 seconds from bottom
    			// to the swap point. Exceptions here are logged, as in the first column.
    			Thread.sleep(15);
    		   
    			handler.sendMessage(handler.obtainMessage());
    			
    		}catch(Exception e){Log.d("Error=============>", e.toString());};
    	}
    }
    }

  //for movement for sprite_baloon3[]
    public class movethird implements Runnable{
    	Sprite s3;
    Handler handler=new Handler(){
    	public void handleMessage(Message msg){
		    		s3.setPosition(s3.getX(), s3.getY()-1); 
		    		checkEnd();
		 }
    	
    };
    
    	public movethird(Sprite sprite){
    		s3=sprite;
    		s3.setPosition(180, 470);
    		scene.attachChild(s3);	
    	}
    	public void run(){
    		checkEnd();
    	 // Same loop as the first column for column 3.
    	 while((s3.getY()>10) && (current<end) && System.currentTimeMillis()<end){
    		try{
    			if(s3.getY()<=15 || !s3.isVisible())
    			{
    				if(s3.isVisible()){
    					if(random_num3!=level_color_num && random_num3!=6){
	    					synchronized (BalloonAndEngine_Level_Brown_Red.this) {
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
		    		final Sprite oldsprite = s3;
		    		final Sprite newsprite = random_sprite3();
		    		s3=newsprite;
		    		swapBalloon(oldsprite, s3);
		    		s3.setPosition(180,470);
    			}   		
    			// 23 ms per pixel gives 455 * 23 = 10465 ms, about 10.5 seconds, from the bottom
    			// to the swap point.
    			Thread.sleep(23);
    		   
    			handler.sendMessage(handler.obtainMessage());
    			
    		}catch(Exception e){Log.d("Error=============>", e.toString());};
    	}
    }
    }
    
  //for movement for sprite_baloon4[]
    public class movefourth implements Runnable{
    	Sprite s4;
    Handler handler=new Handler(){
    	public void handleMessage(Message msg){
		    		s4.setPosition(s4.getX(), s4.getY()-1); 
		    		checkEnd();
		 }
    	
    };
    
    	public movefourth(Sprite sprite){
    		s4=sprite;
    		s4.setPosition(270, 470);
    		scene.attachChild(s4);	
    	}
    	public void run(){
    		checkEnd();
    	 // Same loop as the first column for column 4.
    	 while((s4.getY()>10) && (current<end) && System.currentTimeMillis()<end){
    		try{
    			if(s4.getY()<=15 || !s4.isVisible())
    			{
    				if(s4.isVisible()){
    					if(random_num4!=level_color_num && random_num4!=6){
	    					synchronized (BalloonAndEngine_Level_Brown_Red.this) {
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
		    		final Sprite oldsprite = s4;
		    		final Sprite newsprite = random_sprite4();
		    		s4=newsprite;
		    		swapBalloon(oldsprite, s4);
		    		s4.setPosition(270,470);
    			}   		
    			// 16 ms per pixel gives 455 * 16 = 7280 ms, about 7.3 seconds, per balloon.
    			Thread.sleep(16);
    		   
    			handler.sendMessage(handler.obtainMessage());
    			
    		}catch(Exception e){Log.d("Error=============>", e.toString());};
    	}
    }
    }
    
  //for movement for sprite_baloon5[]
    public class movefifth implements Runnable{
    	Sprite s5;
    Handler handler=new Handler(){
    	public void handleMessage(Message msg){
		    		s5.setPosition(s5.getX(), s5.getY()-1); 
		    		checkEnd();
		 }
    	
    };
    
    	public movefifth(Sprite sprite){
    		s5=sprite;
    		s5.setPosition(360, 470);
    		scene.attachChild(s5);	
    	}
    	public void run(){
    		checkEnd();
    	 // Same loop as the first column for column 5.
    	 while((s5.getY()>10) && (current<end) && System.currentTimeMillis()<end){
    		try{
    			if(s5.getY()<=15 || !s5.isVisible())
    			{
    				if(s5.isVisible()){
    					if(random_num5!=level_color_num && random_num5!=6){
	    					synchronized (BalloonAndEngine_Level_Brown_Red.this) {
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
		    		final Sprite oldsprite = s5;
		    		final Sprite newsprite = random_sprite5();
		    		s5=newsprite;
		    		swapBalloon(oldsprite, s5);
		    		s5.setPosition(360,470);
    			}   		
    			// 17 ms per pixel gives 455 * 17 = 7735 ms, about 7.7 seconds, per balloon.
    			Thread.sleep(17);
    		   
    			handler.sendMessage(handler.obtainMessage());
    			
    		}catch(Exception e){Log.d("Error=============>", e.toString());};
    	}
    }
    }
    
  //for movement for sprite_baloon6[]
    public class movesixth implements Runnable{
    	Sprite s6;
    Handler handler=new Handler(){
    	public void handleMessage(Message msg){
		    		s6.setPosition(s6.getX(), s6.getY()-1); 
		    		checkEnd();
		 }
    	
    };
    
    	public movesixth(Sprite sprite){
    		s6=sprite;
    		s6.setPosition(450, 470);
    		scene.attachChild(s6);	
    	}
    	public void run(){
    		checkEnd();
    	 // Same loop as the first column for column 6.
    	 while((s6.getY()>10) && (current<end) && System.currentTimeMillis()<end){
    		try{
    			if(s6.getY()<=15 || !s6.isVisible())
    			{
    				if(s6.isVisible()){
    					if(random_num6!=level_color_num && random_num6!=6){
	    					synchronized (BalloonAndEngine_Level_Brown_Red.this) {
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
		    		final Sprite oldsprite = s6;
		    		final Sprite newsprite = random_sprite6();
		    		s6=newsprite;
		    		swapBalloon(oldsprite, s6);
		    		s6.setPosition(450,470);
    			}   		
    			// 24 ms per pixel gives 455 * 24 = 10920 ms, about 10.9 seconds, per balloon.
    			Thread.sleep(24);
    		   
    			handler.sendMessage(handler.obtainMessage());
    			
    		}catch(Exception e){Log.d("Error=============>", e.toString());};
    	}
    }
    }
    
  //for movement for sprite_baloon7[]
    public class moveseventh implements Runnable{
    	Sprite s7;
    Handler handler=new Handler(){
    	public void handleMessage(Message msg){
		    		s7.setPosition(s7.getX(), s7.getY()-1); 
		    		checkEnd();
		 }
    	
    };
    
    	public moveseventh(Sprite sprite){
    		s7=sprite;
    		s7.setPosition(540, 470);
    		scene.attachChild(s7);	
    	}
    	public void run(){
    		checkEnd();
    	 // Same loop as the first column for column 7, with the escape test reading random_num7.
    	 while((s7.getY()>10) && (current<end) && System.currentTimeMillis()<end){
    		try{
    			if(s7.getY()<=15 || !s7.isVisible())
    			{
    				if(s7.isVisible()){
    					if(random_num7!=level_color_num && random_num7!=6){
	    					synchronized (BalloonAndEngine_Level_Brown_Red.this) {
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
		    		final Sprite oldsprite = s7;
		    		final Sprite newsprite = random_sprite7();
		    		s7=newsprite;
		    		swapBalloon(oldsprite, s7);
		    		s7.setPosition(540,470);
    			}   		
    			// 24 ms per pixel, about 10.9 seconds per balloon, the same as column 6.
    			Thread.sleep(24);
    		   
    			handler.sendMessage(handler.obtainMessage());
    			
    		}catch(Exception e){Log.d("Error=============>", e.toString());};
    	}
    }
    }
    
  //for movement for sprite_baloon8[]
    public class moveeightth implements Runnable{
    	Sprite s8;
    Handler handler=new Handler(){
    	public void handleMessage(Message msg){
		    		s8.setPosition(s8.getX(), s8.getY()-1); 
		    		checkEnd();
		 }
    	
    };
    
    	public moveeightth(Sprite sprite){
    		s8=sprite;
    		s8.setPosition(630, 470);
    		scene.attachChild(s8);	
    	}
    	public void run(){
    		checkEnd();
    	 // Same loop as the first column for column 8.
    	 while((s8.getY()>10) && (current<end) && System.currentTimeMillis()<end){
    		try{
    			if(s8.getY()<=15 || !s8.isVisible())
    			{
    				if(s8.isVisible()){
    					if(random_num8!=level_color_num && random_num8!=6){
	    					synchronized (BalloonAndEngine_Level_Brown_Red.this) {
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
		    		final Sprite oldsprite = s8;
		    		final Sprite newsprite = random_sprite8();
		    		s8=newsprite;
		    		swapBalloon(oldsprite, s8);
		    		s8.setPosition(630,470);
    			}   		
    			// 23 ms per pixel, about 10.5 seconds per balloon, the same as column 3.
    			Thread.sleep(23);
    		   
    			handler.sendMessage(handler.obtainMessage());
    			
    		}catch(Exception e){Log.d("Error=============>", e.toString());};
    	}
    }
    }
    
    /**
     * Picks one of the column's eight sprites with equal chance using a new Random each call, and
     * records the index in random_num1 for the next escape test. Like its seven siblings, it can
     * return the sprite just swapped out.
     */
    public Sprite random_sprite1(){

	    Random random = new Random();
	    random_num1=random.nextInt(8);
	    return sprite_baloon[random_num1];
    }
    
    /**
     * Same pick for column 2, writing random_num2.
     */
    public Sprite random_sprite2(){

	    Random random = new Random();
	    random_num2=random.nextInt(8);
	    return sprite_baloon2[random_num2];
    }
    
    public Sprite random_sprite3(){

	    Random random = new Random();
	    random_num3=random.nextInt(8);
	    return sprite_baloon3[random_num3];
    }
    
    public Sprite random_sprite4(){

	    Random random = new Random();
	    random_num4=random.nextInt(8);
	    return sprite_baloon4[random_num4];
    }
    
    public Sprite random_sprite5(){

	    Random random = new Random();
	    random_num5=random.nextInt(8);
	    return sprite_baloon5[random_num5];
    }
    
    public Sprite random_sprite6(){

	    Random random = new Random();
	    random_num6=random.nextInt(8);
	    return sprite_baloon6[random_num6];
    }
    
    public Sprite random_sprite7(){

	    Random random = new Random();
	    random_num7=random.nextInt(8);
	    return sprite_baloon7[random_num7];
    }
    
    /**
     * Same pick for column 8, writing random_num8.
     */
    public Sprite random_sprite8(){

	    Random random = new Random();
	    random_num8=random.nextInt(8);
	    return sprite_baloon8[random_num8];
    }
    
    
	/**
	 * Nothing runs here; the movers were already started in onLoadScene.
	 */
	@Override
	public void onLoadComplete() {

	}

	@Override
	protected void onDestroy() {
		// Setting current to end fails each mover's loop test, so the threads stop at their next
		// pass after the activity is destroyed.
		current=end;
		super.onDestroy();
	}
	
    /**
     * Detaches the old balloon and attaches the new one on the update thread, which owns the
     * scene's child list. Detach runs first, so both may be the same sprite.
     */
    private void swapBalloon(final Sprite oldSprite, final Sprite newSprite){
    	mEngine.runOnUpdateThread(new Runnable(){
    		public void run(){
    			scene.detachChild(oldSprite);
    			scene.attachChild(newSprite);
    		}
    	});
    }
    
    /**
     * Turns the life count into what the player sees: 1 hides the lowest heart, 2 the middle one,
     * 3 the top one and ends the round. Counts above 3 match no branch and change nothing. All
     * callers hold the activity lock.
     */
    public void checklife(){
    	if(lifecount==1){
    		sprite_heart3.setVisible(false);
    		mLooserSound.play();
    	}
    	if(lifecount==2){
    		sprite_heart2.setVisible(false);
    		mLooserSound.play();
    	}
    	if(lifecount==3){
    		// Ending the round requests the ad, sets current to end so the movers halt and
    		// checkEnd does nothing, stops the music, hides all 64 balloons and shows the score
    		// button.
    		showInterstitial();
    		sprite_heart.setVisible(false);
    		current=end;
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
   			scorebutton.setVisible(true);
    	}
    }
    
    /**
     * Ends the round on time. It acts only while the clock is past end and current is still below
     * it, then sets current to end so later calls from the handlers and movers do nothing. The
     * steps match the third-life branch of checklife, except that the hearts stay as they are.
     */
    public void checkEnd(){
    	if(System.currentTimeMillis()>end&&current<end)
    	{
    		current=end;
    		showInterstitial();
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
   			scorebutton.setVisible(true);
    	}
    }
    
    /**
     * Back shows an ad if one is ready, stops the mover loops and music, and closes the level
     * without opening the score screen. Only back is reported as handled; other keys go on to the
     * default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event){
		if ( keyCode == KeyEvent.KEYCODE_BACK ) {
			showInterstitial();
			// Setting current lets the mover threads leave their loops once the level closes.
			current=end;
			
			if(mMusic.isPlaying()){
				mMusic.stop();	
				
			}
			
			finish();
		}
			return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	 }
    
    
    public void loadInterstitial() {
    	// Builds a request that marks the emulator and one listed device id as test devices, then
    	// starts loading into the interstitial created in onLoadResources.
    	AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)

				.addTestDevice(
						"INSERT_YOUR_HASHED_DEVICE_ID_HERE")
				.build();

		this.interstitialAd.loadAd(adRequest);
	}

		/** Shows an interstitial if one is loaded. */
	public void showInterstitial() {
			// Posted to the UI thread, so the ad is checked and shown there whichever thread calls
			// this: mover threads, message handlers or the touch listener.
			runOnUiThread(new Runnable() {
				public void run() {
					// Show the ad if it's ready, otherwise just log it.
					if (interstitialAd.isLoaded()) {
						interstitialAd.show();
					} else {
						Log.d(LOG_TAG, "Interstitial ad was not ready to be shown.");
					}
				}
			});
	}
		
		/** Gets a string error reason from an error code. */
		
	private String getErrorReason(int errorCode) {
		// Codes outside the four listed cases return this empty string.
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
