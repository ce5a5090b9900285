/*
 * Runs a timed balloon-tapping level on AndEngine: eight columns each float one balloon at a time
 * upward, tapping an allowed colour scores a point, and tapping colour index level_color_num or 6,
 * or letting an allowed balloon escape, costs one of three lives. onLoadScene builds the sprites,
 * starts one worker thread per column and registers the touch listener. Each worker sleeps and
 * posts a message to its Handler, which lifts the sprite one pixel and calls checkEnd. The touch
 * listener, workers and Handlers share lifecount, shootcount, current and end. Three lost lives or
 * 120 seconds end play and reveal a score button that opens showscore.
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
 * The engine lifecycle calls onLoadEngine, onLoadResources and onLoadScene in that order, so every
 * texture region and sound exists before onLoadScene builds sprites and starts the column threads
 * that use them.
 */
public class BalloonAndEngine_Level_Pink_Red extends BaseGameActivity {

	/**
	 * Declared as a Texture but assigned a 128x128 BitmapTextureAtlas that holds the glyphs of
	 * mFont.
	 */
	private Texture mFontTexture;

	/**
	 * Life icons; checklife hides sprite_heart3 on the first lost life, sprite_heart2 on the
	 * second and sprite_heart on the third.
	 */
	private Sprite sprite_heart,sprite_heart2,sprite_heart3;
	/**
	 * Every balloon colour gets its own 64x64 atlas, so each region starts at 0,0 of its own
	 * texture.
	 */
	private BitmapTextureAtlas texture_heart;
	private BitmapTextureAtlas texture_background,texture_baloon_blue;
	private BitmapTextureAtlas texture_baloon_acqua;
	private BitmapTextureAtlas texture_baloon_brown,texture_baloon_purple;
	private BitmapTextureAtlas texture_baloon_pink,texture_baloon_green;
	private BitmapTextureAtlas texture_baloon_red,texture_baloon_yellow;
	
	/**
	 * The score button has its own atlas and sprite; the sprite stays hidden until play ends.
	 */
	private BitmapTextureAtlas scorebuttonTexture;
	public TextureRegion scorebuttonTextureRegion;
	
	/**
	 * Regions are shared: the same balloon region backs the matching sprite in all eight column
	 * arrays.
	 */
	public TextureRegion textureRegion_background,textureRegion_heart;
	public TextureRegion textureRegion_baloon_blue;
	public TextureRegion textureRegion_baloon_acqua;
	public TextureRegion textureRegion_baloon_brown,textureRegion_baloon_purple;
	public TextureRegion textureRegion_baloon_pink,textureRegion_baloon_green;
	public TextureRegion textureRegion_baloon_red,textureRegion_baloon_yellow;
	/**
	 * The background is attached first, so it is drawn under every later child.
	 */
	private Sprite sprite_background,scorebutton;
	
	/**
	 * One array per column, indexed in the fixed colour order 0 acqua, 1 blue, 2 brown, 3 green, 4
	 * pink, 5 purple, 6 red, 7 yellow. Only the sprite a column's worker has picked is attached to
	 * the scene; the hit tests use getParent() to skip the rest.
	 */
	private Sprite[]  sprite_baloon=new Sprite[8];
	private Sprite[]  sprite_baloon2=new Sprite[8];
	private Sprite[]  sprite_baloon3=new Sprite[8];
	private Sprite[]  sprite_baloon4=new Sprite[8];  
	private Sprite[]  sprite_baloon5=new Sprite[8];
	private Sprite[]  sprite_baloon6=new Sprite[8];
	private Sprite[]  sprite_baloon7=new Sprite[8];
	private Sprite[]  sprite_baloon8=new Sprite[8]; 

	/**
	 * Fixed 720x480 view; every position in this class is in these camera units.
	 */
	private Camera mCamera;

	/**
	 * Built in onLoadScene and read by the column constructors, swapBalloon and the touch
	 * listener, so it must exist before any column thread is created.
	 */
	private Scene scene;
	
	/**
	 * Which assets fill these depends on the ringer mode read in onLoadResources.
	 */
	private Music mMusic ;
	private Sound mExplosionSound;
	private Sound mLooserSound,mStopSound;
	private Font mFont ;

    
	/**
	 * Balloons start at y=470, so only their top 10 pixels show inside this 480-pixel-high view at
	 * first.
	 */
	private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 480;
	/**
	 * Index into the colour order of the balloon arrays; 4 is the pink slot. Tapping this index or
	 * index 6 costs a life, while letting it float away does not.
	 */
	private int level_color_num=4;
	/**
	 * Used only in the start Toast, which then reads "Don't Touch Pink + Red Balloons".
	 */
	private String level_color_name="Pink";
	/**
	 * Index of the sprite each column is currently showing. The initial values pick each column's
	 * first balloon, for example random_num3=6 starts column three on its red sprite. Later values
	 * come from random_spriteN, and the workers compare them with level_color_num and 6 to decide
	 * whether an escape costs a life.
	 */
	int random_num1=4;int random_num2=1;int random_num3=6;int random_num4=1;int random_num5=4;
	int random_num6=6;int random_num7=6;int random_num8=4;	
	/**
	 * Lives lost so far; checklife reacts only to the values 1, 2 and 3.
	 */
	int lifecount=0;
	int x,y;
	/**
	 * Score shown in the SCORE text; the penalty branch floors it at 0, so it cannot go negative.
	 */
	int shootcount=0;

	/**
	 * Taken when the activity object is constructed, so the 120-second window starts before the
	 * scene is loaded.
	 */
	long start=System.currentTimeMillis();
	/**
	 * Works as a stop flag: setting it to end makes every column loop condition and the checkEnd
	 * guard false.
	 */
	long current=System.currentTimeMillis();
	/**
	 * 120*1000 = 120000 ms after construction; past this time checkEnd runs the end sequence.
	 */
	long end = start + 120*1000;

	
	/**
	 * Builds a full-screen landscape engine whose RatioResolutionPolicy keeps the 720:480 aspect
	 * ratio; music and sound are enabled so the factories in onLoadResources can use the engine's
	 * managers.
	 */
	@Override
	public Engine onLoadEngine() {
		mCamera = new Camera(00, 00, CAMERA_WIDTH, CAMERA_HEIGHT);

		return new Engine(new EngineOptions(true,
		EngineOptions.ScreenOrientation.LANDSCAPE,
		new
		RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera)
		.setNeedsMusic(true).setNeedsSound(true));
		}

	/**
	 * Sets up the interstitial ad, picks sounds by ringer mode, then uploads every atlas and the
	 * font to the engine, because onLoadScene builds sprites from these regions.
	 */
	@Override
	public void onLoadResources() {

		   // Create the interstitial.
	    interstitialAd = new InterstitialAd(this);
	    // The unit id must be set before loadInterstitial issues the first request.
	    interstitialAd.setAdUnitId(AD_UNIT_ID);

	    // Create ad request.
	    loadInterstitial();
		// The listener only logs load success or failure; whether an ad is shown is decided later
		// in showInterstitial by isLoaded().
		interstitialAd.setAdListener(new AdListener() {
	        @Override
	        public void onAdLoaded(){
	          Log.d(LOG_TAG, "onAdLoaded");
	        }

	        @Override
	        public void onAdFailedToLoad(int errorCode){
	          // getErrorReason turns the code into text, and any code it does not list gives an
	          // empty string inside the parentheses.
	          String message = String.format("onAdFailedToLoad (%s)", getErrorReason(errorCode));
	          Log.d(LOG_TAG, message);
	        }
	      });
	    
		
		
		// Asset names below resolve relative to these folders, for example "baloon_red.png" is
		// read from gfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/"); 
		
		
		
		

		
		AudioManager am;
		// The ringer mode is read once at load time; changing it during play has no effect on the
		// chosen sounds.
		am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

		// A ringer mode that matches none of the three cases leaves every sound and music field
		// unassigned.
		switch (am.getRingerMode()) {
		    // Silent mode loads the same asset for all three effects and for the music, and the
		    // music is neither looped nor started.
		    case AudioManager.RINGER_MODE_SILENT:
		    	
		        Log.i("MyApp","Silent mode");
		        // An IOException from any factory call skips the remaining loads of this case and
		        // is only logged.
		        try {
		        	mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
		        	mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
		        	mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
					MusicFactory.setAssetBasePath("mfx/");
					mMusic = MusicFactory.createMusicFromAsset(mEngine
							.getMusicManager(), this, "maun.mp3");
					mMusic.setLooping(false);

					
		        } catch(IOException e) {
		        	Log.d("Eroor IO", "e" +e);
		        }
		    		
		        
		        break;
		    // Vibrate mode loads exactly what silent mode loads.
		    case AudioManager.RINGER_MODE_VIBRATE:
		        Log.i("MyApp","Vibrate mode");
		        try {
		        	mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
		        	mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
		        	mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
					MusicFactory.setAssetBasePath("mfx/");
					mMusic = MusicFactory.createMusicFromAsset(mEngine
							.getMusicManager(), this, "maun.mp3");
					mMusic.setLooping(false);

					
		        } catch(IOException e) {
		        	Log.d("Eroor IO", "e" +e);
		        }
		    		
		        
		        
		        break;
		    // Normal mode gets distinct effect sounds and background music that loops and starts
		    // right away, before the scene exists.
		    case AudioManager.RINGER_MODE_NORMAL:
		        Log.i("MyApp","Normal mode");
		        
		        try {
		        	
		        	mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "slap_2.mp3");
		        	mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "looser.mp3");
		        	mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "shipbell.mp3");
					MusicFactory.setAssetBasePath("mfx/");
					mMusic = MusicFactory.createMusicFromAsset(mEngine
							.getMusicManager(), this, "inside_scene_1.mp3");
					// Looping keeps the music going until checklife, checkEnd or Back stops it.
					mMusic.setLooping(true);
					mMusic.play();

					
		        } catch(IOException e) {
		        	Log.d("Eroor IO", "e" +e);
		        }
		        
		        
		        break;

		}
		
		
	    // The background uses a 1024x1024 atlas, the power-of-two size that fits the 720x480 image
	    // at 0,0.
	    texture_background = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		textureRegion_background = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_background, this,
						"baloon_background.png", 0, 0);

		// Regions only draw once their atlas has been loaded through the texture manager, so each
		// atlas below follows the same create, region, load sequence.
		mEngine.getTextureManager().loadTexture(texture_background);
		
		
		 // All eight balloon atlases are 64x64; the touch hit test reads the width of
		 // texture_baloon_red and applies it to every colour, which holds only while all balloon
		 // images share this size.
		 texture_baloon_acqua= new BitmapTextureAtlas(64,64,
		TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_acqua=
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_acqua,
		this, "baloon_acqua.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_acqua);
	
		 texture_baloon_blue= new BitmapTextureAtlas(64,64,
		TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_blue=
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_blue,
		this, "baloon_blue.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_blue);
		
		 texture_baloon_brown= new BitmapTextureAtlas(64,64,
		TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_brown=
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_brown,
		this, "baloon_brown.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_brown);
		
		
		 texture_baloon_green= new BitmapTextureAtlas(64,64,
		TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_green=
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_green,
		this, "baloon_green.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_green);
		
		 texture_baloon_pink= new BitmapTextureAtlas(64,64,
		TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_pink=
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_pink,
		this, "baloon_pink.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_pink);
		
		 texture_baloon_purple= new BitmapTextureAtlas(64,64,
		TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_purple=
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_purple,
		this, "baloon_purple.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_purple);
		
		 texture_baloon_red= new BitmapTextureAtlas(64,64,
		TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_red=
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_red,
		this, "baloon_red.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_red);
		
		 texture_baloon_yellow= new BitmapTextureAtlas(64,64,
		TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_yellow=
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_yellow,
		this, "baloon_yellow.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_yellow);
		
		// The heart uses plain BILINEAR filtering, unlike the premultiplied-alpha option of the
		// balloon atlases.
		texture_heart = new BitmapTextureAtlas(32,32,
				TextureOptions.BILINEAR);
				textureRegion_heart =
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_heart,
				this, "small_heart.png", 0, 0);
				mEngine.getTextureManager().loadTexture(texture_heart);
		
		// Font glyphs are drawn into this 128x128 atlas, which must be loaded along with the font
		// itself.
		this.mFontTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);

		// Bold default typeface, size 20, antialiased, white.
		this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, true, Color.WHITE);
		

		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);

		
		// Score button atlas, loaded the same way as the balloons.
		scorebuttonTexture= new BitmapTextureAtlas(64,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.scorebuttonTexture, this, "score_button.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.scorebuttonTexture);
		
	}

	/**
	 * Builds the scene, starts eight column threads and installs the touch listener that scores
	 * taps and handles the score button.
	 */
	@Override
	public Scene onLoadScene() {
		
		
		// level_color_name supplies the first colour of the warning; Red is fixed to match the
		// hard-coded index 6 in the checks.
		Toast.makeText(getApplicationContext(), "Don't Touch "+level_color_name +" + Red Balloons", Toast.LENGTH_LONG).show();
		// FPSLogger only logs the frame rate.
		this.mEngine.registerUpdateHandler(new FPSLogger());
		
		scene = new Scene();

		sprite_background = new Sprite(00, 00, textureRegion_background);
		scene.attachChild(sprite_background);
		
		//Life icon attach

		sprite_heart= new Sprite(688, 50, textureRegion_heart);
		// The hearts sit at x=688 and y=50, 90 and 130; the lowest one, sprite_heart3, is the
		// first one removed.
		scene.attachChild(sprite_heart);
		
		sprite_heart2 = new Sprite(688, 90, textureRegion_heart);
		scene.attachChild(sprite_heart2);

		sprite_heart3= new Sprite(688, 130, textureRegion_heart);
		scene.attachChild(sprite_heart3);
		
		
		//score button
		
	    scorebutton = new Sprite(350,220, scorebuttonTextureRegion);
		// Attached now but hidden, so the touch listener ignores it until checklife or checkEnd
		// shows it.
		scene.attachChild(scorebutton);
		scorebutton.setVisible(false);

		// The text's capacity is the length of "SCORE : XXXXX", 13 characters, which fits a score
		// of up to five digits.
		final
		ChangeableText fpsText = new
		ChangeableText(600, 10, this.mFont, "SCORE : ", "SCORE : XXXXX".length());
		scene.attachChild(fpsText);
		
		
		

		// Column one, x=10. Every sprite of a column shares the same start point, so whichever
		// colour is picked rises from the same spot.
		sprite_baloon[0] = new Sprite(10, 470, textureRegion_baloon_acqua);
		sprite_baloon[1] = new Sprite(10, 470 , textureRegion_baloon_blue);
		sprite_baloon[2] = new Sprite(10, 470 , textureRegion_baloon_brown);
		sprite_baloon[3] = new Sprite(10, 470 , textureRegion_baloon_green);
		sprite_baloon[4] = new Sprite(10, 470 , textureRegion_baloon_pink);
		sprite_baloon[5] = new Sprite(10, 470, textureRegion_baloon_purple);
		sprite_baloon[6] = new Sprite(10, 470 , textureRegion_baloon_red);
		sprite_baloon[7] = new Sprite(10, 470 , textureRegion_baloon_yellow);		
		
		// Column two, x=90; its hit box spans x 90 to 149, clear of column one's 10 to 69.
		sprite_baloon2[0] = new Sprite(90, 470, textureRegion_baloon_acqua);
		sprite_baloon2[1] = new Sprite(90, 470 , textureRegion_baloon_blue);
		sprite_baloon2[2] = new Sprite(90, 470 , textureRegion_baloon_brown);
		sprite_baloon2[3] = new Sprite(90, 470 , textureRegion_baloon_green);
		sprite_baloon2[4] = new Sprite(90, 470 , textureRegion_baloon_pink);
		sprite_baloon2[5] = new Sprite(90, 470 , textureRegion_baloon_purple);
		sprite_baloon2[6] = new Sprite(90, 470 , textureRegion_baloon_red);
		sprite_baloon2[7] = new Sprite(90, 470 , textureRegion_baloon_yellow);
		
		// Column three, x=180, hit box x 180 to 239.
		sprite_baloon3[0] = new Sprite(180, 470, textureRegion_baloon_acqua);
		sprite_baloon3[1] = new Sprite(180, 470 , textureRegion_baloon_blue);
		sprite_baloon3[2] = new Sprite(180, 470 , textureRegion_baloon_brown);
		sprite_baloon3[3] = new Sprite(180, 470 , textureRegion_baloon_green);
		sprite_baloon3[4] = new Sprite(180, 470 , textureRegion_baloon_pink);
		sprite_baloon3[5] = new Sprite(180, 470, textureRegion_baloon_purple);
		sprite_baloon3[6] = new Sprite(180, 470 , textureRegion_baloon_red);
		sprite_baloon3[7] = new Sprite(180, 470 , textureRegion_baloon_yellow);
		
		// Column four, x=270, hit box x 270 to 329.
		sprite_baloon4[0] = new Sprite(270, 470, textureRegion_baloon_acqua);
		sprite_baloon4[1] = new Sprite(270, 470, textureRegion_baloon_blue);
		sprite_baloon4[2] = new Sprite(270, 470 , textureRegion_baloon_brown);
		sprite_baloon4[3] = new Sprite(270, 470, textureRegion_baloon_green);
		sprite_baloon4[4] = new Sprite(270, 470, textureRegion_baloon_pink);
		sprite_baloon4[5] = new Sprite(270, 470, textureRegion_baloon_purple);
		sprite_baloon4[6] = new Sprite(270, 470, textureRegion_baloon_red);
		sprite_baloon4[7] = new Sprite(270, 470, textureRegion_baloon_yellow);
		
		// Column five, x=360, hit box x 360 to 419.
		sprite_baloon5[0] = new Sprite(360, 470, textureRegion_baloon_acqua);
		sprite_baloon5[1] = new Sprite(360, 470, textureRegion_baloon_blue);
		sprite_baloon5[2] = new Sprite(360, 470, textureRegion_baloon_brown);
		sprite_baloon5[3] = new Sprite(360, 470, textureRegion_baloon_green);
		sprite_baloon5[4] = new Sprite(360, 470, textureRegion_baloon_pink);
		sprite_baloon5[5] = new Sprite(360, 470, textureRegion_baloon_purple);
		sprite_baloon5[6] = new Sprite(360, 470, textureRegion_baloon_red);
		sprite_baloon5[7] = new Sprite(360, 470, textureRegion_baloon_yellow);
		
		// Column six, x=450, hit box x 450 to 509.
		sprite_baloon6[0] = new Sprite(450, 470, textureRegion_baloon_acqua);
		sprite_baloon6[1] = new Sprite(450, 470, textureRegion_baloon_blue); 
		sprite_baloon6[2] = new Sprite(450, 470, textureRegion_baloon_brown);
		sprite_baloon6[3] = new Sprite(450, 470, textureRegion_baloon_green);
		sprite_baloon6[4] = new Sprite(450, 470, textureRegion_baloon_pink);
		sprite_baloon6[5] = new Sprite(450, 470, textureRegion_baloon_purple);
		sprite_baloon6[6] = new Sprite(450, 470, textureRegion_baloon_red);
		sprite_baloon6[7] = new Sprite(450, 470, textureRegion_baloon_yellow);
		
		// Column seven, x=540, hit box x 540 to 599.
		sprite_baloon7[0] = new Sprite(540, 470, textureRegion_baloon_acqua);
		sprite_baloon7[1] = new Sprite(540, 470, textureRegion_baloon_blue);
		sprite_baloon7[2] = new Sprite(540, 470, textureRegion_baloon_brown);
		sprite_baloon7[3] = new Sprite(540, 470, textureRegion_baloon_green);
		sprite_baloon7[4] = new Sprite(540, 470, textureRegion_baloon_pink);
		sprite_baloon7[5] = new Sprite(540, 470, textureRegion_baloon_purple);
		sprite_baloon7[6] = new Sprite(540, 470, textureRegion_baloon_red);
		sprite_baloon7[7] = new Sprite(540, 470, textureRegion_baloon_yellow);
		
		// Column eight, x=630, hit box x 630 to 689. Since no two column boxes overlap, one tap
		// can pop at most one balloon.
		sprite_baloon8[0] = new Sprite(630, 470, textureRegion_baloon_acqua);
		sprite_baloon8[1] = new Sprite(630, 470, textureRegion_baloon_blue);
		sprite_baloon8[2] = new Sprite(630, 470, textureRegion_baloon_brown);
		sprite_baloon8[3] = new Sprite(630, 470, textureRegion_baloon_green);
		sprite_baloon8[4] = new Sprite(630, 470, textureRegion_baloon_pink);
		sprite_baloon8[5] = new Sprite(630, 470, textureRegion_baloon_purple);
		sprite_baloon8[6] = new Sprite(630, 470, textureRegion_baloon_red);
		sprite_baloon8[7] = new Sprite(630, 470, textureRegion_baloon_yellow);
		

		(new Thread(new movefirst(sprite_baloon[random_num1]))).start();
		(new Thread(new movesecond(sprite_baloon2[random_num2]))).start();
		(new Thread(new movethird(sprite_baloon3[random_num3]))).start();
		(new Thread(new movefourth(sprite_baloon4[random_num4]))).start();
		(new Thread(new movefifth(sprite_baloon5[random_num5]))).start();
		(new Thread(new movesixth(sprite_baloon6[random_num6]))).start();
		(new Thread(new moveseventh(sprite_baloon7[random_num7]))).start();
		(new Thread(new moveeightth(sprite_baloon8[random_num8]))).start();
	

		// The column threads started just above attach each column's first sprite in their
		// constructors, so the listener sees attached balloons from its first touch.
		scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {

			@Override
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
				// Only the press is scored; move and release events fall through to the final
				// return true.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					// Locks the activity, the same monitor the column threads hold while they add
					// to lifecount and call checklife.
					synchronized (BalloonAndEngine_Level_Pink_Red.this) {
					
					int i;
					float xplus,xminus, yplus,yminus;
				
					// All eight sprites of the column are scanned, but only the one attached to
					// the scene can pass the check below.
					for (i = 0; i < 8; i++) {
						
						// Sprites never attached, or already detached by swapBalloon, have no
						// parent; popped balloons are invisible until their worker swaps them, so
						// neither can be hit.
						if (sprite_baloon[i].isVisible() && sprite_baloon[i].getParent()!=null) {
							
							// The box runs from the sprite's top-left corner to 64-5 = 59 pixels
							// right and down. For example, a balloon at (10, 300) accepts taps
							// with x from 10 to 69 and y from 300 to 359; the same width is used
							// for the height because the atlases are square.
							xplus=sprite_baloon[i].getX()+texture_baloon_red.getWidth()-5;
							xminus=sprite_baloon[i].getX();
							
							yplus=sprite_baloon[i].getY()+texture_baloon_red.getWidth()-5;
							yminus=sprite_baloon[i].getY();
							
					  		  // All bounds are inclusive, so a tap exactly on the edge counts.
					  		  if (pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>=xminus) {
									// i is the colour index, so this branch covers the level
									// colour (4, pink) and red (6).
									if(i==level_color_num || i==6){    //Red    
										 
										// A forbidden tap costs 10 points, floored at zero: 13
										// becomes 3, and 7 becomes 0.
										if(shootcount>10){
											shootcount =shootcount- 10;
										}
										else{
											shootcount=0;
										}
										// checklife is called inside the lock, so the heart
										// updates and the end sequence stay ordered with the
										// column threads' life losses.
										lifecount++;
										Log.d("Life Count =====>"," = "+lifecount);
										checklife();
	                                   }
										else{										
										// Any other colour scores one point and plays the
										// explosion sound.
										shootcount++;
										mExplosionSound.play();
										}
									// The score text is refreshed in both branches, so penalties
									// show at once too.
									fpsText.setText("SCORE : " + shootcount);
									// Hiding the sprite is what its worker watches for; on its
									// next pass it sees the balloon invisible, costs no life for
									// it and swaps in a new balloon at the bottom.
									sprite_baloon[i].setVisible(false);

								}
								

						}
					}

				
					// Column two repeats the same hit test, scoring and hiding with
					// sprite_baloon2.
					for (i =0; i < 8; i++) { 

						if (sprite_baloon2[i].isVisible() && sprite_baloon2[i].getParent()!=null) {
							
							// Same 59-pixel box, here relative to column two's current sprite.
							xplus=sprite_baloon2[i].getX()+texture_baloon_red.getWidth()-5;
							xminus=sprite_baloon2[i].getX();
							
							yplus=sprite_baloon2[i].getY()+texture_baloon_red.getWidth()-5;
							yminus=sprite_baloon2[i].getY();
					  		  if (pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>=xminus) {
								    
									// Forbidden colours again are index level_color_num and index
									// 6.
									if(i==level_color_num || i==6){
										 
										if(shootcount>10){
											shootcount =shootcount- 10;
										}
										else{
											shootcount=0;
										}
										lifecount++;
										Log.d("Life Count =====>"," = "+lifecount);
										checklife();
	                                   }
										else{										
										shootcount++;
										mExplosionSound.play();
										}
									fpsText.setText("SCORE : " + shootcount);
									// Hidden here so column two's worker replaces it on its next
									// loop.
									sprite_baloon2[i].setVisible(false);								
								}
								
						}
					}
					
					// Column three, same rules as above.
					for (i =0; i < 8; i++) {

						if (sprite_baloon3[i].isVisible() && sprite_baloon3[i].getParent()!=null) {
							
							// Box from the sprite's corner to 59 pixels right and down.
							xplus=sprite_baloon3[i].getX()+texture_baloon_red.getWidth()-5;
							xminus=sprite_baloon3[i].getX();
							
							yplus=sprite_baloon3[i].getY()+texture_baloon_red.getWidth()-5;
							yminus=sprite_baloon3[i].getY();
							
					  		  if (pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>=xminus) {
								    
									if(i==level_color_num || i==6){    
										 
										if(shootcount>10){
											shootcount =shootcount- 10;
										}
										else{
											shootcount=0;
										}
										lifecount++;
										Log.d("Life Count =====>"," = "+lifecount);
										checklife();
	                                   }
										else{										
										shootcount++;
										mExplosionSound.play();
										}
									fpsText.setText("SCORE : " + shootcount);
									// Hidden here so column three's worker replaces it.
									sprite_baloon3[i].setVisible(false);
								}
								
						}
					}
					
					// Column four, same rules.
					for (i =0; i < 8; i++) {

						if (sprite_baloon4[i].isVisible() && sprite_baloon4[i].getParent()!=null) {

							xplus=sprite_baloon4[i].getX()+texture_baloon_red.getWidth()-5;
							xminus=sprite_baloon4[i].getX();
							
							yplus=sprite_baloon4[i].getY()+texture_baloon_red.getWidth()-5;
							yminus=sprite_baloon4[i].getY();
							
					  		  if (pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>=xminus) {
								    
									if(i==level_color_num || i==6){    
										 
										if(shootcount>10){
											shootcount =shootcount- 10;
										}
										else{
											shootcount=0;
										}
										lifecount++;
										Log.d("Life Count =====>"," = "+lifecount);
										checklife();
	                                   }
										else{										
										shootcount++;
										mExplosionSound.play();
										}
									fpsText.setText("SCORE : " + shootcount);
									// Hidden here so column four's worker replaces it.
									sprite_baloon4[i].setVisible(false);
								}
 
						}
					}

					// Column five, same rules.
					for (i = 0; i < 8; i++) {

						if(sprite_baloon5[i].isVisible() && sprite_baloon5[i].getParent()!=null) {
							
							xplus=sprite_baloon5[i].getX()+texture_baloon_red.getWidth()-5;
							xminus=sprite_baloon5[i].getX();
							
							yplus=sprite_baloon5[i].getY()+texture_baloon_red.getWidth()-5;
							yminus=sprite_baloon5[i].getY();
							
					  		  if (pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>=xminus) {
								    
									if(i==level_color_num || i==6){    
										 
										if(shootcount>10){
											shootcount =shootcount- 10;
										}
										else{
											shootcount=0;
										}
										lifecount++;
										Log.d("Life Count =====>"," = "+lifecount);
										checklife();
	                                   }
										else{										
										shootcount++;
										mExplosionSound.play();
										}
									fpsText.setText("SCORE : " + shootcount);
									// Hidden here so column five's worker replaces it.
									sprite_baloon5[i].setVisible(false);
								}

						}
					}

					// Column six, same rules.
					for (i = 0; i < 8; i++) {

						if(sprite_baloon6[i].isVisible() && sprite_baloon6[i].getParent()!=null) {
							xplus=sprite_baloon6[i].getX()+texture_baloon_red.getWidth()-5;
							xminus=sprite_baloon6[i].getX();
							
							yplus=sprite_baloon6[i].getY()+texture_baloon_red.getWidth()-5;
							yminus=sprite_baloon6[i].getY();
							
					  		  if (pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>=xminus) {
								    
									if(i==level_color_num || i==6){    
										 
										if(shootcount>10){
											shootcount =shootcount- 10;
										}
										else{
											shootcount=0;
										}
										lifecount++;
										Log.d("Life Count =====>"," = "+lifecount);
										checklife();
	                                   }
										else{										
										shootcount++;
										mExplosionSound.play();
										}
							 
									fpsText.setText("SCORE : " + shootcount);
									// Hidden here so column six's worker replaces it.
									sprite_baloon6[i].setVisible(false);							
								}
						}
					}

					// Column seven, same rules.
					for (i = 0; i < 8; i++) {

						if (sprite_baloon7[i].isVisible() && sprite_baloon7[i].getParent()!=null) {
							
							xplus=sprite_baloon7[i].getX()+texture_baloon_red.getWidth()-5;
							xminus=sprite_baloon7[i].getX();
							
							yplus=sprite_baloon7[i].getY()+texture_baloon_red.getWidth()-5;
							yminus=sprite_baloon7[i].getY();
							
					  		  if (pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>=xminus) {
								    
									if(i==level_color_num || i==6){    
										 
										if(shootcount>10){
											shootcount =shootcount- 10;
										}
										else{
											shootcount=0;
										}
										lifecount++;
										Log.d("Life Count =====>"," = "+lifecount);
										checklife();
	                                   }
										else{										
										shootcount++;
										mExplosionSound.play();
										}
									fpsText.setText("SCORE : " + shootcount);
									// Hidden here so column seven's worker replaces it.
									sprite_baloon7[i].setVisible(false);
								}
							
						}
					}

					// Column eight, same rules.
					for (i = 0; i < 8; i++) {

						if (sprite_baloon8[i].isVisible() && sprite_baloon8[i].getParent()!=null) {
							
							xplus=sprite_baloon8[i].getX()+texture_baloon_red.getWidth()-5;
							xminus=sprite_baloon8[i].getX();
							
							yplus=sprite_baloon8[i].getY()+texture_baloon_red.getWidth()-5;
							yminus=sprite_baloon8[i].getY();
							
					  		  if (pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>=xminus) {
								    
									if(i==level_color_num || i==6){    
										 
										if(shootcount>10){
											shootcount =shootcount- 10;
										}
										else{
											shootcount=0;
										}
										lifecount++;										Log.d("Life Count =====>"," = "+lifecount);
										checklife();
	                                   }
										else{										
										shootcount++;
										mExplosionSound.play();
										}
									fpsText.setText("SCORE : " + shootcount);
									// Hidden here so column eight's worker replaces it.
									sprite_baloon8[i].setVisible(false);
								}
						}
					}

					//Score button
					if (scorebutton.isVisible()){
						
						// The button box trims 5 pixels on the left: with the button at (350, 220)
						// it accepts x 355 to 410 and y 220 to 280.
						xplus=scorebutton.getX()+60;
						xminus=scorebutton.getX()+5;
						
						yplus=scorebutton.getY()+60;
						yminus=scorebutton.getY();
						
				  		  if (pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>=xminus) {
						    
							// Hidden first so a second quick tap cannot start showscore again.
							scorebutton.setVisible(false);
									
							// The static finalcount field carries the score to showscore, so it is
							// set before that activity starts.
							showscore.finalcount=shootcount; 

		        			Intent scoreIntent = new Intent(BalloonAndEngine_Level_Pink_Red.this, showscore.class);
		        			startActivity(scoreIntent);
		        			// Finishing removes this level from the back stack, so Back from the
		        			// score screen does not return here.
		        			BalloonAndEngine_Level_Pink_Red.this.finish();			
							return true;
						}
						
					}
				
					// Returning true consumes every press, whether or not it hit anything.
					return true;

					}
				}
                  // Non-press events are also consumed.
                  return true;
			}

		});


		// Returned to the engine, which starts drawing and updating this scene.
		return scene;
	}

	/**
	 * Column one's picker: nextInt(8) gives 0 to 7 with equal chance, so a forbidden colour comes
	 * up 2 times in 8. The index is kept in random_num1 because the worker later compares it with
	 * the forbidden indices for the escape rule.
	 */
	public Sprite random_sprite1() {

		// A new Random is made on every call.
		Random random = new Random();
		random_num1 = random.nextInt(8);
		return sprite_baloon[random_num1]; // getting random sprite

	}

	/**
	 * Column two's picker; stores the index in random_num2.
	 */
	public Sprite random_sprite2() {

		Random random = new Random();
		random_num2 = random.nextInt(8);
		return sprite_baloon2[random_num2];

	}

	/**
	 * Column three's picker; stores the index in random_num3.
	 */
	public Sprite random_sprite3() {

		Random random = new Random();
		random_num3 = random.nextInt(8);
		return sprite_baloon3[random_num3];

	}

	/**
	 * Column four's picker; stores the index in random_num4.
	 */
	public Sprite random_sprite4() {

		Random random = new Random();
		random_num4 = random.nextInt(8);
		return sprite_baloon4[random_num4];

	}

	/**
	 * Column five's picker; stores the index in random_num5.
	 */
	public Sprite random_sprite5() {

		Random random = new Random();
		random_num5 = random.nextInt(8);
		return sprite_baloon5[random_num5];

	}

	/**
	 * Column six's picker; stores the index in random_num6.
	 */
	public Sprite random_sprite6() {

		Random random = new Random();
		random_num6 = random.nextInt(8);
		return sprite_baloon6[random_num6];

	}

	/**
	 * Column seven's picker; stores the index in random_num7.
	 */
	public Sprite random_sprite7() {

		Random random = new Random();
		random_num7 = random.nextInt(8);
		return sprite_baloon7[random_num7];

	}

	/**
	 * Column eight's picker; stores the index in random_num8.
	 */
	public Sprite random_sprite8() {

		Random random = new Random();
		random_num8 = random.nextInt(8);
		return sprite_baloon8[random_num8];

	}

	/**
	 * Nothing extra is needed here, because onLoadScene already starts the threads.
	 */
	@Override
	public void onLoadComplete() {

	}

	@Override
	protected void onDestroy() {
		// Setting current to end makes every column loop condition false, so the workers exit once
		// they wake.
		current=end;
		super.onDestroy();
	}

	/**
	 * Drives column one. The constructor attaches the starting sprite; run() loops until the time
	 * limit or the stop flag, sleeping 25 ms and posting one message per pass, and each message
	 * lifts the sprite one pixel. When the balloon reaches the top or has been popped, the loop
	 * charges a life if needed and swaps in a randomly picked sprite.
	 */
	public class movefirst implements Runnable {
		// Created with the runnable, so the balloon is moved on the creating thread
		Handler handler=new Handler(){
			@Override
			public void handleMessage(Message msg) {
				// One pixel up per message; s1 is read at handling time, so after a swap the new
				// balloon moves.
				s1.setPosition(s1.getX(),s1.getY()-1);
				// Checking the clock after every step ends play within about one step of the
				// 120-second mark.
				checkEnd();
			}
			
		};
		/**
		 * The column's current balloon: the worker replaces it, and the Handler reads it to move
		 * it.
		 */
		Sprite s1;

		/**
		 * No setPosition here, because sprite_baloon[] is already created at (10, 470).
		 */
		public movefirst(Sprite sprite) {
			this.s1 = sprite;
			scene.attachChild(s1);
		}

		@Override
		public void run() {
			
			// Runs the end check once before the loop in case the limit has already passed.
			checkEnd();

			// y stays above 10 in normal play because the swap below happens at y<=15; the current
			// and clock tests stop the loop when play ends or the activity is destroyed.
			while (s1.getY() > 10 && current<end && System.currentTimeMillis()<end) {
				try {
					// Two triggers: the balloon rose to y<=15, or a tap hid it.
					if(s1.getY() <= 15 || !s1.isVisible()){
						Log.d("THread is....","Running.............");
						// Still visible means it escaped without being popped; only allowed
						// colours cost a life, so a pink or red balloon may float away freely.
						if(s1.isVisible() && (random_num1 != level_color_num) && (random_num1 != 6)){
						synchronized (BalloonAndEngine_Level_Pink_Red.this) {
						lifecount++;
						Log.d("Life Count =====>"," = "+lifecount);
						checklife();}
						}
						// Checked again after checklife, which may have just ended play on a third
						// lost life, so the hidden balloons are left as they are.
						if (current >= end) break;
						// The old sprite goes back to the column bottom with its modifiers cleared
						// and state reset, so if it is picked again it starts fresh.
						s1.setPosition(10, 470);
						s1.clearEntityModifiers();
						s1.reset();
						final Sprite oldsprite = s1;
						// Picks the next balloon and updates random_num1 for the next escape
						// check.
						final Sprite newsprite = random_sprite1();
               			s1=newsprite;
               			// Attach and detach run later on the update thread; s1 is switched at
               			// once, so the Handler moves the new sprite from now on.
               			swapBalloon(oldsprite, s1);
               		    // The new sprite also starts at the bottom of column one.
               		    s1.setPosition(10, 470);
					}
					// 25 ms per one-pixel step: climbing from 470 to 15 takes 455 steps, at least
					// 455*25 ms, about 11.4 seconds.
					Thread.sleep(25);
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}

			}

		}

	}

	/**
	 * Drives column two the same way, with a 15 ms step, the fastest column.
	 */
	public class movesecond implements Runnable {
		Handler handler=new Handler(){
			@Override
			public void handleMessage(Message msg) {
				// One pixel up per message for the current column-two balloon.
				s2.setPosition(s2.getX(),s2.getY()-1);
				checkEnd();
			}
			
		};
		Sprite s2;

		/**
		 * Places the starting sprite at column two's spot (90, 470) before attaching it.
		 */
		public movesecond(Sprite sprite) {
			this.s2 = sprite;
			s2.setPosition(90, 470);
			scene.attachChild(s2);
		}

		@Override
		public void run() {

			checkEnd();

			// Same stop conditions as column one.
			while (s2.getY() > 10 && current<end && System.currentTimeMillis()<end) {

				try {
					if(s2.getY() <= 15 || !s2.isVisible()){
						// Escape charges a life only for a visible balloon whose random_num2 is
						// neither the level colour nor red.
						if(s2.isVisible()  && (random_num2 != level_color_num) && (random_num2 != 6)){
						synchronized (BalloonAndEngine_Level_Pink_Red.this) {
						lifecount++;
						Log.d("Life Count =====>"," = "+lifecount);
						checklife();}
						}
						// Leaves the balloons hidden if play ended.
						if (current >= end) break;
						s2.setPosition(90,470);
						s2.clearEntityModifiers();
						s2.reset();
						final Sprite oldsprite = s2;
						final Sprite newsprite = random_sprite2();
               			s2=newsprite;
               			// The swap is queued to the update thread while s2 switches at once.
               			swapBalloon(oldsprite, s2);
               		    s2.setPosition(90, 470);
					}
					// 15 ms per step: 455 steps take at least about 6.8 seconds.
					Thread.sleep(15);
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		
		}

	}

	/**
	 * Drives column three with a 23 ms step.
	 */
	public class movethird implements Runnable {
		Handler handler=new Handler(){
			@Override
			public void handleMessage(Message msg) {
				// One pixel up per message.
				s3.setPosition(s3.getX(),s3.getY()-1);
				checkEnd();
			}
			
		};
		Sprite s3;

		public movethird(Sprite sprite) {
			this.s3 = sprite;
			// Starts at (180, 470).
			s3.setPosition(180, 470);
			scene.attachChild(s3);
		}

		@Override
		public void run() {
			checkEnd();

			while (s3.getY() > 10 && current<end && System.currentTimeMillis()<end) {

				try {
					if(s3.getY() <= 15 || !s3.isVisible()){
						// Life rule for column three, checked with random_num3.
						if(s3.isVisible() && (random_num3 != level_color_num) && (random_num3 != 6)){ 
						synchronized (BalloonAndEngine_Level_Pink_Red.this) {
						lifecount++;
						Log.d("Life Count =====>"," = "+lifecount);
						checklife();}
						}
						// Leaves the balloons hidden if play ended.
						if (current >= end) break;
						s3.setPosition(180,470);
						s3.clearEntityModifiers();
						s3.reset();
						final Sprite oldsprite = s3;
						final Sprite newsprite = random_sprite3();
               			s3=newsprite;
               			// Swaps the balloon on the update thread.
               			swapBalloon(oldsprite, s3);
               		    s3.setPosition(180, 470);
					}
					// 23 ms per step: at least about 10.5 seconds from bottom to top.
					Thread.sleep(23);
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
			
		}

	}
	
	/**
	 * Drives column four with a 16 ms step.
	 */
	public class movefourth implements Runnable {
		Handler handler=new Handler(){
			@Override
			public void handleMessage(Message msg) {
				// One pixel up per message.
				s4.setPosition(s4.getX(),s4.getY()-1);
				checkEnd();
			}
			
		};
		Sprite s4;

		public movefourth(Sprite sprite) {
			this.s4 = sprite;
			// Starts at (270, 470).
			s4.setPosition(270, 470);
			scene.attachChild(s4);
		}

		@Override
		public void run() {
			checkEnd();

			while (s4.getY() > 10 && current<end && System.currentTimeMillis()<end) {

				try {
					if(s4.getY() <= 15 || !s4.isVisible()){
						// Life rule for column four, checked with random_num4.
						if(s4.isVisible() && (random_num4 != level_color_num) && (random_num4 != 6)){
						synchronized (BalloonAndEngine_Level_Pink_Red.this) {
						lifecount++;
						Log.d("Life Count =====>"," = "+lifecount);
						checklife();
						}
						}
						// Leaves the balloons hidden if play ended.
						if (current >= end) break;
						s4.setPosition(270,470);
						s4.clearEntityModifiers();
						s4.reset();
						final Sprite oldsprite = s4;
						final Sprite newsprite = random_sprite4();
               			s4=newsprite;
               			// Swaps the balloon on the update thread.
               			swapBalloon(oldsprite, s4);
               		    s4.setPosition(270, 470);
					}
					// 16 ms per step: at least about 7.3 seconds from bottom to top.
					Thread.sleep(16);
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
			
		}

	}
	
	
	/**
	 * Drives column five with a 17 ms step.
	 */
	public class movefifth implements Runnable {
		Handler handler=new Handler(){
			@Override
			public void handleMessage(Message msg) {
				// One pixel up per message.
				s5.setPosition(s5.getX(),s5.getY()-1);
				checkEnd();
			}
			
		};
		Sprite s5;

		public movefifth(Sprite sprite) {
			this.s5 = sprite;
			// Starts at (360, 470).
			s5.setPosition(360, 470);
			scene.attachChild(s5);
		}

		@Override
		public void run() {
			checkEnd();

			while (s5.getY() > 10 && current<end && System.currentTimeMillis()<end) {

				try {
					if(s5.getY() <= 15 || !s5.isVisible()){
						// Life rule for column five, checked with random_num5.
						if(s5.isVisible() && (random_num5 != level_color_num) && (random_num5 != 6)){
						synchronized (BalloonAndEngine_Level_Pink_Red.this) {
						lifecount++;
						Log.d("Life Count =====>"," = "+lifecount);
						checklife();
						}
						}
						// Leaves the balloons hidden if play ended.
						if (current >= end) break;
						s5.setPosition(360,470);
						s5.clearEntityModifiers();
						s5.reset();
						final Sprite oldsprite = s5;
						final Sprite newsprite = random_sprite5();
               			s5=newsprite;
               			// Swaps the balloon on the update thread.
               			swapBalloon(oldsprite, s5);
               		    s5.setPosition(360,470);
					}
					// 17 ms per step: at least about 7.7 seconds from bottom to top.
					Thread.sleep(17);
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
			
		}

	}
	
	
	/**
	 * Drives column six with a 24 ms step.
	 */
	public class movesixth implements Runnable {
		Handler handler=new Handler(){
			@Override
			public void handleMessage(Message msg) {
				// One pixel up per message.
				s6.setPosition(s6.getX(),s6.getY()-1);
				checkEnd();
			}
			
		};
		Sprite s6;

		public movesixth(Sprite sprite) {
			this.s6 = sprite;
			// Starts at (450, 470).
			s6.setPosition(450, 470);
			scene.attachChild(s6);
		}

		@Override
		public void run() {
			checkEnd();

			while (s6.getY() > 10 && current<end && System.currentTimeMillis()<end) {

				try {
					if(s6.getY() <= 15 || !s6.isVisible()){
						// Life rule for column six, checked with random_num6.
						if(s6.isVisible() && (random_num6 != level_color_num) && (random_num6 != 6)){
						synchronized (BalloonAndEngine_Level_Pink_Red.this) {
						lifecount++;
						Log.d("Life Count =====>"," = "+lifecount);
						checklife();
						}
						}
						// Leaves the balloons hidden if play ended.
						if (current >= end) break;
						s6.setPosition(450,470);
						s6.clearEntityModifiers();
						s6.reset();
						final Sprite oldsprite = s6;
						final Sprite newsprite = random_sprite6();
               			s6=newsprite;
               			// Swaps the balloon on the update thread.
               			swapBalloon(oldsprite, s6);
               		    s6.setPosition(450,470);
					}
					// 24 ms per step: at least about 10.9 seconds from bottom to top.
					Thread.sleep(24);
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
			
		}

	}
	
	/**
	 * Drives column seven with a 24 ms step.
	 */
	public class moveseventh implements Runnable {
		Handler handler=new Handler(){
			@Override
			public void handleMessage(Message msg) {
				// One pixel up per message.
				s7.setPosition(s7.getX(),s7.getY()-1);
				checkEnd();
			}
			
		};
		Sprite s7;

		public moveseventh(Sprite sprite) {
			this.s7 = sprite;
			// Starts at (540, 470).
			s7.setPosition(540, 470);
			scene.attachChild(s7);
		}

		@Override
		public void run() {
			checkEnd();

			while (s7.getY() > 10 && current<end && System.currentTimeMillis()<end) {

				try {
					if(s7.getY() <= 15 || !s7.isVisible()){
						// Life rule for column seven, checked with random_num7.
						if(s7.isVisible() && (random_num7 != level_color_num) && (random_num7 != 6)){
						synchronized (BalloonAndEngine_Level_Pink_Red.this) {
						lifecount++;
						Log.d("Life Count =====>"," = "+lifecount);
						checklife();
						}
						}
						// Leaves the balloons hidden if play ended.
						if (current >= end) break;
						s7.setPosition(450,470);
						s7.clearEntityModifiers();
						s7.reset();
						final Sprite oldsprite = s7;
						final Sprite newsprite = random_sprite7();
               			s7=newsprite;
               			// Swaps the balloon on the update thread.
               			swapBalloon(oldsprite, s7);
               		    // The new balloon starts at x=540.
               		    s7.setPosition(540,470);
					}
					// 24 ms per step, the same pace as column six.
					Thread.sleep(24);
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
			
		}

	}	
	
	/**
	 * Drives column eight with a 23 ms step.
	 */
	public class moveeightth implements Runnable {
		Handler handler=new Handler(){
			@Override
			public void handleMessage(Message msg) {
				// One pixel up per message.
				s8.setPosition(s8.getX(),s8.getY()-1);
				checkEnd();
			}
			
		};
		Sprite s8;

		public moveeightth(Sprite sprite) {
			this.s8 = sprite;
			// Starts at (630, 470).
			s8.setPosition(630, 470);
			scene.attachChild(s8);
		}

		@Override
		public void run() {
			checkEnd();

			while (s8.getY() > 10 && current<end && System.currentTimeMillis()<end) {

				try {
					if(s8.getY() <= 15 || !s8.isVisible()){
						// Life rule for column eight, checked with random_num8.
						if(s8.isVisible() && (random_num8 != level_color_num) && (random_num8 != 6)){
						synchronized (BalloonAndEngine_Level_Pink_Red.this) {
						lifecount++;
						Log.d("Life Count =====>"," = "+lifecount);
						checklife();
						}
						}
						// Leaves the balloons hidden if play ended.
						if (current >= end) break;
						s8.setPosition(630,470);
						s8.clearEntityModifiers();
						s8.reset();
						final Sprite oldsprite = s8;
						final Sprite newsprite = random_sprite8();
               			s8=newsprite;
               			// Swaps the balloon on the update thread.
               			swapBalloon(oldsprite, s8);
               		    s8.setPosition(630,470);
					}
					// 23 ms per step, the same pace as column three.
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
	private void swapBalloon(final Sprite oldSprite, final Sprite newSprite) {
		mEngine.runOnUpdateThread(new Runnable() {
			public void run() {
				// Both child-list changes happen in one update-thread task, so the scene never
				// holds both or neither balloon between frames.
				scene.detachChild(oldSprite);
				scene.attachChild(newSprite);
			}
		});
	}

	/**
	 * Updates the hearts and, on the third lost life, ends play. Callers hold the activity lock,
	 * so two life losses at the same moment are counted in turn. Counts above 3 change nothing.
	 */
	public void checklife(){

		// First life lost: the lowest heart disappears.
		if (lifecount == 1) {
			sprite_heart3.setVisible(false);
			mLooserSound.play();
		}
		// Second life lost: the middle heart disappears.
		if (lifecount==2) {
			sprite_heart2.setVisible(false);
			mLooserSound.play();
		}
		// Third life lost: this runs the same end sequence as checkEnd, but triggered by lives
		// instead of time.
		if(lifecount==3){
			showInterstitial(); 
			sprite_heart.setVisible(false);
			// current=end stops every column loop and makes the checkEnd guard false, so the end
			// sequence does not run a second time.
			current=end;
			// isPlaying() is checked because in silent or vibrate mode the music was never
			// started.
			if(mMusic.isPlaying()){
				mMusic.stop();
			}
			mStopSound.play();
			
			// Hides all 64 balloon sprites, attached or not, so no balloon stays on screen or can
			// be tapped.
			for (int i = 0; i < 8; i++) {
				sprite_baloon[i].setVisible(false);
				sprite_baloon2[i].setVisible(false);
				sprite_baloon3[i].setVisible(false);
				sprite_baloon4[i].setVisible(false);
				sprite_baloon5[i].setVisible(false);
				sprite_baloon6[i].setVisible(false);
				sprite_baloon7[i].setVisible(false);
				sprite_baloon8[i].setVisible(false);
				
			}

			// The score button is now the only target the touch listener can hit.
			scorebutton.setVisible(true);

		}

	}
	
	/**
	 * Called when each column thread starts and after every one-pixel step, so the time limit is
	 * checked every 15 to 25 ms per column. Once past the limit, the first call runs this end
	 * sequence and sets current to end, so later calls do nothing.
	 */
	public void checkEnd(){
	
		// Both conditions are needed: the clock passing end triggers the sequence, and current<end
		// makes sure it runs only once or not at all after checklife already ended play.
		if(System.currentTimeMillis()>end && current<end){
			current=end;
			// Queued to the UI thread by showInterstitial, because this method runs on the column
			// Handlers and worker threads.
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
			// Shows the button that leads to showscore, as checklife does.
			scorebutton.setVisible(true);		
			
		}
	}
	

	/**
	 * Returns true for Back only; other keys, such as volume, get the default handling. Back stops
	 * the column loops and the music before finishing.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    if(keyCode == KeyEvent.KEYCODE_BACK) {
	    	// Key events arrive on the UI thread, so the ad check inside showInterstitial runs
	    	// right away here, before finish.
	    	showInterstitial();
			current=end;
			if(mMusic.isPlaying()){
				mMusic.stop();
			}
	    	// The column workers exit on their next wake-up because current now equals end.
	    	this.finish();
	    }
	    return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
	
	

	    
	  /**
	   * Created in onLoadResources and used by loadInterstitial and showInterstitial.
	   */
	  private InterstitialAd interstitialAd;

	  private static final String AD_UNIT_ID ="ca-app-pub-0000000000000000/0000000000"; 
	  // The LogCat tag to use for ad-related messages.
	  private static final String LOG_TAG = "InterstitialSample";
	  
	  
	  

	  // Prepare an interstitial for the user.
	  public void loadInterstitial(){
	    
	    // The request marks test devices, including the emulator.
	    AdRequest adRequest =
	    new AdRequest.Builder()
	        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	        .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
	        .build();
	    // The load completes in the background and reports to the AdListener; only one ad is
	    // requested, when resources load.
	    interstitialAd.loadAd(adRequest);
	  }

	  // Invoke showInterstitial() when you are ready to display an interstitial.
	  public void showInterstitial(){
	    // Every caller goes through the UI thread, because the touch listener, Handlers and
	    // workers also call this method.
	    runOnUiThread(new Runnable() {
	    	public void run() {
	    		// An ad that has not finished loading is skipped rather than waited for.
	    		if (interstitialAd.isLoaded()) {
	    		  interstitialAd.show();
	    		} else {
	    		  Log.d(LOG_TAG, "Interstitial ad was not ready to be shown.");
	    		}
	    	}
	    });
	  }
	  
	  private
	  String getErrorReason(int errorCode){
	    // Codes outside the four cases keep this empty string.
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
	    // Used only in the onAdFailedToLoad log message.
	    return errorReason;
	   }
	

}
