package com.jalvomex.learningwords;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.view.WindowManager;

import com.jalvomex.learningwords.managers.LevelManager;

/**
 * Game screen: shows the level given by the "level_id" extra on the MainGamePanel.
 */
public class DroidzActivity extends FragmentActivity {

	private int levelValue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Once every level is passed, the progress is past the last level: that one opens.
		levelValue = Math.min(getIntent().getIntExtra("level_id", 0), LevelManager.getLevels().size() - 1);
		setContentView(R.layout.activity_game);

		MainGamePanel gamePanel = (MainGamePanel) findViewById(R.id.gameSurfaceView);
		gamePanel.init(LevelManager.getLevels().get(levelValue), this, this);
	}

	/**
	 * Stores the level the panel has moved on to.
	 */
	public void setLevelValue(int levelValue) {
		this.levelValue = levelValue;
	}
}
