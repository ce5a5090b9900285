/*
 * Runs a two-minute balloon-popping round on AndEngine. Eight columns each float one balloon up
 * from the bottom, and the player taps to pop them. Tapping an acqua or red balloon costs one of
 * three lives, and so does letting a balloon of any other colour reach the top. Each column owns
 * eight pre-built sprites, one per colour, and a worker thread that paces one-pixel rises through
 * a Handler; at the top it swaps in a randomly chosen sprite through the engine's update thread.
 * The touch listener, the worker threads and the end checks share the score, the lives and the
 * current/end timestamps, and lifecount changes happen under the activity's lock. checkEnd or
 * checklife ends the round by setting current to end, which stops every loop, hides all balloons
 * and reveals a score button that hands the score to showscore.
 */
package com.ralvador.level_acqua;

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
 * The base activity calls onLoadEngine, onLoadResources and onLoadScene in that order. The scene
 * step starts the column threads, so every texture, sound and sprite array must already exist when
 * it runs.
 */
public class BalloonAndEngine_Level_Acqua_Red extends BaseGameActivity {

	private Camera mCamera;
	
	/**
	 * Drives the left-most column at x 10. The constructor attaches the starting sprite straight
	 * to the scene, so it needs scene to be built already, as onLoadScene does first. s1 always
	 * refers to the column's current balloon, and random_num1 holds that balloon's colour index.
	 */
	public class movefirst implements Runnable {
		Sprite s1;

		public movefirst(Sprite sprite) {
			this.s1 = sprite;
			scene.attachChild(s1);
		}

		/**
		 * The Handler is created with the runnable, so it binds to the looper of the thread that
		 * constructs it, not to the worker thread. Each message moves the balloon up one pixel on
		 * that thread and runs checkEnd, so the deadline is also checked between respawns.
		 */
		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				s1.setPosition(s1.getX(), s1.getY() - 1);
				checkEnd();
			}
		};

		@Override
		public void run() {
			// Checked once before looping, so a thread started after the deadline ends the round
			// at once and never enters the loop.
			checkEnd();
			// Y shrinks as the balloon rises, because the origin is the top-left. The y > 10 test
			// rarely decides anything, since the respawn below already fires at 15. The loop
			// normally ends only when current reaches end (round lost, back key or onDestroy) or
			// when the clock passes end.
			while (s1.getY() > 10f && current < end
					&& System.currentTimeMillis() < end) {
				try {

					// A balloon is recycled when it enters the top band (y at most 15) or when a
					// tap has hidden it.
					if (s1.getY() <= 15f || (s1.isVisible() == false)) {

						Log.d("THread is....", "Running.............");
						
						// Only a balloon that arrives still visible costs a life, and only if it
						// is neither the level colour (index 0) nor red (index 6). Example:
						// random_num1 is 3 (green) and the balloon reaches y 15 unpopped, so
						// lifecount goes from 0 to 1 and checklife hides the lowest heart. The
						// lock is the same one the touch listener holds, so the two never
						// interleave their lifecount updates.
						if (s1.isVisible() && random_num1!=level_color_num && random_num1!=6) {
							synchronized (BalloonAndEngine_Level_Acqua_Red.this) {
							lifecount++;
							Log.d("Life Count =====>"," = "+lifecount);
							checklife();
							}
						}
						// Once the round is over, including when this very loss was the third, no
						// new balloon is spawned.
						if (current >= end) break;
						
						// Moves the outgoing sprite back to the column's bottom, so it starts from
						// there if the random pick chooses it again.
						s1.setPosition(10f, 470f);
						s1.clearEntityModifiers();
						// reset restores the outgoing sprite's initial state, including its
						// visibility. Without it, a balloon hidden by a tap would stay invisible
						// every later time it was picked.
						s1.reset();
						// swapBalloon detaches before it attaches, because the pick can return this
						// same sprite, and attaching it while still attached would add it twice.
						final Sprite oldsprite = s1;

						// Picks one of the column's eight sprites at random and records its index
						// in random_num1, which the escape test above reads on the next pass.
						final Sprite newsprite = random_sprite1();

						s1 = newsprite;

						swapBalloon(oldsprite, s1);
						// Set again because the new sprite can be a different object from the one
						// just reset.
						s1.setPosition(10f, 470f);

					}

					// At 25 ms per one-pixel step the balloon rises about 40 pixels a second, so
					// the 455 steps from y 470 to 15 take at least about 11.4 s. The other columns
					// use other delays, so the columns drift apart.
					Thread.sleep(25);

					// The move itself happens on the Handler's thread; this thread only paces it.
					handler.sendMessage(handler.obtainMessage());

				} catch (Exception e) {
					// Any exception, including an interrupted sleep, is logged and the loop
					// carries on.
					Log.d("Error=============>", e.toString());
				}
			}
		}
	}

	// =================================================================================================================

	public class movesecond implements Runnable {
		/**
		 * Same cycle as movefirst for the column at x 90, using sprite_baloon2 and random_num2.
		 * Its 15 ms step is the shortest of the eight, so a climb takes about 455 × 15 ms ≈ 6.8 s.
		 */
		Sprite s2;

		public movesecond(Sprite sprite) {
			this.s2 = sprite;
			// Unlike movefirst, this constructor also places the sprite at the column's start
			// before attaching it.
			s2.setPosition(90f, 470f);
			scene.attachChild(s2);
		}

		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				s2.setPosition(s2.getX(), s2.getY() - 1);
				checkEnd();

			}
		};

		@Override
		public void run() {
			checkEnd();
			while (s2.getY() > 10f && current < end
					&& System.currentTimeMillis() < end) {
				try {

					if (s2.getY() <= 15f || (s2.isVisible() == false)) {

						if (s2.isVisible() && random_num2!=level_color_num && random_num2!=6) {
							synchronized (BalloonAndEngine_Level_Acqua_Red.this) {
							lifecount++;
							Log.d("Life Count =====>"," = "+lifecount);
							checklife();
							}
						}
						if (current >= end) break;
						
						s2.setPosition(90f, 470f);
						s2.clearEntityModifiers();
						s2.reset();
						final Sprite oldsprite = s2;

						final Sprite newsprite = random_sprite2();

						s2 = newsprite;

						swapBalloon(oldsprite, s2);
						s2.setPosition(90f, 470f);

					}

					Thread.sleep(15);

					handler.sendMessage(handler.obtainMessage());

				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}
	}

	// =================================================================================================================

	public class movethird implements Runnable {
		/**
		 * Column at x 180, using sprite_baloon3 and random_num3; 23 ms per pixel gives about 10.5
		 * s per climb.
		 */
		Sprite s3;

		public movethird(Sprite sprite) {
			this.s3 = sprite;
			s3.setPosition(180f, 470f);
			scene.attachChild(s3);
		}

		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				s3.setPosition(s3.getX(), s3.getY() - 1);
				checkEnd();
			}
		};

		@Override
		public void run() {
			checkEnd();
			while (s3.getY() > 10f && current < end
					&& System.currentTimeMillis() < end) {
				try {

					if (s3.getY() <= 15f || (s3.isVisible() == false)) {

						if (s3.isVisible() && random_num3!=level_color_num && random_num3!=6) {
							synchronized (BalloonAndEngine_Level_Acqua_Red.this) {
							lifecount++;
							Log.d("Life Count =====>"," = "+lifecount);
							checklife();
							}
						}
						if (current >= end) break;
						
						s3.setPosition(180f, 470f);
						s3.clearEntityModifiers();
						s3.reset();
						final Sprite oldsprite = s3;

						final Sprite newsprite = random_sprite3();

						s3 = newsprite;

						swapBalloon(oldsprite, s3);
						s3.setPosition(180f, 470f);

					}

					Thread.sleep(23);

					handler.sendMessage(handler.obtainMessage());

				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}
	}

	// =================================================================================================================

	public class movefourth implements Runnable {
		/**
		 * Column at x 270, using sprite_baloon4 and random_num4; 16 ms per pixel gives about 7.3 s
		 * per climb.
		 */
		Sprite s4;

		public movefourth(Sprite sprite) {
			this.s4 = sprite;
			s4.setPosition(270f, 470f);
			scene.attachChild(s4);
		}

		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				s4.setPosition(s4.getX(), s4.getY() - 1);
				checkEnd();
			}
		};

		@Override
		public void run() {
			checkEnd();
			while (s4.getY() > 10f && current < end
					&& System.currentTimeMillis() < end) {
				try {

					if (s4.getY() <= 15f || (s4.isVisible() == false)) {

						if (s4.isVisible() && random_num4!=level_color_num && random_num4!=6) {
							synchronized (BalloonAndEngine_Level_Acqua_Red.this) {
							lifecount++;
							Log.d("Life Count =====>"," = "+lifecount);
							checklife();
							}
						}
						if (current >= end) break;
						
						
						s4.setPosition(270f, 470f);
						s4.clearEntityModifiers();
						s4.reset();
						final Sprite oldsprite = s4;

						final Sprite newsprite = random_sprite4();

						s4 = newsprite;

						swapBalloon(oldsprite, s4);
						s4.setPosition(270f, 470f);

					}

					Thread.sleep(16);

					handler.sendMessage(handler.obtainMessage());

				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}
	}

	// =================================================================================================================

	public class movefifth implements Runnable {
		/**
		 * Column at x 360, using sprite_baloon5 and random_num5; 17 ms per pixel gives about 7.7 s
		 * per climb.
		 */
		Sprite s5;

		public movefifth(Sprite sprite) {
			this.s5 = sprite;
			s5.setPosition(360f, 470f);
			scene.attachChild(s5);
		}

		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				s5.setPosition(s5.getX(), s5.getY() - 1);
				checkEnd();
			}
		};

		@Override
		public void run() {
			checkEnd();
			while (s5.getY() > 10f && current < end
					&& System.currentTimeMillis() < end) {
				try {

					if (s5.getY() <= 15f || (s5.isVisible() == false)) {

						if (s5.isVisible() && random_num5!=level_color_num && random_num5!=6) {
							synchronized (BalloonAndEngine_Level_Acqua_Red.this) {
							lifecount++;
							Log.d("Life Count =====>"," = "+lifecount);
							checklife();
							}
						}
						if (current >= end) break;
						
						
						s5.setPosition(360f, 470f);
						s5.clearEntityModifiers();
						s5.reset();
						final Sprite oldsprite = s5;

						final Sprite newsprite = random_sprite5();

						s5 = newsprite;

						swapBalloon(oldsprite, s5);
						s5.setPosition(360f, 470f);

					}

					Thread.sleep(17);

					handler.sendMessage(handler.obtainMessage());

				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}
	}

	// =================================================================================================================

	public class movesixth implements Runnable {
		/**
		 * Column at x 450, using sprite_baloon6 and random_num6; 24 ms per pixel gives about 10.9
		 * s per climb.
		 */
		Sprite s6;

		public movesixth(Sprite sprite) {
			this.s6 = sprite;
			s6.setPosition(450f, 470f);
			scene.attachChild(s6);
		}

		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				s6.setPosition(s6.getX(), s6.getY() - 1);
				checkEnd();
			}
		};

		@Override
		public void run() {
			checkEnd();
			while (s6.getY() > 10f && current < end
					&& System.currentTimeMillis() < end) {
				try {

					if (s6.getY() <= 15f || (s6.isVisible() == false)) {

						if (s6.isVisible() && random_num6!=level_color_num && random_num6!=6) {
							synchronized (BalloonAndEngine_Level_Acqua_Red.this) {
							lifecount++;
							Log.d("Life Count =====>"," = "+lifecount);
							checklife();
							}
						}
						if (current >= end) break;
						
						
						s6.setPosition(450f, 470f);
						s6.clearEntityModifiers();
						s6.reset();
						final Sprite oldsprite = s6;

						final Sprite newsprite = random_sprite6();

						s6 = newsprite;

						swapBalloon(oldsprite, s6);
						s6.setPosition(450f, 470f);

					}

					Thread.sleep(24);

					handler.sendMessage(handler.obtainMessage());

				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}
	}

	// =================================================================================================================

	public class moveseventh implements Runnable {
		/**
		 * Column at x 540, using sprite_baloon7 and random_num7, also at 24 ms per pixel.
		 */
		Sprite s7;

		public moveseventh(Sprite sprite) {
			this.s7 = sprite;
			s7.setPosition(540f, 470f);
			scene.attachChild(s7);
		}

		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				s7.setPosition(s7.getX(), s7.getY() - 1);
				checkEnd();
			}
		};

		@Override
		public void run() {
			checkEnd();
			while (s7.getY() > 10f && current < end
					&& System.currentTimeMillis() < end) {
				try {

					if (s7.getY() <= 15f || (s7.isVisible() == false)) {

						if (s7.isVisible() && random_num7!=level_color_num && random_num7!=6) {
							synchronized (BalloonAndEngine_Level_Acqua_Red.this) {
							lifecount++;
							Log.d("Life Count =====>"," = "+lifecount);
							checklife();
							}
						}
						if (current >= end) break;
						
						
						s7.setPosition(450f, 470f);
						s7.clearEntityModifiers();
						s7.reset();
						final Sprite oldsprite = s7;

						final Sprite newsprite = random_sprite7();

						s7 = newsprite;

						swapBalloon(oldsprite, s7);
						s7.setPosition(540f, 470f);

					}

					Thread.sleep(24);

					handler.sendMessage(handler.obtainMessage());

				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}
	}

	// =================================================================================================================

	public class moveeightth implements Runnable {
		/**
		 * Right-most column at x 630, using sprite_baloon8 and random_num8; 23 ms per pixel gives
		 * about 10.5 s per climb.
		 */
		Sprite s8;

		public moveeightth(Sprite sprite) {
			this.s8 = sprite;
			s8.setPosition(630f, 470f);
			scene.attachChild(s8);
		}

		Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				s8.setPosition(s8.getX(), s8.getY() - 1);
				checkEnd();
			}
		};

		@Override
		public void run() {
			checkEnd();
			while (s8.getY() > 10f && current < end
					&& System.currentTimeMillis() < end) {
				try {

					if (s8.getY() <= 15f || (s8.isVisible() == false)) {

						if (s8.isVisible() && random_num8!=level_color_num && random_num8!=6) {
							synchronized (BalloonAndEngine_Level_Acqua_Red.this) {
							lifecount++;
							Log.d("Life Count =====>"," = "+lifecount);
							checklife();
							}
						}
						if (current >= end) break;
						
						
						s8.setPosition(630f, 470f);
						s8.clearEntityModifiers();
						s8.reset();
						final Sprite oldsprite = s8;

						final Sprite newsprite = random_sprite8();

						s8 = newsprite;

						swapBalloon(oldsprite, s8);
						s8.setPosition(630f, 470f);

					}

					Thread.sleep(23);

					handler.sendMessage(handler.obtainMessage());

				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}
			}
		}
	}

	// Variable for X,Y Axis
	int x, y;

	/**
	 * Index of the penalised level colour. 0 matches the acqua sprite at index 0 of every column
	 * array, and level_color_name is the word the opening toast shows.
	 */
	private int level_color_num = 0;
	private String level_color_name = "Acqua";

	private Sprite sprite_background;

	/**
	 * Each column array holds eight sprites in the order acqua, blue, brown, green, pink, purple,
	 * red, yellow, so index 6 is red in all eight arrays. Each column's thread attaches only the
	 * sprite it is currently using.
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
	 * The three life markers. checklife hides sprite_heart3, then sprite_heart2, then sprite_heart
	 * as lifecount reaches 1, 2 and 3.
	 */
	private Sprite sprite_heart, sprite_heart2, sprite_heart3;

	private Music mMusic;

	/**
	 * In normal ringer mode these are three distinct effects; in silent or vibrate mode all three
	 * load the same asset.
	 */
	private Sound mExplosionSound, mLooserSound, mStopSound;

	/**
	 * Created in onLoadScene. The column constructors and swapBalloon attach to it, so none of
	 * them may run before it exists.
	 */
	private Scene scene;

	// Variable For Background
	private BitmapTextureAtlas texture_background;

	public TextureRegion textureRegion_background;

	private BitmapTextureAtlas texture_heart;

	public TextureRegion textureRegion_heart;

	// Variable For Baloon
	private BitmapTextureAtlas texture_baloon_red, texture_baloon_blue,
			texture_baloon_yellow, texture_baloon_acqua, texture_baloon_green,
			texture_baloon_pink, texture_baloon_purple, texture_baloon_brown;

	public TextureRegion textureRegion_baloon_red, textureRegion_baloon_blue,
			textureRegion_baloon_yellow, textureRegion_baloon_acqua,
			textureRegion_baloon_green, textureRegion_baloon_pink,
			textureRegion_baloon_purple, textureRegion_baloon_brown;

	// For Random Numbers
	int random_num1 = 4, random_num2 = 6, random_num3 = 0, random_num4 = 6,
			random_num5 = 0, random_num6 = 0, random_num7 = 6, random_num8 = 4;

	// Variable for lost lives
	int lifecount = 0;

	// Variable For Score
	int shootcount = 0;
	

	// Fonts
	private Font mFont;

	private Texture mFontTexture;

	//------------- For Public showing the count of destroyed balloon-----------
	
		private Sprite scorebutton;
		private BitmapTextureAtlas scorebuttonTexture;
		public TextureRegion scorebuttonTextureRegion;
		
	//------------ For AddMob----------------
	private InterstitialAd interstitialAd;
	private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	private static final String LOG_TAG = "InterstitialSample";
	
	// ///2 Minute Countdown Using three variables---start//////
	
	long start = System.currentTimeMillis();
	/**
	 * current also works as the round's stop flag. Setting it to end makes every current < end
	 * test fail, which halts the column loops and turns checkEnd into a no-op.
	 */
	long current = System.currentTimeMillis();
	/**
	 * The deadline is fixed when the activity object is constructed, 2 × 60 × 1000 = 120 000 ms
	 * after start. The clock starts then, not when the scene appears, so loading time counts
	 * against the round.
	 */
	long end = start + (2 * 60 * 1000); // Min sec millisec

	// /2 Minute Count down Using Three variables---end//////
	
	private static final int CAMERA_WIDTH = 720;
	/**
	 * Every position in this class is in this 720×480 camera space. Balloons start at y 470 near
	 * the bottom edge, and the columns sit 80 to 90 pixels apart.
	 */
	private static final int CAMERA_HEIGHT = 480;

	@Override
	public Engine onLoadEngine() {

		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		// RatioResolutionPolicy keeps the 3:2 camera ratio on any screen. Music and sound support
		// are requested here, before the factories in onLoadResources create players.
		return new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), mCamera)
				.setNeedsMusic(true).setNeedsSound(true));

	}

	@Override
	public void onLoadResources() {

		//------------ For AddMob----------------
		
		// Create an ad.
		interstitialAd = new InterstitialAd(this);
		// The unit id must be set before the first load request.
		interstitialAd.setAdUnitId(AD_UNIT_ID);

		// Begin loading your interstitial.
		loadInterstitial();

		// Set an AdListener on the InterstitialAd.
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				Log.d(LOG_TAG, "onAdLoaded");
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				// Logs a failure with a readable reason. This class does not retry the load, so
				// showInterstitial will then only log that no ad is ready.
				String message = String.format("onAdFailedToLoad (%s)",
						getErrorReason(errorCode));
				Log.d(LOG_TAG, message);
				
			}
		});
		
		
		// Asset names below are relative to these folders, for example gfx/baloon_red.png.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");

		
		//-----------Silent Mode Music Handling ---------------------------------
		
		
		AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// Chooses the sound assets by ringer mode. A mode other than these three leaves the sounds
		// and music unset.
		switch (am.getRingerMode()) {
		case AudioManager.RINGER_MODE_SILENT:
		    Log.i("MyApp","Silent mode");
			try {
				mExplosionSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "maun.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "maun.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "maun.mp3");

				MusicFactory.setAssetBasePath("mfx/");
				mMusic = MusicFactory.createMusicFromAsset(
						this.mEngine.getMusicManager(), this, "maun.mp3");

				// In this mode the music neither loops nor starts, unlike the normal case.
				mMusic.setLooping(false);

			} catch (IOException e) {
				// A failed load is only logged; the fields keep whatever value they had.
				Log.d("Eroor IO", "e" + e);
			}
		    break;
		case AudioManager.RINGER_MODE_VIBRATE:
		    Log.i("MyApp","Vibrate mode");
			try {
				mExplosionSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "maun.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "maun.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "maun.mp3");

				MusicFactory.setAssetBasePath("mfx/");
				mMusic = MusicFactory.createMusicFromAsset(
						this.mEngine.getMusicManager(), this, "maun.mp3");

				mMusic.setLooping(false);

			} catch (IOException e) {
				Log.d("Eroor IO", "e" + e);
			}
		    break;
		case AudioManager.RINGER_MODE_NORMAL:
		    Log.i("MyApp","Normal mode");
			try {
				mExplosionSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "slap_2.mp3");
				mLooserSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "looser.mp3");
				mStopSound = SoundFactory.createSoundFromAsset(
						this.mEngine.getSoundManager(), this, "shipbell.mp3");

				// Music
				MusicFactory.setAssetBasePath("mfx/");
				mMusic = MusicFactory.createMusicFromAsset(
						this.mEngine.getMusicManager(), this,
						"inside_scene_1.mp3");

				// Loops for the whole round and starts playing at once. checklife, checkEnd and
				// the back key stop it.
				mMusic.setLooping(true);


				mMusic.play();

			} catch (IOException e) {
				Log.d("Eroor IO", "e" + e);
			}
		    break;
		}
				
		

		//------------ For Baloon Background Image---------------------------------

		texture_background = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// The background region is placed at the origin of its own power-of-two 1024×1024 atlas,
		// loaded before the scene needs it.
		textureRegion_background = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_background, this,
						"baloon_background.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_background);

		//------------ For Different Colours of Baloons---------------------------------

		// For Acqua Baloon
		texture_baloon_acqua = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// Each colour gets its own 64×64 atlas. The touch test reads texture_baloon_red's width
		// (64) as the size of every balloon.
		textureRegion_baloon_acqua = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_baloon_acqua, this,
						"baloon_acqua.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_baloon_acqua);

		
		
		// For Blue Baloon
		texture_baloon_blue = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		textureRegion_baloon_blue = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_baloon_blue, this,
						"baloon_blue.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_baloon_blue);
		
		
		// For Brown Baloon
		texture_baloon_brown = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		textureRegion_baloon_brown = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_baloon_brown, this,
						"baloon_brown.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_baloon_brown);
		
		
		// For Green Baloon
		texture_baloon_green = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		textureRegion_baloon_green = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_baloon_green, this, "baloon_green.png",
						0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_baloon_green);

		// For Pink Baloon
		texture_baloon_pink = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		textureRegion_baloon_pink = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_baloon_pink, this, "baloon_pink.png",
						0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_baloon_pink);


		// For Purple Baloon
		texture_baloon_purple = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		textureRegion_baloon_purple = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_baloon_purple, this, "baloon_purple.png",
						0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_baloon_purple);

		
		// For Red Baloon
		texture_baloon_red = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		textureRegion_baloon_red = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_baloon_red, this, "baloon_red.png", 0,
						0);
		this.mEngine.getTextureManager().loadTexture(texture_baloon_red);
		
		
		// For Yellow Baloon
		texture_baloon_yellow = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		textureRegion_baloon_yellow = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_baloon_yellow, this, "baloon_yellow.png",
						0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_baloon_yellow);
		
		
		//---------------------- For Heart-----------------------------------------

		texture_heart = new BitmapTextureAtlas(32, 32,
				TextureOptions.BILINEAR);

		// The small heart uses a 32×32 atlas without premultiplied alpha.
		textureRegion_heart = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_heart, this, "small_heart.png", 0,
						0);
		this.mEngine.getTextureManager().loadTexture(texture_heart);
		

		//---------------------- FOR COUNT/SCORE FONT -----------------------------
		
		mFontTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR);
		// A 20-pixel bold white font for the score text. It draws only after both its texture and
		// the font itself are registered with the engine.
		mFont = new Font(mFontTexture, Typeface.create(Typeface.DEFAULT,
				Typeface.BOLD), 20, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);
				
		//------------- For Public showing the count of destroyed balloon-----------
		
		scorebuttonTexture = new BitmapTextureAtlas(64, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		// The image for the score button, which appears when the round ends.
		scorebuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(scorebuttonTexture, this, "score_button.png",
						0, 0);
		this.mEngine.getTextureManager().loadTexture(scorebuttonTexture);
		
		
		
	}

	@Override
	public Scene onLoadScene() {

		// Tells the player which colours to avoid: with level_color_name set to Acqua, the toast
		// reads "Don't Touch Acqua + Red Balloons".
		Toast.makeText(getApplicationContext(),
				"Don't Touch "+level_color_name+" + Red Balloons",
				Toast.LENGTH_LONG).show();

		// Adds frame-rate logging to the engine's update loop.
		this.mEngine.registerUpdateHandler(new FPSLogger());

		scene = new Scene();

		// The background is attached first so that every later child draws on top of it.
		sprite_background = new Sprite(0.0f, 0.0f, textureRegion_background);
		scene.attachChild(sprite_background);
		
		// The hearts stack down the right edge at x 688, 40 pixels apart.
		sprite_heart = new Sprite(688f, 50f, textureRegion_heart);
		scene.attachChild(sprite_heart);
		
		sprite_heart2 = new Sprite(688f, 90f, textureRegion_heart);
		scene.attachChild(sprite_heart2);
	
		sprite_heart3 = new Sprite(688f, 130f, textureRegion_heart);
		scene.attachChild(sprite_heart3);

		//------------- For Public showing the count of destroyed balloon-----------
		
		scorebutton = new Sprite(350f, 220f, this.scorebuttonTextureRegion);
		scene.attachChild(scorebutton);
		// Attached now but hidden. The touch listener ignores it until checklife or checkEnd makes
		// it visible.
		scorebutton.setVisible(false);
		
		
		// -----------Counting value Text-------------------------------------------

		final ChangeableText fpsText = new ChangeableText(600, 10, this.mFont, "SCORE : ",
				"SCORE : XXXXX".length());

		// The text was sized for "SCORE : XXXXX", 13 characters, so scores of up to five digits
		// fit. The touch listener rewrites it after every hit.
		scene.attachChild(fpsText);


		// //////////Baloon Objects///////////////////////////////////

		sprite_baloon[0] = new Sprite(10.0f, 470f, textureRegion_baloon_acqua);
		sprite_baloon[1] = new Sprite(10.0f, 470f, textureRegion_baloon_blue);
		sprite_baloon[2] = new Sprite(10.0f, 470f, textureRegion_baloon_brown);
		sprite_baloon[3] = new Sprite(10.0f, 470f, textureRegion_baloon_green);
		sprite_baloon[4] = new Sprite(10.0f, 470f, textureRegion_baloon_pink);
		sprite_baloon[5] = new Sprite(10.0f, 470f, textureRegion_baloon_purple);
		sprite_baloon[6] = new Sprite(10.0f, 470f, textureRegion_baloon_red);
		sprite_baloon[7] = new Sprite(10.0f, 470f, textureRegion_baloon_yellow);
		
		sprite_baloon2[0] = new Sprite(90.0f, 470f, textureRegion_baloon_acqua);
		sprite_baloon2[1] = new Sprite(90.0f, 470f, textureRegion_baloon_blue);
		sprite_baloon2[2] = new Sprite(90.0f, 470f, textureRegion_baloon_brown);
		sprite_baloon2[3] = new Sprite(90.0f, 470f, textureRegion_baloon_green);
		sprite_baloon2[4] = new Sprite(90.0f, 470f, textureRegion_baloon_pink);
		sprite_baloon2[5] = new Sprite(90.0f, 470f, textureRegion_baloon_purple);
		sprite_baloon2[6] = new Sprite(90.0f, 470f, textureRegion_baloon_red);
		sprite_baloon2[7] = new Sprite(90.0f, 470f, textureRegion_baloon_yellow);
		
		sprite_baloon3[0] = new Sprite(180.0f, 470f, textureRegion_baloon_acqua);
		sprite_baloon3[1] = new Sprite(180.0f, 470f, textureRegion_baloon_blue);
		sprite_baloon3[2] = new Sprite(180.0f, 470f, textureRegion_baloon_brown);
		sprite_baloon3[3] = new Sprite(180.0f, 470f, textureRegion_baloon_green);
		sprite_baloon3[4] = new Sprite(180.0f, 470f, textureRegion_baloon_pink);
		sprite_baloon3[5] = new Sprite(180.0f, 470f, textureRegion_baloon_purple);
		sprite_baloon3[6] = new Sprite(180.0f, 470f, textureRegion_baloon_red);
		sprite_baloon3[7] = new Sprite(180.0f, 470f, textureRegion_baloon_yellow);
		
		
		sprite_baloon4[0] = new Sprite(270.0f, 470f, textureRegion_baloon_acqua);
		sprite_baloon4[1] = new Sprite(270.0f, 470f, textureRegion_baloon_blue);
		sprite_baloon4[2] = new Sprite(270.0f, 470f, textureRegion_baloon_brown);
		sprite_baloon4[3] = new Sprite(270.0f, 470f, textureRegion_baloon_green);
		sprite_baloon4[4] = new Sprite(270.0f, 470f, textureRegion_baloon_pink);
		sprite_baloon4[5] = new Sprite(270.0f, 470f, textureRegion_baloon_purple);
		sprite_baloon4[6] = new Sprite(270.0f, 470f, textureRegion_baloon_red);
		sprite_baloon4[7] = new Sprite(270.0f, 470f, textureRegion_baloon_yellow);


		sprite_baloon5[0] = new Sprite(360.0f, 470f, textureRegion_baloon_acqua);
		sprite_baloon5[1] = new Sprite(360.0f, 470, textureRegion_baloon_blue);
		sprite_baloon5[2] = new Sprite(360.0f, 470f, textureRegion_baloon_brown);
		sprite_baloon5[3] = new Sprite(360.0f, 470f, textureRegion_baloon_green);
		sprite_baloon5[4] = new Sprite(360.0f, 470f, textureRegion_baloon_pink);
		sprite_baloon5[5] = new Sprite(360.0f, 470f, textureRegion_baloon_purple);
		sprite_baloon5[6] = new Sprite(360.0f, 470f, textureRegion_baloon_red);
		sprite_baloon5[7] = new Sprite(360.0f, 470f, textureRegion_baloon_yellow);
		
		
		sprite_baloon6[0] = new Sprite(450.0f, 470f, textureRegion_baloon_acqua);
		sprite_baloon6[1] = new Sprite(450.0f, 470f, textureRegion_baloon_blue);
		sprite_baloon6[2] = new Sprite(450.0f, 470f, textureRegion_baloon_brown);
		sprite_baloon6[3] = new Sprite(450.0f, 470f, textureRegion_baloon_green);
		sprite_baloon6[4] = new Sprite(450.0f, 470f, textureRegion_baloon_pink);
		sprite_baloon6[5] = new Sprite(450.0f, 470f, textureRegion_baloon_purple);
		sprite_baloon6[6] = new Sprite(450.0f, 470f, textureRegion_baloon_red);
		sprite_baloon6[7] = new Sprite(450.0f, 470f, textureRegion_baloon_yellow);
		
		
		
		sprite_baloon7[0] = new Sprite(540.0f, 470f, textureRegion_baloon_acqua);
		sprite_baloon7[1] = new Sprite(540.0f, 470f, textureRegion_baloon_blue);
		sprite_baloon7[2] = new Sprite(540.0f, 470f, textureRegion_baloon_brown);
		sprite_baloon7[3] = new Sprite(540.0f, 470f, textureRegion_baloon_green);
		sprite_baloon7[4] = new Sprite(540.0f, 470f, textureRegion_baloon_pink);
		sprite_baloon7[5] = new Sprite(540.0f, 470f, textureRegion_baloon_purple);
		sprite_baloon7[6] = new Sprite(540.0f, 470f, textureRegion_baloon_red);
		sprite_baloon7[7] = new Sprite(540.0f, 470f, textureRegion_baloon_yellow);
		
		
		sprite_baloon8[0] = new Sprite(630.0f,470f, textureRegion_baloon_acqua);
		sprite_baloon8[1] = new Sprite(630.0f, 470f, textureRegion_baloon_blue);
		sprite_baloon8[2] = new Sprite(630.0f, 470f, textureRegion_baloon_brown);
		sprite_baloon8[3] = new Sprite(630.0f, 470f, textureRegion_baloon_green);
		sprite_baloon8[4] = new Sprite(630.0f, 470f, textureRegion_baloon_pink);
		sprite_baloon8[5] = new Sprite(630.0f, 470f, textureRegion_baloon_purple);
		sprite_baloon8[6] = new Sprite(630.0f, 470f, textureRegion_baloon_red);
		sprite_baloon8[7] = new Sprite(630.0f, 470f, textureRegion_baloon_yellow);
		

		// ----------- Thread Calling -------------------------

		new Thread(new movefirst(sprite_baloon[4])).start();
		// Each column starts on a fixed colour whose index matches the initial random_numN. For
		// example, column 2 starts on sprite_baloon2[6] (red) with random_num2 = 6, so the escape
		// test reads the right colour before the first random pick.
		new Thread(new movesecond(sprite_baloon2[6])).start();
		new Thread(new movethird(sprite_baloon3[0])).start();
		new Thread(new movefourth(sprite_baloon4[6])).start();
		new Thread(new movefifth(sprite_baloon5[0])).start();
		new Thread(new movesixth(sprite_baloon6[0])).start();
		new Thread(new moveseventh(sprite_baloon7[6])).start();
		new Thread(new moveeightth(sprite_baloon8[4])).start();

		// ----------------------------------------------------

		scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {

			@Override
			public boolean onSceneTouchEvent(Scene pScene,
					TouchEvent pSceneTouchEvent) {

				// Only the initial press counts, so a drag or a release never pops another
				// balloon. The lock is the same one the column threads take around lifecount.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					synchronized (BalloonAndEngine_Level_Acqua_Red.this) {

					// All eight sprites of the column are checked. Only the attached, visible one
					// can match, because the others are either detached (parent null) or hidden.
					for (int i = 0; i < 8; i++) {
						
						if (sprite_baloon[i].isVisible() && sprite_baloon[i].getParent() != null) {
							// The hit box starts at the sprite's top-left corner and reaches 59
							// pixels right and down (64-pixel texture minus 5). Example: a balloon
							// at (10, 200) is hit by a touch with x from 10 to 69 and y from 200
							// to 259.
							float xplus = sprite_baloon[i].getX()
									+ texture_baloon_red.getWidth() - 5f;
							float xminus = sprite_baloon[i].getX();
							float yplus = sprite_baloon[i].getY()
									+ texture_baloon_red.getWidth() - 5f;
							float yminus = sprite_baloon[i].getY();

							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {
								// Touching the level colour or red costs a life
								if (i==level_color_num || i==6) {
									// Penalty: take 10 points off but never go below zero, so 23
									// becomes 13 and 7 becomes 0. A life is then lost.
									if (shootcount>10) {
									shootcount = shootcount - 10;
									}else{
										shootcount = 0;
									}
									lifecount++;
									Log.d("Life Count =====>"," = "+lifecount);
									checklife();
								}else{
								// Any other colour adds one point and plays the pop sound.
								shootcount++;
								mExplosionSound.play();
								}
								fpsText.setText("SCORE : " + shootcount);
								// Hiding the sprite is how a pop reaches the column thread. On its
								// next pass the thread sees an invisible balloon and respawns it
								// without charging a life.
								sprite_baloon[i].setVisible(false);

							}

						}

					}
					
					// The remaining seven loops repeat the same test and scoring for columns 2 to
					// 8. Boxes are 59 pixels wide and the columns sit at least 80 apart, so one
					// tap can pop at most one balloon.
					for (int i = 0; i < 8; i++) {
						if (sprite_baloon2[i].isVisible() && sprite_baloon2[i].getParent() != null) {
							float xplus = sprite_baloon2[i].getX()
									+ texture_baloon_red.getWidth() - 5f;
							float xminus = sprite_baloon2[i].getX();
							float yplus = sprite_baloon2[i].getY()
									+ texture_baloon_red.getWidth() - 5f;
							float yminus = sprite_baloon2[i].getY();
							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {
							
								if (i==level_color_num || i==6) {
									if (shootcount>10) {
									shootcount = shootcount - 10;
									}else{
										shootcount = 0;
									}
									lifecount++;
									Log.d("Life Count =====>"," = "+lifecount);
									checklife();
								}else{
								shootcount++;
								mExplosionSound.play();
								}
								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon2[i].setVisible(false);
							}

						}

					}


					for (int i = 0; i < 8; i++) {
						if (sprite_baloon3[i].isVisible() && sprite_baloon3[i].getParent() != null) {
							float xplus = sprite_baloon3[i].getX()
									+ texture_baloon_red.getWidth() - 5f;
							float xminus = sprite_baloon3[i].getX();
							float yplus = sprite_baloon3[i].getY()
									+ texture_baloon_red.getWidth() - 5f;
							float yminus = sprite_baloon3[i].getY();
							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {

								if (i==level_color_num || i==6) {
									if (shootcount>10) {
									shootcount = shootcount - 10;
									}else{
										shootcount = 0;
									}
									lifecount++;
									Log.d("Life Count =====>"," = "+lifecount);
									checklife();
								}else{
								shootcount++;
								mExplosionSound.play();
								}
								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon3[i].setVisible(false);
							}

						}

					}

					
					for (int i = 0; i < 8; i++) {
						
						if (sprite_baloon4[i].isVisible() && sprite_baloon4[i].getParent() != null) {
							float xplus = sprite_baloon4[i].getX()
									+ texture_baloon_red.getWidth() - 5f;
							float xminus = sprite_baloon4[i].getX();
							float yplus = sprite_baloon4[i].getY()
									+ texture_baloon_red.getWidth() - 5f;
							float yminus = sprite_baloon4[i].getY();
							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {

								if (i==level_color_num || i==6) {
									if (shootcount>10) {
									shootcount = shootcount - 10;
									}else{
										shootcount = 0;
									}
									lifecount++;
									Log.d("Life Count =====>"," = "+lifecount);
									checklife();
								}else{
								shootcount++;
								mExplosionSound.play();
								}
								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon4[i].setVisible(false);
					
							}

						}

					}

					for (int i = 0; i < 8; i++) {
						
						if (sprite_baloon5[i].isVisible() && sprite_baloon5[i].getParent() != null) {
							float xplus = sprite_baloon5[i].getX()
									+ texture_baloon_red.getWidth() - 5f;
							float xminus = sprite_baloon5[i].getX();
							float yplus = sprite_baloon5[i].getY()
									+ texture_baloon_red.getWidth() - 5f;
							float yminus = sprite_baloon5[i].getY();
							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {

								if (i==level_color_num || i==6) {
									if (shootcount>10) {
									shootcount = shootcount - 10;
									}else{
										shootcount = 0;
									}
									lifecount++;
									Log.d("Life Count =====>"," = "+lifecount);
									checklife();
								}else{
								shootcount++;
								mExplosionSound.play();
								}
								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon5[i].setVisible(false);
					
							}

						}

					}


					
					for (int i = 0; i < 8; i++) {
						
						if (sprite_baloon6[i].isVisible() && sprite_baloon6[i].getParent() != null) {
							float xplus = sprite_baloon6[i].getX()
									+ texture_baloon_red.getWidth() - 5f;
							float xminus = sprite_baloon6[i].getX();
							float yplus = sprite_baloon6[i].getY()
									+ texture_baloon_red.getWidth() - 5f;
							float yminus = sprite_baloon6[i].getY();
							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {

								if (i==level_color_num || i==6) {
									if (shootcount>10) {
									shootcount = shootcount - 10;
									}else{
										shootcount = 0;
									}
									lifecount++;
									Log.d("Life Count =====>"," = "+lifecount);
									checklife();
								}else{
								shootcount++;
								mExplosionSound.play();
								}
								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon6[i].setVisible(false);
					
							}

						}

					}


					for (int i = 0; i < 8; i++) {
						
						if (sprite_baloon7[i].isVisible() && sprite_baloon7[i].getParent() != null) {
							float xplus = sprite_baloon7[i].getX()
									+ texture_baloon_red.getWidth() - 5f;
							float xminus = sprite_baloon7[i].getX();
							float yplus = sprite_baloon7[i].getY()
									+ texture_baloon_red.getWidth() - 5f;
							float yminus = sprite_baloon7[i].getY();
							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {

								if (i==level_color_num || i==6) {
									if (shootcount>10) {
									shootcount = shootcount - 10;
									}else{
										shootcount = 0;
									}
									lifecount++;
									Log.d("Life Count =====>"," = "+lifecount);
									checklife();
								}else{
								shootcount++;
								mExplosionSound.play();
								}
								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon7[i].setVisible(false);
					
							}

						}

					}

					
					for (int i = 0; i < 8; i++) {
						
						if (sprite_baloon8[i].isVisible() && sprite_baloon8[i].getParent() != null) {
							float xplus = sprite_baloon8[i].getX()
									+ texture_baloon_red.getWidth() - 5f;
							float xminus = sprite_baloon8[i].getX();
							float yplus = sprite_baloon8[i].getY()
									+ texture_baloon_red.getWidth() - 5f;
							float yminus = sprite_baloon8[i].getY();
							if (pSceneTouchEvent.getY() <= yplus
									&& pSceneTouchEvent.getY() >= yminus
									&& pSceneTouchEvent.getX() <= xplus
									&& pSceneTouchEvent.getX() >= xminus) {

								if (i==level_color_num || i==6) {
									if (shootcount>10) {
									shootcount = shootcount - 10;
									}else{
										shootcount = 0;
									}
									lifecount++;
									Log.d("Life Count =====>"," = "+lifecount);
									checklife();
								}else{
								shootcount++;
								mExplosionSound.play();
								}
								fpsText.setText("SCORE : " + shootcount);
								sprite_baloon8[i].setVisible(false);
					
							}

						}

					}
					
									
					
					
					//------------- For Public showing the count of destroyed balloon-----------
					
					if (scorebutton.isVisible()) {
						// The button's box runs 5 to 60 pixels right and 0 to 60 down from its
						// corner. It is tested only while the button is visible, which is after
						// the round has ended.
						float xplus = scorebutton.getX() + 60f;
						float xminus = scorebutton.getX() + 5f;
						float yplus = scorebutton.getY() + 60f;
						float yminus = scorebutton.getY();
						if (pSceneTouchEvent.getY() <= yplus
								&& pSceneTouchEvent.getY() >= yminus
								&& pSceneTouchEvent.getX() <= xplus
								&& pSceneTouchEvent.getX() >= xminus) {
							scorebutton.setVisible(false);
							// The score passes to showscore through a static field set before that
							// activity starts. This activity then finishes, so back does not
							// return to the ended round.
							showscore.finalcount = shootcount;
							BalloonAndEngine_Level_Acqua_Red.this.startActivity(new Intent(
									BalloonAndEngine_Level_Acqua_Red.this, showscore.class));
							finish();
							return true;
						}
					}
					
					

					}
				}

				// Every touch is reported as handled, whether or not anything was hit.
				return true;

			}
		});

		return scene;

	}

	/**
	 * Makes a fresh Random on each call and draws a value from 0 to 7, an index into the column's
	 * array. The value is also stored in random_num1, so the escape test in movefirst checks the
	 * colour actually on screen.
	 */
	public Sprite random_sprite1() {

		// Random Num 1

		Random generator1 = new Random();
		random_num1 = generator1.nextInt(8);

	
		return sprite_baloon[random_num1];

	}

	/**
	 * Same as random_sprite1 for column 2, storing the index in random_num2. The six methods below
	 * do the same for columns 3 to 8.
	 */
	public Sprite random_sprite2() {


		Random generator2 = new Random();
		random_num2 = generator2.nextInt(8);

		return sprite_baloon2[random_num2];

	}

	public Sprite random_sprite3() {


		Random generator3 = new Random();
		random_num3 = generator3.nextInt(8);

		return sprite_baloon3[random_num3];

	}

	public Sprite random_sprite4() {

		Random generator4 = new Random();
		random_num4 = generator4.nextInt(8);

		return sprite_baloon4[random_num4];

	}

	public Sprite random_sprite5() {


		Random generator5 = new Random();
		random_num5 = generator5.nextInt(8);

		return sprite_baloon5[random_num5];

	}

	public Sprite random_sprite6() {


		Random generator6 = new Random();
		random_num6 = generator6.nextInt(8);

		return sprite_baloon6[random_num6];

	}

	public Sprite random_sprite7() {

		Random generator7 = new Random();
		random_num7 = generator7.nextInt(8);

		return sprite_baloon7[random_num7];

	}

	public Sprite random_sprite8() {

		Random generator8 = new Random();
		random_num8 = generator8.nextInt(8);

		return sprite_baloon8[random_num8];

	}

	@Override
	public void onLoadComplete() {

	}

	@Override
	protected void onDestroy() {
		// Marks the round as over, so the column threads leave their loops instead of running on
		// after the activity is gone.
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

	// Check life's
	public void checklife() {

		// Acts only on the exact counts 1, 2 and 3. A count above 3 matches no branch and changes
		// nothing.
		if (lifecount == 1) {

			sprite_heart3.setVisible(false);
			mLooserSound.play();

		}

		if (lifecount == 2) {

			sprite_heart2.setVisible(false);
			mLooserSound.play();

		}

		// The third loss ends the round with the same steps as checkEnd. Setting current to end
		// also stops checkEnd from running those steps a second time.
		if (lifecount == 3) {
			
			//------------ For AddMob----------------
			showInterstitial();
			
			sprite_heart.setVisible(false);
			current = end;
			
			// The check is needed because in silent or vibrate mode the music is never started.
			if (mMusic.isPlaying()) {
				mMusic.stop();
			}
			mStopSound.play();
			// Hides all 64 sprites. The touch test skips invisible sprites, so nothing more can be
			// scored or penalised.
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
			
			//------------- For Public showing the count of destroyed balloon-----------
			
			scorebutton.setVisible(true);
			
			return;

		}

	}

	public void checkEnd() {

		// Runs the end sequence once: the first call after the deadline sets current to end, and
		// every later call fails current < end. It is called from each column's Handler on every
		// one-pixel move, so the deadline is noticed soon after it passes while the columns run.
		if (System.currentTimeMillis() > end && current < end) {
			current = end;
			
			//------------ For AddMob----------------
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
			
			//------------- For Public showing the count of destroyed balloon-----------
			scorebutton.setVisible(true);
			
			return;

		}

	}
	
	//------------ For AddMob----------------

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back shows an ad if one is ready, ends the round, stops the music and leaves without
		// opening the score screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showInterstitial();
			current = end;
			if (mMusic.isPlaying()) {
				mMusic.stop();
			}
			finish();

		}
		// Only back is marked as handled; other keys, such as volume, go on to the default
		// handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
	
	
	//------------ For AddMob----------------
	/** Loads a new interstitial. */
	public void loadInterstitial() {

		// Builds a request that registers the emulator and one listed device as test devices, then
		// starts the load.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
				.build();
		interstitialAd.loadAd(adRequest);
	}
	
	
	//------------ For AddMob----------------
	/** Shows an interstitial if it is available. */
	public void showInterstitial() {
		// Posted to the UI thread because callers run on worker threads, Handler callbacks or the
		// touch thread. isLoaded is checked there, at the moment of showing.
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
	
	//------------ For AddMob----------------
	private String getErrorReason(int errorCode) {
		// Codes not listed below give an empty reason.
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
