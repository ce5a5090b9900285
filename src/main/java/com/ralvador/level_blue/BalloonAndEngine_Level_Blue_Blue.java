/*
 * Runs one timed balloon-popping round on AndEngine. Eight columns each carry one balloon upward
 * at a time. Touching any balloon except blue earns a point, while touching blue, or letting an
 * allowed balloon reach the top, costs one of three lives. The base class calls onLoadEngine,
 * onLoadResources and onLoadScene in that order, so every texture and sound exists before sprites
 * are built, and the scene field is set before the column runnables attach their sprites. Each
 * column loops on its own thread, posting one-pixel moves through a Handler and swapping in a
 * random sprite when its balloon pops or reaches the top. The current field is the shared stop
 * flag: losing all lives, running out the two minutes, pressing back or destroying the activity
 * sets it to end, which makes the column loops exit, and the score button that appears at game
 * over hands the score to showscore.
 */
package com.ralvador.level_blue;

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
 * Activity for the round whose forbidden color is blue; it holds all game state, so the column
 * runnables below are inner classes that read and write these fields directly.
 */
public class BalloonAndEngine_Level_Blue_Blue extends BaseGameActivity {
	// Changable....
	private int level_color_num = 1;
	/**
	 * Shown in the opening toast. level_color_num above is the array index of the forbidden color,
	 * tested alongside the fixed index 1; every balloon array uses the order acqua, blue, brown,
	 * green, pink, purple, red, yellow, so index 1 is blue and both tests name the same balloon.
	 */
	private String level_color_name = "Blue";
	// ===========================================================
	// Constants
	// ===========================================================
	private static final int CAMERA_WIDTH = 720;
	/**
	 * The 720 by 480 virtual screen; every sprite coordinate below, such as the start height 470
	 * and the heart column at x 688, is in these units, and RatioResolutionPolicy scales it to the
	 * device.
	 */
	private static final int CAMERA_HEIGHT = 480;
	
	/**
	 * Ad unit given to the interstitial created in onLoadResources.
	 */
	private static final String AD_UNIT_ID     = "ca-app-pub-0000000000000000/0000000000";
	  
	  /**
	   * Tag for the ad log lines written by the ad listener and showInterstitial.
	   */
	  private static final String LOG_TAG        = "InterstitialSample";
	  
	  /**
	   * Created and first loaded in onLoadResources, then shown through showInterstitial at game
	   * over, at time out and on back.
	   */
	  private InterstitialAd                 interstitialAd;
	  
	  // Random Generator
	  int random_num1 = 0;
	  /**
	   * random_num1 to random_num8 hold the array index of the sprite each column is moving; the
	   * random_sprite methods overwrite them at each respawn, and the column threads read them to
	   * decide whether an escaped balloon costs a life. Until a column's first respawn, its
	   * starting value here is what that check reads.
	   */
	  int random_num2 = 1;
	  int random_num3 = 3;
	  int random_num4 = 1;
	  int random_num5 = 7;
	  int random_num6 = 6;
	  int random_num7 = 1;
	  int random_num8 = 0;
	  
	  /**
	   * Lives lost, counting up from 0; checklife reacts at 1, 2 and 3. Both the touch handler and
	   * the column threads write it, each inside a lock on the activity.
	   */
	  int lifecount =  0;
	  /**
	   * The score: +1 for each allowed pop, less 10 with a floor of 0 for each forbidden pop. It
	   * is passed to showscore when the score button is touched.
	   */
	  int shootcount = 0 ;
	  int x,y;
	  // time limit of the round
	  long start = System.currentTimeMillis();
		/**
		 * start is taken when the activity object is built, so end lies 2 * 60 * 1000 = 120000 ms
		 * later. current is never refreshed from the clock; it only ever changes by being set to
		 * end, which makes it the stop flag that every column loop and checkEnd test.
		 */
		long current = System.currentTimeMillis();
		long end = start + 60 * 1000 * 2; // 2 minutes
		// ===========================================================
		// Fields
		// ===========================================================
		private Camera mCamera;
            private Sprite sprite_background;
            /**
             * One array per column, eight sprites each in the same color order. Each column
             * normally has one of its eight attached and moving, and the touch handler tells it
             * apart from the idle ones by getParent().
             */
            private Sprite[] sprite_baloon = new Sprite[8];
            private Sprite[] sprite_baloon2 = new Sprite[8];
            private Sprite[] sprite_baloon3 = new Sprite[8];
            private Sprite[] sprite_baloon4 = new Sprite[8];
            private Sprite[] sprite_baloon5 = new Sprite[8];
            private Sprite[] sprite_baloon6 = new Sprite[8];
            private Sprite[] sprite_baloon7 = new Sprite[8];
            private Sprite[] sprite_baloon8 = new Sprite[8];
            
            //MUsic and Sound Effect Variable
            private Sound mExplosionSound;
            /**
             * Chosen in onLoadResources by ringer mode: the explosion sound plays on an allowed
             * pop, the looser sound on the first two lives lost, and the stop sound at game over
             * or time out.
             */
            private Sound mLooserSound ;
            private Sound mStopSound;
            /**
             * Background track, looped and started only in normal ringer mode; each game-end path
             * stops it only if it is playing.
             */
            private Music mMusic;
            
		
            /**
             * Each atlas is a GPU texture holding one image at offset 0,0; sprites are built from
             * the matching TextureRegion, not from the atlas.
             */
            private BitmapTextureAtlas texture_background;
            public TextureRegion textureRegion_background;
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
             * The 32 by 32 heart image used for the three life markers.
             */
            private BitmapTextureAtlas texture_heart;
            public TextureRegion textureRegion_heart;
            /**
             * Image for the button that opens the score screen at game over.
             */
            private BitmapTextureAtlas scorebuttonTexture;
            public TextureRegion scorebuttonTextureRegion;
            
            /**
             * The three life hearts and the game-over score button, all built in onLoadScene.
             */
            private Sprite sprite_heart,sprite_heart2,sprite_heart3,scorebutton;
            
            /**
             * Atlas for the bold 20 point white font that draws the score text.
             */
            private Texture mFontTexture;
        	private Font mFont;

		// ===========================================================
		// Methods for/from SuperClass/Interfaces
		// ===========================================================

		@Override
		public Engine onLoadEngine() {
			// Camera at the origin covering the whole 720 by 480 scene.
			this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
			// Fullscreen landscape engine; music and sound are enabled here because
			// onLoadResources builds effects and the background track through the engine's sound
			// and music managers.
			return new Engine(new EngineOptions(true,
					EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(
							CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera)
					.setNeedsMusic(true).setNeedsSound(true));
		}

		/**
		 * Loads ads, audio, textures and the font; onLoadScene builds every sprite from the
		 * regions filled here, so this has to finish first.
		 */
		@Override
		public void onLoadResources() {

			
			// Create the interstitial.
		    this.interstitialAd = new InterstitialAd(this);
		    // loadInterstitial starts the first ad request as soon as the unit id is set.
		    this.interstitialAd.setAdUnitId(AD_UNIT_ID);  
		    
		    // Load ads into Interstitial Ads
		    loadInterstitial();
		    // Add ad event listener
		    interstitialAd.setAdListener(new AdListener() {
		      
		      /*
		       * Called when an ad is loaded.
		       */
		      @Override
		      public void onAdLoaded() {
		        // Loading only logs; showing waits until showInterstitial is called at a game end.
		        Log.d(LOG_TAG, "onAdLoaded");
		      }
			  
		      /*
		       * Called when an ad is failed to load.
		       */
		      @Override
		      public void onAdFailedToLoad(int errorCode) {
		        // getErrorReason turns the numeric code into a short label, or an empty one for a
		        // code it does not list.
		        String message = String.format("onAdFailedToLoad (%s)", getErrorReason(errorCode));
		        
		        Log.d(LOG_TAG,message);
		      }
			  
		    });	
			
			
			
			// Base paths must be set before any createFromAsset call below: images are read from
			// assets/gfx and audio from assets/mfx.
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
			SoundFactory.setAssetBasePath("mfx/");

			// The ringer mode picks the audio set: silent and vibrate load the same maun.mp3 for
			// all four sounds and leave the music unlooped and stopped, while normal mode loads
			// distinct effects and starts looping background music.
			final AudioManager am =(AudioManager) getSystemService(AUDIO_SERVICE);

switch( am.getRingerMode( ) ){
    case AudioManager.RINGER_MODE_SILENT:
        Log.i("MyApp","Silent mode");
        try{
        	this.mExplosionSound = SoundFactory.createSoundFromAsset(
					this.mEngine.getSoundManager(), this, "maun.mp3");

			this.mLooserSound = SoundFactory.createSoundFromAsset(
					this.mEngine.getSoundManager(), this, "maun.mp3");
			
			this.mStopSound = SoundFactory.createSoundFromAsset(
					this.mEngine.getSoundManager(), this, "maun.mp3");
			
			
			MusicFactory.setAssetBasePath("mfx/");
			this.mMusic = MusicFactory.createMusicFromAsset(this.mEngine
					.getMusicManager(), this, "maun.mp3");
			
			this.mMusic.setLooping(false);
        	
        }catch (final IOException e) {
			// A missing or unreadable asset is only logged; the audio fields not yet assigned in
			// this branch stay unset.
			Log.d("Eroor IO", "e" + e);
		}
        break;
        
    case AudioManager.RINGER_MODE_VIBRATE:
        Log.i("MyApp","Vibrate mode");
        try{
        	this.mExplosionSound = SoundFactory.createSoundFromAsset(
					this.mEngine.getSoundManager(), this, "maun.mp3");

			this.mLooserSound = SoundFactory.createSoundFromAsset(
					this.mEngine.getSoundManager(), this, "maun.mp3");
			
			this.mStopSound = SoundFactory.createSoundFromAsset(
					this.mEngine.getSoundManager(), this, "maun.mp3");
			
			
			MusicFactory.setAssetBasePath("mfx/");
			this.mMusic = MusicFactory.createMusicFromAsset(this.mEngine
					.getMusicManager(), this, "maun.mp3");
			
			this.mMusic.setLooping(false);
        }catch (final IOException e) {
			Log.d("Eroor IO", "e" + e);
		}
        break;
    case AudioManager.RINGER_MODE_NORMAL:
       
        Log.i("MyApp","Normal mode");
        	try {
        	this.mExplosionSound = SoundFactory.createSoundFromAsset(
					this.mEngine.getSoundManager(), this, "slap_2.mp3");

			this.mLooserSound = SoundFactory.createSoundFromAsset(
					this.mEngine.getSoundManager(), this, "looser.mp3");
			
			this.mStopSound = SoundFactory.createSoundFromAsset(
					this.mEngine.getSoundManager(), this, "shipbell.mp3");
			
			
			MusicFactory.setAssetBasePath("mfx/");
			this.mMusic = MusicFactory.createMusicFromAsset(this.mEngine
					.getMusicManager(), this, "inside_scene_1.mp3");
			
			this.mMusic.setLooping(true);
			
			// Only normal mode starts playback, so in the other modes mMusic.isPlaying() is false
			// when the game-end paths check it.
			this.mMusic.play();}
			catch (final IOException e) {
				Log.d("Eroor IO", "e" + e);
			}
       
        break;
}

			// bitmap textureregion for background
			this.texture_background = new BitmapTextureAtlas(1024, 1024,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);

			// The background uses a 1024 by 1024 atlas so the full-screen image fits; loadTexture
			// hands each atlas to the engine's texture manager for upload.
			this.textureRegion_background = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(texture_background, this,
							"baloon_background.png", 0, 0);
			this.mEngine.getTextureManager().loadTexture(texture_background);

			// bitmap textureregion for acqua baloon
			this.texture_baloon_acqua = new BitmapTextureAtlas(64, 64,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);

			// Each balloon color gets its own 64 by 64 atlas. The touch handler sizes the hit box
			// of every balloon from the red atlas width, so all balloon images share that box
			// size.
			this.textureRegion_baloon_acqua = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(texture_baloon_acqua, this,
							"baloon_acqua.png", 0, 0);
			this.mEngine.getTextureManager().loadTexture(texture_baloon_acqua);
			
			
			// bitmap textureregion for blue baloon
						this.texture_baloon_blue = new BitmapTextureAtlas(64, 64,
								TextureOptions.BILINEAR_PREMULTIPLYALPHA);

						this.textureRegion_baloon_blue = BitmapTextureAtlasTextureRegionFactory
								.createFromAsset(texture_baloon_blue, this,
										"baloon_blue.png", 0, 0);
						this.mEngine.getTextureManager().loadTexture(texture_baloon_blue);
						// bitmap textureregion for brown baloon
						this.texture_baloon_brown = new BitmapTextureAtlas(64, 64,
								TextureOptions.BILINEAR_PREMULTIPLYALPHA);

						this.textureRegion_baloon_brown = BitmapTextureAtlasTextureRegionFactory
								.createFromAsset(texture_baloon_brown, this,
										"baloon_brown.png", 0, 0);
						this.mEngine.getTextureManager().loadTexture(texture_baloon_brown);
						// bitmap textureregion for green baloon
						this.texture_baloon_green = new BitmapTextureAtlas(64, 64,
								TextureOptions.BILINEAR_PREMULTIPLYALPHA);

						this.textureRegion_baloon_green = BitmapTextureAtlasTextureRegionFactory
								.createFromAsset(texture_baloon_green, this,
										"baloon_green.png", 0, 0);
						this.mEngine.getTextureManager().loadTexture(texture_baloon_green);
						// bitmap textureregion for pink baloon
						this.texture_baloon_pink = new BitmapTextureAtlas(64, 64,
								TextureOptions.BILINEAR_PREMULTIPLYALPHA);

						this.textureRegion_baloon_pink = BitmapTextureAtlasTextureRegionFactory
								.createFromAsset(texture_baloon_pink, this,
										"baloon_pink.png", 0, 0);
						this.mEngine.getTextureManager().loadTexture(texture_baloon_pink);
						// bitmap textureregion for purple baloon
						this.texture_baloon_purple = new BitmapTextureAtlas(64, 64,
								TextureOptions.BILINEAR_PREMULTIPLYALPHA);

						this.textureRegion_baloon_purple = BitmapTextureAtlasTextureRegionFactory
								.createFromAsset(texture_baloon_purple, this,
										"baloon_purple.png", 0, 0);
						this.mEngine.getTextureManager().loadTexture(texture_baloon_purple);
						// bitmap textureregion for red baloon
						this.texture_baloon_red = new BitmapTextureAtlas(64, 64,
								TextureOptions.BILINEAR_PREMULTIPLYALPHA);

						this.textureRegion_baloon_red = BitmapTextureAtlasTextureRegionFactory
								.createFromAsset(texture_baloon_red, this,
										"baloon_red.png", 0, 0);
						this.mEngine.getTextureManager().loadTexture(texture_baloon_red);
						// bitmap textureregion for yellow baloon
						this.texture_baloon_yellow = new BitmapTextureAtlas(64, 64,
								TextureOptions.BILINEAR_PREMULTIPLYALPHA);

						this.textureRegion_baloon_yellow = BitmapTextureAtlasTextureRegionFactory
								.createFromAsset(texture_baloon_yellow, this,
										"baloon_yellow.png", 0, 0);
						this.mEngine.getTextureManager().loadTexture(texture_baloon_yellow);
						// bitmap textureregion for heart
						this.texture_heart = new BitmapTextureAtlas(32, 32,
								TextureOptions.BILINEAR);

						// The heart atlas is 32 by 32 and uses plain BILINEAR rather than the
						// premultiplied option the balloons use.
						this.textureRegion_heart = BitmapTextureAtlasTextureRegionFactory
								.createFromAsset(texture_heart, this,
										"small_heart.png", 0, 0);
						this.mEngine.getTextureManager().loadTexture(texture_heart);
						
						// A 128 by 128 atlas holds the font's glyphs; the font and its texture are
						// both loaded here before ChangeableText draws with them.
						this.mFontTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
			    		this.mFont =  new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, true, Color.WHITE);
			
			    		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
			    		this.mEngine.getFontManager().loadFont(this.mFont);
			    		
			    		this.scorebuttonTexture = new BitmapTextureAtlas(64, 64,
								TextureOptions.BILINEAR_PREMULTIPLYALPHA);

			    		// The score button gets its own 64 by 64 atlas like the balloons.
			    		this.scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory
								.createFromAsset(scorebuttonTexture, this,
										"score_button.png", 0, 0);
			    		this.mEngine.getTextureManager().loadTexture(scorebuttonTexture);
			
		}
		
		
		/**
		 * Builds the scene, creates all 64 balloon sprites and starts the eight column threads;
		 * the scene field is set first because each column constructor attaches its sprite to it.
		 */
		@Override
		public Scene onLoadScene() {
			
			 // Tell the player which balloons not to touch
		    Toast.makeText(getApplicationContext(), "Don't Touch "+level_color_name+" + Blue Balloons", Toast.LENGTH_LONG).show();
		    
			// Logs the frame rate as the engine updates.
			this.mEngine.registerUpdateHandler(new FPSLogger());
			 scene = new Scene();
			
			this.sprite_background = new Sprite(0, 0,
					this.textureRegion_background);
			// Attached first so every child attached later draws over the background.
			scene.attachChild(this.sprite_background);
			
			//  ====================================================================
			//  Heart For The User Lifes
			// ====================================================================
			sprite_heart = new Sprite(688, 50, textureRegion_heart);
			// Hearts stack at x 688, y 50, 90 and 130; checklife hides the lowest one at the first
			// lost life and the top one at the third.
			scene.attachChild(sprite_heart);
			sprite_heart2 = new Sprite(688, 90, textureRegion_heart);
			scene.attachChild(sprite_heart2);
			sprite_heart3 = new Sprite(688, 130, textureRegion_heart);
			scene.attachChild(sprite_heart3);
			// =======================================================================
			// Score Button
			// =======================================================================
			scorebutton = new Sprite(350, 220, scorebuttonTextureRegion);
			scene.attachChild(scorebutton);
			// Hidden until checklife or checkEnd ends the game; the touch handler tests isVisible
			// before acting on it.
			scorebutton.setVisible(false);
			
			// The last argument fixes the text capacity: "SCORE : XXXXX" has 13 characters, room
			// for a score of up to five digits.
			final ChangeableText fpsText = new ChangeableText(600, 10, mFont, "SCORE : ", "SCORE : XXXXX".length());
			scene.attachChild(fpsText);
			
			// ==========================================================================
			// All the Baloons are Loaded from Here....
			// ==========================================================================

			this.sprite_baloon[0] = new Sprite(10, 470, this.textureRegion_baloon_acqua);
			// Every column's sprites start at y 470, near the bottom of the 480 high scene, at x
			// 10, 90, 180, 270, 360, 450, 540 and 630 for arrays one to eight.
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
			
			
			// Start one thread per balloon column
			Thread thread = new Thread(new movefirst(sprite_baloon[0]));
			// Each column's first sprite is fixed, not random: indices 0, 1, 4, 1, 3, 5, 1 and 0,
			// so columns two, four and seven open with a blue balloon. Each runnable's constructor
			// attaches its sprite before its thread starts.
			thread.start();
			Thread thread2 = new Thread(new movesecond(sprite_baloon2[1]));
			thread2.start();
			Thread thread3 = new Thread(new movethird(sprite_baloon3[4]));
			thread3.start();
			
			Thread thread4 = new Thread(new movefourth(sprite_baloon4[1]));
			thread4.start();
			Thread thread5 = new Thread(new movefifth(sprite_baloon5[3]));
			thread5.start();
			Thread thread6 = new Thread(new movesixth(sprite_baloon6[5]));
			thread6.start();
			Thread thread7 = new Thread(new moveseventh(sprite_baloon7[1]));
			thread7.start();
			Thread thread8 = new Thread(new moveeightth(sprite_baloon8[0]));
			thread8.start();
			
			// One listener handles both balloon pops and the score button for the whole scene.
			this.scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
				
				
				@Override
				public boolean onSceneTouchEvent(Scene pScene, final TouchEvent pSceneTouchEvent) {
					// Only the finger-down action counts, so dragging or lifting the finger cannot
					// pop another balloon.
					if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
						// Locks the activity, the same monitor the column threads take around
						// their life increments, so a pop and an escape cannot update lifecount
						// and call checklife at the same moment.
						synchronized (BalloonAndEngine_Level_Blue_Blue.this) {
						
						//Touch Event for ist row
						for(int i =0;i<8;i++)
						{
						// Only visible sprites attached to the scene can be hit, which skips each
						// array's idle sprites and any balloon already popped.
						if (sprite_baloon[i].isVisible() && sprite_baloon[i].getParent() != null) {

							// The hit box spans the sprite's top-left corner plus the red atlas
							// width less 5 on each axis: for a balloon at 90, 300 it covers x 90
							// to 149 and y 300 to 359.
							float xplus = sprite_baloon[i].getX() +texture_baloon_red.getWidth()-5;
							float xminus = sprite_baloon[i].getX();
							float yplus = sprite_baloon[i].getY() +texture_baloon_red.getWidth()-5;
							float yminus = sprite_baloon[i].getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) 
							{
								// Index 1 and level_color_num are the forbidden colors; with both
								// equal to 1 only blue is forbidden, so touching index 3 (green)
								// scores and touching index 1 costs a life.
								if(i!=level_color_num && i!=1)
								{
								shootcount = shootcount+1;
								mExplosionSound.play();
								
								}else
								{
									// Forbidden-pop penalty: a score of 14 drops to 4, while 10 or
									// less, such as 7, drops to 0, so the score never goes below
									// zero.
									if(shootcount>10)
									{
										shootcount = shootcount - 10;
									}
									else
									{
										shootcount = 0;
									}
									
									
									lifecount = lifecount+1;
									 Log.d("Life Count =====>", " = " + lifecount);
									// checklife hides a heart or ends the game, and runs here
									// inside the lock taken above.
									checklife();
								}
								// Set after either branch so the label always shows the latest
								// score.
								fpsText.setText("SCORE : " +shootcount);
								// Hiding the popped balloon lets its column thread see isVisible
								// false and respawn on its next pass, and blocks further touches
								// on it. Every matching sprite in the scan is handled, so
								// overlapping balloons all count from one touch.
								sprite_baloon[i].setVisible(false);
							}
						   }
						}
						//Touch events for second row
						for(int i =0;i<8;i++)
						{
						// Columns two to eight repeat the first column's test and scoring on their
						// own arrays, so a change to the scoring rules has to be made in all eight
						// loops.
						if (sprite_baloon2[i].isVisible() && sprite_baloon2[i].getParent() != null) {

							float xplus = sprite_baloon2[i].getX() +texture_baloon_red.getWidth()-5;
							float xminus = sprite_baloon2[i].getX();
							float yplus = sprite_baloon2[i].getY() +texture_baloon_red.getWidth()-5;
							float yminus = sprite_baloon2[i].getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) 
							{
								
								if(i!=level_color_num && i!=1)
								{
								shootcount = shootcount+1;
								mExplosionSound.play();
								
								}else
								{
									if(shootcount>10)
									{
										shootcount = shootcount - 10;
									}
									else
									{
										shootcount = 0;
									}
									
									
									lifecount = lifecount+1;
									 Log.d("Life Count =====>", " = " + lifecount);
									checklife();
								}
								fpsText.setText("SCORE : " +shootcount);
								sprite_baloon2[i].setVisible(false);
							}
						   }
						}
						//Touch events for third row
						for(int i =0;i<8;i++)
						{
						if (sprite_baloon3[i].isVisible() && sprite_baloon3[i].getParent() != null) {

							float xplus = sprite_baloon3[i].getX() +texture_baloon_red.getWidth()-5;
							float xminus = sprite_baloon3[i].getX();
							float yplus = sprite_baloon3[i].getY() +texture_baloon_red.getWidth()-5;
							float yminus = sprite_baloon3[i].getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) 
							{
								if(i!=level_color_num && i!=1)
								{
								shootcount = shootcount+1;
								mExplosionSound.play();
								
								}else
								{
									if(shootcount>10)
									{
										shootcount = shootcount - 10;
									}
									else
									{
										shootcount = 0;
									}
									
									
									lifecount = lifecount+1;
									 Log.d("Life Count =====>", " = " + lifecount);
									checklife();
								}
								fpsText.setText("SCORE : " +shootcount);
								sprite_baloon3[i].setVisible(false);
							}
						   }
						}
						//touch events for fourth row
						for(int i =0;i<8;i++)
						{
						if (sprite_baloon4[i].isVisible() && sprite_baloon4[i].getParent() != null) {

							float xplus = sprite_baloon4[i].getX() +texture_baloon_red.getWidth()-5;
							float xminus = sprite_baloon4[i].getX();
							float yplus = sprite_baloon4[i].getY() +texture_baloon_red.getWidth()-5;
							float yminus = sprite_baloon4[i].getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) 
							{
								if(i!=level_color_num && i!=1)
								{
								shootcount = shootcount+1;
								mExplosionSound.play();
								
								}else
								{
									if(shootcount>10)
									{
										shootcount = shootcount - 10;
									}
									else
									{
										shootcount = 0;
									}
									
									
									lifecount = lifecount+1;
									 Log.d("Life Count =====>", " = " + lifecount);
									checklife();
								}
								fpsText.setText("SCORE : " +shootcount);
								sprite_baloon4[i].setVisible(false);
							}
						   }
						}
						
						//touch events for fifth row
						for(int i =0;i<8;i++)
						{
						if (sprite_baloon5[i].isVisible() && sprite_baloon5[i].getParent() != null) {

							float xplus = sprite_baloon5[i].getX() +texture_baloon_red.getWidth()-5;
							float xminus = sprite_baloon5[i].getX();
							float yplus = sprite_baloon5[i].getY() +texture_baloon_red.getWidth()-5;
							float yminus = sprite_baloon5[i].getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) 
							{
								if(i!=level_color_num && i!=1)
								{
								
								shootcount = shootcount+1;
								mExplosionSound.play();
								
								}else
								{
									if(shootcount>10)
									{
										shootcount = shootcount - 10;
									}
									else
									{
										shootcount = 0;
									}
									
									
									lifecount = lifecount+1;
									 Log.d("Life Count =====>", " = " + lifecount);
									checklife();
								}
								fpsText.setText("SCORE : " +shootcount);
								sprite_baloon5[i].setVisible(false);
							}
						   }
						}
						
						//touch events for sixth row
						for(int i =0;i<8;i++)
						{
						if (sprite_baloon6[i].isVisible() && sprite_baloon6[i].getParent() != null) {

							float xplus = sprite_baloon6[i].getX() +texture_baloon_red.getWidth()-5;
							float xminus = sprite_baloon6[i].getX();
							float yplus = sprite_baloon6[i].getY() +texture_baloon_red.getWidth()-5;
							float yminus = sprite_baloon6[i].getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) 
							{
								if(i!=level_color_num && i!=1)
								{
								
								shootcount = shootcount+1;
								mExplosionSound.play();
								
								}else
								{
									if(shootcount>10)
									{
										shootcount = shootcount - 10;
									}
									else
									{
										shootcount = 0;
									}
									
									
									lifecount = lifecount+1;
									 Log.d("Life Count =====>", " = " + lifecount);
									checklife();
								}
								fpsText.setText("SCORE : " +shootcount);
								sprite_baloon6[i].setVisible(false);
							}
						   }
						}
						
						//seventh row
						for(int i =0;i<8;i++)
						{
						if (sprite_baloon7[i].isVisible() && sprite_baloon7[i].getParent() != null) {

							float xplus = sprite_baloon7[i].getX() +texture_baloon_red.getWidth()-5;
							float xminus = sprite_baloon7[i].getX();
							float yplus = sprite_baloon7[i].getY() +texture_baloon_red.getWidth()-5;
							float yminus = sprite_baloon7[i].getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) 
							{
								if(i!=level_color_num && i!=1)
								{
								
								shootcount = shootcount+1;
								mExplosionSound.play();
								
								}else
								{
									if(shootcount>10)
									{
										shootcount = shootcount - 10;
									}
									else
									{
										shootcount = 0;
									}
									
									
									lifecount = lifecount+1;
									 Log.d("Life Count =====>", " = " + lifecount);
									checklife();
								}
								fpsText.setText("SCORE : " +shootcount);
								sprite_baloon7[i].setVisible(false);
							}
						   }
						}
						
						//Eighth
						for(int i =0;i<8;i++)
						{
						if (sprite_baloon8[i].isVisible() && sprite_baloon8[i].getParent() != null) {

							float xplus = sprite_baloon8[i].getX() +texture_baloon_red.getWidth()-5;
							float xminus = sprite_baloon8[i].getX();
							float yplus = sprite_baloon8[i].getY() +texture_baloon_red.getWidth()-5;
							float yminus = sprite_baloon8[i].getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) 
							{
								if(i!=level_color_num && i!=1)
								{
								
								shootcount = shootcount+1;
								mExplosionSound.play();
								
								}else
								{
									if(shootcount>10)
									{
										shootcount = shootcount - 10;
									}
									else
									{
										shootcount = 0;
									}
									
									
									lifecount = lifecount+1;
									 Log.d("Life Count =====>", " = " + lifecount);
									checklife();
								}
								fpsText.setText("SCORE : " +shootcount);
								sprite_baloon8[i].setVisible(false);
							}
						   }
						}
						
						
						
						// For showing score activity when game over
						if (scorebutton.isVisible()) {

							// The score button box differs from the balloons: x from left+5 to
							// left+60 and y from top to top+60, so at 350, 220 it covers x 355 to
							// 410 and y 220 to 280.
							float xplus = scorebutton.getX() +60;
							float xminus = scorebutton.getX()+5;
							float yplus = scorebutton.getY() +60;
							float yminus = scorebutton.getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) 
							{
								
								// Hidden first so the isVisible check above fails on any later
								// touch and the score screen is started once.
								scorebutton.setVisible(false);
								// The score reaches showscore through its static finalcount field,
								// not through the intent.
								showscore.finalcount = shootcount;
								Intent myIntent = new Intent(
										BalloonAndEngine_Level_Blue_Blue.this, showscore.class);
								startActivity(myIntent);
								// finish closes this level so going back from the score screen
								// does not return to it.
								finish();
								
							}
						   }
						}
					}
						
					
					// Every touch is reported as consumed, whether or not it hit anything.
					return true;
				
				}
				
			});
			
			
			return scene;
		}

		
		@Override
		public void onLoadComplete() {

		}

		@Override
		protected void onDestroy() {
			// Setting current to end fails the loop test of every column thread, so they stop
			// after the activity is destroyed.
			current = end;
			super.onDestroy();
		}

		/**
		 * Picks a new sprite for column one with a fresh Random: nextInt(8) gives 0 to 7, stored
		 * in random_num1 so the escape check reads the index now moving. The other seven methods
		 * do the same for their own arrays and indices.
		 */
		public Sprite random_sprite1() {
			Random random_obj = new Random();
			random_num1 = random_obj.nextInt(8);
			return (this.sprite_baloon[random_num1]);

		}
		public Sprite random_sprite2() {
			Random random_obj = new Random();
			random_num2 = random_obj.nextInt(8);
			return (this.sprite_baloon2[random_num2]);

		}
		public Sprite random_sprite3() {
			Random random_obj = new Random();
			random_num3 = random_obj.nextInt(8);
			return (this.sprite_baloon3[random_num3]);

		}
		public Sprite random_sprite4() {
			Random random_obj = new Random();
			random_num4 = random_obj.nextInt(8);
			return (this.sprite_baloon4[random_num4]);

		}
		public Sprite random_sprite5() {
			Random random_obj = new Random();
			random_num5 = random_obj.nextInt(8);
			return (this.sprite_baloon5[random_num5]);

		}
		public Sprite random_sprite6() {
			Random random_obj = new Random();
			random_num6 = random_obj.nextInt(8);
			return (this.sprite_baloon6[random_num6]);

		}
		public Sprite random_sprite7() {
			Random random_obj = new Random();
			random_num7 = random_obj.nextInt(8);
			return (this.sprite_baloon7[random_num7]);

		}
		public Sprite random_sprite8() {
			Random random_obj = new Random();
			random_num8 = random_obj.nextInt(8);
			return (this.sprite_baloon8[random_num8]);

		}
		/**
		 * Set in onLoadScene before any column runnable is built; the runnables' constructors and
		 * swapBalloon attach and detach sprites through it.
		 */
		private Scene scene;

		// first balloon column thread
		public class movefirst implements Runnable {

			/**
			 * The sprite this column is moving; it is replaced at each respawn, and the handler
			 * reads the field when a message arrives, so queued moves lift whichever sprite is
			 * current.
			 */
			Sprite s1;

			/**
			 * Attaches the starting sprite at once; unlike the other columns this one keeps the
			 * sprite's built-in position of 10, 470.
			 */
			public movefirst(Sprite s) {
				s1 = s;
				
				
				scene.attachChild(s1);
			}

			/**
			 * Runs on its own thread until the sprite sits at y 10 or less, the stop flag is set,
			 * or the clock passes end. Each pass sleeps 25 ms and posts one message that lifts the
			 * sprite one pixel, so climbing from 470 to 15 takes 455 passes, at least about 11.4
			 * s.
			 */
			public void run() {
				checkEnd();
				while (s1.getY() > 10&&current<end &&System.currentTimeMillis()<end) {
					try {
						// Respawns when the balloon has reached the top band at 15 or below, or
						// the player popped it; climbing one pixel per step, it reaches 15 before
						// the loop limit of 10.
						if (s1.getY() <= 15 || s1.isVisible()==false) {
							
							Log.d("THread is....","Running.............");
							// Only a balloon that reached the top still visible, with a recorded
							// index that is not forbidden, costs a life; popped and blue balloons
							// respawn without a penalty.
							if(s1.isVisible()==true && (random_num1!=level_color_num && random_num1!=1))
							synchronized(BalloonAndEngine_Level_Blue_Blue.this)
							{
								 lifecount = lifecount+1;
								 Log.d("Life Count =====>", " = " + lifecount);
								 
								checklife();
							}
							// Checked after the life update so a game-ending loss stops this
							// column before it respawns.
							if (current >= end) break;
							
							s1.setPosition(10, 470);
							 
							 // The old sprite is cleared of modifiers and reset so it can be drawn
							 // again later from the column's pool.
							 s1.clearEntityModifiers();
							 s1.reset();
							 final Sprite oldsprite = s1;
							
							// nextInt(8) can return the index being swapped out, in which case
							// swapBalloon attaches the same sprite again at the bottom.
							final Sprite newsprite = random_sprite1();
							this.s1 = newsprite;
							
							// The scene swap is posted to the update thread, and the new sprite is
							// then placed at the column's start.
							swapBalloon(oldsprite, s1);
							s1.setPosition(10, 470);
							
							
						}
						
						
						// 25 ms per step sets this column's speed; the other columns use 15, 23,
						// 16, 17, 24, 24 and 23 ms, so column two climbs fastest.
						Thread.sleep(25);
						handler.sendMessage(handler.obtainMessage());
						
						} 
					catch (Exception e) {
						// Any exception, including an interrupted sleep, is logged and the loop
						// goes on.
						Log.d("Error=============>", e.toString());
					}
				}
			}

			/**
			 * The no-argument Handler binds to the looper of the thread that builds this runnable,
			 * so each move and checkEnd call runs there, not on the column thread.
			 */
			Handler handler = new Handler() {

				public void handleMessage(Message msg) {

					s1.setPosition(s1.getX(), s1.getY() - 1);
					checkEnd();
				}
			};
		}

		// second thread
		public class movesecond implements Runnable {

			Sprite s2;

			public movesecond(Sprite s) {
				s2 = s;
				// Columns two to eight move their starting sprite to their own x at y 470 before
				// attaching it.
				s2.setPosition(90, 470);
				
				scene.attachChild(s2);
			}

			public void run() {
				checkEnd();
				while (s2.getY() > 10&&current<end &&System.currentTimeMillis()<end) {
					try {
						if (s2.getY() <= 15 || s2.isVisible()==false) {
							if(s2.isVisible()==true && (random_num2!=level_color_num && random_num2!=1))
							synchronized(BalloonAndEngine_Level_Blue_Blue.this)
							{
								lifecount = lifecount+1;
								 Log.d("Life Count =====>", " = " + lifecount);
								checklife();
							}
							if (current >= end) break;
							s2.setPosition(90, 470);
							 
							 s2.clearEntityModifiers();
							 s2.reset();
							 final Sprite oldsprite = s2;
							final Sprite newsprite = random_sprite2();
							this.s2 = newsprite;
							
							swapBalloon(oldsprite, s2);
							s2.setPosition(90, 470);
							
						}
						
						
						// 15 ms per step: the 455 steps from 470 to 15 take about 6.8 s, the
						// fastest column.
						Thread.sleep(15);
						handler.sendMessage(handler.obtainMessage());

					} 
					catch (Exception e) {
						Log.d("Error=============>", e.toString());
						
					}
				}
			}

			Handler handler = new Handler() {

				public void handleMessage(Message msg) {

					s2.setPosition(s2.getX(), s2.getY() - 1);
					checkEnd();
				}
			};
		}

		public class movethird implements Runnable {

			Sprite s3;

			public movethird(Sprite s) {
				s3 = s;
				s3.setPosition(180, 470);
				
				scene.attachChild(s3);
			}

			public void run() {
				checkEnd();
				while (s3.getY() > 10&&current<end &&System.currentTimeMillis()<end) {
					try {
						if (s3.getY() <= 15 || s3.isVisible()==false) {
							if(s3.isVisible()==true && (random_num3!=level_color_num && random_num3!=1))
							synchronized(BalloonAndEngine_Level_Blue_Blue.this)
							{
								lifecount = lifecount+1;
								 Log.d("Life Count =====>", " = " + lifecount);
								checklife();
							}
							if (current >= end) break;
							s3.setPosition(180, 470);
							 
							 s3.clearEntityModifiers();
							 s3.reset();
							 final Sprite oldsprite = s3;
							final Sprite newsprite = random_sprite3();
							this.s3 = newsprite;
							
							swapBalloon(oldsprite, s3);
							s3.setPosition(180, 470);
							
						}
						
						
						// 23 ms per step: about 10.5 s from the bottom to the top band.
						Thread.sleep(23);
						handler.sendMessage(handler.obtainMessage());
						
					} 
					catch (Exception e) {
						Log.d("Error=============>", e.toString());
						
					}
				}
			}

			Handler handler = new Handler() {

				public void handleMessage(Message msg) {

					s3.setPosition(s3.getX(), s3.getY() - 1);
					checkEnd();
				}
			};
		}
		
public class movefourth implements Runnable {
			
			Sprite s4;
			
			public movefourth(Sprite s) {
				s4 = s;
				s4.setPosition(270, 470);
				
				scene.attachChild(s4);
			}
			
			public void run() {
				checkEnd();
				while (s4.getY() > 10&&current<end &&System.currentTimeMillis()<end) {
					try {
						if (s4.getY() <= 15 || s4.isVisible()==false) {
							if(s4.isVisible()==true && (random_num4!=level_color_num && random_num4!=1))
							synchronized(BalloonAndEngine_Level_Blue_Blue.this)
							{
								lifecount = lifecount+1;
								 Log.d("Life Count =====>", " = " + lifecount);
								checklife();
							}
							if (current >= end) break;
							s4.setPosition(270, 470);
							 
							 s4.clearEntityModifiers();
							 s4.reset();
							 final Sprite oldsprite = s4;
							final Sprite newsprite = random_sprite4();
							this.s4 = newsprite;
							
							swapBalloon(oldsprite, s4);
							s4.setPosition(270, 470);
							
						}
						
						
						// 16 ms per step: about 7.3 s from the bottom to the top band.
						Thread.sleep(16);
						handler.sendMessage(handler.obtainMessage());
						
					} 
					catch (Exception e) {
						Log.d("Error=============>", e.toString());
						
					}
				}
			}
			
			Handler handler = new Handler() {
				
				public void handleMessage(Message msg) {
					
					s4.setPosition(s4.getX(), s4.getY() - 1);
					checkEnd();
				}
			};
		}
public class movefifth implements Runnable {
			
			Sprite s5;
			
			public movefifth(Sprite s) {
				s5 = s;
				s5.setPosition(360, 470);
				
				scene.attachChild(s5);
			}
			
			public void run() {
				checkEnd();
				while (s5.getY() > 10&&current<end &&System.currentTimeMillis()<end) {
					try {
						if (s5.getY() <= 15 || s5.isVisible()==false) {
							if(s5.isVisible()==true && (random_num5!=level_color_num && random_num5!=1))
							synchronized(BalloonAndEngine_Level_Blue_Blue.this)
							{
								lifecount = lifecount+1;
								 Log.d("Life Count =====>", " = " + lifecount);
								checklife();
							}
							if (current >= end) break;
							s5.setPosition(360, 470);
							 
							 s5.clearEntityModifiers();
							 s5.reset();
							 final Sprite oldsprite = s5;
							final Sprite newsprite = random_sprite5();
							this.s5 = newsprite;
							
							swapBalloon(oldsprite, s5);
							s5.setPosition(360, 470);
							
						}
						
						
						// 17 ms per step: about 7.7 s from the bottom to the top band.
						Thread.sleep(17);
						handler.sendMessage(handler.obtainMessage());
						
					} 
					catch (Exception e) {
						Log.d("Error=============>", e.toString());
						
					}
				}
			}
			
			Handler handler = new Handler() {
				
				public void handleMessage(Message msg) {
					
					s5.setPosition(s5.getX(), s5.getY() - 1);
					checkEnd();
				}
			};
		}
public class movesixth implements Runnable {
	
	Sprite s6;
	
	public movesixth(Sprite s) {
		s6 = s;
		s6.setPosition(450, 470);
		
		scene.attachChild(s6);
	}
	
	public void run() {
		checkEnd();
		while (s6.getY() > 10&&current<end &&System.currentTimeMillis()<end) {
			try {
				if (s6.getY() <= 15 || s6.isVisible()==false) {
					if(s6.isVisible()==true && (random_num6!=level_color_num && random_num6!=1))
					synchronized(BalloonAndEngine_Level_Blue_Blue.this)
					{
						lifecount = lifecount+1;
						 Log.d("Life Count =====>", " = " + lifecount);
						checklife();
					}
					if (current >= end) break;
					s6.setPosition(450, 470);
					 
					 s6.clearEntityModifiers();
					 s6.reset();
					 final Sprite oldsprite = s6;
					final Sprite newsprite = random_sprite6();
					this.s6 = newsprite;
					
					swapBalloon(oldsprite, s6);
					s6.setPosition(450, 470);
					
				}
				
				
				// 24 ms per step: about 10.9 s from the bottom to the top band.
				Thread.sleep(24);
				handler.sendMessage(handler.obtainMessage());
				
			} 
			catch (Exception e) {
				Log.d("Error=============>", e.toString());
				
			}
		}
	}
	
	Handler handler = new Handler() {
		
		public void handleMessage(Message msg) {
			
			s6.setPosition(s6.getX(), s6.getY() - 1);
			checkEnd();
		}
	};
}
public class moveseventh implements Runnable {
	
	Sprite s7;
	
	public moveseventh(Sprite s) {
		s7 = s;
		s7.setPosition(540, 470);
		
		scene.attachChild(s7);
	}
	
	public void run() {
		checkEnd();
		while (s7.getY() > 10&&current<end &&System.currentTimeMillis()<end) {
			try {
				if (s7.getY() <= 15 || s7.isVisible()==false) {
					if(s7.isVisible()==true && (random_num7!=level_color_num && random_num7!=1))
					synchronized(BalloonAndEngine_Level_Blue_Blue.this)
					{
						lifecount = lifecount+1;
						 Log.d("Life Count =====>", " = " + lifecount);
						checklife();
					}
					if (current >= end) break;
					s7.setPosition(450, 470);
					 
					 s7.clearEntityModifiers();
					 s7.reset();
					 final Sprite oldsprite = s7;
					final Sprite newsprite = random_sprite7();
					this.s7 = newsprite;
					
					swapBalloon(oldsprite, s7);
					s7.setPosition(540, 470);
					
				}
				
				
				// 24 ms per step, the same pace as column six.
				Thread.sleep(24);
				handler.sendMessage(handler.obtainMessage());
				
			} 
			catch (Exception e) {
				Log.d("Error=============>", e.toString());
				
			}
		}
	}
	
	Handler handler = new Handler() {
		
		public void handleMessage(Message msg) {
			
			s7.setPosition(s7.getX(), s7.getY() - 1);
			checkEnd();
		}
	};
}
public class moveeightth implements Runnable {
	
	Sprite s8;
	
	public moveeightth(Sprite s) {
		s8 = s;
		s8.setPosition(630, 470);
		
		scene.attachChild(s8);
	}
	
	public void run() {
		checkEnd();
		while (s8.getY() > 10&&current<end &&System.currentTimeMillis()<end) {
			try {
				if (s8.getY() <= 15 || s8.isVisible()==false) {
					if(s8.isVisible()==true && (random_num8!=level_color_num && random_num8!=1))
					synchronized(BalloonAndEngine_Level_Blue_Blue.this)
					{
						lifecount = lifecount+1;
						 Log.d("Life Count =====>", " = " + lifecount);
						checklife();
					}
					if (current >= end) break;
					s8.setPosition(630, 470);
					 
					 s8.clearEntityModifiers();
					 s8.reset();
					 final Sprite oldsprite = s8;
					final Sprite newsprite = random_sprite8();
					this.s8 = newsprite;
					
					swapBalloon(oldsprite, s8);
					s8.setPosition(630, 470);
					
				}
				
				
				Thread.sleep(23);
				handler.sendMessage(handler.obtainMessage());
				
			} 
			catch (Exception e) {
				Log.d("Error=============>", e.toString());
				
			}
		}
	}
	
	Handler handler = new Handler() {
		
		public void handleMessage(Message msg) {
			
			s8.setPosition(s8.getX(), s8.getY() - 1);
			checkEnd();
		}
	};
}
/**
 * Detaches the old balloon and attaches the new one on the update thread, which owns the
 * scene's child list. Detach runs first, so both may be the same sprite.
 */
private void swapBalloon(final Sprite oldSprite, final Sprite newSprite)
{
	mEngine.runOnUpdateThread(new Runnable()
	{
		public void run()
		{
			scene.detachChild(oldSprite);
			scene.attachChild(newSprite);
		}
	});
}
/**
 * Maps lives lost to the display: at 1 and 2 it hides a heart and plays the looser sound, at 3 it
 * ends the game, and any other count does nothing, so callers invoke it after every increment.
 */
public void checklife()
{
	if(lifecount==1)
	{
		sprite_heart3.setVisible(false);
		this.mLooserSound.play();
	}
	if(lifecount==2)
	{
		sprite_heart2.setVisible(false);
		this.mLooserSound.play();
	}
	// The third lost life ends the round the same way checkEnd does on time out; setting current
	// to end stops every column loop and keeps checkEnd from running its end-of-game steps again.
	if(lifecount ==3)
	{
		// Showing Interstitial Ads
		showInterstitial();
		sprite_heart.setVisible(false);
		current = end;
		// stopping Music when all lives are lost
		 if (this.mMusic.isPlaying()) 
		 {
			 this.mMusic.stop();
		 }
		 
		 this.mStopSound.play();
		 // Hides all 64 sprites so no balloon can be touched or cost another life once the score
		 // button shows.
		 for(int i = 0;i<8;i++)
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
		 // Making the button visible arms the touch handler's score-button check.
		 scorebutton.setVisible(true);
		 return;
		
	}
	
}
/**
 * Called when each column thread starts and after every 1 pixel step. Once the limit has passed
 * the cleanup runs only once, because it sets current to end.
 */
public void checkEnd() {

	// Runs the end-of-game steps once: at 120001 ms after start with current still below end it
	// fires and sets current to end, after which the test fails, as it also does if checklife has
	// already ended the game.
	if(System.currentTimeMillis() > end && current < end) {
		current = end;
		// showInterstitial posts to the UI thread because this method can run on a column thread
		// when called at the start of run().
		showInterstitial();
		// stopping Music When the time limit is over
		 if (this.mMusic.isPlaying()) 
		 {
			 
			 this.mMusic.stop();
		 }
		 
		 this.mStopSound.play();
		 for(int i = 0;i<8;i++)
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
		 scorebutton.setVisible(true);
		 return;

	}
}

// ============================================================================
// Key Event
// ============================================================================

@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back ends the level: show an ad, set the stop flag so the column threads exit, stop the
    // music and close the activity.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
    	// Showing Interstitial Ads
    	showInterstitial();
    	current = end;
    	// stopping Music when leaving the level
    	 if (this.mMusic.isPlaying()) 
		 {
			 this.mMusic.stop();
		 }
    	finish();
       
       
    }
    // Only back is consumed; every other key goes on to the default Activity handling.
    return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
}

// Function for Interstitial Ads

public void loadInterstitial()
{
	// Builds a request that marks the emulator and one listed device id as test devices.
	AdRequest adRequest = new AdRequest.Builder()
	.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
	.build();
	this.interstitialAd.loadAd(adRequest);
}

public void showInterstitial()
{
	// Posted to the UI thread because checkEnd and checklife, which call this, can run off the UI
	// thread; if no ad has finished loading, the call is logged and nothing is shown.
	runOnUiThread(new Runnable() {
		public void run() {
			if (interstitialAd.isLoaded())
							{
								interstitialAd.show();
					      } 
						else 
						  {
								Log.d(LOG_TAG, "Interstitial ad was not ready to be shown.");
							}  
		}
	});
}
/**
 * Labels the four listed AdRequest error codes; any other code gives an empty string.
 */
private String getErrorReason(int errorCode)
{
  String errorReason = "";
  switch(errorCode)
  {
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
