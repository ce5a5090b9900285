/*
 * Runs a timed balloon-popping level on AndEngine, where eight columns of balloons rise up a 720
 * by 480 scene and a touch pops them. Each column has a worker Runnable that paces a Handler to
 * lift its sprite one pixel per message. Near the top, or once popped, the worker swaps in a
 * random color of that column. The touch listener and the workers share the score, the life count
 * and the end time, and lock the activity around life changes. Touching red or pink, or letting
 * another color escape, costs a life; three lives or 120 seconds end play, show an interstitial
 * and reveal a score button.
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
import android.view.MotionEvent;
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
 * BaseGameActivity calls onLoadEngine, then onLoadResources, then onLoadScene, then
 * onLoadComplete. Fields set in one step, such as the texture regions, the sounds and the scene,
 * are read by the steps after it, so that order must hold.
 */
public class BalloonAndEngine_Level_Red_Pink extends BaseGameActivity 
{
	/**
	 * Fixed coordinate space of the scene. RatioResolutionPolicy scales it to the screen at this
	 * 3:2 ratio, and every sprite position and hit box below is given in these units.
	 */
	private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 480;
	
	private static final String LOG_TAG = "InterstitialSample";

    // Your ad unit id. Replace with your actual ad unit id.
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    
    int x;
    int y;
    /**
     * Index of the forbidden color inside each column array. Slot 6 holds the red region. Index 4,
     * which holds pink, is hard-coded as a second forbidden slot in the touch checks and the
     * escape checks.
     */
    private int level_color_num = 6;
	private String level_color_name = "Red";
	/**
	 * Color index of each column's moving sprite, kept paired with that sprite by the
	 * random_spriteN methods. The starting values pick pink (4) or red (6) for columns 1, 3, 4, 6
	 * and 8, so those first balloons must be left alone.
	 */
	int random_num1 = 4;
	int random_num2 = 5;
	int random_num3 = 6;
	int random_num4 = 4;
	int random_num5 = 3;
	int random_num6 = 6;
	int random_num7 = 7;
	int random_num8 = 6;
	/**
	 * Lives lost so far. It only goes up. checklife reacts only at exactly 1, 2 and 3, so a value
	 * above 3 changes nothing on screen.
	 */
	int lifecount = 0;
	/**
	 * Score shown in the label and handed to the score screen. An allowed pop adds one, and a
	 * forbidden pop takes off ten with a floor of zero, so it never goes negative.
	 */
	int shootcount=0;
	/**
	 * Field initializers run when the activity object is constructed, so the 120-second window
	 * starts then, not when the scene first appears.
	 */
	long start = System.currentTimeMillis();
	/**
	 * current never moves with the clock; code only ever sets it to end. So current < end reads as
	 * "play still running", and every worker loop and checkEnd stop acting once it flips.
	 */
	long current = System.currentTimeMillis();
	long end = start + 120000; // 120 seconds * 1000 ms/sec
	
	
	private Camera mCamera;
	private Texture mFontTexture;
	private Font mFont;
	private Sound mExplosionSound;
	private Sound mLooserSound;
	private Sound mStopSound;
	private Music mMusic;
	private Scene scene;
	
	private BitmapTextureAtlas texture_background;
	public TextureRegion textureRegion_background;
	
	private BitmapTextureAtlas scorebuttonTexture;
	public TextureRegion scorebuttonTextureRegion;
	private Sprite scorebutton;
	
	private BitmapTextureAtlas texture_heart;
	public TextureRegion textureRegion_heart;
	private Sprite sprite_background,sprite_heart,sprite_heart2,sprite_heart3;
	
	
	private BitmapTextureAtlas texture_baloon_red;
	public TextureRegion textureRegion_baloon_red;
	
	
	private BitmapTextureAtlas texture_baloon_blue;
	public TextureRegion textureRegion_baloon_blue;
	
	private BitmapTextureAtlas texture_baloon_yellow;
	public TextureRegion textureRegion_baloon_yellow;
	
	private BitmapTextureAtlas texture_baloon_green;
	public TextureRegion textureRegion_baloon_green;
	
	
	private BitmapTextureAtlas texture_baloon_brown;
	public TextureRegion textureRegion_baloon_brown;
	
	private BitmapTextureAtlas texture_baloon_acqua;
	public TextureRegion textureRegion_baloon_acqua;
	
	
	private BitmapTextureAtlas texture_baloon_purple;
	public TextureRegion textureRegion_baloon_purple;
	
	
	private BitmapTextureAtlas texture_baloon_pink;
	public TextureRegion textureRegion_baloon_pink;
	
	
	/**
	 * Eight columns by eight colors. All column arrays share one color order. A column's worker
	 * normally keeps one of its sprites attached and moving at a time, and swaps it for another
	 * when the balloon is recycled.
	 */
	private Sprite[] sprite_baloon=new Sprite[8];
	private Sprite[] sprite_baloon2=new Sprite[8];
	private Sprite[] sprite_baloon3=new Sprite[8];
	private Sprite[] sprite_baloon4=new Sprite[8];
	private Sprite[] sprite_baloon5=new Sprite[8];
	private Sprite[] sprite_baloon6=new Sprite[8];
	private Sprite[] sprite_baloon7=new Sprite[8];
	private Sprite[] sprite_baloon8=new Sprite[8];
	
	
	/**
	 * Created and loaded in onLoadResources. showInterstitial shows it when play ends by lives or
	 * time, or when Back is pressed.
	 */
	private InterstitialAd interstitialAd;

	@Override
	public Engine onLoadEngine() 
	{
		// The camera must exist before the EngineOptions that take it. Music and sound are enabled
		// here because the factories in onLoadResources go through the engine's music and sound
		// managers.
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		 return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera).setNeedsMusic(true).setNeedsSound(true));
		
	}
	
	

	@Override
	public void onLoadResources() 
	{
		
		
		// Interstitial ad setup
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AD_UNIT_ID);
		// The request goes out right after the unit id is set. The listener attached next only
		// logs a successful load or the mapped failure reason; it does not retry.
		loadInterstitial();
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
		
		
		
		
		
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");
		// Check the Mode..
		AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE); 
		// Sound choice follows the ringer mode. Silent and vibrate load one asset into all three
		// sounds and the music, and leave the music unplayed and not looping. Normal mode loads a
		// distinct asset for each and starts looping music. A load error is only logged.
		switch (am.getRingerMode()) { 
		    case AudioManager.RINGER_MODE_SILENT: 
		        Log.i("MyApp","Silent mode"); 
		        try {
					mExplosionSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
					mLooserSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
					mStopSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
					MusicFactory.setAssetBasePath("mfx/");
					mMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "maun.mp3");
					// Set looping to FALSE
					mMusic.setLooping(false);
					
				} catch (final IOException e) {
					Log.d("Eroor IO", "e"+e);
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
					// Set looping to FALSE
					mMusic.setLooping(false);
					
				} catch (final IOException e) {
					Log.d("Eroor IO", "e"+e);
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
					// Set looping to TRUE
					mMusic.setLooping(true);
					// Play the music 
					mMusic.play();
				} catch (final IOException e) {
					Log.d("Eroor IO", "e"+e);
				}
		        break; 
		}
		
		
		
		// Textures
		this.texture_background =new BitmapTextureAtlas(1024,1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Each image gets its own atlas, sized to hold it at offset 0,0: 1024 square for the
		// background, 64 for the balloons and the score button, 32 for the heart and 128 for the
		// font.
		this.textureRegion_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_background, this, "baloon_background.png",0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_background);
		
		// Every balloon atlas is 64 wide. The touch test reads the red atlas width for all colors,
		// so every balloon gets the same square hit box.
		this.texture_baloon_acqua =new BitmapTextureAtlas(64,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_acqua = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_acqua, this, "baloon_acqua.png",0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_acqua);
		
		this.texture_baloon_blue =new BitmapTextureAtlas(64,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_blue = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_blue, this, "baloon_blue.png",0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_blue);
		
		this.texture_baloon_brown =new BitmapTextureAtlas(64,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_brown = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_brown, this, "baloon_brown.png",0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_brown);
		
		this.texture_baloon_green =new BitmapTextureAtlas(64,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_green = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_green, this, "baloon_green.png",0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_green);
		
		this.texture_baloon_pink =new BitmapTextureAtlas(64,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_pink = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_pink, this, "baloon_pink.png",0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_pink);
		
		this.texture_baloon_purple =new BitmapTextureAtlas(64,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_purple = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_purple, this, "baloon_purple.png",0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_purple);
		
		this.texture_baloon_red =new BitmapTextureAtlas(64,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_red = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_red, this, "baloon_red.png",0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_red);
		
		this.texture_baloon_yellow =new BitmapTextureAtlas(64,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.textureRegion_baloon_yellow = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_yellow, this, "baloon_yellow.png",0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_yellow);
		
		
		
		
		// The heart atlas uses plain BILINEAR filtering, while the balloon and background atlases
		// use the premultiplied-alpha variant.
		this.texture_heart =new BitmapTextureAtlas(32,32,TextureOptions.BILINEAR);
		this.textureRegion_heart = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_heart, this, "small_heart.png",0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_heart);
		
		
		// The font renders a bold default typeface at size 20 in white into its own atlas. That
		// atlas must be loaded into the texture manager and the font into the font manager before
		// any text can draw.
		this.mFontTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
		this.mFont = new Font(this.mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);
		
		this.scorebuttonTexture =new BitmapTextureAtlas(64,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.scorebuttonTexture, this, "score_button.png",0, 0);
		this.mEngine.getTextureManager().loadTexture(this.scorebuttonTexture);
		
				
		}

	@Override
	public Scene onLoadScene() 
	{
		// Toast 
		Toast.makeText(getApplicationContext(),"Don't Touch "+level_color_name+ " + Pink Balloons",Toast.LENGTH_LONG).show();
		
		// Log the frame rate
		this.mEngine.registerUpdateHandler(new FPSLogger());
		final Scene scene = new Scene();
		// Kept in a field because the worker constructors and swapBalloon attach sprites to it
		// after this method has returned.
		this.scene=scene;
		
		// Add The Background & Heart Images
		this.sprite_background = new Sprite(0, 0, this.textureRegion_background);
		scene.attachChild(this.sprite_background);
		
		// Three hearts down the right edge at y 50, 90 and 130 show the lives left. checklife
		// hides them from the bottom up.
		this.sprite_heart = new Sprite(688, 50, this.textureRegion_heart);
		scene.attachChild(this.sprite_heart);
		
		this.sprite_heart2 = new Sprite(688, 90, this.textureRegion_heart);
		scene.attachChild(this.sprite_heart2);
		
		this.sprite_heart3 = new Sprite(688, 130, this.textureRegion_heart);
		scene.attachChild(this.sprite_heart3);
		
		// The button sits at 350,220 but stays hidden until checklife or checkEnd ends play. The
		// touch listener tests it only while it is visible.
		this.scorebutton = new Sprite(350, 220, this.scorebuttonTextureRegion);
		scene.attachChild(this.scorebutton);
		scorebutton.setVisible(false);
		
		// The buffer is sized to "SCORE : XXXXX", 13 characters, so the label holds the prefix
		// plus up to five digits.
		final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont, "SCORE : ", "SCORE : XXXXX".length());
		scene.attachChild(fpsText);
		
		// Set Sprite
		this.sprite_baloon[0]=new Sprite(10, 470, this.textureRegion_baloon_acqua);
		// Every column array uses the same index order: acqua 0, blue 1, brown 2, green 3, pink 4,
		// purple 5, red 6, yellow 7. The checks on index 4 and on level_color_num depend on this
		// order.
		this.sprite_baloon[1]=new Sprite(10, 470, this.textureRegion_baloon_blue);
		this.sprite_baloon[2]=new Sprite(10, 470, this.textureRegion_baloon_brown);
		this.sprite_baloon[3]=new Sprite(10, 470, this.textureRegion_baloon_green);
		this.sprite_baloon[4]=new Sprite(10, 470, this.textureRegion_baloon_pink);
		this.sprite_baloon[5]=new Sprite(10, 470, this.textureRegion_baloon_purple);
		this.sprite_baloon[6]=new Sprite(10, 470, this.textureRegion_baloon_red);
		this.sprite_baloon[7]=new Sprite(10, 470, this.textureRegion_baloon_yellow);
		
		// Columns sit at x 10, 90, 180, 270, 360, 450, 540 and 630. All start at y 470, ten units
		// above the bottom edge of the 480-high scene.
		this.sprite_baloon2[0]=new Sprite(90, 470, this.textureRegion_baloon_acqua);
		this.sprite_baloon2[1]=new Sprite(90, 470, this.textureRegion_baloon_blue);
		this.sprite_baloon2[2]=new Sprite(90, 470, this.textureRegion_baloon_brown);
		this.sprite_baloon2[3]=new Sprite(90, 470, this.textureRegion_baloon_green);
		this.sprite_baloon2[4]=new Sprite(90, 470, this.textureRegion_baloon_pink);
		this.sprite_baloon2[5]=new Sprite(90, 470, this.textureRegion_baloon_purple);
		this.sprite_baloon2[6]=new Sprite(90, 470, this.textureRegion_baloon_red);
		this.sprite_baloon2[7]=new Sprite(90, 470, this.textureRegion_baloon_yellow);
		
		this.sprite_baloon3[0]=new Sprite(180, 470, this.textureRegion_baloon_acqua);
		this.sprite_baloon3[1]=new Sprite(180, 470, this.textureRegion_baloon_blue);
		this.sprite_baloon3[2]=new Sprite(180, 470, this.textureRegion_baloon_brown);
		this.sprite_baloon3[3]=new Sprite(180, 470, this.textureRegion_baloon_green);
		this.sprite_baloon3[4]=new Sprite(180, 470, this.textureRegion_baloon_pink);
		this.sprite_baloon3[5]=new Sprite(180, 470, this.textureRegion_baloon_purple);
		this.sprite_baloon3[6]=new Sprite(180, 470, this.textureRegion_baloon_red);
		this.sprite_baloon3[7]=new Sprite(180, 470, this.textureRegion_baloon_yellow);
		
		this.sprite_baloon4[0]=new Sprite(270, 470, this.textureRegion_baloon_acqua);
		this.sprite_baloon4[1]=new Sprite(270, 470, this.textureRegion_baloon_blue);
		this.sprite_baloon4[2]=new Sprite(270, 470, this.textureRegion_baloon_brown);
		this.sprite_baloon4[3]=new Sprite(270, 470, this.textureRegion_baloon_green);
		this.sprite_baloon4[4]=new Sprite(270, 470, this.textureRegion_baloon_pink);
		this.sprite_baloon4[5]=new Sprite(270, 470, this.textureRegion_baloon_purple);
		this.sprite_baloon4[6]=new Sprite(270, 470, this.textureRegion_baloon_red);
		this.sprite_baloon4[7]=new Sprite(270, 470, this.textureRegion_baloon_yellow);
		
		this.sprite_baloon5[0]=new Sprite(360, 470, this.textureRegion_baloon_acqua);
		this.sprite_baloon5[1]=new Sprite(360, 470, this.textureRegion_baloon_blue);
		this.sprite_baloon5[2]=new Sprite(360, 470, this.textureRegion_baloon_brown);
		this.sprite_baloon5[3]=new Sprite(360, 470, this.textureRegion_baloon_green);
		this.sprite_baloon5[4]=new Sprite(360, 470, this.textureRegion_baloon_pink);
		this.sprite_baloon5[5]=new Sprite(360, 470, this.textureRegion_baloon_purple);
		this.sprite_baloon5[6]=new Sprite(360, 470, this.textureRegion_baloon_red);
		this.sprite_baloon5[7]=new Sprite(360, 470, this.textureRegion_baloon_yellow);
		
		this.sprite_baloon6[0]=new Sprite(450, 470, this.textureRegion_baloon_acqua);
		this.sprite_baloon6[1]=new Sprite(450, 470, this.textureRegion_baloon_blue);
		this.sprite_baloon6[2]=new Sprite(450, 470, this.textureRegion_baloon_brown);
		this.sprite_baloon6[3]=new Sprite(450, 470, this.textureRegion_baloon_green);
		this.sprite_baloon6[4]=new Sprite(450, 470, this.textureRegion_baloon_pink);
		this.sprite_baloon6[5]=new Sprite(450, 470, this.textureRegion_baloon_purple);
		this.sprite_baloon6[6]=new Sprite(450, 470, this.textureRegion_baloon_red);
		this.sprite_baloon6[7]=new Sprite(450, 470, this.textureRegion_baloon_yellow);
		
		this.sprite_baloon7[0]=new Sprite(540, 470, this.textureRegion_baloon_acqua);
		this.sprite_baloon7[1]=new Sprite(540, 470, this.textureRegion_baloon_blue);
		this.sprite_baloon7[2]=new Sprite(540, 470, this.textureRegion_baloon_brown);
		this.sprite_baloon7[3]=new Sprite(540, 470, this.textureRegion_baloon_green);
		this.sprite_baloon7[4]=new Sprite(540, 470, this.textureRegion_baloon_pink);
		this.sprite_baloon7[5]=new Sprite(540, 470, this.textureRegion_baloon_purple);
		this.sprite_baloon7[6]=new Sprite(540, 470, this.textureRegion_baloon_red);
		this.sprite_baloon7[7]=new Sprite(540, 470, this.textureRegion_baloon_yellow);
		
		this.sprite_baloon8[0]=new Sprite(630, 470, this.textureRegion_baloon_acqua);
		this.sprite_baloon8[1]=new Sprite(630, 470, this.textureRegion_baloon_blue);
		this.sprite_baloon8[2]=new Sprite(630, 470, this.textureRegion_baloon_brown);
		this.sprite_baloon8[3]=new Sprite(630, 470, this.textureRegion_baloon_green);
		this.sprite_baloon8[4]=new Sprite(630, 470, this.textureRegion_baloon_pink);
		this.sprite_baloon8[5]=new Sprite(630, 470, this.textureRegion_baloon_purple);
		this.sprite_baloon8[6]=new Sprite(630, 470, this.textureRegion_baloon_red);
		this.sprite_baloon8[7]=new Sprite(630, 470, this.textureRegion_baloon_yellow);
		
		
		// Each worker's constructor attaches its starting sprite to the scene, so this.scene must
		// already be set. Each column runs on its own plain Java thread. The sprite passed in is
		// the one its random_num field names, which keeps the escape check paired from the first
		// climb.
		new Thread(new movefirst(this.sprite_baloon[this.random_num1])).start();
		new Thread(new movesecond(this.sprite_baloon2[this.random_num2])).start();
		new Thread(new movethird(this.sprite_baloon3[this.random_num3])).start();
	    new Thread(new movefourth(this.sprite_baloon4[this.random_num4])).start();
		new Thread(new movefifth(this.sprite_baloon5[this.random_num5])).start();
		new Thread(new movesixth(this.sprite_baloon6[this.random_num6])).start();
		new Thread(new moveseventh(this.sprite_baloon7[this.random_num7])).start();
		new Thread(new moveeightth(this.sprite_baloon8[this.random_num8])).start();
		
		
		
		// Tests the touch against all 64 balloon slots, column by column, and then against the
		// score button.
		scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() 
		{
			@Override
			public boolean onSceneTouchEvent(Scene pScene,TouchEvent pSceneTouchEvent) 
			{
				// Only a finger-down reacts. The synchronized block is the whole body of this if.
				// It takes the same activity lock the workers hold while they change lifecount, so
				// a touch and an escape cannot both update lives at once.
				if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN)
				synchronized(BalloonAndEngine_Level_Red_Pink.this)
				{
					// There is no break, so a touch over two overlapping balloons pops both, each
					// scored on its own. Only visible, attached sprites are tested, so a popped balloon
					// can't score twice.
					for(int i=0;i<8;i++)
					{
						if(sprite_baloon[i].isVisible() && sprite_baloon[i].getParent()!=null)
						{
							// The hit box runs from the sprite's top-left corner to 59 units right
							// and 59 units down: atlas width 64 minus 5. The width is used for y
							// too. Example: a balloon at 90,300 takes touches with x from 90 to
							// 149 and y from 300 to 359.
							float xplus=sprite_baloon[i].getX()+texture_baloon_red.getWidth()-5;
					    	float xminus=sprite_baloon[i].getX();
					    	float yplus=sprite_baloon[i].getY()+texture_baloon_red.getWidth()-5;
					    	float yminus=sprite_baloon[i].getY();
					    		    	
					    	if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>=xminus)
					    	{
					    		
					    		// A forbidden color costs ten points, with a floor of zero, and
					    		// one life. Example: a score of 14 becomes 4, while 10 or 7
					    		// becomes 0. checklife then runs while the lock is still held.
					    		if(i==level_color_num || i==4)
								{
									if(shootcount>10)
									{
										shootcount=shootcount-10;
									}
									else
									{
										shootcount=0;
									}
									
									lifecount=lifecount+1;
									Log.d("Life Count =====>", " = "+lifecount);
									checklife();
								}
								else
								{
									// Any other color adds one point and plays the pop sound. In
									// silent and vibrate mode that sound uses the same asset as
									// every other sound.
									shootcount++;
									mExplosionSound.play();
								}
								// The label is rewritten after either branch, so a penalty that
								// drops the score to zero shows as "SCORE : 0".
								fpsText.setText("SCORE : "+shootcount);
								
					    		// The balloon is hidden, not detached. On its next pass the
					    		// column's worker sees the hidden sprite, skips the escape
					    		// penalty, and recycles it straight away, so a new balloon starts
					    		// from the bottom.
					    		sprite_baloon[i].setVisible(false);
					    	}
						}	
						
					}
					
					// The seven loops that follow repeat this test for columns 2 to 8 with the
					// same hit box and scoring. A change to one loop must be made in all eight.
					for(int i=0;i<8;i++)
					{
						if(sprite_baloon2[i].isVisible() && sprite_baloon2[i].getParent()!=null)
						{
							float xplus=sprite_baloon2[i].getX()+texture_baloon_red.getWidth()-5;
					    	float xminus=sprite_baloon2[i].getX();
					    	float yplus=sprite_baloon2[i].getY()+texture_baloon_red.getWidth()-5;
					    	float yminus=sprite_baloon2[i].getY();
					    		    	
					    	if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>=xminus)
					    	{
					    		
					    		if(i==level_color_num || i==4)
								{
									if(shootcount>10)
									{
										shootcount=shootcount-10;
									}
									else
									{
										shootcount=0;
									}
									
									lifecount=lifecount+1;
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
					
					for(int i=0;i<8;i++)
					{
						if(sprite_baloon3[i].isVisible() && sprite_baloon3[i].getParent()!=null)
						{
							float xplus=sprite_baloon3[i].getX()+texture_baloon_red.getWidth()-5;
					    	float xminus=sprite_baloon3[i].getX();
					    	float yplus=sprite_baloon3[i].getY()+texture_baloon_red.getWidth()-5;
					    	float yminus=sprite_baloon3[i].getY();
					    		    	
					    	if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>=xminus)
					    	{
					    		
					    		if(i==level_color_num || i==4)
								{
									if(shootcount>10)
									{
										shootcount=shootcount-10;
									}
									else
									{
										shootcount=0;
									}
									
									lifecount=lifecount+1;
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
					
					for(int i=0;i<8;i++)
					{
						if(sprite_baloon4[i].isVisible() && sprite_baloon4[i].getParent()!=null)
						{
							float xplus=sprite_baloon4[i].getX()+texture_baloon_red.getWidth()-5;
					    	float xminus=sprite_baloon4[i].getX();
					    	float yplus=sprite_baloon4[i].getY()+texture_baloon_red.getWidth()-5;
					    	float yminus=sprite_baloon4[i].getY();
					    		    	
					    	if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>=xminus)
					    	{
					    		
					    		if(i==level_color_num || i==4)
								{
									if(shootcount>10)
									{
										shootcount=shootcount-10;
									}
									else
									{
										shootcount=0;
									}
									
									lifecount=lifecount+1;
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
					
					for(int i=0;i<8;i++)
					{
						if(sprite_baloon5[i].isVisible() && sprite_baloon5[i].getParent()!=null)
						{
							float xplus=sprite_baloon5[i].getX()+texture_baloon_red.getWidth()-5;
					    	float xminus=sprite_baloon5[i].getX();
					    	float yplus=sprite_baloon5[i].getY()+texture_baloon_red.getWidth()-5;
					    	float yminus=sprite_baloon5[i].getY();
					    		    	
					    	if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>=xminus)
					    	{
					    		
					    		if(i==level_color_num || i==4)
								{
									if(shootcount>10)
									{
										shootcount=shootcount-10;
									}
									else
									{
										shootcount=0;
									}
									
									lifecount=lifecount+1;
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
					
					for(int i=0;i<8;i++)
					{
						if(sprite_baloon6[i].isVisible() && sprite_baloon6[i].getParent()!=null)
						{
							float xplus=sprite_baloon6[i].getX()+texture_baloon_red.getWidth()-5;
					    	float xminus=sprite_baloon6[i].getX();
					    	float yplus=sprite_baloon6[i].getY()+texture_baloon_red.getWidth()-5;
					    	float yminus=sprite_baloon6[i].getY();
					    		    	
					    	if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>=xminus)
					    	{
					    		
					    		if(i==level_color_num || i==4)
								{
									if(shootcount>10)
									{
										shootcount=shootcount-10;
									}
									else
									{
										shootcount=0;
									}
									
									lifecount=lifecount+1;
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
					
					for(int i=0;i<8;i++)
					{
						if(sprite_baloon7[i].isVisible() && sprite_baloon7[i].getParent()!=null)
						{
							float xplus=sprite_baloon7[i].getX()+texture_baloon_red.getWidth()-5;
					    	float xminus=sprite_baloon7[i].getX();
					    	float yplus=sprite_baloon7[i].getY()+texture_baloon_red.getWidth()-5;
					    	float yminus=sprite_baloon7[i].getY();
					    		    	
					    	if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>=xminus)
					    	{
					    		
					    		if(i==level_color_num || i==4)
								{
									if(shootcount>10)
									{
										shootcount=shootcount-10;
									}
									else
									{
										shootcount=0;
									}
									
									lifecount=lifecount+1;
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
					
					for(int i=0;i<8;i++)
					{
						if(sprite_baloon8[i].isVisible() && sprite_baloon8[i].getParent()!=null)
						{
							float xplus=sprite_baloon8[i].getX()+texture_baloon_red.getWidth()-5;
					    	float xminus=sprite_baloon8[i].getX();
					    	float yplus=sprite_baloon8[i].getY()+texture_baloon_red.getWidth()-5;
					    	float yminus=sprite_baloon8[i].getY();
					    		    	
					    	if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>=xminus)
					    	{
					    		
					    		if(i==level_color_num || i==4)
								{
									if(shootcount>10)
									{
										shootcount=shootcount-10;
									}
									else
									{
										shootcount=0;
									}
									
									lifecount=lifecount+1;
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
					
					// The button becomes visible only when play ends, and by then every balloon is
					// hidden. So once play is over, this test alone decides what a touch does.
					if(scorebutton.isVisible())
					{
						
						// The button's hit area trims five units off its left side and runs 60
						// units right and down from its top-left corner. Example: at 350,220 it
						// takes x from 355 to 410 and y from 220 to 280.
						float xplus=scorebutton.getX()+60;
				    	float xminus=scorebutton.getX()+5;
				    	float yplus=scorebutton.getY()+60;
				    	float yminus=scorebutton.getY();
				    		    	
				    	if(pSceneTouchEvent.getY()<=yplus && pSceneTouchEvent.getY()>=yminus && pSceneTouchEvent.getX()<=xplus && pSceneTouchEvent.getX()>=xminus)
				    	{
				    		scorebutton.setVisible(false);
				    		// The score reaches the next screen through a static field on
				    		// showscore. It is set before that activity starts, so the score
				    		// screen can read it when it opens.
				    		showscore.finalcount=shootcount;
				    		// SHow Score
				    		Intent myIntent = new Intent(BalloonAndEngine_Level_Red_Pink.this, showscore.class);
							BalloonAndEngine_Level_Red_Pink.this.startActivity(myIntent);
							// Finishing removes this level from the back stack, so Back on the
							// score screen does not return to a finished game.
							finish();
				    	}
					}
					
				}
				
				// Every event is reported as handled, whether or not it hit a balloon or the
				// button.
				return true;
			}
		});
		
		
		return scene;
	}

	@Override
	public void onLoadComplete() 
	{
		
	}

	/**
	 * Flipping current to end makes each worker loop fail its condition on the next check, so the
	 * column threads end once the activity is destroyed.
	 */
	@Override
	protected void onDestroy()
	{
		current=end;
		super.onDestroy();
	}

	
	///random sprite function
	public Sprite random_sprite1()
	{
		// Picks an index from 0 to 7 and stores it before returning the sprite. The worker later
		// reads random_num1 to decide whether an escaping balloon costs a life, so the stored
		// index and the returned sprite must stay paired. The pick may repeat the current color.
		Random random=new Random();
    	random_num1 = random.nextInt(8);
    	return this.sprite_baloon[this.random_num1];
	}
	/**
	 * The other seven pickers do the same for columns 2 to 8. Each writes only its own random_num
	 * field, so a column's escape check never reads another column's color.
	 */
	public Sprite random_sprite2()
	{
		Random random=new Random();
    	random_num2 = random.nextInt(8);
    	return this.sprite_baloon2[this.random_num2];
	}
	public Sprite random_sprite3()
	{
		Random random=new Random();
    	random_num3 = random.nextInt(8);
    	return this.sprite_baloon3[this.random_num3];
	}
	public Sprite random_sprite4()
	{
		Random random=new Random();
    	random_num4 = random.nextInt(8);
    	return this.sprite_baloon4[this.random_num4];
	}
	public Sprite random_sprite5()
	{
		Random random=new Random();
    	random_num5 = random.nextInt(8);
    	return this.sprite_baloon5[this.random_num5];
	}
	public Sprite random_sprite6()
	{
		Random random=new Random();
    	random_num6 = random.nextInt(8);
    	return this.sprite_baloon6[this.random_num6];
	}
	public Sprite random_sprite7()
	{
		Random random=new Random();
    	random_num7 = random.nextInt(8);
    	return this.sprite_baloon7[this.random_num7];
	}
	public Sprite random_sprite8()
	{
		Random random=new Random();
    	random_num8 = random.nextInt(8);
    	return this.sprite_baloon8[this.random_num8];
	}
	
	//class for move first ballon
	public class movefirst implements Runnable{

		/**
		 * Built in the constructor without a Looper argument, so it binds to the looper of the
		 * thread that constructs the worker. Its messages run there, not on the worker thread that
		 * sends them.
		 */
		Handler handler;
		Sprite s1;
		
	/**
	 * Takes the column's starting sprite and attaches it. The sprite already sits at 10,470 from
	 * onLoadScene, so no position is set here.
	 */
	public movefirst(Sprite newsprite){
		handler = new Handler() {
		        @Override
		        public void handleMessage(Message msg) {
		            // s1 is read when each message is handled, so after a swap the queued messages
		            // lift the new sprite. Each message also calls checkEnd, so the time limit is
		            // checked once per step.
		            s1.setPosition(s1.getX(), s1.getY()-1);
		            checkEnd();
		        };
		    };
		    s1=newsprite;
		    scene.attachChild(s1);
	}

		@Override
		public void run() {
			// Checked before the first step, so a level whose window has already run out ends
			// without moving anything.
			checkEnd();
			// The loop runs while the sprite is above y 10 and play continues. The reset branch
			// fires at y 15, so a rising balloon is normally recycled before this bound can end
			// the loop.
			while(s1.getY()>10 && current<end && System.currentTimeMillis() < end){
		        try {
		        	// Nothing is done while the balloon is visible and still below y 15. The else
		        	// branch handles both a balloon that reached y 15 and one a touch has hidden.
		        	if(s1.getY()>15 && s1.isVisible()==true)
		        	{
		        		
		        	}
		        	else
		        	{
		        		
	        			Log.d("THread is....","Running.............");
		        		// A visible balloon that reaches the top and is neither red nor pink has
		        		// escaped, and costs a life under the activity lock. A popped balloon is
		        		// hidden, so it skips this.
		        		if(s1.isVisible()==true && random_num1!=level_color_num && random_num1!=4)
		        		synchronized(BalloonAndEngine_Level_Red_Pink.this)
		        		{
		        			lifecount=lifecount+1;
		        			Log.d("Life Count =====>", " = "+lifecount);
		                	checklife();
		        		}
		        		// If that lost life ended play, the loop stops here, so no fresh balloon
		        		// is spawned.
		        		if (current >= end) break;
		        		
		        		// Swap step: the old sprite goes back to the bottom with its modifiers
		        		// cleared. reset() makes a popped, hidden sprite usable again. The swap
		        		// then detaches it and attaches a random color of the same column at
		        		// the bottom. The pick may be the same sprite.
		        		s1.setPosition(10, 470);
			        	s1.clearEntityModifiers();
			        	s1.reset();
		        		final Sprite oldsprite=s1;
		        		// random_sprite1 updates random_num1 as it picks, so the escape check
		        		// above stays paired with the new s1.
		        		final Sprite newsprite=random_sprite1();
		        		s1=newsprite;
		        		swapBalloon(oldsprite, s1);
	        			s1.setPosition(10, 470);
			        	
		        	}
		        	
		            // One pixel per 25 ms step. Rising from 470 to the reset point at 15 takes 455
		            // steps, about 11.4 seconds or more for this column.
		            Thread.sleep(25);
		            // The worker only paces the climb. The handler makes the actual one-pixel move
		            // on its own thread.
		            handler.sendMessage(handler.obtainMessage());
		        } catch (Exception e) {
		        	// Any exception, including an interrupted sleep, is logged and the loop
		        	// carries on with its next pass.
		        	Log.d("Error=============>", e.toString());
		        }
			}
		}

		
	}
	
////class for move second ballon
public class movesecond implements Runnable{

	Handler handler;
	Sprite s2;
	
public movesecond(Sprite newsprite){
	    handler = new Handler() {
	        @Override
	        public void handleMessage(Message msg) {
	            s2.setPosition(s2.getX(), s2.getY()-1);
	            checkEnd();
	        };
	    };
	    s2=newsprite;
	    // Unlike the first column's worker, this constructor places the sprite at 90,470 before
	    // attaching it. The later workers do the same at their own column's x.
	    s2.setPosition(90, 470);
	    scene.attachChild(s2);
}

	@Override
	public void run() {
		checkEnd();
		while(s2.getY()>10 && current<end && System.currentTimeMillis() < end){
	        try {
	        	
	        	if(s2.getY()>15 && s2.isVisible()==true)
	        	{
	        		
	        	}
	        	else
	        	{
	        		// Same escape rule as the first column, keyed on random_num2, with the same
	        		// lock around the life change.
	        		if(s2.isVisible()==true && random_num2!=level_color_num && random_num2!=4)
	        		synchronized(BalloonAndEngine_Level_Red_Pink.this)
	        		{
	        			lifecount=lifecount+1;
	        			Log.d("Life Count =====>", " = "+lifecount);
	                	checklife();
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
	        	
	            // At 15 ms per pixel this is the fastest column: 455 steps from 470 to 15 take
	            // about 6.8 seconds or more.
	            Thread.sleep(15);
	            handler.sendMessage(handler.obtainMessage());
	        } catch (Exception e) {
	        	Log.d("Error=============>", e.toString());
	        }
		}
	}

	
}
	

//class for move third ballon
public class movethird implements Runnable{

	Handler handler;
	Sprite s3;
	
public movethird(Sprite newsprite){
	    handler = new Handler() {
	        @Override
	        public void handleMessage(Message msg) {
	            s3.setPosition(s3.getX(), s3.getY()-1);
	            checkEnd();
	        };
	    };
	    s3=newsprite;
	    s3.setPosition(180, 470);
	    scene.attachChild(s3);
}

	@Override
	public void run() {
		checkEnd();
		while(s3.getY()>10 && current<end && System.currentTimeMillis() < end){
	        try {
	        	if(s3.getY()>15 && s3.isVisible()==true)
	        	{
	        		
	        	}
	        	else
	        	{
	        		if(s3.isVisible()==true && random_num3!=level_color_num && random_num3!=4)
	        		synchronized(BalloonAndEngine_Level_Red_Pink.this)
	        		{
	        			lifecount=lifecount+1;
	        			Log.d("Life Count =====>", " = "+lifecount);
	                	checklife();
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
	        	
	            // 23 ms per pixel: about 10.5 seconds or more per climb from 470 to 15.
	            Thread.sleep(23);
	            handler.sendMessage(handler.obtainMessage());
	        } catch (Exception e) {
	        	Log.d("Error=============>", e.toString());
	        }
		}
	}

	
}

//class for move fourth ballon
public class movefourth implements Runnable{

	Handler handler;
	Sprite s4;
	
public movefourth(Sprite newsprite){
	    handler = new Handler() {
	        @Override
	        public void handleMessage(Message msg) {
	            s4.setPosition(s4.getX(), s4.getY()-1);
	            checkEnd();
	        };
	    };
	    s4=newsprite;
	    s4.setPosition(270, 470);
	    scene.attachChild(s4);
}

	@Override
	public void run() {
		checkEnd();
		while(s4.getY()>10 && current<end && System.currentTimeMillis() < end){
	        try {
	        	if(s4.getY()>15 && s4.isVisible()==true)
	        	{
	        		
	        	}
	        	else
	        	{
	        		
	        		if(s4.isVisible()==true && random_num4!=level_color_num && random_num4!=4)
	        		synchronized(BalloonAndEngine_Level_Red_Pink.this)
	        		{
	        			lifecount=lifecount+1;
	        			Log.d("Life Count =====>", " = "+lifecount);
	                	checklife();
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
	        	
	            // 16 ms per pixel: about 7.3 seconds or more per climb.
	            Thread.sleep(16);
	            handler.sendMessage(handler.obtainMessage());
	        } catch (Exception e) {
	        	Log.d("Error=============>", e.toString());
	        }
		}
	}

	
}

//class for move fifth ballon
public class movefifth implements Runnable{

	Handler handler;
	Sprite s5;
	
public movefifth(Sprite newsprite){
	    handler = new Handler() {
	        @Override
	        public void handleMessage(Message msg) {
	            s5.setPosition(s5.getX(), s5.getY()-1);
	            checkEnd();
	        };
	    };
	    s5=newsprite;
	    s5.setPosition(360, 470);
	    scene.attachChild(s5);
}

	@Override
	public void run() {
		checkEnd();
		while(s5.getY()>10 && current<end && System.currentTimeMillis() < end){
	        try {
	        	if(s5.getY()>15 && s5.isVisible()==true)
	        	{
	        		
	        	}
	        	else
	        	{
	        		if(s5.isVisible()==true && random_num5!=level_color_num && random_num5!=4)
	        		synchronized(BalloonAndEngine_Level_Red_Pink.this)
	        		{
	        			lifecount=lifecount+1;
	        			Log.d("Life Count =====>", " = "+lifecount);
	                	checklife();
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
	        	
	            // 17 ms per pixel: about 7.7 seconds or more per climb.
	            Thread.sleep(17);
	            handler.sendMessage(handler.obtainMessage());
	        } catch (Exception e) {
	        	Log.d("Error=============>", e.toString());
	        }
		}
	}

	
}

//class for move sixth ballon
public class movesixth implements Runnable{

	Handler handler;
	Sprite s6;
	
public movesixth(Sprite newsprite){
	    handler = new Handler() {
	        @Override
	        public void handleMessage(Message msg) {
	            s6.setPosition(s6.getX(), s6.getY()-1);
	            checkEnd();
	        };
	    };
	    s6=newsprite;
	    s6.setPosition(450, 470);
	    scene.attachChild(s6);
}

	@Override
	public void run() {
		checkEnd();
		while(s6.getY()>10 && current<end && System.currentTimeMillis() < end){
	        try {
	        	if(s6.getY()>15 && s6.isVisible()==true)
	        	{
	        		
	        	}
	        	else
	        	{
	        		if(s6.isVisible()==true && random_num6!=level_color_num && random_num6!=4)
	        		synchronized(BalloonAndEngine_Level_Red_Pink.this)
	        		{
	        			lifecount=lifecount+1;
	        			Log.d("Life Count =====>", " = "+lifecount);
	                	checklife();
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
	        	
	            // 24 ms per pixel: about 10.9 seconds or more per climb.
	            Thread.sleep(24);
	            handler.sendMessage(handler.obtainMessage());
	        } catch (Exception e) {
	        	Log.d("Error=============>", e.toString());
	        }
		}
	}

	
}

//class for move seventh ballon
public class moveseventh implements Runnable{

	Handler handler;
	Sprite s7;
	
public moveseventh(Sprite newsprite){
	    handler = new Handler() {
	        @Override
	        public void handleMessage(Message msg) {
	            s7.setPosition(s7.getX(), s7.getY()-1);
	            checkEnd();
	        };
	    };
	    s7=newsprite;
	    s7.setPosition(540, 470);
	    scene.attachChild(s7);
}

	@Override
	public void run() {
		checkEnd();
		while(s7.getY()>10 && current<end && System.currentTimeMillis() < end){
	        try {
	        	if(s7.getY()>15 && s7.isVisible()==true)
	        	{
	        		
	        	}
	        	else
	        	{
	        		if(s7.isVisible()==true && random_num7!=level_color_num && random_num7!=4)
	        		synchronized(BalloonAndEngine_Level_Red_Pink.this)
	        		{
	        			lifecount=lifecount+1;
	        			Log.d("Life Count =====>", " = "+lifecount);
	                	checklife();
	        		}
	        		if (current >= end) break;
	        		
	        		s7.setPosition(450, 470);
		        	s7.clearEntityModifiers();
		        	s7.reset();
	        		final Sprite oldsprite=s7;
	        		final Sprite newsprite=random_sprite7();
	        		s7=newsprite;
	        		swapBalloon(oldsprite, s7);
        			// After the swap, the new sprite is placed at this column's x of 540 and at
        			// the bottom.
        			s7.setPosition(540, 470);
		        	
	        	}
	        	
	            // 24 ms per pixel, the same pace as the sixth column.
	            Thread.sleep(24);
	            handler.sendMessage(handler.obtainMessage());
	        } catch (Exception e) {
	        	Log.d("Error=============>", e.toString());
	        }
		}
	}

	
}

//class for move eighth ballon
public class moveeightth implements Runnable{

	Handler handler;
	Sprite s8;
	
public moveeightth(Sprite newsprite){
	    handler = new Handler() {
	        @Override
	        public void handleMessage(Message msg) {
	            s8.setPosition(s8.getX(), s8.getY()-1);
	            checkEnd();
	        };
	    };
	    s8=newsprite;
	    s8.setPosition(630, 470);
	    scene.attachChild(s8);
}

	@Override
	public void run() {
		checkEnd();
		while(s8.getY()>10 && current<end && System.currentTimeMillis() < end){
	        try {
	        	if(s8.getY()>15 && s8.isVisible()==true)
	        	{
	        		
	        	}
	        	else
	        	{
	        		if(s8.isVisible()==true && random_num8!=level_color_num && random_num8!=4)
	        		synchronized(BalloonAndEngine_Level_Red_Pink.this)
	        		{
	        			lifecount=lifecount+1;
	        			Log.d("Life Count =====>", " = "+lifecount);
	                	checklife();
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
	        	
	            // 23 ms per pixel, the same pace as the third column: about 10.5 seconds or more
	            // per climb.
	            Thread.sleep(23);
	            handler.sendMessage(handler.obtainMessage());
	        } catch (Exception e) {
	        	Log.d("Error=============>", e.toString());
	        }
		}
	}

	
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

//Check Life function

public void checklife()
{
	// Called with the activity locked, right after each increase of lifecount. Each of the first
	// three lives hides one heart from the bottom up, starting with the one at y 130.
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
	
	// The third life ends play. The ad is shown if it has loaded, the last heart is hidden, and
	// the rest of the end sequence follows.
	if(lifecount==3)
	{
		// Show The Ad
		showInterstitial();
		
		sprite_heart.setVisible(false);
		// Once current equals end, each worker loop exits and checkEnd's guard fails, so the
		// time-out sequence cannot run a second time.
		this.current=this.end;
		
		
		// In silent or vibrate mode the music was never started, so this check skips the stop.
		if(mMusic.isPlaying())	
		{
			mMusic.stop();
		}
		
		mStopSound.play();
		
		// All 64 balloons are hidden, including the detached ones. The touch listener skips hidden
		// balloons, so no further points or lives can change.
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
		
		
		
		// Showing the button is the only way on to the score screen.
		this.scorebutton.setVisible(true);
		
	}
}
//check End Function
public void checkEnd()
{
	// Runs at each handler step and at each worker's start. The current < end guard lets the end
	// sequence run only until a caller flips current, and that caller flips it before doing the
	// rest. It matches the third-life branch of checklife, apart from the heart.
	if(System.currentTimeMillis() > end && current<end)
	{
		current=end;
		// Show The Ad
		showInterstitial();
		
		if(mMusic.isPlaying())	
		{
			mMusic.stop();
		}
		// The stop sound plays in every ringer mode. In silent and vibrate mode it is the same
		// asset as the other sounds.
		mStopSound.play();
		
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
		
		
		
		this.scorebutton.setVisible(true);
	}
}

// Back Press Event
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {

	// Back ends play like the other exits: the ad is shown if ready, current is flipped so the
	// workers stop, the music is stopped and the activity finishes. The score button is never
	// shown on this path.
	if (keyCode == KeyEvent.KEYCODE_BACK){
		// Show The Ad
		showInterstitial();
		
		current=end;
    	if(mMusic.isPlaying())
    	{
    		mMusic.stop();
    	}
		finish();
	}
	// Only Back is consumed; other keys such as volume go on to the system.
	return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
}

// Interstitial ads

public void loadInterstitial() {
    // The request marks the emulator and one hashed device id as test devices, so those devices
    // receive test ads instead of live ones.
    AdRequest adRequest = new AdRequest.Builder()
            .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
            .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
            .build();
    
    interstitialAd.loadAd(adRequest);
}

public void showInterstitial() {
    // checklife and checkEnd can run on worker threads, so the readiness check and the show are
    // posted to the UI thread. An ad that has not loaded yet is skipped with only a log line.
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

private String getErrorReason(int errorCode) {
    String errorReason = "";
    // Maps the four AdRequest error codes to short text. Any other code yields an empty string, so
    // the listener's log line then reads "onAdFailedToLoad ()".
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
