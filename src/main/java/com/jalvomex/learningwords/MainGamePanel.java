/*
 * A SurfaceView game screen for one spelling level. init places the letter droids in the lower
 * half of the screen, builds the target area from the level, and loads the background and the
 * target picture and word. It then speaks and spells the word. Touch handling grabs the topmost
 * droid under the finger and drags it, capped at the screen size. On release it recomputes which
 * droids sit in the target area and checks the word they form against the level. On completion a
 * result dialog, or at any time the pause dialog, leads to the menu, the level chooser, a retry or
 * the next level. A MainThread is started in surfaceCreated and stopped in surfaceDestroyed or
 * goToMenu.
 */
package com.jalvomex.learningwords;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.jalvomex.learningwords.managers.LetterManager;
import com.jalvomex.learningwords.managers.LevelManager;
import com.jalvomex.learningwords.managers.MoneyManager;
import com.jalvomex.learningwords.managers.SoundManager;
import com.jalvomex.learningwords.model.AnimateButton;
import com.jalvomex.learningwords.model.Droid;
import com.jalvomex.learningwords.model.LettersArea;
import com.jalvomex.learningwords.model.Level;
import com.jalvomex.learningwords.model.LevelWords;
import com.jalvomex.learningwords.util.MCountDownTimer;
import com.jalvomex.learningwords.util.MangustaVariables;
import com.jalvomex.learningwords.util.SoundFiles;

import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This is the main game panel where the actions are captured. In particular
 * catches the onTouch event and redirect to right Droid.
 */
public class MainGamePanel extends SurfaceView implements SurfaceHolder.Callback {

	private static final String TAG = MainGamePanel.class.getSimpleName();

	private MainThread thread;
	/**
	 * List order defines stacking: onDraw paints entries in order, so later ones appear on top,
	 * and onTouchEvent scans a reversed copy so the visually topmost droid is hit first.
	 */
	private List<Droid> droidList = new ArrayList<Droid>();

	/**
	 * Set on ACTION_DOWN, moved on ACTION_MOVE and cleared on ACTION_UP; null means no droid is
	 * being dragged.
	 */
	private Droid droidTouched;
	private LettersArea targetArea;

	/**
	 * Taken from the default display in init and used to scale the background, size the letter
	 * area and picture, and cap drag coordinates.
	 */
	int screenWidth;
	int screenHeight;

	private Activity parentActivity;
	/**
	 * Loaded only while null, so retry and next level reuse the already scaled bitmap.
	 */
	Bitmap backGround;
	private Typeface font;
	private Typeface fontWord;

	MoneyManager moneyManager = new MoneyManager();

	TextView targetValue;
	TextView reachedValue;

	Paint paint = new Paint();
	DecimalFormat form = new DecimalFormat("0.00");

	Level level;

	TextView currentLevel;
	ImageView targetWordImage;
	/**
	 * Read only in ARCADE mode, to pause it and to take the milliseconds left as the level score.
	 */
	MCountDownTimer timer;

	ImageButton pause;

	/**
	 * Stays -1 until init loads the default game background.
	 */
	int backgroundId=-1;

	public MainGamePanel(Context context) {
		super(context);
		// adding the callback (this) to the surface holder to intercept events
		getHolder().addCallback(this);


	}

	public MainGamePanel(Context context, AttributeSet attrs) {
		super(context, attrs);
		// adding the callback (this) to the surface holder to intercept events
		getHolder().addCallback(this);

	}

	public MainGamePanel(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// adding the callback (this) to the surface holder to intercept events
		getHolder().addCallback(this);
	}

	/**
	 * Prepares a level and is re-entered by retryLevel and goToNextLevel. Each call replaces
	 * droidList and targetArea but keeps the background and any existing thread. The level must be
	 * a LevelWords, because it is cast, and the activity layout must hold targetWordImage,
	 * targetWordText and pauseButton.
	 */
	public void init(Level level, Context c, Activity a) {
		parentActivity=a;

		getHolder().addCallback(this);

		WindowManager wm = (WindowManager) c
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();

		
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();


		font = Typeface.createFromAsset(c.getAssets(), "font_kids.ttf");

		paint.setTypeface(font);

		this.level = level;

		// Add Droids out of target area
		Rect area = new Rect(0, screenHeight / 2, screenWidth, screenHeight);
		droidList = LetterManager.generateLetters(
				((LevelWords) level).getWord(), area, level.getArea(), c);

		targetArea = new LettersArea(level.getArea());

		// Add main background
		if (backGround == null) {
			Bitmap backGroundToScale = BitmapFactory.decodeResource(
					getResources(), R.drawable.main_game_back);
			backGround = Bitmap.createScaledBitmap(backGroundToScale,
					screenWidth, screenHeight, false);
			backgroundId = R.drawable.main_game_back;
		}

		// Add image to the xml
		AssetManager manager = c.getAssets();
		// If the asset cannot be opened, bitmap stays null and the image view is given no picture.
		Bitmap bitmap = null;
		InputStream open;
		try {
			open = manager.open(level.getBackgroundAsset());
			bitmap = BitmapFactory.decodeStream(open);
			open.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		targetWordImage = (ImageView) parentActivity
				.findViewById(R.id.targetWordImage);
		targetWordImage.setImageBitmap(bitmap);
		// Square picture one sixth of the screen width, e.g. 1080 / 6 = 180 px on each side.
		targetWordImage.getLayoutParams().width = screenWidth / 6;
		targetWordImage.getLayoutParams().height = screenWidth / 6;
		final Context c1=c;
		final LevelWords l=(LevelWords) level;
		targetWordImage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				SoundManager.getInstance(c1).speechText(l.getWord(),true); 
			}
		});

		targetValue = (TextView) parentActivity
				.findViewById(R.id.targetWordText);

		fontWord = Typeface.createFromAsset(c.getAssets(), "dddrndsq.ttf");

		targetValue.setTypeface(fontWord);
		targetValue.setText(((LevelWords) level).getWord());
		
		// In IMAGE mode the written word is hidden, so the player works from the picture and
		// speech only.
		if (MainActivity.getGameMode() == MainActivity.GameMode.IMAGE) {
			targetValue.setText("");
		}

		// ****************************
		// ******PAUSE BUTTON **********
		// ****************************
		pause = (ImageButton) parentActivity.findViewById(R.id.pauseButton);
		pause.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				
				showPauseDialog();

			}
		});

		// The word is spoken and then spelled each time a level starts or restarts.
		SoundManager.getInstance(c).speechText(((LevelWords) level).getWord(),true);
		SoundManager.getInstance(c).speechSpelling(((LevelWords) level).getWord());
		
		// create thread only; it's started in surfaceCreated(). Retry and next level keep the
		// thread already running, so that surfaceDestroyed and goToMenu still stop it.
		if (thread == null)
			thread = new MainThread(getHolder(), this);

		// make the GamePanel focusable so it can handle events
		setFocusable(true);

		
		// Computes the target area's contents before the first touch, so its state matches the
		// freshly placed droids.
		targetArea.updateDroidContained(droidList);
		targetArea.updateValue();

	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	/**
	 * A fresh MainThread is created every time the surface appears, because a Java Thread cannot
	 * be started again once it has run.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {

		thread = new MainThread(getHolder(), this);
		thread.setRunning(true);
		thread.start();
	}

	/**
	 * Clears the running flag and then blocks until the thread ends, retrying join after each
	 * interrupt so the surface is not released while the thread may still use it.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		Log.d(TAG, "Surface is being destroyed");
		// tell the thread to shut down and wait for it to finish
		// this is a clean shutdown
		thread.setRunning(false);
		boolean retry = true;
		while (retry) {
			try {
				thread.join();
				retry = false;
			} catch (InterruptedException e) {
				// try again shutting down the thread
			}
		}
		Log.d(TAG, "Thread was shut down cleanly");
	}

	/**
	 * Returning true consumes every event, which keeps MOVE and UP events for the same gesture
	 * coming to this view.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Reverse list to find the most top Droid touched
		List<Droid> reverseDroidList = new ArrayList<Droid>(droidList);
		Collections.reverse(reverseDroidList);

		int eventX = (int) event.getX();
		int eventY = (int) event.getY();

		// TOUCH EVENT
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Stops at the first droid that reports itself touched, so a single press grabs at
			// most one droid.
			for (Droid droid : reverseDroidList) {
				droid.handleActionDown(eventX, eventY);
				if (droid.isTouched()) {
					setDroidTouched(droid);

					// Speech letter
					SoundManager.getInstance(getContext()).speechDroid(droid);

					break;
				}
			}
		}

		// DRAG EVENT
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			Droid touchedDroid = this.getDroidTouched();

			// Only a grabbed droid that reports itself movable follows the finger. Coordinates are
			// capped at the screen size, e.g. x = 1200 on a 1080 px screen becomes 1080.
			if (touchedDroid != null && touchedDroid.isMovable()) {

				if (eventX > screenWidth) {
					eventX = screenWidth;
				}

				touchedDroid.setX(eventX);

				if (eventY > screenHeight) {
					eventY = screenHeight;
				}

				touchedDroid.setY(eventY);
			}
		}

		// UP EVENT
		if (event.getAction() == MotionEvent.ACTION_UP) {

			// Play drop sound
			if (this.getDroidTouched() != null) {
				SoundManager.getInstance(getContext()).playSound(
						SoundFiles.DROPSOUND);

			}

			// Release Droid
			this.setDroidTouched(null);

			// Update which Droids are inside the target area

			targetArea.updateDroidContained(droidList);
			targetArea.updateValue();

			

			// Check win condition
			if (level.isLevelCompleted(targetArea.getWord())) {
				if (MainActivity.getGameMode() == MainActivity.GameMode.ARCADE) {

					// In arcade mode the score is the countdown's remaining milliseconds, stored
					// before the timer is paused.
					LevelManager.getInstance(getContext()).updateScore(
							level.getId(), timer.getmCurrentMilisLeft());

					timer.pause();
				}
				// Progress is only ever raised, so replaying an earlier level leaves it unchanged.
				if (level.getId() > LevelManager.getInstance(getContext()).getLevelProgress()) {
					LevelManager.getInstance(getContext()).updateLevelProgress(
							level.getId());
				}
				
				//Say word
				SoundManager.getInstance(getContext()).speechText(((LevelWords)level).getWord(), false);

				showEndLevelDialog(true);

			}

		}

		return true;
	}

	/**
	 * Draws the background first, so the droids painted afterwards sit on top of it.
	 */
	@Override
	protected void onDraw(Canvas canvas) {

		// Draw background
		if (backGround != null) {
			canvas.drawBitmap(backGround, 0, 0, null);
		}

		// Draw all Droids
		for (Droid droid : droidList) {
			droid.draw(canvas);
		}

	}

	public Droid getDroidTouched() {
		return droidTouched;
	}

	public void setDroidTouched(Droid droidTouched) {
		this.droidTouched = droidTouched;
	}

	/**
	 * Plays the success or failure sound, picks a layout by game mode and result, and wires the
	 * dialog buttons. Arcade mode adds the star display and the animated score.
	 */
	public void showEndLevelDialog(final Boolean completed) {

		if (completed) {
			SoundManager.getInstance(getContext()).playSound(
					SoundFiles.SUCCESSSOUND);

		} else {
			SoundManager.getInstance(getContext()).playSound(
					SoundFiles.FAILSOUND);
		}
		
		final Dialog dialog = new ResultDialog(getContext());
		Window window = dialog.getWindow();
		window.requestFeature(Window.FEATURE_NO_TITLE);
		window.setBackgroundDrawable(new ColorDrawable(
				android.graphics.Color.TRANSPARENT));

		if (MainActivity.getGameMode() == MainActivity.GameMode.ARCADE) {

			dialog.setContentView(completed ? R.layout.level_complete_arcade
					: R.layout.level_failed);

			// Stars come from this level's stored score in the current currency, which
			// onTouchEvent has just updated before calling this dialog.
			int num_star=LevelManager.calculateStarsFromScore(LevelManager.getInstance(this.parentActivity.getApplicationContext()).getScoreLevel(this.level.getId(), MoneyManager.getCurrentCurrency()));
			ImageView starLeft=(ImageView)dialog.findViewById(R.id.star_l);
			ImageView starCenter=(ImageView)dialog.findViewById(R.id.star_c);
			ImageView starRight=(ImageView)dialog.findViewById(R.id.star_r);
			
			Animation aStarLeft = AnimationUtils.loadAnimation( this.parentActivity.getApplicationContext(), R.anim.scale_star);
			Animation aStarCenter = AnimationUtils.loadAnimation( this.parentActivity.getApplicationContext(), R.anim.scale_star);
			Animation aStarRight = AnimationUtils.loadAnimation( this.parentActivity.getApplicationContext(), R.anim.scale_star);
			
			// Start offsets of 0, 250 and 500 ms make the stars appear left to right, each chiming
			// when its animation ends.
			aStarCenter.setStartOffset(250);
			aStarRight.setStartOffset(500);
			
			aStarLeft.setAnimationListener(new AnimateButton(){

				@Override 
				public void onAnimationEnd(Animation arg0) {
					SoundManager.getInstance(parentActivity.getApplicationContext()).playSound(SoundFiles.STARBELL);
				} 
			});
			aStarCenter.setAnimationListener(new AnimateButton(){

				@Override 
				public void onAnimationEnd(Animation arg0) {
					SoundManager.getInstance(parentActivity.getApplicationContext()).playSound(SoundFiles.STARBELL);
				} 
			});
			aStarRight.setAnimationListener(new AnimateButton(){

				@Override 
				public void onAnimationEnd(Animation arg0) {
					SoundManager.getInstance(parentActivity.getApplicationContext()).playSound(SoundFiles.STARBELL);
				} 
			});
			
			// The star chain runs only when the level is completed; a star count other than 1, 2
			// or 3 shows no stars.
			if(completed)
			if( num_star==3 ){
				starLeft.setVisibility(View.VISIBLE);
				//Animation
				starLeft.startAnimation(aStarLeft);
				
				
				
				starCenter.setVisibility(View.VISIBLE);
				//Animation
				starCenter.startAnimation(aStarCenter);
				
				
				
				starRight.setVisibility(View.VISIBLE);
				//Animation
				starRight.startAnimation(aStarRight);
			}else if( num_star==2 ){
				starLeft.setVisibility(View.VISIBLE);
				//Animation
				starLeft.startAnimation(aStarLeft);
				
				
				
				starCenter.setVisibility(View.VISIBLE);
				//Animation
				starCenter.startAnimation(aStarCenter);
				
				
			}else if( num_star==1){
				starLeft.setVisibility(View.VISIBLE);
				
				//Animation
				starLeft.startAnimation(aStarLeft);
			}
			
		} else {
			dialog.setContentView(completed ? R.layout.level_complete
					: R.layout.level_failed);
		}

		dialog.setCanceledOnTouchOutside(false);

		// Bonus part
		if (completed && MainActivity.getGameMode() == MainActivity.GameMode.ARCADE) {
			TextSwitcher textScore = (TextSwitcher) dialog
					.findViewById(R.id.score);
			animateScoreText(textScore);

			// Counts the displayed score up from 0 to the stored score, updating it every 10 ms.
			AnimCountDownTimer timer = new AnimCountDownTimer(LevelManager
					.getInstance(getContext()).getScoreLevel(this.level.getId(),
							MoneyManager.getCurrentCurrency()), 10, textScore);
			timer.start();
		}

		// Next button is disabled when the level was failed
		ImageButton nextButton = (ImageButton) dialog.findViewById(R.id.next);
		// On failure the next button is only disabled; its listener is still attached below.
		if (!completed)
			nextButton.setEnabled(false);

		nextButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismiss first
				dialog.dismiss();

				// Lite version past level 20 shows the deal instead
				if (level.getId() >= 20 && MangustaVariables.LITE_VERSION) {
					goToMenu();

					// Start Deal Activity
					Intent i = new Intent(parentActivity.getApplicationContext(),
							DealActivity.class);

					parentActivity.startActivity(i);

				} else {
					goToNextLevel();
				}

			}
		});

		ImageButton backToMenu = (ImageButton) dialog
				.findViewById(R.id.back_to_menu);
		backToMenu.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				goToMenu();
			}

		});

		ImageButton levelButton = (ImageButton) dialog.findViewById(R.id.levels);
		levelButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showLevelDialogFragment();

			}
		});

		ImageButton retryLevel = (ImageButton) dialog.findViewById(R.id.retry);
		retryLevel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				retryLevel();
			}

		});

		dialog.show();

	}

	/**
	 * Supplies the TextViews that the TextSwitcher alternates between when the score text changes,
	 * styled with the game font in white with a black shadow.
	 */
	private void animateScoreText(TextSwitcher mSwitcher) {

		mSwitcher.setFactory(new ViewSwitcher.ViewFactory() {

			@Override
			public View makeView() {
				// create new textView and set the properties like clolr, size
				// etc
				TextView myText = new TextView(
						parentActivity.getApplicationContext());

				myText.setTypeface(font);
				myText.setGravity(Gravity.CENTER);
				myText.setTextSize(32);
				myText.setTextColor(Color.WHITE);
				myText.setShadowLayer(2, -2, -1, Color.BLACK);

				return myText;
			}
		});
	}

	/**
	 * parentActivity must be a DroidzActivity, because its support fragment manager is needed to
	 * show the chooser.
	 */
	private void showLevelDialogFragment() {
		LevelFragment levels = new LevelFragment();

		levels.show(((DroidzActivity) parentActivity).getSupportFragmentManager(),
				"Leves");

	}

	/**
	 * Pauses the arcade countdown and stops the media player, then shows a dialog for menu, level
	 * chooser, retry or resume. Resume only dismisses the dialog.
	 */
	public void showPauseDialog() { 

		if (MainActivity.getGameMode() == MainActivity.GameMode.ARCADE) {
			timer.pause();
		}

		SoundManager.getInstance(getContext()).stopMediaPlayer();
		
		final Dialog dialog = new ResultDialog(getContext());
		Window window = dialog.getWindow();
		window.requestFeature(Window.FEATURE_NO_TITLE);
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		dialog.setContentView(R.layout.pause_dialog);

		dialog.setCanceledOnTouchOutside(false);

		ImageButton backToMenu = (ImageButton) dialog
				.findViewById(R.id.back_to_menu);
		backToMenu.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				goToMenu();
			}

		});

		ImageButton levelButton = (ImageButton) dialog.findViewById(R.id.levels);
		levelButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showLevelDialogFragment();

			}
		});

		ImageButton retryLevel = (ImageButton) dialog.findViewById(R.id.retry);
		retryLevel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				retryLevel();
			}

		});

		ImageButton resume = (ImageButton) dialog.findViewById(R.id.resume);
		resume.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();

	}

	/**
	 * Clears the thread's running flag and finishes the host activity; the view's context must be
	 * an Activity for the cast to succeed.
	 */
	private void goToMenu() {

		// Stop the game thread
		this.thread.setRunning(false);

		// Close the game activity
		((Activity) this.getContext()).finish();

	}

	/**
	 * The current id serves as the 0-based index of the following level. For example, level id 3
	 * selects get(3), the fourth entry. When the id equals the list size, the current level is the
	 * last, so the chooser is shown instead.
	 */
	public void goToNextLevel() {
		int nextLevelNum = level.getId();// +1-1(0-base)
		// if at the moment is the last level show the chooser dialog
		if (nextLevelNum == LevelManager.getLevels().size()) {
			showLevelDialogFragment();
		} else {
			// Store next level value
			((DroidzActivity) parentActivity).setLevelValue(nextLevelNum);

			Level nextLevel = LevelManager.getLevels().get(nextLevelNum);
			this.init(nextLevel, this.getContext(), parentActivity);
		}
	}

	/**
	 * Restarts the same level by re-running init, which rebuilds the droids and the target area.
	 */
	public void retryLevel() {
		this.init(level, this.getContext(), parentActivity);
	}

	/**
	 * startTime is both the countdown length and the final number shown. onTick displays the
	 * elapsed milliseconds: with a score of 500, after 200 ms millisUntilFinished is 300 and 200
	 * is shown. onFinish sets the exact score, since the last tick may stop short of it.
	 */
	public class AnimCountDownTimer extends CountDownTimer {
		TextSwitcher mSwitcher;
		long startTime;

		public AnimCountDownTimer(long startTime, long interval,
				TextSwitcher mSwitcher) {
			super(startTime, interval);
			this.mSwitcher = mSwitcher;
			this.startTime = startTime;
		}

		@Override
		public void onFinish() {
			mSwitcher.setText(String.valueOf(startTime));
		}

		@Override
		public void onTick(long millisUntilFinished) {
			mSwitcher.setText(String.valueOf(startTime - millisUntilFinished));
		}
	}

}
