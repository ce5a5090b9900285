/*
 * Runs one timed balloon-popping level: eight columns each own a pool of eight balloon sprites,
 * index 0 being the acqua balloon the player must not touch. onLoadResources loads sounds,
 * textures and the font, and onLoadScene builds the scene and starts one mover thread per column.
 * Each mover raises its current sprite one pixel per Handler message and, when the sprite reaches
 * the top or is popped, swaps in a random sprite from its pool. The touch listener pops balloons
 * and keeps the score, and the shared fields lifecount, shootcount, current and end decide when
 * the game stops. A third lost life, the two-minute deadline or the back key sets current to end;
 * the first two also reveal the score button that opens showscore.
 */
package com.ralvador.level_1;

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

public class BalloonAndEngine_Level_Acqua extends BaseGameActivity
{
	// ===========================================================
	// Constants
	// ===========================================================

	private static final int CAMERA_WIDTH = 720;
	/**
	 * The 720 by 480 camera defines the coordinates every hard-coded position uses: balloons start
	 * at y=470, near the bottom edge, and the hearts sit at x=688 near the right edge.
	 */
	private static final int CAMERA_HEIGHT = 480;
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000"; // Enter your ad unit id
	private static final String LOG_TAG = "InterstitialSample";
	/**
	 * Each field holds the pool index last picked for its column. A mover counts an escaped
	 * balloon as a lost life only when its field is non-zero, meaning not the acqua sprite at
	 * index 0. The starting values match the sprites handed to the movers in onLoadScene: 0 for
	 * columns one, five and eight, which start on index 0, and 1 for the other columns, which
	 * start on a non-zero index.
	 */
	int random_num1=0,random_num2=1,random_num3=1,random_num4=1,random_num5=0,random_num6=1,random_num7=1,random_num8=0;
	// ===========================================================
	// Fields
	// ===========================================================

	private Camera mCamera;
	/**
	 * Created and loaded once in onLoadResources; showInterstitial displays it on game over,
	 * timeout, the back key or the score button.
	 */
	private InterstitialAd interstitialAd;
	private Texture mFontTexture;
	private Font mFont;
	private Sound mExplosionSound;
	private Sound mStopSound;
	private Sound mLooserSound;
	private Music mMusic;
	/**
	 * Each balloon colour gets its own 64x64 atlas. The touch hit test reads the red atlas width
	 * for every colour and for both axes, so all balloon atlases need to keep that one square
	 * size.
	 */
	private BitmapTextureAtlas texture_baloon_acqua,
	texture_background,texture_baloon_blue,texture_baloon_brown,
	texture_baloon_green,texture_baloon_pink,texture_baloon_purple,
	texture_baloon_red,texture_baloon_yellow,texture_heart,scorebuttonTexture;
	public TextureRegion textureRegion_baloon_acqua,textureRegion_background,
	textureRegion_baloon_blue,textureRegion_baloon_brown,textureRegion_baloon_green,
	textureRegion_baloon_pink,textureRegion_baloon_purple,textureRegion_baloon_red,
	textureRegion_baloon_yellow,textureRegion_heart,scorebuttonTextureRegion;
	private Sprite sprite_heart,sprite_heart2,sprite_heart3,sprite_background,scorebutton;
    /**
     * lifecount counts lost lives and is changed by taps and by mover threads, both under the
     * activity lock; shootcount is the on-screen score that is later handed to showscore.
     */
    int x,y,lifecount=0,shootcount=0;
    long start= System.currentTimeMillis();
    long current= System.currentTimeMillis();
    /**
     * start is read when the activity object is built, so the limit of end = start + 120000 ms
     * (two minutes) counts from construction, not from when the scene appears. current stays below
     * end until the game stops; setting it to end is the signal every mover loop and checkEnd test
     * for.
     */
    long end=start+120000;
    private Scene scene;
    /**
     * One pool per column, ordered acqua, blue, brown, green, pink, purple, red, yellow. Only the
     * sprite a mover currently holds is attached to the scene; the rest wait detached until a
     * random pick brings them back.
     */
    private Sprite[] sprite_baloon = new Sprite[8];
    private Sprite[] sprite_baloon2= new Sprite[8];
    private Sprite[] sprite_baloon3= new Sprite[8];
    private Sprite[] sprite_baloon4= new Sprite[8];
    private Sprite[] sprite_baloon5= new Sprite[8];
    private Sprite[] sprite_baloon6= new Sprite[8];
    private Sprite[] sprite_baloon7= new Sprite[8];
    private Sprite[] sprite_baloon8= new Sprite[8];
    int progress_i=0;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public Engine onLoadEngine() 
	{
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// Music and sound must be requested in the engine options here, because onLoadResources
		// then asks the engine for its music and sound managers. The ratio policy scales the
		// 720x480 camera to the screen while keeping its 3:2 shape.
		return new Engine(new EngineOptions(true,ScreenOrientation.LANDSCAPE,new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT),mCamera).setNeedsMusic(true).setNeedsSound(true));
	}

	@Override
	public void onLoadResources() 
	{
		//Ad Deployment
        interstitialAd = new InterstitialAd( this );
        interstitialAd.setAdUnitId(AD_UNIT_ID);

        // Loading starts right away so an ad can be ready by the time a game ending calls
        // showInterstitial, which otherwise only logs.
        loadInterstitial();

        interstitialAd.setAdListener( new AdListener(){

            @Override
            public void onAdLoaded() {
                Log.d( LOG_TAG, "onAdLoaded" );
            }

            @Override
            public void onAdFailedToLoad( int errorCode ){
                // getErrorReason turns the numeric code into short text; codes it does not list
                // give a blank reason in the log.
                String message = String.format( "onAdFailedToLoad (%s)", getErrorReason( errorCode ) );
                Log.d( LOG_TAG, message );

            }
        } );
       
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// From here on, image names resolve under the assets gfx folder and sound names under the
		// assets mfx folder.
		SoundFactory.setAssetBasePath("mfx/");
		//Choosing the sounds by ringer mode...
		AudioManager am =
			    (AudioManager) getSystemService(Context.AUDIO_SERVICE);

			// Sounds are chosen by ringer mode. Silent and vibrate load the same maun.mp3 for
			// every effect and for the music, which is left unlooped and not started. Normal mode
			// loads a distinct pop, loser and stop sound and starts the looping background track.
			switch (am.getRingerMode()) {
			case AudioManager.RINGER_MODE_SILENT:
			    Log.i("MyApp","Silent mode");
				try 
				{
					//Creating Sound Resources...
					mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
					mLooserSound= SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
					mStopSound= SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
					//Creating Music Resource...
					MusicFactory.setAssetBasePath("mfx/");
					mMusic=MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "maun.mp3");
					// The music is neither looped nor played in this mode; checklife and checkEnd
					// still test isPlaying before stopping it.
					mMusic.setLooping(false);
					
				}
				catch (IOException e) 
				{	
					Log.d("Eroor IO","e"+e);
				}  
			    
			    break;
			case AudioManager.RINGER_MODE_VIBRATE:
				Log.i("MyApp","Vibrate mode");
				try 
				{
					//Creating Sound Resources...
					mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
					mLooserSound= SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
					mStopSound= SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
					//Creating Music Resource...
					MusicFactory.setAssetBasePath("mfx/");
					mMusic=MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "maun.mp3");
					mMusic.setLooping(false);
					
				}
				catch (IOException e) 
				{	
					Log.d("Eroor IO","e"+e);
				}  
			    break;
			case AudioManager.RINGER_MODE_NORMAL:
				Log.i("MyApp","Normal mode");
				try 
				{
					//Creating Sound Resources...
					mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "slap_2.mp3");
					mLooserSound=SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "looser.mp3");
					mStopSound=SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "shipbell.mp3");
					//Creating Music Resource...
					MusicFactory.setAssetBasePath("mfx/");
					mMusic=MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "inside_scene_1.mp3");
					mMusic.setLooping(true);
					// Playback begins during resource loading, before the scene exists, and loops
					// until a game ending or the back key stops it.
					mMusic.play();	
				}
				catch (IOException e) 
				{	
					Log.d("Eroor IO","e"+e);
				}  
			    break;
			}
		
		//Load all gfx
			//Loading background image
			this.texture_background = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.textureRegion_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_background, this, "baloon_background.png", 0, 0);
			// Each atlas is registered with the texture manager so the engine uploads it; the same
			// create, fill and load steps repeat for every image below.
			this.mEngine.getTextureManager().loadTexture(this.texture_background);
		//Loading baloon image
			this.texture_baloon_acqua = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.textureRegion_baloon_acqua = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_acqua, this, "baloon_acqua.png", 0, 0);
			this.mEngine.getTextureManager().loadTexture(this.texture_baloon_acqua);
		//Loading baloon image
			this.texture_baloon_blue = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.textureRegion_baloon_blue = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_blue, this, "baloon_blue.png", 0, 0);
			this.mEngine.getTextureManager().loadTexture(this.texture_baloon_blue);
		//Loading baloon image
			this.texture_baloon_brown = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.textureRegion_baloon_brown = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_brown, this, "baloon_brown.png", 0, 0);
			this.mEngine.getTextureManager().loadTexture(this.texture_baloon_brown);
		//Loading baloon image
			this.texture_baloon_green = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.textureRegion_baloon_green = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_green, this, "baloon_green.png", 0, 0);
			this.mEngine.getTextureManager().loadTexture(this.texture_baloon_green);
		//Loading baloon image
			this.texture_baloon_pink = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.textureRegion_baloon_pink = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_pink, this, "baloon_pink.png", 0, 0);
			this.mEngine.getTextureManager().loadTexture(this.texture_baloon_pink);
		//Loading baloon image
			this.texture_baloon_purple = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.textureRegion_baloon_purple = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_purple, this, "baloon_purple.png", 0, 0);
			this.mEngine.getTextureManager().loadTexture(this.texture_baloon_purple);
		//Loading baloon image
			this.texture_baloon_red= new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.textureRegion_baloon_red = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_red, this, "baloon_red.png", 0, 0);
			this.mEngine.getTextureManager().loadTexture(this.texture_baloon_red );
		//Loading baloon image
			this.texture_baloon_yellow = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.textureRegion_baloon_yellow = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_yellow, this, "baloon_yellow.png", 0, 0);
			this.mEngine.getTextureManager().loadTexture(this.texture_baloon_yellow);
		//Loading heart image
			this.texture_heart = new BitmapTextureAtlas(32, 32, TextureOptions.BILINEAR);
			this.textureRegion_heart = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_heart, this, "small_heart.png", 0, 0);
			this.mEngine.getTextureManager().loadTexture(this.texture_heart);
		//Loading Score fonts
			this.mFontTexture = new BitmapTextureAtlas(128,128, TextureOptions.BILINEAR);
	        // Bold default typeface at size 20 in white, drawn into a 128x128 atlas. The atlas
	        // goes to the texture manager and the font to the font manager before the score text
	        // can use it.
	        this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT,Typeface.BOLD), 20, true, Color.WHITE);
	        this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
	        this.mEngine.getFontManager().loadFont(this.mFont);
	    //Loading scorebutton graphics..
	        this.scorebuttonTexture = new BitmapTextureAtlas(64,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			// The score button image is 64x64; the touch listener's hit area for it is x+5 to x+60
			// and y to y+60.
			this.scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.scorebuttonTexture, this,"score_button.png",0,0);
			this.mEngine.getTextureManager().loadTexture(this.scorebuttonTexture);	
	}
	
	@Override
	public void onLoadComplete() 
	{
		}

	@Override
	protected void onDestroy()
	{
		// Setting current to end makes every mover's while condition fail, so the eight threads
		// leave their loops after their current sleep instead of running on after the activity is
		// gone.
		current = end;
		super.onDestroy();
	}
	
	@Override
	public Scene onLoadScene() 
	{
		//Toast notification for level
	       Toast.makeText(getApplicationContext(), "Dont Touch the Acqua Balloon", Toast.LENGTH_LONG).show();
		   // FPSLogger logs the frame rate; it plays no part in the game rules.
		   mEngine.registerUpdateHandler(new FPSLogger());
		//Creating scene
		   	this.scene = new Scene();
		//Attatching backgroung images
	        sprite_background = new Sprite(0, 0,this.textureRegion_background );
	        // Attached first so it is drawn beneath the hearts, score button, score text and
	        // balloons attached later.
	        scene.attachChild(sprite_background);
	    //Heart Display Sprite...	  
	        sprite_heart = new Sprite(688, 50, this.textureRegion_heart);
	        scene.attachChild(sprite_heart);
	        // The three hearts stack downward at x=688; checklife hides sprite_heart3 first, then
	        // sprite_heart2, then sprite_heart.
	        sprite_heart2 = new Sprite(688, 90, this.textureRegion_heart);
	        scene.attachChild(sprite_heart2);
	        sprite_heart3 = new Sprite(688, 130, this.textureRegion_heart);
	        scene.attachChild(sprite_heart3);    
	    //Attatching scorebutton
	        scorebutton = new Sprite(350, 220, this.scorebuttonTextureRegion);
			scene.attachChild(scorebutton);	
			// Hidden until checklife or checkEnd ends the game; the touch listener tests it only
			// while it is visible.
			scorebutton.setVisible(false);
	    //Attatching Text on Sprite
		final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont, "SCORE : ",  "SCORE : XXXXX".length());
	    scene.attachChild(fpsText);
	    //Attatching Baloon image
	    sprite_baloon[0]=new Sprite(10, 470, this.textureRegion_baloon_acqua);
	    sprite_baloon[1]=new Sprite(10, 470, this.textureRegion_baloon_blue);
	    sprite_baloon[2]=new Sprite(10, 470, this.textureRegion_baloon_brown);
	    sprite_baloon[3]=new Sprite(10, 470, this.textureRegion_baloon_green);
	    sprite_baloon[4]=new Sprite(10, 470, this.textureRegion_baloon_pink);
	    sprite_baloon[5]=new Sprite(10, 470, this.textureRegion_baloon_purple);
	    sprite_baloon[6]=new Sprite(10, 470, this.textureRegion_baloon_red);
	    sprite_baloon[7]=new Sprite(10, 470, this.textureRegion_baloon_yellow);
	    sprite_baloon2[0]=new Sprite(90, 470, this.textureRegion_baloon_acqua);
	    sprite_baloon2[1]=new Sprite(90, 470, this.textureRegion_baloon_blue);
	    sprite_baloon2[2]=new Sprite(90, 470, this.textureRegion_baloon_brown);
	    sprite_baloon2[3]=new Sprite(90, 470, this.textureRegion_baloon_green);
	    sprite_baloon2[4]=new Sprite(90, 470, this.textureRegion_baloon_pink);
	    sprite_baloon2[5]=new Sprite(90, 470, this.textureRegion_baloon_purple);
	    sprite_baloon2[6]=new Sprite(90, 470, this.textureRegion_baloon_red);
	    sprite_baloon2[7]=new Sprite(90, 470, this.textureRegion_baloon_yellow);    
	    sprite_baloon3[0]=new Sprite(180, 470, this.textureRegion_baloon_acqua);
	    sprite_baloon3[1]=new Sprite(180, 470, this.textureRegion_baloon_blue);
	    sprite_baloon3[2]=new Sprite(180, 470, this.textureRegion_baloon_brown);
	    sprite_baloon3[3]=new Sprite(180, 470, this.textureRegion_baloon_green);
	    sprite_baloon3[4]=new Sprite(180, 470, this.textureRegion_baloon_pink);
	    sprite_baloon3[5]=new Sprite(180, 470, this.textureRegion_baloon_purple);
	    sprite_baloon3[6]=new Sprite(180, 470, this.textureRegion_baloon_red);
	    sprite_baloon3[7]=new Sprite(180, 470, this.textureRegion_baloon_yellow);
	    sprite_baloon4[0]=new Sprite(270, 470, this.textureRegion_baloon_acqua);
	    sprite_baloon4[1]=new Sprite(270, 470, this.textureRegion_baloon_blue);
	    sprite_baloon4[2]=new Sprite(270, 470, this.textureRegion_baloon_brown);
	    sprite_baloon4[3]=new Sprite(270, 470, this.textureRegion_baloon_green);
	    sprite_baloon4[4]=new Sprite(270, 470, this.textureRegion_baloon_pink);
	    sprite_baloon4[5]=new Sprite(270, 470, this.textureRegion_baloon_purple);
	    sprite_baloon4[6]=new Sprite(270, 470, this.textureRegion_baloon_red);
	    sprite_baloon4[7]=new Sprite(270, 470, this.textureRegion_baloon_yellow);
	    sprite_baloon5[0]=new Sprite(360, 470, this.textureRegion_baloon_acqua);
	    sprite_baloon5[1]=new Sprite(360, 470, this.textureRegion_baloon_blue);
	    sprite_baloon5[2]=new Sprite(360, 470, this.textureRegion_baloon_brown);
	    sprite_baloon5[3]=new Sprite(360, 470, this.textureRegion_baloon_green);
	    sprite_baloon5[4]=new Sprite(360, 470, this.textureRegion_baloon_pink);
	    sprite_baloon5[5]=new Sprite(360, 470, this.textureRegion_baloon_purple);
	    sprite_baloon5[6]=new Sprite(360, 470, this.textureRegion_baloon_red);
	    sprite_baloon5[7]=new Sprite(360, 470, this.textureRegion_baloon_yellow);
	    sprite_baloon6[0]=new Sprite(450, 470, this.textureRegion_baloon_acqua);
	    sprite_baloon6[1]=new Sprite(450, 470, this.textureRegion_baloon_blue);
	    sprite_baloon6[2]=new Sprite(450, 470, this.textureRegion_baloon_brown);
	    sprite_baloon6[3]=new Sprite(450, 470, this.textureRegion_baloon_green);
	    sprite_baloon6[4]=new Sprite(450, 470, this.textureRegion_baloon_pink);
	    sprite_baloon6[5]=new Sprite(450, 470, this.textureRegion_baloon_purple);
	    sprite_baloon6[6]=new Sprite(450, 470, this.textureRegion_baloon_red);
	    sprite_baloon6[7]=new Sprite(450, 470, this.textureRegion_baloon_yellow);
	    sprite_baloon7[0]=new Sprite(540, 470, this.textureRegion_baloon_acqua);
	    sprite_baloon7[1]=new Sprite(540, 470, this.textureRegion_baloon_blue);
	    sprite_baloon7[2]=new Sprite(540, 470, this.textureRegion_baloon_brown);
	    sprite_baloon7[3]=new Sprite(540, 470, this.textureRegion_baloon_green);
	    sprite_baloon7[4]=new Sprite(540, 470, this.textureRegion_baloon_pink);
	    sprite_baloon7[5]=new Sprite(540, 470, this.textureRegion_baloon_purple);
	    sprite_baloon7[6]=new Sprite(540, 470, this.textureRegion_baloon_red);
	    sprite_baloon7[7]=new Sprite(540, 470, this.textureRegion_baloon_yellow);
	    sprite_baloon8[0]=new Sprite(630, 470, this.textureRegion_baloon_acqua);
	    sprite_baloon8[1]=new Sprite(630, 470, this.textureRegion_baloon_blue);
	    sprite_baloon8[2]=new Sprite(630, 470, this.textureRegion_baloon_brown);
	    sprite_baloon8[3]=new Sprite(630, 470, this.textureRegion_baloon_green);
	    sprite_baloon8[4]=new Sprite(630, 470, this.textureRegion_baloon_pink);
	    sprite_baloon8[5]=new Sprite(630, 470, this.textureRegion_baloon_purple);
	    sprite_baloon8[6]=new Sprite(630, 470, this.textureRegion_baloon_red);
	    sprite_baloon8[7]=new Sprite(630, 470, this.textureRegion_baloon_yellow);
	    //Calling Thread...
	      new Thread(new movefirst(sprite_baloon[0])).start();
	      // Each mover's constructor attaches its starting sprite and creates its Handler on this
	      // thread before its own thread starts. The starting pool indexes per column are 0, 1, 2,
	      // 3, 0, 5, 6 and 0.
	      new Thread(new movesecond(sprite_baloon2[1])).start();
	      new Thread(new movethird(sprite_baloon3[2])).start();
	      new Thread(new movefourth(sprite_baloon4[3])).start();
	      new Thread(new movefifth(sprite_baloon5[0])).start();
	      new Thread(new movesixth(sprite_baloon6[5])).start();
	      new Thread(new moveseventh(sprite_baloon7[6])).start();
	      new Thread(new moveeightth(sprite_baloon8[0])).start();
	      //Attatching event lisener...
	        this.scene.setOnSceneTouchListener(new IOnSceneTouchListener() 
	        {
				// Reacts only to ACTION_DOWN and returns true for every event, so moves and
				// releases are consumed as well.
				@Override
				public boolean onSceneTouchEvent(final Scene pScene,final TouchEvent pSceneTouchEvent) 
				{
					// The block locks the activity, the same lock movers take when they count an
					// escaped balloon, so lifecount changes and checklife calls from taps and
					// movers do not interleave.
					if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN)
					synchronized(BalloonAndEngine_Level_Acqua.this)
					{
						for(int i=0;i<8;i++)
						{
							// Only visible sprites attached to the scene are tested, not the
							// detached ones in the pool. A single tap can pop more than one
							// overlapping balloon.
							if(sprite_baloon[i].isVisible()&&sprite_baloon[i].getParent()!=null)
							{
								// The hit box runs from the sprite's corner to 59 pixels right and
								// down (atlas width 64 minus 5). For a balloon at (90, 300), a tap
								// at (140, 350) hits, while a tap at (150, 350) misses on x.
								float xplus=sprite_baloon[i].getX()+texture_baloon_red.getWidth()-5;
								float xminus=sprite_baloon[i].getX();
								float yplus=sprite_baloon[i].getY()+texture_baloon_red.getWidth()-5;
								float yminus=sprite_baloon[i].getY();
								if(pSceneTouchEvent.getY()<=yplus&&pSceneTouchEvent.getY()>=yminus&&pSceneTouchEvent.getX()<=xplus&&pSceneTouchEvent.getX()>=xminus)
								{
									// Tapping the acqua balloon costs ten points, floored at zero,
									// and a life: a score of 15 becomes 5, while 10 or 7 becomes
									// 0. Any other colour adds one point and plays the pop sound.
									if(i==0){
										if(shootcount>10)
											shootcount=shootcount-10;
										else
										shootcount=0;
										
										lifecount=lifecount+1;
										Log.d("Life Count =====>", " = "+lifecount);
										// checklife runs inside the lock; on the third life it
										// hides every balloon, so the remaining checks in this
										// same tap find nothing visible to hit.
										checklife();
									}
									else{
										shootcount=shootcount+1;
										mExplosionSound.play();	
										}	
									// The text is refreshed on every hit, acqua or not, so a
									// penalty shows at once.
									fpsText.setText("SCORE : "+shootcount);
									// Hiding is the whole pop: the column's mover sees the
									// invisible sprite on its next pass and respawns it without
									// charging a life.
									sprite_baloon[i].setVisible(false); 
								}	
							}
						}
						// The seven blocks below repeat the same visibility, hit and scoring steps
						// for the pools of columns two to eight.
						for(int i=0;i<8;i++)
						{
							if(sprite_baloon2[i].isVisible()&&sprite_baloon2[i].getParent()!=null)
							{
								float xplus=sprite_baloon2[i].getX()+texture_baloon_red.getWidth()-5;
								float xminus=sprite_baloon2[i].getX();
								float yplus=sprite_baloon2[i].getY()+texture_baloon_red.getWidth()-5;
								float yminus=sprite_baloon2[i].getY();
								if(pSceneTouchEvent.getY()<=yplus&&pSceneTouchEvent.getY()>=yminus&&pSceneTouchEvent.getX()<=xplus&&pSceneTouchEvent.getX()>=xminus)
								{
									if(i==0){
										if(shootcount>10)
											shootcount=shootcount-10;
										else
										shootcount=0;
														
										lifecount=lifecount+1;
										Log.d("Life Count =====>", " = "+lifecount);
										checklife();
									}
									else{
										shootcount=shootcount+1;
										mExplosionSound.play();	
										}
									fpsText.setText("SCORE : "+shootcount);
									sprite_baloon2[i].setVisible(false); 
								}	
							}
						}

						for(int i=0;i<8;i++)
						{
							if(sprite_baloon3[i].isVisible()&&sprite_baloon3[i].getParent()!=null)
							{
								float xplus=sprite_baloon3[i].getX()+texture_baloon_red.getWidth()-5;
								float xminus=sprite_baloon3[i].getX();
								float yplus=sprite_baloon3[i].getY()+texture_baloon_red.getWidth()-5;
								float yminus=sprite_baloon3[i].getY();
								if(pSceneTouchEvent.getY()<=yplus&&pSceneTouchEvent.getY()>=yminus&&pSceneTouchEvent.getX()<=xplus&&pSceneTouchEvent.getX()>=xminus)
								{
									if(i==0){
										if(shootcount>10)
											shootcount=shootcount-10;
										else
										shootcount=0;
																						
										lifecount=lifecount+1;
										Log.d("Life Count =====>", " = "+lifecount);
										checklife();
									}
									else{
										shootcount=shootcount+1;
										mExplosionSound.play();	
										}
															
									fpsText.setText("SCORE : "+shootcount);
									sprite_baloon3[i].setVisible(false); 
								}	
							}
						}
									for(int i=0;i<8;i++)
									{
										if(sprite_baloon4[i].isVisible()&&sprite_baloon4[i].getParent()!=null)
										{
											float xplus=sprite_baloon4[i].getX()+texture_baloon_red.getWidth()-5;
											float xminus=sprite_baloon4[i].getX();
											float yplus=sprite_baloon4[i].getY()+texture_baloon_red.getWidth()-5;
											float yminus=sprite_baloon4[i].getY();
											if(pSceneTouchEvent.getY()<=yplus&&pSceneTouchEvent.getY()>=yminus&&pSceneTouchEvent.getX()<=xplus&&pSceneTouchEvent.getX()>=xminus)
											{
												if(i==0){
													if(shootcount>10)
														shootcount=shootcount-10;
													else
													shootcount=0;
													
													lifecount=lifecount+1;
													Log.d("Life Count =====>", " = "+lifecount);
													checklife();
												}
												else{
													shootcount=shootcount+1;
													mExplosionSound.play();	
													}
																
												fpsText.setText("SCORE : "+shootcount);
												sprite_baloon4[i].setVisible(false); 
											}	
										}
									}
											for(int i=0;i<8;i++)
											{
												if(sprite_baloon5[i].isVisible()&&sprite_baloon5[i].getParent()!=null)
												{
													float xplus=sprite_baloon5[i].getX()+texture_baloon_red.getWidth()-5;
													float xminus=sprite_baloon5[i].getX();
													float yplus=sprite_baloon5[i].getY()+texture_baloon_red.getWidth()-5;
													float yminus=sprite_baloon5[i].getY();
													if(pSceneTouchEvent.getY()<=yplus&&pSceneTouchEvent.getY()>=yminus&&pSceneTouchEvent.getX()<=xplus&&pSceneTouchEvent.getX()>=xminus)
													{
														if(i==0){
															if(shootcount>10)
																shootcount=shootcount-10;
															else
															shootcount=0;															
															lifecount=lifecount+1;
															Log.d("Life Count =====>", " = "+lifecount);
															checklife();
														}
														else{
															shootcount=shootcount+1;
															mExplosionSound.play();	
															}
																					
														fpsText.setText("SCORE : "+shootcount);
														sprite_baloon5[i].setVisible(false); 
													}	
												}
											}
													for(int i=0;i<8;i++)
													{
														if(sprite_baloon6[i].isVisible()&&sprite_baloon6[i].getParent()!=null)
														{
															float xplus=sprite_baloon6[i].getX()+texture_baloon_red.getWidth()-5;
															float xminus=sprite_baloon6[i].getX();
															float yplus=sprite_baloon6[i].getY()+texture_baloon_red.getWidth()-5;
															float yminus=sprite_baloon6[i].getY();
															if(pSceneTouchEvent.getY()<=yplus&&pSceneTouchEvent.getY()>=yminus&&pSceneTouchEvent.getX()<=xplus&&pSceneTouchEvent.getX()>=xminus)
															{
																if(i==0){
																	if(shootcount>10)
																		shootcount=shootcount-10;
																	else
																	shootcount=0;
																																	
																	lifecount=lifecount+1;
																	Log.d("Life Count =====>", " = "+lifecount);
																	checklife();
																}
																else{
																	shootcount=shootcount+1;
																	mExplosionSound.play();	
																	}
																				
																fpsText.setText("SCORE : "+shootcount);
																sprite_baloon6[i].setVisible(false); 
															}	
														}
													}
															for(int i=0;i<8;i++)
															{
																if(sprite_baloon7[i].isVisible()&&sprite_baloon7[i].getParent()!=null)
																{
																	float xplus=sprite_baloon7[i].getX()+texture_baloon_red.getWidth()-5;
																	float xminus=sprite_baloon7[i].getX();
																	float yplus=sprite_baloon7[i].getY()+texture_baloon_red.getWidth()-5;
																	float yminus=sprite_baloon7[i].getY();
																	if(pSceneTouchEvent.getY()<=yplus&&pSceneTouchEvent.getY()>=yminus&&pSceneTouchEvent.getX()<=xplus&&pSceneTouchEvent.getX()>=xminus)
																	{
																		if(i==0){
																			if(shootcount>10)
																				shootcount=shootcount-10;
																			else
																			shootcount=0;

																			lifecount=lifecount+1;
																			Log.d("Life Count =====>", " = "+lifecount);
																			checklife();
																		}
																		else{
																			shootcount=shootcount+1;
																			mExplosionSound.play();	
																			}

																					
																		fpsText.setText("SCORE : "+shootcount);
																		sprite_baloon7[i].setVisible(false); 
																	}	
																}
															}
																	for(int i=0;i<8;i++)
																	{
																		if(sprite_baloon8[i].isVisible()&&sprite_baloon8[i].getParent()!=null)
																		{
																			float xplus=sprite_baloon8[i].getX()+texture_baloon_red.getWidth()-5;
																			float xminus=sprite_baloon8[i].getX();
																			float yplus=sprite_baloon8[i].getY()+texture_baloon_red.getWidth()-5;
																			float yminus=sprite_baloon8[i].getY();
																			if(pSceneTouchEvent.getY()<=yplus&&pSceneTouchEvent.getY()>=yminus&&pSceneTouchEvent.getX()<=xplus&&pSceneTouchEvent.getX()>=xminus)
																			{
																				if(i==0){
																					if(shootcount>10)
																						shootcount=shootcount-10;
																					else
																					shootcount=0;
																												
																					lifecount=lifecount+1;
																					Log.d("Life Count =====>", " = "+lifecount);
																					checklife();
																				}
																				else{
																					shootcount=shootcount+1;
																					mExplosionSound.play();	
																					}
																						
																				fpsText.setText("SCORE : "+shootcount);
																				sprite_baloon8[i].setVisible(false); 
																			}	
																		}
																	}
																		// Reachable only after the game ends. With the
																		// button at (350, 220), a tap at (352, 250) misses
																		// because x must be at least 355, while (360, 250)
																		// hits.
																		if(scorebutton.isVisible())
																		{
																			float xplus=scorebutton.getX()+60;
																			float xminus=scorebutton.getX()+5;
																			float yplus=scorebutton.getY()+60;
																			float yminus=scorebutton.getY();
																			if(pSceneTouchEvent.getY()<=yplus&&pSceneTouchEvent.getY()>=yminus&&pSceneTouchEvent.getX()<=xplus&&pSceneTouchEvent.getX()>=xminus)
																			{
																				scorebutton.setVisible(false); 
																				// The score is handed over through a static field on
																				// showscore before that activity starts; finish then
																				// closes this level.
																				showscore.finalcount=shootcount;
																				showInterstitial();
																				Intent i = new Intent(BalloonAndEngine_Level_Acqua.this, showscore.class);
																				startActivity(i);
																				finish();	
																			}	
																		}
						return true;	
					}
					return true;		
				}  
	        });
	    return scene;	
	}
	

	//Picking a random balloon for each column
    public Sprite random_sprite1(){
    	// A new Random picks 0 to 7, and the index is stored so the mover can later tell whether
    	// an escaping sprite was acqua (0). The pick can be the sprite just reset, since it counts
    	// as part of the pool again.
    	random_num1 =new Random().nextInt(8);
		return  sprite_baloon[random_num1];
		    	}
    /**
     * Same as random_sprite1 for the second column's pool and index field; the six pickers below
     * do the same for their columns.
     */
    public Sprite random_sprite2(){
    	random_num2 = new Random().nextInt(8);
		 return sprite_baloon2[random_num2];
		      	}	
    public Sprite random_sprite3(){
    	random_num3 = new Random().nextInt(8);
		return  sprite_baloon3[random_num3];
		      	}
    public Sprite random_sprite4(){
    	random_num4 = new Random().nextInt(8);
		 return sprite_baloon4[random_num4];
		      	}
    public Sprite random_sprite5(){
    	random_num5 = new Random().nextInt(8);
		return  sprite_baloon5[random_num5];
		      	}
    public Sprite random_sprite6(){
    	random_num6 = new Random().nextInt(8);
		 return sprite_baloon6[random_num6];
		      	}
    public Sprite random_sprite7(){
    	random_num7 = new Random().nextInt(8);
		return  sprite_baloon7[random_num7];
		      	}
    public Sprite random_sprite8(){
    	random_num8 = new Random().nextInt(8);
		return  sprite_baloon8[random_num8];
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

	//Life count method...
    	public void checklife(){
    			// lifecount is checked for exact values: 1 hides the lowest heart and 2 the middle
    			// one, each with the loser sound. Values above 3 match no branch, so hits after
    			// the game ends change nothing on screen.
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
    				// The third loss ends the game: current=end stops the movers and turns
    				// checkEnd into a no-op, then every balloon in all eight pools is hidden and
    				// the score button revealed.
    				showInterstitial();
    				sprite_heart.setVisible(false);
    				current=end;
    				if(mMusic.isPlaying())
    					mMusic.stop();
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
    //Time Checking...
    	public void checkEnd()
    	{
    		// This is called on every handler tick from all columns, but once the deadline passes
    		// it acts only once: it sets current to end, so later calls do nothing.
    		if(System.currentTimeMillis()>end&&current<end)
    		{	
    			current=end;
    			// The steps that follow match the third-life branch of checklife apart from hiding
    			// a heart, so a game ends the same way whether by time or by lives.
    			showInterstitial();
    			if(mMusic.isPlaying())
    				mMusic.stop();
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
	//Thread Classes
	public class movefirst implements Runnable
	     {
		 /**
		  * The sprite this column currently shows; run replaces it on each respawn, and the
		  * handler always moves whichever sprite the field holds at that moment.
		  */
		 Sprite s1;
		 	/**
		 	 * This constructor keeps the sprite's construction position (10, 470) instead of
		 	 * setting one, and attaches the sprite on the creating thread before the mover thread
		 	 * starts.
		 	 */
		 	public movefirst(Sprite s3) 
		 	{
		 		  	s1 = s3;
		 		  	scene.attachChild(s1);
		 		  	}
		 		
			/**
			 * new Handler() binds to the Looper of the thread that creates this mover, so each
			 * message's one-pixel rise and checkEnd call run there, not on the mover thread.
			 */
			Handler handler = new Handler() 
			 {
				    @Override
			        public void handleMessage(Message msg) 
					{
			         
			          // One pixel up per message; from y=470 the respawn test at y<=15 is reached
			          // after 455 messages, roughly 11.4 seconds at this column's 25 ms tick.
			          s1.setPosition(s1.getX(), s1.getY()-1);
			          checkEnd();
			        }
				};
			@Override
			public void run() 
			{
				 // Called once before the loop, so a mover started after the deadline still
				 // triggers the ending.
				 checkEnd();					 
				// The loop ends when the game stops through current, the clock passes end, or the
				// sprite climbs to y=10 or above, which happens only if it rises past the respawn
				// point at 15 between checks.
				while((s1.getY())>10&&current<end&&System.currentTimeMillis()<end)
				{			
					try 
					{		
						//Respawn once the balloon reaches the top or was popped
						if((s1.getY()<=15 || !s1.isVisible()))		
						{ 
							Log.d("THread is....", "Running.............");
							// A sprite still visible at the top escaped unpopped. It costs a life
							// unless random_num1 marks it as the acqua sprite at index 0, which
							// the player is told not to touch.
							if(s1.isVisible()&&random_num1!=0)
							synchronized(BalloonAndEngine_Level_Acqua.this)
							{
							 lifecount=lifecount+1;
							Log.d("Life Count =====>", " = "+lifecount);
							checklife();
							}
							// Checked after checklife so that, when this escape was the third
							// life, the column stops without swapping in a new balloon.
							if (current >= end) break;
							// The outgoing sprite is cleared and reset before the swap and detached
							// with it, so any sprite returned to the pool starts fresh the next time
							// random_sprite1 picks it. The pick may be the same sprite again.
							s1.setPosition(10,470);
							s1.clearEntityModifiers();
							s1.reset();
							final Sprite oldsprite=s1;
							// newsprite is local to this mover, so each column keeps its own pick.
							final Sprite newsprite=random_sprite1();
							s1=newsprite;
							// The swap in the scene runs on the engine's update thread.
							swapBalloon(oldsprite, newsprite);
							s1.setPosition(10,470);
								}
							// The sleep sets this column's speed. Columns use 15 to 25 ms, so
							// balloons rise at different rates.
							Thread.sleep(25);
				            handler.sendMessage(handler.obtainMessage());		  
							}
							catch (Exception e) 
					{
						// Any exception, including an interrupted sleep, is logged and the loop
						// carries on with its next condition test.
						Log.d("Error=============>", e.toString());
					}
				}
			}
	     }
	/**
	 * Follows the same steps as movefirst for the column at x=90, with a 15 ms tick, the shortest
	 * of the eight.
	 */
	public class movesecond implements Runnable
	     {
		 Sprite s2;
		 	public movesecond(Sprite s3) 
		 	{
		 		  	s2 = s3;
		 			s2.setPosition(90,470);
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
			public void run() 
			{
				   checkEnd();				    
					while(s2.getY()>10&&current<end&&System.currentTimeMillis()<end)
					{			
						try 
						{		
							if((s2.getY()<=15 || !s2.isVisible()))		
							{ 
								if(s2.isVisible()&&random_num2!=0)
								synchronized(BalloonAndEngine_Level_Acqua.this)
								{
								 lifecount=lifecount+1;
								Log.d("Life Count =====>", " = "+lifecount);
								checklife();
								}
								if (current >= end) break;
								s2.setPosition(90,470);
								s2.clearEntityModifiers();
								s2.reset();
								final Sprite oldsprite=s2;
								final Sprite newsprite=random_sprite2();
								s2=newsprite;
								swapBalloon(oldsprite, newsprite);
								s2.setPosition(90,470);
									}
							// At 15 ms per tick the 455-pixel climb takes roughly 6.8 seconds.
							Thread.sleep(15);
					            handler.sendMessage(handler.obtainMessage());		  
								}
								catch (Exception e) 
						{
							Log.d("Error=============>", e.toString());
						}
					}
				}
	       }
	/**
	 * Follows the same steps as movefirst for the column at x=180, with a 23 ms tick.
	 */
	public class movethird implements Runnable
	    {
		 Sprite s3;
		 	public movethird(Sprite s3) 
		 	{
		 		  	// this.s3 is needed because the constructor parameter shadows the field of the
		 		  	// same name.
		 		  	this.s3 = s3;
		 			this.s3.setPosition(180,470);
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
			public void run() 
			{
				 checkEnd();				     
					while(s3.getY()>10&&current<end&&System.currentTimeMillis()<end)
					{			
						try 
						{		
							if((s3.getY()<=15 || !s3.isVisible()))		
							{ 
								   if(s3.isVisible()&&random_num3!=0)
								   synchronized(BalloonAndEngine_Level_Acqua.this)
								   {
								 lifecount=lifecount+1;
								Log.d("Life Count =====>", " = "+lifecount);
								checklife();
								   }
								if (current >= end) break;
								s3.setPosition(180,470);
								s3.clearEntityModifiers();
								s3.reset();
								final Sprite oldsprite=s3;
								final Sprite newsprite=random_sprite3();
								s3=newsprite;
								swapBalloon(oldsprite, newsprite);
								s3.setPosition(180,470);
									}
							Thread.sleep(23);
					            handler.sendMessage(handler.obtainMessage());		  
								}
								catch (Exception e) 
						{
							Log.d("Error=============>", e.toString());
						}
					}
				}
		}
	/**
	 * Follows the same steps as movefirst for the column at x=270, with a 16 ms tick.
	 */
	public class movefourth implements Runnable
	     {
		 Sprite s4;
		 	public movefourth(Sprite s3) 
		 	{
		 		  	this.s4= s3;
		 			s4.setPosition(270,470);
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
			public void run() 
			{
				 checkEnd();					 
				while(s4.getY()>10&&current<end&&System.currentTimeMillis()<end)
				{			
					try 
					{		
						if((s4.getY()<=15 || !s4.isVisible()))		
						{ 
							if(s4.isVisible()&&random_num4!=0)
							synchronized(BalloonAndEngine_Level_Acqua.this)
							{
							 lifecount=lifecount+1;
							Log.d("Life Count =====>", " = "+lifecount);
							checklife();
							}
							if (current >= end) break;
							s4.setPosition(270,470);
							s4.clearEntityModifiers();
							s4.reset();
							final Sprite oldsprite=s4;
							final Sprite newsprite=random_sprite4();
							s4=newsprite;
							swapBalloon(oldsprite, newsprite);
							s4.setPosition(270,470);
							}
						Thread.sleep(16);
				            handler.sendMessage(handler.obtainMessage());		  
							}
							catch (Exception e) 
					{
						Log.d("Error=============>", e.toString());
					}
				}
			}
	    }

	  /**
	   * Follows the same steps as movefirst for the column at x=360, with a 17 ms tick; it starts
	   * on pool index 0, matching random_num5's initial 0.
	   */
	  public class movefifth implements Runnable
	     {
		 Sprite s5;
		 	public movefifth(Sprite s3) 
		 	{
		 		  	s5 = s3;
		 			s5.setPosition(360,470);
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
			public void run() 
			{
				 checkEnd();					 
				while(s5.getY()>10&&current<end&&System.currentTimeMillis()<end)
				{			
					try 
					{		
						if((s5.getY()<=15 || !s5.isVisible()))		
						{ 
							 if(s5.isVisible()&&random_num5!=0)
							 synchronized(BalloonAndEngine_Level_Acqua.this)
							 {
							 lifecount=lifecount+1;
							Log.d("Life Count =====>", " = "+lifecount);
							checklife();
							 }
							if (current >= end) break;
							s5.setPosition(360,470);
							s5.clearEntityModifiers();
							s5.reset();
							final Sprite oldsprite=s5;
							final Sprite newsprite=random_sprite5();
							s5=newsprite;
							swapBalloon(oldsprite, newsprite);
							s5.setPosition(360,470);
								}
						Thread.sleep(17);
				        handler.sendMessage(handler.obtainMessage());		  
							}
							catch (Exception e) 
					{
						Log.d("Error=============>", e.toString());
					}
				}
			}
	    	}  
      /**
       * Follows the same steps as movefirst for the column at x=450, with a 24 ms tick.
       */
      public class movesixth implements Runnable
	     {
		 Sprite s6;
		 	public movesixth(Sprite s3) 
		 	{
		 		  	s6 = s3;
		 			s6.setPosition(450,470);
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
			public void run() 
			{
				 checkEnd();					 
				while(s6.getY()>10&&current<end&&System.currentTimeMillis()<end)
				{			
					try 
					{		
						if((s6.getY()<=15 || !s6.isVisible()))		
						{ 
							if(s6.isVisible()&&random_num6!=0)
							synchronized(BalloonAndEngine_Level_Acqua.this)
							{
							 lifecount=lifecount+1;
							Log.d("Life Count =====>", " = "+lifecount);
							checklife();
							}
							if (current >= end) break;
							s6.setPosition(450,470);
							s6.clearEntityModifiers();
							s6.reset();
							final Sprite oldsprite=s6;
							final Sprite newsprite=random_sprite6();
							s6=newsprite;
							swapBalloon(oldsprite, newsprite);
							s6.setPosition(450,470);
								}
						Thread.sleep(24);
				            handler.sendMessage(handler.obtainMessage());		  
							}
							catch (Exception e) 
					{
						Log.d("Error=============>", e.toString());
					}
				}
			}
	     }
      /**
       * Follows the same steps as movefirst for the column whose sprites start at x=540, with a 24
       * ms tick.
       */
      public class moveseventh implements Runnable
	     {
		 Sprite s7;
		 	public moveseventh(Sprite s3) 
		 	{
		 		  	s7 = s3;
		 			s7.setPosition(540,470);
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
			public void run() 
			{
				 checkEnd();					 
				while(s7.getY()>10&&current<end&&System.currentTimeMillis()<end)
				{			
					try 
					{		
						if((s7.getY()<=15 || !s7.isVisible()))		
						{ 
							if(s7.isVisible()&&random_num7!=0)
							synchronized(BalloonAndEngine_Level_Acqua.this)
							{
							 lifecount=lifecount+1;
							Log.d("Life Count =====>", " = "+lifecount);
							checklife();
							}
							if (current >= end) break;
							s7.setPosition(450,470);
							s7.clearEntityModifiers();
							s7.reset();
							final Sprite oldsprite=s7;
							final Sprite newsprite=random_sprite7();
							s7=newsprite;
							swapBalloon(oldsprite, newsprite);
							s7.setPosition(540,470);
								}
						Thread.sleep(24);
				            handler.sendMessage(handler.obtainMessage());		  
							}
							catch (Exception e) 
					{
						Log.d("Error=============>", e.toString());
					}
				}
			}
	     }
    /**
     * Follows the same steps as movefirst for the column at x=630, with a 23 ms tick; it starts on
     * pool index 0, matching random_num8's initial 0.
     */
    public class moveeightth implements Runnable
	     {
		 Sprite s8;
		 	public moveeightth(Sprite s3) 
		 	{
		 		  	s8 = s3;
		 			s8.setPosition(630,470);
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
			public void run() 
			{
				 checkEnd();					 
				while(s8.getY()>10&&current<end&&System.currentTimeMillis()<end)
				{			
					try 
					{		
						if((s8.getY()<=15 || !s8.isVisible()))		
						{ 
							
								
							if(s8.isVisible()&&random_num8!=0)
							synchronized(BalloonAndEngine_Level_Acqua.this)
							{
							 lifecount=lifecount+1;
							Log.d("Life Count =====>", " = "+lifecount);
							checklife();
							}
							if (current >= end) break;
							
							s8.setPosition(630,470);
							s8.clearEntityModifiers();
							s8.reset();
							final Sprite oldsprite=s8;
							final Sprite newsprite=random_sprite8();
							s8=newsprite;
							swapBalloon(oldsprite, newsprite);
							s8.setPosition(630,470);
								}
						Thread.sleep(23);
				            handler.sendMessage(handler.obtainMessage());		  
							}
							catch (Exception e) 
					{
						Log.d("Error=============>", e.toString());
					}
				}
			}
	     }	
    //Keyevent method...
    @Override
    public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) 
    {
               // Back stops the game by setting current to end, so every mover loop exits, then
               // stops the music and finishes the activity. The ad is posted to the UI thread
               // before finish runs.
               if(pKeyCode == KeyEvent.KEYCODE_BACK) {
            	   showInterstitial();
            	   current=end;
     				if(mMusic.isPlaying())
     					mMusic.stop();	   
            	   finish();
            	   
               }
               // Only back is consumed, so other keys such as volume reach the default activity
               // handling.
               return pKeyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(pKeyCode, pEvent);
     }
	  
    //Ad methods dependencies...
    
    public void loadInterstitial()
    {
		// The emulator is registered as a test device, so requests sent from it receive test ads.
		AdRequest adRequest =
				new AdRequest.Builder()
				.addTestDevice( AdRequest.DEVICE_ID_EMULATOR )
				.addTestDevice( "INSERT_YOUR_HASHED_DEVICE_ID_HERE" )
				.build();

		// loadAd returns at once; the result arrives later through the listener, which is why
		// showInterstitial checks isLoaded first.
		interstitialAd.loadAd( adRequest );
    }
    public void showInterstitial()
    {
    	// Posted through runOnUiThread because callers include the touch listener, mover threads
    	// and handlers, and the ad is shown on the UI thread.
    	runOnUiThread(new Runnable() {
    		public void run() {
    			// If loading has not finished or has failed, the game simply goes on without an ad
    			// and only a log entry is written.
    			if(interstitialAd.isLoaded())
    			{
    				interstitialAd.show();
    			}
    			 else
    			 {
    			                Log.d(LOG_TAG, "Interstitial ad was not ready to be shown." );
    			 }
    	
    		}
    	});
    }

   
    /**
     * Turns an AdRequest error code into the short text logged by onAdFailedToLoad; any code not
     * listed leaves the reason blank.
     */
    private String getErrorReason( int errorCode )
    {
        String errorReason = "";

        switch( errorCode )
        {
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
