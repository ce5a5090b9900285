/*
 * Runs a two-minute balloon-tapping level on AndEngine in landscape: eight columns each carry one
 * rising balloon of a randomly picked colour, and tapping any colour but purple or pink scores a
 * point, while tapping those two, or letting another colour reach the top, costs one of three
 * lives. AndEngine calls onLoadEngine, onLoadResources and onLoadScene in turn to build the
 * camera, sounds, textures and sprites, and onLoadScene then starts one mover thread per column.
 * Each mover sleeps a few milliseconds per step and posts to its own Handler, which lifts the
 * sprite by one pixel and calls checkEnd. When a balloon tops out or is popped, the mover swaps in
 * a new random sprite through the engine's update thread. The touch listener, the movers and
 * checklife share shootcount, lifecount and current, and writing end into current stops every
 * mover loop. At the end the balloons are hidden, an interstitial ad may show, and a score button
 * opens showscore with the final score.
 */
package com.ralvador.level_purple;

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

public class BalloonAndEngine_Level_Purple_Pink extends BaseGameActivity
{
	/**
	 * Camera and resolution size in scene units; every coordinate below is laid out in this 720 by
	 * 480 area: columns at x 10 to 630, hearts at x 688, spawn at y 470.
	 */
	private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 480;
	/**
	 * Ad unit handed to the interstitial in onLoadResources.
	 */
	private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	/**
	 * Log tag for the ad listener and for showInterstitial's not-ready message.
	 */
	private static final String LOG_TAG = "InterstitialSample";
	/**
	 * Created and loaded in onLoadResources and displayed only through showInterstitial, which
	 * posts to the UI thread.
	 */
	private InterstitialAd interstitialAd;
	private Camera mCamera;
	public TextureRegion textureRegion_background;
	/**
	 * onLoadScene builds every balloon sprite from these eight colour regions in the order acqua,
	 * blue, brown, green, pink, purple, red, yellow, and that order fixes each colour's array
	 * index: 4 is pink and 5 is purple.
	 */
	public TextureRegion textureRegion_baloon_acqua;
	public TextureRegion textureRegion_baloon_blue;
	public TextureRegion textureRegion_baloon_brown;
	public TextureRegion textureRegion_baloon_green;
	public TextureRegion textureRegion_baloon_pink;
	public TextureRegion textureRegion_baloon_purple;
	public TextureRegion textureRegion_baloon_red;
	public TextureRegion textureRegion_baloon_yellow;
	public TextureRegion textureRegion_heart;
	/**
	 * Region for the end-of-level button that opens the score screen.
	 */
	public TextureRegion scorebuttonTextureRegion;

	/**
	 * Each image gets its own atlas: 1024 square for the background, 64 for each balloon, 32 for
	 * the heart. The touch hit test reads the red balloon atlas width as the size of every colour.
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
	private BitmapTextureAtlas scorebuttonTexture;

	/**
	 * Assigned in onLoadResources according to the ringer mode; in silent and vibrate modes all
	 * three effects and the music load the same asset, and the music is not started.
	 */
	private Sound mExplosionSound,mStopSound,mLooserSound;
	private Music mMusic;

	
	// index of the forbidden level colour in the balloon arrays (index 4, pink, is forbidden too)
	private int level_color_num = 5; 
	/**
	 * Only used to build the warning toast in onLoadScene.
	 */
	private String level_color_name = "Purple";
	/**
	 * random_num1 to random_num8 hold the colour index of the balloon currently in each column,
	 * and the movers read them to decide whether a missed balloon costs a life. The starting
	 * values pick the first balloons: column 1 purple, column 2 acqua, columns 3, 4, 7 and 8 pink,
	 * column 5 blue, column 6 brown. lifecount counts lost lives and shootcount is the score.
	 */
	int random_num1  = 5, random_num2 =0, random_num3 = 4, random_num4 = 4, random_num5 = 1, random_num6 = 2, random_num7=4, random_num8 =4 ,lifecount=0,x, y , shootcount=0;
	

	//--------------->>  time variable ------->>

	 long start = System.currentTimeMillis();
	 /**
	  * current starts at construction time and is only compared with end; checklife, checkEnd, the
	  * back key and onDestroy write end into it to mark the level over for every thread.
	  */
	 long current = System.currentTimeMillis();
	/**
	 * Deadline 2 * 60 * 1000 = 120000 ms after the activity object is created, not after the scene
	 * appears.
	 */
	long end = start + 2 * 60 * 1000;
	//--------------->   timer veriables end ------->>
	
	private Sprite sprite_background,sprite_heart,sprite_heart2,sprite_heart3,scorebutton;
	/**
	 * One array per column: sprite_baloon is column 1 at x 10, sprite_baloon2 is column 2 at x 90,
	 * and so on up to sprite_baloon8 at x 630. Each array holds one sprite per colour at that
	 * colour's index. A column's sprites enter the scene only through its mover's constructor or
	 * swapBalloon, and the swap detaches the old sprite before it attaches the new one.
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
	 * Shared by the touch listener, the mover constructors and swapBalloon; children are added or
	 * removed after start-up only on the update thread.
	 */
	private Scene scene;
	/**
	 * Bold white font used only for the score text.
	 */
	private Font mFont;
	private Texture mFontTexture;
	@Override
	public Engine onLoadEngine()
	{
		 // Camera at the scene origin, so scene coordinates are screen coordinates, with y growing
		 // downward.
		 this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// Landscape engine with sound and music enabled; RatioResolutionPolicy keeps the 3:2
		// aspect ratio of 720 by 480 on any screen instead of stretching.
		return new Engine(new EngineOptions (true, EngineOptions.ScreenOrientation.LANDSCAPE ,new RatioResolutionPolicy( CAMERA_WIDTH, CAMERA_HEIGHT), mCamera).setNeedsMusic(true).setNeedsSound(true));
	}
	@Override
	public void onLoadResources()
	{
		// The ad is requested as soon as resources load, so it has the whole level to arrive
		// before showInterstitial checks isLoaded.
		interstitialAd = new InterstitialAd(this/* Context */);
		interstitialAd.setAdUnitId(AD_UNIT_ID);
		loadInterstitial();
		// The listener only logs; a failed load is neither retried nor shown to the player.
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				Log.d(LOG_TAG, "onAdLoaded");
			}
			@Override
			public void onAdFailedToLoad(final int errorCode) {
				// Turns the numeric code into text; codes that getErrorReason does not know give
				// an empty reason.
				final String errorReason = getErrorReason(errorCode);
				final String errorMessage = String.format("onAdFailedToLoad (%s)",errorReason);
				Log.d(LOG_TAG,errorMessage);
			}
		});
		// Textures load from the gfx/ asset folder and sound effects from mfx/; music sets the
		// same folder inside each ringer branch.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");
        // Only normal ringer mode loads the distinct effects and starts the looping background
        // music. Silent and vibrate load one asset for every sound and leave the music stopped,
        // and checklife, checkEnd and onKeyDown test isPlaying before stopping it.
        AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);
        switch (am.getRingerMode()){
            case AudioManager.RINGER_MODE_SILENT:
                Log.i("MyApp","Silent mode");
                try {
                    mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
                    mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
                    mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
                    MusicFactory.setAssetBasePath("mfx/");
                    mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "maun.mp3");
                    mMusic.setLooping(false);
                } catch (final IOException e) {
                    Log.d("Eroor IO", "e" + e);

                }

                break;
            case AudioManager.RINGER_MODE_NORMAL:
                Log.i("MyApp","Normal mode");
                try {
                    mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "slap_2.mp3");
                    mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "looser.mp3");
                    mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "shipbell.mp3");
                    MusicFactory.setAssetBasePath("mfx/");
                    mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "inside_scene_1.mp3");
                    // Looping keeps the music going for the whole two-minute level until
                    // checklife, checkEnd or the back key stops it.
                    mMusic.setLooping(true);
                    mMusic.play();

                } catch (final IOException e) {
                    Log.d("Eroor IO", "e" + e);

                }
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                Log.i("MyApp","Vibrate mode");
                try {
                    mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
                    mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
                    mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
                    MusicFactory.setAssetBasePath("mfx/");
                    mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "maun.mp3");
                    mMusic.setLooping(false);
                } catch (final IOException e) {
                    Log.d("Eroor IO", "e" + e);

                }
                break;
        }
/// ------------  Background Texture -----------> 
		this.texture_background = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Background region at the atlas origin; the 1024 square atlas leaves room for an image up
		// to that size.
		this.textureRegion_background  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_background,this,"baloon_background.png", 0, 0);
		// An atlas has to be loaded through the texture manager before its regions can be drawn.
		this.mEngine.getTextureManager().loadTexture(this.texture_background);
		
//------------------ baloons ------------ Textures ----------->>
		
		//---------<<<<    =======    BLOON COLOR   :  ACQUA    =======         >>>>---------------
		this.texture_baloon_acqua = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Each balloon colour follows the same three steps: a 64 by 64 atlas, a region at its
		// origin, and loading the atlas.
		this.textureRegion_baloon_acqua  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_acqua,this,"baloon_acqua.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_acqua);
		
		//---------<<<<    =======    BLOON COLOR   :  BLUE    =======         >>>>---------------
		this.texture_baloon_blue = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_blue  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_blue,this,"baloon_blue.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_blue);
		
		//---------<<<<    =======    BLOON COLOR   :  BROWN    =======         >>>>---------------
		this.texture_baloon_brown = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_brown  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_brown,this,"baloon_brown.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_brown);
		
		//---------<<<<    =======    BLOON COLOR   :  GREEN    =======         >>>>---------------
		this.texture_baloon_green = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_green  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_green,this,"baloon_green.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_green);
		
		//---------<<<<    =======    BLOON COLOR   :  PINK    =======         >>>>---------------
		this.texture_baloon_pink = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_pink  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_pink,this,"baloon_pink.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_pink);
		
		//---------<<<<    =======    BLOON COLOR   :  PURPLE    =======         >>>>---------------
		this.texture_baloon_purple = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_purple  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_purple,this,"baloon_purple.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_purple);
		
		//---------<<<<    =======    BLOON COLOR   :  RED    =======         >>>>---------------
		this.texture_baloon_red = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_red  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_red,this,"baloon_red.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_red);
		
		//---------<<<<    =======    BLOON COLOR   :  YELLOW    =======         >>>>---------------
		this.texture_baloon_yellow = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_yellow  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_yellow,this,"baloon_yellow.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_yellow);
		
		//------------------------ *** Baloon Texture Portion Ended ** --------------------------<<
		
		//---------------<    ---- HEART TEXTURE ----      >--------------------

		this.texture_heart = new BitmapTextureAtlas(32, 32, TextureOptions.BILINEAR);
		// Heart image on its own 32 by 32 atlas, without premultiplied alpha, unlike the balloons.
		this.textureRegion_heart  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_heart,this,"small_heart.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_heart);
		
		//---------------<    ---- END OF HEART TEXTURE ----      >--------------------
		
		//---------------<    ---- TEXT TEXTURE ----      >--------------------
		
		this.mFontTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
		// Bold default typeface at size 20, antialiased, in white; the 128 square atlas holds the
		// glyphs drawn for the score.
		this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, true, Color.WHITE);
        this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
        // Both the font texture and the font itself are registered, so glyphs can be drawn into
        // the atlas.
        this.mEngine.getFontManager().loadFont(this.mFont);
		//---------------<    ---- END OF TEXT TEXTURE ----      >--------------------
		
        this.scorebuttonTexture = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Button image on a 64 square atlas; the touch test uses about 60 px of it.
		this.scorebuttonTextureRegion  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.scorebuttonTexture,this,"score_button.png", 0,0);
		this.mEngine.getTextureManager().loadTexture(this.scorebuttonTexture);
	}
	
	@Override
	public Scene onLoadScene() 
	{
		// Shows "Don't Touch Purple + Pink Balloons", the rule the touch handler and movers
		// enforce through indexes 5 and 4.
		Toast.makeText(getApplicationContext(), "Don't Touch "+level_color_name+" + Pink Balloons",Toast.LENGTH_LONG).show();
		// Logs the frame rate to the Android log while the scene runs.
		this.mEngine.registerUpdateHandler(new FPSLogger());
		this.scene = new Scene();	
		
		// Attached first, so everything attached afterwards draws on top of it.
		this.sprite_background = new Sprite(0, 0, this.textureRegion_background);
		this.scene.attachChild(this.sprite_background);
		
		//------------------------------ hearts sprite ------------------------
		this.sprite_heart = new Sprite(688, 50, this.textureRegion_heart);
		this.scene.attachChild(this.sprite_heart);

		this.sprite_heart2 = new Sprite(688, 90, this.textureRegion_heart);
		this.scene.attachChild(this.sprite_heart2);
		
		this.sprite_heart3 = new Sprite(688, 130, this.textureRegion_heart);
		this.scene.attachChild(this.sprite_heart3);
		
		//----------------------- end hearts sprite ---------------------------
		
		this.scorebutton = new Sprite(350,220,this.scorebuttonTextureRegion);
		this.scene.attachChild(this.scorebutton);
		this.scorebutton.setVisible(false);
		
	
		//-----------------------    ---- TEXT DRAW ----     --------------
    	
    	final ChangeableText fpsText = new ChangeableText(600, 10, mFont, "SCORE : ", "SCORE : XXXXX".length());
        this.scene.attachChild(fpsText);
		
		//----------------------    ---- END TEXT DRAW ----     --------------
		
		//<<    ------------  BALOON SPRITE ADDED -----------------------------------    >>
		
		//BALOON SPRITE  1
		
        this.sprite_baloon[0] = new Sprite(10, 470,this.textureRegion_baloon_acqua);
        this.sprite_baloon[1] = new Sprite(10, 470,this.textureRegion_baloon_blue);
        this.sprite_baloon[2] = new Sprite(10, 470,this.textureRegion_baloon_brown);
        this.sprite_baloon[3] = new Sprite(10, 470,this.textureRegion_baloon_green);
        this.sprite_baloon[4] = new Sprite(10, 470,this.textureRegion_baloon_pink);
        this.sprite_baloon[5] = new Sprite(10, 470,this.textureRegion_baloon_purple);
        this.sprite_baloon[6] = new Sprite(10, 470,this.textureRegion_baloon_red);
        this.sprite_baloon[7] = new Sprite(10, 470,this.textureRegion_baloon_yellow);
        
        //<<<================  sprite 2  ========  >>>>>>>>>>>---------<<
		this.sprite_baloon2[0] = new Sprite(90, 470,this.textureRegion_baloon_acqua);
        this.sprite_baloon2[1] = new Sprite(90, 470,this.textureRegion_baloon_blue);
        this.sprite_baloon2[2] = new Sprite(90, 470,this.textureRegion_baloon_brown);
        this.sprite_baloon2[3] = new Sprite(90, 470,this.textureRegion_baloon_green);
        this.sprite_baloon2[4] = new Sprite(90, 470,this.textureRegion_baloon_pink);
        this.sprite_baloon2[5] = new Sprite(90, 470,this.textureRegion_baloon_purple);
        this.sprite_baloon2[6] = new Sprite(90, 470,this.textureRegion_baloon_red);
        this.sprite_baloon2[7] = new Sprite(90, 470,this.textureRegion_baloon_yellow);
        
      //<<<================  sprite 3  ========  >>>>>>>>>>>---------<<
        this.sprite_baloon3[0] = new Sprite(180, 470,this.textureRegion_baloon_acqua);
        this.sprite_baloon3[1] = new Sprite(180, 470,this.textureRegion_baloon_blue);
        this.sprite_baloon3[2] = new Sprite(180, 470,this.textureRegion_baloon_brown);
        this.sprite_baloon3[3] = new Sprite(180, 470,this.textureRegion_baloon_green);
        this.sprite_baloon3[4] = new Sprite(180, 470,this.textureRegion_baloon_pink);
        this.sprite_baloon3[5] = new Sprite(180, 470,this.textureRegion_baloon_purple);
        this.sprite_baloon3[6] = new Sprite(180, 470,this.textureRegion_baloon_red);
        this.sprite_baloon3[7] = new Sprite(180, 470,this.textureRegion_baloon_yellow);
        
      //<<<================  sprite 4  ========  >>>>>>>>>>>---------<<
        this.sprite_baloon4[0] = new Sprite(270, 470,this.textureRegion_baloon_acqua);
        this.sprite_baloon4[1] = new Sprite(270, 470,this.textureRegion_baloon_blue);
        this.sprite_baloon4[2] = new Sprite(270, 470,this.textureRegion_baloon_brown);
        this.sprite_baloon4[3] = new Sprite(270, 470,this.textureRegion_baloon_green);
        this.sprite_baloon4[4] = new Sprite(270, 470,this.textureRegion_baloon_pink);
        this.sprite_baloon4[5] = new Sprite(270, 470,this.textureRegion_baloon_purple);
        this.sprite_baloon4[6] = new Sprite(270, 470,this.textureRegion_baloon_red);
        this.sprite_baloon4[7] = new Sprite(270, 470,this.textureRegion_baloon_yellow);
        
     //<<<================  sprite 5  ========  >>>>>>>>>>>---------<<
        this.sprite_baloon5[0] = new Sprite(360, 470,this.textureRegion_baloon_acqua);
        this.sprite_baloon5[1] = new Sprite(360, 470,this.textureRegion_baloon_blue);
        this.sprite_baloon5[2] = new Sprite(360, 470,this.textureRegion_baloon_brown);
        this.sprite_baloon5[3] = new Sprite(360, 470,this.textureRegion_baloon_green);
        this.sprite_baloon5[4] = new Sprite(360, 470,this.textureRegion_baloon_pink);
        this.sprite_baloon5[5] = new Sprite(360, 470,this.textureRegion_baloon_purple);
        this.sprite_baloon5[6] = new Sprite(360, 470,this.textureRegion_baloon_red);
        this.sprite_baloon5[7] = new Sprite(360, 470,this.textureRegion_baloon_yellow);
        
     //<<<================  sprite 6  ========  >>>>>>>>>>>---------<<
        this.sprite_baloon6[0] = new Sprite(450, 470,this.textureRegion_baloon_acqua);
        this.sprite_baloon6[1] = new Sprite(450, 470,this.textureRegion_baloon_blue);
        this.sprite_baloon6[2] = new Sprite(450, 470,this.textureRegion_baloon_brown);
        this.sprite_baloon6[3] = new Sprite(450, 470,this.textureRegion_baloon_green);
        this.sprite_baloon6[4] = new Sprite(450, 470,this.textureRegion_baloon_pink);
        this.sprite_baloon6[5] = new Sprite(450, 470,this.textureRegion_baloon_purple);
        this.sprite_baloon6[6] = new Sprite(450, 470,this.textureRegion_baloon_red);
        this.sprite_baloon6[7] = new Sprite(450, 470,this.textureRegion_baloon_yellow);
        
     //<<<================  sprite 7  ========  >>>>>>>>>>>---------<<
        this.sprite_baloon7[0] = new Sprite(540, 470,this.textureRegion_baloon_acqua);
        this.sprite_baloon7[1] = new Sprite(540, 470,this.textureRegion_baloon_blue);
        this.sprite_baloon7[2] = new Sprite(540, 470,this.textureRegion_baloon_brown);
        this.sprite_baloon7[3] = new Sprite(540, 470,this.textureRegion_baloon_green);
        this.sprite_baloon7[4] = new Sprite(540, 470,this.textureRegion_baloon_pink);
        this.sprite_baloon7[5] = new Sprite(540, 470,this.textureRegion_baloon_purple);
        this.sprite_baloon7[6] = new Sprite(540, 470,this.textureRegion_baloon_red);
        this.sprite_baloon7[7] = new Sprite(540, 470,this.textureRegion_baloon_yellow);
        
     //<<<================  sprite 8  ========  >>>>>>>>>>>---------<<
        this.sprite_baloon8[0] = new Sprite(630, 470,this.textureRegion_baloon_acqua);
        this.sprite_baloon8[1] = new Sprite(630, 470,this.textureRegion_baloon_blue);
        this.sprite_baloon8[2] = new Sprite(630, 470,this.textureRegion_baloon_brown);
        this.sprite_baloon8[3] = new Sprite(630, 470,this.textureRegion_baloon_green);
        this.sprite_baloon8[4] = new Sprite(630, 470,this.textureRegion_baloon_pink);
        this.sprite_baloon8[5] = new Sprite(630, 470,this.textureRegion_baloon_purple);
        this.sprite_baloon8[6] = new Sprite(630, 470,this.textureRegion_baloon_red);
        this.sprite_baloon8[7] = new Sprite(630, 470,this.textureRegion_baloon_yellow);
        
        //<<<<<<<<<----------  BALOON CODE PROGRAM ENDED -------------------------------------->>>>>>>>>>>>>
                 
       //<<<=================================   RADOM START  ================================>>>>>>>>>
        
        
        new Thread(new movefirst(sprite_baloon[this.random_num1])).start();	
        new Thread(new movesecond(sprite_baloon2[this.random_num2])).start();
        new Thread(new movethird(sprite_baloon3[this.random_num3])).start();	
        new Thread(new movefourth(sprite_baloon4[this.random_num4])).start();	
        new Thread(new movefifth(sprite_baloon5[this.random_num5])).start();	
        new Thread(new movesixth(sprite_baloon6[this.random_num6])).start();
        new Thread(new moveseventh(sprite_baloon7[this.random_num7])).start();
        new Thread(new moveeightth(sprite_baloon8[this.random_num8])).start();	
             
       //<<<========================= END OF RADOM==========================>>>>>>>>>
        
       	        
        
        this.scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
			@Override
			public boolean onSceneTouchEvent(final Scene pSecene, final TouchEvent pSceneTouchEvent) 
			{
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				synchronized(BalloonAndEngine_Level_Purple_Pink.this)
				{
					
					// All eight colour sprites of column 1 are tested. The getParent check skips
					// sprites that are not in the scene, so a tap near the spawn point cannot pop
					// a balloon that is not on screen.
					for(int i=0; i<8; i++)	
					{
						if(sprite_baloon[i].isVisible() == true && sprite_baloon[i].getParent() != null)
						{
							// The hit box runs from the sprite's top-left corner to 59 px right
							// and 59 px down: the 64 px atlas width less 5, used for both axes. A
							// balloon at (10, 300) is hit by a tap at (40, 330) but not by one at
							// (70, 330), because 70 is past 69.
							final float xplus = sprite_baloon[i].getX()+texture_baloon_red.getWidth()-5;
							final float xminus = sprite_baloon[i].getX();
							final float yplus = sprite_baloon[i].getY()+texture_baloon_red.getWidth()-5;
							final float yminus = sprite_baloon[i].getY();
							
							
							if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus) {
								
								if(pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus) {
									
									
									
									// Index 5 (level_color_num, purple) and index 4 (pink) are the
									// forbidden colours. A tap on one takes 10 points off, floored
									// at 0, so a score of 14 becomes 4 and a score of 7 becomes 0,
									// and it also costs a life.
									if(i == level_color_num || i == 4) {
										
										
										
										if(shootcount > 10)
										{
											shootcount  = shootcount - 10;
										}else
										{
											shootcount = 0;
										}
										
										lifecount++;
										Log.d("Life Count =====>"," = "+lifecount);
										// Runs while the activity lock is still held, so the heart
										// and game-over changes finish before another tap or a
										// mover can change lifecount.
										checklife();
									}else {
										// An allowed colour adds one point and plays the pop
										// sound; lives are unchanged.
										shootcount++;
										mExplosionSound.play();
									}
									// Both outcomes update the text and hide the sprite, and the
									// hidden sprite makes column 1's mover respawn a new balloon
									// on its next step.
									fpsText.setText("SCORE : "+shootcount);
									sprite_baloon[i].setVisible(false);									
								}
								
							}
							
						}
						
					}
/// ======================  array baloon 2 started   =====================>>
					
					for(int i=0; i<8; i++)	
					{
						// Column 2 uses the same test. The boxes are 59 px wide and the columns at
						// least 80 px apart, so one tap can hit at most one column.
						if(sprite_baloon2[i].isVisible() == true && sprite_baloon2[i].getParent() != null)
						{
							final float xplus = sprite_baloon2[i].getX()+texture_baloon_red.getWidth()-5;
							final float xminus = sprite_baloon2[i].getX();
							final float yplus = sprite_baloon2[i].getY()+texture_baloon_red.getWidth()-5;
							final float yminus = sprite_baloon2[i].getY();
							
							
							
							if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus) {
								
								if(pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus) {
									
									
									// A tap is scored here from the array index i; when a balloon
									// tops out, the mover judges it by random_num2 instead.
									if(i == level_color_num || i == 4) {
										
										if(shootcount > 10)
										{
											shootcount  = shootcount - 10;
										}else
										{
											shootcount = 0;
										}
										
										lifecount++;
										Log.d("Life Count =====>"," = "+lifecount);
										checklife();
									}else {
										
										shootcount++;
										mExplosionSound.play();
									}
									
									fpsText.setText("SCORE : "+shootcount);
									sprite_baloon2[i].setVisible(false);
									
								}
								
							}
							
						}
						
					}
					
					/// ======================  array baloon 3 started   =====================>>
					
					for(int i=0; i<8; i++)	
					{
						// Column 3, same rules, with hit boxes from x 180 to 239.
						if(sprite_baloon3[i].isVisible() == true && sprite_baloon3[i].getParent() != null)
						{
								
							final float xplus = sprite_baloon3[i].getX()+texture_baloon_red.getWidth()-5;
							final float xminus = sprite_baloon3[i].getX();
							final float yplus = sprite_baloon3[i].getY()+texture_baloon_red.getWidth()-5;
							final float yminus = sprite_baloon3[i].getY();
							
							
							if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus) {
								
								if(pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus) {
									
									
									if(i == level_color_num || i == 4) {
										if(shootcount > 10)
										{
											shootcount  = shootcount - 10;
										}else
										{
											shootcount = 0;
										}
										
										lifecount++;
										Log.d("Life Count =====>"," = "+lifecount);
										checklife();
									}else {
										
										shootcount++;
										mExplosionSound.play();
									}
									
									fpsText.setText("SCORE : "+shootcount);
									sprite_baloon3[i].setVisible(false);
									
								}
								
							}
							
						}
						
					}
					
										/// ======================  array baloon 4 started   =====================>>
					
					for(int i=0; i<8; i++)	
					{
						// Column 4, same rules, with hit boxes from x 270 to 329.
						if(sprite_baloon4[i].isVisible() == true && sprite_baloon4[i].getParent() != null)
						{
							final float xplus = sprite_baloon4[i].getX()+texture_baloon_red.getWidth()-5;
							final float xminus = sprite_baloon4[i].getX();
							final float yplus = sprite_baloon4[i].getY()+texture_baloon_red.getWidth()-5;
							final float yminus = sprite_baloon4[i].getY();
							
							
							if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus) {
								
								if(pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus) {
									
									
									if(i == level_color_num || i == 4) {
										
										
										
										if(shootcount > 10)
										{
											shootcount  = shootcount - 10;
										}else
										{
											shootcount = 0;
										}
										
										lifecount++;
										Log.d("Life Count =====>"," = "+lifecount);
										checklife();
									}else {
										
										shootcount++;
										mExplosionSound.play();
									}
									
									fpsText.setText("SCORE : "+shootcount);
									sprite_baloon4[i].setVisible(false);
									
								}
								
							}
							
						}
						
					}
					
					
					/// ======================  array baloon 5 started   =====================>>
					
					for(int i=0; i<8; i++)	
					{
						// Column 5, same rules, with hit boxes from x 360 to 419.
						if(sprite_baloon5[i].isVisible() == true && sprite_baloon5[i].getParent() != null)
						{
							final float xplus = sprite_baloon5[i].getX()+texture_baloon_red.getWidth()-5;
							final float xminus = sprite_baloon5[i].getX();
							final float yplus = sprite_baloon5[i].getY()+texture_baloon_red.getWidth()-5;
							final float yminus = sprite_baloon5[i].getY();
							
							
							if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus) {
								
								if(pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus) {
								
									if(i == level_color_num || i == 4) {
										
										if(shootcount > 10)
										{
											shootcount  = shootcount - 10;
										}else
										{
											shootcount = 0;
										}
										
										lifecount++;
										Log.d("Life Count =====>"," = "+lifecount);
										checklife();
									}else {
										
										shootcount++;
										mExplosionSound.play();
									}
									
									fpsText.setText("SCORE : "+shootcount);
									sprite_baloon5[i].setVisible(false);
									
								}
								
							}
							
						}
						
					}
					
					
					/// ======================  array baloon 6 started   =====================>>
					
					for(int i=0; i<8; i++)	
					{
						// Column 6, same rules, with hit boxes from x 450 to 509.
						if(sprite_baloon6[i].isVisible() == true && sprite_baloon6[i].getParent() != null)
						{
							final float xplus = sprite_baloon6[i].getX()+texture_baloon_red.getWidth()-5;
							final float xminus = sprite_baloon6[i].getX();
							final float yplus = sprite_baloon6[i].getY()+texture_baloon_red.getWidth()-5;
							final float yminus = sprite_baloon6[i].getY();
							
							
							if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus) {
								
								if(pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus) {
									
									     
									
									if(i == level_color_num || i == 4) {
										if(shootcount > 10)
										{
											shootcount  = shootcount - 10;
										}else
										{
											shootcount = 0;
										}
										
										lifecount++;
										Log.d("Life Count =====>"," = "+lifecount);
										checklife();
									}else {
										
										shootcount++;
										mExplosionSound.play();
									}
									
									fpsText.setText("SCORE : "+shootcount);
									sprite_baloon6[i].setVisible(false);
									
								}
								
							}
							
						}
						
					}
					
					
					/// ======================  array baloon 7 started   =====================>>
					
					for(int i=0; i<8; i++)	
					{
						// Column 7, same rules, with hit boxes from x 540 to 599.
						if(sprite_baloon7[i].isVisible() == true && sprite_baloon7[i].getParent() != null)
						{
							final float xplus = sprite_baloon7[i].getX()+texture_baloon_red.getWidth()-5;
							final float xminus = sprite_baloon7[i].getX();
							final float yplus = sprite_baloon7[i].getY()+texture_baloon_red.getWidth()-5;
							final float yminus = sprite_baloon7[i].getY();
							
							
							if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus) {
								
								if(pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus) {
									
									
									
									if(i == level_color_num || i == 4) {
										
										if(shootcount > 10)
										{
											shootcount  = shootcount - 10;
										}else
										{
											shootcount = 0;
										}
										
										lifecount++;
										Log.d("Life Count =====>"," = "+lifecount);
										checklife();
									}else {
										
										shootcount++;
										mExplosionSound.play();
									}
									
									fpsText.setText("SCORE : "+shootcount);
									sprite_baloon7[i].setVisible(false);
									
								}
								
							}
							
						}
						
					}
					
					
					/// ======================  array baloon 8 started   =====================>>
					
					for(int i=0; i<8; i++)	
					{
						// Column 8, same rules, with hit boxes from x 630 to 689, which stays left
						// of the hearts at x 688 for taps above y 50.
						if(sprite_baloon8[i].isVisible() == true && sprite_baloon8[i].getParent() != null)
						{
							final float xplus = sprite_baloon8[i].getX()+texture_baloon_red.getWidth()-5;
							final float xminus = sprite_baloon8[i].getX();
							final float yplus = sprite_baloon8[i].getY()+texture_baloon_red.getWidth()-5;
							final float yminus = sprite_baloon8[i].getY();
							
							
							if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus) {
								
								if(pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus) {
									
									
									
									if(i == level_color_num || i == 4) {
										
										if(shootcount > 10)
										{
											shootcount  = shootcount - 10;
										}else
										{
											shootcount = 0;
										}
										
										lifecount++;
										Log.d("Life Count =====>"," = "+lifecount);
										checklife();
									}else {										
										shootcount++;
										mExplosionSound.play();
									}
									
									fpsText.setText("SCORE : "+shootcount);
									sprite_baloon8[i].setVisible(false);
									
								}
								
							}
							
						}
						
					}
					
					// Tested only after the level ends, because the button stays hidden until
					// then. The hit area is inset: x from 5 to 60 px past the left edge and y from
					// 0 to 60 below the top. With the button at (350, 220), a tap must land in x
					// 355 to 410 and y 220 to 280.
					if(scorebutton.isVisible())
					{
		/// ----------  Score button onclick 	
							final float xplus = scorebutton.getX()+60;
							final float xminus = scorebutton.getX()+5;
							final float yplus = scorebutton.getY()+60;
							final float yminus = scorebutton.getY();
							
							
							if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus) {
								
								if(pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus) {
									
									scorebutton.setVisible(false);
									// The score reaches showscore through its static field
									// finalcount, not through an Intent extra, so it is written
									// before the activity starts.
									showscore.finalcount  = shootcount;
									final Intent scoreIntent  = new Intent(BalloonAndEngine_Level_Purple_Pink.this, showscore.class);
									
									startActivity(scoreIntent);

									// Closing this level means going back from the score screen
									// does not return to a finished game; onDestroy then marks
									// current as ended.
									finish();
									return true;
								}
								
							}
					}
					
					//-----------------   end score button 
					
					return true;
					
				}
				else
				{
					// Moves and releases are reported as handled, so nothing else receives them.
					return true;
				}
			}
		});
		
		return this.scene;
	}
	
	/**
	 * Draws a colour index from 0 to 7 with a new Random and stores it in random_num1, which
	 * column 1's mover checks when this balloon reaches the top. Returns that column's sprite for
	 * the index, which can be the sprite currently in use.
	 */
	public Sprite random_sprite1(){
		
		this.random_num1 = new Random().nextInt(8);
		
		return this.sprite_baloon[this.random_num1];
	}

/**
 * Same as random_sprite1 for column 2, recording the index in random_num2 and returning from
 * sprite_baloon2.
 */
public Sprite random_sprite2(){
		
		this.random_num2 = new Random().nextInt(8);
		
		return this.sprite_baloon2[this.random_num2];
	}

/**
 * Column 3 version: the index goes to random_num3 and the sprite comes from sprite_baloon3.
 */
public Sprite random_sprite3(){
	
	this.random_num3 = new Random().nextInt(8);
	
	return this.sprite_baloon3[this.random_num3];
}

/**
 * Column 4 version, using random_num4 and sprite_baloon4.
 */
public Sprite random_sprite4(){
	
	this.random_num4 = new Random().nextInt(8);
	
	return this.sprite_baloon4[this.random_num4];
}

/**
 * Column 5 version, using random_num5 and sprite_baloon5.
 */
public Sprite random_sprite5(){
	
	this.random_num5 = new Random().nextInt(8);
	
	return this.sprite_baloon5[this.random_num5];
}

/**
 * Column 6 version, using random_num6 and sprite_baloon6.
 */
public Sprite random_sprite6(){
	
	this.random_num6 = new Random().nextInt(8);
	
	return this.sprite_baloon6[this.random_num6];
}

/**
 * Column 7 version, using random_num7 and sprite_baloon7.
 */
public Sprite random_sprite7(){
	
	this.random_num7 = new Random().nextInt(8);
	
	return this.sprite_baloon7[this.random_num7];
}

/**
 * Column 8 version, using random_num8 and sprite_baloon8.
 */
public Sprite random_sprite8(){
	
	this.random_num8 = new Random().nextInt(8);
	
	return this.sprite_baloon8[this.random_num8];
}
	
///<<---------------------------------  FIRST BAlOON ENGINE ----------------------->>>>>>>	
	
	@Override
	public void onLoadComplete()
	{
		
	}

	/**
	 * Sets current to end so every mover loop, which requires current < end, stops on its next
	 * pass instead of moving sprites after the activity is gone.
	 */
	@Override
	protected void onDestroy()
	{
		current = end;
		super.onDestroy();
	}
	
	/**
	 * Drives column 1. The constructor attaches the starting sprite, which onLoadScene already
	 * placed at (10, 470); run steps it upward until the level ends and respawns it whenever it
	 * tops out or is popped.
	 */
	public class movefirst implements Runnable {

		/**
		 * Balloon currently in column 1. run replaces it on each respawn, and the Handler reads it
		 * to move it.
		 */
		Sprite s1;
		
		public movefirst(Sprite pcs) {
			// Constructor
			s1 = pcs;
			BalloonAndEngine_Level_Purple_Pink.this.scene.attachChild(s1);
		}

		@Override
		public void run() {
			
			// Catches a level whose deadline has already passed before the loop starts.
			checkEnd();	
		
			// The loop ends when the level is marked over, when the two-minute deadline passes, or
			// when the sprite is at y 10 or higher; respawning at y 15 keeps the balloon below
			// that.
			while (s1.getY() > 10 && current < end && (System.currentTimeMillis() < end)  ) {
				
				try {
					
					// balloon reached the top or was popped: a missed allowed balloon costs a life, then respawn a random colour
					if(s1.getY() <= 15 || !s1.isVisible()) {
						Log.d("THread is....","Running.............");
						// Still visible at this point means the balloon reached y 15 untapped. A
						// missed purple or pink balloon is free and any other colour costs a life;
						// a popped balloon skips this, because the tap already scored it.
						if(s1.isVisible() == true) {
							if(BalloonAndEngine_Level_Purple_Pink.this.random_num1 == level_color_num || BalloonAndEngine_Level_Purple_Pink.this.random_num1 == 4) {
									// don't do any thing
							}else {	
								// Same lock as the touch listener, so this life loss and a tap's
								// cannot interleave.
								synchronized (BalloonAndEngine_Level_Purple_Pink.this) {
								lifecount++;
								Log.d("Life Count =====>"," = "+lifecount);
								checklife();
								}
							}							
						}
						// If that was the third life, checklife has set current to end, so no new
						// balloon is swapped in and the thread stops.
						if (current >= end) break;
						s1.setPosition(10, 470);
						s1.clearEntityModifiers();
						// The same sprite object can be picked again later from this column's
						// array, so its modifiers and entity state are cleared and it is moved
						// back to the spawn point before the swap detaches it.
						s1.reset();
						// Kept so that swapBalloon can detach the outgoing sprite after s1 moves
						// on.
						final Sprite oldsprite = s1;
						
						// This picks a new colour index from 0 to 7 for this column and records it
						// in random_num1. It can return the same sprite that the swap detaches.
						final Sprite newsprite = BalloonAndEngine_Level_Purple_Pink.this.random_sprite1();
						s1 = newsprite;
						
						// The scene change is queued for the update thread. s1 already points at
						// the new sprite, so this thread and its Handler move the new sprite even
						// before the swap has run.
						swapBalloon(oldsprite, s1);
						s1.setPosition(10, 470);
					}
					// A 25 ms sleep per 1 px step, plus the Handler's delay. From y 470 to 15 is
					// 455 steps, at least 455 × 25 = 11375 ms, about 11 s, for column 1.
					Thread.sleep(25);
						
					// Each pass posts one empty message; the Handler moves the sprite, not this
					// thread.
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					// Any exception, including an interrupted sleep, is logged and the loop goes
					// on.
					Log.d("Error=============>",e.toString());
				}
				
			}
			
		}
		
		 /**
		  * Created with the mover, so it is bound to the looper of the thread that runs
		  * onLoadScene. Each message moves s1 1 px toward the top, because y shrinks going up, and
		  * then checks the time limit.
		  */
		 Handler handler = new Handler() {
		        @Override
		        public void handleMessage(Message msg) {
		        	s1.setPosition(s1.getX(), s1.getY()-1);
		        	checkEnd();
		        }
		    };
		
		
	}
	
/// <<-------------------  Second Sprite enginr  ---------------->>	
	
public class movesecond implements Runnable {

		/**
		 * Column 2 mover. It works like movefirst but at x 90 with a 15 ms step, the fastest
		 * column: 455 steps take at least 6825 ms.
		 */
		Sprite s2;
		
		public movesecond(Sprite pcs) {
			// Constructor
			s2 = pcs;
			// Places the starting sprite at column 2's x before it is attached; every sprite in
			// sprite_baloon2 is already there.
			s2.setPosition(90, 470);
			BalloonAndEngine_Level_Purple_Pink.this.scene.attachChild(s2);
		}

		@Override
		public void run() {
			checkEnd();	
			while (s2.getY() > 10 && current < end && (System.currentTimeMillis() < end) ) {
			
						try {
					
					if(s2.getY() <= 15 || !s2.isVisible()) {
						
						if(s2.isVisible() == true) {
							
							// random_num2 holds the colour that random_sprite2 last chose for this
							// column, or 0, acqua, for the first balloon.
							if(BalloonAndEngine_Level_Purple_Pink.this.random_num2 == level_color_num || BalloonAndEngine_Level_Purple_Pink.this.random_num2 == 4) {
								
								// don't do any thing
							}else {
								synchronized (BalloonAndEngine_Level_Purple_Pink.this) {
								lifecount++;
								Log.d("Life Count =====>"," = "+lifecount);
								checklife();
								}
							}							
						}
						// Stops before a respawn if the level ended during this pass.
						if (current >= end) break;
												
						s2.setPosition(90, 470);
						s2.clearEntityModifiers();
						s2.reset();
						final Sprite oldsprite = s2;
						
		
						final Sprite newsprite = BalloonAndEngine_Level_Purple_Pink.this.random_sprite2();
						s2 = newsprite;
						
					
						// Queues the detach and attach for the update thread, as in movefirst.
						swapBalloon(oldsprite, s2);
						s2.setPosition(90, 470);
					}
					
					// 15 ms step for column 2.
					Thread.sleep(15);
						
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
				
			}
			
		}
		
		 /**
		  * Moves column 2's current sprite 1 px up per message and checks the deadline.
		  */
		 Handler handler = new Handler() {
		        @Override
		        public void handleMessage(Message msg) {
		        	s2.setPosition(s2.getX(), s2.getY()-1);
		        	checkEnd();
		        }
		    };
		
		
	}
	
/// <<-------------------  Third Sprite enginr  ---------------->>	
	
public class movethird implements Runnable {

		/**
		 * Column 3 mover at x 180 with a 23 ms step: at least 455 × 23 = 10465 ms from bottom to
		 * top.
		 */
		Sprite s3;
		
		public movethird(Sprite pcs) {
			// Constructor
			s3 = pcs;
			s3.setPosition(180, 470);
			BalloonAndEngine_Level_Purple_Pink.this.scene.attachChild(s3);
		}

		@Override
		public void run() {
			checkEnd();	
			while (s3.getY() > 10 && current < end && (System.currentTimeMillis() < end)  ) {
			
						try {
					
					if(s3.getY() <= 15 || !s3.isVisible()) {
						
						if(s3.isVisible() == true) {
							
							// The first balloon here is pink (random_num3 starts at 4), so letting
							// it reach the top costs nothing.
							if(BalloonAndEngine_Level_Purple_Pink.this.random_num3 == level_color_num || BalloonAndEngine_Level_Purple_Pink.this.random_num3 == 4) {
							
								// don't do any thing
							}else {
								synchronized (BalloonAndEngine_Level_Purple_Pink.this) {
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
						final Sprite oldsprite = s3;
						
		
						final Sprite newsprite = BalloonAndEngine_Level_Purple_Pink.this.random_sprite3();
						s3 = newsprite;
						
					
						swapBalloon(oldsprite, s3);
						s3.setPosition(180, 470);
					}
					
					// 23 ms step for column 3.
					Thread.sleep(23);
						
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
				
			}
			
		}
		
		 Handler handler = new Handler() {
		        @Override
		        public void handleMessage(Message msg) {
		        	// Runs on the Handler's thread, not the mover thread.
		        	s3.setPosition(s3.getX(), s3.getY()-1);
		        	checkEnd();
		        }
		    };
		
		
	}


/**
 * Column 4 mover at x 270 with a 16 ms step: at least 455 × 16 = 7280 ms from bottom to top.
 */
public class movefourth implements Runnable {

	Sprite s4;
	
	public movefourth(Sprite pcs) {
		// Constructor
		s4 = pcs;
		s4.setPosition(270, 470);
		BalloonAndEngine_Level_Purple_Pink.this.scene.attachChild(s4);
	}

	@Override
	public void run() {
		checkEnd();	
		while (s4.getY() > 10 && current < end && (System.currentTimeMillis() < end) ) {
		
					try {
				
				if(s4.getY() <= 15 || !s4.isVisible()) {
					
					if(s4.isVisible() == true) {
						
						// random_num4 starts at 4, pink, so the first balloon here is one the
						// player must not tap.
						if(BalloonAndEngine_Level_Purple_Pink.this.random_num4 == level_color_num || BalloonAndEngine_Level_Purple_Pink.this.random_num4 == 4) {
							
							// don't do any thing
						}else {
							synchronized (BalloonAndEngine_Level_Purple_Pink.this) {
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
					final Sprite oldsprite = s4;
					

					final Sprite newsprite = BalloonAndEngine_Level_Purple_Pink.this.random_sprite4();
					s4 = newsprite;
					
				
					swapBalloon(oldsprite, s4);
					s4.setPosition(270, 470);
				}
				
				// 16 ms step for column 4.
				Thread.sleep(16);
					
				handler.sendMessage(handler.obtainMessage());
			} catch (Exception e) {
				Log.d("Error=============>", e.toString());
			}
			
		}
		
	}
	
	 Handler handler = new Handler() {
	        @Override
	        public void handleMessage(Message msg) {
	        	// Moves column 4's current sprite 1 px up per message and checks the deadline.
	        	s4.setPosition(s4.getX(), s4.getY()-1);
	        	checkEnd();
	        }
	    };
	
	
}

/**
 * Column 5 mover at x 360 with a 17 ms step: at least 455 × 17 = 7735 ms from bottom to top.
 */
public class movefifth implements Runnable {

	Sprite s5;
	
	public movefifth(Sprite pcs) {
		// Constructor
		s5 = pcs;
		s5.setPosition(360, 470);
		BalloonAndEngine_Level_Purple_Pink.this.scene.attachChild(s5);
	}

	@Override
	public void run() {
		checkEnd();	
while (s5.getY() > 10 && current < end && (System.currentTimeMillis() < end)  ) {
		
					try {
				
				if(s5.getY() <= 15 || !s5.isVisible()) {
					
					if(s5.isVisible() == true) {
						
						// random_num5 starts at 1, blue, so missing the first balloon here costs a
						// life.
						if(BalloonAndEngine_Level_Purple_Pink.this.random_num5 == level_color_num || BalloonAndEngine_Level_Purple_Pink.this.random_num5 == 4) {
						
							// don't do any thing
						}else {
							synchronized (BalloonAndEngine_Level_Purple_Pink.this) {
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
					final Sprite oldsprite = s5;
					

					final Sprite newsprite = BalloonAndEngine_Level_Purple_Pink.this.random_sprite5();
					s5 = newsprite;
					
				
					swapBalloon(oldsprite, s5);
					s5.setPosition(360, 470);
				}
				
				// 17 ms step for column 5.
				Thread.sleep(17);
					
				handler.sendMessage(handler.obtainMessage());
			} catch (Exception e) {
				Log.d("Error=============>", e.toString());
			}
			
		}
		
	}
	
	 Handler handler = new Handler() {
	        @Override
	        public void handleMessage(Message msg) {
	        	// Moves column 5's current sprite 1 px up per message and checks the deadline.
	        	s5.setPosition(s5.getX(), s5.getY()-1);
	        	checkEnd();
	        }
	    };
	
	
}

/**
 * Column 6 mover at x 450 with a 24 ms step: at least 455 × 24 = 10920 ms from bottom to top.
 */
public class movesixth implements Runnable {

	Sprite s6;
	
	public movesixth(Sprite pcs) {
		// Constructor
		s6 = pcs;
		s6.setPosition(450, 470);
		BalloonAndEngine_Level_Purple_Pink.this.scene.attachChild(s6);
	}

	@Override
	public void run() {
		checkEnd();	
		while (s6.getY() > 10 && current < end && (System.currentTimeMillis() < end)  ) {
	
					try {
				
				if(s6.getY() <= 15 || !s6.isVisible()) {
					
					if(s6.isVisible() == true) {
						
						// random_num6 starts at 2, brown, an allowed colour.
						if(BalloonAndEngine_Level_Purple_Pink.this.random_num6 == level_color_num || BalloonAndEngine_Level_Purple_Pink.this.random_num6 == 4) {
						
							// don't do any thing
						}else {
							
							synchronized (BalloonAndEngine_Level_Purple_Pink.this) {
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
					final Sprite oldsprite = s6;
					

					final Sprite newsprite = BalloonAndEngine_Level_Purple_Pink.this.random_sprite6();
					s6 = newsprite;
					
				
					swapBalloon(oldsprite, s6);
					s6.setPosition(450, 470);
				}
				
				// 24 ms step for column 6.
				Thread.sleep(24);
					
				handler.sendMessage(handler.obtainMessage());
			} catch (Exception e) {
				Log.d("Error=============>", e.toString());
			}
			
		}
		
	}
	
	 Handler handler = new Handler() {
	        @Override
	        public void handleMessage(Message msg) {
	        	// Moves column 6's current sprite 1 px up per message and checks the deadline.
	        	s6.setPosition(s6.getX(), s6.getY()-1);
	        	checkEnd();
	        }
	    };
	
	
}

/**
 * Column 7 mover at x 540 with a 24 ms step, the same pace as column 6.
 */
public class moveseventh implements Runnable {

	Sprite s7;
	
	public moveseventh(Sprite pcs) {
		// Constructor
		s7 = pcs;
		s7.setPosition(540, 470);
		BalloonAndEngine_Level_Purple_Pink.this.scene.attachChild(s7);
	}

	@Override
	public void run() {
		checkEnd();	
while (s7.getY() > 10 && current < end && (System.currentTimeMillis() < end)) {		
					try {
				
				if(s7.getY() <= 15 || !s7.isVisible()) {
					
					if(s7.isVisible() == true) {
						
						// random_num7 starts at 4, pink.
						if(BalloonAndEngine_Level_Purple_Pink.this.random_num7 == level_color_num || BalloonAndEngine_Level_Purple_Pink.this.random_num7 == 4) {
						
							// don't do any thing
						}else {
							
							synchronized (BalloonAndEngine_Level_Purple_Pink.this) {
							lifecount++;
							Log.d("Life Count =====>"," = "+lifecount);
							checklife();
							}
						}							
					}
					if (current >= end) break;
											
					s7.setPosition(450, 470);
					s7.clearEntityModifiers();
					s7.reset();
					final Sprite oldsprite = s7;
					

					final Sprite newsprite = BalloonAndEngine_Level_Purple_Pink.this.random_sprite7();
					s7 = newsprite;
					
				
					swapBalloon(oldsprite, s7);
					// The new sprite is placed at column 7's spawn point (540, 470).
					s7.setPosition(540, 470);
				}
				
				// 24 ms step for column 7.
				Thread.sleep(24);
					
				handler.sendMessage(handler.obtainMessage());
			} catch (Exception e) {
				Log.d("Error=============>", e.toString());
			}
			
		}
		
	}
	
	 Handler handler = new Handler() {
	        @Override
	        public void handleMessage(Message msg) {
	        	// Moves column 7's current sprite 1 px up per message and checks the deadline.
	        	s7.setPosition(s7.getX(), s7.getY()-1);
	        	checkEnd();
	        }
	    };
	
	
}

/**
 * Column 8 mover at x 630 with a 23 ms step, the same pace as column 3.
 */
public class moveeightth implements Runnable {

	Sprite s8;
	
	public moveeightth(Sprite pcs) {
		// Constructor
		s8 = pcs;
		s8.setPosition(630, 470);
		BalloonAndEngine_Level_Purple_Pink.this.scene.attachChild(s8);
	}

	@Override
	public void run() {
		checkEnd();	
		while (s8.getY() > 10 && current < end && (System.currentTimeMillis() < end) ) {
		
					try {
				
				if(s8.getY() <= 15 || !s8.isVisible()) {
					
					if(s8.isVisible() == true) {
						
						// random_num8 starts at 4, pink.
						if(BalloonAndEngine_Level_Purple_Pink.this.random_num8 == level_color_num || BalloonAndEngine_Level_Purple_Pink.this.random_num8 == 4) {
						
							// don't do any thing
						}else {
							
							synchronized (BalloonAndEngine_Level_Purple_Pink.this) {
							lifecount++;
							Log.d("Life Count =====>"," = "+lifecount);
							checklife();
							}
						}							
					}
					if (current >= end) break;
											
					s8.setPosition(630, 470);
					s8.clearEntityModifiers();
					s8.reset();
					final Sprite oldsprite = s8;
					

					final Sprite newsprite = BalloonAndEngine_Level_Purple_Pink.this.random_sprite8();
					s8 = newsprite;
					
				
					swapBalloon(oldsprite, s8);
					s8.setPosition(630, 470);
				}
				
				// 23 ms step for column 8.
				Thread.sleep(23);
					
				handler.sendMessage(handler.obtainMessage());
			} catch (Exception e) {
				Log.d("Error=============>", e.toString());
			}
			
		}
		
	}
	
	 Handler handler = new Handler() {
	        @Override
	        public void handleMessage(Message msg) {
	        	// Moves column 8's current sprite 1 px up per message and checks the deadline.
	        	s8.setPosition(s8.getX(), s8.getY()-1);
	        	checkEnd();
	        }
	    };
	
	
}

	/**
	 * Detaches the old balloon and attaches the new one on the update thread, which owns the
	 * scene's child list. Detach runs first, so both may be the same sprite.
	 */
	private void swapBalloon(final Sprite oldSprite, final Sprite newSprite)
	{
		// Movers call this from their own threads, so the scene edit is handed to the engine's
		// update thread instead of being made here.
		mEngine.runOnUpdateThread(new Runnable()
		{
			public void run()
			{
				scene.detachChild(oldSprite);
				scene.attachChild(newSprite);
			}
		});
	}

//   ----  life and timer checks -->>
public void checklife()
{
	
	// Acts on the new lifecount: 1 hides heart3 and 2 hides heart2, each with mLooserSound; 3 ends
	// the level. Values above 3 match no branch, so any life lost after game over changes nothing
	// visible.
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


		// Posted to the UI thread, so it is safe to call while a mover or the touch listener holds
		// the activity lock.
		showInterstitial();


		sprite_heart.setVisible(false);
		
		// Stops every mover loop. Because current is no longer below end, checkEnd also skips its
		// own ending afterwards, so the ending does not run twice.
		current = end;
		// The music may never have started, as in silent or vibrate mode, hence the check before
		// stopping it.
		if(BalloonAndEngine_Level_Purple_Pink.this.mMusic.isPlaying())
		{
			mMusic.stop();
		}
		BalloonAndEngine_Level_Purple_Pink.this.mStopSound.play();
		// Hides every sprite of every column, attached or not, so the on-screen balloons vanish
		// and each mover, seeing an invisible sprite, breaks out at its current check instead of
		// respawning.
		for (int i=0; i<8; i++)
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
		
		// From now on the touch listener tests this button, which leads to the score screen.
		scorebutton.setVisible(true);
		
	}
}


public void checkEnd()
{
	// This runs before each mover loop starts and after every 1 px step. After time is up, the
	// first call sets current to end, so later calls skip the stop sound, the ad and the hiding.
	if(System.currentTimeMillis() > end && current < end)
	{
		current = end;

		// Same ending as the third lost life in checklife, except that the hearts keep their
		// state.
		showInterstitial();

		if(BalloonAndEngine_Level_Purple_Pink.this.mMusic.isPlaying())
		{
			mMusic.stop();
		}
		BalloonAndEngine_Level_Purple_Pink.this.mStopSound.play();
		for (int i=0; i<8; i++)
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
		// Shows the score button so the player can open the score screen after time runs out.
		scorebutton.setVisible(true);
		
	}
}

//  ------- ***************** TIMER END ********* ----->>> 

@Override
public boolean onKeyDown(int keyCode, KeyEvent event) 
{
    // Back leaves the level at once, without the score screen: current = end stops the movers, the
    // music stops and finish closes the activity.
    if (keyCode == KeyEvent.KEYCODE_BACK) {

        showInterstitial();

    	current = end;
    	if(BalloonAndEngine_Level_Purple_Pink.this.mMusic.isPlaying())
		{
			mMusic.stop();
		}
    	finish();
    }

    // Only back is reported as handled, so other keys such as volume still work.
    return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
}



	/**
	 * Builds a request that marks the emulator and one listed device as test devices, then starts
	 * an asynchronous load; the result reaches the listener set in onLoadResources.
	 */
	public void loadInterstitial() {
		final AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
				.build();
		interstitialAd.loadAd(adRequest);
	}

	/**
	 * Called from mover threads, the Handlers and the touch listener, so the check and the show
	 * are posted to the UI thread. An ad that has not loaded yet is skipped with a log line and
	 * not retried.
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
	 * Maps the four AdRequest error codes to text for the log. Any other code leaves errorReason
	 * empty, so the log reads "onAdFailedToLoad ()".
	 */
	private String getErrorReason(final int errorCode) {
		String errorReason = "";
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
}
