/*
 * Runs one timed level of a balloon-popping game on AndEngine. Eight columns each float one
 * balloon at a time up a 720x480 scene, and tapping a balloon scores a point unless it is brown or
 * yellow, which costs a life; a balloon of any other colour that reaches the top unpopped also
 * costs a life. onLoadResources loads the ad, the sounds (chosen by ringer mode) and the textures.
 * onLoadScene builds every sprite and starts one worker thread per column; each worker ticks its
 * balloon upward through its own Handler and swaps in a random colour when the balloon is popped
 * or reaches the top. The game ends after three lost lives or 120 seconds: all balloons are
 * hidden, the ad is shown and a score button leads to showscore. The field current doubles as the
 * stop flag every loop checks, and lifecount changes happen under a lock on the activity.
 */
package com.ralvador.level_brown;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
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
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.Scene.IOnSceneTouchListener;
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
 * BaseGameActivity calls onLoadEngine, onLoadResources, onLoadScene and onLoadComplete in that
 * order, so each step may rely on what the one before it created.
 */
public class BalloonAndEngine_Level_Brown_Yellow extends BaseGameActivity {

	// ===========================================================
	// Constants
	// ===========================================================

	// Set this to your Ad Unit ID from the AdMob website
	private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	// This is the string used on several methods used to write information to
	// the logs
	private static final String LOG_TAG = "InterstitialSample";

	/**
	 * Index of the level's forbidden colour in every balloon array. With the pool order built in
	 * onLoadScene (acqua, blue, brown, green, pink, purple, red, yellow), 2 is brown. Every hit
	 * and escape test pairs it with the fixed index 7 (yellow), so those two colours must not be
	 * touched.
	 */
	private int level_color_num = 2;
	/**
	 * Used only in the start-up toast, so it has to be kept in step with level_color_num by hand.
	 */
	private String level_color_name = "Brown";

	/**
	 * Scene size in pixels. The column x positions (10 to 630), the start height 470 and the heart
	 * and score-button positions in onLoadScene are all hard-coded against it.
	 */
	private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 480;

	// ===========================================================
	// Fields
	// ===========================================================

	private InterstitialAd interstitialAd;

	private Camera mCamera;
	private Font mFont;
	/**
	 * Atlas the font renders into; onLoadResources creates it as a 128x128 BitmapTextureAtlas and
	 * loads it before the font.
	 */
	private Texture mFontTexture;

	/**
	 * Colour index of the balloon each column currently shows, one field per column; the initial
	 * values pick the first balloons (column 1 starts with 2, brown). random_spriteN overwrites
	 * the matching field on every recycle, and the column's run() reads it to decide whether an
	 * unpopped balloon at the top costs a life.
	 */
	int random_num1 = 2, random_num2 = 7, random_num3 = 2, random_num4 = 4,
			random_num5 = 7, random_num6 = 2, random_num7 = 5, random_num8 = 6;

	/**
	 * One region per image asset; every sprite of a given colour, in all eight pools, shares that
	 * colour's region.
	 */
	public TextureRegion textureRegion_baloon_acqua, textureRegion_baloon_red,
			textureRegion_heart, textureRegion_baloon_pink,
			textureRegion_background, textureRegion_baloon_blue,
			textureRegion_baloon_green, textureRegion_baloon_purple,
			textureRegion_baloon_brown, textureRegion_baloon_yellow,
			scorebuttonTextureRegion;// GameOver

	private Scene scene;
	/**
	 * The three heart sprites show the remaining lives and are hidden one by one by checklife;
	 * scorebutton stays hidden until a game-over path shows it.
	 */
	private Sprite sprite_heart, sprite_heart2, sprite_heart3, sprite_background,
			scorebutton;// GameOver

	/**
	 * Column 1's pool: eight pre-built sprites, one per colour, all at x = 10. Only the sprite the
	 * column has picked is attached to the scene; the other seven stay detached but visible, which
	 * is why the touch handler also checks getParent().
	 */
	private Sprite[] sprite_baloon = new Sprite[8];
	/**
	 * Pools for columns 2 to 8, laid out like sprite_baloon at x = 90, 180, 270, 360, 450, 540 and
	 * 630.
	 */
	private Sprite[] sprite_baloon2 = new Sprite[8];
	private Sprite[] sprite_baloon3 = new Sprite[8];
	private Sprite[] sprite_baloon4 = new Sprite[8];
	private Sprite[] sprite_baloon5 = new Sprite[8];
	private Sprite[] sprite_baloon6 = new Sprite[8];
	private Sprite[] sprite_baloon7 = new Sprite[8];
	private Sprite[] sprite_baloon8 = new Sprite[8];

	int x, y;
	

	private Music mMusic;
	private Sound mExplosionSound, mStopSound, mLooserSound;

	/**
	 * Lives lost so far. checklife reacts to 1, 2 and 3 (one per heart), and 3 ends the game. It
	 * is only incremented inside blocks synchronized on the activity, from the touch handler and
	 * from the column threads.
	 */
	int lifecount = 0;
	/**
	 * Score: +1 for each allowed balloon popped, minus 10 (floored at 0) for each forbidden one.
	 * It is handed to showscore.finalcount when the score button is tapped.
	 */
	int shootcount = 0;

	/**
	 * 64x64 atlas for the score button image used at game over.
	 */
	private BitmapTextureAtlas scorebuttonTexture;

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
	 * Applies the new lifecount to the display; callers increment first and call this inside the
	 * activity lock. Counts 1 and 2 each hide one heart, bottom one first, and play the loser
	 * sound. Count 3 is game over: it sets current to end, which stops every column loop and keeps
	 * checkEnd from firing a second game over, then stops the music, hides every balloon and shows
	 * the score button. Any other count changes nothing.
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
			current = end;
			if (mMusic.isPlaying())
				mMusic.stop();
			mStopSound.play();
			// Hiding every pool sprite, not just the attached ones, also makes the touch handler
			// ignore all balloons from now on, since it skips invisible sprites.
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

			// GameOver
			scorebutton.setVisible(true);

		}

	}

	/**
	 * Level timer, fixed when the activity object is created: end = start + 1*60*2*1000 = 120000
	 * ms. The two minutes are therefore counted from construction, not from when the scene first
	 * appears.
	 */
	long start = System.currentTimeMillis();
	/**
	 * current is never refreshed from the clock; it keeps its construction time until a game-over
	 * path, onDestroy or Back sets it to end. Every loop and checkEnd treat current >= end as
	 * "game stopped".
	 */
	long current = System.currentTimeMillis();
	long end = start + 1 * 60 * 2 * 1000;

	/**
	 * Fires the timeout game over at most once: the clock must be past end and current must still
	 * be below it. Setting current = end first latches the condition, so later calls from the
	 * column handlers and run() do nothing, and a game already ended by checklife or Back never
	 * enters here. The ending work mirrors checklife's third life, except that no heart is hidden.
	 */
	public void checkEnd() {// Each_Level_Time=120 sec Means Run Loop 120sec -
							// only then the scorebutton will come
		if (System.currentTimeMillis() > end && current < end) {
			current = end;

			// The interstitial is only shown if it has finished loading; otherwise
			// showInterstitial just logs and the score button appears alone.
			showInterstitial();
			if (mMusic.isPlaying())
				mMusic.stop();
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

			// GameOver
			scorebutton.setVisible(true);
		}

	}

	// creating BitmapTextureAtlas
	private BitmapTextureAtlas texture_baloon_red;
	private BitmapTextureAtlas texture_baloon_pink;
	private BitmapTextureAtlas texture_baloon_blue;
	private BitmapTextureAtlas texture_baloon_green;
	private BitmapTextureAtlas texture_baloon_purple;
	private BitmapTextureAtlas texture_baloon_brown;
	private BitmapTextureAtlas texture_baloon_acqua;
	private BitmapTextureAtlas texture_baloon_yellow;
	private BitmapTextureAtlas texture_heart;
	private BitmapTextureAtlas texture_background;

	// ===========================================================
	// Methods from SuperClass/Interfaces
	// ===========================================================
	@Override
	public Engine onLoadEngine() {
		// The camera covers exactly the 720x480 scene with its origin at the top-left, matching
		// the units of every hard-coded sprite position and hit box.
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		// Full-screen landscape engine. RatioResolutionPolicy keeps the 3:2 (720:480) aspect on
		// other screens. Music and sound must be enabled here, or the engine's music and sound
		// managers used in onLoadResources are not available.
		return new Engine(new EngineOptions(true, ScreenOrientation.LANDSCAPE,
				new RatioResolutionPolicy( CAMERA_WIDTH,
						CAMERA_HEIGHT), mCamera).setNeedsMusic(true)
				.setNeedsSound(true));
	}

	/**
	 * Builds everything onLoadScene and the game-over paths use: the interstitial ad, the sounds
	 * and music, the textures and the font. Each texture block follows the same order: create the
	 * atlas, place the region from its asset at (0, 0), then hand the atlas to the texture
	 * manager.
	 */
	@Override
	public void onLoadResources() {
		// Create an ad.
		interstitialAd = new InterstitialAd( this);
		// The ad is configured and its first load requested here, once; nothing else in the class
		// reloads it after it is shown.
		interstitialAd.setAdUnitId(AD_UNIT_ID);
		// Begin loading your interstitial.

		loadInterstitial( );
		// Log the result of loading the ad
		interstitialAd.setAdListener(new AdListener() {
			// The listener only logs. Showing happens later in showInterstitial, and only if a
			// load has succeeded by then.
			@Override
			public void onAdLoaded() {
				Log.d(LOG_TAG, "onAdLoaded");
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				// getErrorReason turns the SDK code into text; a code it does not know produces an
				// empty reason.
				String message = String.format(
						"onAdFailedToLoad (%s)",
						getErrorReason(errorCode));
				Log.d(LOG_TAG, message);
			}
		});

		// The base paths are static settings on the factories, so they must be set before any
		// createFromAsset call: images come from assets/gfx/ and sounds from assets/mfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");
		// Checking Ringer Mode

		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// Chooses the sound set by ringer mode. Vibrate and silent load the same asset for all
		// three sounds and for the music, leave the music non-looping and do not start it. Normal
		// loads three distinct sounds and starts looping background music.
		switch (audioManager.getRingerMode()) {
		case AudioManager.RINGER_MODE_VIBRATE:
			Log.i("MyApp", "Vibrate mode");
			try {
				mExplosionSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "maun.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "maun.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "maun.mp3");

				// MusicFactory keeps its own base path, separate from SoundFactory's, so it is set
				// again here.
				MusicFactory.setAssetBasePath("mfx/");
				mMusic = MusicFactory.createMusicFromAsset(
						mEngine.getMusicManager(), this, "maun.mp3");
				// In this mode the music is never started, so mMusic.isPlaying() stays false and
				// the game-over paths skip stopping it.
				mMusic.setLooping(false);
			} catch (IOException e) {
				Log.d("Eroor IO", "e" + e);
			}
			break;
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
				mMusic = MusicFactory.createMusicFromAsset(
						mEngine.getMusicManager(), this, "maun.mp3");
				mMusic.setLooping(false);
			} catch (IOException e) {
				Log.d("Eroor IO", "e" + e);
			}
			break;
		case AudioManager.RINGER_MODE_NORMAL:
			Log.i("MyApp", "Normal mode");
			try {
				mExplosionSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "slap_2.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "looser.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "shipbell.mp3");
				MusicFactory.setAssetBasePath("mfx/");
				mMusic = MusicFactory.createMusicFromAsset(
						mEngine.getMusicManager(), this, "inside_scene_1.mp3");
				// Looping keeps the music running for the whole level until a game-over path or
				// Back stops it.
				mMusic.setLooping(true);
				mMusic.play();
			} catch (IOException e) {
				Log.d("Eroor IO", "e" + e);
			}
			break;
		}

		// Background Loading
		texture_background = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The background image is placed at the atlas origin; the atlas is sized 1024x1024 so that
		// the full image fits.
		textureRegion_background = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_background, this,
						"baloon_background.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_background);

		// Baloon Loading
		texture_baloon_acqua = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Each balloon colour gets its own 64x64 atlas. The touch hit box takes its size from
		// texture_baloon_red.getWidth(), so every balloon image is treated as fitting the same
		// 64x64 box.
		textureRegion_baloon_acqua = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_baloon_acqua, this,
						"baloon_acqua.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_acqua);

		texture_baloon_blue = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_blue = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_baloon_blue, this, "baloon_blue.png",
						0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_blue);

		texture_baloon_brown = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_brown = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_baloon_brown, this,
						"baloon_brown.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_brown);

		texture_baloon_green = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_green = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_baloon_green, this,
						"baloon_green.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_green);

		texture_baloon_pink = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_pink = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_baloon_pink, this,
						"baloon_pink.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_pink);

		texture_baloon_purple = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_purple = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_baloon_purple, this,
						"baloon_purple.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_purple);

		texture_baloon_red = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_red = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_baloon_red, this, "baloon_red.png", 0,
						0);
		mEngine.getTextureManager().loadTexture(texture_baloon_red);

		texture_baloon_yellow = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_yellow = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_baloon_yellow, this,
						"baloon_yellow.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_yellow);

		// Heart Loading
		texture_heart = new BitmapTextureAtlas(32, 32,
				TextureOptions.BILINEAR);
		// The heart atlas is 32x32 and uses plain BILINEAR, without the premultiplied-alpha option
		// the balloons use.
		textureRegion_heart = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_heart, this, "small_heart.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_heart);

		// Fonts
		mFontTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
		// Bold default typeface at size 20, antialiased and white. Glyphs render into
		// mFontTexture, so both the atlas and the font have to be loaded.
		mFont = new Font(mFontTexture, Typeface.create(Typeface.DEFAULT,
				Typeface.BOLD), 20, true, Color.WHITE);
		mEngine.getTextureManager().loadTexture(mFontTexture);
		mEngine.getFontManager().loadFont(mFont);

		// FOR GAMEOVER
		scorebuttonTexture = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// This button image is the only target the touch handler still tests after game over.
		scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(scorebuttonTexture, this, "score_button.png",
						0, 0);
		mEngine.getTextureManager().loadTexture(scorebuttonTexture);

	}

	/**
	 * Builds the scene and starts the game: background, three hearts, a hidden score button and
	 * the score text, then the eight colour pools, one thread per column and the touch listener.
	 * The column runnables attach their first sprite in their constructors, so scene must be
	 * assigned before they are created.
	 */
	@Override
	public Scene onLoadScene() {

		// The colour names in the message come from level_color_name plus a fixed "Yellow",
		// matching indices level_color_num and 7 in the hit tests.
		Toast.makeText(getApplicationContext(), "Don't Touch " + level_color_name + " + Yellow Balloons", Toast.LENGTH_LONG).show();

		this.mEngine.registerUpdateHandler(new FPSLogger());

		scene = new Scene(); // Creating new Scene for sub level of game level

		// Background
		sprite_background = new Sprite(0, 0, textureRegion_background);
		// Attached first so it is drawn behind everything attached later, since children draw in
		// attach order.
		scene.attachChild(sprite_background);

		// Heart Sprite 1
		sprite_heart = new Sprite(688,50, textureRegion_heart);
		// The hearts sit at x = 688 with y = 50, 90 and 130. checklife hides sprite_heart3 (y 130)
		// first, then sprite_heart2, then sprite_heart.
		scene.attachChild(sprite_heart);

		// Heart Sprite 2
		sprite_heart2 = new Sprite(688,90, textureRegion_heart);
		scene.attachChild(sprite_heart2);

		// Heart Sprite 3
		sprite_heart3 = new Sprite(688,130, textureRegion_heart);
		scene.attachChild(sprite_heart3);

		// GameOver
		scorebutton = new Sprite(350, 220, scorebuttonTextureRegion);
		// Attached now but hidden. Both game-over paths make it visible, and the touch listener
		// only tests it while it is visible.
		scene.attachChild(scorebutton);
		scorebutton.setVisible(false);

		// The capacity is the length of "SCORE : XXXXX", 13 characters: room for the 8-character
		// prefix plus a score of up to 5 digits.
		final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont,
				"SCORE : ", "SCORE : XXXXX".length());
		scene.attachChild(fpsText);

		// Baloon: one sprite per color, index 0..7 = acqua, blue, brown,
		// green, pink, purple, red, yellow
		sprite_baloon[0] = new Sprite(10, 470, textureRegion_baloon_acqua);
		sprite_baloon[1] = new Sprite(10, 470, textureRegion_baloon_blue);
		sprite_baloon[2] = new Sprite(10, 470, textureRegion_baloon_brown);
		sprite_baloon[3] = new Sprite(10, 470, textureRegion_baloon_green);
		sprite_baloon[4] = new Sprite(10, 470, textureRegion_baloon_pink);
		sprite_baloon[5] = new Sprite(10, 470, textureRegion_baloon_purple);
		sprite_baloon[6] = new Sprite(10, 470, textureRegion_baloon_red);
		sprite_baloon[7] = new Sprite(10, 470, textureRegion_baloon_yellow);

		// Baloon2Schedule
		sprite_baloon2[0] = new Sprite(90, 470, textureRegion_baloon_acqua);
		sprite_baloon2[1] = new Sprite(90, 470, textureRegion_baloon_blue);
		sprite_baloon2[2] = new Sprite(90, 470, textureRegion_baloon_brown);
		sprite_baloon2[3] = new Sprite(90, 470, textureRegion_baloon_green);
		sprite_baloon2[4] = new Sprite(90, 470, textureRegion_baloon_pink);
		sprite_baloon2[5] = new Sprite(90, 470, textureRegion_baloon_purple);
		sprite_baloon2[6] = new Sprite(90, 470, textureRegion_baloon_red);
		sprite_baloon2[7] = new Sprite(90, 470, textureRegion_baloon_yellow);

		// Baloon3Schedule
		sprite_baloon3[0] = new Sprite(180, 470, textureRegion_baloon_acqua);
		sprite_baloon3[1] = new Sprite(180, 470, textureRegion_baloon_blue);
		sprite_baloon3[2] = new Sprite(180, 470, textureRegion_baloon_brown);
		sprite_baloon3[3] = new Sprite(180, 470, textureRegion_baloon_green);
		sprite_baloon3[4] = new Sprite(180, 470, textureRegion_baloon_pink);
		sprite_baloon3[5] = new Sprite(180, 470, textureRegion_baloon_purple);
		sprite_baloon3[6] = new Sprite(180, 470, textureRegion_baloon_red);
		sprite_baloon3[7] = new Sprite(180, 470, textureRegion_baloon_yellow);

		// Baloon4Schedule
		sprite_baloon4[0] = new Sprite(270, 470, textureRegion_baloon_acqua);
		sprite_baloon4[1] = new Sprite(270, 470, textureRegion_baloon_blue);
		sprite_baloon4[2] = new Sprite(270, 470, textureRegion_baloon_brown);
		sprite_baloon4[3] = new Sprite(270, 470, textureRegion_baloon_green);
		sprite_baloon4[4] = new Sprite(270, 470, textureRegion_baloon_pink);
		sprite_baloon4[5] = new Sprite(270, 470, textureRegion_baloon_purple);
		sprite_baloon4[6] = new Sprite(270, 470, textureRegion_baloon_red);
		sprite_baloon4[7] = new Sprite(270, 470, textureRegion_baloon_yellow);

		// Baloon5Schedule
		sprite_baloon5[0] = new Sprite(360, 470, textureRegion_baloon_acqua);
		sprite_baloon5[1] = new Sprite(360, 470, textureRegion_baloon_blue);
		sprite_baloon5[2] = new Sprite(360, 470, textureRegion_baloon_brown);
		sprite_baloon5[3] = new Sprite(360, 470, textureRegion_baloon_green);
		sprite_baloon5[4] = new Sprite(360, 470, textureRegion_baloon_pink);
		sprite_baloon5[5] = new Sprite(360, 470, textureRegion_baloon_purple);
		sprite_baloon5[6] = new Sprite(360, 470, textureRegion_baloon_red);
		sprite_baloon5[7] = new Sprite(360, 470, textureRegion_baloon_yellow);

		// Baloon6Schedule
		sprite_baloon6[0] = new Sprite(450, 470, textureRegion_baloon_acqua);
		sprite_baloon6[1] = new Sprite(450, 470, textureRegion_baloon_blue);
		sprite_baloon6[2] = new Sprite(450, 470, textureRegion_baloon_brown);
		sprite_baloon6[3] = new Sprite(450, 470, textureRegion_baloon_green);
		sprite_baloon6[4] = new Sprite(450, 470, textureRegion_baloon_pink);
		sprite_baloon6[5] = new Sprite(450, 470, textureRegion_baloon_purple);
		sprite_baloon6[6] = new Sprite(450, 470, textureRegion_baloon_red);
		sprite_baloon6[7] = new Sprite(450, 470, textureRegion_baloon_yellow);

		// Baloon7Schedule
		sprite_baloon7[0] = new Sprite(540, 470, textureRegion_baloon_acqua);
		sprite_baloon7[1] = new Sprite(540, 470, textureRegion_baloon_blue);
		sprite_baloon7[2] = new Sprite(540, 470, textureRegion_baloon_brown);
		sprite_baloon7[3] = new Sprite(540, 470, textureRegion_baloon_green);
		sprite_baloon7[4] = new Sprite(540, 470, textureRegion_baloon_pink);
		sprite_baloon7[5] = new Sprite(540, 470, textureRegion_baloon_purple);
		sprite_baloon7[6] = new Sprite(540, 470, textureRegion_baloon_red);
		sprite_baloon7[7] = new Sprite(540, 470, textureRegion_baloon_yellow);

		// Baloon8Schedule
		sprite_baloon8[0] = new Sprite(630, 470, textureRegion_baloon_acqua);
		sprite_baloon8[1] = new Sprite(630, 470, textureRegion_baloon_blue);
		sprite_baloon8[2] = new Sprite(630, 470, textureRegion_baloon_brown);
		sprite_baloon8[3] = new Sprite(630, 470, textureRegion_baloon_green);
		sprite_baloon8[4] = new Sprite(630, 470, textureRegion_baloon_pink);
		sprite_baloon8[5] = new Sprite(630, 470, textureRegion_baloon_purple);
		sprite_baloon8[6] = new Sprite(630, 470, textureRegion_baloon_red);
		sprite_baloon8[7] = new Sprite(630, 470, textureRegion_baloon_yellow);

		// Each runnable attaches its starting sprite (the one chosen by the random_numN start
		// value) in its constructor, on this thread, before its worker starts. From then on, only
		// that worker swaps the column's sprite, through swapBalloon. The threads are not kept;
		// each ends once current reaches end.
		new Thread(new movefirst(sprite_baloon[random_num1])).start();
		new Thread(new movesecond(sprite_baloon2[random_num2])).start();
		new Thread(new movethird(sprite_baloon3[random_num3])).start();
		new Thread(new movefourth(sprite_baloon4[random_num4])).start();
		new Thread(new movefifth(sprite_baloon5[random_num5])).start();
		new Thread(new movesixth(sprite_baloon6[random_num6])).start();
		new Thread(new moveseventh(sprite_baloon7[random_num7])).start();
		new Thread(new moveeightth(sprite_baloon8[random_num8])).start();

		// Only ACTION_DOWN is handled, so a tap pops what lies under it once; moves and releases
		// fall through to return true.
		scene.setOnSceneTouchListener(new IOnSceneTouchListener() {
			@Override
			public boolean onSceneTouchEvent(final Scene pScene,
					final TouchEvent pSceneTouchEvent) {
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					// This is the same lock the column threads take for a life loss, so lifecount
					// and checklife never run on two threads at once.
					synchronized (BalloonAndEngine_Level_Brown_Yellow.this) {
					// Local loop index; it shadows the field x.
					int x;
					// Balloon Touch For Balloon 1
					for (x = 0; x < 8; x++) {

						// Skips popped balloons (hidden) and pool sprites that are not the
						// column's current balloon (detached); the empty branch is the skip.
						if (sprite_baloon[x].isVisible() == false || sprite_baloon[x].getParent() == null) {

						} else {
							// Hit box: from the sprite's corner, 64 - 5 = 59 pixels right and
							// down, using the red atlas width for both axes. For example, a
							// balloon at (90, 300) is hit by taps with x in 90..149 and y in
							// 300..359.
							float xplus = (sprite_baloon[x].getX() + (texture_baloon_red
									.getWidth()) - 5), xminus = sprite_baloon[x]
									.getX();
							float yplus = (sprite_baloon[x].getY() + (texture_baloon_red
									.getWidth()) - 5), yminus = sprite_baloon[x]
									.getY();
							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {
								// Any index other than level_color_num (brown) and 7 (yellow)
								// scores one point; those two take the penalty branch.
								if(x != level_color_num && x!=7){
									shootcount++;
									mExplosionSound.play();
								}else{
									// Penalty of 10 points, floored at 0: a score of 14 drops to
									// 4, and a score of 10 or less drops to 0.
									if(shootcount>10){
										shootcount = shootcount-10;
									}else{
										shootcount=0;
									}
									lifecount++;
									Log.d("Life Count =====>",
											" = " + lifecount);
									// Runs inside the lock and may end the game on the third life.
									checklife();

								}
								
								// Refreshed on every hit, whether allowed or forbidden.
								fpsText.setText("SCORE : " + shootcount);

								// Hiding the balloon is the signal for its column thread to
								// recycle it on its next pass; because the balloon is no longer
								// visible, that recycle costs no life.
								sprite_baloon[x].setVisible(false);
							}
						}
					}
					// Balloon Touch For Balloon 2
					for (x = 0; x < 8; x++) {

						// Columns 2 to 8 repeat column 1's test against their own pools; a change
						// to the hit box or to scoring has to be made in all eight copies.
						if (sprite_baloon2[x].isVisible() == false || sprite_baloon2[x].getParent() == null) {

						} else {
							float xplus = (sprite_baloon2[x].getX() + (texture_baloon_red
									.getWidth()) - 5), xminus = sprite_baloon2[x]
									.getX();
							float yplus = (sprite_baloon2[x].getY() + (texture_baloon_red
									.getWidth()) - 5), yminus = sprite_baloon2[x]
									.getY();
							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {

								if(x != level_color_num && x!=7){
									shootcount++;
									mExplosionSound.play();
								}else{
									if(shootcount>10){
										shootcount = shootcount-10;
									}else{
										shootcount=0;
									}
									lifecount++;
									Log.d("Life Count =====>",
											" = " + lifecount);
									checklife();

								}
								
								fpsText.setText("SCORE : " + shootcount);

								sprite_baloon2[x].setVisible(false);
							}

						}
					}
					// Balloon Touch For Balloon 3
					for (x = 0; x < 8; x++) {

						if (sprite_baloon3[x].isVisible() == false || sprite_baloon3[x].getParent() == null) {

						} else {
							float xplus = (sprite_baloon3[x].getX() + (texture_baloon_red
									.getWidth()) - 5), xminus = sprite_baloon3[x]
									.getX();
							float yplus = (sprite_baloon3[x].getY() + (texture_baloon_red
									.getWidth()) - 5), yminus = sprite_baloon3[x]
									.getY();
							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {

								if(x != level_color_num && x!=7){
									shootcount++;
									mExplosionSound.play();
								}else{
									if(shootcount>10){
										shootcount = shootcount-10;
									}else{
										shootcount=0;
									}
									lifecount++;
									Log.d("Life Count =====>",
											" = " + lifecount);
									checklife();

								}
								
								fpsText.setText("SCORE : " + shootcount);

								sprite_baloon3[x].setVisible(false);
							}
						}
					}
					// Balloon Touch For Baloon 4
					for (x = 0; x < 8; x++) {

						if (sprite_baloon4[x].isVisible() == false || sprite_baloon4[x].getParent() == null) {

						} else {
							float xplus = (sprite_baloon4[x].getX() + (texture_baloon_red
									.getWidth()) - 5), xminus = sprite_baloon4[x]
									.getX();
							float yplus = (sprite_baloon4[x].getY() + (texture_baloon_red
									.getWidth()) - 5), yminus = sprite_baloon4[x]
									.getY();
							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {

								if(x != level_color_num && x!=7){
									shootcount++;
									mExplosionSound.play();
								}else{
									if(shootcount>10){
										shootcount = shootcount-10;
									}else{
										shootcount=0;
									}
									lifecount++;
									Log.d("Life Count =====>",
											" = " + lifecount);
									checklife();

								}
								
								fpsText.setText("SCORE : " + shootcount);

								sprite_baloon4[x].setVisible(false);
							}

						}
					}
					// Balloon Touch For Baloon 5
					for (x = 0; x < 8; x++) {

						if (sprite_baloon5[x].isVisible() == false || sprite_baloon5[x].getParent() == null) {

						} else {
							float xplus = (sprite_baloon5[x].getX() + (texture_baloon_red
									.getWidth()) - 5), xminus = sprite_baloon5[x]
									.getX();
							float yplus = (sprite_baloon5[x].getY() + (texture_baloon_red
									.getWidth()) - 5), yminus = sprite_baloon5[x]
									.getY();
							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {

								if(x != level_color_num && x!=7){
									shootcount++;
									mExplosionSound.play();
								}else{
									if(shootcount>10){
										shootcount = shootcount-10;
									}else{
										shootcount=0;
									}
									lifecount++;
									Log.d("Life Count =====>",
											" = " + lifecount);
									checklife();

								}
								
								fpsText.setText("SCORE : " + shootcount);

								sprite_baloon5[x].setVisible(false);
							}

						}
					}

					// Balloon Touch For Baloon 6
					for (x = 0; x < 8; x++) {

						if (sprite_baloon6[x].isVisible() == false || sprite_baloon6[x].getParent() == null) {

						} else {
							float xplus = (sprite_baloon6[x].getX() + (texture_baloon_red
									.getWidth()) - 5), xminus = sprite_baloon6[x]
									.getX();
							float yplus = (sprite_baloon6[x].getY() + (texture_baloon_red
									.getWidth()) - 5), yminus = sprite_baloon6[x]
									.getY();
							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {

								if(x != level_color_num && x!=7){
									shootcount++;
									mExplosionSound.play();
								}else{
									if(shootcount>10){
										shootcount = shootcount-10;
									}else{
										shootcount=0;
									}
									lifecount++;
									Log.d("Life Count =====>",
											" = " + lifecount);
									checklife();

								}
								
								fpsText.setText("SCORE : " + shootcount);

								sprite_baloon6[x].setVisible(false);
							}

						}
					}
					// Balloon Touch For Baloon 7
					for (x = 0; x < 8; x++) {

						if (sprite_baloon7[x].isVisible() == false || sprite_baloon7[x].getParent() == null) {

						} else {
							float xplus = (sprite_baloon7[x].getX() + (texture_baloon_red
									.getWidth()) - 5), xminus = sprite_baloon7[x]
									.getX();
							float yplus = (sprite_baloon7[x].getY() + (texture_baloon_red
									.getWidth()) - 5), yminus = sprite_baloon7[x]
									.getY();
							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {

								if(x != level_color_num && x!=7){
									shootcount++;
									mExplosionSound.play();
								}else{
									if(shootcount>10){
										shootcount = shootcount-10;
									}else{
										shootcount=0;
									}
									lifecount++;
									Log.d("Life Count =====>",
											" = " + lifecount);
									checklife();

								}
								
								fpsText.setText("SCORE : " + shootcount);

								sprite_baloon7[x].setVisible(false);
							}

						}
					}
					// Balloon Touch For Baloon 8
					for (x = 0; x < 8; x++) {

						if (sprite_baloon8[x].isVisible() == false || sprite_baloon8[x].getParent() == null) {

						} else {
							float xplus = (sprite_baloon8[x].getX() + (texture_baloon_red
									.getWidth()) - 5), xminus = sprite_baloon8[x]
									.getX();
							float yplus = (sprite_baloon8[x].getY() + (texture_baloon_red
									.getWidth()) - 5), yminus = sprite_baloon8[x]
									.getY();
							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {

								if(x != level_color_num && x!=7){
									shootcount++;
									mExplosionSound.play();
								}else{
									if(shootcount>10){
										shootcount = shootcount-10;
									}else{
										shootcount=0;
									}
									lifecount++;
									Log.d("Life Count =====>",
											" = " + lifecount);
									checklife();

								}
								
								fpsText.setText("SCORE : " + shootcount);

								sprite_baloon8[x].setVisible(false);
							}

						}
					}
					// GameOverButtonTouch
					if (scorebutton.isVisible() == true) {
						// Score button hit box: x from 5 to 60 pixels and y from 0 to 60 pixels
						// past the sprite's corner. With the button at (350, 220), that is x
						// 355..410 and y 220..280.
						float xplus = scorebutton.getX() + 60;
						float xminus = scorebutton.getX() + 5;

						float yplus = scorebutton.getY() + 60;
						float yminus = scorebutton.getY();

						if (pSceneTouchEvent.getY() <= yplus
								&& pSceneTouchEvent.getY() >= yminus
								&& pSceneTouchEvent.getX() <= xplus
								&& pSceneTouchEvent.getX() >= xminus) {

							// Hidden first so that later taps no longer match this check.
							scorebutton.setVisible(false);
							// The score reaches the next screen through the static field
							// showscore.finalcount, not through the intent.
							showscore.finalcount=shootcount;
							 
							Intent intent = new Intent(
									BalloonAndEngine_Level_Brown_Yellow.this,
									showscore.class);
							startActivity(intent);
							 
							// Closing this activity takes the level off the back stack; onDestroy
							// then sets current to end.
							finish();

						}

					}

					}
				}

				// Every scene touch is reported as handled, whether or not anything was hit.
				return true;
			}

		});

		return scene;
	}

	/**
	 * Drives column 8 (x = 630) on its own thread. The constructor parks the given sprite at the
	 * column's start and attaches it. run() then loops: each pass sleeps 23 ms and posts one
	 * message whose handler lifts the current sprite by one pixel, and the sprite is recycled once
	 * it reaches y 15 or has been popped. At 23 ms per tick, rising from 470 to 15 takes 455
	 * ticks, at least about 10.5 s.
	 */
	public class moveeightth implements Runnable {
		/**
		 * The column's current balloon, reassigned on each recycle. The handler also reads it, so
		 * queued moves act on whichever sprite is current when they run.
		 */
		Sprite s8;

		public moveeightth(Sprite ptextureRegion) {
			s8 = ptextureRegion;
			s8.setPosition(630, 470.0f);
			// Attached on the thread that builds the runnable (onLoadScene), before the worker
			// thread starts.
			scene.attachChild(s8);
		}

		/**
		 * static-access is suppressed because Thread.sleep, a static method, is called through
		 * currentThread().
		 */
		@SuppressWarnings("static-access")
		public void run() {
			// Checked once before the loop, so a worker starting after the time limit still
			// triggers the timeout game over.
			checkEnd();

			// The loop bound 10 lies below the recycle height 15, so a balloon is normally
			// recycled before the loop can end on height. If the y ever fell to 10 or below
			// unrecycled, this column would stop.
			while (s8.getY() > 10
					&& current < end
					&& System.currentTimeMillis() < end) {
				try {
					// Recycle the balloon when it reaches the top or was popped
					if (s8.getY() <= 15 || !s8.isVisible()) {
						// Still visible at the top means the balloon escaped unpopped. That costs
						// a life only for allowed colours, judged by random_num8, the index of the
						// current sprite.
						if (s8.isVisible()) {

							if(random_num8 != level_color_num && random_num8 != 7){
								// Same lock as the touch handler, so two life losses cannot
								// interleave.
								synchronized (BalloonAndEngine_Level_Brown_Yellow.this) {
								lifecount++;
								Log.d("Life Count =====>", " = " + lifecount);
								checklife();
								}
							}
						}
						// checklife may just have ended the game. Leaving here keeps reset() from
						// making a hidden balloon visible again after game over.
						if (current >= end) break;

						// The old sprite goes back to the start before it is detached, so if it is
						// picked again later it rises from the bottom.
						s8.setPosition(630, 470.0f);
						s8.clearEntityModifiers();
						// reset() restores the entity's initial state, including visibility, so a
						// popped balloon shows again when it is next picked.
						s8.reset();
						final Sprite oldsprite = s8;

						// random_sprite8 also updates random_num8, which the next top-of-screen
						// check relies on. It may return the same sprite, which swapBalloon
						// handles.
						final Sprite newsprite = random_sprite8();
						s8 = newsprite;
						// The swap runs later, on the engine's update thread; until then the old
						// sprite stays attached.
						swapBalloon(oldsprite, s8);

						// Sets the start height again for the sprite just picked, which may not be
						// the one reset above.
						s8.setPosition(630, 470.0f);

					}
					// This column's tick period; a smaller sleep makes its balloons rise faster.
					Thread.currentThread().sleep(23);
					// The move is posted rather than done here, so the position change runs on the
					// Handler's thread.
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					// Any exception, including an interrupted sleep, is logged and the loop
					// carries on.
					Log.d("Error=============>", e.toString());
				}
			}
		}

		/**
		 * Created without a Looper, so it is bound to the thread that constructs this runnable.
		 * Each message lifts the current sprite by 1 pixel and then checks the time limit.
		 */
		Handler handler = new Handler() {
			@SuppressWarnings("static-access")
			public void handleMessage(Message msg) {
				s8.setPosition(s8.getX(), s8.getY() - 1);
				checkEnd();
			}
		};
	}

	/**
	 * Column 5 (x = 360), same cycle as moveeightth but with a 17 ms tick: 455 ticks from 470 to
	 * 15 take at least about 7.7 s.
	 */
	public class movefifth implements Runnable {
		Sprite s5;

		public movefifth(Sprite ptextureRegion) {
			s5 = ptextureRegion;
			s5.setPosition(360, 470.0f);
			scene.attachChild(s5);
		}

		@SuppressWarnings("static-access")
		public void run() {
			checkEnd();

			while (s5.getY() > 10
					&& current < end
					&& System.currentTimeMillis() < end) {
				try {
					// Recycle the balloon when it reaches the top or was popped
					if (s5.getY() <= 15 || !s5.isVisible()) {
						if (s5.isVisible()) {

							// The decision is only right while random_num5 describes s5;
							// random_sprite5 keeps that true on every swap.
							if(random_num5 != level_color_num && random_num5 != 7){
								synchronized (BalloonAndEngine_Level_Brown_Yellow.this) {
								lifecount++;
								Log.d("Life Count =====>", " = " + lifecount);
								checklife();
								}
							}
						}
						if (current >= end) break;

						s5.setPosition(360, 470.0f);
						s5.clearEntityModifiers();
						s5.reset();
						final Sprite oldsprite = s5;

						final Sprite newsprite = random_sprite5();
						s5 = newsprite;
						swapBalloon(oldsprite, s5);

						s5.setPosition(360, 470.0f);

					}
					Thread.currentThread().sleep(17);
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}

		Handler handler = new Handler() {
			@SuppressWarnings("static-access")
			public void handleMessage(Message msg) {
				s5.setPosition(s5.getX(), s5.getY() - 1);
				checkEnd();
			}
		};
	}

	/**
	 * Column 4 (x = 270), same cycle as moveeightth but with a 16 ms tick: 455 ticks take at least
	 * about 7.3 s.
	 */
	public class movefourth implements Runnable {
		Sprite s4;

		public movefourth(Sprite ptextureRegion) {
			s4 = ptextureRegion;
			s4.setPosition(270, 470.0f);
			scene.attachChild(s4);
		}

		@SuppressWarnings("static-access")
		public void run() {

			checkEnd();

			while (s4.getY() > 10
					&& current < end
					&& System.currentTimeMillis() < end) {
				try {
					// Recycle the balloon when it reaches the top or was popped
					if (s4.getY() <= 15 || !s4.isVisible()) {
						if (s4.isVisible()) {
					
							if(random_num4 != level_color_num && random_num4 != 7){
								synchronized (BalloonAndEngine_Level_Brown_Yellow.this) {
								lifecount++;
								Log.d("Life Count =====>", " = " + lifecount);
								checklife();
								}
							}
						}
						if (current >= end) break;

						s4.setPosition(270, 470.0f);
						s4.clearEntityModifiers();
						s4.reset();
						final Sprite oldsprite = s4;

						final Sprite newsprite = random_sprite4();
						s4 = newsprite;
						swapBalloon(oldsprite, s4);

						s4.setPosition(270, 470.0f);

					}
					Thread.currentThread().sleep(16);
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}

		Handler handler = new Handler() {
			@SuppressWarnings("static-access")
			public void handleMessage(Message msg) {
				s4.setPosition(s4.getX(), s4.getY() - 1);
				checkEnd();
			}
		};
	}

	/**
	 * Column 2 (x = 90), same cycle as moveeightth but with a 15 ms tick, the shortest of the
	 * eight: 455 ticks take at least about 6.8 s, making this the fastest column.
	 */
	public class movesecond implements Runnable {
		Sprite s2;

		public movesecond(Sprite ptextureRegion) {
			s2 = ptextureRegion;
			s2.setPosition(90, 470.0f);
			scene.attachChild(s2);
		}

		@SuppressWarnings("static-access")
		public void run() {
			checkEnd();

			while (s2.getY() > 10
					&& current < end
					&& System.currentTimeMillis() < end) {
				try {
					// Recycle the balloon when it reaches the top or was popped
					if (s2.getY() <= 15 || !s2.isVisible()) {
						if (s2.isVisible()) {

							if(random_num2 != level_color_num && random_num2 != 7){
								synchronized (BalloonAndEngine_Level_Brown_Yellow.this) {
								lifecount++;
								Log.d("Life Count =====>", " = " + lifecount);
								checklife();
								}
							}

						}
						if (current >= end) break;

						s2.setPosition(90, 470.0f);
						s2.clearEntityModifiers();
						s2.reset();
						final Sprite oldsprite = s2;

						final Sprite newsprite = random_sprite2();
						s2 = newsprite;
						swapBalloon(oldsprite, s2);

						s2.setPosition(90, 470.0f);

					}
					Thread.currentThread().sleep(15);
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}

		Handler handler = new Handler() {
			@SuppressWarnings("static-access")
			public void handleMessage(Message msg) {
				s2.setPosition(s2.getX(), s2.getY() - 1);
				checkEnd();
			}
		};
	}

	/**
	 * Column 7, same cycle as moveeightth but with a 24 ms tick: 455 ticks take at least about
	 * 10.9 s.
	 */
	public class moveseventh implements Runnable {
		Sprite s7;

		public moveseventh(Sprite ptextureRegion) {
			s7 = ptextureRegion;
			s7.setPosition(540, 470.0f);
			scene.attachChild(s7);
		}

		@SuppressWarnings("static-access")
		public void run() {
			checkEnd();

			while (s7.getY() > 10
					&& current < end
					&& System.currentTimeMillis() < end) {
				try {
					// Recycle the balloon when it reaches the top or was popped
					if (s7.getY() <= 15 || !s7.isVisible()) {
						if (s7.isVisible()) {

							if(random_num7 != level_color_num && random_num7 != 7){
								synchronized (BalloonAndEngine_Level_Brown_Yellow.this) {
								lifecount++;
								Log.d("Life Count =====>", " = " + lifecount);
								checklife();
								}
							}

						}
						if (current >= end) break;

						s7.setPosition(450, 470.0f);
						s7.clearEntityModifiers();
						s7.reset();
						final Sprite oldsprite = s7;

						final Sprite newsprite = random_sprite7();
						s7 = newsprite;
						swapBalloon(oldsprite, s7);

						s7.setPosition(540, 470.0f);

					}
					Thread.currentThread().sleep(24);
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}

		Handler handler = new Handler() {
			@SuppressWarnings("static-access")
			public void handleMessage(Message msg) {
				s7.setPosition(s7.getX(), s7.getY() - 1);
				checkEnd();
			}
		};
	}

	/**
	 * Column 6 (x = 450), same cycle as moveeightth but with a 24 ms tick: 455 ticks take at least
	 * about 10.9 s.
	 */
	public class movesixth implements Runnable {
		Sprite s6;

		public movesixth(Sprite ptextureRegion) {
			s6 = ptextureRegion;
			s6.setPosition(450, 470.0f);
			scene.attachChild(s6);
		}

		@SuppressWarnings("static-access")
		public void run() {
			checkEnd();

			while (s6.getY() > 10
					&& current < end
					&& System.currentTimeMillis() < end) {
				try {
					// Recycle the balloon when it reaches the top or was popped
					if (s6.getY() <= 15 || !s6.isVisible()) {
						if (s6.isVisible()) {

							if(random_num6 != level_color_num && random_num6 != 7){
								synchronized (BalloonAndEngine_Level_Brown_Yellow.this) {
								lifecount++;
								Log.d("Life Count =====>", " = " + lifecount);
								checklife();
								}
							}

						}
						if (current >= end) break;

						s6.setPosition(450, 470.0f);
						s6.clearEntityModifiers();
						s6.reset();
						final Sprite oldsprite = s6;

						final Sprite newsprite = random_sprite6();
						s6 = newsprite;
						swapBalloon(oldsprite, s6);

						s6.setPosition(450, 470.0f);

					}
					Thread.currentThread().sleep(24);
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}

		Handler handler = new Handler() {
			@SuppressWarnings("static-access")
			public void handleMessage(Message msg) {
				s6.setPosition(s6.getX(), s6.getY() - 1);
				checkEnd();
			}
		};
	}

	/**
	 * Column 3 (x = 180), same cycle as moveeightth but with a 23 ms tick: 455 ticks take at least
	 * about 10.5 s.
	 */
	public class movethird implements Runnable {
		Sprite s3;

		public movethird(Sprite ptextureRegion) {
			s3 = ptextureRegion;
			s3.setPosition(180, 470.0f);
			scene.attachChild(s3);
		}

		@SuppressWarnings("static-access")
		public void run() {
			checkEnd();

			while (s3.getY() > 10
					&& current < end
					&& System.currentTimeMillis() < end) {
				try {
					// Recycle the balloon when it reaches the top or was popped
					if (s3.getY() <= 15 || !s3.isVisible()) {
						if (s3.isVisible()) {

							if(random_num3 != level_color_num && random_num3 != 7){
								synchronized (BalloonAndEngine_Level_Brown_Yellow.this) {
								lifecount++;
								Log.d("Life Count =====>", " = " + lifecount);
								checklife();
								}
							}

						}
						if (current >= end) break;

						s3.setPosition(180, 470.0f);
						s3.clearEntityModifiers();
						s3.reset();
						final Sprite oldsprite = s3;

						final Sprite newsprite = random_sprite3();
						s3 = newsprite;
						swapBalloon(oldsprite, s3);

						s3.setPosition(180, 470.0f);

					}

					Thread.currentThread().sleep(23);
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}

		Handler handler = new Handler() {
			@SuppressWarnings("static-access")
			public void handleMessage(Message msg) {
				s3.setPosition(s3.getX(), s3.getY() - 1);
				checkEnd();
			}
		};
	}

	/**
	 * Column 1 (x = 10), same cycle as moveeightth but with a 25 ms tick, the longest: 455 ticks
	 * take at least about 11.4 s, making this the slowest column.
	 */
	public class movefirst implements Runnable {
		Sprite s1;

		public movefirst(Sprite ptextureRegion) {
			s1 = ptextureRegion;
			// No setPosition is needed here, because every sprite in this pool is built at (10,
			// 470).
			scene.attachChild(s1);

		}

		@SuppressWarnings("static-access")
		public void run() {
			checkEnd();
			while (s1.getY() > 10
					&& current < end
					&& System.currentTimeMillis() < end) {
				try {
					// Recycle the balloon when it reaches the top or was popped
					if (s1.getY() <= 15 || !s1.isVisible()) {
						// Logged on every recycle of this column, whether the balloon was popped
						// or escaped.
						Log.d("THread is....", "Running.............");
						if (s1.isVisible()) {

							if(random_num1 != level_color_num && random_num1 != 7){
								synchronized (BalloonAndEngine_Level_Brown_Yellow.this) {
								lifecount++;
								Log.d("Life Count =====>", " = " + lifecount);
								checklife();
								}
							}

						}
						if (current >= end) break;

						s1.setPosition(10, 470.0f);
						s1.clearEntityModifiers();
						s1.reset();
						// The swap detaches the old sprite before attaching the next, so each column
						// shows one balloon at a time. The pick may return this same sprite again.
						final Sprite oldsprite = s1;

						final Sprite newsprite = random_sprite1();
						s1 = newsprite;
						swapBalloon(oldsprite, s1);

						s1.setPosition(10, 470.0f);

					}
					// 25 ms per one-pixel step.
					Thread.currentThread().sleep(25);
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}

		Handler handler = new Handler() {
			@SuppressWarnings("static-access")
			public void handleMessage(Message msg) {
				s1.setPosition(s1.getX(), s1.getY() - 1);
				checkEnd();
			}
		};
	}

	/**
	 * Picks one of the eight colours with equal chance: nextInt(8) gives 0..7. It stores the index
	 * in random_num1 for the escape check and returns the matching pool sprite. The other seven
	 * random_spriteN methods do the same for their own columns.
	 */
	public Sprite random_sprite1() {
		// Each pick is independent of the last, so a column can show the same colour several times
		// in a row.
		random_num1 = new Random().nextInt( 8 );
		return sprite_baloon[random_num1];
	}

	public Sprite random_sprite2() {
		random_num2 = new Random().nextInt( 8 );
		return sprite_baloon2[random_num2];
	}

	public Sprite random_sprite3() {
		random_num3 = new Random().nextInt( 8 );
		return sprite_baloon3[random_num3];
	}

	public Sprite random_sprite4() {
		random_num4 = new Random().nextInt( 8 );
		return sprite_baloon4[random_num4];
	}

	public Sprite random_sprite5() {
		random_num5 = new Random().nextInt( 8 );
		return sprite_baloon5[random_num5];
	}

	public Sprite random_sprite6() {
		random_num6 = new Random().nextInt( 8 );
		return sprite_baloon6[random_num6];
	}

	public Sprite random_sprite7() {
		random_num7 = new Random().nextInt( 8 );
		return sprite_baloon7[random_num7];
	}

	public Sprite random_sprite8() {
		random_num8 = new Random().nextInt( 8 );
		return sprite_baloon8[random_num8];
	}

	/**
	 * Nothing remains to do here; the game started in onLoadScene.
	 */
	@Override
	public void onLoadComplete() {
	}

	/**
	 * Setting current to end makes every column loop exit at its next check, so the worker threads
	 * stop along with the activity.
	 */
	@Override
	protected void onDestroy() {
		current = end;
		super.onDestroy();
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public boolean onKeyDown( int keyCode, KeyEvent event ) {
		// Back leaves the level: the ad is shown if loaded, the stop flag ends the column threads,
		// the music stops and the activity closes without going to the score screen.
		if ( keyCode == KeyEvent.KEYCODE_BACK ) {
			showInterstitial();
			current = end;
			if ( mMusic.isPlaying() )
				mMusic.stop();
			finish();
		}
		// Only Back is consumed; other keys go on to the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}


	/**
	 * Called only from onLoadResources. Requests from the emulator and from the listed device are
	 * marked as test requests.
	 */
	public void loadInterstitial( ) {
		// Initiate a generic request.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE").build();

		// Load the interstitial with the request.
		interstitialAd.loadAd(adRequest);

	}

	/**
	 * checklife and checkEnd can be reached from the column worker threads, so the readiness check
	 * and the show are posted to the UI thread. If no ad has loaded yet, nothing is shown and the
	 * game carries on.
	 */
	public void showInterstitial() {
		runOnUiThread(new Runnable() {
			public void run() {
				// Show the ad if it's ready. Otherwise log it.
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				} else {
					Log.d(LOG_TAG, "Interstitial ad was not ready to be shown.");
				}
			}
		});
	}

	/**
	 * Maps the four AdRequest error codes to text for the failure log; any other code returns an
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
