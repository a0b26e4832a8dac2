/*
 * On each click, copies the checked state of the static Settings.shortcutBox into
 * Settings.settingsShortcut, so the flag follows the checkbox.
 */
package com.brimero.polarbear;

import android.view.View;

class ShortcutCheckBoxListener implements View.OnClickListener {
	final SettingsShortcutInfoListener owner;

	ShortcutCheckBoxListener(SettingsShortcutInfoListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (Settings.shortcutBox.isChecked()) {
			Settings.settingsShortcut = true;
		} else {
			Settings.settingsShortcut = false;
		}
	}

}
