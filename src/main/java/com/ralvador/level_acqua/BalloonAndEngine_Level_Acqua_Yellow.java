/*
 * Runs one timed round of a balloon-tapping game on AndEngine. Eight columns each send one balloon
 * at a time up the screen. Tapping a balloon scores a point unless its color index is
 * level_color_num (acqua here) or 7 (yellow); tapping those costs a life, and so does letting any
 * other color reach the top. The engine callbacks load sounds and textures, build the scene with
 * eight sprites per column, and start one worker per column; each worker posts one-pixel rises to
 * its Handler and swaps in a randomly colored sprite when the current one is tapped or reaches the
 * top. The round ends after two minutes, on the third lost life, or on back; the first two reveal
 * a score button that hands shootcount to showscore.
 */
package com.ralvador.level_acqua;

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
 * Each instance plays a single round, and its timing fields start counting when the object is
 * built. The worker runnables are inner classes so they can read the shared counters, sprite
 * arrays and scene directly.
 */
public class BalloonAndEngine_Level_Acqua_Yellow extends BaseGameActivity  {

	//---------------------------------------------
	// INSTANCE VARIABLES
	//---------------------------------------------
	

	private int level_color_num =0;
	/**
	 * Only used to build the start-up toast, which with this value reads "Don't Touch Acqua +
	 * Yellow Balloons".
	 */
	private String level_color_name = "Acqua";
	
	
	private Camera mCamera;
	private Scene scene;

	
	/**
	 * Scene coordinates run 0 to 720 across and 0 to 480 down. Every fixed position below is in
	 * these units: the column x values, the base y 470 and the hearts at x 688.
	 */
	private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 480;
	
	/**
	 * Each balloon color has its own 64 by 64 atlas. The touch handler uses the red atlas width,
	 * 64, as the hit size for balloons of every color, so every balloon image has to keep that
	 * size.
	 */
	private BitmapTextureAtlas texture_baloon_acqua;
	public TextureRegion textureRegion_baloon_acqua;
	private BitmapTextureAtlas texture_baloon_blue;
	public TextureRegion textureRegion_baloon_blue;
	private BitmapTextureAtlas texture_baloon_brown;
	public TextureRegion textureRegion_baloon_brown;
	private BitmapTextureAtlas texture_baloon_green;
	public TextureRegion textureRegion_baloon_green;
	private BitmapTextureAtlas texture_baloon_pink;
	public TextureRegion textureRegion_baloon_pink;
	private BitmapTextureAtlas texture_baloon_purple;
	public TextureRegion textureRegion_baloon_purple;
	private BitmapTextureAtlas texture_baloon_red;
	public TextureRegion textureRegion_baloon_red;
	private BitmapTextureAtlas texture_baloon_yellow;
	public TextureRegion textureRegion_baloon_yellow;
	private BitmapTextureAtlas texture_background;
	public TextureRegion textureRegion_background;
	private BitmapTextureAtlas texture_heart;
	public TextureRegion textureRegion_heart;
	/**
	 * These are assigned in the ringer-mode switch of onLoadResources. A failed load is only
	 * logged, which leaves the field and any later ones in the same try block null.
	 */
	private Music mMusic;
	private Sound mExplosionSound , mLooserSound,mStopSound;
	private Texture mFontTexture;
	private Font mFont;
	
	private Sprite sprite_background;
	/**
	 * The hearts show the remaining lives. checklife hides sprite_heart3 first (the lowest, at y
	 * 130), then sprite_heart2, then sprite_heart.
	 */
	private Sprite sprite_heart ;
	private Sprite sprite_heart2 ;
	private Sprite sprite_heart3 ;
	/**
	 * Hidden until the round ends. A tap on it while it is visible opens the score screen.
	 */
	private Sprite scorebutton;
	private BitmapTextureAtlas scorebuttonTexture;
	public TextureRegion scorebuttonTextureRegion;
	/**
	 * Each array holds one sprite per color index for one column, and index i uses the same color
	 * in every column. The workers keep one sprite of their column attached through swapBalloon,
	 * and the touch handler skips detached sprites through getParent().
	 */
	private Sprite[] sprite_baloon = new Sprite[8];
	private Sprite[] sprite_baloon2 = new Sprite[8];
	private Sprite[] sprite_baloon3 = new Sprite[8];
	private Sprite[] sprite_baloon4 = new Sprite[8];
	private Sprite[] sprite_baloon5 = new Sprite[8];
	private Sprite[] sprite_baloon6 = new Sprite[8];
	private Sprite[] sprite_baloon7 = new Sprite[8];
	private Sprite[] sprite_baloon8= new Sprite[8];
	/**
	 * Color index of the sprite each column's worker is moving. The starting values 7, 2, 7, 2, 7,
	 * 2, 0, 7 equal the indexes of the sprites handed to the workers in onLoadScene, and
	 * random_spriteN overwrites them on each swap. Workers read them to decide whether an escaped
	 * balloon costs a life.
	 */
	int random_num1=7;
	int random_num2=2;
	int random_num3=7;
	int random_num4=2;
	int random_num5=7;
	int random_num6=2;
	int random_num7=0;
	int random_num8=7;
	
	/**
	 * Lives lost so far. It rises when a forbidden color is tapped or an allowed color escapes,
	 * and checklife reacts to the values 1, 2 and 3. The score, shootcount, changes only in the
	 * touch handler.
	 */
	int lifecount=0;
	int shootcount=0;
	/**
	 * start and end are fixed when the activity object is built, giving a round of 120 * 1000 =
	 * 120000 ms, two minutes. current is never set to the clock afterwards; it serves only as a
	 * stop flag. Every loop and checkEnd require current < end, and the round is stopped by
	 * assigning current = end.
	 */
	long start = System.currentTimeMillis();
	long current = System.currentTimeMillis();
    long end = start + 120 *1000;

int x;
int y;

	@Override
	public Engine onLoadEngine() {
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new Engine(new EngineOptions( true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera).setNeedsMusic(true).setNeedsSound(true));
	}

	@Override
	public void onLoadResources() {
		// Asset names below are relative to these folders: images under gfx/, sounds and music
		// under mfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");
		
	  // The ringer mode picks the sound set. In silent and vibrate modes one asset, maun.mp3,
	  // serves all three effects and the music, and the music is neither looped nor started. Only
	  // normal mode loads separate effects and starts looping background music.
	  AudioManager audioManager = (AudioManager) this.getSystemService(this.AUDIO_SERVICE);
	  switch (audioManager.getRingerMode()) {
	    case AudioManager.RINGER_MODE_SILENT:
	        Log.i("MyApp","Silent mode");
	        try {
	        	  this.mExplosionSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
	        	  this.mLooserSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
	        	  this.mStopSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
	        	  // The music base path is set inside each branch, before the first music load
	        	  // that needs it.
	        	  MusicFactory.setAssetBasePath("mfx/");
	              mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "maun.mp3");
	              mMusic.setLooping(false);
	         } catch (final IOException e) {
	              // A missing or unreadable asset is only logged. Loading then goes on with the
	              // textures.
	              Log.d("Eroor IO","e" + e);
	        }
	        break;
	    case AudioManager.RINGER_MODE_VIBRATE:
	        Log.i("MyApp","Vibrate mode");
	        try {
	        	  this.mExplosionSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
	        	  this.mLooserSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
	        	  this.mStopSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
	        	  MusicFactory.setAssetBasePath("mfx/");
	              mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "maun.mp3");
	              mMusic.setLooping(false);
	         } catch (final IOException e) {
	              Log.d("Eroor IO","e" + e);
	        }
	        break;
	    case AudioManager.RINGER_MODE_NORMAL:
	        Log.i("MyApp","Normal mode");
	       
	        try {
	        	  this.mExplosionSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "slap_2.mp3");
	        	  this.mLooserSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "looser.mp3");
	        	  this.mStopSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "shipbell.mp3");
	        	  MusicFactory.setAssetBasePath("mfx/");
	              mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "inside_scene_1.mp3");
	              mMusic.setLooping(true);
	              mMusic.play();
	         } catch (final IOException e) {
	              Log.d("Eroor IO","e" + e);
	        }
	  }
		  
	    // Each image is loaded into its own atlas at offset 0,0. The atlas is then handed to the
	    // texture manager so the engine can draw from it.
	    this.texture_background = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    this.textureRegion_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_background, this, "baloon_background.png", 0, 0);
	    this.mEngine.getTextureManager().loadTexture(this.texture_background);
	    
	    // The balloon atlases can load in any order. What matters is that each one is 64 by 64,
	    // the size the touch handler assumes for hit testing.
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

	    // The hearts use plain BILINEAR filtering instead of the premultiplied-alpha option used
	    // by the balloons and the background.
	    this.texture_heart = new BitmapTextureAtlas(32, 32, TextureOptions.BILINEAR);
	    this.textureRegion_heart =  BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_heart, this, "small_heart.png", 0, 0);
	    this.mEngine.getTextureManager().loadTexture(this.texture_heart);
	    

	    // A 128 by 128 atlas holds the glyphs of the bold default typeface at size 20, in white
	    // with anti-aliasing. Both the texture and the font are loaded here, before the
	    // ChangeableText in onLoadScene draws with them.
	    this.mFontTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
	    this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, true, Color.WHITE);
	    this.mEngine.getTextureManager().loadTexture(mFontTexture);
	    this.mEngine.getFontManager().loadFont(this.mFont);
		
	     // The score button uses a 64 by 64 atlas like the balloons, but its tap box in the touch
	     // handler uses fixed offsets up to 60 instead of the atlas width.
	     this.scorebuttonTexture = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	     this.scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.scorebuttonTexture, this, "score_button.png", 0, 0);
	     this.mEngine.getTextureManager().loadTexture(this.scorebuttonTexture);
		
		
	}

	@Override
	public Scene onLoadScene() {
		// The toast takes the first color from level_color_name but names Yellow literally,
		// matching the fixed index 7 test in the touch handler.
		Toast.makeText(getApplicationContext(), "Don't Touch "+level_color_name+" + Yellow Balloons", Toast.LENGTH_LONG).show();
		   // Logs the frame rate through the engine's update loop.
		   this.mEngine.registerUpdateHandler(new FPSLogger());
		     this.scene = new Scene();
		     
		     // Children are drawn in the order they are attached. Attaching the background first
		     // keeps it behind the hearts, the score text and the balloons that the workers attach
		     // later.
		     this.sprite_background = new Sprite(0, 0, this.textureRegion_background);
		     this.scene.attachChild(this.sprite_background);
		     
		    
		     // The hearts stack down the right edge at y 50, 90 and 130.
		     this.sprite_heart = new Sprite(688, 50, this.textureRegion_heart);
		     this.scene.attachChild(this.sprite_heart);
		     this.sprite_heart2 = new Sprite(688, 90, this.textureRegion_heart);
		     this.scene.attachChild(this.sprite_heart2);
		     this.sprite_heart3 = new Sprite(688, 130, this.textureRegion_heart);
		     this.scene.attachChild(this.sprite_heart3);

		     // The score button is attached now but kept hidden. checkEnd and checklife make it
		     // visible, and the touch handler tests it only while it is visible.
		     this.scorebutton= new Sprite(350, 220, this.scorebuttonTextureRegion);
		     this.scene.attachChild(this.scorebutton);
		     this.scorebutton.setVisible(false);
		     
		    // The text reserves "SCORE : XXXXX".length() = 13 characters, which leaves room for
		    // five digits after the 8-character label.
		    final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont, "SCORE : ","SCORE : XXXXX".length());
		     this.scene.attachChild(fpsText);
		    
		     // CREATING BALOON 1 COULMN
		     sprite_baloon[0] = new Sprite(10, 470, this.textureRegion_baloon_acqua);
		     // The columns sit at x 10, 90, 180, 270, 360, 450, 540 and 630, and every sprite
		     // starts at base y 470, near the bottom of the 480-high scene. Each array uses the
		     // same color order, so every column can show any of the eight colors.
		     sprite_baloon[1] = new Sprite(10, 470, this.textureRegion_baloon_blue);
		     sprite_baloon[2] = new Sprite(10, 470, this.textureRegion_baloon_brown);
		     sprite_baloon[3] = new Sprite(10, 470, this.textureRegion_baloon_green);
		     sprite_baloon[4] = new Sprite(10, 470, this.textureRegion_baloon_pink );
		     sprite_baloon[5] = new Sprite(10, 470, this.textureRegion_baloon_purple);
		     sprite_baloon[6] = new Sprite(10, 470, this.textureRegion_baloon_red);
		     sprite_baloon[7] = new Sprite(10, 470, this.textureRegion_baloon_yellow);
		     
		     
		 	 //CREATING BALOON 2 COULMN
		     sprite_baloon2[0] = new Sprite(90, 470, this.textureRegion_baloon_acqua);
		     sprite_baloon2[1] = new Sprite(90, 470, this.textureRegion_baloon_blue);
		     sprite_baloon2[2] = new Sprite(90, 470, this.textureRegion_baloon_brown);
		     sprite_baloon2[3] = new Sprite(90, 470, this.textureRegion_baloon_green);
		     sprite_baloon2[4] = new Sprite(90, 470, this.textureRegion_baloon_pink );
		     sprite_baloon2[5] = new Sprite(90, 470, this.textureRegion_baloon_purple);
		     sprite_baloon2[6] = new Sprite(90, 470, this.textureRegion_baloon_red);
		     sprite_baloon2[7] = new Sprite(90, 470, this.textureRegion_baloon_yellow);
		     
		     
		     
		 	 //CREATING BALOON 3 COULMN
		     sprite_baloon3[0] = new Sprite(180, 470, this.textureRegion_baloon_acqua);
		     sprite_baloon3[1] = new Sprite(180, 470, this.textureRegion_baloon_blue);
		     sprite_baloon3[2] = new Sprite(180, 470, this.textureRegion_baloon_brown);
		     sprite_baloon3[3] = new Sprite(180, 470, this.textureRegion_baloon_green);
		     sprite_baloon3[4] = new Sprite(180, 470, this.textureRegion_baloon_pink );
		     sprite_baloon3[5] = new Sprite(180, 470, this.textureRegion_baloon_purple);
		     sprite_baloon3[6] = new Sprite(180, 470, this.textureRegion_baloon_red);
		     sprite_baloon3[7] = new Sprite(180, 470, this.textureRegion_baloon_yellow);
		     
	 	 //CREATING BALOON 4 COULMN
		     sprite_baloon4[0] = new Sprite(270, 470, this.textureRegion_baloon_acqua);
		     sprite_baloon4[1] = new Sprite(270, 470, this.textureRegion_baloon_blue);
		     sprite_baloon4[2] = new Sprite(270, 470, this.textureRegion_baloon_brown);
		     sprite_baloon4[3] = new Sprite(270, 470, this.textureRegion_baloon_green);
		     sprite_baloon4[4] = new Sprite(270, 470, this.textureRegion_baloon_pink );
		     sprite_baloon4[5] = new Sprite(270, 470, this.textureRegion_baloon_purple);
		     sprite_baloon4[6] = new Sprite(270, 470, this.textureRegion_baloon_red);
		     sprite_baloon4[7] = new Sprite(270, 470, this.textureRegion_baloon_yellow);
		     

		 	 //CREATING BALOON 5 COULMN
		     sprite_baloon5[0] = new Sprite(360, 470, this.textureRegion_baloon_acqua);
		     sprite_baloon5[1] = new Sprite(360, 470, this.textureRegion_baloon_blue);
		     sprite_baloon5[2] = new Sprite(360, 470, this.textureRegion_baloon_brown);
		     sprite_baloon5[3] = new Sprite(360, 470, this.textureRegion_baloon_green);
		     sprite_baloon5[4] = new Sprite(360, 470, this.textureRegion_baloon_pink );
		     sprite_baloon5[5] = new Sprite(360, 470, this.textureRegion_baloon_purple);
		     sprite_baloon5[6] = new Sprite(360, 470, this.textureRegion_baloon_red);
		     sprite_baloon5[7] = new Sprite(360, 470, this.textureRegion_baloon_yellow);
		     
		     
		 	 //CREATING BALOON 6 COULMN
		     sprite_baloon6[0] = new Sprite(450, 470, this.textureRegion_baloon_acqua);
		     sprite_baloon6[1] = new Sprite(450, 470, this.textureRegion_baloon_blue);
		     sprite_baloon6[2] = new Sprite(450, 470, this.textureRegion_baloon_brown);
		     sprite_baloon6[3] = new Sprite(450, 470, this.textureRegion_baloon_green);
		     sprite_baloon6[4] = new Sprite(450, 470, this.textureRegion_baloon_pink );
		     sprite_baloon6[5] = new Sprite(450, 470, this.textureRegion_baloon_purple);
		     sprite_baloon6[6] = new Sprite(450, 470, this.textureRegion_baloon_red);
		     sprite_baloon6[7] = new Sprite(450, 470, this.textureRegion_baloon_yellow);
		     
		 // CREATING BALOON 7 COULMN
		     sprite_baloon7[0] = new Sprite(540, 470, this.textureRegion_baloon_acqua);
		     sprite_baloon7[1] = new Sprite(540, 470, this.textureRegion_baloon_blue);
		     sprite_baloon7[2] = new Sprite(540, 470, this.textureRegion_baloon_brown);
		     sprite_baloon7[3] = new Sprite(540, 470, this.textureRegion_baloon_green);
		     sprite_baloon7[4] = new Sprite(540, 470, this.textureRegion_baloon_pink );
		     sprite_baloon7[5] = new Sprite(540, 470, this.textureRegion_baloon_purple);
		     sprite_baloon7[6] = new Sprite(540, 470, this.textureRegion_baloon_red);
		     sprite_baloon7[7] = new Sprite(540, 470, this.textureRegion_baloon_yellow);
		     
		     
		     
		     
		 	 //CREATING BALOON 8 COULMN
		     sprite_baloon8[0] = new Sprite(630, 470, this.textureRegion_baloon_acqua);
		     sprite_baloon8[1] = new Sprite(630, 470, this.textureRegion_baloon_blue);
		     sprite_baloon8[2] = new Sprite(630, 470, this.textureRegion_baloon_brown);
		     sprite_baloon8[3] = new Sprite(630, 470, this.textureRegion_baloon_green);
		     sprite_baloon8[4] = new Sprite(630, 470, this.textureRegion_baloon_pink );
		     sprite_baloon8[5] = new Sprite(630, 470, this.textureRegion_baloon_purple);
		     sprite_baloon8[6] = new Sprite(630, 470, this.textureRegion_baloon_red);
		     sprite_baloon8[7] = new Sprite(630, 470, this.textureRegion_baloon_yellow);
		   
		// CREATING THREADS FOR BALOON SPRITES  
		     new Thread(new movefirst(sprite_baloon[7])).start();
		     // Each worker, this one and the ones started beside it, gets the sprite whose index
		     // equals its column's starting random_numN, so the first balloon of every column is
		     // fixed rather than random. Building the runnable attaches that sprite and creates
		     // its Handler on this thread before the worker thread starts.
		     new Thread(new movesecond(sprite_baloon2[2])).start();
		     new Thread(new movethird(sprite_baloon3[7])).start();
		     new Thread(new movefourth(sprite_baloon4[2])).start();
		     new Thread(new movefifth(sprite_baloon5[7])).start();
		     new Thread(new movesixth(sprite_baloon6[2])).start();
		     new Thread(new moveseventh(sprite_baloon7[0])).start();
		     new Thread(new moveeightth(sprite_baloon8[7])).start();
		     
		     
		     
		     // Only ACTION_DOWN is acted on. The whole check runs under the activity's monitor,
		     // the same lock the workers take before changing lifecount. Because of that,
		     // lifecount updates and checklife calls from taps and escapes happen one at a time.
		     this.scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
				
				@Override
				public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
					if(pSceneTouchEvent.getAction()== TouchEvent.ACTION_DOWN){
					synchronized (BalloonAndEngine_Level_Acqua_Yellow.this) {
					int i; 
					  
			        // All eight sprites of the column are tested, but only the attached, visible
			        // one can match. A sprite that was already tapped is invisible and is skipped.
			        for(i=0;i<8;i++){
					if(	sprite_baloon[i].isVisible() && sprite_baloon[i].getParent() != null){
					// The box starts at the sprite's top-left corner and extends 64 - 5 = 59 in
					// both directions; the width is used for the height too. For example, a
					// balloon at x 90, y 300 is hit by touches with x from 90 to 149 and y from
					// 300 to 359.
					float xplus = sprite_baloon[i].getX()+(texture_baloon_red.getWidth())  - 5;
				    float xminus = sprite_baloon[i].getX();
				    float yplus = sprite_baloon[i].getY()+(texture_baloon_red.getWidth())  - 5;
				    float yminus = sprite_baloon[i].getY();		
					    	if((pSceneTouchEvent.getY() <= yplus ) && (pSceneTouchEvent.getY() >= yminus) && (pSceneTouchEvent.getX() <= xplus) && (pSceneTouchEvent.getX() >= xminus))
					    	{
					    		// 0 acqua, 1 blue, 2 brown, 3 green, 4 pink, 5 purple, 6 red, 7 yellow 	         
					    	   
					    	
					    		if(i==level_color_num || i==7){
	
					    			// A forbidden color costs ten points, floored at zero, plus a
					    			// life. A score of 14 becomes 4, while a score of 10 fails the
					    			// > 10 test and becomes 0 through the else branch.
					    			if(shootcount>10){
					    				   shootcount= shootcount- 10;
					    			         }
					    			         else{shootcount =0;}
					    			lifecount++;	
					    			Log.d("Life Count =====>"," = "+ lifecount);
					    			checklife();
					    		}
					    		else{
					    			// Any other color earns one point and plays mExplosionSound.
					    			shootcount++;	
					    			mExplosionSound.play();  		
					    		}
					    		// The text and the hidden state are updated for both outcomes.
					    		// Hiding the sprite tells the column's worker to recycle it
					    		// without a penalty, because its escape check runs only for
					    		// visible sprites.
					    		fpsText.setText("SCORE : " + shootcount);				    		
				    			sprite_baloon[i].setVisible(false);
				    			}} }
			        
			        // Columns two to eight repeat the same hit test and scoring as column one,
			        // each on its own array.
			        for(i=0;i<8;i++){
						if(	sprite_baloon2[i].isVisible() && sprite_baloon2[i].getParent() != null){
						float xplus = sprite_baloon2[i].getX()+(texture_baloon_red.getWidth())  - 5;
					    float xminus = sprite_baloon2[i].getX();
					    float yplus = sprite_baloon2[i].getY()+(texture_baloon_red.getWidth())  - 5;
					    float yminus = sprite_baloon2[i].getY();		
						    	if((pSceneTouchEvent.getY() <= yplus ) && (pSceneTouchEvent.getY() >= yminus) && (pSceneTouchEvent.getX() <= xplus) && (pSceneTouchEvent.getX() >= xminus))
						    	{
				    		// 0 acqua, 1 blue, 2 brown, 3 green, 4 pink, 5 purple, 6 red, 7 yellow 	         
			   		    	
				    		if(i==level_color_num || i==7){
	
				    			if(shootcount>10){
				    				   shootcount= shootcount- 10;
				    			         }
				    			         else{shootcount =0;}
				    			lifecount++;	
				    			Log.d("Life Count =====>"," = "+ lifecount);
				    			checklife();
				    		}
				    		else{
				    			shootcount++;	
				    			mExplosionSound.play();      		
				    		}
				    		fpsText.setText("SCORE : " + shootcount);
					    		
					    	sprite_baloon2[i].setVisible(false);}} }
			        
			        
			        
			        for(i=0;i<8;i++){
						if(	sprite_baloon3[i].isVisible() && sprite_baloon3[i].getParent() != null){
						float xplus = sprite_baloon3[i].getX()+(texture_baloon_red.getWidth())  - 5;
					    float xminus = sprite_baloon3[i].getX();
					    float yplus = sprite_baloon3[i].getY()+(texture_baloon_red.getWidth())  - 5;
					    float yminus = sprite_baloon3[i].getY();		
						    	if((pSceneTouchEvent.getY() <= yplus ) && (pSceneTouchEvent.getY() >= yminus) && (pSceneTouchEvent.getX() <= xplus) && (pSceneTouchEvent.getX() >= xminus))
						    	{
				    		// 0 acqua, 1 blue, 2 brown, 3 green, 4 pink, 5 purple, 6 red, 7 yellow 	         
			   		    	
						    	if(i==level_color_num || i==7){
	
				    			if(shootcount>10){
				    				   shootcount= shootcount- 10;
				    			         }
				    			         else{shootcount =0;}
				    			lifecount++;	
				    			Log.d("Life Count =====>"," = "+ lifecount);
				    			checklife();
				    		}
				    		else{
				    			shootcount++;	
				    			mExplosionSound.play();    		
				    		}
				    		fpsText.setText("SCORE : " + shootcount);
					    		
					    	sprite_baloon3[i].setVisible(false);}} }
			        
			        
				        for(i=0;i<8;i++){
							if(	sprite_baloon4[i].isVisible() && sprite_baloon4[i].getParent() != null){
							float xplus = sprite_baloon4[i].getX()+(texture_baloon_red.getWidth())  - 5;
						    float xminus = sprite_baloon4[i].getX();
						    float yplus = sprite_baloon4[i].getY()+(texture_baloon_red.getWidth())  - 5;
						    float yminus = sprite_baloon4[i].getY();		
							    	if((pSceneTouchEvent.getY() <= yplus ) && (pSceneTouchEvent.getY() >= yminus) && (pSceneTouchEvent.getX() <= xplus) && (pSceneTouchEvent.getX() >= xminus))
							    	{
					    		// 0 acqua, 1 blue, 2 brown, 3 green, 4 pink, 5 purple, 6 red, 7 yellow 	         
				   		    	
							    	if(i==level_color_num || i==7){
	
					    			if(shootcount>10){
					    				   shootcount= shootcount- 10;
					    			         }
					    			         else{shootcount =0;}
					    			lifecount++;	
					    			Log.d("Life Count =====>"," = "+ lifecount);
					    			checklife();
					    		}
					    		else{
					    			shootcount++;	
					    			mExplosionSound.play();   		
					    		}
					    		fpsText.setText("SCORE : " + shootcount);
						    		
						    	sprite_baloon4[i].setVisible(false);}} }
				        
				        
				        for(i=0;i<8;i++){
							if(	sprite_baloon5[i].isVisible() && sprite_baloon5[i].getParent() != null){
							float xplus = sprite_baloon5[i].getX()+(texture_baloon_red.getWidth())  - 5;
						    float xminus = sprite_baloon5[i].getX();
						    float yplus = sprite_baloon5[i].getY()+(texture_baloon_red.getWidth())  - 5;
						    float yminus = sprite_baloon5[i].getY();		
							    	if((pSceneTouchEvent.getY() <= yplus ) && (pSceneTouchEvent.getY() >= yminus) && (pSceneTouchEvent.getX() <= xplus) && (pSceneTouchEvent.getX() >= xminus))
							    	{
					    		// 0 acqua, 1 blue, 2 brown, 3 green, 4 pink, 5 purple, 6 red, 7 yellow 	         
				   		    	
							    	if(i==level_color_num || i==7){
	
					    			if(shootcount>10){
					    				   shootcount= shootcount- 10;
					    			         }
					    			         else{shootcount =0;}
					    			lifecount++;	
					    			Log.d("Life Count =====>"," = "+ lifecount);
					    			checklife();
					    		}
					    		else{
					    			shootcount++;
					    			
					    			mExplosionSound.play();      		
					    		}
					    		fpsText.setText("SCORE : " + shootcount);
						    		
						    	sprite_baloon5[i].setVisible(false);}} }
				        
				        
				        for(i=0;i<8;i++){
							if(	sprite_baloon6[i].isVisible() && sprite_baloon6[i].getParent() != null){
							float xplus = sprite_baloon6[i].getX()+(texture_baloon_red.getWidth())  - 5;
						    float xminus = sprite_baloon6[i].getX();
						    float yplus = sprite_baloon6[i].getY()+(texture_baloon_red.getWidth())  - 5;
						    float yminus = sprite_baloon6[i].getY();		
							    	if((pSceneTouchEvent.getY() <= yplus ) && (pSceneTouchEvent.getY() >= yminus) && (pSceneTouchEvent.getX() <= xplus) && (pSceneTouchEvent.getX() >= xminus))
							    	{
					    		// 0 acqua, 1 blue, 2 brown, 3 green, 4 pink, 5 purple, 6 red, 7 yellow 	         
				   		    	
							    	if(i==level_color_num || i==7){
	
					    			if(shootcount>10){
					    				   shootcount= shootcount- 10;
					    			         }
					    			         else{shootcount =0;}
					    			lifecount++;	
					    			Log.d("Life Count =====>"," = "+ lifecount);
					    			checklife();
					    		}
					    		else{
					    			shootcount++;	
					    			mExplosionSound.play();    		
					    		}
					    		fpsText.setText("SCORE : " + shootcount);
						    		
						    	sprite_baloon6[i].setVisible(false);}} }
				        
				        
				        for(i=0;i<8;i++){
							if(	sprite_baloon7[i].isVisible() && sprite_baloon7[i].getParent() != null){
							float xplus = sprite_baloon7[i].getX()+(texture_baloon_red.getWidth())  - 5;
						    float xminus = sprite_baloon7[i].getX();
						    float yplus = sprite_baloon7[i].getY()+(texture_baloon_red.getWidth())  - 5;
						    float yminus = sprite_baloon7[i].getY();		
							    	if((pSceneTouchEvent.getY() <= yplus ) && (pSceneTouchEvent.getY() >= yminus) && (pSceneTouchEvent.getX() <= xplus) && (pSceneTouchEvent.getX() >= xminus))
							    	{
					    		// 0 acqua, 1 blue, 2 brown, 3 green, 4 pink, 5 purple, 6 red, 7 yellow 	         
				   		    	
							    	if(i==level_color_num || i==7){
	
					    			if(shootcount>10){
					    				   shootcount= shootcount- 10;
					    			         }
					    			         else{shootcount =0;}
					    			lifecount++;	
					    			Log.d("Life Count =====>"," = "+ lifecount);
					    			checklife();
					    		}
					    		else{
					    			shootcount++;	
					    			mExplosionSound.play();     		
					    		}
					    		fpsText.setText("SCORE : " + shootcount);
						    	sprite_baloon7[i].setVisible(false);}} }
				        
				        
				        for(i=0;i<8;i++){
							if(	sprite_baloon8[i].isVisible() && sprite_baloon8[i].getParent() != null){
							float xplus = sprite_baloon8[i].getX()+(texture_baloon_red.getWidth())  - 5;
						    float xminus = sprite_baloon8[i].getX();
						    float yplus = sprite_baloon8[i].getY()+(texture_baloon_red.getWidth())  - 5;
						    float yminus = sprite_baloon8[i].getY();		
							    	if((pSceneTouchEvent.getY() <= yplus ) && (pSceneTouchEvent.getY() >= yminus) && (pSceneTouchEvent.getX() <= xplus) && (pSceneTouchEvent.getX() >= xminus))
							    	{
					    		// 0 acqua, 1 blue, 2 brown, 3 green, 4 pink, 5 purple, 6 red, 7 yellow 	         
				   		    	
							    	if(i==level_color_num || i==7){
	
					    			if(shootcount>10){
					    				   shootcount= shootcount- 10;
					    			         }
					    			         else{shootcount =0;}
					    			lifecount++;	
					    			Log.d("Life Count =====>"," = "+ lifecount);
					    			checklife();
					    		}
					    		else{
					    			shootcount++;	
					    			mExplosionSound.play();    		
					    		}
					    		fpsText.setText("SCORE : " + shootcount);
						    		
						    	sprite_baloon8[i].setVisible(false);}} }
				        
				        
				        // This is checked after the balloon columns. With the button at 350, 220,
				        // taps with x from 355 to 410 and y from 220 to 280 open the score screen.
				        if(scorebutton.isVisible()){
				        	
				        float xplus = scorebutton.getX()+60  ;
					    float xminus = scorebutton.getX()+5;
					    float yplus = scorebutton.getY()+60  ;
					    float yminus = scorebutton.getY();		
					    if((pSceneTouchEvent.getY() <= yplus ) && (pSceneTouchEvent.getY() >= yminus) && (pSceneTouchEvent.getX() <= xplus) && (pSceneTouchEvent.getX() >= xminus)){
					    	
					    	scorebutton.setVisible(false);
					    	// The score is passed through a static field of showscore that is set
					    	// before that activity starts. This level is then finished, so it does
					    	// not stay on the back stack.
					    	showscore.finalcount = shootcount;
					    	final Intent intent= new Intent(BalloonAndEngine_Level_Acqua_Yellow.this, showscore.class);   
				              startActivity(intent);	
				              BalloonAndEngine_Level_Acqua_Yellow.this.finish();
				              return true;	
				              }    }
					}
		        }
					// Every touch is reported as consumed, whether or not it hit anything.
					return true;}}); 

		
		return this.scene;
		
	}

	
	/**
	 * Picks a color index from 0 to 7 with a new Random and records it in random_num1 so the
	 * worker can judge an escape. It returns that column's sprite, and the pick may repeat the
	 * current color and so return the same sprite.
	 */
	public Sprite random_sprite1(){
		
		random_num1 = new Random().nextInt(8);
	    final Sprite sprite_baloon_new = sprite_baloon[random_num1];
		return sprite_baloon_new;
    }
	
	/**
	 * Works like random_sprite1 for column two. Each later method uses its own array and its own
	 * random_numN.
	 */
	public Sprite random_sprite2(){
		
		random_num2 = new Random().nextInt(8);
	    final Sprite sprite_baloon_new2 = sprite_baloon2[random_num2];
		return sprite_baloon_new2;
    }
	
	public Sprite random_sprite3(){
	
		random_num3 = new Random().nextInt(8);
	    final Sprite sprite_baloon_new3 = sprite_baloon3[random_num3];
		return sprite_baloon_new3;
}
	public Sprite random_sprite4(){
	
		random_num4 = new Random().nextInt(8);
	    final Sprite sprite_baloon_new4 = sprite_baloon4[random_num4];
		return sprite_baloon_new4;
}
	public Sprite random_sprite5(){
	
		random_num5 = new Random().nextInt(8);
	    final Sprite sprite_baloon_new5 = sprite_baloon5[random_num5];
		return sprite_baloon_new5;
}
	public Sprite random_sprite6(){
	
		random_num6 = new Random().nextInt(8);
	    final Sprite sprite_baloon_new6 = sprite_baloon6[random_num6];
		return sprite_baloon_new6;
}
	public Sprite random_sprite7(){
	
		random_num7 = new Random().nextInt(8);
	    final Sprite sprite_baloon_new7 = sprite_baloon7[random_num7];
		return sprite_baloon_new7;
}
	public Sprite random_sprite8(){
	
		random_num8 = new Random().nextInt(8);
	    final Sprite sprite_baloon_new8 = sprite_baloon8[random_num8];
		return sprite_baloon_new8;
		
}
	@Override
	public void onLoadComplete() {


	}

	@Override
	protected void onDestroy() {
		// Setting current to end makes every worker fail its loop condition or its break test. The
		// threads therefore end after their current step once the activity is destroyed.
		current = end;
		super.onDestroy();
	}

	
	
	/**
	 * Worker for column eight at x 630. The constructor places and attaches the first sprite on
	 * the calling thread, run() loops on its own thread, and handler applies each one-pixel rise
	 * on the looper of the thread that built this object.
	 */
	public class moveeightth implements Runnable {
		/**
		 * The sprite currently rising in this column. run() replaces it on each swap, and
		 * handleMessage moves whichever sprite it holds when the message arrives.
		 */
		Sprite s8;
		
		public moveeightth(Sprite sprite)
		{
		      s8 = sprite;
		      s8.setPosition(630, 470);
		      scene.attachChild(s8);
		   }
		   public void run()
		   {checkEnd();
		      // The loop continues while the sprite is above y 10 and the round is running, tested
		      // through both the current flag and the clock. Recycling happens at y 15, so the y >
		      // 10 test ends the worker only if queued rises carry the sprite past that band
		      // between two checks.
		      while ( (s8.getY() > 10) && (current < end) && (System.currentTimeMillis() < end))		 
		      {
		         try
		         {
		        	 
		        	 // A sprite is recycled either when it climbs to y 15 or as soon as a tap
		        	 // hides it.
		        	 if(s8.getY() <= 15  || s8.isVisible() == false)
			        	  {
		        		  
			        	  // Only a sprite that is still visible at the top has escaped. If its
			        	  // color is neither level_color_num nor 7 it should have been tapped, so
			        	  // a life is lost under the same lock the touch handler uses.
			        	  if(s8.isVisible() == true){
			        	  
			        		  if((random_num8!= level_color_num) && (random_num8 != 7)){
			        			  synchronized (BalloonAndEngine_Level_Acqua_Yellow.this) {
			        			  lifecount++;	
			        			  Log.d("Life Count =====>"," = "+ lifecount);
			        			  checklife();}} 
			        		  
			        		  }
			        	  // The worker stops here, before the reset and the swap, so the round-end
			        	  // state set by checkEnd or checklife is left as it is.
			        	  if (current >= end) break;
			        	  // The old sprite is reset before a new color is picked and is detached
			        	  // in the swap. The pick can return the same sprite, which swapBalloon
			        	  // then re-attaches at the column base.
			        	  s8.setPosition(630, 470);
			        	  s8.clearEntityModifiers();
			              s8.reset();
			              final Sprite oldsprite = s8;
				          final Sprite newsprite = random_sprite8();
				          s8= newsprite;
						  swapBalloon(oldsprite, s8);
						  s8.setPosition(630, 470);
		        		  
			        	  }
		        	  
			            // 23 ms per one-pixel step. From y 470 to the recycle point at 15 is 455
			            // steps, about 10.5 s per climb in this column plus handler delay, so each
			            // column rises at its own speed.
			            Thread.sleep(23);
			            // Each step posts one message, and the handler then performs the rise and
			            // calls checkEnd.
			            handler.sendMessage(handler.obtainMessage());
		         }
		         catch (Exception e) {Log.d("Error=============>", e.toString());}
		      }
		   }
		   Handler handler = new Handler() {
			      public void handleMessage(Message msg)
			      {
			         // The sprite moves up one pixel per message, and the clock check that follows
			         // lets the end of the round be noticed within one step of any column.
			         s8.setPosition(s8.getX(), s8.getY() - 1);
			         checkEnd();
			      }
			   };
	}
	
	
	/**
	 * Worker for column seven at x 540. It uses the same loop as column eight with a 24 ms step,
	 * so one climb takes 455 * 24 = 10920 ms.
	 */
	public class moveseventh implements Runnable {
		Sprite s7;
		
		public moveseventh(Sprite sprite)
		{
		      s7 = sprite;
		      s7.setPosition(540, 470);
		      scene.attachChild(s7);
		   }
		   public void run()
		   {checkEnd();
		      while ( (s7.getY() > 10) && (current < end) && (System.currentTimeMillis() < end))		 
		      {
		         try
		         {
		        	 if(s7.getY() <= 15 || s7.isVisible() == false)
			        	  {
			        	  if(s7.isVisible() == true){
			        	  
			        		  // The escape penalty uses random_num7, which always names the color
			        		  // of s7 after each swap.
			        		  if((random_num7!= level_color_num) && (random_num7 != 7)){
			        			  synchronized (BalloonAndEngine_Level_Acqua_Yellow.this) {
			        			  lifecount++;	
			        			  Log.d("Life Count =====>"," = "+ lifecount);
			        			  checklife();}} 
			        		  }
			        	  if (current >= end) break;
			        	  s7.setPosition(450, 470);
			        	  s7.clearEntityModifiers();
			              s7.reset();
			              final Sprite oldsprite = s7;
				          final Sprite newsprite = random_sprite7();
				          s7= newsprite;
						  swapBalloon(oldsprite, s7);
						  s7.setPosition(540, 470);
			        	  }
			            // 24 ms per pixel for column seven.
			            Thread.sleep(24);
			            handler.sendMessage(handler.obtainMessage());
		         }
		         catch (Exception e) {Log.d("Error=============>", e.toString());}
		      }
		   }
		   Handler handler = new Handler() {
			      public void handleMessage(Message msg)
			      {
			         s7.setPosition(s7.getX(), s7.getY() - 1);
			         checkEnd();
			      }
			   };
	}
	
	
	
	/**
	 * Worker for column six at x 450. It also uses a 24 ms step, so one climb takes about 10.9 s.
	 */
	public class movesixth implements Runnable {
		Sprite s6;
		
		public movesixth(Sprite sprite)
		{
		      s6 = sprite;
		      s6.setPosition(450, 470);
		      scene.attachChild(s6);
		   }
		   public void run()
		   {checkEnd();
		      while ( (s6.getY() > 10) && (current < end) && (System.currentTimeMillis() < end))		 
		      {
		         try
		         {
		        	 if(s6.getY() <= 15  || s6.isVisible() == false)
			        	  {
			        	  if(s6.isVisible() == true){
			        	  
			        		  if((random_num6!= level_color_num) && (random_num6 != 7)){
			        			  synchronized (BalloonAndEngine_Level_Acqua_Yellow.this) {
			        			  lifecount++;	
			        			  Log.d("Life Count =====>"," = "+ lifecount);
			        			  checklife();}} 
			        		  }
			        	  if (current >= end) break;
			        	  s6.setPosition(450, 470);
			        	  s6.clearEntityModifiers();
			              s6.reset();
			              final Sprite oldsprite = s6;
				          final Sprite newsprite = random_sprite6();
				          s6= newsprite;
						  swapBalloon(oldsprite, s6);
						  s6.setPosition(450, 470);
			        	  }
			            Thread.sleep(24);
			            handler.sendMessage(handler.obtainMessage());
		         }
		         catch (Exception e) {Log.d("Error=============>", e.toString());}
		      }
		   }
		   Handler handler = new Handler() {
			      public void handleMessage(Message msg)
			      {
			         s6.setPosition(s6.getX(), s6.getY() - 1);
			         checkEnd();
			      }
			   };
	}
	
	/**
	 * Worker for column five at x 360. Its 17 ms step makes one climb take 455 * 17 = 7735 ms.
	 */
	public class movefifth implements Runnable {
		Sprite s5;
		
		public movefifth(Sprite sprite)
		{
		      s5 = sprite;
		      s5.setPosition(360, 470);
		      scene.attachChild(s5);
		   }
		   public void run()
		   {checkEnd();
		      while ( (s5.getY() > 10) && (current < end) && (System.currentTimeMillis() < end))		 
		      {
		         try
		         {
		        	 if(s5.getY() <= 15 || s5.isVisible() == false)
			        	  {
			        	  if(s5.isVisible() == true){
			        	  
			        		  if((random_num5!= level_color_num) && (random_num5 != 7)){
			        			  synchronized (BalloonAndEngine_Level_Acqua_Yellow.this) {
			        			  lifecount++;	
			        			  Log.d("Life Count =====>"," = "+ lifecount);
			        			  checklife();}}
			        		  }
			        	  if (current >= end) break;
			        	  s5.setPosition(360, 470);
			        	  s5.clearEntityModifiers();
			              s5.reset();
			              final Sprite oldsprite = s5;
				          final Sprite newsprite = random_sprite5();
				          s5= newsprite;
						  swapBalloon(oldsprite, s5);
						  s5.setPosition(360, 470);
			        	  }
			            // 17 ms per pixel, one of the faster columns.
			            Thread.sleep(17);
			            handler.sendMessage(handler.obtainMessage());
		         }
		         catch (Exception e) {Log.d("Error=============>", e.toString());}
		      }
		   }
		   Handler handler = new Handler() {
			      public void handleMessage(Message msg)
			      {
			         
			         s5.setPosition(s5.getX(), s5.getY() - 1);
			       checkEnd();
			      }
			   };
	}
	
	
	/**
	 * Worker for column four at x 270. Its 16 ms step makes one climb take 455 * 16 = 7280 ms.
	 */
	public class movefourth implements Runnable {
		Sprite s4;
		
		public movefourth(Sprite sprite)
		{
		      s4 = sprite;
		      s4.setPosition(270, 470);
		      scene.attachChild(s4);
		   }
		   public void run()
		   {checkEnd();
		      while ( (s4.getY() > 10) && (current < end) && (System.currentTimeMillis() < end))		 
		      {
		         try
		         {
		        	 if(s4.getY() <= 15 || s4.isVisible() == false)
			        	  {
			        	  if(s4.isVisible() == true){
			        	  
			        		  if((random_num4!= level_color_num) && (random_num4 != 7)){
			        			  synchronized (BalloonAndEngine_Level_Acqua_Yellow.this) {
			        			  lifecount++;	
			        			  Log.d("Life Count =====>"," = "+ lifecount);
			        			  checklife();}} 
			        		  }
			        	  if (current >= end) break;
			        	  s4.setPosition(270, 470);
			        	  s4.clearEntityModifiers();
			              s4.reset();
			              final Sprite oldsprite = s4;
				          final Sprite newsprite = random_sprite4();
				          s4= newsprite;
						  swapBalloon(oldsprite, s4);
						  s4.setPosition(270, 470);
			        	  }
			            Thread.sleep(16);
			            handler.sendMessage(handler.obtainMessage());
		         }
		         catch (Exception e) {Log.d("Error=============>", e.toString());}
		      }
		   }
		   Handler handler = new Handler() {
			      public void handleMessage(Message msg)
			      {
			         s4.setPosition(s4.getX(), s4.getY() - 1);
			         checkEnd();
			      }
			   };
	}
	
	/**
	 * Worker for column three at x 180. Its 23 ms step makes one climb take about 10.5 s, the same
	 * as column eight.
	 */
	public class movethird implements Runnable {
		Sprite s3; 
		
		public movethird(Sprite sprite)
		{
		      s3 = sprite;
		      s3.setPosition(180, 470);
		      scene.attachChild(s3);
		   }
		   public void run()
		   {checkEnd();
		      while ( (s3.getY() > 10) && (current < end) && (System.currentTimeMillis() < end))		 
		      {
		         try
		         {
		        	  if(s3.getY() <= 15  || s3.isVisible() == false)
		        	  {
		        	  if(s3.isVisible() == true){
		        	  
		        		  if((random_num3!= level_color_num) && (random_num3 != 7)){
		        			 synchronized (BalloonAndEngine_Level_Acqua_Yellow.this) {
		        			 lifecount++;	
		        			 Log.d("Life Count =====>"," = "+ lifecount);
		        			 checklife();}} 
		        	  
		        		  }
		        	  if (current >= end) break;
		        	  s3.setPosition(180, 470);
		        	  s3.clearEntityModifiers();
		              s3.reset();
		              final Sprite oldsprite = s3;
			          final Sprite newsprite = random_sprite3();
			          s3= newsprite;
					  swapBalloon(oldsprite, s3);
					  s3.setPosition(180, 470);
		        	  }
		        	  
		            Thread.sleep(23);
		            handler.sendMessage(handler.obtainMessage());
		         }
		         catch (Exception e) {Log.d("Error=============>", e.toString());}
		      }
		   }
		   Handler handler = new Handler() {
			      public void handleMessage(Message msg)
			      {
			         s3.setPosition(s3.getX(), s3.getY() - 1);
			         checkEnd();
			      }
			   };
	}
	
	/**
	 * Worker for column two at x 90. It has the shortest step, 15 ms, so one climb takes 455 * 15
	 * = 6825 ms.
	 */
	public class movesecond implements Runnable {
		Sprite s2;
		
		public movesecond(Sprite sprite)
		{
		      s2 = sprite;
		      s2.setPosition(90, 470);
		      scene.attachChild(s2);
		   }
		   public void run()
		   {checkEnd();
		      while ( (s2.getY() > 10) && (current < end) && (System.currentTimeMillis() < end))		 
		      {
		         try
		         {
		        	  if(s2.getY() <= 15 || s2.isVisible() == false)
		        	  {
		        	  if(s2.isVisible() == true){
		        	  
		        		  if((random_num2!= level_color_num) && (random_num2 != 7)){
		        			  synchronized (BalloonAndEngine_Level_Acqua_Yellow.this) {
		        			  lifecount++;	
		        			  Log.d("Life Count =====>"," = "+ lifecount);
		        			  checklife();}} 
		        		  }
		        	  if (current >= end) break;
		        	  s2.setPosition(90, 470);
		        	  s2.clearEntityModifiers();
		              s2.reset();
		              final Sprite oldsprite = s2;
			          final Sprite newsprite = random_sprite2();
			          s2= newsprite;
					  swapBalloon(oldsprite, s2);
					  s2.setPosition(90, 470);
		        	  }
		        	  
		            Thread.sleep(15);
			            handler.sendMessage(handler.obtainMessage());
		         }
		         catch (Exception e) {Log.d("Error=============>", e.toString());}
		      }
		   }
		   Handler handler = new Handler() {
			      public void handleMessage(Message msg)
			      {
			         s2.setPosition(s2.getX(), s2.getY() - 1);
			         checkEnd();
			      }
			   };
	}
	
	/**
	 * Worker for column one at x 10. Its 25 ms step is the slowest, so one climb takes 455 * 25 =
	 * 11375 ms.
	 */
	public class movefirst implements Runnable {
		Sprite s1;
		
		/**
		 * No position is set here, because the first sprite of this column was already created at
		 * 10, 470.
		 */
		public movefirst(Sprite sprite)
		{
		      s1 = sprite;
		      scene.attachChild(s1);
		   }
		   public void run()
		   {checkEnd();
		      while ( (s1.getY() > 10) && (current < end) && (System.currentTimeMillis() < end))		 
		      {
		         try
		         {
		        	 if(s1.getY() <= 15  || s1.isVisible() == false)
		        	  {
		        	 // Logs every recycle in this column, whether the balloon escaped or was
		        	 // tapped.
		        	 Log.d("THread is....","Running.............");	   
		        	 
		        	  if(s1.isVisible() == true){
		        	  
		        		 
		        		  if((random_num1!= level_color_num) && (random_num1 != 7)){
		        			 synchronized (BalloonAndEngine_Level_Acqua_Yellow.this) {
		        			 lifecount++;	
		        			 Log.d("Life Count =====>"," = "+ lifecount);
		        			 checklife();}} 
		        		  }
		        	  if (current >= end) break;
		        	  s1.setPosition(10, 470);
		        	  s1.clearEntityModifiers();
		              s1.reset();
		              final Sprite oldsprite = s1;
			          final Sprite newsprite = random_sprite1();
			          s1= newsprite;
					  swapBalloon(oldsprite, s1);
					  s1.setPosition(10, 470);
		        	  }
		        
		            Thread.sleep(25);
		            handler.sendMessage(handler.obtainMessage());
		         }
		         catch (Exception e) {Log.d("Error=============>",""+e.toString());}
		      }
		   }
		   Handler handler = new Handler() {
			      public void handleMessage(Message msg)
			      {
			         s1.setPosition(s1.getX(), s1.getY() - 1);
			         checkEnd();
			      }
			   };
	}

	
	/**
	 * Ends the round on time. The clock must be past end while current is still below it; setting
	 * current = end first makes any later call that sees current == end do nothing. The method
	 * stops the music, plays the stop sound, hides all 64 balloons so the touch handler skips
	 * them, and shows the score button.
	 */
	public void checkEnd(){
		if (System.currentTimeMillis() > end && current < end) {
			current=end;
	    	if (mMusic.isPlaying()){mMusic.stop();}
	    	mStopSound.play();
			for(int i=0; i<8; i++){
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
	 * Reacts only to the exact values 1, 2 and 3. The first two each hide one heart and play
	 * mLooserSound; the third hides the last heart and ends the round the way checkEnd does,
	 * without the clock test. Counts above 3 change nothing. Every caller shown holds the activity
	 * monitor.
	 */
	public void checklife(){
		if(lifecount==1){
			 this.sprite_heart3.setVisible(false);
			 mLooserSound.play();
		}
		
		if(lifecount==2){
			 this.sprite_heart2.setVisible(false);
			 mLooserSound.play();}
		if(lifecount ==3){
			 this.sprite_heart.setVisible(false);
			// current = end stops every worker loop and makes checkEnd do nothing for the rest of
			// the round.
			current=end;
	    	if (mMusic.isPlaying()){mMusic.stop();}
	    	mStopSound.play();
			for(int i=0; i<8; i++){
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
	 * Only back is reported as handled; other keys, such as volume, reach the default handling.
	 * Back also ends the column loops through current, stops the music and closes the level
	 * without showing the score.
	 */
	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent)
	{
		if(pKeyCode == KeyEvent.KEYCODE_BACK)
		{
			
			current=end;
			            if (mMusic.isPlaying()){mMusic.stop();} 
						this.finish();	
		}		
					return pKeyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(pKeyCode, pEvent);
	}
	
}
