/*
 * Runs a two-minute balloon-popping level on AndEngine. Eight columns each send one balloon at a
 * time up the screen, and the player scores by touching any colour except yellow (index 7) and
 * pink (index 4). BaseGameActivity calls onLoadEngine, onLoadResources and onLoadScene in that
 * order: they build the engine, load sounds and textures, then create the scene, the eight sprite
 * pools and one movement thread per column. Each thread recycles its column's balloon with a
 * randomly picked sprite from the same pool, while the scene touch listener hides touched balloons
 * and updates the score; both share lifecount, shootcount, the random_num fields and the
 * current/end pair. Three lost lives or the passing of end hides every balloon and shows a score
 * button, whose touch hands shootcount to showscore and finishes the activity.
 */
package com.ralvador.level_yellow;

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
 * Game activity whose lifecycle is driven by BaseGameActivity; its movement threads and Handlers
 * are inner runnables that read and write this activity's fields directly.
 */
public class BalloonAndEngine_Level_Yellow_Pink extends BaseGameActivity {

	// ===========================================================
	// Constants
	// ===========================================================

	private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 480;

	// ===========================================================
	// Fields
	// ===========================================================
	
	// Index of the balloon colour that must not be touched (pink, index 4, is forbidden too)
	private int level_color_num=7;
	/**
	 * Used only in the opening toast, so it has to match level_color_num by hand; with index 7 the
	 * toast reads Don't Touch Yellow + Pink Balloons.
	 */
	private String level_color_name="Yellow";

	private Camera mCamera;

	/**
	 * Each atlas holds a single image placed at its origin, and the paired region covering it is
	 * what the sprites are built from.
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

	/**
	 * Which assets these four fields hold depends on the ringer mode read in onLoadResources.
	 */
	private Music mMusic;
	private Sound mExplosionSound;
	private Sound mLooserSound;
	private Sound mStopSound;

	/**
	 * Set once when the activity object is constructed; end is derived from it.
	 */
	long start = System.currentTimeMillis();

	/**
	 * Not a running clock: it starts equal to start and is only ever assigned end, which works as
	 * the stop flag read by every movement loop, by checkEnd and by the break before each recycle.
	 */
	long current = System.currentTimeMillis();

	/**
	 * 1 * (60 * 2 * 1000) = 120000 ms, so the level lasts two minutes from construction of the
	 * activity object; time spent loading resources counts against it.
	 */
	long end = start + (1 * (60 * 2 * 1000));

	private org.anddev.andengine.entity.scene.Scene scene;

	private Sprite sprite_background;

	private Sprite  sprite_heart;
	private Sprite  sprite_heart2;
	private Sprite  sprite_heart3;


	/**
	 * Colour index of the sprite each column currently shows. The initial values choose the first
	 * balloons (column one starts with index 6, the red sprite), and random_spriteN overwrites
	 * them at each recycle. A movement thread compares its value with level_color_num and 4 to
	 * decide whether an escaped balloon costs a life.
	 */
	int random_num1 = 6;

	/**
	 * Column two starts with pink (4) and column three with yellow (7), so those opening balloons
	 * are ones to let pass.
	 */
	int random_num2 = 4;

	int random_num3 = 7;

	int random_num4 = 1;

	int random_num5 = 2;

	int random_num6 = 7;

	int random_num7 = 4;

	int random_num8 = 0;

	/**
	 * One pool per column, each holding all eight colours in the order acqua, blue, brown, green,
	 * pink, purple, red, yellow, so the array index is the colour index used by level_color_num
	 * and random_numN. Only the pool sprite currently attached to the scene moves and takes
	 * touches.
	 */
	private Sprite[] sprite_baloon = new Sprite[8];
	private Sprite[] sprite_baloon2 = new Sprite[8];
	private Sprite[] sprite_baloon3 = new Sprite[8];
	private Sprite[] sprite_baloon4 = new Sprite[8];
	private Sprite[] sprite_baloon5 = new Sprite[8];
	private Sprite[] sprite_baloon6 = new Sprite[8];
	private Sprite[] sprite_baloon7 = new Sprite[8];
	private Sprite[] sprite_baloon8 = new Sprite[8];

	int x;
	int y;

	/**
	 * Lives lost so far; checklife reacts to the values 1, 2 and 3, and 3 ends the level. Every
	 * increment happens while holding the activity's monitor, both in the touch listener and in
	 * the movement threads.
	 */
	int lifecount = 0;

	private Font mFont;

	private Texture mFontTexture;

	private BitmapTextureAtlas scorebuttonTexture;

	public TextureRegion scorebuttonTextureRegion;

	/**
	 * Hidden during play and shown by checklife or checkEnd when the level ends; touching it then
	 * leaves for the score screen.
	 */
	private Sprite scorebutton;

	/**
	 * Score: plus one per allowed balloon touched, minus ten (not below zero) per yellow or pink
	 * one.
	 */
	int shootcount = 0;

	/**
	 * Created and given its first load request in onLoadResources, then shown by showInterstitial
	 * at each way the level can end.
	 */
	private InterstitialAd interstitialAd;
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private static final String LOG_TAG = "InterstitialSample";

	/**
	 * Called first by BaseGameActivity. The true argument requests full screen, and the ratio
	 * policy scales the 720 by 480 camera to the display while keeping its aspect ratio.
	 * setNeedsMusic and setNeedsSound enable the engine's music and sound managers, which
	 * onLoadResources uses to create every sound.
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
	 * Runs after onLoadEngine, so mEngine is set. Prepares the ad, then the sounds by ringer mode,
	 * then every texture and the font the scene needs.
	 */
	@Override
	public void onLoadResources() {
		
		 this.interstitialAd = new InterstitialAd(this);
		    this.interstitialAd.setAdUnitId(AD_UNIT_ID);

		    // The first ad request goes out before the listener below is attached; the listener
		    // only writes to the log, so its callbacks change no game state.
		    loadInterstitial();
		    interstitialAd.setAdListener(new AdListener() {
		        @Override
		        public void onAdLoaded() {
		          Log.d(LOG_TAG, "onAdLoaded");
		        }
		        @Override
		        public void onAdFailedToLoad(int errorCode) {
		          // getErrorReason turns the numeric code into text; unknown codes show as empty
		          // parentheses.
		          String message = String.format("onAdFailedToLoad (%s)",
		              getErrorReason(errorCode));
		          Log.d(LOG_TAG, message);
		        }
		      });

		// Texture file names below resolve under assets/gfx/ and sound names under assets/mfx/;
		// MusicFactory gets the same path set separately inside each case.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");
		AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);

		// Silent and vibrate modes load the same maun.mp3 asset for all three effects and the
		// music, and the music is neither looped nor started; only normal mode loads distinct
		// effects and starts the looping background track. If an asset fails to load, the error is
		// logged and the field being assigned, plus any after it in the same try, stay unset.
		switch (am.getRingerMode()) {
		case AudioManager.RINGER_MODE_SILENT:
			Log.i("MyApp", "Silent mode");

			try {
				mExplosionSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "maun.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "maun.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "maun.mp3");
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
				mExplosionSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "maun.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "maun.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "maun.mp3");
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
				mExplosionSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "slap_2.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "looser.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "shipbell.mp3");
				MusicFactory.setAssetBasePath("mfx/");
				mMusic = MusicFactory.createMusicFromAsset(
						mEngine.getMusicManager(), this, "inside_scene_1.mp3");
				mMusic.setLooping(true);
				// Music starts here, before the scene exists, so it is already playing while the
				// textures load.
				mMusic.play();

			} catch (IOException e) {

				Log.d("Eroor IO", "e" + e);
			}
			break;
		default:
			break;
		}

		// The 1024 by 1024 atlas holds the background at its origin. Each atlas has to be handed
		// to the texture manager, as the next lines do, before sprites using its region are drawn.
		this.texture_background = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		this.textureRegion_background = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_background, this,
						"baloon_background.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_background);

		// Each balloon image gets its own 64 by 64 atlas. The touch test sizes every balloon's hit
		// box from the red atlas width (64 minus 5), so only the top-left 59 by 59 of any balloon
		// image can take touches.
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
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_yellow);

		// The heart atlas is 32 by 32 and uses plain BILINEAR filtering, not the
		// premultiplied-alpha option the other images use.
		this.texture_heart = new BitmapTextureAtlas(32, 32,
				TextureOptions.BILINEAR);

		this.textureRegion_heart = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_heart, this, "small_heart.png",
						0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_heart);

		// Glyphs of the bold default typeface, size 20, antialiased and white, are rendered into
		// this 128 by 128 texture; the texture goes to the texture manager and the font to the
		// font manager before the score text can draw.
		this.mFontTexture = new BitmapTextureAtlas(128, 128,
				TextureOptions.BILINEAR);
		this.mFont = new Font(this.mFontTexture, Typeface.create(
				Typeface.DEFAULT, Typeface.BOLD), 20, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);

		// The score button image has its own 64 by 64 atlas; its touch box in the scene listener
		// is sized separately, as 60 by 60.
		this.scorebuttonTexture = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		this.scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.scorebuttonTexture, this,
						"score_button.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.scorebuttonTexture);

	}

	/**
	 * Runs after onLoadResources, so every region and the font are ready. Children are attached
	 * back to front: background, hearts, score button, score text, then the balloons the movement
	 * runnables attach, so balloons draw over the score text and the button.
	 */
	@Override
	public org.anddev.andengine.entity.scene.Scene onLoadScene() {
		
		// The colour warning is shown once, when the scene is built.
		Toast.makeText(getApplicationContext(), "Don't Touch "+level_color_name+" + Pink Balloons", Toast.LENGTH_LONG).show();
		 
		// Registers an FPSLogger update handler on the engine, which logs the frame rate while the
		// scene runs.
		this.mEngine.registerUpdateHandler(new FPSLogger());

		this.scene = new org.anddev.andengine.entity.scene.Scene();
		this.sprite_background = new Sprite(0, 0,
				this.textureRegion_background);
		this.scene.attachChild(sprite_background);
		// Hearts sit 40 units apart at x 688; checklife hides them from the bottom up, heart3 at y
		// 130 first.
		this.sprite_heart = new Sprite(688, 50, this.textureRegion_heart);
		this.scene.attachChild(sprite_heart);
		this.sprite_heart2 = new Sprite(688, 90, this.textureRegion_heart);
		this.scene.attachChild(sprite_heart2);
		this.sprite_heart3 = new Sprite(688, 130, this.textureRegion_heart);
		this.scene.attachChild(sprite_heart3);

		this.scorebutton = new Sprite(350, 220, this.scorebuttonTextureRegion);
		this.scene.attachChild(scorebutton);

		// Created hidden so it neither draws nor passes the scorebutton.isVisible() test in the
		// touch listener until the level ends.
		scorebutton.setVisible(false);

		// Create & attach a ChangeableText
		final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont,
				"SCORE : ", "SCORE : XXXXX".length());
		// The text object was built with room for 13 characters, the length of SCORE : XXXXX, so
		// scores up to five digits fit; SCORE : 12345 is exactly 13.
		this.scene.attachChild(fpsText);

		// Every sprite of a column starts at the column's x and at y 470, near the bottom of the
		// 480-high camera; rising means decreasing y.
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

		// Columns sit at x 10, 90, 180, 270, 360, 450, 540 and 630; with 59-unit hit boxes,
		// neighbouring columns' hit boxes never overlap.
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

		// One worker thread per column, each given the sprite picked by that column's initial
		// random_num. Each runnable's constructor attaches its sprite to the scene right away, on
		// this thread, before its thread starts.
		new Thread(new movefirst(this.sprite_baloon[this.random_num1])).start();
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

		// Only ACTION_DOWN is handled; moves and ups fall through to the final return true, so the
		// listener consumes every touch event.
		this.scene
				.setOnSceneTouchListener(new org.anddev.andengine.entity.scene.Scene.IOnSceneTouchListener() {
					public boolean onSceneTouchEvent(
							org.anddev.andengine.entity.scene.Scene pScene,
							TouchEvent pSceneTouchEvent) {
						float xplus, xminus, yplus, yminus;
						if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
							// The movement threads take the same monitor around their lifecount
							// increments, so lifecount and checklife are never run by a touch and
							// a movement thread at once.
							synchronized (BalloonAndEngine_Level_Yellow_Pink.this) {
							// Tests all eight colours of the column, but only the sprite that is
							// both visible and attached can match; the rest of the pool is
							// skipped.
							for (int i = 0; i < 8; i++) {

								if (sprite_baloon[i].isVisible() && sprite_baloon[i].getParent() != null) {
									// The hit box spans from the sprite's top-left corner to 59
									// units right and down (the red atlas width 64, minus 5), with
									// the width also used for the height. Example: a balloon at
									// (90, 300) takes touches with x from 90 to 149 and y from 300
									// to 359, so a touch at (120, 340) hits.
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

										// Touching yellow (level_color_num) or pink takes 10
										// points, not going below zero, and costs a life: a score
										// of 14 drops to 4, while 7 or 10 drops to 0. Any other
										// colour adds a point and plays the pop sound.
										if (i == level_color_num || i == 4) {
											if(shootcount>10){
												shootcount = shootcount - 10;	
											}else{
												shootcount = 0;	
											}
											
											lifecount++;
											Log.d("Life Count =====>", " = "
													+ lifecount);
											checklife();
										} else {
											shootcount++;
											mExplosionSound.play();
										}
										// The text is updated for both outcomes.
										fpsText.setText("SCORE : "
												+ shootcount);

										// The balloon is hidden rather than detached, so its
										// movement thread sees !isVisible() on its next pass and
										// recycles the column without charging a life.
										sprite_baloon[i].setVisible(false);

									}
								}
							}
							// The seven loops that follow repeat the same test and scoring for
							// columns two to eight, each against its own pool.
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

										if (i == level_color_num || i == 4) {
											if(shootcount>10){
												shootcount = shootcount - 10;	
											}else{
												shootcount = 0;	
											}
											
											lifecount++;
											Log.d("Life Count =====>", " = "
													+ lifecount);
											checklife();
										} else {
											shootcount++;
											mExplosionSound.play();
										}
										fpsText.setText("SCORE : "
												+ shootcount);

										sprite_baloon2[i].setVisible(false);

									}
								}
							}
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

										if (i == level_color_num || i == 4) {
											if(shootcount>10){
												shootcount = shootcount - 10;	
											}else{
												shootcount = 0;	
											}
											
											lifecount++;
											Log.d("Life Count =====>", " = "
													+ lifecount);
											checklife();
										} else {
											shootcount++;
											mExplosionSound.play();
										}
										fpsText.setText("SCORE : "
												+ shootcount);

										sprite_baloon3[i].setVisible(false);

									}
								}
							}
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

										if (i == level_color_num || i == 4) {
											if(shootcount>10){
												shootcount = shootcount - 10;	
											}else{
												shootcount = 0;	
											}
											
											lifecount++;
											Log.d("Life Count =====>", " = "
													+ lifecount);
											checklife();
										} else {
											shootcount++;
											mExplosionSound.play();
										}
										fpsText.setText("SCORE : "
												+ shootcount);

										sprite_baloon4[i].setVisible(false);

									}
								}
							}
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

										if (i == level_color_num || i == 4) {
											if(shootcount>10){
												shootcount = shootcount - 10;	
											}else{
												shootcount = 0;	
											}
											
											lifecount++;
											Log.d("Life Count =====>", " = "
													+ lifecount);
											checklife();
										} else {
											shootcount++;
											mExplosionSound.play();
										}
										fpsText.setText("SCORE : "
												+ shootcount);

										sprite_baloon5[i].setVisible(false);

									}
								}
							}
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

										if (i == level_color_num || i == 4) {
											if(shootcount>10){
												shootcount = shootcount - 10;	
											}else{
												shootcount = 0;	
											}
											
											lifecount++;
											Log.d("Life Count =====>", " = "
													+ lifecount);
											checklife();
										} else {
											shootcount++;
											mExplosionSound.play();
										}
										fpsText.setText("SCORE : "
												+ shootcount);

										sprite_baloon6[i].setVisible(false);

									}
								}
							}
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

										if (i == level_color_num || i == 4) {
											if(shootcount>10){
												shootcount = shootcount - 10;	
											}else{
												shootcount = 0;	
											}
											
											lifecount++;
											Log.d("Life Count =====>", " = "
													+ lifecount);
											checklife();
										} else {
											shootcount++;
											mExplosionSound.play();
										}
										fpsText.setText("SCORE : "
												+ shootcount);

										sprite_baloon7[i].setVisible(false);

									}
								}
							}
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

										if (i == level_color_num || i == 4) {
											if(shootcount>10){
												shootcount = shootcount - 10;	
											}else{
												shootcount = 0;	
											}
											
											lifecount++;
											Log.d("Life Count =====>", " = "
													+ lifecount);
											checklife();
										} else {
											shootcount++;
											mExplosionSound.play();
										}
										fpsText.setText("SCORE : "
												+ shootcount);

										sprite_baloon8[i].setVisible(false);

									}
								}
							}

							// Only tested once the button is shown at the end of the level. Its
							// hit box runs from x+5 to x+60 and from y to y+60; with the button at
							// (350, 220), a touch at (380, 250) opens the score screen.
							if (scorebutton.isVisible()) {
								xplus = scorebutton.getX() + 60;
								xminus = scorebutton.getX() + 5;

								yplus = scorebutton.getY() + 60;
								yminus = scorebutton.getY();

								if (pSceneTouchEvent.getY() <= yplus
										&& pSceneTouchEvent.getY() >= yminus
										&& pSceneTouchEvent.getX() <= xplus
										&& pSceneTouchEvent.getX() >= xminus) {

									scorebutton.setVisible(false);
									// The score reaches the next screen through a static field on
									// showscore, so it has to be set before that activity starts.
									showscore.finalcount = shootcount;
									Intent intent = new Intent(
											BalloonAndEngine_Level_Yellow_Pink.this,
											showscore.class);
									startActivity(intent);
									// Finishing here means leaving the score screen does not
									// return to this finished level.
									finish();
									return true;
								}
							}
							return true;
							}
						}
						return true;
					}
				});
		return this.scene;
	}

	/**
	 * Moves column one's balloon up one unit per step and recycles it at the top or after a touch
	 * hid it. The worker thread only sleeps and posts a message; the step itself runs in the
	 * Handler, which is bound to the Looper of the thread that built this runnable, the one
	 * running onLoadScene.
	 */
	public class movefirst implements Runnable {
		Sprite s1;
		/**
		 * Each message moves the current sprite up one unit and then checks the time limit; s1 is
		 * read at handling time, so steps go to whichever sprite the thread has swapped in.
		 */
		Handler handler = new Handler() {

			public void handleMessage(Message msg) {
				s1.setPosition(s1.getX(), s1.getY() - 1);
				checkEnd();
			}
		};

		/**
		 * Column one's sprites were all created at (10, 470), so unlike the other columns this
		 * constructor does not set a start position.
		 */
		public movefirst(Sprite sprite) {

			this.s1 = sprite;
			scene.attachChild(s1);

		}

		/**
		 * The loop continues while the sprite is below y 10 and the level is running, meaning
		 * current is still below end and the clock is before end.
		 */
		public void run() {

			// Runs the end check once before the first step.
			checkEnd();
			while (s1.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {

				try {

					// Recycle point: the balloon reached y 15 near the top, or the touch listener
					// hid it. From 470 that takes 455 one-unit steps, which at this column's 25 ms
					// sleep is at least about 11.4 seconds.
					if (s1.getY() <= (15) || !s1.isVisible()) {

						Log.d("THread is....", "Running.............");

						// Only a balloon still visible at the top escaped without being touched.
						// Letting an allowed colour escape costs a life, while letting yellow or
						// pink through is free; random_num1 still holds this sprite's colour
						// because random_sprite1 changes it only further down.
						if (s1.isVisible()) {

							if (random_num1 != level_color_num && random_num1 != 4) {
								synchronized (BalloonAndEngine_Level_Yellow_Pink.this) {
								lifecount++;
								Log.d("Life Count =====>", " = " + lifecount);
								checklife();
								}
							}
						}
						// Once the level has ended, the thread stops here instead of bringing in a
						// new balloon, so the balloons hidden at the end stay hidden.
						if (current >= end) break;
						// The old sprite goes back to the bottom and has its modifiers and state
						// cleared before it returns to the pool, so a later pick does not start
						// from where this one stopped.
						s1.setPosition(10, 470);
						s1.clearEntityModifiers();
						s1.reset();
						// swapBalloon detaches the old sprite before it attaches the new one, so each
						// column has one balloon in the scene. The new pick may be the same
						// sprite, which is then attached again.
						final Sprite oldsprite = s1;

						final Sprite newsprite = random_sprite1();
						s1 = newsprite;
						swapBalloon(oldsprite, s1);
						// Places the new sprite at the column's start before its first step.
						s1.setPosition(10, 470);
					}
					// This sleep sets the column's speed, one unit per message; the other columns
					// sleep 15 to 24 ms, so balloons rise at different rates.
					Thread.sleep(25);
					handler.sendMessage(handler.obtainMessage());
				}

				catch (Exception e) {
					// Any exception, an interrupt included, is logged and the loop carries on with
					// its next test.
					Log.d("Error=============>", "" + e.toString());
				}
			}
		}

	}

	/**
	 * Same cycle as movefirst for column two at x 90, but it sleeps 15 ms, the fastest column: 455
	 * steps take at least about 6.8 seconds. Its constructor also sets the start position.
	 */
	public class movesecond implements Runnable {
		Sprite s2;
		Handler handler = new Handler() {

			public void handleMessage(Message msg) {
				s2.setPosition(s2.getX(), s2.getY() - 1);

				checkEnd();
			}
		};

		public movesecond(Sprite sprite) {
			this.s2 = sprite;
			s2.setPosition(90,470);
			scene.attachChild(s2);

		}

		public void run() {

			checkEnd();

			while (s2.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {

				try {

					if (s2.getY() <= (15) || !s2.isVisible()) {

						if (s2.isVisible()) {

							// Column two's life rule, same as column one's, reads random_num2.
							if (random_num2 != level_color_num && random_num2 != 4) {
								synchronized (BalloonAndEngine_Level_Yellow_Pink.this) {
								lifecount++;
								Log.d("Life Count =====>", " = " + lifecount);
								checklife();
								}
							}
						}
						if (current >= end) break;

						s2.setPosition(90,470);
						s2.clearEntityModifiers();
						s2.reset();
						final Sprite oldsprite = s2;

						final Sprite newsprite = random_sprite2();
						s2 = newsprite;
						swapBalloon(oldsprite, s2);
						s2.setPosition(90,470);

					}
					Thread.sleep(15);
					handler.sendMessage(handler.obtainMessage());
				}

				catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}

	}

	/**
	 * Same cycle for column three at x 180, sleeping 23 ms per step, so a full rise takes at least
	 * about 10.5 seconds.
	 */
	public class movethird implements Runnable {
		Sprite s3;
		Handler handler = new Handler() {

			public void handleMessage(Message msg) {
				s3.setPosition(s3.getX(), s3.getY() - 1);

				checkEnd();
			}
		};

		public movethird(Sprite sprite) {
			this.s3 = sprite;
			s3.setPosition(180,470);
			scene.attachChild(s3);

		}

		public void run() {

			checkEnd();

			while (s3.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {

				try {

					if (s3.getY() <= (15) || !s3.isVisible()) {

						if (s3.isVisible()) {

							if (random_num3 != level_color_num && random_num3 != 4) {
								synchronized (BalloonAndEngine_Level_Yellow_Pink.this) {
								lifecount++;
								Log.d("Life Count =====>", " = " + lifecount);
								checklife();
								}
							}
						}
						if (current >= end) break;

						s3.setPosition(180,470);
						s3.clearEntityModifiers();
						s3.reset();
						final Sprite oldsprite = s3;

						final Sprite newsprite = random_sprite3();
						s3 = newsprite;
						swapBalloon(oldsprite, s3);
						s3.setPosition(180,470);
					}
					Thread.sleep(23);
					handler.sendMessage(handler.obtainMessage());
				}

				catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}

	}

	/**
	 * Same cycle for column four at x 270, sleeping 16 ms per step, so a full rise takes at least
	 * about 7.3 seconds.
	 */
	public class movefourth implements Runnable {
		Sprite s4;
		Handler handler = new Handler() {

			public void handleMessage(Message msg) {
				s4.setPosition(s4.getX(), s4.getY() - 1);

				checkEnd();
			}
		};

		public movefourth(Sprite sprite) {
			this.s4 = sprite;
			s4.setPosition(270,470);
			scene.attachChild(s4);

		}

		public void run() {

			checkEnd();

			while (s4.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {

				try {

					if (s4.getY() <= (15) || !s4.isVisible()) {

						if (s4.isVisible()) {

							if (random_num4 != level_color_num && random_num4 != 4) {
								synchronized (BalloonAndEngine_Level_Yellow_Pink.this) {
								lifecount++;
								Log.d("Life Count =====>", " = " + lifecount);
								checklife();
								}
							}
						}
						if (current >= end) break;

						s4.setPosition(270,470);
						s4.clearEntityModifiers();
						s4.reset();
						final Sprite oldsprite = s4;

						final Sprite newsprite = random_sprite4();
						s4 = newsprite;
						swapBalloon(oldsprite, s4);
						s4.setPosition(270,470);

					}
					Thread.sleep(16);
					handler.sendMessage(handler.obtainMessage());
				}

				catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}

	}

	/**
	 * Same cycle for column five at x 360, sleeping 17 ms per step, so a full rise takes at least
	 * about 7.7 seconds.
	 */
	public class movefifth implements Runnable {
		Sprite s5;
		Handler handler = new Handler() {

			public void handleMessage(Message msg) {
				s5.setPosition(s5.getX(), s5.getY() - 1);

				checkEnd();
			}
		};

		public movefifth(Sprite sprite) {
			this.s5 = sprite;
			s5.setPosition(360,470);
			scene.attachChild(s5);

		}

		public void run() {

			checkEnd();

			while (s5.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {

				try {

					if (s5.getY() <= (15) || !s5.isVisible()) {

						if (s5.isVisible()) {

							if (random_num5 != level_color_num && random_num5 != 4) {
								synchronized (BalloonAndEngine_Level_Yellow_Pink.this) {
								lifecount++;
								Log.d("Life Count =====>", " = " + lifecount);
								checklife();
								}
							}
						}
						if (current >= end) break;

						s5.setPosition(360,470);
						s5.clearEntityModifiers();
						s5.reset();
						final Sprite oldsprite = s5;

						final Sprite newsprite = random_sprite5();
						s5 = newsprite;
						swapBalloon(oldsprite, s5);
						s5.setPosition(360,470);

					}
					Thread.sleep(17);
					handler.sendMessage(handler.obtainMessage());
				}

				catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}

	}

	/**
	 * Same cycle for column six at x 450, sleeping 24 ms per step, so a full rise takes at least
	 * about 10.9 seconds.
	 */
	public class movesixth implements Runnable {
		Sprite s6;
		Handler handler = new Handler() {

			public void handleMessage(Message msg) {
				s6.setPosition(s6.getX(), s6.getY() - 1);

				checkEnd();
			}
		};

		public movesixth(Sprite sprite) {
			this.s6 = sprite;
			s6.setPosition(450,470);
			scene.attachChild(s6);

		}

		public void run() {

			checkEnd();

			while (s6.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {

				try {

					if (s6.getY() <= (15) || !s6.isVisible()) {

						if (s6.isVisible()) {

							if (random_num6 != level_color_num && random_num6 != 4) {
								synchronized (BalloonAndEngine_Level_Yellow_Pink.this) {
								lifecount++;
								Log.d("Life Count =====>", " = " + lifecount);
								checklife();
								}
							}
						}
						if (current >= end) break;

						s6.setPosition(450,470);
						s6.clearEntityModifiers();
						s6.reset();
						final Sprite oldsprite = s6;

						final Sprite newsprite = random_sprite6();
						s6 = newsprite;
						swapBalloon(oldsprite, s6);
						s6.setPosition(450,470);

					}
					Thread.sleep(24);
					handler.sendMessage(handler.obtainMessage());
				}

				catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}

	}

	/**
	 * Same cycle for column seven, whose balloons start at x 540, sleeping 24 ms per step.
	 */
	public class moveseventh implements Runnable {
		Sprite s7;
		Handler handler = new Handler() {

			public void handleMessage(Message msg) {
				s7.setPosition(s7.getX(), s7.getY() - 1);

				checkEnd();
			}
		};

		public moveseventh(Sprite sprite) {
			this.s7 = sprite;
			s7.setPosition(540,470);
			scene.attachChild(s7);

		}

		public void run() {

			checkEnd();

			while (s7.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {

				try {

					if (s7.getY() <= (15) || !s7.isVisible()) {

						if (s7.isVisible()) {

							if (random_num7 != level_color_num && random_num7 != 4) {
								synchronized (BalloonAndEngine_Level_Yellow_Pink.this) {
								lifecount++;
								Log.d("Life Count =====>", " = " + lifecount);
								checklife();
								}
							}
						}
						if (current >= end) break;

						s7.setPosition(450,470);
						s7.clearEntityModifiers();
						s7.reset();
						final Sprite oldsprite = s7;

						final Sprite newsprite = random_sprite7();
						s7 = newsprite;
						swapBalloon(oldsprite, s7);
						s7.setPosition(540,470);

					}
					Thread.sleep(24);
					handler.sendMessage(handler.obtainMessage());
				}

				catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}

	}

	/**
	 * Same cycle for column eight at x 630, sleeping 23 ms per step.
	 */
	public class moveeightth implements Runnable {
		Sprite s8;
		Handler handler = new Handler() {

			public void handleMessage(Message msg) {
				s8.setPosition(s8.getX(), s8.getY() - 1);

				checkEnd();
			}
		};

		public moveeightth(Sprite sprite) {
			this.s8 = sprite;
			s8.setPosition(630,470);
			scene.attachChild(s8);

		}

		public void run() {

			checkEnd();

			while (s8.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {

				try {

					if (s8.getY() <= (15) || !s8.isVisible()) {

						if (s8.isVisible()) {

							if (random_num8 != level_color_num && random_num8 != 4) {
								synchronized (BalloonAndEngine_Level_Yellow_Pink.this) {
								lifecount++;
								Log.d("Life Count =====>", " = " + lifecount);
								checklife();
								}
							}
						}
						if (current >= end) break;

						s8.setPosition(630,470);
						s8.clearEntityModifiers();
						s8.reset();
						final Sprite oldsprite = s8;

						final Sprite newsprite = random_sprite8();
						s8 = newsprite;
						swapBalloon(oldsprite, s8);
						s8.setPosition(630,470);

					}
					Thread.sleep(23);
					handler.sendMessage(handler.obtainMessage());
				}

				catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}

	}

	/**
	 * nextInt(8) picks a colour from 0 to 7 with equal odds and stores it in random_num1 before
	 * returning that pool sprite, so the thread's next life check uses the colour now showing. The
	 * sprite just removed can be picked again.
	 */
	public Sprite random_sprite1() {
		Random r = new Random();
		random_num1 = r.nextInt(8);
		return sprite_baloon[(random_num1)];
	}

	/**
	 * The same pick for columns two to eight: each method updates only its own random_num field,
	 * which the matching movement thread reads.
	 */
	public Sprite random_sprite2() {
		Random r = new Random();
		random_num2 = r.nextInt(8);
		return sprite_baloon2[(random_num2)];
	}

	public Sprite random_sprite3() {
		Random r = new Random();
		random_num3 = r.nextInt(8);
		return sprite_baloon3[(random_num3)];

	}

	public Sprite random_sprite4() {
		Random r = new Random();
		random_num4 = r.nextInt(8);
		return sprite_baloon4[(random_num4)];
	}

	public Sprite random_sprite5() {
		Random r = new Random();
		random_num5 = r.nextInt(8);
		return sprite_baloon5[(random_num5)];
	}

	public Sprite random_sprite6() {
		Random r = new Random();
		random_num6 = r.nextInt(8);
		return sprite_baloon6[(random_num6)];
	}

	public Sprite random_sprite7() {
		Random r = new Random();
		random_num7 = r.nextInt(8);
		return sprite_baloon7[(random_num7)];
	}

	public Sprite random_sprite8() {
		Random r = new Random();
		random_num8 = r.nextInt(8);
		return sprite_baloon8[(random_num8)];
	}

	/**
	 * Nothing to do here; the movement threads were already started in onLoadScene.
	 */
	@Override
	public void onLoadComplete() {

	}

	@Override
	protected void onDestroy() {
		// Setting current to end first makes each worker thread leave its loop at its next test
		// and keeps checkEnd from running its end sequence once the activity is going away.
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
	 * Called after each lifecount increment while the activity's monitor is held. The first lost
	 * life hides heart3 (y 130), the second heart2 (y 90), and the third hides the top heart and
	 * ends the level; values above 3 match no branch and do nothing.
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
			// Setting current to end stops every movement loop and makes checkEnd skip its own
			// ending, so that sequence does not run a second time.
			current = end;
			// The isPlaying test covers silent and vibrate modes, where the music was loaded but
			// never started.
			if (mMusic.isPlaying()) {
				mMusic.stop();
			}
			mStopSound.play();
			// Hides all 64 pool sprites; hidden balloons are skipped by the touch test, so only
			// the score button responds from now on.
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
	 * Ends the level once the wall clock passes end. Each movement thread calls it when it starts,
	 * and every Handler step calls it too. It sets current to end before anything else, so later
	 * calls, and checklife, see the level as over.
	 */
	public void checkEnd() {

		if (System.currentTimeMillis() > end && current < end) {
			current = end;
			showInterstitial();
			if (mMusic.isPlaying()) {
				mMusic.stop();
			}
			// The stop sound and the score button mark a timeout the same way they mark losing the
			// third life.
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
			return;
		}
	}
	
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		
      switch(keyCode)
        {
        // Back shows the ad if one is loaded, stops the level and the music, and finishes without
        // going to the score screen, so the score is not passed on.
        case KeyEvent.KEYCODE_BACK:
        	showInterstitial();
        	// Stops the movement loops before the activity finishes.
        	current = end;
               if (mMusic.isPlaying()) {
            	    mMusic.stop();
             }
               finish();
        }
		
		// Only back is consumed here; all other keys get the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
	
	
	/**
	 * Builds a request that marks the emulator as a test device and starts loading. It is called
	 * only from onLoadResources, so nothing here requests another ad after one is shown.
	 */
	public void loadInterstitial() {
	    AdRequest adRequest = new AdRequest.Builder()
	        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	        .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
	        .build();
	    interstitialAd.loadAd(adRequest);
	  }
	
	/**
	 * Callers include the movement threads, through checklife and checkEnd, so the load check and
	 * show are posted to the UI thread. If the ad has not finished loading, the call only writes
	 * to the log.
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
	 * Maps the four AdRequest error codes to text for the failure log; any other code returns the
	 * empty string, giving the log line onAdFailedToLoad ().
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
	    }
	    return errorReason;
	  }
	
}
