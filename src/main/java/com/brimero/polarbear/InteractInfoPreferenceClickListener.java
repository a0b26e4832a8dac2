/*
 * Shows a cancelable help dialog from its layout when the preference is tapped. It widens the
 * settings activity's window first and reports the click as handled.
 */
package com.brimero.polarbear;

import android.app.Dialog;
import android.preference.Preference;
import android.view.WindowManager;

class InteractInfoPreferenceClickListener implements
		Preference.OnPreferenceClickListener {
	final Settings settings;
	
	InteractInfoPreferenceClickListener(Settings s) {
		this.settings = s;
	}
	
	public boolean onPreferenceClick(Preference preference) {
		final Dialog aboutDialog = new Dialog(settings);
		aboutDialog.setContentView(com.brimero.polarbear.R.layout.layout_interact_info);
		aboutDialog.setTitle("How to interact?");
		aboutDialog.setCancelable(true);

		// The width is set on the settings window's attributes, not on the dialog's.
		android.view.WindowManager.LayoutParams params = settings.getWindow().getAttributes();
		params.width = WindowManager.LayoutParams.FILL_PARENT;
		settings.getWindow().setAttributes(params);

		aboutDialog.show(); 
		return true;
	}
}
