/*
 * Runs one timed balloon-popping round in AndEngine: eight columns of coloured balloons rise from
 * the bottom of a 720 by 480 landscape scene, and the player taps every balloon except blue and
 * brown ones. The engine activity calls onLoadEngine, onLoadResources and onLoadScene in that
 * order, and the scene step starts one mover thread per column. Each mover paces a Handler that
 * lifts the column's current sprite one pixel per message, and it swaps in a random colour when
 * the balloon is popped or reaches the top. The touch listener, the movers and checklife share
 * shootcount, lifecount and the current/end pair, and changes to lifecount are made while holding
 * the activity's monitor. The round ends after 120 s, on the third lost life or on back; setting
 * current to end stops every mover loop, and after a time-out or a third lost life a score button
 * appears that hands shootcount to showscore.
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
 * As a BaseGameActivity it gets engine setup, resource loading and scene building from the three
 * onLoad callbacks. The mover classes are inner classes so they can reach scene, the sprite
 * arrays, the random_num fields and the shared counters of this activity directly.
 */
public class BalloonAndEngine_Level_Blue_Brown  extends BaseGameActivity {

      // ===========================================================
      // Variables
      // ===========================================================
      private static final int CAMERA_WIDTH = 720;
      /**
       * Every hard-coded position below is in this 720 by 480 space. Columns sit between x 10 and
       * 630, balloons start at y 470, ten pixels above the bottom edge, and the hearts at x 688
       * end flush with the right edge because 688 + 32 = 720.
       */
      private static final int CAMERA_HEIGHT = 480;
      /**
       * Ad unit that the interstitial is requested for; it is passed to setAdUnitId in
       * onLoadResources before the first load.
       */
      private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
      /**
       * Tag used only by the ad listener callbacks and by showInterstitial's not-ready message.
       */
      private static final String LOG_TAG = "InterstitialSample";
      private Camera mCamera;
      /**
       * Built in onLoadScene. The mover constructors attach sprites to it, so no mover may be
       * created before this field is set.
       */
      private Scene scene;
      /**
       * Array index of the level's forbidden colour in every column array; index 1 is the blue
       * sprite. Index 2, the brown sprite, is forbidden too, through the literal 2 in every touch
       * and escape check.
       */
      private int level_color_num=1;
      /**
       * Used only in the start Toast that names the forbidden colours.
       */
      private String level_color_name = "Blue";
      private Texture mFontTexture;
      private Font mFont;
      /**
       * Explosion plays on each good pop, Looser on the first and second lost life, and Stop once
       * when the round ends. Which asset each one holds depends on the ringer mode read in
       * onLoadResources.
       */
      private Sound mExplosionSound,mLooserSound,mStopSound;
      /**
       * Background music; it only plays in normal ringer mode. Each end-of-round path stops it
       * only if isPlaying reports true.
       */
      private Music mMusic;
      public TextureRegion textureRegion_background;
      /**
       * One region per colour, each cut from its own 64 by 64 atlas. The column arrays hold them
       * in the fixed order acqua 0, blue 1, brown 2, green 3, pink 4, purple 5, red 6, yellow 7,
       * and the forbidden checks depend on that order.
       */
      public TextureRegion textureRegion_baloon_red,textureRegion_baloon_blue,textureRegion_baloon_acqua,textureRegion_baloon_brown,textureRegion_baloon_green, 
                           textureRegion_baloon_purple,textureRegion_baloon_yellow,textureRegion_baloon_pink;
      private Sprite sprite_background;
      /**
       * Life hearts are hidden from the bottom up: heart3 on the first lost life, heart2 on the
       * second and heart on the third.
       */
      private Sprite sprite_heart,sprite_heart2,sprite_heart3;
      public TextureRegion textureRegion_heart;
      /**
       * Hidden until the round ends by time-out or a third lost life; the touch handler reacts to
       * it only while it is visible.
       */
      private Sprite scorebutton;
      public TextureRegion scorebuttonTextureRegion;  
      
      /**
       * Atlases back the regions above. The touch hit box reads the red atlas width for every
       * colour, which works because all eight are 64 wide.
       */
      private BitmapTextureAtlas texture_background,texture_baloon_red,texture_baloon_blue,texture_baloon_acqua,texture_baloon_brown,texture_baloon_green,
                                  texture_baloon_purple,texture_baloon_yellow,texture_baloon_pink;
      private BitmapTextureAtlas texture_heart;
      private BitmapTextureAtlas scorebuttonTexture;
      
      // colour index of the balloon currently rising in each column
      int random_num1=0;
      /**
       * The starting values 0, 1, 2, 0, 2, 2, 1, 0 match the sprites handed to the eight movers in
       * onLoadScene, so the first top-of-screen check judges each column's first balloon by its
       * real colour.
       */
      int random_num2=1;
      int random_num3=2;
      int random_num4=0;
      int random_num5=2;
      int random_num6=2;
      int random_num7=1;
      int random_num8=0;
      
      // lives lost; the game stops at 3
      int lifecount=0;
      // variable for shootcount
      int shootcount=0;
      int x,y;
      // logic for time setting in game
      long start = System.currentTimeMillis();  
      /**
       * Acts as the stop flag. Mover loops and checkEnd compare it with end, and checklife,
       * checkEnd, onKeyDown and onDestroy set it to end to stop every column. Its starting value
       * only needs to be below end.
       */
      long current = System.currentTimeMillis();
      /**
       * Fixed when the activity object is built, not when the scene appears, so resource loading
       * counts against the 120 s. For example, start 1,000,000 gives end 1,120,000.
       */
      long end = start + 120000; // 120 seconds * 1000 ms/sec
     
      /**
       * Created and first loaded in onLoadResources; showInterstitial only shows it once isLoaded
       * reports true.
       */
      private InterstitialAd interstitialAd;
      // ===========================================================
      // Create array of sprite
      // ===========================================================
       private Sprite[] sprite_baloon =new Sprite[8];
       /**
        * Each column has eight sprites, one per colour, all built at the column's x and at y 470.
        * The mover attaches only the column's current sprite; the others wait in the array until a
        * random_sprite call picks them.
        */
       private Sprite[] sprite_baloon2 =new Sprite[8];
       private Sprite[] sprite_baloon3 =new Sprite[8];
       private Sprite[] sprite_baloon4 =new Sprite[8];
       private Sprite[] sprite_baloon5 =new Sprite[8];
       private Sprite[] sprite_baloon6 =new Sprite[8];
       private Sprite[] sprite_baloon7 =new Sprite[8];
       private Sprite[] sprite_baloon8 =new Sprite[8];
       
      // ===========================================================
      // Start Program
      // ===========================================================
      public Engine onLoadEngine() {
                 
                  // Camera at the origin covering the full 720 by 480 space, so scene coordinates
                  // equal camera coordinates.
                  mCamera = new Camera(0, 0,CAMERA_WIDTH,CAMERA_HEIGHT);
                  // Fullscreen landscape; RatioResolutionPolicy scales the 720 by 480 view to fit
                  // the screen while keeping its 3:2 ratio. Music and sound are switched on here
                  // because onLoadResources creates Sound and Music objects from the engine's
                  // managers.
                  return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH,CAMERA_HEIGHT), mCamera).setNeedsMusic(true).setNeedsSound(true));
      }
      // ===========================================================
      // Load all resources (Images, textures, Sounds, etc)
      // ===========================================================
      public void onLoadResources() {
          
    	   // The ad is created and its first load requested while resources load, so it has the
    	   // whole round to arrive before showInterstitial needs it.
    	   interstitialAd = new InterstitialAd(this);
          interstitialAd.setAdUnitId(AD_UNIT_ID);
          
          // Load the interstitial ad.
          loadInterstitial();

          // Set the AdListener.
          interstitialAd.setAdListener(new AdListener() {
              @Override
              public void onAdLoaded() {
                  Log.d(LOG_TAG, "onAdLoaded");
              }

              @Override
              public void onAdFailedToLoad(int errorCode) {
                  // getErrorReason turns the numeric code into text; a code it does not list
                  // leaves the brackets empty.
                  String message = String.format("onAdFailedToLoad (%s)",
                          getErrorReason(errorCode));
                  Log.d(LOG_TAG, message);
              }
          });
          
                  // Image assets below are read relative to gfx/, and sound assets relative to
                  // mfx/.
                  BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
                  // load sound assets from this folder
                   SoundFactory.setAssetBasePath("mfx/");
                  // The ringer mode picks the audio set once, at load time. Silent and vibrate
                  // load maun.mp3 for every sound and leave the music neither playing nor looping,
                  // while normal mode loads separate effects and starts looping background music
                  // at once. A later change of ringer mode has no effect on this round.
                  AudioManager am=(AudioManager)getSystemService(AUDIO_SERVICE);
                  switch(am.getRingerMode()){
                      case AudioManager.RINGER_MODE_SILENT:
                          Log.i("MyApp","Silent mode");
                          // Sound file for silent mode
                          try {
                              // All three effects share one asset here, and mMusic is created but
                              // never started, so the isPlaying checks at the end of the round
                              // find it stopped.
                              mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
                              mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
                              mStopSound=SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
                              MusicFactory.setAssetBasePath("mfx/");
                              mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "maun.mp3");
                              mMusic.setLooping(false);
                              } catch (IOException e) {
                                  Log.d("Eroor IO", "e" + e);
                              }

                          break;
                      case AudioManager.RINGER_MODE_VIBRATE:
                          Log.i("MyApp","Vibrate mode");
                          // Sound file for vibrate mode
                          try {
                              mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
                              mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
                              mStopSound=SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
                              MusicFactory.setAssetBasePath("mfx/");
                              mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "maun.mp3");
                              mMusic.setLooping(false);
                              } catch (IOException e) {
                                  Log.d("Eroor IO", "e" + e);
                              }
                          break;
                      case AudioManager.RINGER_MODE_NORMAL:
                          Log.i("MyApp","Normal mode");
                          // Sound file for normal mode
                          try {
                              // Normal mode gives each event its own sound: slap for a good pop,
                              // looser for a lost life and shipbell when the round ends.
                              mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "slap_2.mp3");
                              mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "looser.mp3");
                              mStopSound=SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "shipbell.mp3");
                              MusicFactory.setAssetBasePath("mfx/");
                              mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "inside_scene_1.mp3");
                              mMusic.setLooping(true);
                              // Music starts during resource loading, before the scene is on
                              // screen, and loops until an end-of-round path stops it.
                              mMusic.play();
                              } catch (IOException e) {
                                  Log.d("Eroor IO", "e" + e);
                              }
                          break;
                  }
                      
                  // Load the background texture:
                   texture_background = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                   textureRegion_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_background,this, "baloon_background.png", 0, 0);
                   mEngine.getTextureManager().loadTexture(texture_background);
                  // Load balloon1 texture:
                   texture_baloon_acqua = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                   textureRegion_baloon_acqua = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_acqua,this, "baloon_acqua.png", 0, 0);
                   mEngine.getTextureManager().loadTexture(texture_baloon_acqua);
                  // Load balloon2 texture:
                   texture_baloon_blue = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                   textureRegion_baloon_blue = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_blue, this, "baloon_blue.png", 0, 0);
                   mEngine.getTextureManager().loadTexture(texture_baloon_blue);
                  // Load balloon3 texture:
                   texture_baloon_brown = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                   textureRegion_baloon_brown = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_brown, this, "baloon_brown.png", 0, 0);
                   mEngine.getTextureManager().loadTexture(texture_baloon_brown);
                  // Load balloon4 texture:
                   texture_baloon_green = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                   textureRegion_baloon_green = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_green, this, "baloon_green.png", 0, 0);
                   mEngine.getTextureManager().loadTexture(texture_baloon_green);
                  // Load balloon5 texture:
                   texture_baloon_pink = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                   textureRegion_baloon_pink = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_pink, this, "baloon_pink.png", 0, 0);
                   mEngine.getTextureManager().loadTexture(texture_baloon_pink);
                  // Load balloon6 texture:
                   texture_baloon_purple = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                   textureRegion_baloon_purple = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_purple, this, "baloon_purple.png", 0, 0);
                   mEngine.getTextureManager().loadTexture(texture_baloon_purple);
                  // Load balloon7 texture:
                   texture_baloon_red = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                   textureRegion_baloon_red = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_red, this, "baloon_red.png", 0, 0);
                   mEngine.getTextureManager().loadTexture(texture_baloon_red);
                  // Load balloon8 texture:
                   texture_baloon_yellow = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
                   textureRegion_baloon_yellow = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_yellow, this, "baloon_yellow.png", 0, 0);
                   mEngine.getTextureManager().loadTexture(texture_baloon_yellow);
                  // Load the Heart texture for Life count:
                   texture_heart = new BitmapTextureAtlas(32, 32, TextureOptions.BILINEAR);
                   textureRegion_heart = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_heart, this, "small_heart.png", 0, 0);
                   mEngine.getTextureManager().loadTexture(texture_heart);
           // load the font for score
              mFontTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
              mFont = new Font(mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, true, Color.WHITE);
              mEngine.getTextureManager().loadTexture(mFontTexture);
              mEngine.getFontManager().loadFont(mFont);
           // Load the Score Button texture:
              scorebuttonTexture = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
              scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(scorebuttonTexture, this, "score_button.png", 0, 0);
              mEngine.getTextureManager().loadTexture(scorebuttonTexture);
      }
      // ===========================================================
      // Load the Scene
      // ===========================================================
      public Scene onLoadScene() {
    	  // With the fields as set, this reads "Don't Touch Blue + Brown Balloons", naming the
    	  // level colour and brown, the two indices every check treats as forbidden.
    	  Toast.makeText(getApplicationContext(), "Don't Touch "+level_color_name+" + Brown Balloons", Toast.LENGTH_LONG).show();
              // Registers a frame-rate logger on the engine; it only writes to the log and does
              // not affect play.
              mEngine.registerUpdateHandler(new FPSLogger());
              scene = new Scene();
              // set background  
              sprite_background=new Sprite(0,0,textureRegion_background);
              scene.attachChild(sprite_background);
              // for the Life count show
              sprite_heart = new Sprite(688,50,textureRegion_heart);
              scene.attachChild(sprite_heart); 
              sprite_heart2 = new Sprite(688,90,textureRegion_heart);
              scene.attachChild(sprite_heart2);
              sprite_heart3 = new Sprite(688,130,textureRegion_heart);
              scene.attachChild(sprite_heart3);
              // for the Score Sprite
              scorebutton = new Sprite(350,220, scorebuttonTextureRegion);
              scene.attachChild(scorebutton);
              scorebutton.setVisible(false);
              
              
              final float widthScore = (float)600;
              final float heightScore = (float)10;
              // Text at (600, 10) near the top right. Its capacity is the length of "SCORE :
              // XXXXX", 13 characters, so scores of up to five digits fit after the 8-character
              // prefix.
              final ChangeableText fpsText = new ChangeableText(widthScore, heightScore, mFont, "SCORE : ", "SCORE : XXXXX".length());
              scene.attachChild(fpsText);
              
              //==============================================================================================
              //    for the setting of sprite on the scene start
              //      first 8 indicate the first column of the sprite               
              //     all sprite is there in the sprite array             
             //============================================================================     
             sprite_baloon[0] =new Sprite(10,470,textureRegion_baloon_acqua);
             sprite_baloon[1] =new Sprite(10,470, textureRegion_baloon_blue);
             sprite_baloon[2] =new Sprite(10,470, textureRegion_baloon_brown);
             sprite_baloon[3] =new Sprite(10,470, textureRegion_baloon_green);
             sprite_baloon[4] =new Sprite(10,470, textureRegion_baloon_pink);
             sprite_baloon[5] =new Sprite(10,470, textureRegion_baloon_purple);
             sprite_baloon[6] =new Sprite(10,470, textureRegion_baloon_red);
             sprite_baloon[7] =new Sprite(10,470, textureRegion_baloon_yellow);
             
             //==============================================================================================                     
             // 2nd column
             //==============================================================================================
              sprite_baloon2[0] =new Sprite(90,470,textureRegion_baloon_acqua);
              sprite_baloon2[1] =new Sprite(90,470, textureRegion_baloon_blue);
              sprite_baloon2[2] =new Sprite(90,470, textureRegion_baloon_brown);
              sprite_baloon2[3] =new Sprite(90,470, textureRegion_baloon_green);
              sprite_baloon2[4] =new Sprite(90,470, textureRegion_baloon_pink);
              sprite_baloon2[5] =new Sprite(90,470, textureRegion_baloon_purple);
              sprite_baloon2[6] =new Sprite(90,470, textureRegion_baloon_red);
              sprite_baloon2[7] =new Sprite(90,470, textureRegion_baloon_yellow);
              
              sprite_baloon3[0] =new Sprite(180,470,textureRegion_baloon_acqua);
              sprite_baloon3[1] =new Sprite(180,470, textureRegion_baloon_blue);
              sprite_baloon3[2] =new Sprite(180,470, textureRegion_baloon_brown);
              sprite_baloon3[3] =new Sprite(180,470, textureRegion_baloon_green);
              sprite_baloon3[4] =new Sprite(180,470, textureRegion_baloon_pink);
              sprite_baloon3[5] =new Sprite(180,470, textureRegion_baloon_purple);
              sprite_baloon3[6] =new Sprite(180,470, textureRegion_baloon_red);
              sprite_baloon3[7] =new Sprite(180,470, textureRegion_baloon_yellow);
              
              sprite_baloon4[0] =new Sprite(270,470,textureRegion_baloon_acqua);
              sprite_baloon4[1] =new Sprite(270,470, textureRegion_baloon_blue);
              sprite_baloon4[2] =new Sprite(270,470, textureRegion_baloon_brown);
              sprite_baloon4[3] =new Sprite(270,470, textureRegion_baloon_green);
              sprite_baloon4[4] =new Sprite(270,470, textureRegion_baloon_pink);
              sprite_baloon4[5] =new Sprite(270,470, textureRegion_baloon_purple);
              sprite_baloon4[6] =new Sprite(270,470, textureRegion_baloon_red);
              sprite_baloon4[7] =new Sprite(270,470, textureRegion_baloon_yellow);
              
              sprite_baloon5[0] =new Sprite(360,470,textureRegion_baloon_acqua);
              sprite_baloon5[1] =new Sprite(360,470, textureRegion_baloon_blue);
              sprite_baloon5[2] =new Sprite(360,470, textureRegion_baloon_brown);
              sprite_baloon5[3] =new Sprite(360,470, textureRegion_baloon_green);
              sprite_baloon5[4] =new Sprite(360,470, textureRegion_baloon_pink);
              sprite_baloon5[5] =new Sprite(360,470, textureRegion_baloon_purple);
              sprite_baloon5[6] =new Sprite(360,470, textureRegion_baloon_red);
              sprite_baloon5[7] =new Sprite(360,470, textureRegion_baloon_yellow);
              
              sprite_baloon6[0] =new Sprite(450,470,textureRegion_baloon_acqua);
              sprite_baloon6[1] =new Sprite(450,470, textureRegion_baloon_blue);
              sprite_baloon6[2] =new Sprite(450,470, textureRegion_baloon_brown);
              sprite_baloon6[3] =new Sprite(450,470, textureRegion_baloon_green);
              sprite_baloon6[4] =new Sprite(450,470, textureRegion_baloon_pink);
              sprite_baloon6[5] =new Sprite(450,470, textureRegion_baloon_purple);
              sprite_baloon6[6] =new Sprite(450,470, textureRegion_baloon_red);
              sprite_baloon6[7] =new Sprite(450,470, textureRegion_baloon_yellow);
              
              sprite_baloon7[0] =new Sprite(540,470,textureRegion_baloon_acqua);
              sprite_baloon7[1] =new Sprite(540,470, textureRegion_baloon_blue);
              sprite_baloon7[2] =new Sprite(540,470, textureRegion_baloon_brown);
              sprite_baloon7[3] =new Sprite(540,470, textureRegion_baloon_green);
              sprite_baloon7[4] =new Sprite(540,470, textureRegion_baloon_pink);
              sprite_baloon7[5] =new Sprite(540,470, textureRegion_baloon_purple);
              sprite_baloon7[6] =new Sprite(540,470, textureRegion_baloon_red);
              sprite_baloon7[7] =new Sprite(540,470, textureRegion_baloon_yellow);              
              
              sprite_baloon8[0] =new Sprite(630,470,textureRegion_baloon_acqua);
              sprite_baloon8[1] =new Sprite(630,470, textureRegion_baloon_blue);
              sprite_baloon8[2] =new Sprite(630,470, textureRegion_baloon_brown);
              sprite_baloon8[3] =new Sprite(630,470, textureRegion_baloon_green);
              sprite_baloon8[4] =new Sprite(630,470, textureRegion_baloon_pink);
              sprite_baloon8[5] =new Sprite(630,470, textureRegion_baloon_purple);
              sprite_baloon8[6] =new Sprite(630,470, textureRegion_baloon_red);
              sprite_baloon8[7] =new Sprite(630,470, textureRegion_baloon_yellow);
              
              //==============================================================================================
              //    start one mover thread per column
              //==============================================================================================
              new Thread(new BalloonAndEngine_Level_Blue_Brown.movefirst(sprite_baloon[0])).start();
              // Mover constructors run on this thread, so each mover's Handler is bound to this
              // thread's Looper and every one-pixel move is handled here, not on the mover
              // threads.
              new Thread(new BalloonAndEngine_Level_Blue_Brown.movesecond(sprite_baloon2[1])).start();
              new Thread(new BalloonAndEngine_Level_Blue_Brown.movethird(sprite_baloon3[2])).start();
              new Thread(new BalloonAndEngine_Level_Blue_Brown.movefourth(sprite_baloon4[0])).start();
              new Thread(new BalloonAndEngine_Level_Blue_Brown.movefifth(sprite_baloon5[2])).start();
              new Thread(new BalloonAndEngine_Level_Blue_Brown.movesixth(sprite_baloon6[2])).start();
              new Thread(new BalloonAndEngine_Level_Blue_Brown.moveseventh(sprite_baloon7[1])).start();
              new Thread(new BalloonAndEngine_Level_Blue_Brown.moveeightth(sprite_baloon8[0])).start();
           // Touch of Ballooon     
          scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener(){
                  // Touches may hit only balloons that are in the scene and visible. After the
                  // balloon pass, the score button is tested too.
                  public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent touch) {
                        // it check the position of balloon and check the it is on which position
                          if (touch.getAction() == TouchEvent.ACTION_DOWN) {
                                  // Same monitor the mover threads take before changing lifecount,
                                  // so a touch and an escaping balloon never run lifecount++ and
                                  // checklife at the same time.
                                  synchronized (BalloonAndEngine_Level_Blue_Brown.this) {
                                  // Each of the eight column loops scans all eight colours. The
                                  // parent check skips sprites not currently in the scene, and the
                                  // visibility check skips balloons already popped or hidden at
                                  // game end.
                                  for (int i=0; i <8;i++)
                                     {
                                        if (sprite_baloon[i].isVisible() && sprite_baloon[i].getParent() != null)
                                        {
                                        	// The hit box is 59 by 59 pixels from the sprite's
                                        	// top-left corner, 64 minus 5 in both directions. For
                                        	// example, a sprite at (10, 300) is hit by a touch at
                                        	// x 10 to 69 and y 300 to 359.
                                        	if ((touch.getY()<= (sprite_baloon[i].getY()+texture_baloon_red.getWidth()-5)) && (touch.getY() >= sprite_baloon[i].getY()) &&
                                        		  (touch.getX()<= (sprite_baloon[i].getX()+texture_baloon_red.getWidth()-5)) && (touch.getX() >= sprite_baloon[i].getX()))
                                        	     {
                                              	
                                        		        // Any index other than level_color_num (1, blue) and
                                        		        // 2 (brown) is a good balloon: one point and the pop
                                        		        // sound.
                                        		        if (i !=level_color_num && i!=2)
                                        		          {
                                        		        	 shootcount++;
                                        		        	 mExplosionSound.play();
                                        		          }else{
                                        			         // A forbidden pop costs 10 points, with a floor of
                                        			         // 0: 14 becomes 4, 10 becomes 0 through the else
                                        			         // branch and 7 becomes 0. It also costs a life, and
                                        			         // checklife may end the round.
                                        			         if (shootcount > 10)
                                        			        	 shootcount=shootcount-10;
                                                               else 
                                                              	 shootcount=0;
                                        		              lifecount++;
                                        		              Log.d("Life Count =====>", " = "+lifecount);
                                        		              checklife();
                                        		           }
                                        		        // The score text is refreshed after a penalty too,
                                        		        // and the sprite is hidden either way. On its next
                                        		        // cycle the mover finds it invisible and swaps in a
                                        		        // new balloon without charging an escape life.
                                        		        fpsText.setText("SCORE : "+shootcount);
                                      		           sprite_baloon[i].setVisible(false);
                                        	        }
                                            }
                                       }
                                  // check the position of balloon and check the it is on which position
                              for (int i=0; i <8;i++)
                                     {
                                        // Column 2, hit at x 90 to 149 when its balloon is in
                                        // range, with the same scoring as column 1.
                                        if (sprite_baloon2[i].isVisible() && sprite_baloon2[i].getParent() != null)
                                        {
                                        	if ((touch.getY()<= (sprite_baloon2[i].getY()+texture_baloon_red.getWidth()-5)) && (touch.getY() >= sprite_baloon2[i].getY()) &&
                                        		  (touch.getX()<= (sprite_baloon2[i].getX()+texture_baloon_red.getWidth()-5)) && (touch.getX() >= sprite_baloon2[i].getX()))
                                        	     {
                                              	
                                        		        if (i !=level_color_num && i!=2)
                                        		          {
                                        		        	 shootcount++;
                                        		        	 mExplosionSound.play();
                                        		          }
                                        		        else{
                                        			         if (shootcount > 10)
                                        			        	 shootcount=shootcount-10;
                                                               else 
                                                            	   shootcount=0;
                                        		              lifecount++;
                                        		              Log.d("Life Count =====>", " = "+lifecount);
                                        		              checklife();
                                        		           }
                                                    fpsText.setText("SCORE : "+shootcount);
                                      		        sprite_baloon2[i].setVisible(false);
                                        	        }
                                           }
                                }
                              
                           // check the position of balloon and check the it is on which position
                              for (int i=0; i <8;i++)
                                     {
                                        // Column 3, spanning x 180 to 239, with the same scoring
                                        // rules.
                                        if (sprite_baloon3[i].isVisible() && sprite_baloon3[i].getParent() != null)
                                        {
                                        	if ((touch.getY()<= (sprite_baloon3[i].getY()+texture_baloon_red.getWidth()-5)) && (touch.getY() >= sprite_baloon3[i].getY()) &&
                                        		  (touch.getX()<= (sprite_baloon3[i].getX()+texture_baloon_red.getWidth()-5)) && (touch.getX() >= sprite_baloon3[i].getX()))
                                        	     {
                                              	
                                        		        if (i !=level_color_num && i!=2)
                                        		          {
                                        		        	 shootcount++;
                                        		        	 mExplosionSound.play();
                                        		          }
                                        		        else{
                                        			         if (shootcount > 10)
                                        			        	 shootcount=shootcount-10;
                                                              else 
                                                             	 shootcount=0;
                                        		              lifecount++;
                                        		              Log.d("Life Count =====>", " = "+lifecount);
                                        		              checklife();
                                        		           }
                                                   fpsText.setText("SCORE : "+shootcount);
                                      		       sprite_baloon3[i].setVisible(false);
                                        	        }
                                          }
                                }
                             
                          // check the position of balloon and check the it is on which position
                              for (int i=0; i <8;i++)
                                     {
                                        // Column 4, spanning x 270 to 329, with the same scoring
                                        // rules.
                                        if (sprite_baloon4[i].isVisible() && sprite_baloon4[i].getParent() != null)
                                        {
                                        	if ((touch.getY()<= (sprite_baloon4[i].getY()+texture_baloon_red.getWidth()-5)) && (touch.getY() >= sprite_baloon4[i].getY()) &&
                                        		  (touch.getX()<= (sprite_baloon4[i].getX()+texture_baloon_red.getWidth()-5)) && (touch.getX() >= sprite_baloon4[i].getX()))
                                        	     {
                                              	
                                        		        if (i !=level_color_num && i!=2)
                                        		          {
                                        		        	 shootcount++;
                                        		        	 mExplosionSound.play();
                                        		          }
                                        		        else{
                                        			         if (shootcount > 10)
                                        			        	 shootcount=shootcount-10;
                                                             else 
                                                            	 shootcount=0;
                                        		              lifecount++;
                                        		              Log.d("Life Count =====>", " = "+lifecount);
                                        		              checklife();
                                        		           }
                                                    fpsText.setText("SCORE : "+shootcount);
                                      		        sprite_baloon4[i].setVisible(false);
                                        	        }
                                          }
                                }
                              
                           // check the position of balloon and check the it is on which position
                              for (int i=0; i <8;i++)
                                     {
                                        // Column 5, spanning x 360 to 419, with the same scoring
                                        // rules.
                                        if (sprite_baloon5[i].isVisible() && sprite_baloon5[i].getParent() != null)
                                        {
                                        	if ((touch.getY()<= (sprite_baloon5[i].getY()+texture_baloon_red.getWidth()-5)) && (touch.getY() >= sprite_baloon5[i].getY()) &&
                                        		  (touch.getX()<= (sprite_baloon5[i].getX()+texture_baloon_red.getWidth()-5)) && (touch.getX() >= sprite_baloon5[i].getX()))
                                        	     {
                                              	
                                        		        if (i !=level_color_num && i!=2)
                                        		          {
                                        		        	 shootcount++;
                                        		        	 mExplosionSound.play();
                                        		          }
                                        		        else{
                                        			         if (shootcount > 10)
                                        			        	 shootcount=shootcount-10;
                                                             else 
                                                            	 shootcount=0;
                                        		              lifecount++;
                                        		              Log.d("Life Count =====>", " = "+lifecount);
                                        		              checklife();
                                        		           }
                                                   fpsText.setText("SCORE : "+shootcount);
                                      		       sprite_baloon5[i].setVisible(false);
                                        	        }
                                          }
                                }
                          // check the position of balloon and check the it is on which position
                              for (int i=0; i <8;i++)
                                     {
                                        // Column 6, spanning x 450 to 509, with the same scoring
                                        // rules.
                                        if (sprite_baloon6[i].isVisible() && sprite_baloon6[i].getParent() != null)
                                        {
                                        	if ((touch.getY()<= (sprite_baloon6[i].getY()+texture_baloon_red.getWidth()-5)) && (touch.getY() >= sprite_baloon6[i].getY()) &&
                                        		  (touch.getX()<= (sprite_baloon6[i].getX()+texture_baloon_red.getWidth()-5)) && (touch.getX() >= sprite_baloon6[i].getX()))
                                        	     {
                                              	
                                        		        if (i !=level_color_num && i!=2)
                                        		          {
                                        		        	 shootcount++;
                                        		        	 mExplosionSound.play();
                                        		          }
                                        		        else{
                                        			         if (shootcount > 10)
                                        			        	 shootcount=shootcount-10;
                                                             else 
                                                            	 shootcount=0;
                                        		              lifecount++;
                                        		              Log.d("Life Count =====>", " = "+lifecount);
                                        		              checklife();
                                        		           }
                                                     fpsText.setText("SCORE : "+shootcount);
                                      		         sprite_baloon6[i].setVisible(false);
                                        	        }
                                          }
                                }
                          // check the position of balloon and check the it is on which position
                              for (int i=0; i <8;i++)
                                     {
                                        // Column 7, spanning x 540 to 599 while its balloon sits
                                        // at that column's x, with the same scoring rules.
                                        if (sprite_baloon7[i].isVisible() && sprite_baloon7[i].getParent() != null)
                                        {
                                        	if ((touch.getY()<= (sprite_baloon7[i].getY()+texture_baloon_red.getWidth()-5)) && (touch.getY() >= sprite_baloon7[i].getY()) &&
                                        		  (touch.getX()<= (sprite_baloon7[i].getX()+texture_baloon_red.getWidth()-5)) && (touch.getX() >= sprite_baloon7[i].getX()))
                                        	     {
                                              	
                                        		        if (i !=level_color_num && i!=2)
                                        		          {
                                        		        	 shootcount++;
                                        		        	 mExplosionSound.play();
                                        		          }
                                        		        else{
                                        			         if (shootcount > 10)
                                        			        	 shootcount=shootcount-10;
                                                              else 
                                                             	 shootcount=0;
                                        		              lifecount++;
                                        		              Log.d("Life Count =====>", " = "+lifecount);
                                        		              checklife();
                                        		           }
                                                    fpsText.setText("SCORE : "+shootcount);
                                      		       sprite_baloon7[i].setVisible(false);
                                        	        }
                                          }
                                }
                          // check the position of balloon and check the it is on which position
                              for (int i=0; i <8;i++)
                                     {
                                        // Column 8, spanning x 630 to 689, with the same scoring
                                        // rules.
                                        if (sprite_baloon8[i].isVisible() && sprite_baloon8[i].getParent() != null)
                                        {
                                        	if ((touch.getY()<= (sprite_baloon8[i].getY()+texture_baloon_red.getWidth()-5)) && (touch.getY() >= sprite_baloon8[i].getY()) &&
                                        		  (touch.getX()<= (sprite_baloon8[i].getX()+texture_baloon_red.getWidth()-5)) && (touch.getX() >= sprite_baloon8[i].getX()))
                                        	     {
                                              	
                                        		        if (i !=level_color_num && i!=2)
                                        		          {
                                        		        	 shootcount++;
                                        		        	 mExplosionSound.play();
                                        		          }
                                        		        else{
                                        			         if (shootcount > 10)
                                        			        	 shootcount=shootcount-10;
                                                              else 
                                                             	 shootcount=0;
                                        		              lifecount++;
                                        		              Log.d("Life Count =====>", " = "+lifecount);
                                        		              checklife();
                                        		           }
                                                      fpsText.setText("SCORE : "+shootcount);
                                      		          sprite_baloon8[i].setVisible(false);
                                        	        }
                                           }
                                }
                              
                                 // position of the score button
                              if (scorebutton.isVisible())
                                  {
                                      // The hit area runs from x + 5 to x + 60 and from y to y +
                                      // 60. With the button at (350, 220), that is x 355 to 410
                                      // and y 220 to 280.
                                      float xplus=	scorebutton.getX()+60;
                                      float xminus=	scorebutton.getX()+5;
                                      float yplus=	scorebutton.getY()+60;
                                      float yminus=	scorebutton.getY();
                                  	if ((touch.getY()<= yplus) && (touch.getY() >= yminus) &&
                                  		          (touch.getX()<= xplus) && (touch.getX() >= xminus))
                                  	      {
                                  		      scorebutton.setVisible(false);
                                  		      // The score is handed over through showscore's
                                  		      // static finalcount, so it is set before the intent
                                  		      // starts that activity.
                                  		      showscore.finalcount=shootcount;
                                  		      Intent scoreIntent = new Intent(BalloonAndEngine_Level_Blue_Brown.this, showscore.class);
                                  		      startActivity(scoreIntent);
                                    	      // Finishing removes this round from the back stack,
                                    	      // so leaving the score screen does not return to a
                                    	      // finished scene.
                                    	      finish();
                                    	      return true;
                                  	       }
                                   	 }
                                           
                            // Reached for every finger-down, whether or not anything was hit.
                            return true;
                                  }
                          } else {
                          // Other touch actions are consumed without any effect.
                          return true;
                          }
                 }});
             return scene;
         }     
      // ===========================================================
      // create function for the generatiing thread
      // ==========================================================
         public class movefirst implements Runnable {
                      /**
                       * new Handler() binds to the Looper of the thread that builds this mover,
                       * the one running onLoadScene, so the move and checkEnd in handleMessage run
                       * there rather than on the mover thread.
                       */
                      Handler handler = new Handler() {
                                    @Override public void handleMessage(Message msg) {
                                    // s1 is read when the message is handled, so after a swap any
                                    // queued moves already lift the new balloon.
                                    movefirst.this.s1.setPosition( movefirst.this.s1.getX(), movefirst.this.s1.getY()-1);
                                          checkEnd();
                                    }};
                      /**
                       * The column's current sprite. run reassigns it on the mover thread, and
                       * handleMessage reads it on the Handler's thread.
                       */
                      Sprite s1;
                      public movefirst(Sprite sprite) {
                          // Column 1 sprites are already built at (10, 470), so, unlike the other
                          // movers, no setPosition is needed before attaching.
                          this.s1 = sprite;
                          scene.attachChild(s1);
                       }
                      public void run() {	
                          // Checked once before the loop, so a mover that starts after the 120 s
                          // are up hides everything and leaves at once, because checkEnd sets
                          // current to end.
                          checkEnd();
                              // Loops while the sprite is above y 10, current has not been set to
                              // end and the clock is still before end. Any of checklife, checkEnd,
                              // onKeyDown or onDestroy ends the loop by setting current.
                              while(s1.getY()>10 && current<end  && (System.currentTimeMillis() < end))
                                       {
                                        try {
                                            // swap in a new random balloon once this one reaches the top or was popped
                                            if (s1.getY()<= 15 || !s1.isVisible())
                                    		 { 
                                        	    // Logged on every respawn of this column, both after
                                        	    // a pop and after an escape.
                                        	    Log.d("THread is....", "Running.............");
                                        	  // A balloon still visible here reached the top
                                        	  // unpopped. Letting a good colour escape costs a
                                        	  // life, while a blue (1) or brown (2) escape costs
                                        	  // nothing; for example, random_num1 3, green,
                                        	  // escapes and lifecount goes up by one.
                                        	  if (s1.isVisible())
                                        	    {
                                        	       if (random_num1!=level_color_num && random_num1!=2)
                                        		         synchronized(BalloonAndEngine_Level_Blue_Brown.this)
                                        		         {
                                        		  	        lifecount++;
                                        		  	        Log.d("Life Count =====>", " = "+lifecount);
                                        		  	        checklife();
                                        		         }
                                        	}
                                           // If the round has just ended, for instance through the
                                           // life lost above, the loop stops before respawning, so
                                           // no new balloon appears after game over.
                                           if (current >= end) break;
                                      	
                                           // Order matters here. The old sprite is reset before
                                           // the new one is picked, and swapBalloon detaches it
                                           // before attaching the pick, so a pick that returns the
                                           // same sprite is attached again cleanly. The position
                                           // is set again after the swap, so each new balloon
                                           // always starts at the column's bottom.
                                           s1.setPosition(10,470);
                                     	   s1.clearEntityModifiers();
                                     	   s1.reset();
                                     	   final Sprite oldsprite=s1;
                                     	   final Sprite newsprite= random_sprite1();    
                                     	   s1=newsprite;
                                        swapBalloon(oldsprite, s1);
                                        s1.setPosition(10,470);
                                      }
                           // The sleep sets the column's speed: one pixel per pass, so a shorter
                           // sleep makes a faster column.
                           Thread.sleep(25);
                           // The move itself is posted to the Handler rather than done here, so
                           // the mover thread only paces the climb.
                           handler.sendMessage(handler.obtainMessage());
                           }catch (Exception e) {
                           Log.d("Error=============>", e.toString());
                          }
                        }
                }
           }

         /**
          * Same as movefirst for column 2 at x 90, but it sleeps only 15 ms, the fastest column:
          * the 455-pixel climb takes at least about 6.8 s.
          */
         public class movesecond implements Runnable {
                              Handler handler = new Handler() {
                                      public void handleMessage(Message msg) {
                                     	// Lifts s2 by one pixel each time the mover posts a
                                     	// message, then checks the clock.
                                     	movesecond.this.s2.setPosition( movesecond.this.s2.getX(), movesecond.this.s2.getY()-1);
                                     	checkEnd();
                                    }};
                              Sprite s2;
                              public movesecond(Sprite sprite) {
                                  this.s2 = sprite;
                                  // The constructor places the sprite at the column's start before
                                  // attaching, so the first balloon begins at (90, 470).
                                  s2.setPosition(90,470);
                                  scene.attachChild(s2);
                              }
                              public void run() {	
                                 checkEnd();
                                       while(s2.getY()>10 && current<end && (System.currentTimeMillis() < end))
                                       {
                                        try {
                                        	if (s2.getY()<= 15 || !s2.isVisible())
                                           	{ 
                                           	     if (s2.isVisible())
                                           	    {
                                      		       // The penalty uses random_num2, which random_sprite2
                                      		       // updates together with s2, so it describes the
                                      		       // balloon that just escaped.
                                      		       if (random_num2!=level_color_num && random_num2!=2)
                                    		         synchronized(BalloonAndEngine_Level_Blue_Brown.this)
                                    		         {
                                                        lifecount++;
                                                        Log.d("Life Count =====>", " = "+lifecount);
                                                        checklife();
                                    		         }
                                      		}
                                      	    if (current >= end) break;
                                      	    s2.setPosition(90,470);
                                      	    s2.clearEntityModifiers();
                                      	    s2.reset();
                                      	    final Sprite oldsprite=s2;
                                      	    final Sprite newsprite= random_sprite2();    
                                      	    s2=newsprite;
                                           swapBalloon(oldsprite, s2);
                                           s2.setPosition(90,470);
                                      }
                               // 15 ms per pixel, against 25 ms in column 1.
                               Thread.sleep(15);
                               handler.sendMessage(handler.obtainMessage());
                               }catch (Exception e) {
                               Log.d("Error=============>", e.toString());
                               }
                             }
                            }
                          }
          /**
           * Column 3 at x 180 with a 23 ms sleep, so a climb takes at least about 10.5 s (455
           * times 23 ms).
           */
          public class movethird implements Runnable {
                              Handler handler = new Handler() {
                                    public void handleMessage(Message msg) {
                                    	movethird.this.s3.setPosition( movethird.this.s3.getX(), movethird.this.s3.getY()-1);
                                    	checkEnd();
                                     }};
                              Sprite s3;
                              public movethird(Sprite sprite) {
                                  this.s3 = sprite;
                                  s3.setPosition(180,470);
                                  scene.attachChild(s3);
                                    }
                                   public void run() {	
                                	checkEnd();
                                   while(s3.getY()>10 && current<end && (System.currentTimeMillis() < end))
                                       {
                                       	try {
                                                if (s3.getY()<= 15 || !s3.isVisible())
                                    		 { 
                                            	   if (s3.isVisible())
                                                   	{
                                             		   // An escape of any colour other than index 1 or 2,
                                             		   // read from random_num3, costs a life under the
                                             		   // activity's monitor.
                                             		   if (random_num3!=level_color_num && random_num3!=2)
                                           		         synchronized(BalloonAndEngine_Level_Blue_Brown.this)
                                           		         {
                                                               lifecount++;
                                                               Log.d("Life Count =====>", " = "+lifecount);
                                                               checklife();
                                           		         }
                                             		}
                                       if (current >= end) break;
                                               	
                                       s3.setPosition(180,470);
                                      s3.clearEntityModifiers();
                                      s3.reset();
                                      final Sprite oldsprite=s3;
                                      final Sprite newsprite= random_sprite3();    
                                      s3=newsprite;
                                   swapBalloon(oldsprite, s3);
                                         s3.setPosition(180,470);
                                        }
                              // 23 ms per pixel for this column.
                              Thread.sleep(23);
                              handler.sendMessage(handler.obtainMessage());
                              }catch (Exception e) {
                              Log.d("Error=============>", e.toString());
                              }
                            }
                               }
                    }
          /**
           * Column 4 at x 270 with a 16 ms sleep, so a climb takes at least about 7.3 s (455 times
           * 16 ms).
           */
          public class movefourth implements Runnable {
                              Handler handler = new Handler() {
                                    public void handleMessage(Message msg) {
                                  	movefourth.this.s4.setPosition( movefourth.this.s4.getX(), movefourth.this.s4.getY()-1);
                                    	checkEnd();
                                     }};
                              Sprite s4;
                              public movefourth(Sprite sprite) {
                                  this.s4 = sprite;
                                  s4.setPosition(270,470);
                                  scene.attachChild(s4);
                                    }

                                   public void run() {	
                                	checkEnd(); 	
                                   while(s4.getY()>10 && current<end && (System.currentTimeMillis() < end))
                                       {
                                       	try {
                                                if (s4.getY()<= 15 || !s4.isVisible())
                                    		 { 
                                            	  if (s4.isVisible())
                                                  	{
                                            		   // Escape penalty for column 4, judged by
                                            		   // random_num4.
                                            		   if (random_num4!=level_color_num && random_num4!=2)
                                          		         synchronized(BalloonAndEngine_Level_Blue_Brown.this)
                                          		         {
                                                              lifecount++;
                                                              Log.d("Life Count =====>", " = "+lifecount);
                                                              checklife();
                                          		         }
                                            		}
                                       if (current >= end) break;
                                              	
                                       s4.setPosition(270,470);
                                      s4.clearEntityModifiers();
                                      s4.reset();
                                      final Sprite oldsprite=s4;
                                      final Sprite newsprite= random_sprite4();    
                                      s4=newsprite;
                                   swapBalloon(oldsprite, s4);
                                         s4.setPosition(270,470);
                                        }
                              // 16 ms per pixel, the second fastest column.
                              Thread.sleep(16);
                              handler.sendMessage(handler.obtainMessage());
                              }catch (Exception e) {
                              Log.d("Error=============>", e.toString());
                              }
                            }
                             }
                  }
          /**
           * Column 5 at x 360 with a 17 ms sleep, so a climb takes at least about 7.7 s (455 times
           * 17 ms).
           */
          public class movefifth implements Runnable {
                              Handler handler = new Handler() {
                                    public void handleMessage(Message msg) {
                                  	movefifth.this.s5.setPosition( movefifth.this.s5.getX(), movefifth.this.s5.getY()-1);
                                    	checkEnd();
                                     }};
                              Sprite s5;
                              public movefifth(Sprite sprite) {
                                  this.s5 = sprite;
                                  s5.setPosition(360,470);
                                  scene.attachChild(s5);
                                    }

                                   public void run() {	
                                	checkEnd(); 	
                                   while(s5.getY()>10 && current<end && (System.currentTimeMillis() < end))
                                       {
                                       	try {
                                                if (s5.getY()<= 15 || !s5.isVisible())
                                    		 { 
                                            	  if (s5.isVisible())
                                                  	{
                                                       // Escape penalty for column 5, judged by
                                                       // random_num5.
                                                       if (random_num5!=level_color_num && random_num5!=2)
                                          		         synchronized(BalloonAndEngine_Level_Blue_Brown.this)
                                          		         {
                                                              lifecount++;
                                                              Log.d("Life Count =====>", " = "+lifecount);
                                                              checklife();
                                          		         }
                                            		}
                                       if (current >= end) break;
                                              	
                                       s5.setPosition(360,470);
                                      s5.clearEntityModifiers();
                                      s5.reset();
                                      final Sprite oldsprite=s5;
                                      final Sprite newsprite= random_sprite5();    
                                      s5=newsprite;
                                   swapBalloon(oldsprite, s5);
                                         s5.setPosition(360,470);
                                        }
                              // 17 ms per pixel for this column.
                              Thread.sleep(17);
                              handler.sendMessage(handler.obtainMessage());
                              }catch (Exception e) {
                              Log.d("Error=============>", e.toString());
                              }
                            }
                             }
                  }
          
          /**
           * Column 6 at x 450 with a 24 ms sleep, so a climb takes at least about 10.9 s (455
           * times 24 ms).
           */
          public class movesixth implements Runnable {
                              Handler handler = new Handler() {
                                     public void handleMessage(Message msg) {
                               	      movesixth.this.s6.setPosition( movesixth.this.s6.getX(), movesixth.this.s6.getY()-1);
                                    	 checkEnd();
                                     }};
                              Sprite s6;
                              public movesixth(Sprite sprite) {
                                  this.s6 = sprite;
                                  s6.setPosition(450,470);
                                  scene.attachChild(s6);
                                    }

                                   public void run() {	
                              	        checkEnd();
                                   while(s6.getY()>10 && current<end  && (System.currentTimeMillis() < end))
                                       {
                                       	try {
                                                if (s6.getY()<= 15 || !s6.isVisible())
                                    		 { 
                                            	  if (s6.isVisible())
                                                  	{
                                                       // Escape penalty for column 6, judged by
                                                       // random_num6.
                                                       if (random_num6!=level_color_num && random_num6!=2)
                                          		         synchronized(BalloonAndEngine_Level_Blue_Brown.this)
                                          		         {
                                                             lifecount++;
                                                             Log.d("Life Count =====>", " = "+lifecount);
                                                             checklife();
                                          		         }
                                            		}
                                       if (current >= end) break;
                                              	
                                       s6.setPosition(450,470);
                                      s6.clearEntityModifiers();
                                      s6.reset();
                                      final Sprite oldsprite=s6;
                                      final Sprite newsprite= random_sprite6();    
                                      s6=newsprite;
                                   swapBalloon(oldsprite, s6);
                                         s6.setPosition(450,470);
                                        }
                              // 24 ms per pixel for this column.
                              Thread.sleep(24);
                              handler.sendMessage(handler.obtainMessage());
                              }catch (Exception e) {
                              Log.d("Error=============>", e.toString());
                              }
                            }
                             }
                  }
          /**
           * Column 7 with a 24 ms sleep; its first balloon is placed at x 540 by the constructor.
           */
          public class moveseventh implements Runnable {
                              Handler handler = new Handler() {
                                    public void handleMessage(Message msg) {
                                  	moveseventh.this.s7.setPosition( moveseventh.this.s7.getX(), moveseventh.this.s7.getY()-1);
                                  	checkEnd();
                                     }};
                              Sprite s7;
                              public moveseventh(Sprite sprite) {
                                  this.s7 = sprite;
                                  s7.setPosition(540,470);
                                  scene.attachChild(s7);
                                    }

                                   public void run() {	
                                	checkEnd();
                                   while(s7.getY()>10 && current<end  && (System.currentTimeMillis() < end))
                                       {
                                       	try {
                                                if (s7.getY()<= 15 || !s7.isVisible())
                                    		 { 
                                            	   if (s7.isVisible())
                                                 	{
                                                     // Escape penalty for column 7, judged by
                                                     // random_num7.
                                                     if (random_num7!=level_color_num && random_num7!=2)
                                          		         synchronized(BalloonAndEngine_Level_Blue_Brown.this)
                                          		         {
                                                            lifecount++;
                                                            Log.d("Life Count =====>", " = "+lifecount);
                                                            checklife();
                                          		         }
                                            		}
                                     if (current >= end) break;
                                              	
                                     s7.setPosition(450,470);
                                      s7.clearEntityModifiers();
                                      s7.reset();
                                      final Sprite oldsprite=s7;
                                      final Sprite newsprite= random_sprite7();    
                                      s7=newsprite;
                                   swapBalloon(oldsprite, s7);
                                         // Each new balloon is set at column 7's start, (540,
                                         // 470), after the swap, and that is the spot it climbs
                                         // from.
                                         s7.setPosition(540,470);
                                        }
                              Thread.sleep(24);
                              handler.sendMessage(handler.obtainMessage());
                              }catch (Exception e) {
                              Log.d("Error=============>", e.toString());
                              }
                            }
                             }
                  }
          
          /**
           * Column 8 at x 630 with a 23 ms sleep, so a climb takes at least about 10.5 s.
           */
          public class moveeightth implements Runnable {
                              Handler handler = new Handler() {
                                     public void handleMessage(Message msg) {
                                  	   moveeightth.this.s8.setPosition( moveeightth.this.s8.getX(), moveeightth.this.s8.getY()-1);
                                  	   checkEnd();
                                     }};
                              Sprite s8;
                              public moveeightth(Sprite sprite) {
                                  this.s8 = sprite;
                                  s8.setPosition(630,470);
                                  scene.attachChild(s8);
                                    }

                                   public void run() {	
                                	checkEnd();
                                   while(s8.getY()>10 && current<end  && (System.currentTimeMillis() < end))
                                       {
                                       	try {
                                                if (s8.getY()<= 15 || !s8.isVisible())
                                    		 { 
                                            	  if (s8.isVisible())
                                                  	{
                                                       // Escape penalty for column 8, judged by
                                                       // random_num8.
                                                       if (random_num8!=level_color_num && random_num8!=2)
                                          		         synchronized(BalloonAndEngine_Level_Blue_Brown.this)
                                          		         {
                                                              lifecount++;
                                                              Log.d("Life Count =====>", " = "+lifecount);
                                                              checklife();
                                          		         }
                                            		}
                                       if (current >= end) break;
                                              	
                                       s8.setPosition(630,470);
                                      s8.clearEntityModifiers();
                                      s8.reset();
                                      final Sprite oldsprite=s8;
                                      final Sprite newsprite= random_sprite8();    
                                      s8=newsprite;
                                   swapBalloon(oldsprite, s8);
                                         s8.setPosition(630,470);
                                        }
                              // 23 ms per pixel for this column.
                              Thread.sleep(23);
                              handler.sendMessage(handler.obtainMessage());
                              }catch (Exception e) {
                              Log.d("Error=============>", e.toString());
                              }
                            }
                               }
                    }
          
          
          // ===========================================================
          // Random Generations
          // ===========================================================
                public Sprite random_sprite1()
                    {
                      // Picks one of the 8 colours for column 1, each with equal chance. It can
                      // return the sprite that is being swapped out.
                      int rnd=new Random().nextInt(8);
                      // Stored so that the next top-of-screen check judges the new balloon by its
                      // colour; index 1 or 2 means it may escape freely.
                      random_num1=rnd;
                     return sprite_baloon[rnd];
                    }
                /**
                 * Same as random_sprite1 for column 2. Each index has a 1 in 8 chance, so a
                 * forbidden colour (1 or 2) comes up 2 times in 8, a quarter of the time.
                 */
                public Sprite random_sprite2()
                    {
                      int rnd=new Random().nextInt(8);
                      random_num2=rnd;
                     return sprite_baloon2[rnd];
                    }
                /**
                 * Column 3 pick. It can return the sprite that was just swapped out, which
                 * swapBalloon's detach-then-attach order handles.
                 */
                public Sprite random_sprite3()
                    {
                     int rnd=new Random().nextInt(8);
                      random_num3=rnd;
                      return sprite_baloon3[rnd];
                    }
                /**
                 * Column 4 pick; a new Random is made on each call.
                 */
                public Sprite random_sprite4()
                    {
                      int rnd=new Random().nextInt(8);
                      random_num4=rnd;
                     return sprite_baloon4[rnd];
                    }
                /**
                 * Column 5 pick; it records the index in random_num5 for the escape check.
                 */
                public Sprite random_sprite5()
                    {
                     int rnd=new Random().nextInt(8);
                     random_num5=rnd;
                    return sprite_baloon5[rnd];
                    }
                /**
                 * Column 6 pick; it records the index in random_num6.
                 */
                public Sprite random_sprite6()
                   {
                      int rnd=new Random().nextInt(8);
                      random_num6=rnd;
                     return sprite_baloon6[rnd];
                    }
               /**
                * Column 7 pick; it records the index in random_num7.
                */
               public Sprite random_sprite7()
                   {
                      int rnd=new Random().nextInt(8);
                      random_num7=rnd;
                      return sprite_baloon7[rnd];
                    }       
               /**
                * Column 8 pick; it records the index in random_num8.
                */
               public Sprite random_sprite8()
                   {
                    int rnd=new Random().nextInt(8);
                     random_num8=rnd;
                   return sprite_baloon8[rnd];
                    }


      // ===========================================================
      // Nothing to do when loading completes
      // ==========================================================
      public void onLoadComplete() {
      }

      @Override
      protected void onDestroy() {
          // Setting current to end makes each mover loop fail its current < end test on the next
          // pass, so the threads leave their loops once the activity is destroyed.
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
                  // Runs later on the update thread, so the mover thread returns at once and its
                  // position calls may land before this swap runs.
                  scene.detachChild(oldSprite);
                  scene.attachChild(newSprite);
              }
          });
      }

     // ===========================================================
     // for the checking of life for game
     // ==========================================================
      public void checklife()
      {
    	  // Called with the activity's monitor held, from the touch handler and from the movers.
    	  // Lifecount values 1 and 2 each hide a heart and play the loss sound, and 3 ends the
    	  // round.
    	  if (lifecount==1)
    	  {
    		  sprite_heart3.setVisible(false);
    		  mLooserSound.play();
    	  }
    	  if (lifecount==2)
    	  {
    		  sprite_heart2.setVisible(false);
    		  mLooserSound.play();
    	  }
    	  if (lifecount==3)
    	  {
    		  // stop the game 
    		  showInterstitial();
    		  // The last heart goes when the round ends on lives.
    		  sprite_heart.setVisible(false);
    		  // Stops every mover loop. checkEnd's current < end test also fails from now on, so a
    		  // later time-out cannot end the round a second time.
    		  current = end;
    		  // Guarded by isPlaying because in silent and vibrate modes the music was never
    		  // started.
    		  if (mMusic.isPlaying())
            	   mMusic.stop();
    		   mStopSound.play();
    		   // All 64 sprites are hidden, so the touch handler's visibility test skips them and
    		   // only the score button can still be hit.
    		   for (int i=0;i<8;i++)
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
    		   // Showing the button enables the score branch of the touch handler, the only way on
    		   // to showscore.
    		   scorebutton.setVisible(true);
    		  
    	  }
      }
      
// ===========================================================
// end the game when the time is up
// ==========================================================       
  public void checkEnd()
   {
    	 // Runs at the start of each mover thread and after every 1-px move. Once the 120 s are
    	 // up, it sets current to end, so it acts only once, hides all balloons and shows the
    	 // score button.
    	 if (System.currentTimeMillis() > end && current < end) {
    		 // Called from the mover threads at start-up and from handleMessage after each move.
    		 // Setting current first makes the later calls skip this block.
    		 current = end;
    		 showInterstitial();
    		 if (mMusic.isPlaying())
    			   mMusic.stop();
           mStopSound.play();
           // Same end-of-round steps as checklife's third life, except that the last heart stays
           // visible.
           for (int i=0;i<8;i++)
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
           // From here the only live input in the scene is the score button.
           scorebutton.setVisible(true);
    	   return;
    	  }
    	}
  
    // ===========================================================
    // for the checking of key press
    // ==========================================================  
      @Override
      public boolean onKeyDown(int keyCode, KeyEvent event) {
         // Back ends the round without the score screen: the ad is shown if ready, current is set
         // to end so the movers stop, the music stops and the activity finishes.
         if (keyCode== KeyEvent.KEYCODE_BACK) {
              showInterstitial();
        	current = end;
        	if (mMusic.isPlaying())
        	   mMusic.stop();
        	finish();
         }
	       // Only back is consumed; every other key, such as volume, goes on to the default
	       // activity handling.
	       return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
        }
      
      
      /**
       * Builds a request that marks the emulator and one listed device as test devices, then
       * starts an asynchronous load; the listener set in onLoadResources logs the result.
       */
      public void loadInterstitial() {
          // Load an interstitial ad.

          AdRequest adRequest = new AdRequest.Builder()
                  .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                  .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
                  .build();

          // The load result arrives later through the AdListener callbacks.
          interstitialAd.loadAd(adRequest);
      }

      /**
       * Callers include mover threads and Handler callbacks, so the ready check and the show are
       * posted to the UI thread. If the ad has not finished loading, nothing is shown.
       */
      public void showInterstitial() {
          runOnUiThread(new Runnable() {
              public void run() {
                  // Show the ad if it's ready, otherwise just log it.
                  if (interstitialAd.isLoaded()) {
                      interstitialAd.show();
                  } else {
                      Log.d(LOG_TAG, "Interstitial ad was not ready to be shown.");
           
                  }
              }
          });
      }

      /**
       * Maps the four AdRequest error codes to short text for the load-failure log; any other code
       * gives an empty string.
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
