/*
 * Runs a two-minute balloon-popping round in an AndEngine activity. Eight columns each raise a
 * randomly coloured balloon one pixel at a time, and touching a balloon either scores or costs a
 * life, depending on its colour. BaseGameActivity calls onLoadEngine, onLoadResources and
 * onLoadScene in that order, and onLoadScene builds eight pools of eight sprites and starts one
 * runner thread per column. Each runner sleeps, then posts to its Handler, which lifts the sprite
 * and calls checkEnd; the runner swaps in a new random sprite when the balloon reaches the top or
 * was popped. The runners, the touch listener and the end checks share lifecount, shootcount and
 * current, and once current is set to end every runner loop stops at its next check.
 */
package com.ralvador.level_red;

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
 * The activity owns the scene, the sprite pools and the game counters. The inner runner classes
 * reach them through the enclosing instance and lock on that instance when changing lifecount.
 */
public class BalloonAndEngine_Level_Red_Red extends BaseGameActivity {
	private Camera mCamera;
	/**
	 * All positions below are in this 720 by 480 camera space. Balloons start at y 470 near the
	 * bottom, and a smaller y is higher on screen, so each step subtracts one from y.
	 */
	private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 480;
	
	/**
	 * Each image gets its own atlas, and onLoadResources loads a single region into each one at
	 * 0,0.
	 */
	private BitmapTextureAtlas texture_background;
	private BitmapTextureAtlas texture_baloon_acqua;
	private BitmapTextureAtlas texture_baloon_blue;
	private BitmapTextureAtlas texture_baloon_brown;
	private BitmapTextureAtlas texture_baloon_green;
	private BitmapTextureAtlas texture_baloon_pink;
	private BitmapTextureAtlas texture_baloon_purple;
	private BitmapTextureAtlas texture_baloon_red;
	private BitmapTextureAtlas texture_baloon_yellow;
	private BitmapTextureAtlas texture_heart;
	
	/**
	 * The three hearts stand for lives. checklife hides them from the lowest one up, starting with
	 * sprite_heart3 at y 130.
	 */
	private Sprite sprite_background,sprite_heart,sprite_heart2,sprite_heart3;
	
	private Scene scene;
	
	private Music mMusic;
	/**
	 * mLooserSound plays on the first and second lost life, mStopSound when the round ends, and
	 * mExplosionSound on each good pop.
	 */
	private Sound mExplosionSound,mStopSound,mLooserSound;
	
	/**
	 * This is the pool index of the forbidden colour. Index 6 is the red sprite, and the hit and
	 * escape checks also test 6 directly, so with this value red is the only forbidden colour.
	 */
	private int level_color_num = 6;
	/**
	 * This is used only in the opening toast text.
	 */
	private String level_color_name = "Red";

	/**
	 * Drives column one at x 10. The thread loop paces the steps and recycles balloons, while the
	 * Handler makes the actual one-pixel moves.
	 */
	public class movefirst implements Runnable {

		/**
		 * This is the balloon now in play for the column. It is reassigned on each respawn, so the
		 * Handler moves whatever s1 refers to when a message is handled.
		 */
		Sprite s1;

		/**
		 * Only attaches the sprite, which already sits at its pool position 10,470; the other
		 * runners also set the position here.
		 */
		public movefirst(Sprite s) {
			s1 = s;
			scene.attachChild(s1);
		}

		@Override
		public void run() {
			// The first checkEnd catches a round that expired before the thread began. The loop
			// runs while the balloon is below y 10 and the round is live, and current < end turns
			// false once checklife, checkEnd, onKeyDown or onDestroy set current to end.
			checkEnd();
			while (s1.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {
				try {

					// Respawn a random balloon once it reaches the top or was popped
					if (s1.getY() <= 15 || !s1.isVisible()) {
						Log.d("THread is....","Running.............");
						// A balloon that reaches the top still visible was not popped, and it
						// costs a life only if its colour was poppable. For example, random_num1
						// of 1 (blue) escaping adds one to lifecount, while 6 (red) escaping costs
						// nothing. A popped balloon is hidden, fails isVisible and is recycled
						// without penalty.
						if(s1.isVisible() && random_num1 != level_color_num && random_num1 != 6){
							// Takes the activity monitor, the same lock the touch listener holds,
							// so a lifecount change and its checklife call cannot interleave with
							// a touch scan.
							synchronized (BalloonAndEngine_Level_Red_Red.this) {
							lifecount++;
							Log.d("Life Count =====>", " = "+lifecount);
							checklife();
							}
						}
						// If that lost life ended the round, the loop stops here before recycling,
						// so no new balloon appears.
						if (current >= end) break;

						// The outgoing sprite goes back to the column start, loses its modifiers
						// and is reset before returning to the pool, where a later pick may use it
						// again.
						s1.setPosition(10, 470);
						s1.clearEntityModifiers();

						s1.reset();
						// The local copy keeps the outgoing sprite reachable after s1 is
						// reassigned, and swapBalloon hands the detach and attach to the update
						// thread.
						final Sprite oldsprite = s1;
						
						 // random_sprite1 also rewrites random_num1, so the next escape check
						 // tests the new colour.
						 final Sprite newsprite = random_sprite1();
						s1 = newsprite;
						swapBalloon(oldsprite, s1);
						 s1.setPosition(10, 470);
					}
					// Each pass waits 25 ms and then asks for one pixel of movement. A climb from
					// 470 to the respawn line at 15 therefore takes at least 455 × 25 ms, about
					// 11.4 seconds.
					Thread.sleep(25);
					handler.sendMessage(handler.obtainMessage());
				} catch (Exception e) {
					Log.d("Error=============>", e.toString());

				}
			}
		}

		/**
		 * This field initialiser runs while the runner is constructed, so the Handler binds to the
		 * looper of the thread running onLoadScene and not to the runner thread. handleMessage
		 * therefore moves the sprite away from the sleeping loop.
		 */
		Handler handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				// Each message lifts the balloon one pixel. The following checkEnd makes the
				// deadline test run on every step of every column.
				s1.setPosition(s1.getX(), s1.getY() - 1);
				checkEnd();
			}
		};

	};

	/**
	 * Same scheme as movefirst for column two at x 90. Its 15 ms pause is the shortest of the
	 * eight, so a climb takes about 455 × 15 ms, or 6.8 seconds.
	 */
	public class movesecond implements Runnable {
		Sprite s2;

		public movesecond(Sprite s) {
			s2 = s;
			// Moves the pooled sprite to the column start before attaching it to the scene.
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
						// Escape check for this column against random_num2, which random_sprite2
						// keeps current.
						if(s2.isVisible() && random_num2 != level_color_num && random_num2!=6){
							synchronized (BalloonAndEngine_Level_Red_Red.this) {
							lifecount++;
							Log.d("Life Count =====>", " = "+lifecount);
							checklife();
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
					// The shortest pause of all the runners sets this column's pace.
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
				// Moves whichever sprite s2 holds when the message arrives, which after a respawn
				// is already the new balloon.
				s2.setPosition(s2.getX(), s2.getY() - 1);
				checkEnd();
			}
		};

	};

	/**
	 * Column three at x 180, pausing 23 ms per pixel, so a climb takes about 10.5 seconds.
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
			while (s3.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {
				try {
					if (s3.getY() <= 15 || !s3.isVisible()) {
						// A visible balloon at the top with a poppable colour counts as a miss and
						// costs one life.
						if(s3.isVisible() && random_num3!=level_color_num && random_num3!=6){
							synchronized (BalloonAndEngine_Level_Red_Red.this) {
							lifecount++;
							Log.d("Life Count =====>", " = "+lifecount);
							checklife();
							}
						}
						if (current >= end) break;
						s3.setPosition(180, 470);
						s3.clearEntityModifiers();
						s3.reset();
						final Sprite oldsprite = s3;
						 final Sprite newsprite = random_sprite3();
						s3 = newsprite;
						 // Swapping through the update thread keeps the scene's child list changes
						 // off this runner thread.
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

			@Override
			public void handleMessage(Message msg) {
				s3.setPosition(s3.getX(), s3.getY() - 1);
				checkEnd();
			}
		};
	};

	/**
	 * Column four at x 270, pausing 16 ms per pixel, so a climb takes about 7.3 seconds.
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
			while (s4.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {
				try {
					if (s4.getY() <= 15 || !s4.isVisible()) {
						// Escape check for column four against random_num4.
						if(s4.isVisible() && random_num4 != level_color_num && random_num4!=6){
							synchronized (BalloonAndEngine_Level_Red_Red.this) {
							lifecount++;
							Log.d("Life Count =====>", " = "+lifecount);
							checklife();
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

			@Override
			public void handleMessage(Message msg) {
				s4.setPosition(s4.getX(), s4.getY() - 1);
				checkEnd();
			}
		};

	};

	/**
	 * Column five at x 360, pausing 17 ms per pixel, so a climb takes about 7.7 seconds.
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
			while (s5.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {
				try {

					if (s5.getY() <= 15 || !s5.isVisible()) {
						// Escape check for column five against random_num5.
						if(s5.isVisible() && random_num5!=level_color_num && random_num5!=6){
							synchronized (BalloonAndEngine_Level_Red_Red.this) {
							lifecount++;
							Log.d("Life Count =====>", " = "+lifecount);
							checklife();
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

			@Override
			public void handleMessage(Message msg) {
				s5.setPosition(s5.getX(), s5.getY() - 1);
				checkEnd();
			}
		};

	};

	/**
	 * Column six at x 450, pausing 24 ms per pixel, so a climb takes about 10.9 seconds.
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
			while (s6.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {
				try {
					if (s6.getY() <= 15 || !s6.isVisible()) {
						// Escape check for column six against random_num6.
						if(s6.isVisible() && random_num6!=level_color_num && random_num6 != 6){
							synchronized (BalloonAndEngine_Level_Red_Red.this) {
							lifecount++;
							Log.d("Life Count =====>", " = "+lifecount);
							checklife();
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

			@Override
			public void handleMessage(Message msg) {
				s6.setPosition(s6.getX(), s6.getY() - 1);
				checkEnd();
			}
		};

	};

	/**
	 * Column seven at x 540, also pausing 24 ms per pixel.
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
			while (s7.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {
				try {
					if (s7.getY() <= 15 || !s7.isVisible()) {
						// Escape check for column seven against random_num7.
						if(s7.isVisible() && random_num7!=level_color_num && random_num7!=6){
							synchronized (BalloonAndEngine_Level_Red_Red.this) {
							lifecount++;
							Log.d("Life Count =====>", " = "+lifecount);
							checklife();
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
						 // The incoming sprite is placed at this column's x of 540 before it
						 // climbs.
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

	};

	/**
	 * Column eight at x 630, pausing 23 ms per pixel like column three.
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
			while (s8.getY() > 10 && current < end
					&& System.currentTimeMillis() < end) {
				try {
					if (s8.getY() <= 15 || !s8.isVisible()) {
						// Escape check for the last column against random_num8.
						if(s8.isVisible() && random_num8!=level_color_num && random_num8!=6){
							synchronized (BalloonAndEngine_Level_Red_Red.this) {
							lifecount++;
							Log.d("Life Count =====>", " = "+lifecount);
							checklife();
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

			@Override
			public void handleMessage(Message msg) {
				s8.setPosition(s8.getX(), s8.getY() - 1);
				checkEnd();
			}
		};

	};
	int x, y;

	/**
	 * Created in onLoadResources and shown through showInterstitial when a round ends or Back is
	 * pressed.
	 */
	private InterstitialAd interstitialAd;
	private static final String LOG_TAG = "InterstitialSample";
	private static final String AD_UNIT_ID ="ca-app-pub-0000000000000000/0000000000";

	/**
	 * Each value is the colour index of the balloon a column now shows, and it indexes that
	 * column's pool. The starting values 1,6,0,6,2,6,7,6 give blue, red, acqua, red, brown, red,
	 * yellow and red, so four columns open with a forbidden balloon.
	 */
	int random_num1 = 1, random_num2 = 6, random_num3 = 0, random_num4 = 6,
			random_num5 = 2, random_num6 = 6, random_num7 = 7, random_num8 = 6;

	/**
	 * lifecount counts lost lives, and the third ends the round. shootcount is the score shown on
	 * screen and handed to showscore.
	 */
	int lifecount = 0, shootcount = 0;
	/**
	 * Field initialisers run when the activity object is constructed, so the two minutes start
	 * then, before resources and scene load. After this line current is only ever assigned end, so
	 * it works as a stop flag: live while below end, stopped once equal.
	 */
	long start = System.currentTimeMillis();
	long current = System.currentTimeMillis();
	/**
	 * 2 × 60 × 1000 gives a deadline 120000 ms after start.
	 */
	long end = start + 2 * 60 * 1000;

	@Override
	public Engine onLoadEngine() {
		mCamera = new Camera(0,0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new Engine(new EngineOptions(true,EngineOptions.ScreenOrientation.LANDSCAPE,
				new RatioResolutionPolicy(CAMERA_WIDTH,CAMERA_HEIGHT), mCamera).setNeedsMusic(true)
				.setNeedsSound(true));
	}

	@Override
	public void onLoadResources() {
		interstitialAd = new InterstitialAd(this);

		// Set the ad unit ID.
		interstitialAd.setAdUnitId(AD_UNIT_ID);

		// Load the ad and log when it loads or fails to load.
		loadInterstitial();
		// The listener only logs load success or failure; no game step waits on it.
		interstitialAd.setAdListener(new AdListener() {
		    @Override
		    public void onAdLoaded() {
		      Log.d(LOG_TAG, "onAdLoaded");
		    }

		    @Override
		    public void onAdFailedToLoad(int errorCode) {
		      String message = String.format("onAdFailedToLoad (%s)", getErrorReason(errorCode));
		      Log.d(LOG_TAG, message);
		    }

		});
		
		// The asset names passed to the factories below are relative to these folders.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");
		AudioManager am =(AudioManager)getSystemService(AUDIO_SERVICE);
		// In silent and vibrate mode all four audio objects load the same asset, and the music is
		// neither looped nor started. In normal mode each object gets its own file and the music
		// starts looping at once. An IOException is logged and loading goes on to the textures.
		switch(am.getRingerMode()){
		case AudioManager.RINGER_MODE_SILENT:
			Log.i("MyApp","Silent mode");
			try {
				mExplosionSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), BalloonAndEngine_Level_Red_Red.this, "maun.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), BalloonAndEngine_Level_Red_Red.this, "maun.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), BalloonAndEngine_Level_Red_Red.this, "maun.mp3");
				MusicFactory.setAssetBasePath("mfx/");
				mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), BalloonAndEngine_Level_Red_Red.this, "maun.mp3");
				mMusic.setLooping(false);
			} catch (IOException e1) {
				Log.d("Eroor IO", "e"+e1);
			}
			break;
		case AudioManager.RINGER_MODE_VIBRATE:
			Log.i("MyApp","Vibrate mode");
			try {
				mExplosionSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), BalloonAndEngine_Level_Red_Red.this, "maun.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), BalloonAndEngine_Level_Red_Red.this, "maun.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), BalloonAndEngine_Level_Red_Red.this, "maun.mp3");
				MusicFactory.setAssetBasePath("mfx/");
				mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), BalloonAndEngine_Level_Red_Red.this, "maun.mp3");
				mMusic.setLooping(false);
			} catch (IOException e1) {
				Log.d("Eroor IO", "e"+e1);
			}
			break;
		case AudioManager.RINGER_MODE_NORMAL  :
			Log.i("MyApp","Normal mode");
			try {
				mExplosionSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), BalloonAndEngine_Level_Red_Red.this, "slap_2.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), BalloonAndEngine_Level_Red_Red.this, "looser.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), BalloonAndEngine_Level_Red_Red.this, "shipbell.mp3");
				MusicFactory.setAssetBasePath("mfx/");
				mMusic = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), BalloonAndEngine_Level_Red_Red.this, "inside_scene_1.mp3");
				mMusic.setLooping(true);
				mMusic.play();
			} catch (IOException e1) {
				Log.d("Eroor IO", "e"+e1);
			}
			break;
		
		}
		
	
		
		// The 1024 square atlas holds the full backdrop at 0,0. Each balloon atlas is 64 square,
		// and the touch test reads that 64 back through texture_baloon_red.getWidth().
		texture_background = new BitmapTextureAtlas(1024, 1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_background, this,"baloon_background.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_background);

		texture_baloon_acqua = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_acqua = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_acqua, this,"baloon_acqua.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_acqua);

		texture_baloon_blue = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_blue = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_blue, this,"baloon_blue.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_blue);

		texture_baloon_brown = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_brown = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_brown, this,"baloon_brown.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_brown);

		texture_baloon_green = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_green = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_green, this,"baloon_green.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_green);

		texture_baloon_pink = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_pink = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_pink, this,"baloon_pink.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_pink);

		texture_baloon_purple = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_purple = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_purple, this,"baloon_purple.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_purple);

		texture_baloon_red = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_red = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_red, this,"baloon_red.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_red);

		texture_baloon_yellow = new BitmapTextureAtlas(64, 64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_baloon_yellow = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_baloon_yellow, this,"baloon_yellow.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_baloon_yellow);

		// The heart atlas uses plain bilinear filtering rather than premultiplied alpha.
		texture_heart = new BitmapTextureAtlas(32, 32,TextureOptions.BILINEAR);
		textureRegion_heart = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_heart, this,"small_heart.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.texture_heart);

		
		

		this.mFontTexture = new BitmapTextureAtlas(128, 128,TextureOptions.BILINEAR);
		// A 128 square atlas backs a bold 20 px opaque white font, and the texture and the font
		// are both loaded here before the score text uses them.
		this.mFont = new Font(this.mFontTexture,Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 20, true,0xFFFFFFFF);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);

		//sprite of score button
		scorebuttonTexture = new BitmapTextureAtlas(64,64,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The score button region is loaded like the balloons and shown only when the round ends.
		scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(scorebuttonTexture, this,"score_button.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(this.scorebuttonTexture);
		

	}

	

	/**
	 * These regions are filled in onLoadResources and read in onLoadScene to build sprites.
	 */
	public TextureRegion textureRegion_background;
	public TextureRegion textureRegion_baloon_acqua;
	public TextureRegion textureRegion_baloon_blue;
	public TextureRegion textureRegion_baloon_brown;
	public TextureRegion textureRegion_baloon_green;
	public TextureRegion textureRegion_baloon_pink;
	public TextureRegion textureRegion_baloon_purple;
	public TextureRegion textureRegion_baloon_red;
	public TextureRegion textureRegion_baloon_yellow;
	public TextureRegion textureRegion_heart;
	public TextureRegion scorebuttonTextureRegion;

	/**
	 * There is one pool per column, indexed by colour: 0 acqua, 1 blue, 2 brown, 3 green, 4 pink,
	 * 5 purple, 6 red, 7 yellow. The column's runner keeps the chosen sprite attached, and the
	 * others wait detached until picked.
	 */
	private Sprite[] sprite_baloon = new Sprite[8];
	private Sprite[] sprite_baloon2 = new Sprite[8];
	private Sprite[] sprite_baloon3 = new Sprite[8];
	private Sprite[] sprite_baloon4 = new Sprite[8];
	private Sprite[] sprite_baloon5 = new Sprite[8];
	private Sprite[] sprite_baloon6 = new Sprite[8];
	private Sprite[] sprite_baloon7 = new Sprite[8];
	private Sprite[] sprite_baloon8 = new Sprite[8];

	private Sprite scorebutton;
	private BitmapTextureAtlas scorebuttonTexture;
	
	private Font mFont;
	private Texture mFontTexture;

	@Override
	public Scene onLoadScene() {
		
		// With level_color_name set to "Red", the text reads "Don't Touch Red + Red Balloons".
		Toast.makeText(getApplicationContext(), "Don't Touch "+level_color_name+" + Red Balloons", Toast.LENGTH_LONG).show();

		this.mEngine.registerUpdateHandler(new FPSLogger());
		scene = new Scene();
		
		
		sprite_background = new Sprite(0, 0, this.textureRegion_background);
		// Children draw in attach order, so the background attached first stays behind the hearts,
		// the text and the balloons.
		scene.attachChild(sprite_background);

		sprite_heart = new Sprite(688, 50, this.textureRegion_heart);
		scene.attachChild(sprite_heart);

		sprite_heart2 = new Sprite(688, 90, this.textureRegion_heart);
		scene.attachChild(sprite_heart2);

		sprite_heart3 = new Sprite(688, 130, this.textureRegion_heart);
		scene.attachChild(sprite_heart3);

		//Set position of scorebutton and make visible false
		scorebutton = new Sprite(350,220,scorebuttonTextureRegion);
		scene.attachChild(scorebutton);
		// The button stays hidden until checklife or checkEnd ends the round, and the touch
		// listener tests it only while it is visible.
		scorebutton.setVisible(false);
		
		
		// The text can hold as many characters as "SCORE : XXXXX", 13 in all: the 8-character
		// label plus five digits.
		final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont, "SCORE : ", "SCORE : XXXXX".length());
		scene.attachChild(fpsText);

		// Every pool sprite starts at its column x and y 470. All eight colours of a column share
		// that spot, but only the attached one is drawn.
		sprite_baloon[0] = new Sprite(10, 470, this.textureRegion_baloon_acqua);
		sprite_baloon[1] = new Sprite(10, 470, this.textureRegion_baloon_blue);
		sprite_baloon[2] = new Sprite(10, 470, this.textureRegion_baloon_brown);
		sprite_baloon[3] = new Sprite(10, 470, this.textureRegion_baloon_green);
		sprite_baloon[4] = new Sprite(10, 470, this.textureRegion_baloon_pink);
		sprite_baloon[5] = new Sprite(10, 470, this.textureRegion_baloon_purple);
		sprite_baloon[6] = new Sprite(10, 470, this.textureRegion_baloon_red);
		sprite_baloon[7] = new Sprite(10, 470,this.textureRegion_baloon_yellow);

		sprite_baloon2[0] = new Sprite(90, 470, this.textureRegion_baloon_acqua);
		sprite_baloon2[1] = new Sprite(90, 470, this.textureRegion_baloon_blue);
		sprite_baloon2[2] = new Sprite(90, 470, this.textureRegion_baloon_brown);
		sprite_baloon2[3] = new Sprite(90, 470, this.textureRegion_baloon_green);
		sprite_baloon2[4] = new Sprite(90, 470, this.textureRegion_baloon_pink);
		sprite_baloon2[5] = new Sprite(90, 470, this.textureRegion_baloon_purple);
		sprite_baloon2[6] = new Sprite(90, 470, this.textureRegion_baloon_red);
		sprite_baloon2[7] = new Sprite(90, 470, this.textureRegion_baloon_yellow);

		sprite_baloon3[0] = new Sprite(180, 470, this.textureRegion_baloon_acqua);
		sprite_baloon3[1] = new Sprite(180, 470, this.textureRegion_baloon_blue);
		sprite_baloon3[2] = new Sprite(180, 470, this.textureRegion_baloon_brown);
		sprite_baloon3[3] = new Sprite(180, 470, this.textureRegion_baloon_green);
		sprite_baloon3[4] = new Sprite(180, 470, this.textureRegion_baloon_pink);
		sprite_baloon3[5] = new Sprite(180, 470, this.textureRegion_baloon_purple);
		sprite_baloon3[6] = new Sprite(180, 470, this.textureRegion_baloon_red);
		sprite_baloon3[7] = new Sprite(180, 470, this.textureRegion_baloon_yellow);

		sprite_baloon4[0] = new Sprite(270, 470, this.textureRegion_baloon_acqua);
		sprite_baloon4[1] = new Sprite(270, 470, this.textureRegion_baloon_blue);
		sprite_baloon4[2] = new Sprite(270, 470, this.textureRegion_baloon_brown);
		sprite_baloon4[3] = new Sprite(270, 470, this.textureRegion_baloon_green);
		sprite_baloon4[4] = new Sprite(270, 470, this.textureRegion_baloon_pink);
		sprite_baloon4[5] = new Sprite(270, 470, this.textureRegion_baloon_purple);
		sprite_baloon4[6] = new Sprite(270, 470, this.textureRegion_baloon_red);
		sprite_baloon4[7] = new Sprite(270, 470, this.textureRegion_baloon_yellow);

		sprite_baloon5[0] = new Sprite(360, 470, this.textureRegion_baloon_acqua);
		sprite_baloon5[1] = new Sprite(360, 470, this.textureRegion_baloon_blue);
		sprite_baloon5[2] = new Sprite(360, 470, this.textureRegion_baloon_brown);
		sprite_baloon5[3] = new Sprite(360, 470, this.textureRegion_baloon_green);
		sprite_baloon5[4] = new Sprite(360, 470, this.textureRegion_baloon_pink);
		sprite_baloon5[5] = new Sprite(360, 470, this.textureRegion_baloon_purple);
		sprite_baloon5[6] = new Sprite(360, 470, this.textureRegion_baloon_red);
		sprite_baloon5[7] = new Sprite(360, 470, this.textureRegion_baloon_yellow);

		sprite_baloon6[0] = new Sprite(450, 470, this.textureRegion_baloon_acqua);
		sprite_baloon6[1] = new Sprite(450, 470, this.textureRegion_baloon_blue);
		sprite_baloon6[2] = new Sprite(450, 470, this.textureRegion_baloon_brown);
		sprite_baloon6[3] = new Sprite(450, 470, this.textureRegion_baloon_green);
		sprite_baloon6[4] = new Sprite(450, 470, this.textureRegion_baloon_pink);
		sprite_baloon6[5] = new Sprite(450, 470, this.textureRegion_baloon_purple);
		sprite_baloon6[6] = new Sprite(450, 470, this.textureRegion_baloon_red);
		sprite_baloon6[7] = new Sprite(450, 470, this.textureRegion_baloon_yellow);

		sprite_baloon7[0] = new Sprite(540, 470, this.textureRegion_baloon_acqua);
		sprite_baloon7[1] = new Sprite(540, 470, this.textureRegion_baloon_blue);
		sprite_baloon7[2] = new Sprite(540, 470, this.textureRegion_baloon_brown);
		sprite_baloon7[3] = new Sprite(540, 470, this.textureRegion_baloon_green);
		sprite_baloon7[4] = new Sprite(540, 470, this.textureRegion_baloon_pink);
		sprite_baloon7[5] = new Sprite(540, 470, this.textureRegion_baloon_purple);
		sprite_baloon7[6] = new Sprite(540, 470, this.textureRegion_baloon_red);
		sprite_baloon7[7] = new Sprite(540, 470, this.textureRegion_baloon_yellow);

		sprite_baloon8[0] = new Sprite(630, 470, this.textureRegion_baloon_acqua);
		sprite_baloon8[1] = new Sprite(630, 470, this.textureRegion_baloon_blue);
		sprite_baloon8[2] = new Sprite(630, 470, this.textureRegion_baloon_brown);
		sprite_baloon8[3] = new Sprite(630, 470, this.textureRegion_baloon_green);
		sprite_baloon8[4] = new Sprite(630, 470, this.textureRegion_baloon_pink);
		sprite_baloon8[5] = new Sprite(630, 470, this.textureRegion_baloon_purple);
		sprite_baloon8[6] = new Sprite(630, 470, this.textureRegion_baloon_red);
		sprite_baloon8[7] = new Sprite(630, 470, this.textureRegion_baloon_yellow);

		// Each runner's constructor attaches the starting sprite picked by the initial
		// random_numN, and then its thread starts; all eight threads run at the same time.
		new Thread(new movefirst(sprite_baloon[random_num1])).start();
		new Thread(new movesecond(sprite_baloon2[random_num2])).start();
		new Thread(new movethird(sprite_baloon3[random_num3])).start();
		new Thread(new movefourth(sprite_baloon4[random_num4])).start();
		new Thread(new movefifth(sprite_baloon5[random_num5])).start();
		new Thread(new movesixth(sprite_baloon6[random_num6])).start();
		new Thread(new moveseventh(sprite_baloon7[random_num7])).start();
		new Thread(new moveeightth(sprite_baloon8[random_num8])).start();

		this.scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {

			@Override
			public boolean onSceneTouchEvent(Scene pScene,
					TouchEvent pSceneTouchEvent) {

				// Only ACTION_DOWN is handled, so holding or dragging a finger pops nothing
				// further.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					// The whole scan holds the activity lock, which the runners' escape checks
					// also take.
					synchronized (BalloonAndEngine_Level_Red_Red.this) {

					for (int i = 0; i < 8; i++) {
						// Only sprites that are visible and attached to the scene are tested, so
						// the detached pool sprites of a column cannot be hit.
						if (sprite_baloon[i].isVisible() && sprite_baloon[i].getParent() != null) {
							// The hit box is the sprite's top-left corner plus 64 − 5 = 59 px in
							// both axes, with the width used for the height. For example, a
							// balloon at 90,200 is hit by a touch at x 90 to 149 and y 200 to 259.
							float xplus = sprite_baloon[i].getX()+texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon[i].getX();

							float yplus = sprite_baloon[i].getY()+texture_baloon_red.getWidth()- 5;
							float yminus = sprite_baloon[i].getY();

							if ((pSceneTouchEvent.getY() <= yplus)&& (pSceneTouchEvent.getY() >= yminus) && (pSceneTouchEvent.getX() <= xplus)&& (pSceneTouchEvent.getX() >= xminus)) {
								// Touching the forbidden colour takes away ten points, but not
								// below zero, and costs a life. For example, a score of 14 becomes
								// 4, while 7 or 10 becomes 0.
								if(i==level_color_num || i==6){
									if(shootcount>10){
										shootcount=shootcount-10;
									}else{
										shootcount=0;
									}
									
									lifecount++;
									Log.d("Life Count =====>", " = "+lifecount);
									checklife();
								}else{
									// A good pop adds one point and plays the explosion sound.
									shootcount++;
									mExplosionSound.play();
									
								}
								fpsText.setText("SCORE : "+shootcount);

								// Hiding the balloon tells this column's runner, on its next pass,
								// to recycle it without taking a life.
								sprite_baloon[i].setVisible(false);
							}

						}
					}

					for (int i = 0; i < 8; i++) {
						// Same test for column two. Column x values are 80 or 90 px apart, wider
						// than the 59 px hit box, so one touch can hit at most one column.
						if (sprite_baloon2[i].isVisible() && sprite_baloon2[i].getParent() != null) {
							float xplus = sprite_baloon2[i].getX()+texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon2[i].getX();

							float yplus = sprite_baloon2[i].getY()+texture_baloon_red.getWidth()- 5;
							float yminus = sprite_baloon2[i].getY();

							if ((pSceneTouchEvent.getY() <= yplus)&& (pSceneTouchEvent.getY() >= yminus) && (pSceneTouchEvent.getX() <= xplus)&& (pSceneTouchEvent.getX() >= xminus)) {

								if(i==level_color_num || i==6){
									if(shootcount>10){
										shootcount=shootcount-10;
									}else{
										shootcount=0;
									}
									
									lifecount++;
									Log.d("Life Count =====>", " = "+lifecount);
									checklife();
								}else{
									shootcount++;
									mExplosionSound.play();
									
								}

								fpsText.setText("SCORE : "+shootcount);
								sprite_baloon2[i].setVisible(false);
							}
						}

					}

					for (int i = 0; i < 8; i++) {
						// Column three, starting at x 180.
						if (sprite_baloon3[i].isVisible() && sprite_baloon3[i].getParent() != null) {
							float xplus = sprite_baloon3[i].getX()+texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon3[i].getX();

							float yplus = sprite_baloon3[i].getY()+texture_baloon_red.getWidth()- 5;
							float yminus = sprite_baloon3[i].getY();

							if ((pSceneTouchEvent.getY() <= yplus)&& (pSceneTouchEvent.getY() >= yminus)&& (pSceneTouchEvent.getX() <= xplus)&& (pSceneTouchEvent.getX() >= xminus)) {

								if(i==level_color_num || i==6){
									if(shootcount>10){
										shootcount=shootcount-10;
									}else{
										shootcount=0;
									}
									
									lifecount++;
									Log.d("Life Count =====>", " = "+lifecount);
									checklife();
								}else{
									shootcount++;
									mExplosionSound.play();
									
								}

								fpsText.setText("SCORE : "+shootcount);
								sprite_baloon3[i].setVisible(false);
							}

						}
					}

					for (int i = 0; i < 8; i++) {
						// Column four, starting at x 270.
						if (sprite_baloon4[i].isVisible() && sprite_baloon4[i].getParent() != null) {

							
							float xplus = sprite_baloon4[i].getX()+texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon4[i].getX();

							float yplus = sprite_baloon4[i].getY()+texture_baloon_red.getWidth()- 5;
							float yminus = sprite_baloon4[i].getY();

							if ((pSceneTouchEvent.getY() <= yplus)&& (pSceneTouchEvent.getY() >= yminus)&& (pSceneTouchEvent.getX() <= xplus)&& (pSceneTouchEvent.getX() >= xminus)) {

								if(i==level_color_num || i==6){
									if(shootcount>10){
										shootcount=shootcount-10;
									}else{
										shootcount=0;
									}
									
									lifecount++;
									Log.d("Life Count =====>", " = "+lifecount);
									checklife();
								}else{
									shootcount++;
									mExplosionSound.play();
									
								}

								fpsText.setText("SCORE : "+shootcount);
								sprite_baloon4[i].setVisible(false);
							}

						}
					}

					for (int i = 0; i < 8; i++) {
						// Column five, starting at x 360.
						if (sprite_baloon5[i].isVisible() && sprite_baloon5[i].getParent() != null) {

							float xplus = sprite_baloon5[i].getX()+texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon5[i].getX();

							float yplus = sprite_baloon5[i].getY()+texture_baloon_red.getWidth()- 5;
							float yminus = sprite_baloon5[i].getY();

							if ((pSceneTouchEvent.getY() <= yplus)&& (pSceneTouchEvent.getY() >= yminus)&& (pSceneTouchEvent.getX() <= xplus)&& (pSceneTouchEvent.getX() >= xminus)) {

								if(i==level_color_num || i==6){
									if(shootcount>10){
										shootcount=shootcount-10;
									}else{
										shootcount=0;
									}
									
									lifecount++;
									Log.d("Life Count =====>", " = "+lifecount);
									checklife();
								}else{
									shootcount++;
									mExplosionSound.play();
									
								}

								fpsText.setText("SCORE : "+shootcount);
								sprite_baloon5[i].setVisible(false);
							}

						}
					}

					for (int i = 0; i < 8; i++) {
						// Column six, starting at x 450.
						if (sprite_baloon6[i].isVisible() && sprite_baloon6[i].getParent() != null) {

							float xplus = sprite_baloon6[i].getX()+texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon6[i].getX();

							float yplus = sprite_baloon6[i].getY()+texture_baloon_red.getWidth()- 5;
							float yminus = sprite_baloon6[i].getY();

							if ((pSceneTouchEvent.getY() <= yplus)&& (pSceneTouchEvent.getY() >= yminus)&& (pSceneTouchEvent.getX() <= xplus)&& (pSceneTouchEvent.getX() >= xminus)) {

								if(i==level_color_num || i==6){
									if(shootcount>10){
										shootcount=shootcount-10;
									}else{
										shootcount=0;
									}
									
									lifecount++;
									Log.d("Life Count =====>", " = "+lifecount);
									checklife();
								}else{
									shootcount++;
									mExplosionSound.play();
									
								}

								fpsText.setText("SCORE : "+shootcount);
								sprite_baloon6[i].setVisible(false);
							}

						}
					}

					for (int i = 0; i < 8; i++) {
						// Column seven, starting at x 540.
						if (sprite_baloon7[i].isVisible() && sprite_baloon7[i].getParent() != null) {

							float xplus = sprite_baloon7[i].getX()+texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon7[i].getX();

							float yplus = sprite_baloon7[i].getY()+texture_baloon_red.getWidth()- 5;
							float yminus = sprite_baloon7[i].getY();

							if ((pSceneTouchEvent.getY() <= yplus)&& (pSceneTouchEvent.getY() >= yminus)&& (pSceneTouchEvent.getX() <= xplus)&& (pSceneTouchEvent.getX() >= xminus)) {

								if(i==level_color_num || i==6){
									if(shootcount>10){
										shootcount=shootcount-10;
									}else{
										shootcount=0;
									}
									
									lifecount++;
									Log.d("Life Count =====>", " = "+lifecount);
									checklife();
								}else{
									shootcount++;
									mExplosionSound.play();
									
								}

								fpsText.setText("SCORE : "+shootcount);
								sprite_baloon7[i].setVisible(false);
							}

						}
					}

					for (int i = 0; i < 8; i++) {
						// Column eight, starting at x 630, the last balloon column.
						if (sprite_baloon8[i].isVisible() && sprite_baloon8[i].getParent() != null) {

							float xplus = sprite_baloon8[i].getX()+texture_baloon_red.getWidth() - 5;
							float xminus = sprite_baloon8[i].getX();

							float yplus = sprite_baloon8[i].getY()+texture_baloon_red.getWidth()- 5;
							float yminus = sprite_baloon8[i].getY();

							if ((pSceneTouchEvent.getY() <= yplus)&& (pSceneTouchEvent.getY() >= yminus)&& (pSceneTouchEvent.getX() <= xplus)&& (pSceneTouchEvent.getX() >= xminus)) {

								if(i==level_color_num || i==6){
									if(shootcount>10){
										shootcount=shootcount-10;
									}else{
										shootcount=0;
									}
									
									lifecount++;
									Log.d("Life Count =====>", " = "+lifecount);
									checklife();
								}else{
									shootcount++;
									mExplosionSound.play();
									
								}

								fpsText.setText("SCORE : "+shootcount);
								sprite_baloon8[i].setVisible(false);
							}

						}
					}

				
					// The box runs from x + 5 to x + 60 and from y to y + 60. At 350,220 that is x
					// 355 to 410 and y 220 to 280.
					if (scorebutton.isVisible()) {
						float xplus = scorebutton.getX()+60;
						float xminus = scorebutton.getX()+5;

						float yplus = scorebutton.getY()+60;
						float yminus = scorebutton.getY();
						if ((pSceneTouchEvent.getY() <= yplus)&& (pSceneTouchEvent.getY() >= yminus) && (pSceneTouchEvent.getX() <= xplus)&& (pSceneTouchEvent.getX() >= xminus)) {
							scorebutton.setVisible(false);
							// showscore reads the score from this static field, so it is set
							// before the activity starts.
							showscore.finalcount=shootcount;
							Intent scoreIntent=new Intent(BalloonAndEngine_Level_Red_Red.this , showscore.class);
							startActivity(scoreIntent);
				            // The round's activity closes after launching the score screen, and
				            // the early return skips the rest of the handler.
				            finish();
				            return true;
						}
					}
					}
				}
				// The listener consumes every down event, whether it hit anything or not.
				return true;
			}
		});

		return scene;

	}

	/**
	 * Draws a colour from 0 to 7 with equal odds from a fresh Random, stores it in random_num1 for
	 * the escape check and returns that sprite from column one's pool. It may return the sprite
	 * that just finished, which swapBalloon allows for.
	 */
	public Sprite random_sprite1() {
		Random gen = new Random();
		random_num1 = gen.nextInt(8);
		return sprite_baloon[random_num1];
	}

	/**
	 * Column two counterpart of random_sprite1, writing random_num2.
	 */
	public Sprite random_sprite2() {
		Random gen = new Random();
		random_num2 = gen.nextInt(8);
		return sprite_baloon2[random_num2];
	}

	/**
	 * Column three counterpart, writing random_num3.
	 */
	public Sprite random_sprite3() {
		Random gen = new Random();
		random_num3 = gen.nextInt(8);
		return sprite_baloon3[random_num3];
	}

	/**
	 * Column four counterpart, writing random_num4.
	 */
	public Sprite random_sprite4() {
		Random gen = new Random();
		random_num4 = gen.nextInt(8);
		return sprite_baloon4[random_num4];
	}

	/**
	 * Column five counterpart, writing random_num5.
	 */
	public Sprite random_sprite5() {
		Random gen = new Random();
		random_num5 = gen.nextInt(8);
		return sprite_baloon5[random_num5];
	}

	/**
	 * Column six counterpart, writing random_num6.
	 */
	public Sprite random_sprite6() {
		Random gen = new Random();
		random_num6 = gen.nextInt(8);
		return sprite_baloon6[random_num6];
	}

	/**
	 * Column seven counterpart, writing random_num7.
	 */
	public Sprite random_sprite7() {
		Random gen = new Random();
		random_num7 = gen.nextInt(8);
		return sprite_baloon7[random_num7];
	}

	/**
	 * Column eight counterpart, writing random_num8.
	 */
	public Sprite random_sprite8() {
		Random gen = new Random();
		random_num8 = gen.nextInt(8);
		return sprite_baloon8[random_num8];
	}

	@Override
	public void onLoadComplete() {
		
	}

	@Override
	protected void onDestroy() {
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
	 * Every shown call runs with the activity lock held, from the runners' escape checks or from
	 * the touch listener. Counts above three match no branch and change nothing.
	 */
	public void checklife() {
		// Each lost life hides a heart; the third ends the game
		if (lifecount == 1) {
			sprite_heart3.setVisible(false);
			mLooserSound.play();
		}
		if (lifecount == 2) {
			sprite_heart2.setVisible(false);
			mLooserSound.play();
		}
		if (lifecount == 3) {
			// The third life ends the round much as checkEnd does, and it also hides the last
			// heart. Setting current to end keeps checkEnd from running its own ending later.
			showInterstitial();
			sprite_heart.setVisible(false);
			current = end;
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
			scorebutton.setVisible(true);
		}
	}

	/**
	 * This runs at the start of each runner and after every one-pixel step of every column.
	 * The first call after the deadline sets current to end, so the ad, the stop sound and the
	 * hiding run only once.
	 */
	public void checkEnd() {
		// Ends the game once the time limit has passed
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
			scorebutton.setVisible(true);
		}

	}
	  @Override
	  public boolean onKeyDown(int keyCode , KeyEvent event){
		  if(keyCode==KeyEvent.KEYCODE_BACK){
			  showInterstitial();
			  current = end;
			  if (mMusic.isPlaying()) {
					mMusic.stop();
				}
			 finish();
		  }
		  // Only Back is consumed; every other key falls through to the default handling.
		  return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	  }
	/**
	 * Builds a request that lists the emulator and one more entry as test devices, then starts
	 * loading. showInterstitial shows the ad only once isLoaded reports it ready.
	 */
	public void loadInterstitial() {

			  AdRequest adRequest = new AdRequest.Builder()
			      .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
			      .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
			      .build();
			  interstitialAd.loadAd(adRequest);

			}

			public void showInterstitial() {
			  // Callers include runner threads and Handler messages, so the ready check and the
			  // show are posted to the UI thread.
			  runOnUiThread(new Runnable() {
			  	public void run() {

			  		// Show the ad if it's ready, otherwise just log.
			  		if (interstitialAd.isLoaded()) {
			  		  interstitialAd.show();
			  		} else {
			   
			  		  Log.d(LOG_TAG, "Interstitial ad was not ready to be shown.");
			  		}

			  	}
			  });
			}

			
			/**
			 * Turns an AdListener failure code into a label for the log. Codes other than the four
			 * listed leave errorReason at its initial value.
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
