/*
 * Runs one AndEngine level of a balloon-tapping game. Eight columns of balloons rise from y 470.
 * Tapping a balloon whose index in its column array is level_color_num or 4 costs a life and ten
 * points, and tapping any other balloon adds one point. The engine calls onLoadEngine,
 * onLoadResources and onLoadScene in order, and the scene step starts one worker thread per
 * column; each thread posts messages to its own Handler, which lifts the sprite a pixel and calls
 * checkEnd. Taps and balloon threads share lifecount and shootcount under the activity's lock, and
 * the current/end pair stops every loop.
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
 * Holds all game state as fields shared by the engine's update thread, the thread that handles
 * Handler messages and touches, and the eight balloon threads; the inner runnables read and write
 * these fields directly rather than through parameters.
 */
public class BalloonAndEngine_Level_Acqua_Pink extends BaseGameActivity{
    /**
     * Passed to the interstitial in onLoadResources before the first load request is made.
     */
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    // Constants for Scene Size
    private static final int CAMERA_WIDTH = 720;
    private static final int CAMERA_HEIGHT = 480;
    // Class related Fields
    private Camera mCamera;
    private Scene scene;

    // Fonts Related Filed
    private Font mFont;
    private Texture mFontTexture;

    //Declare sprite
    private Sprite sprite_background;
    /**
     * Each column array holds one sprite per colour, indexed 0 acqua, 1 blue, 2 brown, 3 green, 4
     * pink, 5 purple, 6 red, 7 yellow, as built in onLoadScene; only one sprite per column is
     * attached to the scene at a time and the rest wait detached for reuse.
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
     * Life markers; checklife hides sprite_heart3 on the first lost life, sprite_heart2 on the
     * second and this one on the third.
     */
    private Sprite sprite_heart;
    private Sprite sprite_heart2;
    private Sprite sprite_heart3;

    /**
     * Hidden during play and made visible by checklife or checkEnd when the level stops; the touch
     * listener only tests it while it is visible.
     */
    private Sprite scorebutton;

    // Index of the balloon color that must not be touched
    private int level_color_num = 0;

    // Color Name Selection
    private String level_color_name = "Acqua";


    //Declare Texture
    private BitmapTextureAtlas texture_background;
    private BitmapTextureAtlas texture_heart;
    /**
     * Besides holding the red image, this atlas supplies the 64-pixel width that the touch
     * listener uses as both width and height of every balloon's hit box, whatever the balloon's
     * colour.
     */
    private BitmapTextureAtlas texture_baloon_red;
    private BitmapTextureAtlas texture_baloon_yellow;
    private BitmapTextureAtlas texture_baloon_pink;
    private BitmapTextureAtlas texture_baloon_acqua;
    private BitmapTextureAtlas texture_baloon_blue;
    private BitmapTextureAtlas texture_baloon_green;
    private BitmapTextureAtlas texture_baloon_purple;
    private BitmapTextureAtlas texture_baloon_brown;

    private BitmapTextureAtlas scorebuttonTexture;

    //Declare TextureRegion
    public TextureRegion textureRegion_background;
    public TextureRegion textureRegion_heart;
    public TextureRegion textureRegion_baloon_red;
    public TextureRegion textureRegion_baloon_yellow;
    public TextureRegion textureRegion_baloon_pink;
    public TextureRegion textureRegion_baloon_acqua;
    public TextureRegion textureRegion_baloon_blue;
    public TextureRegion textureRegion_baloon_green;
    public TextureRegion textureRegion_baloon_purple;
    public TextureRegion textureRegion_baloon_brown;

    public TextureRegion scorebuttonTextureRegion;


    //Declare Sound
    private Music mMusic;
    /**
     * mExplosionSound plays on each scoring tap, mLooserSound on the first and second lost life
     * and mStopSound when the level stops; all of them and mMusic are assigned in onLoadResources
     * according to the ringer mode.
     */
    private Sound mExplosionSound;
    private Sound mLooserSound;
    private Sound mStopSound;

    //Declare Integer
    int random_num1=4;
    int random_num2=2;
    int random_num3=4;
    int random_num4=0;
    int random_num5=0;
    int random_num6=4;
    int random_num7=5;
    int random_num8=4;

    int x,y;
    /**
     * Lives lost so far; checklife reacts only when it equals exactly 1, 2 or 3.
     */
    int lifecount=0;
    /**
     * Score: plus one per allowed balloon tapped, minus ten per forbidden balloon tapped, floored
     * at zero.
     */
    int shootcount=0;

    
    /**
     * Timing is fixed when the activity object is constructed, not when the scene appears: end is
     * start plus 120000 ms (2 × 60 × 1000), so loading time counts against the two minutes.
     */
    long start = System.currentTimeMillis();
    /**
     * Setting current to end is the shared stop flag: every balloon loop requires current < end,
     * and checkEnd only runs its end sequence while current is still below end.
     */
    long current = System.currentTimeMillis();
    long end = start + (2 * 60 * 1000);

     private static final String LOG_TAG = "InterstitialSample";
     /**
      * Created and first loaded in onLoadResources; showInterstitial displays it when the level
      * stops or back is pressed.
      */
     private InterstitialAd interstitialAd;

    @Override
    public Engine onLoadEngine() {
        // The 720×480 camera defines the scene coordinates used for every sprite position;
        // RatioResolutionPolicy keeps that aspect ratio on the device screen, and music and sound
        // are enabled because onLoadResources takes the engine's music and sound managers.
        mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
        return new Engine(new EngineOptions(true, ScreenOrientation.LANDSCAPE,
                new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera)
                .setNeedsMusic(true).setNeedsSound(true));
    }

    /**
     * Runs after onLoadEngine, so mEngine exists; it prepares the interstitial, the sounds chosen
     * by ringer mode, the background, balloon, heart and score-button textures, and the score
     * font, all of which onLoadScene needs.
     */
    @Override
    public void onLoadResources() {

    	// Create the interstitial.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AD_UNIT_ID);
        // The request goes out before the listener is set; the listener only logs whether loading
        // succeeded and, on failure, a readable reason.
        loadInterstitial();
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d(LOG_TAG, "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // getErrorReason turns the code into a short label; an unknown code leaves the
                // parentheses empty.
                String message = String.format("onAdFailedToLoad (%s)", getErrorReason(errorCode));
                Log.d(LOG_TAG, message);
            }

            
        });
    	
        //Option : Change the image base path (Default is assets base path)
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        // Sounds and music are read from assets under mfx/ and images from gfx/; these base paths
        // must be in place before the create calls below.
        SoundFactory.setAssetBasePath("mfx/");

        final AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE); 

        // In silent and vibrate modes every effect and the music load the same maun.mp3 asset and
        // the music is neither looped nor started; only normal mode loads distinct effects and
        // starts looping background music.
        switch(am.getRingerMode()) { 
            case AudioManager.RINGER_MODE_SILENT: 
                     Log.i("MyApp","Silent mode"); 

			         // If an asset fails to load, the IOException is only logged, and any sound
			         // field not reached before the failure keeps its earlier value, which is null
			         // on first load.
			         try {
			 			mExplosionSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this,"maun.mp3");
			 			mLooserSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this,"maun.mp3");
			 			mStopSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this,"maun.mp3");
			 			MusicFactory.setAssetBasePath("mfx/");
			 			mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "maun.mp3");
			 			mMusic.setLooping(false);  			
			
					} catch (IOException e) {
			 			Log.d("Eroor IO", "e"+e);
					}
					
			        break; 
            case AudioManager.RINGER_MODE_VIBRATE: 
	             Log.i("MyApp","Vibrate mode"); 
			         try {
			 			mExplosionSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this,"maun.mp3");
			 			mLooserSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this,"maun.mp3");
			 			mStopSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this,"maun.mp3");
			 			MusicFactory.setAssetBasePath("mfx/");
			 			mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "maun.mp3");
			 			mMusic.setLooping(false);  			
			
					} catch (IOException e) {
			 			Log.d("Eroor IO", "e"+e);
					}
					
			        break; 
            case AudioManager.RINGER_MODE_NORMAL: 
                     Log.i("MyApp","Normal mode"); 
			         try {
			 			mExplosionSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this,"slap_2.mp3");
			 			mLooserSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this,"looser.mp3");
			 			mStopSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this,"shipbell.mp3");
			 			MusicFactory.setAssetBasePath("mfx/");
			 			mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "inside_scene_1.mp3");
			 			mMusic.setLooping(true);
			 			// Playback starts here, before the scene exists, so the music runs from
			 			// resource loading onward until checklife, checkEnd or back stops it.
			 			mMusic.play();			
			
					} catch (IOException e) {
			 			Log.d("Eroor IO", "e"+e);
					}
					
			        break;
	        } 


        //Create here all object of class BitmapTextureAtlas
        texture_background = new BitmapTextureAtlas(1024,1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Each balloon colour gets its own 64×64 atlas with premultiplied-alpha bilinear
        // filtering; the image is placed at the atlas origin, so the whole balloon lies inside the
        // 64-pixel square the hit test assumes.
        texture_baloon_acqua = new BitmapTextureAtlas(64,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        texture_baloon_brown = new BitmapTextureAtlas(64,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        texture_baloon_blue = new BitmapTextureAtlas(64,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        texture_baloon_green = new BitmapTextureAtlas(64,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        texture_baloon_pink = new BitmapTextureAtlas(64,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        texture_baloon_purple = new BitmapTextureAtlas(64,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        texture_baloon_red = new BitmapTextureAtlas(64,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        texture_baloon_yellow = new BitmapTextureAtlas(64,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        texture_heart = new BitmapTextureAtlas(32,32,TextureOptions.BILINEAR);


        //Create here all object of texture region
        textureRegion_background  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_background, this, "baloon_background.png", 0, 0);
	    // A region is cut from an atlas at (0, 0) before the atlas is handed to the texture
	    // manager for upload; the same create-then-load pair repeats for every image below.
	    this.mEngine.getTextureManager().loadTexture(texture_background);

		this.textureRegion_baloon_acqua = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_acqua, this, "baloon_acqua.png", 0, 0);
	    this.mEngine.getTextureManager().loadTexture(texture_baloon_acqua);

		this.textureRegion_baloon_blue = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_blue, this, "baloon_blue.png", 0, 0);
	    this.mEngine.getTextureManager().loadTexture(texture_baloon_blue);

		this.textureRegion_baloon_brown = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_brown, this, "baloon_brown.png", 0, 0);
	    this.mEngine.getTextureManager().loadTexture(texture_baloon_brown);

	    this.textureRegion_baloon_green = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_green, this, "baloon_green.png", 0, 0);
	    this.mEngine.getTextureManager().loadTexture(texture_baloon_green);

		this.textureRegion_baloon_pink = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_pink, this, "baloon_pink.png", 0, 0);
	    this.mEngine.getTextureManager().loadTexture(texture_baloon_pink);

		this.textureRegion_baloon_purple = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_purple, this, "baloon_purple.png", 0, 0);
	    this.mEngine.getTextureManager().loadTexture(texture_baloon_purple);

		this.textureRegion_baloon_red = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_red, this, "baloon_red.png", 0, 0);
	    this.mEngine.getTextureManager().loadTexture(texture_baloon_red);

		this.textureRegion_baloon_yellow = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_yellow, this, "baloon_yellow.png", 0, 0);
	    this.mEngine.getTextureManager().loadTexture(texture_baloon_yellow);

		this.textureRegion_heart = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_heart, this, "small_heart.png", 0, 0);
	    this.mEngine.getTextureManager().loadTexture(texture_heart);

	    
		// The 128×128 atlas holds glyphs for a 20-pixel bold white default typeface; both the
		// texture and the font are registered so ChangeableText can draw the score.
		this.mFontTexture = new BitmapTextureAtlas(128, 128,TextureOptions.BILINEAR);
		this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);
	

		//Create Texture
		scorebuttonTexture = new BitmapTextureAtlas(64,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    scorebuttonTextureRegion  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(scorebuttonTexture, this, "score_button.png", 0, 0);
	    this.mEngine.getTextureManager().loadTexture(scorebuttonTexture);

    }

    /**
     * Builds the scene after resources are loaded: background, hearts, hidden score button, score
     * text, all 64 balloon sprites, one movement thread per column and the tap listener, then
     * returns the scene for the engine to show.
     */
    @Override
    public Scene onLoadScene() {
    	
    	// Show a toast to all devices.
        Toast.makeText(getApplicationContext(), "Don't Touch " + level_color_name + " + Pink Balloons", Toast.LENGTH_LONG).show();
    	
        // Registers frame-rate logging on the engine's update loop; it does not touch game state.
        this.mEngine.registerUpdateHandler(new FPSLogger());

        //Create an object of scene
        scene = new Scene();

       //Set the sprite
        sprite_background = new Sprite(0, 0 , this.textureRegion_background);
        // Attached first so it is drawn behind every later child.
        scene.attachChild(sprite_background);
        
  		// Hearts are stacked at x 688 and y 50, 90 and 130; the lowest one, sprite_heart3, is the
  		// first to disappear.
  		sprite_heart = new Sprite(688,50,this.textureRegion_heart); //3
		scene.attachChild(sprite_heart);

  		sprite_heart2 = new Sprite(688,90,this.textureRegion_heart);    //2
		scene.attachChild(sprite_heart2);

		sprite_heart3 = new Sprite(688,130,this.textureRegion_heart);  //1
		scene.attachChild(sprite_heart3);
		
        // Attach ScoreButton to Scene 
        scorebutton = new Sprite(350,220,this.scorebuttonTextureRegion);
        scene.attachChild(scorebutton);
        // The button is attached now but hidden, so it is already in the scene when checklife or
        // checkEnd makes it visible.
        scorebutton.setVisible(false);

        // Set Score board Text
        final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont, "SCORE : ", "SCORE : XXXXX".length());
        scene.attachChild(fpsText);

        
     // Creating the Balloon 1 At Position 1 of column
		sprite_baloon[0] = new Sprite(10,470,this.textureRegion_baloon_acqua);	//0
		sprite_baloon[1] = new Sprite(10,470,this.textureRegion_baloon_blue);	//1
		sprite_baloon[2] = new Sprite(10,470,this.textureRegion_baloon_brown); //2
		sprite_baloon[3] = new Sprite(10,470,this.textureRegion_baloon_green); //3
		sprite_baloon[4] = new Sprite(10,470,this.textureRegion_baloon_pink);	//4
		sprite_baloon[5] = new Sprite(10,470,this.textureRegion_baloon_purple);  //5
		sprite_baloon[6] = new Sprite(10,470,this.textureRegion_baloon_red);  	//6
		sprite_baloon[7] = new Sprite(10,470,this.textureRegion_baloon_yellow);  //7

		// Creating the Balloon 2 At Position 1 of column
		sprite_baloon2[0] = new Sprite(90,470,this.textureRegion_baloon_acqua);	//0
		sprite_baloon2[1] = new Sprite(90,470,this.textureRegion_baloon_blue);	//1
		sprite_baloon2[2] = new Sprite(90,470,this.textureRegion_baloon_brown); //2
		sprite_baloon2[3] = new Sprite(90,470,this.textureRegion_baloon_green); //3
		sprite_baloon2[4] = new Sprite(90,470,this.textureRegion_baloon_pink);	//4
		sprite_baloon2[5] = new Sprite(90,470,this.textureRegion_baloon_purple);  //5
		sprite_baloon2[6] = new Sprite(90,470,this.textureRegion_baloon_red);  	//6
		sprite_baloon2[7] = new Sprite(90,470,this.textureRegion_baloon_yellow);  //7
		 
		// Creating the Balloon 3 At Position 1 of column
		sprite_baloon3[0] = new Sprite(180,470,this.textureRegion_baloon_acqua);	//0
		sprite_baloon3[1] = new Sprite(180,470,this.textureRegion_baloon_blue);	//1
		sprite_baloon3[2] = new Sprite(180,470,this.textureRegion_baloon_brown); //2
		sprite_baloon3[3] = new Sprite(180,470,this.textureRegion_baloon_green); //3
		sprite_baloon3[4] = new Sprite(180,470,this.textureRegion_baloon_pink);	//4
		sprite_baloon3[5] = new Sprite(180,470,this.textureRegion_baloon_purple);  //5
		sprite_baloon3[6] = new Sprite(180,470,this.textureRegion_baloon_red);  	//6
		sprite_baloon3[7] = new Sprite(180,470,this.textureRegion_baloon_yellow);  //7
		 
		// Creating the Balloon 4 At Position 1 of column
		sprite_baloon4[0] = new Sprite(270,470,this.textureRegion_baloon_acqua);	//0
		sprite_baloon4[1] = new Sprite(270,470,this.textureRegion_baloon_blue);	//1
		sprite_baloon4[2] = new Sprite(270,470,this.textureRegion_baloon_brown); //2
		sprite_baloon4[3] = new Sprite(270,470,this.textureRegion_baloon_green); //3
		sprite_baloon4[4] = new Sprite(270,470,this.textureRegion_baloon_pink);	//4
		sprite_baloon4[5] = new Sprite(270,470,this.textureRegion_baloon_purple);  //5
		sprite_baloon4[6] = new Sprite(270,470,this.textureRegion_baloon_red);  	//6
		sprite_baloon4[7] = new Sprite(270,470,this.textureRegion_baloon_yellow);  //7
		
	 // Creating the Balloon 5 At Position 1 of column
		sprite_baloon5[0] = new Sprite(360,470,this.textureRegion_baloon_acqua);	//0
		sprite_baloon5[1] = new Sprite(360,470,this.textureRegion_baloon_blue);	//1
		sprite_baloon5[2] = new Sprite(360,470,this.textureRegion_baloon_brown); //2
		sprite_baloon5[3] = new Sprite(360,470,this.textureRegion_baloon_green); //3
		sprite_baloon5[4] = new Sprite(360,470,this.textureRegion_baloon_pink);	//4
		sprite_baloon5[5] = new Sprite(360,470,this.textureRegion_baloon_purple);  //5
		sprite_baloon5[6] = new Sprite(360,470,this.textureRegion_baloon_red);  	//6
		sprite_baloon5[7] = new Sprite(360,470,this.textureRegion_baloon_yellow);  //7
		
	 // Creating the Balloon 6 At Position 1 of column
		sprite_baloon6[0] = new Sprite(450,470,this.textureRegion_baloon_acqua);	//0
		sprite_baloon6[1] = new Sprite(450,470,this.textureRegion_baloon_blue);	//1
		sprite_baloon6[2] = new Sprite(450,470,this.textureRegion_baloon_brown); //2
		sprite_baloon6[3] = new Sprite(450,470,this.textureRegion_baloon_green); //3
		sprite_baloon6[4] = new Sprite(450,470,this.textureRegion_baloon_pink);	//4
		sprite_baloon6[5] = new Sprite(450,470,this.textureRegion_baloon_purple);  //5
		sprite_baloon6[6] = new Sprite(450,470,this.textureRegion_baloon_red);  	//6
		sprite_baloon6[7] = new Sprite(450,470,this.textureRegion_baloon_yellow);  //7
	
	 // Creating the Balloon 7 At Position 1 of column
		sprite_baloon7[0] = new Sprite(540,470,this.textureRegion_baloon_acqua);	//0
		sprite_baloon7[1] = new Sprite(540,470,this.textureRegion_baloon_blue);	//1
		sprite_baloon7[2] = new Sprite(540,470,this.textureRegion_baloon_brown); //2
		sprite_baloon7[3] = new Sprite(540,470,this.textureRegion_baloon_green); //3
		sprite_baloon7[4] = new Sprite(540,470,this.textureRegion_baloon_pink);	//4
		sprite_baloon7[5] = new Sprite(540,470,this.textureRegion_baloon_purple);  //5
		sprite_baloon7[6] = new Sprite(540,470,this.textureRegion_baloon_red);  	//6
		sprite_baloon7[7] = new Sprite(540,470,this.textureRegion_baloon_yellow);  //7
	
	 // Creating the Balloon 8 At Position 1 of column
		sprite_baloon8[0] = new Sprite(630,470,this.textureRegion_baloon_acqua);	//0
		sprite_baloon8[1] = new Sprite(630,470,this.textureRegion_baloon_blue);	//1
		sprite_baloon8[2] = new Sprite(630,470,this.textureRegion_baloon_brown); //2
		sprite_baloon8[3] = new Sprite(630,470,this.textureRegion_baloon_green); //3
		sprite_baloon8[4] = new Sprite(630,470,this.textureRegion_baloon_pink);	//4
		sprite_baloon8[5] = new Sprite(630,470,this.textureRegion_baloon_purple);  //5
		sprite_baloon8[6] = new Sprite(630,470,this.textureRegion_baloon_red);  	//6
		sprite_baloon8[7] = new Sprite(630,470,this.textureRegion_baloon_yellow);  //7
	
		//Start Move Balloon
		new Thread(new movefirst(sprite_baloon[4])).start();
		new Thread(new movesecond(sprite_baloon2[2])).start();
		new Thread(new movethird(sprite_baloon3[4])).start();
		new Thread(new movefourth(sprite_baloon4[0])).start();
		new Thread(new movefifth(sprite_baloon5[0])).start();
		new Thread(new movesixth(sprite_baloon6[4])).start();
		new Thread(new moveseventh(sprite_baloon7[5])).start();
		new Thread(new moveeightth(sprite_baloon8[4])).start();
		
	
        //Set Gesture Event to All Balloon
        scene.setOnSceneTouchListener(new IOnSceneTouchListener() {
					
					// Only ACTION_DOWN is acted on; move and up events skip the checks and still
					// return true. Under the activity lock, each of the eight columns is scanned
					// for an attached, visible sprite under the finger, and then the score button
					// is checked.
					@Override
					public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
				    	float xplus,xminus,yplus,yminus;
						if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
							// Locking on the activity makes a tap's score and life changes atomic
							// with the life loss the balloon threads apply under the same lock.
							synchronized (BalloonAndEngine_Level_Acqua_Pink.this) {

								 for(int i=0;i<8;i++){
							    	 
							    	 // getParent() skips the seven detached sprites that share the
							    	 // column's spot, so only the balloon actually on screen can
							    	 // be hit.
							    	 if(sprite_baloon[i].isVisible() && sprite_baloon[i].getParent() != null){
							    	  // The hit box runs from the sprite's corner to 59 pixels
							    	  // right and down (64 atlas width minus 5); for a sprite at
							    	  // (90, 300) a tap at (120, 350) hits and one at (150, 350)
							    	  // misses.
							    	  xplus = (float) (sprite_baloon[i].getX()+texture_baloon_red.getWidth()-5);
							     	  xminus = (float) (sprite_baloon[i].getX());
							     	  yplus = (float) (sprite_baloon[i].getY()+texture_baloon_red.getWidth()-5);
							     	  yminus = (float) (sprite_baloon[i].getY());
								      
								      if((pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>= yminus)&&(pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>= xminus))
								      {
											// Index level_color_num (0, acqua) and index 4 (pink)
											// are the balloons not to touch: a hit costs a life
											// and ten points floored at zero, so 14 becomes 4,
											// while 7 or exactly 10 becomes 0.
											if(i == level_color_num || i == 4){

												if(shootcount > 10){
													shootcount = shootcount - 10;
												}
												else {
													shootcount = 0;
												}
																							
											    	// checklife runs while the lock is still held; if
											    	// this was the third life, it hides every balloon,
											    	// so the rest of the scan finds nothing visible to
											    	// hit.
											    	lifecount++;
											    	Log.d("Life Count =====>"," = "+lifecount);
											    	checklife();
											}
											else {
												shootcount++;
												mExplosionSound.play();
											}
									    	
								    		// Both outcomes update the text and hide the sprite; a
								    		// hidden balloon is treated by its column thread as
								    		// popped, respawned without a life check, and never
								    		// counted as missed.
								    		fpsText.setText("SCORE : "+shootcount);
									    	sprite_baloon[i].setVisible(false);
								      }							    	 
							    }
							    	 					    	 
							 }

								 // Same test and scoring as the first column, repeated for each
								 // remaining column array.
								 for(int i=0;i<8;i++){
							    	 
							    	 if(sprite_baloon2[i].isVisible() && sprite_baloon2[i].getParent() != null){
							    	  xplus = (float) (sprite_baloon2[i].getX()+texture_baloon_red.getWidth()-5);
							     	  xminus = (float) (sprite_baloon2[i].getX());
							     	  yplus = (float) (sprite_baloon2[i].getY()+texture_baloon_red.getWidth()-5);
							     	  yminus = (float) (sprite_baloon2[i].getY());
								      
								      if((pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>= yminus)&&(pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>= xminus))
								      {
											if(i == level_color_num || i == 4){
												if(shootcount > 10){
													shootcount = shootcount - 10;
												}
												else {
													shootcount = 0;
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
							    	 
							    	 if(sprite_baloon3[i].isVisible() && sprite_baloon3[i].getParent() != null){
							    	  xplus = (float) (sprite_baloon3[i].getX()+texture_baloon_red.getWidth()-5);
							     	  xminus = (float) (sprite_baloon3[i].getX());
							     	  yplus = (float) (sprite_baloon3[i].getY()+texture_baloon_red.getWidth()-5);
							     	  yminus = (float) (sprite_baloon3[i].getY());
								      if((pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>= yminus)&&(pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>= xminus))
								      {
											if(i == level_color_num || i == 4){

												if(shootcount > 10){
													shootcount = shootcount - 10;
												}
												else {
													shootcount = 0;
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
							    	 
							    	 if(sprite_baloon4[i].isVisible() && sprite_baloon4[i].getParent() != null){
							    	  xplus = (float) (sprite_baloon4[i].getX()+texture_baloon_red.getWidth()-5);
							     	  xminus = (float) (sprite_baloon4[i].getX());
							     	  yplus = (float) (sprite_baloon4[i].getY()+texture_baloon_red.getWidth()-5);
							     	  yminus = (float) (sprite_baloon4[i].getY());	  
							     	  

								      if((pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>= yminus)&&(pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>= xminus))
								      {
											if(i == level_color_num || i == 4){

												if(shootcount > 10){
													shootcount = shootcount - 10;
												}
												else {
													shootcount = 0;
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
							    	 
							    	 if(sprite_baloon5[i].isVisible() && sprite_baloon5[i].getParent() != null){
							    	  xplus = (float) (sprite_baloon5[i].getX()+texture_baloon_red.getWidth()-5);
							     	  xminus = (float) (sprite_baloon5[i].getX());
							     	  yplus = (float) (sprite_baloon5[i].getY()+texture_baloon_red.getWidth()-5);
							     	  yminus = (float) (sprite_baloon5[i].getY());	  
							     	  

								      if((pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>= yminus)&&(pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>= xminus))
								      {
											if(i == level_color_num || i == 4){
											
												if(shootcount > 10){
													shootcount = shootcount - 10;
												}
												else {
													shootcount = 0;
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
							    	 
							    	 if(sprite_baloon6[i].isVisible() && sprite_baloon6[i].getParent() != null){
							    	  xplus = (float) (sprite_baloon6[i].getX()+texture_baloon_red.getWidth()-5);
							     	  xminus = (float) (sprite_baloon6[i].getX());
							     	  yplus = (float) (sprite_baloon6[i].getY()+texture_baloon_red.getWidth()-5);
							     	  yminus = (float) (sprite_baloon6[i].getY());	  
							     	  

								      if((pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>= yminus)&&(pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>= xminus))
								      {
											if(i == level_color_num || i == 4){

												if(shootcount > 10){
													shootcount = shootcount - 10;
												}
												else {
													shootcount = 0;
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
									    	 
									    	 if(sprite_baloon7[i].isVisible() && sprite_baloon7[i].getParent() != null){
									    	  xplus = (float) (sprite_baloon7[i].getX()+texture_baloon_red.getWidth()-5);
									     	  xminus = (float) (sprite_baloon7[i].getX());
									     	  yplus = (float) (sprite_baloon7[i].getY()+texture_baloon_red.getWidth()-5);
									     	  yminus = (float) (sprite_baloon7[i].getY());	  			     	  

										      if((pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>= yminus)&&(pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>= xminus))
										      {
													if(i == level_color_num || i == 4){

														if(shootcount > 10){
															shootcount = shootcount - 10;
														}
														else {
															shootcount = 0;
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
									    	 
									    	 if(sprite_baloon8[i].isVisible() && sprite_baloon8[i].getParent() != null){
									    	  xplus = (float) (sprite_baloon8[i].getX()+texture_baloon_red.getWidth()-5);
									     	  xminus = (float) (sprite_baloon8[i].getX());
									     	  yplus = (float) (sprite_baloon8[i].getY()+texture_baloon_red.getWidth()-5);
									     	  yminus = (float) (sprite_baloon8[i].getY());	  
									     	  

										      if((pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>= yminus)&&(pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>= xminus))
										      {
													if(i == level_color_num || i == 4){
														if(shootcount > 10){
															shootcount = shootcount - 10;
														}
														else {
															shootcount = 0;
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
								
								 
								 // Check the score button					    	 
						    	 if(scorebutton.isVisible()){
							    	  // The button's hit box differs from the balloons': x runs
							    	  // from 5 to 60 past its left edge and y from 0 to 60 below
							    	  // its top.
							    	  xplus = (float) (scorebutton.getX()+60);
							     	  xminus = (float) (scorebutton.getX()+5);
							     	  yplus = (float) (scorebutton.getY()+60);
							     	  yminus = (float) (scorebutton.getY());
								      
								      //Check for score button
								      if((pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>= yminus)&&(pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>= xminus))
								      {
											scorebutton.setVisible(false);
											// The score reaches the next screen through
											// showscore's static finalcount, set before that
											// activity starts; this activity then finishes, so
											// back does not return to the stopped level.
											showscore.finalcount = shootcount;
										    Intent i = new Intent(BalloonAndEngine_Level_Acqua_Pink.this, showscore.class);
										    startActivity(i);
										    BalloonAndEngine_Level_Acqua_Pink.this.finish();
										    return true;						    	    	
		
								      }							    	 
							    }
						    	 	
							// A down event returns true whether or not anything was hit.
							return true;							
							
							}
						}
						return true;					
					}
				});

        return scene;
    }

    // Balloon 1 Thread
    
    public class movefirst implements Runnable {
    	
        /**
         * The sprite this column currently shows; reassigned on the worker thread at each respawn
         * and read by the Handler when it moves the balloon.
         */
        Sprite s1;				
        /**
         * Attaches the starting sprite at its construction position (10, 470); unlike the other
         * columns, this constructor does not set the position itself.
         */
        public  movefirst(Sprite main) {
        	s1 = main;
            scene.attachChild(s1);
        }
                   	        	
  	/**
  	 * Loops until the balloon rises to y 10 or less, or the level stops through current or the
  	 * clock. Each pass sleeps 25 ms and posts one message, so the balloon climbs about 1 pixel per
  	 * 25 ms and takes roughly 455 × 25 ms ≈ 11 s from 470 to the respawn line at 15, plus message
  	 * delay.
  	 */
  	@Override
  	public void run() {
  		// Checking first catches a level whose two minutes ran out before this thread started.
  		checkEnd();
  		while (s1.getY() > 10 && current < end && System.currentTimeMillis() < end) {
  			try {
  				
  				// Respawn when the sprite has risen to y 15 or less, or has been hidden by a tap
  				// or by the level stopping.
  				if(! ((s1.getY()>15) && s1.isVisible())){
					// Balloon reached the top or was popped: respawn a random one
					Log.d("THread is....", "Running.............");
					// A balloon still visible here reached the top untapped; that costs a life
					// only when its index is not a forbidden one, so letting acqua or pink float
					// away is free.
					if(s1.isVisible() && random_num1 !=level_color_num && random_num1 !=4){
							
					    	// Life loss takes the activity lock so it cannot interleave with a tap
					    	// that changes lifecount or shootcount.
					    	synchronized (BalloonAndEngine_Level_Acqua_Pink.this) {
					    	lifecount++;
					    	Log.d("Life Count =====>"," = "+lifecount);
					    	checklife();
					    	}
					}
					// Leaves before respawning when the lost life just stopped the level, because
					// checklife sets current to end.
					if (current >= end) break;
	  				// The old sprite goes back to the column start and is reset, which also makes
	  				// a tapped sprite visible again, so it is ready if picked later; then a random
	  				// colour is chosen, random_num1 records it, and the scene change is handed to
	  				// the update thread.
	  				s1.setPosition(10, 470);
	                s1.clearEntityModifiers();							 	  				
	                s1.reset();
					final Sprite oldsprite = s1;
					final Sprite newsprite = random_sprite1();
					s1 = newsprite;
					// The worker does not wait for the swap; it carries on with the new sprite at
					// once.
					swapBalloon(oldsprite, s1);
					s1.setPosition(10, 470);
				}
  				Thread.sleep(25);
  				// The move itself happens in handleMessage on the Handler's thread, not on this
  				// worker thread.
  				handler.sendMessage(handler.obtainMessage());
  			} catch (Exception e) {
  				Log.d("Error=============>",e.toString());
  			}
  		}	  

  	}
                
          /**
           * Created with the runnable object, so it is bound to the looper of the thread that ran
           * onLoadScene rather than to the worker thread; each message lifts the current sprite 1
           * pixel and checks the two-minute limit.
           */
          Handler handler = new Handler() {
                      @Override
                      public void handleMessage(Message msg) {
                    	  s1.setPosition(s1.getX(), s1.getY() - 1);
                    	  checkEnd();
                    	 
                      }

          };
    }
    
    // Balloon 2 Thread
    public class movesecond implements Runnable {
    	
        Sprite s2;
	

        /**
         * Unlike the first column, the constructor moves the sprite to the column start (90, 470)
         * before attaching it; the later columns do the same with their own x.
         */
        public  movesecond(Sprite main) {
        	s2 = main;
            s2.setPosition(90, 470);
            scene.attachChild(s2);
        }
                      
  	/**
  	 * Same loop as the first column with a 15 ms sleep, about 455 × 15 ms ≈ 6.8 s per climb, which
  	 * makes this the fastest column.
  	 */
  	@Override
  	public void run() {
  		checkEnd();
  		while (s2.getY() > 10 && current < end && System.currentTimeMillis() < end) {
  			try {
  				
  				// A tap that hides this balloon sends it here on the next pass, and because it is
  				// no longer visible it is replaced without any life check.
  				if(! ((s2.getY()>15) && s2.isVisible())){
					// Balloon reached the top or was popped: respawn a random one
					
					if(s2.isVisible() && random_num2 !=level_color_num && random_num2 !=4){
					  
				    	synchronized (BalloonAndEngine_Level_Acqua_Pink.this) {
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
				Thread.sleep(15);
				handler.sendMessage(handler.obtainMessage());
  			} catch (Exception e) {
  				Log.d("Error=============>", e.toString());
  			}
  		}	  

  	}
                
         Handler handler = new Handler() {
                 @Override
                 public void handleMessage(Message msg) {
               	  s2.setPosition(s2.getX(), s2.getY() - 1);
               	  checkEnd();
               	 
                 }

         };
    }    
    
 // Balloon 3 Thread

    public class movethird implements Runnable {
    	
        Sprite s3;
	

        public  movethird(Sprite main) {
        	s3 = main;
            s3.setPosition(180, 470);
            scene.attachChild(s3);
        }
                      
  	/**
  	 * Same loop with a 23 ms sleep, about 455 × 23 ms ≈ 10.5 s per climb.
  	 */
  	@Override
  	public void run() {
  		checkEnd();
  		while (s3.getY() > 10 && current < end && System.currentTimeMillis() < end) {
  			try {
  				
  				if(! ((s3.getY()>15) && s3.isVisible())){
					// Balloon reached the top or was popped: respawn a random one
					
					if(s3.isVisible() && random_num3 !=level_color_num && random_num3 !=4){
						
						    	synchronized (BalloonAndEngine_Level_Acqua_Pink.this) {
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
  			} catch (Exception e) {
  				Log.d("Error=============>", e.toString());
  			}
  		}	  

  	}
                
         Handler handler = new Handler() {
                 @Override
                 public void handleMessage(Message msg) {
               	  s3.setPosition(s3.getX(), s3.getY() - 1);
               	  checkEnd();
               	 
                 }

         };
    }     
// Balloon 4 Thread

    public class movefourth implements Runnable {
    	
        Sprite s4;
 	

        public  movefourth(Sprite main) {
        	s4 = main;
            s4.setPosition(270, 470);
            scene.attachChild(s4);
        }
                      
  	/**
  	 * Same loop with a 16 ms sleep, about 455 × 16 ms ≈ 7.3 s per climb.
  	 */
  	@Override
  	public void run() {
  		checkEnd();
  		while (s4.getY() > 10 && current < end && System.currentTimeMillis() < end) {
  			try {
  				
  				if(! ((s4.getY()>15) && s4.isVisible())){
					// Balloon reached the top or was popped: respawn a random one
					
					if(s4.isVisible() && random_num4 !=level_color_num && random_num4 !=4){
					    	// random_num4 starts at 0, the acqua index, matching the starting
					    	// sprite sprite_baloon4[0], so this column's first balloon is never
					    	// charged if it floats away.
					    	synchronized (BalloonAndEngine_Level_Acqua_Pink.this) {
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
				Thread.sleep(16);
				handler.sendMessage(handler.obtainMessage());
  			} catch (Exception e) {
  				Log.d("Error=============>", e.toString());
  			}
  		}	  

  	}
                
         Handler handler = new Handler() {
                 @Override
                 public void handleMessage(Message msg) {
               	  s4.setPosition(s4.getX(), s4.getY() - 1);
               	  checkEnd();
               	 
                 }

         };
    }   
    
// Balloon 5 Thread

    public class movefifth implements Runnable {
    	
        Sprite s5;

        public  movefifth(Sprite main) {
        	s5 = main;
            s5.setPosition(360, 470); 	        	            
            scene.attachChild(s5);
        }
                      
  	/**
  	 * Same loop with a 17 ms sleep, about 455 × 17 ms ≈ 7.7 s per climb; the first balloon is
  	 * again index 0 and free to miss.
  	 */
  	@Override
  	public void run() {
  		checkEnd();
  		while (s5.getY() > 10 && current < end && System.currentTimeMillis() < end) {
  			try {
  				
  				if(! ((s5.getY()>15) && s5.isVisible())){
					// Balloon reached the top or was popped: respawn a random one
        
					if(s5.isVisible() && random_num5 !=level_color_num && random_num5 !=4){
    	
						    	synchronized (BalloonAndEngine_Level_Acqua_Pink.this) {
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
  			} catch (Exception e) {
  				Log.d("Error=============>", e.toString());
  			}
  		}	  

  	}
                
          Handler handler = new Handler() {
                      @Override
                      public void handleMessage(Message msg) {
                    	  s5.setPosition(s5.getX(), s5.getY() - 1);
                    	  checkEnd();
                    	 
                      }

          };
    }    
// Balloon 6 Thread

    public class movesixth implements Runnable {
    	
        Sprite s6;
 	

        public  movesixth(Sprite main) {
        	s6 = main;
            s6.setPosition(450, 470);
            scene.attachChild(s6);
        }
                      
  	/**
  	 * Same loop with a 24 ms sleep, about 455 × 24 ms ≈ 10.9 s per climb.
  	 */
  	@Override
  	public void run() {
  		checkEnd();
  		while (s6.getY() > 10 && current < end && System.currentTimeMillis() < end) {
  			try {
  				
  				if(! ((s6.getY()>15) && s6.isVisible()))
					// Balloon reached the top or was popped: respawn a random one
					{
  					  if(s6.isVisible() && random_num6 !=level_color_num && random_num6 !=4){
  					    	synchronized (BalloonAndEngine_Level_Acqua_Pink.this) {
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
  			} catch (Exception e) {
  				Log.d("Error=============>", e.toString());
  			}
  		}	  

  	}
                
         Handler handler = new Handler() {
                 @Override
                 public void handleMessage(Message msg) {
               	  s6.setPosition(s6.getX(), s6.getY() - 1);
               	  checkEnd();
               	 
                 }

         };
    }    
// Balloon 7 Thread

    public class moveseventh implements Runnable {
    	
        Sprite s7;
 	

        public  moveseventh(Sprite main) {
        	s7 = main;
            s7.setPosition(540, 470);
            scene.attachChild(s7);
        }
                      
  	/**
  	 * Same loop with a 24 ms sleep, about 10.9 s per climb.
  	 */
  	@Override
  	public void run() {
  		checkEnd();
  		while (s7.getY() > 10 && current < end && System.currentTimeMillis() < end) {
  			try {
  				
  				if(! ((s7.getY()>15) && s7.isVisible()))
					// Balloon reached the top or was popped: respawn a random one
					{
  					    // random_num7 starts at 5 (purple), so this column's first balloon costs a
  					    // life if it reaches the top untapped.
  					    if(s7.isVisible() && random_num7 !=level_color_num && random_num7 !=4){
  					    	synchronized (BalloonAndEngine_Level_Acqua_Pink.this) {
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
  			} catch (Exception e) {
  				Log.d("Error=============>", e.toString());
  			}
  		}	  

  	}
                
         Handler handler = new Handler() {
                 @Override
                 public void handleMessage(Message msg) {
               	  s7.setPosition(s7.getX(), s7.getY() - 1);
               	  checkEnd();
               	 
                 }

         };
    }    

// Balloon 8 Thread
    public class moveeightth implements Runnable {
    	
        Sprite s8;
 	

        public  moveeightth(Sprite main) {
            s8 = main;
            s8.setPosition(630, 470);
            scene.attachChild(s8);
        }
                      
  	/**
  	 * Same loop with a 23 ms sleep, about 10.5 s per climb; the first balloon is pink (4) and free
  	 * to miss.
  	 */
  	@Override
  	public void run() {
  		checkEnd();
  		while (s8.getY() > 10 && current < end && System.currentTimeMillis() < end) {
  			try {
  				
  				if(! ((s8.getY()>15) && s8.isVisible()))
					// Balloon reached the top or was popped: respawn a random one
					{
  					    if(s8.isVisible() && random_num8 !=level_color_num && random_num8 !=4){
  					    	synchronized (BalloonAndEngine_Level_Acqua_Pink.this) {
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
  			} catch (Exception e) {
  				Log.d("Error=============>", e.toString());
  			}
  		}	  

  	}
                
         Handler handler = new Handler() {
                 @Override
                 public void handleMessage(Message msg) {

              	  s8.setPosition(s8.getX(), s8.getY() - 1);
              	  checkEnd();
              	 
                 }

         };
    }    
    
    // Show Random Ballon
    
    public Sprite random_sprite1(){
    	
    	// Picks one of the column's eight colours uniformly, 0 to 7, and stores the index so the
    	// column thread can later judge whether a missed balloon costs a life; the sprite just
    	// replaced may be picked again.
    	Random rn1 = new Random();
    	random_num1 = rn1.nextInt(8);	
    	return sprite_baloon[random_num1];
    }    
    
    /**
     * Same as random_sprite1 for the second column's array; random_sprite3 to random_sprite8
     * follow the same pattern for their own arrays and fields.
     */
    public Sprite random_sprite2(){
    	
    	Random rn2 = new Random();
    	random_num2 = rn2.nextInt(8);	
    	return sprite_baloon2[random_num2];
    }

    public Sprite random_sprite3(){
    	
    	Random rn3 = new Random();
    	random_num3 = rn3.nextInt(8);	
    	return sprite_baloon3[random_num3];
    } 
    
    public Sprite random_sprite4(){
    	
    	Random rn4 = new Random();
    	random_num4 = rn4.nextInt(8);	
    	return sprite_baloon4[random_num4];
    } 
    
    public Sprite random_sprite5(){
    	
    	Random rn5 = new Random();
    	random_num5 = rn5.nextInt(8);	
    	return sprite_baloon5[random_num5];
    } 

    public Sprite random_sprite6(){
    	
    	Random rn6 = new Random();
    	random_num6 = rn6.nextInt(8);	
    	return sprite_baloon6[random_num6];
    } 

    public Sprite random_sprite7(){
    	
    	Random rn7 = new Random();
    	random_num7 = rn7.nextInt(8);	
    	return sprite_baloon7[random_num7];
    }    

    public Sprite random_sprite8(){
    	
    	Random rn8 = new Random();
    	random_num8 = rn8.nextInt(8);	
    	return sprite_baloon8[random_num8];
    }    

    /**
     * Nothing is needed here, since the movement threads already started in onLoadScene.
     */
    @Override
    public void onLoadComplete() {
    }

    @Override
    protected void onDestroy() {
    	// Setting current to end makes every balloon loop exit at its next test, so the worker
    	// threads stop once the activity is going away.
    	current = end;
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

    // Check Life Count
    
    public void checklife(){
    	
    	// Called with the activity lock held by both the touch listener and the balloon threads;
    	// because it compares exact counts, each heart is hidden once as lifecount passes 1, 2 and
    	// 3, and counts above 3 change nothing.
    	if(lifecount == 1){
    		sprite_heart3.setVisible(false);
    		mLooserSound.play();
    	}
    	if(lifecount == 2){
    		sprite_heart2.setVisible(false);
    		mLooserSound.play();
    	}
    	// The third lost life stops the level: ad, stop flag, music stop, end sound, every balloon
    	// hidden and the score button shown; checkEnd skips its own end sequence afterwards
    	// because current already equals end.
    	if(lifecount == 3){
    		showInterstitial();
			sprite_heart.setVisible(false);
			current = end;
			// isPlaying guards the stop, since in silent and vibrate modes the music was never
			// started.
			if (mMusic.isPlaying()) {
				mMusic.stop();
			}
			mStopSound.play();
			// All 64 sprites are hidden, attached or not, so taps find nothing to hit while the
			// column loops wind down.
			for(int i=0; i<8;i++){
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
    // Check to Game End
    public void checkEnd(){
    	// Called at every thread start and on every Handler message, so the two-minute limit is
    	// noticed within about one move step; current is set to end first, so calls that see it
    	// afterwards skip the end sequence.
    	if(System.currentTimeMillis() > end && current < end){
    		current = end;
    		showInterstitial();
			if (mMusic.isPlaying()) {
				mMusic.stop();
			}
			mStopSound.play();			
    		for(int i=0; i<8;i++){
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
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back stops the level at once: the ad is shown, the stop flag set so the threads exit,
		// the music stopped and the activity finished without going to the score screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showInterstitial();
			current = end;
			if (mMusic.isPlaying()) {
				mMusic.stop();
			}
			finish();
		}
		// Only back is reported as handled; other keys such as volume get the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}    
    /**
     * Builds a request that marks the emulator and one listed device as test devices and starts
     * loading it into interstitialAd, which must already exist when this is called.
     */
    public void loadInterstitial() {
        // Load an interstitial.

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
                .build();

        interstitialAd.loadAd(adRequest);
    }
    public void showInterstitial() {
        // Posted to the UI thread because callers include the balloon worker threads through
        // checklife; if the ad has not finished loading, only a log line is written and play
        // continues.
        runOnUiThread(new Runnable() {
            public void run() {
                // Show the ad if it's ready, otherwise just log it.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Log.d(LOG_TAG, "Interstitial ad was not ready to be shown.");
                }
            }
        });
    }    
    /**
     * Maps the four known load error codes to short labels for the log; any other code yields an
     * empty string.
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
