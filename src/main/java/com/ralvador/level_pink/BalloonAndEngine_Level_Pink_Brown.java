/*
 * Runs one timed level of a balloon game: balloons of eight colours rise up eight columns, and the
 * player taps them all except index 4 and index 2 of each column's array, which cost a life. The
 * engine calls onLoadEngine, onLoadResources and onLoadScene in turn, and the last of these starts
 * one thread per column and installs the touch listener. Each column thread sleeps, then posts to
 * a handler that lifts its sprite one pixel. Near the top, or once popped, the thread swaps in a
 * random colour. Setting current to end stops every loop, after which a score button leads to
 * showscore.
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
 * Extends AndEngine's BaseGameActivity, whose lifecycle calls the load methods below. All game
 * state lives in this activity's fields, and the inner column classes and the touch listener read
 * and write those fields directly.
 */
public class BalloonAndEngine_Level_Pink_Brown extends BaseGameActivity{
	/**
	 * All sprite positions and hit boxes below are in this 720x480 camera space;
	 * RatioResolutionPolicy scales it to the screen while keeping the 3:2 aspect.
	 */
	private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 480;
	int x, y;
	/**
	 * Index, in every balloon array, of the colour that must not be touched. The arrays are
	 * ordered acqua, blue, brown, green, pink, purple, red, yellow, so 4 is pink. The literal 2
	 * used beside it in every check is brown, the second forbidden colour.
	 */
	private int level_color_num=4;
	/**
	 * Used only in the opening toast text.
	 */
	private String level_color_name="Pink";
	/**
	 * Index of the colour currently attached in each column, one field per column. Each starting
	 * value must equal the index passed to that column's thread in onLoadScene, because the
	 * recycle step judges an escaped balloon by this number and not by the sprite. random_spriteN
	 * rewrites the field whenever its column picks a new sprite.
	 */
	int random_num1=0,random_num2=4,random_num3=2,random_num4=4,random_num5=2,random_num6=5,random_num7=4,random_num8=2;
	/**
	 * lifecount counts lives lost and drives checklife. shootcount is the score shown on screen
	 * and handed to showscore. The touch listener and the column threads both write them.
	 */
	int lifecount = 0,shootcount = 0;
	private Camera mCamera;
	private Font mFont;
	private Texture mFontTexture;
	/**
	 * Each sprite_baloonN array is one column with one sprite per colour, in the texture order
	 * above. Only the column's current sprite is meant to be attached, which is why the hit tests
	 * skip detached ones. The three hearts show the remaining lives, and scorebutton appears only
	 * once the level ends.
	 */
	private Sprite sprite_background, sprite_baloon[] = new Sprite[8],sprite_baloon2[] = new Sprite[8],sprite_baloon3[] = new Sprite[8],sprite_baloon4[] = new Sprite[8],sprite_baloon5[] = new Sprite[8],sprite_baloon6[] = new Sprite[8],sprite_baloon7[] = new Sprite[8],sprite_baloon8[] = new Sprite[8] ,sprite_heart,sprite_heart2,sprite_heart3,scorebutton;
	private Music mMusic;
	/**
	 * Explosion plays on a scoring tap, looser on each lost life, and stop when the level ends;
	 * which files back them depends on the ringer mode.
	 */
	private Sound mExplosionSound,mLooserSound,mStopSound;
	/**
	 * Every image gets its own atlas sized to hold it, so each texture region is cut from position
	 * 0,0.
	 */
	private BitmapTextureAtlas texture_background, texture_baloon_acqua, texture_baloon_blue, texture_baloon_brown, texture_baloon_green, texture_baloon_pink, texture_baloon_purple, texture_baloon_red, texture_baloon_yellow, texture_heart, scorebuttonTexture;
	public TextureRegion textureRegion_background, textureRegion_baloon_acqua, textureRegion_baloon_blue, textureRegion_baloon_brown, textureRegion_baloon_green, textureRegion_baloon_pink, textureRegion_baloon_purple, textureRegion_baloon_red, textureRegion_baloon_yellow, textureRegion_heart, scorebuttonTextureRegion;
	private Scene scene;
	
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private static final String LOG_TAG = "InterstitialSample";
	/**
	 * Created and loaded in onLoadResources. showInterstitial reads it on the UI thread when the
	 * level ends or the back key is pressed.
	 */
	private InterstitialAd interstitialAd;
	// The level lasts two minutes
	long start = System.currentTimeMillis(),current = System.currentTimeMillis(),end = start + (1 * 60 * 2000);
	
	@Override
	public Engine onLoadEngine() {
		// The camera spans 0..720 by 0..480, the same space the sprite coordinates use.
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// setNeedsMusic and setNeedsSound must be true, or the engine has no music and sound
		// managers for the factories in onLoadResources.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera).setNeedsMusic(true).setNeedsSound(true));
		
	}

	/**
	 * The engine calls this before onLoadScene, so every texture, sound and the font that the
	 * scene uses must be created and loaded here.
	 */
	@Override
	public void onLoadResources() {
		
		// Admob init.................................
		interstitialAd = new InterstitialAd(this);
		// The ad unit must be set before loadAd is called in loadInterstitial.
		interstitialAd.setAdUnitId(AD_UNIT_ID);
		
		// The ad loads asynchronously and the level never waits for it. The listener only logs the
		// outcome, and showInterstitial checks isLoaded at the moment of showing.
		loadInterstitial();
		interstitialAd.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {
				Log.d(LOG_TAG, "onAdLoaded");
			}

			@Override
			public void onAdFailedToLoad(final int errorCode) {
				// Turns the numeric failure code into readable text for the log through
				// getErrorReason.
				final String message = String.format("onAdFailedToLoad (%s)",
						getErrorReason(errorCode));
				Log.d(LOG_TAG, message);
			}
		});
		
		// Textures are read from gfx/ and sounds from mfx/ under assets; these paths must be set
		// before any createFromAsset call below.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");
		//Check Ringer Mode............................................
		AudioManager am;
	    am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

	     // Ringer mode picks the sound set. Silent and vibrate load the same file for every effect
	     // and leave the music unplayed and non-looping. Normal mode loads separate effect files
	     // and starts looping background music at once.
	     switch (am.getRingerMode()) {
	        case AudioManager.RINGER_MODE_SILENT:
	            Log.i("MyApp","Silent mode");
	            try
	    		{
	    			
	    			this.mExplosionSound = SoundFactory.createSoundFromAsset(
	    					mEngine.getSoundManager(), this, "maun.mp3");
	    			this.mLooserSound = SoundFactory.createSoundFromAsset(
	    					mEngine.getSoundManager(), this, "maun.mp3");
	    			this.mStopSound = SoundFactory.createSoundFromAsset(
	    					mEngine.getSoundManager(), this, "maun.mp3");
	    			// Bg Music....................
	    			MusicFactory.setAssetBasePath("mfx/");
	    			mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "maun.mp3");
	    			mMusic.setLooping(false);
	    		} catch (IOException e) {
	    			Log.d("Eroor IO", "e" + e);
	    		}
	            break;
	        case AudioManager.RINGER_MODE_VIBRATE:
	            Log.i("MyApp","Vibrate mode");
	            try
	    		{
	    			this.mExplosionSound = SoundFactory.createSoundFromAsset(
	    					mEngine.getSoundManager(), this, "maun.mp3");
	    			this.mLooserSound = SoundFactory.createSoundFromAsset(
	    					mEngine.getSoundManager(), this, "maun.mp3");
	    			this.mStopSound = SoundFactory.createSoundFromAsset(
	    					mEngine.getSoundManager(), this, "maun.mp3");
	    			// Bg Music....................
	    			MusicFactory.setAssetBasePath("mfx/");
	    			mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "maun.mp3");
	    			mMusic.setLooping(false);
	    		    }catch (IOException e) {
	    			Log.d("Eroor IO", "e" + e);
	    		     }	break;
	        case AudioManager.RINGER_MODE_NORMAL:
	            Log.i("MyApp","Normal mode");
	            try	{
	    			this.mExplosionSound = SoundFactory.createSoundFromAsset(
	    					mEngine.getSoundManager(), this, "slap_2.mp3");
	    			this.mLooserSound = SoundFactory.createSoundFromAsset(
	    					mEngine.getSoundManager(), this, "looser.mp3");
	    			this.mStopSound = SoundFactory.createSoundFromAsset(
	    					mEngine.getSoundManager(), this, "shipbell.mp3");
	    				// Bg Music....................
	    			MusicFactory.setAssetBasePath("mfx/");
	    			mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "inside_scene_1.mp3");
	    			mMusic.setLooping(true);
	    			
	    			// Music starts during resource loading, before the scene exists, and keeps
	    			// looping until checklife, checkEnd or the back key stops it.
	    			mMusic.play();
	    	         }catch (IOException e) {
	    			   Log.d("Eroor IO", "e" + e);
	    		     }
	            break;
	     }
		// The background uses a 1024x1024 atlas. Balloons and the score button use 64x64 atlases,
		// the heart 32x32 and the font 128x128.
		this.texture_background = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_background, this, "baloon_background.png", 0, 0);
		// Loading the atlas into the texture manager uploads it to the GPU; a region whose atlas
		// is never loaded cannot be drawn.
		mEngine.getTextureManager().loadTexture(this.texture_background);
		
		// The hit tests take their box size from texture_baloon_red's width, which relies on every
		// balloon atlas being 64 pixels like this one.
		this.texture_baloon_acqua = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_acqua = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_acqua, this, "baloon_acqua.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.texture_baloon_acqua);
		
		this.texture_baloon_blue = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_blue = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_blue, this, "baloon_blue.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.texture_baloon_blue);
		
		this.texture_baloon_brown = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_brown = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_brown, this, "baloon_brown.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.texture_baloon_brown);
		
		this.texture_baloon_green = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_green = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_green, this, "baloon_green.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.texture_baloon_green);
		
		this.texture_baloon_pink = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_pink = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_pink, this, "baloon_pink.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.texture_baloon_pink);
		
		this.texture_baloon_purple = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_purple = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_purple, this, "baloon_purple.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.texture_baloon_purple);
		
		this.texture_baloon_red = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_red = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_red, this, "baloon_red.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.texture_baloon_red);
		
		this.texture_baloon_yellow = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_yellow = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_yellow, this, "baloon_yellow.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.texture_baloon_yellow);
		
		// The heart uses plain BILINEAR, unlike the balloons' premultiplied-alpha option.
		this.texture_heart = new BitmapTextureAtlas(32, 32, TextureOptions.BILINEAR);
		this.textureRegion_heart = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_heart, this, "small_heart.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.texture_heart);

		this.mFontTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
		// Bold default typeface at size 20 in white, with antialiasing on. Glyphs are drawn into
		// mFontTexture.
		this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, true, Color.WHITE);
		mEngine.getTextureManager().loadTexture(this.mFontTexture);
		// Both steps are needed: the texture manager holds the glyph atlas and the font manager
		// updates the font, before ChangeableText can draw with it.
		this.mEngine.getFontManager().loadFont(this.mFont);
		
		// Score button texture; its sprite's hit box later assumes about 60 pixels of drawn size.
		this.scorebuttonTexture = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.scorebuttonTexture, this, "score_button.png", 0, 0);
		mEngine.getTextureManager().loadTexture(this.scorebuttonTexture);
		
	}

	/**
	 * Empty because all setup already happened in onLoadResources and onLoadScene.
	 */
	@Override
	public void onLoadComplete() {
		
	}

	@Override
	protected void onDestroy() {
		// Marks the level as over, so each column thread's loop condition fails and the thread
		// exits instead of posting moves after the activity is destroyed.
		current = end;
		super.onDestroy();
	}

	@Override
	public Scene onLoadScene() {
		
		// Names the forbidden colours to the player; "Brown" matches index 2, the second colour
		// checked in every hit test.
		Toast.makeText(this.getApplicationContext(),"Don't Touch " + level_color_name + " + Brown Balloons", Toast.LENGTH_LONG).show();
		// Logs the frame rate from the engine's update loop.
		this.mEngine.registerUpdateHandler(new FPSLogger());
		
		this.scene = new Scene();
		this.sprite_background = new Sprite(0, 0, this.textureRegion_background);
		// The background is attached first, so everything attached later draws over it.
		scene.attachChild(this.sprite_background);
		
		// The hearts stand at x=688 and y 50, 90 and 130; checklife hides heart3 first, then
		// heart2, then the top one.
		this.sprite_heart = new Sprite(688, 50, this.textureRegion_heart);
		scene.attachChild(this.sprite_heart);
		this.sprite_heart2 = new Sprite(688, 90, this.textureRegion_heart);
		scene.attachChild(this.sprite_heart2);
		this.sprite_heart3 = new Sprite(688, 130, this.textureRegion_heart);
		scene.attachChild(this.sprite_heart3);
		
		// The button sits at (350, 220), 20 pixels above the vertical centre, and stays hidden
		// until the level ends.
		this.scorebutton = new Sprite(350, (CAMERA_HEIGHT/2)-20, this.scorebuttonTextureRegion);
		scene.attachChild(this.scorebutton);
		this.scorebutton.setVisible(false);

		// The capacity is "SCORE : XXXXX".length() = 13 characters, so scores of up to five digits
		// fit after the label.
		final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont, "SCORE : ", "SCORE : XXXXX".length());
		scene.attachChild(fpsText);
		
		// Column 1 stands at x=10. All eight colours start at the bottom edge y=470 and are reused
		// by recycling, so no sprite is created during play.
		this.sprite_baloon[0] = new Sprite(10, CAMERA_HEIGHT-10, this.textureRegion_baloon_acqua);
		this.sprite_baloon[1] = new Sprite(10, CAMERA_HEIGHT-10, this.textureRegion_baloon_blue);
		this.sprite_baloon[2] = new Sprite(10, CAMERA_HEIGHT-10, this.textureRegion_baloon_brown);
		this.sprite_baloon[3] = new Sprite(10, CAMERA_HEIGHT-10, this.textureRegion_baloon_green);
		this.sprite_baloon[4] = new Sprite(10, CAMERA_HEIGHT-10, this.textureRegion_baloon_pink);
		this.sprite_baloon[5] = new Sprite(10, CAMERA_HEIGHT-10, this.textureRegion_baloon_purple);
		this.sprite_baloon[6] = new Sprite(10, CAMERA_HEIGHT-10, this.textureRegion_baloon_red);
		this.sprite_baloon[7] = new Sprite(10, CAMERA_HEIGHT-10, this.textureRegion_baloon_yellow);
		
		// Columns 2 to 8 repeat the set at x = 90, 180, 270, 360, 450, 540 and 630.
		this.sprite_baloon2[0] = new Sprite(90, CAMERA_HEIGHT-10, this.textureRegion_baloon_acqua);
		this.sprite_baloon2[1] = new Sprite(90, CAMERA_HEIGHT-10, this.textureRegion_baloon_blue);
		this.sprite_baloon2[2] = new Sprite(90, CAMERA_HEIGHT-10, this.textureRegion_baloon_brown);
		this.sprite_baloon2[3] = new Sprite(90, CAMERA_HEIGHT-10, this.textureRegion_baloon_green);
		this.sprite_baloon2[4] = new Sprite(90, CAMERA_HEIGHT-10, this.textureRegion_baloon_pink);
		this.sprite_baloon2[5] = new Sprite(90, CAMERA_HEIGHT-10, this.textureRegion_baloon_purple);
		this.sprite_baloon2[6] = new Sprite(90, CAMERA_HEIGHT-10, this.textureRegion_baloon_red);
		this.sprite_baloon2[7] = new Sprite(90, CAMERA_HEIGHT-10, this.textureRegion_baloon_yellow);
		
		this.sprite_baloon3[0] = new Sprite(180, CAMERA_HEIGHT-10, this.textureRegion_baloon_acqua);
		this.sprite_baloon3[1] = new Sprite(180, CAMERA_HEIGHT-10, this.textureRegion_baloon_blue);
		this.sprite_baloon3[2] = new Sprite(180, CAMERA_HEIGHT-10, this.textureRegion_baloon_brown);
		this.sprite_baloon3[3] = new Sprite(180, CAMERA_HEIGHT-10, this.textureRegion_baloon_green);
		this.sprite_baloon3[4] = new Sprite(180, CAMERA_HEIGHT-10, this.textureRegion_baloon_pink);
		this.sprite_baloon3[5] = new Sprite(180, CAMERA_HEIGHT-10, this.textureRegion_baloon_purple);
		this.sprite_baloon3[6] = new Sprite(180, CAMERA_HEIGHT-10, this.textureRegion_baloon_red);
		this.sprite_baloon3[7] = new Sprite(180, CAMERA_HEIGHT-10, this.textureRegion_baloon_yellow);
		
		this.sprite_baloon4[0] = new Sprite(270, CAMERA_HEIGHT-10, this.textureRegion_baloon_acqua);
		this.sprite_baloon4[1] = new Sprite(270, CAMERA_HEIGHT-10, this.textureRegion_baloon_blue);
		this.sprite_baloon4[2] = new Sprite(270, CAMERA_HEIGHT-10, this.textureRegion_baloon_brown);
		this.sprite_baloon4[3] = new Sprite(270, CAMERA_HEIGHT-10, this.textureRegion_baloon_green);
		this.sprite_baloon4[4] = new Sprite(270, CAMERA_HEIGHT-10, this.textureRegion_baloon_pink);
		this.sprite_baloon4[5] = new Sprite(270, CAMERA_HEIGHT-10, this.textureRegion_baloon_purple);
		this.sprite_baloon4[6] = new Sprite(270, CAMERA_HEIGHT-10, this.textureRegion_baloon_red);
		this.sprite_baloon4[7] = new Sprite(270, CAMERA_HEIGHT-10, this.textureRegion_baloon_yellow);
		
		this.sprite_baloon5[0] = new Sprite(360, CAMERA_HEIGHT-10, this.textureRegion_baloon_acqua);
		this.sprite_baloon5[1] = new Sprite(360, CAMERA_HEIGHT-10, this.textureRegion_baloon_blue);
		this.sprite_baloon5[2] = new Sprite(360, CAMERA_HEIGHT-10, this.textureRegion_baloon_brown);
		this.sprite_baloon5[3] = new Sprite(360, CAMERA_HEIGHT-10, this.textureRegion_baloon_green);
		this.sprite_baloon5[4] = new Sprite(360, CAMERA_HEIGHT-10, this.textureRegion_baloon_pink);
		this.sprite_baloon5[5] = new Sprite(360, CAMERA_HEIGHT-10, this.textureRegion_baloon_purple);
		this.sprite_baloon5[6] = new Sprite(360, CAMERA_HEIGHT-10, this.textureRegion_baloon_red);
		this.sprite_baloon5[7] = new Sprite(360, CAMERA_HEIGHT-10, this.textureRegion_baloon_yellow);
		
		this.sprite_baloon6[0] = new Sprite(450, CAMERA_HEIGHT-10, this.textureRegion_baloon_acqua);
		this.sprite_baloon6[1] = new Sprite(450, CAMERA_HEIGHT-10, this.textureRegion_baloon_blue);
		this.sprite_baloon6[2] = new Sprite(450, CAMERA_HEIGHT-10, this.textureRegion_baloon_brown);
		this.sprite_baloon6[3] = new Sprite(450, CAMERA_HEIGHT-10, this.textureRegion_baloon_green);
		this.sprite_baloon6[4] = new Sprite(450, CAMERA_HEIGHT-10, this.textureRegion_baloon_pink);
		this.sprite_baloon6[5] = new Sprite(450, CAMERA_HEIGHT-10, this.textureRegion_baloon_purple);
		this.sprite_baloon6[6] = new Sprite(450, CAMERA_HEIGHT-10, this.textureRegion_baloon_red);
		this.sprite_baloon6[7] = new Sprite(450, CAMERA_HEIGHT-10, this.textureRegion_baloon_yellow);
		
		this.sprite_baloon7[0] = new Sprite(540, CAMERA_HEIGHT-10, this.textureRegion_baloon_acqua);
		this.sprite_baloon7[1] = new Sprite(540, CAMERA_HEIGHT-10, this.textureRegion_baloon_blue);
		this.sprite_baloon7[2] = new Sprite(540, CAMERA_HEIGHT-10, this.textureRegion_baloon_brown);
		this.sprite_baloon7[3] = new Sprite(540, CAMERA_HEIGHT-10, this.textureRegion_baloon_green);
		this.sprite_baloon7[4] = new Sprite(540, CAMERA_HEIGHT-10, this.textureRegion_baloon_pink);
		this.sprite_baloon7[5] = new Sprite(540, CAMERA_HEIGHT-10, this.textureRegion_baloon_purple);
		this.sprite_baloon7[6] = new Sprite(540, CAMERA_HEIGHT-10, this.textureRegion_baloon_red);
		this.sprite_baloon7[7] = new Sprite(540, CAMERA_HEIGHT-10, this.textureRegion_baloon_yellow);
		
		this.sprite_baloon8[0] = new Sprite(630, CAMERA_HEIGHT-10, this.textureRegion_baloon_acqua);
		this.sprite_baloon8[1] = new Sprite(630, CAMERA_HEIGHT-10, this.textureRegion_baloon_blue);
		this.sprite_baloon8[2] = new Sprite(630, CAMERA_HEIGHT-10, this.textureRegion_baloon_brown);
		this.sprite_baloon8[3] = new Sprite(630, CAMERA_HEIGHT-10, this.textureRegion_baloon_green);
		this.sprite_baloon8[4] = new Sprite(630, CAMERA_HEIGHT-10, this.textureRegion_baloon_pink);
		this.sprite_baloon8[5] = new Sprite(630, CAMERA_HEIGHT-10, this.textureRegion_baloon_purple);
		this.sprite_baloon8[6] = new Sprite(630, CAMERA_HEIGHT-10, this.textureRegion_baloon_red);
		this.sprite_baloon8[7] = new Sprite(630, CAMERA_HEIGHT-10, this.textureRegion_baloon_yellow);
		
		// Start......................
		new Thread(new movefirst(sprite_baloon[random_num1])).start();
		new Thread(new movesecond(sprite_baloon2[random_num2])).start();
		new Thread(new movethird(sprite_baloon3[random_num3])).start();
		new Thread(new movefourth(sprite_baloon4[random_num4])).start();
		new Thread(new movefifth(sprite_baloon5[random_num5])).start();
		new Thread(new movesixth(sprite_baloon6[random_num6])).start();
		new Thread(new moveseventh(sprite_baloon7[random_num7])).start();
		new Thread(new moveeightth(sprite_baloon8[random_num8])).start();
		
		// Touch Event......................

		this.scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
			@Override
			public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
			// Only ACTION_DOWN is acted on; every event is still consumed, because both paths
			// return true.
			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){	
				// The activity's monitor is the same lock the column threads take before counting
				// an escaped balloon, so lifecount updates from touches and escapes do not
				// interleave.
				synchronized(BalloonAndEngine_Level_Pink_Brown.this)
				{
					int i;
					for(i=0;i<8;i++){
				 		// A sprite counts only if it is both visible and attached. Popped sprites
				 		// stay hidden until recycled, and the column's seven other colours are
				 		// detached.
				 		if(sprite_baloon[i].isVisible() && sprite_baloon[i].getParent()!=null)
					        {
				 			// The hit box is 59 pixels square from the sprite's top-left corner:
				 			// the 64-pixel atlas width minus 5, used for both axes. Example: a
				 			// balloon at (10, 300) takes touches with x in 10..69 and y in
				 			// 300..359.
				 			float Xplus = sprite_baloon[i].getX() + texture_baloon_red.getWidth()-5;
			                float Xminus = sprite_baloon[i].getX();
			                float Yplus = sprite_baloon[i].getY()+texture_baloon_red.getWidth()-5;
			                float Yminus = sprite_baloon[i].getY();

			                if ((pSceneTouchEvent.getY() <= Yplus) &&
			                        (pSceneTouchEvent.getY() >= Yminus) &&
			                        (pSceneTouchEvent.getX() <= Xplus) &&
			                        (pSceneTouchEvent.getX() >= Xminus)
			                        )
			                {
			                	// i is the colour index. Index 4 or 2 costs points and a life, and
			                	// any other colour scores one and plays the pop sound. Example: a
			                	// forbidden touch at score 14 leaves 4, and at a score of 10 or
			                	// less it leaves 0.
			                	if(i==level_color_num || i==2)
			                    {
			                		// Score penalty for touching a forbidden colour
			                		if(shootcount > 10)
			                		shootcount -= 10;
			                		else
			                		shootcount = 0;
			                    lifecount++;
			                    Log.d("Life Count =====>"," = "+lifecount);
			                    // lifecount is raised before checklife, which acts on the new
			                    // value: 1 and 2 remove hearts and 3 ends the level.
			                    checklife();
			                    }
			                	else
			                	{
			                		shootcount++;
			                		mExplosionSound.play();
			                	}
			                	// The score text is refreshed after either branch, so a penalty
			                	// shows immediately.
			                	fpsText.setText("SCORE : " + shootcount);
			               
			                	// Hiding the sprite marks it popped. The column thread sees
			                	// !isVisible on its next pass and recycles it, and because it is
			                	// hidden, that recycle does not count a lost life.
			                	sprite_baloon[i].setVisible(false);
			 
			                }
			         
					        }
					    }
				 	
				 	for(i=0;i<8;i++){
				 		// Column 2 uses the same test; with its balloon at x=90 the box spans x
				 		// 90..149.
				 		if(sprite_baloon2[i].isVisible() && sprite_baloon2[i].getParent()!=null)
					        {
				 			float Xplus = sprite_baloon2[i].getX() + texture_baloon_red.getWidth()-5;
			                float Xminus = sprite_baloon2[i].getX();
			                float Yplus = sprite_baloon2[i].getY()+texture_baloon_red.getWidth()-5;
			                float Yminus = sprite_baloon2[i].getY();

			                if ((pSceneTouchEvent.getY() <= Yplus) &&
			                        (pSceneTouchEvent.getY() >= Yminus) &&
			                        (pSceneTouchEvent.getX() <= Xplus) &&
			                        (pSceneTouchEvent.getX() >= Xminus)
			                        ) {
			                	if(i==level_color_num || i==2)
			                    {
			                		// Score penalty for touching a forbidden colour
			                		if(shootcount > 10)
			                		shootcount -= 10;
			                		else
			                		shootcount = 0;
			                    lifecount++;
			                    Log.d("Life Count =====>"," = "+lifecount);
			                    checklife();
			                    }
			                	else
			                	{
			                		shootcount++;
			                		mExplosionSound.play();
			                	}
			                	fpsText.setText("SCORE : " + shootcount);
			                	sprite_baloon2[i].setVisible(false);
			                    
			                }
				 		}
			        }
						
			        for(i=0;i<8;i++){	
			        	// Column 3: box spans x 180..239 while its balloon stays at its column.
			        	if(sprite_baloon3[i].isVisible() && sprite_baloon3[i].getParent()!=null)
					        {
			        		
				 			float Xplus = sprite_baloon3[i].getX() + texture_baloon_red.getWidth()-5;
			                float Xminus = sprite_baloon3[i].getX();
			                float Yplus = sprite_baloon3[i].getY()+texture_baloon_red.getWidth()-5;
			                float Yminus = sprite_baloon3[i].getY();

			                if ((pSceneTouchEvent.getY() <= Yplus) &&
			                        (pSceneTouchEvent.getY() >= Yminus) &&
			                        (pSceneTouchEvent.getX() <= Xplus) &&
			                        (pSceneTouchEvent.getX() >= Xminus)
			                        )
			                {
			                	if(i==level_color_num || i==2)
			                    {
			                		// Score penalty for touching a forbidden colour
			                		if(shootcount > 10)
			                		shootcount -= 10;
			                		else
			                		shootcount = 0;
			                    lifecount++;
			                    Log.d("Life Count =====>"," = "+lifecount);
			                    checklife();
			                    }
			                	else
			                	{
			                		shootcount++;
			                		mExplosionSound.play();
			                	}
			                	fpsText.setText("SCORE : " + shootcount);
			                	sprite_baloon3[i].setVisible(false);
			                    
			                }
			        }
					}
			        
			        for(i=0;i<8;i++){
			        	// Column 4: box spans x 270..329.
			        	if(sprite_baloon4[i].isVisible() && sprite_baloon4[i].getParent()!=null)
				        {
			        		
			 			float Xplus = sprite_baloon4[i].getX() + texture_baloon_red.getWidth()-5;
		                float Xminus = sprite_baloon4[i].getX();
		                float Yplus = sprite_baloon4[i].getY()+texture_baloon_red.getWidth()-5;
		                float Yminus = sprite_baloon4[i].getY();

		                if ((pSceneTouchEvent.getY() <= Yplus) &&
		                        (pSceneTouchEvent.getY() >= Yminus) &&
		                        (pSceneTouchEvent.getX() <= Xplus) &&
		                        (pSceneTouchEvent.getX() >= Xminus)
		                        )
		                {
		                	if(i==level_color_num || i==2)
		                    {
		                		// Score penalty for touching a forbidden colour
		                		if(shootcount > 10)
		                		shootcount -= 10;
		                		else
		                		shootcount = 0;
		                    lifecount++;
		                    Log.d("Life Count =====>"," = "+lifecount);
		                    checklife();
		                    }
		                	else
		                	{
		                		shootcount++;
		                		mExplosionSound.play();
		                	}
		                	fpsText.setText("SCORE : " + shootcount);
		                	sprite_baloon4[i].setVisible(false);
		                    
		                }
			        }
					}
			        
			        for(i=0;i<8;i++){
			        	// Column 5: box spans x 360..419.
			        	if(sprite_baloon5[i].isVisible() && sprite_baloon5[i].getParent()!=null)
				        {
			        		
			 			float Xplus = sprite_baloon5[i].getX() + texture_baloon_red.getWidth()-5;
		                float Xminus = sprite_baloon5[i].getX();
		                float Yplus = sprite_baloon5[i].getY()+texture_baloon_red.getWidth()-5;
		                float Yminus = sprite_baloon5[i].getY();

		                if ((pSceneTouchEvent.getY() <= Yplus) &&
		                        (pSceneTouchEvent.getY() >= Yminus) &&
		                        (pSceneTouchEvent.getX() <= Xplus) &&
		                        (pSceneTouchEvent.getX() >= Xminus)
		                        )
		                {
		                	if(i==level_color_num || i==2)
		                    {
		                		// Score penalty for touching a forbidden colour
		                		if(shootcount > 10)
		                		shootcount -= 10;
		                		else
		                		shootcount = 0;
		                    lifecount++;
		                    Log.d("Life Count =====>"," = "+lifecount);
		                    checklife();
		                    }
		                	else
		                	{
		                		shootcount++;
		                		mExplosionSound.play();
		                	}
		                	fpsText.setText("SCORE : " + shootcount);
		                	sprite_baloon5[i].setVisible(false);
		                    
		                }
					
					        }
					        }
			        
			        for(i=0;i<8;i++){
				        
			        	// Column 6: box spans x 450..509.
			        	if(sprite_baloon6[i].isVisible() && sprite_baloon6[i].getParent()!=null)
				        {
				 			float Xplus = sprite_baloon6[i].getX() + texture_baloon_red.getWidth()-5;
			                float Xminus = sprite_baloon6[i].getX();
			                float Yplus = sprite_baloon6[i].getY()+texture_baloon_red.getWidth()-5;
			                float Yminus = sprite_baloon6[i].getY();

			                if ((pSceneTouchEvent.getY() <= Yplus) &&
			                        (pSceneTouchEvent.getY() >= Yminus) &&
			                        (pSceneTouchEvent.getX() <= Xplus) &&
			                        (pSceneTouchEvent.getX() >= Xminus)
			                        )
			                {
			                	if(i==level_color_num || i==2)
			                    {
			                		// Score penalty for touching a forbidden colour
			                		if(shootcount > 10)
			                		shootcount -= 10;
			                		else
			                		shootcount = 0;
			                    lifecount++;
			                    Log.d("Life Count =====>"," = "+lifecount);
			                    checklife();
			                    }
			                	else
			                	{
			                		shootcount++;
			                		mExplosionSound.play();
			                	}
			                	fpsText.setText("SCORE : " + shootcount);
			                	sprite_baloon6[i].setVisible(false);
			                    
			                }
				 		}
					        }
			        
			        for(i=0;i<8;i++){
				        
					    // Column 7: box spans x 540..599.
					    if(sprite_baloon7[i].isVisible() && sprite_baloon7[i].getParent()!=null)
					    {
			 			float Xplus = sprite_baloon7[i].getX() + texture_baloon_red.getWidth()-5;
		                float Xminus = sprite_baloon7[i].getX();
		                float Yplus = sprite_baloon7[i].getY()+texture_baloon_red.getWidth()-5;
		                float Yminus = sprite_baloon7[i].getY();

		                if ((pSceneTouchEvent.getY() <= Yplus) &&
		                        (pSceneTouchEvent.getY() >= Yminus) &&
		                        (pSceneTouchEvent.getX() <= Xplus) &&
		                        (pSceneTouchEvent.getX() >= Xminus)
		                        )
		                {
		                	if(i==level_color_num || i==2)
		                    {
		                		// Score penalty for touching a forbidden colour
		                		if(shootcount > 10)
		                		shootcount -= 10;
		                		else
		                		shootcount = 0;
		                    lifecount++;
		                    Log.d("Life Count =====>"," = "+lifecount);
		                    checklife();
		                    }
		                	else
		                	{
		                		shootcount++;
		                		mExplosionSound.play();
		                	}
		                	fpsText.setText("SCORE : " + shootcount);
		                	sprite_baloon7[i].setVisible(false);
		                    
		                }
				 		}
					        }
			        
			        for(i=0;i<8;i++){
				        
				        // Column 8: box spans x 630..689.
				        if(sprite_baloon8[i].isVisible() && sprite_baloon8[i].getParent()!=null)
				        {
				 			float Xplus = sprite_baloon8[i].getX() + texture_baloon_red.getWidth()-5;
			                float Xminus = sprite_baloon8[i].getX();
			                float Yplus = sprite_baloon8[i].getY()+texture_baloon_red.getWidth()-5;
			                float Yminus = sprite_baloon8[i].getY();

			                if ((pSceneTouchEvent.getY() <= Yplus) &&
			                        (pSceneTouchEvent.getY() >= Yminus) &&
			                        (pSceneTouchEvent.getX() <= Xplus) &&
			                        (pSceneTouchEvent.getX() >= Xminus)
			                        )
			                {
			                	if(i==level_color_num || i==2)
			                    {
			                		// Score penalty for touching a forbidden colour
			                		if(shootcount > 10)
			                		shootcount -= 10;
			                		else
			                		shootcount = 0;
			                    lifecount++;
			                    Log.d("Life Count =====>"," = "+lifecount);
			                    checklife();
			                    }
			                	else
			                	{
			                		shootcount++;
			                		mExplosionSound.play();
			                	}
			                	fpsText.setText("SCORE : " + shootcount);
			                	sprite_baloon8[i].setVisible(false);
			                    
			                }
				 		}
					        }
			        
			        // The button is shown only after the level ends, when every balloon has been
			        // hidden, so the loops above find nothing to hit. For the button at (350, 220)
			        // the box takes x 355..410 and y 220..280.
			        if(scorebutton.isVisible()){
				 			float Xplus = scorebutton.getX() + 60;
			                float Xminus = scorebutton.getX()+5;
			                float Yplus = scorebutton.getY()+60;
			                float Yminus = scorebutton.getY();

			                if ((pSceneTouchEvent.getY() <= Yplus) &&
			                        (pSceneTouchEvent.getY() >= Yminus) &&
			                        (pSceneTouchEvent.getX() <= Xplus) &&
			                        (pSceneTouchEvent.getX() >= Xminus)
			                        )
			                {
			                	scorebutton.setVisible(false);
			                	
			                	
			                	// The score reaches the next screen through a static field of
			                	// showscore, not through an Intent extra.
			                	showscore.finalcount = shootcount;
			                	
			                	BalloonAndEngine_Level_Pink_Brown.this.startActivity(new Intent(BalloonAndEngine_Level_Pink_Brown.this, showscore.class));
			                	// finish() removes this level from the back stack, so leaving the
			                	// score screen does not return to the ended level.
			                	BalloonAndEngine_Level_Pink_Brown.this.finish();
			                	
			                    
			                }
			        }
						
				}
				return true;
			}
			return true;
    
			}
		});
		
		return scene;
	}
	
	/**
	 * Picks one of the eight colours uniformly with a new Random. It records the index in
	 * random_num1 before returning that sprite, because the recycle step relies on the record to
	 * tell whether the new balloon is forbidden. The pick can return the same sprite as before.
	 */
	public Sprite random_sprite1(){
		Random r = new Random();
		int randInt = r.nextInt(8);
		random_num1 = randInt;
		return sprite_baloon[random_num1];
	}
	
/**
 * Same pick for column 2, recorded in random_num2; random_sprite3 to random_sprite8 do the same
 * for their columns and fields.
 */
public Sprite random_sprite2(){
	    Random r = new Random();
		int randInt = r.nextInt(8);
		random_num2 = randInt;
		return sprite_baloon2[random_num2];
	}
public Sprite random_sprite3(){
    Random r = new Random();
	int randInt = r.nextInt(8);
	random_num3 = randInt;
	return sprite_baloon3[random_num3];
	
	}

public Sprite random_sprite4(){
    Random r = new Random();
	int randInt = r.nextInt(8);
	random_num4 = randInt;
	return sprite_baloon4[random_num4];
	
	}

public Sprite random_sprite5(){
    Random r = new Random();
	int randInt = r.nextInt(8);
	random_num5 = randInt;
	return sprite_baloon5[random_num5];
	
	}

public Sprite random_sprite6(){
    Random r = new Random();
	int randInt = r.nextInt(8);
	random_num6 = randInt;
	return sprite_baloon6[random_num6];
	
	}

public Sprite random_sprite7(){
    Random r = new Random();
	int randInt = r.nextInt(8);
	random_num7 = randInt;
	return sprite_baloon7[random_num7];
	
	}

public Sprite random_sprite8(){
    Random r = new Random();
	int randInt = r.nextInt(8);
	random_num8 = randInt;
	return sprite_baloon8[random_num8];
	
	}
	
	
	//......................................................................THread Class.........................
	
	public class movefirst implements Runnable {
		
			/**
			 * The column's current sprite. The run loop replaces it on each recycle, while the
			 * handler on the other thread moves whatever it points to at that moment.
			 */
			Sprite s1;
			/**
			 * Column 1's sprites are already created at x=10, so this constructor only attaches
			 * the sprite. The other columns also set their x here.
			 */
			public movefirst(Sprite s)
			{
				s1=s;
				scene.attachChild(s1);
			}	

			@Override
			public void run() {
				
				// Covers the case where time is already up when the thread starts.
				checkEnd();
				// Runs while the sprite is below y=10 and the level has not ended, either through
				// current reaching end or through the clock passing end. A sprite reaching y<=10
				// before being recycled also ends the loop.
				while((s1.getY()>10)&& (current<end) && (System.currentTimeMillis()<end)){
				try {
					
				 	// Recycle the balloon once it reaches the top or has been popped
				 	if(s1.getY()<=15 || !s1.isVisible()){
				 		Log.d("THread is....","Running.............");
                		// A balloon that should have been popped escaped: lose a life
                		if(s1.isVisible() && random_num1!=level_color_num && random_num1!=2)
                		synchronized(BalloonAndEngine_Level_Pink_Brown.this)
                		{
                			lifecount++;
                		Log.d("Life Count =====>"," = "+lifecount);
                		checklife();
                		}
                		// Stops instead of respawning if that lost life ended the level, or if
                		// time ran out meanwhile.
                		if (current >= end) break;
                		// Position, modifiers and entity state are reset on the outgoing sprite,
                		// so it starts clean at the bottom if it is picked again later.
                		s1.setPosition(10, CAMERA_HEIGHT-10);
                		s1.clearEntityModifiers();
                		s1.reset();
                		// Only one of a column's eight sprites is attached at a time. swapBalloon
                		// detaches it before the replacement is attached, because the pick may
                		// return the same sprite.
                		final Sprite oldsprite=s1;
                		final Sprite newsprite=random_sprite1();
                		s1=newsprite;
                		swapBalloon(oldsprite, s1);
                		// Puts the incoming sprite at the column's bottom whatever its last
                		// coordinates.
                		s1.setPosition(10, CAMERA_HEIGHT-10);
                	}
				 	
					// 25 ms per one-pixel step, so column 1 climbs at most about 40 pixels a
					// second. It needs at least about 11.4 s to rise the 455 pixels from y=470 to
					// the recycle height 15.
					Thread.sleep(25);
					// Each pass posts one message. The movement itself happens in handleMessage on
					// the handler's thread, not on this one.
					handler.sendMessage(handler.obtainMessage());
				}catch(Exception e){Log.d("Error=============>",e.toString());}
			}	
		}	
		/**
		 * Created along with the runnable in onLoadScene, so it delivers on that thread's Looper.
		 * Each message lifts s1 one pixel, since y shrinks upward, and then checks the clock
		 * through checkEnd.
		 */
		Handler handler = new Handler()
		{
			 @Override
			 public void handleMessage(Message msg) {
			 //Update the Baloon Object
				 s1.setPosition(s1.getX(), s1.getY()-1);	
				 
				 checkEnd();
			}
		};
	}	
	
	/**
	 * The same cycle as movefirst for column 2, with its own sprite field, Handler and
	 * random_num2.
	 */
	public class movesecond implements Runnable {
		
		Sprite s2;
		public movesecond(Sprite s)
		{
			s2=s;
			// Puts the sprite at column 2's x=90 before attaching it; its sprites are created at
			// that x already.
			s2.setPosition(90,CAMERA_HEIGHT-10);
			
			scene.attachChild(s2);
			
		}	

		@Override
		public void run() {
			
			checkEnd();
			while(s2.getY()>10 && (current<end) &&(System.currentTimeMillis()<end)){
			try {
				
			 	if(s2.getY()<=15 || !s2.isVisible()){
			 		if(s2.isVisible() && random_num2!=level_color_num && random_num2!=2)
			 		synchronized(BalloonAndEngine_Level_Pink_Brown.this)
            		{
		                lifecount++;
		                Log.d("Life Count =====>"," = "+lifecount);
		                checklife();
		            }
			 		if (current >= end) break;
            		s2.setPosition(90, CAMERA_HEIGHT-10);	
            		s2.clearEntityModifiers();
            		s2.reset();
            		final Sprite oldsprite=s2;
            		final Sprite newsprite=random_sprite2();
            		s2=newsprite;
            		swapBalloon(oldsprite, s2);
            		s2.setPosition(90, CAMERA_HEIGHT-10);
            	}
				// At 15 ms per pixel this is the fastest column, about 66 pixels a second, or
				// roughly 6.8 s for the 455-pixel climb.
				Thread.sleep(15);
				handler.sendMessage(handler.obtainMessage());
			}catch(Exception e){Log.d("Error=============>", e.toString());}
		}	
	}	
	/**
	 * Column 2's own handler, bound like column 1's; it moves s2 and checks the clock.
	 */
	Handler handler = new Handler()
	{
		 @Override
		 public void handleMessage(Message msg) {
		 //Update the Baloon Object	 
			 s2.setPosition(s2.getX(), s2.getY()-1);	
			 checkEnd();
		}
	};

}	
	
	/**
	 * Column 3 at x=180, recycled through random_sprite3.
	 */
	public class movethird implements Runnable {
		
		Sprite s3;
		public movethird(Sprite s)
		{
			s3=s;
			s3.setPosition(180,CAMERA_HEIGHT-10);
			scene.attachChild(s3);
			
		}	

		@Override
		public void run() {
			
			checkEnd();
			while(s3.getY()>10 && (current<end) && (System.currentTimeMillis()<end)){
			try {
				
			 	if(s3.getY()<=15 || !s3.isVisible()){
			 		
			 		if(s3.isVisible() && random_num3!=level_color_num && random_num3!=2)
			 		synchronized(BalloonAndEngine_Level_Pink_Brown.this)
            		{
			 			lifecount++;
			 		Log.d("Life Count =====>"," = "+lifecount);
			 		checklife();
			 		}
			 		if (current >= end) break;
			 		s3.setPosition(180, CAMERA_HEIGHT-10);	
            		s3.clearEntityModifiers();
            		s3.reset();
            		final Sprite oldsprite=s3;
            		final Sprite newsprite=random_sprite3();
            		s3=newsprite;
            		swapBalloon(oldsprite, s3);
            		s3.setPosition(180, CAMERA_HEIGHT-10);
            	}
				// 23 ms per pixel: about 43 pixels a second, about 10.5 s per climb.
				Thread.sleep(23);
				handler.sendMessage(handler.obtainMessage());
			}catch(Exception e){Log.d("Error=============>", e.toString());}
		}	
	}	
	Handler handler = new Handler()
	{
		 @Override
		 public void handleMessage(Message msg) {
		 //Update the Baloon Object	 
			 s3.setPosition(s3.getX(), s3.getY()-1);	
			 checkEnd();
		}
	};

}
	
	/**
	 * Column 4 at x=270, recycled through random_sprite4.
	 */
	public class movefourth implements Runnable {
		
		Sprite s4;
		public movefourth(Sprite s)
		{
			s4=s;
			
			s4.setPosition(270,CAMERA_HEIGHT-10);
			
			scene.attachChild(s4);
			
		}	

		@Override
		public void run() {
			
			checkEnd();
			while(s4.getY()>10 && (current<end) &&(System.currentTimeMillis()<end)){
			try {
				
			 	if(s4.getY()<=15 || !s4.isVisible()){
			 		if(s4.isVisible() && random_num4!=level_color_num && random_num4!=2)
			 		synchronized(BalloonAndEngine_Level_Pink_Brown.this)
            		{
			 			lifecount++;
			 		Log.d("Life Count =====>"," = "+lifecount);
			 		checklife();
			 	}
			 		if (current >= end) break;
			 		s4.setPosition(270, CAMERA_HEIGHT-10);	
            		s4.clearEntityModifiers();
            		s4.reset();
            		final Sprite oldsprite=s4;
            		final Sprite newsprite=random_sprite4();
            		s4=newsprite;
            		swapBalloon(oldsprite, s4);
            		s4.setPosition(270, CAMERA_HEIGHT-10);
            	}
				// 16 ms per pixel: about 62 pixels a second, about 7.3 s per climb.
				Thread.sleep(16);
				handler.sendMessage(handler.obtainMessage());
			}catch(Exception e){Log.d("Error=============>", e.toString());}
		}	
	}	
	Handler handler = new Handler()
	{
		 @Override
		 public void handleMessage(Message msg) {
		 //Update the Baloon Object	 
			 s4.setPosition(s4.getX(), s4.getY()-1);	
			 checkEnd();
		}
	};

}
	
	/**
	 * Column 5 at x=360, recycled through random_sprite5.
	 */
	public class movefifth implements Runnable {
		
		Sprite s5;
		public movefifth(Sprite s)
		{
			s5=s;
			s5.setPosition(360,CAMERA_HEIGHT-10);
			
			scene.attachChild(s5);
			
		}	

		@Override
		public void run() {
			
			checkEnd();
			while(s5.getY()>10 && (current<end) && (System.currentTimeMillis()<end)){
			try {
				
			 	if(s5.getY()<=15 || !s5.isVisible()){
			 		
			 		if(s5.isVisible() && random_num5!=level_color_num && random_num5!=2)
			 		synchronized(BalloonAndEngine_Level_Pink_Brown.this)
            		{
			 			lifecount++;
			 		Log.d("Life Count =====>"," = "+lifecount);
			 		checklife();
			 		}
			 		if (current >= end) break;
			 		s5.setPosition(360, CAMERA_HEIGHT-10);	
            		s5.clearEntityModifiers();
            		s5.reset();
            		final Sprite oldsprite=s5;
            		final Sprite newsprite=random_sprite5();
            		s5=newsprite;
            		swapBalloon(oldsprite, s5);
            		s5.setPosition(360, CAMERA_HEIGHT-10);
            	}
				// 17 ms per pixel: about 59 pixels a second, about 7.7 s per climb.
				Thread.sleep(17);
				handler.sendMessage(handler.obtainMessage());
			}catch(Exception e){Log.d("Error=============>", e.toString());}
		}	
	}	
	Handler handler = new Handler()
	{
		 @Override
		 public void handleMessage(Message msg) {
		 //Update the Baloon Object	 
			 s5.setPosition(s5.getX(), s5.getY()-1);	
			 checkEnd();
		}
	};

}
	
	/**
	 * Column 6 at x=450, recycled through random_sprite6.
	 */
	public class movesixth implements Runnable {
		
		Sprite s6;
		public movesixth(Sprite s)
		{
			s6=s;
			s6.setPosition(450,CAMERA_HEIGHT-10);
			
			scene.attachChild(s6);
			
		}	

		@Override
		public void run() {
			
			checkEnd();
			while(s6.getY()>10 && (current<end) && (System.currentTimeMillis()<end)){
			try {
				
			 	if(s6.getY()<=15 || !s6.isVisible()){
			 		if(s6.isVisible() && random_num6!=level_color_num && random_num6!=2)
			 		synchronized(BalloonAndEngine_Level_Pink_Brown.this)
            		{
			 			lifecount++;
			 		Log.d("Life Count =====>"," = "+lifecount);
			 		checklife();
			 		}
			 		if (current >= end) break;
			 		s6.setPosition(450, CAMERA_HEIGHT-10);	
            		s6.clearEntityModifiers();
            		s6.reset();
            		final Sprite oldsprite=s6;
            		final Sprite newsprite=random_sprite6();
            		s6=newsprite;
            		swapBalloon(oldsprite, s6);
            		s6.setPosition(450, CAMERA_HEIGHT-10);
            	}
				// 24 ms per pixel: about 42 pixels a second, about 10.9 s per climb.
				Thread.sleep(24);
				handler.sendMessage(handler.obtainMessage());
			}catch(Exception e){Log.d("Error=============>", e.toString());}
		}	
	}	
	Handler handler = new Handler()
	{
		 @Override
		 public void handleMessage(Message msg) {
		 //Update the Baloon Object	 
			 s6.setPosition(s6.getX(), s6.getY()-1);	
			 checkEnd();
		}
	};

}
	
	/**
	 * Column 7 at x=540, recycled through random_sprite7.
	 */
	public class moveseventh implements Runnable {
		
		Sprite s7;
		public moveseventh(Sprite s)
		{
			s7=s;
			s7.setPosition(540,CAMERA_HEIGHT-10);
			
			scene.attachChild(s7); 
			
		}	

		@Override
		public void run() {
			
			checkEnd();
			while(s7.getY()>10 && (current<end) && (System.currentTimeMillis()<end)){
			try {
				
			 	if(s7.getY()<=15 || !s7.isVisible()){
			 		if(s7.isVisible() && random_num7!=level_color_num && random_num7!=2)
			 		synchronized(BalloonAndEngine_Level_Pink_Brown.this)
            		{
			 			lifecount++;
			 		Log.d("Life Count =====>"," = "+lifecount);
			 		checklife();
			 		}
			 		if (current >= end) break;
			 		s7.setPosition(450, CAMERA_HEIGHT-10);	
            		s7.clearEntityModifiers();
            		s7.reset();
            		final Sprite oldsprite=s7;
            		final Sprite newsprite=random_sprite7();
            		s7=newsprite;
            		swapBalloon(oldsprite, s7);
            		s7.setPosition(540, CAMERA_HEIGHT-10);
            	}
				// 24 ms per pixel, the same pace as column 6.
				Thread.sleep(24);
				handler.sendMessage(handler.obtainMessage());
			}catch(Exception e){Log.d("Error=============>", e.toString());}
		}	
	}	
	Handler handler = new Handler()
	{
		 @Override
		 public void handleMessage(Message msg) {
		 //Update the Baloon Object	 
			 s7.setPosition(s7.getX(), s7.getY()-1);	
			 checkEnd();
		}
	};

}
	
	/**
	 * Column 8 at x=630, recycled through random_sprite8.
	 */
	public class moveeightth implements Runnable {
		
		Sprite s8;
		public moveeightth(Sprite s)
		{
			s8=s;
			s8.setPosition(630,CAMERA_HEIGHT-10);
			
			scene.attachChild(s8);
			
		}	

		@Override
		public void run() {
			
			checkEnd();
			
			while(s8.getY()>10 && (current<end) && (System.currentTimeMillis()<end)){
			try {
				
			 	if(s8.getY()<=15 || !s8.isVisible()){
			 		
			 		if(s8.isVisible() && random_num8!=level_color_num && random_num8!=2)
			 		synchronized(BalloonAndEngine_Level_Pink_Brown.this)
            		{
			 			lifecount++;
			 		Log.d("Life Count =====>"," = "+lifecount);
			 		checklife();
			 		}
			 		if (current >= end) break;
			 		s8.setPosition(630, CAMERA_HEIGHT-10);	
            		s8.clearEntityModifiers();
            		s8.reset();
            		final Sprite oldsprite=s8;
            		final Sprite newsprite=random_sprite8();
            		s8=newsprite;
            		swapBalloon(oldsprite, s8);
            		s8.setPosition(630, CAMERA_HEIGHT-10);
            	}
				// 23 ms per pixel, the same pace as column 3.
				Thread.sleep(23);
				handler.sendMessage(handler.obtainMessage());
			}catch(Exception e){Log.d("Error=============>", e.toString());}
		}	
	}	
	Handler handler = new Handler()
	{
		 @Override
		 public void handleMessage(Message msg) {
		 //Update the Baloon Object	 
			 s8.setPosition(s8.getX(), s8.getY()-1);	
			 checkEnd();
		}
	};

}
	
	/**
	 * Detaches the old balloon and attaches the new one on the update thread, which owns the
	 * scene's child list. Detach runs first, so both may be the same sprite.
	 */
	private void swapBalloon(final Sprite oldSprite, final Sprite newSprite) {
		// The swap is queued, not done here, because the caller is a column thread. It happens on
		// a later update tick, and until then the hit test can still find the old sprite attached.
		mEngine.runOnUpdateThread(new Runnable() {
			public void run() {
				scene.detachChild(oldSprite);
				scene.attachChild(newSprite);
			}
		});
	}

/**
 * Callers raise lifecount first and call this under the activity lock. Each lost life hides one
 * heart from the bottom up and plays the looser sound, and the third ends the level. Because these
 * are equality tests, a count past 3 changes nothing more.
 */
public void checklife(){
		
		if(lifecount==1){
			sprite_heart3.setVisible(false);
			mLooserSound.play();
		}
		if(lifecount==2){
			sprite_heart2.setVisible(false);
			mLooserSound.play();
		}
		
		if(lifecount==3){
			// The ad request is posted to the UI thread; the rest of the ending runs on the
			// caller's thread.
			showInterstitial();
			sprite_heart.setVisible(false);
			// current = end is the stop flag. Every column loop exits on its next test, and
			// checkEnd's current < end guard keeps the timeout path from running the ending again.
			current = end;
			if (mMusic.isPlaying() == true)
			mMusic.stop();
			mStopSound.play();
        	int i;
        	// Hides all 64 balloon sprites, attached or not, so nothing is left to tap but the
        	// score button shown next.
        	for(i=0;i<8;i++){
        	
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
	 * end is fixed when the activity object is built, 1*60*2000 = 120000 ms after its start field.
	 * Every column handler calls this on each pixel step, and each thread calls it once at start,
	 * so the deadline is caught within one step. The guard makes the ending run once: the first
	 * call after the deadline sets current = end, and later calls skip.
	 */
	public void checkEnd() {

        if (System.currentTimeMillis() > end && current < end) {
        	current = end;
        	showInterstitial();
        	if (mMusic.isPlaying() == true)
			mMusic.stop();
			// The stop sound plays here even when no music was playing; only the music stop is
			// conditional.
			mStopSound.play();
			int i;
        	for(i=0;i<8;i++){
        	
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
	
	// Back Button.......................................
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{    
	     // Ends the level like the other paths (ad, stop flag, music) but finishes at once,
	     // without the score screen or stop sound. Returning true keeps the system from handling
	     // the key as well.
	     if (keyCode == KeyEvent.KEYCODE_BACK)   
	     { 
	    	 showInterstitial();
	    	 current = end;
				if (mMusic.isPlaying() == true)
				mMusic.stop();
	    	 BalloonAndEngine_Level_Pink_Brown.this.finish();
	         return true; 
	     } 
	     // Every other key, such as volume, goes on to the default key handling.
	     return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event); 
	}

	/**
	 * Registers the emulator, plus one more id given as a string, as test devices, then starts the
	 * asynchronous load. It is called once, from onLoadResources.
	 */
	public void loadInterstitial() {
		// Initiate a generic request to load it with an ad.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE").build();
		interstitialAd.loadAd(adRequest);
	}

	
	public void showInterstitial() {
		// Posted to the UI thread because callers include column threads, handler callbacks and
		// the touch listener. If the ad has not finished loading, the call only logs and nothing
		// waits for it.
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

	// To find out the reason of failure in Logcat.
	private String getErrorReason(final int errorCode) {
		// A code not listed below leaves the reason blank in the logged message.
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
