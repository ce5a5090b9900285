package com.ralvador.level_acqua;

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
 * Game activity for one level, driven by AndEngine's load callbacks; every other game object is
 * created inside it and reads its fields.
 */
public class BalloonAndEngine_Level_Acqua_Purple extends BaseGameActivity{

	/**
	 * Logical scene size; every sprite coordinate below (spawn y of 470, hearts at x 688) is in
	 * this 720x480 space, and RatioResolutionPolicy scales it to the screen.
	 */
	private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 480;
	/**
	 * Index of the level's forbidden colour within each column array; 0 selects the acqua sprite,
	 * matching level_color_name. Index 5 (purple) is also forbidden, hard-coded in the touch and
	 * mover checks.
	 */
	private int level_color_num=0;
	private String level_color_name="Acqua";
	int x,y;
	/**
	 * random_numN records which colour index is active in column N, so a mover can tell whether a
	 * balloon reaching the top was one the player should have popped. The starting values 0, 1, 5,
	 * 5, 5, 5, 7, 0 match the sprites handed to the eight movers in onLoadScene.
	 */
	int random_num1=0;
	int random_num2=1;
	int random_num3=5;
	int random_num4=5;
	int random_num5=5;
	int random_num6=5;
	int random_num7=7;
	int random_num8=0;
	/**
	 * Lives lost so far; 1, 2 and 3 each remove a heart in checklife, and 3 ends the round.
	 */
	int lifecount=0;
	/**
	 * Player score: +1 per allowed balloon popped, -10 (floored at 0) per forbidden balloon
	 * touched.
	 */
	int shootcount=0;

	/**
	 * start, current and end are set when the activity object is constructed, so the round lasts
	 * 120000 ms (two minutes) from then.
	 */
	long start=System.currentTimeMillis();
	/**
	 * Used as a "round still running" flag rather than a clock: each end path sets it to end, and
	 * every mover loop requires current < end.
	 */
	long current=System.currentTimeMillis();
	long end=start+120000;

/*---------- Declaration of baloons of every slide-------------*/
	private Sprite[] sprite_baloon = new Sprite[8];
	/**
	 * Like sprite_baloon, each of these arrays holds one sprite per colour for one column, in the
	 * order acqua, blue, brown, green, pink, purple, red, yellow. Only one sprite per column is
	 * attached at a time; the others wait to be swapped in.
	 */
	private Sprite[] sprite_baloon2 = new Sprite[8];
	private Sprite[] sprite_baloon3 = new Sprite[8];
	private Sprite[] sprite_baloon4 = new Sprite[8];
	private Sprite[] sprite_baloon5 = new Sprite[8];
	private Sprite[] sprite_baloon6 = new Sprite[8];
	private Sprite[] sprite_baloon7 = new Sprite[8];
	private Sprite[] sprite_baloon8 = new Sprite[8];
	
/*---------- Declaration of Audio Files-------------*/
	private Sound mExplosionSound;
	private Sound mLooserSound;
	private Sound mStopSound;
	private Music mMusic;


/*---------- Library For live---------------------*/
	private BitmapTextureAtlas texture_heart;
	/**
	 * Shared 32x32 heart image; the three heart sprites below are the visible life counter and are
	 * hidden from bottom to top as lives are lost.
	 */
	public TextureRegion textureRegion_heart;
	private Sprite sprite_heart;
	private Sprite sprite_heart2;
	private Sprite sprite_heart3;

/*---------- Library For ScoreButton and Test-------------*/
	private Font mFont;
	private Texture mFontTexture;
	/**
	 * The single scene; the movers' constructors and swapBalloon attach and detach balloons on it,
	 * so it must exist before any mover is built.
	 */
	private Scene scene;
	/**
	 * Hidden during play and shown when the round ends; its touch area is checked by hand in the
	 * scene touch listener.
	 */
	private Sprite scorebutton;
	private BitmapTextureAtlas scorebuttonTexture;
	public TextureRegion scorebuttonTextureRegion;

/* Library For Baloons */
public TextureRegion textureRegion_baloon_blue,textureRegion_baloon_acqua,textureRegion_baloon_green,textureRegion_baloon_pink, textureRegion_baloon_red , textureRegion_baloon_purple ,textureRegion_baloon_yellow , textureRegion_baloon_brown;
/**
 * One 64x64 atlas per balloon colour. The touch hit test reads texture_baloon_red's width as the
 * size of every balloon, so all eight images are taken to share that size.
 */
private BitmapTextureAtlas texture_baloon_blue,texture_baloon_acqua,texture_baloon_green ,texture_baloon_pink,texture_baloon_red , texture_baloon_purple , texture_baloon_yellow , texture_baloon_brown;
	
/* Library For Background and Camera */
	public TextureRegion textureRegion_background;
	private BitmapTextureAtlas texture_background;
	private Sprite sprite_background;
	private Camera mCamera;

/*---------- Declaration of AdMob Library-------------*/
	private static final String LOG_TAG = "InterstitialSample";
	private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	private InterstitialAd interstitialAd;

	/*---------- Method For Camera-------------*/
	@Override
	public Engine onLoadEngine() {
		// The camera covers the whole logical scene from (0,0), so scene coordinates and touch
		// coordinates are the same.
		mCamera = new Camera(0,0,CAMERA_WIDTH,CAMERA_HEIGHT);
		// Music and sound must be enabled here, or the SoundFactory and MusicFactory calls in
		// onLoadResources would have no managers to use.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera).setNeedsMusic(true).setNeedsSound(true));
	}
	

	@Override
	public void onLoadResources() {
		
		// The interstitial is created and its first load started here so that it may be ready by
		// the time a round ends and showInterstitial is called.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AD_UNIT_ID);
		
		/*---------- Loading AdMob-------------*/

		loadInterstitial();

		// The listener only logs load results; a failed load leaves isLoaded() false, so
		// showInterstitial will log instead of showing.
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
		
		
		

		// Tells the player which two colours cost points and lives; the same text is shown again
		// from onLoadScene.
		Toast.makeText(getApplicationContext(), "Don't Touch "+level_color_name+" + Purple Balloons", Toast.LENGTH_LONG).show();
		
/*---------- Method to set the path of Images and Audios-------------*/
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// Sound assets are looked up under mfx/; MusicFactory gets the same base path separately
		// inside each case.
		SoundFactory.setAssetBasePath("mfx/");
		
		/*--------Checking the mode of Phone---------*/
		
		AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// Sound selection depends on the ringer mode. Silent and vibrate load the same maun.mp3
		// asset for every effect and leave the music stopped, while normal mode loads distinct
		// effects and starts looping background music. Only these three modes assign the sound
		// fields.
		switch (am.getRingerMode()) {
		// An IOException in any of these cases is logged and loading goes on, so texture loading
		// below still runs.
		case AudioManager.RINGER_MODE_SILENT:
			Log.i("MyApp", "Silent mode");
			try {
				mExplosionSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
				MusicFactory.setAssetBasePath("mfx/");
				mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "maun.mp3");
				// Music is set not to loop and play() is not called, so nothing plays in silent
				// mode; checklife and checkEnd still call isPlaying() and stop() on it.
				mMusic.setLooping(false);
			} catch (final IOException e) {
				Log.d("Eroor IO","e"+e);
			}
		break;
		
		case AudioManager.RINGER_MODE_VIBRATE:
			Log.i("MyApp", "Vibrate mode");
			try {
				mExplosionSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
				MusicFactory.setAssetBasePath("mfx/");
				mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "maun.mp3");
				mMusic.setLooping(false);
			} catch (final IOException e) {
				Log.d("Eroor IO","e"+e);
			}
			break;
		
		// Normal ringer mode: the only branch that starts music, so only here do the end-of-round
		// paths find it playing and stop it.
		case AudioManager.RINGER_MODE_NORMAL:
			Log.i("MyApp", "Normal mode");
			try {
				mExplosionSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "slap_2.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "looser.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "shipbell.mp3");
				MusicFactory.setAssetBasePath("mfx/");
				mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "inside_scene_1.mp3");
				// Looping keeps the level music going for the whole two-minute round until an end
				// path calls stop().
				mMusic.setLooping(true);
				mMusic.play();
			} catch (final IOException e) {
				Log.d("Eroor IO","e"+e);
			}
		break;
		}
		
		/*---------- Management of Textures -------------*/
		texture_background = new BitmapTextureAtlas(1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The 1024x1024 atlas holds the full-screen background; the region is placed at the atlas
		// origin.
		textureRegion_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_background, this, "baloon_background.png",0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_background);
		
		// Each balloon colour gets its own atlas, region and texture-manager load; the region is
		// what the Sprite constructors in onLoadScene consume.
		texture_baloon_acqua = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_acqua = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_acqua, this, "baloon_acqua.png",0, 0);  //**
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_acqua);

		texture_baloon_blue = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_blue = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_blue, this, "baloon_blue.png",0, 0);  //**
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_blue);

		texture_baloon_brown = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_brown = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_brown, this, "baloon_brown.png",0, 0);  //**
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_brown);

		texture_baloon_green = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_green = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_green, this, "baloon_green.png",0, 0);  //**
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_green);

		texture_baloon_pink= new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_pink= BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_pink, this, "baloon_pink.png",0, 0);  //**
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_pink);

		texture_baloon_purple = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_purple = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_purple, this, "baloon_purple.png",0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_purple);

		texture_baloon_red = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_red = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_red, this, "baloon_red.png",0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_red);

		texture_baloon_yellow = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_yellow = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_yellow, this, "baloon_yellow.png",0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_yellow);
		
		/*---------- Management of Textures Heart-------------*/
		texture_heart = new BitmapTextureAtlas(32, 32,TextureOptions.BILINEAR);
		// Heart image for the life counter; BILINEAR without premultiplied alpha, unlike the
		// balloon atlases.
		textureRegion_heart = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_heart, this, "small_heart.png",0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_heart);

		/*---------- Management of Font for Score-------------*/
		this.mFontTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
		// 20-pixel bold white font for the score text; both its texture and the font itself must
		// be loaded before ChangeableText can draw with it.
		this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);
		
		/*---------- Management of Score Button-------------*/
		scorebuttonTexture = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Score button image, drawn at (350,220) in onLoadScene.
		scorebuttonTextureRegion= BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.scorebuttonTexture, this, "score_button.png",0, 0);  //**
		this.mEngine.getTextureManager().loadTexture(this.scorebuttonTexture);
	}

	@Override
	public Scene onLoadScene() {
		
		// Second display of the level hint, shown when the scene is built.
		Toast.makeText(getApplicationContext(), "Don't Touch "+level_color_name+" + Purple Balloons", Toast.LENGTH_LONG).show();

		// Logs frames per second each update; it has no effect on gameplay.
		this.mEngine.registerUpdateHandler(new FPSLogger());
		scene = new Scene();

		// Attached first so it is drawn beneath every later child, including the balloons that
		// movers attach afterwards.
		sprite_background = new Sprite(0,0,textureRegion_background);
		scene.attachChild(sprite_background);

		// Three hearts stacked at x 688, y 50/90/130; checklife hides heart3 at the first lost
		// life, heart2 at the second and heart at the third.
		sprite_heart = new Sprite(688,50,textureRegion_heart);
		scene.attachChild(sprite_heart);

		sprite_heart2 = new Sprite(688,90,textureRegion_heart);
		scene.attachChild(sprite_heart2);

		sprite_heart3 = new Sprite(688,130,textureRegion_heart);
		scene.attachChild(sprite_heart3);

		// Created and attached now but hidden, so the end-of-round code only has to make it
		// visible.
		scorebutton = new Sprite(350,220,scorebuttonTextureRegion);
		scene.attachChild(scorebutton);
		// While invisible the touch listener skips its hit test, so tapping its area during play
		// does nothing.
		scorebutton.setVisible(false);

		// The text is sized for "SCORE : XXXXX", i.e. 13 characters, so scores of up to five
		// digits fit; setText on a longer string would exceed that capacity.
		final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont, "SCORE : ", "SCORE : XXXXX".length());
		scene.attachChild(fpsText);

		/*---------- Balloons of First Slide -------------*/
		
		sprite_baloon[0] = new Sprite(10,470,textureRegion_baloon_acqua);    //pehle x-axis mei kahan place krna hai uska level decide krega
		// Every column uses the same colour order, so an index means the same colour in all eight
		// arrays; that is what lets level_color_num and the literal 5 be compared against any
		// column's index.
		sprite_baloon[1] = new Sprite(10,470,textureRegion_baloon_blue);
		sprite_baloon[2] = new Sprite(10,470,textureRegion_baloon_brown);
		sprite_baloon[3] = new Sprite(10,470,textureRegion_baloon_green);
		sprite_baloon[4] = new Sprite(10,470,textureRegion_baloon_pink);
		sprite_baloon[5] = new Sprite(10,470,textureRegion_baloon_purple);
		sprite_baloon[6] = new Sprite(10,470,textureRegion_baloon_red);
		sprite_baloon[7] = new Sprite(10,470,textureRegion_baloon_yellow);

		/*---------- Balloons of Second Slide -------------*/
		
		sprite_baloon2[0] = new Sprite(90,470,textureRegion_baloon_acqua);
		// Columns start at x 10, 90, 180, 270, 360, 450, 540 and 630, all at y 470 near the
		// bottom; the movers reset balloons to these same points.
		sprite_baloon2[1] = new Sprite(90,470,textureRegion_baloon_blue);
		sprite_baloon2[2] = new Sprite(90,470,textureRegion_baloon_brown);
		sprite_baloon2[3] = new Sprite(90,470,textureRegion_baloon_green);
		sprite_baloon2[4] = new Sprite(90,470,textureRegion_baloon_pink);
		sprite_baloon2[5] = new Sprite(90,470,textureRegion_baloon_purple);
		sprite_baloon2[6] = new Sprite(90,470,textureRegion_baloon_red);
		sprite_baloon2[7] = new Sprite(90,470,textureRegion_baloon_yellow);

		/*---------- Balloons of Third Slide -------------*/
		
		sprite_baloon3[0] = new Sprite(180,470,textureRegion_baloon_acqua);
		sprite_baloon3[1] = new Sprite(180,470,textureRegion_baloon_blue);
		sprite_baloon3[2] = new Sprite(180,470,textureRegion_baloon_brown);
		sprite_baloon3[3] = new Sprite(180,470,textureRegion_baloon_green);
		sprite_baloon3[4] = new Sprite(180,470,textureRegion_baloon_pink);
		sprite_baloon3[5] = new Sprite(180,470,textureRegion_baloon_purple);
		sprite_baloon3[6] = new Sprite(180,470,textureRegion_baloon_red);
		sprite_baloon3[7] = new Sprite(180,470,textureRegion_baloon_yellow);

		/*---------- Balloons of Fourth Slide -------------*/
		
		sprite_baloon4[0] = new Sprite(270,470,textureRegion_baloon_acqua);
		sprite_baloon4[1] = new Sprite(270,470,textureRegion_baloon_blue);
		sprite_baloon4[2] = new Sprite(270,470,textureRegion_baloon_brown);
		sprite_baloon4[3] = new Sprite(270,470,textureRegion_baloon_green);
		sprite_baloon4[4] = new Sprite(270,470,textureRegion_baloon_pink);
		sprite_baloon4[5] = new Sprite(270,470,textureRegion_baloon_purple);
		sprite_baloon4[6] = new Sprite(270,470,textureRegion_baloon_red);
		sprite_baloon4[7] = new Sprite(270,470,textureRegion_baloon_yellow);

		/*---------- Balloons of Fifth Slide -------------*/
		
		sprite_baloon5[0] = new Sprite(360,470,textureRegion_baloon_acqua);
		sprite_baloon5[1] = new Sprite(360,470,textureRegion_baloon_blue);
		sprite_baloon5[2] = new Sprite(360,470,textureRegion_baloon_brown);
		sprite_baloon5[3] = new Sprite(360,470,textureRegion_baloon_green);
		sprite_baloon5[4] = new Sprite(360,470,textureRegion_baloon_pink);
		sprite_baloon5[5] = new Sprite(360,470,textureRegion_baloon_purple);
		sprite_baloon5[6] = new Sprite(360,470,textureRegion_baloon_red);
		sprite_baloon5[7] = new Sprite(360,470,textureRegion_baloon_yellow);

		/*---------- Balloons of Sixth Slide -------------*/
		
		sprite_baloon6[0] = new Sprite(450,470,textureRegion_baloon_acqua);
		sprite_baloon6[1] = new Sprite(450,470,textureRegion_baloon_blue);
		sprite_baloon6[2] = new Sprite(450,470,textureRegion_baloon_brown);
		sprite_baloon6[3] = new Sprite(450,470,textureRegion_baloon_green);
		sprite_baloon6[4] = new Sprite(450,470,textureRegion_baloon_pink);
		sprite_baloon6[5] = new Sprite(450,470,textureRegion_baloon_purple);
		sprite_baloon6[6] = new Sprite(450,470,textureRegion_baloon_red);
		sprite_baloon6[7] = new Sprite(450,470,textureRegion_baloon_yellow);

		/*---------- Balloons of Seventh Slide -------------*/
		
		sprite_baloon7[0] = new Sprite(540,470,textureRegion_baloon_acqua);
		sprite_baloon7[1] = new Sprite(540,470,textureRegion_baloon_blue);
		sprite_baloon7[2] = new Sprite(540,470,textureRegion_baloon_brown);
		sprite_baloon7[3] = new Sprite(540,470,textureRegion_baloon_green);
		sprite_baloon7[4] = new Sprite(540,470,textureRegion_baloon_pink);
		sprite_baloon7[5] = new Sprite(540,470,textureRegion_baloon_purple);
		sprite_baloon7[6] = new Sprite(540,470,textureRegion_baloon_red);
		sprite_baloon7[7] = new Sprite(540,470,textureRegion_baloon_yellow);

		/*---------- Balloons of Eightth Slide -------------*/
		
		sprite_baloon8[0] = new Sprite(630,470,textureRegion_baloon_acqua);
		sprite_baloon8[1] = new Sprite(630,470,textureRegion_baloon_blue);
		sprite_baloon8[2] = new Sprite(630,470,textureRegion_baloon_brown);
		sprite_baloon8[3] = new Sprite(630,470,textureRegion_baloon_green);
		sprite_baloon8[4] = new Sprite(630,470,textureRegion_baloon_pink);
		sprite_baloon8[5] = new Sprite(630,470,textureRegion_baloon_purple);
		sprite_baloon8[6] = new Sprite(630,470,textureRegion_baloon_red);
		sprite_baloon8[7] = new Sprite(630,470,textureRegion_baloon_yellow);

		// One thread per column; each constructor attaches its starting sprite to the scene, and
		// the chosen indices (0, 1, 5, 5, 5, 5, 7, 0) are exactly the initial random_numN values.
		new Thread(new movefirst(sprite_baloon[0])).start();
		new Thread(new movesecond(sprite_baloon2[1])).start();
		new Thread(new movethird(sprite_baloon3[5])).start();
		new Thread(new movefourth(sprite_baloon4[5])).start();
		new Thread(new movefifth(sprite_baloon5[5])).start();
		new Thread(new movesixth(sprite_baloon6[5])).start();
		new Thread(new moveseventh(sprite_baloon7[7])).start();
		new Thread(new moveeightth(sprite_baloon8[0])).start();

		/**************Pop the touched balloons and handle the score button*************/


		scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {

			@Override
			public boolean onSceneTouchEvent(Scene pScene,TouchEvent pSceneTouchEvent) {
				// Only the initial press is handled, so a held or dragged finger pops at most what
				// lies under the first contact point.
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					// Holds the activity's monitor so score and life changes here do not
					// interleave with the movers' lifecount updates and checklife calls.
					synchronized (BalloonAndEngine_Level_Acqua_Purple.this) {
					float xplus,xminus,yplus,yminus;

					// Every column gets the same scan: all eight sprites are tested, but only the
					// one currently attached and visible can match.
					for(int i=0;i<8;i++){
						// getParent() is null for sprites not in the scene, which excludes the
						// seven waiting sprites of the column; isVisible() excludes a balloon
						// already popped but not yet replaced.
						if((sprite_baloon[i]).isVisible() && sprite_baloon[i].getParent()!=null){
							// Hit box is 59 pixels square from the sprite's top-left corner, using
							// the red atlas width (64) minus 5 for both axes. For a balloon at
							// (90,300) a touch counts when x is in 90..149 and y is in 300..359.
							xplus= sprite_baloon[i].getX() + texture_baloon_red.getWidth()-5;
							xminus= sprite_baloon[i].getX();
							yplus=  sprite_baloon[i].getY() + texture_baloon_red.getWidth()-5;
							yminus=sprite_baloon[i].getY();

							// The bounds are inclusive on all four sides.
							if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>=xminus) {
								// Touching the level colour (index 0) or purple (index 5) is a
								// mistake: it costs a life and points instead of scoring.
								if( (i== level_color_num)|| (i==5)){

									// Penalty of 10, floored at zero: a score of 14 becomes 4,
									// while 10 or 7 become 0.
									if(shootcount> 10)
									{
										shootcount=shootcount-10;
									}
									else
									{
										shootcount=0;
									}
									// checklife is called while the monitor is still held, so the
									// heart removal and possible round end happen inside the same
									// locked region as the increment.
									lifecount++;
									Log.d("Life Count =====>"," = "+lifecount);
									checklife();
								}
								else {
									// A correct pop scores one point and plays the explosion
									// sound.
									shootcount++;
									mExplosionSound.play();
								}
								fpsText.setText("SCORE : "+shootcount);
								// Hiding the balloon is what tells its mover thread
								// (isVisible()==false) to replace it at the bottom without
								// charging a life.
								sprite_baloon[i].setVisible(false);
							}
						}

					}

					// Same hit test and scoring as the first column, applied to column two; the
					// six blocks after this repeat it for columns three to eight.
					for(int i=0;i<8;i++){
						if((sprite_baloon2[i]).isVisible() && sprite_baloon2[i].getParent()!=null){
							xplus= sprite_baloon2[i].getX() + texture_baloon_red.getWidth()-5;
							xminus= sprite_baloon2[i].getX();
							yplus=  sprite_baloon2[i].getY() + texture_baloon_red.getWidth()-5;
							yminus=sprite_baloon2[i].getY();

							if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>=xminus) {
								if( (i== level_color_num)|| (i==5)){
									if(shootcount> 10)
									{
										shootcount=shootcount-10;
									}
									else
									{
										shootcount=0;
									}
									lifecount++;
									Log.d("Life Count =====>"," = "+lifecount);
									checklife();
								}
								else {
									shootcount++;
									mExplosionSound.play();
								}
								fpsText.setText("SCORE : "+shootcount);
								sprite_baloon2[i].setVisible(false);
							}
						}

					}
					for(int i=0;i<8;i++){
						if((sprite_baloon3[i]).isVisible() && sprite_baloon3[i].getParent()!=null){
							xplus= sprite_baloon3[i].getX() + texture_baloon_red.getWidth()-5;
							xminus= sprite_baloon3[i].getX();
							yplus=  sprite_baloon3[i].getY() + texture_baloon_red.getWidth()-5;
							yminus=sprite_baloon3[i].getY();

							if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>=xminus) {
								if( (i== level_color_num)|| (i==5)){
									if(shootcount> 10)
									{
										shootcount=shootcount-10;
									}
									else
									{
										shootcount=0;
									}
									lifecount++;
									Log.d("Life Count =====>"," = "+lifecount);
									checklife();
								}
								else {
									shootcount++;
									mExplosionSound.play();
								}
								fpsText.setText("SCORE : "+shootcount);
								sprite_baloon3[i].setVisible(false);
							}
						}
					}

					for(int i=0;i<8;i++){
						if((sprite_baloon4[i]).isVisible() && sprite_baloon4[i].getParent()!=null){
							xplus= sprite_baloon4[i].getX() + texture_baloon_red.getWidth()-5;
							xminus= sprite_baloon4[i].getX();
							yplus=  sprite_baloon4[i].getY() + texture_baloon_red.getWidth()-5;
							yminus=sprite_baloon4[i].getY();

							if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>=xminus) {
								if( (i== level_color_num)|| (i==5)){
									if(shootcount> 10)
									{
										shootcount=shootcount-10;
									}
									else
									{
										shootcount=0;
									}
									lifecount++;
									Log.d("Life Count =====>"," = "+lifecount);
									checklife();
								}
								else {
									shootcount++;
									mExplosionSound.play();
								}

								fpsText.setText("SCORE : "+shootcount);
								sprite_baloon4[i].setVisible(false);
							}
						}
					}
					for(int i=0;i<8;i++){
						if((sprite_baloon5[i]).isVisible() && sprite_baloon5[i].getParent()!=null){
							xplus= sprite_baloon5[i].getX() + texture_baloon_red.getWidth()-5;
							xminus= sprite_baloon5[i].getX();
							yplus=  sprite_baloon5[i].getY() + texture_baloon_red.getWidth()-5;
							yminus=sprite_baloon5[i].getY();

							if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>=xminus) {
								if( (i== level_color_num)|| (i==5)){
									if(shootcount> 10)
									{
										shootcount=shootcount-10;
									}
									else
									{
										shootcount=0;
									}
									lifecount++;
									Log.d("Life Count =====>"," = "+lifecount);
									checklife();
								}
								else {
									shootcount++;
									mExplosionSound.play();
								}
								fpsText.setText("SCORE : "+shootcount);
								sprite_baloon5[i].setVisible(false);
							}
						}

					}
					for(int i=0;i<8;i++){
						if((sprite_baloon6[i]).isVisible() && sprite_baloon6[i].getParent()!=null){
							xplus= sprite_baloon6[i].getX() + texture_baloon_red.getWidth()-5;
							xminus= sprite_baloon6[i].getX();
							yplus=  sprite_baloon6[i].getY() + texture_baloon_red.getWidth()-5;
							yminus=sprite_baloon6[i].getY();

							if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>=xminus) {
								if( (i== level_color_num)|| (i==5)){
									if(shootcount> 10)
									{
										shootcount=shootcount-10;
									}
									else
									{
										shootcount=0;
									}
									lifecount++;
									Log.d("Life Count =====>"," = "+lifecount);
									checklife();
								}
								else {
									shootcount++;
									mExplosionSound.play();
								}
								fpsText.setText("SCORE : "+shootcount);
								sprite_baloon6[i].setVisible(false);
							}
						}

					}
					for(int i=0;i<8;i++){
						if((sprite_baloon7[i]).isVisible() && sprite_baloon7[i].getParent()!=null){
							xplus= sprite_baloon7[i].getX() + texture_baloon_red.getWidth()-5;
							xminus= sprite_baloon7[i].getX();
							yplus=  sprite_baloon7[i].getY() + texture_baloon_red.getWidth()-5;
							yminus=sprite_baloon7[i].getY();

							if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>=xminus) {
								if( (i== level_color_num)|| (i==5)){
									if(shootcount> 10)
									{
										shootcount=shootcount-10;
									}
									else
									{
										shootcount=0;
									}
									lifecount++;
									Log.d("Life Count =====>"," = "+lifecount);
									checklife(); 
								}
								else {
									shootcount++;
									mExplosionSound.play();
								}
								fpsText.setText("SCORE : "+shootcount);
								sprite_baloon7[i].setVisible(false);
							}
						}
					}
					for(int i=0;i<8;i++){
						if((sprite_baloon8[i]).isVisible() && sprite_baloon8[i].getParent()!=null){
							xplus= sprite_baloon8[i].getX() + texture_baloon_red.getWidth()-5;
							xminus= sprite_baloon8[i].getX();
							yplus=  sprite_baloon8[i].getY() + texture_baloon_red.getWidth()-5;
							yminus=sprite_baloon8[i].getY();

							if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>=xminus) {
								if( (i== level_color_num)|| (i==5)){
									if(shootcount> 10)
									{
										shootcount=shootcount-10;
									}
									else
									{
										shootcount=0;
									}
									lifecount++;
									Log.d("Life Count =====>"," = "+lifecount);
									checklife();
								}
								else {
									shootcount++;
									mExplosionSound.play();
								}
								fpsText.setText("SCORE : "+shootcount);
								sprite_baloon8[i].setVisible(false);
							}
						}

					}
					// The score button is tested only after the round has ended and it has been
					// made visible.
					if(scorebutton.isVisible()){
						// Its touch area runs from x+5 to x+60 and y to y+60; with the button at
						// (350,220) that is x 355..410 and y 220..280.
						xplus= scorebutton.getX() + 60;
						xminus= scorebutton.getX()+5;
						yplus=  scorebutton.getY() + 60;
						yminus=scorebutton.getY();
						if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>=xminus) { 
							scorebutton.setVisible(false);
							// The score is passed through a static field on showscore rather than
							// as an Intent extra, so it must be set before the activity starts.
							showscore.finalcount=shootcount;
							Intent scoreIntent= new Intent(BalloonAndEngine_Level_Acqua_Purple.this , showscore.class);
							startActivity(scoreIntent);
							// Finishing removes this level from the back stack, so Back from the
							// score screen does not return to the finished round.
							BalloonAndEngine_Level_Acqua_Purple.this.finish();
							
						}
					}
					}
				}
				// Every touch is reported as consumed, whether or not it hit anything.
				return true;
			}
		});



		return scene;
	}
	
	/**
	 * Nothing is needed after loading; the game starts in onLoadScene when the mover threads are
	 * launched.
	 */
	@Override
	public void onLoadComplete() {
	
	}

	@Override
	protected void onDestroy() {
		// Marking the round as over makes each mover's while condition fail on its next check, so
		// the threads stop once the activity is destroyed.
		current = end;
		super.onDestroy();
	}
	
	/*--------Code to move a single image -----------*/
	public class movefirst implements Runnable
	{
		/**
		 * The column-one sprite currently rising; run() replaces it, and the handler moves
		 * whichever sprite it holds at the time a message arrives.
		 */
		Sprite s1;	
		/**
		 * Unlike the other movers it does not set a position, because the sprite it receives was
		 * already created at the column-one spawn point (10,470).
		 */
		public movefirst(Sprite sprite)
		{
			s1 = sprite;
			// Only the starting sprite is attached here; later sprites are attached through
			// swapBalloon.
			scene.attachChild(s1);
		}	
		/**
		 * Runs on its own thread: it sleeps between steps and asks the handler to do the one-pixel
		 * move, so the sprite is moved outside this sleeping thread.
		 */
		public void run()
		{
			// Checked once before the loop so a round that is already over when the thread starts
			// ends immediately.
			checkEnd();
			// The loop ends when the round is flagged over (current >= end) or the two minutes
			// have elapsed by the wall clock.
			while(s1.getY()>10 && current<end && System.currentTimeMillis()<end)
			{
				try 
				{
					// A balloon is replaced when it reaches y 15 or lower (the top) or when the
					// touch listener has hidden it after a pop.
					if(s1.getY()<=15 || s1.isVisible()==false)
					{
						Log.d("THread is....","Running.............");
						// Still visible here means it reached the top unpopped. If its recorded
						// colour index is neither the level colour nor 5, the player missed an
						// allowed balloon and loses a life; forbidden colours may rise away
						// freely.
						if((s1.isVisible()==true) && (random_num1!= level_color_num) && (random_num1!=5)){
							// Same monitor as the touch listener, so two lost lives cannot
							// interleave their increments and checklife calls.
							synchronized (BalloonAndEngine_Level_Acqua_Purple.this) {
							lifecount++;
							Log.d("Life Count =====>"," = "+lifecount);
							checklife();
							}
						}
						// If that lost life ended the round, the thread stops before drawing a new
						// balloon.
						if (current >= end) break;
						// The old sprite is moved back to the spawn point and cleared of modifiers
						// and state before being detached, so it is ready if the random draw picks
						// it again later.
						s1.setPosition(10, 470);
						s1.clearEntityModifiers();
						s1.reset();
						// swapBalloon detaches before it attaches, so the sprite is attached only
						// once even when the draw returns the same one.
						final Sprite oldsprite = s1;
						final Sprite newsprite = random_sprite1();
						s1 = newsprite;
						swapBalloon(oldsprite, s1);
						s1.setPosition(10, 470);
						
					}
					// 25 ms per step gives column one the slowest pace: the rise from 470 to 15 is
					// 455 steps, at least about 11.4 seconds.
					Thread.sleep(25);
					// Sends an empty message; the message content is unused and only triggers one
					// move step.
					handler.sendMessage(handler.obtainMessage());
				} 
				catch (Exception e) 
				{
					Log.d("Error=============>",e.toString());
				}
			}
		}
		/**
		 * A Handler built with no Looper argument is bound to the looper of the thread that
		 * constructs this object, so handleMessage runs there and not on the mover thread.
		 */
		Handler handler = new Handler()
		{
			public void handleMessage(Message msg)
			{
				// Moves up by exactly one pixel per message; y decreases toward the top of the
				// scene.
				s1.setPosition(s1.getX(), s1.getY() - 1);
				checkEnd();
			}
		};
	}
	
	/**
	 * Column two (x 90); same cycle as movefirst, with its own sleep and random draw.
	 */
	public class movesecond implements Runnable
	{
		Sprite s2;	
		public movesecond(Sprite sprite)
		{
			s2 = sprite;
			// Forces the spawn point even if the sprite was created elsewhere.
			s2.setPosition(90,470);
			scene.attachChild(s2);
		}	
		public void run()
		{
			checkEnd();
			while(s2.getY()>10 && current<end && System.currentTimeMillis()<end)
			{
				try 
				{
					if(s2.getY()<=15 || s2.isVisible()==false)
					{
						if((s2.isVisible()==true) && (random_num2!= level_color_num) && (random_num2!=5)){
							synchronized (BalloonAndEngine_Level_Acqua_Purple.this) {
							lifecount++;
							Log.d("Life Count =====>"," = "+lifecount);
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
					// 15 ms per step makes this the fastest column: 455 steps take at least about
					// 6.8 seconds.
					Thread.sleep(15);
					handler.sendMessage(handler.obtainMessage());
				} 
				catch (Exception e) 
				{
					Log.d("Error=============>", e.toString());
				}
			}
		}
		
		Handler handler = new Handler() 
		{
			public void handleMessage(Message msg) 
			{
				s2.setPosition(s2.getX(), s2.getY() - 1);
				checkEnd();
			}
		};
	}
	
	/*--------Code to move a single image -----------*/
	public class movethird implements Runnable
	{
		/**
		 * Column three (x 180); starts with the purple sprite, which may rise away without costing
		 * a life.
		 */
		Sprite s3;	
		public movethird(Sprite sprite)
		{
			s3 = sprite;
			s3.setPosition(180,470);
			scene.attachChild(s3);
		}	
		public void run()
		{
			checkEnd();
			while(s3.getY()>10 && current<end && System.currentTimeMillis()<end)
			{
				try 
				{
					if(s3.getY()<=15 || s3.isVisible()==false)
					{
						if((s3.isVisible()==true) && (random_num3!= level_color_num) && (random_num3!=5)){
							synchronized (BalloonAndEngine_Level_Acqua_Purple.this) {
							lifecount++;
							Log.d("Life Count =====>"," = "+lifecount);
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
					// 23 ms per step, so at least about 10.5 seconds per rise.
					Thread.sleep(23);
					handler.sendMessage(handler.obtainMessage());
				} 
				catch (Exception e) 
				{
					Log.d("Error=============>", e.toString());
				}
			}
		}
		Handler handler = new Handler()
		{
			public void handleMessage(Message msg)
			{
				s3.setPosition(s3.getX(), s3.getY() - 1);
				checkEnd();
			}	
		};			
	}
	
	/*--------Code to move a single image -----------*/
	public class movefourth implements Runnable
	{
		/**
		 * Column four (x 270); same cycle, with its own random_num4 and random_sprite4.
		 */
		Sprite s4;
			public movefourth(Sprite sprite)
			{
				s4 = sprite;
				s4.setPosition(270,470);
				scene.attachChild(s4);
			}
		public void run()
		{
			checkEnd();
			while(s4.getY()>10 && current<end && System.currentTimeMillis()<end)
			{
				try 
				{
					if(s4.getY()<=15 || s4.isVisible()==false)
					{
						if((s4.isVisible()==true) && (random_num4!= level_color_num) && (random_num4!=5)){
							synchronized (BalloonAndEngine_Level_Acqua_Purple.this) {
							lifecount++;
							Log.d("Life Count =====>"," = "+lifecount);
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
					// 16 ms per step, at least about 7.3 seconds per rise.
					Thread.sleep(16);
					handler.sendMessage(handler.obtainMessage());
				} 
				catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}
		Handler handler = new Handler()
		{
			public void handleMessage(Message msg)
			{
				s4.setPosition(s4.getX(), s4.getY() - 1);
				checkEnd();
			}
		};
	}
	
	/*--------Code to move a single image -----------*/
	
	public class movefifth implements Runnable
	{
		/**
		 * Column five (x 360); same cycle as the other movers.
		 */
		Sprite s5;

			public movefifth(Sprite sprite)
			{
				s5 = sprite;
				s5.setPosition(360,470);
				scene.attachChild(s5);
			}
		public void run()
		{
			checkEnd();
			while(s5.getY()>10 && current<end && System.currentTimeMillis()<end)
			{
				try 
				{
					if(s5.getY()<=15 || s5.isVisible()==false)
					{
						if((s5.isVisible()==true) && (random_num5!= level_color_num) && (random_num5!=5)){
							synchronized (BalloonAndEngine_Level_Acqua_Purple.this) {
							lifecount++;
							Log.d("Life Count =====>"," = "+lifecount);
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
					// 17 ms per step, at least about 7.7 seconds per rise.
					Thread.sleep(17);
					handler.sendMessage(handler.obtainMessage());
				} 
				catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}
			
		Handler handler = new Handler()
		{
			public void handleMessage(Message msg)
			{
				s5.setPosition(s5.getX(), s5.getY() - 1);
				checkEnd();
			}
		};
	}
	
	/*--------Code to move a single image -----------*/
	public class movesixth implements Runnable
	{
		/**
		 * Column six (x 450); same cycle as the other movers.
		 */
		Sprite s6;	
		public movesixth(Sprite sprite)
		{
			s6 = sprite;
			s6.setPosition(450,470);
			scene.attachChild(s6);
		}	
			public void run()
			{
				checkEnd();
				while(s6.getY()>10 && current<end && System.currentTimeMillis()<end)
				{
					try 
					{
						if(s6.getY()<=15 || s6.isVisible()==false)
						{
							if((s6.isVisible()==true) && (random_num6!= level_color_num) && (random_num6!=5)){
								synchronized (BalloonAndEngine_Level_Acqua_Purple.this) {
								lifecount++;
								Log.d("Life Count =====>"," = "+lifecount);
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
						// 24 ms per step, at least about 10.9 seconds per rise.
						Thread.sleep(24);
						handler.sendMessage(handler.obtainMessage());
					} 
					catch (Exception e) {
						Log.d("Error=============>", e.toString());
					}
				}
			}
				Handler handler = new Handler()
				{
					public void handleMessage(Message msg)
					{
						s6.setPosition(s6.getX(), s6.getY() - 1);
						checkEnd();
					}
				};
	}
	
	
	/*--------Code to move a single image -----------*/

	public class moveseventh implements Runnable
	{
		/**
		 * Column seven (x 540); same cycle, tracking its colour in random_num7.
		 */
		Sprite s7;	
		public moveseventh(Sprite sprite)
		{
			s7 = sprite;
			s7.setPosition(540,470);
			scene.attachChild(s7);
		}	

		public void run()
		{
			checkEnd();
			while(s7.getY()>10 && current<end && System.currentTimeMillis()<end)
			{
				try 
				{
					if(s7.getY()<=15 || s7.isVisible()==false)
					{
						if((s7.isVisible()==true) && (random_num7!= level_color_num) && (random_num7!=5)){
							synchronized (BalloonAndEngine_Level_Acqua_Purple.this) {
							lifecount++;
							Log.d("Life Count =====>"," = "+lifecount);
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
					// 24 ms per step, matching column six.
					Thread.sleep(24);
					handler.sendMessage(handler.obtainMessage());
				} 
				catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}
			
		Handler handler = new Handler()
		{
			public void handleMessage(Message msg)
			{
				s7.setPosition(s7.getX(), s7.getY() - 1);
				checkEnd();
			}
		};
	}
	
	
	/*--------Code to move a single image -----------*/
	
	public class moveeightth implements Runnable
	{
		/**
		 * Column eight (x 630), the rightmost column; same cycle as the other movers.
		 */
		Sprite s8;
		public moveeightth(Sprite sprite)
		{
			s8 = sprite;
			s8.setPosition(630,470);
			scene.attachChild(s8);
		}
			public void run()
			{
				checkEnd();
				while(s8.getY()>10 && current<end && System.currentTimeMillis()<end)
				{
					try 
					{
						if(s8.getY()<=15 || s8.isVisible()==false)
						{
							if((s8.isVisible()==true) && (random_num8!= level_color_num) && (random_num8!=5)){
								synchronized (BalloonAndEngine_Level_Acqua_Purple.this) {
								lifecount++;
								Log.d("Life Count =====>"," = "+lifecount);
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
						// 23 ms per step, matching column three.
						Thread.sleep(23);
						handler.sendMessage(handler.obtainMessage());
					} 
					catch (Exception e) {
						Log.d("Error=============>", e.toString());
					}
				}
			}
				
				Handler handler = new Handler()
				{
					public void handleMessage(Message msg)
					{
						s8.setPosition(s8.getX(), s8.getY() - 1);
						checkEnd();
					}
				};
	}

	
	/*--------Code to pick a random baloon in first slide-------------*/
	
	public Sprite random_sprite1()
	{
		
		// A fresh Random is created on every draw; the seven other random_spriteN methods work the
		// same way on their own column.
		Random random_generator= new Random();
		// nextInt(8) yields 0..7, one index per colour. The index is stored in the field before
		// returning so the mover can later check whether this balloon was allowed.
		random_num1=random_generator.nextInt(8);    // 8 baloons of different color
		// May return the sprite just retired; swapBalloon detaches before attaching, so that case
		// leaves it attached once.
		return (sprite_baloon[random_num1]);

	}
	
	/*--------Code to pick a random baloon in second slide-------------*/
	
	public Sprite random_sprite2()
	{
		// Column two's draw; writes random_num2, which movesecond reads when this balloon reaches
		// the top.
		Random random_generator= new Random();
		random_num2=random_generator.nextInt(8);
		return (sprite_baloon2[random_num2]);
	}

	/*--------Code to pick a random baloon in third slide-------------*/

	public Sprite random_sprite3()
	{
		Random random_generator= new Random();
		random_num3=random_generator.nextInt(8);
		return (sprite_baloon3[random_num3]);
	}

	/*--------Code to pick a random baloon in fourth slide-------------*/
	
	public Sprite random_sprite4()
	{
		Random random_generator= new Random();
		random_num4=random_generator.nextInt(8);
		return (sprite_baloon4[random_num4]);
	}

	/*--------Code to pick a random baloon in fifth slide-------------*/
	
	public Sprite random_sprite5()
	{

		Random random_generator= new Random();
		random_num5=random_generator.nextInt(8);
		return (sprite_baloon5[random_num5]);

	}

	/*--------Code to pick a random baloon in sixth slide-------------*/
	
	public Sprite random_sprite6()
	{
		
		Random random_generator= new Random();
		random_num6=random_generator.nextInt(8);
		return (sprite_baloon6[random_num6]);
		
	}

	/*--------Code to pick a random baloon in seventh slide-------------*/
	
	public Sprite random_sprite7()
	{

		Random random_generator= new Random();
		random_num7=random_generator.nextInt(8);
		return (sprite_baloon7[random_num7]);

	}

	/*--------Code to pick a random baloon in eightth slide-------------*/
	
	public Sprite random_sprite8()
	{

		Random random_generator= new Random();
		random_num8=random_generator.nextInt(8);
		return (sprite_baloon8[random_num8]);


	}

	/**
	 * Detaches the old balloon and attaches the new one on the update thread, which owns the
	 * scene's child list. Detach runs first, so both may be the same sprite.
	 */
	private void swapBalloon(final Sprite oldSprite, final Sprite newSprite)
	{
		// The swap is queued for the next engine update rather than done at once, so the mover
		// thread has already switched its field to the new sprite and set its spawn position
		// before the sprite is attached.
		mEngine.runOnUpdateThread(new Runnable()
		{
			public void run()
			{
				scene.detachChild(oldSprite);
				scene.attachChild(newSprite);
			}
		});
	}

	/*--------Code to manage the Life -------------*/

	public void checklife()
	{
				// Called with the activity's monitor held by both the touch listener and the
				// movers. Each lost life is counted once, so the value passes through 1, 2 and 3
				// in turn, and each of these triggers its own branch.
				if(lifecount==1){
					sprite_heart3.setVisible(false);
					mLooserSound.play();
				}
				if(lifecount==2){
					sprite_heart2.setVisible(false);
					mLooserSound.play();
				}
				// The third lost life ends the round. Higher values match no branch, so a later
				// call does nothing.
				if(lifecount==3)
				{
					showInterstitial();
					sprite_heart.setVisible(false);
					// Setting current to end stops all eight mover loops and makes checkEnd's
					// guard false, so the time-out ending cannot run a second time.
					current=end;
					if(mMusic.isPlaying())
					{
					  mMusic.stop();
					}
					
					mStopSound.play();
					// All 64 balloons are hidden, whether attached or waiting, so none stays on
					// screen and the touch listener skips them all.
					for(int i=0 ;i<8;i++)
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
					// Revealing the button enables its hit test in the touch listener, the only
					// path to the score screen.
					scorebutton.setVisible(true);
					return;
				}
	}

	/*--------Code to end the game-------------*/


	public void checkEnd()
		{
			// Runs the time-out ending once: after two minutes have passed, and only if the round
			// has not already been ended by lives or the back key (current < end).
			if (System.currentTimeMillis() > end && current < end)
			{
				// Set first so later calls from any mover handler find current == end and skip
				// this block.
				current=end;
				showInterstitial();
				if(mMusic.isPlaying())
				{
				  mMusic.stop();
				}
				mStopSound.play();
				for(int i=0 ;i<8;i++)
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


	/*--------Code to catch the event of back button-------------*/

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Back ends the round the same way, but finishes the activity directly, without the score
		// screen.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			showInterstitial();
			// Stops the mover threads before the activity finishes.
			current=end;
			if(mMusic.isPlaying())
			{
			  mMusic.stop();
			}
			this.finish();
			
		}
		// Back is consumed here; every other key goes on to the default handling, so the volume
		// keys still work.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}  
	
/*-------------Showing the interstatial add --------*/
	
	public void loadInterstitial() {
		// Marks the emulator and one listed device as test devices and starts an asynchronous
		// load; results arrive through the AdListener set in onLoadResources.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE").build();
		interstitialAd.loadAd(adRequest);
	}

	public void showInterstitial() {
		// Posted to the UI thread because callers include the mover handlers and the scene touch
		// listener, and the ad must be shown from the UI thread.
		runOnUiThread(new Runnable() {
			public void run() {
				// Shows only if a load has finished successfully; otherwise the round ends without
				// an ad and a log line is written.
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				} else {
					Log.d(LOG_TAG, "Interstitial ad was not ready to be shown.");
				}
			}
		});
	}

	/**
	 * Turns an AdMob error code into text for the load-failure log line.
	 */
	private String getErrorReason(int errorCode) {
		// Codes other than the four listed give an empty reason, so the log reads
		// "onAdFailedToLoad ()".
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
