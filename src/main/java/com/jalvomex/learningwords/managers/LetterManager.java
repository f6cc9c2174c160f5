/*
 * Builds the letter pieces for one word. The word's characters and three random extra letters are
 * shuffled and laid out in two rows inside the outline area. In missing-letter mode, a second set
 * holding only the word's letters is laid out in one row in the target area and made immovable,
 * and one of those pieces is removed at random. Each position comes from dividing an area's width
 * evenly.
 */
package com.jalvomex.learningwords.managers;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;

import com.jalvomex.learningwords.MainActivity;
import com.jalvomex.learningwords.model.Droid;
import com.jalvomex.learningwords.model.Letter;
import com.jalvomex.learningwords.util.Supplier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class LetterManager {
	

	/**
	 * Outline pieces come first in the returned list and any target pieces follow; the game mode
	 * is read from MainActivity at call time.
	 */
	public static List<Droid> generateLetters(String value, Rect areaToOutline, Rect areaToMissingLetters, Context context){        

        List<Droid> droidList = new ArrayList<Droid>();
		List<Character> lettersValues = generateLettersFromWord(value);
		droidList.addAll(drawLettersOnArea(lettersValues, areaToOutline, context));
        if (MainActivity.getGameMode() == MainActivity.GameMode.MISSING_LETTER){
            List<Character> lettersTargetValues = generateLettersFromWordMissingLetters(value);
            droidList.addAll(drawLettersOnTargetArea(lettersTargetValues, areaToMissingLetters, context));
        }

        return droidList;
    }


    @TargetApi(13)
    private static List<Droid> drawLettersOnArea(List<Character> lettersValues, Rect frame, final Context context) {

		Supplier.scaleRect(frame, -0.1, 0);
		
        List<Droid> drawables = new ArrayList<Droid>();

        // letters are split over two rows, the second one takes the odd letter
        int lettersNumber = lettersValues.size();
        // Example: 7 letters give 3 on the first row and 4 on the second; the slash already
        // divides integers, so floor does not change the value.
        int firstLine = (int)Math.floor(lettersNumber / 2);
        int secondLine = (int)Math.floor(lettersNumber / 2) + lettersNumber%2;

        // Width is divided as integers before widening, so the spacing is truncated: a 400-pixel
        // frame with 3 letters per row gives 100, placing them at 100, 200 and 300 from the left
        // edge.
        double coeffHoriz = frame.width() / (firstLine + 1);
        double coeffHorizSecond = frame.width() / (secondLine + 1);

        // Walking the indices backwards reverses the order of the returned pieces, but positions
        // depend only on the index.
        for (int i = lettersValues.size()-1; i >= 0; i--) {
        	Character character = lettersValues.get(i);
        	
        	// Indices below firstLine fill the top row; later indices restart counting from 1 on
        	// the second row, e.g. index 4 with firstLine 3 gets x = 2 * coeffHorizSecond.
        	int x = (int) ((i < firstLine) ? (i + 1) * coeffHoriz : (i + 1 - firstLine) * coeffHorizSecond);

            x += frame.left;
            int y = (i < firstLine) ? frame.height() / 3 : frame.height() / 3 * 2;
            y += frame.top;
            
            drawables.add(new Letter(character, x, y));
        }
        
        return drawables;
    }
	

	private static List<Droid> drawLettersOnTargetArea(List<Character> lettersValues, Rect frame, Context context) {
		
		List<Droid> drawables = new ArrayList<Droid>();

        int lettersNumber = lettersValues.size();
        int firstLine = lettersNumber;

        double coeffHoriz = frame.width() / (firstLine + 1);

        for (int i = lettersValues.size()-1; i >= 0; i--) {
        	Character character = lettersValues.get(i);
        	
        	int x = (int) ((i + 1) * coeffHoriz);

            x += frame.left;
            int y = frame.height() / 3;
            y += frame.top;
            
            Letter letter = new Letter(character, x, y);
            // Target pieces sit in a single row one third of the way down the frame.
            letter.setMovable(false);
            drawables.add(letter);
        }

        Random random = new Random();
        // Needs at least one letter, since Random.nextInt throws IllegalArgumentException for a
        // bound of zero.
        drawables.remove(random.nextInt(drawables.size())); //removing one letter to make it missing
		return drawables;
	}


    public static List<Character> generateLettersFromWord(String value) {

		List<Character> characterList = new ArrayList<Character>();	
		char[] chars = value.toCharArray();
		for (char c : chars)
			characterList.add(Character.valueOf(c));
		
		Random random = new Random();
		List<Character> letterKeys = new ArrayList<Character>(Letter.letterMap.keySet());
		// Extras are drawn with replacement from the keys of Letter.letterMap, so they can repeat
		// each other or letters of the word; the map must not be empty.
		for(int i=0; i<3; i++){
			Character character = letterKeys.get(random.nextInt(letterKeys.size()));
			characterList.add(character);
		}
		
		Collections.shuffle(characterList);
		return characterList;
	}

    public static List<Character> generateLettersFromWordMissingLetters(String value) {
		List<Character> characterList = new ArrayList<Character>();
		char[] chars = value.toCharArray();
		for (char c : chars)
			characterList.add(Character.valueOf(c));
		
		return characterList;
	}
}
