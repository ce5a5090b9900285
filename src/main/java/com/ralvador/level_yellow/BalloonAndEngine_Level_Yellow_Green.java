/*
 * Runs one timed level of a balloon-tapping game on AndEngine: eight columns of balloons rise from
 * the bottom of a 720×480 scene, and the player taps them for points but must not tap yellow or
 * green ones. AndEngine calls onLoadEngine, onLoadResources and onLoadScene in that order; the
 * last builds every sprite, starts one thread per column and installs the touch handler. Each
 * column's runnable sleeps and then posts a message, and its Handler moves the balloon up one
 * pixel and calls checkEnd. When a balloon nears the top or has been popped, the runnable swaps in
 * a random colour. Touches, escaped balloons and the timer all change shootcount, lifecount and
 * current, which checklife and checkEnd use to end the round and reveal the score button that
 * opens the showscore activity.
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
 * Game state lives in plain fields shared by the UI thread, the engine's update thread and the
 * eight lane threads; every change to lifecount made by the touch handler or a lane runs inside
 * synchronized(this), and so does every call to checklife.
 */
public class BalloonAndEngine_Level_Yellow_Green extends BaseGameActivity{
	
	private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	/**
	 * Tag for the ad listener and showInterstitial log messages.
	 */
	private static final String LOG_TAG = "InterstitialSample"; //For getting Logs 
	/**
	 * Fixed world size: every coordinate in this class (column x values, the start y of 470, the
	 * heart x of 688, the score button) is in this 720×480 space, and RatioResolutionPolicy scales
	 * it to the screen.
	 */
	private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 480;
	private Camera mCamera;
	private Scene scene;
	/**
	 * The three hearts show remaining lives; checklife hides one per life lost.
	 */
	private Sprite sprite_background,sprite_heart,sprite_heart2,sprite_heart3;
	public TextureRegion textureRegion_background,textureRegion_baloon_acqua,
						 textureRegion_baloon_blue,textureRegion_baloon_brown,
	textureRegion_baloon_green,textureRegion_baloon_pink,
	textureRegion_baloon_purple,textureRegion_baloon_red,
	textureRegion_baloon_yellow,textureRegion_heart;
	
	
	private Texture mFontTexture;
	private Font mFont;
	private BitmapTextureAtlas texture_background,texture_baloon_acqua,
						 texture_baloon_blue,texture_baloon_brown,
						 texture_baloon_green,texture_baloon_pink,
						 texture_baloon_purple,texture_baloon_red,
						 texture_baloon_yellow,texture_heart;
	
	/**
	 * Explosion plays on each safe pop, looser on the first two lives lost, stop when the round
	 * ends; in silent and vibrate ringer modes all three load the same asset.
	 */
	private Sound mExplosionSound,mLooserSound,mStopSound;
	private Music mMusic;
	/**
	 * Index of the level's forbidden colour in every lane array; the arrays are filled in the
	 * order acqua, blue, brown, green, pink, purple, red, yellow, so 7 selects the yellow sprite.
	 * Green is the second forbidden colour and is checked as the literal index 3.
	 */
	private int level_color_num = 7 ;
	/**
	 * Used only in the opening toast text.
	 */
	private String level_color_name = "Yellow" ;
	
	
	int x,y;
	
	/**
	 * Index of the sprite each lane is currently carrying, one field per lane; these starting
	 * values choose the first balloons in onLoadScene, and random_spriteN overwrites them on every
	 * swap. Lanes 1 and 8 start yellow, lanes 2 and 7 start green.
	 */
	int random_num1 = 7;
	int random_num2 = 3;
	int random_num3 = 1;
	int random_num4 = 2;
	int random_num5 = 4;
	int random_num6 = 5;
	int random_num7 = 3;
	int random_num8 = 7;
	
	/**
	 * lifecount is the number of lives lost, and reaching 3 ends the round; shootcount is the
	 * score shown on screen and handed to showscore.
	 */
	int lifecount = 0;
	int shootcount = 0;
	/**
	 * current is compared with end as a latch: it keeps its construction value while the round
	 * runs and is set equal to end to stop every lane loop and block a second ending.
	 */
	long start = System.currentTimeMillis();
	long current = System.currentTimeMillis();
	/**
	 * The deadline is two minutes (120000 ms) after this activity object is created, not after the
	 * scene loads, so resource loading time counts against the round.
	 */
	long end = start + 120000; 
	
	//Interstitial ad declaration 
	private InterstitialAd interstitialAd;
	
	
	/**
	 * Hidden until the round ends; tapping it then opens the score screen.
	 */
	private Sprite scorebutton;
	private  BitmapTextureAtlas scorebuttonTexture;
	public  TextureRegion scorebuttonTextureRegion;
	
	
	/**
	 * Eight lanes, each holding one sprite per colour in the same index order; only the sprite a
	 * lane runnable is carrying is attached to the scene, and the touch handler tells attached
	 * sprites apart through getParent.
	 */
	private Sprite[] sprite_baloon = new Sprite[8];
	private Sprite[] sprite_baloon2 = new Sprite[8];
	private Sprite[] sprite_baloon3 = new Sprite[8];
	private Sprite[] sprite_baloon4 = new Sprite[8];
	private Sprite[] sprite_baloon5 = new Sprite[8];
	private Sprite[] sprite_baloon6 = new Sprite[8];
	private Sprite[] sprite_baloon7 = new Sprite[8];
	private Sprite[] sprite_baloon8 = new Sprite[8];
	
	
	
	/**
	 * Builds the camera over the whole 720×480 world and asks for a fullscreen landscape engine;
	 * music and sound are enabled here so the engine has the sound and music managers that
	 * onLoadResources uses.
	 */
	@Override
	public Engine onLoadEngine() {
		
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new Engine(new EngineOptions(true,EngineOptions.ScreenOrientation.LANDSCAPE, 
				new RatioResolutionPolicy(CAMERA_WIDTH,CAMERA_HEIGHT),this.mCamera)
				.setNeedsMusic(true).setNeedsSound(true));
	}
	
	/**
	 * Loads the ad, audio, textures and font before onLoadScene runs; each atlas is handed to the
	 * texture manager so its regions can be drawn, and the font needs both its texture loaded and
	 * the font manager.
	 */
	@Override
	public void onLoadResources() {
		
		
		//Declared and initialize new InterstitialAd
		interstitialAd = new InterstitialAd(BalloonAndEngine_Level_Yellow_Green.this);
		 
		
		//Set the AD Unit ID 
		interstitialAd.setAdUnitId(AD_UNIT_ID);

		//call interstital method for loading ad  
		loadInterstitial(); 
		
		
		//Log ad loading results
		interstitialAd.setAdListener(new AdListener() {
		  @Override
		  public void onAdLoaded() {
		    Log.d(LOG_TAG, "onAdLoaded");
		  }

		  @Override
		  public void onAdFailedToLoad(int errorCode) {
		    // getErrorReason turns the numeric code into readable text for the log.
		    String message = String.format("onAdFailedToLoad (%s)", getErrorReason(errorCode));
		    Log.d(LOG_TAG, message);
		  }

		});
	
		
		// Images load from gfx/ and sounds from mfx/; MusicFactory's own path is set inside each
		// ringer case before its music is created.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");
		
		// Audio follows the ringer mode read once at load time: silent and vibrate load one asset
		// for every effect and the music and never start the music, while normal mode loads
		// distinct effects and starts looping background music. Changing the ringer mode later
		// does not affect this level.
		AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);

		switch (am.getRingerMode()) {
		    case AudioManager.RINGER_MODE_SILENT:
		        Log.i("MyApp","Silent mode");
		        try {
    				
        			this.mExplosionSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,"maun.mp3");
        			this.mLooserSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,"maun.mp3");
        			this.mStopSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,"maun.mp3");
        			MusicFactory.setAssetBasePath("mfx/");
				    mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "maun.mp3");
				    // In silent mode the music is neither looped nor started.
				    mMusic.setLooping(false);
    			} catch (final IOException e) {
    				
    				// A load failure is logged and loading continues with the textures.
    				Log.d("Eroor IO","e"+e);
    			}
		        break;
		    case AudioManager.RINGER_MODE_VIBRATE:
		        Log.i("MyApp","Vibrate mode");
		      try {
    				
        			this.mExplosionSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,"maun.mp3");
        			this.mLooserSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,"maun.mp3");
        			this.mStopSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,"maun.mp3");
        			MusicFactory.setAssetBasePath("mfx/");
				    mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "maun.mp3");
				    // In vibrate mode the music is likewise neither looped nor started.
				    mMusic.setLooping(false);
    			} catch (final IOException e) {
    				
    				Log.d("Eroor IO","e"+e);
    			}
		        break;
		    case AudioManager.RINGER_MODE_NORMAL:
		    	Log.i("MyApp","Normal mode");
		    	
		      try {
   				
       			this.mExplosionSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,"slap_2.mp3");
       			this.mLooserSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,"looser.mp3");
       			this.mStopSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,"shipbell.mp3");
       			MusicFactory.setAssetBasePath("mfx/");
				mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "inside_scene_1.mp3");
				mMusic.setLooping(true);
				// Background music starts here in normal mode, before the scene is built.
				mMusic.play();
			
      		  } catch (final IOException e) {
      			Log.d("Eroor IO","e"+e);
   			}
		        break;
		}
		
		
		// The background gets a 1024×1024 atlas, with its region at the atlas origin.
		this.texture_background = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_background, this,"baloon_background.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_background);
		
		// Each balloon colour gets its own 64×64 atlas; the touch handler uses
		// texture_baloon_red's width (64) as the hit size for every colour.
		this.texture_baloon_acqua = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_acqua = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_acqua, this,"baloon_acqua.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_baloon_acqua);
		
		this.texture_baloon_blue = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_blue = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_blue, this,"baloon_blue.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_baloon_blue);
		
		this.texture_baloon_brown = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_brown = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_brown, this,"baloon_brown.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_baloon_brown);
		
		this.texture_baloon_green = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_green = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_green, this,"baloon_green.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_baloon_green);
		
		this.texture_baloon_pink = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_pink = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_pink, this,"baloon_pink.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_baloon_pink);
		
		this.texture_baloon_purple = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_purple = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_purple, this,"baloon_purple.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_baloon_purple);
		
		this.texture_baloon_red = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_red = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_red, this,"baloon_red.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_baloon_red);
		
		this.texture_baloon_yellow = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_yellow = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_yellow, this,"baloon_yellow.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_baloon_yellow);
		
	
		
		// Hearts use a 32×32 atlas with plain bilinear filtering instead of premultiplied alpha.
		this.texture_heart = new BitmapTextureAtlas(32, 32, TextureOptions.BILINEAR);
		this.textureRegion_heart = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_heart, this,"small_heart.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_heart);
		
		// Bold default typeface at size 20 in white, with antialiasing, drawn into a 128×128
		// atlas; it is used for the score label.
		this.mFontTexture = new BitmapTextureAtlas(128,128, TextureOptions.BILINEAR);
		this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);
		
		
		
		//    ||  ScoreBoard button texture  ||  
		
		this.scorebuttonTexture = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Region for the score button that the round ending reveals.
		this.scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.scorebuttonTexture,this, "score_button.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(scorebuttonTexture);
		
	}
	
	/**
	 * Builds the scene in draw order, background first so later children draw over it, then
	 * creates all 64 balloon sprites, starts the eight lane threads and installs the touch
	 * listener before returning the scene to the engine.
	 */
	@Override
	public Scene onLoadScene() {
		
		
		// Tells the player which colours to avoid, built from level_color_name.
		Toast.makeText(getApplicationContext(),"Don't Touch "+level_color_name+" + Green Balloons" , Toast.LENGTH_LONG).show();
		
		// Logs the frame rate for the engine.
		this.mEngine.registerUpdateHandler(new FPSLogger());
		
		this.scene = new Scene();
		
		this.sprite_background = new Sprite(0, 0, textureRegion_background);
		this.scene.attachChild(sprite_background);
		
		// Hearts sit at x 688, 40 px apart at y 50, 90 and 130; checklife hides them from the
		// bottom up, heart3 first.
		this.sprite_heart = new Sprite(688, 50, textureRegion_heart);
		this.scene.attachChild(this.sprite_heart);
		
		this.sprite_heart2 = new Sprite(688, 90, textureRegion_heart);
		this.scene.attachChild(this.sprite_heart2);
		
		this.sprite_heart3 = new Sprite(688, 130, textureRegion_heart);
		this.scene.attachChild(this.sprite_heart3);
		
		
		// Attached now but hidden; the touch handler only tests it once it is visible.
		this.scorebutton = new Sprite(350, 220, this.scorebuttonTextureRegion);
		this.scene.attachChild(this.scorebutton);
		this.scorebutton.setVisible(false);
		
		// Score label whose capacity is the length of "SCORE : XXXXX", 13 characters, so it holds
		// the prefix plus up to five digits.
		final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont,"SCORE : " , "SCORE : XXXXX".length());
		this.scene.attachChild(fpsText);
		
		
		// Each sprite of a lane starts at the lane's column x and y 470, near the bottom of the
		// 480-high world; the index order here is the colour order that level_color_num and the
		// literal 3 depend on.
		this.sprite_baloon[0] = new Sprite(10, 470, textureRegion_baloon_acqua) ;
		this.sprite_baloon[1] = new Sprite(10, 470, textureRegion_baloon_blue) ;
		this.sprite_baloon[2] = new Sprite(10, 470, textureRegion_baloon_brown) ;
		this.sprite_baloon[3] = new Sprite(10, 470, textureRegion_baloon_green) ;
		this.sprite_baloon[4] = new Sprite(10, 470, textureRegion_baloon_pink) ;
		this.sprite_baloon[5] = new Sprite(10, 470, textureRegion_baloon_purple) ;
		this.sprite_baloon[6] = new Sprite(10, 470, textureRegion_baloon_red) ;
		this.sprite_baloon[7] = new Sprite(10, 470, textureRegion_baloon_yellow) ;

		this.sprite_baloon2[0] = new Sprite(90, 470, textureRegion_baloon_acqua) ;
		this.sprite_baloon2[1] = new Sprite(90, 470, textureRegion_baloon_blue) ;
		this.sprite_baloon2[2] = new Sprite(90, 470, textureRegion_baloon_brown) ;
		this.sprite_baloon2[3] = new Sprite(90, 470, textureRegion_baloon_green) ;
		this.sprite_baloon2[4] = new Sprite(90, 470, textureRegion_baloon_pink) ;
		this.sprite_baloon2[5] = new Sprite(90, 470, textureRegion_baloon_purple) ;
		this.sprite_baloon2[6] = new Sprite(90, 470, textureRegion_baloon_red) ;
		this.sprite_baloon2[7] = new Sprite(90, 470, textureRegion_baloon_yellow) ;
			
		this.sprite_baloon3[0] = new Sprite(180, 470, textureRegion_baloon_acqua) ;
		this.sprite_baloon3[1] = new Sprite(180, 470, textureRegion_baloon_blue) ;
		this.sprite_baloon3[2] = new Sprite(180, 470, textureRegion_baloon_brown) ;
		this.sprite_baloon3[3] = new Sprite(180, 470, textureRegion_baloon_green) ;
		this.sprite_baloon3[4] = new Sprite(180, 470, textureRegion_baloon_pink) ;
		this.sprite_baloon3[5] = new Sprite(180, 470, textureRegion_baloon_purple) ;
		this.sprite_baloon3[6] = new Sprite(180, 470, textureRegion_baloon_red) ;
		this.sprite_baloon3[7] = new Sprite(180, 470, textureRegion_baloon_yellow) ;
			
		this.sprite_baloon4[0] = new Sprite(270, 470, textureRegion_baloon_acqua) ;
		this.sprite_baloon4[1] = new Sprite(270, 470, textureRegion_baloon_blue) ;
		this.sprite_baloon4[2] = new Sprite(270, 470, textureRegion_baloon_brown) ;
		this.sprite_baloon4[3] = new Sprite(270, 470, textureRegion_baloon_green) ;
		this.sprite_baloon4[4] = new Sprite(270, 470, textureRegion_baloon_pink) ;
		this.sprite_baloon4[5] = new Sprite(270, 470, textureRegion_baloon_purple) ;
		this.sprite_baloon4[6] = new Sprite(270, 470, textureRegion_baloon_red) ;
		this.sprite_baloon4[7] = new Sprite(270, 470, textureRegion_baloon_yellow) ;
			
		this.sprite_baloon5[0] = new Sprite(360, 470, textureRegion_baloon_acqua) ;
		this.sprite_baloon5[1] = new Sprite(360, 470, textureRegion_baloon_blue) ;
		this.sprite_baloon5[2] = new Sprite(360, 470, textureRegion_baloon_brown) ;
		this.sprite_baloon5[3] = new Sprite(360, 470, textureRegion_baloon_green) ;
		this.sprite_baloon5[4] = new Sprite(360, 470, textureRegion_baloon_pink) ;
		this.sprite_baloon5[5] = new Sprite(360, 470, textureRegion_baloon_purple) ;
		this.sprite_baloon5[6] = new Sprite(360, 470, textureRegion_baloon_red) ;
		this.sprite_baloon5[7] = new Sprite(360, 470, textureRegion_baloon_yellow) ;
			
		this.sprite_baloon6[0] = new Sprite(450, 470, textureRegion_baloon_acqua) ;
		this.sprite_baloon6[1] = new Sprite(450, 470, textureRegion_baloon_blue) ;
		this.sprite_baloon6[2] = new Sprite(450, 470, textureRegion_baloon_brown) ;
		this.sprite_baloon6[3] = new Sprite(450, 470, textureRegion_baloon_green) ;
		this.sprite_baloon6[4] = new Sprite(450, 470, textureRegion_baloon_pink) ;
		this.sprite_baloon6[5] = new Sprite(450, 470, textureRegion_baloon_purple) ;
		this.sprite_baloon6[6] = new Sprite(450, 470, textureRegion_baloon_red) ;
		this.sprite_baloon6[7] = new Sprite(450, 470, textureRegion_baloon_yellow) ;
			
		this.sprite_baloon7[0] = new Sprite(540, 470, textureRegion_baloon_acqua) ;
		this.sprite_baloon7[1] = new Sprite(540, 470, textureRegion_baloon_blue) ;
		this.sprite_baloon7[2] = new Sprite(540, 470, textureRegion_baloon_brown) ;
		this.sprite_baloon7[3] = new Sprite(540, 470, textureRegion_baloon_green) ;
		this.sprite_baloon7[4] = new Sprite(540, 470, textureRegion_baloon_pink) ;
		this.sprite_baloon7[5] = new Sprite(540, 470, textureRegion_baloon_purple) ;
		this.sprite_baloon7[6] = new Sprite(540, 470, textureRegion_baloon_red) ;
		this.sprite_baloon7[7] = new Sprite(540, 470, textureRegion_baloon_yellow) ;
			
		this.sprite_baloon8[0] = new Sprite(630, 470, textureRegion_baloon_acqua) ;
		this.sprite_baloon8[1] = new Sprite(630, 470, textureRegion_baloon_blue) ;
		this.sprite_baloon8[2] = new Sprite(630, 470, textureRegion_baloon_brown) ;
		this.sprite_baloon8[3] = new Sprite(630, 470, textureRegion_baloon_green) ;
		this.sprite_baloon8[4] = new Sprite(630, 470, textureRegion_baloon_pink) ;
		this.sprite_baloon8[5] = new Sprite(630, 470, textureRegion_baloon_purple) ;
		this.sprite_baloon8[6] = new Sprite(630, 470, textureRegion_baloon_red) ;
		this.sprite_baloon8[7] = new Sprite(630, 470, textureRegion_baloon_yellow) ;
		
		
		// One thread per lane; each constructor runs on this thread, attaches the starting sprite
		// chosen by random_numN and creates the lane's Handler before its thread starts.
		new Thread(new movefirst(this.sprite_baloon[random_num1])).start();
		new Thread(new movesecond(this.sprite_baloon2[random_num2])).start();
		new Thread(new movethird(this.sprite_baloon3[random_num3])).start();
		new Thread(new movefourth(this.sprite_baloon4[random_num4])).start();
		new Thread(new movefifth(this.sprite_baloon5[random_num5])).start();
		new Thread(new movesixth(this.sprite_baloon6[random_num6])).start();
		new Thread(new moveseventh(this.sprite_baloon7[random_num7])).start();
		new Thread(new moveeightth(this.sprite_baloon8[random_num8])).start();
		
		
		
		// On ACTION_DOWN, checks every attached and visible balloon in all eight lanes, then the
		// score button; it runs under the activity lock that the lanes also take for life changes,
		// so score and life updates from both sides do not interleave.
		this.scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
			@Override
			public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
				
				// Moves and releases fall through and are only reported as handled.
				if( pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN ) {
					synchronized(BalloonAndEngine_Level_Yellow_Green.this) {
				
					// Touching a balloon of the level colour or a green one (index 3) costs a life
					for(int i=0;i<8;i++){
	
					// getParent filters out the seven sprites of the lane that are not currently
					// attached, and isVisible filters out a balloon that was already popped but
					// not yet swapped out by its lane.
					if( sprite_baloon[i].isVisible() && sprite_baloon[i].getParent() != null )
					{	
						// The hit box runs 59 px from the sprite's top-left corner on both axes
						// (atlas width 64 minus 5); for a balloon at (10, 300), a tap counts when
						// x is 10..69 and y is 300..359.
						float xplus = sprite_baloon[i].getX()+texture_baloon_red.getWidth()-5;
						float xminus = sprite_baloon[i].getX();
						
						float yplus = sprite_baloon[i].getY()+texture_baloon_red.getWidth()-5;
						float yminus = sprite_baloon[i].getY();
						
						 if( pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus ){
							 
							// Forbidden colour: the level colour or green.
							if( i == level_color_num || i == 3 ){
								
								// Penalty of 10 points floored at zero: a score of 14 becomes 4,
								// and a score of 7 becomes 0.
								if( shootcount > 10 )
								shootcount = shootcount-10;
								else
								shootcount = 0;
							
								lifecount++;
								Log.d("Life Count =====>"," = "+lifecount);
								// A third loss ends the round inside checklife.
								checklife();
								
							}
							else
								{
								 // Safe colour: one point and the pop sound.
								 shootcount++;
								 mExplosionSound.play();
								}
						
						 	// Both branches update the label and hide the balloon; its lane then
						 	// finds it hidden and swaps it out without charging a life.
						 	fpsText.setText("SCORE : "+shootcount);
						 	sprite_baloon[i].setVisible(false);
						 }
					
					  }
					}
					
					// Lanes 2 to 8 repeat the same test on their own arrays. Columns are 80 to 90
					// px apart and the hit box is 59 px wide, so one tap can pop at most one
					// lane's balloon.
					for(int i=0;i<8;i++){
						
						if( sprite_baloon2[i].isVisible() && sprite_baloon2[i].getParent() != null )
						{	
							float xplus = sprite_baloon2[i].getX()+texture_baloon_red.getWidth()-5;
							float xminus = sprite_baloon2[i].getX();
							
							float yplus = sprite_baloon2[i].getY()+texture_baloon_red.getWidth()-5;
							float yminus = sprite_baloon2[i].getY();
							
							 if( pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus ){
							 
								 if( i == level_color_num || i == 3 ){
										
										if( shootcount > 10 )
										shootcount = shootcount-10;
										else
										shootcount = 0;
									
										lifecount++;
										Log.d("Life Count =====>"," = "+lifecount);
										checklife();
										
									}
									else
										{
										 shootcount++;
										 mExplosionSound.play();
										}
								
								 
								fpsText.setText("SCORE : "+shootcount);
							 	sprite_baloon2[i].setVisible(false);
							 }
						
						  }
						}
					
					// Lane 3, column x 180: hit x range 180..239.
					for(int i=0;i<8;i++){
						
						if( sprite_baloon3[i].isVisible() && sprite_baloon3[i].getParent() != null )
						{	
							float xplus = sprite_baloon3[i].getX()+texture_baloon_red.getWidth()-5;
							float xminus = sprite_baloon3[i].getX();
							
							float yplus = sprite_baloon3[i].getY()+texture_baloon_red.getWidth()-5;
							float yminus = sprite_baloon3[i].getY();
							
							 if( pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus ){
							 
								 if( i == level_color_num || i == 3 ){
										
										if( shootcount > 10 )
										shootcount = shootcount-10;
										else
										shootcount = 0;
									
										lifecount++;
										Log.d("Life Count =====>"," = "+lifecount);
										checklife();
										
									}
									else
										{
										 shootcount++;
										 mExplosionSound.play();
										}
								
								 
								fpsText.setText("SCORE : "+shootcount);
							 	sprite_baloon3[i].setVisible(false);
							 }
						
						  }
						}
					
					for(int i=0;i<8;i++){
						
						if( sprite_baloon4[i].isVisible() && sprite_baloon4[i].getParent() != null )
						{	
							float xplus = sprite_baloon4[i].getX()+texture_baloon_red.getWidth()-5;
							float xminus = sprite_baloon4[i].getX();
							
							float yplus = sprite_baloon4[i].getY()+texture_baloon_red.getWidth()-5;
							float yminus = sprite_baloon4[i].getY();
							
							 if( pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus ){
							 
								 if( i == level_color_num || i == 3 ){
										
										if( shootcount > 10 )
										shootcount = shootcount-10;
										else
										shootcount = 0;
									
										lifecount++;
										Log.d("Life Count =====>"," = "+lifecount);
										checklife();
										
									}
									else
										{
										 shootcount++;
										 mExplosionSound.play();
										}
								
								fpsText.setText("SCORE : "+shootcount);
							 	sprite_baloon4[i].setVisible(false);
							 }
						
						  }
						}
					
					// Lane 5, column x 360: hit x range 360..419.
					for(int i=0;i<8;i++){
						
						if( sprite_baloon5[i].isVisible() && sprite_baloon5[i].getParent() != null )
						{	
							float xplus = sprite_baloon5[i].getX()+texture_baloon_red.getWidth()-5;
							float xminus = sprite_baloon5[i].getX();
							
							float yplus = sprite_baloon5[i].getY()+texture_baloon_red.getWidth()-5;
							float yminus = sprite_baloon5[i].getY();
							
							 if( pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus ){
							 
								 if( i == level_color_num || i == 3 ){
										
										if( shootcount > 10 )
										shootcount = shootcount-10;
										else
										shootcount = 0;
									
										lifecount++;
										Log.d("Life Count =====>"," = "+lifecount);
										checklife();
										
									}
									else
										{
										 shootcount++;
										 mExplosionSound.play();
										}
								
								fpsText.setText("SCORE : "+shootcount);
							 	sprite_baloon5[i].setVisible(false);
							 }
						
						  }
						}
					
					for(int i=0;i<8;i++){
						
						if( sprite_baloon6[i].isVisible() && sprite_baloon6[i].getParent() != null )
						{	
							float xplus = sprite_baloon6[i].getX()+texture_baloon_red.getWidth()-5;
							float xminus = sprite_baloon6[i].getX();
							
							float yplus = sprite_baloon6[i].getY()+texture_baloon_red.getWidth()-5;
							float yminus = sprite_baloon6[i].getY();
							
							 if( pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus ){
							 
								 if( i == level_color_num || i == 3 ){
										
										if( shootcount > 10 )
										shootcount = shootcount-10;
										else
										shootcount = 0;
									
										lifecount++;
										Log.d("Life Count =====>"," = "+lifecount);
										checklife();
										
									}
									else
										{
										 shootcount++;
										 mExplosionSound.play();
										}
								
								fpsText.setText("SCORE : "+shootcount);
							 	sprite_baloon6[i].setVisible(false);
							 }
						
						  }
						}
					
					// Lane 7, column x 540: hit x range 540..599.
					for(int i=0;i<8;i++){
						
						if( sprite_baloon7[i].isVisible() && sprite_baloon7[i].getParent() != null )
						{	
							float xplus = sprite_baloon7[i].getX()+texture_baloon_red.getWidth()-5;
							float xminus = sprite_baloon7[i].getX();
							
							float yplus = sprite_baloon7[i].getY()+texture_baloon_red.getWidth()-5;
							float yminus = sprite_baloon7[i].getY();
							
							 if( pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus ){
							 
								 if( i == level_color_num || i == 3 ){
										
										if( shootcount > 10 )
										shootcount = shootcount-10;
										else
										shootcount = 0;
									
										lifecount++;
										Log.d("Life Count =====>"," = "+lifecount);
										checklife();
										
									}
									else
										{
										 shootcount++;
										 mExplosionSound.play();
										}
								
								fpsText.setText("SCORE : "+shootcount);
							 	sprite_baloon7[i].setVisible(false);
							 }
						
						  }
						}
					
					for(int i=0;i<8;i++){
						
						if( sprite_baloon8[i].isVisible() && sprite_baloon8[i].getParent() != null )
						{	
							float xplus = sprite_baloon8[i].getX()+texture_baloon_red.getWidth()-5;
							float xminus = sprite_baloon8[i].getX();
							
							float yplus = sprite_baloon8[i].getY()+texture_baloon_red.getWidth()-5;
							float yminus = sprite_baloon8[i].getY();
							
							 if( pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus ){
							 
								 if( i == level_color_num || i == 3 ){
										
										if( shootcount > 10 )
										shootcount = shootcount-10;
										else
										shootcount = 0;
									
										lifecount++;
										Log.d("Life Count =====>"," = "+lifecount);
										checklife();
										
									}
									else
										{
										 shootcount++;
										 mExplosionSound.play();
										}
								
								fpsText.setText("SCORE : "+shootcount);
							 	sprite_baloon8[i].setVisible(false);
							 }
						
						  }
						}
					
					// The button is visible only after checklife or checkEnd ends the round; its
					// hit box is x+5..x+60 by y..y+60, which is 355..410 by 220..280 for the
					// button at (350, 220).
					if( scorebutton.isVisible() )
					{
						float xplus = scorebutton.getX()+60;
						float xminus = scorebutton.getX()+5;
						
						float yplus = scorebutton.getY()+60;
						float yminus = scorebutton.getY();
						
						if( pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus ){
							
							scorebutton.setVisible(false);
							// The score is handed over through showscore's static field before
							// that activity starts; finish then closes this level.
							showscore.finalcount = shootcount;
							BalloonAndEngine_Level_Yellow_Green.this.startActivity(new Intent( BalloonAndEngine_Level_Yellow_Green.this,showscore.class));
							BalloonAndEngine_Level_Yellow_Green.this.finish();
							return true;
							
						}
					}
				
					}
				}
			
				
				// Every touch is reported as handled.
				return true;
			}
		});
		
		return this.scene;
	}
	
	/**
	 * Nothing is needed here, because the lane threads already started in onLoadScene.
	 */
	@Override
	public void onLoadComplete() {
		

	}

	@Override
	protected void onDestroy() {
		// Setting current to end fails every lane loop's condition, so each lane thread leaves its
		// loop at its next check after the activity is destroyed.
		current = end;
		super.onDestroy();
	}
	/**
	 * Picks a uniform random index 0..7 with a new Random, stores it in random_num1 so movefirst's
	 * escape check knows the new balloon's colour, and returns that lane 1 sprite.
	 */
	public Sprite random_sprite1(){
		
		random_num1 = new Random().nextInt(8);
		return this.sprite_baloon[random_num1];
	}
	/**
	 * Same as random_sprite1 for lane 2; the remaining six methods do the same for their own lane
	 * and index field.
	 */
	public Sprite random_sprite2(){
		
		random_num2 = new Random().nextInt(8);
		return this.sprite_baloon2[random_num2];
	}
	public Sprite random_sprite3(){
		
		random_num3 = new Random().nextInt(8);
		return this.sprite_baloon3[random_num3];
	}
	public Sprite random_sprite4(){
		
		random_num4 = new Random().nextInt(8);
		return this.sprite_baloon4[random_num4];
	}
	public Sprite random_sprite5(){
		
		random_num5 = new Random().nextInt(8);
		return this.sprite_baloon5[random_num5];
	}
	public Sprite random_sprite6(){
		
		random_num6 = new Random().nextInt(8);
		return this.sprite_baloon6[random_num6];
	}
	public Sprite random_sprite7(){
		
		random_num7 = new Random().nextInt(8);
		return this.sprite_baloon7[random_num7];
	}
	public Sprite random_sprite8(){
		
		 random_num8 = new Random().nextInt(8);
		return this.sprite_baloon8[random_num8];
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
	 * Maps lives lost to the display: the first and second loss hide the bottom and middle hearts
	 * and play the loser sound, and the third shows an interstitial, hides the top heart and ends
	 * the round. Callers hold the activity lock. Counts above 3 match no branch, so later losses
	 * change nothing on screen.
	 */
	public void checklife() {
        
        if( lifecount == 1)
        {
        	this.sprite_heart3.setVisible(false);
        	mLooserSound.play();
        }
        
        if( lifecount == 2 )
        {
        	this.sprite_heart2.setVisible(false);
        	mLooserSound.play();
        	
        }
        
        if( lifecount == 3 )
        {
        	
        	// Posted to the UI thread, because this can run on a lane thread.
        	showInterstitial();
        	
            this.sprite_heart.setVisible(false);
            
            // The latch that stops every lane loop and makes checkEnd's condition false, so the
            // timeout ending cannot run after this one.
            BalloonAndEngine_Level_Yellow_Green.this.current = end;
        	if(mMusic.isPlaying()){
        		mMusic.stop();
        	}
        	
        	mStopSound.play();
        	
        	
        	// Hides all 64 sprites, attached or not; lanes that see current at end break out
        	// instead of swapping.
        	for( int i=0;i<8;i++)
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
        	
        	// Reveals the score button, which the touch handler now tests.
        	this.scorebutton.setVisible(true);
        	
			
			return;
        }
		
	}
	/**
	 * Ends the round on timeout. It is called after every lane step from the Handlers and once at
	 * the start of each lane's run, and acts only the first time the clock has passed end while
	 * current is still below it. It repeats the third-life ending except for the hearts.
	 */
	public void checkEnd(){
		
		// With start at T, end is T+120000; a call at T+120001 with current untouched enters, and
		// because current is set to end first, later calls from other Handlers skip.
		if( System.currentTimeMillis() > end && current < end ){
			current = end;
			
			showInterstitial();
			
			if(mMusic.isPlaying()){
        		mMusic.stop();
        	}
        	
        	mStopSound.play();
        	
        	
        	for( int i=0;i<8;i++)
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
			
			return;
			
		}
	}
	/**
	 * Drives lane 1 at x 10: run loops on its own thread, sleeping 25 ms per step and posting a
	 * message, and handleMessage moves whichever sprite s1 holds up by one pixel. When the balloon
	 * is within 15 px of the top or has been popped, the loop charges a life for an escaped safe
	 * colour, then swaps in a random new colour.
	 */
	public class movefirst implements Runnable {
		
		/**
		 * Created while the runnable is constructed, so it is bound to the looper of the thread
		 * running onLoadScene; sprite moves and checkEnd run there, not on the lane thread.
		 */
		Handler handler = new Handler() {
		    @Override
		    public void handleMessage(Message msg) {
		    	
		        // Smaller y is higher on screen, so each message raises the balloon one pixel; s1
		        // is read when the message is handled, so after a swap the new sprite moves.
		        s1.setPosition(s1.getX(),s1.getY()-1.0f);
		        checkEnd();
		        
		    }
		};
		
		/**
		 * Written by run on the lane thread and read by handleMessage on the Handler's thread.
		 */
		Sprite s1;
		/**
		 * Lane 1 sprites were created at (10, 470), so the constructor only attaches the starting
		 * one.
		 */
		public movefirst(Sprite s) {
			this.s1 = s ;
			BalloonAndEngine_Level_Yellow_Green.this.scene.attachChild(this.s1);
		}
		
		@Override
		public void run() {
			
			// Catches a deadline that has already passed before the first step.
			checkEnd();
			
				// Leaves when y drops to 10 or below, when the round has ended (current at end),
				// or when the deadline passes.
				while( s1.getY()>10.0f && current < end && System.currentTimeMillis() < end ){
					try {
							
							// Swap trigger: y at most 15, one step short of the loop's exit at 10,
							// or a balloon hidden by a tap or by the round ending.
							if( s1.getY() <= 15.0f || !s1.isVisible() )
							{
								Log.d("THread is....","Running.............");
								// The unbraced if guards the synchronized block: a life is lost
								// only when the balloon is still visible, so not popped, and its
								// colour is neither yellow (level_color_num) nor green (3). A pink
								// balloon (4) reaching y 15 costs a life; a yellow one (7) just
								// gets swapped.
								if( s1.isVisible() && random_num1 != level_color_num && random_num1 != 3 )
								synchronized(BalloonAndEngine_Level_Yellow_Green.this)
								{
									lifecount++;
									Log.d("Life Count =====>"," = "+lifecount);
									checklife();
								}
								// If that loss was the third, checklife set current to end, so the
								// lane stops here without swapping in a new balloon.
								if (current >= end) break;
								
								// Puts the outgoing sprite back at the bottom before it returns to
								// the pool, so a later pick of it starts there.
								s1.setPosition(10,470);
		                        // Clears modifiers and resets the outgoing sprite before it can be
		                        // picked again.
		                        s1.clearEntityModifiers();
		                        s1.reset();
		                        // swapBalloon detaches before it attaches the new pick. When nextInt draws
		                        // the same index, the same sprite is detached and attached again
		                        // rather than attached twice.
		                        final Sprite oldsprite = s1;
		                        final Sprite newsprite = random_sprite1();
		                        s1 = newsprite;
		                        swapBalloon(oldsprite, s1);
		                        // The new sprite is placed at the bottom now; its detach and
		                        // attach happen later on the update thread.
		                        s1.setPosition(10,470);
		                        
		                    
		                    }
			               
			                // With a 25 ms pause per step there are at most 40 steps a second;
			                // climbing from 470 to 15 is 455 steps, so a lane 1 balloon takes at
			                // least about 11.4 s.
			                Thread.sleep(25);
			                handler.sendMessage(handler.obtainMessage());
			                
				   } 
					catch (Exception e) 
				    {
						Log.d("Error=============>", e.toString());
						
					}
			 }
		}
	}
	
	/**
	 * Lane 2 at x 90, with the same cycle as movefirst and a 15 ms step: 455 steps take at least
	 * about 6.8 s, the fastest lane.
	 */
	public class movesecond implements Runnable {
		
		Handler handler = new Handler() {
		    @Override
		    public void handleMessage(Message msg) {
		    	
		        s2.setPosition(s2.getX(),s2.getY()-1.0f);
		        checkEnd();
		        
		    }
		};
		
		Sprite s2;
		public movesecond(Sprite s) {
			this.s2 = s ;
			// Matches the x where lane 2's sprites were created.
			s2.setPosition(90,470);
			BalloonAndEngine_Level_Yellow_Green.this.scene.attachChild(this.s2);
		}
		
		@Override
		public void run() {
			
			checkEnd();
			
				while(s2.getY()>10.0f && current < end && System.currentTimeMillis() < end  ){
					// Exceptions here, an interrupted sleep included, are logged and the loop
					// carries on.
					try {
							
							if( s2.getY() <= 15.0f || !s2.isVisible() )
							{
								// random_num2 holds lane 2's current colour index for the same
								// escape rule as lane 1.
								if( s2.isVisible() && random_num2 != level_color_num && random_num2 != 3 )
								synchronized(BalloonAndEngine_Level_Yellow_Green.this)
								{
									lifecount++;
									Log.d("Life Count =====>"," = "+lifecount);
									checklife();
								}
								// Stops without a swap when the round has ended.
								if (current >= end) break;
								
								s2.setPosition(90,470);
		                        s2.clearEntityModifiers();
		                        s2.reset();
		                        final Sprite oldsprite = s2;
		                        final Sprite newsprite = random_sprite2();
		                        s2 = newsprite;
		                        swapBalloon(oldsprite, s2);
		                        s2.setPosition(90,470);
		                    }
			               
			                Thread.sleep(15);
			                handler.sendMessage(handler.obtainMessage());
			                
				   } 
					catch (Exception e) 
				    {
						Log.d("Error=============>", e.toString());
						
						
					}
			 }
		}
	}
	
	/**
	 * Lane 3 at x 180, same cycle with a 23 ms step: 455 steps take at least about 10.5 s.
	 */
	public class movethird implements Runnable {
		
		Handler handler = new Handler() {
		    @Override
		    public void handleMessage(Message msg) {
		    	
		        s3.setPosition(s3.getX(),s3.getY()-1.0f);
		        checkEnd();
		        
		    }
		};
		
		Sprite s3;
		public movethird(Sprite s) {
			this.s3 = s ;
			s3.setPosition(180,470);
			BalloonAndEngine_Level_Yellow_Green.this.scene.attachChild(this.s3);
		}
		
		@Override
		public void run() {
			
			checkEnd();
			
				while(s3.getY()>10.0f && current < end && System.currentTimeMillis() < end ){
					try {
							
							if( s3.getY() <= 15.0f || !s3.isVisible() )
							{
								if( s3.isVisible() && random_num3 != level_color_num && random_num3 != 3 )
								synchronized(BalloonAndEngine_Level_Yellow_Green.this)
								{
									lifecount++;
									Log.d("Life Count =====>"," = "+lifecount);
									checklife();
								}
								// Stops without a swap when the round has ended.
								if (current >= end) break;
								s3.setPosition(180,470);
		                        s3.clearEntityModifiers();
		                        s3.reset();
		                        final Sprite oldsprite = s3;
		                        final Sprite newsprite = random_sprite3();
		                        s3 = newsprite;
		                        swapBalloon(oldsprite, s3);
		                        s3.setPosition(180,470);
		                    }
			               
			                Thread.sleep(23);
			                handler.sendMessage(handler.obtainMessage());
			                
				   } 
					catch (Exception e) 
				    {
						Log.d("Error=============>", e.toString());
						
						
					}
			 }
		}
	}
	
	/**
	 * Lane 4 at x 270, same cycle with a 16 ms step: 455 steps take at least about 7.3 s.
	 */
	public class movefourth implements Runnable {
		
		Handler handler = new Handler() {
		    @Override
		    public void handleMessage(Message msg) {
		    	
		        s4.setPosition(s4.getX(),s4.getY()-1.0f);
		        checkEnd();
		        
		    }
		};
		
		Sprite s4;
		public movefourth(Sprite s) {
			this.s4 = s ;
			s4.setPosition(270,470);
			BalloonAndEngine_Level_Yellow_Green.this.scene.attachChild(this.s4);
		}
		
		@Override
		public void run() {
			
			checkEnd();
			
				while( s4.getY()>10.0f && current < end && System.currentTimeMillis() < end  ){
					try {
							
							if( s4.getY() <= 15.0f || !s4.isVisible() )
							{
								if( s4.isVisible() && random_num4 != level_color_num && random_num4 != 3 )
								synchronized(BalloonAndEngine_Level_Yellow_Green.this)
								{
									lifecount++;
									Log.d("Life Count =====>"," = "+lifecount);
									checklife();
								}
								if (current >= end) break;
								s4.setPosition(270,470);
		                        s4.clearEntityModifiers();
		                        s4.reset();
		                        final Sprite oldsprite = s4;
		                        final Sprite newsprite = random_sprite4();
		                        s4 = newsprite;
		                        swapBalloon(oldsprite, s4);
		                        s4.setPosition(270,470);
		                    }
			               
			                Thread.sleep(16);
			                handler.sendMessage(handler.obtainMessage());
			                
				   } 
					catch (Exception e) 
				    {
						Log.d("Error=============>", e.toString());
						
						
					}
			 }
		}
	} 
	
	/**
	 * Lane 5 at x 360, same cycle with a 17 ms step: 455 steps take at least about 7.7 s.
	 */
	public class movefifth implements Runnable {
		
		Handler handler = new Handler() {
		    @Override
		    public void handleMessage(Message msg) {
		    	
		        s5.setPosition(s5.getX(),s5.getY()-1.0f);
		        checkEnd();
		        
		    }
		};
		
		Sprite s5;
		public movefifth(Sprite s) {
			this.s5 = s ;
			s5.setPosition(360,470);
			BalloonAndEngine_Level_Yellow_Green.this.scene.attachChild(this.s5);
		}
		
		@Override
		public void run() {
			
			checkEnd();
			
				while( s5.getY()>10.0f && current < end && System.currentTimeMillis() < end  ){
					try {
							
							if( s5.getY() <= 15.0f || !s5.isVisible() )
							{
								if( s5.isVisible() && random_num5 != level_color_num && random_num5 != 3 )
								synchronized(BalloonAndEngine_Level_Yellow_Green.this)
								{
									lifecount++;
									Log.d("Life Count =====>"," = "+lifecount);
									checklife();
								}
								if (current >= end) break;
								s5.setPosition(360,470);
		                        s5.clearEntityModifiers();
		                        s5.reset();
		                        final Sprite oldsprite = s5;
		                        final Sprite newsprite = random_sprite5();
		                        s5 = newsprite;
		                        swapBalloon(oldsprite, s5);
		                        s5.setPosition(360,470);
		                    }
			               
			                Thread.sleep(17);
			                handler.sendMessage(handler.obtainMessage());
			                
				   } 
					catch (Exception e) 
				    {
						Log.d("Error=============>", e.toString());
						
						
					}
			 }
		}
	}
	
	/**
	 * Lane 6 at x 450, same cycle with a 24 ms step: 455 steps take at least about 10.9 s.
	 */
	public class movesixth implements Runnable {
		
		Handler handler = new Handler() {
		    @Override
		    public void handleMessage(Message msg) {
		    	
		        s6.setPosition(s6.getX(),s6.getY()-1.0f);
		        checkEnd();
		        
		    }
		};
		
		Sprite s6;
		public movesixth(Sprite s) {
			this.s6 = s ;
			s6.setPosition(450,470);
			BalloonAndEngine_Level_Yellow_Green.this.scene.attachChild(this.s6);
		}
		
		@Override
		public void run() {
			
			checkEnd();
			
				while(s6.getY()>10.0f && current < end && System.currentTimeMillis() < end ){
					try {
							
							if( s6.getY() <= 15.0f || !s6.isVisible() )
							{
								if( s6.isVisible() && random_num6 != level_color_num && random_num6 != 3 )
								synchronized(BalloonAndEngine_Level_Yellow_Green.this)
								{
									lifecount++;
									Log.d("Life Count =====>"," = "+lifecount);
									checklife();
								}
								if (current >= end) break;
								s6.setPosition(450,470);
		                        s6.clearEntityModifiers();
		                        s6.reset();
		                        final Sprite oldsprite = s6;
		                        final Sprite newsprite = random_sprite6();
		                        s6 = newsprite;
		                        swapBalloon(oldsprite, s6);
		                        s6.setPosition(450,470);
		                    }
			               
			                Thread.sleep(24);
			                handler.sendMessage(handler.obtainMessage());
			                
				   } 
					catch (Exception e) 
				    {
						Log.d("Error=============>", e.toString());
						
						
					}
			 }
		}
	}

	/**
	 * Lane 7 at x 540, same cycle with a 24 ms step: 455 steps take at least about 10.9 s.
	 */
	public class moveseventh implements Runnable {
		
		Handler handler = new Handler() {
		    @Override
		    public void handleMessage(Message msg) {
		    	
		        s7.setPosition(s7.getX(),s7.getY()-1.0f);
		        checkEnd();
		        
		    }
		};
		
		Sprite s7;
		public moveseventh(Sprite s) {
			this.s7 = s ;
			s7.setPosition(540,470);
			BalloonAndEngine_Level_Yellow_Green.this.scene.attachChild(this.s7);
		}
		
		@Override
		public void run() {
			
			checkEnd();
			
				while( s7.getY()>10.0f && current < end && System.currentTimeMillis() < end  ){
					try {
							
							if( s7.getY() <= 15.0f || !s7.isVisible() )
							{
								if( s7.isVisible() && random_num7 != level_color_num && random_num7 != 3 )
								synchronized(BalloonAndEngine_Level_Yellow_Green.this)
								{
									lifecount++;
									Log.d("Life Count =====>"," = "+lifecount);
									checklife();
								}
								if (current >= end) break;
								s7.setPosition(450,470);
		                        s7.clearEntityModifiers();
		                        s7.reset();
		                        final Sprite oldsprite = s7;
		                        final Sprite newsprite = random_sprite7();
		                        s7 = newsprite;
		                        swapBalloon(oldsprite, s7);
		                        s7.setPosition(540,470);
		                    }
			               
			                Thread.sleep(24);
			                handler.sendMessage(handler.obtainMessage());
			                
				   } 
					catch (Exception e) 
				    {
						Log.d("Error=============>", e.toString());
						
						
					}
			 }
		}
	}
	
	/**
	 * Lane 8 at x 630, same cycle with a 23 ms step: 455 steps take at least about 10.5 s.
	 */
	public class moveeightth implements Runnable {
		
		Handler handler = new Handler() {
		    @Override
		    public void handleMessage(Message msg) {
		    	
		        s8.setPosition(s8.getX(),s8.getY()-1.0f);
		        checkEnd();
		        
		    }
		};
		
		Sprite s8;
		public moveeightth(Sprite s) {
			this.s8 = s ;
			s8.setPosition(630,470);
			BalloonAndEngine_Level_Yellow_Green.this.scene.attachChild(this.s8);
		}
		
		@Override
		public void run() {
			
			checkEnd();
			
				while(s8.getY()>10.0f && current < end && System.currentTimeMillis() < end ){
					try {
							
							if( s8.getY() <= 15.0f || !s8.isVisible() )
							{
								if( s8.isVisible() && random_num8 != level_color_num && random_num8 != 3 )
								synchronized(BalloonAndEngine_Level_Yellow_Green.this)
								{
									lifecount++;
									Log.d("Life Count =====>"," = "+lifecount);
									checklife();
								}
								// Stops without a swap when the round has ended.
								if (current >= end) break;
								s8.setPosition(630,470);
		                        s8.clearEntityModifiers();
		                        s8.reset();
		                        final Sprite oldsprite = s8;
		                        final Sprite newsprite = random_sprite8();
		                        s8 = newsprite;
		                        swapBalloon(oldsprite, s8);
		                        s8.setPosition(630,470);
		                    }
			               
			                Thread.sleep(23);
			                handler.sendMessage(handler.obtainMessage());
			                
				   } 
					catch (Exception e) 
				    {
						Log.d("Error=============>", e.toString());
						
						
					}
			 }
		}
	}
	
	// Back key stops the music and closes the level. 
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

	    // Back shows the interstitial if it is ready, stops the lanes by setting current to end,
	    // and closes the level. Only Back is consumed; all other keys get the default
	    // handling.
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	    	showInterstitial();
	        current = end;
        	if(mMusic.isPlaying())
        		mMusic.stop();
        	this.finish();
	       
	    }
	    return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
	
	
	//  ||     ADMOB interstitial ad       
	
	public void loadInterstitial(){
		
		// Builds a request that marks the emulator and the listed device ID as test devices, then
		// starts an asynchronous load whose result reaches the AdListener. It is called once, from
		// onLoadResources.
		AdRequest adRequest =  new AdRequest.Builder()
		 .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		 .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
		 .build();
		
		interstitialAd.loadAd(adRequest);
		}
	
	public void showInterstitial(){
		// Posts to the UI thread because callers include lane threads and Handlers; the ad shows
		// only once loading has finished, otherwise the call just logs.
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
	 * Maps the four AdRequest error codes to short text for the failure log message.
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
