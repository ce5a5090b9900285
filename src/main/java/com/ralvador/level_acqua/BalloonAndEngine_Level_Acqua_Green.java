/*
 * Runs a balloon-popping round on AndEngine: eight columns each carry one rising balloon, and the
 * player taps every color except two forbidden ones, array index level_color_num and index 3.
 * onLoadEngine, onLoadResources and onLoadScene set up the camera, then load sounds, textures and
 * the font, then build the scene and start one mover thread per column. Each mover sleeps a few
 * milliseconds and posts a message whose handler lifts its sprite one pixel. When the balloon
 * reaches the top or is popped, the mover swaps in a randomly chosen sprite from its column array.
 * The touch listener, the movers, checklife and checkEnd share shootcount, lifecount and the
 * current/end pair, and life changes are made while holding the activity's monitor. Three lost
 * lives or the two-minute deadline hide all balloons and reveal a score button that hands the
 * score to showscore.
 */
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
 * All game state lives in instance fields of this activity, so one instance is one play-through;
 * the inner mover classes read and write these fields directly and call back into checklife,
 * checkEnd, random_spriteN and swapBalloon.
 */
public class BalloonAndEngine_Level_Acqua_Green extends BaseGameActivity {
	
	//inter ad
	
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private static final String LOG_TAG = "InterstitialSample";
	private InterstitialAd interstitialAd;

	/**
	 * Logical scene size. Every coordinate in this class, such as the spawn height 470, the hearts
	 * at x 688 and the button at 350,220, is in this 720 by 480 space, which RatioResolutionPolicy
	 * scales to the screen while keeping the aspect ratio.
	 */
	private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 480;
	private Camera mCamera;
	// ===========================================================
		// Fields
		// ===========================================================
	private int level_color_num = 0;
	/**
	 * Used only in the opening toast, so it has to name the same color that level_color_num
	 * selects in the arrays.
	 */
	private String level_color_name = "Acqua";
	private Scene scene;
	
	private BitmapTextureAtlas texture_background;
	/**
	 * The column arrays take these regions in one fixed order: acqua, blue, brown, green, pink,
	 * purple, red, yellow. An array index therefore stands for a color, which is what the
	 * forbidden-index tests rely on.
	 */
	public TextureRegion textureRegion_background , textureRegion_baloon_yellow , textureRegion_baloon_blue , textureRegion_baloon_brown , textureRegion_baloon_acqua ,
	textureRegion_baloon_green , textureRegion_baloon_pink , textureRegion_baloon_purple , textureRegion_baloon_red ;
	private BitmapTextureAtlas texture_heart;
	public TextureRegion textureRegion_heart;
	private BitmapTextureAtlas scorebuttonTexture;
	public TextureRegion scorebuttonTextureRegion;
	int x , y;
	
	/**
	 * Index of the sprite each column currently shows, one field per column. The seeds match the
	 * indices onLoadScene passes to the movers (3, 3, 5, 0, 3, 6, 7, 3), and random_spriteN
	 * overwrites them on every respawn; the movers read them to decide whether an escaping balloon
	 * costs a life.
	 */
	int random_num1 = 3;
	int random_num2 = 3;
	int random_num3 = 5;
	int random_num4 = 0;
	int random_num5 = 3;
	int random_num6 = 6;
	int random_num7 = 7;
	int random_num8 = 3;
	
	/**
	 * shootcount is the score, raised by 1 per good pop and lowered by 10, never below 0, per
	 * forbidden pop; lifecount counts lost lives and checklife reacts when it reaches 1, 2 and 3.
	 */
	int shootcount = 0 , lifecount = 0;
	
	 /**
	  * These three values are taken when the activity object is built, so the two-minute window
	  * starts at construction rather than when the scene first appears.
	  */
	 long start = System.currentTimeMillis();          // get start time
	 long current = System.currentTimeMillis();        // get current time
	 /**
	  * end is start plus 120000 ms. current never follows the clock; it is only set to end to mark
	  * the round as over, which makes every current < end test false and stops the mover loops.
	  */
	 long end = start + 1 * 120 * 1000;
	
	private Texture mFontTexture;
	/**
	 * All three sounds and the music are created in onLoadResources, and which files they use
	 * depends on the ringer mode at load time.
	 */
	private Sound mExplosionSound , mLooserSound , mStopSound;
	private Music mMusic;
	private Font mFont;
	
	private BitmapTextureAtlas texture_baloon_yellow , texture_baloon_blue , texture_baloon_brown , texture_baloon_acqua ,
	texture_baloon_green , texture_baloon_pink , texture_baloon_purple , texture_baloon_red ;
	private Sprite sprite_heart , sprite_heart2 , sprite_heart3;
	private Sprite sprite_background;
	private Sprite scorebutton;
	/**
	 * One array per column, eight sprites each, one per color. A mover keeps only its active
	 * sprite attached to the scene, and the touch handler relies on getParent to skip the other
	 * seven.
	 */
	private Sprite sprite_baloon[] = new Sprite[8];
	private Sprite sprite_baloon2[] = new Sprite[8];
	private Sprite sprite_baloon3[] = new Sprite[8];
	private Sprite sprite_baloon4[] = new Sprite[8];
	private Sprite sprite_baloon5[] = new Sprite[8];
	private Sprite sprite_baloon6[] = new Sprite[8];
	private Sprite sprite_baloon7[] = new Sprite[8];
	private Sprite sprite_baloon8[] = new Sprite[8];
	

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================

	@Override
	public Engine onLoadEngine() {
		
		 // The camera covers exactly the logical area with the origin at the top left, so y grows
		 // downward and balloons rise by decreasing y.
		 this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

        // Fullscreen landscape engine with music and sound enabled; the SoundFactory and
        // MusicFactory calls in onLoadResources need the engine's sound and music managers.
        return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera).setNeedsMusic(true).setNeedsSound(true));
	}

	@Override
	public void onLoadResources() {
		// The interstitial is built and its first load requested before the game resources, giving
		// it the whole round to arrive before showInterstitial checks isLoaded.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AD_UNIT_ID);
		
		loadInterstitial();
	
		// The listener only logs. A failed load is not requested again here, so a later
		// showInterstitial just logs that the ad is not ready.
		interstitialAd.setAdListener(new AdListener() {
		  @Override
		  public void onAdFailedToLoad(int errorCode) {
			Log.d(LOG_TAG,
				String.format("onAdFailedToLoad (%s)", getErrorReason(errorCode)));
		  }

		  @Override
		  public void onAdLoaded() {
			Log.d(LOG_TAG, "onAdLoaded");
		  }
		});
		
		// Asset names below are relative to these folders: gfx/ for images and mfx/ for sounds.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");
		
		 // The ringer mode picks the audio set: silent and vibrate load one file for every sound
		 // and leave the music stopped, while normal loads separate effects and starts looping
		 // background music.
		 final AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

	        switch (am.getRingerMode()) {
	        case AudioManager.RINGER_MODE_SILENT:
	            Log.i("MyApp","Silent mode");
	            try {
	    			this.mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
	    			this.mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
	    			this.mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
	    			// MusicFactory keeps its own base path, separate from SoundFactory's, so each
	    			// case sets it before creating the music.
	    			MusicFactory.setAssetBasePath("mfx/");
	    			this.mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "maun.mp3");
	    			this.mMusic.setLooping(false);
	    		} catch (final IOException e) {
	    			// An IOException is only logged; the round still runs with whatever sound
	    			// fields were assigned before the failure.
	    			Log.d("Eroor IO","e"+e);
	    		}
	            break;
	        case AudioManager.RINGER_MODE_VIBRATE:
	            Log.i("MyApp","Vibrate mode");
	            try {
	    			this.mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
	    			this.mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
	    			this.mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
	    			MusicFactory.setAssetBasePath("mfx/");
	    			this.mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "maun.mp3");
	    			this.mMusic.setLooping(false);
	    		} catch (final IOException e) {
	    			Log.d("Eroor IO","e"+e);
	    		}
	            break;
	        case AudioManager.RINGER_MODE_NORMAL:
	            Log.i("MyApp","Normal mode");
	            try {
	    			this.mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "slap_2.mp3");
	    			this.mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "looser.mp3");
	    			this.mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "shipbell.mp3");
	    			MusicFactory.setAssetBasePath("mfx/");
	    			this.mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "inside_scene_1.mp3");
	    			// Only normal mode loops and starts the music here; checklife, checkEnd and
	    			// onKeyDown stop it only when isPlaying reports it running.
	    			this.mMusic.setLooping(true);
	    			this.mMusic.play();
	    		} catch (final IOException e) {
	    			Log.d("Eroor IO","e"+e);
	    		}
	            break;
	        }
	        
		
		// The 1024 by 1024 atlas holds the background image at 0,0, and the sprite built from it
		// at 0,0 covers the scene behind everything else.
		this.texture_background = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA); 
		this.textureRegion_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_background, this, "baloon_background.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_background);      
		
		// Each balloon color gets its own 64 by 64 atlas. The touch handler uses
		// texture_baloon_red's width as the hit size for every color, so all balloon images share
		// this size.
		this.texture_baloon_acqua = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_acqua = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_acqua, this, "baloon_acqua.png",0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_acqua);	
		
		this.texture_baloon_blue = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_blue = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_blue, this, "baloon_blue.png",0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_blue);  
		
		this.texture_baloon_brown = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_brown = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_brown, this, "baloon_brown.png",0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_brown);  
		
		this.texture_baloon_green = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_green = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_green, this, "baloon_green.png",0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_green);
		
		this.texture_baloon_pink = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_pink = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_pink, this, "baloon_pink.png",0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_pink);
		
		this.texture_baloon_purple = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_purple = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_purple, this, "baloon_purple.png",0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_purple);
		
		this.texture_baloon_red = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_red = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_red, this, "baloon_red.png",0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_red);
		
		this.texture_baloon_yellow = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_yellow = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_yellow, this, "baloon_yellow.png",0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_yellow);
		
		// Hearts use a 32 by 32 atlas with plain bilinear filtering, unlike the
		// premultiplied-alpha balloons.
		this.texture_heart = new BitmapTextureAtlas(32, 32, TextureOptions.BILINEAR);
		this.textureRegion_heart = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_heart, this,"small_heart.png" , 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_heart);
		
		this.mFontTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR); 
		// Bold white glyphs at size 20 are drawn into the 128 by 128 texture; the texture and the
		// font both have to be loaded before the score text can render.
		this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, true, Color.WHITE);

		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);
		
		// The score button image sits in a 64 by 64 atlas, which its hit box of about 55 by 60 px
		// fits inside.
		this.scorebuttonTexture = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA); 
		this.scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.scorebuttonTexture, this, "score_button.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.scorebuttonTexture);   
	}

	@Override
	public Scene onLoadScene() {
		
		// The toast names level_color_name plus green, the same two indices the touch handler and
		// movers treat as forbidden.
		Toast.makeText(getApplicationContext(), "Don't Touch "+level_color_name+" + Green Balloons", Toast.LENGTH_LONG).show();
		
		// Logs frame rates on every engine update, which is separate from the balloon timing done
		// by the mover threads.
		this.mEngine.registerUpdateHandler(new FPSLogger()); 

		this.scene = new Scene();

		this.sprite_background = new Sprite(0, 0, this.textureRegion_background); 
		this.scene.attachChild(this.sprite_background);
		
		// Three hearts stacked at x 688. Lives are lost from the bottom up, so heart3 at y 130
		// disappears first and sprite_heart at y 50 last.
		this.sprite_heart = new Sprite(688, 50, this.textureRegion_heart); 
		this.scene.attachChild(this.sprite_heart);
		this.sprite_heart2 = new Sprite(688, 90, this.textureRegion_heart); 
		this.scene.attachChild(this.sprite_heart2);
		this.sprite_heart3 = new Sprite(688, 130, this.textureRegion_heart); 
		this.scene.attachChild(this.sprite_heart3);
		
		// Placed now but hidden; only checklife on the third life or checkEnd after the deadline
		// shows it, and only while visible does a tap on it open the score screen.
		this.scorebutton = new Sprite(350, 220, this.scorebuttonTextureRegion);
		this.scene.attachChild(this.scorebutton);
		this.scorebutton.setVisible(false);
		
		// Capacity is the length of "SCORE : XXXXX", 13 characters, so the text holds the prefix
		// and a score of up to five digits.
		final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont, "SCORE : ", "SCORE : XXXXX".length());
		this.scene.attachChild(fpsText);
		
		//1st verticle line
		this.sprite_baloon[0] = new Sprite(10, 470, this.textureRegion_baloon_acqua); 
		// Every column fills its array in the same color order, all at the column's spawn point
		// (x, 470); a sprite appears only once a mover attaches it.
		this.sprite_baloon[1] = new Sprite(10, 470, this.textureRegion_baloon_blue); 
		this.sprite_baloon[2] = new Sprite(10, 470, this.textureRegion_baloon_brown); 
		this.sprite_baloon[3] = new Sprite(10, 470, this.textureRegion_baloon_green); 
		this.sprite_baloon[4] = new Sprite(10, 470, this.textureRegion_baloon_pink); 
		this.sprite_baloon[5] = new Sprite(10, 470, this.textureRegion_baloon_purple); 
		this.sprite_baloon[6] = new Sprite(10, 470, this.textureRegion_baloon_red); 
		this.sprite_baloon[7] = new Sprite(10, 470, this.textureRegion_baloon_yellow); 
		
		//2nd verticle line
		this.sprite_baloon2[0] = new Sprite(90, 470, this.textureRegion_baloon_acqua); 
		this.sprite_baloon2[1] = new Sprite(90, 470, this.textureRegion_baloon_blue); 
		this.sprite_baloon2[2] = new Sprite(90, 470, this.textureRegion_baloon_brown); 
		this.sprite_baloon2[3] = new Sprite(90, 470, this.textureRegion_baloon_green); 
		this.sprite_baloon2[4] = new Sprite(90, 470, this.textureRegion_baloon_pink); 
		this.sprite_baloon2[5] = new Sprite(90, 470, this.textureRegion_baloon_purple); 
		this.sprite_baloon2[6] = new Sprite(90, 470, this.textureRegion_baloon_red); 
		this.sprite_baloon2[7] = new Sprite(90, 470, this.textureRegion_baloon_yellow); 
		
		//3rd verticle line
		this.sprite_baloon3[0] = new Sprite(180, 470, this.textureRegion_baloon_acqua); 
		this.sprite_baloon3[1] = new Sprite(180, 470, this.textureRegion_baloon_blue); 
		this.sprite_baloon3[2] = new Sprite(180, 470, this.textureRegion_baloon_brown); 
		this.sprite_baloon3[3] = new Sprite(180, 470, this.textureRegion_baloon_green); 
		this.sprite_baloon3[4] = new Sprite(180, 470, this.textureRegion_baloon_pink); 
		this.sprite_baloon3[5] = new Sprite(180, 470, this.textureRegion_baloon_purple); 
		this.sprite_baloon3[6] = new Sprite(180, 470, this.textureRegion_baloon_red); 
		this.sprite_baloon3[7] = new Sprite(180, 470, this.textureRegion_baloon_yellow); 
		
		//4th verticle line
		this.sprite_baloon4[0] = new Sprite(270, 470, this.textureRegion_baloon_acqua); 
		this.sprite_baloon4[1] = new Sprite(270, 470, this.textureRegion_baloon_blue); 
		this.sprite_baloon4[2] = new Sprite(270, 470, this.textureRegion_baloon_brown); 
		this.sprite_baloon4[3] = new Sprite(270, 470, this.textureRegion_baloon_green); 
		this.sprite_baloon4[4] = new Sprite(270, 470, this.textureRegion_baloon_pink); 
		this.sprite_baloon4[5] = new Sprite(270, 470, this.textureRegion_baloon_purple); 
		this.sprite_baloon4[6] = new Sprite(270, 470, this.textureRegion_baloon_red); 
		this.sprite_baloon4[7] = new Sprite(270, 470, this.textureRegion_baloon_yellow); 
		
		//5th verticle line
		this.sprite_baloon5[0] = new Sprite(360, 470, this.textureRegion_baloon_acqua); 
		this.sprite_baloon5[1] = new Sprite(360, 470, this.textureRegion_baloon_blue); 
		this.sprite_baloon5[2] = new Sprite(360, 470, this.textureRegion_baloon_brown); 
		this.sprite_baloon5[3] = new Sprite(360, 470, this.textureRegion_baloon_green); 
		this.sprite_baloon5[4] = new Sprite(360, 470, this.textureRegion_baloon_pink); 
		this.sprite_baloon5[5] = new Sprite(360, 470, this.textureRegion_baloon_purple); 
		this.sprite_baloon5[6] = new Sprite(360, 470, this.textureRegion_baloon_red); 
		this.sprite_baloon5[7] = new Sprite(360, 470, this.textureRegion_baloon_yellow); 
		
		//6th verticle line
		this.sprite_baloon6[0] = new Sprite(450, 470, this.textureRegion_baloon_acqua); 
		this.sprite_baloon6[1] = new Sprite(450, 470, this.textureRegion_baloon_blue); 
		this.sprite_baloon6[2] = new Sprite(450, 470, this.textureRegion_baloon_brown); 
		this.sprite_baloon6[3] = new Sprite(450, 470, this.textureRegion_baloon_green); 
		this.sprite_baloon6[4] = new Sprite(450, 470, this.textureRegion_baloon_pink); 
		this.sprite_baloon6[5] = new Sprite(450, 470, this.textureRegion_baloon_purple); 
		this.sprite_baloon6[6] = new Sprite(450, 470, this.textureRegion_baloon_red); 
		this.sprite_baloon6[7] = new Sprite(450, 470, this.textureRegion_baloon_yellow); 
		
		//7th verticle line
		this.sprite_baloon7[0] = new Sprite(540, 470, this.textureRegion_baloon_acqua); 
		this.sprite_baloon7[1] = new Sprite(540, 470, this.textureRegion_baloon_blue); 
		this.sprite_baloon7[2] = new Sprite(540, 470, this.textureRegion_baloon_brown); 
		this.sprite_baloon7[3] = new Sprite(540, 470, this.textureRegion_baloon_green); 
		this.sprite_baloon7[4] = new Sprite(540, 470, this.textureRegion_baloon_pink); 
		this.sprite_baloon7[5] = new Sprite(540, 470, this.textureRegion_baloon_purple); 
		this.sprite_baloon7[6] = new Sprite(540, 470, this.textureRegion_baloon_red); 
		this.sprite_baloon7[7] = new Sprite(540, 470, this.textureRegion_baloon_yellow); 
		
		//8th verticle line
		this.sprite_baloon8[0] = new Sprite(630, 470, this.textureRegion_baloon_acqua); 
		this.sprite_baloon8[1] = new Sprite(630, 470, this.textureRegion_baloon_blue); 
		this.sprite_baloon8[2] = new Sprite(630, 470, this.textureRegion_baloon_brown); 
		this.sprite_baloon8[3] = new Sprite(630, 470, this.textureRegion_baloon_green); 
		this.sprite_baloon8[4] = new Sprite(630, 470, this.textureRegion_baloon_pink); 
		this.sprite_baloon8[5] = new Sprite(630, 470, this.textureRegion_baloon_purple); 
		this.sprite_baloon8[6] = new Sprite(630, 470, this.textureRegion_baloon_red); 
		this.sprite_baloon8[7] = new Sprite(630, 470, this.textureRegion_baloon_yellow); 
		
		
		// Each mover's constructor attaches its starting sprite on this thread, so all eight are
		// in the scene before the touch listener is set; each column then runs on its own thread.
		// The indices passed here match the random_numN seeds.
		new Thread(new movefirst(sprite_baloon[3])).start(); 
		
		new Thread(new movesecond(sprite_baloon2[3])).start();
		
		new Thread(new movethird(sprite_baloon3[5])).start();
		
		new Thread(new movefourth(sprite_baloon4[0])).start();
		
		new Thread(new movefifth(sprite_baloon5[3])).start();
		
		new Thread(new movesixth(sprite_baloon6[6])).start();
		
		new Thread(new moveseventh(sprite_baloon7[7])).start();
		 
		new Thread(new moveeightth(sprite_baloon8[3])).start();
	    
		
		// On each ACTION_DOWN, while holding the same activity monitor as the movers' life
		// updates, the listener tests the active sprite of all eight columns and then the score
		// button.
		this.scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener(){
			@Override
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent)
			{
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
					synchronized (BalloonAndEngine_Level_Acqua_Green.this) {
						
						int i=0;
						for(i=0;i<8;i++){
							
							// A sprite counts only if it is visible and attached, which limits the
							// test to the one balloon each column is showing; after the round ends
							// all are hidden, so nothing scores.
							if(sprite_baloon[i].isVisible() && sprite_baloon[i].getParent() != null){
								
								// The hit box runs from the sprite's corner to 59 px past it on
								// both axes (atlas width 64 minus 5), with the width used for y as
								// well. A balloon at (90, 200) is hit by touches with x in 90..149
								// and y in 200..259.
								float x_plus = sprite_baloon[i].getX() + texture_baloon_red.getWidth()-5;
								float x_minus = sprite_baloon[i].getX();
								float y_plus = sprite_baloon[i].getY() + texture_baloon_red.getWidth()-5;
								float y_minus = sprite_baloon[i].getY();
								
								if(pSceneTouchEvent.getY() <= y_plus && pSceneTouchEvent.getY() >= y_minus && pSceneTouchEvent.getX() <= x_plus && pSceneTouchEvent.getX() >= x_minus){
									// Index level_color_num (0) or 3 is forbidden: the score drops
									// by 10 and stops at 0, so 14 becomes 4 and 7 becomes 0, and
									// then a life is lost through checklife.
									if(i == level_color_num || i == 3){	
											if(shootcount > 10){
												shootcount = shootcount - 10;
											}else{
												shootcount = 0;
											}
									        lifecount++;
									       
									        Log.d("Life Count =====>"," = "+lifecount);
									        checklife();
									}else{
										    // Any other color is a good pop worth one point, with
										    // the explosion sound.
										    shootcount++;
										    mExplosionSound.play();
									}
									// The score text is refreshed after either branch, so a
									// forbidden tap shows the reduced score at once.
									fpsText.setText("SCORE : "+shootcount);     
									// Hiding the sprite tells its mover to respawn the column on
									// its next pass, and the visibility check above keeps a second
									// tap from scoring it again.
									sprite_baloon[i].setVisible(false);
								}
							}
						}
						
						// Columns two to eight repeat the same test, scoring and hiding on their
						// own arrays, within the same touch.
						for(i=0;i<8;i++){
							
							if(sprite_baloon2[i].isVisible() && sprite_baloon2[i].getParent() != null){
								float x_plus = sprite_baloon2[i].getX() + texture_baloon_red.getWidth()-5;
								float x_minus = sprite_baloon2[i].getX();
								float y_plus = sprite_baloon2[i].getY() + texture_baloon_red.getWidth()-5;
								float y_minus = sprite_baloon2[i].getY();
								
								if(pSceneTouchEvent.getY() <= y_plus && pSceneTouchEvent.getY() >= y_minus && pSceneTouchEvent.getX() <= x_plus && pSceneTouchEvent.getX() >= x_minus){
									if(i == level_color_num || i == 3){
											if(shootcount > 10){
												shootcount = shootcount - 10;
											}else{
												shootcount = 0;
											}
											lifecount++;
											Log.d("Life Count =====>"," = "+lifecount);
											checklife();
									}else{
											shootcount++;
											mExplosionSound.play();	
									}
									   
									fpsText.setText("SCORE : "+shootcount);    
									sprite_baloon2[i].setVisible(false);
								}
							}
						}
				
						for(i=0;i<8;i++){
							if(sprite_baloon3[i].isVisible() && sprite_baloon3[i].getParent() != null){
								float x_plus = sprite_baloon3[i].getX() + texture_baloon_red.getWidth()-5;
								float x_minus = sprite_baloon3[i].getX();
								float y_plus = sprite_baloon3[i].getY() + texture_baloon_red.getWidth()-5;
								float y_minus = sprite_baloon3[i].getY();
								
								if(pSceneTouchEvent.getY() <= y_plus && pSceneTouchEvent.getY() >= y_minus && pSceneTouchEvent.getX() <= x_plus && pSceneTouchEvent.getX() >= x_minus){
									if(i == level_color_num || i == 3){
											if(shootcount > 10){
												shootcount = shootcount - 10;
											}else{
												shootcount = 0;
											}
									    lifecount++;
									    Log.d("Life Count =====>"," = "+lifecount);
									    checklife();
									}else{
										    shootcount++;
										    mExplosionSound.play();
									}
									  
									fpsText.setText("SCORE : "+shootcount);    
									sprite_baloon3[i].setVisible(false);
								}
							}
						}
						
						for(i=0;i<8;i++){
							
							if(sprite_baloon4[i].isVisible() && sprite_baloon4[i].getParent() != null){
								float x_plus = sprite_baloon4[i].getX() + texture_baloon_red.getWidth()-5;
								float x_minus = sprite_baloon4[i].getX();
								float y_plus = sprite_baloon4[i].getY() + texture_baloon_red.getWidth()-5;
								float y_minus = sprite_baloon4[i].getY();
								
								if(pSceneTouchEvent.getY() <= y_plus && pSceneTouchEvent.getY() >= y_minus && pSceneTouchEvent.getX() <= x_plus && pSceneTouchEvent.getX() >= x_minus){
									if(i == level_color_num|| i == 3){
										if(shootcount > 10){
											shootcount = shootcount - 10;
										}else{
											shootcount = 0;
										}
										lifecount++;
										Log.d("Life Count =====>"," = "+lifecount);
										checklife();
									}else{
										shootcount++;
										mExplosionSound.play();
									}
									    
									fpsText.setText("SCORE : "+shootcount);     
									sprite_baloon4[i].setVisible(false);
								}
							}
						}
						
						for(i=0;i<8;i++){
							
							if(sprite_baloon5[i].isVisible() && sprite_baloon5[i].getParent() != null){
								float x_plus = sprite_baloon5[i].getX() + texture_baloon_red.getWidth()-5;
								float x_minus = sprite_baloon5[i].getX();
								float y_plus = sprite_baloon5[i].getY() + texture_baloon_red.getWidth()-5;
								float y_minus = sprite_baloon5[i].getY();
								
								if(pSceneTouchEvent.getY() <= y_plus && pSceneTouchEvent.getY() >= y_minus && pSceneTouchEvent.getX() <= x_plus && pSceneTouchEvent.getX() >= x_minus){
									if(i == level_color_num || i == 3){
										if(shootcount > 10){
											shootcount = shootcount - 10;
										}else{
											shootcount = 0;
										}
										lifecount++;
										Log.d("Life Count =====>"," = "+lifecount);
										checklife();
									}else{
										shootcount++;
										mExplosionSound.play();
									}	
									fpsText.setText("SCORE : "+shootcount);     
									sprite_baloon5[i].setVisible(false);
								}
							}
						}
						
						for(i=0;i<8;i++){
							
							if(sprite_baloon6[i].isVisible() && sprite_baloon6[i].getParent() != null){
								float x_plus = sprite_baloon6[i].getX() + texture_baloon_red.getWidth()-5;
								float x_minus = sprite_baloon6[i].getX();
								float y_plus = sprite_baloon6[i].getY() + texture_baloon_red.getWidth()-5;
								float y_minus = sprite_baloon6[i].getY();
								
								if(pSceneTouchEvent.getY() <= y_plus && pSceneTouchEvent.getY() >= y_minus && pSceneTouchEvent.getX() <= x_plus && pSceneTouchEvent.getX() >= x_minus){
									if(i == level_color_num || i == 3){
										if(shootcount > 10){
											shootcount = shootcount - 10;
										}else{
											shootcount = 0;
										}
										lifecount++;
										Log.d("Life Count =====>"," = "+lifecount);
										checklife();
									}else{
										shootcount++;
										mExplosionSound.play();
									}
									    
									fpsText.setText("SCORE : "+shootcount);     
									sprite_baloon6[i].setVisible(false);
								}
							}
						}
				
						for(i=0;i<8;i++){
					
							if(sprite_baloon7[i].isVisible() && sprite_baloon7[i].getParent() != null){
								float x_plus = sprite_baloon7[i].getX() + texture_baloon_red.getWidth()-5;
								float x_minus = sprite_baloon7[i].getX();
								float y_plus = sprite_baloon7[i].getY() + texture_baloon_red.getWidth()-5;
								float y_minus = sprite_baloon7[i].getY();
								
								if(pSceneTouchEvent.getY() <= y_plus && pSceneTouchEvent.getY() >= y_minus && pSceneTouchEvent.getX() <= x_plus && pSceneTouchEvent.getX() >= x_minus){
									if(i == level_color_num || i == 3){
										if(shootcount > 10){
											shootcount = shootcount - 10;
										}else{
											shootcount = 0;
										}
										lifecount++;
										Log.d("Life Count =====>"," = "+lifecount);
										checklife();
									}else{
										shootcount++;
										mExplosionSound.play();
									}	
									fpsText.setText("SCORE : "+shootcount);     
									sprite_baloon7[i].setVisible(false);
								}
							}
						}
				
						for(i=0;i<8;i++){
							
							if(sprite_baloon8[i].isVisible() && sprite_baloon8[i].getParent() != null){
								float x_plus = sprite_baloon8[i].getX() + texture_baloon_red.getWidth()-5;
								float x_minus = sprite_baloon8[i].getX();
								float y_plus = sprite_baloon8[i].getY() + texture_baloon_red.getWidth()-5;
								float y_minus = sprite_baloon8[i].getY();
								
								if(pSceneTouchEvent.getY() <= y_plus && pSceneTouchEvent.getY() >= y_minus && pSceneTouchEvent.getX() <= x_plus && pSceneTouchEvent.getX() >= x_minus){
									if(i == level_color_num || i == 3){
										if(shootcount > 10){
											shootcount = shootcount - 10;
										}else{
											shootcount = 0;
										}
										lifecount++;
										Log.d("Life Count =====>"," = "+lifecount);
										checklife();
									}else{
										shootcount++;
										mExplosionSound.play();
									}	
									fpsText.setText("SCORE : "+shootcount);     
									sprite_baloon8[i].setVisible(false);
								}
							}
						}
						
						// The button box is x+5 to x+60 and y to y+60; at (350, 220) that is x
						// 355..410 and y 220..280.
						if(scorebutton.isVisible()){
							float x_plus = scorebutton.getX()+60;
							float x_minus = scorebutton.getX()+5;
							float y_plus = scorebutton.getY()+60;
							float y_minus = scorebutton.getY();
							
							if(pSceneTouchEvent.getY() <= y_plus && pSceneTouchEvent.getY() >= y_minus && pSceneTouchEvent.getX() <= x_plus && pSceneTouchEvent.getX() >= x_minus){
								scorebutton.setVisible(false);
								
								// The score goes to showscore through its static field rather than
								// the intent, so it is set before the activity starts.
								showscore.finalcount = shootcount;
								Intent intent = new Intent(BalloonAndEngine_Level_Acqua_Green.this,showscore.class);
								BalloonAndEngine_Level_Acqua_Green.this.startActivity(intent);
								// Finishing removes this level, so Back from the score screen does
								// not return to it.
								BalloonAndEngine_Level_Acqua_Green.this.finish();
							}
						}
					}
				}
				
				// Every touch is consumed, whether or not it was a down event or hit anything.
				return true;
			}
		});   
		
		return this.scene;
	}


	@Override
	public void onLoadComplete() {
	}

	@Override
	protected void onDestroy() {
		// Setting current to end makes each mover's loop condition false, so the threads leave
		// their loops once their current pass ends.
		current = end;
		super.onDestroy();
	}

	// ===========================================================
    // Methods
    // ===========================================================
	
	public Sprite random_sprite1( ) {
		// A new Random on each call picks 0 to 7, so the same sprite may come back. The index is
		// stored in random_num1 so the mover can later tell whether the color it shows is
		// forbidden.
		random_num1 = new Random().nextInt(8);
		return sprite_baloon[random_num1];
	}
	
	/**
	 * The same pick for column two; each column has its own method, field and array, so columns
	 * never share a sprite.
	 */
	public Sprite random_sprite2( ) {
		random_num2 = new Random().nextInt(8);
		return sprite_baloon2[random_num2];
	}
	
	public Sprite random_sprite3( ) {
		random_num3 = new Random().nextInt(8);
		return sprite_baloon3[random_num3];
	}
	
	public Sprite random_sprite4( ) {
		random_num4 = new Random().nextInt(8);
		return sprite_baloon4[random_num4];
	}
	
	public Sprite random_sprite5( ) {
		random_num5 = new Random().nextInt(8);
		return sprite_baloon5[random_num5];
	}
	
	public Sprite random_sprite6( ) {
		random_num6 = new Random().nextInt(8);
		return sprite_baloon6[random_num6];
	}
	
	public Sprite random_sprite7( ) {
		random_num7 = new Random().nextInt(8);
		return sprite_baloon7[random_num7];
	}
	
	public Sprite random_sprite8( ) {
		random_num8 = new Random().nextInt(8);
		return sprite_baloon8[random_num8];
	}
	
	
	
	/**
	 * Mover for the column at x 10, one pixel per 25 ms plus handler delay, so 455 px from 470 to
	 * 15 takes about 11.4 s. Unlike the other movers, its constructor does not set a position; the
	 * sprite keeps the x 10, y 470 it was built with.
	 */
	public class movefirst implements Runnable{
		 
		 /**
		  * The sprite this column shows now, replaced on each respawn; the mover thread writes it
		  * and the handler reads it to move it.
		  */
		 Sprite s1;
		 
		 public movefirst(Sprite sprite){
			
			 this.s1 = sprite;
			 scene.attachChild(s1);
		 }
		 
		@Override
		public void run() {
			
			checkEnd();
            // The loop ends after the deadline, once current is set to end, or if the sprite
            // reaches y 10 or above; respawning at 15 normally keeps it below that line.
            while (s1.getY() > 10 && (current < end) && System.currentTimeMillis() < end) {
                   try{
                          // A respawn happens when the balloon has climbed to y 15 or a tap has
                          // hidden it.
                          if(s1.getY() <= 15 || (!s1.isVisible())){

                        	 Log.d("THread is....","Running.............");
                        	 // a balloon that should have been popped escaped at the top: lose a life
                        	 if(s1.isVisible() && random_num1 != level_color_num && random_num1 != 3){
                        		 synchronized (BalloonAndEngine_Level_Acqua_Green.this) {
                        		 lifecount++;
                        		 Log.d("Life Count =====>"," = "+lifecount);
                        		 checklife();
                        		 }
                        	 }
                        	 // Once the round is over the column is left as it is, so the hidden
                        	 // sprites are not brought back.
                        	 if (current >= end) break;
                        	 	
                        	 s1.setPosition(10, 470);
                             s1.clearEntityModifiers();
                             // The old sprite is cleared before another one is chosen and then swapped
                             // out, so the same array entry can be picked and attached again.
                             s1.reset();
                             final Sprite oldsprite = s1;

                             final Sprite newsprite = random_sprite1();
                      	   	 s1 = newsprite;
                      	 
                             swapBalloon(oldsprite, s1);
                             // The position is set again after the swap, so the chosen sprite
                             // starts at the bottom even if it last stopped elsewhere.
                             s1.setPosition(10, 470);
                          }
                   // The sleep sets the column's speed; the actual move runs in the handler.
                   Thread.sleep(25);

                   // Each tick posts a message instead of moving the sprite on this thread; the
                   // handler runs on the looper of the thread that built the mover.
                   handler.sendMessage(handler.obtainMessage());

                   }catch(Exception e){
                	   // Any exception, an interrupted sleep among them, is logged and the loop
                	   // keeps going.
                	   Log.d("Error=============>", e.toString());
                   }
            }
		}
		// moves the balloon one pixel up on every tick
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message message) {
				s1.setPosition(s1.getX(), s1.getY() -1);
				// checkEnd runs after every move, so the deadline is noticed within one tick of
				// whichever column moves next.
				checkEnd();
	      	}
		};	
	}

	/**
	 * Mover for the column at x 90, one pixel per 15 ms. Its catch block logs exceptions and the
	 * loop goes on.
	 */
	public class movesecond implements Runnable{
		 
		 Sprite s2;
		 
		 /**
		  * The constructor places the starting sprite at x 90, y 470 and attaches it, as the other
		  * movers after the first do for their own columns.
		  */
		 public movesecond(Sprite sprite){
			
			 this.s2 = sprite;
			 s2.setPosition(90, 470);
			 scene.attachChild(s2);
		}
			 
		@Override
		public void run() {
			checkEnd();
            while (s2.getY() > 10 && (current < end) && System.currentTimeMillis() < end) {
                   try{
                	   if(s2.getY() <= 15 || (!s2.isVisible())){

                		 if(s2.isVisible() && random_num2 != level_color_num && random_num2 != 3){
                			 synchronized (BalloonAndEngine_Level_Acqua_Green.this) {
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
                   // 15 ms per pixel makes this the fastest column: 455 px in about 6.8 s, plus
                   // handler delay.
                   Thread.sleep(15);

                   handler.sendMessage(handler.obtainMessage());

                   }catch(Exception e){
                	   Log.d("Error=============>", e.toString());

                   }
            }
		}
		Handler handler = new Handler() {
			
			@Override
			public void handleMessage(Message message) {
				s2.setPosition(s2.getX(), s2.getY() -1);
				checkEnd();
	      	}
		};	
	}

	/**
	 * Mover for x 180 at 23 ms per pixel, following the same steps as movefirst with random_num3
	 * tracking its color.
	 */
	public class movethird implements Runnable{
		 
		 Sprite s3;
		 
		 public movethird(Sprite sprite){
			
			 this.s3 = sprite;
			 s3.setPosition(180, 470);
			 scene.attachChild(s3);
		}
			 
		@Override
		public void run() {
			
			checkEnd();
            while (s3.getY() > 10 && (current < end) && System.currentTimeMillis() < end) {
                   try{
                          if(  s3.getY() <= 15 || (!s3.isVisible())){
                        	  if(s3.isVisible() && random_num3 != level_color_num && random_num3 != 3){
                        	  		synchronized (BalloonAndEngine_Level_Acqua_Green.this) {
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
                   Thread.sleep(23);

                   handler.sendMessage(handler.obtainMessage());

                   }catch(Exception e){
                	   Log.d("Error=============>", e.toString());

                   }
            }
		}
		Handler handler = new Handler() {
			
			@Override
			public void handleMessage(Message message) {
				s3.setPosition(s3.getX(), s3.getY() -1);
				checkEnd();
	      	}
		};	
	}

	/**
	 * Mover for x 270 at 16 ms per pixel. Its starting sprite is index 0, the forbidden acqua,
	 * matching random_num4's seed of 0, so letting that first balloon escape costs no life.
	 */
	public class movefourth implements Runnable{
		 
		 Sprite s4;
		 
		 public movefourth(Sprite sprite){
			
			 this.s4 = sprite;
			 s4.setPosition(270, 470);
			 scene.attachChild(s4);
		}

			 
		@Override
		public void run() {
			
			checkEnd();
            while (s4.getY() > 10 && (current < end) && System.currentTimeMillis() < end) {
                   try{
                          if(  s4.getY() <= 15 || (!s4.isVisible())){
                        	  
                        	  if(s4.isVisible() && random_num4 != level_color_num && random_num4 != 3){
                        		  	synchronized (BalloonAndEngine_Level_Acqua_Green.this) {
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
                   // 16 ms per pixel, close to the second column's 15 ms, so these two are the
                   // quickest.
                   Thread.sleep(16);

                   handler.sendMessage(handler.obtainMessage());

                   }catch(Exception e){
                	   Log.d("Error=============>", e.toString());

                   }
            }
		}
		Handler handler = new Handler() {
			
			@Override
			public void handleMessage(Message message) {
				s4.setPosition(s4.getX(), s4.getY() -1);
				checkEnd();
	      	}
		};	
	}

	/**
	 * Mover for x 360 at 17 ms per pixel; random_num5 tracks its color.
	 */
	public class movefifth implements Runnable{
		 
		 Sprite s5;
		 
		 public movefifth(Sprite sprite){
			
			 this.s5 = sprite;
			 s5.setPosition(360, 470);
			 scene.attachChild(s5);
		}
			 
		@Override
		public void run() {
			checkEnd();
            while (s5.getY() > 10 && (current < end) && System.currentTimeMillis() < end) {
                   try{
                          if(  s5.getY() <= 15 || (!s5.isVisible())){
                        
                        	  if(s5.isVisible() && random_num5 != level_color_num && random_num5 != 3){
                        		  	synchronized (BalloonAndEngine_Level_Acqua_Green.this) {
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
                   Thread.sleep(17);

                   handler.sendMessage(handler.obtainMessage());

                   }catch(Exception e){
                	   Log.d("Error=============>", e.toString());

                   }
            }
		}
		Handler handler = new Handler() {
			
			@Override
			public void handleMessage(Message message) {
				s5.setPosition(s5.getX(), s5.getY() -1);
				checkEnd();
	      	}
		};	
	}

	/**
	 * Mover for x 450 at 24 ms per pixel; random_num6 tracks its color.
	 */
	public class movesixth implements Runnable{
		 
		 Sprite s6;
		 
		 public movesixth(Sprite sprite){
			
			 this.s6 = sprite;
			 s6.setPosition(450, 470);
			 scene.attachChild(s6);
		}
			 
		@Override
		public void run() {
			checkEnd();
            while (s6.getY() > 10 && (current < end) && System.currentTimeMillis() < end) {
                   try{
                          if(  s6.getY() <= 15 || (!s6.isVisible())){
                        	  if(s6.isVisible() && random_num6 != level_color_num && random_num6 != 3){
                        		  	synchronized (BalloonAndEngine_Level_Acqua_Green.this) {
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
                   Thread.sleep(24);

                   handler.sendMessage(handler.obtainMessage());

                   }catch(Exception e){
                	   Log.d("Error=============>", e.toString());

                   }
            }
		}
		Handler handler = new Handler() {
			
			@Override
			public void handleMessage(Message message) {
				s6.setPosition(s6.getX(), s6.getY() -1);
				checkEnd();
	      	}
		};	
	}

	/**
	 * Mover for x 540 at 24 ms per pixel; random_num7 tracks its color, and its first sprite is
	 * index 7, yellow.
	 */
	public class moveseventh implements Runnable{
		 
		 Sprite s7;
		 
		 public moveseventh(Sprite sprite){
			
			 this.s7 = sprite;
			 s7.setPosition(540, 470);
			 scene.attachChild(s7);
		}
			 
		@Override
		public void run() {
			
			checkEnd();
            while (s7.getY() > 10 && (current < end) && System.currentTimeMillis() < end) {
                   try{
                          if(  s7.getY() <= 15 || (!s7.isVisible())){

                        	  if(s7.isVisible() && random_num7 != level_color_num && random_num7 != 3){
                        		  	synchronized (BalloonAndEngine_Level_Acqua_Green.this) {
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
                   Thread.sleep(24);

                   handler.sendMessage(handler.obtainMessage());

                   }catch(Exception e){
                	   Log.d("Error=============>", e.toString());

                   }
            }
		}
		Handler handler = new Handler() {
			
			@Override
			public void handleMessage(Message message) {
				s7.setPosition(s7.getX(), s7.getY() -1);
				checkEnd();
	      	}
		};	
	}

	/**
	 * Mover for x 630, the rightmost column, at 23 ms per pixel; random_num8 tracks its color.
	 */
	public class moveeightth implements Runnable{
		 
		 Sprite s8;
		 
		 public moveeightth(Sprite sprite){
			
			 this.s8 = sprite;
			 s8.setPosition(630, 470);
			 scene.attachChild(s8);
		}
			 
		@Override
		public void run() {
			
			checkEnd();
            while (s8.getY() > 10 && (current < end) && System.currentTimeMillis() < end) {
                   try{
                          if(  s8.getY() <= 15 || (!s8.isVisible())){

                        	  if(s8.isVisible() && random_num8 != level_color_num && random_num8 != 3){
                        		  	synchronized (BalloonAndEngine_Level_Acqua_Green.this) {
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
                   Thread.sleep(23);

                   handler.sendMessage(handler.obtainMessage());

                   }catch(Exception e){
                	   Log.d("Error=============>", e.toString());

                   }
            }
		}
		Handler handler = new Handler() {
			
			@Override
			public void handleMessage(Message message) {
				s8.setPosition(s8.getX(), s8.getY() -1);
				checkEnd();
	      	}
		};	
	}
	
	
	/**
	 * Detaches the old balloon and attaches the new one on the update thread, which owns the
	 * scene's child list. Detach runs first, so both may be the same sprite.
	 */
	private void swapBalloon(final Sprite oldSprite, final Sprite newSprite) {
		// The swap is queued for a later engine update, so it happens after the mover has already
		// set the new sprite's position.
		mEngine.runOnUpdateThread(new Runnable() {
			public void run() {
				scene.detachChild(oldSprite);
				scene.attachChild(newSprite);
			}
		});
	}

	/**
	 * Called after each life loss, from the touch handler or a mover while it holds the activity
	 * monitor. Each test is an equality, so it acts once each at 1, 2 and 3 losses and does
	 * nothing for higher counts.
	 */
	public void checklife(){
		if(lifecount == 1){
    		sprite_heart3.setVisible(false);
    		// The first two losses each remove one heart and play the loser sound, e.g. lifecount
    		// 2 hides the middle heart at y 90.
    		mLooserSound.play();
    	}
    	if(lifecount == 2){
    		sprite_heart2.setVisible(false);
    		mLooserSound.play();
    	}
    	if(lifecount == 3){
    		// The third loss ends the round: it requests the interstitial, hides the last heart,
    		// stops the movers through current, stops music, hides every balloon and shows the
    		// score button.
    		showInterstitial();
    		sprite_heart.setVisible(false);
    		current = end;
    		if(mMusic.isPlaying()){
    			mMusic.stop();
    		}
			mStopSound.play();
    		for(int j=0;j<8;j++){
				sprite_baloon[j].setVisible(false);
				sprite_baloon2[j].setVisible(false);
				sprite_baloon3[j].setVisible(false);
				sprite_baloon4[j].setVisible(false);
				sprite_baloon5[j].setVisible(false);
				sprite_baloon6[j].setVisible(false);
				sprite_baloon7[j].setVisible(false);
				sprite_baloon8[j].setVisible(false);
			}
			scorebutton.setVisible(true);
    	}
	}
	
	/**
	 * Ends the round on time with the same steps as the third life in checklife, except that the
	 * hearts stay as they are.
	 */
	public void checkEnd( ) {
		
		// Each column's handler calls this after every one-pixel move, but it acts only once
		// after the deadline: it sets current to end, so later calls do nothing.
		if(System.currentTimeMillis() > end && current < end){
			current = end;
			showInterstitial();
			if(mMusic.isPlaying()){
				mMusic.stop();
			}
			mStopSound.play();
			
			for(int j=0;j<8;j++){
				sprite_baloon[j].setVisible(false);
				sprite_baloon2[j].setVisible(false);
				sprite_baloon3[j].setVisible(false);
				sprite_baloon4[j].setVisible(false);
				sprite_baloon5[j].setVisible(false);
				sprite_baloon6[j].setVisible(false);
				sprite_baloon7[j].setVisible(false);
				sprite_baloon8[j].setVisible(false);
			}
			
			scorebutton.setVisible(true);
		}
	}
	
	
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
	// Back ends the round: movers stop through current, music stops and the activity finishes
	// without opening the score screen.
	if (keyCode == KeyEvent.KEYCODE_BACK)
	{
		showInterstitial();
		current = end;
		if(mMusic.isPlaying()){
			mMusic.stop();
		}
		this.finish();
		
	}
	// Only Back is consumed; other keys such as volume reach the default handling.
	return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
}
	
	
	public void loadInterstitial() {
		// Builds one request with the emulator and one more device id string registered as test
		// devices; it is called only once, from onLoadResources.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE").build();
		interstitialAd.loadAd(adRequest);
	}

	public void showInterstitial() {
		// Callers include the mover handlers and the touch listener, so the check and show are
		// posted to the UI thread; if no ad has loaded, nothing is shown and the game goes on.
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
	 * Maps the four AdRequest error codes to text for the failure log; any other code returns an
	 * empty string.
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
