/*
 * Runs one timed level of a balloon-tapping game: eight columns of balloons rise up a 720 by 480
 * scene, and tapping one scores a point unless it is the acqua balloon at index 0, which costs ten
 * points and a life. Each column has a worker thread that sleeps briefly and posts a one-pixel
 * upward step to a Handler, then swaps in a random balloon when the current one nears the top or
 * is hidden. Three lost lives or 120 seconds end the level by setting current to end, which stops
 * the loops and shows a score button leading to showscore.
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
 * BaseGameActivity calls onLoadEngine, onLoadResources, onLoadScene and onLoadComplete in that
 * order; the fields below are filled by the first three and then shared by the touch listener and
 * the eight worker threads.
 */
public class BalloonAndEngine_Level_Acqua_Acqua extends BaseGameActivity {

	/**
	 * Scene size in pixels; the balloon columns sit between x 10 and x 630 and every balloon
	 * starts at y 470, just inside the bottom edge.
	 */
	private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 480;

	/**
	 * One 64 by 64 atlas per balloon colour, each holding a single image at its origin;
	 * texture_baloon_red's width also serves as the balloon size in every hit test in the touch
	 * listener.
	 */
	private BitmapTextureAtlas texture_baloon_red;
	private BitmapTextureAtlas texture_baloon_pink;
	private BitmapTextureAtlas texture_baloon_blue;
	private BitmapTextureAtlas texture_baloon_brown;
	private BitmapTextureAtlas texture_baloon_acqua;
	private BitmapTextureAtlas texture_baloon_green;
	private BitmapTextureAtlas texture_baloon_purple;
	private BitmapTextureAtlas texture_baloon_yellow;

	private BitmapTextureAtlas texture_background;
	private BitmapTextureAtlas texture_heart;

	/**
	 * Regions for the eight colours; onLoadScene fills each column array in the order acqua, blue,
	 * brown, green, pink, purple, red, yellow, so index 0 is the acqua image in all eight arrays.
	 */
	public TextureRegion textureRegion_baloon_red;
	public TextureRegion textureRegion_baloon_pink;
	public TextureRegion textureRegion_baloon_blue;
	public TextureRegion textureRegion_baloon_brown;
	public TextureRegion textureRegion_baloon_acqua;
	public TextureRegion textureRegion_baloon_green;
	public TextureRegion textureRegion_baloon_purple;
	public TextureRegion textureRegion_baloon_yellow;

	public TextureRegion textureRegion_background;
	public TextureRegion textureRegion_heart;

	/**
	 * Three effects and the background music; which assets they hold depends on the ringer mode
	 * read in onLoadResources.
	 */
	private Sound mExplosionSound;
	private Sound mLooserSound;
	private Sound mStopSound;
	private Music mMusic;

	private Scene scene;
	private Camera mCamera;

	/**
	 * Index of the colour this level forbids; the touch and escape checks compare against it and
	 * against 0, and with it set to 0 both tests single out the acqua balloon.
	 */
	private int level_color_num = 0;
	private String level_color_name = "Acqua";

	/**
	 * Each holds the index drawn by the matching random_spriteN, read by that column's worker to
	 * tell whether the balloon reaching the top is the forbidden colour; before the first draw it
	 * holds the initial value set here.
	 */
	int random_num1 = 0;
	int random_num2 = 1;
	int random_num3 = 1;
	int random_num4 = 1;
	int random_num5 = 0;
	int random_num6 = 1;
	int random_num7 = 1;
	int random_num8 = 0;
	int x, y;
	/**
	 * shootcount is the score shown on screen and handed to showscore; lifecount counts lives lost
	 * and drives checklife, which reacts at 1, 2 and 3.
	 */
	int shootcount = 0;
	int lifecount = 0;
	/**
	 * start and end are fixed when the activity object is built, giving a window of 120000 ms;
	 * current is not a clock but a flag, and setting it to end stops every worker loop and keeps
	 * checkEnd from firing again.
	 */
	long start = System.currentTimeMillis();
	long current = System.currentTimeMillis();
	long end = start + 120 * 1000; // 120 seconds * 1000 ms/sec

	/**
	 * Three hearts on the right edge; checklife hides heart3, then heart2, then heart as lifecount
	 * reaches 1, 2 and 3.
	 */
	private Sprite sprite_background;
	private Sprite sprite_heart;
	private Sprite sprite_heart2;
	private Sprite sprite_heart3;

	private Texture mFontTexture;
	private Font mFont;
	/**
	 * Hidden until the level ends; tapping it then opens the score screen.
	 */
	private Sprite scorebutton;
	private BitmapTextureAtlas scorebuttonTexture;
	public TextureRegion scorebuttonTextureRegion;

	/**
	 * One array per column, each holding the same eight colours at the same indices; the column's
	 * worker moves one of them at a time and swaps it out for another drawn at random.
	 */
	private Sprite[] sprite_baloon = new Sprite[8];
	private Sprite[] sprite_baloon2 = new Sprite[8];
	private Sprite[] sprite_baloon3 = new Sprite[8];
	private Sprite[] sprite_baloon4 = new Sprite[8];
	private Sprite[] sprite_baloon5 = new Sprite[8];
	private Sprite[] sprite_baloon6 = new Sprite[8];
	private Sprite[] sprite_baloon7 = new Sprite[8];
	private Sprite[] sprite_baloon8 = new Sprite[8];

	int progress_i = 0;

	private static final String LOG_TAG = "InterstitialSample";

	// Your ad unit id. Replace with your actual ad unit id.
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

	/**
	 * Created and loaded in onLoadResources and shown by showInterstitial when the level ends or
	 * back is pressed.
	 */
	private InterstitialAd interstitialAd;

	@Override
	public Engine onLoadEngine() {
		// A fullscreen landscape engine with music and sound enabled; RatioResolutionPolicy scales
		// the 720 by 480 camera to the screen while keeping its aspect ratio.
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new Engine(
				new EngineOptions(
						true,
						EngineOptions.ScreenOrientation.LANDSCAPE,
						new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT),
						this.mCamera).setNeedsMusic(true).setNeedsSound(true));
	}

	@Override
	public void onLoadResources() {

		// Resources load in three stages: the ad, then audio chosen by ringer mode, then every
		// texture and the font; onLoadScene depends on each region built here.
		this.interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AD_UNIT_ID);

		this.loadInterstitial();

		// The listener only logs; a failed load leaves isLoaded false, so showInterstitial later
		// just logs instead of showing anything.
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

		// Image asset names below are relative to assets/gfx; sounds and music come from
		// assets/mfx.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		SoundFactory.setAssetBasePath("mfx/");
		AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

		// getRingerMode returns 0 for silent, 1 for vibrate and 2 for normal, matching the
		// AudioManager RINGER_MODE constants; any other value takes the default branch and loads
		// no audio at all.
		switch (am.getRingerMode()) {
		case 0: // SILENT MODE
			Log.i("MyApp", "Silent mode");

			try {
				// In silent mode all three effects and the music use the same asset, and the music
				// is neither looped nor started.
				mExplosionSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "maun.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "maun.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "maun.mp3");

				MusicFactory.setAssetBasePath("mfx/");
				this.mMusic = MusicFactory.createMusicFromAsset(
						mEngine.getMusicManager(), this, "maun.mp3");
				this.mMusic.setLooping(false);
			} catch (final IOException e) {
				// A failed load is only logged; the level goes on with whatever was assigned
				// before the exception.
				Log.d("Eroor IO", "e" + e);
			}

			break;
		case 1: // VIBRATE MODE
			Log.i("MyApp", "Vibrate mode");

			try {
				// Vibrate mode loads exactly what silent mode loads.
				mExplosionSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "maun.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "maun.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "maun.mp3");

				MusicFactory.setAssetBasePath("mfx/");
				this.mMusic = MusicFactory.createMusicFromAsset(
						mEngine.getMusicManager(), this, "maun.mp3");
				this.mMusic.setLooping(false);
			} catch (final IOException e) {
				Log.d("Eroor IO", "e" + e);
			}

			break;
		case 2: // NORMAL MODE
			Log.i("MyApp", "Normal mode");

			try {
				// Only normal mode loads distinct effects and starts looping music here;
				// checklife, checkEnd and onKeyDown stop it when it is still playing.
				mExplosionSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "slap_2.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "looser.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "shipbell.mp3");

				MusicFactory.setAssetBasePath("mfx/");
				this.mMusic = MusicFactory.createMusicFromAsset(
						mEngine.getMusicManager(), this,
						"inside_scene_1.mp3");
				this.mMusic.setLooping(true);

				this.mMusic.play();
			} catch (final IOException e) {
				Log.d("Eroor IO", "e" + e);
			}

			break;
		default:
			break;
		}

		//~~~~~~~~~~~~Background~~~~~~~~~~~~~~~~~

		this.texture_background = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The background image sits at 0,0 in its own 1024 by 1024 atlas, and the atlas is handed
		// to the texture manager so it is uploaded before the first frame draws it.
		this.textureRegion_background = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_background, this,
						"baloon_background.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.texture_background);

		//~~~~~~~~~~Layer Balloon~~~~~~~~~~~~~~~~

		this.texture_baloon_acqua = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Each balloon colour repeats the same three steps: a 64 by 64 atlas, a region read from
		// its PNG at 0,0, and loading the atlas into the texture manager.
		this.textureRegion_baloon_acqua = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_acqua, this,
						"baloon_acqua.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.texture_baloon_acqua);

		this.texture_baloon_blue = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_blue = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_blue, this,
						"baloon_blue.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.texture_baloon_blue);

		this.texture_baloon_brown = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_brown = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_brown, this,
						"baloon_brown.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.texture_baloon_brown);

		this.texture_baloon_green = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_green = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_green, this,
						"baloon_green.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.texture_baloon_green);

		this.texture_baloon_pink = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_pink = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_pink, this,
						"baloon_pink.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.texture_baloon_pink);

		this.texture_baloon_purple = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_purple = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_purple, this,
						"baloon_purple.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.texture_baloon_purple);

		this.texture_baloon_red = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_red = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_red, this,
						"baloon_red.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.texture_baloon_red);

		this.texture_baloon_yellow = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_yellow = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_yellow, this,
						"baloon_yellow.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.texture_baloon_yellow);

		this.texture_heart = new BitmapTextureAtlas(32, 32,
				TextureOptions.BILINEAR);

		// The heart uses a smaller 32 by 32 atlas and plain BILINEAR filtering, without
		// premultiplied alpha.
		this.textureRegion_heart = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_heart, this,
						"small_heart.png", 0, 0);

		mEngine.getTextureManager().loadTexture(this.texture_heart);

		this.mFontTexture = new BitmapTextureAtlas(128, 128,
				TextureOptions.BILINEAR);
		// Glyphs are rendered bold, white and 20 pixels high into a 128 by 128 texture; both the
		// texture and the font must be loaded before the ChangeableText in onLoadScene can draw.
		this.mFont = new Font(this.mFontTexture,
				Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, true,
				Color.WHITE);

		mEngine.getTextureManager().loadTexture(this.mFontTexture);
		mEngine.getFontManager().loadFont(this.mFont);

		this.scorebuttonTexture = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The score button image gets its own 64 by 64 atlas, like the balloons.
		this.scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.scorebuttonTexture, this,
						"score_button.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.scorebuttonTexture);

	}

	@Override
	public Scene onLoadScene() {
		// The message is built from level_color_name, so here it reads "Dont Touch Acqua + Acqua
		// Balloons".
		Toast.makeText(getApplicationContext(),
				"Dont Touch " + level_color_name + " + Acqua Balloons",
				Toast.LENGTH_LONG).show();
		// FPSLogger writes the frame rate to the log at intervals while the engine runs.
		this.mEngine.registerUpdateHandler(new FPSLogger());

		// Children draw in attach order, so the background goes first and the hearts, button and
		// text land on top of it; balloons attached later by the workers draw over all of these.
		this.scene = new Scene();

		//~~~~~~~~~~~Layer Background~~~~~~~~~~~~~~~

		sprite_background = new Sprite(0, 0, this.textureRegion_background);
		scene.attachChild(sprite_background);

		//~~~~~~~~~~~Layer Heart~~~~~~~~~~~~~~~

		sprite_heart = new Sprite(688, 50, this.textureRegion_heart);
		scene.attachChild(sprite_heart);

		sprite_heart2 = new Sprite(688, 90, this.textureRegion_heart);
		scene.attachChild(sprite_heart2);

		sprite_heart3 = new Sprite(688, 130, this.textureRegion_heart);
		scene.attachChild(sprite_heart3);

		scorebutton = new Sprite(350, 220, this.scorebuttonTextureRegion);
		scene.attachChild(scorebutton);
		// Attached now but hidden; checklife and checkEnd make it visible, and the touch listener
		// only tests it while visible.
		scorebutton.setVisible(false);

		// ChangeableText reserves room for 13 characters, the length of "SCORE : XXXXX", so scores
		// of up to five digits fit after the eight-character prefix.
		final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont,
				"SCORE : ", "SCORE : XXXXX".length());
		scene.attachChild(fpsText);

		//~~~~~~~~Balloon Column 1~~~~~~~~~~~~

		sprite_baloon[0] = new Sprite(10, 470, this.textureRegion_baloon_acqua);
		sprite_baloon[1] = new Sprite(10, 470, this.textureRegion_baloon_blue);
		sprite_baloon[2] = new Sprite(10, 470, this.textureRegion_baloon_brown);
		sprite_baloon[3] = new Sprite(10, 470, this.textureRegion_baloon_green);
		sprite_baloon[4] = new Sprite(10, 470, this.textureRegion_baloon_pink);
		sprite_baloon[5] = new Sprite(10, 470,
				this.textureRegion_baloon_purple);
		sprite_baloon[6] = new Sprite(10, 470, this.textureRegion_baloon_red);
		sprite_baloon[7] = new Sprite(10, 470, this.textureRegion_baloon_yellow);

		//~~~~~~~~Balloon Column 2~~~~~~~~~~~~

		sprite_baloon2[0] = new Sprite(90, 470, this.textureRegion_baloon_acqua);
		sprite_baloon2[1] = new Sprite(90, 470, this.textureRegion_baloon_blue);
		sprite_baloon2[2] = new Sprite(90, 470, this.textureRegion_baloon_brown);
		sprite_baloon2[3] = new Sprite(90, 470, this.textureRegion_baloon_green);
		sprite_baloon2[4] = new Sprite(90, 470, this.textureRegion_baloon_pink);
		sprite_baloon2[5] = new Sprite(90, 470,
				this.textureRegion_baloon_purple);
		sprite_baloon2[6] = new Sprite(90, 470, this.textureRegion_baloon_red);
		sprite_baloon2[7] = new Sprite(90, 470,
				this.textureRegion_baloon_yellow);

		//~~~~~~~Balloon Column 3~~~~~~~~~

		sprite_baloon3[0] = new Sprite(180, 470,
				this.textureRegion_baloon_acqua);
		sprite_baloon3[1] = new Sprite(180, 470, this.textureRegion_baloon_blue);
		sprite_baloon3[2] = new Sprite(180, 470,
				this.textureRegion_baloon_brown);
		sprite_baloon3[3] = new Sprite(180, 470,
				this.textureRegion_baloon_green);
		sprite_baloon3[4] = new Sprite(180, 470, this.textureRegion_baloon_pink);
		sprite_baloon3[5] = new Sprite(180, 470,
				this.textureRegion_baloon_purple);
		sprite_baloon3[6] = new Sprite(180, 470, this.textureRegion_baloon_red);
		sprite_baloon3[7] = new Sprite(180, 470,
				this.textureRegion_baloon_yellow);

		//~~~~~~~Balloon Column 4~~~~~~~~~

		sprite_baloon4[0] = new Sprite(270, 470,
				this.textureRegion_baloon_acqua);
		sprite_baloon4[1] = new Sprite(270, 470, this.textureRegion_baloon_blue);
		sprite_baloon4[2] = new Sprite(270, 470,
				this.textureRegion_baloon_brown);
		sprite_baloon4[3] = new Sprite(270, 470,
				this.textureRegion_baloon_green);
		sprite_baloon4[4] = new Sprite(270, 470, this.textureRegion_baloon_pink);
		sprite_baloon4[5] = new Sprite(270, 470,
				this.textureRegion_baloon_purple);
		sprite_baloon4[6] = new Sprite(270, 470, this.textureRegion_baloon_red);
		sprite_baloon4[7] = new Sprite(270, 470,
				this.textureRegion_baloon_yellow);

		//~~~~~~~~Balloon Column 5~~~~~~~~~~~~~

		sprite_baloon5[0] = new Sprite(360, 470,
				this.textureRegion_baloon_acqua);
		sprite_baloon5[1] = new Sprite(360, 470, this.textureRegion_baloon_blue);
		sprite_baloon5[2] = new Sprite(360, 470,
				this.textureRegion_baloon_brown);
		sprite_baloon5[3] = new Sprite(360, 470,
				this.textureRegion_baloon_green);
		sprite_baloon5[4] = new Sprite(360, 470, this.textureRegion_baloon_pink);
		sprite_baloon5[5] = new Sprite(360, 470,
				this.textureRegion_baloon_purple);
		sprite_baloon5[6] = new Sprite(360, 470, this.textureRegion_baloon_red);
		sprite_baloon5[7] = new Sprite(360, 470,
				this.textureRegion_baloon_yellow);

		//~~~~~~~~Balloon Column 6~~~~~~~~~~~~~

		sprite_baloon6[0] = new Sprite(450, 470,
				this.textureRegion_baloon_acqua);
		sprite_baloon6[1] = new Sprite(450, 470, this.textureRegion_baloon_blue);
		sprite_baloon6[2] = new Sprite(450, 470,
				this.textureRegion_baloon_brown);
		sprite_baloon6[3] = new Sprite(450, 470,
				this.textureRegion_baloon_green);
		sprite_baloon6[4] = new Sprite(450, 470, this.textureRegion_baloon_pink);
		sprite_baloon6[5] = new Sprite(450, 470,
				this.textureRegion_baloon_purple);
		sprite_baloon6[6] = new Sprite(450, 470, this.textureRegion_baloon_red);
		sprite_baloon6[7] = new Sprite(450, 470,
				this.textureRegion_baloon_yellow);

		//~~~~~~~~Balloon Column 7~~~~~~~

		sprite_baloon7[0] = new Sprite(540, 470,
				this.textureRegion_baloon_acqua);
		sprite_baloon7[1] = new Sprite(540, 470, this.textureRegion_baloon_blue);
		sprite_baloon7[2] = new Sprite(540, 470,
				this.textureRegion_baloon_brown);
		sprite_baloon7[3] = new Sprite(540, 470,
				this.textureRegion_baloon_green);
		sprite_baloon7[4] = new Sprite(540, 470, this.textureRegion_baloon_pink);
		sprite_baloon7[5] = new Sprite(540, 470,
				this.textureRegion_baloon_purple);
		sprite_baloon7[6] = new Sprite(540, 470, this.textureRegion_baloon_red);
		sprite_baloon7[7] = new Sprite(540, 470,
				this.textureRegion_baloon_yellow);

		//~~~~~~~~Balloon Column 8~~~~~~~~~~~~~

		sprite_baloon8[0] = new Sprite(630, 470,
				this.textureRegion_baloon_acqua);
		sprite_baloon8[1] = new Sprite(630, 470, this.textureRegion_baloon_blue);
		sprite_baloon8[2] = new Sprite(630, 470,
				this.textureRegion_baloon_brown);
		sprite_baloon8[3] = new Sprite(630, 470,
				this.textureRegion_baloon_green);
		sprite_baloon8[4] = new Sprite(630, 470, this.textureRegion_baloon_pink);
		sprite_baloon8[5] = new Sprite(630, 470,
				this.textureRegion_baloon_purple);
		sprite_baloon8[6] = new Sprite(630, 470, this.textureRegion_baloon_red);
		sprite_baloon8[7] = new Sprite(630, 470,
				this.textureRegion_baloon_yellow);

		// Each worker's constructor attaches its starting sprite to the scene, so these eight are
		// the only balloons in the scene when play begins; the threads then run until current
		// reaches end or the clock passes end.
		new Thread(new movefirst(sprite_baloon[0])).start();
		new Thread(new movesecond(sprite_baloon2[1])).start();
		new Thread(new movethird(sprite_baloon3[2])).start();
		new Thread(new movefourth(sprite_baloon4[3])).start();
		new Thread(new movefifth(sprite_baloon5[0])).start();
		new Thread(new movesixth(sprite_baloon6[5])).start();
		new Thread(new moveseventh(sprite_baloon7[6])).start();
		new Thread(new moveeightth(sprite_baloon8[0])).start();

		scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {

			@Override
			public boolean onSceneTouchEvent(Scene pScene,
					TouchEvent pSceneTouchEvent) {
				// Only the press of a touch is handled; moves and releases fall through to return
				// true.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					// Holds the activity's monitor, the lock the workers also take before counting
					// an escaped balloon, so a tap and an escape never raise lifecount or run
					// checklife at the same time.
					synchronized (BalloonAndEngine_Level_Acqua_Acqua.this) {

					// Only visible sprites attached to the scene are tested, which is the one
					// currently rising.
					for (int i = 0; i < 8; i++) {

						if (sprite_baloon[i].isVisible() && sprite_baloon[i].getParent() != null) {

							// The hit box reaches 59 pixels right and down from the sprite's
							// top-left corner, the atlas width 64 minus 5 on both axes; a sprite
							// at (90, 300) is hit by touches with x from 90 to 149 and y from 300
							// to 359.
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
								// With level_color_num at 0 this holds for every index but 0, so
								// any other colour scores one point and plays the pop sound.
								if (i != level_color_num && i != 0) {

									shootcount = shootcount + 1;
									mExplosionSound.play();
								} else {

									// Touching the forbidden balloon costs ten points, floored at
									// zero: a score of 14 becomes 4 and a score of 7 becomes 0,
									// and then one life is lost.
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

								// Hiding the balloon makes its worker treat it as finished on its
								// next pass and swap in a new one; because the balloon is hidden,
								// that pass charges no escape life.
								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon[i].setVisible(false);

							}
						}

					}

					// The same test repeats for columns 2 to 8; one press can hit balloons in
					// several columns if their boxes overlap the touch point.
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
								if (i != level_color_num && i != 0) {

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
								if (i != level_color_num && i != 0) {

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
								if (i != level_color_num && i != 0) {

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
								if (i != level_color_num && i != 0) {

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
								if (i != level_color_num && i != 0) {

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
								if (i != level_color_num && i != 0) {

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
								if (i != level_color_num && i != 0) {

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

					// Checked after the balloons within the same press; the box runs from x+5 to
					// x+60 and from y to y+60, so the button at (350, 220) reacts to x 355 to 410
					// and y 220 to 280.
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
							// showscore reads the score from this static field, so it is set
							// before the activity starts; finish then closes this level so back
							// does not return to it.
							showscore.finalcount = shootcount;
							Intent scoreIntent = new Intent(
									BalloonAndEngine_Level_Acqua_Acqua.this,
									showscore.class);
							startActivity(scoreIntent);
							finish();

						}

					}

					}
				}

				// Every touch is reported as consumed, whether or not anything was hit.
				return true;
			}
		});

		return this.scene;
	}

	/**
	 * Picks a uniform index from 0 to 7 with a fresh Random, records it in random_num1 for
	 * movefirst's escape check, and returns that colour from column 1; the result may be the very
	 * sprite that just finished rising.
	 */
	public Sprite random_sprite1() {

		Random rnd = new Random();
		random_num1 = rnd.nextInt(8);
		return sprite_baloon[random_num1];
	}

	/**
	 * Same draw as random_sprite1, for column 2, recording the index in random_num2.
	 */
	public Sprite random_sprite2() {

		Random rnd = new Random();
		random_num2 = rnd.nextInt(8);
		return sprite_baloon2[random_num2];
	}

	/**
	 * Same draw for column 3, recording the index in random_num3.
	 */
	public Sprite random_sprite3() {

		Random rnd = new Random();
		random_num3 = rnd.nextInt(8);
		return sprite_baloon3[random_num3];
	}

	/**
	 * Same draw for column 4, recording the index in random_num4.
	 */
	public Sprite random_sprite4() {

		Random rnd = new Random();
		random_num4 = rnd.nextInt(8);
		return sprite_baloon4[random_num4];
	}

	/**
	 * Same draw for column 5, recording the index in random_num5.
	 */
	public Sprite random_sprite5() {

		Random rnd = new Random();
		random_num5 = rnd.nextInt(8);
		return sprite_baloon5[random_num5];
	}

	/**
	 * Same draw for column 6, recording the index in random_num6.
	 */
	public Sprite random_sprite6() {

		Random rnd = new Random();
		random_num6 = rnd.nextInt(8);
		return sprite_baloon6[random_num6];
	}

	/**
	 * Same draw for column 7, recording the index in random_num7.
	 */
	public Sprite random_sprite7() {

		Random rnd = new Random();
		random_num7 = rnd.nextInt(8);
		return sprite_baloon7[random_num7];
	}

	/**
	 * Same draw for column 8, recording the index in random_num8.
	 */
	public Sprite random_sprite8() {

		Random rnd = new Random();
		random_num8 = rnd.nextInt(8);
		return sprite_baloon8[random_num8];
	}

	/**
	 * Nothing runs here; the worker threads were already started at the end of onLoadScene.
	 */
	@Override
	public void onLoadComplete() {

	}

	@Override
	protected void onDestroy() {
		// Setting current to end makes every worker loop fail its condition on the next pass, so
		// the threads stop once the activity is destroyed.
		current = end;
		super.onDestroy();
	}

	/**
	 * Moves column 1: the constructor attaches the starting sprite, run paces one-pixel steps on a
	 * worker thread, and the Handler applies each step.
	 */
	public class movefirst implements Runnable {
		protected Sprite s1;

		public movefirst(Sprite sprite) {
			s1 = sprite;
			scene.attachChild(s1);
		}

		/**
		 * Created without a Looper argument, so it binds to the thread that constructs this
		 * runnable, the one running onLoadScene, and every step runs there rather than on the
		 * worker; each step also polls checkEnd, so the time limit is noticed even between swaps.
		 */
		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				s1.setPosition(s1.getX(), s1.getY() - 1);
				checkEnd();
			}
		};

		@Override
		public void run() {

			// An early check so a level already past its time ends before any balloon moves.
			checkEnd();

			// The loop needs the sprite below y 10, current still short of end and the clock
			// before end; since balloons are swapped at y 15, the first test stays true in normal
			// play and the time tests end the loop.
			while (s1.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {

				try {

					// A balloon is finished once it has climbed to y 15 or was hidden by a tap or
					// a level end; rising one pixel per pass from 470, it needs 455 passes, at
					// least about 11.4 seconds at 25 ms each.
					if (s1.getY() <= 15 || !s1.isVisible()) {

						Log.d("THread is....", "Running.............");

						// A visible balloon reaching the top costs a life unless it is the
						// forbidden colour, judged from the index the last draw recorded; a
						// balloon hidden by a tap was already scored and costs nothing here.
						if (s1.isVisible() && random_num1 != level_color_num
								&& random_num1 != 0) {
							synchronized (BalloonAndEngine_Level_Acqua_Acqua.this) {
							lifecount = lifecount + 1;
							Log.d("Life Count =====>", " = " + lifecount);
							checklife();
							}
						}
						// After a level end the loop stops here without drawing a new balloon.
						if (current >= end) break;

						// The finished sprite goes back to the column start with its modifiers
						// cleared and its state reset, ready to be drawn again later.
						s1.setPosition(10, 470);
						s1.clearEntityModifiers();
						s1.reset();
						// The swap detaches before it attaches because the draw may return the
						// same sprite; the order leaves it attached once.
						final Sprite oldsprite = s1;

						final Sprite newsprite = random_sprite1();
						s1 = newsprite;

						swapBalloon(oldsprite, s1);
						// The drawn sprite is placed at the column start before the next steps
						// move it, wherever it was left last time.
						s1.setPosition(10, 470);

					}

					// The sleep sets this column's speed: 25 ms per pixel here, against 15 to 24
					// ms in the other columns.
					Thread.sleep(25);
					// The step is posted, not applied, so the position change happens on the
					// Handler's thread.
					handler.sendMessage(handler.obtainMessage());

				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}
	}

	/**
	 * Same scheme as movefirst for column 2 at x 90, sleeping 15 ms per pixel, the fastest column:
	 * the 455-pixel climb takes about 6.8 seconds.
	 */
	public class movesecond implements Runnable {
		protected Sprite s2;

		public movesecond(Sprite sprite) {
			s2 = sprite;
			s2.setPosition(90, 470);
			scene.attachChild(s2);
		}

		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				s2.setPosition(s2.getX(), s2.getY() - 1);
				checkEnd();
			}
		};

		@Override
		public void run() {

			checkEnd();

			while (s2.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {

				try {

					if (s2.getY() <= 15 || !s2.isVisible()) {

						// Same escape rule as column 1, using the index recorded in random_num2.
						if (s2.isVisible() && random_num2 != level_color_num
								&& random_num2 != 0) {
							synchronized (BalloonAndEngine_Level_Acqua_Acqua.this) {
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
	}

	/**
	 * Same scheme for column 3 at x 180, sleeping 23 ms per pixel, about 10.5 seconds per climb.
	 */
	public class movethird implements Runnable {
		protected Sprite s3;

		public movethird(Sprite sprite) {
			s3 = sprite;
			s3.setPosition(180, 470);
			scene.attachChild(s3);
		}

		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				s3.setPosition(s3.getX(), s3.getY() - 1);
				checkEnd();
			}
		};

		@Override
		public void run() {

			checkEnd();

			while (s3.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {

				try {

					if (s3.getY() <= 15 || !s3.isVisible()) {

						// Same escape rule, using random_num3.
						if (s3.isVisible() && random_num3 != level_color_num
								&& random_num3 != 0) {
							synchronized (BalloonAndEngine_Level_Acqua_Acqua.this) {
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
	}

	/**
	 * Same scheme for column 4 at x 270, sleeping 16 ms per pixel, about 7.3 seconds per climb.
	 */
	public class movefourth implements Runnable {
		protected Sprite s4;

		public movefourth(Sprite sprite) {
			s4 = sprite;
			s4.setPosition(270, 470);
			scene.attachChild(s4);
		}

		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				s4.setPosition(s4.getX(), s4.getY() - 1);
				checkEnd();
			}
		};

		@Override
		public void run() {

			checkEnd();

			while (s4.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {

				try {

					if (s4.getY() <= 15 || !s4.isVisible()) {

						// Same escape rule, using random_num4.
						if (s4.isVisible() && random_num4 != level_color_num
								&& random_num4 != 0) {
							synchronized (BalloonAndEngine_Level_Acqua_Acqua.this) {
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
	}

	/**
	 * Same scheme for column 5 at x 360, sleeping 17 ms per pixel, about 7.7 seconds per climb.
	 */
	public class movefifth implements Runnable {

		protected Sprite s5;

		public movefifth(Sprite sprite) {
			s5 = sprite;
			s5.setPosition(360, 470);
			scene.attachChild(s5);
		}

		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				s5.setPosition(s5.getX(), s5.getY() - 1);
				checkEnd();
			}
		};

		@Override
		public void run() {

			checkEnd();

			while (s5.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {

				try {

					if (s5.getY() <= 15 || !s5.isVisible()) {

						// Same escape rule, using random_num5.
						if (s5.isVisible() && random_num5 != level_color_num
								&& random_num5 != 0) {
							synchronized (BalloonAndEngine_Level_Acqua_Acqua.this) {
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
	}

	/**
	 * Same scheme for column 6 at x 450, sleeping 24 ms per pixel, about 10.9 seconds per climb.
	 */
	public class movesixth implements Runnable {
		protected Sprite s6;

		public movesixth(Sprite sprite) {
			s6 = sprite;
			s6.setPosition(450, 470);
			scene.attachChild(s6);
		}

		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				s6.setPosition(s6.getX(), s6.getY() - 1);
				checkEnd();
			}
		};

		@Override
		public void run() {

			checkEnd();

			while (s6.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {

				try {

					if (s6.getY() <= 15 || !s6.isVisible()) {

						// Same escape rule, using random_num6.
						if (s6.isVisible() && random_num6 != level_color_num
								&& random_num6 != 0) {
							synchronized (BalloonAndEngine_Level_Acqua_Acqua.this) {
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
	}

	/**
	 * Same scheme for column 7 at x 540, sleeping 24 ms per pixel, about 10.9 seconds per climb.
	 */
	public class moveseventh implements Runnable {
		protected Sprite s7;

		public moveseventh(Sprite sprite) {
			s7 = sprite;
			s7.setPosition(540, 470);
			scene.attachChild(s7);
		}

		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				s7.setPosition(s7.getX(), s7.getY() - 1);
				checkEnd();
			}
		};

		@Override
		public void run() {

			checkEnd();

			while (s7.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {

				try {

					if (s7.getY() <= 15 || !s7.isVisible()) {

						// Same escape rule, using random_num7.
						if (s7.isVisible() && random_num7 != level_color_num
								&& random_num7 != 0) {
							synchronized (BalloonAndEngine_Level_Acqua_Acqua.this) {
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
						// The newly drawn sprite is placed at this column's x of 540.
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
	 * Same scheme for column 8 at x 630, sleeping 23 ms per pixel, about 10.5 seconds per climb.
	 */
	public class moveeightth implements Runnable {
		protected Sprite s8;

		public moveeightth(Sprite sprite) {
			s8 = sprite;
			s8.setPosition(630, 470);
			scene.attachChild(s8);
		}

		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				s8.setPosition(s8.getX(), s8.getY() - 1);
				checkEnd();
			}
		};

		@Override
		public void run() {

			checkEnd();

			while (s8.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {

				try {

					if (s8.getY() <= 15 || !s8.isVisible()) {

						// Same escape rule, using random_num8.
						if (s8.isVisible() && random_num8 != level_color_num
								&& random_num8 != 0) {
							synchronized (BalloonAndEngine_Level_Acqua_Acqua.this) {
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
	}

	/**
	 * Detaches the old balloon and attaches the new one on the update thread, which owns the
	 * scene's child list. Detach runs first, so both may be the same sprite.
	 */
	private void swapBalloon(final Sprite oldSprite, final Sprite newSprite) {
		// runOnUpdateThread queues the runnable for the engine's next update, so the detach and
		// attach happen between frames, after this method has returned to the worker.
		mEngine.runOnUpdateThread(new Runnable() {
			public void run() {
				scene.detachChild(oldSprite);
				scene.attachChild(newSprite);
			}
		});
	}

	/**
	 * Reacts to a life count that was just raised; each caller holds the activity's monitor.
	 * Counts 1 and 2 hide one heart each with the loser sound, and count 3 ends the level; counts
	 * above 3 change nothing, since every test needs an exact value.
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
			// The ad is requested first, then the level shuts down the same way checkEnd does,
			// plus hiding the last heart.
			showInterstitial();
			sprite_heart.setVisible(false);
			// Setting current to end stops every worker loop and makes checkEnd skip its own
			// ending later.
			current = end;

			if (mMusic.isPlaying()) {
				mMusic.stop();
			}

			mStopSound.play();

			// Hides all 64 balloons, attached or not, so none can be tapped or charged as an
			// escape while the score button is up.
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
	 * Ends the level once when the 120 seconds run out: it fires only while current is still below
	 * end, and that first call sets current to end, so the many later calls from workers and
	 * Handlers do nothing. It runs the same shutdown as a third lost life, without touching the
	 * hearts.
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

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back ends the level at once: the ad is requested, the workers stop through current,
		// music stops, and the activity closes without going to the score screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showInterstitial();
			current = end;
			if (mMusic.isPlaying()) {
				mMusic.stop();
			}
			finish();

		}
		// Only back is reported as handled, so other keys such as volume still get the system's
		// default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	public void loadInterstitial() {

		// Builds a request that marks the emulator as a test device and asks for an ad; the
		// outcome arrives through the listener set in onLoadResources.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE").build();

		interstitialAd.loadAd(adRequest);
	}

	public void showInterstitial() {
		// Posts to the UI thread because the callers include the worker threads; if no ad has
		// finished loading it only logs, so a level can end without an ad.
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
	 * Maps the four AdRequest error codes to text for the log; any other code yields an empty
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
