/*
 * Runs one timed level of a balloon-popping game on AndEngine, in which eight columns of balloons
 * rise up a 720x480 landscape scene. Tapping a balloon adds a point unless it is purple, which
 * takes off ten points and costs a life; a non-purple balloon that escapes at the top also costs a
 * life. onLoadEngine, onLoadResources and onLoadScene run in that order to build the engine, load
 * the ad, sounds, textures and font, lay out the sprites and start one thread per column. Each
 * thread recycles its column's balloon with a random colour, while a Handler raises it one pixel
 * per message. The touch listener, the threads and the handlers share shootcount, lifecount and
 * the stop flag current; play ends after three lost lives, after two minutes, or on Back, and in
 * the first two cases a score button leads to the showscore activity.
 */
package com.ralvador.level_1;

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

public class BalloonAndEngine_Level_Purple extends BaseGameActivity 
{
	/**
	 * Camera size in scene units; every sprite position below, such as the balloons' start at
	 * y=470 and the hearts at x=688, is laid out against this 720x480 area.
	 */
	private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 480;

	/**
	 * Tag for every ad-related log line, from the listener, from showInterstitial and from
	 * getErrorReason's messages.
	 */
	private static final String LOG_TAG = "InterstitialSample";
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	/**
	 * Created in onLoadResources and loaded once there; checklife, checkEnd and onKeyDown show it
	 * through showInterstitial.
	 */
	private InterstitialAd interstitialAd;
	
	private Camera mCamera;
	
	private Scene scene;
	
	private	BitmapTextureAtlas texture_background;
	public	TextureRegion textureRegion_background;
	private Sprite sprite_background;
	private BitmapTextureAtlas texture_heart;
	public	TextureRegion textureRegion_heart;
	private Sprite sprite_heart,sprite_heart2,sprite_heart3;
	private BitmapTextureAtlas texture_baloon_red;
	public	TextureRegion textureRegion_baloon_red;
		
	private BitmapTextureAtlas texture_baloon_blue;
	public	TextureRegion textureRegion_baloon_blue;
	
	private BitmapTextureAtlas texture_baloon_yellow;
	public	TextureRegion textureRegion_baloon_yellow;
	
	private BitmapTextureAtlas texture_baloon_green;
	public	TextureRegion textureRegion_baloon_green;
		
	private BitmapTextureAtlas texture_baloon_acqua;
	public TextureRegion textureRegion_baloon_acqua;
	
	private BitmapTextureAtlas texture_baloon_pink;
	public TextureRegion textureRegion_baloon_pink;
	
	private BitmapTextureAtlas texture_baloon_brown;
	public TextureRegion textureRegion_baloon_brown;
	
	private BitmapTextureAtlas scorebuttonTexture;
	public	TextureRegion scorebuttonTextureRegion;
	private Sprite scorebutton;
	
	private BitmapTextureAtlas texture_baloon_purple;
	public TextureRegion textureRegion_baloon_purple;	
	
	/**
	 * One array per column, each holding one sprite of every colour in the same order: acqua,
	 * blue, brown, green, pink, purple, red, yellow, so index 5 is always the purple balloon. Only
	 * the sprite a column has picked is attached to the scene at a time.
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
	 * Index of the last colour picked for each column by its random_sprite method; the column
	 * thread compares it with 5 to decide whether an escaping balloon is purple. The starting
	 * values are what that check sees before the column's first pick.
	 */
	int random_num1=4;
	int random_num2=3;
	int random_num3=5;
	int random_num4=5;
	int random_num5=5;
	int random_num6=5;
	int random_num7=1;
	int random_num8=4;
	
	private Sound mExplosionSound;
	private Sound mLooserSound;
	private Sound mStopSound;
	private Music mMusic;
	private Font mFont;
	int x,y;
	/**
	 * Lives lost so far; checklife ends the game when it reaches 3.
	 */
	int lifecount=0;
	/**
	 * The score: +1 per non-purple pop, and on a purple pop 10 off, floored at zero.
	 */
	int shootcount=0;
	/**
	 * Stop flag rather than a clock: it is set once here and otherwise changed only by being set
	 * to end, and every column loop and checkEnd run only while current < end.
	 */
	long start=System.currentTimeMillis();
	long current=System.currentTimeMillis();
	/**
	 * 120000 ms is two minutes, counted from when the activity object is built, not from when the
	 * scene appears.
	 */
	long end=start+120000;

	private Texture mFontTexture;
	@Override
	public Engine onLoadEngine() 
	{
		// Engine setup must finish before onLoadResources, which uses mEngine's sound, music,
		// texture and font managers.
		mCamera=new Camera(0,0,CAMERA_WIDTH,CAMERA_HEIGHT);
		// The first argument asks for full screen, and the ratio policy keeps the 3:2 aspect of
		// 720x480 on any display. Music and sound must be enabled here or the factories in
		// onLoadResources have no managers to load into.
		return new Engine(new EngineOptions(true,EngineOptions.ScreenOrientation.LANDSCAPE,new RatioResolutionPolicy(CAMERA_WIDTH,CAMERA_HEIGHT),mCamera).setNeedsMusic(true).setNeedsSound(true));
	}

	@Override
	public void onLoadResources() 
	{
		// The ad load is started before the listener is attached; the listener only logs the
		// result, and nothing retries a failed load.
		interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AD_UNIT_ID);
        loadInterstitial();
      
        
        interstitialAd.setAdListener(new AdListener() {
	    	    @Override
	    	    public void onAdLoaded() {
	    	        Log.d(LOG_TAG, "onAdLoaded");
	    	    }

	    	    @Override
	    	    public void onAdFailedToLoad(int errorCode) {
	    	        // getErrorReason turns the numeric code into text; codes it does not know give
	    	        // an empty string, so the log reads "onAdFailedToLoad ()".
	    	        String message = String.format("onAdFailedToLoad (%s)",
	    	                getErrorReason(errorCode));
	    	        Log.d(LOG_TAG, message);
	    	    }
	    	});
		// Texture assets are read from gfx/ and sounds from mfx/ under the app's assets.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");
		AudioManager am = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
		// The ringer mode is read once at load. Silent and vibrate load the same asset for all
		// three sounds and the music and leave the music unstarted and not looping. Normal loads a
		// separate file for each and starts looping background music at once.
		switch( am.getRingerMode() )
		{
	       case AudioManager.RINGER_MODE_SILENT:

	           Log.i("MyApp","Silent mode");
	
	           try
				{
					mExplosionSound=SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
					mLooserSound=SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
					mStopSound=SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
					MusicFactory.setAssetBasePath("mfx/");
					mMusic=MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "maun.mp3");
					mMusic.setLooping(false);
				}
				catch(IOException e)
				{
					// A failed load is only logged; the level still starts.
					Log.d("Eroor IO","e"+e);
				}
	    break; 
	       case AudioManager.RINGER_MODE_VIBRATE:

	           Log.i("MyApp","Vibrate mode");
	           try
				{
					mExplosionSound=SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
					mLooserSound=SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
					mStopSound=SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "maun.mp3");
					MusicFactory.setAssetBasePath("mfx/");
					mMusic=MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "maun.mp3");
					mMusic.setLooping(false);
				}
				catch(IOException e)
				{
					Log.d("Eroor IO","e"+e);
				}
	    break;
	       case AudioManager.RINGER_MODE_NORMAL:

	           Log.i("MyApp","Normal mode");
	           try
				{
					mExplosionSound=SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "slap_2.mp3");
					mLooserSound=SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "looser.mp3");
					mStopSound=SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "shipbell.mp3");
					MusicFactory.setAssetBasePath("mfx/");
					mMusic=MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "inside_scene_1.mp3");
					mMusic.setLooping(true);
					
					mMusic.play();
				}
				catch(IOException e)
				{
					Log.d("Eroor IO","e"+e);
				}
	    break; 
	    }
		
		// Each atlas holds a single image placed at its 0,0 corner, so the atlas must be at least
		// as large as that image before loadTexture uploads it.
		texture_background=new BitmapTextureAtlas(1024,1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_background=BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_background, this, "baloon_background.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_background);
		
		
		// All balloon atlases are 64x64. The touch handler measures every balloon with
		// texture_baloon_red's width, so these sizes set the hit box for all colours.
		texture_baloon_acqua=new BitmapTextureAtlas(64,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_acqua=BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_acqua, this, "baloon_acqua.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_acqua);
		
		texture_baloon_blue=new BitmapTextureAtlas(64,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_blue=BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_blue, this, "baloon_blue.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_blue);
		
		texture_baloon_brown=new BitmapTextureAtlas(64,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_brown=BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_brown, this, "baloon_brown.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_brown);
				
		texture_baloon_green=new BitmapTextureAtlas(64,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_green=BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_green, this, "baloon_green.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_green);
		
		texture_baloon_pink=new BitmapTextureAtlas(64,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_pink=BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_pink, this, "baloon_pink.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_pink);
		
		texture_baloon_purple=new BitmapTextureAtlas(64,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_purple=BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_purple, this, "baloon_purple.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_purple);
		
		texture_baloon_red=new BitmapTextureAtlas(64,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_red=BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_red, this, "baloon_red.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_red);
		
		texture_baloon_yellow=new BitmapTextureAtlas(64,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_yellow=BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_baloon_yellow, this, "baloon_yellow.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_baloon_yellow);
		
		
		// Hearts use plain BILINEAR, not the premultiplied-alpha option used for balloons.
		texture_heart=new BitmapTextureAtlas(32,32,TextureOptions.BILINEAR);
		textureRegion_heart=BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_heart, this, "small_heart.png", 0, 0);
		mEngine.getTextureManager().loadTexture(texture_heart);
		
		// The font draws into its own 128x128 texture. Both the texture and the font must be
		// loaded through their managers before the score text can render.
		mFontTexture=new BitmapTextureAtlas(128,128,TextureOptions.BILINEAR);
		mFont=new Font(mFontTexture,Typeface.create(Typeface.DEFAULT,Typeface.BOLD),20,true,Color.WHITE);
		
		mEngine.getTextureManager().loadTexture(mFontTexture);
		mEngine.getFontManager().loadFont(mFont);
		
		// The touch handler tests this button with fixed 5..60 pixel offsets rather than this
		// atlas's size.
		scorebuttonTexture=new BitmapTextureAtlas(64,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		scorebuttonTextureRegion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(scorebuttonTexture, this, "score_button.png", 0, 0);
		mEngine.getTextureManager().loadTexture(scorebuttonTexture);
	}

	@Override
	public Scene onLoadScene() {
	// Tells the player the level's rule at the start; the touch handler enforces it through the
	// i==5 checks.
	Toast.makeText(getApplicationContext(), "Don't Touch the Purple Balloon", Toast.LENGTH_LONG).show();
		// Logs the frame rate periodically for the life of the engine.
		mEngine.registerUpdateHandler(new FPSLogger());
		scene=new Scene();				
		sprite_background=new Sprite(0,0,textureRegion_background);
		scene.attachChild(sprite_background);
		
		// Three hearts stacked 40 units apart on the right edge; checklife hides them from the
		// bottom up, y=130 at the first lost life and y=50 at the third.
		sprite_heart=new Sprite(688,50,textureRegion_heart);
		scene.attachChild(sprite_heart);
		
		sprite_heart2=new Sprite(688,90,textureRegion_heart);
		scene.attachChild(sprite_heart2);
		
		sprite_heart3=new Sprite(688,130,textureRegion_heart);
		scene.attachChild(sprite_heart3);
		
		scorebutton=new Sprite(350,220,scorebuttonTextureRegion);
		scene.attachChild(scorebutton);
		// Hidden until play ends; the touch handler tests this button only while it is visible, so
		// it cannot be hit during play.
		scorebutton.setVisible(false);
		final String str="SCORE : ";
		// The text buffer is sized to the length of "SCORE : XXXXX", 13 characters, so "SCORE : "
		// plus a score of up to five digits fits.
		final ChangeableText fpsText=new ChangeableText(600,10,mFont,str,"SCORE : XXXXX".length());
		scene.attachChild(fpsText);
	
		// All 64 sprites are built up front, 8 colours for each of 8 columns. Column x positions
		// are 10, 90, 180, 270, 360, 450, 540 and 630, and y=470 starts each balloon near the
		// bottom of the 480-high camera.
		sprite_baloon[0]=new Sprite(10,470,textureRegion_baloon_acqua);
		sprite_baloon[1]=new Sprite(10,470,textureRegion_baloon_blue);
		sprite_baloon[2]=new Sprite(10,470,textureRegion_baloon_brown);
		sprite_baloon[3]=new Sprite(10,470,textureRegion_baloon_green);
		sprite_baloon[4]=new Sprite(10,470,textureRegion_baloon_pink);
		sprite_baloon[5]=new Sprite(10,470,textureRegion_baloon_purple);
		sprite_baloon[6]=new Sprite(10,470,textureRegion_baloon_red);
		sprite_baloon[7]=new Sprite(10,470,textureRegion_baloon_yellow);
		sprite_baloon2[0]=new Sprite(90,470,textureRegion_baloon_acqua);
		sprite_baloon2[1]=new Sprite(90,470,textureRegion_baloon_blue);
		sprite_baloon2[2]=new Sprite(90,470,textureRegion_baloon_brown);
		sprite_baloon2[3]=new Sprite(90,470,textureRegion_baloon_green);
		sprite_baloon2[4]=new Sprite(90,470,textureRegion_baloon_pink);
		sprite_baloon2[5]=new Sprite(90,470,textureRegion_baloon_purple);
		sprite_baloon2[6]=new Sprite(90,470,textureRegion_baloon_red);
		sprite_baloon2[7]=new Sprite(90,470,textureRegion_baloon_yellow);
		sprite_baloon3[0]=new Sprite(180,470,textureRegion_baloon_acqua);
		sprite_baloon3[1]=new Sprite(180,470,textureRegion_baloon_blue);
		sprite_baloon3[2]=new Sprite(180,470,textureRegion_baloon_brown);
		sprite_baloon3[3]=new Sprite(180,470,textureRegion_baloon_green);
		sprite_baloon3[4]=new Sprite(180,470,textureRegion_baloon_pink);
		sprite_baloon3[5]=new Sprite(180,470,textureRegion_baloon_purple);
		sprite_baloon3[6]=new Sprite(180,470,textureRegion_baloon_red);
		sprite_baloon3[7]=new Sprite(180,470,textureRegion_baloon_yellow);
		sprite_baloon4[0]=new Sprite(270,470,textureRegion_baloon_acqua);
		sprite_baloon4[1]=new Sprite(270,470,textureRegion_baloon_blue);
		sprite_baloon4[2]=new Sprite(270,470,textureRegion_baloon_brown);
		sprite_baloon4[3]=new Sprite(270,470,textureRegion_baloon_green);
		sprite_baloon4[4]=new Sprite(270,470,textureRegion_baloon_pink);
		sprite_baloon4[5]=new Sprite(270,470,textureRegion_baloon_purple);
		sprite_baloon4[6]=new Sprite(270,470,textureRegion_baloon_red);
		sprite_baloon4[7]=new Sprite(270,470,textureRegion_baloon_yellow);
		sprite_baloon5[0]=new Sprite(360,470,textureRegion_baloon_acqua);
		sprite_baloon5[1]=new Sprite(360,470,textureRegion_baloon_blue);
		sprite_baloon5[2]=new Sprite(360,470,textureRegion_baloon_brown);
		sprite_baloon5[3]=new Sprite(360,470,textureRegion_baloon_green);
		sprite_baloon5[4]=new Sprite(360,470,textureRegion_baloon_pink);
		sprite_baloon5[5]=new Sprite(360,470,textureRegion_baloon_purple);
		sprite_baloon5[6]=new Sprite(360,470,textureRegion_baloon_red);
		sprite_baloon5[7]=new Sprite(360,470,textureRegion_baloon_yellow);
		sprite_baloon6[0]=new Sprite(450,470,textureRegion_baloon_acqua);
		sprite_baloon6[1]=new Sprite(450,470,textureRegion_baloon_blue);
		sprite_baloon6[2]=new Sprite(450,470,textureRegion_baloon_brown);
		sprite_baloon6[3]=new Sprite(450,470,textureRegion_baloon_green);
		sprite_baloon6[4]=new Sprite(450,470,textureRegion_baloon_pink);
		sprite_baloon6[5]=new Sprite(450,470,textureRegion_baloon_purple);
		sprite_baloon6[6]=new Sprite(450,470,textureRegion_baloon_red);
		sprite_baloon6[7]=new Sprite(450,470,textureRegion_baloon_yellow);
		sprite_baloon7[0]=new Sprite(540,470,textureRegion_baloon_acqua);
		sprite_baloon7[1]=new Sprite(540,470,textureRegion_baloon_blue);
		sprite_baloon7[2]=new Sprite(540,470,textureRegion_baloon_brown);
		sprite_baloon7[3]=new Sprite(540,470,textureRegion_baloon_green);
		sprite_baloon7[4]=new Sprite(540,470,textureRegion_baloon_pink);
		sprite_baloon7[5]=new Sprite(540,470,textureRegion_baloon_purple);
		sprite_baloon7[6]=new Sprite(540,470,textureRegion_baloon_red);
		sprite_baloon7[7]=new Sprite(540,470,textureRegion_baloon_yellow);
		sprite_baloon8[0]=new Sprite(630,470,textureRegion_baloon_acqua);
		sprite_baloon8[1]=new Sprite(630,470,textureRegion_baloon_blue);
		sprite_baloon8[2]=new Sprite(630,470,textureRegion_baloon_brown);
		sprite_baloon8[3]=new Sprite(630,470,textureRegion_baloon_green);
		sprite_baloon8[4]=new Sprite(630,470,textureRegion_baloon_pink);
		sprite_baloon8[5]=new Sprite(630,470,textureRegion_baloon_purple);
		sprite_baloon8[6]=new Sprite(630,470,textureRegion_baloon_red);
		sprite_baloon8[7]=new Sprite(630,470,textureRegion_baloon_yellow);
		
		// Each column object's constructor attaches its first sprite to the scene on this thread,
		// before its thread starts. Columns 3 to 6 all start with the purple sprite at index 5.
		new Thread(new movefirst(sprite_baloon[2])).start();
		new Thread(new movesecond(sprite_baloon2[0])).start();
		new Thread(new movethird(sprite_baloon3[5])).start();
		new Thread(new movefourth(sprite_baloon4[5])).start();
		new Thread(new movefifth(sprite_baloon5[5])).start();
		new Thread(new movesixth(sprite_baloon6[5])).start();
		new Thread(new moveseventh(sprite_baloon7[3])).start();
		new Thread(new moveeightth(sprite_baloon8[1])).start();
		
		// The listener runs for every touch, but only ACTION_DOWN does anything, so one tap can
		// pop at most one balloon per press.
		scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener()
		{	
			@Override
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent)
			{
				// The body locks the activity, the same lock the column threads take when charging
				// a life for an escaped balloon. This keeps score and life changes from two
				// sources from interleaving.
				if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN)
				synchronized(BalloonAndEngine_Level_Purple.this)
				{	
					int i;
					
					for(i=0;i<8;i++)
					{
						// A sprite counts only if it is visible and still attached. Swapped-out
						// sprites are detached and popped ones are hidden, so spare colours that
						// are not in play are skipped.
						if(sprite_baloon[i].isVisible() && sprite_baloon[i].getParent()!=null)
						{
							// The hit box starts at the sprite's corner and spans the atlas width
							// minus 5 on both axes. A balloon at (90, 300) is hit for x in 90..149
							// and y in 300..359; the height reuses the width because the atlas is
							// square.
							float x_plus=sprite_baloon[i].getX() +  texture_baloon_red.getWidth()-5;
							float x_minus=sprite_baloon[i].getX();
							float y_plus=sprite_baloon[i].getY() + texture_baloon_red.getWidth()-5;
							float y_minus=sprite_baloon[i].getY();
							if((pSceneTouchEvent.getY() <= y_plus ) && ( pSceneTouchEvent.getY() >= y_minus ) && ( pSceneTouchEvent.getX() <= x_plus) && ( pSceneTouchEvent.getX() >= x_minus) )
							{
								// Purple balloon: lose score and a life
								if(i==5)
								{
									// Example: a score of 14 drops to 4, while 10 or less drops to
									// 0, so the score never goes negative.
									if(shootcount > 10)
									{
										shootcount=shootcount-10;
									}
									else
									{
										shootcount=0;
									}
									
									lifecount++;
									Log.d("Life Count =====>"," = " + lifecount);
									// checklife hides a heart, or on the third life ends the game;
									// it runs under the lock held above.
									checklife();
								}
								else
								{	
									// Every colour other than index 5 scores one point and plays
									// the pop sound.
									shootcount++;
									mExplosionSound.play();
								}
								  fpsText.setText(str + shootcount);
								
								// Hiding the sprite is how a pop reaches its column thread: the
								// thread sees !isVisible, swaps in a new balloon, and charges no
								// life because the popped sprite is no longer visible.
								sprite_baloon[i].setVisible(false);
						    	
							}
						}
					}
					// Same test, scoring and hiding as the first column, for the second column's
					// sprites.
					for(i=0;i<8;i++)
					{
						if(sprite_baloon2[i].isVisible() && sprite_baloon2[i].getParent()!=null)
						{
							float x_plus=sprite_baloon2[i].getX() +  texture_baloon_red.getWidth()-5;
							float x_minus=sprite_baloon2[i].getX();
							float y_plus=sprite_baloon2[i].getY() + texture_baloon_red.getWidth()-5;
							float y_minus=sprite_baloon2[i].getY();
							if((pSceneTouchEvent.getY() <= y_plus ) && ( pSceneTouchEvent.getY() >= y_minus ) && ( pSceneTouchEvent.getX() <= x_plus) && ( pSceneTouchEvent.getX() >= x_minus) )
							{
								// Purple balloon: lose score and a life
								if(i==5)
								{
									if(shootcount > 10)
									{
										shootcount=shootcount-10;
									}
									else
									{
										shootcount=0;
									}
									lifecount++;
									Log.d("Life Count =====>"," = " + lifecount);
									checklife();
									
								}
								else
									
								{
									shootcount++;
									mExplosionSound.play();
									
								}
									fpsText.setText(str + shootcount);
									
								sprite_baloon2[i].setVisible(false);
						    	
							}
						}
					}
					
					// Third column, handled exactly like the first.
					for(i=0;i<8;i++)
					{
						if(sprite_baloon3[i].isVisible() && sprite_baloon3[i].getParent()!=null)
						{
							float x_plus=sprite_baloon3[i].getX() +  texture_baloon_red.getWidth()-5;
							float x_minus=sprite_baloon3[i].getX();
							float y_plus=sprite_baloon3[i].getY() + texture_baloon_red.getWidth()-5;
							float y_minus=sprite_baloon3[i].getY();
							if((pSceneTouchEvent.getY() <= y_plus ) && ( pSceneTouchEvent.getY() >= y_minus ) && ( pSceneTouchEvent.getX() <= x_plus) && ( pSceneTouchEvent.getX() >= x_minus) )
							{
								// Purple balloon: lose score and a life
								if(i==5)
								{
									if(shootcount > 10)
									{
										shootcount=shootcount-10;
									}
									else
									{
										shootcount=0;
									}
									lifecount++;
									Log.d("Life Count =====>"," = " + lifecount);
									checklife();
								}
								else
								{
									
									shootcount++;
									mExplosionSound.play();
								}
								  fpsText.setText(str + shootcount);
								  sprite_baloon3[i].setVisible(false);
							}							 
						}
					}
						
						// Fourth column, handled the same way.
						for(i=0;i<8;i++)
						{
							if(sprite_baloon4[i].isVisible() && sprite_baloon4[i].getParent()!=null)
							{
								float x_plus=sprite_baloon4[i].getX() +  texture_baloon_red.getWidth()-5;
								float x_minus=sprite_baloon4[i].getX();
								float y_plus=sprite_baloon4[i].getY() + texture_baloon_red.getWidth()-5;
								float y_minus=sprite_baloon4[i].getY();
								if((pSceneTouchEvent.getY() <= y_plus ) && ( pSceneTouchEvent.getY() >= y_minus ) && ( pSceneTouchEvent.getX() <= x_plus) && ( pSceneTouchEvent.getX() >= x_minus) )
								{
									// Purple balloon: lose score and a life
									if(i==5)
									{
										if(shootcount > 10)
										{
											shootcount=shootcount-10;
										}
										else
										{
											shootcount=0;
										}
																				
										lifecount++;
										Log.d("Life Count =====>"," = " + lifecount);
										checklife();
									}
									else
										
									{
										shootcount++;
										mExplosionSound.play();
									}
									  fpsText.setText(str + shootcount);
									
									sprite_baloon4[i].setVisible(false);
								  
								}
							}
						}
						
						// Fifth column, handled the same way.
						for(i=0;i<8;i++)
						{
							if(sprite_baloon5[i].isVisible() && sprite_baloon5[i].getParent()!=null)
							{
								float x_plus=sprite_baloon5[i].getX() +  texture_baloon_red.getWidth()-5;
								float x_minus=sprite_baloon5[i].getX();
								float y_plus=sprite_baloon5[i].getY() + texture_baloon_red.getWidth()-5;
								float y_minus=sprite_baloon5[i].getY();
								if((pSceneTouchEvent.getY() <= y_plus ) && ( pSceneTouchEvent.getY() >= y_minus ) && ( pSceneTouchEvent.getX() <= x_plus) && ( pSceneTouchEvent.getX() >= x_minus) )
								{
									// Purple balloon: lose score and a life
									if(i==5)
									{
										if(shootcount > 10)
										{
											shootcount=shootcount-10;
										}
										else
										{
											shootcount=0;
										}
										lifecount++;
										Log.d("Life Count =====>"," = " + lifecount);
										checklife();
									}
									else
										
									{
										shootcount++;
										mExplosionSound.play();
									}
									  fpsText.setText(str + shootcount);
									
									sprite_baloon5[i].setVisible(false);
									
								}
								
							}
						}
						
						// Sixth column, handled the same way.
						for(i=0;i<8;i++)
						{
							if(sprite_baloon6[i].isVisible() && sprite_baloon6[i].getParent()!=null)
							{
								float x_plus=sprite_baloon6[i].getX() +  texture_baloon_red.getWidth()-5;
								float x_minus=sprite_baloon6[i].getX();
								float y_plus=sprite_baloon6[i].getY() + texture_baloon_red.getWidth()-5;
								float y_minus=sprite_baloon6[i].getY();
								if((pSceneTouchEvent.getY() <= y_plus ) && ( pSceneTouchEvent.getY() >= y_minus ) && ( pSceneTouchEvent.getX() <= x_plus) && ( pSceneTouchEvent.getX() >= x_minus) )
								{
									// Purple balloon: lose score and a life
									if(i==5)
									{
										if(shootcount > 10)
										{
											shootcount=shootcount-10;
										}
										else
										{
											shootcount=0;
										}
										lifecount++;
										Log.d("Life Count =====>"," = " + lifecount);
										checklife();
									}
									else
										
									{
										shootcount++;
										mExplosionSound.play();
									}
									  fpsText.setText(str + shootcount);
							
									sprite_baloon6[i].setVisible(false);
								}
								
							}
						}
						
						// Seventh column, handled the same way.
						for(i=0;i<8;i++)
						{
							if(sprite_baloon7[i].isVisible() && sprite_baloon7[i].getParent()!=null)
							{
								float x_plus=sprite_baloon7[i].getX() +  texture_baloon_red.getWidth()-5;
								float x_minus=sprite_baloon7[i].getX();
								float y_plus=sprite_baloon7[i].getY() + texture_baloon_red.getWidth()-5;
								float y_minus=sprite_baloon7[i].getY();
								if((pSceneTouchEvent.getY() <= y_plus ) && ( pSceneTouchEvent.getY() >= y_minus ) && ( pSceneTouchEvent.getX() <= x_plus) && ( pSceneTouchEvent.getX() >= x_minus) )
								{
									// Purple balloon: lose score and a life
									if(i==5)
									{
										if(shootcount > 10)
										{
											shootcount=shootcount-10;
										}
										else
										{
											shootcount=0;
										}
										lifecount++;
										Log.d("Life Count =====>"," = " + lifecount);
										checklife();
									}
									else
										
									{
										shootcount++;
										mExplosionSound.play();
									}
									 
									  fpsText.setText(str + shootcount);
									sprite_baloon7[i].setVisible(false);
								}
								
							}
						}
						
						// Eighth column, handled the same way.
						for(i=0;i<8;i++)
						{
							if(sprite_baloon8[i].isVisible() && sprite_baloon8[i].getParent()!=null)
							{
								float x_plus=sprite_baloon8[i].getX() +  texture_baloon_red.getWidth() - 5;
								float x_minus=sprite_baloon8[i].getX();
								float y_plus=sprite_baloon8[i].getY() + texture_baloon_red.getWidth() - 5;
								float y_minus=sprite_baloon8[i].getY();
								if((pSceneTouchEvent.getY() <= y_plus ) && ( pSceneTouchEvent.getY() >= y_minus ) && ( pSceneTouchEvent.getX() <= x_plus) && ( pSceneTouchEvent.getX() >= x_minus) )
								{
									// Purple balloon: lose score and a life
									
									if(i==5)
									{	
										if(shootcount > 10)
										{
											shootcount=shootcount-10;
										}
										else
										{
											shootcount=0;
										}
										lifecount++;
										Log.d("Life Count =====>"," = " + lifecount);
										checklife();
									}
									else
										
									{
										shootcount++;
										mExplosionSound.play();
									}
									  fpsText.setText(str + shootcount);
									
								  sprite_baloon8[i].setVisible(false);
								}
								
							}
						}
						// The button is shown only by checklife on the third life or by checkEnd
						// at the time limit.
						if(scorebutton.isVisible())
						{
							// With the button at (350, 220), a tap counts for x in 355..410 and y
							// in 220..280.
							float x_plus=scorebutton.getX()+60;
							float x_minus=scorebutton.getX()+5;
							float y_plus=scorebutton.getY()+60;
							float y_minus=scorebutton.getY();
							if((pSceneTouchEvent.getY() <= y_plus ) && ( pSceneTouchEvent.getY() >= y_minus ) && ( pSceneTouchEvent.getX() <= x_plus) && ( pSceneTouchEvent.getX() >= x_minus) )
								{
							scorebutton.setVisible(false);
							// The score is handed over through a static field on showscore, set
							// before that activity starts. finish() closes this level, so Back
							// from the score screen does not return to it.
							showscore.finalcount=shootcount;
							Intent intent=new Intent(BalloonAndEngine_Level_Purple.this,showscore.class);
							startActivity(intent);  
							finish();
							return true;
								}
						}
						// Every down event is consumed, whether or not it hit anything.
						return true;
				}
				return true;
			}
		});
		return scene;
	}

	/**
	 * Picks one of the eight colours uniformly with nextInt(8), which gives 0..7, and records the
	 * index in random_num1 so the column thread can tell whether the new balloon is purple. For
	 * example, a draw of 5 returns the purple sprite, and letting that one escape costs no life. A
	 * fresh Random is built on every call.
	 */
	public Sprite random_sprite1()
	{
		Random rand=new Random();
		random_num1=rand.nextInt(8);
		return sprite_baloon[random_num1];
	}
	/**
	 * Same pick as random_sprite1, for the second column's array and random_num2.
	 */
	public Sprite random_sprite2()
	{
		Random rand=new Random();
		random_num2=rand.nextInt(8);
		return sprite_baloon2[random_num2];		
	}
	
	/**
	 * Same pick for the third column.
	 */
	public Sprite random_sprite3()
	{
		Random rand=new Random();
		random_num3=rand.nextInt(8);
		return sprite_baloon3[random_num3];
		
	}
	/**
	 * Same pick for the fourth column.
	 */
	public Sprite random_sprite4()
	{
		Random rand=new Random();
		random_num4=rand.nextInt(8);
		return sprite_baloon4[random_num4];		
	}	
	/**
	 * Same pick for the fifth column.
	 */
	public Sprite random_sprite5()
	{
		Random rand=new Random();
		random_num5=rand.nextInt(8);
		return sprite_baloon5[random_num5];		
	}
	/**
	 * Same pick for the sixth column.
	 */
	public Sprite random_sprite6()
	{
		Random rand=new Random();
		random_num6=rand.nextInt(8);
		return sprite_baloon6[random_num6];		
	}
	/**
	 * Same pick for the seventh column.
	 */
	public Sprite random_sprite7()
	{
		Random rand=new Random();
		random_num7=rand.nextInt(8);
		return sprite_baloon7[random_num7];		
	}
	
	/**
	 * Same pick for the eighth column.
	 */
	public Sprite random_sprite8()
	{
		Random rand=new Random();
		random_num8=rand.nextInt(8);
		return sprite_baloon8[random_num8];		
	}
	@Override
	public void onLoadComplete()
	{
	}

	@Override
	protected void onDestroy()
	{
		// Setting the stop flag makes each column loop exit at its next condition check, within
		// one sleep of a few tens of milliseconds. Handler messages already queued then call
		// checkEnd, which does nothing once current equals end.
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
				scene.detachChild(oldSprite);
				scene.attachChild(newSprite);
			}
		});
	}

	public void checklife()
	{
		// Each branch fires only for its exact count: the first lost life hides the lowest heart,
		// the second hides the middle one, and both play the loser sound. Counts above 3 match no
		// branch, so game-over work is not repeated.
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
			if(lifecount==3)
			{
				showInterstitial();
				sprite_heart.setVisible(false);
			
				// Stopping here ends every column loop and turns later checkEnd calls into no-ops,
				// so the time limit cannot run the ending a second time.
				current=end;
				
				if(mMusic.isPlaying())
				{
					mMusic.stop();
				}
				mStopSound.play();
				// All 64 sprites are hidden, including those never attached. The touch handler
				// skips hidden sprites, so after this only the score button responds.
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
	 * Ends play when the two-minute limit is reached. It acts only once: it sets current to end,
	 * so later calls do nothing. It is called on every movement tick of every column.
	 */
	public void checkEnd()
	{
		if(System.currentTimeMillis()>end && current<end)
		{
			current=end;
			showInterstitial();
			if(mMusic.isPlaying())
			{
				mMusic.stop();
			}
			mStopSound.play();
			// Same ending as the third lost life in checklife, except that the hearts stay as they
			// are.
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
	// Moves one balloon column upward; a balloon that reaches the top or is popped is replaced by a random one
	public class movefirst implements Runnable
	{
		/**
		 * The sprite currently rising in this column. run() replaces it on each recycle, and the
		 * handler reads it to move whichever balloon is current.
		 */
		Sprite s1;
		/**
		 * Attaches the column's first sprite. No position is set because that array entry was
		 * built at this column's start, (10, 470).
		 */
		public movefirst(Sprite s)
		{
			this.s1=s;
			scene.attachChild(s1);
		}
		@Override
		public void run() 
		{
			// Runs once before the loop so a level entered after the deadline ends at once.
			checkEnd();
			
			// The loop stops when the two-minute deadline passes or when another path sets current
			// to end. Recycling at y<=15 resets the balloon to 470, so the y>10 test does not end
			// a normal run.
			while(s1.getY() > 10 && current<end && System.currentTimeMillis()<end)
			{
				try
				{
					// Recycles in two cases: the balloon reached the top (y<=15) or a tap hid it.
					if(s1.getY()<=15 || !s1.isVisible())
					{
						Log.d( "THread is....", "Running.............");
						// Still visible here means it reached the top without being popped. A
						// non-purple escape costs a life under the same lock as the touch handler;
						// a purple one escapes for free.
						if(s1.isVisible())
						{
							if(random_num1!=5)
							synchronized(BalloonAndEngine_Level_Purple.this)
							{
								lifecount++;
								Log.d("Life Count =====>", " = "+lifecount);
								checklife();
							}
						}
						// If that lost life ended the game, leave without putting up a new
						// balloon.
						if (current >= end) break;
						s1.setPosition(10, 470);
						// The old sprite goes back to the start with any modifiers cleared, so if
						// it is picked again later it begins clean.
						s1.clearEntityModifiers();
						s1.reset();
						final Sprite oldsprite=s1;
						// The pick may return the same sprite that was just reset; the swap then
						// detaches it and attaches it again.
						final Sprite newsprite=random_sprite1();
						s1=newsprite;
						swapBalloon(oldsprite, s1);
						// Repositions after the swap because the newly picked sprite may hold a
						// position from an earlier turn in this column.
						s1.setPosition(10, 470);
					}
					// Each message moves the balloon one unit up, so at 25 ms per step the climb
					// from 470 to 15 takes 455 steps, about 11.4 seconds plus message delay. The
					// thread itself never moves the sprite; it only paces the messages.
					Thread.sleep(25);
					handler.sendMessage(handler.obtainMessage());
				}
				catch (Exception e)
				{
					// Any exception, including an interrupted sleep, is logged and the loop
					// carries on.
					Log.d("Error=============>", e.toString());
				}
			
			}
		}
		
		/**
		 * A Handler built without a Looper is bound to the thread that builds this object, the one
		 * running onLoadScene, so every handleMessage runs there and not on the column thread.
		 */
		Handler handler = new Handler() 
		{
		    @Override
		    public void handleMessage(Message msg) {
		    	// One unit up per message, followed by a deadline check on every tick.
		    	s1.setPosition(s1.getX(),s1.getY()-1);
		    	checkEnd();
		    }
		};
	}
	public class movesecond implements Runnable
	{
		/**
		 * This column's current sprite, swapped on each recycle and read by the handler.
		 */
		Sprite s2;
		public movesecond(Sprite s)
		{
			this.s2=s;
			// Unlike movefirst, the constructor places the sprite at this column's x=90 before
			// attaching it.
			s2.setPosition(90, 470);
			scene.attachChild(s2);
		}
		@Override
		public void run() 
		{
			checkEnd();
			while(s2.getY() > 10 && current<end && System.currentTimeMillis()<end)
			{
				try
				{
					if(s2.getY()<=15 || !s2.isVisible())
					{
						if(s2.isVisible())
						{
							// Escaped non-purple balloons cost a life, judged by random_num2, the
							// index of the last pick.
							if(random_num2!=5)
							synchronized(BalloonAndEngine_Level_Purple.this)
							{
								lifecount++;
								Log.d("Life Count =====>", " = "+lifecount);
								checklife();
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
					// A 15 ms pace makes this the fastest column: 455 steps take about 6.8
					// seconds.
					Thread.sleep(15);
					handler.sendMessage(handler.obtainMessage());
				}
				catch (Exception e)
				{
					Log.d("Error=============>", e.toString());
				}
			}
		}
		/**
		 * Bound to the constructing thread's looper, like movefirst's handler.
		 */
		Handler handler = new Handler() 
		{
		    @Override
		    public void handleMessage(Message msg) {
		    	s2.setPosition(s2.getX(),s2.getY()-1);
		    	checkEnd();
		    }
		};
	}
	public class movethird implements Runnable
	{
		Sprite s3;
		public movethird(Sprite s)
		{
			this.s3=s;
			// Places the balloon at this column's x=180 before attaching it.
			s3.setPosition(180, 470);
			scene.attachChild(s3);
		}

		@Override
		public void run() 
		{
			checkEnd();
			while(s3.getY() > 10 && current<end && System.currentTimeMillis()<end)
			{
				try
				{
					if(s3.getY()<=15 || !s3.isVisible())
					{
						if(s3.isVisible())
						{
							// Escape check using random_num3 for this column.
							if(random_num3!=5)
							synchronized(BalloonAndEngine_Level_Purple.this)
							{
								lifecount++;
								Log.d("Life Count =====>", " = "+lifecount);
								checklife();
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
					// At 23 ms per step the climb takes about 10.5 seconds.
					Thread.sleep(23);
					handler.sendMessage(handler.obtainMessage());
				}
				catch (Exception e)
				{
					Log.d("Error=============>", e.toString());
				}
			}
		}
		
		Handler handler = new Handler() 
		{
		    @Override
		    public void handleMessage(Message msg) {
		    	s3.setPosition(s3.getX(),s3.getY()-1);
		    	checkEnd();
		      }
		};
	}
	public class movefourth implements Runnable 
	{
		Sprite s4;
		public movefourth(Sprite s)
		{
			this.s4=s;
			// Places the balloon at x=270 before attaching it.
			s4.setPosition(270, 470);
			scene.attachChild(s4);
		}
		@Override
		public void run() 
		{
			checkEnd();
			while(s4.getY() > 10 && current<end && System.currentTimeMillis()<end)
			{
				try
				{
					if(s4.getY()<=15 || !s4.isVisible())
					{
						if(s4.isVisible())
						{
							// Escape check using random_num4 for this column.
							if(random_num4!=5)
							synchronized(BalloonAndEngine_Level_Purple.this)
							{
								lifecount++;
								Log.d("Life Count =====>", " = "+lifecount);
								checklife();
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
					// At 16 ms per step the climb takes about 7.3 seconds.
					Thread.sleep(16);
					handler.sendMessage(handler.obtainMessage());
				}
				catch (Exception e)
				{
					Log.d("Error=============>", e.toString());
				}
			}
		}
		Handler handler = new Handler() 
		{
		    @Override
		    public void handleMessage(Message msg) {
		    	s4.setPosition(s4.getX(),s4.getY()-1);
		    	checkEnd();
		    }
		};
	}
	public class movefifth implements Runnable
	{
		Sprite s5;
		public movefifth(Sprite s)
		{
			this.s5=s;
			// Places the balloon at x=360 before attaching it.
			s5.setPosition(360, 470);
			scene.attachChild(s5);
		}
		@Override
		public void run()
		{
			checkEnd();
			while(s5.getY() > 10 && current<end && System.currentTimeMillis()<end)
			{
				try
				{
					if(s5.getY()<=15 || !s5.isVisible())
					{
						if(s5.isVisible())
						{
							// Escape check using random_num5 for this column.
							if(random_num5!=5)
							synchronized(BalloonAndEngine_Level_Purple.this)
							{
								lifecount++;
								Log.d("Life Count =====>", " = "+lifecount);
								checklife();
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
					// At 17 ms per step the climb takes about 7.7 seconds.
					Thread.sleep(17);
					handler.sendMessage(handler.obtainMessage());
				}
				catch (Exception e)
				{
					Log.d("Error=============>", e.toString());
				}
			}
		}
		Handler handler = new Handler() 
		{
		    @Override
		    public void handleMessage(Message msg) {
		    	s5.setPosition(s5.getX(),s5.getY()-1);
		    	checkEnd();
		    }
		};
	}
	public class movesixth implements Runnable
	{
		Sprite s6;
		public movesixth(Sprite s)
		{
			this.s6=s;
			// Places the balloon at x=450 before attaching it.
			s6.setPosition(450, 470);
			scene.attachChild(s6);
		}

		@Override
		public void run() 
		{
			checkEnd();
			while(s6.getY() > 10 && current<end && System.currentTimeMillis()<end)
			{
				try
				{
					if(s6.getY()<=15 || !s6.isVisible())
					{
						if(s6.isVisible())
						{
							// Escape check using random_num6 for this column.
							if(random_num6!=5)
							synchronized(BalloonAndEngine_Level_Purple.this)
							{
								lifecount++;
								Log.d("Life Count =====>", " = "+lifecount);
								checklife();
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
					// At 24 ms per step the climb takes about 10.9 seconds.
					Thread.sleep(24);
					handler.sendMessage(handler.obtainMessage());
				}
				catch (Exception e)
				{
					Log.d("Error=============>", e.toString());
				}
			}
		}

		Handler handler = new Handler() 
		{
		    @Override
		    public void handleMessage(Message msg) {
		    	s6.setPosition(s6.getX(),s6.getY()-1);
		    	checkEnd();
		    }
		};
	}
	public class moveseventh implements Runnable
	{
		Sprite s7;
		public moveseventh(Sprite s)
		{
			this.s7=s;
			// Places the balloon at x=540 before attaching it.
			s7.setPosition(540, 470);
			scene.attachChild(s7);
		}

		@Override
		public void run() 
		{
			checkEnd();
			while(s7.getY() > 10 && current<end && System.currentTimeMillis()<end)
			{
				try
				{
					if(s7.getY()<=15 || !s7.isVisible())
					{
						if(s7.isVisible())
						{
							// Escape check using random_num7 for this column.
							if(random_num7!=5)
							synchronized(BalloonAndEngine_Level_Purple.this)
							{
								lifecount++;
								Log.d("Life Count =====>", " = "+lifecount);
								checklife();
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
					// Same 24 ms pace as the sixth column, about 10.9 seconds per climb.
					Thread.sleep(24);
					handler.sendMessage(handler.obtainMessage());
				}
				catch (Exception e)
				{
					Log.d("Error=============>", e.toString());
				}
			}
		}
		
		Handler handler = new Handler() 
		{
		    @Override
		    public void handleMessage(Message msg) {
		    	s7.setPosition(s7.getX(),s7.getY()-1);
		    	checkEnd();
		    }
		};
		
	}
	public class moveeightth implements Runnable
	{
		Sprite s8;
		public moveeightth(Sprite s)
		{
			this.s8=s;
			// Places the balloon at x=630, the rightmost column, before attaching it.
			s8.setPosition(630, 470);
			scene.attachChild(s8);
		}

		@Override
		public void run() 
		{
			checkEnd();
			while(s8.getY() > 10 && current<end && System.currentTimeMillis()<end)
			{
				try
				{
					if(s8.getY()<=15 || !s8.isVisible())
					{
						if(s8.isVisible())
						{
							// Escape check using random_num8 for this column.
							if(random_num8!=5)
							synchronized(BalloonAndEngine_Level_Purple.this)
							{
								lifecount++;
								Log.d("Life Count =====>", " = "+lifecount);
								checklife();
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
					// At 23 ms per step the climb takes about 10.5 seconds.
					Thread.sleep(23);
					handler.sendMessage(handler.obtainMessage());
				}
				catch (Exception e)
				{
					Log.d("Error=============>", e.toString());
				}
			}
		}
		
		Handler handler = new Handler() 
		{
		    @Override
		    public void handleMessage(Message msg) {
		    	s8.setPosition(s8.getX(),s8.getY()-1);
		    	checkEnd();
		    }
		};
	}
	
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Back ends the level like a game over but skips the score screen: it asks for the ad,
		// stops the column loops through the stop flag, stops the music and closes the activity.
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			showInterstitial();
			current=end;
			if(mMusic.isPlaying())
			{
				mMusic.stop();
			}
			finish();
		}
		// Returns true only for Back, so other keys such as volume reach the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Only onLoadResources calls this, so the activity requests one ad in its lifetime.
	 */
	public void loadInterstitial() 
	{
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                // Test ads on the emulator; add a hashed device ID to get test ads on a device.
                .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE").build();
        // The load runs in the background; the listener set in onLoadResources logs its outcome.
        interstitialAd.loadAd(adRequest);
	}
	
	/**
	 * Callers include the column threads, the handlers and the engine's touch handling, so the
	 * show is posted to the UI thread. If no ad has loaded yet, it only logs and the game goes on.
	 */
	public void showInterstitial() 
	{
        runOnUiThread(new Runnable() {
            public void run() {
                if (interstitialAd.isLoaded()) 
                {
                	interstitialAd.show();
                } 
                else 
                {
                	Log.d(LOG_TAG, "Interstitial ad was not ready to be shown.");
                }
            }
        });
	}
	/**
	 * Maps the four known AdRequest error codes to text for logging; any other code gives an empty
	 * string.
	 */
	private String getErrorReason(int errorCode) 
	{
        String errorReason = "";
        switch(errorCode) 
        {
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
/*Balloon Color List
-------------------
1.Acqua
2.Blue
3.Brown
4.Green
5.Pink
6.Purple
7.Red
8.Yellow
 */
