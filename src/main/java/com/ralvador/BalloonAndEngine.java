/*
 * Runs a timed balloon-popping game on AndEngine. Eight vertical lanes each carry one balloon that
 * rises from y=470 toward the top of a 720x480 landscape camera, and tapping a balloon hides it
 * and adds a point. The engine calls onLoadEngine, onLoadResources and onLoadScene in that order,
 * and onLoadScene builds the scene and starts one thread per lane. Each lane thread sleeps a few
 * milliseconds and posts a Handler message that moves its sprite up one unit. A balloon that
 * reaches the top while still visible costs a life, and a popped or escaped balloon is swapped for
 * a random colour at the lane start. The threads, touch listener and handlers share lifecount,
 * shootcount and the current/end pair, and the game ends after three lost lives or two minutes
 * with every balloon hidden and a score button that hands the score to showscore.
 */
package com.ralvador;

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
 * The activity owns all game state, and the lane runnables are inner classes so they can read its
 * fields and lock on BalloonAndEngine.this.
 */
public class BalloonAndEngine extends BaseGameActivity {
	private Camera mCamera;
	/**
	 * Every hard-coded coordinate below is in this 720 by 480 space: lane x values up to 630, the
	 * start y of 470, and the hearts at x=688.
	 */
	private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 480;

	/**
	 * Created in onLoadScene before any lane runnable is built, because each lane constructor
	 * attaches to it and swapBalloon changes its children.
	 */
	private Scene scene;

	// Declaring images
	private Sprite sprite_background;
	public TextureRegion textureRegion_background;
	private BitmapTextureAtlas texture_background;

	/**
	 * One region per balloon colour, each cut from its own 64x64 atlas, and all eight lanes reuse
	 * these same eight regions.
	 */
	public TextureRegion textureRegion_baloon_acqua;
	public TextureRegion textureRegion_baloon_blue;
	public TextureRegion textureRegion_baloon_brown;
	public TextureRegion textureRegion_baloon_green;
	public TextureRegion textureRegion_baloon_pink;
	public TextureRegion textureRegion_baloon_purple;
	public TextureRegion textureRegion_baloon_red;
	public TextureRegion textureRegion_baloon_yellow;

	/**
	 * texture_baloon_red also serves as the size reference for every balloon hit box in the touch
	 * listener, so its width of 64 stands in for every colour.
	 */
	private BitmapTextureAtlas texture_baloon_acqua;
	private BitmapTextureAtlas texture_baloon_blue;
	private BitmapTextureAtlas texture_baloon_brown;
	private BitmapTextureAtlas texture_baloon_green;
	private BitmapTextureAtlas texture_baloon_pink;
	private BitmapTextureAtlas texture_baloon_purple;
	private BitmapTextureAtlas texture_baloon_red;
	private BitmapTextureAtlas texture_baloon_yellow;

	private BitmapTextureAtlas texture_heart;
	public TextureRegion textureRegion_heart;

	/**
	 * Three life markers: checklife hides sprite_heart3 first, then sprite_heart2, then
	 * sprite_heart as lives are lost.
	 */
	private Sprite sprite_heart;
	private Sprite sprite_heart2;
	private Sprite sprite_heart3;
	// END Declaring images

	private Font mFont;
	/**
	 * Declared as Texture but holds the 128x128 bitmap atlas that the font glyphs are drawn into.
	 */
	private Texture mFontTexture;

	private Sound mExplosionSound;
	/**
	 * In normal ringer mode this is a looping track that is started at once. In silent or vibrate
	 * mode it is loaded but never started, so the isPlaying checks before each stop() skip it.
	 */
	private Music mMusic;
	/**
	 * Played once when the game ends, whether by lives or by time.
	 */
	private Sound mStopSound;

	/**
	 * Lives lost so far. Lane threads raise it while holding the activity lock, and checklife acts
	 * on the values 1, 2 and 3.
	 */
	int lifecount = 0;
	/**
	 * Balloons popped so far. Only the touch listener changes it, and its final value is handed to
	 * showscore.
	 */
	int shootcount = 0;
	long start = System.currentTimeMillis();
	/**
	 * Never refreshed from the clock after construction, so it works as a stop flag. Every path
	 * that ends the game assigns current = end, which makes the current < end test fail in each
	 * lane loop and in checkEnd.
	 */
	long current = System.currentTimeMillis();
	/**
	 * The deadline counts from the moment the activity object is built, not from onLoadScene. For
	 * example, start = 1,000,000 ms gives end = 1,120,000 ms.
	 */
	long end = start + 2 * 60 * 1000; // 2 minutes in ms

	/**
	 * One array per lane, each holding the same eight colours in the order acqua, blue, brown,
	 * green, pink, purple, red, yellow. The lane runnable keeps one of them attached to the scene
	 * at a time.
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
	 * Hidden during play. It is shown at game end and becomes the tap target that opens the score
	 * screen.
	 */
	private Sprite scorebutton;
	private BitmapTextureAtlas scorebuttonTexture;
	public TextureRegion scorebuttonTextureRegion;

	int x, y;

	/**
	 * Builds a fixed 720x480 landscape engine, and RatioResolutionPolicy keeps that aspect ratio
	 * on any screen. Music and sound are enabled here because onLoadResources asks the engine for
	 * its sound and music managers.
	 */
	@Override
	public Engine onLoadEngine() {

		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH,
						CAMERA_HEIGHT), mCamera).setNeedsMusic(true).setNeedsSound(true);

		return new Engine(engineOptions);

	}

	/**
	 * Loads audio according to the ringer mode and then every texture and the font. The engine
	 * calls this before onLoadScene, so all regions and the font exist when the sprites are built.
	 */
	@Override
	public void onLoadResources() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");

		// The ringer mode picks the audio set. Silent and vibrate reuse one asset for both effects
		// and for the track, and do not start it. Normal mode loads distinct effects and starts a
		// looping track. A ringer mode outside these three cases loads no audio at all.
		AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		switch (am.getRingerMode()) {
		case AudioManager.RINGER_MODE_SILENT:
			Log.i("MyApp", "Silent mode");
			try {
				mExplosionSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "maun.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "maun.mp3");
				// Music has its own base path, so it is pointed at the same mfx/ folder before the
				// track is created.
				MusicFactory.setAssetBasePath("mfx/");
				this.mMusic = MusicFactory.createMusicFromAsset(mEngine
						.getMusicManager(), this, "maun.mp3");

				this.mMusic.setLooping(false);
			} catch (IOException e) {
				// An IOException is only logged, so any sound created before the failure keeps its
				// value and the rest stay null.
				Log.d("Eroor IO", "e" + e);
			}

			break;
		case AudioManager.RINGER_MODE_VIBRATE:
			Log.i("MyApp", "Vibrate mode");
			try {
				mExplosionSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "maun.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "maun.mp3");
				MusicFactory.setAssetBasePath("mfx/");
				this.mMusic = MusicFactory.createMusicFromAsset(mEngine
						.getMusicManager(), this, "maun.mp3");

				this.mMusic.setLooping(false);
			} catch (IOException e) {
				Log.d("Eroor IO", "e" + e);
			}
			break;
		case AudioManager.RINGER_MODE_NORMAL:
			Log.i("MyApp", "Normal mode");
			try {
				mExplosionSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "slap_2.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(
						mEngine.getSoundManager(), this, "shipbell.mp3");
				MusicFactory.setAssetBasePath("mfx/");
				this.mMusic = MusicFactory.createMusicFromAsset(mEngine
						.getMusicManager(), this, "inside_scene_1.mp3");

				// Only normal mode loops and starts the track.
				this.mMusic.setLooping(true);
				this.mMusic.play();
			} catch (IOException e) {
				Log.d("Eroor IO", "e" + e);
			}
			break;
		}
		/* Set the Background */
		texture_background = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The background sits at offset 0,0 in its own 1024x1024 atlas, a power-of-two size larger
		// than the 720x480 camera.
		textureRegion_background = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_background, this,
						"baloon_background.png", 0, 0);
		// Each atlas is loaded into the texture manager after its region is cut, so its bitmap is
		// uploaded for drawing. Every block below repeats this create-region-then-load order.
		mEngine.getTextureManager().loadTexture(texture_background);
		/* END Set the Background */

		/* Load the baloons */
		texture_baloon_acqua = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Every colour gets a separate 64x64 atlas, and the touch listener assumes this 64-unit
		// size for all of them.
		textureRegion_baloon_acqua = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_baloon_acqua, this,
						"baloon_acqua.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_acqua);

		texture_baloon_blue = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_blue = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_baloon_blue, this,
						"baloon_blue.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_blue);

		texture_baloon_brown = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_brown = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_baloon_brown, this,
						"baloon_brown.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_brown);

		texture_baloon_green = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_green = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_baloon_green, this,
						"baloon_green.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_green);

		texture_baloon_pink = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_pink = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_baloon_pink, this, "baloon_pink.png",
						0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_pink);

		texture_baloon_purple = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_purple = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_baloon_purple, this,
						"baloon_purple.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_purple);

		texture_baloon_red = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_red = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_baloon_red, this, "baloon_red.png", 0,
						0);
		mEngine.getTextureManager().loadTexture(texture_baloon_red);

		texture_baloon_yellow = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_yellow = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_baloon_yellow, this,
						"baloon_yellow.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_yellow);
		/* END Load the baloons */

		/* Set the Heart Sign */
		texture_heart = new BitmapTextureAtlas(32, 32, TextureOptions.BILINEAR);
		// The heart uses a smaller 32x32 atlas and plain bilinear filtering, with no premultiplied
		// alpha.
		textureRegion_heart = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_heart, this, "small_heart.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_heart);
		/* END Set the Heart Sign */

		/* Set the Font */
		this.mFontTexture = new BitmapTextureAtlas(128, 128,
				TextureOptions.BILINEAR);
		// Bold default typeface at size 20, antialiased, white. Both the atlas load and loadFont
		// are needed before text can be drawn with it.
		this.mFont = new Font(this.mFontTexture, Typeface.create(
				Typeface.DEFAULT, Typeface.BOLD), 20, true, Color.WHITE);
		mEngine.getTextureManager().loadTexture(mFontTexture);
		mEngine.getFontManager().loadFont(this.mFont);
		/* END Set the Font */

		/* Score Button */
		scorebuttonTexture = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The touch listener's hit box for this 64x64 button uses offsets of 5 and 60 from its
		// corner.
		scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(scorebuttonTexture, this,
						"score_button.png", 0, 0);
		mEngine.getTextureManager().loadTexture(scorebuttonTexture);
		/* END Score Button */

	}

	/**
	 * Nothing runs after loading, because the lane threads are already started from onLoadScene.
	 */
	@Override
	public void onLoadComplete() {

	}

	/**
	 * Setting current to end makes every lane loop's current < end test fail, so the lane threads
	 * exit at their next loop test instead of moving sprites of a destroyed activity.
	 */
	@Override
	protected void onDestroy() {
		current = end;
		super.onDestroy();
	}

	/**
	 * Children are attached in draw order: background, hearts, the hidden score button, the score
	 * text, and finally the balloons attached by the lane runnables, which therefore draw on top.
	 */
	@Override
	public Scene onLoadScene() {
		Toast.makeText(getApplicationContext(), "Don't Miss Any Balloon",
				Toast.LENGTH_LONG).show();

		this.mEngine.registerUpdateHandler(new FPSLogger());

		scene = new Scene();

		// Set background
		this.sprite_background = new Sprite(0, 0, textureRegion_background);
		scene.attachChild(sprite_background);

		// Display Heart Signs and adjust Accordingly
		sprite_heart = new Sprite(688, 50, textureRegion_heart);
		scene.attachChild(sprite_heart);

		// The hearts are 40 units apart at x=688 on the right edge: 688 plus the 32-unit heart
		// reaches exactly 720.
		sprite_heart2 = new Sprite(688, 90, textureRegion_heart);
		scene.attachChild(sprite_heart2);

		sprite_heart3 = new Sprite(688, 130, textureRegion_heart);
		scene.attachChild(sprite_heart3);
		// END Display Heart Signs and adjust Accordingly

		// Display Score Button
		scorebutton = new Sprite(350, 220, scorebuttonTextureRegion);
		scene.attachChild(scorebutton);
		// The button is attached now but hidden, so the touch listener ignores it until checklife
		// or checkEnd shows it.
		scorebutton.setVisible(false);
		// END Display Score Button

		// Display Score Text
		final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont,
				"SCORE : ", "SCORE : XXXXX".length());
		// The text's capacity comes from "SCORE : XXXXX", which is 13 characters, so scores of up
		// to five digits fit.
		scene.attachChild(fpsText);
		// END Display Score Text

		// Declare Sprites for Each Space
		sprite_baloon[0] = new Sprite(10, 470, textureRegion_baloon_acqua);
		// Every sprite starts at y=470, near the bottom of the 480-high camera. Lane x values run
		// 10, 90, 180 and on to 630, at least 80 apart, so 64-wide balloons in different lanes
		// never overlap.
		sprite_baloon[1] = new Sprite(10, 470, textureRegion_baloon_blue);
		sprite_baloon[2] = new Sprite(10, 470, textureRegion_baloon_brown);
		sprite_baloon[3] = new Sprite(10, 470, textureRegion_baloon_green);
		sprite_baloon[4] = new Sprite(10, 470, textureRegion_baloon_pink);
		sprite_baloon[5] = new Sprite(10, 470, textureRegion_baloon_purple);
		sprite_baloon[6] = new Sprite(10, 470, textureRegion_baloon_red);
		sprite_baloon[7] = new Sprite(10, 470, textureRegion_baloon_yellow);

		sprite_baloon2[0] = new Sprite(90, 470, textureRegion_baloon_acqua);
		sprite_baloon2[1] = new Sprite(90, 470, textureRegion_baloon_blue);
		sprite_baloon2[2] = new Sprite(90, 470, textureRegion_baloon_brown);
		sprite_baloon2[3] = new Sprite(90, 470, textureRegion_baloon_green);
		sprite_baloon2[4] = new Sprite(90, 470, textureRegion_baloon_pink);
		sprite_baloon2[5] = new Sprite(90, 470, textureRegion_baloon_purple);
		sprite_baloon2[6] = new Sprite(90, 470, textureRegion_baloon_red);
		sprite_baloon2[7] = new Sprite(90, 470, textureRegion_baloon_yellow);

		sprite_baloon3[0] = new Sprite(180, 470, textureRegion_baloon_acqua);
		sprite_baloon3[1] = new Sprite(180, 470, textureRegion_baloon_blue);
		sprite_baloon3[2] = new Sprite(180, 470, textureRegion_baloon_brown);
		sprite_baloon3[3] = new Sprite(180, 470, textureRegion_baloon_green);
		sprite_baloon3[4] = new Sprite(180, 470, textureRegion_baloon_pink);
		sprite_baloon3[5] = new Sprite(180, 470, textureRegion_baloon_purple);
		sprite_baloon3[6] = new Sprite(180, 470, textureRegion_baloon_red);
		sprite_baloon3[7] = new Sprite(180, 470, textureRegion_baloon_yellow);

		sprite_baloon4[0] = new Sprite(270, 470, textureRegion_baloon_acqua);
		sprite_baloon4[1] = new Sprite(270, 470, textureRegion_baloon_blue);
		sprite_baloon4[2] = new Sprite(270, 470, textureRegion_baloon_brown);
		sprite_baloon4[3] = new Sprite(270, 470, textureRegion_baloon_green);
		sprite_baloon4[4] = new Sprite(270, 470, textureRegion_baloon_pink);
		sprite_baloon4[5] = new Sprite(270, 470, textureRegion_baloon_purple);
		sprite_baloon4[6] = new Sprite(270, 470, textureRegion_baloon_red);
		sprite_baloon4[7] = new Sprite(270, 470, textureRegion_baloon_yellow);

		sprite_baloon5[0] = new Sprite(360, 470, textureRegion_baloon_acqua);
		sprite_baloon5[1] = new Sprite(360, 470, textureRegion_baloon_blue);
		sprite_baloon5[2] = new Sprite(360, 470, textureRegion_baloon_brown);
		sprite_baloon5[3] = new Sprite(360, 470, textureRegion_baloon_green);
		sprite_baloon5[4] = new Sprite(360, 470, textureRegion_baloon_pink);
		sprite_baloon5[5] = new Sprite(360, 470, textureRegion_baloon_purple);
		sprite_baloon5[6] = new Sprite(360, 470, textureRegion_baloon_red);
		sprite_baloon5[7] = new Sprite(360, 470, textureRegion_baloon_yellow);

		sprite_baloon6[0] = new Sprite(450, 470, textureRegion_baloon_acqua);
		sprite_baloon6[1] = new Sprite(450, 470, textureRegion_baloon_blue);
		sprite_baloon6[2] = new Sprite(450, 470, textureRegion_baloon_brown);
		sprite_baloon6[3] = new Sprite(450, 470, textureRegion_baloon_green);
		sprite_baloon6[4] = new Sprite(450, 470, textureRegion_baloon_pink);
		sprite_baloon6[5] = new Sprite(450, 470, textureRegion_baloon_purple);
		sprite_baloon6[6] = new Sprite(450, 470, textureRegion_baloon_red);
		sprite_baloon6[7] = new Sprite(450, 470, textureRegion_baloon_yellow);

		sprite_baloon7[0] = new Sprite(540, 470, textureRegion_baloon_acqua);
		sprite_baloon7[1] = new Sprite(540, 470, textureRegion_baloon_blue);
		sprite_baloon7[2] = new Sprite(540, 470, textureRegion_baloon_brown);
		sprite_baloon7[3] = new Sprite(540, 470, textureRegion_baloon_green);
		sprite_baloon7[4] = new Sprite(540, 470, textureRegion_baloon_pink);
		sprite_baloon7[5] = new Sprite(540, 470, textureRegion_baloon_purple);
		sprite_baloon7[6] = new Sprite(540, 470, textureRegion_baloon_red);
		sprite_baloon7[7] = new Sprite(540, 470, textureRegion_baloon_yellow);

		sprite_baloon8[0] = new Sprite(630, 470, textureRegion_baloon_acqua);
		sprite_baloon8[1] = new Sprite(630, 470, textureRegion_baloon_blue);
		sprite_baloon8[2] = new Sprite(630, 470, textureRegion_baloon_brown);
		sprite_baloon8[3] = new Sprite(630, 470, textureRegion_baloon_green);
		sprite_baloon8[4] = new Sprite(630, 470, textureRegion_baloon_pink);
		sprite_baloon8[5] = new Sprite(630, 470, textureRegion_baloon_purple);
		sprite_baloon8[6] = new Sprite(630, 470, textureRegion_baloon_red);
		sprite_baloon8[7] = new Sprite(630, 470, textureRegion_baloon_yellow);
		// END Declare Sprites for Each Space

		// Call Each Space Thread to Move Each Balloons Vertically at Same Time
		new Thread(new movefirst(sprite_baloon[0])).start();
		// Each lane starts with a different colour: lane 1 takes index 0, lane 2 index 1, and so
		// on up to lane 8 with index 7. The runnable constructors run here on this thread,
		// attaching the first sprite and creating their Handlers, before each thread starts.
		new Thread(new movesecond(sprite_baloon2[1])).start();
		new Thread(new movethird(sprite_baloon3[2])).start();
		new Thread(new movefourth(sprite_baloon4[3])).start();
		new Thread(new movefifth(sprite_baloon5[4])).start();
		new Thread(new movesixth(sprite_baloon6[5])).start();
		new Thread(new moveseventh(sprite_baloon7[6])).start();
		new Thread(new moveeightth(sprite_baloon8[7])).start();
		// END Call Each Space Thread to Move Each Balloons Vertically at Same Time

		// Call for IfTouch for Each Sprite to check Particular sprite touch and
		// make gone
		scene.setOnSceneTouchListener(new IOnSceneTouchListener() {

			@Override
			public boolean onSceneTouchEvent(Scene pScene,
					TouchEvent pSceneTouchEvent) {

				// The whole hit test runs under the activity lock, the same lock the lane threads
				// hold while counting lost lives, so score and life changes do not interleave.
				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					synchronized (BalloonAndEngine.this) {

					// Only ACTION_DOWN is handled, and only sprites attached to the scene are
					// tested.
					for (int k = 0; k < 8; k++) {
						// The hit box runs from the sprite's corner to 59 units right and down (64
						// minus 5), using the red atlas width for both axes. For a balloon at
						// (180, 300), a tap at (230, 350) hits and a tap at (240, 350) misses.
						if (sprite_baloon[k].isVisible() && sprite_baloon[k].getParent() != null) {
							float xplus = sprite_baloon[k].getX()
									+ texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon[k].getX();

							float yplus = sprite_baloon[k].getY()
									+ texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon[k].getY();

							if ((pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent
									.getY() >= yminus)
									&& ((pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent
											.getX() >= xminus))) {
								// The popped sprite stays attached but hidden until its lane
								// thread sees it invisible and swaps in a new colour, without
								// charging a life.
								shootcount = shootcount + 1;
								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon[k].setVisible(false);
								mExplosionSound.play();
							}
						}
					}

					// The same test for lane 2; the six loops after it differ only in the array
					// they scan.
					for (int k = 0; k < 8; k++) {
						if (sprite_baloon2[k].isVisible() && sprite_baloon2[k].getParent() != null) {
							float xplus = sprite_baloon2[k].getX()
									+ texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon2[k].getX();

							float yplus = sprite_baloon2[k].getY()
									+ texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon2[k].getY();

							if ((pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent
									.getY() >= yminus)
									&& ((pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent
											.getX() >= xminus))) {
								shootcount = shootcount + 1;
								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon2[k].setVisible(false);
								mExplosionSound.play();
							}
						}
					}

					for (int k = 0; k < 8; k++) {
						if (sprite_baloon3[k].isVisible() && sprite_baloon3[k].getParent() != null) {
							float xplus = sprite_baloon3[k].getX()
									+ texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon3[k].getX();

							float yplus = sprite_baloon3[k].getY()
									+ texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon3[k].getY();

							if ((pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent
									.getY() >= yminus)
									&& ((pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent
											.getX() >= xminus))) {
								shootcount = shootcount + 1;
								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon3[k].setVisible(false);
								mExplosionSound.play();
							}
						}
					}

					for (int k = 0; k < 8; k++) {
						if (sprite_baloon4[k].isVisible() && sprite_baloon4[k].getParent() != null) {
							float xplus = sprite_baloon4[k].getX()
									+ texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon4[k].getX();

							float yplus = sprite_baloon4[k].getY()
									+ texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon4[k].getY();

							if ((pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent
									.getY() >= yminus)
									&& ((pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent
											.getX() >= xminus))) {
								shootcount = shootcount + 1;
								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon4[k].setVisible(false);
								mExplosionSound.play();
							}
						}
					}

					for (int k = 0; k < 8; k++) {
						if (sprite_baloon5[k].isVisible() && sprite_baloon5[k].getParent() != null) {
							float xplus = sprite_baloon5[k].getX()
									+ texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon5[k].getX();

							float yplus = sprite_baloon5[k].getY()
									+ texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon5[k].getY();

							if ((pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent
									.getY() >= yminus)
									&& ((pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent
											.getX() >= xminus))) {
								shootcount = shootcount + 1;
								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon5[k].setVisible(false);
								mExplosionSound.play();
							}
						}
					}

					for (int k = 0; k < 8; k++) {
						if (sprite_baloon6[k].isVisible() && sprite_baloon6[k].getParent() != null) {
							float xplus = sprite_baloon6[k].getX()
									+ texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon6[k].getX();

							float yplus = sprite_baloon6[k].getY()
									+ texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon6[k].getY();

							if ((pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent
									.getY() >= yminus)
									&& ((pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent
											.getX() >= xminus))) {
								shootcount = shootcount + 1;
								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon6[k].setVisible(false);
								mExplosionSound.play();
							}
						}
					}

					for (int k = 0; k < 8; k++) {
						if (sprite_baloon7[k].isVisible() && sprite_baloon7[k].getParent() != null) {
							float xplus = sprite_baloon7[k].getX()
									+ texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon7[k].getX();

							float yplus = sprite_baloon7[k].getY()
									+ texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon7[k].getY();

							if ((pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent
									.getY() >= yminus)
									&& ((pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent
											.getX() >= xminus))) {
								shootcount = shootcount + 1;
								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon7[k].setVisible(false);
								mExplosionSound.play();
							}
						}
					}

					for (int k = 0; k < 8; k++) {
						if (sprite_baloon8[k].isVisible() && sprite_baloon8[k].getParent() != null) {
							float xplus = sprite_baloon8[k].getX()
									+ texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon8[k].getX();

							float yplus = sprite_baloon8[k].getY()
									+ texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon8[k].getY();

							if ((pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent
									.getY() >= yminus)
									&& ((pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent
											.getX() >= xminus))) {
								shootcount = shootcount + 1;
								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon8[k].setVisible(false);
								mExplosionSound.play();
							}
						}
					}

					// *******************Button Touch
					if (scorebutton.isVisible()) {
						// The button's box spans x+5 to x+60 and y to y+60. With the button at
						// (350, 220), a tap counts from x 355 to 410 and from y 220 to 280.
						float xplus = scorebutton.getX() + 60;
						float xminus = scorebutton.getX() + 5;

						float yplus = scorebutton.getY() + 60;
						float yminus = scorebutton.getY();

						if ((pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent
								.getY() >= yminus)
								&& (pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent
										.getX() >= xminus)) {
							scorebutton.setVisible(false);
							// The score travels through showscore's static finalcount field rather
							// than the Intent, so it must be set before startActivity. finish()
							// then closes this game so it is not returned to.
							showscore.finalcount = shootcount;
							Intent i = new Intent(BalloonAndEngine.this,
									showscore.class);
							startActivity(i);
							finish();
						}

					}

					}
				}

				// This is the only return, so every touch event is reported as consumed, including
				// moves and ups that did nothing.
				return true;
			}

		});

		return scene;
	}

	/**
	 * A fresh Random is built on each call, and the result can be the sprite already in the lane,
	 * a case that swapBalloon allows.
	 */
	public Sprite random_sprite1() {
		Random generator = new Random();
		// nextInt(8) yields 0 to 7, so any of the eight colours can replace the balloon.
		int random_num = generator.nextInt(8);
		return sprite_baloon[random_num];
	}

	/**
	 * Same as random_sprite1 but for lane 2; random_sprite3 through random_sprite8 repeat it for
	 * their lanes.
	 */
	public Sprite random_sprite2() {
		Random generator = new Random();
		int random_num = generator.nextInt(8);
		return sprite_baloon2[random_num];
	}

	public Sprite random_sprite3() {
		Random generator = new Random();
		int random_num = generator.nextInt(8);
		return sprite_baloon3[random_num];
	}

	public Sprite random_sprite4() {
		Random generator = new Random();
		int random_num = generator.nextInt(8);
		return sprite_baloon4[random_num];
	}

	public Sprite random_sprite5() {
		Random generator = new Random();
		int random_num = generator.nextInt(8);
		return sprite_baloon5[random_num];
	}

	public Sprite random_sprite6() {
		Random generator = new Random();
		int random_num = generator.nextInt(8);
		return sprite_baloon6[random_num];
	}

	public Sprite random_sprite7() {
		Random generator = new Random();
		int random_num = generator.nextInt(8);
		return sprite_baloon7[random_num];
	}

	public Sprite random_sprite8() {
		Random generator = new Random();
		int random_num = generator.nextInt(8);
		return sprite_baloon8[random_num];
	}

	/**
	 * Detaches the old balloon and attaches the new one on the update thread, which owns the
	 * scene's child list. Detach runs first, so both may be the same sprite.
	 */
	private void swapBalloon(final Sprite oldSprite, final Sprite newSprite) {
		// runOnUpdateThread only queues the change. Until it runs, the lane's new sprite may
		// already be moving while still detached, and the touch listener skips it because
		// getParent() is null.
		mEngine.runOnUpdateThread(new Runnable() {
			public void run() {
				scene.detachChild(oldSprite);
				scene.attachChild(newSprite);
			}
		});
	}

	/**
	 * Called only by lane threads while they hold the activity lock, right after lifecount is
	 * raised. Each value hides one heart, and a count above 3 matches no branch, so a late loss
	 * after the end changes nothing.
	 */
	public void checklife() {
		if (lifecount == 1) {
			sprite_heart3.setVisible(false);
		}
		if (lifecount == 2) {
			sprite_heart2.setVisible(false);
		}
		if (lifecount == 3) {

			sprite_heart.setVisible(false);

			// This stops every lane loop at its next test and turns later checkEnd calls into
			// no-ops.
			current = end;

			if (mMusic.isPlaying()) {
				mMusic.stop();
			}

			mStopSound.play();

			// All 64 sprites are hidden, not detached, so they fail the touch listener's
			// visibility test and no more points can be scored.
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
			// Showing the button is what lets the touch listener open the score screen.
			scorebutton.setVisible(true);

			return;
		}

	}

	/**
	 * Called on every Handler tick and at the start of each lane run. The current < end test lets
	 * the end sequence run once, because the first call past the deadline sets current = end.
	 */
	public void checkEnd() {

		// With end = 1,120,000, a call at 1,120,001 ms ends the game, while a call at 1,119,999
		// ms, or any call after current was set, does nothing.
		if (System.currentTimeMillis() > end && current < end) {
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
	 * Lane 8 runnable at x=630. It runs the same loop as the other seven lanes, with a 23 ms tick.
	 */
	public class moveeightth implements Runnable {
		/**
		 * The sprite currently in the lane. It is replaced on each swap and is also read by the
		 * Handler, which runs on a different thread from this runnable.
		 */
		Sprite s8;

		public moveeightth(Sprite sprite) {
			s8 = sprite;
			s8.setPosition(630, 470);
			scene.attachChild(s8);
		}

		/**
		 * Created in the field initializer during construction, so it belongs to the looper of the
		 * thread that built the runnable, the one running onLoadScene. The lane thread only posts
		 * to it, and each message moves the sprite up one unit and checks the deadline.
		 */
		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				s8.setPosition(s8.getX(), s8.getY() - 1);
				checkEnd();
			}

		};

		/**
		 * Repeats tick after tick until the sprite is at or above y=10, the game is stopped, or
		 * the deadline passes. Resets at y 15 or below normally restart the lane before the y > 10
		 * test ends the loop.
		 */
		public void run() {
			// Checking the deadline before the first move means a lane started after two minutes
			// never enters the loop.
			checkEnd();
			while ((s8.getY() > 10) && (current < end)
					&& (System.currentTimeMillis() < end)) {

				try {
					// A balloon still visible at the top costs a life, while a hidden one was
					// popped and is only replaced.
					if ((s8.getY() <= 15) || (!s8.isVisible())) {

						if (s8.isVisible()) {
							synchronized (BalloonAndEngine.this) {
							lifecount = lifecount + 1;
							Log.d("Life Count =====>", " = " + lifecount);
							checklife();
							}
						}
						// If that loss ended the game, the lane stops here instead of placing a
						// new balloon.
						if (current >= end) break;
						s8.setPosition(630, 470);
						s8.clearEntityModifiers();
						s8.reset();
						final Sprite oldsprite = s8;
						final Sprite newsprite = random_sprite8();
						s8 = newsprite;
						swapBalloon(oldsprite, s8);
						// The new sprite is moved to the lane start here on the lane thread, while
						// its attach waits for the update thread.
						s8.setPosition(630, 470);
					}
					// At 23 ms per one-unit step, a balloon needs about 455 ticks from y=470 to
					// y=15, roughly 10.5 seconds plus message delay.
					Thread.sleep(23);

					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					// Any exception in a tick, including an interrupt of the sleep, is only
					// logged, and the loop goes on to its next test.
					Log.d("Error=============>", e.toString());

				}

			}
		}
	}

	/**
	 * Lane 5 at x=360 with a 17 ms tick, so its 455 steps take about 7.7 seconds.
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

		public void run() {
			checkEnd();
			while ((s5.getY() > 10) && (current < end)
					&& (System.currentTimeMillis() < end)) {

				try {
					// A popped (hidden) balloon is replaced at once, without costing a life.
					if ((s5.getY() <= 15) || (!s5.isVisible())) {

						if (s5.isVisible()) {
							synchronized (BalloonAndEngine.this) {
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
	 * Lane 1 at x=10 with a 25 ms tick, the slowest lane at about 11.4 seconds for 455 steps. Its
	 * constructor keeps the position the sprite was built with instead of setting one.
	 */
	public class movefirst implements Runnable {
		Sprite s1;

		public movefirst(Sprite sprite) {
			s1 = sprite;
			scene.attachChild(s1);
		}

		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				s1.setPosition(s1.getX(), s1.getY() - 1);
				checkEnd();
			}

		};

		public void run() {
			checkEnd();
			while ((s1.getY() > 10) && (current < end)
					&& (System.currentTimeMillis() < end)) {

				try {
					if ((s1.getY() <= 15) || (!s1.isVisible())) {
						Log.d("THread is....", "Running.............");

						if (s1.isVisible()) {
							synchronized (BalloonAndEngine.this) {
							lifecount = lifecount + 1;
							Log.d("Life Count =====>", " = " + lifecount);
							checklife();
							}
						}
						if (current >= end) break;

						// The outgoing sprite goes back to the lane start before the swap,
						// because random_sprite1() may return this same sprite now or later.
						s1.setPosition(10, 470);
						s1.clearEntityModifiers();
						s1.reset();
						final Sprite oldsprite = s1;
						final Sprite newsprite = random_sprite1();
						s1 = newsprite;
						swapBalloon(oldsprite, s1);
						s1.setPosition(10, 470);
					}
					Thread.sleep(25);

					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());

				}

			}
		}
	}

	/**
	 * Lane 4 at x=270 with a 16 ms tick, about 7.3 seconds per climb.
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

		public void run() {
			checkEnd();
			while ((s4.getY() > 10) && (current < end)
					&& (System.currentTimeMillis() < end)) {

				try {
					if ((s4.getY() <= 15) || (!s4.isVisible())) {

						if (s4.isVisible()) {
							synchronized (BalloonAndEngine.this) {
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
	 * Lane 2 at x=90 with the fastest tick, 15 ms, so a balloon climbs in about 6.8 seconds.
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

		public void run() {
			checkEnd();
			while ((s2.getY() > 10) && (current < end)
					&& (System.currentTimeMillis() < end)) {
				try {
					if ((s2.getY() <= 15) || (!s2.isVisible())) {

						if (s2.isVisible()) {
							synchronized (BalloonAndEngine.this) {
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
	 * Lane 7 at x=540 with a 24 ms tick, about 10.9 seconds per climb.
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

		public void run() {
			checkEnd();
			while ((s7.getY() > 10) && (current < end)
					&& (System.currentTimeMillis() < end)) {
				try {
					if ((s7.getY() <= 15) || (!s7.isVisible())) {

						if (s7.isVisible()) {
							synchronized (BalloonAndEngine.this) {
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
	 * Lane 6 at x=450 with a 24 ms tick, the same speed as lane 7.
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

		public void run() {
			checkEnd();
			while ((s6.getY() > 10) && (current < end)
					&& (System.currentTimeMillis() < end)) {
				try {
					if ((s6.getY() <= 15) || (!s6.isVisible())) {

						if (s6.isVisible()) {
							synchronized (BalloonAndEngine.this) {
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
	 * Lane 3 at x=180 with a 23 ms tick, the same speed as lane 8.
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

		public void run() {
			checkEnd();
			while ((s3.getY() > 10) && (current < end)
					&& (System.currentTimeMillis() < end)) {
				try {
					if ((s3.getY() <= 15) || (!s3.isVisible())) {

						if (s3.isVisible()) {
							synchronized (BalloonAndEngine.this) {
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
	 * Back stops every lane loop through current = end and stops the music before finishing.
	 * Only back is consumed; other keys, such as volume, reach the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			current = end;

			if (mMusic.isPlaying()) {
				mMusic.stop();
			}
			finish();
		}
		// For back this returns true without calling super, so the default back handling in
		// super.onKeyDown does not run after finish().
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

}
