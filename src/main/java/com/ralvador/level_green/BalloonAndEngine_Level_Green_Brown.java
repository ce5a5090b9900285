/*
 * Runs one timed balloon-popping level on AndEngine: eight lanes across a 720x480 landscape scene
 * each send one balloon at a time up from the bottom, picked at random from eight colours. Each
 * lane is a Runnable on its own thread that sleeps a few milliseconds and posts a message to a
 * Handler, which lifts the lane's current balloon by one unit and calls checkEnd; at the top, or
 * once popped, the balloon is swapped for a new random one on the engine's update thread. A touch
 * on a balloon adds a point, but a touch on the level colour or brown, or an allowed colour
 * escaping at the top, costs a life, and touches on forbidden colours also take 10 points. Three
 * lost lives (checklife), the two-minute limit (checkEnd) or the back key set current to end,
 * which stops every lane loop; the first two also hide the balloons and show a score button that
 * hands shootcount to showscore. Life and score changes are made while holding the activity's
 * monitor, which the touch handler and the lane threads share.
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

public class BalloonAndEngine_Level_Green_Brown extends BaseGameActivity
{
	/**
	 * Tag for the ad listener's and showInterstitial's log lines.
	 */
	private static final String LOG_TAG = "InterstitialSample";

	// Your ad unit id. Replace with your actual ad unit id.
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	// The ad.
	private InterstitialAd interstitialAd;
	/**
	 * Fixed 720x480 view that the resolution policy scales to the screen; all sprite coordinates
	 * below are in these units, and balloons start near y 470 and rise by decreasing y.
	 */
	private Camera mCamera;
	private static final int CAMERA_WIDTH = 720; 
	private static final int CAMERA_HEIGHT = 480;
	
	/**
	 * Index in each lane's sprite array of the level colour the player must not touch; 3 is the
	 * green region. Brown, index 2, is forbidden too and is tested as a literal next to this field
	 * in the touch handler and in every lane.
	 */
	private int level_color_num= 3;
	/**
	 * Used only in the opening toast; it must name the colour that level_color_num indexes.
	 */
	private String level_color_name = "Green";
	/**
	 * Three life markers; checklife hides them from the lowest one (heart3 at y 130) upward as
	 * lifecount goes 1, 2, 3.
	 */
	private Sprite sprite_background,sprite_heart,sprite_heart2,sprite_heart3;
	private BitmapTextureAtlas texture_background,texture_heart;
	public TextureRegion textureRegion_background,textureRegion_heart;

	/**
	 * Each balloon colour has its own 64x64 atlas and region; the touch handler sizes every hit
	 * box from texture_baloon_red's width, which fits all colours because all eight atlases share
	 * that size.
	 */
	private BitmapTextureAtlas texture_baloon_acqua;
	public TextureRegion  textureRegion_baloon_acqua;

	private BitmapTextureAtlas texture_baloon_blue;
	public TextureRegion  textureRegion_baloon_blue;

	private BitmapTextureAtlas texture_baloon_brown;
	public TextureRegion  textureRegion_baloon_brown;

	private BitmapTextureAtlas texture_baloon_green;
	public TextureRegion  textureRegion_baloon_green;

	private BitmapTextureAtlas texture_baloon_pink;
	public TextureRegion  textureRegion_baloon_pink;

	private BitmapTextureAtlas texture_baloon_purple;
	public TextureRegion  textureRegion_baloon_purple;

	private BitmapTextureAtlas texture_baloon_red;
	public TextureRegion  textureRegion_baloon_red;

	private BitmapTextureAtlas texture_baloon_yellow;
	public TextureRegion  textureRegion_baloon_yellow;
	
	
	/**
	 * Built in onLoadScene; the lane constructors attach to it, so no lane may be constructed
	 * before it exists.
	 */
	private Scene scene;
	/**
	 * Bold white 20-unit font for the score text, uploaded in onLoadResources.
	 */
	private Font mFont;
	private Texture mFontTexture;
	/**
	 * Per lane, the index of the colour currently flying there, written by random_spriteN. The
	 * starting values must match the sprites onLoadScene hands to each lane (0,3,2,3,2,4,3,2),
	 * because the escape check reads these to decide whether a life is lost.
	 */
	int random_num1=0,random_num2=3,random_num3=2,
			random_num4=3,random_num5=2,random_num6=4,random_num7=3,random_num8=2;
	/**
	 * lifecount counts lives lost, with the game over at 3; shootcount is the score shown on
	 * screen and passed to showscore.
	 */
	int lifecount =0,shootcount=0,x,y;
	
	/**
	 * Taken when the activity object is constructed, so the two-minute window already runs while
	 * resources and the scene load. current is not updated as a clock: it keeps this value until a
	 * stop path sets it to end, and the lane loops and checkEnd read current < end as still
	 * playing.
	 */
	long start = System.currentTimeMillis();
	long current = System.currentTimeMillis();
	long end = start + 2 * 60 * 1000; // 2 minutes * 60 seconds * 1000 milliseconds
	
	/**
	 * One array per lane, each holding the same eight colours in the same order (0 acqua, 1 blue,
	 * 2 brown, 3 green, 4 pink, 5 purple, 6 red, 7 yellow). Only the sprite chosen by that lane's
	 * random_numN is attached to the scene; the touch handler skips the rest by checking
	 * getParent().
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
	 * Chosen by ringer mode in onLoadResources: mExplosionSound plays on a good pop, mLooserSound
	 * on the first two lost lives, and mStopSound when a game ends.
	 */
	private Music mMusic;
	private Sound mExplosionSound,mLooserSound,mStopSound;
	
	//Highscore Screen Variable
	private BitmapTextureAtlas scorebuttonTexture;
	/**
	 * Shown only once a game has ended; a tap on it opens the score screen.
	 */
	public TextureRegion scorebuttonTextureRegion;	
	private Sprite scorebutton;
	
	/**
	 * Called first by BaseGameActivity; builds a fullscreen landscape engine whose
	 * RatioResolutionPolicy keeps the 3:2 camera aspect, with music and sound enabled so the
	 * factories in onLoadResources have managers to load into.
	 */
	@Override
	public Engine onLoadEngine() {
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		 return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera).setNeedsMusic(true).setNeedsSound(true));
	}
	@Override
	public void onLoadComplete() {
	}
	/**
	 * Setting current to end fails the current < end test in every lane loop, so the lane threads
	 * stop after their current pass.
	 */
	@Override
	protected void onDestroy() {
		current = end;
		super.onDestroy();
	}
	/**
	 * Runs after onLoadEngine, so mEngine is set; it prepares the ad, audio, textures and font
	 * that onLoadScene uses. An audio IOException is only logged and loading goes on.
	 */
	@Override
	public void onLoadResources() 
	{
		// Create the interstitial.
		interstitialAd = new InterstitialAd(this);
		// The ad object is created once per activity, and loadInterstitial starts fetching at once
		// so an ad may be ready by the time a game ends.
		interstitialAd.setAdUnitId(AD_UNIT_ID);

		// Create ad request.
		loadInterstitial();

		// Set the ad listener.
		interstitialAd.setAdListener(new AdListener() {
			// Both callbacks only log; nothing is retried after a failure.
			@Override
			public void onAdLoaded() {
				Log.d(LOG_TAG,"onAdLoaded");
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				// getErrorReason turns the code into text, or into an empty string for codes it
				// does not list, so the log then reads onAdFailedToLoad ().
				String message = String.format("onAdFailedToLoad (%s)", getErrorReason(errorCode));
				Log.d(LOG_TAG,message);
			}
		});
		
		

		// Asset names below are relative to these folders, so baloon_red.png is read from gfx/ and
		// the sound files from mfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");

		
        AudioManager am;
        am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        
        // Silent and vibrate modes load the same file for every sound and a non-looping music
        // track that is not started here; only normal mode loads the distinct sounds and starts
        // looping background music.
        switch (am.getRingerMode()) 
        {
        case AudioManager.RINGER_MODE_SILENT:
            Log.i("MyApp","Silent mode"); 
            
            try{
				mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),this, "maun.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),this, "maun.mp3");
				
			
				MusicFactory.setAssetBasePath("mfx/");
				mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(),this, "maun.mp3");
				mMusic.setLooping(false);
					
	            
				}catch(IOException e){
					// On failure the rest of the sounds in this block are skipped, but the texture
					// loading below still runs.
					Log.d("Eroor IO", "e"+e);
				}
            break;
        case AudioManager.RINGER_MODE_VIBRATE:
            Log.i("MyApp","Vibrate mode");
            
            try{
				mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),this, "maun.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),this, "maun.mp3");
				
			
				MusicFactory.setAssetBasePath("mfx/");
				mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(),this, "maun.mp3");
				mMusic.setLooping(false);
					
	            
				}catch(IOException e){
					Log.d("Eroor IO", "e"+e);
				}
            break;
        case AudioManager.RINGER_MODE_NORMAL:
            Log.i("MyApp","Normal mode");
            
            
            try {
				mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),this,"slap_2.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),this,"looser.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),this,"shipbell.mp3");
				
			
				MusicFactory.setAssetBasePath("mfx/");
				mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this,"inside_scene_1.mp3");
				// Music plays only in normal mode; checkEnd, checklife and onKeyDown stop it if it
				// is playing.
				mMusic.setLooping(true);
				mMusic.play();
	            
				}catch(IOException e){
					Log.d("Eroor IO", "e"+e);
				}
            break;
        }
		
		
		
		// 1024x1024 atlas holding the background image at the atlas origin; loadTexture hands it
		// to the engine's texture manager for upload.
		texture_background = new BitmapTextureAtlas(1024,1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_background, this,"baloon_background.png",0,0);
		this.mEngine.getTextureManager().loadTexture(this.texture_background);

		// Each region fills its own atlas from (0,0), so region and atlas are both 64x64.
		texture_baloon_acqua = new BitmapTextureAtlas(64,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_acqua = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_acqua, this,"baloon_acqua.png",0,0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_acqua);

		texture_baloon_blue = new BitmapTextureAtlas(64,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_blue = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_blue, this,"baloon_blue.png",0,0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_blue);

		texture_baloon_brown = new BitmapTextureAtlas(64,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_brown = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_brown, this,"baloon_brown.png",0,0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_brown);

		texture_baloon_green = new BitmapTextureAtlas(64,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_green = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_green, this,"baloon_green.png",0,0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_green);

		texture_baloon_pink = new BitmapTextureAtlas(64,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_pink = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_pink, this,"baloon_pink.png",0,0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_pink);
		

		texture_baloon_purple = new BitmapTextureAtlas(64,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_purple = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_purple, this,"baloon_purple.png",0,0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_purple);

		texture_baloon_red = new BitmapTextureAtlas(64,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_red = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_red, this,"baloon_red.png",0,0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_red);

		texture_baloon_yellow = new BitmapTextureAtlas(64,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_yellow = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_yellow, this,"baloon_yellow.png",0,0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_yellow);
		
		
		// Hearts use plain BILINEAR, unlike the premultiplied alpha of the balloon atlases.
		texture_heart = new BitmapTextureAtlas(32, 32, TextureOptions.BILINEAR);
		textureRegion_heart = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_heart, this,"small_heart.png",0,0);
		this.mEngine.getTextureManager().loadTexture(this.texture_heart);
		
		
		
		// Load Text texture and create font
		this.mFontTexture = new BitmapTextureAtlas(128,128,TextureOptions.BILINEAR);
		// Glyphs are drawn into mFontTexture, so both the texture and the font have to be
		// registered with their managers before the text is shown.
		this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20f, true, Color.WHITE );
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);		
		this.mEngine.getFontManager().loadFont(this.mFont);
		
		
		//Code Loadsthe highscore button 
		
		this.scorebuttonTexture = new BitmapTextureAtlas(64,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The button's hit box in the touch handler uses fixed offsets of 5 to 60 units rather
		// than this atlas's size.
		this.scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(scorebuttonTexture, this,"score_button.png",0,0);
		this.mEngine.getTextureManager().loadTexture(this.scorebuttonTexture);	
	}

	/**
	 * Builds the scene once: background, three hearts, the hidden score button, the score text and
	 * 64 balloon sprites, then starts one thread per lane and installs the touch listener. Each
	 * lane attaches its first balloon in its constructor, which runs here on the calling thread.
	 */
	@Override
	public Scene onLoadScene()
	{		
		// Long toast naming the forbidden colours, here Don't Touch Green + Brown Balloons.
		Toast.makeText(getApplicationContext(), "Don't Touch "+level_color_name+" + Brown Balloons", Toast.LENGTH_LONG).show();
		
		// FPSLogger only logs the frame rate; it has no effect on play.
		this.mEngine.registerUpdateHandler(new FPSLogger());
		scene = new Scene();
		sprite_background = new Sprite(0,0,textureRegion_background);
		scene.attachChild(sprite_background);
		
		// Hearts stacked 40 units apart at the right edge, x 688.
		sprite_heart = new Sprite(688,50,textureRegion_heart);
		scene.attachChild(sprite_heart);
		sprite_heart2 = new Sprite(688,90,textureRegion_heart);
		scene.attachChild(sprite_heart2);
		sprite_heart3 = new Sprite(688,130,textureRegion_heart);
		scene.attachChild(sprite_heart3);
		
		// Attached now but hidden; checklife and checkEnd make it visible when a game ends.
		scorebutton = new Sprite(350,220,scorebuttonTextureRegion);
		scene.attachChild(scorebutton);
		scorebutton.setVisible(false);
		
		final String str_score =  "SCORE : XXXXX";
		// Text capacity is the length of the template SCORE : XXXXX, 13 characters, so the label
		// fits scores of up to five digits; the template is used only for its length.
		final ChangeableText fpsText = new ChangeableText(600,10,this.mFont,"SCORE : ", str_score.length());
		this.scene.attachChild(fpsText);
		
		// Every lane array is filled with all eight colours at that lane's start point (x, 470).
		// Lanes are 80 to 90 units apart and a hit box is 59 wide, so boxes in different lanes
		// never overlap.
		sprite_baloon[0] = new Sprite(10,470,textureRegion_baloon_acqua);
		sprite_baloon[1] = new Sprite(10,470,textureRegion_baloon_blue);
		sprite_baloon[2] = new Sprite(10,470,textureRegion_baloon_brown);
		sprite_baloon[3] = new Sprite(10,470,textureRegion_baloon_green);
		sprite_baloon[4] = new Sprite(10,470,textureRegion_baloon_pink);
		sprite_baloon[5] = new Sprite(10,470,textureRegion_baloon_purple);
		sprite_baloon[6] = new Sprite(10,470,textureRegion_baloon_red);
		sprite_baloon[7] = new Sprite(10,470,textureRegion_baloon_yellow);

		sprite_baloon2[0] = new Sprite(90,470,textureRegion_baloon_acqua);
		sprite_baloon2[1] = new Sprite(90,470,textureRegion_baloon_blue);
		sprite_baloon2[2] = new Sprite(90,470,textureRegion_baloon_brown);
		sprite_baloon2[3] = new Sprite(90,470,textureRegion_baloon_green);
		sprite_baloon2[4] = new Sprite(90,470,textureRegion_baloon_pink);
		sprite_baloon2[5] = new Sprite(90,470,textureRegion_baloon_purple);
		sprite_baloon2[6] = new Sprite(90,470,textureRegion_baloon_red);
		sprite_baloon2[7] = new Sprite(90,470,textureRegion_baloon_yellow);
		
		sprite_baloon3[0] = new Sprite(180,470,textureRegion_baloon_acqua);
		sprite_baloon3[1] = new Sprite(180,470,textureRegion_baloon_blue);
		sprite_baloon3[2] = new Sprite(180,470,textureRegion_baloon_brown);
		sprite_baloon3[3] = new Sprite(180,470,textureRegion_baloon_green);
		sprite_baloon3[4] = new Sprite(180,470,textureRegion_baloon_pink);
		sprite_baloon3[5] = new Sprite(180,470,textureRegion_baloon_purple);
		sprite_baloon3[6] = new Sprite(180,470,textureRegion_baloon_red);
		sprite_baloon3[7] = new Sprite(180,470,textureRegion_baloon_yellow);
		
		sprite_baloon4[0] = new Sprite(270,470,textureRegion_baloon_acqua);
		sprite_baloon4[1] = new Sprite(270,470,textureRegion_baloon_blue);
		sprite_baloon4[2] = new Sprite(270,470,textureRegion_baloon_brown);
		sprite_baloon4[3] = new Sprite(270,470,textureRegion_baloon_green);
		sprite_baloon4[4] = new Sprite(270,470,textureRegion_baloon_pink);
		sprite_baloon4[5] = new Sprite(270,470,textureRegion_baloon_purple);
		sprite_baloon4[6] = new Sprite(270,470,textureRegion_baloon_red);
		sprite_baloon4[7] = new Sprite(270,470,textureRegion_baloon_yellow);
		
		sprite_baloon5[0] = new Sprite(360,470,textureRegion_baloon_acqua);
		sprite_baloon5[1] = new Sprite(360,470,textureRegion_baloon_blue);
		sprite_baloon5[2] = new Sprite(360,470,textureRegion_baloon_brown);
		sprite_baloon5[3] = new Sprite(360,470,textureRegion_baloon_green);
		sprite_baloon5[4] = new Sprite(360,470,textureRegion_baloon_pink);
		sprite_baloon5[5] = new Sprite(360,470,textureRegion_baloon_purple);
		sprite_baloon5[6] = new Sprite(360,470,textureRegion_baloon_red);
		sprite_baloon5[7] = new Sprite(360,470,textureRegion_baloon_yellow);
		
		sprite_baloon6[0] = new Sprite(450,470,textureRegion_baloon_acqua);
		sprite_baloon6[1] = new Sprite(450,470,textureRegion_baloon_blue);
		sprite_baloon6[2] = new Sprite(450,470,textureRegion_baloon_brown);
		sprite_baloon6[3] = new Sprite(450,470,textureRegion_baloon_green);
		sprite_baloon6[4] = new Sprite(450,470,textureRegion_baloon_pink);
		sprite_baloon6[5] = new Sprite(450,470,textureRegion_baloon_purple);
		sprite_baloon6[6] = new Sprite(450,470,textureRegion_baloon_red);
		sprite_baloon6[7] = new Sprite(450,470,textureRegion_baloon_yellow);
		
		sprite_baloon7[0] = new Sprite(540,470,textureRegion_baloon_acqua);
		sprite_baloon7[1] = new Sprite(540,470,textureRegion_baloon_blue);
		sprite_baloon7[2] = new Sprite(540,470,textureRegion_baloon_brown);
		sprite_baloon7[3] = new Sprite(540,470,textureRegion_baloon_green);
		sprite_baloon7[4] = new Sprite(540,470,textureRegion_baloon_pink);
		sprite_baloon7[5] = new Sprite(540,470,textureRegion_baloon_purple);
		sprite_baloon7[6] = new Sprite(540,470,textureRegion_baloon_red);
		sprite_baloon7[7] = new Sprite(540,470,textureRegion_baloon_yellow);
		
		sprite_baloon8[0] = new Sprite(630,470,textureRegion_baloon_acqua);
		sprite_baloon8[1] = new Sprite(630,470,textureRegion_baloon_blue);
		sprite_baloon8[2] = new Sprite(630,470,textureRegion_baloon_brown);
		sprite_baloon8[3] = new Sprite(630,470,textureRegion_baloon_green);
		sprite_baloon8[4] = new Sprite(630,470,textureRegion_baloon_pink);
		sprite_baloon8[5] = new Sprite(630,470,textureRegion_baloon_purple);
		sprite_baloon8[6] = new Sprite(630,470,textureRegion_baloon_red);
		sprite_baloon8[7] = new Sprite(630,470,textureRegion_baloon_yellow);
		
		// Each lane starts with the sprite whose index its random_numN already holds, so the
		// escape check knows the colour from the first rise; the constructor attaches it and the
		// thread then drives it.
		new Thread(new movefirst(sprite_baloon[random_num1])).start();
		new Thread(new movesecond(sprite_baloon2[random_num2])).start();
		new Thread(new movethird(sprite_baloon3[random_num3])).start();
		new Thread(new movefourth(sprite_baloon4[random_num4])).start();
		new Thread(new movefifth(sprite_baloon5[random_num5])).start();
		new Thread(new movesixth(sprite_baloon6[random_num6])).start();
		new Thread(new moveseventh(sprite_baloon7[random_num7])).start();
		new Thread(new moveeightth(sprite_baloon8[random_num8])).start();
		
		// Touches and the lane threads run at the same time, so the whole handler runs under the
		// activity's monitor, the same lock the lanes take when an escape costs a life.
		scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener()
		{
			@Override
			public boolean onSceneTouchEvent(Scene pScene,TouchEvent pSceneTouchEvent) 
			{
			
					synchronized (BalloonAndEngine_Level_Green_Brown.this) {
					// Only finger-down counts, so a drag or a lift never pops a balloon or presses
					// the button.
					if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
					{
						for( int i=0;i<8;i++)
						{	
							// Only the attached sprite in a lane has a parent, so its siblings are
							// skipped. A popped balloon stays invisible until its lane swaps it
							// out, so it cannot be scored twice.
							if(sprite_baloon[i].isVisible() && sprite_baloon[i].getParent()!=null)
							{
							
								// The hit box runs from the sprite's top-left corner to 59 units
								// right and down (64 minus 5). Example: a balloon at (90, 300) is
								// hit by touches with x 90..149 and y 300..359. The atlas width
								// serves for the height as well because the atlas is square.
								float xplus = sprite_baloon[i].getX()+texture_baloon_red.getWidth()-5;
								float xminus = sprite_baloon[i].getX();
								
								float yplus = sprite_baloon[i].getY()+texture_baloon_red.getWidth()-5;
								float yminus = sprite_baloon[i].getY();
														
								
								if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus)
								{
									if(pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX() >=xminus)
									{
										
										// touching the level colour or brown costs points and a life
										if(i==level_color_num||i==2)
										{
											
											// The penalty floors at zero: a score of 14 becomes 4,
											// while 7 or exactly 10 become 0.
											if ((shootcount)> 10)
											{
												shootcount -=10;	
											}
											else
											{
												shootcount =0;
											}
											
											// checklife runs while this handler still holds the
											// monitor; on the third life it hides every balloon,
											// so the later lane loops in this same touch find
											// nothing visible to hit.
											lifecount++;
											Log.d("Life Count =====>", " = "+lifecount);
											checklife();
											
										}	
										else
										{
											// Any other colour scores one point and plays the pop
											// sound.
											shootcount++;
											mExplosionSound.play();
										}
																			
										// The score text is refreshed and the balloon hidden for
										// every hit, good or bad; the lane thread then sees it
										// invisible on its next pass and swaps in a new balloon
										// without costing a life.
										fpsText.setText("SCORE : "+shootcount);
										sprite_baloon[i].setVisible(false);
										
									}
								}
								
							}
							
									
						}
						
						// Lanes 2 to 8 repeat the same test on their own arrays, so a change to
						// the scoring rules has to be made in all eight loops.
						for( int i=0;i<8;i++)
						{	
							if(sprite_baloon2[i].isVisible() && sprite_baloon2[i].getParent()!=null)
							{
							
								float xplus = sprite_baloon2[i].getX()+texture_baloon_red.getWidth()-5;
								float xminus = sprite_baloon2[i].getX();
								
								float yplus = sprite_baloon2[i].getY()+texture_baloon_red.getWidth()-5;
								float yminus = sprite_baloon2[i].getY();
														
								
								if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus)
								{
									if(pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX() >=xminus)
									{
										
														
										if(i==level_color_num||i==2)
										{
											if ((shootcount)> 10)
											{
												shootcount -=10;	
											}
											else
											{
												shootcount =0;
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
																			
										fpsText.setText("SCORE : "+shootcount);	
										sprite_baloon2[i].setVisible(false);	
										
									}
								}
								
							}
							
									
						}	
						
						for( int i=0;i<8;i++)
						{	
							if(sprite_baloon3[i].isVisible() && sprite_baloon3[i].getParent()!=null)
							{
							
								float xplus = sprite_baloon3[i].getX()+texture_baloon_red.getWidth()-5;
								float xminus = sprite_baloon3[i].getX();
								
								float yplus = sprite_baloon3[i].getY()+texture_baloon_red.getWidth()-5;
								float yminus = sprite_baloon3[i].getY();
														
								
								if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus)
								{
									if(pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX() >=xminus)
									{
										
														
										if(i==level_color_num||i==2)
										{
											if ((shootcount)> 10)
											{
												shootcount -=10;	
											}
											else
											{
												shootcount =0;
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
																			
										fpsText.setText("SCORE : "+shootcount);	
										sprite_baloon3[i].setVisible(false);	
										
									}
								}
								
							}
							
									
						}
						
						for( int i=0;i<8;i++)
						{	
							if(sprite_baloon4[i].isVisible() && sprite_baloon4[i].getParent()!=null)
							{
							
								float xplus = sprite_baloon4[i].getX()+texture_baloon_red.getWidth()-5;
								float xminus = sprite_baloon4[i].getX();
								
								float yplus = sprite_baloon4[i].getY()+texture_baloon_red.getWidth()-5;
								float yminus = sprite_baloon4[i].getY();
														
								
								if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus)
								{
									if(pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX() >=xminus)
									{
										
														
										if(i==level_color_num||i==2)
										{
											if ((shootcount)> 10)
											{
												shootcount -=10;	
											}
											else
											{
												shootcount =0;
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
																			
										fpsText.setText("SCORE : "+shootcount);	
										sprite_baloon4[i].setVisible(false);	
										
									}
								}
								
							}
							
									
						}
						
						for( int i=0;i<8;i++)
						{	
							if(sprite_baloon5[i].isVisible() && sprite_baloon5[i].getParent()!=null)
							{
							
								float xplus = sprite_baloon5[i].getX()+texture_baloon_red.getWidth()-5;
								float xminus = sprite_baloon5[i].getX();
								
								float yplus = sprite_baloon5[i].getY()+texture_baloon_red.getWidth()-5;
								float yminus = sprite_baloon5[i].getY();
														
								
								if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus)
								{
									if(pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX() >=xminus)
									{
										
														
										if(i==level_color_num||i==2)
										{
											if ((shootcount)> 10)
											{
												shootcount -=10;	
											}
											else
											{
												shootcount =0;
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
																			
										fpsText.setText("SCORE : "+shootcount);	
										sprite_baloon5[i].setVisible(false);	
										
									}
								}
								
							}
							
									
						}
						
						for( int i=0;i<8;i++)
						{	
							if(sprite_baloon6[i].isVisible() && sprite_baloon6[i].getParent()!=null)
							{
							
								float xplus = sprite_baloon6[i].getX()+texture_baloon_red.getWidth()-5;
								float xminus = sprite_baloon6[i].getX();
								
								float yplus = sprite_baloon6[i].getY()+texture_baloon_red.getWidth()-5;
								float yminus = sprite_baloon6[i].getY();
														
								
								if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus)
								{
									if(pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX() >=xminus)
									{
										
														
										if(i==level_color_num||i==2)
										{
											if ((shootcount)> 10)
											{
												shootcount -=10;	
											}
											else
											{
												shootcount =0;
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
																			
										fpsText.setText("SCORE : "+shootcount);	
										sprite_baloon6[i].setVisible(false);	
										
									}
								}
								
							}
							
									
						}
						
						for( int i=0;i<8;i++)
						{	
							if(sprite_baloon7[i].isVisible() && sprite_baloon7[i].getParent()!=null)
							{
							
								float xplus = sprite_baloon7[i].getX()+texture_baloon_red.getWidth()-5;
								float xminus = sprite_baloon7[i].getX();
								
								float yplus = sprite_baloon7[i].getY()+texture_baloon_red.getWidth()-5;
								float yminus = sprite_baloon7[i].getY();
														
								
								if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus)
								{
									if(pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX() >=xminus)
									{
										
														
										if(i==level_color_num||i==2)
										{
											if ((shootcount)> 10)
											{
												shootcount -=10;	
											}
											else
											{
												shootcount =0;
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

										fpsText.setText("SCORE : "+shootcount);	
										sprite_baloon7[i].setVisible(false);	
										
									}
								}
								
							}
							
									
						}
						
						for( int i=0;i<8;i++)
						{	
							if(sprite_baloon8[i].isVisible() && sprite_baloon8[i].getParent()!=null)
							{
							
								float xplus = sprite_baloon8[i].getX()+texture_baloon_red.getWidth()-5;
								float xminus = sprite_baloon8[i].getX();
								
								float yplus = sprite_baloon8[i].getY()+texture_baloon_red.getWidth()-5;
								float yminus = sprite_baloon8[i].getY();
														
								
								if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus)
								{
									if(pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX() >=xminus)
									{
										
														
										if(i==level_color_num||i==2)
										{
											if ((shootcount)> 10)
											{
												shootcount -=10;	
											}
											else
											{
												shootcount =0;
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

										fpsText.setText("SCORE : "+shootcount);	
										sprite_baloon8[i].setVisible(false);	
										
									}
								}
								
							}
							
									
						}
						
						//Code of score Button
						if(scorebutton.isVisible())
						{							
							
							// The button's hit box is fixed: x from 5 to 60 and y from 0 to 60
							// past its corner, so at (350, 220) it takes touches with x 355..410
							// and y 220..280. It is tested only while visible, which is only after
							// a game has ended.
							float xplus = scorebutton.getX()+60;
							float xminus = scorebutton.getX()+5;
							
							float yplus = scorebutton.getY()+60;
							float yminus = scorebutton.getY();
													
							
							if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus)
							{
								if(pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX() >=xminus)
								{
																		
									
									scorebutton.setVisible(false);
									// The score travels through a static field on showscore, so it
									// is set before the activity starts; finish then takes this
									// level off the back stack.
									showscore.finalcount = shootcount;
									Intent i = new Intent(BalloonAndEngine_Level_Green_Brown.this,showscore.class );
									startActivity(i);
									finish();
									return true;
								}
							}
							
						}
									
				}
				
				}
				// Every touch is reported as consumed, whether or not it hit anything.
				return true;
			}
		});
		
		
		return scene;
	}

	

		/**
		 * Picks lane 1's next colour from 0..7 with a fresh Random, records it in random_num1 for
		 * the escape check, and returns that sprite. The sprite just removed can be picked again;
		 * swapBalloon copes with that because it detaches before it attaches.
		 */
		public Sprite random_sprite1(){
			  Random generator = new Random();
			  int num = 8;
			   random_num1 = generator.nextInt(num);
			   
			  return sprite_baloon[random_num1];
		}
		
		/**
		 * Works as random_sprite1 for lanes 2 to 8, each writing its own random_numN.
		 */
		public Sprite random_sprite2(){
			  Random generator = new Random();
			  int num = 8;
			  random_num2 = generator.nextInt(num);			   
			  return sprite_baloon2[random_num2];
		}
		
		public Sprite random_sprite3(){
			  Random generator = new Random();
			  int num = 8;
			  random_num3 = generator.nextInt(num);			   
			  return sprite_baloon3[random_num3];
		}
		
		public Sprite random_sprite4(){
			  Random generator = new Random();
			  int num = 8;
			  random_num4 = generator.nextInt(num);			   
			  return sprite_baloon4[random_num4];
		}
		
		public Sprite random_sprite5(){
			  Random generator = new Random();
			  int num = 8;
			  random_num5 = generator.nextInt(num);			   
			  return sprite_baloon5[random_num5];
		}
		
		public Sprite random_sprite6(){
			  Random generator = new Random();
			  int num = 8;
			  random_num6 = generator.nextInt(num);			   
			  return sprite_baloon6[random_num6];
		}
		
		public Sprite random_sprite7(){
			  Random generator = new Random();
			  int num = 8;
			  random_num7 = generator.nextInt(num);			   
			  return sprite_baloon7[random_num7];
		}
		
		public Sprite random_sprite8(){
			  Random generator = new Random();
			  int num = 8;
			  random_num8 = generator.nextInt(num);			   
			  return sprite_baloon8[random_num8];
		}
	
	
	 /**
	  * Lane 1 at x 10: run() loops on its own thread with one tick every 25 ms while handler moves
	  * s1. From y 470 the balloon reaches y 15 after 455 ticks and is replaced, so a rise takes at
	  * least about 11.4 s.
	  */
	 public class movefirst implements Runnable 
	    {
	    	/**
	    	 * The lane's current balloon; run() replaces it at each swap, and the handler always
	    	 * moves whichever sprite it holds at that moment.
	    	 */
	    	Sprite  s1;
	    	/**
	    	 * Attaches the first balloon, which onLoadScene already built at (10, 470); scene has
	    	 * to exist before this runs.
	    	 */
	    	public movefirst(Sprite newsprite) 
	        {
	        	s1 = newsprite;
	        	scene.attachChild(s1);
	        	
	        }
	    	
			@Override
			public void run() 
			{
				// Ends the game at once if the time limit passed before the thread started.
				checkEnd();
				
				// The loop runs until current or the clock reaches end; the y > 10 test ends it
				// only if the balloon passes the swap band at y 15 without being replaced.
				while(s1.getY()>10 && current < end && System.currentTimeMillis()< end) 
				{
					try{
						// balloon reached the top or was popped: swap in a new random one
						if((s1.getY()<=15) || !(s1.isVisible()))
						{
							Log.d("THread is....", "Running.............");
							// a balloon that should have been popped escaped
							if(s1.isVisible() &&(random_num1!=level_color_num) && random_num1!=2 )
							{							
								// A visible allowed colour at the top escaped, so one life is lost
								// under the same monitor the touch handler holds. A forbidden
								// colour reaching the top costs nothing, and a popped balloon is
								// invisible and so never counts here.
								synchronized (BalloonAndEngine_Level_Green_Brown.this) {
									lifecount++;
									Log.d("Life Count =====>", " = "+lifecount);
									checklife();
								}
							}
							// If that lost life ended the game, the lane stops at once instead of
							// sending out another balloon.
							if (current >= end) break;
							// The outgoing sprite is moved back to the start and cleared before it
							// is detached, because it stays in the array and a later random pick
							// may attach it again.
							s1.setPosition(10, 470);
							s1.clearEntityModifiers();
							s1.reset();
							final Sprite old1 = s1;
							final Sprite next1 = random_sprite1();
							// The swap is only queued for the update thread; this thread goes on
							// with next1 straight away, so s1 may hold a sprite that is not yet
							// attached until that task runs.
							swapBalloon(old1, next1);
							s1 = next1;
							s1.setPosition(10,470);
						}
						// The sleep sets the lane's speed: one message, and so one unit of rise,
						// per pass.
						Thread.sleep(25);					
						// Position changes go through handler instead of being made here, so they
						// run on the thread the handler was created on, the one that built this
						// lane in onLoadScene.
						handler.sendMessage(handler.obtainMessage());
					}catch( Exception e ){
						// An exception in a pass is logged and the loop carries on with the next
						// pass.
						Log.d("Error=============>", e.toString());
					}
				}
								
			}
			/**
			 * new Handler() binds to the Looper of the thread that built this lane. Each message
			 * lifts the current balloon by one unit and checks the time limit, so checkEnd runs
			 * once per tick per lane.
			 */
			Handler handler = new Handler() { 
				public void handleMessage(Message msg) 
				{
					
					s1.setPosition(s1.getX(), s1.getY()-1);
					checkEnd();
				}
			};	
	    }

	 /**
	  * Lane 2 at x 90 with one tick every 15 ms, the fastest lane: a 455-unit rise takes at least
	  * about 6.8 s. Otherwise it works like movefirst, using s2 and random_num2.
	  */
	 public class movesecond implements Runnable 
	    {
	    	Sprite  s2;
	    	public movesecond(Sprite newsprite) {
	        	
	        	s2 = newsprite;
	        	s2.setPosition(90, 470);
	        	scene.attachChild(s2);
	        }
			@Override
			public void run() 
			{
				checkEnd();
				while(s2.getY()>10 && current < end && System.currentTimeMillis()< end) 
				{
					try{
						if((s2.getY()<=15) || !(s2.isVisible()))
						{
							if(s2.isVisible() &&(random_num2!=level_color_num)&& random_num2!=2)
							{
								synchronized (BalloonAndEngine_Level_Green_Brown.this) {
								lifecount++;
								Log.d("Life Count =====>", " = "+lifecount);
								checklife();
								}
							}
							if (current >= end) break;
							
							
							s2.setPosition(90, 470);
							s2.clearEntityModifiers();					
							s2.reset();
							final Sprite old2 = s2;
							final Sprite next2 = random_sprite2();
							swapBalloon(old2, next2);
							s2 = next2;
							s2.setPosition(90,470);
						}
						
						Thread.sleep(15);					
						handler.sendMessage(handler.obtainMessage());
					}catch( Exception e ){ Log.d("Error=============>", e.toString()); }
				}
								
			}
			Handler handler = new Handler() { 
				public void handleMessage(Message msg) 
				{
					
					s2.setPosition(s2.getX(), s2.getY()-1);
					checkEnd();
				}
			};
	    }

	 /**
	  * Lane 3 at x 180 with one tick every 23 ms; otherwise it works like movefirst, using s3 and
	  * random_num3.
	  */
	 public class movethird implements Runnable 
	    {
	    	Sprite  s3;
	    	
	    	public movethird(Sprite newsprite) {
	        	
	        	s3 = newsprite;
	        	s3.setPosition(180, 470);
	        	scene.attachChild(s3);
	        }
			@Override
			public void run() 
			{
				checkEnd();
				while(s3.getY()>10 && current < end && System.currentTimeMillis()< end) 
				{
					try{
						if((s3.getY()<=15) || !(s3.isVisible()))
						{
							if(s3.isVisible()&&(random_num3!=level_color_num)&& random_num3!=2)
							{
								synchronized (BalloonAndEngine_Level_Green_Brown.this) {
								lifecount++;
								Log.d("Life Count =====>", " = "+lifecount);
								checklife();
								}
							}
							if (current >= end) break;
							
							s3.setPosition(180,470);
							s3.clearEntityModifiers();						
							s3.reset();
							final Sprite old3 = s3;
							final Sprite next3 = random_sprite3();
							swapBalloon(old3, next3);
							s3 = next3;
							s3.setPosition(180,470);
						}
						Thread.sleep(23);				
						handler.sendMessage(handler.obtainMessage());
					}catch( Exception e ){ Log.d("Error=============>", e.toString()); }
				}
			}
			Handler handler = new Handler() { 
				public void handleMessage(Message msg) 
				{
					s3.setPosition(s3.getX(), s3.getY()-1);
					checkEnd();
				}
			};

	    }

	 /**
	  * Lane 4 at x 270 with one tick every 16 ms, using s4 and random_num4.
	  */
	 public class movefourth implements Runnable 
	    {
	    	Sprite  s4;
	    	public movefourth(Sprite newsprite) 
	        {
	    		
	        	s4 = newsprite;
	        	s4.setPosition(270, 470);
	        	scene.attachChild(s4);
	        }
	    		
			@Override
			public void run() 
			{
				checkEnd();
				while(s4.getY()>10 && current < end && System.currentTimeMillis()< end) 
				{
					try{
						if((s4.getY()<=15) || !(s4.isVisible()))
						{
							if(s4.isVisible()  &&(random_num4!=level_color_num)&& random_num4!=2)
							{
								synchronized (BalloonAndEngine_Level_Green_Brown.this) {
								lifecount++;
								Log.d("Life Count =====>", " = "+lifecount);
								checklife();
								}
							}
							if (current >= end) break;
							
							s4.setPosition(270, 470);
							s4.clearEntityModifiers();						
							s4.reset();
							final Sprite old4 = s4;
							final Sprite next4 = random_sprite4();
							swapBalloon(old4, next4);
							s4 = next4;
							s4.setPosition(270,470);
						}
						Thread.sleep(16);				
						handler.sendMessage(handler.obtainMessage());
					}catch( Exception e ){ Log.d("Error=============>", e.toString()); }
				}
								
			}
			Handler handler = new Handler() { 
				public void handleMessage(Message msg) 
				{
					
					s4.setPosition(s4.getX(), s4.getY()-1);
					checkEnd();
				}
			};
	    }


    	
	 /**
	  * Lane 5 at x 360 with one tick every 17 ms, using s5 and random_num5.
	  */
	 public class movefifth implements Runnable 
	    {
	    	Sprite  s5;
	    	public movefifth(Sprite newsprite) 
	        {
	        	s5 = newsprite;
	        	s5.setPosition(360, 470);
	        	scene.attachChild(s5);
	        }
	    	
			@Override
			public void run() 
			{
				checkEnd();
				while(s5.getY()>10 && current < end && System.currentTimeMillis()< end) 
				{
					try{
						if((s5.getY()<=15) || !(s5.isVisible()))
						{
							if(s5.isVisible() &&(random_num5!=level_color_num)&& random_num5!=2)								
							{
								synchronized (BalloonAndEngine_Level_Green_Brown.this) {
								lifecount++;
								Log.d("Life Count =====>", " = "+lifecount);
								checklife();
								}
							}
							if (current >= end) break;
							
							s5.setPosition(360, 470);
							s5.clearEntityModifiers();						
							s5.reset();
							final Sprite old5 = s5;
							final Sprite next5 = random_sprite5();
							swapBalloon(old5, next5);
							s5 = next5;
							s5.setPosition(360,470);
						}
						Thread.sleep(17);				
						handler.sendMessage(handler.obtainMessage());
					}catch( Exception e ){ Log.d("Error=============>", e.toString()); }
				}
						
			}
			Handler handler = new Handler() { 
				public void handleMessage(Message msg) 
				{
					
					s5.setPosition(s5.getX(), s5.getY()-1);
					checkEnd();
				}
			};
	    }
 
	 /**
	  * Lane 6 at x 450 with one tick every 24 ms, using s6 and random_num6.
	  */
	 public class movesixth implements Runnable 
	    {
	    	Sprite  s6;
	    	public movesixth(Sprite newsprite) 
	        {
	        	s6 = newsprite;
	        	s6.setPosition(450, 470);
	        	scene.attachChild(s6);
	        }
	    	
			@Override
			public void run() 
			{
				checkEnd();
				while(s6.getY()>10 && current < end && System.currentTimeMillis()< end) 
				{
					try{						
						if((s6.getY()<=15) || !(s6.isVisible()))
						{
							if(s6.isVisible()&&(random_num6!=level_color_num)&& random_num6!=2 )
							{
								synchronized (BalloonAndEngine_Level_Green_Brown.this) {
								lifecount++;
								Log.d("Life Count =====>", " = "+lifecount);
								checklife();
								}
							}
							if (current >= end) break;
							s6.setPosition(450, 470);
							s6.clearEntityModifiers();						
							s6.reset();
							final Sprite old6 = s6;
							final Sprite next6 = random_sprite6();
							swapBalloon(old6, next6);
							s6 = next6;
							s6.setPosition(450,470);
						}
						Thread.sleep(24);				
						handler.sendMessage(handler.obtainMessage());
					}catch( Exception e ){ Log.d("Error=============>", e.toString()); }
				}
								
			}
			Handler handler = new Handler() { 
				public void handleMessage(Message msg) 
				{
					
					s6.setPosition(s6.getX(), s6.getY()-1);
					checkEnd();
				}
			};
	    }

	 /**
	  * Lane 7 at x 540 with one tick every 24 ms, using s7 and random_num7.
	  */
	 public class moveseventh implements Runnable 
	    {
	    	Sprite  s7;
	    	public moveseventh(Sprite newsprite) 
	        {
	        	s7 = newsprite;
	        	s7.setPosition(540, 470);
	        	scene.attachChild(s7);
	        }
	    	
			@Override
			public void run() 
			{
				checkEnd();
				while(s7.getY()>10 && current < end && System.currentTimeMillis()< end) 
				{
					try{						
						if((s7.getY()<=15) || !(s7.isVisible()))
						{
							if(s7.isVisible() &&(random_num7!=level_color_num) && random_num7!=2)
							{
								synchronized (BalloonAndEngine_Level_Green_Brown.this) {
								lifecount++;
								Log.d("Life Count =====>", " = "+lifecount);
								checklife();
								}
							}							
							if (current >= end) break;
							
							s7.setPosition(450, 470);
							s7.clearEntityModifiers();					
							s7.reset();
							final Sprite old7 = s7;
							final Sprite next7 = random_sprite7();
							swapBalloon(old7, next7);
							s7 = next7;
							s7.setPosition(540, 470);
						}
						Thread.sleep(24);				
						handler.sendMessage(handler.obtainMessage());
					}catch( Exception e ){ Log.d("Error=============>", e.toString()); }
				}
								
			}
			Handler handler = new Handler() { 
				public void handleMessage(Message msg) 
				{
					s7.setPosition(s7.getX(), s7.getY()-1);
					checkEnd();
				}
			};

	    }

	 /**
	  * Lane 8 at x 630 with one tick every 23 ms, using s8 and random_num8.
	  */
	 public class moveeightth implements Runnable 
	    {
	    	Sprite  s8;
	    	public moveeightth(Sprite newsprite) 
	        {
	        	s8 = newsprite;
	        	s8.setPosition(630, 470);
	        	scene.attachChild(s8);
	        }
	    		
			@Override
			public void run() 
			{
				checkEnd();
				while(s8.getY()>10 && current < end && System.currentTimeMillis()< end) 
				{
					try{						
						if((s8.getY()<=15) || !(s8.isVisible()))
						{
							if(s8.isVisible() &&(random_num8!=level_color_num) && random_num8!=2)
							{
								synchronized (BalloonAndEngine_Level_Green_Brown.this) {
								lifecount++;	
								Log.d("Life Count =====>", " = "+lifecount);
								checklife();
								}
							}
							if (current >= end) break;
							
							s8.setPosition(630, 470);
							s8.clearEntityModifiers();					
							s8.reset();
							final Sprite old8 = s8;
							final Sprite next8 = random_sprite8();
							swapBalloon(old8, next8);
							s8 = next8;
							s8.setPosition(630,470);
						}
						Thread.sleep(23);				
						handler.sendMessage(handler.obtainMessage());
					}catch( Exception e ){ Log.d("Error=============>", e.toString()); }
				}
								
			}
			Handler handler = new Handler() { 
				public void handleMessage(Message msg) 
				{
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
		// runOnUpdateThread queues the runnable for the engine's update thread, so the caller
		// returns before the swap is done; the detach and the attach then run back to back in that
		// one task.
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
	  * Applies the current lifecount: the first two lost lives each hide one heart and play the
	  * loser sound, and the third ends the game. Callers hold the activity monitor. The tests are
	  * for equality only, so a fourth or later call changes nothing.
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
	 			// Game over by lives. Setting current to end stops every lane loop and makes later
	 			// checkEnd calls do nothing, so the clock cannot trigger the ad and stop sound a
	 			// second time.
	 			showInterstitial();
				sprite_heart.setVisible(false);			
				current = end;	
				if(mMusic.isPlaying())
				{
					mMusic.stop();
				}
				mStopSound.play();
				// All 64 sprites are hidden, not only the attached ones, and the touch handler
				// tests visibility, so no touch can hit a balloon after the game ends.
				for( int i=0;i<8;i++)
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
				// From here only the score button leads on to showscore; back just finishes the
				// activity.
				scorebutton.setVisible(true);
			}
			
		
	 }
	 
	 /**
	  * Called from each lane's run() at start and from every handler tick, so the limit is noticed
	  * within one tick of passing even when there are no touches.
	  */
	 public void checkEnd()
	 {
			// This is called on every tick of every lane, so once time is up it is called several
			// times from queued messages. Only the first of those calls acts: it sets current to
			// end, so later calls do nothing and the lane loops stop as well.
			if((System.currentTimeMillis()> end && current < end)) 
			{
				current = end;
				// The shutdown matches checklife's third-life branch, except that the hearts stay
				// as they are.
				showInterstitial();
				if(mMusic.isPlaying())
				{
					mMusic.stop();
				}
				mStopSound.play();
				for( int i=0;i<8;i++)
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
	  * Back ends the level at once: it may show an ad, stops the lanes through current, stops the
	  * music and finishes, without showing the score button or passing the score on.
	  */
	 @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) 
	 {
		 if (keyCode == KeyEvent.KEYCODE_BACK) 
		 {
			 
			 //Code to display Fullscreen Ad
			showInterstitial();
			current = end;
			if(mMusic.isPlaying())
			{
				mMusic.stop();
			}
			
			finish();
			
		 }
		 // Only back is consumed; other keys, such as volume, go on to the system's default
		 // handling.
		 return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
		 }
	 
	 /** Load an ad. */
		public void loadInterstitial() {
			// Builds a request that marks the emulator and one listed device as test devices, then
			// starts loading into interstitialAd; the outcome arrives through the AdListener set
			// in onLoadResources.
			AdRequest adRequest = new AdRequest.Builder()
					.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
					.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
					.build();
					interstitialAd.loadAd(adRequest);
		}

		/** Show the ad if it's ready. Otherwise log that it was not ready. */
		public void showInterstitial() {
			// Callers include handler ticks, the touch handler and the back key, so the check and
			// the show are posted to the UI thread. If no ad has loaded yet, the game ends without
			// one and only a log line is written.
			runOnUiThread(new Runnable() {
				public void run() {
					if (interstitialAd.isLoaded()) {
						interstitialAd.show();
					} else {
				
						Log.d(LOG_TAG,"Interstitial ad was not ready to be shown.");
					}
				}
			});
		}
	 /** Gets a string error reason from an error code. */
		private String getErrorReason(int errorCode) {
			// Maps the four listed AdRequest error codes to text; any other code yields an empty
			// string.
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
