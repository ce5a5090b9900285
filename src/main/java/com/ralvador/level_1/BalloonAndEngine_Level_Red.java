/*
 * Runs a timed balloon-popping level on AndEngine: eight columns each show one balloon at a time
 * rising from the bottom, and tapping one scores a point unless it is the red one. Each column is
 * driven by its own Runnable on a worker thread, which sleeps a few milliseconds and then posts a
 * message to a Handler that lifts the sprite one pixel and calls checkEnd. When a balloon reaches
 * the top or has been popped, the worker draws a random colour for that column and swaps sprites
 * on the engine's update thread. The touch listener, the workers and checklife share shootcount,
 * lifecount and the current/end pair, and lifecount changes are guarded by the activity's monitor.
 * Play stops when three lives are lost or the time window passes: all balloons are hidden and a
 * score button appears that hands shootcount to showscore.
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
 * AndEngine calls onLoadEngine, onLoadResources, onLoadScene and onLoadComplete in that order, so
 * the camera exists before the engine, sounds and textures exist before the sprites that use them,
 * and the scene exists before the mover threads attach sprites to it.
 */
public class BalloonAndEngine_Level_Red extends BaseGameActivity{
	/**
	 * Created in onLoadResources and shown through showInterstitial when the level ends by lives,
	 * by time or by the back key.
	 */
	private InterstitialAd interstitialAd;
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private static final String LOG_TAG = "InterstitialSample";

	/**
	 * Logical scene size in pixels. Every position below, such as the 470 start height and the 688
	 * heart column, is in these units, and RatioResolutionPolicy scales them to the screen at the
	 * 720:480 = 3:2 ratio.
	 */
	private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 480;
	int x,y;
	private Camera mCamera;
	public TextureRegion textureRegion_background,scorebuttonTextureRegion;
	/**
	 * The explosion sound plays on each non-red pop, the looser sound on each of the first two
	 * lost lives, and the stop sound once when play ends.
	 */
	private Sound mExplosionSound,mStopSound,mLooserSound;
	private BitmapTextureAtlas texture_background,texture_baloon_acqua,texture_baloon_blue,texture_baloon_brown,texture_baloon_green,
	texture_baloon_pink, texture_baloon_purple, texture_baloon_red, texture_baloon_yellow,scorebuttonTexture;
	public TextureRegion textureRegion_baloon_acqua, textureRegion_baloon_blue, textureRegion_baloon_brown, textureRegion_baloon_green,
	textureRegion_baloon_pink, textureRegion_baloon_purple, textureRegion_baloon_red, textureRegion_baloon_yellow;
	/**
	 * Music is started only in normal ringer mode; it is stopped on game end and on back if it is
	 * playing.
	 */
	private Music mMusic;

	/**
	 * The score button is attached from the start but hidden; the touch listener tests its area
	 * only once it is visible.
	 */
	private Sprite sprite_background,scorebutton;
	private Scene scene;
	/**
	 * shootcount is the displayed score and lifecount the number of lives lost, where three ends
	 * the game. Each random_numN holds the index last drawn by random_spriteN for column N; the
	 * workers compare it with 6, the red slot, to decide whether an escaping balloon costs a life.
	 */
	int random_num1 = 1,random_num2=6,random_num3=4,random_num4=6,random_num5=2,random_num6=7,random_num7=6,random_num8=0,lifecount=0,shootcount=0;

	private Font mFont;
	private Texture mFontTexture;
	public TextureRegion textureRegion_heart;
	private Sprite sprite_heart,sprite_heart2,sprite_heart3;
	private BitmapTextureAtlas texture_heart;
	/**
	 * These are set when the activity object is built, so the window starts before resources and
	 * the scene load. current is not a clock: play goes on while it is below end, and setting it
	 * to end stops every mover loop and disarms checkEnd.
	 */
	long start = System.currentTimeMillis();
	long current = System.currentTimeMillis();
	long end = start + (120*1000); // 120 seconds * 1000 ms/sec

	/**
	 * One array per column, each holding one sprite per colour in the same order (acqua, blue,
	 * brown, green, pink, purple, red, yellow), so index 6 is always the red balloon. Only one
	 * sprite per column is attached to the scene at a time.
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
	public Engine onLoadEngine() {
		// The camera covers the whole logical scene from the origin, so scene and touch
		// coordinates match without offset.
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// Fullscreen landscape; setNeedsMusic and setNeedsSound make the music and sound managers
		// available for the factories used in onLoadResources.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera).setNeedsMusic(true).setNeedsSound(true));

	}

	@Override
	public void onLoadResources() {
		// Create the interstitial.
		this.interstitialAd = new InterstitialAd(this);
		this.interstitialAd.setAdUnitId(AD_UNIT_ID);
		// Begin loading your interstitial.
		loadInterstitial();
		// The listener only logs the load outcome; showing the ad happens separately in
		// showInterstitial.
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				Log.d(LOG_TAG, "onAdLoaded");

			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				// getErrorReason turns the numeric code into readable text for the log line.
				String message = String.format("onAdFailedToLoad (%s)", getErrorReason(errorCode));
				Log.d(LOG_TAG, message);
			}
		});

		// 1 - Set up bitmap textures
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// The music base path is set separately inside each ringer case, just before each music
		// load.
		SoundFactory.setAssetBasePath("mfx/");
		AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);  
		// The ringer mode picks which audio assets load. Silent and vibrate use one asset for all
		// three effects and the music, with the music not looped and not started; normal mode
		// loads distinct files and starts looping music.
		switch (am.getRingerMode()) {  
		case AudioManager.RINGER_MODE_SILENT:  
			Log.i("MyApp","Silent mode");  
			try {  
				this.mExplosionSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),BalloonAndEngine_Level_Red.this, "maun.mp3");
				this.mLooserSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),BalloonAndEngine_Level_Red.this, "maun.mp3");
				this.mStopSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),BalloonAndEngine_Level_Red.this, "maun.mp3");
				MusicFactory.setAssetBasePath("mfx/");
				this.mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), BalloonAndEngine_Level_Red.this, "maun.mp3");
				this.mMusic.setLooping(false);

			} catch (IOException e) {  
				Log.d("Eroor IO","e"+e);  
			}  
			break;  
		case AudioManager.RINGER_MODE_VIBRATE:  
			Log.i("MyApp","Vibrate mode");  
			try {  
				this.mExplosionSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),BalloonAndEngine_Level_Red.this, "maun.mp3");
				this.mLooserSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),BalloonAndEngine_Level_Red.this, "maun.mp3");
				this.mStopSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),BalloonAndEngine_Level_Red.this, "maun.mp3");
				MusicFactory.setAssetBasePath("mfx/");
				this.mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), BalloonAndEngine_Level_Red.this, "maun.mp3");
				this.mMusic.setLooping(false);

			} catch (IOException e) {  
				Log.d("Eroor IO","e"+e);  
			}  
			break;  
		case AudioManager.RINGER_MODE_NORMAL:  
			Log.i("MyApp","Normal mode");  
			try {  
				// Normal mode: the music is set to loop and started here, so it plays while
				// textures and the scene are still loading.
				this.mExplosionSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),BalloonAndEngine_Level_Red.this, "slap_2.mp3");
				this.mLooserSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),BalloonAndEngine_Level_Red.this, "looser.mp3");
				this.mStopSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),BalloonAndEngine_Level_Red.this, "shipbell.mp3");
				MusicFactory.setAssetBasePath("mfx/");
				this.mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), BalloonAndEngine_Level_Red.this, "inside_scene_1.mp3");
				this.mMusic.setLooping(true);
				this.mMusic.play();

			} catch (IOException e) {  
				Log.d("Eroor IO","e"+e);  
			}  
			break;  
		}  
		// The background gets a 1024 x 1024 atlas so the full image fits with its region at the
		// origin. A texture must be loaded into the texture manager before sprites using its
		// region can draw.
		this.texture_background = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_background, this, "baloon_background.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_background);

		// Each balloon colour has its own 64 x 64 atlas with the region at the origin. The touch
		// hit box in onLoadScene is derived from this width: 64 - 5 = 59 pixels square.
		this.texture_baloon_acqua = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_acqua = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_acqua, this, "baloon_acqua.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_acqua);

		this.texture_baloon_blue = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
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

		// The heart atlas is 32 x 32 with plain bilinear filtering, unlike the premultiplied-alpha
		// balloon atlases.
		this.texture_heart = new BitmapTextureAtlas(32, 32, TextureOptions.BILINEAR);
		this.textureRegion_heart = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_heart, this, "small_heart.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_heart);

		
		// Glyphs are rendered into a 128 x 128 atlas from the default bold typeface at size 20,
		// antialiased and white. The atlas goes to the texture manager and the font to the font
		// manager, and both are needed for text to draw.
		this.mFontTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
		this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);

		// The score button atlas is 64 x 64; its tap box in the touch listener is measured in
		// offsets that fit inside this size.
		this.scorebuttonTexture = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.scorebuttonTexture, this, "score_button.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.scorebuttonTexture);
		
		
		
	}

	@Override
	public Scene onLoadScene() {
		 // The toast states the level's rule, since nothing in the scene marks which colour to
		 // avoid.
		 Toast.makeText(getApplicationContext(), "Don't Touch the Red Balloon", Toast.LENGTH_LONG).show();
		// FPSLogger registers as an update handler and periodically logs the frame rate.
		this.mEngine.registerUpdateHandler(new FPSLogger());
		this.scene = new Scene();
		// The background is attached first; children draw in attach order, so everything attached
		// later appears above it.
		this.sprite_background = new Sprite(0, 0, this.textureRegion_background);

		this.scene.attachChild(this.sprite_background);
		
		// Three hearts stack down the right edge at y 50, 90 and 130. checklife hides the lowest,
		// heart3, first, then heart2, and finally heart on the third lost life.
		sprite_heart = new Sprite(688,50, this.textureRegion_heart);
		this.scene.attachChild(sprite_heart);
		
		sprite_heart2 = new Sprite(688,90, this.textureRegion_heart);
		this.scene.attachChild(sprite_heart2);
		
		sprite_heart3 = new Sprite(688,130, this.textureRegion_heart);
		this.scene.attachChild(sprite_heart3);
		
		// The button sits near the scene centre at (350, 220) and stays hidden until checklife or
		// checkEnd ends the game.
		this.scorebutton = new Sprite(350,220, this.scorebuttonTextureRegion);
		this.scene.attachChild(scorebutton);
		scorebutton.setVisible(false);
		
		
		
		final String str = "SCORE : ";
		// The capacity is the length of "SCORE : XXXXX", 8 + 5 = 13 characters, so scores up to
		// five digits fit after the prefix.
		final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont, str, "SCORE : XXXXX".length());
		this.scene.attachChild(fpsText);



		// All eight sprites of a column share its start point, x for the column and y 470, ten
		// pixels above the 480 bottom edge. The columns use x = 10, 90, 180, 270, 360, 450, 540
		// and 630.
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


		// Each mover is built here, before its thread starts. Its constructor attaches the first
		// sprite and its Handler field is created on the thread running onLoadScene, so later
		// position updates and checkEnd calls run on that thread, not on the worker. Columns 2, 4
		// and 7 begin with their red sprite.
		new Thread(new movefirst(sprite_baloon[0])).start();
		new Thread(new movesecond(sprite_baloon2[6])).start();
		new Thread(new movethird(sprite_baloon3[3])).start();
		new Thread(new movefourth(sprite_baloon4[6])).start();
		new Thread(new movefifth(sprite_baloon5[2])).start();
		new Thread(new movesixth(sprite_baloon6[7])).start();
		new Thread(new moveseventh(sprite_baloon7[6])).start();
		new Thread(new moveeightth(sprite_baloon8[4])).start();


		// The listener runs on AndEngine's update thread and reads and writes the same score and
		// life fields as the worker threads.
		this.scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {


			@Override
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {

				// The block holds the activity's monitor, the same lock the workers take around
				// lifecount, so a tap and an escaping balloon cannot update lives at the same
				// moment. Other touch actions skip to the final return.
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
				synchronized(BalloonAndEngine_Level_Red.this)
				{

					// Only ACTION_DOWN is handled, so sliding a held finger over balloons pops
					// nothing more. Every visible sprite attached to the scene is tested.
					for(int j=0;j<8;j++)
					{
						// The parent check matters because the seven detached sprites of a column
						// still report themselves visible. A popped sprite stays attached but
						// hidden until its worker swaps it out.
						if(sprite_baloon[j].isVisible() && sprite_baloon[j].getParent()!=null){
							// The hit box runs from the sprite's corner to corner + 59 on both
							// axes, edges included; width stands in for height because the atlas
							// is square. A balloon at (90, 300) takes taps with x in 90..149 and y
							// in 300..359.
							float xplus = (sprite_baloon[j].getX()+ texture_baloon_red.getWidth()-5);
							float xminus =sprite_baloon[j].getX();
							float yplus = (sprite_baloon[j].getY()+ texture_baloon_red.getWidth()-5);
							float yminus =sprite_baloon[j].getY();

							if(pSceneTouchEvent.getY()<= yplus && pSceneTouchEvent.getY()>= yminus && pSceneTouchEvent.getX() <=xplus && pSceneTouchEvent.getX()>=xminus){
								// Red penalty: the score drops by ten but not below zero, so 14
								// becomes 4, while 10 and 7 both become 0. Then a life is lost and
								// checklife updates the hearts.
								if(j==6)
								{
									if(shootcount>10)
									{
										shootcount=shootcount-10;
									}
									else
									{
										shootcount=0;
									}
									
									lifecount ++;
									Log.d("Life Count =====>", " = " + lifecount);
									checklife();
								}
								else
								{
									// Any other colour adds one point and plays the pop sound.
									shootcount = shootcount +1;
									mExplosionSound.play();
								}
								// Both branches refresh the text and hide the sprite. Once hidden,
								// a second tap on the same spot misses it, and its worker sees it
								// invisible and replaces it without charging a life.
								fpsText.setText(str + shootcount);
								sprite_baloon[j].setVisible(false);
							}
						}

					}

					// Column 2 uses the same test. Columns are at least 80 pixels apart and each
					// box is 59 wide, so a single tap can pop at most one balloon across all
					// columns.
					for(int k=0;k<8;k++)
					{
						if(sprite_baloon2[k].isVisible() && sprite_baloon2[k].getParent()!=null){
							float xplus = (sprite_baloon2[k].getX()+ texture_baloon_red.getWidth()-5);
							float xminus =sprite_baloon2[k].getX();
							float yplus = (sprite_baloon2[k].getY()+ texture_baloon_red.getWidth()-5);
							float yminus =sprite_baloon2[k].getY();
							if(pSceneTouchEvent.getY()<= yplus && pSceneTouchEvent.getY()>= yminus && pSceneTouchEvent.getX() <=xplus && pSceneTouchEvent.getX()>=xminus){
								if(k==6)
								{
									if(shootcount>10)
									{
										shootcount=shootcount-10;
									}
									else
									{
										shootcount=0;
									}
									
									lifecount ++;
									Log.d("Life Count =====>", " = " + lifecount);
									checklife();
								}
								else
								{
									shootcount = shootcount +1;
									mExplosionSound.play();
								}
								fpsText.setText(str + shootcount);
								sprite_baloon2[k].setVisible(false);
							}
						}

					}

					// Column 3, starting at x = 180; same scoring and penalty rules.
					for(int l=0;l<8;l++)
					{
						if(sprite_baloon3[l].isVisible() && sprite_baloon3[l].getParent()!=null){
							float xplus = (sprite_baloon3[l].getX()+ texture_baloon_red.getWidth()-5);
							float xminus =sprite_baloon3[l].getX();
							float yplus = (sprite_baloon3[l].getY()+ texture_baloon_red.getWidth()-5);
							float yminus =sprite_baloon3[l].getY();
							if(pSceneTouchEvent.getY()<= yplus && pSceneTouchEvent.getY()>= yminus && pSceneTouchEvent.getX() <=xplus && pSceneTouchEvent.getX()>=xminus){
								if(l==6)
								{
									if(shootcount>10)
									{
										shootcount=shootcount-10;
									}
									else
									{
										shootcount=0;
									}
									
									lifecount ++;
									Log.d("Life Count =====>", " = " + lifecount);
									checklife();
								}
								else
								{
									shootcount = shootcount +1;
									mExplosionSound.play();	
								}
								fpsText.setText(str + shootcount);
								sprite_baloon3[l].setVisible(false);
							}
						}

					}

					// Column 4, starting at x = 270; same scoring and penalty rules.
					for(int m=0;m<8;m++)
					{
						if(sprite_baloon4[m].isVisible() && sprite_baloon4[m].getParent()!=null){
							float xplus = (sprite_baloon4[m].getX()+ texture_baloon_red.getWidth()-5);
							float xminus =sprite_baloon4[m].getX();
							float yplus = (sprite_baloon4[m].getY()+ texture_baloon_red.getWidth()-5);
							float yminus =sprite_baloon4[m].getY();
							if(pSceneTouchEvent.getY()<= yplus && pSceneTouchEvent.getY()>= yminus && pSceneTouchEvent.getX() <=xplus && pSceneTouchEvent.getX()>=xminus){
								if(m==6)
								{
									if(shootcount>10)
									{
										shootcount=shootcount-10;
									}
									else
									{
										shootcount=0;
									}
									
									lifecount ++;
									Log.d("Life Count =====>", " = " + lifecount);
									checklife();
								}
								else
								{
									shootcount = shootcount +1;
									mExplosionSound.play();	
								}
								fpsText.setText(str + shootcount);
								sprite_baloon4[m].setVisible(false);
							}
						}
					}

					// Column 5, starting at x = 360; same scoring and penalty rules.
					for(int n=0;n<8;n++)
					{
						if(sprite_baloon5[n].isVisible() && sprite_baloon5[n].getParent()!=null){
							float xplus = (sprite_baloon5[n].getX()+ texture_baloon_red.getWidth()-5);
							float xminus =sprite_baloon5[n].getX();
							float yplus = (sprite_baloon5[n].getY()+ texture_baloon_red.getWidth()-5);
							float yminus =sprite_baloon5[n].getY();
							if(pSceneTouchEvent.getY()<= yplus && pSceneTouchEvent.getY()>= yminus && pSceneTouchEvent.getX() <=xplus && pSceneTouchEvent.getX()>=xminus){
								if(n==6)
								{
									if(shootcount>10)
									{
										shootcount=shootcount-10;
									}
									else
									{
										shootcount=0;
									}
									
									lifecount ++;
									Log.d("Life Count =====>", " = " + lifecount);
									checklife();
								}
								else
								{
									shootcount = shootcount +1;
									mExplosionSound.play();	
								}
								fpsText.setText(str + shootcount);
								sprite_baloon5[n].setVisible(false);
							}
						}
					}

					// Column 6, starting at x = 450; same scoring and penalty rules.
					for(int o=0;o<8;o++)
					{
						if(sprite_baloon6[o].isVisible() && sprite_baloon6[o].getParent()!=null){
							float xplus = (sprite_baloon6[o].getX()+ texture_baloon_red.getWidth()-5);
							float xminus =sprite_baloon6[o].getX();
							float yplus = (sprite_baloon6[o].getY()+ texture_baloon_red.getWidth()-5);
							float yminus =sprite_baloon6[o].getY();
							if(pSceneTouchEvent.getY()<= yplus && pSceneTouchEvent.getY()>= yminus && pSceneTouchEvent.getX() <=xplus && pSceneTouchEvent.getX()>=xminus){
								if(o==6)
								{
									if(shootcount>10)
									{
										shootcount=shootcount-10;
									}
									else
									{
										shootcount=0;
									}
									
									lifecount ++;
									Log.d("Life Count =====>", " = " + lifecount);
									checklife();
								}
								else
								{
									shootcount = shootcount +1;
									mExplosionSound.play();	
								}
								fpsText.setText(str + shootcount);
								sprite_baloon6[o].setVisible(false);
							}
						}

					}

					// Column 7, whose sprites start at x = 540; same scoring and penalty rules.
					for(int p=0;p<8;p++)
					{
						if(sprite_baloon7[p].isVisible() && sprite_baloon7[p].getParent()!=null){
							float xplus = (sprite_baloon7[p].getX()+ texture_baloon_red.getWidth()-5);
							float xminus =sprite_baloon7[p].getX();
							float yplus = (sprite_baloon7[p].getY()+ texture_baloon_red.getWidth()-5);
							float yminus =sprite_baloon7[p].getY();
							if(pSceneTouchEvent.getY()<= yplus && pSceneTouchEvent.getY()>= yminus && pSceneTouchEvent.getX() <=xplus && pSceneTouchEvent.getX()>=xminus){
								if(p==6)
								{
									if(shootcount>10)
									{
										shootcount=shootcount-10;
									}
									else
									{
										shootcount=0;
									}
									
									lifecount ++;
									Log.d("Life Count =====>", " = " + lifecount);
									checklife();
								}
								else
								{
									shootcount = shootcount +1;
									mExplosionSound.play();
								}
								fpsText.setText(str + shootcount);
								sprite_baloon7[p].setVisible(false);
							}
						}

					}

					// Column 8, starting at x = 630; same scoring and penalty rules.
					for(int q=0;q<8;q++)
					{
						if(sprite_baloon8[q].isVisible() && sprite_baloon8[q].getParent()!=null){
							float xplus = (sprite_baloon8[q].getX()+ texture_baloon_red.getWidth()-5);
							float xminus =sprite_baloon8[q].getX();
							float yplus = (sprite_baloon8[q].getY()+ texture_baloon_red.getWidth()-5);
							float yminus =sprite_baloon8[q].getY();
							if(pSceneTouchEvent.getY()<= yplus && pSceneTouchEvent.getY()>= yminus && pSceneTouchEvent.getX() <=xplus && pSceneTouchEvent.getX()>=xminus){
								if(q==6)
								{
									if(shootcount>10)
									{
										shootcount=shootcount-10;
									}
									else
									{
										shootcount=0;
									}
									
									lifecount ++;
									Log.d("Life Count =====>", " = " + lifecount);
									checklife();
								}
								else
								{
									shootcount = shootcount +1;
									mExplosionSound.play();	
								}
								fpsText.setText(str + shootcount);
								sprite_baloon8[q].setVisible(false);
							}
						}

					}
					

					// The button becomes visible only after play ends, when all balloons are
					// hidden, so this test is reached with no balloon left to pop.
					if(scorebutton.isVisible())
					{
					// The tap box is offset from the button corner: x from 355 to 410 and y from
					// 220 to 280 for the button at (350, 220).
					float xplus = (scorebutton.getX()+ 60);
					float xminus =scorebutton.getX()+5;
					float yplus = (scorebutton.getY()+ 60);
					float yminus =scorebutton.getY();

					if(pSceneTouchEvent.getY()<= yplus && pSceneTouchEvent.getY()>= yminus && pSceneTouchEvent.getX() <=xplus && pSceneTouchEvent.getX()>=xminus){
						
						scorebutton.setVisible(false);
						// The score travels to showscore through its static field, which is set
						// before the activity starts. finish() closes this level so back from the
						// score screen does not return to a finished game.
						showscore.finalcount = shootcount;
						Intent in = new Intent(BalloonAndEngine_Level_Red.this,showscore.class);
						startActivity(in);
						finish();
					}
				}
					// Every event is reported as consumed, whether or not it hit anything.
					return true;
				}
				return true;
			}
		});		
		return this.scene;
	}





	/**
	 * A new Random is made per call and nextInt(8) gives 0..7 evenly, so each colour, red
	 * included, comes up one time in eight. The index is stored in random_num1 before the sprite
	 * is returned, and the column 1 worker later reads it to tell whether its balloon is red.
	 */
	public  Sprite random_sprite1()
	{
		this.random_num1 = new Random().nextInt(8);		
		return this.sprite_baloon[random_num1];
	}

	/**
	 * Same draw for column 2; the stored index feeds the red check in movesecond.
	 */
	public  Sprite random_sprite2()
	{
		this.random_num2 = new Random().nextInt(8);		
		return this.sprite_baloon2[random_num2];
	}

	/**
	 * Same draw for column 3, feeding movethird's red check.
	 */
	public  Sprite random_sprite3()
	{
		this.random_num3 = new Random().nextInt(8);		
		return this.sprite_baloon3[random_num3];
	}
	/**
	 * Same draw for column 4, feeding movefourth's red check.
	 */
	public  Sprite random_sprite4()
	{
		this.random_num4 = new Random().nextInt(8);		
		return this.sprite_baloon4[random_num4];
	}

	/**
	 * Same draw for column 5, feeding movefifth's red check.
	 */
	public  Sprite random_sprite5()
	{
		this.random_num5 = new Random().nextInt(8);		
		return this.sprite_baloon5[random_num5];
	}

	/**
	 * Same draw for column 6, feeding movesixth's red check.
	 */
	public  Sprite random_sprite6()
	{
		this.random_num6 = new Random().nextInt(8);		
		return this.sprite_baloon6[random_num6];
	}

	/**
	 * Same draw for column 7, feeding moveseventh's red check.
	 */
	public  Sprite random_sprite7()
	{
		this.random_num7 = new Random().nextInt(8);		
		return this.sprite_baloon7[random_num7];
	}

	/**
	 * Same draw for column 8, feeding moveeightth's red check.
	 */
	public  Sprite random_sprite8()
	{
		this.random_num8 = new Random().nextInt(8);		
		return this.sprite_baloon8[random_num8];
	}


	/**
	 * Nothing happens here, because the mover threads were already started in onLoadScene.
	 */
	@Override
	public void onLoadComplete() {

	}

	@Override
	protected void onDestroy() {
		// Setting current to end makes every mover loop fail its condition on the next pass, so
		// the worker threads run out after the activity is destroyed.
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
	 * Lives are counted by the touch listener and the workers, and both call this while holding
	 * the activity's monitor. Only the counts 1, 2 and 3 do anything; later increments after game
	 * over change nothing on screen.
	 */
	public void checklife()
	{
		if(lifecount==1)
		{
			sprite_heart3.setVisible(false);
			this.mLooserSound.play();

		}

		if(lifecount==2)
		{
			sprite_heart2.setVisible(false);
			this.mLooserSound.play();


		}
		// Third life lost: game over. Setting current to end stops the mover loops and makes
		// checkEnd's guard false, so the timeout path cannot run the same end sequence again.
		if(lifecount==3)
		{
			showInterstitial();
			sprite_heart.setVisible(false);
			current = end;
			
			if(this.mMusic.isPlaying())
			{
				this.mMusic.stop();
			}
			this.mStopSound.play();
				// Hiding all 64 sprites leaves the touch listener nothing to pop, and a hidden
				// balloon found by a worker no longer costs a life.
				for(int i=0;i<8;i++)
				{

				sprite_baloon[i].setVisible(false);
				sprite_baloon2[i].setVisible(false); 
				sprite_baloon3[i].setVisible(false);
				sprite_baloon4[i].setVisible(false);
				sprite_baloon5[i].setVisible(false);
				sprite_baloon6[i].setVisible(false);
				sprite_baloon7[i].setVisible(false);
				sprite_baloon8[i].setVisible(false);
				}
				
				// The score button is the way forward to the score screen after a loss.
				scorebutton.setVisible(true);

		}
	}

	/**
	 * Called at the start of each worker and from each Handler on every one-pixel step, so the
	 * deadline is checked many times a second. It acts only once: after 120 s have passed with
	 * current still below end, it sets current to end so later calls and the mover loops see the
	 * game as over.
	 */
	public void checkEnd(){
		if (System.currentTimeMillis() > end && current < end)
		{
			current = end;
			// time is up

			showInterstitial();
			
			if(this.mMusic.isPlaying())
			{
				this.mMusic.stop();
			}
		this.mStopSound.play();
		for(int i=0;i<8;i++)
		{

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
	 * Mover for column 1. The worker thread runs the loop and decides when to replace the balloon,
	 * while the Handler does the actual climbing on the thread that created it.
	 */
	public class movefirst implements Runnable
	{

		/**
		 * The column's current sprite: replaced by the worker on each swap and read by the Handler
		 * on each step.
		 */
		Sprite s1;
		public movefirst(Sprite sprite)
		{
			s1 = sprite;
			// Unlike the other movers, this constructor keeps the sprite's built-in position of
			// (10, 470) rather than setting it.
			scene.attachChild(s1);
		}

		@Override
		public void run() {

			// Called once before looping, so a thread started after the deadline ends the game at
			// once instead of never entering the loop.
			checkEnd();
			// The loop runs while the balloon is above y = 10 and the game is live. A swap happens
			// at y <= 15, so on one-pixel steps the y > 10 test normally stays true and only the
			// time tests end the loop.
			while(s1.getY()>10 && current < end && System.currentTimeMillis() < end)
			{


				try
				{
					


					// A balloon is replaced either when it reaches y 15 near the top or when a tap
					// has hidden it.
					if(s1.getY()<=(10+5) || !s1.isVisible())
					{
						Log.d("THread is....", "Running.............");
						if(s1.isVisible())
						{
							// A balloon that escapes while visible costs a life unless it is red,
							// which the player is meant to leave alone. The lock matches the touch
							// listener's.
							if(random_num1!=6){
								synchronized (BalloonAndEngine_Level_Red.this) {
								lifecount++;
								Log.d("Life Count =====>", " = " + lifecount);
							checklife();
								}
						}
						}
						// Stops before drawing a new balloon if that life, or the timer, just
						// ended the game.
						if (current >= end) break;

						// The outgoing sprite is put back at the column start and cleared so it is
						// ready if a later draw picks it again.
						s1.setPosition(10,470);
						s1.clearEntityModifiers();
						s1.reset();

						// The swap detaches first, because the draw can return this same
						// sprite. It is then attached again and put back at the column start.
						final Sprite oldsprite = s1;

						final Sprite newsprite=random_sprite1();
						s1 = newsprite;

						swapBalloon(oldsprite, s1);
						s1.setPosition(10,470);
					}



					// A 25 ms sleep gives about 40 pixel steps per second, so the climb from 470
					// to 15 (455 pixels) takes roughly 11 s plus message delay.
					Thread.sleep(25);
					// Each message asks the Handler for one pixel step; the worker never moves the
					// sprite itself.
					handler.sendMessage(handler.obtainMessage());
				}

				catch(Exception ex)
				{
					Log.d("Error=============>",ex.toString());
				}
			}
		}

		/**
		 * Bound to the Looper of the thread that built this mover, so steps and checkEnd run
		 * there, in order.
		 */
		Handler handler = new Handler() 
		{

			public void handleMessage(Message m) 
			{
				// Y decreases toward the top of the scene, so subtracting one moves the balloon up
				// a pixel.
				s1.setPosition(s1.getX(), (s1.getY() - 1));
				checkEnd();
			}
		};
	}

	/**
	 * Mover for column 2, with the same logic as movefirst but its own start x of 90 and its own
	 * speed.
	 */
	public class movesecond implements Runnable
	{

		Sprite s2;
		public movesecond(Sprite sprite)
		{
			s2 = sprite;
			// The constructor places the sprite at the column start before attaching it.
			s2.setPosition(90,470);
			scene.attachChild(s2);
		}

		@Override
		public void run() {

			checkEnd();
			while(s2.getY()>10 && current < end && System.currentTimeMillis() < end) {

				try
				{


					if(s2.getY()<=(10+5) || !s2.isVisible())
					{
						if(s2.isVisible())
						{
							// Column 2 charges a life for an escaping balloon unless its last draw
							// was red.
							if(random_num2!=6){
								synchronized (BalloonAndEngine_Level_Red.this) {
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

						final Sprite newsprite=random_sprite2();
						s2 = newsprite;

						swapBalloon(oldsprite, s2);
						s2.setPosition(90,470);
					}



					// A 15 ms sleep makes this the fastest column, about 67 steps per second, or
					// roughly 7 s for the 455-pixel climb.
					Thread.sleep(15);
					handler.sendMessage(handler.obtainMessage());
				}

				catch(Exception e)
				{
					Log.d("Error=============>", e.toString());
				}
			}
		}
		Handler handler = new Handler() 
		{
			public void handleMessage(Message m) 
			{

				s2.setPosition(s2.getX(), (s2.getY() - 1));
				checkEnd();
			}
		};
	}

	/**
	 * Mover for column 3 at x = 180, same logic as movefirst.
	 */
	public class movethird implements Runnable
	{

		Sprite s3;
		public movethird(Sprite sprite)
		{
			s3 = sprite;
			s3.setPosition(180,470);
			scene.attachChild(s3);
		}

		@Override
		public void run() {

			checkEnd();
			while(s3.getY()>10 && current < end && System.currentTimeMillis() < end) {

				try
				{


					if(s3.getY()<=(10+5) || !s3.isVisible())
					{
						if(s3.isVisible())
						{
							if(random_num3!=6){
								synchronized (BalloonAndEngine_Level_Red.this) {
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

						final Sprite newsprite=random_sprite3();
						s3 = newsprite;

						swapBalloon(oldsprite, s3);
						s3.setPosition(180,470);
					}



					// A 23 ms sleep gives about 43 steps per second, roughly 10.5 s per climb.
					Thread.sleep(23);
					handler.sendMessage(handler.obtainMessage());
				}

				catch(Exception e)
				{
					Log.d("Error=============>", e.toString());
				}
			}
		}
		Handler handler = new Handler() 
		{
			public void handleMessage(Message m) 
			{

				s3.setPosition(s3.getX(), (s3.getY() - 1));
				checkEnd();
			}
		};
	}

	/**
	 * Mover for column 4 at x = 270, same logic as movefirst.
	 */
	public class movefourth implements Runnable
	{

		Sprite s4;
		public movefourth(Sprite sprite)
		{
			s4 = sprite;
			s4.setPosition(270,470);
			scene.attachChild(s4);
		}

		@Override
		public void run() {

			checkEnd();
			while(s4.getY()>10 && current < end && System.currentTimeMillis() < end) {

				try
				{


					if(s4.getY()<=(10+5) || !s4.isVisible())
					{
						if(s4.isVisible())
						{
							if(random_num4!=6){
								synchronized (BalloonAndEngine_Level_Red.this) {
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

						final Sprite newsprite=random_sprite4();
						s4 = newsprite;

						swapBalloon(oldsprite, s4);
						s4.setPosition(270,470);
					}



					// A 16 ms sleep gives about 62 steps per second, roughly 7.3 s per climb.
					Thread.sleep(16);
					handler.sendMessage(handler.obtainMessage());
				}

				catch(Exception e)
				{
					Log.d("Error=============>", e.toString());
				}
			}
		}
		Handler handler = new Handler() 
		{
			public void handleMessage(Message m) 
			{

				s4.setPosition(s4.getX(), (s4.getY() - 1));
				checkEnd();
			}
		};
	}

	/**
	 * Mover for column 5 at x = 360, same logic as movefirst.
	 */
	public class movefifth implements Runnable
	{

		Sprite s5;
		public movefifth(Sprite sprite)
		{
			s5 = sprite;
			s5.setPosition(360,470);
			scene.attachChild(s5);
		}

		@Override
		public void run() {

			checkEnd();
			while(s5.getY()>10 && current < end && System.currentTimeMillis() < end) {

				try
				{


					if(s5.getY()<=(10+5) || !s5.isVisible())
					{
						if(s5.isVisible())
						{
							if(random_num5!=6){
								synchronized (BalloonAndEngine_Level_Red.this) {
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

						final Sprite newsprite=random_sprite5();
						s5 = newsprite;

						swapBalloon(oldsprite, s5);
						s5.setPosition(360,470);
					}



					// A 17 ms sleep gives about 59 steps per second, roughly 7.7 s per climb.
					Thread.sleep(17);
					handler.sendMessage(handler.obtainMessage());
				}

				catch(Exception e)
				{
					Log.d("Error=============>", e.toString());
				}
			}
		}
		Handler handler = new Handler() 
		{
			public void handleMessage(Message m) 
			{

				s5.setPosition(s5.getX(), (s5.getY() - 1));
				checkEnd();
			}
		};
	}

	/**
	 * Mover for column 6 at x = 450, same logic as movefirst.
	 */
	public class movesixth implements Runnable
	{

		Sprite s6;
		public movesixth(Sprite sprite)
		{
			s6 = sprite;
			s6.setPosition(450,470);
			scene.attachChild(s6);
		}

		@Override
		public void run() {

			checkEnd();
			while(s6.getY()>10 && current < end && System.currentTimeMillis() < end) {

				try
				{


					if(s6.getY()<=(10+5) || !s6.isVisible())
					{
						if(s6.isVisible())
						{
							if(random_num6!=6){
								synchronized (BalloonAndEngine_Level_Red.this) {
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

						final Sprite newsprite=random_sprite6();
						s6 = newsprite;

						swapBalloon(oldsprite, s6);
						s6.setPosition(450,470);
					}



					// A 24 ms sleep gives about 42 steps per second, roughly 11 s per climb.
					Thread.sleep(24);
					handler.sendMessage(handler.obtainMessage());
				}

				catch(Exception e)
				{
					Log.d("Error=============>", e.toString());
				}
			}
		}
		Handler handler = new Handler() 
		{
			public void handleMessage(Message m) 
			{

				s6.setPosition(s6.getX(), (s6.getY() - 1));
				checkEnd();
			}
		};
	}

	/**
	 * Mover for column 7; its sprite is placed at x = 540 after each swap, with the same logic as
	 * movefirst.
	 */
	public class moveseventh implements Runnable
	{

		Sprite s7;
		public moveseventh(Sprite sprite)
		{
			s7 = sprite;
			s7.setPosition(540,470);
			scene.attachChild(s7);
		}

		@Override
		public void run() {

			checkEnd();
			while(s7.getY()>10 && current < end && System.currentTimeMillis() < end) {

				try
				{


					if(s7.getY()<=(10+5) || !s7.isVisible())
					{
						if(s7.isVisible())
						{
							if(random_num7!=6){
								synchronized (BalloonAndEngine_Level_Red.this) {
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

						final Sprite newsprite=random_sprite7();
						s7 = newsprite;

						swapBalloon(oldsprite, s7);
						s7.setPosition(540,470);
					}



					// A 24 ms sleep, the same pace as column 6.
					Thread.sleep(24);
					handler.sendMessage(handler.obtainMessage());
				}

				catch(Exception e)
				{
					Log.d("Error=============>", e.toString());
				}
			}
		}
		Handler handler = new Handler() 
		{
			public void handleMessage(Message m) 
			{

				s7.setPosition(s7.getX(), (s7.getY() - 1));
				checkEnd();
			}
		};
	}

	/**
	 * Mover for column 8 at x = 630, same logic as movefirst.
	 */
	public class moveeightth implements Runnable
	{

		Sprite s8;
		public moveeightth(Sprite sprite)
		{
			s8 = sprite;
			s8.setPosition(630,470);
			scene.attachChild(s8);
		}

		@Override
		public void run() {

			checkEnd();
			while(s8.getY()>10 && current < end && System.currentTimeMillis() < end) {

				try
				{


					if(s8.getY()<=(10+5) || !s8.isVisible())
					{
						if(s8.isVisible())
						{
							if(random_num8!=6){
								synchronized (BalloonAndEngine_Level_Red.this) {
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

						final Sprite newsprite=random_sprite8();
						s8 = newsprite;

						swapBalloon(oldsprite, s8);
						s8.setPosition(630,470);
					}



					// A 23 ms sleep, the same pace as column 3.
					Thread.sleep(23);
					handler.sendMessage(handler.obtainMessage());
				}

				catch(Exception e)
				{
					Log.d("Error=============>", e.toString());
				}
			}
		}
		Handler handler = new Handler() 
		{
			public void handleMessage(Message m) 
			{

				s8.setPosition(s8.getX(), (s8.getY() - 1));
				checkEnd();
			}
		};
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Back leaves the level with no score screen. It still offers the ad, stops the mover
			// loops through current, and stops the music before finishing.
			showInterstitial();
			current = end;
			
			if(this.mMusic.isPlaying())
			{
				this.mMusic.stop();
			}
			
			finish();
			
		}

		// Only back returns true, so other keys such as volume reach the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	/** Load an interstitial ad. */
	public void loadInterstitial() {
		// The request marks the emulator and the listed device as test devices.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE").build();
		this.interstitialAd.loadAd(adRequest);
	}

	public void showInterstitial() {
		// Callers include worker threads, Handler callbacks and the update thread, so showing is
		// posted to the UI thread. If the ad has not finished loading, the chance is only logged
		// and not retried.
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
	 * Maps the four known load error codes to short text for the log; any other code returns the
	 * initial empty text.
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
