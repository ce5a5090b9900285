/*
 * Plays the classic round from the menu through the Round helper. It checks a pop and its refill,
 * the bottom-up loss of hearts, the end by back key, by three hearts and by time, the choice of
 * music track by ringer mode, and the refill in every lane. The game's state is read and set by
 * field name through reflection, so renaming a game field breaks these tests.
 */
package com.ralvador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.widget.TextView;

import org.anddev.andengine.audio.music.Music;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The classic round (J3): pops, hearts, its two ends, its music and its lanes. */
@RunWith(RobolectricTestRunner.class)
public class ClassicRoundTest {

	private Round round;

	/**
	 * Presses the menu's play button, asserts the sent intent names BalloonAndEngine, and builds
	 * that round from it.
	 */
	private Round play() throws Exception {
		Activity menu = MenuTest.menu();
		Round.press(menu.findViewById(R.id.btn_play));
		return round = new Round(Round.started(menu, BalloonAndEngine.class));
	}

	@After
	public void endRound() {
		// Null when a test fails before play() has run.
		if (round != null) {
			round.back();
		}
	}

	@Test
	public void aTapPopsABalloonAndBackEndsTheRound() throws Exception {
		play();
		round.tapAlone(round.current(1));
		assertEquals("SCORE : 1", round.scoreText());
		// A replaced balloon restarts low in its lane, below y 440, while current() only returns a
		// balloon that has risen above 470.
		assertTrue("the popped balloon is replaced", round.current(1).getY() > 440);

		round.back();
		assertTrue(round.game.isFinishing());
		// After the back key the round's end time must equal its current time.
		assertEquals(round.<Long>field("end"), round.<Long>field("current"));
	}

	@Test
	public void heartsGoFromTheBottomAndTheThirdEndsTheRound() throws Exception {
		play();
		// Scores 1 first, so the score screen at the end shows "your score is 1".
		round.tapAlone(round.current(4));
		round.escape(round.current(1));
		assertFalse(round.heart(3).isVisible());
		assertTrue(round.heart(2).isVisible() && round.heart(1).isVisible());
		round.escape(round.current(2));
		assertFalse(round.heart(2).isVisible());
		assertTrue(round.heart(1).isVisible());
		assertFalse(round.over());
		round.escape(round.current(3));
		assertFalse(round.heart(1).isVisible());
		assertTrue(round.over());

		// Takes two snapshots 200 ms apart. Identical positions show that no lane thread moved a
		// balloon after the third heart.
		Round.run(100);
		float[] before = positions();
		Round.run(200);
		assertTrue("the lanes have stopped", java.util.Arrays.equals(before, positions()));

		// A tap in camera coordinates; the test expects it to start showscore and finish the
		// round.
		round.tap(380, 250);
		Intent score = Round.started(round.game, showscore.class);
		assertTrue(round.game.isFinishing());
		showscore screen = Robolectric.buildActivity(showscore.class, score).setup().get();
		assertEquals("your score is 1", ((TextView) screen.findViewById(R.id.scorecount)).getText().toString());
	}

	/**
	 * 8 lanes × 8 colour sprites fill 64 slots at (lane - 1) * 8 + colour; for example, lane 2
	 * colour 3 lands at slot 11.
	 */
	private float[] positions() {
		float[] positions = new float[64];
		for (int lane = 1; lane <= 8; lane++) {
			for (int colour = 0; colour < 8; colour++) {
				positions[(lane - 1) * 8 + colour] = round.lane(lane)[colour].getY();
			}
		}
		return positions;
	}

	@Test
	public void twoMinutesEndTheRound() throws Exception {
		play();
		// Waits until a balloon is rising, so the round is running before its end time is moved 1
		// ms into the past.
		round.current(1);
		round.set("end", System.currentTimeMillis() - 1);
		Round.await("the round to end", round::over);
		assertFalse(round.<Music>field("mMusic").isPlaying());
	}

	@Test
	public void silentRingerLoadsTheQuietTrackAndNormalPlaysLoopingMusic() throws Exception {
		AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
		// The ringer mode is set before play(), so the round picks its track as it starts.
		audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		Music music = play().field("mMusic");
		assertEquals("mfx/maun.mp3", ReflectionHelpers.getField(music, "mAssetPath"));
		assertFalse(music.isPlaying());
		// Ends this round by hand, because the second play() overwrites the field and @After only
		// ends the last round.
		round.back();

		audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		music = play().field("mMusic");
		assertEquals("mfx/inside_scene_1.mp3", ReflectionHelpers.getField(music, "mAssetPath"));
		assertTrue(music.isPlaying());
		assertTrue(ReflectionHelpers.<Boolean>getField(music, "mLooping"));
	}

	@Test
	public void everyLaneRefillsAPoppedBalloonAtOnceWithAnyColour() throws Exception {
		play();
		for (int lane = 1; lane <= 8; lane++) {
			// Rerolls until colour 7, the last sprite of each lane, is the one rising.
			round.reroll(lane, colour -> colour == 7);
			int lives = round.livesLost();
			round.pop(round.current(lane));
			assertTrue("lane " + lane + " refilled from its start", round.current(lane).getY() > 440);
			assertEquals("a popped balloon costs no heart", lives, round.livesLost());
		}
	}
}
