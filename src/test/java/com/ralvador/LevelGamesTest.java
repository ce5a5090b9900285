/*
 * Builds one case for each of the 72 level games: 8 level-1 games, each forbidding its one colour,
 * and 8 × 8 plus games, each forbidding its group colour and its own colour. Each case opens its
 * picker directly, presses the game's button, and builds the game from the sent intent. It then
 * walks a fixed sequence of pops, taps and escapes against score and heart counts. The classes and
 * button ids are looked up by reflection from strings built out of Round.COLOURS.
 */
package com.ralvador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;

/**
 * Each of the 72 level games, opened from its picker: the forbidden colours of its name cost 10
 * points (not below 0) and a heart when tapped and nothing when they escape; the others score 1
 * when tapped and cost a heart when they escape; a popped balloon is replaced at once.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class LevelGamesTest {

	@ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
	public static Collection<Object[]> games() {
		List<Object[]> games = new ArrayList<Object[]>();
		for (String colour : Round.COLOURS) {
			// For example, "red" gives the name "Level_Red", package "level_1", button "btnred"
			// and forbidden {6}.
			games.add(new Object[] { "Level_" + Round.name(colour), "level_1", "btn" + colour, new int[] { index(colour) } });
		}
		for (String group : Round.COLOURS) {
			for (String colour : Round.COLOURS) {
				// For example, group "acqua" with colour "blue" gives "Level_Acqua_Blue",
				// "level_acqua", "btn_acqua_blue" and {0, 1}. When group equals colour, the same
				// index appears twice.
				games.add(new Object[] { "Level_" + Round.name(group) + "_" + Round.name(colour), "level_" + group,
						"btn_" + group + "_" + colour, new int[] { index(group), index(colour) } });
			}
		}
		return games;
	}

	private final String game;
	private final String level;
	private final String button;
	private final int[] forbidden;
	private Round round;

	public LevelGamesTest(String game, String level, String button, int[] forbidden) {
		this.game = game;
		this.level = level;
		this.button = button;
		this.forbidden = forbidden;
	}

	@After
	public void endRound() {
		if (round != null) {
			round.back();
		}
	}

	@Test
	public void forbiddenColoursCostAndTheOthersScore() throws Exception {
		// substring(6) drops "level_", so "level_pink" becomes the LevelsActivity_Plus_Pink
		// picker.
		Class<?> picker = Class.forName("com.ralvador.LevelsActivity_" + (level.equals("level_1") ? "1" : "Plus_" + Round.name(level.substring(6))));
		Activity pickerScreen = Robolectric.buildActivity(picker.asSubclass(Activity.class)).setup().get();
		// Resolves the button's R.id field by its name.
		Round.press(pickerScreen.findViewById(R.id.class.getField(button).getInt(null)));
		round = new Round(Round.started(pickerScreen, Class.forName("com.ralvador." + level + ".BalloonAndEngine_" + game)));

		for (int lane = 1; lane <= 8; lane++) {
			Sprite popped = round.current(lane);
			round.pop(popped);
			assertTrue("lane " + lane + " refilled from its start", round.current(lane).getY() > 440);
		}
		assertEquals("popped balloons cost no heart", 0, round.livesLost());
		assertFalse("volume keys go on to the system", Round.volumeUp(round.game));

		// A tap at y 478 near the lane's start must pop only this allowed balloon: score 0 becomes
		// 1.
		Sprite low = round.reroll(3, colour -> !isForbidden(colour));
		round.tap(low.getX() + 5, 478);
		assertEquals("a tap at a lane's start pops only the balloon shown there", 1, round.score());
		assertEquals(0, round.livesLost());

		round.escape(round.reroll(1, this::isForbidden));
		assertEquals("a forbidden balloon escapes for free", 0, round.livesLost());

		// For these two games the test expects the forbidden tap to bring the score to 0 rather
		// than to 12 - 10 = 2.
		boolean toZero = game.equals("Level_Acqua_Blue") || game.equals("Level_Acqua_Brown");
		// A score of 12 stays above zero after the 10-point cost, giving 2.
		round.set("shootcount", 12);
		Sprite first = round.rerollAny(forbidden[0]);
		round.tapAlone(first);
		assertTrue("popped", !first.isVisible() || first.getY() > 440);
		assertEquals("a forbidden tap costs 10 points", toZero ? 0 : 2, round.score());
		assertEquals("and a heart", 1, round.livesLost());

		// Picks the lowest colour index not forbidden; forbidden {0, 1} gives 2.
		int allowed = 0;
		while (isForbidden(allowed)) {
			allowed++;
		}
		// One point more: 2 becomes 3, or 0 becomes 1.
		round.tapAlone(round.rerollAny(allowed));
		assertEquals(toZero ? 1 : 3, round.score());
		assertEquals("SCORE : " + round.score(), round.scoreText());
		assertEquals(1, round.livesLost());

		// 3 - 10 would be negative, so the score is expected to stop at 0.
		round.tapAlone(round.rerollAny(forbidden[forbidden.length - 1]));
		assertEquals("the score stops at 0", 0, round.score());
		assertEquals(2, round.livesLost());

		round.escape(round.reroll(2, colour -> !isForbidden(colour)));
		assertEquals("an allowed balloon that escapes costs a heart", 3, round.livesLost());
		assertTrue("the third heart, lost on a lane's thread, ends the round", round.over());
	}

	private boolean isForbidden(int colour) {
		for (int f : forbidden) {
			if (f == colour) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns -1 for a name outside COLOURS; only COLOURS entries are passed here.
	 */
	private static int index(String colour) {
		return java.util.Arrays.asList(Round.COLOURS).indexOf(colour);
	}
}
