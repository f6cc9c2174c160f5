/*
 * Shows a full-screen dialog with a grid of numbered level tiles and starts the chosen level. A
 * static block sizes the grid from LevelManager's level count, and the inner adapter draws each
 * tile locked or unlocked by comparing its zero-based position with LevelManager's stored
 * progress. In ARCADE mode each tile also shows a star image chosen from the level's score in the
 * current currency. A tap on an unlocked tile closes the dialog and opens DroidzActivity with that
 * position as "level_id". In the lite build, tiles from position 20 onward open DealActivity
 * instead.
 */
package com.jalvomex.learningwords;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvomex.learningwords.managers.LevelManager;
import com.jalvomex.learningwords.managers.MoneyManager;
import com.jalvomex.learningwords.util.MangustaVariables;

/**
 * Dialog Fragment to choose the level
 *
 */
@SuppressWarnings("deprecation")
public class LevelFragment extends DialogFragment {
	/**
	 * One label per level, "1" up to the level count; its length is the adapter's item count.
	 */
	private static String[] levelsLabel;
	static final String PREFS_NAME = "mangustaPrefs";
	/**
	 * Indexes into the adapter's mThumbIds array, so these two values must stay 0 and 1.
	 */
	static final int LEVEL_UNLOCK = 0;	
	static final int LEVEL_LOCK   = 1; 	
	Typeface type;
	static {
		// La costante LEVEL_COUNT è inizializzata con il numero di livelli
		final int LEVEL_COUNT = LevelManager.getLevelsCount();

		// inizializza l'array con i numeri da 1 a LEVEL_COUNT
		levelsLabel = new String[LEVEL_COUNT];
		// Runs once when the class loads, so a later change in the level count does not resize the
		// grid.
		for (int i = 0; i < levelsLabel.length; ++i) {
			levelsLabel[i] = ""+ (i+1);
		}
	}
	@Override    
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);       
		setStyle(DialogFragment.STYLE_NO_TITLE, R.style.levelFragment);   
	}  
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {  	
		Window window = getDialog().getWindow();
		// The window is made full screen, and touches outside it do not dismiss it, so the close
		// button or a level choice is the usual way out.
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getDialog().setCanceledOnTouchOutside(false);

		type = Typeface.createFromAsset(getActivity().getAssets(), "font_kids.ttf");

		@SuppressWarnings("unused")
		int level = LevelManager.getInstance(getActivity()).getLevelProgress();

		View v = inflater.inflate(R.layout.levels_fragment, container, false); 
		final ImageButton closeFragment = (ImageButton) v.findViewById(R.id.close_fragment);
		closeFragment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				destroyMyself();
			}
		});
		final GridView gridView = (GridView) v.findViewById(R.id.levelsGrid);
		gridView.setVerticalScrollBarEnabled(false);
		gridView.setAdapter(new ImageAdapter(getActivity().getApplicationContext()));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v,int position, long id) {
				// The lite check comes first, so from the 21st tile on (position 20) the deal
				// screen opens even when the level is unlocked.
				if (MangustaVariables.LITE_VERSION && position>=20) {
					Intent intent = new Intent(getActivity(),DealActivity.class);
					startActivity(intent);
				}
				//se il livello è minore o uguale a quello raggiunto
				else if (position<=LevelManager.getInstance(getActivity()).getLevelProgress()) {
					Intent intent = new Intent(getActivity().getApplicationContext(), DroidzActivity.class);
					// The zero-based grid position is passed on unchanged as the level id.
					intent.putExtra("level_id", position);
					// CLEAR_TOP closes any activities above an existing DroidzActivity in the
					// stack.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);   		
					destroyMyself();
					startActivity(intent);
				}
			}
		});
		return v;
	}	

	protected void destroyMyself() {
		dismiss();
	}

	private class ImageAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		// Risorse delle miniature
		private Integer[] mThumbsStars = {R.drawable.star0,R.drawable.star1,
				R.drawable.star2,R.drawable.star3
		};		
		private Integer[] mThumbIds = { 
				R.drawable.level_unlock,R.drawable.level_lock
		};


		public ImageAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return levelsLabel.length;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		/**
		 * Reuses the holder stored in the view's tag when a recycled view is passed in, so
		 * findViewById runs only for newly inflated tiles.
		 */
		public View getView(int position, View view, ViewGroup parent) {
			ViewHolder holder;
			if (view == null) {
				view = mInflater.inflate(R.layout.grid_selector, null);
				holder = new ViewHolder();
				holder.ImgThumb = (ImageView) view.findViewById(R.id.imgThumb);
				holder.ImgText = (TextView) view.findViewById(R.id.imgText);
				holder.ImgStars = (ImageView) view.findViewById(R.id.imgStars);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}

			// Scores are looked up by one-based level number: position 0 asks for the score of
			// level 1.
			int position_level = position+1;
			int score = LevelManager.getInstance(getActivity()).getScoreLevel(position_level,MoneyManager.getCurrentCurrency());
			// The result indexes the four-entry star array, so it must lie between 0 and 3.
			int stars = LevelManager.calculateStarsFromScore(score);
			if (MainActivity.getGameMode() == MainActivity.GameMode.ARCADE) {
				holder.ImgStars.setImageResource(mThumbsStars[stars]);
			}
			if (position<=LevelManager.getInstance(getActivity()).getLevelProgress())
				holder.ImgThumb.setImageResource(mThumbIds[LevelFragment.LEVEL_UNLOCK]);
			else
				holder.ImgThumb.setImageResource(mThumbIds[LevelFragment.LEVEL_LOCK]);		
			holder.ImgText.setTypeface(type);
			// The tile text is built from the position again rather than read from levelsLabel;
			// both give the same one-based number.
			holder.ImgText.setText(String.valueOf(position+1));


			return view;
		}

		private class ViewHolder {
			ImageView ImgThumb;
			TextView ImgText;
			ImageView ImgStars;
		}
	}
}
