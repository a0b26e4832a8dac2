/*
 * Opens an info dialog for the settings shortcut when its preference is clicked, with a checkbox
 * preset from Settings.settingsShortcut. The checkbox is kept in the static Settings.shortcutBox
 * so that ShortcutCheckBoxListener can read it later.
 */
package com.brimero.polarbear;

import android.app.Dialog;
import android.preference.Preference;
import android.view.WindowManager;
import android.widget.CheckBox;

class SettingsShortcutInfoListener implements Preference.OnPreferenceClickListener {
	final Settings settings;

	SettingsShortcutInfoListener(Settings settings) {
		this.settings = settings;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		Dialog dialog = new Dialog(settings);
		dialog.setContentView(R.layout.layout_settings_shortcut);
		dialog.setTitle("Info about settings shortcut");
		dialog.setCancelable(true);
		final WindowManager.LayoutParams layoutParams = settings.getWindow().getAttributes();
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		settings.getWindow().setAttributes(layoutParams);
		// This field must be assigned before the click listener is attached, because that listener
		// reads it.
		Settings.shortcutBox = (CheckBox) dialog.findViewById(R.id.checkbox012);
		Settings.shortcutBox.setChecked(Settings.settingsShortcut);
		Settings.shortcutBox.setOnClickListener(new ShortcutCheckBoxListener(
				this));
		dialog.show();

		return true;
	}
}
