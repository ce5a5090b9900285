/*
 * Runs one timed level of a balloon-tapping game on AndEngine, with a 720 by 480 landscape scene.
 * The engine calls onLoadEngine, then onLoadResources, which loads the sounds, textures, font and
 * interstitial ad, then onLoadScene. onLoadScene builds eight columns of eight coloured balloon
 * sprites, starts one mover thread per column and installs the touch handler. Each mover ticks a
 * Handler that lifts its column's current balloon one pixel and swaps in a random colour when that
 * balloon is popped or reaches the top. The touch handler and the movers share shootcount,
 * lifecount and the current/end pair under the activity's lock. The round ends after three lost
 * lives or 120 seconds, and a score button then opens showscore.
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
 * Game activity for one level: eight columns of rising balloons, where tapping the sprites at
 * index level_color_num or index 1 costs ten points and a life.
 */
public class BalloonAndEngine_Level_Purple_Blue extends BaseGameActivity{

	/**
	 * Scene size in pixels. Touch coordinates and every sprite position below are in this space,
	 * so columns sit at x from 10 to 630 and balloons start at y = 470.
	 */
	private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 480;
	private Camera mCamera;
	/**
	 * Index into each column array of the colour the player must not tap. The arrays hold the
	 * purple texture at index 5, so this value together with the fixed index 1 (blue) marks the
	 * two colours that cost a life.
	 */
	private int level_color_num=5;
	/**
	 * Used only to build the start-of-level toast.
	 */
	private String level_color_name="Purple";
	@Override
	public void onLoadComplete() {
	}

	/**
	 * Setting current to end makes every mover's while condition false, so the worker threads
	 * leave their loops after their current sleep instead of running on after the activity is
	 * gone.
	 */
	@Override
	protected void onDestroy() {
		current=end;
		super.onDestroy();
	}
	
	private Scene scene;

	 /**
	  * Index of the sprite that is in play in each column. The initial values pick the first
	  * balloons in onLoadScene, and random_spriteN overwrites them on each respawn. The movers
	  * read them to tell whether an escaped balloon was a forbidden colour.
	  */
	 int random_num1 = 2;
	 int random_num2 = 1;
	 int random_num3 = 1;
	 int random_num4 = 5;
	 int random_num5 = 3;
	 int random_num6 = 1;
	 int random_num7 = 4;
	 int random_num8 = 5;
	
	int x,y;
	
	/**
	 * Lives lost so far. checklife reacts to the values 1, 2 and 3 only.
	 */
	int lifecount=0;
	@Override
	public Engine onLoadEngine() {
		// RatioResolutionPolicy keeps the 720:480 aspect on any screen. Music and sound are
		// enabled because onLoadResources creates Music and Sound objects through the engine's
		// managers.
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,new RatioResolutionPolicy(CAMERA_WIDTH,CAMERA_HEIGHT), mCamera).setNeedsMusic(true).setNeedsSound(true));
	}
	 
	
	
	/**
	 * The three hearts show remaining lives. checklife hides them from the bottom one up.
	 */
	private Sprite sprite_background,sprite_heart,sprite_heart2,sprite_heart3;
	public TextureRegion textureRegion_background,textureRegion_baloon_acqua,textureRegion_baloon_blue,textureRegion_baloon_brown,textureRegion_baloon_green,textureRegion_baloon_pink,textureRegion_baloon_purple,textureRegion_baloon_red,textureRegion_baloon_yellow,textureRegion_heart;
	private BitmapTextureAtlas texture_background,texture_baloon_acqua,texture_baloon_blue,texture_baloon_brown,texture_baloon_green,texture_baloon_pink,texture_baloon_purple,texture_baloon_red,texture_baloon_yellow,texture_heart;
 
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Created and loaded in onLoadResources, and shown by showInterstitial when the round ends or
     * Back is pressed.
     */
    private InterstitialAd interstitialAd;
    private static final String LOG_TAG = "InterstitialSample";

 private Font mFont;
 private Texture mFontTexture;
 private Sound mExplosionSound,mLooserSound,mStopSound;
 private Music mMusic;
  
 /**
  * start and end are taken when the activity object is built, so the 120-second window begins
  * before resources and the scene finish loading.
  */
 long start = System.currentTimeMillis();
/**
 * current is used as a stop flag rather than as a clock: checklife, checkEnd, onKeyDown and
 * onDestroy set it to end, and every mover loop and checkEnd test current < end.
 */
long current = System.currentTimeMillis();
 long end= start +2*60*1000; // 120 seconds * 1000 ms/sec
 
/**
 * Must finish before onLoadScene, which builds sprites from the texture regions and plays the
 * sounds created here.
 */
@Override
public void onLoadResources() {
	
	  // The ad is requested here so it has time to load before the round ends. The listener only
	  // logs the outcome.
	  interstitialAd = new InterstitialAd(this);
      interstitialAd.setAdUnitId(AD_UNIT_ID);
     

      // Load ads into Interstitial Ads
      loadInterstitial();

      // Add Ad Listener to the InterstitialAd.
      interstitialAd.setAdListener(new AdListener() {
          @Override
          public void onAdLoaded() {
              Log.d(LOG_TAG, "onAdLoaded");
          }

          @Override
          public void onAdFailedToLoad(int errorCode) {
             
          
              // getErrorReason returns an empty string for codes it does not list, so the message
              // can end with empty parentheses.
              String message = String.format("onAdFailedToLoad (%s)",
                      getErrorReason(errorCode));
              Log.d(LOG_TAG, message);
          }

          

      });
	
	
	// Asset paths are relative to these base folders, so "maun.mp3" is read from mfx/ and the
	// balloon images from gfx/.
	BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
	SoundFactory.setAssetBasePath("mfx/");
	
	AudioManager am= (AudioManager) getSystemService(Context.AUDIO_SERVICE);
	// The ringer mode picks the audio set. In silent and vibrate mode every effect and the music
	// use the same asset, and the music is created unlooped and never started. Only normal mode
	// uses distinct effects and starts looping background music.
	switch( am.getRingerMode() ){
	    case AudioManager.RINGER_MODE_SILENT:
	       
			Log.i("MyApp","Silent mode");
			try
			{		
				mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
				MusicFactory.setAssetBasePath("mfx/");	
				mMusic=MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "maun.mp3");
				mMusic.setLooping(false);

			}
			catch(IOException e)
			{
				Log.d("Eroor IO", "e"+e);
			}
	        break;
	    case AudioManager.RINGER_MODE_VIBRATE:
	       
			Log.i("MyApp","Vibrate mode");
			try
			{		
				mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
				MusicFactory.setAssetBasePath("mfx/");	
				mMusic=MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "maun.mp3");
				mMusic.setLooping(false);

			}
			catch(IOException e)
			{
				Log.d("Eroor IO", "e"+e);
			}
	        break;
	    case AudioManager.RINGER_MODE_NORMAL:
	       
			Log.i("MyApp","Normal mode");
			try
			{		
				mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "slap_2.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "looser.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "shipbell.mp3");
				MusicFactory.setAssetBasePath("mfx/");	
				mMusic=MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "inside_scene_1.mp3");
				mMusic.setLooping(true);
	            mMusic.play();
			}
			catch(IOException e)
			{
				Log.d("Eroor IO", "e"+e);
			}
	        break;
	}
	
	// Each image gets its own atlas, and each atlas must be loaded into the texture manager before
	// its region can be drawn.
	this.texture_background = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	this.textureRegion_background=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_background, this, "baloon_background.png", 0, 0);
	mEngine.getTextureManager().loadTexture(this.texture_background);
	
	// Every balloon atlas is 64 pixels wide. The touch handler uses texture_baloon_red's width as
	// the size of every balloon, so all balloon images must keep this size.
	this.texture_baloon_acqua = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	this.textureRegion_baloon_acqua=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_acqua, this, "baloon_acqua.png", 0, 0);
	mEngine.getTextureManager().loadTexture(this.texture_baloon_acqua);
	
	this.texture_baloon_blue = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	this.textureRegion_baloon_blue=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_blue, this, "baloon_blue.png", 0, 0);
	mEngine.getTextureManager().loadTexture(this.texture_baloon_blue);
	
	this.texture_baloon_brown = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	this.textureRegion_baloon_brown=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_brown, this, "baloon_brown.png", 0, 0);
	mEngine.getTextureManager().loadTexture(this.texture_baloon_brown);

	this.texture_baloon_green = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	this.textureRegion_baloon_green=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_green, this, "baloon_green.png", 0, 0);
	mEngine.getTextureManager().loadTexture(this.texture_baloon_green);
	
	this.texture_baloon_pink = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	this.textureRegion_baloon_pink=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_pink, this, "baloon_pink.png", 0, 0);
	mEngine.getTextureManager().loadTexture(this.texture_baloon_pink);
	
	this.texture_baloon_purple = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	this.textureRegion_baloon_purple=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_purple, this, "baloon_purple.png", 0, 0);
	mEngine.getTextureManager().loadTexture(this.texture_baloon_purple);
	
	this.texture_baloon_red = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	this.textureRegion_baloon_red=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_red, this, "baloon_red.png", 0, 0);
	mEngine.getTextureManager().loadTexture(this.texture_baloon_red);
	
	this.texture_baloon_yellow = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	this.textureRegion_baloon_yellow=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_yellow, this, "baloon_yellow.png", 0, 0);
	mEngine.getTextureManager().loadTexture(this.texture_baloon_yellow);
	
	this.texture_heart = new BitmapTextureAtlas(32, 32, TextureOptions.BILINEAR); 
	this.textureRegion_heart=BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_heart, this, "small_heart.png", 0, 0);
	mEngine.getTextureManager().loadTexture(this.texture_heart);
	
	// The font's texture is loaded into the texture manager first, and then the font into the font
	// manager, before the score text can render.
	this.mFontTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
	this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, true, Color.WHITE);

	mEngine.getTextureManager().loadTexture(this.mFontTexture);
	this.mEngine.getFontManager().loadFont(this.mFont);

	 // The touch handler's hit box for this button (x + 5 to x + 60, y to y + 60) assumes this 64
	 // by 64 size.
	 scorebuttonTexture = new BitmapTextureAtlas(64,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(scorebuttonTexture, this, "score_button.png",0,0);
	mEngine.getTextureManager().loadTexture(scorebuttonTexture);
	
}

@Override
public Scene onLoadScene() {
	
	// The toast names level_color_name plus the fixed blue, matching the two indices that cost a
	// life in the touch handler.
	Toast.makeText(getApplicationContext(), "Don't Touch "+level_color_name+" + Blue Balloons", Toast.LENGTH_LONG).show();

this.mEngine.registerUpdateHandler(new FPSLogger());

scene= new Scene();
  
sprite_background= new Sprite(0,0,this.textureRegion_background);
scene.attachChild(sprite_background);

// Hearts are stacked 40 pixels apart down the right edge, at y = 50, 90 and 130.
sprite_heart= new Sprite(688,50,this.textureRegion_heart);
scene.attachChild(sprite_heart);

sprite_heart2= new Sprite(688,90,this.textureRegion_heart);
scene.attachChild(sprite_heart2);

sprite_heart3= new Sprite(688,130,this.textureRegion_heart);
scene.attachChild(sprite_heart3);

// The score button starts hidden. checklife or checkEnd shows it when the round ends, and only a
// visible button reacts to touches.
scorebutton= new Sprite(350,220,scorebuttonTextureRegion);
scene.attachChild(scorebutton);
scorebutton.setVisible(false);

// The text buffer holds "SCORE : XXXXX".length() = 13 characters, room for a score of up to five
// digits.
final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont, "SCORE : " , "SCORE : XXXXX".length());
scene.attachChild(fpsText);


// Each column array holds one sprite per colour, in the order acqua, blue, brown, green, pink,
// purple, red, yellow. The index doubles as the colour code used by level_color_num, the touch
// handler and random_num1..8.
sprite_baloon[0]= new Sprite(0+10,470,this.textureRegion_baloon_acqua);
sprite_baloon[1]= new Sprite(0+10,470,this.textureRegion_baloon_blue);
sprite_baloon[2]= new Sprite(0+10,470,this.textureRegion_baloon_brown);
sprite_baloon[3]= new Sprite(0+10,470,this.textureRegion_baloon_green);
sprite_baloon[4]= new Sprite(0+10,470,this.textureRegion_baloon_pink);
sprite_baloon[5]= new Sprite(0+10,470,this.textureRegion_baloon_purple);
sprite_baloon[6]= new Sprite(0+10,470,this.textureRegion_baloon_red);
sprite_baloon[7]= new Sprite(0+10,470,this.textureRegion_baloon_yellow);



// Column x positions are 10, 90, 180, 270, 360, 450, 540 and 630. The movers use the same values
// when they respawn a balloon.
sprite_baloon2[0]= new Sprite(80+10,470,this.textureRegion_baloon_acqua);
sprite_baloon2[1]= new Sprite(80+10,470,this.textureRegion_baloon_blue);
sprite_baloon2[2]= new Sprite(80+10,470,this.textureRegion_baloon_brown);
sprite_baloon2[3]= new Sprite(80+10,470,this.textureRegion_baloon_green);
sprite_baloon2[4]= new Sprite(80+10,470,this.textureRegion_baloon_pink);
sprite_baloon2[5]= new Sprite(80+10,470,this.textureRegion_baloon_purple);
sprite_baloon2[6]= new Sprite(80+10,470,this.textureRegion_baloon_red);
sprite_baloon2[7]= new Sprite(80+10,470,this.textureRegion_baloon_yellow);




sprite_baloon3[0]= new Sprite(180,470,this.textureRegion_baloon_acqua);
sprite_baloon3[1]= new Sprite(180,470,this.textureRegion_baloon_blue);
sprite_baloon3[2]= new Sprite(180,470,this.textureRegion_baloon_brown);
sprite_baloon3[3]= new Sprite(180,470,this.textureRegion_baloon_green);
sprite_baloon3[4]= new Sprite(180,470,this.textureRegion_baloon_pink);
sprite_baloon3[5]= new Sprite(180,470,this.textureRegion_baloon_purple);
sprite_baloon3[6]= new Sprite(180,470,this.textureRegion_baloon_red);
sprite_baloon3[7]= new Sprite(180,470,this.textureRegion_baloon_yellow);




sprite_baloon4[0]= new Sprite(270,470,this.textureRegion_baloon_acqua);
sprite_baloon4[1]= new Sprite(270,470,this.textureRegion_baloon_blue);
sprite_baloon4[2]= new Sprite(270,470,this.textureRegion_baloon_brown);
sprite_baloon4[3]= new Sprite(270,470,this.textureRegion_baloon_green);
sprite_baloon4[4]= new Sprite(270,470,this.textureRegion_baloon_pink);
sprite_baloon4[5]= new Sprite(270,470,this.textureRegion_baloon_purple);
sprite_baloon4[6]= new Sprite(270,470,this.textureRegion_baloon_red);
sprite_baloon4[7]= new Sprite(270,470,this.textureRegion_baloon_yellow);



sprite_baloon5[0]= new Sprite(360,470,this.textureRegion_baloon_acqua);
sprite_baloon5[1]= new Sprite(360,470,this.textureRegion_baloon_blue);
sprite_baloon5[2]= new Sprite(360,470,this.textureRegion_baloon_brown);
sprite_baloon5[3]= new Sprite(360,470,this.textureRegion_baloon_green);
sprite_baloon5[4]= new Sprite(360,470,this.textureRegion_baloon_pink);
sprite_baloon5[5]= new Sprite(360,470,this.textureRegion_baloon_purple);
sprite_baloon5[6]= new Sprite(360,470,this.textureRegion_baloon_red);
sprite_baloon5[7]= new Sprite(360,470,this.textureRegion_baloon_yellow);



sprite_baloon6[0]= new Sprite(450,470,this.textureRegion_baloon_acqua);
sprite_baloon6[1]= new Sprite(450,470,this.textureRegion_baloon_blue);
sprite_baloon6[2]= new Sprite(450,470,this.textureRegion_baloon_brown);
sprite_baloon6[3]= new Sprite(450,470,this.textureRegion_baloon_green);
sprite_baloon6[4]= new Sprite(450,470,this.textureRegion_baloon_pink);
sprite_baloon6[5]= new Sprite(450,470,this.textureRegion_baloon_purple);
sprite_baloon6[6]= new Sprite(450,470,this.textureRegion_baloon_red);
sprite_baloon6[7]= new Sprite(450,470,this.textureRegion_baloon_yellow);



sprite_baloon7[0]= new Sprite(540,470,this.textureRegion_baloon_acqua);
sprite_baloon7[1]= new Sprite(540,470,this.textureRegion_baloon_blue);
sprite_baloon7[2]= new Sprite(540,470,this.textureRegion_baloon_brown);
sprite_baloon7[3]= new Sprite(540,470,this.textureRegion_baloon_green);
sprite_baloon7[4]= new Sprite(540,470,this.textureRegion_baloon_pink);
sprite_baloon7[5]= new Sprite(540,470,this.textureRegion_baloon_purple);
sprite_baloon7[6]= new Sprite(540,470,this.textureRegion_baloon_red);
sprite_baloon7[7]= new Sprite(540,470,this.textureRegion_baloon_yellow);




sprite_baloon8[0]= new Sprite(630,470,this.textureRegion_baloon_acqua);
sprite_baloon8[1]= new Sprite(630,470,this.textureRegion_baloon_blue);
sprite_baloon8[2]= new Sprite(630,470,this.textureRegion_baloon_brown);
sprite_baloon8[3]= new Sprite(630,470,this.textureRegion_baloon_green);
sprite_baloon8[4]= new Sprite(630,470,this.textureRegion_baloon_pink);
sprite_baloon8[5]= new Sprite(630,470,this.textureRegion_baloon_purple);
sprite_baloon8[6]= new Sprite(630,470,this.textureRegion_baloon_red);
sprite_baloon8[7]= new Sprite(630,470,this.textureRegion_baloon_yellow);

 

// Each mover's constructor attaches its first sprite to the scene and creates its Handler on this
// thread. The thread then moves that sprite until the round ends.
new Thread(new movefirst(sprite_baloon[random_num1])).start(); 
new Thread(new movesecond(sprite_baloon2[random_num2])).start();
new Thread(new movethird(sprite_baloon3[random_num3])).start();
new Thread(new movefourth(sprite_baloon4[random_num4])).start();
new Thread(new movefifth(sprite_baloon5[random_num5])).start();
new Thread(new movesixth(sprite_baloon6[random_num6])).start();
new Thread(new moveseventh(sprite_baloon7[random_num7])).start();
new Thread(new moveeightth(sprite_baloon8[random_num8])).start();



scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
	public boolean onSceneTouchEvent(Scene pScene,TouchEvent pSceneTouchEvent) {
		// Only ACTION_DOWN is handled, so moves and releases cannot pop a balloon twice. The whole
		// test runs under the activity lock, which the movers also take before changing lifecount.
		if(pSceneTouchEvent.getAction()==MotionEvent.ACTION_DOWN)
		synchronized(BalloonAndEngine_Level_Purple_Blue.this)
		{

			// Only the column's sprites attached to the scene are tested, and then visibility and
			// position decide a hit. No loop breaks, so one touch can pop overlapping balloons in
			// several columns.
			for(int i=0;i<8;i++)
			{
				if(sprite_baloon[i].isVisible()==true && sprite_baloon[i].getParent()!=null){

					// The hit box is 59 by 59 pixels from the sprite's top-left corner: width 64
					// minus 5 on both axes. For a balloon at (270, 300), a touch at (300, 320)
					// hits because 270 ≤ 300 ≤ 329 and 300 ≤ 320 ≤ 359.
					float xplus=sprite_baloon[i].getX()+texture_baloon_red.getWidth()-5;
					float xminus= sprite_baloon[i].getX();

					float yplus=sprite_baloon[i].getY()+texture_baloon_red.getWidth()-5;
					float yminus= sprite_baloon[i].getY();

					if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>=xminus )
					{
						// Index level_color_num (5) or 1 is a forbidden colour and costs ten
						// points and a life. Any other index scores one point and plays the pop
						// sound.
						if(i==level_color_num || i==1){
							
							 // The score floors at zero: 15 becomes 5, but 10 or 7 becomes 0, so
							 // shootcount never goes negative.
							 if(shootcount>10){shootcount=shootcount-10;}else{shootcount=0;}
							
							
							lifecount++;
							
							 Log.d("Life Count =====>"," = "+lifecount);
							checklife();
						}else{
							shootcount++;
							mExplosionSound.play();
						}
						 fpsText.setText("SCORE : "+shootcount);
						
						// Hiding the sprite is what tells its mover it was popped. On its next
						// tick the mover sees it invisible, skips the life check and spawns a new
						// balloon.
						sprite_baloon[i].setVisible(false);
					}
				}
				}


			// Same test and scoring as the first column, applied to the second column's sprites.
			// The six loops that follow repeat it for columns three to eight.
			for(int i=0;i<8;i++)
			{
				if(sprite_baloon2[i].isVisible()==true && sprite_baloon2[i].getParent()!=null){

					float xplus=sprite_baloon2[i].getX()+texture_baloon_red.getWidth()-5;
					float xminus= sprite_baloon2[i].getX();

					float yplus=sprite_baloon2[i].getY()+texture_baloon_red.getWidth()-5;
					float yminus= sprite_baloon2[i].getY();

					if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>=xminus )
					{
						if(i==level_color_num || i==1){
							
							 if(shootcount>10){shootcount=shootcount-10;}else{shootcount=0;}
							
							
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
			}


			for(int i=0;i<8;i++)
			{
				if(sprite_baloon3[i].isVisible()==true && sprite_baloon3[i].getParent()!=null){

					float xplus=sprite_baloon3[i].getX()+texture_baloon_red.getWidth()-5;
					float xminus= sprite_baloon3[i].getX();

					float yplus=sprite_baloon3[i].getY()+texture_baloon_red.getWidth()-5;
					float yminus= sprite_baloon3[i].getY();

					if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>=xminus )
					{
						if(i==level_color_num || i==1){
							
							 if(shootcount>10){shootcount=shootcount-10;}else{shootcount=0;}
							
							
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
			}


			for(int i=0;i<8;i++)
			{
				if(sprite_baloon4[i].isVisible()==true && sprite_baloon4[i].getParent()!=null){

					float xplus=sprite_baloon4[i].getX()+texture_baloon_red.getWidth()-5;
					float xminus= sprite_baloon4[i].getX();

					float yplus=sprite_baloon4[i].getY()+texture_baloon_red.getWidth()-5;
					float yminus= sprite_baloon4[i].getY();

					if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>=xminus )
					{
						if(i==level_color_num || i==1){
							
							 if(shootcount>10){shootcount=shootcount-10;}else{shootcount=0;}
							
							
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
			}


			for(int i=0;i<8;i++)
			{
				if(sprite_baloon5[i].isVisible()==true && sprite_baloon5[i].getParent()!=null){

					float xplus=sprite_baloon5[i].getX()+texture_baloon_red.getWidth()-5;
					float xminus= sprite_baloon5[i].getX();

					float yplus=sprite_baloon5[i].getY()+texture_baloon_red.getWidth()-5;
					float yminus= sprite_baloon5[i].getY();

					if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>=xminus )
					{
						if(i==level_color_num || i==1){
							
							 if(shootcount>10){shootcount=shootcount-10;}else{shootcount=0;}
							
							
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
			}


			for(int i=0;i<8;i++)
			{
				if(sprite_baloon6[i].isVisible()==true && sprite_baloon6[i].getParent()!=null){

					float xplus=sprite_baloon6[i].getX()+texture_baloon_red.getWidth()-5;
					float xminus= sprite_baloon6[i].getX();

					float yplus=sprite_baloon6[i].getY()+texture_baloon_red.getWidth()-5;
					float yminus= sprite_baloon6[i].getY();

					if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>=xminus )
					{
						if(i==level_color_num || i==1){
							
							 if(shootcount>10){shootcount=shootcount-10;}else{shootcount=0;}
							
							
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
			}


			for(int i=0;i<8;i++)
			{
				if(sprite_baloon7[i].isVisible()==true && sprite_baloon7[i].getParent()!=null){

					float xplus=sprite_baloon7[i].getX()+texture_baloon_red.getWidth()-5;
					float xminus= sprite_baloon7[i].getX();

					float yplus=sprite_baloon7[i].getY()+texture_baloon_red.getWidth()-5;
					float yminus= sprite_baloon7[i].getY();

					if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>=xminus )
					{
						if(i==level_color_num || i==1){
							
							 if(shootcount>10){shootcount=shootcount-10;}else{shootcount=0;}
							
							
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
			}



			for(int i=0;i<8;i++)
			{
				if(sprite_baloon8[i].isVisible()==true && sprite_baloon8[i].getParent()!=null){

					float xplus=sprite_baloon8[i].getX()+texture_baloon_red.getWidth()-5;
					float xminus= sprite_baloon8[i].getX();

					float yplus=sprite_baloon8[i].getY()+texture_baloon_red.getWidth()-5;
					float yminus= sprite_baloon8[i].getY();

					if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>=xminus )
					{
						if(i==level_color_num || i==1){
							
							 if(shootcount>10){shootcount=shootcount-10;}else{shootcount=0;}
							
							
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
			}
			
			// Reached only once the round has ended, because the button is hidden until then. Its
			// hit box starts 5 pixels in from the left edge.
			if(scorebutton.isVisible()==true){

				float xplus=scorebutton.getX()+60;
				float xminus= scorebutton.getX()+5;

				float yplus=scorebutton.getY()+60;
				float yminus= scorebutton.getY();

				if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>=xminus )
				{
					scorebutton.setVisible(false);
					// The score goes to showscore through its static field, not through the
					// Intent. The level activity is finished so Back from the score screen does
					// not return to a dead round.
					showscore.finalcount=shootcount;
					
					Intent scoreIntent= new Intent(BalloonAndEngine_Level_Purple_Blue.this, showscore.class);
					BalloonAndEngine_Level_Purple_Blue.this.startActivity(scoreIntent);
					finish();
					return true;
				}
			} 
			// Every touch is reported as consumed, whether or not it hit anything and whatever its
			// action.
			return true;
		}
		return true;
	}
});


return scene;
}


	private BitmapTextureAtlas scorebuttonTexture;
	public TextureRegion scorebuttonTextureRegion;
	private Sprite scorebutton;

	/**
	 * Mover for column eight (x = 630). The worker thread only decides when to respawn and sleeps.
	 * Each actual one-pixel move is posted to the Handler, so it runs on the thread that built
	 * this object.
	 */
	public class moveeightth implements Runnable
	{
		Sprite s8;
		/**
		 * A Handler built with no Looper argument binds to the looper of the constructing thread,
		 * so handleMessage runs there, not on the worker thread that sends the messages.
		 */
		Handler handler=new Handler()
		{
			@Override
			public void handleMessage(Message msg) {
				// One message lifts the balloon one pixel. checkEnd runs on every tick, so the
				// time limit is noticed even while no balloon is respawning.
				s8.setPosition(s8.getX(), s8.getY()-1);
				checkEnd();
			}
		};
		public moveeightth(Sprite s8) {
			this.s8=s8;
			s8.setPosition(630, 470);
			scene.attachChild(s8);

		}
		@Override
		public void run() { checkEnd();

		// The loop stops when the round ends by time, by lost lives, by Back or by onDestroy. The
		// y > 10 guard never ends it in normal play, because a balloon is respawned at y ≤ 15.
		while (s8.getY() > 10 && current<end && System.currentTimeMillis()<end){
			try {

				// An empty branch means the balloon is still visible and climbing. Respawn happens
				// only when it reaches y ≤ 15 or was hidden by a tap. At 23 ms per tick, the climb
				// from 470 to 15 is 455 ticks, at least about 10.5 seconds.
				if (s8.getY() > 15 && s8.isVisible()==true){
					
				}else{
					// A balloon still visible at the top was not popped. Missing a normal colour
					// costs a life, but a forbidden one escaping is free.
					if(s8.isVisible()==true)
				{
					// a balloon that may be popped escaped off the top
					if(random_num8!=level_color_num && random_num8!=1){
					
					synchronized (BalloonAndEngine_Level_Purple_Blue.this) {
					lifecount++;
					 Log.d("Life Count =====>"," = "+lifecount);
					checklife();
					}
					
					}
					}
					// After the round ends, no new balloon is spawned. Without this break, the
					// already-hidden columns would get fresh visible sprites.
					if (current >= end) break;
					s8.setPosition(630, 470);
					// The old sprite is cleared and reset before it leaves the scene, because
					// random_sprite8 can hand the same array entry back on a later respawn.
					s8.clearEntityModifiers();
					s8.reset();

					// random_sprite8 also updates random_num8, so the next escape check uses the
					// new sprite's colour. The swap itself is posted to the engine's update
					// thread.
					final Sprite oldsprite=s8;
					final Sprite newsprite=random_sprite8();
					s8=newsprite;
					swapBalloon(oldsprite, s8);
					s8.setPosition(630, 470);

				}
				// The sleep length sets this column's speed. The eight movers use 15 to 25 ms, so
				// the columns rise at different rates.
				Thread.sleep(23);
				// An exception in one tick is logged and the loop goes on to the next iteration.
				handler.sendMessage(handler.obtainMessage());}  catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}

		}
	}
	
	/**
	 * Mover for column seven (x = 540). It works like the column-eight mover, with a 24 ms tick.
	 */
	public class moveseventh implements Runnable
	{
		Sprite s7;
		Handler handler=new Handler()
		{
			@Override
			public void handleMessage(Message msg) {
				s7.setPosition(s7.getX(), s7.getY()-1);
				checkEnd();
			}
		};
		public moveseventh(Sprite s7) {
			this.s7=s7;
			s7.setPosition(540, 470);
			scene.attachChild(s7);

		}
		@Override
		public void run() { checkEnd();

		while (s7.getY() > 10 && current<end && System.currentTimeMillis()<end){
			try {

				if (s7.getY() > 15 && s7.isVisible()==true){
					
				}else{
					if(s7.isVisible()==true)
				{
					if(random_num7!=level_color_num && random_num7!=1){
					
					synchronized (BalloonAndEngine_Level_Purple_Blue.this) {
					lifecount++;
					 Log.d("Life Count =====>"," = "+lifecount);
					checklife();
					}
					
					}
					}
					// Before the swap, the old sprite is moved to 450, column six's x. The new
					// sprite is then placed at 540.
					if (current >= end) break;
					s7.setPosition(450, 470);
					s7.clearEntityModifiers();
					s7.reset();

					final Sprite oldsprite=s7;
					final Sprite newsprite=random_sprite7();
					s7=newsprite;
					swapBalloon(oldsprite, s7);
					s7.setPosition(540, 470);

				}
				Thread.sleep(24);
				handler.sendMessage(handler.obtainMessage());}  catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}

		}
	}
	/**
	 * Mover for column six (x = 450), with a 24 ms tick, about 10.9 seconds or more for a full
	 * climb.
	 */
	public class movesixth implements Runnable
	{
		Sprite s6;
		Handler handler=new Handler()
		{
			@Override
			public void handleMessage(Message msg) {
				s6.setPosition(s6.getX(), s6.getY()-1);
				checkEnd();
			}
		};
		public movesixth(Sprite s6) {
			this.s6=s6;
			s6.setPosition(450, 470);
			scene.attachChild(s6);

		}
		@Override
		public void run() { checkEnd();

		while (s6.getY() > 10 && current<end && System.currentTimeMillis()<end){
			try {

				if (s6.getY() > 15 && s6.isVisible()==true){
					
				}else{
					if(s6.isVisible()==true)
				{
					if(random_num6!=level_color_num && random_num6!=1){
					
					synchronized (BalloonAndEngine_Level_Purple_Blue.this) {
					lifecount++;
					 Log.d("Life Count =====>"," = "+lifecount);
					checklife();
					}
					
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
				Thread.sleep(24);
				handler.sendMessage(handler.obtainMessage());}  catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}

		}
	}
	/**
	 * Mover for column five (x = 360), with a 17 ms tick, about 7.7 seconds or more for a full
	 * climb.
	 */
	public class movefifth implements Runnable
	{
		Sprite s5;
		Handler handler=new Handler()
		{
			@Override
			public void handleMessage(Message msg) {
				s5.setPosition(s5.getX(), s5.getY()-1);
				checkEnd();
			}
		};
		public movefifth(Sprite s5) {
			this.s5=s5;
			s5.setPosition(360, 470);
			scene.attachChild(s5);

		}
		@Override
		public void run() { checkEnd();

		while (s5.getY() > 10 && current<end && System.currentTimeMillis()<end){
			try {

				if (s5.getY() > 15 && s5.isVisible()==true){
					
				}else{if(s5.isVisible()==true)
				{
					if(random_num5!=level_color_num && random_num5!=1){
					
					synchronized (BalloonAndEngine_Level_Purple_Blue.this) {
					lifecount++;
					 Log.d("Life Count =====>"," = "+lifecount);
					checklife();
					}
					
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
				Thread.sleep(17);
				handler.sendMessage(handler.obtainMessage());}  catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}

		}
	}
	/**
	 * Mover for column four (x = 270), with a 16 ms tick.
	 */
	public class movefourth implements Runnable
	{
		Sprite s4;
		Handler handler=new Handler()
		{
			@Override
			public void handleMessage(Message msg) {
				s4.setPosition(s4.getX(), s4.getY()-1);
				checkEnd();
			}
		};
		public movefourth(Sprite s4) {
			this.s4=s4;
			s4.setPosition(270, 470);
			scene.attachChild(s4);

		}
		@Override
		public void run() { checkEnd();

		while (s4.getY() > 10 && current<end && System.currentTimeMillis()<end){
			try {

				if (s4.getY() > 15 && s4.isVisible()==true){
					
				}else{if(s4.isVisible()==true)
				{
					if(random_num4!=level_color_num && random_num4!=1){
					
					synchronized (BalloonAndEngine_Level_Purple_Blue.this) {
					lifecount++;
					 Log.d("Life Count =====>"," = "+lifecount);
					checklife();
					}
					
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
				Thread.sleep(16);
				handler.sendMessage(handler.obtainMessage());}  catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}

		}
	}
	
	/**
	 * Mover for column three (x = 180), with a 23 ms tick.
	 */
	public class movethird implements Runnable
	{
		Sprite s3;
		Handler handler=new Handler()
		{
			@Override
			public void handleMessage(Message msg) {
				s3.setPosition(s3.getX(), s3.getY()-1);
				checkEnd();
			}
		};
		public movethird(Sprite s3) {
			this.s3=s3;
			s3.setPosition(180, 470);
			scene.attachChild(s3);

		}
		@Override
		public void run() { checkEnd();

		while (s3.getY() > 10 && current<end && System.currentTimeMillis()<end){
			try {

				if (s3.getY() > 15 && s3.isVisible()==true){
					
				}else{if(s3.isVisible()==true)
				{
					if(random_num3!=level_color_num && random_num3!=1){
					
					synchronized (BalloonAndEngine_Level_Purple_Blue.this) {
					lifecount++;
					 Log.d("Life Count =====>"," = "+lifecount);
					checklife();
					}
					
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
				Thread.sleep(23);
				handler.sendMessage(handler.obtainMessage());}  catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}

		}
	}
	
	/**
	 * Mover for column two (x = 90), the fastest column with a 15 ms tick: 455 ticks take about
	 * 6.8 seconds or more.
	 */
	public class movesecond implements Runnable
	{
		Sprite s2;
		Handler handler=new Handler()
		{
			@Override
			public void handleMessage(Message msg) {
				s2.setPosition(s2.getX(), s2.getY()-1);
				checkEnd();
			}
		};
		public movesecond(Sprite s2) {
			this.s2=s2;
			s2.setPosition(90, 470);
			scene.attachChild(s2);

		}
		@Override
		public void run() { checkEnd();

		while (s2.getY() > 10 && current<end && System.currentTimeMillis()<end){
			try {

				if (s2.getY() > 15 && s2.isVisible()==true){
					
				}else{if(s2.isVisible()==true)
				{
					if(random_num2!=level_color_num && random_num2!=1){
					
					synchronized (BalloonAndEngine_Level_Purple_Blue.this) {
					lifecount++;
					 Log.d("Life Count =====>"," = "+lifecount);
					checklife();
					}
					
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
				Thread.sleep(15);
				handler.sendMessage(handler.obtainMessage());}  catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}

		}
	}

	/**
	 * Mover for column one (x = 10), with a 25 ms tick. Unlike the others, its constructor keeps
	 * the position given in onLoadScene rather than setting one.
	 */
	public class movefirst implements Runnable
	{
		Sprite s1;
		Handler handler=new Handler()
		{
			@Override
			public void handleMessage(Message msg) {
				s1.setPosition(s1.getX(), s1.getY()-1);
				checkEnd();
			}
		};
		public movefirst(Sprite s1) {
			this.s1=s1;
			
				scene.attachChild(s1);
			

		}
		@Override
		public void run() {
			checkEnd();

			while (s1.getY() > 10 && current<end && System.currentTimeMillis()<end){
				try {

				if (s1.getY() > 15 && s1.isVisible()==true){
					
				}else{
					Log.d("THread is....", "Running.............");
					if(s1.isVisible()==true)
				{
					if(random_num1!=level_color_num && random_num1!=1){
					
					synchronized (BalloonAndEngine_Level_Purple_Blue.this) {
					lifecount++;
					 Log.d("Life Count =====>"," = "+lifecount);
					checklife();
					}
					
					}
					}
					if (current >= end) break;
					s1.setPosition(10, 470);
					s1.clearEntityModifiers();
					s1.reset();

					final Sprite oldsprite=s1;
					final Sprite newsprite=random_sprite1();
					s1=newsprite;
					swapBalloon(oldsprite, s1);
					s1.setPosition(10, 470);

				}
				Thread.sleep(25);
				handler.sendMessage(handler.obtainMessage());}  catch (Exception e) {
					Log.d("Error=============>",""+e);
				}
			}

		}
	}

	/**
	 * nextInt(8) gives 0 to 7, one index per colour in the column array. The same sprite as before
	 * can come back. Storing the index in random_num1 keeps the escape check in step with the
	 * sprite now in play.
	 */
	public Sprite random_sprite1(){
		random_num1 = new Random().nextInt(8);
		return sprite_baloon[random_num1];
	}
	public Sprite random_sprite2(){
		random_num2 = new Random().nextInt(8);
		return sprite_baloon2[random_num2];
	}
	public Sprite random_sprite3(){
		random_num3 = new Random().nextInt(8);
		return sprite_baloon3[random_num3];
	}
	public Sprite random_sprite4(){
		random_num4 = new Random().nextInt(8);
		return sprite_baloon4[random_num4];
	}
	public Sprite random_sprite5(){
		random_num5 = new Random().nextInt(8);
		return sprite_baloon5[random_num5];
	}
	public Sprite random_sprite6(){
		random_num6 = new Random().nextInt(8);
		return sprite_baloon6[random_num6];
	}
	public Sprite random_sprite7(){
		random_num7 = new Random().nextInt(8);
		return sprite_baloon7[random_num7];
	}
	public Sprite random_sprite8(){
		random_num8 = new Random().nextInt(8);
		return sprite_baloon8[random_num8];
	}
 
	/**
	 * Column arrays of eight sprites, filled in onLoadScene. All eight sprites exist for the whole
	 * level, but only the one swapped in by the column's mover is attached to the scene.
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
	 * Player score: plus one per normal pop, minus ten floored at zero per forbidden pop. The
	 * score button copies it into showscore.finalcount.
	 */
	int shootcount=0;
	/**
	 * Detaches the old balloon and attaches the new one on the update thread, which owns the
	 * scene's child list. Detach runs first, so both may be the same sprite.
	 */
	private void swapBalloon(final Sprite oldSprite, final Sprite newSprite){
		mEngine.runOnUpdateThread(new Runnable()
		{
			public void run() {
				scene.detachChild(oldSprite);
				scene.attachChild(newSprite);
			}
		});
	}
	/**
	 * Applies the lives rule after each change to lifecount. Every shown caller holds the activity
	 * lock, so the increment and this check do not interleave between the touch handler and the
	 * movers. Values above 3 do nothing.
	 */
	public void checklife(){
		if(lifecount==1)
		{sprite_heart3.setVisible(false);mLooserSound.play();}
		if(lifecount==2)
		{sprite_heart2.setVisible(false);mLooserSound.play();}
		// The third lost life ends the round at once, the same way checkEnd does on timeout.
		// Setting current to end stops every mover loop and keeps checkEnd from running its end
		// block a second time.
		if(lifecount==3)
		{
			showInterstitial();
			sprite_heart.setVisible(false);
			current=end;
			
			if(mMusic.isPlaying())
			{
				mMusic.stop();
				
			}
			
			mStopSound.play();
			// Hiding all 64 sprites, not just the eight in play, keeps any sprite from counting in
			// the touch handler after the round is over.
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
	 * End-of-time check, called when each mover starts and on every Handler tick.
	 */
	public void checkEnd(){
		// This runs on every tick, but the block runs only once past the deadline: it sets
		// current to end, so further ticks skip it.
		if (System.currentTimeMillis()>end && current<end)
		{
			current=end;
			showInterstitial();
			if(mMusic.isPlaying())
			{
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
		}
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back ends the mover loops through current = end and closes the level without the score
		// screen. Only Back is consumed; other keys, such as volume, go on to the system.
		if (keyCode==KeyEvent.KEYCODE_BACK) {
			showInterstitial();
			current=end;
			if(mMusic.isPlaying()) {
			mMusic.stop();
			}
			
			
			finish();
			
		}	
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	
	
	 // Invoke loadAd() method to load an ad to the InterstitialAd object.
    public void loadInterstitial() {

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
                .build();

        interstitialAd.loadAd(adRequest);
    }
    
    // Invoke the show() method on the InterstitialAd object to present the ad.
    public void showInterstitial() {
        // Posted to the UI thread because showInterstitial can be reached from the mover threads
        // through checklife. If the ad has not loaded yet, nothing is shown and the round ends
        // without it.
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
     * Turns an AdRequest error code into a readable label for the failure log. Codes not listed
     * map to an empty string.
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
