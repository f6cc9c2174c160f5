/*
 * Runs under LiteTestRunner, whose resources carry the lite package. It checks that the market
 * button shows and opens DealActivity, and that play stops after the twentieth level, index 19.
 */
package com.jalvomex.learningwords;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The lite variant, run under its own package: the full version is offered, and play stops at
 * level 20.
 */
@RunWith(LiteTestRunner.class)
public class LiteTest extends AppTest {

	@Test
	public void marketButtonOpensTheDeal() {
		MainActivity menu = startMenu();
		assertEquals("com.jalvomex.learningwords.lite", menu.getPackageName());
		View market = menu.findViewById(R.id.market);
		assertEquals(View.VISIBLE, market.getVisibility());
		market.performClick();
		assertStarted(DealActivity.class, shadowOf(menu).getNextStartedActivity());
	}

	@Test
	public void chooserOffersTheDealFromLevel21() throws Exception {
		setProgress("SOUND_IMAGE", 50);
		DroidzActivity game = playFromMenu(R.id.EurSelected);
		pause(game).findViewById(R.id.levels).performClick();
		GridView grid = (GridView) chooser(game).getView().findViewById(R.id.levelsGrid);

		// Progress 50 unlocks position 20, yet it still opens the deal; position 19 starts the
		// game with that index.
		grid.performItemClick(null, 20, 0);
		assertStarted(DealActivity.class, shadowOf(game).getNextStartedActivity());
		grid.performItemClick(null, 19, 0);
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertStarted(DroidzActivity.class, intent);
		assertEquals(19, intent.getIntExtra("level_id", -1));
	}

	@Test
	public void nextAfterLevel20OpensTheDeal() throws Exception {
		// Progress 19 opens the twentieth level; next after it finishes the game and opens the
		// deal.
		setProgress("SOUND_IMAGE", 19);
		DroidzActivity game = playFromMenu(R.id.EurSelected);
		spell(game).findViewById(R.id.next).performClick();
		assertTrue(game.isFinishing());
		assertStarted(DealActivity.class, shadowOf(game).getNextStartedActivity());
	}
}
