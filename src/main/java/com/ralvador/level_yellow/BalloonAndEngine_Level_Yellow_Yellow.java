/*
 * Runs one timed balloon level on AndEngine. onLoadEngine fixes a 720 by 480 landscape camera,
 * onLoadResources prepares an interstitial ad, sounds chosen by ringer mode and the textures, and
 * onLoadScene builds the scene and starts eight lane threads. Each lane owns eight colour sprites
 * and shows one at a time; it raises that sprite a pixel per message through its own Handler, and
 * when the sprite tops out or is popped it swaps in a random colour through swapBalloon on the
 * update thread. A tap pops a balloon: colour index 7 (yellow) costs ten points and a life, any
 * other colour earns a point, and an allowed balloon that escapes also costs a life. The game
 * stops when two minutes pass (checkEnd) or the third life goes (checklife); both set current to
 * end, which ends every lane loop, and both reveal the score button that hands shootcount to
 * showscore.
 */
package com.ralvador.level_yellow;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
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
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.Scene.IOnSceneTouchListener;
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

public class BalloonAndEngine_Level_Yellow_Yellow extends BaseGameActivity
{
	 /**
	  * Log tag used by the ad listener and by showInterstitial for ad load and show messages.
	  */
	 private static final String LOG_TAG = "InterstitialSample";
	// ===========================================================
	// Constants
	// ===========================================================

	private static final int CAMERA_WIDTH = 720;
	/**
	 * These dimensions set the scene coordinates: y grows downward, so balloons built at y 470
	 * start near the bottom edge and rise toward y 0 as their y shrinks, and the lanes sit at x 10
	 * to 630 inside the 720 width.
	 */
	private static final int CAMERA_HEIGHT = 480;
	/**
	 * Ad unit id given to the interstitial in onLoadResources before its first load.
	 */
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

	// ===========================================================
	// Fields
	// ===========================================================

	private Camera mCamera;
	
	/**
	 * Typed as Texture but assigned a 128 by 128 BitmapTextureAtlas in onLoadResources; it holds
	 * the glyphs of mFont and must be loaded by the texture manager before the font can draw.
	 */
	private Texture mFontTexture;

	/**
	 * Bold default typeface at size 20 in white; its only user is the score text built in
	 * onLoadScene.
	 */
	private Font mFont;
	/*-------------------------------- Style 1 -------------------------------------*/

	private BitmapTextureAtlas texture_background;
	/**
	 * One 64 by 64 atlas per balloon colour; the touch hit box reads the width of the red atlas
	 * and uses it as the size of every balloon, whatever its colour.
	 */
	private BitmapTextureAtlas texture_baloon_acqua;
	private BitmapTextureAtlas texture_baloon_blue;
	private BitmapTextureAtlas texture_baloon_brown;
	private BitmapTextureAtlas texture_baloon_green;
	private BitmapTextureAtlas texture_baloon_pink;
	private BitmapTextureAtlas texture_baloon_purple;
	private BitmapTextureAtlas texture_baloon_red;
	private BitmapTextureAtlas texture_baloon_yellow;
	/**
	 * 32 by 32 atlas for the heart image, loaded with plain bilinear filtering rather than
	 * premultiplied alpha.
	 */
	private BitmapTextureAtlas texture_heart;
	
	/**
	 * 64 by 64 atlas for the button that appears when the game ends.
	 */
	private BitmapTextureAtlas scorebuttonTexture;
	


	/**
	 * The colour regions define the index order used by all eight lane arrays: 0 acqua, 1 blue, 2
	 * brown, 3 green, 4 pink, 5 purple, 6 red, 7 yellow.
	 */
	public TextureRegion textureRegion_baloon_acqua;
	public TextureRegion textureRegion_background;
	public TextureRegion textureRegion_baloon_blue;
	public TextureRegion textureRegion_baloon_brown;
	public TextureRegion textureRegion_baloon_green;
	public TextureRegion textureRegion_baloon_pink;
	public TextureRegion textureRegion_baloon_purple;
	public TextureRegion textureRegion_baloon_red;
	public TextureRegion textureRegion_baloon_yellow;
	public TextureRegion textureRegion_heart;
	
	/**
	 * Region drawn by the score button sprite.
	 */
	public TextureRegion scorebuttonTextureRegion;

	/**
	 * Full-scene background, attached first in onLoadScene so every later child draws over it.
	 */
	private Sprite sprite_background;
	/**
	 * Three life hearts stacked at x 688; checklife hides sprite_heart3 on the first lost life,
	 * sprite_heart2 on the second and this one on the third.
	 */
	private Sprite sprite_heart;
	private Sprite sprite_heart2;
	private Sprite sprite_heart3;
	
	/**
	 * Hidden until the game ends; the touch listener only tests its bounds while it is visible.
	 */
	private Sprite scorebutton;


	/**
	 * Scene shared by the lane constructors, swapBalloon and the touch listener; it is assigned in
	 * onLoadScene before any lane runnable is built, and the constructors attach to it at once.
	 */
	private Scene scene;

	/**
	 * Played for every allowed pop.
	 */
	private Sound mExplosionSound;
	/**
	 * Played when the first and second lives are lost.
	 */
	private Sound mLooserSound;
	/**
	 * Played once when the game stops, from checklife or checkEnd.
	 */
	private Sound mStopSound;
	/**
	 * Loops and starts at load only in normal ringer mode; every stop path checks isPlaying first.
	 */
	private Music mMusic;
	
	/**
	 * Created and loaded once in onLoadResources and shown from the game-end and back-key paths.
	 */
	private InterstitialAd interstitialAd;

	// ===========================================================
	//                  Game Related Variables Level Settings
	// ===========================================================

	private int level_color_num = 7;
	/**
	 * level_color_num is the lane-array index of the forbidden colour; every penalty test checks
	 * it and also the literal 7, so with both at 7 only yellow is forbidden, and the start toast
	 * joins level_color_name with "Yellow".
	 */
	private String level_color_name = "Yellow";

	// ===========================================================
	// Game Related Variables
	// ===========================================================
	int random_num1 = 7;
	/**
	 * Together with random_num1 above, each random_numN holds the array index of the sprite lane N
	 * is showing; the starting values pick the first balloons, so lanes 1, 4 and 7 open with
	 * yellow. random_spriteN overwrites the value on each swap, and the lane thread reads it to
	 * decide whether an escaping balloon costs a life.
	 */
	int random_num2 = 2;
	int random_num3 = 3;
	int random_num4 = 7;
	int random_num5 = 4;
	int random_num6 = 5;
	int random_num7 = 7;
	int random_num8 = 6;
	
	int x,y;
	
	/**
	 * Lives lost so far; it is raised only while holding the activity lock, by forbidden taps and
	 * by allowed balloons that escape, and checklife reacts to the values 1, 2 and 3.
	 */
	int lifecount=0;
	/**
	 * Score: plus one per allowed pop, minus ten with a floor of zero per forbidden pop; it is
	 * handed to showscore when the score button is tapped.
	 */
	int shootcount=0;
	
	
	/*--------------------Time lapse and Control--------------------------------*/
	
	/*  Working Timer declared ...   */
	long start = System.currentTimeMillis();
	/**
	 * Not a running clock: it keeps its construction-time value until a stop path sets it to end,
	 * and each lane loop tests current < end as its stop flag.
	 */
	long current = System.currentTimeMillis();
	/**
	 * Fixed when the activity object is built, so the two minutes (120000 ms) start before
	 * resources and the scene load, and that loading time counts against play.
	 */
	long end = start + 2 * 60 * 1000; // 2 minutes * 60 seconds * 1000 ms/sec
	
	
	
	/*----------------- Sprites------------------------------------------------*/

	private Sprite sprite_baloon[]=new Sprite[8];
	/**
	 * With sprite_baloon above, each lane array holds one sprite per colour, all built at that
	 * lane's start point; a lane keeps only its chosen sprite attached, and the rest sit detached
	 * until a random pick swaps them in.
	 */
	private Sprite sprite_baloon2[]=new Sprite[8];
	private Sprite sprite_baloon3[]=new Sprite[8];
	private Sprite sprite_baloon4[]=new Sprite[8];
	private Sprite sprite_baloon5[]=new Sprite[8];
	private Sprite sprite_baloon6[]=new Sprite[8];
	private Sprite sprite_baloon7[]=new Sprite[8];
	private Sprite sprite_baloon8[]=new Sprite[8];

	
	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	

	@Override
	public Engine onLoadEngine() {
		// The camera covers the whole 720 by 480 scene from the origin, so scene and touch
		// coordinates match the constants.
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// Full screen in landscape; the ratio policy keeps the 3:2 shape on any display, and music
		// and sound are enabled so the managers used by the factories in onLoadResources exist.
		return new Engine(new EngineOptions(true, ScreenOrientation.LANDSCAPE,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera)
		.setNeedsMusic(true).setNeedsSound(true));

	}

	/**
	 * Prepares everything the scene needs: the ad, the four audio objects and every texture atlas
	 * and font, each loaded through the engine managers before onLoadScene builds sprites from
	 * them.
	 */
	@Override
	public void onLoadResources() {

		// Loading starts before the listener is attached, and the listener only writes log lines,
		// so a failed load changes nothing in play.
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
	        // Unknown codes map to an empty reason, so such a failure logs as "onAdFailedToLoad
	        // ()".
	        String errorReason = getErrorReason(errorCode);
	        String errorMessage = String.format("onAdFailedToLoad (%s)", errorReason);
	        Log.d(LOG_TAG, errorMessage);
	      }

	    });
		
		
		// SFX
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// Images resolve under gfx/ and sounds under mfx/; both paths must be set before the first
		// createFromAsset call, since each asset name below is relative to them.
		SoundFactory.setAssetBasePath("mfx/");
		// MUSIC

		
		AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);
		// The ringer mode chooses the audio: silent and vibrate load one asset for all three
		// effects and leave the music non-looping and not started, while normal loads separate
		// effects and starts looping music.
		switch( am.getRingerMode() ) {
        case AudioManager.RINGER_MODE_SILENT:
            Log.i("MyApp","Silent mode");          
            try {
        		mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
        		mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
        		mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
        		 MusicFactory.setAssetBasePath("mfx/");
        		 mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this,
        		 "maun.mp3");
        		// The music is set not to loop, and these branches never call play.
        		mMusic.setLooping(false);  
        		
        	} catch (IOException e) {
        		Log.d("Eroor IO","e"+e);
        	}
            break; 
        case AudioManager.RINGER_MODE_VIBRATE:
            Log.i("MyApp","Vibrate mode");          
            try {
        		mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
        		mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
        		mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
        		 MusicFactory.setAssetBasePath("mfx/");
        		 mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this,
        		 "maun.mp3");
        		// Same set-up as the silent branch: one asset for every sound, music neither
        		// looping nor started.
        		mMusic.setLooping(false);  
        		
        	} catch (IOException e) {
        		
        		Log.d("Eroor IO","e"+e);
        	}
            break; 
        case AudioManager.RINGER_MODE_NORMAL:
        	Log.i("MyApp","Normal mode");
			try {
	
				// Normal mode gives each event its own effect: a slap for pops, a loser sound for
				// lost lives and a bell for the stop.
				mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "slap_2.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "looser.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "shipbell.mp3");
				MusicFactory.setAssetBasePath("mfx/");
				mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this,
				"inside_scene_1.mp3");
				// The music starts here during resource loading, so it is already playing when the
				// scene appears.
				mMusic.setLooping(true);
				mMusic.play();	
				
			} catch (IOException e) {
				
				Log.d("Eroor IO","e"+e);
			}
            break;
        }

		// ---------------------------style 1------------------------------------------------------------------
		
		// Background Initialization

		this.texture_background = new BitmapTextureAtlas(1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The region takes the image size, placed at the atlas origin, inside the 1024 by 1024
		// atlas.
		this.textureRegion_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_background,
						this, "baloon_background.png", 0, 0);
		// Each atlas is handed to the texture manager so its pixels are uploaded before sprites
		// using its region are drawn.
		this.mEngine.getTextureManager().loadTexture(this.texture_background);

		// Baloon Initialization

		this.texture_baloon_acqua = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Every balloon image goes at 0, 0 in its own 64 by 64 atlas, which is why the hit box can
		// use the atlas width: 64 - 5 = 59 pixels.
		this.textureRegion_baloon_acqua = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_acqua,
						this, "baloon_acqua.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_acqua);

		this.texture_baloon_blue = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_blue = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_blue,
						this, "baloon_blue.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_blue);

		this.texture_baloon_brown = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_brown = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_brown,
						this, "baloon_brown.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_brown);

		this.texture_baloon_green = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_green = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_green,
						this, "baloon_green.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_green);

		this.texture_baloon_pink = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_pink = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_pink,
						this, "baloon_pink.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_pink);

		this.texture_baloon_purple = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_purple = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_purple,
						this, "baloon_purple.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_purple);

		this.texture_baloon_red = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_red = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_red,
						this, "baloon_red.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_red);

		this.texture_baloon_yellow = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Yellow fills index 7 of every lane array, the index that level_color_num and the literal
		// 7 mark as forbidden.
		this.textureRegion_baloon_yellow = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_yellow,
						this, "baloon_yellow.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_yellow);
		
		this.texture_heart = new BitmapTextureAtlas(32, 32,TextureOptions.BILINEAR);
		// The heart image fills its own 32 by 32 atlas from the origin.
		this.textureRegion_heart = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_heart,
						this, "small_heart.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_heart);
		
		this.mFontTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
		// Glyphs are rendered at size 20, bold and white with antialiasing on, into the 128 by 128
		// atlas.
		this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		
		// The font is registered with the font manager after its atlas is loaded, so its glyphs
		// can be drawn.
		this.mEngine.getFontManager().loadFont(this.mFont);
		
		this.scorebuttonTexture = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The button image goes at 0, 0; the score-button hit test later covers 60 pixels from its
		// corner.
		this.scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.scorebuttonTexture,
						this, "score_button.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.scorebuttonTexture);

	}

	/**
	 * Builds the scene bottom to top, creates all 64 balloon sprites, starts the eight lane
	 * threads and installs the touch listener; the lane threads start before the scene is
	 * returned.
	 */
	@Override
	public Scene onLoadScene() {

		// With level_color_name set to "Yellow" the toast reads "Don't Touch Yellow + Yellow
		// Balloons".
		Toast.makeText(this.getApplicationContext(), "Don't Touch " + level_color_name + " + Yellow Balloons", Toast.LENGTH_LONG).show();
		// Logs the frame rate from the update loop.
		this.mEngine.registerUpdateHandler(new FPSLogger());
		scene = new Scene();

		sprite_background = new Sprite(0, 0,this.textureRegion_background);
		scene.attachChild(sprite_background);

		// Hearts 40 pixels apart at y 50, 90 and 130 near the right edge.
		sprite_heart = new Sprite(688, 50,this.textureRegion_heart);
		scene.attachChild(sprite_heart);
		sprite_heart2 = new Sprite(688, 90,this.textureRegion_heart);
		scene.attachChild(sprite_heart2);
		sprite_heart3 = new Sprite(688, 130,this.textureRegion_heart);
		scene.attachChild(sprite_heart3);
		
		// Attached now but hidden; checklife or checkEnd makes it visible when the game stops.
		scorebutton = new Sprite(350, 220,this.scorebuttonTextureRegion);
		scene.attachChild(scorebutton);
		scorebutton.setVisible(false);
		
		
		// The capacity is the length of "SCORE : XXXXX", 13 characters, so "SCORE : " plus up to
		// five digits fits; the text is updated inside the touch listener.
		final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont, "SCORE : ", "SCORE : XXXXX".length());
		 scene.attachChild(fpsText);
		    
		// ---------------------------------------------Style 1 ---------------------------------------
		
		sprite_baloon[0] = new Sprite(10, 470,this.textureRegion_baloon_acqua);
		// Every lane array lists colours in the region order, so index i is the same colour in all
		// lanes; lane 1 sits at x 10.
		sprite_baloon[1] = new Sprite(10, 470,this.textureRegion_baloon_blue);
		sprite_baloon[2] = new Sprite(10, 470,this.textureRegion_baloon_brown);
		sprite_baloon[3] = new Sprite(10, 470,this.textureRegion_baloon_green);
		sprite_baloon[4] = new Sprite(10, 470,this.textureRegion_baloon_pink);
		sprite_baloon[5] = new Sprite(10, 470,this.textureRegion_baloon_purple);
		sprite_baloon[6] = new Sprite(10, 470,this.textureRegion_baloon_red);
		sprite_baloon[7] = new Sprite(10, 470,this.textureRegion_baloon_yellow);		
		
		sprite_baloon2[0] = new Sprite(90, 470,this.textureRegion_baloon_acqua);
		// Lane 2 sits at x 90; from here lanes step 90 pixels to 180, 270 and so on up to 630,
		// while lane 1 is 80 pixels to the left.
		sprite_baloon2[1] = new Sprite(90, 470,this.textureRegion_baloon_blue);
		sprite_baloon2[2] = new Sprite(90, 470,this.textureRegion_baloon_brown);
		sprite_baloon2[3] = new Sprite(90, 470,this.textureRegion_baloon_green);
		sprite_baloon2[4] = new Sprite(90, 470,this.textureRegion_baloon_pink);
		sprite_baloon2[5] = new Sprite(90, 470,this.textureRegion_baloon_purple);
		sprite_baloon2[6] = new Sprite(90, 470,this.textureRegion_baloon_red);
		sprite_baloon2[7] = new Sprite(90, 470,this.textureRegion_baloon_yellow);		

		
		sprite_baloon3[0] = new Sprite(180, 470,this.textureRegion_baloon_acqua);
		// Lane 3 at x 180.
		sprite_baloon3[1] = new Sprite(180, 470,this.textureRegion_baloon_blue);
		sprite_baloon3[2] = new Sprite(180, 470,this.textureRegion_baloon_brown);
		sprite_baloon3[3] = new Sprite(180, 470,this.textureRegion_baloon_green);
		sprite_baloon3[4] = new Sprite(180, 470,this.textureRegion_baloon_pink);
		sprite_baloon3[5] = new Sprite(180, 470,this.textureRegion_baloon_purple);
		sprite_baloon3[6] = new Sprite(180, 470,this.textureRegion_baloon_red);
		sprite_baloon3[7] = new Sprite(180, 470,this.textureRegion_baloon_yellow);		

		
		sprite_baloon4[0] = new Sprite(270, 470,this.textureRegion_baloon_acqua);
		// Lane 4 at x 270.
		sprite_baloon4[1] = new Sprite(270, 470,this.textureRegion_baloon_blue);
		sprite_baloon4[2] = new Sprite(270, 470,this.textureRegion_baloon_brown);
		sprite_baloon4[3] = new Sprite(270, 470,this.textureRegion_baloon_green);
		sprite_baloon4[4] = new Sprite(270, 470,this.textureRegion_baloon_pink);
		sprite_baloon4[5] = new Sprite(270, 470,this.textureRegion_baloon_purple);
		sprite_baloon4[6] = new Sprite(270, 470,this.textureRegion_baloon_red);
		sprite_baloon4[7] = new Sprite(270, 470,this.textureRegion_baloon_yellow);

		
		sprite_baloon5[0] = new Sprite(360, 470,this.textureRegion_baloon_acqua);
		// Lane 5 at x 360.
		sprite_baloon5[1] = new Sprite(360, 470,this.textureRegion_baloon_blue);
		sprite_baloon5[2] = new Sprite(360, 470,this.textureRegion_baloon_brown);
		sprite_baloon5[3] = new Sprite(360, 470,this.textureRegion_baloon_green);
		sprite_baloon5[4] = new Sprite(360, 470,this.textureRegion_baloon_pink);
		sprite_baloon5[5] = new Sprite(360, 470,this.textureRegion_baloon_purple);
		sprite_baloon5[6] = new Sprite(360, 470,this.textureRegion_baloon_red);
		sprite_baloon5[7] = new Sprite(360, 470,this.textureRegion_baloon_yellow);

		
		sprite_baloon6[0] = new Sprite(450, 470,this.textureRegion_baloon_acqua);
		// Lane 6 at x 450.
		sprite_baloon6[1] = new Sprite(450, 470,this.textureRegion_baloon_blue);
		sprite_baloon6[2] = new Sprite(450, 470,this.textureRegion_baloon_brown);
		sprite_baloon6[3] = new Sprite(450, 470,this.textureRegion_baloon_green);
		sprite_baloon6[4] = new Sprite(450, 470,this.textureRegion_baloon_pink);
		sprite_baloon6[5] = new Sprite(450, 470,this.textureRegion_baloon_purple);
		sprite_baloon6[6] = new Sprite(450, 470,this.textureRegion_baloon_red);
		sprite_baloon6[7] = new Sprite(450, 470,this.textureRegion_baloon_yellow);

		
		sprite_baloon7[0] = new Sprite(540, 470,this.textureRegion_baloon_acqua);
		// Lane 7 at x 540.
		sprite_baloon7[1] = new Sprite(540, 470,this.textureRegion_baloon_blue);
		sprite_baloon7[2] = new Sprite(540, 470,this.textureRegion_baloon_brown);
		sprite_baloon7[3] = new Sprite(540, 470,this.textureRegion_baloon_green);
		sprite_baloon7[4] = new Sprite(540, 470,this.textureRegion_baloon_pink);
		sprite_baloon7[5] = new Sprite(540, 470,this.textureRegion_baloon_purple);
		sprite_baloon7[6] = new Sprite(540, 470,this.textureRegion_baloon_red);
		sprite_baloon7[7] = new Sprite(540, 470,this.textureRegion_baloon_yellow);

		
		sprite_baloon8[0] = new Sprite(630, 470,this.textureRegion_baloon_acqua);
		// Lane 8 at x 630, whose 59-pixel hit box ends at 689, within the 720 width.
		sprite_baloon8[1] = new Sprite(630, 470,this.textureRegion_baloon_blue);
		sprite_baloon8[2] = new Sprite(630, 470,this.textureRegion_baloon_brown);
		sprite_baloon8[3] = new Sprite(630, 470,this.textureRegion_baloon_green);
		sprite_baloon8[4] = new Sprite(630, 470,this.textureRegion_baloon_pink);
		sprite_baloon8[5] = new Sprite(630, 470,this.textureRegion_baloon_purple);
		sprite_baloon8[6] = new Sprite(630, 470,this.textureRegion_baloon_red);
		sprite_baloon8[7] = new Sprite(630, 470,this.textureRegion_baloon_yellow);

		
		// Each constructor runs here, on the thread running onLoadScene, attaching the lane's
		// first sprite and binding its Handler to this thread; only then does run() start on a new
		// thread. The starting indices 7, 2, 3, 7, 4, 5, 7, 6 pick yellow for lanes 1, 4 and 7.
		new Thread(new movefirst(sprite_baloon[random_num1])).start();
		new Thread(new movesecond(sprite_baloon2[random_num2])).start();
		new Thread(new movethird(sprite_baloon3[random_num3])).start();
		new Thread(new movefourth(sprite_baloon4[random_num4])).start();
		new Thread(new movefifth(sprite_baloon5[random_num5])).start();
		new Thread(new movesixth(sprite_baloon6[random_num6])).start();
		new Thread(new moveseventh(sprite_baloon7[random_num7])).start();
		new Thread(new moveeightth(sprite_baloon8[random_num8])).start();

		// Every press is tested against each visible sprite attached to the scene in all eight
		// lane arrays.
		scene.setOnSceneTouchListener(new IOnSceneTouchListener() {

			@Override
			public boolean onSceneTouchEvent(final Scene pScene,
					final TouchEvent pSceneTouchEvent) {
				// Only the finger-down action scores; moves and lifts fall through and are still
				// reported as handled.
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					// Holding the activity lock for the whole pass keeps the scoring and lifecount
					// changes from interleaving with a lane thread charging a life for an escaped
					// balloon.
					synchronized (BalloonAndEngine_Level_Yellow_Yellow.this) {
					for (int i = 0; i < 8; i++)
					{
						// After a swap the old sprite is reset and detached but still visible at
						// its start point, so the parent test stops a tap there from scoring a
						// sprite that is not in the scene.
						if (BalloonAndEngine_Level_Yellow_Yellow.this.sprite_baloon[i].isVisible() == true && BalloonAndEngine_Level_Yellow_Yellow.this.sprite_baloon[i].getParent() != null)
					{
					// The hit box runs from the sprite corner to 59 pixels right and down, using
					// the atlas width for both axes; a sprite at (90, 300) takes taps with x 90 to
					// 149 and y 300 to 359.
					float xplus = sprite_baloon[i].getX()+ texture_baloon_red.getWidth() - 5;
					float xminus = sprite_baloon[i].getX();
					float yplus = sprite_baloon[i].getY() + texture_baloon_red.getWidth() - 5;
					float yminus = sprite_baloon[i].getY();

					
					// All four bounds are inclusive, so a tap exactly on an edge counts.
					if (pSceneTouchEvent.getY() <= yplus
								&& pSceneTouchEvent.getY() >= yminus
								&& pSceneTouchEvent.getX() <= xplus
								&& pSceneTouchEvent.getX() >= xminus) {

							// Both tests mean index 7 while level_color_num is 7; changing
							// level_color_num adds a second forbidden colour and keeps yellow
							// forbidden.
							if (i == level_color_num  || i == 7)
							{
								
								// The penalty floors the score at zero: 14 becomes 4, while 10 and
								// 3 both become 0, since 10 is not above 10.
								if(shootcount>10)
								{
									shootcount =  shootcount - 10;
								}
								else
								{
									shootcount = 0;
								}
								
								//  touching a forbidden color costs points and a heart
								
								lifecount++;
								Log.d("Life Count =====>"," = "+lifecount);
								// Runs while still holding the lock, so the heart shown matches
								// the count just raised; on the third life it also ends the game.
								BalloonAndEngine_Level_Yellow_Yellow.this.checklife();
							
							}
							else
							{
							// An allowed colour earns one point and plays the pop sound.
							shootcount++;
							mExplosionSound.play();
							}
							// The score text refreshes after either branch.
							fpsText.setText("SCORE : "+shootcount);						
							// Hiding the popped sprite tells its lane thread, on its next check,
							// to skip the escape penalty and swap in a new balloon.
							BalloonAndEngine_Level_Yellow_Yellow.this.sprite_baloon[i].setVisible(false);

					}
						}
					}
					for (int i = 0; i < 8; i++)
					{
						// Lane 2 runs the same test as lane 1, over the sprites at x 90.
						if (BalloonAndEngine_Level_Yellow_Yellow.this.sprite_baloon2[i].isVisible() == true && BalloonAndEngine_Level_Yellow_Yellow.this.sprite_baloon2[i].getParent() != null) 
						{
					// A lane-2 balloon at (90, 200) takes taps with x 90 to 149 and y 200 to 259.
					float xplus = sprite_baloon2[i].getX()+ texture_baloon_red.getWidth() - 5;
					float xminus = sprite_baloon2[i].getX();
					float yplus = sprite_baloon2[i].getY() + texture_baloon_red.getWidth() - 5;
					float yminus = sprite_baloon2[i].getY();

					
					if (pSceneTouchEvent.getY() <= yplus
								&& pSceneTouchEvent.getY() >= yminus
								&& pSceneTouchEvent.getX() <= xplus
								&& pSceneTouchEvent.getX() >= xminus) {

							// Forbidden pop in lane 2: the same ten-point penalty and a lost life.
							if (i == level_color_num || i == 7 )
							{
								
								// A score of 25 becomes 15 here, while 8 drops to 0.
								if(shootcount>10)
								{
									shootcount =  shootcount - 10;
								}
								else
								{
									shootcount = 0;
								}
								
								//  touching a forbidden color costs points and a heart
								
							
								
								lifecount++;
								Log.d("Life Count =====>"," = "+lifecount);
								BalloonAndEngine_Level_Yellow_Yellow.this.checklife();
							}
							else
							{
								// An allowed pop in lane 2 earns one point.
								shootcount++;
								mExplosionSound.play();
							}
							fpsText.setText("SCORE : "+shootcount);
							// Invisible now, so lane 2 replaces it without charging a life.
							BalloonAndEngine_Level_Yellow_Yellow.this.sprite_baloon2[i].setVisible(false);

					}
						}
					}
					for (int i = 0; i < 8; i++)
					{
						// Lane 3 checks its attached and visible sprite at x 180.
						if (BalloonAndEngine_Level_Yellow_Yellow.this.sprite_baloon3[i].isVisible() == true && BalloonAndEngine_Level_Yellow_Yellow.this.sprite_baloon3[i].getParent() != null) 
						{
					// Same 59-pixel box: a sprite at (180, 100) takes x 180 to 239 and y 100 to
					// 159.
					float xplus = sprite_baloon3[i].getX()+ texture_baloon_red.getWidth() - 5;
					float xminus = sprite_baloon3[i].getX();
					float yplus = sprite_baloon3[i].getY() + texture_baloon_red.getWidth() - 5;
					float yminus = sprite_baloon3[i].getY();

		
					if (pSceneTouchEvent.getY() <= yplus
								&& pSceneTouchEvent.getY() >= yminus
								&& pSceneTouchEvent.getX() <= xplus
								&& pSceneTouchEvent.getX() >= xminus) {

							// Forbidden-colour branch for lane 3.
							if (i == level_color_num  || i == 7)
							{
								
								if(shootcount>10)
								{
									shootcount =  shootcount - 10;
								}
								else
								{
									shootcount = 0;
								}
								
										
									
								lifecount++;
								Log.d("Life Count =====>"," = "+lifecount);
								
								// Called inside the held lock, like every other checklife call.
								BalloonAndEngine_Level_Yellow_Yellow.this.checklife();
							}
							else
							{
								shootcount++;
								mExplosionSound.play();
							}
							fpsText.setText("SCORE : "+shootcount);
							BalloonAndEngine_Level_Yellow_Yellow.this.sprite_baloon3[i].setVisible(false);

					}
				}
					}
					for (int i = 0; i < 8; i++)
					{
						// Lane 4 check at x 270.
						if (BalloonAndEngine_Level_Yellow_Yellow.this.sprite_baloon4[i].isVisible() == true && BalloonAndEngine_Level_Yellow_Yellow.this.sprite_baloon4[i].getParent() != null) 
						{
					// A sprite at (270, 400) takes x 270 to 329 and y 400 to 459.
					float xplus = sprite_baloon4[i].getX()+ texture_baloon_red.getWidth() - 5;
					float xminus = sprite_baloon4[i].getX();
					float yplus = sprite_baloon4[i].getY() + texture_baloon_red.getWidth() - 5;
					float yminus = sprite_baloon4[i].getY();

			
					if (pSceneTouchEvent.getY() <= yplus
								&& pSceneTouchEvent.getY() >= yminus
								&& pSceneTouchEvent.getX() <= xplus
								&& pSceneTouchEvent.getX() >= xminus) {

							// Forbidden-colour branch for lane 4.
							if (i == level_color_num || i == 7 )
							{   
								
								if(shootcount>10)
								{
									shootcount =  shootcount - 10;
								}
								else
								{
									shootcount = 0;
								}
								
																
								lifecount++;
								Log.d("Life Count =====>"," = "+lifecount);
								
								BalloonAndEngine_Level_Yellow_Yellow.this.checklife();
							}
							else
							{
								shootcount++;
								mExplosionSound.play();
							}
							fpsText.setText("SCORE : "+shootcount);
							// Invisible now, so lane 4's thread swaps in a new colour on its next
							// loop.
							BalloonAndEngine_Level_Yellow_Yellow.this.sprite_baloon4[i].setVisible(false);

					}
				}
					}
					for (int i = 0; i < 8; i++)
					{
						// Lane 5 check at x 360.
						if (BalloonAndEngine_Level_Yellow_Yellow.this.sprite_baloon5[i].isVisible() == true && BalloonAndEngine_Level_Yellow_Yellow.this.sprite_baloon5[i].getParent() != null) 
						{
					// A sprite at (360, 50) takes x 360 to 419 and y 50 to 109.
					float xplus = sprite_baloon5[i].getX()+ texture_baloon_red.getWidth() - 5;
					float xminus = sprite_baloon5[i].getX();
					float yplus = sprite_baloon5[i].getY() + texture_baloon_red.getWidth() - 5;
					float yminus = sprite_baloon5[i].getY();

		
					if (pSceneTouchEvent.getY() <= yplus
								&& pSceneTouchEvent.getY() >= yminus
								&& pSceneTouchEvent.getX() <= xplus
								&& pSceneTouchEvent.getX() >= xminus) {

							// Forbidden-colour branch for lane 5.
							if (i == level_color_num  || i == 7)
							{
								if(shootcount>10)
								{
									shootcount =  shootcount - 10;
								}
								else
								{
									shootcount = 0;
								}
								
														
								lifecount++;
								Log.d("Life Count =====>"," = "+lifecount);
								
								BalloonAndEngine_Level_Yellow_Yellow.this.checklife();
							}
							else
							{
								shootcount++;
								mExplosionSound.play();
							}
							fpsText.setText("SCORE : "+shootcount);							
							BalloonAndEngine_Level_Yellow_Yellow.this.sprite_baloon5[i].setVisible(false);

					}
				}
					}
					for (int i = 0; i < 8; i++)
					{
						// Lane 6 check at x 450.
						if (BalloonAndEngine_Level_Yellow_Yellow.this.sprite_baloon6[i].isVisible() == true && BalloonAndEngine_Level_Yellow_Yellow.this.sprite_baloon6[i].getParent() != null) 
						{
					float xplus = sprite_baloon6[i].getX()+ texture_baloon_red.getWidth() - 5;
					float xminus = sprite_baloon6[i].getX();
					float yplus = sprite_baloon6[i].getY() + texture_baloon_red.getWidth() - 5;
					float yminus = sprite_baloon6[i].getY();

			
					if (pSceneTouchEvent.getY() <= yplus
								&& pSceneTouchEvent.getY() >= yminus
								&& pSceneTouchEvent.getX() <= xplus
								&& pSceneTouchEvent.getX() >= xminus) {

							// Forbidden-colour branch for lane 6.
							if (i == level_color_num  || i == 7)
							{
								if(shootcount>10)
								{
									shootcount =  shootcount - 10;
								}
								else
								{
									shootcount = 0;
								}
								
								
								lifecount++;
								Log.d("Life Count =====>"," = "+lifecount);
								
								BalloonAndEngine_Level_Yellow_Yellow.this.checklife();
							}
							else
							{
								shootcount++;
								mExplosionSound.play();
							}
							fpsText.setText("SCORE : "+shootcount);							
							BalloonAndEngine_Level_Yellow_Yellow.this.sprite_baloon6[i].setVisible(false);

					}
				}
					}
					for (int i = 0; i < 8; i++)
					{
						// Lane 7 check at x 540.
						if (BalloonAndEngine_Level_Yellow_Yellow.this.sprite_baloon7[i].isVisible() == true && BalloonAndEngine_Level_Yellow_Yellow.this.sprite_baloon7[i].getParent() != null) 
						{
					float xplus = sprite_baloon7[i].getX()+ texture_baloon_red.getWidth() - 5;
					float xminus = sprite_baloon7[i].getX();
					float yplus = sprite_baloon7[i].getY() + texture_baloon_red.getWidth() - 5;
					float yminus = sprite_baloon7[i].getY();

					

					
					if (pSceneTouchEvent.getY() <= yplus
								&& pSceneTouchEvent.getY() >= yminus
								&& pSceneTouchEvent.getX() <= xplus
								&& pSceneTouchEvent.getX() >= xminus) {

						// Forbidden-colour branch for lane 7.
						if (i == level_color_num || i == 7 )
						{
							if(shootcount>10)
							{
								shootcount =  shootcount - 10;
							}
							else
							{
								shootcount = 0;
							}
							
							lifecount++;
							Log.d("Life Count =====>"," = "+lifecount);
							
							BalloonAndEngine_Level_Yellow_Yellow.this.checklife();
						}
						else
						{
							shootcount++;
							mExplosionSound.play();
						}
							fpsText.setText("SCORE : "+shootcount);								
							BalloonAndEngine_Level_Yellow_Yellow.this.sprite_baloon7[i].setVisible(false);

					}
				}
				}
					for (int i = 0; i < 8; i++)
					{
						// Lane 8 check at x 630.
						if (BalloonAndEngine_Level_Yellow_Yellow.this.sprite_baloon8[i].isVisible() == true && BalloonAndEngine_Level_Yellow_Yellow.this.sprite_baloon8[i].getParent() != null) 
						{
					float xplus = sprite_baloon8[i].getX()+ texture_baloon_red.getWidth() - 5;
					float xminus = sprite_baloon8[i].getX();
					float yplus = sprite_baloon8[i].getY() + texture_baloon_red.getWidth() - 5;
					float yminus = sprite_baloon8[i].getY();

			
					if (pSceneTouchEvent.getY() <= yplus
								&& pSceneTouchEvent.getY() >= yminus
								&& pSceneTouchEvent.getX() <= xplus
								&& pSceneTouchEvent.getX() >= xminus) {

							// Forbidden-colour branch for lane 8.
							if (i == level_color_num || i == 7 )
							{
								if(shootcount>10)
								{
									shootcount =  shootcount - 10;
								}
								else
								{
									shootcount = 0;
								}
								
								
								lifecount++;
								Log.d("Life Count =====>"," = "+lifecount);
								
								BalloonAndEngine_Level_Yellow_Yellow.this.checklife();
							}
							else
							{
								shootcount++;
								mExplosionSound.play();
							}
							fpsText.setText("SCORE : "+shootcount);							
							BalloonAndEngine_Level_Yellow_Yellow.this.sprite_baloon8[i].setVisible(false);
					}
				}
					}
					
	// ---------------------------------------- SCORE Button Activity ------------------- 
					
					if (BalloonAndEngine_Level_Yellow_Yellow.this.scorebutton.isVisible() == true) 
					{
				// The button box runs from x + 5 to x + 60 and from y to y + 60; at (350, 220)
				// that is x 355 to 410 and y 220 to 280.
				float xplus = scorebutton.getX()+ 60;
				float xminus = scorebutton.getX()+5;
				float yplus = scorebutton.getY() + 60;
				float yminus = scorebutton.getY();

	
				if (pSceneTouchEvent.getY() <= yplus
							&& pSceneTouchEvent.getY() >= yminus
							&& pSceneTouchEvent.getX() <= xplus
							&& pSceneTouchEvent.getX() >= xminus) {

						// Hidden first, so a second tap that gets in before the activity closes
						// fails the visibility test.
						scorebutton.setVisible(false);

						/* Load and open the score screen. */

						showscore.finalcount = shootcount;
						
						
						
						 // The score screen reads finalcount set just above, and finish() ends
						 // this level, whose onDestroy sets current to end for any lane loop still
						 // running.
						 final Intent myintent = new Intent(BalloonAndEngine_Level_Yellow_Yellow.this,showscore.class);
						 BalloonAndEngine_Level_Yellow_Yellow.this.startActivity(myintent);
						 BalloonAndEngine_Level_Yellow_Yellow.this.finish();
						// Returns at once, skipping the rest of the handler after leaving the
						// level.
						return true;
						
						

				}
			}
					// ---------------------------------------- SCORE Button Activity END-------------------
					
					}
				}

				// Every touch is reported as handled, whether or not it hit anything.
				return true;
			}


		});
		return scene;
	}

	/*----------------- Random Sprite ------------------------------------*/

	
	
	public Sprite random_sprite1()
	{
		// Each pick uses a new Random and gives 0 to 7 with equal chance; the same index as before
		// can come up, and storing it in random_num1 lets the lane thread check its colour later.
		random_num1 = new Random().nextInt(8);
		return this.sprite_baloon[random_num1];
	}
	public Sprite random_sprite2()
	{
		random_num2 = new Random().nextInt(8);
		// Lane 2's pick; random_num2 then tells its thread whether an escape costs a life.
		return this.sprite_baloon2[random_num2];
	}
	public Sprite random_sprite3()
	{
		random_num3 = new Random().nextInt(8);
		// Lane 3's pick, recorded in random_num3.
		return this.sprite_baloon3[random_num3];
	}
	
	public Sprite random_sprite4()
	{
		// Lane 4's pick, recorded in random_num4.
		random_num4 = new Random().nextInt(8);
		return this.sprite_baloon4[random_num4];
	}
	
	public Sprite random_sprite5()
	{
		// Lane 5's pick, recorded in random_num5.
		random_num5 = new Random().nextInt(8);
		return this.sprite_baloon5[random_num5];
	}
	public Sprite random_sprite6()
	{
		// Lane 6's pick, recorded in random_num6.
		random_num6 = new Random().nextInt(8);
		return this.sprite_baloon6[random_num6];
	}
	public Sprite random_sprite7()
	{
		// Lane 7's pick, recorded in random_num7.
		random_num7 = new Random().nextInt(8);
		return this.sprite_baloon7[random_num7];
	}
	public Sprite random_sprite8()
	{
		// Lane 8's pick, recorded in random_num8.
		random_num8 = new Random().nextInt(8);
		return this.sprite_baloon8[random_num8];
	}

	
	/* ----------- Threads To Move Sprites ---------------------------------------- */

	public class movefirst implements Runnable {

		/**
		 * The sprite lane 1 is moving now; it is replaced on each swap and read both by run() and
		 * by the handler, so each message moves whichever sprite is current when it is handled.
		 */
		Sprite s1;
		

		/**
		 * Unlike the other lanes this constructor sets no position, because every lane-1 sprite
		 * was already built at (10, 470).
		 */
		public movefirst(final Sprite newsprite) {

			s1 = newsprite;

		
			BalloonAndEngine_Level_Yellow_Yellow.this.scene
					.attachChild((IEntity) s1);

		}

		/**
		 * Created during construction, so it is bound to the thread running onLoadScene; each
		 * message moves s1 up one pixel and runs checkEnd on that thread, not on the lane thread.
		 */
		Handler handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {

				s1.setPosition(s1.getX(), (s1.getY() - 1));
				BalloonAndEngine_Level_Yellow_Yellow.this.checkEnd();
			}

		};

		/**
		 * Lane 1 waits 25 ms per step, so a balloon climbing from y 470 to 15 takes 455 steps,
		 * about 11.4 s.
		 */
		public void run() {
			
			
			// Checked once before the loop, so a lane started after the deadline stops the game
			// straight away.
			BalloonAndEngine_Level_Yellow_Yellow.this.checkEnd();
			
			// The loop stops once current is set to end by any stop path, or once the clock passes
			// end; the y test rarely ends it, since a top-out at 15 resets the sprite to 470.
			while (s1.getY() > 10 && BalloonAndEngine_Level_Yellow_Yellow.this.current < BalloonAndEngine_Level_Yellow_Yellow.this.end && System.currentTimeMillis() < BalloonAndEngine_Level_Yellow_Yellow.this.end) {
				try {
					
					// A visible balloon above y 15 gets one more step; reaching 15 or being popped
					// leads to the swap branch.
					if((s1.getY() > 15) && (s1.isVisible() == true))
					{
						Thread.sleep(25);
						handler.sendMessage(handler.obtainMessage());
					}
					
					else
						{
						Log.d("THread is....","Running.............");
						
						// An escape costs a life only when the balloon is still visible and its
						// colour is allowed: an allowed balloon reaching y 15 costs one, a yellow
						// reaching it costs none, and a popped one costs none. The if governs the
						// whole synchronized block.
						if(s1.isVisible() == true && BalloonAndEngine_Level_Yellow_Yellow.this.random_num1 != BalloonAndEngine_Level_Yellow_Yellow.this.level_color_num  && BalloonAndEngine_Level_Yellow_Yellow.this.random_num1 !=7)
						synchronized(BalloonAndEngine_Level_Yellow_Yellow.this)
						{
							lifecount++;	
							Log.d("Life Count =====>"," = "+lifecount);
							BalloonAndEngine_Level_Yellow_Yellow.this.checklife();
						}
						// If that life was the third, checklife has set current to end, and the
						// lane stops here without swapping.
						if (current >= end) break;
						
						// The old sprite is reset before the next one is picked, and swapBalloon
						// detaches it before attaching the pick. If the random pick returns the
						// same sprite, it is then attached once, not twice.
						s1.setPosition(10, 470);
						// Modifiers are cleared and the sprite is reset, so a popped sprite is
						// visible again if a later pick chooses it.
						s1.clearEntityModifiers();
						s1.reset();
						final Sprite oldsprite = s1;

						
						

						// This newsprite is local, so each lane thread keeps its own pick; s1 is
						// what this lane actually uses.
						final Sprite newsprite = random_sprite1();
						// From here s1 is the new pick, so the handler and the next loop test move
						// and check that sprite.
						s1 = newsprite;

					
							swapBalloon(oldsprite, s1);
							// The new sprite is placed at lane 1's start before its first step
							// message.
							s1.setPosition(10, 470);
							
							
							
						
						// One step is sent straight away, so the new balloon starts rising in this
						// same pass.
						Thread.sleep(25);
						handler.sendMessage(handler.obtainMessage());
						}

				} catch (Exception e) {

					// Any exception, including an interrupted sleep, is logged and the loop goes
					// on with its next test.
					Log.d("Error=============>",e.toString());
				}

			}

		}

	}

		/**
		 * This is the same as movefirst for the lane at x 90, but with a 15 ms step, so this lane
		 * rises fastest: 455 steps take about 6.8 s. Exceptions are caught and logged.
		 */
		public class movesecond implements Runnable {

			/**
			 * The sprite lane 2 is moving, swapped by run() and moved by the handler.
			 */
			Sprite s2;
			

			public movesecond(final Sprite newsprite) {

				s2 = newsprite;

				// Placed at lane 2's start before being attached.
				s2.setPosition(90, 470);
				BalloonAndEngine_Level_Yellow_Yellow.this.scene
						.attachChild((IEntity) s2);

			}

			/**
			 * Bound to the thread that built this runnable; each message raises s2 by one pixel
			 * and checks the deadline.
			 */
			Handler handler = new Handler() {

				@Override
				public void handleMessage(Message msg) {

					s2.setPosition(s2.getX(), (s2.getY() - 1));
					BalloonAndEngine_Level_Yellow_Yellow.this.checkEnd();
				}

			};

			public void run() {
				
				// A first deadline check before lane 2 loops.
				BalloonAndEngine_Level_Yellow_Yellow.this.checkEnd();
				
				// Same stop tests as lane 1: the stop flag, the wall clock and the top bound.
				while (s2.getY() > 10 && BalloonAndEngine_Level_Yellow_Yellow.this.current < BalloonAndEngine_Level_Yellow_Yellow.this.end && System.currentTimeMillis() < BalloonAndEngine_Level_Yellow_Yellow.this.end) {
					try {
						
						if((s2.getY() > 15) && (s2.isVisible() == true))
						{
							// The 15 ms step is the shortest of the eight lanes.
							Thread.sleep(15);
							handler.sendMessage(handler.obtainMessage());
						}
						
						else 
						{
							
							// The escape penalty uses random_num2, the colour index lane 2 is
							// showing.
							if(s2.isVisible() == true && BalloonAndEngine_Level_Yellow_Yellow.this.random_num2 != BalloonAndEngine_Level_Yellow_Yellow.this.level_color_num && BalloonAndEngine_Level_Yellow_Yellow.this.random_num2 !=7)
							synchronized(BalloonAndEngine_Level_Yellow_Yellow.this)
							{
								lifecount++;	
								Log.d("Life Count =====>"," = "+lifecount);
								BalloonAndEngine_Level_Yellow_Yellow.this.checklife();
							}
							// Lane 2 stops here once the game has ended.
							if (current >= end) break;
							
							// The old sprite returns to x 90, y 470 and is reset before detaching.
							s2.setPosition(90, 470);
							s2.clearEntityModifiers();
							s2.reset();
							final Sprite oldsprite = s2;

							
							

							// A fresh random colour for lane 2.
							final Sprite newsprite = random_sprite2();
							s2 = newsprite;

							
								// The scene change is queued to the update thread while this
								// thread carries on.
								swapBalloon(oldsprite, s2);
								s2.setPosition(90,470);
								
								
								
							
								Thread.sleep(15);
								handler.sendMessage(handler.obtainMessage());
							}
						

					} catch (Exception e) {

						// Errors are logged and the lane keeps looping.
						Log.d("Error=============>",e.toString());
						
					}

				}

			}

		}

		/**
		 * Lane 3 at x 180 works like movefirst with a 23 ms step: 455 steps take about 10.5 s.
		 */
		public class movethird implements Runnable {

			/**
			 * The sprite lane 3 is moving.
			 */
			Sprite s3;
			
			

			public movethird(final Sprite newsprite) {

				s3 = newsprite;

				s3.setPosition(180, 470);
				BalloonAndEngine_Level_Yellow_Yellow.this.scene
						.attachChild((IEntity) s3);

			}

			/**
			 * Raises s3 by one pixel per message on the constructing thread.
			 */
			Handler handler = new Handler() {

				@Override
				public void handleMessage(Message msg) {

					s3.setPosition(s3.getX(), (s3.getY() - 1));
					BalloonAndEngine_Level_Yellow_Yellow.this.checkEnd();
				}

			};

			public void run() {
				
				BalloonAndEngine_Level_Yellow_Yellow.this.checkEnd();
				
				// Loop ends on the stop flag or once the clock passes end.
				while (s3.getY() > 10 && BalloonAndEngine_Level_Yellow_Yellow.this.current < BalloonAndEngine_Level_Yellow_Yellow.this.end && System.currentTimeMillis() < BalloonAndEngine_Level_Yellow_Yellow.this.end) {
					try {
						
						if((s3.getY() > 15) && (s3.isVisible() == true))
						{
							Thread.sleep(23);
							handler.sendMessage(handler.obtainMessage());
						}
						
						else 
						{
							
							// An allowed lane-3 balloon that reaches the top while visible costs a
							// life.
							if(s3.isVisible() == true && BalloonAndEngine_Level_Yellow_Yellow.this.random_num3 != BalloonAndEngine_Level_Yellow_Yellow.this.level_color_num && BalloonAndEngine_Level_Yellow_Yellow.this.random_num3 != 7)
							synchronized(BalloonAndEngine_Level_Yellow_Yellow.this)
							{
								lifecount++;	
								Log.d("Life Count =====>"," = "+lifecount);
								BalloonAndEngine_Level_Yellow_Yellow.this.checklife();
							}
							// Ends lane 3 after the game has stopped.
							if (current >= end) break;
							
							s3.setPosition(180, 470);
							s3.clearEntityModifiers();
							s3.reset();
							final Sprite oldsprite = s3;

						
							

							// Random colour for lane 3, recorded in random_num3.
							final Sprite newsprite = random_sprite3();
							s3 = newsprite;

							
								// The detach and attach run later on the update thread.
								swapBalloon(oldsprite, s3);
								s3.setPosition(180,470);
								
								
								
							
								Thread.sleep(23);
								handler.sendMessage(handler.obtainMessage());
							}
						

					} catch (Exception e) {

						Log.d("Error=============>",e.toString());
						
					}

				}

			}

		}

		/**
		 * Lane 4 at x 270 works like movefirst with a 16 ms step: 455 steps take about 7.3 s.
		 */
		public class movefourth implements Runnable {

			/**
			 * The sprite lane 4 is moving.
			 */
			Sprite s4;
		

			public movefourth(final Sprite newsprite) {

				s4 = newsprite;
				
				s4.setPosition(270, 470);
				BalloonAndEngine_Level_Yellow_Yellow.this.scene
						.attachChild((IEntity) s4);

			}

			/**
			 * Raises s4 by one pixel per message and checks the deadline.
			 */
			Handler handler = new Handler() {

				@Override
				public void handleMessage(Message msg) {

					s4.setPosition(s4.getX(), (s4.getY() - 1));
					BalloonAndEngine_Level_Yellow_Yellow.this.checkEnd();
				}

			};

			public void run() {
				
				BalloonAndEngine_Level_Yellow_Yellow.this.checkEnd();
				
				// Loop ends on the stop flag or the clock.
				while (s4.getY() > 10 && BalloonAndEngine_Level_Yellow_Yellow.this.current < BalloonAndEngine_Level_Yellow_Yellow.this.end && System.currentTimeMillis() < BalloonAndEngine_Level_Yellow_Yellow.this.end) {
					try {
						
						if((s4.getY() > 15) && (s4.isVisible() == true))
						{
							Thread.sleep(16);
							handler.sendMessage(handler.obtainMessage());
						}
						
						else 
						{
							
							// Escape penalty for lane 4, keyed on random_num4.
							if(s4.isVisible() == true && BalloonAndEngine_Level_Yellow_Yellow.this.random_num4 != BalloonAndEngine_Level_Yellow_Yellow.this.level_color_num && BalloonAndEngine_Level_Yellow_Yellow.this.random_num4 != 7)
							synchronized(BalloonAndEngine_Level_Yellow_Yellow.this)
							{
								lifecount++;	
								Log.d("Life Count =====>"," = "+lifecount);
								BalloonAndEngine_Level_Yellow_Yellow.this.checklife();
							}
							// Ends lane 4 after the game has stopped.
							if (current >= end) break;
							
							s4.setPosition(270, 470);
							s4.clearEntityModifiers();
							s4.reset();
							final Sprite oldsprite = s4;

					
							

							// Random colour for lane 4.
							final Sprite newsprite = random_sprite4();
							s4 = newsprite;

							
								swapBalloon(oldsprite, s4);
								s4.setPosition(270,470);
								
								
								
							
								Thread.sleep(16);
								handler.sendMessage(handler.obtainMessage());
							}
						

					} catch (Exception e) {

						Log.d("Error=============>",e.toString());
						
					}

				}

			}

		}
		
		/**
		 * Lane 5 at x 360 works like movefirst with a 17 ms step: 455 steps take about 7.7 s.
		 */
		public class movefifth implements Runnable {

			/**
			 * The sprite lane 5 is moving.
			 */
			Sprite s5;
			

			public movefifth(final Sprite newsprite) {

				s5 = newsprite;

				s5.setPosition(360, 470);
				BalloonAndEngine_Level_Yellow_Yellow.this.scene
						.attachChild((IEntity) s5);

			}

			/**
			 * Raises s5 by one pixel per message and checks the deadline.
			 */
			Handler handler = new Handler() {

				@Override
				public void handleMessage(Message msg) {

					s5.setPosition(s5.getX(), (s5.getY() - 1));
					BalloonAndEngine_Level_Yellow_Yellow.this.checkEnd();
				}

			};

			public void run() {
				
				BalloonAndEngine_Level_Yellow_Yellow.this.checkEnd();
				
				while (s5.getY() > 10 && BalloonAndEngine_Level_Yellow_Yellow.this.current < BalloonAndEngine_Level_Yellow_Yellow.this.end && System.currentTimeMillis() < BalloonAndEngine_Level_Yellow_Yellow.this.end) {
					try {
						
						if((s5.getY() > 15) && (s5.isVisible() == true))
						{
							Thread.sleep(17);
							handler.sendMessage(handler.obtainMessage());
						}
						
						else 
						{
							
							// Escape penalty for lane 5, keyed on random_num5.
							if(s5.isVisible() == true && BalloonAndEngine_Level_Yellow_Yellow.this.random_num5 != BalloonAndEngine_Level_Yellow_Yellow.this.level_color_num && BalloonAndEngine_Level_Yellow_Yellow.this.random_num5 != 7)
							synchronized(BalloonAndEngine_Level_Yellow_Yellow.this)
							{
								lifecount++;	
								Log.d("Life Count =====>"," = "+lifecount);
								BalloonAndEngine_Level_Yellow_Yellow.this.checklife();
							}
							// Ends lane 5 after the game has stopped.
							if (current >= end) break;
							
							s5.setPosition(360, 470);
							s5.clearEntityModifiers();
							s5.reset();
							final Sprite oldsprite = s5;

							
							

							// Random colour for lane 5.
							final Sprite newsprite = random_sprite5();
							s5 = newsprite;

							
								swapBalloon(oldsprite, s5);
								s5.setPosition(360,470);
								
								
								
							
								Thread.sleep(17);
								handler.sendMessage(handler.obtainMessage());
							}
						

					} catch (Exception e) {

						Log.d("Error=============>",e.toString());
						
					}

				}

			}

		}
		
		/**
		 * Lane 6 at x 450 works like movefirst with a 24 ms step: 455 steps take about 10.9 s.
		 */
		public class movesixth implements Runnable {

			/**
			 * The sprite lane 6 is moving.
			 */
			Sprite s6;
			

			public movesixth(final Sprite newsprite) {

				s6 = newsprite;

				s6.setPosition(450, 470);
				BalloonAndEngine_Level_Yellow_Yellow.this.scene
						.attachChild((IEntity) s6);

			}

			/**
			 * Raises s6 by one pixel per message and checks the deadline.
			 */
			Handler handler = new Handler() {

				@Override
				public void handleMessage(Message msg) {

					s6.setPosition(s6.getX(), (s6.getY() - 1));
					BalloonAndEngine_Level_Yellow_Yellow.this.checkEnd();
				}

			};

			public void run() {
				
				BalloonAndEngine_Level_Yellow_Yellow.this.checkEnd();
				
				while (s6.getY() > 10 && BalloonAndEngine_Level_Yellow_Yellow.this.current < BalloonAndEngine_Level_Yellow_Yellow.this.end && System.currentTimeMillis() < BalloonAndEngine_Level_Yellow_Yellow.this.end) {
					try {
						
						if((s6.getY() > 15) && (s6.isVisible() == true))
						{
							Thread.sleep(24);
							handler.sendMessage(handler.obtainMessage());
						}
						
						else 
						{
							
							// Escape penalty for lane 6, keyed on random_num6.
							if(s6.isVisible() == true && BalloonAndEngine_Level_Yellow_Yellow.this.random_num6 != BalloonAndEngine_Level_Yellow_Yellow.this.level_color_num && BalloonAndEngine_Level_Yellow_Yellow.this.random_num6 != 7)
							synchronized(BalloonAndEngine_Level_Yellow_Yellow.this)
							{
								lifecount++;	
								Log.d("Life Count =====>"," = "+lifecount);
								BalloonAndEngine_Level_Yellow_Yellow.this.checklife();
							}
							// Ends lane 6 after the game has stopped.
							if (current >= end) break;
							
							s6.setPosition(450, 470);
							s6.clearEntityModifiers();
							s6.reset();
							final Sprite oldsprite = s6;

						
							

							// Random colour for lane 6.
							final Sprite newsprite = random_sprite6();
							s6 = newsprite;

							
								swapBalloon(oldsprite, s6);
								s6.setPosition(450,470);
								
								
								
							
								Thread.sleep(24);
								handler.sendMessage(handler.obtainMessage());
							}
						

					} catch (Exception e) {

						Log.d("Error=============>",e.toString());
						
					}

				}

			}

		}
			
		/**
		 * Lane 7 at x 540 works like movefirst with a 24 ms step: 455 steps take about 10.9 s.
		 */
		public class moveseventh implements Runnable {

			/**
			 * The sprite lane 7 is moving.
			 */
			Sprite s7;
			

			public moveseventh(final Sprite newsprite) {

				s7 = newsprite;

				s7.setPosition(540, 470);
				BalloonAndEngine_Level_Yellow_Yellow.this.scene
						.attachChild((IEntity) s7);

			}

			/**
			 * Raises s7 by one pixel per message and checks the deadline.
			 */
			Handler handler = new Handler() {

				@Override
				public void handleMessage(Message msg) {

					s7.setPosition(s7.getX(), (s7.getY() - 1));
					BalloonAndEngine_Level_Yellow_Yellow.this.checkEnd();
				}

			};

			public void run() {
				
				BalloonAndEngine_Level_Yellow_Yellow.this.checkEnd();
				
				while (s7.getY() > 10 && BalloonAndEngine_Level_Yellow_Yellow.this.current < BalloonAndEngine_Level_Yellow_Yellow.this.end && System.currentTimeMillis() < BalloonAndEngine_Level_Yellow_Yellow.this.end) {
					try {
						
						if((s7.getY() > 15) && (s7.isVisible() == true))
						{
							Thread.sleep(24);
							handler.sendMessage(handler.obtainMessage());
						}
						
						else 
						{
							
							// Escape penalty for lane 7, keyed on random_num7.
							if(s7.isVisible() == true && BalloonAndEngine_Level_Yellow_Yellow.this.random_num7 != BalloonAndEngine_Level_Yellow_Yellow.this.level_color_num && BalloonAndEngine_Level_Yellow_Yellow.this.random_num7 != 7)
							synchronized(BalloonAndEngine_Level_Yellow_Yellow.this)
							{
								lifecount++;	
								Log.d("Life Count =====>"," = "+lifecount);
								BalloonAndEngine_Level_Yellow_Yellow.this.checklife();
							}
							// Ends lane 7 after the game has stopped.
							if (current >= end) break;
							
							s7.setPosition(450, 470);
							s7.clearEntityModifiers();
							s7.reset();
							final Sprite oldsprite = s7;

						
							

							// Random colour for lane 7.
							final Sprite newsprite = random_sprite7();
							s7 = newsprite;

							
								swapBalloon(oldsprite, s7);
								// The new sprite goes to lane 7's start at x 540.
								s7.setPosition(540,470);
								
								
								
							
								Thread.sleep(24);
								handler.sendMessage(handler.obtainMessage());
							}
						

					} catch (Exception e) {

						Log.d("Error=============>",e.toString());
						
					}

				}

			}

		}
	
		/**
		 * Lane 8 at x 630 works like movefirst with a 23 ms step: 455 steps take about 10.5 s.
		 */
		public class moveeightth implements Runnable {

			/**
			 * The sprite lane 8 is moving.
			 */
			Sprite s8;
			

			public moveeightth(final Sprite newsprite) {

				s8 = newsprite;

				s8.setPosition(630, 470);
				BalloonAndEngine_Level_Yellow_Yellow.this.scene
						.attachChild((IEntity) s8);

			}

			/**
			 * Raises s8 by one pixel per message and checks the deadline.
			 */
			Handler handler = new Handler() {

				@Override
				public void handleMessage(Message msg) {

					s8.setPosition(s8.getX(), (s8.getY() - 1));
					BalloonAndEngine_Level_Yellow_Yellow.this.checkEnd();
				}

			};

			public void run() {
				
				BalloonAndEngine_Level_Yellow_Yellow.this.checkEnd();
				
				while (s8.getY() > 10 && BalloonAndEngine_Level_Yellow_Yellow.this.current < BalloonAndEngine_Level_Yellow_Yellow.this.end && System.currentTimeMillis() < BalloonAndEngine_Level_Yellow_Yellow.this.end) {
					try {
						
						if((s8.getY() > 15) && (s8.isVisible() == true))
						{
							Thread.sleep(23);
							handler.sendMessage(handler.obtainMessage());
						}
						
						else 
						{
							
							// Escape penalty for lane 8, keyed on random_num8.
							if(s8.isVisible() == true && BalloonAndEngine_Level_Yellow_Yellow.this.random_num8 != BalloonAndEngine_Level_Yellow_Yellow.this.level_color_num && BalloonAndEngine_Level_Yellow_Yellow.this.random_num8 != 7)
							synchronized(BalloonAndEngine_Level_Yellow_Yellow.this)
							{
								lifecount++;	
								Log.d("Life Count =====>"," = "+lifecount);
								BalloonAndEngine_Level_Yellow_Yellow.this.checklife();
							}
							// Ends lane 8 after the game has stopped.
							if (current >= end) break;

							s8.setPosition(630, 470);
							s8.clearEntityModifiers();
							s8.reset();
							final Sprite oldsprite = s8;

							
							

							// Random colour for lane 8.
							final Sprite newsprite = random_sprite8();
							s8 = newsprite;

							
								swapBalloon(oldsprite, s8);
								s8.setPosition(630,470);
								
								
								
							
								Thread.sleep(23);
								handler.sendMessage(handler.obtainMessage());
							}
						

					} catch (Exception e) {

						Log.d("Error=============>",e.toString());
						
					}

				}

			}

		}

	
	
	/**
	 * Nothing is needed here, since onLoadScene has already started the lanes and the listener.
	 */
	@Override
	public void onLoadComplete() {


	}

	@Override
	protected void onDestroy() {
		// Setting the stop flag makes every lane loop exit on its next test instead of running out
		// the two minutes.
		current = end;
		super.onDestroy();
	}

	/**
	 * Detaches the old balloon and attaches the new one on the update thread, which owns the
	 * scene's child list. Detach runs first, so both may be the same sprite.
	 */
	private void swapBalloon(final Sprite oldSprite, final Sprite newSprite)
	{
		// The lane thread does not wait for this runnable, so it may set the new sprite's position
		// and send its first step before the attach has run.
		mEngine.runOnUpdateThread(new Runnable()
		{
			public void run()
			{
				// Detaching clears the sprite's parent, which is what the touch listener tests to
				// skip sprites no longer in the scene.
				scene.detachChild(oldSprite);
				scene.attachChild(newSprite);
			}
		});
	}

	/**
	 * Acts only when lifecount is exactly 1, 2 or 3, and each call is made while holding the
	 * activity lock; for example, the second lost life hides sprite_heart2 and plays the loser
	 * sound, and any count above 3 does nothing more.
	 */
	public void checklife()
	{
		// The three tests are separate ifs, but only one can match a given count.
		if(lifecount == 1)
		{
		this.sprite_heart3.setVisible(false);	
		mLooserSound.play();
		}
		if(lifecount == 2)
		{
		this.sprite_heart2.setVisible(false);	
		mLooserSound.play();
		}
		if(lifecount == 3)
		{
			// The third life ends the game: the ad is offered, the last heart is hidden and the
			// stop flag is set.
			showInterstitial();
		this.sprite_heart.setVisible(false);	
		// Setting current to end stops the lane loops and makes checkEnd's test false, so the
		// timeout path does not repeat these steps.
		current = end;
		if (mMusic.isPlaying() )
        {
			mMusic.stop();
        }
        mStopSound.play();
        
        // Hiding all 64 balloon sprites stops further taps from scoring, and the score button
        // becomes the only target.
        for(int i=0;i<8;i++)
        {
        	this.sprite_baloon[i].setVisible(false);
        	this.sprite_baloon2[i].setVisible(false);
        	this.sprite_baloon3[i].setVisible(false);
        	this.sprite_baloon4[i].setVisible(false);
        	this.sprite_baloon5[i].setVisible(false);
        	this.sprite_baloon6[i].setVisible(false);
        	this.sprite_baloon7[i].setVisible(false);
        	this.sprite_baloon8[i].setVisible(false);
        }
        this.scorebutton.setVisible(true);
        
		
		}
		
		
	}

	/**
	 * Runs from each lane thread's start and from every one-pixel move, so it is called on the
	 * Handler thread many times a second.
	 */
	public void checkEnd() {

		// The first call made after end sets current to end, so these steps run only once.
		// Calls come from the start of each lane thread and from every one-pixel move.
		if (System.currentTimeMillis() > end && current < end)
    	{
    		// The flag is set before the slower steps, so the calls that follow fail the test.
    		current = end;
    		// The ad is posted to the UI thread, since this runs on the Handler thread.
    		showInterstitial();
    		// Stop music
    		if (mMusic.isPlaying() )
            {
    			mMusic.stop();
            }
            mStopSound.play();
            
            // Same clean-up as the third lost life: all balloons hidden, then the score button
            // shown.
            for(int i=0;i<8;i++)
            {
            	this.sprite_baloon[i].setVisible(false);
            	this.sprite_baloon2[i].setVisible(false);
            	this.sprite_baloon3[i].setVisible(false);
            	this.sprite_baloon4[i].setVisible(false);
            	this.sprite_baloon5[i].setVisible(false);
            	this.sprite_baloon6[i].setVisible(false);
            	this.sprite_baloon7[i].setVisible(false);
            	this.sprite_baloon8[i].setVisible(false);
            }
            this.scorebutton.setVisible(true);
            
    	}
    	
	}

		
	/**
	 * Back leaves the level after offering the ad and stopping the lanes and music. Only back is
	 * reported as handled; other keys reach the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back offers the ad, stops the lanes and music, and closes the level without the score
		// screen.
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
		
			showInterstitial();
		current = end;
		if (mMusic.isPlaying() )
        {
			mMusic.stop();
        }
		finish();
		
		}
		// True marks back as consumed; any other key goes to the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
		
	}

	
	/**
	 * Builds one request that marks the emulator and one listed id as test devices, then starts an
	 * asynchronous load; it is called once, in onLoadResources.
	 */
	public void loadInterstitial() {
		    // Load the ad.
		    AdRequest adRequest = new AdRequest.Builder()
		        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		        .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
		        .build();
		    interstitialAd.loadAd(adRequest);
		  }
	
	/**
	 * Callers run on lane, Handler or touch threads, so the show is posted to the UI thread; an ad
	 * still loading is skipped with a log line.
	 */
	public void showInterstitial() {
	    runOnUiThread(new Runnable() {
	    	public void run() {
	    		// Show the ad if it's ready.
	    		if (interstitialAd.isLoaded()) {
	    		  // Shows the loaded interstitial over the level.
	    		  interstitialAd.show();
	    		} else {
	    		  Log.d(LOG_TAG, "Interstitial ad was not ready to be shown.");
	    		}
	    	}
	    });
	  }
	
	/**
	 * Turns an ad load error code into a short reason for the failure log.
	 */
	private String getErrorReason(int errorCode) {
	    // Codes other than the four listed return this empty reason.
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
