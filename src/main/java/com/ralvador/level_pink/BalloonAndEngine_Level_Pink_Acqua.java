/*
 * Runs a timed balloon-popping level in which eight columns each float one balloon at a time up a
 * 720×480 scene. Tapping a balloon scores a point, but the pink slot (index 4) and the acqua slot
 * (index 0) instead cost ten points and a life. One worker thread per column paces one-pixel steps
 * through a Handler and respawns a random balloon when the current one is popped or reaches the
 * top. The touch listener, the workers and checklife share lifecount, shootcount and the
 * random_num fields under the activity's lock. After two minutes or three lost lives, all balloons
 * hide and a score button leads to showscore.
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

/**
 * BaseGameActivity calls onLoadEngine, then onLoadResources, then onLoadScene, so the audio,
 * textures and font exist before any sprite is built or any column thread starts using them.
 */
public class BalloonAndEngine_Level_Pink_Acqua extends BaseGameActivity
{
		/**
		 * Created and given a load request in onLoadResources. showInterstitial shows it only once
		 * isLoaded reports true.
		 */
		private InterstitialAd interstitialAd;
	    private static final String LOG_TAG = "InterstitialSample";

	    private Sprite scorebutton;
	    
	    /**
	     * Ad unit set on the InterstitialAd before the first load request is made.
	     */
	    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

	    
	    private Camera mCamera;
	    private Scene scene;
	
	    /**
	     * Scene size in pixels. Every position in this class is in this 720 by 480 space: hearts
	     * at x 688, balloon columns from x 10 to 630, and a start height of y 470.
	     */
	    private static final int CAMERA_WIDTH = 720;
	    private static final int CAMERA_HEIGHT = 480;
	     
		
		/**
		 * Each balloon region is cut at (0, 0) from its own atlas and is shared by eight sprites,
		 * one in each column array.
		 */
		public TextureRegion textureRegion_baloon_red;
		public TextureRegion textureRegion_baloon_blue;
		public TextureRegion textureRegion_baloon_purple;
		public TextureRegion textureRegion_baloon_brown;
		public TextureRegion textureRegion_baloon_pink;
		public TextureRegion textureRegion_baloon_green;
		public TextureRegion textureRegion_baloon_yellow;
		public TextureRegion textureRegion_baloon_acqua;
		public TextureRegion textureRegion_background;
		public TextureRegion textureRegion_heart;
		public TextureRegion scorebuttonTextureRegion;
	
		/**
		 * The three life markers. checklife hides heart3, then heart2, then this one as lifecount
		 * reaches 1, 2 and 3.
		 */
		private Sprite sprite_heart;
		private Sprite sprite_background;
		/**
		 * Holds the sprite most recently drawn by any column. Each worker writes it and reads it
		 * back inside the activity lock, so the value it reads right after its draw is its own.
		 */
		private Sprite newsprite;
		
		private Sprite sprite_heart2;
		private Sprite sprite_heart3;
		
		/**
		 * Index of the forbidden colour in every balloon array (4 is pink). Index 0, acqua, is
		 * treated the same way in the touch handler and in the escape checks.
		 */
		private int level_color_num = 4;
		/**
		 * Used only in the opening toast text.
		 */
		private String level_color_name = "Pink";
		
		int x;
		int y;
		/**
		 * Index of the balloon currently rising in each column, from 0 to 7. These starting values
		 * choose the first balloons: 4 is pink, 0 is acqua, 7 is yellow and 1 is blue. Each
		 * random_spriteN overwrites its index on every respawn, and the escape checks compare it
		 * with level_color_num and 0.
		 */
		int random_num1 = 4;
		int random_num2 = 0;
		int random_num3 = 4;
		int random_num4 = 4;
		int random_num5 = 0;
		int random_num6 = 7;
		int random_num7 = 0;
		int random_num8 = 1;
		
		/**
		 * Lives lost so far. It rises when a forbidden balloon is tapped or a permitted balloon
		 * reaches the top while visible, and checklife reacts to the values 1, 2 and 3.
		 */
		int lifecount = 0;
		/**
		 * Score shown in the SCORE text. A permitted pop adds 1, and a forbidden pop subtracts 10
		 * but never goes below 0, so 14 becomes 4 and 7 becomes 0.
		 */
		int shootcount = 0;
		/**
		 * Taken when the activity object is constructed, before resources and scene load, so the
		 * two-minute window includes loading time.
		 */
		long start  = System.currentTimeMillis();
		/**
		 * Acts as the stop flag. It starts below end, and once checkEnd, checklife, the back key
		 * or onDestroy sets it to end, every worker loop condition fails and checkEnd no longer
		 * acts.
		 */
		long current = System.currentTimeMillis();
		/**
		 * Deadline is 2 × 60 × 1000 = 120000 ms after start, i.e. two minutes.
		 */
		long end = start + (2*(60)*1000);
		
		private BitmapTextureAtlas scorebuttonTexture;
		private BitmapTextureAtlas texture_baloon_red;
		private BitmapTextureAtlas texture_baloon_blue;
		private BitmapTextureAtlas texture_baloon_brown;
		private BitmapTextureAtlas texture_baloon_green;
		private BitmapTextureAtlas texture_baloon_pink;
		private BitmapTextureAtlas texture_baloon_yellow;
		private BitmapTextureAtlas texture_baloon_acqua;
		private BitmapTextureAtlas texture_baloon_purple;
		private BitmapTextureAtlas texture_background;
		private BitmapTextureAtlas texture_heart;
		
		/**
		 * One array per column, each holding one sprite per colour in the same order: 0 acqua, 1
		 * blue, 2 brown, 3 green, 4 pink, 5 purple, 6 red, 7 yellow. A column's worker attaches
		 * the sprite it moves, and swapBalloon exchanges it for the next draw.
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
		 * mExplosionSound plays on a permitted pop, mLooserSound on the first and second lost
		 * life, and mStopSound when the level ends.
		 */
		private Sound mExplosionSound;
		private Sound mLooserSound;
		private Sound mStopSound;
		
		private Texture mFontTexture;
		private Font mFont;

		
		/**
		 * Started only in normal ringer mode. It is stopped at level end or on the back key, with
		 * isPlaying checked first.
		 */
		private Music mMusic;

	 //----------------------------------------------------------------------------------------
	
    @Override
    public Engine onLoadEngine(){
        // The camera covers the whole 720×480 scene from the origin, and nothing in this class
        // moves it.
        mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT); 
        // Full screen in fixed landscape, with RatioResolutionPolicy scaling the view while
        // keeping the 3:2 ratio. Music and sound are enabled so the engine has the managers the
        // factories use in onLoadResources.
        final EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera).setNeedsMusic(true).setNeedsSound(true);
        final Engine engine = new Engine(engineOptions);
    return engine;
    }

    int progress_i = 0;
    @Override
    public void onLoadResources() 
    {     
		// The ad is requested at load time, which gives it the whole level to arrive before
		// showInterstitial is first called at the end or on back.
		interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AD_UNIT_ID);

        // Load ads into Interstitial Ads
        loadInterstitial();
        
        // The listener only logs. A failed load is reported with readable text from
        // getErrorReason.
        interstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                    Log.d(LOG_TAG, "onAdLoaded");
            }
            public void onAdFailedToLoad(int errorCode) {
                    String message = String.format("onAdFailedToLoad (%s)",
                                    getErrorReason(errorCode));
                    Log.d(LOG_TAG, message);
            }
    });
		
        /* Textures. */
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        /* Sounds. */
        SoundFactory.setAssetBasePath("mfx/");
        // The ringer mode chooses the audio set. Silent and vibrate load one asset for all three
        // sounds and the music, with looping off and no play call. Normal loads separate sounds
        // and starts looping music.
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        
        switch (am.getRingerMode()) {
        case AudioManager.RINGER_MODE_SILENT:
        Log.i("MyApp","Silent mode");
        
        try {
            mExplosionSound = SoundFactory.createSoundFromAsset( mEngine.getSoundManager(), this, "maun.mp3");
            mLooserSound    = SoundFactory.createSoundFromAsset( mEngine.getSoundManager(), this, "maun.mp3");
            mStopSound 		= SoundFactory.createSoundFromAsset( mEngine.getSoundManager(), this, "maun.mp3");
            MusicFactory.setAssetBasePath("mfx/");
            mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "maun.mp3");
            mMusic.setLooping(false);
            
       } catch (final IOException e) {
            // A failed asset load is only logged, and loading carries on with the textures below.
            Log.d("Eroor IO","e"+ e);
                }
        
        break;
        case AudioManager.RINGER_MODE_VIBRATE:
        Log.i("MyApp","Vibrate mode");
        
        try {
            mExplosionSound = SoundFactory.createSoundFromAsset( mEngine.getSoundManager(), this, "maun.mp3");
            mLooserSound    = SoundFactory.createSoundFromAsset( mEngine.getSoundManager(), this, "maun.mp3");
            mStopSound 		= SoundFactory.createSoundFromAsset( mEngine.getSoundManager(), this, "maun.mp3");
            MusicFactory.setAssetBasePath("mfx/");
            mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "maun.mp3");
            mMusic.setLooping(false);
            
       } catch (final IOException e) {
            Log.d("Eroor IO","e"+ e);
                }
        
        break;
        case AudioManager.RINGER_MODE_NORMAL:
        Log.i("MyApp","Normal mode");
        
        try {
            // Normal ringer mode uses a separate asset for the pop, the lost life, the level end
            // and the background music.
            mExplosionSound = SoundFactory.createSoundFromAsset( mEngine.getSoundManager(), this, "slap_2.mp3");
            mLooserSound    = SoundFactory.createSoundFromAsset( mEngine.getSoundManager(), this, "looser.mp3");
            mStopSound 		= SoundFactory.createSoundFromAsset( mEngine.getSoundManager(), this, "shipbell.mp3");
            MusicFactory.setAssetBasePath("mfx/");
            mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "inside_scene_1.mp3");
            mMusic.setLooping(true);
            // Music starts here, before the scene exists, and loops until checkEnd, checklife or
            // the back key stops it.
            mMusic.play();
        
		} catch (final IOException e) {
            Log.d("Eroor IO","e"+ e);
                }
        
        break;
        // Any other ringer mode loads no sounds or music in this switch.
        default:
        break;
        
        }
        
  //----------------------------------------------------------------------------------------
        
    	this.texture_background = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    	// Each image is placed at (0, 0) in its own atlas, one image per atlas.
    	this.textureRegion_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_background, this, "baloon_background.png", 0,0);
    	// loadTexture hands the atlas to the engine's texture manager for upload. Sprites built
    	// from this region in onLoadScene rely on it.
    	mEngine.getTextureManager().loadTexture(this.texture_background);
    	
    	// Balloon atlases are 64×64. That width, read through texture_baloon_red.getWidth(), also
    	// sizes every balloon's hit box in the touch handler.
    	this.texture_baloon_acqua = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    	this.textureRegion_baloon_acqua = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_acqua, this, "baloon_acqua.png", 0,0);
    	mEngine.getTextureManager().loadTexture(this.texture_baloon_acqua);
    	
    	this.texture_baloon_blue = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    	this.textureRegion_baloon_blue = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_blue, this, "baloon_blue.png", 0,0);
    	mEngine.getTextureManager().loadTexture(this.texture_baloon_blue);
    	
    	this.texture_baloon_brown = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    	this.textureRegion_baloon_brown = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_brown, this, "baloon_brown.png", 0,0);
    	mEngine.getTextureManager().loadTexture(this.texture_baloon_brown);
    	
    	this.texture_baloon_green = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    	this.textureRegion_baloon_green = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_green, this, "baloon_green.png", 0,0);
    	mEngine.getTextureManager().loadTexture(this.texture_baloon_green);
    	
    	this.texture_baloon_pink = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    	this.textureRegion_baloon_pink = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_pink, this, "baloon_pink.png", 0,0);
    	mEngine.getTextureManager().loadTexture(this.texture_baloon_pink);
    	
    	this.texture_baloon_purple = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    	this.textureRegion_baloon_purple = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_purple, this, "baloon_purple.png", 0,0);
    	mEngine.getTextureManager().loadTexture(this.texture_baloon_purple);
    	
    	this.texture_baloon_red = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    	this.textureRegion_baloon_red = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_red, this, "baloon_red.png", 0,0);
    	mEngine.getTextureManager().loadTexture(this.texture_baloon_red);
    	
    	this.texture_baloon_yellow = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    	this.textureRegion_baloon_yellow = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_yellow, this, "baloon_yellow.png", 0,0);
    	mEngine.getTextureManager().loadTexture(this.texture_baloon_yellow);
    	
    	//***********************************************************************
    	
    	this.texture_heart = new BitmapTextureAtlas( 32,32,TextureOptions.BILINEAR);
    	// The heart atlas is 32 pixels wide, which matches the hearts' placement at x 688 = 720 −
    	// 32.
    	this.textureRegion_heart = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_heart, this, "small_heart.png", 0, 0);
    	mEngine.getTextureManager().loadTexture(this.texture_heart);
    	
    	
    	this.mFontTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
    	// Renders 20-pixel bold, antialiased white glyphs into the 128×128 atlas. Both the atlas
    	// and the font are loaded on the next two lines before the score text in onLoadScene uses
    	// them.
    	this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD),20, true, Color.WHITE);

    	mEngine.getTextureManager().loadTexture(this.mFontTexture);
    	this.mEngine.getFontManager().loadFont(this.mFont);
    	
    	this.scorebuttonTexture = new BitmapTextureAtlas(64,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    	// Image for the end-of-level score button. Its tap area in the touch handler is a fixed
    	// box measured from the sprite's position, not read from this atlas.
    	this.scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.scorebuttonTexture, this, "score_button.png", 0, 0);
    	mEngine.getTextureManager().loadTexture(this.scorebuttonTexture);

    }
    @Override
    public void onLoadComplete(){
    }

    @Override
    protected void onDestroy(){
    	// Setting current to end makes each column thread leave its loop at its next check and
    	// stops checkEnd from acting, so the worker loops do not run on past the activity.
    	current = end;
    	super.onDestroy();
    }
    
    @Override
    public Scene onLoadScene(){
    
    	//---------------------------- Toast Messages -------------------------------------------
    	
    	Toast.makeText(getApplicationContext(), "Dont Touch "+level_color_name+" + Acqua Balloons", Toast.LENGTH_LONG).show();
    	
    	// Logs the frame rate through the engine's update loop.
    	mEngine.registerUpdateHandler(new FPSLogger());
    	scene = new Scene();
    	
    	//----------------------- Background Sprite  --------------------------------------------
    	

    	sprite_background = new Sprite(0, 0, this.textureRegion_background);
    	// Children draw in attach order, so the background is attached first and the hearts,
    	// button, text and balloons draw over it.
    	scene.attachChild(sprite_background);

    	// The three hearts share x 688 and sit 40 pixels apart vertically, at y 50, 90 and 130.
    	sprite_heart = new Sprite(688, 50, this.textureRegion_heart);
    	scene.attachChild(sprite_heart);
    	
    	sprite_heart2 = new Sprite(688, 90, this.textureRegion_heart);
    	scene.attachChild(sprite_heart2);
    	
    	sprite_heart3 = new Sprite(688, 130, this.textureRegion_heart);
    	scene.attachChild(sprite_heart3);
    	
    	
    	//---------------------------- Score Button ---------------------------------------------
    	
    	scorebutton = new Sprite(350, 220,scorebuttonTextureRegion);
    	// The button is attached now but hidden. checklife or checkEnd shows it when the level
    	// ends, and the touch handler tests it only while visible.
    	scene.attachChild(scorebutton);
    	scorebutton.setVisible(false);
    	
    	
    	
    	//---------------------------  Score  Text ----------------------------------------------
    	
    	final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont, "SCORE : ", "SCORE : XXXXX".length());
    	scene.attachChild(fpsText);
    	
    	//---------------------- Load All Balloons ----------------------------------------------
    	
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

    	//---------------------- call threads -----------------------------------------------------
    	
    	new Thread(new movefirst(sprite_baloon[random_num1])).start();
    	new Thread(new movesecond(sprite_baloon2[random_num2])).start();
    	new Thread(new movethird(sprite_baloon3[random_num3])).start();
    	new Thread(new movefourth(sprite_baloon4[random_num4])).start();
    	new Thread(new movefifth(sprite_baloon5[random_num5])).start();
    	new Thread(new movesixth(sprite_baloon6[random_num6])).start();
    	new Thread(new moveseventh(sprite_baloon7[random_num7])).start();
    	new Thread(new moveeightth(sprite_baloon8[random_num8])).start();
		
    	//----------------------------------------------------------------------------------------
    	
    	//-------------------------- handle touch event -----------------------------------------
    	
    	scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
		
			// Called for every scene touch. Only ACTION_DOWN changes anything, and true is
			// returned for every event.
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
				// The activity lock keeps scoring, life changes and checklife from interleaving
				// with a worker's escape penalty or random draw.
				synchronized (BalloonAndEngine_Level_Pink_Acqua.this)
				{
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{
					//------------------- analyze all sprites touched ---------------------------
					
					for (int i = 0; i < 8; i++)
					{
						if (sprite_baloon[i].isVisible() && sprite_baloon[i].getParent() != null)
						{
							// The hit box runs from the sprite's top-left corner to 64 − 5 = 59
							// pixels further on both axes, because the atlas width is used for x
							// and y alike. A balloon at (90, 300) takes touches with x in 90..149
							// and y in 300..359.
							float x = sprite_baloon[i].getX() + texture_baloon_red.getWidth() - 5;
							float x1 = sprite_baloon[i].getX();
							float y = sprite_baloon[i].getY() + texture_baloon_red.getWidth() - 5;
							float y1 = sprite_baloon[i].getY();
						
							if((pSceneTouchEvent.getY() <= y) && (pSceneTouchEvent.getY() >= y1) && (pSceneTouchEvent.getX() <= x) && (pSceneTouchEvent.getX() >= x1))
							{
							
								// Pink (level_color_num) or acqua (index 0) is a forbidden tap: it
								// removes ten points, floored at 0, and a life. Any other colour
								// adds one point and plays the pop sound.
								if(i == level_color_num || i == 0)
								{
									if(shootcount > 10)
										shootcount = shootcount - 10;
									else
										shootcount = 0;

									lifecount++;
									Log.d("Life Count =====>", " = "+lifecount);
									checklife();
								}
								else
								{
									shootcount++;
									mExplosionSound.play();
								}
							
								// The score text is refreshed after both outcomes, so a penalty
								// shows at once.
								fpsText.setText("SCORE : " + shootcount);
								
								// Hiding the sprite is the signal to respawn: the column's worker
								// sees !isVisible() on its next pass and swaps in a new balloon.
								sprite_baloon[i].setVisible(false);
							}
						}
					}
					
					for (int i = 0; i < 8; i++)
					{
						// Column two (x 90) uses the same hit box and scoring as column one.
						if (sprite_baloon2[i].isVisible() && sprite_baloon2[i].getParent() != null)
						{
							float x = sprite_baloon2[i].getX() + texture_baloon_red.getWidth() - 5;
							float x1 = sprite_baloon2[i].getX();
							float y = sprite_baloon2[i].getY() + texture_baloon_red.getWidth() - 5;
							float y1 = sprite_baloon2[i].getY();
						
							if((pSceneTouchEvent.getY() <= y) && (pSceneTouchEvent.getY() >= y1) && (pSceneTouchEvent.getX() <= x) && (pSceneTouchEvent.getX() >= x1))
							{
							
								if(i == level_color_num || i == 0)
								{
									if(shootcount > 10)
										shootcount = shootcount - 10;
									else
										shootcount = 0;

									lifecount++;
									Log.d("Life Count =====>", " = "+lifecount);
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
					
					for (int i = 0; i < 8; i++)
					{
						// Column three (x 180), same test and scoring.
						if (sprite_baloon3[i].isVisible() && sprite_baloon3[i].getParent() != null)
						{
							float x = sprite_baloon3[i].getX() + texture_baloon_red.getWidth() - 5;
							float x1 = sprite_baloon3[i].getX();
							float y = sprite_baloon3[i].getY() + texture_baloon_red.getWidth() - 5;
							float y1 = sprite_baloon3[i].getY();
						
							if((pSceneTouchEvent.getY() <= y) && (pSceneTouchEvent.getY() >= y1) && (pSceneTouchEvent.getX() <= x) && (pSceneTouchEvent.getX() >= x1))
							{
							
								if(i == level_color_num || i == 0)
								{
									if(shootcount > 10)
										shootcount = shootcount - 10;
									else
										shootcount = 0;

									lifecount++;
									Log.d("Life Count =====>", " = "+lifecount);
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
					
					for (int i = 0; i < 8; i++)
					{
						// Column four (x 270), same test and scoring.
						if (sprite_baloon4[i].isVisible() && sprite_baloon4[i].getParent() != null)
						{
							float x = sprite_baloon4[i].getX() + texture_baloon_red.getWidth() - 5;
							float x1 = sprite_baloon4[i].getX();
							float y = sprite_baloon4[i].getY() + texture_baloon_red.getWidth() - 5;
							float y1 = sprite_baloon4[i].getY();
						
							if((pSceneTouchEvent.getY() <= y) && (pSceneTouchEvent.getY() >= y1) && (pSceneTouchEvent.getX() <= x) && (pSceneTouchEvent.getX() >= x1))
							{
							
								if(i == level_color_num || i == 0)
								{
									if(shootcount > 10)
										shootcount = shootcount - 10;
									else
										shootcount = 0;

									lifecount++;
									Log.d("Life Count =====>", " = "+lifecount);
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
					
					for (int i = 0; i < 8; i++)
					{
						// Column five (x 360), same test and scoring.
						if (sprite_baloon5[i].isVisible() && sprite_baloon5[i].getParent() != null)
						{
							float x = sprite_baloon5[i].getX() + texture_baloon_red.getWidth() - 5;
							float x1 = sprite_baloon5[i].getX();
							float y = sprite_baloon5[i].getY() + texture_baloon_red.getWidth() - 5;
							float y1 = sprite_baloon5[i].getY();
						
							if((pSceneTouchEvent.getY() <= y) && (pSceneTouchEvent.getY() >= y1) && (pSceneTouchEvent.getX() <= x) && (pSceneTouchEvent.getX() >= x1))
							{
							
								if(i == level_color_num || i == 0)
								{
									if(shootcount > 10)
										shootcount = shootcount - 10;
									else
										shootcount = 0;

									lifecount++;
									Log.d("Life Count =====>", " = "+lifecount);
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
					
					for (int i = 0; i < 8; i++)
					{
						// Column six (x 450), same test and scoring.
						if (sprite_baloon6[i].isVisible() && sprite_baloon6[i].getParent() != null)
						{
							float x = sprite_baloon6[i].getX() + texture_baloon_red.getWidth() - 5;
							float x1 = sprite_baloon6[i].getX();
							float y = sprite_baloon6[i].getY() + texture_baloon_red.getWidth() - 5;
							float y1 = sprite_baloon6[i].getY();
						
							if((pSceneTouchEvent.getY() <= y) && (pSceneTouchEvent.getY() >= y1) && (pSceneTouchEvent.getX() <= x) && (pSceneTouchEvent.getX() >= x1))
							{
							
								if(i == level_color_num || i == 0)
								{
									if(shootcount > 10)
										shootcount = shootcount - 10;
									else
										shootcount = 0;

									lifecount++;
									Log.d("Life Count =====>", " = "+lifecount);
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
					
					for (int i = 0; i < 8; i++)
					{
						// Column seven, same test and scoring.
						if (sprite_baloon7[i].isVisible() && sprite_baloon7[i].getParent() != null)
						{
							float x = sprite_baloon7[i].getX() + texture_baloon_red.getWidth() - 5;
							float x1 = sprite_baloon7[i].getX();
							float y = sprite_baloon7[i].getY() + texture_baloon_red.getWidth() - 5;
							float y1 = sprite_baloon7[i].getY();
						
							if((pSceneTouchEvent.getY() <= y) && (pSceneTouchEvent.getY() >= y1) && (pSceneTouchEvent.getX() <= x) && (pSceneTouchEvent.getX() >= x1))
							{
							
								if(i == level_color_num || i == 0)
								{
									if(shootcount > 10)
										shootcount = shootcount - 10;
									else
										shootcount = 0;

									lifecount++;
									Log.d("Life Count =====>", " = "+lifecount);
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
					
					for (int i = 0; i < 8; i++)
					{
						// Column eight (x 630), same test and scoring.
						if (sprite_baloon8[i].isVisible() && sprite_baloon8[i].getParent() != null)
						{
							float x = sprite_baloon8[i].getX() + texture_baloon_red.getWidth() - 5;
							float x1 = sprite_baloon8[i].getX();
							float y = sprite_baloon8[i].getY() + texture_baloon_red.getWidth() - 5;
							float y1 = sprite_baloon8[i].getY();
						
							if((pSceneTouchEvent.getY() <= y) && (pSceneTouchEvent.getY() >= y1) && (pSceneTouchEvent.getX() <= x) && (pSceneTouchEvent.getX() >= x1))
							{
							
								if(i == level_color_num || i == 0)
								{
									if(shootcount > 10)
										shootcount = shootcount - 10;
									else
										shootcount = 0;

									lifecount++;
									Log.d("Life Count =====>", " = "+lifecount);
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
					
					// The button is checked after the balloons and only while visible, which
					// happens only once the level has ended.
					if (scorebutton.isVisible())
					{
						// The tap area runs from x+5 to x+60 and from y to y+60. At the placement
						// (350, 220), that is x 355..410 and y 220..280.
						float x = scorebutton.getX() + 60;
						float x1 = scorebutton.getX() + 5;
						float y = scorebutton.getY() + 60;
						float y1 = scorebutton.getY();
					
						if((pSceneTouchEvent.getY() <= y) && (pSceneTouchEvent.getY() >= y1) && (pSceneTouchEvent.getX() <= x) && (pSceneTouchEvent.getX() >= x1))
						{
							scorebutton.setVisible(false);
							// The score is handed over through a static field on showscore before
							// that activity starts, and finish() then closes this level.
							showscore.finalcount = shootcount;
							Intent scoreIntent = new Intent(BalloonAndEngine_Level_Pink_Acqua.this,showscore.class);
							startActivity(scoreIntent);
							finish();
						}
					}
				}
				}
				return true;
			}
		});
        
    // The returned scene becomes the engine's scene. The column threads started above are already
    // moving sprites in it.
    return scene;
       
    }
  //-------------------------------------------------------------------------------------------------------
    
    public class movefirst implements Runnable
    {
    	/**
    	 * The sprite this column is moving now. Each respawn replaces it with the newly drawn one.
    	 */
    	Sprite s1;
    	
    	public movefirst(Sprite sprite) 
    	{
    		s1 = sprite;
    		// This constructor does not set a position, because sprite_baloon entries are already
    		// built at (10, 470). It only attaches the first balloon.
    		scene.attachChild(s1);
		}
    	
    	
    	/**
    	 * Each message raises the current balloon by one pixel and then runs checkEnd, so the
    	 * deadline is checked on every step of every column.
    	 */
    	Handler handler = new Handler()
    	{
    		public void handleMessage(Message msg)
    		{
    			s1.setPosition(s1.getX(), s1.getY() - 1);
    			
    			checkEnd();
  
    		}
    	};
    	
		public void run()
		{
    		checkEnd();
			// The loop ends once current reaches end or the clock passes end. A balloon at y 15 or
			// less is sent back to 470 first, which keeps the y > 10 bound from ending the loop in
			// normal play.
			while(s1.getY() > 10 && current < end && System.currentTimeMillis() < end)
			{
				try 
				{
					// Respawn once the balloon reaches the top or was popped
					if(s1.getY() <= 15 || !s1.isVisible())
					{
						Log.d("THread is....","Running.............");
				
						// A balloon that reaches the top still visible costs a life unless it is
						// forbidden (random_num1 is 4 or 0). Letting pink or acqua escape is free;
						// letting any other colour escape is not.
						if(s1.isVisible() && random_num1 != level_color_num && random_num1 != 0)
						{
							synchronized (BalloonAndEngine_Level_Pink_Acqua.this)
							{
								lifecount++;
								Log.d("Life Count =====>", " = "+lifecount);
								checklife();
							}
							
						}
						// If that lost life ended the level, the worker stops here instead of
						// spawning another balloon.
						if (current >= end) break;

						// To respawn, move the old sprite back to the bottom and drop its
						// modifiers, then swap in the newly drawn one. The draw may return the
						// very sprite being replaced, which is why swapBalloon detaches first.
						s1.setPosition((10), 470);
					s1.clearEntityModifiers();
						s1.reset();
						final Sprite oldsprite = s1;
						synchronized (BalloonAndEngine_Level_Pink_Acqua.this)
						{
							// The draw happens inside the lock because newsprite is shared by all
							// eight workers. random_sprite1 also updates random_num1, which the
							// escape check reads on the next respawn.
							newsprite = random_sprite1();
							s1 = newsprite;
						}
						swapBalloon(oldsprite, s1);
					
						// The sprite is placed again after the draw, so it starts at the column
						// bottom wherever it was left.
						s1.setPosition((10), 470);
						
					}
					
					// The sleep sets this column's speed at about one pixel every 25 ms. A balloon
					// then needs roughly 455 × 25 ≈ 11.4 s to rise from 470 to 15, plus posting
					// delays.
					Thread.sleep(25);
					// The move itself runs on the Handler's thread; the worker only paces the
					// steps.
					handler.sendMessage(handler.obtainMessage());
				} 
				catch(Exception e)
				{
					// Any exception, including an interrupt during sleep, is logged and the loop
					// carries on.
					Log.d("Error=============>",e.toString());
				}
    		}
		}
    }
    
    public class movesecond implements Runnable
    {
    	Sprite s2;
    	
    	public movesecond(Sprite sprite) 
    	{
    		s2 = sprite;
    		// Places the first sprite at this column's x before attaching it.
    		s2.setPosition(90, 470);
    		scene.attachChild(s2);
		}
    	
    	
    	Handler handler = new Handler()
    	{
    		public void handleMessage(Message msg)
    		{
    			s2.setPosition(s2.getX(), s2.getY() - 1);
    			
    			checkEnd();
  
    		}
    	};
    	
		public void run()
		{
    		checkEnd();
			while(s2.getY() > 10 && current < end && System.currentTimeMillis() < end)
			{
				try 
				{
					// Same respawn rule as in movefirst, using random_num2 and x 90.
					if(s2.getY() <= 15 || !s2.isVisible())
					{
						if(s2.isVisible() && random_num2 != level_color_num && random_num2 != 0)
						{
							synchronized (BalloonAndEngine_Level_Pink_Acqua.this)
							{
								lifecount++;
								Log.d("Life Count =====>", " = "+lifecount);
								checklife();
							}
						}
						if (current >= end) break;
					s2.setPosition(90, 470);
					s2.clearEntityModifiers();
						s2.reset();
						
						final Sprite oldsprite = s2;
			
						synchronized (BalloonAndEngine_Level_Pink_Acqua.this)
						{
							newsprite = random_sprite2();
							s2 = newsprite;
						}
						swapBalloon(oldsprite, s2);

						s2.setPosition(90, 470);
						
					}
					
					// At 15 ms per pixel this is the fastest column: about 455 × 15 ≈ 6.8 s from
					// bottom to top.
					Thread.sleep(15);
					
					handler.sendMessage(handler.obtainMessage());
				} 
				catch(Exception e){Log.d("Error=============>", e.toString());}
	
    		}
		}
    }
    
    public class movethird implements Runnable
    {
    	Sprite s3;
    	public movethird(Sprite sprite) 
    	{
    		s3 = sprite;
    		// Puts the starting sprite at x 180, this column's position.
    		s3.setPosition(180, 470);
    		scene.attachChild(s3);			
		}
    	
    	Handler handler = new Handler()
    	{
    		public void handleMessage(Message msg)
    		{
    			s3.setPosition(s3.getX(), s3.getY() - 1);
    			
    			checkEnd();
  
    		}
    	};
    	
		public void run()
		{
    		checkEnd();
			while(s3.getY() > 10 && current < end && System.currentTimeMillis() < end)
			{
				try 
				{
					// Same respawn rule as in movefirst, using random_num3.
					if(s3.getY() <= 15 || !s3.isVisible())
					{
						if(s3.isVisible() && random_num3 != level_color_num && random_num3 != 0)
						{
							synchronized (BalloonAndEngine_Level_Pink_Acqua.this)
							{
								lifecount++;
								Log.d("Life Count =====>", " = "+lifecount);
								checklife();
							}
						}
						if (current >= end) break;
						s3.setPosition(180, 470);
						s3.clearEntityModifiers();
						s3.reset();
						final Sprite oldsprite = s3;
			
						synchronized (BalloonAndEngine_Level_Pink_Acqua.this)
						{
							newsprite = random_sprite3();
							s3 = newsprite;
						}
						
						swapBalloon(oldsprite, s3);
					
						s3.setPosition(180, 470);
						
					}
					
					// At 23 ms per pixel, a rise from 470 to 15 takes about 455 × 23 ≈ 10.5 s.
					Thread.sleep(23);
					handler.sendMessage(handler.obtainMessage());
				} 
				catch(Exception e){Log.d("Error=============>", e.toString());}
	
    		}
		}
    }
    
    public class movefourth implements Runnable
    {
    	Sprite s4;
    	public movefourth(Sprite sprite) 
    	{
    		s4 = sprite;
    		// Puts the starting sprite at x 270.
    		s4.setPosition(270, 470);
    		scene.attachChild(s4);			
		}
    	
    	Handler handler = new Handler()
    	{
    		public void handleMessage(Message msg)
    		{
    			s4.setPosition(s4.getX(), s4.getY() - 1);

    			checkEnd();
  
    		}
    	};
    	
		public void run()
		{
    		checkEnd();
			while(s4.getY() > 10 && current < end && System.currentTimeMillis() < end)
			{
				try 
				{
					// Same respawn rule as in movefirst, using random_num4.
					if(s4.getY() <= 15 || !s4.isVisible())
					{
						if(s4.isVisible() && random_num4 != level_color_num && random_num4 != 0)
						{
							synchronized (BalloonAndEngine_Level_Pink_Acqua.this)
							{
								lifecount++;
								Log.d("Life Count =====>", " = "+lifecount);
								checklife();
							}
						}
						if (current >= end) break;
				s4.setPosition(270, 470);
						s4.clearEntityModifiers();
						s4.reset();
						final Sprite oldsprite = s4;
			
						synchronized (BalloonAndEngine_Level_Pink_Acqua.this)
						{
							newsprite = random_sprite4();
							s4 = newsprite;
						}
						
						swapBalloon(oldsprite, s4);
						s4.setPosition(270, 470);
					}
					
					// At 16 ms per pixel, a rise takes about 455 × 16 ≈ 7.3 s.
					Thread.sleep(16);
					handler.sendMessage(handler.obtainMessage());
				} 
				catch(Exception e){Log.d("Error=============>", e.toString());}
	
    		}
		}
    }
    
    public class movefifth implements Runnable
    {
    	Sprite s5;
    	public movefifth(Sprite sprite) 
    	{
    		s5 = sprite;
    		// Puts the starting sprite at x 360.
    		s5.setPosition(360, 470);
    		scene.attachChild(s5);
		}
    	
    	
    	Handler handler = new Handler()
    	{
    		public void handleMessage(Message msg)
    		{
    			s5.setPosition(s5.getX(), s5.getY() - 1);
    			checkEnd();
  
    		}
    	};
    	
		public void run()
		{
    		checkEnd();
			while(s5.getY() > 10 && current < end && System.currentTimeMillis() < end)
			{
				try 
				{
					// Same respawn rule as in movefirst, using random_num5.
					if(s5.getY() <= 15 || !s5.isVisible())
					{
						if(s5.isVisible() && random_num5 != level_color_num && random_num5 != 0)
						{
							synchronized (BalloonAndEngine_Level_Pink_Acqua.this)
							{
								lifecount++;
								Log.d("Life Count =====>", " = "+lifecount);
								checklife();
							}
						}
						if (current >= end) break;
					s5.setPosition(360, 470);
						s5.clearEntityModifiers();
						s5.reset();
						final Sprite oldsprite = s5;
			
						synchronized (BalloonAndEngine_Level_Pink_Acqua.this)
						{
							newsprite = random_sprite5();
							s5 = newsprite;
						}
						swapBalloon(oldsprite, s5);
					
						s5.setPosition(360, 470);
						
					}
					
					// At 17 ms per pixel, a rise takes about 455 × 17 ≈ 7.7 s.
					Thread.sleep(17);
					
					handler.sendMessage(handler.obtainMessage());
				} 
				catch(Exception e){Log.d("Error=============>", e.toString());}
	
    		}
		}
    }
    
    public class movesixth implements Runnable
    {
    	Sprite s6;
    	public movesixth(Sprite sprite) 
    	{
    		s6 = sprite;
    		// Puts the starting sprite at x 450.
    		s6.setPosition(450, 470);
    		scene.attachChild(s6);			
		}
    	
    	Handler handler = new Handler()
    	{
    		public void handleMessage(Message msg)
    		{
    			s6.setPosition(s6.getX(), s6.getY() - 1);

    			checkEnd();
  
    		}
    	};
    	
		public void run()
		{
    		checkEnd();
			while(s6.getY() > 10 && current < end && System.currentTimeMillis() < end)
			{
				try 
				{
					// Same respawn rule as in movefirst, using random_num6.
					if(s6.getY() <= 15 || !s6.isVisible())
					{
						if(s6.isVisible() && random_num6 != level_color_num && random_num6 != 0)
						{
							synchronized (BalloonAndEngine_Level_Pink_Acqua.this)
							{
								lifecount++;
								Log.d("Life Count =====>", " = "+lifecount);
								checklife();
							}
						}
						if (current >= end) break;
				s6.setPosition(450, 470);
						s6.clearEntityModifiers();
						s6.reset();
						final Sprite oldsprite = s6;
			
						synchronized (BalloonAndEngine_Level_Pink_Acqua.this)
						{
							newsprite = random_sprite6();
							s6 = newsprite;
						}
						swapBalloon(oldsprite, s6);
					
						s6.setPosition(450, 470);
						
					}
					
					// At 24 ms per pixel, a rise takes about 455 × 24 ≈ 10.9 s.
					Thread.sleep(24);
					handler.sendMessage(handler.obtainMessage());
				} 
				catch(Exception e){Log.d("Error=============>", e.toString());}
			}
	
    	}
   }
    
    public class moveseventh implements Runnable
    {
    	Sprite s7;
    	public moveseventh(Sprite sprite) 
    	{
    		s7 = sprite;
    		// Puts the starting sprite at x 540.
    		s7.setPosition(540, 470);
    		scene.attachChild(s7);			
		}
    	
    	
    	Handler handler = new Handler()
    	{
    		public void handleMessage(Message msg)
    		{
    			s7.setPosition(s7.getX(), s7.getY() - 1);
    			
    			checkEnd();
  
    		}
    	};
    	
		public void run()
		{
    		checkEnd();
			while(s7.getY() > 10 && current < end && System.currentTimeMillis() < end)
			{
				try 
				{
					// Same respawn rule as in movefirst, using random_num7.
					if(s7.getY() <= 15 || !s7.isVisible())
					{
						if(s7.isVisible() && random_num7 != level_color_num && random_num7 != 0)
						{
							synchronized (BalloonAndEngine_Level_Pink_Acqua.this)
							{
								lifecount++;
								Log.d("Life Count =====>", " = "+lifecount);
								checklife();
							}
						}
						if (current >= end) break;
					s7.setPosition(450, 470);
						s7.clearEntityModifiers();
						s7.reset();
						final Sprite oldsprite = s7;
			
						synchronized (BalloonAndEngine_Level_Pink_Acqua.this)
						{
							newsprite = random_sprite7();
							s7 = newsprite;
						}
						swapBalloon(oldsprite, s7);
					
						// This placement after the draw puts the new balloon at x 540, this
						// column's position.
						s7.setPosition(540, 470);
						
					}
					
					// At 24 ms per pixel, like column six, a rise takes about 10.9 s.
					Thread.sleep(24);
					handler.sendMessage(handler.obtainMessage());
				} 
				catch(Exception e){Log.d("Error=============>", e.toString());}
	
    		}
		}
    }
    
    public class moveeightth implements Runnable
    {
    	Sprite s8;
    	public moveeightth(Sprite sprite) 
    	{
    		s8 = sprite;
    		// Puts the starting sprite at x 630, the rightmost column.
    		s8.setPosition(630, 470);
    		scene.attachChild(s8);			
		}
    	
    	
    	Handler handler = new Handler()
    	{
    		public void handleMessage(Message msg)
    		{
    			s8.setPosition(s8.getX(), s8.getY() - 1);
    			
    			checkEnd();
  
    		}
    	};
    	
		public void run()
		{
    		checkEnd();
			while(s8.getY() > 10 && current < end && System.currentTimeMillis() < end)
			{
				try 
				{
					// Same respawn rule as in movefirst, using random_num8.
					if(s8.getY() <= 15 || !s8.isVisible())
					{
						if(s8.isVisible() && random_num8 != level_color_num && random_num8 != 0)
						{
							synchronized (BalloonAndEngine_Level_Pink_Acqua.this)
							{
								lifecount++;
								Log.d("Life Count =====>", " = "+lifecount);
								checklife();
							}
						}
						if (current >= end) break;
						s8.setPosition(630, 470);
						s8.clearEntityModifiers();
						s8.reset();
						
						final Sprite oldsprite = s8;
						
						
						synchronized (BalloonAndEngine_Level_Pink_Acqua.this)
						{
							newsprite = random_sprite8();
							s8 = newsprite;
						}
						swapBalloon(oldsprite, s8);
					
						s8.setPosition(630, 470);
					}
					
					// At 23 ms per pixel, a rise takes about 10.5 s.
					Thread.sleep(23);
					handler.sendMessage(handler.obtainMessage());
				} 
				catch(Exception e){Log.d("Error=============>", e.toString());}
	
    		}
		}
    }
    
    //--------------------------------------------------------------------------------------
    
	public Sprite random_sprite1() 
	{
		// nextInt(8) gives 0..7, so every colour is equally likely and a forbidden one comes up 2
		// times in 8. The index is stored so the column's escape check knows which colour is
		// rising.
		random_num1 = new Random().nextInt(8);
		
		return sprite_baloon[random_num1];
	}
	
	/**
	 * Same draw for column two. Each column has its own index field and array, so a draw never
	 * picks another column's sprite.
	 */
	public Sprite random_sprite2() 
	{
		random_num2 = new Random().nextInt(8);
		
		return sprite_baloon2[random_num2];
	}
	
	public Sprite random_sprite3() 
	{
		random_num3 = new Random().nextInt(8);
		
		return sprite_baloon3[random_num3];
	}

	public Sprite random_sprite4() 
	{
		random_num4 = new Random().nextInt(8);
		
		return sprite_baloon4[random_num4];
	}
	
	public Sprite random_sprite5() 
	{
		random_num5 = new Random().nextInt(8);
		
		return sprite_baloon5[random_num5];
	}
	
	public Sprite random_sprite6() 
	{
		random_num6 = new Random().nextInt(8);
		
		return sprite_baloon6[random_num6];
	}
	
	public Sprite random_sprite7() 
	{
		random_num7= new Random().nextInt(8);
		
		return sprite_baloon7[random_num7];
	}
	
	public Sprite random_sprite8() 
	{
		random_num8 = new Random().nextInt(8);
		
		return sprite_baloon8[random_num8];
	}
	
	/**
	 * Detaches the old balloon and attaches the new one on the update thread, which owns the
	 * scene's child list. Detach runs first, so both may be the same sprite.
	 */
	private void swapBalloon(final Sprite oldSprite, final Sprite newSprite)
	{
		// The worker continues without waiting, and the detach and attach happen on a later engine
		// update.
		mEngine.runOnUpdateThread(new Runnable()
		{
			public void run()
			{
				scene.detachChild(oldSprite);
				scene.attachChild(newSprite);
			}
		});
	}
	
	// --------------------------------------------------------------------
	
	public void checklife()
	{
		// Each test matches one exact value, so each step fires once as lifecount passes it, and
		// values above 3 change nothing more. Every caller shown holds the activity lock.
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
		if(lifecount == 3)

		{
			// The third lost life runs the same end sequence as checkEnd, but sets current to end
			// directly instead of waiting for the clock.
			showInterstitial();
			sprite_heart.setVisible(false);
	
			// Stops every worker loop and makes later checkEnd calls do nothing, so the end
			// sequence does not run again when the deadline passes.
			current = end;
			
			if(mMusic.isPlaying())
			{
				mMusic.stop();
			}
			mStopSound.play();

	
			// Every sprite in every column is hidden, attached or not, and the touch handler skips
			// invisible sprites, so no balloon can score after this.
			for(int i = 0; i <8; i++)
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
			
	        // Showing the button is what turns on its tap test in the touch handler.
	        scorebutton.setVisible(true);
		}
	}
	
	/**
	 * Ends the level once the clock passes end (strictly later). It is called at each thread start
	 * and on every balloon step, but it acts only once: it sets current to end, so later calls do
	 * nothing. The ad is only shown if one has loaded.
	 */
	public void checkEnd()
	{
		if(System.currentTimeMillis() > end && current < end)
		{
			current = end;
			// showInterstitial posts to the UI thread, so the ad is shown there whichever thread
			// runs checkEnd.
			showInterstitial();
			
			// The isPlaying check skips stop in silent and vibrate mode, where the music never
			// started.
			if(mMusic.isPlaying())
			{
				mMusic.stop();
			}
			mStopSound.play();
			
			for(int i = 0; i <8; i++)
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
    public boolean onKeyDown(int keyCode,KeyEvent event){
        // Back stops the columns through current = end, stops the music and closes the level.
        // Only back is reported as handled; other keys, such as volume, get the default handling.
        if(keyCode==KeyEvent.KEYCODE_BACK){
        	// Asks for the ad before finishing; the show itself is posted to the UI thread.
        	showInterstitial();

            current=end;
            if(mMusic.isPlaying())
            {  
    			mMusic.stop();
            }
            finish();
        }return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
	
	/**
	 * Called once from onLoadResources. Devices registered as test devices here receive test ads
	 * instead of live ones.
	 */
	public void loadInterstitial() {
		// Build a request with test devices and load an interstitial ad.

		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
		.build();

		interstitialAd.loadAd(adRequest);

	}

	public void showInterstitial() {
		// The ad object is used from the UI thread, while checkEnd and checklife run on the
		// Handler's or touch thread, so the ready check and the show are posted there.
		runOnUiThread(new Runnable() {
			public void run() {
				// Show the ad if it's ready. Otherwise log that it was not ready.
				if (interstitialAd.isLoaded()) {
				interstitialAd.show();
				} else {
				Log.d(LOG_TAG, "Interstitial ad was not ready to be shown.");
				}	
			}
		});
	}		
		
		/**
		 * Maps the four AdRequest error codes to text for the failure log. Any other code gives an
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
