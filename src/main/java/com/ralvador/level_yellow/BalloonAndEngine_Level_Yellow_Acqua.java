/*
 * Runs one timed round of a balloon-tapping game on AndEngine: balloons rise in eight columns and
 * a tap pops them, but yellow (array index 7) and acqua (index 0) balloons are forbidden. The base
 * activity calls onLoadEngine, onLoadResources and onLoadScene in that order, so textures, sounds
 * and the font exist before onLoadScene builds sprites and starts one thread per column. Each
 * column thread sleeps and then posts to its Handler, which lifts that column's sprite by one
 * pixel and calls checkEnd; once the sprite reaches the top or is popped, it is swapped for a
 * random sprite of the same column. Touches, escapes and the timer share shootcount, lifecount,
 * random_num1 to random_num8 and current, and score and life updates run under a lock on the
 * activity. The round ends when checklife counts a third lost life or checkEnd sees the two-minute
 * deadline pass; both set current to end, which stops every column loop, and both reveal a score
 * button that hands shootcount to showscore.
 */
package com.ralvador.level_yellow;

import android.content.Context;
import android.content.Intent;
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

public class BalloonAndEngine_Level_Yellow_Acqua extends BaseGameActivity {
	private Camera mCamera;

	/**
	 * Fixed 720 by 480 scene coordinates. Every position in this class uses these units: columns
	 * at x = 10 to 630, the spawn point at y = 470 and the hearts at x = 688.
	 * RatioResolutionPolicy scales them to the screen and keeps the aspect ratio.
	 */
	private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 480;

	/**
	 * Array index of the forbidden level colour in every column array. Index 7 holds the yellow
	 * texture, so tapping yellow costs a life. Index 0 (acqua) is tested separately by the same
	 * checks.
	 */
	private int level_color_num = 7;
	/**
	 * Used only in the start toast; the rules themselves come from level_color_num and the index 0
	 * checks.
	 */
	private String level_color_name="Yellow";

	/**
	 * One region per balloon colour. onLoadScene fills every column array in this same order,
	 * acqua to yellow as indices 0 to 7, and level_color_num and the index 0 checks depend on that
	 * order.
	 */
	public TextureRegion textureRegion_baloon_acqua,textureRegion_baloon_blue,textureRegion_baloon_brown,textureRegion_baloon_green,textureRegion_baloon_pink,textureRegion_baloon_purple,textureRegion_baloon_red,textureRegion_baloon_yellow;
	public TextureRegion textureRegion_background,textureRegion_heart,scorebuttonTextureRegion;

	private Texture mFontTexture;
	private Font mFont;

	/**
	 * Index of the sprite currently rising in each column, one field per column. Escape checks
	 * read it to decide whether a balloon reaching the top costs a life, and random_sprite1 to
	 * random_sprite8 overwrite it on every respawn. The starting values pick the first balloons:
	 * columns 2 and 7 start with yellow (7), and column 5 starts with acqua (0).
	 */
	int random_num1 = 5;
	int random_num2 = 7;
	int random_num3 = 4;
	int random_num4 = 3;
	int random_num5 = 0;
	int random_num6 = 2;
	int random_num7 = 7;
	int random_num8 = 1;
	/**
	 * shootcount is the score and lifecount the number of lives lost so far; checklife acts on 1,
	 * 2 and 3. Both change from the touch handler and from the column threads.
	 */
	int x,y,lifecount=0,shootcount=0;
	/**
	 * Field initialisers run when the activity object is created, so the two-minute window starts
	 * then, before resources and the scene load. current is never advanced with the clock; it only
	 * acts as a stop flag. Setting it to end makes every column loop exit and turns checkEnd into
	 * a no-op.
	 */
	long start = System.currentTimeMillis();
	long current = System.currentTimeMillis();
	long end = start +120000; //  2 minutes
	/**
	 * Eight balloons per column, one per colour. Normally only the sprite indexed by that column's
	 * random_num is attached; the rest stay built but detached, which is why the touch handler
	 * checks getParent.
	 */
	private Sprite sprite_baloon[] = new Sprite[8];
	private Sprite sprite_baloon2[] = new Sprite[8];
	private Sprite sprite_baloon3[] = new Sprite[8];
	private Sprite sprite_baloon4[] = new Sprite[8];
	private Sprite sprite_baloon5[] = new Sprite[8];
	private Sprite sprite_baloon6[] = new Sprite[8];
	private Sprite sprite_baloon7[] = new Sprite[8];
	private Sprite sprite_baloon8[] = new Sprite[8];
	/**
	 * The hearts stack at x = 688 from y = 50 to 130, and checklife hides the lowest one first.
	 * scorebutton stays hidden until the round ends.
	 */
	private Sprite scorebutton,sprite_background,sprite_heart,sprite_heart2,sprite_heart3;
	private BitmapTextureAtlas texture_baloon_acqua,texture_baloon_blue,texture_baloon_brown,texture_baloon_green,texture_baloon_pink,texture_baloon_purple,texture_baloon_red,texture_baloon_yellow,texture_heart;
	private BitmapTextureAtlas texture_background,scorebuttonTexture;
	private Music mMusic;
	private Scene scene;
	/**
	 * mExplosionSound plays on each scoring pop, mLooserSound on the first and second lost life,
	 * and mStopSound when a round ends by lives or by time.
	 */
	private Sound mExplosionSound,mLooserSound,mStopSound;

	int progress_i = 0;

	/**
	 * Created and requested in onLoadResources; it is shown at round end or on Back through
	 * showInterstitial.
	 */
	private InterstitialAd interstitialAd;

	// Log tag
	private static final String LOG_TAG = "InterstitialSample";

	// Ad unit id of the interstitial
	private static final String AD_UNIT_ID
	= "ca-app-pub-0000000000000000/0000000000";

	/**
	 * Sets up a fixed-size landscape camera; the first EngineOptions argument requests full
	 * screen. Music and sound must be enabled here so that MusicFactory and SoundFactory have
	 * managers to use in onLoadResources.
	 */
	@Override
	public Engine onLoadEngine() {
		this.mCamera = new Camera(0, 0, BalloonAndEngine_Level_Yellow_Acqua.CAMERA_WIDTH, BalloonAndEngine_Level_Yellow_Acqua.CAMERA_HEIGHT);
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(BalloonAndEngine_Level_Yellow_Acqua.CAMERA_WIDTH, BalloonAndEngine_Level_Yellow_Acqua.CAMERA_HEIGHT), this.mCamera).setNeedsMusic(true).setNeedsSound(true));
	}

	@Override
	public void onLoadResources() {
		// The ad request starts before asset loading. showInterstitial shows the ad only once
		// isLoaded reports true, so a slow or failed load just produces a log line.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AD_UNIT_ID);
		loadInterstitial();
		interstitialAd
		.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// Log message that interstitialAd loaded
				Log.d(LOG_TAG, "onAdLoaded");
			}
			@Override
			public void onAdFailedToLoad(int errorCode) {
				// Log message that interstitialAd ad request failed
				// with the error return code
				String message = String.format("onAdFailedToLoad (%s)",
						getErrorReason(errorCode));
				Log.d(LOG_TAG, message);
			}
		});

		// Images load from the assets gfx folder and sound effects from the mfx folder;
		// MusicFactory gets its own base path inside each branch below.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");

		// The ringer mode is read once, at load time, so changing it during the round has no
		// effect. Silent and vibrate load the same asset for every effect and for the music, and
		// leave the music unplayed and non-looping. Normal mode loads a distinct clip per effect
		// and starts looping background music.
		AudioManager am = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
		switch (am.getRingerMode()) {
		case AudioManager.RINGER_MODE_SILENT:
			Log.i("MyApp","Silent mode");
			try {
				mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");

				mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
				MusicFactory.setAssetBasePath("mfx/");
				this.mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "maun.mp3");
				mMusic.setLooping(false);

			} catch (final IOException e) {
				// A failed load is only logged. The round goes on with whatever was created before
				// the exception was thrown.
				Log.d("Eroor IO","e"+e);
			}
			break;
		case AudioManager.RINGER_MODE_VIBRATE:
			Log.i("MyApp","Vibrate mode");
			try {
				mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");

				mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
				MusicFactory.setAssetBasePath("mfx/");
				this.mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "maun.mp3");
				mMusic.setLooping(false);

			} catch (final IOException e) {
				Log.d("Eroor IO","e"+e);
			}
			break;
		case AudioManager.RINGER_MODE_NORMAL:
			Log.i("MyApp","Normal mode");
			try {
				mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "slap_2.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "looser.mp3");

				mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "shipbell.mp3");
				MusicFactory.setAssetBasePath("mfx/");
				this.mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "inside_scene_1.mp3");
				mMusic.setLooping(true);
				// Music starts here, before the textures below are loaded, so it plays during the
				// rest of the loading.
				mMusic.play(); 

			} catch (final IOException e) {
				Log.d("Eroor IO","e"+e);
			}
			break;
		}

		// The background region sits at 0,0 of its own 1024 by 1024 atlas. loadTexture hands each
		// atlas to the TextureManager so that sprites using its regions can be drawn.
		texture_background = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_background, this, "baloon_background.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_background);

		// Each colour gets its own 64 by 64 atlas. The touch handler sizes every balloon's hit box
		// from texture_baloon_red's width, which is 64, whatever the balloon's colour.
		texture_baloon_acqua = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_acqua = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_acqua, this, "baloon_acqua.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_acqua);

		texture_baloon_blue = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_blue = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_blue, this, "baloon_blue.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_blue);

		texture_baloon_brown = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_brown = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_brown, this, "baloon_brown.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_brown);

		texture_baloon_green = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_green = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_green, this, "baloon_green.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_green);

		texture_baloon_pink = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_pink = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_pink, this, "baloon_pink.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_pink);

		texture_baloon_purple = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_purple = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_purple, this, "baloon_purple.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_purple);

		texture_baloon_red = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_red = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_red, this, "baloon_red.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_red);

		texture_baloon_yellow = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_yellow = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_yellow, this, "baloon_yellow.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_yellow);

		// Hearts use plain bilinear filtering in a 32 by 32 atlas.
		texture_heart = new BitmapTextureAtlas(32, 32, TextureOptions.BILINEAR);
		textureRegion_heart = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_heart, this, "small_heart.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_heart);


		// A 128 by 128 atlas holds the glyphs of a 20-pixel bold, antialiased white font. The
		// texture is loaded before the font that draws into it.
		this.mFontTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
		this.mFont = new Font(this.mFontTexture,
				Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, true, android.graphics.Color.WHITE);

		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);
		

		// Score button region. onLoadScene places it at 350,220, and the touch handler tests it
		// over roughly its 64-pixel square.
		scorebuttonTexture = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(scorebuttonTexture, this, "score_button.png", 0, 0);
		mEngine.getTextureManager().loadTexture(scorebuttonTexture);

	}

	@Override
	public Scene onLoadScene() {
		Toast.makeText(getApplicationContext(), "Dont Touch "+level_color_name+" + Acqua Balloons", Toast.LENGTH_LONG).show();	
		// Writes the average frame rate to the log at intervals while the engine runs.
		this.mEngine.registerUpdateHandler(new FPSLogger());

		// Attachment order is draw order. The background goes first, then the hearts, score button
		// and score text. The column runnables attach the balloons afterwards, so balloons draw
		// over the text and the hearts.
		scene = new Scene();

		sprite_background = new Sprite(0, 0, textureRegion_background);
		scene.attachChild(sprite_background);

		sprite_heart = new Sprite(688, 50, textureRegion_heart);
		scene.attachChild(sprite_heart);

		sprite_heart2 = new Sprite(688, 90, textureRegion_heart);
		scene.attachChild(sprite_heart2);

		sprite_heart3 = new Sprite(688, 130, textureRegion_heart);
		scene.attachChild(sprite_heart3);

		scorebutton = new Sprite(350, 220, scorebuttonTextureRegion);
		scene.attachChild(scorebutton);
		// Attached now but hidden. checklife or checkEnd makes it visible, and the touch handler
		// tests it only while it is visible.
		scorebutton.setVisible(false);

		// Shows the score. Its capacity is the 13 characters of "SCORE : XXXXX", which leaves room
		// for a five-digit score.
		final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont, "SCORE : ", "SCORE : XXXXX".length());
		scene.attachChild(fpsText);

		// Every sprite in a column starts at that column's x and at y = 470, the spawn point near
		// the bottom of the 480-high camera. The array index picks the colour in the same order as
		// the texture regions.
		sprite_baloon[0] = new Sprite(10, 470, textureRegion_baloon_acqua);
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

		// one rising balloon per column
		new Thread(new movefirst(this.sprite_baloon[random_num1])).start();
		// Each runnable is built here, on the thread running onLoadScene. Its Handler therefore
		// binds to this thread's looper, and every one-pixel step runs here, while the started
		// Thread only sleeps and posts. Each constructor also attaches its column's first sprite
		// to the scene.
		new Thread(new movesecond(this.sprite_baloon2[random_num2])).start();
		new Thread(new movethird(this.sprite_baloon3[random_num3])).start();
		new Thread(new movefourth(this.sprite_baloon4[random_num4])).start();
		new Thread(new movefifth(this.sprite_baloon5[random_num5])).start();
		new Thread(new movesixth(this.sprite_baloon6[random_num6])).start();
		new Thread(new moveseventh(this.sprite_baloon7[random_num7])).start();
		new Thread(new moveeightth(this.sprite_baloon8[random_num8])).start();

		// On each press every visible, attached sprite is tested, and each one hit is hidden.
		// Always returns true so the scene keeps the event.
		this.scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
			@Override
			public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
				// Only ACTION_DOWN acts, so a press scores once even if the finger then moves over
				// or lifts off a balloon.
				switch(pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					// Locked on the activity, the same monitor the column threads take around
					// their life updates. Score changes, life changes and checklife therefore run
					// for one caller at a time.
					synchronized(BalloonAndEngine_Level_Yellow_Acqua.this)
					{

					// Tests all eight sprites of column one, though normally only the attached one
					// passes the getParent check.
					for(int i=0;i<8;i++)
					{
						if(sprite_baloon[i].isVisible() && sprite_baloon[i].getParent() != null)
						{
							float xplus,xminus,yplus,yminus;

							// The hit box runs from the sprite's top-left corner to 59 pixels
							// right and down, that is 64 minus 5. Example: a balloon at 90,300 is
							// hit by a touch from 90 to 149 in x and from 300 to 359 in y.
							xplus = sprite_baloon[i].getX()+texture_baloon_red.getWidth()-5;
							xminus = sprite_baloon[i].getX();

							yplus = sprite_baloon[i].getY()+texture_baloon_red.getWidth()-5;
							yminus = sprite_baloon[i].getY();

							if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>=xminus)
							{
								// level colour and acqua balloons must not be touched
								if(i == level_color_num || i == 0)
								{
									// A forbidden balloon costs 10 points, floored at 0. Example:
									// a score of 14 becomes 4, while a score of 10 or less becomes
									// 0.
									if(shootcount > 10)
									{
										shootcount = shootcount-10;
									}
									else
										shootcount = 0;
									// One life is counted per forbidden tap. checklife then hides
									// a heart or ends the round, depending on the new count.
									lifecount++;

									Log.d("Life Count =====>"," = "+lifecount);
									checklife();
								}
								else
									{
									// An allowed colour scores one point and plays the pop sound.
									shootcount++;
									mExplosionSound.play();
									
									}
								// Runs for both outcomes, so the display follows every score
								// change.
								fpsText.setText("SCORE : "+shootcount);


								// Hiding is enough to retire the balloon. On its next pass the
								// column thread finds it invisible and swaps in a new random
								// balloon without counting an escape.
								sprite_baloon[i].setVisible(false);
							}

						}


					}

					// Column two, with the same box, scoring and hiding as column one.
					for(int i=0;i<8;i++)
					{
						if(sprite_baloon2[i].isVisible() && sprite_baloon2[i].getParent() != null)
						{
							float xplus,xminus,yplus,yminus;

							xplus = sprite_baloon2[i].getX()+texture_baloon_red.getWidth()-5;
							xminus = sprite_baloon2[i].getX();

							yplus = sprite_baloon2[i].getY()+texture_baloon_red.getWidth()-5;
							yminus = sprite_baloon2[i].getY();

							if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>=xminus)
							{
								if(i == level_color_num || i == 0)
								{
									if(shootcount > 10)
									{
										shootcount = shootcount-10;
									}
									else
										shootcount = 0;
									lifecount++;

									Log.d("Life Count =====>"," = "+lifecount);
									checklife();
								}
								else
								{
									shootcount++;
									mExplosionSound.play();
								}
								fpsText.setText("SCORE : "+shootcount);
								sprite_baloon2[i].setVisible(false);
							}

						}


					}


					// Column three, tested exactly like column one.
					for(int i=0;i<8;i++)
					{
						if(sprite_baloon3[i].isVisible() && sprite_baloon3[i].getParent() != null)
						{
							float xplus,xminus,yplus,yminus;

							xplus = sprite_baloon3[i].getX()+texture_baloon_red.getWidth()-5;
							xminus = sprite_baloon3[i].getX();

							yplus = sprite_baloon3[i].getY()+texture_baloon_red.getWidth()-5;
							yminus = sprite_baloon3[i].getY();

							if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>=xminus)
							{
								if(i == level_color_num || i == 0)
								{
									if(shootcount > 10)
									{
										shootcount = shootcount-10;
									}
									else
										shootcount = 0;
									lifecount++;

									Log.d("Life Count =====>"," = "+lifecount);
									checklife();
								}
								else
								{
									shootcount++;
									mExplosionSound.play();
								}

								fpsText.setText("SCORE : "+shootcount);
								sprite_baloon3[i].setVisible(false);
							}

						}


					}


					// Column four, tested exactly like column one.
					for(int i=0;i<8;i++)
					{
						if(sprite_baloon4[i].isVisible() && sprite_baloon4[i].getParent() != null)
						{
							float xplus,xminus,yplus,yminus;

							xplus = sprite_baloon4[i].getX()+texture_baloon_red.getWidth()-5;
							xminus = sprite_baloon4[i].getX();

							yplus = sprite_baloon4[i].getY()+texture_baloon_red.getWidth()-5;
							yminus = sprite_baloon4[i].getY();

							if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>=xminus)
							{
								if(i == level_color_num || i == 0)
								{
									if(shootcount > 10)
									{
										shootcount = shootcount-10;
									}
									else
										shootcount = 0;
									lifecount++;

									Log.d("Life Count =====>"," = "+lifecount);
									checklife();
								}
								else
								{
									shootcount++;
									mExplosionSound.play();
								}
								fpsText.setText("SCORE : "+shootcount);
								sprite_baloon4[i].setVisible(false);
							}

						}


					}

					// Column five; its first balloon is acqua, so an early tap there costs a life.
					for(int i=0;i<8;i++)
					{
						if(sprite_baloon5[i].isVisible() && sprite_baloon5[i].getParent() != null)
						{
							float xplus,xminus,yplus,yminus;

							xplus = sprite_baloon5[i].getX()+texture_baloon_red.getWidth()-5;
							xminus = sprite_baloon5[i].getX();

							yplus = sprite_baloon5[i].getY()+texture_baloon_red.getWidth()-5;
							yminus = sprite_baloon5[i].getY();

							if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>=xminus)
							{
								if(i == level_color_num || i == 0)
								{
									if(shootcount > 10)
									{
										shootcount = shootcount-10;
									}
									else
										shootcount = 0;
									lifecount++;

									Log.d("Life Count =====>"," = "+lifecount);
									checklife();
								}
								else
								{
									shootcount++;
									mExplosionSound.play();
								}

								fpsText.setText("SCORE : "+shootcount);
								sprite_baloon5[i].setVisible(false);
							}
						}
					}

					// Column six, tested exactly like column one.
					for(int i=0;i<8;i++)
					{
						if(sprite_baloon6[i].isVisible() && sprite_baloon6[i].getParent() != null)
						{
							float xplus,xminus,yplus,yminus;

							xplus = sprite_baloon6[i].getX()+texture_baloon_red.getWidth()-5;
							xminus = sprite_baloon6[i].getX();

							yplus = sprite_baloon6[i].getY()+texture_baloon_red.getWidth()-5;
							yminus = sprite_baloon6[i].getY();

							if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>=xminus)
							{
								if(i == level_color_num || i == 0)
								{
									if(shootcount > 10)
									{
										shootcount = shootcount-10;
									}
									else
										shootcount = 0;
									lifecount++;

									Log.d("Life Count =====>"," = "+lifecount);
									checklife();
								}
								else
								{
									shootcount++;
									mExplosionSound.play();
								}
								fpsText.setText("SCORE : "+shootcount);
								sprite_baloon6[i].setVisible(false);
							}

						}


					}

					// Column seven; its first balloon is yellow, a forbidden colour.
					for(int i=0;i<8;i++)
					{
						if(sprite_baloon7[i].isVisible() && sprite_baloon7[i].getParent() != null)
						{
							float xplus,xminus,yplus,yminus;

							xplus = sprite_baloon7[i].getX()+texture_baloon_red.getWidth()-5;
							xminus = sprite_baloon7[i].getX();

							yplus = sprite_baloon7[i].getY()+texture_baloon_red.getWidth()-5;
							yminus = sprite_baloon7[i].getY();

							if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>=xminus)
							{
								if(i == level_color_num || i == 0)
								{
									if(shootcount > 10)
									{
										shootcount = shootcount-10;
									}
									else
										shootcount = 0;
									lifecount++;

									Log.d("Life Count =====>"," = "+lifecount);
									checklife();
								}
								else
								{
									shootcount++;
									mExplosionSound.play();
								}
								fpsText.setText("SCORE : "+shootcount);
								sprite_baloon7[i].setVisible(false);
							}

						}


					}

					// Column eight, the last balloon column before the score button check.
					for(int i=0;i<8;i++)
					{
						if(sprite_baloon8[i].isVisible() && sprite_baloon8[i].getParent() != null)
						{
							float xplus,xminus,yplus,yminus;

							xplus = sprite_baloon8[i].getX()+texture_baloon_red.getWidth()-5;
							xminus = sprite_baloon8[i].getX();

							yplus = sprite_baloon8[i].getY()+texture_baloon_red.getWidth()-5;
							yminus = sprite_baloon8[i].getY();

							if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>=xminus)
							{
								if(i == level_color_num || i == 0)
								{
									if(shootcount > 10)
									{
										shootcount = shootcount-10;
									}
									else
										shootcount = 0;
									lifecount++;

									Log.d("Life Count =====>"," = "+lifecount);
									checklife();
								}
								else
								{
									shootcount++;
									mExplosionSound.play();
								}
								fpsText.setText("SCORE : "+shootcount);
								sprite_baloon8[i].setVisible(false);
							}
						}
					}

					// Tested after all the balloons and only while visible, so it can fire only
					// after a round has ended.
					if(scorebutton.isVisible())
					{
						float xplus,xminus,yplus,yminus;
						// The button's hit box is x + 5 to x + 60 and y to y + 60. At its position
						// of 350,220 that is 355 to 410 in x and 220 to 280 in y.
						xplus = scorebutton.getX()+60;
						xminus = scorebutton.getX()+5;

						yplus = scorebutton.getY()+60;
						yminus = scorebutton.getY();

						if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>=xminus)
						{
							scorebutton.setVisible(false);
							// The static field hands the final score to showscore before that
							// activity starts. finish then closes this level, so Back from the
							// score screen does not return to it.
							showscore.finalcount=shootcount;
							final Intent scoreIntent = new Intent(BalloonAndEngine_Level_Yellow_Acqua.this, showscore.class);

							BalloonAndEngine_Level_Yellow_Acqua.this.startActivity(scoreIntent);

							finish();
							return true;
						}
					}


					}
				}

				return true;
			}

		});


		return scene;
	}

	/**
	 * Drives column one (x = 10). The constructor attaches the first sprite, run loops on its own
	 * thread, and the Handler does the movement. s1 is reassigned on every respawn, so Handler
	 * messages always move whichever sprite is current.
	 */
	public class movefirst implements Runnable
	{

		/**
		 * Current sprite of this column. run writes it on the column thread, and handleMessage
		 * reads it on the Handler's thread.
		 */
		Sprite s1;
		public movefirst(Sprite s1) {
			this.s1 = s1;
			scene.attachChild(s1);
		}


		/**
		 * Each message moves the sprite one pixel up. With a 25 ms sleep per step, the climb from
		 * y = 470 to the respawn limit of 15 is 455 steps, or at least about 11.4 seconds.
		 */
		Handler handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				s1.setPosition(s1.getX(),s1.getY()-1);
				// Called after every step, so the deadline is noticed within one step even if no
				// balloon reaches the top.
				checkEnd();
			}
		};

		public void run() {

			// Ends the round at once if the deadline has already passed when the thread starts.
			checkEnd();
			// The loop exits when the round stops, because checklife, checkEnd, Back or onDestroy
			// set current to end, or when the clock passes end. Threads are started only in
			// onLoadScene, so nothing restarts them afterwards.
			while(s1.getY()>10 && current < end && System.currentTimeMillis() < end)
			{		
				try
				{
					// balloon reached the top or was popped: respawn a random one at the bottom
					if(s1.getY()<=15 || !s1.isVisible())
					{
					Log.d("THread is....","Running.............");
					// A balloon still visible at the top escaped without being popped. An escaped
					// balloon of an allowed colour costs a life, while yellow (7) or acqua (0)
					// rising away is harmless. random_num1 still names this sprite, because
					// random_sprite1 only rewrites it below.
					if(s1.isVisible())
					{
						if(random_num1 != level_color_num && random_num1 != 0)
						synchronized(BalloonAndEngine_Level_Yellow_Acqua.this)
						{
							lifecount++;

							Log.d("Life Count =====>"," = "+lifecount);
							checklife();
						}
					}
					// Stops before respawning if the lost life just ended the round.
					if (current >= end) break;
					
					// swapBalloon replaces the finished sprite with a new random one of this column at
					// the spawn point. s1 then refers to the new sprite, which the Handler moves from
					// then on.
					s1.setPosition(10, 470);
					// The old sprite is parked at the spawn point with its modifiers cleared and
					// reset before it goes back into the pool, so a later pick of the same index
					// starts from the bottom.
					s1.clearEntityModifiers();
					s1.reset();
					final Sprite oldsprite=s1;
					// Any of the eight colours may come next, including the sprite just retired.
					final Sprite newsprite=random_sprite1();
					s1=newsprite;

					swapBalloon(oldsprite, s1);
					// The attach is queued on the update thread, but the new sprite's position is
					// set right away.
					s1.setPosition(10, 470);// real position
					}
					// The sleep before each post sets this column's speed: 25 ms per pixel here,
					// and 15 to 24 ms in the other columns.
					Thread.sleep(25);
					handler.sendMessage(handler.obtainMessage());
					
				}
				catch(Exception e)
				{
					// Any exception, including an interrupted sleep, is logged, and the loop goes
					// on with its next check.
					Log.d("Error=============>", e.toString());
				}

			}

		}

	}

	/**
	 * Same scheme as movefirst for column two (x = 90) with a 15 ms step. Exceptions here are
	 * logged too.
	 */
	public class movesecond implements Runnable
	{
		/**
		 * Current sprite of column two, reassigned on each respawn.
		 */
		Sprite s2;

		public movesecond(Sprite s1) {
			this.s2 = s1;
			s1.setPosition(90, 470);
			scene.attachChild(s1);
		}


		/**
		 * At 15 ms per step this is the fastest column: the 455 steps take at least about 6.8
		 * seconds.
		 */
		Handler handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				s2.setPosition(s2.getX(),s2.getY()-1);
				checkEnd();
			}
		};

		public void run() {

			checkEnd();
			while(s2.getY()>10 && current < end && System.currentTimeMillis() < end)
			{		
				try
				{
					if(s2.getY()<=15 || !s2.isVisible())
					{
					if(s2.isVisible())
					{
						// The escape penalty applies only to allowed colours. It is tested on
						// random_num2, which random_sprite2 keeps in step with s2.
						if(random_num2 != level_color_num && random_num2 != 0)
						synchronized(BalloonAndEngine_Level_Yellow_Acqua.this)
						{
							lifecount++;
							Log.d("Life Count =====>"," = "+lifecount);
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
					// The shortest sleep of the eight columns.
					Thread.sleep(15);
					handler.sendMessage(handler.obtainMessage());
				}
				catch(Exception e)
				{
					Log.d("Error=============>", e.toString());
				}

			}

		}

	}

	/**
	 * Column three at x = 180. It sleeps 23 ms per pixel, so a climb takes at least about 10.5
	 * seconds; otherwise it works like movefirst.
	 */
	public class movethird implements Runnable
	{
		Sprite s3;

		public movethird(Sprite s1) {
			this.s3 = s1;
			s1.setPosition(180, 470);
			scene.attachChild(s1);
		}


		Handler handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				s3.setPosition(s3.getX(),s3.getY()-1);
				checkEnd();
			}
		};

		public void run() {

			checkEnd();
			// Exits on the same stop conditions as the other columns.
			while(s3.getY()>10 && current < end && System.currentTimeMillis() < end)
			{		
				try
				{
					if(s3.getY()<=15 || !s3.isVisible())
					{
					if(s3.isVisible())
					{
						// Only allowed colours cost a life on escape.
						if(random_num3 != level_color_num && random_num3 != 0)
						synchronized(BalloonAndEngine_Level_Yellow_Acqua.this)
						{
							lifecount++;
							Log.d("Life Count =====>"," = "+lifecount);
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
					// The detach and attach are queued on the update thread; s3 already points at
					// the new sprite.
					swapBalloon(oldsprite, s3);
					s3.setPosition(180, 470);//real position
					}
					Thread.sleep(23);
					handler.sendMessage(handler.obtainMessage());
				}
				catch(Exception e)
				{
					Log.d("Error=============>", e.toString());
				}

			}

		}

	}

	/**
	 * Column four at x = 270. It sleeps 16 ms per pixel, so a climb takes at least about 7.3
	 * seconds.
	 */
	public class movefourth implements Runnable
	{
		Sprite s4;

		public movefourth(Sprite s1) {
			this.s4 = s1;
			s1.setPosition(270, 470);
			scene.attachChild(s1);
		}


		Handler handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				s4.setPosition(s4.getX(),s4.getY()-1);
				checkEnd();
			}
		};

		public void run() {

			checkEnd();
			while(s4.getY()>10 && current < end && System.currentTimeMillis() < end)
			{		
				try
				{
					if(s4.getY()<=15 || !s4.isVisible())
					{
					if(s4.isVisible())
					{
						// random_num4 starts at 3, so column four's first escape costs a life.
						if(random_num4 != level_color_num && random_num4 != 0)
						synchronized(BalloonAndEngine_Level_Yellow_Acqua.this)
						{
							lifecount++;
							Log.d("Life Count =====>"," = "+lifecount);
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
					s4.setPosition(270, 470);//real position
					}
					Thread.sleep(16);
					handler.sendMessage(handler.obtainMessage());
				}
				catch(Exception e)
				{
					Log.d("Error=============>", e.toString());
				}

			}

		}

	}

	/**
	 * Column five at x = 360. It sleeps 17 ms per pixel, at least about 7.7 seconds per climb. Its
	 * first balloon is acqua, so that balloon's escape costs nothing.
	 */
	public class movefifth implements Runnable
	{
		Sprite s5;

		public movefifth(Sprite s1) {
			this.s5 = s1;
			s1.setPosition(360, 470);
			scene.attachChild(s1);
		}


		Handler handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				s5.setPosition(s5.getX(),s5.getY()-1);
				checkEnd();
			}
		};

		public void run() {

			checkEnd();
			while(s5.getY()>10 && current < end && System.currentTimeMillis() < end)
			{		
				try
				{
					if(s5.getY()<=15 || !s5.isVisible())
					{
					if(s5.isVisible())
					{

						// random_num5 starts at 0, acqua, so the first escape in this column is
						// free.
						if(random_num5 != level_color_num && random_num5 != 0)
						synchronized(BalloonAndEngine_Level_Yellow_Acqua.this)
						{
							lifecount++;
							Log.d("Life Count =====>"," = "+lifecount);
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
					s5.setPosition(360, 470);// real position
					}
					Thread.sleep(17);
					handler.sendMessage(handler.obtainMessage());
				}
				catch(Exception e)
				{
					Log.d("Error=============>", e.toString());
				}

			}

		}

	}

	/**
	 * Column six at x = 450. It sleeps 24 ms per pixel, at least about 10.9 seconds per climb.
	 */
	public class movesixth implements Runnable
	{
		Sprite s6;

		public movesixth(Sprite s1) {
			this.s6 = s1;
			s1.setPosition(450, 470);
			scene.attachChild(s1);
		}


		Handler handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				s6.setPosition(s6.getX(),s6.getY()-1);
				checkEnd();
			}
		};

		public void run() {

			checkEnd();
			while(s6.getY()>10 && current < end && System.currentTimeMillis() < end)
			{		
				try
				{
					if(s6.getY()<=15 || !s6.isVisible())
					{
					if(s6.isVisible())
					{
						if(random_num6 != level_color_num && random_num6 != 0)
						synchronized(BalloonAndEngine_Level_Yellow_Acqua.this)
						{
							lifecount++;
							Log.d("Life Count =====>"," = "+lifecount);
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
					s6.setPosition(450, 470);// real position
					}
					Thread.sleep(24);
					handler.sendMessage(handler.obtainMessage());
				}
				catch(Exception e)
				{
					Log.d("Error=============>", e.toString());
				}

			}

		}

	}

	/**
	 * Column seven at x = 540. It sleeps 24 ms per pixel, and its first balloon is yellow
	 * (random_num7 starts at 7), so that balloon's escape costs nothing.
	 */
	public class moveseventh implements Runnable
	{
		Sprite s7;

		public moveseventh(Sprite s1) {
			this.s7 = s1;
			s1.setPosition(540, 470);
			scene.attachChild(s1);
		}


		Handler handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				s7.setPosition(s7.getX(),s7.getY()-1);
				checkEnd();
			}
		};

		public void run() {

			checkEnd();
			while(s7.getY()>10 && current < end && System.currentTimeMillis() < end)
			{		
				try
				{
					if(s7.getY()<=15 || !s7.isVisible())
					{
					if(s7.isVisible())
					{
						// A yellow or acqua balloon rising off the top costs no life.
						if(random_num7 != level_color_num && random_num7 != 0)
						synchronized(BalloonAndEngine_Level_Yellow_Acqua.this)
						{
							lifecount++;
							Log.d("Life Count =====>"," = "+lifecount);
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
					s7.setPosition(540, 470);// real postion
					}
					Thread.sleep(24);
					handler.sendMessage(handler.obtainMessage());
				}
				catch(Exception e)
				{
					Log.d("Error=============>", e.toString());
				}

			}

		}

	}

	/**
	 * Column eight at x = 630. It sleeps 23 ms per pixel, at least about 10.5 seconds per climb.
	 */
	public class moveeightth implements Runnable
	{
		Sprite s8;

		public moveeightth(Sprite s1) {
			this.s8 = s1;
			s1.setPosition(630, 470);
			scene.attachChild(s1);
		}


		Handler handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				s8.setPosition(s8.getX(),s8.getY()-1);
				checkEnd();
			}
		};

		public void run() {

			checkEnd();
			while(s8.getY()>10 && current < end && System.currentTimeMillis() < end)
			{		
				try
				{
					if(s8.getY()<=15 || !s8.isVisible())
					{
					if(s8.isVisible())
					{
						// random_num8 starts at 1, blue, so the first escape here costs a life.
						if(random_num8 != level_color_num && random_num8 != 0)
						synchronized(BalloonAndEngine_Level_Yellow_Acqua.this)
						{
							lifecount++;
							Log.d("Life Count =====>"," = "+lifecount);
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
				}
				catch(Exception e)
				{
					Log.d("Error=============>", e.toString());
				}

			}

		}

	}

	/**
	 * Draws an index from 0 to 7 and stores it in random_num1, so the escape check knows the new
	 * colour. It then returns that sprite of column one. Each colour has an equal chance.
	 */
	public Sprite random_sprite1()
	{
		Random rand = new Random();
		// generate a random integer from 0 to 7
		random_num1 = rand.nextInt(8);
		return sprite_baloon[random_num1];
	}

	/**
	 * Same as random_sprite1 for column two, writing random_num2.
	 */
	public Sprite random_sprite2()
	{
		Random rand = new Random();
		// generate a random integer from 0 to 7
		random_num2 = rand.nextInt(8);
		return sprite_baloon2[random_num2];
	}

	/**
	 * Same as random_sprite1 for column three, writing random_num3.
	 */
	public Sprite random_sprite3()
	{
		Random rand = new Random();
		// generate a random integer from 0 to 7
		random_num3 = rand.nextInt(8);
		return sprite_baloon3[random_num3];
	}

	/**
	 * Same as random_sprite1 for column four, writing random_num4.
	 */
	public Sprite random_sprite4()
	{
		Random rand = new Random();
		// generate a random integer from 0 to 7
		random_num4 = rand.nextInt(8);
		return sprite_baloon4[random_num4];
	}

	/**
	 * Same as random_sprite1 for column five, writing random_num5.
	 */
	public Sprite random_sprite5()
	{
		Random rand = new Random();
		// generate a random integer from 0 to 7
		random_num5 = rand.nextInt(8);
		return sprite_baloon5[random_num5];
	}

	/**
	 * Same as random_sprite1 for column six, writing random_num6.
	 */
	public Sprite random_sprite6()
	{
		Random rand = new Random();
		// generate a random integer from 0 to 7
		random_num6 = rand.nextInt(8);
		return sprite_baloon6[random_num6];
	}

	/**
	 * Same as random_sprite1 for column seven, writing random_num7.
	 */
	public Sprite random_sprite7()
	{
		Random rand = new Random();
		// generate a random integer from 0 to 7
		random_num7 = rand.nextInt(8);
		return sprite_baloon7[random_num7];
	}

	/**
	 * Same as random_sprite1 for column eight, writing random_num8.
	 */
	public Sprite random_sprite8()
	{
		Random rand = new Random();
		// generate a random integer from 0 to 7
		random_num8 = rand.nextInt(8);
		return sprite_baloon8[random_num8];
	}

	/**
	 * Empty: the scene, the touch listener and the column threads are all set up in onLoadScene.
	 */
	@Override
	public void onLoadComplete() {

	}

	@Override
	protected void onDestroy() {
		// Setting current to end makes each column loop exit at its next check, after at most one
		// more sleep and post.
		current = end;
		super.onDestroy();
	}

	/**
	 * Detaches the old balloon and attaches the new one on the update thread, which owns the
	 * scene's child list. Detach runs first, so both may be the same sprite.
	 */
	private void swapBalloon(final Sprite oldSprite, final Sprite newSprite)
	{
		mEngine.runOnUpdateThread(new Runnable()
		{
			public void run()
			{
				scene.detachChild(oldSprite);
				scene.attachChild(newSprite);
			}
		});
	}

	/**
	 * Acts on lifecount after each increment. The first loss hides the lowest heart (y = 130) and
	 * the second the middle one, each with the loser sound. The third ends the round. Counts above
	 * 3 match no branch, so later losses change nothing visible. Every caller in this class holds
	 * the activity lock.
	 */
	public void checklife()
	{
		if(lifecount == 1)
		{
			sprite_heart3.setVisible(false);
			mLooserSound.play();
		}
		if(lifecount == 2)
		{
			sprite_heart2.setVisible(false);
			mLooserSound.play();
		}
		// Hides the last heart and every balloon, then ends the round through current, stops the
		// music, plays the stop sound and reveals the score button.
		if(lifecount == 3)
		{
			showInterstitial();
			sprite_heart.setVisible(false);
			for(int i=0;i<8;i++){
				sprite_baloon[i].setVisible(false);
				sprite_baloon2[i].setVisible(false);
				sprite_baloon3[i].setVisible(false);
				sprite_baloon4[i].setVisible(false);
				sprite_baloon5[i].setVisible(false);
				sprite_baloon6[i].setVisible(false);
				sprite_baloon7[i].setVisible(false);
				sprite_baloon8[i].setVisible(false);
			}
			// From here on, the while condition in every column loop fails, and checkEnd can no
			// longer fire.
			current = end;
			if (mMusic.isPlaying()){
				mMusic.stop(); 
			}
			mStopSound.play();

			scorebutton.setVisible(true);
		}
	}

	/**
	 * Ends the round on time. It runs at the start of each column thread and after every step, but
	 * the first call after the deadline sets current to end, so the hide, stop and show sequence
	 * runs only once.
	 */
	public void checkEnd()
	{
		// After a round already ended by lives or by Back, current equals end, so the timer cannot
		// run this sequence a second time.
		if(System.currentTimeMillis() > end && current < end)
		{	
			current = end;
			showInterstitial();
			if (mMusic.isPlaying()){
				mMusic.stop(); 
			}
			mStopSound.play();

			for(int i=0;i<8;i++){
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
	 * Back ends the round without the stop sound or the score screen. It requests the
	 * interstitial, stops the column loops through current, stops the music and finishes without
	 * passing a score to showscore.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showInterstitial();
			current = end;
			if (mMusic.isPlaying()){
				mMusic.stop(); 
			}

			finish();
		}


		// Only Back is consumed; other keys get the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	// Method to load interstitial.
	public void loadInterstitial() {
		// The test-device entries receive test ads; other devices receive ads for AD_UNIT_ID.
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
		.build();

		interstitialAd.loadAd(adRequest);
	}


	// Method to show an interstitial.
	public void showInterstitial() {
		// Posted to the UI thread because callers include the column threads and the Handler
		// steps, and the ad library requires show to be called on the main thread.
		runOnUiThread(new Runnable() {
			public void run() {
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				}
				else {
					Log.d(LOG_TAG, "Interstitial ad was not ready to be shown.");
				}
			}
		});
	}


	// Utility method to return String error reason message
	private String getErrorReason(int errorCode) {
		// Maps the four AdRequest error codes to text; any other code yields an empty string.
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
