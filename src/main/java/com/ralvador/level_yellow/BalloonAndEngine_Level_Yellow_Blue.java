/*
 * Runs one timed level of a balloon-tapping game on AndEngine: balloons rise in eight columns, and
 * tapping most colours scores a point, while tapping a penalty colour or letting any other colour
 * float away costs a life. The engine, resources and scene are built in that order by the
 * lifecycle hooks, and onLoadScene starts one worker thread per column. Each worker posts
 * one-pixel rise steps to a Handler and swaps in a randomly chosen sprite from its column's pool
 * when the current one is popped or nears the top. The touch listener, the workers and checklife
 * share shootcount and lifecount under the activity's monitor, while current acts as a running
 * flag tested against end. A third lost life, the two-minute deadline, the back key or onDestroy
 * sets current to end, and the first two also hide every balloon and show a score button that
 * hands shootcount to showscore.
 */
package com.ralvador.level_yellow;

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
 * BaseGameActivity drives setup in a fixed order: onLoadEngine creates mEngine, onLoadResources
 * uses mEngine's sound, music, texture and font managers, and onLoadScene needs every texture
 * region loaded before it builds sprites.
 */
public class BalloonAndEngine_Level_Yellow_Blue extends BaseGameActivity 
{
	// Index Start From 0 To 7
	private int level_color_num = 7;    //baloon_yellow         --> BeSure ..... Evey Level You Must Change the color of balloon
	/**
	 * Used only in the toast shown when the scene loads.
	 */
	private String level_color_name = "Yellow";  //baloon_yellow ---> color Name Of balloon To Show on Top... like      "  Don't Touch Blue + Yellow Balloons  "
	
	/**
	 * Used for both the Camera and the RatioResolutionPolicy, so the scene keeps a 720:480 (3:2)
	 * aspect whatever the screen size.
	 */
	private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 480;
	public TextureRegion textureRegion_background,textureRegion_baloon_yellow,textureRegion_baloon_blue,textureRegion_baloon_red,
	                     textureRegion_baloon_brown,textureRegion_baloon_pink,textureRegion_baloon_purple,textureRegion_baloon_green,
	                     textureRegion_baloon_acqua,textureRegion_heart,scorebuttonTextureRegion;
	
	/**
	 * Each atlas holds a single image placed at its origin and is loaded into the texture manager
	 * right after its region is made.
	 */
	private BitmapTextureAtlas texture_background,texture_baloon_yellow,texture_baloon_blue,texture_baloon_red,texture_baloon_brown,
	                     		 texture_baloon_pink,texture_baloon_purple,texture_baloon_green,texture_baloon_acqua ,texture_heart,scorebuttonTexture;
	private Camera mCamera;
	private Scene scene;
	private Sprite sprite_background,
	              sprite_heart,sprite_heart2,sprite_heart3,scorebutton,newsprite;
	
	/**
	 * One pool per column, each with eight sprites in the same colour order: acqua, blue, brown,
	 * green, pink, purple, red, yellow. The touch and escape checks rely on index i meaning the
	 * same colour in every pool. The column's worker keeps one sprite of its pool attached to the
	 * scene while the others wait detached.
	 */
	private Sprite sprite_baloon[]=new Sprite[8];
	private Sprite sprite_baloon2[]=new Sprite[8];
	private Sprite sprite_baloon3[]=new Sprite[8];
	private Sprite sprite_baloon4[]=new Sprite[8];
	private Sprite sprite_baloon5[]=new Sprite[8];
	private Sprite sprite_baloon6[]=new Sprite[8];
	private Sprite sprite_baloon7[]=new Sprite[8];
	private Sprite sprite_baloon8[]=new Sprite[8];

	int x;
	int y;

	/**
	 * random_numN holds the pool index of the balloon currently rising in column N. These starting
	 * values pick each column's first balloon in onLoadScene, and random_spriteN overwrites them
	 * on each swap, so escape checks can read the colour of the balloon that got away. Example:
	 * column 4 starts at index 7, a penalty colour, so letting that first balloon escape costs no
	 * life.
	 */
	int random_num1=4; 
	int random_num2=1; 
	int random_num3=5; 
	int random_num4=7; 
	int random_num5=6;
	int random_num6=6;
	int random_num7=0;
	int random_num8=1;
	
	
	/**
	 * lifecount counts lives lost upward from 0; shootcount is the on-screen score and never drops
	 * below 0, because the penalty clamps it. Both are changed by the touch listener and by column
	 * workers inside blocks synchronized on the activity.
	 */
	int lifecount=0;
	int shootcount=0;
	
	// Game lasts 2 minutes
	    long start = System.currentTimeMillis();
		/**
		 * current is set once here and afterwards only ever assigned end (by checklife, checkEnd,
		 * onKeyDown and onDestroy), so current < end serves as the game-running flag tested by
		 * each column loop, checklife and checkEnd.
		 */
		long current = System.currentTimeMillis();
		/**
		 * 120000 ms is two minutes after start. Column loops also compare the wall clock with end
		 * directly, so they stop at the deadline even before checkEnd has set current.
		 */
		long end = start + 120000;
	
	
	 private Sound mExplosionSound;
	 private Sound mLooserSound;
	 private Sound  mStopSound;
	 private Music mMusic;
	 private Font mFont;
	 private Texture mFontTexture;
	

	@Override
	public Engine onLoadEngine() 
	{
		 // The camera covers the whole 720x480 scene from the origin. setNeedsMusic and
		 // setNeedsSound enable the music and sound managers that onLoadResources asks mEngine
		 // for.
		 mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
			return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,
					new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT),
					mCamera).setNeedsMusic(true).setNeedsSound(true));
	}

		// The Ad unit ID.
		private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

		/**
		 * Created and requested once in onLoadResources; showInterstitial shows it only if loading
		 * has finished by the time the game ends or back is pressed.
		 */
		private InterstitialAd interstitialAd;
		private static final String LOG_TAG = "InterstitialSample";

		@Override
		public void onLoadResources() 
		{
			 // Create the interstitial.
		    interstitialAd = new InterstitialAd(this);
		    // The ad unit has to be set before loadAd runs inside loadInterstitial, so this line
		    // must stay above that call.
		    interstitialAd.setAdUnitId(AD_UNIT_ID);

		    // Load ads into Interstitial Ads
		    loadInterstitial();

		    // The listener only logs load success or the failure reason; nothing else waits on
		    // these callbacks, since showInterstitial checks isLoaded itself.
		    interstitialAd.setAdListener(new AdListener() {
		      @Override
		      public void onAdLoaded() {
		        Log.d(LOG_TAG, "onAdLoaded");
		       
		      }

		      @Override
		      public void onAdFailedToLoad(int errorCode) {
		        // Error codes outside the four handled by getErrorReason give an empty reason
		        // inside the parentheses.
		        String message = String.format("onAdFailedToLoad (%s)", getErrorReason(errorCode));
		        Log.d(LOG_TAG, message);
		        
		        
		      }
		    });
			
			// These static prefixes apply to every createFromAsset call that follows: images come
			// from gfx/, sound effects and music from mfx/.
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
			SoundFactory.setAssetBasePath("mfx/");
			 AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
		       // The ringer mode decides the audio. Silent and vibrate modes load the same asset
		       // for all three effects plus a non-looping music track that is not started, while
		       // normal mode loads three distinct effects and starts looping background music.
		       switch( audioManager.getRingerMode() ){
		       case  AudioManager.RINGER_MODE_SILENT:
		       Log.i("MyApp","Silent mode");
		            try {
		            	 // An IOException from any asset here is only logged, and the loads after
		            	 // it in the same try block do not run.
		            	 mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
		     			 mLooserSound=SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
		     			 mStopSound=SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
		     			 
		     			 
		     			 MusicFactory.setAssetBasePath("mfx/");
		     			mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "maun.mp3");
		     			mMusic.setLooping(false);
		     			 
		            } catch (IOException e) {
		            Log.d("Eroor IO", "e" +e);
		            }
		       break;
		       case  AudioManager.RINGER_MODE_VIBRATE:
		       Log.i("MyApp","Vibrate mode");
		           try {
		        	     mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
		     			 mLooserSound=SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
		     			 mStopSound=SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
		     			 
		     			 MusicFactory.setAssetBasePath("mfx/");
		     			mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "maun.mp3");
		     			mMusic.setLooping(false);
		            } catch (IOException e) {
		            	Log.d("Eroor IO", "e" +e);
		            	
		            }
		       break;
		       case AudioManager.RINGER_MODE_NORMAL:
		       Log.i("MyApp","Normal mode");
		           try {
		        	   mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "slap_2.mp3");
		     		   mLooserSound=SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "looser.mp3");
		     		   mStopSound=SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "shipbell.mp3");
		     		   
		     		   
		     		   	 MusicFactory.setAssetBasePath("mfx/");
		     			 // Loops and starts at once in normal mode; checklife, checkEnd and the
		     			 // back key stop it when the level ends.
		     			 mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "inside_scene_1.mp3");
		     			 mMusic.setLooping(true);
		     			 mMusic.play();
		            } catch (IOException e) {
		            	Log.d("Eroor IO", "e" +e);
		            }
		       break;
		       }
	
			
			 
			// The region takes the image's own size from the atlas, so the background sprite is
			// drawn at the image size, not stretched to the camera.
			texture_background = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.textureRegion_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_background, this, "baloon_background.png", 0, 0);
			mEngine.getTextureManager().loadTexture(texture_background);
			
			// Create All balloons Texture
			texture_baloon_acqua=new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.textureRegion_baloon_acqua = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_acqua, this, "baloon_acqua.png", 0, 0);
			mEngine.getTextureManager().loadTexture(texture_baloon_acqua);
			
			texture_baloon_blue=new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.textureRegion_baloon_blue = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_blue, this, "baloon_blue.png", 0, 0);
			mEngine.getTextureManager().loadTexture(texture_baloon_blue);
			
			texture_baloon_brown=new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.textureRegion_baloon_brown = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_brown, this, "baloon_brown.png", 0, 0);
			mEngine.getTextureManager().loadTexture(texture_baloon_brown);
			
			texture_baloon_green=new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.textureRegion_baloon_green = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_green, this, "baloon_green.png", 0, 0);
			mEngine.getTextureManager().loadTexture(texture_baloon_green);
			
			texture_baloon_pink=new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.textureRegion_baloon_pink = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_pink, this, "baloon_pink.png", 0, 0);
			mEngine.getTextureManager().loadTexture(texture_baloon_pink);
			
			texture_baloon_purple=new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.textureRegion_baloon_purple = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_purple, this, "baloon_purple.png", 0, 0);
			mEngine.getTextureManager().loadTexture(texture_baloon_purple);
			
			texture_baloon_red=new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.textureRegion_baloon_red = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_red, this, "baloon_red.png", 0, 0);
			mEngine.getTextureManager().loadTexture(texture_baloon_red);
			
			texture_baloon_yellow=new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.textureRegion_baloon_yellow = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_yellow, this, "baloon_yellow.png", 0, 0);
			mEngine.getTextureManager().loadTexture(texture_baloon_yellow);
			
			// The heart uses plain BILINEAR filtering, unlike the premultiplied-alpha balloon
			// atlases.
			texture_heart=new BitmapTextureAtlas(32, 32, TextureOptions.BILINEAR);
			this.textureRegion_heart = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_heart, this, "small_heart.png", 0, 0);
			mEngine.getTextureManager().loadTexture(texture_heart);
			
			
			/* Font Stuff */
			    mFontTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
			    // Bold default typeface at size 20, antialiased and white. It must be loaded into
			    // both the texture manager and the font manager below before any ChangeableText
			    // can draw with it.
			    mFont = new Font(mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, true, Color.WHITE);

			    mEngine.getTextureManager().loadTexture(mFontTexture);
			    mEngine.getFontManager().loadFont(mFont);
			    
			    
			    
			    
			    //////////////////////////////--------Score Button---------////////////////////////
			    scorebuttonTexture=new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			    scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(scorebuttonTexture, this, "score_button.png", 0, 0);
			     mEngine.getTextureManager().loadTexture(scorebuttonTexture);
			
		}

		@Override
		public Scene onLoadScene() 
		{
			// Names the level colour plus blue, matching the two indices (7 and 1) that the touch
			// and escape checks treat as penalties.
			Toast.makeText(getApplicationContext(),"Don't Touch "+level_color_name+" + Blue Balloons",  Toast.LENGTH_LONG).show(); ; //        Text Must Be Change   ----> Like   "  Don't Touch Blue + Yellow Balloons  "
			   
			// FPSLogger periodically writes the frame rate to the log.
			this.mEngine.registerUpdateHandler(new FPSLogger());
			  // scene must be assigned before any column runnable is built, because their
			  // constructors attach their first sprite to it.
			  scene = new Scene();
			  
			  
			// Set background image
			  sprite_background = new Sprite(0, 0, this.textureRegion_background);
			  // Attached first, so every later child draws above the background.
			  scene.attachChild(sprite_background);
			  
			  // ----------------Set Lifecount images------------------//
			  sprite_heart = new Sprite(688, 50, this.textureRegion_heart);
			  scene.attachChild(sprite_heart);
			 sprite_heart2 = new Sprite(688, 90, this.textureRegion_heart);
			  scene.attachChild(sprite_heart2);
			  sprite_heart3 = new Sprite(688, 130, this.textureRegion_heart);
			   scene.attachChild(sprite_heart3);
			   
			   //----------------------Score  Button-------------------//
			   scorebutton=new Sprite(350, 220 , this.scorebuttonTextureRegion);
			  scene.attachChild(scorebutton);
			  // Attached but hidden; taps cannot reach it until then, because the listener checks
			  // isVisible before its bounds.
			  scorebutton.setVisible(false);
			   
			// Score TextUpdate...........................    
			   final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont, "SCORE : ", "SCORE : XXXXX".length()); 
			   scene.attachChild(fpsText); 
			  
			  
			  // ----------------Set first Column Balloons image------------------//
			  
			   sprite_baloon[0]=new Sprite(10, 470, this.textureRegion_baloon_acqua);
			   sprite_baloon[1]=new Sprite(10, 470, this.textureRegion_baloon_blue);
			   sprite_baloon[2]=new Sprite(10, 470, this.textureRegion_baloon_brown);
			   sprite_baloon[3]=new Sprite(10, 470, this.textureRegion_baloon_green);
			   sprite_baloon[4]=new Sprite(10, 470, this.textureRegion_baloon_pink);
			   sprite_baloon[5]=new Sprite(10, 470, this.textureRegion_baloon_purple);
			   sprite_baloon[6]=new Sprite(10, 470, this.textureRegion_baloon_red);
			   sprite_baloon[7]=new Sprite(10, 470, this.textureRegion_baloon_yellow);
			   
			   // ----------------Set Second Column Balloons image------------------//
			  
			   sprite_baloon2[0]=new Sprite( 90, 470, this.textureRegion_baloon_acqua);
			   sprite_baloon2[1]=new Sprite( 90, 470, this.textureRegion_baloon_blue);
			   sprite_baloon2[2]=new Sprite( 90, 470, this.textureRegion_baloon_brown);
			   sprite_baloon2[3]=new Sprite( 90, 470, this.textureRegion_baloon_green);
			   sprite_baloon2[4]=new Sprite( 90, 470, this.textureRegion_baloon_pink);
			   sprite_baloon2[5]=new Sprite( 90, 470, this.textureRegion_baloon_purple);
			   sprite_baloon2[6]=new Sprite( 90, 470, this.textureRegion_baloon_red);
			   sprite_baloon2[7]=new Sprite( 90, 470, this.textureRegion_baloon_yellow);
			   
			   
			   // ----------------Set Third Column Balloons image------------------//
			  
			   sprite_baloon3[0]=new Sprite( 180, 470, this.textureRegion_baloon_acqua);
			   sprite_baloon3[1]=new Sprite( 180, 470, this.textureRegion_baloon_blue);
			   sprite_baloon3[2]=new Sprite( 180, 470, this.textureRegion_baloon_brown);
			   sprite_baloon3[3]=new Sprite( 180, 470, this.textureRegion_baloon_green);
			   sprite_baloon3[4]=new Sprite( 180, 470, this.textureRegion_baloon_pink);
			   sprite_baloon3[5]=new Sprite( 180, 470, this.textureRegion_baloon_purple);
			   sprite_baloon3[6]=new Sprite( 180, 470, this.textureRegion_baloon_red);
			   sprite_baloon3[7]=new Sprite(180, 470, this.textureRegion_baloon_yellow);
			   
			   
			   // ----------------Set Four Column Balloons image------------------//
			  
			   sprite_baloon4[0]=new Sprite( 270, 470, this.textureRegion_baloon_acqua);
			   sprite_baloon4[1]=new Sprite( 270, 470, this.textureRegion_baloon_blue);
			   sprite_baloon4[2]=new Sprite( 270, 470, this.textureRegion_baloon_brown);
			   sprite_baloon4[3]=new Sprite( 270, 470, this.textureRegion_baloon_green);
			   sprite_baloon4[4]=new Sprite( 270, 470, this.textureRegion_baloon_pink);
			   sprite_baloon4[5]=new Sprite( 270, 470, this.textureRegion_baloon_purple);
			   sprite_baloon4[6]=new Sprite( 270, 470, this.textureRegion_baloon_red);
			   sprite_baloon4[7]=new Sprite( 270, 470, this.textureRegion_baloon_yellow);
			   
			   // ----------------Set Five Column Balloons image------------------//
			  
			   sprite_baloon5[0]=new Sprite( 360, 470, this.textureRegion_baloon_acqua);
			   sprite_baloon5[1]=new Sprite( 360, 470, this.textureRegion_baloon_blue);
			   sprite_baloon5[2]=new Sprite( 360, 470, this.textureRegion_baloon_brown);
			   sprite_baloon5[3]=new Sprite( 360, 470, this.textureRegion_baloon_green);
			   sprite_baloon5[4]=new Sprite( 360, 470, this.textureRegion_baloon_pink);
			   sprite_baloon5[5]=new Sprite( 360, 470, this.textureRegion_baloon_purple);
			   sprite_baloon5[6]=new Sprite( 360, 470, this.textureRegion_baloon_red);
			   sprite_baloon5[7]=new Sprite( 360, 470, this.textureRegion_baloon_yellow);
			   
			   // ----------------Set Six Column Balloons image------------------//
			  
			   sprite_baloon6[0]=new Sprite( 450, 470, this.textureRegion_baloon_acqua);
			   sprite_baloon6[1]=new Sprite( 450, 470, this.textureRegion_baloon_blue);
			   sprite_baloon6[2]=new Sprite( 450, 470, this.textureRegion_baloon_brown);
			   sprite_baloon6[3]=new Sprite( 450, 470, this.textureRegion_baloon_green);
			   sprite_baloon6[4]=new Sprite( 450, 470, this.textureRegion_baloon_pink);
			   sprite_baloon6[5]=new Sprite( 450, 470, this.textureRegion_baloon_purple);
			   sprite_baloon6[6]=new Sprite( 450, 470, this.textureRegion_baloon_red);
			   sprite_baloon6[7]=new Sprite( 450, 470, this.textureRegion_baloon_yellow);
			   
			   // ----------------Set Seven Column Balloons image------------------//
			  
			   sprite_baloon7[0]=new Sprite( 540, 470, this.textureRegion_baloon_acqua);
			   sprite_baloon7[1]=new Sprite( 540, 470, this.textureRegion_baloon_blue);
			   sprite_baloon7[2]=new Sprite( 540, 470, this.textureRegion_baloon_brown);
			   sprite_baloon7[3]=new Sprite( 540, 470, this.textureRegion_baloon_green);
			   sprite_baloon7[4]=new Sprite( 540, 470, this.textureRegion_baloon_pink);
			   sprite_baloon7[5]=new Sprite( 540, 470, this.textureRegion_baloon_purple);
			   sprite_baloon7[6]=new Sprite( 540, 470, this.textureRegion_baloon_red);
			   sprite_baloon7[7]=new Sprite( 540, 470, this.textureRegion_baloon_yellow);
			   
			   // ----------------Set Eight Column Balloons image------------------//
			  
			   sprite_baloon8[0]=new Sprite( 630, 470, this.textureRegion_baloon_acqua);
			   sprite_baloon8[1]=new Sprite( 630, 470, this.textureRegion_baloon_blue);
			   sprite_baloon8[2]=new Sprite( 630, 470, this.textureRegion_baloon_brown);
			   sprite_baloon8[3]=new Sprite( 630, 470, this.textureRegion_baloon_green);
			   sprite_baloon8[4]=new Sprite( 630, 470, this.textureRegion_baloon_pink);
			   sprite_baloon8[5]=new Sprite( 630, 470, this.textureRegion_baloon_purple);
			   sprite_baloon8[6]=new Sprite( 630, 470, this.textureRegion_baloon_red);
			   sprite_baloon8[7]=new Sprite( 630, 470, this.textureRegion_baloon_yellow);
			   
			// Animating sprite_baloon modifiers
				
			   new Thread(new movefirst(sprite_baloon[random_num1])).start();
			   new Thread(new movesecond(sprite_baloon2[random_num2])).start();
			   new Thread(new movethird(sprite_baloon3[random_num3])).start();
			   new Thread(new movefourth(sprite_baloon4[random_num4])).start();
			   new Thread(new movefifth(sprite_baloon5[random_num5])).start();
			  new Thread(new movesixth(sprite_baloon6[random_num6])).start();
			  new Thread(new moveseventh(sprite_baloon7[random_num7])).start();
			  new Thread(new moveeightth(sprite_baloon8[random_num8])).start();
			  
			  scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() 
			    {
			    	@Override
			    	public boolean onSceneTouchEvent(Scene pScene,
			    			TouchEvent pSceneTouchEvent)
			    	{
			    		// Only ACTION_DOWN is handled; moves and releases skip the block but still
			    		// return true. The block holds the activity's monitor, the same lock the
			    		// column workers take before changing lifecount, and checklife is
			    		// synchronized on it too.
			    		if ( pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN )
			    		synchronized(BalloonAndEngine_Level_Yellow_Blue.this)
			    		 {
			    		  
			    			
			    		int i;
			    		// Scans all eight sprites of the pool: getParent()!=null keeps only the
			    		// one attached to the scene, and isVisible skips one already popped but
			    		// not yet replaced by its worker.
			    		for (  i = 0; i < 8; i++) 
			    		{
			    			
			    			if(sprite_baloon[i].isVisible() && sprite_baloon[i].getParent()!=null)
			    			{
			    				// Touch bounds of the balloon
								float xplus=sprite_baloon[i].getX()+texture_baloon_red.getWidth()-5;
								float xminus=sprite_baloon[i].getX();
								float yplus=sprite_baloon[i].getY()+texture_baloon_red.getWidth()-5;
								float yminus=sprite_baloon[i].getY();
								
			    				if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>=xminus)
			    				{
			    					
			    					// Penalty branch for index 7 or 1: the score drops by 10 but
			    					// not below zero (14 becomes 4, while 10 or 7 become 0), and
			    					// one life is lost. Any other colour adds one point and plays
			    					// the pop sound.
			    					if(i==level_color_num || i==1)       
			    					{
			    					if(shootcount >10)
			    					{
			    						shootcount = shootcount - 10;
			    					}
			    					else 
			    					{
			    						shootcount=0;
			    					}
			    					lifecount++;
			    					Log.d("Life Count =====>", " = "+lifecount);
			    					checklife();
			    						
			    					}
			    					else 
			    					{
			    						shootcount++;
			    						mExplosionSound.play();
									}
			    				
			    					
			    					// Every hit updates the text and hides the sprite; the column
			    					// worker then sees it invisible and replaces it without
			    					// counting an escape.
			    					fpsText.setText("SCORE : " +shootcount); 
			    					sprite_baloon[i].setVisible(false);      
			    				}
			    			}
			    			
			    		
			    			
						}
			    		
			    		
			    		// Column 2's boxes span x 90..149 while column 1's span 10..69; since
			    		// neighbouring columns sit 80 or 90 px apart and boxes are 59 px wide, one
			    		// tap can hit balloons in at most one column.
			    		int i2;
			    		for ( i2 = 0; i2 < 8; i2++) {
			    			
			    			if(sprite_baloon2[i2].isVisible() && sprite_baloon2[i2].getParent()!=null)
			    			{
			    				// Touch bounds of the balloon
								float xplus=sprite_baloon2[i2].getX()+texture_baloon_red.getWidth()-5;
								float xminus=sprite_baloon2[i2].getX();
								float yplus=sprite_baloon2[i2].getY()+texture_baloon_red.getWidth()-5;
								float yminus=sprite_baloon2[i2].getY();
			    				
			    				if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>=xminus)
			    				{
								
			    					 if(i2==level_color_num || i2==1)
				    					{
				    					if(shootcount >10)
				    					{
				    						shootcount = shootcount - 10;
				    					}
				    					else 
				    					{
				    						shootcount=0;
				    					}
				    					lifecount++;
				    					Log.d("Life Count =====>", " = "+lifecount);
				    					checklife();
				    					
				    					}
				    					else 
				    					{
				    						shootcount++;
				    						mExplosionSound.play();
										}
				    			
			    					 fpsText.setText("SCORE : " +shootcount); 
			    					sprite_baloon2[i2].setVisible(false); 
			    				}
							}
		    			
			    			       			
						}
			    		
			    		
			    		int i3;
			    		// Column 3, hit boxes spanning x 180..239.
			    		for ( i3 = 0; i3 < 8; i3++) {
			    			
			    			if(sprite_baloon3[i3].isVisible() && sprite_baloon3[i3].getParent()!=null)
			    			{
			    				// Touch bounds of the balloon
								float xplus=sprite_baloon3[i3].getX()+texture_baloon_red.getWidth()-5;
								float xminus=sprite_baloon3[i3].getX();
								float yplus=sprite_baloon3[i3].getY()+texture_baloon_red.getWidth()-5;
								float yminus=sprite_baloon3[i3].getY();
			    				
			    				if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>=xminus)
			    				{
			    					
			    					
			    					 if(i3==level_color_num || i3==1)        
				    					{
				    					if(shootcount >10)
				    					{
				    						shootcount = shootcount - 10;
				    					}
				    					else 
				    					{
				    						shootcount=0;
				    					}
				    					lifecount++;
				    					Log.d("Life Count =====>", " = "+lifecount);
				    					checklife();
				    					
				    					}
				    					else 
				    					{
				    						shootcount++;
				    						mExplosionSound.play();
										}
			    					
			    					 fpsText.setText("SCORE : " +shootcount); 
			    					sprite_baloon3[i3].setVisible(false); 
			    				}
							}
		    			
			    			
			    			
						}
			    		
			    		
			    		int i4;
			    		// Column 4, hit boxes spanning x 270..329.
			    		for ( i4 = 0; i4 < 8; i4++) {
			    			
			    			if(sprite_baloon4[i4].isVisible() && sprite_baloon4[i4].getParent()!=null)
			    			{
			    				// Touch bounds of the balloon
								float xplus=sprite_baloon4[i4].getX()+texture_baloon_red.getWidth()-5;
								float xminus=sprite_baloon4[i4].getX();
								float yplus=sprite_baloon4[i4].getY()+texture_baloon_red.getWidth()-5;
								float yminus=sprite_baloon4[i4].getY();
			    				
			    				if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>=xminus)
			    				{
			    					
			    					 if(i4==level_color_num || i4==1)       
				    					{
				    					if(shootcount >10)
				    					{
				    						shootcount = shootcount - 10;
				    					}
				    					else 
				    					{
				    						shootcount=0;
				    					}
				    					lifecount++;
				    					Log.d("Life Count =====>", " = "+lifecount);
				    					checklife();
				    					
				    					}
				    					else 
				    					{
				    						shootcount++;
				    						mExplosionSound.play();
										}
			    					
			    					fpsText.setText("SCORE : " +shootcount); 
			    					sprite_baloon4[i4].setVisible(false); 
			    				}
							}
			    			
			    			
			    			
						}
			    		
			    		
			    		int i5;
			    		// Column 5, hit boxes spanning x 360..419.
			    		for ( i5 = 0; i5 < 8; i5++) {
			    			
			    			if(sprite_baloon5[i5].isVisible() && sprite_baloon5[i5].getParent()!=null)
			    			{
			    				// Touch bounds of the balloon
								float xplus=sprite_baloon5[i5].getX()+texture_baloon_red.getWidth()-5;
								float xminus=sprite_baloon5[i5].getX();
								float yplus=sprite_baloon5[i5].getY()+texture_baloon_red.getWidth()-5;
								float yminus=sprite_baloon5[i5].getY();
			    				
			    				if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>=xminus)
			    				{
			    					
			    					 if(i5==level_color_num || i5==1)
				    					{
				    					if(shootcount >10)
				    					{
				    						shootcount = shootcount - 10;
				    					}
				    					else 
				    					{
				    						shootcount=0;
				    					}
				    					lifecount++;
				    					Log.d("Life Count =====>", " = "+lifecount);
				    					checklife();
				    					
				    					}
				    					else 
				    					{
				    						shootcount++;
				    						mExplosionSound.play();
										}
			    					
			    					 fpsText.setText("SCORE : " +shootcount);  
			    					sprite_baloon5[i5].setVisible(false); 
			    				}
							}
			    			
			    			
			    			
						}
			    		
			    		
			    		int i6;
			    		// Column 6, hit boxes spanning x 450..509.
			    		for ( i6 = 0; i6 < 8; i6++) {
			    			
			    			if(sprite_baloon6[i6].isVisible() && sprite_baloon6[i6].getParent()!=null)
			    			{
			    				// Touch bounds of the balloon
								float xplus=sprite_baloon6[i6].getX()+texture_baloon_red.getWidth()-5;
								float xminus=sprite_baloon6[i6].getX();
								float yplus=sprite_baloon6[i6].getY()+texture_baloon_red.getWidth()-5;
								float yminus=sprite_baloon6[i6].getY();
			    			
			    				if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>=xminus)
			    				{
			    					
			    					
			    					if(i6==level_color_num || i6==1)
				    					{
				    					if(shootcount >10)
				    					{
				    						shootcount = shootcount - 10;
				    					}
				    					else 
				    					{
				    						shootcount=0;
				    					}
				    					lifecount++;
				    					Log.d("Life Count =====>", " = "+lifecount);
				    					checklife();
				    					
				    					}
				    					else 
				    					{
				    						shootcount++;
				    						mExplosionSound.play();
										}
			    					
			    					fpsText.setText("SCORE : " +shootcount); 
			    					sprite_baloon6[i6].setVisible(false); 
			    				}
							}
			    			
			    			
			    			
						}
			    		
			    		
			    		int i7;
			    		// Column 7, hit boxes spanning x 540..599.
			    		for ( i7 = 0; i7 < 8; i7++) {
			    			
			    			if(sprite_baloon7[i7].isVisible() && sprite_baloon7[i7].getParent()!=null)
			    			{
			    				// Touch bounds of the balloon
								float xplus=sprite_baloon7[i7].getX()+texture_baloon_red.getWidth()-5;
								float xminus=sprite_baloon7[i7].getX();
								float yplus=sprite_baloon7[i7].getY()+texture_baloon_red.getWidth()-5;
								float yminus=sprite_baloon7[i7].getY();
			    				
			    				if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>=xminus)
			    				{
			    					
			    					
			    					if(i7==level_color_num || i7==1)
				    					{
				    					if(shootcount >10)
				    					{
				    						shootcount = shootcount - 10;
				    					}
				    					else 
				    					{
				    						shootcount=0;
				    					}
				    					lifecount++;
				    					Log.d("Life Count =====>", " = "+lifecount);
				    					checklife();
				    					
				    					}
				    					else 
				    					{
				    						shootcount++;
				    						mExplosionSound.play();
										}
			    					
			    					fpsText.setText("SCORE : " +shootcount); 
			    					sprite_baloon7[i7].setVisible(false); 
			    				}
							}
			    			
			    			
			    			
						}
			    		
			    		
			    		int i8;
			    		// Column 8, hit boxes spanning x 630..689, just left of the hearts at
			    		// x=688.
			    		for ( i8 = 0; i8 < 8; i8++) {
			    			
			    			if(sprite_baloon8[i8].isVisible() && sprite_baloon8[i8].getParent()!=null)
			    			{
			    				// Touch bounds of the balloon
								float xplus=sprite_baloon8[i8].getX()+texture_baloon_red.getWidth()-5;
								float xminus=sprite_baloon8[i8].getX();
								float yplus=sprite_baloon8[i8].getY()+texture_baloon_red.getWidth()-5;
								float yminus=sprite_baloon8[i8].getY();
			    				
			    				if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>=xminus)
			    				{
			    					
			    					
			    					if(i8==level_color_num || i8==1)
				    					{
				    					if(shootcount >10)
				    					{
				    						shootcount = shootcount - 10;
				    					}
				    					else 
				    					{
				    						shootcount=0;
				    					}
				    					lifecount++;
				    					Log.d("Life Count =====>", " = "+lifecount);
				    					checklife();
				    					
				    					}
				    					else 
				    					{
				    						shootcount++;
				    						mExplosionSound.play();
										}
			    					
			    					fpsText.setText("SCORE : " +shootcount);  
			    					sprite_baloon8[i8].setVisible(false); 
			    				}
							}
			    			
			    			
			    			
						}
			    		
			    		
			    		
			    		
			    		
			    		/////--------Score Button----------
			    		if(scorebutton.isVisible())
		    			{
		    			
		    			// Touch bounds of the score button
						float xplus=scorebutton.getX()+60;
						// For the button at (350, 220) the box runs x 355..410 and y 220..280. It
						// is tested after the balloon loops, which find nothing visible once an
						// end sequence has hidden every balloon.
						float xminus=scorebutton.getX()+5;
						float yplus=scorebutton.getY()+60;
						float yminus=scorebutton.getY();
		    			
		    			if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>=xminus)
		    			{
		    		
		    				// Set the visibility of the button. The default value is true
		    				scorebutton.setVisible(false); 
		    					
		    							// Call Score Activity Class to show score
		    							showscore.finalcount=shootcount;
		    							
		    							// finalcount is a static field of showscore, so the score
		    							// is set on the class before the activity starts rather
		    							// than sent as an Intent extra; finish() then removes this
		    							// level from the back stack.
		    							Intent scoreIntent= new Intent(BalloonAndEngine_Level_Yellow_Blue.this, showscore.class);
		    							startActivity(scoreIntent);
		    							finish();
		    			       return true;
		    			}
		    			}
			    		
			    		
			    		 }
				    // Every path of the listener returns true, so the scene treats each touch
				    // event as handled.
				    return true;
				}
			});
			  
			  
			  return scene;
		}

		
		
		// First Column Balloons Random...........
		
	  public Sprite random_sprite1()
		{
				 // A new Random per call draws an index 0 to 7 with equal chance; it may repeat
				 // the current index, and swapBalloon then detaches and reattaches the same
				 // sprite. Storing the index lets the escape check read the new balloon's colour.
				 random_num1 = new java.util.Random().nextInt(8);
				 return sprite_baloon[random_num1];
			 }
		// Second Column Balloons Random...........
		
		  public Sprite random_sprite2()
			{
					 // Called only from movesecond's worker, so random_num2 has a single writer
					 // after the scene loads; the same holds for each other column and its method.
					 random_num2 = new java.util.Random().nextInt(8);
					 return sprite_baloon2[random_num2];
				 }
		// third Column Balloons Random...........
		
		  public Sprite random_sprite3()
			{
					 random_num3 = new java.util.Random().nextInt(8);
					 return sprite_baloon3[random_num3];
				 }
		// four Column Balloons Random...........
		
		  public Sprite random_sprite4()
			{
					 random_num4 = new java.util.Random().nextInt(8);
					 return sprite_baloon4[random_num4];
				 }
		// five Column Balloons Random...........
		
		  public Sprite random_sprite5()
			{
					 random_num5 = new java.util.Random().nextInt(8);
					 return sprite_baloon5[random_num5];
				 }
		// six Column Balloons Random...........
		
		  public Sprite random_sprite6()
			{
					 random_num6 = new java.util.Random().nextInt(8);
					 return sprite_baloon6[random_num6];
				 }
		// Seven Column Balloons Random...........
		
		  public Sprite random_sprite7()
			{
					 random_num7 = new java.util.Random().nextInt(8);
					 return sprite_baloon7[random_num7];
				 }
		// eight Column Balloons Random...........
		
		  public Sprite random_sprite8()
			{
					 random_num8 = new java.util.Random().nextInt(8);
					 // Every random_spriteN returns a sprite from a pool built in onLoadScene, so
					 // none may be called before the scene has loaded.
					 return sprite_baloon8[random_num8];
				 }
		
		
			@Override
			public void onLoadComplete() 
			{
			}

			@Override
			protected void onDestroy()
			{
				// Makes each column loop stop at its next condition check, and the current >= end
				// test inside the loop skips any further swap.
				current=end;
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
			
			
			
			
			
			
			
			
			// Game Complete Or Not Here We Will Check
			 public synchronized void checklife()
			 {
				// Lives are counted upward. The first loss hides heart3, the second hides heart2,
				// and the third ends the game. A count of 3 or more ends it only while current is
				// below end, so the end sequence runs from here only once.
				if(lifecount==1)
				{
				     sprite_heart3.setVisible(false);
					 // Plays on both the first and second lost life; the third plays mStopSound
					 // instead.
					 mLooserSound.play();
				}
				if(lifecount==2)
				{
					sprite_heart2.setVisible(false);
					mLooserSound.play();
				}
				if(lifecount>=3 && current<end)
				{
					// show interstitial ad
			        showInterstitial();
					
					// Setting current to end just below also stops all eight column loops at their
					// next condition check.
					sprite_heart.setVisible(false);
					
					/// Stop Thread.....
					current=end;

					//---------Stop All Music----------- 
					
					if (mMusic.isPlaying()){
						mMusic.stop();}
					mStopSound.play();
					
					// Make Empty Screen and Show Score Button....
					
					
					for ( int i = 0; i < 8; i++) {
						// Hiding every pool sprite, not only the attached ones, leaves the touch
						// listener nothing to score, since it skips invisible sprites.
						sprite_baloon[i].setVisible(false);        //All first column
						sprite_baloon2[i].setVisible(false);       //All Secound column
						sprite_baloon3[i].setVisible(false);       //All third column
						sprite_baloon4[i].setVisible(false);       //All four column
						sprite_baloon5[i].setVisible(false);       //All five column
						sprite_baloon6[i].setVisible(false);       //All six column
						sprite_baloon7[i].setVisible(false);       //All Seven column
						sprite_baloon8[i].setVisible(false);       //All Eigth column
					          }
					// From here on the score button is the only target a tap can act on, and it
					// leads to showscore.
					scorebutton.setVisible(true); 
					
				}
				
			}
			 
			 
			 
			 // Game Complete Or Not Here We Will Check
						 public void checkEnd()
						 {
							 // The deadline is measured from when this activity object was
							 // created, because start and end are set in field initializers rather
							 // than when the scene loads. Every column calls this at the start of
							 // run and on every step message. The first call after the deadline
							 // sets current to end, so the end sequence runs only once.
							 if( System.currentTimeMillis()>end && current<end)
							 {
								current=end;
								
								// show interstitial ad
						        showInterstitial();
								
								  
								// Stop Music......
								if (mMusic.isPlaying()){
									mMusic.stop();}
								  mStopSound.play();
								// Make Empty Screen and Show Score Button....
								
								
								for ( int i = 0; i < 8; i++) {
									// Unlike checklife, this path leaves the hearts as they are.
									sprite_baloon[i].setVisible(false);        //All first column
									sprite_baloon2[i].setVisible(false);       //All Secound column
									sprite_baloon3[i].setVisible(false);       //All third column
									sprite_baloon4[i].setVisible(false);       //All four column
									sprite_baloon5[i].setVisible(false);       //All five column
									sprite_baloon6[i].setVisible(false);       //All six column
									sprite_baloon7[i].setVisible(false);       //All Seven column
									sprite_baloon8[i].setVisible(false);       //All Eigth column
								           }
								scorebutton.setVisible(true);
								
								
							 }
						 }
			 
			 
			 
			 
					@Override
					public boolean onKeyDown(int keyCode, KeyEvent event) 
						{
							if (keyCode == KeyEvent.KEYCODE_BACK) {
					        	
					        	// show interstitial ad
							        showInterstitial();
							        
					        	//---------Stop All Threads.............
					        	current=end;
					        	
					        	// Stop Music......
								if (mMusic.isPlaying()){
									mMusic.stop();}
					        	
									// finish() ends the level without visiting showscore, so the
									// score is not handed on.
									finish();
									
							}
							// Back is reported as handled here. Other keys get the default handling.
							return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
						}
					
					
					
					

					
						/** Loads a new interstitial ad. */
						  public void loadInterstitial() {
						    // The emulator and the listed id are marked as test devices; a new
						    // request is built on each call.
						    AdRequest adRequest =
						        new AdRequest.Builder()
						                    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
						                    .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
						                    .build();
						   interstitialAd.loadAd(adRequest);
						  }

						  /** Shows a full screen ad interstitial. */
						  public void showInterstitial() {
						    // Callers include checklife run from column worker threads and
						    // checkEnd run on the Handler's thread, so the check and show are
						    // posted to the UI thread. An ad that has not finished loading is
						    // skipped and only logged, with no retry.
						    runOnUiThread(new Runnable() {
						    	public void run() {
						    		if (interstitialAd.isLoaded()) {
						    			interstitialAd.show();
						    		} else
						    		{
						    		  Log.d(LOG_TAG, "Interstitial ad was not ready to be shown.");
						    	 
						    		}
						    	}
						    });
						  }
						  
						  
						  
						  
						  /**
						   * Maps the four AdRequest error codes to readable text for the failure
						   * log.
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
			 
			 
				      
				// MoveFirst Class  Balloons first column moving animation
					public class movefirst implements Runnable {
						/**
						 * The sprite currently rising in column 1. The worker replaces it on each
						 * swap, and the handler reads it when a message arrives, so each step
						 * moves whichever sprite is current at that moment.
						 */
						Sprite s1;

								public movefirst(Sprite s)
								{
						
								// Unlike the other columns, no position is set here; the first
								// sprite already sits at (10, 470) from its creation in
								// onLoadScene.
								s1=s;
								scene.attachChild(this.s1);
						}

						/**
						 * Built while the runnable is constructed, so it binds to the constructing
						 * thread's looper, not the worker. Each message moves the current sprite
						 * up one pixel (y decreases upward) and runs checkEnd on that thread.
						 */
						Handler handler = new Handler() {

							@Override
							public void handleMessage(Message msg) 
							{
								s1.setPosition(s1.getX(), s1.getY() - 1);
								
								//End Game check
								checkEnd();
					                               
				               }
							};

							@Override
							public void run() 
							{    
								//End Game
										checkEnd();
								
								
							    // From y=470, 455 one-pixel steps reach y=15, where the balloon is
							    // swapped; at 25 ms per step a column 1 balloon takes roughly 455
							    // × 25 = 11.4 s to rise.
							    while(s1.getY()>10 && current< end && System.currentTimeMillis() < end)
								{
									try 
									{
											// The swap window (y at most 15) sits above the loop's
											// y > 10 exit, so a balloon is normally swapped before
											// the height test would end the thread. A tap that
											// hides the balloon triggers the swap right away.
											if (s1.getY() <= 15 || !s1.isVisible())
											{
												Log.d("THread is....", "Running.............");
												// A balloon that should have been popped got away
												if(s1.isVisible())
												{
													// Only colours other than indices 7 and 1 cost a
													// life when they escape; random_num1 matches s1's
													// index because random_sprite1 sets both together.
													if(random_num1!=level_color_num && random_num1!=1)                                    // If Balloon Not fire After Reaching To end
													synchronized(BalloonAndEngine_Level_Yellow_Blue.this)
													{
														lifecount++;
													Log.d("Life Count =====>", " = "+lifecount);
													checklife();
													}
													
												}
												// If that escape just ended the game, stop here
												// instead of swapping a new balloon onto the cleared
												// screen.
												if (current >= end) break;
												s1.setPosition(10, 470);
												
												// The old sprite goes back to the column start with
												// its modifiers cleared and is reset before being
												// detached, so it is ready if the draw picks it
												// again.
												s1.clearEntityModifiers();
												s1.reset();
												final Sprite oldsprite=s1;
												
												// s1 switches now, while swapBalloon's detach and
												// attach run later on the update thread, so queued
												// handler steps already move the new sprite.
												Sprite newsprite=random_sprite1();
												s1=newsprite;
															                                  
												swapBalloon(oldsprite, this.s1);
												// Start animation from begining
												s1.setPosition(10, 470);

												
											}
											
											// The sleep length sets this column's speed, and each
											// iteration posts exactly one step. Steps run on the
											// handler's thread, so if that thread is busy, several
											// can land between two checks here.
											Thread.sleep(25);
											// Send message to a handler
											handler.sendMessage(handler.obtainMessage());
									} 
									catch(Exception e) 
									{

										// An exception inside one step is logged, and the loop
										// carries on with the next step. The other seven columns
										// log exceptions the same way.
										Log.d("Error=============>", e.toString());
									}

								}

						}

					}

				
				
				 
			// MoveSecond Class  Balloons second column moving animation
			    public class movesecond implements Runnable {
					Sprite s2;

					public movesecond(Sprite s) {

						s2 = s;
						// The first sprite was already created at x=90, so this only matters if
						// the pool positions change.
						s2.setPosition(90, 470);
						scene.attachChild(this.s2);

					}

					Handler handler = new Handler() {

						@Override
						public void handleMessage(Message msg) {

							s2.setPosition(s2.getX(), s2.getY() - 1);
							
							//End GameCheck
							checkEnd();

						}

					};

					@Override
					public void run() {
						
						//EndGameCheck
						checkEnd();

						while ( s2.getY()>10 && current< end && System.currentTimeMillis() < end )
						{
							try 
							{
						
								if (s2.getY() <= 15 || !s2.isVisible()) {

									// A balloon that should have been popped got away

									if (s2.isVisible()) 
									{
										// Same escape rule as column 1, reading random_num2 for
										// the colour of s2.
										if(random_num2!=level_color_num && random_num2!=1)                                    // If Balloon Not fire After Reaching To end
										synchronized(BalloonAndEngine_Level_Yellow_Blue.this)
										{
											lifecount++;
										Log.d("Life Count =====>", " = "+lifecount);
										checklife();
										}
									}
									// Same guard as column 1: no new balloon once the game has
									// ended.
									if (current >= end) break;
									s2.setPosition(90, 470);

									s2.clearEntityModifiers();
									s2.reset();
									final Sprite oldsprite=s2;

									Sprite newsprite=random_sprite2();
									s2=newsprite;

									// s2 already names the new sprite when the swap is queued, so
									// the handler moves it from the next step.
									swapBalloon(oldsprite, s2);

									s2.setPosition(90, 470);

								}

								// Column 2 is the fastest: about 455 × 15 ms ≈ 6.8 s per rise.
								Thread.sleep(15);

								// Send message to a handler
								handler.sendMessage(handler.obtainMessage());
							} 
							catch (Exception e)
							{

								Log.d("Error=============>", e.toString());
							}

						}

					}

				}
				
				 
				
				// MovethirdColumn Class  Balloons third column moving animation
				    public class movethird implements Runnable {
						Sprite s3;

						public movethird(Sprite s) {

							s3 = s;
							// Same pattern as column 2, at x=180.
							s3.setPosition(180, 470);
							scene.attachChild(this.s3);

						}

						Handler handler = new Handler() {

							@Override
							public void handleMessage(Message msg) {

								s3.setPosition(s3.getX(), s3.getY() - 1);
								
								//EndGameCheck
								checkEnd();

							}

						};

						@Override
						public void run() {
							
							//EndGameCheck
							checkEnd();

							while ( s3.getY()>10 && current< end && System.currentTimeMillis() < end )
							{
								try 
								{
							
									if (s3.getY() <= 15 || !s3.isVisible()) {

										// A balloon that should have been popped got away

										if (s3.isVisible()) 
										{
											// Same escape rule, reading random_num3.
											if(random_num3!=level_color_num && random_num3!=1)                                    // If Balloon Not fire After Reaching To end
											synchronized(BalloonAndEngine_Level_Yellow_Blue.this)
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
										final Sprite oldsprite=s3;
										Sprite newsprite=random_sprite3();
										s3=newsprite;

										swapBalloon(oldsprite, s3);

										s3.setPosition(180, 470);

									}

									// About 455 × 23 ms ≈ 10.5 s per rise in column 3.
									Thread.sleep(23);

									// Send message to a handler
									handler.sendMessage(handler.obtainMessage());
								} 
								catch (Exception e) {

									Log.d("Error=============>", e.toString());
								}

							}

						}

					}
			
			
				    
				    
				 // MoveFourthColumn Class  Balloons fourth column moving animation
				    public class movefourth implements Runnable {
						Sprite s4;

						public movefourth(Sprite s) 
						{

							s4 = s;
							// Same pattern at x=270; this column's first sprite is index 7, a
							// penalty colour.
							s4.setPosition(270, 470);
							scene.attachChild(this.s4);

						}

						Handler handler = new Handler() 
						{

							@Override
							public void handleMessage(Message msg) {

									s4.setPosition(s4.getX(), s4.getY() - 1);
								
								//EndGameCheck
								checkEnd();
								

							}

						};

						@Override
						public void run() {
							
							//EndGameCheck
							checkEnd();

							while (s4.getY()>10 && current< end && System.currentTimeMillis() < end)
							{
								try 
								{
							
									if (s4.getY() <= 15 || !s4.isVisible())
									{

										// A balloon that should have been popped got away

										if (s4.isVisible())
										{
											// Same escape rule, reading random_num4.
											if(random_num4!=level_color_num && random_num4!=1)                                    // If Balloon Not fire After Reaching To end
											synchronized(BalloonAndEngine_Level_Yellow_Blue.this)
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
										final Sprite oldsprite=s4;
										Sprite newsprite=random_sprite4();
										s4=newsprite;

										swapBalloon(oldsprite, s4);

										s4.setPosition(270, 470);

									}

									// About 455 × 16 ms ≈ 7.3 s per rise in column 4.
									Thread.sleep(16);

									// Send message to a handler
									handler.sendMessage(handler.obtainMessage());

								} 
								catch (Exception e)
								{

									Log.d("Error=============>", e.toString());
								}

							}

						}

					}
			
				    
				    
				    
				    
				 // MoveFifthColumn Class  Balloons fifth column moving animation
				    public class movefifth implements Runnable {
						Sprite s5;

						public movefifth(Sprite s)
						{

							s5 = s;
							// Same pattern at x=360.
							s5.setPosition(360, 470);
							scene.attachChild(this.s5);

						}

						Handler handler = new Handler() 
						{

							@Override
							public void handleMessage(Message msg) {

								s5.setPosition(s5.getX(), s5.getY() - 1);
								
								//EndGameCheck
								checkEnd();
								
								
								

							}

						};

						@Override
						public void run() {
							
							//EndGameCheck
							checkEnd();

							while ( s5.getY()>10 && current< end && System.currentTimeMillis() < end )
							{
								try 
								{
						
									if (s5.getY() <= 15 || !s5.isVisible())
									{

										// A balloon that should have been popped got away

										if (s5.isVisible()) 
										{
											// Same escape rule, reading random_num5.
											if(random_num5!=level_color_num && random_num5!=1)                                    // If Balloon Not fire After Reaching To end
											synchronized(BalloonAndEngine_Level_Yellow_Blue.this)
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
										final Sprite oldsprite=s5;
										Sprite newsprite=random_sprite5();
										s5=newsprite;

										swapBalloon(oldsprite, s5);

										s5.setPosition(360, 470);

									}

									// About 455 × 17 ms ≈ 7.7 s per rise in column 5.
									Thread.sleep(17);

									// Send message to a handler
									handler.sendMessage(handler.obtainMessage());

								} 
								catch (Exception e) 
								{

									Log.d("Error=============>", e.toString());
								}

							}

						}

					}
				    
				    
				    
				 // MoveSixthColumn Class  Balloons sixth column moving animation
				    public class movesixth implements Runnable {
						Sprite s6;

						public movesixth(Sprite s) {

							s6 = s;
							// Same pattern at x=450.
							s6.setPosition(450, 470);
							scene.attachChild(this.s6);

						}

						Handler handler = new Handler() 
						{

							@Override
							public void handleMessage(Message msg) {

								s6.setPosition(s6.getX(), s6.getY() - 1);
								
								//EndGameCheck
								checkEnd();

							}

						};

						@Override
						public void run() {
							
							//EndGameCheck
							checkEnd();

							while ( s6.getY()>10 && current< end && System.currentTimeMillis() < end )
							{
								try 
								{
							
									if (s6.getY() <= 15 || !s6.isVisible())
									{

										// A balloon that should have been popped got away

										if (s6.isVisible()) {
											// Same escape rule, reading random_num6.
											if(random_num6!=level_color_num && random_num6!=1)                                    // If Balloon Not fire After Reaching To end
											synchronized(BalloonAndEngine_Level_Yellow_Blue.this)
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
										final Sprite oldsprite=s6;
										Sprite newsprite=random_sprite6();
										s6=newsprite;

										swapBalloon(oldsprite, s6);

										s6.setPosition(450, 470);

									}

									// About 455 × 24 ms ≈ 10.9 s per rise in column 6.
									Thread.sleep(24);

									// Send message to a handler
									handler.sendMessage(handler.obtainMessage());

								} 
								catch (Exception e) 
								{

									Log.d("Error=============>", e.toString());
								}

							}

						}

					}
				    
				    
				    
				    
				 // MoveSeventColumn Class  Balloons seventh column moving animation
				    public class moveseventh implements Runnable {
						Sprite s7;

						public moveseventh(Sprite s) {

							s7 = s;
							// Same pattern at x=540.
							s7.setPosition(540, 470);
							scene.attachChild(this.s7);

						}

						Handler handler = new Handler() 
						{

							@Override
							public void handleMessage(Message msg) {

								s7.setPosition(s7.getX(), s7.getY() - 1);
								
								//EndGameCheck
								checkEnd();

								
							}

						};

						@Override
						public void run() {
							
							//EndGameCheck
							checkEnd();

							while ( s7.getY()>10 && current< end && System.currentTimeMillis() < end )
							{
								try 
								{
							
									if (s7.getY() <= 15 || !s7.isVisible())
									{

										// A balloon that should have been popped got away

										if (s7.isVisible()) 
										{
											// Same escape rule, reading random_num7.
											if(random_num7!=level_color_num && random_num7!=1)                                    // If Balloon Not fire After Reaching To end
											synchronized(BalloonAndEngine_Level_Yellow_Blue.this)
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
										final Sprite oldsprite=s7;
										Sprite newsprite=random_sprite7();
										s7=newsprite;

										swapBalloon(oldsprite, s7);

										s7.setPosition(540, 470);

									}

									// Same 24 ms step as column 6, so about 10.9 s per rise.
									Thread.sleep(24);

									// Send message to a handler
									handler.sendMessage(handler.obtainMessage());

								} 
								catch (Exception e) 
								{

									Log.d("Error=============>", e.toString());
								}

							}

						}

					}
				
				    
			 // Moveeigthth Class  Balloons eighth column moving animation
				    public class moveeightth implements Runnable {
						Sprite s8;

						public moveeightth(Sprite s) {

							s8 = s;
							// Same pattern at x=630; this column's first sprite is index 1, a
							// penalty colour.
							s8.setPosition(630, 470);
							scene.attachChild(this.s8);

						}

						Handler handler = new Handler() 
						{

							@Override
							public void handleMessage(Message msg) {

								s8.setPosition(s8.getX(), s8.getY() - 1);
								
								//EndGameCheck
								checkEnd();


							}

						};

						@Override
						public void run() {
							
							//EndGameCheck
							checkEnd();

							while (s8.getY()>10&& current< end  && System.currentTimeMillis() < end)
							{
								
								try 
								{
							
									if (s8.getY() <= 15 || !s8.isVisible())
									{

										// A balloon that should have been popped got away

										if (s8.isVisible()) 
										{
											if(random_num8!=level_color_num && random_num8!=1 )                                   // 1 for taking blue balloons in account ....If Balloon Not fire After Reaching To end
											synchronized(BalloonAndEngine_Level_Yellow_Blue.this)
											{
												lifecount++;
											Log.d("Life Count =====>", " = "+lifecount);
											 checklife();
											}
										}
										// Same guard: no new balloon once the game has ended.
										if (current >= end) break;
										s8.setPosition(630, 470);

										s8.clearEntityModifiers();
										s8.reset();
										final Sprite oldsprite=s8;
										Sprite newsprite=random_sprite8();
										s8=newsprite;

										swapBalloon(oldsprite, s8);

										s8.setPosition(630, 470);

									}

									// About 455 × 23 ms ≈ 10.5 s per rise in column 8.
									Thread.sleep(23);

									// Send message to a handler
									handler.sendMessage(handler.obtainMessage());

								} 
								catch (Exception e)
								{

									Log.d("Error=============>", e.toString());
								}

							}

						}

					}
				    
		
		
}
