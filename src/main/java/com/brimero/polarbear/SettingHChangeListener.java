package com.brimero.polarbear;

import android.preference.Preference;

class SettingHChangeListener implements Preference.OnPreferenceChangeListener {
	final Settings settings;

	SettingHChangeListener(Settings settings) {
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
