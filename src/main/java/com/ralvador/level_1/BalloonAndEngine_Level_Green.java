/*
 * Runs one timed balloon-popping level on AndEngine. Eight columns each keep eight balloon
 * sprites, one per colour, and each column has its own background thread that raises one balloon
 * at a time and swaps in a random one when it is popped or reaches the top. A scene touch listener
 * scores each hit. Popping the balloon at index 3 (green) costs ten points and a life, and so does
 * letting any other balloon escape. The round ends when checklife counts three lost lives or when
 * checkEnd sees the 120-second deadline pass; both then hide every balloon and show the score
 * button, which hands the score to showscore. The shared fields current and end act as the stop
 * flag for every loop.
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

public class BalloonAndEngine_Level_Green extends BaseGameActivity {
	/**
	 * Camera and resolution policy both use this 720x480 world, so sprite positions, touch
	 * coordinates and the hit boxes below are all in these units.
	 */
	private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 480;

	private Camera mCamera;
	private Music mMusic;
	private Sound mExplosionSound;
	private Sound mLooserSound;
	private Sound mStopSound;
	private Scene scene;
	private BitmapTextureAtlas texture_background;
	private BitmapTextureAtlas texture_baloon_acqua;
	private BitmapTextureAtlas texture_baloon_blue;
	private BitmapTextureAtlas texture_baloon_brown;
	private BitmapTextureAtlas texture_baloon_green;
	private BitmapTextureAtlas texture_baloon_pink;
	private BitmapTextureAtlas texture_baloon_purple;
	private BitmapTextureAtlas texture_baloon_red;
	private BitmapTextureAtlas texture_baloon_yellow;
	public TextureRegion textureRegion_background;
	public TextureRegion textureRegion_baloon_acqua;
	public TextureRegion textureRegion_baloon_blue;
	public TextureRegion textureRegion_baloon_brown;
	public TextureRegion textureRegion_baloon_green;
	public TextureRegion textureRegion_baloon_pink;
	public TextureRegion textureRegion_baloon_purple;
	public TextureRegion textureRegion_baloon_red;
	public TextureRegion textureRegion_baloon_yellow;

	private Sprite sprite_background;
	/**
	 * One value per column, written by random_spriteN each time a new balloon is drawn; the column
	 * thread compares it with 3 to decide whether an escaping balloon costs a life. These starting
	 * values apply until the first draw.
	 */
	int random_num1 = 3;
	int random_num2 = 3;
	int random_num3 = 2;
	int random_num4 = 1;
	int random_num5 = 3;
	int random_num6 = 2;
	int random_num7 = 1;
	int random_num8 = 3;
	int x;
	int y;
	/**
	 * Score shown in the SCORE text and handed to showscore; hits add one, and a green hit
	 * subtracts ten but never goes below zero.
	 */
	int shootcount = 0;
	/**
	 * Lost lives; checklife reacts only to the exact values 1, 2 and 3.
	 */
	int lifecount = 0;
	long start = System.currentTimeMillis();
	/**
	 * current is never refreshed from the clock; it starts equal to start and is only ever set to
	 * end, so "current < end" means the round is still running.
	 */
	long current = System.currentTimeMillis();
	/**
	 * Deadline two minutes after the activity object is built, e.g. start 1,000,000 ms gives end
	 * 1,120,000 ms; the column loops and checkEnd compare the wall clock against it.
	 */
	long end = start + 120 * 1000;

	private BitmapTextureAtlas texture_heart;
	public TextureRegion textureRegion_heart;
	private Sprite sprite_heart;
	private Sprite sprite_heart2;
	private Sprite sprite_heart3;
	private Font mFont;
	private Texture mFontTexture;
	private BitmapTextureAtlas scorebuttonTexture;
	public TextureRegion scorebuttonTextureRegion;
	private Sprite scorebutton;
	/**
	 * One array per column; in every array the index picks the colour in the order acqua, blue,
	 * brown, green, pink, purple, red, yellow, so index 3 is always the green balloon.
	 */
	private Sprite[] sprite_baloon = new Sprite[8];
	private Sprite[] sprite_baloon2 = new Sprite[8];
	private Sprite[] sprite_baloon3 = new Sprite[8];
	private Sprite[] sprite_baloon4 = new Sprite[8];
	private Sprite[] sprite_baloon5 = new Sprite[8];
	private Sprite[] sprite_baloon6 = new Sprite[8];
	private Sprite[] sprite_baloon7 = new Sprite[8];
	private Sprite[] sprite_baloon8 = new Sprite[8];
	private InterstitialAd interstitialAd;
	/**
	 * Tag for the ad listener logs and for the log line written when the ad is not ready.
	 */
	private static final String LOG_TAG = "InterstitialSample";
	private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

	@Override
	public Engine onLoadEngine() {
		// The camera covers the full 720x480 world from the origin.
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// Fullscreen landscape with the aspect ratio kept; music and sound must be enabled here
		// because onLoadResources creates Music and Sound objects through the engine's managers.
		return new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), mCamera).setNeedsMusic(
				true).setNeedsSound(true));
	}

	@Override
	public void onLoadResources() {
		// The interstitial is built and its load is started before the assets, so it has the whole
		// round to become ready; showInterstitial shows it only if loading has finished.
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
				// Turns the numeric code into readable text; codes getErrorReason does not know
				// give an empty reason.
				String errorReason = getErrorReason(errorCode);
				String errorMessage = String.format("onAdFailedToLoad (%s)",
						errorReason);
				Log.d(LOG_TAG, errorMessage);
			}
		});

		// Image assets are read from gfx/ and sound assets from mfx/ for every createFrom call
		// below.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");
		AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// The ringer mode chooses the audio. Silent and vibrate load the same file for every sound
		// and leave the music non-looping and stopped, while normal mode loads separate effects
		// and starts looping background music.
		switch (am.getRingerMode()) {
		case AudioManager.RINGER_MODE_SILENT:
			Log.i("MyApp", "Silent mode");
			try {
				mExplosionSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "maun.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "maun.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "maun.mp3");
				MusicFactory.setAssetBasePath("mfx/");
				this.mMusic = MusicFactory.createMusicFromAsset(
						this.mEngine.getMusicManager(), this, "maun.mp3");
				this.mMusic.setLooping(false);
			} catch (final IOException e) {
				// A failed load is only logged, so any sound or music not yet assigned stays unset
				// for the rest of the level.
				Log.d("Eroor IO", "e" + e);
			}
			break;
		case AudioManager.RINGER_MODE_VIBRATE:
			Log.i("MyApp", "Vibrate mode");
			try {
				// Sounds
				mExplosionSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "maun.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "maun.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "maun.mp3");
				MusicFactory.setAssetBasePath("mfx/");
				this.mMusic = MusicFactory.createMusicFromAsset(
						this.mEngine.getMusicManager(), this, "maun.mp3");
				this.mMusic.setLooping(false);

			} catch (final IOException e) {
				Log.d("Eroor IO", "e" + e);
			}
			break;
		case AudioManager.RINGER_MODE_NORMAL:
			Log.i("MyApp", "Normal mode");
			try {
				// Sounds
				mExplosionSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "slap_2.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "looser.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "shipbell.mp3");
				MusicFactory.setAssetBasePath("mfx/");
				this.mMusic = MusicFactory.createMusicFromAsset(
						this.mEngine.getMusicManager(), this,
						"inside_scene_1.mp3");
				// Only in normal mode does the music loop and start playing here; the end-of-round
				// code stops it only if isPlaying is true.
				this.mMusic.setLooping(true);
				this.mMusic.play();
			} catch (final IOException e) {
				Log.d("Eroor IO", "e" + e);
			}
			break;
		}

		// Background Part
		texture_background = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_background = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_background, this,
						"baloon_background.png", 0, 0);
		// An atlas must be loaded into the texture manager before sprites using its regions can
		// draw.
		mEngine.getTextureManager().loadTexture(texture_background);
		// Baloon Part

		// Baloon Acqua
		texture_baloon_acqua = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_acqua = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_baloon_acqua, this,
						"baloon_acqua.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_acqua);
		// Baloon Blue
		texture_baloon_blue = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_blue = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_baloon_blue, this, "baloon_blue.png",
						0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_blue);
		// Baloon Brown
		texture_baloon_brown = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_brown = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_baloon_brown, this, "baloon_brown.png",
						0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_brown);
		// Baloon Green
		texture_baloon_green = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_green = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_baloon_green, this,
						"baloon_green.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_green);
		// Baloon Pink
		texture_baloon_pink = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_pink = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_baloon_pink, this, "baloon_pink.png",
						0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_pink);
		// Baloon Purple
		texture_baloon_purple = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_purple = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_baloon_purple, this,
						"baloon_purple.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_purple);
		// Baloon Red
		texture_baloon_red = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_red = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_baloon_red, this, "baloon_red.png", 0,
						0);
		mEngine.getTextureManager().loadTexture(texture_baloon_red);
		// Baloon Yellow
		texture_baloon_yellow = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_yellow = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_baloon_yellow, this,
						"baloon_yellow.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_yellow);

		// Heart Part
		texture_heart = new BitmapTextureAtlas(32, 32, TextureOptions.BILINEAR);
		textureRegion_heart = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_heart, this, "small_heart.png", 0, 0);

		mEngine.getTextureManager().loadTexture(texture_heart);

		// ........................Font Part
		this.mFontTexture = new BitmapTextureAtlas(128, 128,
				TextureOptions.BILINEAR);
		this.mFont = new Font(this.mFontTexture, Typeface.create(
				Typeface.DEFAULT, Typeface.BOLD), 20, true, Color.WHITE);

		// The texture and the font must both be loaded before the SCORE text built in onLoadScene
		// can render.
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);

		// Ok button Part
		scorebuttonTexture = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(scorebuttonTexture, this, "score_button.png", 0, 0);
        this.mEngine.getTextureManager().loadTexture(scorebuttonTexture);
	}

	@Override
	public Scene onLoadScene() {
		// Tells the player the level's rule once, when the scene loads.
		Toast.makeText(getApplicationContext(), "Don't Touch the Green Balloon",
				Toast.LENGTH_LONG).show();
		// Logs the frame rate periodically while the level runs.
		this.mEngine.registerUpdateHandler(new FPSLogger());

		scene = new Scene();
		// The background is attached first, so everything attached after it draws on top.
		sprite_background = new Sprite(0, 0, textureRegion_background);
		scene.attachChild(sprite_background);

		// Three hearts are stacked down the right edge at y 50, 90 and 130; checklife hides heart3
		// first, then heart2, then heart.
		sprite_heart = new Sprite(688, 50, textureRegion_heart);

		scene.attachChild(sprite_heart);

		sprite_heart2 = new Sprite(688, 90, textureRegion_heart);

		scene.attachChild(sprite_heart2);
		sprite_heart3 = new Sprite(688, 130, textureRegion_heart);

		scene.attachChild(sprite_heart3);

		// Ok Button Position Set
		scorebutton = new Sprite(350, 220, scorebuttonTextureRegion);
		scene.attachChild(scorebutton);
		scorebutton.setVisible(false);
		
		// The text's capacity is the length of "SCORE : XXXXX", 13 characters, so scores of up to
		// five digits fit.
		final ChangeableText fpsText = new ChangeableText(600,10, this.mFont,"SCORE : ", "SCORE : XXXXX".length());
		scene.attachChild(fpsText);

		// All eight column-1 sprites start at (10,470), near the bottom edge of the 480-high
		// camera; the other columns follow at x 90, 180, 270, 360, 450, 540 and 630.
		sprite_baloon[0] = new Sprite(10, 470, textureRegion_baloon_acqua);
		sprite_baloon[1] = new Sprite(10, 470, textureRegion_baloon_blue);
		sprite_baloon[2] = new Sprite(10, 470, textureRegion_baloon_brown);
		sprite_baloon[3] = new Sprite(10, 470, textureRegion_baloon_green);
		sprite_baloon[4] = new Sprite(10, 470, textureRegion_baloon_pink);
		sprite_baloon[5] = new Sprite(10, 470, textureRegion_baloon_purple);
		sprite_baloon[6] = new Sprite(10, 470, textureRegion_baloon_red);
		sprite_baloon[7] = new Sprite(10, 470, textureRegion_baloon_yellow);

		sprite_baloon2[0] = new Sprite(90, 470, textureRegion_baloon_acqua);
		sprite_baloon2[1] = new Sprite(90, 470, textureRegion_baloon_blue);
		sprite_baloon2[2] = new Sprite(90, 470, textureRegion_baloon_brown);
		sprite_baloon2[3] = new Sprite(90, 470, textureRegion_baloon_green);
		sprite_baloon2[4] = new Sprite(90, 470, textureRegion_baloon_pink);
		sprite_baloon2[5] = new Sprite(90, 470, textureRegion_baloon_purple);
		sprite_baloon2[6] = new Sprite(90, 470, textureRegion_baloon_red);
		sprite_baloon2[7] = new Sprite(90, 470, textureRegion_baloon_yellow);

		sprite_baloon3[0] = new Sprite(180, 470, textureRegion_baloon_acqua);
		sprite_baloon3[1] = new Sprite(180, 470, textureRegion_baloon_blue);
		sprite_baloon3[2] = new Sprite(180, 470, textureRegion_baloon_brown);
		sprite_baloon3[3] = new Sprite(180, 470, textureRegion_baloon_green);
		sprite_baloon3[4] = new Sprite(180, 470, textureRegion_baloon_pink);
		sprite_baloon3[5] = new Sprite(180, 470, textureRegion_baloon_purple);
		sprite_baloon3[6] = new Sprite(180, 470, textureRegion_baloon_red);
		sprite_baloon3[7] = new Sprite(180, 470, textureRegion_baloon_yellow);

		sprite_baloon4[0] = new Sprite(270, 470, textureRegion_baloon_acqua);
		sprite_baloon4[1] = new Sprite(270, 470, textureRegion_baloon_blue);
		sprite_baloon4[2] = new Sprite(270, 470, textureRegion_baloon_brown);
		sprite_baloon4[3] = new Sprite(270, 470, textureRegion_baloon_green);
		sprite_baloon4[4] = new Sprite(270, 470, textureRegion_baloon_pink);
		sprite_baloon4[5] = new Sprite(270, 470, textureRegion_baloon_purple);
		sprite_baloon4[6] = new Sprite(270, 470, textureRegion_baloon_red);
		sprite_baloon4[7] = new Sprite(270, 470, textureRegion_baloon_yellow);

		sprite_baloon5[0] = new Sprite(360, 470, textureRegion_baloon_acqua);
		sprite_baloon5[1] = new Sprite(360, 470, textureRegion_baloon_blue);
		sprite_baloon5[2] = new Sprite(360, 470, textureRegion_baloon_brown);
		sprite_baloon5[3] = new Sprite(360, 470, textureRegion_baloon_green);
		sprite_baloon5[4] = new Sprite(360, 470, textureRegion_baloon_pink);
		sprite_baloon5[5] = new Sprite(360, 470, textureRegion_baloon_purple);
		sprite_baloon5[6] = new Sprite(360, 470, textureRegion_baloon_red);
		sprite_baloon5[7] = new Sprite(360, 470, textureRegion_baloon_yellow);

		sprite_baloon6[0] = new Sprite(450, 470, textureRegion_baloon_acqua);
		sprite_baloon6[1] = new Sprite(450, 470, textureRegion_baloon_blue);
		sprite_baloon6[2] = new Sprite(450, 470, textureRegion_baloon_brown);
		sprite_baloon6[3] = new Sprite(450, 470, textureRegion_baloon_green);
		sprite_baloon6[4] = new Sprite(450, 470, textureRegion_baloon_pink);
		sprite_baloon6[5] = new Sprite(450, 470, textureRegion_baloon_purple);
		sprite_baloon6[6] = new Sprite(450, 470, textureRegion_baloon_red);
		sprite_baloon6[7] = new Sprite(450, 470, textureRegion_baloon_yellow);

		sprite_baloon7[0] = new Sprite(540, 470, textureRegion_baloon_acqua);
		sprite_baloon7[1] = new Sprite(540, 470, textureRegion_baloon_blue);
		sprite_baloon7[2] = new Sprite(540, 470, textureRegion_baloon_brown);
		sprite_baloon7[3] = new Sprite(540, 470, textureRegion_baloon_green);
		sprite_baloon7[4] = new Sprite(540, 470, textureRegion_baloon_pink);
		sprite_baloon7[5] = new Sprite(540, 470, textureRegion_baloon_purple);
		sprite_baloon7[6] = new Sprite(540, 470, textureRegion_baloon_red);
		sprite_baloon7[7] = new Sprite(540, 470, textureRegion_baloon_yellow);

		sprite_baloon8[0] = new Sprite(630, 470, textureRegion_baloon_acqua);
		sprite_baloon8[1] = new Sprite(630, 470, textureRegion_baloon_blue);
		sprite_baloon8[2] = new Sprite(630, 470, textureRegion_baloon_brown);
		sprite_baloon8[3] = new Sprite(630, 470, textureRegion_baloon_green);
		sprite_baloon8[4] = new Sprite(630, 470, textureRegion_baloon_pink);
		sprite_baloon8[5] = new Sprite(630, 470, textureRegion_baloon_purple);
		sprite_baloon8[6] = new Sprite(630, 470, textureRegion_baloon_red);
		sprite_baloon8[7] = new Sprite(630, 470, textureRegion_baloon_yellow);

		// Each column thread gets its starting balloon, and its constructor attaches that balloon
		// to the scene. From then on only the column's current balloon is attached; the others
		// wait detached until a random draw picks them.
		new Thread(new movefirst(sprite_baloon[3])).start();
		new Thread(new movesecond(sprite_baloon2[3])).start();
		new Thread(new movethird(sprite_baloon3[1])).start();
		new Thread(new movefourth(sprite_baloon4[2])).start();
		new Thread(new movefifth(sprite_baloon5[3])).start();
		new Thread(new movesixth(sprite_baloon6[4])).start();
		new Thread(new moveseventh(sprite_baloon7[5])).start();
		new Thread(new moveeightth(sprite_baloon8[3])).start();

		scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {

			@Override
			public boolean onSceneTouchEvent(Scene pScene,
					TouchEvent pSceneTouchEvent) {
				// Action 0 is a touch-down, so a press scores once and a drag or release over a
				// balloon does not score again.
				if (pSceneTouchEvent.getAction() == 0) {
					// The column threads hold the same lock when they add a lost life, so
					// lifecount changes and checklife calls from the two sides never interleave.
					synchronized (BalloonAndEngine_Level_Green.this) {

					// check if we hit a balloon; index 3 is the green one

					// ........................sprite
					// 0..........................
					for (int i1 = 0; i1 < 8; i1++) {
						// Only the balloon that is currently attached and not yet popped can be
						// hit; detached balloons keep a position and must not react.
						if (sprite_baloon[i1].isVisible() && sprite_baloon[i1].getParent() != null) {
							// The hit box runs from the sprite's corner to 59 pixels right and
							// down (64 minus 5); for a balloon at (90,200), taps at x 90..149 and
							// y 200..259 count.
							float xplus = sprite_baloon[i1].getX()
									+ texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon[i1].getX();
							float yplus = sprite_baloon[i1].getY()
									+ texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon[i1].getY();
							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {
								// Green penalty: a score of 25 becomes 15, while 10 or less drops
								// to 0, since the subtraction runs only above 10.
								if (i1 == 3) {
									if (shootcount > 10) {
										shootcount -= 10;
									} else {
										shootcount = 0;
									}
									// Losing a life here goes through checklife, which may end the
									// round on this very tap.
									lifecount++;
									Log.d("Life Count =====>", " = " + lifecount);
									checklife();

								} else {
									shootcount++;
									mExplosionSound.play();
								}

								fpsText.setText("SCORE : "+ shootcount);
								// Hiding marks the balloon as popped; the column thread sees it as
								// not visible on its next pass and swaps in a new balloon without
								// charging a life.
								sprite_baloon[i1].setVisible(false);
								

							}
						}
					}
					// ........................sprite
					// 1..........................
					for (int i2 = 0; i2 < 8; i2++) {
						// Column 2 uses the same hit box, green penalty, scoring and hiding as
						// column 1.
						if (sprite_baloon2[i2].isVisible() && sprite_baloon2[i2].getParent() != null) {
							float xplus = sprite_baloon2[i2].getX()
									+ texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon2[i2].getX();
							float yplus = sprite_baloon2[i2].getY()
									+ texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon2[i2].getY();
							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {
								// Index 3 is green here too, because every column array uses the
								// same colour order.
								if (i2 == 3) {
									if (shootcount > 10) {
										shootcount -= 10;
									} else {
										shootcount = 0;
									}
									lifecount++;
									Log.d("Life Count =====>", " = " + lifecount);
									checklife();

								} else {
									shootcount++;
									mExplosionSound.play();
								}
								
								fpsText.setText("SCORE : "+ shootcount);
								sprite_baloon2[i2].setVisible(false);
								
							}
						}
					}
					// ........................sprite
					// 2..........................
					for (int i3 = 0; i3 < 8; i3++) {
						// Column 3 applies the same test, so a tap that overlaps balloons in two
						// columns can score in both during one touch.
						if (sprite_baloon3[i3].isVisible() && sprite_baloon3[i3].getParent() != null) {
							float xplus = sprite_baloon3[i3].getX()
									+ texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon3[i3].getX();
							float yplus = sprite_baloon3[i3].getY()
									+ texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon3[i3].getY();
							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {
								if (i3 == 3) {
									if (shootcount > 10) {
										shootcount -= 10;
									} else {
										shootcount = 0;
									}
									lifecount++;
									Log.d("Life Count =====>", " = " + lifecount);
									checklife();

								} else {
									shootcount++;
									mExplosionSound.play();
								}

								fpsText.setText("SCORE : "+ shootcount);
								sprite_baloon3[i3].setVisible(false);
								
							}
						}
					}
					// ........................sprite
					// 3..........................
					for (int i4 = 0; i4 < 8; i4++) {
						// Column 4 hit test; its current balloon's x is 270 while a column thread
						// has not yet swapped it.
						if (sprite_baloon4[i4].isVisible() && sprite_baloon4[i4].getParent() != null) {
							float xplus = sprite_baloon4[i4].getX()
									+ texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon4[i4].getX();
							float yplus = sprite_baloon4[i4].getY()
									+ texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon4[i4].getY();
							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {
								if (i4 == 3) {
									if (shootcount > 10) {
										shootcount -= 10;
									} else {
										shootcount = 0;
									}
									lifecount++;
									Log.d("Life Count =====>", " = " + lifecount);
									checklife();

								} else {
									shootcount++;
									mExplosionSound.play();
								}
								
								fpsText.setText("SCORE : "+ shootcount);
								sprite_baloon4[i4].setVisible(false);
								
							}
						}
					}
					// ........................sprite
					// 4..........................
					for (int i5 = 0; i5 < 8; i5++) {
						// Column 5 hit test, identical to the columns above.
						if (sprite_baloon5[i5].isVisible() && sprite_baloon5[i5].getParent() != null) {
							float xplus = sprite_baloon5[i5].getX()
									+ texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon5[i5].getX();
							float yplus = sprite_baloon5[i5].getY()
									+ texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon5[i5].getY();
							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {
								if (i5 == 3) {
									if (shootcount > 10) {
										shootcount -= 10;
									} else {
										shootcount = 0;
									}
									lifecount++;
									Log.d("Life Count =====>", " = " + lifecount);
									checklife();

								} else {
									shootcount++;
									mExplosionSound.play();
								}

								fpsText.setText("SCORE : "+ shootcount);
								sprite_baloon5[i5].setVisible(false);
								
							}
						}
					}
					// ........................sprite
					// 5..........................
					for (int i6 = 0; i6 < 8; i6++) {
						// Column 6 hit test, identical to the columns above.
						if (sprite_baloon6[i6].isVisible() && sprite_baloon6[i6].getParent() != null) {
							float xplus = sprite_baloon6[i6].getX()
									+ texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon6[i6].getX();
							float yplus = sprite_baloon6[i6].getY()
									+ texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon6[i6].getY();
							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {
								if (i6 == 3) {
									if (shootcount > 10) {
										shootcount -= 10;
									} else {
										shootcount = 0;
									}
									lifecount++;
									Log.d("Life Count =====>", " = " + lifecount);
									checklife();

								} else {
									shootcount++;
									mExplosionSound.play();
								}
								
								fpsText.setText("SCORE : "+ shootcount);
								sprite_baloon6[i6].setVisible(false);
								
							}
						}
					}
					// ........................sprite
					// 6..........................
					for (int i7 = 0; i7 < 8; i7++) {
						// Column 7 hit test, identical to the columns above.
						if (sprite_baloon7[i7].isVisible() && sprite_baloon7[i7].getParent() != null) {
							float xplus = sprite_baloon7[i7].getX()
									+ texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon7[i7].getX();
							float yplus = sprite_baloon7[i7].getY()
									+ texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon7[i7].getY();
							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {
								if (i7 == 3) {
									if (shootcount > 10) {
										shootcount -= 10;
									} else {
										shootcount = 0;
									}
									lifecount++;
									Log.d("Life Count =====>", " = " + lifecount);
									checklife();

								} else {
									shootcount++;
									mExplosionSound.play();
								}
								
								fpsText.setText("SCORE : "+ shootcount);
								sprite_baloon7[i7].setVisible(false);
								
							}
						}
					}
					// ........................sprite
					// 7..........................
					for (int i8 = 0; i8 < 8; i8++) {
						// Column 8 hit test; at x 630 its box reaches x 689, next to the hearts at
						// x 688.
						if (sprite_baloon8[i8].isVisible() && sprite_baloon8[i8].getParent() != null) {
							float xplus = sprite_baloon8[i8].getX()
									+ texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon8[i8].getX();
							float yplus = sprite_baloon8[i8].getY()
									+ texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon8[i8].getY();
							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {
								if (i8 == 3) {
									if (shootcount > 10) {
										shootcount -= 10;
									} else {
										shootcount = 0;
									}
									lifecount++;
									Log.d("Life Count =====>", " = " + lifecount);
									checklife();

								} else {
									shootcount++;
									mExplosionSound.play();
								}

								fpsText.setText("SCORE : "+ shootcount);
								sprite_baloon8[i8].setVisible(false);
								
							}
						}
					}
					// The button reacts only once the round has ended and it has been made
					// visible.
					if (scorebutton.isVisible()) {
						// to check where we hit on the score button

						float xplus = scorebutton.getX() + 60;
						float xminus = scorebutton.getX() + 5;
						float yplus = scorebutton.getY() + 60;
						float yminus = scorebutton.getY();

						if (pSceneTouchEvent.getY() <= yplus
								&& pSceneTouchEvent.getY() >= yminus
								&& pSceneTouchEvent.getX() <= xplus
								&& pSceneTouchEvent.getX() >= xminus) {

							scorebutton.setVisible(false);
							
							// The score is handed over through the static field before the next
							// activity starts.
							showscore.finalcount=shootcount;
							Intent start = new Intent(
									BalloonAndEngine_Level_Green.this,
									showscore.class);
							startActivity(start);
							// Finishing removes this level, so going back from the score screen
							// does not return to a finished round.
							finish();
							return true;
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

	// ........................method...........................

	public Sprite random_sprite1() {

		// A fresh Random draws an index from 0 to 7, which is kept for the escape check and
		// selects the column's next balloon. The same sprite as the current one can be drawn, and
		// swapBalloon copes with that.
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

	// ........................end.method...........................

	@Override
	public void onLoadComplete() {

	}

	@Override
	protected void onDestroy() {
		// Setting current to end makes every column loop's condition false, so their threads leave
		// run instead of moving sprites of a destroyed activity.
		current = end;
		super.onDestroy();
	}

	// ........................thread...........................
	// .......................thread1..........................
	public class movefirst implements Runnable {
		/**
		 * The balloon this column is moving now; the run loop replaces it at each swap, and the
		 * handler reads it on another thread.
		 */
		Sprite s1;

		public movefirst(Sprite sprite) {
			// No setPosition is needed here, because every column-1 sprite was created at
			// (10,470).
			s1 = sprite;
			scene.attachChild(s1);

		}

		/**
		 * The Handler binds to the looper of the thread that builds this object, so each message
		 * raises the sprite by one pixel on that thread and lets checkEnd end the round on time.
		 */
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				s1.setPosition(s1.getX(), s1.getY() - 1);
				checkEnd();
			}
		};

		/**
		 * Each pass sleeps, then posts one move message. At 25 ms per pass, a climb from 470 to
		 * the reset line at 15 takes about 455 passes, roughly 11.4 s before the overhead. The
		 * loop ends when the round stops or the clock passes end.
		 */
		public void run() {
			checkEnd();
			while (s1.getY() > 10 && current < end && System
					.currentTimeMillis() < end) {
				try {
					// A swap happens when the balloon reaches y 15 or was hidden by a pop, and
					// resetting to 470 keeps y above the loop's limit of 10.
					if (s1.getY() <= 15 || !s1.isVisible()) {
						Log.d("THread is....", "Running.............");
						// A balloon still visible at the top escaped; it costs a life unless the
						// last random index was 3 (green).
						if (s1.isVisible() && random_num1 != 3) {
							synchronized (BalloonAndEngine_Level_Green.this) {
							lifecount++;
							Log.d("Life Count =====>", " = " + lifecount);
							checklife();
							}
						}
						// Three lost lives may have just ended the round, so the loop stops here
						// without swapping in a new balloon.
						if (current >= end) break;
						// The outgoing sprite is returned to the column start and reset() before
						// the swap, so it can be picked again later in a fresh state.
						s1.setPosition(10, 470);
						s1.clearEntityModifiers();
						s1.reset();
						final Sprite oldsprite = s1;
						// s1 is replaced before the detach and attach are queued, so the handler's
						// next move already goes to the new balloon.
						final Sprite newsprite = random_sprite1();
						s1 = newsprite;
						swapBalloon(oldsprite, s1);

						s1.setPosition(10, 470);

					}
					// The sleep length sets this column's speed; the other columns use 15, 23, 16,
					// 17, 24, 24 and 23 ms.
					Thread.sleep(25);
					handler.sendMessage(handler.obtainMessage());

				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}

			}
		}

	}

	// .......................thread2..........................
	public class movesecond implements Runnable {
		Sprite s2;

		public movesecond(Sprite sprite) {
			s2 = sprite;
			// The constructor moves the starting balloon to this column's x of 90 before attaching
			// it.
			s2.setPosition(90, 470);
			scene.attachChild(s2);

		}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				s2.setPosition(s2.getX(), s2.getY() - 1);
				checkEnd();
			}
		};

		public void run() {
			checkEnd();
			while (s2.getY() > 10 && current < end && System
					.currentTimeMillis() < end) {
				try {
					if (s2.getY() <= 15 || !s2.isVisible()) {
						// Same escape rule as column 1, using this column's random_num2.
						if (s2.isVisible() && random_num2 != 3) {
							synchronized (BalloonAndEngine_Level_Green.this) {
							lifecount++;
							Log.d("Life Count =====>", " = " + lifecount);
							checklife();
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

					}
					// At 15 ms per pass, about 67 pixels a second before the overhead, this is the
					// fastest column.
					Thread.sleep(15);
					handler.sendMessage(handler.obtainMessage());

				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}

			}
		}

	}

	// .......................thread3..........................
	public class movethird implements Runnable {
		Sprite s3;

		public movethird(Sprite sprite) {
			s3 = sprite;
			// The starting balloon is placed at x 180 for this column.
			s3.setPosition(180, 470);

			scene.attachChild(s3);

		}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				s3.setPosition(s3.getX(), s3.getY() - 1);
				checkEnd();
			}
		};

		public void run() {
			checkEnd();
			while (s3.getY() > 10 && current < end && System
					.currentTimeMillis() < end) {
				try {
					if (s3.getY() <= 15 || !s3.isVisible()) {
						if (s3.isVisible() && random_num3 != 3) {
							synchronized (BalloonAndEngine_Level_Green.this) {
							lifecount++;
							Log.d("Life Count =====>", " = " + lifecount);
							checklife();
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
					// 23 ms per pass, about 43 pixels a second.
					Thread.sleep(23);
					handler.sendMessage(handler.obtainMessage());

				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}

			}
		}

	}

	// .......................thread4..........................
	public class movefourth implements Runnable {
		Sprite s4;

		public movefourth(Sprite sprite) {
			s4 = sprite;
			// The starting balloon is placed at x 270 for this column.
			s4.setPosition(270, 470);
			scene.attachChild(s4);

		}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				s4.setPosition(s4.getX(), s4.getY() - 1);
				checkEnd();
			}
		};

		public void run() {
			checkEnd();
			while (s4.getY() > 10 && current < end && System
					.currentTimeMillis() < end) {
				try {
					if (s4.getY() <= 15 || !s4.isVisible()) {
						if (s4.isVisible() && random_num4 != 3) {
							synchronized (BalloonAndEngine_Level_Green.this) {
							lifecount++;
							Log.d("Life Count =====>", " = " + lifecount);
							checklife();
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
					// 16 ms per pass, about 62 pixels a second.
					Thread.sleep(16);
					handler.sendMessage(handler.obtainMessage());

				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}

			}
		}

	}

	// .......................thread5..........................
	public class movefifth implements Runnable {
		Sprite s5;

		public movefifth(Sprite sprite) {
			s5 = sprite;
			// The starting balloon is placed at x 360 for this column.
			s5.setPosition(360, 470);
			scene.attachChild(s5);

		}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				s5.setPosition(s5.getX(), s5.getY() - 1);
				checkEnd();
			}
		};

		public void run() {
			checkEnd();
			while (s5.getY() > 10 && current < end && System
					.currentTimeMillis() < end) {
				try {
					if (s5.getY() <= 15 || !s5.isVisible()) {
						if (s5.isVisible() && random_num5 != 3) {
							synchronized (BalloonAndEngine_Level_Green.this) {
							lifecount++;
							Log.d("Life Count =====>", " = " + lifecount);
							checklife();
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
					// 17 ms per pass, about 59 pixels a second.
					Thread.sleep(17);
					handler.sendMessage(handler.obtainMessage());

				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}

			}
		}

	}

	// .......................thread6..........................
	public class movesixth implements Runnable {
		Sprite s6;

		public movesixth(Sprite sprite) {
			s6 = sprite;
			// The starting balloon is placed at x 450 for this column.
			s6.setPosition(450, 470);
			scene.attachChild(s6);

		}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				s6.setPosition(s6.getX(), s6.getY() - 1);
				checkEnd();
			}
		};

		public void run() {
			checkEnd();
			while (s6.getY() > 10 && current < end && System
					.currentTimeMillis() < end) {
				try {
					if (s6.getY() <= 15 || !s6.isVisible()) {
						if (s6.isVisible() && random_num6 != 3) {
							synchronized (BalloonAndEngine_Level_Green.this) {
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
					// 24 ms per pass, about 42 pixels a second.
					Thread.sleep(24);
					handler.sendMessage(handler.obtainMessage());

				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}

			}
		}

	}

	// .......................thread7..........................
	public class moveseventh implements Runnable {
		Sprite s7;

		public moveseventh(Sprite sprite) {
			s7 = sprite;
			// The starting balloon is placed at x 540 for this column.
			s7.setPosition(540, 470);
			scene.attachChild(s7);

		}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				s7.setPosition(s7.getX(), s7.getY() - 1);
				checkEnd();
			}
		};

		public void run() {
			checkEnd();
			while (s7.getY() > 10 && current < end && System
					.currentTimeMillis() < end) {
				try {
					if (s7.getY() <= 15 || !s7.isVisible()) {
						if (s7.isVisible() && random_num7 != 3) {
							synchronized (BalloonAndEngine_Level_Green.this) {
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

						// The incoming balloon starts at this column's x of 540.
						s7.setPosition(540, 470);

					}
					// 24 ms per pass, the same speed as column 6.
					Thread.sleep(24);
					handler.sendMessage(handler.obtainMessage());

				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}

			}
		}

	}

	// .......................thread8..........................
	public class moveeightth implements Runnable {
		Sprite s8;

		public moveeightth(Sprite sprite) {
			s8 = sprite;
			// The starting balloon is placed at x 630 for this column.
			s8.setPosition(630, 470);
			scene.attachChild(s8);

		}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				s8.setPosition(s8.getX(), s8.getY() - 1);
				checkEnd();
			}
		};

		public void run() {
			checkEnd();
			while (s8.getY() > 10 && current < end && System
					.currentTimeMillis() < end) {
				try {
					if (s8.getY() <= 15 || !s8.isVisible()) {
						if (s8.isVisible() && random_num8 != 3) {
							synchronized (BalloonAndEngine_Level_Green.this) {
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
					// 23 ms per pass, the same speed as column 3.
					Thread.sleep(23);
					handler.sendMessage(handler.obtainMessage());

				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}

			}
		}

	}

	// .............................end.thread......................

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
	 * Called under the activity lock from both the touch listener and the column threads. A count
	 * of 1 or 2 hides one heart and plays the lose sound, a count of 3 ends the round, and higher
	 * counts do nothing.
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
			// The ad is requested first, but showInterstitial only posts the work to the UI
			// thread, so the steps below run without waiting for it.
			showInterstitial();
			sprite_heart.setVisible(false);
			// Setting current to end stops every column loop and makes checkEnd's guard false, so
			// the round-end steps cannot run a second time because of the timer.
			current = end;
			if (mMusic.isPlaying()) {
				mMusic.stop();
			}
			mStopSound.play();

			// All 64 balloons are hidden, including detached ones, so nothing remains to be hit
			// once the score button appears.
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

	public void checkEnd() {
		// This fires once, at the first call after the deadline while the round is still live;
		// setting current to end right away blocks the later calls from handlers and threads.
		if (System.currentTimeMillis() > end && current < end) {
			current = end;
			showInterstitial();
			if (mMusic.isPlaying()) {
				mMusic.stop();
			}
			// From here the round ends the same way checklife ends it at three lives: the stop
			// sound, hidden balloons and a visible score button.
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
			return;
		}
	}

	// ..........................exit.on.Backpressed.............
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back shows the ad if it is ready, stops the column loops through current, stops the
		// music and closes the level without reaching the score screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showInterstitial();
			current = end;
			if (mMusic.isPlaying()) {
				mMusic.stop();
			}
			finish();
		}
		// true is returned only for back, so other keys such as volume reach the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}


	// ..................Show.Ad........................
	public void loadInterstitial() {
		// The request marks the emulator as a test device; once built, it starts the asynchronous
		// load that the listener reports on.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE").build();

		// Begin loading your interstitial.
		interstitialAd.loadAd(adRequest);
	}

	public void showInterstitial() {
		// Ad display is posted to the UI thread, since checklife and checkEnd can run on column
		// threads or handler callbacks.
		runOnUiThread(new Runnable() {
			public void run() {
				// If the ad has not finished loading, the round goes on ending without it and only
				// a log line records the miss.
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				} else {
					Log.d(LOG_TAG, "Interstitial ad was not ready to be shown.");
				}
			}
		});
	}

	private String getErrorReason(int errorCode) {
		String errorReason = "";
		// Four known codes map to text; any other code leaves the reason empty.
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
