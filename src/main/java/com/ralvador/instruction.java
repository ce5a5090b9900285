/*
 * Shows a full-screen landscape instruction page with a tappable web link and one button that
 * closes the page; the Back key closes it too.
 */
package com.ralvador;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

public class instruction extends Activity implements View.OnClickListener{
	
	ImageView btnMain_Inst;
	Display display;
	TextView tvlink;

	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		mLockScreenRotation();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.instruction);
		
		tvlink = (TextView) findViewById(R.id.tvlink);
		// Linkify turns the address text into a clickable web link.
		tvlink.setText("www.gamestudio.example");
		Linkify.addLinks(tvlink,Linkify.WEB_URLS);		
		btnMain_Inst = (ImageView)findViewById(R.id.btnMain_inst);
		btnMain_Inst.setOnClickListener(this);

	}

	public void onClick(View v) {

		// Setting the main layout just before finish only changes what is drawn while the activity
		// closes. finish then ends it, returning to the activity beneath it.
		if (btnMain_Inst.equals(v)){
			setContentView(R.layout.main);
			finish();
		}

	}

	// ================================Back Key Exit
	// ==============================================

	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back is consumed here and closes the screen; other keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		// For Back this returns true without calling the superclass; every other key returns the
		// result of the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);

	}

	private void mLockScreenRotation() {
		display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();

		switch (display.getOrientation()) {
		case Surface.ROTATION_0:
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			break;
		case Surface.ROTATION_90:
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			break;

		default:
			break;
		}
	}

}
