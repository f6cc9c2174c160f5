package com.jalvomex.learningwords.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.jalvomex.learningwords.managers.PreferencesManager;

/**
 * Asks the player to rate the app on every fifth start, until rated or refused.
 */
public class AppRater {

	public static void app_launched(final Activity activity) {
		// The counter holds the number of this start until it is increased for the next one.
		boolean show = PreferencesManager.isRatingFragmentToShow();
		PreferencesManager.increaseOpenedCounter();
		if (show) {
			showRateDialog(activity);
		}
	}

	private static void showRateDialog(final Activity activity) {
		new AlertDialog.Builder(activity)
				.setMessage("Do you like this game? Please rate it!")
				.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://details?id=" + activity.getPackageName())));
						PreferencesManager.setRatingDone();
					}
				})
				.setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						PreferencesManager.setRatingDone();
					}
				})
				.show();
	}
}
