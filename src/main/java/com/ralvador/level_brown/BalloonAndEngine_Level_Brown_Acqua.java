/*
 * Runs one timed round of a balloon-popping game on AndEngine: eight columns of balloons rise from
 * the bottom of a 720 by 480 landscape scene. Tapping a balloon scores a point, unless it is brown
 * or acqua, which costs ten points and a life instead. The engine calls onLoadEngine,
 * onLoadResources and onLoadScene in that order; the scene step creates eight sprites per column,
 * one per colour, and starts one mover thread per column. Each mover posts step messages to its
 * own Handler, which lifts the column's current sprite by one pixel; when that sprite nears the
 * top or is popped, the mover swaps in a random colour and charges a life if an allowed colour
 * escaped. Touch handling and the movers share lifecount, shootcount and the current/end pair, and
 * lock the activity around life changes. The round ends on the third lost life, when the
 * two-minute limit passes, or on back; the first two hide all balloons, offer an interstitial and
 * reveal a score button that opens the showscore screen.
 */
package com.ralvador.level_brown;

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

public class BalloonAndEngine_Level_Brown_Acqua extends BaseGameActivity {
	/**
	 * Size of the camera and of the ratio resolution policy in world units. Sprite positions,
	 * touch coordinates and the hit boxes in onLoadScene are all measured in this 720 by 480
	 * space.
	 */
	private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 480;

	private Camera mCamera;

	/**
	 * Atlases and regions are filled and loaded in onLoadResources, which runs before onLoadScene
	 * builds sprites from the regions.
	 */
	private BitmapTextureAtlas texture_background;
	public TextureRegion textureRegion_background;
	private Sprite sprite_background;

	/**
	 * One 64 by 64 atlas per balloon colour. The order in which onLoadScene puts the colours into
	 * each column array (acqua 0, blue 1, brown 2, green 3, pink 4, purple 5, red 6, yellow 7)
	 * gives level_color_num and the random_num fields their meaning.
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

	private Scene scene;

	/**
	 * Index of this level's forbidden colour in every column array; 2 is the brown slot. Index 0,
	 * acqua, is forbidden as well, through the literal checks in the touch handler and the movers.
	 * level_color_name only feeds the start toast.
	 */
	private int level_color_num = 2;
	private String level_color_name="Brown";

	/**
	 * Column one's sprites, one per colour, all created at (10, 470). Only the sprite chosen by
	 * random_num1 is attached to the scene at a time; the others wait detached for a later pick.
	 */
	private Sprite[] sprite_baloon = new Sprite[8];

	/**
	 * Index of the sprite currently rising in each column. The matching random_sprite method
	 * writes it, and the mover reads it to decide whether an escaping balloon costs a life. The
	 * starting values fix the first balloon of each column: 2 or 0, both forbidden, in every
	 * column except the sixth, which starts on 7.
	 */
	int random_num1 = 2;
	int random_num2 = 0;
	int random_num3 = 2;
	int random_num4 = 0;
	int random_num5 = 2;
	int random_num6 = 7;
	int random_num7 = 0;
	int random_num8 = 2;

	int x, y;

	/**
	 * Bold 20 px white font for the score text, rendered into a 128 by 128 atlas.
	 */
	private Font mFont;
	private Texture mFontTexture;

	/**
	 * mExplosionSound plays on each allowed pop, mLooserSound on the first and second lost life,
	 * and mStopSound when a round ends by lives or by time. The ringer mode in onLoadResources
	 * decides which files these fields and mMusic hold.
	 */
	private Sound mExplosionSound;
	private Sound mLooserSound;
	private Sound mStopSound;

	private Music mMusic;

	/**
	 * Columns two to eight, built like sprite_baloon but at x 90, 180, 270, 360, 450, 540 and 630.
	 */
	private Sprite[] sprite_baloon2 = new Sprite[8];
	private Sprite[] sprite_baloon3 = new Sprite[8];
	private Sprite[] sprite_baloon4 = new Sprite[8];
	private Sprite[] sprite_baloon5 = new Sprite[8];
	private Sprite[] sprite_baloon6 = new Sprite[8];
	private Sprite[] sprite_baloon7 = new Sprite[8];
	private Sprite[] sprite_baloon8 = new Sprite[8];

	/**
	 * The three hearts stack at x 688. checklife hides the bottom heart on the first lost life,
	 * the middle one on the second and the top one on the third.
	 */
	private BitmapTextureAtlas texture_heart;
	public TextureRegion textureRegion_heart;

	private Sprite sprite_heart;
	private Sprite sprite_heart2;
	private Sprite sprite_heart3;

	/**
	 * lifecount counts lives lost, not lives left, and checklife acts only on the exact values 1,
	 * 2 and 3. shootcount is the score shown on screen and passed to showscore; the penalty path
	 * keeps it at zero or above.
	 */
	int lifecount = 0;
	int shootcount = 0;

	/**
	 * All three are set when the activity object is built, so the two-minute limit runs from then,
	 * not from when the scene appears. The clock never advances current: it keeps the start time
	 * until an ending path sets it to end. The movers and checkEnd read current < end as the round
	 * still being open.
	 */
	long start = System.currentTimeMillis();
	long current = System.currentTimeMillis();
	long end = start + 120000; // 2 minutes
	
	int progress_i = 0;

	/**
	 * Score button, hidden until the round ends; tapping it is the only way from this screen to
	 * showscore.
	 */
	private BitmapTextureAtlas scorebuttonTexture;
	public TextureRegion scorebuttonTextureRegion;
	private Sprite scorebutton;

	/**
	 * Interstitial offered at the end of a round. It is requested once, in onLoadResources.
	 */
	private InterstitialAd interstitialAd;
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private static final String LOG_TAG = "InterstitialSample";
	
	/**
	 * Builds a fullscreen landscape engine whose camera covers 720 by 480 and whose resolution
	 * policy keeps that aspect ratio on any screen. Music and sound are switched on so the engine
	 * provides the sound and music managers that onLoadResources uses.
	 */
	@Override
	public Engine onLoadEngine() {

		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		return new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera)
				.setNeedsMusic(true).setNeedsSound(true));
	}

	/**
	 * Prepares the ad, audio, textures and font before the scene is built. Each atlas is loaded
	 * through the texture manager and the font through the font manager, so that the sprites and
	 * text created in onLoadScene have something to draw.
	 */
	@Override
	public void onLoadResources() {

		// The ad request starts here, before the listener below is set. The listener only logs a
		// successful load or the reason for a failure.
		interstitialAd = new InterstitialAd(this);
		// Insert the Ad Unit ID
		interstitialAd.setAdUnitId(AD_UNIT_ID);

		loadInterstitial();

		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				Log.d(LOG_TAG, "onAdLoaded");
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				// getErrorReason returns an empty string for codes it does not map, and the log
				// line then reads "onAdFailedToLoad ()".
				String message = String.format("onAdFailedToLoad (%s)",
						getErrorReason(errorCode));
				Log.d(LOG_TAG, message);
			}
		});

		// Asset names are resolved against these folders, so images come from gfx/ and sound files
		// from mfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");

		// The ringer mode picks the audio. Silent and vibrate load the same file for all three
		// effects and for the music, which is set not to loop and is never started. Normal loads a
		// separate file for each effect and starts looping background music.
		AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);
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
				mMusic = MusicFactory.createMusicFromAsset(
						this.mEngine.getMusicManager(), this, "maun.mp3");
				mMusic.setLooping(false);
			} catch (final IOException e) {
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
				mMusic = MusicFactory.createMusicFromAsset(
						this.mEngine.getMusicManager(), this, "maun.mp3");
				mMusic.setLooping(false);
			} catch (final IOException e) {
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
				mMusic = MusicFactory.createMusicFromAsset(
						this.mEngine.getMusicManager(), this,
						"inside_scene_1.mp3");
				// In normal mode the music starts here, while resources are still loading, and
				// plays until an ending path stops it.
				mMusic.setLooping(true);
				mMusic.play();
			} catch (final IOException e) {
				Log.d("Eroor IO", "e" + e);
			}
			break;
		}

		// Each image is placed at (0, 0) of its own atlas, so every region starts at its atlas
		// corner.
		this.texture_background = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_background = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_background, this,
						"baloon_background.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_background);

		// Every balloon atlas is 64 px wide. The touch handler uses the red atlas width as the hit
		// size for every colour, which matches only while all eight atlases keep the same size.
		this.texture_baloon_acqua = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_acqua = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_acqua, this,
						"baloon_acqua.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_baloon_acqua);

		this.texture_baloon_blue = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_blue = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_blue, this,
						"baloon_blue.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_baloon_blue);

		this.texture_baloon_brown = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_brown = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_brown, this,
						"baloon_brown.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_baloon_brown);

		this.texture_baloon_green = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_green = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_green, this,
						"baloon_green.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_baloon_green);

		this.texture_baloon_pink = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_pink = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_pink, this,
						"baloon_pink.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_baloon_pink);

		this.texture_baloon_purple = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_purple = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_purple, this,
						"baloon_purple.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_baloon_purple);

		this.texture_baloon_red = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_red = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_red, this,
						"baloon_red.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_baloon_red);

		this.texture_baloon_yellow = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_yellow = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_baloon_yellow, this,
						"baloon_yellow.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_baloon_yellow);

		// The heart uses a 32 by 32 atlas with plain BILINEAR filtering.
		this.texture_heart = new BitmapTextureAtlas(32, 32,
				TextureOptions.BILINEAR);
		this.textureRegion_heart = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.texture_heart, this, "small_heart.png",
						0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_heart);

		// mFont draws its glyphs into this atlas. The atlas and the font are both loaded before
		// the score text in onLoadScene uses them.
		mFontTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);

		mFont = new Font(mFontTexture, Typeface.create(Typeface.DEFAULT,
				Typeface.BOLD), 20, true, Color.WHITE);

		mEngine.getTextureManager().loadTexture(mFontTexture);
		mEngine.getFontManager().loadFont(mFont);

		// Score button image. Its touch box in onLoadScene covers about 55 by 60 px of the 64 px
		// region.
		this.scorebuttonTexture = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.scorebuttonTexture, this,
						"score_button.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(scorebuttonTexture);

	}

	/**
	 * Builds the scene once resources are loaded. The background, hearts, hidden score button and
	 * score text are attached first; then the 64 balloon sprites are created and the eight movers
	 * started. Children draw in the order they are attached, so balloons draw over everything
	 * attached before them.
	 */
	@Override
	public Scene onLoadScene() {

		// The toast names the forbidden colours: level_color_name, plus acqua in every case.
		Toast.makeText(getApplicationContext(),
				"Dont Touch "+level_color_name+" + Acqua Balloons",
				Toast.LENGTH_LONG).show();

		// FPSLogger only writes the frame rate to the log; the fpsText field below shows the
		// score.
		mEngine.registerUpdateHandler(new FPSLogger());

		scene = new Scene();

		sprite_background = new Sprite(0, 0, this.textureRegion_background);
		scene.attachChild(sprite_background);

		sprite_heart = new Sprite(688, 50, this.textureRegion_heart);
		scene.attachChild(sprite_heart);

		sprite_heart2 = new Sprite(688, 90, this.textureRegion_heart);
		scene.attachChild(sprite_heart2);

		sprite_heart3 = new Sprite(688, 130, this.textureRegion_heart);
		scene.attachChild(sprite_heart3);

		// The button is attached now but hidden. checklife or checkEnd reveal it, and the touch
		// handler tests it only while it is visible.
		scorebutton = new Sprite(350, 220, this.scorebuttonTextureRegion);
		scene.attachChild(scorebutton);
		scorebutton.setVisible(false);

		// The text holds at most 13 characters, the length of "SCORE : XXXXX", which leaves room
		// for a five-digit score after the 8-character prefix.
		final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont, "SCORE : ",
				"SCORE : XXXXX".length());
		scene.attachChild(fpsText);

		// Every sprite starts at y 470, only 10 px above the bottom of the 480-high camera, so
		// each balloon rises in from below. The creation position is also where reset() in the
		// mover returns the sprite.
		sprite_baloon[0] = new Sprite(10, 470, this.textureRegion_baloon_acqua);
		sprite_baloon[1] = new Sprite(10, 470, this.textureRegion_baloon_blue);
		sprite_baloon[2] = new Sprite(10, 470, this.textureRegion_baloon_brown);
		sprite_baloon[3] = new Sprite(10, 470, this.textureRegion_baloon_green);
		sprite_baloon[4] = new Sprite(10, 470, this.textureRegion_baloon_pink);
		sprite_baloon[5] = new Sprite(10, 470,
				this.textureRegion_baloon_purple);
		sprite_baloon[6] = new Sprite(10, 470, this.textureRegion_baloon_red);
		sprite_baloon[7] = new Sprite(10, 470, this.textureRegion_baloon_yellow);

		sprite_baloon2[0] = new Sprite(90, 470, this.textureRegion_baloon_acqua);
		sprite_baloon2[1] = new Sprite(90, 470, this.textureRegion_baloon_blue);
		sprite_baloon2[2] = new Sprite(90, 470,
				this.textureRegion_baloon_brown);
		sprite_baloon2[3] = new Sprite(90, 470,
				this.textureRegion_baloon_green);
		sprite_baloon2[4] = new Sprite(90, 470, this.textureRegion_baloon_pink);
		sprite_baloon2[5] = new Sprite(90, 470,
				this.textureRegion_baloon_purple);
		sprite_baloon2[6] = new Sprite(90, 470, this.textureRegion_baloon_red);
		sprite_baloon2[7] = new Sprite(90, 470,
				this.textureRegion_baloon_yellow);

		sprite_baloon3[0] = new Sprite(180, 470,
				this.textureRegion_baloon_acqua);
		sprite_baloon3[1] = new Sprite(180, 470,
				this.textureRegion_baloon_blue);
		sprite_baloon3[2] = new Sprite(180, 470,
				this.textureRegion_baloon_brown);
		sprite_baloon3[3] = new Sprite(180, 470,
				this.textureRegion_baloon_green);
		sprite_baloon3[4] = new Sprite(180, 470,
				this.textureRegion_baloon_pink);
		sprite_baloon3[5] = new Sprite(180, 470,
				this.textureRegion_baloon_purple);
		sprite_baloon3[6] = new Sprite(180, 470, this.textureRegion_baloon_red);
		sprite_baloon3[7] = new Sprite(180, 470,
				this.textureRegion_baloon_yellow);

		sprite_baloon4[0] = new Sprite(270, 470,
				this.textureRegion_baloon_acqua);
		sprite_baloon4[1] = new Sprite(270, 470,
				this.textureRegion_baloon_blue);
		sprite_baloon4[2] = new Sprite(270, 470,
				this.textureRegion_baloon_brown);
		sprite_baloon4[3] = new Sprite(270, 470,
				this.textureRegion_baloon_green);
		sprite_baloon4[4] = new Sprite(270, 470,
				this.textureRegion_baloon_pink);
		sprite_baloon4[5] = new Sprite(270, 470,
				this.textureRegion_baloon_purple);
		sprite_baloon4[6] = new Sprite(270, 470, this.textureRegion_baloon_red);
		sprite_baloon4[7] = new Sprite(270, 470,
				this.textureRegion_baloon_yellow);

		sprite_baloon5[0] = new Sprite(360, 470,
				this.textureRegion_baloon_acqua);
		sprite_baloon5[1] = new Sprite(360, 470,
				this.textureRegion_baloon_blue);
		sprite_baloon5[2] = new Sprite(360, 470,
				this.textureRegion_baloon_brown);
		sprite_baloon5[3] = new Sprite(360, 470,
				this.textureRegion_baloon_green);
		sprite_baloon5[4] = new Sprite(360, 470,
				this.textureRegion_baloon_pink);
		sprite_baloon5[5] = new Sprite(360, 470,
				this.textureRegion_baloon_purple);
		sprite_baloon5[6] = new Sprite(360, 470, this.textureRegion_baloon_red);
		sprite_baloon5[7] = new Sprite(360, 470,
				this.textureRegion_baloon_yellow);

		sprite_baloon6[0] = new Sprite(450, 470,
				this.textureRegion_baloon_acqua);
		sprite_baloon6[1] = new Sprite(450, 470,
				this.textureRegion_baloon_blue);
		sprite_baloon6[2] = new Sprite(450, 470,
				this.textureRegion_baloon_brown);
		sprite_baloon6[3] = new Sprite(450, 470,
				this.textureRegion_baloon_green);
		sprite_baloon6[4] = new Sprite(450, 470,
				this.textureRegion_baloon_pink);
		sprite_baloon6[5] = new Sprite(450, 470,
				this.textureRegion_baloon_purple);
		sprite_baloon6[6] = new Sprite(450, 470, this.textureRegion_baloon_red);
		sprite_baloon6[7] = new Sprite(450, 470,
				this.textureRegion_baloon_yellow);

		sprite_baloon7[0] = new Sprite(540, 470,
				this.textureRegion_baloon_acqua);
		sprite_baloon7[1] = new Sprite(540, 470,
				this.textureRegion_baloon_blue);
		sprite_baloon7[2] = new Sprite(540, 470,
				this.textureRegion_baloon_brown);
		sprite_baloon7[3] = new Sprite(540, 470,
				this.textureRegion_baloon_green);
		sprite_baloon7[4] = new Sprite(540, 470,
				this.textureRegion_baloon_pink);
		sprite_baloon7[5] = new Sprite(540, 470,
				this.textureRegion_baloon_purple);
		sprite_baloon7[6] = new Sprite(540, 470, this.textureRegion_baloon_red);
		sprite_baloon7[7] = new Sprite(540, 470,
				this.textureRegion_baloon_yellow);

		sprite_baloon8[0] = new Sprite(630, 470,
				this.textureRegion_baloon_acqua);
		sprite_baloon8[1] = new Sprite(630, 470,
				this.textureRegion_baloon_blue);
		sprite_baloon8[2] = new Sprite(630, 470,
				this.textureRegion_baloon_brown);
		sprite_baloon8[3] = new Sprite(630, 470,
				this.textureRegion_baloon_green);
		sprite_baloon8[4] = new Sprite(630, 470,
				this.textureRegion_baloon_pink);
		sprite_baloon8[5] = new Sprite(630, 470,
				this.textureRegion_baloon_purple);
		sprite_baloon8[6] = new Sprite(630, 470, this.textureRegion_baloon_red);
		sprite_baloon8[7] = new Sprite(630, 470,
				this.textureRegion_baloon_yellow);

		// Each mover constructor attaches its column's first sprite to the scene on this thread,
		// before the scene is returned, and then its thread starts the loop. Because the mover is
		// constructed here, its Handler belongs to this thread's looper, which runs the one-pixel
		// steps.
		new Thread(new movefirst(sprite_baloon[random_num1])).start();
		new Thread(new movesecond(sprite_baloon2[random_num2])).start();
		new Thread(new movethird(sprite_baloon3[random_num3])).start();
		new Thread(new movefourth(sprite_baloon4[random_num4])).start();
		new Thread(new movefifth(sprite_baloon5[random_num5])).start();
		new Thread(new movesixth(sprite_baloon6[random_num6])).start();
		new Thread(new moveseventh(sprite_baloon7[random_num7])).start();
		new Thread(new moveeightth(sprite_baloon8[random_num8])).start();

		// Only ACTION_DOWN is acted on, but every event is reported as handled. The whole check
		// runs under the activity's lock. The movers take the same lock for an escape penalty, so
		// a tap and an escape never run checklife at the same time.
		scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {

			public boolean onSceneTouchEvent(Scene pScene,
					TouchEvent pSceneTouchEvent) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					synchronized (BalloonAndEngine_Level_Brown_Acqua.this) {

					// Each of the eight loops below scans a column's whole array, not only its
					// current sprite. The getParent check limits hits to the sprite attached to
					// the scene, and the visibility check skips balloons already popped.
					for (int i = 0; i < 8; i++) {
						if (sprite_baloon[i].isVisible() && sprite_baloon[i].getParent() != null) {
							// The hit box is a square of the atlas width minus 5 on both axes,
							// measured from the sprite's top-left corner. With the 64 px atlas, a
							// balloon at (10, 470) answers touches from x 10 to 69 and y 470 to
							// 529. The loop does not stop at the first hit, so one tap can pop
							// several overlapping visible balloons that are attached to the scene.
							float xplus = sprite_baloon[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon[i].getX();
							float yplus = sprite_baloon[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon[i].getY();
							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus) {
								if (pSceneTouchEvent.getX() <= xplus
										&& pSceneTouchEvent.getX() >= xminus) {
									// A forbidden colour cuts the score by 10 with a floor of 0
									// and costs a life: 25 becomes 15, and 7 becomes 0. Any other
									// colour adds one point and plays the pop sound. In both cases
									// the balloon is then hidden.
									if (i == level_color_num || i == 0) {
										if (shootcount > 10)
											shootcount -= 10;
										else
											shootcount = 0;
										lifecount++;
										Log.d("Life Count =====>", " = "
												+ lifecount);

										checklife();
									} else {
										shootcount++;
										mExplosionSound.play();
									}
									fpsText.setText("SCORE : " + shootcount);
									// Popping only hides the sprite. The mover sees !isVisible(),
									// swaps it out and charges no escape penalty.
									sprite_baloon[i].setVisible(false);
								}
							}
						}

					}

					// Same test and scoring for column two; the later loops differ only in the
					// array they scan.
					for (int i = 0; i < 8; i++) {
						if (sprite_baloon2[i].isVisible() && sprite_baloon2[i].getParent() != null) {
							float xplus = sprite_baloon2[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon2[i].getX();
							float yplus = sprite_baloon2[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon2[i].getY();
							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus) {
								if (pSceneTouchEvent.getX() <= xplus
										&& pSceneTouchEvent.getX() >= xminus) {
									if (i == level_color_num || i == 0) {
										if (shootcount > 10)
											shootcount -= 10;
										else
											shootcount = 0;
										lifecount++;
										Log.d("Life Count =====>", " = "
												+ lifecount);

										checklife();
									} else {
										shootcount++;
										mExplosionSound.play();
									}
									fpsText.setText("SCORE : " + shootcount);
									sprite_baloon2[i].setVisible(false);
								}
							}
						}

					}

					for (int i = 0; i < 8; i++) {
						if (sprite_baloon3[i].isVisible() && sprite_baloon3[i].getParent() != null) {
							float xplus = sprite_baloon3[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon3[i].getX();
							float yplus = sprite_baloon3[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon3[i].getY();
							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus) {
								if (pSceneTouchEvent.getX() <= xplus
										&& pSceneTouchEvent.getX() >= xminus) {
									if (i == level_color_num || i == 0) {
										if (shootcount > 10)
											shootcount -= 10;
										else
											shootcount = 0;
										lifecount++;
										Log.d("Life Count =====>", " = "
												+ lifecount);

										checklife();
									} else {
										shootcount++;
										mExplosionSound.play();
									}
									fpsText.setText("SCORE : " + shootcount);
									sprite_baloon3[i].setVisible(false);
								}
							}
						}

					}

					for (int i = 0; i < 8; i++) {
						if (sprite_baloon4[i].isVisible() && sprite_baloon4[i].getParent() != null) {
							float xplus = sprite_baloon4[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon4[i].getX();
							float yplus = sprite_baloon4[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon4[i].getY();
							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus) {
								if (pSceneTouchEvent.getX() <= xplus
										&& pSceneTouchEvent.getX() >= xminus) {
									if (i == level_color_num || i == 0) {
										if (shootcount > 10)
											shootcount -= 10;
										else
											shootcount = 0;
										lifecount++;
										Log.d("Life Count =====>", " = "
												+ lifecount);

										checklife();
									} else {
										shootcount++;
										mExplosionSound.play();
									}
									fpsText.setText("SCORE : " + shootcount);
									sprite_baloon4[i].setVisible(false);
								}
							}
						}

					}

					for (int i = 0; i < 8; i++) {
						if (sprite_baloon5[i].isVisible() && sprite_baloon5[i].getParent() != null) {
							float xplus = sprite_baloon5[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon5[i].getX();
							float yplus = sprite_baloon5[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon5[i].getY();
							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus) {
								if (pSceneTouchEvent.getX() <= xplus
										&& pSceneTouchEvent.getX() >= xminus) {
									if (i == level_color_num || i == 0) {
										if (shootcount > 10)
											shootcount -= 10;
										else
											shootcount = 0;
										lifecount++;
										Log.d("Life Count =====>", " = "
												+ lifecount);

										checklife();
									} else {
										shootcount++;
										mExplosionSound.play();
									}
									fpsText.setText("SCORE : " + shootcount);
									sprite_baloon5[i].setVisible(false);
								}
							}
						}

					}

					for (int i = 0; i < 8; i++) {
						if (sprite_baloon6[i].isVisible() && sprite_baloon6[i].getParent() != null) {
							float xplus = sprite_baloon6[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon6[i].getX();
							float yplus = sprite_baloon6[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon6[i].getY();
							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus) {
								if (pSceneTouchEvent.getX() <= xplus
										&& pSceneTouchEvent.getX() >= xminus) {
									if (i == level_color_num || i == 0) {
										if (shootcount > 10)
											shootcount -= 10;
										else
											shootcount = 0;
										lifecount++;
										Log.d("Life Count =====>", " = "
												+ lifecount);

										checklife();
									} else {
										shootcount++;
										mExplosionSound.play();
									}
									fpsText.setText("SCORE : " + shootcount);
									sprite_baloon6[i].setVisible(false);
								}
							}
						}

					}

					for (int i = 0; i < 8; i++) {
						if (sprite_baloon7[i].isVisible() && sprite_baloon7[i].getParent() != null) {
							float xplus = sprite_baloon7[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon7[i].getX();
							float yplus = sprite_baloon7[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon7[i].getY();
							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus) {
								if (pSceneTouchEvent.getX() <= xplus
										&& pSceneTouchEvent.getX() >= xminus) {
									if (i == level_color_num || i == 0) {
										if (shootcount > 10)
											shootcount -= 10;
										else
											shootcount = 0;
										lifecount++;
										Log.d("Life Count =====>", " = "
												+ lifecount);

										checklife();
									} else {
										shootcount++;
										mExplosionSound.play();
									}
									fpsText.setText("SCORE : " + shootcount);
									sprite_baloon7[i].setVisible(false);
								}
							}
						}

					}

					for (int i = 0; i < 8; i++) {
						if (sprite_baloon8[i].isVisible() && sprite_baloon8[i].getParent() != null) {
							float xplus = sprite_baloon8[i].getX()
									+ texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon8[i].getX();
							float yplus = sprite_baloon8[i].getY()
									+ texture_baloon_red.getWidth() - 5;
							float yminus = sprite_baloon8[i].getY();
							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus) {
								if (pSceneTouchEvent.getX() <= xplus
										&& pSceneTouchEvent.getX() >= xminus) {
									if (i == level_color_num || i == 0) {
										if (shootcount > 10)
											shootcount -= 10;
										else
											shootcount = 0;
										lifecount++;
										Log.d("Life Count =====>", " = "
												+ lifecount);

										checklife();
									} else {
										shootcount++;
										mExplosionSound.play();
									}
									fpsText.setText("SCORE : " + shootcount);
									sprite_baloon8[i].setVisible(false);
								}
							}
						}

					}

					// The button box runs from x + 5 to x + 60 and from y to y + 60; at (350, 220)
					// that is x 355 to 410 and y 220 to 280. A hit stores the score in showscore's
					// static finalcount before starting that screen, then closes this activity.
					if (scorebutton.isVisible()) {
						float xplus = scorebutton.getX() + 60;
						float xminus = scorebutton.getX() + 5;
						float yplus = scorebutton.getY() + 60;
						float yminus = scorebutton.getY();
						if (pSceneTouchEvent.getY() <= yplus
								&& pSceneTouchEvent.getY() >= yminus) {
							if (pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {
								scorebutton.setVisible(false);
								showscore.finalcount = shootcount;
								Intent intent = new Intent(
										BalloonAndEngine_Level_Brown_Acqua.this,
										showscore.class);
								startActivity(intent);
								finish();
							}
						}
					}

					return true;
					}
				}
				return true;
			}
		});

		return scene;
	}

	/**
	 * Picks a new colour for column 1 and records its index in random_num1, which the escape
	 * penalty reads. Any of the 8 colours can come up, including the one being swapped out.
	 */
	public Sprite random_sprite1() {
		random_num1 = new Random().nextInt(8);
		return sprite_baloon[random_num1];
	}

	/**
	 * random_sprite2 to random_sprite8 work like random_sprite1 for columns two to eight, each
	 * writing its own random_num field. Each call creates a new Random.
	 */
	public Sprite random_sprite2() {
		random_num2 = new Random().nextInt(8);
		return sprite_baloon2[random_num2];
	}

	public Sprite random_sprite3() {
		random_num3 = new Random().nextInt(8);
		return sprite_baloon3[random_num3];
	}

	public Sprite random_sprite4() {
		random_num4 = new Random().nextInt(8);
		return sprite_baloon4[random_num4];
	}

	public Sprite random_sprite5() {
		random_num5 = new Random().nextInt(8);
		return sprite_baloon5[random_num5];
	}

	public Sprite random_sprite6() {
		random_num6 = new Random().nextInt(8);
		return sprite_baloon6[random_num6];
	}

	public Sprite random_sprite7() {
		random_num7 = new Random().nextInt(8);
		return sprite_baloon7[random_num7];
	}

	public Sprite random_sprite8() {
		random_num8 = new Random().nextInt(8);
		return sprite_baloon8[random_num8];
	}

	@Override
	public void onLoadComplete() {

	}

	@Override
	protected void onDestroy() {
		// Setting current to end makes every mover loop exit at its next condition check, so the
		// threads end along with the activity.
		current = end;
		super.onDestroy();
	}

	/**
	 * Detaches the old balloon and attaches the new one on the update thread, which owns the
	 * scene's child list. Detach runs first, so both may be the same sprite.
	 */
	private void swapBalloon(final Sprite oldSprite, final Sprite newSprite) {
		// The mover thread does not wait for the swap, which runs on a later engine update. Until
		// then the old sprite can still be attached.
		mEngine.runOnUpdateThread(new Runnable() {
			public void run() {
				scene.detachChild(oldSprite);
				scene.attachChild(newSprite);
			}
		});
	}

	/**
	 * Acts on the exact value of lifecount, so it runs after every increment. A value of 1 or 2
	 * hides a heart and plays the loss sound, 3 ends the round, and higher values change nothing.
	 * Both callers in this class hold the activity lock when they call it.
	 */
	public void checklife() {

		if (lifecount == 1) {
			sprite_heart3.setVisible(false);
			mLooserSound.play();
			
		}
		if (lifecount == 2) {
			sprite_heart2.setVisible(false);	
			mLooserSound.play();
		}
		if (lifecount == 3) {
			// Ending by lives: the ad is offered, current = end stops the movers and keeps
			// checkEnd from running this ending a second time, the music stops, every balloon is
			// hidden and the score button appears.
			showInterstitial();
			sprite_heart.setVisible(false);
			current = end;
			if (mMusic.isPlaying()) {
				mMusic.stop();
			}
			mStopSound.play();

			// Hiding all 64 sprites covers whichever sprite each column has attached, and it makes
			// the touch loops skip them all.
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
	 * Called at the start of each mover and on every movement message. Once the time limit has
	 * passed, it ends the round as losing the last life does, and only once: it sets current to
	 * end, so later calls do nothing.
	 */
	public void checkEnd() {

		// Both the clock and the flag must agree. With start at 1,000,000 ms, end is 1,120,000: a
		// call at 1,120,001 runs the ending and sets current to end, so a call at 1,120,050 does
		// nothing.
		if (System.currentTimeMillis() > end && current < end) {
			current = end;
			showInterstitial();
			if (mMusic.isPlaying()) {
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

			// As in checklife, the score button is the only thing left to tap once all balloons
			// are hidden.
			scorebutton.setVisible(true);

		}

	}

	// Each mover floats one balloon column upwards and swaps in a new random
	// balloon once the current one reaches the top or has been popped.
	public class movefirst implements Runnable {

		/**
		 * s1 is the sprite this column is currently moving. It changes on every swap, and both the
		 * loop and the Handler read it.
		 */
		Sprite s1;

		/**
		 * The first sprite is attached directly, during onLoadScene; later sprites go through
		 * swapBalloon. Column one's sprites were created at (10, 470), so no placement is needed.
		 */
		public movefirst(Sprite mSprite) {
			s1 = mSprite;

			scene.attachChild(s1);

		}

		@Override
		public void run() {
			// Each pass checks the current height, sleeps, and then asks the Handler for one more
			// pixel of rise. Only the Handler changes the height; this thread does not.
			checkEnd();
			while (s1.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {
				try {
					// A sprite at y 15 or less has reached the top, and an invisible one was
					// popped. Only a visible sprite at the top counts as escaped, and only if its
					// colour is allowed, so a brown or acqua balloon can float away at no cost.
					// Swapping at 15 keeps y above the loop's limit of 10 during normal running.
					if (s1.getY() <= 15 || !s1.isVisible()) {
						Log.d("THread is....", "Running.............");
						if (s1.isVisible()) {

							if (random_num1 != level_color_num
									&& random_num1 != 0) {
								synchronized (BalloonAndEngine_Level_Brown_Acqua.this) {
								lifecount++;
								Log.d("Life Count =====>", " = " + lifecount);
								checklife();
								}
							}
						}
						// If that lost life ended the round, the column is left as it is instead
						// of being refilled.
						if (current >= end) break;
						// The old sprite goes back to the bottom and reset() makes a popped sprite
						// visible again. That keeps it ready if random_sprite1 picks it later,
						// even on the very next pick.
						s1.setPosition(10, 470);
						s1.clearEntityModifiers();
						s1.reset();
						final Sprite oldsprite = s1;
						final Sprite newsprite = random_sprite1();
						s1 = newsprite;
						swapBalloon(oldsprite, s1);
						s1.setPosition(10, 470);
					}
					// Sleep length sets the rise speed: one pixel per 25 ms here, so the 455 px
					// from 470 to 15 take at least about 11.4 s. The other columns sleep between
					// 15 and 24 ms per step.
					Thread.sleep(25);
					handler.sendMessage(handler.obtainMessage());

				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}

			}

		}

		/**
		 * Created together with the mover, so it runs on the looper of the thread that ran
		 * onLoadScene. The pixel step and the checkEnd call happen there, not on the mover thread.
		 */
		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				s1.setPosition(s1.getX(), s1.getY() - 1f);
				checkEnd();
			}
		};

	}

	/**
	 * Column two at x 90 with 15 ms steps, the fastest column: its rise from 470 to 15 takes at
	 * least about 6.8 s.
	 */
	public class movesecond implements Runnable {

		Sprite s2;

		public movesecond(Sprite mSprite) {
			s2 = mSprite;
			s2.setPosition(90, 470);
			scene.attachChild(s2);
		}

		@Override
		public void run() {
			checkEnd();
			while (s2.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {
				try {
					if (s2.getY() <= 15 || !s2.isVisible()) {
						if (s2.isVisible()) {
							if (random_num2 != level_color_num
									&& random_num2 != 0) {
								synchronized (BalloonAndEngine_Level_Brown_Acqua.this) {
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
						final Sprite oldsprite = s2;
						final Sprite newsprite = random_sprite2();
						s2 = newsprite;
						swapBalloon(oldsprite, s2);
						s2.setPosition(90, 470);
					}
					Thread.sleep(15);
					handler.sendMessage(handler.obtainMessage());

				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}

		}

		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				s2.setPosition(s2.getX(), s2.getY() - 1f);
				checkEnd();
			}
		};

	}

	/**
	 * Column three at x 180, one pixel every 23 ms.
	 */
	public class movethird implements Runnable {

		Sprite s3;

		public movethird(Sprite mSprite) {
			s3 = mSprite;
			s3.setPosition(180, 470);
			scene.attachChild(s3);
		}

		@Override
		public void run() {
			checkEnd();
			while (s3.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {
				try {
					if (s3.getY() <= 15 || !s3.isVisible()) {
						if (s3.isVisible()) {
							if (random_num3 != level_color_num
									&& random_num3 != 0) {
								synchronized (BalloonAndEngine_Level_Brown_Acqua.this) {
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
						final Sprite oldsprite = s3;
						final Sprite newsprite = random_sprite3();
						s3 = newsprite;
						swapBalloon(oldsprite, s3);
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
			public void handleMessage(Message msg) {
				s3.setPosition(s3.getX(), s3.getY() - 1f);
				checkEnd();
			}
		};

	}

	/**
	 * Column four at x 270, one pixel every 16 ms.
	 */
	public class movefourth implements Runnable {

		Sprite s4;

		public movefourth(Sprite mSprite) {
			s4 = mSprite;
			s4.setPosition(270, 470);
			scene.attachChild(s4);
		}

		@Override
		public void run() {
			checkEnd();
			while (s4.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {
				try {
					if (s4.getY() <= 15 || !s4.isVisible()) {
						if (s4.isVisible()) {
							if (random_num4 != level_color_num
									&& random_num4 != 0) {
								synchronized (BalloonAndEngine_Level_Brown_Acqua.this) {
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
						final Sprite oldsprite = s4;
						final Sprite newsprite = random_sprite4();
						s4 = newsprite;
						swapBalloon(oldsprite, s4);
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
			public void handleMessage(Message msg) {
				s4.setPosition(s4.getX(), s4.getY() - 1f);
				checkEnd();
			}
		};

	}

	/**
	 * Column five at x 360, one pixel every 17 ms.
	 */
	public class movefifth implements Runnable {

		Sprite s5;

		public movefifth(Sprite mSprite) {
			s5 = mSprite;
			s5.setPosition(360, 470);
			scene.attachChild(s5);
		}

		@Override
		public void run() {
			checkEnd();
			while (s5.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {
				try {
					if (s5.getY() <= 15 || !s5.isVisible()) {
						if (s5.isVisible()) {
							if (random_num5 != level_color_num
									&& random_num5 != 0) {
								synchronized (BalloonAndEngine_Level_Brown_Acqua.this) {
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
						final Sprite oldsprite = s5;
						final Sprite newsprite = random_sprite5();
						s5 = newsprite;
						swapBalloon(oldsprite, s5);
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
			public void handleMessage(Message msg) {
				s5.setPosition(s5.getX(), s5.getY() - 1f);
				checkEnd();
			}
		};

	}

	/**
	 * Column six at x 450, one pixel every 24 ms. Its first balloon is yellow (index 7), the only
	 * allowed colour among the starting balloons, so letting it escape costs a life.
	 */
	public class movesixth implements Runnable {

		Sprite s6;

		public movesixth(Sprite mSprite) {
			s6 = mSprite;
			s6.setPosition(450, 470);
			scene.attachChild(s6);
		}

		@Override
		public void run() {
			checkEnd();
			while (s6.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {
				try {
					if (s6.getY() <= 15 || !s6.isVisible()) {
						if (s6.isVisible()) {
							if (random_num6 != level_color_num
									&& random_num6 != 0) {
								synchronized (BalloonAndEngine_Level_Brown_Acqua.this) {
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
						final Sprite oldsprite = s6;
						final Sprite newsprite = random_sprite6();
						s6 = newsprite;
						swapBalloon(oldsprite, s6);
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
			public void handleMessage(Message msg) {
				s6.setPosition(s6.getX(), s6.getY() - 1f);
				checkEnd();
			}
		};

	}

	/**
	 * Column seven at x 540, one pixel every 24 ms.
	 */
	public class moveseventh implements Runnable {

		Sprite s7;

		public moveseventh(Sprite mSprite) {
			s7 = mSprite;
			s7.setPosition(540, 470);
			scene.attachChild(s7);
		}

		@Override
		public void run() {
			checkEnd();
			while (s7.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {
				try {
					if (s7.getY() <= 15 || !s7.isVisible()) {
						if (s7.isVisible()) {
							if (random_num7 != level_color_num
									&& random_num7 != 0) {
								synchronized (BalloonAndEngine_Level_Brown_Acqua.this) {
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
						final Sprite oldsprite = s7;
						final Sprite newsprite = random_sprite7();
						s7 = newsprite;
						swapBalloon(oldsprite, s7);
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
			public void handleMessage(Message msg) {
				s7.setPosition(s7.getX(), s7.getY() - 1f);
				checkEnd();
			}
		};

	}

	/**
	 * Column eight at x 630, one pixel every 23 ms.
	 */
	public class moveeightth implements Runnable {

		Sprite s8;

		public moveeightth(Sprite mSprite) {
			s8 = mSprite;
			s8.setPosition(630, 470);
			scene.attachChild(s8);
		}

		@Override
		public void run() {
			checkEnd();
			while (s8.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {
				try {
					if (s8.getY() <= 15 || !s8.isVisible()) {
						if (s8.isVisible()) {
							if (random_num8 != level_color_num
									&& random_num8 != 0) {
								synchronized (BalloonAndEngine_Level_Brown_Acqua.this) {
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
						final Sprite oldsprite = s8;
						final Sprite newsprite = random_sprite8();
						s8 = newsprite;
						swapBalloon(oldsprite, s8);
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
			public void handleMessage(Message msg) {
				s8.setPosition(s8.getX(), s8.getY() - 1f);
				checkEnd();
			}
		};

	}

	/**
	 * Only back is consumed; other keys, such as volume, go on to the default handling. Back ends
	 * the round: it offers the ad, stops the movers through current, stops the music, then closes
	 * without going to the score screen.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showInterstitial();
			// Setting current here stops the movers before the activity is destroyed.
			current = end;
			if (mMusic.isPlaying()) {
				mMusic.stop();
			}
			finish();

		}

		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
	
	
	 /**
	  * Builds a request that names the emulator and one listed device as test devices, then starts
	  * loading. The result arrives later through the listener set in onLoadResources, and isLoaded
	  * stays false until it does.
	  */
	 public void loadInterstitial() {
	        // Load an interstitial ad.

	        AdRequest adRequest = new AdRequest.Builder()
	                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	                .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
	                .build();

	        interstitialAd.loadAd(adRequest);
	    }
	 
	 
	 /**
	  * Called from several threads, so the check and the show are posted to the UI thread. If the
	  * ad has not finished loading or has failed, nothing is shown and the round ends without it;
	  * no new request is made here.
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
	  * Turns four ad-request failure codes into text for the log; any other code gives an empty
	  * string.
	  */
	 private String getErrorReason(int errorCode) {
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
