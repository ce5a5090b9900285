/*
 * Runs a two-minute balloon level: eight columns each float one balloon up a 720×480 scene while
 * the player taps them. The engine callbacks load sounds and textures, then build the scene and
 * start one worker thread per column. Each worker sleeps, posts an upward move to its Handler, and
 * recycles its balloon as a random colour when it nears the top or is hidden by a tap. Tapping
 * acqua or brown, or letting another colour escape, costs one of three lives; other taps raise the
 * score. Setting current to end, on the third life or at timeout, stops every worker loop and
 * shows the score button.
 */
package com.ralvador.level_acqua;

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
 * The activity instance is the lock that the touch listener and the column workers share whenever
 * they raise lifecount and call checklife.
 */
public class BalloonAndEngine_Level_Acqua_Brown extends BaseGameActivity {
	private Camera mCamera;
	private Scene scene;
	/**
	 * Scene size in pixels, with a 3:2 ratio kept by the resolution policy. Every position in this
	 * class is in these units: columns from x 10 to 630, spawn height y 470 and hearts at x 688.
	 */
	private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 480;

	/**
	 * Played on each scoring tap. With the ringer on silent or vibrate, all three sounds and the
	 * music load from the same maun.mp3 asset.
	 */
	private Sound mExplosionSound;
	private Sound mLooserSound;
	private Sound mStopSound;
	/**
	 * Looped and playing only in normal ringer mode; the game-over, timeout and Back paths stop it
	 * if it is playing.
	 */
	private Music mMusic;

	/**
	 * The background has its own 1024×1024 atlas, with the image at the top-left corner.
	 */
	private BitmapTextureAtlas texture_background;
	public TextureRegion textureRegion_background;
	private Sprite sprite_background;
	private BitmapTextureAtlas texture_heart;
	public TextureRegion textureRegion_heart;
	private Sprite sprite_heart;
	private Sprite sprite_heart2;
	private Sprite sprite_heart3;


	/**
	 * Each balloon colour has its own 64×64 atlas with the image at 0,0; the tap test sizes its
	 * hit box from that 64 width.
	 */
	private BitmapTextureAtlas texture_baloon_acqua;
	public TextureRegion textureRegion_baloon_acqua;

	private BitmapTextureAtlas texture_baloon_blue;
	public TextureRegion textureRegion_baloon_blue;

	private BitmapTextureAtlas texture_baloon_brown;
	public TextureRegion textureRegion_baloon_brown;

	/* Baloon Green */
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

	private Texture mFontTexture;
	private Font mFont;

	/**
	 * Index of the forbidden colour in every column array, where 0 is acqua. Index 2 (brown) is
	 * also forbidden, through the literal 2 in the touch and escape checks.
	 */
	private int level_color_num = 0;
	/**
	 * Only used to name the forbidden colour in the opening toast.
	 */
	private String level_color_name = "Acqua";

	/**
	 * Hidden until the game ends; tapping it hands the score to showscore.
	 */
	private Sprite scorebutton;
	private BitmapTextureAtlas scorebuttonTexture;
	public TextureRegion scorebuttonTextureRegion;

	
	private InterstitialAd interstitialAd;
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private static final String LOG_TAG = "InterstitialSample";

	/**
	 * One array per column, each holding one sprite per colour in the order acqua, blue, brown,
	 * green, pink, purple, red, yellow, so an index doubles as the colour tested against
	 * level_color_num and 2. Only the sprite that a column's worker currently holds is attached to
	 * the scene by that worker.
	 */
	private Sprite[] sprite_baloon=new Sprite[8];
	private Sprite[] sprite_baloon2=new Sprite[8];
	private Sprite[] sprite_baloon3=new Sprite[8];
	private Sprite[] sprite_baloon4=new Sprite[8];
	private Sprite[] sprite_baloon5=new Sprite[8];
	private Sprite[] sprite_baloon6=new Sprite[8];
	private Sprite[] sprite_baloon7=new Sprite[8];
	private Sprite[] sprite_baloon8=new Sprite[8];

	/**
	 * Index most recently drawn for each column by the matching random_sprite method. That
	 * column's worker reads it to decide whether an escaping balloon costs a life.
	 */
	int random_num1 = 0;
	int random_num2 = 1;
	int random_num3 = 2;
	int random_num4 = 0;
	int random_num5 = 2;
	int random_num6 = 2;
	int random_num7 = 7;
	int random_num8 = 0;

	int x;
	int y;
	/**
	 * Lives lost so far. Forbidden taps and escapes of a permitted colour both raise it, and
	 * checklife reacts to the values 1, 2 and 3.
	 */
	int lifecount = 0;
	/**
	 * The score rises by one per permitted tap and drops to 0 on every forbidden tap, so it counts
	 * the current streak rather than a total.
	 */
	int shootcount = 0;

	/**
	 * start and current are both taken when the activity object is created, and end is 120 000 ms
	 * (two minutes) later. current stays below end until a stop path sets it to end, and every
	 * worker loop and checkEnd use that as their stop flag.
	 */
	long start = System.currentTimeMillis();
	long current = System.currentTimeMillis();
	long end = start + (120 * 1000);

	/**
	 * Builds a camera over the 720×480 scene in landscape with a ratio policy, and turns on music
	 * and sound, which the factories in onLoadResources need.
	 */
	@Override
	public Engine onLoadEngine() {
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), mCamera)
				.setNeedsMusic(true).setNeedsSound(true));
	}

	/**
	 * Runs after onLoadEngine, so mEngine's sound, music, texture and font managers exist. It
	 * starts loading an interstitial ad, picks sound files by ringer mode and loads each texture
	 * atlas; onLoadScene relies on every region created here.
	 */
	@Override
	public void onLoadResources() {
		// Create an interstitial ad
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AD_UNIT_ID);

		// Load an interstitial ad
		loadInterstitial();

		// Set an AdListener.
		interstitialAd.setAdListener(new AdListener() {
			// Success is only logged; showInterstitial checks isLoaded itself when it needs the
			// ad.
			@Override
			public void onAdLoaded() {
				Log.d(LOG_TAG, "onAdLoaded");

			}

			// Logs the failure with a readable reason, and getErrorReason gives an empty reason
			// for codes it does not know. The game carries on, and showInterstitial later just
			// logs that no ad is ready.
			@Override
			public void onAdFailedToLoad(int errorCode) {
				String message = String.format("onAdFailedToLoad (%s)",
						getErrorReason(errorCode));
				Log.d(LOG_TAG, message);
			}
		});
		// From here on, image asset names resolve under gfx/ and sound asset names under mfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		SoundFactory.setAssetBasePath("mfx/");
		// The ringer mode picks the sound files. Silent and vibrate load maun.mp3 for all three
		// sounds and the music, with the music neither looping nor started, while normal mode
		// loads distinct effects and starts looped music. A failed load is only logged, and any
		// field not yet assigned stays null.
		AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

		
		switch (am.getRingerMode()) {
		case AudioManager.RINGER_MODE_SILENT:
			Log.i("MyApp", "Silent mode");
			try {
				this.mExplosionSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "maun.mp3");
				this.mLooserSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "maun.mp3");
				this.mStopSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "maun.mp3");
				MusicFactory.setAssetBasePath("mfx/");
				this.mMusic = MusicFactory.createMusicFromAsset(
						mEngine.getMusicManager(), this, "maun.mp3");
				this.mMusic.setLooping(false);
			} catch (final IOException e) {
				Log.d("Eroor IO", "e" + e);
			}
			break;
		case AudioManager.RINGER_MODE_VIBRATE:
			Log.i("MyApp", "Vibrate mode");
			try {
				this.mExplosionSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "maun.mp3");
				this.mLooserSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "maun.mp3");
				this.mStopSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "maun.mp3");
				MusicFactory.setAssetBasePath("mfx/");
				this.mMusic = MusicFactory.createMusicFromAsset(
						mEngine.getMusicManager(), this, "maun.mp3");
				this.mMusic.setLooping(false);
			} catch (final IOException e) {
				Log.d("Eroor IO", "e" + e);
			}
			break;
		case AudioManager.RINGER_MODE_NORMAL:
			Log.i("MyApp", "Normal mode");
			try {
				this.mExplosionSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "slap_2.mp3");
				this.mLooserSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "looser.mp3");
				this.mStopSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "shipbell.mp3");
				MusicFactory.setAssetBasePath("mfx/");
				this.mMusic = MusicFactory.createMusicFromAsset(
						mEngine.getMusicManager(), this,
						"inside_scene_1.mp3");
				this.mMusic.setLooping(true);
				// Music starts only in this branch, which is why the stop paths call isPlaying
				// before stopping it.
				this.mMusic.play();
			} catch (final IOException e) {
				Log.d("Eroor IO", "e" + e);
			}
			break;
		}

		/* Background */
		this.texture_background = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The region covers the background image inside its atlas; onLoadScene draws it at 0,0
		// under every other sprite.
		this.textureRegion_background = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_background, this,
						"baloon_background.png", 0, 0);
		// An atlas has to be registered with the texture manager before sprites that use its
		// region can draw.
		mEngine.getTextureManager().loadTexture(texture_background);



		/* Baloon Acqua */
		this.texture_baloon_acqua = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The same three steps repeat for all eight colours: a 64×64 atlas, a region at 0,0, and a
		// load into the texture manager.
		this.textureRegion_baloon_acqua = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_acqua, this,
						"baloon_acqua.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_acqua);

		/* Baloon Blue */
		this.texture_baloon_blue = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_blue = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_blue, this,
						"baloon_blue.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_blue);

		/* Baloon Brown */
		this.texture_baloon_brown = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_brown = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_brown, this,
						"baloon_brown.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_brown);

		/* Baloon Green */
		this.texture_baloon_green = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_green = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_green, this,
						"baloon_green.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_green);

		/* Baloon Pink */
		this.texture_baloon_pink = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_pink = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_pink, this,
						"baloon_pink.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_pink);

		/* Baloon purple */
		this.texture_baloon_purple = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_purple = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_purple, this,
						"baloon_purple.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_purple);

		/* Baloon Red */
		this.texture_baloon_red = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_red = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_red, this,
						"baloon_red.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_red);

		/* Baloon Yellow */
		this.texture_baloon_yellow = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_yellow = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_yellow, this,
						"baloon_yellow.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_yellow);

		/* Heart */
		this.texture_heart = new BitmapTextureAtlas(32, 32,
				TextureOptions.BILINEAR);
		// The heart uses plain BILINEAR options in a 32×32 atlas, unlike the premultiplied-alpha
		// balloon atlases.
		this.textureRegion_heart = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_heart, this,
						"small_heart.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.texture_heart);

		/* Font */
		mFontTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
		// Bold default typeface at size 20, antialiased and white. The font draws its glyphs into
		// the 128×128 atlas, so both the atlas and the font are loaded.
		mFont = new Font(mFontTexture, Typeface.create(Typeface.DEFAULT,
				Typeface.BOLD), 20, true, Color.WHITE);

		mEngine.getTextureManager().loadTexture(mFontTexture);
		mEngine.getFontManager().loadFont(mFont);

		/* Score Button */
		this.scorebuttonTexture = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The score button image gets its own 64×64 atlas; the touch listener hit-tests it with
		// its own fixed box.
		this.scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.scorebuttonTexture, this,
						"score_button.png", 0, 0);
		mEngine.getTextureManager().loadTexture(scorebuttonTexture);
	}

	/**
	 * Builds the scene: background, three hearts, the hidden score button, the score text and 64
	 * balloon sprites. It then starts the eight column threads and finally installs the touch
	 * listener, so balloons may start rising before taps are handled.
	 */
	@Override
	public Scene onLoadScene() {

		// With level_color_name set to Acqua this shows "Don't Touch Acqua + Brown Balloons",
		// naming both forbidden colours.
		Toast.makeText(getApplicationContext(),
				"Don't Touch " + level_color_name + " + Brown Balloons",
				Toast.LENGTH_LONG).show();

		// Logs the frame rate on each engine update.
		this.mEngine.registerUpdateHandler(new FPSLogger());

		this.scene = new Scene();

		/* Background */
		sprite_background = new Sprite(0, 0, textureRegion_background);
		scene.attachChild(sprite_background);

		/* Hearts */
		sprite_heart = new Sprite(688, 50, textureRegion_heart);
		// Hearts sit at x 688 and y 50, 90 and 130. checklife hides them from the bottom: heart3
		// at one lost life, heart2 at two, and this one at three.
		scene.attachChild(sprite_heart);

		sprite_heart2 = new Sprite(688, 90, textureRegion_heart);
		scene.attachChild(sprite_heart2);

		sprite_heart3 = new Sprite(688, 130, textureRegion_heart);
		scene.attachChild(sprite_heart3);

		/* Score Button */
		this.scorebutton = new Sprite(350, 220, scorebuttonTextureRegion);
		scene.attachChild(scorebutton);
		// Attached now but hidden. checklife or checkEnd shows it at game over, and the touch
		// listener tests it only while it is visible.
		scorebutton.setVisible(false);

		final String str = "SCORE : ";
		// Room for "SCORE : XXXXX", 13 characters, so scores of up to five digits fit. The text
		// starts as "SCORE : " with no number until the first hit.
		final ChangeableText fpsText = new ChangeableText(600, 10, mFont,
				str, "SCORE : XXXXX".length());

		scene.attachChild(fpsText);

		/** Sprites Objects */
		
		this.sprite_baloon[0] = new Sprite(10, 470, this.textureRegion_baloon_acqua);
		// All eight colour sprites of a column share one start point: the column's x and y 470,
		// near the bottom edge.
		this.sprite_baloon[1] = new Sprite(10, 470, this.textureRegion_baloon_blue);
		this.sprite_baloon[2] = new Sprite(10, 470, this.textureRegion_baloon_brown);
		this.sprite_baloon[3] = new Sprite(10, 470, this.textureRegion_baloon_green);
		this.sprite_baloon[4] = new Sprite(10, 470, this.textureRegion_baloon_pink);
		this.sprite_baloon[5] = new Sprite(10, 470, this.textureRegion_baloon_purple);
		this.sprite_baloon[6] = new Sprite(10, 470, this.textureRegion_baloon_red);
		this.sprite_baloon[7] = new Sprite(10, 470, this.textureRegion_baloon_yellow);
		
		// Columns sit at x 10, 90, 180, 270, 360, 450, 540 and 630, and the index order matches in
		// every array.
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
		
		/** Sprite Threads. */
		new Thread(new movefirst(sprite_baloon[0])).start();
		// Each worker starts with a fixed colour, for example column one with acqua and column two
		// with blue. The constructors attach that sprite, so the scene holds one balloon per
		// column before the listener below is set.
		new Thread(new movesecond(sprite_baloon2[1])).start();
		new Thread(new movethird(sprite_baloon3[2])).start();
		new Thread(new movefourth(sprite_baloon4[0])).start();
		new Thread(new movefifth(sprite_baloon5[2])).start();
		new Thread(new movesixth(sprite_baloon6[2])).start();
		new Thread(new moveseventh(sprite_baloon7[4])).start();
		new Thread(new moveeightth(sprite_baloon8[0])).start();
		
		/* ---------------Touch Event Exectution on Sprites----------------- */

		scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {

			// Only ACTION_DOWN counts. In each column, every visible, attached sprite whose box
			// holds the touch is scored and hidden, which makes its worker recycle it without a
			// life lost. The activity lock keeps this from interleaving with a worker's escape
			// penalty, and returning true marks every touch as handled.
			@Override
			public boolean onSceneTouchEvent(Scene pScene,
					TouchEvent pSceneTouchEvent) {
				synchronized (BalloonAndEngine_Level_Acqua_Brown.this) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

					// The hit box runs from the sprite's position to position + 64 - 5 on both
					// axes. For example, a balloon at (90, 300) takes touches with x from 90 to
					// 149 and y from 300 to 359.
					for (int i = 0; i < 8; i++) {

						if (sprite_baloon[i].isVisible() && sprite_baloon[i].getParent() != null) {

							float xplus = sprite_baloon[i].getX() + texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon[i].getX();

							float yplus = sprite_baloon[i].getY() + texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon[i].getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {
								// Index 0 is level_color_num (acqua) and 2 is brown. Tapping
								// either resets the score to 0 and costs a life; any other colour
								// adds one and plays the explosion sound.
								if (i == level_color_num ||i == 2) {
									shootcount = 0;
									lifecount++;
									Log.d("Life Count =====>", " = "
											+ lifecount);

									checklife();

								} else {
									shootcount++;
									mExplosionSound.play();

								}
								// The score text is refreshed after every hit, whether it was
								// forbidden or not.
								fpsText.setText("SCORE : " + shootcount);

								// Hiding rather than detaching is what the worker waits for: its
								// next pass sees the sprite invisible and swaps in a new colour.
								sprite_baloon[i].setVisible(false);
							}
						}

					}
					// The same test repeats below for columns two to eight, each on its own array.
					for (int i = 0; i < 8; i++) {

						if (sprite_baloon2[i].isVisible() && sprite_baloon2[i].getParent() != null) {

							float xplus = sprite_baloon2[i].getX() + texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon2[i].getX();

							float yplus = sprite_baloon2[i].getY() + texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon2[i].getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {

								if (i == level_color_num ||i == 2) {
									shootcount = 0;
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
							float xplus = sprite_baloon3[i].getX() + texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon3[i].getX();

							float yplus = sprite_baloon3[i].getY() + texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon3[i].getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {
								
								if (i == level_color_num ||i == 2) {
									shootcount = 0;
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
							float xplus = sprite_baloon4[i].getX() + texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon4[i].getX();

							float yplus = sprite_baloon4[i].getY() + texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon4[i].getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {
								if (i == level_color_num ||i == 2) {
									shootcount = 0;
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
							float xplus = sprite_baloon5[i].getX() + texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon5[i].getX();

							float yplus = sprite_baloon5[i].getY() + texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon5[i].getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {
								
								if (i == level_color_num ||i == 2) {
									shootcount = 0;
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
							float xplus = sprite_baloon6[i].getX() + texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon6[i].getX();

							float yplus = sprite_baloon6[i].getY() + texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon6[i].getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {

								if (i == level_color_num || i == 2) {
									shootcount = 0;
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
							float xplus = sprite_baloon7[i].getX() + texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon7[i].getX();

							float yplus = sprite_baloon7[i].getY() + texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon7[i].getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {

								
								if (i == level_color_num ||i == 2) {
									shootcount = 0;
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
							float xplus = sprite_baloon8[i].getX() + texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon8[i].getX();

							float yplus = sprite_baloon8[i].getY() + texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon8[i].getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {
								
								if (i == level_color_num ||i == 2) {
									shootcount = 0;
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
					

					// The score button's box is x + 5 to x + 60 and y to y + 60. At (350, 220)
					// that is x 355 to 410 and y 220 to 280.
					if (scorebutton.isVisible()) {
						float xplus = scorebutton.getX() + 60;
						float xminus = scorebutton.getX() + 5;

						float yplus = scorebutton.getY() + 60;
						float yminus = scorebutton.getY();

						if (pSceneTouchEvent.getY() <= yplus
								&& pSceneTouchEvent.getY() >= yminus
								&& pSceneTouchEvent.getX() <= xplus
								&& pSceneTouchEvent.getX() >= xminus) {

							scorebutton.setVisible(false);
							// The score goes to showscore through its static field finalcount.
							// This activity then finishes, so Back from showscore does not return
							// to the finished level.
							showscore.finalcount = shootcount;
							Intent middleactivity = new Intent(
									BalloonAndEngine_Level_Acqua_Brown.this,
									showscore.class);
							startActivity(middleactivity);
							BalloonAndEngine_Level_Acqua_Brown.this.finish();
						}

					}
				}
				}

				return true;
			}
		});

		return scene;
	}

	/**
	 * Draws 0 to 7, stores it in random_num1 for the next escape check, and returns that colour's
	 * sprite in column one; it may return the sprite already in play. The next seven methods do
	 * the same for their own columns and fields.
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

	@Override
	public void onLoadComplete() {

	}

	/**
	 * Setting current to end makes every worker loop exit at its next check, so the threads stop
	 * once the activity goes away.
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
	 * Called with the activity lock held, after lifecount has been raised. Values 1 and 2 hide a
	 * heart and play the loser sound. Value 3 ends the game: it shows an ad, hides the last heart,
	 * sets current to end to stop the workers and checkEnd, stops the music, plays the stop sound,
	 * hides all 64 balloons and reveals the score button. Counts above 3 do nothing.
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
			if (mMusic.isPlaying()) {
				mMusic.stop();
			}
			mStopSound.play();
			// The balloons are hidden, not detached; with current at end, the workers leave their
			// loops instead of recycling them.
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
	 * Does nothing until the wall clock passes end, and then acts only once: it sets current to
	 * end, so later calls do nothing.
	 */
	public void checkEnd() {
		if (System.currentTimeMillis() > end && current < end) {
			current = end;
			// Does the same cleanup as the third-life path in checklife, but leaves the hearts as
			// they are.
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
	 * Back shows an ad, stops the workers through current, stops the music and finishes the
	 * activity, and returning true consumes the key. All other keys go to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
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
	 * Worker for column one (x 10). The constructor attaches the starting sprite. run loops on its
	 * own thread, and its Handler applies each one-pixel rise. When the sprite reaches y 15 or
	 * less, or is hidden by a tap, run resets it to the bottom and swaps in a random colour.
	 */
	public class movefirst implements Runnable {

		/**
		 * Created along with the worker object, so it posts to the looper of the thread that built
		 * it. Each message moves the current s1 up one pixel and checks the timeout. s1 is read at
		 * delivery, so after a swap the new sprite moves.
		 */
		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				s1.setPosition(s1.getX(), s1.getY() - 1);
				checkEnd();

			}
		};

		Sprite s1;

		public movefirst(Sprite s) {
			s1 = s;
			scene.attachChild(s1);
		}

		public void run() {

			checkEnd();
			// The loop ends on game over (current at end), at the two-minute deadline, or if the
			// sprite is at y 10 or less.
			while (s1.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {
				try {
					// A visible balloon still below the top line (y over 15) needs nothing this
					// pass. The else branch handles a balloon that reached the top or was hidden
					// by a tap.
					if (s1.getY() > 15 && s1.isVisible()) {

					} else {

						Log.d("THread is....", "Running.............");
						// a permitted balloon that escapes at the top costs a life
						if (s1.isVisible()) {
							// An escaping acqua (level_color_num) or brown (2) balloon is free.
							// random_num1 holds the index of the current sprite, which starts at 0
							// to match the acqua sprite given to this worker.
							if (random_num1 != level_color_num && random_num1 != 2) {
								synchronized (BalloonAndEngine_Level_Acqua_Brown.this) {
									lifecount++;

									Log.d("Life Count =====>", " = " + lifecount);
									checklife();
								}

							}

						}
						// This comes after the penalty, so a third lost life, which sets current
						// to end, leaves the sprite where it is instead of respawning it.
						if (current >= end) break;

						// The old sprite goes back to the bottom and loses its modifiers and state
						// before it is swapped out, so a later pick of it starts fresh.
						s1.setPosition(10, 470);
						s1.clearEntityModifiers();
						s1.reset();

						final Sprite oldsprite = s1;
						// The replacement may be the same sprite that is swapped out. Its
						// colour can be forbidden.
						final Sprite newsprite = random_sprite1();
						s1 = newsprite;
						swapBalloon(oldsprite, newsprite);
						s1.setPosition(10, 470);
					}

					// At 25 ms per pixel, rising 455 px from y 470 to 15 takes about 11.4 s, plus
					// handler delay.
					Thread.sleep(25);

					// The move is posted rather than done here, so the sprite changes on the
					// handler's thread.
					handler.sendMessage(handler.obtainMessage());

				} catch (Exception e) {
					Log.d("Error=============>", e.toString());

				}
			}

		}
	}

	/**
	 * The same cycle as movefirst for column two (x 90), at 15 ms per pixel, which is about 6.8 s
	 * per rise. The constructor also places the sprite at its column's start point.
	 */
	public class movesecond implements Runnable {

		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				s2.setPosition(s2.getX(), s2.getY() - 1);
				checkEnd();
			}

		};

		Sprite s2;

		public movesecond(Sprite s) {
			s2 = s;
			s2.setPosition(90, 470);
			scene.attachChild(s2);

		}

		public void run() {

			checkEnd();
			while (s2.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {
				try {
					if (s2.getY() > 15 && s2.isVisible()) {

					} else {

						if (s2.isVisible()) {

							// Same rule as in column one: colours 0 and 2 may escape without cost.
							if (random_num2 != level_color_num && random_num2 != 2) {
								synchronized (BalloonAndEngine_Level_Acqua_Brown.this) {
									lifecount++;
									Log.d("Life Count =====>", " = " + lifecount);
									checklife();
								}
							}
						}
						// Stops here when the third life was just lost, so no new balloon is
						// swapped in.
						if (current >= end) break;
						s2.setPosition(90, 470);
						s2.clearEntityModifiers();
						s2.reset();

						final Sprite oldsprite = s2;
						final Sprite newsprite = random_sprite2();

						s2 = newsprite;
						swapBalloon(oldsprite, newsprite);

						s2.setPosition(90, 470);

					}

					// The shortest sleep of the eight columns, so this column's balloons rise
					// fastest.
					Thread.sleep(15);
					handler.sendMessage(handler.obtainMessage());

				} catch (Exception e) {
					Log.d("Error=============>", e.toString());

				}
			}
		}
	}

	/**
	 * The same cycle for column three (x 180), at 23 ms per pixel, which is about 10.5 s per rise.
	 */
	public class movethird implements Runnable {

		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				s3.setPosition(s3.getX(), s3.getY() - 1);
				checkEnd();

			}
		};

		Sprite s3;

		public movethird(Sprite s) {
			s3 = s;
			s3.setPosition(180, 470);
			scene.attachChild(s3);

		}

		public void run() {

			checkEnd();
			while (s3.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {
				try {
					if (s3.getY() > 15 && s3.isVisible()) {

					} else {

						if (s3.isVisible()) {
							// random_num3 starts at 2, the brown sprite this worker begins with,
							// so the first balloon may escape freely.
							if (random_num3 != level_color_num && random_num3 != 2) {
								synchronized (BalloonAndEngine_Level_Acqua_Brown.this) {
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
						swapBalloon(oldsprite, newsprite);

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
	 * The same cycle for column four (x 270), at 16 ms per pixel, which is about 7.3 s per rise.
	 */
	public class movefourth implements Runnable {

		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				s4.setPosition(s4.getX(), s4.getY() - 1);
				checkEnd();

			}
		};

		Sprite s4;

		public movefourth(Sprite s) {
			s4 = s;
			s4.setPosition(270, 470);
			scene.attachChild(s4);

		}

		public void run() {

			checkEnd();
			while (s4.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {
				try {
					if (s4.getY() > 15 && s4.isVisible()) {

					} else {
						if (s4.isVisible()) {
							if (random_num4 != level_color_num && random_num4 != 2) {
								synchronized (BalloonAndEngine_Level_Acqua_Brown.this) {
									lifecount++;

									Log.d("Life Count =====>", " = " + lifecount);
									checklife();
								}

							}

						}
						// Stops here after a game over rather than recycling the sprite.
						if (current >= end) break;
						s4.setPosition(270, 470);
						s4.clearEntityModifiers();
						s4.reset();
						final Sprite oldsprite = s4;
						final Sprite newsprite = random_sprite4();
						s4 = newsprite;
						swapBalloon(oldsprite, newsprite);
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
	 * The same cycle for column five (x 360), at 17 ms per pixel, which is about 7.7 s per rise.
	 */
	public class movefifth implements Runnable {

		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				s5.setPosition(s5.getX(), s5.getY() - 1);
				checkEnd();
			}
		};

		Sprite s5;

		public movefifth(Sprite s) {
			s5 = s;
			s5.setPosition(360, 470);
			scene.attachChild(s5);

		}

		public void run() {

			checkEnd();
			while (s5.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {
				try {
					if (s5.getY() > 15 && s5.isVisible()) {

					} else {
						if (s5.isVisible()) {
							if (random_num5 != level_color_num && random_num5 != 2) {
								synchronized (BalloonAndEngine_Level_Acqua_Brown.this) {
									lifecount++;

									Log.d("Life Count =====>", " = " + lifecount);
									checklife();
								}

							}

						}
						// Stops here after a game over rather than recycling the sprite.
						if (current >= end) break;

						s5.setPosition(360, 470);
						s5.clearEntityModifiers();
						s5.reset();
						final Sprite oldsprite = s5;
						final Sprite newsprite = random_sprite5();
						s5 = newsprite;
						swapBalloon(oldsprite, newsprite);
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
	 * The same cycle for column six (x 450), at 24 ms per pixel, which is about 10.9 s per rise.
	 */
	public class movesixth implements Runnable {

		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				s6.setPosition(s6.getX(), s6.getY() - 1);
				checkEnd();
			}
		};

		Sprite s6;

		public movesixth(Sprite s) {
			s6 = s;
			s6.setPosition(450, 470);
			scene.attachChild(s6);

		}

		public void run() {

			checkEnd();
			while (s6.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {
				try {
					if (s6.getY() > 15 && s6.isVisible()) {

					} else {
						if (s6.isVisible()) {
							if (random_num6 != level_color_num && random_num6 != 2) {
								synchronized (BalloonAndEngine_Level_Acqua_Brown.this) {
									lifecount++;

									Log.d("Life Count =====>", " = " + lifecount);
									checklife();
								}

							}

						}
						// Stops here after a game over rather than recycling the sprite.
						if (current >= end) break;
						s6.setPosition(450, 470);
						s6.clearEntityModifiers();
						s6.reset();
						final Sprite oldsprite = s6;
						final Sprite newsprite = random_sprite6();
						s6 = newsprite;
						swapBalloon(oldsprite, newsprite);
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
	 * The same cycle for column seven (x 540), at 24 ms per pixel, which is about 10.9 s per rise.
	 */
	public class moveseventh implements Runnable {

		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				s7.setPosition(s7.getX(), s7.getY() - 1);
				checkEnd();
			}
		};

		Sprite s7;

		public moveseventh(Sprite s) {
			s7 = s;
			s7.setPosition(540, 470);
			scene.attachChild(s7);

		}

		public void run() {

			checkEnd();
			while (s7.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {
				try {
					if (s7.getY() > 15 && s7.isVisible()) {

					} else {
						if (s7.isVisible()) {
							if (random_num7 != level_color_num && random_num7 != 2) {
								synchronized (BalloonAndEngine_Level_Acqua_Brown.this) {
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
						swapBalloon(oldsprite, newsprite);
						// The new sprite is placed at column seven's start point before it is next
						// moved.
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
	 * The same cycle for column eight (x 630), at 23 ms per pixel, which is about 10.5 s per rise.
	 */
	public class moveeightth implements Runnable {

		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				s8.setPosition(s8.getX(), s8.getY() - 1);
				checkEnd();
			}
		};

		Sprite s8;

		public moveeightth(Sprite s) {
			s8 = s;
			s8.setPosition(630, 470);
			scene.attachChild(s8);

		}

		public void run() {

			checkEnd();
			while (s8.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {
				try {
					if (s8.getY() > 15 && s8.isVisible()) {

					} else {
						if (s8.isVisible()) {
							if (random_num8 != level_color_num && random_num8 != 2) {
								synchronized (BalloonAndEngine_Level_Acqua_Brown.this) {
									lifecount++;

									Log.d("Life Count =====>", " = " + lifecount);
									checklife();
								}

							}

						}
						// Stops here after a game over rather than recycling the sprite.
						if (current >= end) break;

						s8.setPosition(630, 470);
						s8.clearEntityModifiers();
						s8.reset();
						final Sprite oldsprite = s8;
						final Sprite newsprite = random_sprite8();
						s8 = newsprite;
						swapBalloon(oldsprite, newsprite);
						s8.setPosition(630, 470);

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
	 * Called once, from onLoadResources. The request marks the emulator and one listed device as
	 * test devices, and success or failure reaches only the listener's log.
	 */
	public void loadInterstitial() {

		// Request a new interstitial ad.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE").build();
		interstitialAd.loadAd(adRequest);
	}

	/**
	 * Callers include worker threads and handler ticks, so the show is posted to the UI thread. If
	 * the ad requested in onLoadResources has not loaded, it only logs.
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
	 * Maps the four AdRequest error codes to short labels; any other code returns the empty
	 * string.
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
