/*
 * Runs one level of a balloon-popping game on AndEngine: eight columns of balloons rise from the
 * bottom of a 720x480 landscape scene. Each touched balloon scores a point unless it is green or
 * red, which takes away up to ten points and a life. The engine callbacks onLoadEngine,
 * onLoadResources and onLoadScene build the camera, load textures, font, sounds and an
 * interstitial ad, then lay out the scene and start one thread per column. Each column thread
 * keeps one of its eight coloured sprites attached and posts one-pixel moves to a Handler; when
 * the balloon is popped or reaches the top, it swaps in a random colour, taking a life if a
 * scoring balloon escaped. Threads and the touch listener share shootcount, lifecount and current,
 * and setting current to end stops every column loop when three lives are lost, two minutes pass
 * or Back is pressed. After the end a score button appears, and touching it hands the score to
 * showscore.
 */
package com.ralvador.level_green;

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

public class BalloonAndEngine_Level_Green_Red extends BaseGameActivity {
	
	/**
	 * Ad unit identifier given to the interstitial before its first load request.
	 */
	private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	
	/**
	 * Log tag shared by the ad listener and showInterstitial, so ad events can be filtered in one
	 * place.
	 */
	private static final String LOG_TAG = "InterstitialSample";

	/**
	 * Created in onLoadResources and later read on the UI thread in showInterstitial; it must
	 * exist before any end-of-game path runs.
	 */
	private InterstitialAd interstitialAd;
	
  	/**
  	 * Index into each column's sprite array whose balloon costs a life when touched. Index 3 is
  	 * the green slot in the order acqua, blue, brown, green, pink, purple, red, yellow, and index
  	 * 6 (red) is checked as a literal alongside it everywhere.
  	 */
  	private int level_color_num = 3;
    /**
     * Shown only in the opening toast, so it has to name the same colour as level_color_num for
     * the hint to match the rules.
     */
    private String  level_color_name="Green";
    
    /**
     * Logical scene size; every coordinate below, such as the spawn y of 470 and the column x
     * values up to 630, is in this 720 by 480 space.
     */
    private static final int CAMERA_WIDTH = 720;
    private static final int CAMERA_HEIGHT = 480;
     
    /**
     * Built in onLoadEngine and handed to the engine options; nothing moves it, so scene
     * coordinates equal camera coordinates.
     */
    private Camera mCamera;
    /**
     * Each atlas holds exactly one image at 0,0. The width of texture_baloon_red, 64, is reused as
     * the hit-box size for every balloon.
     */
    private BitmapTextureAtlas texture_background;
    private BitmapTextureAtlas texture_baloon_acqua;
    private BitmapTextureAtlas texture_baloon_blue;
    private BitmapTextureAtlas texture_baloon_brown;
    private BitmapTextureAtlas texture_baloon_green;
    private BitmapTextureAtlas texture_baloon_pink;
    private BitmapTextureAtlas texture_baloon_purple;
    private BitmapTextureAtlas texture_baloon_red;
    private BitmapTextureAtlas texture_baloon_yellow; 
    private BitmapTextureAtlas texture_heart;
    /**
     * Regions are filled in onLoadResources and read by onLoadScene, so scene building depends on
     * resources being loaded first.
     */
    public TextureRegion textureRegion_background;
    public TextureRegion textureRegion_baloon_acqua;
    public TextureRegion textureRegion_baloon_blue;
    public TextureRegion textureRegion_baloon_brown;
    public TextureRegion textureRegion_baloon_green;
    public TextureRegion textureRegion_baloon_pink;
    public TextureRegion textureRegion_baloon_purple;
    public TextureRegion textureRegion_baloon_red;
    public TextureRegion textureRegion_baloon_yellow;
    public TextureRegion textureRegion_heart;
    int x;
    int y;
    /**
     * Index of the sprite currently flying in each column, one field per column. The starting
     * values match the sprites handed to the threads in onLoadScene, and random_spriteN overwrites
     * them on each respawn. The movers read them to decide whether an escaped balloon costs a
     * life.
     */
    int random_num1=3;
    int random_num2=1;
    int random_num3=6;
    int random_num4=1;
    int random_num5=4;
    int random_num6=6;
    int random_num7=6;
    int random_num8=3;
    /**
     * Lives lost so far. checklife reacts to 1, 2 and 3, and 3 ends the game; the touch listener
     * and the column threads change it under the activity's lock.
     */
    int lifecount=0;
    /**
     * Score shown on screen: plus one per allowed pop, minus ten (floored at zero) per forbidden
     * pop. It is copied to showscore.finalcount when the score button is touched.
     */
    int shootcount=0;
    /**
     * start is taken when the activity object is constructed, so the 120000 ms game length, two
     * minutes, counts from then and includes resource loading time.
     */
    long start=System.currentTimeMillis();
    /**
     * Used as a stop flag rather than a clock: setting current to end makes every column loop's
     * current<end test fail and keeps checkEnd from firing twice.
     */
    long current=System.currentTimeMillis();
    long end=start+120000;
    private Font mFont;
    private Texture mFontTexture;
    private Scene scene;
         
    // ===========================================================
    // MUSIC VARIABLES
    // ===========================================================
     
    private Music mMusic;
    /**
     * Which files these hold depends on the ringer mode seen in onLoadResources.
     */
    private Sound  mExplosionSound, mLooserSound, mStopSound;
    
    /**
     * One array per column, each holding that column's eight colour variants in the same index
     * order. Only the sprite named by the matching random_num is meant to be attached at a time.
     */
    private Sprite sprite_baloon[]=new Sprite[8];
    private Sprite sprite_baloon2[]=new Sprite[8];
    private Sprite sprite_baloon3[]=new Sprite[8];
    private Sprite sprite_baloon4[]=new Sprite[8];
    private Sprite sprite_baloon5[]=new Sprite[8];
    private Sprite sprite_baloon6[]=new Sprite[8];
    private Sprite sprite_baloon7[]=new Sprite[8];
    private Sprite sprite_baloon8[]=new Sprite[8];
    private Sprite sprite_background;
    private Sprite sprite_heart;
    private Sprite sprite_heart2;
    private Sprite sprite_heart3;
    /**
     * Score button graphic; it stays hidden until the game ends and then leads to the score
     * screen.
     */
    private BitmapTextureAtlas scorebuttonTexture;
    public TextureRegion scorebuttonTextureRegion;
    private Sprite scorebutton;
    


    // ===========================================================
    // METHODS FOR/FROM SUPERCLASS
    // ===========================================================
    
    @Override
     public Engine onLoadEngine() {
      // The camera covers the whole 720x480 scene from the origin.
      this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
      // RatioResolutionPolicy keeps the 720:480 aspect ratio on any screen. Music and sound
      // support is switched on here because onLoadResources creates both through the engine's
      // managers.
      return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera).setNeedsMusic(true).setNeedsSound(true));
     }
    
    /**
     * Loads everything the scene needs: the interstitial ad, sound effects and music chosen by
     * ringer mode, one texture per balloon colour, the heart, the score font and the score button.
     * Each texture is loaded into the engine's texture manager right after its region is cut, so
     * every region is usable once this returns.
     */
    @Override
     public void onLoadResources() {
    	
    	
// The ad is built and its first load requested here, so it has time to arrive before
// showInterstitial is called at game end.
interstitialAd = new InterstitialAd(this);
		
		// Set the AdUnitUnitId.
		interstitialAd.setAdUnitId(AD_UNIT_ID);
		
		loadInterstitial();
		
		// Set the AdListener.
		interstitialAd.setAdListener(new AdListener() {
			
			
			// Both callbacks only log. loadInterstitial is called nowhere else, so after a failure
			// showInterstitial just logs that no ad was ready.
			@Override
			public void onAdLoaded() {
				Log.d(LOG_TAG, "onAdLoaded");
			}
			
			@Override
			public void onAdFailedToLoad(int errorCode) {
				// getErrorReason turns the numeric code into a short label for this log line.
				String message = String.format("onAdFailedToLoad (%s)", getErrorReason(errorCode));
		
				Log.d(LOG_TAG, message);
			}
		});
    	
    	
      // Asset names below are relative to these folders: images under gfx/, sound effects and
      // music under mfx/.
      BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
      SoundFactory.setAssetBasePath("mfx/");
      
      // Sound choice follows the ringer mode. Silent and vibrate load one file for all three
      // effects plus a music track that is never started; normal mode loads distinct effects and
      // starts looping background music.
      AudioManager am= (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// Only these three ringer modes are matched. The sounds loaded here are played later by
		// the touch listener, checklife and checkEnd.
		switch( am.getRingerMode() ){
		    case AudioManager.RINGER_MODE_SILENT:
		        Log.i("MyApp","Silent mode");
		        try {
		    	    // Silent mode: every effect and the music point at the same file.
		    	    this.mExplosionSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
		    	    this.mLooserSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");  
		    	    this.mStopSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
		              MusicFactory.setAssetBasePath("mfx/");
		              // Music is created but not played in this mode, and looping is off.
		              this.mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "maun.mp3");
		              this.mMusic.setLooping(false);

		          } catch (final IOException e) {
		              // A missing or unreadable asset is only logged; loading goes on.
		              Log.d("Eroor IO","e"+e);
		        }
		        break; 
		    // Vibrate mode loads exactly what silent mode loads.
		    case AudioManager.RINGER_MODE_VIBRATE:
		    	 Log.i("MyApp","Vibrate mode");
		        try {
		    	    this.mExplosionSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
		    	    this.mLooserSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");  
		    	    this.mStopSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
		              MusicFactory.setAssetBasePath("mfx/");
		              this.mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "maun.mp3");
		              this.mMusic.setLooping(false);

		          } catch (final IOException e) {
		              Log.d("Eroor IO","e"+e);
		        }
		        break; 
     
		    // Normal mode: an explosion on an allowed pop, the loser sound for each lost life and
		    // a bell at game end.
		    case AudioManager.RINGER_MODE_NORMAL:
		        Log.i("MyApp","Normal mode");
		        try {
		    	    this.mExplosionSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "slap_2.mp3");
		    	    this.mLooserSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "looser.mp3");  
		    	    this.mStopSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "shipbell.mp3");
		              MusicFactory.setAssetBasePath("mfx/");
		              this.mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "inside_scene_1.mp3");
		              // Background music loops for the whole level and is stopped by checklife,
		              // checkEnd or Back.
		              this.mMusic.setLooping(true);
		              mMusic.play();
		          } catch (final IOException e) {
		              Log.d("Eroor IO","e"+e);
		        }
		        break;
		}
      // The background image goes in its own 1024x1024 atlas at 0,0 and is drawn as the bottom
      // layer of the scene.
      this.texture_background = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
      this.textureRegion_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_background, this, "baloon_background.png", 0, 0);
      this.mEngine.getTextureManager().loadTexture(this.texture_background);
      
      // Each balloon colour gets its own 64x64 atlas; that 64 also sets the size of the touch hit
      // box.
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
     
      // The heart uses plain BILINEAR rather than the premultiplied-alpha option used for the
      // balloons.
      this.texture_heart = new BitmapTextureAtlas(32, 32, TextureOptions.BILINEAR);
      this.textureRegion_heart = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_heart, this, "small_heart.png", 0, 0);
      this.mEngine.getTextureManager().loadTexture(this.texture_heart);
      
      // The font is rendered into its own atlas. Both the texture and the font are registered with
      // the engine before ChangeableText draws with them.
      this.mFontTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
      // Bold default typeface at size 20, antialiased, in white, for the score line.
      this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, true, Color.WHITE);
      this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
      this.mEngine.getFontManager().loadFont(this.mFont);
      
      // Score button texture, drawn at 350,220 once the game ends.
      this.scorebuttonTexture = new  BitmapTextureAtlas(64,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
      this.scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.scorebuttonTexture, this, "score_button.png", 0, 0);
      this.mEngine.getTextureManager().loadTexture(this.scorebuttonTexture);
         
     }
    
    /**
     * Builds the scene: it shows the rule toast, layers the background, hearts, hidden score
     * button and score text, creates all 64 balloon sprites, starts the eight column threads and
     * installs the touch handler. Children attached later are drawn on top of earlier ones.
     */
    @Override
     public Scene onLoadScene() {
    	// With level_color_name "Green" this reads Don't Touch Green + Red Balloons, matching the
    	// two forbidden indexes 3 and 6.
    	String quote = "Don\'t Touch "+level_color_name+" + Red Balloons";
		Toast.makeText(getApplicationContext(), quote, Toast.LENGTH_LONG).show();
        // FPSLogger writes the frame rate to the log; it has no effect on play.
        this.mEngine.registerUpdateHandler(new FPSLogger());
        
        this.scene = new Scene();
        
    // Attached first so it is drawn beneath everything else.
    this.sprite_background = new Sprite(0,0,textureRegion_background);
    this.scene.attachChild(this.sprite_background);
    
    // Three hearts stand for three lives, stacked 40 px apart at x 688. checklife hides them from
    // the bottom up, heart3 first.
    this.sprite_heart = new Sprite(688,50,textureRegion_heart);
    this.scene.attachChild(this.sprite_heart);
    this.sprite_heart2 = new Sprite(688,90,textureRegion_heart);
    this.scene.attachChild(this.sprite_heart2);
    this.sprite_heart3 = new Sprite(688,130,textureRegion_heart);
    this.scene.attachChild(this.sprite_heart3);
    
    // Attached now so the touch handler can test it, but hidden until checklife or checkEnd ends
    // the game.
    this.scorebutton=new Sprite(350,220,scorebuttonTextureRegion);
    this.scene.attachChild(this.scorebutton);
    this.scorebutton.setVisible(false);
    
    // Capacity is "SCORE : XXXXX".length(), 13 characters: the label plus a five-digit score.
    final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont, "SCORE : ", "SCORE : XXXXX".length());
    this.scene.attachChild(fpsText);
    
    // Column one at x 10. All eight colours start at the spawn point y 470, near the bottom of the
    // 480-high scene, but a sprite is drawn only after a mover attaches it.
    this.sprite_baloon[0]=new Sprite(10,470,textureRegion_baloon_acqua);
    this.sprite_baloon[1]=new Sprite(10,470,textureRegion_baloon_blue );
    this.sprite_baloon[2]=new Sprite(10,470,textureRegion_baloon_brown);
    this.sprite_baloon[3]=new Sprite(10,470,textureRegion_baloon_green);
    this.sprite_baloon[4]=new Sprite(10,470,textureRegion_baloon_pink);
    this.sprite_baloon[5]=new Sprite(10,470,textureRegion_baloon_purple);
    this.sprite_baloon[6]=new Sprite(10,470,textureRegion_baloon_red);
    this.sprite_baloon[7]=new Sprite(10,470,textureRegion_baloon_yellow);
    
    // Columns two to eight repeat the pattern at x 90, 180, 270, 360, 450, 540 and 630. Columns
    // are at least 80 px apart and a balloon box is 59 px wide, so boxes of neighbouring columns
    // never overlap.
    this.sprite_baloon2[0]=new Sprite(90,470,textureRegion_baloon_acqua);
    this.sprite_baloon2[1]=new Sprite(90,470,textureRegion_baloon_blue );
    this.sprite_baloon2[2]=new Sprite(90,470,textureRegion_baloon_brown);
    this.sprite_baloon2[3]=new Sprite(90,470,textureRegion_baloon_green);
    this.sprite_baloon2[4]=new Sprite(90,470,textureRegion_baloon_pink);
    this.sprite_baloon2[5]=new Sprite(90,470,textureRegion_baloon_purple);
    this.sprite_baloon2[6]=new Sprite(90,470,textureRegion_baloon_red);
    this.sprite_baloon2[7]=new Sprite(90,470,textureRegion_baloon_yellow);

    this.sprite_baloon3[0]=new Sprite(180,470,textureRegion_baloon_acqua);
    this.sprite_baloon3[1]=new Sprite(180,470,textureRegion_baloon_blue );
    this.sprite_baloon3[2]=new Sprite(180,470,textureRegion_baloon_brown);
    this.sprite_baloon3[3]=new Sprite(180,470,textureRegion_baloon_green);
    this.sprite_baloon3[4]=new Sprite(180,470,textureRegion_baloon_pink);
    this.sprite_baloon3[5]=new Sprite(180,470,textureRegion_baloon_purple);
    this.sprite_baloon3[6]=new Sprite(180,470,textureRegion_baloon_red);
    this.sprite_baloon3[7]=new Sprite(180,470,textureRegion_baloon_yellow);
    
    this.sprite_baloon4[0]=new Sprite(270,470,textureRegion_baloon_acqua);
    this.sprite_baloon4[1]=new Sprite(270,470,textureRegion_baloon_blue );
    this.sprite_baloon4[2]=new Sprite(270,470,textureRegion_baloon_brown);
    this.sprite_baloon4[3]=new Sprite(270,470,textureRegion_baloon_green);
    this.sprite_baloon4[4]=new Sprite(270,470,textureRegion_baloon_pink);
    this.sprite_baloon4[5]=new Sprite(270,470,textureRegion_baloon_purple);
    this.sprite_baloon4[6]=new Sprite(270,470,textureRegion_baloon_red);
    this.sprite_baloon4[7]=new Sprite(270,470,textureRegion_baloon_yellow);
    
    this.sprite_baloon5[0]=new Sprite(360,470,textureRegion_baloon_acqua);
    this.sprite_baloon5[1]=new Sprite(360,470,textureRegion_baloon_blue );
    this.sprite_baloon5[2]=new Sprite(360,470,textureRegion_baloon_brown);
    this.sprite_baloon5[3]=new Sprite(360,470,textureRegion_baloon_green);
    this.sprite_baloon5[4]=new Sprite(360,470,textureRegion_baloon_pink);
    this.sprite_baloon5[5]=new Sprite(360,470,textureRegion_baloon_purple);
    this.sprite_baloon5[6]=new Sprite(360,470,textureRegion_baloon_red);
    this.sprite_baloon5[7]=new Sprite(360,470,textureRegion_baloon_yellow);
 
    this.sprite_baloon6[0]=new Sprite(450,470,textureRegion_baloon_acqua);
    this.sprite_baloon6[1]=new Sprite(450,470,textureRegion_baloon_blue );
    this.sprite_baloon6[2]=new Sprite(450,470,textureRegion_baloon_brown);
    this.sprite_baloon6[3]=new Sprite(450,470,textureRegion_baloon_green);
    this.sprite_baloon6[4]=new Sprite(450,470,textureRegion_baloon_pink);
    this.sprite_baloon6[5]=new Sprite(450,470,textureRegion_baloon_purple);
    this.sprite_baloon6[6]=new Sprite(450,470,textureRegion_baloon_red);
    this.sprite_baloon6[7]=new Sprite(450,470,textureRegion_baloon_yellow);
    
    this.sprite_baloon7[0]=new Sprite(540,470,textureRegion_baloon_acqua);
    this.sprite_baloon7[1]=new Sprite(540,470,textureRegion_baloon_blue );
    this.sprite_baloon7[2]=new Sprite(540,470,textureRegion_baloon_brown);
    this.sprite_baloon7[3]=new Sprite(540,470,textureRegion_baloon_green);
    this.sprite_baloon7[4]=new Sprite(540,470,textureRegion_baloon_pink);
    this.sprite_baloon7[5]=new Sprite(540,470,textureRegion_baloon_purple);
    this.sprite_baloon7[6]=new Sprite(540,470,textureRegion_baloon_red);
    this.sprite_baloon7[7]=new Sprite(540,470,textureRegion_baloon_yellow);
    
    this.sprite_baloon8[0]=new Sprite(630,470,textureRegion_baloon_acqua);
    this.sprite_baloon8[1]=new Sprite(630,470,textureRegion_baloon_blue );
    this.sprite_baloon8[2]=new Sprite(630,470,textureRegion_baloon_brown);
    this.sprite_baloon8[3]=new Sprite(630,470,textureRegion_baloon_green);
    this.sprite_baloon8[4]=new Sprite(630,470,textureRegion_baloon_pink);
    this.sprite_baloon8[5]=new Sprite(630,470,textureRegion_baloon_purple);
    this.sprite_baloon8[6]=new Sprite(630,470,textureRegion_baloon_red);
    this.sprite_baloon8[7]=new Sprite(630,470,textureRegion_baloon_yellow);
    
    // Each mover gets the sprite at its column's starting random_num index, and its constructor
    // attaches that sprite. Because the movers are constructed here, each mover's Handler is bound
    // to this thread's looper.
    Thread t1=new Thread(new movefirst(sprite_baloon[random_num1]));
    Thread t2=new Thread(new movesecond(sprite_baloon2[random_num2]));
    Thread t3=new Thread(new movethird(sprite_baloon3[random_num3]));
    Thread t4=new Thread(new movefourth(sprite_baloon4[random_num4]));
    Thread t5=new Thread(new movefifth(sprite_baloon5[random_num5]));
    Thread t6=new Thread(new movesixth(sprite_baloon6[random_num6]));
    Thread t7=new Thread(new moveseventh(sprite_baloon7[random_num7]));
    Thread t8=new Thread(new moveeightth(sprite_baloon8[random_num8]));
    
  // Threads start only after all 64 sprites exist, because a respawn may pick any of them.
  t1.start();
  t2.start();
  t3.start();
  t4.start();
  t5.start();
  t6.start();
  t7.start();
  t8.start();

  // On each finger-down the listener tests every visible, attached balloon in all eight columns,
  // scores or penalises each hit and hides it, then checks the score button. Hidden balloons are
  // left for their column thread to respawn.
  scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
		public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
	    	float balloonx;
	    	float baloony;
	    	float balloonx_minus;
	    	float balloony_minus;
	    	// Only ACTION_DOWN is handled; moves and ups go to the else and are just consumed. The
	    	// lock is the activity itself, the same one the column threads take before changing
	    	// lifecount.
	    	if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
	    	synchronized(BalloonAndEngine_Level_Green_Red.this)
			{
	    		// The getParent test skips colour variants that are not in the scene, so only a
	    		// balloon that is actually flying can be hit.
	    		for(int k=0;k<8;k++)
	    		{
	    			if(sprite_baloon[k].isVisible() && sprite_baloon[k].getParent()!=null)
		    		{
			    		// The hit box spans from the sprite's corner 64 - 5 = 59 px right and
			    		// down. Example: a sprite at 90,300 accepts touches from x 90 to 149 and y
			    		// 300 to 359.
			    		balloonx=sprite_baloon[k].getX()+texture_baloon_red.getWidth()-5;
			    		balloonx_minus=sprite_baloon[k].getX();
			    		baloony=sprite_baloon[k].getY()+texture_baloon_red.getWidth()-5;
			    		balloony_minus=sprite_baloon[k].getY();
			        	if(pSceneTouchEvent.getY() <= baloony && pSceneTouchEvent.getY() >= balloony_minus && pSceneTouchEvent.getX() <= balloonx && pSceneTouchEvent.getX() >= balloonx_minus)
			        	{
			        		// Index 3 (level_color_num, green) or 6 (red) is a forbidden colour.
			        		if(k==level_color_num || k==6)
			        		{
			        			// The penalty floors at zero: a score of 14 becomes 4, while 7 or
			        			// 10 both become 0.
			        			if(shootcount>10)
		        	        		shootcount=shootcount-10;
				        		else
				        			shootcount=0;
			        			// checklife runs while the lock is held, so its heart and
			        			// end-of-game changes do not interleave with a column thread's
			        			// life update.
			        			lifecount=lifecount+1;
			        			Log.d("Life Count =====>"," = "+lifecount);
			        			checklife();
			        		}
			        		else
			        		{
			        			// Allowed colour: one point and the explosion sound.
			        			shootcount=shootcount+1;
	        	        		mExplosionSound.play();
			        		}
							// The text is refreshed for both outcomes.
							fpsText.setText("SCORE : "+shootcount);
							// Hiding is what tells the column thread on its next tick that the
							// balloon is gone. The thread then respawns it without charging a
							// life, because the sprite is no longer visible.
							sprite_baloon[k].setVisible(false);
			        	}
		    		}
	    		}
	    		// Column two, same test and scoring as column one.
	    		for(int k2=0;k2<8;k2++)
	    		{
	    			if(sprite_baloon2[k2].isVisible() && sprite_baloon2[k2].getParent()!=null)
		    		{
			    		balloonx=sprite_baloon2[k2].getX()+texture_baloon_red.getWidth()-5;
			    		balloonx_minus=sprite_baloon2[k2].getX();
			    		baloony=sprite_baloon2[k2].getY()+texture_baloon_red.getWidth()-5;
			    		balloony_minus=sprite_baloon2[k2].getY();
			        	if(pSceneTouchEvent.getY() <= baloony && pSceneTouchEvent.getY() >= balloony_minus && pSceneTouchEvent.getX() <= balloonx && pSceneTouchEvent.getX() >= balloonx_minus)
			        	{
			        		if(k2==level_color_num || k2==6)
			        		{
			        			if(shootcount>10)
		        	        		shootcount=shootcount-10;
				        		else
				        			shootcount=0;
			        			lifecount=lifecount+1;
			        			Log.d("Life Count =====>"," = "+lifecount);
			        			checklife();
			        		}
			        		else
			        		{
			        			shootcount=shootcount+1;
	        	        		mExplosionSound.play();
			        		}
							fpsText.setText("SCORE : "+shootcount);
							sprite_baloon2[k2].setVisible(false);
			        	}
		    		}
	    		}
	    		// Column three, same test and scoring.
	    		for(int k3=0;k3<8;k3++)
	    		{
	    			if(sprite_baloon3[k3].isVisible() && sprite_baloon3[k3].getParent()!=null)
		    		{
			    		balloonx=sprite_baloon3[k3].getX()+texture_baloon_red.getWidth()-5;
			    		balloonx_minus=sprite_baloon3[k3].getX();
			    		baloony=sprite_baloon3[k3].getY()+texture_baloon_red.getWidth()-5;
			    		balloony_minus=sprite_baloon3[k3].getY();
			        	if(pSceneTouchEvent.getY() <= baloony && pSceneTouchEvent.getY() >= balloony_minus && pSceneTouchEvent.getX() <= balloonx && pSceneTouchEvent.getX() >= balloonx_minus)
			        	{
			        		if(k3==level_color_num || k3==6)
			        		{
			        			if(shootcount>10)
		        	        		shootcount=shootcount-10;
				        		else
				        			shootcount=0;
			        			lifecount=lifecount+1;
			        			Log.d("Life Count =====>"," = "+lifecount);
			        			checklife();
			        		}
			        		else
			        		{
			        			shootcount=shootcount+1;
	        	        		mExplosionSound.play();
			        		}
			        		fpsText.setText("SCORE : "+shootcount);
							sprite_baloon3[k3].setVisible(false);
			        	}
		    		}
	    		}
	    		// Column four, same test and scoring.
	    		for(int k4=0;k4<8;k4++)
	    		{
	    			if(sprite_baloon4[k4].isVisible() && sprite_baloon4[k4].getParent()!=null)
		    		{
			    		balloonx=sprite_baloon4[k4].getX()+texture_baloon_red.getWidth()-5;
			    		balloonx_minus=sprite_baloon4[k4].getX();
			    		baloony=sprite_baloon4[k4].getY()+texture_baloon_red.getWidth()-5;
			    		balloony_minus=sprite_baloon4[k4].getY();
			        	if(pSceneTouchEvent.getY() <= baloony && pSceneTouchEvent.getY() >= balloony_minus && pSceneTouchEvent.getX() <= balloonx && pSceneTouchEvent.getX() >= balloonx_minus)
			        	{
			        		if(k4==level_color_num || k4==6)
			        		{
			        			if(shootcount>10)
		        	        		shootcount=shootcount-10;
				        		else
				        			shootcount=0;
			        			lifecount=lifecount+1;
			        			Log.d("Life Count =====>"," = "+lifecount);
			        			checklife();
			        		}
			        		else
			        		{
			        			shootcount=shootcount+1;
	        	        		mExplosionSound.play();
			        		}
			        		fpsText.setText("SCORE : "+shootcount);
							sprite_baloon4[k4].setVisible(false);
			        	}
		    		}
	    		}
	    		// Column five, same test and scoring.
	    		for(int k5=0;k5<8;k5++)
	    		{
	    			if(sprite_baloon5[k5].isVisible() && sprite_baloon5[k5].getParent()!=null)
		    		{
			    		balloonx=sprite_baloon5[k5].getX()+texture_baloon_red.getWidth()-5;
			    		balloonx_minus=sprite_baloon5[k5].getX();
			    		baloony=sprite_baloon5[k5].getY()+texture_baloon_red.getWidth()-5;
			    		balloony_minus=sprite_baloon5[k5].getY();
			        	if(pSceneTouchEvent.getY() <= baloony && pSceneTouchEvent.getY() >= balloony_minus && pSceneTouchEvent.getX() <= balloonx && pSceneTouchEvent.getX() >= balloonx_minus)
			        	{
			        		if(k5==level_color_num || k5==6)
		        	        {
			        			if(shootcount>10)
		        	        		shootcount=shootcount-10;
				        		else
				        			shootcount=0;
			        			lifecount=lifecount+1;
			        			Log.d("Life Count =====>"," = "+lifecount);
			        			checklife();
		        	        }
			        		else
			        		{
			        			shootcount=shootcount+1;
	        	        		mExplosionSound.play();
			        		}
			        		fpsText.setText("SCORE : "+shootcount);
							sprite_baloon5[k5].setVisible(false);
			        	}
		    		}
	    		}
	    		// Column six, same test and scoring.
	    		for(int k6=0;k6<8;k6++)
	    		{
	    			if(sprite_baloon6[k6].isVisible() && sprite_baloon6[k6].getParent()!=null)
		    		{
			    		balloonx=sprite_baloon6[k6].getX()+texture_baloon_red.getWidth()-5;
			    		balloonx_minus=sprite_baloon6[k6].getX();
			    		baloony=sprite_baloon6[k6].getY()+texture_baloon_red.getWidth()-5;
			    		balloony_minus=sprite_baloon6[k6].getY();
			        	if(pSceneTouchEvent.getY() <= baloony && pSceneTouchEvent.getY() >= balloony_minus && pSceneTouchEvent.getX() <= balloonx && pSceneTouchEvent.getX() >= balloonx_minus)
			        	{
			        		if(k6==level_color_num || k6==6)
		        	        {
			        			if(shootcount>10)
		        	        		shootcount=shootcount-10;
				        		else
				        			shootcount=0;
			        			lifecount=lifecount+1;
			        			Log.d("Life Count =====>"," = "+lifecount);
			        			checklife();
		        	        }
			        		else
			        		{
			        			shootcount=shootcount+1;
	        	        		mExplosionSound.play();
			        		}
			        		fpsText.setText("SCORE : "+shootcount);
							sprite_baloon6[k6].setVisible(false);
			        	}
		    		}
	    		}
	    		// Column seven, same test and scoring.
	    		for(int k7=0;k7<8;k7++)
	    		{
	    			if(sprite_baloon7[k7].isVisible() && sprite_baloon7[k7].getParent()!=null)
		    		{
			    		balloonx=sprite_baloon7[k7].getX()+texture_baloon_red.getWidth()-5;
			    		balloonx_minus=sprite_baloon7[k7].getX();
			    		baloony=sprite_baloon7[k7].getY()+texture_baloon_red.getWidth()-5;
			    		balloony_minus=sprite_baloon7[k7].getY();
			        	if(pSceneTouchEvent.getY() <= baloony && pSceneTouchEvent.getY() >= balloony_minus && pSceneTouchEvent.getX() <= balloonx && pSceneTouchEvent.getX() >= balloonx_minus)
			        	{
			        		if(k7==level_color_num || k7==6)
		        	        {
			        			if(shootcount>10)
		        	        		shootcount=shootcount-10;
				        		else
				        			shootcount=0;
			        			lifecount=lifecount+1;
			        			Log.d("Life Count =====>"," = "+lifecount);
			        			checklife();
		        	        }
			        		else
			        		{
			        			shootcount=shootcount+1;
	        	        		mExplosionSound.play();
			        		}
			        		fpsText.setText("SCORE : "+shootcount);
							sprite_baloon7[k7].setVisible(false);
			        	}
		    		}
	    		}
	    		// Column eight, the last balloon column checked before the score button.
	    		for(int k8=0;k8<8;k8++)
	    		{
	    			if(sprite_baloon8[k8].isVisible() && sprite_baloon8[k8].getParent()!=null)
		    		{
			    		balloonx=sprite_baloon8[k8].getX()+texture_baloon_red.getWidth()-5;
			    		balloonx_minus=sprite_baloon8[k8].getX();
			    		baloony=sprite_baloon8[k8].getY()+texture_baloon_red.getWidth()-5;
			    		balloony_minus=sprite_baloon8[k8].getY();
			        	if(pSceneTouchEvent.getY() <= baloony && pSceneTouchEvent.getY() >= balloony_minus && pSceneTouchEvent.getX() <= balloonx && pSceneTouchEvent.getX() >= balloonx_minus)
			        	{
			        		if(k8==level_color_num || k8==6)
		        	        {
			        			if(shootcount>10)
		        	        		shootcount=shootcount-10;
				        		else
				        			shootcount=0;
			        			lifecount=lifecount+1;
			        			Log.d("Life Count =====>"," = "+lifecount);
			        			checklife();
		        	        }
			        		else
			        		{
			        			shootcount=shootcount+1;
	        	        		mExplosionSound.play();
			        		}
			        		fpsText.setText("SCORE : "+shootcount);
							sprite_baloon8[k8].setVisible(false);
			        	}
		    		}
	    		}
	    		// The button is visible only once the game has ended, so touches on its area do
	    		// nothing during play.
	    		if(scorebutton.isVisible())
	    		{
	    			// The button box runs from x+5 to x+60 and y to y+60; at its position 350,220
	    			// that is x 355 to 410 and y 220 to 280.
	    			balloonx=scorebutton.getX()+60;
		    		balloonx_minus=scorebutton.getX()+5;
		    		baloony=scorebutton.getY()+60;
		    		balloony_minus=scorebutton.getY();
		        	if(pSceneTouchEvent.getY() <= baloony && pSceneTouchEvent.getY() >= balloony_minus && pSceneTouchEvent.getX() <= balloonx && pSceneTouchEvent.getX() >= balloonx_minus)
		        	{
		        		scorebutton.setVisible(false);
		        		// The score is handed over through a static field on showscore before that
		        		// activity starts. finish then closes this level.
		        		showscore.finalcount=shootcount;
						Intent showscoreintent=new Intent(BalloonAndEngine_Level_Green_Red.this,showscore.class);
		    			startActivity(showscoreintent);
		    			finish();
		        	}
	    		}
	    		// true reports every touch as consumed.
	    		return true;
        } 
	    	else 
	        return true;
	    
	    }
	}
  );    
    
    // Returned to the engine as the scene to run.
    return this.scene;
	     }

    @Override
     public void onLoadComplete() {
    }

    @Override
    protected void onDestroy() {
    	// Sets the stop flag so any column loop still running exits at its next condition check
    	// instead of posting more moves.
    	current=end;
    	super.onDestroy();
    }

 /**
  * Mover for column one at x 10, run on its own thread. It holds the current sprite in s1, ticks
  * every 25 ms, and on each tick posts a one-pixel rise to its Handler. About 455 ticks take a
  * balloon from y 470 to the respawn height 15, roughly 11 s plus the time each tick takes.
  */
 public class movefirst implements Runnable
 {
 	Sprite s1;
 	 
 	/**
 	 * The sprite was built at 10,470 in onLoadScene, so only attaching is needed here.
 	 */
 	public movefirst(Sprite sprite)
 	{
 		this.s1=sprite;
 		scene.attachChild(s1);
 	}
 	public void run()
 	{
 		// If the two minutes have already passed when the thread starts, checkEnd ends the game
 		// before any movement.
 		checkEnd();
 		// The loop runs while the balloon is above y 10, the stop flag is clear and the clock is
 		// before end. Respawning at y 15 or below normally keeps the first test true.
 		while(s1.getY()>10 && current<end && System.currentTimeMillis()<end)
 		{
 			try 
 			{
 				// Balloon reached the top or was popped: respawn a random one at the bottom
 				if(s1.getY()<=15 || !s1.isVisible())
 				{
 					// This is the respawn path, entered when the balloon reached y 15 or was
 					// hidden by a touch or by the end of the game.
 					Log.d("THread is....","Running.............");
 					// Only a still-visible balloon of an allowed colour that reached the top costs
 					// a life; escaping green or red balloons and popped ones cost nothing. The
 					// lock is the one the touch listener takes.
 					if(s1.isVisible() && random_num1!=level_color_num && random_num1!=6)
 					synchronized(BalloonAndEngine_Level_Green_Red.this)
 					{
 						lifecount=lifecount+1;
 						Log.d("Life Count =====>"," = "+lifecount);
 						checklife();
 					}
 					// A life loss may just have ended the game through checklife; breaking here
 					// keeps the column from respawning afterwards.
 					if (current >= end) break;
 					// The old sprite goes back to the spawn point and has its entity state reset,
 					// so if it is picked again it starts at the bottom and visible.
 					s1.setPosition(10,470);
 					s1.clearEntityModifiers();
 					s1.reset();
 					// The random pick may return the same sprite, so swapBalloon detaches it before
 					// attaching the new one; that way it is never a child of the scene twice.
 					final Sprite oldsprite=s1;
 					// newsprite is local to this mover, so each column keeps its own pick.
 					final Sprite newsprite=random_sprite1();
 					s1=newsprite;
 					swapBalloon(oldsprite, s1);
 					s1.setPosition(10,470);
 				}
 				// The wait sets the column's speed: one pixel per 25 ms is about 40 px per second.
 				Thread.sleep(25);
 				// The move itself runs on the Handler's thread, not here.
 				handler.sendMessage(handler.obtainMessage());
 			}
 			catch(Exception e)
 			{
 				// Any exception, including an interrupted sleep, is logged and the loop continues.
 				Log.d("Error=============>",e.toString());
 			}
 		}
 	}
 	/**
 	 * Created when the mover is constructed, so it is bound to the looper of the thread that built
 	 * it in onLoadScene. Each message lifts whichever sprite s1 holds at that moment by one pixel
 	 * and then checks the clock.
 	 */
 	Handler handler =new Handler()
 	{
 		public void handleMessage(Message msg)
 		{
 			s1.setPosition(s1.getX(),s1.getY()-1); 
 			checkEnd();
 		}
 	};
 	
 }

    /**
     * Column two at x 90 is the fastest column. At 15 ms per pixel, about 67 px per second, a
     * balloon rises from 470 to 15 in roughly 7 s; otherwise it works like movefirst.
     */
    public class movesecond implements Runnable
 {
 	Sprite s2;
 	 
 	public movesecond(Sprite sprite)
 	{
 		this.s2=sprite;
 		// Unlike column one, the constructor also sets the spawn position before attaching.
 		s2.setPosition(90,470);
 		scene.attachChild(s2);
 	}
 	public void run()
 	{
 		checkEnd();
 		while(s2.getY()>10  && current<end && System.currentTimeMillis()<end)
 		{
 			try 
 			{
 				if(s2.getY()<=15 || !s2.isVisible())
 				{
 					// Same life rule as column one, using random_num2 for the colour of this
 					// column's balloon.
 					if(s2.isVisible() && random_num2!=level_color_num && random_num2!=6)
 					synchronized(BalloonAndEngine_Level_Green_Red.this)
 					{
 						lifecount=lifecount+1;
 						Log.d("Life Count =====>"," = "+lifecount);
 						checklife();
 					}
 					if (current >= end) break;
 					s2.setPosition(90,470);
 					s2.clearEntityModifiers();
 					s2.reset();
 					final Sprite oldsprite=s2;
 					final Sprite newsprite=random_sprite2();
 					s2=newsprite;
 					swapBalloon(oldsprite, s2);
 					s2.setPosition(90,470);
 				}
 				// The 15 ms wait gives this column its higher speed.
 				Thread.sleep(15);
 				handler.sendMessage(handler.obtainMessage());
 			}
 			catch(Exception e)
 			{
 				Log.d("Error=============>", e.toString());
 			
 			}
 		}
 	}
 	/**
 	 * Bound to the constructing thread's looper, like movefirst's Handler.
 	 */
 	Handler handler =new Handler()
 	{
 		public void handleMessage(Message msg)
 		{
 			s2.setPosition(s2.getX(),s2.getY()-1); 
 			checkEnd();
 		}
 	};
 	
 }

    /**
     * Column three at x 180, 23 ms per pixel, working like movefirst.
     */
    public class movethird implements Runnable
 {
 	Sprite s3;
 	
 	public movethird(Sprite sprite)
 	{
 		this.s3=sprite;
 		s3.setPosition(180,470);
 		scene.attachChild(s3);
 	}
 	public void run()
 	{
 		checkEnd();
 		while(s3.getY()>10  && current<end && System.currentTimeMillis()<end)
 		{
 			try 
 			{
 				if(s3.getY()<=15 || !s3.isVisible())
 				{
 					// The life check uses random_num3, the colour index set by random_sprite3.
 					if(s3.isVisible() && random_num3!=level_color_num && random_num3!=6)
 					synchronized(BalloonAndEngine_Level_Green_Red.this)
 					{
 						lifecount=lifecount+1;
 						Log.d("Life Count =====>"," = "+lifecount);
 						checklife();
 					}
 					if (current >= end) break;
 					s3.setPosition(180,470);
 					s3.clearEntityModifiers();
 					s3.reset();
 					final Sprite oldsprite=s3;
 					final Sprite newsprite=random_sprite3();
 					s3=newsprite;
 					swapBalloon(oldsprite, s3);
 					s3.setPosition(180,470);
 				}
 				Thread.sleep(23);
 				handler.sendMessage(handler.obtainMessage());
 			}
 			catch(Exception e)
 			{
 				Log.d("Error=============>", e.toString());
 			
 			}
 		}
 	}
 	/**
 	 * Lifts the current s3 by one pixel per message.
 	 */
 	Handler handler =new Handler()
 	{
 		public void handleMessage(Message msg)
 		{
 			s3.setPosition(s3.getX(),s3.getY()-1); 
 			checkEnd();
 		}
 	};
 	
 }

    /**
     * Column four at x 270, 16 ms per pixel, working like movefirst.
     */
    public class movefourth implements Runnable
 {
 	Sprite s4;
 	
 	public movefourth(Sprite sprite)
 	{
 		this.s4=sprite;
 		s4.setPosition(270,470);
 		scene.attachChild(s4);
 	}
 	public void run()
 	{
 		checkEnd();
 		while(s4.getY()>10  && current<end && System.currentTimeMillis()<end)
 		{
 			try 
 			{
 				if(s4.getY()<=15 || !s4.isVisible())
 				{
 					// The colour check uses random_num4.
 					if(s4.isVisible() && random_num4!=level_color_num && random_num4!=6)
 					synchronized(BalloonAndEngine_Level_Green_Red.this)
 					{
 						lifecount=lifecount+1;
 						Log.d("Life Count =====>"," = "+lifecount);
 						checklife();
 					}
 					if (current >= end) break;
 					s4.setPosition(270,470);
 					s4.clearEntityModifiers();
 					s4.reset();
 					final Sprite oldsprite=s4;
 					final Sprite newsprite=random_sprite4();
 					s4=newsprite;
 					swapBalloon(oldsprite, s4);
 					s4.setPosition(270,470);
 				}
 				Thread.sleep(16);
 				handler.sendMessage(handler.obtainMessage());
 			}
 			catch(Exception e)
 			{
 				Log.d("Error=============>", e.toString());
 			
 			}
 		}
 	}
 	Handler handler =new Handler()
 	{
 		public void handleMessage(Message msg)
 		{
 			s4.setPosition(s4.getX(),s4.getY()-1); 
 			checkEnd();
 		}
 	};
 	
 }

    /**
     * Column five at x 360, 17 ms per pixel, working like movefirst.
     */
    public class movefifth implements Runnable
 {
 	Sprite s5;
 	
 	public movefifth(Sprite sprite)
 	{
 		this.s5=sprite;
 		s5.setPosition(360,470);
 		scene.attachChild(s5);
 	}
 	public void run()
 	{
 		checkEnd();
 		while(s5.getY()>10  && current<end && System.currentTimeMillis()<end)
 		{
 			try 
 			{
 				if(s5.getY()<=15 || !s5.isVisible())
 				{
 					// The colour check uses random_num5.
 					if(s5.isVisible() && random_num5!=level_color_num && random_num5!=6)
 					synchronized(BalloonAndEngine_Level_Green_Red.this)
 					{
 						lifecount=lifecount+1;
 						Log.d("Life Count =====>"," = "+lifecount);
 						checklife();
 					}
 					if (current >= end) break;
 					s5.setPosition(360,470);
 					s5.clearEntityModifiers();
 					s5.reset();
 					final Sprite oldsprite=s5;
 					final Sprite newsprite=random_sprite5();
 					s5=newsprite;
 					swapBalloon(oldsprite, s5);
 					s5.setPosition(360,470);
 				}
 				Thread.sleep(17);
 				handler.sendMessage(handler.obtainMessage());
 			}
 			catch(Exception e)
 			{
 				Log.d("Error=============>", e.toString());
 			
 			}
 		}
 	}
 	Handler handler =new Handler()
 	{
 		public void handleMessage(Message msg)
 		{
 			s5.setPosition(s5.getX(),s5.getY()-1); 
 			checkEnd();
 		}
 	};
 
 }

    /**
     * Column six at x 450, 24 ms per pixel, working like movefirst.
     */
    public class movesixth implements Runnable
 {
 	Sprite s6;
 	
 	public movesixth(Sprite sprite)
 	{
 		this.s6=sprite;
 		s6.setPosition(450,470);
 		scene.attachChild(s6);
 	}
 	public void run()
 	{
 		checkEnd();
 		while(s6.getY()>10  && current<end && System.currentTimeMillis()<end)
 		{
 			try 
 			{
 				if(s6.getY()<=15 || !s6.isVisible())
 				{
 					// The colour check uses random_num6.
 					if(s6.isVisible() && random_num6!=level_color_num && random_num6!=6)
 					synchronized(BalloonAndEngine_Level_Green_Red.this)
 					{
 						lifecount=lifecount+1;
 						Log.d("Life Count =====>"," = "+lifecount);
 						checklife();
 					}
 					if (current >= end) break;
 					s6.setPosition(450,470);
 					s6.clearEntityModifiers();
 					s6.reset();
 					final Sprite oldsprite=s6;
 					final Sprite newsprite=random_sprite6();
 					s6=newsprite;
 					swapBalloon(oldsprite, s6);
 					s6.setPosition(450,470);
 				}
 				Thread.sleep(24);
 				handler.sendMessage(handler.obtainMessage());
 			}
 			catch(Exception e)
 			{
 				Log.d("Error=============>", e.toString());
 			
 			}
 		}
 	}
 	Handler handler =new Handler()
 	{
 		public void handleMessage(Message msg)
 		{
 			s6.setPosition(s6.getX(),s6.getY()-1); 
 			checkEnd();
 		}
 	};
 	
 }

    /**
     * Column seven at x 540, 24 ms per pixel, working like movefirst.
     */
    public class moveseventh implements Runnable
 {
 	Sprite s7;
 	
 	public moveseventh(Sprite sprite)
 	{
 		this.s7=sprite;
 		s7.setPosition(540,470);
 		scene.attachChild(s7);
 	}
 	public void run()
 	{
 		checkEnd();
 		while(s7.getY()>10  && current<end && System.currentTimeMillis()<end)
 		{
 			try 
 			{
 				if(s7.getY()<=15 || !s7.isVisible())
 				{
 					// The colour check uses random_num7.
 					if(s7.isVisible() && random_num7!=level_color_num && random_num7!=6)
 					synchronized(BalloonAndEngine_Level_Green_Red.this)
 					{
 						lifecount=lifecount+1;
 						Log.d("Life Count =====>"," = "+lifecount);
 						checklife();
 					}
 					if (current >= end) break;
 					s7.setPosition(450,470);
 					s7.clearEntityModifiers();
 					s7.reset();
 					final Sprite oldsprite=s7;
 					final Sprite newsprite=random_sprite7();
 					s7=newsprite;
 					swapBalloon(oldsprite, s7);
 					s7.setPosition(540,470);
 				}
 				Thread.sleep(24);
 				handler.sendMessage(handler.obtainMessage());
 			}
 			catch(Exception e)
 			{
 				Log.d("Error=============>", e.toString());
 			
 			}
 		}
 	}
 	Handler handler =new Handler()
 	{
 		public void handleMessage(Message msg)
 		{
 			s7.setPosition(s7.getX(),s7.getY()-1); 
 			checkEnd();
 		}
 	};
 	
 }

    /**
     * Column eight at x 630, 23 ms per pixel, working like movefirst.
     */
    public class moveeightth implements Runnable
 {
 	Sprite s8;
 	
 	public moveeightth(Sprite sprite)
 	{
 		this.s8=sprite;
 		s8.setPosition(630,470);
 		scene.attachChild(s8);
 	}
 	public void run()
 	{
 		checkEnd();
 		while(s8.getY()>10  && current<end && System.currentTimeMillis()<end)
 		{
 			try 
 			{
 				if(s8.getY()<=15 || !s8.isVisible())
 				{
 					// The colour check uses random_num8.
 					if(s8.isVisible() && random_num8!=level_color_num && random_num8!=6)
 					synchronized(BalloonAndEngine_Level_Green_Red.this)
 					{
 						lifecount=lifecount+1;
 						Log.d("Life Count =====>"," = "+lifecount);
 						checklife();
 					}
 					if (current >= end) break;
 					s8.setPosition(630,470);
 					s8.clearEntityModifiers();
 					s8.reset();
 					final Sprite oldsprite=s8;
 					final Sprite newsprite=random_sprite8();
 					s8=newsprite;
 					// swapBalloon posts the detach and attach to the update thread, so the new
 					// sprite may appear a frame after this position is set.
 					swapBalloon(oldsprite, s8);
 					s8.setPosition(630,470);
 				}
 				Thread.sleep(23);
 				handler.sendMessage(handler.obtainMessage());
 			}
 			catch(Exception e)
 			{
 				Log.d("Error=============>", e.toString());
 			
 			}
 		}
 	}
 	Handler handler =new Handler()
 	{
 		public void handleMessage(Message msg)
 		{
 			s8.setPosition(s8.getX(),s8.getY()-1); 
 			checkEnd();
 		}
 	};
 	
 }

    /**
     * Picks column one's next colour: nextInt(8) gives 0 to 7, an index into sprite_baloon. The
     * index is stored in random_num1 before returning because the mover reads it later to decide
     * whether an escape costs a life. For example, 6 picks the red sprite, whose escape never
     * costs a life. A fresh Random is built on every call.
     */
    public Sprite random_sprite1()
    {
    	random_num1= new Random().nextInt(8); 
		return sprite_baloon[random_num1];
    }
    
    /**
     * Same pick for column two, recorded in random_num2.
     */
    public Sprite random_sprite2()
    {
    	random_num2= new Random().nextInt(8); 
		return sprite_baloon2[random_num2];
    }
    
    /**
     * Column three, recorded in random_num3.
     */
    public Sprite random_sprite3()
    {
    	random_num3= new Random().nextInt(8); 
		return sprite_baloon3[random_num3];
    }
    
    /**
     * Column four, recorded in random_num4.
     */
    public Sprite random_sprite4()
    {
    	random_num4= new Random().nextInt(8); 
		return sprite_baloon4[random_num4];
    }
    
    /**
     * Column five, recorded in random_num5.
     */
    public Sprite random_sprite5()
    {
    	random_num5= new Random().nextInt(8); 
		return sprite_baloon5[random_num5];
    }
    
    /**
     * Column six, recorded in random_num6.
     */
    public Sprite random_sprite6()
    {
    	random_num6= new Random().nextInt(8); 
		return sprite_baloon6[random_num6];
    }
    
    /**
     * Column seven, recorded in random_num7.
     */
    public Sprite random_sprite7()
    {
    	random_num7= new Random().nextInt(8); 
		return sprite_baloon7[random_num7];
    }
    
    /**
     * Column eight, recorded in random_num8.
     */
    public Sprite random_sprite8()
    {
    	random_num8= new Random().nextInt(8); 
		return sprite_baloon8[random_num8];
    }
    
    /**
     * Detaches the old balloon and attaches the new one on the update thread, which owns the
     * scene's child list. Detach runs first, so both may be the same sprite.
     */
    private void swapBalloon(final Sprite oldSprite, final Sprite newSprite)
    {
    	// The swap is posted to the update thread rather than done on the calling column thread.
    	mEngine.runOnUpdateThread(new Runnable()
    	{
    		public void run()
    		{
    			scene.detachChild(oldSprite);
    			scene.attachChild(newSprite);
    		}
    	});
    }

    /**
     * Reacts to the life count just after it rises: the first and second losses each hide one
     * heart and play the loser sound, and the third ends the game. Values above 3 match no branch.
     * Both callers hold the activity lock.
     */
    public void checklife() 
    {
    	if(lifecount==1)
		{
			sprite_heart3.setVisible(false);
			mLooserSound.play();
		}
		if(lifecount==2)
		{
			sprite_heart2.setVisible(false);
			mLooserSound.play();
		}
		if(lifecount==3)
		{
			// The ad is requested before the rest of the teardown; showInterstitial hands the show
			// to the UI thread.
			showInterstitial();
			
			sprite_heart.setVisible(false);
			// Setting the stop flag makes every column loop exit and keeps checkEnd from running
			// its own teardown later.
			current=end; 
			// isPlaying guards the stop, since in silent and vibrate modes the music was never
			// started.
			if (mMusic.isPlaying()) {
            	mMusic.stop();
	        }
			mStopSound.play();
			// All 64 sprites are hidden, attached or not, so nothing can be hit after the end.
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
			
			// The score button is the only way forward once the game is over.
			scorebutton.setVisible(true);
		}
    }
    
    /**
     * Ends the game once the clock has passed end. It is called at the start of every column
     * thread and after every one-pixel move. Like checklife, it sets current to end, so it acts
     * only once.
     */
    public void checkEnd()
    {
    	// Fires only once: the clock must be past end, and current must still be below it.
    	if(System.currentTimeMillis()>end && current<end)
    	{
    		current=end;
    		// Same teardown as the third life in checklife, except that no heart is hidden.
    		showInterstitial();
			
    		if (mMusic.isPlaying()) {
            	mMusic.stop();
	        }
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

    /**
     * Back ends the game: it shows the ad if loaded, stops the column loops through current, stops
     * the music and closes the activity. true is returned for Back only; every other key, such as
     * volume, goes on to the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showInterstitial();
			current=end;
			if (mMusic.isPlaying()) {
            	mMusic.stop();
	        }
			// finish closes the level without going through the score button, so
			// showscore.finalcount is not set on this path.
			finish();
		}
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
   
    
    /**
     * Builds an ad request that marks the emulator and one listed device as test devices, then
     * asks the interstitial to load it. It is called only from onLoadResources.
     */
    public void loadInterstitial() {
    	AdRequest adRequest = new AdRequest.Builder()
    	    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
    	    .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
    	    .build();
    			interstitialAd.loadAd(adRequest);
    	}
    	
    	public void showInterstitial() {
    		// Callers include column threads, Handler callbacks and the touch listener, so the
    		// show is posted to the UI thread.
    		runOnUiThread(new Runnable() {
    			public void run() {
    				// If the ad has not loaded yet or failed to load, nothing is shown and the
    				// game teardown goes on.
    				if (interstitialAd.isLoaded()) {
    					interstitialAd.show();
    				} else {
    					Log.d(LOG_TAG, "Interstitial ad was not ready to be shown.");
    				}
    			}
    		});
    	}
    	
    	/**
    	 * Maps the four AdRequest error codes to labels for the failure log; other codes leave the
    	 * reason empty.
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
