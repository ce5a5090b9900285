/*
 * Runs one timed round of a balloon game on AndEngine. Eight columns at fixed x positions each
 * send one balloon at a time up the 720x480 screen; tapping a balloon scores, but acqua and purple
 * balloons cost a life. BaseGameActivity calls onLoadEngine, onLoadResources and onLoadScene in
 * that order, so sounds, textures and the font exist before onLoadScene builds the sprites and
 * starts one mover thread per column. Each mover sleeps, posts a one-pixel rise to its Handler,
 * and swaps in a random balloon at the top; movers and the touch listener share lifecount,
 * shootcount and current, locking the activity when lives change. Three lost lives, two elapsed
 * minutes or Back each set current to end, which stops every mover; the first two then show a
 * score button that hands shootcount to showscore.
 */
package com.ralvador.level_purple;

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

public class BalloonAndEngine_Level_Purple_Acqua extends BaseGameActivity {

	/**
	 * Index, within each column array, of the colour that costs a life when tapped. The
	 * constructor sets it to 5, the purple slot. Every check also treats index 0, acqua, as
	 * forbidden.
	 */
	private int level_color_num;
	/**
	 * Used only to build the start toast text.
	 */
	private String level_color_name;
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private static final String LOG_TAG = "InterstitialSample";
	private InterstitialAd interstitialAd;

	private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 480;
	/**
	 * Lives lost so far. checklife reacts only to the exact values 1, 2 and 3, so a count above 3
	 * changes nothing more.
	 */
	int lifecount = 0;
	/**
	 * Score shown on screen and handed to showscore: plus 1 for each allowed balloon tapped, minus
	 * 10 (never below 0) for each forbidden one.
	 */
	int shootcount = 0;
	private Camera mCamera;
	private Font mFont;
	private Texture mFontTexture;
	/**
	 * start and current are both read at construction. current is only ever set to end after that,
	 * so it acts as a flag: the round is live while current < end.
	 */
	long start = System.currentTimeMillis();
	long current = System.currentTimeMillis();
	/**
	 * 1000 * 120 = 120000 ms, so the round lasts at most two minutes from the activity's
	 * construction, not from when the scene appears.
	 */
	long end = start + 1000 * 120;

	private BitmapTextureAtlas texture_background;
	private Sprite sprite_background;
	public TextureRegion textureRegion_background;

	private BitmapTextureAtlas texture_heart;
	private Sprite sprite_heart;
	private Sprite sprite_heart2;
	private Sprite sprite_heart3;
	public TextureRegion textureRegion_heart;

	private BitmapTextureAtlas scorebuttonTexture;
	public TextureRegion scorebuttonTextureRegion;
	private Sprite scorebutton;

	private Music mMusic;
	private Sound mExplosionSound;
	private Sound mLooserSound;
	private Sound mStopSound;

	/**
	 * Eight column arrays, each holding one sprite per colour in the same order: 0 acqua, 1 blue,
	 * 2 brown, 3 green, 4 pink, 5 purple, 6 red, 7 yellow. Only the sprite a column is showing is
	 * attached to the scene, so the touch listener skips the others because their getParent() is
	 * null.
	 */
	private Sprite[] sprite_baloon = new Sprite[8];
	private Sprite[] sprite_baloon2 = new Sprite[8];
	private Sprite[] sprite_baloon3 = new Sprite[8];
	private Sprite[] sprite_baloon4 = new Sprite[8];
	private Sprite[] sprite_baloon5 = new Sprite[8];
	private Sprite[] sprite_baloon6 = new Sprite[8];
	private Sprite[] sprite_baloon7 = new Sprite[8];
	private Sprite[] sprite_baloon8 = new Sprite[8];

	private BitmapTextureAtlas texture_baloon_blue;
	public TextureRegion textureRegion_baloon_blue;
	private BitmapTextureAtlas texture_baloon_red;
	public TextureRegion textureRegion_baloon_red;
	private BitmapTextureAtlas texture_baloon_green;
	public TextureRegion textureRegion_baloon_green;
	private BitmapTextureAtlas texture_baloon_yellow;
	public TextureRegion textureRegion_baloon_yellow;
	private BitmapTextureAtlas texture_baloon_purple;
	public TextureRegion textureRegion_baloon_purple;
	private BitmapTextureAtlas texture_baloon_pink;
	public TextureRegion textureRegion_baloon_pink;
	private BitmapTextureAtlas texture_baloon_acqua;
	public TextureRegion textureRegion_baloon_acqua;
	private BitmapTextureAtlas texture_baloon_brown;
	public TextureRegion textureRegion_baloon_brown;
	/**
	 * Index of the sprite each column is showing. A mover reads it to decide whether a balloon
	 * reaching the top costs a life. The start values must match the sprites onLoadScene passes to
	 * the movers; e.g. random_num2 = 5 starts column two with purple, which costs nothing when it
	 * escapes.
	 */
	int random_num1 = 0;
	int random_num2 = 5;
	int random_num3 = 2;
	int random_num4 = 0;
	int random_num5 = 5;
	int random_num6 = 3;
	int random_num7 = 0;
	int random_num8 = 4;


	private Scene scene; // This is just for make this variable global.

	int x, y;

	/**
	 * Sets which colour is forbidden in this level; the touch listener and the movers compare
	 * column indices against level_color_num.
	 */
	public BalloonAndEngine_Level_Purple_Acqua() {
		this.level_color_num = 5;
		this.level_color_name = "Purple";
	}

	public Engine onLoadEngine() {
		// Camera at the origin, 720 wide and 480 high; every sprite position in this class uses
		// these coordinates.
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// Full-screen landscape engine. RatioResolutionPolicy scales the view to the device while
		// keeping the 3:2 ratio. setNeedsMusic and setNeedsSound enable the music and sound
		// managers that onLoadResources asks for.
		return new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera)
				.setNeedsMusic(true).setNeedsSound(true));
	}

	/**
	 * Runs after onLoadEngine, so mEngine is ready. Creates the interstitial and requests one ad,
	 * picks sound assets by ringer mode, then loads every texture atlas and the font into the
	 * engine's managers.
	 */
	public void onLoadResources() {
		// Create the interstitial.
		this.interstitialAd = new InterstitialAd(this);
		this.interstitialAd.setAdUnitId(AD_UNIT_ID);

		// Create the adListener.
		// This allows the application to take action when an ad has finished
		// loading, or if an
		// ad request failed.

		loadInterstitial();

		this.interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				Log.d(LOG_TAG, "onAdLoaded");
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				// getErrorReason maps the code to text; an unknown code gives an empty reason.
				String toastText = String.format("onAdFailedToLoad (%s)",
						getErrorReason(errorCode));
				Log.d(LOG_TAG, toastText);
			}
		});

		// Image asset names below resolve under gfx/, and sound and music names under mfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		SoundFactory.setAssetBasePath("mfx/");

		AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);

		// Silent and vibrate modes load one asset for every effect, and music that neither loops
		// nor starts. Only normal mode loads distinct effects and starts looping background music.
		// The touch listener plays mExplosionSound, checklife plays mLooserSound, and both
		// checklife and checkEnd play mStopSound.
		switch (am.getRingerMode()) {

		case AudioManager.RINGER_MODE_SILENT:

			Log.i("MyApp", "Silent mode");
			try {

				this.mExplosionSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "maun.mp3");

				this.mLooserSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "maun.mp3");

				this.mStopSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "maun.mp3");

				MusicFactory.setAssetBasePath("mfx/");
				this.mMusic = MusicFactory.createMusicFromAsset(
						this.mEngine.getMusicManager(), this, "maun.mp3");
				this.mMusic.setLooping(false);

			} catch (final IOException e) {
				// A failed load is only logged; any field not yet assigned at that point stays
				// null.
				Log.d("Eroor IO", "e" + e);
			}

			break;

		case AudioManager.RINGER_MODE_VIBRATE:

			Log.i("MyApp", "Vibrate mode");
			try {
				this.mExplosionSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "maun.mp3");

				this.mLooserSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "maun.mp3");

				this.mStopSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "maun.mp3");

				MusicFactory.setAssetBasePath("mfx/");
				this.mMusic = MusicFactory.createMusicFromAsset(
						this.mEngine.getMusicManager(), this, "maun.mp3");
				this.mMusic.setLooping(false);

			} catch (final IOException e) {
				Log.d("Eroor IO", "e" + e);
			}

			break;

		case AudioManager.RINGER_MODE_NORMAL:

			// The normal ringer mode is the only case that calls play() on the music, so
			// checklife, checkEnd and Back find it playing only here.
			Log.i("MyApp", "Normal mode");
			try {
				this.mExplosionSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "slap_2.mp3");

				this.mLooserSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "looser.mp3");

				this.mStopSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "shipbell.mp3");

				MusicFactory.setAssetBasePath("mfx/");
				this.mMusic = MusicFactory.createMusicFromAsset(
						this.mEngine.getMusicManager(), this,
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

		// Each image gets its own atlas. Each region is cut at (0,0) and its atlas is uploaded to
		// the TextureManager straight away. Sizes are powers of two: 1024 for the background, 64
		// for balloons and the score button, 32 for the heart and 128 for the font.
		this.texture_background = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_background = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_background, this,
						"baloon_background.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_background);

		// All eight balloon atlases are 64x64. The touch listener uses texture_baloon_red's width
		// as the hit size for every colour, which works because the sizes are equal.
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
		this.mEngine.getTextureManager().loadTexture(
				this.texture_baloon_purple);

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
		this.mEngine.getTextureManager().loadTexture(
				this.texture_baloon_yellow);

		// -------------------------------------------------------------------

		this.texture_heart = new BitmapTextureAtlas(32, 32,
				TextureOptions.BILINEAR);

		// One heart region is shared by the three life sprites made in onLoadScene.
		this.textureRegion_heart = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_heart, this, "small_heart.png",
						0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_heart);
		// -------------------------------------------------------------------

		this.mFontTexture = new BitmapTextureAtlas(128, 128,
				TextureOptions.BILINEAR);
		// Default typeface in bold, size 20, anti-aliased, white. The font's texture must be
		// loaded and the font registered with the FontManager before the score text can draw.
		this.mFont = new Font(this.mFontTexture, Typeface.create(
				Typeface.DEFAULT, Typeface.BOLD), 20, true, Color.WHITE);
		mEngine.getTextureManager().loadTexture(this.mFontTexture);
		mEngine.getFontManager().loadFont(this.mFont);

		// ---------------------------------------------------------------

		this.scorebuttonTexture = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Region for the button that appears when a round ends; touching it opens the score
		// screen.
		this.scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.scorebuttonTexture, this,
						"score_button.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(
				this.scorebuttonTexture);

	}

	/**
	 * Called after onLoadResources. Builds the scene, attaches each column's first balloon through
	 * the mover constructors, starts the mover threads and installs the touch listener. Returns
	 * the scene for the engine to show.
	 */
	public Scene onLoadScene() {

		// With level_color_name "Purple", the toast reads "Dont Touch Purple + Acqua Balloons",
		// naming both forbidden colours.
		Toast.makeText(getApplicationContext(),
				"Dont Touch " + this.level_color_name + " + Acqua Balloons",
				Toast.LENGTH_LONG).show();

		// Logs the frame rate now and then; it has no effect on play.
		mEngine.registerUpdateHandler(new FPSLogger());

		this.scene = new Scene();

		this.sprite_background = new Sprite(0, 0,
				this.textureRegion_background);
		scene.attachChild(sprite_background);

		// Hearts stacked at x 688. checklife hides heart3 (y 130) at the first lost life, heart2
		// (y 90) at the second and sprite_heart (y 50) at the third.
		this.sprite_heart = new Sprite(688, 50, textureRegion_heart);
		scene.attachChild(sprite_heart);
		this.sprite_heart2 = new Sprite(688, 90, textureRegion_heart);
		scene.attachChild(sprite_heart2);
		this.sprite_heart3 = new Sprite(688, 130, textureRegion_heart);
		scene.attachChild(sprite_heart3);

		// Attached now but hidden. checklife or checkEnd shows it when a round ends, and the touch
		// listener tests it only while it is visible.
		this.scorebutton = new Sprite(350, 220, this.scorebuttonTextureRegion);
		scene.attachChild(this.scorebutton);
		this.scorebutton.setVisible(false);

		// Score label at (600, 10). The last argument caps the text at 13 characters, the length
		// of "SCORE : XXXXX", which leaves room for five digits.
		final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont,
				"SCORE : ", "SCORE : XXXXX".length());
		scene.attachChild(fpsText);



		// Every sprite in a column starts at that column's x and at y 470, near the bottom.
		// reset() in the movers returns a sprite to this spot. The columns sit at x 10, 90, 180,
		// 270, 360, 450, 540 and 630.
		this.sprite_baloon[0] = new Sprite(10, 470, this.textureRegion_baloon_acqua);
		this.sprite_baloon[1] = new Sprite(10, 470, this.textureRegion_baloon_blue);
		this.sprite_baloon[2] = new Sprite(10, 470, this.textureRegion_baloon_brown);
		this.sprite_baloon[3] = new Sprite(10, 470, this.textureRegion_baloon_green);
		this.sprite_baloon[4] = new Sprite(10, 470, this.textureRegion_baloon_pink);
		this.sprite_baloon[5] = new Sprite(10, 470, this.textureRegion_baloon_purple);
		this.sprite_baloon[6] = new Sprite(10, 470, this.textureRegion_baloon_red);
		this.sprite_baloon[7] = new Sprite(10, 470, this.textureRegion_baloon_yellow);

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

		// Each mover's constructor attaches its starting sprite on this thread before start(). The
		// index passed must equal that column's random_num, so later colour checks match the
		// balloon on screen; column one starts with index 0, acqua.
		new Thread(new movefirst(sprite_baloon[random_num1])).start();

		new Thread(new movesecond(sprite_baloon2[random_num2])).start();

		new Thread(new movethird(sprite_baloon3[random_num3])).start();

		new Thread(new movefourth(sprite_baloon4[random_num4])).start();

		new Thread(new movefifth(sprite_baloon5[random_num5])).start();

		new Thread(new movesixth(sprite_baloon6[random_num6])).start();

		new Thread(new moveseventh(sprite_baloon7[random_num7])).start();

		new Thread(new moveeightth(sprite_baloon8[random_num8])).start();

		// ---------------------------------------------------------------------------------
		// ===========================onTouch=================================

		scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {

			// Acts only on finger-down; every other action goes straight to the return.
			public boolean onSceneTouchEvent(final Scene pScene,
					final TouchEvent pSceneTouchEvent) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					// Same lock the movers take before changing lifecount, so a tap and an
					// escaping balloon cannot run checklife at the same time.
					synchronized (BalloonAndEngine_Level_Purple_Acqua.this) {

					float xplus, xminus, yplus, yminus;
					// Tests every sprite of column one, but only the attached, visible one can
					// match.
					for (int i = 0; i < 8; i++) {

						if (sprite_baloon[i].isVisible() && sprite_baloon[i].getParent() != null) {
							// The hit box runs from the sprite's top-left corner to 59 pixels
							// right and down (64 - 5). It uses the atlas width for both axes
							// because balloons are square. E.g. a balloon at (10, 200) is hit by
							// any touch with x in 10..69 and y in 200..259.
							xplus = sprite_baloon[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							xminus = sprite_baloon[i].getX();

							yplus = sprite_baloon[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							yminus = sprite_baloon[i].getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {

								// Index 5 (level_color_num, purple) or 0 (acqua) marks a forbidden
								// balloon: the score drops by 10, never below 0, and a life is
								// lost. E.g. 14 becomes 4, while 7 or 10 becomes 0.
								if (i == level_color_num || i == 0) {
									if (shootcount > 10) {
										shootcount = shootcount - 10;
									} else {
										shootcount = 0;
									}
									lifecount++;

									Log.d("Life Count =====>",
											" = " + lifecount);
									checklife();

								} else {
									// Any other colour adds one point and plays the pop sound.
									shootcount++;
									mExplosionSound.play();
								}

								// Runs for both outcomes. Hiding the sprite sends its mover into
								// the reset branch on the next pass, and costs no life there
								// because that check needs the sprite visible.
								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon[i].setVisible(false);

							}
						}
					}

					// Columns two to eight repeat the same hit test and scoring against their own
					// arrays.
					for (int i = 0; i < 8; i++) {

						if (sprite_baloon2[i].isVisible() && sprite_baloon2[i].getParent() != null) {
							xplus = sprite_baloon2[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							xminus = sprite_baloon2[i].getX();

							yplus = sprite_baloon2[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							yminus = sprite_baloon2[i].getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {

								if (i == level_color_num || i == 0) {

									if (shootcount > 10) {
										shootcount = shootcount - 10;
									} else {
										shootcount = 0;
									}
									lifecount++;

									Log.d("Life Count =====>",
											" = " + lifecount);
									checklife();

								}

								else {
									shootcount++;
									mExplosionSound.play();
								}

								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon2[i].setVisible(false);
							}

						}
					}

					// Column three, x 180.
					for (int i = 0; i < 8; i++) {

						if (sprite_baloon3[i].isVisible() && sprite_baloon3[i].getParent() != null) {
							xplus = sprite_baloon3[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							xminus = sprite_baloon3[i].getX();

							yplus = sprite_baloon3[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							yminus = sprite_baloon3[i].getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {

								if (i == level_color_num || i == 0) {
									if (shootcount > 10) {
										shootcount = shootcount - 10;
									} else {
										shootcount = 0;
									}
									lifecount++;

									Log.d("Life Count =====>",
											" = " + lifecount);
									checklife();

								}

								else {
									shootcount++;
									mExplosionSound.play();
								}

								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon3[i].setVisible(false);
							}

						}
					}

					// Column four, x 270.
					for (int i = 0; i < 8; i++) {

						if (sprite_baloon4[i].isVisible() && sprite_baloon4[i].getParent() != null) {
							xplus = sprite_baloon4[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							xminus = sprite_baloon4[i].getX();

							yplus = sprite_baloon4[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							yminus = sprite_baloon4[i].getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {

								if (i == level_color_num || i == 0) {
									if (shootcount > 10) {
										shootcount = shootcount - 10;
									} else {
										shootcount = 0;
									}
									lifecount++;

									Log.d("Life Count =====>",
											" = " + lifecount);
									checklife();

								}

								else {
									shootcount++;
									mExplosionSound.play();
								}

								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon4[i].setVisible(false);
							}

						}
					}

					// Column five, x 360.
					for (int i = 0; i < 8; i++) {

						if (sprite_baloon5[i].isVisible() && sprite_baloon5[i].getParent() != null) {
							xplus = sprite_baloon5[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							xminus = sprite_baloon5[i].getX();

							yplus = sprite_baloon5[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							yminus = sprite_baloon5[i].getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {

								if (i == level_color_num || i == 0) {

									if (shootcount > 10) {
										shootcount = shootcount - 10;
									} else {
										shootcount = 0;
									}
									lifecount++;

									Log.d("Life Count =====>",
											" = " + lifecount);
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

					// Column six, x 450.
					for (int i = 0; i < 8; i++) {

						if (sprite_baloon6[i].isVisible() && sprite_baloon6[i].getParent() != null) {
							xplus = sprite_baloon6[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							xminus = sprite_baloon6[i].getX();

							yplus = sprite_baloon6[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							yminus = sprite_baloon6[i].getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {

								if (i == level_color_num || i == 0) {
									if (shootcount > 10) {
										shootcount = shootcount - 10;
									} else {
										shootcount = 0;
									}
									lifecount++;

									Log.d("Life Count =====>",
											" = " + lifecount);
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

					// Column seven, x 540.
					for (int i = 0; i < 8; i++) {

						if (sprite_baloon7[i].isVisible() && sprite_baloon7[i].getParent() != null) {
							xplus = sprite_baloon7[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							xminus = sprite_baloon7[i].getX();

							yplus = sprite_baloon7[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							yminus = sprite_baloon7[i].getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {

								if (i == level_color_num || i == 0) {

									if (shootcount > 10) {
										shootcount = shootcount - 10;
									} else {
										shootcount = 0;
									}
									lifecount++;

									Log.d("Life Count =====>",
											" = " + lifecount);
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

					// Column eight, x 630.
					for (int i = 0; i < 8; i++) {

						if (sprite_baloon8[i].isVisible() && sprite_baloon8[i].getParent() != null) {
							xplus = sprite_baloon8[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							xminus = sprite_baloon8[i].getX();

							yplus = sprite_baloon8[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							yminus = sprite_baloon8[i].getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {

								if (i == level_color_num || i == 0) {

									if (shootcount > 10) {
										shootcount = shootcount - 10;
									} else {
										shootcount = 0;
									}
									lifecount++;

									Log.d("Life Count =====>",
											" = " + lifecount);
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

					// Tested after the balloons, so it only matters once a round has ended and the
					// button is shown.
					if (scorebutton.isVisible()) {
						// Button hit box: x from 5 to 60 pixels past its left edge and y from 0 to
						// 60 below its top. At (350, 220) that is x 355..410 and y 220..280.
						xplus = scorebutton.getX() + 60;
						xminus = scorebutton.getX() + 5;

						yplus = scorebutton.getY() + 60;
						yminus = scorebutton.getY();

						if (pSceneTouchEvent.getY() <= yplus
								&& pSceneTouchEvent.getY() >= yminus
								&& pSceneTouchEvent.getX() <= xplus
								&& pSceneTouchEvent.getX() >= xminus) {
							scorebutton.setVisible(false);
							// showscore reads the score from this static field, so it must be set
							// before the activity starts.
							showscore.finalcount = shootcount;
							Intent intent = new Intent(
									BalloonAndEngine_Level_Purple_Acqua.this,
									showscore.class);
							startActivity(intent);
							// finish() removes this level from the back stack, so Back on the
							// score screen does not return to the finished round.
							finish();
						}
					}
					}
				}
				// Reports every event as consumed, including moves and lifts.
				return true;
			}

		});

		return scene;
	}

	/**
	 * Each random_spriteN picks a colour index from 0 to 7, stores it in random_numN so the mover
	 * can judge the new balloon, and returns that column's sprite. The same sprite can come back
	 * twice in a row.
	 */
	public Sprite random_sprite1() {
		this.random_num1 = new Random().nextInt(8);
		return sprite_baloon[random_num1];
	}

	public Sprite random_sprite2() {
		this.random_num2 = new Random().nextInt(8);
		return sprite_baloon2[random_num2];
	}

	public Sprite random_sprite3() {
		this.random_num3 = new Random().nextInt(8);
		return sprite_baloon3[random_num3];
	}

	public Sprite random_sprite4() {
		this.random_num4 = new Random().nextInt(8);
		return sprite_baloon4[random_num4];
	}

	public Sprite random_sprite5() {
		this.random_num5 = new Random().nextInt(8);
		return sprite_baloon5[random_num5];
	}

	public Sprite random_sprite6() {
		this.random_num6 = new Random().nextInt(8);
		return sprite_baloon6[random_num6];
	}

	public Sprite random_sprite7() {
		this.random_num7 = new Random().nextInt(8);
		return sprite_baloon7[random_num7];
	}

	public Sprite random_sprite8() {
		this.random_num8 = new Random().nextInt(8);
		return sprite_baloon8[random_num8];
	}

	public void onLoadComplete() {

	}

	@Override
	protected void onDestroy() {
		// Moving current to end makes every mover loop exit at its next check.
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
	 * Called with the activity lock held, either from a tap on a forbidden balloon or from a mover
	 * whose allowed balloon escaped. Acts on the exact new count: 1 and 2 each hide a heart and
	 * play the loser sound; 3 ends the round.
	 */
	public void checklife() {

		if (lifecount == 1) {
			sprite_heart3.setVisible(false);
			this.mLooserSound.play();
		}

		if (lifecount == 2) {
			sprite_heart2.setVisible(false);
			this.mLooserSound.play();
		}
		// Third life lost: ends the round the same way checkEnd does. Setting current to end stops
		// the movers at their next loop test or at their break before spawning.
		if (lifecount == 3) {
			showInterstitial();
			sprite_heart.setVisible(false);
			current = end;
			if (mMusic.isPlaying()) {
				mMusic.stop();
			}
			this.mStopSound.play();
			// Hides all 64 sprites, attached or not, so no balloon can still be hit; the score
			// button is left as the only target.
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
	 * Called at the start of every mover's run and after every one-pixel step, so it runs many
	 * times a second. It acts only once: the first call after the two minutes, while current is
	 * still below end, sets current to end before anything else, so later calls take the else
	 * branch.
	 */
	public void checkEnd() {

		if (System.currentTimeMillis() > end && current < end) {
			current = end;

			showInterstitial();

			if (mMusic.isPlaying()) {
				mMusic.stop();
			}
			this.mStopSound.play();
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

		} else {
			return;
		}

	}

	// ---------------------------------------------------------------------------------------------------

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back stops the round and the music and closes the level without showing the score
		// button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showInterstitial();
			current = end;
			if (mMusic.isPlaying()) {
				mMusic.stop();
			}
			finish();
		}

		// Returns true for Back only; other keys, such as volume, get the default handling. Back
		// also stops the round and closes the level.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	// ---------------------------------------------------------------------------------------------------

	public class movefirst implements Runnable {

		/**
		 * The sprite this column is moving now. Each swap replaces it, so the handler always steps
		 * the current balloon.
		 */
		Sprite s1;

		public movefirst(Sprite s) {
			s1 = s;
			scene.attachChild(s1);
		}

		/**
		 * The loop runs while the balloon is above y 10, the round flag is live and the clock is
		 * before end. Each pass sleeps 25 ms, then queues a one-pixel rise. A balloon therefore
		 * climbs from 470 to 15 in 455 steps, roughly 11.4 seconds.
		 */
		public void run() {

			checkEnd();
			while (s1.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {

				try {

					// While the balloon is visible and below the top band (y > 15), the pass only
					// moves it. The reset branch runs when it reaches y 15 or has been popped and
					// hidden.
					if (s1.getY() > 15 && s1.isVisible()) {
						// Do nothing
					}

					else {
						Log.d("THread is....", "Running.............");


						// A visible balloon that reaches the top and is neither purple nor acqua
						// was missed, so it costs a life. A forbidden colour escaping costs
						// nothing.
						if (s1.isVisible() == true && random_num1 != level_color_num && random_num1!=0 ) {
							synchronized (BalloonAndEngine_Level_Purple_Acqua.this) {
							lifecount++;
							Log.d("Life Count =====>", " = " + lifecount);
							checklife();
							}
						}
						// If that life ended the round, stop before spawning a new balloon.
						if (current >= end) break;

						// Puts the old sprite back at the bottom, drops its modifiers and makes it
						// visible again through reset(), so it is ready if it is drawn later.
						s1.setPosition(10, 470);
						s1.clearEntityModifiers();
						s1.reset();
						final Sprite oldsprite = s1;
						// Picks the next colour and records its index in random_num1. The detach
						// and attach are queued to the update thread, while s1 switches at once so
						// the next steps move the new sprite.
						final Sprite newsprite = random_sprite1();
						s1 = newsprite;
						swapBalloon(oldsprite, s1);
						s1.setPosition(10, 470);
					}

					// The sleep sets this column's speed; the move itself runs in the Handler.
					Thread.sleep(25);
					this.handler.sendMessage(this.handler.obtainMessage());

				} catch (Exception e) {
					// Any exception, including an interrupted sleep, is logged and the loop
					// continues.
					Log.d("Error=============>", "" + e.toString());
				}
			}
		}

		/**
		 * Created with the mover, so it is bound to the looper of the thread that ran onLoadScene.
		 * Each message moves the current sprite up one pixel on that thread, then checks the time
		 * limit.
		 */
		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				s1.setPosition(s1.getX(), s1.getY() - 1);
				checkEnd();
			}

		};

	}

	/**
	 * Column two at x 90, judged with random_num2; it starts with index 5, purple.
	 */
	public class movesecond implements Runnable {

		Sprite s2;

		public movesecond(Sprite s) {
			s2 = s;
			// Places the sprite at its column even though it was built there.
			s2.setPosition(90, 470);
			scene.attachChild(s2);
		}

		/**
		 * Same loop as column one at x 90 with a 15 ms step, about 6.8 seconds from bottom to top.
		 * Exceptions are logged.
		 */
		public void run() {
			checkEnd();
			while (s2.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {

				try {

					if (s2.getY() > 15 && s2.isVisible()) {
						// Do nothing
					} else {

						// A missed allowed balloon costs a life here, as in column one.
						if (s2.isVisible() == true && random_num2 != level_color_num && random_num2!=0) {
							synchronized (BalloonAndEngine_Level_Purple_Acqua.this) {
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

					Thread.sleep(15);
					this.handler.sendMessage(this.handler.obtainMessage());

				} catch (Exception e) {
					Log.d("Error=============>", e.toString());

				}
			}
		}

		/**
		 * One-pixel rise on the looper thread, followed by the time check.
		 */
		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				s2.setPosition(s2.getX(), s2.getY() - 1);
				checkEnd();
			}

		};

	}

	/**
	 * Column three at x 180. It steps every 23 ms, about 10.5 seconds to the top, and starts with
	 * index 2, brown.
	 */
	public class movethird implements Runnable {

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
						// do nothing
					}

					else {

						// A life is lost only for a visible allowed colour at the top.
						if (s3.isVisible() == true && random_num3 != level_color_num && random_num3!=0) {
							synchronized (BalloonAndEngine_Level_Purple_Acqua.this) {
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

					// 23 ms per step, 455 steps from 470 to 15.
					Thread.sleep(23);

					this.handler.sendMessage(this.handler.obtainMessage());

				} catch (Exception e) {
					Log.d("Error=============>", e.toString());

				}
			}
		}

		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				s3.setPosition(s3.getX(), s3.getY() - 1);
				checkEnd();
			}

		};

	}

	/**
	 * Column four at x 270. It steps every 16 ms, about 7.3 seconds to the top, and starts with
	 * index 0, acqua.
	 */
	public class movefourth implements Runnable {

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
						// do nothing
					}

					else {

						if (s4.isVisible() == true && random_num4 != level_color_num && random_num4!=0) {
							synchronized (BalloonAndEngine_Level_Purple_Acqua.this) {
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

					// 16 ms per step makes this one of the two fastest columns.
					Thread.sleep(16);

					this.handler.sendMessage(this.handler.obtainMessage());

				} catch (Exception e) {
					Log.d("Error=============>", e.toString());

				}
			}
		}

		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				s4.setPosition(s4.getX(), s4.getY() - 1);
				checkEnd();
			}

		};

	}

	/**
	 * Column five at x 360. It steps every 17 ms, about 7.7 seconds to the top, and starts with
	 * index 5, purple.
	 */
	public class movefifth implements Runnable {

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
						// do nothing
					}

					else {

						if (s5.isVisible() == true && random_num5 != level_color_num && random_num5!=0) {
							synchronized (BalloonAndEngine_Level_Purple_Acqua.this) {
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

					Thread.sleep(17);
					this.handler.sendMessage(this.handler.obtainMessage());

				} catch (Exception e) {
					Log.d("Error=============>", e.toString());

				}
			}
		}

		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				s5.setPosition(s5.getX(), s5.getY() - 1);
				checkEnd();
			}

		};

	}

	/**
	 * Column six at x 450. It steps every 24 ms, about 10.9 seconds to the top, and starts with
	 * index 3, green.
	 */
	public class movesixth implements Runnable {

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
						// do nothing
					}

					else {

						if (s6.isVisible() && random_num6 != level_color_num && random_num6!=0) {
							synchronized (BalloonAndEngine_Level_Purple_Acqua.this) {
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

					Thread.sleep(24);

					this.handler.sendMessage(this.handler.obtainMessage());

				} catch (Exception e) {
					Log.d("Error=============>", e.toString());

				}
			}
		}

		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				s6.setPosition(s6.getX(), s6.getY() - 1);
				checkEnd();
			}

		};

	}

	/**
	 * Column seven at x 540. It steps every 24 ms and starts with index 0, acqua.
	 */
	public class moveseventh implements Runnable {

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
						// do nothing
					}

					else {

						if (s7.isVisible() == true && random_num7 != level_color_num && random_num7!=0) {
							synchronized (BalloonAndEngine_Level_Purple_Acqua.this) {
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
						// The new balloon rises from the column's x of 540.
						s7.setPosition(540, 470);
					}

					Thread.sleep(24);

					this.handler.sendMessage(this.handler.obtainMessage());

				} catch (Exception e) {
					Log.d("Error=============>", e.toString());

				}
			}
		}

		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				s7.setPosition(s7.getX(), s7.getY() - 1);
				checkEnd();

			}

		};

	}

	/**
	 * Column eight at x 630. It steps every 23 ms and starts with index 4, pink.
	 */
	public class moveeightth implements Runnable {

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
						// do nothing
					} else {

						if (s8.isVisible() && random_num8 != level_color_num && random_num8!=0) {
							synchronized (BalloonAndEngine_Level_Purple_Acqua.this) {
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

					Thread.sleep(23);

					this.handler.sendMessage(this.handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());

				}
			}
		}

		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				s8.setPosition(s8.getX(), s8.getY() - 1);
				checkEnd();

			}

		};

	}

	// --------------------------------------------------------------------------------------------------------------------------------------

	public void loadInterstitial() {
		// Load an interstitial.

		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE").build();

		// In this class the only call comes from onLoadResources, so one request is made per
		// level. The request builder above marks the emulator as a test device.
		this.interstitialAd.loadAd(adRequest);
	}

	/**
	 * May be called from mover, handler or touch code, so the ad work is posted to the UI thread.
	 * If no ad has loaded yet, it only logs and play goes on.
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
	 * Returns text for four known codes and an empty string for any other code.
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
