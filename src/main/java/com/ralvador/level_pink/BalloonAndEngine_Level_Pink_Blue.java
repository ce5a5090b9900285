/*
 * Runs one timed round of a balloon-tapping game on AndEngine, where the level's colour (index 4)
 * and blue (index 1) must not be touched. onLoadResources loads sounds, textures, the font and an
 * interstitial ad. onLoadScene builds the scene, starts eight lane threads and installs the touch
 * listener. Each lane thread paces a Handler that lifts its balloon one pixel per message, and the
 * thread swaps in a random colour when the balloon tops out or is tapped. Taps and escapes change
 * the shared score and life count. Losing three lives or passing two minutes sets current to end,
 * which stops every lane and shows the score button leading to showscore.
 */
package com.ralvador.level_pink;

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
 * BaseGameActivity drives setup by calling onLoadEngine, onLoadResources, onLoadScene and then
 * onLoadComplete, so every texture and sound field is set before the scene code reads it. State
 * here is shared by the engine, the eight lane threads and the Handlers' looper. Only loseLife and
 * the touch block lock on this activity.
 */
public class BalloonAndEngine_Level_Pink_Blue extends BaseGameActivity {

	// ===========================================================
	// Constants
	// ===========================================================

	private static final int CAMERA_WIDTH = 720;

	/**
	 * Camera space is 720 by 480 with y growing downward. Balloons start at y 470, near the bottom
	 * edge, and rise as their y gets smaller.
	 */
	private static final int CAMERA_HEIGHT = 480;

	/**
	 * Tag for the log lines of the ad listener and showInterstitial.
	 */
	private static final String LOG_TAG = "InterstitialSample";

	private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

	/**
	 * Index into each lane's eight-sprite array that marks the colour to avoid; 4 is the pink slot
	 * in the order built in onLoadScene. Blue is tested separately as the literal 1 wherever this
	 * is checked.
	 */
	private int level_color_num = 4;
	/**
	 * Used only in the opening toast text.
	 */
	private String level_color_name = "Pink";

	/* Initialise Interstitial Ad Object */
	private InterstitialAd interstitialAd;

	// ===========================================================
	// Fields
	// ===========================================================

	private Texture mFontTexture;

	/**
	 * Bold white font of size 20, loaded in onLoadResources and used for the score text.
	 */
	private Font mFont;
	private Camera mCamera;

	/**
	 * Assigned in onLoadScene before any mover is built, because each mover constructor attaches
	 * its first sprite to it.
	 */
	private Scene scene;

	int x;
	int y;

	/**
	 * Colour index currently shown in each lane, 0 to 7. The starting values match the sprites
	 * handed to the movers in onLoadScene. random_spriteN overwrites them, and the lane's escape
	 * check reads them to decide whether a missed balloon costs a life.
	 */
	int random_num1 = 1;
	int random_num2 = 4;
	int random_num3 = 4;
	int random_num4 = 1;
	int random_num5 = 6;
	int random_num6 = 4;
	int random_num7 = 3;
	int random_num8 = 4;

	/**
	 * Lives lost so far. checklife hides one heart per step and ends the round when the count
	 * reaches 3.
	 */
	int lifecount = 0;
	/**
	 * The score: one point per good tap, and ten points off per bad tap, never below zero. It is
	 * copied to showscore.finalcount when the score button is tapped.
	 */
	int shootcount = 0;

	/**
	 * Both time fields are set when the activity object is built, not when the scene appears, so
	 * resource loading counts toward the round.
	 */
	long start = System.currentTimeMillis();
	/**
	 * Never follows the clock. It starts below end and is set equal to end to signal that the
	 * round is over; every lane loop and checkEnd test current < end.
	 */
	long current = System.currentTimeMillis();
	/**
	 * The round lasts 120000 ms, two minutes from construction.
	 */
	long end = start + 120000;

	private Music mMusic;
	private Sound mExplosionSound;
	private Sound mLooserSound;
	private Sound mStopSound;

	/**
	 * One array per lane. In every lane, index i holds the same colour: 0 acqua, 1 blue, 2 brown,
	 * 3 green, 4 pink, 5 purple, 6 red, 7 yellow. Only the sprite a lane is showing is attached to
	 * the scene, apart from the moment of a queued swap.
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
	 * The hearts stand for the three lives, and checklife hides them from the bottom up.
	 */
	private Sprite sprite_background;
	private Sprite sprite_heart;
	private Sprite sprite_heart2;
	private Sprite sprite_heart3;

	/**
	 * Hidden during play and shown when the round ends; tapping it opens the score screen.
	 */
	private Sprite scorebutton;


	/**
	 * Each balloon atlas is 64 by 64 and holds one image at its origin. The touch code uses the
	 * red atlas width, 64, as the hit-box size for every colour.
	 */
	private BitmapTextureAtlas texture_baloon_acqua;

	private BitmapTextureAtlas texture_baloon_blue;

	private BitmapTextureAtlas texture_baloon_brown;

	private BitmapTextureAtlas texture_baloon_green;

	private BitmapTextureAtlas texture_baloon_pink;

	private BitmapTextureAtlas texture_baloon_purple;

	private BitmapTextureAtlas texture_baloon_red;

	private BitmapTextureAtlas texture_baloon_yellow;

	private BitmapTextureAtlas texture_background;

	private BitmapTextureAtlas texture_heart;

	private BitmapTextureAtlas scorebuttonTexture;

	/**
	 * Regions cut from the atlases above. Sprites refer to them, so all eight lanes share the same
	 * eight balloon regions.
	 */
	public TextureRegion textureRegion_baloon_acqua;
	public TextureRegion textureRegion_baloon_blue;
	public TextureRegion textureRegion_baloon_brown;
	public TextureRegion textureRegion_baloon_green;
	public TextureRegion textureRegion_baloon_pink;
	public TextureRegion textureRegion_baloon_purple;
	public TextureRegion textureRegion_baloon_red;
	public TextureRegion textureRegion_baloon_yellow;
	public TextureRegion textureRegion_background;
	public TextureRegion textureRegion_heart;
	public TextureRegion scorebuttonTextureRegion;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public Engine onLoadEngine() {

		// The camera covers the whole 720 by 480 world from the origin, so world and camera
		// coordinates match.
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		// Fullscreen landscape, scaled by RatioResolutionPolicy to keep the 3:2 aspect. Music and
		// sound must be enabled here for the engine's music and sound managers used in
		// onLoadResources to be available.
		final EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera).setNeedsMusic(true).setNeedsSound(true);

		return new Engine(engineOptions);
	}

	@Override
	public void onLoadResources() {

		/* Create the interstitial ad. */
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AD_UNIT_ID);
		// The first load request starts here. showInterstitial later shows the ad only if this
		// load has finished.
		loadInterstitial();

		// The listener only logs load results.
		interstitialAd.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {

				Log.d(LOG_TAG, "onAdLoaded");
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {

				// getErrorReason turns the numeric code into a label; codes it does not know give
				// an empty label.
				String message = String.format("onAdFailedToLoad (%s)", getErrorReason(errorCode));
				Log.d(LOG_TAG, message);
			}
		});

		// Prepare the class through which we will generate Sprite from image files
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		// Sound files are read from assets/mfx/, and images from assets/gfx/ as set just above.
		SoundFactory.setAssetBasePath("mfx/");

		final AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);

		// The ringer mode picks the audio set. Normal mode loads the three effects and starts
		// looping background music. Silent and vibrate load maun.mp3 into every slot and never
		// start the music. A ringer mode outside these three cases leaves all four audio fields
		// unset.
		switch (am.getRingerMode()) {
		case AudioManager.RINGER_MODE_NORMAL:
			Log.i("MyApp", "Normal mode");

			try {
				mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "slap_2.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "looser.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "shipbell.mp3");
				// MusicFactory has its own base path, separate from SoundFactory's, so it is set
				// before the music is created.
				MusicFactory.setAssetBasePath("mfx/");
				mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "inside_scene_1.mp3");
				mMusic.setLooping(true);
				// Playback starts during resource loading, before the scene is shown.
				mMusic.play();
			} catch (final IOException e) {
				// A missing asset only logs. Sound fields assigned before the failure keep their
				// values, and the later ones stay unset.
				Log.d("Eroor IO", "e" + e);
			}
			break;
		case AudioManager.RINGER_MODE_SILENT:
			Log.i("MyApp", "Silent mode");

			try {
				mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
				MusicFactory.setAssetBasePath("mfx/");
				mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "maun.mp3");
				// Looping is off and play is never called in this branch, so the isPlaying checks
				// in checkEnd, checklife and onKeyDown find the music stopped.
				mMusic.setLooping(false);
			} catch (final IOException e) {
				Log.d("Eroor IO", "e" + e);
			}
			break;
		case AudioManager.RINGER_MODE_VIBRATE:
			Log.i("MyApp", "Vibrate mode");

			try {
				mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
				MusicFactory.setAssetBasePath("mfx/");
				mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "maun.mp3");
				mMusic.setLooping(false);
			} catch (final IOException e) {
				Log.d("Eroor IO", "e" + e);
			}
			break;
		}

		// The 1024 by 1024 atlas holds the full background image. BILINEAR_PREMULTIPLYALPHA
		// smooths scaling and uses premultiplied alpha.
		this.texture_background = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_background, this,
				"baloon_background.png", 0, 0);
		// The atlas reaches the GPU only once the texture manager has it; creating the region
		// alone is not enough.
		this.mEngine.getTextureManager().loadTexture(this.texture_background);

		// The eight balloon atlases follow one pattern: a 64 by 64 atlas, one region at 0,0, then
		// loading. Their order here does not matter, because the colour index is fixed by the
		// array slots in onLoadScene.
		this.texture_baloon_acqua = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_acqua = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_acqua, this,
				"baloon_acqua.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_acqua);

		this.texture_baloon_blue = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_blue = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_blue, this,
				"baloon_blue.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_blue);

		this.texture_baloon_brown = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_brown = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_brown, this,
				"baloon_brown.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_brown);

		this.texture_baloon_green = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_green = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_green, this,
				"baloon_green.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_green);

		this.texture_baloon_pink = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_pink = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_pink, this,
				"baloon_pink.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_pink);

		this.texture_baloon_purple = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_purple = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_purple,
				this, "baloon_purple.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_purple);

		this.texture_baloon_red = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_red = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_red, this, "baloon_red.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_red);

		this.texture_baloon_yellow = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_yellow = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_yellow,
				this, "baloon_yellow.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_yellow);

		// The heart atlas is 32 by 32 with plain bilinear filtering.
		this.texture_heart = new BitmapTextureAtlas(32, 32, TextureOptions.BILINEAR);
		this.textureRegion_heart = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_heart, this,
				"small_heart.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_heart);

		// The font draws its glyphs into this 128 by 128 texture, so both the texture and the font
		// have to be loaded.
		this.mFontTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
		this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);

		// Texture for the score button, loaded the same way as the balloons.
		this.scorebuttonTexture = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.scorebuttonTexture, this,
				"score_button.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.scorebuttonTexture);

	}

	@Override
	public Scene onLoadScene() {

		// Tells the player which colours to avoid, built from level_color_name.
		Toast.makeText(getApplicationContext(), "Don't Touch " + level_color_name + " + Blue Balloons", Toast.LENGTH_LONG)
				.show();

		// FPSLogger writes the frame rate to the log at intervals.
		this.mEngine.registerUpdateHandler(new FPSLogger());

		this.scene = new Scene();

		// Children draw in attach order, so the background goes first and stays behind the hearts,
		// text and balloons attached later.
		this.sprite_background = new Sprite(0, 0, this.textureRegion_background);
		this.scene.attachChild(this.sprite_background);

		// The three hearts sit at x 688, one above another. The lowest, sprite_heart3, is the
		// first one hidden.
		this.sprite_heart = new Sprite(688, 50, this.textureRegion_heart);
		this.scene.attachChild(this.sprite_heart);

		this.sprite_heart2 = new Sprite(688, 90, this.textureRegion_heart);
		this.scene.attachChild(this.sprite_heart2);

		this.sprite_heart3 = new Sprite(688, 130, this.textureRegion_heart);
		this.scene.attachChild(this.sprite_heart3);

		this.scorebutton = new Sprite(350, 220, this.scorebuttonTextureRegion);
		this.scene.attachChild(this.scorebutton);
		// Stays hidden until checklife or checkEnd shows it, and the touch code tests isVisible
		// before hit-testing it.
		scorebutton.setVisible(false);

		// The text object reserves room for "SCORE : XXXXX", 13 characters: the 8 of "SCORE : "
		// plus five digits, so scores up to 99999 fit.
		final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont, "SCORE : ", "SCORE : XXXXX".length());
		this.scene.attachChild(fpsText);

		// Every lane gets all eight colours at its lane x and y 470, but none is attached here;
		// each mover attaches only its starting sprite.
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

		// Each lane's runnable is built here, which attaches its starting sprite, and is then run
		// on its own new thread. The starting index is the random_numN value, so lane 1 starts
		// with blue (1) and lane 2 with pink (4).
		new Thread(new movefirst(sprite_baloon[random_num1])).start();
		new Thread(new movesecond(sprite_baloon2[random_num2])).start();
		new Thread(new movethird(sprite_baloon3[random_num3])).start();
		new Thread(new movefourth(sprite_baloon4[random_num4])).start();
		new Thread(new movefifth(sprite_baloon5[random_num5])).start();
		new Thread(new movesixth(sprite_baloon6[random_num6])).start();
		new Thread(new moveseventh(sprite_baloon7[random_num7])).start();
		new Thread(new moveeightth(sprite_baloon8[random_num8])).start();

		// Scene touches come in scene coordinates, the same space as the sprite positions tested
		// below.
		this.scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {

			@Override
			public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {

				// Only the initial press counts. Moves and lifts fall through and are still
				// consumed.
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					// Locking on the activity shares a monitor with loseLife, so a tap and a
					// lane's escape cannot update the life count at the same time.
					synchronized (BalloonAndEngine_Level_Pink_Blue.this) {

					// Touching the level's colour or a blue balloon costs a life; any other colour scores
					int i = 0;
					for (i = 0; i < 8; i++) {
						if (sprite_baloon[i].isVisible() && sprite_baloon[i].getParent() != null) {
							// The hit box starts at the sprite's top-left corner and spans the
							// atlas width minus 5, 59 pixels, on both axes. A balloon at (90, 200)
							// takes taps with x from 90 to 149 and y from 200 to 259. Lanes are at
							// least 80 apart, so one tap cannot hit two lanes.
							float xplus = sprite_baloon[i].getX() + BalloonAndEngine_Level_Pink_Blue.this.texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon[i].getX();
							float yplus = sprite_baloon[i].getY() + BalloonAndEngine_Level_Pink_Blue.this.texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon[i].getY();
							if (pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus) {

								// Any index other than the level colour and blue is a good
								// balloon, worth one point and the pop sound.
								if (i != level_color_num && i != 1) {
									shootcount++;
									mExplosionSound.play();

								} else {

									// A bad tap takes off ten points but never goes below zero: 14
									// becomes 4, while 7 or 10 becomes 0.
									if (shootcount > 10)
										shootcount = shootcount - 10;
									else
										shootcount = 0;
									loseLife();

								}

								// The label is set after either branch, so it shows the new score
								// after every hit.
								fpsText.setText("SCORE : " + shootcount);
								// Hiding the balloon signals the lane thread. The thread sees
								// isVisible false, skips the escape penalty and swaps in a new
								// colour at the bottom.
								sprite_baloon[i].setVisible(false);
							}
						}

					}

					// Lanes 2 to 8 repeat the same test on their own arrays.
					for (i = 0; i < 8; i++) {
						if (sprite_baloon2[i].isVisible() && sprite_baloon2[i].getParent() != null) {
							float xplus = sprite_baloon2[i].getX() + BalloonAndEngine_Level_Pink_Blue.this.texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon2[i].getX();
							float yplus = sprite_baloon2[i].getY() + BalloonAndEngine_Level_Pink_Blue.this.texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon2[i].getY();
							if (pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus) {

								if (i != level_color_num && i != 1) {
									shootcount++;
									mExplosionSound.play();

								} else {

									if (shootcount > 10)
										shootcount = shootcount - 10;
									else
										shootcount = 0;
									loseLife();
								}

								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon2[i].setVisible(false);
							}
						}

					}

					for (i = 0; i < 8; i++) {
						if (sprite_baloon3[i].isVisible() && sprite_baloon3[i].getParent() != null) {

							float xplus = sprite_baloon3[i].getX() + BalloonAndEngine_Level_Pink_Blue.this.texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon3[i].getX();
							float yplus = sprite_baloon3[i].getY() + BalloonAndEngine_Level_Pink_Blue.this.texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon3[i].getY();
							if (pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus) {

								if (i != level_color_num && i != 1) {
									shootcount++;
									mExplosionSound.play();

								} else {

									if (shootcount > 10)
										shootcount = shootcount - 10;
									else
										shootcount = 0;
									loseLife();
								}

								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon3[i].setVisible(false);
							}
						}
					}
					for (i = 0; i < 8; i++) {
						if (sprite_baloon4[i].isVisible() && sprite_baloon4[i].getParent() != null) {
							float xplus = sprite_baloon4[i].getX() + BalloonAndEngine_Level_Pink_Blue.this.texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon4[i].getX();
							float yplus = sprite_baloon4[i].getY() + BalloonAndEngine_Level_Pink_Blue.this.texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon4[i].getY();
							if (pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus) {

								if (i != level_color_num && i != 1) {
									shootcount++;

									mExplosionSound.play();

								} else {

									if (shootcount > 10)
										shootcount = shootcount - 10;
									else
										shootcount = 0;
									loseLife();
								}

								fpsText.setText	("SCORE : " + shootcount);
								sprite_baloon4[i].setVisible(false);
							}
						}

					}
					for (i = 0; i < 8; i++) {
						if (sprite_baloon5[i].isVisible() && sprite_baloon5[i].getParent() != null) {

							float xplus = sprite_baloon5[i].getX() + BalloonAndEngine_Level_Pink_Blue.this.texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon5[i].getX();
							float yplus = sprite_baloon5[i].getY() + BalloonAndEngine_Level_Pink_Blue.this.texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon5[i].getY();
							if (pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus) {

								if (i != level_color_num && i != 1) {
									shootcount++;

									mExplosionSound.play();

								} else {

									if (shootcount > 10)
										shootcount = shootcount - 10;
									else
										shootcount = 0;
									loseLife();
								}

								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon5[i].setVisible(false);
							}
						}
					}

					for (i = 0; i < 8; i++) {

						if (sprite_baloon6[i].isVisible() && sprite_baloon6[i].getParent() != null) {
							float xplus = sprite_baloon6[i].getX() + BalloonAndEngine_Level_Pink_Blue.this.texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon6[i].getX();
							float yplus = sprite_baloon6[i].getY() + BalloonAndEngine_Level_Pink_Blue.this.texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon6[i].getY();
							if (pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus) {

								if (i != level_color_num && i != 1) {
									shootcount++;

									mExplosionSound.play();

								} else {
									if (shootcount > 10)
										shootcount = shootcount - 10;
									else
										shootcount = 0;
									loseLife();
								}

								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon6[i].setVisible(false);
							}
						}
					}
					for (i = 0; i < 8; i++) {
						if (sprite_baloon7[i].isVisible() && sprite_baloon7[i].getParent() != null) {
							float xplus = sprite_baloon7[i].getX() + BalloonAndEngine_Level_Pink_Blue.this.texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon7[i].getX();
							float yplus = sprite_baloon7[i].getY() + BalloonAndEngine_Level_Pink_Blue.this.texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon7[i].getY();
							if (pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus) {

								if (i != level_color_num && i != 1) {
									shootcount++;

									mExplosionSound.play();

								} else {

									if (shootcount > 10)
										shootcount = shootcount - 10;
									else
										shootcount = 0;
									loseLife();
								}

								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon7[i].setVisible(false);
							}
						}
					}

					for (i = 0; i < 8; i++) {
						if (sprite_baloon8[i].isVisible() && sprite_baloon8[i].getParent() != null) {

							float xplus = sprite_baloon8[i].getX() + BalloonAndEngine_Level_Pink_Blue.this.texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon8[i].getX();
							float yplus = sprite_baloon8[i].getY() + BalloonAndEngine_Level_Pink_Blue.this.texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon8[i].getY();
							if (pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus) {

								if (i != level_color_num && i != 1) {
									shootcount++;

									mExplosionSound.play();

								} else {

									if (shootcount > 10)
										shootcount = shootcount - 10;
									else
										shootcount = 0;
									loseLife();
								}

								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon8[i].setVisible(false);
							}
						}
					}

					// The score button is tested only while visible, which happens only after the
					// round ends. Its box runs from x+5 to x+60 and from y to y+60; at (350, 220)
					// that is x 355 to 410 and y 220 to 280.
					if (scorebutton.isVisible()) {
						float xplus = scorebutton.getX() + 60;
						float xminus = scorebutton.getX() + 5;
						float yplus = scorebutton.getY() + 60;
						float yminus = scorebutton.getY();

						if (pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus) {

							scorebutton.setVisible(false);

							// The score reaches the next screen through a static field of
							// showscore, not through the intent.
							showscore.finalcount = shootcount;

							Intent scoreIntent = new Intent(BalloonAndEngine_Level_Pink_Blue.this, showscore.class);
							BalloonAndEngine_Level_Pink_Blue.this.startActivity(scoreIntent);
							// finish removes this level from the back stack, so going back from
							// the score screen does not return to it.
							finish();
						}

					}

					}
				}

				// Returning true marks every touch as handled, including ones that hit nothing.
				return true;
			}
		});
		return this.scene;
	}

	@Override
	public void onLoadComplete() {

	}

	@Override
	protected void onDestroy() {
		// Setting current to end makes each lane loop fail its condition on the next test, so the
		// threads stop after the activity is destroyed.
		current = end;
		super.onDestroy();
	}

	public Sprite random_sprite1() {
		// A new Random picks 0 to 7 evenly, and the index is stored so the lane's escape check
		// knows which colour is now showing. The same colour may come up again, including the one
		// just retired.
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

	/**
	 * Moves lane 1 at x 10. The constructor attaches the starting sprite, which already sits at
	 * the lane start. run then loops on its own thread, sleeping 25 ms between steps and handing
	 * each step to the Handler.
	 */
	public class movefirst implements Runnable {
		Sprite s1;

		public movefirst(final Sprite sp) {
			this.s1 = sp;

			BalloonAndEngine_Level_Pink_Blue.this.scene.attachChild(this.s1);
		}

		/**
		 * A Handler built with no looper argument belongs to the thread that constructs this
		 * mover. The one-pixel step and the checkEnd after it run there, not on the lane thread.
		 */
		Handler handler = new Handler() {
			@Override
			public void handleMessage(final Message msg) {
				movefirst.this.s1.setPosition(movefirst.this.s1.getX(), movefirst.this.s1.getY() - 1);
				checkEnd();

			}
		};

		@Override
		public void run() {
			// Checked once before the loop, so a round that has already expired ends before any
			// movement.
			checkEnd();
			// The loop runs while y is above 10 and the round is live. The reset at y 15 normally
			// keeps the balloon from reaching 10.
			while (s1.getY() > 10 && current < end && System.currentTimeMillis() < end) {
				try {
					// Nothing to do while the balloon is still rising and untouched, because the
					// Handler does the actual moving.
					if (s1.getY() > 15 && s1.isVisible()) {

					} else {
						Log.d("THread is....", "Running.............");
						// A balloon that escapes costs a life unless it is one to avoid
						if (s1.isVisible() && !(random_num1 == level_color_num) && !(random_num1 == 1)) {
							loseLife();
						}
						// If that life was the third, checklife has set current to end, and the
						// lane stops without recycling the balloon.
						if (current >= end) break;
						// The retiring sprite goes back to the lane start and is reset before the
						// swap, so it starts clean if random_sprite1 picks it again later.
						s1.setPosition(10, 470);
						s1.clearEntityModifiers();
						s1.reset();
						final Sprite old1 = s1;
						// The new sprite may be the same one as old1. swapBalloon detaches first and
						// then reattaches, which keeps it in the scene exactly once.
						s1 = random_sprite1();
						swapBalloon(old1, s1);
						s1.setPosition(10, 470);
					}
					// At 25 ms per pixel, a full climb from 470 to 15 takes 455 steps, at least
					// about 11.4 seconds.
					Thread.sleep(25);
					this.handler.sendMessage(this.handler.obtainMessage());
				} catch (final Exception e) {

					// Any exception, including an interrupted sleep, is logged and the loop
					// carries on.
					Log.d("Error=============>", e.toString());
				}
			}
		}

	}

	/**
	 * Lane 2 at x 90. It follows the same scheme as movefirst, but its constructor also places the
	 * sprite at the lane start.
	 */
	public class movesecond implements Runnable {
		Sprite s2;

		public movesecond(final Sprite sp) {
			this.s2 = sp;
			s2.setPosition(90, 470);
			BalloonAndEngine_Level_Pink_Blue.this.scene.attachChild(s2);
		}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(final Message msg) {
				movesecond.this.s2.setPosition(movesecond.this.s2.getX(), movesecond.this.s2.getY() - 1);
				checkEnd();
			}

		};

		@Override
		public void run() {
			checkEnd();
			while (s2.getY() > 10 && current < end && System.currentTimeMillis() < end) {
				try {

					if (s2.getY() > 15 && s2.isVisible()) {

					} else {
						// Escape penalty for lane 2: with pink (4) or blue (1) showing, an escape
						// is free; with green (3), for example, it costs a life.
						if (s2.isVisible() && !(random_num2 == level_color_num) && !(random_num2 == 1)) {
							loseLife();
						}
						if (current >= end) break;
						s2.setPosition(90, 470);
						s2.clearEntityModifiers();
						s2.reset();
						final Sprite old2 = s2;
						s2 = random_sprite2();
						swapBalloon(old2, s2);
						s2.setPosition(90, 470);

					}
					// The 15 ms step makes this the fastest lane: 455 steps take at least about
					// 6.8 seconds.
					Thread.sleep(15);
					this.handler.sendMessage(this.handler.obtainMessage());
				} catch (final Exception e) {
					Log.d("Error=============>", e.toString());

				}
			}
		}

	}

	/**
	 * Lane 3 at x 180, stepping every 23 ms.
	 */
	public class movethird implements Runnable {
		Sprite s3;

		public movethird(final Sprite sp) {
			this.s3 = sp;
			s3.setPosition(180, 470);
			BalloonAndEngine_Level_Pink_Blue.this.scene.attachChild(s3);
		}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(final Message msg) {
				movethird.this.s3.setPosition(movethird.this.s3.getX(), movethird.this.s3.getY() - 1);
				checkEnd();
			}
		};

		@Override
		public void run() {
			checkEnd();
			while (s3.getY() > 10 && current < end && System.currentTimeMillis() < end) {
				try {

					if (s3.getY() > 15 && s3.isVisible()) {

					} else {
						if (s3.isVisible() && !(random_num3 == level_color_num) && !(random_num3 == 1)) {
							loseLife();
						}
						if (current >= end) break;
						s3.setPosition(180, 470);
						s3.clearEntityModifiers();
						s3.reset();
						final Sprite old3 = s3;
						s3 = random_sprite3();
						swapBalloon(old3, s3);
						s3.setPosition(180, 470);

					}
					Thread.sleep(23);
					this.handler.sendMessage(this.handler.obtainMessage());
				} catch (final Exception e) {
					Log.d("Error=============>", e.toString());

				}
			}
		}

	}

	/**
	 * Lane 4 at x 270, stepping every 16 ms.
	 */
	public class movefourth implements Runnable {
		Sprite s4;

		public movefourth(final Sprite sp) {
			this.s4 = sp;
			s4.setPosition(270, 470);
			BalloonAndEngine_Level_Pink_Blue.this.scene.attachChild(s4);
		}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(final Message msg) {
				movefourth.this.s4.setPosition(movefourth.this.s4.getX(), movefourth.this.s4.getY() - 1);
				checkEnd();
			}
		};

		@Override
		public void run() {
			checkEnd();
			while (s4.getY() > 10 && current < end && System.currentTimeMillis() < end) {
				try {

					if (s4.getY() > 15 && s4.isVisible()) {

					} else {

						if (s4.isVisible() && !(random_num4 == level_color_num) && !(random_num4 == 1)) {
							loseLife();
						}
						if (current >= end) break;
						s4.setPosition(270, 470);
						s4.clearEntityModifiers();
						s4.reset();
						final Sprite old4 = s4;
						s4 = random_sprite4();
						swapBalloon(old4, s4);
						s4.setPosition(270, 470);

					}
					Thread.sleep(16);
					this.handler.sendMessage(this.handler.obtainMessage());
				} catch (final Exception e) {
					Log.d("Error=============>", e.toString());

				}
			}
		}

	}

	/**
	 * Lane 5 at x 360, stepping every 17 ms.
	 */
	public class movefifth implements Runnable {
		Sprite s5;

		public movefifth(final Sprite sp) {
			this.s5 = sp;
			s5.setPosition(360, 470);
			BalloonAndEngine_Level_Pink_Blue.this.scene.attachChild(s5);
		}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(final Message msg) {
				movefifth.this.s5.setPosition(movefifth.this.s5.getX(), movefifth.this.s5.getY() - 1);
				checkEnd();
			}
		};

		@Override
		public void run() {
			checkEnd();
			while (s5.getY() > 10 && current < end && System.currentTimeMillis() < end) {
				try {

					if (s5.getY() > 15 && s5.isVisible()) {

					} else {

						if (s5.isVisible() && !(random_num5 == level_color_num) && !(random_num5 == 1)) {
							// As in every lane, a tapped balloon is invisible here and skips the
							// penalty, because the tap already scored or cost a life.
							loseLife();
						}
						if (current >= end) break;
						s5.setPosition(360, 470);
						s5.clearEntityModifiers();
						s5.reset();
						final Sprite old5 = s5;
						s5 = random_sprite5();
						swapBalloon(old5, s5);
						s5.setPosition(360, 470);

					}
					Thread.sleep(17);
					this.handler.sendMessage(this.handler.obtainMessage());
				} catch (final Exception e) {
					Log.d("Error=============>", e.toString());

				}
			}
		}

	}

	/**
	 * Lane 6 at x 450, stepping every 24 ms.
	 */
	public class movesixth implements Runnable {
		Sprite s6;

		public movesixth(final Sprite sp) {
			this.s6 = sp;
			s6.setPosition(450, 470);
			BalloonAndEngine_Level_Pink_Blue.this.scene.attachChild(s6);
		}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(final Message msg) {
				movesixth.this.s6.setPosition(movesixth.this.s6.getX(), movesixth.this.s6.getY() - 1);
				checkEnd();
			}
		};

		@Override
		public void run() {
			checkEnd();
			while (s6.getY() > 10 && current < end && System.currentTimeMillis() < end) {
				try {

					if (s6.getY() > 15 && s6.isVisible()) {

					} else {

						if (s6.isVisible() && !(random_num6 == level_color_num) && !(random_num6 == 1)) {
							loseLife();
						}
						if (current >= end) break;
						s6.setPosition(450, 470);
						s6.clearEntityModifiers();
						s6.reset();
						final Sprite old6 = s6;
						s6 = random_sprite6();
						swapBalloon(old6, s6);
						s6.setPosition(450, 470);

					}
					Thread.sleep(24);
					this.handler.sendMessage(this.handler.obtainMessage());
				} catch (final Exception e) {
					Log.d("Error=============>", e.toString());

				}
			}
		}

	}

	/**
	 * Lane 7 at x 540, stepping every 24 ms.
	 */
	public class moveseventh implements Runnable {
		Sprite s7;

		public moveseventh(final Sprite sp) {
			this.s7 = sp;
			s7.setPosition(540, 470);
			BalloonAndEngine_Level_Pink_Blue.this.scene.attachChild(s7);
		}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(final Message msg) {
				moveseventh.this.s7.setPosition(moveseventh.this.s7.getX(), moveseventh.this.s7.getY() - 1);
				checkEnd();
			}
		};

		@Override
		public void run() {
			checkEnd();
			while (s7.getY() > 10 && current < end && System.currentTimeMillis() < end) {
				try {

					if (s7.getY() > 15 && s7.isVisible()) {

					} else {

						if (s7.isVisible() && !(random_num7 == level_color_num) && !(random_num7 == 1)) {
							loseLife();
						}
						if (current >= end) break;
						s7.setPosition(450, 470);
						s7.clearEntityModifiers();
						s7.reset();
						final Sprite old7 = s7;
						s7 = random_sprite7();
						swapBalloon(old7, s7);
						s7.setPosition(540, 470);

					}
					Thread.sleep(24);
					this.handler.sendMessage(this.handler.obtainMessage());
				} catch (final Exception e) {
					Log.d("Error=============>", e.toString());

				}
			}
		}

	}

	/**
	 * Lane 8 at x 630, stepping every 23 ms.
	 */
	public class moveeightth implements Runnable {
		Sprite s8;

		public moveeightth(final Sprite sp) {
			this.s8 = sp;
			s8.setPosition(630, 470);
			BalloonAndEngine_Level_Pink_Blue.this.scene.attachChild(s8);
		}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(final Message msg) {
				moveeightth.this.s8.setPosition(moveeightth.this.s8.getX(), moveeightth.this.s8.getY() - 1);
				checkEnd();
			}
		};

		@Override
		public void run() {
			checkEnd();
			while (s8.getY() > 10 && current < end && System.currentTimeMillis() < end) {
				try {

					if (s8.getY() > 15 && s8.isVisible()) {

					} else {

						if (s8.isVisible() && !(random_num8 == level_color_num) && !(random_num8 == 1)) {
							loseLife();
						}
						if (current >= end) break;
						s8.setPosition(630, 470);
						s8.clearEntityModifiers();
						s8.reset();
						final Sprite old8 = s8;
						s8 = random_sprite8();
						swapBalloon(old8, s8);
						s8.setPosition(630, 470);

					}
					Thread.sleep(23);
					this.handler.sendMessage(this.handler.obtainMessage());
				} catch (final Exception e) {
					Log.d("Error=============>", e.toString());

				}
			}
		}

	}

	/**
	 * Called from the touch listener and from every lane thread. The lock makes concurrent calls
	 * add to lifecount one at a time, and each call's checklife sees its own count.
	 */
	private synchronized void loseLife() {
		lifecount++;

		Log.d("Life Count =====>", " = " + lifecount);
		checklife();
	}

	/**
	 * Scene children are changed on the engine's update thread, queued by runOnUpdateThread,
	 * rather than on the lane thread that decides the swap. The lane's own field already points at
	 * the new sprite before the queued detach and attach run.
	 */
	private void swapBalloon(final Sprite oldSprite, final Sprite newSprite) {
		this.mEngine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				BalloonAndEngine_Level_Pink_Blue.this.scene.detachChild(oldSprite);
				BalloonAndEngine_Level_Pink_Blue.this.scene.attachChild(newSprite);
			}
		});
	}

	/**
	 * Each count matches one branch: 1 hides the lowest heart, 2 the middle one, and 3 ends the
	 * round. Counts above 3 match nothing and change nothing.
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
		// The same end-of-round steps as checkEnd, reached by losing the third life instead of by
		// time running out. Setting current to end stops the lane loops and keeps checkEnd from
		// running these steps again.
		if (lifecount == 3) {
			showInterstitial();
			sprite_heart.setVisible(false);
			current = end;
			if (mMusic.isPlaying()) {
				mMusic.stop();
			}

			mStopSound.play();

			// Every sprite of every lane is hidden, attached or not, so no balloon can be tapped
			// after the round.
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
	 * This runs when each worker thread starts and after every one-pixel step. Once the clock
	 * passes end, it runs the end-of-round steps once and sets current to end, so later calls do
	 * nothing.
	 */
	public void checkEnd() {

		// Both tests are needed. The clock test finds the timeout, and current < end keeps later
		// calls out once current has been set, since up to eight threads and their Handlers call
		// this.
		if ((System.currentTimeMillis() > end && current < end)) {
			current = end;

			// showInterstitial posts the ad to the UI thread, because this method may run on a
			// lane thread.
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
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {

		// Back ends the round early. The ad is requested, the lanes are stopped through current,
		// and the music stops before the activity closes, without going to the score screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showInterstitial();
			current = end;
			if (mMusic.isPlaying()) {
				mMusic.stop();
			}
			finish();
			return true;
		}
		// Every other key, such as volume, goes on to the default activity handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	/**
	 * Builds a request that marks the emulator and the listed device id as test devices, then
	 * starts loading the ad.
	 */
	public void loadInterstitial() {

		// Load an interstitial ad.

		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE").build();

		interstitialAd.loadAd(adRequest);

	}

	/**
	 * The ad object is used only on the UI thread, because callers such as checkEnd and checklife
	 * can run on lane or looper threads. If the ad has not finished loading, the call only logs.
	 */
	public void showInterstitial() {
		runOnUiThread(new Runnable() {
			public void run() {

				// Show the ad if it's ready.
				if (interstitialAd.isLoaded()) {

					interstitialAd.show();
				} else {

					Log.d(LOG_TAG, "Interstitial ad was not ready to be shown.");

				}

			}
		});
	}

	/**
	 * Maps the four known ad error codes to short labels; any other code returns the empty string.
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
