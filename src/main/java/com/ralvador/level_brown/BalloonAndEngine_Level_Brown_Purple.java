/*
 * Runs one two-minute level of a balloon-tapping game on AndEngine, in a 720x480 landscape scene.
 * Eight columns of balloons rise from the bottom, and the player taps them for points while
 * avoiding two forbidden colours, array indices 2 (brown) and 5 (purple). Each column has a worker
 * thread that sets the pace, posts one-pixel moves through a Handler and, when its balloon reaches
 * the top or is popped, swaps in a randomly coloured sprite through the update thread. The touch
 * listener, the workers and the end checks share the score, the life count and the current/end
 * pair, and they guard their updates with the activity's monitor. A third lost life or the end of
 * the clock hides all balloons, offers an interstitial and shows a score button that opens
 * showscore.
 */
package com.ralvador.level_brown;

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
 * The activity holds all game state in its own fields, and the eight nested mover classes read and
 * write those fields directly rather than through parameters.
 */
public class BalloonAndEngine_Level_Brown_Purple extends BaseGameActivity {
  /**
   * Created and loaded in onLoadResources, and shown by showInterstitial when the round ends or
   * Back is pressed.
   */
  private InterstitialAd interstitialAd;

  /**
   * Ad unit handed to the interstitial before its first load request.
   */
  private static final String AD_UNIT_ID =
      "ca-app-pub-0000000000000000/0000000000";

  /**
   * The font atlas and the font draw the score text; the font's glyphs are rendered into this
   * 128x128 texture at size 20, bold and white.
   */
  private Texture mFontTexture;
  private Font mFont;
  private Sprite sprite_background;
  /**
   * The three hearts are the lives display; checklife hides sprite_heart3 first, then
   * sprite_heart2, then sprite_heart.
   */
  private Sprite sprite_heart;
  private Sprite sprite_heart2;
  private Sprite sprite_heart3;
  private BitmapTextureAtlas texture_background;

  public TextureRegion textureRegion_background;
  /**
   * Each array is one column holding one sprite per colour, all in the same index order: 0 acqua,
   * 1 blue, 2 brown, 3 green, 4 pink, 5 purple, 6 red, 7 yellow. The forbidden-colour tests
   * compare against these indices, so reordering the entries changes which balloons are penalised.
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
   * Attached at scene build but hidden; it becomes visible only at round end, and the touch
   * listener tests it only while visible.
   */
  private Sprite scorebutton;
  
  
  /**
   * Besides the red balloon, this atlas's width sets the touch box size for every balloon in every
   * column, so resizing it resizes all hit areas.
   */
  private BitmapTextureAtlas texture_baloon_red;
  public TextureRegion textureRegion_baloon_red;

  private BitmapTextureAtlas texture_baloon_blue;
  public TextureRegion textureRegion_baloon_blue;

  private BitmapTextureAtlas texture_baloon_green;
  public TextureRegion textureRegion_baloon_green;

  private BitmapTextureAtlas texture_baloon_yellow;
  public TextureRegion textureRegion_baloon_yellow;

  private BitmapTextureAtlas texture_baloon_pink;
  public TextureRegion textureRegion_baloon_pink;

  private BitmapTextureAtlas texture_baloon_acqua;
  public TextureRegion textureRegion_baloon_acqua;

  private BitmapTextureAtlas texture_baloon_purple;
  public TextureRegion textureRegion_baloon_purple;

  private BitmapTextureAtlas texture_heart;
  public TextureRegion textureRegion_heart;

  private BitmapTextureAtlas texture_baloon_brown;
  public TextureRegion textureRegion_baloon_brown;

  private BitmapTextureAtlas scorebuttonTexture;
  public TextureRegion scorebuttonTextureRegion;
  
  /**
   * Built in onLoadScene; the mover constructors attach their first sprites to it, and swapBalloon
   * changes its children afterwards.
   */
  private Scene scene;
  private Camera mCamera;

  /**
   * All positions here are in this 720x480 camera space, with y growing downward: balloons spawn
   * at y 470 near the bottom and respawn after climbing to y 15.
   */
  private static final int CAMERA_WIDTH = 720;
  private static final int CAMERA_HEIGHT = 480;
  /**
   * Which assets fill these four fields depends on the ringer mode read in onLoadResources.
   * mExplosionSound plays on an allowed pop, mLooserSound on each of the first two lost lives, and
   * mStopSound at the end of the round.
   */
  private Music mMusic;
  private Sound mExplosionSound;
  private Sound mLooserSound;
  private Sound mStopSound;

  /**
   * Index of the first forbidden colour in every column array; 2 selects brown. The second
   * forbidden index, 5 (purple), is written inline in the touch handler and in every mover, and
   * level_color_name is used only in the toast text.
   */
  private int level_color_num = 2;
  private String level_color_name = "Brown";

  int x, y;

  // =============================================================

  int random_num1 = 2, random_num2 = 5, random_num3 = 2, random_num4 = 6,
      random_num5 = 5, random_num6 = 5, random_num7 = 7, random_num8 = 2;

  /**
   * Lives lost so far, which only ever increases; checklife reacts when it reaches exactly 1, 2
   * and 3.
   */
  int lifecount = 0;
  /**
   * The score: an allowed pop adds one, and a forbidden tap takes ten away but never drops it
   * below zero.
   */
  int shootcount = 0;
  /**
   * start and end are taken when the activity object is constructed, so the round lasts 120000 ms
   * from then; for example start 1,000,000 gives end 1,120,000. After this line current is never a
   * clock reading: the code only ever sets it to end, as a round-over flag that every mover loop
   * and checkEnd test.
   */
  long start = System.currentTimeMillis();
  long current = System.currentTimeMillis();
  long end = start + 1000 * 120;


  /**
   * Builds a landscape engine whose camera matches the 720x480 game space; RatioResolutionPolicy
   * scales the view to the screen while keeping the 3:2 ratio. Music and sound are enabled here so
   * the managers used by the factories in onLoadResources exist.
   */
  @Override
  public Engine onLoadEngine() {
    this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
    return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,
        new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera)
        .setNeedsMusic(true).setNeedsSound(true));
  }

  /**
   * Prepares the ad, picks sound assets by ringer mode, and loads every texture and the font
   * before onLoadScene builds sprites from them.
   */
  @Override
  public void onLoadResources() {

    // ===============================================================
    // AdMob
    interstitialAd = new InterstitialAd(this);
    // The ad unit has to be set before loadInterstitial sends the first request.
    interstitialAd.setAdUnitId(AD_UNIT_ID);
    // The load runs asynchronously; the listener attached next only logs whether it succeeded.
    loadInterstitial();
    interstitialAd.setAdListener(new AdListener() {
      @Override
      public void onAdLoaded() {
        Log.d(LOG_TAG, "onAdLoaded");
      }

      @Override
      public void onAdFailedToLoad(int errorCode) {
        // Turns the numeric error into a readable reason for the debug log.
        String message = String.format("onAdFailedToLoad (%s)", getErrorReason(errorCode));
        Log.d(LOG_TAG, message);
      }

    });

    // Tells the player which colours to avoid. The first colour comes from level_color_name, while
    // "Purple" is fixed text that matches the inline index 5.
    Toast.makeText(
        getApplicationContext(),
        "Don't Touch " + level_color_name + " + Purple Balloons",
        Toast.LENGTH_LONG).show();

    // Later asset names are resolved against these folders, so the base paths must be set before
    // any createFromAsset call: images come from gfx/ and sound effects from mfx/.
    BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
    SoundFactory.setAssetBasePath("mfx/");

    // Get the ringer mode from the AudioManager

    AudioManager am =
        (AudioManager) getSystemService(Context.AUDIO_SERVICE);

    // Silent and vibrate modes load the same single asset for all three sounds and for the music,
    // and they leave the music neither looping nor started. Normal mode loads separate assets and
    // starts looping music. Any other ringer value falls to the default branch, which loads no
    // audio at all.
    switch (am.getRingerMode()) {
      // SILENT Profile
      case AudioManager.RINGER_MODE_SILENT:
        Log.i("MyApp", "Silent mode");
        try {

          this.mExplosionSound =
              SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),
                  this, "maun.mp3");

          this.mLooserSound =
              SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),
                  this, "maun.mp3");
          this.mStopSound =
              SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),
                  this, "maun.mp3");
          // MusicFactory keeps its own base path, apart from SoundFactory's, so it is set
          // separately here.
          MusicFactory.setAssetBasePath("mfx/");
          this.mMusic =
              MusicFactory.createMusicFromAsset(mEngine.getMusicManager(),
                  this, "maun.mp3");
          mMusic.setLooping(false);
        } catch (final IOException e) {
          // On a failed load the error is only logged; any field assigned after the failing call
          // keeps its earlier value, which is null on a first load.
          Log.d("Eroor IO", "e" + e);
        }

        break;

      // Vibrate Profile
      case AudioManager.RINGER_MODE_VIBRATE:
        Log.i("MyApp", "Vibrate mode");
        try {

          this.mExplosionSound =
              SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),
                  this, "maun.mp3");

          this.mLooserSound =
              SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),
                  this, "maun.mp3");
          this.mStopSound =
              SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),
                  this, "maun.mp3");
          MusicFactory.setAssetBasePath("mfx/");
          this.mMusic =
              MusicFactory.createMusicFromAsset(mEngine.getMusicManager(),
                  this, "maun.mp3");
          mMusic.setLooping(false);
        } catch (final IOException e) {
          // Same handling as the silent branch: the failure is logged and loading of images
          // continues.
          Log.d("Eroor IO", "e" + e);
        }
        break;

      // Normal Profile
      case AudioManager.RINGER_MODE_NORMAL:
        Log.i("MyApp", "Normal mode");
        try {

          this.mExplosionSound =
              SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),
                  this, "slap_2.mp3");

          this.mLooserSound =
              SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),
                  this, "looser.mp3");
          this.mStopSound =
              SoundFactory.createSoundFromAsset(mEngine.getSoundManager(),
                  this, "shipbell.mp3");
          MusicFactory.setAssetBasePath("mfx/");
          this.mMusic =
              MusicFactory.createMusicFromAsset(mEngine.getMusicManager(),
                  this, "inside_scene_1.mp3");
          // Only normal mode loops the music and starts it here, during resource loading, so it is
          // already playing when the scene appears.
          mMusic.setLooping(true);
          mMusic.play();
        } catch (final IOException e) {
          Log.d("Eroor IO", "e" + e);
        }
        break;

      default:
        break;
    }

    // The background gets its own 1024x1024 atlas with the image at the origin; the
    // premultiplied-alpha bilinear option is also used for the balloons and the score button.
    this.texture_background =
        new BitmapTextureAtlas(1024, 1024,
            TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    this.textureRegion_background =
        BitmapTextureAtlasTextureRegionFactory.createFromAsset(
            this.texture_background, this, "baloon_background.png", 0, 0);
    // Loading hands the atlas to the texture manager, so the region created above can be drawn by
    // sprites in onLoadScene.
    mEngine.getTextureManager().loadTexture(this.texture_background);

    // baloon acqua
    this.texture_baloon_acqua =
        new BitmapTextureAtlas(64, 64,
            TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    // Each balloon colour gets its own 64x64 atlas with the image at (0,0), and each follows the
    // same pattern: create the atlas, cut a region from the asset, then load the atlas.
    this.textureRegion_baloon_acqua =
        BitmapTextureAtlasTextureRegionFactory.createFromAsset(
            this.texture_baloon_acqua, this, "baloon_acqua.png", 0, 0);
    mEngine.getTextureManager().loadTexture(this.texture_baloon_acqua);

    // baloon blue
    this.texture_baloon_blue =
        new BitmapTextureAtlas(64, 64,
            TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    this.textureRegion_baloon_blue =
        BitmapTextureAtlasTextureRegionFactory.createFromAsset(
            this.texture_baloon_blue, this, "baloon_blue.png", 0, 0);
    mEngine.getTextureManager().loadTexture(this.texture_baloon_blue);

    // baloon brown
    this.texture_baloon_brown =
        new BitmapTextureAtlas(64, 64,
            TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    this.textureRegion_baloon_brown =
        BitmapTextureAtlasTextureRegionFactory.createFromAsset(
            this.texture_baloon_brown, this, "baloon_brown.png", 0, 0);
    mEngine.getTextureManager().loadTexture(this.texture_baloon_brown);

    // baloon green
    this.texture_baloon_green =
        new BitmapTextureAtlas(64, 64,
            TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    this.textureRegion_baloon_green =
        BitmapTextureAtlasTextureRegionFactory.createFromAsset(
            this.texture_baloon_green, this, "baloon_green.png", 0, 0);
    mEngine.getTextureManager().loadTexture(this.texture_baloon_green);

    // baloon pink
    this.texture_baloon_pink =
        new BitmapTextureAtlas(64, 64,
            TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    this.textureRegion_baloon_pink =
        BitmapTextureAtlasTextureRegionFactory.createFromAsset(
            this.texture_baloon_pink, this, "baloon_pink.png", 0, 0);
    mEngine.getTextureManager().loadTexture(this.texture_baloon_pink);

    // baloon purple
    this.texture_baloon_purple =
        new BitmapTextureAtlas(64, 64,
            TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    this.textureRegion_baloon_purple =
        BitmapTextureAtlasTextureRegionFactory.createFromAsset(
            this.texture_baloon_purple, this, "baloon_purple.png", 0, 0);
    mEngine.getTextureManager().loadTexture(this.texture_baloon_purple);

    // baloon red
    this.texture_baloon_red =
        new BitmapTextureAtlas(64, 64,
            TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    this.textureRegion_baloon_red =
        BitmapTextureAtlasTextureRegionFactory.createFromAsset(
            this.texture_baloon_red, this, "baloon_red.png", 0, 0);
    mEngine.getTextureManager().loadTexture(this.texture_baloon_red);

    // baloon yellow
    this.texture_baloon_yellow =
        new BitmapTextureAtlas(64, 64,
            TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    this.textureRegion_baloon_yellow =
        BitmapTextureAtlasTextureRegionFactory.createFromAsset(
            this.texture_baloon_yellow, this, "baloon_yellow.png", 0, 0);
    mEngine.getTextureManager().loadTexture(this.texture_baloon_yellow);

    // heart
    this.texture_heart =
        new BitmapTextureAtlas(32, 32,
            TextureOptions.BILINEAR);
    // The heart uses a 32x32 atlas and plain bilinear filtering, unlike the balloons.
    this.textureRegion_heart =
        BitmapTextureAtlasTextureRegionFactory.createFromAsset(
            this.texture_heart, this, "small_heart.png", 0, 0);
    mEngine.getTextureManager().loadTexture(this.texture_heart);

    // font
    this.mFontTexture =
        new BitmapTextureAtlas(128, 128,
            TextureOptions.BILINEAR);
    // Both the font's texture and the font itself must be loaded before text can be drawn with it.
    this.mFont =
        new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT,
            Typeface.BOLD), 20, true, Color.WHITE);
    mEngine.getTextureManager().loadTexture(this.mFontTexture);
    mEngine.getFontManager().loadFont(mFont);

    // scorebutton
    this.scorebuttonTexture =
        new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    // The score button image is cut from its own 64x64 atlas; its touch box in the listener is
    // sized to about 60 pixels to match.
    this.scorebuttonTextureRegion =
        BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.scorebuttonTexture, this, "score_button.png", 0,
                0);
    mEngine.getTextureManager().loadTexture(this.scorebuttonTexture);

  }

  /**
   * Builds the scene from the loaded resources, creates all 64 balloon sprites, starts one mover
   * thread per column and installs the touch listener. It then returns the scene for the engine to
   * show.
   */
  @Override
  public Scene onLoadScene() {
    Toast.makeText(
        getApplicationContext(),
        "Don't Touch " + level_color_name + " + Purple Balloons",
        Toast.LENGTH_LONG).show();
    // FPSLogger writes the frame rate to the log as the engine updates.
    this.mEngine.registerUpdateHandler(new FPSLogger());
    this.scene = new Scene();
    // The background is attached first so every later child is drawn over it.
    sprite_background =
        new Sprite(0, 0, this.textureRegion_background);
    scene.attachChild(sprite_background);

    // The hearts sit at x 688, which is 720 minus the heart's 32-pixel width, so they touch the
    // right edge; they are 40 pixels apart at y 50, 90 and 130.
    sprite_heart =
        new Sprite(688, 50, this.textureRegion_heart);
    scene.attachChild(sprite_heart);
    sprite_heart2 =
        new Sprite(688, 90, this.textureRegion_heart);
    scene.attachChild(sprite_heart2);
    sprite_heart3 =
        new Sprite(688, 130, this.textureRegion_heart);
    scene.attachChild(sprite_heart3);
    
    // Placed near the centre of the 720x480 view and hidden until checklife or checkEnd shows it.
    scorebutton = new Sprite(350,220,scorebuttonTextureRegion);
    scene.attachChild(scorebutton);
    scorebutton.setVisible(false);
    
    // show score
    final ChangeableText fpsText =
        new ChangeableText(600, 10, this.mFont,
            "SCORE : ", "SCORE : XXXXX".length());
    // The text is sized for 13 characters ("SCORE : XXXXX"), so scores up to five digits fit. It
    // is final so the touch listener below can update it.
    scene.attachChild(fpsText);

    // =====================================================

    // baloon 1
    sprite_baloon[0] =
        new Sprite(10, 470, this.textureRegion_baloon_acqua);
    // All eight colours of a column start at that column's spawn point, x 10 and y 470 here. Only
    // the sprite handed to the mover is attached now; the rest wait until random_sprite picks
    // them.
    sprite_baloon[1] =
        new Sprite(10, 470, this.textureRegion_baloon_blue);
    sprite_baloon[2] =
        new Sprite(10, 470, this.textureRegion_baloon_brown);
    sprite_baloon[3] =
        new Sprite(10, 470, this.textureRegion_baloon_green);
    sprite_baloon[4] =
        new Sprite(10, 470, this.textureRegion_baloon_pink);
    sprite_baloon[5] =
        new Sprite(10, 470, this.textureRegion_baloon_purple);
    sprite_baloon[6] = new Sprite(10, 470, this.textureRegion_baloon_red);
    sprite_baloon[7] =
        new Sprite(10, 470, this.textureRegion_baloon_yellow);

    // baloon 2
    sprite_baloon2[0] =
        new Sprite(90, 470, this.textureRegion_baloon_acqua);
    // Columns 2 to 8 repeat the pattern at x 90, 180, 270, 360, 450, 540 and 630, which is 90
    // pixels apart.
    sprite_baloon2[1] =
        new Sprite(90, 470, this.textureRegion_baloon_blue);
    sprite_baloon2[2] =
        new Sprite(90, 470, this.textureRegion_baloon_brown);
    sprite_baloon2[3] =
        new Sprite(90, 470, this.textureRegion_baloon_green);
    sprite_baloon2[4] =
        new Sprite(90, 470, this.textureRegion_baloon_pink);
    sprite_baloon2[5] =
        new Sprite(90, 470, this.textureRegion_baloon_purple);
    sprite_baloon2[6] =
        new Sprite(90, 470, this.textureRegion_baloon_red);
    sprite_baloon2[7] =
        new Sprite(90, 470, this.textureRegion_baloon_yellow);

    // baloon 3
    sprite_baloon3[0] =
        new Sprite(180, 470, this.textureRegion_baloon_acqua);
    sprite_baloon3[1] =
        new Sprite(180, 470, this.textureRegion_baloon_blue);
    sprite_baloon3[2] =
        new Sprite(180, 470, this.textureRegion_baloon_brown);
    sprite_baloon3[3] =
        new Sprite(180, 470, this.textureRegion_baloon_green);
    sprite_baloon3[4] =
        new Sprite(180, 470, this.textureRegion_baloon_pink);
    sprite_baloon3[5] =
        new Sprite(180, 470, this.textureRegion_baloon_purple);
    sprite_baloon3[6] =
        new Sprite(180, 470, this.textureRegion_baloon_red);
    sprite_baloon3[7] =
        new Sprite(180, 470, this.textureRegion_baloon_yellow);

    // baloon 4
    sprite_baloon4[0] =
        new Sprite(270, 470, this.textureRegion_baloon_acqua);
    sprite_baloon4[1] =
        new Sprite(270, 470, this.textureRegion_baloon_blue);
    sprite_baloon4[2] =
        new Sprite(270, 470, this.textureRegion_baloon_brown);
    sprite_baloon4[3] =
        new Sprite(270, 470, this.textureRegion_baloon_green);
    sprite_baloon4[4] =
        new Sprite(270, 470, this.textureRegion_baloon_pink);
    sprite_baloon4[5] =
        new Sprite(270, 470, this.textureRegion_baloon_purple);
    sprite_baloon4[6] =
        new Sprite(270, 470, this.textureRegion_baloon_red);
    sprite_baloon4[7] =
        new Sprite(270, 470, this.textureRegion_baloon_yellow);

    // baloon 5
    sprite_baloon5[0] =
        new Sprite(360, 470, this.textureRegion_baloon_acqua);
    sprite_baloon5[1] =
        new Sprite(360, 470, this.textureRegion_baloon_blue);
    sprite_baloon5[2] =
        new Sprite(360, 470, this.textureRegion_baloon_brown);
    sprite_baloon5[3] =
        new Sprite(360, 470, this.textureRegion_baloon_green);
    sprite_baloon5[4] =
        new Sprite(360, 470, this.textureRegion_baloon_pink);
    sprite_baloon5[5] =
        new Sprite(360, 470, this.textureRegion_baloon_purple);
    sprite_baloon5[6] =
        new Sprite(360, 470, this.textureRegion_baloon_red);
    sprite_baloon5[7] =
        new Sprite(360, 470, this.textureRegion_baloon_yellow);

    // baloon 6
    sprite_baloon6[0] =
        new Sprite(450, 470, this.textureRegion_baloon_acqua);
    sprite_baloon6[1] =
        new Sprite(450, 470, this.textureRegion_baloon_blue);
    sprite_baloon6[2] =
        new Sprite(450, 470, this.textureRegion_baloon_brown);
    sprite_baloon6[3] =
        new Sprite(450, 470, this.textureRegion_baloon_green);
    sprite_baloon6[4] =
        new Sprite(450, 470, this.textureRegion_baloon_pink);
    sprite_baloon6[5] =
        new Sprite(450, 470, this.textureRegion_baloon_purple);
    sprite_baloon6[6] =
        new Sprite(450, 470, this.textureRegion_baloon_red);
    sprite_baloon6[7] =
        new Sprite(450, 470, this.textureRegion_baloon_yellow);

    // baloon 7
    sprite_baloon7[0] =
        new Sprite(540, 470, this.textureRegion_baloon_acqua);
    sprite_baloon7[1] =
        new Sprite(540, 470, this.textureRegion_baloon_blue);
    sprite_baloon7[2] =
        new Sprite(540, 470, this.textureRegion_baloon_brown);
    sprite_baloon7[3] =
        new Sprite(540, 470, this.textureRegion_baloon_green);
    sprite_baloon7[4] =
        new Sprite(540, 470, this.textureRegion_baloon_pink);
    sprite_baloon7[5] =
        new Sprite(540, 470, this.textureRegion_baloon_purple);
    sprite_baloon7[6] =
        new Sprite(540, 470, this.textureRegion_baloon_red);
    sprite_baloon7[7] =
        new Sprite(540, 470, this.textureRegion_baloon_yellow);

    // baloon 8
    sprite_baloon8[0] =
        new Sprite(630, 470, this.textureRegion_baloon_acqua);
    sprite_baloon8[1] =
        new Sprite(630, 470, this.textureRegion_baloon_blue);
    sprite_baloon8[2] =
        new Sprite(630, 470, this.textureRegion_baloon_brown);
    sprite_baloon8[3] =
        new Sprite(630, 470, this.textureRegion_baloon_green);
    sprite_baloon8[4] =
        new Sprite(630, 470, this.textureRegion_baloon_pink);
    sprite_baloon8[5] =
        new Sprite(630, 470, this.textureRegion_baloon_purple);
    sprite_baloon8[6] =
        new Sprite(630, 470, this.textureRegion_baloon_red);
    sprite_baloon8[7] =
        new Sprite(630, 470, this.textureRegion_baloon_yellow);

    // ================================================================

    // Thread for moving of the Baloons

    new Thread(new movefirst(sprite_baloon[random_num1])).start();

    // The first balloon in each column comes from the starting values of the random_num fields,
    // not from random_spriteN; for example column 1 starts with index 2 (brown) and column 2 with
    // index 5 (purple). Each constructor runs on this thread and attaches its sprite before the
    // thread starts, and each runnable's Handler is bound to this thread's Looper.
    new Thread(new movesecond(sprite_baloon2[random_num2])).start();

    new Thread(new movethird(sprite_baloon3[random_num3])).start();

    new Thread(new movefourth(sprite_baloon4[random_num4])).start();

    new Thread(new movefifth(sprite_baloon5[random_num5])).start();
    new Thread(new movesixth(sprite_baloon6[random_num6])).start();
    new Thread(new moveseventh(sprite_baloon7[random_num7])).start();
    new Thread(new moveeightth(sprite_baloon8[random_num8])).start();

    
    

    // ==============================
    // Scene Touch
    this.scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
      // Handles taps: it tests every attached, visible balloon in each column, scores or penalises
      // the hits, and, once the round has ended, checks the score button.
      @Override
      public boolean onSceneTouchEvent(Scene pScene,
          TouchEvent pSceneTouchEvent) {
        float xplus, xminus, yplus, yminus;
        int i;

        // Only the initial press is tested; moves and releases do nothing, but they are still
        // reported as handled.
        if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
          // The activity monitor is the same lock that checkEnd and the movers' life updates use,
          // so score and life changes from a tap never interleave with theirs.
          synchronized (BalloonAndEngine_Level_Brown_Purple.this) {
          for (i = 0; i < 8; i++) {

            // Every sprite in the column that is visible and attached to the scene is tested.
            // Hiding a popped sprite below keeps a second tap from scoring it again.
            if (sprite_baloon[i].isVisible() && (sprite_baloon[i].getParent() != null)) {
              // The hit box starts at the sprite's top-left corner and runs 64 - 5 = 59 pixels on
              // both axes, because the atlas width is used for the height too. For example, a
              // balloon at (10, 300) is hit for x 10..69 and y 300..359.
              xplus =
                  sprite_baloon[i].getX()
                      + BalloonAndEngine_Level_Brown_Purple.this.texture_baloon_red
                          .getWidth() - 5;
              xminus = sprite_baloon[i].getX();
              yplus =
                  sprite_baloon[i].getY()
                      + BalloonAndEngine_Level_Brown_Purple.this.texture_baloon_red
                          .getWidth() - 5;
              yminus = sprite_baloon[i].getY();

              // All four bounds are inclusive, so a tap exactly on an edge counts.
              if ((pSceneTouchEvent.getY() <= yplus)
                  && (pSceneTouchEvent.getY() >= yminus)
                  && (pSceneTouchEvent.getX() <= xplus)
                  && (pSceneTouchEvent.getX() >= xminus)) {

                // touching a forbidden color costs points and a life
                if ((i == level_color_num) || (i == 5)) {
                  // Losing ten points is floored at zero: a score of 14 becomes 4, while 10 or 7
                  // becomes 0 because the test is strictly greater than 10.
                  if (shootcount > 10) {
                    shootcount = shootcount - 10;
                  } else {
                    shootcount = 0;
                  }
                  // The life goes up before checklife so that checklife sees the new count; at 3
                  // it ends the round.
                  lifecount++;
                  Log.d("Life Count =====>", " = " + lifecount);
                  checklife();
                } else {
                  // Only allowed colours play the pop sound; forbidden taps get mLooserSound from
                  // checklife for the first two lives.
                  shootcount++;
                  mExplosionSound.play();
                }

                // ==============================================
                fpsText.setText("SCORE : " + shootcount);

                // ============================================
                sprite_baloon[i].setVisible(false);
              }
            }
          }
          // Columns 2 to 8 repeat the same test, so one tap that overlaps balloons in two columns
          // scores or penalises each of them.
          for (i = 0; i < 8; i++) {

            if (sprite_baloon2[i].isVisible() && (sprite_baloon2[i].getParent() != null)) {
              xplus =
                  sprite_baloon2[i].getX()
                      + BalloonAndEngine_Level_Brown_Purple.this.texture_baloon_red
                          .getWidth() - 5;
              xminus = sprite_baloon2[i].getX();
              yplus =
                  sprite_baloon2[i].getY()
                      + BalloonAndEngine_Level_Brown_Purple.this.texture_baloon_red
                          .getWidth() - 5;
              yminus = sprite_baloon2[i].getY();

              if ((pSceneTouchEvent.getY() <= yplus)
                  && (pSceneTouchEvent.getY() >= yminus)
                  && (pSceneTouchEvent.getX() <= xplus)
                  && (pSceneTouchEvent.getX() >= xminus)) {

                if ((i == level_color_num) || (i == 5)) {
                  if (shootcount > 10) {
                    shootcount = shootcount - 10;
                  } else {
                    shootcount = 0;
                  }
                  lifecount++;
                  Log.d("Life Count =====>", " = " + lifecount);
                  checklife();
                } else {
                  shootcount++;
                  mExplosionSound.play();
                }

                // ==============================================
                fpsText.setText("SCORE : " + shootcount);

                // ============================================
                sprite_baloon2[i].setVisible(false);
              }
            }
          }
          for (i = 0; i < 8; i++) {

            if (sprite_baloon3[i].isVisible() && (sprite_baloon3[i].getParent() != null)) {
              xplus =
                  sprite_baloon3[i].getX()
                      + BalloonAndEngine_Level_Brown_Purple.this.texture_baloon_red
                          .getWidth() - 5;
              xminus = sprite_baloon3[i].getX();
              yplus =
                  sprite_baloon3[i].getY()
                      + BalloonAndEngine_Level_Brown_Purple.this.texture_baloon_red
                          .getWidth() - 5;
              yminus = sprite_baloon3[i].getY();

              if ((pSceneTouchEvent.getY() <= yplus)
                  && (pSceneTouchEvent.getY() >= yminus)
                  && (pSceneTouchEvent.getX() <= xplus)
                  && (pSceneTouchEvent.getX() >= xminus)) {

                if ((i == level_color_num) || (i == 5)) {
                  if (shootcount > 10) {
                    shootcount = shootcount - 10;
                  } else {
                    shootcount = 0;
                  }
                  lifecount++;
                  Log.d("Life Count =====>", " = " + lifecount);
                  checklife();
                } else {
                  shootcount++;
                  mExplosionSound.play();
                }

                // ==============================================
                fpsText.setText("SCORE : " + shootcount);

                // ============================================
                sprite_baloon3[i].setVisible(false);
              }
            }
          }
          for (i = 0; i < 8; i++) {

            if (sprite_baloon4[i].isVisible() && (sprite_baloon4[i].getParent() != null)) {
              xplus =
                  sprite_baloon4[i].getX()
                      + BalloonAndEngine_Level_Brown_Purple.this.texture_baloon_red
                          .getWidth() - 5;
              xminus = sprite_baloon4[i].getX();
              yplus =
                  sprite_baloon4[i].getY()
                      + BalloonAndEngine_Level_Brown_Purple.this.texture_baloon_red
                          .getWidth() - 5;
              yminus = sprite_baloon4[i].getY();

              if ((pSceneTouchEvent.getY() <= yplus)
                  && (pSceneTouchEvent.getY() >= yminus)
                  && (pSceneTouchEvent.getX() <= xplus)
                  && (pSceneTouchEvent.getX() >= xminus)) {

                if ((i == level_color_num) || (i == 5)) {
                  if (shootcount > 10) {
                    shootcount = shootcount - 10;
                  } else {
                    shootcount = 0;
                  }
                  lifecount++;
                  Log.d("Life Count =====>", " = " + lifecount);
                  checklife();
                } else {
                  shootcount++;
                  mExplosionSound.play();
                }

                // ==============================================
                fpsText.setText("SCORE : " + shootcount);

                // ============================================
                sprite_baloon4[i].setVisible(false);
              }

            }
          }
          for (i = 0; i < 8; i++) {

            if (sprite_baloon5[i].isVisible() && (sprite_baloon5[i].getParent() != null)) {
              xplus =
                  sprite_baloon5[i].getX()
                      + BalloonAndEngine_Level_Brown_Purple.this.texture_baloon_red
                          .getWidth() - 5;
              xminus = sprite_baloon5[i].getX();
              yplus =
                  sprite_baloon5[i].getY()
                      + BalloonAndEngine_Level_Brown_Purple.this.texture_baloon_red
                          .getWidth() - 5;
              yminus = sprite_baloon5[i].getY();

              if ((pSceneTouchEvent.getY() <= yplus)
                  && (pSceneTouchEvent.getY() >= yminus)
                  && (pSceneTouchEvent.getX() <= xplus)
                  && (pSceneTouchEvent.getX() >= xminus)) {

                if ((i == level_color_num) || (i == 5)) {
                  if (shootcount > 10) {
                    shootcount = shootcount - 10;
                  } else {
                    shootcount = 0;
                  }
                  lifecount++;
                  Log.d("Life Count =====>", " = " + lifecount);
                  checklife();
                } else {
                  shootcount++;
                  mExplosionSound.play();
                }

                // ==============================================
                fpsText.setText("SCORE : " + shootcount);

                // ============================================
                sprite_baloon5[i].setVisible(false);
              }
            }
          }
          for (i = 0; i < 8; i++) {

            if (sprite_baloon6[i].isVisible() && (sprite_baloon6[i].getParent() != null)) {
              xplus =
                  sprite_baloon6[i].getX()
                      + BalloonAndEngine_Level_Brown_Purple.this.texture_baloon_red
                          .getWidth() - 5;
              xminus = sprite_baloon6[i].getX();
              yplus =
                  sprite_baloon6[i].getY()
                      + BalloonAndEngine_Level_Brown_Purple.this.texture_baloon_red
                          .getWidth() - 5;
              yminus = sprite_baloon6[i].getY();

              if ((pSceneTouchEvent.getY() <= yplus)
                  && (pSceneTouchEvent.getY() >= yminus)
                  && (pSceneTouchEvent.getX() <= xplus)
                  && (pSceneTouchEvent.getX() >= xminus)) {

                if ((i == level_color_num) || (i == 5)) {
                  if (shootcount > 10) {
                    shootcount = shootcount - 10;
                  } else {
                    shootcount = 0;
                  }
                  lifecount++;
                  Log.d("Life Count =====>", " = " + lifecount);
                  checklife();
                } else {
                  shootcount++;
                  mExplosionSound.play();
                }

                // ==============================================
                fpsText.setText("SCORE : " + shootcount);

                // ============================================
                sprite_baloon6[i].setVisible(false);
              }
            }
          }
          for (i = 0; i < 8; i++) {

            if (sprite_baloon7[i].isVisible() && (sprite_baloon7[i].getParent() != null)) {
              xplus =
                  sprite_baloon7[i].getX()
                      + BalloonAndEngine_Level_Brown_Purple.this.texture_baloon_red
                          .getWidth() - 5;
              xminus = sprite_baloon7[i].getX();
              yplus =
                  sprite_baloon7[i].getY()
                      + BalloonAndEngine_Level_Brown_Purple.this.texture_baloon_red
                          .getWidth() - 5;
              yminus = sprite_baloon7[i].getY();

              if ((pSceneTouchEvent.getY() <= yplus)
                  && (pSceneTouchEvent.getY() >= yminus)
                  && (pSceneTouchEvent.getX() <= xplus)
                  && (pSceneTouchEvent.getX() >= xminus)) {

                if ((i == level_color_num) || (i == 5)) {
                  if (shootcount > 10) {
                    shootcount = shootcount - 10;
                  } else {
                    shootcount = 0;
                  }
                  lifecount++;
                  Log.d("Life Count =====>", " = " + lifecount);
                  checklife();
                } else {
                  shootcount++;
                  mExplosionSound.play();
                }

                // ==============================================
                fpsText.setText("SCORE : " + shootcount);

                // ============================================
                sprite_baloon7[i].setVisible(false);
              }
            }
          }
          for (i = 0; i < 8; i++) {

            if (sprite_baloon8[i].isVisible() && (sprite_baloon8[i].getParent() != null)) {
              xplus =
                  sprite_baloon8[i].getX()
                      + BalloonAndEngine_Level_Brown_Purple.this.texture_baloon_red
                          .getWidth() - 5;
              xminus = sprite_baloon8[i].getX();
              yplus =
                  sprite_baloon8[i].getY()
                      + BalloonAndEngine_Level_Brown_Purple.this.texture_baloon_red
                          .getWidth() - 5;
              yminus = sprite_baloon8[i].getY();

              if ((pSceneTouchEvent.getY() <= yplus)
                  && (pSceneTouchEvent.getY() >= yminus)
                  && (pSceneTouchEvent.getX() <= xplus)
                  && (pSceneTouchEvent.getX() >= xminus)) {

                if ((i == level_color_num) || (i == 5)) {
                  if (shootcount > 10) {
                    shootcount = shootcount - 10;
                  } else {
                    shootcount = 0;
                  }
                  lifecount++;
                  Log.d("Life Count =====>", " = " + lifecount);
                  checklife();
                } else {
                  shootcount++;
                  mExplosionSound.play();
                }

                // ==============================================
                fpsText.setText("SCORE : " + shootcount);

                // ============================================
                sprite_baloon8[i].setVisible(false);
              }
            }
          }
          
          // The button is visible only after the round has ended, so during play this branch never
          // runs.
          if (scorebutton.isVisible()) {
              // The button's box is offset 5 pixels on the left: at (350, 220) it accepts x
              // 355..410 and y 220..280.
              xplus = scorebutton.getX() + 60;
              xminus = scorebutton.getX()+5;
              yplus = scorebutton.getY() + 60;
              yminus = scorebutton.getY();

              if ((pSceneTouchEvent.getY() <= yplus)
                  && (pSceneTouchEvent.getY() >= yminus)
                  && (pSceneTouchEvent.getX() <= xplus)
                  && (pSceneTouchEvent.getX() >= xminus)) {

                scorebutton.setVisible(false);
                // The score is passed through a static field of showscore, and it is set before
                // the intent starts so the new activity can read it.
                showscore.finalcount=shootcount;
                Intent scoreIntent = new Intent(BalloonAndEngine_Level_Brown_Purple.this, showscore.class);
              
                startActivity(scoreIntent);
                // Finishing this activity keeps Back on the score screen from returning to the
                // ended level.
                finish();
              }
            }
          }
        }

        // Returning true marks every touch event as consumed by this listener.
        return true;
      }
    });

    return this.scene;
  }

  // ======================================================

  // pick a random balloon color for each column

  public Sprite random_sprite1() {
    // Builds a new Random on each call and draws an index from 0 to 7. Storing it in random_num1
    // keeps the index paired with the returned sprite, and the mover's escape check reads that
    // index later. For example, a draw of 5 returns column 1's purple sprite, and letting it reach
    // the top costs no life.
    random_num1=new Random().nextInt(8);
   
    return (sprite_baloon[random_num1]);
  }

  /**
   * random_sprite2 to random_sprite8 work the same way, each with its own column array and its own
   * random_num field.
   */
  public Sprite random_sprite2() {
    random_num2=new Random().nextInt(8);
    return (sprite_baloon2[random_num2]);
  }

  public Sprite random_sprite3() {
    random_num3=new Random().nextInt(8);
    return (sprite_baloon3[random_num3]);
  }

  public Sprite random_sprite4() {
    random_num4=new Random().nextInt(8);
    return (sprite_baloon4[random_num4]);
  }

  public Sprite random_sprite5() {
    random_num5=new Random().nextInt(8);
    return (sprite_baloon5[random_num5]);
  }

  public Sprite random_sprite6() {
    random_num6=new Random().nextInt(8);
    return (sprite_baloon6[random_num6]);
  }

  public Sprite random_sprite7() {
    random_num7=new Random().nextInt(8);
    return (sprite_baloon7[random_num7]);
  }

  public Sprite random_sprite8() {
    random_num8=new Random().nextInt(8);
    return (sprite_baloon8[random_num8]);
  }

  /**
   * Nothing is needed once loading finishes; the movers were already started in onLoadScene.
   */
  @Override
  public void onLoadComplete() {
  }

  @Override
  protected void onDestroy() {
    // Setting current to end makes every mover loop stop at its next condition test once the
    // activity is going away.
    current = end;
    super.onDestroy();
  }

  /**
   * Drives column 1 at x 10. The worker thread in run decides when to respawn and sets the pace,
   * and each message to the Handler moves the current sprite one pixel up. s1 changes on every
   * respawn, and the Handler always moves whichever sprite s1 holds at that moment.
   */
  public class movefirst implements Runnable {
    Sprite s1;

    public movefirst(Sprite s) {
      // The constructor runs on the thread that creates the runnable and attaches the first sprite
      // there; unlike the other columns, it keeps the sprite's constructed position (10, 470).
      s1 = s;
      scene.attachChild(s1);

    }

    /**
     * Starts the action.
     */
    @Override
    public void run() {

      // Checked once before the loop, so a round whose time has already run out ends even if no
      // step ever runs.
      checkEnd();

      // The loop stops when the flag or the clock says the round is over. Because a respawn
      // happens once y drops to 15 and puts the balloon back at 470, the y > 10 test does not end
      // the loop in normal play.
      while ((s1.getY() > (float) 10) && (current<end) && (System.currentTimeMillis()<end)) {
        
        try {
          // While the balloon is still climbing and not popped, the step only sleeps and moves;
          // the else branch handles the top and the popped cases.
          if ((s1.getY() > (float) 15) && s1.isVisible()) {
           
          } else {
            /*
             * The balloon reached the top or was popped: respawn a random
             * color at the bottom of the column
             */

            Log.d("THread is....", "Running.............");

            // The touch handler hides popped balloons, so a visible sprite here reached the top
            // unpopped. Only an allowed colour costs a life when it escapes; a brown or purple one
            // escaping is free.
            if (s1.isVisible()) {
              if ((random_num1 != level_color_num) && (random_num1 != 5)) {
                // Takes the same monitor as the touch listener, so a missed balloon and a tap
                // never change lifecount at the same moment.
                synchronized (BalloonAndEngine_Level_Brown_Purple.this) {
                  lifecount++;
                  Log.d("Life Count =====>", " = " + lifecount);
                  checklife();
                }
              }
            }
            // If the life just lost ended the round, the loop leaves before touching the scene
            // again.
            if (current >= end) break;

            // The old sprite is reset before it leaves the scene, so whenever random_sprite1 picks
            // it again it starts from a clean state at the spawn point.
            s1.setPosition(10, 470);
            s1.clearEntityModifiers();
            s1.reset();

            final Sprite oldsprite = s1;
            // One draw in eight returns the old sprite again. The swap detaches and reattaches it,
            // and it is repositioned like any other.
            Sprite newsprite = random_sprite1();
            s1 = newsprite;
            // The scene's children are changed on the update thread, while this worker only
            // changes its own reference.
            swapBalloon(oldsprite, s1);
            s1.setPosition(10, 470);

          }

          // One step is 25 ms of sleep and then a one-pixel move, about 40 pixels per second. The
          // 455-pixel climb from 470 to 15 therefore takes about 11.4 s, plus any message delay.
          Thread.sleep(25);
          handler.sendMessage(handler.obtainMessage());

        } catch (final Exception err) {
          // Any exception in a step, including an interrupted sleep, is logged and the loop goes
          // on with the next step.
          Log.d("Error=============>", err.toString());
        }

      }

    }

    // moves the balloon one pixel up on the UI thread
    Handler handler = new Handler() {
      // Handler() binds to the Looper of the thread that builds this runnable, so each move runs
      // there rather than on the worker. Each message lowers y by one (the balloon rises) and then
      // re-checks the clock.
      @Override
      public void handleMessage(Message msg) {
        s1.setPosition(s1.getX(), s1.getY() - 1);
        checkEnd();
      }
    };
  }

  /**
   * Same cycle as movefirst for column 2 at x 90, stepping every 15 ms, the fastest column.
   * Exceptions in a step are logged, as in movefirst.
   */
  public class movesecond implements Runnable {
    Sprite s2;

    public movesecond(Sprite s) {
      s2 = s;
      // The sprite is placed at the column's spawn point before it is attached; the same happens
      // in columns 3 to 8.
      s2.setPosition(90, 470);
      scene.attachChild(s2);

    }

    @Override
    public void run() {

      checkEnd();

      while ((s2.getY() > (float) 10) && (current<end) && (System.currentTimeMillis()<end)) {
        try {
          if ((s2.getY() > (float) 15) && s2.isVisible()) {
          } else {

            // Same escape rule as column 1: only a visible balloon of an allowed colour costs a
            // life.
            if (s2.isVisible()) {
              if ((random_num2 != level_color_num) && (random_num2 != 5)) {
                synchronized (BalloonAndEngine_Level_Brown_Purple.this) {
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
            Sprite newsprite = random_sprite2();
            s2 = newsprite;
            swapBalloon(oldsprite, s2);
            s2.setPosition(90, 470);
          }

          // At 15 ms per pixel, about 66.7 pixels per second, a full 455-pixel climb takes about
          // 6.8 s.
          Thread.sleep(15);
          handler.sendMessage(handler.obtainMessage());
        } catch (final Exception err) {
          Log.d("Error=============>", err.toString());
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
   * Column 3 at x 180 follows the movefirst cycle with a 23 ms step.
   */
  public class movethird implements Runnable {
    Sprite s3;

    public movethird(Sprite s) {
      s3 = s;
      s3.setPosition(180, 470);
      scene.attachChild(s3);

    }

    @Override
    public void run() {

      checkEnd();

      while ((s3.getY() > (float) 10) && (current<end) && (System.currentTimeMillis()<end)) {

        try {

          if ((s3.getY() > (float) 15) && s3.isVisible()) {
          } else {

            if (s3.isVisible()) {
              if ((random_num3 != level_color_num) && (random_num3 != 5)) {
                synchronized (BalloonAndEngine_Level_Brown_Purple.this) {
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
            Sprite newsprite = random_sprite3();
            s3 = newsprite;
            swapBalloon(oldsprite, s3);
            s3.setPosition(180, 470);
          }

          // 23 ms per pixel is about 43.5 pixels per second, so a climb takes about 10.5 s.
          Thread.sleep(23);
          handler.sendMessage(handler.obtainMessage());
        } catch (final Exception err) {
          Log.d("Error=============>", err.toString());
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
   * Column 4 at x 270 follows the movefirst cycle with a 16 ms step.
   */
  public class movefourth implements Runnable {
    Sprite s4;

    public movefourth(Sprite s) {
      s4 = s;
      s4.setPosition(270, 470);
      scene.attachChild(s4);

    }

    @Override
    public void run() {

      checkEnd();

      while ((s4.getY() > (float) 10) && (current < end) && (System.currentTimeMillis()<end)) {

        try {

          if ((s4.getY() > (float) 15) && s4.isVisible()) {
          } else {

            if (s4.isVisible()) {
              if ((random_num4 != level_color_num) && (random_num4 != 5)) {
                synchronized (BalloonAndEngine_Level_Brown_Purple.this) {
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
            Sprite newsprite = random_sprite4();
            s4 = newsprite;
            swapBalloon(oldsprite, s4);
            s4.setPosition(270, 470);
          }

          // 16 ms per pixel is 62.5 pixels per second, so a climb takes about 7.3 s.
          Thread.sleep(16);
          handler.sendMessage(handler.obtainMessage());
        } catch (final Exception err) {
          Log.d("Error=============>", err.toString());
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
   * Column 5 at x 360 follows the movefirst cycle with a 17 ms step.
   */
  public class movefifth implements Runnable {
    Sprite s5;

    public movefifth(Sprite s) {
      s5 = s;
      s5.setPosition(360, 470);
      scene.attachChild(s5);

    }

    @Override
    public void run() {

      checkEnd();

      while ((s5.getY() > (float) 10) && (current < end) && (System.currentTimeMillis()<end)) {

        try {

          if ((s5.getY() > (float) 15) && s5.isVisible()) {
          } else {

            if (s5.isVisible()) {
              if ((random_num5 != level_color_num) && (random_num5 != 5)) {
                synchronized (BalloonAndEngine_Level_Brown_Purple.this) {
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
            Sprite newsprite = random_sprite5();
            s5 = newsprite;
            swapBalloon(oldsprite, s5);
            s5.setPosition(360, 470);
          }

          // 17 ms per pixel is about 58.8 pixels per second, so a climb takes about 7.7 s.
          Thread.sleep(17);
          handler.sendMessage(handler.obtainMessage());
        } catch (final Exception err) {
          Log.d("Error=============>", err.toString());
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
   * Column 6 at x 450 follows the movefirst cycle with a 24 ms step.
   */
  public class movesixth implements Runnable {
    Sprite s6;

    public movesixth(Sprite s) {
      s6 = s;
      s6.setPosition(450, 470);
      scene.attachChild(s6);

    }

    @Override
    public void run() {

      checkEnd();

      while ((s6.getY() > (float) 10) && (current < end) && (System.currentTimeMillis()<end)) {

        try {

          if ((s6.getY() > (float) 15) && s6.isVisible()) {
          } else {

            if (s6.isVisible()) {
              if ((random_num6 != level_color_num) && (random_num6 != 5)) {
                synchronized (BalloonAndEngine_Level_Brown_Purple.this) {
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
            Sprite newsprite = random_sprite6();
            s6 = newsprite;
            swapBalloon(oldsprite, s6);
            s6.setPosition(450, 470);
          }

          // 24 ms per pixel is about 41.7 pixels per second, so a climb takes about 10.9 s.
          Thread.sleep(24);
          handler.sendMessage(handler.obtainMessage());
        } catch (final Exception err) {
          Log.d("Error=============>", err.toString());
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
   * Column 7 at x 540 follows the movefirst cycle with a 24 ms step.
   */
  public class moveseventh implements Runnable {
    Sprite s7;

    public moveseventh(Sprite s) {
      s7 = s;
      s7.setPosition(540, 470);
      scene.attachChild(s7);

    }

    @Override
    public void run() {

      checkEnd();

      while ((s7.getY() > (float) 10) && (current < end) && (System.currentTimeMillis()<end)) {

        try {

          if ((s7.getY() > (float) 15) && s7.isVisible()) {
          } else {

            if (s7.isVisible()) {
              if ((random_num7 != level_color_num) && (random_num7 != 5)) {
                synchronized (BalloonAndEngine_Level_Brown_Purple.this) {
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
            Sprite newsprite = random_sprite7();
            s7 = newsprite;
            swapBalloon(oldsprite, s7);
            // The new sprite is placed at column 7's spawn point, x 540 and y 470.
            s7.setPosition(540, 470);
          }

          // Same pace as column 6: about 10.9 s per climb.
          Thread.sleep(24);
          handler.sendMessage(handler.obtainMessage());
        } catch (final Exception err) {
          Log.d("Error=============>", err.toString());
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
   * Column 8 at x 630 follows the movefirst cycle with a 23 ms step; a 64-pixel balloon here spans
   * x 630..694.
   */
  public class moveeightth implements Runnable {
    Sprite s8;

    public moveeightth(Sprite s) {
      s8 = s;
      s8.setPosition(630, 470);
      scene.attachChild(s8);

    }

    @Override
    public void run() {

      checkEnd();

      while ((s8.getY() > (float) 10) && (current<end) && (System.currentTimeMillis()<end)) {

        try {

          if ((s8.getY() > (float) 15) && s8.isVisible()) {
          } else {

            if (s8.isVisible()) {
              if ((random_num8 != level_color_num) && (random_num8 != 5)) {
                synchronized (BalloonAndEngine_Level_Brown_Purple.this) {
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
            Sprite newsprite = random_sprite8();
            s8 = newsprite;
            swapBalloon(oldsprite, s8);
            s8.setPosition(630, 470);
          }

          // Same pace as column 3: about 10.5 s per climb.
          Thread.sleep(23);
          handler.sendMessage(handler.obtainMessage());

        } catch (final Exception err) {
          Log.d("Error=============>", err.toString());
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
   * Detaches the old balloon and attaches the new one on the update thread, which owns the
   * scene's child list. Detach runs first, so both may be the same sprite.
   */
  private void swapBalloon(final Sprite oldSprite, final Sprite newSprite) {
    // The runnable is queued and run later on the engine's update thread, so the old sprite stays
    // visible on screen until then.
    mEngine.runOnUpdateThread(new Runnable() {
      public void run() {
        scene.detachChild(oldSprite);
        scene.attachChild(newSprite);
      }
    });
  }

  /**
   * Each threshold uses equality, so it acts once as lifecount passes it, and counts above 3 do
   * nothing more. Every call shown here comes from inside a block synchronized on the activity.
   */
  public void checklife() {

    if (lifecount==1) {
      sprite_heart3.setVisible(false);
      // The first two lost lives each hide one heart and play the loss sound.
      mLooserSound.play();
    } 
    
    if (lifecount==2) {
      sprite_heart2.setVisible(false);
      mLooserSound.play();
    } 
    
    if (lifecount==3){

      // The third life runs the same end sequence as checkEnd. Setting current to end stops the
      // movers and makes any later checkEnd call do nothing, so the sequence runs once.
      showInterstitial();
      sprite_heart.setVisible(false);
      current = end;
      // isPlaying is checked first because in silent and vibrate modes the music was never
      // started.
      if (mMusic.isPlaying()) {
        mMusic.stop();
      }
      mStopSound.play();
      // hide every balloon and offer the score button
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
      // The button is shown last, after every balloon is hidden, so the only target left to tap is
      // the way to the score screen.
      scorebutton.setVisible(true);
    }

  }

  /**
   * Synchronized on the activity, like the life updates, so the timer ending and a third life
   * cannot both run the end sequence. It is called before every mover loop and after every
   * one-pixel move.
   */
  public synchronized void checkEnd() {
    // Fires on the first call after the clock passes end while the flag is still open; for example
    // with end at 1,120,000, a call at 1,120,001 ends the round. Setting current to end makes
    // every later call a no-op.
    if ((System.currentTimeMillis() > end) && (current < end)) {
      current = end;
      showInterstitial();
      if (mMusic.isPlaying()) {
        mMusic.stop();
      }
      mStopSound.play();
      // hide every balloon and offer the score button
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
   * Back ends the round the same way as a loss, by offering the ad, stopping the movers and
   * stopping the music, and then closes the activity without opening the score screen.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {

      showInterstitial();
      current = end;
      if (mMusic.isPlaying()) {
        mMusic.stop();
      }
      finish();

    }
    // Only Back is reported as handled; other keys go on to the default handling.
    return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);

  }


  /**
   * Tag for the ad-related debug messages.
   */
  private static final String LOG_TAG = "InterstitialSample";
  /**
   * Builds a request that marks emulators and one listed device as test devices, then starts an
   * asynchronous load; the result only reaches the listener's log calls.
   */
  public void loadInterstitial() {

    // Create ad request.
    AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)  // All emulators
    .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
    .build();

    // Begin loading your interstitial.
    interstitialAd.loadAd(adRequest);
    
  }

  
    /**
     * Posts to the UI thread because its callers include worker threads and Handler messages. The
     * ad is shown only if it has finished loading; otherwise the call just logs.
     */
    public void showInterstitial() {
    runOnUiThread(new Runnable() {
        public void run() {
            // Show the ad if it's ready.
            if (interstitialAd.isLoaded()) {
              interstitialAd.show();
            } else {
              Log.d(LOG_TAG, "Interstitial ad was not ready to be shown.");
            }
        }
    });
  }
  /**
   * Maps the four known ad error codes to short labels for the failure log line.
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
