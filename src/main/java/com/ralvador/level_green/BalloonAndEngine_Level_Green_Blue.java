/*
 * Runs one two-minute level of a balloon-tapping game on AndEngine, in a 720x480 landscape scene.
 * onLoadResources loads the sounds, textures, font and an interstitial ad. onLoadScene then builds
 * eight sprites for each of eight columns, one per colour, and starts one mover thread per column.
 * Each mover raises its column's balloon one pixel per tick and swaps in a random colour when the
 * balloon pops or reaches the top. Tapping green (index 3) or blue (index 1) costs ten points and
 * a life, and letting any other colour escape also costs a life. After three lives or two minutes,
 * every balloon is hidden and a score button leads to showscore; the shared current/end pair is
 * the stop flag for every loop.
 */
package com.ralvador.level_green;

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
 * BaseGameActivity calls onLoadEngine, then onLoadResources, then onLoadScene, so mEngine and
 * every texture exist before the scene and the mover threads use them.
 */
public class BalloonAndEngine_Level_Green_Blue extends BaseGameActivity {
	/**
	 * Index into each column's sprite array (0 acqua, 1 blue, 2 brown, 3 green, 4 pink, 5 purple,
	 * 6 red, 7 yellow) of the colour the player must not tap. Index 1 is also forbidden, through
	 * separate literal checks in the touch listener and in every mover.
	 */
	private int level_color_num = 3;	//Change acording to color of  balloon 
	/**
	 * Used only in the start-of-level toast.
	 */
	private String level_color_name = "Green";
	private Camera mCamera;
	/**
	 * Every coordinate in the scene (columns, hearts, score button, hit boxes) is in this 720x480
	 * camera space.
	 */
	private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 480;
	/**
	 * Regions for the eight balloon colours share the colour order of the sprite arrays below.
	 */
	public TextureRegion textureRegion_background,
			textureRegion_baloon_acqua, textureRegion_baloon_blue,
			textureRegion_baloon_brown, textureRegion_baloon_green,
			textureRegion_baloon_pink, textureRegion_baloon_purple,
			textureRegion_baloon_red, textureRegion_baloon_yellow,
			textureRegion_heart,scorebuttonTextureRegion; 

	/**
	 * Each image gets its own atlas, with its region placed at (0, 0).
	 */
	private BitmapTextureAtlas texture_background, texture_baloon_acqua,
			texture_baloon_blue, texture_baloon_brown, texture_baloon_green,
			texture_baloon_pink, texture_baloon_purple, texture_baloon_red,
			texture_baloon_yellow, texture_heart;
	/**
	 * The three hearts show the lives left, and scorebutton stays hidden until the round ends.
	 */
	private Sprite sprite_background, sprite_heart, sprite_heart2, sprite_heart3,scorebutton;
	/**
	 * Current colour index per column, one field per mover. Each random_spriteN overwrites its
	 * field, and the mover reads it to decide whether an escaping balloon costs a life. The
	 * starting values choose each column's first balloon; for example, column one starts with
	 * index 1 (blue).
	 */
	int random_num1 = 1, random_num2 = 3, random_num3 = 4, random_num4 = 1,
			random_num5 = 5, random_num6 = 3, random_num7 = 1, random_num8 = 3;
	int x, y;
	private Scene scene;
	private Texture mFontTexture;
	private Font mFont;
	private BitmapTextureAtlas scorebuttonTexture;
	/**
	 * Lives lost so far. checklife hides one heart for each of the values 1 and 2 and ends the
	 * round at 3.
	 */
	int lifecount = 0;
	/**
	 * Score: +1 per allowed balloon tapped, and -10, floored at 0, per forbidden one. It is passed
	 * to showscore.finalcount when the score button is tapped.
	 */
	int shootcount = 0;
	/**
	 * The clock starts when the activity object is constructed, not when onLoadScene runs, so load
	 * time counts against the two minutes.
	 */
	long start = System.currentTimeMillis();
	/**
	 * Stop flag: loops and checkEnd act only while current < end. Setting current = end
	 * (checklife, checkEnd, onKeyDown, onDestroy) stops every mover loop.
	 */
	long current = System.currentTimeMillis();
	/**
	 * 2 * 60 * 1000 = 120000 ms after start.
	 */
	long end = start + 2 * 60 * 1000;

	/**
	 * One array per column, each holding a sprite for every colour index. Only the column's
	 * current sprite is attached to the scene; the rest wait detached until random_spriteN picks
	 * them.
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
	 * The sound and music objects are assigned in onLoadResources according to the ringer mode.
	 */
	private Sound mExplosionSound;
	private Sound mLooserSound;
	private Sound mStopSound;
	/**
	 * Background music. It loops and starts playing only in normal ringer mode, which is why every
	 * stop is guarded by isPlaying.
	 */
	private Music mMusic;
	private static final String LOG_TAG = "InterstitialSample";
	  /** Your Ad Unit ID **/
	  private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID"; 
	  /**
	   * Created and loaded in onLoadResources, and shown at the end of a round or on Back.
	   */
	  private InterstitialAd interstitialAd;
	@Override
	public Engine onLoadEngine() {
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The first argument requests full screen. RatioResolutionPolicy keeps the 720:480 aspect.
		// Music and sound must be enabled here so that onLoadResources can use the engine's music
		// and sound managers.
		return new Engine(new EngineOptions(true, ScreenOrientation.LANDSCAPE,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT),
				mCamera).setNeedsMusic(true).setNeedsSound(true));
	}

	@Override
	public void onLoadResources() {
		// The ad request starts at load time so the ad can be ready by the time a round ends.
		interstitialAd = new InterstitialAd(this);
		  interstitialAd.setAdUnitId(AD_UNIT_ID);
		  loadInterstitial();
		// Set an AdListener
		  interstitialAd.setAdListener(new AdListener() {
		   @Override
		   public void onAdLoaded() {
		    Log.d(LOG_TAG, "onAdLoaded");
		   }

		   @Override
		   public void onAdFailedToLoad(int errorCode) {
		    // getErrorReason yields an empty string for codes it does not list, leaving the
		    // parentheses empty.
		    String message = String.format("onAdFailedToLoad (%s)",
		      getErrorReason(errorCode));
		    Log.d(LOG_TAG, message);
		   }
		  });
		// Prefix for every createFromAsset below, so "baloon_blue.png" is read from
		// gfx/baloon_blue.png.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// Assets Folder "mfx"
		SoundFactory.setAssetBasePath("mfx/");
		// The ringer mode picks the audio set. Silent and vibrate load the same file into all four
		// fields, with music neither looping nor started. Normal loads separate effects and starts
		// looping music. Fields are assigned only inside these cases.
		AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// An IOException inside a case is only logged, so any field after the failing load in that
		// case stays unassigned.
		switch (am.getRingerMode()) {
		case AudioManager.RINGER_MODE_SILENT:
			Log.i("MyApp", "Silent mode");
			try {
				mExplosionSound = SoundFactory.createSoundFromAsset( mEngine.getSoundManager(), this, "maun.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset( mEngine.getSoundManager(), this, "maun.mp3");
				mStopSound = SoundFactory.createSoundFromAsset( mEngine.getSoundManager(), this, "maun.mp3");
				// MusicFactory keeps its own base path, separate from SoundFactory, so it is set
				// again before each music load.
				MusicFactory.setAssetBasePath("mfx/");
				mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this,
						"maun.mp3");
				mMusic.setLooping(false);
			} catch (IOException e) {
				Log.d("Eroor IO", "e" + e);
			} break;
		case AudioManager.RINGER_MODE_VIBRATE:
			Log.i("MyApp", "Vibrate mode");
			try {
				mExplosionSound = SoundFactory.createSoundFromAsset( mEngine.getSoundManager(), this, "maun.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset( mEngine.getSoundManager(), this, "maun.mp3");
				mStopSound = SoundFactory.createSoundFromAsset( mEngine.getSoundManager(), this, "maun.mp3");
				MusicFactory.setAssetBasePath("mfx/");
				mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this,
						"maun.mp3");
				mMusic.setLooping(false);
			} catch (IOException e) {
				Log.d("Eroor IO", "e" + e);
			}
			break;
		// Normal mode: slap_2 for a scoring tap, looser for a lost life, shipbell for the end of
		// the round.
		case AudioManager.RINGER_MODE_NORMAL:
			Log.i("MyApp", "Normal mode");
			try {
				mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this,
				"slap_2.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this,
						"looser.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this,
						"shipbell.mp3");
				MusicFactory.setAssetBasePath("mfx/");
				mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this,
						"inside_scene_1.mp3");
				// Looping music starts here during loading, before any scene exists.
				mMusic.setLooping(true);			
				mMusic.play();

			} catch (final IOException e) {
				Log.d("Eroor IO", "e" + e);
			}break;
		}

		// The background atlas must be at least as large as the image placed at its origin.
		this.texture_background = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_background = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_background, this,
						"baloon_background.png", 0, 0);
		// Loading the atlas into the engine's TextureManager is what makes the region usable by
		// sprites. Every atlas below repeats this step.
		this.mEngine.getTextureManager().loadTexture(this.texture_background);
		// acqua 64
		this.texture_baloon_acqua = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Every balloon atlas is 64x64. The touch code uses texture_baloon_red.getWidth() (64) as
		// the hit size for every colour.
		this.textureRegion_baloon_acqua = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_acqua, this,
						"baloon_acqua.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_acqua);

		// blue 64
		this.texture_baloon_blue = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_blue = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_blue, this,
						"baloon_blue.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_blue);

		// brown 64
		this.texture_baloon_brown = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_brown = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_brown, this,
						"baloon_brown.png", 0, 0);
		this.mEngine.getTextureManager()
				.loadTexture(this.texture_baloon_brown);

		// green 64
		this.texture_baloon_green = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_green = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_green, this,
						"baloon_green.png", 0, 0);
		this.mEngine.getTextureManager()
				.loadTexture(this.texture_baloon_green);

		// pink 64
		this.texture_baloon_pink = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_pink = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_pink, this,
						"baloon_pink.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_pink);

		// purple 64
		this.texture_baloon_purple = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_purple = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_purple, this,
						"baloon_purple.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(
				this.texture_baloon_purple);

		// red 64
		this.texture_baloon_red = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_red = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_red, this,
						"baloon_red.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_red);

		// yellow 64
		this.texture_baloon_yellow = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_yellow = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_yellow, this,
						"baloon_yellow.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(
				this.texture_baloon_yellow);

		// heart
		this.texture_heart = new BitmapTextureAtlas(32, 32,
				TextureOptions.BILINEAR);
		// The heart uses plain BILINEAR, unlike the premultiplied-alpha balloon atlases.
		this.textureRegion_heart = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_heart, this, "small_heart.png",
						0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_heart);

		// font
		this.mFontTexture = new BitmapTextureAtlas(128, 128,
				TextureOptions.BILINEAR);
		// The font is 20 px, bold, anti-aliased and white, drawn into the 128x128 texture. Both
		// the texture and the font must be registered before any text renders.
		this.mFont = new Font(mFontTexture, Typeface.create(Typeface.DEFAULT,
				Typeface.BOLD), 20, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(mFontTexture);
		// The font is registered with the FontManager after its texture has been loaded.
		this.mEngine.getFontManager().loadFont(this.mFont);
		//scorebutton
		this.scorebuttonTexture = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The score button's texture is loaded like the balloons, but its hit box is hard-coded to
		// 60 pixels in the touch listener.
		this.scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.scorebuttonTexture, this, "score_button.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.scorebuttonTexture);
	}

	@Override
	public Scene onLoadScene() {
		// With the current fields the toast reads "Don't Touch Green + Blue Balloons".
		Toast.makeText(getApplicationContext(), "Don't Touch "+level_color_name+" + Blue Balloons",
		Toast.LENGTH_LONG).show();
		// Logs the frame rate on every update.
		this.mEngine.registerUpdateHandler(new FPSLogger());
		scene = new Scene();
		// The background is attached first, so everything attached later draws on top of it.
		sprite_background = new Sprite(0, 0, this.textureRegion_background);
		scene.attachChild(sprite_background);

		// Hearts sit at x=688, y=50, 90 and 130. checklife hides the lowest one (heart3) first.
		sprite_heart = new Sprite(688, 50, this.textureRegion_heart);
		scene.attachChild(sprite_heart);
		sprite_heart2 = new Sprite(688, 90, this.textureRegion_heart);
		scene.attachChild(sprite_heart2);
		sprite_heart3 = new Sprite(688, 130, this.textureRegion_heart);
		scene.attachChild(sprite_heart3);

		//button
		this.scorebutton = new Sprite(350, 220 , this.scorebuttonTextureRegion);
		scene.attachChild(scorebutton);
		// Hidden until the round ends. The touch listener ignores it while hidden.
		scorebutton.setVisible(false);
		//text
		final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont,
		"SCORE : ", "SCORE : XXXXX".length());
		// The text was sized to "SCORE : XXXXX".length() = 13 characters, enough for "SCORE : "
		// plus a five-digit score.
		scene.attachChild(fpsText);

		//***********BALOONS**************
		//**** 1ST BALOONS *******
		this.sprite_baloon[0] = new Sprite(10, 470,
				this.textureRegion_baloon_acqua);
		// Every sprite in a column starts at that column's x and y=470, near the bottom of the
		// 480-high scene. Column x values are 10, 90, 180, 270, 360, 450, 540 and 630.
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

		// ***** 2ND BALOONS *******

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

		// ***** 3RD BALOONS *******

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

		// ***** 4TH BALOONS *******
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

		// ***** 5TH BALOONS *******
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

		// ***** 6th BALOONS *******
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

		// ***** 7TH BALOONS *******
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

		// ***** 8TH BALOONS *******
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

		// *********************************************
		// ************THREADS START ********************
		// *********************************************

		new Thread(new movefirst(sprite_baloon[random_num1])).start();
		// Each mover's constructor runs here, on the thread calling onLoadScene. It attaches the
		// column's first sprite and creates the Handler on this thread's Looper, and the loop then
		// runs on the new thread. The first sprite of each column comes from the default
		// random_numN values.
		new Thread(new movesecond(sprite_baloon2[random_num2])).start();
		new Thread(new movethird(sprite_baloon3[random_num3])).start();
		new Thread(new movefourth(sprite_baloon4[random_num4])).start();
		new Thread(new movefifth(sprite_baloon5[random_num5])).start();
		new Thread(new movesixth(sprite_baloon6[random_num6])).start();
		new Thread(new moveseventh(sprite_baloon7[random_num7])).start();
		new Thread(new moveeightth(sprite_baloon8[random_num8])).start();
		

		// Touch handling covers both popping balloons during play and tapping the score button
		// after the round ends.
		scene.setOnSceneTouchListener(new IOnSceneTouchListener() {

			@Override
			public boolean onSceneTouchEvent(Scene pScene,
					TouchEvent pSceneTouchEvent) {
				// Only ACTION_DOWN counts. Moves and releases fall through to return true.
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					// The lock is the same one the movers take when a balloon escapes, so
					// lifecount updates and checklife calls from the two sides never interleave.
					synchronized (BalloonAndEngine_Level_Green_Blue.this) {
					
						
					// Only the column's attached, visible sprite can be hit. Pool sprites have no
					// parent, and popped sprites are hidden.
					for (int i = 0; i < 8; i++) {				//1st BALOONS
						if(sprite_baloon[i].isVisible() && sprite_baloon[i].getParent() != null){
						// The hit box is the sprite's top-left corner plus 64 - 5 = 59 on both
						// axes; for example, a balloon at (90, 300) is hit by taps with x in
						// 90–149 and y in 300–359.
						float xplus = sprite_baloon[i].getX()
								+ texture_baloon_red.getWidth() - 5, xminus = sprite_baloon[i]
								.getX(), yplus = sprite_baloon[i].getY()
								+ texture_baloon_red.getWidth() - 5, yminus = sprite_baloon[i]
								.getY();
						if ((pSceneTouchEvent.getY() <= yplus)
								&& (pSceneTouchEvent.getY() >= yminus)
								&& (pSceneTouchEvent.getX() <= xplus)
								&& (pSceneTouchEvent.getX() >= xminus)) {
							// Forbidden colour. The score drops by 10 with a floor of 0: 14
							// becomes 4, while 10 or 7 become 0.
							if(i== level_color_num || i==1){
								if (shootcount > 10) {
									shootcount = shootcount - 10;
								} else {
									shootcount = 0;
								}
								// A forbidden tap also costs a life, so three such taps end the
								// round through checklife.
								lifecount = lifecount + 1;
								Log.d("Life Count =====>", " = " + lifecount);
								checklife();
							}else {
								// Any other colour scores one point and plays the explosion sound.
								shootcount = shootcount + 1;
							mExplosionSound.play();
							} 
							
							// The text is refreshed after both outcomes, so a penalty shows at
							// once.
							fpsText.setText("SCORE : " + shootcount);
							// Hiding the sprite is the signal to the mover: its loop sees
							// !isVisible and swaps in a new balloon without charging a life.
							sprite_baloon[i].setVisible(false);
						}
					}}
					
					// Columns two to eight repeat the same test on their own arrays. Their x
					// ranges (10–69, 90–149, 180–239 and so on) do not overlap, so a tap can only
					// fall inside one column's hit box.
					for (int i = 0; i < 8; i++) {		//2ND BALOONS
						if(sprite_baloon2[i].isVisible() && sprite_baloon2[i].getParent() != null){
						float xplus = sprite_baloon2[i].getX()
								+ texture_baloon_red.getWidth() - 5, xminus = sprite_baloon2[i]
								.getX(), yplus = sprite_baloon2[i].getY()
								+ texture_baloon_red.getWidth() - 5, yminus = sprite_baloon2[i]
								.getY();
						if ((pSceneTouchEvent.getY() <= yplus)
								&& (pSceneTouchEvent.getY() >= yminus)
								&& (pSceneTouchEvent.getX() <= xplus)
								&& (pSceneTouchEvent.getX() >= xminus)) {
							if(i== level_color_num || i==1){
								if (shootcount > 10) {
									shootcount = shootcount - 10;
								} else {
									shootcount = 0;
								}
								lifecount = lifecount + 1;
								Log.d("Life Count =====>", " = " + lifecount);
								checklife();
							}else {
								shootcount = shootcount + 1;
							mExplosionSound.play();
							} 
							
							fpsText.setText("SCORE : " + shootcount);
							sprite_baloon2[i].setVisible(false);
						}
					}}
					
					for (int i = 0; i < 8; i++) {	//3RD BALOONS
						if(sprite_baloon3[i].isVisible() && sprite_baloon3[i].getParent() != null){
						float xplus = sprite_baloon3[i].getX()
								+ texture_baloon_red.getWidth() - 5, 
								xminus = sprite_baloon3[i].getX(),
								yplus = sprite_baloon3[i].getY()+ texture_baloon_red.getWidth() - 5, 
								yminus = sprite_baloon3[i].getY();
						if ((pSceneTouchEvent.getY() <= yplus)
								&& (pSceneTouchEvent.getY() >= yminus)
								&& (pSceneTouchEvent.getX() <= xplus)
								&& (pSceneTouchEvent.getX() >= xminus)) {
							if(i== level_color_num || i==1){
								if (shootcount > 10) {
									shootcount = shootcount - 10;
								} else {
									shootcount = 0;
								}
								lifecount = lifecount + 1;
								Log.d("Life Count =====>", " = " + lifecount);
								checklife();
							}else {
								shootcount = shootcount + 1;
							mExplosionSound.play();
							} 
							
							fpsText.setText("SCORE : " + shootcount);
							sprite_baloon3[i].setVisible(false);
						}
					}}
					
					for (int i = 0; i < 8; i++) {	//4th BALOONS
						if(sprite_baloon4[i].isVisible() && sprite_baloon4[i].getParent() != null){
						float xplus = sprite_baloon4[i].getX()
								+ texture_baloon_red.getWidth() - 5, 
								xminus = sprite_baloon4[i].getX(),
								yplus = sprite_baloon4[i].getY()+ texture_baloon_red.getWidth() - 5, 
								yminus = sprite_baloon4[i].getY();
						if ((pSceneTouchEvent.getY() <= yplus)
								&& (pSceneTouchEvent.getY() >= yminus)
								&& (pSceneTouchEvent.getX() <= xplus)
								&& (pSceneTouchEvent.getX() >= xminus)) {
							if(i== level_color_num || i==1){
								if (shootcount > 10) {
									shootcount = shootcount - 10;
								} else {
									shootcount = 0;
								}
								lifecount = lifecount + 1;
								Log.d("Life Count =====>", " = " + lifecount);
								checklife();
							}else {
								shootcount = shootcount + 1;
							mExplosionSound.play();
							}
							
							fpsText.setText("SCORE : " + shootcount);
							sprite_baloon4[i].setVisible(false);
						}
					}}
					
					for (int i = 0; i < 8; i++) {		//5TH BALOONS
						if(sprite_baloon5[i].isVisible() && sprite_baloon5[i].getParent() != null){
						float xplus = sprite_baloon5[i].getX()
								+ texture_baloon_red.getWidth() - 5, 
								xminus = sprite_baloon5[i].getX(),
								yplus = sprite_baloon5[i].getY()+ texture_baloon_red.getWidth() - 5, 
								yminus = sprite_baloon5[i].getY();
						if ((pSceneTouchEvent.getY() <= yplus)
								&& (pSceneTouchEvent.getY() >= yminus)
								&& (pSceneTouchEvent.getX() <= xplus)
								&& (pSceneTouchEvent.getX() >= xminus)) {
							if(i== level_color_num || i==1){
								if (shootcount > 10) {
									shootcount = shootcount - 10;
								} else {
									shootcount = 0;
								}
								lifecount = lifecount + 1;
								Log.d("Life Count =====>", " = " + lifecount);
								checklife();
							}else {
								shootcount = shootcount + 1;
							mExplosionSound.play();
							}
							fpsText.setText("SCORE : " + shootcount);
							sprite_baloon5[i].setVisible(false);
						}
					}}
					
					for (int i = 0; i < 8; i++) {		//6TH BALOONS
						if(sprite_baloon6[i].isVisible() && sprite_baloon6[i].getParent() != null){
						float xplus = sprite_baloon6[i].getX()
								+ texture_baloon_red.getWidth() - 5, 
								xminus = sprite_baloon6[i].getX(),
								yplus = sprite_baloon6[i].getY()+ texture_baloon_red.getWidth() - 5, 
								yminus = sprite_baloon6[i].getY();
						if ((pSceneTouchEvent.getY() <= yplus)
								&& (pSceneTouchEvent.getY() >= yminus)
								&& (pSceneTouchEvent.getX() <= xplus)
								&& (pSceneTouchEvent.getX() >= xminus)) {
							if(i== level_color_num || i==1){
								if (shootcount > 10) {
									shootcount = shootcount - 10;
								} else {
									shootcount = 0;
								}
								lifecount = lifecount + 1;
								Log.d("Life Count =====>", " = " + lifecount);
								checklife();
							}else {
								shootcount = shootcount + 1;
							mExplosionSound.play();
							}
							fpsText.setText("SCORE : " + shootcount);
							sprite_baloon6[i].setVisible(false);
						}
					}}
					for (int i = 0; i < 8; i++) {		//7TH BALOONS
						if(sprite_baloon7[i].isVisible() && sprite_baloon7[i].getParent() != null){
						float xplus = sprite_baloon7[i].getX()
								+ texture_baloon_red.getWidth() - 5, 
								xminus = sprite_baloon7[i].getX(),
								yplus = sprite_baloon7[i].getY()+ texture_baloon_red.getWidth() - 5, 
								yminus = sprite_baloon7[i].getY();
						if ((pSceneTouchEvent.getY() <= yplus)
								&& (pSceneTouchEvent.getY() >= yminus)
								&& (pSceneTouchEvent.getX() <= xplus)
								&& (pSceneTouchEvent.getX() >= xminus)) {
							if(i== level_color_num || i==1){
								if (shootcount > 10) {
									shootcount = shootcount - 10;
								} else {
									shootcount = 0;
								}
								lifecount = lifecount + 1;
								Log.d("Life Count =====>", " = " + lifecount);
								checklife();
							}else {
								shootcount = shootcount + 1;
							mExplosionSound.play();
							}
							fpsText.setText("SCORE : " + shootcount);
							sprite_baloon7[i].setVisible(false);
						}
					}}
					
					for (int i = 0; i < 8; i++) {		//8TH BALOONS
						if(sprite_baloon8[i].isVisible() && sprite_baloon8[i].getParent() != null){
						float xplus = sprite_baloon8[i].getX()
								+ texture_baloon_red.getWidth() - 5, 
								xminus = sprite_baloon8[i].getX(),
								yplus = sprite_baloon8[i].getY()+ texture_baloon_red.getWidth() - 5, 
								yminus = sprite_baloon8[i].getY();
						if ((pSceneTouchEvent.getY() <= yplus)
								&& (pSceneTouchEvent.getY() >= yminus)
								&& (pSceneTouchEvent.getX() <= xplus)
								&& (pSceneTouchEvent.getX() >= xminus)) {
							if(i== level_color_num || i==1){
								if (shootcount > 10) {
									shootcount = shootcount - 10;
								} else {
									shootcount = 0;
								}
								lifecount = lifecount + 1;
								Log.d("Life Count =====>", " = " + lifecount);
								checklife();
							}else {
								shootcount = shootcount + 1;
							mExplosionSound.play();
							}
							fpsText.setText("SCORE : " + shootcount);
							sprite_baloon8[i].setVisible(false);
						}
					}}
					
					// The button is reachable only after checklife or checkEnd has made it
					// visible, which also hides every balloon.
					if(scorebutton.isVisible()){
						// The button's box spans x+5 to x+60 and y to y+60; at (350, 220) that is
						// 355–410 by 220–280.
						float xplus = scorebutton.getX()
								+ 60, 
								xminus = scorebutton.getX()+ 5,
								yplus = scorebutton.getY()+ 60, 
								yminus = scorebutton.getY();
						if ((pSceneTouchEvent.getY() <= yplus)
								&& (pSceneTouchEvent.getY() >= yminus)
								&& (pSceneTouchEvent.getX() <= xplus)
								&& (pSceneTouchEvent.getX() >= xminus)) {
							scorebutton.setVisible(false);
							// The score is handed to the next screen through the static field
							// showscore.finalcount before that activity starts.
							showscore.finalcount = shootcount;
							Intent myintent = new Intent(BalloonAndEngine_Level_Green_Blue.this,showscore.class);
							startActivity(myintent);
							// finish() takes this level off the back stack, so Back from the score
							// screen does not return here.
							finish();
							return true;
						}
					}
					}
				}
				// Every touch event is consumed, whether or not it hit anything.
				return true;
			}
			
		});
		return scene;
	}

	// ---------------------------------------------------------------
	// ------RANDOM 8 FUNCTIONS***-------------------------------
	// ----------------------------------------------------------------

	public Sprite random_sprite1() {
		// A new Random is made on each call. nextInt(8) returns 0..7, always a valid index into
		// the column array. Storing it in random_num1 keeps the colour the mover checks in step
		// with the sprite returned.
		random_num1 = (int) (new Random().nextInt(8));
		return sprite_baloon[random_num1];
	}

	/**
	 * random_sprite2 to random_sprite8 do the same for their own column array and colour field.
	 */
	public Sprite random_sprite2() {
		random_num2 = (int) (new Random().nextInt(8));
		return sprite_baloon2[random_num2];
	}

	public Sprite random_sprite3() {
		random_num3 = (int) (new Random().nextInt(8));
		return sprite_baloon3[random_num3];
	}

	public Sprite random_sprite4() {
		random_num4 = (int) (new Random().nextInt(8));
		return sprite_baloon4[random_num4];
	}

	public Sprite random_sprite5() {
		random_num5 = (int) (new Random().nextInt(8));
		return sprite_baloon5[random_num5];
	}

	public Sprite random_sprite6() {
		random_num6 = (int) (new Random().nextInt(8));
		return sprite_baloon6[random_num6];
	}

	public Sprite random_sprite7() {
		random_num7 = (int) (new Random().nextInt(8));
		return sprite_baloon7[random_num7];
	}

	public Sprite random_sprite8() {
		random_num8 = (int) (new Random().nextInt(8));
		return sprite_baloon8[random_num8];
	}

	@Override
	public void onLoadComplete() {
	}

	@Override
	protected void onDestroy() {
		// Setting the stop flag makes every mover loop exit at its next check, and stops checkEnd
		// from running the end sequence after the activity is gone.
		current = end;
		super.onDestroy();
	}

	/**
	 * Detaches the old balloon and attaches the new one on the update thread, which owns the
	 * scene's child list. Detach runs first, so both may be the same sprite.
	 */
	private void swapBalloon(final Sprite oldSprite, final Sprite newSprite) {
		// Mover threads call this and then keep working on the new sprite without waiting for the
		// posted swap to run.
		mEngine.runOnUpdateThread(new Runnable() {
			public void run() {
				scene.detachChild(oldSprite);
				scene.attachChild(newSprite);
			}
		});
	}

	/**
	 * Each call site holds the activity lock. Values of lifecount above 3 match no branch and do
	 * nothing.
	 */
	public void checklife() {
		// The first life lost hides the lowest heart, at y=130.
		if (lifecount == 1) {
			sprite_heart3.setVisible(false);
			mLooserSound.play();
		}
		if (lifecount == 2) {
			sprite_heart2.setVisible(false);
			mLooserSound.play();
		}
		// The third life lost ends the round, with the same steps as the two-minute timeout in
		// checkEnd.
		if (lifecount == 3) {
			showInterstitial();
			sprite_heart.setVisible(false);
			// Setting current = end stops all movers, and checkEnd then skips its end sequence, so
			// the round-end steps are not repeated there.
			current = end;
			// The isPlaying guard is needed because in silent and vibrate modes the music was
			// loaded but never started.
			if (mMusic.isPlaying()) {
				mMusic.stop();
			}
			mStopSound.play();
			// Hiding all 64 sprites also takes them out of the touch tests, which require
			// isVisible.
			for(int i=0;i<8;i++){				//all BALOONS removed from stage
			sprite_baloon[i].setVisible(false);
			sprite_baloon2[i].setVisible(false);
			sprite_baloon3[i].setVisible(false);
			sprite_baloon4[i].setVisible(false);
			sprite_baloon5[i].setVisible(false);
			sprite_baloon6[i].setVisible(false);
			sprite_baloon7[i].setVisible(false);
			sprite_baloon8[i].setVisible(false);
			}
			// The score button is now the only tappable item in the scene.
			scorebutton.setVisible(true);
		}
	}

	/**
	 * This is polled at the start of each mover run and after every one-pixel step on the handler
	 * thread. The end sequence runs only while current < end, and setting current = end first
	 * makes later calls skip it.
	 */
	public void checkEnd() {
		// With end = start + 120000, the first poll after two minutes have passed fires the end
		// sequence, unless a third lost life already set current = end.
		if (System.currentTimeMillis() > end && current < end) {
			current = end;
			showInterstitial();
			if (mMusic.isPlaying()) {
				mMusic.stop();
			}			
			mStopSound.play();
			for(int i=0;i<8;i++){				//all BALOONS removed from stage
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
	 * Back key handler
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back ends the level immediately: it sets the stop flag for the movers, stops the music
		// and closes the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The ad is posted to the UI thread, and finish() follows right after.
			showInterstitial();
		current = end;
			if (mMusic.isPlaying()) {
				mMusic.stop();
			}			
			// Back finishes this level without going through the score screen.
			finish();
		}
		// Only Back is consumed; other keys go on to the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);

	}
	
	/**
	 * The emulator and the one listed hashed device are registered as test devices, so they
	 * receive test ads.
	 */
	public void loadInterstitial() {
		  // Request interstitial ad
		  AdRequest adRequest = new AdRequest.Builder()
		    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		    .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")  // An example device ID
		    .build();

		  // The same interstitialAd instance is reused, and the load is requested only once per
		  // activity.
		  interstitialAd.loadAd(adRequest);
		 }
	
	public void showInterstitial() {
		  // Callers include mover threads and Handler callbacks, so the ad is always shown from
		  // the UI thread through runOnUiThread.
		  runOnUiThread(new Runnable() {
		  	public void run() {
		  		// If Ad is loaded, show Interstitial else show nothing.
		  		if (interstitialAd.isLoaded()) { 
					  // If the ad has not finished loading, nothing is shown and only a log line
					  // is written.
					  interstitialAd.show();
		  		} else {
		  		 Log.d(LOG_TAG, "Interstitial ad was not ready to be shown.");
		  		}
		  	}
		  });
		 }
	
	/**
	 * Maps the four known AdRequest error codes to text. Any other code returns an empty string.
	 */
	private String getErrorReason(int errorCode) {
		  // The empty string is what an unlisted code leaves in the log message.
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

	// ----------------------------------------------------------------------------------------------
	// ---------------BALLOON MOVERS -------------------------------------
	// ----------------------------------------------------------------------------------------------

	public class moveeightth implements Runnable {
		/**
		 * Sprite currently rising in column eight (x=630). Each time it pops or reaches the top it
		 * is replaced by a random pool sprite.
		 */
		Sprite s8;

		/**
		 * Called from onLoadScene, so the first balloon is attached before the thread starts.
		 */
		public moveeightth(Sprite sprite) {
			s8 = sprite;
			s8.setPosition(630, 470);
			scene.attachChild(s8);
		}

		/**
		 * The Handler is bound to the Looper of the thread that builds the mover. Each message
		 * moves the current sprite up one pixel and polls the clock on that thread.
		 */
		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				// The Handler reads s8 when the message arrives, so after a swap it moves the new
				// sprite.
				s8.setPosition(s8.getX(), s8.getY() - 1);
				checkEnd();
			}
		};

		@Override
		public void run() {
			// Polling first lets a thread started after the two minutes end the round at once.
			checkEnd();
			// The loop stops on the stop flag or after two minutes. Since the balloon is replaced
			// once y <= 15, the y > 10 bound only ends the loop if queued steps outrun the checks.
			while ((s8.getY() > 10 && current < end)
					&& System.currentTimeMillis() < end) {
				try {
					// balloon reached the top or was popped: replace it
					if (s8.getY() <= 15 || !s8.isVisible()) {
						// A balloon that reached the top while still visible has escaped; one that
						// was tapped is hidden and skips this.
						if (s8.isVisible()) {
							// An escaping balloon costs a life unless it is green or blue, judged
							// by the colour index random_num8 recorded for it.
							if((random_num8 != level_color_num && random_num8 != 1)){
							synchronized (BalloonAndEngine_Level_Green_Blue.this) {
							lifecount = lifecount + 1;
							Log.d("Life Count =====>", " = " + lifecount);
							checklife();
							}
							}
						}
						// If that life loss ended the round, the thread stops here instead of
						// respawning.
						if (current >= end) break;
						// The outgoing sprite is moved back to the bottom and reset, so every
						// sprite waiting in the pool has been reset before random_sprite8 can pick
						// it again.
						s8.setPosition(630, 470);
						s8.clearEntityModifiers();
						s8.reset();
						// The old reference is kept because swapBalloon runs later on the update
						// thread.
						final Sprite oldsprite = s8;
						// The pick may return the same sprite. swapBalloon detaches before
						// attaching, so it stays on the scene.
						final Sprite newsprite = random_sprite8();
						s8 = newsprite;
						// The swap is posted, not run here, so the scene's child list is changed
						// only on the update thread.
						swapBalloon(oldsprite, s8);
						s8.setPosition(630, 470);
					}
					// One pixel per 23 ms tick. Rising from y=470 to the 15 cutoff takes 455
					// steps, about 10.5 s before overhead.
					Thread.sleep(23);
					// The move itself happens on the Handler's thread, not in this loop.
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					// Any exception, including an interrupt of the sleep, is logged and the loop
					// continues.
					Log.d("Error=============>", e.toString());
				}
			}
		}
	}

	/**
	 * Mover for column five (x=360). It shares movefirst's design and differs only in its column,
	 * its sprite array and its tick length.
	 */
	public class movefifth implements Runnable {
		Sprite s5;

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
			while ((s5.getY() > 10 && current < end)
					&& System.currentTimeMillis() < end) {
				try {
					if (s5.getY() <= 15 || !s5.isVisible()) {
						if (s5.isVisible()) {

							if((random_num5 != level_color_num && random_num5 != 1)){
							synchronized (BalloonAndEngine_Level_Green_Blue.this) {
							lifecount = lifecount + 1;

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

					// Column five ticks every 17 ms, so 455 steps take about 7.7 s.
					Thread.sleep(17);
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}
	}

	/**
	 * Mover for column one (x=10), started first in onLoadScene with its sprite taken from
	 * sprite_baloon[random_num1].
	 */
	public class movefirst implements Runnable {
		Sprite s1;

		public movefirst(Sprite sprite) {
			// There is no setPosition here, because every column-one sprite is created at (10,
			// 470) already.
			s1 = sprite;
			scene.attachChild(s1);
		}

		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				s1.setPosition(s1.getX(), s1.getY() - 1);
				checkEnd();
			}
		};

		@Override
		public void run() {
			checkEnd();
			while ((s1.getY() > 10 && current < end)
					&& System.currentTimeMillis() < end) {				
				try {
					if (s1.getY() <= 15 || !s1.isVisible()) {
						// Logged on every replacement in column one, whether the balloon was
						// popped or escaped.
						Log.d("THread is....", "Running.............");
						if (s1.isVisible()) {
							if((random_num1 != level_color_num && random_num1 != 1)){
							synchronized (BalloonAndEngine_Level_Green_Blue.this) {
							lifecount = lifecount + 1;					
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
					// Column one ticks every 25 ms, the slowest column: 455 steps take about 11.4
					// s.
					Thread.sleep(25);
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}
	}

	/**
	 * Mover for column four (x=270).
	 */
	public class movefourth implements Runnable {
		Sprite s4;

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
			while ((s4.getY() > 10 && current < end)
					&& System.currentTimeMillis() < end) {
				try {
					if (s4.getY() <= 15 || !s4.isVisible()) {
						if (s4.isVisible()) {
							if((random_num4 != level_color_num && random_num4 != 1)){
							synchronized (BalloonAndEngine_Level_Green_Blue.this) {
							lifecount = lifecount + 1;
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

					// Column four ticks every 16 ms, so 455 steps take about 7.3 s.
					Thread.sleep(16);
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}
	}

	/**
	 * Mover for column two (x=90).
	 */
	public class movesecond implements Runnable {
		Sprite s2;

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
			while ((s2.getY() > 10 && current < end)
					&& System.currentTimeMillis() < end) {
				try {
					if (s2.getY() <= 15 || !s2.isVisible()) {
						if (s2.isVisible()) {

							if((random_num2 != level_color_num && random_num2 != 1)){
							synchronized (BalloonAndEngine_Level_Green_Blue.this) {
							lifecount = lifecount + 1;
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

					// Column two ticks every 15 ms, the fastest column: 455 steps take about 6.8
					// s.
					Thread.sleep(15);
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}
	}

	/**
	 * Mover for column seven (x=540).
	 */
	public class moveseventh implements Runnable {
		Sprite s7;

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
			while ((s7.getY() > 10 && current < end)
					&& System.currentTimeMillis() < end) {
				try {
					if (s7.getY() <= 15 || !s7.isVisible()) {
						if (s7.isVisible()) {

							if((random_num7 != level_color_num && random_num7 != 1)){
							synchronized (BalloonAndEngine_Level_Green_Blue.this) {
							lifecount = lifecount + 1;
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
						// The new sprite is placed at column seven's x=540 before it starts
						// rising.
						s7.setPosition(540, 470);

					}

					// Column seven ticks every 24 ms, so 455 steps take about 10.9 s.
					Thread.sleep(24);
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}
	}

	/**
	 * Mover for column six (x=450).
	 */
	public class movesixth implements Runnable {
		Sprite s6;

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
			while ((s6.getY() > 10 && current < end)
					&& System.currentTimeMillis() < end) {
				try {
					if (s6.getY() <= 15 || !s6.isVisible()) {
						if (s6.isVisible()) {
							if((random_num6 != level_color_num && random_num6 != 1)){
							synchronized (BalloonAndEngine_Level_Green_Blue.this) {
							lifecount = lifecount + 1;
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
					// Column six also ticks every 24 ms, like column seven.
					Thread.sleep(24);
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}
	}

	/**
	 * Mover for column three (x=180).
	 */
	public class movethird implements Runnable {
		Sprite s3;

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
			while ((s3.getY() > 10 && current < end)
					&& System.currentTimeMillis() < end) {
				
				try {
					if (s3.getY() <= 15 || !s3.isVisible()) {
						if (s3.isVisible()) {
							if((random_num3 != level_color_num && random_num3 != 1)){
							synchronized (BalloonAndEngine_Level_Green_Blue.this) {
							lifecount = lifecount + 1;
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
					// Column three ticks every 23 ms, the same as column eight.
					Thread.sleep(23);
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}
	}

}
