/*
 * Runs one timed balloon-popping round: eight lanes across a 720 by 480 landscape scene each send
 * one balloon of a random colour upward, and a tap on a balloon scores or costs depending on its
 * colour. onLoadEngine, onLoadResources and onLoadScene run in that order under the game activity:
 * they load audio, textures and an interstitial ad, then build the scene and start one background
 * thread per lane. Each lane thread sleeps and posts a message whose handler raises its balloon by
 * one unit. It swaps in a new random balloon when the old one nears the top or has been tapped.
 * The score, the mistake count and the round flag are fields shared by the touch listener, the
 * lane threads and their handlers, and mistake handling is locked on the activity. The round ends
 * after three mistakes, after two minutes or on the back key, and tapping the score button then
 * hands the score to showscore.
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

public class BalloonAndEngine_Level_Yellow_Red extends BaseGameActivity {
	/**
	 * World size in camera units, and every position below uses it. Lanes start at y 470 just
	 * above the bottom edge, the hearts sit at x 688 near the right edge, and the ratio policy
	 * keeps the 3:2 shape on any screen.
	 */
	private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 480;
	private Camera mCamera;
	private Scene scene;
	/**
	 * Atlas and region for the score button, which stays hidden until the round ends and is then
	 * the way on to the score screen.
	 */
	private BitmapTextureAtlas scorebuttonTexture;
	public TextureRegion scorebuttonTextureRegion;
	private Sprite scorebutton;
	public TextureRegion textureRegion_background;
	private BitmapTextureAtlas texture_background;
	public TextureRegion textureRegion_heart;
	private BitmapTextureAtlas texture_heart;
	/**
	 * Each balloon colour has its own 64 by 64 atlas and region. The lane arrays hold them in a
	 * fixed order (acqua 0, blue 1, brown 2, green 3, pink 4, purple 5, red 6, yellow 7), and that
	 * index is what the colour rules test.
	 */
	public TextureRegion textureRegion_baloon_acqua;
	private BitmapTextureAtlas texture_baloon_acqua;
	public TextureRegion textureRegion_baloon_blue;
	private BitmapTextureAtlas texture_baloon_blue;
	public TextureRegion textureRegion_baloon_brown;
	private BitmapTextureAtlas texture_baloon_brown;
	public TextureRegion textureRegion_baloon_green;
	private BitmapTextureAtlas texture_baloon_green;
	public TextureRegion textureRegion_baloon_pink;
	private BitmapTextureAtlas texture_baloon_pink;
	public TextureRegion textureRegion_baloon_purple;
	private BitmapTextureAtlas texture_baloon_purple;
	public TextureRegion textureRegion_baloon_red;
	private BitmapTextureAtlas texture_baloon_red;
	public TextureRegion textureRegion_baloon_yellow;
	private BitmapTextureAtlas texture_baloon_yellow;
	/**
	 * Declared as Texture, it holds the BitmapTextureAtlas that the score font draws its glyphs
	 * into.
	 */
	private Texture mFontTexture;
	private Font mFont;
	/**
	 * Audio is chosen in onLoadResources by ringer mode: the explosion sound marks a good hit, the
	 * loser sound a lost life and the stop sound the end of the round.
	 */
	private Music mMusic;
	private Sound mExplosionSound;
	private Sound mLooserSound;
	private Sound mStopSound;
	/**
	 * Background plus three life hearts stacked down the right edge; mistakes hide heart3 first,
	 * then heart2, then heart.
	 */
	private Sprite sprite_background, sprite_heart, sprite_heart2, sprite_heart3;
	// index of this level's forbidden colour; index 6 (red) is forbidden as well
	private int level_color_num=7;
	/**
	 * Used only to build the start-of-round toast text.
	 */
	private String level_color_name="Yellow";
	/**
	 * Colour index, 0 to 7, of the balloon each lane is carrying. The starting values choose each
	 * lane's first balloon, so lanes 3 and 4 start red and lanes 5 and 6 start yellow.
	 * random_spriteN overwrites them, and each lane thread reads its own value to judge whether an
	 * escaped balloon costs a life.
	 */
	int random_num1=3,random_num2=4,random_num3=6,random_num4=6,random_num5=7,random_num6=7,random_num7=1,random_num8=2;
 	/**
 	 * shootcount is the score shown on screen and handed to showscore; lifecount counts mistakes,
 	 * and its third increment ends the round in checklife.
 	 */
 	int x, y,lifecount=0,shootcount=0;
 	/**
 	 * current works as the round's running flag: every loop and end check tests current < end, and
 	 * stopping the round sets current to end. end is fixed at creation, two minutes after start,
 	 * so a start of 1000 ms gives an end of 121000 ms.
 	 */
 	long start = System.currentTimeMillis();
	long current = System.currentTimeMillis();
	long end = start + 2 * 60 * 1000;
	/**
	 * Eight lanes of eight sprites, one per colour, all built up front so a lane swaps sprites
	 * instead of allocating. A lane attaches the sprite it carries and detaches it when it swaps
	 * in the next one.
	 */
	private Sprite sprite_baloon[] = new Sprite[8];
	private Sprite sprite_baloon2[] = new Sprite[8];
	private Sprite sprite_baloon3[] = new Sprite[8];
	private Sprite sprite_baloon4[] = new Sprite[8];
	private Sprite sprite_baloon5[] = new Sprite[8];
	private Sprite sprite_baloon6[] = new Sprite[8];
	private Sprite sprite_baloon7[] = new Sprite[8];
	private Sprite sprite_baloon8[] = new Sprite[8];
	/**
	 * Fixes a 720 by 480 camera at the origin, full screen and landscape. The music and sound
	 * flags are set here because onLoadResources asks the engine for its music and sound managers.
	 */
	@Override
	public Engine onLoadEngine() {
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new Engine(new EngineOptions(true,
				ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera)
				.setNeedsMusic(true).setNeedsSound(true));
	}

	/**
	 * Loads everything the scene needs before onLoadScene runs: the interstitial ad request, the
	 * audio for the current ringer mode, one texture per image and the score font. Each atlas is
	 * handed to the texture manager right after its region is cut, since the sprites built later
	 * draw from these regions.
	 */
	@Override
	public void onLoadResources() {
		
		// The ad is requested once here; showInterstitial shows it at the end of a round or on the
		// back key, but only if it has finished loading by then.
		interstitialAd = new InterstitialAd(this);
	    interstitialAd.setAdUnitId(AD_UNIT_ID);
	    loadInterstitial();
	    // The listener only logs load results; nothing in the game waits on them.
	    interstitialAd.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {
				Log.d(LOG_TAG, "onAdLoaded");
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				String message = String.format("onAdFailedToLoad (%s)",
						getErrorReason(errorCode));
				Log.d(LOG_TAG, message);
			}
	    });
	    
		// Image names below resolve under gfx/ and sound names under mfx/; the music path is set
		// inside each ringer case before the music is created.
		BitmapTextureAtlasTextureRegionFactory
				.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");
		AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// In silent and vibrate mode all four clips come from the same asset, and the music is
		// created but neither started nor looped. Normal mode loads distinct clips and starts
		// looping music.
		switch (am.getRingerMode()) {
		case AudioManager.RINGER_MODE_SILENT:
			Log.i("MyApp", "Silent mode");
			try {
				this.mExplosionSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "maun.mp3");
				this.mLooserSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "maun.mp3");
				this.mStopSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "maun.mp3");
				MusicFactory.setAssetBasePath("mfx/");
				this.mMusic = MusicFactory.createMusicFromAsset(
						this.mEngine.getMusicManager(), this, "maun.mp3");
				this.mMusic.setLooping(false);// true=infinite
			} catch (IOException e) {
				Log.d("Eroor IO", "e" + e);
			}
			break;
		case AudioManager.RINGER_MODE_VIBRATE:
			Log.i("MyApp", "Vibrate mode");
			try {
				this.mExplosionSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "maun.mp3");
				this.mLooserSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "maun.mp3");
				this.mStopSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "maun.mp3");
				MusicFactory.setAssetBasePath("mfx/");
				this.mMusic = MusicFactory.createMusicFromAsset(
						this.mEngine.getMusicManager(), this, "maun.mp3");
				this.mMusic.setLooping(false);// true=infinite
			} catch (IOException e) {
				Log.d("Eroor IO", "e" + e);
			}
			break;
		case AudioManager.RINGER_MODE_NORMAL:
			Log.i("MyApp", "Normal mode");
			try {
				this.mExplosionSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "slap_2.mp3");
				this.mLooserSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "looser.mp3");
				this.mStopSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "shipbell.mp3");
				MusicFactory.setAssetBasePath("mfx/");
				this.mMusic = MusicFactory.createMusicFromAsset(
						this.mEngine.getMusicManager(), this,
						"inside_scene_1.mp3");
				// Looping keeps the music going until an ending stops it.
				this.mMusic.setLooping(true);// true=infinite
				this.mMusic.play();
			} catch (IOException e) {
				Log.d("Eroor IO", "e" + e);
			}
			break;
		}

		// The background gets a 1024 by 1024 atlas with its region at the top-left corner; the
		// sprite built from it is placed at 0,0.
		this.texture_background = new BitmapTextureAtlas(1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.texture_background, this, "baloon_background.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_background);

		// The eight balloon atlases below follow one pattern: a 64 by 64 atlas, a region cut at
		// 0,0 from the named asset, then loading. Their width of 64 is what the touch hit box is
		// built from.
		this.texture_baloon_acqua = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_acqua = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_acqua, this,
						"baloon_acqua.png", 0, 0);
		this.mEngine.getTextureManager()
				.loadTexture(this.texture_baloon_acqua);

		this.texture_baloon_blue = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_blue = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_blue, this,
						"baloon_blue.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_blue);

		this.texture_baloon_brown = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_brown = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_brown, this,
						"baloon_brown.png", 0, 0);
		this.mEngine.getTextureManager()
				.loadTexture(this.texture_baloon_brown);

		this.texture_baloon_green = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_green = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_green, this,
						"baloon_green.png", 0, 0);
		this.mEngine.getTextureManager()
				.loadTexture(this.texture_baloon_green);

		this.texture_baloon_pink = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_pink = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_pink, this,
						"baloon_pink.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_pink);

		this.texture_baloon_purple = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_purple = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_purple, this,
						"baloon_purple.png", 0, 0);
		this.mEngine.getTextureManager()
				.loadTexture(this.texture_baloon_purple);

		this.texture_baloon_red = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_red = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_red, this,
						"baloon_red.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_red);

		this.texture_baloon_yellow = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_yellow = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_yellow, this,
						"baloon_yellow.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(
				this.texture_baloon_yellow);

		// Hearts use a 32 by 32 atlas and plain bilinear filtering without premultiplied alpha.
		this.texture_heart = new BitmapTextureAtlas(32, 32,TextureOptions.BILINEAR);
		this.textureRegion_heart = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.texture_heart, this, "small_heart.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_heart);
		
		// Bold default typeface at size 20, antialiased and white, drawn into a 128 by 128 atlas.
		// Both the atlas and the font are registered so the score text can render.
		this.mFontTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
		this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(mFontTexture);
		this.mEngine.getFontManager().loadFont(mFont);
		
		// Same 64 by 64 pattern for the score button image.
		this.scorebuttonTexture = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.scorebuttonTexture, this, "score_button.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.scorebuttonTexture);

	}

	/**
	 * Builds the scene in draw order, creates all 64 balloon sprites, starts one lane thread per
	 * column and installs the touch listener that scores hits and opens the score screen. The
	 * threads start before the scene is returned, so the lane constructors attach their first
	 * balloons before the engine receives it.
	 */
	@Override
	public Scene onLoadScene() {

		// Tells the player which colours cost a life: the level colour and red, matching the
		// checks against level_color_num and 6.
		final Toast toast = Toast.makeText(getApplicationContext(), "Don't Touch " +level_color_name +" + Red Balloons", Toast.LENGTH_LONG);
		toast.show();
		
		// Logs the frame rate through the engine's update loop; it plays no part in the game
		// rules.
		this.mEngine.registerUpdateHandler(new FPSLogger());
		scene = new Scene();
		// Children draw in the order they are attached, so the background goes first and
		// everything else lands on top of it.
		sprite_background = new Sprite(0, 0, this.textureRegion_background);
		scene.attachChild(sprite_background);
		// Hearts at y 50, 90 and 130 on x 688; checklife hides the lowest, heart3, on the first
		// mistake.
		sprite_heart = new Sprite(688, 50, this.textureRegion_heart);
		scene.attachChild(sprite_heart);
		sprite_heart2 = new Sprite(688, 50 + 40, this.textureRegion_heart);
		scene.attachChild(sprite_heart2);
		sprite_heart3 = new Sprite(688, 50 + 40 + 40, this.textureRegion_heart);
		scene.attachChild(sprite_heart3);
		// The score button sits near the centre at 350,220 and stays invisible, and so untappable,
		// until checklife or checkEnd shows it.
		scorebutton = new Sprite(350, 220, this.scorebuttonTextureRegion);
		scene.attachChild(scorebutton);
		scorebutton.setVisible(false);
		
		// The text has room for the length of SCORE : XXXXX, 13 characters, so scores of up to
		// five digits fit.
		final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont, "SCORE : ", "SCORE : XXXXX".length());
		scene.attachChild(fpsText);
		
		// Every sprite of a lane starts at that lane's x and at y 470. The x values step by 90
		// with lane 1 at 10, giving 10, 90, 180 and so on up to 630. The array index is the colour
		// index used by the scoring rules.
		sprite_baloon[0] = new Sprite(10, 470, this.textureRegion_baloon_acqua);
		sprite_baloon[1] = new Sprite(10, 470, this.textureRegion_baloon_blue);
		sprite_baloon[2] = new Sprite(10, 470, this.textureRegion_baloon_brown);
		sprite_baloon[3] = new Sprite(10, 470, this.textureRegion_baloon_green);
		sprite_baloon[4] = new Sprite(10, 470, this.textureRegion_baloon_pink);
		sprite_baloon[5] = new Sprite(10, 470,this.textureRegion_baloon_purple);
		sprite_baloon[6] = new Sprite(10, 470, this.textureRegion_baloon_red);
		sprite_baloon[7] = new Sprite(10, 470, this.textureRegion_baloon_yellow);

		sprite_baloon2[0] = new Sprite(90, 470, this.textureRegion_baloon_acqua);
		sprite_baloon2[1] = new Sprite(90, 470, this.textureRegion_baloon_blue);
		sprite_baloon2[2] = new Sprite(90, 470,this.textureRegion_baloon_brown);
		sprite_baloon2[3] = new Sprite(90, 470, this.textureRegion_baloon_green);
		sprite_baloon2[4] = new Sprite(90, 470, this.textureRegion_baloon_pink);
		sprite_baloon2[5] = new Sprite(90, 470,this.textureRegion_baloon_purple);
		sprite_baloon2[6] = new Sprite(90, 470, this.textureRegion_baloon_red);
		sprite_baloon2[7] = new Sprite(90, 470,this.textureRegion_baloon_yellow);

		sprite_baloon3[0] = new Sprite(180, 470,this.textureRegion_baloon_acqua);
		sprite_baloon3[1] = new Sprite(180, 470,this.textureRegion_baloon_blue);
		sprite_baloon3[2] = new Sprite(180, 470,this.textureRegion_baloon_brown);
		sprite_baloon3[3] = new Sprite(180, 470,this.textureRegion_baloon_green);
		sprite_baloon3[4] = new Sprite(180, 470,this.textureRegion_baloon_pink);
		
		
		sprite_baloon3[5] = new Sprite(180, 470,this.textureRegion_baloon_purple);
		sprite_baloon3[6] = new Sprite(180, 470,this.textureRegion_baloon_red);
		sprite_baloon3[7] = new Sprite(180, 470,this.textureRegion_baloon_yellow);

		sprite_baloon4[0] = new Sprite(270, 470,this.textureRegion_baloon_acqua);
		sprite_baloon4[1] = new Sprite(270, 470,this.textureRegion_baloon_blue);
		sprite_baloon4[2] = new Sprite(270, 470,this.textureRegion_baloon_brown);
		sprite_baloon4[3] = new Sprite(270, 470,this.textureRegion_baloon_green);
		sprite_baloon4[4] = new Sprite(270, 470,this.textureRegion_baloon_pink);
		sprite_baloon4[5] = new Sprite(270, 470,this.textureRegion_baloon_purple);
		sprite_baloon4[6] = new Sprite(270, 470,this.textureRegion_baloon_red);
		sprite_baloon4[7] = new Sprite(270, 470,this.textureRegion_baloon_yellow);

		sprite_baloon5[0] = new Sprite(360, 470,this.textureRegion_baloon_acqua);
		sprite_baloon5[1] = new Sprite(360, 470,this.textureRegion_baloon_blue);
		sprite_baloon5[2] = new Sprite(360, 470,this.textureRegion_baloon_brown);
		sprite_baloon5[3] = new Sprite(360, 470,this.textureRegion_baloon_green);
		sprite_baloon5[4] = new Sprite(360, 470,this.textureRegion_baloon_pink);
		sprite_baloon5[5] = new Sprite(360, 470,this.textureRegion_baloon_purple);
		sprite_baloon5[6] = new Sprite(360, 470,this.textureRegion_baloon_red);
		sprite_baloon5[7] = new Sprite(360, 470,this.textureRegion_baloon_yellow);

		sprite_baloon6[0] = new Sprite(450, 470,this.textureRegion_baloon_acqua);
		sprite_baloon6[1] = new Sprite(450, 470,this.textureRegion_baloon_blue);
		sprite_baloon6[2] = new Sprite(450, 470,this.textureRegion_baloon_brown);
		sprite_baloon6[3] = new Sprite(450, 470,this.textureRegion_baloon_green);
		sprite_baloon6[4] = new Sprite(450, 470,this.textureRegion_baloon_pink);
		sprite_baloon6[5] = new Sprite(450, 470,this.textureRegion_baloon_purple);
		sprite_baloon6[6] = new Sprite(450, 470,this.textureRegion_baloon_red);
		sprite_baloon6[7] = new Sprite(450, 470,this.textureRegion_baloon_yellow);

		sprite_baloon7[0] = new Sprite(540, 470,this.textureRegion_baloon_acqua);
		sprite_baloon7[1] = new Sprite(540, 470,this.textureRegion_baloon_blue);
		sprite_baloon7[2] = new Sprite(540, 470,this.textureRegion_baloon_brown);
		sprite_baloon7[3] = new Sprite(540, 470,this.textureRegion_baloon_green);
		sprite_baloon7[4] = new Sprite(540, 470,this.textureRegion_baloon_pink);
		sprite_baloon7[5] = new Sprite(540, 470, this.textureRegion_baloon_purple);
		sprite_baloon7[6] = new Sprite(540, 470,this.textureRegion_baloon_red);
		sprite_baloon7[7] = new Sprite(540, 470,this.textureRegion_baloon_yellow);

		sprite_baloon8[0] = new Sprite(630, 470,this.textureRegion_baloon_acqua);
		sprite_baloon8[1] = new Sprite(630, 470,this.textureRegion_baloon_blue);
		sprite_baloon8[2] = new Sprite(630, 470,this.textureRegion_baloon_brown);
		sprite_baloon8[3] = new Sprite(630, 470,this.textureRegion_baloon_green);
		sprite_baloon8[4] = new Sprite(630, 470,this.textureRegion_baloon_pink);
		sprite_baloon8[5] = new Sprite(630, 470,this.textureRegion_baloon_purple);
		sprite_baloon8[6] = new Sprite(630, 470,this.textureRegion_baloon_red);
		sprite_baloon8[7] = new Sprite(630, 470,this.textureRegion_baloon_yellow);

		// One thread per lane. Each constructor attaches the lane's first balloon, picked by the
		// starting random_num value, and positions it at the lane's x. movefirst leaves the
		// position alone because its sprites were already built at 10,470.
		new Thread(new movefirst(sprite_baloon[random_num1])).start();
		new Thread(new movesecond(sprite_baloon2[random_num2])).start();
		new Thread(new movethird(sprite_baloon3[random_num3])).start();
		new Thread(new movefourth(sprite_baloon4[random_num4])).start();
		new Thread(new movefifth(sprite_baloon5[random_num5])).start();
		new Thread(new movesixth(sprite_baloon6[random_num6])).start();
		new Thread(new moveseventh(sprite_baloon7[random_num7])).start();
		new Thread(new moveeightth(sprite_baloon8[random_num8])).start();
		
		// Tap handling for balloons and the score button; runs for each touch event the scene
		// receives.
		this.scene.setOnSceneTouchListener(new IOnSceneTouchListener() {
			@Override
			public boolean onSceneTouchEvent(Scene scene, TouchEvent strPointerDown) {
				// Only a finger going down counts, and its whole handling holds the activity lock
				// that the lane threads take when they add a mistake, so score and lifecount
				// change one event at a time. Other actions fall through and are consumed as well.
				if(strPointerDown.getAction()==TouchEvent.ACTION_DOWN)
				synchronized(BalloonAndEngine_Level_Yellow_Red.this)
				{
					// Lane 1: each visible sprite still attached to the scene is hit-tested. The
					// same block repeats below for lanes 2 to 8 and differs only in the array it
					// reads.
					for (int i = 0; i < 8; i++) 
					{
						if(sprite_baloon[i].isVisible() && sprite_baloon[i].getParent() != null)
						{
							// The hit box runs from the sprite's corner to 59 units right and
							// down, the 64-unit atlas width minus 5. It uses that width for the
							// height too, since the atlas is square. A balloon at 90,300 accepts
							// touches with x from 90 to 149 and y from 300 to 359.
							float x2plus = sprite_baloon[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							float x2minus = sprite_baloon[i].getX();
							float y2plus = sprite_baloon[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							float y2minus = sprite_baloon[i].getY();
							// Every comparison is inclusive, so a touch exactly on an edge counts
							// as a hit.
							if(strPointerDown.getY() <= y2plus
									&& strPointerDown.getY() >= y2minus
									&& strPointerDown.getX() <= x2plus
									&& strPointerDown.getX() >= x2minus)
							{
								// Indexes other than the level colour and 6 are good balloons and
								// add a point; tapping either of the two forbidden colours is a
								// mistake.
								if (i != level_color_num && i != 6) 
								{
									shootcount++;
									mExplosionSound.play();
								} else 
								{
									// A mistake takes 10 points but never drops the score below
									// zero: 14 becomes 4, while 10 or 7 becomes 0.
									if (shootcount > 10)
									{
										shootcount = shootcount - 10;
									} else {
										shootcount = 0;
									}
									// checklife runs while this listener still holds the activity
									// lock. Its own synchronized entry takes the same lock again,
									// which Java allows for the thread already holding it.
									lifecount++;
									Log.d("Life Count =====>", " = "+lifecount);
									checklife();
								}
								// The sprite is hidden rather than detached. Its lane thread sees
								// it invisible on its next step and swaps it out without charging
								// a life, because the escape check applies only to visible
								// balloons.
								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon[i].setVisible(false);
							}
						}
					}
					// Lane 2 at x 90, with the same hit box and colour rules.
					for (int i = 0; i < 8; i++) {
						if (sprite_baloon2[i].isVisible() && sprite_baloon2[i].getParent() != null) {
							float x2plus = sprite_baloon2[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							float x2minus = sprite_baloon2[i].getX();
							float y2plus = sprite_baloon2[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							float y2minus = sprite_baloon2[i].getY();
							if (strPointerDown.getY() <= y2plus
									&& strPointerDown.getY() >= y2minus
									&& strPointerDown.getX() <= x2plus
									&& strPointerDown.getX() >= x2minus) 
							{
								if (i != level_color_num && i != 6) 
								{
									shootcount++;
									mExplosionSound.play();
								} else {
									if (shootcount > 10) 
									{
										shootcount = shootcount - 10;
									} 
									else 
									{
										shootcount = 0;
									}
									lifecount++;
									Log.d("Life Count =====>",
											" = " + lifecount);
									checklife();
								}
								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon2[i].setVisible(false);
							}
						}
					}
					// Lane 3 at x 180, with the same hit box and colour rules.
					for (int i = 0; i < 8; i++) {
						if (sprite_baloon3[i].isVisible() && sprite_baloon3[i].getParent() != null) {
							float x2plus = sprite_baloon3[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							float x2minus = sprite_baloon3[i].getX();
							float y2plus = sprite_baloon3[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							float y2minus = sprite_baloon3[i].getY();
							if (strPointerDown.getY() <= y2plus
									&& strPointerDown.getY() >= y2minus
									&& strPointerDown.getX() <= x2plus
									&& strPointerDown.getX() >= x2minus) 
							{
								if (i != level_color_num && i != 6) 
								{
									shootcount++;
									mExplosionSound.play();
								} else {
									if (shootcount > 10) 
									{
										shootcount = shootcount - 10;
									} 
									else {
										shootcount = 0;
									}
									lifecount++;
									Log.d("Life Count =====>",
											" = " + lifecount);
									checklife();
								}
								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon3[i].setVisible(false);
							}
						}
					}
					// Lane 4 at x 270, with the same hit box and colour rules.
					for (int i = 0; i < 8; i++) {
						if (sprite_baloon4[i].isVisible() && sprite_baloon4[i].getParent() != null) {
							float x2plus = sprite_baloon4[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							float x2minus = sprite_baloon4[i].getX();
							float y2plus = sprite_baloon4[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							float y2minus = sprite_baloon4[i].getY();
							if (strPointerDown.getY() <= y2plus
									&& strPointerDown.getY() >= y2minus
									&& strPointerDown.getX() <= x2plus
									&& strPointerDown.getX() >= x2minus)
							{
								if (i != level_color_num && i != 6) 
								{
									shootcount++;
									mExplosionSound.play();
								} else {
									if (shootcount > 10) 
									{
										shootcount = shootcount - 10;
									} else 
									{
										shootcount = 0;
									}
									lifecount++;
									Log.d("Life Count =====>",
											" = " + lifecount);
									checklife();
								}
								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon4[i].setVisible(false);
							}
						}
					}
					// Lane 5 at x 360, with the same hit box and colour rules.
					for (int i = 0; i < 8; i++) {
						if (sprite_baloon5[i].isVisible() && sprite_baloon5[i].getParent() != null) {
							float x2plus = sprite_baloon5[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							float x2minus = sprite_baloon5[i].getX();
							float y2plus = sprite_baloon5[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							float y2minus = sprite_baloon5[i].getY();
							if (strPointerDown.getY() <= y2plus
									&& strPointerDown.getY() >= y2minus
									&& strPointerDown.getX() <= x2plus
									&& strPointerDown.getX() >= x2minus)
							{
								if (i != level_color_num && i != 6)
								{
									shootcount++;
									mExplosionSound.play();
								} else {
									if (shootcount > 10) 
									{
										shootcount = shootcount - 10;
									} 
									else {
										shootcount = 0;
									}
									lifecount++;
									Log.d("Life Count =====>",
											" = " + lifecount);
									checklife();
								}
								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon5[i].setVisible(false);
							}
						}
					}
					// Lane 6 at x 450, with the same hit box and colour rules.
					for (int i = 0; i < 8; i++) {
						if (sprite_baloon6[i].isVisible() && sprite_baloon6[i].getParent() != null) {
							float x2plus = sprite_baloon6[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							float x2minus = sprite_baloon6[i].getX();
							float y2plus = sprite_baloon6[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							float y2minus = sprite_baloon6[i].getY();
							if (strPointerDown.getY() <= y2plus
									&& strPointerDown.getY() >= y2minus
									&& strPointerDown.getX() <= x2plus
									&& strPointerDown.getX() >= x2minus)
							{
								if (i != level_color_num && i != 6) 
								{
									shootcount++;
									mExplosionSound.play();
								} else {
									if (shootcount > 10)
									{
										shootcount = shootcount - 10;
									} else 
									{
										shootcount = 0;
									}
									lifecount++;
									Log.d("Life Count =====>",
											" = " + lifecount);
									checklife();
								}
								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon6[i].setVisible(false);
							}
						}
					}
					// Lane 7 at x 540, with the same hit box and colour rules.
					for (int i = 0; i < 8; i++) {
						if (sprite_baloon7[i].isVisible() && sprite_baloon7[i].getParent() != null) {
							float x2plus = sprite_baloon7[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							float x2minus = sprite_baloon7[i].getX();
							float y2plus = sprite_baloon7[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							float y2minus = sprite_baloon7[i].getY();
							if (strPointerDown.getY() <= y2plus
									&& strPointerDown.getY() >= y2minus
									&& strPointerDown.getX() <= x2plus
									&& strPointerDown.getX() >= x2minus)
							{
								if (i != level_color_num && i != 6)
								{
									shootcount++;
									mExplosionSound.play();
								} else
								{
									if (shootcount > 10)
									{
										shootcount = shootcount - 10;
									} else
									{
										shootcount = 0;
									}
									lifecount++;
									Log.d("Life Count =====>",
											" = " + lifecount);
									checklife();
								}
								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon7[i].setVisible(false);
							}
						}
					}
					// Lane 8 at x 630, with the same hit box and colour rules.
					for (int i = 0; i < 8; i++) {
						if (sprite_baloon8[i].isVisible() && sprite_baloon8[i].getParent() != null) {
							float x2plus = sprite_baloon8[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							float x2minus = sprite_baloon8[i].getX();
							float y2plus = sprite_baloon8[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							float y2minus = sprite_baloon8[i].getY();
							if (strPointerDown.getY() <= y2plus
									&& strPointerDown.getY() >= y2minus
									&& strPointerDown.getX() <= x2plus
									&& strPointerDown.getX() >= x2minus) 
							{
								if (i != level_color_num && i != 6)
								{
									shootcount++;
									mExplosionSound.play();
								} else {
									if (shootcount > 10) 
									{
										shootcount = shootcount - 10;
									} else 
									{
										shootcount = 0;
									}
									lifecount++;
									Log.d("Life Count =====>",
											" = " + lifecount);
									checklife();
								}
								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon8[i].setVisible(false);
							}
						}
					}
					// The score button takes taps only while shown. Its box is inset 5 units on
					// the left and reaches 60 units out, so at 350,220 it accepts x from 355 to
					// 410 and y from 220 to 280.
					if(scorebutton.isVisible())
					{
						float x2plus = scorebutton.getX()+ 60;
						float x2minus = scorebutton.getX()+5;
						float y2plus = scorebutton.getY()+ 60;
						float y2minus = scorebutton.getY();
						if(strPointerDown.getY() <= y2plus
								&& strPointerDown.getY() >= y2minus
								&& strPointerDown.getX() <= x2plus
								&& strPointerDown.getX() >= x2minus)
						{
							scorebutton.setVisible(false);
							// The score reaches the next screen through a static field on
							// showscore, set before that activity starts. finish then closes this
							// level so the back key does not return to it.
							showscore.finalcount=shootcount;
							Intent scoreIntent = new Intent(BalloonAndEngine_Level_Yellow_Red.this, showscore.class);
							startActivity(scoreIntent);
							BalloonAndEngine_Level_Yellow_Red.this.finish();
						}
					}
					// Returning true marks every touch as handled, whether or not anything was
					// hit.
					return true;
				}
				return true;
			}
		});
	return scene;}

	/**
	 * Picks the next colour for lane 1 with a fresh Random, 0 to 7 inclusive, and records it in
	 * random_num1 so the lane thread can later judge an escaped balloon by colour. Repeats are
	 * possible, so the returned sprite may be the one just retired.
	 */
	public Sprite random_sprite1() {
		random_num1 = new Random().nextInt(8);
		return sprite_baloon[random_num1];
	}

	/**
	 * Same as random_sprite1 for lane 2, recording into random_num2.
	 */
	public Sprite random_sprite2() {
		random_num2 = new Random().nextInt(8);
		return sprite_baloon2[random_num2];
	}

	/**
	 * Same as random_sprite1 for lane 3, recording into random_num3.
	 */
	public Sprite random_sprite3() {
		random_num3 = new Random().nextInt(8);
		return sprite_baloon3[random_num3];
	}

	/**
	 * Same as random_sprite1 for lane 4, recording into random_num4.
	 */
	public Sprite random_sprite4() {
		random_num4 = new Random().nextInt(8);
		return sprite_baloon4[random_num4];
	}

	/**
	 * Same as random_sprite1 for lane 5, recording into random_num5.
	 */
	public Sprite random_sprite5() {
		random_num5 = new Random().nextInt(8);
		return sprite_baloon5[random_num5];
	}

	/**
	 * Same as random_sprite1 for lane 6, recording into random_num6.
	 */
	public Sprite random_sprite6() {
		random_num6 = new Random().nextInt(8);
		return sprite_baloon6[random_num6];
	}

	/**
	 * Same as random_sprite1 for lane 7, recording into random_num7.
	 */
	public Sprite random_sprite7() {
		random_num7 = new Random().nextInt(8);
		return sprite_baloon7[random_num7];
	}

	/**
	 * Same as random_sprite1 for lane 8, recording into random_num8.
	 */
	public Sprite random_sprite8() {
		random_num8 = new Random().nextInt(8);
		return sprite_baloon8[random_num8];
	}
	@Override
	public void onLoadComplete() {
		
	}

	/**
	 * Setting current to end makes every lane loop fail its condition, so the threads stop when
	 * the activity goes away.
	 */
	@Override
	protected void onDestroy() {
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

	/**
	 * Called each time lifecount is raised. It acts on the exact values 1 and 2, and once on 3 or
	 * more. The first two mistakes hide a heart and play the loss sound. The third shows the ad if ready,
	 * stops the lanes by setting current to end, stops the music, hides every balloon and shows
	 * the score button.
	 */
	public synchronized void checklife() 
	{
		// Exact equality makes each of these two steps happen once; later calls pass over them.
		if (lifecount == 1) 
		{
			this.sprite_heart3.setVisible(false);
			this.mLooserSound.play();
		}
		if (lifecount == 2) 
		{
			this.sprite_heart2.setVisible(false);
			this.mLooserSound.play();
		}
		// The current < end test keeps the ending from repeating when a fourth mistake lands. It
		// also skips the ending if time or the back key has already ended the round.
		if (lifecount >= 3 && current < end) 
		{
			showInterstitial();
			this.sprite_heart.setVisible(false);
			this.sprite_heart2.setVisible(false);
			this.sprite_heart3.setVisible(false);
			// Marks the round over, which breaks every lane loop at its next check and keeps
			// checkEnd from running the ending again.
			current=end;
			if(this.mMusic.isPlaying())
			{
				this.mMusic.stop();
			} 
			this.mStopSound.play();
			// Hides all 64 sprites, not just the carried ones, so nothing left on screen can be
			// tapped for points.
			for(int i=0;i<8;i++)
			{
				this.sprite_baloon[i].setVisible(false);
				this.sprite_baloon2[i].setVisible(false);
				this.sprite_baloon3[i].setVisible(false);
				this.sprite_baloon4[i].setVisible(false);
				this.sprite_baloon5[i].setVisible(false);
				this.sprite_baloon6[i].setVisible(false);
				this.sprite_baloon7[i].setVisible(false);
				this.sprite_baloon8[i].setVisible(false);
			}
			this.scorebutton.setVisible(true);
		}
	}

	/**
	 * Ends the round once the clock passes end. It runs at the start of every lane thread and
	 * after every movement step, so the end state is applied within one step of the time running
	 * out, and only once, because it sets current to end.
	 */
	public void checkEnd()
	{
		// Both tests are needed: the clock must be past end, and current must still be below it so
		// that a round already ended by mistakes or the back key is left alone. With end at 121000
		// ms, a call at 121001 ms ends the round.
		if (System.currentTimeMillis() > end && current < end)
		{
			// Set before the ad and sound calls, so a later call sees the round as already over.
			current=end;
			showInterstitial();
			if(this.mMusic.isPlaying())
			{
				this.mMusic.stop();
			} 
			this.mStopSound.play();
			for(int i=0;i<8;i++)
			{
				this.sprite_baloon[i].setVisible(false);
				this.sprite_baloon2[i].setVisible(false);
				this.sprite_baloon3[i].setVisible(false);
				this.sprite_baloon4[i].setVisible(false);
				this.sprite_baloon5[i].setVisible(false);
				this.sprite_baloon6[i].setVisible(false);
				this.sprite_baloon7[i].setVisible(false);
				this.sprite_baloon8[i].setVisible(false);
			}
			this.scorebutton.setVisible(true);
		}
	}

	/**
	 * Drives lane 1 at x 10 from its own thread. Each pass sleeps, then posts a message whose
	 * handler raises the carried balloon by one unit. At 25 ms a step, a balloon takes about 11.4
	 * s to rise the 455 units from 470 to 15, not counting handler delay.
	 */
	public class movefirst implements Runnable {
		Sprite s1;

		/**
		 * Attaches the first balloon directly, because the scene has not yet been returned to the
		 * engine while onLoadScene builds the lanes.
		 */
		public movefirst(Sprite s) {
			this.s1 = s;
			scene.attachChild(s1);
		}

		@Override
		public void run() {
			// Checks the clock once up front, so a lane started after the two minutes have passed
			// ends the round instead of moving anything.
			checkEnd();
			// The loop ends when the round flag is set or the clock passes end. Its y > 10 bound
			// lies above the y 15 swap point used on the next line.
			while (s1.getY() > 10 && current<end && System.currentTimeMillis() < end) {
				try {
					// A balloon is retired when it is within 15 units of the top, or when it has
					// been hidden, which is how a tap or the end of the round shows up here.
					if (s1.getY() <= 15 || !s1.isVisible()) {
						Log.d("THread is....", "Running.............");
						// A balloon still visible at the top has escaped. Only a good colour costs
						// a life; letting the level colour or red escape is free. The increment
						// and checklife share the lock that the touch listener holds.
						if (s1.isVisible()) {
							if (random_num1 != level_color_num
									&& random_num1 != 6) {
								synchronized (BalloonAndEngine_Level_Yellow_Red.this) {
								lifecount++;
								Log.d("Life Count =====>", " = " + lifecount);
								checklife();
								}
							}
						}
						// If that life ended the round, stop before a new balloon is set up.
						if (current >= end) break;
						// The retired sprite is put back at the bottom of its lane, cleared of
						// modifiers and reset so that it can be picked again later.
						s1.setPosition(10, 470);
						s1.clearEntityModifiers();
						s1.reset();
						final Sprite oldSprite = s1;
						// Picks the replacement, which also updates random_num1 for the next
						// escape check.
						final Sprite newsprite = random_sprite1();
                        
						s1 = newsprite;
						swapBalloon(oldSprite, s1);
						// The new sprite starts from the bottom as well, whatever position it was
						// left at.
						s1.setPosition(10, 470);
					}
					// This thread only sleeps and posts; the move itself happens in the handler on
					// its looper's thread, one unit per message.
					Thread.sleep(25);
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					// Any exception, including an interrupted sleep, is logged and the loop keeps
					// going.
					Log.d("Error=============>", e.toString());
				}
			}
		}

		/**
		 * Created with the lane object, so it binds to the looper of the thread that ran
		 * onLoadScene. It reads s1 when the message arrives, so after a swap it moves the new
		 * balloon, and each message also rechecks the clock.
		 */
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				s1.setPosition(s1.getX(), s1.getY() - 1);
				checkEnd();
			}
		};
	}

	/**
	 * Lane 2 at x = 90, the same scheme as movefirst with 15 ms per step, about 6.8 s to rise 455
	 * units. Exceptions inside the loop are logged and the loop carries on.
	 */
	public class movesecond implements Runnable {
		Sprite s2;

		public movesecond(Sprite s) {
			this.s2 = s;
			// Unlike movefirst, the lane's x is set here before the sprite is attached.
			s2.setPosition(90, 470);
			scene.attachChild(s2);

		}

		@Override
		public void run() {
			checkEnd();
			while (s2.getY() > 10 && current<end && System.currentTimeMillis() < end) {
				try {
					if (s2.getY() <= 15 || !s2.isVisible()) {
						if (s2.isVisible()) {
							if (random_num2 != level_color_num
									&& random_num2 != 6) {
								synchronized (BalloonAndEngine_Level_Yellow_Red.this) {
								lifecount++;
								Log.d("Life Count =====>", " = " + lifecount);
								checklife();
								}
							}
						}
						if (current >= end) break;
						s2.setPosition(90, 470);
						s2.clearEntityModifiers();
						s2.reset();
						final Sprite oldSprite = s2;
						final Sprite newsprite = random_sprite2();
						s2 = newsprite;
						swapBalloon(oldSprite, s2);
						s2.setPosition(90, 470);

					}
					// At 15 ms per step this is the fastest of the eight lanes.
					Thread.sleep(15);
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}

		}

		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				s2.setPosition(s2.getX(), s2.getY() - 1);
				checkEnd();
			}
		};
	}

	/**
	 * Lane 3 at x 180 with 23 ms per step, about 10.5 s to rise 455 units; it otherwise follows
	 * the movefirst scheme.
	 */
	public class movethird implements Runnable {
		Sprite s3;

		public movethird(Sprite s) {
			this.s3 = s;
			s3.setPosition(180, 470);
			scene.attachChild(s3);
		}

		@Override
		public void run() {
			checkEnd();
			while (s3.getY() > 10 && current<end && System.currentTimeMillis() < end) {
				try {
					if (s3.getY() <= 15 || !s3.isVisible()) {
						if (s3.isVisible()) {
							if (random_num3 != level_color_num
									&& random_num3 != 6) {
								synchronized (BalloonAndEngine_Level_Yellow_Red.this) {
								lifecount++;
								Log.d("Life Count =====>", " = " + lifecount);
								checklife();
								}
							}
						}
						if (current >= end) break;
						s3.setPosition(180, 470);
						s3.clearEntityModifiers();
						s3.reset();
						final Sprite oldSprite = s3;
						final Sprite newsprite = random_sprite3();
						s3 = newsprite;
						swapBalloon(oldSprite, s3);
						s3.setPosition(180, 470);
					}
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
				s3.setPosition(s3.getX(), s3.getY() - 1);
				checkEnd();
			}
		};
	}

	/**
	 * Lane 4 at x 270 with 16 ms per step, about 7.3 s per rise; it otherwise follows the
	 * movefirst scheme.
	 */
	public class movefourth implements Runnable {
		Sprite s4;

		public movefourth(Sprite s) {
			this.s4 = s;
			s4.setPosition(270, 470);
			scene.attachChild(s4);
		}

		@Override
		public void run() {
			checkEnd();
			while (s4.getY() > 10 && current<end && System.currentTimeMillis() < end) {
				try {
					if (s4.getY() <= 15 || !s4.isVisible()) {
						if (s4.isVisible()) {
							if (random_num4 != level_color_num
									&& random_num4 != 6) {
								synchronized (BalloonAndEngine_Level_Yellow_Red.this) {
								lifecount++;
								Log.d("Life Count =====>", " = " + lifecount);
								checklife();
								}
							}
						}
						if (current >= end) break;
						s4.setPosition(270, 470);
						s4.clearEntityModifiers();
						s4.reset();
						final Sprite oldSprite = s4;
						final Sprite newsprite = random_sprite4();
						s4 = newsprite;
						swapBalloon(oldSprite, s4);
						s4.setPosition(270, 470);
					}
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
				s4.setPosition(s4.getX(), s4.getY() - 1);
				checkEnd();
			}
		};
	}

	/**
	 * Lane 5 at x 360 with 17 ms per step, about 7.7 s per rise; it otherwise follows the
	 * movefirst scheme.
	 */
	public class movefifth implements Runnable {
		Sprite s5;

		public movefifth(Sprite s) {
			this.s5 = s;
			s5.setPosition(360, 470);
			scene.attachChild(s5);
		}

		@Override
		public void run() {
			checkEnd();
			while (s5.getY() > 10 && current<end && System.currentTimeMillis() < end) {
				try {
					if (s5.getY() <= 15 || !s5.isVisible()) {
						if (s5.isVisible()) {
							if (random_num5 != level_color_num
									&& random_num5 != 6) {
								synchronized (BalloonAndEngine_Level_Yellow_Red.this) {
								lifecount++;
								Log.d("Life Count =====>", " = " + lifecount);
								checklife();
								}
							}
						}
						if (current >= end) break;
						s5.setPosition(360, 470);
						s5.clearEntityModifiers();
						s5.reset();
						final Sprite oldSprite = s5;
						final Sprite newsprite = random_sprite5();
						s5 = newsprite;
						swapBalloon(oldSprite, s5);
						s5.setPosition(360, 470);
					}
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
				s5.setPosition(s5.getX(), s5.getY() - 1);
				checkEnd();
			}
		};
	}

	/**
	 * Lane 6 at x 450 with 24 ms per step, about 10.9 s per rise; it otherwise follows the
	 * movefirst scheme.
	 */
	public class movesixth implements Runnable {
		Sprite s6;

		public movesixth(Sprite s) {
			this.s6 = s;
			s6.setPosition(450, 470);
			scene.attachChild(s6);

		}

		@Override
		public void run() {
			checkEnd();
			while (s6.getY() > 10 && current<end && System.currentTimeMillis() < end) {
				try {
					if (s6.getY() <= 15 || !s6.isVisible()) {
						if (s6.isVisible()) {
							if (random_num6 != level_color_num
									&& random_num6 != 6) {
								synchronized (BalloonAndEngine_Level_Yellow_Red.this) {
								lifecount++;
								Log.d("Life Count =====>", " = " + lifecount);
								checklife();
								}
							}
						}
						if (current >= end) break;
						s6.setPosition(450, 470);
						s6.clearEntityModifiers();
						s6.reset();
						final Sprite oldSprite = s6;
						final Sprite newsprite = random_sprite6();
						s6 = newsprite;
						swapBalloon(oldSprite, s6);
						s6.setPosition(450, 470);
					}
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
				s6.setPosition(s6.getX(), s6.getY() - 1);
				checkEnd();
			}
		};
	}

	/**
	 * Lane 7 at x 540 with 24 ms per step like lane 6, about 10.9 s per rise. Its replacement
	 * balloon is placed at x 540 after the swap.
	 */
	public class moveseventh implements Runnable {
		Sprite s7;

		public moveseventh(Sprite s) {

			this.s7 = s;
			s7.setPosition(540, 470);
			scene.attachChild(s7);
		}

		@Override
		public void run() {
			checkEnd();
			while (s7.getY() > 10 && current<end && System.currentTimeMillis() < end) {
				try {
					if (s7.getY() <= 15 || !s7.isVisible()) {
						if (s7.isVisible()) {
							if (random_num7 != level_color_num
									&& random_num7 != 6) {
								synchronized (BalloonAndEngine_Level_Yellow_Red.this) {
								lifecount++;
								Log.d("Life Count =====>", " = " + lifecount);
								checklife();
								}
							}
						}
						if (current >= end) break;
						s7.setPosition(450, 470);
						s7.clearEntityModifiers();
						s7.reset();
						final Sprite oldSprite = s7;
						final Sprite newsprite = random_sprite7();
						s7 = newsprite;
						swapBalloon(oldSprite, s7);
						s7.setPosition(540, 470);
					}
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
				s7.setPosition(s7.getX(), s7.getY() - 1);
				checkEnd();
			}
		};
	}

	/**
	 * Lane 8 at x 630 with 23 ms per step, about 10.5 s per rise; it otherwise follows the
	 * movefirst scheme.
	 */
	public class moveeightth implements Runnable {
		Sprite s8;

		public moveeightth(Sprite s) {
			this.s8 = s;
			s8.setPosition(630, 470);
			scene.attachChild(s8);
		}

		@Override
		public void run() {
			checkEnd();
			while (s8.getY() > 10 && current<end && System.currentTimeMillis() < end) {
				try {
					if (s8.getY() <= 15 || !s8.isVisible()) {
						if (s8.isVisible()) {
							if (random_num8 != level_color_num
									&& random_num8 != 6) {
								synchronized (BalloonAndEngine_Level_Yellow_Red.this) {
								lifecount++;
								Log.d("Life Count =====>", " = " + lifecount);
								checklife();
								}
							}
						}
						if (current >= end) break;
						s8.setPosition(630, 470);
						s8.clearEntityModifiers();
						s8.reset();
						final Sprite oldSprite = s8;
						final Sprite newsprite = random_sprite8();
						s8 = newsprite;
						swapBalloon(oldSprite, s8);
						s8.setPosition(630, 470);
					}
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
				s8.setPosition(s8.getX(), s8.getY() - 1);
				checkEnd();
			}
		};
	}

	/**
	 * The back key ends the round, stopping the lanes through current and stopping the music. It
	 * then closes the level without opening the score screen. Other keys go to the default
	 * handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			showInterstitial();
			current=end;
			if(this.mMusic.isPlaying())
			{
				this.mMusic.stop();
			} 
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * One interstitial per level instance, created and requested in onLoadResources.
	 */
	private InterstitialAd interstitialAd;
	private static final String LOG_TAG = "InterstitialSample";
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	
	/**
	 * Builds a request that marks the emulator as a test device and starts loading. interstitialAd
	 * must already exist, which onLoadResources ensures by creating it first.
	 */
	public void loadInterstitial() 
	{
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
				.build();
				interstitialAd.loadAd(adRequest);
	}

	/**
	 * Called from lane threads, handlers and the touch listener, so the check and the show are
	 * posted to the UI thread. If the ad has not loaded, the call only logs and the game goes on.
	 */
	public void showInterstitial() 
	{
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
	 * Turns an ad error code into a label for the load-failure log; codes other than the four
	 * listed return the initial value.
	 */
	private String getErrorReason(int errorCode) 
	{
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
