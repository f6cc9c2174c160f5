/*
 * Picks the level manager from the application's mode: money mode is checked before words mode,
 * and null is returned when neither is set. The application context must be a
 * LearningWordsLibrary, or the cast fails.
 */
package com.jalvomex.learningwords.managers;

import android.content.Context;

import com.jalvomex.learningwords.LearningWordsLibrary;

public class MainFactory {

    public static LevelManager buildLevelManager(Context context) {
        return ((LearningWordsLibrary) context.getApplicationContext()).isLearningMoney() ? new LevelManager(context) :
                ((LearningWordsLibrary) context.getApplicationContext()).isLearningWords() ? new LevelManagerWords(context) : null;
    }
}
