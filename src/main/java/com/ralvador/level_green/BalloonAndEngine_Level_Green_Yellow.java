/*
 * Runs a two-minute balloon level: eight columns each float one balloon at a time up a 720 by 480
 * landscape scene, and a tap scores unless the balloon is green or yellow. onLoadResources loads
 * ads, textures and sounds; then onLoadScene builds the scene and starts one mover thread per
 * column. Each mover nudges its sprite up a pixel per tick and recycles it with a random colour at
 * the top. Touches and movers share shootcount and lifecount under the activity's monitor. A third
 * lost life, or the clock passing end, sets current to end, which stops every mover and reveals a
 * score button leading to showscore.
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
 * The engine calls onLoadEngine, onLoadResources and onLoadScene in that order, so each step can
 * use what the one before it set up. After that the scene, the sprite arrays and the counters are
 * shared between the touch listener and the eight column mover threads.
 */
public class BalloonAndEngine_Level_Green_Yellow extends BaseGameActivity {


	// ===========================================================
	// Constants
	// ===========================================================

	private static final int CAMERA_WIDTH = 720;
	/**
	 * Every placement below uses this 720 by 480 space with y growing downward, so balloons start
	 * near the bottom edge at y 470 and rise toward y 0.
	 */
	private static final int CAMERA_HEIGHT = 480;

	private Camera mCamera;

	/**
	 * Created in onLoadScene. The mover constructors attach to it directly, while later swaps go
	 * through swapBalloon on the update thread.
	 */
	private Scene scene;

	/**
	 * Regions cut from the atlases below. Each balloon region is shared by the eight sprites of
	 * that colour, one per column.
	 */
	public TextureRegion textureRegion_background;
	public TextureRegion textureRegion_baloon_acqua;
	public TextureRegion textureRegion_baloon_red;
	public TextureRegion textureRegion_baloon_blue;
	public TextureRegion textureRegion_baloon_brown;
	public TextureRegion textureRegion_baloon_green;
	public TextureRegion textureRegion_baloon_pink;
	public TextureRegion textureRegion_baloon_purple;
	public TextureRegion textureRegion_baloon_yellow;
	public TextureRegion textureRegion_heart;	
	public TextureRegion scorebuttonTextureRegion;

	/**
	 * Each balloon atlas is 64 by 64, and the touch test reads texture_baloon_red's width as the
	 * hit size for every colour.
	 */
	private BitmapTextureAtlas texture_background;
	private BitmapTextureAtlas texture_baloon_acqua;
	private BitmapTextureAtlas texture_baloon_red;
	private BitmapTextureAtlas texture_baloon_blue;
	private BitmapTextureAtlas texture_baloon_brown;
	private BitmapTextureAtlas texture_baloon_green;
	private BitmapTextureAtlas texture_baloon_pink;
	private BitmapTextureAtlas texture_baloon_purple;
	private BitmapTextureAtlas texture_baloon_yellow;
	private BitmapTextureAtlas texture_heart;
	private BitmapTextureAtlas scorebuttonTexture;

	/**
	 * Index of the forbidden level colour in each column array; 3 is the green slot in the acqua,
	 * blue, brown, green, pink, purple, red, yellow order set up in onLoadScene. Index 7, yellow,
	 * is forbidden as well, as a literal in every check.
	 */
	private int level_color_num = 3;
	/**
	 * Used only in the opening toast, so it has to name the colour at level_color_num for the
	 * message to match the rules.
	 */
	private String level_color_name = "Green";


	/**
	 * Hidden until the game stops; tapping it hands the score to showscore and leaves the level.
	 */
	private org.anddev.andengine.entity.sprite.Sprite scorebutton;

	/**
	 * Current colour index of each column's balloon. The start values choose the first sprite per
	 * column (column one starts on 7, yellow), and random_spriteN overwrites them on every
	 * recycle. Movers read them to decide whether a balloon escaping the top costs a life, so each
	 * must match the sprite its column is showing.
	 */
	int random_num1=7,
	random_num2=3,
	random_num3=5,
	random_num4=3,
	random_num5=6,
	random_num6=7,
	random_num7=2,
	random_num8=3;

	int x;
	int y;



	/**
	 * Lives lost so far. checklife acts at 1, 2 and 3, and every increment happens while holding
	 * the activity's monitor.
	 */
	int lifecount=0;
	/**
	 * Score. It is raised by one per allowed pop, lowered by 10 on a forbidden tap without going
	 * below 0, and copied to showscore when the button is tapped.
	 */
	int shootcount=0;


	/**
	 * Taken when the activity object is created, so the 120000 ms (two minute) window starts
	 * counting before resources and scene are loaded.
	 */
	long start = System.currentTimeMillis();
	/**
	 * Not advanced with the clock: it keeps the creation time until checklife, checkEnd, onKeyDown
	 * or onDestroy sets it to end. Each mover loop treats current >= end as its stop flag.
	 */
	long current = System.currentTimeMillis();
	long end = start + 120000;

	/**
	 * Three life markers; checklife hides heart3, then heart2, then heart as lifecount reaches 1,
	 * 2 and 3.
	 */
	private org.anddev.andengine.entity.sprite.Sprite sprite_background;
	private org.anddev.andengine.entity.sprite.Sprite sprite_heart;
	private org.anddev.andengine.entity.sprite.Sprite sprite_heart2;
	private org.anddev.andengine.entity.sprite.Sprite sprite_heart3;

	/**
	 * One array per column, each with one sprite per colour in the fixed index order. A column
	 * attaches only the sprite its mover is driving and replaces it through swapBalloon, which is
	 * why the touch test checks getParent().
	 */
	private org.anddev.andengine.entity.sprite.Sprite[] sprite_baloon = new org.anddev.andengine.entity.sprite.Sprite[8];
	private org.anddev.andengine.entity.sprite.Sprite[] sprite_baloon2 = new org.anddev.andengine.entity.sprite.Sprite[8];
	private org.anddev.andengine.entity.sprite.Sprite[] sprite_baloon3 = new org.anddev.andengine.entity.sprite.Sprite[8];
	private org.anddev.andengine.entity.sprite.Sprite[] sprite_baloon4 = new org.anddev.andengine.entity.sprite.Sprite[8];
	private org.anddev.andengine.entity.sprite.Sprite[] sprite_baloon5 = new org.anddev.andengine.entity.sprite.Sprite[8];
	private org.anddev.andengine.entity.sprite.Sprite[] sprite_baloon6 = new org.anddev.andengine.entity.sprite.Sprite[8];
	private org.anddev.andengine.entity.sprite.Sprite[] sprite_baloon7 = new org.anddev.andengine.entity.sprite.Sprite[8];
	private org.anddev.andengine.entity.sprite.Sprite[] sprite_baloon8 = new org.anddev.andengine.entity.sprite.Sprite[8];

	/**
	 * Which assets fill these depends on the ringer mode read in onLoadResources. The explosion
	 * sound plays on an allowed pop, the looser sound on each of the first two lost lives, and the
	 * stop sound when the game ends.
	 */
	private Music mMusic;
	private Sound mExplosionSound;
	private Sound mLooserSound;
	private Sound mStopSound;


	/**
	 * Bold white 20 px font drawn into a 128 by 128 atlas, used only by the score text.
	 */
	private Font mFont;
	private Texture mFontTexture;




	@Override
	public Engine onLoadEngine() {
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		// A fullscreen landscape engine whose RatioResolutionPolicy keeps the 720 by 480 aspect
		// ratio on any screen. setNeedsMusic and setNeedsSound make the engine provide the music
		// and sound managers that onLoadResources loads into.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera).setNeedsMusic(true).setNeedsSound(true));

	}


	/**
	 * Prepares ads, audio and every texture before onLoadScene builds sprites from them. Each
	 * atlas is handed to the texture manager right after its region is cut, so it is uploaded
	 * before the scene uses it.
	 */
	@Override
	public void onLoadResources() {

// Create the interstitial.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AD_UNIT_ID);

		// Starts the one ad request this activity makes; the listener set below only logs whether
		// it succeeded.
		loadInterstitial();
		

// Set the AdListener.
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				Log.d(LOG_TAG, "onAdLoaded");
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				// getErrorReason maps the code to a label. Codes it does not list give an empty
				// label, so the log line then reads onAdFailedToLoad ().
				String message = String.format("onAdFailedToLoad (%s)", getErrorReason(errorCode));
				Log.d(LOG_TAG, message);
			}

			
		});

		// Asset names below are relative to these folders, so baloon_red.png is read from gfx/ and
		// slap_2.mp3 from mfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");
		final AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// The ringer mode picks the sound set. Silent and vibrate load one shared asset for all
		// three effects and leave the music unlooped and unplayed, while normal mode loads
		// distinct effects and starts looping background music at once.
		switch (am.getRingerMode()) {
		case AudioManager.RINGER_MODE_SILENT:


			Log.i("MyApp", "Silent mode");
			try {
				this.mExplosionSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
				this.mLooserSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
				this.mStopSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");

				MusicFactory.setAssetBasePath("mfx/");

				this.mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "maun.mp3");
				mMusic.setLooping(false);
			} catch (final IOException e) {
				// A failed asset load is only logged, and loading carries on with the textures
				// below.
				Log.d("Eroor IO","e"+e);
			}
			break;
		case AudioManager.RINGER_MODE_VIBRATE:
			Log.i("MyApp", "Vibrate mode");
			try {
				this.mExplosionSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
				this.mLooserSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
				this.mStopSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");

				MusicFactory.setAssetBasePath("mfx/");

				this.mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "maun.mp3");
				mMusic.setLooping(false);
			} catch (final IOException e) {
				Log.d("Eroor IO","e"+e);
			}
			break;
		case AudioManager.RINGER_MODE_NORMAL:



			Log.i("MyApp", "Normal mode");
			try {
				this.mExplosionSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "slap_2.mp3");
				this.mLooserSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "looser.mp3");
				this.mStopSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "shipbell.mp3");

				MusicFactory.setAssetBasePath("mfx/");

				// In normal mode the music starts here, during resource loading, before the scene
				// exists; the game-over paths stop it if it is still playing.
				this.mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "inside_scene_1.mp3");
				mMusic.setLooping(true);
				mMusic.play();
			} catch (final IOException e) {
				Log.d("Eroor IO","e"+e);
			}
			break;
		}

		// The background image goes on a 1024 by 1024 atlas at offset 0,0 and is drawn at the
		// scene origin in onLoadScene.
		this.texture_background = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_background, this, "baloon_background.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_background);

		// Each balloon colour gets its own 64 by 64 atlas with premultiplied-alpha filtering. That
		// 64 width is what the touch test later uses as a balloon's hit size.
		this.texture_baloon_acqua = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_acqua = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_acqua, this, "baloon_acqua.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_acqua);

		this.texture_baloon_blue= new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_blue = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_blue, this, "baloon_blue.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_blue);


		this.texture_baloon_brown = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_brown = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_brown, this, "baloon_brown.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_brown);


		this.texture_baloon_green = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_green = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_green, this, "baloon_green.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_green);


		this.texture_baloon_pink = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_pink = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_pink, this, "baloon_pink.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_pink);


		this.texture_baloon_purple = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_purple = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_purple, this, "baloon_purple.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_purple);	

		this.texture_baloon_red = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_red = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_red, this, "baloon_red.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_red);	

		this.texture_baloon_yellow = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_yellow = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_yellow, this, "baloon_yellow.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_yellow);	

		// Hearts use plain bilinear filtering on a 32 by 32 atlas.
		this.texture_heart = new BitmapTextureAtlas(32, 32, TextureOptions.BILINEAR);
		this.textureRegion_heart = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_heart, this, "small_heart.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_heart);



		// The font draws its glyphs into this atlas, so both the atlas and the font are registered
		// before onLoadScene creates the score text.
		this.mFontTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
		this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, true, Color.WHITE);

		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);

		// Score button image, drawn in onLoadScene at 350,220 and kept hidden until the game ends.
		this.scorebuttonTexture = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.scorebuttonTexture, this, "score_button.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.scorebuttonTexture);



	}

	@Override
	public Scene onLoadScene() {

		// Tells the player which colours to avoid; the text is built from level_color_name, with
		// yellow fixed in the string to match the literal index 7 in the checks.
		Toast.makeText(getApplicationContext(), "Don't Touch "+level_color_name+" + Yellow Balloons", Toast.LENGTH_LONG).show();

		// FPSLogger writes frame-rate readings to the log and does not touch game state.
		this.mEngine.registerUpdateHandler(new FPSLogger());
		scene = new Scene();
		// Children draw in attach order, so the background goes first, with hearts, the hidden
		// button and the score text above it. The balloons attached later by the movers draw on
		// top of all of them.
		this.sprite_background = new org.anddev.andengine.entity.sprite.Sprite(0, 0,this.textureRegion_background);			
		scene.attachChild(this.sprite_background);
		// The hearts sit along the right edge at x 688, y 50, 90 and 130; the lowest one, heart3,
		// is removed first.
		this.sprite_heart = new org.anddev.andengine.entity.sprite.Sprite(688, 50,this.textureRegion_heart);			
		scene.attachChild(this.sprite_heart);
		this.sprite_heart2 = new org.anddev.andengine.entity.sprite.Sprite(688, 90,this.textureRegion_heart);			
		scene.attachChild(this.sprite_heart2);
		this.sprite_heart3 = new org.anddev.andengine.entity.sprite.Sprite(688, 130,this.textureRegion_heart);			
		scene.attachChild(this.sprite_heart3);
		this.scorebutton = new org.anddev.andengine.entity.sprite.Sprite(350, 220,this.scorebuttonTextureRegion);			
		scene.attachChild(this.scorebutton);
		// Attached now but hidden. checklife or checkEnd make it visible, and the touch listener
		// reacts to it only while it is visible.
		scorebutton.setVisible(false);


		// Capacity is the length of SCORE : XXXXX, 13 characters, so the text has room for a score
		// of up to five digits.
		final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont, "SCORE : ", "SCORE : XXXXX".length());
		scene.attachChild(fpsText);



		// All 64 sprites are built up front at their column's x and at y 470. The index order here
		// fixes the colour meaning of every random_num value, so level_color_num 3 and the literal
		// 7 both depend on it.
		sprite_baloon[0]= new org.anddev.andengine.entity.sprite.Sprite(10, 470, textureRegion_baloon_acqua);
		sprite_baloon[1]= new org.anddev.andengine.entity.sprite.Sprite(10, 470, textureRegion_baloon_blue);
		sprite_baloon[2]= new org.anddev.andengine.entity.sprite.Sprite(10, 470, textureRegion_baloon_brown);
		sprite_baloon[3]= new org.anddev.andengine.entity.sprite.Sprite(10, 470, textureRegion_baloon_green);
		sprite_baloon[4]= new org.anddev.andengine.entity.sprite.Sprite(10, 470, textureRegion_baloon_pink);
		sprite_baloon[5]= new org.anddev.andengine.entity.sprite.Sprite(10, 470, textureRegion_baloon_purple);
		sprite_baloon[6]= new org.anddev.andengine.entity.sprite.Sprite(10, 470, textureRegion_baloon_red);
		sprite_baloon[7]= new org.anddev.andengine.entity.sprite.Sprite(10, 470, textureRegion_baloon_yellow);

		// Columns sit at x 10, 90, 180, 270, 360, 450, 540 and 630. With a 59 pixel hit box they
		// cover 10 to 69, 90 to 149 and so on, so neighbouring boxes do not overlap and one tap
		// can pop at most one balloon.
		sprite_baloon2[0]= new org.anddev.andengine.entity.sprite.Sprite(90, 470, textureRegion_baloon_acqua);
		sprite_baloon2[1]= new org.anddev.andengine.entity.sprite.Sprite(90, 470, textureRegion_baloon_blue);
		sprite_baloon2[2]= new org.anddev.andengine.entity.sprite.Sprite(90, 470, textureRegion_baloon_brown);
		sprite_baloon2[3]= new org.anddev.andengine.entity.sprite.Sprite(90, 470, textureRegion_baloon_green);
		sprite_baloon2[4]= new org.anddev.andengine.entity.sprite.Sprite(90, 470, textureRegion_baloon_pink);
		sprite_baloon2[5]= new org.anddev.andengine.entity.sprite.Sprite(90, 470, textureRegion_baloon_purple);
		sprite_baloon2[6]= new org.anddev.andengine.entity.sprite.Sprite(90, 470, textureRegion_baloon_red);
		sprite_baloon2[7]= new org.anddev.andengine.entity.sprite.Sprite(90, 470, textureRegion_baloon_yellow);

		sprite_baloon3[0]= new org.anddev.andengine.entity.sprite.Sprite(180, 470, textureRegion_baloon_acqua);
		sprite_baloon3[1]= new org.anddev.andengine.entity.sprite.Sprite(180, 470, textureRegion_baloon_blue);
		sprite_baloon3[2]= new org.anddev.andengine.entity.sprite.Sprite(180, 470, textureRegion_baloon_brown);
		sprite_baloon3[3]= new org.anddev.andengine.entity.sprite.Sprite(180, 470, textureRegion_baloon_green);
		sprite_baloon3[4]= new org.anddev.andengine.entity.sprite.Sprite(180, 470, textureRegion_baloon_pink);
		sprite_baloon3[5]= new org.anddev.andengine.entity.sprite.Sprite(180, 470, textureRegion_baloon_purple);
		sprite_baloon3[6]= new org.anddev.andengine.entity.sprite.Sprite(180, 470, textureRegion_baloon_red);
		sprite_baloon3[7]= new org.anddev.andengine.entity.sprite.Sprite(180, 470, textureRegion_baloon_yellow);

		sprite_baloon4[0]= new org.anddev.andengine.entity.sprite.Sprite(270, 470, textureRegion_baloon_acqua);
		sprite_baloon4[1]= new org.anddev.andengine.entity.sprite.Sprite(270, 470, textureRegion_baloon_blue);
		sprite_baloon4[2]= new org.anddev.andengine.entity.sprite.Sprite(270, 470, textureRegion_baloon_brown);
		sprite_baloon4[3]= new org.anddev.andengine.entity.sprite.Sprite(270, 470, textureRegion_baloon_green);
		sprite_baloon4[4]= new org.anddev.andengine.entity.sprite.Sprite(270, 470, textureRegion_baloon_pink);
		sprite_baloon4[5]= new org.anddev.andengine.entity.sprite.Sprite(270, 470, textureRegion_baloon_purple);
		sprite_baloon4[6]= new org.anddev.andengine.entity.sprite.Sprite(270, 470, textureRegion_baloon_red);
		sprite_baloon4[7]= new org.anddev.andengine.entity.sprite.Sprite(270, 470, textureRegion_baloon_yellow);

		sprite_baloon5[0]= new org.anddev.andengine.entity.sprite.Sprite(360, 470, textureRegion_baloon_acqua);
		sprite_baloon5[1]= new org.anddev.andengine.entity.sprite.Sprite(360, 470, textureRegion_baloon_blue);
		sprite_baloon5[2]= new org.anddev.andengine.entity.sprite.Sprite(360, 470, textureRegion_baloon_brown);
		sprite_baloon5[3]= new org.anddev.andengine.entity.sprite.Sprite(360, 470, textureRegion_baloon_green);
		sprite_baloon5[4]= new org.anddev.andengine.entity.sprite.Sprite(360, 470, textureRegion_baloon_pink);
		sprite_baloon5[5]= new org.anddev.andengine.entity.sprite.Sprite(360, 470, textureRegion_baloon_purple);
		sprite_baloon5[6]= new org.anddev.andengine.entity.sprite.Sprite(360, 470, textureRegion_baloon_red);
		sprite_baloon5[7]= new org.anddev.andengine.entity.sprite.Sprite(360, 470, textureRegion_baloon_yellow);


		sprite_baloon6[0]= new org.anddev.andengine.entity.sprite.Sprite(450, 470, textureRegion_baloon_acqua);
		sprite_baloon6[1]= new org.anddev.andengine.entity.sprite.Sprite(450, 470, textureRegion_baloon_blue);
		sprite_baloon6[2]= new org.anddev.andengine.entity.sprite.Sprite(450, 470, textureRegion_baloon_brown);
		sprite_baloon6[3]= new org.anddev.andengine.entity.sprite.Sprite(450, 470, textureRegion_baloon_green);
		sprite_baloon6[4]= new org.anddev.andengine.entity.sprite.Sprite(450, 470, textureRegion_baloon_pink);
		sprite_baloon6[5]= new org.anddev.andengine.entity.sprite.Sprite(450, 470, textureRegion_baloon_purple);
		sprite_baloon6[6]= new org.anddev.andengine.entity.sprite.Sprite(450, 470, textureRegion_baloon_red);
		sprite_baloon6[7]= new org.anddev.andengine.entity.sprite.Sprite(450, 470, textureRegion_baloon_yellow);


		sprite_baloon7[0]= new org.anddev.andengine.entity.sprite.Sprite(540, 470, textureRegion_baloon_acqua);
		sprite_baloon7[1]= new org.anddev.andengine.entity.sprite.Sprite(540, 470, textureRegion_baloon_blue);
		sprite_baloon7[2]= new org.anddev.andengine.entity.sprite.Sprite(540, 470, textureRegion_baloon_brown);
		sprite_baloon7[3]= new org.anddev.andengine.entity.sprite.Sprite(540, 470, textureRegion_baloon_green);
		sprite_baloon7[4]= new org.anddev.andengine.entity.sprite.Sprite(540, 470, textureRegion_baloon_pink);
		sprite_baloon7[5]= new org.anddev.andengine.entity.sprite.Sprite(540, 470, textureRegion_baloon_purple);
		sprite_baloon7[6]= new org.anddev.andengine.entity.sprite.Sprite(540, 470, textureRegion_baloon_red);
		sprite_baloon7[7]= new org.anddev.andengine.entity.sprite.Sprite(540, 470, textureRegion_baloon_yellow);

		sprite_baloon8[0]= new org.anddev.andengine.entity.sprite.Sprite(630, 470, textureRegion_baloon_acqua);
		sprite_baloon8[1]= new org.anddev.andengine.entity.sprite.Sprite(630, 470, textureRegion_baloon_blue);
		sprite_baloon8[2]= new org.anddev.andengine.entity.sprite.Sprite(630, 470, textureRegion_baloon_brown);
		sprite_baloon8[3]= new org.anddev.andengine.entity.sprite.Sprite(630, 470, textureRegion_baloon_green);
		sprite_baloon8[4]= new org.anddev.andengine.entity.sprite.Sprite(630, 470, textureRegion_baloon_pink);
		sprite_baloon8[5]= new org.anddev.andengine.entity.sprite.Sprite(630, 470, textureRegion_baloon_purple);
		sprite_baloon8[6]= new org.anddev.andengine.entity.sprite.Sprite(630, 470, textureRegion_baloon_red);
		sprite_baloon8[7]= new org.anddev.andengine.entity.sprite.Sprite(630, 470, textureRegion_baloon_yellow);



		// Each mover's constructor runs here: it attaches the starting sprite and creates the
		// mover's Handler. The Handler binds to this thread's looper, so the one-pixel moves run
		// on this thread while the sleeping runs on the new thread.
		new Thread(new movefirst(sprite_baloon[random_num1])).start();
		new Thread(new movesecond(sprite_baloon2[random_num2])).start();
		new Thread(new movethird(sprite_baloon3[random_num3])).start();
		new Thread(new movefourth(sprite_baloon4[random_num4])).start();
		new Thread(new movefifth(sprite_baloon5[random_num5])).start();
		new Thread(new movesixth(sprite_baloon6[random_num6])).start();
		new Thread(new moveseventh(sprite_baloon7[random_num7])).start();
		new Thread(new moveeightth(sprite_baloon8[random_num8])).start();



		// Only ACTION_DOWN is handled, so a drag or a lift never pops a balloon or presses the
		// button.
		scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {

			@Override
			public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					// Holds the activity's monitor while scoring, so the movers' life-loss updates
					// and their checklife calls cannot interleave with the counter changes made
					// here.
					synchronized (BalloonAndEngine_Level_Green_Yellow.this) {
					//some separate if else block for different balloons

					for (int i = 0; i < 8; i++) {


						// Only the attached, still visible sprite of the column can be hit. The
						// other colours' sprites are detached or hidden and are skipped.
						if (sprite_baloon[i].isVisible() && sprite_baloon[i].getParent() != null) {

							// The hit box runs 59 pixels right and down from the sprite's corner
							// (64 atlas width minus 5). A balloon at 90,300 is hit by touches with
							// x from 90 to 149 and y from 300 to 359.
							float xplus=sprite_baloon[i].getX()+ texture_baloon_red.getWidth()-5;
							float xminus=sprite_baloon[i].getX();
							float yplus=sprite_baloon[i].getY()+ texture_baloon_red.getWidth()-5;
							float yminus=sprite_baloon[i].getY();



							if (pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus 
									&& pSceneTouchEvent.getX() >= xminus) {

								if (i == level_color_num || i == 7) {
// forbidden colour touched: lose 10 points and a life
									if(shootcount>10){
										// Score 14 drops to 4, and any score of 10 or less drops
										// to 0.
										shootcount=shootcount - 10; }else{
											shootcount=0;}
									lifecount=lifecount + 1;
									Log.d("Life Count =====>", " = " +lifecount);

									checklife();
								}
								else{
									// Any other colour scores one point and plays the pop sound.
									shootcount = shootcount + 1;
									mExplosionSound.play();
								}
								fpsText.setText("SCORE : "+ shootcount);
								// Hiding the sprite is what ends its rise. On its next pass the
								// column's mover sees it hidden, charges no life for it, and
								// recycles it at the bottom with a new colour.
								sprite_baloon[i].setVisible(false);
							}
						}      
					}

					// The same test repeats for each remaining column array; only the array
					// differs, and each column keeps its own hide-and-recycle behaviour.
					for (int i = 0; i < 8; i++) {


						if (sprite_baloon2[i].isVisible() && sprite_baloon2[i].getParent() != null) {

							float xplus=sprite_baloon2[i].getX()+ texture_baloon_red.getWidth()-5;
							float xminus=sprite_baloon2[i].getX();
							float yplus=sprite_baloon2[i].getY()+ texture_baloon_red.getWidth()-5;
							float yminus=sprite_baloon2[i].getY();



							if (pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus 
									&& pSceneTouchEvent.getX() >= xminus) {

								if (i == level_color_num || i == 7) {
// forbidden colour touched: lose 10 points and a life
									if(shootcount>10){
										shootcount=shootcount - 10; }else{
											shootcount=0;}
									lifecount=lifecount + 1;
									Log.d("Life Count =====>", " = " +lifecount);

									checklife();
								}else{
									shootcount = shootcount + 1;
									mExplosionSound.play();
								}
								fpsText.setText("SCORE : "+shootcount);
								sprite_baloon2[i].setVisible(false);
							}
						}      
					}			
					for (int i = 0; i < 8; i++) {


						if (sprite_baloon3[i].isVisible() && sprite_baloon3[i].getParent() != null) {

							float xplus=sprite_baloon3[i].getX()+ texture_baloon_red.getWidth()-5;
							float xminus=sprite_baloon3[i].getX();
							float yplus=sprite_baloon3[i].getY()+ texture_baloon_red.getWidth()-5;
							float yminus=sprite_baloon3[i].getY();



							if (pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus 
									&& pSceneTouchEvent.getX() >= xminus) {

								if (i == level_color_num || i == 7) {
// forbidden colour touched: lose 10 points and a life
									if(shootcount>10){
										shootcount=shootcount - 10; }else{
											shootcount=0;}
									lifecount=lifecount + 1;
									Log.d("Life Count =====>", " = " +lifecount);

									checklife();
								}else{
									shootcount = shootcount + 1;
									mExplosionSound.play();
								}
								fpsText.setText("SCORE : "+shootcount);
								sprite_baloon3[i].setVisible(false);
							}
						}      
					}			for (int i = 0; i < 8; i++) {


						if (sprite_baloon4[i].isVisible() && sprite_baloon4[i].getParent() != null) {

							float xplus=sprite_baloon4[i].getX()+ texture_baloon_red.getWidth()-5;
							float xminus=sprite_baloon4[i].getX();
							float yplus=sprite_baloon4[i].getY()+ texture_baloon_red.getWidth()-5;
							float yminus=sprite_baloon4[i].getY();



							if (pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus 
									&& pSceneTouchEvent.getX() >= xminus) {

								if (i == level_color_num || i == 7) {
// forbidden colour touched: lose 10 points and a life
									if(shootcount>10){
										shootcount=shootcount - 10; }else{
											shootcount=0;}
									lifecount=lifecount + 1;
									Log.d("Life Count =====>", " = " +lifecount);

									checklife();
								}else{
									shootcount = shootcount + 1;
									mExplosionSound.play();
								}
								fpsText.setText("SCORE : "+shootcount);
								sprite_baloon4[i].setVisible(false);
							}
						}      
					}			for (int i = 0; i < 8; i++) {


						if (sprite_baloon5[i].isVisible() && sprite_baloon5[i].getParent() != null) {

							float xplus=sprite_baloon5[i].getX()+ texture_baloon_red.getWidth()-5;
							float xminus=sprite_baloon5[i].getX();
							float yplus=sprite_baloon5[i].getY()+ texture_baloon_red.getWidth()-5;
							float yminus=sprite_baloon5[i].getY();



							if (pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus 
									&& pSceneTouchEvent.getX() >= xminus) {

								if (i == level_color_num || i == 7) {
// forbidden colour touched: lose 10 points and a life
									if(shootcount>10){
										shootcount=shootcount - 10; }else{
											shootcount=0;}
									lifecount=lifecount + 1;
									Log.d("Life Count =====>", " = " +lifecount);

									checklife();
								}else{
									shootcount = shootcount + 1;
									mExplosionSound.play();
								}
								fpsText.setText("SCORE : "+shootcount);
								sprite_baloon5[i].setVisible(false);
							}
						}      
					}			for (int i = 0; i < 8; i++) {


						if (sprite_baloon6[i].isVisible() && sprite_baloon6[i].getParent() != null) {

							float xplus=sprite_baloon6[i].getX()+ texture_baloon_red.getWidth()-5;
							float xminus=sprite_baloon6[i].getX();
							float yplus=sprite_baloon6[i].getY()+ texture_baloon_red.getWidth()-5;
							float yminus=sprite_baloon6[i].getY();



							if (pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus 
									&& pSceneTouchEvent.getX() >= xminus) {

								if (i == level_color_num || i == 7) {
// forbidden colour touched: lose 10 points and a life
									if(shootcount>10){
										shootcount=shootcount - 10; }else{
											shootcount=0;}
									lifecount=lifecount + 1;
									Log.d("Life Count =====>", " = " +lifecount);

									checklife();
								}else{
									shootcount = shootcount + 1;
									mExplosionSound.play();

								}

								fpsText.setText("SCORE : "+ shootcount);
								sprite_baloon6[i].setVisible(false);
							}
						}      
					}			for (int i = 0; i < 8; i++) {


						if (sprite_baloon7[i].isVisible() && sprite_baloon7[i].getParent() != null) {

							float xplus=sprite_baloon7[i].getX()+ texture_baloon_red.getWidth()-5;
							float xminus=sprite_baloon7[i].getX();
							float yplus=sprite_baloon7[i].getY()+ texture_baloon_red.getWidth()-5;
							float yminus=sprite_baloon7[i].getY();



							if (pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus 
									&& pSceneTouchEvent.getX() >= xminus) {

								if (i == level_color_num || i == 7) {
// forbidden colour touched: lose 10 points and a life
									if(shootcount>10){
										shootcount=shootcount - 10; }else{
											shootcount=0;}
									lifecount=lifecount + 1;
									Log.d("Life Count =====>", " = " +lifecount);

									checklife();
								}
								else{
									shootcount = shootcount + 1;
									mExplosionSound.play();

								}
								fpsText.setText("SCORE : "+ shootcount);
								sprite_baloon7[i].setVisible(false);
							}
						}      
					}			for (int i = 0; i < 8; i++) {


						if (sprite_baloon8[i].isVisible() && sprite_baloon8[i].getParent() != null) {

							float xplus=sprite_baloon8[i].getX()+ texture_baloon_red.getWidth()-5;
							float xminus=sprite_baloon8[i].getX();
							float yplus=sprite_baloon8[i].getY()+ texture_baloon_red.getWidth()-5;
							float yminus=sprite_baloon8[i].getY();



							if (pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus 
									&& pSceneTouchEvent.getX() >= xminus) {

								if (i == level_color_num || i == 7) {
// forbidden colour touched: lose 10 points and a life
									if(shootcount>10){
										shootcount=shootcount - 10; }else{
											shootcount=0;}
									lifecount=lifecount + 1;
									Log.d("Life Count =====>", " = " +lifecount);

									checklife();
								}else{
									shootcount = shootcount + 1;
									mExplosionSound.play();
								}
								fpsText.setText("SCORE : "+ shootcount);
								sprite_baloon8[i].setVisible(false);
							}
						}      
					}

					// Checked after the balloons on the same tap. The button becomes visible only
					// once the game has stopped and every balloon is hidden.
					if (scorebutton.isVisible()) {

						// The button's hit box is x from 5 to 60 and y from 0 to 60 past its
						// corner; at 350,220 that is x 355 to 410 and y 220 to 280.
						float xplus=scorebutton.getX()+ 60;
						float xminus=scorebutton.getX()+5;
						float yplus=scorebutton.getY()+ 60;
						float yminus=scorebutton.getY();



						if (pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus 
								&& pSceneTouchEvent.getX() >= xminus) {

							scorebutton.setVisible(false);
							
							// showscore reads the score from this static field, so it is set
							// before the score activity starts.
							showscore.finalcount=shootcount;
							
							Intent i = new Intent(BalloonAndEngine_Level_Green_Yellow.this, showscore.class);
							startActivity(i);
							// finish() closes this level, so going Back from the score screen does
							// not return to it.
							finish();

						}
					}

					}
				} 
				// Every touch is reported as consumed, whether or not anything was hit.
				return true;

			}

		});

		return scene;
	}

	
	
	
	/**
	 * Draws a colour for column one with a fresh Random and stores it in random_num1 for the
	 * mover's next life check, then returns the matching sprite. The draw can repeat the current
	 * colour, in which case the same sprite is reused.
	 */
	public Sprite random_sprite1(){
		random_num1 = new Random().nextInt(8);
		return sprite_baloon[random_num1];
	}

	/**
	 * Same as random_sprite1 for column two and its own index field; the six below follow the same
	 * pattern for columns three to eight.
	 */
	public Sprite random_sprite2(){
		random_num2 = new Random().nextInt(8);
		return sprite_baloon2[random_num2];
	}

	public Sprite random_sprite3(){
		random_num3 = new Random().nextInt(8);
		return sprite_baloon3[random_num3];
	}

	public Sprite random_sprite4(){
		random_num4 = new Random().nextInt(8);
		return sprite_baloon4[random_num4];
	}

	public Sprite random_sprite5(){
		random_num5 = new Random().nextInt(8);
		return sprite_baloon5[random_num5];
	}

	public Sprite random_sprite6(){
		random_num6 = new Random().nextInt(8);
		return sprite_baloon6[random_num6];
	}

	public Sprite random_sprite7(){
		random_num7 = new Random().nextInt(8);
		return sprite_baloon7[random_num7];
	}

	public Sprite random_sprite8(){
		random_num8 = new Random().nextInt(8);
		return sprite_baloon8[random_num8];
	}
	/**
	 * Drives column one. Unlike the other movers, its constructor sets no position, because
	 * sprite_baloon's sprites were already built at 10,470.
	 */
	public class movefirst implements Runnable{
		public movefirst(Sprite sprite) {
			s1=sprite;
			scene.attachChild(s1);


		}
		Sprite s1;
		/**
		 * Created when the mover is constructed, so it runs on the constructing thread's looper.
		 * Each message lifts s1 one pixel and lets checkEnd stop the game once time is up.
		 */
		Handler handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				s1.setPosition(s1.getX(), s1.getY()-1);
				checkEnd();
			}
		};
		@Override
		public void run() {
			// Catches a clock that has already expired before the first pass.
			checkEnd();
			// Runs until current is set to end, the clock passes end, or the sprite reaches y 10
			// or above the top. The recycle at y 15 normally resets it before that happens.
			while(s1.getY()>10 && current <end && System.currentTimeMillis() < end ){
				try {
					// A balloon is recycled once it climbs to y 15 or has been popped, which hides
					// it.
					if(s1.getY() <= 15 || s1.isVisible() == false ){

						Log.d("THread is....","Running.............");
						// a missed balloon that was allowed to be shot costs a life
						if( s1.isVisible() == true && random_num1 != level_color_num &&  random_num1 != 7   ){
							// Counted under the activity's monitor, like the touch handler's
							// changes. checklife may end the game here on the third loss.
							synchronized (BalloonAndEngine_Level_Green_Yellow.this) {
							lifecount=lifecount + 1;


							Log.d("Life Count =====>", " = " +lifecount);

							checklife();
							}

						}
						// If that loss ended the game, current now equals end, and the loop exits
						// before recycling the sprite.
						if (current >= end) break;
						// The old sprite goes back to the column start and drops its modifiers
						// before it is detached, so it is ready if its colour is drawn again.
						s1.setPosition(10, 470);
						s1.clearEntityModifiers();
						s1.reset();
						// The field switches to the new sprite at once, so the handler's next move
						// targets it, while the scene change waits for the update thread inside
						// swapBalloon.
						final Sprite oldsprite=s1;
						final Sprite newsprite=random_sprite1();
						s1=newsprite;
						swapBalloon(oldsprite, s1);
						// The new sprite is also placed at the column start, wherever it was left
						// when it was last used.
						s1.setPosition(10, 470);
					}
					// Each column rises one pixel per tick, so its sleep sets its speed. At 25 ms
					// per pixel, column one needs about 455 × 25 ms, roughly 11.4 s, to rise from
					// 470 to 15; column two, at 15 ms, needs about 6.8 s.
					Thread.sleep(25);
					// The move is posted to the handler rather than done here, so the position
					// changes on the handler's thread.
					handler.sendMessage(handler.obtainMessage());


				} catch (Exception e) {
					// Any exception during a pass is logged and the loop keeps running, as in
					// the other columns.
					Log.d("Error=============>",e.toString());
				}
			}
		}
	}
	/**
	 * Same cycle as movefirst for column two at x 90 with a 15 ms tick, the fastest column. Its
	 * constructor also places the sprite at the column start.
	 */
	public class movesecond implements Runnable{
		public movesecond(Sprite sprite) {
			s2=sprite;

			s2.setPosition(90, 470);
			scene.attachChild(s2);
		}

		Sprite s2;
		Handler handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				s2.setPosition(s2.getX(), s2.getY()-1);
				checkEnd();
			}
		};
		@Override
		public void run() {

			checkEnd();
			while(s2.getY()>10 && current <end && System.currentTimeMillis() < end ){
				try {
					if(s2.getY() <= 15 || s2.isVisible() == false ){


						// As in column one, only a visible balloon of an allowed colour that
						// escapes the top costs a life; a forbidden colour may leave freely.
						if( s2.isVisible() == true && random_num2 != level_color_num &&  random_num2 != 7   ){
							synchronized (BalloonAndEngine_Level_Green_Yellow.this) {
							lifecount=lifecount + 1;

							Log.d("Life Count =====>", " = " +lifecount);
							checklife();
							}
						}
						if (current >= end) break;

						s2.setPosition(90, 470);
						s2.clearEntityModifiers();
						s2.reset();
						final Sprite oldsprite=s2;
						final Sprite newsprite=random_sprite2();
						s2=newsprite;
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
	 * Same cycle for column three at x 180 with a 23 ms tick.
	 */
	public class movethird implements Runnable{
		public movethird(Sprite sprite) {
			s3=sprite;
			s3.setPosition(180, 470);
			scene.attachChild(s3);

		}

		Sprite s3;
		Handler handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				s3.setPosition(s3.getX(), s3.getY()-1);
				checkEnd();
			}
		};
		@Override
		public void run() {

			checkEnd();
			while(s3.getY()>10 && current <end && System.currentTimeMillis() < end ){
				try {
					if(s3.getY() <= 15 || s3.isVisible() == false ){


						if(  s3.isVisible() == true && random_num3 != level_color_num &&  random_num3 != 7   ){

							synchronized (BalloonAndEngine_Level_Green_Yellow.this) {
							lifecount=lifecount + 1;

							Log.d("Life Count =====>", " = " +lifecount);
							checklife();
							}
						}
						if (current >= end) break;

						s3.setPosition(180, 470);
						s3.clearEntityModifiers();
						s3.reset();
						final Sprite oldsprite=s3;
						final Sprite newsprite=random_sprite3();
						s3=newsprite;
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
	 * Same cycle for column four at x 270 with a 16 ms tick.
	 */
	public class movefourth implements Runnable{
		public movefourth(Sprite sprite) {
			s4=sprite;

			s4.setPosition(270, 470);
			scene.attachChild(s4);

		}

		Sprite s4;
		Handler handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				s4.setPosition(s4.getX(), s4.getY()-1);
				checkEnd();
			}
		};
		@Override
		public void run() {

			checkEnd();
			while(s4.getY()>10 && current <end && System.currentTimeMillis() < end ){
				try {
					if(s4.getY() <= 15 || s4.isVisible() == false ){
						if(	 s4.isVisible() == true && random_num4 != level_color_num &&  random_num4 != 7  ){

							synchronized (BalloonAndEngine_Level_Green_Yellow.this) {
							lifecount=lifecount + 1;

							Log.d("Life Count =====>", " = " +lifecount);
							checklife();
							}
						}
						if (current >= end) break;

						s4.setPosition(270, 470);
						s4.clearEntityModifiers();
						s4.reset();
						final Sprite oldsprite=s4;
						final Sprite newsprite=random_sprite4();
						s4=newsprite;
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
	 * Same cycle for column five at x 360 with a 17 ms tick.
	 */
	public class movefifth implements Runnable{
		public movefifth(Sprite sprite) {
			s5=sprite;

			s5.setPosition(360, 470);
			scene.attachChild(s5);

		}

		Sprite s5;
		Handler handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				s5.setPosition(s5.getX(), s5.getY()-1);
				checkEnd();
			}
		};
		@Override
		public void run() {

			checkEnd();
			while(s5.getY()>10 && current <end && System.currentTimeMillis() < end ){
				try {
					if(s5.getY() <= 15 || s5.isVisible() == false ){

						if( s5.isVisible() == true && random_num5 != level_color_num &&  random_num5 != 7   ){
							synchronized (BalloonAndEngine_Level_Green_Yellow.this) {
							lifecount=lifecount + 1;

							Log.d("Life Count =====>", " = " +lifecount);
							checklife();
							}
						}
						if (current >= end) break;

						s5.setPosition(360, 470);
						s5.clearEntityModifiers();
						s5.reset();
						final Sprite oldsprite=s5;
						final Sprite newsprite=random_sprite5();
						s5=newsprite;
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
	 * Same cycle for column six at x 450 with a 24 ms tick.
	 */
	public class movesixth implements Runnable{
		public movesixth(Sprite sprite) {
			s6=sprite;

			s6.setPosition(450, 470);
			scene.attachChild(s6);

		}

		Sprite s6;
		Handler handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				s6.setPosition(s6.getX(), s6.getY()-1);
				checkEnd();
			}
		};
		@Override
		public void run() {

			checkEnd();
			while(s6.getY()>10 && current <end && System.currentTimeMillis() < end ){
				try {
					if(s6.getY() <= 15 || s6.isVisible() == false ){

						if( s6.isVisible() == true && random_num6 != level_color_num &&  random_num6 != 7   ){
							synchronized (BalloonAndEngine_Level_Green_Yellow.this) {
							lifecount=lifecount + 1;

							Log.d("Life Count =====>", " = " +lifecount);
							checklife();
							}
						}
						if (current >= end) break;

						s6.setPosition(450, 470);
						s6.clearEntityModifiers();
						s6.reset();
						final Sprite oldsprite=s6;
						final Sprite newsprite=random_sprite6();
						s6=newsprite;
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
	 * Same cycle for column seven at x 540 with a 24 ms tick.
	 */
	public class moveseventh implements Runnable{
		public moveseventh(Sprite sprite) {
			s7=sprite;

			s7.setPosition(540, 470);
			scene.attachChild(s7);

		}

		Sprite s7;
		Handler handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				s7.setPosition(s7.getX(), s7.getY()-1);
				checkEnd();
			}
		};
		@Override
		public void run() {

			checkEnd();
			while(s7.getY()>10 && current <end && System.currentTimeMillis() < end ){
				try {
					if(s7.getY() <= 15 || s7.isVisible() == false ){

						if( s7.isVisible() == true && random_num7 != level_color_num &&  random_num7 != 7   ){
							synchronized (BalloonAndEngine_Level_Green_Yellow.this) {
							lifecount=lifecount + 1;

							Log.d("Life Count =====>", " = " +lifecount);
							checklife();
							}
						}
						if (current >= end) break;

						s7.setPosition(450, 470);
						s7.clearEntityModifiers();
						s7.reset();
						final Sprite oldsprite=s7;
						final Sprite newsprite=random_sprite7();
						s7=newsprite;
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
	 * Same cycle for column eight at x 630 with a 23 ms tick.
	 */
	public class moveeightth implements Runnable{
		public moveeightth(Sprite sprite) {
			s8=sprite;

			s8.setPosition(630, 470);
			scene.attachChild(s8);

		}

		Sprite s8;
		Handler handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				s8.setPosition(s8.getX(), s8.getY()-1);
				checkEnd();
			}
		};
		@Override
		public void run() {

			checkEnd();
			while(s8.getY()>10 && current <end && System.currentTimeMillis() < end ){
				try {
					if(s8.getY() <= 15 || s8.isVisible() == false ){

						if( s8.isVisible() == true && random_num8 != level_color_num &&  random_num8 != 7   ){
							synchronized (BalloonAndEngine_Level_Green_Yellow.this) {
							lifecount=lifecount + 1;

							Log.d("Life Count =====>", " = " +lifecount);
							checklife();
							}
						}
						if (current >= end) break;

						s8.setPosition(630, 470);
						s8.clearEntityModifiers();
						s8.reset();
						final Sprite oldsprite=s8;
						final Sprite newsprite=random_sprite8();
						s8=newsprite;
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
	private void swapBalloon(final Sprite oldSprite, final Sprite newSprite){
		mEngine.runOnUpdateThread(new Runnable(){
			public void run(){
				scene.detachChild(oldSprite);
				scene.attachChild(newSprite);
			}
		});
	}

	// removes a heart per lost life; the third ends the game
	public void checklife(){
		// Callers hold the activity's monitor. A lifecount above 3 matches no branch, so losses
		// after the game has ended change nothing visible.
		if(lifecount==1 ){

			sprite_heart3.setVisible(false);
			mLooserSound.play();
		}

		if(lifecount==2 ){

			sprite_heart2.setVisible(false);
			mLooserSound.play();
		}

		if(lifecount==3 ){
			// The ad is posted to the UI thread, so it can be requested from a mover thread.
			showInterstitial();
			sprite_heart.setVisible(false);
			// Setting current to end stops all eight mover loops, either at their next condition
			// check or at the break after a loss.
			current=end;
			if (mMusic.isPlaying()==true) {
				mMusic.stop();
			}
			mStopSound.play();
			// All 64 sprites are hidden, not just the attached ones. The touch handler's
			// visibility test then ignores every balloon, leaving only the score button live.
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
	 * Called by every column before its loop and after every one-pixel move, so it is called many
	 * times and from several columns. It acts only once, when the clock first passes end: it sets
	 * current to end, hides all balloons and shows the score button.
	 */
	public void checkEnd() {
		// With end at start plus 120000 ms, the first call after two minutes passes this test;
		// every later call fails it, because current then equals end.
		if (System.currentTimeMillis() > end && current < end ) {
			current=end;
			showInterstitial();
			if (mMusic.isPlaying()==true) {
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
	 * Nothing is left to do here, since the movers already started in onLoadScene.
	 */
	@Override
	public void onLoadComplete() {

	}

	@Override
	protected void onDestroy() {
		// Makes each mover loop exit at its next check, so the threads stop posting moves once the
		// activity is being destroyed.
		current=end;
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int k, KeyEvent event)
	{


		// Back stops the game the same way a loss does (ad, stop flag, music off) and then closes
		// the activity without showing the score screen.
		if (k == KeyEvent.KEYCODE_BACK)
		{
			showInterstitial();
			

			current=end;
			if (mMusic.isPlaying()) {
				mMusic.stop();
			}
			finish();
		}

		// Returns true for Back only; other keys, such as volume, get the default handling.
		return k == KeyEvent.KEYCODE_BACK || super.onKeyDown(k, event);
	}





	// interstitial Ad

	private static final String LOG_TAG = "InterstitialSample";
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

	/**
	 * Created in onLoadResources before any load or show call uses it.
	 */
	private InterstitialAd interstitialAd;

	
	/**
	 * Called only from onLoadResources, so each activity instance makes one request. The request
	 * lists test devices through addTestDevice.
	 */
	public void loadInterstitial() {
	    AdRequest adRequest = new AdRequest.Builder()
	        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	        .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
	        .build();

	    interstitialAd.loadAd(adRequest);
	}

	
	public void showInterstitial() {
	    // Posted to the UI thread because the callers include mover threads and Handler callbacks.
	    // If the ad has not finished loading, nothing waits for it: the attempt is only logged.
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
	 *  Lookup a textual representation of an error code.
	 */
	private String getErrorReason(int errorCode) {
		// Starts empty, so codes not listed below return an empty string.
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
