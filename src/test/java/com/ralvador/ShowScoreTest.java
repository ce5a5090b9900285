/*
 * Opens the score screen once per sampled score and checks the score text, the star rating, the
 * message start, the message colour and the result image of each band. It also checks that both
 * the back button and the back key finish the screen.
 */
package com.ralvador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The score screen (J8): stars, message, image and colour by score band; its ways back. */
@RunWith(RobolectricTestRunner.class)
public class ShowScoreTest {

	/**
	 * finalcount is static and read as the screen builds, so it must be set before buildActivity.
	 */
	private static showscore show(int score) {
		showscore.finalcount = score;
		return Robolectric.buildActivity(showscore.class).setup().get();
	}

	@Test
	public void eachScoreBandHasItsStarsMessageImageAndColour() {
		// Scores come in pairs per band. 0 and 10 share the poor message, image and red colour,
		// yet show 0 and 0.5 stars, so stars step by 0.5 within a band.
		int[] scores = { 0, 10, 50, 70, 100, 125, 150 };
		float[] stars = { 0f, 0.5f, 1f, 1.5f, 2f, 2.5f, 3f };
		String[] messages = { "Sorry! You are Not", "Sorry! You are Not", "You are Average", "You are Average",
				"You are Good", "You are Good", "You are an Excellent" };
		int[] images = { R.drawable.poor, R.drawable.poor, R.drawable.avg, R.drawable.avg, R.drawable.good,
				R.drawable.good, R.drawable.exc };
		int[] colours = { Color.RED, Color.RED, Color.YELLOW, Color.YELLOW, Color.BLUE, Color.BLUE, Color.GREEN };
		for (int band = 0; band < scores.length; band++) {
			showscore screen = show(scores[band]);
			String at = "score " + scores[band];
			assertEquals(at, "your score is " + scores[band], ((TextView) screen.findViewById(R.id.scorecount)).getText().toString());
			assertEquals(at, stars[band], ((RatingBar) screen.findViewById(R.id.ratscore)).getRating(), 0f);
			TextView message = screen.findViewById(R.id.scoremsg);
			assertTrue(at, message.getText().toString().startsWith(messages[band]));
			assertEquals(at, colours[band], message.getCurrentTextColor());
			ImageView image = screen.findViewById(R.id.imgresult);
			// Compares the resource id the shown drawable was created from.
			assertEquals(at, images[band], shadowOf(image.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void backButtonAndBackKeyClose() {
		showscore screen = show(20);
		Round.press(screen.findViewById(R.id.btnsback));
		assertTrue(screen.isFinishing());

		screen = show(20);
		screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(screen.isFinishing());
	}
}
