/*
 * Robolectric tests of the game screen, each started from the menu with a stored level progress;
 * the EurSelected, UsdSelected and GbpSelected choices start SOUND_IMAGE, MISSING_LETTER and IMAGE
 * mode. Panel state is read by reflection on private fields, and touches go straight to
 * onTouchEvent. Results are checked in the dialogs, the shadowed speech engine, the sound pool and
 * the saved progress.
 */
package com.jalvomex.learningwords;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.SoundPool;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.DialogFragment;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvomex.learningwords.managers.LevelManager;
import com.jalvomex.learningwords.managers.SoundManager;
import com.jalvomex.learningwords.model.Droid;
import com.jalvomex.learningwords.model.IMoney;
import com.jalvomex.learningwords.model.Letter;
import com.jalvomex.learningwords.model.LevelWords;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The game screen, its dialogs and the level chooser.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameTest.SpeakingTextToSpeech.class)
public class GameTest extends AppTest {

	/** Robolectric's engine never reports speaking; this one does until it is stopped. */
	@Implements(TextToSpeech.class)
	public static class SpeakingTextToSpeech extends ShadowTextToSpeech {
		/**
		 * Reports speaking once any text was spoken and until stop is called, so code asking
		 * isSpeaking sees the engine busy.
		 */
		@Implementation
		protected boolean isSpeaking() {
			return getLastSpokenText() != null && !isStopped();
		}
	}

	private static ShadowTextToSpeech speech() {
		return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
	}

	/**
	 * Reads SoundManager's private SoundPool by reflection and asks its shadow whether the raw
	 * resource was played.
	 */
	private static boolean played(int soundId) throws Exception {
		return shadowOf((SoundPool) field(SoundManager.getInstance(app()), "mSoundPool")).wasResourcePlayed(soundId);
	}

	private static String shownWord(DroidzActivity game) {
		return ((TextView) game.findViewById(R.id.targetWordText)).getText().toString();
	}

	/**
	 * Sorted so the letters can be compared with a word's letters wherever the panel placed them;
	 * duplicates are kept.
	 */
	private static List<Character> values(List<Droid> droids, boolean movable) {
		List<Character> values = new ArrayList<Character>();
		for (Droid droid : droids) {
			if (droid.isMovable() == movable) values.add(((Letter) droid).getValue());
		}
		Collections.sort(values);
		return values;
	}

	/**
	 * For example, "LION" gives [I, L, N, O].
	 */
	private static List<Character> letters(String word) {
		List<Character> values = new ArrayList<Character>();
		for (char c : word.toCharArray()) values.add(c);
		Collections.sort(values);
		return values;
	}

	@Test
	public void levelOpensWithLettersPictureWordAndSpeech() throws Exception {
		// Progress 2 makes MISSING_LETTER open level index 2, which is TIGER.
		setProgress("MISSING_LETTER", 2);
		DroidzActivity game = playFromMenu(R.id.UsdSelected);
		MainGamePanel panel = panel(game);
		assertEquals("TIGER", word(game));

		List<Droid> droids = droids(game);
		List<Character> movable = values(droids, true);
		// Eight movable letters. Removing each of TIGER's five once proves the word can be spelt
		// from them, and three extras are left.
		assertEquals(8, movable.size());
		for (char c : "TIGER".toCharArray()) assertTrue(movable.remove(Character.valueOf(c)));
		List<Character> fixed = values(droids, false);
		// Removing each of the four fixed letters from TIGER's letters proves they belong to the
		// word, so one letter is left to place.
		assertEquals(4, fixed.size());
		List<Character> missing = letters("TIGER");
		for (Character c : fixed) assertTrue(missing.remove(c));
		Rect target = ((LevelWords) field(panel, "level")).getArea();
		for (Droid droid : droids) {
			// A letter lies inside the target rect exactly when it is fixed; the movable ones
			// start in the lower half.
			assertEquals(!droid.isMovable(), target.contains(droid.getX(), droid.getY()));
			if (droid.isMovable()) assertTrue(droid.getY() >= panel.screenHeight / 2);
		}

		ImageView picture = (ImageView) game.findViewById(R.id.targetWordImage);
		assertNotNull(((BitmapDrawable) picture.getDrawable()).getBitmap());
		assertEquals("TIGER", shownWord(game));
		// The word is spoken in lower case with a question mark, then each letter, the last one
		// with an exclamation mark.
		assertEquals(List.of("tiger?", "T?", "I?", "G?", "E?", "R!"), speech().getSpokenTextList());

		Droid letter = null;
		for (Droid droid : droids) if (droid.isMovable()) letter = droid;
		int x = letter.getX(), y = letter.getY();
		// Touch down speaks the letter. The move puts its centre on the event point, 10 right and
		// 30 up. The drop sound plays only on release.
		touch(panel, MotionEvent.ACTION_DOWN, x, y);
		assertEquals(((Letter) letter).getValue() + "?", speech().getLastSpokenText());
		touch(panel, MotionEvent.ACTION_MOVE, x + 10, y - 30);
		assertEquals(x + 10, letter.getX());
		assertEquals(y - 30, letter.getY());
		assertFalse(played(R.raw.drop));
		touch(panel, MotionEvent.ACTION_UP, x + 10, y - 30);
		assertTrue(played(R.raw.drop));
	}

	@Test
	public void imageModeHidesTheWordAndFixesNoLetters() throws Exception {
		// GbpSelected starts IMAGE mode: no word is shown and no letters are fixed.
		DroidzActivity game = playFromMenu(R.id.GbpSelected);
		assertEquals("", shownWord(game));
		assertEquals(Collections.emptyList(), values(droids(game), false));
	}

	@Test
	public void spellingTheWordCompletesTheLevel() throws Exception {
		DroidzActivity game = playFromMenu(R.id.EurSelected);
		// Progress 0 opens LION. The menu's mode dialog is still the latest dialog, so any new
		// dialog shows up as a different object.
		assertEquals("LION", shownWord(game));
		Dialog modes = ShadowDialog.getLatestDialog();
		Droid n = null;
		for (Droid droid : droids(game)) {
			if (((Letter) droid).getValue() == 'N') n = droid;
		}
		int x = n.getX(), y = n.getY();
		// A lone N in the target is no word, so no dialog opens; dragging it back restores the
		// starting layout.
		drag(panel(game), n, panel(game).screenWidth / 2, 40);
		assertSame("a wrong word opens nothing", modes, ShadowDialog.getLatestDialog());
		drag(panel(game), n, x, y);

		// Completing level 0 speaks the word, plays the success sound and stores progress 1.
		Dialog done = spell(game);
		assertTrue(done.isShowing());
		assertNotNull(done.findViewById(R.id.next));
		assertEquals("lion", speech().getLastSpokenText());
		assertTrue(played(R.raw.success));
		assertEquals(1, progress("SOUND_IMAGE"));

		// Retrying level 0 with progress at 5 must not bring it down to 1.
		setProgress("SOUND_IMAGE", 5);
		done.findViewById(R.id.retry).performClick();
		assertNotNull(spell(game));
		assertEquals("replaying never lowers progress", 5, progress("SOUND_IMAGE"));
	}

	@Test
	public void wordComparisonIgnoresCaseAndTheTargetsSpaces() {
		// The target has a space and capitals; the typed word matches without them, while a
		// shorter word and the empty word do not.
		LevelWords level = new LevelWords(1, "ICE CREAM", new Rect(), "ice.png");
		assertTrue(level.isLevelCompleted("icecream"));
		assertFalse(level.isLevelCompleted("ICECREA"));
		assertFalse(level.isLevelCompleted(""));
	}

	@Test
	public void progressOfAModeIsReadUnderThatModesKey() {
		// The key is LEVPROGRESS_ and the mode name, followed by the currency.
		levelPrefs().edit().putInt("LEVPROGRESS_IMAGE" + IMoney.Currency.EUR, 7).commit();
		assertEquals(7, LevelManager.getInstance(app()).getLevelProgress(MainActivity.GameMode.IMAGE, IMoney.Currency.EUR));
	}

	@Test
	public void levelCompleteDialogLeadsOn() throws Exception {
		DroidzActivity game = playFromMenu(R.id.EurSelected);
		Dialog done = spell(game);
		// Next closes the dialog and loads MONKEY in the same activity.
		done.findViewById(R.id.next).performClick();
		assertFalse(done.isShowing());
		assertEquals("MONKEY", shownWord(game));
		assertEquals("MONKEY", word(game));

		done = spell(game);
		List<Droid> spelt = droids(game);
		// Retry builds a new letter list and puts the movable letters back in the lower half.
		done.findViewById(R.id.retry).performClick();
		assertEquals("MONKEY", word(game));
		assertNotSame(spelt, droids(game));
		for (Droid droid : droids(game)) {
			if (droid.isMovable()) assertTrue("the letters are back in place", droid.getY() >= panel(game).screenHeight / 2);
		}

		done = spell(game);
		done.findViewById(R.id.levels).performClick();
		assertTrue(chooser(game).getDialog().isShowing());

		done.findViewById(R.id.back_to_menu).performClick();
		assertTrue(game.isFinishing());
	}

	@Test
	public void nextAfterTheLastLevelOpensTheChooser() throws Exception {
		// Progress 92 is the last of the 93 levels, WOOD; next then opens the chooser and leaves
		// WOOD loaded.
		setProgress("SOUND_IMAGE", 92);
		DroidzActivity game = playFromMenu(R.id.EurSelected);
		assertEquals("WOOD", word(game));
		spell(game).findViewById(R.id.next).performClick();
		assertTrue(chooser(game).getDialog().isShowing());
		assertEquals("WOOD", word(game));
	}

	@Test
	public void startOnceEveryLevelIsPassedOpensTheLastLevel() throws Exception {
		// Progress 93 is past the last level, so the index is clamped to 92 and WOOD opens.
		setProgress("SOUND_IMAGE", 93);
		assertEquals("WOOD", word(playFromMenu(R.id.EurSelected)));
	}

	@Test
	public void pauseStopsSpeechAndOffersResumeRetryLevelsAndMenu() throws Exception {
		DroidzActivity game = playFromMenu(R.id.EurSelected);
		assertFalse(speech().isStopped());
		Dialog paused = pause(game);
		assertTrue(paused.isShowing());
		// Opening the pause dialog stops the speech engine.
		assertTrue(speech().isStopped());
		paused.findViewById(R.id.resume).performClick();
		assertFalse(paused.isShowing());

		Droid moved = droids(game).get(0);
		drag(panel(game), moved, 5, 5);
		// Retry after a drag reloads LION with new letter objects, so the moved letter is no
		// longer in the list.
		pause(game).findViewById(R.id.retry).performClick();
		assertEquals("LION", word(game));
		assertFalse(droids(game).contains(moved));

		pause(game).findViewById(R.id.levels).performClick();
		assertTrue(chooser(game).getDialog().isShowing());

		pause(game).findViewById(R.id.back_to_menu).performClick();
		assertTrue(game.isFinishing());
	}

	@Test
	public void chooserOpensUnlockedLevelsOnly() throws Exception {
		// With progress 2, levels 0 to 2 are open and the rest of the 93 are locked.
		setProgress("MISSING_LETTER", 2);
		DroidzActivity game = playFromMenu(R.id.UsdSelected);
		pause(game).findViewById(R.id.levels).performClick();
		DialogFragment levels = chooser(game);
		GridView grid = (GridView) levels.getView().findViewById(R.id.levelsGrid);
		assertEquals(93, grid.getAdapter().getCount());
		View open = grid.getAdapter().getView(2, null, grid);
		View locked = grid.getAdapter().getView(3, null, grid);
		// Labels count from 1, so position 2 shows 3.
		assertEquals("3", ((TextView) open.findViewById(R.id.imgText)).getText().toString());
		assertEquals(R.drawable.level_unlock, shadowOf(((ImageView) open.findViewById(R.id.imgThumb)).getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.level_lock, shadowOf(((ImageView) locked.findViewById(R.id.imgThumb)).getDrawable()).getCreatedFromResId());

		// A locked level starts nothing. An open one starts a new game screen with its index, and
		// the chooser is removed once the looper runs.
		grid.performItemClick(locked, 3, 0);
		assertNull(shadowOf(game).getNextStartedActivity());
		grid.performItemClick(open, 2, 0);
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertStarted(DroidzActivity.class, intent);
		assertEquals(2, intent.getIntExtra("level_id", -1));
		idle();
		assertFalse(levels.isAdded());

		pause(game).findViewById(R.id.levels).performClick();
		levels = chooser(game);
		levels.getView().findViewById(R.id.close_fragment).performClick();
		idle();
		assertFalse(levels.isAdded());
	}

	@Test
	public void threadDrawsThePanelWhileTheSurfaceLives() throws Exception {
		DroidzActivity game = playFromMenu(R.id.EurSelected);
		MainGamePanel panel = panel(game);
		// surfaceCreated starts the panel's thread; surfaceDestroyed after the retry stops it.
		panel.surfaceCreated(panel.getHolder());
		MainThread running = (MainThread) field(panel, "thread");
		assertTrue(running.isAlive());
		pause(game).findViewById(R.id.retry).performClick();
		panel.surfaceDestroyed(panel.getHolder());
		assertFalse(running.isAlive());

		final Bitmap screen = Bitmap.createBitmap(panel.screenWidth, panel.screenHeight, Bitmap.Config.ARGB_8888);
		final CountDownLatch posted = new CountDownLatch(1);
		// In this proxy holder, lockCanvas returns a canvas on an offscreen bitmap and
		// unlockCanvasAndPost releases the latch; every other method returns null.
		SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {SurfaceHolder.class}, (proxy, method, args) -> {
					if (method.getName().equals("lockCanvas")) return new Canvas(screen);
					if (method.getName().equals("unlockCanvasAndPost")) posted.countDown();
					return null;
				});
		MainThread thread = new MainThread(holder, panel);
		thread.setRunning(true);
		thread.start();
		// Waits for one posted frame, then clears the flag and joins, so the bitmap is read only
		// after the loop has ended.
		assertTrue(posted.await(10, TimeUnit.SECONDS));
		thread.setRunning(false);
		thread.join();

		int background = 0xFFB3E5FC;
		// A corner shows the background colour, while the pixel under a letter's centre shows that
		// letter.
		assertEquals(background, screen.getPixel(2, 2));
		Droid letter = droids(game).get(0);
		assertNotEquals(background, screen.getPixel(letter.getX(), letter.getY()));
	}
}
