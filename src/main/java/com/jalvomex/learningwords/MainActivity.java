/*
 * Runs the title screen: it applies saved music settings, loads letter images and LevelManager,
 * animates five clouds, and wires the start, music, help and, in the lite build, store buttons.
 * The start button plays a scale animation and, when it ends, opens a dialog whose three rows each
 * set the shared static game mode and launch DroidzActivity at the furthest level reached. The
 * static gameMode is read elsewhere, for example by LevelFragment to decide whether to show stars.
 * Music state is kept in musicStatus, restored from preferences on creation, toggled by setMusic,
 * started in onResume and stopped in onStop.
 */
package com.jalvomex.learningwords;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvomex.learningwords.managers.LevelManager;
import com.jalvomex.learningwords.managers.PreferencesManager;
import com.jalvomex.learningwords.managers.SoundManager;
import com.jalvomex.learningwords.model.AnimateButton;
import com.jalvomex.learningwords.model.Letter;
import com.jalvomex.learningwords.util.AppRater;
import com.jalvomex.learningwords.util.MangustaVariables;
import com.jalvomex.learningwords.util.SoundFiles;

import java.io.IOException;

/**
 * Main activity.
 *
 */
@SuppressWarnings("deprecation")
public class MainActivity extends FragmentActivity {
	/**
	 * Stored under the "music_status" preference; a missing preference counts as on.
	 */
	private static final int MUSIC_ON = 1;
	private static final int MUSIC_OFF = 0;
	private int musicStatus;

	ImageButton startEducationalButton;
	ImageButton startArcadeButton;
	Animation animMoveCloud1;
	Animation animMoveCloud2;
	Animation animMoveCloud3;
	Animation animMoveCloud4;
	Animation animMoveCloud5;
	ImageButton musicButton;
	ImageButton settingsButton;
	TextView totalScoreTextView = null;

	public enum GameMode { LEARNING, ARCADE, MISSING_LETTER, SOUND_IMAGE, IMAGE };

	/**
	 * Shared across the app through the static getter and setter; it keeps its value until another
	 * screen or this one changes it.
	 */
	public static GameMode gameMode = GameMode.MISSING_LETTER;



	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);	

		SoundManager.getInstance(getApplicationContext());
		// The preferences must be set before getPrefs is read on the next line.
		PreferencesManager.setPref(this);
		musicStatus = PreferencesManager.getPrefs().getInt("music_status", MUSIC_ON);

		try {
			SoundManager.getInstance(getApplicationContext()).setMuted(musicStatus == MUSIC_OFF); 
			// Sets the global lite flag from the package name before any button wiring reads it
			// below.
			MangustaVariables.LITE_VERSION = ((LearningWordsLibrary)getApplication()).isLiteVersion();
			setContentView(R.layout.activity_main);

			//Inizializzo lo sprite delle immagini
			Letter.setImagesFromAssets(getApplicationContext());


			//Inizializzo il LevelManager
			LevelManager.getInstance(getApplicationContext());		
			//Caricamento animazioni nuvole

			animMoveCloud1 = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.move_left2right);			
			animMoveCloud2 = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.move_right2left);
			// Each cloud gets its own duration so they drift out of step with each other.
			animMoveCloud2.setDuration(5800);
			animMoveCloud2.setRepeatMode(Animation.REVERSE);
			animMoveCloud3 = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.move_left2right);
			animMoveCloud3.setDuration(6500);
			animMoveCloud3.setStartTime(2000);					
			animMoveCloud4 = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.move_right2left);
			animMoveCloud4.setDuration(5000);
			animMoveCloud4.setStartTime(3000);
			animMoveCloud4.setRepeatMode(Animation.REVERSE);
			animMoveCloud5 = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.move_left2right);
			animMoveCloud5.setDuration(5300);

			final ImageView cloud1 = (ImageView) findViewById(R.id.cloud1);
			final ImageView cloud2 = (ImageView) findViewById(R.id.cloud2);
			final ImageView cloud3 = (ImageView) findViewById(R.id.cloud3);
			final ImageView cloud4 = (ImageView) findViewById(R.id.cloud4);
			final ImageView cloud5 = (ImageView) findViewById(R.id.cloud5);

			cloud1.startAnimation(animMoveCloud1);
			cloud2.startAnimation(animMoveCloud2);
			cloud3.startAnimation(animMoveCloud3);
			cloud4.startAnimation(animMoveCloud4);
			cloud5.startAnimation(animMoveCloud5);			

			//Start button		
			final Animation clickButtonAnim = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.scale_button);		
			// set start button
			startEducationalButton = (ImageButton) findViewById(R.id.startButton);		
			startEducationalButton.setOnClickListener(new View.OnClickListener(){	
				@Override
				public void onClick(View view) {
					// The listener is set on each click, and the mode is chosen only when the
					// scale animation ends, so the dialog opens after the press effect.
					clickButtonAnim.setAnimationListener(new AnimateButton(){
						@Override
						public void onAnimationEnd(Animation arg0) {
							// LEARNING is only a placeholder: picking a row in the dialog replaces
							// it, and if the dialog closes without a choice the mode stays
							// LEARNING.
							gameMode = GameMode.LEARNING;
							showGameModeChoiceDialog();							
						}						
					});	
					startEducationalButton.startAnimation(clickButtonAnim);
				}
			}
					);		


			musicButton = (ImageButton) findViewById(R.id.music);		
			if(musicStatus == MUSIC_ON) musicButton.setImageResource(R.drawable.music_on);
			else musicButton.setImageResource(R.drawable.music_off);
			musicButton.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View arg0) {
					setMusic();
				}
			});	

			ImageButton helpButton = (ImageButton) findViewById(R.id.help);
			helpButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showHelpActivity();
				}
			});

			//Se la versione in esecuzione è la lite faccio visualizzare il carrellino
			if (MangustaVariables.LITE_VERSION) {
				ImageButton marketButton = (ImageButton) findViewById(R.id.market);
				marketButton.setVisibility(View.VISIBLE);
				marketButton.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v){
						showDealActivity();
					}
				});
			}
			// app rater
			AppRater.app_launched(MainActivity.this);
			
		} catch (IOException e) {
			// Turns the checked IOException from the startup calls into an unchecked exception, so
			// the activity fails at start rather than running without its assets.
			throw new IllegalArgumentException("Errore, sono presenti gli asset?");
		}
	}


	/**
	 * Show the dialog for choosing the game mode 
	 */
	protected void showGameModeChoiceDialog() {

		final Dialog dialog = new Dialog(this, R.style.dialogAnimation);
		Window window = dialog.getWindow();
		window.requestFeature(Window.FEATURE_NO_TITLE);
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// The layout's three rows are matched by their ids to game modes: EurSelected to
		// SOUND_IMAGE, UsdSelected to MISSING_LETTER and GbpSelected to IMAGE.
		dialog.setContentView(R.layout.money_selector);

		LinearLayout eurSelected = (LinearLayout) dialog.findViewById(R.id.EurSelected);
		eurSelected.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//Eur selezionato			
				MainActivity.setGameMode(GameMode.SOUND_IMAGE);
				dialog.dismiss();
				startLevelActivity();
			}
		});

		LinearLayout usdSelected = (LinearLayout) dialog.findViewById(R.id.UsdSelected);
		usdSelected.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				//dollaro selezionato
				MainActivity.setGameMode(GameMode.MISSING_LETTER);
				dialog.dismiss();
				startLevelActivity();

			}
		});
		LinearLayout gbpSelected = (LinearLayout) dialog.findViewById(R.id.GbpSelected);
		gbpSelected.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				//sterlina selezionata
				MainActivity.setGameMode(GameMode.IMAGE);
				dialog.dismiss();
				startLevelActivity();

			}
		});
		// On the first opening the help screen is launched as well; showHelpActivity clears the
		// flag, so later calls skip it.
		if (PreferencesManager.isFirstTimeOpening()) {
			showHelpActivity();
		}
		dialog.show();
	}

	@Override
	protected void onResume() {				
		super.onResume();		
		// Music restarts on every resume only if it is switched on; looping is set on
		// SoundManager's player before the main theme is played.
		if (musicStatus == MUSIC_ON) {
			MediaPlayer mp = SoundManager.getInstance(getApplicationContext()).getMediaPlayer();
			mp.setLooping(true);
			SoundManager.getInstance(getApplicationContext()).playMediaPlayer(getApplicationContext(), SoundFiles.MAINGAME);		
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Stops music whenever the screen is no longer visible, which pairs with the restart in
		// onResume.
		SoundManager.getInstance(getApplicationContext()).stopMediaPlayer();
	}

	//Fa partire DroidzActivity
	protected void startLevelActivity() {
		Intent intent = new Intent(this.getApplicationContext(), DroidzActivity.class);
		// The game always starts at the stored progress, so the player resumes at the furthest
		// level reached rather than a chosen one.
		int level = LevelManager.getInstance(getApplicationContext()).getLevelProgress();
		intent.putExtra("level_id", level);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);   		
		startActivity(intent);
	}

	private void showHelpActivity() {
		Intent intent = new Intent(this.getApplicationContext(), HelpActivity.class);
		startActivity(intent);		
		// Marks help as seen, so the first-time check in the mode dialog opens help only once.
		PreferencesManager.setIsFirstTimeOpening(false);

	}

	private void showDealActivity() {
		Intent intent = new Intent(this.getApplicationContext(), DealActivity.class);
		startActivity(intent);
	}

	protected void setMusic() {
		// Flips between the two states; muting, the button icon, playback and the saved preference
		// then all follow the new value.
		musicStatus = musicStatus == MUSIC_ON ? MUSIC_OFF : MUSIC_ON;
		SoundManager.getInstance(getApplicationContext()).setMuted(musicStatus == MUSIC_OFF);
		if(musicStatus == MUSIC_ON) {
			musicButton.setImageResource(R.drawable.music_on);

			MediaPlayer mp = SoundManager.getInstance(getApplicationContext()).getMediaPlayer();
			mp.setLooping(true);
			SoundManager.getInstance(getApplicationContext()).playMediaPlayer(getApplicationContext(), SoundFiles.MAINGAME);
		}				
		else {
			musicButton.setImageResource(R.drawable.music_off);
			SoundManager.getInstance(getApplicationContext()).stopMediaPlayer();
		}
		// Saved after the change so the next onCreate restores the same state.
		PreferencesManager.saveMusicPreference(musicStatus);		
	}

	protected void onDestroy() {
		super.onDestroy();
	}

	public static GameMode getGameMode() {
		return gameMode;
	}

	public static void setGameMode(GameMode newGameMode) {
		gameMode = newGameMode;
	}
	/**
	 * Returns each constant's own name; the default branch covers none of the existing constants.
	 */
	public static String getGameModeString() {
		String strGameMode;
		switch (gameMode) {
		case LEARNING:
			strGameMode = "LEARNING";
			break;
		case ARCADE:
			strGameMode = "ARCADE";
			break;
		case MISSING_LETTER:
			strGameMode = "MISSING_LETTER";
			break;
		case SOUND_IMAGE:
			strGameMode = "SOUND_IMAGE";
			break;
		case IMAGE:
			strGameMode = "IMAGE";
			break;
		default:
			strGameMode = "LEARNING";
			break;
		}
		return strGameMode;
	}
}
