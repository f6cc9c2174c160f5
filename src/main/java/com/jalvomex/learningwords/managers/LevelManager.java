/*
 * Keeps the game's level table and the player's saved scores and progress. On first use a single
 * instance is built through MainFactory. Its constructor measures the screen, opens the shared
 * preferences and fills a static table of money levels from 200 preset values, each level with a
 * playing area covering the top half of the screen. Scores are stored per level and currency, and
 * progress per game mode. Either kind can be erased by a substring match on the stored key.
 */
package com.jalvomex.learningwords.managers;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.SparseArray;
import android.view.Display;
import android.view.WindowManager;

import com.jalvomex.learningwords.MainActivity;
import com.jalvomex.learningwords.R;
import com.jalvomex.learningwords.model.IMoney;
import com.jalvomex.learningwords.model.Level;
import com.jalvomex.learningwords.model.LevelMoney;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LevelManager {
	/**
	 * Shared by every caller through the static getters; keys are level ids starting at 1, one
	 * more than the matching position in levelValues.
	 */
	protected static SparseArray<Level> levels = new SparseArray<Level>();
	private static LevelManager instance = null;
	
	private static List<Double> levelValues = new ArrayList<Double>();
	
	private SharedPreferences prefs;
	
	/**
	 * Creates the instance on the first call and returns that same object afterwards; the context
	 * is only used for that first build.
	 */
	public static LevelManager getInstance(Context context){
	    if (instance == null)
	    	instance = MainFactory.buildLevelManager(context);
	      return instance; 
	}

	@TargetApi(13)
	public LevelManager(Context context){
		
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		int width, height;
		// API 13 added Display.getSize; older devices fall back to the separate width and height
		// getters.
		if (Build.VERSION.SDK_INT >= 13){
		    Point size = new Point();
		    display.getSize(size);
		    width = size.x;
		    height = size.y;
		}else{
		    width = display.getWidth();
		    height = display.getHeight();    
		}
		
		prefs = context.getSharedPreferences(PreferencesManager.PREFS_NAME, Context.MODE_PRIVATE);
		// Arguments go height then width, matching the parameter order of initLevels.
		initLevels(context, height, width);
	}


	public void initLevels(Context context, int height, int width){
        //Setting default perfomance of each level:
		levelValues.add(0.02); //1st
		levelValues.add(0.07); //2nd
        levelValues.add(0.04);
		levelValues.add(0.05);
		levelValues.add(0.03);
		levelValues.add(0.09);
		levelValues.add(0.06);
		levelValues.add(0.07);
		levelValues.add(0.08);
		levelValues.add(0.03);
		levelValues.add(0.10);
		levelValues.add(0.12);
		levelValues.add(0.15);
		levelValues.add(0.19);
		levelValues.add(0.13);
		levelValues.add(0.11);
		levelValues.add(0.18);
		levelValues.add(0.13);
		levelValues.add(0.16);
		levelValues.add(0.14);
		levelValues.add(0.20); //21st
		levelValues.add(0.22);
		levelValues.add(0.35);
		levelValues.add(0.39);
		levelValues.add(0.43);
		levelValues.add(0.41);
		levelValues.add(0.28);
		levelValues.add(0.23);
		levelValues.add(0.36);
		levelValues.add(0.44);
		levelValues.add(0.50); //31st
		levelValues.add(0.62);
		levelValues.add(0.55);
		levelValues.add(0.79);
		levelValues.add(0.93);
		levelValues.add(0.81);
		levelValues.add(0.58);
		levelValues.add(0.63);
		levelValues.add(0.96);
		levelValues.add(0.84);
		levelValues.add(1.5); //41st
		levelValues.add(1.62);
		levelValues.add(1.55);
		levelValues.add(1.79);
		levelValues.add(1.93);
		levelValues.add(1.81);
		levelValues.add(1.58);
		levelValues.add(1.63);
		levelValues.add(1.96);
		levelValues.add(1.84);
		levelValues.add(2.5); //51st
		levelValues.add(2.62);
		levelValues.add(4.55);
		levelValues.add(3.79);
		levelValues.add(4.93);
		levelValues.add(4.81);
		levelValues.add(3.58);
		levelValues.add(3.63);
		levelValues.add(2.96);
		levelValues.add(4.84);
		levelValues.add(5.50); //61st
		levelValues.add(5.62);
		levelValues.add(7.55);
		levelValues.add(8.79);
		levelValues.add(7.90);
		levelValues.add(9.81);
		levelValues.add(8.55);
		levelValues.add(6.65);
		levelValues.add(6.90);
		levelValues.add(5.84);
		levelValues.add(4.57); //71st
		levelValues.add(6.47);
		levelValues.add(8.23);
		levelValues.add(8.79);
		levelValues.add(7.30);
		levelValues.add(5.45);
		levelValues.add(6.57);
		levelValues.add(9.31);
		levelValues.add(6.57);
		levelValues.add(8.15);
		levelValues.add(15.50); //81st
		levelValues.add(12.62);
		levelValues.add(11.55);
		levelValues.add(16.70);
		levelValues.add(19.90);
		levelValues.add(18.80);
		levelValues.add(14.55);
		levelValues.add(13.60);
		levelValues.add(18.90);
		levelValues.add(10.85);
		levelValues.add(16.30); //91st
		levelValues.add(12.52);
		levelValues.add(14.85);
		levelValues.add(15.50);
		levelValues.add(19.80);
		levelValues.add(18.65);
		levelValues.add(11.25);
		levelValues.add(13.15);
		levelValues.add(18.25);
		levelValues.add(10.55);
		levelValues.add(25.50); //101st
		levelValues.add(22.65);
		levelValues.add(31.55);
		levelValues.add(36.70);
		levelValues.add(49.90);
		levelValues.add(48.80);
		levelValues.add(34.58);
		levelValues.add(23.63);
		levelValues.add(48.99);
		levelValues.add(20.80);
		levelValues.add(24.65);//111th
		levelValues.add(45.50);
		levelValues.add(26.40);
		levelValues.add(22.43);
		levelValues.add(32.35);
		levelValues.add(38.30);
		levelValues.add(28.40);
		levelValues.add(47.80);
		levelValues.add(36.78);
		levelValues.add(45.79);
		levelValues.add(55.50);//121st
		levelValues.add(52.65);
		levelValues.add(71.55);
        levelValues.add(66.70);
		levelValues.add(69.90);
		levelValues.add(88.80);
		levelValues.add(94.58);
		levelValues.add(63.63);
		levelValues.add(58.99);
		levelValues.add(90.80);
		levelValues.add(85.40);//131st
		levelValues.add(55.45);
		levelValues.add(77.55);
		levelValues.add(58.60);
		levelValues.add(69.70);
		levelValues.add(93.88);
		levelValues.add(52.49);
		levelValues.add(91.30);
		levelValues.add(63.20);
		levelValues.add(66.13);

        //ultimate farther
        levelValues.add(125.50);
        levelValues.add(142.65);
        levelValues.add(100.55);
        levelValues.add(158.70);
        levelValues.add(170.90);
        levelValues.add(190.80);
        levelValues.add(165.58);
        levelValues.add(148.63);
        levelValues.add(130.99);
        levelValues.add(129.80);
        levelValues.add(123.80);
        levelValues.add(121.50);
        levelValues.add(146.63);
        levelValues.add(178.90);
        levelValues.add(135.95);
        levelValues.add(143.65);
        levelValues.add(102.55);
        levelValues.add(199.80);
        levelValues.add(197.70);
        levelValues.add(169.58);

        //ultimate
        levelValues.add(225.0);
        levelValues.add(242.0);
        levelValues.add(300.0);
        levelValues.add(458.0);
        levelValues.add(470.0);
        levelValues.add(390.0);
        levelValues.add(265.0);
        levelValues.add(348.0);
        levelValues.add(430.00);
        levelValues.add(429.00);
        levelValues.add(330.6);
        levelValues.add(420.50);
        levelValues.add(258.0);
        levelValues.add(330.4);
        levelValues.add(235.3);
        levelValues.add(368.0);
        levelValues.add(429.7);
        levelValues.add(222.7);
        levelValues.add(235.8);
        levelValues.add(460.8);

        //uber
        levelValues.add(525.0);
        levelValues.add(642.0);
        levelValues.add(800.0);
        levelValues.add(1058.0);
        levelValues.add(2570.0);
        levelValues.add(690.0);
        levelValues.add(865.0);
        levelValues.add(948.0);
        levelValues.add(1030.0);
        levelValues.add(1800.0);
        levelValues.add(1058.0);
        levelValues.add(3642.0);
        levelValues.add(4525.0);
        levelValues.add(3690.0);
        levelValues.add(948.00);
        levelValues.add(4400.0);
        levelValues.add(2655.0);
        levelValues.add(2540.0);
        levelValues.add(1030.0);
        levelValues.add(5000.0);

        // Each value becomes a LevelMoney whose id is its list position plus one, so the 200
        // values give levels 1 to 200; the area spans the full width and the upper half of the
        // height, e.g. 0,0,1080,960 on a 1080x1920 display.
        for (int i = 0; i < levelValues.size(); i++){
            double value = levelValues.get(i);
            int lvl = i+1;
            levels.put(i+1, new LevelMoney(lvl, value, new Rect(0, 0, width, height/2), R.drawable.main_game_back));
        }
		
	}
	
	/**
	 * Returns the static table itself, so any change a caller makes is seen by every other user.
	 */
	public static SparseArray<Level> getLevels(){
		return levels;
	}
	
    public static int getLevelsCount(){
        return levels.size();
    }
	
	public void updateScore(int levelID, long timeLeft){
        // The cast applies to timeLeft before the division, so this is integer division: a
        // timeLeft of 12345 gives a score of 1234.
        int score = (int) timeLeft /10;
        // Only a better result is saved; an equal or lower score leaves the stored best for this
        // level and the current currency as it was, and commit writes synchronously before
        // returning.
        if (score > getScoreLevel(levelID, MoneyManager.getCurrentCurrency())){
            String keyLevelScore = generateKeyLevelScore(levelID, MoneyManager.getCurrentCurrency());
            SharedPreferences.Editor edit = prefs.edit();
            edit.putInt(keyLevelScore, score);
            edit.commit();
        }
	}

    public int calculateTotalScore(IMoney.Currency currency){
        int score = 0;
        // Relies on level ids running from 1 to size with no gaps, as initLevels puts them; a
        // missing key would make levels.get return null. Levels with no stored score add 0.
        for (int i=0; i<levels.size(); i++){
            score += getScoreLevel(levels.get(i+1).getId(), currency);
        }
        return score;
    }

    public int getScoreLevel(int levelID, IMoney.Currency currency){
        String keyLevelScore = generateKeyLevelScore(levelID, currency);
        // Unplayed levels read as 0, so updateScore saves any positive first score.
        int score = prefs.getInt(keyLevelScore, 0);
        return score;
    }

    public static int calculateStarsFromScore(int score){
        // Example: maxScore is 21000, so stars equal score / 700 rounded; a score of 1050 gives
        // 1.5, which rounds to 2, and 3 stars start at 1750, where 2.5 rounds up.
        int maxScore = (150 * 140);
        double coef = (double)(10*score) / maxScore;
        double rawStars = coef*3;
        return (int) Math.round(rawStars);
    }

    public void eraseArcadeProgress(){
        Map<String, ?> prefs = this.prefs.getAll();
        Set<String> keySet = prefs.keySet();
        // Matches the substring anywhere in the key, whatever its prefix, and commits each removal
        // on its own.
        for (String key : keySet){
            if (key.contains("ARCADE"))
                this.prefs.edit().remove(key).commit();
        }
    }

    public void eraseLearningProgress(){
        Map<String, ?> prefs = this.prefs.getAll();
        Set<String> keySet = prefs.keySet();
        // Uses the same substring rule as eraseArcadeProgress, for keys containing LEARNING.
        for (String key : keySet){
            if (key.contains("LEARNING"))
                this.prefs.edit().remove(key).commit();
        }
    }


    private String generateKeyLevelScore(int levelId, IMoney.Currency currency){
        // Currency text and level id are joined with no separator, e.g. LEVSCORE_, then the
        // currency, then 12 for level 12, so each currency keeps its own scores.
        return "LEVSCORE_" + currency + levelId;
    }
    private String generateKeyLevelProgress(){
        // There is one key per game mode string and none per currency, so progress written here is
        // shared across currencies.
        return "LEVPROGRESS_" + MainActivity.getGameModeString();
    }

	//----------	PROGRESS -----

	public void updateLevelProgress(int passedLevelId) {
		// Stores passedLevelId as given, replacing whatever was saved even if that value was
		// higher.
		SharedPreferences.Editor edit = prefs.edit();
		edit.putInt(generateKeyLevelProgress(), passedLevelId);
		edit.commit();
	}

	public int getLevelProgress(){
		int levelProgress = 0;
		String levelKey = generateKeyLevelProgress();
		// Defaults to 0 when nothing has been saved for the current mode.
		levelProgress = prefs.getInt(levelKey, 0);
		return levelProgress;
    }

    public int getLevelProgress(MainActivity.GameMode gameMode, IMoney.Currency currency){
        // Builds its key from the enum name of the mode followed by the currency, which differs
        // from the key of generateKeyLevelProgress, and defaults to 1 rather than 0 when the key
        // is absent.
        String levelKey = "LEVPROGRESS_" + gameMode.name() + currency;
        return prefs.getInt(levelKey, 1);
    }
}
