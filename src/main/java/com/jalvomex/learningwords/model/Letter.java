/*
 * Letter tile whose bitmap is chosen from a static map of the uppercase letters A to Z to drawable
 * IDs. setImagesFromAssets must run before any Letter is built, because the constructor decodes
 * through the static Resources and map it sets up.
 */
package com.jalvomex.learningwords.model;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;

import com.jalvomex.learningwords.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class Letter extends Droid {
	static Resources res;
	public static final Map<Character, Integer> letterMap = new HashMap<>();
	char value;
	
	/**
	 * Replaces the Resources on every call, but fills the map only the first time.
	 */
	public static void setImagesFromAssets(Context context) throws IOException {
		res = context.getResources();
		if(letterMap.isEmpty()) {
			letterMap.put('A', R.drawable.a);
			letterMap.put('B', R.drawable.b);
			letterMap.put('C', R.drawable.c);
			letterMap.put('D', R.drawable.d);
			letterMap.put('E', R.drawable.e);
			letterMap.put('F', R.drawable.f);
			letterMap.put('G', R.drawable.g);
			letterMap.put('H', R.drawable.h);
			letterMap.put('I', R.drawable.i);
			letterMap.put('J', R.drawable.j);
			letterMap.put('K', R.drawable.k);
			letterMap.put('L', R.drawable.l);
			letterMap.put('M', R.drawable.m);
			letterMap.put('N', R.drawable.n);
			letterMap.put('O', R.drawable.o);
			letterMap.put('P', R.drawable.p);
			letterMap.put('Q', R.drawable.q);
			letterMap.put('R', R.drawable.r);
			letterMap.put('S', R.drawable.s);
			letterMap.put('T', R.drawable.t);
			letterMap.put('U', R.drawable.u);
			letterMap.put('V', R.drawable.v);
			letterMap.put('W', R.drawable.w);
			letterMap.put('X', R.drawable.x);
			letterMap.put('Y', R.drawable.y);
			letterMap.put('Z', R.drawable.z);
		}
		
	}

	public char getValue() {
		return value;
	}

	public Letter(char value, int x, int y) {
		// A char outside 'A' to 'Z', such as lowercase 'a', has no entry, and unboxing the null
		// lookup throws NullPointerException.
		super(BitmapFactory.decodeResource(res, letterMap.get(value)), x, y);
		this.value = value;
	}
	

}
