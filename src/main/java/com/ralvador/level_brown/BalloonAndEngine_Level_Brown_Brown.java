/*
 * Runs one timed level of a balloon-tapping game on AndEngine, in which brown balloons must be
 * left alone and every other colour must be tapped before it reaches the top. onLoadEngine,
 * onLoadResources and onLoadScene run in that order. The first sets a 720x480 landscape camera,
 * the second loads the interstitial ad, the sounds chosen by ringer mode, the textures and a font,
 * and the third builds the scene and starts eight worker threads, one per column. Each worker
 * lifts its current balloon through a Handler and swaps in a random colour when the balloon tops
 * out or is tapped. The touch listener and the workers share lifecount, shootcount, the per-column
 * colour indices and the current/end pair, and they take the activity lock around life changes.
 * Losing three lives, passing the 120 second deadline or pressing back sets current to end, which
 * stops the workers; the first two also hide the balloons and reveal a score button that opens
 * showscore.
 */
package com.ralvador.level_brown;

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
 * All level state lives in instance fields, so the inner mover classes, the touch listener and the
 * end paths read and write the same counters and sprites.
 */
public class BalloonAndEngine_Level_Brown_Brown extends BaseGameActivity {
	/**
	 * Set in onLoadScene before any mover is built; mover constructors attach to it and
	 * swapBalloon detaches and attaches on it, so it must exist before the first mover is
	 * constructed.
	 */
	private Scene scene;
	
	
	/**
	 * Every hard-coded position below is in this 720x480 space rather than screen pixels: columns
	 * from x 10 to 630, a start height of y 470 and hearts at x 688. RatioResolutionPolicy keeps
	 * this aspect ratio on any screen.
	 */
	private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 480;
	private Camera mCamera;

	private Texture mFontTexture;

	private Font mFont;
	 /**
	  * Played on each scoring tap. In silent and vibrate ringer modes it is created from the same
	  * asset as every other sound.
	  */
	 private Sound mExplosionSound;
	
	private Sound mLooserSound;
	
	/**
	 * Loops and starts playing only in normal ringer mode. Every end path stops it only when
	 * isPlaying reports true, so the never-started track of the other modes is left alone.
	 */
	private Music mMusic;
	private Sound mStopSound;
	// ... Texture for the Textures
		private BitmapTextureAtlas texture_background,texture_baloon_acqua,texture_baloon_blue,
		texture_baloon_brown,texture_baloon_green,texture_baloon_pink,texture_baloon_purple,texture_baloon_red,
		texture_baloon_yellow,texture_heart,scorebuttonTexture;
		
		// ... Texture region for Textures
		public TextureRegion textureRegion_background,textureRegion_baloon_acqua,textureRegion_baloon_blue,
		textureRegion_baloon_brown,textureRegion_baloon_green,textureRegion_baloon_pink,textureRegion_baloon_purple,textureRegion_baloon_red,
		textureRegion_baloon_yellow,textureRegion_heart,scorebuttonTextureRegion;
		
		// ... Define sprite for sprites
		private Sprite sprite_background,sprite_heart,sprite_heart2,sprite_heart3,scorebutton;
		
	/**
	 * Index into each column's sprite array of the colour the player must not tap; slot 2 of every
	 * column is built from textureRegion_baloon_brown. The touch listener and the movers test
	 * against this field and also against the literal 2.
	 */
	private int level_color_num = 2;
	/**
	 * Used only to build the opening toast text.
	 */
	private String level_color_name = "Brown";
	/**
	 * Colour index of the balloon each column currently shows, one field per column in order. The
	 * starting values pick the first balloons in onLoadScene: column 1 acqua, column 2 blue,
	 * column 3 brown, and so on. random_spriteN rewrites its field together with the sprite, so a
	 * mover can tell whether the balloon that reached the top was brown.
	 */
	int random_num1 = 0,random_num2 = 1,random_num3 = 2,random_num4 = 0,random_num5 = 2,random_num6 = 2,
				random_num7 = 1,random_num8 = 0;
	
	// ... life count check
			int lifecount = 0;
		// ... score count 
		int shootcount = 0;
		// ... Time Field
		long start = System.currentTimeMillis();
		/**
		 * Not a running clock: it keeps its construction-time value until an end path sets it to
		 * end. While current < end the round is live, and every mover loop and end path tests that
		 * condition.
		 */
		long current = System.currentTimeMillis();
		/**
		 * Fixed when the activity object is constructed, so the 120000 ms count from then and not
		 * from when the scene first appears. checkEnd and the mover loops compare the wall clock
		 * against it.
		 */
		long end = start + 120 * 1000; // 120 seconds * 1000 ms/sec 
		
		// ... array sprite is 8 becoz we had 8 color for the balloon so 8 array should be there ..
		
		private Sprite[] sprite_baloon = new Sprite[8];
		/**
		 * Each array is one column indexed by colour in the order acqua, blue, brown, green, pink,
		 * purple, red, yellow. A column has one sprite attached at a time, because swapBalloon
		 * detaches the old one before attaching the new one.
		 */
		private Sprite[] sprite_baloon2 = new Sprite[8];
		private Sprite[] sprite_baloon3 = new Sprite[8];
		private Sprite[] sprite_baloon4 = new Sprite[8];
		private Sprite[] sprite_baloon5 = new Sprite[8];
		private Sprite[] sprite_baloon6 = new Sprite[8];
		private Sprite[] sprite_baloon7 = new Sprite[8];
		private Sprite[] sprite_baloon8 = new Sprite[8];
		
		int x, y;
		
	
		// Define FullScreen Mode
	@Override
	public Engine onLoadEngine() {
		// Music and sound are enabled in these options so that mEngine.getSoundManager and
		// getMusicManager, used in onLoadResources, are available.
		mCamera = new Camera(0,0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera).setNeedsMusic(true).setNeedsSound(true));
	}

	private InterstitialAd interstitialAd;
	/**
     * Log tag for this sample application.
     */
    private static final String LOG_TAG = "InterstitialSample";
    /**
     * AdMob ad unit ID for interstitial ads.
     */
     private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	
	// loading the resourses ..
	@Override
	public void onLoadResources() {
		
		// Requesting here gives the ad the whole round to load. showInterstitial shows it only if
		// isLoaded is already true when an end path runs.
		interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AD_UNIT_ID);
        loadInterstitial();
        // The listener is attached after loadAd has been called, and both callbacks only log.
        // Neither retries, so after a failed request showInterstitial finds nothing loaded for the
        // rest of this activity.
        interstitialAd.setAdListener(new AdListener() {
            // Implement onAdLoaded() method to properly run the following behavior 
            // once an interstitial ad has been received, and is ready to be shown.
            @Override
            public void onAdLoaded() {
                Log.d(LOG_TAG, "onAdLoaded");
            }

            // Implement onAdFailedToLoad() method to properly run the following 
            // behavior when an interstitial ad request fails. 
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // getErrorReason turns the numeric code into text. For a code it does not map, the
                // parentheses in the log line stay empty.
                String message = String.format("onAdFailedToLoad (%s)", getErrorReason(errorCode));
                Log.d(LOG_TAG, message);
            }
        });
		
		// Set Texture Base Path 
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		// Set Audio Base Apth
		SoundFactory.setAssetBasePath("mfx/");
		
		// Get loaded to check what kind of mode is there
		AudioManager am = (AudioManager)this.getSystemService(Context.AUDIO_SERVICE);
		// Silent and vibrate modes create every sound from one asset and set up a non-looping
		// track that is never started. Only normal mode loads distinct sounds and starts looping
		// music. If a create call throws IOException, the error is only logged and the sounds
		// after it in that block stay unassigned.
		switch (am.getRingerMode()) {
		    case AudioManager.RINGER_MODE_SILENT:
		        Log.i("MyApp","Silent mode");
		        	try {
		        		
		    			mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), BalloonAndEngine_Level_Brown_Brown.this, "maun.mp3");
		    			mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), BalloonAndEngine_Level_Brown_Brown.this, "maun.mp3");
		    			mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), BalloonAndEngine_Level_Brown_Brown.this, "maun.mp3");
		    			 // MusicFactory keeps a base path separate from SoundFactory's, so it is
		    			 // set here as well before the music asset is read.
		    			 MusicFactory.setAssetBasePath("mfx/");
		    	            mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), BalloonAndEngine_Level_Brown_Brown.this, "maun.mp3");
		    	            mMusic.setLooping(false);
		    			
		    		} catch (IOException e) {
		    			Log.d("Eroor IO", "e"+e);
		    		}
		        break;
		    case AudioManager.RINGER_MODE_VIBRATE:
		        Log.i("MyApp","Vibrate mode");
		        try {
		    		
		    			mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), BalloonAndEngine_Level_Brown_Brown.this, "maun.mp3");
		    			mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), BalloonAndEngine_Level_Brown_Brown.this, "maun.mp3");
		    			mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), BalloonAndEngine_Level_Brown_Brown.this, "maun.mp3");
		    			 MusicFactory.setAssetBasePath("mfx/");
		    	            mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), BalloonAndEngine_Level_Brown_Brown.this, "maun.mp3");
		    	            mMusic.setLooping(false);
		    			
		    		} catch (IOException e) {
		    			Log.d("Eroor IO", "e"+e);
		    		}
		        break;
		    case AudioManager.RINGER_MODE_NORMAL:
		        Log.i("MyApp","Normal mode");
		       
	    		try {
	    			mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), BalloonAndEngine_Level_Brown_Brown.this, "slap_2.mp3");
	    			mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), BalloonAndEngine_Level_Brown_Brown.this, "looser.mp3");
	    			mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), BalloonAndEngine_Level_Brown_Brown.this, "shipbell.mp3");
	    			 MusicFactory.setAssetBasePath("mfx/");
	    	            mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), BalloonAndEngine_Level_Brown_Brown.this, "inside_scene_1.mp3");
	    	            mMusic.setLooping(true);
	    	            // Playback begins during resource loading, before the scene exists, and
	    	            // runs until an end path stops it.
	    	            mMusic.play();
	    		} catch (IOException e) {
	    			Log.d("Eroor IO", "e"+e);
	    		}

		        break;
		}
		
		// Define the Texture
		texture_background = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Define the Texture Region Asset
		textureRegion_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_background, this, "baloon_background.png", 0, 0);
		// Load the Textures
		mEngine.getTextureManager().loadTexture(texture_background);
		
		
		// Define the Texture
		texture_baloon_acqua = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Define the Texture Region Asset
		textureRegion_baloon_acqua = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_acqua, this, "baloon_acqua.png", 0, 0);
		// Load the Textures
		mEngine.getTextureManager().loadTexture(texture_baloon_acqua);
		// Define the Texture
		texture_baloon_blue = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Define the Texture Region Asset
		textureRegion_baloon_blue = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_blue, this, "baloon_blue.png", 0, 0);
		// Load the Textures
		mEngine.getTextureManager().loadTexture(texture_baloon_blue);
		// Define the Texture
		texture_baloon_brown = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Define the Texture Region Asset
		textureRegion_baloon_brown = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_brown, this, "baloon_brown.png", 0, 0);
		// Load the Textures
		mEngine.getTextureManager().loadTexture(texture_baloon_brown);
		// Define the Texture
		
		texture_baloon_green = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Define the Texture Region Asset
		textureRegion_baloon_green = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_green, this, "baloon_green.png", 0, 0);
		// Load the Textures
		mEngine.getTextureManager().loadTexture(texture_baloon_green);
		// Define the Texture
	
		texture_baloon_pink = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Define the Texture Region Asset
		textureRegion_baloon_pink = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_pink, this, "baloon_pink.png", 0, 0);
		// Load the Textures
		mEngine.getTextureManager().loadTexture(texture_baloon_pink);
		// Define the Texture
		
		texture_baloon_purple = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Define the Texture Region Asset
		textureRegion_baloon_purple = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_purple, this, "baloon_purple.png", 0, 0);
		// Load the Textures
		mEngine.getTextureManager().loadTexture(texture_baloon_purple);
		// Define the Texture
		
		texture_baloon_red = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Define the Texture Region Asset
		textureRegion_baloon_red = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_red, this, "baloon_red.png", 0, 0);
		// Load the Textures
		mEngine.getTextureManager().loadTexture(texture_baloon_red);
		// Define the Texture
		texture_baloon_yellow = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Define the Texture Region Asset
		textureRegion_baloon_yellow = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_yellow, this, "baloon_yellow.png", 0, 0);
		// Load the Textures
		mEngine.getTextureManager().loadTexture(texture_baloon_yellow);
		// Define the Texture
		texture_heart = new BitmapTextureAtlas(32, 32, TextureOptions.BILINEAR);
		// Define the Texture Region Asset
		textureRegion_heart = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_heart, this, "small_heart.png", 0, 0);
		// Load the Textures
		mEngine.getTextureManager().loadTexture(texture_heart);


		// Loading all the fonts here
		mFontTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
		// The font renders bold 20-pixel white glyphs into the 128x128 atlas. Both the atlas and
		// the font are registered with their managers here, before the score text in onLoadScene
		// uses them.
		mFont = new Font(mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, true, Color.WHITE);
		mEngine.getTextureManager().loadTexture(mFontTexture);
		mEngine.getFontManager().loadFont(mFont);
		
		// Define the Texture for the box to move to Score Board
		scorebuttonTexture = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Define the Texture Region Asset
		scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(scorebuttonTexture, this, "score_button.png", 0, 0);
		// Load the Textures
		mEngine.getTextureManager().loadTexture(scorebuttonTexture);
		
		
	}

	/**
	 * BaseGameActivity calls this after onLoadResources, so every texture region and the font used
	 * below already exist.
	 */
	@Override
	public Scene onLoadScene() {
		// With level_color_name set to "Brown", the toast reads "Don't Touch Brown + Brown
		// Balloons".
		Toast.makeText(getApplicationContext(), "Don't Touch "+level_color_name+" + "+"Brown Balloons", Toast.LENGTH_LONG).show();
		// Logs the frame rate periodically while the engine runs.
		mEngine.registerUpdateHandler(new FPSLogger());
		scene = new Scene();
	
		
		sprite_background = new Sprite(0, 0, textureRegion_background);
		scene.attachChild(sprite_background);
		// The three hearts stack at x 688 with y 50, 90 and 130. checklife hides heart3, then
		// heart2, then heart as lifecount reaches 1, 2 and 3.
		sprite_heart = new Sprite(688, 50, textureRegion_heart);
		scene.attachChild(sprite_heart);
		sprite_heart2 = new Sprite(688, 90, textureRegion_heart);
		scene.attachChild(sprite_heart2);
		sprite_heart3 = new Sprite(688, 130, textureRegion_heart);
		scene.attachChild(sprite_heart3);
		// Placed near the middle of the camera but hidden; only checklife and checkEnd make it
		// visible, and the touch listener tests it only while it is visible.
		scorebutton = new Sprite(350, 220, scorebuttonTextureRegion) ;
		scene.attachChild(scorebutton);
		scorebutton.setVisible(false);
		
		// The text buffer is sized by the length of "SCORE : XXXXX", which is 13 characters. After
		// the 8-character prefix, that leaves room for scores of up to five digits.
		final ChangeableText fpsText = new ChangeableText(600, 10, mFont,
				"SCORE : ", "SCORE : XXXXX".length());
		scene.attachChild(fpsText);

		
		//... create a sprite of every colour for every column
		sprite_baloon[0] = new Sprite(10, 470, textureRegion_baloon_acqua);
		sprite_baloon[1] = new Sprite(10, 470, textureRegion_baloon_blue);
		sprite_baloon[2] = new Sprite(10, 470, textureRegion_baloon_brown);
		sprite_baloon[3] = new Sprite(10, 470, textureRegion_baloon_green);
		sprite_baloon[4] = new Sprite(10, 470, textureRegion_baloon_pink);
		sprite_baloon[5] = new Sprite(10, 470, textureRegion_baloon_purple);
		sprite_baloon[6] = new Sprite(10, 470, textureRegion_baloon_red);
		sprite_baloon[7] = new Sprite(10, 470, textureRegion_baloon_yellow);
		
		
		// Columns sit at x 10, 90, 180, 270, 360, 450, 540 and 630, all starting at y 470 near the
		// bottom of the 480-high camera.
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
		
		
		// set started for all the threads to happen...
		new Thread(new movefirst(sprite_baloon[random_num1])).start();
		// Each mover's constructor runs on this thread, attaching its first sprite and creating
		// its Handler on this thread's looper, before start hands run to a new thread. No
		// reference to the threads is kept; they end only when their loop condition fails.
		new Thread(new movesecond(sprite_baloon2[random_num2])).start();
		new Thread(new movethird(sprite_baloon3[random_num3])).start();
		new Thread(new movefourth(sprite_baloon4[random_num4])).start();
		new Thread(new movefifth(sprite_baloon5[random_num5])).start();
		new Thread(new movesixth(sprite_baloon6[random_num6])).start();
		new Thread(new moveseventh(sprite_baloon7[random_num7])).start();
		new Thread(new moveeightth(sprite_baloon8[random_num8])).start();
	
		
	
		
		// Only ACTION_DOWN is handled. The whole check runs under the activity lock that the
		// movers and checklife also take, so a tap and a mover's life charge cannot interleave
		// their updates to lifecount and shootcount.
		scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
			
			@Override
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
				
				
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN){
					synchronized (BalloonAndEngine_Level_Brown_Brown.this) {
					
					// .. here we put y first then x later 
					for(int i = 0;i<8;i++){
						
						// A detached sprite can still be marked visible. The getParent test keeps
						// a tap from landing on a colour that is not currently on screen.
						if(sprite_baloon[i].isVisible() && sprite_baloon[i].getParent() != null){
							
							// The box spans from the sprite's x and y to x and y plus 59, which is
							// the 64-pixel atlas width minus 5. Every balloon atlas is 64x64, so
							// the red one's width serves all colours and both axes. For a balloon
							// at (90, 300), a touch at (120, 330) hits, while one at (150, 330)
							// misses.
							float xplus = (float) (sprite_baloon[i].getX() + texture_baloon_red.getWidth() - 5);
							float xminus =  (float) (sprite_baloon[i].getX());
							float yplus = (float) (sprite_baloon[i].getY() + texture_baloon_red.getWidth() - 5);
							float yminus =  (float) (sprite_baloon[i].getY());
							if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus){
								
								// Tapping brown costs a life and ten points, floored at zero: a
								// score of 14 becomes 4, while any score of 10 or less becomes 0.
								// checklife then updates the hearts and may end the round.
								if(i == level_color_num || i == 2){
									
									if(shootcount > 10){
										shootcount = shootcount - 10;
									}else{
										shootcount = 0;
									}
									
	  								lifecount++;
	  								Log.d("Life Count =====>", " = "+lifecount);
	  								checklife();
								}
								else{
									// Any other colour scores one point and plays the explosion
									// sound.
									shootcount++;
								
									mExplosionSound.play();
								}
								fpsText.setText("SCORE : " + shootcount);
								// Hiding the sprite tells its mover to recycle the column on its
								// next pass. The mover charges a life only for a balloon that is
								// still visible, so a tapped balloon is never charged twice.
								sprite_baloon[i].setVisible(false);
							}
							
						}
						
					}
					
					// The same test repeats for columns two to eight. The loops do not stop at the
					// first hit, so every column is checked on each tap.
					for(int i = 0;i<8;i++){
						
						if(sprite_baloon2[i].isVisible() && sprite_baloon2[i].getParent() != null){
							
							float xplus = (float) (sprite_baloon2[i].getX() + texture_baloon_red.getWidth() - 5);
							float xminus =  (float) (sprite_baloon2[i].getX());
							float yplus = (float) (sprite_baloon2[i].getY() + texture_baloon_red.getWidth() - 5);
							float yminus =  (float) (sprite_baloon2[i].getY());
							if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus){
								
								if(i == level_color_num || i == 2){
									
									if(shootcount > 10){
										shootcount = shootcount - 10;
									}else{
										shootcount = 0;
									}
									
	  								lifecount++;
	  								Log.d("Life Count =====>", " = "+lifecount);
	  								checklife();
								}
								else{
									shootcount++;
								
									mExplosionSound.play();
								}
								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon2[i].setVisible(false);
							}
							
						}
						
					}
					for(int i = 0;i<8;i++){
						
						if(sprite_baloon3[i].isVisible() && sprite_baloon3[i].getParent() != null){
							
							float xplus = (float) (sprite_baloon3[i].getX() + texture_baloon_red.getWidth() - 5);
							float xminus =  (float) (sprite_baloon3[i].getX());
							float yplus = (float) (sprite_baloon3[i].getY() + texture_baloon_red.getWidth() - 5);
							float yminus =  (float) (sprite_baloon3[i].getY());
							if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus){
								
								if(i == level_color_num || i == 2){
									
									if(shootcount > 10){
										shootcount = shootcount - 10;
									}else{
										shootcount = 0;
									}
									
	  								lifecount++;
	  								Log.d("Life Count =====>", " = "+lifecount);
	  								checklife();
								}
								else{
									shootcount++;
								
									mExplosionSound.play();
								}
								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon3[i].setVisible(false);
							}
							
						}
						
					}
						
						for(int i = 0;i<8;i++){
							
							if(sprite_baloon4[i].isVisible() && sprite_baloon4[i].getParent() != null){
								
								float xplus = (float) (sprite_baloon4[i].getX() + texture_baloon_red.getWidth() - 5);
								float xminus =  (float) (sprite_baloon4[i].getX());
								float yplus = (float) (sprite_baloon4[i].getY() + texture_baloon_red.getWidth() - 5);
								float yminus =  (float) (sprite_baloon4[i].getY());
								if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus
										&& pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus){
									
									if(i == level_color_num || i == 2){
										
										if(shootcount > 10){
											shootcount = shootcount - 10;
										}else{
											shootcount = 0;
										}
										
		  								lifecount++;
		  								Log.d("Life Count =====>", " = "+lifecount);
		  								checklife();
									}
									else{
										shootcount++;
									
										mExplosionSound.play();
									}
									fpsText.setText("SCORE : " + shootcount);
									sprite_baloon4[i].setVisible(false);
								}
								
							}
							
						}
					
						for(int i = 0;i<8;i++){
							
							if(sprite_baloon5[i].isVisible() && sprite_baloon5[i].getParent() != null){
								
								float xplus = (float) (sprite_baloon5[i].getX() + texture_baloon_red.getWidth() - 5);
								float xminus =  (float) (sprite_baloon5[i].getX());
								float yplus = (float) (sprite_baloon5[i].getY() + texture_baloon_red.getWidth() - 5);
								float yminus =  (float) (sprite_baloon5[i].getY());
								if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus
										&& pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus){
									
									if(i == level_color_num || i == 2){
										
										if(shootcount > 10){
											shootcount = shootcount - 10;
										}else{
											shootcount = 0;
										}
										
		  								lifecount++;
		  								Log.d("Life Count =====>", " = "+lifecount);
		  								checklife();
									}
									else{
										shootcount++;
									
										mExplosionSound.play();
									}
									fpsText.setText("SCORE : " + shootcount);
									sprite_baloon5[i].setVisible(false);
								}
								
							}
							
						}
						
					
						for(int i = 0;i<8;i++){
							
							if(sprite_baloon6[i].isVisible() && sprite_baloon6[i].getParent() != null){
								
								float xplus = (float) (sprite_baloon6[i].getX() + texture_baloon_red.getWidth() - 5);
								float xminus =  (float) (sprite_baloon6[i].getX());
								float yplus = (float) (sprite_baloon6[i].getY() + texture_baloon_red.getWidth() - 5);
								float yminus =  (float) (sprite_baloon6[i].getY());
								if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus
										&& pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus){
									
									if(i == level_color_num || i == 2){
										
										if(shootcount > 10){
											shootcount = shootcount - 10;
										}else{
											shootcount = 0;
										}
										
		  								lifecount++;
		  								Log.d("Life Count =====>", " = "+lifecount);
		  								checklife();
									}
									else{
										shootcount++;
									
										mExplosionSound.play();
									}
									fpsText.setText("SCORE : " + shootcount);
									sprite_baloon6[i].setVisible(false);
								}
								
							}
							
						}
						
						for(int i = 0;i<8;i++){
							
							if(sprite_baloon7[i].isVisible() && sprite_baloon7[i].getParent() != null){
								
								float xplus = (float) (sprite_baloon7[i].getX() + texture_baloon_red.getWidth() - 5);
								float xminus =  (float) (sprite_baloon7[i].getX());
								float yplus = (float) (sprite_baloon7[i].getY() + texture_baloon_red.getWidth() - 5);
								float yminus =  (float) (sprite_baloon7[i].getY());
								if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus
										&& pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus){
									
									if(i == level_color_num || i == 2){
										
										if(shootcount > 10){
											shootcount = shootcount - 10;
										}else{
											shootcount = 0;
										}
										
		  								lifecount++;
		  								Log.d("Life Count =====>", " = "+lifecount);
		  								checklife();
									}
									else{
										shootcount++;
									
										mExplosionSound.play();
									}
									fpsText.setText("SCORE : " + shootcount);
									sprite_baloon7[i].setVisible(false);
								}
								
							}
							
						}
					
					
						for(int i = 0;i<8;i++){
							
							if(sprite_baloon8[i].isVisible() && sprite_baloon8[i].getParent() != null){
								
								float xplus = (float) (sprite_baloon8[i].getX() + texture_baloon_red.getWidth() - 5);
								float xminus =  (float) (sprite_baloon8[i].getX());
								float yplus = (float) (sprite_baloon8[i].getY() + texture_baloon_red.getWidth() - 5);
								float yminus =  (float) (sprite_baloon8[i].getY());
								if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus
										&& pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus){
									
									if(i == level_color_num || i == 2){
										
										if(shootcount > 10){
											shootcount = shootcount - 10;
										}else{
											shootcount = 0;
										}
										
		  								lifecount++;
		  								Log.d("Life Count =====>", " = "+lifecount);
		  								checklife();
									}
									else{
										shootcount++;
									
										mExplosionSound.play();
									}
									fpsText.setText("SCORE : " + shootcount);
									sprite_baloon8[i].setVisible(false);
								}
								
							}
							
						}
						
					
						//====================To move to the Score Activity
						if(scorebutton.isVisible()){
							
							// The button's box runs from x+5 to x+60 and from y to y+60. At (350,
							// 220) that means taps between x 355 and 410 and between y 220 and 280
							// count.
							float xplus = (float) (scorebutton.getX() + 60);
							float xminus =  (float) (scorebutton.getX() + 5);
							float yplus = (float) (scorebutton.getY() + 60);
							float yminus =  (float) (scorebutton.getY());
							if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus){
								
								scorebutton.setVisible(false);
								
								// The score is handed over through a static field on showscore
								// before that activity starts. finish then closes this level, so
								// back from the score screen does not return to it.
								showscore.finalcount = shootcount;
								Intent i = new Intent(BalloonAndEngine_Level_Brown_Brown.this, showscore.class);
								startActivity(i);
								finish();
								return true;
							}
							
							
						}
					// Every down event is reported as consumed, whether or not it hit anything.
					return true;
					}
				}
				// Non-down events are consumed too, so the scene passes no touch on.
				return true;
			}
		});
		return scene;		
		
	}
	
	/**
	 * A new Random is made on each call. nextInt(8) gives 0 to 7, so any colour can be drawn,
	 * including the current one; in that case swapBalloon detaches and re-attaches the same
	 * sprite. The index is stored before the sprite is returned, so the mover's later brown check
	 * matches what is on screen.
	 */
	public Sprite random_sprite1(){
		Random r= new Random();
		random_num1 = r.nextInt(8);
		return sprite_baloon[random_num1];
	}
	
	/**
	 * Follows random_sprite1, but for column two's array and index field, as do the six methods
	 * after it.
	 */
	public Sprite random_sprite2(){
		Random r= new Random();
		random_num2 = r.nextInt(8);
		return sprite_baloon2[random_num2];
	}
	public Sprite random_sprite3(){
		Random r= new Random();
		random_num3 = r.nextInt(8);
		return sprite_baloon3[random_num3];
	}
	public Sprite random_sprite4(){
		Random r= new Random();
		random_num4 = r.nextInt(8);
		return sprite_baloon4[random_num4];
	}
	public Sprite random_sprite5(){
		Random r= new Random();
		random_num5 = r.nextInt(8);
		return sprite_baloon5[random_num5];
	}
	public Sprite random_sprite6(){
		Random r= new Random();
		random_num6 = r.nextInt(8);
		return sprite_baloon6[random_num6];
	}
	public Sprite random_sprite7(){
		Random r= new Random();
		random_num7 = r.nextInt(8);
		return sprite_baloon7[random_num7];
	}
	public Sprite random_sprite8(){
		Random r= new Random();
		random_num8 = r.nextInt(8);
		return sprite_baloon8[random_num8];
	}
	
	/**
	 * Movers call this from their own threads. runOnUpdateThread defers the detach and attach to
	 * the engine's update thread, between frames. Until it runs, the mover already holds the new
	 * sprite and positions it while it is still detached.
	 */
	private void swapBalloon(final Sprite pOld, final Sprite pNew){
		mEngine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				scene.detachChild(pOld);
				scene.attachChild(pNew);
			}
		});
	}
	

	@Override
	public void onLoadComplete() {
		}

	@Override
	protected void onDestroy() {
		// Setting current to end makes every mover's loop condition fail, so the worker threads
		// leave their loops once the activity is destroyed.
		current = end;
		super.onDestroy();
	}
 //=====================thread moves the sprite here
	
	
	
	public class movefirst implements Runnable { 

	    /**
	     * The sprite this mover is lifting. It is replaced on each recycle, and the handler reads
	     * the field on every message, so it always moves whichever sprite is current.
	     */
	    Sprite s1;

	    /**
	     * Attaches the starting sprite. Unlike the other movers, it leaves the sprite at its
	     * creation position of (10, 470) instead of setting it again.
	     */
	    public movefirst(Sprite s1x)  
	    {
	        this.s1 =s1x;
	        
	        scene.attachChild(this.s1);
	    }
	        // moves the balloon up and swaps in a new random one once it is gone
	    @Override
	    public void run() {
	    	checkEnd();
	    	// The loop lasts while the round is live and the balloon stays above y 10. The recycle
	    	// branch fires at y 15 or below, above that bound, so a rising balloon is normally
	    	// recycled before the loop can end. From y 470 that takes 455 one-pixel steps, at
	    	// least about 11.4 s at this column's 25 ms sleep.
	    	while(this.s1.getY() > 10 && current < end && System.currentTimeMillis() < end){
	    			try{
	    				// Fires both for a balloon that reached the top and for one the player
	    				// tapped, which the touch listener hid.
	    				if(this.s1.getY() <= 15 || !this.s1.isVisible()){
	    					Log.d("THread is....", "Running.............");
	    					if(this.s1.isVisible()){
	    						// ... checking if a balloon to shoot was missed
	    						if( (random_num1 == level_color_num || random_num1 == 2)){
	    							
	    							// ... nothing happen because it is the level color balloon
	    						}else{
	    							// A visible non-brown balloon at the top was missed and costs
	    							// a life. The lock is the same one the touch listener holds,
	    							// and checklife being synchronized on the same object lets it
	    							// re-enter here.
	    							synchronized (BalloonAndEngine_Level_Brown_Brown.this) {
	    							lifecount++;
	    							Log.d("Life Count =====>", " = "+lifecount);
	    							checklife();
	    							}
	    						}
	    						
	    					}
	    					// Stops before recycling if the round has ended, so no new balloon is
	    					// attached after the end.
	    					if (current >= end) break;
	    					this.s1.setPosition(10, 470);
	    					// The old sprite is put back at the column start, its modifiers are
	    					// cleared and it is reset, so it can be drawn again later; then a
	    					// random colour takes the column.
	    					this.s1.clearEntityModifiers();
	    					this.s1.reset();
	    					Sprite oldsprite = s1;
	    					s1 = random_sprite1();
	    					swapBalloon(oldsprite, this.s1);
	    					// Places the incoming sprite at the column start before it rises,
	    					// since its position from earlier use or construction is not relied
	    					// on.
	    					this.s1.setPosition(10, 470);
	    				}
	    				//...  adjusting the speed here
	    				Thread.sleep(25);
	    				// Each pass posts one message, which lifts the sprite one pixel on the
	    				// handler's thread. The position this loop reads on its next pass reflects
	    				// only messages already handled.
	    				handler.sendMessage(handler.obtainMessage()); 

	    			}catch(Exception e){
	    				// Any exception, including an interrupt during sleep, is logged and the
	    				// loop carries on.
	    				Log.d("Error=============>", ""+e.toString());

	    			}
    			
    		}
	    }
	    
	    // moves the sprite one pixel up on the UI thread
	    Handler handler = new Handler() {
	        // A Handler built without a looper binds to the looper of the thread that constructed
	        // this mover, the one running onLoadScene, so each move and end check runs there
	        // rather than on the worker.
	        @Override
	        public void handleMessage(Message msg) { 
	        	// Scene y grows downward, so subtracting 1 moves the balloon up. checkEnd runs on
	        	// every tick, but acts only once after the deadline.
	        	s1.setPosition(s1.getX(), s1.getY() - 1);
	        	checkEnd();
	        } 
	    };
	}
	
	
	// ... second thread for the second balloon.
	
	public class movesecond implements Runnable { 

	    /**
	     * The sprite column two is lifting; replaced on each recycle and read by this mover's
	     * handler.
	     */
	    Sprite s2;

	    public movesecond(Sprite s1x)  
	    {
	        this.s2 =s1x;
	        this.s2.setPosition(90, 470);
	        
	        scene.attachChild(this.s2);
	    }
	        // moves the balloon up and swaps in a new random one once it is gone
	    @Override
	    public void run() {
	    	checkEnd();
	    	// Same cycle as movefirst with a 15 ms sleep, the fastest column: 455 steps take at
	    	// least about 6.8 s.
	    	while(this.s2.getY() > 10 && current < end && System.currentTimeMillis() < end){
	    			try{
	    				if(this.s2.getY() <= 15 || !this.s2.isVisible()){
	    					if(this.s2.isVisible()){
	    						// ... checking if a balloon to shoot was missed
	    						if( (random_num2 == level_color_num || random_num2 == 2)){
	    							
	    							// ... nothing happen because it is the level color balloon
	    						}else{
	    							synchronized (BalloonAndEngine_Level_Brown_Brown.this) {
	    							lifecount++;
	    							Log.d("Life Count =====>", " = "+lifecount);
	    							checklife();
	    							}
	    						}
	    						
	    					}
	    					if (current >= end) break;
	    					this.s2.setPosition(90, 470);
	    					this.s2.clearEntityModifiers();
	    					this.s2.reset();
	    					Sprite oldsprite = s2;
	    					s2 = random_sprite2();
	    					swapBalloon(oldsprite, this.s2);
	    					this.s2.setPosition(90, 470);
	    				}
	    				//... checking the speed here
	    				Thread.sleep(15);
	    				handler.sendMessage(handler.obtainMessage()); 

	    			}catch(Exception e){ Log.d("Error=============>", ""+e.toString()); }
	    		
    			
    		}
	    }
	    
	    // moves the sprite one pixel up on the UI thread
	    Handler handler = new Handler() {
	        @Override
	        public void handleMessage(Message msg) { 
	        	s2.setPosition(s2.getX(), s2.getY() - 1);
	        	checkEnd();
	        } 
	    };
	}
	
	
	// ... third thread for the third balloon.
	
		public class movethird implements Runnable { 

		    Sprite s3;

		    public movethird(Sprite s1x)  
		    {
		        this.s3 =s1x;
		        this.s3.setPosition(180, 470);
		        
		        scene.attachChild(this.s3);
		    }
		        // moves the balloon up and swaps in a new random one once it is gone
		    @Override
		    public void run() {
		    	checkEnd();
		    	// Same cycle as movefirst with a 23 ms sleep: at least about 10.5 s from bottom to
		    	// recycle.
		    	while(this.s3.getY() > 10 && current < end && System.currentTimeMillis() < end){
		    			try{
		    				if(this.s3.getY() <= 15 || !this.s3.isVisible()){
		    					if(this.s3.isVisible()){
		    						// ... checking if a balloon to shoot was missed
		    						if( (random_num3 == level_color_num || random_num3 == 2)){
		    							
		    							// ... nothing happen because it is the level color balloon
		    						}else{
		    							synchronized (BalloonAndEngine_Level_Brown_Brown.this) {
		    							lifecount++;
		    							Log.d("Life Count =====>", " = "+lifecount);
		    							checklife();
		    							}
		    						}
		    						
		    					}
		    					if (current >= end) break;
		    					this.s3.setPosition(180, 470);
		    					this.s3.clearEntityModifiers();
		    					this.s3.reset();
		    					Sprite oldsprite = s3;
		    					s3 = random_sprite3();
		    					swapBalloon(oldsprite, this.s3);
		    					this.s3.setPosition(180, 470);
		    				}
		    				//...  checking the speed here
		    				Thread.sleep(23);
		    				handler.sendMessage(handler.obtainMessage()); 

		    			}catch(Exception e){ Log.d("Error=============>", ""+e.toString()); }
		    		
	    			
	    		}
		    }
		    
		    // moves the sprite one pixel up on the UI thread
		    Handler handler = new Handler() {
		        @Override
		        public void handleMessage(Message msg) { 
		        	s3.setPosition(s3.getX(), s3.getY() - 1);
		        	checkEnd();
		        } 
		    };
		}
	
		// ... fourth thread for the fourth balloon.
		
			public class movefourth implements Runnable { 

			    Sprite s4;

			    public movefourth(Sprite s1x)  
			    {
			        this.s4 =s1x;
			        this.s4.setPosition(270, 470);
			        
			        scene.attachChild(this.s4);
			    }
			        // moves the balloon up and swaps in a new random one once it is gone
			    @Override
			    public void run() {
			    	checkEnd();
			    	// Same cycle as movefirst with a 16 ms sleep: at least about 7.3 s from bottom
			    	// to recycle.
			    	while(this.s4.getY() > 10 && current < end && System.currentTimeMillis() < end){
			    			try{
			    				if(this.s4.getY() <= 15 || !this.s4.isVisible()){
			    					if(this.s4.isVisible()){
			    						// ... checking if a balloon to shoot was missed
			    						if( (random_num4 == level_color_num || random_num4 == 2)){
			    							
			    							// ... nothing happen because it is the level color balloon
			    						}else{
			    							synchronized (BalloonAndEngine_Level_Brown_Brown.this) {
			    							lifecount++;
			    							Log.d("Life Count =====>", " = "+lifecount);
			    							checklife();
			    							}
			    						}
			    						
			    					}
			    					if (current >= end) break;
			    					this.s4.setPosition(270, 470);
			    					this.s4.clearEntityModifiers();
			    					this.s4.reset();
			    					Sprite oldsprite = s4;
			    					s4 = random_sprite4();
			    					swapBalloon(oldsprite, this.s4);
			    					this.s4.setPosition(270, 470);
			    				}
			    				//...  checking the speed here
			    				Thread.sleep(16);
			    				handler.sendMessage(handler.obtainMessage()); 

			    			}catch(Exception e){ Log.d("Error=============>", ""+e.toString()); }
			    		
		    			
		    		}
			    }
			    
			    // moves the sprite one pixel up on the UI thread
			    Handler handler = new Handler() {
			        @Override
			        public void handleMessage(Message msg) { 
			        	s4.setPosition(s4.getX(), s4.getY() - 1);
			        	checkEnd();
			        } 
			    };
			}
			// ... fifth thread for the fifth balloon.
			
			public class movefifth implements Runnable { 

			    Sprite s5;

			    public movefifth(Sprite s1x)  
			    {
			        this.s5 =s1x;
			        this.s5.setPosition(360, 470);
			        
			        scene.attachChild(this.s5);
			    }
			        // moves the balloon up and swaps in a new random one once it is gone
			    @Override
			    public void run() {
			    	checkEnd();
			    	// Same cycle as movefirst with a 17 ms sleep: at least about 7.7 s from bottom
			    	// to recycle.
			    	while(this.s5.getY() > 10 && current < end && System.currentTimeMillis() < end){
			    			try{
			    				if(this.s5.getY() <= 15 || !this.s5.isVisible()){
			    					if(this.s5.isVisible()){
			    						// ... checking if a balloon to shoot was missed
			    						if( (random_num5 == level_color_num || random_num5 == 2)){
			    							
			    							// ... nothing happen because it is the level color balloon
			    						}else{
			    							synchronized (BalloonAndEngine_Level_Brown_Brown.this) {
			    							lifecount++;
			    							Log.d("Life Count =====>", " = "+lifecount);
			    							checklife();
			    							}
			    						}
			    						
			    					}
			    					if (current >= end) break;
			    					this.s5.setPosition(360, 470);
			    					this.s5.clearEntityModifiers();
			    					this.s5.reset();
			    					Sprite oldsprite = s5;
			    					s5 = random_sprite5();
			    					swapBalloon(oldsprite, this.s5);
			    					this.s5.setPosition(360, 470);
			    				}
			    				//...  checking the speed here
			    				Thread.sleep(17);
			    				handler.sendMessage(handler.obtainMessage()); 

			    			}catch(Exception e){ Log.d("Error=============>", ""+e.toString()); }
			    		
		    			
		    		}
			    }
			    
			    // moves the sprite one pixel up on the UI thread
			    Handler handler = new Handler() {
			        @Override
			        public void handleMessage(Message msg) { 
			        	s5.setPosition(s5.getX(), s5.getY() - 1);
			        	checkEnd();
			        } 
			    };
			}
			
			// ... sixth thread for the sixth balloon.
			
			public class movesixth implements Runnable { 

			    Sprite s6;

			    public movesixth(Sprite s1x)  
			    {
			        this.s6 =s1x;
			        this.s6.setPosition(450, 470);
			        
			        scene.attachChild(this.s6);
			    }
			        // moves the balloon up and swaps in a new random one once it is gone
			    @Override
			    public void run() {
			    	checkEnd();
			    	// Same cycle as movefirst with a 24 ms sleep: at least about 10.9 s from
			    	// bottom to recycle.
			    	while(this.s6.getY() > 10 && current < end && System.currentTimeMillis() < end){
			    			try{
			    				if(this.s6.getY() <= 15 || !this.s6.isVisible()){
			    					if(this.s6.isVisible()){
			    						// ... checking if a balloon to shoot was missed
			    						if( (random_num6 == level_color_num || random_num6 == 2)){
			    							
			    							// ... nothing happen because it is the level color balloon
			    						}else{
			    							synchronized (BalloonAndEngine_Level_Brown_Brown.this) {
			    							lifecount++;
			    							Log.d("Life Count =====>", " = "+lifecount);
			    							checklife();
			    							}
			    						}
			    						
			    					}
			    					if (current >= end) break;
			    					this.s6.setPosition(450, 470);
			    					this.s6.clearEntityModifiers();
			    					this.s6.reset();
			    					Sprite oldsprite = s6;
			    					s6 = random_sprite6();
			    					swapBalloon(oldsprite, this.s6);
			    					this.s6.setPosition(450, 470);
			    				}
			    				//...  checking the speed here
			    				Thread.sleep(24);
			    				handler.sendMessage(handler.obtainMessage()); 

			    			}catch(Exception e){ Log.d("Error=============>", ""+e.toString()); }
			    		
		    			
		    		}
			    }
			    
			    // moves the sprite one pixel up on the UI thread
			    Handler handler = new Handler() {
			        @Override
			        public void handleMessage(Message msg) { 
			        	s6.setPosition(s6.getX(), s6.getY() - 1);
			        	checkEnd();
			        } 
			    };
			}
		
			
			// ... seventh thread for the seventh balloon.
			
			public class moveseventh implements Runnable { 

			    Sprite s7;

			    public moveseventh(Sprite s1x)  
			    {
			        this.s7 =s1x;
			        this.s7.setPosition(540, 470);
			        
			        scene.attachChild(this.s7);
			    }
			        // moves the balloon up and swaps in a new random one once it is gone
			    @Override
			    public void run() {
			    	checkEnd();
			    	// Same cycle as movefirst with a 24 ms sleep: at least about 10.9 s from
			    	// bottom to recycle.
			    	while(this.s7.getY() > 10 && current < end && System.currentTimeMillis() < end){
			    			try{
			    				if(this.s7.getY() <= 15 || !this.s7.isVisible()){
			    					if(this.s7.isVisible()){
			    						// ... checking if a balloon to shoot was missed
			    						if( (random_num7 == level_color_num || random_num7 == 2)){
			    							
			    							// ... nothing happen because it is the level color balloon
			    						}else{
			    							synchronized (BalloonAndEngine_Level_Brown_Brown.this) {
			    							lifecount++;
			    							Log.d("Life Count =====>", " = "+lifecount);
			    							checklife();
			    							}
			    						}
			    						
			    					}
			    					if (current >= end) break;
			    					this.s7.setPosition(450, 470);
			    					this.s7.clearEntityModifiers();
			    					this.s7.reset();
			    					Sprite oldsprite = s7;
			    					s7 = random_sprite7();
			    					swapBalloon(oldsprite, this.s7);
			    					// This call is the one that places the incoming balloon at x
			    					// 540. The earlier setPosition applies to the outgoing sprite
			    					// before its reset.
			    					this.s7.setPosition(540, 470);
			    				}
			    				//...  checking the speed here
			    				Thread.sleep(24);
			    				handler.sendMessage(handler.obtainMessage()); 

			    			}catch(Exception e){ Log.d("Error=============>", ""+e.toString()); }
			    		
		    			
		    		}
			    }
			    
			    // moves the sprite one pixel up on the UI thread
			    Handler handler = new Handler() {
			        @Override
			        public void handleMessage(Message msg) { 
			        	s7.setPosition(s7.getX(), s7.getY() - 1);
			        	checkEnd();
			        } 
			    };
			}
		
			// ... eighth thread for the eighth balloon.
			
			public class moveeightth implements Runnable { 

			    Sprite s8;

			    public moveeightth(Sprite s1x)  
			    {
			        this.s8 =s1x;
			        this.s8.setPosition(630, 470);
			        
			        scene.attachChild(this.s8);
			    }
			        // moves the balloon up and swaps in a new random one once it is gone
			    @Override
			    public void run() {
			    	checkEnd();
			    	// Same cycle as movefirst with a 23 ms sleep: at least about 10.5 s from
			    	// bottom to recycle.
			    	while(this.s8.getY() > 10 && current < end && System.currentTimeMillis() < end){
			    			try{
			    				if(this.s8.getY() <= 15 || !this.s8.isVisible()){
			    					if(this.s8.isVisible()){
			    						// ... checking if a balloon to shoot was missed
			    						if( (random_num8 == level_color_num || random_num8 == 2)){
			    							
			    							// ... nothing happen because it is the level color balloon
			    						}else{
			    							synchronized (BalloonAndEngine_Level_Brown_Brown.this) {
			    							lifecount++;
			    							Log.d("Life Count =====>", " = "+lifecount);
			    							checklife();
			    							}
			    						}
			    						
			    					}
			    					if (current >= end) break;
			    					this.s8.setPosition(630, 470);
			    					this.s8.clearEntityModifiers();
			    					this.s8.reset();
			    					Sprite oldsprite = s8;
			    					s8 = random_sprite8();
			    					swapBalloon(oldsprite, this.s8);
			    					this.s8.setPosition(630, 470);
			    				}
			    				//...  checking the speed here
			    				Thread.sleep(23);
			    				handler.sendMessage(handler.obtainMessage()); 

			    			}catch(Exception e){ Log.d("Error=============>", ""+e.toString()); }
			    		
		    			
		    		}
			    }
			    
			    // moves the sprite one pixel up on the UI thread
			    Handler handler = new Handler() {
			        @Override
			        public void handleMessage(Message msg) { 
			        	s8.setPosition(s8.getX(), s8.getY() - 1);
			        	checkEnd();
			        } 
			    };
			}
		
			//... Checking Life of user
			
			public synchronized void checklife(){
				// ... if life count is 1 then desapear one heart
				 
				if(lifecount==1){
					// Only the exact counts 1 and 2 do anything here, and the first count of 3
					// or more ends the round. The first two lost lives play mLooserSound, and the third plays
					// mStopSound.
					sprite_heart3.setVisible(false);
					mLooserSound.play();
				}
				
				// ... if life count is 2 then desapear two heart
				 
				if(lifecount==2){
					sprite_heart2.setVisible(false);
					mLooserSound.play();
				}
				
				// ... if life count is 3 then desapear all heart heart
				 
				if(lifecount>=3 && current < end){
					// ... Showing the interstitial ad view;
					showInterstitial();
					// The last heart goes only here, inside the current < end guard, so a third
					// life lost after the round has already ended changes nothing.
					sprite_heart.setVisible(false);
					// Setting current to end inside the guard makes this branch run once. Later
					// life losses fail the guard, the mover loops exit, and checkEnd's own guard
					// then fails too.
					current = end;
					if(mMusic.isPlaying()){
						mMusic.stop();
					}
					mStopSound.play();
					// All 64 sprites are hidden, attached or not, so no balloon stays tappable and
					// the score button becomes the only target.
					for(int i = 0;i<8;i++){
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
					return ;
				}
			}
		
			// ... Checking the timer if the timer is stop or not ?
			
				public void checkEnd(){
					// Called from each worker when it starts and on every handler tick. Once past
					// end it acts only on the first call, which sets current to end.
					if(System.currentTimeMillis() > end && current < end){
						current = end;
						// ... Showing the interstitial ad view;
						showInterstitial();
								
						if(mMusic.isPlaying()){
							mMusic.stop();
						}
						mStopSound.play();
						for(int i = 0;i<8;i++){
							sprite_baloon[i].setVisible(false);
							sprite_baloon2[i].setVisible(false);
							sprite_baloon3[i].setVisible(false);
							sprite_baloon4[i].setVisible(false);
							sprite_baloon5[i].setVisible(false);
							sprite_baloon6[i].setVisible(false);
							sprite_baloon7[i].setVisible(false);
							sprite_baloon8[i].setVisible(false);
							
						}
						// Same end-of-round steps as checklife's third-life branch, except that
						// the last heart stays visible.
						scorebutton.setVisible(true);
					}
				}
		//============================================================================
			
				// .. Ending the level when user press the back button
				
				@Override
				public boolean onKeyDown(int keyCode, KeyEvent event) {
				    // Back ends the round through current like the other end paths but leaves
				    // directly. No score button is shown and showscore is not started, so the
				    // score is not passed on.
				    if (keyCode == KeyEvent.KEYCODE_BACK) {
				    	
				    	// ... user press back button, so stop the thread and finish the activity...
				    	// ... Showing the interstitial ad view;
				    	showInterstitial();
				        // Without this the worker loops would keep running until the deadline
				        // after the activity finishes.
				        current = end;
				        if(mMusic.isPlaying()){
				        	mMusic.stop();
						}
				        finish();

				        return true; 
				    }
				    // Every other key goes on to the default handling, so volume keys still work.
				    return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
				}
  /**
   * Builds a request that marks the emulator and one listed device as test devices, then starts
   * the load. The result arrives later through the listener set in onLoadResources.
   */
  public void loadInterstitial() {
      AdRequest adRequest = new AdRequest.Builder()
              .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
              .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
              .build();

      interstitialAd.loadAd(adRequest);
  }

  public void showInterstitial() {
      // Callers run on several threads, including workers through checklife, the handler thread
      // and the touch path. Posting to the UI thread keeps the isLoaded check and show on the main
      // thread, where the ads library requires them.
      runOnUiThread(new Runnable() {
          public void run() {
              // Show the ad if it's ready. Otherwise log it.
              if (interstitialAd.isLoaded()) {
                  interstitialAd.show();
              } else {
                  Log.d(LOG_TAG, "Interstitial ad was not ready to be shown.");
              }
          }
      });
  }

  // Gets a string error reason from an error code.
  private String getErrorReason(int errorCode) {
      // Codes other than the four handled below return errorReason unchanged from this starting
      // value.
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
