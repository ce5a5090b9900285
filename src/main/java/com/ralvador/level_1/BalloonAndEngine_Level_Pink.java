/*
 * Runs a two-minute balloon-tapping round on AndEngine in which every colour scores except pink,
 * which costs points and one of three lives. onLoadEngine sets up a 720 by 480 landscape camera.
 * onLoadResources loads an interstitial ad, sounds chosen by ringer mode, and the textures.
 * onLoadScene builds the sprites, starts eight column threads and installs the touch listener.
 * Each thread raises one balloon per column through a Handler and swaps in a random colour when it
 * tops out or is popped. Setting current to end is the shared stop signal; when lives run out or
 * time expires, balloons hide and a score button opens showscore.
 */
package com.ralvador.level_1;

import android.content.Context;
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
 * The BaseGameActivity lifecycle calls its load hooks in order. All game state sits in this
 * activity's fields, which the touch listener, the inner move classes, checklife and checkEnd read
 * and write directly.
 */
public class BalloonAndEngine_Level_Pink extends BaseGameActivity {
	// Named constants, TODO: replace with your own values.
	
	private static final String AD_UNIT_ID = "xxx-xx-xxxxxxx";
	
	/**
	 * Created and given its unit id in onLoadResources. showInterstitial displays it only once
	 * isLoaded reports true, so early calls just log.
	 */
	private InterstitialAd interstitialAd;

	/**
	 * This is the logical scene size. The camera, the resolution policy and every hard-coded
	 * coordinate below (columns at x 10 to 630, start height 470, hearts at x 688) assume this 720
	 * by 480 space.
	 */
	private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 480;
	
	// Debugging tag
	private static final String LOG_TAG = "InterstitialSample";
	

	/** Camera and Scene field */
	private Camera mCamera;
	/**
	 * Built in onLoadScene before any move object is created, because the move constructors and
	 * swapBalloon attach sprites to it.
	 */
	private Scene scene;
	/**
	 * Played and looped only in normal ringer mode. checklife, checkEnd and onKeyDown stop it only
	 * when isPlaying reports true.
	 */
	private Music mMusic;

	/** Sound */
	private Sound mExplosionSound,mLooserSound,mStopSound;

	/** Texture field */
	private BitmapTextureAtlas texture_background;
	/**
	 * There is one 64 by 64 atlas per colour, each holding a single image at 0,0.
	 * texture_baloon_red's width also sizes the touch hit box for every colour.
	 */
	private BitmapTextureAtlas texture_baloon_acqua, texture_baloon_blue,texture_baloon_brown, texture_baloon_green, texture_baloon_pink,texture_baloon_purple, texture_baloon_red, texture_baloon_yellow;
	/**
	 * The heart atlas is 32 by 32 and the score button atlas 64 by 64, and each holds one image at
	 * 0,0.
	 */
	private BitmapTextureAtlas texture_heart,scorebuttonTexture;

	/** Words Font */
	private Font mFont;
	/**
	 * Backing texture for mFont. It is loaded into the texture manager, and the font is also
	 * registered with the font manager, before any text uses it.
	 */
	private Texture mFontTexture;

	/** TextureRegion field */
	public TextureRegion textureRegion_background;
	/**
	 * These eight regions are shared by all eight column arrays. Each array builds its own Sprite
	 * per region, so sixty-four sprites draw from these eight images.
	 */
	public TextureRegion textureRegion_baloon_acqua, textureRegion_baloon_blue,textureRegion_baloon_brown, textureRegion_baloon_green, textureRegion_baloon_pink,textureRegion_baloon_purple, textureRegion_baloon_red, textureRegion_baloon_yellow;
	/**
	 * Public, but assigned only in onLoadResources and read in onLoadScene.
	 */
	public TextureRegion textureRegion_heart,scorebuttonTextureRegion;

	/** Sprite field */
	private Sprite sprite_background;
	/**
	 * sprite_heart3 hides at the first lost life, sprite_heart2 at the second and sprite_heart at
	 * the third. scorebutton starts hidden and is shown only when the round ends.
	 */
	private Sprite sprite_heart, sprite_heart2, sprite_heart3,scorebutton;

	/** random field */
	int random_num1 = 4;
	/**
	 * random_numN holds the index that random_spriteN last drew for column N. The move threads
	 * treat the value 4 as pink and skip the life penalty for it, so a pink balloon that escapes
	 * the top is harmless.
	 */
	int random_num2 = 3;
	int random_num3 = 4;
	int random_num4 = 1;
	int random_num5 = 3;
	int random_num6 = 4;
	int random_num7 = 1;
	int random_num8 = 4;

	int x, y;

	/** Count of touch */
	int shootcount = 0;
	/** Count of life */
	int lifecount = 0;

	/** Start Count from current time */
	long start = System.currentTimeMillis();
	/** End Count */
	long current = System.currentTimeMillis();
	/**
	 * start is read in a field initializer, so end falls 120000 ms after the activity object is
	 * constructed, not after the scene loads. current is not a running clock: it only changes when
	 * some path assigns end to it, and every move loop runs only while current < end.
	 */
	long end = start + 120000;

	/** Create Sprite Array */
	private Sprite[] sprite_baloon = new Sprite[8];
	/**
	 * Each column array holds one sprite per colour, in the order acqua, blue, brown, green, pink,
	 * purple, red, yellow, so index 4 is pink in every column. Only the sprite currently attached
	 * to the scene is drawn and can be hit.
	 */
	private Sprite[] sprite_baloon2 = new Sprite[8];
	private Sprite[] sprite_baloon3 = new Sprite[8];
	private Sprite[] sprite_baloon4 = new Sprite[8];

	private Sprite[] sprite_baloon5 = new Sprite[8];
	private Sprite[] sprite_baloon6 = new Sprite[8];
	private Sprite[] sprite_baloon7 = new Sprite[8];
	private Sprite[] sprite_baloon8 = new Sprite[8];

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.anddev.andengine.ui.activity.BaseGameActivity#onLoadEngine()
	 */
	@Override
	public Engine onLoadEngine() {
		/** set camera */
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		// The true argument asks for fullscreen. RatioResolutionPolicy keeps the 720 by 480 aspect
		// ratio on any screen, and music and sound are enabled so the managers used in
		// onLoadResources are available.
		return new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), mCamera)
				.setNeedsMusic(true).setNeedsSound(true));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.anddev.andengine.ui.activity.BaseGameActivity#onLoadResources()
	 */

	@Override
	public void onLoadResources() {
		
		// Create an ad.
	    interstitialAd = new InterstitialAd(this);
	    // The unit id is set before loadInterstitial issues the request. The listener is attached
	    // only after that call.
	    interstitialAd.setAdUnitId(AD_UNIT_ID);

		// Load the interstitial ad.
		loadInterstitial();

		// Set the interstitial ad's listener to handle callbacks.
		interstitialAd.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {
				Log.d(LOG_TAG, "onAdLoaded");
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				// getErrorReason names only four codes. Any other code yields an empty reason and
				// is logged as onAdFailedToLoad ().
				String errorReason = getErrorReason(errorCode);
				String errorMessage = String.format(
						"onAdFailedToLoad (%s)", errorReason);
				Log.d(LOG_TAG, errorMessage);
			}
		});
		
		
		/** set base path */
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// Sounds and music are both read from mfx/ while textures are read from gfx/.
		// MusicFactory's base path is set inside each ringer case before the music is created.
		SoundFactory.setAssetBasePath("mfx/");

		/** Check phone Mode */
		AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		/** Get the ringer mode. */
		switch (am.getRingerMode()) {
		// In silent and vibrate modes every effect and the music come from one shared asset. The
		// music is set not to loop and play is never called, so no background track runs.
		case AudioManager.RINGER_MODE_SILENT:
			Log.i("MyApp", "Silent mode");
			try {
				mExplosionSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "maun.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "maun.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "maun.mp3");

				/** create mmusic */
				MusicFactory.setAssetBasePath("mfx/");
				mMusic = MusicFactory.createMusicFromAsset(
						mEngine.getMusicManager(), this, "maun.mp3");
				mMusic.setLooping(false);
			} catch (final IOException e) {
				// If an asset fails to load, the fields after the failing call keep their previous
				// values and the error is only logged.
				Log.d("Eroor IO", "e" + e);
			}

			break;

		// Vibrate mode loads the same assets as silent mode.
		case AudioManager.RINGER_MODE_VIBRATE:
			Log.i("MyApp", "Vibrate mode");
			try {
				mExplosionSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "maun.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "maun.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "maun.mp3");

				/** create mmusic */
				MusicFactory.setAssetBasePath("mfx/");
			
				mMusic = MusicFactory.createMusicFromAsset(
						mEngine.getMusicManager(), this, "maun.mp3");
				mMusic.setLooping(false);
			} catch (final IOException e) {
				Log.d("Eroor IO", "e" + e);
			}
			break;

		// Only normal mode gets distinct explosion, loss and stop sounds and starts looping
		// background music.
		case AudioManager.RINGER_MODE_NORMAL:
			Log.i("MyApp", "Normal mode");
			try {
				mExplosionSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "slap_2.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "looser.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "shipbell.mp3");

				/** create mmusic */
				MusicFactory.setAssetBasePath("mfx/");
				mMusic = MusicFactory.createMusicFromAsset(
						mEngine.getMusicManager(), this, "inside_scene_1.mp3");
				mMusic.setLooping(true);
				mMusic.play();
			} catch (final IOException e) {
				Log.d("Eroor IO", "e" + e);

			}

			break;
		}

		/** Background Texture Loading. */
		this.texture_background = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The background image sits at 0,0 in its own 1024 by 1024 atlas, and the atlas is loaded
		// right after the region is cut from it.
		this.textureRegion_background = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_background, this,
						"baloon_background.png", 0, 0);

		/** Loading Texture */
		this.mEngine.getTextureManager().loadTexture(this.texture_background);

		/** Ballon Texture Loading ===> acqua. */
		this.texture_baloon_acqua = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_acqua = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_acqua, this,
						"baloon_acqua.png", 0, 0);

		/** Loading Texture */
		this.mEngine.getTextureManager()
				.loadTexture(this.texture_baloon_acqua);

		/** Ballon Texture Loading ===> blue. */
		this.texture_baloon_blue = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_blue = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_blue, this,
						"baloon_blue.png", 0, 0);

		/** Loading Texture */
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_blue);

		/** Ballon Texture Loading ===> brown. */
		this.texture_baloon_brown = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_brown = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_brown, this,
						"baloon_brown.png", 0, 0);

		/** Loading Texture */
		this.mEngine.getTextureManager()
				.loadTexture(this.texture_baloon_brown);

		/** Ballon Texture Loading ===> green. */
		this.texture_baloon_green = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_green = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_green, this,
						"baloon_green.png", 0, 0);

		/** Loading Texture */
		this.mEngine.getTextureManager().loadTexture(
				this.texture_baloon_green);

		/** Ballon Texture Loading ===> pink. */
		this.texture_baloon_pink = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_pink = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_pink, this,
						"baloon_pink.png", 0, 0);

		/** Loading Texture */
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_pink);

		/** Ballon Texture Loading ===> purple. */
		this.texture_baloon_purple = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_purple = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_purple, this,
						"baloon_purple.png", 0, 0);

		/** Loading Texture */
		this.mEngine.getTextureManager().loadTexture(
				this.texture_baloon_purple);

		/** Ballon Texture Loading ===> red. */
		this.texture_baloon_red = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_red = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_red, this,
						"baloon_red.png", 0, 0);

		/** Loading Texture */
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_red);

		/** Ballon Texture Loading ===> yellow. */
		this.texture_baloon_yellow = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_yellow = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_yellow, this,
						"baloon_yellow.png", 0, 0);

		/** Loading Texture */
		this.mEngine.getTextureManager().loadTexture(
				this.texture_baloon_yellow);

		/** Heart Texture Loading. */
		this.texture_heart = new BitmapTextureAtlas(32, 32,
				TextureOptions.BILINEAR);
		this.textureRegion_heart = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_heart, this, "small_heart.png",
						0, 0);
		/** Loading Texture */
		this.mEngine.getTextureManager().loadTexture(this.texture_heart);

		/** score Texture Loading. */
		this.mFontTexture = new BitmapTextureAtlas(128, 128,
				TextureOptions.BILINEAR);
		// A 20-pixel bold white font with anti-aliasing on. The score text below is its only user.
		this.mFont = new Font(this.mFontTexture,
				Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, true,
				Color.WHITE);
		// Both registrations happen here, before onLoadScene creates the ChangeableText that draws
		// with this font.
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);

		/** Score button Texture Loading. */
		this.scorebuttonTexture = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(scorebuttonTexture, this, "score_button.png",
						0, 0);

		/** Loading Texture */
		this.mEngine.getTextureManager().loadTexture(this.scorebuttonTexture);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.anddev.andengine.ui.activity.BaseGameActivity#onLoadScene()
	 */
	@Override
	public Scene onLoadScene() {

		// Shown whenever the scene loads, to tell the player that pink is the colour to avoid.
		Toast.makeText(getApplicationContext(),
				"Don't Touch the Pink Balloon", Toast.LENGTH_LONG).show();

		// Logs the frame rate while the engine runs; it does not touch game state.
		this.mEngine.registerUpdateHandler(new FPSLogger());

		/** create mscens */
		this.scene = new Scene();

		/** Background set. */
		this.sprite_background = new Sprite(0, 0, this.textureRegion_background);
		// Attached first, so it draws beneath every later child, including the balloons attached
		// later by the move constructors and swapBalloon.
		this.scene.attachChild(this.sprite_background);

		// Hearts are 32 pixels wide, so x 688 puts their right edge exactly at the 720 border.
		// They are stacked 40 pixels apart at heights 50, 90 and 130.
		this.sprite_heart = new Sprite(688, 50, this.textureRegion_heart);
		this.scene.attachChild(this.sprite_heart);

		this.sprite_heart2 = new Sprite(688, 90, this.textureRegion_heart);
		this.scene.attachChild(this.sprite_heart2);

		this.sprite_heart3 = new Sprite(688, 130, this.textureRegion_heart);
		this.scene.attachChild(this.sprite_heart3);

		/** Score button */
		this.scorebutton = new Sprite(350, 220, this.scorebuttonTextureRegion);
		this.scene.attachChild(this.scorebutton);
		// Attached now but hidden. The touch listener ignores it until checklife or checkEnd makes
		// it visible.
		this.scorebutton.setVisible(false);

		/** Total score */
		final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont,
				"SCORE : ", "SCORE : XXXXX".length());
		// Capacity was taken from "SCORE : XXXXX", which is 13 characters, so setText can show
		// scores of up to five digits.
		this.scene.attachChild(fpsText);

		/** Creat Ballon and Set Position initial. */
		/** 1 */
		this.sprite_baloon[0] = new Sprite(10, 470,
				this.textureRegion_baloon_acqua);
		// All eight colours in column 1 start at 10,470. Its move thread resets the chosen sprite
		// to this point each time a balloon is recycled.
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

		/** 2 */
		this.sprite_baloon2[0] = new Sprite(90, 470,
				this.textureRegion_baloon_acqua);
		// Column 2 starts at x 90. Later columns step by 90 pixels, up to 630 for column 8.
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

		/** 3 */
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

		/** 4 */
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

		/** 5 */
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

		/** 6 */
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

		/** 7 */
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

		/** 8 */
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

		/** Call thread */
		new Thread(new movefirst(sprite_baloon[4])).start();
		// Each column begins with a fixed colour (pink for columns 1, 3, 6 and 8) and draws random
		// colours only after that first balloon tops out or is popped. The constructors run here,
		// so each first sprite is attached and each Handler is built before its worker thread
		// starts.
		new Thread(new movesecond(sprite_baloon2[3])).start();
		new Thread(new movethird(sprite_baloon3[4])).start();
		new Thread(new movefourth(sprite_baloon4[2])).start();
		new Thread(new movefifth(sprite_baloon5[3])).start();
		new Thread(new movesixth(sprite_baloon6[4])).start();
		new Thread(new moveseventh(sprite_baloon7[5])).start();
		new Thread(new moveeightth(sprite_baloon8[4])).start();

		/** set Touch */
		this.scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {

			@Override
			public boolean onSceneTouchEvent(Scene pScene,
					TouchEvent pSceneTouchEvent) {
				// Only the initial press is scored, so moving or lifting a finger over a balloon
				// cannot pop it again.
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					// Synchronizing on the activity keeps this scoring pass apart from the move
					// threads' escape checks, so lifecount increments and checklife calls from
					// both sides do not interleave.
					synchronized (BalloonAndEngine_Level_Pink.this) {
					/** check, it is hitting the baloon or not. */
					for (int count = 0; count < 8; count++) {
						// The parent test skips the column's sprites that are not in the scene
						// right now. Visibility turns false once a balloon is popped or the round
						// ends.
						if (sprite_baloon[count].isVisible() && sprite_baloon[count].getParent() != null) {
							/** Baloon size is 64 * 64 it hold by 60 pixel. */
							float x = sprite_baloon[count].getX()
									+ texture_baloon_red.getWidth() - 5;
							// The box spans 59 pixels (64 minus 5) from the sprite's top-left
							// corner on both axes. For a balloon at 90,300 it accepts touches with
							// x from 90 to 149 and y from 300 to 359.
							float x2 = sprite_baloon[count].getX();
							float y = sprite_baloon[count].getY()
									+ texture_baloon_red.getWidth() - 5;
							float y2 = sprite_baloon[count].getY();

							/** Check X Y Position, it hit or not. */
							if (pSceneTouchEvent.getY() <= y
									&& pSceneTouchEvent.getY() >= y2
									&& pSceneTouchEvent.getX() <= x
									&& pSceneTouchEvent.getX() >= x2) {
								// Index 4 is pink. A hit takes 10 points and one life and plays no
								// explosion.
								if (count == 4) {

									// This floors the score at zero: 15 becomes 5, while 10 or 7
									// become 0.
									if (shootcount > 10) {
										shootcount = shootcount - 10;
									} else {
										shootcount = 0;
									}
									lifecount++;
									Log.d("Life Count =====>", " = " + lifecount);
									checklife();
								} else {
									// Any other colour adds one point and plays the explosion
									// sound.
									shootcount++;
									mExplosionSound.play();
								}

								// Hiding the balloon makes its move thread recycle it on its next
								// loop. Because the balloon is then invisible, the thread charges
								// no extra life for it.
								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon[count].setVisible(false);

							}
						}
					}
					
					/** check, it is hitting the baloon or not. */
					for (int count = 0; count < 8; count++) {
						// Column 2 uses the same hit box and scoring as column 1. Only the sprite
						// attached for this column can pass the parent test.
						if (sprite_baloon2[count].isVisible() && sprite_baloon2[count].getParent() != null) {
							/** Baloon size is 64 * 64 it hold by 60 pixel. */
							float x = sprite_baloon2[count].getX()
									+ texture_baloon_red.getWidth() - 5;
							float x2 = sprite_baloon2[count].getX();
							float y = sprite_baloon2[count].getY()
									+ texture_baloon_red.getWidth() - 5;
							float y2 = sprite_baloon2[count].getY();

							/** Check X Y Position, it hit or not. */
							if (pSceneTouchEvent.getY() <= y
									&& pSceneTouchEvent.getY() >= y2
									&& pSceneTouchEvent.getX() <= x
									&& pSceneTouchEvent.getX() >= x2) {

								if (count == 4) {

									if (shootcount > 10) {
										shootcount = shootcount - 10;
									} else {
										shootcount = 0;
									}
									lifecount++;
									Log.d("Life Count =====>", " = " + lifecount);
									checklife();
								} else {
									shootcount++;
									mExplosionSound.play();
								}

								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon2[count].setVisible(false);
							}
						}
					}

					// Column 3 uses the same scoring pass.
					for (int count = 0; count < 8; count++) {
						if (sprite_baloon3[count].isVisible() && sprite_baloon3[count].getParent() != null) {
							/** Baloon size is 64 * 64 it hold by 60 pixel. */
							float x = sprite_baloon3[count].getX()
									+ texture_baloon_red.getWidth() - 5;
							float x2 = sprite_baloon3[count].getX();
							float y = sprite_baloon3[count].getY()
									+ texture_baloon_red.getWidth() - 5;
							float y2 = sprite_baloon3[count].getY();

							/** Check X Y Position, it hit or not. */
							if (pSceneTouchEvent.getY() <= y
									&& pSceneTouchEvent.getY() >= y2
									&& pSceneTouchEvent.getX() <= x
									&& pSceneTouchEvent.getX() >= x2) {

								if (count == 4) {

									if (shootcount > 10) {
										shootcount = shootcount - 10;
									} else {
										shootcount = 0;
									}
									lifecount++;
									Log.d("Life Count =====>", " = " + lifecount);
									checklife();
								} else {
									shootcount++;
									mExplosionSound.play();
								}

								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon3[count].setVisible(false);
							}
						}
					}

					// Column 4 uses the same scoring pass.
					for (int count = 0; count < 8; count++) {
						if (sprite_baloon4[count].isVisible() && sprite_baloon4[count].getParent() != null) {
							/** Baloon size is 64 * 64 it hold by 60 pixel. */
							float x = sprite_baloon4[count].getX()
									+ texture_baloon_red.getWidth() - 5;
							float x2 = sprite_baloon4[count].getX();
							float y = sprite_baloon4[count].getY()
									+ texture_baloon_red.getWidth() - 5;
							float y2 = sprite_baloon4[count].getY();

							/** Check X Y Position, it hit or not. */
							if (pSceneTouchEvent.getY() <= y
									&& pSceneTouchEvent.getY() >= y2
									&& pSceneTouchEvent.getX() <= x
									&& pSceneTouchEvent.getX() >= x2) {

								if (count == 4) {

									if (shootcount > 10) {
										shootcount = shootcount - 10;
									} else {
										shootcount = 0;
									}
									lifecount++;
									Log.d("Life Count =====>", " = " + lifecount);
									checklife();
								} else {
									shootcount++;
									mExplosionSound.play();
								}

								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon4[count].setVisible(false);
							}
						}
					}

					// Column 5 uses the same scoring pass.
					for (int count = 0; count < 8; count++) {
						if (sprite_baloon5[count].isVisible() && sprite_baloon5[count].getParent() != null) {
							/** Baloon size is 64 * 64 it hold by 60 pixel. */
							float x = sprite_baloon5[count].getX()
									+ texture_baloon_red.getWidth() - 5;
							float x2 = sprite_baloon5[count].getX();
							float y = sprite_baloon5[count].getY()
									+ texture_baloon_red.getWidth() - 5;
							float y2 = sprite_baloon5[count].getY();

							/** Check X Y Position, it hit or not. */
							if (pSceneTouchEvent.getY() <= y
									&& pSceneTouchEvent.getY() >= y2
									&& pSceneTouchEvent.getX() <= x
									&& pSceneTouchEvent.getX() >= x2) {

								if (count == 4) {

									if (shootcount > 10) {
										shootcount = shootcount - 10;
									} else {
										shootcount = 0;
									}
									lifecount++;
									Log.d("Life Count =====>", " = " + lifecount);
									checklife();
								} else {
									shootcount++;
									mExplosionSound.play();
								}

								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon5[count].setVisible(false);
							}
						}
					}

					// Column 6 uses the same scoring pass.
					for (int count = 0; count < 8; count++) {
						if (sprite_baloon6[count].isVisible() && sprite_baloon6[count].getParent() != null) {
							/** Baloon size is 64 * 64 it hold by 60 pixel. */
							float x = sprite_baloon6[count].getX()
									+ texture_baloon_red.getWidth() - 5;
							float x2 = sprite_baloon6[count].getX();
							float y = sprite_baloon6[count].getY()
									+ texture_baloon_red.getWidth() - 5;
							float y2 = sprite_baloon6[count].getY();

							/** Check X Y Position, it hit or not. */
							if (pSceneTouchEvent.getY() <= y
									&& pSceneTouchEvent.getY() >= y2
									&& pSceneTouchEvent.getX() <= x
									&& pSceneTouchEvent.getX() >= x2) {

								if (count == 4) {

									if (shootcount > 10) {
										shootcount = shootcount - 10;
									} else {
										shootcount = 0;
									}
									lifecount++;
									Log.d("Life Count =====>", " = " + lifecount);
									checklife();
								} else {
									shootcount++;
									mExplosionSound.play();
								}

								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon6[count].setVisible(false);
							}
						}
					}

					// Column 7 uses the same scoring pass.
					for (int count = 0; count < 8; count++) {
						if (sprite_baloon7[count].isVisible() && sprite_baloon7[count].getParent() != null) {
							/** Baloon size is 64 * 64 it hold by 60 pixel. */
							float x = sprite_baloon7[count].getX()
									+ texture_baloon_red.getWidth() - 5;
							float x2 = sprite_baloon7[count].getX();
							float y = sprite_baloon7[count].getY()
									+ texture_baloon_red.getWidth() - 5;
							float y2 = sprite_baloon7[count].getY();

							/** Check X Y Position, it hit or not. */
							if (pSceneTouchEvent.getY() <= y
									&& pSceneTouchEvent.getY() >= y2
									&& pSceneTouchEvent.getX() <= x
									&& pSceneTouchEvent.getX() >= x2) {

								if (count == 4) {

									if (shootcount > 10) {
										shootcount = shootcount - 10;
									} else {
										shootcount = 0;
									}
									lifecount++;
									Log.d("Life Count =====>", " = " + lifecount);
									checklife();
								} else {
									shootcount++;
									mExplosionSound.play();
								}

								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon7[count].setVisible(false);
							}
						}
					}

					// Column 8 uses the same scoring pass, and the score text is updated after
					// each hit.
					for (int count = 0; count < 8; count++) {
						if (sprite_baloon8[count].isVisible() && sprite_baloon8[count].getParent() != null) {
							/** Baloon size is 64 * 64 it hold by 60 pixel. */
							float x = sprite_baloon8[count].getX()
									+ texture_baloon_red.getWidth() - 5;
							float x2 = sprite_baloon8[count].getX();
							float y = sprite_baloon8[count].getY()
									+ texture_baloon_red.getWidth() - 5;
							float y2 = sprite_baloon8[count].getY();

							/** Check X Y Position, it hit or not. */
							if (pSceneTouchEvent.getY() <= y
									&& pSceneTouchEvent.getY() >= y2
									&& pSceneTouchEvent.getX() <= x
									&& pSceneTouchEvent.getX() >= x2) {

								if (count == 4) {

									if (shootcount > 10) {
										shootcount = shootcount - 10;
									} else {
										shootcount = 0;
									}
									lifecount++;
									Log.d("Life Count =====>", " = " + lifecount);
									checklife();
								} else {
									shootcount++;
									mExplosionSound.play();
								}

								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon8[count].setVisible(false);

							}
						}
					}

					// This reacts only after the round has ended. The box runs from +5 to +60 on x
					// and from 0 to +60 on y, so with the button at 350,220 it accepts x 355 to
					// 410 and y 220 to 280.
					if (scorebutton.isVisible() == true) {
						/** for score button. */
						float x = scorebutton.getX() + 60;
						float x2 = scorebutton.getX() + 5;
						float y = scorebutton.getY() + 60;
						float y2 = scorebutton.getY();
						if (pSceneTouchEvent.getY() <= y
								&& pSceneTouchEvent.getY() >= y2
								&& pSceneTouchEvent.getX() <= x
								&& pSceneTouchEvent.getX() >= x2) {
							scorebutton.setVisible(false);
							// The score reaches showscore through its static field, set before the
							// activity starts, since the Intent carries no extras.
							showscore.finalcount = shootcount;

							Intent congresulation = new Intent(
									BalloonAndEngine_Level_Pink.this,
									showscore.class);
							BalloonAndEngine_Level_Pink.this
									.startActivity(congresulation);

							// Finishing this activity leads to onDestroy, which also sets current
							// to end.
							BalloonAndEngine_Level_Pink.this.finish();
						}
					}

					
					}
				}
				// Every touch is reported as handled, whether or not anything was hit.
				return true;
			}
		});

		return this.scene;
	}

	/** Random Variable. */
	public Sprite random_sprite1() {
		// Draws an index from 0 to 7 and records it, so the column 1 thread can later compare it
		// with 4. Each colour, pink included, comes up with a chance of 1 in 8.
		random_num1 = new Random().nextInt(8);
		return sprite_baloon[random_num1];
	}

	public Sprite random_sprite2() {
		// Works the same way for column 2 and random_num2.
		random_num2 = new Random().nextInt(8);
		return sprite_baloon2[random_num2];
	}
	
	/**
	 * Works the same way for column 3 and random_num3.
	 */
	public Sprite random_sprite3() {
		random_num3 = new Random().nextInt(8);
		return sprite_baloon3[random_num3];
	}
	/**
	 * Works the same way for column 4 and random_num4.
	 */
	public Sprite random_sprite4() {
		random_num4 = new Random().nextInt(8);
		return sprite_baloon4[random_num4];
	}
	/**
	 * Works the same way for column 5 and random_num5.
	 */
	public Sprite random_sprite5() {
		random_num5 = new Random().nextInt(8);
		return sprite_baloon5[random_num5];
	}
	/**
	 * Works the same way for column 6 and random_num6.
	 */
	public Sprite random_sprite6() {
		random_num6 = new Random().nextInt(8);
		return sprite_baloon6[random_num6];
	}
	/**
	 * Works the same way for column 7 and random_num7.
	 */
	public Sprite random_sprite7() {
		random_num7 = new Random().nextInt(8);
		return sprite_baloon7[random_num7];
	}
	/**
	 * Works the same way for column 8 and random_num8.
	 */
	public Sprite random_sprite8() {
		random_num8 = new Random().nextInt(8);
		return sprite_baloon8[random_num8];
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.anddev.andengine.ui.activity.BaseGameActivity#onLoadComplete()
	 */
	@Override
	public void onLoadComplete() {

	}

	@Override
	protected void onDestroy() {
		// Setting current to end makes every move loop condition fail at its next check, so the
		// worker threads exit rather than keep posting moves after the activity is gone.
		current = end;
		super.onDestroy();
	}

	/** Class, for creating thread. */
	public class movefirst implements Runnable {

		/**
		 * The balloon currently shown in column 1. The worker thread replaces it on recycle, and
		 * the Handler moves whatever sprite this field holds when a message is handled.
		 */
		Sprite s1;

		public movefirst(Sprite sprite) {
			s1 = sprite;
			// Unlike the other columns this does not set a position, relying on the 10,470 the
			// sprite was built with.
			scene.attachChild(s1);

		}

		@Override
		public void run() {
			// Checked once before looping, so a thread that starts after the deadline ends the
			// round instead of moving.
			checkEnd();
			// Runs until the round is stopped through current or the deadline passes. The y test
			// ends the loop only if a sprite gets above 10 without being recycled at 15.
			while (s1.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {
				try {
					// While the balloon is visible and below height 15, this iteration only moves
					// it. Reaching 15, or being popped and hidden, sends control to the recycle
					// branch.
					if (s1.getY() > 15 && s1.isVisible()) {
					} else {
						Log.d("THread is....", "Running.............");
						synchronized (BalloonAndEngine_Level_Pink.this) {
						// A visible balloon at the top escaped untapped and costs a life, unless
						// this column's last draw was 4 (pink). Popped balloons are invisible and
						// cost nothing here.
						if (s1.isVisible() && random_num1 != 4) {
							
							lifecount++;
							Log.d("Life Count =====>", " = " + lifecount);
							checklife();
						}
						}
						// If that life check ended the round, the loop stops before drawing a new
						// balloon, so nothing reappears.
						if (current >= end) break;
						// Returns the old sprite to the bottom and clears its modifiers and state,
						// so it is ready if it is drawn again later.
						s1.setPosition(10, 470);
						s1.clearEntityModifiers();
						s1.reset();
						final Sprite removed = s1;
						final Sprite newsprite = random_sprite1();
						s1 = newsprite;
						// The swap is queued to the update thread, so s1 already points at the new
						// sprite before that sprite is actually attached.
						swapBalloon(removed, s1);
						// The position is set again so the new balloon starts at
						// the bottom of column 1, wherever it was left before.
						s1.setPosition(10, 470);
					}
					// At 25 ms per one-pixel step, column 1 rises about 40 pixels per second.
					// Going from 470 to 15 takes 455 steps, close to 11.4 seconds plus message
					// delays.
					Thread.sleep(25);
					// Movement is posted rather than applied here, so the position change and
					// checkEnd run on the Handler's thread.
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					// Any exception, including an interrupted sleep, is logged and the loop
					// continues.
					Log.d("Error=============>", e.toString());
				}
			}

		}

		/**
		 * Created during construction, so it binds to the Looper of the thread that ran
		 * onLoadScene, not to the worker thread.
		 */
		Handler handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {

				// Reads s1 when the message is handled, so after a swap it raises the new balloon.
				s1.setPosition(s1.getX(), s1.getY() - 1);
				checkEnd();
			}

		};

	}
	/** Class, for creating thread. */
	public class movesecond implements Runnable {

		Sprite s2;

		public movesecond(Sprite sprite) {
			s2 = sprite;
			// Places the first sprite at column 2's start before attaching it.
			s2.setPosition(90, 470);
			scene.attachChild(s2);
		}

		@Override
		public void run() {
			checkEnd();
			while (s2.getY() > 10 && current < end && System.currentTimeMillis() < end) {
				try {
					if (s2.getY() > 15 && s2.isVisible()) {
					} else {
						
						synchronized (BalloonAndEngine_Level_Pink.this) {
						// Same escape rule as column 1, using random_num2.
						if (s2.isVisible() && (random_num2) != 4) {
							
							lifecount++;
							Log.d("Life Count =====>", " = " + lifecount);
							checklife();
						}
						}
						if (current >= end) break;
						s2.setPosition(90, 470);
						s2.clearEntityModifiers();
						s2.reset();
						final Sprite removed = s2;
						final Sprite newsprite = random_sprite2();
						s2 = newsprite;
						swapBalloon(removed, s2);
						s2.setPosition(90, 470);
					}
					// At 15 ms per step this is the fastest column, about 67 pixels per second, so
					// a balloon crosses in roughly 6.8 seconds.
					Thread.sleep(15);
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}

		Handler handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				// Same one-pixel rise for s2, followed by the deadline check.
				s2.setPosition(s2.getX(), s2.getY() - 1);
				checkEnd();
			}

		};
	}
	/** Class, for creating thread. */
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
			while (s3.getY() > 10 && current < end && System.currentTimeMillis() < end) {
				try {
					if (s3.getY() > 15 && s3.isVisible()) {
					} else {
						synchronized (BalloonAndEngine_Level_Pink.this) {
						// Same escape rule, using random_num3.
						if (s3.isVisible() && random_num3 != 4) {
							
							lifecount++;
							Log.d("Life Count =====>", " = " + lifecount);
							checklife();
						}
						}
						if (current >= end) break;
						s3.setPosition(180, 470);
						s3.clearEntityModifiers();
						s3.reset();
						final Sprite removed = s3;
						final Sprite newsprite = random_sprite3();
						s3 = newsprite;
						swapBalloon(removed, s3);
						s3.setPosition(180, 470);
					}
					// At 23 ms per step the balloon rises about 43 pixels per second and needs
					// near 10.5 seconds for 455 steps.
					Thread.sleep(23);
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}

		}

		Handler handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				// Same one-pixel rise for s3.
				s3.setPosition(s3.getX(), s3.getY() - 1);
				checkEnd();
			}

		};

	}
		
	/** Class, for creating thread. */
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
			while (s4.getY() > 10 && current < end && System.currentTimeMillis() < end) {
				try {
					if (s4.getY() > 15 && s4.isVisible()) {
					} else {
						synchronized (BalloonAndEngine_Level_Pink.this) {
						// Same escape rule, using random_num4.
						if (s4.isVisible() && random_num4 != 4) {
							
							lifecount++;
							Log.d("Life Count =====>", " = " + lifecount);
							checklife();
						}
						}
						if (current >= end) break;
						s4.setPosition(270, 470);
						s4.clearEntityModifiers();
						s4.reset();
						final Sprite removed = s4;
						final Sprite newsprite = random_sprite4();
						s4 = newsprite;
						swapBalloon(removed, s4);
						s4.setPosition(270, 470);
					}
					// At 16 ms per step the balloon rises about 62 pixels per second, near 7.3
					// seconds to the top.
					Thread.sleep(16);
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());

				}
			}

		}

		Handler handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {

				// Same one-pixel rise for s4.
				s4.setPosition(s4.getX(), s4.getY() - 1);
				checkEnd();
			}

		};

	}

	/** Class, for creating thread. */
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
			while (s5.getY() > 10 && current < end && System.currentTimeMillis() < end) {
				try {
					if (s5.getY() > 15 && s5.isVisible()) {
					} else {
						synchronized (BalloonAndEngine_Level_Pink.this) {
						// Same escape rule, using random_num5.
						if (s5.isVisible() && random_num5 != 4) {
							
							lifecount++;
							Log.d("Life Count =====>", " = " + lifecount);
							checklife();
						}
						}
						if (current >= end) break;
						s5.setPosition(360, 470);
						s5.clearEntityModifiers();
						s5.reset();
						final Sprite removed = s5;
						final Sprite newsprite = random_sprite5();
						s5 = newsprite;
						swapBalloon(removed, s5);
						s5.setPosition(360, 470);
					}
					// At 17 ms per step the balloon rises about 59 pixels per second, near 7.7
					// seconds to the top.
					Thread.sleep(17);
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());

				}
			}

		}

		Handler handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {

				// Same one-pixel rise for s5.
				s5.setPosition(s5.getX(), s5.getY() - 1);
				checkEnd();
			}

		};

	}

	/** Class, for creating thread. */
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
			while (s6.getY() > 10 && current < end && System.currentTimeMillis() < end) {
				try {
					if (s6.getY() > 15 && s6.isVisible()) {
					} else {
						synchronized (BalloonAndEngine_Level_Pink.this) {
						// Same escape rule, using random_num6.
						if (s6.isVisible() && random_num6 != 4) {
							
							lifecount++;
							Log.d("Life Count =====>", " = " + lifecount);
							checklife();
						}
						}
						if (current >= end) break;
						s6.setPosition(450, 470);
						s6.clearEntityModifiers();
						s6.reset();
						final Sprite removed = s6;
						final Sprite newsprite = random_sprite6();
						s6 = newsprite;
						swapBalloon(removed, s6);
						s6.setPosition(450, 470);
					}
					// At 24 ms per step the balloon rises about 42 pixels per second, near 10.9
					// seconds to the top.
					Thread.sleep(24);
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}

		}

		Handler handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {

				// Same one-pixel rise for s6.
				s6.setPosition(s6.getX(), s6.getY() - 1);
				checkEnd();
			}

		};

	}
	/** Class, for creating thread. */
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
			while (s7.getY() > 10 && current < end && System.currentTimeMillis() < end) {
				try {
					if (s7.getY() > 15 && s7.isVisible()) {
					} else {
						synchronized (BalloonAndEngine_Level_Pink.this) {
						// Same escape rule, using random_num7.
						if (s7.isVisible() && random_num7 != 4) {
							
							lifecount++;
							Log.d("Life Count =====>", " = " + lifecount);
							checklife();
						}
						}
						if (current >= end) break;
						s7.setPosition(450, 470);
						s7.clearEntityModifiers();
						s7.reset();
						final Sprite removed = s7;
						final Sprite newsprite = random_sprite7();
						s7 = newsprite;
						swapBalloon(removed, s7);
						// This last setPosition decides where the new balloon starts, at column
						// 7's x of 540.
						s7.setPosition(540, 470);
					}
					// Same 24 ms pace as column 6.
					Thread.sleep(24);
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}

		}

		Handler handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {

				// Same one-pixel rise for s7.
				s7.setPosition(s7.getX(), s7.getY() - 1);
				checkEnd();
			}

		};

	}

	/** Class, for creating thread. */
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
			while (s8.getY() > 10 && current < end && System.currentTimeMillis() < end) {
				try {
					if (s8.getY() > 15 && s8.isVisible()) {
					} else {
						synchronized (BalloonAndEngine_Level_Pink.this) {
						// Same escape rule, using random_num8.
						if (s8.isVisible() && random_num8 != 4) {
							
							lifecount++;
							Log.d("Life Count =====>", " = " + lifecount);
							checklife();
						}
						}
						if (current >= end) break;
						s8.setPosition(630, 470);
						s8.clearEntityModifiers();
						s8.reset();
						final Sprite removed = s8;
						final Sprite newsprite = random_sprite8();
						s8 = newsprite;
						swapBalloon(removed, s8);
						s8.setPosition(630, 470);
					}
					// Same 23 ms pace as column 3.
					Thread.sleep(23);
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}

		}

		Handler handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {

				// Same one-pixel rise for s8.
				s8.setPosition(s8.getX(), s8.getY() - 1);
				checkEnd();
			}

		};

	}

	/**
	 * Detaches the old balloon and attaches the new one on the update thread, which owns the
	 * scene's child list. Detach runs first, so both may be the same sprite.
	 */
	private void swapBalloon(final Sprite oldSprite, final Sprite newSprite) {
		// Called from the move threads. Queueing the change means the detach and attach happen
		// between engine updates.
		mEngine.runOnUpdateThread(new Runnable() {
			public void run() {
				scene.detachChild(oldSprite);
				scene.attachChild(newSprite);
			}
		});
	}

	/** Function for check life. */
	public void checklife() {

		// Each value acts as lifecount reaches it: 1 and 2 each hide a heart and play the loss
		// sound, and 3 ends the round. Higher values change nothing.
		if (lifecount == 1) {
			sprite_heart3.setVisible(false);
			mLooserSound.play();
		}
		if (lifecount == 2) {
			sprite_heart2.setVisible(false);
			mLooserSound.play();
		}

		if (lifecount == 3) {
			// The ad request is posted to the UI thread, because this method is also called from
			// the move threads.
			showInterstitial();
			sprite_heart.setVisible(false);
			// Stops every move thread at its next loop check, and makes later checkEnd calls do
			// nothing.
			current = end;
			if (mMusic.isPlaying()) {
				mMusic.stop();
			}
			mStopSound.play();
			// Hides all 64 balloons, attached or not, so the touch loops find nothing left to
			// score.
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

			// Turns on the score button branch of the touch listener.
			scorebutton.setVisible(true);

		}

	}

	/** Function for Check time end. */
	public void checkEnd() {
		// This runs at the start of each thread and after every one-pixel step. Once two minutes
		// pass, it acts only once: like checklife it sets current to end, so later calls do
		// nothing.
		if (System.currentTimeMillis() > end && current < end) {
			// Assigned first, so that a later call finds current < end false and skips the
			// end-of-round steps.
			current = end;
			showInterstitial();
			if (mMusic.isPlaying()) {
				mMusic.stop();
			}
			mStopSound.play();
			// Same teardown as the third lost life in checklife, except that no heart is hidden.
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

	/** Function for back press key. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back shows the ad if it is loaded, stops the threads and music, then closes without
		// opening showscore, so the score is not passed on.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showInterstitial();
			current = end;
			if (mMusic.isPlaying()) {
				mMusic.stop();
			}
			finish();
		}

		// Only back returns true; other keys such as volume reach the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	// Sets up a test interstitial ad and starts loading it.
	public void loadInterstitial() {

		// Create an ad request with the emulator and a placeholder test device.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE").build();

		// Start loading the interstitial ad.
		interstitialAd.loadAd(adRequest);
	}

	// Shows the interstitial ad if it is loaded.
	public void showInterstitial() {
		// Posted to the UI thread because callers include the move threads and the Handlers, and
		// the ad is shown from the main thread.
		runOnUiThread(new Runnable() {
			public void run() {
				// Show the ad if it's ready, otherwise only log it.
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				} else {
					Log.d(LOG_TAG, "Interstitial ad was not ready to be shown.");
			
				}
			}
		});
	}

	private String getErrorReason(int errorCode) {
		// Starts empty, so an unlisted code returns an empty string rather than null.
		String errorReason = "";
		// Maps the four AdRequest error codes to text. The result is used only in the failure log
		// message.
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
