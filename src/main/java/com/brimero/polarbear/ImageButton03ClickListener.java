/*
 * Opens the url_support string resource with an ACTION_VIEW intent, using the owner's settings
 * context both to read the string and to start the activity.
 */
package com.brimero.polarbear;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ImageButton03ClickListener implements View.OnClickListener {
	final AboutPreferenceClickListener owner;

	ImageButton03ClickListener(AboutPreferenceClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(owner.settings.getString(R.string.url_support)));
		owner.settings.startActivity(intent);
	}

}
