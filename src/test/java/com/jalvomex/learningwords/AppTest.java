package com.jalvomex.learningwords;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.MotionEvent;

import com.jalvomex.learningwords.managers.LevelManager;
import com.jalvomex.learningwords.managers.SoundManager;
import com.jalvomex.learningwords.model.Droid;
import com.jalvomex.learningwords.model.Letter;
import com.jalvomex.learningwords.model.LevelWords;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Shared steps of the app's tests: each starts from the main menu, as the program joins its
 * screens.
 */
public abstract class AppTest {

	@Before
	public void resetProcessState() throws Exception {
		// A real process starts with no singletons; inside Robolectric's sandbox they would
		// outlive one test and keep the last test's preferences and speech engine.
		setStatic(LevelManager.class, "instance", null);
		setStatic(SoundManager.class, "soundManager", null);
		MainActivity.setGameMode(MainActivity.GameMode.MISSING_LETTER);
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** The menu's own store, as Activity.getPreferences names it. */
	static SharedPreferences menuPrefs() {
		return app().getSharedPreferences("MainActivity", 0);
	}

	static SharedPreferences levelPrefs() {
		return app().getSharedPreferences("mangustaPrefs", 0);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
	}

	static MainActivity startMenu() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Clicks start, waits for its animation, and picks a mode in the dialog. */
	static Intent chooseMode(MainActivity menu, int choiceId) {
		menu.findViewById(R.id.startButton).performClick();
		idle();
		ShadowDialog.getLatestDialog().findViewById(choiceId).performClick();
		// Started activities come back last first: the game, then help on a first start.
		Intent intent = shadowOf(menu).getNextStartedActivity();
		while (shadowOf(menu).getNextStartedActivity() != null) {
		}
		return intent;
	}

	static DroidzActivity play(Intent intent) {
		return Robolectric.buildActivity(DroidzActivity.class, intent).setup().get();
	}

	static DroidzActivity playFromMenu(int choiceId) {
		return play(chooseMode(startMenu(), choiceId));
	}

	static Dialog pause(DroidzActivity game) {
		game.findViewById(R.id.pauseButton).performClick();
		return ShadowDialog.getLatestDialog();
	}

	/** The level chooser, once the click that opens it has run. */
	static DialogFragment chooser(DroidzActivity game) {
		idle();
		return (DialogFragment) game.getSupportFragmentManager().findFragmentByTag("Leves");
	}

	static MainGamePanel panel(DroidzActivity game) {
		return (MainGamePanel) game.findViewById(R.id.gameSurfaceView);
	}

	static Object field(Object owner, String name) throws Exception {
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	static void setStatic(Class<?> owner, String name, Object value) throws Exception {
		Field f = owner.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, value);
	}

	@SuppressWarnings("unchecked")
	static List<Droid> droids(DroidzActivity game) throws Exception {
		return (List<Droid>) field(panel(game), "droidList");
	}

	static String word(DroidzActivity game) throws Exception {
		return ((LevelWords) field(panel(game), "level")).getWord();
	}

	static void touch(MainGamePanel panel, int action, int x, int y) {
		panel.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	static void drag(MainGamePanel panel, Droid droid, int x, int y) {
		touch(panel, MotionEvent.ACTION_DOWN, droid.getX(), droid.getY());
		touch(panel, MotionEvent.ACTION_MOVE, x, y);
		touch(panel, MotionEvent.ACTION_UP, x, y);
	}

	/**
	 * Drags the word's letters into the target area, last letter first, each to the left of the
	 * one before, so that the area must read them by position. Returns the dialog open after the
	 * last drop, or null.
	 */
	static Dialog spell(DroidzActivity game) throws Exception {
		String word = word(game);
		List<Droid> unused = new ArrayList<Droid>();
		for (Droid droid : droids(game)) {
			if (droid.isMovable()) unused.add(droid);
		}
		MainGamePanel panel = panel(game);
		Dialog before = ShadowDialog.getLatestDialog();
		for (int i = word.length() - 1; i >= 0; i--) {
			Droid letter = null;
			for (Droid droid : unused) {
				if (((Letter) droid).getValue() == word.charAt(i)) letter = droid;
			}
			unused.remove(letter);
			drag(panel, letter, panel.screenWidth / 4 + 20 + i * 25, 40);
		}
		Dialog after = ShadowDialog.getLatestDialog();
		return after == before ? null : after;
	}

	static int progress(String mode) {
		return levelPrefs().getInt("LEVPROGRESS_" + mode, 0);
	}

	static void setProgress(String mode, int level) {
		levelPrefs().edit().putInt("LEVPROGRESS_" + mode, level).commit();
	}

	static void assertStarted(Class<?> activity, Intent intent) {
		assertEquals(activity.getName(), intent.getComponent().getClassName());
	}
}
