/*
 * Runs a two-minute balloon-tapping level in which eight columns of balloons rise from the bottom
 * of a 720 by 480 landscape scene. Tapping a red or blue balloon costs a life, and so does letting
 * any other colour escape off the top; three lost lives end the game. onLoadResources loads
 * textures, a font, sounds chosen by the ringer mode and an interstitial ad, and onLoadScene
 * builds eight sprites per column and starts one runner thread per column. Each runner sleeps,
 * then posts to its Handler, which lifts the column's current sprite one pixel; when the sprite
 * nears the top or was tapped, the runner swaps in a random colour. The touch listener and the
 * runners share shootcount, lifecount and the random_numN indexes, and setting current to end is
 * the shared signal that stops every runner.
 */
package com.ralvador.level_red;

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

public class BalloonAndEngine_Level_Red_Blue extends BaseGameActivity {
	// Interstitial ad
	
	private Sound mLooserSound;
	/**
	 * mLooserSound plays when the first or second life is lost, and mStopSound plays once when the
	 * game ends, either by lives or by time.
	 */
	private Sound mStopSound;
	
	/**
	 * The ad unit id is applied to the interstitial in onLoadResources, and LOG_TAG labels only
	 * the ad-related log lines.
	 */
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private static final String LOG_TAG = "InterstitialSample";
    /**
     * Created and loaded once in onLoadResources, then shown through showInterstitial at game over
     * or on Back.
     */
    private InterstitialAd interstitialAd;
    
	

	// ===========================================================
	// Level settings and game state
	// ===========================================================
	private int level_color_num = 6;
	/**
	 * level_color_num, declared above, is the array index of the red sprite in every column (index
	 * 6 is built from the red region). Index 1, the blue sprite, is the second forbidden colour
	 * and is hard-coded in each check. The name only feeds the starting toast.
	 */
	private String level_color_name = "Red";
	
	/**
	 * Each random_numN is the index, 0 to 7, of the sprite currently rising in column N, so
	 * random_num2 = 4 starts column two with the pink sprite. random_spriteN overwrites it on
	 * every respawn, and the runners read it to decide whether an escaped balloon costs a life.
	 */
	int random_num1 = 0;
	int random_num2 = 4;
	int random_num3 = 6;
	int random_num4 = 1;
	int random_num5 = 6;
	int random_num6 = 1;
	int random_num7 = 6;
	int random_num8 = 7;
	
	/**
	 * Lost lives; checklife reacts only to the exact values 1, 2 and 3.
	 */
	int lifecount = 0;
	int x = 0;
	int y = 0;
	
	/**
	 * The score: plus one for each allowed balloon tapped, and minus ten, floored at zero, for
	 * each forbidden one.
	 */
	int shootcount = 0;

	/**
	 * Both values are taken when the activity object is constructed, so the two-minute window
	 * starts then and not when the scene appears. After that, current is only ever set to end,
	 * which makes every test of current < end fail and stops the runners.
	 */
	long start = System.currentTimeMillis();
	long current = System.currentTimeMillis();
	
	/**
	 * 120000 ms is two minutes after start; checkEnd and each runner loop compare the wall clock
	 * against it.
	 */
	long end = start + 120000;
	 

	/**
	 * All sprite coordinates assume this 720 by 480 space, for example the hearts at x 688 and
	 * balloons starting at y 470.
	 */
	private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 480;

	// ===========================================================
	// Fields
	// ===========================================================

	private Camera mCamera;
	private Texture mFontTexture;

	/**
	 * One region drawn by all three heart sprites that form the lives display.
	 */
	public TextureRegion textureRegion_heart;
	
	private Sound mExplosionSound;
	private Music mMusic;
	private Font mFont;
	private Scene scene;
	
	/**
	 * The hearts sit at the top right and are hidden bottom first as lives are lost. scorebutton
	 * stays hidden until the game ends.
	 */
	private Sprite sprite_background,sprite_heart,sprite_heart2,sprite_heart3,scorebutton;
	/**
	 * Each column array holds one sprite per colour, in the order acqua, blue, brown, green, pink,
	 * purple, red, yellow. Only the sprite at that column's random_numN is attached to the scene
	 * at a time.
	 */
	private Sprite[] sprite_baloon = new Sprite[8];
	private Sprite[] sprite_baloon2 = new Sprite[8];
	private Sprite[] sprite_baloon3 = new Sprite[8];
	private Sprite[] sprite_baloon4 = new Sprite[8];
	private Sprite[] sprite_baloon5 = new Sprite[8];
	private Sprite[] sprite_baloon6 = new Sprite[8];
	private Sprite[] sprite_baloon7 = new Sprite[8];
	private Sprite[] sprite_baloon8 = new Sprite[8];
	
	public TextureRegion textureRegion_baloon_acqua;
	public TextureRegion textureRegion_baloon_blue;
	public TextureRegion textureRegion_baloon_brown;
	public TextureRegion textureRegion_baloon_green;
	public TextureRegion textureRegion_baloon_pink;
	public TextureRegion textureRegion_baloon_purple;
	public TextureRegion textureRegion_baloon_red;
	public TextureRegion textureRegion_baloon_yellow;
	public TextureRegion textureRegion_background;
	
	public TextureRegion scorebuttonTextureRegion;

	private BitmapTextureAtlas scorebuttonTexture;
	
	/**
	 * Each balloon atlas is 64 by 64 and holds one image at 0,0. The red atlas width also serves
	 * as the hit-box size for every colour in the touch listener.
	 */
	private BitmapTextureAtlas texture_baloon_acqua;
	private BitmapTextureAtlas texture_baloon_blue;
	private BitmapTextureAtlas texture_baloon_brown;
	private BitmapTextureAtlas texture_baloon_green;
	private BitmapTextureAtlas texture_baloon_pink;
	private BitmapTextureAtlas texture_baloon_purple;
	private BitmapTextureAtlas texture_baloon_red;
	private BitmapTextureAtlas texture_baloon_yellow;
	private BitmapTextureAtlas texture_background;
	private BitmapTextureAtlas texture_heart;
	

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public Engine onLoadEngine() {
		// The camera covers exactly the fixed design size, so scene coordinates match the layout
		// constants.
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// RatioResolutionPolicy keeps the 3:2 aspect on any screen. Music and sound support must
		// be on for the Music and Sound objects this level creates.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera).setNeedsMusic(true).setNeedsSound(true));
	}

	
	@SuppressWarnings("deprecation")
	@Override
	public void onLoadResources() {
		// Interstitial ad
				this.interstitialAd = new InterstitialAd(this);
		        this.interstitialAd.setAdUnitId(AD_UNIT_ID);

		        this.loadInterstitial();

		        // Interstitial listener to catch interstitial events
		        this.interstitialAd.setAdListener(new AdListener() {
		            @Override
		            public void onAdLoaded() {
		                Log.d(LOG_TAG, "onAdLoaded");
		            }

		            @Override
		            public void onAdFailedToLoad(int errorCode) {
		                // Failures are only logged, with a readable reason from getErrorReason;
		                // the game runs the same without an ad.
		                String message = String.format("onAdFailedToLoad (%s)", getErrorReason(errorCode));
		                Log.d(LOG_TAG, message);
		            }
		        });
		
		// Textures are read from assets/gfx and sounds from assets/mfx.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");
		AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// In silent and vibrate modes, all three sounds and the music load the same maun.mp3
		// asset, and the music neither loops nor starts. In normal mode, distinct clips load and
		// the background music loops and starts at once. An IOException is only logged, so fields
		// after the failing call stay unassigned.
		switch( am.getRingerMode() ){
		case AudioManager.RINGER_MODE_SILENT:
	        // Silent mode
		    Log.i("MyApp","Silent mode");
			try {
		           this.mExplosionSound    = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "maun.mp3");
		           this.mLooserSound    = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "maun.mp3");
		           this.mStopSound    = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "maun.mp3");
		           //Background Music Load
		           MusicFactory.setAssetBasePath("mfx/");
		           this.mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "maun.mp3");
		           this.mMusic.setLooping(false);

		         } catch (final IOException e) {
		          Log.d("Eroor IO","e" + e);
		         }
		    break;
		case AudioManager.RINGER_MODE_VIBRATE:
	        // Vibrate mode
		    Log.i("MyApp","Vibrate mode");
			try {
		           this.mExplosionSound    = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "maun.mp3");
		           this.mLooserSound    = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "maun.mp3");
		           this.mStopSound    = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "maun.mp3");
		           //Background Music Load
		           MusicFactory.setAssetBasePath("mfx/");
		           this.mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "maun.mp3");
		           this.mMusic.setLooping(false);

		         } catch (final IOException e) {
		          Log.d("Eroor IO","e" + e);
		         }
		    break;
		case AudioManager.RINGER_MODE_NORMAL:
	        // Normal mode
		    Log.i("MyApp","Normal mode");
			try {
		           this.mExplosionSound    = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "slap_2.mp3");
		           this.mLooserSound    = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "looser.mp3");
		           this.mStopSound    = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "shipbell.mp3");
		           //Background Music Load
		           MusicFactory.setAssetBasePath("mfx/");
		           this.mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "inside_scene_1.mp3");
		           this.mMusic.setLooping(true);
		           this.mMusic.play();

		         } catch (final IOException e) {
		          Log.d("Eroor IO","e" + e);
		         }
		    break;
		}

		// The background needs a 1024-square atlas to hold its image; the other atlases are sized
		// to their single image.
		this.texture_background = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_background,this, "baloon_background.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_background);
		
		this.texture_baloon_acqua = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_acqua = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_acqua,this, "baloon_acqua.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_acqua);
		
		this.texture_baloon_blue = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_blue = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_blue,this, "baloon_blue.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_blue);
		
		this.texture_baloon_brown = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_brown = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_brown,this, "baloon_brown.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_brown);
		
		this.texture_baloon_green = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_green = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_green,this, "baloon_green.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_green);
		
		this.texture_baloon_pink = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_pink = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_pink,this, "baloon_pink.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_pink);
		
		this.texture_baloon_purple = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_purple = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_purple,this, "baloon_purple.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_purple);
		
		this.texture_baloon_red = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_red = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_red,this, "baloon_red.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_red);
		
		this.texture_baloon_yellow = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_yellow = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_yellow,this, "baloon_yellow.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_yellow);
		
		// Heart atlas is 32 square and uses plain BILINEAR rather than premultiplied alpha.
		this.texture_heart = new BitmapTextureAtlas(32, 32, TextureOptions.BILINEAR);
		this.textureRegion_heart = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_heart,this, "small_heart.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_heart);
		
		// Bold 20-pixel white font on a 128-square atlas. Both the atlas and the font must be
		// loaded before the score text can draw.
		this.mFontTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
		this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);
		
		this.scorebuttonTexture = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.scorebuttonTexture,this, "score_button.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.scorebuttonTexture);
	}

	@Override
	public Scene onLoadScene() {
		// Tells the player which colours not to touch, using level_color_name.
		Toast.makeText(getApplicationContext(), "Don't Touch "+level_color_name+" + Blue Balloons", Toast.LENGTH_LONG).show();
		
		// Logs the frame rate periodically while the engine runs.
		this.mEngine.registerUpdateHandler(new FPSLogger());

		this.scene = new Scene();
		
		// Attached first, so it draws behind everything attached later.
		this.sprite_background = new Sprite(0, 0, this.textureRegion_background);
		scene.attachChild(sprite_background);
		
		// Three hearts at x 688, spaced 40 pixels apart vertically.
		this.sprite_heart = new Sprite(688, 50, this.textureRegion_heart);
		scene.attachChild(sprite_heart);
		
		this.sprite_heart2 = new Sprite(688, 90, this.textureRegion_heart);
		scene.attachChild(sprite_heart2);
		
		this.sprite_heart3 = new Sprite(688, 130, this.textureRegion_heart);
		scene.attachChild(sprite_heart3);
		
		this.scorebutton = new Sprite(350, 220, this.scorebuttonTextureRegion);
		scene.attachChild(scorebutton);
		// Hidden at start; the touch listener only reacts to it while it is visible.
		scorebutton.setVisible(false);
		
		// Capacity is the length of "SCORE : XXXXX", 13 characters, leaving room for a five-digit
		// score.
		final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont, "SCORE : ", "SCORE : XXXXX".length());
		scene.attachChild(fpsText);
		
		
		
		/*Baloon 1*/
		
		sprite_baloon[0] = new Sprite(10, 470, this.textureRegion_baloon_acqua);
		// Every column-one sprite starts at x 10, y 470, near the bottom edge. The other columns
		// use x 90, 180, 270, 360, 450, 540 and 630.
		sprite_baloon[1] = new Sprite(10, 470, this.textureRegion_baloon_blue);
		sprite_baloon[2] = new Sprite(10, 470, this.textureRegion_baloon_brown);
		sprite_baloon[3] = new Sprite(10, 470, this.textureRegion_baloon_green);
		sprite_baloon[4] = new Sprite(10, 470, this.textureRegion_baloon_pink);
		sprite_baloon[5] = new Sprite(10, 470, this.textureRegion_baloon_purple);
		sprite_baloon[6] = new Sprite(10, 470, this.textureRegion_baloon_red);
		sprite_baloon[7] = new Sprite(10, 470, this.textureRegion_baloon_yellow);
		/*Baloon 1*/
		
		/*Baloon 2*/
		
		sprite_baloon2[0] = new Sprite(90, 470, this.textureRegion_baloon_acqua);
		sprite_baloon2[1] = new Sprite(90, 470, this.textureRegion_baloon_blue);
		sprite_baloon2[2] = new Sprite(90, 470, this.textureRegion_baloon_brown);
		sprite_baloon2[3] = new Sprite(90, 470, this.textureRegion_baloon_green);
		sprite_baloon2[4] = new Sprite(90, 470, this.textureRegion_baloon_pink);
		sprite_baloon2[5] = new Sprite(90, 470, this.textureRegion_baloon_purple);
		sprite_baloon2[6] = new Sprite(90, 470, this.textureRegion_baloon_red);
		sprite_baloon2[7] = new Sprite(90, 470, this.textureRegion_baloon_yellow);
		
		/*Baloon 2*/
		
		/*Baloon 3*/
		
		sprite_baloon3[0] = new Sprite(180, 470, this.textureRegion_baloon_acqua);
		sprite_baloon3[1] = new Sprite(180, 470, this.textureRegion_baloon_blue);
		sprite_baloon3[2] = new Sprite(180, 470, this.textureRegion_baloon_brown);
		sprite_baloon3[3] = new Sprite(180, 470, this.textureRegion_baloon_green);
		sprite_baloon3[4] = new Sprite(180, 470, this.textureRegion_baloon_pink);
		sprite_baloon3[5] = new Sprite(180, 470, this.textureRegion_baloon_purple);
		sprite_baloon3[6] = new Sprite(180, 470, this.textureRegion_baloon_red);
		sprite_baloon3[7] = new Sprite(180, 470, this.textureRegion_baloon_yellow);
		
		/*Baloon 3*/
		
		/*Baloon 4*/
		
		sprite_baloon4[0] = new Sprite(270, 470, this.textureRegion_baloon_acqua);
		sprite_baloon4[1] = new Sprite(270, 470, this.textureRegion_baloon_blue);
		sprite_baloon4[2] = new Sprite(270, 470, this.textureRegion_baloon_brown);
		sprite_baloon4[3] = new Sprite(270, 470, this.textureRegion_baloon_green);
		sprite_baloon4[4] = new Sprite(270, 470, this.textureRegion_baloon_pink);
		sprite_baloon4[5] = new Sprite(270, 470, this.textureRegion_baloon_purple);
		sprite_baloon4[6] = new Sprite(270, 470, this.textureRegion_baloon_red);
		sprite_baloon4[7] = new Sprite(270, 470, this.textureRegion_baloon_yellow);
		
		/*Baloon 4*/
		/*Baloon 5*/
		
		sprite_baloon5[0] = new Sprite(360, 470, this.textureRegion_baloon_acqua);
		sprite_baloon5[1] = new Sprite(360, 470, this.textureRegion_baloon_blue);
		sprite_baloon5[2] = new Sprite(360, 470, this.textureRegion_baloon_brown);
		sprite_baloon5[3] = new Sprite(360, 470, this.textureRegion_baloon_green);
		sprite_baloon5[4] = new Sprite(360, 470, this.textureRegion_baloon_pink);
		sprite_baloon5[5] = new Sprite(360, 470, this.textureRegion_baloon_purple);
		sprite_baloon5[6] = new Sprite(360, 470, this.textureRegion_baloon_red);
		sprite_baloon5[7] = new Sprite(360, 470, this.textureRegion_baloon_yellow);
		
		/*Baloon 5*/
		
		/*Baloon 6*/
		
		sprite_baloon6[0] = new Sprite(450, 470, this.textureRegion_baloon_acqua);
		sprite_baloon6[1] = new Sprite(450, 470, this.textureRegion_baloon_blue);
		sprite_baloon6[2] = new Sprite(450, 470, this.textureRegion_baloon_brown);
		sprite_baloon6[3] = new Sprite(450, 470, this.textureRegion_baloon_green);
		sprite_baloon6[4] = new Sprite(450, 470, this.textureRegion_baloon_pink);
		sprite_baloon6[5] = new Sprite(450, 470, this.textureRegion_baloon_purple);
		sprite_baloon6[6] = new Sprite(450, 470, this.textureRegion_baloon_red);
		sprite_baloon6[7] = new Sprite(450, 470, this.textureRegion_baloon_yellow);
		
		/*Baloon 6*/
		
		/*Baloon 7*/
		
		sprite_baloon7[0] = new Sprite(540, 470, this.textureRegion_baloon_acqua);
		sprite_baloon7[1] = new Sprite(540, 470, this.textureRegion_baloon_blue);
		sprite_baloon7[2] = new Sprite(540, 470, this.textureRegion_baloon_brown);
		sprite_baloon7[3] = new Sprite(540, 470, this.textureRegion_baloon_green);
		sprite_baloon7[4] = new Sprite(540, 470, this.textureRegion_baloon_pink);
		sprite_baloon7[5] = new Sprite(540, 470, this.textureRegion_baloon_purple);
		sprite_baloon7[6] = new Sprite(540, 470, this.textureRegion_baloon_red);
		sprite_baloon7[7] = new Sprite(540, 470, this.textureRegion_baloon_yellow);
		
		
		/*Baloon 7*/
		
		/*Baloon 8*/
		
		sprite_baloon8[0] = new Sprite(630, 470, this.textureRegion_baloon_acqua);
		sprite_baloon8[1] = new Sprite(630, 470, this.textureRegion_baloon_blue);
		sprite_baloon8[2] = new Sprite(630, 470, this.textureRegion_baloon_brown);
		sprite_baloon8[3] = new Sprite(630, 470, this.textureRegion_baloon_green);
		sprite_baloon8[4] = new Sprite(630, 470, this.textureRegion_baloon_pink);
		sprite_baloon8[5] = new Sprite(630, 470, this.textureRegion_baloon_purple);
		sprite_baloon8[6] = new Sprite(630, 470, this.textureRegion_baloon_red);
		sprite_baloon8[7] = new Sprite(630, 470, this.textureRegion_baloon_yellow);
		
		/*Baloon 8*/
		
		new Thread(new movefirst(sprite_baloon[this.random_num1])).start();
		new Thread(new movesecond(sprite_baloon2[this.random_num2])).start();
		new Thread(new movethird(sprite_baloon3[this.random_num3])).start();
		new Thread(new movefourth(sprite_baloon4[this.random_num4])).start();
		new Thread(new movefifth(sprite_baloon5[this.random_num5])).start();
		new Thread(new movesixth(sprite_baloon6[this.random_num6])).start();
		new Thread(new moveseventh(sprite_baloon7[this.random_num7])).start();
		new Thread(new moveeightth(sprite_baloon8[this.random_num8])).start();
	
		// Handles taps, tests them against each column's live balloon, and then against the score
		// button.
		scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
			
			@Override
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
				// Only ACTION_DOWN counts, so a drag or lift cannot pop a second balloon. The lock
				// on the activity serialises score and life changes with the runners' locked life
				// updates.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					synchronized (BalloonAndEngine_Level_Red_Blue.this) {
					
					for (int i = 0; i < 8; i++) {
						// Only visible sprites that are attached to the scene count. Detached
						// spare colours still hold positions, so without the parent check they
						// could register hits.
						if (sprite_baloon[i].isVisible() == true && sprite_baloon[i].getParent() != null) {
							// The box runs from the sprite's x and y to 59 pixels past them (atlas
							// width 64 minus 5) on both axes. For example, a balloon at 90,200
							// takes touches with x in 90..149 and y in 200..259.
							float xplus = sprite_baloon[i].getX() + texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon[i].getX();
							float yplus = sprite_baloon[i].getY() + texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon[i].getY();
							if (pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus) {
								
								if (pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus) {
									// touch
									if(i != level_color_num && i != 1 ){
										// Any index other than 6 (red) or 1 (blue) scores. A
										// forbidden tap cuts the score by ten, so 14 becomes 4,
										// while 7 drops to 0 rather than going negative; it then
										// counts a life and lets checklife update the hearts or
										// end the game.
										shootcount++;
										mExplosionSound.play();
									}else{
										if(shootcount > 10){
											shootcount = shootcount - 10;
										}else{
											shootcount = 0;
										}
										lifecount++;
										Log.d("Life Count =====>", " = " +lifecount);
										checklife();
									}
									fpsText.setText("SCORE : " +shootcount);
									// Hiding the sprite marks it as popped. On its next tick the
									// column's runner sees it invisible and respawns without
									// charging a life.
									sprite_baloon[i].setVisible(false);
								}
							}
						}
					}
					for (int i = 0; i < 8; i++) {
						// Columns two to eight repeat the same test on their own arrays. The
						// column x ranges (10..69, 90..149, up to 630..689) do not overlap, so one
						// tap pops at most one balloon.
						if (sprite_baloon2[i].isVisible() == true && sprite_baloon2[i].getParent() != null) {
							float xplus = sprite_baloon2[i].getX() + texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon2[i].getX();
							float yplus = sprite_baloon2[i].getY() + texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon2[i].getY();
							if (pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus) {
								
								if (pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus) {
									// touch
									if(i != level_color_num && i != 1 ){
										shootcount++;
										mExplosionSound.play();
									}else{
										if(shootcount > 10){
											shootcount = shootcount - 10;
										}else{
											shootcount = 0;
										}
										lifecount++;
										Log.d("Life Count =====>", " = " +lifecount);
										checklife();
									}
									fpsText.setText("SCORE : " +shootcount);
									sprite_baloon2[i].setVisible(false);
								}
							}
						}
					}
					for (int i = 0; i < 8; i++) {
						// Column three, boxes x 180..239.
						if (sprite_baloon3[i].isVisible() == true && sprite_baloon3[i].getParent() != null) {
							float xplus = sprite_baloon3[i].getX() + texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon3[i].getX();
							float yplus = sprite_baloon3[i].getY() + texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon3[i].getY();
							if (pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus) {
								
								if (pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus) {
									// touch
									if(i != level_color_num && i != 1 ){
										shootcount++;
										mExplosionSound.play();
									}else{
										if(shootcount > 10){
											shootcount = shootcount - 10;
										}else{
											shootcount = 0;
										}
										lifecount++;
										Log.d("Life Count =====>", " = " +lifecount);
										checklife();
									}
									fpsText.setText("SCORE : " +shootcount);
									sprite_baloon3[i].setVisible(false);
								}
							}
						}
					}
					for (int i = 0; i < 8; i++) {
						// Column four, boxes x 270..329.
						if (sprite_baloon4[i].isVisible() == true && sprite_baloon4[i].getParent() != null) {
							float xplus = sprite_baloon4[i].getX() + texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon4[i].getX();
							float yplus = sprite_baloon4[i].getY() + texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon4[i].getY();
							if (pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus) {
								
								if (pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus) {
									// touch
									if(i != level_color_num && i != 1 ){
										shootcount++;
										mExplosionSound.play();
									}else{
										if(shootcount > 10){
											shootcount = shootcount - 10;
										}else{
											shootcount = 0;
										}
										lifecount++;
										Log.d("Life Count =====>", " = " +lifecount);
										checklife();
									}
									fpsText.setText("SCORE : " +shootcount);
									sprite_baloon4[i].setVisible(false);
								}
							}
						}
					}
					for (int i = 0; i < 8; i++) {
						// Column five, boxes x 360..419.
						if (sprite_baloon5[i].isVisible() == true && sprite_baloon5[i].getParent() != null) {
							float xplus = sprite_baloon5[i].getX() + texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon5[i].getX();
							float yplus = sprite_baloon5[i].getY() + texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon5[i].getY();
							if (pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus) {
								
								if (pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus) {
									// touch
									if(i != level_color_num && i != 1 ){
										shootcount++;
										mExplosionSound.play();
									}else{
										if(shootcount > 10){
											shootcount = shootcount - 10;
										}else{
											shootcount = 0;
										}
										lifecount++;
										Log.d("Life Count =====>", " = " +lifecount);
										checklife();
									}
									fpsText.setText("SCORE : " +shootcount);
									sprite_baloon5[i].setVisible(false);
								}
							}
						}
					}
					for (int i = 0; i < 8; i++) {
						// Column six, boxes x 450..509.
						if (sprite_baloon6[i].isVisible() == true && sprite_baloon6[i].getParent() != null) {
							float xplus = sprite_baloon6[i].getX() + texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon6[i].getX();
							float yplus = sprite_baloon6[i].getY() + texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon6[i].getY();
							if (pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus) {
								
								if (pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus) {
									// touch
									if(i != level_color_num && i != 1 ){
										shootcount++;
										mExplosionSound.play();
									}else{
										if(shootcount > 10){
											shootcount = shootcount - 10;
										}else{
											shootcount = 0;
										}
										lifecount++;
										Log.d("Life Count =====>", " = " +lifecount);
										checklife();
									}
									fpsText.setText("SCORE : " +shootcount);
									sprite_baloon6[i].setVisible(false);
								}
							}
						}
					}
					for (int i = 0; i < 8; i++) {
						// Column seven, boxes x 540..599.
						if (sprite_baloon7[i].isVisible() == true && sprite_baloon7[i].getParent() != null) {
							float xplus = sprite_baloon7[i].getX() + texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon7[i].getX();
							float yplus = sprite_baloon7[i].getY() + texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon7[i].getY();
							if (pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus) {
								
								if (pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus) {
									// touch
									if(i != level_color_num && i != 1 ){
										shootcount++;
										mExplosionSound.play();
									}else{
										if(shootcount > 10){
											shootcount = shootcount - 10;
										}else{
											shootcount = 0;
										}
										lifecount++;
										Log.d("Life Count =====>", " = " +lifecount);
										checklife();
									}
									fpsText.setText("SCORE : " +shootcount);
									sprite_baloon7[i].setVisible(false);
								}
							}
						}
					}
					for (int i = 0; i < 8; i++) {
						// Column eight, boxes x 630..689.
						if (sprite_baloon8[i].isVisible() == true && sprite_baloon8[i].getParent() != null) {
							float xplus = sprite_baloon8[i].getX() + texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon8[i].getX();
							float yplus = sprite_baloon8[i].getY() + texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon8[i].getY();
							if (pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus) {
								
								if (pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus) {
									// touch
									if(i != level_color_num && i != 1 ){
										shootcount++;
										mExplosionSound.play();
									}else{
										if(shootcount > 10){
											shootcount = shootcount - 10;
										}else{
											shootcount = 0;
										}
										lifecount++;
										Log.d("Life Count =====>", " = " +lifecount);
										checklife();
									}
									fpsText.setText("SCORE : " +shootcount);
									sprite_baloon8[i].setVisible(false);
								}
							}
						}
					}
					// The button's box spans x+5 to x+60 and y to y+60. It becomes visible only
					// after checklife or checkEnd ends the game.
					if (scorebutton.isVisible() == true) {
						float xplus = scorebutton.getX() + 60;
						float xminus = scorebutton.getX() + 5;
						float yplus = scorebutton.getY() + 60;
						float yminus = scorebutton.getY();
						if (pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus) {
							
							if (pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus) {
								// touch
								scorebutton.setVisible(false);
								
								// The score is handed over through the static field on showscore
								// before that activity starts.
								showscore.finalcount = shootcount;
								Intent scoreIntent = new Intent(BalloonAndEngine_Level_Red_Blue.this, showscore.class );
								BalloonAndEngine_Level_Red_Blue.this.startActivity(scoreIntent);
								// Closes the level so it is not left behind the score screen.
								finish();
								
							}
						}
					}
					
					}
				}
				// Every touch is reported as consumed, whether or not it hit anything.
				return true;
			}
		});
		
		return this.scene;
	}
	
	/**
	 * Draws a fresh index 0..7 and stores it in random_num1 before returning, so the runner's
	 * escape check applies to the new balloon's colour. It can pick the same colour again, in
	 * which case the swap detaches and reattaches the same sprite.
	 */
	public Sprite random_sprite1(){
		this.random_num1=new Random().nextInt(8);
		return sprite_baloon[this.random_num1];
	}
	
	/**
	 * Same as random_sprite1, for column two; the six methods below repeat it for columns three to
	 * eight.
	 */
	public Sprite random_sprite2(){
		this.random_num2=new Random().nextInt(8);
		return sprite_baloon2[this.random_num2];
	}
	
	public Sprite random_sprite3(){
		this.random_num3=new Random().nextInt(8);
		return sprite_baloon3[this.random_num3];
	}
	
	public Sprite random_sprite4(){
		this.random_num4=new Random().nextInt(8);
		return sprite_baloon4[this.random_num4];
	}
	
	public Sprite random_sprite5(){
		this.random_num5=new Random().nextInt(8);
		return sprite_baloon5[this.random_num5];
	}
	
	public Sprite random_sprite6(){
		this.random_num6=new Random().nextInt(8);
		return sprite_baloon6[this.random_num6];
	}
	
	public Sprite random_sprite7(){
		this.random_num7=new Random().nextInt(8);
		return sprite_baloon7[this.random_num7];
	}
	
	public Sprite random_sprite8(){
		this.random_num8=new Random().nextInt(8);
		return sprite_baloon8[this.random_num8];
	}
	

	/**
	 * Nothing to do here, because the runners already started in onLoadScene.
	 */
	@Override
	public void onLoadComplete() {
		
	}

	@Override
	protected void onDestroy() {
		// Makes every runner loop exit on its next check instead of moving sprites for a destroyed
		// activity.
		current = end;
		super.onDestroy();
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
	 * Called with the activity lock held, from the touch listener and from the runners. Counts
	 * above 3 match no branch, so losses after the end change nothing.
	 */
	public void checklife(){
		
		// The first loss hides the bottom heart at y 130, and the second hides the middle one.
		if(lifecount==1){
			this.sprite_heart3.setVisible(false);
			this.mLooserSound.play();
		}

		if(lifecount==2){
			this.sprite_heart2.setVisible(false);
			this.mLooserSound.play();
		}
		
		if(lifecount==3){
			
			showInterstitial();
			
			this.sprite_heart.setVisible(false);
			// The third loss hides the last heart, stops the runners through current, silences the
			// music, hides all 64 sprites and shows the score button.
			current = end;
			if (mMusic.isPlaying() == true) {
				mMusic.stop();
			}
			mStopSound.play();
			// Hides every sprite, attached or not, so nothing stays tappable after the end.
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
			scorebutton.setVisible(true);
		}
	}	
	
	/**
	 * Ends the game on time-out. It is called at each runner's start and on every Handler step, so
	 * it runs very often.
	 */
	public void checkEnd(){
		
		// The current < end guard, together with setting current first, makes the shutdown run
		// once even though eight Handlers call this method.
		if(System.currentTimeMillis() > end && current < end){
			current = end;
			
			// Unlike checklife, this path leaves the hearts as they are.
			showInterstitial();
			
			if (mMusic.isPlaying() == true) {
				mMusic.stop();
			}
			mStopSound.play();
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
			scorebutton.setVisible(true);
		}
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back shows the ad, stops the runners and the music, and closes the level.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			
			showInterstitial();
			
			// Lets the runner threads end on their next loop check.
			current = end;
			if (mMusic.isPlaying() == true) {
				
				mMusic.stop();
			}
			finish();
		}
        // Only Back is consumed, so other keys such as volume reach the default Activity handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
	
	/**
	 * Moves column one's balloons. The runner thread decides when to respawn, while its Handler
	 * performs each one-pixel step.
	 */
	public class movefirst implements Runnable {
		Sprite s1;

		public movefirst(Sprite sprite) {
			this.s1 = sprite;
			
			// Column-one sprites were built at 10,470, so unlike the other runners this
			// constructor does not set a position.
			scene.attachChild(s1);

		}

		@Override
		public void run() {
			checkEnd();
			
			// The loop runs while the sprite is above y 10 and the game is live. Steps are one
			// pixel, so the respawn test at 15 fires before 10 is reached. If the loop ever exits,
			// the thread ends and the column stops.
			while (s1.getY() > 10 && current < end && System.currentTimeMillis() < end) {
				try {
				

					// Respawns either when the balloon reaches the top or when a tap has hidden
					// it.
					if (s1.getY() <= 15 || s1.isVisible() == false) {
						Log.d("THread is....", "Running.............");
						// A balloon still visible at the top has escaped, and that costs a life
						// only for allowed colours (not index 6 or 1). The lock matches the touch
						// listener.
						if (s1.isVisible() == true) {
							if(random_num1 != level_color_num && random_num1 != 1){
								synchronized (BalloonAndEngine_Level_Red_Blue.this) {
								lifecount++;
								Log.d("Life Count =====>", " = " +lifecount);
								checklife();
								}
							}
						}
						// checklife may just have ended the game, so no new balloon is spawned in
						// that case.
						if (current >= end) break;
						// Puts the old sprite back at the start, so if it is chosen again later it
						// rises from the bottom.
						s1.setPosition(10, 470);
						// The old sprite is cleared, and the swap detaches it before it attaches
						// the new one, so each column has only one balloon in the scene at a time.
						s1.clearEntityModifiers();
						// Clears modifiers and resets the sprite so it can be reused hidden or
						// shown.
						s1.reset();
						final Sprite oldsprite=s1;
						// The new colour is picked and random_num1 is updated before the swap.
						final Sprite newsprite=random_sprite1();

						s1=newsprite;
						// The swap is queued to the update thread, so it is applied after this
						// line returns.
						swapBalloon(oldsprite, s1);
						s1.setPosition(10, 470);
					}
						// 25 ms per one-pixel step is about 40 pixels a second, so climbing the
						// 455 pixels from 470 to 15 takes at least 11.4 seconds.
						Thread.sleep(25);
						handler.sendMessage(handler.obtainMessage());
						
					
				} catch (Exception e) {
					// Exceptions, including an InterruptedException from sleep, are logged and the
					// loop continues.
					Log.d("Error=============>", e.toString());

				}
			}

		}

		/**
		 * Handler() binds to the Looper of the thread that constructs the runner, so the steps run
		 * there and not on the runner thread.
		 */
		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				// Reads s1 when the message is handled, so after a swap the steps move the new
				// sprite.
				s1.setPosition(s1.getX(), s1.getY() - 1);
				checkEnd();

			}

		};

	}
	
	public class movesecond implements Runnable {
		
		Sprite s2;
		
		/**
		 * Same scheme as movefirst, for column two at x 90.
		 */
		public movesecond(Sprite sprite){
			this.s2 = sprite;
			
			// Places the given sprite at its column start before attaching it.
			s2.setPosition(90, 470);
			scene.attachChild(s2);
			
		}

		@Override
		public void run() {
			checkEnd();
			// Same loop bounds as column one.
			while (s2.getY() > 10 && current < end && System.currentTimeMillis() < end) {
				try {
					if (s2.getY() <= 15 || s2.isVisible() == false) {
						
						if (s2.isVisible() == true) {
							if(random_num2 != level_color_num && random_num2 != 1){
								synchronized (BalloonAndEngine_Level_Red_Blue.this) {
								lifecount++;
								Log.d("Life Count =====>", " = " +lifecount);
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
					
					// 15 ms per step is the fastest column, at least 6.8 seconds for the 455-pixel
					// climb.
					Thread.sleep(15);
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
					

				}
			}

		}

		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				s2.setPosition(s2.getX(), s2.getY() - 1);
				checkEnd();

			}

		};

	}
	
	public class movethird implements Runnable {
		
		Sprite s3;
		
		/**
		 * Column three at x 180.
		 */
		public movethird(Sprite sprite){
			this.s3 = sprite;
			
			s3.setPosition(180, 470);
			scene.attachChild(s3);
			
		}

		@Override
		public void run() {
			checkEnd();
			while (s3.getY() > 10 && current < end && System.currentTimeMillis() < end) {
				try {
					if (s3.getY() <= 15 || s3.isVisible() == false) {
						
						if (s3.isVisible() == true) {
							if(random_num3 != level_color_num && random_num3 != 1){
								synchronized (BalloonAndEngine_Level_Red_Blue.this) {
								lifecount++;
								Log.d("Life Count =====>", " = " +lifecount);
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
					
					// 23 ms per step is at least 10.5 seconds per climb.
					Thread.sleep(23);
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
					

				}
			}

		}

		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				s3.setPosition(s3.getX(), s3.getY() - 1);
				checkEnd();

			}

		};

	}
	
	public class movefourth implements Runnable {
		
		Sprite s4;
		
		/**
		 * Column four at x 270.
		 */
		public movefourth(Sprite sprite){
			this.s4 = sprite;
			
			s4.setPosition(270, 470);
			scene.attachChild(s4);
			
		}

		@Override
		public void run() {
			checkEnd();
			while (s4.getY() > 10 && current < end && System.currentTimeMillis() < end) {
				try {
					if (s4.getY() <= 15 || s4.isVisible() == false) {
						
						
						if (s4.isVisible() == true) {
							if(random_num4 != level_color_num && random_num4 != 1){
								synchronized (BalloonAndEngine_Level_Red_Blue.this) {
								lifecount++;
								Log.d("Life Count =====>", " = " +lifecount);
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
					
					// 16 ms per step is at least 7.3 seconds per climb.
					Thread.sleep(16);
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
					

				}
			}

		}

		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				s4.setPosition(s4.getX(), s4.getY() - 1);
				checkEnd();

			}

		};

	}
	
public class movefifth implements Runnable {
		
		Sprite s5;
		
		/**
		 * Column five at x 360.
		 */
		public movefifth(Sprite sprite){
			this.s5 = sprite;
			
			s5.setPosition(360, 470);
			scene.attachChild(s5);
			
		}

		@Override
		public void run() {
			checkEnd();
			while (s5.getY() > 10 && current < end && System.currentTimeMillis() < end) {
				try {
					if (s5.getY() <= 15 || s5.isVisible() == false) {
						
						
						if (s5.isVisible() == true) {
							if(random_num5 != level_color_num && random_num5 != 1){
								synchronized (BalloonAndEngine_Level_Red_Blue.this) {
								lifecount++;
								Log.d("Life Count =====>", " = " +lifecount);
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
					
					// 17 ms per step is at least 7.7 seconds per climb.
					Thread.sleep(17);
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
					

				}
			}

		}

		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				s5.setPosition(s5.getX(), s5.getY() - 1);
				checkEnd();

			}

		};

	}

public class movesixth implements Runnable {
	
	Sprite s6;
	
	/**
	 * Column six at x 450.
	 */
	public movesixth(Sprite sprite){
		this.s6 = sprite;
		
		s6.setPosition(450, 470);
		scene.attachChild(s6);
		
	}

	@Override
	public void run() {
		checkEnd();
		while (s6.getY() > 10 && current < end && System.currentTimeMillis() < end) {
			try {
				if (s6.getY() <= 15 || s6.isVisible() == false) {
					
					
					if (s6.isVisible() == true) {
						
						if(random_num6 != level_color_num && random_num6 != 1){
							synchronized (BalloonAndEngine_Level_Red_Blue.this) {
							lifecount++;
							Log.d("Life Count =====>", " = " +lifecount);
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
				
				// 24 ms per step is at least 10.9 seconds per climb.
				Thread.sleep(24);
				handler.sendMessage(handler.obtainMessage());
			} catch (Exception e) {
				Log.d("Error=============>", e.toString());
				

			}
		}

	}

	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			s6.setPosition(s6.getX(), s6.getY() - 1);
			checkEnd();

		}

	};

}

public class moveseventh implements Runnable {
	
	Sprite s7;
	
	/**
	 * Column seven at x 540.
	 */
	public moveseventh(Sprite sprite){
		this.s7 = sprite;
		
		s7.setPosition(540, 470);
		scene.attachChild(s7);
		
	}

	@Override
	public void run() {
		checkEnd();
		while (s7.getY() > 10 && current < end && System.currentTimeMillis() < end) {
			try {
				if (s7.getY() <= 15 || s7.isVisible() == false) {
					
					
					if (s7.isVisible() == true){
						if(random_num7 != level_color_num && random_num7 != 1){
							synchronized (BalloonAndEngine_Level_Red_Blue.this) {
							lifecount++;
							Log.d("Life Count =====>", " = " +lifecount);
							checklife();
							}
						}
					}	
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
				
				// 24 ms per step, the same pace as column six.
				Thread.sleep(24);
				handler.sendMessage(handler.obtainMessage());
			} catch (Exception e) {
				Log.d("Error=============>", e.toString());
				

			}
		}

	}

	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			s7.setPosition(s7.getX(), s7.getY() - 1);
			checkEnd();

		}

	};

}

public class moveeightth implements Runnable {
	
	Sprite s8;
	
	/**
	 * Column eight at x 630.
	 */
	public moveeightth(Sprite sprite){
		this.s8 = sprite;
		
		s8.setPosition(630, 470);
		scene.attachChild(s8);
		
	}

	@Override
	public void run() {
		checkEnd();
		while (s8.getY() > 10 && current < end && System.currentTimeMillis() < end) {
			try {
				if (s8.getY() <= 15 || s8.isVisible() == false) {
					
					
					if (s8.isVisible() == true){
						if(random_num8 != level_color_num && random_num8 != 1){
							synchronized (BalloonAndEngine_Level_Red_Blue.this) {
							lifecount++;
							Log.d("Life Count =====>", " = " +lifecount);
							checklife();
							}
						}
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
				
				// 23 ms per step, the same pace as column three.
				Thread.sleep(23);
				handler.sendMessage(handler.obtainMessage());
			} catch (Exception e) {
				Log.d("Error=============>", e.toString());
				

			}
		}

	}

	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			s8.setPosition(s8.getX(), s8.getY() - 1);
			checkEnd();

		}

	};

}

/**
 * Builds a request that marks the emulator and one listed device as test devices, then starts an
 * asynchronous load. Only onLoadResources calls it, so one ad is requested per level run.
 */
public void loadInterstitial() {
    // Load an interstitial.
    AdRequest.Builder builder = new AdRequest.Builder();
    // Test devices receive test ads instead of live ones.
    AdRequest adRequest = builder
    		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
            .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE").build();
    this.interstitialAd.loadAd(adRequest);
}

/**
 * Posts to the UI thread because its callers run on Handler, touch or key threads. It can be
 * reached from checklife, checkEnd and Back.
 */
public void showInterstitial() {
    runOnUiThread(new Runnable() {
        public void run() {
            // Show the ad if it's ready

            if (interstitialAd.isLoaded()) {
            	// Shown only once loaded; otherwise the call just logs and the game goes on.
            	interstitialAd.show();
            } else {
                Log.d(LOG_TAG, "Interstitial ad was not ready to be shown.");
            }
        }
    });
}

/**
 * Turns an ad error code into text for the failure log.
 */
@SuppressWarnings("deprecation")
private String getErrorReason(int errorCode) {
    // Any code other than the four listed leaves the reason empty.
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
