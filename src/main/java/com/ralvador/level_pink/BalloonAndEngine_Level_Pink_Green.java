/*
 * Runs one timed level of a balloon-tapping game on AndEngine, where balloons rise in eight
 * columns. Tapping a balloon of any colour other than pink or green adds a point. Tapping pink or
 * green costs ten points and a life, and letting another colour reach the top costs a life. The
 * round ends after three lives or two minutes, and then a score button opens showscore. The engine
 * calls onLoadEngine, onLoadResources and onLoadScene in that order, and onLoadScene starts one
 * thread per column. Each thread posts messages to its own Handler, which moves the sprite, while
 * lifecount, shootcount, current, end and the random_num fields are shared by the touch handler,
 * the threads and checklife.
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

public class BalloonAndEngine_Level_Pink_Green extends BaseGameActivity {

	/**
	 * Index, within each column array, of the forbidden colour for this level; index 4 holds the
	 * pink region. The touch and escape checks also treat index 3, the green region, as forbidden.
	 */
	private int level_color_num = 4;
	/**
	 * Only used in the opening toast, which then reads "Don't Touch Pink + Green Balloons".
	 */
	private String level_color_name = "Pink";

	private Camera mCamera;
	/**
	 * The scene is laid out in this 720 by 480 space. Balloons start at y 470 near the bottom edge
	 * and rise as their y decreases toward 0.
	 */
	private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 480;
	private BitmapTextureAtlas texture_background;
	public TextureRegion textureRegion_background;
	private Sprite sprite_background;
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

	private Scene scene;
	private Font mFont;
	private Texture mFontTexture;

	/**
	 * Index of the sprite each column is showing, one field per column. The mover reads it to
	 * decide whether an escaping balloon costs a life, and random_spriteN overwrites it on each
	 * respawn. With these starting values, columns 1, 3, 5 and 8 begin with pink (4), column 2
	 * with green (3), and columns 4, 6 and 7 with purple, red and yellow.
	 */
	int random_num1 = 4;
	int random_num2 = 3;
	int random_num3 = 4;
	int random_num4 = 5;
	int random_num5 = 4;
	int random_num6 = 6;
	int random_num7 = 7;
	int random_num8 = 4;

	/**
	 * lifecount counts lives lost, and checklife reacts to the values 1, 2 and 3. shootcount is
	 * the shown score and never drops below 0.
	 */
	int lifecount = 0;
	int shootcount = 0;

	/**
	 * end is two minutes (120000 ms) after the activity is created. current keeps its start value
	 * until something sets it to end, so current < end serves as the "round still running" flag
	 * that stops the movers, checkEnd and the end sequence.
	 */
	long start = System.currentTimeMillis();
	long current = System.currentTimeMillis();
	long end = start + 120000;

	private Sound mExplosionSound;
	private Sound mLooserSound;
	private Sound mStopSound;
	private Music mMusic;
	private Sprite sprite_heart;
	private Sprite sprite_heart2;
	private Sprite sprite_heart3;
	private Sprite scorebutton;
	private BitmapTextureAtlas scorebuttonTexture;
	public TextureRegion scorebuttonTextureRegion;

	/**
	 * Eight columns, each with one sprite per colour, all in the same order: acqua, blue, brown,
	 * green, pink, purple, red, yellow. A column's mover keeps just one of its eight sprites
	 * attached to the scene at a time.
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
	private InterstitialAd interstitialAd;
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private static final String LOG_TAG = "InterstitialSample";

	@Override
	public Engine onLoadEngine() {

		// Fullscreen landscape with sound and music enabled. The sound and music managers are used
		// in onLoadResources. RatioResolutionPolicy keeps the 720:480 ratio on any screen.
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT),
				this.mCamera).setNeedsMusic(true).setNeedsSound(true));

	}

	@Override
	public void onLoadResources() {

		// Create an ad.
		this.interstitialAd = new InterstitialAd(this);
		this.interstitialAd.setAdUnitId(AD_UNIT_ID);

		// Create ad request.
		loadInterstitial();

		// Set the AdListener.
		this.interstitialAd.setAdListener(new AdListener() {
			// The listener only logs, so a failed load leaves isLoaded false and showInterstitial
			// just logs instead of showing.
			@Override
			public void onAdLoaded() {
				Log.d(LOG_TAG, "onAdLoaded");
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				// getErrorReason gives an empty reason for codes outside its four cases.
				String message = String.format("onAdFailedToLoad (%s)",
						getErrorReason(errorCode));
				Log.d(LOG_TAG, message);
				
			}
		});

		// Image assets are read from gfx/, and sounds and music from mfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");

		// The ringer mode picks which audio files load. Silent and vibrate load the same file for
		// every sound and never start the music. Normal loads distinct sounds and starts looping
		// music at once.
		AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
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

				MusicFactory.setAssetBasePath("mfx/");

				mMusic = MusicFactory.createMusicFromAsset(
						this.mEngine.getMusicManager(), this, "maun.mp3");
				// In silent and vibrate modes the music is created but neither looped nor played,
				// so the isPlaying checks before stop() later find it idle.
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
						this.mEngine.getMusicManager(), this,
						"inside_scene_1.mp3");
				// Only in normal mode does music start here, before the scene is even built, and
				// it keeps looping until the end of the round or Back stops it.
				mMusic.setLooping(true);
				mMusic.play();
			} catch (IOException e) {
				Log.d("Eroor IO", "e" + e);
			}
			break;
		}

		// A 1024 by 1024 atlas holds the whole background image at offset 0,0.
		this.texture_background = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_background = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_background, this,
						"baloon_background.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_background);

		// Every balloon atlas is 64 by 64, one image each. The touch handler reads the red atlas's
		// width (64) as the hit size for all colours.
		this.texture_baloon_acqua = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_acqua = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_baloon_acqua, this,
						"baloon_acqua.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_baloon_acqua);

		this.texture_baloon_blue = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_blue = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_baloon_blue, this, "baloon_blue.png",
						0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_baloon_blue);

		this.texture_baloon_brown = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_brown = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_baloon_brown, this,
						"baloon_brown.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_baloon_brown);

		this.texture_baloon_green = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_green = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_baloon_green, this,
						"baloon_green.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_baloon_green);

		this.texture_baloon_pink = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_pink = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_baloon_pink, this, "baloon_pink.png",
						0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_baloon_pink);

		this.texture_baloon_purple = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_purple = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_baloon_purple, this,
						"baloon_purple.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_baloon_purple);

		this.texture_baloon_red = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_red = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_baloon_red, this, "baloon_red.png", 0,
						0);
		this.mEngine.getTextureManager().loadTexture(texture_baloon_red);

		this.texture_baloon_yellow = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_yellow = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_baloon_yellow, this,
						"baloon_yellow.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_baloon_yellow);

		// Hearts use a 32 by 32 atlas with plain bilinear filtering rather than premultiplied
		// alpha.
		this.texture_heart = new BitmapTextureAtlas(32, 32,
				TextureOptions.BILINEAR);
		this.textureRegion_heart = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_heart, this, "small_heart.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_heart);

		// The font is drawn into this 128 by 128 atlas. The atlas must be loaded and the font
		// registered before the ChangeableText in onLoadScene can render.
		this.mFontTexture = new BitmapTextureAtlas(128, 128,
				TextureOptions.BILINEAR);
		this.mFont = new Font(mFontTexture, Typeface.create(Typeface.DEFAULT,
				Typeface.BOLD), 20, true, Color.WHITE);

		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);

		// The score button image is 64 by 64, which matches the roughly 55 by 60 pixel tap area
		// the touch handler checks.
		this.scorebuttonTexture = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(scorebuttonTexture, this,
						"score_button.png", 0, 0);
		mEngine.getTextureManager().loadTexture(scorebuttonTexture);

	}

	@Override
	public Scene onLoadScene() {
		// Tells the player which colours to avoid, built from level_color_name plus the fixed word
		// Green.
		Toast.makeText(getApplicationContext(),
				"Don't Touch " + level_color_name.toString() + " + Green Balloons",
				Toast.LENGTH_LONG).show();
		// Registers an update handler that logs the frame rate, so this activity logs from the
		// engine's update loop all through the round.
		this.mEngine.registerUpdateHandler(new FPSLogger());
		scene = new Scene();

		// The background is attached first so that the hearts, text and balloons attached after it
		// draw on top.
		sprite_background = new Sprite(0, 0, this.textureRegion_background);
		scene.attachChild(sprite_background);

		// Three hearts stacked down the right edge at y 50, 90 and 130. checklife hides them
		// bottom-up as lives are lost.
		sprite_heart = new Sprite(688, 50, this.textureRegion_heart);
		scene.attachChild(sprite_heart);
		sprite_heart2 = new Sprite(688, 90, this.textureRegion_heart);
		scene.attachChild(sprite_heart2);
		sprite_heart3 = new Sprite(688, 130, this.textureRegion_heart);
		scene.attachChild(sprite_heart3);

		// Attached now but hidden. checklife or checkEnd shows it when the round ends, and only
		// then does the touch handler react to it.
		scorebutton = new Sprite(350, 220,
				this.scorebuttonTextureRegion);
		scene.attachChild(scorebutton);
		scorebutton.setVisible(false);

		// The text can hold at most 13 characters, the length of "SCORE : XXXXX", so scores of up
		// to five digits fit.
		final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont,
				"SCORE : ", "SCORE : XXXXX".length());

		scene.attachChild(fpsText);

		// All eight sprites of a column share the column's start point. Only the one the mover
		// attaches is drawn or hit-tested, because the touch loops skip sprites with no parent.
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

		// Each mover's constructor attaches its first sprite to the scene. The sprite is chosen by
		// the matching random_num start value, for example sprite_baloon[4], the pink one, for
		// column 1. The eight threads then run independently until the round ends.
		Thread thread = new Thread(new movefirst(
				this.sprite_baloon[random_num1]));
		thread.start();

		Thread thread2 = new Thread(new movesecond(
				this.sprite_baloon2[random_num2]));
		thread2.start();

		Thread thread3 = new Thread(new movethird(
				this.sprite_baloon3[random_num3]));
		thread3.start();

		Thread thread4 = new Thread(new movefourth(
				this.sprite_baloon4[random_num4]));
		thread4.start();

		Thread thread5 = new Thread(new movefifth(
				this.sprite_baloon5[random_num5]));
		thread5.start();

		Thread thread6 = new Thread(new movesixth(
				this.sprite_baloon6[random_num6]));
		thread6.start();

		Thread thread7 = new Thread(new moveseventh(
				this.sprite_baloon7[random_num7]));
		thread7.start();

		Thread thread8 = new Thread(new moveeightth(
				this.sprite_baloon8[random_num8]));
		thread8.start();

		// Hit-tests every attached, visible balloon in all eight columns, applies the score and
		// life rules, and after the round opens the score screen when the button is tapped.
		this.scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
			@Override
			public boolean onSceneTouchEvent(Scene pScene,
					TouchEvent pSceneTouchEvent) {
				// Only the initial press counts, so a drag or release never pops a second balloon
				// or repeats a penalty.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					// Locks the activity, the same lock each mover holds when it adds a lost life.
					// This keeps lifecount increments and checklife from interleaving between the
					// touch thread and the mover threads.
					synchronized (BalloonAndEngine_Level_Pink_Green.this) {
					for (int i = 0; i < 8; i++) {
						// Skips hidden sprites, meaning ones already popped or hidden at the end
						// of the round, and detached sprites, which are the seven unused colours
						// of the column.
						if (sprite_baloon[i].isVisible() && sprite_baloon[i].getParent() != null) {

							// The hit box is 59 pixels square from the sprite's top-left corner
							// (64 - 5 on each axis). For a balloon at (90, 300), a touch counts
							// when x is in [90, 149] and y is in [300, 359].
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

								// Any colour other than the level's forbidden index and green
								// (index 3) earns one point and plays the pop sound.
								if (i != level_color_num && i != 3) {
									shootcount++;
									mExplosionSound.play();
									
								} else {

									// A forbidden tap takes 10 points, clamped at zero: 14 becomes
									// 4, while 10 or 7 become 0. It then costs a life, and
									// checklife may end the round at the third.
									if (shootcount > 10) {
										shootcount = shootcount - 10;
									} else {
										shootcount = 0;
									}

									lifecount++;
									Log.d("Life Count =====>", " = " + lifecount);
									checklife();

								}

								// The label is refreshed after every hit, rewards and penalties
								// alike.
								fpsText.setText("SCORE : "
										+ String.valueOf(shootcount));
								// Hiding the popped balloon makes its mover respawn the column on
								// its next pass. Because it is no longer visible, that respawn
								// costs no life.
								sprite_baloon[i].setVisible(false);
							}
						}
					}

					// Column 2 follows the same hit box and scoring rules as column 1, as do
					// columns 3 to 8 below.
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

								if (i != level_color_num && i != 3) {
									shootcount++;
									mExplosionSound.play();
									
								} else {

									if (shootcount > 10) {
										shootcount = shootcount - 10;
									} else {
										shootcount = 0;
									}

									lifecount++;
									Log.d("Life Count =====>", " = " + lifecount);
									checklife();

								}
								fpsText.setText("SCORE : "
										+ String.valueOf(shootcount));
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

								if (i != level_color_num && i != 3) {
									shootcount++;
									mExplosionSound.play();
									
								} else {

									if (shootcount > 10) {
										shootcount = shootcount - 10;
									} else {
										shootcount = 0;
									}

									lifecount++;
									Log.d("Life Count =====>", " = " + lifecount);
									checklife();

								}
								fpsText.setText("SCORE : "
										+ String.valueOf(shootcount));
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

								if (i != level_color_num && i != 3) {
									shootcount++;
									mExplosionSound.play();
									
								} else {

									if (shootcount > 10) {
										shootcount = shootcount - 10;
									} else {
										shootcount = 0;
									}

									lifecount++;
									Log.d("Life Count =====>", " = " + lifecount);
									checklife();

								}
								fpsText.setText("SCORE : "
										+ String.valueOf(shootcount));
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
								if (i != level_color_num && i != 3) {
									shootcount++;
									mExplosionSound.play();
									
								} else {

									if (shootcount > 10) {
										shootcount = shootcount - 10;
									} else {
										shootcount = 0;
									}

									lifecount++;
									Log.d("Life Count =====>", " = " + lifecount);
									checklife();

								}
								fpsText.setText("SCORE : "
										+ String.valueOf(shootcount));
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
								if (i != level_color_num && i != 3) {
									shootcount++;
									mExplosionSound.play();
									
								} else {

									if (shootcount > 10) {
										shootcount = shootcount - 10;
									} else {
										shootcount = 0;
									}

									lifecount++;
									Log.d("Life Count =====>", " = " + lifecount);
									checklife();

								}
								fpsText.setText("SCORE : "
										+ String.valueOf(shootcount));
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
								if (i != level_color_num && i != 3) {
									shootcount++;
									mExplosionSound.play();
									
								} else {

									if (shootcount > 10) {
										shootcount = shootcount - 10;
									} else {
										shootcount = 0;
									}

									lifecount++;
									Log.d("Life Count =====>", " = " + lifecount);
									checklife();

								}
								fpsText.setText("SCORE : "
										+ String.valueOf(shootcount));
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
								if (i != level_color_num && i != 3) {
									shootcount++;
									mExplosionSound.play();
									
								} else {

									if (shootcount > 10) {
										shootcount = shootcount - 10;
									} else {
										shootcount = 0;
									}

									lifecount++;
									Log.d("Life Count =====>", " = " + lifecount);
									checklife();

								}
								fpsText.setText("SCORE : "
										+ String.valueOf(shootcount));
								sprite_baloon8[i].setVisible(false);
							}
						}
					}

					// Only checked while the button is shown, that is after checklife or checkEnd
					// ended the round. Its tap area is x in [355, 410] and y in [220, 280].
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

							// The score reaches showscore through its static finalcount field, set
							// before the activity starts.
							showscore.finalcount = shootcount;
							Intent intent = new Intent(
									BalloonAndEngine_Level_Pink_Green.this,
									showscore.class);
							BalloonAndEngine_Level_Pink_Green.this.startActivity(intent);
							// Closes this level so that Back from the score screen does not return
							// to a finished round.
							finish();
						}
					}
					}
				}
				// Every touch is reported as consumed, including moves and releases that were
				// ignored.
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
		// Setting current to end makes each mover's loop condition fail, so their threads leave
		// run after their current pass.
		current = end;
		super.onDestroy();
	}

	/**
	 * Moves column 1's balloon upward in its own thread and respawns it with a random colour when
	 * it nears the top or has been popped. It charges a life when a non-forbidden balloon escapes.
	 */
	public class movefirst implements Runnable {
		Sprite s1;

		public movefirst(Sprite sprite) {
			s1 = sprite;
			 // Unlike the other movers, this one leaves the position as created, which is already
			 // (10, 470).
			 scene.attachChild(s1);

		}

		@Override
		public void run() {
			// Ends the round at once if the two minutes have already passed by the time the thread
			// starts.
			checkEnd();
			// The loop runs while the round is on by both measures: current not yet set to end by
			// the game, and the wall clock still before end.
			while (s1.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {

				try {

					// Nothing to do while the balloon is still below y 15 and visible. Reaching
					// the top, or being hidden by a tap, leads to a respawn.
					if (s1.getY() > 15 && s1.isVisible()) {
					} else {
						Log.d("THread is....", "Running.............");
						// A balloon still visible at this point rose to the top untouched. If its
						// colour was not forbidden it costs a life; a pink or green one escaping
						// is free.
						if (s1.isVisible()) {
							if (random_num1 != level_color_num
									&& random_num1 != 3) {
								synchronized (BalloonAndEngine_Level_Pink_Green.this) {
								lifecount++;
								Log.d("Life Count =====>", " = " + lifecount);
								checklife();
								}
							}

						}
						// Stops here if the round just ended, possibly through the checklife call
						// above, so no new balloon is put up.
						if (current >= end) break;

						// Returns the old sprite to the column start and clears its modifiers and
						// state before it goes back into the pool of eight.
						s1.setPosition(10, 470);
						s1.clearEntityModifiers();
						s1.reset();
						// Draws the next colour and swaps it in. swapBalloon runs on the engine's
						// update thread, so the scene's child list is only changed there.
						final Sprite oldsprite = s1;
						final Sprite newsprite = random_sprite1();
						s1 = newsprite;
						 swapBalloon(oldsprite, s1);
						s1.setPosition(10, 470);

					}

					// Each pass moves the balloon at most 1 pixel. With 25 ms between passes, the
					// 455 pixels from y 470 to y 15 take at least about 11.4 s.
					Thread.sleep(25); 
					// The move itself is done by the handler, not on this thread.
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception E) {
					Log.d("Error=============>", E.toString());
				}
			}
		}

		/**
		 * A Handler made with no arguments binds to the Looper of the thread that builds this
		 * mover, which is the thread running onLoadScene. Each message is therefore handled there,
		 * not on the mover thread.
		 */
		Handler handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				// Raises the balloon 1 pixel per message, then checks the two-minute limit after
				// each step.
				s1.setPosition(s1.getX(), s1.getY() - 1);
				checkEnd();
			}
		};
	}

	public Sprite random_sprite1() {
		// A new Random is made on each call. The draw may pick the sprite it replaces, which
		// swapBalloon then detaches and attaches again.
		random_num1 = new Random().nextInt(8);
		return sprite_baloon[random_num1];
	}

	/**
	 * Column 2's mover works like movefirst but at x 90, and its constructor sets the start point
	 * before attaching.
	 */
	public class movesecond implements Runnable {
		Sprite s2;

		public movesecond(Sprite sprite) {
			s2 = sprite;
			s2.setPosition(90, 470);
			 scene.attachChild(s2);

		}

		@Override
		public void run() {
			checkEnd();
			while (s2.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {

				try {

					if (s2.getY() > 15 && s2.isVisible()) {
					} else {

						if (s2.isVisible()) {
							if (random_num2 != level_color_num
									&& random_num2 != 3) {
								synchronized (BalloonAndEngine_Level_Pink_Green.this) {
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
					// A 15 ms sleep makes this the fastest column: at least about 6.8 s for the
					// 455-pixel climb.
					Thread.sleep(15); 
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception E) {
					Log.d("Error=============>", E.toString());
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
	 * Picks any of the eight colours uniformly, including green and pink, and records the index
	 * for the escape check.
	 */
	public Sprite random_sprite2() {
		random_num2 = new Random().nextInt(8);
		return sprite_baloon2[random_num2];
	}

	/**
	 * Column 3's mover, as movefirst, at x 180.
	 */
	public class movethird implements Runnable {
		Sprite s3;

		public movethird(Sprite sprite) {
			s3 = sprite;
			s3.setPosition(180, 470);
			 scene.attachChild(s3);
		}

		@Override
		public void run() {
			checkEnd();
			while (s3.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {

				try {

					if (s3.getY() > 15 && s3.isVisible()) {
					} else {
						if (s3.isVisible()) {
							if (random_num3 != level_color_num
									&& random_num3 != 3) {

								synchronized (BalloonAndEngine_Level_Pink_Green.this) {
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

					// 23 ms per pixel, at least about 10.5 s to climb.
					Thread.sleep(23); 
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception E) {
					Log.d("Error=============>", E.toString());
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
	 * Same draw as random_sprite2, for column 3.
	 */
	public Sprite random_sprite3() {
		random_num3 = new Random().nextInt(8);
		return sprite_baloon3[random_num3];
	}

	/**
	 * Column 4's mover, as movefirst, at x 270.
	 */
	public class movefourth implements Runnable {
		Sprite s4;

		public movefourth(Sprite sprite) {
			s4 = sprite;
			s4.setPosition(270, 470);
			 scene.attachChild(s4);

		}

		@Override
		public void run() {
			checkEnd();
			while (s4.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {

				try {

					if (s4.getY() > 15 && s4.isVisible()) {
					} else {
						if (s4.isVisible()) {
							if (random_num4 != level_color_num
									&& random_num4 != 3) {
								
								synchronized (BalloonAndEngine_Level_Pink_Green.this) {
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

					// 16 ms per pixel, at least about 7.3 s to climb.
					Thread.sleep(16); 
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception E) {
					Log.d("Error=============>", E.toString());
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

	public Sprite random_sprite4() {
		random_num4 = new Random().nextInt(8);
		return sprite_baloon4[random_num4];
	}

	/**
	 * Column 5's mover, as movefirst, at x 360.
	 */
	public class movefifth implements Runnable {
		Sprite s5;

		public movefifth(Sprite sprite) {
			s5 = sprite;
			s5.setPosition(360, 470);
			 scene.attachChild(s5);

		}

		@Override
		public void run() {
			checkEnd();
			while (s5.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {

				try {

					if (s5.getY() > 15 && s5.isVisible()) {
					} else {
						if (s5.isVisible()) {
							if (random_num5 != level_color_num
									&& random_num5 != 3) {
								
								synchronized (BalloonAndEngine_Level_Pink_Green.this) {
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

					// 17 ms per pixel, at least about 7.7 s to climb.
					Thread.sleep(17); 
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception E) {
					Log.d("Error=============>", E.toString());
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

	public Sprite random_sprite5() {
		random_num5 = new Random().nextInt(8);
		return sprite_baloon5[random_num5];
	}

	/**
	 * Column 6's mover, as movefirst, at x 450.
	 */
	public class movesixth implements Runnable {
		Sprite s6;

		public movesixth(Sprite sprite) {
			s6 = sprite;
			s6.setPosition(450, 470);
			 scene.attachChild(s6);

		}

		@Override
		public void run() {
			checkEnd();
			while (s6.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {

				try {

					if (s6.getY() > 15 && s6.isVisible()) {
					} else {
						if (s6.isVisible()) {
							if (random_num6 != level_color_num
									&& random_num6 != 3) {
								
								synchronized (BalloonAndEngine_Level_Pink_Green.this) {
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

					// 24 ms per pixel, at least about 10.9 s to climb.
					Thread.sleep(24); 
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception E) {
					Log.d("Error=============>", E.toString());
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

	public Sprite random_sprite6() {
		random_num6 = new Random().nextInt(8);
		return sprite_baloon6[random_num6];
	}

	/**
	 * Column 7's mover, as movefirst. Its new sprite is placed at x 540.
	 */
	public class moveseventh implements Runnable {
		Sprite s7;

		public moveseventh(Sprite sprite) {
			s7 = sprite;
			s7.setPosition(540, 470);
			 scene.attachChild(s7);

		}

		@Override
		public void run() {
			checkEnd();
			while (s7.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {

				try {

					if (s7.getY() > 15 && s7.isVisible()) {
					} else {
						if (s7.isVisible()) {
							if (random_num7 != level_color_num
									&& random_num7 != 3) {
								
								synchronized (BalloonAndEngine_Level_Pink_Green.this) {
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
					// 24 ms per pixel, like column 6.
					Thread.sleep(24); 
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception E) {
					Log.d("Error=============>", E.toString());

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

	public Sprite random_sprite7() {
		random_num7 = new Random().nextInt(8);
		return sprite_baloon7[random_num7];
	}

	/**
	 * Column 8's mover, as movefirst, at x 630.
	 */
	public class moveeightth implements Runnable {
		Sprite s8;

		public moveeightth(Sprite sprite) {
			s8 = sprite;
			s8.setPosition(630, 470);
			 scene.attachChild(s8);

		}

		@Override
		public void run() {
			checkEnd();
			while (s8.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {

				try {

					if (s8.getY() > 15 && s8.isVisible()) {
					} else {
						if (s8.isVisible()) {
							if (random_num8 != level_color_num
									&& random_num8 != 3) {
								
								synchronized (BalloonAndEngine_Level_Pink_Green.this) {
								lifecount++;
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
					// 23 ms per pixel, like column 3.
					Thread.sleep(23); 
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception E) {
					Log.d("Error=============>", E.toString());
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

	public Sprite random_sprite8() {
		random_num8 = new Random().nextInt(8);
		return sprite_baloon8[random_num8];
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
	 * Turns the count of lost lives into visible effects. Callers hold the activity lock, so each
	 * value from 1 to 3 is seen once in order.
	 */
	public void checklife() {

		// The first and second lost lives hide the bottom heart (y 130) and then the middle one (y
		// 90), each with the loser sound.
		if (lifecount == 1) {
			sprite_heart3.setVisible(false);
			mLooserSound.play();
		}

		if (lifecount == 2) {
			sprite_heart2.setVisible(false);
			mLooserSound.play();
		}

		// The third lost life ends the round early. Values above 3 match no case and change
		// nothing.
		if (lifecount == 3) {
			showInterstitial();
			sprite_heart.setVisible(false);
			// Setting current to end stops every mover and makes later checkEnd calls do nothing,
			// so the end sequence runs once.
			current = end;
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
	 * This is called from every movement message. The first call after the clock has passed end
	 * sets current to end, hides the balloons, shows the score button and plays the stop sound;
	 * later calls do nothing.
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
	 * This returns true for Back only; other keys, such as volume, get the default handling. Back
	 * also stops the movers through current, stops the music and closes the level.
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
	 * Called once from onLoadResources. The request marks the emulator as a test device, and the
	 * ad loads in the background for later showInterstitial calls.
	 */
	public void loadInterstitial() {
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE").build();
		this.interstitialAd.loadAd(adRequest);
	}

	/**
	 * Posts to the UI thread so that the mover threads, the touch handler and key handling can all
	 * call this. If no ad has loaded yet, it only logs.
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
	 * Maps the four known load error codes to short text for the failure log. Any other code gives
	 * an empty string.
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
