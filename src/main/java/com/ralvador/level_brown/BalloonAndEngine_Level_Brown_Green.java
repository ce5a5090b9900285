/*
 * Runs one timed round of a balloon-tapping game on AndEngine, with interstitial ads shown when
 * the round ends. The engine calls onLoadEngine, onLoadResources and onLoadScene in that order;
 * the scene method attaches one balloon per lane and starts eight lane threads. Each lane thread
 * sleeps, then posts a message to its Handler, which lifts the lane's current sprite one pixel and
 * calls checkEnd; when a balloon is popped or nears the top, the thread swaps in a randomly chosen
 * sprite of the same lane. Score, lives and the round-over flag (current set equal to end) are
 * fields shared by the touch listener, the lane threads and checklife, and most updates to them
 * lock on the activity. The round ends after three lost lives, after the two-minute deadline, or
 * on Back; ending hides every balloon and shows a score button that passes the score to showscore.
 */
package com.ralvador.level_brown;

import android.content.Context;
import android.content.Intent;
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
 * Lanes are numbered 1 to 8 from left to right. Each lane has an eight-sprite array, a random_num
 * index field, a Runnable class with its own Handler, and a random_sprite method. A change to one
 * lane usually has to be repeated in the other seven.
 */
public class BalloonAndEngine_Level_Brown_Green extends BaseGameActivity  {

	
	//CONSTANT INTEGER
	private static final int CAMERA_WIDTH = 720;
	/**
	 * Scene coordinates are 720 by 480 with y growing downward. Balloons start at y 470 near the
	 * bottom and rise by lowering y, and the hearts sit at x 688 near the right edge.
	 */
	private static final int CAMERA_HEIGHT = 480;
	/**
	 * Tag for the ad listener and showInterstitial log lines.
	 */
	private static final String LOG_TAG = "InterstitialSample"; 
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	
	/**
	 * Created and sent its first load request in onLoadResources. showInterstitial displays it
	 * when a round ends or Back is pressed.
	 */
	private InterstitialAd interstitialAd;
	private Camera mCamera;
	//SCORE BUTTON
	private Sprite scorebutton;
	private BitmapTextureAtlas scorebuttonTexture;
	public TextureRegion scorebuttonTextureRegion;
	
	
	//SCENE
		private Scene scene;
	
		/**
		 * Balloon index that costs a life when tapped or is exempt from the escape penalty,
		 * checked together with the fixed index 3. In every lane array, index 2 holds the brown
		 * region and index 3 the green one, which matches the toast text.
		 */
		private int level_color_num=2;
	/**
	 * Used only in the toast shown by onLoadScene.
	 */
	private String level_color_name ="Brown";
	
	
	/**
	 * Each random_numN is the index, within lane N's array, of the sprite that lane is moving now.
	 * The starting values pick the first sprites in onLoadScene, and random_spriteN overwrites
	 * them on each respawn. The lane thread reads the value to decide whether a balloon that
	 * escapes costs a life, so it must stay in 0..7 and match the sprite in the lane.
	 */
	int random_num1 =3;
	int random_num2=3;
	int random_num3=2;
	int random_num4=2;
	int random_num5=3;
	int random_num6=6;
	int random_num7=2;
	int random_num8=3;
	
	/**
	 * Lives lost so far. It counts up from 0, and checklife acts at 1, 2 and 3 or more. The touch
	 * listener and the lane threads change it while holding the activity lock.
	 */
	int lifecount=0;
	/**
	 * Score: plus one for each allowed pop; a forbidden pop takes off ten, with a floor of zero.
	 * It is shown in the score text and handed to showscore.finalcount.
	 */
	int shootcount=0;
	int x;
	int y;
	// SPRITES
	// For Heart
	private Sprite sprite_heart; 
	private Sprite sprite_heart2;
	/**
	 * The three hearts are hidden bottom first: sprite_heart3 at the first lost life,
	 * sprite_heart2 at the second, sprite_heart at the third.
	 */
	private Sprite sprite_heart3;
	//For Balloons
	//For Sprite-Background
	private Sprite sprite_background;
	//TEXTURES
	//For Background
	private BitmapTextureAtlas texture_background;
	public TextureRegion textureRegion_background;
	//For Heart
	private BitmapTextureAtlas texture_heart;
	public TextureRegion textureRegion_heart;
	//For Baloons
	private BitmapTextureAtlas texture_baloon_green;
	public TextureRegion textureRegion_baloon_green;
	
	private BitmapTextureAtlas texture_baloon_acqua;
	public TextureRegion textureRegion_baloon_acqua;
	private BitmapTextureAtlas texture_baloon_blue;
	public TextureRegion textureRegion_baloon_blue;
	private BitmapTextureAtlas texture_baloon_brown;
	public TextureRegion textureRegion_baloon_brown;
	private BitmapTextureAtlas texture_baloon_pink;
	public TextureRegion textureRegion_baloon_pink;
	private BitmapTextureAtlas texture_baloon_purple;
	public TextureRegion textureRegion_baloon_purple;
	private BitmapTextureAtlas texture_baloon_red;
	public TextureRegion textureRegion_baloon_red;
	private BitmapTextureAtlas texture_baloon_yellow;
	public TextureRegion textureRegion_baloon_yellow;
	
	
	/**
	 * 20-point bold white font, used only by the score text.
	 */
	private Font mFont;
	/**
	 * The font's 128 by 128 bitmap atlas. It is loaded together with the font in onLoadResources.
	 */
	private Texture mFontTexture;
	//ARRAYS
	private Sprite[] sprite_baloon=new Sprite[8];
	
	/**
	 * Every lane array holds the same eight regions in the same order: 0 acqua, 1 blue, 2 brown, 3
	 * green, 4 pink, 5 purple, 6 red, 7 yellow. Only one sprite per lane is attached to the scene
	 * at a time, and swapBalloon exchanges it.
	 */
	private Sprite[] sprite_baloon2=new Sprite[8];
	
	private Sprite[] sprite_baloon3=new Sprite[8];
	
	private Sprite[] sprite_baloon4=new Sprite[8];
	
	private Sprite[] sprite_baloon5=new Sprite[8];
	
	private Sprite[] sprite_baloon6=new Sprite[8];
	
	private Sprite[] sprite_baloon7=new Sprite[8];
	
	private Sprite[] sprite_baloon8=new Sprite[8];
	
	
	//For millis
	long start = System.currentTimeMillis();
    /**
     * current is never updated from the clock after construction. It keeps the start time until a
     * round-ending path sets it equal to end, so current < end means the round is still running
     * and current == end means it is over.
     */
    long current=System.currentTimeMillis();
	/**
	 * The deadline is 120000 ms after the activity object is constructed (field initialisation),
	 * not after the scene appears.
	 */
	long end = start + 120* 1000; // two minutes of play
	
	//For Sound
	private Music mMusic; // BACKGROUND MUSIC
    /**
     * Each sound is picked in onLoadResources according to the ringer mode. mExplosionSound plays
     * on an allowed pop, mLooserSound on the first two lost lives, mStopSound when the round ends.
     */
    private Sound mExplosionSound;  // POP SOUND
    private Sound mStopSound; // STOP SOUND
    private Sound mLooserSound; // Looser SOUND
	
   /**
    * First AndEngine callback. It fixes the camera and the screen options before any resource is
    * loaded.
    */
   @Override
	public Engine onLoadEngine() {
    	
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// Fullscreen, landscape, and RatioResolutionPolicy, which keeps the 720:480 aspect ratio
		// on any screen.
		EngineOptions mEngineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera);
		// Both flags enable the engine's music and sound managers, which onLoadResources uses
		// through the factories.
		mEngineOptions.setNeedsMusic(true);
		mEngineOptions.setNeedsSound(true);
		
		return new Engine(mEngineOptions);
	}

	/**
	 * Starts the ad loading, then loads the sounds for the current ringer mode and every texture
	 * and the font. onLoadScene relies on every field set here.
	 */
	@Override
	public void onLoadResources() {
		// Create an Interstitial 
		this.interstitialAd = new InterstitialAd(this); 
		// Set the Ad Unit ID for the Interstitial 
		this.interstitialAd.setAdUnitId(AD_UNIT_ID); 
		// Start loading the Interstitial
		loadInterstitial();

		// The listener only logs the load result; nothing in the game waits for it.
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				Log.d(LOG_TAG, "onAdLoaded");
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				// For example, the no-fill code is logged as "onAdFailedToLoad (No fill)".
				String message = String.format("onAdFailedToLoad (%s)", getErrorReason(errorCode));
				Log.d(LOG_TAG, message);
			}
		});

		// Textures are read from the assets gfx folder; sounds and music from the assets mfx
		// folder.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");

		// The ringer mode is read once, at load time, and decides which audio is loaded.
		AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

		// Only the silent, vibrate and normal modes are handled. Under any other value no sound or
		// music field is set.
		switch (am.getRingerMode()) {
		case AudioManager.RINGER_MODE_SILENT:
			// In silent mode all three sounds and the music come from one asset, and the music is
			// neither looped nor started.
			Log.i("MyApp", "Silent mode");
			try {
				this.mExplosionSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(),
						BalloonAndEngine_Level_Brown_Green.this, "maun.mp3");
				this.mLooserSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(),
						BalloonAndEngine_Level_Brown_Green.this, "maun.mp3");
				this.mStopSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(),
						BalloonAndEngine_Level_Brown_Green.this, "maun.mp3");
				// The music base path is set separately from the sound base path, inside each
				// branch, before the music is created.
				MusicFactory.setAssetBasePath("mfx/");
				this.mMusic = MusicFactory.createMusicFromAsset(
						this.mEngine.getMusicManager(),
						BalloonAndEngine_Level_Brown_Green.this, "maun.mp3");
				this.mMusic.setLooping(false);
			} catch (final IOException e) {
				// The exception is only logged. Any field the try block had not reached yet stays
				// unset.
				Log.d("Eroor IO", "e" + e);
			}
			break;
		case AudioManager.RINGER_MODE_VIBRATE:
			// Vibrate mode loads the same audio as silent mode.
			Log.i("MyApp", "Vibrate mode");
			try {
				this.mExplosionSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(),
						BalloonAndEngine_Level_Brown_Green.this, "maun.mp3");
				this.mLooserSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(),
						BalloonAndEngine_Level_Brown_Green.this, "maun.mp3");
				this.mStopSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(),
						BalloonAndEngine_Level_Brown_Green.this, "maun.mp3");
				MusicFactory.setAssetBasePath("mfx/");
				this.mMusic = MusicFactory.createMusicFromAsset(
						this.mEngine.getMusicManager(),
						BalloonAndEngine_Level_Brown_Green.this, "maun.mp3");
				this.mMusic.setLooping(false);
			} catch (final IOException e) {
				Log.d("Eroor IO", "e" + e);
			}

			break;
		case AudioManager.RINGER_MODE_NORMAL:
			// Only normal mode loads a distinct asset for each sound and plays looping background
			// music.
			Log.i("MyApp", "Normal mode");
			try {
				this.mExplosionSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(),
						BalloonAndEngine_Level_Brown_Green.this, "slap_2.mp3");
				this.mLooserSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(),
						BalloonAndEngine_Level_Brown_Green.this, "looser.mp3");
				this.mStopSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(),
						BalloonAndEngine_Level_Brown_Green.this, "shipbell.mp3");
				MusicFactory.setAssetBasePath("mfx/");
				this.mMusic = MusicFactory.createMusicFromAsset(
						this.mEngine.getMusicManager(),
						BalloonAndEngine_Level_Brown_Green.this,
						"inside_scene_1.mp3");
				this.mMusic.setLooping(true);
				// The music starts here, while resources are still loading, before the scene is
				// shown.
				this.mMusic.play();
			} catch (final IOException e) {
				Log.d("Eroor IO", "e" + e);
			}

			break;
		}
	
	    //BACKGROUND
		texture_background = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The background image goes at 0,0 of a 1024 by 1024 atlas. The sprite shows only the
		// region it covers.
		textureRegion_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_background, this, "baloon_background.png", 0, 0);
		// An atlas must be loaded into the texture manager before sprites using its region can
		// draw.
		mEngine.getTextureManager().loadTexture(texture_background);
		
		//BALOONS
		texture_baloon_acqua = new BitmapTextureAtlas(64,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Each balloon colour has its own 64 by 64 atlas. The touch listener uses that width of 64
		// as the balloon's hit size.
		textureRegion_baloon_acqua = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_acqua, this, "baloon_acqua.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_acqua);
		
		texture_baloon_blue = new BitmapTextureAtlas(64,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_blue = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_blue, this, "baloon_blue.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_blue);
		
		texture_baloon_brown = new BitmapTextureAtlas(64,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_brown = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_brown, this, "baloon_brown.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_brown);
		
		texture_baloon_green = new BitmapTextureAtlas(64,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_green = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_green, this, "baloon_green.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_green);
		
		texture_baloon_pink = new BitmapTextureAtlas(64,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_pink = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_pink, this, "baloon_pink.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_pink);
		
		texture_baloon_purple = new BitmapTextureAtlas(64,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_purple = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_purple, this, "baloon_purple.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_purple);
		
		texture_baloon_red = new BitmapTextureAtlas(64,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_red = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_red, this, "baloon_red.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_red);
		
		texture_baloon_yellow = new BitmapTextureAtlas(64,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_yellow = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_yellow, this, "baloon_yellow.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_yellow);
		
        //HEART
		texture_heart = new BitmapTextureAtlas(32, 32, TextureOptions.BILINEAR);
		// Hearts use a 32 by 32 atlas with plain bilinear filtering rather than the
		// premultiplied-alpha option used by the balloons.
		textureRegion_heart = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_heart, this, "small_heart.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_heart);
		
		 //FOR FONTS 
		mFontTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
		// Arguments: the atlas, a bold default typeface, size 20, antialiasing on, white colour.
		mFont = new Font(mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20f, true, android.graphics.Color.WHITE);
		mEngine.getTextureManager().loadTexture(mFontTexture);
		// The font needs both its atlas in the texture manager and itself in the font manager
		// before text can render.
		mEngine.getFontManager().loadFont(this.mFont);
		
		//SCORE Button
		scorebuttonTexture = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The score button region fills its 64 by 64 atlas, which matches the 60-pixel button hit
		// box used in the touch listener.
		scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.scorebuttonTexture, this, "score_button.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.scorebuttonTexture);
	}
	
	
	/**
	 * Builds the scene in drawing order, starts the eight lane threads and installs the touch
	 * listener. The hearts, the score button and the lane arrays depend on the resources from
	 * onLoadResources.
	 */
	@Override
	public Scene onLoadScene() {
		// Tells the player which two colours not to tap, using level_color_name and the fixed
		// green.
		Toast.makeText(getApplicationContext(), "Don't Touch "+level_color_name+" + Green Balloons", Toast.LENGTH_LONG).show();
		
		// Logs the frame rate on each engine update.
		this.mEngine.registerUpdateHandler(new FPSLogger());
		scene = new Scene();
		//BACKGROUND
		sprite_background= new Sprite(0, 0, textureRegion_background);
		// The background is attached first, so it is drawn behind everything else.
		scene.attachChild(sprite_background);
		//ENd BACKGROUND
		//Adding Heart
		sprite_heart = new Sprite(688, 50, textureRegion_heart);
		// Hearts are 40 pixels apart down the right edge. sprite_heart3 at y 130 is the bottom one
		// and the first to be hidden.
		scene.attachChild(sprite_heart);
		sprite_heart2 = new Sprite(688, 90, textureRegion_heart);
		scene.attachChild(sprite_heart2);
		sprite_heart3 = new Sprite(688, 130, textureRegion_heart);
		scene.attachChild(sprite_heart3);
		
		//SCORE Button
		scorebutton = new Sprite(350, 220, scorebuttonTextureRegion);
		scene.attachChild(scorebutton);
		// The button is attached now but stays hidden until checklife or checkEnd ends the round.
		// The touch listener reacts to it only while it is visible.
		scorebutton.setVisible(false);
		
		
		
		// Shows the score. Its capacity is the 13 characters of "SCORE : XXXXX", room for a
		// five-digit score.
		final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont, "SCORE : ", "SCORE : XXXXX".length());
		scene.attachChild(fpsText);
		
		//BALOONS FOR 1st sprite
		sprite_baloon[0]= new Sprite(10, 470, textureRegion_baloon_acqua);
	
		// All lane 1 sprites start at x 10, y 470. A sprite is not in the scene until a lane
		// constructor or swapBalloon attaches it.
		sprite_baloon[1]= new Sprite(10, 470, textureRegion_baloon_blue);
		
		sprite_baloon[2]= new Sprite(10, 470, textureRegion_baloon_brown);
		
		sprite_baloon[3]= new Sprite(10, 470, textureRegion_baloon_green);
		
		sprite_baloon[4]= new Sprite(10, 470, textureRegion_baloon_pink);
		
		sprite_baloon[5]= new Sprite(10, 470, textureRegion_baloon_purple);
		
		sprite_baloon[6]= new Sprite(10, 470, textureRegion_baloon_red);
		
		sprite_baloon[7]= new Sprite(10, 470, textureRegion_baloon_yellow);
		
		//BALOONS FOR 2nd sprite
		
		sprite_baloon2[0]= new Sprite(90, 470, textureRegion_baloon_acqua);
		// Lanes 2 to 8 start at x 90, 180, 270, 360, 450, 540 and 630. With 64-pixel balloons no
		// two lanes overlap, so one tap hits at most one lane.
		sprite_baloon2[1]= new Sprite(90, 470, textureRegion_baloon_blue);
		sprite_baloon2[2]= new Sprite(90, 470, textureRegion_baloon_brown);
		sprite_baloon2[3]= new Sprite(90, 470, textureRegion_baloon_green);
		sprite_baloon2[4]= new Sprite(90, 470, textureRegion_baloon_pink);
		sprite_baloon2[5]= new Sprite(90, 470, textureRegion_baloon_purple);
		sprite_baloon2[6]= new Sprite(90, 470, textureRegion_baloon_red);
		sprite_baloon2[7]= new Sprite(90, 470, textureRegion_baloon_yellow);
		
		//BALOONS FOR 3rd sprite
		sprite_baloon3[0]= new Sprite(180, 470, textureRegion_baloon_acqua);
		sprite_baloon3[1]= new Sprite(180, 470, textureRegion_baloon_blue);
		sprite_baloon3[2]= new Sprite(180, 470, textureRegion_baloon_brown);
		sprite_baloon3[3]= new Sprite(180, 470, textureRegion_baloon_green);
		sprite_baloon3[4]= new Sprite(180, 470, textureRegion_baloon_pink);
		sprite_baloon3[5]= new Sprite(180, 470, textureRegion_baloon_purple);
		sprite_baloon3[6]= new Sprite(180, 470, textureRegion_baloon_red);
		sprite_baloon3[7]= new Sprite(180, 470, textureRegion_baloon_yellow);
		
		//BALOONS FOR 4th sprite
		sprite_baloon4[0]= new Sprite(270, 470, textureRegion_baloon_acqua);
		sprite_baloon4[1]= new Sprite(270, 470, textureRegion_baloon_blue);
		sprite_baloon4[2]= new Sprite(270, 470, textureRegion_baloon_brown);
		sprite_baloon4[3]= new Sprite(270, 470, textureRegion_baloon_green);
		sprite_baloon4[4]= new Sprite(270, 470, textureRegion_baloon_pink);
		sprite_baloon4[5]= new Sprite(270, 470, textureRegion_baloon_purple);
		sprite_baloon4[6]= new Sprite(270, 470, textureRegion_baloon_red);
		sprite_baloon4[7]= new Sprite(270, 470, textureRegion_baloon_yellow);
		
		//BALOONS FOR 5th sprite
		sprite_baloon5[0]= new Sprite(360, 470, textureRegion_baloon_acqua);
		sprite_baloon5[1]= new Sprite(360, 470, textureRegion_baloon_blue);
		sprite_baloon5[2]= new Sprite(360, 470, textureRegion_baloon_brown);
		sprite_baloon5[3]= new Sprite(360, 470, textureRegion_baloon_green);
		sprite_baloon5[4]= new Sprite(360, 470, textureRegion_baloon_pink);
		sprite_baloon5[5]= new Sprite(360, 470, textureRegion_baloon_purple);
		sprite_baloon5[6]= new Sprite(360, 470, textureRegion_baloon_red);
		sprite_baloon5[7]= new Sprite(360, 470, textureRegion_baloon_yellow);
		
		//BALOONS FOR 6th sprite
		sprite_baloon6[0]= new Sprite(450, 470, textureRegion_baloon_acqua);
		sprite_baloon6[1]= new Sprite(450, 470, textureRegion_baloon_blue);
		sprite_baloon6[2]= new Sprite(450, 470, textureRegion_baloon_brown);
		sprite_baloon6[3]= new Sprite(450, 470, textureRegion_baloon_green);
		sprite_baloon6[4]= new Sprite(450, 470, textureRegion_baloon_pink);
		sprite_baloon6[5]= new Sprite(450, 470, textureRegion_baloon_purple);
		sprite_baloon6[6]= new Sprite(450, 470, textureRegion_baloon_red);
		sprite_baloon6[7]= new Sprite(450, 470, textureRegion_baloon_yellow);
		
		//BALOONS FOR 7th sprite
		sprite_baloon7[0]= new Sprite(540, 470, textureRegion_baloon_acqua);
		sprite_baloon7[1]= new Sprite(540, 470, textureRegion_baloon_blue);
		sprite_baloon7[2]= new Sprite(540, 470, textureRegion_baloon_brown);
		sprite_baloon7[3]= new Sprite(540, 470, textureRegion_baloon_green);
		sprite_baloon7[4]= new Sprite(540, 470, textureRegion_baloon_pink);
		sprite_baloon7[5]= new Sprite(540, 470, textureRegion_baloon_purple);
		sprite_baloon7[6]= new Sprite(540, 470, textureRegion_baloon_red);
		sprite_baloon7[7]= new Sprite(540, 470, textureRegion_baloon_yellow);
		
		//BALOONS FOR 8th sprite
		sprite_baloon8[0]= new Sprite(630, 470, textureRegion_baloon_acqua);
		sprite_baloon8[1]= new Sprite(630, 470, textureRegion_baloon_blue);
		sprite_baloon8[2]= new Sprite(630, 470, textureRegion_baloon_brown);
		sprite_baloon8[3]= new Sprite(630, 470, textureRegion_baloon_green);
		sprite_baloon8[4]= new Sprite(630, 470, textureRegion_baloon_pink);
		sprite_baloon8[5]= new Sprite(630, 470, textureRegion_baloon_purple);
		sprite_baloon8[6]= new Sprite(630, 470, textureRegion_baloon_red);
		sprite_baloon8[7]= new Sprite(630, 470, textureRegion_baloon_yellow);
		
		//CALLING THREAD
		new Thread(new movefirst(sprite_baloon[random_num1])).start();
		// Each constructor runs here, on the thread running onLoadScene: it attaches the lane's
		// first sprite and creates that lane's Handler, which binds to this thread's Looper. Only
		// run(), with its sleeps, goes to the new thread.
		new Thread(new movesecond(sprite_baloon2[random_num2])).start();
		new Thread(new movethird(sprite_baloon3[random_num3])).start();
		new Thread(new movefourth(sprite_baloon4[random_num4])).start();
		new Thread(new movefifth(sprite_baloon5[random_num5])).start();
		new Thread(new movesixth(sprite_baloon6[random_num6])).start();
		new Thread(new moveseventh(sprite_baloon7[random_num7])).start();
		new Thread(new moveeightth(sprite_baloon8[random_num8])).start();



	// Checks every visible sprite that is attached to the scene, in all eight lanes, against the
	// touch point, then the score button.
	scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
		
		// A tap is tested against every balloon of every lane, not only the eight attached ones.
		// The visibility and parent checks narrow this to sprites that are on screen.
		@Override
		public boolean onSceneTouchEvent(Scene pScene,
				TouchEvent pSceneTouchEvent) {
			// Only finger-down acts. Moves and releases fall through to the final return without
			// changing anything.
			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) { 
				// This is the same lock the lane threads and the synchronized checklife use, so
				// score and life updates from taps and escapes do not interleave.
				synchronized (BalloonAndEngine_Level_Brown_Green.this) {
				
				
				
				for(int i=0;i<8;i++){ // BALOONS FOR FIRST SPRITE
					// Sprites a lane has swapped out have no parent and are skipped. Popped
					// sprites and all balloons after the round ends are invisible and are skipped
					// too.
					if(sprite_baloon[i].isVisible()&&sprite_baloon[i].getParent()!=null){
						
						// The hit box runs from the sprite's top-left corner to 64 - 5 = 59 pixels
						// right and down. A balloon at 90,300 is hit for touches with x from 90 to
						// 149 and y from 300 to 359.
						float x = sprite_baloon[i].getX()+texture_baloon_red.getWidth() - 5;
						float x2 = sprite_baloon[i].getX();
						float y = sprite_baloon[i].getY()+texture_baloon_red.getWidth() - 5;
						float y2 = sprite_baloon[i].getY();
						
				      if ((pSceneTouchEvent.getY() <= y) && (pSceneTouchEvent.getY() >= y2) && (pSceneTouchEvent.getX() <= x) && pSceneTouchEvent.getX() >= x2){
							
				    	 
				    	// Index 2 or 3 is a forbidden colour. Tapping it costs ten points and a
				    	// life instead of scoring.
				    	if(i==level_color_num||i==3)
				    	{
				    		// A score of 14 drops to 4. Any score of 10 or less, including exactly
				    		// 10, becomes 0 instead of going negative.
				    		if(shootcount>10)
				    		{
				    			shootcount-=10;
				    		}
				    		else
				    		{
				    			shootcount=0;
				    		}
				    		lifecount+=1;
				    		Log.d("Life Count =====>"," = "+lifecount);
				    		// Runs checklife while this lock is held, which the synchronized
				    		// method allows because the same thread already owns the lock.
				    		checklife();
					    }
						else
						{
							// Allowed colour: one point and the pop sound.
							shootcount+=1;
							mExplosionSound.play();
						}
						fpsText.setText("SCORE : "+shootcount);
						// Hiding the sprite makes the lane thread respawn it on its next pass. It
						// is invisible by then, so no escape penalty is charged for it.
						sprite_baloon[i].setVisible(false);
					   }
					}
				}	
				
				// Lanes 2 to 8 repeat the lane 1 hit test and scoring exactly, using their own
				// arrays.
				for(int i=0;i<8;i++){ //BALOONS FOR 2ND SPRITE
					
					if(sprite_baloon2[i].isVisible()&&sprite_baloon2[i].getParent()!=null){
						
						float x = sprite_baloon2[i].getX()+texture_baloon_red.getWidth() - 5;
						float x2 = sprite_baloon2[i].getX();
						float y = sprite_baloon2[i].getY()+texture_baloon_red.getWidth() - 5;
						float y2 = sprite_baloon2[i].getY();
						
				      if ((pSceneTouchEvent.getY() <= y) && (pSceneTouchEvent.getY() >= y2) && (pSceneTouchEvent.getX() <= x) && pSceneTouchEvent.getX() >= x2){
							
				    	 
				    	if(i==level_color_num||i==3)
				    	{
				    		if(shootcount>10)
				    		{
				    			shootcount-=10;
				    		}
				    		else
				    		{
				    			shootcount=0;
				    		}
				    		lifecount+=1;
				    		Log.d("Life Count =====>"," = "+lifecount);
				    		checklife();
					    }
						else
						{
							shootcount+=1;
							mExplosionSound.play();
						}
						fpsText.setText("SCORE : "+shootcount);
						sprite_baloon2[i].setVisible(false);
					   }
					}
				}	
				
				// Lane 3: the same 59-pixel hit box and scoring as lane 1.
				for(int i=0;i<8;i++){  //BALOONS FOR 3rd SPRITE
					
					if(sprite_baloon3[i].isVisible()&&sprite_baloon3[i].getParent()!=null){
						
										float x = sprite_baloon3[i].getX()+texture_baloon_red.getWidth() - 5;
						float x2 = sprite_baloon3[i].getX();
						float y = sprite_baloon3[i].getY()+texture_baloon_red.getWidth() - 5;
						float y2 = sprite_baloon3[i].getY();
						
				      if ((pSceneTouchEvent.getY() <= y) && (pSceneTouchEvent.getY() >= y2) && (pSceneTouchEvent.getX() <= x) && pSceneTouchEvent.getX() >= x2){
							
				    	 
				    	if(i==level_color_num||i==3)
				    	{
				    		if(shootcount>10)
				    		{
				    			shootcount-=10;
				    		}
				    		else
				    		{
				    			shootcount=0;
				    		}
				    		lifecount+=1;
				    		Log.d("Life Count =====>"," = "+lifecount);
				    		checklife();
					    }
						else
						{
							shootcount+=1;
							mExplosionSound.play();
						}
						fpsText.setText("SCORE : "+shootcount);
						sprite_baloon3[i].setVisible(false);
					   }
					}
				}	
				
				for(int i=0;i<8;i++){  //BALOONS FOR 4th SPRITE
					
					if(sprite_baloon4[i].isVisible()&&sprite_baloon4[i].getParent()!=null){
						
										float x = sprite_baloon4[i].getX()+texture_baloon_red.getWidth() - 5;
						float x2 = sprite_baloon4[i].getX();
						float y = sprite_baloon4[i].getY()+texture_baloon_red.getWidth() - 5;
						float y2 = sprite_baloon4[i].getY();
						
				      if ((pSceneTouchEvent.getY() <= y) && (pSceneTouchEvent.getY() >= y2) && (pSceneTouchEvent.getX() <= x) && pSceneTouchEvent.getX() >= x2){
							
				    	 
				    	if(i==level_color_num||i==3)
				    	{
				    	    if(shootcount>10)
				    		{
				    			shootcount-=10;
				    		}
				    		else
				    		{
				    			shootcount=0;
				    		}
				    		lifecount+=1;
				    		Log.d("Life Count =====>"," = "+lifecount);
				    		 checklife();
					    }
						else
						{
							shootcount+=1;
							mExplosionSound.play();
						}
						fpsText.setText("SCORE : "+shootcount);
						sprite_baloon4[i].setVisible(false);
					   }
					}
				}
				
				for(int i=0;i<8;i++){  //BALOONS FOR 5th SPRITE
					
					if(sprite_baloon5[i].isVisible()&&sprite_baloon5[i].getParent()!=null){
						
										float x = sprite_baloon5[i].getX()+texture_baloon_red.getWidth() - 5;
						float x2 = sprite_baloon5[i].getX();
						float y = sprite_baloon5[i].getY()+texture_baloon_red.getWidth() - 5;
						float y2 = sprite_baloon5[i].getY();
						
				      if ((pSceneTouchEvent.getY() <= y) && (pSceneTouchEvent.getY() >= y2) && (pSceneTouchEvent.getX() <= x) && pSceneTouchEvent.getX() >= x2){
							
						 if(i==level_color_num||i==3)
							{
					    		if(shootcount>10)
					    		{
					    			shootcount-=10;
					    		}
					    		else
					    		{
					    			shootcount=0;
					    		}
					    		lifecount+=1;
					    		Log.d("Life Count =====>"," = "+lifecount);
					    		checklife();
						    }
							else
							{
								shootcount+=1;
								mExplosionSound.play();
							}
							fpsText.setText("SCORE : "+shootcount);
							sprite_baloon5[i].setVisible(false);
					   }
					}
				}
				
				// Lane 6: the same rules. The lane's own thread handles respawning after the hide
				// below.
				for(int i=0;i<8;i++){  //BALOONS FOR 6th SPRITE
					
					
					if(sprite_baloon6[i].isVisible()&&sprite_baloon6[i].getParent()!=null){
						
										float x = sprite_baloon6[i].getX()+texture_baloon_red.getWidth() - 5;
						float x2 = sprite_baloon6[i].getX();
						float y = sprite_baloon6[i].getY()+texture_baloon_red.getWidth() - 5;
						float y2 = sprite_baloon6[i].getY();
						
				      if ((pSceneTouchEvent.getY() <= y) && (pSceneTouchEvent.getY() >= y2) && (pSceneTouchEvent.getX() <= x) && pSceneTouchEvent.getX() >= x2){
							
				    	 
					    if(i==level_color_num||i==3)
							{
					    		if(shootcount>10)
					    		{
					    			shootcount-=10;
					    		}
					    		else
					    		{
					    			shootcount=0;
					    		}
					    		lifecount+=1;
					    		Log.d("Life Count =====>"," = "+lifecount);
					    		checklife();
						    }
							else
							{
								shootcount+=1;
								mExplosionSound.play();
							}
							fpsText.setText("SCORE : "+shootcount);
							sprite_baloon6[i].setVisible(false);
					   }
					}
				}	
				
				for(int i=0;i<8;i++){  // BALOONS FOR SPRITE 7th
					
					
					if(sprite_baloon7[i].isVisible()&&sprite_baloon7[i].getParent()!=null){
						
						float x = sprite_baloon7[i].getX()+texture_baloon_red.getWidth() - 5;
						float x2 = sprite_baloon7[i].getX();
						float y = sprite_baloon7[i].getY()+texture_baloon_red.getWidth() - 5;
						float y2 = sprite_baloon7[i].getY();
						
						
				      if ((pSceneTouchEvent.getY() <= y) && (pSceneTouchEvent.getY() >= y2) && (pSceneTouchEvent.getX() <= x) && pSceneTouchEvent.getX() >= x2){
							
				    	 
				    	if(i==level_color_num||i==3)
						{
				    		if(shootcount>10)
				    		{
				    			shootcount-=10;
				    		}
				    		else
				    		{
				    			shootcount=0;
				    		}
				    		 lifecount+=1;
				    		Log.d("Life Count =====>"," = "+lifecount);
				    		 checklife();
					    }
						else
						{
							shootcount+=1;
							mExplosionSound.play();
						}
						fpsText.setText("SCORE : "+shootcount);
						sprite_baloon7[i].setVisible(false);
					   }
					}
				}	
				
				for(int i=0;i<8;i++){  // BALOONS FOR SPRITE 8th
					
					if(sprite_baloon8[i].isVisible()&&sprite_baloon8[i].getParent()!=null){
						
						float x = sprite_baloon8[i].getX()+texture_baloon_red.getWidth() - 5;
						float x2 = sprite_baloon8[i].getX();
						float y = sprite_baloon8[i].getY()+texture_baloon_red.getWidth() - 5;
						float y2 = sprite_baloon8[i].getY();
						
				      if ((pSceneTouchEvent.getY() <= y) && (pSceneTouchEvent.getY() >= y2) && (pSceneTouchEvent.getX() <= x) && pSceneTouchEvent.getX() >= x2){
							
				    	 
				    	if(i==level_color_num||i==3)
						{
				    		if(shootcount>10)
				    		{
				    			shootcount-=10;
				    		}
				    		else
				    		{
				    			shootcount=0;
				    		}
				    		 lifecount+=1;
				    		Log.d("Life Count =====>"," = "+lifecount);
				    		 checklife();
					   }
						else
						{
							shootcount+=1;
							mExplosionSound.play();
						}
						fpsText.setText("SCORE : "+shootcount);
						sprite_baloon8[i].setVisible(false);
					   }
					}
				}
				
				// The score button is tested after all balloons. It is visible only once the round
				// has ended, when every balloon is already hidden.
				if(scorebutton.isVisible()){
					// The box runs from x + 5 to x + 60 and from y to y + 60. For the button at
					// 350,220 that means x from 355 to 410 and y from 220 to 280.
					float x = scorebutton.getX()+60;
					float x2 = scorebutton.getX()+5;
					float y = scorebutton.getY()+60;
					float y2 = scorebutton.getY();
			      if ((pSceneTouchEvent.getY() <= y) && (pSceneTouchEvent.getY() >= y2) && (pSceneTouchEvent.getX() <= x) && pSceneTouchEvent.getX() >= x2){
			    	  scorebutton.setVisible(false);
			    	  // The score reaches showscore through this static field, not through the
			    	  // Intent.
			    	  showscore.finalcount=shootcount;
			    	  final Intent scoreIntent = new Intent(BalloonAndEngine_Level_Brown_Green.this, showscore.class);
			    	  BalloonAndEngine_Level_Brown_Green.this.startActivity(scoreIntent);
					  // Finishing removes this level from the back stack, so Back on the score
					  // screen does not return to a finished round.
					  finish();
			    	  
			        }
			    }
				
				
				
			
			
		// Every finger-down is reported as handled, whether or not it hit anything.
		return true;
				}
	
	}
			return true;
		}
	});   
        // The lane threads are already running when the scene is returned to the engine.
        return scene;
}
	
	////////////////////////////////////////////////////////////////////////////////////////////////
	/////////////////// Thread to Move First Baloon //////////////////////////////////////////////
		 
		    public class movefirst implements Runnable{
	        	/**
	        	 * Lane 1's current sprite. run() replaces it on each respawn, and Handler h reads
	        	 * it through this same field, so the Handler always lifts whichever sprite the
	        	 * lane holds now.
	        	 */
	        	Sprite s1;
	        	
		    	/**
		    	 * Unlike lanes 2 to 8, this constructor sets no position and relies on lane 1
		    	 * sprites being created at 10,470.
		    	 */
		    	public movefirst(Sprite s) {
					s1=s;
					scene.attachChild(s1);
				}
				
		    	/**
		    	 * Runs on its own thread until the round ends or the sprite's y reaches 10. Each
		    	 * pass may respawn the balloon, then sleeps and posts one move step to the
		    	 * Handler.
		    	 */
		    	public void run(){
		    		
		    		// Ends the round at once if the deadline has already passed when the thread
		    		// starts.
		    		checkEnd();
		    		
		    		// The loop exits when the sprite is at y 10 or above, when current has been
		    		// set to end, or when the clock passes end. Respawning starts at y 15, so a
		    		// balloon normally respawns before the first condition can stop the loop.
		    		while((!((s1.getY()<= 10)))&&(current<end)&&(System.currentTimeMillis()<end))
		    		  {
		    				try{
		    				
		    					// balloon reached the top or was popped: replace it with a random one
		    					if((s1.getY() <= 15)||!(s1.isVisible())){
		    						
		    							// Logged once per respawn.
		    							Log.d("THread is....", "Running.............");
		    					
		    							// A sprite still visible here has reached the top without
		    							// being tapped. If it was an allowed colour (index not 2
		    							// and not 3), letting it escape costs a life. For example,
		    							// random_num1 = 5 (purple) reaching y 15 adds one to
		    							// lifecount.
		    							if(s1.isVisible()&&(random_num1!=level_color_num)&&(random_num1!=3))
		    							synchronized(BalloonAndEngine_Level_Brown_Green.this)
		    							{
		    								lifecount+=1;
		    		    					Log.d("Life Count =====>"," = "+lifecount);
		    		    					checklife();
		    							}
		    							// checklife just above may have ended the round. Stopping
		    							// here leaves the hidden sprites where they are.
		    							if (current >= end) break;
		    					
		    					       // The outgoing sprite is moved to the lane start and reset
		    					       // before it is detached. If the random pick below chooses
		    					       // it again, it starts from the bottom.
		    					       s1.setPosition(10, 470);
		    					       s1.clearEntityModifiers();
		                              
		    					       s1.reset();
		                            
		    					        final Sprite oldsprite=s1;
		    			        
		    			
		    			          // The new pick can be the same sprite. swapBalloon detaches
		    			          // before it attaches to allow for that.
		    			          Sprite newsprite=random_sprite1();
		                
		    			
		    			          s1=newsprite;
		    			         
		    			 
		    			          // The scene change is posted to the update thread, while s1 and
		    			          // the index have already changed on this thread.
		    			          swapBalloon(oldsprite, s1);
		                
		    			
		    			           // Puts the incoming sprite at the bottom of lane 1.
		    			           s1.setPosition(10, 470);
		    					}       
		    			          
		    			         // One pixel every 25 ms is about 40 pixels per second, so a climb
		    			         // from y 470 to 15 takes about 11 seconds plus message delay.
		    			         // Other lanes use different sleeps, so their speeds differ.
		    			         Thread.sleep(25);
		    			          // Moving is done by the Handler on the Looper thread that
		    			          // created it, not on this lane thread.
		    			          h.sendMessage( h.obtainMessage());
		    			}
					
		    	 catch(Exception e){
		    		 // Any exception, including an interrupt of the sleep, is logged and the loop
		    		 // continues.
		    		 Log.d("Error=============>", e.toString());
		    		 }
		    			
		    			 }
		    }
		 	/**
		 	 * Created when the lane object is built, so it binds to that thread's Looper. Each
		 	 * message moves the current sprite up one pixel.
		 	 */
		 	Handler h = new Handler(){
	    	    	
	    		public void handleMessage(Message msg) {
	    		// Lowering y moves the balloon toward the top of the screen.
	    		s1.setPosition(s1.getX(), s1.getY()-1);
	    		
	    		// The deadline is checked once per pixel of movement from every lane, so the round
	    		// ends within one step of passing end.
	    		checkEnd();
	    			
	    		};
	    	};
		    }
	 	
	 	
	 	////////////////////////////////////////////////////////////////////////////////////////////////
		/////////////////// Thread to Move Second Baloon //////////////////////////////////////////////
	 	
	 	public class movesecond implements Runnable{
        	Sprite s2;
        	
	    	/**
	    	 * Sets the lane 2 start position before attaching the sprite, matching the position it
	    	 * was created at.
	    	 */
	    	public movesecond(Sprite s) {
				s2=s;
				s2.setPosition(90, 470);
				scene.attachChild(s2);
			}
			
	    	public void run(){
	    		
                checkEnd();
	    		
	    		// Same exit rules as lane 1.
	    		while((!((s2.getY()<= 10)))&&(current<end)&&(System.currentTimeMillis()<end))
	    		  {
	    				try{
	    					
	    					
	    					if((s2.getY() <= 15)||!(s2.isVisible())){
		    					// Escape penalty for lane 2, using random_num2 in the same way
		    					// lane 1 uses random_num1.
		    					if(s2.isVisible()&&(random_num2!=level_color_num)&&(random_num2!=3))
	    						synchronized(BalloonAndEngine_Level_Brown_Green.this)
	    						{
	    							lifecount+=1;
	    		    				 Log.d("Life Count =====>"," = "+lifecount);
	    		    				 checklife();
	    							}
		    					if (current >= end) break;
	    		    				
	    					       s2.setPosition(90, 470);
	    					       s2.clearEntityModifiers();
	                             
	    					       s2.reset();
	                           
	    					        final Sprite oldsprite=s2;
	    			       
	    			
	    			          Sprite newsprite=random_sprite2();
	                
	    			
	    			          s2=newsprite;
	    			         
	    			 
	    			          swapBalloon(oldsprite, s2);
	                
	    			
	    			           s2.setPosition(90, 470);
	    					}       
	    			          
	    			         // 15 ms per pixel, the fastest lane at about 67 pixels per second.
	    			         Thread.sleep(15);
	    			          h2.sendMessage( h2.obtainMessage());
	    			 
	    			 
	    			 }
	    			
	    			 catch(Exception e){
	    				 Log.d("Error=============>", e.toString());
	    				 
	    				 }
	    			
	    			 }
	    }
	 	Handler h2 = new Handler(){
    	    	
    		public void handleMessage(Message msg) {
    		s2.setPosition(s2.getX(), s2.getY()-1);
    		
    		checkEnd();
    			
    		};
    	};
	 	}
	 	
	 	////////////////////////////////////////////////////////////////////////////////////////////////
		/////////////////// Thread to Move Third Baloon //////////////////////////////////////////////
	 	
	 	public class movethird implements Runnable{
        	Sprite s3;
        	
	    	public movethird(Sprite s) {
				s3=s;
				s3.setPosition(180, 470);
				scene.attachChild(s3);
			}
			
	    	public void run(){
	    		
	    		checkEnd();
	    		
	    		while((!((s3.getY()<= 10)))&&(current<end)&&(System.currentTimeMillis()<end))
	    		  {
	    				try{
	    					
	    					if((s3.getY() <= 15)||!(s3.isVisible())){
	    						if(s3.isVisible()&&(random_num3!=level_color_num)&&(random_num3!=3))
	    						synchronized(BalloonAndEngine_Level_Brown_Green.this)
	    						{
	    							lifecount+=1;
	    		    				 Log.d("Life Count =====>"," = "+lifecount);
	    		    				checklife();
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
	    			          
	    			         // Lane 3: 23 ms per pixel, about 43 pixels per second.
	    			         Thread.sleep(23);
	    			          h3.sendMessage( h3.obtainMessage());
	    			 
	    			 }
	    			
	    			 catch(Exception e){
	    				 Log.d("Error=============>", e.toString());
	    				 
	    				 }
	    			
	    			 }
	    }
	 	Handler h3 = new Handler(){
    	    	
    		public void handleMessage(Message msg) {
    		s3.setPosition(s3.getX(), s3.getY()-1);
    		
    		checkEnd();
    			
    		};
    	};
	 	}
	 	
	 	////////////////////////////////////////////////////////////////////////////////////////////////
		/////////////////// Thread to Move 4th Baloon //////////////////////////////////////////////
	 	
	 	public class movefourth implements Runnable{
        	Sprite s4;
        	
	    	public movefourth(Sprite s) {
				s4=s;
				s4.setPosition(270, 470);
				scene.attachChild(s4);
			}
			
	    	public void run(){
	    		
	    		checkEnd();
	    		
	    		while((!((s4.getY()<= 10)))&&(current<end)&&(System.currentTimeMillis()<end))
	    		  {
	    				try{
	    					
	    					if((s4.getY() <= 15)||!(s4.isVisible())){
	    						// Lane 4 penalty check, using random_num4.
	    						if(s4.isVisible()&&(random_num4!=level_color_num)&&(random_num4!=3))
	    						synchronized(BalloonAndEngine_Level_Brown_Green.this)
	    						{
	    							lifecount+=1;
	    		    				 Log.d("Life Count =====>"," = "+lifecount);
	    		    				checklife();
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
	    			          
	    			         // Lane 4: 16 ms per pixel, about 62 pixels per second.
	    			         Thread.sleep(16);
	    			          h4.sendMessage( h4.obtainMessage());
	    			 
	    			 }
	    			
	    			 catch(Exception e){
	    				Log.d("Error=============>", e.toString());
	    				
	    				 }
	    			
	    			 }
	    }
	 	Handler h4 = new Handler(){
    	    	
    		public void handleMessage(Message msg) {
    		s4.setPosition(s4.getX(), s4.getY()-1);
    		
    		checkEnd();
    			
    		};
    	};
	 	}
	 	
	 	////////////////////////////////////////////////////////////////////////////////////////////////
		/////////////////// Thread to Move 5th Baloon //////////////////////////////////////////////
	 	
	 	public class movefifth implements Runnable{
        	Sprite s5;
        	
	    	public movefifth(Sprite s) {
				s5=s;
				s5.setPosition(360, 470);
				scene.attachChild(s5);
			}
			
	    	public void run(){
	    		
                checkEnd();
	    		
	    		while((!((s5.getY()<= 10)))&&(current<end)&&(System.currentTimeMillis()<end))
	    		  {
	    				try{
	    					
	    					if((s5.getY() <= 15)||!(s5.isVisible())){
	    						if(s5.isVisible()&&(random_num5!=level_color_num)&&(random_num5!=3))
	    						synchronized(BalloonAndEngine_Level_Brown_Green.this)
	    						{
	    							lifecount+=1;
	    		    				 Log.d("Life Count =====>"," = "+lifecount);
	    		    				checklife();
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
	    			          
	    			         // Lane 5: 17 ms per pixel, about 59 pixels per second.
	    			         Thread.sleep(17);
	    			          h5.sendMessage( h5.obtainMessage());
	    			 
	    			 }
	    			
	    			 catch(Exception e){
	    				 Log.d("Error=============>", e.toString());
	    				 
	    				 }
	    			
	    			 }
	    }
	 	Handler h5 = new Handler(){
    	    	
    		public void handleMessage(Message msg) {
    		s5.setPosition(s5.getX(), s5.getY()-1);
    		
    		checkEnd();
    			
    		};
    	};
	 	}
	 	
	 	////////////////////////////////////////////////////////////////////////////////////////////////
		/////////////////// Thread to Move 6th Baloon //////////////////////////////////////////////
	 	
	 	public class movesixth implements Runnable{
        	Sprite s6;
        	
	    	public movesixth(Sprite s) {
				s6=s;
				s6.setPosition(450, 470);
				scene.attachChild(s6);
			}
			
	    	public void run(){
	    		
	    		checkEnd();
	    		
	    		while((!((s6.getY()<= 10)))&&(current<end)&&(System.currentTimeMillis()<end))
	    		  {
	    				try{
	    					
	    					if((s6.getY() <= 15)||!(s6.isVisible())){
	    						if(s6.isVisible()&&(random_num6!=level_color_num)&&(random_num6!=3))
	    						synchronized(BalloonAndEngine_Level_Brown_Green.this)
	    						{
	    							lifecount+=1;
	    		    				 Log.d("Life Count =====>"," = "+lifecount);
	    		    				 checklife();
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
	    			          
	    			         // Lane 6: 24 ms per pixel, about 42 pixels per second.
	    			         Thread.sleep(24);
	    			          h6.sendMessage( h6.obtainMessage());
	    			 
	    			 }
	    			
	    			 catch(Exception e){
	    				 Log.d("Error=============>", e.toString());
	    				 
	    				 }
	    			
	    			 }
	    }
	 	Handler h6 = new Handler(){
    	    	
    		public void handleMessage(Message msg) {
    		s6.setPosition(s6.getX(), s6.getY()-1);
    		
    		checkEnd();
    			
    		};
    	};
	 	}

	 	////////////////////////////////////////////////////////////////////////////////////////////////
		/////////////////// Thread to Move 7th Baloon //////////////////////////////////////////////
	 	
	 	public class moveseventh implements Runnable{
        	Sprite s7;
        	
	    	public moveseventh(Sprite s) {
				s7=s;
				s7.setPosition(540, 470);
				scene.attachChild(s7);
			}
			
	    	public void run(){
	    		
	    		checkEnd();
	    		
	    		while((!((s7.getY()<= 10)))&&(current<end)&&(System.currentTimeMillis()<end))
	    		  {
	    				try{
	    					
	    					if((s7.getY() <= 15)||!(s7.isVisible())){
	    						if(s7.isVisible()&&(random_num7!=level_color_num)&&(random_num7!=3))
	    						synchronized(BalloonAndEngine_Level_Brown_Green.this)
	    						{
	    							lifecount+=1;
	    		    				 Log.d("Life Count =====>"," = "+lifecount);
	    		    				checklife();
	    						}
	    						if (current >= end) break;
	    		    				
	    					       s7.setPosition(450, 470);
	    					       s7.clearEntityModifiers();
	                             
	    					       s7.reset();
	                             
	    					        final Sprite oldsprite=s7;
	    			       
	    			
	    			          Sprite newsprite=random_sprite7();
	                
	    			
	    			          s7=newsprite;
	    			         
	    			 
	    			          swapBalloon(oldsprite, s7);
	                
	    			
	    			           // Lane 7's incoming sprite starts at x 540.
	    			           s7.setPosition(540, 470);
	    					}       
	    			          
	    			         // Lane 7: 24 ms per pixel, the same speed as lane 6.
	    			         Thread.sleep(24);
	    			          h7.sendMessage( h7.obtainMessage());
	    			 
	    			 }
	    			
	    			 catch(Exception e){
	    				 Log.d("Error=============>", e.toString());
	    				 
	    				 }
	    			
	    			 }
	    }
	 	Handler h7 = new Handler(){
    	    	
    		public void handleMessage(Message msg) {
    		s7.setPosition(s7.getX(), s7.getY()-1);
    		
    		checkEnd();
    			
    		};
    	};
	 	}
	 	
	    ////////////////////////////////////////////////////////////////////////////////////////////////
		/////////////////// Thread to Move 8th Baloon //////////////////////////////////////////////
	 	
	 	public class moveeightth implements Runnable{
        	Sprite s8;
        	
	    	public moveeightth(Sprite s) {
				s8=s;
				s8.setPosition(630, 470);
				scene.attachChild(s8);
			}
			
	    	public void run(){
	    		
	    		checkEnd();
	    		
	    		while((!((s8.getY()<= 10)))&&(current<end)&&(System.currentTimeMillis()<end))
	    		  {
	    		
	    				try{
	    					
	    					if((s8.getY() <= 15)||!(s8.isVisible())){
	    						if(s8.isVisible()&&(random_num8!=level_color_num)&&(random_num8!=3))
	    						synchronized(BalloonAndEngine_Level_Brown_Green.this)
	    						{
	    							lifecount+=1;
	    		    				 Log.d("Life Count =====>"," = "+lifecount);
	    		    				 checklife();
	    						}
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
	    			          
	    			         // Lane 8: 23 ms per pixel, the same speed as lane 3.
	    			         Thread.sleep(23);
	    			          h8.sendMessage( h8.obtainMessage());
	    			 
	    			 }
	    			
	    			 catch(Exception e){
	    				 Log.d("Error=============>", e.toString());
	    				 
	    				 }
	    			
	    			 }
	    }
	 	Handler h8 = new Handler(){
    	    	
    		public void handleMessage(Message msg) {
    		s8.setPosition(s8.getX(), s8.getY()-1);
    		
    		checkEnd();
    			
    		};
    	};
	 	}
	
	
	   
	    /**
	     * Writes the new index into random_num1 before returning the sprite, which keeps the index
	     * and the lane's current sprite in step. nextInt(8) gives 0 to 7, one for each colour.
	     */
	    public Sprite random_sprite1(){
	    	random_num1 = new Random().nextInt(8);
	    	return (sprite_baloon[random_num1]);
	    	}
	    
	    /**
	     * Lanes 2 to 8 use the same pattern, each with its own array and index field; each call
	     * creates a new Random.
	     */
	    public Sprite random_sprite2(){
	    	random_num2 = new Random().nextInt(8);
	    	return (sprite_baloon2[random_num2]);
	    	}
	    public Sprite random_sprite3(){
	    	random_num3 = new Random().nextInt(8);
	    	return (sprite_baloon3[random_num3]);
	    	}
	    public Sprite random_sprite4(){
	    	random_num4 = new Random().nextInt(8);
	    	return (sprite_baloon4[random_num4]);
	    	}
	    public Sprite random_sprite5(){
	    	random_num5 = new Random().nextInt(8);
	    	return (sprite_baloon5[random_num5]);
	    	}
	    public Sprite random_sprite6(){
	    	random_num6 = new Random().nextInt(8);
	    	return (sprite_baloon6[random_num6]);
	    	}
	    public Sprite random_sprite7(){
	    	random_num7 = new Random().nextInt(8);
	    	
	    	return (sprite_baloon7[random_num7]);
	    	}
	    public Sprite random_sprite8(){
	    	random_num8 = new Random().nextInt(8);
	    	return (sprite_baloon8[random_num8]);
	    	}
	    
	    

	   

	    /**
	     * Detaches the old balloon and attaches the new one on the update thread, which owns the
	     * scene's child list. Detach runs first, so both may be the same sprite.
	     */
	    private void swapBalloon(final Sprite oldSprite, final Sprite newSprite){
	    	// The Runnable runs later on the update thread, not before this method returns.
	    	this.mEngine.runOnUpdateThread(new Runnable(){
	    		public void run(){
	    			scene.detachChild(oldSprite);
	    			scene.attachChild(newSprite);
	    		}
	    	});
	    }

/**
 * The game needs no work after loading; play starts from the threads begun in onLoadScene.
 */
@Override
public void onLoadComplete() {
	
}

@Override
protected void onDestroy() {
	// Marking the round over makes every lane loop exit at its next check. Because current then
	// equals end, checkEnd and the ending branch of checklife do nothing afterward.
	current=end;
	super.onDestroy();
}
    /**
     * Lives are counted up, not down. The exact values 1 and 2 act, and the round ends once the
     * count reaches 3. The first lost life hides the bottom heart.
     */
    public synchronized void checklife(){
    	// Exact matches only. A count that jumps past 1 or 2 skips that heart, and the third
    	// branch still hides sprite_heart.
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
    	
    	// The current != end guard runs the end of round once, and not at all if the deadline,
    	// Back or onDestroy ended the round first.
    	if(lifecount>=3&&current!=end)
    	{
    		// The ad is shown through runOnUiThread, because this can run on a lane thread or the
    		// touch thread.
    		showInterstitial();
    		sprite_heart.setVisible(false);
            // Setting the flag here also makes every lane loop stop at its next check.
            current=end;
            
            // Music may exist without playing, as in silent and vibrate modes, so it is stopped
            // only if it is playing.
            if(mMusic.isPlaying())
                 mMusic.stop();
            mStopSound.play();
            
            // All 64 balloons are hidden, not only the attached ones. Taps then match nothing but
            // the score button.
            for(int i=0;i<8;i++) //SPRITE 1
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

            // Showing the button is what lets the touch listener leave for the score screen.
            scorebutton.setVisible(true);
                 	
    	}
    	
    	
    }
    /**
     * Called by every lane thread when it starts and by every Handler on each move. The test is
     * strictly after end, and only while the round is still running.
     */
    public void checkEnd()
    {
    	if(System.currentTimeMillis()>end&&current<end){
			// The flag is set before the slower steps below, so calls that follow skip this block.
			current=end;
			showInterstitial();
		if(mMusic.isPlaying())
		         mMusic.stop();
		mStopSound.play();
		
		for(int i=0;i<8;i++) //SPRITE 1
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
		// Same end state as checklife's third branch, except that the hearts are left as they are.
		scorebutton.setVisible(true);
		
	}
		
    }

	/**
	 * Back ends the round without going to the score screen.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

	if (keyCode == KeyEvent.KEYCODE_BACK) {
		
		showInterstitial();
        // Marks the round over so the lane threads stop, as the other ending paths do.
        current=end;
        
        if(mMusic.isPlaying())
             mMusic.stop();
        
		finish();

	}

	// Only Back is consumed here; other keys go on to the default handling.
	return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	/**
	 * Sends one load request, marked for test devices. Nothing in this class sends another after
	 * the ad is shown or fails.
	 */
	public void loadInterstitial() {

	// Load the ad.
	AdRequest adRequest = new AdRequest.Builder() 
	 .addTestDevice(AdRequest.DEVICE_ID_EMULATOR) 

	 .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE") .build(); 

	 // Loading runs in the background; the listener set in onLoadResources logs the result.
	 interstitialAd.loadAd(adRequest);
	} 

	/**
	 * Safe to call from any thread: the check and the show both run on the UI thread.
	 */
	public void showInterstitial() {
	runOnUiThread(new Runnable() {
		public void run() {
			// Show the ad if it's ready.
				if (interstitialAd.isLoaded()) {

					interstitialAd.show(); 
					} else { 
						// If the ad is not loaded yet, the end of the round goes on without it and
						// nothing is retried.
						Log.d(LOG_TAG, "Interstitial ad was not ready to be shown."); 
						} 
		}
	});
		}

	/**
	 * Turns an ad-load error code into a short label for the log. Codes other than these four give
	 * an empty string, logged as "onAdFailedToLoad ()".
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
