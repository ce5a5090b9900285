/*
 * Runs one level of a balloon-touching game on AndEngine: eight columns of balloons rise up a
 * 720x480 landscape scene. Touching any colour except blue and yellow scores a point, while
 * touching one of those two costs ten points and a life. The engine calls onLoadEngine,
 * onLoadResources and onLoadScene in that order to build the camera, load sounds, textures and
 * font, then build the scene, start one mover thread per column and install the touch handler.
 * Each mover raises its column's current sprite one unit per handler message and swaps in a random
 * sprite from that column when the balloon reaches the top or is touched. An allowed balloon that
 * escapes costs a life. The touch handler and the movers share shootcount and lifecount under a
 * lock on the activity, and setting current to end stops every mover after three lost lives, two
 * minutes, back or destroy, after which the score button hands shootcount to showscore.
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
 * Activity that holds all game state; the inner mover classes read and write its fields directly,
 * so their behaviour hangs on the shared timing fields current and end declared below.
 */
public class BalloonAndEngine_Level_Blue_Yellow extends BaseGameActivity {

	// ===========================================================
	// Constants
	// ===========================================================
	private static final String LOG_TAG = "InterstitialSample";

	/**
	 * Scene size in world units; RatioResolutionPolicy scales it to the screen while keeping its
	 * 3:2 ratio, and every sprite position in this class is in these units, with y growing
	 * downward from the top.
	 */
	private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 480;
	private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";

	// ===========================================================
	// Fields
	// ===========================================================
	private int level_color_num = 1;
	/**
	 * level_color_num above is the index of the forbidden colour in each column array, 1 being the
	 * blue sprite by the order set in onLoadScene; index 7, yellow, is forbidden too through the
	 * literal checks. This name only feeds the opening toast.
	 */
	private String level_color_name = "Blue";

	private Camera mCamera;
	private InterstitialAd interstitialAd;
	/**
	 * Each random_numN holds the array index that random_spriteN last picked for column N, and
	 * column N's mover reads it to decide whether a balloon that escapes untouched costs a life.
	 */
	int random_num1 = 7, random_num2 = 1, random_num3 = 7, random_num4 = 1,
			random_num5 = 7, random_num6 = 1, random_num7 = 0, random_num8 = 7;
	private Music mMusic;
	private Sound mExplosionSound;
	private Sound mLooserSound;
	private Sound mStopSound;
	/**
	 * Each balloon image gets its own 64x64 atlas with the image at 0,0; the touch test uses
	 * texture_baloon_red's width as the size of every balloon, which holds while all balloon
	 * atlases share that size.
	 */
	private BitmapTextureAtlas texture_background;
	private BitmapTextureAtlas texture_baloon_brown;
	private BitmapTextureAtlas texture_baloon_red;
	private BitmapTextureAtlas texture_baloon_blue;
	private BitmapTextureAtlas texture_baloon_green;
	private BitmapTextureAtlas texture_baloon_purple;
	private BitmapTextureAtlas texture_baloon_pink;
	private BitmapTextureAtlas texture_baloon_yellow;
	private BitmapTextureAtlas texture_baloon_acqua;
	private BitmapTextureAtlas texture_heart;
	private Font mFont;
	private Texture mFontTexture;

	/**
	 * During play, balloons are attached to and detached from this scene only through swapBalloon,
	 * on the update thread.
	 */
	private Scene scene;
	private Sprite sprite_background, scorebutton;
	private Sprite sprite_heart;
	private Sprite sprite_heart2;
	private Sprite sprite_heart3;
	/**
	 * Lives lost, from 0 to 3 during play; checklife hides one heart for each and ends the round
	 * at 3. The touch handler and the movers change it only while holding the activity lock.
	 */
	int lifecount = 0;
	/**
	 * Score: one point for each allowed balloon touched, minus ten and floored at zero for each
	 * forbidden one; shown in the score text and passed to showscore.
	 */
	int shootcount = 0;
	/**
	 * Taken when the activity object is built, so the two-minute limit counts from then rather
	 * than from when the scene first appears.
	 */
	long start = System.currentTimeMillis();
	/**
	 * Works as a stop flag: it is only ever set to end, which halts every mover loop and keeps
	 * checkEnd from running the end of round a second time.
	 */
	long current = System.currentTimeMillis();
	/**
	 * Deadline 120000 ms, two minutes, after start.
	 */
	long end = start + 120000;

	public TextureRegion textureRegion_background, textureRegion_baloon_red,
			textureRegion_baloon_brown, textureRegion_baloon_blue,
			textureRegion_baloon_green, textureRegion_baloon_purple,
			textureRegion_baloon_pink, textureRegion_baloon_yellow,
			textureRegion_baloon_acqua, textureRegion_heart,
			scorebuttonTextureRegion;
	/**
	 * sprite_baloon to sprite_baloon8 are the eight columns, left to right, each holding one
	 * sprite per colour in the same index order; a mover keeps one sprite per column attached to
	 * the scene, swapping it each time a balloon finishes.
	 */
	private Sprite[] sprite_baloon = new Sprite[8];
	private Sprite[] sprite_baloon2 = new Sprite[8];
	private Sprite[] sprite_baloon3 = new Sprite[8];
	private Sprite[] sprite_baloon4 = new Sprite[8];
	private Sprite[] sprite_baloon5 = new Sprite[8];
	private Sprite[] sprite_baloon6 = new Sprite[8];
	private Sprite[] sprite_baloon7 = new Sprite[8];
	private Sprite[] sprite_baloon8 = new Sprite[8];

	private BitmapTextureAtlas scorebuttonTexture;


	int x, y;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public Engine onLoadEngine() {
		// Camera covering the whole 720x480 scene from the origin; it never moves.
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		// Full-screen landscape engine; setNeedsMusic and setNeedsSound enable the music and sound
		// managers that onLoadResources uses to create its effects and background music.
		return new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera)
				.setNeedsMusic(true).setNeedsSound(true));
	}

	/**
	 * Requests the first interstitial, then loads the sounds chosen by ringer mode, then the
	 * textures, font and score button that onLoadScene's sprites and text need.
	 */
	@Override
	public void onLoadResources() {

		// AdMob interistital Ad
		this.interstitialAd = new InterstitialAd(this);
		this.interstitialAd.setAdUnitId(AD_UNIT_ID);
		loadInterstitial();
		// The listener only logs; the game never waits for an ad, and showInterstitial checks
		// isLoaded itself before showing one.
		this.interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				Log.d(LOG_TAG, "onAdLoaded");

			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				// A code not covered by getErrorReason gives an empty reason, so the log line
				// reads "onAdFailedToLoad ()".
				String message = String.format("onAdFailedToLoad (%s)",
						getErrorReason(errorCode));
				Log.d(LOG_TAG, message);

			}
		});

		// Game

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// Sound and music names below resolve under the assets folder mfx/, and images under gfx/.
		SoundFactory.setAssetBasePath("mfx/");

		// Sounds and music depend on the ringer mode
		AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// Silent and vibrate load the same file for all three effects and for the music, and never
		// start the music; only normal mode loads distinct effects and starts looping background
		// music.
		switch (am.getRingerMode()) {
		case AudioManager.RINGER_MODE_SILENT:
			Log.i("MyApp", "Silent mode");
			try {
				mExplosionSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "maun.mp3");
				this.mLooserSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "maun.mp3");
				this.mStopSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "maun.mp3");
				MusicFactory.setAssetBasePath("mfx/");
				this.mMusic = MusicFactory.createMusicFromAsset(
						this.mEngine.getMusicManager(), this, "maun.mp3");
				// In this mode the music is created but not played, so the isPlaying checks in
				// checklife, checkEnd and onKeyDown find it stopped and skip stop().
				this.mMusic.setLooping(false);
			} catch (IOException e) {
				Log.d("Eroor IO", "e" + e);
			}

			break;
		case AudioManager.RINGER_MODE_VIBRATE:
			Log.i("MyApp", "Vibrate mode");
			try {
				mExplosionSound = SoundFactory.createSoundFromAsset(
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

			// Getting music
			try {
				mExplosionSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "slap_2.mp3");
				this.mLooserSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "looser.mp3");
				this.mStopSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "shipbell.mp3");
				MusicFactory.setAssetBasePath("mfx/");
				this.mMusic = MusicFactory.createMusicFromAsset(
						this.mEngine.getMusicManager(), this,
						"inside_scene_1.mp3");
				// Loops until checklife, checkEnd or the back key stops it.
				this.mMusic.setLooping(true);
				mMusic.play();

			} catch (IOException e) {
				Log.d("Eroor IO", "e" + e);
			}

			break;
		}

		// Textures
		this.texture_background = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The background image sits at 0,0 in a 1024x1024 atlas; an atlas must be at least as
		// large as the image placed in it.
		this.textureRegion_background = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_background, this,
						"baloon_background.png", 0, 0);
		// An atlas must be loaded into the texture manager before any sprite built on its region
		// can draw.
		this.mEngine.getTextureManager().loadTexture(this.texture_background);

		this.texture_baloon_acqua = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_acqua = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_acqua, this,
						"baloon_acqua.png", 0, 0);
		this.mEngine.getTextureManager()
				.loadTexture(this.texture_baloon_acqua);

		this.texture_baloon_blue = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_blue = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_blue, this,
						"baloon_blue.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_blue);

		this.texture_baloon_brown = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_brown = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_brown, this,
						"baloon_brown.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_brown);

		this.texture_baloon_green = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_green = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_green, this,
						"baloon_green.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_green);

		this.texture_baloon_pink = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_pink = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_pink, this,
						"baloon_pink.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_pink);

		this.texture_baloon_purple = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_purple = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_purple, this,
						"baloon_purple.png", 0, 0);
		this.mEngine.getTextureManager()
				.loadTexture(this.texture_baloon_purple);

		this.texture_baloon_red = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_red = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_red, this,
						"baloon_red.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_red);

		this.texture_baloon_yellow = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_yellow = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_yellow, this,
						"baloon_yellow.png", 0, 0);
		this.mEngine.getTextureManager()
				.loadTexture(this.texture_baloon_yellow);

		this.texture_heart = new BitmapTextureAtlas(32, 32,
				TextureOptions.BILINEAR);
		// The heart image uses plain BILINEAR filtering, unlike the balloons' premultiplied-alpha
		// option, in a 32x32 atlas.
		this.textureRegion_heart = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_heart, this, "small_heart.png", 0,
						0);
		this.mEngine.getTextureManager().loadTexture(this.texture_heart);

		// SCORE Font
		this.mFontTexture = new BitmapTextureAtlas(128, 128,
				TextureOptions.BILINEAR);
		// Bold default typeface at size 20, antialiased and white; its glyphs are drawn into the
		// 128x128 texture, which must be loaded, and the font registered, before any text uses it.
		this.mFont = new Font(this.mFontTexture,
				Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, true,
				Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);

		// Button
		this.scorebuttonTexture = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The score button image sits at 0,0 in its own 64x64 atlas; the hard-coded hit box in the
		// touch handler is sized to match it.
		this.scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.scorebuttonTexture, this,
						"score_button.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.scorebuttonTexture);

	}

	@Override
	public Scene onLoadScene() {

		// To Show Color Name
		Toast.makeText(getApplicationContext(),
				"Don't Touch " + level_color_name + " + Yellow Balloons",
				Toast.LENGTH_LONG).show();

		// FPS logging
		this.mEngine.registerUpdateHandler(new FPSLogger());

		// Scene Defined
		this.scene = new Scene();

		// Background Image Configuration
		this.sprite_background = new Sprite(0, 0, this.textureRegion_background);
		// Children are drawn in the order they are attached, so the background goes first and
		// everything after it is drawn on top.
		scene.attachChild(sprite_background);

		// HEART Image Configuration
		sprite_heart = new Sprite(688, 50, textureRegion_heart);
		// Three hearts stacked at x 688, 40 units apart; checklife hides the lowest, heart3,
		// first, then heart2, then heart on the third loss.
		scene.attachChild(sprite_heart);
		sprite_heart2 = new Sprite(688, 90, textureRegion_heart);
		scene.attachChild(sprite_heart2);
		sprite_heart3 = new Sprite(688, 130, textureRegion_heart);
		scene.attachChild(sprite_heart3);

		// Button Configurations
		scorebutton = new Sprite(350, 220, this.scorebuttonTextureRegion);
		// The button is attached now but hidden; checklife or checkEnd shows it when the round
		// ends, and the touch handler reacts to it only while it is visible.
		this.scene.attachChild(this.scorebutton);
		scorebutton.setVisible(false);

		// The text's capacity is the length of "SCORE : XXXXX", 13 characters, so it holds scores
		// of up to five digits.
		final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont,
				"SCORE : ", "SCORE : XXXXX".length());
		this.scene.attachChild(fpsText);

		// Balloon sprites, one array per column
		sprite_baloon[0] = new Sprite(10, 470, textureRegion_baloon_acqua);
		// Index order in every column is acqua, blue, brown, green, pink, purple, red, yellow; the
		// forbidden checks rely on it, with level_color_num 1 meaning blue and the literal 7
		// meaning yellow. Every sprite starts at y 470, near the bottom of the 480-high scene.
		sprite_baloon[1] = new Sprite(10, 470, textureRegion_baloon_blue);
		sprite_baloon[2] = new Sprite(10, 470, textureRegion_baloon_brown);
		sprite_baloon[3] = new Sprite(10, 470, textureRegion_baloon_green);
		sprite_baloon[4] = new Sprite(10, 470, textureRegion_baloon_pink);
		sprite_baloon[5] = new Sprite(10, 470, textureRegion_baloon_purple);
		sprite_baloon[6] = new Sprite(10, 470, textureRegion_baloon_red);
		sprite_baloon[7] = new Sprite(10, 470, textureRegion_baloon_yellow);

		// Columns 2 to 8 sit at x 90, 180, 270, 360, 450, 540 and 630.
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

		// Each mover's constructor attaches its first sprite and creates its Handler on this
		// thread before its own thread starts, so the one-unit steps run on this thread's looper,
		// not on the mover thread. The first sprites are fixed: yellow, blue, yellow, blue,
		// yellow, blue, purple and yellow.
		new Thread(new movefirst(sprite_baloon[7])).start();
		new Thread(new movesecond(sprite_baloon2[1])).start();
		new Thread(new movethird(sprite_baloon3[7])).start();
		new Thread(new movefourth(sprite_baloon4[1])).start();
		new Thread(new movefifth(sprite_baloon5[7])).start();
		new Thread(new movesixth(sprite_baloon6[1])).start();
		new Thread(new moveseventh(sprite_baloon7[5])).start();
		new Thread(new moveeightth(sprite_baloon8[7])).start();

		this.scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
			@Override
			public boolean onSceneTouchEvent(final Scene pScene,
					final TouchEvent pSceneTouchEvent) {
				// Only ACTION_DOWN counts, so moving or lifting a finger never pops a balloon;
				// other actions fall through to the final return true.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					// Holding the activity lock keeps score and life changes here from
					// interleaving with a mover that is charging a life for an escaped balloon.
					synchronized (BalloonAndEngine_Level_Blue_Yellow.this) {

					// Scans all eight sprites of column 1, but only the visible, attached one can
					// be hit; detached sprites keep their old positions, so the parent check stops
					// them from catching touches.
					for (int i = 0; i < 8; i++) {

						if (sprite_baloon[i].isVisible() && sprite_baloon[i].getParent() != null) {
							// The hit box spans the sprite's x and y plus 59 units, the red atlas
							// width 64 minus 5, on both axes. Example: a balloon at (10, 300)
							// takes touches with x from 10 to 69 and y from 300 to 359.
							float xplus = sprite_baloon[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon[i].getX();
							float yplus = sprite_baloon[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon[i].getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {

								// Any colour other than index level_color_num and 7 scores one
								// point. Otherwise the player loses ten points, floored at zero,
								// and a life: a score of 25 drops to 15, and a score of 8 drops to
								// 0.
								if (i != level_color_num && i != 7) {
									shootcount = shootcount + 1;
									mExplosionSound.play();
								} else {

									if (shootcount > 10) {
										shootcount = shootcount - 10;
									} else {
										shootcount = 0;
									}

									lifecount = lifecount + 1;
									Log.d("Life Count =====>", " = "
											+ lifecount);
									// checklife runs while the lock is still held, so a round
									// ended by a third loss is complete before another touch or
									// mover can act.
									checklife();
								}

								fpsText.setText("SCORE : " + shootcount);
								// Hiding the sprite makes its mover treat it as finished on its
								// next pass and swap in a new one, without charging a life,
								// because the escape check needs the sprite to be visible.
								sprite_baloon[i].setVisible(false);
							}
						}

					}

					// Columns 2 to 8 repeat the same test on their own arrays, in column order,
					// each updating the score text on a hit.
					for (int i = 0; i < 8; i++) {

						if (sprite_baloon2[i].isVisible() && sprite_baloon2[i].getParent() != null) {
							float xplus = sprite_baloon2[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon2[i].getX();
							float yplus = sprite_baloon2[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon2[i].getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {

								if (i != level_color_num && i != 7) {
									shootcount = shootcount + 1;
									mExplosionSound.play();
								} else {

									if (shootcount > 10) {
										shootcount = shootcount - 10;
									} else {
										shootcount = 0;
									}

									lifecount = lifecount + 1;
									Log.d("Life Count =====>", " = "
											+ lifecount);
									checklife();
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

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {
								if (i != level_color_num && i != 7) {
									shootcount = shootcount + 1;
									mExplosionSound.play();
								} else {

									if (shootcount > 10) {
										shootcount = shootcount - 10;
									} else {
										shootcount = 0;
									}

									lifecount = lifecount + 1;
									Log.d("Life Count =====>", " = "
											+ lifecount);
									checklife();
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

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {
								if (i != level_color_num && i != 7) {
									shootcount = shootcount + 1;
									mExplosionSound.play();
								} else {

									if (shootcount > 10) {
										shootcount = shootcount - 10;
									} else {
										shootcount = 0;
									}

									lifecount = lifecount + 1;
									Log.d("Life Count =====>", " = "
											+ lifecount);
									checklife();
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

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {
								if (i != level_color_num && i != 7) {
									shootcount = shootcount + 1;
									mExplosionSound.play();
								} else {

									if (shootcount > 10) {
										shootcount = shootcount - 10;
									} else {
										shootcount = 0;
									}

									lifecount = lifecount + 1;
									Log.d("Life Count =====>", " = "
											+ lifecount);
									checklife();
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

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {

								if (i != level_color_num && i != 7) {
									shootcount = shootcount + 1;
									mExplosionSound.play();
								} else {

									if (shootcount > 10) {
										shootcount = shootcount - 10;
									} else {
										shootcount = 0;
									}

									lifecount = lifecount + 1;
									Log.d("Life Count =====>", " = "
											+ lifecount);
									checklife();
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

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {

								if (i != level_color_num && i != 7) {
									shootcount = shootcount + 1;
									mExplosionSound.play();
								} else {

									if (shootcount > 10) {
										shootcount = shootcount - 10;
									} else {
										shootcount = 0;
									}

									lifecount = lifecount + 1;
									Log.d("Life Count =====>", " = "
											+ lifecount);
									checklife();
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

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {

								if (i != level_color_num && i != 7) {
									shootcount = shootcount + 1;
									mExplosionSound.play();
								} else {

									if (shootcount > 10) {
										shootcount = shootcount - 10;
									} else {
										shootcount = 0;
									}

									lifecount = lifecount + 1;
									Log.d("Life Count =====>", " = "
											+ lifecount);
									checklife();
								}

								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon8[i].setVisible(false);
							}
						}

					}

					// Buttons
					if (scorebutton.isVisible()) {
						// The button's box runs from x+5 to x+60 and from y to y+60; at its place
						// (350, 220) that is x 355 to 410 and y 220 to 280. All balloons are
						// hidden whenever the button shows, so only this test can succeed then.
						float xplus = scorebutton.getX() + 60;
						float xminus = scorebutton.getX() + 5;
						float yplus = scorebutton.getY() + 60;
						float yminus = scorebutton.getY();

						if (pSceneTouchEvent.getY() <= yplus
								&& pSceneTouchEvent.getY() >= yminus
								&& pSceneTouchEvent.getX() <= xplus
								&& pSceneTouchEvent.getX() >= xminus) {

							// The score reaches showscore through its static finalcount field, set
							// before that activity starts; finish() then closes this level so it
							// is not left behind the score screen.
							scorebutton.setVisible(false);
							showscore.finalcount = shootcount;
							Intent scoreIntent = new Intent(
									BalloonAndEngine_Level_Blue_Yellow.this,
									showscore.class);
							startActivity(scoreIntent);
							finish();
							return true;
						}
					}

					// Buttons End

					return true;
					}
				}
				// Every path returns true, so the scene reports each touch as handled.
				return true;
			}
		});
		return this.scene;
	}

	// To Random Play
	public Sprite random_sprite1() {
		// nextInt(8) gives 0 to 7 with equal chance, so any colour may come next, including the
		// sprite that just finished; the index is recorded in random_num1 for the mover's escape
		// check.
		Random rand = new Random();
		random_num1 = rand.nextInt(8);
		return sprite_baloon[random_num1];
	}

	/**
	 * random_sprite2 to random_sprite8 do the same for columns 2 to 8, each writing its own
	 * random_num field.
	 */
	public Sprite random_sprite2() {
		Random rand = new Random();
		random_num2 = rand.nextInt(8);
		return sprite_baloon2[random_num2];
	}

	public Sprite random_sprite3() {
		Random rand = new Random();
		random_num3 = rand.nextInt(8);
		return sprite_baloon3[random_num3];
	}

	public Sprite random_sprite4() {
		Random rand = new Random();
		random_num4 = rand.nextInt(8);
		return sprite_baloon4[random_num4];
	}

	public Sprite random_sprite5() {
		Random rand = new Random();
		random_num5 = rand.nextInt(8);
		return sprite_baloon5[random_num5];
	}

	public Sprite random_sprite6() {
		Random rand = new Random();
		random_num6 = rand.nextInt(8);
		return sprite_baloon6[random_num6];
	}

	public Sprite random_sprite7() {
		Random rand = new Random();
		random_num7 = rand.nextInt(8);
		return sprite_baloon7[random_num7];
	}

	public Sprite random_sprite8() {
		Random rand = new Random();
		random_num8 = rand.nextInt(8);
		return sprite_baloon8[random_num8];
	}

	/**
	 * Nothing to do here; the movers were already started in onLoadScene.
	 */
	@Override
	public void onLoadComplete() {

	}

	@Override
	protected void onDestroy() {
		// Setting current to end stops every mover loop at its next condition check, so the
		// threads stop running once the activity is destroyed.
		current = end;
		super.onDestroy();
	}

	/**
	 * Detaches the old balloon and attaches the new one on the update thread, which owns the
	 * scene's child list. Detach runs first, so both may be the same sprite.
	 */
	private void swapBalloon(final Sprite oldSprite, final Sprite newSprite) {
		// The mover thread calls this and carries on at once; until the runnable runs, the old
		// sprite stays attached and the new one has no parent, so the touch handler ignores the
		// new sprite in the meantime.
		mEngine.runOnUpdateThread(new Runnable() {
			public void run() {
				scene.detachChild(oldSprite);
				scene.attachChild(newSprite);
			}
		});
	}

	/**
	 * Mover for column 1. Its thread loops every 25 ms and posts one upward step per pass; at that
	 * rate a balloon climbs the 455 units from y 470 to 15 in about 11.4 seconds.
	 */
	public class movefirst implements Runnable {

		/**
		 * The sprite now rising in this column; replaced on each recycle and read by both the
		 * mover thread and the handler.
		 */
		Sprite s1;

		public movefirst(Sprite s) {
			s1 = s;
			// Unlike the other movers, no x is set here; the column 1 sprite passed in already
			// sits at (10, 470) from onLoadScene.
			scene.attachChild(s1);
		}

		@Override
		public void run() {

			// Checks the deadline once before the loop; inside the loop, the handler calls
			// checkEnd after every step.
			checkEnd();
			// Runs while the sprite is above y 10, no stop has been signalled through current, and
			// the two-minute deadline has not passed. Recycling happens at y 15, so a rising
			// sprite stays above 10.
			while (s1.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {
				try {
					// A balloon is finished when it reaches y 15 or has been hidden, by a touch or
					// by the end of the round.
					if (s1.getY() <= 15 || s1.isVisible() == false) {
						Log.d("THread is....", "Running.............");
						// A balloon still visible at the top escaped untouched; if its colour
						// index is allowed, missing it costs a life. A forbidden colour that
						// escapes costs nothing.
						if (s1.isVisible() && random_num1 != level_color_num && random_num1 != 7) {
							synchronized (BalloonAndEngine_Level_Blue_Yellow.this) {
							lifecount = lifecount + 1;
							Log.d("Life Count =====>", " = " + lifecount);
							checklife();
							}
						}
						// If that loss ended the round, or time is already up, stop before putting
						// up a new balloon.
						if (current >= end) break;

						// The finished sprite goes back to its start point with its modifiers
						// cleared and reset() applied, so it is ready if it is picked again later.
						s1.setPosition(10, 470);
						s1.clearEntityModifiers();
						s1.reset();
						final Sprite oldsprite = s1;
						final Sprite newsprite = random_sprite1();

						s1 = newsprite;
						swapBalloon(oldsprite, s1);
						// The new sprite is placed at the start point right away, even though the
						// swap itself runs later on the update thread.
						s1.setPosition(10, 470);
					}

					Thread.sleep(25);
					// Each message moves the sprite up one unit on the handler's thread, so the
					// sleep length sets this column's speed.
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					// An exception in one step is logged and the loop carries on, as in the other
					// movers.
					Log.d("Error=============>", e.toString());
				}
			}

		}

		/**
		 * Bound to the looper of the thread that built this mover; each message raises s1 by one
		 * unit and checks the deadline.
		 */
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				s1.setPosition(s1.getX(), s1.getY() - 1);
				checkEnd();
			}
		};
	}

	/**
	 * Mover for column 2 at x 90; same loop as movefirst but sleeping 15 ms, so a balloon rises
	 * 455 units in about 6.8 seconds, the fastest of the eight columns.
	 */
	public class movesecond implements Runnable {

		Sprite s2;

		public movesecond(Sprite s) {
			s2 = s;
			// Places the given sprite at its column's x before attaching it; the other movers do
			// the same with their own x.
			s.setPosition(90, 470);
			scene.attachChild(s2);
		}

		@Override
		public void run() {

			checkEnd();
			while (s2.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {
				try {
					if (s2.getY() <= 15 || s2.isVisible() == false) {
						if (s2.isVisible() && random_num2 != level_color_num && random_num2 != 7) {
							synchronized (BalloonAndEngine_Level_Blue_Yellow.this) {
							lifecount = lifecount + 1;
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
				s2.setPosition(s2.getX(), s2.getY() - 1);
				checkEnd();
			}
		};
	}

	/**
	 * Mover for column 3 at x 180, sleeping 23 ms per step, about 10.5 seconds for a full climb.
	 */
	public class movethird implements Runnable {

		Sprite s3;

		public movethird(Sprite s) {
			s3 = s;
			s.setPosition(180, 470);
			scene.attachChild(s3);
		}

		@Override
		public void run() {

			checkEnd();
			while (s3.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {
				try {
					if (s3.getY() <= 15 || s3.isVisible() == false) {
						if (s3.isVisible() && random_num3 != level_color_num && random_num3 != 7) {
							synchronized (BalloonAndEngine_Level_Blue_Yellow.this) {
							lifecount = lifecount + 1;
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

				s3.setPosition(s3.getX(), s3.getY() - 1);
				checkEnd();
			}
		};
	}

	/**
	 * Mover for column 4 at x 270, sleeping 16 ms per step, about 7.3 seconds for a full climb.
	 */
	public class movefourth implements Runnable {

		Sprite s4;

		public movefourth(Sprite s) {
			s4 = s;
			s.setPosition(270, 470);
			scene.attachChild(s4);
		}

		@Override
		public void run() {

			checkEnd();
			while (s4.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {
				try {
					if (s4.getY() <= 15 || s4.isVisible() == false) {
						if (s4.isVisible() && random_num4 != level_color_num && random_num4 != 7) {
							synchronized (BalloonAndEngine_Level_Blue_Yellow.this) {
							lifecount = lifecount + 1;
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

				s4.setPosition(s4.getX(), s4.getY() - 1);
				checkEnd();
			}
		};
	}

	/**
	 * Mover for column 5 at x 360, sleeping 17 ms per step, about 7.7 seconds for a full climb.
	 */
	public class movefifth implements Runnable {

		Sprite s5;

		public movefifth(Sprite s) {
			s5 = s;
			s.setPosition(360, 470);
			scene.attachChild(s5);
		}

		@Override
		public void run() {

			checkEnd();
			while (s5.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {
				try {
					if (s5.getY() <= 15 || s5.isVisible() == false) {
						if (s5.isVisible() && random_num5 != level_color_num && random_num5 != 7) {
							synchronized (BalloonAndEngine_Level_Blue_Yellow.this) {
							lifecount = lifecount + 1;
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

				s5.setPosition(s5.getX(), s5.getY() - 1);
				checkEnd();
			}
		};
	}

	/**
	 * Mover for column 6 at x 450, sleeping 24 ms per step, about 10.9 seconds for a full climb.
	 */
	public class movesixth implements Runnable {

		Sprite s6;

		public movesixth(Sprite s) {
			s6 = s;
			s.setPosition(450, 470);
			scene.attachChild(s6);
		}

		@Override
		public void run() {

			checkEnd();
			while (s6.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {
				try {
					if (s6.getY() <= 15 || s6.isVisible() == false) {
						if (s6.isVisible() && random_num6 != level_color_num && random_num6 != 7) {
							synchronized (BalloonAndEngine_Level_Blue_Yellow.this) {
							lifecount = lifecount + 1;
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

				s6.setPosition(s6.getX(), s6.getY() - 1);
				checkEnd();
			}
		};
	}

	/**
	 * Mover for column 7 at x 540, sleeping 24 ms per step, about 10.9 seconds for a full climb.
	 */
	public class moveseventh implements Runnable {

		Sprite s7;

		public moveseventh(Sprite s) {
			s7 = s;
			s.setPosition(540, 470);
			scene.attachChild(s7);
		}

		@Override
		public void run() {

			checkEnd();
			while (s7.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {
				try {
					if (s7.getY() <= 15 || s7.isVisible() == false) {
						if (s7.isVisible() && random_num7 != level_color_num && random_num7 != 7) {
							synchronized (BalloonAndEngine_Level_Blue_Yellow.this) {
							lifecount = lifecount + 1;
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
						s7.setPosition(540, 470);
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

				s7.setPosition(s7.getX(), s7.getY() - 1);
				checkEnd();
			}
		};
	}

	/**
	 * Mover for column 8 at x 630, sleeping 23 ms per step, about 10.5 seconds for a full climb.
	 */
	public class moveeightth implements Runnable {

		Sprite s8;

		public moveeightth(Sprite s) {
			s8 = s;
			s.setPosition(630, 470);
			scene.attachChild(s8);
		}

		@Override
		public void run() {

			checkEnd();
			while (s8.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {
				try {
					if (s8.getY() <= 15 || s8.isVisible() == false) {
						if (s8.isVisible() && random_num8 != level_color_num && random_num8 != 7) {
							synchronized (BalloonAndEngine_Level_Blue_Yellow.this) {
							lifecount = lifecount + 1;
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
				s8.setPosition(s8.getX(), s8.getY() - 1);
				checkEnd();
			}
		};
	}

	/**
	 * Maps lives lost to the display: the first two losses each hide a heart and play the loss
	 * sound, and the third ends the round. Any value above 3 changes nothing.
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

		// Third loss: the same end state as checkEnd, and setting current to end also makes
		// checkEnd's guard false, so the end of round cannot run twice.
		if (lifecount == 3) {
			showInterstitial();
			sprite_heart.setVisible(false);
			current = end;
			// The music may not be playing, as in silent or vibrate mode, so stop() is called only
			// when it is.
			if (mMusic.isPlaying()) {
				mMusic.stop();
			}
			mStopSound.play();
			// All 64 sprites are hidden, not only the attached ones, so any sprite that is reused
			// stays hidden as well; the touch handler then finds no balloon to hit, and only the
			// score button responds.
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
	 * Ends the round once the two minutes are up, with the same end state as a third lost life. It
	 * sets current to end, so it takes effect only on the first call after the deadline.
	 */
	public void checkEnd() {
		// Example: with start at 0, end is 120000; the first call at 120001 ms runs the end state,
		// and later calls see current equal to end and do nothing.
		if (System.currentTimeMillis() > end && current < end) {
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
			return;

		}

	}

	/**
	 * Back shows the ad if one is loaded, stops the movers through current = end, stops the music
	 * and finishes. Only back is consumed; other keys, such as volume, go on to the default
	 * handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back stops the game the same way a lost round does, except that the score screen is
		// skipped and this activity simply finishes.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showInterstitial();
			current = end;
			if (mMusic.isPlaying()) {
				mMusic.stop();
			}
			finish();
		}
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	/**
	 * Builds a request that marks the emulator and one listed device as test devices, then starts
	 * loading; in this class it is called only from onLoadResources, so one ad is requested per
	 * level.
	 */
	public void loadInterstitial() {

		// Request a new ad.
		AdRequest adRequest = new AdRequest.Builder()

		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice(
				"INSERT_YOUR_HASHED_DEVICE_ID_HERE").build();
		interstitialAd.loadAd(adRequest);
	}

	public void showInterstitial() {
		// Callers include the touch handler, the movers' handlers and onKeyDown; posting to the UI
		// thread keeps every ad call on the main thread whichever thread asks.
		runOnUiThread(new Runnable() {
			public void run() {
				// Show the ad if it's ready, otherwise just log.
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				} else {
					Log.d(LOG_TAG, "Interstitial ad was not ready to be shown.");
				}
			}
		});
	}

	/**
	 * Turns the four known AdRequest error codes into text for the log; any other code returns an
	 * empty string.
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
