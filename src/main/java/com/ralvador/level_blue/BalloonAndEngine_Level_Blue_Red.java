/*
 * Runs one timed round of a balloon-tapping game on AndEngine: eight columns each float one
 * balloon upward at a time, and the player taps balloons to score while avoiding two colours. The
 * engine calls onLoadEngine, onLoadResources and onLoadScene in that order, and the order matters
 * because the scene builds every sprite from the loaded texture regions and the row runnables
 * attach their first balloon to that scene. Each column has a worker thread that sleeps a few
 * milliseconds and then posts to a Handler that lifts the balloon one unit. When the balloon
 * reaches the top or a tap hides it, the thread swaps in a random balloon of one of eight colours.
 * The touch listener, the row threads, checklife and checkEnd share shootcount, lifecount and the
 * current/end pair, and setting current to end is the one signal that the round is over. A third
 * lost life or two minutes ends the round and shows a score button that opens showscore, while
 * back leaves at once.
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

public class BalloonAndEngine_Level_Blue_Red extends BaseGameActivity
{
	// ===========================================================
	// Constants
	// ===========================================================

	private static final int CAMERA_WIDTH = 720;
	/**
	 * Scene coordinates run 0..720 across and 0..480 down, with y growing downward, so balloons
	 * start near the bottom at y 470 and rise as y decreases.
	 */
	private static final int CAMERA_HEIGHT = 480;

	// ===========================================================
	// Fields
	// ===========================================================

	private Camera mCamera;

	/**
	 * The three hearts show the lives left, and checklife hides sprite_heart3, then sprite_heart2,
	 * then sprite_heart as lives are lost.
	 */
	private BitmapTextureAtlas texture_heart;
	public TextureRegion textureRegion_heart;
	private Sprite sprite_heart;
	private Sprite sprite_heart2;
	private Sprite sprite_heart3;

	/**
	 * Each colour has its own 64x64 atlas and region, and that region is shared by the eight
	 * sprites of that colour, one in each row array.
	 */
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

	/**
	 * Created in onLoadScene, and it must exist before any row runnable is built because the row
	 * constructors and swapBalloon attach sprites to it.
	 */
	private Scene scene;

	private Sprite sprite_background;

	/**
	 * Which assets back these three sounds and mMusic depends on the ringer mode read in
	 * onLoadResources.
	 */
	private Sound mExplosionSound;
	private Sound mLooserSound;
	private Sound mStopSound;

	private Music mMusic;

	private Font mFont;

	private BitmapTextureAtlas texture_background;

	public TextureRegion textureRegion_background;

	/**
	 * Attached in onLoadScene but kept hidden until the round ends, and the touch listener ignores
	 * it while it is hidden.
	 */
	private Sprite scorebutton;

	private BitmapTextureAtlas scorebuttonTexture;

	/**
	 * Created and loaded in onLoadResources, and shown through showInterstitial when the round
	 * ends or back is pressed.
	 */
	private InterstitialAd interstitialAd;

			  private static final String LOG_TAG = "InterstitialSample";

			  private static final String AD_UNIT_ID = "INSERT_YOUR_AD_UNIT_ID_HERE";

			public TextureRegion scorebuttonTextureRegion;

	private Texture mFontTexture;

	/**
	 * Index, in every row array, of the colour the player must not tap: 1 is the blue region,
	 * which matches level_color_name. Index 6, the red region, is forbidden in every case through
	 * literal checks in the touch listener and the row threads.
	 */
	private int level_color_num = 1;

	private String level_color_name = "Blue";

	/**
	 * Index of the sprite each row currently shows, written by random_spriteN. The starting values
	 * equal the indexes handed to the row threads in onLoadScene (1, 6, 4, 6, 5, 7, 6, 1), so the
	 * top-of-screen check judges each first balloon by its real colour.
	 */
	int random_num1 = 1;
	int random_num2 = 6;
	int random_num3 = 4;
	int random_num4 = 6;
	int random_num5 = 5;
	int random_num6 = 7;
	int random_num7 = 6;
	int random_num8 = 1;

	/**
	 * lifecount counts lives lost, and checklife acts only at exactly 1, 2 and 3. shootcount is
	 * the score: plus 1 for each good tap, minus 10 (never below 0) for each bad tap.
	 */
	int lifecount = 0;
	int shootcount = 0;

	/**
	 * end is fixed two minutes after the activity object is built, not after the scene loads.
	 * current is never refreshed from the clock: it stays below end while the round runs and is
	 * set equal to end to stop it, so current < end is the running flag that every row loop and
	 * checkEnd read.
	 */
	long start = System.currentTimeMillis();
	long current = System.currentTimeMillis();
	long end = start + 120000; // Two minutes after start

	/**
	 * One array per row, each holding eight sprites in a fixed colour order: 0 acqua, 1 blue, 2
	 * brown, 3 green, 4 pink, 5 purple, 6 red, 7 yellow. Only the row's current sprite is attached
	 * to the scene at any time.
	 */
	private Sprite[] sprite_baloon = new Sprite[8];
	private Sprite[] sprite_baloon2 = new Sprite[8];
	private Sprite[] sprite_baloon3 = new Sprite[8];
	private Sprite[] sprite_baloon4 = new Sprite[8];
	private Sprite[] sprite_baloon5 = new Sprite[8];
	private Sprite[] sprite_baloon6 = new Sprite[8];
	private Sprite[] sprite_baloon7 = new Sprite[8];
	private Sprite[] sprite_baloon8 = new Sprite[8];

	int x, y;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public Engine onLoadEngine()
	{
		// The camera is a fixed 720x480 view, and RatioResolutionPolicy keeps that aspect ratio on
		// any screen. Music and sound must be enabled here for the MusicFactory and SoundFactory
		// calls in onLoadResources to work.
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), mCamera)
				.setNeedsMusic(true).setNeedsSound(true));
	}

	@Override
	public void onLoadResources()
	{
		// Create the interstitial and start loading it.
		interstitialAd = new InterstitialAd(this);

				// The ad unit id has to be set before loadInterstitial sends the request.
				interstitialAd.setAdUnitId(AD_UNIT_ID);
		
		
		loadInterstitial();

		// The listener only logs load results. It is attached after loadAd, and showInterstitial
		// checks isLoaded instead of waiting for onAdLoaded.
		interstitialAd.setAdListener(new AdListener() {

			    @Override

			    public void onAdLoaded() {

			      Log.d(LOG_TAG, "onAdLoaded");

			    }

			    @Override

			    public void onAdFailedToLoad(int errorCode) {

			      String message = String.format("onAdFailedToLoad (%s)",

			          getErrorReason(errorCode));

			      Log.d(LOG_TAG, message);

			    }

			  });

		// Every image name below resolves under gfx/ and every sound name under mfx/.
		BitmapTextureAtlasTextureRegionFactory
				.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");

		// In normal mode the real effects and the looping music load, and the music starts right
		// here. In silent and vibrate modes all three sounds and the music use the same maun.mp3
		// asset, and the music is neither looped nor started, so the later isPlaying checks skip
		// stop.
		AudioManager rMgr = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		switch (rMgr.getRingerMode()) {
			case AudioManager.RINGER_MODE_NORMAL:
				Log.i("MyApp", "Normal mode");

				try {
					mExplosionSound = SoundFactory.createSoundFromAsset(
							this.mEngine.getSoundManager(), this,
							"slap_2.mp3");
					mLooserSound = SoundFactory.createSoundFromAsset(
							this.mEngine.getSoundManager(), this,
							"looser.mp3");
					mStopSound = SoundFactory.createSoundFromAsset(
							this.mEngine.getSoundManager(), this,
							"shipbell.mp3");

					MusicFactory.setAssetBasePath("mfx/");
					mMusic = MusicFactory.createMusicFromAsset(
							this.mEngine.getMusicManager(), this,
							"inside_scene_1.mp3");
					mMusic.setLooping(true);
					mMusic.play();

				} catch (IOException e) {
					// A load failure is only logged, so the sound fields keep whatever was
					// assigned before the failing call.
					Log.d("Eroor IO", "e" + e);
				}

				break;
			case AudioManager.RINGER_MODE_SILENT:
				Log.i("MyApp", "Silent mode");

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
		}

		// Background

		texture_background = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The background goes at offset 0,0 of a 1024x1024 atlas, and the atlas must be at least
		// as large as the image.
		textureRegion_background = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_background, this,
						"baloon_background.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_background);

		// SkyBlue

				texture_baloon_acqua = new BitmapTextureAtlas(64, 64,
						TextureOptions.BILINEAR_PREMULTIPLYALPHA);
				// The touch listener uses the width of texture_baloon_red (64) as the hit size for
				// every colour, so the hit box fits only balloon images of this same 64x64 size.
				textureRegion_baloon_acqua = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(this.texture_baloon_acqua, this,
								"baloon_acqua.png", 0, 0);
				this.mEngine.getTextureManager().loadTexture(this.texture_baloon_acqua);

				// Blue

				texture_baloon_blue = new BitmapTextureAtlas(64, 64,
						TextureOptions.BILINEAR_PREMULTIPLYALPHA);
				textureRegion_baloon_blue = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(this.texture_baloon_blue, this,
								"baloon_blue.png", 0, 0);
				this.mEngine.getTextureManager().loadTexture(this.texture_baloon_blue);

				// BROWN

				texture_baloon_brown = new BitmapTextureAtlas(64, 64,
						TextureOptions.BILINEAR_PREMULTIPLYALPHA);
				textureRegion_baloon_brown = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(this.texture_baloon_brown, this,
								"baloon_brown.png", 0, 0);
				this.mEngine.getTextureManager().loadTexture(this.texture_baloon_brown);

				// GREEN

				texture_baloon_green = new BitmapTextureAtlas(64, 64,
						TextureOptions.BILINEAR_PREMULTIPLYALPHA);
				textureRegion_baloon_green = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(this.texture_baloon_green, this,
								"baloon_green.png", 0, 0);
				this.mEngine.getTextureManager()
						.loadTexture(this.texture_baloon_green);

				// PINK

				texture_baloon_pink = new BitmapTextureAtlas(64, 64,
						TextureOptions.BILINEAR_PREMULTIPLYALPHA);
				textureRegion_baloon_pink = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(this.texture_baloon_pink, this,
								"baloon_pink.png", 0, 0);
				this.mEngine.getTextureManager().loadTexture(this.texture_baloon_pink);

				// PURPLE

				texture_baloon_purple = new BitmapTextureAtlas(64, 64,
						TextureOptions.BILINEAR_PREMULTIPLYALPHA);
				textureRegion_baloon_purple = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(this.texture_baloon_purple, this,
								"baloon_purple.png", 0, 0);
				this.mEngine.getTextureManager().loadTexture(
						this.texture_baloon_purple);

				// RED

				texture_baloon_red = new BitmapTextureAtlas(64, 64,
						TextureOptions.BILINEAR_PREMULTIPLYALPHA);
				textureRegion_baloon_red = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(this.texture_baloon_red, this,
								"baloon_red.png", 0, 0);
				this.mEngine.getTextureManager().loadTexture(this.texture_baloon_red);

				// YELLOW 

				texture_baloon_yellow = new BitmapTextureAtlas(64, 64,
						TextureOptions.BILINEAR_PREMULTIPLYALPHA);
				textureRegion_baloon_yellow = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(this.texture_baloon_yellow, this,
								"baloon_yellow.png", 0, 0);
				this.mEngine.getTextureManager()
						.loadTexture(this.texture_baloon_yellow);

				// The heart uses plain BILINEAR rather than the premultiplied-alpha option that
				// the balloons use.
				this.texture_heart = new BitmapTextureAtlas(32, 32,
						TextureOptions.BILINEAR);
				this.textureRegion_heart = BitmapTextureAtlasTextureRegionFactory
						.createFromAsset(this.texture_heart, this, "small_heart.png", 0,
								0);
				this.mEngine.getTextureManager().loadTexture(this.texture_heart);

				// The font is 20-unit bold white in a 128x128 atlas. Both its texture and the font
				// itself must be loaded before the ChangeableText in onLoadScene draws with it.
				this.mFontTexture = new BitmapTextureAtlas(128, 128,
						TextureOptions.BILINEAR);
				this.mFont = new Font(this.mFontTexture,
						Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, true,
						Color.WHITE);

				this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
				this.mEngine.getFontManager().loadFont(this.mFont);

		// Score Button

		this.scorebuttonTexture = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The score button has its own 64x64 atlas, but the listener's tap box is a fixed 55 by 60
		// area measured from the sprite's position.
		this.scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.scorebuttonTexture, this,
						"score_button.png", 0, 0);

		this.mEngine.getTextureManager().loadTexture(this.scorebuttonTexture);

	}

	@Override
	public Scene onLoadScene()
	{

		// The first part of the toast comes from level_color_name. The red part is fixed text
		// because index 6 is forbidden in every level.
		Toast.makeText(getApplicationContext(),
				"Don't Touch " + level_color_name + " + Red Balloons",
				Toast.LENGTH_LONG).show();

		// FPSLogger writes the frame rate to the log while the scene runs.
		this.mEngine.registerUpdateHandler(new FPSLogger());

		this.scene = new Scene();

		this.sprite_background = new Sprite(0, 0, this.textureRegion_background);
		this.scene.attachChild(this.sprite_background);
		// The hearts stack at x 688 with y 50, 90 and 130, and the lowest one, sprite_heart3, is
		// the first to go.
		this.sprite_heart = new Sprite(688, 50, this.textureRegion_heart);
		this.scene.attachChild(this.sprite_heart);

		this.sprite_heart2 = new Sprite(688, 90, this.textureRegion_heart);
		this.scene.attachChild(this.sprite_heart2);

		this.sprite_heart3 = new Sprite(688, 130, this.textureRegion_heart);
		this.scene.attachChild(this.sprite_heart3);

		// Score button
		this.scorebutton = new Sprite(350, 220, this.scorebuttonTextureRegion);
		// The button is attached now but hidden, so taps pass over it until checklife or checkEnd
		// makes it visible.
		this.scene.attachChild(this.scorebutton);
		this.scorebutton.setVisible(false);

		// The last argument caps the text at 13 characters, the length of "SCORE : XXXXX": eight
		// for the prefix plus five digits, so scores up to 99999 fit.
		final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont,
				"SCORE : ", "SCORE : XXXXX".length());
		this.scene.attachChild(fpsText);

		// ------------------------------------------------------------------ //
		// ------------------- ALL 8 COLOR BALLOONS STARTS RAWS ------------- //
		// ------------------------------------------------------------------ //

		// FIRST RAW //

		sprite_baloon[0] = new Sprite(10, 470, textureRegion_baloon_acqua);
		// Every sprite of a row starts at the same point, the row's x with y 470. The rows use x
		// 10, 90, 180, 270, 360, 450, 540 and 630.
		sprite_baloon[1] = new Sprite(10, 470, textureRegion_baloon_blue);
		sprite_baloon[2] = new Sprite(10, 470, textureRegion_baloon_brown);
		sprite_baloon[3] = new Sprite(10, 470, textureRegion_baloon_green);
		sprite_baloon[4] = new Sprite(10, 470, textureRegion_baloon_pink);
		sprite_baloon[5] = new Sprite(10, 470, textureRegion_baloon_purple);
		sprite_baloon[6] = new Sprite(10, 470, textureRegion_baloon_red);
		sprite_baloon[7] = new Sprite(10, 470, textureRegion_baloon_yellow);

		// SECOND RAW //

		sprite_baloon2[0] = new Sprite(90, 470, textureRegion_baloon_acqua);
		sprite_baloon2[1] = new Sprite(90, 470, textureRegion_baloon_blue);
		sprite_baloon2[2] = new Sprite(90, 470, textureRegion_baloon_brown);
		sprite_baloon2[3] = new Sprite(90, 470, textureRegion_baloon_green);
		sprite_baloon2[4] = new Sprite(90, 470, textureRegion_baloon_pink);
		sprite_baloon2[5] = new Sprite(90, 470, textureRegion_baloon_purple);
		sprite_baloon2[6] = new Sprite(90, 470, textureRegion_baloon_red);
		sprite_baloon2[7] = new Sprite(90, 470, textureRegion_baloon_yellow);

		// THIRD RAW //

		sprite_baloon3[0] = new Sprite(180, 470, textureRegion_baloon_acqua);
		sprite_baloon3[1] = new Sprite(180, 470, textureRegion_baloon_blue);
		sprite_baloon3[2] = new Sprite(180, 470, textureRegion_baloon_brown);
		sprite_baloon3[3] = new Sprite(180, 470, textureRegion_baloon_green);
		sprite_baloon3[4] = new Sprite(180, 470, textureRegion_baloon_pink);
		sprite_baloon3[5] = new Sprite(180, 470, textureRegion_baloon_purple);
		sprite_baloon3[6] = new Sprite(180, 470, textureRegion_baloon_red);
		sprite_baloon3[7] = new Sprite(180, 470, textureRegion_baloon_yellow);

		// fourth RAW //

		sprite_baloon4[0] = new Sprite(270, 470, textureRegion_baloon_acqua);
		sprite_baloon4[1] = new Sprite(270, 470, textureRegion_baloon_blue);
		sprite_baloon4[2] = new Sprite(270, 470, textureRegion_baloon_brown);
		sprite_baloon4[3] = new Sprite(270, 470, textureRegion_baloon_green);
		sprite_baloon4[4] = new Sprite(270, 470, textureRegion_baloon_pink);
		sprite_baloon4[5] = new Sprite(270, 470, textureRegion_baloon_purple);
		sprite_baloon4[6] = new Sprite(270, 470, textureRegion_baloon_red);
		sprite_baloon4[7] = new Sprite(270, 470, textureRegion_baloon_yellow);

		// fifth raw

		sprite_baloon5[0] = new Sprite(360, 470, textureRegion_baloon_acqua);
		sprite_baloon5[1] = new Sprite(360, 470, textureRegion_baloon_blue);
		sprite_baloon5[2] = new Sprite(360, 470, textureRegion_baloon_brown);
		sprite_baloon5[3] = new Sprite(360, 470, textureRegion_baloon_green);
		sprite_baloon5[4] = new Sprite(360, 470, textureRegion_baloon_pink);
		sprite_baloon5[5] = new Sprite(360, 470, textureRegion_baloon_purple);
		sprite_baloon5[6] = new Sprite(360, 470, textureRegion_baloon_red);
		sprite_baloon5[7] = new Sprite(360, 470, textureRegion_baloon_yellow);

		// sixth raw

		sprite_baloon6[0] = new Sprite(450, 470, textureRegion_baloon_acqua);
		sprite_baloon6[1] = new Sprite(450, 470, textureRegion_baloon_blue);
		sprite_baloon6[2] = new Sprite(450, 470, textureRegion_baloon_brown);
		sprite_baloon6[3] = new Sprite(450, 470, textureRegion_baloon_green);
		sprite_baloon6[4] = new Sprite(450, 470, textureRegion_baloon_pink);
		sprite_baloon6[5] = new Sprite(450, 470, textureRegion_baloon_purple);
		sprite_baloon6[6] = new Sprite(450, 470, textureRegion_baloon_red);
		sprite_baloon6[7] = new Sprite(450, 470, textureRegion_baloon_yellow);

		// seventh raw

		sprite_baloon7[0] = new Sprite(540, 470, textureRegion_baloon_acqua);
		sprite_baloon7[1] = new Sprite(540, 470, textureRegion_baloon_blue);
		sprite_baloon7[2] = new Sprite(540, 470, textureRegion_baloon_brown);
		sprite_baloon7[3] = new Sprite(540, 470, textureRegion_baloon_green);
		sprite_baloon7[4] = new Sprite(540, 470, textureRegion_baloon_pink);
		sprite_baloon7[5] = new Sprite(540, 470, textureRegion_baloon_purple);
		sprite_baloon7[6] = new Sprite(540, 470, textureRegion_baloon_red);
		sprite_baloon7[7] = new Sprite(540, 470, textureRegion_baloon_yellow);

		// eightht raw

		sprite_baloon8[0] = new Sprite(630, 470, textureRegion_baloon_acqua);
		sprite_baloon8[1] = new Sprite(630, 470, textureRegion_baloon_blue);
		sprite_baloon8[2] = new Sprite(630, 470, textureRegion_baloon_brown);
		sprite_baloon8[3] = new Sprite(630, 470, textureRegion_baloon_green);
		sprite_baloon8[4] = new Sprite(630, 470, textureRegion_baloon_pink);
		sprite_baloon8[5] = new Sprite(630, 470, textureRegion_baloon_purple);
		sprite_baloon8[6] = new Sprite(630, 470, textureRegion_baloon_red);
		sprite_baloon8[7] = new Sprite(630, 470, textureRegion_baloon_yellow);



		// ------------------- START ONE BALLOON PER ROW -------------//

		new Thread(new movefirst(sprite_baloon[1])).start();
		// Each row runnable, here and on the line above, is built before its thread starts. That
		// attaches the row's first sprite and creates the row's Handler on this thread's Looper.
		// The sprite indexes passed in must stay equal to the initial random_num values.
		new Thread(new movesecond(sprite_baloon2[6])).start();
		new Thread(new movethird(sprite_baloon3[4])).start();
		new Thread(new movefourth(sprite_baloon4[6])).start();
		new Thread(new movefifth(sprite_baloon5[5])).start();
		new Thread(new movesixth(sprite_baloon6[7])).start();
		new Thread(new moveseventh(sprite_baloon7[6])).start();
		new Thread(new moveeightth(sprite_baloon8[1])).start();

		// Every tap is handled under the activity's lock, the same lock held by the row threads'
		// life-loss blocks. This keeps lifecount changes and checklife calls from the two sides
		// from interleaving. The listener returns true for every event.
		this.scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {

			public boolean onSceneTouchEvent(final Scene pScene,
					final TouchEvent pSceneTouchEvent)
			{
				// This if has no braces, so it guards the whole synchronized block below, and only
				// the initial finger-down counts as a tap.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				synchronized(BalloonAndEngine_Level_Blue_Red.this)
				{

					int i = 0;

					for (i = 0; i < 8; i++) {
						// Only a row's current sprite is both visible and attached. Sprites that
						// swapBalloon detached have no parent and are skipped.
						if (sprite_baloon[i].isVisible() && sprite_baloon[i].getParent() != null) {
							// The box extends 59 units from the sprite's top-left corner in each
							// direction: the texture width 64 minus 5, reused for the height. A
							// balloon at (10, 300) takes taps with x 10..69 and y 300..359. Row
							// starts are at least 80 apart, so one tap can hit at most one row.
							float xplus = sprite_baloon[i].getX()
									+ BalloonAndEngine_Level_Blue_Red.this.texture_baloon_red
											.getWidth() - 5;
							float xminus = sprite_baloon[i].getX();

							float yplus = sprite_baloon[i].getY()
									+ BalloonAndEngine_Level_Blue_Red.this.texture_baloon_red
											.getWidth() - 5;
							float yminus = sprite_baloon[i].getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus)
							{
								// Tapping index level_color_num or 6 is a bad tap. The score drops
								// by 10 without going below zero (11 becomes 1, while 10 or less
								// becomes 0), and a life is lost.
								if (i == level_color_num || i == 6)
								{
									if (shootcount > 10) {
										shootcount -= 10;
									} else {
										shootcount = 0;
									}
									lifecount += 1;
									Log.d("Life Count =====>", " = " + lifecount);
									checklife();
								} else {
									// Any other colour scores one point and plays the pop sound.
									shootcount += 1;
									BalloonAndEngine_Level_Blue_Red.this.mExplosionSound
											.play();
								}

								// The score text updates after both kinds of tap. Hiding the
								// sprite makes the row thread recycle it on its next pass.
								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon[i].setVisible(false);
							}
						}
					}

					// The second row gets the same hit test and scoring.
					for (i = 0; i < 8; i++) {
						if (sprite_baloon2[i].isVisible() && sprite_baloon2[i].getParent() != null) {
							float xplus = sprite_baloon2[i].getX()
									+ BalloonAndEngine_Level_Blue_Red.this.texture_baloon_red
											.getWidth() - 5;
							float xminus = sprite_baloon2[i].getX();

							float yplus = sprite_baloon2[i].getY()
									+ BalloonAndEngine_Level_Blue_Red.this.texture_baloon_red
											.getWidth() - 5;
							float yminus = sprite_baloon2[i].getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus)
							{

								if (i == level_color_num || i == 6) {
									if (shootcount > 10) {
										shootcount -= 10;
									} else {
										shootcount = 0;
									}
									lifecount += 1;
									Log.d("Life Count =====>", " = " + lifecount);
									checklife();
								} else {
									shootcount += 1;
									BalloonAndEngine_Level_Blue_Red.this.mExplosionSound
											.play();
								}

								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon2[i].setVisible(false);
							}
						}
					}

					// The third row gets the same hit test and scoring.
					for (i = 0; i < 8; i++) {
						if (sprite_baloon3[i].isVisible() && sprite_baloon3[i].getParent() != null) {
							float xplus = sprite_baloon3[i].getX()
									+ BalloonAndEngine_Level_Blue_Red.this.texture_baloon_red
											.getWidth() - 5;
							float xminus = sprite_baloon3[i].getX();

							float yplus = sprite_baloon3[i].getY()
									+ BalloonAndEngine_Level_Blue_Red.this.texture_baloon_red
											.getWidth() - 5;
							float yminus = sprite_baloon3[i].getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus)
							{

								if (i == level_color_num || i == 6) {
									if (shootcount > 10) {
										shootcount -= 10;
									} else {
										shootcount = 0;
									}
									lifecount += 1;
									Log.d("Life Count =====>", " = " + lifecount);
									checklife();
								} else {
									shootcount += 1;
									BalloonAndEngine_Level_Blue_Red.this.mExplosionSound
											.play();
								}

								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon3[i].setVisible(false);
							}
						}
					}

					// The fourth row gets the same hit test and scoring.
					for (i = 0; i < 8; i++) {
						if (sprite_baloon4[i].isVisible() && sprite_baloon4[i].getParent() != null) {
							float xplus = sprite_baloon4[i].getX()
									+ BalloonAndEngine_Level_Blue_Red.this.texture_baloon_red
											.getWidth() - 5;
							float xminus = sprite_baloon4[i].getX();

							float yplus = sprite_baloon4[i].getY()
									+ BalloonAndEngine_Level_Blue_Red.this.texture_baloon_red
											.getWidth() - 5;
							float yminus = sprite_baloon4[i].getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus)
							{

								if (i == level_color_num || i == 6) {
									if (shootcount > 10) {
										shootcount -= 10;
									} else {
										shootcount = 0;
									}
									lifecount += 1;
									Log.d("Life Count =====>", " = " + lifecount);
									checklife();
								} else {
									shootcount += 1;
									BalloonAndEngine_Level_Blue_Red.this.mExplosionSound
											.play();
								}
								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon4[i].setVisible(false);
							}
						}
					}

					// The fifth row gets the same hit test and scoring.
					for (i = 0; i < 8; i++) {
						if (sprite_baloon5[i].isVisible() && sprite_baloon5[i].getParent() != null) {
							float xplus = sprite_baloon5[i].getX()
									+ BalloonAndEngine_Level_Blue_Red.this.texture_baloon_red
											.getWidth() - 5;
							float xminus = sprite_baloon5[i].getX();

							float yplus = sprite_baloon5[i].getY()
									+ BalloonAndEngine_Level_Blue_Red.this.texture_baloon_red
											.getWidth() - 5;
							float yminus = sprite_baloon5[i].getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus)
							{

								if (i == level_color_num || i == 6) {
									if (shootcount > 10) {
										shootcount -= 10;
									} else {
										shootcount = 0;
									}
									lifecount += 1;
									Log.d("Life Count =====>", " = " + lifecount);
									checklife();
								} else {
									shootcount += 1;
									BalloonAndEngine_Level_Blue_Red.this.mExplosionSound
											.play();
								}

								fpsText.setText("SCORE : " + shootcount);

								sprite_baloon5[i].setVisible(false);
							}
						}
					}

					// The sixth row gets the same hit test and scoring.
					for (i = 0; i < 8; i++) {
						if (sprite_baloon6[i].isVisible() && sprite_baloon6[i].getParent() != null) {
							float xplus = sprite_baloon6[i].getX()
									+ BalloonAndEngine_Level_Blue_Red.this.texture_baloon_red
											.getWidth() - 5;
							float xminus = sprite_baloon6[i].getX();

							float yplus = sprite_baloon6[i].getY()
									+ BalloonAndEngine_Level_Blue_Red.this.texture_baloon_red
											.getWidth() - 5;
							float yminus = sprite_baloon6[i].getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus)
							{

								if (i == level_color_num || i == 6) {
									if (shootcount > 10) {
										shootcount -= 10;
									} else {
										shootcount = 0;
									}
									lifecount += 1;
									Log.d("Life Count =====>", " = " + lifecount);
									checklife();
								} else {
									shootcount += 1;
									BalloonAndEngine_Level_Blue_Red.this.mExplosionSound
											.play();
								}

								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon6[i].setVisible(false);

							}
						}
					}

					// The seventh row gets the same hit test and scoring.
					for (i = 0; i < 8; i++) {
						if (sprite_baloon7[i].isVisible() && sprite_baloon7[i].getParent() != null) {
							float xplus = sprite_baloon7[i].getX()
									+ BalloonAndEngine_Level_Blue_Red.this.texture_baloon_red
											.getWidth() - 5;
							float xminus = sprite_baloon7[i].getX();

							float yplus = sprite_baloon7[i].getY()
									+ BalloonAndEngine_Level_Blue_Red.this.texture_baloon_red
											.getWidth() - 5;
							float yminus = sprite_baloon7[i].getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus)
							{

								if (i == level_color_num || i == 6) {
									if (shootcount > 10) {
										shootcount -= 10;
									} else {
										shootcount = 0;
									}
									lifecount += 1;
									Log.d("Life Count =====>", " = " + lifecount);
									checklife();
								} else {
									shootcount += 1;
									BalloonAndEngine_Level_Blue_Red.this.mExplosionSound
											.play();
								}

								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon7[i].setVisible(false);

							}
						}
					}

					// The eighth row gets the same hit test and scoring.
					for (i = 0; i < 8; i++) {
						if (sprite_baloon8[i].isVisible() && sprite_baloon8[i].getParent() != null) {
							float xplus = sprite_baloon8[i].getX()
									+ BalloonAndEngine_Level_Blue_Red.this.texture_baloon_red
											.getWidth() - 5;
							float xminus = sprite_baloon8[i].getX();

							float yplus = sprite_baloon8[i].getY()
									+ BalloonAndEngine_Level_Blue_Red.this.texture_baloon_red
											.getWidth() - 5;
							float yminus = sprite_baloon8[i].getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus)
							{

								if (i == level_color_num || i == 6) {
									if (shootcount > 10) {
										shootcount -= 10;
									} else {
										shootcount = 0;
									}
									lifecount += 1;
									Log.d("Life Count =====>", " = " + lifecount);
									checklife();
								} else {
									shootcount += 1;
									BalloonAndEngine_Level_Blue_Red.this.mExplosionSound
											.play();
								}

								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon8[i].setVisible(false);

							}
						}
					}


					// The button reacts only after the round is over. Its box starts 5 units in
					// from the left: x from getX+5 to getX+60 and y from getY to getY+60, so at
					// (350, 220) taps inside 355..410 by 220..280 count.
					if (BalloonAndEngine_Level_Blue_Red.this.scorebutton
							.isVisible()) {

						float xplus = BalloonAndEngine_Level_Blue_Red.this.scorebutton
								.getX() + 60;
						float xminus = BalloonAndEngine_Level_Blue_Red.this.scorebutton
								.getX() + 5;

						float yplus = BalloonAndEngine_Level_Blue_Red.this.scorebutton
								.getY() + 60;
						float yminus = BalloonAndEngine_Level_Blue_Red.this.scorebutton
								.getY();

						if (pSceneTouchEvent.getY() <= yplus
								&& pSceneTouchEvent.getY() >= yminus
								&& pSceneTouchEvent.getX() <= xplus
								&& pSceneTouchEvent.getX() >= xminus) {
							BalloonAndEngine_Level_Blue_Red.this.scorebutton
									.setVisible(false);

							// The score goes into the static field before the new activity starts,
							// so showscore can read it.
							showscore.finalcount = shootcount;

							final Intent intent = new Intent(
									BalloonAndEngine_Level_Blue_Red.this,
									showscore.class);
							startActivity(intent);
							// Finishing removes this activity, so going back from the score screen
							// does not return to the ended round.
							finish();

						}

					}
				}
				return true;
			}
		});
		return this.scene;
	}

	/**
	 * Picks an index from 0 to 7 uniformly and records it in random_num1 so the row thread knows
	 * the new sprite's colour index. It then returns that sprite, which can be the same sprite
	 * that just left.
	 */
	public Sprite random_sprite1() {
		Random num1 = new Random();
		random_num1 = num1.nextInt(8);

		return sprite_baloon[random_num1];

	}

	/**
	 * Same pick for the second row, recorded in random_num2.
	 */
	public Sprite random_sprite2() {
		Random num2 = new Random();
		random_num2 = num2.nextInt(8);

		return sprite_baloon2[random_num2];

	}

	/**
	 * Same pick for the third row, recorded in random_num3.
	 */
	public Sprite random_sprite3() {
		Random num3 = new Random();
		random_num3 = num3.nextInt(8);
		return sprite_baloon3[random_num3];

	}

	/**
	 * Same pick for the fourth row, recorded in random_num4.
	 */
	public Sprite random_sprite4() {
		Random num4 = new Random();
		random_num4 = num4.nextInt(8);
		return sprite_baloon4[random_num4];

	}

	/**
	 * Same pick for the fifth row, recorded in random_num5.
	 */
	public Sprite random_sprite5() {
		Random num5 = new Random();
		random_num5 = num5.nextInt(8);
		return sprite_baloon5[random_num5];

	}

	/**
	 * Same pick for the sixth row, recorded in random_num6.
	 */
	public Sprite random_sprite6() {
		Random num6 = new Random();
		random_num6 = num6.nextInt(8);
		return sprite_baloon6[random_num6];

	}

	/**
	 * Same pick for the seventh row, recorded in random_num7.
	 */
	public Sprite random_sprite7() {
		Random num7 = new Random();
		random_num7 = num7.nextInt(8);
		return sprite_baloon7[random_num7];

	}

	/**
	 * Same pick for the eighth row, recorded in random_num8.
	 */
	public Sprite random_sprite8() {
		Random num8 = new Random();
		random_num8 = num8.nextInt(8);
		return sprite_baloon8[random_num8];

	}

	public void onLoadComplete()
	{

	}

	@Override
	protected void onDestroy() {
		// Setting current to end makes every row loop fail its condition at the next check, so the
		// worker threads stop after the activity is gone.
		current = end;
		super.onDestroy();
	}

	// ===========================================================
	// Methods
	// ===========================================================

	/**
	 * Detaches the old balloon and attaches the new one on the update thread, which owns the
	 * scene's child list. Detach runs first, so both may be the same sprite.
	 */
	private void swapBalloon(final Sprite oldSprite, final Sprite newSprite) {
		// runOnUpdateThread only queues the swap. The worker has already replaced its row field
		// with the new sprite before the old one is actually detached.
		mEngine.runOnUpdateThread(new Runnable() {
			public void run() {
				scene.detachChild(oldSprite);
				scene.attachChild(newSprite);
			}
		});
	}

	/**
	 * Acts on exact counts. The first and second lost lives hide sprite_heart3 and then
	 * sprite_heart2 with the loss sound, and the third ends the round. Counts above 3 match no
	 * branch, so the ending runs once. Every caller in this class holds the activity lock.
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
			// Marks the round as over, which stops the row loops and turns later checkEnd calls
			// into no-ops.
			current = end;
			if (mMusic.isPlaying()) {
				mMusic.stop();
			}
			mStopSound.play();
			// Hides all 64 sprites so the touch listener skips every balloon from now on.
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

			// Shows the button, the only way forward to the score screen after a loss.
			scorebutton.setVisible(true);
			
			
		}
	}
	/**
	 * Runs the time-out ending only once. It starts when the wall clock passes end, and setting
	 * current to end both stops the row threads and keeps the many later calls, one per Handler
	 * tick, from repeating it. If checklife already ended the round, current equals end and
	 * nothing happens.
	 */
	public void checkEnd() {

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

		}

	}

	/**
	 * Only back is consumed; other keys, such as volume, go on to the default handling. Setting
	 * current to end stops the row threads, the music stops, and the activity finishes without
	 * the score screen.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			showInterstitial();
			current = end;

			if (mMusic.isPlaying()) {
				mMusic.stop();
			}

			finish();
		}
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	// ===========================================================
	// Inner and Anonymous Classes
	// ===========================================================

	public class movefirst implements Runnable {

		/**
		 * The row's current sprite. The worker thread replaces it on each recycle, and the Handler
		 * reads it on each step.
		 */
		Sprite s1;

		/**
		 * Built with the no-argument constructor, so it delivers on the thread that constructed
		 * this runnable. Each message moves the current sprite up one unit and checks the time
		 * limit.
		 */
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				s1.setPosition(s1.getX(), s1.getY() - 1f);
				checkEnd();

			};
		};

		public movefirst(Sprite sprite) {
			s1 = sprite;
			// No setPosition is needed here because the sprite was already created at (10, 470).
			BalloonAndEngine_Level_Blue_Red.this.scene.attachChild(s1);
		}

		@Override
		public void run() {
			checkEnd();
			// The loop stops when the sprite passes y 10, when the round is marked over, or when
			// the two minutes run out.
			while (s1.getY() > 10 && current < end && System.currentTimeMillis() < end) {
				try {
					// The balloon is recycled when it has almost reached the top (y 15 or less) or
					// when a tap has hidden it.
					if (s1.getY() <= 15 || !s1.isVisible()) {
						Log.d("THread is....", "Running.............");

						// A balloon still visible here rose untouched. Letting an allowed colour
						// escape costs a life, while letting a forbidden one (level_color_num or
						// 6) escape costs nothing. random_num1 still holds this sprite's index
						// from when it was picked.
						if (s1.isVisible()) {
							if (random_num1 != level_color_num) {
								if (random_num1 != 6) {
									synchronized (BalloonAndEngine_Level_Blue_Red.this) {
									lifecount += 1;
									Log.d("Life Count =====>", " = " + lifecount);
									checklife();
									}
								}

							}
						}
						// If that lost life ended the round, the loop leaves before another
						// balloon is swapped in.
						if (current >= end) break;

						// Returns the old sprite to the row start and clears its state. reset
						// restores the entity defaults, visibility included, so a sprite hidden by
						// a tap can be shown again when it is picked later.
						s1.setPosition(10, 470);
						s1.clearEntityModifiers();
						s1.reset();

						// swapBalloon detaches before it attaches, which keeps only this row's
						// current sprite in the scene. This matters even when random_sprite1 hands
						// back the same sprite.
						final Sprite oldsprite = s1;
						final Sprite newsprite = random_sprite1();
						s1 = newsprite;

						swapBalloon(oldsprite, s1);
						s1.setPosition(10, 470);

					}

					// One step every 25 ms is about 40 units per second, so a balloon starting at
					// 470 needs 455 steps to reach 15: roughly 11 seconds plus Handler delay. The
					// other rows use 15 to 24 ms, so each column rises at its own speed.
					Thread.sleep(25);
					handler.sendMessage(handler.obtainMessage());

				} catch (Exception e) {
					// Any exception, an interrupted sleep included, is only logged, and the loop
					// carries on while its condition holds.
					Log.d("Error=============>", e.toString());
				}
			}

		}
	}

	public class movesecond implements Runnable {
		Sprite s2;
		/**
		 * Works the same as movefirst's handler, for the second row's sprite.
		 */
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				s2.setPosition(s2.getX(), s2.getY() - 1f);
				checkEnd();
			};

		};

		public movesecond(Sprite sprite) {
			s2 = sprite;
			// The second row works like movefirst with x 90 and a 15 ms step, the fastest row: 455
			// steps take about 6.8 seconds.
			s2.setPosition(90, 470);
			BalloonAndEngine_Level_Blue_Red.this.scene.attachChild(s2);
		}

		@Override
		public void run() {
			checkEnd();
			while (s2.getY() > 10 && current < end && System.currentTimeMillis() < end) {
				try {
					if (s2.getY() <= 15 || !s2.isVisible()) {

						if (s2.isVisible()) {
							// Uses random_num2, the colour index of the second row's current
							// sprite.
							if (random_num2 != level_color_num) {
								if (random_num2 != 6) {
									synchronized (BalloonAndEngine_Level_Blue_Red.this) {
									lifecount += 1;
									Log.d("Life Count =====>", " = " + lifecount);
									checklife();
									}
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

				} catch (Exception e) {
					Log.d("Error=============>", e.toString());

				}
			}

		}
	}

	public class movethird implements Runnable {
		Sprite s3;
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				s3.setPosition(s3.getX(), s3.getY() - 1f);
				checkEnd();
			};

		};

		public movethird(Sprite sprite) {
			s3 = sprite;
			// The third row works like movefirst with x 180 and a 23 ms step.
			s3.setPosition(180, 470);
			BalloonAndEngine_Level_Blue_Red.this.scene.attachChild(s3);
		}

		@Override
		public void run() {
			checkEnd();
			while (s3.getY() > 10 && current < end && System.currentTimeMillis() < end) {
				try {

					if (s3.getY() <= 15 || !s3.isVisible()) {

						if (s3.isVisible()) {
							// Uses random_num3, the colour index of the third row's current
							// sprite.
							if (random_num3 != level_color_num) {
								if (random_num3 != 6) {
									synchronized (BalloonAndEngine_Level_Blue_Red.this) {
									lifecount += 1;
									Log.d("Life Count =====>", " = " + lifecount);
									checklife();
									}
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

				} catch (Exception e) {
					Log.d("Error=============>", e.toString());

				}
			}
		}
	}

	public class movefourth implements Runnable {
		Sprite s4;
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				s4.setPosition(s4.getX(), s4.getY() - 1f);
				checkEnd();
			};

		};

		public movefourth(Sprite sprite) {
			s4 = sprite;
			// The fourth row works like movefirst with x 270 and a 16 ms step.
			s4.setPosition(270, 470);
			BalloonAndEngine_Level_Blue_Red.this.scene.attachChild(s4);
		}

		@Override
		public void run() {
			checkEnd();
			while (s4.getY() > 10 && current < end && System.currentTimeMillis() < end) {
				try {

					if (s4.getY() <= 15 || !s4.isVisible()) {

						if (s4.isVisible()) {
							// Uses random_num4, the colour index of the fourth row's current
							// sprite.
							if (random_num4 != level_color_num) {
								if (random_num4 != 6) {
									synchronized (BalloonAndEngine_Level_Blue_Red.this) {
									lifecount += 1;
									Log.d("Life Count =====>", " = " + lifecount);
									checklife();
									}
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

				} catch (Exception e) {
					Log.d("Error=============>", e.toString());

				}
			}
		}
	}

	public class movefifth implements Runnable {
		Sprite s5;
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				s5.setPosition(s5.getX(), s5.getY() - 1f);
				checkEnd();
			};

		};

		public movefifth(Sprite sprite) {
			s5 = sprite;
			// The fifth row works like movefirst with x 360 and a 17 ms step.
			s5.setPosition(360, 470);
			BalloonAndEngine_Level_Blue_Red.this.scene.attachChild(s5);
		}

		@Override
		public void run() {
			checkEnd();
			while (s5.getY() > 10 && current < end && System.currentTimeMillis() < end) {
				try {

					if (s5.getY() <= 15 || !s5.isVisible()) {

						if (s5.isVisible()) {
							// Uses random_num5, the colour index of the fifth row's current
							// sprite.
							if (random_num5 != level_color_num) {
								if (random_num5 != 6) {
									synchronized (BalloonAndEngine_Level_Blue_Red.this) {
									lifecount += 1;
									Log.d("Life Count =====>", " = " + lifecount);
									checklife();
									}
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
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());

				}
			}
		}
	}

	public class movesixth implements Runnable {
		Sprite s6;
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				s6.setPosition(s6.getX(), s6.getY() - 1f);
				checkEnd();
			};

		};

		public movesixth(Sprite sprite) {
			s6 = sprite;
			// The sixth row works like movefirst with x 450 and a 24 ms step.
			s6.setPosition(450, 470);
			BalloonAndEngine_Level_Blue_Red.this.scene.attachChild(s6);
		}

		@Override
		public void run() {
			checkEnd();
			while (s6.getY() > 10 && current < end && System.currentTimeMillis() < end) {
				try {

					if (s6.getY() <= 15 || !s6.isVisible()) {

						if (s6.isVisible()) {
							// Uses random_num6, the colour index of the sixth row's current
							// sprite.
							if (random_num6 != level_color_num) {
								if (random_num6 != 6) {
									synchronized (BalloonAndEngine_Level_Blue_Red.this) {
									lifecount += 1;
									Log.d("Life Count =====>", " = " + lifecount);
									checklife();
									}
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
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());

				}
			}
		}
	}

	public class moveseventh implements Runnable {
		Sprite s7;
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				s7.setPosition(s7.getX(), s7.getY() - 1f);
				checkEnd();
			};

		};

		public moveseventh(Sprite sprite) {
			s7 = sprite;
			// The seventh row works like movefirst with a 24 ms step, and its new sprite is placed
			// at x 540.
			s7.setPosition(540, 470);
			BalloonAndEngine_Level_Blue_Red.this.scene.attachChild(s7);
		}

		@Override
		public void run() {
			checkEnd();
			while (s7.getY() > 10 && current < end && System.currentTimeMillis() < end) {
				try {

					if (s7.getY() <= 15 || !s7.isVisible()) {

						if (s7.isVisible()) {
							// Uses random_num7, the colour index of the seventh row's current
							// sprite.
							if (random_num7 != level_color_num) {
								if (random_num7 != 6) {
									synchronized (BalloonAndEngine_Level_Blue_Red.this) {
									lifecount += 1;
									Log.d("Life Count =====>", " = " + lifecount);
									checklife();
									}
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

				} catch (Exception e) {
					Log.d("Error=============>", e.toString());

				}
			}

		}
	}

	public class moveeightth implements Runnable {
		Sprite s8;
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				s8.setPosition(s8.getX(), s8.getY() - 1f);
				checkEnd();
			};
		};

		public moveeightth(Sprite sprite) {
			s8 = sprite;
			// The eighth row works like movefirst with x 630 and a 23 ms step.
			s8.setPosition(630, 470);
			BalloonAndEngine_Level_Blue_Red.this.scene.attachChild(s8);
		}

		@Override
		public void run() {
			checkEnd();
			while (s8.getY() > 10 && current < end && System.currentTimeMillis() < end) {
				try {
					if (s8.getY() <= 15 || !s8.isVisible()) {

						if (s8.isVisible()) {
							// Uses random_num8, the colour index of the eighth row's current
							// sprite.
							if (random_num8 != level_color_num) {
								if (random_num8 != 6) {
									synchronized (BalloonAndEngine_Level_Blue_Red.this) {
									lifecount += 1;
									Log.d("Life Count =====>", " = " + lifecount);
									checklife();
									}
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
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());

				}
			}
		}

	}

	public void loadInterstitial() {

		// Builds the request with the emulator registered as a test device. The request goes out
		// once, when resources load, and is not repeated after the ad is shown.
		AdRequest adRequest = new AdRequest.Builder()

				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)

				.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")

				.build();

		interstitialAd.loadAd(adRequest);

	}

	public void showInterstitial() {
		// The ad calls are posted to the UI thread because checklife and checkEnd can be reached
		// from the row worker threads and the Handlers.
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
	 * Turns the four known request error codes into short labels for the failure log. Any other
	 * code gives an empty reason.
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
