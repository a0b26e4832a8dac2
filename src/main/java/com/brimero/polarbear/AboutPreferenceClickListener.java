/*
 * Opens an About dialog when a settings preference is tapped. It builds the dialog from a layout
 * and widens the settings window. It also reads the installed version name into the shared
 * LiveWallpaper.versionName, shows that name, and hands each of the three image buttons its own
 * listener before showing the dialog.
 */
package com.brimero.polarbear;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.preference.Preference;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

class AboutPreferenceClickListener implements Preference.OnPreferenceClickListener {
	final Settings settings;
	
	AboutPreferenceClickListener(Settings settings) {
		this.settings = settings;
	}
	
	public boolean onPreferenceClick(Preference preference) {
		final Dialog aboutDialog = new Dialog(settings);
		aboutDialog.setContentView(com.brimero.polarbear.R.layout.about);
		aboutDialog.setTitle("About");
		aboutDialog.setCancelable(true);

		// The width change goes to the settings activity's own window attributes, not to the
		// dialog's window.
		android.view.WindowManager.LayoutParams params = settings.getWindow().getAttributes();
		params.width = WindowManager.LayoutParams.FILL_PARENT;
		settings.getWindow().setAttributes(params);

		try {
			// The version comes from the package manager's entry for this app's own package. If
			// the lookup throws, the value stored earlier in versionName is kept and shown
			// instead.
			LiveWallpaper.versionName = settings.getPackageManager().getPackageInfo(settings.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Log.v(">>>>>>>>>>>>", e.getMessage());
		}

		TextView text = (TextView) aboutDialog.findViewById(R.id.appVersion);
		text.setText("app version " + LiveWallpaper.versionName);

		ImageButton supportButton = (ImageButton) aboutDialog.findViewById(R.id.ImageButton03);
		supportButton.setOnClickListener(new ImageButton03ClickListener(this));

		ImageButton twitterButton = (ImageButton) aboutDialog.findViewById(R.id.ImageButton02);
		twitterButton.setOnClickListener(new ImageButton02ClickListener(this));

		ImageButton fbButton = (ImageButton) aboutDialog.findViewById(R.id.ImageButton01);
		fbButton.setOnClickListener(new ImageButton01ClickListener(this));

		aboutDialog.show(); 
		// Returning true tells the preference framework the click was handled.
		return true;
	}
}
