/*
 * Runs one timed balloon-tapping level on AndEngine. Eight columns each hold one rising balloon,
 * picked at random from eight colors; tapping a balloon of any color except purple adds to the
 * score, while tapping purple or letting a non-purple balloon reach the top costs one of three
 * hearts. BaseGameActivity calls onLoadEngine, onLoadResources and onLoadScene in turn: they set
 * up the 720x480 landscape camera, load sounds, textures and font, then build the scene and start
 * one mover thread per column. Each mover sleeps, posts a tick to its Handler that lifts its
 * sprite one pixel, and swaps in a new random balloon near the top. The round ends at three lost
 * hearts or after 120 seconds; either path sets current to end, which stops every mover loop,
 * hides all balloons and shows a score button that opens showscore.
 */
package com.ralvador.level_purple;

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
 * Game state lives in plain fields shared by the touch listener, the mover threads and their
 * Handlers; the changes to lifecount are guarded by the activity's monitor.
 */
public class BalloonAndEngine_Level_Purple_Purple extends BaseGameActivity {

	/**
	 * Covers the area from 0,0 to 720,480, so every sprite position below is in these scene units
	 * and not in device pixels.
	 */
	private Camera mCamera;
	private static final int CAMERA_HEIGHT = 480;
	private Scene scene;
	private static final int CAMERA_WIDTH = 720;
	
	private Font mFont;
	private Texture mFontTexture;
	
	/**
	 * Explosion plays on each scoring tap, looser when the first and second hearts are lost, and
	 * stop when the round ends; which asset each one holds depends on the ringer mode.
	 */
	private Sound mExplosionSound , mLooserSound , mStopSound;
	private Music mMusic;
	private InterstitialAd interstitialAd;
	private static final String LOG_TAG = "InterstitialSample";
	// Your ad unit id. Replace with your actual ad unit id.
	private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	
	/**
	 * Index into each column's sprite array of the color that must not be tapped; index 5 is the
	 * purple region in onLoadScene, so with this value the extra "== 5" tests name the same color.
	 */
	private int level_color_num = 5;
	/**
	 * Used only in the toast text shown at load and at scene build.
	 */
	private String level_color_name = "Purple";
	/**
	 * random_num1 to random_num8 hold the color index of the balloon now in each column, read by
	 * the mover's miss check; their start values pick the first balloons (5 puts purple first in
	 * column 1). lifecount counts hearts lost, shootcount is the score.
	 */
	int x,y,random_num1=5,random_num2=0,random_num3=5,random_num4=1,random_num5=2,random_num6 =3 , random_num7 =5 , random_num8 =5,lifecount=0,shootcount=0;
	/**
	 * Set when the activity object is built, not when the scene loads, so the 120-second window
	 * includes resource loading.
	 */
	long start = System.currentTimeMillis(); 
	/**
	 * Not a live clock: it keeps its start value until some path sets it to end, and from then on
	 * every "current < end" test fails. It works as the shared stop flag.
	 */
	long current = System.currentTimeMillis();
	/**
	 * For example, if start is T then end is T + 120000 ms, and checkEnd fires on the first tick
	 * after the wall clock passes that.
	 */
	long end = start + 120*1000; // 120 seconds * 1000 ms/sec
	
	private BitmapTextureAtlas texture_baloon_purple;
	private BitmapTextureAtlas texture_baloon_green;
	private BitmapTextureAtlas texture_baloon_brown;
	private BitmapTextureAtlas texture_baloon_blue;
	private BitmapTextureAtlas texture_baloon_acqua;
	private BitmapTextureAtlas texture_baloon_red;
	private BitmapTextureAtlas texture_baloon_yellow;
	private BitmapTextureAtlas texture_baloon_pink;
	private BitmapTextureAtlas texture_background;
	private BitmapTextureAtlas scorebuttonTexture;
	private BitmapTextureAtlas texture_heart;
	
	public TextureRegion textureRegion_baloon_purple;
	public TextureRegion textureRegion_baloon_green;
	public TextureRegion textureRegion_baloon_brown;
	public TextureRegion textureRegion_baloon_blue;
	public TextureRegion textureRegion_baloon_acqua;
	public TextureRegion textureRegion_baloon_yellow;
	public TextureRegion textureRegion_baloon_red;
	public TextureRegion textureRegion_baloon_pink;
	public TextureRegion textureRegion_background;
	public TextureRegion scorebuttonTextureRegion;
	public TextureRegion textureRegion_heart;
	
	/**
	 * One array per column, indexed by color in the same order as the regions (0 acqua to 7
	 * yellow); only the sprite picked by that column's random_num is attached to the scene at a
	 * time.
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
	 * The three hearts sit at x 688, y 50, 90 and 130; checklife hides them from the bottom one
	 * up.
	 */
	private Sprite sprite_background,scorebutton,sprite_heart,sprite_heart2,sprite_heart3;

	/**
	 * Builds a full-screen landscape engine scaled by aspect ratio; music and sound must be
	 * enabled here or the factories in onLoadResources would have no managers to create sounds on.
	 */
	public Engine onLoadEngine() {

		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera).setNeedsMusic(true).setNeedsSound(true));
	}

	/**
	 * Runs before onLoadScene, so every texture region, the font and the sounds exist by the time
	 * sprites are built from them.
	 */
	public void onLoadResources() {
		
		// The ad object is created first so showInterstitial, which any end-of-round path calls,
		// always has an object to check.
		interstitialAd = new InterstitialAd(this);

	    // Set the ad unit ID.
	    interstitialAd.setAdUnitId(AD_UNIT_ID);

	    // Load an ad.
	    loadInterstitial();

	    // Set the AdListener.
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
	    
	    // Names the forbidden colors: level_color_name plus purple, which here are the same color.
	    Toast.makeText(getApplicationContext(), "Don't Touch "+level_color_name+" + Purple Balloons", Toast.LENGTH_LONG).show();

		// Base paths must be set before any createFromAsset call, so that file names below resolve
		// under gfx/ and mfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");
		// The ringer mode picks the audio: silent and vibrate load maun.mp3 for every sound and
		// never start the music, while normal loads a distinct clip for each and starts looping
		// background music. For any other mode value no case matches and no audio is loaded.
		AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
        int ringerMode = audioManager.getRingerMode();
        
        
        switch(ringerMode) {
	        case AudioManager.RINGER_MODE_SILENT:
	            Log.i("MyApp","Silent mode");
	            
	            try {
					this.mExplosionSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
					this.mLooserSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
					this.mStopSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
					MusicFactory.setAssetBasePath("mfx/");
					mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "maun.mp3");
					mMusic.setLooping(false);
				} catch (final IOException e) {
					Log.d("Eroor IO", "e"+e);
				}
	            
	            break;
	        case AudioManager.RINGER_MODE_VIBRATE:
	            Log.i("MyApp","Vibrate mode");
	            
	            try {
					this.mExplosionSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
					this.mLooserSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
					this.mStopSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
					MusicFactory.setAssetBasePath("mfx/");
					mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "maun.mp3");
					mMusic.setLooping(false);
				} catch (final IOException e) {
					Log.d("Eroor IO", "e"+e);
				}
	            break;
	        case AudioManager.RINGER_MODE_NORMAL:
	            Log.i("MyApp","Normal mode");
	            
	            try {
					this.mExplosionSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "slap_2.mp3");
					this.mLooserSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "looser.mp3");
					this.mStopSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "shipbell.mp3");
					MusicFactory.setAssetBasePath("mfx/");
					mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "inside_scene_1.mp3");
					mMusic.setLooping(true);
					mMusic.play();
				} catch (final IOException e) {
					Log.d("Eroor IO", "e"+e);
				}

	            break;
        }
		
		
		
		// The background gets a 1024x1024 atlas to hold its image at 0,0; each balloon below gets
		// its own 64x64 atlas, and one of them, texture_baloon_red, also sets the touch hit-box
		// size.
		this.texture_background = new BitmapTextureAtlas(1024, 1024 , TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_background, this, "baloon_background.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_background);
		
		this.texture_baloon_acqua = new BitmapTextureAtlas(64, 64 , TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_acqua = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_acqua, this, "baloon_acqua.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_acqua);
		
		this.texture_baloon_blue = new BitmapTextureAtlas(64, 64 , TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_blue = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_blue, this, "baloon_blue.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_blue);
		
		this.texture_baloon_brown = new BitmapTextureAtlas(64, 64 , TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_brown = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_brown, this, "baloon_brown.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_brown);

		this.texture_baloon_green = new BitmapTextureAtlas(64, 64 , TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_green = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_green, this, "baloon_green.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_green);		

		this.texture_baloon_pink = new BitmapTextureAtlas(64, 64 , TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_pink = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_pink, this, "baloon_pink.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_pink);

		this.texture_baloon_purple = new BitmapTextureAtlas(64, 64 , TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_purple = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_purple, this, "baloon_purple.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_purple);

		this.texture_baloon_red = new BitmapTextureAtlas(64, 64 , TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_red = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_red, this, "baloon_red.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_red);

		this.texture_baloon_yellow = new BitmapTextureAtlas(64, 64 , TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_yellow = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_yellow, this, "baloon_yellow.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_yellow);

		// The heart uses a 32x32 atlas with plain BILINEAR rather than the premultiplied option
		// the balloons use.
		this.texture_heart = new BitmapTextureAtlas(32, 32 , TextureOptions.BILINEAR);
		this.textureRegion_heart = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_heart, this, "small_heart.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_heart);
		
		/* Create a bold font from the default typeface. */
		this.mFontTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
		this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);
		
		this.scorebuttonTexture = new BitmapTextureAtlas(64, 64 , TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.scorebuttonTexture, this, "score_button.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.scorebuttonTexture);
		
	}

	/**
	 * Maps the four AdRequest error codes to short text for the failed-load log; any other code
	 * gives an empty string.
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
	
	/**
	 * Builds the scene in draw order, creates all 64 balloon sprites, starts one mover thread per
	 * column with the sprite chosen by the starting random_num values, installs the touch listener
	 * and hands the scene to the engine.
	 */
	public Scene onLoadScene() {
		
		Toast.makeText(getApplicationContext(), "Don't Touch "+level_color_name+" + Purple Balloons", Toast.LENGTH_LONG).show();
		// Logs the frame rate from the engine's update loop.
		this.mEngine.registerUpdateHandler(new FPSLogger());
		
		scene = new Scene();
		
		// Attached first so later children, which AndEngine draws in attach order, appear on top
		// of it.
		this.sprite_background = new Sprite(0, 0, this.textureRegion_background);
		scene.attachChild(sprite_background);
		
		this.sprite_heart = new Sprite(688, 50, this.textureRegion_heart);
		scene.attachChild(sprite_heart);

		this.sprite_heart2 = new Sprite(688, 90, this.textureRegion_heart);
		scene.attachChild(sprite_heart2);

		this.sprite_heart3 = new Sprite(688, 130, this.textureRegion_heart);
		scene.attachChild(sprite_heart3);

		// Hidden until checklife or checkEnd ends the round; the touch listener tests it only
		// while it is visible.
		this.scorebutton = new Sprite(350, 220, this.scorebuttonTextureRegion);
		scene.attachChild(scorebutton);
		scorebutton.setVisible(false);
		
		// The text's capacity is set by the length of "SCORE : XXXXX", 13 characters, so scores up
		// to five digits fit.
		final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont, "SCORE : ", "SCORE : XXXXX".length());
		scene.attachChild(fpsText);
		
		// Every balloon starts at y 470, near the bottom of the 480-high camera; columns sit at x
		// 10, 90, 180, 270, 360, 450, 540 and 630.
		sprite_baloon[0] = new Sprite(10, 470, this.textureRegion_baloon_acqua);
		sprite_baloon[1] = new Sprite(10, 470, this.textureRegion_baloon_blue);
		sprite_baloon[2] = new Sprite(10, 470, this.textureRegion_baloon_brown);
		sprite_baloon[3] = new Sprite(10, 470, this.textureRegion_baloon_green);
		sprite_baloon[4] = new Sprite(10, 470, this.textureRegion_baloon_pink);
		sprite_baloon[5] = new Sprite(10, 470, this.textureRegion_baloon_purple);
		sprite_baloon[6] = new Sprite(10, 470, this.textureRegion_baloon_red);
		sprite_baloon[7] = new Sprite(10, 470, this.textureRegion_baloon_yellow);
		
		sprite_baloon2[0] = new Sprite(90, 470, this.textureRegion_baloon_acqua);
		sprite_baloon2[1] = new Sprite(90, 470, this.textureRegion_baloon_blue);
		sprite_baloon2[2] = new Sprite(90, 470, this.textureRegion_baloon_brown);
		sprite_baloon2[3] = new Sprite(90, 470, this.textureRegion_baloon_green);
		sprite_baloon2[4] = new Sprite(90, 470, this.textureRegion_baloon_pink);
		sprite_baloon2[5] = new Sprite(90, 470, this.textureRegion_baloon_purple);
		sprite_baloon2[6] = new Sprite(90, 470, this.textureRegion_baloon_red);
		sprite_baloon2[7] = new Sprite(90, 470, this.textureRegion_baloon_yellow);
		
		sprite_baloon3[0] = new Sprite(180, 470, this.textureRegion_baloon_acqua);
		sprite_baloon3[1] = new Sprite(180, 470, this.textureRegion_baloon_blue);
		sprite_baloon3[2] = new Sprite(180, 470, this.textureRegion_baloon_brown);
		sprite_baloon3[3] = new Sprite(180, 470, this.textureRegion_baloon_green);
		sprite_baloon3[4] = new Sprite(180, 470, this.textureRegion_baloon_pink);
		sprite_baloon3[5] = new Sprite(180, 470, this.textureRegion_baloon_purple);
		sprite_baloon3[6] = new Sprite(180, 470, this.textureRegion_baloon_red);
		sprite_baloon3[7] = new Sprite(180, 470, this.textureRegion_baloon_yellow);
		
		sprite_baloon4[0] = new Sprite(270, 470, this.textureRegion_baloon_acqua);
		sprite_baloon4[1] = new Sprite(270, 470, this.textureRegion_baloon_blue);
		sprite_baloon4[2] = new Sprite(270, 470, this.textureRegion_baloon_brown);
		sprite_baloon4[3] = new Sprite(270, 470, this.textureRegion_baloon_green);
		sprite_baloon4[4] = new Sprite(270, 470, this.textureRegion_baloon_pink);
		sprite_baloon4[5] = new Sprite(270, 470, this.textureRegion_baloon_purple);
		sprite_baloon4[6] = new Sprite(270, 470, this.textureRegion_baloon_red);
		sprite_baloon4[7] = new Sprite(270, 470, this.textureRegion_baloon_yellow);
		
		sprite_baloon5[0] = new Sprite(360, 470, this.textureRegion_baloon_acqua);
		sprite_baloon5[1] = new Sprite(360, 470, this.textureRegion_baloon_blue);
		sprite_baloon5[2] = new Sprite(360, 470, this.textureRegion_baloon_brown);
		sprite_baloon5[3] = new Sprite(360, 470, this.textureRegion_baloon_green);
		sprite_baloon5[4] = new Sprite(360, 470, this.textureRegion_baloon_pink);
		sprite_baloon5[5] = new Sprite(360, 470, this.textureRegion_baloon_purple);
		sprite_baloon5[6] = new Sprite(360, 470, this.textureRegion_baloon_red);
		sprite_baloon5[7] = new Sprite(360, 470, this.textureRegion_baloon_yellow);
		
		sprite_baloon6[0] = new Sprite(450, 470, this.textureRegion_baloon_acqua);
		sprite_baloon6[1] = new Sprite(450, 470, this.textureRegion_baloon_blue);
		sprite_baloon6[2] = new Sprite(450, 470, this.textureRegion_baloon_brown);
		sprite_baloon6[3] = new Sprite(450, 470, this.textureRegion_baloon_green);
		sprite_baloon6[4] = new Sprite(450, 470, this.textureRegion_baloon_pink);
		sprite_baloon6[5] = new Sprite(450, 470, this.textureRegion_baloon_purple);
		sprite_baloon6[6] = new Sprite(450, 470, this.textureRegion_baloon_red);
		sprite_baloon6[7] = new Sprite(450, 470, this.textureRegion_baloon_yellow);
		
		sprite_baloon7[0] = new Sprite(540, 470, this.textureRegion_baloon_acqua);
		sprite_baloon7[1] = new Sprite(540, 470, this.textureRegion_baloon_blue);
		sprite_baloon7[2] = new Sprite(540, 470, this.textureRegion_baloon_brown);
		sprite_baloon7[3] = new Sprite(540, 470, this.textureRegion_baloon_green);
		sprite_baloon7[4] = new Sprite(540, 470, this.textureRegion_baloon_pink);
		sprite_baloon7[5] = new Sprite(540, 470, this.textureRegion_baloon_purple);
		sprite_baloon7[6] = new Sprite(540, 470, this.textureRegion_baloon_red);
		sprite_baloon7[7] = new Sprite(540, 470, this.textureRegion_baloon_yellow);
		
		sprite_baloon8[0] = new Sprite(630, 470, this.textureRegion_baloon_acqua);
		sprite_baloon8[1] = new Sprite(630, 470, this.textureRegion_baloon_blue);
		sprite_baloon8[2] = new Sprite(630, 470, this.textureRegion_baloon_brown);
		sprite_baloon8[3] = new Sprite(630, 470, this.textureRegion_baloon_green);
		sprite_baloon8[4] = new Sprite(630, 470, this.textureRegion_baloon_pink);
		sprite_baloon8[5] = new Sprite(630, 470, this.textureRegion_baloon_purple);
		sprite_baloon8[6] = new Sprite(630, 470, this.textureRegion_baloon_red);
		sprite_baloon8[7] = new Sprite(630, 470, this.textureRegion_baloon_yellow);
		
		

		
		(new Thread(new movefirst(sprite_baloon[random_num1]))).start();
		(new Thread(new movesecond(sprite_baloon2[random_num2]))).start();
		(new Thread(new movethird(sprite_baloon3[random_num3]))).start();
		(new Thread(new movefourth(sprite_baloon4[random_num4]))).start();
		(new Thread(new movefifth(sprite_baloon5[random_num5]))).start();
		(new Thread(new movesixth(sprite_baloon6[random_num6]))).start();
		(new Thread(new moveseventh(sprite_baloon7[random_num7]))).start();
		(new Thread(new moveeightth(sprite_baloon8[random_num8]))).start();
		
		// Only ACTION_DOWN does anything; every event, including moves and ups, returns true and
		// so is consumed.
		scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
			
			@Override
			public boolean onSceneTouchEvent(Scene pScene,TouchEvent pSceneTouchEvent) {
				
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
				// Holds the same monitor the movers take around lifecount, so a tap and a miss
				// cannot both raise it at once; the nested synchronized blocks below re-enter this
				// monitor, which Java allows on the same thread.
				synchronized (BalloonAndEngine_Level_Purple_Purple.this) {

				// Every column is checked in full, so one touch pops every visible balloon on the
				// scene whose box contains the point.
				for(int i = 0 ; i<8;i++)	
				{
						// The parent check limits the test to the sprite now attached in this
						// column; the other seven of its colors stay visible while detached and
						// would otherwise count as hits.
						if(sprite_baloon[i].isVisible() && sprite_baloon[i].getParent() != null) {
														
								// The hit box is 5 units smaller than the 64-wide balloon atlas on
								// the right and bottom, and that width is used for the height too.
								// For example, a balloon at 90,300 is hit by touches with x from
								// 90 to 149 and y from 300 to 359.
								float xplus = sprite_baloon[i].getX() + texture_baloon_red.getWidth() - 5;
								float xminus = sprite_baloon[i].getX();
								
								float yplus = sprite_baloon[i].getY() + texture_baloon_red.getWidth() - 5;
								float yminus = sprite_baloon[i].getY();
								
								
								if ((pSceneTouchEvent.getY() <= yplus) && (pSceneTouchEvent.getY() >= yminus) && (pSceneTouchEvent.getX() <= xplus)
									&& (pSceneTouchEvent.getX() >= xminus)) {
									
									// Tapping the forbidden color removes 10 points with a floor
									// of zero: 14 becomes 4 and 7 becomes 0. Then a heart is lost
									// through checklife.
									if(i == level_color_num || i== 5) {
										
										if(shootcount>10) {
											shootcount = shootcount - 10;
										} else {
											shootcount = 0;
										}
										synchronized (BalloonAndEngine_Level_Purple_Purple.this) {
											++lifecount;
											Log.d("Life Count =====>"," = "+lifecount);
											checklife();
										}
									} else {
										// Any other color adds one point and plays the pop sound.
										++shootcount;
										mExplosionSound.play();
									}
									
									// Runs after either branch, so the shown score follows both
									// rewards and penalties.
									fpsText.setText("SCORE : " + shootcount);
									// Hiding the balloon stops it scoring again, and on its next
									// pass the mover sees it invisible and respawns the column
									// without charging a miss.
									sprite_baloon[i].setVisible(false);
									
								}
							}
				}
				
				// Same test for the column-2 sprites; each of the eight loops differs only in the
				// array it reads.
				for(int i = 0 ; i<8;i++)	
				{
						if(sprite_baloon2[i].isVisible() && sprite_baloon2[i].getParent() != null) {
														
								float xplus = sprite_baloon2[i].getX() + texture_baloon_red.getWidth() - 5;
								float xminus = sprite_baloon2[i].getX();
								
								float yplus = sprite_baloon2[i].getY() + texture_baloon_red.getWidth() - 5;
								float yminus = sprite_baloon2[i].getY();
								
								
								if ((pSceneTouchEvent.getY() <= yplus) && (pSceneTouchEvent.getY() >= yminus) && (pSceneTouchEvent.getX() <= xplus)
									&& (pSceneTouchEvent.getX() >= xminus)) {
									
									if(i == level_color_num || i== 5) {
										if(shootcount>10) {
											shootcount = shootcount - 10;
										} else {
											shootcount = 0;
										}
										synchronized (BalloonAndEngine_Level_Purple_Purple.this) {
											++lifecount;
											Log.d("Life Count =====>"," = "+lifecount);
											checklife();
										}
									} else {
										++shootcount;
										mExplosionSound.play();
									}
									
									fpsText.setText("SCORE : " + shootcount);
									sprite_baloon2[i].setVisible(false);
									
								}
							}
				}
				
				
				for(int i = 0 ; i<8;i++)	
				{
						if(sprite_baloon3[i].isVisible() && sprite_baloon3[i].getParent() != null) {
														
								float xplus = sprite_baloon3[i].getX() + texture_baloon_red.getWidth() - 5;
								float xminus = sprite_baloon3[i].getX();
								
								float yplus = sprite_baloon3[i].getY() + texture_baloon_red.getWidth() - 5;
								float yminus = sprite_baloon3[i].getY();
								
								
								if ((pSceneTouchEvent.getY() <= yplus) && (pSceneTouchEvent.getY() >= yminus) && (pSceneTouchEvent.getX() <= xplus)
									&& (pSceneTouchEvent.getX() >= xminus)) {
									
									if(i == level_color_num || i== 5) {
										
										if(shootcount>10) {
											shootcount = shootcount - 10;
										} else {
											shootcount = 0;
										}
										synchronized (BalloonAndEngine_Level_Purple_Purple.this) {
											++lifecount;
											Log.d("Life Count =====>"," = "+lifecount);
											checklife();
										}
									} else {
										++shootcount;
										mExplosionSound.play();
									}
									
									fpsText.setText("SCORE : " + shootcount);
									sprite_baloon3[i].setVisible(false);
									
								}
							}
				}
				
				for(int i = 0 ; i<8;i++)	
				{
						if(sprite_baloon4[i].isVisible() && sprite_baloon4[i].getParent() != null) {
														
								float xplus = sprite_baloon4[i].getX() + texture_baloon_red.getWidth() - 5;
								float xminus = sprite_baloon4[i].getX();
								
								float yplus = sprite_baloon4[i].getY() + texture_baloon_red.getWidth() - 5;
								float yminus = sprite_baloon4[i].getY();
								
								
								if ((pSceneTouchEvent.getY() <= yplus) && (pSceneTouchEvent.getY() >= yminus) && (pSceneTouchEvent.getX() <= xplus)
									&& (pSceneTouchEvent.getX() >= xminus)) {
									
									if(i == level_color_num || i== 5) {
										
										if(shootcount>10) {
											shootcount = shootcount - 10;
										} else {
											shootcount = 0;
										}
										synchronized (BalloonAndEngine_Level_Purple_Purple.this) {
											++lifecount;
											Log.d("Life Count =====>"," = "+lifecount);
											checklife();
										}
									} else {
										++shootcount;
										mExplosionSound.play();
									}
									
									fpsText.setText("SCORE : " + shootcount);
									sprite_baloon4[i].setVisible(false);
									
								}
							}
				}

				for(int i = 0 ; i<8;i++)	
				{
						if(sprite_baloon5[i].isVisible() && sprite_baloon5[i].getParent() != null) {
														
								float xplus = sprite_baloon5[i].getX() + texture_baloon_red.getWidth() - 5;
								float xminus = sprite_baloon5[i].getX();
								
								float yplus = sprite_baloon5[i].getY() + texture_baloon_red.getWidth() - 5;
								float yminus = sprite_baloon5[i].getY();
								
								
								if ((pSceneTouchEvent.getY() <= yplus) && (pSceneTouchEvent.getY() >= yminus) && (pSceneTouchEvent.getX() <= xplus)
									&& (pSceneTouchEvent.getX() >= xminus)) {
									
									if(i == level_color_num || i== 5) {
										
										if(shootcount>10) {
											shootcount = shootcount - 10;
										} else {
											shootcount = 0;
										}
										synchronized (BalloonAndEngine_Level_Purple_Purple.this) {
											++lifecount;
											Log.d("Life Count =====>"," = "+lifecount);
											checklife();
										}
									} else {
										++shootcount;
										mExplosionSound.play();
									}
									
									fpsText.setText("SCORE : " + shootcount);
									sprite_baloon5[i].setVisible(false);
									
								}
							}
				}

				for(int i = 0 ; i<8;i++)	
				{
						if(sprite_baloon6[i].isVisible() && sprite_baloon6[i].getParent() != null) {
														
								float xplus = sprite_baloon6[i].getX() + texture_baloon_red.getWidth() - 5;
								float xminus = sprite_baloon6[i].getX();
								
								float yplus = sprite_baloon6[i].getY() + texture_baloon_red.getWidth() -5 ;
								float yminus = sprite_baloon6[i].getY();
								
								
								if ((pSceneTouchEvent.getY() <= yplus) && (pSceneTouchEvent.getY() >= yminus) && (pSceneTouchEvent.getX() <= xplus)
									&& (pSceneTouchEvent.getX() >= xminus)) {
									
									if(i == level_color_num || i== 5) {
										
										if(shootcount>10) {
											shootcount = shootcount - 10;
										} else {
											shootcount = 0;
										}
										synchronized (BalloonAndEngine_Level_Purple_Purple.this) {
											++lifecount;
											Log.d("Life Count =====>"," = "+lifecount);
											checklife();
										}
									} else {
										++shootcount;
										mExplosionSound.play();
									}
									
									fpsText.setText("SCORE : " + shootcount);
									sprite_baloon6[i].setVisible(false);
									
								}
							}
				}
				
				for(int i = 0 ; i<8;i++)	
				{
						if(sprite_baloon7[i].isVisible() && sprite_baloon7[i].getParent() != null) {
														
								float xplus = sprite_baloon7[i].getX() + texture_baloon_red.getWidth() - 5;
								float xminus = sprite_baloon7[i].getX();
								
								float yplus = sprite_baloon7[i].getY() + texture_baloon_red.getWidth() - 5;
								float yminus = sprite_baloon7[i].getY();
								
								
								if ((pSceneTouchEvent.getY() <= yplus) && (pSceneTouchEvent.getY() >= yminus) && (pSceneTouchEvent.getX() <= xplus)
									&& (pSceneTouchEvent.getX() >= xminus)) {
									
									if(i == level_color_num || i== 5) {
										
										if(shootcount>10) {
											shootcount = shootcount - 10;
										} else {
											shootcount = 0;
										}
										synchronized (BalloonAndEngine_Level_Purple_Purple.this) {
											++lifecount;
											Log.d("Life Count =====>"," = "+lifecount);
											checklife();
										}
									} else {
										++shootcount;
										mExplosionSound.play();
									}
									
									fpsText.setText("SCORE : " + shootcount);
									sprite_baloon7[i].setVisible(false);
									
								}
							}
				}

				for(int i = 0 ; i<8;i++)	
				{
						if(sprite_baloon8[i].isVisible() && sprite_baloon8[i].getParent() != null) {
														
								float xplus = sprite_baloon8[i].getX() + texture_baloon_red.getWidth() - 5;
								float xminus = sprite_baloon8[i].getX();
								
								float yplus = sprite_baloon8[i].getY() + texture_baloon_red.getWidth() - 5;
								float yminus = sprite_baloon8[i].getY();
								
								
								if ((pSceneTouchEvent.getY() <= yplus) && (pSceneTouchEvent.getY() >= yminus) && (pSceneTouchEvent.getX() <= xplus)
									&& (pSceneTouchEvent.getX() >= xminus)) {
									
									if(i == level_color_num || i== 5) {
										
										if(shootcount>10) {
											shootcount = shootcount - 10;
										} else {
											shootcount = 0;
										}
										synchronized (BalloonAndEngine_Level_Purple_Purple.this) {
											++lifecount;
											Log.d("Life Count =====>"," = "+lifecount);
											checklife();
										}
									} else {
										++shootcount;
										mExplosionSound.play();
									}
									
									fpsText.setText("SCORE : " + shootcount);
									sprite_baloon8[i].setVisible(false);
									
								}
							}
				}
				
				// The button's hit box runs from x+5 to x+60 and from y to y+60, tied to its 64x64
				// atlas.
				if(scorebutton.isVisible()) {
					
						float xplus = scorebutton.getX() + 60;
						float xminus = scorebutton.getX() + 5;
						
						float yplus = scorebutton.getY() + 60;
						float yminus = scorebutton.getY();
						
						
						if ((pSceneTouchEvent.getY() <= yplus) && (pSceneTouchEvent.getY() >= yminus) && (pSceneTouchEvent.getX() <= xplus)
							&& (pSceneTouchEvent.getX() >= xminus)) {
							scorebutton.setVisible(false);
							// The score goes to the next screen through showscore's static
							// finalcount, set before the activity starts; finish then closes this
							// level so Back doesn't return to it.
							showscore.finalcount = shootcount;
							Intent ii = new Intent(BalloonAndEngine_Level_Purple_Purple.this, showscore.class);
							startActivity(ii);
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
	 * Draws a color index from 0 to 7 with equal chance and stores it in random_num1 before
	 * returning, so the mover's miss check and the sprite it now moves agree; the draw can repeat
	 * the old color, and then the returned sprite is the one just reset.
	 */
	public Sprite random_sprite1() {

		Random mrand = new Random();
		int y = mrand.nextInt(8);
		random_num1 = y;
		return sprite_baloon[random_num1];

	}

	/**
	 * Same draw for column 2, kept in random_num2.
	 */
	public Sprite random_sprite2() {

		Random mrand = new Random();
		int y = mrand.nextInt(8);
		random_num2 = y;
		return sprite_baloon2[random_num2];

	}
	/**
	 * Same draw for column 3, kept in random_num3.
	 */
	public Sprite random_sprite3() {

		Random mrand = new Random();
		int y = mrand.nextInt(8);
		random_num3 = y;
		return sprite_baloon3[random_num3];

	}
	
	/**
	 * Same draw for column 4, kept in random_num4.
	 */
	public Sprite random_sprite4() {

		Random mrand = new Random();
		int y = mrand.nextInt(8);
		random_num4 = y;
		return sprite_baloon4[random_num4];

	}
	
	/**
	 * Same draw for column 5, kept in random_num5.
	 */
	public Sprite random_sprite5() {

		Random mrand = new Random();
		int y = mrand.nextInt(8);
		random_num5 = y;
		return sprite_baloon5[random_num5];

	}
	
	/**
	 * Same draw for column 6, kept in random_num6.
	 */
	public Sprite random_sprite6() {

		Random mrand = new Random();
		int y = mrand.nextInt(8);
		random_num6 = y;
		return sprite_baloon6[random_num6];

	}
	
	/**
	 * Same draw for column 7, kept in random_num7.
	 */
	public Sprite random_sprite7() {

		Random mrand = new Random();
		int y = mrand.nextInt(8);
		random_num7 = y;
		return sprite_baloon7[random_num7];

	}
	
	/**
	 * Same draw for column 8, kept in random_num8.
	 */
	public Sprite random_sprite8() {

		Random mrand = new Random();
		int y = mrand.nextInt(8);
		random_num8 = y;
		return sprite_baloon8[random_num8];

	}

	public void onLoadComplete() {

	}

	/**
	 * Setting current to end makes every mover's loop condition false, so the threads exit after
	 * their current sleep instead of running on past the activity.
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
	private void swapBalloon(final Sprite oldSprite, final Sprite newSprite) {
		// Posted because the mover thread calls this; until the update thread runs it, the new
		// sprite has no parent and the touch listener skips it.
		mEngine.runOnUpdateThread(new Runnable() {
			public void run() {
				scene.detachChild(oldSprite);
				scene.attachChild(newSprite);
			}
		});
	}

	/**
	 * Callers raise lifecount while holding the activity monitor and then call this. A count of 1
	 * hides the bottom heart, 2 the middle one, and 3 ends the round; values above 3 match no case
	 * and do nothing.
	 */
	public void checklife() {
		
		if(lifecount==1) {
			sprite_heart3.setVisible(false);
			mLooserSound.play();
		}
		
		if(lifecount==2) {
			sprite_heart2.setVisible(false);
			mLooserSound.play();
		}
		
		if(lifecount==3) {
			showInterstitial();
			sprite_heart.setVisible(false);
			// Stops every mover loop and makes checkEnd's first test fail, so the timeout path
			// cannot end the round a second time.
			current = end;
			// In silent or vibrate mode the music was never started, hence the check before
			// stopping it.
			if(mMusic.isPlaying()) { 
				mMusic.stop();
			}
			mStopSound.play();
			
			// Hides all 64 sprites, attached or not, so the touch listener finds no balloon to hit
			// and the movers' miss check sees none visible.
			for(int i = 0 ; i<8; i++) {
				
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
	 * Called once at the start of each mover's run and on every Handler tick. It fires only while
	 * current < end and the wall clock is past end; it sets current to end first, so the many
	 * ticks that follow, from all eight columns, see the round as closed and skip it.
	 */
	public void checkEnd() {
		
		
		
		if(current < end && System.currentTimeMillis() > end){
			current = end;
			showInterstitial(); 
			if(mMusic.isPlaying()) { 
				mMusic.stop();
			}
			mStopSound.play();
			
			for(int i = 0 ; i<8; i++) {
				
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
	 * Drives column 1: the constructor attaches the first sprite, run() loops on its own thread,
	 * and the Handler moves the sprite.
	 */
	public class movefirst implements Runnable {

		Sprite s1;

		public movefirst(Sprite s1) {

			this.s1 = s1;
			scene.attachChild(this.s1);
		}
		
		/**
		 * A no-argument Handler binds to the Looper of the thread building this mover, so the
		 * one-pixel moves and checkEnd calls run there and not on the mover thread. At one pixel
		 * per 25 ms tick the balloon rises about 40 units a second, about 11 seconds from 470 to
		 * 15.
		 */
		Handler handler = new Handler() {

			public void handleMessage(Message msg) {

				s1.setPosition(s1.getX(), s1.getY() - 1);
				checkEnd();
			}
		};

		/**
		 * Stops when the sprite is at y 10 or above, when current has reached end, or when the
		 * clock passes end. A respawn happens at y 15, before y 10 is reached, so during play the
		 * last two tests decide the exit.
		 */
		public void run() {
			
			checkEnd();
			while (s1.getY() > 10 && current < end && System.currentTimeMillis() < end) {
				try {

						// A visible balloon below y 15 keeps rising; anything else has either
						// reached the top or been hidden by a tap.
						if (s1.getY() > 15 && s1.isVisible()) {
							// still rising and visible: keep it
						} else {
							Log.d("THread is....", "Running.............");
							
							// Still visible here means it reached the top unpopped; that costs a
							// heart unless it is the forbidden color, which the player is meant to
							// let pass.
							if(s1.isVisible()) {
								if(random_num1 != level_color_num && random_num1 != 5) {
									synchronized (BalloonAndEngine_Level_Purple_Purple.this) {
										++lifecount;
										Log.d("Life Count =====>"," = "+lifecount);
										checklife();
									}
								}
							}
							// If that miss was the third heart, checklife has set current to end;
							// leaving here skips the respawn.
							if (current >= end) break;
							// Moves the old sprite back to the bottom and resets it; AndEngine's
							// reset also makes it visible again, so a color popped earlier can be
							// picked again later.
							s1.setPosition(10, 470);
							s1.clearEntityModifiers();
							s1.reset();
							final Sprite oldSprite = s1;

							// The new color is drawn, the scene swap is posted to the update
							// thread, and the new sprite is placed at the column's start.
							final Sprite newsprite = random_sprite1();
							s1 = newsprite;
							swapBalloon(oldSprite, s1);
							s1.setPosition(10, 470);

						}
						
						// The sleep sets the column's speed; each column uses its own value (25,
						// 15, 23, 16, 17, 24, 24 and 23 ms), so balloons rise at different rates.
						Thread.sleep(25);
						handler.sendMessage(handler.obtainMessage());
					
				} catch (Exception e) {
					Log.d("Error=============>",e.toString());
				}
			}
		}

	}

	public class movesecond implements Runnable {

		Sprite s2;

		/**
		 * Unlike column 1, columns 2 to 8 place their sprite at the column's x before attaching
		 * it, since their sprites were built there anyway.
		 */
		public movesecond(Sprite s2) {

			this.s2 = s2;
			this.s2.setPosition(90, 470);
			scene.attachChild(this.s2);
		}

		/**
		 * Column 2 ticks every 15 ms, about 67 units a second, the fastest column.
		 */
		Handler handler = new Handler() {

			public void handleMessage(Message msg) {

				s2.setPosition(s2.getX(), s2.getY() - 1);
				checkEnd();
						
				

			}
		};

		public void run() {
			
			checkEnd();

			// Same loop as column 1, using random_sprite2 and x 90.
			while (s2.getY() > 10 && current < end && System.currentTimeMillis() < end) {
				try {

					
						if (s2.getY() > 15 && s2.isVisible()) {
							// still rising and visible: keep it
						} else {

							if(s2.isVisible()) {
								if(random_num2 != level_color_num && random_num2 != 5) {
									synchronized (BalloonAndEngine_Level_Purple_Purple.this) {
										++lifecount;
										Log.d("Life Count =====>"," = "+lifecount);
										checklife();
									}
								}
							}
							if (current >= end) break;
							s2.setPosition(90, 470);
							s2.clearEntityModifiers();
							s2.reset();
							final Sprite oldSprite = s2;

							final Sprite newsprite = random_sprite2();
							s2 = newsprite;
							swapBalloon(oldSprite, s2);
							s2.setPosition(90, 470);

						}

						// 15 ms per one-pixel tick.
						Thread.sleep(15);
						handler.sendMessage(handler.obtainMessage());
					
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());

				}
			}
		}

	}
	

	public class movethird implements Runnable {

		Sprite s3;

		public movethird(Sprite s3) {

			this.s3 = s3;
			this.s3.setPosition(180, 470);
			scene.attachChild(this.s3);
		}

		Handler handler = new Handler() {

			public void handleMessage(Message msg) {

				s3.setPosition(s3.getX(), s3.getY() - 1);
				checkEnd();

			}
		};

		public void run() {
			
			checkEnd();
			// Same loop as column 1, using random_sprite3 and x 180.
			while (s3.getY() > 10 && current < end && System.currentTimeMillis() < end) {
				try {

					
						if (s3.getY() > 15 && s3.isVisible()) {
							// still rising and visible: keep it
						} else {

							if(s3.isVisible()) {
								if(random_num3 != level_color_num && random_num3 != 5) {
									synchronized (BalloonAndEngine_Level_Purple_Purple.this) {
										++lifecount;
										Log.d("Life Count =====>"," = "+lifecount);
										checklife();
									}
								}
							}
							if (current >= end) break;
							s3.setPosition(180, 470);
							s3.clearEntityModifiers();
							s3.reset();
							final Sprite oldSprite = s3;

							final Sprite newsprite = random_sprite3();
							s3 = newsprite;
							swapBalloon(oldSprite, s3);
							s3.setPosition(180, 470);

						}

						// 23 ms per one-pixel tick.
						Thread.sleep(23);
						handler.sendMessage(handler.obtainMessage());
					
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());

				}
			}
		}

	}
	
	public class movefourth implements Runnable {

		Sprite s4;

		public movefourth(Sprite s4) {

			this.s4 = s4;
			this.s4.setPosition(270, 470);
			scene.attachChild(this.s4);
		}

		Handler handler = new Handler() {

			public void handleMessage(Message msg) {

				s4.setPosition(s4.getX(), s4.getY() - 1);
				checkEnd();

			}
		};

		public void run() {
			
			checkEnd();
			// Same loop as column 1, using random_sprite4 and x 270.
			while (s4.getY() > 10 && current < end && System.currentTimeMillis() < end) {
				try {

						if (s4.getY() > 15 && s4.isVisible()) {
							// still rising and visible: keep it
						} else {

							if(s4.isVisible()) {
								if(random_num4 != level_color_num && random_num4 != 5) {
									synchronized (BalloonAndEngine_Level_Purple_Purple.this) {
										++lifecount;
										Log.d("Life Count =====>"," = "+lifecount);
										checklife();
									}
								}
							}
							if (current >= end) break;
							s4.setPosition(270, 470);
							s4.clearEntityModifiers();
							s4.reset();
							final Sprite oldSprite = s4;

							final Sprite newsprite = random_sprite4();
							s4 = newsprite;
							swapBalloon(oldSprite, s4);
							s4.setPosition(270, 470);

						}

						// 16 ms per one-pixel tick.
						Thread.sleep(16);
						handler.sendMessage(handler.obtainMessage());
					
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());

				}
			}
		}

	}
	
	public class movefifth implements Runnable {

		Sprite s5;

		public movefifth(Sprite s5) {

			this.s5 = s5;
			this.s5.setPosition(360, 470);
			scene.attachChild(this.s5);
		}

		Handler handler = new Handler() {

			public void handleMessage(Message msg) {

				s5.setPosition(s5.getX(), s5.getY() - 1);
				checkEnd();

			}
		};

		public void run() {
			
			checkEnd();
			// Same loop as column 1, using random_sprite5 and x 360.
			while (s5.getY() > 10 && current < end && System.currentTimeMillis() < end) {
				try {

						if (s5.getY() > 15 && s5.isVisible()) {
							// still rising and visible: keep it
						} else {

							if(s5.isVisible()) {
								if(random_num5 != level_color_num && random_num5 != 5) {
									synchronized (BalloonAndEngine_Level_Purple_Purple.this) {
										++lifecount;
										Log.d("Life Count =====>"," = "+lifecount);
										checklife();
									}
								}
							}
							if (current >= end) break;
							s5.setPosition(360, 470);
							s5.clearEntityModifiers();
							s5.reset();
							final Sprite oldSprite = s5;

							final Sprite newsprite = random_sprite5();
							s5 = newsprite;
							swapBalloon(oldSprite, s5);
							s5.setPosition(360, 470);

						}

						// 17 ms per one-pixel tick.
						Thread.sleep(17);
						handler.sendMessage(handler.obtainMessage());
					
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());

				}
			}
		}

	}
	
	public class movesixth implements Runnable {

		Sprite s6;

		public movesixth(Sprite s6) {

			this.s6 = s6;
			this.s6.setPosition(450, 470);
			scene.attachChild(this.s6);
		}

		Handler handler = new Handler() {

			public void handleMessage(Message msg) {

				s6.setPosition(s6.getX(), s6.getY() - 1);
				checkEnd();

			}
		};

		public void run() {
			
			checkEnd();
			// Same loop as column 1, using random_sprite6 and x 450.
			while (s6.getY() > 10 && current < end && System.currentTimeMillis() < end) {
				try {

						if (s6.getY() > 15 && s6.isVisible()) {
							// still rising and visible: keep it
						} else {

							if(s6.isVisible()) {
								if(random_num6 != level_color_num && random_num6 != 5) {
									synchronized (BalloonAndEngine_Level_Purple_Purple.this) {
										++lifecount;
										Log.d("Life Count =====>"," = "+lifecount);
										checklife();
									}
								}
							}
							if (current >= end) break;
							s6.setPosition(450, 470);
							s6.clearEntityModifiers();
							s6.reset();
							final Sprite oldSprite = s6;

							final Sprite newsprite = random_sprite6();
							s6 = newsprite;
							swapBalloon(oldSprite, s6);
							s6.setPosition(450, 470);

						}

						// 24 ms per one-pixel tick.
						Thread.sleep(24);
						handler.sendMessage(handler.obtainMessage());
					
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());

				}
			}
		}

	}
	
	public class moveseventh implements Runnable {

		Sprite s7;

		public moveseventh(Sprite s7) {

			this.s7 = s7;
			this.s7.setPosition(540, 470);
			scene.attachChild(this.s7);
		}

		Handler handler = new Handler() {

			public void handleMessage(Message msg) {

				s7.setPosition(s7.getX(), s7.getY() - 1);
				checkEnd();

			}
		};

		public void run() {
			
			checkEnd();
			// Same loop as column 1, using random_sprite7; the new sprite is placed at x 540.
			while (s7.getY() > 10 && current < end && System.currentTimeMillis() < end) {
				try {

						if (s7.getY() > 15 && s7.isVisible()) {
							// still rising and visible: keep it
						} else {

							if(s7.isVisible()) {
								if(random_num7 != level_color_num && random_num7 != 5) {
									synchronized (BalloonAndEngine_Level_Purple_Purple.this) {
										++lifecount;
										Log.d("Life Count =====>"," = "+lifecount);
										checklife();
									}
								}
							}
							if (current >= end) break;
							s7.setPosition(450, 470);
							s7.clearEntityModifiers();
							s7.reset();
							final Sprite oldSprite = s7;

							final Sprite newsprite = random_sprite7();
							s7 = newsprite;
							swapBalloon(oldSprite, s7);
							s7.setPosition(540, 470);

						}

						// 24 ms per one-pixel tick.
						Thread.sleep(24);
						handler.sendMessage(handler.obtainMessage());
					
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());

				}
			}
		}

	}
	
	public class moveeightth implements Runnable {

		Sprite s8;

		public moveeightth(Sprite s8) {

			this.s8 = s8;
			this.s8.setPosition(630, 470);
			scene.attachChild(this.s8);
		}

		Handler handler = new Handler() {

			public void handleMessage(Message msg) {

				s8.setPosition(s8.getX(), s8.getY() - 1);
				checkEnd();

			}
		};

		public void run() {
			
			checkEnd();
			// Same loop as column 1, using random_sprite8 and x 630.
			while (s8.getY() > 10 && current < end && System.currentTimeMillis() < end) {
				try {

						if (s8.getY() > 15 && s8.isVisible()) {
							// still rising and visible: keep it
						} else {

							if(s8.isVisible()) {
								if(random_num8 != level_color_num && random_num8 != 5) {
									synchronized (BalloonAndEngine_Level_Purple_Purple.this) {
										++lifecount;
										Log.d("Life Count =====>"," = "+lifecount);
										checklife();
									}
								}
								
							}
							if (current >= end) break;
							s8.setPosition(630, 470);
							s8.clearEntityModifiers();
							s8.reset();
							final Sprite oldSprite = s8;

							final Sprite newsprite = random_sprite8();
							s8 = newsprite;
							swapBalloon(oldSprite, s8);
							s8.setPosition(630, 470);

						}

						// 23 ms per one-pixel tick.
						Thread.sleep(23);
						handler.sendMessage(handler.obtainMessage());
					
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());

				}
			}
		}

	}
	

	/**
	 * Only Back is consumed. Back shows an ad if one is loaded, stops the movers through current,
	 * stops the music and closes the level without going to the score screen.
	 */
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
	   if (keyCode == KeyEvent.KEYCODE_BACK)
	   {
		   showInterstitial();
		   current = end;
		   if(mMusic.isPlaying()) { 
				mMusic.stop();
		   }
		   finish();
	   }
	   // True for Back, since finish has already been called; all other keys go to the default
	   // handling.
	   return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Builds a request that marks the emulator and one hashed device id as test devices, then
	 * starts an asynchronous load; success or failure reaches the AdListener set in
	 * onLoadResources.
	 */
	public void loadInterstitial() {
	    // Build the request and load the ad.
	
	    AdRequest adRequest = new AdRequest.Builder()
	            .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	            .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
	            .build();

	    interstitialAd.loadAd(adRequest);
	}
	
	/**
	 * Ad calls must run on the UI thread, while callers here run on mover, Handler and touch
	 * threads, so the show is posted there; if no ad has loaded yet, the call only logs.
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
	
}
