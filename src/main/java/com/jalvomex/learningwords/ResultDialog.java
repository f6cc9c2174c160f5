package com.jalvomex.learningwords;

import android.app.Dialog;
import android.content.Context;

public class ResultDialog extends Dialog {

	public ResultDialog(Context context) {
		// Uses the context's default dialog theme.
		super(context);
	}
	// Back press does not dismiss the dialog.
	@Override
	public void onBackPressed(){
		System.out.println("ciao");
		}

}
