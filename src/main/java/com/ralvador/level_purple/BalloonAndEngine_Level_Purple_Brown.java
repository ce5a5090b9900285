/*
 * Runs one timed level of a balloon game: eight columns of balloons rise, and the player must pop
 * every colour except purple and brown, which must be let through. The base activity calls
 * onLoadEngine, onLoadResources and onLoadScene in turn. After that, one thread per column moves a
 * single random-coloured sprite up one pixel per Handler message and swaps in a new one at the
 * top. The touch listener and these threads share shootcount, lifecount and the random_num
 * indices, and lifecount is changed while holding the activity's monitor. Setting current to end,
 * on the third lost life, after two minutes or on Back, stops every thread.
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
 * Activity for the Purple plus Brown level. The forbidden colours are index 5 (purple,
 * level_color_num) and index 2 (brown), matching the order in which onLoadScene fills each column
 * array.
 */
public class BalloonAndEngine_Level_Purple_Brown extends BaseGameActivity {
	// ===========================================================
	// Constants
	// ===========================================================
	private static final int CAMERA_WIDTH = 720;
	/**
	 * The camera is 720 by 480 world units. Balloons start at y 470, so they enter at the bottom
	 * edge, and the hearts and score text sit near the right edge at x 688 and 600.
	 */
	private static final int CAMERA_HEIGHT = 480;
	/**
	 * Read only in onLoadResources, where it becomes the interstitial's unit id.
	 */
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	/**
	 * Tag shared by the ad load, load-failure and not-ready log lines.
	 */
	private static final String LOG_TAG = "InterstitialSample";
	// ===========================================================
	// Fields
	// ===========================================================
	private Scene scene;
	private Sprite sprite_background;
	/**
	 * The three hearts show the remaining lives. checklife hides sprite_heart3, then
	 * sprite_heart2, then sprite_heart as lifecount reaches 1, 2 and 3.
	 */
	private Sprite sprite_heart;
	private Sprite sprite_heart2;
	private Sprite sprite_heart3;
	/**
	 * Explosion plays on each good pop, Looser on each of the first two lost lives, and Stop when
	 * the round ends by lives or by time. In silent and vibrate ringer modes, all three are loaded
	 * from one shared asset.
	 */
	private Sound mExplosionSound;
	private Sound mLooserSound;
	private Sound mStopSound;
	private Camera mCamera;
	/**
	 * The music loops and plays only in normal ringer mode. checklife, checkEnd and onKeyDown stop
	 * it only if it is playing.
	 */
	private Music mMusic;
	private Texture mFontTexture;
	/**
	 * Bold white 20-pixel font for the score text; its glyphs are drawn into mFontTexture.
	 */
	private Font mFont;
	private BitmapTextureAtlas texture_background;
	int x, y;
	/**
	 * Index of the level's forbidden colour in every column array; 5 is the purple sprite. Index
	 * 2, brown, is forbidden as well and is tested by literal. Popping either colour costs ten
	 * points and a life, and letting any other colour reach the top costs a life.
	 */
	private int level_color_num = 5;
	/**
	 * Used only in the opening toast that tells the player which colours not to touch.
	 */
	private String level_color_name = "Purple";
	/**
	 * Loaded once in onLoadResources and shown by showInterstitial when the round ends by lives or
	 * time, or when Back is pressed.
	 */
	private InterstitialAd interstitialAd;
	// -------------------------------------------//
	private BitmapTextureAtlas texture_baloon_acqua, texture_heart;
	/**
	 * Regions for the eight balloon colours. onLoadScene puts them at indices 0 to 7 of every
	 * column array in this order: acqua, blue, brown, green, pink, purple, red, yellow.
	 */
	public TextureRegion textureRegion_baloon_acqua, textureRegion_background,
			textureRegion_heart, textureRegion_baloon_blue,
			textureRegion_baloon_brown, textureRegion_baloon_green,
			textureRegion_baloon_pink, textureRegion_baloon_purple,
			textureRegion_baloon_red, textureRegion_baloon_yellow;
	/**
	 * Each balloon colour has its own 64 by 64 atlas. texture_baloon_red's width stands for every
	 * balloon's size in the touch hit tests.
	 */
	private BitmapTextureAtlas texture_baloon_blue;
	private BitmapTextureAtlas texture_baloon_brown;
	private BitmapTextureAtlas texture_baloon_green;
	private BitmapTextureAtlas texture_baloon_pink;
	private BitmapTextureAtlas texture_baloon_purple;
	private BitmapTextureAtlas texture_baloon_red;
	private BitmapTextureAtlas texture_baloon_yellow;
	// -------------------------------------------//
	private Sprite scorebutton;
	/**
	 * The score button is hidden until the round ends by lives or time; touching it then opens
	 * showscore.
	 */
	private BitmapTextureAtlas scorebuttonTexture;
	public TextureRegion scorebuttonTextureRegion;
	// -------------------------------------------//
	/* For showing all 8 baloons */
	int random_num1 = 2;
	/**
	 * random_num1 to random_num8 each hold the colour index of the sprite that column's thread
	 * currently moves. The start values pick the first sprites in onLoadScene. Afterwards
	 * random_spriteN rewrites its value just before that sprite is swapped in, and the thread
	 * reads it to decide whether a balloon reaching the top costs a life.
	 */
	int random_num2 = 5;
	int random_num3 = 3;
	int random_num4 = 2;
	int random_num5 = 4;
	int random_num6 = 6;
	int random_num7 = 7;
	int random_num8 = 2;
	/* For live count */
	int lifecount = 0;
	/* For score count */
	int shootcount = 0;
	/* For Game Time Control */
	long start = System.currentTimeMillis();
	/**
	 * current is not a running clock. It keeps its start value until a round end sets it equal to
	 * end, and every thread loop and checkEnd treat current >= end as stopped.
	 */
	long current = System.currentTimeMillis();
	/**
	 * The deadline is 120000 ms after start, and start is taken when the activity object is built,
	 * so loading time counts. Threads also compare the wall clock with it, and checkEnd ends the
	 * round once the clock passes it.
	 */
	long end = start + 2 * 60 * 1000; // 2 minutes * 60 seconds * 1000 ms/sec

	/* For All 8 Baloons */
	private Sprite[] sprite_baloon = new Sprite[8];
	/**
	 * Like sprite_baloon above, each array holds one sprite per colour for one column, all at the
	 * column's x. Only the sprite a thread holds is attached to the scene at a time. The touch
	 * loops test only attached, visible sprites.
	 */
	private Sprite[] sprite_baloon2 = new Sprite[8];
	private Sprite[] sprite_baloon3 = new Sprite[8];
	private Sprite[] sprite_baloon4 = new Sprite[8];
	private Sprite[] sprite_baloon5 = new Sprite[8];
	private Sprite[] sprite_baloon6 = new Sprite[8];
	private Sprite[] sprite_baloon7 = new Sprite[8];
	private Sprite[] sprite_baloon8 = new Sprite[8];

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public Engine onLoadEngine() {

		// The camera covers the whole 720 by 480 world; RatioResolutionPolicy scales that to the
		// screen while keeping the 3:2 aspect ratio.
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// Music and sound are enabled here because onLoadResources loads both through the engine's
		// sound and music managers.
		return new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), mCamera)
				.setNeedsMusic(true).setNeedsSound(true));
	}

	/**
	 * Loads everything the scene needs before it exists: the ad, the sounds chosen by ringer mode,
	 * the textures, the font and the score button.
	 */
	@Override
	public void onLoadResources() {
		this.interstitialAd = new InterstitialAd(this);
		this.interstitialAd.setAdUnitId(AD_UNIT_ID);
		// Loading starts here, before the listener below is attached.
		loadInterstitial();
		// The listener only logs. Nothing in the game waits for the ad, and showInterstitial skips
		// showing it if it has not loaded.
		this.interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				Log.d(LOG_TAG, "onAdLoaded");
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				// getErrorReason maps four known codes to text. Any other code gives an empty
				// reason, so the log reads "onAdFailedToLoad ()".
				String message = String.format("onAdFailedToLoad (%s)",
						getErrorReason(errorCode));
				Log.d(LOG_TAG, message);
			}
		});
		// Background, balloon, heart and score-button images are read from the gfx/ assets folder.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		// Sounds come from mfx/. The music base path is set inside each ringer-mode branch, just
		// before the music is created.
		SoundFactory.setAssetBasePath("mfx/");
		// ----This will check the ringer mode to choose the sounds----//
		AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// The ringer mode picks the sounds once, at load time. Silent and vibrate load one asset
		// for every sound and for the music and never start the music. Normal loads separate
		// effects and starts the background music looping. An IOException is logged, and any sound
		// not yet created stays null.
		switch (am.getRingerMode()) {
		case AudioManager.RINGER_MODE_SILENT:
			Log.i("MyApp", "Silent mode");
			try {
				this.mExplosionSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "maun.mp3");
				this.mLooserSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "maun.mp3");
				this.mStopSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "maun.mp3");

				MusicFactory.setAssetBasePath("mfx/");
				this.mMusic = MusicFactory.createMusicFromAsset(
						this.mEngine.getMusicManager(), this, "maun.mp3");
				this.mMusic.setLooping(false);
			} catch (IOException e) {
				Log.d("Eroor IO", "e" + e);
			}
			break;
		case AudioManager.RINGER_MODE_VIBRATE:
			Log.i("MyApp", "Vibrate mode");
			try {
				this.mExplosionSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "maun.mp3");
				this.mLooserSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "maun.mp3");
				this.mStopSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "maun.mp3");

				MusicFactory.setAssetBasePath("mfx/");
				this.mMusic = MusicFactory.createMusicFromAsset(
						this.mEngine.getMusicManager(), this, "maun.mp3");
				this.mMusic.setLooping(false);
			} catch (IOException e) {
				Log.d("Eroor IO", "e" + e);
			}
			break;
		case AudioManager.RINGER_MODE_NORMAL:
			Log.i("MyApp", "Normal mode");
			try {
				this.mExplosionSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "slap_2.mp3");
				this.mLooserSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "looser.mp3");
				this.mStopSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "shipbell.mp3");

				MusicFactory.setAssetBasePath("mfx/");
				this.mMusic = MusicFactory.createMusicFromAsset(
						this.mEngine.getMusicManager(), this,
						"inside_scene_1.mp3");
				// Only this branch plays music. In the other modes mMusic is loaded but never
				// started, so the isPlaying checks at round end skip stop().
				this.mMusic.setLooping(true);
				/* For playing background music in game */
				this.mMusic.play();
			} catch (IOException e) {
				Log.d("Eroor IO", "e" + e);
			}
			break;
		}

		/* Background texture region */
		texture_background = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The background image sits at the atlas origin and is drawn at the scene origin in
		// onLoadScene, filling the 720 by 480 view.
		textureRegion_background = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_background, this,
						"baloon_background.png", 0, 0);
		// Each atlas is loaded into the texture manager right after its region is cut from it. The
		// same create-then-load pattern repeats for every image below.
		mEngine.getTextureManager().loadTexture(texture_background);
		/* Acqua texture region for acqua baloon */
		texture_baloon_acqua = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_acqua = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_baloon_acqua, this,
						"baloon_acqua.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_acqua);
		/* Blue texture region */
		texture_baloon_blue = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_blue = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_baloon_blue, this, "baloon_blue.png",
						0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_blue);
		/* Brown texture region */
		texture_baloon_brown = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_brown = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_baloon_brown, this,
						"baloon_brown.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_brown);
		/* Green texture region */
		texture_baloon_green = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_green = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_baloon_green, this,
						"baloon_green.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_green);
		/* Pink texture region */
		texture_baloon_pink = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_pink = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_baloon_pink, this, "baloon_pink.png",
						0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_pink);
		/* Purple texture region */
		texture_baloon_purple = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_purple = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_baloon_purple, this,
						"baloon_purple.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_purple);
		/* Red texture region */
		texture_baloon_red = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_red = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_baloon_red, this, "baloon_red.png", 0,
						0);
		mEngine.getTextureManager().loadTexture(texture_baloon_red);
		/* Yellow texture region */
		texture_baloon_yellow = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_yellow = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_baloon_yellow, this,
						"baloon_yellow.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_yellow);
		/* Heart texture region */
		texture_heart = new BitmapTextureAtlas(32, 32, TextureOptions.BILINEAR);
		// The heart uses plain bilinear filtering on a 32 by 32 atlas, while the balloon atlases
		// use premultiplied alpha.
		textureRegion_heart = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_heart, this, "small_heart.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_heart);
		/* Font area */
		this.mFontTexture = new BitmapTextureAtlas(128, 128,
				TextureOptions.BILINEAR);
		// Glyphs are rendered into the 128 by 128 atlas. Both the atlas and the font are
		// registered with their managers below, before the score text uses the font in
		// onLoadScene.
		this.mFont = new Font(this.mFontTexture, Typeface.create(
				Typeface.DEFAULT, Typeface.BOLD), 20, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);
		/* Score_button texture region */
		scorebuttonTexture = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(scorebuttonTexture, this, "score_button.png",
						0, 0);
		// The score-button atlas is loaded last; onLoadScene builds the button sprite from its
		// region.
		mEngine.getTextureManager().loadTexture(scorebuttonTexture);

	}

	/**
	 * Builds the scene, creates 64 balloon sprites (8 columns by 8 colours), starts the 8 column
	 * threads and installs the touch listener. The sprites must exist before the threads are
	 * built, because each runnable attaches one in its constructor.
	 */
	@Override
	public Scene onLoadScene() {

		// The toast states the rule using level_color_name. "Purple + Brown" matches the indices 5
		// and 2 tested in the touch handler and in the threads.
		Toast.makeText(getApplicationContext(),
				"Don't Touch " + level_color_name + " + Brown Balloons",
				Toast.LENGTH_LONG).show();

		// FPSLogger periodically logs the frame rate and has no effect on play.
		this.mEngine.registerUpdateHandler(new FPSLogger());
		this.scene = new Scene();
		/* For background image */
		sprite_background = new Sprite(0, 0, textureRegion_background);
		this.scene.attachChild(sprite_background);
		/* For heart life */
		sprite_heart = new Sprite(688, 50, textureRegion_heart);
		this.scene.attachChild(sprite_heart);

		sprite_heart2 = new Sprite(688, 90, textureRegion_heart);
		this.scene.attachChild(sprite_heart2);

		sprite_heart3 = new Sprite(688, 130, textureRegion_heart);
		this.scene.attachChild(sprite_heart3);

		/* For scorebutton area */
		scorebutton = new Sprite(350, 220, scorebuttonTextureRegion);
		this.scene.attachChild(scorebutton);
		scorebutton.setVisible(false);
		/* For Score on screen */
		final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont,
				"SCORE : ", "SCORE : XXXXX".length());
		this.scene.attachChild(fpsText);

		/* for Baloon image */
		sprite_baloon[0] = new Sprite(10, 470, textureRegion_baloon_acqua);
		sprite_baloon[1] = new Sprite(10, 470, textureRegion_baloon_blue);
		sprite_baloon[2] = new Sprite(10, 470, textureRegion_baloon_brown);
		sprite_baloon[3] = new Sprite(10, 470, textureRegion_baloon_green);
		sprite_baloon[4] = new Sprite(10, 470, textureRegion_baloon_pink);
		sprite_baloon[5] = new Sprite(10, 470, textureRegion_baloon_purple);
		sprite_baloon[6] = new Sprite(10, 470, textureRegion_baloon_red);
		sprite_baloon[7] = new Sprite(10, 470, textureRegion_baloon_yellow);
		/* Sprite 2 */
		sprite_baloon2[0] = new Sprite(90, 470, textureRegion_baloon_acqua);
		sprite_baloon2[1] = new Sprite(90, 470, textureRegion_baloon_blue);
		sprite_baloon2[2] = new Sprite(90, 470, textureRegion_baloon_brown);
		sprite_baloon2[3] = new Sprite(90, 470, textureRegion_baloon_green);
		sprite_baloon2[4] = new Sprite(90, 470, textureRegion_baloon_pink);
		sprite_baloon2[5] = new Sprite(90, 470, textureRegion_baloon_purple);
		sprite_baloon2[6] = new Sprite(90, 470, textureRegion_baloon_red);
		sprite_baloon2[7] = new Sprite(90, 470, textureRegion_baloon_yellow);
		/* Sprite3 */
		sprite_baloon3[0] = new Sprite(180, 470, textureRegion_baloon_acqua);
		sprite_baloon3[1] = new Sprite(180, 470, textureRegion_baloon_blue);
		sprite_baloon3[2] = new Sprite(180, 470, textureRegion_baloon_brown);
		sprite_baloon3[3] = new Sprite(180, 470, textureRegion_baloon_green);
		sprite_baloon3[4] = new Sprite(180, 470, textureRegion_baloon_pink);
		sprite_baloon3[5] = new Sprite(180, 470, textureRegion_baloon_purple);
		sprite_baloon3[6] = new Sprite(180, 470, textureRegion_baloon_red);
		sprite_baloon3[7] = new Sprite(180, 470, textureRegion_baloon_yellow);
		/* Sprite4 */
		sprite_baloon4[0] = new Sprite(270, 470, textureRegion_baloon_acqua);
		sprite_baloon4[1] = new Sprite(270, 470, textureRegion_baloon_blue);
		sprite_baloon4[2] = new Sprite(270, 470, textureRegion_baloon_brown);
		sprite_baloon4[3] = new Sprite(270, 470, textureRegion_baloon_green);
		sprite_baloon4[4] = new Sprite(270, 470, textureRegion_baloon_pink);
		sprite_baloon4[5] = new Sprite(270, 470, textureRegion_baloon_purple);
		sprite_baloon4[6] = new Sprite(270, 470, textureRegion_baloon_red);
		sprite_baloon4[7] = new Sprite(270, 470, textureRegion_baloon_yellow);
		/* Sprite5 */
		sprite_baloon5[0] = new Sprite(360, 470, textureRegion_baloon_acqua);
		sprite_baloon5[1] = new Sprite(360, 470, textureRegion_baloon_blue);
		sprite_baloon5[2] = new Sprite(360, 470, textureRegion_baloon_brown);
		sprite_baloon5[3] = new Sprite(360, 470, textureRegion_baloon_green);
		sprite_baloon5[4] = new Sprite(360, 470, textureRegion_baloon_pink);
		sprite_baloon5[5] = new Sprite(360, 470, textureRegion_baloon_purple);
		sprite_baloon5[6] = new Sprite(360, 470, textureRegion_baloon_red);
		sprite_baloon5[7] = new Sprite(360, 470, textureRegion_baloon_yellow);
		/* Sprite6 */
		sprite_baloon6[0] = new Sprite(450, 470, textureRegion_baloon_acqua);
		sprite_baloon6[1] = new Sprite(450, 470, textureRegion_baloon_blue);
		sprite_baloon6[2] = new Sprite(450, 470, textureRegion_baloon_brown);
		sprite_baloon6[3] = new Sprite(450, 470, textureRegion_baloon_green);
		sprite_baloon6[4] = new Sprite(450, 470, textureRegion_baloon_pink);
		sprite_baloon6[5] = new Sprite(450, 470, textureRegion_baloon_purple);
		sprite_baloon6[6] = new Sprite(450, 470, textureRegion_baloon_red);
		sprite_baloon6[7] = new Sprite(450, 470, textureRegion_baloon_yellow);
		/* Sprite7 */
		sprite_baloon7[0] = new Sprite(540, 470, textureRegion_baloon_acqua);
		sprite_baloon7[1] = new Sprite(540, 470, textureRegion_baloon_blue);
		sprite_baloon7[2] = new Sprite(540, 470, textureRegion_baloon_brown);
		sprite_baloon7[3] = new Sprite(540, 470, textureRegion_baloon_green);
		sprite_baloon7[4] = new Sprite(540, 470, textureRegion_baloon_pink);
		sprite_baloon7[5] = new Sprite(540, 470, textureRegion_baloon_purple);
		sprite_baloon7[6] = new Sprite(540, 470, textureRegion_baloon_red);
		sprite_baloon7[7] = new Sprite(540, 470, textureRegion_baloon_yellow);
		/* Sprite8 */
		sprite_baloon8[0] = new Sprite(630, 470, textureRegion_baloon_acqua);
		sprite_baloon8[1] = new Sprite(630, 470, textureRegion_baloon_blue);
		sprite_baloon8[2] = new Sprite(630, 470, textureRegion_baloon_brown);
		sprite_baloon8[3] = new Sprite(630, 470, textureRegion_baloon_green);
		sprite_baloon8[4] = new Sprite(630, 470, textureRegion_baloon_pink);
		sprite_baloon8[5] = new Sprite(630, 470, textureRegion_baloon_purple);
		sprite_baloon8[6] = new Sprite(630, 470, textureRegion_baloon_red);
		sprite_baloon8[7] = new Sprite(630, 470, textureRegion_baloon_yellow);
		/* for all 8 baloons */
		new Thread(new movefirst(sprite_baloon[random_num1])).start();
		new Thread(new movesecond(sprite_baloon2[random_num2])).start();
		new Thread(new movethird(sprite_baloon3[random_num3])).start();
		new Thread(new movefourth(sprite_baloon4[random_num4])).start();
		new Thread(new movefifth(sprite_baloon5[random_num5])).start();
		new Thread(new movesixth(sprite_baloon6[random_num6])).start();
		new Thread(new moveseventh(sprite_baloon7[random_num7])).start();
		new Thread(new moveeightth(sprite_baloon8[random_num8])).start();

		this.scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
			@Override
			public boolean onSceneTouchEvent(Scene pScene,
					TouchEvent pSceneTouchEvent) {
				// Only finger-down events count; moves and lifts fall through to the final return.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					// Holding the activity's monitor stops a pop's score and life change from
					// interleaving with a thread charging a life for a balloon that reached the
					// top.
					synchronized (BalloonAndEngine_Level_Purple_Brown.this) {
					// Every colour of column 1 is tested, but only sprites that are both attached
					// and visible can be hit. In practice that is the one sprite the column's
					// thread holds, plus an old one still waiting to be detached.
					for (int c = 0; c < 8; c++) {
						if (sprite_baloon[c].isVisible() && sprite_baloon[c].getParent() != null) {
							// The hit box is a square from the sprite's top-left corner, 59 units
							// on each side: the 64-unit balloon atlas width minus 5. For a balloon
							// at (10, 300) it spans x 10 to 69 and y 300 to 359.
							final float xplus = sprite_baloon[c].getX()
									+ texture_baloon_red.getWidth() - 5;
							final float xminus = sprite_baloon[c].getX();
							final float yplus = sprite_baloon[c].getY()
									+ texture_baloon_red.getWidth() - 5;
							final float yminus = sprite_baloon[c].getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {
								// Popping a forbidden balloon (purple at level_color_num, or brown
								// at index 2) costs ten points and one life. A score of 14 becomes
								// 4; a score of 10 or less drops to 0, so the score never goes
								// negative.
								if (c == level_color_num || c == 2) {
									if (shootcount > 10) {
										shootcount = shootcount - 10;
									} else {
										shootcount = 0;
									}
									lifecount = lifecount + 1;
									Log.d("Life Count =====>", " = "
											+ lifecount);
									checklife();
								} else {
									// Any other colour scores one point and plays the explosion
									// sound.
									shootcount = shootcount + 1;
									mExplosionSound.play();
								}
								fpsText.setText("SCORE : " + shootcount);
								// Hiding the sprite marks it as popped. On its next check the
								// column's thread sees it invisible and swaps in a new balloon at
								// once, without charging a life.
								sprite_baloon[c].setVisible(false);
							}
						}
					}
					// Columns 2 to 8 use the same test and scoring on their own arrays. Column x
					// positions are at least 80 apart while a hit box is 59 wide, so one touch
					// cannot fall in the boxes of two different columns.
					for (int c = 0; c < 8; c++) {
						if (sprite_baloon2[c].isVisible() && sprite_baloon2[c].getParent() != null) {
							final float xplus = sprite_baloon2[c].getX()
									+ texture_baloon_red.getWidth() - 5;
							final float xminus = sprite_baloon2[c].getX();
							final float yplus = sprite_baloon2[c].getY()
									+ texture_baloon_red.getWidth() - 5;
							final float yminus = sprite_baloon2[c].getY();
							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {
								if (c == level_color_num || c == 2) {
									if (shootcount > 10) {
										shootcount = shootcount - 10;
									} else {
										shootcount = 0;
									}
									lifecount = lifecount + 1;
									Log.d("Life Count =====>", " = "
											+ lifecount);
									checklife();
								} else {
									shootcount = shootcount + 1;
									mExplosionSound.play();
								}
								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon2[c].setVisible(false);
							}
						}
					}
					for (int c = 0; c < 8; c++) {
						if (sprite_baloon3[c].isVisible() && sprite_baloon3[c].getParent() != null) {
							final float xplus = sprite_baloon3[c].getX()
									+ texture_baloon_red.getWidth() - 5;
							final float xminus = sprite_baloon3[c].getX();
							final float yplus = sprite_baloon3[c].getY()
									+ texture_baloon_red.getWidth() - 5;
							final float yminus = sprite_baloon3[c].getY();
							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {
								if (c == level_color_num || c == 2) {
									if (shootcount > 10) {
										shootcount = shootcount - 10;
									} else {
										shootcount = 0;
									}
									lifecount = lifecount + 1;
									Log.d("Life Count =====>", " = "
											+ lifecount);
									checklife();
								} else {
									shootcount = shootcount + 1;
									mExplosionSound.play();
								}
								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon3[c].setVisible(false);
							}
						}
					}
					for (int c = 0; c < 8; c++) {
						if (sprite_baloon4[c].isVisible() && sprite_baloon4[c].getParent() != null) {
							final float xplus = sprite_baloon4[c].getX()
									+ texture_baloon_red.getWidth() - 5;
							final float xminus = sprite_baloon4[c].getX();
							final float yplus = sprite_baloon4[c].getY()
									+ texture_baloon_red.getWidth() - 5;
							final float yminus = sprite_baloon4[c].getY();
							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {
								if (c == level_color_num || c == 2) {
									if (shootcount > 10) {
										shootcount = shootcount - 10;
									} else {
										shootcount = 0;
									}
									lifecount = lifecount + 1;
									Log.d("Life Count =====>", " = "
											+ lifecount);
									checklife();
								} else {
									shootcount = shootcount + 1;
									mExplosionSound.play();
								}
								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon4[c].setVisible(false);
							}
						}
					}
					for (int c = 0; c < 8; c++) {
						if (sprite_baloon5[c].isVisible() && sprite_baloon5[c].getParent() != null) {
							final float xplus = sprite_baloon5[c].getX()
									+ texture_baloon_red.getWidth() - 5;
							final float xminus = sprite_baloon5[c].getX();
							final float yplus = sprite_baloon5[c].getY()
									+ texture_baloon_red.getWidth() - 5;
							final float yminus = sprite_baloon5[c].getY();
							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {
								if (c == level_color_num || c == 2) {
									if (shootcount > 10) {
										shootcount = shootcount - 10;
									} else {
										shootcount = 0;
									}
									lifecount = lifecount + 1;
									Log.d("Life Count =====>", " = "
											+ lifecount);
									checklife();
								} else {
									shootcount = shootcount + 1;
									mExplosionSound.play();
								}
								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon5[c].setVisible(false);
							}
						}
					}
					for (int c = 0; c < 8; c++) {
						if (sprite_baloon6[c].isVisible() && sprite_baloon6[c].getParent() != null) {
							final float xplus = sprite_baloon6[c].getX()
									+ texture_baloon_red.getWidth() - 5;
							final float xminus = sprite_baloon6[c].getX();
							final float yplus = sprite_baloon6[c].getY()
									+ texture_baloon_red.getWidth() - 5;
							final float yminus = sprite_baloon6[c].getY();
							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {
								if (c == level_color_num || c == 2) {
									if (shootcount > 10) {
										shootcount = shootcount - 10;
									} else {
										shootcount = 0;
									}
									lifecount = lifecount + 1;
									Log.d("Life Count =====>", " = "
											+ lifecount);
									checklife();
								} else {
									shootcount = shootcount + 1;
									mExplosionSound.play();
								}
								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon6[c].setVisible(false);
							}
						}
					}
					for (int c = 0; c < 8; c++) {
						if (sprite_baloon7[c].isVisible() && sprite_baloon7[c].getParent() != null) {
							final float xplus = sprite_baloon7[c].getX()
									+ texture_baloon_red.getWidth() - 5;
							final float xminus = sprite_baloon7[c].getX();
							final float yplus = sprite_baloon7[c].getY()
									+ texture_baloon_red.getWidth() - 5;
							final float yminus = sprite_baloon7[c].getY();
							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {
								if (c == level_color_num || c == 2) {
									if (shootcount > 10) {
										shootcount = shootcount - 10;
									} else {
										shootcount = 0;
									}
									lifecount = lifecount + 1;
									Log.d("Life Count =====>", " = "
											+ lifecount);
									checklife();
								} else {
									shootcount = shootcount + 1;
									mExplosionSound.play();
								}
								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon7[c].setVisible(false);
							}
						}
					}
					for (int c = 0; c < 8; c++) {
						if (sprite_baloon8[c].isVisible() && sprite_baloon8[c].getParent() != null) {
							final float xplus = sprite_baloon8[c].getX()
									+ texture_baloon_red.getWidth() - 5;
							final float xminus = sprite_baloon8[c].getX();
							final float yplus = sprite_baloon8[c].getY()
									+ texture_baloon_red.getWidth() - 5;
							final float yminus = sprite_baloon8[c].getY();
							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {
								if (c == level_color_num || c == 2) {
									if (shootcount > 10) {
										shootcount = shootcount - 10;
									} else {
										shootcount = 0;
									}
									lifecount = lifecount + 1;
									Log.d("Life Count =====>", " = "
											+ lifecount);
									checklife();
								} else {
									shootcount = shootcount + 1;
									mExplosionSound.play();
								}
								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon8[c].setVisible(false);
							}
						}
					}

					// -------Checking for score button---------//
					if (scorebutton.isVisible()) {
						// The button's hit box spans x+5 to x+60 and y to y+60. With the button at
						// (350, 220), that is x 355 to 410 and y 220 to 280.
						float xplus = scorebutton.getX() + 60, xminus = scorebutton
								.getX() + 5, yplus = scorebutton.getY() + 60, yminus = scorebutton
								.getY();
						if (pSceneTouchEvent.getY() <= yplus
								&& pSceneTouchEvent.getY() >= yminus
								&& pSceneTouchEvent.getX() <= xplus
								&& pSceneTouchEvent.getX() >= xminus) {
							scorebutton.setVisible(false);
							// The score reaches the next screen through a static field of
							// showscore set before that activity starts. Finishing this level
							// removes it from the back stack.
							showscore.finalcount = shootcount;
							Intent intent = new Intent(
									BalloonAndEngine_Level_Purple_Brown.this,
									showscore.class);
							startActivity(intent);
							finish();
							return true;
						}
					}
					return true;
					}
				}
				// The listener reports every event as handled, whether or not anything was hit.
				return true;
			}
		});
		return this.scene;
	}

	/**
	 * Nothing is needed here; the threads were already started in onLoadScene.
	 */
	@Override
	public void onLoadComplete() {

	}

	@Override
	protected void onDestroy() {
		// Setting current to end makes each balloon thread leave its loop at its next test of the
		// loop condition.
		current = end;
		super.onDestroy();
	}

	// ===========================================================
	// Methods
	// ===========================================================
	// --- Random sprite---//
	public Sprite random_sprite1() {
		// A new Random per call gives a uniform index from 0 to 7, so a column can draw the colour
		// it just had. The index is stored in random_num1 before the sprite is returned, so the
		// thread's later life check uses the colour now moving.
		random_num1 = new Random().nextInt(8);
		return sprite_baloon[random_num1];
	}

	public Sprite random_sprite2() {
		// Same as random_sprite1, for column 2; the remaining columns follow the same pattern with
		// their own index field and array.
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

	// ===========================================================
	// Inner and Anonymous Classes
	// ===========================================================

	public class movefirst implements Runnable {

		/**
		 * The sprite this thread currently moves. It is replaced by a new random sprite each time
		 * the balloon reaches the top or is popped.
		 */
		Sprite s1;

		/**
		 * Runs on the thread calling onLoadScene and attaches the first sprite before the scene is
		 * shown. Column 1's sprite keeps its constructed position (10, 470), whereas the other
		 * columns set it again in their constructors.
		 */
		public movefirst(Sprite s) {
			this.s1 = s;
			BalloonAndEngine_Level_Purple_Brown.this.scene.attachChild(s1);
		}

		/**
		 * A Handler built with no looper binds to the thread constructing this runnable, the one
		 * running onLoadScene, so each step runs there and not on the sleeping worker. The step
		 * reads s1 when the message is handled, so a message sent just after a swap moves the new
		 * sprite.
		 */
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Moves the baloon up one step per tick
				s1.setPosition(s1.getX(), s1.getY() - 1);
				checkEnd();
			}
		};

		@Override
		public void run() {
			// Checking before the loop covers a thread started after the deadline: the loop body
			// would never run, and this call is what ends the round.
			checkEnd();
			// The loop runs until the round is stopped or the deadline passes. The y > 10 test
			// rarely decides anything, because the sprite is reset to 470 once y is 15 or less.
			while (s1.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {
				try {
					// A visible balloon below the top zone just waits. Reaching y 15, or being
					// popped and so hidden, leads to the respawn branch.
					if (s1.getY() > 15 && s1.isVisible()) {
						Thread.sleep(25);
					} else {
						Log.d("THread is....", "Running.............");
						// A balloon still visible at the top has escaped. It costs a life only if
						// it is not a forbidden colour, judged from random_num1, which still holds
						// this sprite's index; a brown or purple balloon reaching the top costs
						// nothing.
						if (s1.isVisible()) {
							if (random_num1 != level_color_num
									&& random_num1 != 2) {
								synchronized (BalloonAndEngine_Level_Purple_Brown.this) {
								// This uses the same monitor as the touch handler, so lives lost
								// here and by forbidden pops are counted one at a time, and
								// checklife sees 1, 2 and 3 in turn.
								lifecount++;
								Log.d("Life Count =====>", " = " + lifecount);
								checklife();
								}
							}
						}
						// If the round ended in the meantime, the thread stops without swapping in
						// a new sprite.
						if (current >= end) break;
						// The old sprite is returned to the column start and its modifiers
						// cleared. The update thread then swaps it for a fresh random colour,
						// placed at the same start. This keeps one sprite per column in the scene.
						s1.setPosition(10, 470);
						s1.clearEntityModifiers();
						s1.reset();
						final Sprite oldsprite = s1;
						final Sprite newsprite = random_sprite1();
						s1 = newsprite;
						swapBalloon(oldsprite, s1);

						// The new sprite is placed at the column start on this thread; its attach
						// happens later on the update thread.
						s1.setPosition(10, 470);
						// After this sleep, the step message below moves the new sprite up one
						// unit.
						Thread.sleep(25);
					}
					// Each pass posts exactly one step message, whichever branch ran.
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					// Any exception, including an interrupt during sleep, is logged and the loop
					// continues with its next test.
					Log.d("Error=============>", e.toString());
				}
			}
		}
	}

	// ======================================================//
	public class movesecond implements Runnable {

		/**
		 * Column 2 uses the same scheme as movefirst, at x 90 with a 15 ms sleep, the fastest
		 * column: 455 steps take at least about 6.8 seconds.
		 */
		Sprite s2;

		/**
		 * Unlike movefirst, the constructor also moves the first sprite to the column start.
		 */
		public movesecond(Sprite t) {
			this.s2 = t;
			this.s2.setPosition(90, 470);
			BalloonAndEngine_Level_Purple_Brown.this.scene.attachChild(s2);
		}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Moves the baloon up one step per tick
				s2.setPosition(s2.getX(), s2.getY() - 1);
				checkEnd();
			}
		};

		@Override
		public void run() {
			checkEnd();
			while (s2.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {
				try {
					if (s2.getY() > 15 && s2.isVisible()) {
						Thread.sleep(15);
					} else {
						if (s2.isVisible()) {
							// random_num2 is the index random_sprite2 stored for the sprite this
							// thread now holds.
							if (random_num2 != level_color_num
									&& random_num2 != 2) {
								synchronized (BalloonAndEngine_Level_Purple_Brown.this) {
								lifecount++;
								Log.d("Life Count =====>", " = " + lifecount);
								checklife();
								}
							}
						}
						if (current >= end) break;
						s2.setPosition(90, 470);
						s2.clearEntityModifiers();
						s2.reset();
						final Sprite oldsprite = s2;
						final Sprite newsprite = random_sprite2();
						s2 = newsprite;
						swapBalloon(oldsprite, s2);
						s2.setPosition(90, 470);
						Thread.sleep(15);
					}
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}
	}

	// ============================================================//

	public class movethird implements Runnable {

		/**
		 * Column 3 runs at x 180 with 23 ms per step, following the movefirst scheme.
		 */
		Sprite s3;

		public movethird(Sprite s) {
			this.s3 = s;
			this.s3.setPosition(180, 470);
			BalloonAndEngine_Level_Purple_Brown.this.scene.attachChild(s3);
		}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Moves the baloon up one step per tick
				s3.setPosition(s3.getX(), s3.getY() - 1);
				checkEnd();
			}
		};

		@Override
		public void run() {
			checkEnd();
			while (s3.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {
				try {
					if (s3.getY() > 15 && s3.isVisible()) {
						Thread.sleep(23);
					} else {
						if (s3.isVisible()) {
							if (random_num3 != level_color_num
									&& random_num3 != 2) {
								synchronized (BalloonAndEngine_Level_Purple_Brown.this) {
								lifecount++;
								Log.d("Life Count =====>", " = " + lifecount);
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
						s3 = newsprite;
						swapBalloon(oldsprite, s3);
						s3.setPosition(180, 470);
						Thread.sleep(23);
					}

					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}
	}

	// ============================================================//
	public class movefourth implements Runnable {

		/**
		 * Column 4 runs at x 270 with 16 ms per step.
		 */
		Sprite s4;

		public movefourth(Sprite t) {
			this.s4 = t;
			this.s4.setPosition(270, 470);
			BalloonAndEngine_Level_Purple_Brown.this.scene.attachChild(s4);
		}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Moves the baloon up one step per tick
				s4.setPosition(s4.getX(), s4.getY() - 1);
				checkEnd();
			}
		};

		@Override
		public void run() {
			checkEnd();
			while (s4.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {
				try {
					if (s4.getY() > 15 && s4.isVisible()) {
						Thread.sleep(16);
					} else {
						if (s4.isVisible()) {
							if (random_num4 != level_color_num
									&& random_num4 != 2) {
								synchronized (BalloonAndEngine_Level_Purple_Brown.this) {
								lifecount++;
								Log.d("Life Count =====>", " = " + lifecount);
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
						s4 = newsprite;
						swapBalloon(oldsprite, s4);
						s4.setPosition(270, 470);
						Thread.sleep(16);
					}
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}
	}

	// ============================================================//

	public class movefifth implements Runnable {

		/**
		 * Column 5 runs at x 360 with 17 ms per step.
		 */
		Sprite s5;

		public movefifth(Sprite s) {
			this.s5 = s;
			this.s5.setPosition(360, 470);
			BalloonAndEngine_Level_Purple_Brown.this.scene.attachChild(s5);
		}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Moves the baloon up one step per tick
				s5.setPosition(s5.getX(), s5.getY() - 1);
				checkEnd();
			}
		};

		@Override
		public void run() {
			checkEnd();
			while (s5.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {
				try {
					if (s5.getY() > 15 && s5.isVisible()) {
						Thread.sleep(17);
					} else {
						if (s5.isVisible()) {
							if (random_num5 != level_color_num
									&& random_num5 != 2) {
								synchronized (BalloonAndEngine_Level_Purple_Brown.this) {
								lifecount++;
								Log.d("Life Count =====>", " = " + lifecount);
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
						s5 = newsprite;
						swapBalloon(oldsprite, s5);
						s5.setPosition(360, 470);
						Thread.sleep(17);
					}

					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}
	}

	// ============================================================//
	public class movesixth implements Runnable {

		/**
		 * Column 6 runs at x 450 with 24 ms per step.
		 */
		Sprite s6;

		public movesixth(Sprite t) {
			this.s6 = t;
			this.s6.setPosition(450, 470);
			BalloonAndEngine_Level_Purple_Brown.this.scene.attachChild(s6);
		}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Moves the baloon up one step per tick
				s6.setPosition(s6.getX(), s6.getY() - 1);
				checkEnd();
			}
		};

		@Override
		public void run() {
			checkEnd();
			while (s6.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {
				try {
					if (s6.getY() > 15 && s6.isVisible()) {
						Thread.sleep(24);
					} else {
						if (s6.isVisible()) {
							if (random_num6 != level_color_num
									&& random_num6 != 2) {
								synchronized (BalloonAndEngine_Level_Purple_Brown.this) {
								lifecount++;
								Log.d("Life Count =====>", " = " + lifecount);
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
						s6 = newsprite;
						swapBalloon(oldsprite, s6);
						s6.setPosition(450, 470);
						Thread.sleep(24);
					}
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}
	}

	// ============================================================//
	public class moveseventh implements Runnable {

		/**
		 * Column 7 uses 24 ms per step. Its sprites were built at x 540, and the constructor and
		 * the respawn place each new sprite there.
		 */
		Sprite s7;

		public moveseventh(Sprite s) {
			this.s7 = s;
			this.s7.setPosition(540, 470);
			BalloonAndEngine_Level_Purple_Brown.this.scene.attachChild(s7);
		}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Moves the baloon up one step per tick
				s7.setPosition(s7.getX(), s7.getY() - 1);
				checkEnd();
			}
		};

		@Override
		public void run() {
			checkEnd();
			while (s7.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {
				try {
					if (s7.getY() > 15 && s7.isVisible()) {
						Thread.sleep(24);
					} else {
						if (s7.isVisible()) {
							if (random_num7 != level_color_num
									&& random_num7 != 2) {
								synchronized (BalloonAndEngine_Level_Purple_Brown.this) {
								lifecount++;
								Log.d("Life Count =====>", " = " + lifecount);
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
						s7 = newsprite;
						swapBalloon(oldsprite, s7);
						s7.setPosition(540, 470);
						Thread.sleep(24);
					}
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}
	}

	// ============================================================//
	public class moveeightth implements Runnable {

		/**
		 * Column 8, the rightmost, runs at x 630 with 23 ms per step.
		 */
		Sprite s8;

		public moveeightth(Sprite t) {
			this.s8 = t;
			this.s8.setPosition(630, 470);
			BalloonAndEngine_Level_Purple_Brown.this.scene.attachChild(s8);
		}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Moves the baloon up one step per tick
				s8.setPosition(s8.getX(), s8.getY() - 1);
				checkEnd();
			}
		};

		@Override
		public void run() {
			checkEnd();
			while (s8.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {
				try {
					if (s8.getY() > 15 && s8.isVisible()) {
						Thread.sleep(23);
					} else {
						if (s8.isVisible()) {
							if (random_num8 != level_color_num
									&& random_num8 != 2) {
								synchronized (BalloonAndEngine_Level_Purple_Brown.this) {
								lifecount++;
								Log.d("Life Count =====>", " = " + lifecount);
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
						s8 = newsprite;
						swapBalloon(oldsprite, s8);
						s8.setPosition(630, 470);
						Thread.sleep(23);
					}

					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}
	}

	// ============================================================//
	/**
	 * Detaches the old balloon and attaches the new one on the update thread, which owns the
	 * scene's child list. Detach runs first, so both may be the same sprite.
	 */
	private void swapBalloon(final Sprite oldSprite, final Sprite newSprite) {
		// The calling thread does not wait for this runnable, which is why it sets the new
		// sprite's start position itself before the attach happens.
		mEngine.runOnUpdateThread(new Runnable() {
			public void run() {
				scene.detachChild(oldSprite);
				scene.attachChild(newSprite);
			}
		});
	}

/**
 * Applies the effect of the life just lost. Callers increment lifecount and call this while
 * holding the activity's monitor. Lives 1 and 2 each hide a heart and play the loser sound, and
 * life 3 ends the round. Values above 3 match no branch, so nothing more happens.
 */
public void checklife() {
		
		if (lifecount == 1) {

			sprite_heart3.setVisible(false);
			mLooserSound.play();

		}

		if (lifecount == 2) {

			sprite_heart2.setVisible(false);
			mLooserSound.play();

		}

		// Hiding all 64 balloon sprites makes the touch loops skip them, so after the third life
		// no touch changes the score or lives, and only the score button responds.
		if (lifecount == 3) {
			showInterstitial();
			sprite_heart.setVisible(false);
			current=end;// Stops the baloon threads
			if (mMusic.isPlaying()) {
				mMusic.stop();
			}
			mStopSound.play();
			for (int i = 0; i < 8; i++) {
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
	 * Time-based end of the round. It sets current to end, so it acts only once, although it is
	 * called after every step of every column.
	 */
	public void checkEnd() {
		// This runs at each thread's start and in every step message, so the deadline is noticed
		// within one step of any column once two minutes pass. The current < end test makes it do
		// nothing after the round has ended by lives or Back.
		long end_time = System.currentTimeMillis();
		if (end_time > end && current < end) {
			current = end;
			showInterstitial();
			if (mMusic.isPlaying()) {
				mMusic.stop();
			}
			mStopSound.play();
			for (int i = 0; i < 8; i++) {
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
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back ends the level: the threads stop through current, the music stops, and the activity
		// finishes without the score screen. The ad show is posted to the UI thread before
		// finish().
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showInterstitial();
			current=end;// Stops the baloon threads
			if (mMusic.isPlaying()) {
				mMusic.stop();
			}
			finish();
		}
		// Only Back is marked as handled; other keys, such as volume, reach the default
		// handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	// ===========================================================
	// Load an ad.
	public void loadInterstitial() {
		// Builds a request that lists the emulator and one named device as test devices, then
		// starts loading. It is called once, from onLoadResources.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE").build();
		interstitialAd.loadAd(adRequest);
	}

	// Invoke showInterstitial() when you are ready to display an
	// interstitial.
	public void showInterstitial() {
		// Callers include the balloon threads and the touch handler, so the show is posted to the
		// UI thread. If the ad has not finished loading, the round ends with only a log line.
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
	 * Maps the four known ad error codes to short text; any other code returns the empty string.
	 */
	private String getErrorReason(int errorCode) {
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
