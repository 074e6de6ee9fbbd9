/*
 * Wraps ContactFetcher's shared-preferences store in named accessors, so every value here lands in
 * the same file as the credentials, the server setting and the cached contact data. The three
 * switches are saved as strings and read through isOn, which treats anything except the exact
 * string "false" as on. The view helpers only set alpha or attach a listener, and they hold no
 * state.
 */
package com.solvolia.engineroom.Helpers;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.solvolia.engineroom.net.ContactFetcher;

/**
 * The app's stored preferences: list order, the animation and sound switches and the contact
 * data, plus small view helpers shared by the screens.
 */
public class Settings {
	/**
	 * These are the keys for the three on/off switches; they share one file with ContactFetcher's
	 * own keys, so they must stay distinct from those.
	 */
	static final String ANIMATIONS = "animations";
	static final String SOUNDS = "sounds";
	static final String WINK_SOUND = "winksound";

	/**
	 * Returns the stored value of key, or def; mode is the preferences file's mode.
	 */
	public static String getOrderPref(Context context, String key, String def, int mode) {
		// This reads the same file as ContactFetcher.getSetting, which always opens it in private
		// mode.
		return context.getSharedPreferences(ContactFetcher.PREFERENCES, mode).getString(key, def);
	}

	public static void putOrderPref(Context context, String key, String value) {
		ContactFetcher.saveSetting(context, key, value);
	}

	public static boolean areAnimationsEnabled(Context context) {
		return isOn(context, ANIMATIONS);
	}

	public static boolean areSoundsEnabled(Context context) {
		return isOn(context, SOUNDS);
	}

	public static boolean isWinkSoundEnabled(Context context) {
		return isOn(context, WINK_SOUND);
	}

	/**
	 * Stores the animation switch as "true" or "false"; it is read by areAnimationsEnabled only.
	 */
	public static void setAnimations(Context context, String value) {
		ContactFetcher.saveSetting(context, ANIMATIONS, value);
	}

	public static void setSounds(Context context, String value) {
		ContactFetcher.saveSetting(context, SOUNDS, value);
	}

	public static void setWinkSound(Context context, String value) {
		ContactFetcher.saveSetting(context, WINK_SOUND, value);
	}

	/**
	 * Stores the contact server's answer; an empty string clears it.
	 */
	public static void saveContactData(Context context, String data) {
		ContactFetcher.saveSetting(context, ContactFetcher.CONTACT_DATA, data);
	}

	/**
	 * Each switch is on until it is switched off.
	 */
	static boolean isOn(Context context, String key) {
		// Example: a missing key yields the default "true", so the switch is on; "False" or "0"
		// also count as on, because only the exact string "false" switches it off.
		return !ContactFetcher.getSetting(context, key, "true").equals("false");
	}

	public static void tintGray(View view) {
		// An alpha of 0.4 leaves the view at 40 percent opacity; clearTint sets it back to 1.
		view.setAlpha(0.4f);
	}

	public static void clearTint(View view) {
		view.setAlpha(1f);
	}

	/**
	 * The listener returns false, so every touch goes on to the view's own handling.
	 */
	public static void attachNoOpTouchListener(View view) {
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
	}
}
