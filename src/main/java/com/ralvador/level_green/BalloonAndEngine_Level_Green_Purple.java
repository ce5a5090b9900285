/*
 * Runs one timed round of a balloon-popping game on AndEngine: eight columns of balloons rise up a
 * 720x480 landscape scene and the player taps them. onLoadResources picks sounds by ringer mode
 * and loads one 64x64 texture per balloon colour, plus the hearts, the font and the score button.
 * onLoadScene then builds eight sprites per column and starts one worker thread per column. Each
 * worker posts a one-pixel upward step to a Handler every 15 to 25 ms, and it swaps in a randomly
 * coloured sprite once its balloon reaches the top or is popped. Popping an allowed colour adds to
 * shootcount, while popping green or purple, or letting an allowed colour escape, costs one of
 * three lives. The round ends at three lost lives, after 120 seconds, or on Back, each by setting
 * current to end; after the first two, the score button opens showscore with the final count.
 */
package com.ralvador.level_green;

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
 * All game state lives in instance fields shared by the touch listener, the eight column workers
 * and their Handlers. The activity object itself is the lock taken around every change to
 * lifecount.
 */
public class BalloonAndEngine_Level_Green_Purple extends BaseGameActivity

{

	
	/**
	 * Logical scene size. RatioResolutionPolicy scales it to the screen while keeping the 3:2
	 * ratio, so every sprite coordinate below is in this 720x480 space.
	 */
	private static final int CAMERA_WIDTH = 720;

	private static final int CAMERA_HEIGHT = 480;

	
	private Camera mCamera;

	
	private BitmapTextureAtlas texture_background;
	/**
	 * Public regions are read by the column sprites built in onLoadScene; each one covers its
	 * whole atlas from (0,0).
	 */
	public TextureRegion textureRegion_background;
	private Sprite sprite_background;


	/**
	 * Texture for index 0 of each column array. The hit test in onLoadScene reads
	 * texture_baloon_red's width for every colour; that works because every balloon atlas is 64 px
	 * wide.
	 */
	private BitmapTextureAtlas texture_baloon_acqua;
	public TextureRegion textureRegion_baloon_acqua;
	/**
	 * Eight sprite pools, one per column from left to right. In each pool, indices 0 to 7 are
	 * acqua, blue, brown, green, pink, purple, red and yellow, in the same order in every array.
	 * Only one sprite per column is attached to the scene at a time, and its index decides whether
	 * tapping it scores or costs a life.
	 */
	private Sprite[] sprite_baloon = new Sprite[8];
	private Sprite[] sprite_baloon2 = new Sprite[8];
	private Sprite[] sprite_baloon3 = new Sprite[8];
	private Sprite[] sprite_baloon4 = new Sprite[8];
	private Sprite[] sprite_baloon5 = new Sprite[8];
	private Sprite[] sprite_baloon6 = new Sprite[8];
	private Sprite[] sprite_baloon7 = new Sprite[8];
	private Sprite[] sprite_baloon8 = new Sprite[8];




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


	private BitmapTextureAtlas texture_heart;
	public TextureRegion textureRegion_heart;

	/**
	 * Life markers at the right edge. checklife hides heart3, then heart2, then heart as the
	 * first, second and third life are lost.
	 */
	private Sprite  sprite_heart,sprite_heart2,sprite_heart3;

	/**
	 * Hidden during play. checklife or checkEnd make it visible when the round ends, and it then
	 * becomes the tap target that leaves for the score screen.
	 */
	private Sprite scorebutton;
	private BitmapTextureAtlas scorebuttonTexture;
	public TextureRegion scorebuttonTextureRegion;


	private Scene scene;
	private Texture mFontTexture;
	private Font mFont;

	int x;
	int y;
	
	/**
	 * Array index of the colour that must not be tapped in this level; 3 is the green texture.
	 * Index 5, purple, is forbidden as well, tested as a literal next to every test of this field.
	 */
	private int level_color_num = 3;
	/**
	 * Used only in the toast text.
	 */
	private String level_color_name = "Green";
	
	/**
	 * Index of the balloon currently rising in each column. The workers read it when a balloon
	 * escapes to decide whether that costs a life, and random_spriteN rewrites it on each respawn.
	 * These starting values choose the first balloons: column 2 starts at 3, green, so letting
	 * that first balloon escape costs nothing.
	 */
	int random_num1 = 6;
	int random_num2 = 3;
	int random_num3 = 5;
	int random_num4 = 3;
	int random_num5 = 7;
	int random_num6 = 3;
	int random_num7 = 5;
	int random_num8 = 3;
	
	
	/**
	 * Lives lost so far. checklife reacts to the values 1, 2 and 3; a count above 3 triggers
	 * nothing further.
	 */
	int lifecount = 0;
	/**
	 * Score: plus 1 for each allowed balloon popped, minus 10 (never below 0) for each forbidden
	 * one; copied to showscore.finalcount when the score button is tapped.
	 */
	int shootcount = 0;
	 
	 
	 
	/**
	 * Assigned in onLoadResources according to the ringer mode. A failed load, or a mode that
	 * matches none of the cases, leaves the affected fields null.
	 */
	private Sound mExplosionSound;
	private Sound mLooserSound;
	private Sound mStopSound;
	private Music mMusic;




	/**
	 * Created, and its first load requested, in onLoadResources. showInterstitial displays it when
	 * the round ends, on timeout or on Back.
	 */
	private InterstitialAd interstitialAd;

	private static final String LOG_TAG = "InterstitialSample";
	private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";


//............................................Set Resolution..............................................//

	@Override
	public Engine onLoadEngine() {
		// The only camera, covering the whole scene from (0,0); nothing in this class moves it.
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// Full screen and landscape, with music and sound turned on. The engine's sound and music
		// managers, which SoundFactory and MusicFactory need in onLoadResources, depend on these
		// two options.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT),
				mCamera).setNeedsMusic(true).setNeedsSound(true));
	}

//............................................Load Resources..............................................//
	@Override
	public void onLoadResources() {


		// The first ad load is requested before the listener is set. The listener only writes log
		// lines for success and failure.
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
				// getErrorReason returns an empty string for codes it does not list, which
				// produces the message onAdFailedToLoad ().
				String message = String.format("onAdFailedToLoad (%s)",
						getErrorReason(errorCode));
				Log.d(LOG_TAG, message);

			}


		});


	 // Tells the player that green and purple cost a life, matching indices 3 and 5 in the hit
	 // test; onLoadScene shows the same toast again.
	 Toast.makeText(getApplicationContext(), "Don't Touch "+level_color_name+" + Purple Balloons", Toast.LENGTH_LONG).show(); 


//............................................Asset Base path..............................................//
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		
		// All sound and music files come from assets/mfx/. The ringer mode decides which files
		// load and whether music starts.
		SoundFactory.setAssetBasePath("mfx/");
		AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);
			// Silent and vibrate load the same file for all four sounds and leave the music
			// unlooped and unstarted. Normal loads distinct files and starts looping background
			// music right away. No default case exists, so any other mode value leaves every sound
			// field null.
			switch (am.getRingerMode()){
               
			 
			case AudioManager.RINGER_MODE_SILENT:          //mode for 0  for silent      
			  
		         Log.i("MyApp","Silent mode");
		     	try {
					mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),this, "maun.mp3");
					mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),this, "maun.mp3");
					mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),this, "maun.mp3");
					
					MusicFactory.setAssetBasePath("mfx/");
					  mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "maun.mp3");
				        mMusic.setLooping(false);
				}
				catch (final IOException e){
					
					// The exception is only logged. Fields assigned before the failing call keep
					// their values, and the rest stay null.
					Log.d("Eroor IO", "e"+e);					
				
				}
			    
			       break;
			        case AudioManager.RINGER_MODE_VIBRATE:      //mode for 1 for vibrate      
			          
			          Log.i("MyApp","Vibrate mode");
			    			try  {
			    				mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),this, "maun.mp3");
			    				mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),this, "maun.mp3");
			    				mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),this, "maun.mp3");
			    				
			    				MusicFactory.setAssetBasePath("mfx/");
			    				  mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "maun.mp3");
			    			        mMusic.setLooping(false);
			    			}
			    			catch (final IOException e){
			    				
			    				Log.d("Eroor IO", "e"+e);					
			    			
			    			} 
			   
			          break;
			          case AudioManager.RINGER_MODE_NORMAL:   //mode for 2 for normal     
			          
			          Log.i("MyApp","Normal mode");
			   
			         try  {
				    	
				        mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),this, "slap_2.mp3"); 
				        mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),this, "looser.mp3");
				        mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),this, "shipbell.mp3");
				        
				        MusicFactory.setAssetBasePath("mfx/");
				        mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "inside_scene_1.mp3");
				        // Looping is what keeps the background track running for the whole 120 s
				        // round.
				        mMusic.setLooping(true); // set this Music to repeat when it finish playing.
				        
				        // Playback begins during loading, before the scene exists. In this mode
				        // only, checklife, checkEnd and onKeyDown find music playing and stop it.
				        mMusic.play();
				    
				}
				catch (final IOException e){
									
					Log.d("Eroor IO", "e"+e);					
				
				}
			        
	
			          break;
			          }
	

      
//............................................Create texture atlas.............................................//
		texture_background = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// Each region sits at (0,0) in an atlas of its own, one image per atlas. The atlas has to
		// be at least as large as the image, so the background gets 1024x1024.
		textureRegion_background = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_background, this, "baloon_background.png", 0, 0);

		// Each atlas is registered with the texture manager here, during loading, before any
		// sprite that uses it is drawn.
		mEngine.getTextureManager().loadTexture(texture_background);


		// The balloon atlases are 64x64. That width is what the touch hit box later reads back
		// through texture_baloon_red.getWidth().
		texture_baloon_acqua = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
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

		// The heart atlas uses plain BILINEAR, unlike the premultiplied-alpha balloon atlases.
		texture_heart = new BitmapTextureAtlas(32, 32,
				TextureOptions.BILINEAR);
		textureRegion_heart = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_heart, this, "small_heart.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_heart);



		/* Load the font we are going to use. */
		this.mFontTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
		// Bold default typeface, size 20, antialiased and white. Both the font's atlas and the
		// font itself must be loaded before ChangeableText can draw glyphs.
		this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, true, Color.WHITE);
		mEngine.getTextureManager().loadTexture(this.mFontTexture);
		mEngine.getFontManager().loadFont(mFont);

		// score option button
		this.scorebuttonTexture = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Score button image, 64x64; the button's tap area in the touch listener is a little
		// smaller than this.
		this.scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.scorebuttonTexture, this, "score_button.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.scorebuttonTexture);

	}




	/**
	 * Nothing is needed after loading, since onLoadScene already started the column workers.
	 */
	@Override
	public void onLoadComplete() {

	}

	@Override
	protected void onDestroy() {
		// Setting current to end makes each worker's loop condition false, so the column threads
		// stop after their current step instead of running past the activity.
		current = end;
		super.onDestroy();
	}

//............................................onCreate Scene..............................................//
	@Override
	public Scene onLoadScene() {
		
		// Same reminder as during loading, shown again as the scene appears.
		Toast.makeText(getApplicationContext(), "Don't Touch "+level_color_name+" + Purple Balloons", Toast.LENGTH_LONG).show();	
		// Writes the frame rate to the log at regular intervals for the life of the engine.
		this.mEngine.registerUpdateHandler(new FPSLogger());
		scene = new Scene();
		
//.........................................Set Seprite to Texture Region..................................//		

		sprite_background = new Sprite(0, 0, textureRegion_background);
		// Attached first, so it is drawn beneath everything added later.
		scene.attachChild(sprite_background);


		// x = 688 plus the 32 px heart width ends exactly at the 720 px edge. The three hearts are
		// 40 px apart vertically.
		sprite_heart = new Sprite(688, 50, textureRegion_heart);
		scene.attachChild(sprite_heart);

		sprite_heart2 = new Sprite(688, 90, textureRegion_heart);
		scene.attachChild(sprite_heart2);

		sprite_heart3 = new Sprite(688, 130, textureRegion_heart);
		scene.attachChild(sprite_heart3);
		
		
		// score button
		this.scorebutton = new Sprite(350, 220, this.scorebuttonTextureRegion);
		scene.attachChild(this.scorebutton);
		// Attached but hidden until the round ends.
		scorebutton.setVisible(false);


		/* Add score text to Scene*/
		final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont, "SCORE : ", "SCORE : XXXXX".length());
		scene.attachChild(fpsText);


		// ............................Moving balloon sprites, one array per column............................
		sprite_baloon[0] = new Sprite(10, 470, this.textureRegion_baloon_acqua);
		sprite_baloon[1] = new Sprite(10, 470, this.textureRegion_baloon_blue);
		sprite_baloon[2] = new Sprite(10, 470, this.textureRegion_baloon_brown);
		sprite_baloon[3] = new Sprite(10, 470, this.textureRegion_baloon_green);
		sprite_baloon[4] = new Sprite(10, 470, this.textureRegion_baloon_pink);
		sprite_baloon[5] = new Sprite(10, 470, this.textureRegion_baloon_purple);
		sprite_baloon[6] = new Sprite(10, 470, this.textureRegion_baloon_red);
		sprite_baloon[7] = new Sprite(10, 470, this.textureRegion_baloon_yellow);

		sprite_baloon2[0] = new Sprite(90, 470, this.textureRegion_baloon_acqua);
		sprite_baloon2[1] = new Sprite(90, 470, this.textureRegion_baloon_blue);
		sprite_baloon2[2] = new Sprite(90, 470, this.textureRegion_baloon_brown);
		sprite_baloon2[3] = new Sprite(90, 470, this.textureRegion_baloon_green);
		sprite_baloon2[4] = new Sprite(90, 470, this.textureRegion_baloon_pink);
		sprite_baloon2[5] = new Sprite(90, 470, this.textureRegion_baloon_purple);
		sprite_baloon2[6] = new Sprite(90, 470, this.textureRegion_baloon_red);
		sprite_baloon2[7] = new Sprite(90, 470, this.textureRegion_baloon_yellow);

		sprite_baloon3[0] = new Sprite(180, 470, this.textureRegion_baloon_acqua);
		sprite_baloon3[1] = new Sprite(180, 470, this.textureRegion_baloon_blue);
		sprite_baloon3[2] = new Sprite(180, 470, this.textureRegion_baloon_brown);
		sprite_baloon3[3] = new Sprite(180, 470, this.textureRegion_baloon_green);
		sprite_baloon3[4] = new Sprite(180, 470, this.textureRegion_baloon_pink);
		sprite_baloon3[5] = new Sprite(180, 470, this.textureRegion_baloon_purple);
		sprite_baloon3[6] = new Sprite(180, 470, this.textureRegion_baloon_red);
		sprite_baloon3[7] = new Sprite(180, 470, this.textureRegion_baloon_yellow);


		sprite_baloon4[0] = new Sprite(270, 470, this.textureRegion_baloon_acqua);
		sprite_baloon4[1] = new Sprite(270, 470, this.textureRegion_baloon_blue);
		sprite_baloon4[2] = new Sprite(270, 470, this.textureRegion_baloon_brown);
		sprite_baloon4[3] = new Sprite(270, 470, this.textureRegion_baloon_green);
		sprite_baloon4[4] = new Sprite(270, 470, this.textureRegion_baloon_pink);
		sprite_baloon4[5] = new Sprite(270, 470, this.textureRegion_baloon_purple);
		sprite_baloon4[6] = new Sprite(270, 470, this.textureRegion_baloon_red);
		sprite_baloon4[7] = new Sprite(270, 470, this.textureRegion_baloon_yellow);

		sprite_baloon5[0] = new Sprite(360, 470, this.textureRegion_baloon_acqua);
		sprite_baloon5[1] = new Sprite(360, 470, this.textureRegion_baloon_blue);
		sprite_baloon5[2] = new Sprite(360, 470, this.textureRegion_baloon_brown);
		sprite_baloon5[3] = new Sprite(360, 470, this.textureRegion_baloon_green);
		sprite_baloon5[4] = new Sprite(360, 470, this.textureRegion_baloon_pink);
		sprite_baloon5[5] = new Sprite(360, 470, this.textureRegion_baloon_purple);
		sprite_baloon5[6] = new Sprite(360, 470, this.textureRegion_baloon_red);
		sprite_baloon5[7] = new Sprite(360, 470, this.textureRegion_baloon_yellow);

		sprite_baloon6[0] = new Sprite(450, 470, this.textureRegion_baloon_acqua);
		sprite_baloon6[1] = new Sprite(450, 470, this.textureRegion_baloon_blue);
		sprite_baloon6[2] = new Sprite(450, 470, this.textureRegion_baloon_brown);
		sprite_baloon6[3] = new Sprite(450, 470, this.textureRegion_baloon_green);
		sprite_baloon6[4] = new Sprite(450, 470, this.textureRegion_baloon_pink);
		sprite_baloon6[5] = new Sprite(450, 470, this.textureRegion_baloon_purple);
		sprite_baloon6[6] = new Sprite(450, 470, this.textureRegion_baloon_red);
		sprite_baloon6[7] = new Sprite(450, 470, this.textureRegion_baloon_yellow);

		sprite_baloon7[0] = new Sprite(540, 470, this.textureRegion_baloon_acqua);
		sprite_baloon7[1] = new Sprite(540, 470, this.textureRegion_baloon_blue);
		sprite_baloon7[2] = new Sprite(540, 470, this.textureRegion_baloon_brown);
		sprite_baloon7[3] = new Sprite(540, 470, this.textureRegion_baloon_green);
		sprite_baloon7[4] = new Sprite(540, 470, this.textureRegion_baloon_pink);
		sprite_baloon7[5] = new Sprite(540, 470, this.textureRegion_baloon_purple);
		sprite_baloon7[6] = new Sprite(540, 470, this.textureRegion_baloon_red);
		sprite_baloon7[7] = new Sprite(540, 470, this.textureRegion_baloon_yellow);

		sprite_baloon8[0] = new Sprite(630, 470, this.textureRegion_baloon_acqua);
		sprite_baloon8[1] = new Sprite(630, 470, this.textureRegion_baloon_blue);
		sprite_baloon8[2] = new Sprite(630, 470, this.textureRegion_baloon_brown);
		sprite_baloon8[3] = new Sprite(630, 470, this.textureRegion_baloon_green);
		sprite_baloon8[4] = new Sprite(630, 470, this.textureRegion_baloon_pink);
		sprite_baloon8[5] = new Sprite(630, 470, this.textureRegion_baloon_purple);
		sprite_baloon8[6] = new Sprite(630, 470, this.textureRegion_baloon_red);
		sprite_baloon8[7] = new Sprite(630, 470, this.textureRegion_baloon_yellow);

//............................................Start Thread..............................................//
		new Thread(new movefirst(sprite_baloon[random_num1])).start();
		new Thread(new movesecond(sprite_baloon2[random_num2])).start();
		new Thread(new movethird(sprite_baloon3[random_num3])).start();
		new Thread(new movefourth(sprite_baloon4[random_num4])).start();
		new Thread(new movefifth(sprite_baloon5[random_num5])).start();
		new Thread(new movesixth(sprite_baloon6[random_num6])).start();
		new Thread(new moveseventh(sprite_baloon7[random_num7])).start();
		new Thread(new moveeightth(sprite_baloon8[random_num8])).start();

//............................................Scene Touch Listener..............................................//

		scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {

			
			
			
			
			
			
			@Override
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
				
				// Only the press counts, so moving or lifting a finger never pops another balloon.
				// The whole test runs under the activity's lock, the same lock the column workers
				// take before changing lifecount. A tap and an escaping balloon therefore never
				// run checklife at the same moment.
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				synchronized(BalloonAndEngine_Level_Green_Purple.this)
				 {
					
					
					 // Column 1. Each of its eight sprites is tested, but the attached-and-visible
					 // condition below narrows this to the one balloon now rising.
					 for(int i = 0 ; i<8; i++){
							
						 // The other seven sprites sit detached in the pool, so getParent() !=
						 // null keeps them out. A popped balloon is invisible and so cannot be hit
						 // twice.
						 if(sprite_baloon[i].isVisible() && sprite_baloon[i].getParent() != null)
						 {		 		
							 
							  // The hit box is a square from the sprite's top-left corner, 64 - 5
							  // = 59 px on each side. For a balloon at (180, 300), a tap at (200,
							  // 320) hits, since 180 <= 200 <= 239 and 300 <= 320 <= 359.
							  float xplus  = sprite_baloon[i].getX()+texture_baloon_red.getWidth()-5;
						      float xminus = sprite_baloon[i].getX();
						      float yplus = sprite_baloon[i].getY()+texture_baloon_red.getWidth()-5;
						      float yminus = sprite_baloon[i].getY();
						     
						      
						      if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus)
						      {
						    	  if(pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus)
							      {
						    	 	 
						    	  	// Indices 3 (level_color_num) and 5 are the forbidden colours;
						    	  	// every other index earns one point and plays the explosion
						    	  	// sound.
						    	  	if ( i != level_color_num && i != 5 )
								    {
								    	shootcount = shootcount+1;
								    	mExplosionSound.play();
								    	
								    }
								    
								    else{
								    	
								    	// The penalty takes 10 points but never goes below zero. A
								    	// score of 14 becomes 4, while 10 or 7 becomes 0, because
								    	// only scores above 10 get the subtraction.
								    	if(shootcount > 10){
								    		
								    		shootcount=shootcount-10;
								    		
								    	}
										
										else{
											
											shootcount=0;
											
										}
										
										// A forbidden pop also costs a life. checklife updates the
										// hearts and may end the round inside this same event.
										lifecount =  lifecount+1;
								    	Log.d("Life Count =====>", " = "+lifecount);
								    	
								    	checklife();
								    	
										
								    }
							      
							    	  fpsText.setText("SCORE : " +  shootcount);
							      	  // Hiding the popped balloon signals the column's worker to
							      	  // respawn. Its loop sees !isVisible() and swaps in a new
							      	  // sprite without charging a life.
							      	  sprite_baloon[i].setVisible(false);
							      	 }
							      }
						       }
						      
					 }
					 
					 // Column 2, starting at x 90, with the same hit box and scoring rule as
					 // column 1.
					 for(int j = 0 ; j<8; j++){
							
						  
						 if(sprite_baloon2[j].isVisible() && sprite_baloon2[j].getParent() != null)
						 {		 
							 
						      float xplus  = sprite_baloon2[j].getX()+texture_baloon_red.getWidth()-5;
						      float xminus = sprite_baloon2[j].getX();
						      float yplus = sprite_baloon2[j].getY()+texture_baloon_red.getWidth()-5;
						      float yminus = sprite_baloon2[j].getY();
						     
						      
						      if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus)
						      {
						    	  if(pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus)
							      {
						    	 	 
						    	  	if ( j != level_color_num && j != 5 )
								    {
								    	shootcount = shootcount+1;
								    	mExplosionSound.play();
								    	
								    }
								    
								    else{
								    	
								    	if(shootcount > 10){
								    		
								    		shootcount=shootcount-10;
								    		
								    	}
										
										else{
											
											shootcount=0;
											
										}
										
										lifecount =  lifecount+1;
								    	Log.d("Life Count =====>", " = "+lifecount);
								    	
								    	checklife();
								    	
										
								    }
							      
							    	  fpsText.setText("SCORE : " +  shootcount);
							      	  sprite_baloon2[j].setVisible(false);
							      	 }
							      }
						       }
						
					 }
					 
					 // Column 3, at x 180. The loop variable differs but the rule is identical.
					 for(int k = 0 ; k<8; k++){
							
						  
						 if(sprite_baloon3[k].isVisible() && sprite_baloon3[k].getParent() != null)
						 {		 
							 
							  float xplus  = sprite_baloon3[k].getX()+texture_baloon_red.getWidth()-5;
						      float xminus = sprite_baloon3[k].getX();
						      float yplus = sprite_baloon3[k].getY()+texture_baloon_red.getWidth()-5;
						      float yminus = sprite_baloon3[k].getY();
						     
						      
						      if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus)
						      {
						    	  if(pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus)
							      {
						    	 	 
						    	  	if ( k != level_color_num && k != 5 )
								    {
								    	shootcount = shootcount+1;
								    	mExplosionSound.play();
								    	
								    }
								    
								    else{
								    	
								    	if(shootcount > 10){
								    		
								    		shootcount=shootcount-10;
								    		
								    	}
										
										else{
											
											shootcount=0;
											
										}
										
										lifecount =  lifecount+1;
								    	Log.d("Life Count =====>", " = "+lifecount);
								    	
								    	checklife();
								    	
										
								    }
							      
							    	  fpsText.setText("SCORE : " +  shootcount);
							      	  sprite_baloon3[k].setVisible(false);
							      	 }
							      }
						       }
						
					 }
					 
					 // Column 4, at x 270.
					 for(int l = 0 ; l<8; l++){
							
						  
						 if(sprite_baloon4[l].isVisible() && sprite_baloon4[l].getParent() != null)
						 {		 
							 
							  float xplus  = sprite_baloon4[l].getX()+texture_baloon_red.getWidth()-5;
						      float xminus = sprite_baloon4[l].getX();
						      float yplus = sprite_baloon4[l].getY()+texture_baloon_red.getWidth()-5;
						      float yminus = sprite_baloon4[l].getY();
						     
						      
						      if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus)
						      {
						    	  if(pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus)
							      {
						    	 	 
						    	  	if ( l != level_color_num && l != 5 )
								    {
								    	shootcount = shootcount+1;
								    	mExplosionSound.play();
								    	
								    }
								    
								    else{
								    	
								    	if(shootcount > 10){
								    		
								    		shootcount=shootcount-10;
								    		
								    	}
										
										else{
											
											shootcount=0;
											
										}
										
										lifecount =  lifecount+1;
								    	Log.d("Life Count =====>", " = "+lifecount);
								    	
								    	checklife();
								    	
										
								    }
							      
							    	  fpsText.setText("SCORE : " +  shootcount);
							      	  sprite_baloon4[l].setVisible(false);
							      	 }
							      }
						       }
						
					 }
					 
// Column 5, at x 360. Its 59 px box spans x 360..419, which overlaps the score button's tap area
// of 355..410.
for(int m = 0 ; m<8; m++){
							
						  
						 if(sprite_baloon5[m].isVisible() && sprite_baloon5[m].getParent() != null)
						 {		 
							 
							  float xplus  = sprite_baloon5[m].getX()+texture_baloon_red.getWidth()-5;
						      float xminus = sprite_baloon5[m].getX();
						      float yplus = sprite_baloon5[m].getY()+texture_baloon_red.getWidth()-5;
						      float yminus = sprite_baloon5[m].getY();
						     
						      
						      if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus)
						      {
						    	  if(pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus)
							      {
						    	 	 
						    	  	if ( m != level_color_num && m != 5 )
								    {
								    	shootcount = shootcount+1;
								    	mExplosionSound.play();
								    	
								    }
								    
								    else{
								    	
								    	if(shootcount > 10){
								    		
								    		shootcount=shootcount-10;
								    		
								    	}
										
										else{
											
											shootcount=0;
											
										}
										
										lifecount =  lifecount+1;
								    	Log.d("Life Count =====>", " = "+lifecount);
								    	
								    	checklife();
								    	
										
								    }
							      
							    	  fpsText.setText("SCORE : " +  shootcount);
							      	  sprite_baloon5[m].setVisible(false);
							      	 }
							      }
						       }
						
					 }
// Column 6, at x 450.
for(int n = 0 ; n<8; n++){
							
						  
						 if(sprite_baloon6[n].isVisible() && sprite_baloon6[n].getParent() != null)
						 {		 
							 
							
							  float xplus  = sprite_baloon6[n].getX()+texture_baloon_red.getWidth()-5;
						      float xminus = sprite_baloon6[n].getX();
						      float yplus = sprite_baloon6[n].getY()+texture_baloon_red.getWidth()-5;
						      float yminus = sprite_baloon6[n].getY();
						     
						      
						      if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus)
						      {
						    	  if(pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus)
							      {
						    	 	 
						    	  	if ( n != level_color_num && n != 5 )
								    {
								    	shootcount = shootcount+1;
								    	
								    	mExplosionSound.play();
								    	
								    }
								    
								    else{
								    	
								    	if(shootcount > 10){
								    		
								    		shootcount=shootcount-10;
								    		
								    	}
										
										else{
											
											shootcount=0;
											
										}
										
										lifecount =  lifecount+1;
								    	Log.d("Life Count =====>", " = "+lifecount);
								    	
								    	checklife();
								    	
										
								    }
							      
							    	  fpsText.setText("SCORE : " +  shootcount);
							      	  sprite_baloon6[n].setVisible(false);
							      	 }
							      }
						       }
						
					 }
	
 // Column 7, at x 540.
 for(int o = 0 ; o<8; o++){
							
						  
						 if(sprite_baloon7[o].isVisible() && sprite_baloon7[o].getParent() != null)
						 {		 
							 
							  float xplus  = sprite_baloon7[o].getX()+texture_baloon_red.getWidth()-5;
						      float xminus = sprite_baloon7[o].getX();
						      float yplus = sprite_baloon7[o].getY()+texture_baloon_red.getWidth()-5;
						      float yminus = sprite_baloon7[o].getY();
						     
						      
						      if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus)
						      {
						    	  if(pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus)
							      {
						    	 	 
						    	  	if ( o != level_color_num && o != 5 )
								    {
								    	shootcount = shootcount+1;
								    	mExplosionSound.play();
								    	
								    }
								    
								    else{
								    	
								    	if(shootcount > 10){
								    		
								    		shootcount=shootcount-10;
								    		
								    	}
										
										else{
											
											shootcount=0;
											
										}
										
										lifecount =  lifecount+1;
								    	Log.d("Life Count =====>", " = "+lifecount);
								    	
								    	checklife();   
								    	
										
								    }
							      
							    	  fpsText.setText("SCORE : " +  shootcount);
							      	  sprite_baloon7[o].setVisible(false);
							      	 }
							      }
						       }
						
					 }


// Column 8, at x 630; its box reaches x 689, inside the 720 px scene.
for(int p = 0 ; p<8; p++){
	 if(sprite_baloon8[p].isVisible() && sprite_baloon8[p].getParent() != null)
	 {		 
		 
		  float xplus  = sprite_baloon8[p].getX()+texture_baloon_red.getWidth()-5;
	      float xminus = sprite_baloon8[p].getX();
	      float yplus = sprite_baloon8[p].getY()+texture_baloon_red.getWidth()-5;
	      float yminus = sprite_baloon8[p].getY();
	     
	      
	      if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus)
	      {
	    	  if(pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus)
		      {
	    	 	 
	    	  	if ( p != level_color_num && p != 5 )
			    {
			    	shootcount = shootcount+1;
			    	
			    	mExplosionSound.play();
			    	
			    }
			    
			    else{
			    	
			    	if(shootcount > 10){
			    		
			    		shootcount=shootcount-10;
			    		
			    	}
					
					else{
						
						shootcount=0;
						
					}
					
					lifecount =  lifecount+1;
			    	Log.d("Life Count =====>", " = "+lifecount);
			    	
			    	checklife();
			    	
					
			    }
		      
		    	  fpsText.setText("SCORE : " +  shootcount);
		      	  sprite_baloon8[p].setVisible(false);
		      	 }
		      }
	       }
	
 }


	 // Checked after every column. If a tap ends the round through checklife and also lies inside
	 // the button's area, it opens the score screen in this same event.
	 if(scorebutton.isVisible()){
		 
		  	// The button's hit box runs from x+5 to x+60 and from y to y+60. For the button at
		  	// (350, 220) that is x 355..410 and y 220..280.
		  	float xplus  = scorebutton.getX()+60;
	      float xminus = scorebutton.getX()+5;
	      float yplus = scorebutton.getY()+60;
	      float yminus = scorebutton.getY();
	     
	      
	      if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus)
	      {
	    	  if(pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus)
		      {
	    	 	 
	    		  
	    		  scorebutton.setVisible(false);
				  // The score is handed over through a static field on showscore before that
				  // activity starts. finish() then closes this level, and return true skips the
				  // rest of the handler.
				  showscore.finalcount = shootcount;
				  Intent intent = new Intent(BalloonAndEngine_Level_Green_Purple.this,showscore.class);
				  startActivity(intent);
			   	  finish();
			   	  return true;
			      
		      	 }
		      }
			
				
		 }
					 
			}
				
				// Every touch is reported as handled, whether or not anything was hit.
				return true;
		
							
		}
					   
	});
		
		
		

		return scene;
	}


//............................................Class Move First Thread..............................................//
	public class movefirst implements Runnable
	  {
	    /**
	     * The sprite this column is moving now. The worker rewrites it on each respawn, and the
	     * Handler reads it on its own thread.
	     */
	    Sprite s1;
	    /**
	     * new Handler() binds to the looper of the thread that builds this object, the one running
	     * onLoadScene. Each one-pixel step and its checkEnd call therefore run on that thread, not
	     * on the worker.
	     */
	    Handler handler = new Handler()
	    {
	      @Override
	      public void handleMessage(Message msg)
	      {
	        // Moves whichever sprite s1 names when the message is handled, so a step queued just
	        // before a swap moves the new balloon.
	        s1.setPosition(s1.getX(), s1.getY() - 1);
	        checkEnd();
	      }
	    };

	    public movefirst(Sprite s)
	    {
	        s1=s;
	        // The first balloon is attached at once, already at its column start (10, 470);
	        // swapBalloon attaches every later one on the update thread.
	        scene.attachChild(s);
	    }

	    @Override
	    public void run()
	    {
	      // Handles a round that timed out before this thread began.
	      checkEnd();
	    	// Stepping stops when the balloon falls to y 10 or below, when current is set to end
	    	// (lives gone, Back, destroy or timeout), or when the clock passes end. The respawn
	    	// branch normally acts first, at y 15.
	    	while (s1.getY()>10.0f && current<end && (System.currentTimeMillis() < end))
	      {
	        try
	        {
	        	// respawn when the balloon reached the top or was popped
	        	if(s1.getY()<=15 || !s1.isVisible() ){
	        		Log.d("THread is....", "Running.............");
	        		
	        		// A balloon still visible here reached the top without being popped. If its
	        		// colour index is allowed, letting it escape costs a life; forbidden colours
	        		// may escape freely.
	        		if(s1.isVisible() == true && (random_num1 != level_color_num) && (random_num1 != 5)){
	        			synchronized (BalloonAndEngine_Level_Green_Purple.this) {
	        	    lifecount = lifecount+1;
	        		Log.d("Life Count =====>", " = "+lifecount);
					 checklife();
	        			}
	        		}
	        		// If that life loss ended the round, the loop stops before swapping, and the
	        		// balloon hidden by checklife stays as it is.
	        		if (current >= end) break;
	        		
	        		// Returns the retired sprite to the column start. reset() then restores its
	        		// default state, including visibility, so a later random pick of the same
	        		// sprite rises again from the bottom.
	        		s1.setPosition(10, 470);
	        		s1.clearEntityModifiers();
	        		s1.reset();
	        		final Sprite oldsprite=s1;
	        		// random_sprite1 also rewrites random_num1, so the escape check follows the
	        		// new balloon's colour.
	        		final Sprite newsprite=random_sprite1();
	        		s1=newsprite;
	        		// Detach and attach are queued to the update thread instead of running from
	        		// this worker.
	        		swapBalloon(oldsprite, s1);

        			// The incoming sprite is the one the Handler steps from now on, starting at
        			// the bottom of column 1.
        			s1.setPosition(10, 470);
	        		
	        	}
	          // A 25 ms delay means about 40 px per second. The 455 px climb from 470 to 15 takes
	          // roughly 11.4 s, plus the time spent handling messages.
	          Thread.sleep(25);
	          // One message per loop pass, so the rise speed is set by the sleep time above.
	          handler.sendMessage(handler.obtainMessage());
	        }
	        catch (Exception e)
	        {
	        	// Any exception, including an interrupted sleep, is only logged, and the loop
	        	// carries on with its next check.
	        	Log.d("Error=============>", e.toString());	        	
	        }
	        
	      }
	    }
	  }
//............................................Class Move Second Thread..............................................//	  
	  public class movesecond implements Runnable
	  {
	    /**
	     * Column 2's current sprite; the same worker and Handler layout as column 1.
	     */
	    Sprite s2;
	    Handler handler = new Handler()
	    {
	      @Override
	      public void handleMessage(Message msg)
	      {
	        // One pixel up per handled message; the next call checks for timeout.
	        s2.setPosition(s2.getX(), s2.getY() - 1);
	        checkEnd();
	      }
	    };

	    public movesecond(Sprite s)
	    {
	        s2=s;
	        // Puts the starting sprite at column 2's start before it is attached.
	        s2.setPosition(90, 470);
	        scene.attachChild(s2);
	    }

	    @Override
	    public void run()
	    {
	      checkEnd();

	    	// The same three exit conditions as column 1.
	    	while (s2.getY()>10.0f && current<end && (System.currentTimeMillis() < end))
	      {
	        try
	        {
	        	
	        	if(s2.getY()<=15 || !s2.isVisible() ){
	        		
	        		// An allowed colour that reached the top costs a life, under the activity's
	        		// lock like the touch listener.
	        		if(s2.isVisible() == true && (random_num2 != level_color_num) && (random_num2 != 5)){
	        			synchronized (BalloonAndEngine_Level_Green_Purple.this) {
		        	    lifecount = lifecount+1;
		        		Log.d("Life Count =====>", " = "+lifecount);
						 checklife();
	        			}
		        		}
	        		// Stop without respawning once the round is over.
	        		if (current >= end) break;
	        		s2.setPosition(90, 470);
	        		s2.clearEntityModifiers();
	        		s2.reset();
	       			final Sprite oldsprite=s2;
	       			// The new index is stored in random_num2 for the next escape check.
	       			final Sprite newsprite=random_sprite2();
	       			s2=newsprite;
	       			swapBalloon(oldsprite, s2);
	      			
	       			s2.setPosition(90, 470);
	        		

	        	}

	          // 15 ms, the fastest column: about 67 px per second, roughly 6.8 s from bottom to
	          // top.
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

//............................................Class Move Third Thread..............................................//
	  public class movethird implements Runnable
	  {
	    /**
	     * Column 3's current sprite.
	     */
	    Sprite s3;
	    Handler handler = new Handler()
	    {
	      @Override
	      public void handleMessage(Message msg)
	      {
	        s3.setPosition(s3.getX(), s3.getY() - 1);
	        checkEnd();
	      }
	    };

	    public movethird(Sprite s)
	    {
	       s3=s;
	       s3.setPosition(180, 470);
	       scene.attachChild(s);
	    }

	    @Override
	    public void run()
	    {
	      checkEnd();
	     

	    	// Same exit conditions; x 180 is this column's start.
	    	while (s3.getY()>10.0f && current<end && (System.currentTimeMillis() < end))
	      {
	        try
	        {
	        	if(s3.getY()<=15 || !s3.isVisible() ){
	        		
	        		// A life is lost only for a visible, allowed balloon. The worker starting with
	        		// index 5, purple, can let it escape without loss.
	        		if(s3.isVisible() == true && (random_num3 != level_color_num) && (random_num3 != 5)){
	        			synchronized (BalloonAndEngine_Level_Green_Purple.this) {
		        	    lifecount = lifecount+1;
		        		Log.d("Life Count =====>", " = "+lifecount);
						 checklife();
	        			}
		        		}
	        		// Ends the loop when a life loss has just ended the round.
	        		if (current >= end) break;

	        			s3.setPosition(180, 470);
	        			s3.clearEntityModifiers();
	        			s3.reset();
	        			final Sprite oldsprite=s3;
	        			final Sprite newsprite=random_sprite3();
	        			s3=newsprite;
	        			// Swap queued to the update thread; the old sprite stays attached until
	        			// that runs.
	        			swapBalloon(oldsprite, s3);
	        			s3.setPosition(180, 470);

	         	}

	          // 23 ms, about 43 px per second, roughly 10.5 s to the top.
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
	  
//............................................Class Move Fourth Thread..............................................//	  
	  public class movefourth implements Runnable
	  {
	    /**
	     * Column 4's current sprite.
	     */
	    Sprite s4;
	    Handler handler = new Handler()
	    {
	      @Override
	      public void handleMessage(Message msg)
	      {
	        s4.setPosition(s4.getX(), s4.getY() - 1);
	        checkEnd();
	      }
	    };

	    public movefourth(Sprite s)
	    {
	    	  s4=s;
	    	  s4.setPosition(270, 470);
	    	  scene.attachChild(s);

	    }

	    @Override
	    public void run()
	    {
	      checkEnd();
	      

	    	// Same exit conditions; x 270 is this column's start.
	    	while (s4.getY()>10.0f && current<end && (System.currentTimeMillis() < end))
	      {
	        try
	        {
	        	if(s4.getY()<=15 || !s4.isVisible() ){
	        		
	        		// Column 4 starts with index 3, green, so its first balloon escapes without
	        		// loss.
	        		if(s4.isVisible() == true && (random_num4 != level_color_num) && (random_num4 != 5)){
	        			synchronized (BalloonAndEngine_Level_Green_Purple.this) {
		        	    lifecount = lifecount+1;
		        		Log.d("Life Count =====>", " = "+lifecount);
						 checklife();
	        			}
		        		}
	        		// Ends the loop when a life loss has just ended the round.
	        		if (current >= end) break;
	        			
	        			s4.setPosition(270, 470);
	        			s4.clearEntityModifiers();
	        			s4.reset();
	        			
	        			
	        			final Sprite oldsprite=s4;
	        			
	        			// Draws the next colour and records it in random_num4.
	        			final Sprite newsprite=random_sprite4();
	        			
	        			s4=newsprite;
	        			
	        			swapBalloon(oldsprite, s4);
	        			
	        			s4.setPosition(270, 470);
	        	}
	          // 16 ms, about 62 px per second, roughly 7.3 s to the top.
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
	  
//............................................Class Move Fifth Thread..............................................//	  
	  public class movefifth implements Runnable
	  {
	    /**
	     * Column 5's current sprite; the constructor parameter shares its name, so it assigns
	     * through this.
	     */
	    Sprite s5;
	    Handler handler = new Handler()
	    {
	      @Override
	      public void handleMessage(Message msg)
	      {
	        s5.setPosition(s5.getX(), s5.getY() - 1);
	        checkEnd();
	      }
	    };

	    public movefifth(Sprite s5)
	    {
	    	  this.s5 = s5;
	    	  s5.setPosition(360, 470);
	    	  scene.attachChild(s5);
	    }

	    @Override
	    public void run()
	    {
	      checkEnd();

	    	// Same exit conditions; x 360 is this column's start.
	    	while (s5.getY()>10.0f && current<end && (System.currentTimeMillis() < end))
	      {
	        try
	        {
	        	
	        	if(s5.getY()<=15 || !s5.isVisible() ){
	        		
	        		// The escape check reads random_num5, which tracks this column's current
	        		// colour.
	        		if(s5.isVisible() == true && (random_num5 != level_color_num) && (random_num5 != 5)){
	        			synchronized (BalloonAndEngine_Level_Green_Purple.this) {
		        	    lifecount = lifecount+1;
		        		Log.d("Life Count =====>", " = "+lifecount);
						 checklife();
	        			}
		        		}
	        		// Ends the loop when a life loss has just ended the round.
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
	          // 17 ms, about 59 px per second, roughly 7.7 s to the top.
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
//......................................Class Move SIXTH Thread..............................................//	  
	  public class movesixth implements Runnable
	  {
	    /**
	     * Column 6's current sprite.
	     */
	    Sprite s6;
	    Handler handler = new Handler()
	    {
	      @Override
	      public void handleMessage(Message msg)
	      {
	        s6.setPosition(s6.getX(), s6.getY() - 1);
	        checkEnd();
	      }
	    };

	    public movesixth(Sprite s6)
	    {
	    	  this.s6 = s6;
	    	  s6.setPosition(450, 470);
	    	  scene.attachChild(s6);
	    }

	    @Override
	    public void run()
	    {
	      checkEnd();

	    	// Same exit conditions; x 450 is this column's start.
	    	while (s6.getY()>10.0f && current<end && (System.currentTimeMillis() < end))
	      {
	        try
	        {
	        	
	        	if(s6.getY()<=15 || !s6.isVisible() ){
	        		// An allowed balloon reaching the top costs a life, under the shared lock.
	        		if(s6.isVisible() == true && (random_num6 != level_color_num) && (random_num6 != 5)){
	        			synchronized (BalloonAndEngine_Level_Green_Purple.this) {
		        	    lifecount = lifecount+1;
		        		Log.d("Life Count =====>", " = "+lifecount);
						 checklife();
	        			}
		        		}
	        		// Ends the loop when a life loss has just ended the round.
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
	        	
	          // 24 ms, about 42 px per second, roughly 10.9 s to the top.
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
	  
	  //......................................Class Move Seventh Thread.............................................//	  
	  
	  public class moveseventh implements Runnable
	  {
	    /**
	     * Column 7's current sprite.
	     */
	    Sprite s7;
	    Handler handler = new Handler()
	    {
	      @Override
	      public void handleMessage(Message msg)
	      {
	        s7.setPosition(s7.getX(), s7.getY() - 1);
	        checkEnd();
	      }
	    };

	    public moveseventh(Sprite s7)
	    {
	    	  this. s7 =  s7;
	    	   s7.setPosition(540, 470);
	    	  scene.attachChild( s7);
	    }

	    @Override
	    public void run()
	    {
	      checkEnd();

	    	// Same exit conditions; x 540 is this column's start.
	    	while ( s7.getY()>10.0f && current<end && (System.currentTimeMillis() < end))
	      {
	        try
	        {
	        	
	        	if( s7.getY()<=15 || !s7.isVisible() ){
	        		
	        		// Column 7 starts with index 5, purple, which may escape freely.
	        		if( s7.isVisible() == true && (random_num7 != level_color_num) && (random_num7 != 5)){
	        			synchronized (BalloonAndEngine_Level_Green_Purple.this) {
		        	    lifecount = lifecount+1;
		        		Log.d("Life Count =====>", " = "+lifecount);
						 checklife();
	        			}
		        		}
	        		// Ends the loop when a life loss has just ended the round.
	        		if (current >= end) break;

	        			 s7.setPosition(450, 470);
	        			 s7.clearEntityModifiers();
	        			 s7.reset();
	        			final Sprite oldsprite=s7;
	        			final Sprite newsprite=random_sprite7();
	        			 s7=newsprite;
	        			swapBalloon(oldsprite, s7);
	        			 // The incoming sprite is placed at x 540, column 7's start.
	        			 s7.setPosition(540, 470);
	        	}
	        	
	          // 24 ms, the same speed as column 6, roughly 10.9 s to the top.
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
	  
	  //......................................Class Move eightth Thread.......................................................//	  
	  public class moveeightth implements Runnable
	  {
	    /**
	     * Column 8's current sprite.
	     */
	    Sprite s8;
	    Handler handler = new Handler()
	    {
	      @Override
	      public void handleMessage(Message msg)
	      {
	        s8.setPosition(s8.getX(), s8.getY() - 1);
	        checkEnd();
	      }
	    };

	    public moveeightth(Sprite s8)
	    {
	    	  this.s8 = s8;
	    	  s8.setPosition( 630, 470);
	    	  scene.attachChild( s8);
	    }

	    @Override
	    public void run()
	    {
	      checkEnd();

	    	// Same exit conditions; x 630 is this column's start.
	    	while (s8.getY()>10.0f && current<end && (System.currentTimeMillis() < end))
	      {
	        try
	        {
	        	
	        	if(s8.getY()<=15 || !s8.isVisible()){
	        		// An allowed balloon reaching the top costs a life, under the shared lock.
	        		if(s8.isVisible() == true && (random_num8 != level_color_num) && (random_num8 != 5)){
	        			synchronized (BalloonAndEngine_Level_Green_Purple.this) {
		        	    lifecount = lifecount+1;
		        		Log.d("Life Count =====>", " = "+lifecount);
						 checklife();
	        			}
		        		}
	        		// Ends the loop when a life loss has just ended the round.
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
	          // 23 ms, the same speed as column 3, roughly 10.5 s to the top.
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
	  
	//......................................Random sprite Column 1 Balloon..............................................//
	public Sprite random_sprite1(){
		
		// nextInt(8) returns 0 to 7 with equal chance. Any colour can come up, forbidden ones
		// included, and so can the sprite that was just retired.
		Random randomGenerator = new Random();
		
		
		 random_num1 = randomGenerator.nextInt(8);
		
		// The returned sprite and random_num1 always agree, and the worker relies on that for its
		// escape check.
		return sprite_baloon[random_num1];
	}
	
	//......................................Random sprite Column 2 Balloon..............................................//
	public Sprite random_sprite2(){
		
		Random randomGenerator = new Random();
		
		// Stored so column 2's worker can tell the new balloon's colour.
		random_num2 = randomGenerator.nextInt(8);
		
		return sprite_baloon2[random_num2];
	}
	//......................................Random sprite Column 3 Balloon..............................................//
	public Sprite random_sprite3(){
		
		Random randomGenerator = new Random();
		
		// Stored so column 3's worker can tell the new balloon's colour.
		random_num3 = randomGenerator.nextInt(8);
		
		return sprite_baloon3[random_num3];
	}
	
//......................................Random sprite Column 4 Balloon..............................................//
public Sprite random_sprite4(){
		
		Random randomGenerator = new Random();
		
		// Stored so column 4's worker can tell the new balloon's colour.
		random_num4 = randomGenerator.nextInt(8);
		
		return sprite_baloon4[random_num4];
	}

//......................................Random sprite Column 5 Balloon..............................................//
public Sprite random_sprite5(){
		
		Random randomGenerator = new Random();
		
		// Stored so column 5's worker can tell the new balloon's colour.
		random_num5 = randomGenerator.nextInt(8);
		
		return sprite_baloon5[random_num5];
	}

//......................................Random sprite Column 6 Balloon..............................................//
public Sprite random_sprite6(){
		
		Random randomGenerator = new Random();
		
		// Stored so column 6's worker can tell the new balloon's colour.
		random_num6 = randomGenerator.nextInt(8);
		
		return sprite_baloon6[random_num6];
	}

//......................................Random sprite Column 7 Balloon..............................................//
public Sprite random_sprite7(){
		
		Random randomGenerator = new Random();
		
		// Stored so column 7's worker can tell the new balloon's colour.
		random_num7 = randomGenerator.nextInt(8);
		
		return sprite_baloon7[random_num7];
	}
//......................................Random sprite Column 8 Balloon..............................................//
public Sprite random_sprite8(){
		
		Random randomGenerator = new Random();
		
		// Stored so column 8's worker can tell the new balloon's colour.
		random_num8 = randomGenerator.nextInt(8);
		
		return sprite_baloon8[random_num8];
	}


/**
 * Detaches the old balloon and attaches the new one on the update thread, which owns the
 * scene's child list. Detach runs first, so both may be the same sprite.
 */
private void swapBalloon(final Sprite oldSprite, final Sprite newSprite){
	// The runnable is queued rather than run at once. Until the next engine update, the old sprite
	// stays attached even though the worker already steps the new one.
	mEngine.runOnUpdateThread(new Runnable(){
		public void run(){
			scene.detachChild(oldSprite);
			scene.attachChild(newSprite);
		}
	});
}

//............................................Set Life..............................................//
public void checklife(){
	
	
	// Reacts to the exact counts 1, 2 and 3. Every caller shown holds the activity's lock, so the
	// count cannot change between these tests.
	if(lifecount == 1){
		
		sprite_heart3.setVisible(false);
		 mLooserSound.play();
	    	
	}
	
	if(lifecount == 2){
		
		sprite_heart2.setVisible(false);
		 mLooserSound.play();
	
		
	}
	
	// The third lost life ends the round: ad, last heart hidden, workers stopped through current,
	// music stopped, every balloon hidden and the score button shown.
	if(lifecount == 3){
		showInterstitial();
	    sprite_heart.setVisible(false);
	    
	    // makes the balloon threads leave their loops
	    current = end;
	    // Music plays only in normal ringer mode; in silent or vibrate it was never started.
	    if(mMusic.isPlaying()){
	    
	       	 mMusic.stop();
	        }
    
	  
	     mStopSound.play();
	     
	    // Hides all 64 sprites, attached or not, so the balloon still in each column disappears
	    // and taps no longer find a visible target.
	    for(int i = 0 ; i<8; i++){
	    	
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

//............................................CheckEnd..............................................//


long start = System.currentTimeMillis();
/**
 * start and current are read when the activity object is built, so the 120 s limit counts from
 * then, not from when the scene appears. current never follows the clock; it serves only as a stop
 * flag, and current < end means the round is still running.
 */
long current = System.currentTimeMillis();
/**
 * 120000 ms = 2 minutes after the activity is constructed.
 */
long end = start + 120000; // 120 seconds * 1000 ms/sec

/**
 * Ends the round on timeout. It runs at each worker's start and after every one-pixel step, and
 * unlike checklife it does not take the activity's lock.
 */
public void checkEnd() {
  if (System.currentTimeMillis() > end && current < end)
   {
	  // Set first, so later calls skip this block and the workers leave their loops.
	  current = end;
	  showInterstitial();
      
     // Guarded because music is started only in normal ringer mode.
     if(mMusic.isPlaying()){
      
         	 mMusic.stop();
          }

     mStopSound.play();
      // Same clean-up as the third lost life: every balloon hidden, then the score button shown as
      // the only tap target.
      for(int i = 0 ; i<8; i++){
	    	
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
	
//...........................................Hardware Key Click...............................................//
   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
       // Back ends the round much like losing: ad, stop flag, music. It then closes this activity
       // without opening the score screen.
       if (keyCode == KeyEvent.KEYCODE_BACK) {
    	   
    	   showInterstitial();
       current = end;
       if(mMusic.isPlaying()){

        	 mMusic.stop();
         }
        finish();
       }
       // Only Back is reported as handled; other keys, such as volume, get default handling.
       return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
   }
   
//......................................Inter Add..............................................//
   
   public void loadInterstitial() {

	   /**
	    * Create a new ad request. Test devices always receive test ads; the
	    * emulator is added as a test device.
	    */
	   AdRequest adRequest = new AdRequest.Builder()
			   .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
			   .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE").build();



	   /**
	    * Load an ad with {@link InterstitialAd} by calling loadAd() on the instance.
	    */
	   interstitialAd.loadAd(adRequest);



   }



   /**
    * Called from worker threads through checklife and checkEnd, and from the touch and key
    * handlers. The check and the show are therefore posted to the UI thread. If no ad has loaded,
    * only a log line is written, and no new load is requested here.
    */
   public void showInterstitial() {
	   runOnUiThread(new Runnable() {
	   	public void run() {

	   		/**
	   		 * The interstitial is shown only when isLoaded() reports that it is ready.
	   		 */
	   		if (interstitialAd.isLoaded()) {
				   interstitialAd.show();
	   		} else {
				   Log.d(LOG_TAG, "Interstitial ad was not ready to be shown.");
	   		}
	   	}
	   });
   }



   /**
    * Maps the four listed AdRequest error codes to text. Any other code returns the empty starting
    * value.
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
