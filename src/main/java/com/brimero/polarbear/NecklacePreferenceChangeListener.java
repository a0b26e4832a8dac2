/*
 * Mirrors a preference toggle into the shared Settings.currentNecklace, using 0 when the new
 * value's text is "true" and -1 otherwise, and always accepts the change.
 */
package com.brimero.polarbear;

import android.preference.Preference;

class NecklacePreferenceChangeListener implements Preference.OnPreferenceChangeListener {
	final Settings settings;

	NecklacePreferenceChangeListener(Settings settings) {
		this.settings = settings;
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		if (newValue.toString().equals("true")) {
			Settings.currentNecklace = 0;
		} else {
			Settings.currentNecklace = -1;
		}
		return true;
	}

}
