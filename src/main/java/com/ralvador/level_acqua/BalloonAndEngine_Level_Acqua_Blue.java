/*
 * Runs one timed balloon-popping level on AndEngine: eight columns of balloons rise from the
 * bottom of a 720 by 480 scene and the player taps them. onLoadEngine, onLoadResources and
 * onLoadScene are called in turn to set up the camera, audio, textures and scene, and onLoadScene
 * then starts one mover thread per column. Each mover paces its balloon with sleeps, sends a
 * message per step to its own Handler that lifts the sprite one pixel, and swaps in a random
 * colour through swapBalloon once the balloon is popped or reaches the top. Touching the acqua or
 * blue balloon, or letting a balloon of another colour escape, costs a life through checklife,
 * while other touches raise shootcount. The game ends on the third lost life or at the two-minute
 * deadline in checkEnd, and setting current to end is the shared stop flag every mover loop reads.
 */
package com.ralvador.level_acqua;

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
 * The instance's own monitor is the lock for every lifecount change. The touch listener and the
 * movers' escape charges both synchronize on it, so checklife never runs from two threads at once.
 */
public class BalloonAndEngine_Level_Acqua_Blue extends BaseGameActivity {
	
	
	/**
	 * Logical scene size. All positions below are in this space: balloon columns at x 10 to 630,
	 * start y 470, and hearts at x 688. RatioResolutionPolicy scales it to the screen and keeps
	 * the aspect ratio.
	 */
	private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 480;

	private Texture mFontTexture;
	private BitmapTextureAtlas texture_baloon_acqua,texture_baloon_blue,texture_baloon_brown,texture_baloon_green,texture_baloon_pink;
	private BitmapTextureAtlas texture_baloon_purple,texture_baloon_red,texture_baloon_yellow,texture_background,texture_heart;
	private BitmapTextureAtlas scorebuttonTexture;
	public TextureRegion textureRegion_baloon_acqua,textureRegion_baloon_blue,textureRegion_baloon_brown,textureRegion_baloon_green,textureRegion_baloon_pink;
	public TextureRegion textureRegion_baloon_purple,textureRegion_baloon_red,textureRegion_baloon_yellow,textureRegion_background,textureRegion_heart;
	public TextureRegion scorebuttonTextureRegion;

	/**
	 * One array per column, each holding one sprite per colour in a fixed order: 0 acqua, 1 blue,
	 * 2 brown, 3 green, 4 pink, 5 purple, 6 red, 7 yellow. The touch listener and the movers
	 * compare indexes against level_color_num and 1, so reordering the constructor calls in
	 * onLoadScene changes which balloons cost a life.
	 */
	private Sprite[] sprite_baloon = new Sprite[8];
	private Sprite[] sprite_baloon2 = new Sprite[8];
	private Sprite[] sprite_baloon3 = new Sprite[8];
	private Sprite[] sprite_baloon4 = new Sprite[8];
	private Sprite[] sprite_baloon5 = new Sprite[8];
	private Sprite[] sprite_baloon6 = new Sprite[8];
	private Sprite[] sprite_baloon7 = new Sprite[8];
	private Sprite[] sprite_baloon8 = new Sprite[8];

	private Sprite sprite_background,sprite_heart,sprite_heart2,sprite_heart3;

	private Sprite scorebutton;


	private Music mMusic;
	private Sound mExplosionSound,mLooserSound,mStopSound;
	
	private Scene scene;
	private Camera mCamera;
	private Font mFont;
	/**
	 * Index in each column array of the colour that costs a life when touched, used together with
	 * the fixed index 1. level_color_name only feeds the start-up toast, so the two must be
	 * changed together.
	 */
	private int level_color_num = 0;
	private String level_color_name = "Acqua";

	// Log tag for this sample
	private static final String LOG_TAG = "InterstitialSample";
	
	// AdMob interstitial unit id.
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";


	/* Ad interstitial */
	private InterstitialAd interstitialAd;

	/**
	 * random_num1 to random_num8 hold the colour index last drawn by random_sprite1 to
	 * random_sprite8. Each mover reads its own field to decide whether an escaping balloon costs a
	 * life. Until a column's first redraw, the starting value here is what that check reads.
	 */
	int x, y, random_num1 = 0, random_num2 = 1, random_num3 = 3, random_num4 = 1, random_num5 = 7, random_num6 = 6, random_num7 = 1,random_num8 = 0;
	
	/**
	 * lifecount counts lives lost, and checklife acts on the values 1 to 3. shootcount is the
	 * score shown, and it drops to 0 on every touch of a forbidden balloon, so the score is the
	 * current run of good pops rather than a running total.
	 */
	int lifecount = 0;
	int shootcount = 0;
	/**
	 * end is fixed 120000 ms, two minutes, after the activity object is created, not after the
	 * scene appears. current doubles as a stop flag: every path that ends the game sets it to end,
	 * and the movers and checkEnd test current < end, so once set it stays set.
	 */
	long start = System.currentTimeMillis();
	long current = System.currentTimeMillis();
	long end = start + 120000;


	/**
	 * setNeedsMusic and setNeedsSound give the engine the music and sound managers that
	 * onLoadResources passes to MusicFactory and SoundFactory.
	 */
	@Override
	public Engine onLoadEngine() {

		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		final EngineOptions engineOptions =  new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera).setNeedsMusic(true).setNeedsSound(true);

		return new Engine(engineOptions);
	}

	/**
	 * Runs after onLoadEngine, so mEngine exists here. It starts the interstitial load, chooses
	 * audio by ringer mode, then loads every texture and the font into the engine's managers.
	 * onLoadScene builds sprites from the regions created here.
	 */
	public void onLoadResources() {


		
		// The ad is requested at load time so it has the whole level to arrive before
		// showInterstitial is called at game over or on back. The listener only logs the outcome.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AD_UNIT_ID);
	    loadInterstitial();
		interstitialAd.setAdListener(new AdListener() {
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


		// Asset names below are relative to these folders, for example gfx/baloon_acqua.png and
		// mfx/slap_2.mp3.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");


		// In silent and vibrate modes every sound and the music come from the same maun.mp3 asset,
		// and the music neither loops nor starts. Only normal mode uses distinct sounds and plays
		// the looping background track. If an IOException is thrown, fields assigned before it
		// keep their values and later ones stay unassigned.
		AudioManager am = (AudioManager) this.getSystemService(AUDIO_SERVICE);
		switch (am.getRingerMode()) {
		case AudioManager.RINGER_MODE_SILENT:
			Log.i("MyApp","Silent mode");
			try {
				mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
				MusicFactory.setAssetBasePath("mfx/");
				mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "maun.mp3");
				mMusic.setLooping(false);
			} catch(final IOException e) {
				Log.d("Eroor IO", "e" + e);
			}
			
			break;
		case AudioManager.RINGER_MODE_VIBRATE:
			Log.i("MyApp","Vibrate mode");
			try {
				mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
				MusicFactory.setAssetBasePath("mfx/");
				mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "maun.mp3");
				mMusic.setLooping(false);
			} catch(final IOException e) {
				Log.d("Eroor IO", "e" + e);
			}
			
			break;
		case AudioManager.RINGER_MODE_NORMAL:
			Log.i("MyApp","Normal mode");
			try {
				mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "slap_2.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "looser.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "shipbell.mp3");
				MusicFactory.setAssetBasePath("mfx/");
				mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "inside_scene_1.mp3");
				mMusic.setLooping(true);
				mMusic.play();
			} catch(final IOException e) {
				Log.d("Eroor IO", "e" + e);
			}
			break;
		}
		
		
		
		// The background fills a 1024 by 1024 atlas at its origin. Each balloon gets its own 64 by
		// 64 atlas, and that 64 is the width the touch listener reads back from texture_baloon_red
		// to size every hit box.
		texture_background = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_background, this,  "baloon_background.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_background);
		
		texture_baloon_acqua = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_acqua = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_acqua, this,  "baloon_acqua.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_baloon_acqua);
		
		texture_baloon_blue = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_blue = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_blue, this,  "baloon_blue.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_baloon_blue);
		
		texture_baloon_brown = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_brown = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_brown, this,  "baloon_brown.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_baloon_brown);
		
		texture_baloon_green = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_green = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_green, this,  "baloon_green.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_baloon_green);
		
		texture_baloon_pink = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_pink = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_pink, this,  "baloon_pink.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_baloon_pink);
		
		texture_baloon_purple = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_purple = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_purple, this,  "baloon_purple.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_baloon_purple);
		
		texture_baloon_red = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_red = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_red, this, "baloon_red.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_baloon_red);
		
		texture_baloon_yellow = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_yellow = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_yellow, this,	"baloon_yellow.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_baloon_yellow);
		
		// The heart icon uses a 32 by 32 atlas with plain bilinear filtering, unlike the
		// premultiplied-alpha balloon atlases.
		texture_heart = new BitmapTextureAtlas(32, 32, TextureOptions.BILINEAR);
		textureRegion_heart = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_heart, this,	"small_heart.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_heart);
		
		// Load font
		this.mFontTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
		// Bold white 20-point default typeface rendered into the 128 by 128 atlas. The atlas goes
		// to the texture manager and the font to the font manager, so the score text can draw its
		// glyphs.
		this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);
        // Load Score Button
        this.scorebuttonTexture = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // The score button gets its own 64 by 64 atlas. Its region is used only for the sprite
        // that appears at game over.
        this.scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(scorebuttonTexture, this, "score_button.png",0, 0);
        this.mEngine.getTextureManager().loadTexture(scorebuttonTexture);
	}

	/**
	 * Builds the scene in attach order, which is also draw order: background, three hearts, the
	 * hidden score button and the score text. The first balloon of each column follows as each
	 * mover is constructed. It also installs the touch listener that holds the scoring rules.
	 */
	public Scene onLoadScene() {
	
		// The text comes from level_color_name plus the fixed blue, so for this level it warns
		// against acqua and blue balloons.
		Toast.makeText(getApplicationContext(), "Don't Touch "+level_color_name+" + Blue Balloons", Toast.LENGTH_LONG).show();
		// FPSLogger only writes frame-rate figures to the log. Gameplay does not read them.
		this.mEngine.registerUpdateHandler(new FPSLogger());

		this.scene = new Scene();

		sprite_background = new Sprite(0, 0,this.textureRegion_background);
		this.scene.attachChild(sprite_background);
		
		// The three hearts stand for the three lives. checklife hides them from the bottom up:
		// heart3 at y 130 first, heart at y 50 last.
		sprite_heart = new Sprite(688, 50, this.textureRegion_heart );
		this.scene.attachChild(sprite_heart);
		
		sprite_heart2 = new Sprite(688, 90, textureRegion_heart);
		this.scene.attachChild(sprite_heart2);
		
		sprite_heart3 = new Sprite(688, 130, this.textureRegion_heart);
		this.scene.attachChild(sprite_heart3);
		
		// The button is attached near the centre but hidden. checklife or checkEnd shows it, and
		// the touch listener tests it only while it is visible.
		scorebutton = new Sprite(350, 220,this.scorebuttonTextureRegion);
		this.scene.attachChild(scorebutton);
		scorebutton.setVisible(false);
		
		// The text reserves room for the 13 characters of "SCORE : XXXXX", so a score of up to
		// five digits fits.
		final ChangeableText fpsText = new ChangeableText(600, 10, mFont, "SCORE : ", "SCORE : XXXXX".length());
		this.scene.attachChild(fpsText);
		
		// FOR FIRST SET OF MOVING SPRITE
		 sprite_baloon[0] = new Sprite(10,470, this.textureRegion_baloon_acqua );
		 sprite_baloon[1] = new Sprite(10,470, this.textureRegion_baloon_blue );
		 sprite_baloon[2] = new Sprite(10,470, this.textureRegion_baloon_brown );
		 sprite_baloon[3] = new Sprite(10,470, this.textureRegion_baloon_green );
		 sprite_baloon[4] = new Sprite(10,470, this.textureRegion_baloon_pink );
		 sprite_baloon[5] = new Sprite(10,470, this.textureRegion_baloon_purple );
		 sprite_baloon[6] = new Sprite(10,470, this.textureRegion_baloon_red );
		 sprite_baloon[7] = new Sprite(10,470, this.textureRegion_baloon_yellow );
		 
		// FOR SECOND SET OF MOVING SPRITE
		 sprite_baloon2[0] = new Sprite(90,470, this.textureRegion_baloon_acqua );
		 sprite_baloon2[1] = new Sprite(90,470, this.textureRegion_baloon_blue );
		 sprite_baloon2[2] = new Sprite(90,470, this.textureRegion_baloon_brown );
		 sprite_baloon2[3] = new Sprite(90,470, this.textureRegion_baloon_green );
		 sprite_baloon2[4] = new Sprite(90,470, this.textureRegion_baloon_pink );
		 sprite_baloon2[5] = new Sprite(90,470, this.textureRegion_baloon_purple );
		 sprite_baloon2[6] = new Sprite(90,470, this.textureRegion_baloon_red );
		 sprite_baloon2[7] = new Sprite(90,470, this.textureRegion_baloon_yellow );
		 
		// FOR THIRD SET OF MOVING SPRITE
		 sprite_baloon3[0] = new Sprite(180,470, this.textureRegion_baloon_acqua );
		 sprite_baloon3[1] = new Sprite(180,470, this.textureRegion_baloon_blue );
		 sprite_baloon3[2] = new Sprite(180,470, this.textureRegion_baloon_brown );
		 sprite_baloon3[3] = new Sprite(180,470, this.textureRegion_baloon_green );
		 sprite_baloon3[4] = new Sprite(180,470, this.textureRegion_baloon_pink );
		 sprite_baloon3[5] = new Sprite(180,470, this.textureRegion_baloon_purple );
		 sprite_baloon3[6] = new Sprite(180,470, this.textureRegion_baloon_red );
		 sprite_baloon3[7] = new Sprite(180,470, this.textureRegion_baloon_yellow );
		 
		// FOR FOURTH SET OF MOVING SPRITE
		 sprite_baloon4[0] = new Sprite(270,470, this.textureRegion_baloon_acqua );
		 sprite_baloon4[1] = new Sprite(270,470, this.textureRegion_baloon_blue );
		 sprite_baloon4[2] = new Sprite(270,470, this.textureRegion_baloon_brown );
		 sprite_baloon4[3] = new Sprite(270,470, this.textureRegion_baloon_green );
		 sprite_baloon4[4] = new Sprite(270,470, this.textureRegion_baloon_pink );
		 sprite_baloon4[5] = new Sprite(270,470, this.textureRegion_baloon_purple );
		 sprite_baloon4[6] = new Sprite(270,470, this.textureRegion_baloon_red );
		 sprite_baloon4[7] = new Sprite(270,470, this.textureRegion_baloon_yellow );
		 
		// FOR FIFTH SET OF MOVING SPRITE
		 sprite_baloon5[0] = new Sprite(360,470, this.textureRegion_baloon_acqua );
		 sprite_baloon5[1] = new Sprite(360,470, this.textureRegion_baloon_blue );
		 sprite_baloon5[2] = new Sprite(360,470, this.textureRegion_baloon_brown );
		 sprite_baloon5[3] = new Sprite(360,470, this.textureRegion_baloon_green );
		 sprite_baloon5[4] = new Sprite(360,470, this.textureRegion_baloon_pink );
		 sprite_baloon5[5] = new Sprite(360,470, this.textureRegion_baloon_purple );
		 sprite_baloon5[6] = new Sprite(360,470, this.textureRegion_baloon_red );
		 sprite_baloon5[7] = new Sprite(360,470, this.textureRegion_baloon_yellow );
		 
		// FOR SIXTH SET OF MOVING SPRITE
		 sprite_baloon6[0] = new Sprite(450,470, this.textureRegion_baloon_acqua );
		 sprite_baloon6[1] = new Sprite(450,470, this.textureRegion_baloon_blue );
		 sprite_baloon6[2] = new Sprite(450,470, this.textureRegion_baloon_brown );
		 sprite_baloon6[3] = new Sprite(450,470, this.textureRegion_baloon_green );
		 sprite_baloon6[4] = new Sprite(450,470, this.textureRegion_baloon_pink );
		 sprite_baloon6[5] = new Sprite(450,470, this.textureRegion_baloon_purple );
		 sprite_baloon6[6] = new Sprite(450,470, this.textureRegion_baloon_red );
		 sprite_baloon6[7] = new Sprite(450,470, this.textureRegion_baloon_yellow );
		 
		// FOR SEVENTH SET OF MOVING SPRITE
		 sprite_baloon7[0] = new Sprite(540,470, this.textureRegion_baloon_acqua );
		 sprite_baloon7[1] = new Sprite(540,470, this.textureRegion_baloon_blue );
		 sprite_baloon7[2] = new Sprite(540,470, this.textureRegion_baloon_brown );
		 sprite_baloon7[3] = new Sprite(540,470, this.textureRegion_baloon_green );
		 sprite_baloon7[4] = new Sprite(540,470, this.textureRegion_baloon_pink );
		 sprite_baloon7[5] = new Sprite(540,470, this.textureRegion_baloon_purple );
		 sprite_baloon7[6] = new Sprite(540,470, this.textureRegion_baloon_red );
		 sprite_baloon7[7] = new Sprite(540,470, this.textureRegion_baloon_yellow );
		 
		// FOR EIGHTH SET OF MOVING SPRITE
		 sprite_baloon8[0] = new Sprite(630,470, this.textureRegion_baloon_acqua );
		 sprite_baloon8[1] = new Sprite(630,470, this.textureRegion_baloon_blue );
		 sprite_baloon8[2] = new Sprite(630,470, this.textureRegion_baloon_brown );
		 sprite_baloon8[3] = new Sprite(630,470, this.textureRegion_baloon_green );
		 sprite_baloon8[4] = new Sprite(630,470, this.textureRegion_baloon_pink );
		 sprite_baloon8[5] = new Sprite(630,470, this.textureRegion_baloon_purple );
		 sprite_baloon8[6] = new Sprite(630,470, this.textureRegion_baloon_red );
		 sprite_baloon8[7] = new Sprite(630,470, this.textureRegion_baloon_yellow );
		 
		 
		 
		 // Each mover is constructed here with its column's first balloon: acqua, blue, pink,
		 // blue, green, purple, blue, acqua. The constructor attaches that balloon, and its
		 // Handler is created now, bound to the Looper of the thread running onLoadScene. start()
		 // then launches a separate thread per column that runs until the game ends.
		 new Thread(new movefirst(sprite_baloon[0])).start();			// FIRST THREAD
		 new Thread(new movesecond(sprite_baloon2[1])).start();			// SECOND THREAD
		 new Thread(new movethird(sprite_baloon3[4])).start();			// THIRD THREAD
		 new Thread(new movefourth(sprite_baloon4[1])).start();		// FOURTH THREAD
		 new Thread(new movefifth(sprite_baloon5[3])).start();			// FIFTH THREAD
		 new Thread(new movesixth(sprite_baloon6[5])).start();			// SIXTH THREAD
		 new Thread(new moveseventh(sprite_baloon7[1])).start();		// SEVENTH THREAD
		 new Thread(new moveeightth(sprite_baloon8[0])).start();		// EIGHTH THREAD
		
		
		// Only ACTION_DOWN is scored. The whole scan runs under the activity's monitor, the same
		// lock the movers hold when they charge a life, so lifecount updates from touches and
		// escapes cannot interleave.
		scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {


			public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
				int i ;

				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					synchronized (BalloonAndEngine_Level_Acqua_Blue.this) {
					
					for (i = 0; i < 8; i++) 
					{
						// Only visible, attached sprites are tested. The other members of a column
						// sit detached in the array with stale positions, and a popped balloon
						// stays invisible until its mover recycles it.
						if (sprite_baloon[i].isVisible() && sprite_baloon[i].getParent() != null) 
						{
							// The hit box runs 59 px (64 - 5) right and down from the sprite's
							// corner, using the red atlas width for every colour. For example, a
							// balloon at (90, 300) is hit by a touch with x from 90 to 149 and y
							// from 300 to 359.
							float xplus = sprite_baloon[i].getX() + texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon[i].getX();
							float yplus = sprite_baloon[i].getY() + texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon[i].getY();

							if( (pSceneTouchEvent.getY() <= yplus) && (pSceneTouchEvent.getY() >= yminus) && (pSceneTouchEvent.getX() <= xplus) && (pSceneTouchEvent.getX() >= xminus) ) 
							{
								// Index level_color_num (0, acqua) and index 1 (blue) are
								// forbidden. Touching either resets the score to 0 and costs a
								// life, while any other colour adds a point and plays the pop
								// sound. Either way the balloon is hidden, and its mover then
								// recycles it without charging an escape.
								if( i == level_color_num || i == 1 )
								{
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
								// The text is rewritten after every hit, so after a forbidden
								// touch it reads SCORE : 0.
								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon[i].setVisible(false);
							}
						}
					}

					// The same test repeats for columns two to eight. Any change to the hit box or
					// scoring rule has to be copied into all eight loops.
					for (i = 0; i < 8; i++) 
					{
						if (sprite_baloon2[i].isVisible() && sprite_baloon2[i].getParent() != null) 
						{
							float xplus = sprite_baloon2[i].getX() + texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon2[i].getX();
							float yplus = sprite_baloon2[i].getY() + texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon2[i].getY();

							if ((pSceneTouchEvent.getY() <= yplus) && (pSceneTouchEvent.getY() >= yminus) && (pSceneTouchEvent.getX() <= xplus) && (pSceneTouchEvent.getX() >= xminus)) 
							{
								
								if( i == level_color_num || i == 1 )
								{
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
								
								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon2[i].setVisible(false);
							}
						}
					}

					for (i = 0; i < 8; i++) 
					{
						if (sprite_baloon3[i].isVisible() && sprite_baloon3[i].getParent() != null) 
						{
							float xplus = sprite_baloon3[i].getX() + texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon3[i].getX();
							float yplus = sprite_baloon3[i].getY() + texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon3[i].getY();

							if( (pSceneTouchEvent.getY() <= yplus) && (pSceneTouchEvent.getY() >= yminus) && (pSceneTouchEvent.getX() <= xplus) && (pSceneTouchEvent.getX() >= xminus) ) 
							{
								
								if( i == level_color_num || i == 1 )
								{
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
								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon3[i].setVisible(false);
							}
						}
					}

					for (i = 0; i < 8; i++) 
					{
						if (sprite_baloon4[i].isVisible() && sprite_baloon4[i].getParent() != null) 
						{
							float xplus = sprite_baloon4[i].getX() + texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon4[i].getX();
							float yplus = sprite_baloon4[i].getY() + texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon4[i].getY();

							if( (pSceneTouchEvent.getY() <= yplus) && (pSceneTouchEvent.getY() >= yminus) && (pSceneTouchEvent.getX() <= xplus) && (pSceneTouchEvent.getX() >= xminus) ) 
							{
								
								if( i == level_color_num || i == 1 )
								{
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
								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon4[i].setVisible(false);
							}
						}
					}

					for (i = 0; i < 8; i++) 
					{
						if (sprite_baloon5[i].isVisible() && sprite_baloon5[i].getParent() != null) 
						{
							float xplus = sprite_baloon5[i].getX() + texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon5[i].getX();
							float yplus = sprite_baloon5[i].getY() + texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon5[i].getY();

							if( (pSceneTouchEvent.getY() <= yplus) && (pSceneTouchEvent.getY() >= yminus) && (pSceneTouchEvent.getX() <= xplus) && (pSceneTouchEvent.getX() >= xminus) ) 
							{
								
								if( i == level_color_num || i == 1 )
								{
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
								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon5[i].setVisible(false);
							}
						}
					}

					for (i = 0; i < 8; i++) 
					{
						if (sprite_baloon6[i].isVisible() && sprite_baloon6[i].getParent() != null) 
						{
							float xplus = sprite_baloon6[i].getX() + texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon6[i].getX();
							float yplus = sprite_baloon6[i].getY() + texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon6[i].getY();

							if( (pSceneTouchEvent.getY() <= yplus) && (pSceneTouchEvent.getY() >= yminus) && (pSceneTouchEvent.getX() <= xplus) && (pSceneTouchEvent.getX() >= xminus) ) 
							{
								
								if( i == level_color_num || i == 1 )
								{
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
								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon6[i].setVisible(false);
							}
						}
					}

					for (i = 0; i < 8; i++) 
					{
						if (sprite_baloon7[i].isVisible() && sprite_baloon7[i].getParent() != null) 
						{
							float xplus = sprite_baloon7[i].getX() + texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon7[i].getX();
							float yplus = sprite_baloon7[i].getY() + texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon7[i].getY();

							if( (pSceneTouchEvent.getY() <= yplus) && (pSceneTouchEvent.getY() >= yminus) && (pSceneTouchEvent.getX() <= xplus) && (pSceneTouchEvent.getX() >= xminus) ) 
							{
								
								if( i == level_color_num || i == 1 )
								{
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
								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon7[i].setVisible(false);
							}
						}
					}

					for (i = 0; i < 8; i++) 
					{
						if (sprite_baloon8[i].isVisible() && sprite_baloon8[i].getParent() != null) 
						{
							float xplus = sprite_baloon8[i].getX() + texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon8[i].getX();
							float yplus = sprite_baloon8[i].getY() + texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon8[i].getY();

							if( (pSceneTouchEvent.getY() <= yplus) && (pSceneTouchEvent.getY() >= yminus) && (pSceneTouchEvent.getX() <= xplus) && (pSceneTouchEvent.getX() >= xminus) ) 
							{
								
								if( i == level_color_num || i == 1 )
								{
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
								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon8[i].setVisible(false);
							}
						}
					}

					// Checked after the balloons, which are all hidden by the time the button
					// shows. The button's box runs from x+5 to x+60 and from y to y+60. With the
					// button at (350, 220), a touch at (400, 250) opens the score screen.
					if (scorebutton.isVisible()) 
					{
						float xplus = scorebutton.getX() + 60;
						float xminus = scorebutton.getX() + 5;
						float yplus = scorebutton.getY() + 60;
						float yminus = scorebutton.getY();
						if( (pSceneTouchEvent.getY() <= yplus) && (pSceneTouchEvent.getY() >= yminus) && (pSceneTouchEvent.getX() <= xplus) && (pSceneTouchEvent.getX() >= xminus) ) 
						{
							scorebutton.setVisible(false);
							// The score reaches showscore through its static field, set before the
							// intent starts. finish() closes this level, so going back from the
							// score screen does not return to it.
							showscore.finalcount = shootcount;
							Intent scoreIntent = new Intent(BalloonAndEngine_Level_Acqua_Blue.this, showscore.class);
							startActivity(scoreIntent);
							finish();
						}
					}
					
					return true;
					}
				}

				// Non-down events are still reported as handled.
				return true;
			}
		});

		return scene;
	}


	/**
	 * Draws a colour index from 0 to 7 with equal chance, records it in random_num1 for
	 * movefirst's escape check, and returns that column-one sprite. A new Random is made on each
	 * call.
	 */
	public Sprite random_sprite1()
	{
		Random randomGenerator = new Random();
		random_num1 = randomGenerator.nextInt(8);
		return sprite_baloon[random_num1];
	}

	/**
	 * random_sprite2 to random_sprite8 repeat this for their own column array and random_num
	 * field, each read only by the matching mover.
	 */
	public Sprite random_sprite2()
	{
		Random randomGenerator = new Random();
		random_num2 = randomGenerator.nextInt(8);
		return sprite_baloon2[random_num2];
	}

	public Sprite random_sprite3()
	{
		Random randomGenerator = new Random();
		random_num3 = randomGenerator.nextInt(8);
		return sprite_baloon3[random_num3];
	}

	public Sprite random_sprite4()
	{
		Random randomGenerator = new Random();
		random_num4 = randomGenerator.nextInt(8);
		return sprite_baloon4[random_num4];
	}

	public Sprite random_sprite5()
	{
		Random randomGenerator = new Random();
		random_num5 = randomGenerator.nextInt(8);
		return sprite_baloon5[random_num5];
	}

	public Sprite random_sprite6()
	{
		Random randomGenerator = new Random();
		random_num6 = randomGenerator.nextInt(8);
		return sprite_baloon6[random_num6];
	}

	public Sprite random_sprite7()
	{
		Random randomGenerator = new Random();
		random_num7 = randomGenerator.nextInt(8);
		return sprite_baloon7[random_num7];
	}

	public Sprite random_sprite8()
	{
		Random randomGenerator = new Random();
		random_num8 = randomGenerator.nextInt(8);
		return sprite_baloon8[random_num8];
	}


	/**
	 * Nothing remains to do after loading, because onLoadScene has already started the movers and
	 * the touch listener.
	 */
	public void onLoadComplete() {

	}

	/**
	 * Setting current to end makes each mover thread leave its loop at its next check, so no
	 * thread keeps moving sprites once the activity is torn down.
	 */
	@Override
	protected void onDestroy() {
		current = end;
		super.onDestroy();
	}

	/**
	 * Detaches the old balloon and attaches the new one on the update thread, which owns the
	 * scene's child list. Detach runs first, so both may be the same sprite.
	 */
	private void swapBalloon(final Sprite oldSprite, final Sprite newSprite)
	{
		// The swap runs on a later engine update, after this method has returned. A mover that
		// sets the new sprite's position right after calling this does so before the sprite is
		// attached.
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
	 * Reacts to the count a caller has just raised while holding the activity's monitor. The first
	 * and second losses each hide one heart and play the loser sound, and the third runs the
	 * game-over sequence. Counts above 3 match no branch, so losses after game over change nothing
	 * on screen.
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

		// Game over on lives. current is set to end, which stops the movers, every balloon in
		// every column is hidden, and the score button appears. showInterstitial only posts to the
		// UI thread, so this sequence continues without waiting for the ad.
		if(lifecount == 3)
		{
			showInterstitial();
			sprite_heart.setVisible(false);
			current = end;
			// isPlaying guards stop, since in silent and vibrate modes the music never started.
			if(mMusic.isPlaying())
				mMusic.stop();
			mStopSound.play();
			
			for (int i = 0; i < 8; i++) 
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
			return;
		}
	}

	/**
	 * Called from every mover's run and from every handler tick, but once the deadline passes it
	 * acts only once: it sets current to end, so later calls do nothing.
	 */
	public void checkEnd()
	{
		// The deadline is measured on the wall clock against end. Because checklife also sets
		// current to end, a game already lost on lives never enters this branch, so the ad and
		// stop sound are not triggered a second time.
		if(System.currentTimeMillis() > end && current < end)
		{
			current = end;
			showInterstitial();
			if(mMusic.isPlaying())
				mMusic.stop();
			mStopSound.play();
			
			// Same teardown as the third lost life, except that no heart is hidden. Remaining
			// lives and the current score stand as they are.
			for (int i = 0; i < 8; i++) 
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
			return;
		}
	}


	/**
	 * Drives column one at x 10. The mover thread decides when to charge a life and recycle, and
	 * paces the motion with Thread.sleep. The Handler below does the one-pixel lift on its own
	 * Looper's thread. Both read s1, and only the mover thread reassigns it.
	 */
	public class movefirst implements Runnable {

		/**
		 * The balloon currently in play for this column. It is replaced on every recycle, and the
		 * Handler always moves whichever sprite it names at that moment.
		 */
		Sprite s1;
		
		/**
		 * Attaches the starting sprite at once, so the balloon is in the scene before the thread
		 * starts. It keeps its constructed position (10, 470).
		 */
		public movefirst(Sprite s) {
			this.s1 = s;
			scene.attachChild(s1); 
		}

		/**
		 * Loops while the balloon is above y 10 and the game has not ended, checked both through
		 * the stop flag and through the clock. Each pass either leaves a rising balloon alone or,
		 * once it is popped or near the top, charges any missed life and swaps in a new balloon.
		 * It then sleeps and asks the Handler for one pixel of movement.
		 */
		public void run() {	
				checkEnd();
				while (s1.getY() > 10 && current < end && System.currentTimeMillis() < end) {
				try {
					// A visible balloon still below y 15 needs nothing from this thread. The
					// recycle line at 15 sits above the loop's exit at 10, which gives the recycle
					// branch a 5 px margin before the loop condition would fail.
					if (s1.getY() > 15 && s1.isVisible()) 
					{

					}
					else 
					{
						Log.d("THread is....","Running.............");
						// A balloon that reaches the top while visible was not tapped. It costs a
						// life unless random_num1 marks it as acqua or blue, the colours meant to
						// be left alone. A popped balloon is invisible and skips the charge.
						if(s1.isVisible() && ((random_num1 != level_color_num) && (random_num1 != 1))  )
						synchronized(BalloonAndEngine_Level_Acqua_Blue.this)
						{
							lifecount++;
							Log.d("Life Count =====>"," = "+lifecount);
							checklife();
						}
						// checklife may have just ended the game. Breaking here keeps a fresh
						// balloon from being attached after all balloons were hidden.
						if (current >= end) break;
						// The outgoing sprite goes back to the column start without modifiers, so
						// it is ready if random_sprite1 picks it again later.
						s1.setPosition(10, 470);											/* Set again position from the bottom */
						s1.clearEntityModifiers();
						s1.reset();
						
						// The swap detaches before it attaches because nextInt(8) may return the
						// same sprite just removed. Without the detach, that sprite would be
						// attached to the scene twice.
						final Sprite oldsprite = s1;
						// newsprite is local to this mover, so each column keeps its own pick. It
						// is only a hand-off slot, and its value is copied into s1 at once.
						final Sprite newsprite = random_sprite1(); 										/* resetting sprite for new ones */
						s1 = newsprite;		 
						swapBalloon(oldsprite, s1); 
						// The incoming sprite may still hold a position from an earlier turn, so
						// it is placed at the column start here. swapBalloon only changes scene
						// membership.
						s1.setPosition(10, 470); 
						
						
					}
					// The sleep sets the column's speed. At one pixel per roughly 25 ms, about 40
					// px per second, a balloon needs about 11.4 s (455 px × 25 ms) to climb from
					// 470 to 15.
					Thread.sleep(25); 													/* Sleep is Responsible for the speed of sprite*/
					
					// One message per pass gives one pixel per pass. The move runs on the
					// Handler's thread, not on this mover thread.
					handler.sendMessage(handler.obtainMessage());
		

				} catch (Exception e) {
					// Any exception, including an interrupt during the sleep, is logged and the
					// loop goes on to its next check.
					Log.d("Error=============>",e.toString());
				}
			}
		}

		/**
		 * Created during construction, so it is bound to the Looper of the thread that ran
		 * onLoadScene. After each lift it calls checkEnd, so the deadline is also checked at every
		 * step of motion.
		 */
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				/* Moving Up the balloons */
				s1.setPosition(s1.getX(), s1.getY() - 1);
				checkEnd();
			}

		};

	}

	/**
	 * Same mover as movefirst for column two at x 90. Its 15 ms sleep makes it the fastest column,
	 * at about 67 px per second.
	 */
	public class movesecond implements Runnable {

		Sprite s2;

		public movesecond(Sprite s) {
			this.s2 = s;
			s2.setPosition(90, 470);
			scene.attachChild(s2); 
		}

		public void run() {	
				checkEnd();
				while (s2.getY() > 10 && current < end && System.currentTimeMillis() < end) {
				try {
					if (s2.getY() > 15 && s2.isVisible()) 
					{
					}
					else 
					{
						// Same escape charge as movefirst, judged by random_num2.
						if(s2.isVisible() && ((random_num2 != level_color_num) && (random_num2 != 1))  )
						synchronized(BalloonAndEngine_Level_Acqua_Blue.this)
						{
							lifecount++;
							Log.d("Life Count =====>"," = "+lifecount);
							checklife();
						}
						if (current >= end) break;
						s2.setPosition(90, 470);											/* Set again position from the bottom */
						s2.clearEntityModifiers();
						s2.reset();

						final Sprite oldsprite = s2;
						final Sprite newsprite = random_sprite2(); 										/* resetting sprite for new ones */
						s2 = newsprite;		 
						swapBalloon(oldsprite, s2); 
						s2.setPosition(90, 470); 
					}
					// At 15 ms per pixel, the 455 px climb from 470 to 15 takes about 6.8 s.
					Thread.sleep(15); 													/* Sleep is Responsible for the speed of sprite*/
					
					 handler.sendMessage(handler.obtainMessage());
					
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				/* Moving Up the balloons */
				s2.setPosition(s2.getX(), s2.getY() - 1);
				checkEnd();
			}

		};

	}

	/**
	 * Same mover as movefirst for column three at x 180, with random_num3 and a 23 ms sleep.
	 */
	public class movethird implements Runnable {

		Sprite s3;

		public movethird(Sprite s) {
			this.s3 = s;
			s3.setPosition(180, 470);
			scene.attachChild(s3); 
		}

		public void run() {	
				checkEnd();
				while (s3.getY() > 10 && current < end && System.currentTimeMillis() < end) {
				try {
					if (s3.getY() > 15 && s3.isVisible()) 
					{
					}
					else 
					{
						if(s3.isVisible() && ((random_num3 != level_color_num) && (random_num3 != 1))  )
						synchronized(BalloonAndEngine_Level_Acqua_Blue.this)
						{
							lifecount++;
							Log.d("Life Count =====>"," = "+lifecount);
							checklife();
						}
						if (current >= end) break;
						s3.setPosition(180, 470);											/* Set again position from the bottom */
						s3.clearEntityModifiers();
						s3.reset();

						final Sprite oldsprite = s3;
						final Sprite newsprite = random_sprite3(); 										/* resetting sprite for new ones */
						s3 = newsprite;		 
						swapBalloon(oldsprite, s3); 
						s3.setPosition(180, 470); 
					}
					// At 23 ms per pixel the 455 px climb takes about 10.5 s.
					Thread.sleep(23); 													/* Sleep is Responsible for the speed of sprite*/
					
					 handler.sendMessage(handler.obtainMessage());
					
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				/* Moving Up the balloons */
				s3.setPosition(s3.getX(), s3.getY() - 1);
				checkEnd();
			}

		};

	}

	/**
	 * Same mover as movefirst for column four at x 270, with random_num4 and a 16 ms sleep.
	 */
	public class movefourth implements Runnable {

		Sprite s4;

		public movefourth(Sprite s) {
			this.s4 = s;
			s4.setPosition(270, 470);
			scene.attachChild(s4); 
		}

		public void run() {	
				checkEnd();
				while (s4.getY() > 10 && current < end && System.currentTimeMillis() < end) {
				try {
					if (s4.getY() > 15 && s4.isVisible()) 
					{
					}
					else 
					{
						
						if(s4.isVisible() && ((random_num4 != level_color_num) && (random_num4 != 1))  )
						synchronized(BalloonAndEngine_Level_Acqua_Blue.this)
						{
							lifecount++;
							Log.d("Life Count =====>"," = "+lifecount);
							checklife();
						}
						if (current >= end) break;
						
						s4.setPosition(270, 470);											/* Set again position from the bottom */
						s4.clearEntityModifiers();
						s4.reset();

						final Sprite oldsprite = s4;
						final Sprite newsprite = random_sprite4(); 										/* resetting sprite for new ones */
						s4 = newsprite;		 
						swapBalloon(oldsprite, s4); 
						s4.setPosition(270, 470); 
					}
					// At 16 ms per pixel the 455 px climb takes about 7.3 s.
					Thread.sleep(16); 											/* Sleep is Responsible for the speed of sprite*/
						
					 handler.sendMessage(handler.obtainMessage());

				
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				/* Moving Up the balloons */
				s4.setPosition(s4.getX(), s4.getY() - 1);
				checkEnd();
			}

		};

	}

	/**
	 * Same mover as movefirst for column five at x 360, with random_num5 and a 17 ms sleep.
	 */
	public class movefifth implements Runnable {

		Sprite s5;

		public movefifth(Sprite s) {
			this.s5 = s;
			s5.setPosition(360, 470);
			scene.attachChild(s5); 
		}

		public void run() {	
				checkEnd();
				while (s5.getY() > 10 && current < end && System.currentTimeMillis() < end) {
				try {
					if (s5.getY() > 15 && s5.isVisible()) 
					{
					}
					else 
					{
						if(s5.isVisible() && ((random_num5 != level_color_num) && (random_num5 != 1))  )
						synchronized(BalloonAndEngine_Level_Acqua_Blue.this)
						{
							lifecount++;
							Log.d("Life Count =====>"," = "+lifecount);
							checklife();
						}
						if (current >= end) break;
						
						s5.setPosition(360, 470);											/* Set again position from the bottom */
						s5.clearEntityModifiers();
						s5.reset();

						final Sprite oldsprite = s5;
						final Sprite newsprite = random_sprite5(); 										/* resetting sprite for new ones */
						s5 = newsprite;		
						swapBalloon(oldsprite, s5); 
						s5.setPosition(360, 470); 
					}
					// At 17 ms per pixel the 455 px climb takes about 7.7 s.
					Thread.sleep(17); 											/* Sleep is Responsible for the speed of sprite*/
					
					 handler.sendMessage(handler.obtainMessage());
					
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				/* Moving Up the balloons */
				s5.setPosition(s5.getX(), s5.getY() - 1);
				checkEnd();
			}

		};
	}

	/**
	 * Same mover as movefirst for column six at x 450, with random_num6 and a 24 ms sleep.
	 */
	public class movesixth implements Runnable {

		Sprite s6;

		public movesixth(Sprite s) {
			this.s6 = s;
			s6.setPosition(450, 470);
			scene.attachChild(s6); 
		}

		public void run() {	
				checkEnd();
				while (s6.getY() > 10 && current < end && System.currentTimeMillis() < end) {
				try {
					if (s6.getY() > 15 && s6.isVisible()) 
					{
					}
					else 
					{
						if(s6.isVisible() && ((random_num6 != level_color_num) && (random_num6 != 1))  )
						synchronized(BalloonAndEngine_Level_Acqua_Blue.this)
						{
							lifecount++;
							Log.d("Life Count =====>"," = "+lifecount);
							checklife();
						}
						if (current >= end) break;
						
						s6.setPosition(450, 470);											/* Set again position from the bottom */
						s6.clearEntityModifiers();
						s6.reset();

						final Sprite oldsprite = s6;
						final Sprite newsprite = random_sprite6(); 										/* resetting sprite for new ones */
						s6 = newsprite;		 
						swapBalloon(oldsprite, s6); 
						s6.setPosition(450, 470); 
					}
					// At 24 ms per pixel the 455 px climb takes about 10.9 s.
					Thread.sleep(24); 											/* Sleep is Responsible for the speed of sprite*/
					 handler.sendMessage(handler.obtainMessage());
					
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				/* Moving Up the balloons */
				s6.setPosition(s6.getX(), s6.getY() - 1);
				checkEnd();
			}

		};

	}

	/**
	 * Same mover as movefirst for column seven at x 540, with random_num7 and a 24 ms sleep.
	 */
	public class moveseventh implements Runnable {

		Sprite s7;

		public moveseventh(Sprite s) {
			this.s7 = s;
			s7.setPosition(540, 470);
			scene.attachChild(s7); 
		}

		public void run() {	
			checkEnd();
				while (s7.getY() > 10 && current < end && System.currentTimeMillis() < end) {
				try {
					if (s7.getY() > 15 && s7.isVisible()) 
					{
					}
					else 
					{
						if(s7.isVisible() && ((random_num7 != level_color_num) && (random_num7 != 1))  )
						synchronized(BalloonAndEngine_Level_Acqua_Blue.this)
						{
							lifecount++;
							Log.d("Life Count =====>"," = "+lifecount);
							checklife();
						}
						if (current >= end) break;
						
						s7.setPosition(450, 470);											/* Set again position from the bottom */
						s7.clearEntityModifiers();
						s7.reset();

						final Sprite oldsprite = s7;
						final Sprite newsprite = random_sprite7(); 										/* resetting sprite for new ones */
						s7 = newsprite;		 
						swapBalloon(oldsprite, s7); 
						// The incoming sprite is placed at this column's x 540 before it starts to
						// rise.
						s7.setPosition(540, 470); 
					}
					Thread.sleep(24); 											/* Sleep is Responsible for the speed of sprite*/
					
					 handler.sendMessage(handler.obtainMessage());
					
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				/* Moving Up the balloons */
				s7.setPosition(s7.getX(), s7.getY() - 1);
				checkEnd();
			}

		};

	}

	/**
	 * Same mover as movefirst for column eight at x 630, with random_num8 and a 23 ms sleep.
	 */
	public class moveeightth implements Runnable {

		Sprite s8;

		public moveeightth(Sprite s) {
			this.s8 = s;
			s8.setPosition(630, 470);
			scene.attachChild(s8); 
		}

		public void run() {	
			checkEnd();
				while (s8.getY() > 10 && current < end && System.currentTimeMillis() < end) {
				try {
					if (s8.getY() > 15 && s8.isVisible()) 
					{
					}
					else 
					{
						if(s8.isVisible() && ((random_num8 != level_color_num) && (random_num8 != 1))  )
						synchronized(BalloonAndEngine_Level_Acqua_Blue.this)
						{
							lifecount++;
							Log.d("Life Count =====>"," = "+lifecount);
							checklife();
						}
						if (current >= end) break;
						
						s8.setPosition(630, 470);											/* Set again position from the bottom */
						s8.clearEntityModifiers();
						s8.reset();

						final Sprite oldsprite = s8;
						final Sprite newsprite = random_sprite8(); 										/* resetting sprite for new ones */
						s8 = newsprite;		 
						swapBalloon(oldsprite, s8); 
						s8.setPosition(630, 470); 
					}
					// At 23 ms per pixel the 455 px climb takes about 10.5 s.
					Thread.sleep(23); 											/* Sleep is Responsible for the speed of sprite*/
					
					 handler.sendMessage(handler.obtainMessage());
					
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				/* Moving Up the balloons */
				s8.setPosition(s8.getX(), s8.getY() - 1);
				checkEnd();
			}

		};

	}


	/**
	 * Back shows the interstitial if it has loaded, stops the movers through current, stops the
	 * music and closes the level. No score screen is opened on this path.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			
			showInterstitial();
			
			current = end;
			if(mMusic.isPlaying())
				mMusic.stop();
			finish();
		}	
		// Returning true for back marks it handled so the superclass does not process it again.
		// Every other key goes to the superclass.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Builds one request that lists the emulator and one hashed device id as test devices, then
	 * loads it into the single interstitialAd. It is called only from onLoadResources, so any ad
	 * shown later is this one.
	 */
	public void loadInterstitial() {
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE").build();
		interstitialAd.loadAd(adRequest);
	}

	/**
	 * Callers include mover threads and the Handlers, so the readiness check and show are posted
	 * to the UI thread. If the ad has not loaded yet, only a log line is written and no new load
	 * is started.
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
	 * Maps the four AdRequest error codes to text for the failure log. Any other code yields an
	 * empty string, and the log line then reads onAdFailedToLoad ().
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
