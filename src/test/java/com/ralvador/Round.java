package com.ralvador;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.IntPredicate;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test helper: a round of one of the game's BaseGameActivity screens, started from the intent a
 * screen sent, driven through its content view while its lane threads run.
 */
final class Round {

	static final String[] COLOURS = { "acqua", "blue", "brown", "green", "pink", "purple", "red", "yellow" };

	/** A colour as the class names spell it: "acqua" is "Acqua". */
	static String name(String colour) {
		return Character.toUpperCase(colour.charAt(0)) + colour.substring(1);
	}

	final BaseGameActivity game;
	private final View surface;

	Round(Intent intent) throws ClassNotFoundException {
		Class<? extends BaseGameActivity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(BaseGameActivity.class);
		game = Robolectric.buildActivity(type, intent).setup().get();
		surface = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** The intent that the activity sent last, checked to name the expected class. */
	static Intent started(Activity from, Class<?> expected) {
		idle();
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
		assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(expected.getName()));
		return intent;
	}

	/** A finger down and up on a view, as a player presses a button. */
	static void press(View view) {
		touch(view, 2, 2);
		idle();
	}

	private static void touch(View view, float x, float y) {
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
			view.dispatchTouchEvent(event);
			event.recycle();
		}
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A tap at a point in camera coordinates (720 x 480). */
	void tap(float x, float y) {
		touch(surface, x * surface.getWidth() / 720f, y * surface.getHeight() / 480f);
	}

	/** Presses volume up on a screen; true if the screen kept the key from the system. */
	static boolean volumeUp(Activity screen) {
		return screen.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
	}

	void back() {
		game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	<T> T field(String name) {
		return ReflectionHelpers.getField(game, name);
	}

	void set(String name, Object value) {
		ReflectionHelpers.setField(game, name, value);
	}

	int score() {
		return this.<Integer>field("shootcount");
	}

	int livesLost() {
		return this.<Integer>field("lifecount");
	}

	Sprite[] lane(int lane) {
		return field(lane == 1 ? "sprite_baloon" : "sprite_baloon" + lane);
	}

	Sprite heart(int n) {
		return field(n == 1 ? "sprite_heart" : "sprite_heart" + n);
	}

	Sprite scoreButton() {
		return field("scorebutton");
	}

	private List<IEntity> shown() {
		Scene scene = ReflectionHelpers.getField(game.getEngine(), "mScene");
		return ReflectionHelpers.getField(scene, "mChildren");
	}

	String scoreText() {
		for (IEntity entity : shown()) {
			if (entity instanceof ChangeableText) {
				return ((ChangeableText) entity).getText();
			}
		}
		return null;
	}

	boolean attached(Sprite sprite) {
		return shown().contains(sprite);
	}

	/** Lets the lane threads run for a while, handling what they send to the main thread. */
	static void run(long millis) {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			sleep(2);
			idle();
		}
	}

	static void await(String what, BooleanSupplier condition) {
		await(what, condition, true);
	}

	private static void await(String what, BooleanSupplier condition, boolean moving) {
		long end = System.currentTimeMillis() + 5000;
		if (moving) {
			idle();
		}
		while (!condition.getAsBoolean()) {
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			sleep(2);
			if (moving) {
				idle();
			}
		}
	}

	private static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Waits, with the balloons held still, until a lane has put a balloon back at its start, then
	 * a little longer for the lane to attach its next one: a balloon moved before that would be
	 * left behind.
	 */
	private static void awaitReplaced(String what, BooleanSupplier condition) {
		await(what, condition, false);
		sleep(20);
	}

	/** The balloon rising in a lane: the one of its sprites that is shown, attached and has moved. */
	Sprite current(int lane) {
		Sprite[] found = new Sprite[1];
		await("a balloon rising in lane " + lane, () -> {
			found[0] = rising(lane);
			// A lane queues its swap on the main thread just after it puts the old balloon back,
			// so the old one may still look like the rising one until that swap has run.
			sleep(5);
			idle();
			return found[0] != null && rising(lane) == found[0];
		});
		return found[0];
	}

	private Sprite rising(int lane) {
		Sprite found = null;
		for (Sprite sprite : lane(lane)) {
			if (sprite.getY() < 470 && sprite.isVisible() && attached(sprite)) {
				if (found != null) {
					return null;
				}
				found = sprite;
			}
		}
		return found;
	}

	int colour(int lane, Sprite sprite) {
		return java.util.Arrays.asList(lane(lane)).indexOf(sprite);
	}

	/** Pops a lane's balloon until one of a wanted colour rises in it. */
	Sprite reroll(int lane, IntPredicate wanted) {
		for (int tries = 0; tries < 300; tries++) {
			Sprite sprite = current(lane);
			if (wanted.test(colour(lane, sprite))) {
				return sprite;
			}
			pop(sprite);
		}
		throw new AssertionError("no wanted colour came up in lane " + lane);
	}

	/**
	 * Pops the balloons of lanes 3 to 8 in turn until one of a colour rises, so that none of those
	 * lanes rises long enough to let a balloon escape meanwhile.
	 */
	Sprite rerollAny(int colour) {
		for (int tries = 0; tries < 300; tries++) {
			int lane = 3 + tries % 6;
			Sprite sprite = current(lane);
			if (colour(lane, sprite) == colour) {
				return sprite;
			}
			pop(sprite);
		}
		throw new AssertionError("no balloon of colour " + colour + " came up");
	}

	/** Hides a rising balloon, as a pop does, and waits until its lane has put it back. */
	void pop(Sprite sprite) {
		sprite.setVisible(false);
		awaitReplaced("a popped balloon to be replaced", sprite::isVisible);
	}

	/**
	 * Moves a rising balloon just under the top and waits until its lane has put it back lower,
	 * as it does with a balloon that escapes, or has hidden it with the others as the round ends.
	 */
	void escape(Sprite sprite) {
		idle();
		sprite.setPosition(sprite.getX(), 20);
		await("a balloon to reach the top", () -> sprite.getY() <= 15 || sprite.getY() > 20);
		awaitReplaced("a balloon to escape", () -> sprite.getY() > 20 || !sprite.isVisible());
	}

	/**
	 * Moves a balloon up into a free spot of its lane and taps it, so the tap reaches no other
	 * balloon.
	 */
	void tapAlone(Sprite target) {
		float x = target.getX() + 5;
		for (float y = 100; y <= 380; y += 20) {
			float tapY = y + 5;
			boolean free = true;
			for (int lane = 1; lane <= 8; lane++) {
				for (Sprite other : lane(lane)) {
					if (other != target && other.isVisible() && x >= other.getX() && x <= other.getX() + 59
							&& tapY >= other.getY() && tapY <= other.getY() + 59) {
						free = false;
					}
				}
			}
			if (free) {
				target.setPosition(target.getX(), y);
				tap(x, tapY);
				return;
			}
		}
		throw new AssertionError("no free spot to tap");
	}

	/** Round over: the score button shown and no balloon shown. */
	boolean over() {
		for (int lane = 1; lane <= 8; lane++) {
			for (Sprite sprite : lane(lane)) {
				if (sprite.isVisible()) {
					return false;
				}
			}
		}
		return scoreButton().isVisible();
	}
}
