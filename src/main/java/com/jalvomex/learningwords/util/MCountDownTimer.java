/*
 * Records the milliseconds left on a platform countdown: the full time until the first tick, then
 * each tick's remaining time, then zero at finish.
 */
package com.jalvomex.learningwords.util;

import android.os.CountDownTimer;

/**
 * A countdown that knows the milliseconds left and can be paused.
 */
public class MCountDownTimer extends CountDownTimer {
	private long mCurrentMilisLeft;

	public MCountDownTimer(long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		mCurrentMilisLeft = millisInFuture;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		mCurrentMilisLeft = millisUntilFinished;
	}

	@Override
	public void onFinish() {
		mCurrentMilisLeft = 0;
	}

	public void pause() {
		// Cancelling keeps the last ticked value, so it can still be read after a pause.
		cancel();
	}

	public long getmCurrentMilisLeft() {
		return mCurrentMilisLeft;
	}
}
