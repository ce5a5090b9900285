/*
 * Runs one timed level of a balloon game on AndEngine, in which eight columns of balloons rise
 * from the bottom of a 720x480 scene. Touching a balloon scores a point, except pink and purple
 * ones, which cost ten points and a life. Each column has a Runnable on its own thread that sleeps
 * a few milliseconds per step and posts to a Handler, which lifts the column's current sprite one
 * pixel; near the top, or once popped, that sprite is swapped for a randomly chosen colour. The
 * touch listener, checklife, checkEnd and the movers share lifecount, shootcount, the random_num
 * indices and the current/end pair. The level ends on the third life, after two minutes or on
 * Back, and the first two endings reveal a score button that hands shootcount to showscore.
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
 * BaseGameActivity calls onLoadEngine, onLoadResources, onLoadScene and then onLoadComplete, so
 * the engine, textures, sounds and font all exist before the scene builds sprites from them.
 */
public class BalloonAndEngine_Level_Pink_Purple extends BaseGameActivity {
	 private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	 /**
	  * Tag for the ad callbacks and for the message logged when no ad is ready to show.
	  */
	 private static final String LOG_TAG = "InterstitialSample";
	    /**
	     * Created and loaded once in onLoadResources, then shown through showInterstitial by each
	     * of the three ways the level ends.
	     */
	    private InterstitialAd interstitialAd;
	
	// ===========================================================
	// Constants
	// ===========================================================

	private static final int CAMERA_WIDTH = 720;
	/**
	 * CAMERA_WIDTH / 72 gives 10, the x of the first column, and CAMERA_HEIGHT - 10 gives 470, the
	 * start y shared by every balloon.
	 */
	private static final int CAMERA_HEIGHT = 480;
	/**
	 * Built in onLoadScene; the mover constructors attach their first sprite to it and swapBalloon
	 * changes its children afterwards.
	 */
	private Scene scene;
	private Sprite sprite_background;
	public TextureRegion textureRegion_background;
	private BitmapTextureAtlas texture_background;

	/**
	 * One array per column; index i in each holds the colour numbered i in the key beside
	 * level_color_num, all created in onLoadScene at the column's x and y 470. Only the sprite at
	 * the column's random_num index is attached and moving at any time.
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
	 * Each region comes from its own 64x64 atlas, filled and uploaded in onLoadResources.
	 */
	public TextureRegion textureRegion_baloon_acqua;
	public TextureRegion textureRegion_baloon_blue;
	public TextureRegion textureRegion_baloon_brown;
	public TextureRegion textureRegion_baloon_green;
	public TextureRegion textureRegion_baloon_pink;
	public TextureRegion textureRegion_baloon_purple;
	public TextureRegion textureRegion_baloon_red;
	public TextureRegion textureRegion_baloon_yellow;

	private BitmapTextureAtlas texture_baloon_acqua;
	private BitmapTextureAtlas texture_baloon_blue;
	private BitmapTextureAtlas texture_baloon_brown;
	private BitmapTextureAtlas texture_baloon_green;
	private BitmapTextureAtlas texture_baloon_pink;
	private BitmapTextureAtlas texture_baloon_purple;
	private BitmapTextureAtlas texture_baloon_red;
	private BitmapTextureAtlas texture_baloon_yellow;

	/**
	 * Drawn at x 688; checklife hides sprite_heart3, then sprite_heart2, then sprite_heart as
	 * lifecount goes from 1 to 3.
	 */
	private Sprite sprite_heart;
	private Sprite sprite_heart2;
	private Sprite sprite_heart3;

	public TextureRegion textureRegion_heart;
	private BitmapTextureAtlas texture_heart;

	/**
	 * mExplosionSound plays on a scoring pop, mLooserSound on the first two lost lives, and
	 * mStopSound when the game ends.
	 */
	private Sound mExplosionSound;
	private Sound mLooserSound;
	private Sound mStopSound;
	private Music mMusic;
	private Camera mCamera;
	/**
	 * Hidden until the level ends; touching it opens the score screen.
	 */
	private Sprite scorebutton;
	public TextureRegion scorebuttonTextureRegion;
	private BitmapTextureAtlas scorebuttonTexture;

	// Changes according to the level
	private int level_color_num = 4; // Pink color {0=Aqua,1=Blue,2=Brown,3=Green,4=Pink,5=Purple,6=Red,7=Yellow};

	/**
	 * Used only in the opening Toast text.
	 */
	private String level_color_name = "Pink";

	/**
	 * Index of the sprite currently rising in each column, where random_num1 belongs to the first
	 * column and so on. The initial values pick the first balloons (column one starts with index
	 * 6), and random_spriteN overwrites them on each swap. The touch handler tests only the sprite
	 * whose index matches, so only the rising balloon can be popped.
	 */
	int random_num1 = 6;
	int random_num2 = 4;
	int random_num3 = 5;
	int random_num4 = 4;
	int random_num5 = 7;
	int random_num6 = 4;
	int random_num7 = 5;
	int random_num8 = 4;
	/**
	 * lifecount counts lives lost from 0 up to 3; shootcount is the score and never drops below 0.
	 */
	int lifecount = 0;
	int shootcount = 0;
	// 120000 = 2 min.
	long start = System.currentTimeMillis();
	/**
	 * Acts as an end flag rather than a clock. It keeps its construction time until an end path
	 * sets it to end, after which current < end is false and every mover loop exits.
	 */
	long current = System.currentTimeMillis();
	/**
	 * Deadline two minutes after this activity object is created, not after the scene appears;
	 * checkEnd and every mover loop condition compare the wall clock with it.
	 */
	long end = start + 120000;
	private Font mFont;
	private Texture mFontTexture;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public Engine onLoadEngine() {

		// Full screen and landscape; RatioResolutionPolicy scales the 720x480 camera to the
		// display while keeping its 3:2 shape. The music and sound flags are needed by the sound
		// and music managers that onLoadResources uses.
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT),
				this.mCamera).setNeedsMusic(true).setNeedsSound(true));
	}

	/**
	 * Loads the ad, the audio chosen by the ringer mode, one atlas per image and the score font;
	 * onLoadScene depends on every region and sound set here.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onLoadResources() {
		// The ad object takes the activity as its context.
		interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AD_UNIT_ID);
 
        // The request is sent early so an ad may be ready when the level ends.
        loadInterstitial();
 
        // The listener only logs load success or the failure reason.
        interstitialAd.setAdListener(new AdListener() {
 
            @Override public void onAdLoaded() {
                Log.d(LOG_TAG, "onAdLoaded");
            }
 
            @Override public void onAdFailedToLoad(int errorCode) {
            	String message = String.format("onAdFailedToLoad (%s)",
                        getErrorReason(errorCode));
                Log.d(LOG_TAG, message);
            }
        });
		// Shows which two colours to avoid.
		Toast.makeText(
				getApplicationContext(),
				"Don't Touch " + level_color_name + " + " + "Purple"
						+ " Balloons", Toast.LENGTH_LONG).show();
		// Images are read from gfx/ and sounds and music from mfx/ under the assets folder.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");
		AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);
		// Silent and vibrate modes load the same file for all three sounds and the music, with
		// looping off and no play call. Normal mode loads separate sounds and starts looping
		// background music. A ringer mode other than these three loads no audio at all.
		switch (am.getRingerMode()) {
		case AudioManager.RINGER_MODE_SILENT:
			Log.i("MyApp", "Silent mode");

			try {
				this.mExplosionSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "maun.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "maun.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "maun.mp3");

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
						mEngine.getSoundManager(), this, "maun.mp3");

				mLooserSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "maun.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "maun.mp3");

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
						mEngine.getSoundManager(), this, "slap_2.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "looser.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "shipbell.mp3");
				MusicFactory.setAssetBasePath("mfx/");
				this.mMusic = MusicFactory.createMusicFromAsset(
						this.mEngine.getMusicManager(), this,
						"inside_scene_1.mp3");
				this.mMusic.setLooping(true);

				mMusic.play();
			} catch (IOException e) {
				Log.d("Eroor IO", "e" + e);
			}

			break;
		}
		// The background gets a 1024x1024 atlas with the image at its top-left corner; loadTexture
		// uploads the atlas so the region can be drawn.
		this.texture_background = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_background = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_background, this,
						"baloon_background.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_background);

		// Every balloon colour has its own 64x64 atlas, which is why the touch test can take 64
		// from texture_baloon_red.getWidth() as the size of any colour.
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

		// The heart uses a 32x32 atlas with plain bilinear filtering, without premultiplied alpha.
		this.texture_heart = new BitmapTextureAtlas(32, 32,
				TextureOptions.BILINEAR);
		this.textureRegion_heart = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_heart, this, "small_heart.png",
						0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_heart);
//font
		
		this.mFontTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
		// Bold default typeface, size 20, antialiased and white, drawn into a 128x128 atlas. The
		// atlas and the font must both be registered with their managers before any text can
		// render.
		this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, true, Color.WHITE);

		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);
		// The score button uses a 64x64 atlas and is drawn at 350,220 in onLoadScene.
		this.scorebuttonTexture = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.scorebuttonTexture, this,
						"score_button.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.scorebuttonTexture);
	}

	@Override
	public Scene onLoadScene() {
		// Builds the scene, creates all 64 balloon sprites, starts the eight mover threads and
		// installs the touch listener that scores pops and opens the score screen.
		this.scene = new Scene();

		Toast.makeText(
				getApplicationContext(),
				"Don't Touch " + level_color_name + " + " + "Purple"
						+ " Balloons", Toast.LENGTH_LONG).show();
		// Logs the frame rate while the engine runs.
		this.mEngine.registerUpdateHandler(new FPSLogger());
		// The background is attached first so everything added later is drawn above it.
		this.sprite_background = new Sprite(0, 0, this.textureRegion_background);
		this.scene.attachChild(this.sprite_background);
		// The three hearts sit in a column at x 688, 40 pixels apart.
		this.sprite_heart = new Sprite(688, 50, this.textureRegion_heart);
		this.scene.attachChild(this.sprite_heart);

		this.sprite_heart2 = new Sprite(688, 90, this.textureRegion_heart);
		this.scene.attachChild(this.sprite_heart2);

		this.sprite_heart3 = new Sprite(688, 130, this.textureRegion_heart);
		this.scene.attachChild(this.sprite_heart3);

		this.scorebutton = new Sprite(350, 220, this.scorebuttonTextureRegion);
		this.scene.attachChild(this.scorebutton);

		// Stays hidden until checklife or checkEnd ends the game.
		this.scorebutton.setVisible(false);

		
		// This text shows the score. Its capacity is the 13 characters of "SCORE : XXXXX", room
		// for a score of up to five digits.
		final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont, "SCORE : ","SCORE : XXXXX".length());
		this.scene.attachChild(fpsText);
		
		// All eight colours of a column share one start point; none of these sprites is attached
		// here, since each mover constructor attaches only its column's first pick.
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

		// Each mover gets its column's first sprite through the initial random_num index, and its
		// constructor attaches that sprite to the scene. movefirst keeps the creation position
		// 10,470, while the other movers set their start again.
		final Thread thread1 = new Thread(
				new movefirst(this.sprite_baloon[random_num1]));
		thread1.start();
		final Thread thread2 = new Thread(
				new movesecond(this.sprite_baloon2[random_num2]));
		thread2.start();

		final Thread thread3 = new Thread(
				new movethird(this.sprite_baloon3[random_num3]));
		thread3.start();

		final Thread thread4 = new Thread(
				new movefourth(this.sprite_baloon4[random_num4]));
		thread4.start();

		final Thread thread5 = new Thread(
				new movefifth(this.sprite_baloon5[random_num5]));
		thread5.start();

		final Thread thread6 = new Thread(
				new movesixth(this.sprite_baloon6[random_num6]));
		thread6.start();

		final Thread thread7 = new Thread(
				new moveseventh(this.sprite_baloon7[random_num7]));
		thread7.start();

		final Thread thread8 = new Thread(
				new moveeightth(this.sprite_baloon8[random_num8]));
		thread8.start();

		// Only ACTION_DOWN is handled, and the method always returns true, so every touch is
		// consumed. The whole pass runs under the activity monitor, the same lock that checkEnd
		// and the movers' life updates take, so score and life changes do not interleave.
		this.scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {

			@Override
			public boolean onSceneTouchEvent(final Scene pScene,
					final TouchEvent pSceneTouchEvent) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					synchronized (BalloonAndEngine_Level_Pink_Purple.this) {
					for (int i = 0; i < 8; i++) {
						// Only the column's current sprite (index random_num1) can be hit, and
						// only while it is visible; a popped sprite stays hidden until the mover
						// swaps it out.
						if (sprite_baloon[i].isVisible() && i == random_num1) {
							// The hit box runs 59 pixels (64 - 5) across and down from the
							// sprite's top-left corner, and uses the atlas width for both axes.
							// For example, a sprite at 10,300 accepts touches with x from 10 to 69
							// and y from 300 to 359.
							float xplus = sprite_baloon[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon[i].getX();
							float yplus = sprite_baloon[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon[i].getY();
							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus) {
								if (pSceneTouchEvent.getX() <= xplus
										&& pSceneTouchEvent.getX() >= xminus) {
									// Index 4 or 5 is a forbidden balloon: the score drops by 10
									// but not below 0 (14 becomes 4, 7 becomes 0), and a life is
									// lost, so checklife updates the hearts or ends the game. Any
									// other colour adds one point and plays the pop sound.
									if (i == level_color_num || i == 5) {
										if(shootcount > 10){
											shootcount-=10;
										}else {
											shootcount= 0;
										}
										
										
										
										lifecount++;
										Log.d("Life Count =====>"," = "+lifecount);

										checklife();
									} else {
										shootcount++;

										mExplosionSound.play();

									}
									
									// On either outcome the score text is refreshed and the sprite
									// hidden; the mover then finds it invisible and replaces it
									// without charging a life.
									fpsText.setText("SCORE : "+shootcount);

									sprite_baloon[i].setVisible(false);

								}
							}
						}

					}
					// Columns two to eight repeat the first column's test against their own array
					// and random_num. A touch that overlaps balloons in several columns pops each
					// of them in turn.
					for (int i = 0; i < 8; i++) {
						if (sprite_baloon2[i].isVisible() && i == random_num2) {
							float xplus = sprite_baloon2[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon2[i].getX();
							float yplus = sprite_baloon2[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon2[i].getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus) {
								if (pSceneTouchEvent.getX() <= xplus
										&& pSceneTouchEvent.getX() >= xminus) {
									if (i == level_color_num || i == 5) {
										if(shootcount > 10){
											shootcount-=10;
										}else {
											shootcount= 0;
										}
										
										lifecount++;
										Log.d("Life Count =====>"," = "+lifecount);

										checklife();
									} else {
										shootcount++;

										mExplosionSound.play();

									}
									
									fpsText.setText("SCORE : "+shootcount);

									sprite_baloon2[i].setVisible(false);

								}
							}
						}

					}
					for (int i = 0; i < 8; i++) {
						if (sprite_baloon3[i].isVisible() && i == random_num3) {
							float xplus = sprite_baloon3[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon3[i].getX();
							float yplus = sprite_baloon3[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon3[i].getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus) {
								if (pSceneTouchEvent.getX() <= xplus
										&& pSceneTouchEvent.getX() >= xminus) {
									if (i == level_color_num || i == 5) {
										if(shootcount > 10){
											shootcount-=10;
										}else {
											shootcount= 0;
										}
										
										
										
										lifecount++;
										Log.d("Life Count =====>"," = "+lifecount);

										
										checklife();
									} else {
										shootcount++;

										mExplosionSound.play();

									}
									
									fpsText.setText("SCORE : "+shootcount);

									sprite_baloon3[i].setVisible(false);

								}
							}
						}
					}

					for (int i = 0; i < 8; i++) {
						if (sprite_baloon4[i].isVisible() && i == random_num4) {
							float xplus = sprite_baloon4[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon4[i].getX();
							float yplus = sprite_baloon4[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon4[i].getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus) {
								if (pSceneTouchEvent.getX() <= xplus
										&& pSceneTouchEvent.getX() >= xminus) {
									if (i == level_color_num || i == 5) {
										if(shootcount > 10){
											shootcount-=10;
										}else {
											shootcount= 0;
										}
										
										
										lifecount++;
										Log.d("Life Count =====>"," = "+lifecount);

										checklife();
									} else {
										shootcount++;

										mExplosionSound.play();

									}
									
									fpsText.setText("SCORE : "+shootcount);

									sprite_baloon4[i].setVisible(false);

								}
							}
						}
					}

					for (int i = 0; i < 8; i++) {
						if (sprite_baloon5[i].isVisible() && i == random_num5) {
							float xplus = sprite_baloon5[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon5[i].getX();
							float yplus = sprite_baloon5[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon5[i].getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus) {
								if (pSceneTouchEvent.getX() <= xplus
										&& pSceneTouchEvent.getX() >= xminus) {
									if (i == level_color_num || i == 5) {
										if(shootcount > 10){
											shootcount-=10;
										}else {
											shootcount= 0;
										}
										
										lifecount++;
										Log.d("Life Count =====>"," = "+lifecount);

										checklife();
									} else {
										shootcount++;

										mExplosionSound.play();

									}
									
									fpsText.setText("SCORE : "+shootcount);

									sprite_baloon5[i].setVisible(false);

								}
							}
						}
					}

					for (int i = 0; i < 8; i++) {
						if (sprite_baloon6[i].isVisible() && i == random_num6) {
							float xplus = sprite_baloon6[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon6[i].getX();
							float yplus = sprite_baloon6[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon6[i].getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus) {
								if (pSceneTouchEvent.getX() <= xplus
										&& pSceneTouchEvent.getX() >= xminus) {
									if (i == level_color_num || i == 5) {
										if(shootcount > 10){
											shootcount-=10;
										}else {
											shootcount= 0;
										}
										
										lifecount++;
										Log.d("Life Count =====>"," = "+lifecount);

										checklife();
									} else {
										shootcount++;

										mExplosionSound.play();

									}
									
									fpsText.setText("SCORE : "+shootcount);

									sprite_baloon6[i].setVisible(false);

								}
							}
						}
					}

					for (int i = 0; i < 8; i++) {
						if (sprite_baloon7[i].isVisible() && i == random_num7) {
							float xplus = sprite_baloon7[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon7[i].getX();
							float yplus = sprite_baloon7[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon7[i].getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus) {
								if (pSceneTouchEvent.getX() <= xplus
										&& pSceneTouchEvent.getX() >= xminus) {
									if (i == level_color_num || i == 5) {
										if(shootcount > 10){
											shootcount-=10;
										}else {
											shootcount= 0;
										}
										
										lifecount++;
										Log.d("Life Count =====>"," = "+lifecount);

										checklife();
									} else {
										shootcount++;

										mExplosionSound.play();

									}
									
									fpsText.setText("SCORE : "+shootcount);

									sprite_baloon7[i].setVisible(false);

								}
							}
						}
					}
					for (int i = 0; i < 8; i++) {
						if (sprite_baloon8[i].isVisible() && i == random_num8) {
							float xplus = sprite_baloon8[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon8[i].getX();
							float yplus = sprite_baloon8[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon8[i].getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus) {
								if (pSceneTouchEvent.getX() <= xplus
										&& pSceneTouchEvent.getX() >= xminus) {
									if (i == level_color_num || i == 5) {
										if(shootcount > 10){
											shootcount-=10;
										}else {
											shootcount= 0;
										}
										
										lifecount++;
										Log.d("Life Count =====>"," = "+lifecount);

										checklife();
									} else {
										shootcount++;

										mExplosionSound.play();

									}
									
									fpsText.setText("SCORE : "+shootcount);

									sprite_baloon8[i].setVisible(false);

								}
							}
						}
					}

					// The button is visible only after the game ends. With the position 350,220
					// set above, its hit box is x from 355 to 410 and y from 220 to 280.
					if (BalloonAndEngine_Level_Pink_Purple.this.scorebutton
							.isVisible()) {
						float xplus = scorebutton.getX() + 60;
						float xminus = scorebutton.getX() + 5;
						float yplus = scorebutton.getY() + 60;
						float yminus = scorebutton.getY();
						if (pSceneTouchEvent.getY() <= yplus
								&& pSceneTouchEvent.getY() >= yminus) {
							if (pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {
								scorebutton.setVisible(false);

								// The score reaches showscore through its static field, which is
								// set before that activity starts. finish closes this level, so
								// Back from the score screen does not return to it.
								showscore.finalcount = shootcount;

								Intent scoreIntent = new Intent(
										BalloonAndEngine_Level_Pink_Purple.this,
										showscore.class);
								startActivity(scoreIntent);
								finish();
							}
						}
					}

					}
				}
				return true;
			}

		});

		return this.scene;
	}

	/**
	 * Nothing is needed once loading completes, since onLoadScene already started the mover
	 * threads.
	 */
	@Override
	public void onLoadComplete() {

	}

	@Override
	protected void onDestroy() {
		// Marking the game as ended makes every mover loop condition fail, so the eight threads
		// stop after their current sleep and step.
		current = end;
		super.onDestroy();
	}
	/**
	 * Picks one of eight colours uniformly and records the index in random_num1 before returning
	 * the sprite, so the touch handler tests the new balloon from then on. The pick can be the
	 * sprite just swapped out.
	 */
	public Sprite random_sprite1(){
		Random randomGenerator = new Random();
		int randomIndex = randomGenerator.nextInt(8);
		random_num1 = randomIndex;
		
		return this.sprite_baloon[randomIndex];
		
	}
	/**
	 * Same pick as random_sprite1 for column two, recorded in random_num2.
	 */
	public Sprite random_sprite2(){
		Random randomGenerator = new Random();
		int randomIndex = randomGenerator.nextInt(8);
		random_num2 = randomIndex;
		return this.sprite_baloon2[randomIndex];
		
	}
	/**
	 * Same pick for column three, recorded in random_num3.
	 */
	public Sprite random_sprite3(){
		Random randomGenerator = new Random();
		int randomIndex = randomGenerator.nextInt(8);
		random_num3 = randomIndex;
		return this.sprite_baloon3[randomIndex];
		
	}
	public Sprite random_sprite4(){
		Random randomGenerator = new Random();
		int randomIndex = randomGenerator.nextInt(8);
		random_num4 = randomIndex;
		return this.sprite_baloon4[randomIndex];
		
	}
	public Sprite random_sprite5(){
		Random randomGenerator = new Random();
		int randomIndex = randomGenerator.nextInt(8);
		random_num5 = randomIndex;
		return this.sprite_baloon5[randomIndex];
		
	}
	public Sprite random_sprite6(){
		Random randomGenerator = new Random();
		int randomIndex = randomGenerator.nextInt(8);
		random_num6 = randomIndex;
		return this.sprite_baloon6[randomIndex];
		
	}
	public Sprite random_sprite7(){
		Random randomGenerator = new Random();
		int randomIndex = randomGenerator.nextInt(8);
		random_num7 = randomIndex;
		return this.sprite_baloon7[randomIndex];
		
	}
	public Sprite random_sprite8(){
		Random randomGenerator = new Random();
		int randomIndex = randomGenerator.nextInt(8);
		random_num8= randomIndex;
		return this.sprite_baloon8[randomIndex];
		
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
	 * Called under the activity monitor each time lifecount rises. At 1 and 2 it hides the bottom
	 * heart and then the middle one, and plays the loss sound. At 3 it ends the game in the same
	 * way checkEnd does, and setting current to end there stops the mover loops. Every branch
	 * tests for equality, so a count above 3 changes nothing.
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
			// Hiding every balloon in all columns stops further scoring, because the touch handler
			// skips invisible sprites.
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
			// Reveals the button that leads to the score screen.
			scorebutton.setVisible(true);

		}

	}

	/**
	 * Time-out path. It runs before each mover loop and on every one-pixel step, and it ends the
	 * game the same way the third life does, once, by setting current to end.
	 */
	public synchronized void checkEnd() {
		// Because the method is synchronized, two Handler calls arriving together cannot both pass
		// this test and end the game twice.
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
	 * Returns true for Back only; other keys, such as volume, get the default handling. Back leaves
	 * the level without showing the score screen.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back shows the ad, sets the end flag so the mover threads stop, stops the music and
		// closes the level.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showInterstitial();
			current = end;
			if (mMusic.isPlaying())
				mMusic.stop();

			finish();
		}
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	/**
	 * Runner for the first column (x 10, 25 ms per pixel). run loops on its own thread but moves
	 * nothing itself; each pass posts to handler, whose handleMessage lifts s1 one pixel and
	 * checks the timer again. The Handler is bound to the Looper of the thread that builds this
	 * runner, so the movement runs on that thread. From y 470 a balloon needs 455 steps to reach y
	 * 15, about 11.4 seconds plus scheduling time.
	 */
	public class movefirst implements Runnable {
		Sprite s1;

		public movefirst(Sprite s) {
			s1 = s;
			// The scene must already exist, which holds because onLoadScene creates it before
			// starting the movers.
			scene.attachChild(s1);
		}

		@Override
		public void run() {
			checkEnd();
			// The loop ends on the end flag or the deadline. y > 10 stays true in practice,
			// because the block below resets the sprite at y 15 first.
			while (s1.getY() > 10 && current < end
					&& System.currentTimeMillis() < end)
				try {

					// A balloon that reaches y 15 or has been popped is replaced. One that reaches
					// the top while still visible and is not forbidden costs a life, since a
					// balloon that should have been popped got through; forbidden ones may rise
					// away freely.
					if ((s1.getY() <= 15) || (!s1.isVisible())) {

						Log.d("THread is....", "Running.............");
						if ((s1.isVisible())
								&& ((random_num1 != level_color_num) && (random_num1 != 5))) {
							synchronized (BalloonAndEngine_Level_Pink_Purple.this) {
								lifecount++;
								Log.d("Life Count =====>"," = "+lifecount);
								checklife();
							}
						}
						// If that lost life ended the game, the loop leaves here without putting
						// up another balloon.
						if (current >= end) break;
						// The outgoing sprite goes back to the start, loses its modifiers and is
						// reset so it is ready if a later pick reuses it. The swap then runs on
						// the update thread, and the new sprite is placed at the column start (10,
						// 470).
						s1.setPosition(10, 470);
						s1.clearEntityModifiers();
						s1.reset();
						final Sprite old1 = s1;
						s1 = random_sprite1();
						swapBalloon(old1, s1);
						s1.setPosition(CAMERA_WIDTH / 72, CAMERA_HEIGHT - 10);
					}
					// The sleep sets the column's speed: one pixel every 25 ms is about 40 pixels
					// a second. Any exception, including an interrupt, is only logged, and the
					// loop continues.
					Thread.sleep(25);
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
		}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// One step of the rise; y falls because the scene's y axis points down. checkEnd
				// runs after every step, so the timeout is caught within one step of any column.
				s1.setPosition(s1.getX(), s1.getY() - 1);
				checkEnd();

			}
		};
	}

	/**
	 * Same scheme as movefirst for column two, at x 90 and 15 ms per pixel. It is the fastest
	 * column: its 455 steps take about 6.8 seconds.
	 */
	public class movesecond implements Runnable {

		Sprite s2;

		public movesecond(Sprite s) {
			s2 = s;
			// 180 / 2 is 90, the x at which onLoadScene created this column's sprites.
			s2.setPosition(180 / 2, CAMERA_HEIGHT - 10);
			scene.attachChild(s2);
		}

		@Override
		public void run() {
			checkEnd();

			while (s2.getY() > 10 && current < end
					&& System.currentTimeMillis() < end)
				try {
					if ((s2.getY() <= 15) || (!s2.isVisible())) {

						if ((s2.isVisible())
								&& ((random_num2 != level_color_num) && (random_num2 != 5))) {
							synchronized (BalloonAndEngine_Level_Pink_Purple.this) {
								lifecount++;
								Log.d("Life Count =====>"," = "+lifecount);
								checklife();
							}
						}
						// As in movefirst, a game ended by the life just lost stops the loop
						// before a new balloon appears.
						if (current >= end) break;
						s2.setPosition(180 / 2, CAMERA_HEIGHT - 10);
						s2.clearEntityModifiers();
						s2.reset();
						final Sprite old2 = s2;
						s2 = random_sprite2();
						swapBalloon(old2, s2);
						s2.setPosition(180/2,
								CAMERA_HEIGHT - 10);
					}
					Thread.sleep(15);
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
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
	 * Same scheme as movefirst for column three, at x 180 and 23 ms per pixel.
	 */
	public class movethird implements Runnable {

		Sprite s3;

		public movethird(Sprite s) {
			s3 = s;
			s3.setPosition(180, CAMERA_HEIGHT - 10);
			scene.attachChild(s3);
		}

		@Override
		public void run() {
			checkEnd();

			while (s3.getY() > 10 && current < end
					&& System.currentTimeMillis() < end)

				try {

					if ((s3.getY() <= 15) || (!s3.isVisible())) {

						if ((s3.isVisible())
								&& ((random_num3 != level_color_num) && (random_num3 != 5))) {
							synchronized (BalloonAndEngine_Level_Pink_Purple.this) {
								lifecount++;
								Log.d("Life Count =====>"," = "+lifecount);
								checklife();
							}
						}
						if (current >= end) break;
						s3.setPosition(180, CAMERA_HEIGHT - 10);
						s3.clearEntityModifiers();
						s3.reset();
						final Sprite old3 = s3;
						s3 = random_sprite3();
						swapBalloon(old3, s3);
						s3.setPosition(180, CAMERA_HEIGHT - 10);
					}
					Thread.sleep(23);
					handler.sendMessage(handler.obtainMessage());

				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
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
	 * Same scheme as movefirst for column four, at x 270 and 16 ms per pixel.
	 */
	public class movefourth implements Runnable {

		Sprite s4;

		public movefourth(Sprite s) {
			s4 = s;
			s4.setPosition(270, CAMERA_HEIGHT - 10);
			scene.attachChild(s4);
		}

		@Override
		public void run() {
			checkEnd();

			while (s4.getY() > 10 && current < end
					&& System.currentTimeMillis() < end)
				try {

					if ((s4.getY() <= 15) || (!s4.isVisible())) {

						if ((s4.isVisible())
								&& ((random_num4 != level_color_num) && (random_num4 != 5))) {
							synchronized (BalloonAndEngine_Level_Pink_Purple.this) {
								lifecount++;
								Log.d("Life Count =====>"," = "+lifecount);
								checklife();
							}
						}
						if (current >= end) break;
						s4.setPosition(270, CAMERA_HEIGHT - 10);
						s4.clearEntityModifiers();
						s4.reset();
						final Sprite old4 = s4;
						s4 = random_sprite4();
						swapBalloon(old4, s4);
						s4.setPosition(270,
								CAMERA_HEIGHT - 10);
					}
					Thread.sleep(16);

					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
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
	 * Same scheme as movefirst for column five, at x 360 and 17 ms per pixel.
	 */
	public class movefifth implements Runnable {

		Sprite s5;

		public movefifth(Sprite s) {
			s5 = s;
			s5.setPosition(360, CAMERA_HEIGHT - 10);
			scene.attachChild(s5);
		}

		@Override
		public void run() {
			checkEnd();

			while (s5.getY() > 10 && current < end
					&& System.currentTimeMillis() < end)
				try {

					if ((s5.getY() <= 15) || (!s5.isVisible())) {

						if ((s5.isVisible())
								&& ((random_num5 != level_color_num) && (random_num5 != 5))) {
							synchronized (BalloonAndEngine_Level_Pink_Purple.this) {
								lifecount++;
								Log.d("Life Count =====>"," = "+lifecount);
								checklife();
							}
						}
						if (current >= end) break;
						
						s5.setPosition(360, CAMERA_HEIGHT - 10);
						s5.clearEntityModifiers();
						s5.reset();
						final Sprite old5 = s5;
						s5 = random_sprite5();
						swapBalloon(old5, s5);
						s5.setPosition(360,
								CAMERA_HEIGHT - 10);
					}
					Thread.sleep(17);
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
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
	 * Same scheme as movefirst for column six, at x 450 and 24 ms per pixel.
	 */
	public class movesixth implements Runnable {

		Sprite s6;

		public movesixth(Sprite s) {
			s6 = s;
			s6.setPosition(450, CAMERA_HEIGHT - 10);
			scene.attachChild(s6);
		}

		@Override
		public void run() {
			checkEnd();

			while (s6.getY() > 10 && current < end
					&& System.currentTimeMillis() < end)

				try {
					if ((s6.getY() <= 15) || (!s6.isVisible())) {

						if ((s6.isVisible())
								&& ((random_num6 != level_color_num) && (random_num6 != 5))) {
							synchronized (BalloonAndEngine_Level_Pink_Purple.this) {
								lifecount++;
								Log.d("Life Count =====>"," = "+lifecount);
								checklife();
							}
						}
						if (current >= end) break;
						s6.setPosition(450,
								CAMERA_HEIGHT - 10);
						s6.clearEntityModifiers();
						s6.reset();
						final Sprite old6 = s6;
						s6 = random_sprite6();
						swapBalloon(old6, s6);
						s6.setPosition(450,
								CAMERA_HEIGHT - 10);

					}
					Thread.sleep(24);
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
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
	 * Same scheme as movefirst for column seven; each new balloon starts at x 540, and the column
	 * moves at 24 ms per pixel.
	 */
	public class moveseventh implements Runnable {

		Sprite s7;

		public moveseventh(Sprite s) {
			s7 = s;
			s7.setPosition(540, CAMERA_HEIGHT - 10);
			scene.attachChild(s7);
		}

		@Override
		public void run() {
			checkEnd();

			while (s7.getY() > 10 && current < end
					&& System.currentTimeMillis() < end)
				try {

					if ((s7.getY() <= 15) || (!s7.isVisible())) {

						if ((s7.isVisible())
								&& ((random_num7 != level_color_num) && (random_num7 != 5))) {
							synchronized (BalloonAndEngine_Level_Pink_Purple.this) {
								lifecount++;
								Log.d("Life Count =====>"," = "+lifecount);
								checklife();
							}
						}
						if (current >= end) break;
						s7.setPosition(450, CAMERA_HEIGHT - 10);
						s7.clearEntityModifiers();
						s7.reset();
						final Sprite old7 = s7;
						s7 = random_sprite7();
						swapBalloon(old7, s7);
						s7.setPosition(540, CAMERA_HEIGHT - 10);
					}
					Thread.sleep(24);
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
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
	 * Same scheme as movefirst for column eight, at x 630 and 23 ms per pixel.
	 */
	public class moveeightth implements Runnable {

		Sprite s8;

		public moveeightth(Sprite s) {
			s8 = s;
			
			s8.setPosition(630, CAMERA_HEIGHT - 10);
			scene.attachChild(s8);
		}

		@Override
		public void run() {
			checkEnd();

			while (s8.getY() > 10 && current < end
					&& System.currentTimeMillis() < end)
				try {

					if ((s8.getY() <= 15) || (!s8.isVisible())) {

						if ((s8.isVisible())
								&& ((random_num8 != level_color_num) && (random_num8 != 5))) {
							synchronized (BalloonAndEngine_Level_Pink_Purple.this) {
								lifecount++;
								Log.d("Life Count =====>"," = "+lifecount);
								checklife();
							}
						}
						if (current >= end) break;
						s8.setPosition(630, CAMERA_HEIGHT - 10);
						s8.clearEntityModifiers();
						s8.reset();
						final Sprite old8 = s8;
						s8 = random_sprite8();
						swapBalloon(old8, s8);
						s8.setPosition(630, CAMERA_HEIGHT - 10);
					}
					Thread.sleep(23);
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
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
	 * Builds one request that lists the emulator and one hashed device as test devices, then
	 * starts loading. onLoadResources calls it once, and nothing shown here loads a second ad.
	 */
	public void loadInterstitial() {
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE").build();
        interstitialAd.loadAd(adRequest);
    }
	/**
	 * Callers include the touch listener and the Handler steps, so the show is posted to the UI
	 * thread. If no ad has loaded yet, it logs the fact and the game carries on; nothing retries.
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
 * Turns the four AdRequest error codes into text for the failure log line; any other code adds no
 * reason text.
 */
private String getErrorReason(int errorCode) {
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
