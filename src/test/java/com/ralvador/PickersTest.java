/*
 * Opens each of the nine pickers from the menu. For each picker it presses all eight game buttons
 * and checks which game class each one starts. It then checks that a volume key passes on to the
 * system and that the exit button finishes the picker.
 */
package com.ralvador;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The level 1 picker (J4) and the eight plus pickers (J6), each opened from the menu. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {

	@Test
	public void everyPickerButtonStartsItsGameAndExitCloses() throws Exception {
		// Starts at 2, which skips play and instructions in MenuTest.SCREENS.
		for (int i = 2; i < MenuTest.SCREENS.length; i++) {
			Activity picker = MenuTest.open(MenuTest.SCREENS[i].asSubclass(Activity.class));
			// Index 2 is the level 1 picker; index 3 (the acqua picker) maps to COLOURS[0], and so
			// on.
			String group = i == 2 ? null : Round.COLOURS[i - 3];
			for (String colour : Round.COLOURS) {
				String button = group == null ? "btn" + colour : "btn_" + group + "_" + colour;
				String game = group == null ? "level_1.BalloonAndEngine_Level_" + Round.name(colour)
						: "level_" + group + ".BalloonAndEngine_Level_" + Round.name(group) + "_" + Round.name(colour);
				// The button id is found by its R.id field name, for example btn_acqua_red.
				Round.press(picker.findViewById(R.id.class.getField(button).getInt(null)));
				Round.started(picker, Class.forName("com.ralvador." + game));
			}
			assertFalse("volume keys go on to the system", Round.volumeUp(picker));
			Round.press(picker.findViewById(R.id.btnexit));
			assertTrue(picker.isFinishing());
		}
	}
}
