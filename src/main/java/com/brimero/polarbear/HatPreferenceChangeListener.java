/*
 * Keeps the shared Settings.currentHat in step with a preference toggle: a new value reading
 * "true" sets it to 0, and anything else sets it to -1.
 */
package com.brimero.polarbear;

import android.preference.Preference;

class HatPreferenceChangeListener implements Preference.OnPreferenceChangeListener {
	final Settings settings;

	HatPreferenceChangeListener(Settings settings) {
		this.settings = settings;
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		if (newValue.toString().equals("true")) {
			Settings.currentHat = 0;
		} else {
			Settings.currentHat = -1;
		}
		return true;
	}

}
