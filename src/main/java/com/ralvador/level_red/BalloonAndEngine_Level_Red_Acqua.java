/*
 * Runs an AndEngine balloon level in a 720x480 scene: eight columns of balloons rise, tapping most
 * colours scores a point, and tapping red or acqua costs ten points and a life. The load callbacks
 * build sounds, textures and an 8x8 sprite grid, then start one mover thread per column. Each
 * mover lifts its balloon through a Handler and swaps in a random colour at the top or after a
 * tap; an allowed colour escaping also costs a life. The touch listener, movers, checklife and
 * checkEnd share lifecount, shootcount, the random_num indexes and the current/end flag. Three
 * lost lives or 120 seconds reveal a score button that opens showscore.
 */
package com.ralvador.level_red;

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
 * Activity for one level. The fields below hold the loaded resources, the 64 balloon sprites, and
 * the game state that the mover threads and the touch listener share.
 */
public class BalloonAndEngine_Level_Red_Acqua extends BaseGameActivity{
	
	/**
	 * Logical scene size. RatioResolutionPolicy scales it to the screen while keeping the 3:2
	 * ratio. Every position below is in these units: balloon columns at x 10 to 630, start y 470,
	 * hearts at x 688.
	 */
	private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 480;
	
	/**
	 * Declared as Texture but holds the 128x128 BitmapTextureAtlas that the font's glyphs are
	 * rendered into.
	 */
	private Texture mFontTexture;
	private Font mFont;
	
	private Camera mCamera;
	private Scene scene;
	
	private BitmapTextureAtlas texture_background;
	public TextureRegion textureRegion_background;
	private Sprite sprite_background;
	
	/**
	 * One 64x64 atlas per balloon colour. The red atlas's width, 64, also sets the hit-box size
	 * for every colour in the touch listener.
	 */
	private BitmapTextureAtlas texture_baloon_acqua;
	private BitmapTextureAtlas texture_baloon_blue;
	private BitmapTextureAtlas texture_baloon_green;
	private BitmapTextureAtlas texture_baloon_red;
	private BitmapTextureAtlas texture_baloon_yellow;
	private BitmapTextureAtlas texture_baloon_brown;
	private BitmapTextureAtlas texture_baloon_purple;
	private BitmapTextureAtlas texture_baloon_pink;
	
	/**
	 * Each colour region backs eight sprites, one in each column array.
	 */
	public TextureRegion textureRegion_baloon_acqua;
	public TextureRegion textureRegion_baloon_blue;
	public TextureRegion textureRegion_baloon_green;
	public TextureRegion textureRegion_baloon_red;
	public TextureRegion textureRegion_baloon_yellow;
	public TextureRegion textureRegion_baloon_brown;
	public TextureRegion textureRegion_baloon_purple;
	public TextureRegion textureRegion_baloon_pink;
	/**
	 * Index, in each column array, of the colour that must not be tapped besides index 0 (acqua).
	 * With the order onLoadScene uses, 6 is the red sprite. level_color_name only feeds the
	 * start-up toast.
	 */
	private int level_color_num=6;
	private String level_color_name="Red";
	
	/**
	 * Explosion plays on an allowed tap, looser on each of the first two lost lives, and stop when
	 * the game ends. A sound stays null if its ringer-mode branch throws before creating it.
	 */
	private Sound mExplosionSound;
	private Sound mLooserSound;
	private Sound mStopSound;
	private Music mMusic;
	
	/**
	 * Index of the colour currently shown in each column. random_spriteN writes it, and the
	 * matching mover reads it to decide whether an escaped balloon costs a life. These start
	 * values pick each column's first balloon; column one starts on 6 (red) and column two on 0
	 * (acqua).
	 */
	int random_num1=6;
	int random_num2=0;
	int random_num3=4;
	int random_num4=5;
	int random_num5=6;
	int random_num6=7;
	int random_num7=3;
	int random_num8=0;
	
	/**
	 * lifecount counts lives lost, and checklife reacts to 1, 2 and 3. shootcount is the score
	 * shown on screen and handed to showscore. Both change only inside blocks synchronized on the
	 * activity.
	 */
	int lifecount=0;
	int shootcount=0;
	
	/**
	 * These are set when the activity object is constructed, so the 120 seconds count from then,
	 * not from when the scene appears. current is never re-read from the clock. It stays at start
	 * until something sets it to end, and current >= end is the game-over flag.
	 */
	long start = System.currentTimeMillis();
	long current=System.currentTimeMillis();
	long end = start + 120000; //120 seconds * 1000 ms/sec
	
	/**
	 * The three hearts share one 32x32 region. checklife hides heart3, then heart2, then heart.
	 */
	private BitmapTextureAtlas texture_heart;
	public TextureRegion textureRegion_heart;
	private Sprite sprite_heart;
	private Sprite sprite_heart2;
	private Sprite sprite_heart3;
	
	/**
	 * One array per column, indexed by colour in the order acqua, blue, brown, green, pink,
	 * purple, red, yellow. A column's sprites enter the scene only through its mover's constructor
	 * or swapBalloon.
	 */
	private Sprite[] sprite_baloon=new Sprite[8];
	private Sprite[] sprite_baloon2=new Sprite[8];
	private Sprite[] sprite_baloon3=new Sprite[8];
	private Sprite[] sprite_baloon4=new Sprite[8];
	private Sprite[] sprite_baloon5=new Sprite[8];
	private Sprite[] sprite_baloon6=new Sprite[8];
	private Sprite[] sprite_baloon7=new Sprite[8];
	private Sprite[] sprite_baloon8=new Sprite[8];
	
	/**
	 * Score button sprite, shown only once the game has ended.
	 */
	private BitmapTextureAtlas scorebuttonTexture;
	public TextureRegion scorebuttonTextureRegion;
	private Sprite scorebutton;
	
	// ADvertisement code
    private static final String LOG_TAG = "InterstitialSample";

    /* Your ad unit id. Replace with your actual ad unit id. */
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Created in onLoadResources. showInterstitial uses it on the UI thread.
     */
    private InterstitialAd interstitialAd;
    
    /**
     * Called before onLoadResources. Music and sound must be enabled in these options so the
     * engine can hand out the music and sound managers used there.
     */
    @Override
    public Engine onLoadEngine(){
    	this.mCamera=new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
    	// The first argument requests full screen. Landscape orientation matches the 720x480
    	// camera.
    	return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH,CAMERA_HEIGHT), this.mCamera).setNeedsMusic(true).setNeedsSound(true));
    }
    
    /**
     * Loads everything the scene needs before onLoadScene runs: starts the ad request, picks sound
     * assets by ringer mode, then uploads each texture atlas and the font through the engine's
     * managers.
     */
    @Override
    public void onLoadResources(){
    	
    	//ADvertisement Code
interstitialAd = new InterstitialAd(this);
		
		// The unit id has to be set before loadInterstitial calls loadAd.
		interstitialAd.setAdUnitId(AD_UNIT_ID);
		
		/* Load an ad for the interstitial ad. Create an ad request to load your ad. */
		loadInterstitial();
		
		/**
		 * Set an AdListener to handle interstitial ad events. Here we are only
		 * writing log messages.
		 */
		interstitialAd.setAdListener(new AdListener() {
			// Both callbacks only log. loadInterstitial is called once, here in onLoadResources,
			// so after a failure showInterstitial just logs that no ad is ready.
			@Override
			public void onAdLoaded() {
				Log.d(LOG_TAG, "onAdLoaded");
			}
			
			@Override
			public void onAdFailedToLoad(int errorCode) {
				// getErrorReason turns the code into a label. An unrecognised code leaves the
				// parentheses empty.
				String message = String.format("onAdFailedToLoad (%s)", getErrorReason(errorCode));
				Log.d(LOG_TAG, message);
			}
			
			});
		
    	// Asset paths for textures and sounds are relative to these folders, so both must be set
    	// before any createFromAsset or createSoundFromAsset call below.
    	BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");
		
		// The ringer mode picks the audio set. Silent and vibrate load the same asset for every
		// sound and leave the music non-looping and unplayed. Normal mode loads distinct effects
		// and starts looping background music straight away.
		AudioManager am = (AudioManager)getSystemService(Context.AUDIO_SERVICE); 
		switch( am.getRingerMode() ){
	        case AudioManager.RINGER_MODE_SILENT:
	            Log.i("MyApp","Silent mode");
	             try {
	            	 this.mExplosionSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
	            	 this.mLooserSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
	            	 this.mStopSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
			      		
	            	 MusicFactory.setAssetBasePath("mfx/");
	            	 this.mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "maun.mp3");
	            	 this.mMusic.setLooping(false);
	             } catch (IOException e) {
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
	            	 this.mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "maun.mp3");
	            	 this.mMusic.setLooping(false);
	             } catch (IOException e) {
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
	            	 this.mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "inside_scene_1.mp3");
	            	 this.mMusic.setLooping(true);
	            	 // Music starts during resource loading, before the scene exists. The ending
	            	 // code and the back key stop it only if it is still playing.
	            	 this.mMusic.play();
	             } catch (IOException e) {
					Log.d("Eroor IO", "e"+e);
	             }
	            break;
		}
		
		
		// AndEngine atlases must have power-of-two sides; 1024x1024 holds the background region
		// placed at 0,0. Each atlas is uploaded with loadTexture after its region has been created
		// from the asset.
		this.texture_background=new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_background=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_background, this, "baloon_background.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.texture_background);
		
		// Each colour gets its own 64x64 atlas holding a single region at 0,0, so the region
		// covers the whole texture.
		this.texture_baloon_acqua=new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_acqua=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_acqua, this, "baloon_acqua.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.texture_baloon_acqua);
		
		this.texture_baloon_blue=new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_blue=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_blue, this, "baloon_blue.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.texture_baloon_blue);
		
		this.texture_baloon_brown=new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_brown=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_brown, this, "baloon_brown.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.texture_baloon_brown);
		
		this.texture_baloon_green=new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_green=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_green, this, "baloon_green.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.texture_baloon_green);
		
		this.texture_baloon_pink=new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_pink=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_pink, this, "baloon_pink.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.texture_baloon_pink);
		
		this.texture_baloon_purple=new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_purple=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_purple, this, "baloon_purple.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.texture_baloon_purple);
		
		this.texture_baloon_red=new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_red=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_red, this, "baloon_red.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.texture_baloon_red);
		
		this.texture_baloon_yellow=new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_yellow=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_yellow, this, "baloon_yellow.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.texture_baloon_yellow);
		
		// Hearts use plain bilinear filtering, without premultiplied alpha.
		this.texture_heart=new BitmapTextureAtlas(32, 32,TextureOptions.BILINEAR);
		this.textureRegion_heart=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_heart, this, "small_heart.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.texture_heart);
		
		// Glyphs are drawn into this 128x128 atlas at size 20, bold, antialiased and white. The
		// atlas and the font are loaded here so the score text in onLoadScene can render with
		// them.
		this.mFontTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
		this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT,Typeface.BOLD), 20, true, Color.WHITE);
		mEngine.getTextureManager().loadTexture(this.mFontTexture);
		mEngine.getFontManager().loadFont(this.mFont);
		
		// The button's 64x64 atlas; the touch listener's tap box for it spans 55 by 60 pixels.
		this.scorebuttonTexture=new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.scorebuttonTextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.scorebuttonTexture, this, "score_button.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.scorebuttonTexture);
    }
    
    /**
     * Builds the scene in draw order, so the background is attached first and later children paint
     * over it. It then starts the eight mover threads and installs the touch listener. The movers
     * run while this method is still finishing, so every sprite they touch is created before they
     * start.
     */
    @Override
    public Scene onLoadScene(){
    	 // acqua is written into the text because index 0 is forbidden in both the touch test and
    	 // the escape test, whatever level_color_name says.
    	 Toast.makeText( getApplicationContext(), "Dont Touch "+level_color_name+" + Acqua Balloons", Toast.LENGTH_LONG).show(); 
    	 
    	// FPSLogger only writes frame rates to the log.
    	this.mEngine.registerUpdateHandler(new FPSLogger()); //for logging to console
    	this.scene=new Scene();
    	
    	sprite_background=new Sprite(0,0,this.textureRegion_background);
    	scene.attachChild(sprite_background);
    	
    	// Hearts sit 32 pixels from the right edge, at x 688, with y 50, 90 and 130.
    	sprite_heart=new Sprite(CAMERA_WIDTH-32, 50, this.textureRegion_heart);
    	scene.attachChild(sprite_heart);
    	
    	sprite_heart2=new Sprite(CAMERA_WIDTH-32, 90, this.textureRegion_heart);
    	scene.attachChild(sprite_heart2);
    	
    	sprite_heart3=new Sprite(CAMERA_WIDTH-32,  130, this.textureRegion_heart);
    	scene.attachChild(sprite_heart3);
    	
    	// Attached now but hidden until checklife or checkEnd ends the game. The touch listener
    	// tests it only while it is visible.
    	scorebutton=new Sprite(350,220,scorebuttonTextureRegion);
    	scene.attachChild(scorebutton);
    	scorebutton.setVisible(false);
    	
    	
    	// Capacity is the length of "SCORE : XXXXX", 13 characters, which leaves room after "SCORE
    	// : " for a five-digit score such as 99999. The label starts without a number until the
    	// first scoring tap.
    	final ChangeableText fpsText = new ChangeableText(CAMERA_WIDTH-120, 10, this.mFont, "SCORE : ", "SCORE : XXXXX".length());
    	scene.attachChild(fpsText);
    	
    	//For Loading the Baloons
    	this.sprite_baloon[0]=new Sprite(10,470,this.textureRegion_baloon_acqua);
    	// Every column array gets all eight colours in the same order, at the column's x and y
    	// 470, so an index names the same colour in all eight arrays.
    	this.sprite_baloon[1]=new Sprite(10,470,this.textureRegion_baloon_blue);
    	this.sprite_baloon[2]=new Sprite(10,470,this.textureRegion_baloon_brown);
    	this.sprite_baloon[3]=new Sprite(10,470,this.textureRegion_baloon_green);
    	this.sprite_baloon[4]=new Sprite(10,470,this.textureRegion_baloon_pink);
    	this.sprite_baloon[5]=new Sprite(10,470,this.textureRegion_baloon_purple);
    	this.sprite_baloon[6]=new Sprite(10,470,this.textureRegion_baloon_red);
    	this.sprite_baloon[7]=new Sprite(10,470,this.textureRegion_baloon_yellow);
    	
    	// Column two sits at x 90. From here the columns step by 90 up to 630, while column one
    	// sits at 10.
    	this.sprite_baloon2[0]=new Sprite(90,470,this.textureRegion_baloon_acqua);
    	this.sprite_baloon2[1]=new Sprite(90,470,this.textureRegion_baloon_blue);
    	this.sprite_baloon2[2]=new Sprite(90,470,this.textureRegion_baloon_brown);
    	this.sprite_baloon2[3]=new Sprite(90,470,this.textureRegion_baloon_green);
    	this.sprite_baloon2[4]=new Sprite(90,470,this.textureRegion_baloon_pink);
    	this.sprite_baloon2[5]=new Sprite(90,470,this.textureRegion_baloon_purple);
    	this.sprite_baloon2[6]=new Sprite(90,470,this.textureRegion_baloon_red);
    	this.sprite_baloon2[7]=new Sprite(90,470,this.textureRegion_baloon_yellow);
    	
    	this.sprite_baloon3[0]=new Sprite(180,470,this.textureRegion_baloon_acqua);
    	this.sprite_baloon3[1]=new Sprite(180,470,this.textureRegion_baloon_blue);
    	this.sprite_baloon3[2]=new Sprite(180,470,this.textureRegion_baloon_brown);
    	this.sprite_baloon3[3]=new Sprite(180,470,this.textureRegion_baloon_green);
    	this.sprite_baloon3[4]=new Sprite(180,470,this.textureRegion_baloon_pink);
    	this.sprite_baloon3[5]=new Sprite(180,470,this.textureRegion_baloon_purple);
    	this.sprite_baloon3[6]=new Sprite(180,470,this.textureRegion_baloon_red);
    	this.sprite_baloon3[7]=new Sprite(180,470,this.textureRegion_baloon_yellow);
    	
    	this.sprite_baloon4[0]=new Sprite(270,470,this.textureRegion_baloon_acqua);
    	this.sprite_baloon4[1]=new Sprite(270,470,this.textureRegion_baloon_blue);
    	this.sprite_baloon4[2]=new Sprite(270,470,this.textureRegion_baloon_brown);
    	this.sprite_baloon4[3]=new Sprite(270,470,this.textureRegion_baloon_green);
    	this.sprite_baloon4[4]=new Sprite(270,470,this.textureRegion_baloon_pink);
    	this.sprite_baloon4[5]=new Sprite(270,470,this.textureRegion_baloon_purple);
    	this.sprite_baloon4[6]=new Sprite(270,470,this.textureRegion_baloon_red);
    	this.sprite_baloon4[7]=new Sprite(270,470,this.textureRegion_baloon_yellow);
    	
    	this.sprite_baloon5[0]=new Sprite(360,470,this.textureRegion_baloon_acqua);
    	this.sprite_baloon5[1]=new Sprite(360,470,this.textureRegion_baloon_blue);
    	this.sprite_baloon5[2]=new Sprite(360,470,this.textureRegion_baloon_brown);
    	this.sprite_baloon5[3]=new Sprite(360,470,this.textureRegion_baloon_green);
    	this.sprite_baloon5[4]=new Sprite(360,470,this.textureRegion_baloon_pink);
    	this.sprite_baloon5[5]=new Sprite(360,470,this.textureRegion_baloon_purple);
    	this.sprite_baloon5[6]=new Sprite(360,470,this.textureRegion_baloon_red);
    	this.sprite_baloon5[7]=new Sprite(360,470,this.textureRegion_baloon_yellow);
    	
    	this.sprite_baloon6[0]=new Sprite(450,470,this.textureRegion_baloon_acqua);
    	this.sprite_baloon6[1]=new Sprite(450,470,this.textureRegion_baloon_blue);
    	this.sprite_baloon6[2]=new Sprite(450,470,this.textureRegion_baloon_brown);
    	this.sprite_baloon6[3]=new Sprite(450,470,this.textureRegion_baloon_green);
    	this.sprite_baloon6[4]=new Sprite(450,470,this.textureRegion_baloon_pink);
    	this.sprite_baloon6[5]=new Sprite(450,470,this.textureRegion_baloon_purple);
    	this.sprite_baloon6[6]=new Sprite(450,470,this.textureRegion_baloon_red);
    	this.sprite_baloon6[7]=new Sprite(450,470,this.textureRegion_baloon_yellow);
    	
    	this.sprite_baloon7[0]=new Sprite(540,470,this.textureRegion_baloon_acqua);
    	this.sprite_baloon7[1]=new Sprite(540,470,this.textureRegion_baloon_blue);
    	this.sprite_baloon7[2]=new Sprite(540,470,this.textureRegion_baloon_brown);
    	this.sprite_baloon7[3]=new Sprite(540,470,this.textureRegion_baloon_green);
    	this.sprite_baloon7[4]=new Sprite(540,470,this.textureRegion_baloon_pink);
    	this.sprite_baloon7[5]=new Sprite(540,470,this.textureRegion_baloon_purple);
    	this.sprite_baloon7[6]=new Sprite(540,470,this.textureRegion_baloon_red);
    	this.sprite_baloon7[7]=new Sprite(540,470,this.textureRegion_baloon_yellow);
    	
    	this.sprite_baloon8[0]=new Sprite(630,470,this.textureRegion_baloon_acqua);
    	this.sprite_baloon8[1]=new Sprite(630,470,this.textureRegion_baloon_blue);
    	this.sprite_baloon8[2]=new Sprite(630,470,this.textureRegion_baloon_brown);
    	this.sprite_baloon8[3]=new Sprite(630,470,this.textureRegion_baloon_green);
    	this.sprite_baloon8[4]=new Sprite(630,470,this.textureRegion_baloon_pink);
    	this.sprite_baloon8[5]=new Sprite(630,470,this.textureRegion_baloon_purple);
    	this.sprite_baloon8[6]=new Sprite(630,470,this.textureRegion_baloon_red);
    	this.sprite_baloon8[7]=new Sprite(630,470,this.textureRegion_baloon_yellow);
    	    	    	
    	    		// Each column's first balloon is the index preset in its random_num field, so
    	    		// only replacements are random. Each mover's constructor attaches its sprite
    	    		// on this thread before its own thread starts.
    	    		new Thread(new movefirst(this.sprite_baloon[random_num1])).start();
    				new Thread(new movesecond(this.sprite_baloon2[random_num2])).start();
    				new Thread(new movethird(this.sprite_baloon3[random_num3])).start();
    				new Thread(new movefourth(this.sprite_baloon4[random_num4])).start();
    				new Thread(new movefifth(this.sprite_baloon5[random_num5])).start();
    				new Thread(new movesixth(this.sprite_baloon6[random_num6])).start();
    				new Thread(new moveseventh(this.sprite_baloon7[random_num7])).start();
    				new Thread(new moveeightth(this.sprite_baloon8[random_num8])).start();
    				
    				// Only ACTION_DOWN does anything, so dragging or lifting a finger has no
    				// effect. Every action is reported as handled.
    				this.scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener(){
    	    	        @Override
    	    	        public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent){
    	    	                 switch(pSceneTouchEvent.getAction()){
    	    	            case TouchEvent.ACTION_DOWN:
    	    	                // Uses the same monitor as the movers' life check, so a tap's
    	    	                // score and life changes and checklife never run at the same time
    	    	                // as an escape's.
    	    	                synchronized (BalloonAndEngine_Level_Red_Acqua.this) {
    	    	                 
    	    	                // i walks the colour index of each array in turn. The same index
    	    	                // decides whether a hit is rewarded or penalised.
    	    	                int i=0;
    	    	                 
    	    	                // Only the column's visible, attached sprites are tested. After the game
    	    	                // ends all of them are hidden, so only the score button check
    	    	                // below can react to a tap.
    	    	                while(i<8){
    	    	                	if(sprite_baloon[i].isVisible() && sprite_baloon[i].getParent()!=null){
    	    	    	        		// The box runs from the sprite's top-left corner 59 pixels
    	    	    	        		// right and down: the 64-pixel atlas width minus 5. The
    	    	    	        		// red atlas's width is used for every colour since all
    	    	    	        		// balloon atlases are 64 wide. Example: a balloon at (90,
    	    	    	        		// 200) accepts taps with x 90 to 149 and y 200 to 259.
    	    	    	        		float xplus=sprite_baloon[i].getX()+texture_baloon_red.getWidth()-5;	   
    	    	    	        		float xminus=sprite_baloon[i].getX();
    	    	    	        		
    	    	    	        		float yplus=sprite_baloon[i].getY()+texture_baloon_red.getWidth()-5;	   
    	    	    	        		float yminus=sprite_baloon[i].getY();
    	    	    	        		
    	    	    	    	        if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus){
    	    	    	        			// Index 0 (acqua) and level_color_num (6, red) are the
    	    	    	        			// forbidden colours. Tapping one takes ten points,
    	    	    	        			// floored at zero, and a life: a score of 14 drops to
    	    	    	        			// 4, and a score of 7 drops to 0. Any other colour
    	    	    	        			// adds one point and plays the explosion.
    	    	    	        			if(i==level_color_num || i==0){
    	    	    	        				if(shootcount>10){
    	    	    	        					shootcount=shootcount-10;
    	    	    	        				}else{
    	    	    	        					shootcount=0;
    	    	    	        				}
    	    	    	        				
    	    	    	        				lifecount++;
    	    	    	        				Log.d("Life Count =====>"," = "+lifecount);
    	    	    	        				// checklife runs while this lock is held. On the
    	    	    	        				// third life it hides every balloon, so the rest of
    	    	    	        				// this scan finds nothing visible to hit.
    	    	    	        				checklife();
    	    	    	        			}else{
    	    	    	        				shootcount++;
    	    	    	        				mExplosionSound.play();
    	    	    	        			}
    	    	    	        			// The label is refreshed after either branch, then the
    	    	    	        			// tapped sprite is hidden. Its mover sees it invisible
    	    	    	        			// on its next pass and recycles it without a penalty.
    	    	    	        			fpsText.setText("SCORE : "+shootcount);
   		    	    	                sprite_baloon[i].setVisible(false);
    	    	    	        		}
    	    	                	}
    	    	                	i++;
    	    	                 }
    	    	                 // The index is reset before each array. The seven blocks from
    	    	                 // here repeat the first block's test for the next column.
    	    	                 i=0;
 	    	                while(i<8){
 	    	                	if(sprite_baloon2[i].isVisible() && sprite_baloon2[i].getParent()!=null){
 	    	    	        		float xplus=sprite_baloon2[i].getX()+texture_baloon_red.getWidth()-5;	   
 	    	    	        		float xminus=sprite_baloon2[i].getX();
 	    	    	        		
 	    	    	        		float yplus=sprite_baloon2[i].getY()+texture_baloon_red.getWidth()-5;	   
 	    	    	        		float yminus=sprite_baloon2[i].getY();
 	    	    	        		
 	    	    	    	        if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus){
 	    	    	        			if(i==level_color_num || i==0){
 	    	    	        				if(shootcount>10){
 	    	    	        					shootcount=shootcount-10;
 	    	    	        				}else{
 	    	    	        					shootcount=0;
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
 	    	                	i++;
 	    	                 }
 	    	                 
 	    	                i=0;
  	    	                while(i<8){
  	    	                	if(sprite_baloon3[i].isVisible() && sprite_baloon3[i].getParent()!=null){
  	    	    	        		float xplus=sprite_baloon3[i].getX()+texture_baloon_red.getWidth()-5;	   
  	    	    	        		float xminus=sprite_baloon3[i].getX();
  	    	    	        		
  	    	    	        		float yplus=sprite_baloon3[i].getY()+texture_baloon_red.getWidth()-5;	   
  	    	    	        		float yminus=sprite_baloon3[i].getY();
  	    	    	        		
  	    	    	    	        if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus){
  	    	    	        			if(i==level_color_num || i==0){
  	    	    	        				if(shootcount>10){
  	    	    	        					shootcount=shootcount-10;
  	    	    	        				}else{
  	    	    	        					shootcount=0;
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
  	    	                	i++;
  	    	                 }
  	    	                 
  	    	                i=0;
   	    	                while(i<8){
   	    	                	if(sprite_baloon4[i].isVisible() && sprite_baloon4[i].getParent()!=null){
   	    	    	        		float xplus=sprite_baloon4[i].getX()+texture_baloon_red.getWidth()-5;	   
   	    	    	        		float xminus=sprite_baloon4[i].getX();
   	    	    	        		
   	    	    	        		float yplus=sprite_baloon4[i].getY()+texture_baloon_red.getWidth()-5;	   
   	    	    	        		float yminus=sprite_baloon4[i].getY();
   	    	    	        		
   	    	    	    	        if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus){
   	    	    	        			if(i==level_color_num || i==0){
   	    	    	        				if(shootcount>10){
   	    	    	        					shootcount=shootcount-10;
   	    	    	        				}else{
   	    	    	        					shootcount=0;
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
   	    	                	i++;
   	    	                 }
   	    	                 
   	    	              i=0;
    	    	                while(i<8){
    	    	                	if(sprite_baloon5[i].isVisible() && sprite_baloon5[i].getParent()!=null){
    	    	    	        		float xplus=sprite_baloon5[i].getX()+texture_baloon_red.getWidth()-5;	   
    	    	    	        		float xminus=sprite_baloon5[i].getX();
    	    	    	        		
    	    	    	        		float yplus=sprite_baloon5[i].getY()+texture_baloon_red.getWidth()-5;	   
    	    	    	        		float yminus=sprite_baloon5[i].getY();
    	    	    	        		
    	    	    	    	        if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus){
    	    	    	        			if(i==level_color_num || i==0){
    	    	    	        				if(shootcount>10){
    	    	    	        					shootcount=shootcount-10;
    	    	    	        				}else{
    	    	    	        					shootcount=0;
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
    	    	                	i++;
    	    	                 }
    	    	                 
    	    	              i=0;
     	    	                while(i<8){
     	    	                	if(sprite_baloon6[i].isVisible() && sprite_baloon6[i].getParent()!=null){
     	    	    	        		float xplus=sprite_baloon6[i].getX()+texture_baloon_red.getWidth()-5;	   
     	    	    	        		float xminus=sprite_baloon6[i].getX();
     	    	    	        		
     	    	    	        		float yplus=sprite_baloon6[i].getY()+texture_baloon_red.getWidth()-5;	   
     	    	    	        		float yminus=sprite_baloon6[i].getY();
     	    	    	        		
     	    	    	    	        if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus){
     	    	    	        			if(i==level_color_num || i==0){
     	    	    	        				if(shootcount>10){
     	    	    	        					shootcount=shootcount-10;
     	    	    	        				}else{
     	    	    	        					shootcount=0;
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
     	    	                	i++;
     	    	                 }
     	    	                 
     	    	              i=0;
      	    	                while(i<8){
      	    	                	if(sprite_baloon7[i].isVisible() && sprite_baloon7[i].getParent()!=null){
      	    	    	        		float xplus=sprite_baloon7[i].getX()+texture_baloon_red.getWidth()-5;	   
      	    	    	        		float xminus=sprite_baloon7[i].getX();
      	    	    	        		
      	    	    	        		float yplus=sprite_baloon7[i].getY()+texture_baloon_red.getWidth()-5;	   
      	    	    	        		float yminus=sprite_baloon7[i].getY();
      	    	    	        		
      	    	    	    	        if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus){
      	    	    	        			if(i==level_color_num || i==0){
      	    	    	        				if(shootcount>10){
      	    	    	        					shootcount=shootcount-10;
      	    	    	        				}else{
      	    	    	        					shootcount=0;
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
      	    	                	i++;
      	    	                 }
      	    	                 
      	    	              i=0;
       	    	                while(i<8){
       	    	                	if(sprite_baloon8[i].isVisible() && sprite_baloon8[i].getParent()!=null){
       	    	    	        		float xplus=sprite_baloon8[i].getX()+texture_baloon_red.getWidth()-5;	   
       	    	    	        		float xminus=sprite_baloon8[i].getX();
       	    	    	        		
       	    	    	        		float yplus=sprite_baloon8[i].getY()+texture_baloon_red.getWidth()-5;	   
       	    	    	        		float yminus=sprite_baloon8[i].getY();
       	    	    	        		
       	    	    	    	        if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus){
       	    	    	        			if(i==level_color_num || i==0){
       	    	    	        				if(shootcount>10){
       	    	    	        					shootcount=shootcount-10;
       	    	    	        				}else{
       	    	    	        					shootcount=0;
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
       	    	                	i++;
       	    	                 }
       	    	                 
       	    	              // The button is visible only after the game has ended. Its box
       	    	              // starts 5 pixels in from the left: for the button at (350, 220) it
       	    	              // takes x 355 to 410 and y 220 to 280.
       	    	              if(scorebutton.isVisible()){
  	    	    	        	  float xplus=scorebutton.getX() + 60;	   
  	    	    	        	  float xminus=scorebutton.getX() + 5;
  	    	    	        	  
  	    	    	        	  float yplus=scorebutton.getY() + 60;	   
  	    	    	        	  float yminus=scorebutton.getY();
  	    	    	        	
  	    	    	        	  if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus){
  	    	    	        		  	// Hidden first, so any later tap skips this block. The
  	    	    	        		  	// score travels through the static field
  	    	    	        		  	// showscore.finalcount rather than the intent, and
  	    	    	        		  	// finish() closes this level behind the new activity.
  	    	    	        		  	scorebutton.setVisible(false);
  	    	    	        		 	showscore.finalcount = shootcount;
	    	    	    	        		Intent scoreIntent = new Intent(BalloonAndEngine_Level_Red_Acqua.this,showscore.class);
	    	    	    	        		startActivity(scoreIntent);
	    	    	    	        		finish();
	    	    	    	        		return true;
	    	    	        		  }
	    	    	        	  }
  	    	    	             // Taps that hit nothing are consumed as well.
  	    	    	             return true;
    	    	                }
    	    	            default:
    	    	                     return true;
    	    	                 }
    	    		    	        }
    	    		    	        });
    		 return scene;
    	    }
    		/**
    		 * Picks column one's next balloon. nextInt(8) gives 0 to 7, which is stored in
    		 * random_num1 so movefirst's escape test knows the new colour; the sprite at that
    		 * index is returned. A draw of 6 yields red, which the player should let pass. Each
    		 * call builds a new Random, and the next seven methods do the same for their own
    		 * column and field.
    		 */
    		public Sprite random_sprite1() {
    			Random rand=new Random();
    			random_num1=rand.nextInt(8);
    			return sprite_baloon[random_num1];
    		}
    		public Sprite random_sprite2() {
    			Random rand=new Random();
    			random_num2=rand.nextInt(8);
    			return sprite_baloon2[random_num2];
    		}
    		public Sprite random_sprite3() {
    			Random rand=new Random();
    			random_num3=rand.nextInt(8);
    			return sprite_baloon3[random_num3];
    		}
    		public Sprite random_sprite4() {
    			Random rand=new Random();
    			random_num4=rand.nextInt(8);
    			return sprite_baloon4[random_num4];
    		}
    		public Sprite random_sprite5() {
    			Random rand=new Random();
    			random_num5=rand.nextInt(8);
    			return sprite_baloon5[random_num5];
    		}
    		public Sprite random_sprite6() {
    			Random rand=new Random();
    			random_num6=rand.nextInt(8);
    			return sprite_baloon6[random_num6];
    		}
    		public Sprite random_sprite7() {
    			Random rand=new Random();
    			random_num7=rand.nextInt(8);
    			return sprite_baloon7[random_num7];
    		}
    		public Sprite random_sprite8() {
    			Random rand=new Random();
    			random_num8=rand.nextInt(8);
    			return sprite_baloon8[random_num8];
    		}
    /**
     * Nothing runs here; the movers already started in onLoadScene.
     */
    @Override
    public void onLoadComplete(){
    	
    }

    @Override
    protected void onDestroy(){
        // Setting the flag makes every mover loop fail its current < end test and return, so the
        // threads stop along with the activity.
        current = end;
        super.onDestroy();
    }
    
    /**
     * Mover for column one at x 10. Every column-one sprite was created at (10, 470), so the
     * constructor only attaches the starting sprite. run() loops on its own thread: it sleeps,
     * then posts a message whose handler lifts the sprite one pixel. Field s1 is the column's live
     * sprite and is replaced on every recycle.
     */
    public class movefirst implements Runnable {
    	Sprite s1;
    	
    	public movefirst(Sprite s){
    		s1=s;
    		scene.attachChild(s1);
    	}
    	
    	/**
    	 * Built when the mover is constructed, so it is bound to the constructing thread's looper
    	 * and handleMessage runs there, not on the sleeping mover thread. It reads s1 when the
    	 * message is handled, so a queued step can land on a freshly swapped sprite.
    	 */
    	Handler handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
            	 s1.setPosition(s1.getX(),s1.getY()-1);
            	 checkEnd();
            }
        };

		@Override
		public void run() {
			// Checked once before looping, so a mover that starts after the deadline ends the game
			// at once.
			checkEnd();
			// Runs while the live sprite is above y 10, the game-over flag is unset and the
			// deadline has not passed. Recycling already happens at y 15.
			while(s1.getY()>10 && current<end && System.currentTimeMillis()<end){
				try {
	            
	    			// A balloon is recycled when it reaches y 15, or when a tap or the ending code
	    			// has hidden it. From y 470 to 15 is 455 one-pixel steps; at 25 ms or more
	    			// each, that is at least about 11.4 seconds per balloon in this column.
	    			if(s1.getY()<=15 || s1.isVisible()==false){
	    				Log.d("THread is....", "Running.............");
	    				// Only a still-visible balloon reaching the top costs a life, and only
	    				// when its tracked colour is neither 0 nor level_color_num. Letting a
	    				// forbidden colour escape is free.
	    				if(((s1.isVisible())) && (random_num1!=level_color_num) && (random_num1!=0)){
	    					// Locks the same monitor as the touch listener, so this life change
	    					// and checklife never run at the same time as a tap's.
	    					synchronized (BalloonAndEngine_Level_Red_Acqua.this) {
	    					lifecount++;
		    				Log.d("Life Count =====>"," = "+lifecount);
	    					checklife();
	    					}
		    			}
	    				// After a third life or the time limit, current equals end. Breaking here
	    				// leaves the hidden sprites alone instead of rearming the column with a
	    				// new balloon.
	    				if (current >= end) break;
	    				
	    				// The outgoing sprite is put back at the column start and cleared of
	    				// modifiers. reset() restores its default entity state, which in AndEngine
	    				// includes visibility, so it is ready if drawn again.
	    				s1.setPosition(10,470);
	    				s1.clearEntityModifiers();
	    				s1.reset();
	    				final Sprite oldsprite=s1;
	    				// The replacement is drawn from the eight colours of this column and may
	    				// be the same sprite that the swap detaches.
	    				final Sprite newsprite=random_sprite1();
		    			
	    				s1=newsprite;
	    				// swapBalloon only queues the detach and attach on the update thread,
	    				// while s1 switches at once. The next posted step therefore already moves
	    				// the new sprite.
	    				swapBalloon(oldsprite, s1);
	    				s1.setPosition(10,470);
	    			}
	    			// The sleep sets this column's speed: 25 ms per pixel here. The other movers
	    			// use 15, 23, 16, 17, 24, 24 and 23 ms, so the columns rise at different
	    			// rates.
	    			Thread.sleep(25);
	    			handler.sendMessage(handler.obtainMessage());
	            } catch(Exception e) {
	            	Log.d("Error=============>", e.toString());
	            }
            }
		}
    }
    
    /**
     * Works like movefirst for column two at x 90, with 15 ms per step, the shortest wait of the
     * eight. 455 steps from y 470 to 15 take at least about 6.8 seconds. Its constructor also
     * places the starting sprite at the column start.
     */
    public class movesecond implements Runnable {
    	Sprite s2;
    	
    	public movesecond(Sprite s){
    		s2=s;
    		s2.setPosition(90,470);
    		scene.attachChild(s2);
    	}
    	
    	Handler handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
            	 s2.setPosition(s2.getX(),s2.getY()-1);
            	 checkEnd();
            }
        };

		@Override
		public void run() {
			checkEnd();
			while(s2.getY()>10 && current<end && System.currentTimeMillis()<end){
				try {
	            
	    			if(s2.getY()<=15 || s2.isVisible()==false){
	    				if(((s2.isVisible())) && (random_num2!=level_color_num) && (random_num2!=0)){
	    					synchronized (BalloonAndEngine_Level_Red_Acqua.this) {
	    					lifecount++;
		    				Log.d("Life Count =====>"," = "+lifecount);
	    					checklife();
	    					}
		    			}
	    				if (current >= end) break;
	    				
	    				s2.setPosition(90,470);
	    				s2.clearEntityModifiers();
	    				s2.reset();
	    				final Sprite oldsprite=s2;
	    				final Sprite newsprite=random_sprite2();
		    			
	    				s2=newsprite;
	    				swapBalloon(oldsprite, s2);
	    				s2.setPosition(90, 470);
	    			}
	    			Thread.sleep(15);
	    			handler.sendMessage(handler.obtainMessage());
	            } catch(Exception e) {
	            	Log.d("Error=============>", e.toString());
	            	
	            }
            }
		}
    }
   
    /**
     * Works like movefirst for column three at x 180, with 23 ms per step: at least about 10.5
     * seconds from y 470 to 15.
     */
    public class movethird implements Runnable {
    	Sprite s3;
    	
    	public movethird(Sprite s){
    		s3=s;
    		s3.setPosition(180,470);
    		scene.attachChild(s3);
    	}
    	
    	Handler handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
            	 s3.setPosition(s3.getX(),s3.getY()-1);
            	 checkEnd();
            }
        };

		@Override
		public void run() {
			checkEnd();
			while(s3.getY()>10 && current<end && System.currentTimeMillis()<end){
				try {
	            
	    			if(s3.getY()<=15 || s3.isVisible()==false){
	    				
	    				if(((s3.isVisible())) && (random_num3!=level_color_num) && (random_num3!=0)){
	    					synchronized (BalloonAndEngine_Level_Red_Acqua.this) {
	    					lifecount++;
		    				Log.d("Life Count =====>"," = "+lifecount);
	    					checklife();
	    					}
		    			}
	    				if (current >= end) break;
	    				
	    				s3.setPosition(180,470);
	    				s3.clearEntityModifiers();
	    				s3.reset();
	    				final Sprite oldsprite=s3;
	    				final Sprite newsprite=random_sprite3();
		    			
	    				s3=newsprite;
	    				swapBalloon(oldsprite, s3);
	    				s3.setPosition(180, 470);
	    			}
	    			Thread.sleep(23);
	    			handler.sendMessage(handler.obtainMessage());
	            } catch(Exception e) {
	            	Log.d("Error=============>", e.toString());
	            	
	            }
            }
		}
    }
    
    /**
     * Works like movefirst for column four at x 270, with 16 ms per step: at least about 7.3
     * seconds per climb.
     */
    public class movefourth implements Runnable {
    	Sprite s4;
    	
    	public movefourth(Sprite s){
    		s4=s;
    		s4.setPosition(270,470);
    		scene.attachChild(s4);
    	}
    	
    	Handler handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
            	 s4.setPosition(s4.getX(),s4.getY()-1);
            	 checkEnd();
            }
        };

		@Override
		public void run() {
			checkEnd();
			while(s4.getY()>10 && current<end && System.currentTimeMillis()<end){
				try {
	            
	    			if(s4.getY()<=15 || s4.isVisible()==false){
	    				if(((s4.isVisible())) && (random_num4!=level_color_num) && (random_num4!=0)){
	    					synchronized (BalloonAndEngine_Level_Red_Acqua.this) {
	    					lifecount++;
		    				Log.d("Life Count =====>"," = "+lifecount);
	    					checklife();
	    					}
		    			}
	    				if (current >= end) break;
	    				s4.setPosition(270,470);
	    				s4.clearEntityModifiers();
	    				s4.reset();
	    				final Sprite oldsprite=s4;
	    				final Sprite newsprite=random_sprite4();
		    			
	    				s4=newsprite;
	    				swapBalloon(oldsprite, s4);
	    				s4.setPosition(270, 470);
	    			}
	    			Thread.sleep(16);
	    			handler.sendMessage(handler.obtainMessage());
	            } catch(Exception e) {
	            	Log.d("Error=============>", e.toString());
	            	
	            }
            }
		}
    }
    
    /**
     * Works like movefirst for column five at x 360, with 17 ms per step: at least about 7.7
     * seconds per climb.
     */
    public class movefifth implements Runnable {
    	Sprite s5;
    	
    	public movefifth(Sprite s){
    		s5=s;
    		s5.setPosition(360,470);
    		scene.attachChild(s5);
    	}
    	
    	Handler handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
            	 s5.setPosition(s5.getX(),s5.getY()-1);
            	 checkEnd();
            }
        };

		@Override
		public void run() {
			
			checkEnd();
			while(s5.getY()>10 && current<end && System.currentTimeMillis()<end){
				try {
	            
	    			if(s5.getY()<=15 || s5.isVisible()==false){
	    				
	    				if(((s5.isVisible())) && (random_num5!=level_color_num) && (random_num5!=0)){
	    					synchronized (BalloonAndEngine_Level_Red_Acqua.this) {
	    					lifecount++;
		    				Log.d("Life Count =====>"," = "+lifecount);
	    					checklife();
	    					}
		    			}
	    				if (current >= end) break;
	    				
	    				s5.setPosition(360,470);
	    				s5.clearEntityModifiers();
	    				s5.reset();
	    				final Sprite oldsprite=s5;
	    				final Sprite newsprite=random_sprite5();
		    			
	    				s5=newsprite;
	    				swapBalloon(oldsprite, s5);
	    				s5.setPosition(360, 470);
	    			}
	    			Thread.sleep(17);
	    			handler.sendMessage(handler.obtainMessage());
	            } catch(Exception e) {
	            	Log.d("Error=============>", e.toString());
	            	
	            }
            }
		}
    }
    
    /**
     * Works like movefirst for column six at x 450, with 24 ms per step: at least about 10.9
     * seconds per climb.
     */
    public class movesixth implements Runnable {
    	Sprite s6;
    	
    	public movesixth(Sprite s){
    		s6=s;
    		s6.setPosition(450,470);
    		scene.attachChild(s6);
    	}
    	
    	Handler handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
            	 s6.setPosition(s6.getX(),s6.getY()-1);
            	 checkEnd();
            }
        };

		@Override
		public void run() {
			checkEnd();
			while(s6.getY()>10 && current<end && System.currentTimeMillis()<end){
				try {
	            
	    			if(s6.getY()<=15 || s6.isVisible()==false){
	    				if(((s6.isVisible())) && (random_num6!=level_color_num) && (random_num6!=0)){
	    					synchronized (BalloonAndEngine_Level_Red_Acqua.this) {
	    					lifecount++;
		    				Log.d("Life Count =====>"," = "+lifecount);
	    					checklife();
	    					}
		    			}
	    				if (current >= end) break;
	    				s6.setPosition(450,470);
	    				s6.clearEntityModifiers();
	    				s6.reset();
	    				final Sprite oldsprite=s6;
	    				final Sprite newsprite=random_sprite6();
		    			
	    				s6=newsprite;
	    				swapBalloon(oldsprite, s6);
	    				s6.setPosition(450, 470);
	    			}
	    			Thread.sleep(24);
	    			handler.sendMessage(handler.obtainMessage());
	            } catch(Exception e) {
	            	Log.d("Error=============>", e.toString());
	            	
	            }
            }
		}
    }
    
    /**
     * Works like movefirst for column seven, whose balloons are placed at x 540 when attached and
     * after each swap, with 24 ms per step: at least about 10.9 seconds per climb.
     */
    public class moveseventh implements Runnable {
    	Sprite s7;
    	
    	public moveseventh(Sprite s){
    		s7=s;
    		s7.setPosition(540,470);
    		scene.attachChild(s7);
    	}
    	
    	Handler handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
            	 s7.setPosition(s7.getX(),s7.getY()-1);
            	 checkEnd();
            }
        };

		@Override
		public void run() {
			checkEnd();
			while(s7.getY()>10 && current<end && System.currentTimeMillis()<end){
				try {
	            
	    			if(s7.getY()<=15 || s7.isVisible()==false){
	    				if(((s7.isVisible())) && (random_num7!=level_color_num) && (random_num7!=0)){
	    					synchronized (BalloonAndEngine_Level_Red_Acqua.this) {
	    					lifecount++;
		    				Log.d("Life Count =====>"," = "+lifecount);
	    					checklife();
	    					}
		    			}
	    				if (current >= end) break;
	    				s7.setPosition(450,470);
	    				s7.clearEntityModifiers();
	    				s7.reset();
	    				final Sprite oldsprite=s7;
	    				final Sprite newsprite=random_sprite7();
		    			
	    				s7=newsprite;
	    				swapBalloon(oldsprite, s7);
	    				s7.setPosition(540, 470);
	    			}
	    			Thread.sleep(24);
	    			handler.sendMessage(handler.obtainMessage());
	            } catch(Exception e) {
	            	Log.d("Error=============>", e.toString());
	            	
	            }
            }
		}
    }
    
    /**
     * Works like movefirst for column eight at x 630, with 23 ms per step: at least about 10.5
     * seconds per climb.
     */
    public class moveeightth implements Runnable {
    	Sprite s8;
    	
    	public moveeightth(Sprite s){
    		s8=s;
    		s8.setPosition(630,470);
    		
    		scene.attachChild(s8);
    	}
    	
    	Handler handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
            	 s8.setPosition(s8.getX(),s8.getY()-1);
            	 checkEnd();
            }
        };

		@Override
		public void run() {
			checkEnd();
			while(s8.getY()>10 && current<end && System.currentTimeMillis()<end){
				try {
	            
	    			if(s8.getY()<=15 || s8.isVisible()==false){
	    				if(((s8.isVisible())) && (random_num8!=level_color_num) && (random_num8!=0)){
	    					synchronized (BalloonAndEngine_Level_Red_Acqua.this) {
	    					lifecount++;
		    				Log.d("Life Count =====>"," = "+lifecount);
	    					checklife();
	    					}
		    			}
	    				if (current >= end) break;
	    				s8.setPosition(630,470);
	    				s8.clearEntityModifiers();
	    				s8.reset();
	    				final Sprite oldsprite=s8;
	    				final Sprite newsprite=random_sprite8();
		    			
	    				s8=newsprite;
	    				swapBalloon(oldsprite, s8);
	    				s8.setPosition(630, 470);
	    			}
	    			Thread.sleep(23);
	    			handler.sendMessage(handler.obtainMessage());
	            } catch(Exception e) {
	            	Log.d("Error=============>", e.toString());
	            	
	            }
            }
		}
    }
   
    /**
     * Not used by the movers, which each keep their replacement sprite in a local of their own.
     */
    /**
     * Detaches the old balloon and attaches the new one on the update thread, which owns the
     * scene's child list. Detach runs first, so both may be the same sprite.
     */
    private void swapBalloon(final Sprite oldSprite, final Sprite newSprite){
        // runOnUpdateThread queues this Runnable to run on the engine's update thread. The swap
        // therefore happens after the call returns, by which time the caller's field already
        // points at the new sprite.
        mEngine.runOnUpdateThread(new Runnable(){
            public void run() {
                scene.detachChild(oldSprite);
                scene.attachChild(newSprite);
            }
        });
    }
    /**
     * Turns lifecount into on-screen effects, and every caller holds the activity lock. A value of
     * 1 hides the lowest heart and 2 the middle one, each with the looser sound; 3 ends the game.
     * Values above 3 match no branch, so later lost lives change nothing.
     */
    public void checklife(){
 	   if(lifecount==1){
 		   sprite_heart3.setVisible(false);
 		   mLooserSound.play();
 	   }
 	   if(lifecount==2){
 		   sprite_heart2.setVisible(false);
 		   mLooserSound.play();
 	   }
 	   
 	   // The third life ends the game the same way checkEnd does: it offers the ad, sets the
 	   // game-over flag, stops the music, hides all 64 balloons and reveals the score button. It
 	   // also hides the last heart.
 	   if(lifecount==3){
 		  showInterstitial();
 		   sprite_heart.setVisible(false);
 		   // Once this is set, each mover breaks out before recycling, and checkEnd's ending is
 		   // skipped because it needs current < end.
 		   current = end;
 		   
 		   	// In silent and vibrate mode the music was never started, so isPlaying() is false and
 		   	// stop() is skipped.
 		   	if(mMusic.isPlaying()){
	 			mMusic.stop();
	 		}
 		   	mStopSound.play();
 		   	
 		  // All 64 sprites are hidden, attached or not, so no balloon is left to tap.
 		  for(int i=0;i<8;i++){
 			 sprite_baloon[i].setVisible(false);
 			 sprite_baloon2[i].setVisible(false);
 			 sprite_baloon3[i].setVisible(false);
 			 sprite_baloon4[i].setVisible(false);
 			 sprite_baloon5[i].setVisible(false);
 			 sprite_baloon6[i].setVisible(false);
 			 sprite_baloon7[i].setVisible(false);
 			 sprite_baloon8[i].setVisible(false);
 		  }
 		  
 		 // The button at (350, 220) now becomes the only tap target the listener reacts to.
 		 scorebutton.setVisible(true);
 		   return;
 	   }
    }
    /**
     * Each mover calls this once before its loop, and its handler calls it after every one-pixel
     * step, so the deadline is noticed within about one step of passing. It acts when the clock is
     * past end and no earlier ending has set current.
     */
    public void checkEnd(){
  	  if(System.currentTimeMillis()>end && current<end)
  	  {
  		// The flag is set first, so later calls from other columns see current == end and skip the
  		// ending.
  		current = end;
  		showInterstitial();
  		
		  	if(mMusic.isPlaying()){
	 			mMusic.stop();
	 		}
  		  	mStopSound.play();
	  		   	
	  		  for(int i=0;i<8;i++){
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
     * Back offers the ad, sets the game-over flag so the movers exit, stops the music and closes
     * the activity without showing the score.
     */
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
			showInterstitial();
			current = end;
			if(mMusic.isPlaying()){
	 			mMusic.stop();
	 		}
			this.finish();
		}		
		
		// Only back is consumed; other keys such as volume go on to the system.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
    
    /** Loads an interstitial ad. */
	public void loadInterstitial() {
		// The emulator and one listed device are marked as test devices. loadAd starts the
		// request, and the AdListener's callbacks only log the outcome.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
				.build();
		
		interstitialAd.loadAd(adRequest);
	}

	/** Show an interstitial ad */
	public void showInterstitial() {
		// Callers include the mover, handler and touch paths, so the ad check and show are posted
		// to the UI thread, where the ad SDK expects them. If no ad has loaded, the ending
		// proceeds without one.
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
	 * Maps four AdRequest error codes to short labels for the log. Any other code matches no case
	 * and returns the empty string it started with.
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
