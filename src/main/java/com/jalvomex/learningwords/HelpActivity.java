/*
 * Plays the bundled help video full screen as soon as the screen opens, with a close button that
 * finishes the activity.
 */
package com.jalvomex.learningwords;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.VideoView;

/**
 * Help screen: plays the help video.
 */
public class HelpActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_help);

		VideoView videoView = (VideoView) findViewById(R.id.videoView);
		// An android.resource URI names the package and the numeric raw resource id, so the path
		// ends in that id.
		videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.help_video));
		videoView.start();

		ImageButton closeHelp = (ImageButton) findViewById(R.id.closeHelp);
		closeHelp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
