/*
 * Runs one timed round of a balloon-tapping game on AndEngine. Eight columns of balloons rise from
 * the bottom of a 720x480 landscape scene, and the player scores by tapping any balloon except the
 * green one. Each column has its own Runnable on a worker thread that sleeps a few milliseconds
 * and then posts a message to a Handler, which lifts the current sprite one unit. When a balloon
 * nears the top or has been tapped, the thread swaps in a randomly chosen colour from that
 * column's array. The touch listener and the column threads change lifecount under a lock on the
 * activity, and checklife hides hearts as lives are lost. Three lost lives, two minutes on the
 * clock or Back set current to end so the loops stop; the first two also reveal a score button
 * that passes shootcount to showscore.
 */
package com.ralvador.level_green;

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

public class BalloonAndEngine_Level_Green_Green extends BaseGameActivity {
	/**
	 * Log tag shared by the ad listener and showInterstitial, so all ad load and display messages
	 * can be filtered together.
	 */
	private static final String LOG_TAG = "InterstitialSample";

	/**
	 * Size of the scene in world units. RatioResolutionPolicy scales it to the screen while
	 * keeping the 3:2 ratio, so every position and hit box below is measured in this 720x480
	 * space, with y growing downward.
	 */
	private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 480;
	private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	private Camera mCamera;
	private Texture mFontTexture;
	private Font mFont;
	private Scene scene;
	/**
	 * Array index of the colour that must not be tapped and may escape freely. Every column array
	 * holds the colours in the order acqua, blue, brown, green, pink, purple, red, yellow, so 3 is
	 * green. The hit and escape tests also compare against the literal 3, so both checks name the
	 * same index here.
	 */
	private int level_color_num = 3;
	/**
	 * Only used to build the starting toast text.
	 */
	private String level_color_name = "Green";
	/**
	 * Regions cut from the single-image atlases built in onLoadResources; every sprite in the
	 * scene draws one of them.
	 */
	public TextureRegion textureRegion_background;
	public TextureRegion textureRegion_baloon_red;
	public TextureRegion textureRegion_baloon_green;
	public TextureRegion textureRegion_baloon_yellow;
	public TextureRegion textureRegion_baloon_brown;
	public TextureRegion textureRegion_baloon_pink;
	public TextureRegion textureRegion_baloon_blue;
	public TextureRegion textureRegion_baloon_acqua;
	public TextureRegion textureRegion_baloon_purple;
	public TextureRegion textureRegion_heart;
	private Sprite sprite_background;
	private BitmapTextureAtlas texture_background;
	private BitmapTextureAtlas texture_baloon_red;
	private BitmapTextureAtlas texture_baloon_green;
	private BitmapTextureAtlas texture_baloon_yellow;
	private BitmapTextureAtlas texture_baloon_brown;
	private BitmapTextureAtlas texture_baloon_pink;
	private BitmapTextureAtlas texture_baloon_blue;
	private BitmapTextureAtlas texture_baloon_acqua;
	private BitmapTextureAtlas texture_baloon_purple;
	private BitmapTextureAtlas texture_heart;

	private Sprite sprite_heart;
	private Sprite sprite_heart2;
	private Sprite sprite_heart3;

	/**
	 * Index of the sprite currently rising in each column, kept in step with that sprite by the
	 * matching random_spriteN. The escape test reads it to decide whether a life is lost. The
	 * starting values put green (3) in columns one, three, five and eight, pink in two, purple in
	 * four, red in six and yellow in seven.
	 */
	int random_num1 = 3;
	int random_num2 = 4;
	int random_num3 = 3;
	int random_num4 = 5;
	int random_num5 = 3;
	int random_num6 = 6;
	int random_num7 = 7;
	int random_num8 = 3;
	int x;
	int y;
	/**
	 * Lives lost so far. checklife reacts to the values 1, 2 and 3, and the third loss ends the
	 * round.
	 */
	int lifecount = 0;
	/**
	 * Score shown on screen and handed to showscore: one point per allowed balloon tapped, minus
	 * 10, floored at zero, per green balloon tapped.
	 */
	int shootcount = 0;
	/**
	 * start and end are read when the activity object is built, so the round lasts 120000 ms (2 *
	 * 60 * 1000) from then. current is never refreshed from the clock; it only serves as a stop
	 * flag, and setting it to end makes every column loop and checkEnd treat the round as over.
	 */
	long start = System.currentTimeMillis();
	long current = System.currentTimeMillis();
	long end = start + 2 * (60 * 1000);

	/**
	 * One array per column. Each holds one sprite of every colour at that column's x, and only the
	 * sprite picked by the column's index is attached to the scene at a time.
	 */
	private Sprite[] sprite_baloon = new Sprite[8];
	private Sprite[] sprite_baloon2 = new Sprite[8];
	private Sprite[] sprite_baloon3 = new Sprite[8];
	private Sprite[] sprite_baloon4 = new Sprite[8];
	private Sprite[] sprite_baloon5 = new Sprite[8];
	private Sprite[] sprite_baloon6 = new Sprite[8];
	private Sprite[] sprite_baloon7 = new Sprite[8];
	private Sprite[] sprite_baloon8 = new Sprite[8];

	// Sound effects
	private Music mMusic;
	/**
	 * The explosion plays on each allowed hit, the looser sound on the first two lost lives, and
	 * the stop sound when the round ends.
	 */
	private Sound mExplosionSound;
	private Sound mLooserSound;
	private Sound mStopSound;

	/**
	 * Created and loaded in onLoadResources so an ad can already be ready when a round ends.
	 */
	private InterstitialAd interstitialAd;
	/**
	 * Score button that stays hidden until the round ends; tapping it opens the score screen.
	 */
	private BitmapTextureAtlas scorebuttonTexture;
	public TextureRegion scorebuttonTextureRegion;
	private Sprite scorebutton;

	@Override
	public Engine onLoadEngine() {
		// Full screen and fixed landscape. Music and sound are turned on so that the engine's
		// sound and music managers, used in onLoadResources, exist.
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera)
				.setNeedsMusic(true).setNeedsSound(true));
	}

	@Override
	public void onLoadResources() {
		// The ad load starts before any texture work, giving it the whole round to finish. The
		// listener only writes results to the log.
		this.interstitialAd = new InterstitialAd(this);
		this.interstitialAd.setAdUnitId(AD_UNIT_ID);
		loadInterstitial();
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
		// The asset file names below are relative to these folders in the app's assets.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");
		// Check ringer mode
		AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);
		// The ringer mode picks the audio set. Silent and vibrate load one file for all three
		// effects and for music that neither loops nor starts. Normal mode loads distinct effects
		// and starts looping background music. A mode outside these three loads no audio, and an
		// IOException is logged while loading goes on with the textures.
		switch (am.getRingerMode()) {
		case AudioManager.RINGER_MODE_SILENT:
			Log.i("MyApp", "Silent mode");
			try {
				// Sounds
				this.mExplosionSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "maun.mp3");
				this.mLooserSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "maun.mp3");
				this.mStopSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "maun.mp3");
				// Music

				MusicFactory.setAssetBasePath("mfx/");
				mMusic = MusicFactory.createMusicFromAsset(
						mEngine.getMusicManager(), this, "maun.mp3");

				mMusic.setLooping(false);
			} catch (IOException e) {
				Log.d("Eroor IO", "e" + e);
			}
			break;
		case AudioManager.RINGER_MODE_VIBRATE:
			Log.i("MyApp", "Vibrate mode");
			try {
				// Sounds
				this.mExplosionSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "maun.mp3");
				this.mLooserSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "maun.mp3");
				this.mStopSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "maun.mp3");
				// Music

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
				// Sounds
				this.mExplosionSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "slap_2.mp3");
				this.mLooserSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "looser.mp3");
				this.mStopSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "shipbell.mp3");
				// Music

				MusicFactory.setAssetBasePath("mfx/");
				mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(),
						BalloonAndEngine_Level_Green_Green.this,
						"inside_scene_1.mp3");

				mMusic.setLooping(true);
				mMusic.play();
			} catch (IOException e) {
				Log.d("Eroor IO", "e" + e);
			}
			break;
		}

		// Each image gets its own atlas with the region placed at (0,0): 1024x1024 for the
		// background, 64x64 for balloons and the score button, 32x32 for the heart. An atlas must
		// be handed to the texture manager before sprites using its region can draw.
		this.texture_background = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_background = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_background, this,
						"baloon_background.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_background);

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
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_yellow);
		// heart
		this.texture_heart = new BitmapTextureAtlas(32, 32,
				TextureOptions.BILINEAR);
		this.textureRegion_heart = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_heart, this, "small_heart.png", 0,
						0);
		this.mEngine.getTextureManager().loadTexture(this.texture_heart);

		// The font draws into its own 128x128 atlas as bold, antialiased, 20-unit white glyphs.
		// Both the atlas and the font must be loaded for the ChangeableText score to show.
		this.mFontTexture = new BitmapTextureAtlas(128, 128,
				TextureOptions.BILINEAR);
		this.mFont = new Font(this.mFontTexture, Typeface.create(
				Typeface.DEFAULT, Typeface.BOLD), 20, true, Color.WHITE);

		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);

		this.scorebuttonTexture = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.scorebuttonTexture, this,
						"score_button.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.scorebuttonTexture);
	}

	@Override
	public Scene onLoadScene() {
		// A duration of 1 is Toast.LENGTH_LONG. With level_color_name set to Green, the message
		// reads "Don't Touch Green + Green Balloons".
		Toast.makeText(getApplicationContext(),
				"Don't Touch " + level_color_name + " + Green Balloons", 1)
				.show();
		// FPSLogger writes the frame rate to the log while the engine runs.
		this.mEngine.registerUpdateHandler(new FPSLogger());
		this.scene = new Scene();
		// Children draw in attach order, so the background goes first and stays beneath
		// everything. The balloons are attached later by the column runnables and so draw above
		// the hearts, the score text and the button.
		this.sprite_background = new Sprite(0, 0, this.textureRegion_background);
		this.scene.attachChild(this.sprite_background);

		// Hearts stacked top to bottom at x 688; checklife hides the lowest one first.
		this.sprite_heart = new Sprite(688, 50, this.textureRegion_heart);
		this.scene.attachChild(this.sprite_heart);
		this.sprite_heart2 = new Sprite(688, 90, this.textureRegion_heart);
		this.scene.attachChild(this.sprite_heart2);
		this.sprite_heart3 = new Sprite(688, 130, this.textureRegion_heart);
		this.scene.attachChild(this.sprite_heart3);

		this.scorebutton = new Sprite(350, 220, this.scorebuttonTextureRegion);
		this.scene.attachChild(this.scorebutton);
		// Attached now but hidden until checklife or checkEnd ends the round; the touch listener
		// only tests it while it is visible.
		this.scorebutton.setVisible(false);

		// The capacity is the length of "SCORE : XXXXX", 13 characters, which leaves room for a
		// five-digit score.
		final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont,
				"SCORE : ", "SCORE : XXXXX".length());
		this.scene.attachChild(fpsText);

		// All sprites start at their column's x with y 470, near the 480 bottom edge, and rise
		// toward y 0.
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

		// Each runnable's constructor runs on this thread, attaching the starting sprite and
		// creating its Handler here, while run() executes on the new thread. The starting sprite
		// is taken from random_numN, so the index and the sprite agree for the escape test from
		// the first balloon.
		new Thread((new movefirst(this.sprite_baloon[this.random_num1])))
				.start();
		new Thread((new movesecond(this.sprite_baloon2[this.random_num2])))
				.start();
		new Thread((new movethird(this.sprite_baloon3[this.random_num3]))).start();
		new Thread((new movefourth(this.sprite_baloon4[this.random_num4])))
				.start();
		new Thread((new movefifth(this.sprite_baloon5[this.random_num5])))
				.start();
		new Thread((new movesixth(this.sprite_baloon6[this.random_num6])))
				.start();
		new Thread((new moveseventh(this.sprite_baloon7[this.random_num7])))
				.start();
		new Thread((new moveeightth(this.sprite_baloon8[this.random_num8])))
				.start();

		// On each ACTION_DOWN every visible balloon attached to the scene in all eight columns is
		// tested, so overlapping balloons under one point all pop from a single touch. Other
		// actions are ignored but still consumed by returning true.
		this.scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
			@Override
			public boolean onSceneTouchEvent(final Scene pScene,
					final TouchEvent pSceneTouchEvent) {
				int i;
				float xplus;
				float xminus;
				float yplus;
				float yminus;
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					// The column threads take this same lock around lifecount and checklife, so a
					// tap and an escaping balloon never step the life count at the same time.
					synchronized (BalloonAndEngine_Level_Green_Green.this) {
					for (i = 0; i < 8; i++) {
						// getParent() filters out the seven sprites per column that are not in the
						// scene; they may still be flagged visible and would otherwise catch
						// touches.
						if (sprite_baloon[i].isVisible() && sprite_baloon[i].getParent() != null) {
							// Hit box: the 64-unit atlas width is used for both axes, minus 5. A
							// balloon at (90, 300) takes touches with x from 90 to 149 and y from
							// 300 to 359.
							xplus = sprite_baloon[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							xminus = sprite_baloon[i].getX();

							yplus = sprite_baloon[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							yminus = sprite_baloon[i].getY();
							if ((pSceneTouchEvent.getY() <= yplus)
									&& (pSceneTouchEvent.getY() >= yminus)) {
								if ((pSceneTouchEvent.getX() <= xplus)
										&& (pSceneTouchEvent.getX() >= xminus)) {
									// level_color_num and the literal 3 both name green, so index
									// 3 is the only bad tap.
									if ((i != level_color_num)
											&& (i != 3)) {
										shootcount++;
										mExplosionSound.play();
									} else {
										// The penalty is 10 points floored at zero: a score of 14
										// becomes 4, and a score of 7 becomes 0.
										if (shootcount > 10) {
											shootcount = shootcount - 10;
										} else {
											shootcount = 0;
										}
										lifecount++;
										Log.d("Life Count =====>", " = "
												+ lifecount);
										// checklife runs under the lock. If this tap cost the
										// third life, it hides every balloon, so the remaining
										// loops of this pass find nothing visible to hit.
										checklife();
									}
									fpsText.setText("SCORE : " + shootcount);
									// Hiding the balloon, good or bad, lets its column thread see
									// it as gone and recycle it without charging a life for an
									// escape.
									sprite_baloon[i].setVisible(false);
								}
							}
						}
					}

					// Columns two to eight repeat the same test on their own arrays, so any change
					// to hit boxes or scoring has to be made in all eight loops.
					for (i = 0; i < 8; i++) {
						if (sprite_baloon2[i].isVisible() && sprite_baloon2[i].getParent() != null) {
							xplus = sprite_baloon2[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							xminus = sprite_baloon2[i].getX();

							yplus = sprite_baloon2[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							yminus = sprite_baloon2[i].getY();
							if ((pSceneTouchEvent.getY() <= yplus)
									&& (pSceneTouchEvent.getY() >= yminus)) {
								if ((pSceneTouchEvent.getX() <= xplus)
										&& (pSceneTouchEvent.getX() >= xminus)) {
									if ((i != level_color_num)
											&& (i != 3)) {
										shootcount++;
										mExplosionSound.play();
									} else {
										if (shootcount > 10) {
											shootcount = shootcount - 10;
										} else {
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
					}

					for (i = 0; i < 8; i++) {
						if (sprite_baloon3[i].isVisible() && sprite_baloon3[i].getParent() != null) {
							xplus = sprite_baloon3[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							xminus = sprite_baloon3[i].getX();

							yplus = sprite_baloon3[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							yminus = sprite_baloon3[i].getY();
							if ((pSceneTouchEvent.getY() <= yplus)
									&& (pSceneTouchEvent.getY() >= yminus)) {
								if ((pSceneTouchEvent.getX() <= xplus)
										&& (pSceneTouchEvent.getX() >= xminus)) {
									if ((i != level_color_num)
											&& (i != 3)) {
										shootcount++;
										mExplosionSound.play();
									} else {
										if (shootcount > 10) {
											shootcount = shootcount - 10;
										} else {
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
					}

					for (i = 0; i < 8; i++) {
						if (sprite_baloon4[i].isVisible() && sprite_baloon4[i].getParent() != null) {
							xplus = sprite_baloon4[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							xminus = sprite_baloon4[i].getX();

							yplus = sprite_baloon4[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							yminus = sprite_baloon4[i].getY();
							if ((pSceneTouchEvent.getY() <= yplus)
									&& (pSceneTouchEvent.getY() >= yminus)) {
								if ((pSceneTouchEvent.getX() <= xplus)
										&& (pSceneTouchEvent.getX() >= xminus)) {
									if ((i != level_color_num)
											&& (i != 3)) {
										shootcount++;
										mExplosionSound.play();
									} else {
										if (shootcount > 10) {
											shootcount = shootcount - 10;
										} else {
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
					}

					for (i = 0; i < 8; i++) {
						if (sprite_baloon5[i].isVisible() && sprite_baloon5[i].getParent() != null) {
							xplus = sprite_baloon5[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							xminus = sprite_baloon5[i].getX();

							yplus = sprite_baloon5[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							yminus = sprite_baloon5[i].getY();
							if ((pSceneTouchEvent.getY() <= yplus)
									&& (pSceneTouchEvent.getY() >= yminus)) {
								if ((pSceneTouchEvent.getX() <= xplus)
										&& (pSceneTouchEvent.getX() >= xminus)) {
									if ((i != level_color_num)
											&& (i != 3)) {
										shootcount++;
										mExplosionSound.play();
									} else {
										if (shootcount > 10) {
											shootcount = shootcount - 10;
										} else {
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
					}

					for (i = 0; i < 8; i++) {
						if (sprite_baloon6[i].isVisible() && sprite_baloon6[i].getParent() != null) {
							xplus = sprite_baloon6[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							xminus = sprite_baloon6[i].getX();

							yplus = sprite_baloon6[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							yminus = sprite_baloon6[i].getY();
							if ((pSceneTouchEvent.getY() <= yplus)
									&& (pSceneTouchEvent.getY() >= yminus)) {
								if ((pSceneTouchEvent.getX() <= xplus)
										&& (pSceneTouchEvent.getX() >= xminus)) {
									if ((i != level_color_num)
											&& (i != 3)) {
										shootcount++;
										mExplosionSound.play();
									} else {
										if (shootcount > 10) {
											shootcount = shootcount - 10;
										} else {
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
					}

					for (i = 0; i < 8; i++) {
						if (sprite_baloon7[i].isVisible() && sprite_baloon7[i].getParent() != null) {
							xplus = sprite_baloon7[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							xminus = sprite_baloon7[i].getX();

							yplus = sprite_baloon7[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							yminus = sprite_baloon7[i].getY();
							if ((pSceneTouchEvent.getY() <= yplus)
									&& (pSceneTouchEvent.getY() >= yminus)) {
								if ((pSceneTouchEvent.getX() <= xplus)
										&& (pSceneTouchEvent.getX() >= xminus)) {
									if ((i != level_color_num)
											&& (i != 3)) {
										shootcount++;
										mExplosionSound.play();
									} else {
										if (shootcount > 10) {
											shootcount = shootcount - 10;
										} else {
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
					}

					for (i = 0; i < 8; i++) {
						if (sprite_baloon8[i].isVisible() && sprite_baloon8[i].getParent() != null) {
							xplus = sprite_baloon8[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							xminus = sprite_baloon8[i].getX();

							yplus = sprite_baloon8[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							yminus = sprite_baloon8[i].getY();
							if ((pSceneTouchEvent.getY() <= yplus)
									&& (pSceneTouchEvent.getY() >= yminus)) {
								if ((pSceneTouchEvent.getX() <= xplus)
										&& (pSceneTouchEvent.getX() >= xminus)) {
									if ((i != level_color_num)
											&& (i != 3)) {
										shootcount++;
										mExplosionSound.play();
									} else {
										if (shootcount > 10) {
											shootcount = shootcount - 10;
										} else {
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
					}
					// Score button hit box: x from X+5 to X+60 and y from Y to Y+60. With the
					// button at (350, 220), touches with x from 355 to 410 and y from 220 to 280
					// count.
					if (scorebutton.isVisible()) {
						xplus = scorebutton.getX() + 60;
						xminus = scorebutton.getX() + 5;

						yplus = scorebutton.getY() + 60;
						yminus = scorebutton.getY();
						if ((pSceneTouchEvent.getY() <= yplus)
								&& (pSceneTouchEvent.getY() >= yminus)) {
							if ((pSceneTouchEvent.getX() <= xplus)
									&& (pSceneTouchEvent.getX() >= xminus)) {
								scorebutton.setVisible(false);
								// The score is handed over through a static field on showscore
								// before that activity starts. This activity then finishes, so the
								// ended round cannot be returned to.
								showscore.finalcount = shootcount;
								Intent myintent = new Intent(
										BalloonAndEngine_Level_Green_Green.this,
										showscore.class);
								startActivity(myintent);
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
	 * Picks a colour from 0 to 7 with a fresh Random and records it in random_num1 before
	 * returning that sprite, so the column's index always matches the sprite the thread swaps in.
	 * The same sprite as the current one can come back.
	 */
	public Sprite random_sprite1() {
		Random rand = new Random();
		this.random_num1 = rand.nextInt(8);
		return this.sprite_baloon[this.random_num1];
	}

	/**
	 * Column two's picker. random_num2 changes together with the sprite, because movesecond's
	 * escape test reads it.
	 */
	public Sprite random_sprite2() {
		Random rand = new Random();
		this.random_num2 = rand.nextInt(8);
		return this.sprite_baloon2[this.random_num2];
	}

	/**
	 * Column three's picker, updating random_num3 for movethird in the same way.
	 */
	public Sprite random_sprite3() {
		Random rand = new Random();
		this.random_num3 = rand.nextInt(8);
		return this.sprite_baloon3[this.random_num3];
	}

	/**
	 * Column four's picker, updating random_num4 for movefourth.
	 */
	public Sprite random_sprite4() {
		Random rand = new Random();
		this.random_num4 = rand.nextInt(8);
		return this.sprite_baloon4[this.random_num4];
	}

	/**
	 * Column five's picker, updating random_num5 for movefifth.
	 */
	public Sprite random_sprite5() {
		Random rand = new Random();
		this.random_num5 = rand.nextInt(8);
		return this.sprite_baloon5[this.random_num5];
	}

	/**
	 * Column six's picker, updating random_num6 for movesixth.
	 */
	public Sprite random_sprite6() {
		Random rand = new Random();
		this.random_num6 = rand.nextInt(8);
		return this.sprite_baloon6[this.random_num6];
	}

	/**
	 * Column seven's picker, updating random_num7 for moveseventh.
	 */
	public Sprite random_sprite7() {
		Random rand = new Random();
		this.random_num7 = rand.nextInt(8);
		return this.sprite_baloon7[this.random_num7];
	}

	/**
	 * Column eight's picker, updating random_num8 for moveeightth.
	 */
	public Sprite random_sprite8() {
		Random rand = new Random();
		this.random_num8 = rand.nextInt(8);
		return this.sprite_baloon8[this.random_num8];
	}

	/**
	 * Nothing runs here; the scene and the column threads are already set up in onLoadScene.
	 */
	@Override
	public void onLoadComplete() {

	}

	@Override
	protected void onDestroy() {
		// Setting current to end makes each column loop fail its condition on the next pass, so
		// the worker threads stop once the activity is destroyed.
		this.current = this.end;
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
	 * Maps the lost-life count to the display. The first loss hides the lowest heart (y 130), the
	 * second hides the middle heart (y 90), and the third hides the top heart and ends the round.
	 * Every caller increments lifecount first and calls this inside the activity lock; counts
	 * above 3 match no branch and change nothing.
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
			// Third loss: current = end stops the column loops and keeps checkEnd from running its
			// own end sequence. Every balloon is hidden so taps no longer score, and the score
			// button appears.
			showInterstitial();
			this.sprite_heart.setVisible(false);
			this.current = this.end;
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
		}
	}

	/**
	 * Drives column one. The constructor attaches the starting sprite. The Handler, created on the
	 * thread that builds this object, applies each one-unit move there, while run() handles timing
	 * and recycling on the worker thread. The Handler reads s1 when each message arrives, so after
	 * a swap any queued moves apply to the new sprite.
	 */
	public class movefirst implements Runnable {

		Sprite s1;

		public movefirst(Sprite p) {
			this.s1 = p;
			BalloonAndEngine_Level_Green_Green.this.scene.attachChild(this.s1);

		}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Each message lifts the sprite one unit toward y 0 (up on screen) and then checks
				// the clock.
				movefirst.this.s1.setPosition(movefirst.this.s1.getX(),
						movefirst.this.s1.getY() - 1);

				checkEnd();
			}
		};

		@Override
		public void run() {
			// Checking first lets a runnable that starts after the deadline end the round at once.
			checkEnd();
			// Back, onDestroy, a third lost life or the timer each make one of the time conditions
			// fail, so the thread ends on its next pass.
			while ((s1.getY() > 10)
					&& (current < end)
					&& (System.currentTimeMillis() < end)) {
				try {
					// A sprite is recycled when it nears the top (y 15 or less) or after a tap has
					// hidden it.
					if ((s1.getY() <= 15) || (!s1.isVisible())) {
						Log.d("THread is....", "Running.............");

						// Only a balloon that is still visible and is not green costs a life when
						// it escapes. If random_num1 is 5 (purple) and the balloon reaches y 15
						// untapped, lifecount rises; a green balloon leaving, or any tapped one,
						// costs nothing.
						if ((s1.isVisible())
								&& (random_num1 != level_color_num)
								&& (random_num1 != 3)) {

							synchronized (BalloonAndEngine_Level_Green_Green.this) {
							lifecount++;
							Log.d("Life Count =====>", " = " + lifecount);
							checklife();
							}
						}
						// If that loss ended the round, the loop stops here, before reset() could
						// make a hidden sprite show again.
						if (current >= end) break;
						// The outgoing sprite goes back to the start and reset() restores its
						// default state, including visibility, before it leaves the scene. A
						// sprite hidden by a tap therefore shows again when it is picked later.
						s1.setPosition(10, 470);
						s1.clearEntityModifiers();
						s1.reset();

						// The swap detaches before attaching the replacement. random_sprite1 may
						// return the very same sprite, and detaching first keeps it from being
						// attached twice.
						final Sprite oldsprite = s1;
						final Sprite newsprite = random_sprite1();
						s1 = newsprite;
						swapBalloon(oldsprite, s1);
						s1.setPosition(10, 470);

					}
					// 25 ms between steps gives about 40 steps a second. A balloon needs 455
					// steps, about 11.4 s, to go from y 470 to 15. The other columns use other
					// delays, giving different speeds.
					Thread.sleep(25);

					// The move is posted rather than done here, so the sprite position is changed
					// on the Handler's thread.
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					// Any exception, including an interrupted sleep, is logged and the loop goes
					// on.
					Log.d("Error=============>", e.toString());
				}
			}
		}

	}

	/**
	 * Column two at x 90, with the same cycle as movefirst. The constructor also places the
	 * starting sprite at the column start.
	 */
	public class movesecond implements Runnable {

		Sprite s2;

		public movesecond(Sprite p) {
			this.s2 = p;
			this.s2.setPosition(90, 470);
			BalloonAndEngine_Level_Green_Green.this.scene.attachChild(this.s2);

		}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				movesecond.this.s2.setPosition(movesecond.this.s2.getX(),
						movesecond.this.s2.getY() - 1);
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

						// Column two starts pink (4), so its first balloon costs a life if it
						// escapes untapped.
						if (s2.isVisible() && random_num2 != level_color_num
								&& random_num2 != 3) {

							synchronized (BalloonAndEngine_Level_Green_Green.this) {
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
					// 15 ms per step makes this the fastest column: 455 x 15 ms is about 6.8 s to
					// the top.
					Thread.sleep(15);

					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}

	}

	/**
	 * Column three at x 180, with the same cycle as movefirst.
	 */
	public class movethird implements Runnable {

		Sprite s3;

		public movethird(Sprite p) {
			this.s3 = p;
			this.s3.setPosition(180, 470);
			BalloonAndEngine_Level_Green_Green.this.scene.attachChild(this.s3);

		}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				movethird.this.s3.setPosition(movethird.this.s3.getX(),
						movethird.this.s3.getY() - 1);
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

						// Column three starts green (3), so its first balloon can escape without
						// cost.
						if (s3.isVisible() && random_num3 != level_color_num
								&& random_num3 != 3) {

							synchronized (BalloonAndEngine_Level_Green_Green.this) {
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
					// 23 ms per step, about 10.5 s from the bottom to the top.
					Thread.sleep(23);

					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}
	}

	/**
	 * Column four at x 270, with the same cycle as movefirst.
	 */
	public class movefourth implements Runnable {

		Sprite s4;

		public movefourth(Sprite p) {
			this.s4 = p;
			this.s4.setPosition(270, 470);
			BalloonAndEngine_Level_Green_Green.this.scene.attachChild(this.s4);

		}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				movefourth.this.s4.setPosition(movefourth.this.s4.getX(),
						movefourth.this.s4.getY() - 1);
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

						// Column four starts purple (5), which costs a life if it escapes.
						if (s4.isVisible() && random_num4 != level_color_num
								&& random_num4 != 3) {

							synchronized (BalloonAndEngine_Level_Green_Green.this) {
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
					// 16 ms per step, about 7.3 s to the top.
					Thread.sleep(16);

					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}
	}

	/**
	 * Column five at x 360, with the same cycle as movefirst.
	 */
	public class movefifth implements Runnable {

		Sprite s5;

		public movefifth(Sprite p) {
			this.s5 = p;
			this.s5.setPosition(360, 470);
			BalloonAndEngine_Level_Green_Green.this.scene.attachChild(this.s5);

		}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				movefifth.this.s5.setPosition(movefifth.this.s5.getX(),
						movefifth.this.s5.getY() - 1);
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

						// Column five starts green, so its first escape is free.
						if (s5.isVisible() && random_num5 != level_color_num
								&& random_num5 != 3) {

							synchronized (BalloonAndEngine_Level_Green_Green.this) {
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
					// 17 ms per step, about 7.7 s to the top.
					Thread.sleep(17);

					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}
	}

	/**
	 * Column six at x 450, with the same cycle as movefirst.
	 */
	public class movesixth implements Runnable {

		Sprite s6;

		public movesixth(Sprite p) {
			this.s6 = p;
			this.s6.setPosition(450, 470);
			BalloonAndEngine_Level_Green_Green.this.scene.attachChild(this.s6);

		}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				movesixth.this.s6.setPosition(movesixth.this.s6.getX(),
						movesixth.this.s6.getY() - 1);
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

						// Column six starts red (6), which costs a life if it escapes.
						if (s6.isVisible() && random_num6 != level_color_num
								&& random_num6 != 3) {

							synchronized (BalloonAndEngine_Level_Green_Green.this) {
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
					// 24 ms per step, about 10.9 s to the top.
					Thread.sleep(24);

					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}
	}

	/**
	 * Column seven at x 540, with the same cycle as movefirst.
	 */
	public class moveseventh implements Runnable {

		Sprite s7;

		public moveseventh(Sprite p) {
			this.s7 = p;
			this.s7.setPosition(540, 470);
			BalloonAndEngine_Level_Green_Green.this.scene.attachChild(this.s7);

		}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				moveseventh.this.s7.setPosition(moveseventh.this.s7.getX(),
						moveseventh.this.s7.getY() - 1);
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

						// Column seven starts yellow (7), which costs a life if it escapes.
						if (s7.isVisible() && random_num7 != level_color_num
								&& random_num7 != 3) {
							synchronized (BalloonAndEngine_Level_Green_Green.this) {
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
						s7.setPosition(540, 470);

					}
					// 24 ms per step, matching column six at about 10.9 s.
					Thread.sleep(24);

					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}
	}

	/**
	 * Column eight at x 630, the rightmost, with the same cycle as movefirst.
	 */
	public class moveeightth implements Runnable {

		Sprite s8;

		public moveeightth(Sprite p) {
			this.s8 = p;
			this.s8.setPosition(630, 470);
			BalloonAndEngine_Level_Green_Green.this.scene.attachChild(this.s8);

		}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				moveeightth.this.s8.setPosition(moveeightth.this.s8.getX(),
						moveeightth.this.s8.getY() - 1);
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

						// Column eight starts green, so its first escape is free.
						if (s8.isVisible() && random_num8 != level_color_num
								&& random_num8 != 3) {

							synchronized (BalloonAndEngine_Level_Green_Green.this) {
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
					// 23 ms per step, matching column three at about 10.5 s.
					Thread.sleep(23);

					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}
	}

	/**
	 * Ends the round on the clock. The current < end test makes it run at most once, and skips it
	 * when a third lost life or Back already ended the round: lives lost at 90 s set current to
	 * end, so nothing happens at 120 s. It is called at the start of each run() and after every
	 * posted move.
	 */
	public void checkEnd() {
		if (System.currentTimeMillis() > this.end && this.current < this.end) {
			this.current = this.end;
			showInterstitial();
			if (this.mMusic.isPlaying()) {
				this.mMusic.stop();
			}
			this.mStopSound.play();
			// Every sprite is hidden, attached or not, so the touch listener finds nothing more to
			// score.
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
		}

	}

	/**
	 * Only Back is consumed; other keys go on to the default handling. Back ends the round:
	 * current is set to end so the column threads leave their loops, the music stops and the
	 * activity closes.
	 */
	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		if (pKeyCode == KeyEvent.KEYCODE_BACK) {
			showInterstitial();
			this.current = this.end;
			if (this.mMusic.isPlaying()) {
				this.mMusic.stop();
			}
			finish();
		}

		// For Back the expression is true without calling the superclass; any other key is passed
		// on.
		return pKeyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(pKeyCode, pEvent);
	}

	public void loadInterstitial() {
		// Marks the emulator and one hashed device id as test devices, then starts an asynchronous
		// load whose result reaches the listener set in onLoadResources.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE").build();
		this.interstitialAd.loadAd(adRequest);
	}

	/** Shows the interstitial ad if it is available. */
	public void showInterstitial() {
		// Posted to the UI thread because callers include the column threads, through checklife,
		// and the Handler moves, through checkEnd. When no ad has loaded yet, this only writes to
		// the log.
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
	 * Turns the four AdRequest error codes into text for the failure log; any other code yields an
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
