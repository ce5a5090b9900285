/*
 * Runs one timed level of a balloon-popping game on AndEngine. Eight columns each send one
 * randomly coloured balloon up a 720×480 landscape screen, and tapping any balloon except yellow
 * (index 7) and brown (index 2) scores a point. onLoadResources loads sounds, textures and an
 * interstitial ad; onLoadScene builds the scene, all 64 balloon sprites and the touch handler,
 * then starts one thread per column that steps its balloon upward through a Handler and respawns
 * it at the bottom. The score (shootcount), lost lives (lifecount) and the stop flag (current
 * compared with end) are shared by the touch handler, the column threads, checklife and checkEnd.
 * The level stops after two minutes or three lost lives, then shows a score button that passes the
 * score to the showscore screen.
 */
package com.ralvador.level_yellow;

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
 * BaseGameActivity calls onLoadEngine, onLoadResources, onLoadScene and onLoadComplete in that
 * order. The engine therefore exists before sounds and textures are created from its managers, and
 * the texture regions exist before sprites are built from them.
 */
public class BalloonAndEngine_Level_Yellow_Brown extends BaseGameActivity {

	// ===========================================================
	// Constants
	// ===========================================================

	private static final int CAMERA_WIDTH = 720;

	/**
	 * The camera spans 0..720 by 0..480 scene units with y growing downward. Balloons start at y
	 * 470 near the bottom and rise toward y 0, and every position in this class uses these units.
	 */
	private static final int CAMERA_HEIGHT = 480;

	// ===========================================================
	// Fields
	// ===========================================================

	public TextureRegion textureRegion_background;

	public TextureRegion textureRegion_baloon_acqua;

	public TextureRegion textureRegion_baloon_blue;

	public TextureRegion textureRegion_baloon_brown;

	public TextureRegion textureRegion_baloon_green;

	public TextureRegion textureRegion_baloon_pink;

	public TextureRegion textureRegion_baloon_purple;

	public TextureRegion textureRegion_baloon_red;

	public TextureRegion textureRegion_baloon_yellow;

	public TextureRegion textureRegion_heart;

	public TextureRegion scorebuttonTextureRegion;

	private Camera mCamera;

	private BitmapTextureAtlas texture_background;

	private BitmapTextureAtlas texture_baloon_acqua;

	private BitmapTextureAtlas texture_baloon_blue;

	private BitmapTextureAtlas texture_baloon_brown;

	private BitmapTextureAtlas texture_baloon_green;

	private BitmapTextureAtlas texture_baloon_pink;

	private BitmapTextureAtlas texture_baloon_purple;

	/**
	 * Besides backing the red balloon, this atlas's width (64) is the hit-box size the touch
	 * handler uses for every balloon colour.
	 */
	private BitmapTextureAtlas texture_baloon_red;

	private BitmapTextureAtlas texture_baloon_yellow;

	private BitmapTextureAtlas texture_heart;

	private BitmapTextureAtlas scorebuttonTexture;


	/**
	 * Played for each scoring pop.
	 */
	private Sound mExplosionSound;

	/**
	 * Played once when the level ends, either by time or by the third lost life.
	 */
	private Sound mStopSound;

	/**
	 * Played when the first and the second life are lost.
	 */
	private Sound mLooserSound;

	/**
	 * Background track. It loops and starts only in normal ringer mode, and it is stopped when the
	 * level ends or Back is pressed.
	 */
	private Music mMusic;

	private Scene scene;

	private Sprite sprite_background;

	/**
	 * The three hearts at x 688 show remaining lives. checklife hides sprite_heart3 on the first
	 * loss, sprite_heart2 on the second and this one on the third.
	 */
	private Sprite sprite_heart;

	private Sprite sprite_heart2;

	private Texture mFontTexture;

	private Font mFont;

	private Sprite sprite_heart3;

	/**
	 * Stays hidden until the level ends; touching it then opens the score screen.
	 */
	private Sprite scorebutton;


	/**
	 * Loaded once in onLoadResources and shown, if ready, whenever the level ends or Back is
	 * pressed.
	 */
	private InterstitialAd interstitialAd;
	private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	private static final String LOG_TAG = "InterstitialSample";
	@Override
	public Engine onLoadEngine() {
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		// Fullscreen landscape engine. RatioResolutionPolicy scales the 720×480 camera to the
		// display while keeping its 3:2 ratio. setNeedsMusic and setNeedsSound make the engine
		// provide the music and sound managers that onLoadResources passes to MusicFactory and
		// SoundFactory.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT),
				this.mCamera).setNeedsMusic(true).setNeedsSound(true));
	}

	/**
	 * Index of the forbidden colour in every balloon array; 7 selects the yellow region. The touch
	 * handler and the column threads always test it together with the literal index 2 (brown), so
	 * both colours count as balloons the player must not touch.
	 */
	private int level_color_num = 7;

	/**
	 * Used only to build the start-up toast text.
	 */
	private String level_color_name = "Yellow";

	int x, y;

	/**
	 * Index, within the matching column array, of the balloon currently rising in that column.
	 * These starting values pick the first balloons: column one starts brown, and columns two and
	 * five start yellow. random_spriteN overwrites its number on each respawn, and the column
	 * thread reads it to decide whether an escaped balloon costs a life, so it must always match
	 * the sprite in play.
	 */
	int random_num1 = 2;

	int random_num2 = 7;

	int random_num3 = 6;

	int random_num4 = 5;

	int random_num5 = 7;

	int random_num6 = 4;

	int random_num7 = 0;

	int random_num8 = 2;

	/**
	 * Lives lost so far; checklife reacts at 1, 2 and 3. It is raised by forbidden taps and by
	 * allowed balloons escaping the top, in each case inside a lock on the activity.
	 */
	int lifecount = 0;

	/**
	 * The score: +1 per allowed pop and −10 per forbidden pop, floored at 0. It is shown in the
	 * score text and copied to showscore.finalcount.
	 */
	int shootcount = 0;

	/**
	 * Captured when the activity object is constructed, so the two-minute window also covers
	 * resource and scene loading.
	 */
	long start = System.currentTimeMillis();

	/**
	 * Works as a stop flag rather than a clock. It starts about two minutes below end, and
	 * onDestroy, onKeyDown, checklife and checkEnd only ever set it to end. Every column loop and
	 * checkEnd require current < end, so that assignment stops them all.
	 */
	long current = System.currentTimeMillis();

	/**
	 * 2 × 60 × 1000 = 120000 ms after start.
	 */
	long end = start + 2 * 60 * 1000;

	/**
	 * Column one's eight balloons, one per colour in the fixed order acqua, blue, brown, green,
	 * pink, purple, red, yellow (indices 0–7). Only the sprite picked by random_num1 is attached
	 * to the scene at a time, and the rest have no parent, which the touch handler relies on.
	 * sprite_baloon2 to sprite_baloon8 use the same order for columns two to eight.
	 */
	private Sprite[] sprite_baloon = new Sprite[8];

	private Sprite[] sprite_baloon2 = new Sprite[8];

	private Sprite[] sprite_baloon3 = new Sprite[8];

	private Sprite[] sprite_baloon4 = new Sprite[8];

	private Sprite[] sprite_baloon5 = new Sprite[8];

	private Sprite[] sprite_baloon6 = new Sprite[8];

	private Sprite[] sprite_baloon7 = new Sprite[8];

	private Sprite[] sprite_baloon8 = new Sprite[8];

	@Override
	public void onLoadResources() {
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AD_UNIT_ID);
	    // The ad loads in the background while the level runs. showInterstitial displays it only
	    // if loading has finished by then and logs otherwise.
	    loadInterstitial();
	    // The listener only logs load success or failure; after a failed load the level continues
	    // without an ad.
	    interstitialAd.setAdListener(new AdListener() {
	      @Override
	      public void onAdLoaded() {
	        Log.d(LOG_TAG, "onAdLoaded"); 
	      }

	      @Override
	      public void onAdFailedToLoad(int errorCode) {
	        // getErrorReason turns the numeric code into readable text; unknown codes give an
	        // empty reason.
	        String message = String.format("onAdFailedToLoad (%s)", 
	        		getErrorReason(errorCode)); 
	        Log.d(LOG_TAG, message); 
	      } 
	    });
		
		
		// Sound Loading
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// Sound and music asset names resolve under mfx/, and textures resolve under gfx/ (set on
		// the line above).
		SoundFactory.setAssetBasePath("mfx/");
		AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// The ringer mode is read once at load. Silent and vibrate load the same file for every
		// effect and leave the music unlooped and not started. Normal mode loads distinct effects
		// and starts the looping background track. Changing the ringer during the level has no
		// effect on this choice.
		switch (am.getRingerMode()) {
		case AudioManager.RINGER_MODE_SILENT:
			Log.i("MyApp", "Silent mode");
			try {
				mExplosionSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(),
						BalloonAndEngine_Level_Yellow_Brown.this, "maun.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset(mEngine
						.getSoundManager(),
						BalloonAndEngine_Level_Yellow_Brown.this, "maun.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(mEngine
						.getSoundManager(),
						BalloonAndEngine_Level_Yellow_Brown.this, "maun.mp3");
				MusicFactory.setAssetBasePath("mfx/");
				mMusic = MusicFactory.createMusicFromAsset(
						mEngine.getMusicManager(),
						BalloonAndEngine_Level_Yellow_Brown.this, "maun.mp3");
				mMusic.setLooping(false);
			} catch (IOException e) {
				Log.d("Eroor IO", "e" + e);
			}
			break;
		case AudioManager.RINGER_MODE_VIBRATE:
			Log.i("MyApp", "Vibrate mode");
			try {
				mExplosionSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(),
						BalloonAndEngine_Level_Yellow_Brown.this, "maun.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset(mEngine
						.getSoundManager(),
						BalloonAndEngine_Level_Yellow_Brown.this, "maun.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(mEngine
						.getSoundManager(),
						BalloonAndEngine_Level_Yellow_Brown.this, "maun.mp3");
				MusicFactory.setAssetBasePath("mfx/");
				mMusic = MusicFactory.createMusicFromAsset(
						mEngine.getMusicManager(),
						BalloonAndEngine_Level_Yellow_Brown.this, "maun.mp3");
				mMusic.setLooping(false);
			} catch (IOException e) {
				Log.d("Eroor IO", "e" + e);
			}
			break;
		case AudioManager.RINGER_MODE_NORMAL:
			Log.i("MyApp", "Normal mode");
			try {
				mExplosionSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(),
						BalloonAndEngine_Level_Yellow_Brown.this,
						"slap_2.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset(mEngine
						.getSoundManager(),
						BalloonAndEngine_Level_Yellow_Brown.this, "looser.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(mEngine
						.getSoundManager(),
						BalloonAndEngine_Level_Yellow_Brown.this,
						"shipbell.mp3");
				MusicFactory.setAssetBasePath("mfx/");
				mMusic = MusicFactory.createMusicFromAsset(
						mEngine.getMusicManager(),
						BalloonAndEngine_Level_Yellow_Brown.this,
						"inside_scene_1.mp3");
				// In normal mode only, the track loops and starts at once, before any texture or
				// scene is loaded.
				mMusic.setLooping(true);
				mMusic.play();
			} catch (IOException e) {
				Log.d("Eroor IO", "e" + e);
			}
			break;
		}

		// The background needs a 1024×1024 atlas. AndEngine atlases use power-of-two sizes, so
		// each 64×64 balloon image gets its own atlas, with its region at (0,0).
		this.texture_background = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_background = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_background, this,
						"baloon_background.png", 0, 0);

		// The atlas must be handed to the texture manager before sprites using it can draw; the
		// region only records where the image sits inside the atlas.
		this.mEngine.getTextureManager().loadTexture(texture_background);

		this.texture_baloon_acqua = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_acqua = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_baloon_acqua, this,
						"baloon_acqua.png", 0, 0);

		this.mEngine.getTextureManager().loadTexture(texture_baloon_acqua);

		this.texture_baloon_blue = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_blue = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_blue, this,
						"baloon_blue.png", 0, 0);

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
				.createFromAsset(texture_baloon_pink, this,
						"baloon_pink.png", 0, 0);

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
				.createFromAsset(this.texture_baloon_red, this,
						"baloon_red.png", 0, 0);

		this.mEngine.getTextureManager().loadTexture(texture_baloon_red);

		this.texture_baloon_yellow = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_yellow = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_baloon_yellow, this,
						"baloon_yellow.png", 0, 0);

		this.mEngine.getTextureManager().loadTexture(texture_baloon_yellow);

		/* Heart Texture... For Showing life of user.... */
		this.texture_heart = new BitmapTextureAtlas(32, 32,
				TextureOptions.BILINEAR);
		// The heart atlas is 32×32 and uses plain BILINEAR filtering instead of the
		// premultiplied-alpha option used for the balloons.
		this.textureRegion_heart = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_heart, this, "small_heart.png", 0, 0);

		this.mEngine.getTextureManager().loadTexture(texture_heart);
		
		
		// Glyphs for the bold default typeface at size 20, antialiased and white, are rendered
		// into this 128×128 atlas. Both the atlas and the font are registered here so the
		// ChangeableText in onLoadScene can draw.
		this.mFontTexture = new BitmapTextureAtlas(128, 128,
				TextureOptions.BILINEAR);
		this.mFont = new Font(this.mFontTexture, Typeface.create(
				Typeface.DEFAULT, Typeface.BOLD), 20, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(mFontTexture);
		this.mEngine.getFontManager().loadFont(mFont);
		// Sprite Button Loading
		this.scorebuttonTexture = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The score button image gets its own 64×64 atlas, loaded like the balloons.
		this.scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.scorebuttonTexture, this,
						"score_button.png", 0, 0);

		this.mEngine.getTextureManager().loadTexture(scorebuttonTexture);

		/* Sprite Button Loading and Setting Ends.... */
	}

	@Override
	public Scene onLoadScene() {
		// Shows the rule built from level_color_name, which reads "Don't Touch Yellow + Brown
		// Balloons".
		Toast.makeText(getApplicationContext(),
				"Don't Touch "+level_color_name+" + Brown " + "Balloons", Toast.LENGTH_LONG)
				.show();
		// Logs the frame rate periodically while the engine runs.
		this.mEngine.registerUpdateHandler(new FPSLogger());

		this.scene = new Scene();

		// The background is attached first so it is drawn beneath every later child; AndEngine
		// draws children in attach order.
		this.sprite_background = new Sprite(0, 0,
				textureRegion_background);

		this.scene.attachChild(this.sprite_background);

		this.sprite_heart = new Sprite(688, 50, this.textureRegion_heart);

		this.scene.attachChild(sprite_heart);

		this.sprite_heart2 = new Sprite(688, 90, this.textureRegion_heart);

		this.scene.attachChild(sprite_heart2);

		this.sprite_heart3 = new Sprite(688, 130, this.textureRegion_heart);

		this.scene.attachChild(sprite_heart3);

		// The button is attached now but hidden. Only checklife and checkEnd make it visible, and
		// the touch handler checks isVisible before acting on a touch there.
		this.scorebutton = new Sprite(350, 220, this.scorebuttonTextureRegion);

		this.scene.attachChild(scorebutton);
		this.scorebutton.setVisible(false);
		// The text capacity is fixed at 13 characters ("SCORE : XXXXX".length()): the 8-character
		// prefix plus up to five score digits.
		final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont,
				"SCORE : ", "SCORE : XXXXX".length());
		scene.attachChild(fpsText);

		/* First level Balloon */
		sprite_baloon[0] = new Sprite(10, 470,
				textureRegion_baloon_acqua);

		// All 64 sprites are created at their column's start point (x 10, 90, 180 … 630; y 470)
		// and are attached only when chosen for that column.
		sprite_baloon[1] = new Sprite(10, 470,
				textureRegion_baloon_blue);

		sprite_baloon[2] = new Sprite(10, 470,
				textureRegion_baloon_brown);

		sprite_baloon[3] = new Sprite(10, 470,
				textureRegion_baloon_green);

		sprite_baloon[4] = new Sprite(10, 470,
				textureRegion_baloon_pink);

		sprite_baloon[5] = new Sprite(10, 470,
				textureRegion_baloon_purple);

		sprite_baloon[6] = new Sprite(10, 470, textureRegion_baloon_red);

		sprite_baloon[7] = new Sprite(10, 470,
				textureRegion_baloon_yellow);

		/* second level Balloon */
		sprite_baloon2[0] = new Sprite(90, 470,
				textureRegion_baloon_acqua);

		sprite_baloon2[1] = new Sprite(90, 470,
				textureRegion_baloon_blue);

		sprite_baloon2[2] = new Sprite(90, 470,
				textureRegion_baloon_brown);

		sprite_baloon2[3] = new Sprite(90, 470,
				textureRegion_baloon_green);

		sprite_baloon2[4] = new Sprite(90, 470,
				textureRegion_baloon_pink);

		sprite_baloon2[5] = new Sprite(90, 470,
				textureRegion_baloon_purple);

		sprite_baloon2[6] = new Sprite(90, 470, textureRegion_baloon_red);

		sprite_baloon2[7] = new Sprite(90, 470,
				textureRegion_baloon_yellow);

		/* third level Balloon */
		sprite_baloon3[0] = new Sprite(180, 470,
				textureRegion_baloon_acqua);

		sprite_baloon3[1] = new Sprite(180, 470,
				textureRegion_baloon_blue);

		sprite_baloon3[2] = new Sprite(180, 470,
				textureRegion_baloon_brown);

		sprite_baloon3[3] = new Sprite(180, 470,
				textureRegion_baloon_green);

		sprite_baloon3[4] = new Sprite(180, 470,
				textureRegion_baloon_pink);

		sprite_baloon3[5] = new Sprite(180, 470,
				textureRegion_baloon_purple);

		sprite_baloon3[6] = new Sprite(180, 470, textureRegion_baloon_red);

		sprite_baloon3[7] = new Sprite(180, 470,
				textureRegion_baloon_yellow);

		/* forth level Balloon */
		sprite_baloon4[0] = new Sprite(270, 470,
				textureRegion_baloon_acqua);

		sprite_baloon4[1] = new Sprite(270, 470,
				textureRegion_baloon_blue);

		sprite_baloon4[2] = new Sprite(270, 470,
				textureRegion_baloon_brown);

		sprite_baloon4[3] = new Sprite(270, 470,
				textureRegion_baloon_green);

		sprite_baloon4[4] = new Sprite(270, 470,
				textureRegion_baloon_pink);

		sprite_baloon4[5] = new Sprite(270, 470,
				textureRegion_baloon_purple);

		sprite_baloon4[6] = new Sprite(270, 470, textureRegion_baloon_red);

		sprite_baloon4[7] = new Sprite(270, 470,
				textureRegion_baloon_yellow);

		/* fifth level Balloon */
		sprite_baloon5[0] = new Sprite(360, 470,
				textureRegion_baloon_acqua);

		sprite_baloon5[1] = new Sprite(360, 470,
				textureRegion_baloon_blue);

		sprite_baloon5[2] = new Sprite(360, 470,
				textureRegion_baloon_brown);

		sprite_baloon5[3] = new Sprite(360, 470,
				textureRegion_baloon_green);

		sprite_baloon5[4] = new Sprite(360, 470,
				textureRegion_baloon_pink);

		sprite_baloon5[5] = new Sprite(360, 470,
				textureRegion_baloon_purple);

		sprite_baloon5[6] = new Sprite(360, 470, textureRegion_baloon_red);

		sprite_baloon5[7] = new Sprite(360, 470,
				textureRegion_baloon_yellow);

		/* sixth level Balloon */
		sprite_baloon6[0] = new Sprite(450, 470,
				textureRegion_baloon_acqua);

		sprite_baloon6[1] = new Sprite(450, 470,
				textureRegion_baloon_blue);

		sprite_baloon6[2] = new Sprite(450, 470,
				textureRegion_baloon_brown);

		sprite_baloon6[3] = new Sprite(450, 470,
				textureRegion_baloon_green);

		sprite_baloon6[4] = new Sprite(450, 470,
				textureRegion_baloon_pink);

		sprite_baloon6[5] = new Sprite(450, 470,
				textureRegion_baloon_purple);

		sprite_baloon6[6] = new Sprite(450, 470, textureRegion_baloon_red);

		sprite_baloon6[7] = new Sprite(450, 470,
				textureRegion_baloon_yellow);

		/* seventh level Balloon */
		sprite_baloon7[0] = new Sprite(540, 470,
				textureRegion_baloon_acqua);

		sprite_baloon7[1] = new Sprite(540, 470,
				textureRegion_baloon_blue);

		sprite_baloon7[2] = new Sprite(540, 470,
				textureRegion_baloon_brown);

		sprite_baloon7[3] = new Sprite(540, 470,
				textureRegion_baloon_green);

		sprite_baloon7[4] = new Sprite(540, 470,
				textureRegion_baloon_pink);

		sprite_baloon7[5] = new Sprite(540, 470,
				textureRegion_baloon_purple);

		sprite_baloon7[6] = new Sprite(540, 470, textureRegion_baloon_red);

		sprite_baloon7[7] = new Sprite(540, 470,
				textureRegion_baloon_yellow);

		/* eightth level Balloon */
		sprite_baloon8[0] = new Sprite(630, 470,
				textureRegion_baloon_acqua);

		sprite_baloon8[1] = new Sprite(630, 470,
				textureRegion_baloon_blue);

		sprite_baloon8[2] = new Sprite(630, 470,
				textureRegion_baloon_brown);

		sprite_baloon8[3] = new Sprite(630, 470,
				textureRegion_baloon_green);

		sprite_baloon8[4] = new Sprite(630, 470,
				textureRegion_baloon_pink);

		sprite_baloon8[5] = new Sprite(630, 470,
				textureRegion_baloon_purple);

		sprite_baloon8[6] = new Sprite(630, 470, textureRegion_baloon_red);

		sprite_baloon8[7] = new Sprite(630, 470,
				textureRegion_baloon_yellow);

		/* Final Setting of all Levels Balloons */
		new Thread(new movefirst(sprite_baloon[random_num1])).start();

		// Each column thread starts with the sprite selected by the fixed random_numN value, and
		// the runnable's constructor attaches it on this thread before the thread runs. Columns
		// differ only in x position and sleep interval (15–25 ms), and the interval sets each
		// column's speed.
		new Thread(new movesecond(sprite_baloon2[random_num2])).start();

		new Thread(new movethird(sprite_baloon3[random_num3])).start();

		new Thread(new movefourth(sprite_baloon4[random_num4])).start();

		new Thread(new movefifth(sprite_baloon5[random_num5])).start();

		new Thread(new movesixth(sprite_baloon6[random_num6])).start();

		new Thread(new moveseventh(sprite_baloon7[random_num7])).start();

		new Thread(new moveeightth(sprite_baloon8[random_num8])).start();

		this.scene
				.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
					@Override
					public boolean onSceneTouchEvent(final Scene pScene,
							final TouchEvent pSceneTouchEvent) {
						// Only finger-down events change game state; up and other events are
						// consumed without effect.
						if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
							// Locks the activity, the same monitor the column threads take before
							// raising lifecount, so a tap and an escape cannot update lifecount or
							// call checklife at the same time.
							synchronized (BalloonAndEngine_Level_Yellow_Brown.this) {

							for (int i = 0; i < 8; i++) {
								// Skipping unattached sprites (no parent) and popped ones
								// (invisible) means only the colour in play can be hit, and each
								// balloon only once.
								if (sprite_baloon[i].isVisible() && sprite_baloon[i].getParent() != null) {
									// The hit box runs from the sprite's top-left corner 59 units
									// right and down (atlas width 64 minus 5). For example, a
									// balloon at (90, 300) is hit by touches with x in 90..149 and
									// y in 300..359.
									float xplus = sprite_baloon[i].getX() + texture_baloon_red
											.getWidth() - 5;
									float xminus = sprite_baloon[i].getX();
									float yplus = sprite_baloon[i].getY() + texture_baloon_red
											.getWidth() - 5;
									float yminus = sprite_baloon[i].getY();
									if ((pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent
											.getY() >= yminus)) {
										if ((pSceneTouchEvent.getX() <= xplus)
												&& (pSceneTouchEvent.getX() >= xminus)) {
											// Every index except level_color_num (7, yellow) and 2
											// (brown) scores; the two forbidden colours fall to
											// the else branch.
											if (i != level_color_num&&i!=2) {
												shootcount++;
												mExplosionSound.play();
											} else {
												// A forbidden pop loses 10 points, floored at zero
												// (25 becomes 15, 7 becomes 0), and also costs a
												// life.
												if (shootcount > 10)
													shootcount -= 10;
												else
													shootcount = 0;
												lifecount++;
												Log.d("Life Count =====>", " = "
														+ lifecount);
												checklife();
											}

											fpsText.setText("SCORE : "
													+ shootcount);
											// Hiding the sprite is how its column thread learns
											// the balloon was popped; the thread then respawns it
											// without a penalty.
											sprite_baloon[i].setVisible(false);
										}
									}
								}
							}

							// Columns two to eight repeat the same hit test, scoring and hiding
							// against their own arrays.
							for (int i = 0; i < 8; i++) {
								if (sprite_baloon2[i].isVisible() && sprite_baloon2[i].getParent() != null) {
									float xplus = sprite_baloon2[i].getX() + texture_baloon_red
											.getWidth() - 5;
									float xminus = sprite_baloon2[i].getX();
									float yplus = sprite_baloon2[i].getY() + texture_baloon_red
											.getWidth() - 5;
									float yminus = sprite_baloon2[i].getY();
									if (pSceneTouchEvent.getY() <= yplus
											&& pSceneTouchEvent.getY() >= yminus) {
										if (pSceneTouchEvent.getX() <= xplus
												&& pSceneTouchEvent.getX() >= xminus) {
											if (i != level_color_num&&i!=2) {
												shootcount++;
												mExplosionSound.play();
											} else {
												if (shootcount > 10)
													shootcount -= 10;
												else
													shootcount = 0;
												lifecount++;
												Log.d("Life Count =====>", " = "
														+ lifecount);
												checklife();
											}

											fpsText.setText("SCORE : "
													+ shootcount);
											sprite_baloon2[i].setVisible(false);
										}
									}
								}
							}

							for (int i = 0; i < 8; i++) {
								if (sprite_baloon3[i].isVisible() && sprite_baloon3[i].getParent() != null) {
									float xplus = sprite_baloon3[i].getX() + texture_baloon_red
											.getWidth() - 5;
									float xminus = sprite_baloon3[i].getX();
									float yplus = sprite_baloon3[i].getY() + texture_baloon_red
											.getWidth() - 5;
									float yminus = sprite_baloon3[i].getY();
									if (pSceneTouchEvent.getY() <= yplus
											&& pSceneTouchEvent.getY() >= yminus) {
										if (pSceneTouchEvent.getX() <= xplus
												&& pSceneTouchEvent.getX() >= xminus) {
											if (i != level_color_num&&i!=2) {
												shootcount++;
												mExplosionSound.play();
											} else {
												if (shootcount > 10)
													shootcount -= 10;
												else
													shootcount = 0;
												lifecount++;
												Log.d("Life Count =====>", " = "
														+ lifecount);
												checklife();
											}

											fpsText.setText("SCORE : "
													+ shootcount);
											sprite_baloon3[i].setVisible(false);
										}
									}
								}
							}

							for (int i = 0; i < 8; i++) {
								if (sprite_baloon4[i].isVisible() && sprite_baloon4[i].getParent() != null) {
									float xplus = sprite_baloon4[i].getX() + texture_baloon_red
											.getWidth() - 5;
									float xminus = sprite_baloon4[i].getX();
									float yplus = sprite_baloon4[i].getY() + texture_baloon_red
											.getWidth() - 5;
									float yminus = sprite_baloon4[i].getY();
									if (pSceneTouchEvent.getY() <= yplus
											&& pSceneTouchEvent.getY() >= yminus) {
										if (pSceneTouchEvent.getX() <= xplus
												&& pSceneTouchEvent.getX() >= xminus) {
											if (i != level_color_num&&i!=2) {
												shootcount++;
												mExplosionSound.play();
											} else {
												if (shootcount > 10)
													shootcount -= 10;
												else
													shootcount = 0;
												lifecount++;
												Log.d("Life Count =====>", " = "
														+ lifecount);
												checklife();
											}

											fpsText.setText("SCORE : "
													+ shootcount);
											sprite_baloon4[i].setVisible(false);
										}
									}
								}
							}

							for (int i = 0; i < 8; i++) {
								if (sprite_baloon5[i].isVisible() && sprite_baloon5[i].getParent() != null) {
									float xplus = sprite_baloon5[i].getX() + texture_baloon_red
											.getWidth() - 5;
									float xminus = sprite_baloon5[i].getX();
									float yplus = sprite_baloon5[i].getY() + texture_baloon_red
											.getWidth() - 5;
									float yminus = sprite_baloon5[i].getY();
									if (pSceneTouchEvent.getY() <= yplus
											&& pSceneTouchEvent.getY() >= yminus) {
										if (pSceneTouchEvent.getX() <= xplus
												&& pSceneTouchEvent.getX() >= xminus) {
											if (i != level_color_num&&i!=2) {
												shootcount++;
												mExplosionSound.play();
											} else {
												if (shootcount > 10)
													shootcount -= 10;
												else
													shootcount = 0;
												lifecount++;
												Log.d("Life Count =====>", " = "
														+ lifecount);
												checklife();
											}

											fpsText.setText("SCORE : "
													+ shootcount);
											sprite_baloon5[i].setVisible(false);
										}
									}
								}
							}

							for (int i = 0; i < 8; i++) {
								if (sprite_baloon6[i].isVisible() && sprite_baloon6[i].getParent() != null) {
									float xplus = sprite_baloon6[i].getX() + texture_baloon_red
											.getWidth() - 5;
									float xminus = sprite_baloon6[i].getX();
									float yplus = sprite_baloon6[i].getY() + texture_baloon_red
											.getWidth() - 5;
									float yminus = sprite_baloon6[i].getY();
									if (pSceneTouchEvent.getY() <= yplus
											&& pSceneTouchEvent.getY() >= yminus) {
										if (pSceneTouchEvent.getX() <= xplus
												&& pSceneTouchEvent.getX() >= xminus) {
											if (i != level_color_num&&i!=2) {
												shootcount++;
												mExplosionSound.play();
											} else {
												if (shootcount > 10)
													shootcount -= 10;
												else
													shootcount = 0;
												lifecount++;
												Log.d("Life Count =====>", " = "
														+ lifecount);
												checklife();
											}

											fpsText.setText("SCORE : "
													+ shootcount);
											sprite_baloon6[i].setVisible(false);
										}
									}
								}
							}

							for (int i = 0; i < 8; i++) {
								if (sprite_baloon7[i].isVisible() && sprite_baloon7[i].getParent() != null) {
									float xplus = sprite_baloon7[i].getX() + texture_baloon_red
											.getWidth() - 5;
									float xminus = sprite_baloon7[i].getX();
									float yplus = sprite_baloon7[i].getY() + texture_baloon_red
											.getWidth() - 5;
									float yminus = sprite_baloon7[i].getY();
									if (pSceneTouchEvent.getY() <= yplus
											&& pSceneTouchEvent.getY() >= yminus) {
										if (pSceneTouchEvent.getX() <= xplus
												&& pSceneTouchEvent.getX() >= xminus) {
											if (i != level_color_num&&i!=2) {
												shootcount++;
												mExplosionSound.play();
											} else {
												if (shootcount > 10)
													shootcount -= 10;
												else
													shootcount = 0;
												lifecount++;
												Log.d("Life Count =====>", " = "
														+ lifecount);
												checklife();
											}

											fpsText.setText("SCORE : "
													+ shootcount);
											sprite_baloon7[i].setVisible(false);
										}
									}
								}
							}

							for (int i = 0; i < 8; i++) {
								if (sprite_baloon8[i].isVisible() && sprite_baloon8[i].getParent() != null) {
									float xplus = sprite_baloon8[i].getX() + texture_baloon_red
											.getWidth() - 5;
									float xminus = sprite_baloon8[i].getX();
									float yplus = sprite_baloon8[i].getY() + texture_baloon_red
											.getWidth() - 5;
									float yminus = sprite_baloon8[i].getY();
									if (pSceneTouchEvent.getY() <= yplus
											&& pSceneTouchEvent.getY() >= yminus) {
										if (pSceneTouchEvent.getX() <= xplus
												&& pSceneTouchEvent.getX() >= xminus) {
											if (i != level_color_num&&i!=2) {
												shootcount++;
												mExplosionSound.play();
											} else {
												if (shootcount > 10)
													shootcount -= 10;
												else
													shootcount = 0;
												lifecount++;
												Log.d("Life Count =====>", " = "
														+ lifecount);
												checklife();
											}

											fpsText.setText("SCORE : "
													+ shootcount);
											sprite_baloon8[i].setVisible(false);
										}
									}
								}
							}

							// The score button's hit box runs from x+5 to x+60 and from y to y+60.
							// At its position (350, 220) that is x 355..410 and y 220..280.
							if (scorebutton.isVisible()) {
								float xplus = scorebutton.getX() + 60;
								float xminus = scorebutton.getX() + 5;
								float yplus = scorebutton.getY() + 60;
								float yminus = scorebutton.getY();
								if (pSceneTouchEvent.getY() <= yplus
										&& pSceneTouchEvent.getY() >= yminus) {
									if (pSceneTouchEvent.getX() <= xplus
											&& pSceneTouchEvent.getX() >= xminus) {
										scorebutton.setVisible(false);
										// The score is handed over through showscore's static
										// finalcount field before the score screen starts.
										showscore.finalcount = shootcount;
										BalloonAndEngine_Level_Yellow_Brown.this
												.startActivity(new Intent(
														BalloonAndEngine_Level_Yellow_Brown.this,
														showscore.class));
										// finish ends this level, so Back from the score screen
										// does not return to it.
										finish();
									}
								}
							}
							// Every branch reports the touch as handled.
							return true;
							}
						} else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
							return true;
						} else
							return true;
					}
				});

		return this.scene;
	}

	/**
	 * Drives column one at x 10. run loops on its own thread, sleeping and then posting a message
	 * whose handler moves the current sprite up one unit. When the balloon nears the top or has
	 * been popped, run swaps it for a new random colour at the bottom.
	 */
	public class movefirst implements Runnable {
		Sprite s1;

		/**
		 * Attaches directly instead of through swapBalloon because it runs inside onLoadScene,
		 * before the scene is returned to the engine.
		 */
		public movefirst(Sprite p) {
			s1 = p;

			scene.attachChild(s1);
		}

		/**
		 * Created by a field initializer, so the Handler binds to the looper of the thread that
		 * constructs the runnable (the one running onLoadScene), and handleMessage runs there, not
		 * on the column thread. Each message raises s1 by one unit and checks the time limit.
		 */
		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				s1.setPosition(s1.getX(), s1.getY() - 1);
				checkEnd();
			}
		};

		@Override
		public void run() {
			// Checked once before looping, so a level that has already expired ends immediately.
			checkEnd();
			// With a 25 ms sleep and one unit per message, a balloon needs about 455 steps to rise
			// from y 470 to 15, roughly eleven seconds or more per trip.
			while (s1.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {
				try {
					// Respawn a balloon that reached the top or was popped
					if (s1.getY() <= 15 || !s1.isVisible()) {
						Log.d("THread is....", "Running.............");
						if (s1.isVisible()) {
							// A balloon still visible at the top has escaped. It costs a life only
							// if its colour is not forbidden (not index 7 or 2); popped balloons
							// are invisible and skip this check.
							if ((random_num1 != level_color_num&&random_num1!=2)) {

								// The same lock as the touch handler, so lifecount changes and
								// checklife calls from different columns and taps do not
								// interleave.
								synchronized (BalloonAndEngine_Level_Yellow_Brown.this) {
								lifecount++;
								Log.d("Life Count =====>", " = " + lifecount);
								checklife();
								}
							}
						}
						// If that lost life ended the level (checklife sets current to end), no
						// further balloon is spawned.
						if (current >= end) break;
						// The outgoing sprite goes back to the column start, and reset restores
						// its default state, including visibility, so a popped balloon can be
						// picked again later.
						s1.setPosition(10, 470);
						s1.clearEntityModifiers();
						s1.reset();
						// swapBalloon detaches it before attaching the next one. random_sprite1
						// can return this same sprite, and it must not be attached twice.
						final Sprite oldsprite = s1;
						final Sprite newsprite = random_sprite1();
						// newsprite is local to this column, so each column keeps its own pick. Its
						// value is copied into s1 immediately.
						s1 = newsprite;
						swapBalloon(oldsprite, s1);
						// The chosen sprite is placed at the column start whatever position it
						// last had.
						s1.setPosition(10, 470);
					}
					// The sleep sets the column's speed, while the move itself happens in
					// handleMessage. Any exception, including an interrupt, is logged and the loop
					// carries on.
					Thread.sleep(25);
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}
	}

	/**
	 * Same cycle as column one at x 90 with a 15 ms sleep, the fastest column; random_num2 tracks
	 * its colour.
	 */
	public class movesecond implements Runnable {
		Sprite s2;

		public movesecond(Sprite p) {
			s2 = p;
			// Unlike column one's constructor, this one also moves the sprite to the column start.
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

						if (s2.isVisible()) {
							// The escape penalty reads random_num2, which random_sprite2 keeps in
							// step with s2.
							if ((random_num2 != level_color_num&&random_num2!=2)) {
								synchronized (BalloonAndEngine_Level_Yellow_Brown.this) {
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
					Thread.sleep(15);
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}
	}

	/**
	 * Same cycle as column one at x 180 with a 23 ms sleep; random_num3 tracks its colour.
	 */
	public class movethird implements Runnable {
		Sprite s3;

		public movethird(Sprite p) {
			s3 = p;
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
						if (s3.isVisible()) {
							if ((random_num3 != level_color_num&&random_num3!=2)) {

								synchronized (BalloonAndEngine_Level_Yellow_Brown.this) {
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
					Thread.sleep(23);
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		} 
	}

	/**
	 * Same cycle as column one at x 270 with a 16 ms sleep; random_num4 tracks its colour.
	 */
	public class movefourth implements Runnable {
		Sprite s4;

		public movefourth(Sprite p) {
			s4 = p;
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
						if (s4.isVisible()) {
							if ((random_num4 != level_color_num&&random_num4!=2)) {

								synchronized (BalloonAndEngine_Level_Yellow_Brown.this) {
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
					Thread.sleep(16);
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}
	}

	/**
	 * Same cycle as column one at x 360 with a 17 ms sleep; random_num5 tracks its colour.
	 */
	public class movefifth implements Runnable {
		Sprite s5;

		public movefifth(Sprite p) {
			s5 = p;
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
						if (s5.isVisible()) {
							if ((random_num5 != level_color_num&&random_num5!=2)) {

								synchronized (BalloonAndEngine_Level_Yellow_Brown.this) {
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

					Thread.sleep(17);
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}
	}

	/**
	 * Same cycle as column one at x 450 with a 24 ms sleep; random_num6 tracks its colour.
	 */
	public class movesixth implements Runnable {
		Sprite s6;

		public movesixth(Sprite p) {
			s6 = p;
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
						if (s6.isVisible()) {
							if ((random_num6 != level_color_num&&random_num6!=2)) {

								synchronized (BalloonAndEngine_Level_Yellow_Brown.this) {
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
					Thread.sleep(24);
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}
	}

	/**
	 * Same cycle as column one with a 24 ms sleep; new balloons are placed at x 540, and
	 * random_num7 tracks their colour.
	 */
	public class moveseventh implements Runnable {
		Sprite s7;

		public moveseventh(Sprite p) {
			s7 = p;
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
						if (s7.isVisible()) {
							if ((random_num7 != level_color_num&&random_num7!=2)) {

								synchronized (BalloonAndEngine_Level_Yellow_Brown.this) {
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
					Thread.sleep(24);
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}
	}

	/**
	 * Same cycle as column one at x 630 with a 23 ms sleep; random_num8 tracks its colour.
	 */
	public class moveeightth implements Runnable {
		Sprite s8;

		public moveeightth(Sprite p) {
			s8 = p;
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
						if (s8.isVisible()) {
							if ((random_num8 != level_color_num&&random_num8!=2)) {
								synchronized (BalloonAndEngine_Level_Yellow_Brown.this) {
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
					Thread.sleep(23);
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}
	}

	// Picks a random balloon colour for each column
	public Sprite random_sprite1() {
		// Uses a fresh Random on each call. nextInt(8) gives 0..7, one of the eight colour
		// indices. The index is stored before the sprite is returned, so the column thread's
		// escape check sees the colour now in play.
		Random r1 = new Random();
		random_num1 = r1.nextInt(8);
		return sprite_baloon[random_num1];
	}

	public Sprite random_sprite2() {
		// Same as random_sprite1, for column two's array and random_num2; the following methods
		// repeat this for columns three to eight.
		Random r2 = new Random();
		random_num2 = r2.nextInt(8);
		return sprite_baloon2[random_num2];
	}

	public Sprite random_sprite3() {
		Random r3 = new Random();
		random_num3 = r3.nextInt(8);
		return sprite_baloon3[random_num3];
	}

	public Sprite random_sprite4() {
		Random r4 = new Random();
		random_num4 = r4.nextInt(8);
		return sprite_baloon4[random_num4];
	}

	public Sprite random_sprite5() {
		Random r5 = new Random();
		random_num5 = r5.nextInt(8);
		return sprite_baloon5[random_num5];
	}

	public Sprite random_sprite6() {
		Random r6 = new Random();
		random_num6 = r6.nextInt(8);
		return sprite_baloon6[random_num6];
	}

	public Sprite random_sprite7() {
		Random r7 = new Random();
		random_num7 = r7.nextInt(8);
		return sprite_baloon7[random_num7];
	}

	public Sprite random_sprite8() {
		Random r8 = new Random();
		random_num8 = r8.nextInt(8);
		return sprite_baloon8[random_num8];
	}

	/**
	 * Nothing runs after loading; the column threads were already started in onLoadScene.
	 */
	@Override
	public void onLoadComplete() {

	}

	@Override
	protected void onDestroy() {
		// Each column thread leaves its loop at its next condition check once current equals end.
		current = end;
		super.onDestroy();
	}

	/**
	 * Detaches the old balloon and attaches the new one on the update thread, which owns the
	 * scene's child list. Detach runs first, so both may be the same sprite.
	 */
	private void swapBalloon(final Sprite oldSprite, final Sprite newSprite) {
		// Queued rather than run directly because the caller is a column thread. The swap happens
		// on the next engine update, after the caller has already positioned the new sprite.
		mEngine.runOnUpdateThread(new Runnable() {
			public void run() {
				scene.detachChild(oldSprite);
				scene.attachChild(newSprite);
			}
		});
	}

	/**
	 * Maps lost lives to effects: 1 and 2 hide a heart and play the loss sound, and 3 ends the
	 * level. Values above 3 match no branch, so later calls do nothing. Every caller shown holds
	 * the activity lock.
	 */
	public void checklife() {
		if (lifecount == 1) {
			this.sprite_heart3.setVisible(false);
			mLooserSound.play();
		}
		if (lifecount == 2) {
			this.sprite_heart2.setVisible(false);
			mLooserSound.play();
		}
		if (lifecount == 3) {
			// The ad display is posted to the UI thread, so the hiding and sounds below run
			// without waiting for it.
			showInterstitial();
			this.sprite_heart.setVisible(false);
			// Setting current to end stops every column loop and keeps checkEnd from running its
			// end sequence as well.
			this.current = end;
			if (mMusic.isPlaying()) {
				mMusic.stop();
			}
			mStopSound.play();
			// All 64 balloons are hidden, so the touch handler, which skips invisible sprites, can
			// no longer score any of them.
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
	 * Runs its end sequence at most once, because current is set to end before anything else and
	 * the test then fails. It is called before each column loop starts and after every one-unit
	 * move.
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
		// Back ends the level like a timeout but skips the score screen: it shows the ad if ready,
		// stops the loops and music, and closes this activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showInterstitial();
			current = end;
			if (mMusic.isPlaying()) {
				mMusic.stop();
			}
			this.finish();
		}
		// Only Back is reported as handled; other keys get the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
	 /**
	  * Builds a request that marks the emulator and a listed device as test devices, then starts
	  * the asynchronous load. The outcome reaches the listener set in onLoadResources.
	  */
	 public void loadInterstitial() {
		    AdRequest adRequest =
		        new AdRequest.Builder()
		            .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		            .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
		            .build();
		    interstitialAd.loadAd(adRequest);
		    
		  }
		 /**
		  * Posted to the UI thread because callers include the column threads and the Handler.
		  * show is called only after isLoaded reports the ad ready.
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
		   * Turns the four AdRequest error codes into log text; any other code yields an empty
		   * string.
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
