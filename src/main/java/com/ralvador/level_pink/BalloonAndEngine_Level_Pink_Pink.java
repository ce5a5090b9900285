/*
 * Runs one timed level of a balloon-tapping game on AndEngine. Eight columns of balloons rise up a
 * 720 by 480 landscape scene: tapping a balloon scores a point, while tapping the sprite at index
 * 4 (pink) costs ten points and a life. onLoadEngine, onLoadResources and onLoadScene build the
 * engine, load sounds, textures and a font, then create 64 sprites and start one mover thread per
 * column. Each mover sleeps, then posts to its Handler, which raises the column's sprite one unit.
 * When that sprite is tapped away or reaches the top, the mover swaps in a random sprite of the
 * column through swapBalloon. The touch listener, movers, checklife and checkEnd share shootcount,
 * lifecount, the random_num fields and the current/end pair; a round ends after three lost lives,
 * two minutes or Back.
 */
package com.ralvador.level_pink;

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
 * BaseGameActivity calls onLoadEngine first, then onLoadResources and onLoadScene, so the engine
 * exists before sounds and textures are created through it, and the textures exist before any
 * sprite uses them.
 */
public class BalloonAndEngine_Level_Pink_Pink extends BaseGameActivity {

	public TextureRegion scorebuttonTextureRegion;
	private BitmapTextureAtlas scorebuttonTexture;

	private Sprite scorebutton;
	private Scene scene;

	private Camera mCamera;
	/**
	 * Fixed scene size. RatioResolutionPolicy scales it to the screen at 3:2, so every coordinate
	 * below, such as column starts from x 10 to 630 at height 470, is in this space.
	 */
	private final static int CAMERA_WIDTH = 720;
	private final static int CAMERA_HEIGHT = 480;

	private Texture mFontTexture;

	private Font mFont;

	public TextureRegion textureRegion_background;
	public TextureRegion textureRegion_heart;
	
	private Sound mExplosionSound;

	private Music mMusic;
	private Sound mLooserSound, mStopSound;
	private BitmapTextureAtlas texture_background;

	public TextureRegion textureRegion_baloon_red;
	public TextureRegion textureRegion_baloon_blue;
	public TextureRegion textureRegion_baloon_green;
	public TextureRegion textureRegion_baloon_yellow;
	public TextureRegion textureRegion_baloon_acqua;
	public TextureRegion textureRegion_baloon_brown;
	public TextureRegion textureRegion_baloon_pink;
	public TextureRegion textureRegion_baloon_purple;

	private Sprite sprite_background;
	private Sprite sprite_heart, sprite_heart2, sprite_heart3;

	private BitmapTextureAtlas texture_baloon_blue;
	private BitmapTextureAtlas texture_baloon_red;
	private BitmapTextureAtlas texture_baloon_green;
	private BitmapTextureAtlas texture_baloon_yellow;
	private BitmapTextureAtlas texture_baloon_acqua;
	private BitmapTextureAtlas texture_baloon_brown;
	private BitmapTextureAtlas texture_baloon_pink;
	private BitmapTextureAtlas texture_baloon_purple;
	private BitmapTextureAtlas texture_heart;

	/**
	 * Index, within each column's sprite array, of the colour that must not be tapped; index 4
	 * holds the pink texture. The code also tests index 4 literally, so with this value both tests
	 * select the same sprite.
	 */
	private int level_color_num = 4;
	/**
	 * Only used in the opening toast text.
	 */
	private String level_color_name = "Pink";

	/**
	 * Each column array holds one sprite per colour in the fixed order acqua, blue, brown, green,
	 * pink, purple, red, yellow. Only the sprite currently attached to the scene moves and can be
	 * hit.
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
	 * Index of the sprite each column currently shows, rewritten by random_spriteN on every swap;
	 * the movers read it to decide whether an escaped balloon costs a life. These starting values
	 * make columns 1, 3, 5, 7 and 8 begin with pink, column 2 with acqua and columns 4 and 6 with
	 * blue.
	 */
	int random_num1 = 4;
	int random_num2 = 0;
	int random_num3 = 4;
	int random_num4 = 1;
	int random_num5 = 4;
	int random_num6 = 1;
	int random_num7 = 4;
	int random_num8 = 4;

	/**
	 * Lives lost so far. checklife hides one heart per loss and ends the round when this reaches
	 * 3.
	 */
	int lifecount = 0;

	/**
	 * Score shown on screen and handed to showscore. A good tap adds 1; a bad tap takes off 10 but
	 * never takes it below 0.
	 */
	int shootcount = 0;

	int x, y;
	/**
	 * start is read when the activity is constructed, so the 120000 ms limit counts from then, not
	 * from when the scene appears. current is never refreshed from the clock. It is only set to
	 * end, which serves as the stop flag that ends every mover loop and stops checkEnd's ending
	 * block from running again.
	 */
	long start = System.currentTimeMillis();
	long current = System.currentTimeMillis();
	long end = start + 120000;

	/** Interstitial ad unit ID. */
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

	private static final String LOG_TAG = "InterstitialSample";

	private InterstitialAd interstitialAd;


	@Override
	public Engine onLoadEngine() {
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		// Sound and music are switched on here because onLoadResources creates every sound and the
		// music through the engine's managers.
		return new Engine(new EngineOptions(true,
				ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), mCamera)
				.setNeedsMusic(true).setNeedsSound(true));
	}

	@Override
	public void onLoadResources() {

	// Initialize the Interstitial ad.
		interstitialAd = new InterstitialAd(this);
		// The ad request starts while resources load, so an ad may be ready by the time a round
		// ends. The listener below only logs success or failure.
		interstitialAd.setAdUnitId(AD_UNIT_ID);
		loadInterstitial();
		interstitialAd.setAdListener(new AdListener() {
			/** Called when an ad fails to load. */
			@Override
			public void onAdFailedToLoad(int errorCode) {
				// Codes that getErrorReason does not know give an empty reason, so the log reads
				// "onAdFailedToLoad ()".
				String message = String.format("onAdFailedToLoad (%s)",
						getErrorReason(errorCode));
				Log.d(LOG_TAG, message);
			}

			/** Called when an ad is loaded. */
			@Override
			public void onAdLoaded() {
				Log.d(LOG_TAG, "onAdLoaded");
			}
		});

		// Asset names below are relative to these folders; for example, baloon_red.png is read
		// from gfx/ and looser.mp3 from mfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");

		AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// Sounds depend on the ringer mode when the level loads. Silent and vibrate load the same
		// file for every sound and leave the music stopped and not looping. Normal loads distinct
		// sounds and starts looping music. If a file fails, the exception is only logged and the
		// fields assigned after it in that case stay unset.
		switch (am.getRingerMode()) {
		case AudioManager.RINGER_MODE_SILENT:
			Log.i("MyApp", "Silent mode");
			try {
				mExplosionSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "maun.mp3");

				mLooserSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "maun.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "maun.mp3");

				// The music factory keeps its own base path, separate from the one set on the
				// sound factory.
				MusicFactory.setAssetBasePath("mfx/");
				mMusic = MusicFactory.createMusicFromAsset(
						this.mEngine.getMusicManager(), this, "maun.mp3");
				mMusic.setLooping(false);

			} catch (IOException e) {
				Log.d("Eroor IO", "e" + e);
			}
			break;
		case AudioManager.RINGER_MODE_VIBRATE:
			Log.i("MyApp", "Vibrate mode");
			try {
				mExplosionSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "maun.mp3");

				mLooserSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "maun.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "maun.mp3");

				MusicFactory.setAssetBasePath("mfx/");
				mMusic = MusicFactory.createMusicFromAsset(
						this.mEngine.getMusicManager(), this, "maun.mp3");
				mMusic.setLooping(false);

			} catch (IOException e) {
				Log.d("Eroor IO", "e" + e);
			}
			break;
		case AudioManager.RINGER_MODE_NORMAL:
			Log.i("MyApp", "Normal mode");
			try {
				mExplosionSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "slap_2.mp3");

				mLooserSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "looser.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "shipbell.mp3");

				MusicFactory.setAssetBasePath("mfx/");
				mMusic = MusicFactory.createMusicFromAsset(
						this.mEngine.getMusicManager(), this, "inside_scene_1.mp3");
				mMusic.setLooping(true);
				mMusic.play();

			} catch (IOException e) {
				Log.d("Eroor IO", "e" + e);
			}
			break;
		}

		// The background image sits at the origin of a 1024 by 1024 atlas. Each balloon, the
		// heart, the font and the score button get an atlas of their own.
		this.texture_background = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_background = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_background, this,
						"baloon_background.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_background);

		// Balloon atlases are 64 units wide. The touch listener takes texture_baloon_red's width
		// as the hit size of every balloon, so each balloon's hit box is built from this value.
		this.texture_baloon_acqua = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_acqua = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_acqua, this,
						"baloon_acqua.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_acqua);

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
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_purple);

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
		this.textureRegion_heart = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_heart, this, "small_heart.png",
						0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_heart);

		// The font draws 20-point bold white text into its own 128 by 128 texture. Both the
		// texture and the font are registered with the engine so the score text can be drawn.
		this.mFontTexture = new BitmapTextureAtlas(128, 128,
				TextureOptions.BILINEAR);
		this.mFont = new Font(this.mFontTexture, Typeface.create(
				Typeface.DEFAULT, Typeface.BOLD), 20, true, Color.WHITE);

		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.getEngine().getFontManager().loadFont(this.mFont);
		this.scorebuttonTexture = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.scorebuttonTexture, this,
						"score_button.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.scorebuttonTexture);
	}

	@Override
	public Scene onLoadScene() {
		// A duration of 1 is Toast.LENGTH_LONG. With the current fields the text reads "Don't
		// Touch Pink + Pink Balloons".
		Toast.makeText(getApplicationContext(),
				"Don't Touch " + level_color_name + " + Pink Balloons", 1)
				.show();
		this.mEngine.registerUpdateHandler(new FPSLogger());

		this.scene = new Scene();

		this.sprite_background = new Sprite(0, 0, textureRegion_background);
		this.scene.attachChild(sprite_background);
		// Three hearts stacked at the right edge show the lives left. checklife hides heart3, then
		// heart2, then heart as lives are lost.
		this.sprite_heart = new Sprite(688, 50, this.textureRegion_heart);
		this.scene.attachChild(sprite_heart);

		this.sprite_heart2 = new Sprite(688, 90, this.textureRegion_heart);
		this.scene.attachChild(sprite_heart2);

		this.sprite_heart3 = new Sprite(688, 130, this.textureRegion_heart);
		this.scene.attachChild(sprite_heart3);

		// The score button starts hidden in the middle of the scene. It is shown when the round
		// ends, and the touch listener only reacts to it while it is visible.
		this.scorebutton = new Sprite(350, 220,
				this.scorebuttonTextureRegion);
		scene.attachChild(scorebutton);

		this.scorebutton.setVisible(false);

		// The capacity is the length of "SCORE : XXXXX", 13 characters, which leaves room for a
		// five-digit score after the eight-character prefix.
		final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont,
				"SCORE : ", "SCORE : XXXXX".length());

		this.scene.attachChild(fpsText);

		// All 64 sprites are created at their column's start point but are not attached here. Each
		// mover's constructor attaches the sprite it is given, and swapBalloon later moves
		// attachment between sprites of the same column.
		this.sprite_baloon[0] = new Sprite(10, 470, textureRegion_baloon_acqua);
		this.sprite_baloon[1] = new Sprite(10, 470, textureRegion_baloon_blue);
		this.sprite_baloon[2] = new Sprite(10, 470, textureRegion_baloon_brown);
		this.sprite_baloon[3] = new Sprite(10, 470, textureRegion_baloon_green);
		this.sprite_baloon[4] = new Sprite(10, 470, textureRegion_baloon_pink);
		this.sprite_baloon[5] = new Sprite(10, 470, textureRegion_baloon_purple);
		this.sprite_baloon[6] = new Sprite(10, 470, textureRegion_baloon_red);
		this.sprite_baloon[7] = new Sprite(10, 470, textureRegion_baloon_yellow);

		this.sprite_baloon2[0] = new Sprite(90, 470, textureRegion_baloon_acqua);
		this.sprite_baloon2[1] = new Sprite(90, 470, textureRegion_baloon_blue);
		this.sprite_baloon2[2] = new Sprite(90, 470, textureRegion_baloon_brown);
		this.sprite_baloon2[3] = new Sprite(90, 470, textureRegion_baloon_green);
		this.sprite_baloon2[4] = new Sprite(90, 470, textureRegion_baloon_pink);
		this.sprite_baloon2[5] = new Sprite(90, 470,
				textureRegion_baloon_purple);
		this.sprite_baloon2[6] = new Sprite(90, 470, textureRegion_baloon_red);
		this.sprite_baloon2[7] = new Sprite(90, 470, textureRegion_baloon_yellow);

		this.sprite_baloon3[0] = new Sprite(180, 470,
				textureRegion_baloon_acqua);
		this.sprite_baloon3[1] = new Sprite(180, 470,
				textureRegion_baloon_blue);
		this.sprite_baloon3[2] = new Sprite(180, 470,
				textureRegion_baloon_brown);
		this.sprite_baloon3[3] = new Sprite(180, 470,
				textureRegion_baloon_green);
		this.sprite_baloon3[4] = new Sprite(180, 470,
				textureRegion_baloon_pink);
		this.sprite_baloon3[5] = new Sprite(180, 470,
				textureRegion_baloon_purple);
		this.sprite_baloon3[6] = new Sprite(180, 470, textureRegion_baloon_red);
		this.sprite_baloon3[7] = new Sprite(180, 470,
				textureRegion_baloon_yellow);

		this.sprite_baloon4[0] = new Sprite(270, 470,
				textureRegion_baloon_acqua);
		this.sprite_baloon4[1] = new Sprite(270, 470,
				textureRegion_baloon_blue);
		this.sprite_baloon4[2] = new Sprite(270, 470,
				textureRegion_baloon_brown);
		this.sprite_baloon4[3] = new Sprite(270, 470,
				textureRegion_baloon_green);
		this.sprite_baloon4[4] = new Sprite(270, 470,
				textureRegion_baloon_pink);
		this.sprite_baloon4[5] = new Sprite(270, 470,
				textureRegion_baloon_purple);
		this.sprite_baloon4[6] = new Sprite(270, 470, textureRegion_baloon_red);
		this.sprite_baloon4[7] = new Sprite(270, 470,
				textureRegion_baloon_yellow);

		this.sprite_baloon5[0] = new Sprite(360, 470,
				textureRegion_baloon_acqua);
		this.sprite_baloon5[1] = new Sprite(360, 470,
				textureRegion_baloon_blue);
		this.sprite_baloon5[2] = new Sprite(360, 470,
				textureRegion_baloon_brown);
		this.sprite_baloon5[3] = new Sprite(360, 470,
				textureRegion_baloon_green);
		this.sprite_baloon5[4] = new Sprite(360, 470,
				textureRegion_baloon_pink);
		this.sprite_baloon5[5] = new Sprite(360, 470,
				textureRegion_baloon_purple);
		this.sprite_baloon5[6] = new Sprite(360, 470, textureRegion_baloon_red);
		this.sprite_baloon5[7] = new Sprite(360, 470,
				textureRegion_baloon_yellow);

		this.sprite_baloon6[0] = new Sprite(450, 470,
				textureRegion_baloon_acqua);
		this.sprite_baloon6[1] = new Sprite(450, 470,
				textureRegion_baloon_blue);
		this.sprite_baloon6[2] = new Sprite(450, 470,
				textureRegion_baloon_brown);
		this.sprite_baloon6[3] = new Sprite(450, 470,
				textureRegion_baloon_green);
		this.sprite_baloon6[4] = new Sprite(450, 470,
				textureRegion_baloon_pink);
		this.sprite_baloon6[5] = new Sprite(450, 470,
				textureRegion_baloon_purple);
		this.sprite_baloon6[6] = new Sprite(450, 470, textureRegion_baloon_red);
		this.sprite_baloon6[7] = new Sprite(450, 470,
				textureRegion_baloon_yellow);

		this.sprite_baloon7[0] = new Sprite(540, 470,
				textureRegion_baloon_acqua);
		this.sprite_baloon7[1] = new Sprite(540, 470,
				textureRegion_baloon_blue);
		this.sprite_baloon7[2] = new Sprite(540, 470,
				textureRegion_baloon_brown);
		this.sprite_baloon7[3] = new Sprite(540, 470,
				textureRegion_baloon_green);
		this.sprite_baloon7[4] = new Sprite(540, 470,
				textureRegion_baloon_pink);
		this.sprite_baloon7[5] = new Sprite(540, 470,
				textureRegion_baloon_purple);
		this.sprite_baloon7[6] = new Sprite(540, 470, textureRegion_baloon_red);
		this.sprite_baloon7[7] = new Sprite(540, 470,
				textureRegion_baloon_yellow);

		this.sprite_baloon8[0] = new Sprite(630, 470,
				textureRegion_baloon_acqua);
		this.sprite_baloon8[1] = new Sprite(630, 470,
				textureRegion_baloon_blue);
		this.sprite_baloon8[2] = new Sprite(630, 470,
				textureRegion_baloon_brown);
		this.sprite_baloon8[3] = new Sprite(630, 470,
				textureRegion_baloon_green);
		this.sprite_baloon8[4] = new Sprite(630, 470,
				textureRegion_baloon_pink);
		this.sprite_baloon8[5] = new Sprite(630, 470,
				textureRegion_baloon_purple);
		this.sprite_baloon8[6] = new Sprite(630, 470, textureRegion_baloon_red);
		this.sprite_baloon8[7] = new Sprite(630, 470,
				textureRegion_baloon_yellow);

		// Each column gets its own thread, started with the sprite picked by that column's
		// starting random_num value. Constructing a mover attaches its sprite, so these calls must
		// follow the creation of the scene and the sprite arrays.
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

		this.scene.setOnSceneTouchListener(new IOnSceneTouchListener() {
			@Override
			public boolean onSceneTouchEvent(final Scene pScene,
					final TouchEvent pSceneTouchEvent) {

				// Only the press of a touch is handled, so one tap counts once. Moves and releases
				// fall through to the final return.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					// Locking on the activity keeps these score and life changes from interleaving
					// with the movers, which lock the same object when an escaped balloon costs a
					// life.
					synchronized (BalloonAndEngine_Level_Pink_Pink.this) {

					// Every column is scanned and every hit sprite is handled, so a tap where two
					// balloons overlap counts for both.
					for (int i = 0; i < 8; i++) {

						// Visible but detached sprites are skipped, so only the sprite a mover
						// currently shows can be hit.
						if (sprite_baloon[i].isVisible() && sprite_baloon[i].getParent() != null) {

							// The hit box runs from the sprite's corner to 59 units right and down
							// (64 minus 5). Example: a sprite at (90, 200) is hit for x from 90 to
							// 149 and y from 200 to 259.
							final float xplus = sprite_baloon[i].getX()
									+ texture_baloon_red.getWidth() - 5f;
							final float xminus = sprite_baloon[i].getX();
							final float yplus = sprite_baloon[i].getY()
									+ texture_baloon_red.getWidth() - 5f;
							final float yminus = sprite_baloon[i].getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {

								// Any colour except index 4 scores a point. Example of the penalty
								// branch below: a score of 15 becomes 5, while a score of 10 or 7
								// becomes 0, because only scores above 10 are reduced.
								if (i != level_color_num && i != 4) {
									
									shootcount++;

									mExplosionSound.play();
								}

								else {
									if(shootcount >10){
									shootcount = shootcount - 10;
									}else{
										shootcount = 0;
									}
									// The life is counted under the lock and checklife runs at
									// once, so the third loss ends the round before the next
									// column is scanned.
									lifecount++;
									Log.d("Life Count =====>", " = "
											+ lifecount);
									checklife();
								}
								fpsText.setText("SCORE : " + shootcount);
								// Hiding the sprite tells its mover to replace it. On its next
								// step the mover sees the sprite invisible, skips the escape
								// penalty and swaps in a new sprite.
								sprite_baloon[i].setVisible(false);
							}
						}

					}

					// Columns 2 to 8 repeat the same hit test, scoring and hiding on their own
					// arrays.
					for (int i = 0; i < 8; i++) {

						if (sprite_baloon2[i].isVisible() && sprite_baloon2[i].getParent() != null) {

							final float xplus = sprite_baloon2[i].getX()
									+ texture_baloon_red.getWidth() - 5f;
							final float xminus = sprite_baloon2[i].getX();
							final float yplus = sprite_baloon2[i].getY()
									+ texture_baloon_red.getWidth() - 5f;
							final float yminus = sprite_baloon2[i].getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {

								if (i != level_color_num && i != 4) {
									shootcount++;

									mExplosionSound.play();
								}

								else {
									if(shootcount >10){
										shootcount = shootcount - 10;
										}else{
											shootcount = 0;
										}
									lifecount++;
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

							final float xplus = sprite_baloon3[i].getX()
									+ texture_baloon_red.getWidth() - 5f;
							final float xminus = sprite_baloon3[i].getX();
							final float yplus = sprite_baloon3[i].getY()
									+ texture_baloon_red.getWidth() - 5f;
							final float yminus = sprite_baloon3[i].getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {

								if (i != level_color_num && i != 4) {
									shootcount++;

									mExplosionSound.play();
								}

								else {
									if(shootcount >10){
										shootcount = shootcount - 10;
										}else{
											shootcount = 0;
										}
									lifecount++;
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

							final float xplus = sprite_baloon4[i].getX()
									+ texture_baloon_red.getWidth() - 5f;
							final float xminus = sprite_baloon4[i].getX();
							final float yplus = sprite_baloon4[i].getY()
									+ texture_baloon_red.getWidth() - 5f;
							final float yminus = sprite_baloon4[i].getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {

								if (i != level_color_num && i != 4) {
									shootcount++;

									mExplosionSound.play();
								}

								else {
									if(shootcount >10){
										shootcount = shootcount - 10;
										}else{
											shootcount = 0;
										}
									lifecount++;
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

							final float xplus = sprite_baloon5[i].getX()
									+ texture_baloon_red.getWidth() - 5f;
							final float xminus = sprite_baloon5[i].getX();
							final float yplus = sprite_baloon5[i].getY()
									+ texture_baloon_red.getWidth() - 5f;
							final float yminus = sprite_baloon5[i].getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {

								if (i != level_color_num && i != 4) {
									shootcount++;

									mExplosionSound.play();
								}

								else {
									if(shootcount >10){
										shootcount = shootcount - 10;
										}else{
											shootcount = 0;
										}
									lifecount++;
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

							final float xplus = sprite_baloon6[i].getX()
									+ texture_baloon_red.getWidth() - 5f;
							final float xminus = sprite_baloon6[i].getX();
							final float yplus = sprite_baloon6[i].getY()
									+ texture_baloon_red.getWidth() - 5f;
							final float yminus = sprite_baloon6[i].getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {

								if (i != level_color_num && i != 4) {
									shootcount++;

									mExplosionSound.play();
								}

								else {
									if(shootcount >10){
										shootcount = shootcount - 10;
										}else{
											shootcount = 0;
										}
									lifecount++;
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

							final float xplus = sprite_baloon7[i].getX()
									+ texture_baloon_red.getWidth() - 5f;
							final float xminus = sprite_baloon7[i].getX();
							final float yplus = sprite_baloon7[i].getY()
									+ texture_baloon_red.getWidth() - 5f;
							final float yminus = sprite_baloon7[i].getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {

								if (i != level_color_num && i != 4) {
									shootcount++;

									mExplosionSound.play();
								}

								else {
									if(shootcount >10){
										shootcount = shootcount - 10;
										}else{
											shootcount = 0;
										}
									lifecount++;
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

							final float xplus = sprite_baloon8[i].getX()
									+ texture_baloon_red.getWidth() - 5f;
							final float xminus = sprite_baloon8[i].getX();
							final float yplus = sprite_baloon8[i].getY()
									+ texture_baloon_red.getWidth() - 5f;
							final float yminus = sprite_baloon8[i].getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {

								if (i != level_color_num && i != 4) {
									shootcount++;

									mExplosionSound.play();
								}

								else {
									if(shootcount >10){
										shootcount = shootcount - 10;
										}else{
											shootcount = 0;
										}
									lifecount++;
									Log.d("Life Count =====>", " = "
											+ lifecount);
									checklife();
								}
								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon8[i].setVisible(false);
							}
						}

					}

					// After the round ends, the score button replaces the balloons. Its hit area
					// starts 5 units in from the left edge, so a button at (350, 220) answers for
					// x from 355 to 410 and y from 220 to 280.
					if (scorebutton.isVisible()) {

						final float xplus = scorebutton.getX() + 60f;
						final float xminus = scorebutton.getX() + 5f;
						final float yplus = scorebutton.getY() + 60f;
						final float yminus = scorebutton.getY();

						if (pSceneTouchEvent.getY() <= yplus
								&& pSceneTouchEvent.getY() >= yminus
								&& pSceneTouchEvent.getX() <= xplus
								&& pSceneTouchEvent.getX() >= xminus) {
							scorebutton.setVisible(false);
							// The score is handed over through a static field on showscore before
							// that activity starts. finish then closes this level, so returning
							// from the score screen does not resume it.
							showscore.finalcount = shootcount;
							startActivity(new Intent(
									BalloonAndEngine_Level_Pink_Pink.this,
									showscore.class));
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

		return this.scene;

	}

	@Override
	public void onLoadComplete() {
	}

	@Override
	protected void onDestroy() {
		// Setting the stop flag before teardown makes each mover's while condition false, so the
		// threads stop stepping sprites.
		current = end;
		super.onDestroy();
	}

	/**
	 * Moves column 8 (x 630). The worker thread only sleeps and decides what to do; each step is
	 * posted to the handler, which raises the sprite one unit and checks the time limit. At 23 ms
	 * a step, the trip from 470 to 15 takes 455 steps, about 10.5 seconds plus scheduling delay.
	 */
	public class moveeightth implements Runnable {
		Sprite s8;

		/**
		 * Because it is created as a field, the Handler binds to the looper of the thread that
		 * constructs this mover, the one running onLoadScene. The sprite's position therefore
		 * changes there, not on the sleeping worker thread.
		 */
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				s8.setPosition(s8.getX(), s8.getY() - 1);

				checkEnd();
			}
		};

		/**
		 * The first sprite is attached directly on the constructing thread; later sprites are
		 * attached through swapBalloon.
		 */
		public moveeightth(Sprite sprite) {
			s8 = sprite;
			s8.setPosition(630, 470);
			scene.attachChild(s8);
		}

		@Override
		public void run() {
			// If the mover starts after the deadline, checkEnd ends the round at once instead of
			// waiting for a step.
			checkEnd();

			// The loop stops when the stop flag is set or the two-minute clock runs out. The y >
			// 10 test seldom ends it, because a sprite is replaced once it reaches 15.
			while (s8.getY() > 10f && current < end
					&& System.currentTimeMillis() < end) {
				try {

					// A sprite is replaced when it reaches y 15 at the top of the scene or after a
					// tap has hidden it.
					if (s8.getY() <= 15f || s8.isVisible() == false) {

						// A sprite that is still visible escaped without a tap. Letting any colour
						// except index 4 escape costs a life, while an escaped pink balloon costs
						// nothing.
						if (s8.isVisible() == true) {
							if (random_num8 != level_color_num && random_num8 != 4) {
								synchronized (BalloonAndEngine_Level_Pink_Pink.this) {
								lifecount++;
								Log.d("Life Count =====>", " = " + lifecount);
								checklife();
								}
							}
						}
						// The flag is checked again because checklife may have just ended the
						// round; breaking here starts no new balloon after the end.
						if (current >= end) break;

						s8.setPosition(630, 470);
						// Clearing modifiers and resetting return the outgoing sprite to its
						// initial state, as the library defines it, before it can be chosen again.
						s8.clearEntityModifiers();

						s8.reset();
						final Sprite oldsprite = s8;
					
						// The new sprite is drawn at random from this column's eight and may be
						// the one it replaces. swapBalloon attaches it again, and it is put back at
						// the column's start.
						final Sprite newsprite = random_sprite8();
						s8 = newsprite;
						swapBalloon(oldsprite, s8);

						s8.setPosition(630, 470);
						
					}

					// The sleep length sets the column's speed. This column uses 23 ms, while
					// columns 1 to 7 use 25, 15, 23, 16, 17, 24 and 24 ms, so column 2 climbs
					// fastest.
					Thread.sleep(23);
					handler.sendMessage(handler.obtainMessage());

				} catch (Exception ex) {
					Log.d("Error=============>", ex.toString());

				}
			}

		}
	}

	public Sprite random_sprite8() {
		// A new Random is made on each call. nextInt(8) gives 0 to 7, any colour of the column,
		// including the sprite that was just removed.
		random_num8 = new Random().nextInt(8);

		return sprite_baloon8[random_num8];
	}

	/**
	 * Column 7 mover at x 540. It works as the column 8 mover does, with a 24 ms step.
	 */
	public class moveseventh implements Runnable {
		Sprite s7;

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				s7.setPosition(s7.getX(), s7.getY() - 1);
				checkEnd();

			}
		};

		public moveseventh(Sprite sprite) {
			s7 = sprite;
			s7.setPosition(540, 470);
			scene.attachChild(s7);
		}

		@Override
		public void run() {
			checkEnd();
			while (s7.getY() > 10f && current < end
					&& System.currentTimeMillis() < end) {
				try {

					if (s7.getY() <= 15f || s7.isVisible() == false) {

						if (s7.isVisible() == true) {
							if (random_num7 != level_color_num && random_num7 != 4) {
								synchronized (BalloonAndEngine_Level_Pink_Pink.this) {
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
						
					}

					Thread.sleep(24);
					handler.sendMessage(handler.obtainMessage());

				} catch (Exception ex) {
					Log.d("Error=============>", ex.toString());

				}
			}

		}
	}

	public Sprite random_sprite7() {
		random_num7 = new Random().nextInt(8);

		return sprite_baloon7[random_num7];
	}

	/**
	 * Column 6 mover at x 450, with a 24 ms step; otherwise it works as the column 8 mover does.
	 */
	public class movesixth implements Runnable {
		Sprite s6;

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				s6.setPosition(s6.getX(), s6.getY() - 1);
				checkEnd();

			}
		};

		public movesixth(Sprite sprite) {
			s6 = sprite;
			s6.setPosition(450, 470);
			scene.attachChild(s6);
		}

		@Override
		public void run() {
			checkEnd();
			while (s6.getY() > 10f && current < end
					&& System.currentTimeMillis() < end) {
				try {

					if (s6.getY() <= 15f || s6.isVisible() == false) {

						if (s6.isVisible() == true) {
							if (random_num6 != level_color_num && random_num6 != 4) {
								synchronized (BalloonAndEngine_Level_Pink_Pink.this) {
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

					}

					Thread.sleep(24);
					handler.sendMessage(handler.obtainMessage());

				} catch (Exception ex) {
					Log.d("Error=============>", ex.toString());

				}
			}

		}
	}

	public Sprite random_sprite6() {
		random_num6 = new Random().nextInt(8);

		return sprite_baloon6[random_num6];
	}

	/**
	 * Column 5 mover at x 360, with a 17 ms step; its trip of 455 steps takes about 7.7 seconds.
	 */
	public class movefifth implements Runnable {
		Sprite s5;

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				s5.setPosition(s5.getX(), s5.getY() - 1);
				checkEnd();

			}
		};

		public movefifth(Sprite sprite) {
			s5 = sprite;
			s5.setPosition(360, 470);
			scene.attachChild(s5);
		}

		@Override
		public void run() {
			checkEnd();
			while (s5.getY() > 10f && current < end
					&& System.currentTimeMillis() < end) {
				try {

					if (s5.getY() <= 15f || s5.isVisible() == false) {

						if (s5.isVisible() == true) {
							if (random_num5 != level_color_num && random_num5 != 4) {
								synchronized (BalloonAndEngine_Level_Pink_Pink.this) {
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

					Thread.sleep(17);
					handler.sendMessage(handler.obtainMessage());

				} catch (Exception ex) {
					Log.d("Error=============>", ex.toString());

				}
			}

		}
	}

	public Sprite random_sprite5() {
		random_num5 = new Random().nextInt(8);

		return sprite_baloon5[random_num5];
	}

	/**
	 * Column 4 mover at x 270, with a 16 ms step; otherwise it works as the column 8 mover does.
	 */
	public class movefourth implements Runnable {
		Sprite s4;

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				s4.setPosition(s4.getX(), s4.getY() - 1);
				checkEnd();

			}
		};

		public movefourth(Sprite sprite) {
			s4 = sprite;
			s4.setPosition(270, 470);
			scene.attachChild(s4);
		}

		@Override
		public void run() {
			checkEnd();

			while (s4.getY() > 10f && current < end
					&& System.currentTimeMillis() < end) {
				try {

					if (s4.getY() <= 15f || s4.isVisible() == false) {

						if (s4.isVisible() == true) {

							if (random_num4 != level_color_num && random_num4 != 4) {
								synchronized (BalloonAndEngine_Level_Pink_Pink.this) {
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

					Thread.sleep(16);
					handler.sendMessage(handler.obtainMessage());

				} catch (Exception ex) {
					Log.d("Error=============>", ex.toString());

				}
			}

		}
	}

	public Sprite random_sprite4() {
		random_num4 = new Random().nextInt(8);

		return sprite_baloon4[random_num4];
	}

	/**
	 * Column 3 mover at x 180, with a 23 ms step, the same speed as column 8.
	 */
	public class movethird implements Runnable {
		Sprite s3;

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				s3.setPosition(s3.getX(), s3.getY() - 1);
				checkEnd();

			}
		};

		public movethird(Sprite sprite) {
			s3 = sprite;
			s3.setPosition(180, 470);
			scene.attachChild(s3);
		}

		@Override
		public void run() {
			checkEnd();
			while (s3.getY() > 10f && current < end
					&& System.currentTimeMillis() < end) {
				try {

					if (s3.getY() <= 15f || s3.isVisible() == false) {

						if (s3.isVisible() == true) {
							if (random_num3 != level_color_num && random_num3 != 4) {
								synchronized (BalloonAndEngine_Level_Pink_Pink.this) {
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

					Thread.sleep(23);
					handler.sendMessage(handler.obtainMessage());

				} catch (Exception ex) {
					Log.d("Error=============>", ex.toString());

				}
			}

		}
	}

	public Sprite random_sprite3() {
		random_num3 = new Random().nextInt(8);

		return sprite_baloon3[random_num3];
	}

	/**
	 * Column 2 mover at x 90. Its 15 ms step makes the fastest column, about 6.8 seconds from
	 * bottom to top.
	 */
	public class movesecond implements Runnable {
		Sprite s2;

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				s2.setPosition(s2.getX(), s2.getY() - 1);
				checkEnd();

			}
		};

		public movesecond(Sprite sprite) {
			s2 = sprite;
			s2.setPosition(90, 470);
			scene.attachChild(s2);
		}

		@Override
		public void run() {
			checkEnd();
			while (s2.getY() > 10f && current < end
					&& System.currentTimeMillis() < end) {
				try {

					if (s2.getY() <= 15f || s2.isVisible() == false) {

						if (s2.isVisible() == true) {
							if (random_num2 != level_color_num && random_num2 != 4) {
								synchronized (BalloonAndEngine_Level_Pink_Pink.this) {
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
						
					}

					Thread.sleep(15);
					handler.sendMessage(handler.obtainMessage());

				} catch (Exception ex) {
					Log.d("Error=============>", ex.toString());

				}
			}

		}
	}

	public Sprite random_sprite2() {
		random_num2 = new Random().nextInt(8);

		return sprite_baloon2[random_num2];
	}

	/**
	 * Column 1 mover at x 10, with a 25 ms step, the slowest column at about 11.4 seconds per
	 * trip.
	 */
	public class movefirst implements Runnable {
		Sprite s1;

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				s1.setPosition(s1.getX(), s1.getY() - 1);
				checkEnd();

			}
		};

		/**
		 * Unlike the other movers, it sets no position and relies on every sprite in sprite_baloon
		 * being created at (10, 470).
		 */
		public movefirst(Sprite sprite) {
			s1 = sprite;
			scene.attachChild(s1);
		}

		@Override
		public void run() {
			checkEnd();
			while (s1.getY() > 10f && current < end
					&& System.currentTimeMillis() < end) {
				try {

					if (s1.getY() <= 15f || s1.isVisible() == false) {
						Log.d("THread is....", "Running.............");

						if (s1.isVisible() == true) {
							if (random_num1 != level_color_num  && random_num1 != 4) {
								synchronized (BalloonAndEngine_Level_Pink_Pink.this) {
								lifecount++;
								Log.d("Life Count =====>", " = " + lifecount);
								checklife();
								}
							}
						}
						if (current >= end) break;

						s1.setPosition(10, 470);
						s1.clearEntityModifiers();

						s1.reset();
						final Sprite oldsprite = s1;
					
						final Sprite newsprite = random_sprite1();
						s1 = newsprite;
						swapBalloon(oldsprite, s1);

						s1.setPosition(10, 470);
						
					}

					Thread.sleep(25);
					handler.sendMessage(handler.obtainMessage());

				} catch (Exception ex) {
					Log.d("Error=============>", ex.toString());
				}
			}

		}
	}

	public Sprite random_sprite1() {
		random_num1 = new Random().nextInt(8);

		return sprite_baloon[random_num1];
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
	 * Called with the activity lock held, from the touch listener or a mover, right after
	 * lifecount grows. A count of 1 hides the lowest heart, 2 the middle one, and 3 ends the round
	 * the way checkEnd does. Counts above 3 match no branch and do nothing.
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
			// Stop Game Because lost all Life
			sprite_heart.setVisible(false);
			// Setting the flag makes every mover loop exit, and it keeps checkEnd from ending the
			// round a second time.
			current = end;

			// The music is checked first because it may already have stopped; in silent and
			// vibrate mode it was never started.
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
	 * Each mover calls this before its loop and after every step, so any column notices the time
	 * limit within one step. The flag is set first so that later calls skip the block.
	 */
	public void checkEnd() {
		if (System.currentTimeMillis() > end && current < end) {
			current = end;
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
			scorebutton.setVisible(true);

		}
	}

	/**
	 * This returns true for Back only; other keys, such as volume, get the default handling. Back
	 * stops the balloon loops and the music before finishing.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

		showInterstitial();

			// The flag stops the movers, so they do not keep posting steps after finish.
			current = end;
			if (mMusic.isPlaying())
				mMusic.stop();

			finish();

		}

		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	// Ads code
	public void loadInterstitial() {
		// The emulator and the other listed device are registered as test devices, so they receive
		// test ads instead of live ones.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE").build();
		interstitialAd.loadAd(adRequest);
	}

	public void showInterstitial() {
		// An interstitial must be shown from the main thread, and callers reach this from the
		// touch listener and the movers' handlers, so the check and the show are posted there. If
		// no ad has loaded yet, the round ends without one.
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
	 * Maps the four AdRequest error codes to text for the log. Any other code gives an empty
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
