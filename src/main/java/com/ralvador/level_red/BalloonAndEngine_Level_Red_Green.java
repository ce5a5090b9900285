/*
 * Runs a two-minute balloon-popping level in which eight columns each raise one balloon of a
 * random colour, and the player scores by tapping any colour except the two forbidden ones: index
 * 6, which holds the red texture, and index 3, which holds green. onLoadResources loads sounds,
 * textures, the font and an interstitial ad, and onLoadScene builds the scene, starts one mover
 * thread per column and installs the touch listener. Each mover posts one-unit upward steps to its
 * own Handler and swaps in a fresh random sprite when its balloon is popped or reaches the top.
 * The touch listener, the movers and the Handlers share shootcount, lifecount and the current/end
 * pair, and setting current to end is the stop signal every loop checks. Three lost lives
 * (checklife) or the deadline (checkEnd) hide every balloon and show a score button, whose tap
 * hands the score to showscore and finishes the activity.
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

/**
 * AndEngine calls onLoadEngine, onLoadResources, onLoadScene and onLoadComplete in that order, so
 * each step below may rely on what the one before it created.
 */
public class BalloonAndEngine_Level_Red_Green extends BaseGameActivity {
	
	/**
	 * All positions and hit boxes below are in this 720x480 camera space. For example, the last
	 * column at x 630 plus a 59-unit hit box ends at 689, just beside the hearts at x 688.
	 */
	private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 480;
	
	private Camera mCamera;
	private BitmapTextureAtlas texture_background;
	public TextureRegion textureRegion_background;
	private Sprite sprite_background;
	/**
	 * Each colour has its own 64x64 atlas and region. One region is shared by the eight sprites of
	 * that colour, one sprite per column.
	 */
	private BitmapTextureAtlas texture_baloon_red;
	public TextureRegion textureRegion_baloon_red;
	private BitmapTextureAtlas texture_baloon_blue;
	public TextureRegion textureRegion_baloon_blue;
	private BitmapTextureAtlas texture_baloon_yellow;
	public TextureRegion textureRegion_baloon_yellow;
	private BitmapTextureAtlas texture_baloon_brown;
	public TextureRegion textureRegion_baloon_brown;
	private BitmapTextureAtlas texture_baloon_purple;
	public TextureRegion textureRegion_baloon_purple;
	private BitmapTextureAtlas texture_baloon_acqua;
	public TextureRegion textureRegion_baloon_acqua;
	private BitmapTextureAtlas texture_baloon_green;
	public TextureRegion textureRegion_baloon_green;
	private BitmapTextureAtlas texture_baloon_pink;
	public TextureRegion textureRegion_baloon_pink;
	
	private Music mMusic;
	/**
	 * The explosion sound marks a good pop, the looser sound marks the first and second lost life,
	 * and the stop sound marks the end of the level.
	 */
	private Sound mExplosionSound,mLooserSound,mStopSound;
	
	private BitmapTextureAtlas texture_heart;
	public TextureRegion textureRegion_heart;
	/**
	 * The three hearts show the remaining lives. checklife hides heart3 first, then heart2, then
	 * this one.
	 */
	private Sprite sprite_heart;
	private Sprite sprite_heart2;
	private Sprite sprite_heart3;
	private Texture mFontTexture;
	private Font mFont;
	private BitmapTextureAtlas scorebuttonTexture;
	public TextureRegion scorebuttonTextureRegion;
	/**
	 * Hidden until the level ends. A tap on it is the only way the touch listener leaves for the
	 * score screen.
	 */
	private Sprite scorebutton;
	private Scene scene;
	int x;
	int y;
	/**
	 * Index of the forbidden colour in every column array. Index 6 holds the red region, and index
	 * 3 (green) is also forbidden but is written as a literal in the checks.
	 */
	private int level_color_num=6;
	/**
	 * Used only to build the start-up toast text.
	 */
	private String level_color_name = "Red";
	
	
	 /**
	  * Index of the sprite currently rising in each column, from 0 to 7. The starting values pick
	  * the first balloons: columns four and eight begin on index 6 and columns one and seven on
	  * index 3, so those four columns start with a forbidden colour.
	  */
	 int random_num1 =3;
	 int random_num2 =4;
	 int random_num3 =5;
	 int random_num4 =6;
	 int random_num5 =7;
	 int random_num6 =1;
	 int random_num7 =3;
	 int random_num8 =6;
	 
	 /**
	  * Number of lives lost. It only ever goes up, and checklife ends the level when it reaches 3.
	  */
	 int lifecount = 0;
	 /**
	  * The score. Good pops add one and forbidden taps take ten away, clamped so it never drops
	  * below zero.
	  */
	 int shootcount = 0;
	 /**
	  * Taken when the activity object is built, so the two-minute clock starts before any
	  * resources load.
	  */
	 long start =System.currentTimeMillis();
	 /**
	  * Never follows the clock. It is only a stop flag: checklife, checkEnd, onKeyDown and
	  * onDestroy set it to end, and every loop runs only while current < end.
	  */
	 long current = System.currentTimeMillis();
	 /**
	  * 1000*120 = 120000 ms, so the level lasts two minutes from construction.
	  */
	 long end = start+(1000*120);
	 
	 /**
	  * Not used by the mover threads, which each keep their pick in a local of their own.
	  */
	 
	 
	 
	 private Sprite sprite_baloon[]=new Sprite[8];
	 /**
	  * Each of these eight arrays is one column. It holds one sprite per colour in index order
	  * acqua, blue, brown, green, pink, purple, red, yellow, and at most one of them is normally
	  * attached to the scene at a time.
	  */
	 private Sprite sprite_baloon2[]=new Sprite[8];
	 private Sprite sprite_baloon3[]=new Sprite[8];
	 private Sprite sprite_baloon4[]=new Sprite[8];
	 private Sprite sprite_baloon5[]=new Sprite[8];
	 private Sprite sprite_baloon6[]=new Sprite[8];
	 private Sprite sprite_baloon7[]=new Sprite[8];
	 private Sprite sprite_baloon8[]=new Sprite[8];
	 
     /**
      * Tag for the ad log lines. The interstitial is created in onLoadResources and shown by
      * showInterstitial.
      */
     private static final String LOG_TAG = "InterstitialSample";
     private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
     private InterstitialAd interstitialAd;

	/**
	 * Builds a fixed 720x480 landscape camera. RatioResolutionPolicy keeps the 3:2 ratio on any
	 * screen, and music and sound are enabled so the factories in onLoadResources can use the
	 * engine's managers.
	 */
	@Override
	public Engine onLoadEngine() {
		mCamera = new Camera(0,0,CAMERA_WIDTH, CAMERA_HEIGHT);
		
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera).setNeedsMusic(true).setNeedsSound(true));
	}

	/**
	 * Runs after onLoadEngine, so mEngine and its sound, music, texture and font managers already
	 * exist here.
	 */
	@Override
	public void onLoadResources() {

		// The ad is created and its first load is started here. The listener set below only logs
		// the outcome, and nothing in this class depends on it.
		interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AD_UNIT_ID);
        loadInterstitial();
         
        // Set the AdListener.
        interstitialAd.setAdListener(new AdListener() {
          @Override
          public void onAdLoaded() {
            Log.d(LOG_TAG, "onAdLoaded");
          }
       
          @Override
          public void onAdFailedToLoad(int errorCode) {
            // getErrorReason turns the numeric code into text. Codes it does not know give an
            // empty reason.
            String message = String.format("onAdFailedToLoad (%s)", getErrorReason(errorCode));
            Log.d(LOG_TAG, message);
          }
        });

		// Asset names below are relative to these folders: gfx/ for images and mfx/ for audio.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
    	SoundFactory.setAssetBasePath("mfx/");
 
         // Load the sounds according to the ringer mode
    	AudioManager am = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
    	 
         // The ringer mode chooses the audio. Silent and vibrate load one asset for every sound
         // and never start the music, while normal loads a distinct asset for each sound and
         // starts looping music at once.
         switch (am.getRingerMode()) {
         case AudioManager.RINGER_MODE_SILENT:
             Log.i("MyApp","Silent mode");
             
             try {
                   mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
                   mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
                   mStopSound=SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
                   // MusicFactory keeps its own base path, so it is set separately from
                   // SoundFactory's.
                   MusicFactory.setAssetBasePath("mfx/");
                   mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "maun.mp3");
                   mMusic.setLooping(false);
                     
                   } catch (final IOException e) {
                   // An IOException is only logged, so any sound created after the failing call
                   // stays null.
                   Log.d("Eroor IO", "e"+e);
             }
             break;
         case AudioManager.RINGER_MODE_VIBRATE:
             Log.i("MyApp","Vibrate mode");
             
             try {
                   mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
                   mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
                   mStopSound=SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
                   MusicFactory.setAssetBasePath("mfx/");
                   mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "maun.mp3");
                   mMusic.setLooping(false);
                     
                   } catch (final IOException e) {
                   Log.d("Eroor IO", "e"+e);
             }
             
             break;
         case AudioManager.RINGER_MODE_NORMAL:
             Log.i("MyApp","Normal mode");
             
             try {
                   mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "slap_2.mp3");
                   mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "looser.mp3");
                   mStopSound=SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "shipbell.mp3");
                   MusicFactory.setAssetBasePath("mfx/");
                   mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "inside_scene_1.mp3");
                   mMusic.setLooping(true);
                   
                   // Music starts here, before the scene exists. checklife, checkEnd and onKeyDown
                   // stop it only if isPlaying reports true.
                   mMusic.play();
               
                   } catch (final IOException e) {
                   Log.d("Eroor IO", "e"+e);
             }
             break;
         }
    	
		//-------------------Background, Balloon And Heart Image Of TextureRegion-----------------------------//
		
		texture_background = new BitmapTextureAtlas(1024,1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The background image sits at the atlas origin of a 1024x1024 atlas.
		textureRegion_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_background , this, "baloon_background.png", 0, 0);
		// loadTexture hands the atlas to the texture manager, and the region cannot be drawn until
		// then.
		mEngine.getTextureManager().loadTexture(texture_background);
		
		// All balloon atlases are 64x64. The touch listener takes its hit-box size from
		// texture_baloon_red's width, so it assumes every balloon is this size.
		texture_baloon_acqua = new BitmapTextureAtlas(64,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_acqua = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_acqua , this, "baloon_acqua.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_acqua);
		
		texture_baloon_blue = new BitmapTextureAtlas(64,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_blue = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_blue , this, "baloon_blue.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_blue);
		
		texture_baloon_brown = new BitmapTextureAtlas(64,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_brown = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_brown , this, "baloon_brown.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_brown);
		
		texture_baloon_green = new BitmapTextureAtlas(64,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_green = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_green , this, "baloon_green.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_green);
		
		texture_baloon_pink = new BitmapTextureAtlas(64,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_pink = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_pink , this, "baloon_pink.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_pink);
		
		texture_baloon_purple = new BitmapTextureAtlas(64,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_purple = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_purple, this, "baloon_purple.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_purple);

		texture_baloon_red = new BitmapTextureAtlas(64,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_red = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_red, this, "baloon_red.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_red);
		
		texture_baloon_yellow = new BitmapTextureAtlas(64,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_yellow = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_yellow, this, "baloon_yellow.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_yellow);
		
		// The heart uses plain BILINEAR rather than the premultiplied-alpha option used for the
		// balloons.
		texture_heart = new BitmapTextureAtlas(32,32,TextureOptions.BILINEAR);
		textureRegion_heart = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_heart , this, "small_heart.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_heart);
		
		mFontTexture = new BitmapTextureAtlas(128, 128,TextureOptions.BILINEAR);
		// A bold default typeface at size 20 in white with antialiasing. Text drawn with it can
		// only appear after both loads below.
		mFont = new Font(mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, true, Color.WHITE);
		mEngine.getTextureManager().loadTexture(mFontTexture);
		// The font must be registered with the font manager as well as having its texture loaded,
		// or it is never drawn.
		mEngine.getFontManager().loadFont(mFont);
		
		scorebuttonTexture = new BitmapTextureAtlas(64,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The score button's 64x64 image. Its tap box in the touch listener is a fixed 5..60 by
		// 0..60, not taken from this size.
		scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(scorebuttonTexture, this, "score_button.png", 0, 0);
		mEngine.getTextureManager().loadTexture(scorebuttonTexture);
		
		
		
		
	}

	/**
	 * Builds the scene on the thread AndEngine calls it from. The mover constructors attach their
	 * first sprites here, before the scene is returned, and later changes to its children go
	 * through swapBalloon.
	 */
	@Override
	public Scene onLoadScene() {

		// Names the forbidden colours: level_color_name plus a fixed "Green", matching the index-6
		// and index-3 checks.
		Toast.makeText(getApplicationContext(), "Don't Touch "+level_color_name+" + Green Balloons", Toast.LENGTH_LONG).show();
		// Logs the frame rate through the engine's update loop.
		mEngine.registerUpdateHandler(new FPSLogger());
		
		
		scene = new Scene();
		// Attach order is draw order, so the background is attached first to stay behind the
		// hearts, the text and the balloons.
		sprite_background = new Sprite(0,0,textureRegion_background);
		scene.attachChild(sprite_background);
		
		// The hearts stack down the right edge at y 50, 90 and 130, 40 units apart.
		sprite_heart = new Sprite(688,50,textureRegion_heart);
		scene.attachChild(sprite_heart);
		
		sprite_heart2 = new Sprite(688,90,textureRegion_heart);
		scene.attachChild(sprite_heart2);
		
		sprite_heart3 = new Sprite(688,130,textureRegion_heart);
		scene.attachChild(sprite_heart3);
		
		// Placed near the middle of the view and hidden at once. checklife and checkEnd make it
		// visible.
		scorebutton= new Sprite(350,220,scorebuttonTextureRegion);
		scene.attachChild(scorebutton);
		scorebutton.setVisible(false);
		

		// Capacity is "SCORE : XXXXX".length() = 13 characters, which is "SCORE : " plus room for
		// five digits.
		final ChangeableText fpsText = new ChangeableText(600, 10, mFont,"SCORE : ",  "SCORE : XXXXX".length());	
		scene.attachChild(fpsText);
		

		// Every balloon starts at y 470, so only about its top 10 units show inside the 480-high
		// camera. It then rises one unit per step.
		sprite_baloon[0]= new Sprite(10,470,textureRegion_baloon_acqua);
		sprite_baloon[1]= new Sprite(10,470,textureRegion_baloon_blue);
		sprite_baloon[2]= new Sprite(10,470,textureRegion_baloon_brown);
		sprite_baloon[3]= new Sprite(10,470,textureRegion_baloon_green);
		sprite_baloon[4]= new Sprite(10,470,textureRegion_baloon_pink);
		sprite_baloon[5]= new Sprite(10,470,textureRegion_baloon_purple);
		sprite_baloon[6]= new Sprite(10,470,textureRegion_baloon_red);
		sprite_baloon[7]= new Sprite(10,470,textureRegion_baloon_yellow);
		
		// Columns sit at x 10, 90, 180, 270, 360, 450, 540 and 630, and each column's eight
		// sprites share its x.
		sprite_baloon2[0]= new Sprite(90,470,textureRegion_baloon_acqua);
		sprite_baloon2[1]= new Sprite(90,470,textureRegion_baloon_blue);
		sprite_baloon2[2]= new Sprite(90,470,textureRegion_baloon_brown);
		sprite_baloon2[3]= new Sprite(90,470,textureRegion_baloon_green);
		sprite_baloon2[4]= new Sprite(90,470,textureRegion_baloon_pink);
		sprite_baloon2[5]= new Sprite(90,470,textureRegion_baloon_purple);
		sprite_baloon2[6]= new Sprite(90,470,textureRegion_baloon_red);
		sprite_baloon2[7]= new Sprite(90,470,textureRegion_baloon_yellow);
		
		sprite_baloon3[0]= new Sprite(180,470,textureRegion_baloon_acqua);
		sprite_baloon3[1]= new Sprite(180,470,textureRegion_baloon_blue);
		sprite_baloon3[2]= new Sprite(180,470,textureRegion_baloon_brown);
		sprite_baloon3[3]= new Sprite(180,470,textureRegion_baloon_green);
		sprite_baloon3[4]= new Sprite(180,470,textureRegion_baloon_pink);
		sprite_baloon3[5]= new Sprite(180,470,textureRegion_baloon_purple);
		sprite_baloon3[6]= new Sprite(180,470,textureRegion_baloon_red);
		sprite_baloon3[7]= new Sprite(180,470,textureRegion_baloon_yellow);
		
		sprite_baloon4[0]= new Sprite(270,470,textureRegion_baloon_acqua);
		sprite_baloon4[1]= new Sprite(270,470,textureRegion_baloon_blue);
		sprite_baloon4[2]= new Sprite(270,470,textureRegion_baloon_brown);
		sprite_baloon4[3]= new Sprite(270,470,textureRegion_baloon_green);
		sprite_baloon4[4]= new Sprite(270,470,textureRegion_baloon_pink);
		sprite_baloon4[5]= new Sprite(270,470,textureRegion_baloon_purple);
		sprite_baloon4[6]= new Sprite(270,470,textureRegion_baloon_red);
		sprite_baloon4[7]= new Sprite(270,470,textureRegion_baloon_yellow);
		
		sprite_baloon5[0]= new Sprite(360,470,textureRegion_baloon_acqua);
		sprite_baloon5[1]= new Sprite(360,470,textureRegion_baloon_blue);
		sprite_baloon5[2]= new Sprite(360,470,textureRegion_baloon_brown);
		sprite_baloon5[3]= new Sprite(360,470,textureRegion_baloon_green);
		sprite_baloon5[4]= new Sprite(360,470,textureRegion_baloon_pink);
		sprite_baloon5[5]= new Sprite(360,470,textureRegion_baloon_purple);
		sprite_baloon5[6]= new Sprite(360,470,textureRegion_baloon_red);
		sprite_baloon5[7]= new Sprite(360,470,textureRegion_baloon_yellow);
		
		sprite_baloon6[0]= new Sprite(450,470,textureRegion_baloon_acqua);
		sprite_baloon6[1]= new Sprite(450,470,textureRegion_baloon_blue);
		sprite_baloon6[2]= new Sprite(450,470,textureRegion_baloon_brown);
		sprite_baloon6[3]= new Sprite(450,470,textureRegion_baloon_green);
		sprite_baloon6[4]= new Sprite(450,470,textureRegion_baloon_pink);
		sprite_baloon6[5]= new Sprite(450,470,textureRegion_baloon_purple);
		sprite_baloon6[6]= new Sprite(450,470,textureRegion_baloon_red);
		sprite_baloon6[7]= new Sprite(450,470,textureRegion_baloon_yellow);
		
		sprite_baloon7[0]= new Sprite(540,470,textureRegion_baloon_acqua);
		sprite_baloon7[1]= new Sprite(540,470,textureRegion_baloon_blue);
		sprite_baloon7[2]= new Sprite(540,470,textureRegion_baloon_brown);
		sprite_baloon7[3]= new Sprite(540,470,textureRegion_baloon_green);
		sprite_baloon7[4]= new Sprite(540,470,textureRegion_baloon_pink);
		sprite_baloon7[5]= new Sprite(540,470,textureRegion_baloon_purple);
		sprite_baloon7[6]= new Sprite(540,470,textureRegion_baloon_red);
		sprite_baloon7[7]= new Sprite(540,470,textureRegion_baloon_yellow);
		
		sprite_baloon8[0]= new Sprite(630,470,textureRegion_baloon_acqua);
		sprite_baloon8[1]= new Sprite(630,470,textureRegion_baloon_blue);
		sprite_baloon8[2]= new Sprite(630,470,textureRegion_baloon_brown);
		sprite_baloon8[3]= new Sprite(630,470,textureRegion_baloon_green);
		sprite_baloon8[4]= new Sprite(630,470,textureRegion_baloon_pink);
		sprite_baloon8[5]= new Sprite(630,470,textureRegion_baloon_purple);
		sprite_baloon8[6]= new Sprite(630,470,textureRegion_baloon_red);
		sprite_baloon8[7]= new Sprite(630,470,textureRegion_baloon_yellow);
		

		
		// Each mover's constructor attaches the starting sprite, chosen by the random_num field,
		// and the new thread then drives that column until the level stops.
		new Thread(new movefirst(sprite_baloon[random_num1])).start();
		new Thread(new movesecond(sprite_baloon2[random_num2])).start();
		new Thread(new movethird(sprite_baloon3[random_num3])).start();
		new Thread(new movefourth(sprite_baloon4[random_num4])).start();
		new Thread(new movefifth(sprite_baloon5[random_num5])).start();
		new Thread(new movesixth(sprite_baloon6[random_num6])).start();
		new Thread(new moveseventh(sprite_baloon7[random_num7])).start();
		new Thread(new moveeightth(sprite_baloon8[random_num8])).start();
		
		
		
			// Runs for every touch, checks all eight columns against the touch point, then checks
			// the score button.
			scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener()
			 {
				
				 @Override
				 public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent)
				 {
					 // Only ACTION_DOWN enters the synchronized block, which is the whole body of
					 // this if. Moves and releases skip straight to the final return true.
					 if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
					 synchronized(BalloonAndEngine_Level_Red_Green.this)
					 {
						 // Column one. All eight sprites are scanned, but only the attached,
						 // visible one can be hit.
						 for(int i=0; i< 8; i++)
						 	{
							 // Detached sprites (getParent null) and popped or hidden sprites are
							 // skipped, which is why only the column's current balloon counts.
							 if(sprite_baloon[i].isVisible() && sprite_baloon[i].getParent() != null)
								 {
									 // The hit box is 64-5 = 59 units on each side, and the
									 // texture width is used for the height too. For a sprite at
									 // (10, 300), a touch hits when x is in 10..69 and y is in
									 // 300..359.
									 float xplus = sprite_baloon[i].getX()+texture_baloon_red.getWidth()-5;
									 float xminus = sprite_baloon[i].getX();
									 float yplus  = sprite_baloon[i].getY()+texture_baloon_red.getWidth()-5;
									 float yminus = sprite_baloon[i].getY();
									 					 
									 
									 if((pSceneTouchEvent.getY()<= yplus  && pSceneTouchEvent.getY()>= yminus) && (pSceneTouchEvent.getX()<= xplus && pSceneTouchEvent.getX()>= xminus))
										{
											// Index 3 is the green balloon, which must not be touched either
											if(i==level_color_num || i==3)
											{
												// Forbidden tap penalty, worked through: a score of
												// 14 becomes 4, a score of 10 or 7 becomes 0,
												// because only scores above 10 are reduced.
												if(shootcount > 10)
												{
													shootcount-=10;
												}else
													shootcount=0;
												// A forbidden tap costs a life just like an escaped
												// balloon. checklife hides a heart or, at the third
												// life, ends the level.
												lifecount++;
												Log.d("Life Count =====>"," = "+lifecount);
												checklife();
											}
											else
											{
												// Any other colour scores one point.
												shootcount++;
												mExplosionSound.play();
											}
											// Refreshed on both branches, so a penalty shows at
											// once.
											fpsText.setText( "SCORE : "+shootcount);
											// Hiding is the "popped" mark. On its next iteration
											// the mover sees the sprite invisible, counts no
											// escape for it, and swaps in a new balloon.
											sprite_baloon[i].setVisible(false);
										}	
									else
										{
											continue;
										}								 
									 									
								 }
						 	}		 	
							 // Column two, hit x range 90..149, with the same rules as column one.
							 for(int i=0; i< 8; i++)
							 {
								 if(sprite_baloon2[i].isVisible() && sprite_baloon2[i].getParent() != null)
								 {
									 float xplus = sprite_baloon2[i].getX()+texture_baloon_red.getWidth()-5;
									 float xminus = sprite_baloon2[i].getX();
									 float yplus  = sprite_baloon2[i].getY()+texture_baloon_red.getWidth()-5;
									 float yminus = sprite_baloon2[i].getY();
									 					 
									 
									 if((pSceneTouchEvent.getY()<= yplus  && pSceneTouchEvent.getY()>= yminus) && (pSceneTouchEvent.getX()<= xplus && pSceneTouchEvent.getX()>= xminus))
										{
										
										if(i==level_color_num || i==3)
										{
											if(shootcount > 10)
											{
												shootcount-=10;
											}else
												shootcount=0;
											lifecount++;
											Log.d("Life Count =====>"," = "+lifecount);
											checklife();
										}
										else
										{
											shootcount++;
											mExplosionSound.play();
										}
										
										fpsText.setText( "SCORE : "+shootcount);
										sprite_baloon2[i].setVisible(false);
									
										}
									 else{
										 continue;
									 
									 }
									
								 }
								
							 } 
							 
							// Column three, hit x range 180..239.
							for(int i=0; i< 8; i++)
							 	{
							 		if(sprite_baloon3[i].isVisible() && sprite_baloon3[i].getParent() != null)
							 		{
							 			float xplus = sprite_baloon3[i].getX()+texture_baloon_red.getWidth()-5;
							 			float xminus = sprite_baloon3[i].getX();
							 			float yplus  = sprite_baloon3[i].getY()+texture_baloon_red.getWidth()-5;
							 			float yminus = sprite_baloon3[i].getY();

							 			if((pSceneTouchEvent.getY()<= yplus  && pSceneTouchEvent.getY()>= yminus) && (pSceneTouchEvent.getX()<= xplus && pSceneTouchEvent.getX()>= xminus))
							 			{

                                           if(i==level_color_num || i==3)
                                           {
                                               if(shootcount > 10)
                                               {
                                                   shootcount-=10;
                                               }else
                                                   shootcount=0;
                                               lifecount++;
                                               Log.d("Life Count =====>"," = "+lifecount);
                                               checklife();
                                           }
                                           else
                                           {
                                               shootcount++;
                                               mExplosionSound.play();
                                           }
                                           
                                           fpsText.setText( "SCORE : "+shootcount);
							 				sprite_baloon3[i].setVisible(false);
							 				
                                           }
                                           else
                                              continue;

                                     }
		                                     
            								
                                     }
                         
                                     // Column four, hit x range 270..329.
                                     for(int i=0; i< 8; i++)
                                     {
                                     	if(sprite_baloon4[i].isVisible() && sprite_baloon4[i].getParent() != null)
                                     	{
                                     		float xplus = sprite_baloon4[i].getX()+texture_baloon_red.getWidth()-5;
                                     		float xminus = sprite_baloon4[i].getX();
                                     		float yplus  = sprite_baloon4[i].getY()+texture_baloon_red.getWidth()-5;
                                     		float yminus = sprite_baloon4[i].getY();
                                     		         

                                     		if((pSceneTouchEvent.getY()<= yplus  && pSceneTouchEvent.getY()>= yminus) && (pSceneTouchEvent.getX()<= xplus && pSceneTouchEvent.getX()>= xminus))
                                     		{
                                     			
                                     			if(i==level_color_num || i==3)
                                     			{
                                     				if(shootcount > 10)
                                     				{
                                     					shootcount-=10;
                                     				}else
                                     					shootcount=0;
                                     				lifecount++;
                                     				Log.d("Life Count =====>"," = "+lifecount);
                                     				checklife();
                                     			}
                                     			else
                                     			{
                                     				shootcount++;
                                     				mExplosionSound.play();
                                     			}
                                     			
                                     			
                                     			fpsText.setText( "SCORE : "+shootcount);
                                     			sprite_baloon4[i].setVisible(false);

                                     		}
                                     		else
                                     			continue;
                                     	}

                                     }
                                     
                                     // Column five, hit x range 360..419.
                                     for(int i=0; i< 8; i++)
                                     {
                                     	if(sprite_baloon5[i].isVisible() && sprite_baloon5[i].getParent() != null)
                                     	{
                                     		float xplus = sprite_baloon5[i].getX()+texture_baloon_red.getWidth()-5;
                                     		float xminus = sprite_baloon5[i].getX();
                                     		float yplus  = sprite_baloon5[i].getY()+texture_baloon_red.getWidth()-5;
                                     		float yminus = sprite_baloon5[i].getY();
                                     		         

                                     		if((pSceneTouchEvent.getY()<= yplus  && pSceneTouchEvent.getY()>= yminus) && (pSceneTouchEvent.getX()<= xplus && pSceneTouchEvent.getX()>= xminus))
                                     		{
                                     			
                                     			if(i==level_color_num || i==3)
                                     			{
                                     				if(shootcount > 10)
                                     				{
                                     					shootcount-=10;
                                     				}else
                                     					shootcount=0;
                                     				lifecount++;
                                     				Log.d("Life Count =====>"," = "+lifecount);
                                     				checklife();
                                     			}
                                     			else
                                     			{
                                     				shootcount++;
                                     				mExplosionSound.play();
                                     			}
                                     			
                                     			
                                     			fpsText.setText( "SCORE : "+shootcount);
                                     			sprite_baloon5[i].setVisible(false);

                                     		}
                                     		else
                                     			continue;
                                     	}

                                     }
                                     
                                     // Column six, hit x range 450..509.
                                     for(int i=0; i< 8; i++)
                                     {
                                     	if(sprite_baloon6[i].isVisible() && sprite_baloon6[i].getParent() != null)
                                     	{
                                     		float xplus = sprite_baloon6[i].getX()+texture_baloon_red.getWidth()-5;
                                     		float xminus = sprite_baloon6[i].getX();
                                     		float yplus  = sprite_baloon6[i].getY()+texture_baloon_red.getWidth()-5;
                                     		float yminus = sprite_baloon6[i].getY();
                                     		         

                                     		if((pSceneTouchEvent.getY()<= yplus  && pSceneTouchEvent.getY()>= yminus) && (pSceneTouchEvent.getX()<= xplus && pSceneTouchEvent.getX()>= xminus))
                                     		{
                                     			
                                     			if(i==level_color_num || i==3)
                                     			{
                                     				if(shootcount > 10)
                                     				{
                                     					shootcount-=10;
                                     				}else
                                     					shootcount=0;
                                     				lifecount++;
                                     				Log.d("Life Count =====>"," = "+lifecount);
                                     				checklife();
                                     			}
                                     			else
                                     			{
                                     				shootcount++;
                                     				mExplosionSound.play();
                                     			}
                                     			
                                     			
                                     			fpsText.setText( "SCORE : "+shootcount);
                                     			sprite_baloon6[i].setVisible(false);

                                     		}
                                     		else
                                     			continue;
                                     	}

                                     }
                                     
                                     // Column seven, hit x range 540..599.
                                     for(int i=0; i< 8; i++)
                                     {
                                     	if(sprite_baloon7[i].isVisible() && sprite_baloon7[i].getParent() != null)
                                     	{
                                     		float xplus = sprite_baloon7[i].getX()+texture_baloon_red.getWidth()-5;
                                     		float xminus = sprite_baloon7[i].getX();
                                     		float yplus  = sprite_baloon7[i].getY()+texture_baloon_red.getWidth()-5;
                                     		float yminus = sprite_baloon7[i].getY();
                                     		         

                                     		if((pSceneTouchEvent.getY()<= yplus  && pSceneTouchEvent.getY()>= yminus) && (pSceneTouchEvent.getX()<= xplus && pSceneTouchEvent.getX()>= xminus))
                                     		{
                                     			
                                     			if(i==level_color_num || i==3)
                                     			{
                                     				if(shootcount > 10)
                                     				{
                                     					shootcount-=10;
                                     				}else
                                     					shootcount=0;
                                     				lifecount++;
                                     				Log.d("Life Count =====>"," = "+lifecount);
                                     				checklife();
                                     			}
                                     			else
                                     			{
                                     				shootcount++;
                                     				mExplosionSound.play();
                                     			}
                                     			
                                     			
                                     			fpsText.setText( "SCORE : "+shootcount);
                                     			sprite_baloon7[i].setVisible(false);

                                     		}
                                     		else
                                     			continue;
                                     	}

                                     }
                                     
                                     // Column eight, hit x range 630..689.
                                     for(int i=0; i< 8; i++)
                                     {
                                     	if(sprite_baloon8[i].isVisible() && sprite_baloon8[i].getParent() != null)
                                     	{
                                     		float xplus = sprite_baloon8[i].getX()+texture_baloon_red.getWidth()-5;
                                     		float xminus = sprite_baloon8[i].getX();
                                     		float yplus  = sprite_baloon8[i].getY()+texture_baloon_red.getWidth()-5;
                                     		float yminus = sprite_baloon8[i].getY();
                                     		         

                                     		if((pSceneTouchEvent.getY()<= yplus  && pSceneTouchEvent.getY()>= yminus) && (pSceneTouchEvent.getX()<= xplus && pSceneTouchEvent.getX()>= xminus))
                                     		{
                                     			
                                     			if(i==level_color_num || i==3)
                                     			{
                                     				if(shootcount > 10)
                                     				{
                                     					shootcount-=10;
                                     				}else
                                     					shootcount=0;
                                     				lifecount++;
                                     				Log.d("Life Count =====>"," = "+lifecount);
                                     				checklife();
                                     			}
                                     			else
                                     			{
                                     				shootcount++;
                                     				mExplosionSound.play();
                                     			}
                                     			
                                     			
                                     			fpsText.setText( "SCORE : "+shootcount);
                                     			sprite_baloon8[i].setVisible(false);

                                     		}
                                     		else
                                     			continue;
                                     	}

                                     }
                                     

							  // The button is visible only after checklife or checkEnd has ended
							  // the level. By then every balloon is hidden, so the loops above
							  // find nothing.
							  if(scorebutton.isVisible())
    	                        {
    	                                // The tap box for the button at (350, 220) is x 355..410
    	                                // and y 220..280.
    	                                float xplus  = scorebutton.getX()+ 60;
    	                                float xminus = scorebutton.getX()+5;
    	                                float yplus  = scorebutton.getY()+ 60;
    	                                float yminus = scorebutton.getY();
    	                                
                                        if ((pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent
                                                        .getY() >= yminus)
                                                        && (pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent
                                                                        .getX() >= xminus)) {
                                                scorebutton.setVisible(false);
                                                // The score travels to the next screen through this
                                                // static field on showscore, so it must be set
                                                // before startActivity.
                                                showscore.finalcount=shootcount;
                                                
                                                Intent myintent = new Intent(
                                                                BalloonAndEngine_Level_Red_Green.this,
                                                                showscore.class);
                                                startActivity(myintent);
                                                // Finishing removes this level from the back stack
                                                // once the score screen opens.
                                                BalloonAndEngine_Level_Red_Green.this.finish();
                                                return true;

                                        }
                                        
                                }
                     // Every touch is reported as consumed, whether or not it hit anything.
                     return true;
						 }                          
             return true;
            }
	        
	    
		});
		
		
		
		return scene;
	}		 //OnLoadScene...()..End//
	
	/**
	 * Makes a new Random on each call. nextInt(8) gives 0..7, so any colour, including a forbidden
	 * one or the sprite just used, can be picked.
	 */
	public Sprite random_sprite1()
	{
		Random random = new Random();
		// Stored in the shared field so the mover's escape check judges the colour now rising, not
		// the previous one.
		random_num1 = random.nextInt(8);
		
		 return sprite_baloon[random_num1];
		
	}
	
	/**
	 * Same as random_sprite1 for column two, storing the pick in random_num2.
	 */
	public Sprite random_sprite2()
	{
		Random random = new Random();
		random_num2 = random.nextInt(8);
		
		 return sprite_baloon2[random_num2];
		
	}
	
	/**
	 * Column three's pick, stored in random_num3.
	 */
	public Sprite random_sprite3()
	{
		Random random = new Random();
		random_num3 = random.nextInt(8);
		
		 return sprite_baloon3[random_num3];
		
	}
	
	/**
	 * Column four's pick, stored in random_num4.
	 */
	public Sprite random_sprite4()
	{
		Random random = new Random();
		random_num4 = random.nextInt(8);
		
		 return sprite_baloon4[random_num4];
		
	}
	
	/**
	 * Column five's pick, stored in random_num5.
	 */
	public Sprite random_sprite5()
	{
		Random random = new Random();
		random_num5 = random.nextInt(8);
		
		 return sprite_baloon5[random_num5];
		
	}
	
	/**
	 * Column six's pick, stored in random_num6.
	 */
	public Sprite random_sprite6()
	{
		Random random = new Random();
		random_num6 = random.nextInt(8);
		
		 return sprite_baloon6[random_num6];
		
	}
	
	/**
	 * Column seven's pick, stored in random_num7.
	 */
	public Sprite random_sprite7()
	{
		Random random = new Random();
		random_num7 = random.nextInt(8);
		
		 return sprite_baloon7[random_num7];
		
	}
	
	/**
	 * Column eight's pick, stored in random_num8.
	 */
	public Sprite random_sprite8()
	{
		Random random = new Random();
		random_num8 = random.nextInt(8);
		
		 return sprite_baloon8[random_num8];
		
	}
	
	/**
	 * Raises column one's balloon on its own thread and posts each one-unit step to its handler. A
	 * balloon that is hidden or near the top is reset and swapped for a random sprite of
	 * the same column.
	 */
	public class movefirst implements Runnable
	{
		/**
		 * The balloon now rising in column one. The mover thread replaces it, and the Handler
		 * moves it.
		 */
		Sprite s1;
		public movefirst(final Sprite sprite)
		{
			this.s1 = sprite;
			// Unlike the other movers, this constructor does not set a position. It relies on the
			// sprite having been created at (10, 470).
			scene.attachChild(s1);
			
		}
		
		public void run()
		{
			// Checking first lets a mover that starts after the deadline run the end sequence
			// immediately.
			checkEnd();
			// The loop stops when current is set to end, when the wall clock passes end, or if the
			// sprite's y ever drops to 10 or below before a reset catches it.
			while(s1.getY()>10 && (current < end) && System.currentTimeMillis()<end){
				try
				{
					
					// The reset fires at y 15, five units above the loop limit of 10, or as soon
					// as a tap has hidden the balloon.
					if(s1.getY()<=15 || ! s1.isVisible())
					{
						Log.d("THread is....", "Running.............");
						
						// A balloon that may be popped escaped at the top: lose a life
						if(s1.isVisible() && (random_num1 != level_color_num) && (random_num1 != 3))
						synchronized(BalloonAndEngine_Level_Red_Green.this)
						{
							lifecount++;
							Log.d("Life Count =====>"," = "+lifecount);
							checklife();
						}
						// checklife may just have set current to end on the third life, so the
						// loop stops here before swapping in another balloon.
						if (current >= end) break;
					
						// The outgoing sprite goes back to the bottom and is cleared and reset
						// here, so it starts clean whenever this column picks it again.
						s1.setPosition(10,470);
		                 s1.clearEntityModifiers();
		                 s1.reset();
						final Sprite oldsprite = s1;
						
						// The pick may be the same sprite that the swap detaches. random_sprite1()
						// also stores its index in random_num1, so the escape check above judges
						// the colour now rising.
						final Sprite newsprite = random_sprite1();
						s1 = newsprite;
						// The scene change is posted to the update thread rather than done on this
						// mover thread.
						swapBalloon(oldsprite, s1);
						// The new sprite is placed at the start point even when the pick was the
						// same sprite that was just reset.
						s1.setPosition(10,470);
						
				
					}
					
                 // One step every 25 ms, so the roughly 455 steps from y 470 to 15 take at least
                 // about 11.4 seconds.
                 Thread.sleep(25);
                 // The mover thread only paces the steps. The actual move happens when the Handler
                 // processes this message on its looper's thread.
                 handler.sendMessage(handler.obtainMessage());
                  
					}
               catch(Exception e)
                  {
                 Log.d("Error=============>", e.toString());
                  }
			}
	
        }
		
		/**
		 * Created with no Looper argument, so it binds to the looper of the thread that built this
		 * mover, which is the one running onLoadScene.
		 */
		Handler handler = new Handler()
        {
            @Override
        public void handleMessage(Message msg) 
              {
               // Each message lifts the balloon exactly one unit.
               s1.setPosition(s1.getX( ), (s1.getY()-1));
             // Runs after every step. Once the deadline has passed, each column's last pending
             // message can reach it, but only the first call plays the stop sound and tries the ad.
             checkEnd();
      
                 }
	    };
		
	}
	
	/**
	 * Column two's mover, at x 90, with the same cycle as movefirst and a 15 ms step.
	 */
	public class movesecond implements Runnable
	{
		Sprite s2;
		public movesecond(final Sprite sprite)
		{
			this.s2 = sprite;
			// Moves the sprite to column two's start point before attaching it.
			s2.setPosition(90,470);
			scene.attachChild(s2);
		}
		
		public void run()
		{
			checkEnd();
				// Stops under the same conditions as column one.
				while(s2.getY()>10 && (current < end) && System.currentTimeMillis()<end){
					// Any exception, including an InterruptedException from sleep, is logged and
					// the loop goes on. Interrupting the thread does not stop it; only the loop
					// condition does.
					try
					{		
							if(s2.getY()<=15 || !s2.isVisible())
							{
								
								// Only a visible balloon whose index is neither 6 nor 3 costs a
								// life when it reaches the top. A forbidden colour that escapes is
								// free.
								if(s2.isVisible() && (random_num2 != level_color_num) && (random_num2!=3))
								synchronized(BalloonAndEngine_Level_Red_Green.this)
								{
									lifecount++;
									Log.d("Life Count =====>"," = "+lifecount);
									checklife();
								}
								// Stops without a swap if that life was the third.
								if (current >= end) break;
							
								s2.setPosition(90,470);
								 s2.clearEntityModifiers();
				                 s2.reset();
								final Sprite oldsprite = s2;
							
								final Sprite newsprite= random_sprite2();
								s2 = newsprite;
								swapBalloon(oldsprite, s2);		
								s2.setPosition(90,470);
							
				
							}
					
							// 15 ms per step, so the trip of about 455 units takes at least about
							// 6.8 seconds, the fastest column.
							Thread.sleep(15);
							// Hands the one-unit move to the Handler's thread.
							handler.sendMessage(handler.obtainMessage());
					}
					catch(Exception e)
					{
						Log.d("Error=============>", e.toString());
						
					}
				}
		}
			
		/**
		 * Same pattern as column one: one unit up per message, then the deadline check.
		 */
		Handler handler = new Handler()
        {
	    public void handleMessage(Message msg) 
	        {
	        	
	       s2.setPosition(s2.getX( ), (s2.getY()-1));
	     checkEnd();
	     
	        }
        };
    }
	
	/**
	 * Column three's mover, at x 180, with a 23 ms step.
	 */
	public class movethird implements Runnable
	{
		Sprite s3;
		public movethird(final Sprite sprite)
		{
			this.s3 = sprite;
			s3.setPosition(180,470);
			scene.attachChild(s3);
		}
		
		public void run()
		{
			checkEnd();
			while(s3.getY()>10 && (current < end) && System.currentTimeMillis()<end){
				try
				{
					
					if(s3.getY()<=15 || !s3.isVisible())
					{
						// Costs a life only for a visible, non-forbidden balloon, taking the
						// activity lock shared with the touch listener.
						if(s3.isVisible() && (random_num3 != level_color_num) && (random_num3!=3))
						synchronized(BalloonAndEngine_Level_Red_Green.this)
						{
							lifecount++;
							Log.d("Life Count =====>"," = "+lifecount);
							checklife();
						}
						if (current >= end) break;
					
						// The outgoing sprite is restored to column three's start before the swap.
						s3.setPosition(180,470);
						s3.clearEntityModifiers();
			             s3.reset();
						final Sprite oldsprite = s3;
						final Sprite newsprite = random_sprite3();
						s3 = newsprite;
						swapBalloon(oldsprite, s3);
						s3.setPosition(180,470);
						
				
					}
                   // 23 ms per step, so at least about 10.5 seconds per trip.
                   Thread.sleep(23);
                  handler.sendMessage(handler.obtainMessage());
                  
					}
               catch(Exception e)
                  {
                 Log.d("Error=============>", e.toString());
                
                  }
				}
	
        }
		
		/**
		 * Moves column three's balloon one unit up per message and checks the deadline.
		 */
		Handler handler = new Handler()
        {
            @Override
        public void handleMessage(Message msg) 
              {
               s3.setPosition(s3.getX( ), (s3.getY()-1));
     checkEnd();
                 }
	    };
		
	}
	
	/**
	 * Column four's mover, at x 270, with a 16 ms step.
	 */
	public  class movefourth implements Runnable
	{
		Sprite s4;
		public movefourth(final Sprite sprite)
		{
			this.s4 = sprite;
			s4.setPosition(270,470);
			scene.attachChild(s4);
		}
		
		public void run()
		{
			checkEnd();
			while(s4.getY()>10 && (current < end) && System.currentTimeMillis()<end){
				try
				{
					
					if(s4.getY()<=15 || !s4.isVisible())
					{
						
						// Costs a life only when a visible, non-forbidden balloon escapes.
						if(s4.isVisible() && (random_num4 != level_color_num) && (random_num4!=3))
						synchronized(BalloonAndEngine_Level_Red_Green.this)
						{
							lifecount++;
							Log.d("Life Count =====>"," = "+lifecount);
							checklife();
						}
						if (current >= end) break;
					
						// The outgoing sprite is restored to x 270, y 470 before the swap.
						s4.setPosition(270,470);
						 s4.clearEntityModifiers();
			             s4.reset();
						final Sprite oldsprite = s4;
						final Sprite newsprite = random_sprite4();
						s4 = newsprite;
						swapBalloon(oldsprite, s4);
						s4.setPosition(270,470);
						
				
					}
                   // 16 ms per step, so at least about 7.3 seconds per trip.
                   Thread.sleep(16);
                  handler.sendMessage(handler.obtainMessage());
                  
					}
               catch(Exception e)
                  {
                 Log.d("Error=============>", e.toString());
                
                  }
				}
	
        }
		
		/**
		 * Moves column four's balloon one unit up per message and checks the deadline.
		 */
		Handler handler = new Handler()
        {
            @Override
        public void handleMessage(Message msg) 
              {
               s4.setPosition(s4.getX( ), (s4.getY()-1));
     checkEnd();
                 }
	    };
		
	}
	
	/**
	 * Column five's mover, at x 360, with a 17 ms step.
	 */
	public  class movefifth implements Runnable
	{
		Sprite s5;
		public movefifth(final Sprite sprite)
		{
			this.s5 = sprite;
			s5.setPosition(360,470);
			scene.attachChild(s5);
		}
		
		public void run()
		{
			checkEnd();
			while(s5.getY()>10 && (current < end) && System.currentTimeMillis()<end){
				try
				{
					
					if(s5.getY()<=15 || !s5.isVisible())
					{
						
						// Costs a life only when a visible, non-forbidden balloon escapes.
						if(s5.isVisible() && (random_num5 != level_color_num) && (random_num5!=3))
						synchronized(BalloonAndEngine_Level_Red_Green.this)
						{
							lifecount++;
							Log.d("Life Count =====>"," = "+lifecount);
							checklife();
						}
						if (current >= end) break;
						
						// The outgoing sprite is restored to x 360, y 470 before the swap.
						s5.setPosition(360,470);
						 s5.clearEntityModifiers();
			             s5.reset();
						final Sprite oldsprite = s5;
						final Sprite newsprite = random_sprite5();
						s5 = newsprite;
						swapBalloon(oldsprite, s5);
						s5.setPosition(360,470);
						
				
					}
                   // 17 ms per step, so at least about 7.7 seconds per trip.
                   Thread.sleep(17);
                  handler.sendMessage(handler.obtainMessage());
                  
					}
               catch(Exception e)
                  {
                 Log.d("Error=============>", e.toString());
                
                  }
				}
	
        }
		
		/**
		 * Moves column five's balloon one unit up per message and checks the deadline.
		 */
		Handler handler = new Handler()
        {
            @Override
        public void handleMessage(Message msg) 
              {
               s5.setPosition(s5.getX( ), (s5.getY()-1));
     checkEnd();
                 }
	    };
		
	}
	
	/**
	 * Column six's mover, at x 450, with a 24 ms step.
	 */
	public  class movesixth implements Runnable
	{
		Sprite s6;
		public movesixth(final Sprite sprite)
		{
			this.s6 = sprite;
			s6.setPosition(450,470);
			scene.attachChild(s6);
		}
		
		public void run()
		{
			checkEnd();
			while(s6.getY()>10 && (current < end) && System.currentTimeMillis()<end){
				try
				{
					if(s6.getY()<=15 || !s6.isVisible())
					{
						
						// Costs a life only when a visible, non-forbidden balloon escapes.
						if(s6.isVisible() && (random_num6 != level_color_num) && (random_num6!=3))
						synchronized(BalloonAndEngine_Level_Red_Green.this)
						{
							lifecount++;
							Log.d("Life Count =====>"," = "+lifecount);
							checklife();
						}
						if (current >= end) break;
				
						// The outgoing sprite is restored to x 450, y 470 before the swap.
						s6.setPosition(450,470);
						 s6.clearEntityModifiers();
			             s6.reset();
						final Sprite oldsprite = s6;
						final Sprite newsprite = random_sprite6();
						s6 = newsprite;
						swapBalloon(oldsprite, s6);
						s6.setPosition(450,470);
						
				
					}
                   // 24 ms per step, so at least about 10.9 seconds per trip.
                   Thread.sleep(24);
                  handler.sendMessage(handler.obtainMessage());
                  
					}
               catch(Exception e)
                  {
                 Log.d("Error=============>", e.toString());
                
                  }
				}
	
        }
		
		/**
		 * Moves column six's balloon one unit up per message and checks the deadline.
		 */
		Handler handler = new Handler()
        {
            @Override
        public void handleMessage(Message msg) 
              {
               s6.setPosition(s6.getX( ), (s6.getY()-1));
     checkEnd();
                 }
	    };
		
	}
	
	/**
	 * Column seven's mover, at x 540, with a 24 ms step.
	 */
	public  class moveseventh implements Runnable
	{
		Sprite s7;
		public moveseventh(final Sprite sprite)
		{
			this.s7 = sprite;
			s7.setPosition(540,470);
			scene.attachChild(s7);
		}
		
		public void run()
		{
			checkEnd();
			while(s7.getY()>10 && (current < end) && System.currentTimeMillis()<end){
				try
				{
					
					if(s7.getY()<=15 || !s7.isVisible())
					{
						
						// Costs a life only when a visible, non-forbidden balloon escapes.
						if(s7.isVisible() && (random_num7 != level_color_num) && (random_num7!=3))
						synchronized(BalloonAndEngine_Level_Red_Green.this)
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
						// This setPosition decides where the new balloon rises, so column seven's
						// balloons always climb at x 540.
						s7.setPosition(540,470);
						
				
					}
                   // 24 ms per step, so at least about 10.9 seconds per trip.
                   Thread.sleep(24);
                  handler.sendMessage(handler.obtainMessage());
                  
					}
               catch(Exception e)
                  {
                 Log.d("Error=============>", e.toString());
                
                  }
				}
	
        }
		
		/**
		 * Moves column seven's balloon one unit up per message and checks the deadline.
		 */
		Handler handler = new Handler()
        {
            @Override
        public void handleMessage(Message msg) 
              {
               s7.setPosition(s7.getX( ), (s7.getY()-1));
     checkEnd();
                 }
	    };
		
	}
	
	/**
	 * Column eight's mover, at x 630, with a 23 ms step.
	 */
	public  class moveeightth implements Runnable
	{
		Sprite s8;
		public moveeightth(final Sprite sprite)
		{
			this.s8 = sprite;
			s8.setPosition(630,470);
			scene.attachChild(s8);
		}
		
		public void run()
		{
			checkEnd();
			while(s8.getY()>10 && (current < end) && System.currentTimeMillis()<end){
				try
				{
					if(s8.getY()<=15 || !s8.isVisible())
					{
						
						// Costs a life only when a visible, non-forbidden balloon escapes.
						if(s8.isVisible() && (random_num8 != level_color_num) && (random_num8!=3))
						synchronized(BalloonAndEngine_Level_Red_Green.this)
						{
							lifecount++;
							Log.d("Life Count =====>"," = "+lifecount);
							checklife();
						}
						if (current >= end) break;
				
						// The outgoing sprite is restored to x 630, y 470 before the swap.
						s8.setPosition(630,470);
						 s8.clearEntityModifiers();
			             s8.reset();
						final Sprite oldsprite = s8;
						final Sprite newsprite = random_sprite8();
						s8 = newsprite;
						swapBalloon(oldsprite, s8);
						s8.setPosition(630,470);
						
				
					}
                   // 23 ms per step, so at least about 10.5 seconds per trip.
                   Thread.sleep(23);
                  handler.sendMessage(handler.obtainMessage());
                  
					}
               catch(Exception e)
                  {
                 Log.d("Error=============>", e.toString());
                
                  }
				}
	
        }
		
		/**
		 * Moves column eight's balloon one unit up per message and checks the deadline.
		 */
		Handler handler = new Handler()
        {
            @Override
        public void handleMessage(Message msg) 
              {
               s8.setPosition(s8.getX( ), (s8.getY()-1));
     checkEnd();
                 }
	    };
		
	}
		

	

	/**
	 * Nothing needs to run after the scene loads, because the movers were already started in
	 * onLoadScene.
	 */
	@Override
	public void onLoadComplete() {
		
	}

	@Override
	protected void onDestroy() {
		// Setting the stop flag makes every mover loop exit at its next check. Messages already
		// posted can still reach the Handlers.
		current = end;
		super.onDestroy();
	}

	/**
	 * Detaches the old balloon and attaches the new one on the update thread, which owns the
	 * scene's child list. Detach runs first, so both may be the same sprite.
	 */
	private void swapBalloon(final Sprite oldSprite, final Sprite newSprite)
	{
		// Both calls run together on the engine's update thread, in the order detach then attach.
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
	 * Called under the activity lock from the touch listener and from the movers. Only the exact
	 * counts 1, 2 and 3 act, so a fourth lost life does nothing and the end sequence runs once by
	 * this path.
	 */
	public void checklife()
	{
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
			
			// Posted to the UI thread by showInterstitial, so it can be called from a mover
			// thread.
			showInterstitial();
		
			sprite_heart.setVisible(false);
			// The stop flag ends the mover loops and makes a later checkEnd do nothing.
			current = end;
			// Checked because, in silent or vibrate mode, the music was loaded but never started.
			if(mMusic.isPlaying())
			{
				mMusic.stop();
				
			}
			mStopSound.play();
			
            // Hides all 64 balloon sprites, so any further taps fall through to the score-button
            // check.
            for(int i=0; i< 8; i++)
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
            // From now on a tap on the button leads to the score screen.
            scorebutton.setVisible(true);
            
           
		}
		
	}

	/**
	 * Time-up path. It does nothing before end. Like checklife() it sets current to end, so it
	 * runs the end sequence only once.
	 */
	public void checkEnd()
	{
		// Acts only once the wall clock has passed end and no other path has already set current
		// to end.
		if(System.currentTimeMillis()>end && current < end)
		{
			current = end;
			
			// Shows the ad if it has loaded, the same way the three-lives path does.
			showInterstitial();
			if(mMusic.isPlaying())
			{
				mMusic.stop();
				
			}
			mStopSound.play();
			
            // Hides every balloon in all eight columns, as checklife does.
            for(int i=0; i< 8; i++)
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
            
           
		}
		
	}
	
	/**
	 * Back ends the level at once, with no score screen.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		if(keyCode == KeyEvent.KEYCODE_BACK){
			showInterstitial();
			// Stops the mover loops before the activity finishes.
			current = end;
			if(mMusic.isPlaying())
			{
				mMusic.stop();
				
			}

			
			BalloonAndEngine_Level_Red_Green.this.finish();
		}

		// Returning true only for Back lets every other key press, volume keys included, go on
		// to the system.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
			
	//Interstitial
	 
    public void loadInterstitial() {
      // Registers the emulator and one more device id as test devices, so those devices receive
      // test ads.
      AdRequest adRequest = new AdRequest.Builder().addTestDevice(
              AdRequest.DEVICE_ID_EMULATOR).addTestDevice(
              "INSERT_YOUR_HASHED_DEVICE_ID_HERE")
              .build();
      // Loading is asynchronous. showInterstitial checks isLoaded rather than waiting for it.
      interstitialAd.loadAd(adRequest);
    }
 
    /**
     * Callers include mover threads, so the show is posted to the UI thread. If no ad has loaded
     * yet, it only logs.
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
     * Maps the four AdRequest error codes to text for the listener's log line.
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
      // Any code other than those four gives an empty reason.
      return errorReason;
    }
	
}
