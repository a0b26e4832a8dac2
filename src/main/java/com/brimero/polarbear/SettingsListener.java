/*
 * Starts the Settings activity from AppRedirection with an explicit intent when clicked.
 */
package com.brimero.polarbear;

import android.content.Intent;
import android.view.View;

class SettingsListener implements View.OnClickListener {
	final AppRedirection owner;

	SettingsListener(AppRedirection owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.startActivity(new Intent(owner, Settings.class));
	}

}
