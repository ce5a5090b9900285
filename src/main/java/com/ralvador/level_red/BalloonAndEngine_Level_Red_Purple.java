/*
 * Runs one timed round of a balloon-touching game on AndEngine: eight columns of balloons rise
 * from the bottom of a 720 by 480 scene, and the player scores by touching any colour except red
 * and purple. AndEngine calls onLoadEngine, onLoadResources and onLoadScene in turn, which build
 * the camera, load textures, sounds and an interstitial ad, then attach the sprites and start one
 * mover thread per column. Each mover ticks a Handler that lifts its balloon a pixel and checks
 * the two-minute deadline. When a balloon reaches the top or has been touched, the mover draws a
 * random colour for the column and swaps sprites through the update thread. The touch listener and
 * the movers share lifecount and shootcount under the activity's monitor, and checklife or
 * checkEnd ends the round by hiding all balloons and showing a score button that opens the score
 * screen.
 */
package com.ralvador.level_red;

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
 * Extends BaseGameActivity, so the engine drives setup through the onLoad callbacks below rather
 * than through onCreate. All game state lives in instance fields that are read and written by the
 * UI thread, the engine's update thread and the eight mover threads.
 */
public class BalloonAndEngine_Level_Red_Purple extends BaseGameActivity {

	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

	private static final String LOG_TAG = "InterstitialSample";
	/**
	 * Created and asked to load once in onLoadResources; showInterstitial displays it at the end
	 * of a round or on Back, and only if it has finished loading.
	 */
	private InterstitialAd interstitialAd;

	/**
	 * Scene coordinates used by every sprite position below; balloons start at y 470, near the
	 * bottom of this 480-high area, and climb toward y 0.
	 */
	private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 480;

	private Camera mCamera;

	private Texture mFontTexture;
	/**
	 * Bold 20-pixel white font backed by mFontTexture; the score text is the only thing drawn with
	 * it.
	 */
	private Font mFont;

	// Index of this level's forbidden colour in the balloon arrays (5 is purple)
	private int level_color_num = 6;
	/**
	 * Used only in the toast text; the second forbidden colour, purple, is written into that text
	 * and into the checks as index 5.
	 */
	private String level_color_name = "Red";

	/**
	 * Each image gets its own atlas sized to fit it; the balloon atlases are 64 by 64, and the
	 * touch hit test reads that width from texture_baloon_red for balloons of every colour.
	 */
	private BitmapTextureAtlas texture_background;
	public TextureRegion textureRegion_background;

	private BitmapTextureAtlas texture_baloon_acqua;
	public TextureRegion textureRegion_baloon_acqua;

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

	private BitmapTextureAtlas scorebuttonTexture;
	public TextureRegion scorebuttonTextureRegion;

	private Sprite sprite_background;
	/**
	 * One array per column, at x = 10, 90, 180, 270, 360, 450, 540 and 630. Each holds the eight
	 * colours in the order acqua, blue, brown, green, pink, purple, red, yellow, so index 5 is
	 * purple and index 6 is red. A column's mover keeps one of them attached to the scene at a
	 * time.
	 */
	private Sprite sprite_baloon[] = new Sprite[8];
	private Sprite sprite_baloon2[] = new Sprite[8];
	private Sprite sprite_baloon3[] = new Sprite[8];
	private Sprite sprite_baloon4[] = new Sprite[8];
	private Sprite sprite_baloon5[] = new Sprite[8];
	private Sprite sprite_baloon6[] = new Sprite[8];
	private Sprite sprite_baloon7[] = new Sprite[8];
	private Sprite sprite_baloon8[] = new Sprite[8];

	/**
	 * Three lives shown at the top right; checklife hides heart3, then heart2, then sprite_heart
	 * as lifecount reaches 1, 2 and 3.
	 */
	private Sprite sprite_heart;
	private Sprite sprite_heart2;
	private Sprite sprite_heart3;
	/**
	 * Hidden until the round ends; tapping it in the touch listener opens the score screen.
	 */
	private Sprite scorebutton;

	/**
	 * Index into the matching array of the balloon now rising in each column. The starting values
	 * pick the first balloons: random_num2 = 6, for example, starts column two on red, a forbidden
	 * colour. The movers read these to decide whether an escaping balloon costs a life, and
	 * random_spriteN overwrites them.
	 */
	int random_num1 = 1;
	int random_num2 = 6;
	int random_num3 = 5;
	int random_num4 = 7;
	int random_num5 = 3;
	int random_num6 = 5;
	int random_num7 = 2;
	int random_num8 = 6;

	/**
	 * Lives lost, not lives left: it only grows, by one per forbidden touch or per safe balloon
	 * that reaches the top, and checklife acts on the values 1, 2 and 3.
	 */
	int lifecount = 0;

	/**
	 * Score shown as SCORE and handed to showscore.finalcount; +1 per safe touch, -10 per
	 * forbidden touch, floored at 0.
	 */
	int shootcount = 0;

	int x;
	int y;

	/**
	 * end is fixed two minutes (120000 ms) after the activity object is built. current works as a
	 * stop flag: setting it to end, as checklife, checkEnd, onKeyDown and onDestroy do, makes the
	 * current < end test in every mover loop fail and ends those threads.
	 */
	long start = System.currentTimeMillis();
	long current = System.currentTimeMillis();
	long end = start + 120000;

	/**
	 * Built in onLoadScene; the movers attach to it in their constructors, and swapBalloon later
	 * changes its children on the update thread.
	 */
	private Scene scene;

	/**
	 * Which files these hold depends on the ringer mode read in onLoadResources.
	 */
	private Music mMusic;
	private Sound mStopSound;
	private Sound mLooserSound;
	private Sound mExplosionSound;


	/**
	 * First AndEngine callback: builds a fixed 720 by 480 camera in landscape, and
	 * RatioResolutionPolicy keeps the 3:2 shape on any screen. Music and sound are switched on
	 * here so that onLoadResources can use the engine's music and sound managers.
	 */
	@Override
	public Engine onLoadEngine() {
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera)
				.setNeedsMusic(true).setNeedsSound(true));
	}

	/**
	 * Second callback, run before onLoadScene: starts the ad request, shows the rule toast, picks
	 * sounds by ringer mode, then loads every texture and the font so the sprites built in
	 * onLoadScene have regions to draw.
	 */
	@Override
	public void onLoadResources() {

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AD_UNIT_ID);
		loadInterstitial();

		// The listener only logs load results, with getErrorReason turning a failure code into
		// text.
		interstitialAd.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {
				Log.d(LOG_TAG, "onAdLoaded");
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				String errorReason = "";
				errorReason = getErrorReason(errorCode);
				String errorMessage = String.format(
						"onAdFailedToLoad (%s)", errorReason);
				Log.d(LOG_TAG, errorMessage);
			}
		});
		// Shown here and again in onLoadScene; it names the two colours the player must avoid.
		Toast.makeText(getApplicationContext(),
				"Don't Touch " + level_color_name + " + Purple Balloons",
				Toast.LENGTH_LONG).show();
		// With these base paths the file names below are looked up under assets/gfx and
		// assets/mfx.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");
		AudioManager am;
		am = (AudioManager) getSystemService(AUDIO_SERVICE);

		// In silent and vibrate modes every sound and the music load the same maun.mp3 and the
		// music is never started; only normal mode loads distinct effects and starts the looping
		// background track. An IOException is only logged, so any sound after the failing load
		// stays unset.
		switch (am.getRingerMode()) {
		case AudioManager.RINGER_MODE_SILENT:
			Log.i("MyApp", "Silent mode");
			try {
				mExplosionSound = SoundFactory.createSoundFromAsset(mEngine
						.getSoundManager(), this, "maun.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset(mEngine
						.getSoundManager(), this, "maun.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(mEngine
						.getSoundManager(), this, "maun.mp3");
				MusicFactory.setAssetBasePath("mfx/");
				mMusic = MusicFactory.createMusicFromAsset(mEngine
						.getMusicManager(), this, "maun.mp3");
				mMusic.setLooping(false);

			} catch (IOException e) {
				Log.d("Eroor IO", "e" + e);
			}
			break;
		case AudioManager.RINGER_MODE_VIBRATE:
			Log.i("MyApp", "Vibrate mode");
			try {
				mExplosionSound = SoundFactory.createSoundFromAsset(mEngine
						.getSoundManager(), this, "maun.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset(mEngine
						.getSoundManager(), this, "maun.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(mEngine
						.getSoundManager(), this, "maun.mp3");
				MusicFactory.setAssetBasePath("mfx/");
				mMusic = MusicFactory.createMusicFromAsset(mEngine
						.getMusicManager(), this, "maun.mp3");
				mMusic.setLooping(false);

			} catch (IOException e) {
				Log.d("Eroor IO", "e" + e);
			}

			break;
		case AudioManager.RINGER_MODE_NORMAL:
			Log.i("MyApp", "Normal mode");
			try {
				mExplosionSound = SoundFactory.createSoundFromAsset(mEngine
						.getSoundManager(), this, "slap_2.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset(mEngine
						.getSoundManager(), this, "looser.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(mEngine
						.getSoundManager(), this, "shipbell.mp3");
				MusicFactory.setAssetBasePath("mfx/");
				mMusic = MusicFactory.createMusicFromAsset(mEngine
						.getMusicManager(), this, "inside_scene_1.mp3");
				mMusic.setLooping(true);
				mMusic.play();
			} catch (IOException e) {
				Log.d("Eroor IO", "e" + e);
			}

			break;
		}

		// 1024 by 1024 atlas for the background image, placed at the atlas's top-left corner (0,
		// 0).
		this.texture_background = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_background = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_background, this,
						"baloon_background.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_background);

		// Each balloon colour is loaded the same way into its own 64 by 64 atlas, and each atlas
		// must be loaded into the texture manager before its region can be drawn.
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
		this.mEngine.getTextureManager()
				.loadTexture(this.texture_baloon_brown);

		this.texture_baloon_green = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_green = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_green, this,
						"baloon_green.png", 0, 0);
		this.mEngine.getTextureManager()
				.loadTexture(this.texture_baloon_green);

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

		// The heart uses plain BILINEAR filtering rather than premultiplied alpha.
		this.texture_heart = new BitmapTextureAtlas(32, 32,
				TextureOptions.BILINEAR);
		this.textureRegion_heart = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_heart, this, "small_heart.png",
						0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_heart);

		// The font needs both its atlas in the texture manager and itself in the font manager
		// before the score text can render.
		mFontTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
		mFont = new Font(mFontTexture, Typeface.create(Typeface.DEFAULT,
				Typeface.BOLD), 20, true, Color.WHITE);

		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);

		// Score button image, later shown by checklife or checkEnd.
		this.scorebuttonTexture = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.scorebuttonTexture, this,
						"score_button.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.scorebuttonTexture);
	}

	/**
	 * Third callback: builds the scene back to front (background, hearts, hidden score button,
	 * score text), creates all 64 balloon sprites, starts the eight mover threads and installs the
	 * touch listener. The movers attach their first balloons in their constructors, so scene must
	 * be set before they are built.
	 */
	@Override
	public Scene onLoadScene() {

		Toast.makeText(getApplicationContext(),
				"Don't Touch " + level_color_name + " + Purple Balloons",
				Toast.LENGTH_LONG).show();
		// Logs the frame rate periodically; it has no effect on play.
		this.mEngine.registerUpdateHandler(new FPSLogger());
		this.scene = new Scene();

		this.sprite_background = new Sprite(0, 0,
				this.textureRegion_background);
		this.scene.attachChild(this.sprite_background);

		// Hearts are stacked at x 688, 40 pixels apart.
		this.sprite_heart = new Sprite(688, 50, this.textureRegion_heart);
		this.scene.attachChild(this.sprite_heart);

		this.sprite_heart2 = new Sprite(688, 90, this.textureRegion_heart);
		this.scene.attachChild(this.sprite_heart2);

		this.sprite_heart3 = new Sprite(688, 130, this.textureRegion_heart);
		this.scene.attachChild(this.sprite_heart3);

		// Placed near the middle of the 720 by 480 scene and hidden at once; checklife or checkEnd
		// shows it.
		this.scorebutton = new Sprite(350, 220, this.scorebuttonTextureRegion);
		this.scene.attachChild(this.scorebutton);
		this.scorebutton.setVisible(false);

		// Room is reserved for 13 characters, the length of SCORE : XXXXX, so up to five score
		// digits fit.
		final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont,
				"SCORE : ", "SCORE : XXXXX".length());
		this.scene.attachChild(fpsText);

		// All eight sprites of a column start at the same point; only the one handed to the mover
		// is attached, so the rest are neither drawn nor hit-tested until a draw picks them.
		this.sprite_baloon[0] = new Sprite(10, 470,
				this.textureRegion_baloon_acqua);
		this.sprite_baloon[1] = new Sprite(10, 470,
				this.textureRegion_baloon_blue);
		this.sprite_baloon[2] = new Sprite(10, 470,
				this.textureRegion_baloon_brown);
		this.sprite_baloon[3] = new Sprite(10, 470,
				this.textureRegion_baloon_green);
		this.sprite_baloon[4] = new Sprite(10, 470,
				this.textureRegion_baloon_pink);
		this.sprite_baloon[5] = new Sprite(10, 470,
				this.textureRegion_baloon_purple);
		this.sprite_baloon[6] = new Sprite(10, 470,
				this.textureRegion_baloon_red);
		this.sprite_baloon[7] = new Sprite(10, 470,
				this.textureRegion_baloon_yellow);

		this.sprite_baloon2[0] = new Sprite(90, 470,
				this.textureRegion_baloon_acqua);
		this.sprite_baloon2[1] = new Sprite(90, 470,
				this.textureRegion_baloon_blue);
		this.sprite_baloon2[2] = new Sprite(90, 470,
				this.textureRegion_baloon_brown);
		this.sprite_baloon2[3] = new Sprite(90, 470,
				this.textureRegion_baloon_green);
		this.sprite_baloon2[4] = new Sprite(90, 470,
				this.textureRegion_baloon_pink);
		this.sprite_baloon2[5] = new Sprite(90, 470,
				this.textureRegion_baloon_purple);
		this.sprite_baloon2[6] = new Sprite(90, 470,
				this.textureRegion_baloon_red);
		this.sprite_baloon2[7] = new Sprite(90, 470,
				this.textureRegion_baloon_yellow);

		this.sprite_baloon3[0] = new Sprite(180, 470,
				this.textureRegion_baloon_acqua);
		this.sprite_baloon3[1] = new Sprite(180, 470,
				this.textureRegion_baloon_blue);
		this.sprite_baloon3[2] = new Sprite(180, 470,
				this.textureRegion_baloon_brown);
		this.sprite_baloon3[3] = new Sprite(180, 470,
				this.textureRegion_baloon_green);
		this.sprite_baloon3[4] = new Sprite(180, 470,
				this.textureRegion_baloon_pink);
		this.sprite_baloon3[5] = new Sprite(180, 470,
				this.textureRegion_baloon_purple);
		this.sprite_baloon3[6] = new Sprite(180, 470,
				this.textureRegion_baloon_red);
		this.sprite_baloon3[7] = new Sprite(180, 470,
				this.textureRegion_baloon_yellow);

		this.sprite_baloon4[0] = new Sprite(270, 470,
				this.textureRegion_baloon_acqua);
		this.sprite_baloon4[1] = new Sprite(270, 470,
				this.textureRegion_baloon_blue);
		this.sprite_baloon4[2] = new Sprite(270, 470,
				this.textureRegion_baloon_brown);
		this.sprite_baloon4[3] = new Sprite(270, 470,
				this.textureRegion_baloon_green);
		this.sprite_baloon4[4] = new Sprite(270, 470,
				this.textureRegion_baloon_pink);
		this.sprite_baloon4[5] = new Sprite(270, 470,
				this.textureRegion_baloon_purple);
		this.sprite_baloon4[6] = new Sprite(270, 470,
				this.textureRegion_baloon_red);
		this.sprite_baloon4[7] = new Sprite(270, 470,
				this.textureRegion_baloon_yellow);

		this.sprite_baloon5[0] = new Sprite(360, 470,
				this.textureRegion_baloon_acqua);
		this.sprite_baloon5[1] = new Sprite(360, 470,
				this.textureRegion_baloon_blue);
		this.sprite_baloon5[2] = new Sprite(360, 470,
				this.textureRegion_baloon_brown);
		this.sprite_baloon5[3] = new Sprite(360, 470,
				this.textureRegion_baloon_green);
		this.sprite_baloon5[4] = new Sprite(360, 470,
				this.textureRegion_baloon_pink);
		this.sprite_baloon5[5] = new Sprite(360, 470,
				this.textureRegion_baloon_purple);
		this.sprite_baloon5[6] = new Sprite(360, 470,
				this.textureRegion_baloon_red);
		this.sprite_baloon5[7] = new Sprite(360, 470,
				this.textureRegion_baloon_yellow);

		this.sprite_baloon6[0] = new Sprite(450, 470,
				this.textureRegion_baloon_acqua);
		this.sprite_baloon6[1] = new Sprite(450, 470,
				this.textureRegion_baloon_blue);
		this.sprite_baloon6[2] = new Sprite(450, 470,
				this.textureRegion_baloon_brown);
		this.sprite_baloon6[3] = new Sprite(450, 470,
				this.textureRegion_baloon_green);
		this.sprite_baloon6[4] = new Sprite(450, 470,
				this.textureRegion_baloon_pink);
		this.sprite_baloon6[5] = new Sprite(450, 470,
				this.textureRegion_baloon_purple);
		this.sprite_baloon6[6] = new Sprite(450, 470,
				this.textureRegion_baloon_red);
		this.sprite_baloon6[7] = new Sprite(450, 470,
				this.textureRegion_baloon_yellow);

		this.sprite_baloon7[0] = new Sprite(540, 470,
				this.textureRegion_baloon_acqua);
		this.sprite_baloon7[1] = new Sprite(540, 470,
				this.textureRegion_baloon_blue);
		this.sprite_baloon7[2] = new Sprite(540, 470,
				this.textureRegion_baloon_brown);
		this.sprite_baloon7[3] = new Sprite(540, 470,
				this.textureRegion_baloon_green);
		this.sprite_baloon7[4] = new Sprite(540, 470,
				this.textureRegion_baloon_pink);
		this.sprite_baloon7[5] = new Sprite(540, 470,
				this.textureRegion_baloon_purple);
		this.sprite_baloon7[6] = new Sprite(540, 470,
				this.textureRegion_baloon_red);
		this.sprite_baloon7[7] = new Sprite(540, 470,
				this.textureRegion_baloon_yellow);

		this.sprite_baloon8[0] = new Sprite(630, 470,
				this.textureRegion_baloon_acqua);
		this.sprite_baloon8[1] = new Sprite(630, 470,
				this.textureRegion_baloon_blue);
		this.sprite_baloon8[2] = new Sprite(630, 470,
				this.textureRegion_baloon_brown);
		this.sprite_baloon8[3] = new Sprite(630, 470,
				this.textureRegion_baloon_green);
		this.sprite_baloon8[4] = new Sprite(630, 470,
				this.textureRegion_baloon_pink);
		this.sprite_baloon8[5] = new Sprite(630, 470,
				this.textureRegion_baloon_purple);
		this.sprite_baloon8[6] = new Sprite(630, 470,
				this.textureRegion_baloon_red);
		this.sprite_baloon8[7] = new Sprite(630, 470,
				this.textureRegion_baloon_yellow);

		// Each mover gets the sprite picked by its starting random_num value and attaches it in
		// its constructor, which runs here on the calling thread before the new thread starts. Its
		// Handler is created during that same constructor call and so delivers to this thread's
		// looper.
		new Thread(new movefirst(this.sprite_baloon[this.random_num1]))
				.start();
		new Thread(new movesecond(this.sprite_baloon2[this.random_num2]))
				.start();
		new Thread(new movethird(this.sprite_baloon3[this.random_num3]))
				.start();
		new Thread(new movefourth(this.sprite_baloon4[this.random_num4]))
				.start();
		new Thread(new movefifth(this.sprite_baloon5[this.random_num5]))
				.start();
		new Thread(new movesixth(this.sprite_baloon6[this.random_num6]))
				.start();
		new Thread(new moveseventh(this.sprite_baloon7[this.random_num7]))
				.start();
		new Thread(new moveeightth(this.sprite_baloon8[this.random_num8]))
				.start();

		// Only ACTION_DOWN does anything; other actions return true at once. The whole check runs
		// while holding the activity's monitor, the same lock the movers take to add to lifecount,
		// so a touch and an escape never update lifecount and call checklife at the same time.
		this.scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
			@Override
			public boolean onSceneTouchEvent(final Scene pScene,
					final TouchEvent pSceneTouchEvent) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					synchronized (BalloonAndEngine_Level_Red_Purple.this) {

					// Column one: only attached, visible sprites are tested, which skips the seven
					// colours not in the scene and a balloon already popped.
					for (int i = 0; i < 8; i++) {
						if (BalloonAndEngine_Level_Red_Purple.this.sprite_baloon[i]
								.isVisible() && BalloonAndEngine_Level_Red_Purple.this.sprite_baloon[i].getParent() != null) {

							// The hit box runs from the sprite's top-left corner to 59 pixels
							// right and down (64 less 5), with the atlas width used for both axes.
							// Example: a balloon at (90, 300) is hit by touches with x from 90 to
							// 149 and y from 300 to 359.
							final float xplus = BalloonAndEngine_Level_Red_Purple.this.sprite_baloon[i]
									.getX()
									+ BalloonAndEngine_Level_Red_Purple.this.texture_baloon_red
											.getWidth() - 5;
							final float xminus = BalloonAndEngine_Level_Red_Purple.this.sprite_baloon[i]
									.getX();
							final float yplus = BalloonAndEngine_Level_Red_Purple.this.sprite_baloon[i]
									.getY()
									+ BalloonAndEngine_Level_Red_Purple.this.texture_baloon_red
											.getWidth() - 5;
							final float yminus = BalloonAndEngine_Level_Red_Purple.this.sprite_baloon[i]
									.getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {

								// Index 6 (level_color_num) and index 5 are this level's forbidden
								// colours. Touching one costs ten points floored at 0 (score 15
								// becomes 5, score 7 becomes 0) and a life via checklife; any
								// other colour scores a point and plays the pop sound.
								if (i == level_color_num || i == 5) {
									if (BalloonAndEngine_Level_Red_Purple.this.shootcount > 10) {
										BalloonAndEngine_Level_Red_Purple.this.shootcount -= 10;
									} else {
										BalloonAndEngine_Level_Red_Purple.this.shootcount = 0;
									}
									BalloonAndEngine_Level_Red_Purple.this.lifecount += 1;
									Log
											.d("Life Count =====>",
													" = "
															+ BalloonAndEngine_Level_Red_Purple.this.lifecount);
									checklife();
								} else {
									BalloonAndEngine_Level_Red_Purple.this.shootcount += 1;

									BalloonAndEngine_Level_Red_Purple.this.mExplosionSound
											.play();

								}
								// The touched balloon is hidden either way; its mover sees it
								// invisible on its next tick, skips the escape penalty and draws a
								// new colour for the column.
								fpsText
										.setText("SCORE : "
												+ shootcount);
								BalloonAndEngine_Level_Red_Purple.this.sprite_baloon[i]
										.setVisible(false);
							}
						}
					}
					// Columns two to eight repeat the same test and scoring on their own arrays,
					// in column order.
					for (int i = 0; i < 8; i++) {
						if (BalloonAndEngine_Level_Red_Purple.this.sprite_baloon2[i]
								.isVisible() && BalloonAndEngine_Level_Red_Purple.this.sprite_baloon2[i].getParent() != null) {

							final float xplus = BalloonAndEngine_Level_Red_Purple.this.sprite_baloon2[i]
									.getX()
									+ BalloonAndEngine_Level_Red_Purple.this.texture_baloon_red
											.getWidth() - 5;
							final float xminus = BalloonAndEngine_Level_Red_Purple.this.sprite_baloon2[i]
									.getX();
							final float yplus = BalloonAndEngine_Level_Red_Purple.this.sprite_baloon2[i]
									.getY()
									+ BalloonAndEngine_Level_Red_Purple.this.texture_baloon_red
											.getWidth() - 5;
							final float yminus = BalloonAndEngine_Level_Red_Purple.this.sprite_baloon2[i]
									.getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {

								if (i == level_color_num || i == 5) {
									if (BalloonAndEngine_Level_Red_Purple.this.shootcount > 10) {
										BalloonAndEngine_Level_Red_Purple.this.shootcount -= 10;
									} else {
										BalloonAndEngine_Level_Red_Purple.this.shootcount = 0;
									}
									BalloonAndEngine_Level_Red_Purple.this.lifecount += 1;
									Log
											.d("Life Count =====>",
													" = "
															+ BalloonAndEngine_Level_Red_Purple.this.lifecount);
									checklife();
								} else {
									BalloonAndEngine_Level_Red_Purple.this.shootcount += 1;

									BalloonAndEngine_Level_Red_Purple.this.mExplosionSound
											.play();
								}
								fpsText
										.setText("SCORE : "
												+ shootcount);
								BalloonAndEngine_Level_Red_Purple.this.sprite_baloon2[i]
										.setVisible(false);
							}
						}
					}
					for (int i = 0; i < 8; i++) {
						if (BalloonAndEngine_Level_Red_Purple.this.sprite_baloon3[i]
								.isVisible() && BalloonAndEngine_Level_Red_Purple.this.sprite_baloon3[i].getParent() != null) {

							final float xplus = BalloonAndEngine_Level_Red_Purple.this.sprite_baloon3[i]
									.getX()
									+ BalloonAndEngine_Level_Red_Purple.this.texture_baloon_red
											.getWidth() - 5;
							final float xminus = BalloonAndEngine_Level_Red_Purple.this.sprite_baloon3[i]
									.getX();
							final float yplus = BalloonAndEngine_Level_Red_Purple.this.sprite_baloon3[i]
									.getY()
									+ BalloonAndEngine_Level_Red_Purple.this.texture_baloon_red
											.getWidth() - 5;
							final float yminus = BalloonAndEngine_Level_Red_Purple.this.sprite_baloon3[i]
									.getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {

								if (i == level_color_num || i == 5) {
									if (BalloonAndEngine_Level_Red_Purple.this.shootcount > 10) {
										BalloonAndEngine_Level_Red_Purple.this.shootcount -= 10;
									} else {
										BalloonAndEngine_Level_Red_Purple.this.shootcount = 0;
									}
									BalloonAndEngine_Level_Red_Purple.this.lifecount += 1;
									Log
											.d("Life Count =====>",
													" = "
															+ BalloonAndEngine_Level_Red_Purple.this.lifecount);
									checklife();
								} else {
									BalloonAndEngine_Level_Red_Purple.this.shootcount += 1;

									BalloonAndEngine_Level_Red_Purple.this.mExplosionSound
											.play();
								}
								fpsText
										.setText("SCORE : "
												+ shootcount);
								BalloonAndEngine_Level_Red_Purple.this.sprite_baloon3[i]
										.setVisible(false);
							}
						}
					}
					for (int i = 0; i < 8; i++) {
						if (BalloonAndEngine_Level_Red_Purple.this.sprite_baloon4[i]
								.isVisible() && BalloonAndEngine_Level_Red_Purple.this.sprite_baloon4[i].getParent() != null) {

							final float xplus = BalloonAndEngine_Level_Red_Purple.this.sprite_baloon4[i]
									.getX()
									+ BalloonAndEngine_Level_Red_Purple.this.texture_baloon_red
											.getWidth() - 5;
							final float xminus = BalloonAndEngine_Level_Red_Purple.this.sprite_baloon4[i]
									.getX();
							final float yplus = BalloonAndEngine_Level_Red_Purple.this.sprite_baloon4[i]
									.getY()
									+ BalloonAndEngine_Level_Red_Purple.this.texture_baloon_red
											.getWidth() - 5;
							final float yminus = BalloonAndEngine_Level_Red_Purple.this.sprite_baloon4[i]
									.getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {

								if (i == level_color_num || i == 5) {
									if (BalloonAndEngine_Level_Red_Purple.this.shootcount > 10) {
										BalloonAndEngine_Level_Red_Purple.this.shootcount -= 10;
									} else {
										BalloonAndEngine_Level_Red_Purple.this.shootcount = 0;
									}
									BalloonAndEngine_Level_Red_Purple.this.lifecount += 1;
									Log
											.d("Life Count =====>",
													" = "
															+ BalloonAndEngine_Level_Red_Purple.this.lifecount);
									checklife();
								} else {
									BalloonAndEngine_Level_Red_Purple.this.shootcount += 1;

									BalloonAndEngine_Level_Red_Purple.this.mExplosionSound
											.play();
								}
								fpsText
										.setText("SCORE : "
												+ shootcount);
								BalloonAndEngine_Level_Red_Purple.this.sprite_baloon4[i]
										.setVisible(false);
							}
						}
					}
					for (int i = 0; i < 8; i++) {
						if (BalloonAndEngine_Level_Red_Purple.this.sprite_baloon5[i]
								.isVisible() && BalloonAndEngine_Level_Red_Purple.this.sprite_baloon5[i].getParent() != null) {

							final float xplus = BalloonAndEngine_Level_Red_Purple.this.sprite_baloon5[i]
									.getX()
									+ BalloonAndEngine_Level_Red_Purple.this.texture_baloon_red
											.getWidth() - 5;
							final float xminus = BalloonAndEngine_Level_Red_Purple.this.sprite_baloon5[i]
									.getX();
							final float yplus = BalloonAndEngine_Level_Red_Purple.this.sprite_baloon5[i]
									.getY()
									+ BalloonAndEngine_Level_Red_Purple.this.texture_baloon_red
											.getWidth() - 5;
							final float yminus = BalloonAndEngine_Level_Red_Purple.this.sprite_baloon5[i]
									.getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {

								if (i == level_color_num || i == 5) {

									if (BalloonAndEngine_Level_Red_Purple.this.shootcount > 10) {
										BalloonAndEngine_Level_Red_Purple.this.shootcount -= 10;
									} else {
										BalloonAndEngine_Level_Red_Purple.this.shootcount = 0;
									}
									BalloonAndEngine_Level_Red_Purple.this.lifecount += 1;
									Log
											.d("Life Count =====>",
													" = "
															+ BalloonAndEngine_Level_Red_Purple.this.lifecount);
									checklife();
								} else {
									BalloonAndEngine_Level_Red_Purple.this.shootcount += 1;

									BalloonAndEngine_Level_Red_Purple.this.mExplosionSound
											.play();
								}
								fpsText
										.setText("SCORE : "
												+ shootcount);
								BalloonAndEngine_Level_Red_Purple.this.sprite_baloon5[i]
										.setVisible(false);
							}
						}
					}
					for (int i = 0; i < 8; i++) {
						if (BalloonAndEngine_Level_Red_Purple.this.sprite_baloon6[i]
								.isVisible() && BalloonAndEngine_Level_Red_Purple.this.sprite_baloon6[i].getParent() != null) {

							final float xplus = BalloonAndEngine_Level_Red_Purple.this.sprite_baloon6[i]
									.getX()
									+ BalloonAndEngine_Level_Red_Purple.this.texture_baloon_red
											.getWidth() - 5;
							final float xminus = BalloonAndEngine_Level_Red_Purple.this.sprite_baloon6[i]
									.getX();
							final float yplus = BalloonAndEngine_Level_Red_Purple.this.sprite_baloon6[i]
									.getY()
									+ BalloonAndEngine_Level_Red_Purple.this.texture_baloon_red
											.getWidth() - 5;
							final float yminus = BalloonAndEngine_Level_Red_Purple.this.sprite_baloon6[i]
									.getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {

								if (i == level_color_num || i == 5) {
									if (BalloonAndEngine_Level_Red_Purple.this.shootcount > 10) {
										BalloonAndEngine_Level_Red_Purple.this.shootcount -= 10;
									} else {
										BalloonAndEngine_Level_Red_Purple.this.shootcount = 0;
									}
									BalloonAndEngine_Level_Red_Purple.this.lifecount += 1;
									Log
											.d("Life Count =====>",
													" = "
															+ BalloonAndEngine_Level_Red_Purple.this.lifecount);
									checklife();
								}

								else {
									BalloonAndEngine_Level_Red_Purple.this.shootcount += 1;

									BalloonAndEngine_Level_Red_Purple.this.mExplosionSound
											.play();
								}
								fpsText
										.setText("SCORE : "
												+ shootcount);
								BalloonAndEngine_Level_Red_Purple.this.sprite_baloon6[i]
										.setVisible(false);
							}
						}
					}
					for (int i = 0; i < 8; i++) {
						if (BalloonAndEngine_Level_Red_Purple.this.sprite_baloon7[i]
								.isVisible() && BalloonAndEngine_Level_Red_Purple.this.sprite_baloon7[i].getParent() != null) {

							final float xplus = BalloonAndEngine_Level_Red_Purple.this.sprite_baloon7[i]
									.getX()
									+ BalloonAndEngine_Level_Red_Purple.this.texture_baloon_red
											.getWidth() - 5;
							final float xminus = BalloonAndEngine_Level_Red_Purple.this.sprite_baloon7[i]
									.getX();
							final float yplus = BalloonAndEngine_Level_Red_Purple.this.sprite_baloon7[i]
									.getY()
									+ BalloonAndEngine_Level_Red_Purple.this.texture_baloon_red
											.getWidth() - 5;
							final float yminus = BalloonAndEngine_Level_Red_Purple.this.sprite_baloon7[i]
									.getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {

								if (i == level_color_num || i == 5) {
									if (BalloonAndEngine_Level_Red_Purple.this.shootcount > 10) {
										BalloonAndEngine_Level_Red_Purple.this.shootcount -= 10;
									} else {
										BalloonAndEngine_Level_Red_Purple.this.shootcount = 0;
									}
									BalloonAndEngine_Level_Red_Purple.this.lifecount += 1;
									Log
											.d("Life Count =====>",
													" = "
															+ BalloonAndEngine_Level_Red_Purple.this.lifecount);
									checklife();
								}

								else {
									BalloonAndEngine_Level_Red_Purple.this.shootcount += 1;

									BalloonAndEngine_Level_Red_Purple.this.mExplosionSound
											.play();
								}
								fpsText
										.setText("SCORE : "
												+ shootcount);
								BalloonAndEngine_Level_Red_Purple.this.sprite_baloon7[i]
										.setVisible(false);
							}
						}
					}
					for (int i = 0; i < 8; i++) {
						if (BalloonAndEngine_Level_Red_Purple.this.sprite_baloon8[i]
								.isVisible() && BalloonAndEngine_Level_Red_Purple.this.sprite_baloon8[i].getParent() != null) {

							final float xplus = BalloonAndEngine_Level_Red_Purple.this.sprite_baloon8[i]
									.getX()
									+ BalloonAndEngine_Level_Red_Purple.this.texture_baloon_red
											.getWidth() - 5;
							final float xminus = BalloonAndEngine_Level_Red_Purple.this.sprite_baloon8[i]
									.getX();
							final float yplus = BalloonAndEngine_Level_Red_Purple.this.sprite_baloon8[i]
									.getY()
									+ BalloonAndEngine_Level_Red_Purple.this.texture_baloon_red
											.getWidth() - 5;
							final float yminus = BalloonAndEngine_Level_Red_Purple.this.sprite_baloon8[i]
									.getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {

								if (i == level_color_num || i == 5) {
									if (BalloonAndEngine_Level_Red_Purple.this.shootcount > 10) {
										BalloonAndEngine_Level_Red_Purple.this.shootcount -= 10;
									} else {
										BalloonAndEngine_Level_Red_Purple.this.shootcount = 0;
									}
									BalloonAndEngine_Level_Red_Purple.this.lifecount += 1;
									Log
											.d("Life Count =====>",
													" = "
															+ BalloonAndEngine_Level_Red_Purple.this.lifecount);
									checklife();
								} else {
									BalloonAndEngine_Level_Red_Purple.this.shootcount += 1;

									BalloonAndEngine_Level_Red_Purple.this.mExplosionSound
											.play();
								}
								fpsText
										.setText("SCORE : "
												+ shootcount);
								BalloonAndEngine_Level_Red_Purple.this.sprite_baloon8[i]
										.setVisible(false);
							}
						}
					}
					// Checked after the balloons, and only once the round is over. Its box spans x
					// from +5 to +60 and y from 0 to +60 relative to the button's corner; at (350,
					// 220) that is x 355 to 410 and y 220 to 280.
					if (BalloonAndEngine_Level_Red_Purple.this.scorebutton.isVisible()) {

						final float xplus = BalloonAndEngine_Level_Red_Purple.this.scorebutton
								.getX()
								+ 60;
						final float xminus = BalloonAndEngine_Level_Red_Purple.this.scorebutton
								.getX()
								+ 5;
						final float yplus = BalloonAndEngine_Level_Red_Purple.this.scorebutton
								.getY()
								+ 60;
						final float yminus = BalloonAndEngine_Level_Red_Purple.this.scorebutton
								.getY();

						if (pSceneTouchEvent.getY() <= yplus
								&& pSceneTouchEvent.getY() >= yminus
								&& pSceneTouchEvent.getX() <= xplus
								&& pSceneTouchEvent.getX() >= xminus) {

							BalloonAndEngine_Level_Red_Purple.this.scorebutton
									.setVisible(false);

							// The score reaches the next screen through a static field on
							// showscore rather than an Intent extra, so it is written before
							// startActivity.
							showscore.finalcount = shootcount;

							Intent scoreIntent = new Intent(
									BalloonAndEngine_Level_Red_Purple.this,
									showscore.class);
							startActivity(scoreIntent);
							// finish closes this level, so Back from the score screen does not
							// return to it.
							finish();
							return true;
						}

					}
					// Every ACTION_DOWN is reported as handled, whether it hit anything or not.
					return true;
					}
				} else {
					return true;
				}
			}
		});

		return this.scene;
	}

	/**
	 * Draws a uniform index from 0 to 7, so each colour has a 1-in-8 chance and two of the eight
	 * (red and purple) are forbidden. Storing the index in random_num1 is how the mover later
	 * knows the colour. A new Random is created on every call.
	 */
	public Sprite random_sprite1() {
		Random rand = new Random();
		random_num1 = rand.nextInt(8);
		return sprite_baloon[random_num1];
	}

	/**
	 * Same as random_sprite1 for column two; each of these draw methods is called only from its
	 * own column's mover thread.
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
	 * Left empty: the movers started in onLoadScene already drive the game.
	 */
	@Override
	public void onLoadComplete() {

	}

	/**
	 * Setting current to end makes each mover's loop test fail on its next pass, so the threads
	 * stop once the activity is destroyed.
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
	 * Called with the activity's monitor held, after lifecount has been raised, from the touch
	 * listener and from the movers. Values 1 and 2 hide one heart and play the loser sound; 3 ends
	 * the round. Values above 3 match no branch, so later hits change nothing here.
	 */
	public void checklife() {
		if (this.lifecount == 1) {
			this.sprite_heart3.setVisible(false);
			this.mLooserSound.play();
		}
		if (this.lifecount == 2) {
			this.sprite_heart2.setVisible(false);
			this.mLooserSound.play();
		}
		if (this.lifecount == 3) {

			this.showInterstitial();

			this.sprite_heart.setVisible(false);
			// Setting current to end both stops the mover loops and makes checkEnd's current < end
			// test fail, so the timeout path does not run a second time.
			this.current = this.end;

			if (this.mMusic.isPlaying()) {
				this.mMusic.stop();
			}
			// The stop bell plays whatever file the ringer mode loaded for it.
			this.mStopSound.play();

			// Hiding every sprite, attached or not, stops further hits because the touch scan
			// skips invisible balloons; each mover then finds its balloon hidden, sees current at
			// end and exits before respawning.
			for (int i = 0; i < 8; i++) {
				this.sprite_baloon[i].setVisible(false);
				this.sprite_baloon2[i].setVisible(false);
				this.sprite_baloon3[i].setVisible(false);
				this.sprite_baloon4[i].setVisible(false);
				this.sprite_baloon5[i].setVisible(false);
				this.sprite_baloon6[i].setVisible(false);
				this.sprite_baloon7[i].setVisible(false);
				this.sprite_baloon8[i].setVisible(false);
			}

			// Showing this button marks the round as over; tapping it in the touch listener leads
			// to the score screen.
			this.scorebutton.setVisible(true);
			return;
		}
	}

	/**
	 * The movers call this on every tick and before their loops start. The first call after the
	 * deadline sets current to end, so the whole block runs only once.
	 */
	public void checkEnd() {
		if (System.currentTimeMillis() > this.end && this.current < this.end) {
			this.current = this.end;

			this.showInterstitial();

			// The end steps match the third-life branch of checklife, except that the hearts stay
			// as they are.
			if (this.mMusic.isPlaying()) {
				this.mMusic.stop();
			}
			this.mStopSound.play();

			for (int i = 0; i < 8; i++) {
				this.sprite_baloon[i].setVisible(false);
				this.sprite_baloon2[i].setVisible(false);
				this.sprite_baloon3[i].setVisible(false);
				this.sprite_baloon4[i].setVisible(false);
				this.sprite_baloon5[i].setVisible(false);
				this.sprite_baloon6[i].setVisible(false);
				this.sprite_baloon7[i].setVisible(false);
				this.sprite_baloon8[i].setVisible(false);
			}
			this.scorebutton.setVisible(true);
			return;
		}
	}

	/**
	 * Only Back is reported as handled; other keys get the default handling. Back stops the mover
	 * loops and the music, then closes the level.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			this.showInterstitial();

			this.current = this.end;
			if (this.mMusic.isPlaying()) {
				this.mMusic.stop();
			}
			finish();
		}
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	/**
	 * Mover for column one (x 10). The constructor attaches its first sprite, run() is the thread
	 * body, and the Handler does the actual moving on the thread that built this object. The
	 * thread and the Handler both read s1, which run() replaces whenever it respawns a balloon.
	 */
	public class movefirst implements Runnable {
		Sprite s1;

		public movefirst(Sprite s) {
			this.s1 = s;
			BalloonAndEngine_Level_Red_Purple.this.scene.attachChild(this.s1);

		}

		/**
		 * Each message lifts the current sprite one pixel and checks the deadline. run() sends one
		 * message per tick, so the sleep there sets the speed: at 25 ms per pixel a balloon needs
		 * at least 455 ticks, about 11.4 seconds, to climb from y 470 to 15.
		 */
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				movefirst.this.s1.setPosition(movefirst.this.s1.getX(),
						movefirst.this.s1.getY() - 1);
				checkEnd();
			}
		};

		/**
		 * Ticks until the round ends by time or by current being set to end. A balloon is finished
		 * when it reaches y 15 or has been hidden by a touch; if it is still visible it escaped,
		 * which costs a life unless its colour is red or purple.
		 */
		public void run() {
			checkEnd();

			// The y > 10 test normally holds throughout, because a balloon is replaced once it
			// reaches 15, before it can climb further.
			while ((this.s1.getY() > 10)
					&& (current < end)
					&& (System.currentTimeMillis() < end)) {
				try {
					// Touched balloons come here on the next tick at whatever height they were
					// popped; untouched ones come here when they reach the top band.
					if ((this.s1.getY() <= 15) || (!this.s1.isVisible())) {

						Log.d("THread is....", "Running.............");

						if (this.s1.isVisible()) {
							// random_num1 still holds the index of the sprite in s1 here, because
							// it changes only with the draw a few lines below.
							final int p = BalloonAndEngine_Level_Red_Purple.this.random_num1;

							if ((p != level_color_num) && (p != 5)) {

								synchronized (BalloonAndEngine_Level_Red_Purple.this) {
								lifecount += 1;

								Log.d("Life Count =====>", " = " + lifecount);

								checklife();
								}
							}
						}
						// A life lost just above may have ended the round; breaking here leaves
						// the last balloon hidden instead of spawning another.
						if (current >= end) break;
						// The old sprite is reset before a new one is drawn, and swapBalloon then
						// detaches it and attaches the new one. The draw may return the same sprite
						// (1 chance in 8), and it is then attached again.
						s1.setPosition(10, 470);
						s1.clearEntityModifiers();
						s1.reset();
						final Sprite oldsprite = s1;
						// s1 is replaced before swapBalloon runs, so the Handler starts moving the
						// new sprite at once, even before the update thread has attached it.
						final Sprite newsprite = random_sprite1();
						s1 = newsprite;
						swapBalloon(oldsprite, s1);
						// Set again after the swap so the new sprite starts at the column base.
						s1.setPosition(10, 470);
					}
					Thread.sleep(25);
					this.handler.sendMessage(this.handler.obtainMessage());
				} catch (Exception e) {
					// Any exception in a tick, including an interrupted sleep, is only logged, and
					// the loop carries on with the next tick.
					Log.d("Error=============>", e.toString());
				}
			}
		}
	}

	/**
	 * Column two mover (x 90), same steps as movefirst, but its constructor also places the sprite
	 * at the column start. Sleeping 15 ms per pixel makes it the fastest column, at least about
	 * 6.8 seconds per climb.
	 */
	public class movesecond implements Runnable {
		Sprite s2;

		public movesecond(Sprite s) {
			this.s2 = s;
			this.s2.setPosition(90, 470);
			BalloonAndEngine_Level_Red_Purple.this.scene.attachChild(this.s2);
		}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				movesecond.this.s2.setPosition(movesecond.this.s2.getX(),
						movesecond.this.s2.getY() - 1);
				checkEnd();
			}
		};

		public void run() {
			checkEnd();
			while ((this.s2.getY() > 10)
					&& (current < end)
					&& (System.currentTimeMillis() < end)) {
				try {
					if ((this.s2.getY() <= 15) || (!this.s2.isVisible())) {
						if (this.s2.isVisible()) {
							final int p = BalloonAndEngine_Level_Red_Purple.this.random_num2;

							if ((p != level_color_num) && (p != 5)) {

								synchronized (BalloonAndEngine_Level_Red_Purple.this) {
								lifecount += 1;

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
					this.handler.sendMessage(this.handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}
	}

	/**
	 * Column three mover (x 180); at 23 ms per pixel a climb takes at least about 10.5 seconds.
	 */
	public class movethird implements Runnable {
		Sprite s3;

		public movethird(Sprite s) {
			this.s3 = s;
			this.s3.setPosition(180, 470);
			BalloonAndEngine_Level_Red_Purple.this.scene.attachChild(this.s3);
		}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				movethird.this.s3.setPosition(movethird.this.s3.getX(),
						movethird.this.s3.getY() - 1);
				checkEnd();
			}
		};

		public void run() {
			checkEnd();
			while ((this.s3.getY() > 10)
					&& (current < end)
					&& (System.currentTimeMillis() < end)) {
				try {
					if ((this.s3.getY() <= 15) || (!this.s3.isVisible())) {
						if (this.s3.isVisible()) {
							final int p = BalloonAndEngine_Level_Red_Purple.this.random_num3;

							if ((p != level_color_num) && (p != 5)) {

								synchronized (BalloonAndEngine_Level_Red_Purple.this) {
								lifecount += 1;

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
					this.handler.sendMessage(this.handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}
	}

	/**
	 * Column four mover (x 270); at 16 ms per pixel a climb takes at least about 7.3 seconds.
	 */
	public class movefourth implements Runnable {
		Sprite s4;

		public movefourth(Sprite s) {
			this.s4 = s;
			this.s4.setPosition(270, 470);
			BalloonAndEngine_Level_Red_Purple.this.scene.attachChild(this.s4);
		}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				movefourth.this.s4.setPosition(movefourth.this.s4.getX(),
						movefourth.this.s4.getY() - 1);
				checkEnd();
			}
		};

		public void run() {
			checkEnd();
			while ((this.s4.getY() > 10)
					&& (current < end)
					&& (System.currentTimeMillis() < end)) {
				try {
					if ((this.s4.getY() <= 15) || (!this.s4.isVisible())) {
						if (this.s4.isVisible()) {
							final int p = BalloonAndEngine_Level_Red_Purple.this.random_num4;

							if ((p != level_color_num) && (p != 5)) {

								synchronized (BalloonAndEngine_Level_Red_Purple.this) {
								lifecount += 1;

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
					this.handler.sendMessage(this.handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}
	}

	/**
	 * Column five mover (x 360); at 17 ms per pixel a climb takes at least about 7.7 seconds.
	 */
	public class movefifth implements Runnable {
		Sprite s5;

		public movefifth(Sprite s) {
			this.s5 = s;
			this.s5.setPosition(360, 470);
			BalloonAndEngine_Level_Red_Purple.this.scene.attachChild(this.s5);
		}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				movefifth.this.s5.setPosition(movefifth.this.s5.getX(),
						movefifth.this.s5.getY() - 1);
				checkEnd();
			}
		};

		public void run() {
			checkEnd();
			while ((this.s5.getY() > 10)
					&& (current < end)
					&& (System.currentTimeMillis() < end)) {
				try {
					if ((this.s5.getY() <= 15) || (!this.s5.isVisible())) {
						if (this.s5.isVisible()) {
							final int p = BalloonAndEngine_Level_Red_Purple.this.random_num5;

							if ((p != level_color_num) && (p != 5)) {

								synchronized (BalloonAndEngine_Level_Red_Purple.this) {
								lifecount += 1;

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
					this.handler.sendMessage(this.handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}
	}

	/**
	 * Column six mover (x 450); at 24 ms per pixel a climb takes at least about 10.9 seconds.
	 */
	public class movesixth implements Runnable {
		Sprite s6;

		public movesixth(Sprite s) {
			this.s6 = s;
			this.s6.setPosition(450, 470);
			BalloonAndEngine_Level_Red_Purple.this.scene.attachChild(this.s6);
		}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				movesixth.this.s6.setPosition(movesixth.this.s6.getX(),
						movesixth.this.s6.getY() - 1);
				checkEnd();
			}
		};

		public void run() {
			checkEnd();
			while ((this.s6.getY() > 10)
					&& (current < end)
					&& (System.currentTimeMillis() < end)) {
				try {
					if ((this.s6.getY() <= 15) || (!this.s6.isVisible())) {
						if (this.s6.isVisible()) {
							final int p = BalloonAndEngine_Level_Red_Purple.this.random_num6;

							if ((p != level_color_num) && (p != 5)) {

								synchronized (BalloonAndEngine_Level_Red_Purple.this) {
								lifecount += 1;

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
					this.handler.sendMessage(this.handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}
	}

	/**
	 * Column seven mover, started at x 540 by its constructor; at 24 ms per pixel a climb takes at
	 * least about 10.9 seconds.
	 */
	public class moveseventh implements Runnable {
		Sprite s7;

		public moveseventh(Sprite s) {
			this.s7 = s;
			this.s7.setPosition(540, 470);
			BalloonAndEngine_Level_Red_Purple.this.scene.attachChild(this.s7);
		}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				moveseventh.this.s7.setPosition(moveseventh.this.s7.getX(),
						moveseventh.this.s7.getY() - 1);
				checkEnd();
			}
		};

		public void run() {
			checkEnd();
			while ((this.s7.getY() > 10)
					&& (current < end)
					&& (System.currentTimeMillis() < end)) {
				try {
					if ((this.s7.getY() <= 15) || (!this.s7.isVisible())) {
						if (this.s7.isVisible()) {
							final int p = BalloonAndEngine_Level_Red_Purple.this.random_num7;

							if ((p != level_color_num) && (p != 5)) {

								synchronized (BalloonAndEngine_Level_Red_Purple.this) {
								lifecount += 1;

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
					this.handler.sendMessage(this.handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}
	}

	/**
	 * Column eight mover (x 630), the rightmost; at 23 ms per pixel a climb takes at least about
	 * 10.5 seconds.
	 */
	public class moveeightth implements Runnable {
		Sprite s8;

		public moveeightth(Sprite s) {
			this.s8 = s;
			this.s8.setPosition(630, 470);
			BalloonAndEngine_Level_Red_Purple.this.scene.attachChild(this.s8);
		}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				moveeightth.this.s8.setPosition(moveeightth.this.s8.getX(),
						moveeightth.this.s8.getY() - 1);
				checkEnd();
			}
		};

		public void run() {
			checkEnd();
			while ((this.s8.getY() > 10)
					&& (current < end)
					&& (System.currentTimeMillis() < end)) {
				try {
					if ((this.s8.getY() <= 15) || (!this.s8.isVisible())) {
						if (this.s8.isVisible()) {
							final int p = BalloonAndEngine_Level_Red_Purple.this.random_num8;

							if ((p != level_color_num) && (p != 5)) {

								synchronized (BalloonAndEngine_Level_Red_Purple.this) {
								lifecount += 1;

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
					}
					Thread.sleep(23);
					this.handler.sendMessage(this.handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());

				}
			}
		}
	}

	/**
	 * Builds one ad request that marks the emulator and one listed device as test devices, then
	 * starts loading; the result reaches the listener set in onLoadResources.
	 */
	public void loadInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(
				AdRequest.DEVICE_ID_EMULATOR).addTestDevice(
				"INSERT_YOUR_HASHED_DEVICE_ID_HERE").build();
		interstitialAd.loadAd(adRequest);
	}

	/**
	 * Callers include mover threads and the Handler, so the check and show are posted to the UI
	 * thread, where the ad object is used. If loading has not finished or has failed, nothing is
	 * shown and the miss is only logged.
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
	 * Maps the four AdRequest error codes to text for the log; any other code gives an empty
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
