/*
 * Runs one timed balloon-tapping round on AndEngine. The engine callbacks load sounds chosen by
 * ringer mode, textures and eight columns of eight coloured sprites. onLoadScene then starts one
 * thread per column; each raises its balloon a pixel per tick through a Handler and swaps in a
 * random colour when the balloon is popped or reaches the top. The touch listener scores taps:
 * green and acqua cost ten points and a life, other colours add one. Three lost lives or 120
 * seconds set the shared flag current to end, which stops every column and shows a score button
 * that opens showscore.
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

/**
 * BaseGameActivity calls onLoadEngine when the activity is created, then onLoadResources,
 * onLoadScene and onLoadComplete in that order once the engine resumes. Everything below depends
 * on that order: sprites need loaded regions, and the column runnables need the scene.
 */
public class BalloonAndEngine_Level_Green_Acqua extends BaseGameActivity  {

    private Sprite sprite_background;

    /**
     * Camera and resolution-policy size in scene units. Every coordinate below lies in this
     * 720x480 space: column x values 10 to 630, start height 470 and hearts at x 688.
     */
    private static final int CAMERA_WIDTH = 720;
    private static final int CAMERA_HEIGHT = 480;

    private static final String LOG_TAG = "InterstitialSample";
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    /**
     * Created and loaded once in onLoadResources. showInterstitial displays it on the third lost
     * life, at the time limit and on the back key.
     */
    private InterstitialAd interstitialAd;

    private Camera mCamera;

    private BitmapTextureAtlas texture_background;

    /**
     * One 64x64 atlas per balloon colour. The touch hit boxes take both their width and their
     * height from texture_baloon_red's width, so every balloon counts as 64 pixels square.
     */
    private BitmapTextureAtlas texture_baloon_red;
    private BitmapTextureAtlas texture_baloon_blue;
    private BitmapTextureAtlas texture_baloon_green;
    private BitmapTextureAtlas texture_baloon_purple;
    private BitmapTextureAtlas texture_baloon_pink;
    private BitmapTextureAtlas texture_baloon_brown;
    private BitmapTextureAtlas texture_baloon_yellow;
    private BitmapTextureAtlas texture_baloon_acqua;

    private BitmapTextureAtlas texture_heart;
    private BitmapTextureAtlas scorebuttonTexture;

    public  TextureRegion textureRegion_background;

    public  TextureRegion textureRegion_baloon_red;
    public  TextureRegion textureRegion_baloon_blue;
    public  TextureRegion textureRegion_baloon_green;
    public  TextureRegion textureRegion_baloon_purple;
    public  TextureRegion textureRegion_baloon_pink;
    public  TextureRegion textureRegion_baloon_brown;
    public  TextureRegion textureRegion_baloon_yellow;
    public TextureRegion textureRegion_baloon_acqua;

    public  TextureRegion textureRegion_heart;
    public  TextureRegion scorebuttonTextureRegion;

    /**
     * The three life hearts at x 688. checklife hides sprite_heart3 on the first lost life,
     * sprite_heart2 on the second and sprite_heart on the third.
     */
    private Sprite sprite_heart;
    private Sprite sprite_heart2;
    private Sprite sprite_heart3;
    /**
     * Attached but hidden until the round ends. Its visibility also decides whether a touch can
     * open the score screen.
     */
    private Sprite scorebutton;

    private Texture mFontTexture;
    private Font mFont;

    private Scene scene;
    /**
     * Index of the forbidden colour in every column array. 3 is the green sprite, matching
     * level_color_name. Index 0 (acqua) is forbidden by separate i==0 and random_numN!=0 tests,
     * not by this field.
     */
    private int level_color_num = 3;
    private String level_color_name = "Green";

    /**
     * Explosion plays on an allowed pop, looser on each of the first two lost lives, and stop when
     * the round ends.
     */
    private Sound mExplosionSound;
    private Sound mLooserSound;
    private Sound mStopSound;
    private Music mMusic;


    /**
     * Colour index of the sprite each column currently shows, one field per column in order. These
     * start values choose each column's first sprite in onLoadScene. random_sprite1..8 rewrite
     * them on every respawn, and the column threads read them to decide whether a balloon reaching
     * the top costs a life.
     */
    int random_num1 = 3,random_num2=0,random_num3=3,random_num4=3,random_num5=0,random_num6=7,random_num7=0,random_num8=1;
    /**
     * Lives lost so far. Only loseLife changes it, and checklife reacts only to the values 1, 2
     * and 3.
     */
    int lifecount =0;
    /**
     * Current score. The touch listener adds one per allowed pop and takes off ten per forbidden
     * pop, never going below zero.
     */
    int shootcount = 0;
    /**
     * start and end are fixed when the activity object is constructed, so the 120-second round
     * also counts the time spent loading resources and the scene.
     */
    long start = System.currentTimeMillis();
    /**
     * Never refreshed from the clock. It serves as the stop flag: every column loop requires
     * current < end, so assigning end to it halts them all.
     */
    long current = System.currentTimeMillis();
    long end = start + 120000;  // 120 seconds * 1000 ms/sec



    /**
     * One array per column, all with the same colour order: 0 acqua, 1 blue, 2 brown, 3 green, 4
     * pink, 5 purple, 6 red, 7 yellow. The column runnables keep one sprite per column attached to
     * the scene at a time, and swapBalloon exchanges it for another.
     */
    private Sprite[] sprite_baloon = new Sprite[8];
    private Sprite[] sprite_baloon2 = new Sprite[8];
    private Sprite[] sprite_baloon3 = new Sprite[8];
    private Sprite[] sprite_baloon4 = new Sprite[8];
    private Sprite[] sprite_baloon5 = new Sprite[8];
    private Sprite[] sprite_baloon6 = new Sprite[8];
    private Sprite[] sprite_baloon7 = new Sprite[8];
    private Sprite[] sprite_baloon8 = new Sprite[8];

    int progress_i=0;
    int x,y;


    /**
     * Builds the fixed camera and requests a fullscreen landscape engine. setNeedsMusic and
     * setNeedsSound give mEngine the music and sound managers that onLoadResources uses.
     * RatioResolutionPolicy keeps the 3:2 aspect of the 720x480 scene on any screen.
     */
    @Override
    public Engine onLoadEngine() {
        mCamera = new Camera(0,0,CAMERA_WIDTH,CAMERA_HEIGHT);
        return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE,
                new RatioResolutionPolicy(CAMERA_WIDTH,CAMERA_HEIGHT),mCamera).setNeedsMusic(true).setNeedsSound(true));
    }

    /**
     * Sets up the interstitial, loads sounds, then loads every texture and the font into the
     * engine's managers, so that onLoadScene can build sprites and text from the regions.
     */
    @Override
    public void onLoadResources() {

        // Loading starts here. showInterstitial later shows the ad only if this request has
        // finished loading by then.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AD_UNIT_ID);
        loadInterstitial();

        // The listener only logs load results; no game step waits on it.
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

        // Sound and music paths are relative to assets/mfx/. SoundFactory and MusicFactory each
        // keep their own base path, so each one is set before it is used.
        SoundFactory.setAssetBasePath("mfx/");

        // The ringer mode picks the audio set. Silent and vibrate load the same asset for all
        // three effects and the music, which is set not to loop and is never started. Normal loads
        // a distinct effect for pop, lost life and round end, and starts looping background music
        // at once.
        AudioManager am;
        am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        switch (am.getRingerMode()) {
            case AudioManager.RINGER_MODE_SILENT:
                Log.i("MyApp","Silent mode");
                try {

                    mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
                    mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
                    mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");

                    MusicFactory.setAssetBasePath("mfx/");
                    mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "maun.mp3");
                    mMusic.setLooping(false);
                   } catch (final IOException e) {
                    Log.d("Eroor IO", "e" + e);
                }
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                Log.i("MyApp","Vibrate mode");
                try {

                    mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
                    mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
                    mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");

                    MusicFactory.setAssetBasePath("mfx/");
                    mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "maun.mp3");
                    mMusic.setLooping(false);
                    } catch (final IOException e) {
                    Log.d("Eroor IO", "e" + e);
                }
                break;

            case AudioManager.RINGER_MODE_NORMAL:
                Log.i("MyApp","Normal mode");
                try {
                    mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "slap_2.mp3");
                    mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "looser.mp3");
                    mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "shipbell.mp3");


                    MusicFactory.setAssetBasePath("mfx/");
                    mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "inside_scene_1.mp3");
                    mMusic.setLooping(true);
                    // Music starts during resource loading, before the scene exists.
                    mMusic.play();

                } catch (final IOException e) {
                    Log.d("Eroor IO", "e" + e);
                }

                break;
        }

        // Graphics load from assets/gfx/. Each image gets its own atlas with the image at 0,0:
        // 1024 square for the background, 64 for the balloons and the score button, 32 for the
        // heart. Each atlas is registered with the texture manager right after its region is made.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

        texture_background = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        textureRegion_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_background, this, "baloon_background.png", 0,0);
        this.mEngine.getTextureManager().loadTexture(texture_background);

        texture_baloon_acqua = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        textureRegion_baloon_acqua = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_acqua, this, "baloon_acqua.png", 0,0);
        this.mEngine.getTextureManager().loadTexture(texture_baloon_acqua);

        texture_baloon_blue = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        textureRegion_baloon_blue = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_blue, this, "baloon_blue.png", 0,0);
        this.mEngine.getTextureManager().loadTexture(texture_baloon_blue);

        texture_baloon_brown = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        textureRegion_baloon_brown = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_brown, this, "baloon_brown.png", 0,0);
        this.mEngine.getTextureManager().loadTexture(texture_baloon_brown);

        texture_baloon_green = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        textureRegion_baloon_green = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_green, this, "baloon_green.png", 0,0);
        this.mEngine.getTextureManager().loadTexture(texture_baloon_green);

        texture_baloon_pink = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        textureRegion_baloon_pink = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_pink, this, "baloon_pink.png", 0,0);
        this.mEngine.getTextureManager().loadTexture(texture_baloon_pink);

        texture_baloon_purple = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        textureRegion_baloon_purple = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_purple, this, "baloon_purple.png", 0,0);
        this.mEngine.getTextureManager().loadTexture(texture_baloon_purple);

        texture_baloon_red = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        textureRegion_baloon_red = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_red, this, "baloon_red.png", 0,0);
        this.mEngine.getTextureManager().loadTexture(texture_baloon_red);

        texture_baloon_yellow = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        textureRegion_baloon_yellow = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_yellow, this, "baloon_yellow.png", 0,0);
        this.mEngine.getTextureManager().loadTexture(texture_baloon_yellow);

        texture_heart = new BitmapTextureAtlas(32, 32, TextureOptions.BILINEAR);
        textureRegion_heart = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_heart, this, "small_heart.png", 0,0);
        this.mEngine.getTextureManager().loadTexture(texture_heart);

        // Bold default typeface at size 20, antialiased, white. Both the font texture and the font
        // itself are registered with the engine so that ChangeableText can draw with it.
        this.mFontTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
        this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, true, Color.WHITE);
        this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
        this.mEngine.getFontManager().loadFont(this.mFont);

        scorebuttonTexture = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(scorebuttonTexture, this, "score_button.png", 0,0);
        this.mEngine.getTextureManager().loadTexture(scorebuttonTexture);
    }

    /**
     * Shows the rule toast and builds the scene from the bottom up: background, hearts, hidden
     * score button, score text. It then starts the eight column threads and installs the touch
     * listener that scores taps.
     */
    @Override
    public Scene onLoadScene() {
        //Set this text for user
        Toast.makeText(getApplicationContext(),"Dont Touch "+level_color_name + " + Acqua Balloons", Toast.LENGTH_LONG).show();

        this.mEngine.registerUpdateHandler(new FPSLogger());
        scene = new Scene();


        // Children draw in attach order, so the background goes first and everything else is drawn
        // over it.
        sprite_background = new Sprite(0, 0, textureRegion_background);
        scene.attachChild(sprite_background);

        sprite_heart = new Sprite(688, 50, textureRegion_heart);
        scene.attachChild(sprite_heart);

        sprite_heart2 = new Sprite(688, 90, textureRegion_heart);
        scene.attachChild(sprite_heart2);

        sprite_heart3 = new Sprite(688, 130, textureRegion_heart);
        scene.attachChild(sprite_heart3);


        //Score button, shown when the game ends
        scorebutton = new Sprite(350, 220, scorebuttonTextureRegion);
        scene.attachChild(scorebutton);
        // Attached now but hidden. It appears only when checklife or checkEnd ends the round, and
        // the touch listener ignores it while it is hidden.
        scorebutton.setVisible(false);


        // Capacity is the length of "SCORE : XXXXX", 13 characters: the 8-character prefix plus
        // five digits, so scores up to 99999 fit.
        final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont, "SCORE : ", "SCORE : XXXXX".length());
        scene.attachChild(fpsText);

        // All 64 sprites start at y 470, near the bottom of the 480-high camera. A column's eight
        // colours share that column's x: 10, 90, 180, 270, 360, 450, 540, 630. Sprites are only
        // created here; the column runnables attach them.
        sprite_baloon[0] = new Sprite(10, 470, textureRegion_baloon_acqua);
        sprite_baloon[1] = new Sprite(10, 470, textureRegion_baloon_blue);
        sprite_baloon[2] = new Sprite(10, 470, textureRegion_baloon_brown);
        sprite_baloon[3] = new Sprite(10, 470, textureRegion_baloon_green);
        sprite_baloon[4] = new Sprite(10, 470, textureRegion_baloon_pink);
        sprite_baloon[5] = new Sprite(10, 470, textureRegion_baloon_purple);
        sprite_baloon[6] = new Sprite(10, 470, textureRegion_baloon_red);
        sprite_baloon[7] = new Sprite(10, 470, textureRegion_baloon_yellow);

        sprite_baloon2[0] = new Sprite(90, 470, textureRegion_baloon_acqua);
        sprite_baloon2[1] = new Sprite(90, 470, textureRegion_baloon_blue);
        sprite_baloon2[2] = new Sprite(90, 470, textureRegion_baloon_brown);
        sprite_baloon2[3] = new Sprite(90, 470, textureRegion_baloon_green);
        sprite_baloon2[4] = new Sprite(90, 470, textureRegion_baloon_pink);
        sprite_baloon2[5] = new Sprite(90, 470, textureRegion_baloon_purple);
        sprite_baloon2[6] = new Sprite(90, 470, textureRegion_baloon_red);
        sprite_baloon2[7] = new Sprite(90, 470, textureRegion_baloon_yellow);

        sprite_baloon3[0] = new Sprite(180, 470, textureRegion_baloon_acqua);
        sprite_baloon3[1] = new Sprite(180, 470, textureRegion_baloon_blue);
        sprite_baloon3[2] = new Sprite(180, 470, textureRegion_baloon_brown);
        sprite_baloon3[3] = new Sprite(180, 470, textureRegion_baloon_green);
        sprite_baloon3[4] = new Sprite(180, 470, textureRegion_baloon_pink);
        sprite_baloon3[5] = new Sprite(180, 470, textureRegion_baloon_purple);
        sprite_baloon3[6] = new Sprite(180, 470, textureRegion_baloon_red);
        sprite_baloon3[7] = new Sprite(180, 470, textureRegion_baloon_yellow);

        sprite_baloon4[0] = new Sprite(270, 470, textureRegion_baloon_acqua);
        sprite_baloon4[1] = new Sprite(270, 470, textureRegion_baloon_blue);
        sprite_baloon4[2] = new Sprite(270, 470, textureRegion_baloon_brown);
        sprite_baloon4[3] = new Sprite(270, 470, textureRegion_baloon_green);
        sprite_baloon4[4] = new Sprite(270, 470, textureRegion_baloon_pink);
        sprite_baloon4[5] = new Sprite(270, 470, textureRegion_baloon_purple);
        sprite_baloon4[6] = new Sprite(270, 470, textureRegion_baloon_red);
        sprite_baloon4[7] = new Sprite(270, 470, textureRegion_baloon_yellow);

        sprite_baloon5[0] = new Sprite(360, 470, textureRegion_baloon_acqua);
        sprite_baloon5[1] = new Sprite(360, 470, textureRegion_baloon_blue);
        sprite_baloon5[2] = new Sprite(360, 470, textureRegion_baloon_brown);
        sprite_baloon5[3] = new Sprite(360, 470, textureRegion_baloon_green);
        sprite_baloon5[4] = new Sprite(360, 470, textureRegion_baloon_pink);
        sprite_baloon5[5] = new Sprite(360, 470, textureRegion_baloon_purple);
        sprite_baloon5[6] = new Sprite(360, 470, textureRegion_baloon_red);
        sprite_baloon5[7] = new Sprite(360, 470, textureRegion_baloon_yellow);

        sprite_baloon6[0] = new Sprite(450, 470, textureRegion_baloon_acqua);
        sprite_baloon6[1] = new Sprite(450, 470, textureRegion_baloon_blue);
        sprite_baloon6[2] = new Sprite(450, 470, textureRegion_baloon_brown);
        sprite_baloon6[3] = new Sprite(450, 470, textureRegion_baloon_green);
        sprite_baloon6[4] = new Sprite(450, 470, textureRegion_baloon_pink);
        sprite_baloon6[5] = new Sprite(450, 470, textureRegion_baloon_purple);
        sprite_baloon6[6] = new Sprite(450, 470, textureRegion_baloon_red);
        sprite_baloon6[7] = new Sprite(450, 470, textureRegion_baloon_yellow);

        sprite_baloon7[0] = new Sprite(540, 470, textureRegion_baloon_acqua);
        sprite_baloon7[1] = new Sprite(540, 470, textureRegion_baloon_blue);
        sprite_baloon7[2] = new Sprite(540, 470, textureRegion_baloon_brown);
        sprite_baloon7[3] = new Sprite(540, 470, textureRegion_baloon_green);
        sprite_baloon7[4] = new Sprite(540, 470, textureRegion_baloon_pink);
        sprite_baloon7[5] = new Sprite(540, 470, textureRegion_baloon_purple);
        sprite_baloon7[6] = new Sprite(540, 470, textureRegion_baloon_red);
        sprite_baloon7[7] = new Sprite(540, 470, textureRegion_baloon_yellow);

        sprite_baloon8[0] = new Sprite(630, 470, textureRegion_baloon_acqua);
        sprite_baloon8[1] = new Sprite(630, 470, textureRegion_baloon_blue);
        sprite_baloon8[2] = new Sprite(630, 470, textureRegion_baloon_brown);
        sprite_baloon8[3] = new Sprite(630, 470, textureRegion_baloon_green);
        sprite_baloon8[4] = new Sprite(630, 470, textureRegion_baloon_pink);
        sprite_baloon8[5] = new Sprite(630, 470, textureRegion_baloon_purple);
        sprite_baloon8[6] = new Sprite(630, 470, textureRegion_baloon_red);
        sprite_baloon8[7] = new Sprite(630, 470, textureRegion_baloon_yellow);

        // Each runnable's constructor runs on this thread, so it attaches its starting sprite and
        // creates its Handler here. The Handler is therefore bound to this thread's looper and
        // applies movement there, while the new Thread runs the timing loop.
        new Thread(new movefirst(sprite_baloon[random_num1])).start();
        new Thread(new movesecond(sprite_baloon2[random_num2])).start();
        new Thread(new movethird(sprite_baloon3[random_num3])).start();
        new Thread(new movefourth(sprite_baloon4[random_num4])).start();
        new Thread(new movefifth(sprite_baloon5[random_num5])).start();
        new Thread(new movesixth(sprite_baloon6[random_num6])).start();
        new Thread(new moveseventh(sprite_baloon7[random_num7])).start();
        new Thread(new moveeightth(sprite_baloon8[random_num8])).start();

        // Returns true for every touch, so all touches are consumed, but only ACTION_DOWN is acted
        // on. Dragging a finger across balloons pops nothing extra.
        scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
            @Override
            public boolean onSceneTouchEvent(final Scene pScene, TouchEvent pSceneTouchEvent) {
                if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN) {
                    // Scans all eight colours of the column. Sprites that were never attached have
                    // no parent and are skipped, and so are hidden ones, so a popped balloon
                    // cannot score twice before its column respawns it.
                    for(int i=0;i<8;i++)
                        if(sprite_baloon[i].isVisible() && sprite_baloon[i].getParent() != null)
                        {
                            // Hit box runs 59 pixels (64 - 5) right and down from the sprite's
                            // top-left corner. Example: a balloon at (90, 300) is hit by touches
                            // with x 90..149 and y 300..359. Neighbouring columns are 80 or 90
                            // apart, so boxes of different columns never overlap.
                            float xplus = sprite_baloon[i].getX() + texture_baloon_red.getWidth() - 5;
                            float xminus = sprite_baloon[i].getX();
                            float yplus = sprite_baloon[i].getY() + texture_baloon_red.getWidth() -5;
                            float yminus = sprite_baloon[i].getY();
                            if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus &&  pSceneTouchEvent.getX() >= xminus)
                            {

                                // Index 3 (level_color_num, green) and index 0 (acqua) are the
                                // forbidden colours, and hitting one costs a life. Example: score
                                // 14 drops to 4, while score 7 drops to 0, so the score never goes
                                // negative. Any other colour adds one point and plays the pop
                                // sound.
                                if(i==level_color_num || i==0){
                                    if(shootcount > 10){
                                        shootcount = shootcount - 10;
                                    }else{
                                        shootcount = 0;
                                    }
                                    loseLife();
                                }else{
                                    shootcount++;
                                    mExplosionSound.play();
                                }
                                // The text updates for both outcomes. Hiding the sprite signals
                                // its column thread: on its next pass it sees !isVisible, skips
                                // the life check that applies to a visible balloon at the top, and
                                // respawns a new colour at the bottom.
                                fpsText.setText("SCORE : " + shootcount);
                                sprite_baloon[i].setVisible(false);
                            }
                        }
                // Same test for column 2; the blocks for columns 3 to 8 below differ only in the
                // array they scan.
                for(int i=0;i<8;i++)
                if(sprite_baloon2[i].isVisible() && sprite_baloon2[i].getParent() != null)
                {
                    float xplus = sprite_baloon2[i].getX() + texture_baloon_red.getWidth() - 5;
                    float xminus = sprite_baloon2[i].getX();
                    float yplus = sprite_baloon2[i].getY() + texture_baloon_red.getWidth() -5;
                    float yminus = sprite_baloon2[i].getY();
                    if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus &&  pSceneTouchEvent.getX() >= xminus)
                    {
                        if(i==level_color_num || i==0){
                            if(shootcount > 10){
                                shootcount = shootcount - 10;
                            }else{
                                shootcount = 0;
                            }
                            loseLife();
                        }else{
                            shootcount++;
                            mExplosionSound.play();
                        }
                        fpsText.setText("SCORE : " + shootcount);
                        sprite_baloon2[i].setVisible(false);
                    }
                }
                for(int i=0;i<8;i++)
                if(sprite_baloon3[i].isVisible() && sprite_baloon3[i].getParent() != null)
                {
                    float xplus = sprite_baloon3[i].getX() + texture_baloon_red.getWidth() - 5;
                    float xminus = sprite_baloon3[i].getX();
                    float yplus = sprite_baloon3[i].getY() + texture_baloon_red.getWidth() -5;
                    float yminus = sprite_baloon3[i].getY();
                    if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus &&  pSceneTouchEvent.getX() >= xminus)
                    {
                        if(i==level_color_num || i==0){
                            if(shootcount > 10){
                                shootcount = shootcount - 10;
                            }else{
                                shootcount = 0;
                            }
                            loseLife();
                        }else{
                            shootcount++;
                            mExplosionSound.play();
                        }
                        fpsText.setText("SCORE : " + shootcount);
                        sprite_baloon3[i].setVisible(false);
                    }
                }
                for(int i=0;i<8;i++)
                if(sprite_baloon4[i].isVisible() && sprite_baloon4[i].getParent() != null)
                {
                    float xplus = sprite_baloon4[i].getX() + texture_baloon_red.getWidth() - 5;
                    float xminus = sprite_baloon4[i].getX();
                    float yplus = sprite_baloon4[i].getY() + texture_baloon_red.getWidth() -5;
                    float yminus = sprite_baloon4[i].getY();
                    if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus &&  pSceneTouchEvent.getX() >= xminus)
                    {
                        if(i==level_color_num || i==0){
                            if(shootcount > 10){
                                shootcount = shootcount - 10;
                            }else{
                                shootcount = 0;
                            }
                            loseLife();
                        }else{
                            shootcount++;
                            mExplosionSound.play();
                        }
                        fpsText.setText("SCORE : " + shootcount);
                        sprite_baloon4[i].setVisible(false);
                    }
                }
                for(int i=0;i<8;i++)
                if(sprite_baloon5[i].isVisible() && sprite_baloon5[i].getParent() != null)
                {
                    float xplus = sprite_baloon5[i].getX() + texture_baloon_red.getWidth() - 5;
                    float xminus = sprite_baloon5[i].getX();
                    float yplus = sprite_baloon5[i].getY() + texture_baloon_red.getWidth() -5;
                    float yminus = sprite_baloon5[i].getY();
                    if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus &&  pSceneTouchEvent.getX() >= xminus)
                    {
                        if(i==level_color_num || i==0){
                            if(shootcount > 10){
                                shootcount = shootcount - 10;
                            }else{
                                shootcount = 0;
                            }
                            loseLife();
                        }else{
                            shootcount++;
                            mExplosionSound.play();
                        }
                        fpsText.setText("SCORE : " + shootcount);
                        sprite_baloon5[i].setVisible(false);
                    }
                }
                for(int i=0;i<8;i++)
                if(sprite_baloon6[i].isVisible() && sprite_baloon6[i].getParent() != null)
                {
                    float xplus = sprite_baloon6[i].getX() + texture_baloon_red.getWidth() - 5;
                    float xminus = sprite_baloon6[i].getX();
                    float yplus = sprite_baloon6[i].getY() + texture_baloon_red.getWidth() -5;
                    float yminus = sprite_baloon6[i].getY();
                    if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus &&  pSceneTouchEvent.getX() >= xminus)
                    {
                        if(i==level_color_num || i==0){
                            if(shootcount > 10){
                                shootcount = shootcount - 10;
                            }else{
                                shootcount = 0;
                            }
                            loseLife();
                        }else{
                            shootcount++;
                            mExplosionSound.play();
                        }
                        fpsText.setText("SCORE : " + shootcount);
                        sprite_baloon6[i].setVisible(false);
                    }
                }
                for(int i=0;i<8;i++)
                if(sprite_baloon7[i].isVisible() && sprite_baloon7[i].getParent() != null)
                {
                    float xplus = sprite_baloon7[i].getX() + texture_baloon_red.getWidth() - 5;
                    float xminus = sprite_baloon7[i].getX();
                    float yplus = sprite_baloon7[i].getY() + texture_baloon_red.getWidth() -5;
                    float yminus = sprite_baloon7[i].getY();
                    if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus &&  pSceneTouchEvent.getX() >= xminus)
                    {
                        if(i==level_color_num || i==0){
                            if(shootcount > 10){
                                shootcount = shootcount - 10;
                            }else{
                                shootcount = 0;
                            }
                            loseLife();
                        }else{
                            shootcount++;
                            mExplosionSound.play();
                        }
                        fpsText.setText("SCORE : " + shootcount);
                        sprite_baloon7[i].setVisible(false);
                    }
                }
                for(int i=0;i<8;i++)
                if(sprite_baloon8[i].isVisible() && sprite_baloon8[i].getParent() != null)
                {
                    float xplus = sprite_baloon8[i].getX() + texture_baloon_red.getWidth() - 5;
                    float xminus = sprite_baloon8[i].getX();
                    float yplus = sprite_baloon8[i].getY() + texture_baloon_red.getWidth() -5;
                    float yminus = sprite_baloon8[i].getY();
                    if(pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus &&  pSceneTouchEvent.getX() >= xminus)
                    {
                        if(i==level_color_num || i==0){
                            if(shootcount > 10){
                                shootcount = shootcount - 10;
                            }else{
                                shootcount = 0;
                            }
                            loseLife();
                        }else{
                            shootcount++;
                            mExplosionSound.play();
                        }
                        fpsText.setText("SCORE : " + shootcount);
                        sprite_baloon8[i].setVisible(false);
                    }
                }

                // Reachable only once the round has ended. This box is offset differently from the
                // balloon boxes: x runs from X+5 to X+60 and y from Y to Y+60. For the button at
                // (350, 220), that is x 355..410 and y 220..280.
                if(scorebutton.isVisible()){
                    float xplus = scorebutton.getX() + 60;
                    float xminus = scorebutton.getX()+5;
                    float yplus = scorebutton.getY() + 60;
                    float yminus = scorebutton.getY();
                    if (pSceneTouchEvent.getY() <= yplus && pSceneTouchEvent.getY() >= yminus && pSceneTouchEvent.getX() <= xplus && pSceneTouchEvent.getX() >= xminus) {
                        scorebutton.setVisible(false);
                        // The score is handed over through the static showscore.finalcount field
                        // before the showscore activity starts. finish() then closes this level so
                        // it is removed from the back stack.
                        showscore.finalcount = shootcount;
                        Intent scoreIntent = new Intent(BalloonAndEngine_Level_Green_Acqua.this, showscore.class);
                        startActivity(scoreIntent);
                        finish();
                        return  true;
                    }
                }
                }

                return true;
            }
        });


        return scene;
    }

    /**
     * Drives column 1 at x 10. run decides timing and respawns on its own thread, while the
     * Handler applies each one-pixel rise on the looper it was created on. At 25 ms per tick, a
     * balloon needs 455 ticks to rise from y 470 to y 15, about 11.4 s plus message delays.
     */
    public class movefirst implements Runnable {
        /**
         * The sprite the column currently shows. run reassigns it on each respawn, and the Handler
         * moves whatever it refers to when a message arrives.
         */
        Sprite s1;

        /**
         * Each message moves the sprite up exactly one pixel and then tests the time limit, so
         * checkEnd runs about once per tick in every column.
         */
        Handler handler = new Handler() {
            public void handleMessage(Message msg) {
                s1.setPosition(s1.getX(), s1.getY() - 1);
                checkEnd();
            }
        };
        /**
         * The starting sprite was already placed at (10, 470) in onLoadScene; the other columns
         * set their start position here explicitly.
         */
        public movefirst(Sprite q)
        {
            s1 = q;
            scene.attachChild(s1);
        }

        public void run()
        {

            // If the time has already passed, the loop below never runs, and this call is what
            // ends the round.
            checkEnd();
            // Runs until the stop flag current reaches end, the wall clock passes end, or the
            // sprite's y falls to 10. The respawn test below fires at y 15, five pixels before
            // that height exit, so a balloon normally respawns before the loop can end on height.
            while (s1.getY() > 10 && current < end && (System.currentTimeMillis()) < end) {

                try
                {
                    // Respawn when the balloon reaches the top zone or was popped (hidden). A
                    // balloon still visible at the top escaped: an allowed colour costs a life,
                    // while a forbidden colour (level_color_num or 0) escapes freely. Popped
                    // balloons were already scored by the touch listener.
                    if(s1.getY()<=15 || !s1.isVisible()){
                        Log.d("THread is....","Running.............");

                        if(s1.isVisible() && random_num1!=level_color_num && random_num1!=0){
                            loseLife();
                        }
                        // Re-checks the stop flag after loseLife, because a third lost life sets
                        // current to end. Breaking here stops before a new balloon is placed.
                        if (current >= end) break;
                        // The outgoing sprite is moved back to the start, cleared of modifiers and
                        // reset before it is detached, so it is ready if a later draw picks it
                        // again.
                        s1.setPosition(10,470);
                        s1.clearEntityModifiers();
                        s1.reset();
                        Sprite olds1 = s1;
                        // random_sprite1 also records the new colour in random_num1, which the
                        // life check above reads at the next respawn. The same sprite can be drawn
                        // again; swapBalloon then detaches and reattaches it.
                        s1 = random_sprite1();
                        swapBalloon(olds1, s1);
                        s1.setPosition(10,470);
                    }

                    // The sleep sets the column speed, 25 ms per pixel here. Across the columns
                    // the sleeps are 25, 15, 23, 16, 17, 24, 24 and 23 ms, so columns 2 and 4 rise
                    // fastest.
                    Thread.sleep(25);
                    handler.sendMessage(handler.obtainMessage());
                }
                catch (Exception e) {
                    Log.d("Error=============>", "" + e.toString());
                }
            }
        }
    }

    /**
     * Draws a colour index 0..7 with a new Random on each call, stores it in random_num1 and
     * returns that colour's column-1 sprite. Each of the eight colours has probability 1/8, so on
     * average a quarter of respawns show one of the two forbidden colours.
     */
    public Sprite random_sprite1 () {
        Random randomGenerator = new Random();
        this.random_num1 = randomGenerator.nextInt(8);
        return sprite_baloon[random_num1];
    }

    /**
     * Column 2 at x 90 with the shortest sleep, 15 ms. The rise from 470 to 15 takes 455 ticks,
     * about 6.8 s.
     */
    public class movesecond implements Runnable {
        Sprite s2;
        Handler handler = new Handler() {
            public void handleMessage(Message msg) {

                s2.setPosition(s2.getX(), s2.getY() - 1);
                checkEnd();
            }
        };
        public movesecond(Sprite q)
        {
            s2 = q;
            // Unlike column 1, this constructor places the sprite at its start position before
            // attaching it.
            s2.setPosition(90, 470);
            scene.attachChild(s2);
        }

        public void run()
        {
            checkEnd();
            while (s2.getY() > 10 && current < end && (System.currentTimeMillis()) < end) {

                try
                {
                    if(s2.getY()<=15 || !s2.isVisible()){


                        if(s2.isVisible() && random_num2 != level_color_num && random_num2!=0){
                            loseLife();
                        }
                        if (current >= end) break;

                        s2.setPosition(90,470);
                        s2.clearEntityModifiers();
                        s2.reset();
                        Sprite olds2 = s2;

                        s2 = random_sprite2();
                        swapBalloon(olds2, s2);
                        s2.setPosition(90,470);
                    }

                    Thread.sleep(15);
                    handler.sendMessage(handler.obtainMessage());
                }
                catch (Exception	 e) { Log.d("Error=============>", e.toString()); }
            }
        }
    }
    /**
     * Same draw as random_sprite1, writing random_num2 and indexing sprite_baloon2.
     */
    public Sprite random_sprite2 () {
        Random randomGenerator = new Random();
        this.random_num2 = randomGenerator.nextInt(8);
        return sprite_baloon2[random_num2];
    }

    /**
     * Column 3 at x 180, 23 ms per pixel, about 10.5 s for the 455-pixel rise.
     */
    public class movethird implements Runnable {
        Sprite s3;

        Handler handler = new Handler() {
            public void handleMessage(Message msg) {

                s3.setPosition(s3.getX(), s3.getY() - 1);
                checkEnd();
            }
        };
        public movethird(Sprite q)
        {
            s3 = q;
            s3.setPosition(180,470);
            scene.attachChild(s3);
        }

        public void run()
        {
            checkEnd();
            while (s3.getY() > 10 && current < end && (System.currentTimeMillis()) < end) {

                try
                {
                    if(s3.getY()<=15 || !s3.isVisible()){

                        if(s3.isVisible() && random_num3!=level_color_num && random_num3!=0){
                            loseLife();
                        }
                        if (current >= end) break;

                        s3.setPosition(180,470);
                        s3.clearEntityModifiers();
                        s3.reset();
                        Sprite olds3 = s3;
                        s3 = random_sprite3();
                        swapBalloon(olds3, s3);
                        s3.setPosition(180,470);
                    }

                    Thread.sleep(23);
                    handler.sendMessage(handler.obtainMessage());
                }
                catch (Exception	 e) { Log.d("Error=============>", e.toString()); }
            }
        }
    }
    /**
     * Same draw for column 3, writing random_num3.
     */
    public Sprite random_sprite3 () {
        Random randomGenerator = new Random();
        this.random_num3 = randomGenerator.nextInt(8);
        return sprite_baloon3[random_num3];
    }

    /**
     * Column 4 at x 270, 16 ms per pixel, about 7.3 s per rise.
     */
    public class movefourth implements Runnable {
        Sprite s4;
        Handler handler = new Handler() {
            public void handleMessage(Message msg) {

                s4.setPosition(s4.getX(), s4.getY() - 1);
                checkEnd();
            }
        };
        public movefourth(Sprite q)
        {
            s4 = q;
            s4.setPosition(270,470);
            scene.attachChild(s4);
        }

        public void run()
        {
            checkEnd();
            while (s4.getY() > 10 && current < end && (System.currentTimeMillis()) < end) {

                try
                {
                    if(s4.getY()<=15 || !s4.isVisible()){
                        if(s4.isVisible() && random_num4!=level_color_num && random_num4!=0){
                            loseLife();
                        }
                        if (current >= end) break;
                        s4.setPosition(270,470);
                        s4.clearEntityModifiers();
                        s4.reset();
                        Sprite olds4 = s4;
                        s4 = random_sprite4();
                        swapBalloon(olds4, s4);
                        s4.setPosition(270,470);
                    }

                    Thread.sleep(16);
                    handler.sendMessage(handler.obtainMessage());
                }
                catch (Exception	 e) { Log.d("Error=============>", e.toString()); }
            }
        }
    }
    /**
     * Same draw for column 4, writing random_num4.
     */
    public Sprite random_sprite4 () {
        Random randomGenerator = new Random();
        this.random_num4 = randomGenerator.nextInt(8);
        return sprite_baloon4[random_num4];
    }

    /**
     * Column 5 at x 360, 17 ms per pixel, about 7.7 s per rise.
     */
    public class movefifth implements Runnable {
        Sprite s5;
        Handler handler = new Handler() {
            public void handleMessage(Message msg) {

                s5.setPosition(s5.getX(), s5.getY() - 1);
                checkEnd();
            }
        };
        public movefifth(Sprite q)
        {
            s5 = q;
            s5.setPosition(360,470);
            scene.attachChild(s5);
        }

        public void run()
        {
            checkEnd();
            while (s5.getY() > 10 && current < end && (System.currentTimeMillis()) < end) {

                try
                {
                    if(s5.getY()<=15 || !s5.isVisible() ){
                        if(s5.isVisible() && random_num5!=level_color_num && random_num5!=0){
                            loseLife();
                        }
                        if (current >= end) break;

                        s5.setPosition(360,470);
                        s5.clearEntityModifiers();
                        s5.reset();
                        Sprite olds5 = s5;
                        s5 = random_sprite5();
                        swapBalloon(olds5, s5);
                        s5.setPosition(360,470);

                    }

                    Thread.sleep(17);
                    handler.sendMessage(handler.obtainMessage());
                }
                catch (Exception	 e) { Log.d("Error=============>", e.toString()); }
            }
        }
    }
    /**
     * Same draw for column 5, writing random_num5.
     */
    public Sprite random_sprite5 () {
        Random randomGenerator = new Random();
        this.random_num5 = randomGenerator.nextInt(8);
        return sprite_baloon5[random_num5];
    }

    /**
     * Column 6 at x 450, 24 ms per pixel, about 10.9 s per rise.
     */
    public class movesixth implements Runnable {
        Sprite s6;
        Handler handler = new Handler() {
            public void handleMessage(Message msg) {

                s6.setPosition(s6.getX(), s6.getY() - 1);
                checkEnd();
            }
        };
        public movesixth(Sprite q)
        {
            s6 = q;
            s6.setPosition(450, 470);
            scene.attachChild(s6);
        }

        public void run()
        {
            checkEnd();
            while (s6.getY() > 10 && current < end && (System.currentTimeMillis()) < end) {

                try
                {
                    if(s6.getY()<=15 || !s6.isVisible())
                    {
                        if(s6.isVisible() && random_num6!=level_color_num && random_num6!=0){
                            loseLife();
                        }
                        if (current >= end) break;
                        s6.setPosition(450,470);
                        s6.clearEntityModifiers();
                        s6.reset();
                        Sprite olds6 = s6;
                        s6 = random_sprite6();
                        swapBalloon(olds6, s6);
                        s6.setPosition(450,470);
                    }
                    Thread.sleep(24);
                    handler.sendMessage(handler.obtainMessage());
                }
                catch (Exception	 e) { Log.d("Error=============>", e.toString()); }
            }
        }
    }
    /**
     * Same draw for column 6, writing random_num6.
     */
    public Sprite random_sprite6 () {
        Random randomGenerator = new Random();
        this.random_num6 = randomGenerator.nextInt(8);
        return sprite_baloon6[random_num6];
    }

    /**
     * Column 7 at x 540, 24 ms per pixel, about 10.9 s per rise.
     */
    public class moveseventh implements Runnable {
        Sprite s7;
        Handler handler = new Handler() {
            public void handleMessage(Message msg) {
                s7.setPosition(s7.getX(), s7.getY() - 1);
                checkEnd();
            }
        };
        public moveseventh(Sprite q)
        {
            s7 = q;
            s7.setPosition(540,470);
            scene.attachChild(s7);
        }

        public void run()
        {
            checkEnd();
            while (s7.getY() > 10 && current < end && (System.currentTimeMillis()) < end) {
                try
                {
                    if(s7.getY()<=15 || !s7.isVisible() ) {
                        if (s7.isVisible() && random_num7 != level_color_num && random_num7!=0) {
                            loseLife();
                        }
                        if (current >= end) break;
                        s7.setPosition(450,470);
                        s7.clearEntityModifiers();
                        s7.reset();
                        Sprite olds7 = s7;
                        s7 = random_sprite7();
                        swapBalloon(olds7, s7);
                        s7.setPosition(540,470);
                   }
                    Thread.sleep(24);
                    handler.sendMessage(handler.obtainMessage());
                }
                catch (Exception	 e) { Log.d("Error=============>", e.toString()); }
            }
        }
    }
    /**
     * Same draw for column 7, writing random_num7.
     */
    public Sprite random_sprite7 () {
        Random randomGenerator = new Random();
        this.random_num7 = randomGenerator.nextInt(8);
        return sprite_baloon7[random_num7];
    }

    /**
     * Column 8 at x 630, 23 ms per pixel, about 10.5 s per rise.
     */
    public class moveeightth implements Runnable {
        Sprite s8;
        Handler handler = new Handler() {
            public void handleMessage(Message msg) {

                s8.setPosition(s8.getX(), s8.getY() - 1);
                checkEnd();
            }
        };
        public moveeightth(Sprite q)
        {
            s8 = q;
            s8.setPosition(630,470);
            scene.attachChild(s8);
        }

        public void run()
        {
            checkEnd();
            while (s8.getY() > 10 && current < end && (System.currentTimeMillis()) < end) {

                try
                {
                    if(s8.getY()<=15 || !s8.isVisible()){
                        if(s8.isVisible() && random_num8!=level_color_num && random_num8!=0){
                            loseLife();
                        }
                        if (current >= end) break;
                        s8.setPosition(630,470);
                        s8.clearEntityModifiers();
                        s8.reset();
                        Sprite olds8 = s8;
                        s8 = random_sprite8();
                        swapBalloon(olds8, s8);
                        s8.setPosition(630,470);
                    }

                    Thread.sleep(23);
                    handler.sendMessage(handler.obtainMessage());
                }
                catch (Exception	 e) { Log.d("Error=============>", e.toString()); }
            }
        }
    }
    /**
     * Same draw for column 8, writing random_num8.
     */
    public Sprite random_sprite8 () {
        Random randomGenerator = new Random();
        this.random_num8 = randomGenerator.nextInt(8);
        return sprite_baloon8[random_num8];
    }


    /**
     * Called from all eight column threads and from the touch listener. It is synchronized on the
     * activity, and checklife runs inside the lock, so each increment is seen on its own and the
     * values 1, 2 and 3 each reach checklife exactly once.
     */
    private synchronized void loseLife() {
        lifecount++;
        Log.d("Life Count =====>", " = " + lifecount);
        checklife();
    }

    /**
     * The detach and attach are queued to the engine update thread instead of running on the
     * calling column thread, so the scene's children change between updates. Detach runs first, so
     * when pOld and pNew are the same sprite it ends up attached again.
     */
    private void swapBalloon(final Sprite pOld, final Sprite pNew) {
        mEngine.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                scene.detachChild(pOld);
                scene.attachChild(pNew);
            }
        });
    }

    /**
     * Nothing runs here; onLoadScene has already started the column threads and the touch
     * listener.
     */
    @Override
    public void onLoadComplete() {

    }

    /**
     * Setting current to end makes every column loop fail its condition on its next pass, so the
     * threads stop after the activity is destroyed instead of running until the wall-clock limit.
     */
    @Override
    protected void onDestroy() {
        current=end;
        super.onDestroy();
    }

    /**
     * Maps the lost-life count to the display. Only the exact values 1, 2 and 3 match, so the
     * game-over block runs once even if more misses arrive before the columns stop.
     */
    public void checklife(){
        if(lifecount==1){
            sprite_heart3.setVisible(false);
            mLooserSound.play();
        }
        if (lifecount==2){
            sprite_heart2.setVisible(false);
            mLooserSound.play();
        }
        // Game over: the ad is queued, the last heart is hidden, and current = end stops all
        // column loops at their next check.
        if (lifecount==3){
            showInterstitial();
            sprite_heart.setVisible(false);
            current=end;
            // In silent or vibrate mode the music was never started, so stop is only called when
            // it is actually playing.
            if (mMusic.isPlaying()) {
                mMusic.stop();
            }
            mStopSound.play();
            // Hides all 64 balloon sprites, 8 columns of 8 colours. With them invisible, the touch
            // listener scores nothing more and only the score button responds.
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

        }
    }
    /**
     * Ends the round on the time limit. It is called when each column thread starts and on every
     * movement tick. The first call past end sets current to end, so the round ends only once.
     */
    public void checkEnd(){
        if ((System.currentTimeMillis()) > end && current < end)
        {
            current=end;
            showInterstitial();
            if (mMusic.isPlaying()) {
                mMusic.stop();
            }
            mStopSound.play();
            // Same end-of-round display as the third lost life: all balloons hidden and the score
            // button shown, but the hearts stay as they are.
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

        }
    }

    /**
     * Only back is consumed; other keys go on to the default handling. Back ends the round without
     * the score screen: setting current to end stops the column loops before finish().
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // showInterstitial only queues the ad on the UI thread, so the request is issued
            // before finish() runs.
            showInterstitial();
            current=end;
            if (mMusic.isPlaying()) {
                mMusic.stop();
            }
            finish();
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    /**
     * Builds a request that marks the emulator as a test device and starts loading the
     * interstitial. It is called once, from onLoadResources.
     */
    public void loadInterstitial() {

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
                .build();

        interstitialAd.loadAd(adRequest);
    }

    /**
     * Callers include column threads and Handler callbacks, so the show is posted to the UI thread
     * with runOnUiThread. If the ad has not finished loading, nothing is shown and the call only
     * logs.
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
     * Turns the four AdRequest error codes into text for the load-failure log line; other codes
     * leave the reason blank.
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
