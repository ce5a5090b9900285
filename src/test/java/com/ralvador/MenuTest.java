/*
 * Tests the launcher menu and the instructions screen, and supplies menu() and open() to the other
 * tests. BUTTONS and SCREENS are parallel: pressing BUTTONS[i] must start SCREENS[i]. PickersTest
 * relies on the pickers sitting from index 2 on, with index 3 onward in the order of
 * Round.COLOURS.
 */
package com.ralvador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher menu (J1) and the instructions it opens (J2). */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	static final int[] BUTTONS = { R.id.btn_play, R.id.btn_instructions, R.id.btn_level_1, R.id.btn_plus_acqua,
			R.id.btn_plus_blue, R.id.btn_plus_brown, R.id.btn_plus_green, R.id.btn_plus_pink, R.id.btn_plus_purple,
			R.id.btn_plus_red, R.id.btn_plus_yellow };

	static final Class<?>[] SCREENS = { BalloonAndEngine.class, instruction.class, LevelsActivity_1.class,
			LevelsActivity_Plus_Acqua.class, LevelsActivity_Plus_Blue.class, LevelsActivity_Plus_Brown.class,
			LevelsActivity_Plus_Green.class, LevelsActivity_Plus_Pink.class, LevelsActivity_Plus_Purple.class,
			LevelsActivity_Plus_Red.class, LevelsActivity_Plus_Yellow.class };

	/** The menu as the launcher opens it. */
	static Activity menu() throws ClassNotFoundException {
		// The menu is built from the package's launch intent, so the test also checks that the
		// manifest names MainActivity as the launcher.
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
	}

	/** A screen opened from the menu by the button that leads to it. */
	static <T extends Activity> T open(Class<T> screen) throws ClassNotFoundException {
		Activity menu = menu();
		for (int i = 0; i < SCREENS.length; i++) {
			if (SCREENS[i] == screen) {
				Round.press(menu.findViewById(BUTTONS[i]));
			}
		}
		// Builds the screen from the intent the menu actually sent, not from a fresh one.
		return Robolectric.buildActivity(screen, Round.started(menu, screen)).setup().get();
	}

	@Test
	public void eachMenuButtonOpensItsScreen() throws Exception {
		Activity menu = menu();
		// Each press is checked right away, so every button must start exactly its own screen.
		for (int i = 0; i < BUTTONS.length; i++) {
			Round.press(menu.findViewById(BUTTONS[i]));
			Round.started(menu, SCREENS[i]);
		}
	}

	@Test
	public void instructionsShowTheLinkAndClose() throws Exception {
		instruction screen = open(instruction.class);
		TextView link = screen.findViewById(R.id.tvlink);
		assertEquals("www.gamestudio.example", link.getText().toString());
		// The close button and the back key must each finish the screen, so a fresh screen is
		// opened for each.
		Round.press(screen.findViewById(R.id.btnMain_inst));
		assertTrue(screen.isFinishing());

		screen = open(instruction.class);
		screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(screen.isFinishing());
	}
}
