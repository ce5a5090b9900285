package com.ralvador;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import com.ralvador.level_1.BalloonAndEngine_Level_Red;

/** J9: a level game asks for an interstitial as it loads; with no ad server nothing is served. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	@Test
	public void aLevelGameHearsThatNoAdWasServed() throws Exception {
		Activity picker = MenuTest.open(LevelsActivity_1.class);
		Round.press(picker.findViewById(R.id.btnred));
		Round round = new Round(Round.started(picker, BalloonAndEngine_Level_Red.class));
		try {
			Round.idle();
			boolean heard = false;
			for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("InterstitialSample")) {
				heard |= item.msg.equals("onAdFailedToLoad (No fill)");
			}
			assertTrue(heard);
		} finally {
			round.back();
		}
	}
}
