/*
 * Plays short effects, music-stream clips and spoken text for the game, as one shared instance per
 * process. Short sounds are loaded into a SoundPool by raw resource ID and played back by that ID.
 * Longer clips go through a single MediaPlayer. Words and letters are queued on a TextToSpeech
 * engine. The muted flag silences pooled sounds and speech, but not MediaPlayer clips.
 */
package com.jalvomex.learningwords.managers;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.util.SparseIntArray;

import com.jalvomex.learningwords.model.Droid;
import com.jalvomex.learningwords.model.Letter;
import com.jalvomex.learningwords.util.SoundFiles;

import java.io.IOException;
import java.util.Locale;

public class SoundManager {
	/**
	 * Lazily created singleton; getInstance is the only place that assigns it.
	 */
	private static SoundManager soundManager = null;
	private static final String TAG = SoundManager.class.getSimpleName();
	private MediaPlayer mediaPlayer;
	private static final int MAX_STREAMS = 6;
	/**
	 * Maps a raw resource ID to the sample ID that SoundPool.load returned for it.
	 */
	private SparseIntArray mSoundPoolMap;
	private SoundPool mSoundPool;
	private boolean mMuted = false;
	private TextToSpeech textToSpeech;

	private SoundManager(Context appContext) {
		mediaPlayer = new MediaPlayer();
		mSoundPoolMap = new SparseIntArray();
		mSoundPool = new SoundPool(MAX_STREAMS, AudioManager.STREAM_MUSIC, 0);
		textToSpeech = new TextToSpeech(appContext, new TextToSpeech.OnInitListener() {
			
			@Override
			public void onInit(int status) {
				// The language, rate and pitch are set only if the engine did not fail to start;
				// 0.8 speaks slower than the normal rate of 1.0.
				if(status != TextToSpeech.ERROR) {
					textToSpeech.setLanguage(Locale.US);
					textToSpeech.setSpeechRate(0.8f);
					textToSpeech.setPitch(1);
				}
			}
		});
	}

	/**
	 * The first call builds the instance and passes it to SoundFiles.initSoundManager; later calls
	 * ignore the context and return the same object.
	 */
	public static SoundManager getInstance(Context appContext) {
		if (soundManager == null) {
			soundManager = new SoundManager(appContext);
			SoundFiles.initSoundManager(appContext, soundManager);
		}
		return soundManager;
	}

	public void addSound(Context context, int soundID) {
		mSoundPoolMap.put(soundID, mSoundPool.load(context, soundID, 1));
	}

	/**
	 * Resource IDs never passed to addSound are ignored silently; the sound plays at full volume
	 * on both channels, with priority 1, no loop and normal rate.
	 */
	public void playSound(int soundID) {
		if (!mMuted) {
			if (mSoundPoolMap.indexOfKey(soundID) >= 0) {
				mSoundPool.play(mSoundPoolMap.get(soundID), 1, 1, 1, 0, 1f);
			}
		}
	}

	public static void initStreamTypeMedia(Activity activity) {
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
	}

	public static int getStreamMusicLevel(Activity activity) {
		AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
	}
	
	public void setMuted(boolean muted){
		mMuted = muted;
	}
	
	public MediaPlayer getMediaPlayer(){
		if(mediaPlayer == null){
			mediaPlayer = new MediaPlayer();
		}
		return mediaPlayer;
	}
	
	/**
	 * Ignores the muted flag. The player is reset first so it can take a new data source even
	 * after a previous clip; preparing is synchronous, and failures are logged and swallowed.
	 */
	public void playMediaPlayer(Context context, int soundId){
		try (AssetFileDescriptor afd = context.getResources().openRawResourceFd(soundId)) {
			mediaPlayer.reset();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getDeclaredLength());
			mediaPlayer.prepare();
			mediaPlayer.start();
		} catch (IllegalArgumentException e) {
			Log.e(TAG, "Unable to play audio queue do to exception: " + e.getMessage(), e);
		} catch (IllegalStateException e) {
			Log.e(TAG, "Unable to play audio queue do to exception: " + e.getMessage(), e);
		} catch (IOException e) {
			Log.e(TAG, "Unable to play audio queue do to exception: " + e.getMessage(), e);
		}
	}
	
	public void stopMediaPlayer(){
		if(mediaPlayer.isPlaying()){
			mediaPlayer.stop();		
		}
		
		if(textToSpeech.isSpeaking()){
			textToSpeech.stop();
		}
	}
	
	/**
	 * Lowercases the text and queues it after any pending speech; a question gets "?" appended and
	 * a 500 ms pause, so ("Cat", true) queues "cat?" then silence.
	 */
	public void speechText(String toSpeak, boolean isQuestion){
		if(!mMuted){
			String questionPoint = "";
			if(isQuestion){
				questionPoint = "?";
			}
			toSpeak = toSpeak.toLowerCase();
			textToSpeech.speak(toSpeak+questionPoint, TextToSpeech.QUEUE_ADD, null);
			if(isQuestion){
				textToSpeech.playSilence(500, TextToSpeech.QUEUE_ADD, null);
			}
		}
	}
	
	public void speechLetter(String toSpeak){
		if(!mMuted){
			char[] chars = toSpeak.toCharArray();
			for (char c : chars) {
				textToSpeech.speak(c+"?", TextToSpeech.QUEUE_FLUSH, null);
			}
		}
	}
	
	/**
	 * Queues one character at a time with "?" after each and "!" after the last, so "CAT" becomes
	 * "C?", "A?", "T!".
	 */
	public void speechSpelling(String toSpeak){
		if(!mMuted){
			char[] chars = toSpeak.toCharArray();
			for (int i = 0; i < chars.length; i++){
				char c = chars[i];
				String endChar;
				if(i == (chars.length-1)){
					endChar = "!";
				}else{
					endChar = "?";
				}
				textToSpeech.speak(c+endChar, TextToSpeech.QUEUE_ADD, null);
			}
		}
	}

	/**
	 * Only Letter droids are spoken; any other droid type is ignored.
	 */
	public void speechDroid(Droid droid) {
		if(droid instanceof Letter){
			char character = ((Letter)droid).getValue();
			speechLetter(""+character);
		}
	}

}
