/*
 * Opens the system live-wallpaper picker preset to this package's LiveWallpaper service; the
 * AppRedirection activity supplies the component's package and starts the intent.
 */
package com.brimero.polarbear;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

class SetWallpaperListener implements View.OnClickListener {
	final AppRedirection owner;

	SetWallpaperListener(AppRedirection owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
		intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(owner, LiveWallpaper.class));
		owner.startActivity(intent);
	}

}
