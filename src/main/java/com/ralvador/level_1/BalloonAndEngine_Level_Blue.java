/*
 * Runs one timed round of a balloon-popping game on AndEngine: eight columns each carry one
 * balloon at a time upward, and the player taps balloons to score while avoiding the blue one.
 * onLoadResources picks sounds by ringer mode and loads textures; onLoadScene builds the sprites,
 * the HUD and the touch handling, then starts one mover thread per column. Each mover sleeps and
 * then posts a message. The message's handler lifts the sprite one unit and calls checkEnd. At the
 * top, or once popped, the sprite is swapped for a randomly drawn colour. The counters shootcount
 * and lifecount, the timestamps current and end, and the sprite arrays are shared by the movers,
 * their handlers and the touch listener. A round ends after three lost lives or two minutes: every
 * balloon is hidden, and a score button leads to the showscore activity.
 */
package com.ralvador.level_1;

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
 * BaseGameActivity calls onLoadEngine, onLoadResources, onLoadScene and onLoadComplete in that
 * order. The engine and its managers therefore exist before resources load, and textures and the
 * font exist before onLoadScene builds sprites from them.
 */
public class BalloonAndEngine_Level_Blue extends BaseGameActivity {
	// ===========================================================
	// Constants
	// ===========================================================

	private static final int CAMERA_WIDTH = 720;
	/**
	 * The camera and the ratio resolution policy both use this 720 by 480 landscape area. Every
	 * hard-coded position in the file is in these scene units: balloon start y 470, hearts at x
	 * 688, score button at (350, 220).
	 */
	private static final int CAMERA_HEIGHT = 480;

	// ===========================================================
	// Fields
	// ===========================================================
	private Camera mCamera;
	/**
	 * The single scene for the whole round. Mover constructors and swapBalloon attach and detach
	 * balloons on it, so it must be set in onLoadScene before any mover is built.
	 */
	private Scene scene;

	private BitmapTextureAtlas texture_background;
	public TextureRegion textureRegion_background;
	private Sprite sprite_background;

	/* ***************** BALOON SPRITES ********************** */

	private BitmapTextureAtlas texture_baloon_acqua, texture_baloon_blue,
	texture_baloon_brown, texture_baloon_green, texture_baloon_pink, texture_baloon_purple, texture_baloon_red,
	texture_baloon_yellow;

	public TextureRegion textureRegion_baloon_acqua, textureRegion_baloon_blue,
	textureRegion_baloon_brown, textureRegion_baloon_green, textureRegion_baloon_pink,
	textureRegion_baloon_purple, textureRegion_baloon_red, textureRegion_baloon_yellow;

	/**
	 * Eight columns, one array each. In every array, indexes 0 to 7 hold one sprite per colour in
	 * the order acqua, blue, brown, green, pink, purple, red, yellow. Index 1 is therefore always
	 * the blue region, which the touch penalty and the escape rule both key off. Normally only the
	 * sprite drawn for a column is attached; the rest wait detached for a later draw.
	 */
	private Sprite[] sprite_baloon = new Sprite[8];
	private Sprite[] sprite_baloon2 = new Sprite[8];
	private Sprite[] sprite_baloon3 = new Sprite[8];
	private Sprite[] sprite_baloon4 = new Sprite[8];
	private Sprite[] sprite_baloon5 = new Sprite[8];
	private Sprite[] sprite_baloon6 = new Sprite[8];
	private Sprite[] sprite_baloon7 = new Sprite[8];
	private Sprite[] sprite_baloon8 = new Sprite[8];
	
	
	/* ******** HEART SPRITES ************ */
	
	private BitmapTextureAtlas texture_heart ;
	public TextureRegion textureRegion_heart ;
	/**
	 * The three hearts show remaining lives. checklife hides sprite_heart3, then sprite_heart2,
	 * then sprite_heart as lifecount reaches 1, 2 and 3.
	 */
	private Sprite sprite_heart,sprite_heart2, sprite_heart3 ;
	
/* ******** SCORE BUTTON ************ */
	
	private BitmapTextureAtlas scorebuttonTexture;
	public TextureRegion scorebuttonTextureRegion;
	/**
	 * Hidden during play. checklife or checkEnd shows it at the end of a round, and a tap on it
	 * hands the score to showscore.
	 */
	private Sprite scorebutton;
	
	
 /* ******* Game Counts ********* */
	
	 int random_num1=0,random_num2=1,random_num3=0,random_num4=1,random_num5=0,random_num6=0,random_num7=1,random_num8=0;
	 /**
	  * Score: plus one for each non-blue pop, and minus ten for a blue pop but never below zero.
	  * The touch listener writes it under the activity lock, and it is copied into
	  * showscore.finalcount when the score button is tapped.
	  */
	 int shootcount = 0 ;
	 /**
	  * Lives lost so far, counting up from zero. Both blue taps and non-blue escapes add one,
	  * always under the activity lock, and checklife acts only at exactly 1, 2 and 3.
	  */
	 int lifecount = 0 ;

	 private Font mFont;
	private Texture mFontTexture;
	
	int x ,y ;
	
	/* *******  SOUND VARIABLE  ******** */
	private Sound mExplosionSound,mStopSound;
	private Music mMusic;
	 private Sound mLooserSound;
	 /**
	  * start, current and end are set when the activity object is built. current is not advanced
	  * by the clock. It works as a stop flag that onDestroy, the back key, checklife and checkEnd
	  * set equal to end, which makes every mover's current < end test false.
	  */
	 long start=  System.currentTimeMillis();
	 long current = System.currentTimeMillis();
     	 /**
     	  * Two minutes after construction: 120 * 1000 = 120000 ms. Example: a start of 1000 gives
     	  * an end of 121000, and checkEnd ends the round on its first call after the clock passes
     	  * 121000.
     	  */
     	 long end = start + 120*1000 ;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public Engine onLoadEngine() {
		
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The first true requests full screen. RatioResolutionPolicy scales the 720 by 480 view to
		// the display while keeping its 3:2 ratio. setNeedsMusic and setNeedsSound create the
		// music and sound managers that the factories in onLoadResources draw on.
		return new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), mCamera)
						.setNeedsMusic(true).setNeedsSound(true));
		
	}

	@Override
	public void onLoadResources() {
		// The ad object is created and its load started at resource time, so an ad has the whole
		// round to arrive before showInterstitial is called at the end. The listener below only
		// logs.
		interstitialAd = new InterstitialAd(this);
	    interstitialAd.setAdUnitId(AD_UNIT_ID);
	    loadInterstitial();
	


	    // Log the Interstitial Ad lifecycle events.
	    interstitialAd.setAdListener(new AdListener() {
	      @Override
	      public void onAdLoaded() {
	        Log.d(LOG_TAG, "onAdLoaded");
	      }

	      @Override
	      public void onAdFailedToLoad(int errorCode) {
	        // Formats the failure using the text from getErrorReason, which is empty for a code it
	        // does not map.
	        String message = String.format("onAdFailedToLoad (%s)",
	            getErrorReason(errorCode));
	        Log.d(LOG_TAG, message);
	      }

	    
	    });

		// Asset paths are relative: images load from gfx/ and sound effects from mfx/ inside the
		// app assets.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");

		final AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);
		// The sound choice follows the ringer mode at load time only, so changing mode during the
		// round changes nothing. Only the three listed modes assign the sound and music fields;
		// for any other value they stay null. An IOException inside a case is logged, and every
		// field from the failing load onward stays unassigned.
		switch (am.getRingerMode()) {

		// Silent and vibrate both load the same maun.mp3 into all three sounds and the music. The
		// music is neither looped nor started here.
		case AudioManager.RINGER_MODE_SILENT: {
			Log.i("MyApp", "Silent mode");
			try {
				
				mExplosionSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "maun.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "maun.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "maun.mp3");				
				
				
				// MusicFactory keeps its own base path apart from SoundFactory, so it is set to
				// mfx/ as well.
				MusicFactory.setAssetBasePath("mfx/");
				mMusic = MusicFactory.createMusicFromAsset(
						mEngine.getMusicManager(), this, "maun.mp3");
				mMusic.setLooping(false);

			} catch (IOException e) {
				Log.d("Eroor IO", "e" + e);
			}
		}
			break;
		case AudioManager.RINGER_MODE_VIBRATE:
			Log.i("MyApp", "Vibrate mode");
			try {

				mExplosionSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "maun.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "maun.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "maun.mp3");				
				
				
				MusicFactory.setAssetBasePath("mfx/");
				mMusic = MusicFactory.createMusicFromAsset(
						mEngine.getMusicManager(), this, "maun.mp3");
				mMusic.setLooping(false);

			} catch (IOException e) {
				Log.d("Eroor IO", "e" + e);
			}
			break;
		// Normal mode loads a distinct pop, life-lost and stop sound. It also starts looping
		// background music, which checklife, checkEnd and the back key stop.
		case AudioManager.RINGER_MODE_NORMAL:

			Log.i("MyApp", "Normal mode");
			try {
				mExplosionSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "slap_2.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "looser.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "shipbell.mp3");
				MusicFactory.setAssetBasePath("mfx/");
				mMusic = MusicFactory.createMusicFromAsset(
						mEngine.getMusicManager(), this, "inside_scene_1.mp3");
				mMusic.setLooping(true);
				mMusic.play();
				

			} catch (IOException e) {
				Log.d("Eroor IO", "e" + e);
			}

			break;
		}

           // The background atlas is 1024 by 1024 because atlas sides are powers of two and the
           // picture must fit. The region is cut from the top-left corner at (0, 0), and loading
           // the atlas into the texture manager makes it drawable.
           texture_background = new BitmapTextureAtlas(1024, 1024,
                 TextureOptions.BILINEAR_PREMULTIPLYALPHA);
           textureRegion_background = BitmapTextureAtlasTextureRegionFactory
                 .createFromAsset(texture_background, this, "baloon_background.png", 0, 0);
           mEngine.getTextureManager().loadTexture(texture_background);

           
           /* ************************** BALOON LOAD ********************************** */           
           
           texture_baloon_acqua = new BitmapTextureAtlas(64, 64,
                   TextureOptions.BILINEAR_PREMULTIPLYALPHA);
           // Each balloon colour gets its own 64 by 64 atlas with the image at (0, 0). The touch
           // hit box reads texture_baloon_red.getWidth(), so that 64 is used as the size of every
           // colour.
           textureRegion_baloon_acqua = BitmapTextureAtlasTextureRegionFactory
                 .createFromAsset(texture_baloon_acqua, this, "baloon_acqua.png", 0, 0);
           mEngine.getTextureManager().loadTexture(texture_baloon_acqua);
           
           texture_baloon_blue = new BitmapTextureAtlas(64, 64,
                   TextureOptions.BILINEAR_PREMULTIPLYALPHA);
           textureRegion_baloon_blue = BitmapTextureAtlasTextureRegionFactory
                 .createFromAsset(texture_baloon_blue, this, "baloon_blue.png", 0, 0);
           mEngine.getTextureManager().loadTexture(texture_baloon_blue);
           
           texture_baloon_brown = new BitmapTextureAtlas(64, 64,
                   TextureOptions.BILINEAR_PREMULTIPLYALPHA);
           textureRegion_baloon_brown = BitmapTextureAtlasTextureRegionFactory
                 .createFromAsset(texture_baloon_brown, this, "baloon_brown.png", 0, 0);
           mEngine.getTextureManager().loadTexture(texture_baloon_brown);
           
           
           texture_baloon_green = new BitmapTextureAtlas(64, 64,
                   TextureOptions.BILINEAR_PREMULTIPLYALPHA);
           textureRegion_baloon_green = BitmapTextureAtlasTextureRegionFactory
                 .createFromAsset(texture_baloon_green, this, "baloon_green.png", 0, 0);
           mEngine.getTextureManager().loadTexture(texture_baloon_green);
           
           
           texture_baloon_pink = new BitmapTextureAtlas(64, 64,
                   TextureOptions.BILINEAR_PREMULTIPLYALPHA);
           textureRegion_baloon_pink = BitmapTextureAtlasTextureRegionFactory
                 .createFromAsset(texture_baloon_pink, this, "baloon_pink.png", 0, 0);
           mEngine.getTextureManager().loadTexture(texture_baloon_pink);
           
           
           texture_baloon_purple = new BitmapTextureAtlas(64, 64,
                   TextureOptions.BILINEAR_PREMULTIPLYALPHA);
           textureRegion_baloon_purple = BitmapTextureAtlasTextureRegionFactory
                 .createFromAsset(texture_baloon_purple, this, "baloon_purple.png", 0, 0);
           mEngine.getTextureManager().loadTexture(texture_baloon_purple);
           
           
           texture_baloon_red = new BitmapTextureAtlas(64, 64,
                   TextureOptions.BILINEAR_PREMULTIPLYALPHA);
           textureRegion_baloon_red = BitmapTextureAtlasTextureRegionFactory
                 .createFromAsset(texture_baloon_red, this, "baloon_red.png", 0, 0);
           mEngine.getTextureManager().loadTexture(texture_baloon_red);           
           

           texture_baloon_yellow = new BitmapTextureAtlas(64, 64,
                   TextureOptions.BILINEAR_PREMULTIPLYALPHA);
           textureRegion_baloon_yellow = BitmapTextureAtlasTextureRegionFactory
                 .createFromAsset(texture_baloon_yellow, this, "baloon_yellow.png", 0, 0);
           mEngine.getTextureManager().loadTexture(texture_baloon_yellow);    
           
           
 /* ************************** HEART LOAD ********************************** */  
           
           texture_heart = new BitmapTextureAtlas(32, 32, TextureOptions.BILINEAR);
           // Hearts use a 32 by 32 atlas with plain BILINEAR filtering, unlike the
           // premultiplied-alpha option on the balloons.
           textureRegion_heart = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_heart, this, "small_heart.png", 0, 0);
           mEngine.getTextureManager().loadTexture(texture_heart); 

/* ************************** FONT LOAD ********************************** */  
           
           mFontTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
           // Bold default typeface, size 20, anti-aliased, white. The font renders its glyphs into
           // the 128 by 128 atlas, which is why both the texture and the font must be loaded.
           mFont = new Font(mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, true, Color.WHITE);

           mEngine.getTextureManager().loadTexture(mFontTexture);
           mEngine.getFontManager().loadFont(mFont);
           
/* *************************  SCORE BUTTON LOAD ****************************** */  
           
           scorebuttonTexture = new BitmapTextureAtlas(64, 64,
                 TextureOptions.BILINEAR_PREMULTIPLYALPHA);
           // The score button region comes from its own 64 by 64 atlas. Its touch box later treats
           // the drawn button as about 60 units across.
           scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory
                 .createFromAsset(scorebuttonTexture, this, "score_button.png", 0, 0);
           mEngine.getTextureManager().loadTexture(scorebuttonTexture);      
           
	}

	@Override
	public Scene onLoadScene() {
		// The toast states the level's rule: the blue balloon is the one not to pop.
		Toast.makeText(getApplicationContext(), "Dont Touch the Blue Balloon", Toast.LENGTH_LONG).show(); 
		// FPSLogger is registered on the engine and periodically logs the frame rate. It has no
		// effect on play.
		this.mEngine.registerUpdateHandler(new FPSLogger());

		scene = new Scene();
		// Attached first, so everything attached later draws on top of it.
		sprite_background = new Sprite(0, 0, textureRegion_background);
		scene.attachChild(sprite_background);
		
		// SO INITIAL LIFE WILL BE 3
		 
		sprite_heart = new Sprite(688, 50, textureRegion_heart);
		 // The hearts sit in a column at x 688, 40 units apart (y 50, 90, 130), one per life.
		 scene.attachChild(sprite_heart);
		 sprite_heart2 = new Sprite(688, 90, textureRegion_heart);
		 scene.attachChild(sprite_heart2);		 
		 sprite_heart3 = new Sprite(688, 130, textureRegion_heart);
		 scene.attachChild(sprite_heart3);
		 
		 /* ******************  SCORE BUTTON ******************* */
		 
		 scorebutton = new Sprite(350,220, scorebuttonTextureRegion);
		 scene.attachChild(scorebutton);
		 // Attached now but hidden, so it only needs setVisible(true) to appear. The touch
		 // listener ignores it while it is hidden.
		 scorebutton.setVisible(false);
		 
		 
		 /* ** SCORE PRINTING ********************* */
		 
		 final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont, "SCORE : ", "SCORE : XXXXX".length());
			scene.attachChild(fpsText);
		
		// Each column's eight sprites start at the same spot: y 470, near the bottom of the
		// 480-high scene, with x 10, 90, 180, 270, 360, 450, 540 or 630. None is attached here;
		// the mover constructors attach each column's first sprite.
		sprite_baloon[0] = new Sprite(10 , 470, textureRegion_baloon_acqua);
		sprite_baloon[1] = new Sprite(10 , 470, textureRegion_baloon_blue);
		sprite_baloon[2] = new Sprite(10 , 470, textureRegion_baloon_brown);
		sprite_baloon[3] = new Sprite(10 , 470, textureRegion_baloon_green);
		sprite_baloon[4] = new Sprite(10 , 470, textureRegion_baloon_pink);
		sprite_baloon[5] = new Sprite(10 , 470, textureRegion_baloon_purple);
		sprite_baloon[6] = new Sprite(10 , 470, textureRegion_baloon_red);
		sprite_baloon[7] = new Sprite(10 , 470, textureRegion_baloon_yellow);
		
		sprite_baloon2[0] = new Sprite(90 , 470, textureRegion_baloon_acqua);
		sprite_baloon2[1] = new Sprite(90 , 470, textureRegion_baloon_blue);
		sprite_baloon2[2] = new Sprite(90 , 470, textureRegion_baloon_brown);
		sprite_baloon2[3] = new Sprite(90 , 470, textureRegion_baloon_green);
		sprite_baloon2[4] = new Sprite(90 , 470, textureRegion_baloon_pink);
		sprite_baloon2[5] = new Sprite(90 , 470, textureRegion_baloon_purple);
		sprite_baloon2[6] = new Sprite(90 , 470, textureRegion_baloon_red);
		sprite_baloon2[7] = new Sprite(90 , 470, textureRegion_baloon_yellow);
		
		sprite_baloon3[0] = new Sprite(180 , 470, textureRegion_baloon_acqua);
		sprite_baloon3[1] = new Sprite(180 , 470, textureRegion_baloon_blue);
		sprite_baloon3[2] = new Sprite(180 , 470, textureRegion_baloon_brown);
		sprite_baloon3[3] = new Sprite(180 , 470, textureRegion_baloon_green);
		sprite_baloon3[4] = new Sprite(180 , 470, textureRegion_baloon_pink);
		sprite_baloon3[5] = new Sprite(180 , 470, textureRegion_baloon_purple);
		sprite_baloon3[6] = new Sprite(180 , 470, textureRegion_baloon_red);
		sprite_baloon3[7] = new Sprite(180 , 470, textureRegion_baloon_yellow);
		
		sprite_baloon4[0] = new Sprite(270 , 470, textureRegion_baloon_acqua);
		sprite_baloon4[1] = new Sprite(270 , 470, textureRegion_baloon_blue);
		sprite_baloon4[2] = new Sprite(270 , 470, textureRegion_baloon_brown);
		sprite_baloon4[3] = new Sprite(270 , 470, textureRegion_baloon_green);
		sprite_baloon4[4] = new Sprite(270 , 470, textureRegion_baloon_pink);
		sprite_baloon4[5] = new Sprite(270 , 470, textureRegion_baloon_purple);
		sprite_baloon4[6] = new Sprite(270 , 470, textureRegion_baloon_red);
		sprite_baloon4[7] = new Sprite(270 , 470, textureRegion_baloon_yellow);
		
		sprite_baloon5[0] = new Sprite(360 , 470, textureRegion_baloon_acqua);
		sprite_baloon5[1] = new Sprite(360 , 470, textureRegion_baloon_blue);
		sprite_baloon5[2] = new Sprite(360 , 470, textureRegion_baloon_brown);
		sprite_baloon5[3] = new Sprite(360 , 470, textureRegion_baloon_green);
		sprite_baloon5[4] = new Sprite(360 , 470, textureRegion_baloon_pink);
		sprite_baloon5[5] = new Sprite(360 , 470, textureRegion_baloon_purple);
		sprite_baloon5[6] = new Sprite(360 , 470, textureRegion_baloon_red);
		sprite_baloon5[7] = new Sprite(360 , 470, textureRegion_baloon_yellow);
		
		sprite_baloon6[0] = new Sprite(450 , 470, textureRegion_baloon_acqua);
		sprite_baloon6[1] = new Sprite(450 , 470, textureRegion_baloon_blue);
		sprite_baloon6[2] = new Sprite(450 , 470, textureRegion_baloon_brown);
		sprite_baloon6[3] = new Sprite(450 , 470, textureRegion_baloon_green);
		sprite_baloon6[4] = new Sprite(450 , 470, textureRegion_baloon_pink);
		sprite_baloon6[5] = new Sprite(450 , 470, textureRegion_baloon_purple);
		sprite_baloon6[6] = new Sprite(450 , 470, textureRegion_baloon_red);
		sprite_baloon6[7] = new Sprite(450 , 470, textureRegion_baloon_yellow);
		
		sprite_baloon7[0] = new Sprite(540 , 470, textureRegion_baloon_acqua);
		sprite_baloon7[1] = new Sprite(540 , 470, textureRegion_baloon_blue);
		sprite_baloon7[2] = new Sprite(540 , 470, textureRegion_baloon_brown);
		sprite_baloon7[3] = new Sprite(540 , 470, textureRegion_baloon_green);
		sprite_baloon7[4] = new Sprite(540 , 470, textureRegion_baloon_pink);
		sprite_baloon7[5] = new Sprite(540 , 470, textureRegion_baloon_purple);
		sprite_baloon7[6] = new Sprite(540 , 470, textureRegion_baloon_red);
		sprite_baloon7[7] = new Sprite(540 , 470, textureRegion_baloon_yellow);
		
		sprite_baloon8[0] = new Sprite(630 , 470, textureRegion_baloon_acqua);
		sprite_baloon8[1] = new Sprite(630 , 470, textureRegion_baloon_blue);
		sprite_baloon8[2] = new Sprite(630 , 470, textureRegion_baloon_brown);
		sprite_baloon8[3] = new Sprite(630 , 470, textureRegion_baloon_green);
		sprite_baloon8[4] = new Sprite(630 , 470, textureRegion_baloon_pink);
		sprite_baloon8[5] = new Sprite(630 , 470, textureRegion_baloon_purple);
		sprite_baloon8[6] = new Sprite(630 , 470, textureRegion_baloon_red);
		sprite_baloon8[7] = new Sprite(630 , 470, textureRegion_baloon_yellow);
		


		// One thread per column, each given a fixed first sprite: column one starts with index 2,
		// column two with index 1, and so on. Building a mover attaches its sprite to scene, so
		// scene must already be set when these run.
		new Thread(new movefirst(sprite_baloon[2])).start();
		new Thread( new  movesecond(sprite_baloon2[1])).start();
		 new Thread(new  movethird(sprite_baloon3[4])).start();
		 new Thread(new  movefourth(sprite_baloon4[1])).start();
		 new Thread(new  movefifth(sprite_baloon5[3])).start();
		 new Thread(new  movesixth(sprite_baloon6[5])).start();
		 new Thread(new  moveseventh(sprite_baloon7[1])).start();
		 new Thread(new moveeightth(sprite_baloon8[6])).start();

		// The listener shares shootcount, lifecount and the sprites with the mover threads. The
		// lock taken below is the same one the movers hold when they change lifecount.
		scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {


			@Override
			public boolean onSceneTouchEvent(Scene pScene,
					TouchEvent pSceneTouchEvent) {

				// Only the press counts, so a drag or release over a balloon does not pop it
				// again.
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					// This is the monitor the movers lock around their lifecount updates and
					// checklife calls. A tap and an escape therefore cannot change lifecount at
					// the same moment.
					synchronized (BalloonAndEngine_Level_Blue.this) {
					
					// No loop breaks on a hit, so one touch can pop every visible sprite attached to
					// the scene under the finger in all eight columns, each scored separately.
					for (int i = 0; i < 8; i++) { 

					    // Hidden sprites were already popped, and detached ones are not on screen.
					    // In practice only the balloon currently shown in this column is tested.
					    if (sprite_baloon[i].isVisible() && sprite_baloon[i].getParent() != null) {
					// The hit box is a square from the sprite's top-left corner, 64 - 5 = 59 units
					// wide and high, using the red atlas width for every colour. Example: a sprite
					// at (90, 300) is hit for touch x 90 to 149 and y 300 to 359.
					float xplus = sprite_baloon[i].getX()
					+ texture_baloon_red.getWidth() -5;
					float xminus = sprite_baloon[i].getX();
					float yplus = sprite_baloon[i].getY()
					+ texture_baloon_red.getWidth() -5;
					float yminus = sprite_baloon[i].getY();

					if (pSceneTouchEvent.getY() <= yplus
					&& pSceneTouchEvent.getY() >= yminus
					&& pSceneTouchEvent.getX() <= xplus
					&& pSceneTouchEvent.getX() >= xminus){
						
						 // Index 1 is the blue balloon: it costs ten points and a life instead of
						 // scoring. Example: a shootcount of 14 becomes 4. A shootcount of 7, or
						 // exactly 10, becomes 0, because the clamp branch runs whenever
						 // shootcount is not above 10.
						 if (i==1){
			                   if(shootcount > 10 )
			                         shootcount = shootcount - 10 ;
			                   else shootcount = 0 ;	
			  
			          	lifecount = lifecount+1 ;
			        	Log.d("Life Count =====>" , " = "+lifecount);
			         // Runs under the lock already held, so the heart update or the end of the
			         // round completes before another tap or escape is counted.
			         checklife();
			         }
			         else {
			   	 // Any other colour scores one point and plays the pop sound.
			   	 shootcount++;
			   	 /*
			   	  * PLAY SOUND HERE......
			   	  */
			   	mExplosionSound.play();
			   	}

						// The text is refreshed after both outcomes, so a blue penalty shows at
						// once.
						fpsText.setText("SCORE : "+shootcount);
						// Hiding, not detaching, is the signal the mover reads. On its next step
						// it finds the sprite invisible, skips the life penalty, and swaps in a
						// new balloon.
						sprite_baloon[i].setVisible(false);


					 }
					 }
					}


					// Same test and rules for column two. Each of the eight loops differs only in
					// the array it reads.
					for (int i = 0; i < 8; i++) {


						if (sprite_baloon2[i].isVisible() && sprite_baloon2[i].getParent() != null) {
					float xplus = sprite_baloon2[i].getX()
					+ texture_baloon_red.getWidth() -5;
					float xminus = sprite_baloon2[i].getX();
					float yplus = sprite_baloon2[i].getY()
					+ texture_baloon_red.getWidth() -5;
					float yminus = sprite_baloon2[i].getY();

					if (pSceneTouchEvent.getY() <= yplus
					&& pSceneTouchEvent.getY() >= yminus
					&& pSceneTouchEvent.getX() <= xplus
					&& pSceneTouchEvent.getX() >= xminus){
						
						 if (i==1){
			                   if(shootcount > 10 )
			                         shootcount = shootcount - 10 ;
			                   else shootcount = 0 ;	
			  
			          	lifecount = lifecount+1 ;
			        	Log.d("Life Count =====>" , " = "+lifecount);
			         checklife();
			         }
			         else {
			   	 shootcount++;
			   	 /*
			   	  * PLAY SOUND HERE......
			   	  */
			   	mExplosionSound.play();
			   	}

						 fpsText.setText("SCORE : "+shootcount);
							sprite_baloon2[i].setVisible(false);


					 }
					 }
					}


					for (int i = 0; i < 8; i++) {


						if (sprite_baloon3[i].isVisible() && sprite_baloon3[i].getParent() != null) {
					float xplus = sprite_baloon3[i].getX()
					+ texture_baloon_red.getWidth() -5;
					float xminus = sprite_baloon3[i].getX();
					float yplus = sprite_baloon3[i].getY()
					+ texture_baloon_red.getWidth() -5;
					float yminus = sprite_baloon3[i].getY();

					if (pSceneTouchEvent.getY() <= yplus
					&& pSceneTouchEvent.getY() >= yminus
					&& pSceneTouchEvent.getX() <= xplus
					&& pSceneTouchEvent.getX() >= xminus){
						if (i==1){
			                   if(shootcount > 10 )
			                         shootcount = shootcount - 10 ;
			                   else shootcount = 0 ;	
			  
			          	lifecount = lifecount+1 ;
			        	Log.d("Life Count =====>" , " = "+lifecount);
			         checklife();
			         }
			         else {
			   	 shootcount++;
			   	 /*
			   	  * PLAY SOUND HERE......
			   	  */
			   	mExplosionSound.play();
			   	}

						fpsText.setText("SCORE : "+shootcount);
						sprite_baloon3[i].setVisible(false);


					 }
					 }
					}


					for (int i = 0; i < 8; i++) {


						if (sprite_baloon4[i].isVisible() && sprite_baloon4[i].getParent() != null) {
					float xplus = sprite_baloon4[i].getX()
					+ texture_baloon_red.getWidth() -5;
					float xminus = sprite_baloon4[i].getX();
					float yplus = sprite_baloon4[i].getY()
					+ texture_baloon_red.getWidth() -5;
					float yminus = sprite_baloon4[i].getY();

					if (pSceneTouchEvent.getY() <= yplus
					&& pSceneTouchEvent.getY() >= yminus
					&& pSceneTouchEvent.getX() <= xplus
					&& pSceneTouchEvent.getX() >= xminus){
						
						 if (i==1){
			                   if(shootcount > 10 )
			                         shootcount = shootcount - 10 ;
			                   else shootcount = 0 ;	
			  
			          	lifecount = lifecount+1 ;
			        	Log.d("Life Count =====>" , " = "+lifecount);
			         checklife();
			         }
			         else {
			   	 shootcount++;
			   	 /*
			   	  * PLAY SOUND HERE......
			   	  */
			   	mExplosionSound.play();
			   	}


						fpsText.setText("SCORE : "+shootcount);
						sprite_baloon4[i].setVisible(false);


					 }
					 }
					}


					for (int i = 0; i < 8; i++) {


						if (sprite_baloon5[i].isVisible() && sprite_baloon5[i].getParent() != null) {
					float xplus = sprite_baloon5[i].getX()
					+ texture_baloon_red.getWidth() -5;
					float xminus = sprite_baloon5[i].getX();
					float yplus = sprite_baloon5[i].getY()
					+ texture_baloon_red.getWidth() -5;
					float yminus = sprite_baloon5[i].getY();

					if (pSceneTouchEvent.getY() <= yplus
					&& pSceneTouchEvent.getY() >= yminus
					&& pSceneTouchEvent.getX() <= xplus
					&& pSceneTouchEvent.getX() >= xminus){
						
						 if (i==1){
			                   if(shootcount > 10 )
			                         shootcount = shootcount - 10 ;
			                   else shootcount = 0 ;	
			  
			          	lifecount = lifecount+1 ;
			        	Log.d("Life Count =====>" , " = "+lifecount);
			         checklife();
			         }
			         else {
			   	 shootcount++;
			   	 /*
			   	  * PLAY SOUND HERE......
			   	  */
			   	mExplosionSound.play();
			   	}

						fpsText.setText("SCORE : "+shootcount);
						sprite_baloon5[i].setVisible(false);


					 }
					 }
					}


					for (int i = 0; i < 8; i++) {


						if (sprite_baloon6[i].isVisible() && sprite_baloon6[i].getParent() != null) {
					float xplus = sprite_baloon6[i].getX()
					+ texture_baloon_red.getWidth() -5;
					float xminus = sprite_baloon6[i].getX();
					float yplus = sprite_baloon6[i].getY()
					+ texture_baloon_red.getWidth() -5;
					float yminus = sprite_baloon6[i].getY();

					if (pSceneTouchEvent.getY() <= yplus
					&& pSceneTouchEvent.getY() >= yminus
					&& pSceneTouchEvent.getX() <= xplus
					&& pSceneTouchEvent.getX() >= xminus){
						
						 if (i==1){
			                   if(shootcount > 10 )
			                         shootcount = shootcount - 10 ;
			                   else shootcount = 0 ;	
			  
			          	lifecount = lifecount+1 ;
			        	Log.d("Life Count =====>" , " = "+lifecount);
			         checklife();
			         }
			         else {
			   	 shootcount++;
			   	 /*
			   	  * PLAY SOUND HERE......
			   	  */
			   	mExplosionSound.play();
			   	}

						fpsText.setText("SCORE : "+shootcount);
						sprite_baloon6[i].setVisible(false);


					 }
					 }
					}


					for (int i = 0; i < 8; i++) {


						if (sprite_baloon7[i].isVisible() && sprite_baloon7[i].getParent() != null) {
					float xplus = sprite_baloon7[i].getX()
					+ texture_baloon_red.getWidth() -5;
					float xminus = sprite_baloon7[i].getX()  ;
					float yplus = sprite_baloon7[i].getY()
					+ texture_baloon_red.getWidth() -5;
					float yminus = sprite_baloon7[i].getY();

					if (pSceneTouchEvent.getY() <= yplus
					&& pSceneTouchEvent.getY() >= yminus
					&& pSceneTouchEvent.getX() <= xplus
					&& pSceneTouchEvent.getX() >= xminus){
						
						 if (i==1){
			                   if(shootcount > 10 )
			                         shootcount = shootcount - 10 ;
			                   else shootcount = 0 ;	
			  
			          	lifecount = lifecount+1 ;
			        	Log.d("Life Count =====>" , " = "+lifecount);
			         checklife();
			         }
			         else {
			   	 shootcount++;
			   	 /*
			   	  * PLAY SOUND HERE......
			   	  */
			   	mExplosionSound.play();
			   	}

						fpsText.setText("SCORE : "+shootcount);
						sprite_baloon7[i].setVisible(false);


					 }
					 }
					}


					for (int i = 0; i < 8; i++) {


						if (sprite_baloon8[i].isVisible() && sprite_baloon8[i].getParent() != null) {
					float xplus = sprite_baloon8[i].getX()
					+ texture_baloon_red.getWidth() -5;
					float xminus = sprite_baloon8[i].getX();
					float yplus = sprite_baloon8[i].getY()
					+ texture_baloon_red.getWidth() -5;
					float yminus = sprite_baloon8[i].getY();

					if (pSceneTouchEvent.getY() <= yplus
					&& pSceneTouchEvent.getY() >= yminus
					&& pSceneTouchEvent.getX() <= xplus
					&& pSceneTouchEvent.getX() >= xminus){
						
						 if (i==1){
			                   if(shootcount > 10 )
			                         shootcount = shootcount - 10 ;
			                   else shootcount = 0 ;	
			  
			          	lifecount = lifecount+1 ;
			        	Log.d("Life Count =====>" , " = "+lifecount);
			         checklife();
			         }
			         else {
			   	 shootcount++;
			   	 /*
			   	  * PLAY SOUND HERE......
			   	  */
			   	mExplosionSound.play();
			   	}

						fpsText.setText("SCORE : "+shootcount);
						sprite_baloon8[i].setVisible(false);


					 }
					 }
					}
					
					

					// Checked last and only while shown. By then the balloons are all hidden, so a
					// tap here cannot also score.
					if (scorebutton.isVisible()) {
						// The box runs from x + 5 to x + 60 and from y to y + 60. With the button
						// at (350, 220), a tap counts for x 355 to 410 and y 220 to 280.
						float xplus = scorebutton.getX()
						+ 60;
						float xminus = scorebutton.getX() + 5;
						float yplus = scorebutton.getY()
						+ 60;
						float yminus = scorebutton.getY();

						if (pSceneTouchEvent.getY() <= yplus
						&& pSceneTouchEvent.getY() >= yminus
						&& pSceneTouchEvent.getX() <= xplus
						&& pSceneTouchEvent.getX() >= xminus){
							// REMOVE OR HIDE THE SCORE BUTTON OVER HERE
							scorebutton.setVisible(false);
							
							// showscore.finalcount is a static field, so the score is passed by
							// setting it before the activity starts rather than through the
							// intent.
							showscore.finalcount = shootcount ;
							
							Intent intent = new Intent(BalloonAndEngine_Level_Blue.this ,
									showscore.class);
									startActivity(intent);
									// Closes this level once showscore is launched; onDestroy then
									// sets current to end.
									finish();
									return true;
   	 } }
				// Every press is reported as handled, hit or not.
				return true ;
					}
				}
				// Moves and releases are reported as handled too.
				return true ;
			}

				
		});
		    return scene;
	}

	


	
	/**
	 * Draws the next balloon for column one. A fresh Random picks an index from 0 to 7, which is
	 * stored in random_num1 for the mover's escape rule, and the sprite at that index is returned.
	 * Any index may come up, including the one just used.
	 */
	public Sprite random_sprite1(){
		Random r = new Random();
		random_num1 = r.nextInt(8);
		return sprite_baloon[random_num1];
		
	}
	
	/**
	 * Works like random_sprite1, for column two. movesecond reads random_num2 when its balloon
	 * escapes.
	 */
	public Sprite random_sprite2(){
		Random r = new Random();
		random_num2 = r.nextInt(8);
		return sprite_baloon2[random_num2];
		
	}
	
	public Sprite random_sprite3(){
		Random r = new Random();
		random_num3 = r.nextInt(8);
		return sprite_baloon3[random_num3];
		
	}
	

	public Sprite random_sprite4(){
		Random r = new Random();
		random_num4 = r.nextInt(8);
		return sprite_baloon4[random_num4];
		
	}
	
	public Sprite random_sprite5(){
		Random r = new Random();
		random_num5 = r.nextInt(8);
		return sprite_baloon5[random_num5];
		
	}
	public Sprite random_sprite6(){
		Random r = new Random();
		random_num6 = r.nextInt(8);
		return sprite_baloon6[random_num6];
		
	}
	
	public Sprite random_sprite7(){
		Random r = new Random();
		random_num7 = r.nextInt(8);
		return sprite_baloon7[random_num7];
		
	}
	
	/**
	 * Works like random_sprite1, for column eight, with random_num8 read by moveeightth.
	 */
	public Sprite random_sprite8(){
		Random r = new Random();
		random_num8 = r.nextInt(8);
		return sprite_baloon8[random_num8];
		
	}
	@Override
	public void onLoadComplete() {

	}

	@Override
	protected void onDestroy() {
		// Setting current to end makes every mover's loop condition false, so the threads stop at
		// their next check.
		current = end;
		super.onDestroy();
	}
	
	/**
	 * Detaches the old balloon and attaches the new one on the update thread, which owns the
	 * scene's child list. Detach runs first, so both may be the same sprite.
	 */
	private void swapBalloon(final Sprite oldSprite, final Sprite newSprite) {
		// The change is queued rather than made at once, so a mover thread never edits the scene's
		// children itself. Until the runnable runs, both sprites keep their current attachment.
		mEngine.runOnUpdateThread(new Runnable() {
			public void run() {
				scene.detachChild(oldSprite);
				scene.attachChild(newSprite);
			}
		});
	}

	/**
	 * Called with the activity lock held, right after lifecount rises. Each test uses ==, so each
	 * stage fires once as the count passes it, and counts above 3 do nothing more. Example: a
	 * third lost life hides the last heart, stops the round and shows the score button.
	 */
	public void checklife(){
		
		if (lifecount == 1){
		// The first lost life hides the lowest heart, at y 130.
		sprite_heart3.setVisible(false);
		mLooserSound.play();
		}
		if (lifecount == 2){
			sprite_heart2.setVisible(false);
			mLooserSound.play();
			}
		if (lifecount == 3 ){
			showInterstitial();
			sprite_heart.setVisible(false);
			// Setting current to end stops all movers and makes later checkEnd calls fail their
			// current < end test.
			current = end ;
			if (mMusic.isPlaying()){
				mMusic.stop();
			}
			mStopSound.play();
			// Hides all 64 sprites. The touch loops then skip them, leaving only the score button
			// live.
			for (int i=0;i<8;i++){
				sprite_baloon[i].setVisible(false);
				sprite_baloon2[i].setVisible(false);
				sprite_baloon3[i].setVisible(false);
				sprite_baloon4[i].setVisible(false);
				sprite_baloon5[i].setVisible(false);
				sprite_baloon6[i].setVisible(false);
				sprite_baloon7[i].setVisible(false);
				sprite_baloon8[i].setVisible(false);}
			
           // From here the score button, or the back key, is the only way forward.
           scorebutton.setVisible(true);
			
		}
		
		
	}
	
/**
 * Called at the start of each mover's run and from every handler message. The time limit is
 * therefore checked about once per unit of movement in each column.
 */
public void checkEnd(){
		
		long newcur = System.currentTimeMillis();
		
			// newcur > end means two minutes have passed. current < end means no other path has
			// ended the round yet, so the ad, music stop, stop sound, hiding and score button run
			// only for a round still in play.
			if (newcur > end && current < end ){
				// Set first, so later calls from other handler messages fail the current < end
				// test.
				current = end;
				
				showInterstitial();
				
				if (mMusic.isPlaying()){
					mMusic.stop();
				}
				mStopSound.play();
				
				for (int i=0;i<8;i++){
					sprite_baloon[i].setVisible(false);
					sprite_baloon2[i].setVisible(false);
					sprite_baloon3[i].setVisible(false);
					sprite_baloon4[i].setVisible(false);
					sprite_baloon5[i].setVisible(false);
					sprite_baloon6[i].setVisible(false);
					sprite_baloon7[i].setVisible(false);
					sprite_baloon8[i].setVisible(false);}
				
				/******************  show the score button  */
				
				
				    scorebutton.setVisible(true);
					
			
		}
	}
	
	/**
	 * Mover for column one. The constructor attaches the first sprite, and run is the worker loop
	 * on its own thread. handler moves whatever sprite s1 holds; s1 is reassigned by the worker
	 * and read by the handler.
	 */
	public class movefirst implements Runnable{
		Sprite s1 ;
	public movefirst(Sprite sprite){
		this.s1 = sprite ;
		// No setPosition is needed here, since sprite_baloon[2] was already created at (10, 470).
		scene.attachChild(s1);
	  }

		@Override
		public void run() {
			
			// Lets a mover started after the deadline end the round at once.
			checkEnd();
			// Runs while the sprite is above y 10, the stop flag is clear and the clock is before
			// end. The branch below resets y to 470 once it falls to 15, so the first clause stays
			// true in normal play.
			while(s1.getY()>10 && current < end && System.currentTimeMillis() <  end  ){
				try{
					// Replacement happens when the balloon reaches the top band (y 15 or less) or
					// was hidden by a tap.
					if (s1.getY() <= 15 || (!s1.isVisible())) {
						Log.d("THread is....", "Running.............");

						// A balloon still visible here escaped without being popped.
						if (s1.isVisible()) {
							// An escaped blue balloon (index 1) costs nothing; any other colour
							// costs a life. random_num1 holds the index of the last draw, and
							// before the first draw it holds its field initializer.
							if(random_num1 == 1 ) {
								
							}
							else {
								// Same lock as the touch listener, so an escape and a tap cannot
								// change lifecount at once.
								synchronized (BalloonAndEngine_Level_Blue.this) {
								lifecount = lifecount+1 ;
								Log.d("Life Count =====>" , " = "+lifecount);
							checklife();}}
							
						}
						// If that lost life ended the round, the sprite is left as it is instead
						// of being replaced.
						if (current >= end) break;
						// When sprite disappear, it is replaced by another one.
						//it is not explode. therefore reduse lives.

						s1.setPosition(10, 470);
						// Drops any modifiers so the sprite carries nothing into its next use.
						s1.clearEntityModifiers();
						// reset() restores the engine defaults, which in AndEngine include
						// visibility. A popped sprite can therefore appear again when it is drawn
						// later.
						s1.reset();
						final Sprite oldsprite = s1;
						
						// The new sprite can be the old one. swapBalloon detaches before it
						// attaches, so that case still leaves the sprite on the scene.
						final Sprite newsprite = random_sprite1();
						s1=newsprite;
						swapBalloon(oldsprite, s1);

						// The drawn sprite may have been left anywhere by its last use, so it is
						// placed back at the column start.
						s1.setPosition(10, 470);
						
					}
					// The sleep sets the speed. At 25 ms per one-unit step, the climb from 470 to
					// 15 is 455 steps, so it takes at least about 11.4 seconds.
					Thread.sleep(25);
					// The move itself is done by the handler; the worker only paces it.
					handler.sendMessage(handler.obtainMessage());
				}catch (Exception e) {
					// Any exception, including an interrupted sleep, is logged and the loop goes
					// on.
					Log.d("Error=============>", e.toString());
					
				}
			}
		}
		
		/**
		 * Created when the mover object is built, so it is bound to that thread's looper. Each
		 * message moves the current sprite up one unit (y falls by 1) and checks the time limit.
		 */
		Handler handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				s1.setPosition(s1.getX(), s1.getY()-1);
				checkEnd();
			}
		};
	}
	
	
	/**
	 * Same mover as movefirst, for column two at x 90, reading random_num2 and drawing with
	 * random_sprite2.
	 */
	public class movesecond implements Runnable{
		Sprite s2 ;
	public movesecond(Sprite sprite){
		this.s2 = sprite ;
		// Placed at the column start before it is attached. Columns three to eight do the same.
		s2.setPosition(90, 470);
		scene.attachChild(s2);
	  }
		@Override
		public void run() {
			
			checkEnd();
			while(s2.getY()>10 && current < end && System.currentTimeMillis() <  end ){
				try{
					if (s2.getY() <= 15 || (!s2.isVisible())) {

						if (s2.isVisible()) {

							if(random_num2 == 1 ) {
								
							}
							else {
								synchronized (BalloonAndEngine_Level_Blue.this) {
								lifecount = lifecount+1 ;
								Log.d("Life Count =====>" , " = "+lifecount);
							checklife();}}
							
						}
						if (current >= end) break;
						// When sprite disappear, it is replaced by another one.
						//it is not explode. therefore reduse lives.

						s2.setPosition(90, 470);
						s2.clearEntityModifiers();
						s2.reset();
						final Sprite oldsprite = s2;
						
						final Sprite newsprite = random_sprite2();
						s2=newsprite;
						swapBalloon(oldsprite, s2);

						s2.setPosition(90, 470);
						
					}
					// 15 ms per step makes this the fastest column: 455 steps take at least about
					// 6.8 seconds.
					Thread.sleep(15);
					handler.sendMessage(handler.obtainMessage());
				}catch (Exception e) {
					Log.d("Error=============>", e.toString());
					
				}
			}
		}
		
		Handler handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				s2.setPosition(s2.getX(), s2.getY()-1);
				checkEnd();
			}
		};
	}

	
	/**
	 * Same mover, for column three at x 180.
	 */
	public class movethird implements Runnable{
		Sprite s3 ;
	public movethird(Sprite sprite){
		this.s3 = sprite ;
		s3.setPosition(180, 470);
		scene.attachChild(s3);
	  }
		@Override
		public void run() {
			
			checkEnd();
			while(s3.getY()>10 && current < end && System.currentTimeMillis() <  end ){
				try{
					if (s3.getY() <= 15 || (!s3.isVisible())) {

						if (s3.isVisible()) {
							if(random_num3 == 1 ) {
								
							}
							else {
								synchronized (BalloonAndEngine_Level_Blue.this) {
								lifecount = lifecount+1 ;
								Log.d("Life Count =====>" , " = "+lifecount);
							checklife();}}
							
						}
						if (current >= end) break;
						// When sprite disappear, it is replaced by another one.
						//it is not explode. therefore reduse lives.

						s3.setPosition(180, 470);
						s3.clearEntityModifiers();
						s3.reset();
						final Sprite oldsprite = s3;
						
						final Sprite newsprite = random_sprite3();
						s3=newsprite;
						swapBalloon(oldsprite, s3);

						s3.setPosition(180, 470);
						
					}
					// 23 ms per step: the 455-step climb takes at least about 10.5 seconds.
					Thread.sleep(23);
					handler.sendMessage(handler.obtainMessage());
				}catch (Exception e) {
					Log.d("Error=============>", e.toString());
					
				}
			}
		}
		
		Handler handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				s3.setPosition(s3.getX(), s3.getY()-1);
				checkEnd();
			}
		};
	}
	

	
	
	/**
	 * Same mover, for column four at x 270.
	 */
	public class movefourth implements Runnable{
		Sprite s4 ;
	public movefourth(Sprite sprite){ 
		this.s4 = sprite ;
		s4.setPosition(270, 470);
		scene.attachChild(s4);
	  }
		@Override
		public void run() {
			
			checkEnd();
			while(s4.getY()>10 && current < end && System.currentTimeMillis() <  end ){
				try{
					if (s4.getY() <= 15 || (!s4.isVisible())) {

						if (s4.isVisible()) {

							if(random_num4 == 1 ) {
								
							}
							else {
								synchronized (BalloonAndEngine_Level_Blue.this) {
								lifecount = lifecount+1 ;
								Log.d("Life Count =====>" , " = "+lifecount);
							checklife();}}
							
						}
						if (current >= end) break;
						// When sprite disappear, it is replaced by another one.
						//it is not explode. therefore reduse lives.

						s4.setPosition(270, 470);
						s4.clearEntityModifiers();
						s4.reset();
						final Sprite oldsprite = s4;
						
						final Sprite newsprite = random_sprite4();
						s4=newsprite;
						swapBalloon(oldsprite, s4);

						s4.setPosition(270, 470);
						
					}
					// 16 ms per step: the 455-step climb takes at least about 7.3 seconds.
					Thread.sleep(16);
					handler.sendMessage(handler.obtainMessage());
				}catch (Exception e) {
					Log.d("Error=============>", e.toString());
					
				}
			}
		}
		
		Handler handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				s4.setPosition(s4.getX(), s4.getY()-1);
				checkEnd();
			}
		};
	}

	
	
	/**
	 * Same mover, for column five at x 360.
	 */
	public class movefifth implements Runnable{
		Sprite s5 ;
	public movefifth(Sprite sprite){  
		this.s5 = sprite ;
		s5.setPosition(360, 470);
		scene.attachChild(s5);
	  }

		@Override
		public void run() {

			checkEnd();
			while(s5.getY()>10 && current < end && System.currentTimeMillis() <  end ){
				try{
					if (s5.getY() <= 15 || (!s5.isVisible())) {

						if (s5.isVisible()) {

							if(random_num5 == 1 ) {
								
							}
							else {
								synchronized (BalloonAndEngine_Level_Blue.this) {
								lifecount = lifecount+1 ;
								Log.d("Life Count =====>" , " = "+lifecount);
							checklife();}}
							
						}
						if (current >= end) break;
						// When sprite disappear, it is replaced by another one.
						//it is not explode. therefore reduse lives.

						s5.setPosition(360, 470);
						s5.clearEntityModifiers();
						s5.reset();
						final Sprite oldsprite = s5;
						
						final Sprite newsprite = random_sprite5();
						s5=newsprite;
						swapBalloon(oldsprite, s5);

						s5.setPosition(360, 470);
						
					}
					// 17 ms per step: the 455-step climb takes at least about 7.7 seconds.
					Thread.sleep(17);
					handler.sendMessage(handler.obtainMessage());
				}catch (Exception e) {
					Log.d("Error=============>", e.toString());
					
				}
			}
		}
		
		Handler handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				s5.setPosition(s5.getX(), s5.getY()-1);
				checkEnd();
			}
		};
	}
	
	/**
	 * Same mover, for column six at x 450.
	 */
	public class movesixth implements Runnable{
		Sprite s6 ;
	public movesixth(Sprite sprite){
		this.s6 = sprite ;
		s6.setPosition(450, 470);
		scene.attachChild(s6);
	  }
		@Override
		public void run() {
			
			checkEnd();
			while(s6.getY()>10 && current < end && System.currentTimeMillis() <  end ){
				try{
					if (s6.getY() <= 15 || (!s6.isVisible())) {

						if (s6.isVisible()) {

							if (random_num6 == 1) {

							} else {
								synchronized (BalloonAndEngine_Level_Blue.this) {
								lifecount = lifecount + 1;
								Log.d("Life Count =====>", " = " + lifecount);
								checklife();
								}
							}

						}
						if (current >= end) break;
						// When sprite disappear, it is replaced by another one.
						//it is not explode. therefore reduse lives.

						s6.setPosition(450, 470);
						s6.clearEntityModifiers();
						s6.reset();
						final Sprite oldsprite = s6;
						
						final Sprite newsprite = random_sprite6();
						s6=newsprite;
						swapBalloon(oldsprite, s6);

						s6.setPosition(450, 470);
						
					}
					// 24 ms per step: the 455-step climb takes at least about 10.9 seconds.
					Thread.sleep(24);
					handler.sendMessage(handler.obtainMessage());
				}catch (Exception e) {
					Log.d("Error=============>", e.toString());
					
				}
			}
		}
		
		Handler handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				s6.setPosition(s6.getX(), s6.getY()-1);
				checkEnd();
			}
		};
	}
	
	
	/**
	 * Same mover, for column seven, whose drawn sprites start at x 540.
	 */
	public class moveseventh implements Runnable{
		Sprite s7 ;
	public moveseventh(Sprite sprite){  
		this.s7 = sprite ;
		s7.setPosition(540, 470);
		scene.attachChild(s7);
	  }
		@Override
		public void run() {
			
			checkEnd();
			while(s7.getY()>10 && current < end && System.currentTimeMillis() <  end ){
				try{
					if (s7.getY() <= 15 || (!s7.isVisible())) {

						if (s7.isVisible()) {

							if(random_num7 == 1 ) {
								
							}
							else {
								synchronized (BalloonAndEngine_Level_Blue.this) {
								lifecount = lifecount+1 ;
								Log.d("Life Count =====>" , " = "+lifecount);
							checklife();}}
							
						}
						if (current >= end) break;
						// When sprite disappear, it is replaced by another one.
						//it is not explode. therefore reduse lives.

						s7.setPosition(450, 470);
						s7.clearEntityModifiers();
						s7.reset();
						final Sprite oldsprite = s7;
						
						final Sprite newsprite = random_sprite7();
						s7=newsprite;
						swapBalloon(oldsprite, s7);

						s7.setPosition(540, 470);
						
					}
					// 24 ms per step, like column six: at least about 10.9 seconds per climb.
					Thread.sleep(24);
					handler.sendMessage(handler.obtainMessage());
				}catch (Exception e) {
					Log.d("Error=============>", e.toString());
					
				}
			}
		}
		
		Handler handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				s7.setPosition(s7.getX(), s7.getY()-1);
				checkEnd();
			}
		};
	}
	

	/**
	 * Same mover, for column eight at x 630.
	 */
	public class moveeightth implements Runnable{
		Sprite s8 ;
	public moveeightth(Sprite sprite){
		
		this.s8 = sprite ;
		s8.setPosition(630, 470);
		scene.attachChild(s8);
	  }

		@Override
		public void run() {
			
			checkEnd();
			while(s8.getY()>10 && current < end && System.currentTimeMillis() <  end){
				try{
					if (s8.getY() <= 15 || (!s8.isVisible())) {

						if (s8.isVisible()) {
							if (random_num8 == 1) {

							} else {
								synchronized (BalloonAndEngine_Level_Blue.this) {
								lifecount = lifecount + 1;
								Log.d("Life Count =====>", " = " + lifecount);
								checklife();
								}
							}

						}
						if (current >= end) break;
						// When sprite disappear, it is replaced by another one.
						//it is not explode. therefore reduse lives.

						s8.setPosition(630, 470);
						s8.clearEntityModifiers();
						s8.reset();
						final Sprite oldsprite = s8;
						
						final Sprite newsprite = random_sprite8();
						s8=newsprite;
						swapBalloon(oldsprite, s8);

						s8.setPosition(630, 470);
						
					}
					// 23 ms per step: the 455-step climb takes at least about 10.5 seconds.
					Thread.sleep(23);
					handler.sendMessage(handler.obtainMessage());
				}catch (Exception e) {
					Log.d("Error=============>", e.toString());
					
				}
			}
		}
		
		Handler handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				s8.setPosition(s8.getX(), s8.getY()-1);
				checkEnd();
			}
		};
	}
	
	 /**
	  * Back ends the round the same way as losing does: current = end stops the movers, the music
	  * stops, an ad is shown if one is ready, and the activity finishes. Only back returns true,
	  * so other keys, such as volume, reach the default handling.
	  */
	 @Override
	  public boolean onKeyDown(int keyCode, KeyEvent event) {
	        if (keyCode == KeyEvent.KEYCODE_BACK) {
	        	
	        	
	        	// showInterstitial only posts work to the UI thread, so finish() below does not
	        	// wait for the ad.
	        	showInterstitial();
	        	
	        	current = end  ;
			   if (mMusic.isPlaying()){
				  mMusic.stop();
			     }
	             finish();  
	            return true;  
	        }
	        // Reached only for other keys, where the back test is false, so the result is whatever
	        // the default handling returns.
	        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	    }
	 
	 /***********  INTERSTITIAL     ***************************************************** */
	// Interstitial Ad
	  private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	  /**
	   * Created in onLoadResources and read on the UI thread by showInterstitial.
	   */
	  private InterstitialAd interstitialAd;

	  // Log Tag
	  private static final String LOG_TAG = "InterstitialSample";

	  // Load an ad into the interstitial ad.
	  public void loadInterstitial() {
	    // Request a general ad
	    AdRequest adRequest = new AdRequest.Builder()
	        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	        .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
	        .build();

	    // The builder marks the emulator as a test device. The load is asynchronous, and its
	    // outcome reaches the listener set in onLoadResources.
	    interstitialAd.loadAd(adRequest);
	  }


	  /**
	   * Called from handler messages, the touch listener and the back key alike, so the check and
	   * the show are posted to the UI thread. An ad that has not loaded is skipped with a log, not
	   * awaited.
	   */
	  public void showInterstitial() {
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

	  /**
	   * Turns the four known AdRequest error codes into text for the log. Any other code gives the
	   * empty string it starts with.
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
