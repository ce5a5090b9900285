/*
 * Runs a timed balloon-tapping game on AndEngine in which eight lanes each carry one rising
 * balloon, drawn at random from eight colour sprites. onLoadScene builds the sprites, starts one
 * worker thread per lane and installs the touch listener. Each worker posts Handler messages that
 * lift its balloon one pixel at a time, and it swaps in a new balloon once the old one is popped
 * or nears the top. Taps and escapes change shootcount and lifecount under the activity's monitor.
 * A third lost life or the deadline hides every balloon and reveals a score button that opens
 * showscore.
 */
package com.ralvador.level_pink;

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

// ball move


public class BalloonAndEngine_Level_Pink_Yellow extends BaseGameActivity {
	// ===========================================================
    // Constants
    // ===========================================================

    private static final int CAMERA_WIDTH = 720;
    /**
     * The camera and the ratio policy both use this 720x480 space, so every sprite position and
     * hit box below is in these units; a balloon built at y 470 shows only its top 10 of 64 pixels
     * at the bottom edge.
     */
    private static final int CAMERA_HEIGHT = 480;
  /**
   * Created in onLoadResources; showInterstitial reads it on the UI thread at each game end and on
   * the back key.
   */
  private InterstitialAd interstitialAd;
  private static final String LOG_TAG = "InterstitialSample";
  /**
   * Passed to the interstitial before its first load request.
   */
  private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    // ===========================================================
    // Fields
    // ===========================================================

    private Camera mCamera;

    /**
     * Each atlas below holds a single image at offset 0,0 and is paired with the region cut from
     * it; sprites are built from the regions, and the red balloon atlas also supplies the size
     * used by every balloon hit box.
     */
    private BitmapTextureAtlas texture_background;
    public TextureRegion textureRegion_background;
    
    private BitmapTextureAtlas texture_baloon_acqua;
    public TextureRegion textureRegion_baloon_acqua;
    private BitmapTextureAtlas texture_baloon_blue;
    public TextureRegion textureRegion_baloon_blue;
    
    private BitmapTextureAtlas texture_baloon_brown;
    public TextureRegion textureRegion_baloon_brown;
    
    private BitmapTextureAtlas texture_baloon_green;
    public TextureRegion textureRegion_baloon_green;
    
    private BitmapTextureAtlas texture_baloon_pink;
    public TextureRegion textureRegion_baloon_pink;
    
    private BitmapTextureAtlas texture_baloon_purple;
    public TextureRegion textureRegion_baloon_purple;
    
    private BitmapTextureAtlas texture_baloon_red;
    public TextureRegion textureRegion_baloon_red;
    
    private BitmapTextureAtlas texture_baloon_yellow;
    public TextureRegion textureRegion_baloon_yellow;
    
    
    /**
     * One heart image serves all three life markers.
     */
    private BitmapTextureAtlas texture_heart;
    public TextureRegion textureRegion_heart;
    
    
    private BitmapTextureAtlas scorebuttonTexture;
    public TextureRegion scorebuttonTextureRegion;
    
    /**
     * Rendered into mFontTexture and used by the score text.
     */
    private Font mFont;
	private Texture mFontTexture;
	
	/**
	 * Built once in onLoadScene; lane constructors and swapBalloon attach balloons to it, and its
	 * touch listener holds all input handling.
	 */
	private org.anddev.andengine.entity.scene.Scene scene;
	
	private Sprite sprite_background;
	
	//ball
	private Sprite[] sprite_baloon = new Sprite[8];
	/**
	 * Each lane array holds one sprite per colour in the same index order: 0 acqua, 1 blue, 2
	 * brown, 3 green, 4 pink, 5 purple, 6 red, 7 yellow. A lane shows one of them at a time, and
	 * the touch and escape checks compare against indices 4 and 7; sprite_baloon is the lane at x
	 * 10.
	 */
	private Sprite[] sprite_baloon2 = new Sprite[8];
	private Sprite[] sprite_baloon3 = new Sprite[8];
	private Sprite[] sprite_baloon4 = new Sprite[8];
	private Sprite[] sprite_baloon5 = new Sprite[8];
	private Sprite[] sprite_baloon6 = new Sprite[8];
	private Sprite[] sprite_baloon7 = new Sprite[8];
	private Sprite[] sprite_baloon8 = new Sprite[8];
	
	
	/**
	 * Life markers, removed from the bottom up by checklife: sprite_heart3 at y 130 goes at the
	 * first lost life, sprite_heart2 at the second, sprite_heart at the third.
	 */
	private Sprite sprite_heart;
	private Sprite sprite_heart2;
	private Sprite sprite_heart3;

	/**
	 * Hidden until the game ends; a tap on it while it is visible hands the score to showscore.
	 */
	private Sprite scorebutton;
		
	/**
	 * Assigned in onLoadResources according to the ringer mode; in silent and vibrate mode all
	 * four use the same asset and the music does not start.
	 */
	private Sound mExplosionSound;
	private Sound mLooserSound;
	private Sound mStopSound;
	private Music mMusic;
	
	
	
	int x, y;
	/**
	 * Colour index of pink in every lane array; together with the yellow index 7 it marks the
	 * balloons that must not be tapped. level_color_name only feeds the opening toast.
	 */
	private int level_color_num = 4;
	private String level_color_name = "Pink";
	/**
	 * Index of the colour currently shown in each lane, one field per lane. The starting values
	 * pick the first balloons (lane one yellow, lane two pink, lane three purple, and so on);
	 * random_spriteN overwrites them on each swap, and the lane's escape check reads them.
	 */
	int random_num1=7;
	int random_num2=4;
	int random_num3=5;
	int random_num4=4;
	int random_num5=6;
	int random_num6=7;
	int random_num7=2;
	int random_num8=4;
	
	/**
	 * Lives lost so far; checklife reacts to the values 1, 2 and 3. The touch listener and the
	 * lane threads change it, both under the activity's monitor.
	 */
	int lifecount=0;
	/**
	 * Score: plus one per good tap, minus ten per forbidden tap, floored at zero.
	 */
	int shootcount=0;
	
	
	//TIME
	long start = System.currentTimeMillis();
	/**
	 * current is only ever compared with end. Setting it to end is the stop flag raised by
	 * checklife, checkEnd, onKeyDown and onDestroy; it ends each lane loop and keeps checkEnd from
	 * running its end sequence again.
	 */
	long current = System.currentTimeMillis();
	/**
	 * Deadline two minutes after the activity object is built: 2*60*1000 = 120000 ms after start.
	 */
	long end = start + 2*60*1000;

	
    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================
 /// start game   
    @Override
    public Engine onLoadEngine() {
        // The camera spans the whole 720x480 scene from the origin, so scene and touch coordinates
        // match.
        this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
        // Landscape with a ratio policy that keeps the 3:2 aspect of 720x480 on any screen; music
        // and sound are enabled because onLoadResources creates Sound and Music through the
        // engine's managers.
        return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera).setNeedsMusic(true).setNeedsSound(true));

    }

    @Override
    public void onLoadResources() {
    	// Create the interstitial.
        interstitialAd = new InterstitialAd(this);
        // The ad unit is set before loadInterstitial sends the first request.
        interstitialAd.setAdUnitId(AD_UNIT_ID);
        loadInterstitial();
        
        // Set an AdListener.
        interstitialAd.setAdListener(new AdListener() {
          // Both callbacks only log; showInterstitial checks isLoaded itself rather than relying
          // on onAdLoaded.
          @Override
          public void onAdLoaded() {
            Log.d(LOG_TAG, "onAdLoaded");
          }

          @Override
          public void onAdFailedToLoad(int errorCode) {
            // Turns the numeric code into text through getErrorReason, which returns an empty
            // string for codes it does not list.
            String message = String.format("onAdFailedToLoad (%s)",
               getErrorReason(errorCode));
            Log.d(LOG_TAG, message);
          }
        });
    	
    	
    	
    	// Texture asset names below resolve under gfx/ in the assets folder; sounds and music
    	// resolve under mfx/.
    	BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
    	/////sound mode
    	SoundFactory.setAssetBasePath("mfx/");
        // The ringer mode picks the sound set once, at load time; a later change of mode has no
        // effect on this level.
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        switch (am.getRingerMode()) {
            case AudioManager.RINGER_MODE_SILENT:
                Log.i("MyApp","Silent mode");
                // Silent mode: one asset stands for every effect, and the music is loaded without
                // looping and is not started.
                try {
                	
                	mExplosionSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,"maun.mp3");
                	mLooserSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,"maun.mp3");
                	mStopSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,"maun.mp3");
                	MusicFactory.setAssetBasePath("mfx/");
                	mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this,"maun.mp3");
                	mMusic.setLooping(false);
				} catch (IOException e) {
					Log.d("Eroor IO","e"+e);	
				}
                break; 
            // Vibrate mode loads exactly what silent mode loads.
            case AudioManager.RINGER_MODE_VIBRATE:
                Log.i("MyApp","Vibrate mode");
                try {
                	
                	mExplosionSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,"maun.mp3");
                	mLooserSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,"maun.mp3");
                	mStopSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,"maun.mp3");
                	MusicFactory.setAssetBasePath("mfx/");
                	mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this,"maun.mp3");
                	mMusic.setLooping(false);
				} catch (IOException e) {
					Log.d("Eroor IO","e"+e);	
				}
                break;

            case AudioManager.RINGER_MODE_NORMAL:
                Log.i("MyApp","Normal mode");
                // Normal mode: distinct assets for the pop, a lost life and the game end, plus
                // background music that loops until a game end or the back key stops it.
                try {
                	
                	mExplosionSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,"slap_2.mp3");
                	mLooserSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,"looser.mp3");
                	mStopSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this,"shipbell.mp3");
                	MusicFactory.setAssetBasePath("mfx/");
                	mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this,"inside_scene_1.mp3");
                	mMusic.setLooping(true);
    				mMusic.play();
				} catch (IOException e) {
					Log.d("Eroor IO","e"+e);	
				}
                break;
        }
    	
        ///////end sound mode
    	
        
    	// background
        texture_background = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Atlas sizes in this method are powers of two (1024, 64, 32, 128), as AndEngine bitmap
        // atlases expect, and each image sits at offset 0,0.
        textureRegion_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_background, this, "baloon_background.png", 0, 0);
        mEngine.getTextureManager().loadTexture(texture_background);
        
       //ball
        texture_baloon_acqua = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // All eight balloon atlases are 64x64, which is why the touch code can take the red
        // atlas's width as the size of any balloon.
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
        
        ///heart
        texture_heart= new BitmapTextureAtlas(32, 32, TextureOptions.BILINEAR);
        // Plain BILINEAR here, unlike the premultiplied-alpha background and balloon atlases.
        textureRegion_heart = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_heart, this, "small_heart.png", 0, 0);
        mEngine.getTextureManager().loadTexture(texture_heart);
        
        
      ////**** font begin ****///
      		mFontTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
      		
      		// Bold default typeface at size 20, antialiased and white. The atlas is loaded and
      		// then the font is registered with the font manager, which renders glyphs into it.
      		mFont = new Font(mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, true, Color.WHITE);
      		
      		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
      		this.mEngine.getFontManager().loadFont(this.mFont);
      ////**** font end ****////  
      		
      		
      		//score button
      	    scorebuttonTexture= new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
            // Score button image, shown only once a game has ended.
            scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(scorebuttonTexture, this, "score_button.png", 0, 0);
            mEngine.getTextureManager().loadTexture(scorebuttonTexture);  		
      		
      		
    }

    @Override
    public Scene onLoadScene() {
    	
		// With level_color_name set to Pink, the player reads Don't Touch Pink + Yellow Balloons,
		// which matches the forbidden indices 4 and 7.
		Toast.makeText(getApplicationContext(),"Don't Touch "+level_color_name+" + Yellow"+" Balloons",Toast.LENGTH_LONG).show();
		
    	// Logs the frame rate from the engine's update loop.
    	this.mEngine.registerUpdateHandler(new FPSLogger());
		
		scene = new org.anddev.andengine.entity.scene.Scene();
        
        // Attach order is draw order. The background goes first so that hearts, the score text and
        // balloons draw over it; balloons swapped in later are appended and draw above the score
        // text.
        sprite_background = new Sprite(0,0,textureRegion_background);
        scene.attachChild(sprite_background);
        
        // Hearts stack at x 688, 40 pixels apart.
        sprite_heart = new Sprite(688,50,textureRegion_heart);
        scene.attachChild(sprite_heart);
        
        sprite_heart2 = new Sprite(688,90,textureRegion_heart);
        scene.attachChild(sprite_heart2);
        
        sprite_heart3 = new Sprite(688,130,textureRegion_heart);
        scene.attachChild(sprite_heart3);
        
        
        /////// variable position
    
      scorebutton = new Sprite(350,220,scorebuttonTextureRegion);
      scene.attachChild(scorebutton);
      // Attached now but hidden; the touch listener ignores it until checklife or checkEnd makes
      // it visible. Placed at 350,220, its hit box answers taps with x from 355 to 410 and y from
      // 220 to 280.
      scorebutton.setVisible(false);
  
   //////////sprite end touch
        
        final ChangeableText fpsText = new ChangeableText(600, 10, mFont, "SCORE : ", "SCORE : XXXXX".length());
		// The text's capacity is the length of "SCORE : XXXXX", 13 characters, so scores of up to
		// five digits fit.
		scene.attachChild(fpsText);
		
		
        
    	
        // first ball ================ start
        sprite_baloon[0] = new Sprite(10,470,textureRegion_baloon_acqua);
		// Every sprite starts at its lane's x and at y 470, near the bottom of the 480-high scene,
		// so a new balloon rises into view. Only one sprite per lane is attached at a time; the
		// rest wait, detached, until random_spriteN picks them.
		sprite_baloon[1] = new Sprite(10,470,textureRegion_baloon_blue);
		sprite_baloon[2] = new Sprite(10,470,textureRegion_baloon_brown);
		sprite_baloon[3] = new Sprite(10,470,textureRegion_baloon_green);
		
		sprite_baloon[4] = new Sprite(10,470,textureRegion_baloon_pink);
		sprite_baloon[5] = new Sprite(10,470,textureRegion_baloon_purple);
		sprite_baloon[6] = new Sprite(10,470,textureRegion_baloon_red);
		sprite_baloon[7] = new Sprite(10,470,textureRegion_baloon_yellow);
		
		
		// 2nd ball ====================================
		
		sprite_baloon2[0] = new Sprite(90,470,textureRegion_baloon_acqua);
		// Lane two sits at x 90, and the lanes after it are 90 apart up to x 630. With 59-pixel
		// hit boxes no two lanes overlap: lane one covers x 10 to 69 and lane two x 90 to 149.
		sprite_baloon2[1] = new Sprite(90,470,textureRegion_baloon_blue);
		sprite_baloon2[2] = new Sprite(90,470,textureRegion_baloon_brown);
		sprite_baloon2[3] = new Sprite(90,470,textureRegion_baloon_green);
		
		sprite_baloon2[4] = new Sprite(90,470,textureRegion_baloon_pink);
		sprite_baloon2[5] = new Sprite(90,470,textureRegion_baloon_purple);
		sprite_baloon2[6] = new Sprite(90,470,textureRegion_baloon_red);
		sprite_baloon2[7] = new Sprite(90,470,textureRegion_baloon_yellow);
		
		
		
		//3rd ball ======================================
		
		sprite_baloon3[0] = new Sprite(180,470,textureRegion_baloon_acqua);
		sprite_baloon3[1] = new Sprite(180,470,textureRegion_baloon_blue);
		sprite_baloon3[2] = new Sprite(180,470,textureRegion_baloon_brown);
		sprite_baloon3[3] = new Sprite(180,470,textureRegion_baloon_green);
		
		sprite_baloon3[4] = new Sprite(180,470,textureRegion_baloon_pink);
		sprite_baloon3[5] = new Sprite(180,470,textureRegion_baloon_purple);
		sprite_baloon3[6] = new Sprite(180,470,textureRegion_baloon_red);
		sprite_baloon3[7] = new Sprite(180,470,textureRegion_baloon_yellow);
		
		
		// 4th ball ========================================
		
		sprite_baloon4[0] = new Sprite(270,470,textureRegion_baloon_acqua);
		sprite_baloon4[1]= new Sprite(270,470,textureRegion_baloon_blue);
		sprite_baloon4[2] = new Sprite(270,470,textureRegion_baloon_brown);
		sprite_baloon4[3] = new Sprite(270,470,textureRegion_baloon_green);
		
		sprite_baloon4[4] = new Sprite(270,470,textureRegion_baloon_pink);
		sprite_baloon4[5] = new Sprite(270,470,textureRegion_baloon_purple);
		sprite_baloon4[6] = new Sprite(270,470,textureRegion_baloon_red);
		sprite_baloon4[7] = new Sprite(270,470,textureRegion_baloon_yellow);
		
		
		
		
		// 5th ball ==================================
		
		sprite_baloon5[0] = new Sprite(360,470,textureRegion_baloon_acqua);
		sprite_baloon5[1]= new Sprite(360,470,textureRegion_baloon_blue);
		sprite_baloon5[2] = new Sprite(360,470,textureRegion_baloon_brown);
		sprite_baloon5[3] = new Sprite(360,470,textureRegion_baloon_green);
		
		sprite_baloon5[4] = new Sprite(360,470,textureRegion_baloon_pink);
		sprite_baloon5[5] = new Sprite(360,470,textureRegion_baloon_purple);
		sprite_baloon5[6] = new Sprite(360,470,textureRegion_baloon_red);
		sprite_baloon5[7] = new Sprite(360,470,textureRegion_baloon_yellow);
		
		
		//6th ball ==============================

		sprite_baloon6[0] = new Sprite(450,470,textureRegion_baloon_acqua);
		sprite_baloon6[1]= new Sprite(450,470,textureRegion_baloon_blue);
		sprite_baloon6[2] = new Sprite(450,470,textureRegion_baloon_brown);
		sprite_baloon6[3] = new Sprite(450,470,textureRegion_baloon_green);
		
		sprite_baloon6[4] = new Sprite(450,470,textureRegion_baloon_pink);
		sprite_baloon6[5] = new Sprite(450,470,textureRegion_baloon_purple);
		sprite_baloon6[6] = new Sprite(450,470,textureRegion_baloon_red);
		sprite_baloon6[7] = new Sprite(450,470,textureRegion_baloon_yellow);
		
		
		//7th ball ===============================
		
		sprite_baloon7[0] = new Sprite(540,470,textureRegion_baloon_acqua);
		sprite_baloon7[1]= new Sprite(540,470,textureRegion_baloon_blue);
		sprite_baloon7[2] = new Sprite(540,470,textureRegion_baloon_brown);
		sprite_baloon7[3] = new Sprite(540,470,textureRegion_baloon_green);
		
		sprite_baloon7[4] = new Sprite(540,470,textureRegion_baloon_pink);
		sprite_baloon7[5] = new Sprite(540,470,textureRegion_baloon_purple);
		sprite_baloon7[6] = new Sprite(540,470,textureRegion_baloon_red);
		sprite_baloon7[7] = new Sprite(540,470,textureRegion_baloon_yellow);
		

		// 8th ball ================================
		
		sprite_baloon8[0] = new Sprite(630,470,textureRegion_baloon_acqua);
		sprite_baloon8[1]= new Sprite(630,470,textureRegion_baloon_blue);
		sprite_baloon8[2] = new Sprite(630,470,textureRegion_baloon_brown);
		sprite_baloon8[3] = new Sprite(630,470,textureRegion_baloon_green);
		
		sprite_baloon8[4] = new Sprite(630,470,textureRegion_baloon_pink);
		sprite_baloon8[5] = new Sprite(630,470,textureRegion_baloon_purple);
		sprite_baloon8[6] = new Sprite(630,470,textureRegion_baloon_red);
		sprite_baloon8[7] = new Sprite(630,470,textureRegion_baloon_yellow);
		
		
		// Each lane object is built here, on the thread running onLoadScene. Its constructor
		// attaches the first sprite, chosen by the fixed random_numN values, and it creates its
		// Handler on this thread; the worker thread then only sleeps, posts messages and swaps
		// sprites.
		new Thread(new movefirst(sprite_baloon[random_num1])).start();
		new Thread(new movesecond(sprite_baloon2[random_num2])).start();
		new Thread(new movethird(sprite_baloon3[random_num3])).start();
		new Thread(new movefourth(sprite_baloon4[random_num4])).start();
		new Thread(new movefifth(sprite_baloon5[random_num5])).start();
		new Thread(new movesixth(sprite_baloon6[random_num6])).start();
		new Thread(new moveseventh(sprite_baloon7[random_num7])).start();
		new Thread(new moveeightth(sprite_baloon8[random_num8])).start();
    	
	// All input handling is in this listener; it returns true for every event, so the scene
	// consumes them.
	scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
		

			@Override
			public boolean onSceneTouchEvent(Scene pScene,
					TouchEvent pSceneTouchEvent) {
				// Only the finger-down action is tested; move and up events fall through to the
				// final return.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					// Holds the activity's monitor across the whole scan. The lane threads take
					// the same lock before changing lifecount, so a tap and an escape never run
					// checklife at the same time.
					synchronized (BalloonAndEngine_Level_Pink_Yellow.this) {

					// searchball1
					for (int i=0;i<8;i++)
					{
					// Only visible sprites attached to the scene are tested, so a popped (hidden)
					// sprite cannot score again before its lane swaps it out.
					if (sprite_baloon[i].isVisible() == true && sprite_baloon[i].getParent() != null) {
					
						// The hit box runs from the sprite's corner to 64-5 = 59 pixels right and
						// down. Example: a balloon at 90,300 takes a tap at 120,350, since 120
						// lies in 90..149 and 350 lies in 300..359.
						float xplus = sprite_baloon[i].getX()+ texture_baloon_red.getWidth()-5;
						float xminus = sprite_baloon[i].getX();
						float yplus = sprite_baloon[i].getY() + texture_baloon_red.getWidth()-5;
						float yminus =sprite_baloon[i].getY();
						if (pSceneTouchEvent.getY() <= yplus
								&& pSceneTouchEvent.getY() >= yminus
								&& pSceneTouchEvent.getX() <= xplus
								&& pSceneTouchEvent.getX() >= xminus) {
							
							// Forbidden colour: pink (level_color_num) or yellow (7).
							if (i==level_color_num || i==7)
							{
								// The penalty floors at zero: a score of 14 becomes 4, while 10 or
								// 7 becomes 0.
								if (shootcount > 10){shootcount = shootcount-10;}else{shootcount = 0;}
								lifecount++;
								Log.d("Life Count =====>", " = "+ lifecount);
								// checklife acts on the new count; at three it ends the game
								// inside this same tap.
								checklife();
							}					
							else
							{ 
							// Scoring colours add one point and play the pop sound.
							shootcount++;
							mExplosionSound.play();     ////music
							}
							fpsText.setText("SCORE : "+shootcount);
							// Hiding the sprite in both cases marks it as popped. The lane thread
							// sees it invisible on its next pass and swaps in a new balloon
							// without charging a life, and the visibility test above keeps it from
							// being hit twice.
							sprite_baloon[i].setVisible(false);
							
						}

					}
					
					}
					
                  ///sprite_baloon2			
					 // searchball2
					for (int i=0;i<8;i++){
					// Second lane, with the same test and outcomes. Each lane array is scanned
					// separately, and at most one of its sprites is attached at a time, so a tap
					// changes at most one balloon per lane.
					if (sprite_baloon2[i].isVisible() == true && sprite_baloon2[i].getParent() != null) {
					
						float xplus = sprite_baloon2[i].getX()+ texture_baloon_red.getWidth()-5;
						float xminus = sprite_baloon2[i].getX();
						float yplus = sprite_baloon2[i].getY() + texture_baloon_red.getWidth()-5;
						float yminus =sprite_baloon2[i].getY();
						if (pSceneTouchEvent.getY() <= yplus
								&& pSceneTouchEvent.getY() >= yminus
								&& pSceneTouchEvent.getX() <= xplus
								&& pSceneTouchEvent.getX() >= xminus) {
							if (i==level_color_num || i==7)
							{
								if (shootcount > 10){shootcount = shootcount-10;}else{shootcount = 0;}
								lifecount++;
								Log.d("Life Count =====>", " = "+ lifecount);
								checklife();
							}					
							else
							{ 
							shootcount++;
							mExplosionSound.play();     ////music
							}
							fpsText.setText("SCORE : "+shootcount);
							sprite_baloon2[i].setVisible(false);
						}

					}
					
					
				}
					
					
				///sprite_baloon3			
					 // searchball3
					for (int i=0;i<8;i++){
					// Third lane, x 180, box x 180 to 239.
					if (sprite_baloon3[i].isVisible() == true && sprite_baloon3[i].getParent() != null) {
					
						float xplus = sprite_baloon3[i].getX()+ texture_baloon_red.getWidth()-5;
						float xminus = sprite_baloon3[i].getX();
						float yplus = sprite_baloon3[i].getY() + texture_baloon_red.getWidth()-5;
						float yminus =sprite_baloon3[i].getY();
						if (pSceneTouchEvent.getY() <= yplus
								&& pSceneTouchEvent.getY() >= yminus
								&& pSceneTouchEvent.getX() <= xplus
								&& pSceneTouchEvent.getX() >= xminus) {
							if (i==level_color_num || i==7)
							{
								if (shootcount > 10){shootcount = shootcount-10;}else{shootcount = 0;}
								lifecount++;
								Log.d("Life Count =====>", " = "+ lifecount);
								checklife();
							}					
							else
							{ 
							shootcount++;
							mExplosionSound.play();     ////music
							}
							fpsText.setText("SCORE : "+shootcount);
							sprite_baloon3[i].setVisible(false);
						}

					}
					
					
				}
					
				
				
	///sprite_baloon4			
					 // searchball4
					for (int i=0;i<8;i++){
					// Fourth lane, x 270. The worker resets the old sprite before swapBalloon's
					// detach runs, so for that short window the old sprite sits visible and
					// attached at the lane start, and a tap there is tested like any other
					// balloon.
					if (sprite_baloon4[i].isVisible() == true && sprite_baloon4[i].getParent() != null) {
					
						float xplus = sprite_baloon4[i].getX()+ texture_baloon_red.getWidth()-5;
						float xminus = sprite_baloon4[i].getX();
						float yplus = sprite_baloon4[i].getY() + texture_baloon_red.getWidth()-5;
						float yminus =sprite_baloon4[i].getY();
						if (pSceneTouchEvent.getY() <= yplus
								&& pSceneTouchEvent.getY() >= yminus
								&& pSceneTouchEvent.getX() <= xplus
								&& pSceneTouchEvent.getX() >= xminus) {
							if (i==level_color_num || i==7)
							{
								if (shootcount > 10){shootcount = shootcount-10;}else{shootcount = 0;}
								lifecount++;
								Log.d("Life Count =====>", " = "+ lifecount);
								checklife();
							}					
							else
							{ 
							shootcount++;
							mExplosionSound.play();     ////music
							}
							fpsText.setText("SCORE : "+shootcount);
							sprite_baloon4[i].setVisible(false);
						}

					}
					
					
				}
					
					///sprite_baloon5			
					 // searchball5
					for (int i=0;i<8;i++){
					// Fifth lane, x 360, box x 360 to 419.
					if (sprite_baloon5[i].isVisible() == true && sprite_baloon5[i].getParent() != null) {
					
						float xplus = sprite_baloon5[i].getX()+ texture_baloon_red.getWidth()-5;
						float xminus = sprite_baloon5[i].getX();
						float yplus = sprite_baloon5[i].getY() + texture_baloon_red.getWidth()-5;
						float yminus =sprite_baloon5[i].getY();
						if (pSceneTouchEvent.getY() <= yplus
								&& pSceneTouchEvent.getY() >= yminus
								&& pSceneTouchEvent.getX() <= xplus
								&& pSceneTouchEvent.getX() >= xminus) {
							if (i==level_color_num || i==7)
							{
								if (shootcount > 10){shootcount = shootcount-10;}else{shootcount = 0;}
								lifecount++;
								Log.d("Life Count =====>", " = "+ lifecount);
								checklife();
							}					
							else
							{ 
							shootcount++;
							mExplosionSound.play();     ////music
							}
							fpsText.setText("SCORE : "+shootcount);
							sprite_baloon5[i].setVisible(false);
						}

					}
					
				}
									
				///sprite_baloon6
				// searchball6
				for (int i=0;i<8;i++){
				// Sixth lane, x 450, box x 450 to 509.
				if (sprite_baloon6[i].isVisible() == true && sprite_baloon6[i].getParent() != null) {
				
					float xplus = sprite_baloon6[i].getX()+ texture_baloon_red.getWidth()-5;
					float xminus = sprite_baloon6[i].getX();
					float yplus = sprite_baloon6[i].getY() + texture_baloon_red.getWidth()-5;
					float yminus =sprite_baloon6[i].getY();
					if (pSceneTouchEvent.getY() <= yplus
							&& pSceneTouchEvent.getY() >= yminus
							&& pSceneTouchEvent.getX() <= xplus
							&& pSceneTouchEvent.getX() >= xminus) {
						if (i==level_color_num || i==7)
						{
							if (shootcount > 10){shootcount = shootcount-10;}else{shootcount = 0;}
							lifecount++;
							Log.d("Life Count =====>", " = "+ lifecount);
							checklife();
						}					
						else
						{ 
						shootcount++;
						mExplosionSound.play();     ////music
						}
						fpsText.setText("SCORE : "+shootcount);
						sprite_baloon6[i].setVisible(false);
					}

				}
				
			}
					

		
				
				
	///sprite_baloon7				
					 // searchball7
					for (int i=0;i<8;i++){
					// Seventh lane, x 540, box x 540 to 599.
					if (sprite_baloon7[i].isVisible() == true && sprite_baloon7[i].getParent() != null) {
					
						float xplus = sprite_baloon7[i].getX()+ texture_baloon_red.getWidth()-5;
						float xminus = sprite_baloon7[i].getX();
						float yplus = sprite_baloon7[i].getY() + texture_baloon_red.getWidth()-5;
						float yminus =sprite_baloon7[i].getY();
						if (pSceneTouchEvent.getY() <= yplus
								&& pSceneTouchEvent.getY() >= yminus
								&& pSceneTouchEvent.getX() <= xplus
								&& pSceneTouchEvent.getX() >= xminus) {
							if (i==level_color_num || i==7)
							{
								if (shootcount > 10){shootcount = shootcount-10;}else{shootcount = 0;}
								lifecount++;
								Log.d("Life Count =====>", " = "+ lifecount);
								checklife();
							}					
							else
							{ 
							shootcount++;
							mExplosionSound.play();     ////music
							}
							fpsText.setText("SCORE : "+shootcount);
							sprite_baloon7[i].setVisible(false);
						}

					}
					
				}
				
	
				
				
			
	///sprite_baloon8			
					 // searchball8
					for (int i=0;i<8;i++){
					// Eighth lane, x 630; its box reaches x 689, just past the hearts' x of 688.
					if (sprite_baloon8[i].isVisible() == true && sprite_baloon8[i].getParent() != null) {
					
						float xplus = sprite_baloon8[i].getX()+ texture_baloon_red.getWidth()-5;
						float xminus = sprite_baloon8[i].getX();
						float yplus = sprite_baloon8[i].getY() + texture_baloon_red.getWidth()-5;
						float yminus =sprite_baloon8[i].getY();
						if (pSceneTouchEvent.getY() <= yplus
								&& pSceneTouchEvent.getY() >= yminus
								&& pSceneTouchEvent.getX() <= xplus
								&& pSceneTouchEvent.getX() >= xminus) {
							if (i==level_color_num || i==7)
							{
								if (shootcount > 10){shootcount = shootcount-10;}else{shootcount = 0;}
								lifecount++;
								Log.d("Life Count =====>", " = "+ lifecount);
								checklife();
							}					
							else
							{ 
							shootcount++;
							mExplosionSound.play();     ////music
							}
							fpsText.setText("SCORE : "+shootcount);
							sprite_baloon8[i].setVisible(false);
						}

					}
					
				}
					
					
				
				
				
					
				
				
				/////////////////////////////////////
		
								
					
				if (scorebutton.isVisible()) {
				
					// The button's hit box starts 5 pixels in from its left edge and spans 60
					// pixels down and right.
					float xplus = scorebutton.getX() + 60;
					float xminus = scorebutton.getX()+5;
					float yplus = scorebutton.getY() + 60;
					float yminus = scorebutton.getY();
					if (pSceneTouchEvent.getY() <= yplus
							&& pSceneTouchEvent.getY() >= yminus
							&& pSceneTouchEvent.getX() <= xplus
							&& pSceneTouchEvent.getX() >= xminus){
						
											
						scorebutton.setVisible(false);
                        // The score reaches showscore through its static field rather than through
                        // the intent.
                        showscore.finalcount=shootcount;
						
						
                        //Intent
	       	    		Intent scoreIntent = new Intent(BalloonAndEngine_Level_Pink_Yellow.this,showscore.class);
		        		startActivity(scoreIntent);
		        		// finish closes this level, so backing out of the score screen does not
		        		// return to it.
		        		finish();
		        	    //close intent
						
						
						return true;
					}

				}	
				
				
					}
			}
		
					

				
			
		return true;
		
	}
		

	});
    	////// end ball
		return scene;
    	
    }

    

    /**
     * Nothing to do here; the lane threads already started in onLoadScene.
     */
    @Override
    public void onLoadComplete() {
    	
    }

    @Override
    protected void onDestroy() {
    	// Raising the stop flag makes each lane thread leave its loop at its next check instead of
    	// running on after the activity is gone.
    	current=end;
    	super.onDestroy();
    }

    // ===========================================================
    // Methods
    // ===========================================================
    
  //random 1
    
    
    public Sprite random_sprite1(){
    	
    // A new Random on each call. nextInt(8) yields 0 to 7, one of the eight colour sprites, so
    // there are two chances in eight that the lane gets a forbidden pink or yellow balloon. The
    // index is stored before the sprite is returned, so the lane's later escape check matches this
    // sprite.
    Random rnd = new Random();
    random_num1 = rnd.nextInt(8);
    
    return sprite_baloon[random_num1];
    }

    
  //random 2
    
    
    public Sprite random_sprite2(){
    	
    Random rnd = new Random();
    // Lane two's draw, stored in random_num2.
    random_num2 = rnd.nextInt(8);
    
    return sprite_baloon2[random_num2];
    }
    
  //random 3
    
    
    public Sprite random_sprite3(){
    	
    Random rnd = new Random();
    // Lane three's draw, stored in random_num3.
    random_num3 = rnd.nextInt(8);
    
    return sprite_baloon3[random_num3];
    }

    
  //random 4
    
    
    public Sprite random_sprite4(){
    	
    Random rnd = new Random();
    // Lane four's draw; all eight methods differ only in the field and the array.
    random_num4 = rnd.nextInt(8);
    
    return sprite_baloon4[random_num4];
    }
    
    ////random 5
    
    public Sprite random_sprite5(){
    	
    Random rnd = new Random();
    random_num5 = rnd.nextInt(8);
    
    return sprite_baloon5[random_num5];
    }
    
    
    //random 6
    
    
    public Sprite random_sprite6(){
    	
    Random rnd = new Random();
    random_num6 = rnd.nextInt(8);
    
    return sprite_baloon6[random_num6];
    }
    
    
    
    
    ////random 7
    
    public Sprite random_sprite7(){
    	
    Random rnd = new Random();
    random_num7 = rnd.nextInt(8);
    
    return sprite_baloon7[random_num7];
    }
    
  //random 8
    
    
    public Sprite random_sprite8(){
    	
    Random rnd = new Random();
    random_num8 = rnd.nextInt(8);
    
    return sprite_baloon8[random_num8];
    }
    
    
    
    //First Ball
  	public class movefirst implements Runnable {
    	/**
    	 * The lane's current balloon, replaced on each swap; the worker reads it and the Handler
    	 * moves it.
    	 */
    	Sprite s1;
      	 
        public movefirst(Sprite sprite){
    	   s1 = sprite;
    	   // Attaches the first balloon directly, before onLoadScene returns the scene. No
    	   // position is set because the sprite_baloon entries were already built at 10,470.
    	   scene.attachChild(s1); 
       }

       public void run() {

    	   // Checked once before the loop, so a thread that starts after the deadline ends the
    	   // game at once.
    	   checkEnd();
       	// Runs while the balloon is above y 10 and neither the stop flag nor the clock has reached
       	// end.
       	while (s1.getY()>10 && current<end && System.currentTimeMillis()<end) {
   				try {
					if ((s1.getY() <= 15) || (s1.isVisible() == false)){    // balloon reached the top or was popped: swap in a new one
						Log.d("THread is....","Running.............");
						// Escape penalty: a balloon still visible at the top was not tapped, and
						// if its colour index is a scoring one it costs a life. A popped balloon,
						// or an escaping pink or yellow one, costs nothing.
						if (s1.isVisible() == true && random_num1 != level_color_num && random_num1 !=7){
							synchronized (BalloonAndEngine_Level_Pink_Yellow.this) {
							lifecount++;
							Log.d("Life Count =====>", " = "+ lifecount);
						    
							checklife();
							}
						}
						// After a game end every sprite is hidden and the flag is raised; leaving
						// here keeps the lane from swapping a fresh, visible balloon into the
						// finished scene.
						if (current >= end) break;
						
						// The old sprite goes back to the lane start, its modifiers are cleared
						// and it is reset (which in AndEngine also makes it visible again), so it
						// is ready if a later draw picks its index.
						s1.setPosition(10, 470);
						s1.clearEntityModifiers();
						s1.reset();
						
						
						
						final Sprite oldsprite = s1;
						// This also overwrites random_num1, which the escape check above reads on
						// the next swap. If the same index comes up again, the sprite it
						// replaces is reattached at the lane start.
						final Sprite newsprite = random_sprite1();
						s1 =newsprite;
						// Detach and attach run later on the update thread. Until then the new
						// sprite is held in s1 but is not yet in the scene, and the touch
						// listener's getParent check skips it.
						swapBalloon(oldsprite, s1);
						// Starts the new balloon at the bottom of lane one.
						s1.setPosition(10, 470);
						
						
					}
					
					
					
			   // 25 ms between one-pixel steps sets lane one's speed: the climb from 470 to 15
			   // takes 455 steps, about 11.4 s before any message delay.
			   Thread.sleep(25);
		  
			   // The move itself runs in the Handler, on its looper's thread, not here.
			   handler.sendMessage(handler.obtainMessage());
           	
           }
           catch (Exception e) {
        	   // Any exception, including an interrupted sleep, is logged, and the loop goes on to
        	   // its next check.
        	   Log.d("Error=============>", e.toString());
		}
           
       	}
       	}
       	
        /**
         * Created when the lane object is built, so it is bound to the looper of the thread
         * running onLoadScene. Each message lifts the balloon one pixel and checks the deadline on
         * that thread.
         */
        Handler handler = new Handler() {
             public void handleMessage(Message msg) {
                   /*Update graphics here. */
            	s1.setPosition(s1.getX(), s1.getY()-1);
            	checkEnd();
             }
        };
   }
	/////***********end move 1******	
	
    
    
    
	/////***********second move 2******
    public class movesecond implements Runnable {
    	/**
    	 * Lane two's current balloon, at x 90.
    	 */
    	Sprite s2;
      	 
        public movesecond(Sprite sprite){
    	   s2 = sprite;
    	   s2.setPosition(90, 470);
    	   scene.attachChild(s2); 
       }

       public void run() {

    	   checkEnd();
       	while (s2.getY()>10 && current<end && System.currentTimeMillis()<end) {
   				try {
					if ((s2.getY() <= 15) || (s2.isVisible() == false)){    // balloon reached the top or was popped: swap in a new one
						// The same escape rule as lane one, read against random_num2.
						if (s2.isVisible() == true && random_num2 != level_color_num && random_num2 !=7){
							synchronized (BalloonAndEngine_Level_Pink_Yellow.this) {
							lifecount++;
							Log.d("Life Count =====>", " = "+ lifecount);
							checklife();
							}
						}
						if (current >= end) break;
						s2.setPosition(90, 470);
						s2.clearEntityModifiers();
						s2.reset();
							
						final Sprite oldsprite = s2;
						final Sprite newsprite = random_sprite2();
						s2 =newsprite;
						swapBalloon(oldsprite, s2);
						s2.setPosition(90, 470);
							
						}
					
					
					
			   // At 15 ms per pixel lane two is the fastest: 455 steps take about 6.8 s.
			   Thread.sleep(15);
		  
			   handler.sendMessage(handler.obtainMessage());
           	
           }
           catch (Exception e) {
           	Log.d("Error=============>", e.toString());
		}
           
       	}
       	}
       	
        /**
         * Posted from the worker thread and handled on the looper thread it was created on, like
         * lane one's.
         */
        Handler handler = new Handler() {
             public void handleMessage(Message msg) {
                   /*Update graphics here. */
            	s2.setPosition(s2.getX(), s2.getY()-1);
            	checkEnd();
             }
        };
   }
	/////***********end move 2******
	
	
	
/////***********three move 3******

public class movethird implements Runnable {
	Sprite s3;
  	 
    public movethird(Sprite sprite){
	   s3 = sprite;
	   s3.setPosition(180, 470);
	   scene.attachChild(s3); 
   }

   public void run() {
      checkEnd();
   	while (s3.getY()>10 && current<end && System.currentTimeMillis()<end) {
				try {
				if ((s3.getY() <= 15) || (s3.isVisible() == false)){    // balloon reached the top or was popped: swap in a new one
					// Escape rule for lane three, read against random_num3.
					if (s3.isVisible() == true && random_num3 != level_color_num && random_num3 !=7){
						synchronized (BalloonAndEngine_Level_Pink_Yellow.this) {
						lifecount++;
						Log.d("Life Count =====>", " = "+ lifecount);
						checklife();
						}
					}
					if (current >= end) break;
					s3.setPosition(180, 470);
					s3.clearEntityModifiers();
					s3.reset();
						
					final Sprite oldsprite = s3;
					final Sprite newsprite = random_sprite3();
					s3 =newsprite;
					swapBalloon(oldsprite, s3);
					s3.setPosition(180, 470);
						
					}
					
					
					
			   // 23 ms per pixel, about 10.5 s from the bottom to the swap.
			   Thread.sleep(23);
		  
			   handler.sendMessage(handler.obtainMessage());
           	
           }
           catch (Exception e) {
           	Log.d("Error=============>", e.toString());
		}
           
       	}
       	}
       	
        Handler handler = new Handler() {
             public void handleMessage(Message msg) {
                   /*Update graphics here. */
            	s3.setPosition(s3.getX(), s3.getY()-1);
            	checkEnd();
             }
        };
   }
	/////***********end move 3******	


/////***********four move 4******

public class movefourth implements Runnable {
	Sprite s4;
  	 
    public movefourth(Sprite sprite){
	   s4 = sprite;
	   s4.setPosition(270, 470);
	   scene.attachChild(s4); 
   }

   public void run() {

	   checkEnd();
   	while (s4.getY()>10 && current<end && System.currentTimeMillis()<end) {
				try {
				if ((s4.getY() <= 15) || (s4.isVisible() == false)){    // balloon reached the top or was popped: swap in a new one
					if (s4.isVisible() == true && random_num4 != level_color_num && random_num4 !=7){
						synchronized (BalloonAndEngine_Level_Pink_Yellow.this) {
						lifecount++;
						Log.d("Life Count =====>", " = "+ lifecount);
						checklife();
						}
					}
					if (current >= end) break;
					s4.setPosition(270, 470);
					s4.clearEntityModifiers();
					s4.reset();
						
					final Sprite oldsprite = s4;
					final Sprite newsprite = random_sprite4();
					s4 =newsprite;
					swapBalloon(oldsprite, s4);
					s4.setPosition(270, 470);
						
					}
					
					
					
			   // 16 ms per pixel: 455*16 = 7280 ms, about 7.3 s per climb.
			   Thread.sleep(16);
		  
			   handler.sendMessage(handler.obtainMessage());
           	
           }
           catch (Exception e) {
           	Log.d("Error=============>", e.toString());
		}
           
       	}
       	}
       	
        Handler handler = new Handler() {
             public void handleMessage(Message msg) {
                   /*Update graphics here. */
            	s4.setPosition(s4.getX(), s4.getY()-1);
            	checkEnd();
             }
        };
   }
	/////***********end move 4******	

	
	/////***********five move 5******

public class movefifth implements Runnable {
	Sprite s5;
  	 
    public movefifth(Sprite sprite){
	   s5 = sprite;
	   s5.setPosition(360, 470);
	   scene.attachChild(s5); 
   }

   public void run() {

	   checkEnd();
   	while (s5.getY()>10 && current<end && System.currentTimeMillis()<end) {
				try {
				if ((s5.getY() <= 15) || (s5.isVisible() == false)){    // balloon reached the top or was popped: swap in a new one
					if (s5.isVisible() == true && random_num5 != level_color_num && random_num5 !=7){
						synchronized (BalloonAndEngine_Level_Pink_Yellow.this) {
						lifecount++;
						Log.d("Life Count =====>", " = "+ lifecount);
						checklife();
						}
					}
					if (current >= end) break;
					s5.setPosition(360, 470);
					s5.clearEntityModifiers();
					s5.reset();
						
					final Sprite oldsprite = s5;
					final Sprite newsprite = random_sprite5();
					s5 =newsprite;
					swapBalloon(oldsprite, s5);
					s5.setPosition(360, 470);
						
					}
					
					
					
			   // 17 ms per pixel, about 7.7 s per climb.
			   Thread.sleep(17);
		  
			   handler.sendMessage(handler.obtainMessage());
           	
           }
           catch (Exception e) {
           	Log.d("Error=============>", e.toString());
		}
           
       	}
       	}
       	
        Handler handler = new Handler() {
             public void handleMessage(Message msg) {
                   /*Update graphics here. */
            	s5.setPosition(s5.getX(), s5.getY()-1);
            	checkEnd();
             }
        };
   }
	/////***********end move 5******	
	
	
		/////***********six move 6******

public class movesixth implements Runnable {
	Sprite s6;
  	 
    public movesixth(Sprite sprite){
	   s6 = sprite;
	   s6.setPosition(450, 470);
	   scene.attachChild(s6); 
   }

   public void run() {

	   checkEnd();
   	while (s6.getY()>10 && current<end && System.currentTimeMillis()<end) {
				try {
				if ((s6.getY() <= 15) || (s6.isVisible() == false)){    // balloon reached the top or was popped: swap in a new one
					if (s6.isVisible() == true && random_num6 != level_color_num && random_num6 !=7){
						synchronized (BalloonAndEngine_Level_Pink_Yellow.this) {
						lifecount++;
						Log.d("Life Count =====>", " = "+ lifecount);
						checklife();
						}
					}
					if (current >= end) break;
					s6.setPosition(450, 470);
					s6.clearEntityModifiers();
					s6.reset();
						
					final Sprite oldsprite = s6;
					final Sprite newsprite = random_sprite6();
					s6 =newsprite;
					swapBalloon(oldsprite, s6);
					s6.setPosition(450, 470);
						
					}
					
					
					
			   // 24 ms per pixel, about 10.9 s per climb.
			   Thread.sleep(24);
		  
			   handler.sendMessage(handler.obtainMessage());
           	
           }
           catch (Exception e) {
           	Log.d("Error=============>", e.toString());
		}
           
       	}
       	}
       	
        Handler handler = new Handler() {
             public void handleMessage(Message msg) {
                   /*Update graphics here. */
            	s6.setPosition(s6.getX(), s6.getY()-1);
            	checkEnd();
             }
        };
   }
	/////***********end move 6******	
	
	
	
	
	/////***********seven move 7******

public class moveseventh implements Runnable {
	Sprite s7;
  	 
    public moveseventh(Sprite sprite){
	   s7 = sprite;
	   s7.setPosition(540, 470);
	   scene.attachChild(s7); 
   }

   public void run() {

	   checkEnd();
   	while (s7.getY()>10 && current<end && System.currentTimeMillis()<end) {
				try {
				if ((s7.getY() <= 15) || (s7.isVisible() == false)){    // balloon reached the top or was popped: swap in a new one
					if (s7.isVisible() == true && random_num7 != level_color_num && random_num7 !=7){
						synchronized (BalloonAndEngine_Level_Pink_Yellow.this) {
						lifecount++;
						Log.d("Life Count =====>", " = "+ lifecount);
						checklife();
						}
					}
					if (current >= end) break;
					s7.setPosition(450, 470);
					s7.clearEntityModifiers();
					s7.reset();
						
					final Sprite oldsprite = s7;
					final Sprite newsprite = random_sprite7();
					s7 =newsprite;
					swapBalloon(oldsprite, s7);
					s7.setPosition(540, 470);
						
					}
					
					
					
			   // Also 24 ms, so lanes six and seven rise at the same pace.
			   Thread.sleep(24);
		  
			   handler.sendMessage(handler.obtainMessage());
           	
           }
           catch (Exception e) {
           	Log.d("Error=============>", e.toString());
		}
           
       	}
       	}
       	
        Handler handler = new Handler() {
             public void handleMessage(Message msg) {
                   /*Update graphics here. */
            	s7.setPosition(s7.getX(), s7.getY()-1);
            	checkEnd();
             }
        };
   }
	/////***********end move 7******	
	
	
	
	/////***********eighth move 8******

public class moveeightth implements Runnable {
	Sprite s8;
  	 
    public moveeightth(Sprite sprite){
	   s8 = sprite;
	   s8.setPosition(630, 470);
	   scene.attachChild(s8); 
   }

   public void run() {
	   checkEnd();
   	while (s8.getY()>10 && current<end && System.currentTimeMillis()<end) {
				try {
				if ((s8.getY() <= 15) || (s8.isVisible() == false)){    // balloon reached the top or was popped: swap in a new one
					if (s8.isVisible() == true && random_num8 != level_color_num && random_num8 !=7){
						synchronized (BalloonAndEngine_Level_Pink_Yellow.this) {
						lifecount++;
						Log.d("Life Count =====>", " = "+ lifecount);
						checklife();
						}
					}
					if (current >= end) break;
					s8.setPosition(630, 470);
					s8.clearEntityModifiers();
					s8.reset();
						
					final Sprite oldsprite = s8;
					final Sprite newsprite = random_sprite8();
					s8 =newsprite;
					swapBalloon(oldsprite, s8);
					s8.setPosition(630, 470);
						
					}
					
					
					
			   // 23 ms, the same pace as lane three.
			   Thread.sleep(23);
		  
			   handler.sendMessage(handler.obtainMessage());
           	
           }
           catch (Exception e) {
           	Log.d("Error=============>", e.toString());
		}
           
       	}
       	}
       	
        Handler handler = new Handler() {
             public void handleMessage(Message msg) {
                   /*Update graphics here. */
            	s8.setPosition(s8.getX(), s8.getY()-1);
            	checkEnd();
             }
        };
   }
	/////***********end move 8******	
	
	
	/**
	 * Detaches the old balloon and attaches the new one on the update thread, which owns the
	 * scene's child list. Detach runs first, so both may be the same sprite.
	 */
	private void swapBalloon(final Sprite oldSprite, final Sprite newSprite) {
		// The Runnable captures both sprites, so the lane can reassign its field at once without
		// changing the swap that has been posted.
		mEngine.runOnUpdateThread(new Runnable() {
			public void run() {
				scene.detachChild(oldSprite);
				scene.attachChild(newSprite);
			}
		});
	}

	public void checklife(){
		// Exact matches only: the first and second lost lives each remove a heart and play the
		// loser sound, and counts above three match nothing.
		if (lifecount==1){sprite_heart3.setVisible(false);
		                  mLooserSound.play();}
		if (lifecount==2){sprite_heart2.setVisible(false);
		                  mLooserSound.play();}
		
		if (lifecount==3){sprite_heart.setVisible(false);
		
		                      // The ad is shown on the UI thread because showInterstitial posts
		                      // there; the caller here may be the touch listener or a lane worker.
		                      showInterstitial();       
		                      // Raised before the balloons are hidden, so the lane loops stop,
		                      // their break skips any new swap, and checkEnd's guard stays closed.
		                      current=end;
		                      if (mMusic.isPlaying())   {mMusic.stop();}
		                      mStopSound.play();
        
		                    // Hides all 64 sprites, attached or not, so nothing is left to tap
		                    // except the score button.
		                    for (int i=0;i<8;i++)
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
	
	public void checkEnd(){
		// Fires once: the first call after the deadline raises the flag, so later calls from other
		// lanes fail the current<end test, and a game already ended by lives fails it too.
		if (System.currentTimeMillis()>end && current<end){
			 current=end;
			 // The same end sequence as a third lost life, without the heart and lifecount
			 // changes.
			 showInterstitial();
			 if (mMusic.isPlaying())   {mMusic.stop();}
			 mStopSound.play();
			
			 for (int i=0;i<8;i++)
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
	
	
	 ///hardware keypress
    
    @Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {

        // Only the back key is handled here.
        switch (keyCode) {

        case KeyEvent.KEYCODE_BACK:
        	// Back ends the game much like a loss, with the ad, the stop flag, the music off and
        	// then finish, but the stop sound is not played.
        	showInterstitial();
        	
        	  current=end;
        	if (mMusic.isPlaying()) {
 	        mMusic.stop();
 	        }
        	
        	
	       // finish ends the activity; onDestroy then raises the stop flag again, which changes
	       // nothing.
	       finish();
	       
            break;

        }

        // Returns true for back only; other keys, such as volume, get the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);

    }


// Invoke loadInterstitial() when the app starts.
public void loadInterstitial() {
  // Load the ad.
  AdRequest adRequest = new AdRequest.Builder()
  .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
  .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
  .build();
  // The request is asynchronous; isLoaded turns true only after it completes, and showInterstitial
  // checks that.
  interstitialAd.loadAd(adRequest);
  
}

// Invoke showInterstitial().
public void showInterstitial() {
  // Posted to the UI thread because its callers include lane workers and the Handler. An ad that
  // is not yet loaded is skipped with a log line and is not retried.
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

private String getErrorReason(int errorCode) {
	    String errorReason = "";
	    // Maps the four listed AdRequest codes to text; any other code returns the empty string
	    // set above.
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
