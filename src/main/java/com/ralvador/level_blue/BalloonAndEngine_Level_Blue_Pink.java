/*
 * Runs one timed balloon-tapping level on AndEngine: balloons rise in eight columns of a 720x480
 * landscape scene, and the player taps them for points while avoiding the level's color (index
 * level_color_num) and pink (index 4). onLoadEngine, onLoadResources and onLoadScene build the
 * camera, textures, sounds and sprites, and onLoadScene then starts one thread per column. Each
 * column thread sleeps a few milliseconds and posts to its own Handler, which moves that column's
 * sprite up one pixel and calls checkEnd. When a balloon reaches the top or is popped, the thread
 * swaps in a randomly picked sprite through swapBalloon on the engine's update thread. Score and
 * lives are shared fields guarded by locking the activity; a third lost life or the two-minute
 * deadline sets current to end, which stops every column loop and reveals the score button that
 * opens showscore.
 */
package com.ralvador.level_blue;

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
 * BaseGameActivity calls onLoadEngine, then onLoadResources, then onLoadScene, and each step uses
 * fields set by the one before it: the camera, then the engine's managers, then the loaded texture
 * regions.
 */
public class BalloonAndEngine_Level_Blue_Pink extends BaseGameActivity
{
	/**
	 * Tag for the ad listener's log lines and for showInterstitial's "not ready" message.
	 */
	private static final String LOG_TAG = "InterstitialSample";
	/** The ad unit ID of the interstitial. */
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	/** An interstitial ad. */
	private InterstitialAd interstitialAd;

	/**
	 * Scene bounds in scene units; the column x positions 10 to 630, the start height 470 and the
	 * hearts at x 688 are all placed inside this 720x480 area.
	 */
	private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 480;
	 
	// ===========================================================
	// Fields
	// ===========================================================

	private int level_color_num = 1;
	/**
	 * level_color_num (1) is the index in every balloon array of the color that must not be
	 * tapped; index 1 holds the blue texture, matching level_color_name, which is only used in the
	 * opening toast.
	 */
	private String level_color_name = "Blue";
	
	private Camera mCamera;

	
	/**
	 * Each balloon color has its own 64x64 atlas holding one image at 0,0; the width of
	 * texture_baloon_red also serves as the hit-box size for every balloon in the touch listener.
	 */
	private BitmapTextureAtlas texture_baloon_red;
	public TextureRegion textureRegion_baloon_red;
	private BitmapTextureAtlas texture_baloon_green;
	public TextureRegion textureRegion_baloon_green;
	private BitmapTextureAtlas texture_baloon_blue;
	public TextureRegion textureRegion_baloon_blue;
	private BitmapTextureAtlas texture_baloon_yellow;
	public TextureRegion textureRegion_baloon_yellow;
	private BitmapTextureAtlas texture_baloon_acqua;
	public TextureRegion textureRegion_baloon_acqua;
	private BitmapTextureAtlas texture_baloon_pink;
	public TextureRegion textureRegion_baloon_pink;
	private BitmapTextureAtlas texture_baloon_brown;
	public TextureRegion textureRegion_baloon_brown;
	private BitmapTextureAtlas texture_baloon_purple;
	public TextureRegion textureRegion_baloon_purple;
	private BitmapTextureAtlas scorebuttonTexture;
	public TextureRegion scorebuttonTextureRegion;

	
	private Texture mFontTexture;

	private Font mFont;
	/**
	 * The score button stays hidden until the game ends, and the three hearts are hidden one per
	 * lost life.
	 */
	private Sprite scorebutton,sprite_heart,sprite_heart2,sprite_heart3,sprite_background;
	/**
	 * mExplosionSound plays on a scoring tap, mLooserSound when the first or second life is lost,
	 * and mStopSound when the level ends.
	 */
	private Sound mExplosionSound;
	private Sound mLooserSound;
	private Sound mStopSound;

	/**
	 * Music is started only in the normal ringer branch, so every stop call first checks
	 * isPlaying.
	 */
	private Music mMusic;
	private Scene scene;
	
	private BitmapTextureAtlas texture_background,texture_heart;
	public TextureRegion textureRegion_background,textureRegion_heart;
	int x,y;
	
	
	
	
	/**
	 * Each random_numN holds the array index, and so the color, of the sprite now rising in column
	 * N. The starting values (4, 2, 4, 1, 1, 4, 5, 4) match the sprites onLoadScene passes to the
	 * movers, so the first balloon's color is judged correctly when it reaches the top.
	 */
	int random_num1 = 4;	
	int random_num2 = 2;	
	int random_num3 = 4;
	int random_num4 = 1;
	int random_num5 = 1;
	int random_num6 = 4;	
	int random_num7 = 5;	
	int random_num8 = 4;
	
	/**
	 * lifecount counts lives lost, and a third loss ends the game; shootcount is the score and the
	 * code never lets it go below zero.
	 */
	int lifecount=0;
	int shootcount=0;
	
	/**
	 * end is 120000 ms (two minutes) after the activity object is built, not after the scene
	 * appears. current is never advanced with the clock; it is only set to end as a stop flag, so
	 * current < end means the level is still running.
	 */
	long start = System.currentTimeMillis();
	long current = System.currentTimeMillis();
	long end = start + 120000;
	
	/**
	 * Each column has eight sprites, one per color, in the order acqua, blue, brown, green, pink,
	 * purple, red, yellow; only the column's current sprite is attached to the scene.
	 */
	private Sprite[] sprite_baloon = new Sprite[8];
	private Sprite[] sprite_baloon2 = new Sprite[8];
	private Sprite[] sprite_baloon3 = new Sprite[8];
	private Sprite[] sprite_baloon4 = new Sprite[8];
	private Sprite[] sprite_baloon5 = new Sprite[8];
	private Sprite[] sprite_baloon6 = new Sprite[8];
	private Sprite[] sprite_baloon7 = new Sprite[8];
	private Sprite[] sprite_baloon8 = new Sprite[8];
			
	@Override
	public Engine onLoadEngine()
	{
		// The camera shows the whole 720x480 scene from the origin, so sprite coordinates map
		// straight to camera coordinates.
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// Full-screen landscape, with RatioResolutionPolicy keeping the 3:2 aspect on any screen;
		// music and sound are enabled here because SoundFactory and MusicFactory need the engine's
		// sound and music managers in onLoadResources.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera).setNeedsMusic(true).setNeedsSound(true));
	}

	@Override
	public void onLoadResources()
	{

		// Create the interstitial.
		interstitialAd = new InterstitialAd(this);
		// The ad unit is set before loadInterstitial, because the request is sent to this unit.
		interstitialAd.setAdUnitId(AD_UNIT_ID);
		loadInterstitial();

		// Log the outcome of loading the interstitial.
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				Log.d(LOG_TAG, "onAdLoaded");
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				// getErrorReason turns the SDK's error code into text and gives an empty string
				// for codes it does not list.
				String message = String.format("onAdFailedToLoad (%s)",
						getErrorReason(errorCode));
				Log.d(LOG_TAG, message);
			}
		});
		
		
		// Asset names below are relative to these base paths, so the paths must be set before any
		// createFromAsset or createSoundFromAsset call.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");
		
		AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE); 
		// The ringer mode picks the audio. Silent and vibrate load the same file for all three
		// sounds and for the music and never start the music; case 2, AudioManager's normal-mode
		// value, loads a distinct sound for each event and starts looping music. Any other mode
		// assigns none of the sound or music fields.
		switch (am.getRingerMode()) 
		{
		case AudioManager.RINGER_MODE_SILENT:
			Log.i("MyApp","Silent mode");
			try {
				 this.mExplosionSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
				 this.mLooserSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
				 this.mStopSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
				 MusicFactory.setAssetBasePath("mfx/");
				 this.mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "maun.mp3");
				 this.mMusic.setLooping(false);
			} catch (IOException e) {
				// An IOException is only logged; fields assigned before the failing call keep
				// their new values, and the rest stay unassigned.
				Log.d("Eroor IO","e"+e);
			}
			
			break;
		case AudioManager.RINGER_MODE_VIBRATE:
			Log.i("MyApp","Vibrate mode");
			try {
				 this.mExplosionSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
				 this.mLooserSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
				 this.mStopSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
				 MusicFactory.setAssetBasePath("mfx/");
				 this.mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "maun.mp3");
				 this.mMusic.setLooping(false);
			} catch (IOException e) {
				Log.d("Eroor IO","e"+e);
			}
			break;
		case 2:
			Log.i("MyApp","Normal mode");
			try {
				 this.mExplosionSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "slap_2.mp3");
				 this.mLooserSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "looser.mp3");
				 this.mStopSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "shipbell.mp3");
				 MusicFactory.setAssetBasePath("mfx/");
				 this.mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "inside_scene_1.mp3");
				 this.mMusic.setLooping(true);
				 this.mMusic.play();
			} catch (IOException e) {
				Log.d("Eroor IO","e"+e);
			}
			
			break;
		}
		
		
		// The background needs a 1024x1024 atlas because the image covers the whole 720x480 scene
		// and GLES1 AndEngine atlases use power-of-two sizes.
		this.texture_background = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_background = 
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_background, this, "baloon_background.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_background);
		
		
		// Each region is cut at 0,0 from its own atlas, and the atlas is loaded into the texture
		// manager so the sprites built in onLoadScene can be drawn.
		this.texture_baloon_acqua = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_acqua = 
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_acqua, this, "baloon_acqua.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_acqua);
		
		this.texture_baloon_blue = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_blue = 
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_blue, this, "baloon_blue.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_blue);
		
		this.texture_baloon_brown = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_brown = 
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_brown, this, "baloon_brown.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_brown);
				
		this.texture_baloon_green = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_green = 
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_green, this, "baloon_green.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_green);
		
		this.texture_baloon_pink = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_pink = 
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_pink, this, "baloon_pink.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_pink);
		
		this.texture_baloon_purple = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_purple = 
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_purple, this, "baloon_purple.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_purple);
		
		this.texture_baloon_red = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_red = 
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_red, this, "baloon_red.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_red);
		
		
		this.texture_baloon_yellow = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_yellow = 
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_yellow, this, "baloon_yellow.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_yellow);
		
		
		// The heart atlas is 32x32 and uses plain BILINEAR, not the premultiplied-alpha option
		// used for the balloons.
		this.texture_heart = new BitmapTextureAtlas(32, 32, TextureOptions.BILINEAR);
        this.textureRegion_heart = 
        BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_heart, this, "small_heart.png",0, 0);
        this.mEngine.getTextureManager().loadTexture(this.texture_heart);
        
        // The font renders a bold default typeface at size 20, antialiased and white, into a
        // 128x128 atlas; both the atlas and the font must be loaded before the score text can
        // draw.
        this.mFontTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
        this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, true, Color.WHITE);

        this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
        this.mEngine.getFontManager().loadFont(this.mFont);
        
        // The score button region is loaded now but is only shown once the game ends.
        this.scorebuttonTexture = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.scorebuttonTextureRegion = 
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.scorebuttonTexture, this, "score_button.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.scorebuttonTexture);
		
	}

	@Override
	public Scene onLoadScene()
	{
		// With the fields above, the player sees "Don't Touch Blue + Pink Balloons".
		Toast.makeText(getApplicationContext(),"Don't Touch "+level_color_name+" + Pink Balloons",
			    Toast.LENGTH_LONG).show();
		
		// FPSLogger registers with the engine and logs the frame rate while the engine runs.
		this.mEngine.registerUpdateHandler(new FPSLogger());
		scene = new Scene();
		
		this.sprite_background = new Sprite(0,0, this.textureRegion_background);
		this.scene.attachChild(this.sprite_background);
		
		// The hearts sit 40 units apart at x 688; checklife hides sprite_heart3 first, then
		// sprite_heart2, then sprite_heart.
		this.sprite_heart = new Sprite(688, 50, this.textureRegion_heart);
		this.scene.attachChild(this.sprite_heart);
		
		this.sprite_heart2 = new Sprite(688, 90, this.textureRegion_heart);
		this.scene.attachChild(this.sprite_heart2);
		
		this.sprite_heart3 = new Sprite(688, 130, this.textureRegion_heart);
		this.scene.attachChild(this.sprite_heart3);
		
		// Attached now but hidden; checklife and checkEnd make it visible, and the touch listener
		// only tests it while it is visible.
		scorebutton = new Sprite(350, 220, this.scorebuttonTextureRegion);
		scene.attachChild(scorebutton);
		scorebutton.setVisible(false);
		
		// The text can hold as many characters as "SCORE : XXXXX" has, 13, which leaves room for a
		// five-digit score.
		final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont, "SCORE : ", "SCORE : XXXXX".length());
        
		this.scene.attachChild(fpsText);
		
		
		// Every sprite starts at its column's x with y 470, near the bottom of the 480-high scene;
		// the movers lower y, so balloons rise.
		sprite_baloon[0] = new Sprite(10, 470, this.textureRegion_baloon_acqua);
		sprite_baloon[1] = new Sprite(10, 470, this.textureRegion_baloon_blue);
		sprite_baloon[2] = new Sprite(10, 470, this.textureRegion_baloon_brown);
		sprite_baloon[3] = new Sprite(10, 470, this.textureRegion_baloon_green);
		sprite_baloon[4] = new Sprite(10, 470, this.textureRegion_baloon_pink);
		sprite_baloon[5] = new Sprite(10, 470, this.textureRegion_baloon_purple);
		sprite_baloon[6] = new Sprite(10, 470, this.textureRegion_baloon_red);
		sprite_baloon[7] = new Sprite(10, 470, this.textureRegion_baloon_yellow);
		
		sprite_baloon2[0] = new Sprite(90, 470, this.textureRegion_baloon_acqua);
		sprite_baloon2[1] = new Sprite(90, 470, this.textureRegion_baloon_blue);
		sprite_baloon2[2] = new Sprite(90, 470, this.textureRegion_baloon_brown);
		sprite_baloon2[3] = new Sprite(90, 470, this.textureRegion_baloon_green);
		sprite_baloon2[4] = new Sprite(90, 470, this.textureRegion_baloon_pink);
		sprite_baloon2[5] = new Sprite(90, 470, this.textureRegion_baloon_purple);
		sprite_baloon2[6] = new Sprite(90, 470, this.textureRegion_baloon_red);
		sprite_baloon2[7] = new Sprite(90, 470, this.textureRegion_baloon_yellow);
	
		sprite_baloon3[0] = new Sprite(180, 470, this.textureRegion_baloon_acqua);
		sprite_baloon3[1] = new Sprite(180, 470, this.textureRegion_baloon_blue);
		sprite_baloon3[2] = new Sprite(180, 470, this.textureRegion_baloon_brown);
		sprite_baloon3[3] = new Sprite(180, 470, this.textureRegion_baloon_green);
		sprite_baloon3[4] = new Sprite(180, 470, this.textureRegion_baloon_pink);
		sprite_baloon3[5] = new Sprite(180, 470, this.textureRegion_baloon_purple);
		sprite_baloon3[6] = new Sprite(180, 470, this.textureRegion_baloon_red);
		sprite_baloon3[7] = new Sprite(180, 470, this.textureRegion_baloon_yellow);
		
		sprite_baloon4[0] = new Sprite(270, 470, this.textureRegion_baloon_acqua);
		sprite_baloon4[1] = new Sprite(270, 470, this.textureRegion_baloon_blue);
		sprite_baloon4[2] = new Sprite(270, 470, this.textureRegion_baloon_brown);
		sprite_baloon4[3] = new Sprite(270, 470, this.textureRegion_baloon_green);
		sprite_baloon4[4] = new Sprite(270, 470, this.textureRegion_baloon_pink);
		sprite_baloon4[5] = new Sprite(270, 470, this.textureRegion_baloon_purple);
		sprite_baloon4[6] = new Sprite(270, 470, this.textureRegion_baloon_red);
		sprite_baloon4[7] = new Sprite(270, 470, this.textureRegion_baloon_yellow);
		
		sprite_baloon5[0] = new Sprite(360, 470, this.textureRegion_baloon_acqua);
		sprite_baloon5[1] = new Sprite(360, 470, this.textureRegion_baloon_blue);
		sprite_baloon5[2] = new Sprite(360, 470, this.textureRegion_baloon_brown);
		sprite_baloon5[3] = new Sprite(360, 470, this.textureRegion_baloon_green);
		sprite_baloon5[4] = new Sprite(360, 470, this.textureRegion_baloon_pink);
		sprite_baloon5[5] = new Sprite(360, 470, this.textureRegion_baloon_purple);
		sprite_baloon5[6] = new Sprite(360, 470, this.textureRegion_baloon_red);
		sprite_baloon5[7] = new Sprite(360, 470, this.textureRegion_baloon_yellow);
		
		sprite_baloon6[0] = new Sprite(450, 470, this.textureRegion_baloon_acqua);
		sprite_baloon6[1] = new Sprite(450, 470, this.textureRegion_baloon_blue);
		sprite_baloon6[2] = new Sprite(450, 470, this.textureRegion_baloon_brown);
		sprite_baloon6[3] = new Sprite(450, 470, this.textureRegion_baloon_green);
		sprite_baloon6[4] = new Sprite(450, 470, this.textureRegion_baloon_pink);
		sprite_baloon6[5] = new Sprite(450, 470, this.textureRegion_baloon_purple);
		sprite_baloon6[6] = new Sprite(450, 470, this.textureRegion_baloon_red);
		sprite_baloon6[7] = new Sprite(450, 470, this.textureRegion_baloon_yellow);
		
		sprite_baloon7[0] = new Sprite(540, 470, this.textureRegion_baloon_acqua);
		sprite_baloon7[1] = new Sprite(540, 470, this.textureRegion_baloon_blue);
		sprite_baloon7[2] = new Sprite(540, 470, this.textureRegion_baloon_brown);
		sprite_baloon7[3] = new Sprite(540, 470, this.textureRegion_baloon_green);
		sprite_baloon7[4] = new Sprite(540, 470, this.textureRegion_baloon_pink);
		sprite_baloon7[5] = new Sprite(540, 470, this.textureRegion_baloon_purple);
		sprite_baloon7[6] = new Sprite(540, 470, this.textureRegion_baloon_red);
		sprite_baloon7[7] = new Sprite(540, 470, this.textureRegion_baloon_yellow);
		
		sprite_baloon8[0] = new Sprite(630, 470, this.textureRegion_baloon_acqua);
		sprite_baloon8[1] = new Sprite(630, 470, this.textureRegion_baloon_blue);
		sprite_baloon8[2] = new Sprite(630, 470, this.textureRegion_baloon_brown);
		sprite_baloon8[3] = new Sprite(630, 470, this.textureRegion_baloon_green);
		sprite_baloon8[4] = new Sprite(630, 470, this.textureRegion_baloon_pink);
		sprite_baloon8[5] = new Sprite(630, 470, this.textureRegion_baloon_purple);
		sprite_baloon8[6] = new Sprite(630, 470, this.textureRegion_baloon_red);
		sprite_baloon8[7] = new Sprite(630, 470, this.textureRegion_baloon_yellow);
		
		
		// Each mover receives the sprite whose index matches its random_num starting value. The
		// constructors attach the sprites and create their Handler fields here, on this thread,
		// before any thread starts.
		Thread t[] ={new Thread(new movefirst(sprite_baloon[4])),new Thread(new movesecond(sprite_baloon2[2])),new Thread(new movethird(sprite_baloon3[4])),new Thread(new movefourth(sprite_baloon4[1])),
					 new Thread(new movefifth(sprite_baloon5[1])),new Thread(new movesixth(sprite_baloon6[4])),new Thread(new moveseventh(sprite_baloon7[5])),new Thread(new moveeightth(sprite_baloon8[4]))
					 };
		
		// The threads stop only when their loop sees the deadline or current reaching end; nothing
		// else interrupts them.
		for(Thread temp:t)
		{
			temp.start();
		}
		
		scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener()
		{
			@Override
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent)
			{
				// Only the press counts, so each tap is scored once and dragging across balloons
				// scores nothing. One tap is tested against every visible sprite attached to the
				// scene in all eight columns, so overlapping balloons can all be hit together.
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				synchronized(BalloonAndEngine_Level_Blue_Pink.this)
				{
					// Column 1: only visible, attached sprites are tested. A popped balloon is
					// hidden here, and its mover then sees !isVisible and swaps in a new one
					// without charging a life.
					for(int i=0;i<8;i++)
					{
						if(sprite_baloon[i].isVisible() && sprite_baloon[i].getParent() != null)
						{
							// The hit box runs from the sprite's top-left corner to 64 - 5 = 59
							// units right and down; for example, a sprite at (90, 300) catches
							// touches with x from 90 to 149 and y from 300 to 359.
							float xplus = sprite_baloon[i].getX()+texture_baloon_red.getWidth()-5;
							float xminus = sprite_baloon[i].getX();
							float yplus = sprite_baloon[i].getY()+texture_baloon_red.getWidth()-5;
							float yminus = sprite_baloon[i].getY();
							
							if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus	&& pSceneTouchEvent.getX() >= xminus)
							{
								// Tapping the level color or pink loses a life and costs 10
								// points, floored at zero: 14 becomes 4 and 7 becomes 0. Any other
								// color earns 1 point and plays the explosion sound.
								if(i==level_color_num || i==4)
								{
									 if(shootcount>10)
									 {		 
										 shootcount =	 shootcount-10;
									 }
									 else
									 {
										 shootcount =	 shootcount-shootcount;
									 }		 
							
									 
									 lifecount = lifecount+1;
									 
									 Log.d("Life Count =====>"," = "+lifecount);
									 // checklife runs inside the lock, so its heart hiding and
									 // game-over steps never interleave with a mover's life loss.
									 checklife();
								}
								else
								{
									shootcount = shootcount+1;
									mExplosionSound.play();
								}
								 // The score text is refreshed after either branch, and the tapped
								 // sprite is hidden whatever its color.
								 fpsText.setText("SCORE : " + shootcount);
								sprite_baloon[i].setVisible(false);
								
							}
						}
					}
					
					// Column 2 uses the same hit box and scoring as column 1.
					for(int i=0;i<8;i++)
					{
						if(sprite_baloon2[i].isVisible() && sprite_baloon2[i].getParent() != null)
						{
							float xplus = sprite_baloon2[i].getX()+texture_baloon_red.getWidth()-5;
							float xminus = sprite_baloon2[i].getX();
							float yplus = sprite_baloon2[i].getY()+texture_baloon_red.getWidth()-5;
							float yminus = sprite_baloon2[i].getY();
							
							if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus	&& pSceneTouchEvent.getX() >= xminus)
							{
								if(i==level_color_num || i==4)
								{
									 if(shootcount>10)
									 {		 
										 shootcount =	 shootcount-10;
									 }
									 else
									 {
										 shootcount =	 shootcount-shootcount;
									 }		 
							
									 
									 lifecount = lifecount+1;
									 
									 Log.d("Life Count =====>"," = "+lifecount);
									 checklife();
								}
								else
								{
									shootcount = shootcount+1;
									mExplosionSound.play();
								}
								 fpsText.setText("SCORE : " + shootcount);
								sprite_baloon2[i].setVisible(false);
								
							}
						}
					}
					
					// Column 3, same rules.
					for(int i=0;i<8;i++)
					{
						if(sprite_baloon3[i].isVisible() && sprite_baloon3[i].getParent() != null)
						{
							float xplus = sprite_baloon3[i].getX()+texture_baloon_red.getWidth()-5;
							float xminus = sprite_baloon3[i].getX();
							float yplus = sprite_baloon3[i].getY()+texture_baloon_red.getWidth()-5;
							float yminus = sprite_baloon3[i].getY();
							
							if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus	&& pSceneTouchEvent.getX() >= xminus)
							{
								if(i==level_color_num || i==4)
								{
									 if(shootcount>10)
									 {		 
										 shootcount =	 shootcount-10;
									 }
									 else
									 {
										 shootcount =	 shootcount-shootcount;
									 }		 
							
									 
									 lifecount = lifecount+1;
									 
									 Log.d("Life Count =====>"," = "+lifecount);
									 checklife();
								}
								else
								{
									shootcount = shootcount+1;
									mExplosionSound.play();
								}
								 fpsText.setText("SCORE : " + shootcount);
								sprite_baloon3[i].setVisible(false);
								
							}
						}
					}
					
					// Column 4, same rules.
					for(int i=0;i<8;i++)
					{
						if(sprite_baloon4[i].isVisible() && sprite_baloon4[i].getParent() != null)
						{
							float xplus = sprite_baloon4[i].getX()+texture_baloon_red.getWidth()-5;
							float xminus = sprite_baloon4[i].getX();
							float yplus = sprite_baloon4[i].getY()+texture_baloon_red.getWidth()-5;
							float yminus = sprite_baloon4[i].getY();
							
							if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus	&& pSceneTouchEvent.getX() >= xminus)
							{
								if(i==level_color_num || i==4)
								{
									 if(shootcount>10)
									 {		 
										 shootcount =	 shootcount-10;
									 }
									 else
									 {
										 shootcount =	 shootcount-shootcount;
									 }		 
							
									 
									 lifecount = lifecount+1;
									 
									 Log.d("Life Count =====>"," = "+lifecount);
									 checklife();
								}
								else
								{
									shootcount = shootcount+1;
									mExplosionSound.play();
								}
								 fpsText.setText("SCORE : " + shootcount);
								sprite_baloon4[i].setVisible(false);
								
							}
						}
					}
					
					// Column 5, same rules.
					for(int i=0;i<8;i++)
					{
						if(sprite_baloon5[i].isVisible() && sprite_baloon5[i].getParent() != null)
						{
							float xplus = sprite_baloon5[i].getX()+texture_baloon_red.getWidth()-5;
							float xminus = sprite_baloon5[i].getX();
							float yplus = sprite_baloon5[i].getY()+texture_baloon_red.getWidth()-5;
							float yminus = sprite_baloon5[i].getY();
							
							if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus	&& pSceneTouchEvent.getX() >= xminus)
							{
								if(i==level_color_num || i==4)
								{
									 if(shootcount>10)
									 {		 
										 shootcount =	 shootcount-10;
									 }
									 else
									 {
										 shootcount =	 shootcount-shootcount;
									 }		 
							
									 
									 lifecount = lifecount+1;
									 
									 Log.d("Life Count =====>"," = "+lifecount);
									 checklife();
								}
								else
								{
									shootcount = shootcount+1;
									mExplosionSound.play();
								}
								 fpsText.setText("SCORE : " + shootcount);
								sprite_baloon5[i].setVisible(false);
								
							}
						}
					}
					
					// Column 6, same rules.
					for(int i=0;i<8;i++)
					{
						if(sprite_baloon6[i].isVisible() && sprite_baloon6[i].getParent() != null)
						{
							float xplus = sprite_baloon6[i].getX()+texture_baloon_red.getWidth()-5;
							float xminus = sprite_baloon6[i].getX();
							float yplus = sprite_baloon6[i].getY()+texture_baloon_red.getWidth()-5;
							float yminus = sprite_baloon6[i].getY();
							
							if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus	&& pSceneTouchEvent.getX() >= xminus)
							{
								if(i==level_color_num || i==4)
								{
									 if(shootcount>10)
									 {		 
										 shootcount =	 shootcount-10;
									 }
									 else
									 {
										 shootcount =	 shootcount-shootcount;
									 }		 
							
									 
									 lifecount = lifecount+1;
									 
									 Log.d("Life Count =====>"," = "+lifecount);
									 checklife();
								}
								else
								{
									shootcount = shootcount+1;
									mExplosionSound.play();
								}
								 fpsText.setText("SCORE : " + shootcount);
								sprite_baloon6[i].setVisible(false);
								
							}
						}
					}
					
					// Column 7, same rules.
					for(int i=0;i<8;i++)
					{
						if(sprite_baloon7[i].isVisible() && sprite_baloon7[i].getParent() != null)
						{
							float xplus = sprite_baloon7[i].getX()+texture_baloon_red.getWidth()-5;
							float xminus = sprite_baloon7[i].getX();
							float yplus = sprite_baloon7[i].getY()+texture_baloon_red.getWidth()-5;
							float yminus = sprite_baloon7[i].getY();
							
							if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus	&& pSceneTouchEvent.getX() >= xminus)
							{
								if(i==level_color_num || i==4)
								{
									 if(shootcount>10)
									 {		 
										 shootcount =	 shootcount-10;
									 }
									 else
									 {
										 shootcount =	 shootcount-shootcount;
									 }		 
							
									 
									 lifecount = lifecount+1;
									 
									 Log.d("Life Count =====>"," = "+lifecount);
									 checklife();
								}
								else
								{
									shootcount = shootcount+1;
									mExplosionSound.play();
								}
								 fpsText.setText("SCORE : " + shootcount);
								sprite_baloon7[i].setVisible(false);
								
							}
						}
					}
					
					// Column 8, same rules.
					for(int i=0;i<8;i++)
					{
						if(sprite_baloon8[i].isVisible() && sprite_baloon8[i].getParent() != null)
						{
							float xplus = sprite_baloon8[i].getX()+texture_baloon_red.getWidth()-5;
							float xminus = sprite_baloon8[i].getX();
							float yplus = sprite_baloon8[i].getY()+texture_baloon_red.getWidth()-5;
							float yminus = sprite_baloon8[i].getY();
							
							if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus	&& pSceneTouchEvent.getX() >= xminus)
							{
								if(i==level_color_num || i==4)
								{
									 if(shootcount>10)
									 {		 
										 shootcount =	 shootcount-10;
									 }
									 else
									 {
										 shootcount =	 shootcount-shootcount;
									 }		 
							
									 
									 lifecount = lifecount+1;
									 
									 Log.d("Life Count =====>"," = "+lifecount);
									 checklife();
								}
								else
								{
									shootcount = shootcount+1;
									mExplosionSound.play();
								}
								 fpsText.setText("SCORE : " + shootcount);
								sprite_baloon8[i].setVisible(false);
								
							}
						}
					}
					
					
					
					
					// The score button's hit area runs from x + 5 to x + 60 and from y to y + 60;
					// with the button at (350, 220), that is x 355 to 410 and y 220 to 280.
					if(scorebutton.isVisible())
					{
						float xplus = scorebutton.getX()+60;
						float xminus = scorebutton.getX()+5;
						float yplus = scorebutton.getY()+60;
						float yminus = scorebutton.getY();
						
						if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus	&& pSceneTouchEvent.getX() >= xminus)
						{
							scorebutton.setVisible(false);
							// The score goes through the static showscore.finalcount, which the
							// next activity reads, and this activity finishes after starting it.
							showscore.finalcount = shootcount;
							
							
							BalloonAndEngine_Level_Blue_Pink.this.startActivity(new Intent(BalloonAndEngine_Level_Blue_Pink.this,showscore.class));
							
							finish();
							return true;
						}
					}
					
				}
				// Every other event, including moves, releases and taps that hit nothing, is also
				// reported as handled.
				return true;
			}
		});

		return scene;
	}
	
	
	/**
	 * Picks one of the eight sprites uniformly with a new Random and records its index in
	 * random_num1, so the mover can later tell whether this balloon's color costs a life. The pick
	 * can be the same sprite again.
	 */
	public Sprite random_sprite1()
	{
		random_num1 = new Random().nextInt(8);
		
		return sprite_baloon[random_num1];
	}
	
	/**
	 * Same as random_sprite1, for column 2, recording the index in random_num2.
	 */
	public Sprite random_sprite2()
	{
		random_num2 = new Random().nextInt(8);
		
		return sprite_baloon2[random_num2];
	}

	/**
	 * Column 3, recording the index in random_num3.
	 */
	public Sprite random_sprite3()
	{
		random_num3 = new Random().nextInt(8);
		
		return sprite_baloon3[random_num3];
	}
	
	/**
	 * Column 4, recording the index in random_num4.
	 */
	public Sprite random_sprite4()
	{
		random_num4 = new Random().nextInt(8);
		
		return sprite_baloon4[random_num4];
	}
	
	/**
	 * Column 5, recording the index in random_num5.
	 */
	public Sprite random_sprite5()
	{
		random_num5 = new Random().nextInt(8);
		
		return sprite_baloon5[random_num5];
	}
	
	/**
	 * Column 6, recording the index in random_num6.
	 */
	public Sprite random_sprite6()
	{
		random_num6 = new Random().nextInt(8);
		
		return sprite_baloon6[random_num6];
	}
	

	/**
	 * Column 7, recording the index in random_num7.
	 */
	public Sprite random_sprite7()
	{
		random_num7 = new Random().nextInt(8);
		
		return sprite_baloon7[random_num7];
	}

	/**
	 * Column 8, recording the index in random_num8.
	 */
	public Sprite random_sprite8()
	{
		random_num8 = new Random().nextInt(8);
		
		return sprite_baloon8[random_num8];
	}
	@Override
	public void onLoadComplete()
	{

	}

	/**
	 * Setting current to end makes every column loop fail its condition on its next pass, so the
	 * threads stop after the activity is destroyed.
	 */
	@Override
	protected void onDestroy()
	{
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
	 * Called after lifecount has been raised, while the caller holds the activity lock, from both
	 * the touch listener and the movers. A count of 1 or 2 hides one heart and plays the loss
	 * sound; 3 ends the game; any higher count matches no branch, so the game-over steps are not
	 * repeated.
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
			
			// Game over: current is set to end so every mover loop exits, and all 64 balloons are
			// hidden so taps no longer score; after that, the score button is the only thing the
			// touch listener can react to.
			if(lifecount == 3)
			{
				// Show the ad, if one is loaded.
				showInterstitial();
				
				sprite_heart.setVisible(false);
				current = end;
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
				return;
			}
		
			
		
	}
	
	/**
	 * Ends the level once the deadline passes. Because current is set to end before anything else,
	 * this runs only once, even though every Handler message calls it; for example, with end at
	 * start + 120000, the first message handled after that moment fires it, and later calls see
	 * current == end and do nothing.
	 */
	public void checkEnd() 
	{
		if (System.currentTimeMillis() > end && current < end) 
		{
			current = end;
			// Show the ad, if one is loaded.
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
			return;
		}
	}
	
	/**
	 * Drives column 1, at x 10. s1 is the column's current sprite; run sleeps 25 ms per pass and
	 * posts a message, and the Handler moves s1 up one unit. Rising from 470 to 15, 455 units,
	 * therefore takes at least about 455 × 25 ms ≈ 11.4 s.
	 */
	public class movefirst implements Runnable
	{
		Sprite s1;
		
		public movefirst(Sprite spr)
		{
			s1 = spr;
			// The sprite is already at (10, 470) from onLoadScene, so the constructor only
			// attaches it.
			scene.attachChild(this.s1);
			
		}
		@Override
		public void run()
		{
			// Called once before the loop, so a mover started after the deadline ends the level at
			// once.
			checkEnd();
			// The recycle step below fires at y ≤ 15, before y can drop to 10, so in play the loop
			// normally stops only through current or the clock.
			while ((this.s1.getY()>10) && (current<end) && (System.currentTimeMillis()<end))
			{
				try
				{		
					
					// A balloon is recycled when it reaches the top, or when the touch listener
					// has hidden it.
					if((this.s1.getY()<=15) || (!this.s1.isVisible()))
					{	
						
						Log.d("Thread is....","Running.............");
						// Only a balloon still visible at the top, and not of the level color or
						// pink, costs a life; random_num1 holds its index. Popped balloons are
						// hidden and cost nothing.
						if((this.s1.isVisible()) && (random_num1!=level_color_num) && (random_num1!=4))
						synchronized(BalloonAndEngine_Level_Blue_Pink.this)
						{
							lifecount = lifecount+1;
							 
							Log.d("Life Count =====>"," = "+lifecount);
							checklife();
						}
						// If that life loss ended the game, the loop exits before swapping in a
						// new balloon.
						if (current >= end) break;
						// The retiring sprite is sent back to the start and reset, so that it is
						// ready if a later random pick chooses it again.
						this.s1.setPosition(10,470);
						this.s1.clearEntityModifiers();
						this.s1.reset();
						
						// swapBalloon detaches the old sprite before it attaches the pick, which
						// keeps one balloon per column in the scene, even when the pick returns
						// the same sprite again.
						final Sprite oldsprite = this.s1;
						
						
						// The pick also updates random_num1, so the next top-of-column check
						// judges the new balloon's color.
						final Sprite newsprite = random_sprite1();
						this.s1 = newsprite;
						
						swapBalloon(oldsprite, this.s1);
						this.s1.setPosition(10,470);
					}
						// The sleep sets this column's speed; the move itself happens on the
						// Handler's thread, not here.
						Thread.sleep(25);
						handler.sendMessage(handler.obtainMessage());
				}
				catch (Exception e)
				{ 
					// Any exception is logged, and the loop continues with its next pass.
					Log.d("Error=============>", e.toString());
				}
		    }
			
			
		}
		 /**
		  * The Handler is bound to the looper of the thread that built this mover, so
		  * handleMessage runs there. It reads s1 when the message is handled, so after a swap it
		  * moves the new sprite.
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
	 * Drives column 2, at x 90, in the same way as movefirst, with random_num2 and a 15 ms sleep;
	 * the fastest column, taking at least about 455 × 15 ms ≈ 6.8 s per balloon.
	 */
	public class movesecond implements Runnable
	{
		Sprite s2;
		
		public movesecond(Sprite spr)
		{
			s2 = spr;
				s2.setPosition(90,470);
				scene.attachChild(this.s2);
			
		}
		@Override
		public void run()
		{
			checkEnd();
			while ((this.s2.getY()>10) && (current<end) && (System.currentTimeMillis()<end))
			{
				try
				{		
					
					if((this.s2.getY()<=15) || (!this.s2.isVisible()))
					{	
						
						// Same life rule as column 1: a visible balloon at the top costs a life
						// unless random_num2 marks it as the level color or pink.
						if((this.s2.isVisible()) && (random_num2!=level_color_num) && (random_num2!=4))
						synchronized(BalloonAndEngine_Level_Blue_Pink.this)
						{
							lifecount = lifecount+1;
							 
							Log.d("Life Count =====>"," = "+lifecount);
							checklife();
						}
						if (current >= end) break;
						s2.setPosition(90,470);
						this.s2.clearEntityModifiers();
						this.s2.reset();
						
						final Sprite oldsprite = this.s2;
						
						
						final Sprite newsprite = random_sprite2();
						this.s2 = newsprite;
						
						swapBalloon(oldsprite, this.s2);
						this.s2.setPosition(90,470);
						
					
					}
					Thread.sleep(15);
					handler.sendMessage(handler.obtainMessage());
					
					
					
				}
				catch (Exception e)
				{ 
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
	
	/**
	 * Drives column 3, at x 180, in the same way as movefirst, with random_num3 and a 23 ms sleep,
	 * about 10.5 s per balloon at least.
	 */
	public class movethird implements Runnable
	{
		Sprite s3;
		
		public movethird(Sprite spr)
		{
			s3 = spr;
			s3.setPosition(180,470);
				scene.attachChild(this.s3);
			
		}
		@Override
		public void run()
		{
			checkEnd();
			while ((this.s3.getY()>10 )&& (current<end) && (System.currentTimeMillis()<end))
			{
				try
				{		
					
					if((this.s3.getY()<=15) || (!this.s3.isVisible()))
					{	
						
						if((this.s3.isVisible()) && (random_num3!=level_color_num) && (random_num3!=4))
						synchronized(BalloonAndEngine_Level_Blue_Pink.this)
						{
							lifecount = lifecount+1;
							 
							Log.d("Life Count =====>"," = "+lifecount);
							checklife();
						}
						if (current >= end) break;
						s3.setPosition(180,470);
						this.s3.clearEntityModifiers();
						this.s3.reset();
						
						final Sprite oldsprite = this.s3;
						
						
						final Sprite newsprite = random_sprite3();
						this.s3 = newsprite;
						
						swapBalloon(oldsprite, this.s3);
						this.s3.setPosition(180,470);
						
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
	
	/**
	 * Drives column 4, at x 270, in the same way as movefirst, with random_num4 and a 16 ms sleep,
	 * about 7.3 s per balloon at least.
	 */
	public class movefourth implements Runnable
	{
		Sprite s4;
		
		public movefourth(Sprite spr)
		{
			s4 = spr;
			s4.setPosition(270,470);
				scene.attachChild(this.s4);
			
		}
		@Override
		public void run()
		{
			checkEnd();
			while ((this.s4.getY()>10) && (current<end) && (System.currentTimeMillis()<end))
			{
				try
				{		
					
					if((this.s4.getY()<=15) || (!this.s4.isVisible()))
					{
						if((this.s4.isVisible()) && (random_num4!=level_color_num) && (random_num4!=4))
						synchronized(BalloonAndEngine_Level_Blue_Pink.this)
						{
							lifecount = lifecount+1;
							 
							Log.d("Life Count =====>"," = "+lifecount);
							checklife();
						}
						if (current >= end) break;
						this.s4.setPosition(270,470);
						this.s4.clearEntityModifiers();
						this.s4.reset();
						
						final Sprite oldsprite = this.s4;
						
						
						final Sprite newsprite = random_sprite4();
						this.s4 = newsprite;
						
						swapBalloon(oldsprite, this.s4);
						this.s4.setPosition(270,470);
						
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
	
	/**
	 * Drives column 5, at x 360, in the same way as movefirst, with random_num5 and a 17 ms sleep,
	 * about 7.7 s per balloon at least.
	 */
	public class movefifth implements Runnable
	{
		Sprite s5;
		
		public movefifth(Sprite spr)
		{
			s5 = spr;
			
			s5.setPosition(360,470);
				scene.attachChild(this.s5);
			
		}
		@Override
		public void run()
		{
			checkEnd();
			while ((this.s5.getY()>10)&& (current<end) && (System.currentTimeMillis()<end))
			{
				try
				{		
					
					if((this.s5.getY()<=15) || (!this.s5.isVisible()))
					{
						
						if((this.s5.isVisible()) && (random_num5!=level_color_num) && (random_num5!=4))
						synchronized(BalloonAndEngine_Level_Blue_Pink.this)
						{
							lifecount = lifecount+1;
							 
							Log.d("Life Count =====>"," = "+lifecount);
							checklife();
						}
						if (current >= end) break;
						this.s5.setPosition(360,470);
						this.s5.clearEntityModifiers();
						this.s5.reset();
						
						final Sprite oldsprite = this.s5;
						
						
						final Sprite newsprite = random_sprite5();
						this.s5 = newsprite;
						
						swapBalloon(oldsprite, this.s5);
						this.s5.setPosition(360,470);
						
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
	
	/**
	 * Drives column 6, at x 450, in the same way as movefirst, with random_num6 and a 24 ms sleep,
	 * about 10.9 s per balloon at least.
	 */
	public class movesixth implements Runnable
	{
		Sprite s6;
		
		public movesixth(Sprite spr)
		{
			s6 = spr;
			
			s6.setPosition(450,470);
				scene.attachChild(this.s6);
			
		}
		@Override
		public void run()
		{
			checkEnd();
			while ((this.s6.getY()>10) && (current<end) && (System.currentTimeMillis()<end))
			{
				try
				{		
					
					if((this.s6.getY()<=15) || (!this.s6.isVisible()))
					{
					
						if((this.s6.isVisible()) && (random_num6!=level_color_num) && (random_num6!=4))
						synchronized(BalloonAndEngine_Level_Blue_Pink.this)
						{
							lifecount = lifecount+1;
							 
							Log.d("Life Count =====>"," = "+lifecount);
							checklife();
						}
						if (current >= end) break;
						
						this.s6.setPosition(450,470);
						this.s6.clearEntityModifiers();
						this.s6.reset();
						
						final Sprite oldsprite = this.s6;
						
						
						final Sprite newsprite = random_sprite6();
						this.s6 = newsprite;
						
						swapBalloon(oldsprite, this.s6);
						this.s6.setPosition(450,470);
							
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
	
	/**
	 * Drives column 7, with random_num7 and a 24 ms sleep; its constructor places the sprite at x
	 * 540, and each new sprite is placed at x 540 after the swap.
	 */
	public class moveseventh implements Runnable
	{
		Sprite s7;
		
		public moveseventh(Sprite spr)
		{
			s7 = spr;
			
			s7.setPosition(540,470);
				scene.attachChild(this.s7);
			
		}
		@Override
		public void run()
		{
			checkEnd();
			while ((this.s7.getY()>10) && (current<end) && (System.currentTimeMillis()<end))
			{
				try
				{		
					
					if((this.s7.getY()<=15) || (!this.s7.isVisible()))
					{
						if((this.s7.isVisible()) && (random_num7!=level_color_num) && (random_num7!=4))
						synchronized(BalloonAndEngine_Level_Blue_Pink.this)
						{
							lifecount = lifecount+1;
							 
							Log.d("Life Count =====>"," = "+lifecount);
							checklife();
						}
						if (current >= end) break;
						this.s7.setPosition(450,470);
						this.s7.clearEntityModifiers();
						this.s7.reset();
						
						final Sprite oldsprite = this.s7;
						
						
						final Sprite newsprite = random_sprite7();
						this.s7 = newsprite;
						
						swapBalloon(oldsprite, this.s7);
						this.s7.setPosition(540,470);
						
					}
					Thread.sleep(24);
					handler.sendMessage(handler.obtainMessage());
					
				}
				catch (Exception e){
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
	
	/**
	 * Drives column 8, at x 630, in the same way as movefirst, with random_num8 and a 23 ms sleep,
	 * about 10.5 s per balloon at least.
	 */
	public class moveeightth implements Runnable
	{
		Sprite s8;
		
		public moveeightth(Sprite spr)
		{
			s8 = spr;
			
			s8.setPosition(630,470);
				scene.attachChild(this.s8);
			
		}
		@Override
		public void run()
		{
			checkEnd();
			while ((this.s8.getY()>10) && (current<end) && (System.currentTimeMillis()<end))
			{
				
				try
				{		
					
					if((this.s8.getY()<=15) || (!this.s8.isVisible()))
					{
						
						if((this.s8.isVisible()) && (random_num8!=level_color_num) && (random_num8!=4))
						synchronized(BalloonAndEngine_Level_Blue_Pink.this)
						{
							lifecount = lifecount+1;
							 
							Log.d("Life Count =====>"," = "+lifecount);
							checklife();
						}
						if (current >= end) break;
						this.s8.setPosition(630,470);
						this.s8.clearEntityModifiers();
						this.s8.reset();
						
						final Sprite oldsprite = this.s8;
						
						
						final Sprite newsprite = random_sprite8();
						this.s8 = newsprite;
						
						swapBalloon(oldsprite, this.s8);
						this.s8.setPosition(630,470);
						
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
		 Handler handler = new Handler() 
		 {
			   @Override
			   public void handleMessage(Message msg)
			   {
				   s8.setPosition(s8.getX(), s8.getY()-1);
				   checkEnd();
			   }
		};
		
	}
	
	// The back key ends the level and closes the activity.
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Setting current to end before finish stops the column loops, as game over does;
		// showInterstitial posts its work to the UI thread, so it does not block this key handler.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showInterstitial();
			current = end;

			// Stop the music, if it's playing.
			if (mMusic.isPlaying())
				mMusic.stop();

			finish();
		}
		// Only back is reported as handled; other keys, such as volume, reach the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
	
	// Load an ad specified by the ad unit ID.
		public void loadInterstitial() {
			// Initiate a generic request to load it with an ad.
			AdRequest adRequest = new AdRequest.Builder().addTestDevice(
					AdRequest.DEVICE_ID_EMULATOR).addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE").build();
			// Called once, from onLoadResources; the request marks the emulator and the given
			// hashed id as test devices.
			interstitialAd.loadAd(adRequest);
		}

		// Shows the interstitial if it has finished loading.
		public void showInterstitial() {
			// Posted to the UI thread because callers include the touch listener and the column
			// Handlers. If the ad has not loaded, only a log line is written, and no new load is
			// requested.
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
		 * Maps the four known load-failure codes to short text for the log; any other code gives
		 * an empty string.
		 */
		private String getErrorReason(int errorCode) {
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
