/*
 * Runs one timed round of a balloon-touching game on AndEngine. Eight columns of balloons rise
 * from the bottom of a 720×480 landscape scene; touching a blue or acqua balloon costs ten points
 * and a life, and touching any other colour scores one. Each column has its own mover thread. It
 * holds one attached sprite, moves it up one pixel per tick through a Handler, and near the top
 * swaps in a random colour from that column's eight pre-built sprites. If a scoring colour gets
 * away untouched, that costs a life. The round ends after three lost lives, the two-minute
 * deadline or Back; the first two hide every balloon and reveal a score button that passes
 * shootcount to showscore.
 */
package com.ralvador.level_blue;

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
 * AndEngine calls onLoadEngine, onLoadResources and onLoadScene in that order. The scene code uses
 * the texture regions, font and sounds built in onLoadResources, and the mover threads need the
 * scene built first.
 */
public class BalloonAndEngine_Level_Blue_Acqua extends BaseGameActivity
{
	// ===========================================================
	// Constants
	// ===========================================================
	private static final int CAMERA_WIDTH = 720;
	/**
	 * Scene coordinates run from 0 to 720 across and 0 to 480 down. Balloons start at y=470, near
	 * the bottom edge, and the hearts at x=688 (720 − 32) sit flush against the right edge.
	 */
	private static final int CAMERA_HEIGHT = 480;
	
	// ===========================================================
	// Fields
	// ===========================================================
	int x, y;
    
    /**
     * Only the normal ringer mode starts this track, and it loops. checklife, checkEnd and Back
     * stop it if it is playing.
     */
    private Music mMusic;
    /**
     * mExplosionSound plays on every scoring touch, mLooserSound on the first and second lost
     * life, and mStopSound when the round ends.
     */
    private Sound mExplosionSound,mLooserSound,mStopSound;

	private Camera mCamera;

	/**
	 * Every image has its own atlas with its region at 0,0. The touch test takes
	 * texture_baloon_red's width as the hit-box size for balloons of every colour.
	 */
	private BitmapTextureAtlas texture_background;
	private BitmapTextureAtlas texture_baloon_red,texture_baloon_green,texture_baloon_blue,texture_baloon_yellow,texture_baloon_acqua,texture_baloon_brown,texture_baloon_pink,texture_baloon_purple;  
	private BitmapTextureAtlas texture_heart;
	private BitmapTextureAtlas scorebuttonTexture;
	public TextureRegion scorebuttonTextureRegion;
	public TextureRegion textureRegion_baloon_red,textureRegion_baloon_green,textureRegion_baloon_blue,textureRegion_baloon_yellow,textureRegion_baloon_acqua,textureRegion_baloon_brown,textureRegion_baloon_pink,textureRegion_baloon_purple;  

	public TextureRegion textureRegion_background;
	public TextureRegion textureRegion_heart;
	
	private Sprite sprite_background;
	
	/**
	 * The three hearts show lives left. checklife hides heart3, then heart2, then heart as
	 * lifecount reaches 1, 2 and 3.
	 */
	private Sprite sprite_heart,sprite_heart2,sprite_heart3,scorebutton;
	
	private Scene scene;
	
	/**
	 * Index into each column's sprite array of the forbidden colour. Index 1 holds the blue
	 * region, and index 0 (acqua) is always forbidden as well, in both the touch test and the
	 * escape test.
	 */
	private  int level_color_num=1;
	/**
	 * Used only to build the start toast, which reads "Dont Touch Blue + Acqua Balloons".
	 */
	private String level_color_name="Blue";
	
	/**
	 * random_numN is the array index, and so the colour, of the sprite column N is showing now.
	 * The start values match the sprites handed to the mover constructors in onLoadScene; for
	 * example random_num6=7 goes with sprite_baloon6[7]. A mover reads its value to decide whether
	 * an escaping balloon costs a life.
	 */
	int random_num1=0,random_num2=1,random_num3=2,random_num4=1,random_num5=0,random_num6=7,random_num7=1,random_num8=0;
	/**
	 * shootcount is the score and never drops below 0. lifecount counts lives lost; checklife acts
	 * only at 1, 2 and 3.
	 */
	int shootcount=0,lifecount=0;
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    
	
	private InterstitialAd interstitialAd;
	private static final String LOG_TAG = "InterstitialSample";
	
    /**
     * The two-minute window starts when the activity object is built, so end = start + 120000 ms.
     * current is only ever assigned end, which makes current<end a stop flag: onDestroy, checklife
     * and Back set it to halt every mover loop.
     */
    long start=System.currentTimeMillis();
	long current=System.currentTimeMillis();
	long end=start+2*60*1000; // 120 seconds * 1000 ms/sec
	/**
	 * Volatile because checkEnd runs on several threads. The first caller past the deadline sets
	 * it, so the end sequence runs once.
	 */
	private volatile boolean endShown=false;

	/**
	 * Each array is one column. In all eight arrays, index 0 is acqua, then blue, brown, green,
	 * pink, purple, red and yellow at 7. Only one sprite per column is attached to the scene at a
	 * time.
	 */
	private Sprite[] sprite_baloon = new Sprite[8];
	private Sprite[] sprite_baloon2 = new Sprite[8];
	private Sprite[] sprite_baloon3 = new Sprite[8];
	private Sprite[] sprite_baloon4 = new Sprite[8];
	private Sprite[] sprite_baloon5 = new Sprite[8];
	private Sprite[] sprite_baloon6 = new Sprite[8];
	private Sprite[] sprite_baloon7 = new Sprite[8];
	private Sprite[] sprite_baloon8 = new Sprite[8];
	int progress_i = 0;
    
	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public Engine onLoadEngine() {
		// The camera covers the whole 720×480 scene, so scene and touch coordinates are the same
		// thing.
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// Fullscreen, landscape, and RatioResolutionPolicy keeps the 3:2 ratio on any screen.
		// Music and sound must be enabled here, or the factories in onLoadResources cannot create
		// the players.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy( CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera).setNeedsMusic(true).setNeedsSound(true));
	}
	
	 /**
	  * Bold white 20-point font, used only by the score text.
	  */
	 private Font mFont;
	    private Texture mFontTexture;


	/**
	 * Builds the ad, the sounds, all textures and the font before onLoadScene uses them. Regions
	 * must be loaded into the texture manager to draw.
	 */
	@Override
	public void onLoadResources() {
		
		 // Create the interstitial ad.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AD_UNIT_ID);
        
        // The request starts before the listener below is set. The listener only logs, so its
        // timing affects nothing but the log.
        loadInterstitial();
		
     // Log the results of loading the interstitial ad.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d(LOG_TAG, "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                String message = String.format("onAdFailedToLoad (%s)",getErrorReason(errorCode));
                Log.d(LOG_TAG, message);
            }
        });
		
		// Image names below resolve under assets/gfx/ and sound names under assets/mfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		
		 SoundFactory.setAssetBasePath("mfx/");
		 // The ringer mode picks the sound set. Silent and vibrate load the same quiet asset for
		 // every sound and leave the music unstarted. Normal loads distinct effects and starts
		 // looping background music. Any other mode assigns no sounds at all.
		 AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		 switch (am.getRingerMode()) {
         case AudioManager.RINGER_MODE_SILENT:
             Log.i("MyApp","Silent mode");
         	try {
     		mExplosionSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
     		mLooserSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
     		mStopSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
           	    	   
     		MusicFactory.setAssetBasePath("mfx/");
     		this.mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "maun.mp3"); 
           	 mMusic.setLooping(false);
     	} catch (final IOException e) {
     		Log.d("Eroor IO","e"+e);
     	}
             break;
         case AudioManager.RINGER_MODE_VIBRATE:
             Log.i("MyApp","Vibrate mode");
         	try {
     		mExplosionSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
     		mLooserSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
     		mStopSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
           	    	   
     		MusicFactory.setAssetBasePath("mfx/");
     		mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "maun.mp3"); 
           	 mMusic.setLooping(false);
     	} catch (final IOException e) {
     		Log.d("Eroor IO","e"+e);
     	}
             break;                    
         case AudioManager.RINGER_MODE_NORMAL:
             Log.i("MyApp","Normal mode");
         	try {
         		mExplosionSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "slap_2.mp3");
         		mLooserSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "looser.mp3");
         		mStopSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "shipbell.mp3");
               	    	   
         		MusicFactory.setAssetBasePath("mfx/");
         		  this.mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "inside_scene_1.mp3"); 
               	 // Normal mode is the only branch that starts music here, and it loops until one
               	 // of the end paths stops it.
               	 mMusic.setLooping(true);
               	 mMusic.play();
         	} catch (final IOException e) {
         		Log.d("Eroor IO","e"+e);
         	}
             break;      
		 }
		 
		// Atlas sizes are powers of two throughout: 1024 for the background, 64 for balloons and
		// the button, 32 for the heart, 128 for the font. Premultiplied-alpha bilinear filtering
		// smooths scaled edges.
		this.texture_background = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_background, this, "baloon_background.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.texture_background);

		this.texture_baloon_acqua = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_acqua = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_acqua, this, "baloon_acqua.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.texture_baloon_acqua);

		this.texture_baloon_blue = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_blue = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_blue, this, "baloon_blue.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.texture_baloon_blue);

		this.texture_baloon_brown = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_brown = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_brown, this, "baloon_brown.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.texture_baloon_brown);

		this.texture_baloon_green = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_green = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_green, this, "baloon_green.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.texture_baloon_green);

		this.texture_baloon_pink = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_pink = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_pink, this, "baloon_pink.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.texture_baloon_pink);

		this.texture_baloon_purple = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_purple = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_purple, this, "baloon_purple.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.texture_baloon_purple);

		this.texture_baloon_red = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_red = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_red, this, "baloon_red.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.texture_baloon_red);

		this.texture_baloon_yellow = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_yellow = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_yellow, this, "baloon_yellow.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.texture_baloon_yellow);

		// The heart uses plain bilinear filtering; the balloon and button atlases use the
		// premultiplied-alpha variant.
		this.texture_heart = new BitmapTextureAtlas(32, 32, TextureOptions.BILINEAR);
		this.textureRegion_heart = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_heart, this, "small_heart.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.texture_heart);
		
		
		  this.mFontTexture = new BitmapTextureAtlas(128,128, TextureOptions.BILINEAR);
	        // The antialiasing flag is true. Glyphs are drawn into the 128×128 atlas, which must
	        // be registered with both the texture manager and the font manager.
	        this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, true, Color.WHITE);

	        this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
	        this.mEngine.getFontManager().loadFont(this.mFont);

	        // The score button is 64×64, but the touch handler tests a slightly smaller box inside
	        // it.
	        this.scorebuttonTexture = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.scorebuttonTexture, this, "score_button.png", 0, 0);
			mEngine.getTextureManager().loadTexture(this.scorebuttonTexture);
	}

	

	/**
	 * Builds the scene, creates all 64 balloon sprites, starts the eight mover threads and
	 * installs the touch handler. It returns the scene for the engine to show.
	 */
	@Override
	public Scene onLoadScene() {
		Toast.makeText(getApplicationContext(), "Dont Touch "+level_color_name+" + Acqua"+" Balloons", Toast.LENGTH_LONG).show();
		// Logs the frame rate to logcat while the engine runs.
		this.mEngine.registerUpdateHandler(new FPSLogger());

		 scene = new Scene();
	
		// Attached first so that everything attached later draws on top of it.
		this.sprite_background = new Sprite(0,0,textureRegion_background);
		scene.attachChild(this.sprite_background);

		this.sprite_heart = new Sprite(688,50,textureRegion_heart);
		scene.attachChild(this.sprite_heart);
		
		this.sprite_heart2 = new Sprite(688,90,textureRegion_heart);
		scene.attachChild(this.sprite_heart2);
		
		this.sprite_heart3 = new Sprite(688,130,textureRegion_heart);
		scene.attachChild(this.sprite_heart3);
		
		// The button is attached now but stays hidden until checklife or checkEnd reveals it. The
		// touch handler ignores it while it is invisible.
		this.scorebutton = new Sprite(350,220,scorebuttonTextureRegion);
		scene.attachChild(this.scorebutton);
		scorebutton.setVisible(false);
		
		  // Capacity is "SCORE : XXXXX".length() = 13 characters: the 8-character prefix plus up
		  // to five digits of score.
		  final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont, "SCORE : ", "SCORE : XXXXX".length());
	      
	       scene.attachChild(fpsText);
        
		 // All eight sprites of a column share the column's start point (x=10 here, y=470). None
		 // is attached yet; each mover constructor attaches the sprite it is given, and
		 // swapBalloon attaches the rest later.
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
				 
		// Each constructor runs here, on this thread, so it attaches its first sprite and creates
		// its Handler before the thread starts. The start indices 0,1,2,1,0,7,1,0 match the
		// random_numN start values.
		new Thread(new movefirst(sprite_baloon[0])).start();
		new Thread(new movesecond(sprite_baloon2[1])).start();
		new Thread(new movethird(sprite_baloon3[2])).start();
		new Thread(new movefourth(sprite_baloon4[1])).start();
		new Thread(new movefifth(sprite_baloon5[0])).start();
		new Thread(new movesixth(sprite_baloon6[7])).start();
		new Thread(new moveseventh(sprite_baloon7[1])).start();
		new Thread(new moveeightth(sprite_baloon8[0])).start();
		 
		// Runs on touch input from the engine and reads sprite positions that the movers' Handlers
		// change.
		scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
			
			@Override
			public boolean onSceneTouchEvent(Scene pScene, final TouchEvent pSceneTouchEvent) {
				// Only the initial press is scored. Moves and releases are consumed without
				// effect, so dragging across balloons does not pop them.
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
				// Takes the same lock the movers hold while charging an escaped balloon, so
				// lifecount and checklife never run for both at once.
				synchronized (BalloonAndEngine_Level_Blue_Acqua.this) {
					
					int i;
	                // A touch is tested against every visible sprite attached to the scene, in all
	                // eight columns in turn. If boxes overlap, one touch can score or penalise more
	                // than once.
	                for(i=0;i<8;i++){
	            	        
	        	if(sprite_baloon[i].isVisible() && sprite_baloon[i].getParent()!=null) {
	        		
	        		
	        	 // The box is 59 px square from the sprite's corner: 64 − 5 in both directions.
	        	 // For a balloon at (90, 300), a touch at (140, 350) hits, and one at (150, 350)
	        	 // misses.
	        	 final float xplus=sprite_baloon[i].getX()+texture_baloon_red.getWidth()-5;
	      		 final float xminus=sprite_baloon[i].getX();
	      		 
	      		 final float yplus=sprite_baloon[i].getY()+texture_baloon_red.getWidth()-5;
	      		 final float yminus=sprite_baloon[i].getY();
	      		
	      		 if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX() <=xplus && pSceneTouchEvent.getX()>=xminus) {
	      			// A forbidden colour was hit. The score drops by ten but stops at zero, so 14
	      			// becomes 4 and 7 becomes 0. A life is lost, and a third lost life ends the
	      			// round from inside this loop.
	      			if(i==level_color_num || i ==0){ 		
	      				
	      				if(shootcount>10){
	      				shootcount-=10;
	      				}else{
	      				shootcount=0;	
	      				}
	      				
	      				lifecount++;
	      				Log.d("Life Count =====>", " = "+lifecount);
	      				// At the third life checklife hides every balloon, so the later column
	      				// loops find none visible.
	      				checklife();
	      				}else{
	      			// Any other colour scores one point. The same explosion sound plays on every
	      			// scoring hit.
	      			shootcount++;
	      			mExplosionSound.play();
	              	       }
	      			 
	      		        fpsText.setText("SCORE : " + shootcount);
	      		        // The hidden sprite stays attached until its mover recycles it. Its mover
	      		        // treats invisibility like reaching the top, and the escape check needs
	      		        // isVisible(), so no life is charged for it.
	      		        sprite_baloon[i].setVisible(false);
	      		           
	    		}
	        	}
	                }
	                
	                
	                
	                // Columns two to eight repeat the first column's test over their own arrays.
	                // Only the attached sprite of each column passes the getParent() check.
	                for(i=0;i<8;i++){
            	        
	        	if(sprite_baloon2[i].isVisible() && sprite_baloon2[i].getParent()!=null) {
	        		
	        		
	        	 final float xplus=sprite_baloon2[i].getX()+texture_baloon_red.getWidth()-5;
	      		 final float xminus=sprite_baloon2[i].getX();
	      		 
	      		 final float yplus=sprite_baloon2[i].getY()+texture_baloon_red.getWidth()-5;
	      		 final float yminus=sprite_baloon2[i].getY();
	      		
	      		 if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX() <=xplus && pSceneTouchEvent.getX()>=xminus) {
	      			if(i==level_color_num || i ==0){ 		
	      				
	      				if(shootcount>10){
	      				shootcount-=10;
	      				}else{
	      				shootcount=0;	
	      				}
	      				
	      				lifecount++;
	      				Log.d("Life Count =====>", " = "+lifecount);
	      				checklife();
	      				}else{
	      			shootcount++;
	      			mExplosionSound.play();
	              	       }
	      			 
	      		        fpsText.setText("SCORE : " + shootcount);
	      		       sprite_baloon2[i].setVisible(false);
	      		           
	    		}
	        	}
	                }
	                
	                
	                for(i=0;i<8;i++){
            	        
	        	if(sprite_baloon3[i].isVisible() && sprite_baloon3[i].getParent()!=null) {
	        		
	        		
	        	 final float xplus=sprite_baloon3[i].getX()+texture_baloon_red.getWidth()-5;
	      		 final float xminus=sprite_baloon3[i].getX();
	      		 
	      		 final float yplus=sprite_baloon3[i].getY()+texture_baloon_red.getWidth()-5;
	      		 final float yminus=sprite_baloon3[i].getY();
	      		
	      		 if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX() <=xplus && pSceneTouchEvent.getX()>=xminus) {
	      			if(i==level_color_num || i ==0){ 		
	      				
	      				if(shootcount>10){
	      				shootcount-=10;
	      				}else{
	      				shootcount=0;	
	      				}
	      				
	      				lifecount++;
	      				Log.d("Life Count =====>", " = "+lifecount);
	      				checklife();
	      				}else{
	      			shootcount++;
	      			mExplosionSound.play();
	              	       }
	      			 
	      		        fpsText.setText("SCORE : " + shootcount);
	      		        sprite_baloon3[i].setVisible(false);
	      		           
	    		}
	        	}
	                }
	                
	                
	                for(i=0;i<8;i++){
            	        
	        	if(sprite_baloon4[i].isVisible() && sprite_baloon4[i].getParent()!=null) {
	        		
	        		
	        	 final float xplus=sprite_baloon4[i].getX()+texture_baloon_red.getWidth()-5;
	      		 final float xminus=sprite_baloon4[i].getX();
	      		 
	      		 final float yplus=sprite_baloon4[i].getY()+texture_baloon_red.getWidth()-5;
	      		 final float yminus=sprite_baloon4[i].getY();
	      		
	      		 if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX() <=xplus && pSceneTouchEvent.getX()>=xminus) {
	      			if(i==level_color_num || i ==0){ 		
	      				
	      				if(shootcount>10){
	      				shootcount-=10;
	      				}else{
	      				shootcount=0;	
	      				}
	      				
	      				lifecount++;
	      				Log.d("Life Count =====>", " = "+lifecount);
	      				checklife();
	      				}else{
	      			shootcount++;
	      			mExplosionSound.play();
	              	       }
	      			 
	      		        fpsText.setText("SCORE : " + shootcount);
	      		        sprite_baloon4[i].setVisible(false);
	      		           
	    		}
	        	}
	                }
	                
	                
	                for(i=0;i<8;i++){
            	        
	        	if(sprite_baloon5[i].isVisible() && sprite_baloon5[i].getParent()!=null) {
	        		
	        		
	        	 final float xplus=sprite_baloon5[i].getX()+texture_baloon_red.getWidth()-5;
	      		 final float xminus=sprite_baloon5[i].getX();
	      		 
	      		 final float yplus=sprite_baloon5[i].getY()+texture_baloon_red.getWidth()-5;
	      		 final float yminus=sprite_baloon5[i].getY();
	      		
	      		 if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX() <=xplus && pSceneTouchEvent.getX()>=xminus) {
	      			if(i==level_color_num || i ==0){ 		
	      				
	      				if(shootcount>10){
	      				shootcount-=10;
	      				}else{
	      				shootcount=0;	
	      				}
	      				
	      				lifecount++;
	      				Log.d("Life Count =====>", " = "+lifecount);
	      				checklife();
	      				}else{
	      			shootcount++;
	      			mExplosionSound.play();
	              	       }
	      			 
	      		        fpsText.setText("SCORE : " + shootcount);
	      		        sprite_baloon5[i].setVisible(false);
	      		           
	    		}
	        	}
	                }
	                
	                
	                for(i=0;i<8;i++){
            	        
	        	if(sprite_baloon6[i].isVisible() && sprite_baloon6[i].getParent()!=null) {
	        		
	        		
	        	 final float xplus=sprite_baloon6[i].getX()+texture_baloon_red.getWidth()-5;
	      		 final float xminus=sprite_baloon6[i].getX();
	      		 
	      		 final float yplus=sprite_baloon6[i].getY()+texture_baloon_red.getWidth()-5;
	      		 final float yminus=sprite_baloon6[i].getY();
	      		
	      		 if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX() <=xplus && pSceneTouchEvent.getX()>=xminus) {
	      			if(i==level_color_num || i ==0){ 		
	      				
	      				if(shootcount>10){
	      				shootcount-=10;
	      				}else{
	      				shootcount=0;	
	      				}
	      				
	      				lifecount++;
	      				Log.d("Life Count =====>", " = "+lifecount);
	      				checklife();
	      				}else{
	      			shootcount++;
	      			mExplosionSound.play();
	              	       }
	      			 
	      		        fpsText.setText("SCORE : " + shootcount);
	      		        sprite_baloon6[i].setVisible(false);
	      		           
	    		}
	        	}
	                }
	                
	                
                       for(i=0;i<8;i++){
            	        
	        	if(sprite_baloon7[i].isVisible() && sprite_baloon7[i].getParent()!=null) {
	        		
	        		
	        	 final float xplus=sprite_baloon7[i].getX()+texture_baloon_red.getWidth()-5;
	      		 final float xminus=sprite_baloon7[i].getX();
	      		 
	      		 final float yplus=sprite_baloon7[i].getY()+texture_baloon_red.getWidth()-5;
	      		 final float yminus=sprite_baloon7[i].getY();
	      		
	      		 if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX() <=xplus && pSceneTouchEvent.getX()>=xminus) {
	      			if(i==level_color_num || i ==0){ 		
	      				
	      				if(shootcount>10){
	      				shootcount-=10;
	      				}else{
	      				shootcount=0;	
	      				}
	      				
	      				lifecount++;
	      				Log.d("Life Count =====>", " = "+lifecount);
	      				checklife();
	      				}else{
	      			shootcount++;
	      			mExplosionSound.play();
	              	       }
	      			 
	      		        fpsText.setText("SCORE : " + shootcount);
	      		     sprite_baloon7[i].setVisible(false);
	      		           
	    		}
	        	}
	                }
	                
	                
	                
	                
	                for(i=0;i<8;i++){
            	        
	        	if(sprite_baloon8[i].isVisible() && sprite_baloon8[i].getParent()!=null) {
	        		
	        		
	        	 final float xplus=sprite_baloon8[i].getX()+texture_baloon_red.getWidth()-5;
	      		 final float xminus=sprite_baloon8[i].getX();
	      		 
	      		 final float yplus=sprite_baloon8[i].getY()+texture_baloon_red.getWidth()-5;
	      		 final float yminus=sprite_baloon8[i].getY();
	      		
	      		 if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX() <=xplus && pSceneTouchEvent.getX()>=xminus) {
	      			if(i==level_color_num || i ==0){ 		
	      				
	      				if(shootcount>10){
	      				shootcount-=10;
	      				}else{
	      				shootcount=0;	
	      				}
	      				
	      				lifecount++;
	      				Log.d("Life Count =====>", " = "+lifecount);
	      				checklife();
	      				}else{
	      			shootcount++;
	      			mExplosionSound.play();
	              	       }
	      			 
	      		        fpsText.setText("SCORE : " + shootcount);
	      	sprite_baloon8[i].setVisible(false);
	      		           
	    		}
	        	}
	                }
	                
	                 // Checked after all balloon loops. The button's hit region is 55×60, x from
	                 // getX()+5 to getX()+60 and y from getY() to getY()+60; at (350,220) that is
	                 // x 355 to 410 and y 220 to 280.
	                 if(scorebutton.isVisible()) {
	            		
	            		
	            	 
	            		 final float xplus=scorebutton.getX()+60;
		      		 final float xminus=scorebutton.getX()+5;
		      		 
		      		 final float yplus=scorebutton.getY()+60;
		      		 final float yminus=scorebutton.getY();
		      		
		      		 if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX() <=xplus && pSceneTouchEvent.getX()>=xminus) {
		      			
		      			scorebutton.setVisible(false);
	// The score is handed over through a static field on showscore, set before that activity
	// starts.
	showscore.finalcount=shootcount;
	final Intent intent = new Intent(BalloonAndEngine_Level_Blue_Acqua.this, showscore.class);
	
	
	startActivity(intent);
	// Closes this round so Back from the score screen does not return here. onDestroy then sets
	// current to end.
	finish();
	return true;
		      			}
	            		
	                
				}
					
				 // Every press is consumed, whether it hit anything or not.
				 return true;
				}
				}else{
					
					return true;
				}
		 	}
		});
		
		
		return scene;
	}
	
	 
	
	/**
	 * Each random_spriteN picks an index 0 to 7 with a fresh Random and stores it in random_numN
	 * before returning that sprite of column N. The mover uses the stored index later: a result of
	 * 6 (red) costs a life if it leaves the screen visible, and a result of 0 or 1 does not.
	 */
	public Sprite random_sprite1(){
		
		
		random_num1=new Random().nextInt(8);
		
		return sprite_baloon[random_num1];}
	
	public Sprite random_sprite2(){
		
		
		random_num2=new Random().nextInt(8);
		
		return sprite_baloon2[random_num2];}
	
	public Sprite random_sprite3(){
		
		
		random_num3=new Random().nextInt(8);
		
		return sprite_baloon3[random_num3];}
	
	public Sprite random_sprite4(){
		
		
		random_num4=new Random().nextInt(8);
		
		return sprite_baloon4[random_num4];}
	
	public Sprite random_sprite5(){
		
		
		random_num5=new Random().nextInt(8);
		
		return sprite_baloon5[random_num5];}
	
	public Sprite random_sprite6(){
		
		
		random_num6=new Random().nextInt(8);
		
		return sprite_baloon6[random_num6];}
	
	public Sprite random_sprite7(){
		
		
		random_num7=new Random().nextInt(8);
		
		return sprite_baloon7[random_num7];}
	
	public Sprite random_sprite8(){
		
		
		random_num8=new Random().nextInt(8);
		
		return sprite_baloon8[random_num8];}
	

	/**
	 * Nothing else is needed once loading ends; the movers already started in onLoadScene.
	 */
	@Override
	public void onLoadComplete() {

	}

	@Override
	protected void onDestroy() {
		// Forcing current to end makes each mover loop exit at its next condition check, so no
		// thread keeps moving sprites after the activity is gone.
		current = end;
		super.onDestroy();
	}
	
	/**
	 * Column one's mover, at x=10. It holds the column's single attached sprite in s1 and changes
	 * it when the balloon nears the top or has been popped. The other seven movers follow the same
	 * steps with their own x, delay and random_numN.
	 */
	public class movefirst implements Runnable {
		Sprite s1;

		/**
		 * The sprite is already at x=10 from its creation, so unlike the other movers this
		 * constructor does not reposition it.
		 */
		public movefirst(Sprite newsprite) {
			 
		this.s1 = newsprite;
		scene.attachChild(this.s1);
		}
		
		@Override
		public void run() {
			// Checked once before the loop, so a round that is already over shows the end sequence
			// even if the loop never runs.
			checkEnd();	
			// The loop stops on the stop flag, on the deadline, or once the sprite is at or above
			// y=10.
			while (s1.getY()>10 && current<end && (System.currentTimeMillis() < end)) {
				try {
					// Still rising and not popped: nothing to do this tick but wait and move one
					// pixel.
					if (s1.getY()>15 && s1.isVisible())
					{
						
					}
					else{
					    Log.d("THread is....", "Running.............");
						// The balloon reached y ≤ 15 still visible. Its stored index says it is
						// not a forbidden colour, so letting it escape costs a life. Popped
						// balloons are invisible and skip this.
						if(s1.isVisible() && random_num1!=level_color_num && random_num1!=0){					
		    			synchronized (BalloonAndEngine_Level_Blue_Acqua.this) {
		    			lifecount++;
		    			Log.d("Life Count =====>", " = "+lifecount);
		    			checklife();
		    			}
		    			}
					// Stops here if the life just charged ended the round, before a new balloon is
					// swapped in.
					if (current >= end) break;
					// The outgoing sprite is moved back to the bottom and cleared now, so it
					// starts from y=470 whenever random_sprite1 picks it again.
					this.s1
					.setPosition(10,
							470);
					this.s1.clearEntityModifiers();
					this.s1.reset();
					
					final Sprite oldSprite = s1;
					// May return the same sprite; swapBalloon detaches before it attaches, so that
					// case still ends with the sprite attached.
					final Sprite newsprite=random_sprite1();
					s1 = newsprite;
						
					
					// Changing the scene's children is left to the update thread. s1 already
					// points to the new sprite, so the next Handler tick may move it before it is
					// attached.
					swapBalloon(oldSprite, s1);
					this.s1
					.setPosition(10,
							470);
					
					}
					// The delay sets the column's speed. 470 down to 15 is 455 one-pixel steps, so
					// at 25 ms a step a balloon takes at least about 11.4 s to rise.
					Thread.sleep(25);
					// The move is not done on this thread; it is posted to the Handler, which
					// applies it on its own looper.
					handler.sendMessage(handler.obtainMessage());
					
				} catch (Exception e) {		
		        // Any exception, including an interrupted sleep, is logged and the loop goes on to
		        // its next check.
		        Log.d("Error=============>", e.toString());				
				}
				}
			}

		/**
		 * Created while the mover is constructed in onLoadScene, so it is bound to that thread's
		 * looper and every one-pixel move runs there. It reads the s1 field at handling time, so
		 * after a swap it moves the new sprite.
		 */
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				s1
				.setPosition(s1
						.getX(), s1
						.getY() - 1);
				
				// Runs after every step, so the deadline is noticed within one tick of any column
				// even when the mover loops have stopped.
				checkEnd();
			}
		};
	}
	
	/**
	 * Column two at x=90, and the fastest column: 15 ms a step, about 6.8 s for the 455-pixel
	 * climb.
	 */
	public class movesecond implements Runnable {
		Sprite s2;

		public movesecond(Sprite newsprite) {
			 
		this.s2 = newsprite;
		this.s2
		.setPosition(90, 470);
		scene.attachChild(this.s2);
		}
		
		@Override
		public void run() {
			checkEnd();	
			while (s2.getY()>10 && current<end && (System.currentTimeMillis() < end)) {
				try {
					if (s2.getY()>15 && s2.isVisible())
					{
						
					}
					else{
					// The same escape charge as column one, read from random_num2.
					if(s2.isVisible() && random_num2!=level_color_num && random_num2!=0){
	    			synchronized (BalloonAndEngine_Level_Blue_Acqua.this) {
	    			lifecount++;
	    			Log.d("Life Count =====>", " = "+lifecount);
	    			checklife();
	    			}
	    			}
					if (current >= end) break;
					this.s2
					.setPosition(90,
							470);
					
					this.s2.clearEntityModifiers();
					this.s2.reset();
					
					final Sprite oldSprite = s2;
					final Sprite newsprite=random_sprite2();
					s2 = newsprite;
					
					swapBalloon(oldSprite, s2);
					
					this.s2
					.setPosition(90,
							470);
					
					}
					Thread.sleep(15);
					handler.sendMessage(handler.obtainMessage());
					
				} catch (Exception e) {		
					Log.d("Error=============>", e.toString());
								
				}
				}
			}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
			
				
				s2
				.setPosition(s2
						.getX(), s2
						.getY() - 1);
			
				checkEnd();
				
			}
		};
	}
	
	
	/**
	 * Column three at x=180, 23 ms a step, about 10.5 s a climb.
	 */
	public class movethird implements Runnable {
		Sprite s3;

		public movethird(Sprite newsprite) {
			 
		this.s3 = newsprite;
		this.s3
		.setPosition(180, 470);
		scene.attachChild(this.s3);
		}
		
		@Override
		public void run() {
			checkEnd();	
			while (s3.getY()>10 && current<end && (System.currentTimeMillis() < end)) {
				try {
					if (s3.getY()>15 && s3.isVisible())
					{
						
					}
					else{
					if(s3.isVisible() && random_num3!=level_color_num && random_num3!=0){
	    			synchronized (BalloonAndEngine_Level_Blue_Acqua.this) {
	    			lifecount++;
	    			Log.d("Life Count =====>", " = "+lifecount);
	    			checklife();
	    			}
	    			}
					if (current >= end) break;
					this.s3
					.setPosition(180,
							470);
					
					this.s3.clearEntityModifiers();
					this.s3.reset();
					
					final Sprite oldSprite = s3;
					final Sprite newsprite=random_sprite3();
					s3 = newsprite;
					
					swapBalloon(oldSprite, s3);
					
					this.s3
					.setPosition(180,
							470);
					}
					Thread.sleep(23);
					handler.sendMessage(handler.obtainMessage());
					
				} catch (Exception e) {		
					Log.d("Error=============>", e.toString());
								
				}
				}
			}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				s3
				.setPosition(s3
						.getX(), s3
						.getY() - 1);
			
				checkEnd();
				
			}
		};
	}
	
	/**
	 * Column four at x=270, 16 ms a step, about 7.3 s a climb.
	 */
	public class movefourth implements Runnable {
		Sprite s4;

		public movefourth(Sprite newsprite) {
			 
		this.s4 = newsprite;
		this.s4
		.setPosition(270, 470);
		scene.attachChild(this.s4);
		}
		
		@Override
		public void run() {
			checkEnd();	
			while (s4.getY()>10 && current<end && (System.currentTimeMillis() < end)) {
				try {
					if (s4.getY()>15 && s4.isVisible())
					{
						
					}
					else{
					if(s4.isVisible() && random_num4!=level_color_num && random_num4!=0){
	    			synchronized (BalloonAndEngine_Level_Blue_Acqua.this) {
	    			lifecount++;
	    			Log.d("Life Count =====>", " = "+lifecount);
	    			checklife();
	    			}
	    			}
					if (current >= end) break;
					
					this.s4
					.setPosition(270,
							470);
					
					this.s4.clearEntityModifiers();
					this.s4.reset();
					
					final Sprite oldSprite = s4;
					final Sprite newsprite=random_sprite4();
					s4 = newsprite;
					
					swapBalloon(oldSprite, s4);
					
					this.s4
					.setPosition(270,
							470);
					
					}
					Thread.sleep(16);
					handler.sendMessage(handler.obtainMessage());
					
				} catch (Exception e) {		
					Log.d("Error=============>", e.toString());
								
				}
				}
			}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				s4
				.setPosition(s4
						.getX(), s4
						.getY() - 1);
			
				checkEnd();
				
			}
		};
	}
	
	/**
	 * Column five at x=360, 17 ms a step, about 7.7 s a climb.
	 */
	public class movefifth implements Runnable {
		Sprite s5;

		public movefifth(Sprite newsprite) {
			 
		this.s5 = newsprite;
		this.s5
		.setPosition(360, 470);
		scene.attachChild(this.s5);
		}
		
		@Override
		public void run() {
			checkEnd();	
			while (s5.getY()>10 && current<end && (System.currentTimeMillis() < end)) {
				try {
					if (s5.getY()>15 && s5.isVisible())
					{
						
					}
					else{
					if(s5.isVisible() && random_num5!=level_color_num && random_num5!=0){
	    			synchronized (BalloonAndEngine_Level_Blue_Acqua.this) {
	    			lifecount++;
	    			Log.d("Life Count =====>", " = "+lifecount);
	    			checklife();
	    			}
	    			}
					if (current >= end) break;
					this.s5
					.setPosition(360,
							470);
					
					this.s5.clearEntityModifiers();
					this.s5.reset();
					
					final Sprite oldSprite = s5;
					final Sprite newsprite=random_sprite5();
					s5 = newsprite;
					
					swapBalloon(oldSprite, s5);
					
					this.s5
					.setPosition(360,
							470);
					
					}
					Thread.sleep(17);
					handler.sendMessage(handler.obtainMessage());
					
				} catch (Exception e) {		
					Log.d("Error=============>", e.toString());
								
				}
				}
			}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				s5
				.setPosition(s5
						.getX(), s5
						.getY() - 1);
			
				checkEnd();
				
			}
		};
	}
	
	/**
	 * Column six at x=450, 24 ms a step, about 10.9 s a climb.
	 */
	public class movesixth implements Runnable {
		Sprite s6;

		public movesixth(Sprite newsprite) {
			 
		this.s6 = newsprite;
		this.s6
		.setPosition(450, 470);
		scene.attachChild(this.s6);
		}
		
		@Override
		public void run() {
			checkEnd();	
			while (s6.getY()>10 && current<end && (System.currentTimeMillis() < end)) {
				try {
					if (s6.getY()>15 && s6.isVisible())
					{
						
					}
					else{
					if(s6.isVisible() && random_num6!=level_color_num && random_num6!=0){
	    			synchronized (BalloonAndEngine_Level_Blue_Acqua.this) {
	    			lifecount++;
	    			Log.d("Life Count =====>", " = "+lifecount);
	    			checklife();
	    			}
	    			}
					if (current >= end) break;
					
					this.s6
					.setPosition(450,
							470);
					
					this.s6.clearEntityModifiers();
					this.s6.reset();
					
					final Sprite oldSprite = s6;
					final Sprite newsprite=random_sprite6();
					s6 = newsprite;
					
					swapBalloon(oldSprite, s6);
					
					this.s6
					.setPosition(450,
							470);
					}
					
					Thread.sleep(24);
					handler.sendMessage(handler.obtainMessage());
					
				} catch (Exception e) {		
					Log.d("Error=============>", e.toString());
								
				}
				}
			}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				s6
				.setPosition(s6
						.getX(), s6
						.getY() - 1);
			
				checkEnd();
				
			}
		};
	}
	
	/**
	 * Column seven at x=540, 24 ms a step, about 10.9 s a climb. The new sprite is placed at 540
	 * after the swap.
	 */
	public class moveseventh implements Runnable {
		Sprite s7;

		public moveseventh(Sprite newsprite) {
			 
		this.s7 = newsprite;
		this.s7
		.setPosition(540, 470);
		scene.attachChild(this.s7);
		}
		
		@Override
		public void run() {
			checkEnd();	
			while (s7.getY()>10 && current<end && (System.currentTimeMillis() < end)) {
				try {
					if (s7.getY()>15 && s7.isVisible())
					{
						
					}
					else{
					if(s7.isVisible() && random_num7!=level_color_num && random_num7!=0){
	    			synchronized (BalloonAndEngine_Level_Blue_Acqua.this) {
	    			lifecount++;
	    			Log.d("Life Count =====>", " = "+lifecount);
	    			checklife();
	    			}
	    			}
					if (current >= end) break;
					this.s7
					.setPosition(450,
							470);
					
					this.s7.clearEntityModifiers();
					this.s7.reset();
					
					final Sprite oldSprite = s7;
					final Sprite newsprite=random_sprite7();
					s7 = newsprite;
					
					swapBalloon(oldSprite, s7);
					
					this.s7
					.setPosition(540,
							470);
					
					}
					Thread.sleep(24);
					handler.sendMessage(handler.obtainMessage());
					
				} catch (Exception e) {		
					Log.d("Error=============>", e.toString());
								
				}
				}
			}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				s7
				.setPosition(s7
						.getX(), s7
						.getY() - 1);
			
				checkEnd();
				
			}
		};
	}
	
	/**
	 * Column eight at x=630, 23 ms a step. Its balloons span 630 to 694, overlapping the heart
	 * column at x=688.
	 */
	public class moveeightth implements Runnable {
		Sprite s8;

		public moveeightth(Sprite newsprite) {
			 
		this.s8 = newsprite;
		this.s8
		.setPosition(630, 470);
		scene.attachChild(this.s8);
		}
		
		@Override
		public void run() {
			checkEnd();	
			while (s8.getY()>10 && current<end && (System.currentTimeMillis() < end)) {
				try {
					if (s8.getY()>15 && s8.isVisible())
					{
						
					}
					else{
					if(s8.isVisible() && random_num8!=level_color_num && random_num8!=0){
	    			synchronized (BalloonAndEngine_Level_Blue_Acqua.this) {
	    			lifecount++;
	    			Log.d("Life Count =====>", " = "+lifecount);
	    			checklife();
	    			}
	    			}
					if (current >= end) break;
					this.s8
					.setPosition(630,470);
					
					this.s8.clearEntityModifiers();
					this.s8.reset();
					
					final Sprite oldSprite = s8;
					final Sprite newsprite=random_sprite8();
					s8 = newsprite;
					
					swapBalloon(oldSprite, s8);
					
					this.s8
					.setPosition(630,470);
					
					}
					Thread.sleep(23);
					handler.sendMessage(handler.obtainMessage());
					
				} catch (Exception e) {		
					Log.d("Error=============>", e.toString());
								
				}
				}
			}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				s8
				.setPosition(s8
						.getX(), s8
						.getY() - 1);
			
				checkEnd();
				
			}
		};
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
	 * Called under the activity lock from the touch handler and the movers after each lost life.
	 * Each count has its own branch, so counts above 3 change nothing.
	 */
	public void checklife(){
		
		
		
		   if(lifecount==1){
		 		  this.sprite_heart3.setVisible(false);
		 		  mLooserSound.play();
		 	
		   }
		   
		   if(lifecount==2){
		 		  this.sprite_heart2.setVisible(false);
		 		 mLooserSound.play();
		 		  
		 	
		   }
		   
		   
		   if(lifecount==3){
			   // The ad is posted to the UI thread before the rest of the sequence runs on this
			   // thread.
			   showInterstitial();
		 		  this.sprite_heart.setVisible(false);
		 		  // Forcing current to end is what stops all eight mover loops. endShown is left
		 		  // as it is.
		 		  current=end;
		 		 if(mMusic.isPlaying()) {
		 			mMusic.stop();
		 		 }
		 		 mStopSound.play();
		 		// Every sprite in every column is hidden, not just the attached ones, so a sprite
		 		// swapped in later also stays hidden.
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
					// Revealing the button is what lets the touch handler move on to the score
					// screen.
					scorebutton.setVisible(true); 
	 					  
		 	
		   }
	}
	
	/**
	 * Ends the round on time. Called from each mover's start and after every one-pixel step.
	 * Setting endShown first means only the first call past the deadline does anything.
	 */
	public void checkEnd(){
		
		
		   // Compares against the wall clock rather than current, because current changes only
		   // when the round is stopped early.
		   if(!endShown && System.currentTimeMillis() > end){
			    endShown=true;
			    showInterstitial();
		 		 if(mMusic.isPlaying()) {
		 			mMusic.stop();
		 		 }
		 		 mStopSound.play();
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
					scorebutton.setVisible(true); 
	 					  
		 	
		   }
		   
	}
	 
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
	// Back ends the round much like a third lost life: current is forced to end so the mover loops
	// stop, the music stops and the activity closes. Only Back is consumed; other keys, such as
	// volume, go on to the default handling.
	if(keyCode == KeyEvent.KEYCODE_BACK)
	{
		
		
		 showInterstitial();
		 current=end;
	 		 if(mMusic.isPlaying()) {
	 			mMusic.stop();
	 		 }
		finish();
	}
	return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}


	/**
	 * Requests one interstitial with the emulator registered as a test device. It is called only
	 * from onLoadResources, so each ending shows the same loaded ad.
	 */
	public  void loadInterstitial() {
		 AdRequest adRequest = new AdRequest.Builder()
         // Request test ads on the emulator
         .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
         // Placeholder test device id
         .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
         .build();

interstitialAd.loadAd(adRequest);
	    }

	    /**
	     * Safe to call from mover, Handler or engine threads, because the show is posted to the UI
	     * thread. If loading has not finished by then, it only logs.
	     */
	    public  void showInterstitial() {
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
	     * Turns an AdRequest error code into text for the load-failure log line. Codes other than
	     * the four listed keep the initial value.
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
