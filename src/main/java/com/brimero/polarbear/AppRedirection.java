/*
 * Shows a post-install screen that names the app's live wallpaper and hooks two buttons to
 * listeners built with this activity, one for setting the wallpaper and one for settings.
 */
package com.brimero.polarbear;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

public class AppRedirection  extends Activity {
	String appName;
	
	/** Called when the activity is created */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before the findViewById calls below, or they find no views.
		setContentView(R.layout.layout_app_redirect);
		appName = getString(R.string.app_name);
		
		TextView t = (TextView) findViewById(R.id.simpletext);
		t.setText("Thank you for installing '" + appName + "' live wallpaper!" +
				  " \n\nTap 'Set Wallpaper' and select it from the following" +
				  " screen to use it or tap 'Settings' to customize your" +
				  " wallpaper.");
		
		Button btnSetWallpaper = (Button) findViewById(R.id.button1);
		btnSetWallpaper.setOnClickListener(new SetWallpaperListener(this));
		
		Button btnSettings = (Button) findViewById(R.id.button2);
		btnSettings.setOnClickListener(new SettingsListener(this));

	}

	@Override
    protected void onDestroy() {
        // Does nothing beyond the superclass teardown.
        super.onDestroy();
       
    }
}
