/*
 * Runs one timed balloon-popping round on AndEngine in which the player must avoid the brown and
 * pink balloons. The engine calls onLoadEngine, then onLoadResources, which loads the sounds,
 * textures, font and interstitial ad, then onLoadScene, which builds eight columns. Each column
 * has a pool of eight coloured sprites and a worker thread that raises the current balloon and
 * swaps in a random colour when it reaches the top or is popped. The touch listener, the workers,
 * checklife and checkEnd all share shootcount, lifecount and current, and setting current to end
 * stops every loop. The round ends after three lost lives or two minutes, hiding the balloons and
 * showing a score button that hands the score to showscore.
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
import android.view.MotionEvent;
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
 * AndEngine's BaseGameActivity drives the lifecycle, so the fields below are filled in order: the
 * engine and camera first, then textures and sounds, then the scene and sprites that use them.
 */
public class BalloonAndEngine_Level_Brown_Pink extends BaseGameActivity {
	/**
	 * A 720 by 480 camera fixes the scene coordinates that every position, hit box and column x
	 * value in this class is written in.
	 */
	private Camera mCamera;
	
	
	
	
	private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	/** The log tag for the sample app. */
	private static final String LOG_TAG = "InterstitialSample";


	/** The interstitial ad displayed by the app. */
	private InterstitialAd interstitialAd;

	/**
	 * The scene is built once in onLoadScene; worker constructors attach to it and swapBalloon
	 * changes its children, so it must exist before any worker is created.
	 */
	private Scene scene;
	
	
	
	

    /**
     * A bold white 20 pixel font that draws the score text.
     */
    private Font mFont;
    private Texture mFontTexture;
	
	
	/**
	 * Each heart stands for one life; checklife hides heart3, then heart2, then sprite_heart as
	 * lifecount reaches 1, 2 and 3.
	 */
	private Sprite sprite_heart,sprite_heart2,sprite_heart3;
	public TextureRegion textureRegion_heart;
	private BitmapTextureAtlas texture_heart;

	private Sprite sprite_background;
	public TextureRegion textureRegion_background;
	private BitmapTextureAtlas texture_background;
	
	/**
	 * One pool per column, indexed by colour: 0 acqua, 1 blue, 2 brown, 3 green, 4 pink, 5 purple,
	 * 6 red, 7 yellow. Every penalty test compares an index with level_color_num and with 4, so
	 * this order must stay the same in all eight pools.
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
	 * The score button stays hidden during play; it is the only way from this round to the score
	 * screen.
	 */
	private Sprite scorebutton;
	public TextureRegion scorebuttonTextureRegion;
	private BitmapTextureAtlas scorebuttonTexture;
	
	
	public TextureRegion textureRegion_baloon_blue;
	public TextureRegion textureRegion_baloon_green;

	public TextureRegion textureRegion_baloon_purple;
	public TextureRegion textureRegion_baloon_yellow;

	public TextureRegion textureRegion_baloon_red;
	public TextureRegion textureRegion_baloon_acqua;
	public TextureRegion textureRegion_baloon_brown;
	public TextureRegion textureRegion_baloon_pink;
	
	private BitmapTextureAtlas texture_baloon_acqua;
	private BitmapTextureAtlas texture_baloon_blue;
	private BitmapTextureAtlas texture_baloon_brown;
	private BitmapTextureAtlas texture_baloon_green;
	private BitmapTextureAtlas texture_baloon_pink;
	private BitmapTextureAtlas texture_baloon_purple;
	private BitmapTextureAtlas texture_baloon_red;
	private BitmapTextureAtlas texture_baloon_yellow;
	
	
	
	
	/**
	 * Index 2 in every pool is the brown sprite, so this value and the literal 4 (pink) mark the
	 * two colours that cost a life when popped.
	 */
	private int level_color_num = 2;
	/**
	 * Used only to build the start-of-round toast text.
	 */
	private String level_color_name = "Brown";

	
	/**
	 * Each random_num holds the pool index of the balloon now in that column. The starting values
	 * choose the first balloons, for example pink (4) in column one and purple (5) in column
	 * seven. The workers read them to decide whether an escaping balloon costs a life.
	 */
	int random_num1 = 4,random_num2  = 2,random_num3 = 4,random_num4 = 2,random_num5 = 2,random_num6 = 4,random_num7 = 5,random_num8 = 4;
	int x,y;
	/**
	 * Lives lost so far; checklife reacts to the values 1, 2 and 3.
	 */
	int lifecount = 0;
	/**
	 * The player's score, shown on screen and passed on to showscore.
	 */
	int shootcount = 0;
	
	/**
	 * These are set when the activity object is constructed, so the two-minute clock starts then,
	 * before the scene loads.
	 */
	long start=System.currentTimeMillis();
	/**
	 * current works as a stop flag: every loop runs only while current is below end, and ending
	 * the round sets current to end.
	 */
	long current=System.currentTimeMillis();
	/**
	 * end is 120000 ms after start, which gives two minutes of play.
	 */
	long end=start+2*60*1000; 
	
	@Override
	public Engine onLoadEngine() {
		this.mCamera = new Camera(0, 0, 720, 480);
		// The engine is full screen and in landscape. RatioResolutionPolicy keeps the 3:2 aspect
		// of 720 by 480 on any display. Music and sound are enabled so that the factories in
		// onLoadResources can create audio.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,new RatioResolutionPolicy(720, 480), this.mCamera).setNeedsMusic(true).setNeedsSound(true));
	}
	
	/**
	 * The background music loops and starts only in normal ringer mode.
	 */
	private Music mMusic;
	/**
	 * The three effects are the pop of a good balloon, the loss of a life, and the end of the
	 * round.
	 */
	private Sound mExplosionSound,mLooserSound,mStopSound;

	@Override
	public void onLoadResources() {
	    // Create the interstitial ad.
	    interstitialAd = new InterstitialAd(BalloonAndEngine_Level_Brown_Pink.this);
	    interstitialAd.setAdUnitId(AD_UNIT_ID);
	    loadInterstitial();
	    // The listener only writes load results to the log; it does not change game state.
	    interstitialAd.setAdListener(new AdListener() {

	          @Override
	          public void onAdLoaded() {
	            Log.d(LOG_TAG, "onAdLoaded");

	          }

	          @Override
	          public void onAdFailedToLoad(int errorCode) {
	            // getErrorReason turns the numeric code into readable text for this log line.
	            String logMessage = String.format("onAdFailedToLoad (%s)",
	                getErrorReason(errorCode));
	            Log.d(LOG_TAG, logMessage);
	          }
	        });
		
		
		
		
		
		// The base paths must be set before any createFromAsset call, because the asset names
		// below are relative to gfx/ for images and mfx/ for audio.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");
		
		// The ringer mode at load time picks the sound set for the whole round; it is not checked
		// again later.
		AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		switch( am.getRingerMode() ){
		    // In silent mode all three effects and the music load the same asset. The music is set
		    // not to loop and is never started, so no background music plays in this mode.
		    case AudioManager.RINGER_MODE_SILENT:
		        Log.i("MyApp","Silent mode");
				try {
					mExplosionSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), BalloonAndEngine_Level_Brown_Pink.this, "maun.mp3");
					mLooserSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), BalloonAndEngine_Level_Brown_Pink.this, "maun.mp3");
					mStopSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), BalloonAndEngine_Level_Brown_Pink.this, "maun.mp3");
					MusicFactory.setAssetBasePath("mfx/");		
					this.mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), BalloonAndEngine_Level_Brown_Pink.this, "maun.mp3");
					this.mMusic.setLooping(false);
					} catch (IOException e) {
					Log.d("Eroor IO", "e" + e);
					}
		        break;
		    // Vibrate mode loads the same single asset as silent mode, and here too the music is
		    // created but not played.
		    case AudioManager.RINGER_MODE_VIBRATE:
		        Log.i("MyApp","Vibrate mode");
		        try {
					mExplosionSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), BalloonAndEngine_Level_Brown_Pink.this, "maun.mp3");
					mLooserSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), BalloonAndEngine_Level_Brown_Pink.this, "maun.mp3");
					mStopSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), BalloonAndEngine_Level_Brown_Pink.this, "maun.mp3");
					MusicFactory.setAssetBasePath("mfx/");		
					this.mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), BalloonAndEngine_Level_Brown_Pink.this, "maun.mp3");
					this.mMusic.setLooping(false);
					} catch (IOException e) {
					Log.d("Eroor IO", "e" + e);
					}
		        
		        break;
		    // Only normal mode loads distinct effects and starts looping music, and it starts it
		    // here while resources are still loading.
		    case AudioManager.RINGER_MODE_NORMAL:
		        Log.i("MyApp","Normal mode");
		        try {
					this.mExplosionSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), BalloonAndEngine_Level_Brown_Pink.this, "slap_2.mp3");
					this.mLooserSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), BalloonAndEngine_Level_Brown_Pink.this, "looser.mp3");
					this.mStopSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), BalloonAndEngine_Level_Brown_Pink.this, "shipbell.mp3");
					MusicFactory.setAssetBasePath("mfx/");		
					this.mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), BalloonAndEngine_Level_Brown_Pink.this, "inside_scene_1.mp3");
					this.mMusic.setLooping(true);
					this.mMusic.play();
					} catch (IOException e) {
					Log.d("Eroor IO", "e" + e);
					}
		        break;
		}
		
		
		
		// The background gets its own 1024 by 1024 atlas at offset 0,0. loadTexture uploads the
		// atlas so its region can be drawn.
		this.texture_background = new BitmapTextureAtlas(1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_background, BalloonAndEngine_Level_Brown_Pink.this, "baloon_background.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_background);
		
		// Each balloon colour has its own 64 by 64 atlas. The touch handler later uses the red
		// atlas width, 64, as the hit box size for balloons of every colour.
		this.texture_baloon_acqua = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_acqua = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_acqua, BalloonAndEngine_Level_Brown_Pink.this, "baloon_acqua.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_acqua);
		
		this.texture_baloon_blue = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_blue = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_blue, BalloonAndEngine_Level_Brown_Pink.this, "baloon_blue.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_blue);
		
		this.texture_baloon_brown = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_brown = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_brown, BalloonAndEngine_Level_Brown_Pink.this, "baloon_brown.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_brown);
		
		this.texture_baloon_green = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_green = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_green, BalloonAndEngine_Level_Brown_Pink.this, "baloon_green.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_green);
		
		this.texture_baloon_pink = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_pink = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_pink, BalloonAndEngine_Level_Brown_Pink.this, "baloon_pink.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_pink);
		
		this.texture_baloon_purple = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_purple = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_purple, BalloonAndEngine_Level_Brown_Pink.this, "baloon_purple.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_purple);
		
		this.texture_baloon_red = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_red = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_red, BalloonAndEngine_Level_Brown_Pink.this, "baloon_red.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_red);
		
		this.texture_baloon_yellow = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_yellow = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_yellow, BalloonAndEngine_Level_Brown_Pink.this, "baloon_yellow.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_yellow);
		
		
		// The 32 by 32 heart atlas matches the hearts' x of 688, which puts their right edge at
		// the 720 pixel screen edge.
		this.texture_heart = new BitmapTextureAtlas( 32 , 32, TextureOptions.BILINEAR);
		this.textureRegion_heart = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_heart, BalloonAndEngine_Level_Brown_Pink.this, "small_heart.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_heart);
		
		
		// The font atlas must be loaded by the texture manager and the font by the font manager
		// before ChangeableText can render with it.
		this.mFontTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
	    this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, true, Color.WHITE);
	    this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
	    this.mEngine.getFontManager().loadFont(this.mFont);
	    

		// The 64 by 64 score button image is drawn at the centre of the screen when the round
		// ends.
		this.scorebuttonTexture = new BitmapTextureAtlas(64,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.scorebuttonTextureRegion  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.scorebuttonTexture, this, "score_button.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.scorebuttonTexture);
	    

	}

	@Override
	public Scene onLoadScene() 
	{
		// With level_color_name "Brown" the toast reads "Don't Touch Brown + Pink Balloons".
		Toast.makeText(getApplicationContext(),"Don't Touch "+this.level_color_name +" + Pink Balloons",Toast.LENGTH_LONG).show();
		// FPSLogger writes the frame rate to the log on each interval.
		this.mEngine.registerUpdateHandler(new FPSLogger());
		this.scene = new Scene();
		// The background is attached first so that every child attached later draws on top of it.
		this.sprite_background = new Sprite(0, 0, this.textureRegion_background);
		this.scene.attachChild(this.sprite_background);
		
		
		// The three hearts stack at y 50, 90 and 130, forty pixels apart, on the right edge.
		this.sprite_heart = new Sprite(688,50,this.textureRegion_heart);
		this.scene.attachChild(this.sprite_heart);
		
		
		this.sprite_heart2 = new Sprite(688,90,this.textureRegion_heart);
		this.scene.attachChild(this.sprite_heart2);
		
		
		this.sprite_heart3 = new Sprite(688,130,this.textureRegion_heart);
		this.scene.attachChild(this.sprite_heart3);
		
		// The score button sits near the centre and starts hidden; the touch handler tests
		// isVisible, so a hidden button cannot be tapped.
		this.scorebutton = new Sprite(350, 220, this.scorebuttonTextureRegion);
		this.scene.attachChild(this.scorebutton);
		
		this.scorebutton.setVisible(false);
		
		
		
		
		// The capacity is "SCORE : XXXXX".length(), which is 13 characters: "SCORE : " plus five
		// digits. A score of six or more digits would need a larger capacity.
		final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont, "SCORE : ", "SCORE : XXXXX".length());
		this.scene.attachChild(fpsText);
		
		
		
		// Every sprite starts at y 470. With a 64 pixel height only its top 10 pixels show on the
		// 480 pixel screen, so balloons rise in from below the bottom edge. The columns sit at x
		// 10, 90, 180, 270, 360, 450, 540 and 630.
		this.sprite_baloon[0] = new Sprite(10, 470, this.textureRegion_baloon_acqua);
		this.sprite_baloon[1] = new Sprite(10, 470, this.textureRegion_baloon_blue);
		this.sprite_baloon[2] = new Sprite(10, 470, this.textureRegion_baloon_brown);
		this.sprite_baloon[3] = new Sprite(10, 470, this.textureRegion_baloon_green);
		this.sprite_baloon[4] = new Sprite(10, 470, this.textureRegion_baloon_pink);
		this.sprite_baloon[5] = new Sprite(10, 470, this.textureRegion_baloon_purple);
		this.sprite_baloon[6] = new Sprite(10, 470, this.textureRegion_baloon_red);
		this.sprite_baloon[7] = new Sprite(10, 470, this.textureRegion_baloon_yellow);
		
		
		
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
		
	
		// Each worker constructor attaches its first sprite and creates its Handler on the thread
		// running this method, before the worker thread starts. The scene must already exist here,
		// and each thread then runs its own column.
		new Thread(new movefirst( sprite_baloon[random_num1])).start();
		new Thread(new movesecond( sprite_baloon2[random_num2])).start();
		new Thread(new movethird( sprite_baloon3[random_num3])).start();
		new Thread(new movefourth( sprite_baloon4[random_num4])).start();
		new Thread(new movefifth( sprite_baloon5[random_num5])).start();
		new Thread(new movesixth( sprite_baloon6[random_num6])).start();
		new Thread(new moveseventh( sprite_baloon7[random_num7])).start();
		new Thread(new moveeightth( sprite_baloon8[random_num8])).start();
	

		// The touch listener pops balloons, applies penalties and opens the score screen.
		this.scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() 
		{

			@Override
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) 
			{
				
				// Only ACTION_DOWN is handled. The activity lock is the same one the workers take
				// when they add a lost life, so lifecount and checklife are not changed by both at
				// once.
				if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN)
				synchronized(BalloonAndEngine_Level_Brown_Pink.this)
				{
					
					
					// All eight slots of column one are scanned, not just the current one, and the
					// slot index of a hit sprite is its colour.
					for(int i = 0 ; i< 8 ; i++)
					{
						// Only visible sprites are tested, so a balloon already popped cannot
						// score twice. Only sprites attached to the scene are checked, so a
						// detached pool sprite cannot be hit.
						if(sprite_baloon[i].isVisible() && sprite_baloon[i].getParent() != null)
						{
							// The hit box runs from the sprite's top-left corner to 59 pixels
							// right and down (64 minus 5). For a sprite at (10, 300) it covers x
							// 10 to 69 and y 300 to 359.
							float rightX = sprite_baloon[i].getX()+texture_baloon_red.getWidth()-5;
							float leftX = sprite_baloon[i].getX();
							float bottomY = sprite_baloon[i].getY()+texture_baloon_red.getWidth()-5;
							float topY = sprite_baloon[i].getY();
							
							
		               // Touch and sprite positions are both scene coordinates. The scan does not
		               // stop at the first hit, so one tap over overlapping balloons in different
		               // columns pops all of them.
		               if(pSceneTouchEvent.getY() <= bottomY && pSceneTouchEvent.getY() >= topY && pSceneTouchEvent.getX() <=rightX && pSceneTouchEvent.getX() >= leftX)
						{
		            	    // Popping brown (index 2) or pink (index 4) takes ten points off the
		            	    // score and costs a life.
		            	    if( i == level_color_num || i == 4)
							{
							
		            	    	
		            	    	// The score never goes below zero: a score of 14 drops to 4, while
		            	    	// a score of 7 drops to 0.
		            	    	if(shootcount > 10)
		            	    	{
		            	    		shootcount = shootcount -10;
		            	    	}
		            	    	else
		            	    	{
		            	    		shootcount = 0;
		            	    	}
								lifecount++;
								Log.d("Life Count =====>"," = "+lifecount);
								// checklife hides a heart or ends the round, depending on the new
								// lifecount.
								checklife();
							
							}
							else
							{
								// Popping any other colour adds one point and plays the pop sound.
								shootcount++;
								mExplosionSound.play();
								
							}
							
						// The text is rewritten after either branch, so a penalty also shows at
						// once.
						fpsText.setText("SCORE : "+shootcount) ;
						
						// Hiding the sprite marks it as popped. On its next pass the worker sees
						// it as invisible, recycles the column without a penalty and sends up a
						// new balloon.
						sprite_baloon[i].setVisible(false);
							
						}
				}
				}
					 
					// Column two (x 90) uses the same hit box, scoring and penalty rules as column
					// one.
					for(int i = 0 ; i< 8 ; i++)
						{
							if(sprite_baloon2[i].isVisible() && sprite_baloon2[i].getParent() != null)
							{
								float rightX = sprite_baloon2[i].getX()+texture_baloon_red.getWidth()-5;
								float leftX = sprite_baloon2[i].getX();
								float bottomY = sprite_baloon2[i].getY()+texture_baloon_red.getWidth()-5;
								float topY = sprite_baloon2[i].getY();
								
								
			               if(pSceneTouchEvent.getY() <= bottomY && pSceneTouchEvent.getY() >= topY && pSceneTouchEvent.getX() <=rightX && pSceneTouchEvent.getX() >= leftX)
							{
								 if( i == level_color_num || i == 4)
									{
									 
									 if(shootcount > 10)
			            	    	{
			            	    		shootcount = shootcount -10;
			            	    	}
			            	    	else
			            	    	{
			            	    		shootcount = 0;
			            	    	}
									
								
									lifecount++;
									Log.d("Life Count =====>"," = "+lifecount);
									checklife();
								
								}
								else
								{
									shootcount++;
									mExplosionSound.play();
									
								}
								
							fpsText.setText("SCORE : "+shootcount) ;
							
							sprite_baloon2[i].setVisible(false);
								
							}
					}
					}
					
					
					// Column three (x 180) follows the same rules.
					for(int i = 0 ; i< 8 ; i++)
					{
						if(sprite_baloon3[i].isVisible() && sprite_baloon3[i].getParent() != null)
						{
							float rightX = sprite_baloon3[i].getX()+texture_baloon_red.getWidth()-5;
							float leftX = sprite_baloon3[i].getX();
							float bottomY = sprite_baloon3[i].getY()+texture_baloon_red.getWidth()-5;
							float topY = sprite_baloon3[i].getY();
							
							
		               if(pSceneTouchEvent.getY() <= bottomY && pSceneTouchEvent.getY() >= topY && pSceneTouchEvent.getX() <=rightX && pSceneTouchEvent.getX() >= leftX)
						{
		            	    if( i == level_color_num || i == 4)
							{
								 
								 if(shootcount > 10)
		            	    	{
		            	    		shootcount = shootcount -10;
		            	    	}
		            	    	else
		            	    	{
		            	    		shootcount = 0;
		            	    	}
								
							
								lifecount++;
								Log.d("Life Count =====>"," = "+lifecount);
								checklife();
							
							}
							else
							{
								shootcount++;
								mExplosionSound.play();
							
								
							}
							
						fpsText.setText("SCORE : "+shootcount) ;
						
						sprite_baloon3[i].setVisible(false);
							
						}
				}
				}
					
					
					// Column four (x 270) follows the same rules.
					for(int i = 0 ; i< 8 ; i++)
					{
						if(sprite_baloon4[i].isVisible() && sprite_baloon4[i].getParent() != null)
						{
							float rightX = sprite_baloon4[i].getX()+texture_baloon_red.getWidth()-5;
							float leftX = sprite_baloon4[i].getX();
							float bottomY = sprite_baloon4[i].getY()+texture_baloon_red.getWidth()-5;
							float topY = sprite_baloon4[i].getY();
							
							
		               if(pSceneTouchEvent.getY() <= bottomY && pSceneTouchEvent.getY() >= topY && pSceneTouchEvent.getX() <=rightX && pSceneTouchEvent.getX() >= leftX)
						{
		            	    if( i == level_color_num || i == 4)
							{
		            	    	 if(shootcount > 10)
		            	    	{
		            	    		shootcount = shootcount -10;
		            	    	}
		            	    	else
		            	    	{
		            	    		shootcount = 0;
		            	    	}
		            	    	
							
								lifecount++;
								Log.d("Life Count =====>"," = "+lifecount);
								checklife();
							}
							else
							{
								shootcount++;
								mExplosionSound.play();
							}
							
						fpsText.setText("SCORE : "+shootcount) ;
						
						sprite_baloon4[i].setVisible(false);
							
						}
				}
				}
					
					// Column five (x 360) follows the same rules.
					for(int i = 0 ; i< 8 ; i++)
					{
						if(sprite_baloon5[i].isVisible() && sprite_baloon5[i].getParent() != null)
						{
							float rightX = sprite_baloon5[i].getX()+texture_baloon_red.getWidth()-5;
							float leftX = sprite_baloon5[i].getX();
							float bottomY = sprite_baloon5[i].getY()+texture_baloon_red.getWidth()-5;
							float topY = sprite_baloon5[i].getY();
							
							
		               if(pSceneTouchEvent.getY() <= bottomY && pSceneTouchEvent.getY() >= topY && pSceneTouchEvent.getX() <=rightX && pSceneTouchEvent.getX() >= leftX)
						{
		            	    if( i == level_color_num || i == 4)
							{
		            	    	 if(shootcount > 10)
		            	    	{
		            	    		shootcount = shootcount -10;
		            	    	}
		            	    	else
		            	    	{
		            	    		shootcount = 0;
		            	    	}
		            	    	
								lifecount++;
								Log.d("Life Count =====>"," = "+lifecount);
								checklife();
							}
							else
							{
								shootcount++;
								mExplosionSound.play();
							}
							
						fpsText.setText("SCORE : "+shootcount) ;
						
						sprite_baloon5[i].setVisible(false);
							
						}
				}
				}
					
					// Column six (x 450) follows the same rules.
					for(int i = 0 ; i< 8 ; i++)
					{
						if(sprite_baloon6[i].isVisible() && sprite_baloon6[i].getParent() != null)
						{
							float rightX = sprite_baloon6[i].getX()+texture_baloon_red.getWidth()-5;
							float leftX = sprite_baloon6[i].getX();
							float bottomY = sprite_baloon6[i].getY()+texture_baloon_red.getWidth()-5;
							float topY = sprite_baloon6[i].getY();
							
							
		               if(pSceneTouchEvent.getY() <= bottomY && pSceneTouchEvent.getY() >= topY && pSceneTouchEvent.getX() <=rightX && pSceneTouchEvent.getX() >= leftX)
						{
		            	    if( i == level_color_num || i == 4)
							{
		            	    	 if(shootcount > 10)
		            	    	{
		            	    		shootcount = shootcount -10;
		            	    	}
		            	    	else
		            	    	{
		            	    		shootcount = 0;
		            	    	}
		            	    	
								lifecount++;
								Log.d("Life Count =====>"," = "+lifecount);
								checklife();
							}
							else
							{
								shootcount++;
								mExplosionSound.play();
							}
							
						fpsText.setText("SCORE : "+shootcount) ;
						
						sprite_baloon6[i].setVisible(false);
							
						}
				}
				}
					
					// Column seven (x 540) follows the same rules.
					for(int i = 0 ; i< 8 ; i++)
					{
						if(sprite_baloon7[i].isVisible() && sprite_baloon7[i].getParent() != null)
						{
							float rightX = sprite_baloon7[i].getX()+texture_baloon_red.getWidth()-5;
							float leftX = sprite_baloon7[i].getX();
							float bottomY = sprite_baloon7[i].getY()+texture_baloon_red.getWidth()-5;
							float topY = sprite_baloon7[i].getY();
							
							
		               if(pSceneTouchEvent.getY() <= bottomY && pSceneTouchEvent.getY() >= topY && pSceneTouchEvent.getX() <=rightX && pSceneTouchEvent.getX() >= leftX)
						{
		            	    if( i == level_color_num || i == 4)
							{
		            	    	 if(shootcount > 10)
		            	    	{
		            	    		shootcount = shootcount -10;
		            	    	}
		            	    	else
		            	    	{
		            	    		shootcount = 0;
		            	    	}
		            	    	
							
								lifecount++;
								Log.d("Life Count =====>"," = "+lifecount);
								checklife();
							}
							else
							{
								shootcount++;
								mExplosionSound.play();
							}
							
						fpsText.setText("SCORE : "+shootcount) ;
						
						sprite_baloon7[i].setVisible(false);
							
						}
				}
				}
					
					// Column eight (x 630) follows the same rules.
					for(int i = 0 ; i< 8 ; i++)
					{
						if(sprite_baloon8[i].isVisible() && sprite_baloon8[i].getParent() != null)
						{
							float rightX = sprite_baloon8[i].getX()+texture_baloon_red.getWidth()-5;
							float leftX = sprite_baloon8[i].getX();
							float bottomY = sprite_baloon8[i].getY()+texture_baloon_red.getWidth()-5;
							float topY = sprite_baloon8[i].getY();
							
							
		               if(pSceneTouchEvent.getY() <= bottomY && pSceneTouchEvent.getY() >= topY && pSceneTouchEvent.getX() <=rightX && pSceneTouchEvent.getX() >= leftX)
						{
		            	    if( i == level_color_num || i == 4)
							{
		            	    	 if(shootcount > 10)
		            	    	{
		            	    		shootcount = shootcount -10;
		            	    	}
		            	    	else
		            	    	{
		            	    		shootcount = 0;
		            	    	}
		            	    	
							
								lifecount++;
								Log.d("Life Count =====>"," = "+lifecount);
								checklife();
							}
							else
							{
								shootcount++;
								mExplosionSound.play();
							}
							
							
						fpsText.setText("SCORE : "+shootcount) ;
						
						sprite_baloon8[i].setVisible(false);
							
						}
				}
				}
					
					
					// The score button is checked after the balloons. It becomes visible only when
					// the round ends, at which point every balloon is already hidden.
					if(scorebutton.isVisible())
				 	{
					 		// With the button at (350, 220) its tap area covers x 355 to 410 and y
					 		// 220 to 280.
					 		float rightX = scorebutton.getX()+60;
					 		float leftX = scorebutton.getX()+5;
					 		float bottomY = scorebutton.getY()+60;
					 		float topY = scorebutton.getY();
					 		if(pSceneTouchEvent.getY() <= bottomY && pSceneTouchEvent.getY() >= topY && pSceneTouchEvent.getX() <=rightX && pSceneTouchEvent.getX() >= leftX)
					 		{
					 			
					 			scorebutton.setVisible(false);
					 			// The score goes to showscore through its static finalcount field
					 			// before that activity starts. finish then removes this round from
					 			// the back stack.
					 			showscore.finalcount = shootcount;
					 			Intent i = new Intent(BalloonAndEngine_Level_Brown_Pink.this, showscore.class);
					 			startActivity(i);
					 			finish();
					 		}
					
					}
				}

						// Every touch is reported as handled, including moves and releases that
						// were ignored.
						return true;
				}
	});
		
		return this.scene;	
		
	}
	
	
	/**
	 * Each call uses a new Random and nextInt(8) to pick an index from 0 to 7. The index is stored
	 * in random_num1 so the worker's next penalty check tests the colour of the sprite returned
	 * here, which may be the same sprite as before.
	 */
	public Sprite random_sprite1() {
        random_num1 = new Random().nextInt(8);
		return sprite_baloon[random_num1];
	}
	
	
	/**
	 * The pickers for columns two to eight work the same way on their own pool and random_num
	 * field.
	 */
	public Sprite random_sprite2() {
        random_num2 = new Random().nextInt(8);
		return sprite_baloon2[random_num2];
	}
	public Sprite random_sprite3() {
        random_num3 = new Random().nextInt(8);
		return sprite_baloon3[random_num3];
	}
	public Sprite random_sprite4() {
        random_num4 = new Random().nextInt(8);
		return sprite_baloon4[random_num4];
	}
	
	
	public Sprite random_sprite5() {
        random_num5 = new Random().nextInt(8);
		return sprite_baloon5[random_num5];
	}
	public Sprite random_sprite6() {
        random_num6 = new Random().nextInt(8);
		return sprite_baloon6[random_num6];
	}
	public Sprite random_sprite7() {
        random_num7 = new Random().nextInt(8);
		return sprite_baloon7[random_num7];
	}
	public Sprite random_sprite8() {
        random_num8 = new Random().nextInt(8);
		return sprite_baloon8[random_num8];
	}

	/**
	 * All setup happens in onLoadScene, so nothing is left to do once loading completes.
	 */
	@Override
	public void onLoadComplete() 
	{

	}

	@Override
	protected void onDestroy()
	{
		// Setting current to end makes every worker loop fail its condition on the next pass, so
		// the threads stop once the activity is destroyed.
		current=end;
		super.onDestroy();
	}
        
    /**
     * The worker for column one (x 10). The constructor runs on the creating thread, attaching the
     * first sprite and binding the Handler to that thread's Looper. run then loops on its own
     * thread, sleeping and posting one move message per pass.
     */
    public class movefirst implements  Runnable
	{
		Sprite s1;
		
		public movefirst(Sprite s)
		{
			s1=s;
			// The first sprite is attached here, before the thread starts, so a balloon is in the
			// scene from the first frame. Later sprites come in through swapBalloon.
			scene.attachChild(s1);
			
		}

		/**
		 * Each message lifts the current sprite by one pixel and checks the time limit. The worker
		 * thread only sleeps and posts, so each move happens on the Handler's thread.
		 */
		Handler handler = new Handler()
		 {
	         @Override
	         public void handleMessage(Message msg)
	         {
	        	 // Lowering y moves the sprite up, because scene y grows from the top of the
	        	 // screen downward.
	        	 s1.setPosition(s1.getX(), s1.getY()-1);
	     		checkEnd();
	        	 
	         }
	     };
		

		
	
		

		@Override
		public   void  run() 
		{
			// The time limit is checked once before the loop, in case the two minutes have already
			// passed.
			checkEnd();
			
			// The loop stops when the round ends, either through current or through the wall
			// clock. The y bound ends it only if the sprite is below 10 when tested, since a
			// sprite at 15 or less is normally recycled first.
			while(s1.getY()>10 && current < end && (System.currentTimeMillis() < end))
			{
				try 
				{
					// While the balloon is still rising (y above 15) and has not been popped, the
					// only work is the sleep and move below.
					if(s1.getY() > 15 && s1.isVisible())
					{
						
					}
					else
					{
						// Reaching this branch means the balloon either reached the top (y at 15
						// or less) or was hidden by a tap or by the end of the round.
						Log.d("THread is....","Running.............");
						
						// A balloon that reaches the top still visible and not brown or pink costs
						// a life. For example, blue (1) escaping loses a life, while pink (4)
						// escaping or any popped, invisible balloon costs nothing.
						if((s1.isVisible()) && !( (random_num1 == level_color_num)  || (random_num1 == 4))){
							synchronized (BalloonAndEngine_Level_Brown_Pink.this) {
							lifecount++;
							Log.d("Life Count =====>"," = "+lifecount);
							checklife();
							}
						}
						// After the round ends every sprite is hidden, so every worker lands here
						// and leaves instead of recycling balloons.
						if (current >= end) break;
					
					
						
				// The outgoing sprite is moved back to the column start with its modifiers cleared
				// and reset, so it is ready if the picker chooses it again.
				s1.setPosition(10, 470);
				s1.clearEntityModifiers();
				s1.reset();
			    // The swap detaches the old sprite before attaching the pick, because the pick may
			    // return this same sprite. That leaves it in the scene exactly once.
			    final Sprite oldsprite = s1;
			    
			    // random_sprite1 also updates random_num1, which keeps the penalty test in step
			    // with the new sprite.
			    final Sprite newsprite = random_sprite1();
			    s1=newsprite;
			    swapBalloon(oldsprite, s1);
			    // The new sprite is placed at the column start whether or not it has been used
			    // before.
			    s1.setPosition(10, 470);
				}
				
					// The sleep sets the rise speed. The climb from 470 to 15 is 455 steps, so at
					// about 25 ms a step a column-one balloon takes over eleven seconds to escape.
					Thread.sleep(25);
					// obtainMessage takes a pooled Message, so the steady posting does not
					// allocate a new one each time.
					handler.sendMessage(handler.obtainMessage());
					 
				 }
				catch (Exception e) {
					// Any exception, including an interrupted sleep, is logged and the loop goes
					// on, so only its condition or the break can stop the worker.
					Log.d("Error=============>",e.toString());
				}
			}
		}
	}
	
	
	/**
	 * The column-two worker (x 90). Its 15 ms sleep makes it the fastest column, at about seven
	 * seconds from the bottom to the top.
	 */
	public class movesecond implements  Runnable
	{
		Sprite s2;
		
		public movesecond(Sprite s)
		{
		    s2=s;
			// This constructor, unlike column one's, sets the start position explicitly before
			// attaching.
			s2.setPosition(90, 470);
			scene.attachChild(s2);
			
		}

		Handler handler = new Handler()
		 {
	         @Override
	         public void handleMessage(Message msg)
	         {
	        	 s2.setPosition(s2.getX(), s2.getY()-1);
	     		checkEnd();
	         }
	     };
		
		
		@Override
		public   void  run() 
		{
			checkEnd();
			
			while(s2.getY()>10 && current < end && (System.currentTimeMillis() < end))
			{
				try {
					if(s2.getY() > 15 && s2.isVisible())
					{
						
					}
					else
					{
							// The penalty test uses random_num2, which random_sprite2 keeps in
							// step with s2.
							if((s2.isVisible()) && !( (random_num2 == level_color_num)  || (random_num2 == 4))){
								synchronized (BalloonAndEngine_Level_Brown_Pink.this) {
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
			    s2=newsprite;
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
	}
	
	
	/**
	 * The column-three worker (x 180), with a 23 ms sleep per pixel.
	 */
	public class movethird implements  Runnable
	{
		Sprite s3;
		
		public movethird(Sprite s)
		{
		    s3=s;
			s3.setPosition(180, 470);
			scene.attachChild(s3);
			
		}

		Handler handler = new Handler()
		 {
	         @Override
	         public void handleMessage(Message msg)
	         {
	        	 s3.setPosition(s3.getX(), s3.getY()-1);
	     		checkEnd();

	         }
	     };
		
		
		
		@Override
		public   void  run() 
		{
			checkEnd();
			while(s3.getY()>10  && current < end && (System.currentTimeMillis() < end))
			{
				try {
					if(s3.getY() > 15 && s3.isVisible())
					{
						
					}
					else
					{
							if( (s3.isVisible()) && !( (random_num3 == level_color_num)  || (random_num3 == 4))){
								synchronized (BalloonAndEngine_Level_Brown_Pink.this) {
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
			    s3=newsprite;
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
	}
		
		/**
		 * The column-four worker (x 270), with a 16 ms sleep per pixel.
		 */
		public class movefourth implements  Runnable
		{
			Sprite s4;
			
			
			public movefourth(Sprite s)
			{
			    s4=s;
				s4.setPosition(270, 470);
				scene.attachChild(s4);	
			}

			Handler handler = new Handler()
			 {
		         @Override
		         public void handleMessage(Message msg)
		         {
		        	 s4.setPosition(s4.getX(), s4.getY()-1);
		     		checkEnd();

		         }
		     };
			
			
			
			@Override
			public   void  run() 
			{
				checkEnd();
				while(s4.getY()>10 && current < end && (System.currentTimeMillis() < end))
				{
					try {
						if(s4.getY() > 15 && s4.isVisible())
						{
							
						}
						else
						{
							if((s4.isVisible()) && !( (random_num4 == level_color_num)  || (random_num4 == 4))){
								synchronized (BalloonAndEngine_Level_Brown_Pink.this) {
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
					    s4=newsprite;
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
		}
		
		
		
		/**
		 * The column-five worker (x 360), with a 17 ms sleep per pixel.
		 */
		public class movefifth implements  Runnable
		{
			Sprite s5;
			
			
			public movefifth(Sprite s)
			{
			    s5=s;
				s5.setPosition(360, 470);
				scene.attachChild(s5);	
			}

			Handler handler = new Handler()
			 {
		         @Override
		         public void handleMessage(Message msg)
		         {
		        	 s5.setPosition(s5.getX(), s5.getY()-1);
		     		checkEnd();

		         }
		     };
			
			
			
			@Override
			public   void  run() 
			{
				checkEnd();
				while(s5.getY()>10  && current < end && (System.currentTimeMillis() < end))
				{
					try 
					{
						if(s5.getY() > 15 && s5.isVisible())
						{
							
						}
						else
						{
							if( (s5.isVisible()) && !( (random_num5 == level_color_num)  || (random_num5 == 4))){
								synchronized (BalloonAndEngine_Level_Brown_Pink.this) {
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
					    s5=newsprite;
					    swapBalloon(oldsprite, s5);
					   s5.setPosition(360, 470);
					}
						Thread.sleep(17);
						handler.sendMessage(handler.obtainMessage());
						
					}
					catch (Exception e) {
						Log.d("Error=============>", e.toString());
					}
				}
			}		
		}
		
		
		/**
		 * The column-six worker (x 450), with a 24 ms sleep per pixel.
		 */
		public class movesixth implements  Runnable
		{
			Sprite s6;
			
			
			public movesixth(Sprite s)
			{
			    s6=s;
				s6.setPosition(450, 470);
				scene.attachChild(s6);	
			}

			Handler handler = new Handler()
			 {
		         @Override
		         public void handleMessage(Message msg)
		         {
		        	 s6.setPosition(s6.getX(), s6.getY()-1);
		     		checkEnd();

		         }
		     };
			
			
			
			@Override
			public   void  run() 
			{
				checkEnd();
				while(s6.getY()>10 && current < end && (System.currentTimeMillis() < end))
				{
					try {
						if(s6.getY() > 15 && s6.isVisible())
						{
							
						}
						else
						{
							if( (s6.isVisible()) && !( (random_num6 == level_color_num)  || (random_num6 == 4))){
								synchronized (BalloonAndEngine_Level_Brown_Pink.this) {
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
					    s6=newsprite;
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
		}
		
		
		/**
		 * The column-seven worker (x 540), with a 24 ms sleep per pixel.
		 */
		public class moveseventh implements  Runnable
		{
			Sprite s7;
			
			
			public moveseventh(Sprite s)
			{
			    s7=s;
				s7.setPosition(540, 470);
				scene.attachChild(s7);	
			}

			Handler handler = new Handler()
			 {
		         @Override
		         public void handleMessage(Message msg)
		         {
		        	 s7.setPosition(s7.getX(), s7.getY()-1);
		     		checkEnd();

		         }
		     };
			
			
			
			@Override
			public   void  run() 
			{
				checkEnd();
				while(s7.getY()>10  && current < end && (System.currentTimeMillis() < end))
				{
					try
					{
						if(s7.getY() > 15 && s7.isVisible())
						{
							
						}
						else
						{
							if( (s7.isVisible()) && !( (random_num7 == level_color_num)  || (random_num7 == 4))){
								synchronized (BalloonAndEngine_Level_Brown_Pink.this) {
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
					    s7=newsprite;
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
		}
		
		
		/**
		 * The column-eight worker (x 630), with a 23 ms sleep per pixel.
		 */
		public class moveeightth implements  Runnable
		{
			Sprite s8;
			
			
			public moveeightth(Sprite s)
			{
			    s8=s;
				s8.setPosition(630, 470);
				scene.attachChild(s8);	
			}

			Handler handler = new Handler()
			 {
		         @Override
		         public void handleMessage(Message msg)
		         {
		        	 s8.setPosition(s8.getX(), s8.getY()-1);
		     		checkEnd();

		         }
		     };
			
			
			@Override
			public   void  run() 
			{
				checkEnd();
				while(s8.getY()>10 && current < end && (System.currentTimeMillis() < end))
				{
					try
					{
						if(s8.getY() > 15 && s8.isVisible())
						{
							
						}
						else
						{
							if((s8.isVisible()) && !( (random_num8 == level_color_num)  || (random_num8 == 4))){
								synchronized (BalloonAndEngine_Level_Brown_Pink.this) {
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
					    s8=newsprite;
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
		}
		
    		
			
			/**
			 * Detaches the old balloon and attaches the new one on the update thread, which owns the
			 * scene's child list. Detach runs first, so both may be the same sprite.
			 */
			private void swapBalloon(final Sprite oldSprite, final Sprite newSprite)
			{
				// The swap is queued for the engine's update thread, so it happens after the
				// worker that asked for it has moved on.
				mEngine.runOnUpdateThread(new Runnable()
				{
					public void run()
					{
						// Because detach runs before attach, passing the same sprite twice leaves
						// it attached exactly once.
						scene.detachChild(oldSprite);
						scene.attachChild(newSprite);
					}
				});
			}

			/**
			 * checklife maps lifecount to the hearts and is called inside the activity lock, from
			 * both the touch handler and the workers. Values above 3 match no branch, so losses
			 * reported after the round has ended change nothing on screen.
			 */
			public void checklife()
			{	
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
					// The ad is shown through showInterstitial, which moves the call onto the UI
					// thread; checklife itself may run on a worker thread.
					showInterstitial();
					sprite_heart.setVisible(false);
				 
				 // Setting current to end stops all eight worker loops and stops checkEnd from
				 // ending the round a second time when the clock runs out.
				 current=end;
				 	
				 	// The check is needed because in silent and vibrate modes the music was never
				 	// started.
				 	if(mMusic.isPlaying())
				 	{
				 		mMusic.stop();
				 	}
				 	
				 	
						mStopSound.play();
						
						// Every sprite in every pool is hidden, so taps no longer hit anything and
						// each worker takes its break path.
						for(int i = 0 ; i< 8 ; i++ )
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
						// The score button is now the only touch target left, and tapping it opens
						// the score screen.
						scorebutton.setVisible(true);
					 	
						
			}
			}

		  /**
		   * The time limit here is the wall clock compared with end; setting current does not make
		   * it fire. It fires once: the first firing sets current to end. It is called at the start
		   * of each worker and on every movement message.
		   */
		  public void checkEnd()
		  {
		 	 
		 	 // Both conditions are needed. The clock must have passed end, and current must still
		 	 // be below end, which is false once lives, Back or onDestroy have already ended the
		 	 // round.
		 	 if(System.currentTimeMillis() > end && current < end)
		 	 {
		 		current=end;
		 		// These are the same end-of-round steps as a third lost life, except that no heart
		 		// is hidden and lifecount is left as it is.
		 		showInterstitial();
		 		if(mMusic.isPlaying())
			 	{
			 		mMusic.stop();
			 	}
		 		mStopSound.play();
		 		
		 		for(int i = 0 ; i< 8 ; i++ )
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
		    public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) 
		 	{
		 		// Back stops the loops through current, stops the music and closes the activity.
		 		// Only Back is consumed; other keys, such as volume, go on to the default handling.
		 		if(pKeyCode == KeyEvent.KEYCODE_BACK )
		 		{
		 			showInterstitial();
		 			 current=end;
		 			if(mMusic.isPlaying())
		 			{
		 				mMusic.stop();
		 			}
		 			finish();
		 			
		 		}
		        // Back is consumed here, while any other key is handed to the superclass and
		        // returns whatever it decides.
		        return pKeyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(pKeyCode, pEvent);
		    }
		 	 
		 	/**
		 	 * The request registers the emulator and one listed device as test devices. loadAd
		 	 * fetches the ad in the background, and isLoaded later reports whether it is ready.
		 	 */
		 	public void loadInterstitial() {
		 	    // Load the ad.
		 	    AdRequest adRequest = new AdRequest.Builder()
		 	        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		 	        .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
		 	        .build();
		 	    interstitialAd.loadAd(adRequest);
		 	  }

		 	 

		 	 /** Shows the interstitial ad if it is available. */
		 	 public void showInterstitial() {
		 	    // The body is posted to the UI thread because callers include the worker threads
		 	    // and the move handlers, and the ad is shown from the main thread.
		 	    runOnUiThread(new Runnable() {
		 	    	public void run() {
		 	    		// If the ad has not finished loading, nothing is shown and the skip is
		 	    		// only logged.
		 	    		if (interstitialAd.isLoaded()) {
		 	    		  interstitialAd.show();
		 	    		} else {
		 	    		  Log.d(LOG_TAG, "Interstitial ad was not ready to be shown.");
		 	    		}
		 	    	}
		 	    });
		 	  }

		 	  /** Gets a string error reason from an error code. */
		 	  private String getErrorReason(int errorCode) {
		 	    // Any code not listed leaves the empty string, so the failure log then reads
		 	    // "onAdFailedToLoad ()".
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
