/*
 * Runs one timed round of a balloon game in a 720 by 480 landscape AndEngine scene. onLoadEngine,
 * onLoadResources and onLoadScene run in that order to set up the camera, sounds, textures and
 * sprites. onLoadScene then starts eight mover threads, one per column, each raising one balloon a
 * pixel per tick through its own Handler and swapping in a random colour when the balloon tops out
 * or is popped. The movers, the touch listener, checklife and checkEnd all share lifecount,
 * shootcount and current, and the round ends after three lost lives or two minutes. Ending the
 * round shows an interstitial ad and a score button, and touching that button passes the final
 * score to showscore.
 */
package com.ralvador.level_green;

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
 * The activity object is the lock for score and life updates. The touch listener and every mover
 * synchronize on BalloonAndEngine_Level_Green_Pink.this before they change lifecount or call
 * checklife.
 */
public class BalloonAndEngine_Level_Green_Pink extends BaseGameActivity {
/**
 * View width in scene units. With CAMERA_HEIGHT it fixes the 3:2 ratio (720/480 = 1.5) that
 * RatioResolutionPolicy keeps on screens of another shape.
 */
private static final int CAMERA_WIDTH = 720;
/**
 * Tag for the log lines from the ad listener and showInterstitial.
 */
private static final String LOG_TAG = "InterstitialSample";
/**
 * Created and loaded in onLoadResources, and shown only through showInterstitial, which checks
 * isLoaded first.
 */
private InterstitialAd interstitialAd;
private static final String AD_UNIT_ID= "ca-app-pub-0000000000000000/0000000000";
private static final int CAMERA_HEIGHT = 480;
/**
 * Root of everything drawn. Mover constructors and swapBalloon attach and detach balloons on it,
 * so it must be assigned in onLoadScene before any mover is built.
 */
private Scene scene;
private Camera mCamera;
/**
 * Looping background track in normal ringer mode. checklife, checkEnd and Back stop it only when
 * isPlaying reports true.
 */
private Music mMusic;
/**
 * Hidden until the round ends. While it is visible, a touch inside its box hands the score to
 * showscore.
 */
private Sprite scorebutton;
/**
 * Colour index that, together with pink's index 4, marks a balloon the player must not touch.
 * Index 3 is the green slot in every column array, which matches level_color_name.
 */
private int level_color_num=3;
private String level_color_name="Green";
public TextureRegion scorebuttonTextureRegion;
private BitmapTextureAtlas scorebuttonTexture;
/**
 * Played on each scoring pop.
 */
private Sound mExplosionSound;
/**
 * Played once when the round ends, by time, by lives or by checkEnd.
 */
private Sound mStopSound;
private Font mFont;
/**
 * Played when the first and the second life are lost.
 */
private Sound mLooserSound;
private Texture mFontTexture;
public TextureRegion textureRegion_baloon_acqua;
public TextureRegion textureRegion_baloon_blue;
private BitmapTextureAtlas texture_baloon_acqua;
private BitmapTextureAtlas texture_baloon_blue;
/**
 * Three life markers down the right edge at x=688. checklife hides sprite_heart3, then
 * sprite_heart2, then sprite_heart as lifecount reaches 1, 2 and 3.
 */
private Sprite sprite_background;
private Sprite sprite_heart;
private Sprite sprite_heart2;
private Sprite sprite_heart3;
/**
 * Colour index of the balloon each column shows now. The preset values choose each column's first
 * balloon. random_spriteN later overwrites them with 0 to 7, and the movers read them to decide
 * whether an escaping balloon costs a life.
 */
int random_num1=4,random_num2=0,random_num3=3,random_num4=1,random_num5=4,random_num6=1,random_num7=3,random_num8=4;
/**
 * Each column array holds one sprite per colour in the order acqua, blue, brown, green, pink,
 * purple, red, yellow. Index i is therefore the same colour in every column, and only the sprite a
 * mover is showing is attached to the scene.
 */
private Sprite sprite_baloon[] = new Sprite[8];
private Sprite sprite_baloon2[] = new Sprite[8];
private Sprite sprite_baloon3[] = new Sprite[8];
private Sprite sprite_baloon4[] = new Sprite[8];
private Sprite sprite_baloon5[] = new Sprite[8];
private Sprite sprite_baloon6[] = new Sprite[8];
private Sprite sprite_baloon7[] = new Sprite[8];
private Sprite sprite_baloon8[] = new Sprite[8];
public TextureRegion textureRegion_background;
public TextureRegion textureRegion_baloon_brown;
public TextureRegion textureRegion_baloon_green;
public TextureRegion textureRegion_baloon_pink;
public TextureRegion textureRegion_baloon_purple;
public TextureRegion textureRegion_baloon_red;
public TextureRegion textureRegion_baloon_yellow;
public TextureRegion textureRegion_heart;
private BitmapTextureAtlas texture_baloon_brown;
private BitmapTextureAtlas texture_baloon_green;
private BitmapTextureAtlas texture_baloon_pink;
private BitmapTextureAtlas texture_baloon_purple;
private BitmapTextureAtlas texture_baloon_red;
private BitmapTextureAtlas texture_baloon_yellow;
private BitmapTextureAtlas texture_background;
private BitmapTextureAtlas texture_heart;
/**
 * lifecount counts lost lives, and reaching 3 ends the round. shootcount is the score: it gains 1
 * per scoring pop and loses 10 per wrong touch, and it never goes below 0.
 */
int lifecount=0,shootcount=0;
/**
 * Taken when the activity object is built, so the two-minute clock starts then, not when the scene
 * first appears.
 */
long start=System.currentTimeMillis();
/**
 * Serves as the round-over flag. It stays below end while the round runs; checklife, checkEnd,
 * Back and onDestroy set it equal to end, which fails every mover's current<end test.
 */
long current=System.currentTimeMillis();
/**
 * 120000 ms is two minutes after start.
 */
long end=start+120000;
int x,y;
/**
 * Builds a full-screen landscape engine whose camera shows 720 by 480. Music and sound are enabled
 * because onLoadResources asks the engine's music and sound managers for its tracks.
 */
@Override
public Engine onLoadEngine() {
mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera).setNeedsMusic(true).setNeedsSound(true));
}
/**
 * Runs after onLoadEngine and before onLoadScene, so every texture region, font and sound exists
 * when sprites are built. It requests the ad first, then picks sounds by ringer mode, then loads
 * each image into its own atlas.
 */
@Override
public void onLoadResources() {

// The ad unit must be set before loadInterstitial builds and sends the request.
interstitialAd = new InterstitialAd(this);
interstitialAd.setAdUnitId(AD_UNIT_ID);
loadInterstitial();

// The listener only logs. After a failed load the ad stays unloaded, so showInterstitial later
// logs instead of showing anything.
interstitialAd.setAdListener(new AdListener() {
  @Override
  public void onAdLoaded() {
    Log.d(LOG_TAG, "onAdLoaded");
  }
  @Override
  public void onAdFailedToLoad(int errorCode) {
    // getErrorReason turns the numeric code into readable text for this log line.
    String message = String.format("onAdFailedToLoad (%s)",
        getErrorReason(errorCode));
    Log.d(LOG_TAG, message);
    
  }



});
		
    // Asset names below are relative to these folders: images under gfx/, and effects and music
    // under mfx/.
    BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
    SoundFactory.setAssetBasePath("mfx/");
    // Silent and vibrate modes load a placeholder sound and keep the music off
    AudioManager am = (AudioManager)getSystemService(AUDIO_SERVICE);
	// The ringer mode is read only once, here, so changing it during the round does not swap the
	// sounds.
	switch(am.getRingerMode()){
	case AudioManager.RINGER_MODE_SILENT: Log.i("MyApp","Silent mode");
	try {
		 mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
		  mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
		  mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
	
			MusicFactory.setAssetBasePath("mfx/");
			
			  mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "maun.mp3");
			  mMusic.setLooping(false);
		    
	
		} catch (IOException e) {
		Log.d("Eroor IO", "e"+e);
		}
      break;
	case AudioManager.RINGER_MODE_VIBRATE: Log.i("MyApp","Vibrate mode");
	try {
		 mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
		  mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
		  mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
	
			MusicFactory.setAssetBasePath("mfx/");
			
			  mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "maun.mp3");
			  mMusic.setLooping(false);
		    
	
		} catch (IOException e) {
		Log.d("Eroor IO", "e"+e);
		}
      break;
	// Only normal mode loads the distinct effect files and starts the looping track, which then
	// plays until the round ends.
	case AudioManager.RINGER_MODE_NORMAL: Log.i("MyApp","Normal mode");
	try {
		 mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "slap_2.mp3");
		  mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "looser.mp3");
		  mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "shipbell.mp3");
	
			MusicFactory.setAssetBasePath("mfx/");
			
			  mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "inside_scene_1.mp3");
			  mMusic.setLooping(true);
		    mMusic.play();
		    
	
		} catch (IOException e) {
		Log.d("Eroor IO", "e"+e);
		}
	      break;
	}

   
      
    // The background gets a 1024 by 1024 atlas and each balloon its own 64 by 64 atlas. Each image
    // is placed at (0,0), and the atlas is handed to the texture manager so sprites that use its
    // region can draw.
    this.texture_background = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    this.textureRegion_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_background, this, "baloon_background.png", 0, 0);
    this.mEngine.getTextureManager().loadTexture(this.texture_background);
    
    
       
    this.texture_baloon_acqua = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    this.textureRegion_baloon_acqua = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_acqua, this, "baloon_acqua.png", 0, 0);
    this.mEngine.getTextureManager().loadTexture(this.texture_baloon_acqua);
    
    
    
    this.texture_baloon_blue = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    this.textureRegion_baloon_blue = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_blue, this, "baloon_blue.png", 0, 0);
    this.mEngine.getTextureManager().loadTexture(this.texture_baloon_blue);
    
    
    
    this.texture_baloon_brown = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    this.textureRegion_baloon_brown = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_brown, this, "baloon_brown.png", 0, 0);
    this.mEngine.getTextureManager().loadTexture(this.texture_baloon_brown);
    
    
    
    this.texture_baloon_green = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    this.textureRegion_baloon_green = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_green, this, "baloon_green.png", 0, 0);
    this.mEngine.getTextureManager().loadTexture(this.texture_baloon_green);
    
    
    
    this.texture_baloon_pink = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    this.textureRegion_baloon_pink = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_pink, this, "baloon_pink.png", 0, 0);
    this.mEngine.getTextureManager().loadTexture(this.texture_baloon_pink);
    
    
    
    this.texture_baloon_purple = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    this.textureRegion_baloon_purple = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_purple, this, "baloon_purple.png", 0, 0);
    this.mEngine.getTextureManager().loadTexture(this.texture_baloon_purple);
    
    
    
    this.texture_baloon_red = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    this.textureRegion_baloon_red = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_red, this, "baloon_red.png", 0, 0);
    this.mEngine.getTextureManager().loadTexture(this.texture_baloon_red);
    
    
    
    this.texture_baloon_yellow = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    this.textureRegion_baloon_yellow = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_yellow, this, "baloon_yellow.png", 0, 0);
    this.mEngine.getTextureManager().loadTexture(this.texture_baloon_yellow);
    
    
    

    // The heart atlas is 32 by 32 and uses plain BILINEAR filtering rather than the
    // premultiplied-alpha option the balloons use.
    this.texture_heart = new BitmapTextureAtlas(32, 32, TextureOptions.BILINEAR);
    this.textureRegion_heart = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_heart, this, "small_heart.png", 0, 0);
    this.mEngine.getTextureManager().loadTexture(this.texture_heart);      
    
    // Glyphs are rendered into this 128 by 128 atlas at size 20, bold, anti-aliased and white.
    // Both the atlas and the font must be loaded before the score text can draw.
    this.mFontTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
    this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, true, Color.WHITE);
    this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
    this.mEngine.getFontManager().loadFont(this.mFont);

	    // The touch listener's box for this button spans x+5 to x+60 and y to y+60.
	    this.scorebuttonTexture = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    this.scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.scorebuttonTexture, this, "score_button.png", 0, 0);
	    this.mEngine.getTextureManager().loadTexture(this.scorebuttonTexture);
	    
		
	
}


/**
 * Builds the scene from back to front, with the background first so it draws behind everything. It
 * then creates all 64 balloon sprites, starts one mover thread per column, installs the touch
 * listener and returns the scene for the engine to show.
 */
@Override
public Scene onLoadScene() {
	// Tells the player which two colours cost a life, here Green and Pink.
	Toast.makeText(getApplicationContext(), "Don't Touch "+level_color_name+" + Pink Balloons", Toast.LENGTH_LONG).show();
// FPSLogger only writes the frame rate to the log and has no effect on play.
this.mEngine.registerUpdateHandler(new FPSLogger());
scene = new Scene();
sprite_background=new Sprite(0,0,textureRegion_background);	
scene.attachChild(sprite_background);
sprite_heart=new Sprite(688,50,textureRegion_heart);
scene.attachChild(sprite_heart);
sprite_heart2=new Sprite(688,90,textureRegion_heart);
scene.attachChild(sprite_heart2);
sprite_heart3=new Sprite(688,130,textureRegion_heart);
scene.attachChild(sprite_heart3);
// Placed near the middle of the view and hidden until checklife or checkEnd reveals it.
scorebutton=new Sprite(350,220,scorebuttonTextureRegion);
scene.attachChild(scorebutton);
scorebutton.setVisible(false);
// Character capacity of the score text: 13, that is the 8 characters of "SCORE : " plus room for
// five digits.
final int PLAYER_COUNT_MAX = "SCORE : XXXXX".length();
// Declared final so the touch listener can rewrite it after every hit.
final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont, "SCORE : ", PLAYER_COUNT_MAX);		
scene.attachChild(fpsText);
// Every column's sprites start at y=470, just inside the bottom of the 480-high view. The x values
// 10, 90, 180, 270, 360, 450, 540 and 630 set the column.
sprite_baloon[0]=new Sprite(10,470,textureRegion_baloon_acqua);
sprite_baloon[1]=new Sprite(10,470,textureRegion_baloon_blue);
sprite_baloon[2]=new Sprite(10,470,textureRegion_baloon_brown);
sprite_baloon[3]=new Sprite(10,470,textureRegion_baloon_green);
sprite_baloon[4]=new Sprite(10,470,textureRegion_baloon_pink);
sprite_baloon[5]=new Sprite(10,470,textureRegion_baloon_purple);
sprite_baloon[6]=new Sprite(10,470,textureRegion_baloon_red);
sprite_baloon[7]=new Sprite(10,470,textureRegion_baloon_yellow);
sprite_baloon2[0]=new Sprite(90,470,textureRegion_baloon_acqua);
sprite_baloon2[1]=new Sprite(90,470,textureRegion_baloon_blue);
sprite_baloon2[2]=new Sprite(90,470,textureRegion_baloon_brown);
sprite_baloon2[3]=new Sprite(90,470,textureRegion_baloon_green);
sprite_baloon2[4]=new Sprite(90,470,textureRegion_baloon_pink);
sprite_baloon2[5]=new Sprite(90,470,textureRegion_baloon_purple);
sprite_baloon2[6]=new Sprite(90,470,textureRegion_baloon_red);
sprite_baloon2[7]=new Sprite(90,470,textureRegion_baloon_yellow);
sprite_baloon3[0]=new Sprite(180,470,textureRegion_baloon_acqua);
sprite_baloon3[1]=new Sprite(180,470,textureRegion_baloon_blue);
sprite_baloon3[2]=new Sprite(180,470,textureRegion_baloon_brown);
sprite_baloon3[3]=new Sprite(180,470,textureRegion_baloon_green);
sprite_baloon3[4]=new Sprite(180,470,textureRegion_baloon_pink);
sprite_baloon3[5]=new Sprite(180,470,textureRegion_baloon_purple);
sprite_baloon3[6]=new Sprite(180,470,textureRegion_baloon_red);
sprite_baloon3[7]=new Sprite(180,470,textureRegion_baloon_yellow);
sprite_baloon4[0]=new Sprite(270,470,textureRegion_baloon_acqua);
sprite_baloon4[1]=new Sprite(270,470,textureRegion_baloon_blue);
sprite_baloon4[2]=new Sprite(270,470,textureRegion_baloon_brown);
sprite_baloon4[3]=new Sprite(270,470,textureRegion_baloon_green);
sprite_baloon4[4]=new Sprite(270,470,textureRegion_baloon_pink);
sprite_baloon4[5]=new Sprite(270,470,textureRegion_baloon_purple);
sprite_baloon4[6]=new Sprite(270,470,textureRegion_baloon_red);
sprite_baloon4[7]=new Sprite(270,470,textureRegion_baloon_yellow);
sprite_baloon5[0]=new Sprite(360,470,textureRegion_baloon_acqua);
sprite_baloon5[1]=new Sprite(360,470,textureRegion_baloon_blue);
sprite_baloon5[2]=new Sprite(360,470,textureRegion_baloon_brown);
sprite_baloon5[3]=new Sprite(360,470,textureRegion_baloon_green);
sprite_baloon5[4]=new Sprite(360,470,textureRegion_baloon_pink);
sprite_baloon5[5]=new Sprite(360,470,textureRegion_baloon_purple);
sprite_baloon5[6]=new Sprite(360,470,textureRegion_baloon_red);
sprite_baloon5[7]=new Sprite(360,470,textureRegion_baloon_yellow);
sprite_baloon6[0]=new Sprite(450,470,textureRegion_baloon_acqua);
sprite_baloon6[1]=new Sprite(450,470,textureRegion_baloon_blue);
sprite_baloon6[2]=new Sprite(450,470,textureRegion_baloon_brown);
sprite_baloon6[3]=new Sprite(450,470,textureRegion_baloon_green);
sprite_baloon6[4]=new Sprite(450,470,textureRegion_baloon_pink);
sprite_baloon6[5]=new Sprite(450,470,textureRegion_baloon_purple);
sprite_baloon6[6]=new Sprite(450,470,textureRegion_baloon_red);
sprite_baloon6[7]=new Sprite(450,470,textureRegion_baloon_yellow);
sprite_baloon7[0]=new Sprite(540,470,textureRegion_baloon_acqua);
sprite_baloon7[1]=new Sprite(540,470,textureRegion_baloon_blue);
sprite_baloon7[2]=new Sprite(540,470,textureRegion_baloon_brown);
sprite_baloon7[3]=new Sprite(540,470,textureRegion_baloon_green);
sprite_baloon7[4]=new Sprite(540,470,textureRegion_baloon_pink);
sprite_baloon7[5]=new Sprite(540,470,textureRegion_baloon_purple);
sprite_baloon7[6]=new Sprite(540,470,textureRegion_baloon_red);
sprite_baloon7[7]=new Sprite(540,470,textureRegion_baloon_yellow);
sprite_baloon8[0]=new Sprite(630,470,textureRegion_baloon_acqua);
sprite_baloon8[1]=new Sprite(630,470,textureRegion_baloon_blue);
sprite_baloon8[2]=new Sprite(630,470,textureRegion_baloon_brown);
sprite_baloon8[3]=new Sprite(630,470,textureRegion_baloon_green);
sprite_baloon8[4]=new Sprite(630,470,textureRegion_baloon_pink);
sprite_baloon8[5]=new Sprite(630,470,textureRegion_baloon_purple);
sprite_baloon8[6]=new Sprite(630,470,textureRegion_baloon_red);
sprite_baloon8[7]=new Sprite(630,470,textureRegion_baloon_yellow);	

	// Each mover's constructor attaches its first balloon to the scene on this thread, with the
	// colour chosen by the preset random_num fields; column one, for example, starts with index 4,
	// a pink balloon. Each thread is started right after it is built.
	new Thread(new movefirst(sprite_baloon[random_num1])).start();
	new Thread(new movesecond(sprite_baloon2[random_num2])).start();
	new Thread(new movethird(sprite_baloon3[random_num3])).start();
	new Thread(new movefourth(sprite_baloon4[random_num4])).start();
	new Thread(new movefifth(sprite_baloon5[random_num5])).start();
	new Thread(new movesixth(sprite_baloon6[random_num6])).start();
	new Thread(new moveseventh(sprite_baloon7[random_num7])).start();
	new Thread(new moveeightth(sprite_baloon8[random_num8])).start();
	

// Called for every touch, but only ACTION_DOWN is handled. Every path returns true, so the scene
// treats each touch as consumed.
scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener()
{

@Override
public boolean onSceneTouchEvent(Scene pScene,
		TouchEvent pSceneTouchEvent) {

    float xplus,yplus,xminus,yminus;
    int i;
	if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
			// Holds the activity lock for the whole pass, so no mover can change lifecount or call
			// checklife in the middle of it.
			synchronized (BalloonAndEngine_Level_Green_Pink.this) {
		// Touching a balloon of the level colour or a pink one (index 4) costs a life and 10 points
		for(i=0;i<8;i++){
			// Only a balloon that is attached and still visible can be hit. Detached colours and
			// popped balloons are skipped.
			if(sprite_baloon[i].isVisible() && sprite_baloon[i].getParent()!=null){
		    // The hit box runs from the sprite's corner to 59 pixels right and down, which is the
		    // 64-pixel atlas width less 5. The red atlas width serves for every colour because all
		    // balloon atlases are 64 wide. For a balloon at (90,300), a touch at (120,350) hits
		    // and one at (150,350) misses.
		    xplus=  sprite_baloon[i].getX()+texture_baloon_red.getWidth()-5;
		    xminus= sprite_baloon[i].getX();
		    yplus=  sprite_baloon[i].getY()+texture_baloon_red.getWidth()-5;
		    yminus= sprite_baloon[i].getY();
		    
		    if( (pSceneTouchEvent.getY()<=yplus) && (pSceneTouchEvent.getY()>=yminus) ){
		    	if( (pSceneTouchEvent.getX() <=xplus) && (pSceneTouchEvent.getX() >=xminus) )
		    			{
		    				// Penalty case: the player loses a life and 10 points, floored at 0,
		    				// so 14 becomes 4 and 7 becomes 0. checklife then hides a heart or
		    				// ends the round.
		    				if( (i == level_color_num)||(i==4) )
		    				{
		    					lifecount++;
		                    	Log.d("Life Count =====>", " = "+lifecount);  
		    					if(shootcount>10){shootcount=shootcount-10;}
		                    	else {shootcount=0;}
		                    	checklife();
		                        
		                        }
		    				
		            		else {
		            			// Any other colour is a scoring pop worth one point.
		            			shootcount++;
		            			mExplosionSound.play();
		            			
		                   	}
		                    
		                    fpsText.setText("SCORE : "+shootcount);
		                    // The balloon is hidden, not detached, and that is how the mover
		                    // learns it was popped: on its next pass it sees the balloon invisible
		                    // and respawns a new colour without charging a life.
		                    sprite_baloon[i].setVisible(false);
		                    

		                 
		            		
		    			}
		    }
			}
		}


			
			// Column two gets the same test and scoring. Columns are at least 80 pixels apart
			// while a box is 59 wide, and one sprite per column is attached, so one touch can hit
			// at most one balloon.
			for(i=0;i<8;i++){
				if(sprite_baloon2[i].isVisible() && sprite_baloon2[i].getParent()!=null){
			    xplus= sprite_baloon2[i].getX()+texture_baloon_red.getWidth()-5;
			    xminus=sprite_baloon2[i].getX();
			    yplus= sprite_baloon2[i].getY()+texture_baloon_red.getWidth()-5;
			    yminus=sprite_baloon2[i].getY();
			    
			    if( (pSceneTouchEvent.getY()<=yplus) && (pSceneTouchEvent.getY()>=yminus) ){
			    	if( (pSceneTouchEvent.getX() <=xplus) && (pSceneTouchEvent.getX() >=xminus) )
			    			{
			    				if( (i == level_color_num)||(i==4) ){
			    				lifecount++;
			                    	Log.d("Life Count =====>", " = "+lifecount);  
			    					if(shootcount>10){shootcount=shootcount-10;}
			                    	else {shootcount=0;}
			                    	checklife();
			                        }
			            		else 
			            			{
			            		shootcount++;
			            		mExplosionSound.play();
			            			}
			                   
			            		
			            
			                    fpsText.setText("SCORE : "+shootcount);
			                    sprite_baloon2[i].setVisible(false);
			                    
			    			}
			    }
				}
			}
			
			
			
			// Column three, at x=180, uses the same test.
			for(i=0;i<8;i++){
				if(sprite_baloon3[i].isVisible() && sprite_baloon3[i].getParent()!=null){
			    xplus= sprite_baloon3[i].getX()+texture_baloon_red.getWidth()-5;
			    xminus=sprite_baloon3[i].getX();
			    yplus= sprite_baloon3[i].getY()+texture_baloon_red.getWidth()-5;
			    yminus=sprite_baloon3[i].getY();
			    
			    if( (pSceneTouchEvent.getY()<=yplus) && (pSceneTouchEvent.getY()>=yminus) ){
			    	if( (pSceneTouchEvent.getX() <=xplus) && (pSceneTouchEvent.getX() >=xminus) )
			    			{
			    				if( (i == level_color_num)||(i==4) ){
			    					lifecount++;
			                    	Log.d("Life Count =====>", " = "+lifecount);  
			    					if(shootcount>10){shootcount=shootcount-10;}
			                    	else {shootcount=0;}
			                    	checklife();
			                        }
			            		else 
			            			{
			            			shootcount++;
			            			mExplosionSound.play();
			            			}
			                    
			            		
			            
			                    fpsText.setText("SCORE : "+shootcount);
			                    sprite_baloon3[i].setVisible(false);
			                    
			    			}
			    }
				}
			}
			
			
			
			// Column four, at x=270.
			for(i=0;i<8;i++){
				if(sprite_baloon4[i].isVisible() && sprite_baloon4[i].getParent()!=null){
			    xplus= sprite_baloon4[i].getX()+texture_baloon_red.getWidth()-5;
			    xminus=sprite_baloon4[i].getX();
			    yplus= sprite_baloon4[i].getY()+texture_baloon_red.getWidth()-5;
			    yminus=sprite_baloon4[i].getY();
			    
			    if( (pSceneTouchEvent.getY()<=yplus) && (pSceneTouchEvent.getY()>=yminus) ){
			    	if( (pSceneTouchEvent.getX() <=xplus) && (pSceneTouchEvent.getX() >=xminus) )
			    			{
			    				if( (i == level_color_num)||(i==4) ){
			    					lifecount++;
			                    	Log.d("Life Count =====>", " = "+lifecount);  
			    					if(shootcount>10){shootcount=shootcount-10;}
			                    	else {shootcount=0;}
			                    	checklife();
			                        }
			            		else 
			            			{
			            			shootcount++;
			            			mExplosionSound.play();
			                    	}
			                    
			                    
			            
			                    fpsText.setText("SCORE : "+shootcount);
			                    sprite_baloon4[i].setVisible(false);
			                    
			    			}
			    }
				}
			}
			
			// Column five, at x=360.
			for(i=0;i<8;i++){
				if(sprite_baloon5[i].isVisible() && sprite_baloon5[i].getParent()!=null){
			    xplus= sprite_baloon5[i].getX()+texture_baloon_red.getWidth()-5;
			    xminus=sprite_baloon5[i].getX();
			    yplus= sprite_baloon5[i].getY()+texture_baloon_red.getWidth()-5;
			    yminus=sprite_baloon5[i].getY();
			    
			    if( (pSceneTouchEvent.getY()<=yplus) && (pSceneTouchEvent.getY()>=yminus) ){
			    	if( (pSceneTouchEvent.getX() <=xplus) && (pSceneTouchEvent.getX() >=xminus) )
			    			{
			    				if( (i == level_color_num)||(i==4) ){
			    					lifecount++;
			                    	Log.d("Life Count =====>", " = "+lifecount);  
			    					if(shootcount>10){shootcount=shootcount-10;}
			                    	else {shootcount=0;}
			                    	checklife();
			                        }
			            		else 
			            			{
			            			shootcount++;
			            			mExplosionSound.play();
			                    	}
			                    
			                  
			            		
			            
			                    fpsText.setText("SCORE : "+shootcount);
			                    sprite_baloon5[i].setVisible(false);
			                    
			    			}
			    }
				}
			}
			
			// Column six, at x=450.
			for(i=0;i<8;i++){
				if(sprite_baloon6[i].isVisible() && sprite_baloon6[i].getParent()!=null){
			    xplus= sprite_baloon6[i].getX()+texture_baloon_red.getWidth()-5;
			    xminus=sprite_baloon6[i].getX();
			    yplus= sprite_baloon6[i].getY()+texture_baloon_red.getWidth()-5;
			    yminus=sprite_baloon6[i].getY();
			    
			    if( (pSceneTouchEvent.getY()<=yplus) && (pSceneTouchEvent.getY()>=yminus) ){
			    	if( (pSceneTouchEvent.getX() <=xplus) && (pSceneTouchEvent.getX() >=xminus) )
			    			{
			    				if( (i == level_color_num)||(i==4) ){
			    				lifecount++;
			                    	Log.d("Life Count =====>", " = "+lifecount);  
			    					if(shootcount>10){shootcount=shootcount-10;}
			                    	else {shootcount=0;}
			                    	checklife();
			                        }
			            		else 
			            			{
			            			shootcount++;
			            			mExplosionSound.play();
			                    	}
			                    
			                    
			            
			                    fpsText.setText("SCORE : "+shootcount);
			                    sprite_baloon6[i].setVisible(false);
			                    
			    			}
			    }
				}
			}
			
			// Column seven, at x=540.
			for(i=0;i<8;i++){
				if(sprite_baloon7[i].isVisible() && sprite_baloon7[i].getParent()!=null){
			    xplus= sprite_baloon7[i].getX()+texture_baloon_red.getWidth()-5;
			    xminus=sprite_baloon7[i].getX();
			    yplus= sprite_baloon7[i].getY()+texture_baloon_red.getWidth()-5;
			    yminus=sprite_baloon7[i].getY();
			    
			    if( (pSceneTouchEvent.getY()<=yplus) && (pSceneTouchEvent.getY()>=yminus) ){
			    	if( (pSceneTouchEvent.getX() <=xplus) && (pSceneTouchEvent.getX() >=xminus) )
			    			{
			    				if( (i == level_color_num)||(i==4) ){
			    					lifecount++;
			                    	Log.d("Life Count =====>", " = "+lifecount);  
			    					if(shootcount>10){shootcount=shootcount-10;}
			                    	else {shootcount=0;}
			                    	checklife();
			                        }
			            		else 
			            			{
			            			shootcount++;
			            			mExplosionSound.play();
			        
			                    	}
			                   
			                    
			            
			                    fpsText.setText("SCORE : "+shootcount);
			                    sprite_baloon7[i].setVisible(false);
			                    
			    			}
			    }
				}
			}
			
			// Column eight, at x=630, is the last balloon check before the score button.
			for(i=0;i<8;i++){
				if(sprite_baloon8[i].isVisible() && sprite_baloon8[i].getParent()!=null){
			    xplus= sprite_baloon8[i].getX()+texture_baloon_red.getWidth()-5;
			    xminus=sprite_baloon8[i].getX();
			    yplus= sprite_baloon8[i].getY()+texture_baloon_red.getWidth()-5;
			    yminus=sprite_baloon8[i].getY();
			    
			    if( (pSceneTouchEvent.getY()<=yplus) && (pSceneTouchEvent.getY()>=yminus) ){
			    	if( (pSceneTouchEvent.getX() <=xplus) && (pSceneTouchEvent.getX() >=xminus) )
			    			{
			    				if( (i == level_color_num)||(i==4) ){
				    				lifecount++;
				                    	Log.d("Life Count =====>", " = "+lifecount);  
				    					if(shootcount>10){shootcount=shootcount-10;}
				                    	else {shootcount=0;}
				                    	checklife();
				                        }
			            		else 
			            			{
			            			shootcount++;
			            			
			            			mExplosionSound.play();
			                    	}
			                    
			                    
			            
			                    fpsText.setText("SCORE : "+shootcount);
			                    sprite_baloon8[i].setVisible(false);
			                    
			    			}
			    }
				}
			}
			// This check runs after the balloons and only matters once the round has ended and the
			// button is shown. With the button at (350,220), the box is x from 355 to 410 and y
			// from 220 to 280.
			if(scorebutton.isVisible()){
			    xplus=  scorebutton.getX()+60;
			    xminus= scorebutton.getX()+5;
			    yplus=  scorebutton.getY()+60;
			    yminus= scorebutton.getY();
			    
			    if( (pSceneTouchEvent.getY()<=yplus) && (pSceneTouchEvent.getY()>=yminus) ){
			    	if( (pSceneTouchEvent.getX() <=xplus) && (pSceneTouchEvent.getX() >=xminus) )
			    			{
			                    scorebutton.setVisible(false);
			            		// showscore reads the score from this static field, so it is set
			            		// before the activity is started.
			            		showscore.finalcount=shootcount;
			            		Intent globalintent=new Intent(BalloonAndEngine_Level_Green_Pink.this,showscore.class);
				        		startActivity(globalintent);
				        		// finish closes this level, so the score screen replaces it
				        		// instead of sitting on top of it.
				        		finish();
			    			}
			    }
				}
			
			return true;
			}
		}
		else
			return true;

}});
return scene;
}

/**
 * Picks column one's next colour with a fresh Random, 0 to 7 inclusive, and stores it in
 * random_num1 before returning the sprite, so the mover's escape check sees the new colour. Two of
 * the eight picks, 3 and 4, are colours the player must not touch.
 */
public Sprite random_sprite1(){
	Random generator = new Random();
	random_num1 = generator.nextInt(8);
	return sprite_baloon[random_num1];
}
/**
 * random_sprite2 to random_sprite8 do the same as random_sprite1, each with its own column array
 * and random_num field.
 */
public Sprite random_sprite2(){
	Random generator = new Random();
	random_num2 = generator.nextInt(8);
	return sprite_baloon2[random_num2];
}
public Sprite random_sprite3(){
	Random generator = new Random();
	random_num3 = generator.nextInt(8);
	return sprite_baloon3[random_num3];
}
public Sprite random_sprite4(){
	Random generator = new Random();
	random_num4 = generator.nextInt(8);
	return sprite_baloon4[random_num4];
}
public Sprite random_sprite5(){
	Random generator = new Random();
	random_num5 = generator.nextInt(8);
	return sprite_baloon5[random_num5];
}
public Sprite random_sprite6(){
	Random generator = new Random();
	random_num6 = generator.nextInt(8);
	return sprite_baloon6[random_num6];
}
public Sprite random_sprite7(){
	Random generator = new Random();
	random_num7 = generator.nextInt(8);
	return sprite_baloon7[random_num7];
}
public Sprite random_sprite8(){
	Random generator = new Random();
	random_num8 = generator.nextInt(8);
	return sprite_baloon8[random_num8];
}



/**
 * Nothing happens once loading ends, because the movers were already started in onLoadScene.
 */
@Override
public void onLoadComplete() {
}

/**
 * Setting current to end makes every mover loop fail its current<end test on the next pass, so the
 * threads stop stepping and stop posting to their handlers.
 */
@Override
protected void onDestroy() {
	current=end;
	super.onDestroy();
}



/**
 * Moves column one's balloons. The constructor attaches the first balloon; run, on its own thread,
 * sleeps 25 ms per step and posts a message; the Handler raises s1 by one pixel per message. A
 * rise from 470 to 15 therefore takes 455 steps, about 11.4 seconds without message delay.
 */
public class movefirst implements Runnable  {
	
	/**
	 * The balloon shown now. run replaces it with the next colour, and the Handler always moves
	 * whichever sprite this field holds at that moment.
	 */
	Sprite s1;
	public movefirst(Sprite sprite1) {
		
		s1=sprite1;
		scene.attachChild(s1);	
	}
	/**
	 * Built with the Looper of the thread that constructs the mover, so setPosition and checkEnd
	 * run on that thread rather than on the mover thread. Each message moves the sprite up one
	 * pixel.
	 */
	Handler handler = new Handler()  {  
		 
	        @Override  
	        public void handleMessage(Message msg)  {   
	           s1.setPosition(s1.getX(), s1.getY()-1);
	           checkEnd();
	        }   
	}; 

       
        
@Override
public void run() {
	// Checks the clock once before the first step.
	checkEnd();
	// The loop stops once the round is marked over or the clock passes end. The respawn test below
	// uses y<=15 while this guard uses y>10, which leaves a five-pixel window in which a
	// topped-out balloon is caught.
	while((s1.getY()>10) && (current<end) && (System.currentTimeMillis() <end) ) {
		try {
				// A balloon that reached the top or was popped is replaced by a random one
				if(s1.getY()<=15 || !s1.isVisible()) 
				{
					Log.d("THread is....", "Running.............");
					// Visible here means the balloon reached the top without being popped. That
					// costs a life only for a colour the player should have popped, so letting
					// green or pink escape is free.
					if(s1.isVisible()){
        	
                 if( ( random_num1!= level_color_num) && (random_num1!= 4) ){
                	 // Uses the same lock as the touch listener, so this increment and checklife
                	 // cannot interleave with a touch.
                	 synchronized (BalloonAndEngine_Level_Green_Pink.this) {
                	 lifecount++;
                	 Log.d("Life Count =====>", " = "+lifecount);           	 
                	 checklife();                	                	 
                	 }
                }  
				}
				// Skips the respawn when checklife has just ended the round, so no new balloon
				// appears over the score button.
				if (current >= end) break;
                // The old sprite goes back to its start and is reset, so it can be reused if a
                // later random pick returns it.
                s1.setPosition(10,470);
                s1.clearEntityModifiers();                
                s1.reset();                
				final Sprite oldsprite=s1;
				// random_sprite1 also updates random_num1, and the next escape check relies on
				// that value.
				final Sprite newsprite=random_sprite1();
				s1=newsprite;
				// The swap is queued on the update thread. Until it runs, the old sprite stays
				// attached and the new one is not, so the new sprite is positioned here anyway.
				swapBalloon(oldsprite, s1);
				s1.setPosition(10,470);
				
				}
                    // The sleep sets the column's speed. The columns use 25, 15, 23, 16, 17, 24,
                    // 24 and 23 ms, so they rise at different rates.
                    Thread.sleep(25);  
                    // One message per step, and each message lifts the balloon by one pixel.
                    handler.sendMessage(handler.obtainMessage()); 
		}
		
            
        catch (Exception e) {  
        	// Any exception, including an interrupted sleep, is logged, and the loop goes on to
        	// its next check.
        	Log.d("Error=============>", e.toString());
        }
        
		
	}
	
}
 
}

/**
 * Column two at x=90 is the fastest: at 15 ms per step, a full 455-pixel rise takes about 6.8
 * seconds. Otherwise it works like movefirst, with random_num2 and random_sprite2.
 */
public class movesecond implements Runnable  {
	
	Sprite s2;
	public movesecond(Sprite sprite2) {
		
		s2=sprite2;
		s2.setPosition(90,470);
		scene.attachChild(s2);	
	}
	Handler handler = new Handler()  {  
		 
        @Override  
        public void handleMessage(Message msg)  {   
           s2.setPosition(s2.getX(), s2.getY()-1);
           checkEnd();
        }   
}; 

       
        
@Override
public void run() {
	checkEnd();
	while((s2.getY()>10)&& (current<end) && (System.currentTimeMillis() < end) ) {
		try {
				if(s2.getY()<=15 || !s2.isVisible())  
				{
					
                 if(s2.isVisible()){
                	
                 // Same escape rule as column one, but it reads this column's random_num2.
                 if(random_num2!= level_color_num && (random_num2!= 4) ){
                	 synchronized (BalloonAndEngine_Level_Green_Pink.this) {
                	 lifecount++;
                	 Log.d("Life Count =====>", " = "+lifecount);
                	 checklife();
                	 }
                	                	 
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
				s2.setPosition(90,470);
				}
                    Thread.sleep(15);  
                    handler.sendMessage(handler.obtainMessage()); 
		}
		
            
        catch (Exception e) {  
        	Log.d("Error=============>", e.toString());
        	
        }
		
	}

	
}
 
}
	
	
	/**
	 * Column three at x=180 sleeps 23 ms per step, about 10.5 seconds per rise, and runs the same
	 * loop as movefirst with random_num3.
	 */
	public class movethird implements Runnable  {
		Sprite s3;
		public movethird(Sprite sprite3) {
		
	
		s3=sprite3;
		s3.setPosition(180,470);
		
		scene.attachChild(s3);	
	}
	Handler handler = new Handler()  {  
		 
        @Override  
        public void handleMessage(Message msg)  {   
           s3.setPosition(s3.getX(), s3.getY()-1);
           checkEnd();
        }   
}; 

       
        
@Override
public void run() {
	checkEnd();
	while((s3.getY()>10) && (current<end) && (System.currentTimeMillis() < end)) {
		try {
				if(s3.getY()<=15 || !s3.isVisible()) 
				{
					
                 if(s3.isVisible()){
                	
                 if(random_num3!= level_color_num && (random_num3!= 4) ){
                	 synchronized (BalloonAndEngine_Level_Green_Pink.this) {
                	 lifecount++;
                	 Log.d("Life Count =====>", " = "+lifecount);                	 
                	 checklife();
                	 }
                	                	 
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
				s3.setPosition(180,470);
				}
                    Thread.sleep(23);  
                    handler.sendMessage(handler.obtainMessage()); 
		}
		
            
        catch (Exception e) {  
        	Log.d("Error=============>", e.toString());
        	
        }
		
	}
	
}
		
	}
	
/**
 * Column four at x=270 sleeps 16 ms per step, about 7.3 seconds per rise, with random_num4 and
 * random_sprite4.
 */
public class movefourth implements Runnable  {
	Sprite s4;
	
	public movefourth(Sprite sprite4) {
	
		s4=sprite4;
		s4.setPosition(270,470);
		scene.attachChild(s4);	
	}
	Handler handler = new Handler()  {  
		 
        @Override  
        public void handleMessage(Message msg)  {   
           s4.setPosition(s4.getX(), s4.getY()-1);
           checkEnd();
        }   
}; 

       
        
@Override
public void run() {
	checkEnd();
	while((s4.getY()>10) && (current<end) && (System.currentTimeMillis() < end) ) {
		try {
				if(s4.getY()<=15 || !s4.isVisible()) 
				{
					
                 if(s4.isVisible()){
                	
                 if(random_num4!= level_color_num && (random_num4 != 4) ){
                	 synchronized (BalloonAndEngine_Level_Green_Pink.this) {
                	 lifecount++;
                	 Log.d("Life Count =====>", " = "+lifecount);
                	 checklife();
                	 }
                	                	 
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
				s4.setPosition(270,470);
				}
                    Thread.sleep(16);  
                    handler.sendMessage(handler.obtainMessage()); 
		}
		
            
        catch (Exception e) {  
        	Log.d("Error=============>", e.toString());
        	
        }
		
	}

	
}
	
}
	
/**
 * Column five at x=360 sleeps 17 ms per step, about 7.7 seconds per rise, with random_num5 and
 * random_sprite5.
 */
public class movefifth implements Runnable  {
	Sprite s5;
	
	public movefifth(Sprite sprite5) {
	
		s5=sprite5;
		s5.setPosition(360,470);
		scene.attachChild(s5);	
	}
	Handler handler = new Handler()  {  
		 
        @Override  
        public void handleMessage(Message msg)  {   
           s5.setPosition(s5.getX(), s5.getY()-1);
           checkEnd();
        }   
}; 

       
        
@Override
public void run() {
	checkEnd();
	while((s5.getY()>10) && (current<end) && (System.currentTimeMillis() < end) ) {
		try {
				if(s5.getY()<=15 || !s5.isVisible()) 
				{
					
                 if(s5.isVisible()){
                	
                 if(random_num5!= level_color_num && (random_num5!= 4) ){
                	 synchronized (BalloonAndEngine_Level_Green_Pink.this) {
                	 lifecount++;
                	 Log.d("Life Count =====>", " = "+lifecount);
                	 checklife();
                	 }
                	                	 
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
				s5.setPosition(360,470);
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
 * Column six at x=450 sleeps 24 ms per step, about 10.9 seconds per rise, with random_num6 and
 * random_sprite6.
 */
public class movesixth implements Runnable  {
	Sprite s6;
	
	public movesixth(Sprite sprite6) {
	
		s6=sprite6;
		s6.setPosition(450,470);
		scene.attachChild(s6);	
	}
	Handler handler = new Handler()  {  
		 
        @Override  
        public void handleMessage(Message msg)  {   
           s6.setPosition(s6.getX(), s6.getY()-1);
           checkEnd();
        }   
}; 

       
        
@Override
public void run() {
	checkEnd();
	while((s6.getY()>10)&& (current <end) && (System.currentTimeMillis() < end)) {
		try {
				if(s6.getY()<=15 || !s6.isVisible()) 
				{
					
                 if(s6.isVisible()){
                	
                 if(random_num6!= level_color_num && (random_num6!= 4) ){
                	 synchronized (BalloonAndEngine_Level_Green_Pink.this) {
                	 lifecount++;
                	 Log.d("Life Count =====>", " = "+lifecount);
                	 checklife();
                	 }
                	                	 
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
				s6.setPosition(450,470);
				}
                    Thread.sleep(24);  
                    handler.sendMessage(handler.obtainMessage()); 
		}
		
            
        catch (Exception e) {  
        	Log.d("Error=============>", e.toString());
        	
        }
		
	}

	
}
	
}
/**
 * Column seven sleeps 24 ms per step, about 10.9 seconds per rise. Each new balloon is finally
 * placed at x=540 after the swap.
 */
public class moveseventh implements Runnable  {
	Sprite s7;
	
	public moveseventh(Sprite sprite7) {
	
		s7=sprite7;
		s7.setPosition(540,470);
		scene.attachChild(s7);	
	}
	Handler handler = new Handler()  {  
		 
        @Override  
        public void handleMessage(Message msg)  {   
           s7.setPosition(s7.getX(), s7.getY()-1);
           checkEnd();
        }   
}; 

       

@Override
public void run() {
	checkEnd();
	while((s7.getY()>10) && (current<end) && (System.currentTimeMillis() < end) ) {
		try {
				if(s7.getY()<=15 || !s7.isVisible()) 
				{
					
                 if(s7.isVisible()){
                	
                 if(random_num7!= level_color_num && (random_num7!= 4) ){
                	 synchronized (BalloonAndEngine_Level_Green_Pink.this) {
                	 lifecount++;
                	 Log.d("Life Count =====>", " = "+lifecount);
                	 checklife();
                	 }
                	                	 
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
				s7.setPosition(540,470);
				}
                    Thread.sleep(24);  
                    handler.sendMessage(handler.obtainMessage()); 
		}
		
            
        catch (Exception e) {  
        	Log.d("Error=============>", e.toString());
        	
        }
		
	}

	
}
	
}
/**
 * Column eight at x=630 sleeps 23 ms per step, about 10.5 seconds per rise, with random_num8 and
 * random_sprite8.
 */
public class moveeightth implements Runnable  {
	Sprite s8;
	
	public moveeightth(Sprite sprite8) {
	
		s8=sprite8;
		s8.setPosition(630,470);
		scene.attachChild(s8);	
	}
	Handler handler = new Handler()  {  
		 
        @Override  
        public void handleMessage(Message msg)  {   
           s8.setPosition(s8.getX(), s8.getY()-1);
           checkEnd();
        }   
}; 

       
        
@Override
public void run() {
	checkEnd();
	while((s8.getY()>10) && (current<end) && (System.currentTimeMillis() < end) ) {
		try {
				if(s8.getY()<=15 || !s8.isVisible()) 
				{
					
                 if(s8.isVisible()){
                	
                 if(random_num8!= level_color_num && (random_num8!= 4) ){
                	 synchronized (BalloonAndEngine_Level_Green_Pink.this) {
                	 lifecount++;                	
                	 Log.d("Life Count =====>", " = "+lifecount);
                	 checklife();
                	 }
                	                	 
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
				s8.setPosition(630,470);
				}
                    Thread.sleep(23);  
                    handler.sendMessage(handler.obtainMessage()); 
		}
		
            
        catch (Exception e) {  
        	Log.d("Error=============>", e.toString());
        	
        }
		
	}

	
}
	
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
 * Acts only on the exact values 1, 2 and 3 of lifecount, so a fourth lost life changes nothing.
 * Every caller holds the activity lock. At 3 it sets current to end before anything else, which
 * stops the movers and also keeps checkEnd from running its own ending later.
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
                       	if(lifecount==3){
                       		// showInterstitial posts its work to the UI thread, so calling it from
                       		// a mover or touch thread here is fine.
                       		showInterstitial();
                       		sprite_heart.setVisible(false);
                				current=end;
                				if(mMusic.isPlaying())
                				{
                    				mMusic.stop();
                				}
                   
                			mStopSound.play();  
                			// All 64 balloons are hidden, attached or not, so touches can no
                			// longer hit any of them.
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
                			 // The score button is now the only target, and touching it opens
                			 // showscore.
                			 scorebutton.setVisible(true);
                       	}
     

}


/**
 * This is the time-out end of a round and acts only once the clock passes end. Each mover calls it
 * at the start of run and after every step. The first call past end sets current to end, so the
 * round ends only once.
 */
public void checkEnd() {

// Both tests are needed. The clock must be past end, and current must still be below it, which
// stops holding once checklife, Back or onDestroy has ended the round.
if((System.currentTimeMillis() > end && current < end))
{
	current=end;
	
	showInterstitial();
	if(mMusic.isPlaying())
		{
				
			mMusic.stop();     
		}
    mStopSound.play();                     
	// This is the same teardown that checklife runs at the third lost life.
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
}

}


/**
 * Back ends the round the way a lost game does: it stops the movers and the music, then closes the
 * activity. Only Back returns true; other keys are passed on to the default handling.
 */
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
   	 showInterstitial();
	         current=end;
	         if(mMusic.isPlaying()){
	        	mMusic.stop();
	         }
	    	finish();
  
            
    }

    // For Back the || short-circuits, so super.onKeyDown is never called and the default Back
    // handling does not run on top of finish.
    return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
}


/**
 * Builds one ad request that marks the emulator and the listed device id as test devices, then
 * starts loading. The result arrives later through the listener set in onLoadResources.
 */
public void loadInterstitial() {
	AdRequest adRequest = new AdRequest.Builder()
	.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
	.build();
	interstitialAd.loadAd(adRequest);
}

/**
 * Callers run on several threads, so the show is posted to the UI thread. If the ad has not
 * finished loading, nothing is shown and the round still ends.
 */
public void showInterstitial() {
	runOnUiThread(new Runnable() {
		public void run() {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				Log.d(LOG_TAG, "Interstitial ad was not ready to be shown.");
			}
		}
	});
}


/**
 * Maps the four AdRequest error codes named in the switch to short text for the load-failure log
 * line.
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
