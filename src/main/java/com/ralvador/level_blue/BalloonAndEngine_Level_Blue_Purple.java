/*
 * Runs one timed level of a balloon-touching game on AndEngine: eight columns of balloons rise
 * from the bottom of a 720x480 landscape scene, and the player touches them to score while
 * avoiding the colors at index level_color_num and index 5 of each column's eight-sprite array.
 * The engine callbacks run in order: build the engine, load sounds, textures and the font, then
 * build the scene and start one mover thread per column. Each mover lifts its column's balloon one
 * pixel per Handler message. When the balloon nears the top or has been hidden, the mover swaps in
 * a randomly picked one through the engine's update thread. The touch listener, the movers and
 * checklife share shootcount, lifecount and the current/end pair. The level ends after three lost
 * lives, after 120000 ms in checkEnd, or on Back; it then hides all balloons and shows a score
 * button that hands shootcount to showscore.
 */
package com.ralvador.level_blue;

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
 * BaseGameActivity calls onLoadEngine, onLoadResources, onLoadScene and onLoadComplete in that
 * order, and each step reads fields the one before it set, such as mEngine, the texture regions
 * and scene.
 */
public class BalloonAndEngine_Level_Blue_Purple  extends BaseGameActivity {

	// ===========================================================
	// Constants
	// ===========================================================

	private static final int CAMERA_WIDTH =720;
	/**
	 * Every position below is in this 720x480 camera space; RatioResolutionPolicy keeps its 3:2
	 * aspect on any screen, so column x values from 10 to 630 and the heart x of 688 stay in
	 * place.
	 */
	private static final int CAMERA_HEIGHT =480;
	/**
	 * Index in every balloon array of the level's own forbidden color; slot 1 holds the blue
	 * region. Purple, slot 5, is tested as a literal beside it. Touching either costs a life, and
	 * so does letting a balloon of any other slot reach the top.
	 */
	private int level_color_num =1; //For BLUE...
	/**
	 * Used only in the two start toasts, which read "Don't Touch Blue + Purple Balloons".
	 */
	private String level_color_name = "Blue";
	// ===========================================================
	// Fields
	// ===========================================================

	private Camera mCamera;
	
	
	
	/**
	 * Created in onLoadScene before the movers are constructed, because each mover constructor
	 * attaches its first balloon to it and swapBalloon changes its children.
	 */
	private Scene scene;
	public  TextureRegion  textureRegion_background;
	private BitmapTextureAtlas texture_background;
	private Sprite  sprite_background;
	
	/**
	 * Each balloon color has its own 64x64 atlas and region, and the arrays in onLoadScene store
	 * them in the slot order acqua 0, blue 1, brown 2, green 3, pink 4, purple 5, red 6, yellow 7;
	 * the color checks depend on that order.
	 */
	public  TextureRegion  textureRegion_baloon_acqua;
	private BitmapTextureAtlas texture_baloon_acqua;
	
	public  TextureRegion  textureRegion_baloon_blue;
	private BitmapTextureAtlas texture_baloon_blue;
	
	public  TextureRegion  textureRegion_baloon_brown;
	private BitmapTextureAtlas texture_baloon_brown;
	
	public  TextureRegion  textureRegion_baloon_green;
	private BitmapTextureAtlas texture_baloon_green;
	
	public  TextureRegion  textureRegion_baloon_pink;
	private BitmapTextureAtlas texture_baloon_pink;
	
	public  TextureRegion  textureRegion_baloon_purple;
	private BitmapTextureAtlas texture_baloon_purple;
	
	
	public  TextureRegion  textureRegion_baloon_red;
	private BitmapTextureAtlas texture_baloon_red;
	
	
	public  TextureRegion  textureRegion_baloon_yellow;
	private BitmapTextureAtlas texture_baloon_yellow;
	
	
	public  TextureRegion  textureRegion_heart;
	private BitmapTextureAtlas texture_heart;
	/**
	 * The three hearts show the lives left: checklife hides sprite_heart3, then sprite_heart2,
	 * then sprite_heart as lifecount reaches 1, 2 and 3.
	 */
	private Sprite  sprite_heart,sprite_heart2,sprite_heart3;
	
	public TextureRegion scorebuttonTextureRegion;
	private BitmapTextureAtlas scorebuttonTexture;
	/**
	 * Kept hidden until the level ends; the touch listener tests it only while visible, and a
	 * touch on it opens the score screen.
	 */
	private Sprite scorebutton;
	
	//Music
	
	private Music mMusic;
	
	/**
	 * mExplosionSound plays on each allowed touch, mLooserSound on the first and second lost life,
	 * and mStopSound when the level ends.
	 */
	private Sound mExplosionSound,mLooserSound,mStopSound;
	
	

	 private Texture mFontTexture;
     private Font mFont;
	
	int x=0,y=0;
	
	/**
	 * Each random_numN holds the color slot of the balloon now in column N. The start values match
	 * the sprites handed to the movers in onLoadScene; for example, random_num3=5 goes with
	 * sprite_baloon3[5] and random_num7=7 with sprite_baloon7[7]. lifecount counts lives lost and
	 * shootcount is the score.
	 */
	int random_num1=1,random_num2=1,random_num3=5,random_num4=5,random_num5=5,random_num6=5,random_num7=7,random_num8=1,lifecount=0,shootcount=0;
	/**
	 * Set when the activity object is built, so end falls 120000 ms (two minutes) after
	 * construction. current is only compared with end or set to end, so current<end means the
	 * level is still running. Setting it to end stops every mover loop and keeps checkEnd from
	 * running its end steps again.
	 */
	long start = System.currentTimeMillis(), current=System.currentTimeMillis(), end=start+120000;
	
	/**
	 * One array per column and one sprite per color in each; a column has only one of its eight
	 * sprites attached at a time, and the movers swap them.
	 */
	private Sprite[] sprite_baloon=new Sprite[8];
	private Sprite[] sprite_baloon2=new Sprite[8];
	private Sprite[] sprite_baloon3=new Sprite[8];
	private Sprite[] sprite_baloon4=new Sprite[8];
	private Sprite[] sprite_baloon5=new Sprite[8];
	private Sprite[] sprite_baloon6=new Sprite[8];
	private Sprite[] sprite_baloon7=new Sprite[8];
	private Sprite[] sprite_baloon8=new Sprite[8];
 
	//End of fields
	
	//For Ads Mob

	private static final String LOG_TAG = "InterstitialSample";

	private static final String AD_UNIT_ID ="ca-app-pub-0000000000000000/0000000000";

	/**
	 * Created and loaded in onLoadResources; showInterstitial reads it on the UI thread.
	 */
	private InterstitialAd interstitialAd;



	@Override
	public Engine onLoadEngine() {
		// The camera covers the whole 720x480 scene from the origin, and no code here moves it.
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		// The first argument asks for full screen. Enabling music and sound here gives mEngine the
		// managers that SoundFactory and MusicFactory use in onLoadResources.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT),
				this.mCamera).setNeedsMusic(true).setNeedsSound(true));
	}

	@Override
	public void onLoadResources() {
		
		//Fro Ad Mob
		//============================================================================
		interstitialAd = new InterstitialAd(this);
		// The unit must be set before loadInterstitial sends its request.
		interstitialAd.setAdUnitId(AD_UNIT_ID);

		// Load an ad.
		loadInterstitial();

		// Set Ad Listener to use the callbacks below.
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				Log.d(LOG_TAG, "onAdLoaded");
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				// getErrorReason turns the numeric code into text; a network failure logs
				// "onAdFailedToLoad (Network Error)".
				String message = String.format("onAdFailedToLoad (%s)",getErrorReason(errorCode));
				Log.d(LOG_TAG, message);
			}
		});	
		//=================================================================================
		
	Toast.makeText(getApplicationContext(), "Don't Touch "+level_color_name+" + Purple Balloons",Toast.LENGTH_LONG).show();
		// The base paths must be set before any createFromAsset call, so that
		// "baloon_background.png" is read from assets/gfx/ and sound files from assets/mfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");
		
//		Sounds	
		 AudioManager am = (AudioManager)
 				getSystemService(Context.AUDIO_SERVICE);
 		// The ringer mode picks the audio. Silent and vibrate load one asset for all three effects
 		// and for the music, and the music neither loops nor starts. Normal loads a separate file
 		// for each effect and starts looping background music. An IOException in a branch is only
 		// logged.
 		switch( am.getRingerMode() ){
 			case AudioManager.RINGER_MODE_SILENT:{
 				Log.i("MyApp","Silent mode");
 		    try {
 				mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
 				mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");	
  				mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
 				// MusicFactory keeps its own base path apart from SoundFactory, so each branch
 				// sets it before createMusicFromAsset.
 				MusicFactory.setAssetBasePath("mfx/");
 				mMusic =MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "maun.mp3");
 				mMusic.setLooping(false);
    			
 			} catch (IOException e) {
 				Log.d("Eroor IO", "e" + e);
 			}
 			}
 			break;
 			case AudioManager.RINGER_MODE_VIBRATE:{
 				Log.i("MyApp","Vibrate mode");
 				try {
 					mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
 					mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");	
 	 				mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
 					MusicFactory.setAssetBasePath("mfx/");
 					mMusic =MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "maun.mp3");
 					mMusic.setLooping(false);
 					 			
 				} catch (IOException e) {
 					Log.d("Eroor IO", "e" + e);
 				}
 				}
 				break;
 			case AudioManager.RINGER_MODE_NORMAL:{
 				Log.i("MyApp","Normal mode");
 				try {
 					mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "slap_2.mp3");
 					mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "looser.mp3");	
 	 				mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "shipbell.mp3");
 					MusicFactory.setAssetBasePath("mfx/");
 					mMusic =MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "inside_scene_1.mp3");
 					mMusic.setLooping(true);
 					// Only this branch starts playback, which is why the end paths check isPlaying
 					// before calling stop.
 					mMusic.play();
 					 			
 				} catch (IOException e) {
 					Log.d("Eroor IO", "e" + e);
 				}
 				}
 				break;
 		}
		
		// The background needs a 1024x1024 atlas to hold its image. Each atlas is handed to the
		// texture manager right after its region is cut, so it is uploaded before any sprite that
		// uses it is drawn.
		this.texture_background = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_background, this, "baloon_background.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_background);
		
		// The balloon atlases are 64 pixels wide; the touch hit boxes read that width from
		// texture_baloon_red for every color.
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
		
		// The heart atlas uses plain BILINEAR, without the premultiplied alpha of the balloon
		// atlases.
		this.texture_heart = new BitmapTextureAtlas(32, 32, TextureOptions.BILINEAR);
		this.textureRegion_heart = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_heart, this, "small_heart.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_heart);
		
		
		//Fonts
		mFontTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
        // A bold default typeface at size 20, antialiased and white. Both the 128x128 atlas and
        // the font are loaded just below, and the score text needs both before it can draw.
        mFont = new Font(mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, true, Color.WHITE);

       
              
       //Fonts=============================================================================
       mEngine.getTextureManager().loadTexture(mFontTexture);
	   mEngine.getFontManager().loadFont(mFont);
	   
	   //Score Button
	   
	   this.scorebuttonTexture =new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	   // The score button image goes to (0,0) in its own 64x64 atlas, like every other region
	   // here.
	   this.scorebuttonTextureRegion =BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.scorebuttonTexture, this, "score_button.png", 0, 0);
	   this.mEngine.getTextureManager().loadTexture(this.scorebuttonTexture);
	}
	
	@Override
	public Scene onLoadScene() {
		// The same toast as in onLoadResources is shown again once the scene is built.
		Toast.makeText(getApplicationContext(), "Don't Touch "+level_color_name+" + Purple Balloons",Toast.LENGTH_LONG).show();
		// FPSLogger is an engine update handler that writes the frame rate to the log.
		this.mEngine.registerUpdateHandler(new FPSLogger());

		this.scene = new Scene();
		
		// The background is attached first, so every child attached later draws above it.
		this.sprite_background = new Sprite(0, 0,this.textureRegion_background);
		this.scene.attachChild(sprite_background);
		
		// The hearts sit at x=688, so 688 plus the 32-pixel heart width ends at the 720 right
		// edge, stacked at y 50, 90 and 130; the lowest, at 130, is hidden first.
		this.sprite_heart= new Sprite(688, 50,this.textureRegion_heart);
		this.scene.attachChild(sprite_heart);
		
		this.sprite_heart2= new Sprite(688, 90,this.textureRegion_heart);
		this.scene.attachChild(sprite_heart2);
		
		this.sprite_heart3= new Sprite(688, 130,this.textureRegion_heart);
		this.scene.attachChild(sprite_heart3);
		
		//Show score button...
		
		this.scorebutton=new Sprite(350, 220,this.scorebuttonTextureRegion);
		this.scene.attachChild(scorebutton);
		// Attached now but hidden; checklife and checkEnd make it visible when the level ends.
		scorebutton.setVisible(false);
		
	
		 // Drawn at (600,10). The capacity is "SCORE : XXXXX".length(), 13 characters, so a score
		 // of up to five digits fits after "SCORE : ".
		 final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont, "SCORE : ","SCORE : XXXXX".length());
	   	 // fpsText is a final local, so the touch listener below can capture it and update the
	   	 // score.
	   	 this.scene.attachChild(fpsText);
	   	 
	   	 
	   	// Every sprite of a column starts at that column's x and y=470, close to the 480 bottom of
	   	// the camera, so a 64-pixel balloon begins almost wholly below view. The column x values
	   	// are 10, 90 and then steps of 90 up to 630. None is attached here; the movers attach
	   	// them.
	   	sprite_baloon[0]=new Sprite(10, 470,this.textureRegion_baloon_acqua);
		sprite_baloon[1]=new Sprite(10, 470,this.textureRegion_baloon_blue);
		sprite_baloon[2]=new Sprite(10, 470,this.textureRegion_baloon_brown);
		sprite_baloon[3]=new Sprite(10, 470,this.textureRegion_baloon_green);
		sprite_baloon[4]=new Sprite(10, 470,this.textureRegion_baloon_pink);
		sprite_baloon[5]=new Sprite(10, 470,this.textureRegion_baloon_purple);
		sprite_baloon[6]=new Sprite(10, 470,this.textureRegion_baloon_red);
		sprite_baloon[7]=new Sprite(10, 470,this.textureRegion_baloon_yellow);
		
		sprite_baloon2[0]=new Sprite(90, 470,this.textureRegion_baloon_acqua);
		sprite_baloon2[1]=new Sprite(90, 470,this.textureRegion_baloon_blue);
		sprite_baloon2[2]=new Sprite(90, 470,this.textureRegion_baloon_brown);
		sprite_baloon2[3]=new Sprite(90, 470,this.textureRegion_baloon_green);
		sprite_baloon2[4]=new Sprite(90, 470,this.textureRegion_baloon_pink);
		sprite_baloon2[5]=new Sprite(90, 470,this.textureRegion_baloon_purple);
		sprite_baloon2[6]=new Sprite(90, 470,this.textureRegion_baloon_red);
		sprite_baloon2[7]=new Sprite(90, 470,this.textureRegion_baloon_yellow);
		
		sprite_baloon3[0]=new Sprite(180, 470,this.textureRegion_baloon_acqua);
		sprite_baloon3[1]=new Sprite(180, 470,this.textureRegion_baloon_blue);
		sprite_baloon3[2]=new Sprite(180, 470,this.textureRegion_baloon_brown);
		sprite_baloon3[3]=new Sprite(180, 470,this.textureRegion_baloon_green);
		sprite_baloon3[4]=new Sprite(180, 470,this.textureRegion_baloon_pink);
		sprite_baloon3[5]=new Sprite(180, 470,this.textureRegion_baloon_purple);
		sprite_baloon3[6]=new Sprite(180, 470,this.textureRegion_baloon_red);
		sprite_baloon3[7]=new Sprite(180, 470,this.textureRegion_baloon_yellow);
		
		sprite_baloon4[0]=new Sprite(270, 470,this.textureRegion_baloon_acqua);
		sprite_baloon4[1]=new Sprite(270, 470,this.textureRegion_baloon_blue);
		sprite_baloon4[2]=new Sprite(270, 470,this.textureRegion_baloon_brown);
		sprite_baloon4[3]=new Sprite(270, 470,this.textureRegion_baloon_green);
		sprite_baloon4[4]=new Sprite(270, 470,this.textureRegion_baloon_pink);
		sprite_baloon4[5]=new Sprite(270, 470,this.textureRegion_baloon_purple);
		sprite_baloon4[6]=new Sprite(270, 470,this.textureRegion_baloon_red);
		sprite_baloon4[7]=new Sprite(270, 470,this.textureRegion_baloon_yellow);
		
		sprite_baloon5[0]=new Sprite(360, 470,this.textureRegion_baloon_acqua);
		sprite_baloon5[1]=new Sprite(360, 470,this.textureRegion_baloon_blue);
		sprite_baloon5[2]=new Sprite(360, 470,this.textureRegion_baloon_brown);
		sprite_baloon5[3]=new Sprite(360, 470,this.textureRegion_baloon_green);
		sprite_baloon5[4]=new Sprite(360, 470,this.textureRegion_baloon_pink);
		sprite_baloon5[5]=new Sprite(360, 470,this.textureRegion_baloon_purple);
		sprite_baloon5[6]=new Sprite(360, 470,this.textureRegion_baloon_red);
		sprite_baloon5[7]=new Sprite(360, 470,this.textureRegion_baloon_yellow);
		
		sprite_baloon6[0]=new Sprite(450, 470,this.textureRegion_baloon_acqua);
		sprite_baloon6[1]=new Sprite(450, 470,this.textureRegion_baloon_blue);
		sprite_baloon6[2]=new Sprite(450, 470,this.textureRegion_baloon_brown);
		sprite_baloon6[3]=new Sprite(450, 470,this.textureRegion_baloon_green);
		sprite_baloon6[4]=new Sprite(450, 470,this.textureRegion_baloon_pink);
		sprite_baloon6[5]=new Sprite(450, 470,this.textureRegion_baloon_purple);
		sprite_baloon6[6]=new Sprite(450, 470,this.textureRegion_baloon_red);
		sprite_baloon6[7]=new Sprite(450, 470,this.textureRegion_baloon_yellow);
		
		sprite_baloon7[0]=new Sprite(540, 470,this.textureRegion_baloon_acqua);
		sprite_baloon7[1]=new Sprite(540, 470,this.textureRegion_baloon_blue);
		sprite_baloon7[2]=new Sprite(540, 470,this.textureRegion_baloon_brown);
		sprite_baloon7[3]=new Sprite(540, 470,this.textureRegion_baloon_green);
		sprite_baloon7[4]=new Sprite(540, 470,this.textureRegion_baloon_pink);
		sprite_baloon7[5]=new Sprite(540, 470,this.textureRegion_baloon_purple);
		sprite_baloon7[6]=new Sprite(540, 470,this.textureRegion_baloon_red);
		sprite_baloon7[7]=new Sprite(540, 470,this.textureRegion_baloon_yellow);
		
		sprite_baloon8[0]=new Sprite(630, 470,this.textureRegion_baloon_acqua);
		sprite_baloon8[1]=new Sprite(630, 470,this.textureRegion_baloon_blue);
		sprite_baloon8[2]=new Sprite(630, 470,this.textureRegion_baloon_brown);
		sprite_baloon8[3]=new Sprite(630, 470,this.textureRegion_baloon_green);
		sprite_baloon8[4]=new Sprite(630, 470,this.textureRegion_baloon_pink);
		sprite_baloon8[5]=new Sprite(630, 470,this.textureRegion_baloon_purple);
		sprite_baloon8[6]=new Sprite(630, 470,this.textureRegion_baloon_red);
		sprite_baloon8[7]=new Sprite(630, 470,this.textureRegion_baloon_yellow);
		
		// One thread per column, each given the sprite in the slot named by its random_numN start
		// value. Each mover constructor runs here, attaches its sprite and creates its Handler on
		// this thread. The sleeps differ (25, 15, 23, 16, 17, 24, 24 and 23 ms), so the columns
		// rise at different speeds.
		new Thread(new movefirst(sprite_baloon[1])).start();
		new Thread(new movesecond(sprite_baloon2[1])).start();
	    new Thread(new movethird(sprite_baloon3[5])).start();
	    new Thread(new movefourth(sprite_baloon4[5])).start();
	    new Thread(new movefifth(sprite_baloon5[5])).start();
	    new Thread(new movesixth(sprite_baloon6[5])).start();
	    new Thread(new moveseventh(sprite_baloon7[7])).start();
	    new Thread(new moveeightth(sprite_baloon8[1])).start();
	   
		   // Hit-tests every attached, visible balloon in all eight columns and the score button,
		   // updating the score and lives under the activity lock.
		   scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {					
		   	@Override
		   	public boolean onSceneTouchEvent(Scene pScene,TouchEvent pSceneTouchEvent) {
		   		// The if governs the whole synchronized block, so only a press is tested; moves
		   		// and releases fall to the last return true, and every touch is consumed. The lock
		   		// is the activity, which the movers also take before changing lifecount.
		   		if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN)
		   		synchronized(BalloonAndEngine_Level_Blue_Purple.this)
		   		{
		   			// All eight sprites per column are tested, and visible ones attached to the
		   			// scene are hit-tested wherever they are.
		   			for(int j=0;j<8;j++){
		   				if(sprite_baloon[j].isVisible() && sprite_baloon[j].getParent()!=null)
			   			{
		   				
		   				// The box runs from the sprite's corner to 59 pixels beyond it on both
		   				// axes, using the red atlas width of 64 minus 5. For example, a balloon at
		   				// (90, 300) is hit by touches with x in 90..149 and y in 300..359.
		   				float xplus=sprite_baloon[j].getX()+texture_baloon_red.getWidth()-5;
					    float xminus=sprite_baloon[j].getX();
					    float yplus=sprite_baloon[j].getY()+texture_baloon_red.getWidth()-5;
					    float yminus=sprite_baloon[j].getY();
					   
					    if((pSceneTouchEvent.getY()<=yplus) && (pSceneTouchEvent.getY()>= yminus) && (pSceneTouchEvent.getX()<= xplus ) &&(pSceneTouchEvent.getX()>=xminus))
					    			{
					    				// A forbidden color costs ten points, floored at zero: 14
					    				// becomes 4, while 10 becomes 0 because 10 is not above
					    				// 10. It also costs a life, and checklife may end the
					    				// level. Any other color adds one point and plays the
					    				// explosion.
					    				if((j==level_color_num)||(j==5 )) //5 For Purple...
					    				{
					    					if(shootcount>10)
					    					{
					    					shootcount=shootcount-10;
					    					}
					    					else
					    					{
					    						shootcount=0;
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
					    				
					    				//For Score Display
					    				
					    				 fpsText.setText("SCORE : " +shootcount);
					    				
					    				//Score End
					    				
					    				//Make Invisible
					    				sprite_baloon[j].setVisible(false);
					    						    			
					    			}
			   			}
		   				}
					
		   		// The same test for the second column at x=90; one touch over balloons that
		   		// overlap across columns counts each of them separately.
		   		for(int j=0;j<8;j++){
		   			if (sprite_baloon2[j].isVisible() && sprite_baloon2[j].getParent()!=null) {
	   				
		   				float xplus = sprite_baloon2[j].getX()+texture_baloon_red.getWidth()-5;
					    float xminus =sprite_baloon2[j].getX();
					    float yplus = sprite_baloon2[j].getY()+texture_baloon_red.getWidth()-5;
					    float yminus = sprite_baloon2[j].getY();
					   
					    if((pSceneTouchEvent.getY() <= yplus) && (pSceneTouchEvent.getY() >= yminus) && (pSceneTouchEvent.getX() <= xplus ) &&(pSceneTouchEvent.getX() >= xminus)){
					    			{
					    				// The same penalty and scoring rule as the first column,
					    				// checked against the same two color slots.
					    				if ((j == level_color_num) || (j==5)) //5 for PURPLE...
					    					{
					    					if (shootcount > 10) {
					    						shootcount = shootcount - 10;
					    					} else {
					    						shootcount = 0;
					    					}
					    					
						    				lifecount++;
						    				Log.d("Life Count =====>"," = " + lifecount);
						    				checklife();
						    			} else {
						    				shootcount++;
						    				mExplosionSound.play();
						    			}
					    				//For Score Display
					    				
					    				 fpsText.setText("SCORE : " +shootcount);
					    				
					    				//Score End
					    				//Make Invisible..
					    				sprite_baloon2[j].setVisible(false);
					    				
					    			}
					    		}
				   		}
	   			}
					
		   		// The third column, at x=180, is tested the same way.
		   		for(int j=0;j<8;j++){
		   			if (sprite_baloon3[j].isVisible() && sprite_baloon3[j].getParent()!=null) {
	   				
		   				float xplus = sprite_baloon3[j].getX()+texture_baloon_red.getWidth()-5;
					    float xminus =sprite_baloon3[j].getX();
					    float yplus = sprite_baloon3[j].getY()+texture_baloon_red.getWidth()-5;
					    float yminus = sprite_baloon3[j].getY();
					   
					    if((pSceneTouchEvent.getY() <= yplus) && (pSceneTouchEvent.getY() >= yminus) && (pSceneTouchEvent.getX() <= xplus ) &&(pSceneTouchEvent.getX() >= xminus)){
					    			{
					    				if ((j == level_color_num) || (j==5)) //5 for PURPLE...
					    					{
					    					if (shootcount > 10) {
					    						shootcount = shootcount - 10;
					    					} else {
					    						shootcount = 0;
					    					}
					    					
						    				lifecount++;
						    				Log.d("Life Count =====>"," = " + lifecount);
						    				checklife();
						    			} else {
						    				shootcount++;
						    				mExplosionSound.play();
						    			}
					    				//For Score Display
					    				
					    				 fpsText.setText("SCORE : " +shootcount);
					    				
					    				//Score End
					    				//Make Invisible..
					    				sprite_baloon3[j].setVisible(false);
					    				
					    			}
					    		}
				   		}
	   			}
		   		
		   		// The fourth column, at x=270.
		   		for(int j=0;j<8;j++){
		   			if (sprite_baloon4[j].isVisible() && sprite_baloon4[j].getParent()!=null) {
	   				
		   				float xplus = sprite_baloon4[j].getX()+texture_baloon_red.getWidth()-5;
					    float xminus =sprite_baloon4[j].getX();
					    float yplus = sprite_baloon4[j].getY()+texture_baloon_red.getWidth()-5;
					    float yminus = sprite_baloon4[j].getY();
					   
					    if((pSceneTouchEvent.getY() <= yplus) && (pSceneTouchEvent.getY() >= yminus) && (pSceneTouchEvent.getX() <= xplus ) &&(pSceneTouchEvent.getX() >= xminus)){
					    			{
					    				if ((j == level_color_num) || (j==5)) //5 for PURPLE...
					    					{
					    					if (shootcount > 10) {
					    						shootcount = shootcount - 10;
					    					} else {
					    						shootcount = 0;
					    					}
					    					
						    				lifecount++;
						    				Log.d("Life Count =====>"," = " + lifecount);
						    				checklife();
						    			} else {
						    				shootcount++;
						    				mExplosionSound.play();
						    			}
					    				//For Score Display
					    				
					    				 fpsText.setText("SCORE : " +shootcount);
					    				
					    				//Score End
					    				//Make Invisible..
					    				sprite_baloon4[j].setVisible(false);
					    				
					    			}
					    		}
				   		}
	   			}
		   		
		   		
		   		// The fifth column, at x=360.
		   		for(int j=0;j<8;j++){
		   			if (sprite_baloon5[j].isVisible() && sprite_baloon5[j].getParent()!=null) {
	   				
		   				float xplus = sprite_baloon5[j].getX()+texture_baloon_red.getWidth()-5;
					    float xminus =sprite_baloon5[j].getX();
					    float yplus = sprite_baloon5[j].getY()+texture_baloon_red.getWidth()-5;
					    float yminus = sprite_baloon5[j].getY();
					   
					    if((pSceneTouchEvent.getY() <= yplus) && (pSceneTouchEvent.getY() >= yminus) && (pSceneTouchEvent.getX() <= xplus ) &&(pSceneTouchEvent.getX() >= xminus)){
					    			{
					    				if ((j == level_color_num) || (j==5)) //5 for PURPLE...
					    					{
					    					if (shootcount > 10) {
					    						shootcount = shootcount - 10;
					    					} else {
					    						shootcount = 0;
					    					}
					    					
						    				lifecount++;
						    				Log.d("Life Count =====>"," = " + lifecount);
						    				checklife();
						    			} else {
						    				shootcount++;
						    				mExplosionSound.play();
						    			}
					    				//For Score Display
					    				
					    				 fpsText.setText("SCORE : " +shootcount);
					    				
					    				//Score End
					    				//Make Invisible..
					    				sprite_baloon5[j].setVisible(false);
					    				
					    			}
					    		}
				   		}
	   			}
		   		
		   		// The sixth column, at x=450.
		   		for(int j=0;j<8;j++){
		   			if (sprite_baloon6[j].isVisible() && sprite_baloon6[j].getParent()!=null) {
	   				
		   				float xplus = sprite_baloon6[j].getX()+texture_baloon_red.getWidth()-5;
					    float xminus =sprite_baloon6[j].getX();
					    float yplus = sprite_baloon6[j].getY()+texture_baloon_red.getWidth()-5;
					    float yminus = sprite_baloon6[j].getY();
					   
					    if((pSceneTouchEvent.getY() <= yplus) && (pSceneTouchEvent.getY() >= yminus) && (pSceneTouchEvent.getX() <= xplus ) &&(pSceneTouchEvent.getX() >= xminus)){
					    			{
					    				if ((j == level_color_num) || (j==5)) //5 for PURPLE...
					    					{
					    					if (shootcount > 10) {
					    						shootcount = shootcount - 10;
					    					} else {
					    						shootcount = 0;
					    					}
					    					
						    				lifecount++;
						    				Log.d("Life Count =====>"," = " + lifecount);
						    				checklife();
						    			} else {
						    				shootcount++;
						    				mExplosionSound.play();
						    			}
					    				//For Score Display
					    				
					    				 fpsText.setText("SCORE : " +shootcount);
					    				
					    				//Score End
					    				//Make Invisible..
					    				sprite_baloon6[j].setVisible(false);
					    				
					    			}
					    		}
				   		}
	   			}
		   		
		   		
		   		// The seventh column, at x=540.
		   		for(int j=0;j<8;j++){
		   			if (sprite_baloon7[j].isVisible() && sprite_baloon7[j].getParent()!=null) {
	   				
		   				float xplus = sprite_baloon7[j].getX()+texture_baloon_red.getWidth()-5;
					    float xminus =sprite_baloon7[j].getX();
					    float yplus = sprite_baloon7[j].getY()+texture_baloon_red.getWidth()-5;
					    float yminus = sprite_baloon7[j].getY();
					   
					    if((pSceneTouchEvent.getY() <= yplus) && (pSceneTouchEvent.getY() >= yminus) && (pSceneTouchEvent.getX() <= xplus ) &&(pSceneTouchEvent.getX() >= xminus)){
					    			{
					    				if ((j == level_color_num) || (j==5)) //5 for PURPLE...
					    					{
					    					if (shootcount > 10) {
					    						shootcount = shootcount - 10;
					    					} else {
					    						shootcount = 0;
					    					}
					    					
						    				lifecount++;
						    				Log.d("Life Count =====>"," = " + lifecount);
						    				checklife();
						    			} else {
						    				shootcount++;
						    				mExplosionSound.play();
						    			}
					    				//For Score Display							    				
					    				 fpsText.setText("SCORE : " +shootcount);					    				
					    				//Score End
					    				//Make Invisible..
					    				sprite_baloon7[j].setVisible(false);					    				
					    			}
					    		}
				   		}
	   			}
		   		
		   		// The eighth column, at x=630, the last balloon check before the score button.
		   		for(int j=0;j<8;j++){
		   			if (sprite_baloon8[j].isVisible() && sprite_baloon8[j].getParent()!=null) {
	   				
		   				float xplus = sprite_baloon8[j].getX()+texture_baloon_red.getWidth()-5;
					    float xminus =sprite_baloon8[j].getX();
					    float yplus = sprite_baloon8[j].getY()+texture_baloon_red.getWidth()-5;
					    float yminus = sprite_baloon8[j].getY();
					   
					    if((pSceneTouchEvent.getY() <= yplus) && (pSceneTouchEvent.getY() >= yminus) && (pSceneTouchEvent.getX() <= xplus ) &&(pSceneTouchEvent.getX() >= xminus)){
					    			{
					    				if ((j == level_color_num) || (j==5)) //5 for PURPLE...
					    					{
					    					if (shootcount > 10) {
					    						shootcount = shootcount - 10;
					    					} else {
					    						shootcount = 0;
					    					}
					    					
						    				lifecount++;
						    				Log.d("Life Count =====>"," = " + lifecount);
						    				checklife();
						    			} else {
						    				shootcount++;
						    				mExplosionSound.play();
						    			}
					    				//For Score Display
					    				
					    				 fpsText.setText("SCORE : " +shootcount);
					    				
					    				//Score End
					    				//Make Invisible..
					    				sprite_baloon8[j].setVisible(false);
					    				
					    			}
					    		}
				   		}
	   			}
		   		
		   		//Do it for score buton
		   		
		   		if(scorebutton.isVisible())
					 {
						
						
						 // The button box uses fixed offsets instead of the atlas width: x from +5
						 // to +60 and y from 0 to +60. At (350,220), touches with x in 355..410
						 // and y in 220..280 count.
						 float xplus=scorebutton.getX()+60;
					     float xminus=scorebutton.getX()+5;
					     float yplus=scorebutton.getY()+60;
					     float yminus=scorebutton.getY();
					    
					    if((pSceneTouchEvent.getY()<=yplus) && (pSceneTouchEvent.getY()>= yminus) && (pSceneTouchEvent.getX()<= xplus ) &&(pSceneTouchEvent.getX()>=xminus))
					    			{
					    				scorebutton.setVisible(false);
									   
									   // The score passes through a static field set before
									   // startActivity. finish() then takes this level off the
									   // back stack, so Back on the score screen does not return
									   // to it.
									   showscore.finalcount=shootcount;
									   Intent i = new Intent(BalloonAndEngine_Level_Blue_Purple.this, showscore.class);
									   startActivity(i);
									   finish();
								}
					
					 }
		   		
		   		
		   		
		   		// A handled press reports the event as consumed.
		   		return true;
	   		}
	   		return true;
	   		}
		   });
		
			     
		 return this.scene;
		}
		
	public Sprite random_sprite1() {	
		// Makes a new Random on each call; nextInt(8) gives 0..7, one of the eight color slots.
		// The index is stored so that the column's mover knows which color reached the top. The
		// same sprite as before can be picked again.
		random_num1= new Random().nextInt(8);
		return  sprite_baloon[random_num1];
	}
	
	public Sprite random_sprite2() {
		// The second column's pick, recorded in random_num2 the same way.
		random_num2= new Random().nextInt(8);
		return  sprite_baloon2[random_num2];
	}
	
	public Sprite random_sprite3() {
		// The third column's pick, recorded in random_num3.
		random_num3= new Random().nextInt(8);
		return  sprite_baloon3[random_num3];
	}
	
	public Sprite random_sprite4() {
		// The fourth column's pick, recorded in random_num4.
		random_num4= new Random().nextInt(8);
		return  sprite_baloon4[random_num4];
	}
	
	public Sprite random_sprite5() {
		// The fifth column's pick, recorded in random_num5.
		random_num5= new Random().nextInt(8);
		return  sprite_baloon5[random_num5];
	}
	
	public Sprite random_sprite6() {
		// The sixth column's pick, recorded in random_num6.
		random_num6= new Random().nextInt(8);
		return  sprite_baloon6[random_num6];
	}
	
	public Sprite random_sprite7() {
		// The seventh column's pick, recorded in random_num7.
		random_num7= new Random().nextInt(8);
		return  sprite_baloon7[random_num7];
	}
	
	public Sprite random_sprite8() {
		// The eighth column's pick, recorded in random_num8.
		random_num8= new Random().nextInt(8);
		return  sprite_baloon8[random_num8];
	}

	@Override
	public void onLoadComplete() {

	}

	@Override
	protected void onDestroy() {
		// Setting current to end makes each mover loop exit at its next condition check, and
		// checkEnd runs no end steps after the activity is destroyed.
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

	/**
	 * Both callers hold the activity lock while calling it. Each step runs when lifecount equals
	 * its value, and a value above 3 triggers nothing.
	 */
	public void checklife()
	{
		
		// The first lost life hides the lowest heart, at y=130.
		if(lifecount==1)
		{
		 sprite_heart3.setVisible(false);
		 
		 //Sound for completed...
		  mLooserSound.play();
		 //End sound for completed....
		}
		 // The second lost life hides the middle heart, at y=90.
		 if(lifecount==2)
		 {
		 sprite_heart2.setVisible(false);
		
		//Sound for completed...
	  mLooserSound.play();
		 //End sound for completed....
		 }
		 
		 
		 // The third lost life ends the level with the same steps as checkEnd. It also sets
		 // current to end, which stops the movers and keeps checkEnd from repeating those steps.
		 if(lifecount==3)
		 {
			 
			 showInterstitial();
			 //Life deduct...
			 sprite_heart.setVisible(false);
			 
			 current=end;
			 // The music may never have started (silent or vibrate ringer), so it is stopped only
			 // if it is playing.
			 if (mMusic.isPlaying()) {
				 mMusic.stop();
			 }
			 
			 //Sound for completed...
			  mStopSound.play();
			 //End sound for completed....
	   		    for(int k=0;k<8;k++)
			    {
			    // All 64 balloons are hidden, attached or not, so the touch listener finds nothing
			    // more to score.
			    sprite_baloon[k].setVisible(false);
			    sprite_baloon2[k].setVisible(false);
			    sprite_baloon3[k].setVisible(false);
			    sprite_baloon4[k].setVisible(false);
			    sprite_baloon5[k].setVisible(false);
			    sprite_baloon6[k].setVisible(false);
			    sprite_baloon7[k].setVisible(false);
			    sprite_baloon8[k].setVisible(false);
			    }
			     
			    // The only way forward from here is a touch on this button, which opens showscore.
			    scorebutton.setVisible(true);
				
		 }
	}		
		 
	public void checkEnd()
		 {
		 	 long endTime = System.currentTimeMillis();
	   		 // The time limit is 120000 ms from when the object was built. Once it passes, the
	   		 // first call sets current to end and runs the end steps once: ad, stop sound, hiding
	   		 // balloons, showing the score button.
	   		 if(endTime>end && current<end)
	   		 {
	   			current=end;
	   			
	   			// checkEnd runs on mover threads and in their Handlers, which is why
	   			// showInterstitial posts its work to the UI thread.
	   			showInterstitial();
	   			
	   			if(mMusic.isPlaying()) {
					 mMusic.stop();
				 }
	   			
	   		//Sound for completed...
			  mStopSound.play();
			 //End sound for completed....
		
	   			 for(int k=0;k<8;k++)
				    {
				    sprite_baloon[k].setVisible(false);
				    sprite_baloon2[k].setVisible(false);
				    sprite_baloon3[k].setVisible(false);
				    sprite_baloon4[k].setVisible(false);
				    sprite_baloon5[k].setVisible(false);
				    sprite_baloon6[k].setVisible(false);
				    sprite_baloon7[k].setVisible(false);
				    sprite_baloon8[k].setVisible(false);
				    }  
	   		     
	   			scorebutton.setVisible(true);
	   		  
	   		 }
		 }
	/**
	 * Moves column one at x=10. run() loops on its own thread, and the Handler does the actual
	 * moving on the Looper thread it was created on.
	 */
	public class movefirst implements Runnable
	 {
		 Sprite s1;
		 
		 public movefirst(Sprite sprt)
		 {
			  s1=sprt;
			  // The sprite already sits at (10,470) from onLoadScene, so unlike the other movers
			  // this constructor only attaches it.
			  scene.attachChild(s1);
		 }
		 
		  /**
		   * Created when the mover is constructed, so it binds to the Looper of the thread running
		   * onLoadScene. Each message lifts the column's current balloon one pixel and checks the
		   * time limit. s1 is read when the message is handled, so after a swap the new balloon
		   * moves.
		   */
		  Handler handler = new Handler() {

		      @Override 
		      public void handleMessage(Message msg) 
		      {s1.setPosition(s1.getX(), s1.getY()-1);
		      checkEnd();
		      


		      }
		      
		         };
		      

		      public void run() 
		      {
		       // Checks once at start, so a level whose time has already passed ends before any
		       // balloon moves.
		       checkEnd();
		    
		       // Runs while the balloon is above y=10, the level is running and time remains.
		       // Respawning happens at y<=15, so a rising balloon is normally replaced before it
		       // reaches 10.
		       while(s1.getY()>10 && (current<end) && (System.currentTimeMillis()<end))
		       {
		            
		           try 
		           {
		                // A balloon is replaced when it is within 15 pixels of the top or when a
		                // touch has hidden it.
		                if(s1.getY()<=15 || !s1.isVisible())
		                {
		            		Log.d("THread is....", "Running.............");
		                	// Only a visible balloon that is not a forbidden color costs a life on
		                	// reaching the top; a touched, hidden one costs nothing here. For
		                	// example, random_num1=3 (green) still visible at y=15 adds one to
		                	// lifecount.
		                	if(s1.isVisible() && random_num1!=level_color_num && random_num1!=5)
		                	synchronized(BalloonAndEngine_Level_Blue_Purple.this)
		                	{
		                		lifecount++;
			  	  				Log.d("Life Count =====>"," = "+lifecount);
				  				checklife();
		                	}
		                	// If that was the third lost life, checklife has set current to end;
		                	// breaking here keeps a new balloon from appearing.
		                	if (current >= end) break;
		            		// The outgoing sprite is moved back to the start, its modifiers are
		            		// cleared and it is reset before it leaves the scene.
		            		s1.setPosition(10, 470);
			                s1.clearEntityModifiers();  
							s1.reset();
							final Sprite oldsprite=s1;
							// random_sprite1 also stores the new slot in random_num1, which the
							// check above reads on the next trip to the top.
							final Sprite newsprite=random_sprite1();
			                s1=newsprite;
			                // The swap is queued for the update thread, and the position below is
			                // set on the new sprite at once from this thread.
			                swapBalloon(oldsprite, s1);
			    			s1.setPosition(10, 470);
		               }
		               // At 25 ms per pixel the balloon rises about 40 pixels a second, so the 455
		               // pixels from 470 to 15 take about 11 seconds plus delays.
		               Thread.sleep(25); //1000 ms = 1 sec
		               // Each sleep is followed by one message, and each message moves the balloon
		               // exactly one pixel.
		               handler.sendMessage(handler.obtainMessage());
				}
		               catch (Exception e) {

		            	   // Any exception, an interrupted sleep included, is only logged, and the
		            	   // loop goes on.
		            	   Log.d("Error=============>",e.toString());

		        }
		       	 
		           
		       
		       }
		      
		      }
		 }
		 
	
	/**
	 * Moves column two at x=90, the same way as column one.
	 */
	public class movesecond implements Runnable
	 {
	  Sprite s2;
	 
	  public movesecond(Sprite sprt)
	  {
	    s2=sprt;
	    // The position is set again here, although onLoadScene already placed the sprite at this
	    // x.
	    s2.setPosition(90, 470);
	    scene.attachChild(s2);
			  
	  }
	 
	  /**
	   * Moves this column's current balloon up one pixel per message, reading s2 at handling time.
	   */
	  Handler handler = new Handler() {

	   @Override 
	   public void handleMessage(Message msg) 
	   {s2.setPosition(s2.getX(), s2.getY()-1);
	   checkEnd();

	   }
	    };
	   

	   public void run() 
	   {
	    checkEnd();
	    while(s2.getY()>10 && (current<end) && (System.currentTimeMillis()<end))
	    {
	      try {
	        if(s2.getY()<=15 || !s2.isVisible())
	        {
	      
	        	// Uses random_num2, the slot picked for this column, to decide whether reaching
	        	// the top costs a life.
	        	if(s2.isVisible() && random_num2!=level_color_num && random_num2!=5)
	    		synchronized(BalloonAndEngine_Level_Blue_Purple.this)
	    		{
	        		lifecount++;
	        		Log.d("Life Count =====>"," = "+lifecount);
		    		checklife();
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
	        // At 15 ms per pixel this is the fastest column, about 67 pixels a second, or roughly
	        // 7 seconds from bottom to top.
	        Thread.sleep(15); //1000 ms = 1 sec
	        handler.sendMessage(handler.obtainMessage());
	    } catch (Exception e) {
	    	Log.d("Error=============>", e.toString());

	    }
	    }

	   }
	  }
	/**
	 * Moves column three at x=180; its first balloon is purple, slot 5.
	 */
	public class movethird implements Runnable
	{
	Sprite s3;
	
	public movethird(Sprite sprt)
	{
		s3=sprt;
		s3.setPosition(180, 470);
	scene.attachChild(s3);
			
	}
	
	Handler handler = new Handler() {
	
	@Override 
	public void handleMessage(Message msg) 
	{s3.setPosition(s3.getX(), s3.getY()-1);
	checkEnd();
	
	}
	};
	
	public void run() 
	{
	checkEnd();
	while(s3.getY()>10 && (current<end) && (System.currentTimeMillis()<end))
	{   try 
		   {
		        if(s3.getY()<=15 || !s3.isVisible())
		        {
		        	// A life is lost only when a visible balloon whose random_num3 is neither 1
		        	// nor 5 reaches the top.
		        	if(s3.isVisible() && random_num3!=level_color_num && random_num3!=5)
		    		synchronized(BalloonAndEngine_Level_Blue_Purple.this)
		    		{
		        		lifecount++;
		        		Log.d("Life Count =====>"," = "+lifecount);
			    		checklife();
		    		}
		        	// Stops before swapping when the level has just ended.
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
	// 23 ms per pixel, about 43 pixels a second.
	Thread.sleep(23); //1000 ms = 1 sec
	handler.sendMessage(handler.obtainMessage());
	} catch (Exception e) {
		Log.d("Error=============>", e.toString());
	
	} 	
	
	  }
	}
	}
	/**
	 * Moves column four at x=270.
	 */
	public class movefourth implements Runnable
	{
	Sprite s4;
	
	public movefourth(Sprite sprt)
	{
		s4=sprt;
		s4.setPosition(270, 470);
	scene.attachChild(s4);
			
	}
	
	Handler handler = new Handler() {
	
	@Override 
	public void handleMessage(Message msg) 
	{s4.setPosition(s4.getX(), s4.getY()-1);
	checkEnd();
	}
	};
	
	public void run() 
	{
	checkEnd();
	while(s4.getY()>10 && (current<end) && (System.currentTimeMillis()<end))
	{
	    try {
	    
	        if(s4.getY()<=15 || !s4.isVisible())
	        {

	        	// The same life rule, read from random_num4.
	        	if(s4.isVisible() && random_num4!=level_color_num && random_num4!=5)
	    		synchronized(BalloonAndEngine_Level_Blue_Purple.this)
	    		{
	        		lifecount++;
	        		Log.d("Life Count =====>"," = "+lifecount);
		    		checklife();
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
	// 16 ms per pixel, about 62 pixels a second.
	Thread.sleep(16); //1000 ms = 1 sec
	handler.sendMessage(handler.obtainMessage());
	} catch (Exception e) {
		Log.d("Error=============>", e.toString());
	
	}
	  }
	}
	}
	
	/**
	 * Moves column five at x=360.
	 */
	public class movefifth implements Runnable
	{
	Sprite s5;
	
	public movefifth(Sprite sprt)
	{
		s5=sprt;
		s5.setPosition(360, 470);
	scene.attachChild(s5);
			
	}
	
	Handler handler = new Handler() {
	
	@Override 
	public void handleMessage(Message msg) 
	{s5.setPosition(s5.getX(), s5.getY()-1);
	checkEnd();
	}
	};
	
	public void run() 
	{
	checkEnd();
	while(s5.getY()>10 && (current<end) && (System.currentTimeMillis()<end))
	{
	    try {
	    
	        if(s5.getY()<=15 || !s5.isVisible())
	        {

	        	// The same life rule, read from random_num5.
	        	if(s5.isVisible() && random_num5!=level_color_num && random_num5!=5)
	    		synchronized(BalloonAndEngine_Level_Blue_Purple.this)
	    		{
	        		lifecount++;
	        		Log.d("Life Count =====>"," = "+lifecount);
		    		checklife();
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
	// 17 ms per pixel, about 59 pixels a second.
	Thread.sleep(17); //1000 ms = 1 sec
	handler.sendMessage(handler.obtainMessage());
	} catch (Exception e) {
		Log.d("Error=============>", e.toString());
	
	} 	
	
	  }
	}
	}
	
	/**
	 * Moves column six at x=450.
	 */
	public class movesixth implements Runnable
	{
	Sprite s6;
	
	public movesixth(Sprite sprt)
	{
		s6=sprt;
		s6.setPosition(450, 470);
	scene.attachChild(s6);
			
	}
	
	Handler handler = new Handler() {
	
	@Override 
	public void handleMessage(Message msg) 
	{s6.setPosition(s6.getX(), s6.getY()-1);
	checkEnd();
	}
	};
	
	public void run() 
	{
	checkEnd();
	while(s6.getY()>10 && (current<end) && (System.currentTimeMillis()<end))
	{
	    try {
	    
	        if(s6.getY()<=15 || !s6.isVisible())
	        {

	        	// The same life rule, read from random_num6.
	        	if(s6.isVisible() && random_num6!=level_color_num && random_num6!=5)
	    		synchronized(BalloonAndEngine_Level_Blue_Purple.this)
	    		{
	        		lifecount++;
	        		Log.d("Life Count =====>"," = "+lifecount);
		    		checklife();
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
	// 24 ms per pixel, about 42 pixels a second.
	Thread.sleep(24); //1000 ms = 1 sec
	handler.sendMessage(handler.obtainMessage());
	} catch (Exception e) {
		Log.d("Error=============>", e.toString());
	
	}
	  }
	}
	}
	
	/**
	 * Moves column seven at x=540; its first balloon is yellow, slot 7.
	 */
	public class moveseventh implements Runnable
	{
	
	Sprite s7;
	
	public moveseventh(Sprite sprt)
	{
		s7=sprt;
		s7.setPosition(540, 470);
	scene.attachChild(s7);
			
	}
	
	Handler handler = new Handler() {
	
	@Override 
	public void handleMessage(Message msg) 
	{s7.setPosition(s7.getX(), s7.getY()-1);
	checkEnd();
	}
	};
	
	public void run() 
	{
	checkEnd();
	while(s7.getY()>10 && (current<end) && (System.currentTimeMillis()<end))
	{
	    try {
	    
	        if(s7.getY()<=15 || !s7.isVisible())
	        {

	        	// The same life rule, read from random_num7.
	        	if(s7.isVisible() && random_num7!=level_color_num && random_num7!=5)
	    		synchronized(BalloonAndEngine_Level_Blue_Purple.this)
	    		{
	        		lifecount++;
	        		Log.d("Life Count =====>"," = "+lifecount);
		    		checklife();
	    		}
	        	if (current >= end) break;
	        	
	        	s7.setPosition(450, 470);
	            s7.clearEntityModifiers();  
				s7.reset();
				final Sprite oldsprite=s7;
              final Sprite newsprite=random_sprite7();
              s7=newsprite;
              swapBalloon(oldsprite, s7);
              // The new balloon is placed at the column's x of 540.
              s7.setPosition(540, 470);
          }
	// 24 ms per pixel, the same pace as column six.
	Thread.sleep(24); //1000 ms = 1 sec
	handler.sendMessage(handler.obtainMessage());
	} catch (Exception e) {
		Log.d("Error=============>", e.toString());
	
	} 	
	
	 
	}
	}
	}
	
	/**
	 * Moves column eight at x=630, the column nearest the right edge.
	 */
	public class moveeightth implements Runnable
	{
	
	Sprite s8;
	
	public moveeightth(Sprite sprt)
	{
		s8=sprt;
		s8.setPosition(630, 470);
	scene.attachChild(s8);
			
	}
	
	Handler handler = new Handler() {
	
	@Override 
	public void handleMessage(Message msg) 
	{s8.setPosition(s8.getX(), s8.getY()-1);
	checkEnd();
	}
	};
	
	public void run() 
	{
	checkEnd();
		while(s8.getY()>10 && (current<end) && (System.currentTimeMillis()<end))
	{
	    try {
	    
	        if(s8.getY()<=15 || !s8.isVisible())
	        {	        	
	        	// The same life rule, read from random_num8.
	        	if(s8.isVisible() && random_num8!=level_color_num && random_num8!=5)
	    		synchronized(BalloonAndEngine_Level_Blue_Purple.this)
	    		{
	        		lifecount++;
	        		Log.d("Life Count =====>"," = "+lifecount);
		    		checklife();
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
	Thread.sleep(23); //1000 ms = 1 sec
	handler.sendMessage(handler.obtainMessage());
	} catch (Exception e) {
		Log.d("Error=============>", e.toString());
	
	} 	
	
	  }
	}
	}
	
	//==============================End for Threads===================================
	
	//===============================Use Back Button==================================
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
	     
	    // Back shows an ad, ends the level so the movers stop, stops the music and closes the
	    // activity without going to the score screen.
	    if (keyCode == KeyEvent.KEYCODE_BACK) {  
	     	
	     	//Only for ad Mobs
	     	showInterstitial();
			current=end;
			//=================================
	     	
	  		   if (mMusic.isPlaying()) {
	  			 mMusic.stop();
	  		 }
	     
	     	finish();
	    }  
	    
	    
	      // Only back is consumed; every other key, such as volume, goes on to the default activity
	      // handling.
	      return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event); 
	} 
	
	
	//===============================End of Use Back==============================-----
	
	
	//Fro AdMobs
	//=============================================================================
		
	
	/**
	 * Loads a new interstitial ad.
	 */
	public void loadInterstitial() {
		// Ad requests from the emulator and from the listed test device get test ads instead of
		// live ones.
		AdRequest interstitialRequest = new AdRequest.Builder()
				// Add a test device to show Test Ads
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE").build();

		// The ad loads asynchronously; the listener set in onLoadResources logs whether it loaded
		// or why it failed.
		interstitialAd.loadAd(interstitialRequest);
	}

	/**
	 * Shows an interstitial ad.
	 */
	public void showInterstitial() {
		// Callers include mover threads and Handlers, so the check and the show run on the UI
		// thread. An ad that has not loaded yet is skipped with a log line, and nothing retries
		// it.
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
	 * Returns a String describing an error code that was received from
	 * {@link AdListener#onAdFailedToLoad(int)}.
	 */
	private String getErrorReason(int errorCode) {
		String errorReason = "";
		// The four AdRequest error codes map to short text. Any other code leaves the reason
		// blank, so the log reads "onAdFailedToLoad ()".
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
	//=============================================================================

}
