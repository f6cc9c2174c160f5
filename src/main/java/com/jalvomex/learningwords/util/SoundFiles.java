package com.jalvomex.learningwords.util;

import android.content.Context;

import com.jalvomex.learningwords.R;
import com.jalvomex.learningwords.managers.SoundManager;

/**
 * Raw sound resources of the game.
 */
public class SoundFiles {

	/** Background music, played by the MediaPlayer. */
	public static final int MAINGAME = R.raw.music_back;
	public static final int DROPSOUND = R.raw.drop;
	public static final int SUCCESSSOUND = R.raw.success;
	public static final int FAILSOUND = R.raw.fail;
	public static final int STARBELL = R.raw.star_bell;

	/**
	 * Registers the short effects, so that playSound finds them.
	 */
	public static void initSoundManager(Context context, SoundManager soundManager) {
		soundManager.addSound(context, DROPSOUND);
		soundManager.addSound(context, SUCCESSSOUND);
		soundManager.addSound(context, FAILSOUND);
		soundManager.addSound(context, STARBELL);
	}
}
