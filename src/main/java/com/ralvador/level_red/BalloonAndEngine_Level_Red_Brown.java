/*
 * Runs one timed balloon-popping level on AndEngine. Eight columns of balloons rise from the
 * bottom of a 720 by 480 landscape scene, and tapping a balloon scores a point unless it is red or
 * brown, which costs ten points and a life. The engine calls onLoadEngine, onLoadResources and
 * onLoadScene in turn to build the camera, the sounds and textures, and the scene. onLoadScene
 * then starts eight worker threads, one per column, and each posts one-pixel upward moves through
 * its own Handler and recycles its balloon as a random colour. The touch listener and the workers
 * share lifecount, shootcount and the random_num indices, and take the activity's lock when they
 * change lives. Three lost lives, two minutes or Back end the level; setting current to end is the
 * shared stop signal.
 */
package com.ralvador.level_red;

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
 * All 64 balloon sprites are created once in onLoadScene and then only moved, hidden, reset and
 * swapped in and out of the scene; no sprite is created during play.
 */
public class BalloonAndEngine_Level_Red_Brown extends BaseGameActivity {

    
    private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";

    private static final String LOG_TAG = "InterstitialSample";
    private InterstitialAd interstitialAd;
    /**
     * Every coordinate below is in this 720 by 480 camera space, including the column x positions
     * 10 to 630, the start height 470 and the hearts at x 688.
     */
    private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 480;
	private Camera mCamera;
	/**
	 * Index into each column array of the level's colour. Index 6 holds the red region, and
	 * together with the fixed index 2 (brown) it marks the balloons the player must not tap.
	 */
	private int level_color_num = 6;
	/**
	 * Used only in the opening toast text.
	 */
	private String level_color_name="Red";
	private Sprite sprite_background,sprite_heart,sprite_heart2,sprite_heart3;
	/**
	 * Index of the sprite now rising in each column, written by the matching random_sprite method
	 * and read by that column's worker to decide whether an escaped balloon costs a life. The
	 * starting values choose the first balloons; column three starts at 6, the level colour.
	 */
	int random_num1=4,random_num2=2,random_num3=6,random_num4=3,
	random_num5=2,random_num6=2,random_num7=1,random_num8=6;
	/**
	 * lifecount counts lives lost, and checklife ends the game when it reaches 3; shootcount is
	 * the score shown on screen and handed to showscore.
	 */
	int lifecount=0,shootcount=0;

	/**
	 * Taken when the activity object is constructed, so the two-minute clock runs from
	 * construction and not from when the scene first appears.
	 */
	long start = System.currentTimeMillis();
	/**
	 * current is never advanced with the clock and is only ever assigned end. So current < end
	 * means that no stop has been requested yet, and every worker loop tests it.
	 */
	long current=System.currentTimeMillis();
	/**
	 * Workers and checkEnd compare the wall clock with this deadline.
	 */
	long end = start + 2*60*1000; // 2 minutes * 60 seconds * 1000 ms/sec
	private Music mMusic;
	private Sound mExplosionSound;
	private Sound mLooserSound;
	private Sound mStopSound;
	private Scene scene;
	public TextureRegion scorebuttonTextureRegion;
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

	private BitmapTextureAtlas scorebuttonTexture;
	private BitmapTextureAtlas texture_background;
	private BitmapTextureAtlas texture_baloon_acqua;
	private BitmapTextureAtlas texture_baloon_blue;
	private BitmapTextureAtlas texture_baloon_brown;
	private BitmapTextureAtlas texture_baloon_green;
	private BitmapTextureAtlas texture_baloon_pink;
	private BitmapTextureAtlas texture_baloon_purple;
	private BitmapTextureAtlas texture_baloon_red;
	private BitmapTextureAtlas texture_baloon_yellow;
	private BitmapTextureAtlas texture_heart;

	private Sprite scorebutton;
	private Texture mFontTexture;
	private Font mFont;
	
	
	
	/**
	 * Each column owns one array of eight sprites in the fixed colour order acqua, blue, brown,
	 * green, pink, purple, red, yellow, so an index names a colour. swapBalloon keeps one sprite
	 * of each column attached to the scene, and the touch test skips the detached ones by their
	 * null parent.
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
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		// Full screen and landscape. RatioResolutionPolicy scales the 720 by 480 view to the
		// screen while keeping its aspect ratio. Music and sound are enabled because
		// onLoadResources asks the engine for its sound and music managers.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera)
				.setNeedsMusic(true).setNeedsSound(true));
	}

	@Override
	public void onLoadResources() {
	    	
		// The interstitial is created and its only load is requested before any game asset loads;
		// showInterstitial later shows it only if that load has finished.
		interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AD_UNIT_ID);

        // The load is requested before the listener is attached, and the listener below only logs
        // success or failure; it never shows or reloads the ad.
        loadInterstitial();
     // Set the AdListener for the interstitial.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d(LOG_TAG, "onAdLoaded");
                
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // getErrorReason turns the numeric code into readable text for the log.
                String message = String.format("onAdFailedToLoad (%s)",
                        getErrorReason(errorCode));
                Log.d(LOG_TAG, message);
            }
        });
	
		/* Textures. */

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// Graphics load from gfx/ and all sounds and music from mfx/ in the assets folder.
		SoundFactory.setAssetBasePath("mfx/");
		// The ringer mode is read once, at load time, so changing it during play has no effect on
		// this level's audio.
		AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);

		

		// Only RINGER_MODE_NORMAL loads the three distinct effects and starts looping background
		// music. Silent and vibrate load one asset for every sound and create music that is never
		// started.
		switch (am.getRingerMode()) {
		case AudioManager.RINGER_MODE_SILENT:
		     Log.i("MyApp","Silent mode");
		     try {
					mExplosionSound = SoundFactory.createSoundFromAsset(
							mEngine.getSoundManager(), this, "maun.mp3");
					mLooserSound = SoundFactory.createSoundFromAsset(
							mEngine.getSoundManager(), this, "maun.mp3");
                    mStopSound = SoundFactory.createSoundFromAsset(
							mEngine.getSoundManager(), this, "maun.mp3");
					
				/* Load the music from the assets folder. */
					MusicFactory.setAssetBasePath("mfx/");
					mMusic = MusicFactory.createMusicFromAsset(
							mEngine.getMusicManager(), this,
							"maun.mp3");
					// The music is created but never played in this mode, so the isPlaying checks
					// before stop() see false and skip the stop.
					mMusic.setLooping(false);

				} catch (final IOException e) {
					// An IOException is only logged, and loading carries on with the textures.
					Log.d("Eroor IO", "e" + e);

				}

		     break;
		case AudioManager.RINGER_MODE_NORMAL:
		     Log.i("MyApp","Normal mode");
		     try {
					mExplosionSound = SoundFactory.createSoundFromAsset(
							mEngine.getSoundManager(), this, "slap_2.mp3");
					mLooserSound = SoundFactory.createSoundFromAsset(
							mEngine.getSoundManager(), this, "looser.mp3");
                    mStopSound = SoundFactory.createSoundFromAsset(
							mEngine.getSoundManager(), this, "shipbell.mp3");
					
				/* Load the music from the assets folder. */
					MusicFactory.setAssetBasePath("mfx/");
					mMusic = MusicFactory.createMusicFromAsset(
							mEngine.getMusicManager(), this,
							"inside_scene_1.mp3");
					// The music loops for the whole level until checklife, checkEnd or Back stops
					// it.
					mMusic.setLooping(true);
					// Playback starts during resource loading, before the scene is built.
					mMusic.play();

				} catch (final IOException e) {
					Log.d("Eroor IO", "e" + e);

				}


		     break;
		case AudioManager.RINGER_MODE_VIBRATE:
		     Log.i("MyApp","Vibrate mode");
		     try {
					mExplosionSound = SoundFactory.createSoundFromAsset(
							mEngine.getSoundManager(), this, "maun.mp3");
					mLooserSound = SoundFactory.createSoundFromAsset(
							mEngine.getSoundManager(), this, "maun.mp3");
					mStopSound = SoundFactory.createSoundFromAsset(
							mEngine.getSoundManager(), this, "maun.mp3");
				/* Load the music from the assets folder. */
					MusicFactory.setAssetBasePath("mfx/");
					mMusic = MusicFactory.createMusicFromAsset(
							mEngine.getMusicManager(), this,
							"maun.mp3");
					mMusic.setLooping(false);

				} catch (final IOException e) {
					Log.d("Eroor IO", "e" + e);

				}
		     
		     break;
		}

		
		
		

		// Each image gets its own atlas with the region at (0, 0), and each atlas is loaded into
		// the texture manager right after its region is made. The background uses a 1024 square
		// atlas, and each balloon uses a 64 square atlas.
		texture_background = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		textureRegion_background = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_background, this,
						"baloon_background.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_background);

		// The touch hit box in onLoadScene is sized from the 64-pixel width of these balloon
		// atlases, read through texture_baloon_red.
		texture_baloon_acqua = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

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
				.createFromAsset(texture_baloon_pink, this,
						"baloon_pink.png", 0, 0);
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
				.createFromAsset(texture_baloon_red, this,
						"baloon_red.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_red);

		texture_baloon_yellow = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		textureRegion_baloon_yellow = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_baloon_yellow, this,
						"baloon_yellow.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_yellow);

		// The heart atlas uses plain BILINEAR, unlike the balloons' premultiplied-alpha option.
		texture_heart = new BitmapTextureAtlas(32, 32, TextureOptions.BILINEAR);

		textureRegion_heart = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_heart, this, "small_heart.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_heart);

		// The font needs its own atlas; both the atlas and the font must be loaded, through the
		// texture manager and the font manager, before text can draw.
		this.mFontTexture = new BitmapTextureAtlas(128, 128,
				TextureOptions.BILINEAR);
		// Default typeface in bold at size 20, antialiased and white. It is used only for the
		// score text.
		this.mFont = new Font(this.mFontTexture, Typeface.create(
				Typeface.DEFAULT, Typeface.BOLD), 20, true, Color.WHITE);

		mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);

		// The score button's tap box in the touch listener spans x + 5 to x + 60 and y to y + 60
		// of this 64-pixel image.
		scorebuttonTexture = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(scorebuttonTexture, this,
						"score_button.png", 0, 0);
		mEngine.getTextureManager().loadTexture(scorebuttonTexture);

	}

	@Override
	public Scene onLoadScene() {
		// The toast names the level colour plus brown, the two colours whose balloons cost a life
		// when tapped.
		Toast.makeText(getApplicationContext(), "Don't Touch "+level_color_name+" + Brown Balloons",
				Toast.LENGTH_LONG).show();
		// FPSLogger only logs the frame rate; it does not affect play.
		this.mEngine.registerUpdateHandler(new FPSLogger());
		scene = new Scene();

		// The background is attached first so the hearts, button, text and balloons attached later
		// draw on top of it.
		sprite_background = new Sprite(0, 0, textureRegion_background);
		scene.attachChild(sprite_background);

		// Three hearts at x 688 and y 50, 90 and 130. checklife hides heart3, then heart2, then
		// sprite_heart as lives are lost.
		sprite_heart = new Sprite(688, 50, textureRegion_heart);
		scene.attachChild(sprite_heart);

		sprite_heart2 = new Sprite(688, 90, textureRegion_heart);
		scene.attachChild(sprite_heart2);

		sprite_heart3 = new Sprite(688, 130, textureRegion_heart);
		scene.attachChild(sprite_heart3);
		
		scorebutton = new Sprite(350, 220, scorebuttonTextureRegion);
		scene.attachChild(scorebutton);
	
		// The button is attached now but hidden until the game ends, and the touch listener
		// ignores it while it is invisible.
		scorebutton.setVisible(false);


		// The text is sized for "SCORE : XXXXX", 13 characters, so scores of up to five digits
		// fit.
		final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont,
				"SCORE : ", "SCORE : XXXXX".length());
		scene.attachChild(fpsText);

		/* One sprite per colour for each of the eight balloon columns. */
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

		// Each worker's constructor runs here on the calling thread. It attaches that column's
		// first sprite and creates its Handler, so the one-pixel moves are delivered to this
		// thread's looper; only the timing loop in run() runs on the new thread.
		new Thread(new movefirst(sprite_baloon[random_num1])).start();
		new Thread(new movesecond(sprite_baloon2[random_num2])).start();
		new Thread(new movethird(sprite_baloon3[random_num3])).start();
		new Thread(new movefourth(sprite_baloon4[random_num4])).start();
		new Thread(new movefifth(sprite_baloon5[random_num5])).start();
		new Thread(new movesixth(sprite_baloon6[random_num6])).start();
		new Thread(new moveseventh(sprite_baloon7[random_num7])).start();
		new Thread(new moveeightth(sprite_baloon8[random_num8])).start();

		// The listener handles both balloon taps during play and the score-button tap after the
		// game ends.
		scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
			@Override
			public boolean onSceneTouchEvent(Scene pScene,
					TouchEvent pSceneTouchEvent) {

				// Only the finger-down action counts, so a drag or release never pops a second
				// balloon.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					// This is the same lock the workers take around their lifecount increments, so
					// a tap and an escaping balloon cannot update lives and run checklife at the
					// same time.
					synchronized (BalloonAndEngine_Level_Red_Brown.this) {

					// Every sprite in the column array that is visible and attached is tested. A hit
					// sprite is hidden, so it scores only once before it is recycled.
					for (int i = 0; i < 8; i++) {
						if (sprite_baloon[i].isVisible() && sprite_baloon[i].getParent() != null) {

							// The hit box is the sprite's top-left corner plus 59 pixels each way
							// (the 64-pixel atlas width minus 5), and the width is reused for the
							// height because the atlas is square. A balloon at (90, 300) is hit by
							// taps with x from 90 to 149 and y from 300 to 359.
							float xplus = sprite_baloon[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon[i].getX();
							float yplus = sprite_baloon[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon[i].getY();

							if ((pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent
									.getY() >= yminus)
									&& (pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent
											.getX() >= xminus)) {
								// Index 2 is brown, and level_color_num is red. Tapping either
								// takes 10 points, floored at zero, and costs a life: a score of
								// 14 drops to 4, and a score of 10 or less becomes 0, because only
								// scores above 10 are reduced.
								if (i == level_color_num ||i == 2) {
									if (shootcount > 10) {
										shootcount = shootcount - 10;
									} else {
										shootcount = 0;
									}
									// lifecount is raised before checklife so that checklife sees
									// the new count and hides the matching heart.
									lifecount++;
									Log.d("Life Count =====>", " = " + lifecount);
									checklife();

								} else {
									// Every other colour scores one point and plays the pop sound.
									shootcount++;
									mExplosionSound.play();
								}

								// The score text is refreshed after any hit, rewarded or
								// penalised.
								fpsText.setText("SCORE : " + shootcount);

								// Hiding the balloon stops a second tap from scoring it again. The
								// column's worker sees the hidden sprite on its next pass and
								// recycles it without costing a life.
								sprite_baloon[i].setVisible(false);
							}
						}
					}
					// Same hit test and scoring as above, for the column at x 90. Column x
					// positions are at least 80 apart, wider than the 59-pixel box, so a single
					// tap can match at most one column.
					for (int i = 0; i < 8; i++) {
						if (sprite_baloon2[i].isVisible() && sprite_baloon2[i].getParent() != null) {
							float xplus = sprite_baloon2[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon2[i].getX();
							float yplus = sprite_baloon2[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon2[i].getY();

							if ((pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent
									.getY() >= yminus)
									&& (pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent
											.getX() >= xminus)) {
								if (i == level_color_num ||i == 2) {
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
								sprite_baloon2[i].setVisible(false);
							}

						}
					}
					for (int i = 0; i < 8; i++) {
						if (sprite_baloon3[i].isVisible() && sprite_baloon3[i].getParent() != null) {
							float xplus = sprite_baloon3[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon3[i].getX();
							float yplus = sprite_baloon3[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon3[i].getY();

							if ((pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent
									.getY() >= yminus)
									&& (pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent
											.getX() >= xminus)) {
								if (i == level_color_num ||i == 2) {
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
								sprite_baloon3[i].setVisible(false);
							}
						}
					}
					for (int i = 0; i < 8; i++) {
						if (sprite_baloon4[i].isVisible() && sprite_baloon4[i].getParent() != null) {
							float xplus = sprite_baloon4[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon4[i].getX();
							float yplus = sprite_baloon4[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon4[i].getY();

							if ((pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent
									.getY() >= yminus)
									&& (pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent
											.getX() >= xminus)) {
								if (i ==level_color_num||i == 2) {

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
								sprite_baloon4[i].setVisible(false);
							}
						}
					}
					for (int i = 0; i < 8; i++) {
						if (sprite_baloon5[i].isVisible() && sprite_baloon5[i].getParent() != null) {
							float xplus = sprite_baloon5[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon5[i].getX();
							float yplus = sprite_baloon5[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon5[i].getY();

							if ((pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent
									.getY() >= yminus)
									&& (pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent
											.getX() >= xminus)) {
								if (i == level_color_num ||i == 2) {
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
								sprite_baloon5[i].setVisible(false);
							}
						}
					}
					for (int i = 0; i < 8; i++) {
						if (sprite_baloon6[i].isVisible() && sprite_baloon6[i].getParent() != null) {
							float xplus = sprite_baloon6[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon6[i].getX();
							float yplus = sprite_baloon6[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon6[i].getY();

							if ((pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent
									.getY() >= yminus)
									&& (pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent
											.getX() >= xminus)) {
								if (i == level_color_num ||i == 2) {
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
								sprite_baloon6[i].setVisible(false);
							}
						}
					}
					for (int i = 0; i < 8; i++) {
						if (sprite_baloon7[i].isVisible() && sprite_baloon7[i].getParent() != null) {
							float xplus = sprite_baloon7[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon7[i].getX();
							float yplus = sprite_baloon7[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon7[i].getY();

							if ((pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent
									.getY() >= yminus)
									&& (pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent
											.getX() >= xminus)) {
								if (i == level_color_num||i == 2) {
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
								sprite_baloon7[i].setVisible(false);
							}
						}
					}
					for (int i = 0; i < 8; i++) {
						if (sprite_baloon8[i].isVisible() && sprite_baloon8[i].getParent() != null) {
							float xplus = sprite_baloon8[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon8[i].getX();
							float yplus = sprite_baloon8[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon8[i].getY();

							if ((pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent
									.getY() >= yminus)
									&& (pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent
											.getX() >= xminus)) {
								if (i == level_color_num ||i == 2) {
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
								sprite_baloon8[i].setVisible(false);
							}
						}
					}

					// The button is visible only after the game has ended, through checklife or
					// checkEnd.
					if (scorebutton.isVisible()) {

						// The tap box is narrower on the left than the image, from x + 5 to x +
						// 60, and spans y to y + 60.
						float xplus = scorebutton.getX() + 60;
						float xminus = scorebutton.getX() + 5;
						float yplus = scorebutton.getY() + 60;
						float yminus = scorebutton.getY();

						if ((pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent
								.getY() >= yminus)
								&& (pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent
										.getX() >= xminus)) {
							scorebutton.setVisible(false);
							// The score is passed through a static field on showscore before that
							// activity starts.
							showscore.finalcount = shootcount;
							BalloonAndEngine_Level_Red_Brown.this.startActivity(new Intent(
									BalloonAndEngine_Level_Red_Brown.this, showscore.class));

							// Finishing removes this level from the back stack, so Back from the
							// score screen does not return to a finished game.
							finish();
							return true;

						}

					}
					// Every finger-down is consumed, whether or not it hit anything.
					return true;
					}

				}
				return true;
			}
		});

		return scene;
	}

	

	/**
	 * Drives column eight at x 630. The constructor places and attaches the first sprite, run()
	 * times the climb on its own thread, and each pass posts a message that raises the current
	 * sprite by one pixel.
	 */
	public class moveeightth implements Runnable {
		Sprite s8;

		public moveeightth(Sprite sprite) {
			s8 = sprite;
			s8.setPosition(630, 470);
			scene.attachChild(s8);
		}

		/**
		 * Created while the runnable is constructed, so the Handler is bound to that thread's
		 * looper and not to the worker thread. It reads the field s8 when each message arrives, so
		 * after a swap it moves the new sprite.
		 */
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				s8.setPosition(s8.getX(), s8.getY() - 1);
				checkEnd();
			}
		};

		/**
		 * The initial checkEnd ends the level at once if the two minutes have already passed when
		 * the thread starts.
		 */
		public void run() {
			checkEnd();
			
		
			// The loop runs while the sprite is above y 10, no stop has been signalled and the
			// clock is before end. Recycling at y 15 normally happens before the y test can fail.
			while (s8.getY() > 10 && current<end&&System.currentTimeMillis()<end) {

				try {

					// A balloon is recycled when it nears the top (y 15 or less) or after a tap
					// has hidden it.
					if (s8.getY() <= 15 || !s8.isVisible()) {

						// A balloon that should have been popped escaped: lose a life.
						if (s8.isVisible()&&(random_num8!=level_color_num&&random_num8 != 2)) {
							synchronized (BalloonAndEngine_Level_Red_Brown.this) {
							lifecount++;
							Log.d("Life Count =====>", " = " + lifecount);
							checklife();
							}

						}
						// Stops without recycling if a stop was signalled, including by the life
						// just lost, because checklife sets current to end on the third loss.
						if (current >= end) break;
						// The old sprite is put back at the column start, its modifiers cleared
						// and its state reset, including visibility, so it is ready if it is
						// picked again.
						s8.setPosition(630, 470);
						s8.clearEntityModifiers();
						s8.reset();
						final Sprite oldsprite = s8;
						// The random pick can return the same sprite; swapBalloon then detaches
						// and re-attaches it, which works because the detach runs first.
						final Sprite newsprite = random_sprite8();
						s8 = newsprite;
						swapBalloon(oldsprite, s8);
						s8.setPosition(630, 470);
					}
					// One pixel per roughly 23 ms is about 43 pixels a second, so the 455-pixel
					// climb from 470 to 15 takes about 10.5 seconds. Each column sleeps for a
					// different time, so the columns rise at different speeds.
					Thread.sleep(23); // set time in milisecond

					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}
	}

	/**
	 * Each call builds a new Random and draws an index from 0 to 7, stores it in random_num1 and
	 * returns that sprite, so the worker's later colour check sees the current balloon. Any colour
	 * can come up, including the one just used.
	 */
	public Sprite random_sprite1() {
		Random generator = new Random();
		random_num1 = generator.nextInt(8);
		return sprite_baloon[random_num1];

	}

	/**
	 * Columns two to eight use identical pickers, and each writes its own random_num field, which
	 * only its own worker reads.
	 */
	public Sprite random_sprite2() {
		Random generator = new Random();
		random_num2 = generator.nextInt(8);
		return sprite_baloon2[random_num2];

	}

	public Sprite random_sprite3() {
		Random generator = new Random();
		random_num3 = generator.nextInt(8);
		return sprite_baloon3[random_num3];

	}

	public Sprite random_sprite4() {
		Random generator = new Random();
		random_num4 = generator.nextInt(8);
		return sprite_baloon4[random_num4];

	}

	public Sprite random_sprite5() {
		Random generator = new Random();
		random_num5 = generator.nextInt(8);
		return sprite_baloon5[random_num5];

	}

	public Sprite random_sprite6() {
		Random generator = new Random();
		random_num6 = generator.nextInt(8);
		return sprite_baloon6[random_num6];

	}

	public Sprite random_sprite7() {
		Random generator = new Random();
		random_num7 = generator.nextInt(8);
		return sprite_baloon7[random_num7];

	}

	public Sprite random_sprite8() {
		Random generator = new Random();
		random_num8 = generator.nextInt(8);
		return sprite_baloon8[random_num8];

	}

	
	
	/**
	 * Drives column one at x 10. Unlike the other workers, its constructor sets no position and
	 * relies on the (10, 470) the sprites were created with.
	 */
	public class movefirst implements Runnable {
		Sprite s1;

		/**
		 * Attaching here gives the column its first visible balloon before its thread starts.
		 */
		public movefirst(Sprite sprite) {
			s1 = sprite;
			scene.attachChild(s1);

		}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				
				s1.setPosition(s1.getX(), s1.getY() - 1);
				checkEnd();
			}
		}; 

		public void run() {

			checkEnd();
			
			// Same stop conditions as the other workers: the sprite is above y 10, no stop has
			// been signalled, and the clock is before end.
			while (s1.getY() > 10 && current<end&&System.currentTimeMillis()<end) {

				try {
					

					
					if (s1.getY() <= 15 || !s1.isVisible()) {

						
						// This log line is written on each recycle in this column only.
						Log.d("THread is....", "Running.............");
							
							// A balloon that rises out of reach costs a life only if it was a
							// colour the player should have popped. An escaping red or brown
							// balloon, or one already hidden by a tap, costs nothing.
							if (s1.isVisible()&&(random_num1!=level_color_num&& random_num1 != 2)) {
							synchronized (BalloonAndEngine_Level_Red_Brown.this) {
							lifecount++;
							Log.d("Life Count =====>", " = " + lifecount);
							checklife();
							}
						}
						// Checked after the possible life loss, so the third loss stops this loop
						// before it recycles.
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
					// One pixel per about 25 ms, so a balloon here takes about 11.4 seconds to
					// climb the 455 pixels: the slowest column.
					Thread.sleep(25); // set time in milisecond

					handler.sendMessage(handler.obtainMessage());

				} catch (Exception e) {
					Log.d("Error=============>",e.toString());
				}
			}
		}
	}

	/**
	 * Drives column two at x 90, with the same recycle and life rules as column one.
	 */
	public class movesecond implements Runnable {
		Sprite s2;

		public movesecond(Sprite sprite) {
			s2 = sprite;
			s2.setPosition(90, 470);
			scene.attachChild(s2);

		}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				s2.setPosition(s2.getX(), s2.getY() - 1);
				checkEnd();
			}
		}; 

		public void run() {
			
			checkEnd();
			
			while (s2.getY() > 10 &&current<end&&System.currentTimeMillis()<end) {

				try {

					if (s2.getY() <= 15 || !s2.isVisible()) {

						if (s2.isVisible()&&(random_num2!=level_color_num&& random_num2 != 2)) {
							synchronized (BalloonAndEngine_Level_Red_Brown.this) {
							lifecount++;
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
					// A sleep of 15 ms makes this the fastest column, at about 6.8 seconds per
					// climb (455 × 15 ms).
					Thread.sleep(15); // set time in milisecond

					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}
	}

	/**
	 * Drives column three at x 180, with the same recycle and life rules as column one.
	 */
	public class movethird implements Runnable {
		Sprite s3;

		public movethird(Sprite sprite) {
			s3 = sprite;
			s3.setPosition(180, 470);
			scene.attachChild(s3);

		}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				s3.setPosition(s3.getX(), s3.getY() - 1);
				checkEnd();
			}
		}; 

		public void run() {
			
			checkEnd();
			
			while (s3.getY() > 10 &&current<end&&System.currentTimeMillis()<end) {

				try {

					if (s3.getY() <= 15 || !s3.isVisible()) {

						if (s3.isVisible()&&(random_num3!=level_color_num&&random_num3 != 2)) {
							synchronized (BalloonAndEngine_Level_Red_Brown.this) {
							lifecount++;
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
					// At 23 ms per pixel, a climb takes about 10.5 seconds.
					Thread.sleep(23); // set time in milisecond

					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}
	}

	/**
	 * Drives column four at x 270, with the same recycle and life rules as column one.
	 */
	public class movefourth implements Runnable {
		Sprite s4;

		public movefourth(Sprite sprite) {
			s4 = sprite;
			s4.setPosition(270, 470);
			scene.attachChild(s4);

		}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				s4.setPosition(s4.getX(), s4.getY() - 1);
				checkEnd();
			}
		}; 

		public void run() {
			
			checkEnd();
			
			while (s4.getY() > 10 &&current<end&&System.currentTimeMillis()<end) {

				try {

					if (s4.getY() <= 15 || !s4.isVisible()) {

						if (s4.isVisible()&& (random_num4!=level_color_num&& random_num4 != 2)) {
							synchronized (BalloonAndEngine_Level_Red_Brown.this) {
							lifecount++;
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
					// At 16 ms per pixel, a climb takes about 7.3 seconds.
					Thread.sleep(16); // set time in milisecond

					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}
	}

	/**
	 * Drives column five at x 360, with the same recycle and life rules as column one.
	 */
	public class movefifth implements Runnable {
		Sprite s5;

		public movefifth(Sprite sprite) {
			s5 = sprite;
			s5.setPosition(360, 470);
			scene.attachChild(s5);

		}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				s5.setPosition(s5.getX(), s5.getY() - 1);
				checkEnd();

			}
		}; // End of handler

		public void run() {
			
			checkEnd();
			
			
			while (s5.getY() > 10 &&current<end&&System.currentTimeMillis()<end) {

				try {

					if (s5.getY() <= 15 || !s5.isVisible()) {

						if (s5.isVisible()&& (random_num5!=level_color_num&&random_num5 != 2)) {
							synchronized (BalloonAndEngine_Level_Red_Brown.this) {
							lifecount++;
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
					// At 17 ms per pixel, a climb takes about 7.7 seconds.
					Thread.sleep(17); // set time in milisecond

					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}// Closing run
	}

	/**
	 * Drives column six at x 450, with the same recycle and life rules as column one.
	 */
	public class movesixth implements Runnable {
		Sprite s6;

		public movesixth(Sprite sprite) {
			s6 = sprite;
			s6.setPosition(450, 470);
			scene.attachChild(s6);

		}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {

				s6.setPosition(s6.getX(), s6.getY() - 1);
				checkEnd();
			}

		}; // End of handler

		public void run() {
			
			checkEnd();
			while (s6.getY() > 10&&current<end&&System.currentTimeMillis()<end) {
				try {

					if (s6.getY() <= 15 || !s6.isVisible()) {

						if (s6.isVisible()&& (random_num6!=level_color_num&&random_num6 != 2)) {
							synchronized (BalloonAndEngine_Level_Red_Brown.this) {
							lifecount++;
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
					// At 24 ms per pixel, a climb takes about 10.9 seconds.
					Thread.sleep(24); // set time in milisecond

					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}
	}

	/**
	 * Drives column seven at x 540, with the same recycle and life rules as column one.
	 */
	public class moveseventh implements Runnable {
		Sprite s7;

		public moveseventh(Sprite sprite) {
			s7 = sprite;
			s7.setPosition(540, 470);
			scene.attachChild(s7);

		}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {

				s7.setPosition(s7.getX(), s7.getY() - 1);
				checkEnd();
			}

		}; // End of handler

		public void run() {
			
			checkEnd();
			
			while (s7.getY() > 10 &&current<end&&System.currentTimeMillis()<end) {
				try {
					if (s7.getY() <= 15 || !s7.isVisible()) {

						if (s7.isVisible()&& (random_num7!=level_color_num&& random_num7 != 2)) {
							synchronized (BalloonAndEngine_Level_Red_Brown.this) {
							lifecount++;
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
					// At 24 ms per pixel, a climb takes about 10.9 seconds, the same pace as
					// column six.
					Thread.sleep(24); // set time in milisecond

					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}
	}

	/**
	 * Nothing is needed here, because the workers are already running once onLoadScene returns.
	 */
	@Override
	public void onLoadComplete() {

	}

	@Override
	protected void onDestroy() {
		// Setting current to end makes every worker loop fail its condition on the next check, so
		// the threads stop once the activity is gone.
		current=end;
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
	 * Both the touch listener and the workers call this inside the activity lock, after raising
	 * lifecount. Each of the first two losses hides one heart and plays the loser sound, and the
	 * third ends the game. Counts above 3 match no branch.
	 */
	public void checklife() {

		// The first loss hides the lowest heart, at y 130.
		if (lifecount == 1) {

			sprite_heart3.setVisible(false);
			mLooserSound.play();
		}
		if (lifecount == 2) {

			sprite_heart2.setVisible(false);
			
			mLooserSound.play();
		}
		if (lifecount == 3) {
             
			// The ad is posted to the UI thread because this method can run on a worker thread.
			showInterstitial();
			sprite_heart.setVisible(false);
			// This is the stop signal that ends every worker loop and makes later checkEnd calls
			// do nothing.
			current=end;
			
			// In silent or vibrate mode the music was never started, so the stop is skipped.
			if(mMusic.isPlaying())
				mMusic.stop();	
			mStopSound.play();
			// All 64 sprites are hidden, attached or not, so no balloon can be tapped for points
			// after the game ends.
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
			// The score button becomes visible, and tapping it is now the way to reach showscore.
			scorebutton.setVisible(true);

			return;
			
		}

	}

	public void checkEnd() {
     // This runs at each thread start and on every posted move. Once the two minutes pass, the
     // first call sets current to end and runs this shutdown once: every balloon is hidden and
     // the score button is shown.
     if(System.currentTimeMillis() > end && current < end) {
    	 // Setting current first means that later calls from other threads or handler messages
    	 // fail the guard and do not repeat the shutdown.
    	 current=end;
	 
    	 // This is the same shutdown as the third-life branch of checklife, except that no heart
    	 // is hidden and the loser sound does not play.
    	 showInterstitial();
    	 
    	 if(mMusic.isPlaying())
 			mMusic.stop();	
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
	
	/**
	 * Back ends the level at once, without passing the score to showscore.
	 */
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //replaces the default 'Back' button action
        if(keyCode==KeyEvent.KEYCODE_BACK)   
        {
        	// The ad request is posted to the UI thread, then the worker loops and the music are
        	// stopped before the activity finishes.
        	showInterstitial();
        	current=end;
        	if(mMusic.isPlaying())
    			mMusic.stop();	
        	finish();
        }
        // This returns true only for Back, so other keys such as volume reach default handling.
        // Back alone shows the ad, stops the loops and music, and closes the level.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

	 /**
	  * Requests a single ad; it is called only from onLoadResources, so nothing here loads a new
	  * ad after one is shown.
	  */
	 public void loadInterstitial() {
	     // Load an interstitial.
		 
		 AdRequest adRequest = new AdRequest.Builder()
         .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
         .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
         .build();
		 // The request registers the emulator as a test device, plus one more device id given as a
		 // string.
		 interstitialAd.loadAd(adRequest);
	   
	 }

	 /**
	  * The show runs on the UI thread because its callers include worker threads, through
	  * checklife, and handler deliveries, through checkEnd.
	  */
	 public void showInterstitial() {
	     runOnUiThread(new Runnable() {
	     	public void run() {
	     		// Show the ad if it's ready, otherwise just log it.
	     		if (interstitialAd.isLoaded()) {
	     		    // If the ad has not finished loading, the else branch only logs, and the level
	     		    // still ends normally.
	     		    interstitialAd.show();
	     		} else {
	     		    Log.d(LOG_TAG, "Interstitial ad was not ready to be shown."); 
	     		}
	     	}
	     });
	 }
  
	 /**
	  * Maps the four AdRequest error codes to readable text for the failure log. Any other code
	  * returns the initial value unchanged.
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
	 
	
}// End of main Class
