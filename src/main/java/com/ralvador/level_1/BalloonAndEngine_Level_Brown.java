/*
 * Runs a two-minute balloon-popping round on a 720×480 AndEngine camera, in which touching a brown
 * balloon costs points and a life. Eight lanes each show one of eight coloured sprites at a time.
 * A background thread per lane sleeps a few milliseconds and then posts a Handler message that
 * lifts its sprite one pixel and checks the clock; when the sprite nears the top or is popped, the
 * thread recycles it with a random colour. A non-brown balloon that escapes also costs a life, and
 * lifecount is changed inside blocks synchronized on the activity by both the touch listener and
 * the lane threads. current and end act as the shared stop signal that every loop reads. Three
 * lost lives, the deadline or the back key end the round, and each path asks for an interstitial
 * ad; the first two reveal a score button that hands the score to showscore.
 */
package com.ralvador.level_1;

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

public class BalloonAndEngine_Level_Brown extends BaseGameActivity {
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private static final String LOG_TAG = "InterstitialSample";
	private InterstitialAd interstitialAd;
	private Sprite scorebutton;

	// ===========================================================
	// Constants
	// ===========================================================

	private static final int CAMERA_WIDTH = 720;
	/**
	 * Together with CAMERA_WIDTH this 720×480 space is the coordinate system for every sprite and
	 * touch. Balloons start at y 470 near the bottom edge and rise by lowering y.
	 */
	private static final int CAMERA_HEIGHT = 480;

	// ===========================================================
	// Fields
	// ===========================================================

	private Camera mCamera;

	public TextureRegion textureRegion_background;

	/**
	 * One region per balloon colour. The order acqua, blue, brown, green, pink, purple, red,
	 * yellow is also the index order in every lane array, so index 2 is brown in each lane.
	 */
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
	 * Each colour has its own 64×64 atlas. The touch handler takes its hit-box size from
	 * texture_baloon_red alone, which gives the same box for every colour because all the atlases
	 * share that size.
	 */
	private BitmapTextureAtlas texture_baloon_acqua;
	private BitmapTextureAtlas texture_baloon_blue;
	private BitmapTextureAtlas texture_baloon_brown;
	private BitmapTextureAtlas texture_baloon_green;
	private BitmapTextureAtlas texture_baloon_pink;
	private BitmapTextureAtlas texture_baloon_purple;
	private BitmapTextureAtlas texture_baloon_red;
	private BitmapTextureAtlas texture_baloon_yellow;

	private BitmapTextureAtlas texture_heart;

	private Font mFont;
	private Texture mFontTexture;
	int x;
	int y;
	/**
	 * Index 0..7 of the colour that random_spriteN last drew for each lane. The lane threads
	 * compare it with 2 to tell whether the sprite now in their lane is brown.
	 */
	int random_num1 = 0;
	int random_num2 = 1;
	int random_num3 = 2;
	int random_num4 = 1;
	int random_num5 = 2;
	int random_num6 = 2;
	int random_num7 = 1;
	int random_num8 = 0;
	/**
	 * The score is +1 per non-brown pop and -10 per brown pop, floored at 0. It is copied to
	 * showscore.finalcount when the score button is pressed.
	 */
	int shootcount = 0;
	/**
	 * Lives lost so far; checklife acts when it reaches 1, 2 and 3.
	 */
	int lifecount = 0;

	private Scene scene;

	/**
	 * Set when the activity object is created, so the 120000 ms (two-minute) round counts from
	 * construction, not from scene load.
	 */
	long start = System.currentTimeMillis();

	/**
	 * Used as a run flag: any value below end means the round is live. Code stops the round by
	 * assigning end, and every lane loop and checkEnd test current < end.
	 */
	long current = System.currentTimeMillis();
	long end = start + 120000;


	/**
	 * Eight lanes of eight sprites, one per colour in the region order. Each lane keeps one sprite
	 * on the scene at a time, and its thread swaps that sprite.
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
	 * Loaded in onLoadResources according to the ringer mode. In silent and vibrate modes the
	 * three sounds and the music all use the same asset.
	 */
	private Sound mExplosionSound;
	private Music mMusic;
	private Sprite sprite_background;
	private Sprite sprite_heart;
	private Sprite sprite_heart2;
	private Sprite sprite_heart3;
	private Sound mStopSound;
	private Sound mLooserSound;

	private BitmapTextureAtlas scorebuttonTexture;
	public TextureRegion scorebuttonTextureRegion;

	/**
	 * The camera covers the fixed 720×480 space, and RatioResolutionPolicy scales it to the screen
	 * while keeping that aspect ratio. Music and sound are enabled so the factories in
	 * onLoadResources can use the engine's music and sound managers.
	 */
	@Override
	public Engine onLoadEngine() {
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT),
				this.mCamera).setNeedsMusic(true).setNeedsSound(true));
	}

	/**
	 * Starts the interstitial load, picks sound assets by ringer mode, then loads every texture
	 * and the font into the engine. onLoadScene builds its sprites from these regions, so it must
	 * run after this method.
	 */
	@Override
	public void onLoadResources() {
		// Create an interstitial ad for this activity.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AD_UNIT_ID);

		// Load an ad asynchronously.
		loadInterstitial();

		// The listener only logs. A failed load leaves isLoaded false, so showInterstitial later
		// just logs instead of showing an ad.
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				Log.d(LOG_TAG, "onAdLoaded");
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				String message = String.format(
						"onAdFailedToLoad (%s)",
						getErrorReason(errorCode));
				Log.d(LOG_TAG, message);
			}
		});

		// Asset names below are relative to these folders, for example gfx/baloon_red.png and
		// mfx/slap_2.mp3.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");

		// Ringer mode decides the audio. Silent and vibrate load one asset for every sound and
		// leave the music stopped and non-looping. Normal mode loads distinct effects and starts
		// the looping music at once. An IOException is only logged, and fields after the failing
		// call keep their previous value.
		AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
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
				this.mMusic.setLooping(true);
				this.mMusic.play();
			} catch (IOException e) {
				Log.d("Eroor IO", "e" + e);

			}
			break;
		}

		// Each atlas holds a single image at its top-left corner. It is registered with the
		// texture manager so the engine uploads it before drawing.
		this.texture_background = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_background = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_background, this,
						"baloon_background.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_background);

		this.texture_baloon_acqua = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_acqua = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_acqua, this,
						"baloon_acqua.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_baloon_acqua);

		this.texture_baloon_blue = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_blue = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_blue, this,
						"baloon_blue.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_baloon_blue);

		this.texture_baloon_brown = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_brown = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_brown, this,
						"baloon_brown.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_baloon_brown);

		this.texture_baloon_green = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_green = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_green, this,
						"baloon_green.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_baloon_green);

		this.texture_baloon_pink = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_pink = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_pink, this,
						"baloon_pink.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_baloon_pink);

		this.texture_baloon_purple = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_purple = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_purple, this,
						"baloon_purple.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_baloon_purple);

		this.texture_baloon_red = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_red = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_red, this,
						"baloon_red.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_baloon_red);

		this.texture_baloon_yellow = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_yellow = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_yellow, this,
						"baloon_yellow.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_baloon_yellow);

		this.texture_heart = new BitmapTextureAtlas(32, 32,
				TextureOptions.BILINEAR);
		this.textureRegion_heart = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_heart, this, "small_heart.png", 0,
						0);
		this.mEngine.getTextureManager().loadTexture(texture_heart);

		// The font draws its glyphs into its own 128×128 atlas. That atlas goes to the texture
		// manager and the font to the font manager, and both registrations are needed before text
		// can render.
		this.mFontTexture = new BitmapTextureAtlas(128, 128,
				TextureOptions.BILINEAR);
		this.mFont = new Font(this.mFontTexture, Typeface.create(
				Typeface.DEFAULT, Typeface.BOLD), 20, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);

		scorebuttonTexture = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(scorebuttonTexture, this,
						"score_button.png", 0, 0);
		mEngine.getTextureManager().loadTexture(scorebuttonTexture);

	}

	/**
	 * Builds the scene from the loaded regions, creates all 64 balloon sprites and starts one
	 * thread per lane. The lane constructors attach each first sprite and create their Handlers on
	 * the thread running this method, so those Handlers deliver messages to that thread's Looper.
	 */
	@Override
	public Scene onLoadScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());

		Toast.makeText(getApplicationContext(),
				"Dont Touch the Brown Balloon", Toast.LENGTH_LONG).show();

		scene = new Scene();

		sprite_background = new Sprite(0, 0,
				this.textureRegion_background);
		scene.attachChild(sprite_background);

		// Three hearts sit down the right edge at x 688. checklife hides heart3, then heart2, then
		// heart as lives are lost.
		sprite_heart = new Sprite(688, 50,
				this.textureRegion_heart);
		scene.attachChild(sprite_heart);

		sprite_heart2 = new Sprite(688, 90,
				this.textureRegion_heart);
		scene.attachChild(sprite_heart2);

		sprite_heart3 = new Sprite(688, 130,
				this.textureRegion_heart);
		scene.attachChild(sprite_heart3);

		// Hidden until the round ends, when checkEnd or checklife shows it. The touch handler
		// tests it only while it is visible.
		scorebutton = new Sprite(350, 220, scorebuttonTextureRegion);
		scene.attachChild(scorebutton);
		scorebutton.setVisible(false);

		// Capacity is the length of "SCORE : XXXXX", 13 characters. After the 8-character prefix,
		// that leaves room for 5 digits, up to 99999.
		final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont,
				"SCORE : ", "SCORE : XXXXX".length());

		scene.attachChild(fpsText);

		// Each lane gets one sprite per colour at its start x and y 470, in region order, so index
		// 2 of every array is brown. Lane x positions are 10, 90, 180, 270, 360, 450, 540 and 630.
		sprite_baloon[0] = new Sprite(10, 470,
				this.textureRegion_baloon_acqua);
		sprite_baloon[1] = new Sprite(10, 470,
				this.textureRegion_baloon_blue);
		sprite_baloon[2] = new Sprite(10, 470,
				this.textureRegion_baloon_brown);
		sprite_baloon[3] = new Sprite(10, 470,
				this.textureRegion_baloon_green);
		sprite_baloon[4] = new Sprite(10, 470,
				this.textureRegion_baloon_pink);
		sprite_baloon[5] = new Sprite(10, 470,
				this.textureRegion_baloon_purple);
		sprite_baloon[6] = new Sprite(10, 470,
				this.textureRegion_baloon_red);
		sprite_baloon[7] = new Sprite(10, 470,
				this.textureRegion_baloon_yellow);

		sprite_baloon2[0] = new Sprite(90, 470,
				this.textureRegion_baloon_acqua);
		sprite_baloon2[1] = new Sprite(90, 470,
				this.textureRegion_baloon_blue);
		sprite_baloon2[2] = new Sprite(90, 470,
				this.textureRegion_baloon_brown);
		sprite_baloon2[3] = new Sprite(90, 470,
				this.textureRegion_baloon_green);
		sprite_baloon2[4] = new Sprite(90, 470,
				this.textureRegion_baloon_pink);
		sprite_baloon2[5] = new Sprite(90, 470,
				this.textureRegion_baloon_purple);
		sprite_baloon2[6] = new Sprite(90, 470,
				this.textureRegion_baloon_red);
		sprite_baloon2[7] = new Sprite(90, 470,
				this.textureRegion_baloon_yellow);

		sprite_baloon3[0] = new Sprite(180, 470,
				this.textureRegion_baloon_acqua);
		sprite_baloon3[1] = new Sprite(180, 470,
				this.textureRegion_baloon_blue);
		sprite_baloon3[2] = new Sprite(180, 470,
				this.textureRegion_baloon_brown);
		sprite_baloon3[3] = new Sprite(180, 470,
				this.textureRegion_baloon_green);
		sprite_baloon3[4] = new Sprite(180, 470,
				this.textureRegion_baloon_pink);
		sprite_baloon3[5] = new Sprite(180, 470,
				this.textureRegion_baloon_purple);
		sprite_baloon3[6] = new Sprite(180, 470,
				this.textureRegion_baloon_red);
		sprite_baloon3[7] = new Sprite(180, 470,
				this.textureRegion_baloon_yellow);

		sprite_baloon4[0] = new Sprite(270, 470,
				this.textureRegion_baloon_acqua);
		sprite_baloon4[1] = new Sprite(270, 470,
				this.textureRegion_baloon_blue);
		sprite_baloon4[2] = new Sprite(270, 470,
				this.textureRegion_baloon_brown);
		sprite_baloon4[3] = new Sprite(270, 470,
				this.textureRegion_baloon_green);
		sprite_baloon4[4] = new Sprite(270, 470,
				this.textureRegion_baloon_pink);
		sprite_baloon4[5] = new Sprite(270, 470,
				this.textureRegion_baloon_purple);
		sprite_baloon4[6] = new Sprite(270, 470,
				this.textureRegion_baloon_red);
		sprite_baloon4[7] = new Sprite(270, 470,
				this.textureRegion_baloon_yellow);

		sprite_baloon5[0] = new Sprite(360, 470,
				this.textureRegion_baloon_acqua);
		sprite_baloon5[1] = new Sprite(360, 470,
				this.textureRegion_baloon_blue);
		sprite_baloon5[2] = new Sprite(360, 470,
				this.textureRegion_baloon_brown);
		sprite_baloon5[3] = new Sprite(360, 470,
				this.textureRegion_baloon_green);
		sprite_baloon5[4] = new Sprite(360, 470,
				this.textureRegion_baloon_pink);
		sprite_baloon5[5] = new Sprite(360, 470,
				this.textureRegion_baloon_purple);
		sprite_baloon5[6] = new Sprite(360, 470,
				this.textureRegion_baloon_red);
		sprite_baloon5[7] = new Sprite(360, 470,
				this.textureRegion_baloon_yellow);

		sprite_baloon6[0] = new Sprite(450, 470,
				this.textureRegion_baloon_acqua);
		sprite_baloon6[1] = new Sprite(450, 470,
				this.textureRegion_baloon_blue);
		sprite_baloon6[2] = new Sprite(450, 470,
				this.textureRegion_baloon_brown);
		sprite_baloon6[3] = new Sprite(450, 470,
				this.textureRegion_baloon_green);
		sprite_baloon6[4] = new Sprite(450, 470,
				this.textureRegion_baloon_pink);
		sprite_baloon6[5] = new Sprite(450, 470,
				this.textureRegion_baloon_purple);
		sprite_baloon6[6] = new Sprite(450, 470,
				this.textureRegion_baloon_red);
		sprite_baloon6[7] = new Sprite(450, 470,
				this.textureRegion_baloon_yellow);

		sprite_baloon7[0] = new Sprite(540, 470,
				this.textureRegion_baloon_acqua);
		sprite_baloon7[1] = new Sprite(540, 470,
				this.textureRegion_baloon_blue);
		sprite_baloon7[2] = new Sprite(540, 470,
				this.textureRegion_baloon_brown);
		sprite_baloon7[3] = new Sprite(540, 470,
				this.textureRegion_baloon_green);
		sprite_baloon7[4] = new Sprite(540, 470,
				this.textureRegion_baloon_pink);
		sprite_baloon7[5] = new Sprite(540, 470,
				this.textureRegion_baloon_purple);
		sprite_baloon7[6] = new Sprite(540, 470,
				this.textureRegion_baloon_red);
		sprite_baloon7[7] = new Sprite(540, 470,
				this.textureRegion_baloon_yellow);

		sprite_baloon8[0] = new Sprite(630, 470,
				this.textureRegion_baloon_acqua);
		sprite_baloon8[1] = new Sprite(630, 470,
				this.textureRegion_baloon_blue);
		sprite_baloon8[2] = new Sprite(630, 470,
				this.textureRegion_baloon_brown);
		sprite_baloon8[3] = new Sprite(630, 470,
				this.textureRegion_baloon_green);
		sprite_baloon8[4] = new Sprite(630, 470,
				this.textureRegion_baloon_pink);
		sprite_baloon8[5] = new Sprite(630, 470,
				this.textureRegion_baloon_purple);
		sprite_baloon8[6] = new Sprite(630, 470,
				this.textureRegion_baloon_red);
		sprite_baloon8[7] = new Sprite(630, 470,
				this.textureRegion_baloon_yellow);

		// Each lane opens with a fixed colour rather than a random one; lanes 3, 5 and 6 open with
		// brown. The constructor runs here, before start(), so the sprite is already attached when
		// the first message moves it.
		new Thread(new movefirst(sprite_baloon[6])).start();
		new Thread(new movesecond(sprite_baloon2[1])).start();
		new Thread(new movethird(sprite_baloon3[2])).start();
		new Thread(new movefourth(sprite_baloon4[0])).start();
		new Thread(new movefifth(sprite_baloon5[2])).start();
		new Thread(new movesixth(sprite_baloon6[2])).start();
		new Thread(new moveseventh(sprite_baloon7[4])).start();
		new Thread(new moveeightth(sprite_baloon8[3])).start();

		// Only touch-down is handled. Each of the eight loops tests the attached, visible sprites
		// of one lane against the touch point. A hit updates score and lives, refreshes the text
		// and hides the sprite, which the lane thread then treats as popped and recycles.
		scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
			@Override
			public boolean onSceneTouchEvent(final Scene pScene,
					final TouchEvent pSceneTouchEvent) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					// Holding the activity's monitor keeps these score and life changes from
					// interleaving with the lane threads, which take the same lock around their
					// lifecount updates and checklife calls.
					synchronized (BalloonAndEngine_Level_Brown.this) {

					// Only the sprites of the lane attached to the scene are tested. Hidden
					// sprites are skipped.
					for (int i = 0; i < 8; i++) {

						if (sprite_baloon[i].isVisible() && sprite_baloon[i].getParent() != null) {

							// The hit box is the sprite's top-left corner plus 59 pixels both ways
							// (atlas width 64 minus 5, reused for the height). For example, a
							// balloon at x 90, y 200 is hit by touches with x 90..149 and y
							// 200..259.
							float xplus = sprite_baloon[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon[i].getX();
							float yplus = sprite_baloon[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon[i].getY();

							if ((pSceneTouchEvent.getY() <= yplus)
									&& (pSceneTouchEvent.getY() >= yminus)
									&& (pSceneTouchEvent.getX() <= xplus)
									&& (pSceneTouchEvent.getX() >= xminus)) {

								// index 2 is the brown balloon: penalty and a lost life
								if (i == 2) {
									// Brown penalty: 10 points off, floored at zero. For example,
									// 14 becomes 4 and 7 becomes 0.
									if (shootcount > 10) {
										shootcount = shootcount - 10;
									} else {
										shootcount = 0;
									}
									lifecount++;
									Log.d("Life Count =====>", " = "
											+ lifecount);
									checklife();
								} else {

									shootcount++;

									mExplosionSound.play();
								}

								fpsText.setText("SCORE : " + shootcount);

								// Hiding is the only signal to the lane thread. On its next pass
								// it sees the sprite invisible and swaps in a new colour, and
								// hidden sprites are skipped by later touches.
								sprite_baloon[i].setVisible(false);
							}
						}

					}
					// Same test and scoring for lane 2; the remaining loops differ only in which
					// lane array they read.
					for (int i = 0; i < 8; i++) {

						if (sprite_baloon2[i].isVisible() && sprite_baloon2[i].getParent() != null) {

							float xplus = sprite_baloon2[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon2[i].getX();
							float yplus = sprite_baloon2[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon2[i].getY();

							if ((pSceneTouchEvent.getY() <= yplus)
									&& (pSceneTouchEvent.getY() >= yminus)
									&& (pSceneTouchEvent.getX() <= xplus)
									&& (pSceneTouchEvent.getX() >= xminus)) {

								if (i == 2) {
									if (shootcount > 10) {
										shootcount = shootcount - 10;
									} else {
										shootcount = 0;
									}
									lifecount++;
									Log.d("Life Count =====>", " = "
											+ lifecount);
									checklife();
								} else {

									shootcount++;

									mExplosionSound.play();
								}

								fpsText.setText("SCORE : " + shootcount);

								sprite_baloon2[i].setVisible(false);
							}
						}
					}
					for (int i = 0; i < 8; i++) {

						if (sprite_baloon3[i].isVisible() && sprite_baloon3[i].getParent() != null) {

							float xplus = sprite_baloon3[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon3[i].getX();
							float yplus = sprite_baloon3[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon3[i].getY();

							if ((pSceneTouchEvent.getY() <= yplus)
									&& (pSceneTouchEvent.getY() >= yminus)
									&& (pSceneTouchEvent.getX() <= xplus)
									&& (pSceneTouchEvent.getX() >= xminus)) {

								if (i == 2) {
									if (shootcount > 10) {
										shootcount = shootcount - 10;
									} else {
										shootcount = 0;
									}

									lifecount++;
									Log.d("Life Count =====>", " = "
											+ lifecount);
									checklife();
								} else {

									shootcount++;

									mExplosionSound.play();
								}
								fpsText.setText("SCORE : " + shootcount);

								sprite_baloon3[i].setVisible(false);
							}
						}
					}
					for (int i = 0; i < 8; i++) {

						if (sprite_baloon4[i].isVisible() && sprite_baloon4[i].getParent() != null) {

							float xplus = sprite_baloon4[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon4[i].getX();
							float yplus = sprite_baloon4[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon4[i].getY();

							if ((pSceneTouchEvent.getY() <= yplus)
									&& (pSceneTouchEvent.getY() >= yminus)
									&& (pSceneTouchEvent.getX() <= xplus)
									&& (pSceneTouchEvent.getX() >= xminus)) {
								if (i == 2) {

									if (shootcount > 10) {
										shootcount = shootcount - 10;
									} else {
										shootcount = 0;
									}

									lifecount++;
									Log.d("Life Count =====>", " = "
											+ lifecount);
									checklife();
								} else {

									shootcount++;

									mExplosionSound.play();
								}
								fpsText.setText("SCORE : " + shootcount);

								sprite_baloon4[i].setVisible(false);
							}
						}
					}
					for (int i = 0; i < 8; i++) {

						if (sprite_baloon5[i].isVisible() && sprite_baloon5[i].getParent() != null) {

							float xplus = sprite_baloon5[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon5[i].getX();
							float yplus = sprite_baloon5[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon5[i].getY();

							if ((pSceneTouchEvent.getY() <= yplus)
									&& (pSceneTouchEvent.getY() >= yminus)
									&& (pSceneTouchEvent.getX() <= xplus)
									&& (pSceneTouchEvent.getX() >= xminus)) {
								if (i == 2) {
									if (shootcount > 10) {
										shootcount = shootcount - 10;
									} else {
										shootcount = 0;
									}

									lifecount++;
									Log.d("Life Count =====>", " = "
											+ lifecount);
									checklife();
								} else {

									shootcount++;

									mExplosionSound.play();
								}
								fpsText.setText("SCORE : " + shootcount);

								sprite_baloon5[i].setVisible(false);
							}
						}
					}
					for (int i = 0; i < 8; i++) {

						if (sprite_baloon6[i].isVisible() && sprite_baloon6[i].getParent() != null) {

							float xplus = sprite_baloon6[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon6[i].getX();
							float yplus = sprite_baloon6[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon6[i].getY();

							if ((pSceneTouchEvent.getY() <= yplus)
									&& (pSceneTouchEvent.getY() >= yminus)
									&& (pSceneTouchEvent.getX() <= xplus)
									&& (pSceneTouchEvent.getX() >= xminus)) {
								if (i == 2) {
									if (shootcount > 10) {
										shootcount = shootcount - 10;
									} else {
										shootcount = 0;
									}
									lifecount++;
									Log.d("Life Count =====>", " = "
											+ lifecount);
									checklife();
								} else {

									shootcount++;

									mExplosionSound.play();
								}
								fpsText.setText("SCORE : " + shootcount);

								sprite_baloon6[i].setVisible(false);
							}
						}
					}
					for (int i = 0; i < 8; i++) {

						if (sprite_baloon7[i].isVisible() && sprite_baloon7[i].getParent() != null) {

							float xplus = sprite_baloon7[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon7[i].getX();
							float yplus = sprite_baloon7[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon7[i].getY();

							if ((pSceneTouchEvent.getY() <= yplus)
									&& (pSceneTouchEvent.getY() >= yminus)
									&& (pSceneTouchEvent.getX() <= xplus)
									&& (pSceneTouchEvent.getX() >= xminus)) {
								if (i == 2) {
									if (shootcount > 10) {
										shootcount = shootcount - 10;
									} else {
										shootcount = 0;
									}

									lifecount++;
									Log.d("Life Count =====>", " = "
											+ lifecount);
									checklife();
								} else {

									shootcount++;

									mExplosionSound.play();
								}
								fpsText.setText("SCORE : " + shootcount);

								sprite_baloon7[i].setVisible(false);
							}
						}
					}
					for (int i = 0; i < 8; i++) {

						if (sprite_baloon8[i].isVisible() && sprite_baloon8[i].getParent() != null) {

							float xplus = sprite_baloon8[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon8[i].getX();
							float yplus = sprite_baloon8[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon8[i].getY();

							if ((pSceneTouchEvent.getY() <= yplus)
									&& (pSceneTouchEvent.getY() >= yminus)
									&& (pSceneTouchEvent.getX() <= xplus)
									&& (pSceneTouchEvent.getX() >= xminus)) {
								if (i == 2) {
									if (shootcount > 10) {
										shootcount = shootcount - 10;
									} else {
										shootcount = 0;
									}

									lifecount++;
									Log.d("Life Count =====>", " = "
											+ lifecount);
									checklife();
								} else {

									shootcount++;

									mExplosionSound.play();
								}
								fpsText.setText("SCORE : " + shootcount);

								sprite_baloon8[i].setVisible(false);
							}
						}
					}
					// The score button's hit box is x+5..x+60 by y..y+60, which is 355..410 by
					// 220..280 at its position 350, 220.
					if (scorebutton.isVisible()) {
						float xplus = scorebutton.getX() + 60;
						float xminus = scorebutton.getX() + 5;
						float yplus = scorebutton.getY() + 60;
						float yminus = scorebutton.getY();
						if ((pSceneTouchEvent.getY() <= yplus)
								&& (pSceneTouchEvent.getY() >= yminus)
								&& (pSceneTouchEvent.getX() <= xplus)
								&& (pSceneTouchEvent.getX() >= xminus)) {

							scorebutton.setVisible(false);

							// The score is handed over through the static field
							// showscore.finalcount, assigned before the new activity starts.
							// finish() then closes this round.
							showscore.finalcount = shootcount;
							Intent it = new Intent(
									BalloonAndEngine_Level_Brown.this,
									showscore.class);

							startActivity(it);
							finish();

						}
					}
					// Touch-down returns from inside the lock; other actions fall through below,
					// and both report the event as consumed.
					return true;
					}
				}
				return true;
			}
		});

		return scene;
	}

	/**
	 * Draws a uniform index 0..7 and records it in random_num1 for the lane thread's brown test,
	 * then returns that lane-1 sprite. It can return the very sprite that was already in the lane.
	 */
	public Sprite random_sprite1() {

		random_num1 = new Random().nextInt(8);
		return sprite_baloon[random_num1];

	}

	/**
	 * Same as random_sprite1, for lane 2 and random_num2.
	 */
	public Sprite random_sprite2() {

		random_num2 = new Random().nextInt(8);
		return sprite_baloon2[random_num2];

	}

	/**
	 * Same pattern for lane 3 and random_num3.
	 */
	public Sprite random_sprite3() {

		random_num3 = new Random().nextInt(8);
		return sprite_baloon3[random_num3];

	}

	/**
	 * Same pattern for lane 4 and random_num4.
	 */
	public Sprite random_sprite4() {

		random_num4 = new Random().nextInt(8);
		return sprite_baloon4[random_num4];

	}

	/**
	 * Same pattern for lane 5 and random_num5.
	 */
	public Sprite random_sprite5() {

		random_num5 = new Random().nextInt(8);
		return sprite_baloon5[random_num5];

	}

	/**
	 * Same pattern for lane 6 and random_num6.
	 */
	public Sprite random_sprite6() {

		random_num6 = new Random().nextInt(8);
		return sprite_baloon6[random_num6];

	}

	/**
	 * Same pattern for lane 7 and random_num7.
	 */
	public Sprite random_sprite7() {

		random_num7 = new Random().nextInt(8);
		return sprite_baloon7[random_num7];

	}

	/**
	 * Same pattern for lane 8 and random_num8.
	 */
	public Sprite random_sprite8() {

		random_num8 = new Random().nextInt(8);
		return sprite_baloon8[random_num8];

	}

	/**
	 * Nothing is done here; the lane threads already started in onLoadScene.
	 */
	@Override
	public void onLoadComplete() {
	}

	/**
	 * Setting current to end makes each lane loop exit at its next condition check, so the threads
	 * end after the activity is destroyed.
	 */
	@Override
	protected void onDestroy() {
		current = end;
		super.onDestroy();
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
	 * Acts on the new lifecount after each increment. At 1 and 2 it hides a heart and plays the
	 * loss sound. At 3 it ends the round like checkEnd and also hides the last heart. Values above
	 * 3 match no branch. Every shown caller holds the activity lock.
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
		if (lifecount == 3) {
			showInterstitial();
			
			sprite_heart.setVisible(false);
			// current = end stops every lane loop and makes later checkEnd calls do nothing.
			current = end;
			if (mMusic.isPlaying()) {
				mMusic.stop();
			}

			mStopSound.play();

			// Every sprite is hidden, attached or not, so the touch test finds no balloon. The
			// score button becomes the only target.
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

			return;

		}

	}

	/**
	 * Called at the start of each lane thread and on every Handler message, so it runs many times
	 * per second. Once the wall clock passes end, it runs the end-of-round steps once and sets
	 * current to end, so later calls do nothing.
	 */
	public void checkEnd() {
		// end is fixed at construction. The wall-clock test triggers the end of the round, and the
		// current test keeps it from running again.
		if (System.currentTimeMillis() > end && current < end) {
			current = end;
			
			showInterstitial();
			if (mMusic.isPlaying()) {
				mMusic.stop();
			}

			mStopSound.play();

			// All sprites are hidden and the score button is shown, as in checklife at the third
			// life.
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

			return;

		}
	}

	// ===========================================================
	// Inner and Anonymous Classes
	// ===========================================================

	public class movefirst implements Runnable {
		/**
		 * Lane 1's sprite now in play. The thread replaces it on each recycle, and the Handler
		 * moves whichever sprite this field holds when a message arrives.
		 */
		Sprite s1;

		/**
		 * Attaches the first sprite at once on the constructing thread. This lane does not set a
		 * position and keeps the 10, 470 the sprite got in onLoadScene.
		 */
		public movefirst(Sprite s) {
			s1 = s;

			scene.attachChild(s1);
		}

		/**
		 * A field initializer, so it binds to the Looper of the thread that constructs this
		 * object. Each message raises the sprite one pixel (y minus 1) and checks the round clock
		 * on that thread.
		 */
		Handler handler = new Handler() {
			public void handleMessage(Message m) {
				float prevy = s1.getY();
				s1.setPosition(s1.getX(), prevy - 1);
				checkEnd();
			}
		};

		@Override
		public void run() {
			// An immediate check covers a thread that starts after the deadline has already
			// passed.
			checkEnd();
			// Each pass sleeps 25 ms and then posts one move, so the sprite rises about 40 pixels
			// a second; 470 to 15 is 455 moves, about 11.4 seconds. The loop ends for good if y
			// reaches 10 or below, the round stops, or the clock passes end.
			while ((s1.getY() > 10) && (current < end)
					&& (System.currentTimeMillis() < end)) {

				try {
					// A sprite leaves the lane when it comes within 15 pixels of the top or when a
					// touch has hidden it.
					if ((s1.getY() <= 15) || (!s1.isVisible())) {
						Log.d("THread is....", "Running.............");
						// Only a visible sprite that reached the top costs a life, and only if the
						// last drawn colour is not brown; letting brown escape costs nothing.
						if (s1.isVisible()) {
							if (random_num1 == 2) {

							} else {

								synchronized (BalloonAndEngine_Level_Brown.this) {
								lifecount++;
								Log.d("Life Count =====>", " = " + lifecount);
								checklife();
								}

							}
						}
						// Once the round has ended, the sprite is not recycled, so reset() cannot
						// make the hidden sprites visible again.
						if (current >= end) break;

						// Recycle order: the old sprite is reset and cleared, then a new colour
						// is drawn and swapped in at the lane start. reset() restores the
						// sprite's initial state so a previously popped sprite can be shown again.
						s1.setPosition(10, 470);
						s1.clearEntityModifiers();
						s1.reset();

						// The swap is queued for the update thread, while the new sprite's
						// position is set right away on this thread.
						final Sprite oldsprite = s1;
						final Sprite newsprite = random_sprite1();
						s1 = newsprite;
						swapBalloon(oldsprite, s1);
						// Placed again at the lane start, whatever position the drawn sprite last
						// had.
						s1.setPosition(10, 470);
					}

					Thread.sleep(25);
					handler.sendMessage(handler.obtainMessage());

				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}

	}

	public class movesecond implements Runnable {
		/**
		 * Lane 2's sprite. It works like lane 1 at x 90, but here the constructor also sets the
		 * start position.
		 */
		Sprite s2;

		public movesecond(Sprite s) {
			s2 = s;
			s2.setPosition(90, 470);
			scene.attachChild(s2);
		}

		Handler handler = new Handler() {
			public void handleMessage(Message m) {
				float prevy = s2.getY();
				s2.setPosition(s2.getX(), prevy - 1);
				checkEnd();
			}
		};

		@Override
		public void run() {
			checkEnd();
			while ((s2.getY() > 10) && (current < end)
					&& (System.currentTimeMillis() < end)) {

				try {

					if ((s2.getY() <= 15) || (!s2.isVisible())) {

						if (s2.isVisible()) {

							// An escaping brown sprite (index 2) costs nothing; any other visible
							// sprite at the top costs a life.
							if (random_num2 == 2) {

							} else {

								synchronized (BalloonAndEngine_Level_Brown.this) {
								lifecount++;
								Log.d("Life Count =====>", " = " + lifecount);
								checklife();
								}

							}
						}
						// After the round ends, the sprite is left hidden rather than reset.
						if (current >= end) break;

						s2.setPosition(90, 470);
						s2.clearEntityModifiers();
						s2.reset();

						final Sprite oldsprite = s2;
						final Sprite newsprite = random_sprite2();
						s2 = newsprite;
						swapBalloon(oldsprite, s2);
						s2.setPosition(90, 470);

					}
					// 15 ms per pixel makes this the fastest lane: 455 moves take about 6.8
					// seconds.
					Thread.sleep(15);
					handler.sendMessage(handler.obtainMessage());

				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}

		}
	}

	public class movethird implements Runnable {
		/**
		 * Lane 3's sprite, recycled at x 180 like the other lanes.
		 */
		Sprite s3;

		public movethird(Sprite s) {
			s3 = s;
			s3.setPosition(180, 470);
			scene.attachChild(s3);
		}

		Handler handler = new Handler() {
			public void handleMessage(Message m) {
				float prevy = s3.getY();
				s3.setPosition(s3.getX(), prevy - 1);
				checkEnd();
			}
		};

		@Override
		public void run() {
			checkEnd();
			while ((s3.getY() > 10) && (current < end)
					&& (System.currentTimeMillis() < end)) {

				try {

					if ((s3.getY() <= 15) || (!s3.isVisible())) {

						if (s3.isVisible()) {

							if (random_num3 == 2) {

							} else {

								synchronized (BalloonAndEngine_Level_Brown.this) {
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
					}
					// 23 ms per pixel, about 10.5 seconds from start to top.
					Thread.sleep(23);
					handler.sendMessage(handler.obtainMessage());

				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}

		}
	}

	public class movefourth implements Runnable {
		/**
		 * Lane 4's sprite, recycled at x 270.
		 */
		Sprite s4;

		public movefourth(Sprite s) {
			s4 = s;
			s4.setPosition(270, 470);
			scene.attachChild(s4);
		}

		Handler handler = new Handler() {
			public void handleMessage(Message m) {
				float prevy = s4.getY();
				s4.setPosition(s4.getX(), prevy - 1);
				checkEnd();
			}
		};

		@Override
		public void run() {
			checkEnd();
			while ((s4.getY() > 10) && (current < end)
					&& (System.currentTimeMillis() < end)) {

				try {

					if ((s4.getY() <= 15) || (!s4.isVisible())) {

						if (s4.isVisible()) {

							if (random_num4 == 2) {

							} else {

								synchronized (BalloonAndEngine_Level_Brown.this) {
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
					}
					// 16 ms per pixel, about 7.3 seconds from start to top.
					Thread.sleep(16);
					handler.sendMessage(handler.obtainMessage());

				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}

		}
	}

	public class movefifth implements Runnable {
		/**
		 * Lane 5's sprite, recycled at x 360.
		 */
		Sprite s5;

		public movefifth(Sprite s) {
			s5 = s;
			s5.setPosition(360, 470);
			scene.attachChild(s5);
		}

		Handler handler = new Handler() {
			public void handleMessage(Message m) {
				float prevy = s5.getY();
				s5.setPosition(s5.getX(), prevy - 1);
				checkEnd();
			}
		};

		@Override
		public void run() {
			checkEnd();
			while ((s5.getY() > 10) && (current < end)
					&& (System.currentTimeMillis() < end)) {

				try {

					if ((s5.getY() <= 15) || (!s5.isVisible())) {

						if (s5.isVisible()) {

							if (random_num5 == 2) {

							} else {

								synchronized (BalloonAndEngine_Level_Brown.this) {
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
					}
					// 17 ms per pixel, about 7.7 seconds from start to top.
					Thread.sleep(17);
					handler.sendMessage(handler.obtainMessage());

				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}

		}
	}

	public class movesixth implements Runnable {
		/**
		 * Lane 6's sprite, recycled at x 450.
		 */
		Sprite s6;

		public movesixth(Sprite s) {
			s6 = s;
			s6.setPosition(450, 470);
			scene.attachChild(s6);
		}

		Handler handler = new Handler() {
			public void handleMessage(Message m) {
				float prevy = s6.getY();
				s6.setPosition(s6.getX(), prevy - 1);
				checkEnd();
			}
		};

		@Override
		public void run() {
			checkEnd();
			while ((s6.getY() > 10) && (current < end)
					&& (System.currentTimeMillis() < end)) {

				try {

					if ((s6.getY() <= 15) || (!s6.isVisible())) {

						// The same escape rule as the other lanes, in one condition: a visible
						// non-brown sprite at the top costs a life.
						if (s6.isVisible() && (random_num6 != 2)) {

							synchronized (BalloonAndEngine_Level_Brown.this) {
							lifecount++;
							Log.d("Life Count =====>", " = " + lifecount);
							checklife();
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
					}
					// 24 ms per pixel, about 10.9 seconds from start to top.
					Thread.sleep(24);
					handler.sendMessage(handler.obtainMessage());

				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}

		}
	}

	public class moveseventh implements Runnable {
		/**
		 * Lane 7's sprite, started at x 540.
		 */
		Sprite s7;

		public moveseventh(Sprite s) {
			s7 = s;
			s7.setPosition(540, 470);
			scene.attachChild(s7);
		}

		Handler handler = new Handler() {
			public void handleMessage(Message m) {
				float prevy = s7.getY();
				s7.setPosition(s7.getX(), prevy - 1);
				checkEnd();
			}
		};

		@Override
		public void run() {
			checkEnd();
			while ((s7.getY() > 10) && (current < end)
					&& (System.currentTimeMillis() < end)) {

				try {
					if ((s7.getY() <= 15) || (!s7.isVisible())) {
						if (s7.isVisible() && (random_num7 != 2)) {

							synchronized (BalloonAndEngine_Level_Brown.this) {
							lifecount++;
							Log.d("Life Count =====>", " = " + lifecount);
							checklife();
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
						// The new sprite is placed at lane 7's start x, 540.
						s7.setPosition(540, 470);
					}
					// 24 ms per pixel, about 10.9 seconds from start to top.
					Thread.sleep(24);
					handler.sendMessage(handler.obtainMessage());

				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}

		}
	}

	public class moveeightth implements Runnable {
		/**
		 * Lane 8's sprite, recycled at x 630.
		 */
		Sprite s8;

		public moveeightth(Sprite s) {
			s8 = s;
			s8.setPosition(630, 470);
			scene.attachChild(s8);
		}

		Handler handler = new Handler() {
			public void handleMessage(Message m) {
				float prevy = s8.getY();
				s8.setPosition(s8.getX(), prevy - 1);
				checkEnd();
			}
		};

		@Override
		public void run() {
			checkEnd();
			while ((s8.getY() > 10) && (current < end)
					&& (System.currentTimeMillis() < end)) {

				try {

					if ((s8.getY() <= 15) || (!s8.isVisible())) {
						// A visible non-brown sprite reaching the top costs a life; brown escapes
						// freely.
						if (s8.isVisible() && (random_num8 != 2)) {

							synchronized (BalloonAndEngine_Level_Brown.this) {
							lifecount++;
							Log.d("Life Count =====>", " = " + lifecount);
							checklife();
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
					}
					// 23 ms per pixel, about 10.5 seconds from start to top.
					Thread.sleep(23);
					handler.sendMessage(handler.obtainMessage());

				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}

		}
	}

	/**
	 * Only back is consumed. It also stops the lane loops through current and the music,
	 * then closes the activity without going to the score screen.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Key events arrive on the UI thread, so runOnUiThread in showInterstitial runs the ad
			// check at once, before finish().
			showInterstitial();

			current = end;
			if (mMusic.isPlaying()) {
				mMusic.stop();
			}

			finish();

		}
		// Back returns true without calling super; any other key goes to the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	/**
	 * Builds a request that lists the emulator and one hashed device id as test devices, then
	 * starts the asynchronous load. The outcome reaches the listener set in onLoadResources.
	 */
	public void loadInterstitial() {
		// Register the emulator and a device as test devices, then load an interstitial ad.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE").build();

		interstitialAd.loadAd(adRequest);

	}

	/**
	 * Lane threads, Handler messages and the touch listener call this, so the ad call is posted to
	 * the UI thread. If no ad has loaded, it only logs, and it does not start another load.
	 */
	public void showInterstitial() {
		runOnUiThread(new Runnable() {
			public void run() {
				// Show the ad if it's ready, otherwise just log it.
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				} else {
					Log.d(LOG_TAG, "Interstitial ad was not ready to be shown.");
				}
			}
		});
	}

	/**
	 * Turns the four AdRequest error codes into labels for the failure log. Any other code leaves
	 * the reason blank.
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
