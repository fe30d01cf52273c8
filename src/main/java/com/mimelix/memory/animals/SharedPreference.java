/*
 * Persists the game's settings and scores with Android SharedPreferences, keeping each setting in
 * its own private preferences file paired with its own key constant. Most methods open that file
 * through the given Context on each call rather than holding it. Getters fall back to a default
 * when nothing is stored yet. Setters write with apply(), which updates the in-memory values at
 * once and writes to disk in the background. The constructor's name and key pair drive a separate
 * generic int slot used by save, getValue, removeValue and clearSharedPreference.
 */
package com.mimelix.memory.animals;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreference {

	public static final String PREF_KEY_BEST_SCORE = "key_best_score";
	public static final String PREF_KEY_FIRST_TIME = "first_time_key";
	public static final String PREF_KEY_MUSIC = "key_music";
	public static final String PREF_KEY_SOUND = "key_sound";
	public static final String PREF_NAME_BEST_SCORE = "name_best_score";
	public static final String PREF_NAME_FIRST_TIME = "first_time_name";
	public static final String PREF_NAME_MUSIC = "name_music";
	public static final String PREF_NAME_SOUND = "name_sound";
	public static final String PREFS_KEY_AL = "pref_key";
	public static final String PREFS_KEY_GAME_TYPE = "pref_key_game_type";
	public static final String PREFS_KEY_ISSHOWNEWAPP = "pref_key_isshownewapp";
	public static final String PREFS_KEY_IS_SOUND_ON = "pref_key_is_sound_on";
	public static final String PREFS_KEY_LANG = "pref_key_lang";
	public static final String PREFS_KEY_NS = "pref_key_nevershow";
	public static final String PREFS_NAME_AL = "pref_name";
	public static final String PREFS_NAME_GAME_TYPE = "pref_name_game_type";
	public static final String PREFS_NAME_ISSHOWNEWAPP = "pref_name_isshownewapp";
	public static final String PREFS_NAME_IS_SOUND_ON = "pref_name_is_sound_on";
	public static final String PREFS_NAME_LANG = "pref_name_lang";
	public static final String PREFS_NAME_NS = "pref_name_nevershow";
	/**
	 * Holds the dialog-flag file last opened by getDialogNoShow or setDialogNoShow; both reopen it
	 * before use, so it needs no setup beforehand.
	 */
	private SharedPreferences sharedPrefisShow;

	/**
	 * File name and key for the generic int slot; they are public and mutable, so reassigning them
	 * redirects later save, getValue, removeValue and clearSharedPreference calls.
	 */
	public String PREFS_NAME;
	public String PREFS_KEY;

	public SharedPreference(String prefsName, String prefsKey) {
		PREFS_NAME = prefsName;
		PREFS_KEY = prefsKey;

	}

	/**
	 * Static, so it needs no instance; reads 0 until setBuyChoise has run, then 1.
	 */
	public static int getBuyChoise(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("SCORE",
				Context.MODE_PRIVATE);

		int value = prefs.getInt("BUY", 0);
		return value;
	}

	/**
	 * Writes the fixed value 1, so this method can only turn the flag on.
	 */
	public static void setBuyChoise(Context context) {
		SharedPreferences.Editor editor = context.getSharedPreferences("SCORE",
				Context.MODE_PRIVATE).edit();
		editor.putInt("BUY", 1);
		editor.apply();
	}

	/**
	 * Empties every key in the file named by PREFS_NAME, not just PREFS_KEY; settings kept in
	 * other files are untouched unless one shares that file name.
	 */
	public void clearSharedPreference(Context context) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				PREFS_NAME, Context.MODE_PRIVATE).edit();
		editor.clear();
		editor.apply();
	}

	public int getBestScore(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				PREF_NAME_BEST_SCORE, Context.MODE_PRIVATE);
		// Returns 0 when no best score has been saved yet.
		int best_score = prefs.getInt(PREF_KEY_BEST_SCORE, 0);
		return best_score;
	}

	public boolean getDialogNoShow(Context context) {

		sharedPrefisShow = context.getSharedPreferences(
				PREFS_NAME_ISSHOWNEWAPP, Context.MODE_PRIVATE);
		boolean isShown = sharedPrefisShow.getBoolean(PREFS_KEY_ISSHOWNEWAPP,
				false);

		return isShown;
	}

	public int getGameTypeValue(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				PREFS_NAME_GAME_TYPE, Context.MODE_PRIVATE);

		int value = prefs.getInt(PREFS_KEY_GAME_TYPE, 0);
		return value;
	}

	public boolean getSettingFirstTime(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				PREF_NAME_FIRST_TIME, Context.MODE_PRIVATE);
		// Defaults to true, so a fresh install reads as a first launch until
		// saveSettingFirstTime(context, false) is called.
		boolean first_time = prefs.getBoolean(PREF_KEY_FIRST_TIME, true);
		return first_time;
	}

	public int getSettingLang(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME_LANG,
				Context.MODE_PRIVATE);

		int value = prefs.getInt(PREFS_KEY_LANG, 0);
		return value;
	}

	public boolean getSettingMusic(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREF_NAME_MUSIC,
				Context.MODE_PRIVATE);
		// Music and sound both default to on when never saved.
		boolean flag = prefs.getBoolean(PREF_KEY_MUSIC, true);
		return flag;
	}

	public boolean getSettingSound(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREF_NAME_SOUND,
				Context.MODE_PRIVATE);
		boolean flag = prefs.getBoolean(PREF_KEY_SOUND, true);
		return flag;
	}

	public int getValue(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);

		// Returns 0 both when nothing was saved and after removeValue, so a stored 0 cannot be
		// told apart from an absent one.
		int value = prefs.getInt(PREFS_KEY, 0);
		return value;
	}

	public boolean getValueBool(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				PREFS_NAME_IS_SOUND_ON, Context.MODE_PRIVATE);

		// Uses the file-name constant as the key as well, the same string saveBoolean writes
		// under, so the pair stays consistent; PREFS_KEY_IS_SOUND_ON is not involved. Defaults to
		// false, unlike getSettingSound.
		boolean value = prefs.getBoolean(PREFS_NAME_IS_SOUND_ON, false);
		return value;
	}

	public void removeValue(Context context) {

		SharedPreferences.Editor editor = context.getSharedPreferences(
				PREFS_NAME, Context.MODE_PRIVATE).edit();

		// Removes only this one key, so other entries in the same file survive.
		editor.remove(PREFS_KEY);
		editor.apply();

	}

	public void save(Context context, int value) {

		SharedPreferences.Editor editor = context.getSharedPreferences(
				PREFS_NAME, Context.MODE_PRIVATE).edit();
		editor.putInt(PREFS_KEY, value);
		editor.apply();

	}

	/**
	 * Does not compare with the stored score, so a lower value replaces a higher one.
	 */
	public void saveBestScore(Context context, int best_score) {

		SharedPreferences.Editor editor = context.getSharedPreferences(
				PREF_NAME_BEST_SCORE, Context.MODE_PRIVATE).edit();
		editor.putInt(PREF_KEY_BEST_SCORE, best_score);
		editor.apply();
	}

	public void saveBoolean(Context context, boolean b) {

		SharedPreferences.Editor editor = context.getSharedPreferences(
				PREFS_NAME_IS_SOUND_ON, Context.MODE_PRIVATE).edit();

		editor.putBoolean(PREFS_NAME_IS_SOUND_ON, b);
		editor.apply();

	}

	public void saveGameType(Context context, int i) {

		SharedPreferences.Editor editor = context.getSharedPreferences(
				PREFS_NAME_GAME_TYPE, Context.MODE_PRIVATE).edit();

		// Read back by getGameTypeValue, which returns 0 if this was never called.
		editor.putInt(PREFS_KEY_GAME_TYPE, i);

		editor.apply();
	}

	public void saveSettingFirstTime(Context context, boolean first_time) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				PREF_NAME_FIRST_TIME, Context.MODE_PRIVATE).edit();
		editor.putBoolean(PREF_KEY_FIRST_TIME, first_time);
		editor.apply();
	}

	// save settings into sharedpreferences

	public void saveSettingLang(Context context, int pos) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				PREFS_NAME_LANG, Context.MODE_PRIVATE).edit();

		// Stored as a plain int position; getSettingLang returns 0 until one is saved.
		editor.putInt(PREFS_KEY_LANG, pos);

		editor.apply();
	}

	// save settings into sharedpreferences

	public void saveSettingMusic(Context context, boolean isCheckedMusic) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				PREF_NAME_MUSIC, Context.MODE_PRIVATE).edit();
		editor.putBoolean(PREF_KEY_MUSIC, isCheckedMusic);
		editor.apply();
	}

	// save settings into sharedpreferences

	public void saveSettingSound(Context context, boolean isCheckedSound) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				PREF_NAME_SOUND, Context.MODE_PRIVATE).edit();
		editor.putBoolean(PREF_KEY_SOUND, isCheckedSound);
		editor.apply();
	}

	public void setDialogNoShow(Context context, boolean isShow) {
		sharedPrefisShow = context.getSharedPreferences(
				PREFS_NAME_ISSHOWNEWAPP, Context.MODE_PRIVATE);
		// Read back by getDialogNoShow, which returns false until this writes a value.
		SharedPreferences.Editor e = sharedPrefisShow.edit();
		e.putBoolean(PREFS_KEY_ISSHOWNEWAPP, isShow);
		e.apply();
	}
}
