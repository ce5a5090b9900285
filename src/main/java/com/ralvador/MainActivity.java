/*
 * Shows a landscape, full-screen menu and starts one screen for each button. BUTTON_IDS and
 * TARGETS are parallel arrays: a click on the button at index i starts the activity class at index
 * i of TARGETS. onCreate registers this activity as the click listener of every id in BUTTON_IDS,
 * and onClick matches the clicked view's id against that same array.
 */
package com.ralvador;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Launcher menu: one button for the classic round, the instructions, the level 1 picker and each
 * of the eight plus pickers.
 */
public class MainActivity extends Activity implements View.OnClickListener {

	/**
	 * Must stay index-aligned with TARGETS. An id added here without a class at the same index
	 * makes onClick throw ArrayIndexOutOfBoundsException.
	 */
	private static final int[] BUTTON_IDS = { R.id.btn_play, R.id.btn_instructions, R.id.btn_level_1,
			R.id.btn_plus_acqua, R.id.btn_plus_blue, R.id.btn_plus_brown, R.id.btn_plus_green,
			R.id.btn_plus_pink, R.id.btn_plus_purple, R.id.btn_plus_red, R.id.btn_plus_yellow };

	private static final Class<?>[] TARGETS = { BalloonAndEngine.class, instruction.class,
			LevelsActivity_1.class, LevelsActivity_Plus_Acqua.class, LevelsActivity_Plus_Blue.class,
			LevelsActivity_Plus_Brown.class, LevelsActivity_Plus_Green.class,
			LevelsActivity_Plus_Pink.class, LevelsActivity_Plus_Purple.class,
			LevelsActivity_Plus_Red.class, LevelsActivity_Plus_Yellow.class };

	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		// Android requires requestWindowFeature before setContentView, so these window settings
		// must come first.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main);

		// Each id must exist in R.layout.main, or findViewById returns null and setOnClickListener
		// throws NullPointerException.
		for (int id : BUTTON_IDS) {
			findViewById(id).setOnClickListener(this);
		}
	}

	public void onClick(View v) {
		// Linear match by id: a click on btn_level_1 (index 2) starts LevelsActivity_1. Views
		// whose id is not listed start nothing.
		for (int i = 0; i < BUTTON_IDS.length; i++) {
			if (v.getId() == BUTTON_IDS[i]) {
				startActivity(new Intent(this, TARGETS[i]));
			}
		}
	}

}
