/*
 * Runs one timed level of a balloon-popping game on AndEngine. Eight columns of balloons rise up a
 * 720 by 480 landscape scene, and the player must tap every balloon except the purple and red
 * ones. onLoadResources loads the sounds, textures, font and an interstitial ad, then onLoadScene
 * builds the sprites and starts one mover thread per column. Each mover paces one-unit upward
 * steps through a Handler and, when its balloon is popped or nears the top, swaps in a randomly
 * coloured one through the engine's update thread. Taps and escapes share shootcount and lifecount
 * under a lock on the activity. Three lost lives, the two-minute limit or Back end play, and
 * tapping the score button hands the score to showscore.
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

public class BalloonAndEngine_Level_Purple_Red extends BaseGameActivity {


   /** 
	 * Camera Width and Camera Height 
	 **/
     private static final int CAMERA_WIDTH = 720; 
     /**
      * Balloons start at y 470, near this bottom edge, and are recycled once y falls to 15 or
      * less, so each full rise covers 455 world units.
      */
     private static final int CAMERA_HEIGHT = 480; 

     /** 
	 * Ad unit id for AdMob  
	 **/
  	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
  	/**
  	 * Tag for the ad log lines: load success, the failure reason built by getErrorReason, and the
  	 * not-ready message from showInterstitial.
  	 */
  	private static final String LOG_TAG = "InterstitialSample";
  	/**
  	 * The only load request in this class is made from onLoadResources, so once the ad has been
  	 * shown no fresh ad is requested while this activity lives.
  	 */
  	private InterstitialAd interstitialAd;
	


	/** 
	 * Level Color No and Color Name 
	 **/
    private int level_color_num =5;
    /**
     * Read only to build the opening Toast text, so changing it does not change which index is
     * penalised.
     */
    private String level_color_name="Purple";

    int x;
    int y;
    
    /**
     * Current colour index of each column's balloon, one field per mover. The starting values
     * choose the first balloons: column 1 opens with purple, columns 2, 3, 5, 7 and 8 with red,
     * column 4 with aqua and column 6 with blue. Each random_spriteN call later overwrites its
     * field with a value from 0 to 7.
     */
    int random_num1=5;
    int random_num2 = 6;
    int random_num3 = 6;
    int random_num4 = 0;
    int random_num5 = 6;
    int random_num6 = 1;
    int random_num7 = 6;
    int random_num8 = 6;
    
    /** 
	 * ADD HEART LIFES
	 **/
    int lifecount =0;
    /**
     * Score shown on screen and handed to showscore.finalcount; it rises by one per allowed
     * balloon tapped and falls by ten, floored at zero, per forbidden one.
     */
    int shootcount=0;




    /** Counter for 120 Seconds of play time **/
    long start=System.currentTimeMillis();
    /**
     * Works as a stop flag: play goes on while current is below end. Every end path (third life,
     * time-out, Back, onDestroy) sets it to end, which makes the mover loops exit and makes later
     * checkEnd calls skip their body; nothing here moves it toward the clock.
     */
    long current=System.currentTimeMillis();;
    /**
     * Deadline two minutes after start; for example a start of 1000 ms gives an end of 121000 ms,
     * and the first checkEnd call after that moment ends the round.
     */
    long end=start+120000L;
    

    /** Sound and Music **/
    private Sound mExplosionSound;
    /**
     * Played when the first and the second life are lost.
     */
    private Sound mLooserSound;
    /**
     * Played once when the round ends, by lives or by time.
     */
    private Sound mStopSound;
    /**
     * Looping background track in normal ringer mode; every end path stops it only if isPlaying
     * reports true.
     */
    private Music mMusic;

    /** TEXTURE AND SPRITE FOR DIFFERENT BALLOON **/
	public TextureRegion textureRegion_baloon_acqua;
	public TextureRegion textureRegion_baloon_blue;
	public TextureRegion textureRegion_baloon_brown;
	public TextureRegion textureRegion_baloon_green;
	public TextureRegion textureRegion_baloon_pink;
	public TextureRegion textureRegion_baloon_purple;
	public TextureRegion textureRegion_baloon_red;
	public TextureRegion textureRegion_baloon_yellow;
	
	/**
	 * Every balloon atlas is 64 by 64, and the touch test reads the red atlas width for all
	 * colours and both axes, so the hit boxes assume every balloon image fits that size.
	 */
	private BitmapTextureAtlas texture_baloon_acqua;
	private BitmapTextureAtlas texture_baloon_blue;
	private BitmapTextureAtlas texture_baloon_brown;
	private BitmapTextureAtlas texture_baloon_green;
	private BitmapTextureAtlas texture_baloon_pink;
	private BitmapTextureAtlas texture_baloon_purple;
	private BitmapTextureAtlas texture_baloon_red;
	private BitmapTextureAtlas texture_baloon_yellow;
		
	/** Score BUTTON TEXTURE AND SPRITE SHOW FOR ALL **/
  	
  	private BitmapTextureAtlas scorebuttonTexture;
  	public TextureRegion scorebuttonTextureRegion;
  	private Sprite scorebutton;
  	
  	
	/** 
	 * Camera & Scene FOR GAME  & FONT 
	 **/

    private Scene scene;
    private Camera mCamera;
   
    
    
    /**
     * Bold white 20-point font drawn into a 128 by 128 texture; it backs the score text only.
     */
    private Texture mFontTexture;
	private Font mFont;
    
    /** 
	 * ADD HEART LIFES COUNT 
	 **/   
    private BitmapTextureAtlas texture_heart;
  	public TextureRegion textureRegion_heart;
  	private Sprite sprite_heart;
  	private Sprite sprite_heart2;
  	private Sprite sprite_heart3;

  	
    /** 
	 * TEXTURE FOR BACKGROUND 
	 **/
  	
	public TextureRegion textureRegion_background;
	private BitmapTextureAtlas texture_background;
	private Sprite sprite_background;


    
	/**
	 * Eight sprites per column, one per colour, all created at the column's start point. Only the
	 * one the mover has attached is in play; the others wait detached until random_spriteN picks
	 * them.
	 */
	private Sprite[] sprite_baloon =new Sprite[8];
	private Sprite[] sprite_baloon2=new Sprite[8];
	private Sprite[] sprite_baloon3=new Sprite[8];
	private Sprite[] sprite_baloon4=new Sprite[8];
	private Sprite[] sprite_baloon5=new Sprite[8];
	private Sprite[] sprite_baloon6=new Sprite[8];
	private Sprite[] sprite_baloon7=new Sprite[8];
	private Sprite[] sprite_baloon8=new Sprite[8];

    
   
   @Override
    public Engine onLoadEngine() {
         // Camera covers x 0 to 720 and y 0 to 480; RatioResolutionPolicy keeps that aspect ratio
         // on the physical screen.
         this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
         // Music and sound must be enabled here because onLoadResources asks the engine for its
         // sound and music managers.
         return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera).setNeedsMusic(true).setNeedsSound(true));
    }
    
    @Override
    public void onLoadResources() {
    	  	
    	

      	// Create the interstitial.
  	  	interstitialAd = new InterstitialAd(this);
  	  	// The ad starts loading at the very beginning, so it has the whole round to arrive before
  	  	// showInterstitial checks isLoaded at the end.
  	  	interstitialAd.setAdUnitId(AD_UNIT_ID);
  	  	loadInterstitial();
  	  	
       // Add an AdListener to the interstitial that logs load results.
  	  	interstitialAd.setAdListener(new AdListener() {
  	  		@Override
  	  		public void onAdLoaded() {
  	  			Log.d(LOG_TAG, "onAdLoaded");
  	  		}

  	  		@Override
  	  		public void onAdFailedToLoad(int errorCode) {
  	  			// getErrorReason turns the numeric code into text; a code outside its four cases
  	  			// leaves empty parentheses in the message.
  	  			String message = String.format("onAdFailedToLoad (%s)", getErrorReason(errorCode));
  	  			Log.d(LOG_TAG, message);

  	  		}

  	  	});
 	
    	
        // Image assets below are named relative to gfx/ and sound effects relative to mfx/.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        SoundFactory.setAssetBasePath("mfx/");
        
        AudioManager am = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
		// The ringer mode chooses the audio set. Each of the three cases fills every sound field
		// and mMusic, since later code calls play and stop on them directly; only normal mode
		// loads distinct effects and starts music.
		switch (am.getRingerMode()) {
		case AudioManager.RINGER_MODE_SILENT:
		   Log.i("MyApp","Silent mode");
		   //No Music
		   try {

	            // In silent mode every slot loads the same asset, and the music is loaded but
	            // neither looped nor started, so the end paths find it not playing and skip stop.
	            mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), BalloonAndEngine_Level_Purple_Red.this, "maun.mp3");
	            mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), BalloonAndEngine_Level_Purple_Red.this, "maun.mp3");
	            mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
	            // MusicFactory keeps its own base path, separate from SoundFactory's, so it is set
	            // here as well.
	            MusicFactory.setAssetBasePath("mfx/");
	            mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "maun.mp3");
	            mMusic.setLooping(false);
	     
	        } catch (final IOException e) {
	            // A load failure is only logged; fields assigned before the failing call keep
	            // their sounds and the rest stay unset.
	            Log.d("Eroor IO", "e"+e);
	        }
		  
		   break;
		case AudioManager.RINGER_MODE_VIBRATE:
		   Log.i("MyApp","Vibrate mode");
		   //No Music
		   try {

	            // Vibrate mode loads exactly what silent mode loads.
	            mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), BalloonAndEngine_Level_Purple_Red.this, "maun.mp3");
	            mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), BalloonAndEngine_Level_Purple_Red.this, "maun.mp3");
	            mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
	            MusicFactory.setAssetBasePath("mfx/");
	            mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "maun.mp3");
	            mMusic.setLooping(false);
	     
	        } catch (final IOException e) {
	            Log.d("Eroor IO", "e"+e);
	        }
		   
		   break;
		case AudioManager.RINGER_MODE_NORMAL:
		   Log.i("MyApp","Normal mode");
		   //Play Music	   
		   try {

	            // Normal mode gives each event its own effect: the pop, the lost life and the end
	            // bell.
	            mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), BalloonAndEngine_Level_Purple_Red.this, "slap_2.mp3");
	            mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), BalloonAndEngine_Level_Purple_Red.this, "looser.mp3");
	            mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "shipbell.mp3");
	            MusicFactory.setAssetBasePath("mfx/");
	            mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "inside_scene_1.mp3");
	            mMusic.setLooping(true);
	            // Music starts here, while resources are still loading and before the scene
	            // exists.
	            mMusic.play();
	            
	     
	        } catch (final IOException e) {
	            Log.d("Eroor IO", "e"+e);
	        }
		   
		    
		   break;
		}
   		
        
        
        
        // Each atlas is built, filled from its asset at offset (0, 0) and handed to the texture
        // manager before onLoadScene creates sprites from its region.
        this.texture_background = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);        
        this.textureRegion_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_background, this, "baloon_background.png", 0, 0);
        this.mEngine.getTextureManager().loadTexture(texture_background);
        
         
        // Balloon atlases are 64 by 64 with premultiplied alpha, one per colour, in the same order
        // as the region fields.
        this.texture_baloon_acqua = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);        
        this.textureRegion_baloon_acqua = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_acqua, this, "baloon_acqua.png", 0, 0);
        this.mEngine.getTextureManager().loadTexture(texture_baloon_acqua);
        
        this.texture_baloon_blue = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);        
        this.textureRegion_baloon_blue = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_blue, this, "baloon_blue.png", 0, 0);
        this.mEngine.getTextureManager().loadTexture(texture_baloon_blue);
        
        this.texture_baloon_brown = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);        
        this.textureRegion_baloon_brown = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_brown, this, "baloon_brown.png", 0, 0);
        this.mEngine.getTextureManager().loadTexture(texture_baloon_brown);
        
        this.texture_baloon_green = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);        
        this.textureRegion_baloon_green = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_green, this, "baloon_green.png", 0, 0);
        this.mEngine.getTextureManager().loadTexture(texture_baloon_green);
        
        this.texture_baloon_pink = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);        
        this.textureRegion_baloon_pink = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_pink, this, "baloon_pink.png", 0, 0);
        this.mEngine.getTextureManager().loadTexture(texture_baloon_pink);
        
        this.texture_baloon_purple = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);        
        this.textureRegion_baloon_purple = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_purple, this, "baloon_purple.png", 0, 0);
        this.mEngine.getTextureManager().loadTexture(texture_baloon_purple);
        
        this.texture_baloon_red = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);        
        this.textureRegion_baloon_red = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_red, this, "baloon_red.png", 0, 0);
        this.mEngine.getTextureManager().loadTexture(texture_baloon_red);
        
        this.texture_baloon_yellow = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);        
        this.textureRegion_baloon_yellow = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_yellow, this, "baloon_yellow.png", 0, 0);
        this.mEngine.getTextureManager().loadTexture(texture_baloon_yellow);
        
        
        // The heart atlas uses plain BILINEAR filtering, unlike the premultiplied balloon and
        // button atlases.
        this.texture_heart = new BitmapTextureAtlas(32, 32, TextureOptions.BILINEAR);        
        this.textureRegion_heart = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_heart, this, "small_heart.png", 0, 0);
        this.mEngine.getTextureManager().loadTexture(texture_heart); 	 
   		
        this.mFontTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
        // Glyphs are rendered into mFontTexture, so the texture and the font must both be loaded
        // before the score text can be drawn.
        this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, true, Color.WHITE);

  		this.mEngine.getTextureManager().loadTexture(mFontTexture);
        this.mEngine.getFontManager().loadFont(mFont);

        
        // Score button atlas, loaded last; its sprite is created hidden in onLoadScene.
        this.scorebuttonTexture = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);        
        this.scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.scorebuttonTexture, this, "score_button.png", 0, 0);
        this.mEngine.getTextureManager().loadTexture(scorebuttonTexture);
        
       
    }
    
    @Override
    public Scene onLoadScene() {
    	
    	// The Toast names the two forbidden colours, the level colour name and red.
    	Toast.makeText(getApplicationContext(), "Don't Touch "+level_color_name+ " + Red Balloons", Toast.LENGTH_LONG).show();


         // FPSLogger writes the frame rate to the log while the engine runs.
         this.mEngine.registerUpdateHandler(new FPSLogger());

         this.scene = new Scene();
         this.sprite_background = new Sprite(0, 0, this.textureRegion_background);
         scene.attachChild(this.sprite_background);
        
         
         // Three hearts 40 units apart down the right edge; checklife hides them one per lost
         // life.
         this.sprite_heart = new Sprite(688, 50, this.textureRegion_heart);
         scene.attachChild(this.sprite_heart);
         this.sprite_heart2 = new Sprite(688, 90, this.textureRegion_heart);
         scene.attachChild(this.sprite_heart2);
         this.sprite_heart3 = new Sprite(688, 130, this.textureRegion_heart);
         scene.attachChild(this.sprite_heart3);
         
         // Score button placed near the centre of the scene and hidden at once, so it cannot be
         // hit during play.
         this.scorebutton = new Sprite(350,220,this.scorebuttonTextureRegion);
         this.scene.attachChild(this.scorebutton);
         this.scorebutton.setVisible(false);
         
         
         // The last argument reserves room for 13 characters, the length of "SCORE : XXXXX", so
         // scores of up to five digits fit; a score of 12 gives "SCORE : 12", 10 characters.
         final ChangeableText fpsText  = new ChangeableText(600,  10, this.mFont, "SCORE : ","SCORE : XXXXX".length());
          
         this.scene.attachChild(fpsText);
        
         
         // All eight colours of column one share the start point (10, 470). None is attached here;
         // the mover constructor attaches the first chosen one.
         sprite_baloon[0] = new Sprite(10, 470, this.textureRegion_baloon_acqua);
         sprite_baloon[1] = new Sprite(10, 470, this.textureRegion_baloon_blue);
         sprite_baloon[2] = new Sprite(10, 470, this.textureRegion_baloon_brown);
         sprite_baloon[3] = new Sprite(10, 470, this.textureRegion_baloon_green);
         sprite_baloon[4] = new Sprite(10, 470, this.textureRegion_baloon_pink);
         sprite_baloon[5] = new Sprite(10, 470, this.textureRegion_baloon_purple);
         sprite_baloon[6] = new Sprite(10, 470, this.textureRegion_baloon_red);
         sprite_baloon[7] = new Sprite(10, 470, this.textureRegion_baloon_yellow);
         
         // The other columns sit 90 units apart, from x 90 to x 630, each with all eight colours
         // at y 470.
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
         
         


         // Each mover takes the sprite at its starting random_numN index, attaches it in its
         // constructor and runs on a thread of its own. Because the constructors run on this
         // thread, each mover's Handler is bound to this thread's looper, and the one-unit moves
         // run there rather than on the mover threads.
         movefirst m1 =new movefirst(sprite_baloon[random_num1]);
         new Thread(m1).start();
         
         movesecond m2=new movesecond(sprite_baloon2[random_num2]);
         new Thread(m2).start();
         
         movethird m3=new movethird(sprite_baloon3[random_num3]);
         new Thread(m3).start();
         
         movefourth m4=new movefourth(sprite_baloon4[random_num4]);
         new Thread(m4).start();
         
         movefifth m5=new movefifth(sprite_baloon5[random_num5]);
         new Thread(m5).start();
         
         movesixth m6=new movesixth(sprite_baloon6[random_num6]);
         new Thread(m6).start();
         
         moveseventh m7=new moveseventh(sprite_baloon7[random_num7]);
         new Thread(m7).start();
         
         moveeightth m8=new moveeightth(sprite_baloon8[random_num8]);
         new Thread(m8).start();
         
         
         
         
        scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {

            @Override
            public boolean onSceneTouchEvent(Scene pScene,TouchEvent pSceneTouchEvent) {          
                // Only ACTION_DOWN is processed; moves and releases fall through to the final
                // return.
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    // The same monitor the movers take before counting an escaped balloon, so a
                    // tap and an escape never update lifecount or run checklife at the same time.
                    synchronized (BalloonAndEngine_Level_Purple_Red.this) {
                    int i;
                    // Only the column's visible sprite attached to the scene is tested. The
                    // loop does not stop at the first hit, so one tap can pop several overlapping
                    // balloons and each is scored.
                    for (i = 0; i < 8; i++) {
                        if(sprite_baloon[i].isVisible() && sprite_baloon[i].getParent() != null){
                            // The hit box is the sprite's top-left corner plus 59 units (atlas
                            // width 64 minus 5) on both axes; a balloon at (90, 300) takes taps
                            // from x 90 to 149 and y 300 to 359.
                            final float x_new=  sprite_baloon[i].getX()+texture_baloon_red.getWidth()-5;
                            final float x_old=sprite_baloon[i].getX();

                            final float y_new=  sprite_baloon[i].getY()+texture_baloon_red.getWidth()-5;
                            final float y_old=sprite_baloon[i].getY();
                            
                            if (pSceneTouchEvent.getY() <= y_new
                                    && pSceneTouchEvent.getY() >= y_old  && pSceneTouchEvent.getX() <= x_new
                                    && pSceneTouchEvent.getX() >= x_old) {
                                
                            	
                            	// Index 6 is red and level_color_num is purple, so tapping either
                            	// colour costs a life and ten points.
                            	if(i == level_color_num || i ==6)
                            	{  
                            		// Penalty examples: a score of 14 becomes 4, and a score of 7
                            		// becomes 0, so the score never goes negative.
                            		if(shootcount>10)
                            			shootcount=shootcount-10;
                            		else
                            			shootcount=0;

                            		lifecount++;
                            		Log.d("Life Count =====>"," = "+ lifecount);
                            		// checklife runs inside the lock; on the third life it hides
                            		// every balloon, so the loops still to come in this tap find
                            		// nothing visible to hit.
                            		checklife();


                            	}	
                            	else
                            	{
                            		shootcount++;
                            		mExplosionSound.play();
                            		
                               	
                            	}	
                            	
                            	// The text is refreshed on every hit, penalties included.
                            	fpsText.setText("SCORE : "+shootcount);
                            	
                            	
                            	// Hiding the balloon is what signals its mover to recycle it: the
                            	// mover sees isVisible false and swaps in a new colour without
                            	// counting a life.
                            	sprite_baloon[i].setVisible(false);                                                            
                            } 
                        }  
                    }
                    for (i = 0; i < 8; i++) {
                        // Column two repeats the hit test and scoring of column one, with the
                        // index i again giving the colour.
                        if(sprite_baloon2[i].isVisible() && sprite_baloon2[i].getParent() != null){
                            final float x_new=  sprite_baloon2[i].getX()+texture_baloon_red.getWidth()-5;
                            final float x_old=sprite_baloon2[i].getX();

                            final float y_new=  sprite_baloon2[i].getY()+texture_baloon_red.getWidth()-5;
                            final float y_old=sprite_baloon2[i].getY();
                            
                            if (pSceneTouchEvent.getY() <= y_new
                                    && pSceneTouchEvent.getY() >= y_old  && pSceneTouchEvent.getX() <= x_new
                                    && pSceneTouchEvent.getX() >= x_old) {
                                
                            	
                            	if(i == level_color_num || i ==6)
                            	{  
                            		if(shootcount>10)
                            			shootcount=shootcount-10;	
                            		else
                            			shootcount=0;

                            		lifecount++;
                            		Log.d("Life Count =====>"," = "+ lifecount);
                            		checklife();


                            	}	
                            	else{
                            		shootcount++;
                            		mExplosionSound.play();
                            	}	
        	
                            	
                            	
                            	fpsText.setText("SCORE : "+shootcount);
                                
                                
                            	
                            	sprite_baloon2[i].setVisible(false);                                                            
                            } 
                        }  
                    }
                    for (i = 0; i < 8; i++) {
                        // Column three, same test and scoring.
                        if(sprite_baloon3[i].isVisible() && sprite_baloon3[i].getParent() != null){
                            final float x_new=  sprite_baloon3[i].getX()+texture_baloon_red.getWidth()-5;
                            final float x_old=sprite_baloon3[i].getX();

                            final float y_new=  sprite_baloon3[i].getY()+texture_baloon_red.getWidth()-5;
                            final float y_old=sprite_baloon3[i].getY();
                            
                            if (pSceneTouchEvent.getY() <= y_new
                                    && pSceneTouchEvent.getY() >= y_old  && pSceneTouchEvent.getX() <= x_new
                                    && pSceneTouchEvent.getX() >= x_old) {
                                
                            	
                            	if(i == level_color_num || i ==6)
                            	{  
                            		if(shootcount>10)
                            			shootcount=shootcount-10;
                            		else
                            			shootcount=0;

                            		lifecount++;
                            		Log.d("Life Count =====>"," = "+ lifecount);
                            		checklife();


                            	}	
                            	else{
                            		shootcount++;
                            		mExplosionSound.play();
                        		
                            	}	
        	
                            	
                            	
                            	fpsText.setText("SCORE : "+shootcount);
                                
                            	
                            	
                            	sprite_baloon3[i].setVisible(false);                                                            
                            } 
                        }  
                    }
                    for (i = 0; i < 8; i++) {
                        // Column four, same test and scoring.
                        if(sprite_baloon4[i].isVisible() && sprite_baloon4[i].getParent() != null){
                            final float x_new=  sprite_baloon4[i].getX()+texture_baloon_red.getWidth()-5;
                            final float x_old=sprite_baloon4[i].getX();

                            final float y_new=  sprite_baloon4[i].getY()+texture_baloon_red.getWidth()-5;
                            final float y_old=sprite_baloon4[i].getY();
                            
                            if (pSceneTouchEvent.getY() <= y_new
                                    && pSceneTouchEvent.getY() >= y_old  && pSceneTouchEvent.getX() <= x_new
                                    && pSceneTouchEvent.getX() >= x_old) {
                                
                            	
                            	if(i == level_color_num || i ==6)
                            	{  
                            		if(shootcount>10)
                            			shootcount=shootcount-10;
                            		else
                            			shootcount=0;

                            		lifecount++;
                            		Log.d("Life Count =====>"," = "+ lifecount);
                            		checklife();


                            	}	
                            	else{
                            		shootcount++;
                            		mExplosionSound.play();
                        		
                            	}	
        	
                            	
                            	
                            	fpsText.setText("SCORE : "+shootcount);
                                
                            	
                            	
                            	sprite_baloon4[i].setVisible(false);                                                            
                            } 
                        }  
                    }
                    for (i = 0; i < 8; i++) {
                        // Column five, same test and scoring.
                        if(sprite_baloon5[i].isVisible() && sprite_baloon5[i].getParent() != null){
                            final float x_new=  sprite_baloon5[i].getX()+texture_baloon_red.getWidth()-5;
                            final float x_old=sprite_baloon5[i].getX();

                            final float y_new=  sprite_baloon5[i].getY()+texture_baloon_red.getWidth()-5;
                            final float y_old=sprite_baloon5[i].getY();
                            
                            if (pSceneTouchEvent.getY() <= y_new
                                    && pSceneTouchEvent.getY() >= y_old  && pSceneTouchEvent.getX() <= x_new
                                    && pSceneTouchEvent.getX() >= x_old) {
                                
                            	
                            	if(i == level_color_num || i ==6)
                            	{  
                            		if(shootcount>10)
                            			shootcount=shootcount-10;
                            		else
                            			shootcount=0;

                            		lifecount++;
                            		Log.d("Life Count =====>"," = "+ lifecount);
                            		checklife();


                            	}	
                            	else{
                            		shootcount++;
                            		mExplosionSound.play();
                        		
                            	}	
        	
                            	
                            	
                            	fpsText.setText("SCORE : "+shootcount);
                                
                            	
                            	
                            	sprite_baloon5[i].setVisible(false);                                                            
                            } 
                        }  
                    }
                    for (i = 0; i < 8; i++) {
                        // Column six, same test and scoring.
                        if(sprite_baloon6[i].isVisible() && sprite_baloon6[i].getParent() != null){
                            final float x_new=  sprite_baloon6[i].getX()+texture_baloon_red.getWidth()-5;
                            final float x_old=sprite_baloon6[i].getX();

                            final float y_new=  sprite_baloon6[i].getY()+texture_baloon_red.getWidth()-5;
                            final float y_old=sprite_baloon6[i].getY();
                            
                            if (pSceneTouchEvent.getY() <= y_new
                                    && pSceneTouchEvent.getY() >= y_old  && pSceneTouchEvent.getX() <= x_new
                                    && pSceneTouchEvent.getX() >= x_old) {
                                
                            	
                            	if(i == level_color_num || i ==6)
                            	{  
                            		if(shootcount>10)
                            			shootcount=shootcount-10;
                            		else
                            			shootcount=0;

                            		lifecount++;
                            		Log.d("Life Count =====>"," = "+ lifecount);
                            		checklife();


                            	}	
                            	else{
                            		shootcount++;
                            		mExplosionSound.play();
                        		
                            	}	
        	
                            	
                            	
                            	fpsText.setText("SCORE : "+shootcount);
                                
                            	
                            	sprite_baloon6[i].setVisible(false);                                                            
                            } 
                        }  
                    }
                    for (i = 0; i < 8; i++) {
                        // Column seven, same test and scoring.
                        if(sprite_baloon7[i].isVisible() && sprite_baloon7[i].getParent() != null){
                            final float x_new=  sprite_baloon7[i].getX()+texture_baloon_red.getWidth()-5;
                            final float x_old=sprite_baloon7[i].getX();

                            final float y_new=  sprite_baloon7[i].getY()+texture_baloon_red.getWidth()-5;
                            final float y_old=sprite_baloon7[i].getY();
                            
                            if (pSceneTouchEvent.getY() <= y_new
                                    && pSceneTouchEvent.getY() >= y_old  && pSceneTouchEvent.getX() <= x_new
                                    && pSceneTouchEvent.getX() >= x_old) {
                                
                            	
                            	if(i == level_color_num || i ==6)
                            	{  
                            		if(shootcount>10)
                            			shootcount=shootcount-10;
                            		else
                            			shootcount=0;

                            		lifecount++;
                            		Log.d("Life Count =====>"," = "+ lifecount);
                            		checklife();


                            	}	
                            	else{
                            		shootcount++;
                            		mExplosionSound.play();
                        		
                            	}	
        	
                            	
                            	
                            	fpsText.setText("SCORE : "+shootcount);
                                
                            	
                            	sprite_baloon7[i].setVisible(false);                                                            
                            } 
                        }  
                    }
                    for (i = 0; i < 8; i++) {
                        // Column eight, same test and scoring.
                        if(sprite_baloon8[i].isVisible() && sprite_baloon8[i].getParent() != null){
                            final float x_new=  sprite_baloon8[i].getX()+texture_baloon_red.getWidth()-5;
                            final float x_old=sprite_baloon8[i].getX();

                            final float y_new=  sprite_baloon8[i].getY()+texture_baloon_red.getWidth()-5;
                            final float y_old=sprite_baloon8[i].getY();
                            
                            if (pSceneTouchEvent.getY() <= y_new
                                    && pSceneTouchEvent.getY() >= y_old  && pSceneTouchEvent.getX() <= x_new
                                    && pSceneTouchEvent.getX() >= x_old) {
                                
                            	
                            	if(i == level_color_num || i ==6)
                            	{  
                            		if(shootcount>10)
                            			shootcount=shootcount-10;
                            		else
                            			shootcount=0;

                            		lifecount++;
                            		Log.d("Life Count =====>"," = "+ lifecount);
                            		checklife();


                            	}	
                            	else{
                            		shootcount++;
                            		mExplosionSound.play();
                        		
                            	}	
        	
                            	
                            	
                            	fpsText.setText("SCORE : "+shootcount);
                                
                            	
                            	sprite_baloon8[i].setVisible(false);                                                            
                            } 
                        }  
                    }
                  
                    // The button box runs from x+5 to x+60 and from y to y+60; for the button at
                    // (350, 220) that is x 355 to 410 and y 220 to 280. It is visible only after
                    // an end path, which also hid the balloons.
                    if(scorebutton.isVisible()){
                        final float x_new=  scorebutton.getX()+60;
                        final float x_old=scorebutton.getX()+5;

                        final float y_new=  scorebutton.getY()+60;
                        final float y_old=scorebutton.getY();
                        if (pSceneTouchEvent.getY() <= y_new
                                && pSceneTouchEvent.getY() >= y_old  && pSceneTouchEvent.getX() <= x_new
                                && pSceneTouchEvent.getX() >= x_old) {
                            
                            scorebutton.setVisible(false);
                            
                            
                            // The score reaches showscore through a static field, set before the
                            // new activity starts.
                            showscore.finalcount= shootcount;
                        	final Intent scoreIntent = new Intent(BalloonAndEngine_Level_Purple_Red.this, showscore.class);
                            startActivity(scoreIntent);
                            // Finishing leads to onDestroy, which sets current to end and stops
                            // any mover loop still running.
                            BalloonAndEngine_Level_Purple_Red.this.finish();
                            
                            
                            return true;
                        }
                        
                    }
                                   
                    
                    
                    return true;
                    }
                } 
                
                    // Every path returns true, so the scene consumes all touches, whether or not
                    // anything was hit.
                    return true;
            }




        });       	 
   
         
         return scene;
    }







    /**
     * Each random_spriteN picks one of the eight colours with a fresh Random and stores the index
     * in its column's field before returning that sprite. With two forbidden colours, about one
     * balloon in four (2 of 8) should be left alone.
     */
    public Sprite random_sprite1(){
        random_num1=(int)(new Random().nextInt(8));
        return sprite_baloon[random_num1];
    }
    public Sprite random_sprite2(){
        random_num2=(int)(new Random().nextInt(8));
        return sprite_baloon2[random_num2];
    }
    public Sprite random_sprite3(){
        random_num3=(int)(new Random().nextInt(8));
        return sprite_baloon3[random_num3];
    }
    public Sprite random_sprite4(){
        random_num4=(int)(new Random().nextInt(8));
        return sprite_baloon4[random_num4];
    }
    public Sprite random_sprite5(){
        random_num5=(int)(new Random().nextInt(8));
        return sprite_baloon5[random_num5];
    }
    public Sprite random_sprite6(){
        random_num6=(int)(new Random().nextInt(8));
        return sprite_baloon6[random_num6];
    }
    public Sprite random_sprite7(){
        random_num7=(int)(new Random().nextInt(8));
        return sprite_baloon7[random_num7];
    }
    public Sprite random_sprite8(){
        random_num8=(int)(new Random().nextInt(8));
        return sprite_baloon8[random_num8];
    }







    /**
     * Nothing to do here; the mover threads were already started in onLoadScene.
     */
    @Override
    public void onLoadComplete() {

    }

    @Override
    protected void onDestroy() {
        // Each mover loop tests current against end on every pass, so they exit after their
        // current step.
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
    /**
     * Reacts to the exact value lifecount has reached. One and two hide a heart and play the loser
     * sound; three ends the round like the time-out in checkEnd and also hides the last heart.
     * Both callers, the touch handler and the movers, hold the activity lock.
     */
    public void checklife(){
        if(lifecount == 1){
            sprite_heart3.setVisible(false);
            mLooserSound.play();
        }
        if(lifecount == 2){
            sprite_heart2.setVisible(false);            
            mLooserSound.play();
        }
        if(lifecount == 3){
            // showInterstitial posts to the UI thread, so it may be called from a mover thread or
            // the touch handler.
            showInterstitial();
            sprite_heart.setVisible(false);
            // Setting current here stops every mover loop and disarms checkEnd, so the time-out
            // cannot run the end sequence a second time.
            current = end;
            if(mMusic.isPlaying())
            mMusic.stop();
            mStopSound.play();
            // All 64 sprites are hidden, attached or not, so the touch loops find nothing visible
            // and no balloon can still be scored.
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
	 * Time-out path, run on every balloon step. Once past end it hides all balloons and shows the
	 * score button, the same end state as losing the third life. It sets current to end, so it
	 * runs only once.
	 */
	public void checkEnd(){
		// The clock test detects the time-out, and the current test keeps the body from running
		// again after any end path has already set current.
		if(System.currentTimeMillis() > end && current < end)
		{
            current = end;
            // As in checklife, the ad is offered first and the music stopped before the bell
            // plays.
            showInterstitial();    		
    		if(mMusic.isPlaying())
            mMusic.stop();
    		mStopSound.play();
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
	
	
	  @Override
	  public boolean onKeyDown(final int keyCode, final KeyEvent event) {
	      // Back ends the level without the score screen: the ad is offered, the loops are stopped
	      // through current, the music stops and the activity finishes.
	      if (keyCode == KeyEvent.KEYCODE_BACK) {
	    	  showInterstitial();
	          current = end;
	          if(mMusic.isPlaying())
	          mMusic.stop();
	    	  BalloonAndEngine_Level_Purple_Red.this.finish();
	      }
	      // Only Back is consumed, so other keys such as volume reach default handling.
	      return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	  }
	
	/**
	 * 
	 * AdMob interstitial ads 
	 * 
	 */
	
	// Request an ad.
	public void loadInterstitial() {
	  	// The request marks the emulator and one listed device as test devices.
	  	AdRequest adRequest = new AdRequest.Builder()
	  		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	  		.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
	  		.build();

	  	interstitialAd.loadAd(adRequest);

	}

    	// Show the ad if it's ready. Otherwise log that it was not ready.
    	public void showInterstitial() {
    	// The ad calls are posted to the UI thread because checklife and checkEnd may run on mover
    	// threads.
    	runOnUiThread(new Runnable() {
    		public void run() {
    			// isLoaded is checked only at the moment of showing; an ad still loading is
    			// skipped, not waited for.
    			if (interstitialAd.isLoaded()) {
    			  	interstitialAd.show();
    			} else {
    				   Log.d(LOG_TAG, "Interstitial ad was not ready to be shown.");  	
    			}
    		}
    	});
    	}

    	private String getErrorReason(int errorCode) {
    	// Codes outside the four listed constants return this empty string.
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
    	
	
	/**
	 * 
	 * ***************** RUN ALL THREADS ************************
	 * 
	 * 
	 */
	
	
	
	public class movefirst implements Runnable{
		   /**
		    * Balloon now rising in column one; each recycle replaces it with the sprite
		    * random_sprite1 returns.
		    */
		   Sprite s1;
		   /**
		    * Column one's sprites were created at (10, 470), so this constructor attaches the
		    * first balloon without moving it.
		    */
		   public movefirst(Sprite s){        
		       this.s1= s;       
		       scene.attachChild(s1);
		       
		       

		   }
		    /**
		     * Created along with the runnable, so it delivers on the looper of the constructing
		     * thread; each message moves s1 up one unit and checks the time limit there.
		     */
		    Handler handler =new Handler() {

		      public void handleMessage(Message msg) {

		        // Move the sprite one pixel up.
		        s1.setPosition(s1.getX(), s1.getY() - 1);
		        
		        checkEnd();
		        
		      }
		    };
		    @Override
		    public void run() {
		          // Checked once before the loop, in case the deadline has already passed.
		          checkEnd();
		        // The loop ends when the deadline passes, when an end path sets current, or when
		        // the balloon is at y 10 or above the top; the recycle at 15 comes first on the
		        // way up.
		        while (s1.getY()> 10 && current<end && System.currentTimeMillis()<end) {
		          try {
		            // Recycle when the balloon nears the top or when a tap has hidden it.
		            if(s1.getY()<= 15 || s1.isVisible() == false)
		            {
		            	Log.d("THread is....","Running.............");
		            	// A balloon still visible here escaped. If its colour is not a forbidden
		            	// one it should have been popped, so a life is lost: random_num1 of 2
		            	// (brown) costs a life, 6 (red) does not.
		            	if(s1.isVisible() && random_num1 !=  level_color_num && random_num1 != 6)
		            	synchronized(BalloonAndEngine_Level_Purple_Red.this)
		            	{
		            		lifecount++;
		            		Log.d("Life Count =====>"," = "+ lifecount);
		            		checklife();
		            		
		            		
		            	}	
		            	// After a third life or the time-out, leave without starting another
		            	// balloon.
		            	if (current >= end) break;
		            	s1.setPosition(10,470);
		            	s1.clearEntityModifiers();
		            	// The outgoing sprite goes back to the start point with its modifiers
		            	// cleared and is reset, so if it is picked again later it starts from the
		            	// bottom.
		            	s1.reset();
		            	final Sprite oldsprite = s1;
		            	// random_sprite1 rewrites random_num1 as it picks, which keeps the index
		            	// and s1 in step for the colour check above. The same sprite may come up
		            	// again; the swap detaches it before attaching, so it is not added
		            	// twice.
		            	final Sprite newsprite= random_sprite1();
				        s1 = newsprite;                        
		                swapBalloon(oldsprite, s1);
		                s1.setPosition(10,470);                     
		            }
		            // 25 ms between steps at one unit per message, so a full 455-unit rise takes
		            // about 11.4 s, plus any delay in delivering the messages.
		            Thread.sleep(25);
		            // The move itself runs on the Handler's thread; this thread only paces it.
		            handler.sendMessage(handler.obtainMessage());
		        }   catch (Exception e) {	
		        	
		           // Any exception, including an interrupted sleep, is logged and the loop goes on
		           // with its next pass.
		           Log.d("Error=============>", e.toString());
		        } 
		    }}
		       
		 }

	public class movesecond implements Runnable{
		   Sprite s2;
		   public movesecond(Sprite s){        
		       this.s2= s;

		       s2.setPosition(90, 470);
		       scene.attachChild(s2);
		       
		        
		   }
		    Handler handler =new Handler() {

		      public void handleMessage(Message msg) {


		        s2.setPosition(s2.getX(), s2.getY() - 1);
		        
		        checkEnd();
		      }
		    };
		    @Override
		    public void run() {
		      checkEnd();
		      while (s2.getY()> 10  && current<end && System.currentTimeMillis()<end) {
		        // Exceptions here are logged and the loop continues.
		        try {
		          if(s2.getY()<= 15 || s2.isVisible() == false)
		          {
		        	   
		        	  // Same escape rule as column one, read from random_num2.
		        	  if(s2.isVisible() && random_num2 != level_color_num && random_num2 != 6)
		        	  synchronized(BalloonAndEngine_Level_Purple_Red.this)
		        	  {
		        		  lifecount++;
		        		  Log.d("Life Count =====>"," = "+ lifecount);
		        		  checklife();
		        		
		        	  }	
		        	  if (current >= end) break;
		        	  s2.setPosition(90,470);  
		        	  s2.clearEntityModifiers();
		        	  s2.reset();
		        	  final Sprite oldsprite = s2;
		              final Sprite newsprite= random_sprite2();
					  s2 = newsprite;                        
			          swapBalloon(oldsprite, s2);
			          s2.setPosition(90,470);    
		          }
		          // 15 ms per step, the fastest column: a 455-unit rise takes about 6.8 s.
		          Thread.sleep(15);
		          handler.sendMessage(handler.obtainMessage());
		      }   catch (Exception e) {
		      	Log.d("Error=============>", e.toString());


		      } 
		    }}
		       
		 }
	
	public class movethird implements Runnable{
		   Sprite s3;
		   public movethird(Sprite s){        
		       this.s3= s;       
		       s3.setPosition(180, 470);
		       scene.attachChild(s3);
		       
		       

		   }
		    Handler handler =new Handler() {

		      public void handleMessage(Message msg) {

		        // Move the sprite one pixel up.
		        s3.setPosition(s3.getX(), s3.getY() - 1);
		        checkEnd();
		        
		      }
		    };
		    @Override
		    public void run() {
		      checkEnd();   
		      while (s3.getY()> 10 && current<end && System.currentTimeMillis()<end) {
		        try {

		          if(s3.getY()<= 15 || s3.isVisible() == false)
		          {
		              
		            	// Same escape rule, read from random_num3.
		            	if(s3.isVisible() && random_num3 !=  level_color_num  && random_num3 != 6)
		            	synchronized(BalloonAndEngine_Level_Purple_Red.this)
		                {
		                		lifecount++;
		                		Log.d("Life Count =====>"," = "+ lifecount);
		                		checklife();
		                		
		                	
		                }	
		            	if (current >= end) break;
		            	s3.setPosition(180,470);  
		            	s3.clearEntityModifiers();
		            	s3.reset();
		            	final Sprite oldsprite = s3;
		            	final Sprite newsprite= random_sprite3();
						s3 = newsprite;                        
		                swapBalloon(oldsprite, s3);
		                s3.setPosition(180,470);   
		                
		                     
		            }
		            // 23 ms per step: a rise takes about 10.5 s.
		            Thread.sleep(23);
		            handler.sendMessage(handler.obtainMessage());

		        } catch (Exception e) {
		        	Log.d("Error=============>", e.toString());


		        } 
		    }
		        
		    }
		      		    
		 }
	
	public class movefourth implements Runnable{
		   Sprite s4;
		   
		   public movefourth(Sprite s){        
		       this.s4= s;       
		       s4.setPosition(270, 470);
		       scene.attachChild(s4);
		         

		   }
		    Handler handler =new Handler() {

		      public void handleMessage(Message msg) {

		        // Move the sprite one pixel up.
		        s4.setPosition(s4.getX(), s4.getY() - 1);
		        
		        checkEnd();
		      }
		    };
		    @Override
		    public void run() {
		      checkEnd();   
		      while (s4.getY()> 10  && current<end && System.currentTimeMillis()<end) {
		        try {
		          if(s4.getY()<= 15 || s4.isVisible() == false)
		          {
		                     
		        		  // Same escape rule, read from random_num4.
		        		  if(s4.isVisible() && random_num4 != level_color_num && random_num4 != 6)
		        		  synchronized(BalloonAndEngine_Level_Purple_Red.this)
		                    {
		                    		lifecount++;
		                    		Log.d("Life Count =====>"," = "+ lifecount);
		                    		checklife();
		                    		
		                    	
		                    }	
		            	  if (current >= end) break;
		        		  
		            	  s4.setPosition(270,470);
		            	  s4.clearEntityModifiers();
		            	  s4.reset();
		            	  final Sprite oldsprite = s4;
		    	          final Sprite newsprite= random_sprite4();
						  s4 = newsprite;                        
		                  swapBalloon(oldsprite, s4);
		                  s4.setPosition(270,470);     
		          }
		          // 16 ms per step: a rise takes about 7.3 s.
		          Thread.sleep(16);
		          handler.sendMessage(handler.obtainMessage());
		      } catch (Exception e) {
		      	Log.d("Error=============>", e.toString());


		      } 
		    }}
		       
		 }
	
	public class movefifth implements Runnable{
		   Sprite s5;
		   public movefifth(Sprite s){        
		       this.s5= s;

		       s5.setPosition(360, 470);
		       scene.attachChild(s5);
		        
		   }
		    Handler handler =new Handler() {

		      public void handleMessage(Message msg) {


		        s5.setPosition(s5.getX(), s5.getY() - 1);
		        checkEnd();
		        
		      }
		    };
		    @Override
		    public void run() {
		      checkEnd();   
		      while (s5.getY()> 10  && current<end && System.currentTimeMillis()<end) {
		        try {

		          if(s5.getY()<= 15 || s5.isVisible() == false)
		          {                   
		        	  // Same escape rule, read from random_num5.
		        	  if(s5.isVisible() && random_num5 !=  level_color_num && random_num5 != 6)
		        	  synchronized(BalloonAndEngine_Level_Purple_Red.this)
		                {
		                		lifecount++;
		                		Log.d("Life Count =====>"," = "+ lifecount);
		                		checklife();
		                		
		                	
		                }	
		        	  if (current >= end) break;
		        	  s5.setPosition(360,470);
		        	  s5.clearEntityModifiers();
		        	  s5.reset();
		        	  final Sprite oldsprite = s5;
	    	          final Sprite newsprite= random_sprite5();
					  s5 = newsprite;                        
	                  swapBalloon(oldsprite, s5);
	                  s5.setPosition(360,470);       
		          }
		          // 17 ms per step: a rise takes about 7.7 s.
		          Thread.sleep(17);
		          handler.sendMessage(handler.obtainMessage());
		      } catch (Exception e) {
		      	Log.d("Error=============>", e.toString());


		      } 
		    }}
		       
		 }
	
	public class movesixth implements Runnable{
		   Sprite s6;
		   public movesixth(Sprite s){        
		       this.s6= s;

		       s6.setPosition(450, 470);
		       scene.attachChild(s6);
		        
		   }
		    Handler handler =new Handler() {

		      public void handleMessage(Message msg) {


		        s6.setPosition(s6.getX(), s6.getY() - 1);
		        checkEnd();
		        
		        
		      }
		    };
		    @Override
		    public void run() {
		      checkEnd();   
		      while (s6.getY()> 10 && current<end && System.currentTimeMillis()<end) {
		        try {

		          if(s6.getY()<= 15 || s6.isVisible() == false)
		          {                   
		        	  // Same escape rule, read from random_num6.
		        	  if(s6.isVisible() && random_num6 !=  level_color_num && random_num6 != 6)
		        	  synchronized(BalloonAndEngine_Level_Purple_Red.this)
		                {
		                		lifecount++;
		                		Log.d("Life Count =====>"," = "+ lifecount);
		                		checklife();
		                		
		                	
		                }	
		        	  if (current >= end) break;
		        	  s6.setPosition(450,470);
		        	  s6.clearEntityModifiers();
		        	  s6.reset();
		        	  final Sprite oldsprite = s6;
	    	          final Sprite newsprite= random_sprite6();
					  s6 = newsprite;                        
	                  swapBalloon(oldsprite, s6);
	                  s6.setPosition(450,470);
		          }
		          // 24 ms per step: a rise takes about 10.9 s.
		          Thread.sleep(24);
		          handler.sendMessage(handler.obtainMessage());
		      } catch (Exception e) {
		      	Log.d("Error=============>", e.toString());


		      } 
		    }}
		       
		 }
	
	public class moveseventh implements Runnable{
		   Sprite s7;
		   public moveseventh(Sprite s){        
		       this.s7= s;

		       s7.setPosition(540, 470);
		       scene.attachChild(s7);
		        
		   }
		    Handler handler =new Handler() {

		      public void handleMessage(Message msg) {


		        s7.setPosition(s7.getX(), s7.getY() - 1);
		        checkEnd();
		      }
		    };
		    @Override
		    public void run() {
		      checkEnd();   
		      while (s7.getY()> 10 && current<end && System.currentTimeMillis()<end) {
		        try {

		          if(s7.getY()<= 15 || s7.isVisible() == false)
		          {
		        	  
		        	  // Same escape rule, read from random_num7.
		        	  if(s7.isVisible() && random_num7 !=  level_color_num  && random_num7 != 6)
		        	  synchronized(BalloonAndEngine_Level_Purple_Red.this)
		                {
		                		lifecount++;
		                		Log.d("Life Count =====>"," = "+ lifecount);
		                		checklife();
		                		
		                	
		                }	
		            	if (current >= end) break;
		            	s7.setPosition(450,470);
		            	s7.clearEntityModifiers();
		            	s7.reset();
		            	final Sprite oldsprite = s7;
		    	        final Sprite newsprite= random_sprite7();
		  		        s7 = newsprite;                        
		                swapBalloon(oldsprite, s7);
		                // This call, after the swap, gives the new balloon column seven's x of 540
		                // and the start height of 470.
		                s7.setPosition(540,470);
		          }
		          // 24 ms per step, the same pace as column six.
		          Thread.sleep(24);
		          handler.sendMessage(handler.obtainMessage());
		      } catch (Exception e) {
		      	Log.d("Error=============>", e.toString());


		      } 
		    }}
		       
		 }
	
	public class moveeightth implements Runnable{
		   Sprite s8;
		   public moveeightth(Sprite s){        
		       this.s8= s;
		       

		       s8.setPosition(630, 470);
		       scene.attachChild(s8);
		       
		           
		   }
		    Handler handler =new Handler() {

		      public void handleMessage(Message msg) {


		        


		        s8.setPosition(s8.getX(), s8.getY() - 1);
		        checkEnd();
		      }
		    };
		    @Override
		    public void run() {
		    	checkEnd();   
		      while (s8.getY()> 10 && current<end && System.currentTimeMillis()<end) {
		        try {

		          if(s8.getY()<= 15 || s8.isVisible() == false)
		          {
		         
		        	  // Same escape rule, read from random_num8.
		        	  if(s8.isVisible() && random_num8 !=  level_color_num  && random_num8 !=6)
		        	  synchronized(BalloonAndEngine_Level_Purple_Red.this)
		                {
		                		lifecount++;
		                		Log.d("Life Count =====>"," = "+ lifecount);
		                		checklife();
		                		
		                	
		                }	
		            	if (current >= end) break;
		            	s8.setPosition(630,470);
		            	s8.clearEntityModifiers();
		            	s8.reset();
		            	final Sprite oldsprite = s8;
				        final Sprite newsprite= random_sprite8();
				        s8 = newsprite;                        
		                swapBalloon(oldsprite, s8);
		                s8.setPosition(630,470);
		            
		          } 
		          // 23 ms per step, the same pace as column three: about 10.5 s per rise.
		          Thread.sleep(23);
		          handler.sendMessage(handler.obtainMessage());
		      } catch (Exception e) {
		      	Log.d("Error=============>", e.toString());


		      } 
		    }}
		       
		 		   
		 }
  }
