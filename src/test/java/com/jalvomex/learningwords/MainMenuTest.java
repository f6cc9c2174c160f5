/*
 * Robolectric tests of the menu and the screens it opens, in the full build's package. Each one
 * starts the menu from reset singletons and checks its views, the looping music player, the
 * settings saved in the menu's preferences, and the activities started through shadow intents. The
 * rating checks write openedCounter directly to reach a given start.
 */
package com.jalvomex.learningwords;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.VideoView;

import com.jalvomex.learningwords.managers.SoundManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;

/**
 * The main menu: start, music, help, modes, rating prompt, and the deal screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest extends AppTest {

	/**
	 * The media player that SoundManager keeps for the background music.
	 */
	private static ShadowMediaPlayer music() {
		return shadowOf(SoundManager.getInstance(app()).getMediaPlayer());
	}

	/**
	 * The resource id the button's drawable was created from, which tells music_on from music_off.
	 */
	private static int image(MainActivity menu, int buttonId) {
		return shadowOf(((ImageButton) menu.findViewById(buttonId)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void startOpensMenuAndPlaysMusic() {
		MainActivity menu = startMenu();

		assertEquals(View.VISIBLE, menu.findViewById(R.id.startButton).getVisibility());
		// The market button is gone in the full build.
		assertEquals(View.GONE, menu.findViewById(R.id.market).getVisibility());
		assertEquals(R.drawable.music_on, image(menu, R.id.music));
		assertEquals(ShadowMediaPlayer.State.STARTED, music().getState());
		assertTrue(SoundManager.getInstance(app()).getMediaPlayer().isLooping());
	}

	@Test
	public void musicButtonSwitchesMusicAndTheChoiceIsKept() {
		MainActivity menu = startMenu();
		// Turning music off stops the player and is saved: a new menu shows music_off and does not
		// start the player.
		menu.findViewById(R.id.music).performClick();
		assertEquals(R.drawable.music_off, image(menu, R.id.music));
		assertEquals(ShadowMediaPlayer.State.STOPPED, music().getState());

		menu = startMenu();
		assertEquals(R.drawable.music_off, image(menu, R.id.music));
		assertNotEquals(ShadowMediaPlayer.State.STARTED, music().getState());

		// Turning music back on starts the player, and the next menu comes up with music on.
		menu.findViewById(R.id.music).performClick();
		assertEquals(R.drawable.music_on, image(menu, R.id.music));
		assertEquals(ShadowMediaPlayer.State.STARTED, music().getState());
		assertEquals(R.drawable.music_on, image(startMenu(), R.id.music));
	}

	@Test
	public void helpOpensAndClosesAndTheFirstStartShowsItOnce() {
		MainActivity menu = startMenu();
		menu.findViewById(R.id.help).performClick();
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertStarted(HelpActivity.class, intent);

		HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
		ShadowVideoView video = shadowOf((VideoView) help.findViewById(R.id.videoView));
		// The video URI ends in the raw resource id, and playback has been started.
		assertTrue(video.getVideoURIString().endsWith("/" + R.raw.help_video));
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
		help.findViewById(R.id.closeHelp).performClick();
		assertTrue(help.isFinishing());

		// Clearing the menu's preferences makes the next start a first start: the start button
		// then opens help along with the mode dialog, and only once.
		menuPrefs().edit().clear().commit();
		menu = startMenu();
		menu.findViewById(R.id.startButton).performClick();
		idle();
		assertStarted(HelpActivity.class, shadowOf(menu).getNextStartedActivity());
		ShadowDialog.getLatestDialog().dismiss();
		menu.findViewById(R.id.startButton).performClick();
		idle();
		assertNull(shadowOf(menu).getNextStartedActivity());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void eachModeStartsTheGameAtItsOwnProgress() {
		// Setting firstTime to false keeps help closed, so the next started activity is the game.
		menuPrefs().edit().putBoolean("firstTime", false).commit();
		setProgress("SOUND_IMAGE", 4);
		setProgress("MISSING_LETTER", 2);
		setProgress("IMAGE", 7);
		int[] choices = {R.id.EurSelected, R.id.UsdSelected, R.id.GbpSelected};
		MainActivity.GameMode[] modes = {MainActivity.GameMode.SOUND_IMAGE,
				MainActivity.GameMode.MISSING_LETTER, MainActivity.GameMode.IMAGE};
		// Each choice must pass its own mode's stored progress as level_id.
		int[] levels = {4, 2, 7};

		MainActivity menu = startMenu();
		for (int i = 0; i < choices.length; i++) {
			menu.findViewById(R.id.startButton).performClick();
			Dialog before = ShadowDialog.getLatestDialog();
			idle();
			Dialog dialog = ShadowDialog.getLatestDialog();
			// The mode dialog opens only after the start animation has run on the looper.
			assertNotSame("the dialog opens after the animation", before, dialog);
			dialog.findViewById(choices[i]).performClick();

			assertFalse(dialog.isShowing());
			assertEquals(modes[i], MainActivity.getGameMode());
			Intent intent = shadowOf(menu).getNextStartedActivity();
			assertStarted(DroidzActivity.class, intent);
			assertEquals(levels[i], intent.getIntExtra("level_id", -1));
		}
	}

	@Test
	public void ratingPromptComesOnTheFifthStartUntilAnswered() {
		// With an empty store, starts one to four show no prompt and the fifth does.
		for (int start = 1; start <= 4; start++) {
			startMenu();
			assertNull("start " + start, ShadowAlertDialog.getLatestAlertDialog());
		}
		startMenu();
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(prompt.isShowing());
		// Cancelling gives no answer, so the prompt is not marked done.
		prompt.cancel();

		// A stored 10 makes the next start the tenth, a multiple of five, so the prompt shows
		// again.
		menuPrefs().edit().putInt("openedCounter", 10).commit();
		MainActivity menu = startMenu();
		prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue("asks again after being closed", prompt.isShowing());
		// Rate opens the full package's store page and marks rating done, so even the fifteenth
		// start shows nothing.
		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		Intent store = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.jalvomex.learningwords", store.getDataString());

		menuPrefs().edit().putInt("openedCounter", 15).commit();
		// Reset so that a prompt left from an earlier start is not taken for a new one.
		ShadowAlertDialog.reset();
		startMenu();
		assertNull("rated, never again", ShadowAlertDialog.getLatestAlertDialog());

		// A cleared store with the counter at 5 brings a fresh prompt; No, thanks also marks
		// rating done.
		menuPrefs().edit().clear().putInt("openedCounter", 5).commit();
		startMenu();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		menuPrefs().edit().putInt("openedCounter", 10).commit();
		ShadowAlertDialog.reset();
		startMenu();
		assertNull("refused, never again", ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void dealScreenOpensTheFullVersionsStorePageOrCloses() {
		DealActivity deal = Robolectric.buildActivity(DealActivity.class).setup().get();
		// OK opens the store page but keeps the deal screen open; only No finishes it.
		deal.findViewById(R.id.ok).performClick();
		Intent store = shadowOf(deal).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.jalvomex.learningwords", store.getDataString());
		assertFalse(deal.isFinishing());

		deal.findViewById(R.id.no).performClick();
		assertTrue(deal.isFinishing());
	}
}
