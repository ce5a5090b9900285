/*
 * Runs a timed balloon-tapping level. Eight columns each show one balloon at a time, rising from
 * the bottom of the screen. Tapping a balloon scores a point, unless its index is level_color_num
 * or 3, which costs ten points and a life. Each column has a mover Runnable whose thread sleeps,
 * then posts to a Handler that lifts the sprite 1 px and calls checkEnd; at the top, or once
 * hidden, the sprite is swapped for a random one. Losing three lives or passing 120 seconds ends
 * play and reveals a score button that opens showscore.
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
 * BaseGameActivity calls onLoadEngine, onLoadResources and onLoadScene in turn, so the camera,
 * textures, sounds and font all exist before the scene and the mover threads are built.
 */
public class BalloonAndEngine_Level_Blue_Green extends BaseGameActivity {

	// ===========================================================
	// Constants
	// ===========================================================

	private static final int CAMERA_WIDTH = 720;
	/**
	 * The 720×480 space is the frame for every hard-coded position below. For example, start y 470
	 * sits 10 px above the bottom edge, and the hearts at x 688 fill the last 32 px with their 32
	 * px texture.
	 */
	private static final int CAMERA_HEIGHT = 480;

	// ===========================================================
	// Fields
	// ===========================================================

	private int level_color_num=1; // balloon index of the forbidden level colour (1 = blue)
	/**
	 * Used only in the opening toast text; the forbidden colours are actually chosen by
	 * level_color_num and the literal 3.
	 */
	private String level_color_name = "Blue";

	private Camera mCamera;
		
	public TextureRegion textureRegion_background;
	public TextureRegion textureRegion_baloon_acqua;
	public TextureRegion textureRegion_baloon_blue;
	public TextureRegion textureRegion_baloon_brown;
	public TextureRegion textureRegion_baloon_green;
	public TextureRegion textureRegion_baloon_pink;
	public TextureRegion textureRegion_baloon_purple;
	public TextureRegion textureRegion_baloon_red;
	public TextureRegion textureRegion_baloon_yellow;
	public TextureRegion textureRegion_heart;
	
	private BitmapTextureAtlas texture_background;
	/**
	 * The index comments give the slot each colour fills in all eight sprite_baloonN arrays. So
	 * level_color_num 1 selects the blue region and the hard-coded 3 selects the green one.
	 */
	private BitmapTextureAtlas texture_baloon_acqua; //0
	private BitmapTextureAtlas texture_baloon_blue;  //1
	private BitmapTextureAtlas texture_baloon_brown; //2
	private BitmapTextureAtlas texture_baloon_green; //3
	private BitmapTextureAtlas texture_baloon_pink;  //4
	private BitmapTextureAtlas texture_baloon_purple;//5
	private BitmapTextureAtlas texture_baloon_red;   //6
	private BitmapTextureAtlas texture_baloon_yellow;//7
	private BitmapTextureAtlas texture_heart; 
  

	private Sprite sprite_background;
	private Sprite sprite_heart;
	private Sprite sprite_heart2;
	private Sprite sprite_heart3;
	
	int x;
	int y;
	/**
	 * Each random_numN holds the index of the sprite now in column N. The initial values equal the
	 * indices handed to the movers in onLoadScene (3, 3, 5, 1, 3, 6, 1, 3), so the miss check also
	 * holds for each column's first balloon.
	 */
	int random_num1 = 3,random_num2 = 3, random_num3=5 , random_num4=1 , random_num5=3,random_num6=6,random_num7=1,random_num8=3;
	/**
	 * shootcount is the score shown on screen and passed to showscore. lifecount counts lives
	 * lost; checklife acts only when it equals 1, 2 or 3.
	 */
	int shootcount = 0,lifecount=0; 
    /**
     * start and end are fixed when the activity object is constructed, so the 120 000 ms clock
     * runs from construction rather than from the moment the scene appears.
     */
    long start = System.currentTimeMillis();
	/**
	 * current is only ever assigned end, by checklife, checkEnd, the back key and onDestroy. The
	 * mover loops test current < end, so that assignment works as a stop flag apart from the clock.
	 */
	long current = System.currentTimeMillis();
	long end = start+2*60*1000;   //start time+120 seconds

	
	/**
	 * mExplosionSound plays on each scoring tap, mLooserSound on the first two lost lives and
	 * mStopSound when play ends. In silent or vibrate mode all three come from the same asset.
	 */
	private Sound mExplosionSound;
	private Sound mStopSound;
	private Sound mLooserSound;

	private Texture mFontTexture;
	private Font mFont;
	private BitmapTextureAtlas scorebuttonTexture;
	public  TextureRegion scorebuttonTextureRegion;
	private Sprite scorebutton;
	/**
	 * Shared by the movers, which attach and swap sprites in it, and by the touch listener, which
	 * compares each sprite's parent with it to skip detached sprites.
	 */
	private Scene scene;

	/**
	 * In silent and vibrate modes the music is created but never started, which is why every stop
	 * below first checks isPlaying.
	 */
	private Music mMusic;
	/**
	 * One array per column, holding one sprite per colour at that column's start x. Only the
	 * sprite a mover currently owns is attached to the scene; the rest wait detached until
	 * random_spriteN picks them.
	 */
	private Sprite[] sprite_baloon = new Sprite[8];
	private Sprite[] sprite_baloon2 = new Sprite[8];
	private Sprite[] sprite_baloon3 = new Sprite[8];
	private Sprite[] sprite_baloon4 = new Sprite[8];
	private Sprite[] sprite_baloon5 = new Sprite[8];
	private Sprite[] sprite_baloon6 = new Sprite[8];
	private Sprite[] sprite_baloon7 = new Sprite[8];
	private Sprite[] sprite_baloon8 = new Sprite[8];
	private static final String LOG_TAG = "InterstitialSample";
	private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
   

	private InterstitialAd interstitialAd;
	

	
	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public Engine onLoadEngine() {
		// The camera covers the whole 720×480 space from the origin, and RatioResolutionPolicy
		// scales it to the screen at that aspect ratio. Music and sound must be enabled here,
		// because onLoadResources builds Music and Sound objects from the engine's managers.
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,new RatioResolutionPolicy(CAMERA_WIDTH,CAMERA_HEIGHT), this.mCamera).setNeedsMusic(true).setNeedsSound(true));
	}

	@Override
	public void onLoadResources() {
		
		
		
		// The ad is created and its load started before play. When checklife, checkEnd or the back
		// key later call showInterstitial, it may be ready; the listener only logs load outcomes.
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
	            String message = String.format("onAdFailedToLoad (%s)", getErrorReason(errorCode));
	            Log.d(LOG_TAG, message);
	        }
	    });

		
		// Base paths must be set before any createFromAsset call, so images resolve under gfx/ and
		// sounds under mfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");

		AudioManager am = (AudioManager)getSystemService(AUDIO_SERVICE);

		  // The ringer mode picks the audio. Silent and vibrate load one file for every effect and
		  // leave the music unplayed and not looping; normal mode loads distinct effects and
		  // starts looping music. On IOException the error is logged, and fields not yet assigned
		  // in that block stay null.
		  switch (am.getRingerMode()){
		  case AudioManager.RINGER_MODE_SILENT:
		   Log.i("MyApp","Silent mode");
		   try {
				
				
			   mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),this, "maun.mp3");
				MusicFactory.setAssetBasePath("mfx/");
				mMusic=MusicFactory.createMusicFromAsset(mEngine.getMusicManager(),this, "maun.mp3");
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
				mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),this, "maun.mp3");
				MusicFactory.setAssetBasePath("mfx/");
				mMusic=MusicFactory.createMusicFromAsset(mEngine.getMusicManager(),this, "maun.mp3");
				mMusic.setLooping(false);
						
		   } catch (IOException e) {
			Log.d("Eroor IO","e"+e);
		   }
		   break;
		  case AudioManager.RINGER_MODE_NORMAL:
		   Log.i("MyApp","Normal mode");
		   try {
			
		
			mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "slap_2.mp3");
			mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "looser.mp3");
			mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),this, "shipbell.mp3");
			MusicFactory.setAssetBasePath("mfx/");
			mMusic=MusicFactory.createMusicFromAsset(mEngine.getMusicManager(),this, "inside_scene_1.mp3");
			mMusic.setLooping(true);
			mMusic.play();	
					
		   } catch (IOException e) {
			Log.d("Eroor IO","e"+e);
		   }
		   break;
		  }
		 
		///////////////////Load background
		texture_background = new BitmapTextureAtlas(1024,1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_background, this, "baloon_background.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_background);

		///////////////////Load acqua Baloon
		texture_baloon_acqua = new BitmapTextureAtlas(64,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Each balloon gets its own 64×64 atlas with the image at 0,0. That 64 px atlas width is
		// what the touch listener reads from texture_baloon_red to size every hit box.
		textureRegion_baloon_acqua = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_acqua, this, "baloon_acqua.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_acqua);

		///////////////////Load blue Baloon
		texture_baloon_blue = new BitmapTextureAtlas(64,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_blue = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_blue, this, "baloon_blue.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_blue);


		///////////////////Load brown Baloon
		texture_baloon_brown = new BitmapTextureAtlas(64,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_brown = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_brown, this, "baloon_brown.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_brown);

		///////////////////Load green Baloon
		texture_baloon_green = new BitmapTextureAtlas(64,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_green = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_green, this, "baloon_green.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_green);

		///////////////////Load pink Baloon
		texture_baloon_pink = new BitmapTextureAtlas(64,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_pink = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_pink, this, "baloon_pink.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_pink);

		///////////////////Load purple Baloon
		texture_baloon_purple = new BitmapTextureAtlas(64,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_purple = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_purple, this, "baloon_purple.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_purple);


		///////////////////Load red Baloon
		texture_baloon_red = new BitmapTextureAtlas(64,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_red = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_red, this, "baloon_red.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_red);

		///////////////////Load yellow Baloon
		texture_baloon_yellow = new BitmapTextureAtlas(64,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_yellow = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_yellow, this, "baloon_yellow.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_yellow);

		///////////////////Load Heart///////////////
		texture_heart  = new BitmapTextureAtlas(32,32, TextureOptions.BILINEAR);
		textureRegion_heart=BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_heart,this,"small_heart.png",0,0);
		mEngine.getTextureManager().loadTexture(texture_heart);
		// A 128×128 atlas holds the glyphs of a bold, 20 px, white default typeface. Both the
		// texture and the font must be loaded for the score ChangeableText to draw.
		mFontTexture = new BitmapTextureAtlas(128,128, TextureOptions.BILINEAR);
		mFont = new Font(mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, true, Color.WHITE);
		mEngine.getTextureManager().loadTexture(mFontTexture);
		mEngine.getFontManager().loadFont(mFont);


		// The button image is loaded now, but its sprite stays hidden until checklife or checkEnd
		// reveals it.
		scorebuttonTexture=new BitmapTextureAtlas(64,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		scorebuttonTextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(scorebuttonTexture,this,"score_button.png",0,0);
		mEngine.getTextureManager().loadTexture(scorebuttonTexture);


	}

	@Override
	public Scene onLoadScene() {
		
		  // With the current fields the toast reads "Don't Touch Blue + Green Balloons", naming
		  // the two indices that taps penalise and that misses ignore.
		  Toast.makeText( getApplicationContext(), "Don't Touch " +level_color_name +" + Green Balloons", Toast.LENGTH_LONG).show();
		  this.mEngine.registerUpdateHandler(new FPSLogger());
		  scene = new Scene();
		  sprite_background = new Sprite(0,0,this.textureRegion_background);
		  scene.attachChild(sprite_background);
		  
		  // heart is visible
		  sprite_heart = new Sprite(688,50,this.textureRegion_heart);
		  // Three hearts stack at x 688 with y 50, 90 and 130. checklife hides them from the
		  // bottom up: heart3 on the first lost life, heart2 on the second and heart on the third.
		  scene.attachChild(sprite_heart);
		  sprite_heart2 = new Sprite(688,90,this.textureRegion_heart);
		  scene.attachChild(sprite_heart2);
		  sprite_heart3 = new Sprite(688,130,this.textureRegion_heart);
		  scene.attachChild(sprite_heart3);
		  
		 //score button is not visible
		  scorebutton=new Sprite(350,220,this.scorebuttonTextureRegion);
		  scene.attachChild(scorebutton);
		  scorebutton.setVisible(false);

		  //show score 
		  String scoreTextVal="SCORE : ";
		   // Capacity is the length of "SCORE : XXXXX", 13 characters, so the text holds the label
		   // plus a score of up to five digits.
		   final ChangeableText fpsText = new ChangeableText(600,10,this.mFont,scoreTextVal,(scoreTextVal+"XXXXX").length());
		   scene.attachChild(fpsText);
		   
		 //acqua 0 
		   //Default position from left side..
		  sprite_baloon[0] = new Sprite(10,470,this.textureRegion_baloon_acqua);
		  // These sprites are only constructed here. None is attached until a mover constructor
		  // attaches its column's starting sprite.
		  sprite_baloon[1] = new Sprite(10,470,this.textureRegion_baloon_blue);
		  sprite_baloon[2] = new Sprite(10,470,this.textureRegion_baloon_brown);
		  sprite_baloon[3] = new Sprite(10,470,this.textureRegion_baloon_green);
		  sprite_baloon[4] = new Sprite(10,470,this.textureRegion_baloon_pink);
		  sprite_baloon[5] = new Sprite(10,470,this.textureRegion_baloon_purple);
		  sprite_baloon[6] = new Sprite(10,470,this.textureRegion_baloon_red);
		  sprite_baloon[7] = new Sprite(10,470,this.textureRegion_baloon_yellow);
		
		  ///left second
		  sprite_baloon2[0] = new Sprite(90,470,this.textureRegion_baloon_acqua);
		  sprite_baloon2[1] = new Sprite(90,470,this.textureRegion_baloon_blue);
		  sprite_baloon2[2] = new Sprite(90,470,this.textureRegion_baloon_brown);
		  sprite_baloon2[3] = new Sprite(90,470,this.textureRegion_baloon_green);
		  sprite_baloon2[4] = new Sprite(90,470,this.textureRegion_baloon_pink);
		  sprite_baloon2[5] = new Sprite(90,470,this.textureRegion_baloon_purple);
		  sprite_baloon2[6] = new Sprite(90,470,this.textureRegion_baloon_red);
		  sprite_baloon2[7] = new Sprite(90,470,this.textureRegion_baloon_yellow);
		  
		  
		  //// left third
		  sprite_baloon3[0] = new Sprite(180,470,this.textureRegion_baloon_acqua);
		  sprite_baloon3[1] = new Sprite(180,470,this.textureRegion_baloon_blue);
		  sprite_baloon3[2] = new Sprite(180,470,this.textureRegion_baloon_brown);
		  sprite_baloon3[3] = new Sprite(180,470,this.textureRegion_baloon_green);
		  sprite_baloon3[4] = new Sprite(180,470,this.textureRegion_baloon_pink);
		  sprite_baloon3[5] = new Sprite(180,470,this.textureRegion_baloon_purple);
		  sprite_baloon3[6] = new Sprite(180,470,this.textureRegion_baloon_red);
		  sprite_baloon3[7] = new Sprite(180,470,this.textureRegion_baloon_yellow);
		  
		  //// left 4 th
		  sprite_baloon4[0] = new Sprite(270,470,this.textureRegion_baloon_acqua);
		  sprite_baloon4[1] = new Sprite(270,470,this.textureRegion_baloon_blue);
		  sprite_baloon4[2] = new Sprite(270,470,this.textureRegion_baloon_brown);
		  sprite_baloon4[3] = new Sprite(270,470,this.textureRegion_baloon_green);
		  sprite_baloon4[4] = new Sprite(270,470,this.textureRegion_baloon_pink);
		  sprite_baloon4[5] = new Sprite(270,470,this.textureRegion_baloon_purple);
		  sprite_baloon4[6] = new Sprite(270,470,this.textureRegion_baloon_red);
		  sprite_baloon4[7] = new Sprite(270,470,this.textureRegion_baloon_yellow);
		  
		  /// left 5th
		  sprite_baloon5[0] = new Sprite(360,470,this.textureRegion_baloon_acqua);
		  sprite_baloon5[1] = new Sprite(360,470,this.textureRegion_baloon_blue);
		  sprite_baloon5[2] = new Sprite(360,470,this.textureRegion_baloon_brown);
		  sprite_baloon5[3] = new Sprite(360,470,this.textureRegion_baloon_green);
		  sprite_baloon5[4] = new Sprite(360,470,this.textureRegion_baloon_pink);
		  sprite_baloon5[5] = new Sprite(360,470,this.textureRegion_baloon_purple);
		  sprite_baloon5[6] = new Sprite(360,470,this.textureRegion_baloon_red);
		  sprite_baloon5[7] = new Sprite(360,470,this.textureRegion_baloon_yellow);
		  
		  /// left 6th
		  sprite_baloon6[0] = new Sprite(450,470,this.textureRegion_baloon_acqua);
		  sprite_baloon6[1] = new Sprite(450,470,this.textureRegion_baloon_blue);
		  sprite_baloon6[2] = new Sprite(450,470,this.textureRegion_baloon_brown);
		  sprite_baloon6[3] = new Sprite(450,470,this.textureRegion_baloon_green);
		  sprite_baloon6[4] = new Sprite(450,470,this.textureRegion_baloon_pink);
		  sprite_baloon6[5] = new Sprite(450,470,this.textureRegion_baloon_purple);
		  sprite_baloon6[6] = new Sprite(450,470,this.textureRegion_baloon_red);
		  sprite_baloon6[7] = new Sprite(450,470,this.textureRegion_baloon_yellow);
		  
		  /// left 7th
		  sprite_baloon7[0] = new Sprite(540,470,this.textureRegion_baloon_acqua);
		  sprite_baloon7[1] = new Sprite(540,470,this.textureRegion_baloon_blue);
		  sprite_baloon7[2] = new Sprite(540,470,this.textureRegion_baloon_brown);
		  sprite_baloon7[3] = new Sprite(540,470,this.textureRegion_baloon_green);
		  sprite_baloon7[4] = new Sprite(540,470,this.textureRegion_baloon_pink);
		  sprite_baloon7[5] = new Sprite(540,470,this.textureRegion_baloon_purple);
		  sprite_baloon7[6] = new Sprite(540,470,this.textureRegion_baloon_red);
		  sprite_baloon7[7] = new Sprite(540,470,this.textureRegion_baloon_yellow);
		  
		  
		  /// left 8th
		  sprite_baloon8[0] = new Sprite(630,470,this.textureRegion_baloon_acqua);
		  sprite_baloon8[1] = new Sprite(630,470,this.textureRegion_baloon_blue);
		  sprite_baloon8[2] = new Sprite(630,470,this.textureRegion_baloon_brown);
		  sprite_baloon8[3] = new Sprite(630,470,this.textureRegion_baloon_green);
		  sprite_baloon8[4] = new Sprite(630,470,this.textureRegion_baloon_pink);
		  sprite_baloon8[5] = new Sprite(630,470,this.textureRegion_baloon_purple);
		  sprite_baloon8[6] = new Sprite(630,470,this.textureRegion_baloon_red);
		  sprite_baloon8[7] = new Sprite(630,470,this.textureRegion_baloon_yellow);
		  
		
		  
		  // Each mover constructor runs on this calling thread: it places and attaches its
		  // starting sprite and creates its Handler, bound to this thread's Looper. So every 1 px
		  // step runs here, and only the sleep loop runs on the new thread.
		  new Thread(new movefirst(this.sprite_baloon[3])).start();
		  new Thread(new movesecond(this.sprite_baloon2[3])).start();
		  new Thread(new movethird(this.sprite_baloon3[5])).start();
		  new Thread(new movefourth(this.sprite_baloon4[1])).start();
		  new Thread(new movefifth(this.sprite_baloon5[3])).start();
		  new Thread(new movesixth(this.sprite_baloon6[6])).start();
		  new Thread(new moveseventh(this.sprite_baloon7[1])).start();
		  new Thread(new moveeightth(this.sprite_baloon8[3])).start();
		  scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener(){

		   @Override
		   public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		   // Locks the same monitor that movers take for their miss check, so a tap and a miss
		   // never update lifecount or call checklife at the same time.
		   synchronized(BalloonAndEngine_Level_Blue_Green.this){
		   // Only ACTION_DOWN is handled. Moves and ups fall through but are still reported as
		   // consumed.
		   if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
		    float xplus,xminus,yplus,yminus;
		
		    int i;
		
		     
		
		    // One touch is tested against all eight sprites of every column, so each visible
		    // sprite attached to the scene whose box covers the point is counted.
		    for(i=0;i<8;i++){
		
		     // Attachment is checked as well as visibility, because the detached sprites waiting
		     // in each array are visible by default and sit at the column's start point.
		     if(sprite_baloon[i].isVisible() && sprite_baloon[i].getParent() == scene){
		      // The hit box spans the sprite's x and y plus 59 (atlas width 64 minus 5), using the
		      // width for height too. For example, a balloon at (90, 300) is hit by any touch with
		      // 90 ≤ x ≤ 149 and 300 ≤ y ≤ 359.
		      xplus = sprite_baloon[i].getX() + texture_baloon_red.getWidth()-5;
		      xminus =  sprite_baloon[i].getX();
		      yplus = sprite_baloon[i].getY() + texture_baloon_red.getWidth()-5;
		      yminus =  sprite_baloon[i].getY();
		
		     if(pSceneTouchEvent.getY()<= yplus && pSceneTouchEvent.getY()>= yminus ){
		      if(pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX()>= xminus ){
		    	  
		       // Index level_color_num or 3 is forbidden: the score drops by 10 but not below 0
		       // (14 becomes 4, 7 becomes 0) and a life is lost. Any other colour adds one point
		       // and plays the pop sound.
		       if(i==level_color_num || i==3){//3 green
		        if(shootcount>10){
		        shootcount=shootcount-10;
		        }else{
		         shootcount=0;
		        }
		          ///////////life count 
		           lifecount++;
		             Log.d("Life Count =====>"," = "+lifecount);
		           checklife();
		      }else{
		       shootcount++;
		       mExplosionSound.play();
		
		       }
		       // The score text and the hiding apply to both outcomes. Hiding makes the column's
		       // mover see !isVisible on its next pass and recycle the sprite without charging a
		       // miss, since the miss check needs the sprite visible.
		       fpsText.setText("SCORE : "+shootcount);  
		       sprite_baloon[i].setVisible(false);
		
		       }
		    }
		
		    }
		
		}
		    // Columns two to eight repeat the same test against their own arrays. Columns are at
		    // least 80 px apart and boxes 59 px wide, and sprites move only in y, so boxes from
		    // different columns never overlap.
		    for(i=0;i<8;i++){
		
		     if(sprite_baloon2[i].isVisible() && sprite_baloon2[i].getParent() == scene){
		      xplus = sprite_baloon2[i].getX() + texture_baloon_red.getWidth()-5;
		      xminus =  sprite_baloon2[i].getX();
		      yplus = sprite_baloon2[i].getY() + texture_baloon_red.getWidth()-5;
		      yminus =  sprite_baloon2[i].getY();
		
		      if(pSceneTouchEvent.getY()<= yplus && pSceneTouchEvent.getY()>= yminus ){
		      if(pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX()>= xminus ){
		     
		      if(i==level_color_num || i==3){//3 green
		          if(shootcount>10){
			        shootcount=shootcount-10;
			        }else{
			         shootcount=0;
			        }
			          ///////////life count 
			           lifecount++;
			             Log.d("Life Count =====>"," = "+lifecount);
			           checklife();
		         
		      }else{
		       shootcount++;
		       mExplosionSound.play();
		
		       }
		      fpsText.setText("SCORE : "+shootcount);  
		
		       sprite_baloon2[i].setVisible(false);
		
		      }
		
		    }
		
		}
		
		}
		
		    for(i=0;i<8;i++){
		
		     if(sprite_baloon3[i].isVisible() && sprite_baloon3[i].getParent() == scene){
		      xplus = sprite_baloon3[i].getX() + texture_baloon_red.getWidth()-5;
		      xminus =  sprite_baloon3[i].getX();
		      yplus = sprite_baloon3[i].getY() + texture_baloon_red.getWidth()-5;
		      yminus =  sprite_baloon3[i].getY();
		
		      if(pSceneTouchEvent.getY()<= yplus && pSceneTouchEvent.getY()>= yminus ){
		      if(pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX()>= xminus ){
		
		
		    	 // 3 green
		      if(i==level_color_num || i==3){
		          if(shootcount>10){
			        shootcount=shootcount-10;
			        }else{
			         shootcount=0;
			        }
			          ///////////life count 
			           lifecount++;
			             Log.d("Life Count =====>"," = "+lifecount);
			           checklife();
		      }else{
		       shootcount++;
		       mExplosionSound.play();
		
		      }
		
		      fpsText.setText("SCORE : "+shootcount);  
		       sprite_baloon3[i].setVisible(false);
		
		      }
		
		    }
		
		}
		
		}
		
		    for(i=0;i<8;i++){
		
		     if(sprite_baloon4[i].isVisible() && sprite_baloon4[i].getParent() == scene){
		      xplus = sprite_baloon4[i].getX() + texture_baloon_red.getWidth()-5;
		      xminus =  sprite_baloon4[i].getX();
		      yplus = sprite_baloon4[i].getY() + texture_baloon_red.getWidth()-5;
		      yminus =  sprite_baloon4[i].getY();
		
		      if(pSceneTouchEvent.getY()<= yplus && pSceneTouchEvent.getY()>= yminus ){
		      if(pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX()>= xminus ){
		    	  //  3 green 
		      if(i==level_color_num || i==3){
		          if(shootcount>10){
				        shootcount=shootcount-10;
				        }else{
				         shootcount=0;
				        }
				          ///////////life count 
				           lifecount++;
				             Log.d("Life Count =====>"," = "+lifecount);
				           checklife();
		
		      }else{
		       shootcount++;
		       mExplosionSound.play();
		
		      }
		
		       fpsText.setText("SCORE : "+shootcount);  
		       sprite_baloon4[i].setVisible(false);
		
		       }
		
		     }
		
		}
		
		    }
		
		    for(i=0;i<8;i++){
		
		     if(sprite_baloon5[i].isVisible() && sprite_baloon5[i].getParent() == scene){
		      xplus = sprite_baloon5[i].getX() + texture_baloon_red.getWidth()-5;
		      xminus =  sprite_baloon5[i].getX();
		      yplus = sprite_baloon5[i].getY() + texture_baloon_red.getWidth()-5;
		      yminus =  sprite_baloon5[i].getY();
		
		      if(pSceneTouchEvent.getY()<= yplus && pSceneTouchEvent.getY()>= yminus ){
		      if(pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX()>= xminus ){
		    	  //  3 green 
		      if(i==level_color_num || i==3){
		          if(shootcount>10){
				        shootcount=shootcount-10;
				        }else{
				         shootcount=0;
				        }
				          ///////////life count 
				           lifecount++;
				             Log.d("Life Count =====>"," = "+lifecount);
				           checklife();
		      }else{
		       shootcount++;
		       mExplosionSound.play();
		
		      }
		
		       fpsText.setText("SCORE : "+shootcount);  
		       sprite_baloon5[i].setVisible(false);
		
		       }
		
		     }
		
		}
		
		    }
		
		    for(i=0;i<8;i++){
		
		     if(sprite_baloon6[i].isVisible() && sprite_baloon6[i].getParent() == scene){
		      xplus = sprite_baloon6[i].getX() + texture_baloon_red.getWidth()-5;
		      xminus =  sprite_baloon6[i].getX();
		      yplus = sprite_baloon6[i].getY() + texture_baloon_red.getWidth()-5;
		      yminus =  sprite_baloon6[i].getY();
		
		      if(pSceneTouchEvent.getY()<= yplus && pSceneTouchEvent.getY()>= yminus ){
		      if(pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX()>= xminus ){
		    	  //  3 green 
		      if(i==level_color_num || i==3){
		          if(shootcount>10){
				        shootcount=shootcount-10;
				        }else{
				         shootcount=0;
				        }
				          ///////////life count 
				           lifecount++;
				             Log.d("Life Count =====>"," = "+lifecount);
				           checklife();
		       
		      }else{
		       shootcount++;
		       mExplosionSound.play();
		
		      }
		
		       fpsText.setText("SCORE : "+shootcount);  
		       sprite_baloon6[i].setVisible(false);
		
		       }
		
		     }
		
		}
		
		    }
		
		    for(i=0;i<8;i++){
		
		     if(sprite_baloon7[i].isVisible() && sprite_baloon7[i].getParent() == scene){
		      xplus = sprite_baloon7[i].getX() + texture_baloon_red.getWidth()-5;
		      xminus =  sprite_baloon7[i].getX();
		      yplus = sprite_baloon7[i].getY() + texture_baloon_red.getWidth()-5;
		      yminus =  sprite_baloon7[i].getY();
		
		      if(pSceneTouchEvent.getY()<= yplus && pSceneTouchEvent.getY()>= yminus ){
		      if(pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX()>= xminus ){
		    	  //  3 green 
		      if(i==level_color_num || i==3){
		          if(shootcount>10){
				        shootcount=shootcount-10;
				        }else{
				         shootcount=0;
				        }
				          ///////////life count 
				           lifecount++;
				             Log.d("Life Count =====>"," = "+lifecount);
				           checklife();
		
		      }else{
		       shootcount++;
		       mExplosionSound.play();
		
		      }
		
		       fpsText.setText("SCORE : "+shootcount);  
		
		       sprite_baloon7[i].setVisible(false);
		
		       }
		
		     }
		
		}
		
		    }
		
		    for(i=0;i<8;i++){
		
		     if(sprite_baloon8[i].isVisible() && sprite_baloon8[i].getParent() == scene){
		      xplus = sprite_baloon8[i].getX() + texture_baloon_red.getWidth()-5;
		      xminus =  sprite_baloon8[i].getX();
		      yplus = sprite_baloon8[i].getY() + texture_baloon_red.getWidth()-5;
		      yminus =  sprite_baloon8[i].getY();
		      if(pSceneTouchEvent.getY()<= yplus && pSceneTouchEvent.getY()>= yminus ){
		      if(pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX()>= xminus ){
		    	  //  3 green 
		      if(i==level_color_num || i==3){
		        if(shootcount>10){
				        shootcount=shootcount-10;
				        }else{
				         shootcount=0;
				        }
				          ///////////life count 
				           lifecount++;
				             Log.d("Life Count =====>"," = "+lifecount);
				           checklife();
		      }else{
		       shootcount++;
		       mExplosionSound.play();
		
		      }
		
		       fpsText.setText("SCORE : "+shootcount);  
		
		       sprite_baloon8[i].setVisible(false);
		
		       }
		
		     }
		
		}
		
		    }
		
		    // The button becomes visible only after play ends. Its box runs from x+5 to x+60 and
		    // from y to y+60, which is x 355–410 and y 220–280 at its fixed place (350, 220).
		    if(scorebutton.isVisible()){
		
		     xplus=scorebutton.getX()+60;
		
		     xminus=scorebutton.getX()+5;
		
		     yplus=scorebutton.getY()+60;
		
		     yminus=scorebutton.getY();
		
		     if(pSceneTouchEvent.getY()<= yplus && pSceneTouchEvent.getY()>= yminus ){
		
		         if(pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX()>= xminus ){
		
		             scorebutton.setVisible(false);
		
		             // The score is handed over through a static field on showscore before that
		             // activity starts. finish then removes this level from the back stack.
		             showscore.finalcount=shootcount;
		
		             Intent i2=new Intent(BalloonAndEngine_Level_Blue_Green.this,showscore.class);
		
		             startActivity(i2);
		
		             finish();
		
		            }
		
		     }
		
		    }
		
		
		
		
		
		   }
		   }
		   // Every touch is reported as handled, whatever its action and whether or not anything
		   // was hit.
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
		// Setting current to end makes each mover's loop test fail on its next check, so the
		// threads stop after their current pass.
		current = end;
		super.onDestroy();
	}

/**
 * Picks any of the eight column-one sprites with equal chance, forbidden colours included, and
 * records the index for the miss check. The pick may be the sprite already in play, which
 * swapBalloon handles because detach runs before attach.
 */
public Sprite random_sprite1(){

		random_num1 = new Random().nextInt(8);
		  return sprite_baloon[random_num1];

}
/**
 * random_sprite2 to random_sprite8 do the same for their own column array and random_numN field.
 */
public Sprite random_sprite2(){

		random_num2 = new Random().nextInt(8);
		  return sprite_baloon2[random_num2];
  
}

public Sprite random_sprite3(){

		random_num3 = new Random().nextInt(8);
		  return sprite_baloon3[random_num3];
  
}
public Sprite random_sprite4(){

		random_num4 = new Random().nextInt(8);
		  return sprite_baloon4[random_num4];
  
}
public Sprite random_sprite5(){

		random_num5 = new Random().nextInt(8);
		  return sprite_baloon5[random_num5];
  
}
public Sprite random_sprite6(){

		random_num6 = new Random().nextInt(8);
		  return sprite_baloon6[random_num6];
  
}

public Sprite random_sprite7(){

		random_num7 = new Random().nextInt(8);
		  return sprite_baloon7[random_num7];
  
}
public Sprite random_sprite8(){

		random_num8 = new Random().nextInt(8);
		  return sprite_baloon8[random_num8];
  
}
/**
 * Drives column one. The constructor attaches the starting sprite, run paces the climb from a
 * background thread, and the Handler makes each step. s1 is read by the Handler's thread and
 * reassigned by the run thread.
 */
public class movefirst implements Runnable{

		Sprite s1;
		/**
		 * Unlike the other movers, this constructor sets no position. It relies on the (10, 470)
		 * given when the column's sprites were built.
		 */
		public movefirst(Sprite sp){
			s1=sp;
			
			scene.attachChild(s1);
		}
		  // handler of thread class object
	   Handler handler = new Handler(){

	       // Runs on the Handler's Looper thread once per message. It lowers y by 1, which lifts
	       // the balloon toward the top, then checks the deadline, so checkEnd fires within one
	       // step of the clock passing end while any column still moves.
	       public void handleMessage(Message msg){

	         //changing the position of image
				  s1.setPosition(s1.getX(), s1.getY() - 1);
				 
				checkEnd();

	       }
	   };

	@Override
	public void run() {
		// Checked once before the loop, so an already expired deadline still ends play even if the
		// loop body never runs.
		checkEnd();
		// The y > 10 bound sits below the recycle threshold of 15, which puts the sprite back at
		// 470 first. Either stop signal, the flag or the clock itself, ends the loop.
		while(s1.getY() > 10 && (current < end) && System.currentTimeMillis() < end){
			try{
				
			// balloon reached the top or was popped: a missed allowed balloon costs a life, then a new random one starts at the bottom
			if(s1.getY() <= 15 || !s1.isVisible()){
				Log.d("THread is....","Running.............");
				// The lock covers only the miss check, so a tap on this sprite cannot score and
				// charge a miss together.
				synchronized(BalloonAndEngine_Level_Blue_Green.this){
				// A miss counts only if the balloon is still visible, meaning it reached y ≤ 15
				// untapped, and its index is an allowed colour. For example, random_num1 = 5
				// reaching the top costs a life, while 3 costs nothing.
				if(s1.isVisible() && random_num1!=level_color_num && random_num1!=3){
			    		   lifecount++;
			    	        Log.d("Life Count =====>"," = "+lifecount);
							   checklife();
			    	        
				}
				}
				// Leaves before recycling if that life check, or a tap, has just ended play, so no
				// new balloon appears after the game is over.
				if (current >= end) break;
				// The old sprite is put back at the start, its modifiers are cleared and its state
				// is reset. It is swapped for a new random sprite on the update thread, and the new
				// one is placed at the same start point.
				s1.setPosition(10,470);
				s1.clearEntityModifiers();
				s1.reset();
				final Sprite oldsprite = s1;
				// After this assignment, the next Handler step moves the newly picked sprite
				// rather than the old one.
				s1 = random_sprite1();
				swapBalloon(oldsprite, s1);
				 s1.setPosition(10,470);
				 
			
			}
			
			
			// The sleep sets the column's speed. One 1 px step per 25 ms is about 40 px per
			// second, so a climb from 470 to 15 takes roughly 11 seconds; other columns use 15 to
			// 24 ms.
			Thread.sleep(25);

			//sending message to toHandleMessage of handler  
			 handler.sendMessage(handler.obtainMessage());  

			}catch(Exception e){
				// Any exception, including an interrupted sleep, is logged and the loop carries
				// on.
				Log.d("Error=============>",""+e.toString());
				}
		}
   }
}

/**
 * Same as movefirst for column two at x 90, but the constructor also places the starting sprite. A
 * 15 ms sleep makes this the fastest column, about 455 px in under 7 seconds.
 */
public class movesecond implements Runnable{

	Sprite s2;
	public movesecond(Sprite sp){
		s2=sp;
		s2.setPosition(90, 470);
		scene.attachChild(s2);
	}
	// handler of thread class object
   Handler handler = new Handler(){

       public void handleMessage(Message msg){

         //changing the position of image
			  s2.setPosition(s2.getX(), s2.getY() - 1);
			checkEnd();

       }
   };

@Override
public void run() {
	checkEnd();
	while(s2.getY() > 10 && (current < end) && System.currentTimeMillis() < end){
		try{
		if(s2.getY() <= 15 || !s2.isVisible()){
			
			synchronized(BalloonAndEngine_Level_Blue_Green.this){
			if(s2.isVisible() && random_num2!=level_color_num && random_num2!=3){
		    	   lifecount++;
		    	        Log.d("Life Count =====>"," = "+lifecount);
						   checklife();
		    	        
			}
			}
			if (current >= end) break;
			s2.setPosition(90,470);
			s2.clearEntityModifiers();
			s2.reset();
			final Sprite oldsprite = s2;
			s2 = random_sprite2();
			swapBalloon(oldsprite, s2);
			 s2.setPosition(90,470);
			 
		
		}
		
		
		Thread.sleep(15);

		//sending message to toHandleMessage of handler  
		 handler.sendMessage(handler.obtainMessage());  

		}catch(Exception e){
			Log.d("Error=============>", e.toString());
			}
	}
}
}

/**
 * Column three at x 180, 23 ms per step. It starts with index 5, an allowed colour.
 */
public class movethird implements Runnable{

	Sprite s3;
	public movethird(Sprite sp){
		s3=sp;
		s3.setPosition(180, 470);
		scene.attachChild(s3);
	}
	  // handler of thread class object
   Handler handler = new Handler(){

       public void handleMessage(Message msg){

         //changing the position of image
			  s3.setPosition(s3.getX(), s3.getY() - 1);
			checkEnd();

       }
   };

@Override
public void run() {
	checkEnd();
	while(s3.getY() > 10 && (current < end) && System.currentTimeMillis() < end){
		try{
			
		if(s3.getY() <= 15 || !s3.isVisible()){
			
			synchronized(BalloonAndEngine_Level_Blue_Green.this){
			if(s3.isVisible() && random_num3!=level_color_num && random_num3!=3){
		    	   lifecount++;
		    	        Log.d("Life Count =====>"," = "+lifecount);
						   checklife();
		    	        
			}
			}
			if (current >= end) break;
			s3.setPosition(180,470);
			s3.clearEntityModifiers();
			s3.reset();
			final Sprite oldsprite = s3;
			s3 = random_sprite3();
			swapBalloon(oldsprite, s3);
			 s3.setPosition(180,470);
			
		
		}
		
		
		Thread.sleep(23);

		//sending message to toHandleMessage of handler  
		 handler.sendMessage(handler.obtainMessage());  

		}catch(Exception e){
			Log.d("Error=============>", e.toString());
			}
	}
}
}


/**
 * Column four at x 270, 16 ms per step. It starts with index 1, a forbidden colour, so its first
 * balloon costs no life if it floats away.
 */
public class movefourth implements Runnable{

	Sprite s4;
	public movefourth(Sprite sp){
		s4=sp;
		s4.setPosition(270, 470);
		scene.attachChild(s4);
	}
	  // handler of thread class object
   Handler handler = new Handler(){

       public void handleMessage(Message msg){

         //changing the position of image
			  s4.setPosition(s4.getX(), s4.getY() - 1);
			checkEnd();

       }
   };

@Override
public void run() {
	checkEnd();
	while(s4.getY() > 10 && (current < end) && System.currentTimeMillis() < end ){
		try{
			
		if(s4.getY() <= 15 || !s4.isVisible()){
			
			synchronized(BalloonAndEngine_Level_Blue_Green.this){
			if(s4.isVisible() && random_num4!=level_color_num && random_num4!=3){
		    	   lifecount++;
		    	        Log.d("Life Count =====>"," = "+lifecount);
						   checklife();
		    	        
			}
			}
			if (current >= end) break;
			s4.setPosition(270,470);
			s4.clearEntityModifiers();
			s4.reset();
			final Sprite oldsprite = s4;
			s4 = random_sprite4();
			swapBalloon(oldsprite, s4);
			 s4.setPosition(270,470);
			 
			
		
		}
		
		
		Thread.sleep(16);

		//sending message to toHandleMessage of handler  
		 handler.sendMessage(handler.obtainMessage());  

		}catch(Exception e){
			Log.d("Error=============>", e.toString());
			}
	}
}
}
/**
 * Column five at x 360, 17 ms per step. It starts with index 3, also forbidden.
 */
public class movefifth implements Runnable{

	Sprite s5;
	public movefifth(Sprite sp){
		s5=sp;
		s5.setPosition(360, 470);
		scene.attachChild(s5);
	}
	  // handler of thread class object
   Handler handler = new Handler(){

       public void handleMessage(Message msg){

         //changing the position of image
			  s5.setPosition(s5.getX(), s5.getY() - 1);
			checkEnd();

       }
   };

@Override
public void run() {
	checkEnd();
	while(s5.getY() > 10 && (current < end) && System.currentTimeMillis() < end ){
		try{
			
		if(s5.getY() <= 15 || !s5.isVisible()){
			
			synchronized(BalloonAndEngine_Level_Blue_Green.this){
			if(s5.isVisible() && random_num5!=level_color_num && random_num5!=3){
		    	   lifecount++;
		    	        Log.d("Life Count =====>"," = "+lifecount);
						   checklife();
		    	        
			}
			}
			if (current >= end) break;
			s5.setPosition(360,470);
			s5.clearEntityModifiers();
			s5.reset();
			final Sprite oldsprite = s5;
			s5 = random_sprite5();
			swapBalloon(oldsprite, s5);
			 s5.setPosition(360,470);
			 
			
		
		}
		
		
		Thread.sleep(17);

		//sending message to toHandleMessage of handler  
		 handler.sendMessage(handler.obtainMessage());  

		}catch(Exception e){
			Log.d("Error=============>", e.toString());
			}
	}
}
}

/**
 * Column six at x 450, 24 ms per step.
 */
public class movesixth implements Runnable{

	Sprite s6;
	public movesixth(Sprite sp){
		s6=sp;
		s6.setPosition(450, 470);
		scene.attachChild(s6);
	}
	// handler of thread class object
   Handler handler = new Handler(){

       public void handleMessage(Message msg){

         //changing the position of image
			  s6.setPosition(s6.getX(), s6.getY() - 1);
			checkEnd();

       }
   };

@Override
public void run() {
	checkEnd();
	while(s6.getY() > 10 && (current < end) && System.currentTimeMillis() < end ){
		try{
			
		if(s6.getY() <= 15 || !s6.isVisible()){
			
			synchronized(BalloonAndEngine_Level_Blue_Green.this){
			if(s6.isVisible() && random_num6!=level_color_num && random_num6!=3){
		    	   lifecount++;
		    	        Log.d("Life Count =====>"," = "+lifecount);
						   checklife();
		    	        
			}
			}
			if (current >= end) break;
			s6.setPosition(450,470);
			s6.clearEntityModifiers();
			s6.reset();
			final Sprite oldsprite = s6;
			s6 = random_sprite6();
			swapBalloon(oldsprite, s6);
			 s6.setPosition(450,470);
			 
			
		
		}
		
		
		Thread.sleep(24);

		//sending message to toHandleMessage of handler  
		 handler.sendMessage(handler.obtainMessage());  

		}catch(Exception e){
			Log.d("Error=============>", e.toString());
			}
	}
}
}
/**
 * Column seven, 24 ms per step. Its first sprite is index 1, like column four.
 */
public class moveseventh implements Runnable{

	Sprite s7;
	public moveseventh(Sprite sp){
		s7=sp;
		s7.setPosition(540, 470);
		scene.attachChild(s7);
	}
	  // handler of thread class object
   Handler handler = new Handler(){

       public void handleMessage(Message msg){

         //changing the position of image
			  s7.setPosition(s7.getX(), s7.getY() - 1);
			checkEnd();

       }
   };

@Override
public void run() {
	checkEnd();
	while(s7.getY() > 10 && (current < end) && System.currentTimeMillis() < end){
		try{
			
		if(s7.getY() <= 15 || !s7.isVisible()){
			
			synchronized(BalloonAndEngine_Level_Blue_Green.this){
			if(s7.isVisible() && random_num7!=level_color_num && random_num7!=3){
		    	   lifecount++;
		    	        Log.d("Life Count =====>"," = "+lifecount);
						   checklife();
		    	        
			}
			}
			if (current >= end) break;
			s7.setPosition(450,470);
			s7.clearEntityModifiers();
			s7.reset();
			final Sprite oldsprite = s7;
			s7 = random_sprite7();
			swapBalloon(oldsprite, s7);
			 s7.setPosition(540,470);
			 
			
		
		}
		
		
		Thread.sleep(24);

		//sending message to toHandleMessage of handler  
		 handler.sendMessage(handler.obtainMessage());  

		}catch(Exception e){
			Log.d("Error=============>", e.toString());
			}
	}
}
}

/**
 * Column eight at x 630, 23 ms per step.
 */
public class moveeightth implements Runnable{

	Sprite s8;
	public moveeightth(Sprite sp){
		s8=sp;
		s8.setPosition(630, 470);
		scene.attachChild(s8);
	}
	  // handler of thread class object
   Handler handler = new Handler(){

       public void handleMessage(Message msg){

         //changing the position of image
			  s8.setPosition(s8.getX(), s8.getY() - 1);
			checkEnd();

       }
   };

@Override
public void run() {
	checkEnd();
	while(s8.getY() > 10 && (current < end) && System.currentTimeMillis() < end ){
		try{
			
		if(s8.getY() <= 15 || !s8.isVisible()){
			
			synchronized(BalloonAndEngine_Level_Blue_Green.this){
			if(s8.isVisible() && random_num8!=level_color_num && random_num8!=3){
		    	   lifecount++;
		    	        Log.d("Life Count =====>"," = "+lifecount);
						   checklife();
		    	        
			}
			}
			if (current >= end) break;
			s8.setPosition(630,470);
			s8.clearEntityModifiers();
			s8.reset();
			final Sprite oldsprite = s8;
			s8 = random_sprite8();
			swapBalloon(oldsprite, s8);
			 s8.setPosition(630,470);
			 
			
		
		}
		
		
		Thread.sleep(23);

		//sending message to toHandleMessage of handler  
		 handler.sendMessage(handler.obtainMessage());  

		}catch(Exception e){
			Log.d("Error=============>", e.toString());
			}
	}
}
}
    /**
     * Detaches the old balloon and attaches the new one on the update thread, which owns the
     * scene's child list. Detach runs first, so both may be the same sprite.
     */
    private void swapBalloon(final Sprite oldSprite, final Sprite newSprite) {
        // The mover continues at once without waiting. For a short moment the new sprite may be
        // positioned but not yet attached, and the touch listener's parent check ignores it until
        // then.
        mEngine.runOnUpdateThread(new Runnable() {
            public void run() {
                scene.detachChild(oldSprite);
                scene.attachChild(newSprite);
            }
        });
    }

/**
 * Called under the activity lock from taps and misses. It acts only on exact counts, so once
 * lifecount passes 3 further calls change nothing.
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
   
	  // The third lost life ends play as checkEnd does, without waiting for the clock. current =
	  // end stops the movers and also keeps checkEnd from running its own end sequence later.
	  if(lifecount==3){
		  
		  showInterstitial();
		  sprite_heart.setVisible(false);
		  current = end;
		  if(mMusic.isPlaying()){
			    mMusic.stop();
			   }
			   mStopSound.play();
			   // Every sprite in every column is hidden, attached or not, so no further tap can
			   // hit a balloon.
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
			   
		// Revealing the button activates the score-button branch of the touch listener, the only
		// way forward from here apart from the back key.
		scorebutton.setVisible(true);
		   

        }
	  

}

/**
 * Each column's handler calls this on every 1 px step. Once the deadline has passed the end
 * sequence runs on the first call only, as it sets current to end.
 */
public void checkEnd(){
  // Both tests are needed: the clock must be past end, and current < end shows that neither
  // checklife nor the back key has already ended play.
  if(System.currentTimeMillis() > end && current < end){
	  current = end;
		  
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
 * The back key stops the movers (via current = end) and the music before leaving. Other keys go
 * on to the activity's default handling.
 */
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {

    if (keyCode == KeyEvent.KEYCODE_BACK) { //Back key pressed

        // The ad is shown only if already loaded, and finish follows immediately either way.
        showInterstitial();
       
        current = end;
        if(mMusic.isPlaying()){
        mMusic.stop();
       }
        finish();


    }

    // Returns true for back, so the default back handling does not also run.
    return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
  }

/**
 * Starts an asynchronous ad load. The request marks the emulator and one listed device id as test
 * devices.
 */
public void loadInterstitial() {
	       // Create an ad request. Check logcat output for the hashed device ID to
	       // get test ads on a physical device.
	     AdRequest adRequest = new AdRequest.Builder()
	        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	        .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
	        .build();

	     interstitialAd.loadAd(adRequest);
	   }
/**
 * Callers include mover threads and the touch thread, so the show is posted to the UI thread. If
 * no ad has loaded yet the call only logs; nothing waits or retries.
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
 * Maps the four listed AdRequest error codes to short text for the load-failure log. Any other
 * code leaves the text blank.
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
