/*
 * Offers the full version from the lite build: a full-screen page whose OK button opens the store
 * page of the full version's package and whose No button closes the page.
 */
package com.jalvomex.learningwords;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

/**
 * Lite version only: offers the full version.
 */
public class DealActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature has to be requested before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_deal);

		ImageButton ok = (ImageButton) findViewById(R.id.ok);
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The deal screen stays open behind the store page; only No finishes it.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.jalvomex.learningwords")));
			}
		});

		ImageButton no = (ImageButton) findViewById(R.id.no);
		no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
