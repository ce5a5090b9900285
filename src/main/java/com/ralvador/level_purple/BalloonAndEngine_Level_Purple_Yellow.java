/*
 * Runs one timed level of a balloon-popping game on AndEngine. Eight columns each send up one
 * randomly coloured balloon at a time from the bottom of a 720×480 camera, and the player taps to
 * pop them. The base activity calls onLoadEngine, onLoadResources and onLoadScene in that order,
 * and the scene step starts eight mover threads. Each mover lifts its sprite one pixel per Handler
 * message. Tapping a purple (index 5) or yellow (index 7) balloon costs one of three lives, and so
 * does letting any other colour reach the top; popping any other colour adds to the score. The
 * touch handler and the movers share lifecount, shootcount and the random_num indices, and the
 * level ends at three lost lives or after two minutes, when a score button appears that passes the
 * score to showscore.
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
 * In every sprite array, index i uses the same colour: 0 acqua, 1 blue, 2 brown, 3 green, 4 pink,
 * 5 purple, 6 red, 7 yellow. So an index alone tells the touch handler and the movers which colour
 * a sprite shows.
 */
public class BalloonAndEngine_Level_Purple_Yellow extends BaseGameActivity{
	// ===========================================================
	// Constants
	// ===========================================================

	private static final int CAMERA_WIDTH = 720;
	/**
	 * Balloons launch at y 470, only 10 px above the bottom of this 480 px high view, so a new 64
	 * px balloon starts almost entirely below the visible area.
	 */
	private static final int CAMERA_HEIGHT = 480;
	
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private static final String LOG_TAG = "InterstitialSample";


	// ===========================================================
	// Fields
	// ===========================================================

	 private Camera mCamera;
    
    /**
     * Built in onLoadScene and then used by the mover constructors and swapBalloon, so no mover
     * may be created before this field is set.
     */
    private Scene scene;
    
    public TextureRegion textureRegion_baloon_acqua;
    public TextureRegion textureRegion_baloon_blue;
    public TextureRegion textureRegion_baloon_brown;
    public TextureRegion textureRegion_baloon_green;
    public TextureRegion textureRegion_baloon_pink;
    public TextureRegion textureRegion_baloon_purple;
    public TextureRegion textureRegion_baloon_red;
    public TextureRegion textureRegion_baloon_yellow;
    
    public TextureRegion textureRegion_background;
    
    public TextureRegion textureRegion_heart;
    
    /**
     * Each image gets its own atlas. The red atlas's width of 64 also serves as the hit-box size
     * for balloons of every colour in the touch handler.
     */
    private BitmapTextureAtlas texture_baloon_acqua;
    private BitmapTextureAtlas texture_baloon_blue;
    private BitmapTextureAtlas texture_baloon_brown;
    private BitmapTextureAtlas texture_baloon_green;
    private BitmapTextureAtlas texture_baloon_pink;
    private BitmapTextureAtlas texture_baloon_purple;
    private BitmapTextureAtlas texture_baloon_red;
    private BitmapTextureAtlas texture_baloon_yellow;
    private BitmapTextureAtlas texture_background;
    
    private BitmapTextureAtlas texture_heart;
    
    private Sound mExplosionSound;
    private Sound mLooserSound;
    private Sound mStopSound;
    private Music   mMusic;
    
    private Font mFont;
	private Texture mFontTexture;
	private Sprite scorebutton;
	
	private BitmapTextureAtlas scorebuttonTexture;
	public TextureRegion scorebuttonTextureRegion;

    /**
     * Index of this level's forbidden colour in each sprite array (5 is the purple region). Yellow
     * is forbidden too, but it is tested as the literal 7 wherever this field is tested.
     */
    private int level_color_num = 5; 
    /**
     * Used only in the start toast, so changing it alters the message and not the rules.
     */
    private String level_color_name = "Purple";
    /**
     * Index of the balloon each column currently shows; random_num1 belongs to column one and so
     * on. The starting values pick each column's first balloon (column one starts with 7, yellow).
     * random_spriteN overwrites them, and the movers read them to decide whether a balloon that
     * escaped costs a life.
     */
    int random_num1 = 7;
    int random_num2 = 2;
    int random_num3 = 7;
    int random_num4 = 5;
    int random_num5 = 7;
    int random_num6 = 1;
    int random_num7 = 0;
    int random_num8 = 7;
    int x;
    int y;
    /**
     * Count of lives lost. checklife reacts only to the values 1, 2 and 3, and values above 3
     * match no branch.
     */
    int lifecount = 0;
    /**
     * The score. It goes up by one per allowed pop and is cut by ten, floored at zero, per
     * forbidden pop.
     */
    int shootcount = 0;
    /**
     * end is fixed 120000 ms (two minutes) after this activity object is created, not when the
     * scene starts. After construction, current is only ever assigned end, as a stop signal,
     * because every mover loop requires current < end.
     */
    long start =System.currentTimeMillis();
    long current =System.currentTimeMillis();
    long end = start+ 120000;
    /**
     * Volatile because the mover threads and their handlers all read and set it through checkEnd.
     */
    private volatile boolean endHandled = false;
    private InterstitialAd interstitialAd;
    
    private Sprite sprite_background;
    
    private Sprite sprite_heart;
    private Sprite sprite_heart2;
    private Sprite sprite_heart3;
    
    
    /**
     * One sprite per colour for a single column. A column shows one of them at a time, and the
     * rest stay detached until random_spriteN picks them.
     */
    private Sprite []sprite_baloon  = new Sprite [8];
    private Sprite []sprite_baloon2 = new Sprite [8];    
    private Sprite []sprite_baloon3 = new Sprite [8]; 
    private Sprite []sprite_baloon4 = new Sprite [8];
    private Sprite []sprite_baloon5 = new Sprite [8]; 
    private Sprite []sprite_baloon6 = new Sprite [8];
    private Sprite []sprite_baloon7 = new Sprite [8]; 
    private Sprite []sprite_baloon8 = new Sprite [8];

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public Engine onLoadEngine() {
		// The camera covers the whole 720×480 scene from the origin, so scene and touch
		// coordinates match the sprite positions used below.
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		
		// Full screen in landscape. RatioResolutionPolicy keeps the 3:2 ratio of 720×480 on any
		// display. The music and sound flags make the engine create the managers that the
		// factories in onLoadResources use.
		return new Engine(new EngineOptions(true, ScreenOrientation.LANDSCAPE,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera).setNeedsMusic(true).setNeedsSound(true));
	
	}
	

	/**
	 * Must finish before onLoadScene, which builds every sprite from the texture regions and fonts
	 * set here. It sets up the ad first, then the sounds chosen by the ringer mode, then the
	 * textures.
	 */
	@Override
	public void onLoadResources() {
		
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AD_UNIT_ID);
		
		// The request is sent before the listener is attached, so the listener only logs callbacks
		// that arrive after it is set.
		loadInterstitial();
		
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
		
		// Later createFromAsset calls read images from assets/gfx/ and sounds from assets/mfx/.
		// MusicFactory keeps its own base path, which is set inside each sound branch below.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");
		
		// The ringer mode at load time picks one of the sound sets, and it is not checked again
		// during the level.
		AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

		
		switch (am.getRingerMode()) {
		   // In silent mode the three effects and the music are all loaded from maun.mp3, and the
		   // music is neither looped nor started.
		   case AudioManager.RINGER_MODE_SILENT:
		      Log.i("MyApp","Silent mode");
		      
		      try {
					this.mExplosionSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
					this.mLooserSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
					this.mStopSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
					MusicFactory.setAssetBasePath("mfx/");
					this.mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "maun.mp3");
					mMusic.setLooping(false);
					
				} catch (final IOException e) {
					Log.d("Eroor IO","e"+e);
				}
		      
				
		      break;
		   // Vibrate mode loads the same set as silent mode.
		   case AudioManager.RINGER_MODE_VIBRATE:
		      Log.i("MyApp","Vibrate mode");
		      
		      try {
					this.mExplosionSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
					this.mLooserSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
					this.mStopSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
					MusicFactory.setAssetBasePath("mfx/");
					this.mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "maun.mp3");
					mMusic.setLooping(false);
					
				} catch (final IOException e) {
					Log.d("Eroor IO","e"+e);
				}
		      
		      break;
		   // Only normal mode loads a separate file for each effect and starts looping music
		   // straight away, while resources are still loading.
		   case AudioManager.RINGER_MODE_NORMAL:
		      Log.i("MyApp","Normal mode");
		      
		      try {
					this.mExplosionSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "slap_2.mp3");
					this.mLooserSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "looser.mp3");
					this.mStopSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "shipbell.mp3");
					MusicFactory.setAssetBasePath("mfx/");
					this.mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "inside_scene_1.mp3");
					mMusic.setLooping(true);
					mMusic.play();
					
				} catch (final IOException e) {
					Log.d("Eroor IO","e"+e);
				}
		      
		      break;
		}
		
		
		
		// A 1024×1024 atlas holds the background image at its top-left corner. Power-of-two sizes
		// like this and the 64×64 balloon atlases suit AndEngine's bitmap atlases.
		this.texture_background = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_background, this, "baloon_background.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_background);
		
		
		// Each balloon image is placed at (0, 0) in its own 64×64 atlas. The atlas must be loaded
		// into the texture manager before any sprite using the region is drawn.
		this.texture_baloon_acqua = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_acqua = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_acqua, this, "baloon_acqua.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_acqua);
		
		this.texture_baloon_blue = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_blue = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_blue, this, "baloon_blue.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_blue);
		
		this.texture_baloon_brown = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_brown = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_brown, this, "baloon_brown.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_brown);
		
		this.texture_baloon_green = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_green = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_green, this, "baloon_green.png", 0, 0);
		  this.mEngine.getTextureManager().loadTexture(this.texture_baloon_green);
		  
		  this.texture_baloon_pink = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.textureRegion_baloon_pink = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_pink, this, "baloon_pink.png", 0, 0);
			this.mEngine.getTextureManager().loadTexture(this.texture_baloon_pink);
			
			this.texture_baloon_purple = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			  this.textureRegion_baloon_purple = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_purple, this, "baloon_purple.png", 0, 0);
			  this.mEngine.getTextureManager().loadTexture(this.texture_baloon_purple);
			  
		this.texture_baloon_red = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_red = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_red, this, "baloon_red.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_red);
		
		this.texture_baloon_yellow = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_yellow = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_yellow, this, "baloon_yellow.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_yellow);
		

		 //Texture for Heart
		this.texture_heart = new BitmapTextureAtlas(32, 32, TextureOptions.BILINEAR);
		// The heart atlas uses plain BILINEAR, without premultiplied alpha, unlike the balloon
		// atlases.
		this.textureRegion_heart = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_heart, this, "small_heart.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_heart);
		
		//Score font
		this.mFontTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
		// Draws 20 px bold antialiased white text. Both the font texture and the font itself are
		// loaded, in the order below, before the score text can render.
		this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, android.graphics.Typeface.BOLD), 20, true, Color.WHITE);

		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);
		
		//Score button
		this.scorebuttonTexture = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The score button's image, drawn hidden at the centre of the scene until the level ends.
		this.scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.scorebuttonTexture, this, "score_button.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.scorebuttonTexture);
		
		
		
	}

	/**
	 * Builds the scene and starts the eight mover threads. Children attached earlier are drawn
	 * beneath later ones, so the background goes first.
	 */
	@Override
	public Scene onLoadScene() {
		
		// With level_color_name "Purple" the toast reads "Don't Touch Purple + Yellow Balloons".
		Toast.makeText(getApplicationContext(), "Don't Touch "+ level_color_name +" + Yellow Balloons", Toast.LENGTH_LONG).show();
			
		// Logs the frame rate on each engine update cycle.
		this.mEngine.registerUpdateHandler(new FPSLogger());
		
		this.scene = new Scene();
		
	
		
		this.sprite_background = new Sprite(0,0, this.textureRegion_background);
		scene.attachChild(this.sprite_background);
		
		// The three hearts stand in a column at x 688, at y 50, 90 and 130. checklife hides them
		// from the bottom up.
		this.sprite_heart = new Sprite(688, 50, this.textureRegion_heart);
		scene.attachChild(this.sprite_heart);
		
		this.sprite_heart2 = new Sprite(688, 90, this.textureRegion_heart);
		scene.attachChild(this.sprite_heart2);
		
		this.sprite_heart3 = new Sprite(688, 130, this.textureRegion_heart);
		scene.attachChild(this.sprite_heart3);
		

		scorebutton = new Sprite(350,220,this.scorebuttonTextureRegion);
		scene.attachChild(scorebutton);
		// Hidden until checklife or checkEnd shows it. The touch handler tests its visibility
		// first, so it ignores taps until then.
		scorebutton.setVisible(false);
		


		

		// Shows the score, not the frame rate. Its capacity is the 13 characters of "SCORE :
		// XXXXX", which leaves room for five score digits after the prefix.
		final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont, "SCORE : ", "SCORE : XXXXX".length());
		scene.attachChild(fpsText);
		

		
		// Every sprite starts at its column's x and at y 470 but is not attached here. Only the
		// sprite a mover is handed, or later picks, joins the scene.
		this.sprite_baloon[0] = new Sprite(10, 470, textureRegion_baloon_acqua);
		this.sprite_baloon[1] = new Sprite(10, 470, textureRegion_baloon_blue);
		this.sprite_baloon[2] = new Sprite(10, 470, textureRegion_baloon_brown);
		this.sprite_baloon[3] = new Sprite(10, 470, textureRegion_baloon_green);
		this.sprite_baloon[4] = new Sprite(10, 470, textureRegion_baloon_pink);
		this.sprite_baloon[5] = new Sprite(10, 470, textureRegion_baloon_purple);
		this.sprite_baloon[6] = new Sprite(10, 470, textureRegion_baloon_red);
		this.sprite_baloon[7] = new Sprite(10, 470, textureRegion_baloon_yellow);
		

		
		
		 this.sprite_baloon2[0] = new Sprite(90, 470, this.textureRegion_baloon_acqua);
		 this.sprite_baloon2[1] = new Sprite(90, 470, this.textureRegion_baloon_blue);
		 this.sprite_baloon2[2] = new Sprite(90, 470, this.textureRegion_baloon_brown);
		this.sprite_baloon2[3] = new Sprite(90, 470, this.textureRegion_baloon_green);
		this.sprite_baloon2[4] = new Sprite(90, 470, this.textureRegion_baloon_pink);
		this.sprite_baloon2[5] = new Sprite(90, 470, this.textureRegion_baloon_purple);
		this.sprite_baloon2[6] = new Sprite(90, 470, this.textureRegion_baloon_red);
		this.sprite_baloon2[7] = new Sprite(90, 470, this.textureRegion_baloon_yellow);

		
		
		this.sprite_baloon3[0] = new Sprite(180, 470, this.textureRegion_baloon_acqua);
		this.sprite_baloon3[1] = new Sprite(180, 470, this.textureRegion_baloon_blue);
		this.sprite_baloon3[2] = new Sprite(180, 470, this.textureRegion_baloon_brown);
		this.sprite_baloon3[3] = new Sprite(180, 470, this.textureRegion_baloon_green);
		this.sprite_baloon3[4] = new Sprite(180, 470, this.textureRegion_baloon_pink);
		this.sprite_baloon3[5] = new Sprite(180, 470, this.textureRegion_baloon_purple);
		this.sprite_baloon3[6] = new Sprite(180, 470, this.textureRegion_baloon_red);
		this.sprite_baloon3[7] = new Sprite(180, 470, this.textureRegion_baloon_yellow);
		
		
		this.sprite_baloon4[0] = new Sprite(270, 470, this.textureRegion_baloon_acqua);
		this.sprite_baloon4[1] = new Sprite(270, 470, this.textureRegion_baloon_blue);
		this.sprite_baloon4[2] = new Sprite(270, 470, this.textureRegion_baloon_brown);
		this.sprite_baloon4[3] = new Sprite(270, 470, this.textureRegion_baloon_green);
		this.sprite_baloon4[4] = new Sprite(270, 470, this.textureRegion_baloon_pink);
		this.sprite_baloon4[5] = new Sprite(270, 470, this.textureRegion_baloon_purple);
		this.sprite_baloon4[6] = new Sprite(270, 470, this.textureRegion_baloon_red);
		this.sprite_baloon4[7] = new Sprite(270, 470, this.textureRegion_baloon_yellow);
		
	
		
		
		this.sprite_baloon5[0] = new Sprite(360, 470, this.textureRegion_baloon_acqua);
		this.sprite_baloon5[1] = new Sprite(360, 470, this.textureRegion_baloon_blue);
		this.sprite_baloon5[2] = new Sprite(360, 470, this.textureRegion_baloon_brown);
		this.sprite_baloon5[3] = new Sprite(360, 470, this.textureRegion_baloon_green);
		this.sprite_baloon5[4] = new Sprite(360, 470, this.textureRegion_baloon_pink);
		this.sprite_baloon5[5] = new Sprite(360, 470, this.textureRegion_baloon_purple);
		this.sprite_baloon5[6] = new Sprite(360, 470, this.textureRegion_baloon_red);
		this.sprite_baloon5[7] = new Sprite(360, 470, this.textureRegion_baloon_yellow);
		
		
		
		this.sprite_baloon6[0] = new Sprite(450, 470, this.textureRegion_baloon_acqua);
		this.sprite_baloon6[1] = new Sprite(450, 470, this.textureRegion_baloon_blue);
		this.sprite_baloon6[2] = new Sprite(450, 470, this.textureRegion_baloon_brown);
		this.sprite_baloon6[3] = new Sprite(450, 470, this.textureRegion_baloon_green);
		this.sprite_baloon6[4] = new Sprite(450, 470, this.textureRegion_baloon_pink);
		this.sprite_baloon6[5] = new Sprite(450, 470, this.textureRegion_baloon_purple);
		this.sprite_baloon6[6] = new Sprite(450, 470, this.textureRegion_baloon_red);
		this.sprite_baloon6[7] = new Sprite(450, 470, this.textureRegion_baloon_yellow);
		
		
	
		

		
		this.sprite_baloon7[0] = new Sprite(540, 470, this.textureRegion_baloon_acqua);
		this.sprite_baloon7[1] = new Sprite(540, 470, this.textureRegion_baloon_blue);
		this.sprite_baloon7[2] = new Sprite(540, 470, this.textureRegion_baloon_brown);
		this.sprite_baloon7[3] = new Sprite(540, 470, this.textureRegion_baloon_green);
		this.sprite_baloon7[4] = new Sprite(540, 470, this.textureRegion_baloon_pink);
		this.sprite_baloon7[5] = new Sprite(540, 470, this.textureRegion_baloon_purple);
		this.sprite_baloon7[6] = new Sprite(540, 470, this.textureRegion_baloon_red);
		this.sprite_baloon7[7] = new Sprite(540, 470, this.textureRegion_baloon_yellow);
		
		

		
		this.sprite_baloon8[0] = new Sprite(630, 470, this.textureRegion_baloon_acqua);
		this.sprite_baloon8[1] = new Sprite(630, 470, this.textureRegion_baloon_blue);
		this.sprite_baloon8[2] = new Sprite(630, 470, this.textureRegion_baloon_brown);
		this.sprite_baloon8[3] = new Sprite(630, 470, this.textureRegion_baloon_green);
		this.sprite_baloon8[4] = new Sprite(630, 470, this.textureRegion_baloon_pink);
		this.sprite_baloon8[5] = new Sprite(630, 470, this.textureRegion_baloon_purple);
		this.sprite_baloon8[6] = new Sprite(630, 470, this.textureRegion_baloon_red);
		this.sprite_baloon8[7] = new Sprite(630, 470, this.textureRegion_baloon_yellow);
		

		 // Each mover constructor attaches its starting sprite on this thread before its thread
		 // starts. The starting index comes from the matching random_num field, so column one
		 // begins with index 7, yellow.
		 new Thread(new movefirst(this.sprite_baloon[random_num1])).start();
		 new Thread(new movesecond(this.sprite_baloon2[random_num2])).start();

		 new Thread(new movethird(this.sprite_baloon3[random_num3])).start();
		 new Thread(new movefourth(this.sprite_baloon4[random_num4])).start();
		 
		 new Thread(new movefifth(this.sprite_baloon5[random_num5])).start();
		 new Thread(new movesixth(this.sprite_baloon6[random_num6])).start();
		 new Thread(new moveseventh(this.sprite_baloon7[random_num7])).start();
		 new Thread(new moveeightth(this.sprite_baloon8[random_num8])).start();
		
         
		
		
        // Handles every tap. It tests each column's attached, visible balloon and then the score
        // button.
        this.scene.setOnSceneTouchListener(new IOnSceneTouchListener(){
  @Override
  public boolean onSceneTouchEvent(Scene pScene, final TouchEvent pSceneTouchEvent) {
		
		// Only finger-down events score. Moves and lifts skip straight to the return.
		if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
			
             // Every sprite in the array that is visible and currently attached is tested.
             for(int j = 0; j<8; j++){              	 
            	 // The lock is the activity itself, the same monitor the movers hold while
            	 // charging a life. This keeps score and life changes from a tap apart from a
            	 // mover's life loss.
            	 if (sprite_baloon[j].isVisible() && sprite_baloon[j].getParent() != null) synchronized (BalloonAndEngine_Level_Purple_Yellow.this) {
            		 // The hit box reaches 59 px (64 − 5) right of and below the sprite's top-left
            		 // corner. For a balloon at (90, 300), taps with x in 90..149 and y in
            		 // 300..359 count.
            		 float xplus = sprite_baloon[j].getX()+  texture_baloon_red.getWidth()-5;
                     float xminus = sprite_baloon[j].getX();
                     float yplus = sprite_baloon[j].getY()+ texture_baloon_red.getWidth()-5;
                     float yminus = sprite_baloon[j].getY();
             if ( (pSceneTouchEvent.getY() <= yplus ) && (pSceneTouchEvent.getY() >= yminus ) && (pSceneTouchEvent.getX() <= xplus ) && (pSceneTouchEvent.getX() >= xminus ) ){	
            	 // A forbidden colour costs ten points and a life. For example, a score of 14
            	 // drops to 4, and a score of 7 drops to 0 rather than below it.
            	 if(j == level_color_num || j == 7 ){
            		 if(shootcount>10){
            			 shootcount = shootcount - 10; 
            		 }else{
            			 shootcount = 0; 
            		 }
            		 
            		 
            		 
            		 lifecount++;
            		 Log.d("Life Count =====>"," = "+lifecount);
            		 // Called after the increment so that checklife sees the new count and hides
            		 // the matching heart.
            		 checklife();
            	 }else{
            		 
            		 // Any other colour is a good pop: one point and the explosion sound.
            		 shootcount++;
            		 mExplosionSound.play();
            	 }
            	 
            	  // The text is refreshed after either branch, so a penalty shows at once too.
            	  fpsText.setText("SCORE : " + shootcount);
            	 
            	 // Hiding the balloon is also the mover's cue: its next step sees it invisible and
            	 // swaps in a new one without charging a life, because the life check requires
            	 // visibility.
            	 sprite_baloon[j].setVisible(false);
              }
            	 }
            }
             
             // Columns two to eight repeat the same test, each against its own array, so a tap is
             // checked against every column's current balloon.
             for(int j = 0; j<8; j++){             	 
            	 if (sprite_baloon2[j].isVisible() && sprite_baloon2[j].getParent() != null) synchronized (BalloonAndEngine_Level_Purple_Yellow.this) {
            		 float xplus = sprite_baloon2[j].getX()+  texture_baloon_red.getWidth()-5;
                     float xminus = sprite_baloon2[j].getX();
                     float yplus = sprite_baloon2[j].getY()+ texture_baloon_red.getWidth()-5;
                     float yminus = sprite_baloon2[j].getY();
                  
             if ( (pSceneTouchEvent.getY() <= yplus ) && (pSceneTouchEvent.getY() >= yminus ) && (pSceneTouchEvent.getX() <= xplus ) && (pSceneTouchEvent.getX() >= xminus ) ){	
            	 
            	 if(j == level_color_num || j == 7 ){
            		 if(shootcount>10){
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
            	 
            	  fpsText.setText("SCORE : " + shootcount);
            	 
            	 sprite_baloon2[j].setVisible(false);
              }
            	 }
            }
             
             for(int j = 0; j<8; j++){             	 
            	 if (sprite_baloon3[j].isVisible() && sprite_baloon3[j].getParent() != null) synchronized (BalloonAndEngine_Level_Purple_Yellow.this) {
            		 float xplus = sprite_baloon3[j].getX()+  texture_baloon_red.getWidth()-5;
                     float xminus = sprite_baloon3[j].getX();
                     float yplus = sprite_baloon3[j].getY()+ texture_baloon_red.getWidth()-5;
                     float yminus = sprite_baloon3[j].getY();
                  
             if ( (pSceneTouchEvent.getY() <= yplus ) && (pSceneTouchEvent.getY() >= yminus ) && (pSceneTouchEvent.getX() <= xplus ) && (pSceneTouchEvent.getX() >= xminus ) ){	
            	 
            	 if(j == level_color_num || j == 7 ){
            		 if(shootcount>10){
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
            	 
            	  fpsText.setText("SCORE : " + shootcount);
            	 
            	 sprite_baloon3[j].setVisible(false);
              }
            	 }
            }
            
             for(int j = 0; j<8; j++){            	 
            	 if (sprite_baloon4[j].isVisible() && sprite_baloon4[j].getParent() != null) synchronized (BalloonAndEngine_Level_Purple_Yellow.this) {
            		 float xplus = sprite_baloon4[j].getX()+  texture_baloon_red.getWidth()-5;
                     float xminus = sprite_baloon4[j].getX();
                     float yplus = sprite_baloon4[j].getY()+ texture_baloon_red.getWidth()-5;
                     float yminus = sprite_baloon4[j].getY();
                  
             if ( (pSceneTouchEvent.getY() <= yplus ) && (pSceneTouchEvent.getY() >= yminus ) && (pSceneTouchEvent.getX() <= xplus ) && (pSceneTouchEvent.getX() >= xminus ) ){	
            	 
            	 if(j == level_color_num || j == 7){
            		 if(shootcount>10){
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
            	 
            	  fpsText.setText("SCORE : " + shootcount);
            	 
            	 sprite_baloon4[j].setVisible(false);
              }
            }
            }
             
             for(int j = 0; j<8; j++){            	 
            	 if (sprite_baloon5[j].isVisible() && sprite_baloon5[j].getParent() != null) synchronized (BalloonAndEngine_Level_Purple_Yellow.this) {
            		 float xplus = sprite_baloon5[j].getX()+  texture_baloon_red.getWidth()-5;
                     float xminus = sprite_baloon5[j].getX();
                     float yplus = sprite_baloon5[j].getY()+ texture_baloon_red.getWidth()-5;
                     float yminus = sprite_baloon5[j].getY();
                  
             if ( (pSceneTouchEvent.getY() <= yplus ) && (pSceneTouchEvent.getY() >= yminus ) && (pSceneTouchEvent.getX() <= xplus ) && (pSceneTouchEvent.getX() >= xminus ) ){	
            	 
            	 if(j == level_color_num || j == 7 ){
            		 if(shootcount>10){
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
            	 
            	  fpsText.setText("SCORE : " + shootcount);
            	 
            	 sprite_baloon5[j].setVisible(false);
              }
            	 }
            }
             
             for(int j = 0; j<8; j++){             	 
            	 if (sprite_baloon6[j].isVisible() && sprite_baloon6[j].getParent() != null) synchronized (BalloonAndEngine_Level_Purple_Yellow.this) {
            		 float xplus = sprite_baloon6[j].getX()+  texture_baloon_red.getWidth()-5;
                     float xminus = sprite_baloon6[j].getX();
                     float yplus = sprite_baloon6[j].getY()+ texture_baloon_red.getWidth()-5;
                     float yminus = sprite_baloon6[j].getY();
                  
             if ( (pSceneTouchEvent.getY() <= yplus ) && (pSceneTouchEvent.getY() >= yminus ) && (pSceneTouchEvent.getX() <= xplus ) && (pSceneTouchEvent.getX() >= xminus ) ){	
            	 
            	 if(j == level_color_num || j == 7 ){
            		 if(shootcount>10){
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
            	 
            	  fpsText.setText("SCORE : " + shootcount);
            	 
            	 sprite_baloon6[j].setVisible(false);
              }
            	 }
            }
             
             for(int j = 0; j<8; j++){             	 
            	 if (sprite_baloon7[j].isVisible() && sprite_baloon7[j].getParent() != null) synchronized (BalloonAndEngine_Level_Purple_Yellow.this) {
            		 float xplus = sprite_baloon7[j].getX()+  texture_baloon_red.getWidth()-5;
                     float xminus = sprite_baloon7[j].getX();
                     float yplus = sprite_baloon7[j].getY()+ texture_baloon_red.getWidth()-5;
                     float yminus = sprite_baloon7[j].getY();
                  
             if ( (pSceneTouchEvent.getY() <= yplus ) && (pSceneTouchEvent.getY() >= yminus ) && (pSceneTouchEvent.getX() <= xplus ) && (pSceneTouchEvent.getX() >= xminus ) ){	
            	 
            	 if(j == level_color_num || j == 7 ){
            		 if(shootcount>10){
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
            	 
            	  fpsText.setText("SCORE : " + shootcount);
            	 
            	 sprite_baloon7[j].setVisible(false);
              }
            	 }
            }
             
             for(int j = 0; j<8; j++){            	 
            	 // Last column, at x 630. Its hit box ends at x 689, next to the hearts at x 688.
            	 if (sprite_baloon8[j].isVisible() && sprite_baloon8[j].getParent() != null) synchronized (BalloonAndEngine_Level_Purple_Yellow.this) {
            		 float xplus = sprite_baloon8[j].getX()+  texture_baloon_red.getWidth()-5;
                     float xminus = sprite_baloon8[j].getX();
                     float yplus = sprite_baloon8[j].getY()+ texture_baloon_red.getWidth()-5;
                     float yminus = sprite_baloon8[j].getY();
                  
             if ( (pSceneTouchEvent.getY() <= yplus ) && (pSceneTouchEvent.getY() >= yminus ) && (pSceneTouchEvent.getX() <= xplus ) && (pSceneTouchEvent.getX() >= xminus ) ){	
            	 
            	 if(j == level_color_num || j == 7 ){
            		 if(shootcount>10){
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
            	 
            	  fpsText.setText("SCORE : " + shootcount);
            	 
            	 sprite_baloon8[j].setVisible(false);
              }
            	 }
            }
             
             // The button's hit box runs from x + 5 to x + 60 and from y to y + 60. At (350, 220)
             // that is x 355..410 and y 220..280.
             if (scorebutton.isVisible()) {
 				float xplus = scorebutton.getX() + 60;
 				float xminus = scorebutton.getX() + 5;
 				float yplus = scorebutton.getY() + 60;
 				float yminus = scorebutton.getY();

 				if ((pSceneTouchEvent.getY() <= yplus)
 						&& (pSceneTouchEvent.getY() >= yminus)
 						&& (pSceneTouchEvent.getX() <= xplus)
 						&& (pSceneTouchEvent.getX() >= xminus)) {
 					

 					scorebutton.setVisible(false);
 					// The score is handed over through a static field of showscore before that
 					// activity starts. finish() then closes this level, so Back from the score
 					// screen does not return here.
 					showscore.finalcount = shootcount;
 					Intent k = new Intent(BalloonAndEngine_Level_Purple_Yellow.this,
 							showscore.class);
 					startActivity(k);
 					finish();
 				}
 			}
	
 }
			// Every event is consumed, including the ignored non-down actions.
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
		// Sets the stop signal, so each mover thread leaves its loop at its next check instead of
		// running on after the activity is destroyed.
		current = end;
		super.onDestroy();
	}

	/**
	 * Detaches the old balloon and attaches the new one on the update thread, which owns the
	 * scene's child list. Detach runs first, so both may be the same sprite.
	 */
	private void swapBalloon(final Sprite oldSprite, final Sprite newSprite) {
		// The body runs later on the update thread, so the detach and attach happen after this
		// method returns.
		mEngine.runOnUpdateThread(new Runnable() {
			public void run() {
				scene.detachChild(oldSprite);
				scene.attachChild(newSprite);
			}
		});
	}
	
	/**
	 * Picks a random colour for column one. nextInt(8) yields 0 to 7, covering every index in the
	 * array, and the pick is saved in random_num1 so the mover can later tell whether an escaped
	 * balloon was forbidden. The same colour can come up again, which swapBalloon allows.
	 */
	public Sprite random_sprite1(){
		
		Random random = new Random();
		random_num1 = random.nextInt(8);
		
		return this.sprite_baloon[random_num1];
	}
	
	/**
	 * Same pick for column two, from sprite_baloon2, recorded in random_num2.
	 */
	public Sprite random_sprite2(){
		
		Random random = new Random();
		random_num2 = random.nextInt(8);
		
		return this.sprite_baloon2[random_num2];
		}
	
	/**
	 * Same pick for column three, from sprite_baloon3, recorded in random_num3.
	 */
	public Sprite random_sprite3(){
		
		Random random = new Random();
		random_num3 = random.nextInt(8);
		
		return this.sprite_baloon3[random_num3];
		}
	
	/**
	 * Same pick for column four, from sprite_baloon4, recorded in random_num4.
	 */
	public Sprite random_sprite4(){
		
		Random random = new Random();
		random_num4 = random.nextInt(8);
		
		return this.sprite_baloon4[random_num4];
		}
	
	/**
	 * Same pick for column five, from sprite_baloon5, recorded in random_num5.
	 */
	public Sprite random_sprite5(){
		
		Random random = new Random();
		random_num5 = random.nextInt(8);
		
		return this.sprite_baloon5[random_num5];
		}
	
	/**
	 * Same pick for column six, from sprite_baloon6, recorded in random_num6.
	 */
	public Sprite random_sprite6(){
		
		Random random = new Random();
		random_num6 = random.nextInt(8);
		
		return this.sprite_baloon6[random_num6];
		}
	
	/**
	 * Same pick for column seven, from sprite_baloon7, recorded in random_num7.
	 */
	public Sprite random_sprite7(){
		
		Random random = new Random();
		random_num7 = random.nextInt(8);
		
		return this.sprite_baloon7[random_num7];
		}
	
	/**
	 * Same pick for column eight, from sprite_baloon8, recorded in random_num8.
	 */
	public Sprite random_sprite8(){
		
		Random random = new Random();
		random_num8 = random.nextInt(8);
		
		return this.sprite_baloon8[random_num8];
		}
	
	/**
	 * Turns the current lifecount into its on-screen effect. It is called from the touch handler
	 * and from the movers while they hold the activity's monitor.
	 */
	public void checklife(){
		
		// The first lost life hides the bottom heart (y 130) and plays the loser sound, and the
		// second hides the middle one.
		if(this.lifecount == 1){
			
			this.sprite_heart3.setVisible(false);
			mLooserSound.play();
		}
		
		if(this.lifecount == 2){
			
			this.sprite_heart2.setVisible(false);
			mLooserSound.play();
		}
		
		// The third lost life ends the level. It shows the ad if one is loaded, hides the last
		// heart, stops the movers, silences the music, plays the stop sound, hides every balloon
		// and shows the score button.
		if(this.lifecount == 3){
			showInterstitial();//Interstetial Ad
			
			this.sprite_heart.setVisible(false);
			// Setting current to end makes every mover loop fail its condition, and it lets a
			// mover that is in the middle of a swap break out before attaching a new balloon.
			current = end;
			if (this.mMusic.isPlaying()) {
				this.mMusic.stop();
			}
			this.mStopSound.play();
			// Hides all 64 sprites, attached or not. Hidden balloons also fail the touch test, so
			// no more scoring or life loss can come from taps.
			for (int i = 0; i < 8; i++){
			this.sprite_baloon[i].setVisible(false);
			this.sprite_baloon2[i].setVisible(false);
			this.sprite_baloon3[i].setVisible(false);
			this.sprite_baloon4[i].setVisible(false);
			this.sprite_baloon5[i].setVisible(false);
			this.sprite_baloon6[i].setVisible(false);
			this.sprite_baloon7[i].setVisible(false);
			this.sprite_baloon8[i].setVisible(false);
			}
			
			// From here the only active tap target is the score button, which leads to showscore.
			this.scorebutton.setVisible(true);
		}
		
		
		
	}
	
	/**
	 * Ends the level on time. It runs at the start of each mover thread and after every one-pixel
	 * step.
	 */
	public void checkEnd(){
		
		
		// The deadline is wall-clock time. If the activity object was created at time T, the first
		// call after T + 120000 ms runs the end sequence. The flag is set first, so later calls
		// skip the block.
		if (System.currentTimeMillis() > end && !endHandled) {
			endHandled = true;
			showInterstitial();//Interstetial Ad
			if (this.mMusic.isPlaying()) {
				this.mMusic.stop();
			}
			this.mStopSound.play();
			for (int i = 0; i < 8; i++){
			this.sprite_baloon[i].setVisible(false);
			this.sprite_baloon2[i].setVisible(false);
			this.sprite_baloon3[i].setVisible(false);
			this.sprite_baloon4[i].setVisible(false);
			this.sprite_baloon5[i].setVisible(false);
			this.sprite_baloon6[i].setVisible(false);
			this.sprite_baloon7[i].setVisible(false);
			this.sprite_baloon8[i].setVisible(false);
			}
			
			this.scorebutton.setVisible(true);
		}
	}
	
	/**
	 * Drives column one at x 10. Each cycle lets the current balloon rise until it is popped or
	 * reaches the top, charges a life when the escaping colour was allowed, then swaps in a new
	 * random balloon from sprite_baloon.
	 */
	public class movefirst implements Runnable {
   	 Sprite s1;

		/**
		 * The passed sprite is attached here on the constructing thread. No position is set
		 * because onLoadScene already created it at (10, 470).
		 */
		public movefirst(Sprite s11) {

			this.s1 = s11;
		
		    scene.attachChild(s1);
		}

		/**
		 * Created as a field initializer, so it is bound to the looper of the thread that
		 * constructs the mover. The one-pixel moves therefore run there, not on the mover thread.
		 */
		Handler handler = new Handler() {
			public void handleMessage(Message msg) {

				// Subtracting from y moves the sprite up, because scene y grows downward. checkEnd
				// then checks the deadline after every step.
				s1.setPosition(s1.getX(), s1.getY() - 1);
				checkEnd();
			}
		};

		/**
		 * Runs on its own thread until the stop signal, the deadline, or the sprite passing above
		 * y 10.
		 */
		public void run() {
			checkEnd();
			// The three conditions cover the y bound, a stop from checklife, onDestroy or Back,
			// and the two-minute deadline.
			while (s1.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {
				try {

					// Balloon reached the top or was popped: swap in a new random one
					if (s1.getY() <= 15 || !s1.isVisible()) {
						Log.d("THread is....","Running.............");
						// Only a balloon still visible at the top is charged, and only if its
						// colour was not forbidden. A green one (3) rising to y 15 unpopped adds a
						// life lost, while a purple (5) or yellow (7) one escapes free. Popped
						// balloons are invisible and skip this block.
						if(s1.isVisible() && random_num1 != level_color_num && random_num1 != 7) synchronized (BalloonAndEngine_Level_Purple_Yellow.this) {
							
							
							lifecount++;
		            		 Log.d("Life Count =====>"," = "+lifecount);
		            		 checklife();
						}
						// The life just charged may have been the third, in which case checklife
						// set current to end. The loop then stops before bringing in another
						// balloon.
						if (current >= end) break;
						
				
						
						// The outgoing sprite is reset and stripped of modifiers, and the swap
						// detaches it, so it can be picked again later from the same array.
						s1.setPosition(10, 470);
						s1.clearEntityModifiers();
						s1.reset();
						final Sprite oldsprite = s1;
					    // The pick goes straight into s1, so each mover keeps its own.
					    s1 = random_sprite1();
						swapBalloon(oldsprite, s1);

						// The new pick also goes to the launch point. It may have stopped anywhere
						// during an earlier turn, even though its own swap moved it back to the
						// launch point.
						s1.setPosition(10, 470);

					}

					// One step per 25 ms plus overhead, so a balloon needs at least about 11.4 s
					// to climb from 470 to 15 (455 px).
					Thread.sleep(25);
					handler.sendMessage(handler.obtainMessage());

				} catch (Exception localException) {
				Log.d("Error=============>",localException.toString());	
				}

			}
		}
	}
	
	/**
	 * Same cycle as movefirst for column two at x 90, using sprite_baloon2 and random_num2.
	 */
	public class movesecond implements Runnable {
	   	 Sprite s2;

			public movesecond(Sprite s22) {

				this.s2 = s22;
				// Unlike movefirst, the constructor places the sprite at its column's launch point
				// before attaching it.
				s2.setPosition(90, 470);
				scene.attachChild(s2);
			}

			Handler handler = new Handler() {
				public void handleMessage(Message msg) {

					s2.setPosition(s2.getX(), s2.getY() - 1);
					checkEnd();
				}
			};

			public void run() {
				checkEnd();
				
				while (s2.getY() > 10 && current < end
						&& System.currentTimeMillis() < end) {
					try {

						if (s2.getY() <= 15 || !s2.isVisible()) {
							
							if(s2.isVisible() && random_num2 != level_color_num && random_num2 != 7) synchronized (BalloonAndEngine_Level_Purple_Yellow.this) {
							
								
								lifecount++;
			            		 Log.d("Life Count =====>"," = "+lifecount);
			            		 checklife();
							}
							if (current >= end) break;

							
							s2.setPosition(90, 470);
							s2.clearEntityModifiers();
							s2.reset();
							final Sprite oldsprite = s2;
							
						    s2 = random_sprite2();
							swapBalloon(oldsprite, s2);

							
							s2.setPosition(90, 470);

						}

						// At 15 ms per step this is the fastest column: 455 px takes at least
						// about 6.8 s.
						Thread.sleep(15);
						handler.sendMessage(handler.obtainMessage());

					} catch (Exception localException) {
						Log.d("Error=============>", localException.toString());
					}

				}
			}
		}
	
	/**
	 * Same cycle for column three at x 180, using sprite_baloon3 and random_num3. It sleeps 23 ms
	 * per step, so it climbs in about 10.5 s or more.
	 */
	public class movethird implements Runnable {
	   	 Sprite s3;

			public movethird(Sprite s33) {

				this.s3 = s33;
				s3.setPosition(180, 470);
				scene.attachChild(s3);
			}

			Handler handler = new Handler() {
				public void handleMessage(Message msg) {

					s3.setPosition(s3.getX(), s3.getY() - 1);
					checkEnd();
				}
			};

			public void run() {
				checkEnd();
				while (s3.getY() > 10 && current < end
						&& System.currentTimeMillis() < end) {
					try {

						if (s3.getY() <= 15 || !s3.isVisible()) {
							if(s3.isVisible() && random_num3 != level_color_num && random_num3 != 7) synchronized (BalloonAndEngine_Level_Purple_Yellow.this) {
								
								
								lifecount++;
			            		 Log.d("Life Count =====>"," = "+lifecount);
			            		 checklife();
							}
							if (current >= end) break;
							
						
							s3.setPosition(180, 470);
							s3.clearEntityModifiers();
							s3.reset();
							final Sprite oldsprite = s3;
						    s3 = random_sprite3();
							swapBalloon(oldsprite, s3);

							s3.setPosition(180, 470);

						}

						Thread.sleep(23);
						handler.sendMessage(handler.obtainMessage());

					} catch (Exception localException) {
						Log.d("Error=============>", localException.toString());
					}

				}
			}
		}
	
	/**
	 * Same cycle for column four at x 270, using sprite_baloon4 and random_num4. It sleeps 16 ms
	 * per step, so it climbs in at least about 7.3 s.
	 */
	public class movefourth implements Runnable {
	   	 Sprite s4;

			public movefourth(Sprite s44) {

				this.s4 = s44;
				s4.setPosition(270, 470);
				scene.attachChild(s4);
			}

			Handler handler = new Handler() {
				public void handleMessage(Message msg) {

					s4.setPosition(s4.getX(), s4.getY() - 1);
					checkEnd();
				}
			};

			public void run() {
				checkEnd();
				while (s4.getY() > 10 && current < end
						&& System.currentTimeMillis() < end) {
					try {

						if (s4.getY() <= 15 || !s4.isVisible()) {
							if(s4.isVisible() && random_num4 != level_color_num && random_num4 != 7) synchronized (BalloonAndEngine_Level_Purple_Yellow.this) {
								
								
								lifecount++;
			            		 Log.d("Life Count =====>"," = "+lifecount);
			            		 checklife();
							}
							if (current >= end) break;
							
						
							s4.setPosition(270, 470);
							s4.clearEntityModifiers();
							s4.reset();
							final Sprite oldsprite = s4;
						    s4 = random_sprite4();
							swapBalloon(oldsprite, s4);

							s4.setPosition(270, 470);

						}

						Thread.sleep(16);
						handler.sendMessage(handler.obtainMessage());

					} catch (Exception localException) {
						Log.d("Error=============>", localException.toString());
					}

				}
			}
		}
	
	/**
	 * Same cycle for column five at x 360, using sprite_baloon5 and random_num5. It sleeps 17 ms
	 * per step, so it climbs in at least about 7.7 s.
	 */
	public class movefifth implements Runnable {
	   	 Sprite s5;

			public movefifth(Sprite s55) {

				this.s5 = s55;
				s5.setPosition(360, 470);
				scene.attachChild(s5);
			}

			Handler handler = new Handler() {
				public void handleMessage(Message msg) {

					s5.setPosition(s5.getX(), s5.getY() - 1);
					checkEnd();
				}
			};

			public void run() {
				checkEnd();
				while (s5.getY() > 10 && current < end
						&& System.currentTimeMillis() < end) {
					try {

						if (s5.getY() <= 15 || !s5.isVisible()) {
							if(s5.isVisible() && random_num5 != level_color_num && random_num5 != 7) synchronized (BalloonAndEngine_Level_Purple_Yellow.this) {
							
								
								lifecount++;
			            		 Log.d("Life Count =====>"," = "+lifecount);
			            		 checklife();
							}
							if (current >= end) break;
							
						
							s5.setPosition(360, 470);
							s5.clearEntityModifiers();
							s5.reset();
							final Sprite oldsprite = s5;
						    s5 = random_sprite5();
							swapBalloon(oldsprite, s5);

							s5.setPosition(360, 470);

						}

						Thread.sleep(17);
						handler.sendMessage(handler.obtainMessage());

					} catch (Exception localException) {
						Log.d("Error=============>", localException.toString());
					}

				}
			}
		}
	
	/**
	 * Same cycle for column six at x 450, using sprite_baloon6 and random_num6. It sleeps 24 ms
	 * per step, so it climbs in at least about 10.9 s.
	 */
	public class movesixth implements Runnable {
	   	 Sprite s6;

			public movesixth(Sprite s66) {

				this.s6 = s66;
				s6.setPosition(450, 470);
				scene.attachChild(s6);
			}

			Handler handler = new Handler() {
				public void handleMessage(Message msg) {

					s6.setPosition(s6.getX(), s6.getY() - 1);
					checkEnd();
				}
			};

			public void run() {
				checkEnd();
				while (s6.getY() > 10 && current < end
						&& System.currentTimeMillis() < end) {
					try {

						if (s6.getY() <= 15 || !s6.isVisible()) {
							if(s6.isVisible() && random_num6 != level_color_num && random_num6 != 7) synchronized (BalloonAndEngine_Level_Purple_Yellow.this) {
								
								
								lifecount++;
			            		 Log.d("Life Count =====>"," = "+lifecount);
			            		 checklife();
							}
							if (current >= end) break;
							
						
							s6.setPosition(450, 470);
							s6.clearEntityModifiers();
							s6.reset();
							final Sprite oldsprite = s6;
						    s6 = random_sprite6();
							swapBalloon(oldsprite, s6);

							s6.setPosition(450, 470);

						}

						Thread.sleep(24);
						handler.sendMessage(handler.obtainMessage());

					} catch (Exception localException) {
						Log.d("Error=============>", localException.toString());
					}

				}
			}
		}
	
	/**
	 * Same cycle for column seven at x 540, using sprite_baloon7 and random_num7, with 24 ms
	 * steps.
	 */
	public class moveseventh implements Runnable {
	   	 Sprite s7;

			public moveseventh(Sprite s77) {

				this.s7 = s77;
				s7.setPosition(540, 470);
				scene.attachChild(s7);
			}

			Handler handler = new Handler() {
				public void handleMessage(Message msg) {

					s7.setPosition(s7.getX(), s7.getY() - 1);
					checkEnd();
				}
			};

			public void run() {
				checkEnd();
				while (s7.getY() > 10 && current < end
						&& System.currentTimeMillis() < end) {
					try {

						if (s7.getY() <= 15 || !s7.isVisible()) {
							if(s7.isVisible() && random_num7 != level_color_num && random_num7 != 7) synchronized (BalloonAndEngine_Level_Purple_Yellow.this) {
								
								
								lifecount++;
			            		 Log.d("Life Count =====>"," = "+lifecount);
			            		 checklife();
							}
							if (current >= end) break;
							
						
							s7.setPosition(450, 470);
							
							s7.clearEntityModifiers();
							s7.reset();
							final Sprite oldsprite = s7;
						    s7 = random_sprite7();
							swapBalloon(oldsprite, s7);

							// The incoming balloon is placed at this column's launch point, x 540.
							s7.setPosition(540, 470);

						}

						Thread.sleep(24);
						handler.sendMessage(handler.obtainMessage());

					} catch (Exception localException) {
						Log.d("Error=============>", localException.toString());
					}

				}
			}
		}
	
	/**
	 * Same cycle for column eight at x 630, using sprite_baloon8 and random_num8, with 23 ms
	 * steps.
	 */
	public class moveeightth implements Runnable {
	   	 Sprite s8;

			public moveeightth(Sprite s88) {

				this.s8 = s88;
				s8.setPosition(630, 470);
				scene.attachChild(s8);
			}

			Handler handler = new Handler() {
				public void handleMessage(Message msg) {

					s8.setPosition(s8.getX(), s8.getY() - 1);
					checkEnd();
				}
			};

			public void run() {
				checkEnd();
				while (s8.getY() > 10 && current < end
						&& System.currentTimeMillis() < end) {
					try {

						if (s8.getY() <= 15 || !s8.isVisible()) {
							if(s8.isVisible() && random_num8 != level_color_num && random_num8 != 7) synchronized (BalloonAndEngine_Level_Purple_Yellow.this) {
								
								
								lifecount++;
			            		 Log.d("Life Count =====>"," = "+lifecount);
			            		 checklife();
							}
							if (current >= end) break;
						
							s8.setPosition(630, 470);
							
							s8.clearEntityModifiers();
							s8.reset();
							final Sprite oldsprite = s8;
						    s8 = random_sprite8();
							swapBalloon(oldsprite, s8);

							s8.setPosition(630, 470);

						}

						Thread.sleep(23);
						handler.sendMessage(handler.obtainMessage());

					} catch (Exception localException) {
						Log.d("Error=============>", localException.toString());
					}

				}
			}
		}
	
	
	  
    
    /**
     * Returns true only for Back, so other keys reach the system. Back shows the ad if it is ready,
     * stops the movers and music, and closes the level.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	
 	   if (keyCode == KeyEvent.KEYCODE_BACK) {

 			showInterstitial();
 			 // The stop signal is set before finish() so the mover threads leave their loops.
 			 current = end;
 			if (this.mMusic.isPlaying()){
 				this.mMusic.stop();	
 			}
 			finish();
 			}
    
 		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
 	}
    
    /**
     * Builds one ad request with the emulator registered as a test device, so the emulator
     * receives test ads, and starts loading it into the interstitial. In this file it is called
     * only from onLoadResources.
     */
    public void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
              .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
              .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
              .build();

       
        interstitialAd.loadAd(adRequest);
     }
    
    /**
     * Callers include the mover threads and handlers through checklife and checkEnd, so the ad is
     * touched only inside a runnable posted to the UI thread. The ad shows only if loading has
     * already finished.
     */
    public void showInterstitial() {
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
     * Turns an ad-load error code into text for the log. Only the four codes below are named; any
     * other code gives an empty string.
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
