/*
 * A timed balloon-popping level built on AndEngine. Tapping any balloon except the yellow one
 * scores a point, while tapping a yellow one or letting a non-yellow balloon escape costs one of
 * three lives. The activity loads sounds chosen by the ringer mode, plus textures and a font, then
 * builds a scene with eight columns; each column owns eight sprites of different colours, of which
 * one at a time rises. Each column runs its own thread that sleeps a few milliseconds and posts a
 * message to a Handler that lifts the sprite by one pixel; when the sprite nears the top or is
 * popped, the thread swaps in a randomly drawn sprite of the same column. The touch listener, the
 * column threads and the back key share the score, the life count and the current/end pair, whose
 * equality marks the game as over. After three lives or two minutes the game hides every balloon
 * and shows a score button that passes the score to showscore through a static field.
 */
package com.ralvador.level_1;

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
 * Holds all game state in plain fields shared by the update thread, the thread running
 * onLoadScene, eight column threads and their handlers. The touch listener and the life-losing
 * branch of each column thread lock on the activity instance, so a tap and an escape never change
 * lifecount and shootcount at the same moment.
 */
public class BalloonAndEngine_Level_Yellow extends BaseGameActivity{

	/**
	 * Scene coordinates run 0..720 across and 0..480 down, with y growing downward, which is why
	 * balloons start at y 470 near the bottom and rise by decreasing y.
	 */
	private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 480;

	// ===========================================================
	// Fields
	// ===========================================================
	int x;
	int y;

	//random functions =============================================================
	int random_num1=7;
	/**
	 * Like random_num1 above, each random_numN holds the index, 0 to 7, of the sprite
	 * random_spriteN last drew for column N. Index 7 is the yellow sprite in every column, and
	 * each column thread compares its field with 7 to spare a life when the escaping balloon is
	 * yellow.
	 */
	int random_num2=1;
	int random_num3=7;
	int random_num4=0;
	int random_num5=7;
	int random_num6=3;
	int random_num7=2;
	int random_num8=7;
	//random functions ---------------- END ---------------------------------------------- 
	
	int lifecount=0; //Count of number of Lifes to End the game
	/**
	 * Rises by one per non-yellow pop and drops by ten, floored at zero, per yellow pop; it is the
	 * value handed to showscore.
	 */
	int shootcount=0; //Count of number of Shoots Fired
	/**
	 * Set when the activity object is constructed, so the two-minute clock starts then, not when
	 * the scene first appears.
	 */
	long start=System.currentTimeMillis();
	/**
	 * Serves only as a game-over flag: it keeps its construction time until checklife, checkEnd,
	 * onKeyDown or onDestroy sets it to end, and every column loop and checkEnd test current<end
	 * to see whether play goes on.
	 */
	long current=System.currentTimeMillis();
	/**
	 * 120000 ms after start; once the wall clock passes it, the next checkEnd ends the game and
	 * the column loops' clock test fails.
	 */
	long end=start+120000L;// 2 minutes
	
	
	private Camera mCamera;
	/**
	 * Built in onLoadScene before any column runnable is created, because each runnable's
	 * constructor attaches its first sprite to it.
	 */
	private Scene scene;

	//SPRITS RUNNING ===========================================================================
	private Sprite[] sprite_baloon = new Sprite[8];
	/**
	 * Each of these eight arrays is one column. Slot i holds the same colour in every column, from
	 * acqua at 0 to yellow at 7, and every sprite of a column is created at that column's x.
	 */
	private Sprite[] sprite_baloon2 = new Sprite[8];
	private Sprite[] sprite_baloon3 = new Sprite[8];
	private Sprite[] sprite_baloon4 = new Sprite[8];
	private Sprite[] sprite_baloon5 = new Sprite[8];
	private Sprite[] sprite_baloon6 = new Sprite[8];
	private Sprite[] sprite_baloon7 = new Sprite[8];
	private Sprite[] sprite_baloon8 = new Sprite[8];
	//SPRITS RUNNING ---------------- END  ----------------------------------------------------

	//Background IMAGES===========================================================================
	public TextureRegion textureRegion_background;
	private BitmapTextureAtlas texture_background;
	private Sprite sprite_background;
	//Background IMAGES ---------------- END -------------------------------------------------
	
	//baloon IMAGES==================================================================================
	public TextureRegion textureRegion_baloon_acqua;
	public TextureRegion textureRegion_baloon_blue;
	public TextureRegion textureRegion_baloon_brown;
	public TextureRegion textureRegion_baloon_green;
	public TextureRegion textureRegion_baloon_pink;
	public TextureRegion textureRegion_baloon_purple;
	public TextureRegion textureRegion_baloon_red;
	public TextureRegion textureRegion_baloon_yellow;

	/**
	 * Each balloon colour gets its own 64x64 atlas. The touch test uses the red atlas width as the
	 * hit size for every balloon, which works because all eight atlases have the same size and are
	 * square.
	 */
	private BitmapTextureAtlas texture_baloon_acqua;
	private BitmapTextureAtlas texture_baloon_blue;
	private BitmapTextureAtlas texture_baloon_brown;
	private BitmapTextureAtlas texture_baloon_green;
	private BitmapTextureAtlas texture_baloon_pink;
	private BitmapTextureAtlas texture_baloon_purple;
	private BitmapTextureAtlas texture_baloon_red;
	private BitmapTextureAtlas texture_baloon_yellow;
	//baloonu IMAGES --------------END-----------------------------------------------------------

	//HEART IMAGES=========================================================================
	public TextureRegion textureRegion_heart;
	private BitmapTextureAtlas texture_heart;
	/**
	 * Three life markers stacked at x 688; checklife hides heart3, then heart2, then heart as
	 * lives are lost.
	 */
	private Sprite sprite_heart,sprite_heart2,sprite_heart3;
	//HEART IMAGES --------------END-----------------------------------------------------------


	//CONTROLS FONT STYLING==========================
	private Font mFont;
	/**
	 * Declared as Texture but assigned a 128x128 BitmapTextureAtlas in onLoadResources; it backs
	 * mFont, the font of the score text.
	 */
	private Texture mFontTexture;
	//CONTROLS FONT STYLING--------END--------
	
	//SCORE BUTTON IMAGE=========================================================================
	public TextureRegion scorebuttonTextureRegion;
	private BitmapTextureAtlas scorebuttonTexture;
	/**
	 * Stays hidden until the game ends; while it is hidden, the listener ignores taps on its area.
	 */
	private Sprite scorebutton;
	//SCORE BUTTON IMAGE --------------END-----------------------------------------------------------

	
	
	//SOUND CONTROLS INITIALIATION================
	private Sound mExplosionSound;
	/**
	 * mExplosionSound plays on each scoring pop, mLooserSound on each of the first two lost lives,
	 * mStopSound at game over, and mMusic is the background track that the end paths stop if it is
	 * playing.
	 */
	private Sound mLooserSound;
	private Sound mStopSound;
	private Music mMusic;
	//SOUND CONTROLS INITIALIATION------END----

	//Functions ================================================================================
	@Override
	public Engine onLoadEngine() {
		
		// The camera covers exactly the logical 720x480 area, and RatioResolutionPolicy scales it
		// to the screen while keeping that aspect ratio. Music and sound are switched on because
		// onLoadResources asks the engine for its music and sound managers.
		this.mCamera = new Camera(0,0,CAMERA_WIDTH, CAMERA_HEIGHT);
		
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT),this.mCamera).setNeedsMusic(true).setNeedsSound(true));
	}
	
	
/**
 * Runs before onLoadScene. It starts loading the interstitial, loads sounds according to the
 * ringer mode, then creates and loads every texture and the font that onLoadScene turns into
 * sprites and text.
 */
@Override
public void onLoadResources() {
	
	// The ad is requested here, well before any end path calls showInterstitial, so it has time to
	// load in the background.
	interstitialAd = new InterstitialAd(this);
    interstitialAd.setAdUnitId(AD_UNIT_ID);
    loadInterstitial();

    interstitialAd.setAdListener(new AdListener() {
        @Override
        public void onAdLoaded() {
            // The listener only logs load results; showInterstitial checks isLoaded itself.
            Log.d(LOG_TAG, "onAdLoaded");
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            // getErrorReason turns the SDK's numeric code into short text for this log line.
            String message = String.format("onAdFailedToLoad (%s)",
                    getErrorReason(errorCode));
            Log.d(LOG_TAG, message);
        }
    });

	// Asset names below are relative to these folders, so images are read from gfx/ and sound
	// files from mfx/.
	BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
	SoundFactory.setAssetBasePath("mfx/");
	
	//CHECK MOBILE MODE DYNAMICALLY =============
		 AudioManager audiomanager =((AudioManager)getSystemService(AUDIO_SERVICE));
		    // The ringer mode is read once, so changing it during the level does not change which
		    // sounds are used.
		    int mode = audiomanager.getRingerMode();
		    
		    //MOBILE MODE CHECKING -------END -------------
		    //setting sound mode dynamically ---------------------------------------------------------------------------------   

		    switch (mode){
		     // Silent and vibrate modes fill every sound slot and the music with the same maun.mp3
		     // file and never start the music, so the later play, isPlaying and stop calls still
		     // have objects to act on.
		     case AudioManager.RINGER_MODE_SILENT:
		      Log.i("MyApp","Silent mode");
		      
		      try {
					mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
					mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3" );
					mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3" );
					
					//MUSIC FX =============================================================
					MusicFactory.setAssetBasePath("mfx/");
					this.mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "maun.mp3");
					this.mMusic.setLooping(false);
					//MUSIC FX-------------END--------------------------------------

				} catch (IOException e) {
					// A failed load is only logged, and the rest of resource loading goes on.
					Log.d("Eroor IO", "e"+e);
				}
		     
		     break;
		     
		     case AudioManager.RINGER_MODE_VIBRATE:
		      Log.i("MyApp","Vibrate mode");
		      
		      try {
					mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
					mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3" );
					mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3" );
					
					//MUSIC FX =============================================================
					MusicFactory.setAssetBasePath("mfx/");
					this.mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "maun.mp3");
					this.mMusic.setLooping(false);
					//MUSIC FX-------------END--------------------------------------

				} catch (IOException e) {
					Log.d("Eroor IO", "e"+e);
				}
			
		     
		     break;
		     
		     // Only normal mode loads the distinct effects and starts the looping background
		     // track, and it does so here, before the scene exists.
		     case AudioManager.RINGER_MODE_NORMAL:
		      Log.i("MyApp","Normal mode");


				try {
					mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "slap_2.mp3");
					mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "looser.mp3" );
					mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "shipbell.mp3" );
					
					//MUSIC FX
					MusicFactory.setAssetBasePath("mfx/");
					this.mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "inside_scene_1.mp3");
					this.mMusic.setLooping(true);
					//MUSIC FX-------------END

					this.mMusic.play();					
					
				} catch (IOException e) {
					Log.d("Eroor IO", "e"+e);
				}
				
		     
		     break;
		     

		    }
		    
		    //-----setting sound mode dynamically ---------- END ------------------------------------------------------       
	
	
	//Background IMAGES LOADING ======================================================
	this.texture_background = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	// The background atlas is 1024x1024 so the whole image fits at offset 0,0; onLoadScene places
	// the sprite with its corner at the scene origin.
	this.textureRegion_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_background,this, "baloon_background.png", 0, 0);
	this.mEngine.getTextureManager().loadTexture(this.texture_background);
	//Background IMAGES LOADING -----------END ---------------------------------------
	
	//baloon IMAGES LOADING ======================================================
	this.texture_baloon_acqua = new BitmapTextureAtlas(64,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	this.textureRegion_baloon_acqua = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_acqua, this, "baloon_acqua.png",	0, 0);
	this.mEngine.getTextureManager().loadTexture(this.texture_baloon_acqua);

	this.texture_baloon_blue = new BitmapTextureAtlas(64,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	this.textureRegion_baloon_blue = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_blue, this, "baloon_blue.png",	0, 0);
	this.mEngine.getTextureManager().loadTexture(this.texture_baloon_blue);

	this.texture_baloon_brown = new BitmapTextureAtlas(64,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	this.textureRegion_baloon_brown = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_brown, this, "baloon_brown.png",	0, 0);
	this.mEngine.getTextureManager().loadTexture(this.texture_baloon_brown);

	this.texture_baloon_green = new BitmapTextureAtlas(64,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	this.textureRegion_baloon_green = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_green, this, "baloon_green.png",	0, 0);
	this.mEngine.getTextureManager().loadTexture(this.texture_baloon_green);

	this.texture_baloon_pink = new BitmapTextureAtlas(64,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	this.textureRegion_baloon_pink = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_pink, this, "baloon_pink.png",	0, 0);
	this.mEngine.getTextureManager().loadTexture(this.texture_baloon_pink);

	this.texture_baloon_purple = new BitmapTextureAtlas(64,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	this.textureRegion_baloon_purple = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_purple, this, "baloon_purple.png",	0, 0);
	this.mEngine.getTextureManager().loadTexture(this.texture_baloon_purple);

	this.texture_baloon_red = new BitmapTextureAtlas(64,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	this.textureRegion_baloon_red = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_red, this, "baloon_red.png",	0, 0);
	this.mEngine.getTextureManager().loadTexture(this.texture_baloon_red);

	this.texture_baloon_yellow = new BitmapTextureAtlas(64,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	this.textureRegion_baloon_yellow = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_yellow, this, "baloon_yellow.png",	0, 0);
	this.mEngine.getTextureManager().loadTexture(this.texture_baloon_yellow);
	//baloon IMAGES LOADING -----------END ---------------------------------------
	
	
	//HEART IMAGES LOADING ======================================================
	this.texture_heart = new BitmapTextureAtlas(32, 32, TextureOptions.BILINEAR);
	// One 32x32 region serves all three heart sprites.
	this.textureRegion_heart = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_heart,this, "small_heart.png", 0, 0);
	this.mEngine.getTextureManager().loadTexture(this.texture_heart);
	//HEART IMAGES LOADING -----------END ---------------------------------------
	
	//SCORE BUTTON IMAGE LOADING ======================================================
	this.scorebuttonTexture = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA );
	// A 64x64 image; the listener's hit box for the button, x+5 to x+60 and y to y+60, lies within
	// it.
	this.scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset( this.scorebuttonTexture, this, "score_button.png", 0, 0 );
	this.mEngine.getTextureManager().loadTexture( this.scorebuttonTexture );
	//SCORE BUTTON IMAGE LOADING -----------END ---------------------------------------
	
	
	
	this.mFontTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
	// An antialiased bold white font of size 20 drawn into the atlas above; the score text is its
	// only user in this class.
	this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, true, Color.WHITE);

	this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
	this.mEngine.getFontManager().loadFont(this.mFont);
	
}

/**
 * Builds the scene in attach order, which is draw order: the background first, then the hearts,
 * the hidden score button and the score text, and last the balloon columns, whose threads start
 * before the touch listener is registered.
 */
@Override
public Scene onLoadScene() {
	// Tells the player the rule that the touch listener enforces: a yellow balloon costs a life
	// instead of scoring.
	Toast.makeText(getApplicationContext(), "Don't Touch the Yellow Balloon",Toast.LENGTH_LONG).show();
	// FPSLogger runs on every engine update and logs the frame rate.
	this.mEngine.registerUpdateHandler(new FPSLogger());
	this.scene = new Scene();
	
	//Adding background  to Scene========================
	this.sprite_background = new Sprite(0, 0,this.textureRegion_background);	
	// Attached first so every later child is drawn over it.
	this.scene.attachChild(this.sprite_background);
	//Adding background  to Scene --------------END---------------------------------------
	
	//HEART IMAGES IN SCENE ===========================================================
	this.sprite_heart = new Sprite(688f, 50f,this.textureRegion_heart);	
	this.scene.attachChild(this.sprite_heart);
	this.sprite_heart2 = new Sprite(688f, 90f,this.textureRegion_heart);	
	this.scene.attachChild(this.sprite_heart2);
	this.sprite_heart3 = new Sprite(688f, 130f,this.textureRegion_heart);	
	this.scene.attachChild(this.sprite_heart3);
	//HEART IMAGES IN SCENE -------------------END-------------------------------
	
	//SCORE BUTTON IMAGES IN SCENE ===========================================================
	this.scorebutton = new Sprite(350f, 220f, this.scorebuttonTextureRegion);
	this.scene.attachChild(this.scorebutton);
	// Attached now but hidden; checklife or checkEnd makes it visible at game over, and only then
	// does the listener respond to it.
	this.scorebutton.setVisible(false);
	//SCORE BUTTON IMAGES IN SCENE -------------------END-------------------------------
	
	
	// Text
	final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont, "SCORE : ", "SCORE : XXXXX".length());
	this.scene.attachChild(fpsText);
	
	//******************* SPRITE LISTS ============================================
		
		//FIRST
	this.sprite_baloon[0] = new Sprite(10f, 470f, this.textureRegion_baloon_acqua);
	this.sprite_baloon[1] = new Sprite(10f, 470f, this.textureRegion_baloon_blue);	
	this.sprite_baloon[2] = new Sprite(10f, 470f, this.textureRegion_baloon_brown);	
	this.sprite_baloon[3] = new Sprite(10f, 470f, this.textureRegion_baloon_green);	
	this.sprite_baloon[4] = new Sprite(10f, 470f, this.textureRegion_baloon_pink);	
	this.sprite_baloon[5] = new Sprite(10f, 470f, this.textureRegion_baloon_purple);	
	this.sprite_baloon[6] = new Sprite(10f, 470f, this.textureRegion_baloon_red);	
	this.sprite_baloon[7] = new Sprite(10f, 470f, this.textureRegion_baloon_yellow);	

		//SECOND
	this.sprite_baloon2[0] = new Sprite(90f, 470f, this.textureRegion_baloon_acqua);
	this.sprite_baloon2[1] = new Sprite(90f, 470f, this.textureRegion_baloon_blue);
	this.sprite_baloon2[2] = new Sprite(90f, 470f, this.textureRegion_baloon_brown);
	this.sprite_baloon2[3] = new Sprite(90f, 470f, this.textureRegion_baloon_green);
	this.sprite_baloon2[4] = new Sprite(90f, 470f, this.textureRegion_baloon_pink);
	this.sprite_baloon2[5] = new Sprite(90f, 470f, this.textureRegion_baloon_purple);
	this.sprite_baloon2[6] = new Sprite(90f, 470f, this.textureRegion_baloon_red);
	this.sprite_baloon2[7] = new Sprite(90f, 470f, this.textureRegion_baloon_yellow);	

		//THIRD
	this.sprite_baloon3[0] = new Sprite(180f, 470f, this.textureRegion_baloon_acqua);
	this.sprite_baloon3[1] = new Sprite(180f, 470f, this.textureRegion_baloon_blue);
	this.sprite_baloon3[2] = new Sprite(180f, 470f, this.textureRegion_baloon_brown);
	this.sprite_baloon3[3] = new Sprite(180f, 470f, this.textureRegion_baloon_green);
	this.sprite_baloon3[4] = new Sprite(180f, 470f, this.textureRegion_baloon_pink);
	this.sprite_baloon3[5] = new Sprite(180f, 470f, this.textureRegion_baloon_purple);
	this.sprite_baloon3[6] = new Sprite(180f, 470f, this.textureRegion_baloon_red);
	this.sprite_baloon3[7] = new Sprite(180f, 470f, this.textureRegion_baloon_yellow);	
	
		//FOURTH
	this.sprite_baloon4[0] = new Sprite(270f, 470f, this.textureRegion_baloon_acqua);
	this.sprite_baloon4[1] = new Sprite(270f, 470f, this.textureRegion_baloon_blue);
	this.sprite_baloon4[2] = new Sprite(270f, 470f, this.textureRegion_baloon_brown);
	this.sprite_baloon4[3] = new Sprite(270f, 470f, this.textureRegion_baloon_green);
	this.sprite_baloon4[4] = new Sprite(270f, 470f, this.textureRegion_baloon_pink);
	this.sprite_baloon4[5] = new Sprite(270f, 470f, this.textureRegion_baloon_purple);
	this.sprite_baloon4[6] = new Sprite(270f, 470f, this.textureRegion_baloon_red);
	this.sprite_baloon4[7] = new Sprite(270f, 470f, this.textureRegion_baloon_yellow);
	
		//FIFH
	this.sprite_baloon5[0] = new Sprite(360f, 470f, this.textureRegion_baloon_acqua);
	this.sprite_baloon5[1] = new Sprite(360f, 470f, this.textureRegion_baloon_blue);
	this.sprite_baloon5[2] = new Sprite(360f, 470f, this.textureRegion_baloon_brown);
	this.sprite_baloon5[3] = new Sprite(360f, 470f, this.textureRegion_baloon_green);
	this.sprite_baloon5[4] = new Sprite(360f, 470f, this.textureRegion_baloon_pink);
	this.sprite_baloon5[5] = new Sprite(360f, 470f, this.textureRegion_baloon_purple);
	this.sprite_baloon5[6] = new Sprite(360f, 470f, this.textureRegion_baloon_red);
	this.sprite_baloon5[7] = new Sprite(360f, 470f, this.textureRegion_baloon_yellow);
	
		//SIXTH
	this.sprite_baloon6[0] = new Sprite(450f, 470f, this.textureRegion_baloon_acqua);
	this.sprite_baloon6[1] = new Sprite(450f, 470f, this.textureRegion_baloon_blue);
	this.sprite_baloon6[2] = new Sprite(450f, 470f, this.textureRegion_baloon_brown);
	this.sprite_baloon6[3] = new Sprite(450f, 470f, this.textureRegion_baloon_green);
	this.sprite_baloon6[4] = new Sprite(450f, 470f, this.textureRegion_baloon_pink);
	this.sprite_baloon6[5] = new Sprite(450f, 470f, this.textureRegion_baloon_purple);
	this.sprite_baloon6[6] = new Sprite(450f, 470f, this.textureRegion_baloon_red);
	this.sprite_baloon6[7] = new Sprite(450f, 470f, this.textureRegion_baloon_yellow);
	
	
		//SEVENTH
	this.sprite_baloon7[0] = new Sprite(540f, 470f, this.textureRegion_baloon_acqua);
	this.sprite_baloon7[1] = new Sprite(540f, 470f, this.textureRegion_baloon_blue);
	this.sprite_baloon7[2] = new Sprite(540f, 470f, this.textureRegion_baloon_brown);
	this.sprite_baloon7[3] = new Sprite(540f, 470f, this.textureRegion_baloon_green);
	this.sprite_baloon7[4] = new Sprite(540f, 470f, this.textureRegion_baloon_pink);
	this.sprite_baloon7[5] = new Sprite(540f, 470f, this.textureRegion_baloon_purple);
	this.sprite_baloon7[6] = new Sprite(540f, 470f, this.textureRegion_baloon_red);
	this.sprite_baloon7[7] = new Sprite(540f, 470f, this.textureRegion_baloon_yellow);
	
		//EIGHT
	this.sprite_baloon8[0] = new Sprite(630f, 470f, this.textureRegion_baloon_acqua);
	this.sprite_baloon8[1] = new Sprite(630f, 470f, this.textureRegion_baloon_blue);
	this.sprite_baloon8[2] = new Sprite(630f, 470f, this.textureRegion_baloon_brown);
	this.sprite_baloon8[3] = new Sprite(630f, 470f, this.textureRegion_baloon_green);
	this.sprite_baloon8[4] = new Sprite(630f, 470f, this.textureRegion_baloon_pink);
	this.sprite_baloon8[5] = new Sprite(630f, 470f, this.textureRegion_baloon_purple);
	this.sprite_baloon8[6] = new Sprite(630f, 470f, this.textureRegion_baloon_red);
	this.sprite_baloon8[7] = new Sprite(630f, 470f, this.textureRegion_baloon_yellow);
	
	
		
		// The starting sprites are fixed: yellow in columns one, three, five and eight, and
		// purple, red, acqua and green in columns two, four, six and seven. Constructing a
		// runnable attaches its sprite and creates its Handler on this thread, so that Handler
		// runs on this thread's Looper; the new Thread then drives the climb.
		final movefirst s1=new movefirst(sprite_baloon[7]);
		Thread t1=new Thread(s1);
		t1.start();
	
	final movesecond s2=new movesecond(sprite_baloon2[5]);
	// Same pattern for column two, and each later column repeats it with its own array and
	// runnable class.
	Thread t2=new Thread(s2);
	t2.start();

	final movethird s3=new movethird(sprite_baloon3[7]);
	Thread t3=new Thread(s3);
	t3.start();
	
	final movefourth s4=new movefourth(sprite_baloon4[6]);
	Thread t4=new Thread(s4);
	t4.start();
	
	final movefifth s5=new movefifth(sprite_baloon5[7]);
	Thread t5=new Thread(s5);
	t5.start();

	final movesixth s6=new movesixth(sprite_baloon6[0]);
	Thread t6=new Thread(s6);
	t6.start();

	final moveseventh s7=new moveseventh(sprite_baloon7[3]);
	Thread t7=new Thread(s7);
	t7.start();
		
	final moveeightth s8=new moveeightth(sprite_baloon8[7]);
	Thread t8=new Thread(s8);
	t8.start();	
		
		//================================ON TOUCH SOUND EFFECT =======================================================
		this.scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
			
			@Override
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
				
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) 
				synchronized(BalloonAndEngine_Level_Yellow.this)
				{
					// This lock is the one the column threads take before losing a life, so a tap
					// and an escape never update lifecount or run checklife at the same time.
					int i=0;
					
					for(i=0;i<8;i++)//FOR FIRST ROW - from i=0 to i=7 from acqua color images to yellow colors images
					{
						// isVisible skips balloons already popped or hidden at game over.
						// getParent skips sprites never attached to the scene, which still sit at
						// their column's start and would otherwise catch taps there.
						if(sprite_baloon[i].isVisible() && sprite_baloon[i].getParent()!=null){
							// The hit box is the sprite's top-left corner plus 59 px each way (64
							// minus 5), using the atlas width for height too because the image is
							// square. Example: a balloon at (90, 300) takes taps with x from 90 to
							// 149 and y from 300 to 359.
							final float Xplus=sprite_baloon[i].getX()+texture_baloon_red.getWidth()-5;
							final float Xminus=sprite_baloon[i].getX();
												
							final float Yplus=sprite_baloon[i].getY()+texture_baloon_red.getWidth()-5;
							final float Yminus=sprite_baloon[i].getY();
							
								if(pSceneTouchEvent.getY()<=Yplus && pSceneTouchEvent.getY()>=Yminus)
								{
									if(pSceneTouchEvent.getX()<=Xplus && pSceneTouchEvent.getX()>=Xminus)
									{
										// Slot 7 is the yellow sprite in every column.
										if(i==7)
										{
											// The penalty floors at zero: 14 becomes 4, 11 becomes
											// 1, and 10 or less becomes 0 because the test is
											// strictly greater than 10.
											if(shootcount>10) 
												shootcount=shootcount-10;
											else
												shootcount=0;

											lifecount++; //increment lifecount
											Log.d("Life Count =====>", " = "+lifecount);
											// checklife acts only when lifecount is exactly 1, 2
											// or 3.
											checklife();
											
										}
										else{
											shootcount++;
										mExplosionSound.play();
										}
										fpsText.setText("SCORE : "+shootcount);
										// Hiding the sprite is the signal the column thread picks
										// up on its next pass: an invisible sprite is replaced
										// without costing a life.
										sprite_baloon[i].setVisible(false);
										
									}
								}
								
							}
						}
				
					// The remaining seven loops repeat the first row's test on their own column
					// arrays; with columns 80 to 90 px apart and 59 px hit boxes, a tap can land
					// on at most one column.
					for(i=0;i<8;i++)//FOR Second ROW - from i=0 to i=7 from acqua color images to yellow colors images
					{
						if(sprite_baloon2[i].isVisible() && sprite_baloon2[i].getParent()!=null){
							final float Xplus=sprite_baloon2[i].getX()+texture_baloon_red.getWidth()-5;
							final float Xminus=sprite_baloon2[i].getX();
												
							final float Yplus=sprite_baloon2[i].getY()+texture_baloon_red.getWidth()-5;
							final float Yminus=sprite_baloon2[i].getY();
							
								if(pSceneTouchEvent.getY()<=Yplus && pSceneTouchEvent.getY()>=Yminus)
								{
									if(pSceneTouchEvent.getX()<=Xplus && pSceneTouchEvent.getX()>=Xminus)
									{
										if(i==7)
										{
											if(shootcount>10) 
												shootcount=shootcount-10;
											else
												shootcount=0;
											
											lifecount++; //increment lifecount
											Log.d("Life Count =====>", " = "+lifecount);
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
					}
					
					for(i=0;i<8;i++)//FOR Third ROW - from i=0 to i=7 from acqua color images to yellow colors images
					{
						if(sprite_baloon3[i].isVisible() && sprite_baloon3[i].getParent()!=null){
							final float Xplus=sprite_baloon3[i].getX()+texture_baloon_red.getWidth()-5;
							final float Xminus=sprite_baloon3[i].getX();
												
							final float Yplus=sprite_baloon3[i].getY()+texture_baloon_red.getWidth()-5;
							final float Yminus=sprite_baloon3[i].getY();
							
								if(pSceneTouchEvent.getY()<=Yplus && pSceneTouchEvent.getY()>=Yminus)
								{
									if(pSceneTouchEvent.getX()<=Xplus && pSceneTouchEvent.getX()>=Xminus)
									{
										if(i==7)
										{
											if(shootcount>10) 
												shootcount=shootcount-10;
											else
												shootcount=0;
											lifecount++; //increment lifecount
											Log.d("Life Count =====>", " = "+lifecount);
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
							
					}
					
					for(i=0;i<8;i++)//FOR Fourth ROW - from i=0 to i=7 from acqua color images to yellow colors images
					{
						if(sprite_baloon4[i].isVisible() && sprite_baloon4[i].getParent()!=null){
							final float Xplus=sprite_baloon4[i].getX()+texture_baloon_red.getWidth()-5;
							final float Xminus=sprite_baloon4[i].getX();
												
							final float Yplus=sprite_baloon4[i].getY()+texture_baloon_red.getWidth()-5;
							final float Yminus=sprite_baloon4[i].getY();
							
								if(pSceneTouchEvent.getY()<=Yplus && pSceneTouchEvent.getY()>=Yminus)
								{
									if(pSceneTouchEvent.getX()<=Xplus && pSceneTouchEvent.getX()>=Xminus)
									{
										if(i==7)
										{
											if(shootcount>10) 
												shootcount=shootcount-10;
											else
												shootcount=0;
											lifecount++; //increment lifecount
											Log.d("Life Count =====>", " = "+lifecount);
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
							
					}
					
					for(i=0;i<8;i++)//FOR Fifth ROW - from i=0 to i=7 from acqua color images to yellow colors images
					{
						if(sprite_baloon5[i].isVisible() && sprite_baloon5[i].getParent()!=null){
							final float Xplus=sprite_baloon5[i].getX()+texture_baloon_red.getWidth()-5;
							final float Xminus=sprite_baloon5[i].getX();
												
							final float Yplus=sprite_baloon5[i].getY()+texture_baloon_red.getWidth()-5;
							final float Yminus=sprite_baloon5[i].getY();
							
								if(pSceneTouchEvent.getY()<=Yplus && pSceneTouchEvent.getY()>=Yminus)
								{
									if(pSceneTouchEvent.getX()<=Xplus && pSceneTouchEvent.getX()>=Xminus)
									{
										if(i==7)
										{
											if(shootcount>10) 
												shootcount=shootcount-10;
											else
												shootcount=0;
											lifecount++; //increment lifecount
											Log.d("Life Count =====>", " = "+lifecount);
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
							
					}
					
					for(i=0;i<8;i++)//FOR Sixth ROW - from i=0 to i=7 from acqua color images to yellow colors images
					{
						if(sprite_baloon6[i].isVisible() && sprite_baloon6[i].getParent()!=null){
							final float Xplus=sprite_baloon6[i].getX()+texture_baloon_red.getWidth()-5;
							final float Xminus=sprite_baloon6[i].getX();
												
							final float Yplus=sprite_baloon6[i].getY()+texture_baloon_red.getWidth()-5;
							final float Yminus=sprite_baloon6[i].getY();
							
								if(pSceneTouchEvent.getY()<=Yplus && pSceneTouchEvent.getY()>=Yminus)
								{
									if(pSceneTouchEvent.getX()<=Xplus && pSceneTouchEvent.getX()>=Xminus)
									{
										if(i==7)
										{
											if(shootcount>10) 
												shootcount=shootcount-10;
											else
												shootcount=0;
											lifecount++; //increment lifecount
											Log.d("Life Count =====>", " = "+lifecount);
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
							
					}
					
					for(i=0;i<8;i++)//FOR Seventh ROW - from i=0 to i=7 from acqua color images to yellow colors images
					{
						if(sprite_baloon7[i].isVisible() && sprite_baloon7[i].getParent()!=null){
							final float Xplus=sprite_baloon7[i].getX()+texture_baloon_red.getWidth()-5;
							final float Xminus=sprite_baloon7[i].getX();
												
							final float Yplus=sprite_baloon7[i].getY()+texture_baloon_red.getWidth()-5;
							final float Yminus=sprite_baloon7[i].getY();
							
								if(pSceneTouchEvent.getY()<=Yplus && pSceneTouchEvent.getY()>=Yminus)
								{
									if(pSceneTouchEvent.getX()<=Xplus && pSceneTouchEvent.getX()>=Xminus)
									{
										if(i==7)
										{
											if(shootcount>10) 
												shootcount=shootcount-10;
											else
												shootcount=0;
											lifecount++; //increment lifecount
											Log.d("Life Count =====>", " = "+lifecount);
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
							
					}
					
					for(i=0;i<8;i++)//FOR Eighth ROW - from i=0 to i=7 from acqua color images to yellow colors images
					{
						if(sprite_baloon8[i].isVisible() && sprite_baloon8[i].getParent()!=null){
							final float Xplus=sprite_baloon8[i].getX()+texture_baloon_red.getWidth()-5;
							final float Xminus=sprite_baloon8[i].getX();
												
							final float Yplus=sprite_baloon8[i].getY()+texture_baloon_red.getWidth()-5;
							final float Yminus=sprite_baloon8[i].getY();
							
								if(pSceneTouchEvent.getY()<=Yplus && pSceneTouchEvent.getY()>=Yminus)
								{
									if(pSceneTouchEvent.getX()<=Xplus && pSceneTouchEvent.getX()>=Xminus)
									{
										if(i==7)
										{
											if(shootcount>10) 
												shootcount=shootcount-10;
											else
												shootcount=0;
											lifecount++; //increment lifecount
											Log.d("Life Count =====>", " = "+lifecount);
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
							
					}
					
					
					//SCORE CLICK ========
					 // if scorebutton is visible
		            if(scorebutton.isVisible()){      
		             // check the coordinate boundaries 
			            final float Xcheck1 = scorebutton.getX()+60;
			            // The button takes taps from x+5 to x+60 and from y to y+60; with the
			            // button at (350, 220) that is x 355 to 410 and y 220 to 280.
			            final float Xcheck2 = scorebutton.getX()+5;
			            final float Ycheck1 = scorebutton.getY()+60;
			            final float Ycheck2 = scorebutton.getY();
			            // if click lies within the co-ordinate                 
			            if(pSceneTouchEvent.getY()<=Ycheck1 && pSceneTouchEvent.getY()>=Ycheck2)
			            {
			            		if(pSceneTouchEvent.getX()<=Xcheck1 && pSceneTouchEvent.getX()>=Xcheck2)
			            		{ 
			            			 // Once it is hidden, later taps fail the isVisible test, so
			            			 // showscore is started only once.
			            			 scorebutton.setVisible(false);
			            			 // The score is passed through a static field of showscore
			            			 // rather than through the Intent, so it is set before the
			            			 // activity starts.
			            			 showscore.finalcount = shootcount;   // Set static Values

			            			Intent myintent=new Intent(BalloonAndEngine_Level_Yellow.this, showscore.class);
			            		 	startActivity(myintent);
			            		 	// finish closes this level, so backing out of the score screen
			            		 	// does not return to the finished game.
			            		 	finish();
			            		}
			             }     
		            }
					//SCORE CLICK -------------------
		            
					}
				// Returning true marks every touch as handled by the scene.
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
	// Setting current to end makes every column loop's condition fail, so the eight threads leave
	// their loops at their next test instead of running after the activity is gone.
	current = end;
	super.onDestroy();
}

/**
 * Detaches the old balloon and attaches the new one on the update thread, which owns the
 * scene's child list. Detach runs first, so both may be the same sprite.
 */
private void swapBalloon(final Sprite oldSprite, final Sprite newSprite)
{
	mEngine.runOnUpdateThread(new Runnable()
	{
		public void run()
		{
			scene.detachChild(oldSprite);
			scene.attachChild(newSprite);
		}
	});
}

//FUNCTIONS checklife==========================
public void checklife(){
	
	// Called with lifecount already raised, under the activity lock, from the touch listener and
	// from the column threads. Each count from 1 to 3 has its own step, and counts above 3 match
	// none of them.
	if(lifecount==1) // WHEN lifecount REACHES 1
	{
		// Hearts disappear from the bottom up: heart3 at y 130 first, then heart2 at y 90, then
		// heart at y 50.
		sprite_heart3.setVisible(false);
		mLooserSound.play();
		
		
	}
	if(lifecount==2)// WHEN lifecount REACHES 2
	{
		sprite_heart2.setVisible(false);
		mLooserSound.play();

		
	}
	if(lifecount==3)
	{
		//When lifecount REACHES 3
		
		showInterstitial();
		sprite_heart.setVisible(false);
		
		// Setting current to end stops the column loops and makes checkEnd's test fail, so the
		// timed ending cannot run this sequence again.
		current=end;
		
		// In silent and vibrate modes the music was never started, and it may already be stopped,
		// hence the isPlaying check before stop.
		if(mMusic.isPlaying())
			mMusic.stop();
		mStopSound.play();
		
		// Hiding every sprite of every column leaves nothing the touch listener can hit. The
		// column threads then find their sprite hidden, skip the life check and break on current
		// >= end.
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
		// From here the listener responds only to the button, so the button or the back key are
		// the only ways out of the level.
		scorebutton.setVisible(true);
		return;
	}

	
}

/**
 * The timed ending. It is called at the start of each column thread and after every one-pixel step
 * in each handler, so it runs many times a second. current is set to end before anything else, so
 * later calls fail the current<end test and skip the sequence.
 */
public void checkEnd(){
	
	if(System.currentTimeMillis()>end && current<end)
	{
		current=end;
		
		showInterstitial();
		
		
		if(mMusic.isPlaying())
			mMusic.stop();
		// The end sequence matches checklife's third step: ad, music stopped, stop sound, all
		// balloons hidden, score button shown.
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
		return ;
	}

	
}

//==========================checklife()-----------END ------------------------------
//FUNCTIONS============================================================================

	//RANDOM SPRITE CREATION FOR EACH COLOUR FOR THE
//SPRITE LIST =====================================
public Sprite random_sprite1(){
	//ON RANDOM CREATE BALOONS======
	random_num1 =new Random().nextInt(8);
	
	//FIRST 
	return sprite_baloon[random_num1];

}
/**
 * Like random_sprite1, it draws an index from 0 to 7 with a new Random, stores it in the column's
 * random_num field for the escape check, and returns that column's sprite. Each colour, yellow
 * included, comes up one time in eight.
 */
public Sprite random_sprite2(){
	
	random_num2 =new Random().nextInt(8);
	
	//SECOND
	return sprite_baloon2[random_num2];
	
}
public Sprite random_sprite3(){
	
	random_num3 =new Random().nextInt(8);
	
	//THIRD
	return sprite_baloon3[random_num3];
	
}
public Sprite random_sprite4(){
	
	random_num4 =new Random().nextInt(8);
	
	//FOURTH
	return sprite_baloon4[random_num4];
	
}
public Sprite random_sprite5(){
	
	random_num5 =new Random().nextInt(8);
	
	//FIFTH
	return sprite_baloon5[random_num5];
	
}
public Sprite random_sprite6(){
	
	random_num6 =new Random().nextInt(8);
	
	//SIXTH
	return sprite_baloon6[random_num6];
	
}
public Sprite random_sprite7(){
	
	random_num7 =new Random().nextInt(8);
	
	//SEVENTH
	return sprite_baloon7[random_num7];
	
}
public Sprite random_sprite8(){
	
	// Column eight's draw; moveeightth reads random_num8 when its balloon escapes.
	random_num8 =new Random().nextInt(8);
	
	//EIGHTH
	return sprite_baloon8[random_num8];
	
}
//RANDOM SPRITE CREATION FOR EACH COLOUR FOR THE
//SPRITE LIST ------END ---------------------------------

@Override
public boolean onKeyDown(int keyCode, KeyEvent event)
{
	// Back ends the level at once without the score screen: it requests the ad, stops the column
	// loops through current, stops the music, then finishes the activity.
	if (keyCode==KeyEvent.KEYCODE_BACK)
	{
		showInterstitial(); //***************************** AD
		
		current=end;
		if(mMusic.isPlaying())
			mMusic.stop();
		
		
		finish();
	}
	// Only back returns true, so other keys such as volume reach the default handling.
	return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
}

// ===========================================================
// Threads
// ===========================================================
// Each runnable moves one balloon column upward; when the balloon reaches the top
// or is popped, it is replaced by a random balloon of the same column.
public class movefirst implements Runnable
{
	/**
	 * The column's current sprite: run replaces it after each climb, and the handler lifts
	 * whichever sprite it holds when a message arrives.
	 */
	Sprite s1;
	/**
	 * Attaches the starting sprite without repositioning it, because sprite_baloon sprites are
	 * already created at this column's start, (10, 470).
	 */
	public movefirst(Sprite sprite)
	{
		s1=sprite;
		
		scene.attachChild(s1);
	}
	@Override
	public void run()
	{
		// Ends the game at once if more than two minutes have passed since the activity was
		// constructed when the thread starts.
		checkEnd();
		// The loop runs while the sprite is above y 10 and the game is on. The replacement branch
		// normally fires at y 15, before y 10 is reached. One climb from 470 to 15 is 455 passes
		// of at least 25 ms, about 11.4 s or more.
		while(s1.getY()>10 && current<end && System.currentTimeMillis()<end)
		{
			try
			{
				
				// Two cases lead here: the balloon reached the top band at y 15 or above while
				// still visible, or the touch listener (or an end path) hid it.
				if(s1.getY()<=15 ||  s1.isVisible()==false)
				{
					Log.d("THread is....","Running.............");
					// A visible balloon at the top has escaped, and it costs a life unless
					// random_num1 marks the current sprite as yellow. Example: the last draw gave
					// 3 (green) and the balloon reached y 15 untouched, so lifecount rises by one.
					if(s1.isVisible()==true && random_num1!=7){
						
						synchronized (BalloonAndEngine_Level_Yellow.this) {
						lifecount++; //increment lifecount
						Log.d("Life Count =====>", " = "+lifecount);
						checklife();
						}
						
					}
					// Once the game is over, the column stops here instead of drawing a new
					// balloon.
					if (current >= end) break;
					s1.setPosition(10, 470);
					// Any modifiers on the outgoing sprite are dropped before it is reset and
					// swapped out, so none carry over if the same sprite is drawn again.
					s1.clearEntityModifiers();
					s1.reset();
					final Sprite oldsprite=s1;
					// random_sprite1 stores the new index in random_num1, which the next escape
					// check reads.
					final Sprite newsprite=random_sprite1();
					s1=newsprite;
					// swapBalloon queues the scene change on the update thread and returns at
					// once; this thread and the handler carry on with the new sprite right away.
					swapBalloon(oldsprite, s1);
					// The drawn sprite may be the one just reset (one chance in eight) or one
					// last placed elsewhere. Placing it again puts it at the column start in
					// either case.
					s1.setPosition(10, 470);
				}
				// The sleep sets this column's speed at one pixel per pass: 25 ms here, against 15
				// to 24 ms in the other columns.
				Thread.sleep(25);
				// The position change is not made on this thread; it is posted to the Handler,
				// which runs it on the Looper of the thread that created the runnable.
				handler.sendMessage(handler.obtainMessage());
			}
			catch(Exception e)
			{
				// An exception in one pass is logged and the loop goes on with the next pass. The
				// other columns log it the same way.
				Log.d("Error=============>",e.toString());
			}
		}
	}
	
	
	
    /**
     * Each message lifts the column's current sprite by one pixel (y decreasing) and then runs the
     * timed-end check.
     */
    Handler handler = new Handler() 
    {

        @Override
        public void handleMessage(Message msg)
        {
        	s1.setPosition(s1.getX(), s1.getY()-1);
        	checkEnd();
        	
        }
    };
	
}

/**
 * Columns two to eight follow movefirst step for step, each with its own start x, sleep time,
 * random_num field and random_sprite method.
 */
public class movesecond implements Runnable
{
	Sprite s2;
	public movesecond(Sprite sprite)
	{
		s2=sprite;
		// Unlike movefirst, the constructor places the sprite at the column start, x 90.
		s2.setPosition(90, 470);
		scene.attachChild(s2);
		
	}
	@Override
	public void run()
	{
		checkEnd();
		while(s2.getY()>10 && current<end && System.currentTimeMillis()<end)
		{
			try
			{
				if(s2.getY()<=15 ||  s2.isVisible()==false)
				{
					
					// The same escape rule as column one, keyed on random_num2.
					if(s2.isVisible()==true && random_num2!=7){
						
						synchronized (BalloonAndEngine_Level_Yellow.this) {
						lifecount++; //increment lifecount
						Log.d("Life Count =====>", " = "+lifecount);
						checklife();
						}
						
					}
					if (current >= end) break;
					s2.setPosition(90, 470);
					s2.clearEntityModifiers();
					s2.reset();
					final Sprite oldsprite=s2;
					final Sprite newsprite=random_sprite2();
					s2=newsprite;
					swapBalloon(oldsprite, s2);
					s2.setPosition(90, 470);
				}
				// At 15 ms per pixel this is the fastest column: 455 px take at least about 6.8 s.
				Thread.sleep(15);
				handler.sendMessage(handler.obtainMessage());
			}
			catch(Exception e){
				Log.d("Error=============>", e.toString());
			}
		}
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
	
}

public class movethird implements Runnable
{
	Sprite s3;
	public movethird(Sprite sprite)
	{
		s3=sprite;
		s3.setPosition(180, 470);
		scene.attachChild(s3);
	}
	@Override
	public void run()
	{
		checkEnd();
		while(s3.getY()>10 && current<end && System.currentTimeMillis()<end)
		{
			try
			{
				if(s3.getY()<=15 ||  s3.isVisible()==false)
				{
					
					if(s3.isVisible()==true && random_num3!=7){
						
						synchronized (BalloonAndEngine_Level_Yellow.this) {
						lifecount++; //increment lifecount
						Log.d("Life Count =====>", " = "+lifecount);
						checklife();
						}
						
					}
					if (current >= end) break;
					s3.setPosition(180, 470);
					s3.clearEntityModifiers();
					s3.reset();
					final Sprite oldsprite=s3;
					final Sprite newsprite=random_sprite3();
					s3=newsprite;
					swapBalloon(oldsprite, s3);
					s3.setPosition(180, 470);
				}
				// 23 ms per pixel: a full climb takes at least about 10.5 s.
				Thread.sleep(23);
				handler.sendMessage(handler.obtainMessage());
			}
			catch(Exception e){
				Log.d("Error=============>", e.toString());
			}
		}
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
		
}

public class movefourth implements Runnable
{
	Sprite s4;
	public movefourth(Sprite sprite)
	{
		s4=sprite;
		s4.setPosition(270, 470);
		scene.attachChild(s4);
	}
	@Override
	public void run()
	{
		checkEnd();
		while(s4.getY()>10 && current<end && System.currentTimeMillis()<end)
		{
			try
			{
				if(s4.getY()<=15 ||  s4.isVisible()==false)
				{
					
					if(s4.isVisible()==true && random_num4!=7){
						
						synchronized (BalloonAndEngine_Level_Yellow.this) {
						lifecount++; //increment lifecount
						Log.d("Life Count =====>", " = "+lifecount);
						checklife();
						}
						
					}
					if (current >= end) break;
					s4.setPosition(270, 470);
					s4.clearEntityModifiers();
					s4.reset();
					final Sprite oldsprite=s4;
					final Sprite newsprite=random_sprite4();
					s4=newsprite;
					swapBalloon(oldsprite, s4);
					s4.setPosition(270, 470);
				}
				// 16 ms per pixel: a full climb takes at least about 7.3 s.
				Thread.sleep(16);
				handler.sendMessage(handler.obtainMessage());
			}
			catch(Exception e){
				Log.d("Error=============>", e.toString());
			}
		}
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
		
}

public class movefifth implements Runnable
{
	Sprite s5;
	public movefifth(Sprite sprite)
	{
		s5=sprite;
		s5.setPosition(360, 470);
		scene.attachChild(s5);
	}
	@Override
	public void run()
	{
		checkEnd();
		while(s5.getY()>10 && current<end && System.currentTimeMillis()<end)
		{
			try
			{
				if(s5.getY()<=15 ||  s5.isVisible()==false)
				{
					
					if(s5.isVisible()==true && random_num5!=7){
						
						synchronized (BalloonAndEngine_Level_Yellow.this) {
						lifecount++; //increment lifecount
						Log.d("Life Count =====>", " = "+lifecount);
						checklife();
						}
						
					}
					if (current >= end) break;
					s5.setPosition(360, 470);
					s5.clearEntityModifiers();
					s5.reset();
					final Sprite oldsprite=s5;
					final Sprite newsprite=random_sprite5();
					s5=newsprite;
					swapBalloon(oldsprite, s5);
					s5.setPosition(360, 470);
				}
				// 17 ms per pixel: a full climb takes at least about 7.7 s.
				Thread.sleep(17);
				handler.sendMessage(handler.obtainMessage());
			}
			catch(Exception e){
				Log.d("Error=============>", e.toString());
			}
		}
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
	
}

public class movesixth implements Runnable
{
	Sprite s6;
	public movesixth(Sprite sprite)
	{
		s6=sprite;
		s6.setPosition(450, 470);
		scene.attachChild(s6);
	}
	@Override
	public void run()
	{
		checkEnd();
		while(s6.getY()>10 && current<end && System.currentTimeMillis()<end)
		{
			try
			{
				if(s6.getY()<=15 ||  s6.isVisible()==false)
				{
					
					if(s6.isVisible()==true && random_num6!=7){
						
						synchronized (BalloonAndEngine_Level_Yellow.this) {
						lifecount++; //increment lifecount
						Log.d("Life Count =====>", " = "+lifecount);
						checklife();
						}
						
					}
					if (current >= end) break;
					s6.setPosition(450, 470);
					s6.clearEntityModifiers();
					s6.reset();
					final Sprite oldsprite=s6;
					final Sprite newsprite=random_sprite6();
					s6=newsprite;
					swapBalloon(oldsprite, s6);
					s6.setPosition(450, 470);
				}
				// 24 ms per pixel: a full climb takes at least about 10.9 s, the same as column
				// seven.
				Thread.sleep(24);
				handler.sendMessage(handler.obtainMessage());
			}
			catch(Exception e){
				Log.d("Error=============>", e.toString());
			}
		}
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
		
}

public class moveseventh implements Runnable
{
	Sprite s7;
	public moveseventh(Sprite sprite)
	{
		s7=sprite;
		s7.setPosition(540, 470);
		scene.attachChild(s7);
	}
	@Override
	public void run()
	{
		checkEnd();
		while(s7.getY()>10 && current<end && System.currentTimeMillis()<end)
		{
			try
			{
				if(s7.getY()<=15 ||  s7.isVisible()==false)
				{
					
					if(s7.isVisible()==true && random_num7!=7){
						
						synchronized (BalloonAndEngine_Level_Yellow.this) {
						lifecount++; //increment lifecount
						Log.d("Life Count =====>", " = "+lifecount);
						checklife();
						}
						
					}
					if (current >= end) break;
					s7.setPosition(450, 470);
					s7.clearEntityModifiers();
					s7.reset();
					final Sprite oldsprite=s7;
					final Sprite newsprite=random_sprite7();
					s7=newsprite;
					swapBalloon(oldsprite, s7);
					// The drawn sprite is placed at x 540, this column's start.
					s7.setPosition(540, 470);
				}
				Thread.sleep(24);
				handler.sendMessage(handler.obtainMessage());
			}
			catch(Exception e){
				Log.d("Error=============>", e.toString());
			}
		}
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
		
}

public class moveeightth implements Runnable
{
	Sprite s8;
	public moveeightth(Sprite sprite)
	{
		s8=sprite;
		s8.setPosition(630, 470);
		scene.attachChild(s8);
	}
	@Override
	public void run()
	{
		checkEnd();
		while(s8.getY()>10 && current<end && System.currentTimeMillis()<end)
		{
			try
			{
				if(s8.getY()<=15 ||  s8.isVisible()==false)
				{
					
					if(s8.isVisible()==true && random_num8!=7){
						
						synchronized (BalloonAndEngine_Level_Yellow.this) {
						lifecount++; //increment lifecount
						Log.d("Life Count =====>", " = "+lifecount);
						checklife();
						}
						
					}
					if (current >= end) break;
					s8.setPosition(630, 470);
					s8.clearEntityModifiers();
					s8.reset();
					final Sprite oldsprite=s8;
					final Sprite newsprite=random_sprite8();
					s8=newsprite;
					swapBalloon(oldsprite, s8);
					s8.setPosition(630, 470);
				}
				// 23 ms per pixel, the same pace as column three.
				Thread.sleep(23);
				handler.sendMessage(handler.obtainMessage());
			}
			catch(Exception e){
				Log.d("Error=============>", e.toString());
			}
		}
	}
	Handler handler = new Handler() 
    {

        @Override
        public void handleMessage(Message msg)
        {
        	// As in the other handlers, checkEnd after each step means the two-minute limit is
        	// noticed within one step of any column.
        	s8.setPosition(s8.getX(), s8.getY()-1);
        	checkEnd();
        }
    };
		
}





/** 
     * Interstitial ad helpers
     * */
   
    
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	/**
	 * Tag for the ad log lines written by the load listener and by showInterstitial.
	 */
	private static final String LOG_TAG = "InterstitialSample";
	/**
	 * Created and loaded in onLoadResources; both game-over paths and the back key ask it to show.
	 */
	private InterstitialAd interstitialAd;
	
	/**
	 * Builds a request that lists the emulator and one more device id as test devices, then starts
	 * a load in the background. It is called only from onLoadResources, so each activity instance
	 * requests one ad.
	 */
	public void loadInterstitial() {
	    
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
                .build();

        interstitialAd.loadAd(adRequest);
    }
	
	/**
	 * Called from the touch listener, the column threads, the handlers and the back key, so it
	 * posts its work to the UI thread, where the ad object is used. It shows the ad only if
	 * loading has finished and otherwise just logs.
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
     * Maps the four AdRequest error codes to short text for the load-failure log; any other code
     * leaves errorReason at its initial value.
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
