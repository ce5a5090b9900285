/*
 * Runs one two-minute level of a balloon-tapping game on AndEngine, in which the player taps
 * rising balloons but must avoid the purple and the green ones. The engine calls onLoadEngine,
 * onLoadResources and onLoadScene in turn. The last of these builds eight columns of sprites and
 * starts one worker thread per column. Each thread paces its column's balloon upward by posting
 * one-pixel moves to a Handler, and swaps in a random color once the balloon nears the top or has
 * been tapped. The touch listener, the column threads and checklife share shootcount, lifecount
 * and the current/end pair, and taps and life losses are serialized on the activity's monitor. The
 * round stops on the third lost life, after two minutes or on Back; the first two cases hide every
 * balloon and show a score button that hands shootcount to showscore.
 */
package com.ralvador.level_purple;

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
 * BaseGameActivity's lifecycle drives the load methods below, and all game state lives in fields
 * that the UI, update and column threads read and write.
 */
public class BalloonAndEngine_Level_Purple_Green extends BaseGameActivity  {

	private static final String LOG_TAG = "InterstitialSample";
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

	private InterstitialAd interstitialAd;
    /**
     * Index of the forbidden level color in every balloon array: index 5 holds the purple texture.
     * Index 3, the green one, is checked as a literal alongside it wherever a balloon is judged.
     */
    private int level_color_num = 5;
    /**
     * Used only in the opening toast, so it must name the same color as level_color_num for the
     * hint to match the rules.
     */
    private String level_color_name="Purple";
	
	/**
	 * The 720 by 480 camera fixes the scene coordinates behind every hard-coded position, such as
	 * the start height 470 and the column x values from 10 to 630.
	 */
	private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 480;

	public TextureRegion textureRegion_background;
	public TextureRegion textureRegion_baloon_acqua,textureRegion_baloon_blue,textureRegion_baloon_brown,textureRegion_baloon_green,textureRegion_baloon_pink,textureRegion_baloon_purple,textureRegion_baloon_red,textureRegion_baloon_yellow;
	public TextureRegion textureRegion_heart;
	public TextureRegion scorebuttonTextureRegion;
	private Camera mCamera;
	/**
	 * Each random_numN is the index, within its column's array, of the balloon now flying in that
	 * column. random_spriteN rewrites it, and the column thread reads it at the top to decide
	 * whether an untapped balloon costs a life. The starting values pick each column's first
	 * color, so column one opens with index 3, a green balloon.
	 */
	int random_num1=3;
	int random_num2=3;
	int random_num3=5;
	int random_num4=2;
	int random_num5=3;
	int random_num6=3;
	int random_num7=1;
	int random_num8=0;
	/**
	 * Lives lost so far, raised only by loseLife. Values 1, 2 and 3 each remove a heart, and 3
	 * ends the round.
	 */
	int lifecount=0;
	/**
	 * Running score shown as "SCORE : n". It cannot drop below zero, because a penalty larger than
	 * the score clamps it to 0.
	 */
	int shootcount=0;
	private Sound mExplosionSound;
	private Sound mLooserSound;
	private Sound mStopSound;
	int x;
	int y;
	/**
	 * end is fixed 120000 ms, two minutes, after the activity object is built. current is not a
	 * clock but a stop flag: it is set to end to stop the round, and every loop and checkEnd run
	 * only while current is below end.
	 */
	long start=System.currentTimeMillis();
	long current=System.currentTimeMillis();
	long end=start+120000;
	
	
	/**
	 * Each random_spriteN picks an index from 0 to 7 with a fresh Random and records it in
	 * random_numN, so the column thread can later judge the color. It returns that color's sprite
	 * from its own column's array, so columns never share a sprite.
	 */
	public Sprite random_sprite1() {
		random_num1 = new Random().nextInt(8);
		return sprite_baloon[random_num1];
	}
	public Sprite random_sprite2() {
		random_num2 = new Random().nextInt(8);
		return sprite_baloon2[random_num2];
	}
	public Sprite random_sprite3() {
		random_num3 = new Random().nextInt(8);
		return sprite_baloon3[random_num3];
	}
	public Sprite random_sprite4() {
		random_num4 = new Random().nextInt(8);
		return sprite_baloon4[random_num4];
	}
	public Sprite random_sprite5() {
		random_num5 = new Random().nextInt(8);
		return sprite_baloon5[random_num5];
	}
	public Sprite random_sprite6() {
		random_num6 = new Random().nextInt(8);
		return sprite_baloon6[random_num6];
	}
	public Sprite random_sprite7() {
		random_num7 = new Random().nextInt(8);
		return sprite_baloon7[random_num7];
	}
	public Sprite random_sprite8() {
		random_num8 = new Random().nextInt(8);
		return sprite_baloon8[random_num8];
	}
	private Sprite sprite_heart3,sprite_heart2,sprite_heart;
	private Sprite sprite_background;
	/**
	 * One array per column, all in the same color order: acqua, blue, brown, green, pink, purple,
	 * red, yellow. Only the chosen entry of each array is attached to the scene at any time.
	 */
	private Sprite sprite_baloon[]=new Sprite[8];
	private Sprite sprite_baloon2[]=new Sprite[8];
	private Sprite sprite_baloon3[]=new Sprite[8];
	private Sprite sprite_baloon4[]=new Sprite[8];
	private Sprite sprite_baloon5[]=new Sprite[8];
	private Sprite sprite_baloon6[]=new Sprite[8];
	private Sprite sprite_baloon7[]=new Sprite[8];
	private Sprite sprite_baloon8[]=new Sprite[8];

	private BitmapTextureAtlas texture_background;
	private BitmapTextureAtlas texture_baloon_acqua, texture_baloon_blue, texture_baloon_brown,
			texture_baloon_green, texture_baloon_pink, texture_baloon_purple,
			texture_baloon_red, texture_baloon_yellow;
	private BitmapTextureAtlas texture_heart;
	private BitmapTextureAtlas scorebuttonTexture;
	private Sprite scorebutton;
	
	private Font mFont;
	private Texture mFontTexture;
	private Scene scene;
	private Music mMusic;
	@Override
	public Engine onLoadEngine() {

		// RatioResolutionPolicy keeps the 720 by 480 aspect ratio on any screen. Music and sound
		// are enabled because onLoadResources loads its clips through the engine's sound and music
		// managers.
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		return new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT),
				mCamera).setNeedsMusic(true).setNeedsSound(true));

	}

	@Override
	public void onLoadResources() {

		// Create an interstitial ad
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AD_UNIT_ID);
        
        //load interstitialAd
        loadInterstitial();
        
        /*add AdListener to interstitialAd*/
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d(LOG_TAG, "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                String error = String.format("onAdFailedToLoad (%s)", getErrorReason(errorCode));
                Log.d(LOG_TAG, error);
            }
            
        });

		// The asset names below are relative to these folders, so the PNGs resolve under gfx/ and
		// the audio files under mfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");
		// The ringer mode chooses the clip set. Silent and vibrate load the same file into every
		// slot, with music neither looping nor started. Normal loads separate effects and starts
		// looping background music. A failed load is only logged.
		AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		switch (am.getRingerMode())  
		{
		     case AudioManager.RINGER_MODE_SILENT:
		          Log.i("MyApp","Silent mode");
		          try {


		  			mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this,
		  					"maun.mp3");
		  			mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this,
		  					"maun.mp3");
		  			mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this,
		  					"maun.mp3");
		  			MusicFactory.setAssetBasePath("mfx/");
		  			mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(),
		  					this, "maun.mp3");
		  			mMusic.setLooping(false);
		  		} catch (IOException e) {

		  			Log.d("Eroor IO", "e" + e);

		  		}
		          break;
		     case AudioManager.RINGER_MODE_VIBRATE:
		          Log.i("MyApp","Vibrate mode");


		          try {

 
			  			mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this,
			  					"maun.mp3");
			  			mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this,
			  					"maun.mp3");
			  			mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this,
			  					"maun.mp3");
			  			MusicFactory.setAssetBasePath("mfx/");
			  			mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(),
			  					this, "maun.mp3");
			  			mMusic.setLooping(false);

				  		} catch (IOException e) {

				  			Log.d("Eroor IO", "e" + e);

				  		}
		          break;
		     case AudioManager.RINGER_MODE_NORMAL:
		          Log.i("MyApp","Normal mode");

		          try {

			  			// In normal mode, mExplosionSound plays on each good hit, mLooserSound on
			  			// the first and second lost life, and mStopSound when the round ends.
			  			mExplosionSound = SoundFactory.createSoundFromAsset(
			  					mEngine.getSoundManager(), this, "slap_2.mp3");
			  			mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this,
			  					"looser.mp3");
			  			mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this,
			  					"shipbell.mp3");
			  			MusicFactory.setAssetBasePath("mfx/");
			  			mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(),
			  					this, "inside_scene_1.mp3");
			  			// Only normal mode starts the music, and it starts before the scene is
			  			// built. This is why the stop paths check isPlaying first.
			  			mMusic.setLooping(true);
			  			mMusic.play();
				  		} catch (IOException e) {

				  			Log.d("Eroor IO", "e" + e);

				  		}
		          break;
		}
		


		
		// Atlas sides are powers of two, so the 720 by 480 background sits at (0, 0) inside a 1024
		// square atlas. Each atlas must be loaded into the texture manager before sprites using
		// its region are drawn.
		texture_background = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_background = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_background, this,
						"baloon_background.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_background);

		// Each balloon color gets its own 64 by 64 atlas. The touch code uses texture_baloon_red's
		// width of 64 as the hit size for every color.
		texture_baloon_acqua = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_acqua = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_acqua, this,
						"baloon_acqua.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_acqua);

		texture_baloon_blue = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_blue = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_blue, this,
						"baloon_blue.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_blue);

		texture_baloon_brown = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_brown = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_brown, this,
						"baloon_brown.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_brown);

		texture_baloon_green = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_green = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_green, this,
						"baloon_green.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_green);

		texture_baloon_pink = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_pink = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_pink, this,
						"baloon_pink.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_pink);

		texture_baloon_purple = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_purple = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_purple, this,
						"baloon_purple.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_purple);

		texture_baloon_red = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_red = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_red, this,
						"baloon_red.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_red);

		texture_baloon_yellow = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_yellow = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_yellow, this,
						"baloon_yellow.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_yellow);

		texture_heart = new BitmapTextureAtlas(32, 32, TextureOptions.BILINEAR);
		this.textureRegion_heart = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_heart, this, "small_heart.png", 0,
						0);
		this.mEngine.getTextureManager().loadTexture(this.texture_heart);

		// The font draws bold white text at size 20 from a 128 by 128 atlas. Both the atlas and
		// the font are registered with the engine before the score text uses them.
		this.mFontTexture = new BitmapTextureAtlas(128, 128,TextureOptions.BILINEAR);
		this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, true, Color.WHITE);
		
		  this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		  this.mEngine.getFontManager().loadFont(this.mFont);
		  
		  
		  
		  
			// The score button image gets its own 64 by 64 atlas, and its tap box in the listener
			// is sized to about 60 pixels.
			this.scorebuttonTexture = new BitmapTextureAtlas(64,64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.scorebuttonTexture, this,
						"score_button.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.scorebuttonTexture);
		
		 		  
	}
	

	@Override
	public Scene onLoadScene() {

		// With the current fields the hint reads "Don't Touch Purple + Green Balloons".
		Toast.makeText(getApplicationContext(),"Don't Touch "+level_color_name+" + Green Balloons", Toast.LENGTH_LONG).show();
		
		// FPSLogger only logs the frame rate and does not affect play.
		mEngine.registerUpdateHandler(new FPSLogger());
		
		scene = new Scene();


		// Children draw in attach order, so the background goes first. Every later sprite,
		// including the balloons the column threads attach, draws on top of it.
		sprite_background = new Sprite(0, 0, this.textureRegion_background);
		scene.attachChild(sprite_background);

		// The three hearts are stacked at x 688. checklife hides heart3, then heart2, then heart
		// as lives are lost.
		sprite_heart = new Sprite(688, 50, this.textureRegion_heart);
		scene.attachChild(sprite_heart);

		sprite_heart2 = new Sprite(688, 90, this.textureRegion_heart);
		scene.attachChild(sprite_heart2);

		sprite_heart3 = new Sprite(688, 130, this.textureRegion_heart);
		scene.attachChild(sprite_heart3);

		// The button is attached now but hidden. checklife and checkEnd reveal it, and the touch
		// listener tests it only while it is visible.
		scorebutton = new Sprite(350, 220, this.scorebuttonTextureRegion);
		scene.attachChild(scorebutton);	
		scorebutton.setVisible(false);

		/* Score text shown in the top right corner. */
		
		final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont, "SCORE : ", "SCORE : XXXXX".length());
		scene.attachChild(fpsText);
		
		// Every sprite starts at y 470, near the bottom of the 480-high camera. Each column keeps
		// one x: 10, 90, 180, 270, 360, 450, 540 and 630.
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
		sprite_baloon2[5] = new Sprite(90, 470,this.textureRegion_baloon_purple);
		sprite_baloon2[6] = new Sprite(90, 470, this.textureRegion_baloon_red);
		sprite_baloon2[7] = new Sprite(90, 470, this.textureRegion_baloon_yellow);

		sprite_baloon3[0] = new Sprite(180, 470,this.textureRegion_baloon_acqua);
		sprite_baloon3[1] = new Sprite(180, 470, this.textureRegion_baloon_blue);
		sprite_baloon3[2] = new Sprite(180, 470, this.textureRegion_baloon_brown);
		sprite_baloon3[3] = new Sprite(180, 470, this.textureRegion_baloon_green);
		sprite_baloon3[4] = new Sprite(180, 470, this.textureRegion_baloon_pink);
		sprite_baloon3[5] = new Sprite(180, 470,
				this.textureRegion_baloon_purple);
		sprite_baloon3[6] = new Sprite(180, 470, this.textureRegion_baloon_red);
		sprite_baloon3[7] = new Sprite(180, 470,
				this.textureRegion_baloon_yellow);

		sprite_baloon4[0] = new Sprite(270, 470,
				this.textureRegion_baloon_acqua);
		sprite_baloon4[1] = new Sprite(270, 470, this.textureRegion_baloon_blue);
		sprite_baloon4[2] = new Sprite(270, 470,
				this.textureRegion_baloon_brown);
		sprite_baloon4[3] = new Sprite(270, 470,
				this.textureRegion_baloon_green);
		sprite_baloon4[4] = new Sprite(270, 470, this.textureRegion_baloon_pink);
		sprite_baloon4[5] = new Sprite(270, 470,
				this.textureRegion_baloon_purple);
		sprite_baloon4[6] = new Sprite(270, 470, this.textureRegion_baloon_red);
		sprite_baloon4[7] = new Sprite(270, 470,
				this.textureRegion_baloon_yellow);

		sprite_baloon5[0] = new Sprite(360, 470,
				this.textureRegion_baloon_acqua);
		sprite_baloon5[1] = new Sprite(360, 470, this.textureRegion_baloon_blue);
		sprite_baloon5[2] = new Sprite(360, 470,
				this.textureRegion_baloon_brown);
		sprite_baloon5[3] = new Sprite(360, 470,
				this.textureRegion_baloon_green);
		sprite_baloon5[4] = new Sprite(360, 470, this.textureRegion_baloon_pink);
		sprite_baloon5[5] = new Sprite(360, 470,
				this.textureRegion_baloon_purple);
		sprite_baloon5[6] = new Sprite(360, 470, this.textureRegion_baloon_red);
		sprite_baloon5[7] = new Sprite(360, 470,
				this.textureRegion_baloon_yellow);

		sprite_baloon6[0] = new Sprite(450, 470,
				this.textureRegion_baloon_acqua);
		sprite_baloon6[1] = new Sprite(450, 470, this.textureRegion_baloon_blue);
		sprite_baloon6[2] = new Sprite(450, 470,
				this.textureRegion_baloon_brown);
		sprite_baloon6[3] = new Sprite(450, 470,
				this.textureRegion_baloon_green);
		sprite_baloon6[4] = new Sprite(450, 470, this.textureRegion_baloon_pink);
		sprite_baloon6[5] = new Sprite(450, 470,
				this.textureRegion_baloon_purple);
		sprite_baloon6[6] = new Sprite(450, 470, this.textureRegion_baloon_red);
		sprite_baloon6[7] = new Sprite(450, 470,
				this.textureRegion_baloon_yellow);

		sprite_baloon7[0] = new Sprite(540, 470,
				this.textureRegion_baloon_acqua);
		sprite_baloon7[1] = new Sprite(540, 470, this.textureRegion_baloon_blue);
		sprite_baloon7[2] = new Sprite(540, 470,
				this.textureRegion_baloon_brown);
		sprite_baloon7[3] = new Sprite(540, 470,
				this.textureRegion_baloon_green);
		sprite_baloon7[4] = new Sprite(540, 470, this.textureRegion_baloon_pink);
		sprite_baloon7[5] = new Sprite(540, 470,
				this.textureRegion_baloon_purple);
		sprite_baloon7[6] = new Sprite(540, 470, this.textureRegion_baloon_red);
		sprite_baloon7[7] = new Sprite(540, 470,
				this.textureRegion_baloon_yellow);

		sprite_baloon8[0] = new Sprite(630, 470,
				this.textureRegion_baloon_acqua);
		sprite_baloon8[1] = new Sprite(630, 470, this.textureRegion_baloon_blue);
		sprite_baloon8[2] = new Sprite(630, 470,
				this.textureRegion_baloon_brown);
		sprite_baloon8[3] = new Sprite(630, 470,
				this.textureRegion_baloon_green);
		sprite_baloon8[4] = new Sprite(630, 470, this.textureRegion_baloon_pink);
		sprite_baloon8[5] = new Sprite(630, 470,
				this.textureRegion_baloon_purple);
		sprite_baloon8[6] = new Sprite(630, 470, this.textureRegion_baloon_red);
		sprite_baloon8[7] = new Sprite(630, 470,
				this.textureRegion_baloon_yellow);

		// The threads start only after all 64 sprites exist, because each runnable's constructor
		// attaches its first sprite and later picks replacements from its column's array. Each
		// Handler is a field initializer, so it is created on the thread running onLoadScene. The
		// one-pixel moves therefore run on that thread's looper, while each worker thread only
		// sleeps and posts messages.
		Thread t = new Thread(new movefirst(sprite_baloon[random_num1]));
		t.start();
		Thread t2 = new Thread(new movesecond(sprite_baloon2[random_num2]));
		t2.start();
		Thread t3 = new Thread(new movethird(sprite_baloon3[random_num3]));
		t3.start();
		Thread t4 = new Thread(new movefourth(sprite_baloon4[random_num4]));
		t4.start();
		Thread t5 = new Thread(new movefifth(sprite_baloon5[random_num5]));
		t5.start();
		Thread t6 = new Thread(new movesixth(sprite_baloon6[random_num6]));
		t6.start();
		Thread t7 = new Thread(new moveseventh(sprite_baloon7[random_num7]));
		t7.start();
		Thread t8 = new Thread(new moveeightth(sprite_baloon8[random_num8]));
		t8.start();

		// Only ACTION_DOWN is handled, so a drag or release cannot score a second time. Every
		// other action still returns true and is consumed.
		scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {

			@Override
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					// This is the same monitor that the synchronized loseLife takes, so a tap's
					// scoring and a column thread's life loss never interleave.
					synchronized (BalloonAndEngine_Level_Purple_Green.this) {

					// Only the sprite attached to the scene, the one flying, is tested, and hidden
					// ones are skipped. A hit hides the balloon, and its column thread then
					// respawns it on the next tick.
					for (int i = 0; i < 8; i++) {

						if (sprite_baloon[i].isVisible() && sprite_baloon[i].getParent() != null) {

							// The hit box starts at the sprite's top-left corner and spans 64 - 5
							// = 59 pixels on each axis. For example, a balloon at (90, 300) takes
							// taps from x 90 to 149 and from y 300 to 359.
							float sprite_baloonX = sprite_baloon[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							float sprite_baloonX_aftr = sprite_baloon[i].getX();

							float sprite_baloonY = sprite_baloon[i].getY()+ texture_baloon_red.getWidth() - 5;
							float sprite_baloonY_aftr = sprite_baloon[i].getY();

							if (pSceneTouchEvent.getY() <= sprite_baloonY
									&& pSceneTouchEvent.getY() >= sprite_baloonY_aftr
									&& pSceneTouchEvent.getX() <= sprite_baloonX
									&& pSceneTouchEvent.getX() >= sprite_baloonX_aftr) {
								// Index 5 (purple, through level_color_num) and index 3 (green)
								// are forbidden. A hit on either costs ten points, clamped at
								// zero, so 14 becomes 4 and 7 becomes 0, and it also costs one
								// life. Any other color scores one point and plays the pop sound.
								if(i==level_color_num || i==3){
									if(shootcount>10){
										shootcount=shootcount-10;
									}else{
										shootcount=0;
									}
									loseLife();
								}else{
									shootcount++;
									mExplosionSound.play();
								}
								fpsText.setText("SCORE : "+shootcount);
								// Hiding the balloon also spares it the miss penalty, because a
								// column thread charges a life only for a balloon that is still
								// visible when it reaches the top.
								sprite_baloon[i].setVisible(false);
								

							}
						}


					}
					
					
					// Columns two to eight repeat the same hit test and scoring on their own
					// arrays. Hidden sprites and sprites not yet attached are skipped in each.
					for (int i = 0; i < 8; i++) {

						if (sprite_baloon2[i].isVisible() && sprite_baloon2[i].getParent() != null) {

							float sprite_baloonX = sprite_baloon2[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							float sprite_baloonX_aftr = sprite_baloon2[i].getX();

							float sprite_baloonY = sprite_baloon2[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							float sprite_baloonY_aftr = sprite_baloon2[i].getY();

							if (pSceneTouchEvent.getY() <= sprite_baloonY
									&& pSceneTouchEvent.getY() >= sprite_baloonY_aftr
									&& pSceneTouchEvent.getX() <= sprite_baloonX
									&& pSceneTouchEvent.getX() >= sprite_baloonX_aftr) {

								if(i==level_color_num || i==3){
									if(shootcount>10){
										shootcount=shootcount-10;
									}else{
										shootcount=0;
									}
									loseLife();
								}else{
									shootcount++;
									mExplosionSound.play();
								}
								fpsText.setText("SCORE : "+shootcount);
								sprite_baloon2[i].setVisible(false);

							}
						}
					}
					for (int i = 0; i < 8; i++) {

						if (sprite_baloon3[i].isVisible() && sprite_baloon3[i].getParent() != null) {

							float sprite_baloonX = sprite_baloon3[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							float sprite_baloonX_aftr = sprite_baloon3[i].getX();

							float sprite_baloonY = sprite_baloon3[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							float sprite_baloonY_aftr = sprite_baloon3[i].getY();

							if (pSceneTouchEvent.getY() <= sprite_baloonY
									&& pSceneTouchEvent.getY() >= sprite_baloonY_aftr
									&& pSceneTouchEvent.getX() <= sprite_baloonX
									&& pSceneTouchEvent.getX() >= sprite_baloonX_aftr) {
								
								if(i==level_color_num || i==3){
									if(shootcount>10){
										shootcount=shootcount-10;
									}else{
										shootcount=0;
									}
									loseLife();
								}else{
									shootcount++;
									mExplosionSound.play();
								}
								
								fpsText.setText("SCORE : "+shootcount);
								sprite_baloon3[i].setVisible(false);

							}
						}
					}
					for (int i = 0; i < 8; i++) {

						if (sprite_baloon4[i].isVisible() && sprite_baloon4[i].getParent() != null) {

							float sprite_baloonX = sprite_baloon4[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							float sprite_baloonX_aftr = sprite_baloon4[i].getX();

							float sprite_baloonY = sprite_baloon4[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							float sprite_baloonY_aftr = sprite_baloon4[i].getY();

							if (pSceneTouchEvent.getY() <= sprite_baloonY
									&& pSceneTouchEvent.getY() >= sprite_baloonY_aftr
									&& pSceneTouchEvent.getX() <= sprite_baloonX
									&& pSceneTouchEvent.getX() >= sprite_baloonX_aftr) {
								
								if(i==level_color_num || i==3){
									if(shootcount>10){
										shootcount=shootcount-10;
									}else{
										shootcount=0;
									}
									loseLife();
								}else{
									shootcount++;
									mExplosionSound.play();
								}
								
								fpsText.setText("SCORE : "+shootcount);
								sprite_baloon4[i].setVisible(false);

							}
						}
					}
					for (int i = 0; i < 8; i++) {

						if (sprite_baloon5[i].isVisible() && sprite_baloon5[i].getParent() != null) {

							float sprite_baloonX = sprite_baloon5[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							float sprite_baloonX_aftr = sprite_baloon5[i].getX();

							float sprite_baloonY = sprite_baloon5[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							float sprite_baloonY_aftr = sprite_baloon5[i].getY();

							if (pSceneTouchEvent.getY() <= sprite_baloonY
									&& pSceneTouchEvent.getY() >= sprite_baloonY_aftr
									&& pSceneTouchEvent.getX() <= sprite_baloonX
									&& pSceneTouchEvent.getX() >= sprite_baloonX_aftr) {
								
								if(i==level_color_num || i==3){
									if(shootcount>10){
										shootcount=shootcount-10;
									}else{
										shootcount=0;
									}
									loseLife();
								}else{
									shootcount++;
									mExplosionSound.play();
								}
								
								fpsText.setText("SCORE : "+shootcount);
								sprite_baloon5[i].setVisible(false);

							}
						}
					}
					for (int i = 0; i < 8; i++) {

						if (sprite_baloon6[i].isVisible() && sprite_baloon6[i].getParent() != null) {

							float sprite_baloonX = sprite_baloon6[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							float sprite_baloonX_aftr = sprite_baloon6[i].getX();

							float sprite_baloonY = sprite_baloon6[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							float sprite_baloonY_aftr = sprite_baloon6[i].getY();

							if (pSceneTouchEvent.getY() <= sprite_baloonY
									&& pSceneTouchEvent.getY() >= sprite_baloonY_aftr
									&& pSceneTouchEvent.getX() <= sprite_baloonX
									&& pSceneTouchEvent.getX() >= sprite_baloonX_aftr) {
								
								if(i==level_color_num || i==3){
									if(shootcount>10){
										shootcount=shootcount-10;
									}else{
										shootcount=0;
									}
									loseLife();
								}else{
									shootcount++;
									mExplosionSound.play();
								}
								
								fpsText.setText("SCORE : "+shootcount);
								sprite_baloon6[i].setVisible(false);

							}
						}
					}
					for (int i = 0; i < 8; i++) {

						if (sprite_baloon7[i].isVisible() && sprite_baloon7[i].getParent() != null) {

							float sprite_baloonX = sprite_baloon7[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							float sprite_baloonX_aftr = sprite_baloon7[i].getX();

							float sprite_baloonY = sprite_baloon7[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							float sprite_baloonY_aftr = sprite_baloon7[i].getY();

							if (pSceneTouchEvent.getY() <= sprite_baloonY
									&& pSceneTouchEvent.getY() >= sprite_baloonY_aftr
									&& pSceneTouchEvent.getX() <= sprite_baloonX
									&& pSceneTouchEvent.getX() >= sprite_baloonX_aftr) {
								
								if(i==level_color_num || i==3){
									if(shootcount>10){
										shootcount=shootcount-10;
									}else{
										shootcount=0;
									}
									loseLife();
								}else{
									shootcount++;
									mExplosionSound.play();
								}
								
								fpsText.setText("SCORE : "+shootcount);
								sprite_baloon7[i].setVisible(false);

							}
						}
					}
					for (int i = 0; i < 8; i++) {

						if (sprite_baloon8[i].isVisible() && sprite_baloon8[i].getParent() != null) {

							float sprite_baloonX = sprite_baloon8[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							float sprite_baloonX_aftr = sprite_baloon8[i].getX();

							float sprite_baloonY = sprite_baloon8[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							float sprite_baloonY_aftr = sprite_baloon8[i].getY();

							if (pSceneTouchEvent.getY() <= sprite_baloonY
									&& pSceneTouchEvent.getY() >= sprite_baloonY_aftr
									&& pSceneTouchEvent.getX() <= sprite_baloonX
									&& pSceneTouchEvent.getX() >= sprite_baloonX_aftr) {
								
								if(i==level_color_num || i==3){
									if(shootcount>10){
										shootcount=shootcount-10;
									}else{
										shootcount=0;
									}
									loseLife();
								}else{
									shootcount++;
									mExplosionSound.play();
								}
								
								fpsText.setText("SCORE : "+shootcount);
								sprite_baloon8[i].setVisible(false);

							}
						}
					}
					
					// The button box runs from x+5 to x+60 and from y to y+60. At (350, 220) it
					// answers taps within x 355 to 410 and y 220 to 280.
					if (scorebutton.isVisible()) {

						float sprite_baloonX = scorebutton.getX()
								+ 60;
						float sprite_baloonX_aftr = scorebutton.getX()+5;

						float sprite_baloonY = scorebutton.getY()
								+ 60;
						float sprite_baloonY_aftr = scorebutton.getY();

						if (pSceneTouchEvent.getY() <= sprite_baloonY
								&& pSceneTouchEvent.getY() >= sprite_baloonY_aftr
								&& pSceneTouchEvent.getX() <= sprite_baloonX
								&& pSceneTouchEvent.getX() >= sprite_baloonX_aftr) {
							
							scorebutton.setVisible(false);
							// finalcount is a static field on showscore, which is how the score
							// reaches that activity. finish closes this level, so Back on the
							// score screen does not return to it.
							showscore.finalcount = shootcount;
							Intent intent = new Intent(BalloonAndEngine_Level_Purple_Green.this,showscore.class);
							startActivity(intent);
							finish();
						}
					}

					// The event is consumed whether or not anything was hit.
					return true;

					}
				}
				return true;
			}

		});

		return scene;

	}

	/**
	 * Called only through loseLife, so it runs under the activity lock on either the touch thread
	 * or a column thread. A lifecount above 3 matches no branch and changes nothing.
	 */
	public void checklife() {


		if (lifecount == 1) {

			sprite_heart3.setVisible(false);
			// The first two lost lives play mLooserSound, while the third plays mStopSound
			// instead.
			mLooserSound.play();

		}
		if (lifecount == 2) {

			sprite_heart2.setVisible(false);

			mLooserSound.play();

		}
		// Setting current to end stops every column loop and keeps checkEnd from running the same
		// shutdown again. Hiding all 64 sprites also takes them out of hit-testing.
		if (lifecount == 3) {
			showInterstitial();
			sprite_heart.setVisible(false);
			current=end;
			// The music may never have started, since silent and vibrate modes load it without
			// playing it.
			if (mMusic.isPlaying()) {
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
			return;

		}
	}

	/**
	 * Counts one lost life and applies it. Taps and every column thread call this, and the lock
	 * keeps each count and its check together.
	 */
	private synchronized void loseLife() {
		lifecount++;
		Log.d("Life Count =====>", " = " + lifecount);
		checklife();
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
	 * Ends the round once the two minutes are up: it hides every balloon and shows the score
	 * button, which leads on to the score screen. It is called on every move message, many times
	 * a second, but it sets current to end, so it runs only once.
	 */
	public void checkEnd(){


		// The current<end test also skips this shutdown when lost lives or Back have already ended
		// the round.
		if (System.currentTimeMillis()>end && current<end) {
			current=end;
			showInterstitial();
			if (mMusic.isPlaying()) {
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
			return;

		}
	}
	/**
	 * Column eight's runnable sits at x 630. Like every column, it rises one pixel per message, so
	 * its 23 ms sleep sets the speed: about 455 × 23 ≈ 10.5 seconds from 470 to the top zone.
	 */
	public class moveeightth implements Runnable {

		Sprite s8;

		public moveeightth(Sprite s) {
			this.s8 = s;
			s8.setPosition(630, 470);
			scene.attachChild(s8);

		}

		/**
		 * handleMessage runs on the looper that owns this Handler. It lowers y by one, which moves
		 * the balloon up the screen, then checks the time limit.
		 */
		Handler handler = new Handler() {

			public void handleMessage(Message msg) {


				s8.setPosition(s8.getX(), s8.getY() - 1);


				checkEnd();

			}

		};


		@Override
		public void run() {
			checkEnd();
			// The loop runs until the balloon drops to y 10 or below, current is set to end, or
			// the two minutes pass. Each pass sleeps once and then posts one move.
			while (s8.getY() > 10 && current<end && System.currentTimeMillis()<end) {
				try {

					// A visible balloon still above y 15 just keeps rising. The respawn branch
					// runs once it reaches y 15 or has been hidden by a tap or by the round's end.
					if (s8.getY() > 15 && s8.isVisible()) {

					} else {


						// A balloon that reaches the top still visible was missed. Missing an
						// allowed color costs a life, while letting a purple (5) or green (3) one
						// escape is free. random_num8 holds the index recorded when this sprite
						// was picked.
						if (s8.isVisible() && random_num8 !=level_color_num && random_num8 !=3) {
							loseLife();

						}
						// The loseLife above may have ended the round, so the thread quits rather
						// than respawn onto the emptied scene.
						if (current >= end) break;

						// The old sprite is moved back to the column's start and reset before the
						// swap, because the random pick may return the same sprite.
						s8.setPosition(630, 470);
						s8.clearEntityModifiers();
						s8.reset();
						final Sprite oldsprite = s8;
						Sprite newsprite = random_sprite8();
						s8 = newsprite;
						// The scene change is posted to the update thread, while this thread
						// carries on with the new sprite at once. The new sprite can therefore
						// move a step before it is attached.
						swapBalloon(oldsprite, s8);
						s8.setPosition(630, 470);
					}
					Thread.sleep(23);
					// The message carries no data. The Handler reads s8 when it runs, and by then
					// s8 may already name a newly swapped sprite.
					handler.sendMessage(handler.obtainMessage());

				} catch (Exception e) {
					// Any exception, including an interrupted sleep, is logged and the loop goes
					// on.
					Log.d("Error=============>", e.toString());

				}
			}

		}

	}
	/**
	 * Column seven's runnable sits at x 540 with a 24 ms sleep. It follows the same move, miss and
	 * respawn steps as column eight, judged through random_num7.
	 */
	public class moveseventh implements Runnable {

		Sprite s7;

		public moveseventh(Sprite s) {
			this.s7 = s;
			s7.setPosition(540, 470);
			scene.attachChild(s7);

		}

		Handler handler = new Handler() {

			public void handleMessage(Message msg) {


				s7.setPosition(s7.getX(), s7.getY() - 1);


				checkEnd();

			}

		};


		@Override
		public void run() {
			checkEnd();
			while (s7.getY() > 10 && current<end && System.currentTimeMillis()<end) {
				try {

					if (s7.getY() > 15 && s7.isVisible()) {

					} else {


						if (s7.isVisible() && random_num7 !=level_color_num && random_num7 !=3) {
							loseLife();

						}
						if (current >= end) break;

						s7.setPosition(450, 470);
						s7.clearEntityModifiers();
						s7.reset();
						final Sprite oldsprite = s7;
						Sprite newsprite = random_sprite7();
						s7 = newsprite;
						swapBalloon(oldsprite, s7);
						s7.setPosition(540, 470);
					}
					Thread.sleep(24);
					handler.sendMessage(handler.obtainMessage());

				} catch (Exception e) {
					Log.d("Error=============>", e.toString());

				}
			}

		}

	}
	/**
	 * Column six's runnable sits at x 450 with a 24 ms sleep, about 11 seconds per climb, and is
	 * judged through random_num6.
	 */
	public class movesixth implements Runnable {

		Sprite s6;

		public movesixth(Sprite s) {
			this.s6 = s;
			s6.setPosition(450, 470);
			scene.attachChild(s6);

		}

		Handler handler = new Handler() {

			public void handleMessage(Message msg) {


				s6.setPosition(s6.getX(), s6.getY() - 1);


				checkEnd();

			}

		};


		@Override
		public void run() {
			checkEnd();
			while (s6.getY() > 10 && current<end && System.currentTimeMillis()<end) {
				try {

					if (s6.getY() > 15 && s6.isVisible()) {

					} else {


						if (s6.isVisible() && random_num6 !=level_color_num && random_num6 !=3) {
							loseLife();

						}
						if (current >= end) break;

						s6.setPosition(450, 470);
						s6.clearEntityModifiers();
						s6.reset();
						final Sprite oldsprite = s6;
						Sprite newsprite = random_sprite6();
						s6 = newsprite;
						swapBalloon(oldsprite, s6);
						s6.setPosition(450, 470);
					}
					Thread.sleep(24);
					handler.sendMessage(handler.obtainMessage());

				} catch (Exception e) {
					Log.d("Error=============>", e.toString());

				}
			}

		}

	}
	/**
	 * Column five's runnable sits at x 360 with a 17 ms sleep, about 455 × 17 ≈ 7.7 seconds per
	 * climb.
	 */
	public class movefifth implements Runnable {

		Sprite s5;

		public movefifth(Sprite s) {
			this.s5 = s;
			s5.setPosition(360, 470);
			scene.attachChild(s5);

		}

		Handler handler = new Handler() {

			public void handleMessage(Message msg) {


				s5.setPosition(s5.getX(), s5.getY() - 1);


				checkEnd();

			}

		};


		@Override
		public void run() {
			checkEnd();
			while (s5.getY() > 10 && current<end && System.currentTimeMillis()<end) {
				try {

					if (s5.getY() > 15 && s5.isVisible()) {

					} else {


						if (s5.isVisible() && random_num5 !=level_color_num && random_num5 !=3) {
							loseLife();

						}
						if (current >= end) break;

						s5.setPosition(360, 470);
						s5.clearEntityModifiers();
						s5.reset();
						final Sprite oldsprite = s5;
						Sprite newsprite = random_sprite5();
						s5 = newsprite;
						swapBalloon(oldsprite, s5);
						s5.setPosition(360, 470);
					}
					Thread.sleep(17);
					handler.sendMessage(handler.obtainMessage());

				} catch (Exception e) {
					Log.d("Error=============>", e.toString());

				}
			}

		}

	}
	/**
	 * Column four's runnable sits at x 270 with a 16 ms sleep, about 7.3 seconds per climb.
	 */
	public class movefourth implements Runnable {

		Sprite s4;

		public movefourth(Sprite s) {
			this.s4 = s;
			s4.setPosition(270, 470);
			scene.attachChild(s4);

		}

		Handler handler = new Handler() {

			public void handleMessage(Message msg) {


				s4.setPosition(s4.getX(), s4.getY() - 1);


				checkEnd();

			}

		};


		@Override
		public void run() {
			checkEnd();
			while (s4.getY() > 10 && current<end && System.currentTimeMillis()<end) {
				try {

					if (s4.getY() > 15 && s4.isVisible()) {

					} else {


						if (s4.isVisible() && random_num4 !=level_color_num && random_num4 !=3) {
							loseLife();

						}
						if (current >= end) break;

						s4.setPosition(270, 470); 
						s4.clearEntityModifiers();
						s4.reset();
						final Sprite oldsprite = s4;
						Sprite newsprite = random_sprite4();
						s4 = newsprite;
						swapBalloon(oldsprite, s4);
						s4.setPosition(270, 470);
					}
					Thread.sleep(16);
					handler.sendMessage(handler.obtainMessage());

				} catch (Exception e) {
					Log.d("Error=============>", e.toString());

				}
			}

		}

	}
	/**
	 * Column three's runnable sits at x 180 with a 23 ms sleep and is judged through random_num3.
	 */
	public class movethird implements Runnable {

		Sprite s3;

		public movethird(Sprite s) {
			this.s3 = s;
			s3.setPosition(180, 470);
			scene.attachChild(s3);

		}

		Handler handler = new Handler() {

			public void handleMessage(Message msg) {


				s3.setPosition(s3.getX(), s3.getY() - 1);


				checkEnd();

			}

		};


		@Override
		public void run() {
			checkEnd();
			while (s3.getY() > 10 && current<end && System.currentTimeMillis()<end) {
				try {

					if (s3.getY() > 15 && s3.isVisible()) {

					} else {


						if (s3.isVisible() && random_num3 !=level_color_num && random_num3 != 3) {
							loseLife();

						}
						if (current >= end) break;

						s3.setPosition(180, 470); 
						s3.clearEntityModifiers();
						s3.reset();
						final Sprite oldsprite = s3;
						Sprite newsprite = random_sprite3();
						s3 = newsprite;
						swapBalloon(oldsprite, s3);
						s3.setPosition(180, 470); 
					}
					Thread.sleep(23);
					handler.sendMessage(handler.obtainMessage());

				} catch (Exception e) {
					Log.d("Error=============>", e.toString());

				}
			}

		}


		

	}
	/**
	 * Column two's runnable sits at x 90. It is the fastest column: a 15 ms sleep gives about 455
	 * × 15 ≈ 6.8 seconds per climb.
	 */
	public class movesecond implements Runnable {

		Sprite s2;

		public movesecond(Sprite s) {
			this.s2 = s;
			s2.setPosition(90, 470);
			scene.attachChild(s2);
		}

		Handler handler = new Handler() {

			public void handleMessage(Message msg) {

				s2.setPosition(s2.getX(), s2.getY() - 1);


				checkEnd();

			}

		};


		@Override
		public void run() {
			checkEnd();
			while (s2.getY() > 10 && current<end && System.currentTimeMillis()<end) {
				try {

					if (s2.getY() > 15 && s2.isVisible()) {

					} else {


						if (s2.isVisible() && random_num2 != level_color_num && random_num2 != 3) {
							loseLife();

						}
						if (current >= end) break;

						s2.setPosition(90, 470);
						s2.clearEntityModifiers();
						s2.reset();
						final Sprite oldsprite = s2;
						Sprite newsprite = random_sprite2();
						s2 = newsprite;
						swapBalloon(oldsprite, s2);
						s2.setPosition(90, 470);
					}
					Thread.sleep(15);
					handler.sendMessage(handler.obtainMessage());

				} catch (Exception e) {
					Log.d("Error=============>", e.toString());

				}
			
			}

		}
	}

	public class movefirst implements Runnable {

		Sprite s1;

		/**
		 * Unlike the other columns, this constructor does not set a position. It relies on every
		 * sprite_baloon entry having been created at (10, 470).
		 */
		public movefirst(Sprite s) {
			this.s1 = s;
			
			scene.attachChild(s1);

		}

		Handler handler = new Handler() {

			public void handleMessage(Message msg) {

				s1.setPosition(s1.getX(), s1.getY() - 1);

				checkEnd();

			}

		};

		@Override
		public void run() {	
			
			checkEnd();
			while(s1.getY()>10 && current<end && System.currentTimeMillis()<end){
				
				try {

					if(s1.getY()>15 && s1.isVisible()){
						
					}else{

						// Logged on every respawn of column one, including respawns after a tap.
						Log.d("THread is....", "Running.............");
						if (s1.isVisible() && random_num1 != level_color_num && random_num1 != 3) {
							loseLife();

						}
						if (current >= end) break;
						s1.setPosition(10, 470);
						s1.clearEntityModifiers();
						s1.reset();
						// The swap detaches before it attaches the replacement, because random_sprite1
						// can return the same sprite and it must not be attached twice.
						final Sprite oldsprite=s1;
						Sprite newsprite=random_sprite1();
						s1=newsprite;
						swapBalloon(oldsprite, s1);
						s1.setPosition(10, 470);
					}
					// Column one is the slowest column, with a 25 ms sleep giving about 11.4
					// seconds per climb.
					Thread.sleep(25);
					handler.sendMessage(handler.obtainMessage());

				} catch (Exception e) {
					
					Log.d("Error=============>", e.toString());

				}
			}
			
		}


		
	}
	
	/**
	 * Nothing to do here, since onLoadScene has already started the column threads.
	 */
	@Override
	public void onLoadComplete() {
	}

	@Override
	protected void onDestroy() {
		// Setting current to end makes every column loop fail its condition on the next pass, so
		// the threads stop once the activity is destroyed.
		current=end;
		super.onDestroy();
	}
	 
    /**
     * Only Back returns true, so other keys such as volume reach the default handling. Back ends the
     * round without the score screen: current stops the loops, the music stops and the activity
     * closes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	// The ad request is posted to the UI thread before finish closes the level.
        	showInterstitial();
			current=end;
			if (mMusic.isPlaying()) {
				mMusic.stop();
			}
			finish();
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

	
    //load interstitial
    public void loadInterstitial() {
        // Emulators and the listed device receive test ads. The load is asynchronous, and its
        // result reaches the AdListener attached in onLoadResources.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
              .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE").build();
        interstitialAd.loadAd(adRequest);
    }

    

    //show interstitial
    public void showInterstitial() {
        // Posted with runOnUiThread because checklife and checkEnd can call this from a column
        // thread, while the ad must be shown on the UI thread. If no ad has loaded, the call only
        // logs, and this class requests no further ad.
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
  //Error reason 
    private String getErrorReason(int errorCode) {
        // Maps the four AdRequest codes to text for the failure log. Any other code leaves the
        // reason empty, so the log shows empty parentheses.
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
