/*
 * Preference screen that also holds, as static fields, the wallpaper options read by the bear
 * logic and components. readSettings loads the fields from the private preference file under "s…"
 * keys. While the screen is open, onSharedPreferenceChanged copies the screen's own keys into the
 * same fields. onPause writes the fields back under the "s…" keys and, if the wallpaper scene
 * exists, pushes them to it. Both key sets live in the same file because the preference manager is
 * pointed at it.
 */
package com.brimero.polarbear;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;
import android.util.Log;
import android.widget.CheckBox;

public class Settings extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener
{
	//SETTINGS (same in LiveWallpaper.java)
	static boolean touchEnabled = true;
	/**
	 * 0 is automatic (night hours only), 1 is simple (counts at any hour), and 2 turns sleeping
	 * off, as GameState reads these values.
	 */
	static int sleepingMode = 1;
	static boolean sadEnabled = true;
	static int sadInterval = 30;
	static boolean snowEnabled = false;
	static boolean xmasLightsEnabled = true;
	static boolean settingsShortcut;
	
	/**
	 * Starts at 0, but readSettings falls back to -1, which AccessorySprites treats as no hat.
	 */
	static int currentHat = 0;
	static int currentNecklace = 0;
		
	static boolean fishEnabled = true;	
	static boolean tCloudsEnabled = true;
	
	
	static CheckBox shortcutBox;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		setTheme(android.R.style.Theme_Black);
		
		super.onCreate(savedInstanceState);

		// Loading before the preference UI means onPause writes back the stored values, not the
		// field defaults, for options the user never touches.
		readSettings(getSharedPreferences("polarbearpreffile101", Context.MODE_PRIVATE));
		
		// set preferences file name
		getPreferenceManager().setSharedPreferencesName("polarbearpreffile101");
		// The file name is set just before this so the inflated preferences read and write the
		// same file.
		addPreferencesFromResource(R.xml.wallpaper_settings);
		
		setContentView(R.layout.main);
		
		// Register the OnSharedPreference listener in order to get notified when the value is changed.
		getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
					
		// Pass the context as parameter in the AboutPreferenceClickListener class.
		findPreference("aboutapofiss").setOnPreferenceClickListener(new AboutPreferenceClickListener(Settings.this));
		// Each findPreference call here assumes the key exists in wallpaper_settings.
		findPreference("pref_interact").setOnPreferenceClickListener(new InteractInfoPreferenceClickListener(Settings.this));
		findPreference("checkBoxSettingsInfo").setOnPreferenceClickListener(new SettingsShortcutInfoListener(Settings.this));
		
		((CheckBoxPreference)getPreferenceManager().findPreference("cb_hat_xmas")).setOnPreferenceChangeListener(new HatPreferenceChangeListener(Settings.this));
		((CheckBoxPreference)getPreferenceManager().findPreference("cb_neckles_yy")).setOnPreferenceChangeListener(new NecklacePreferenceChangeListener(Settings.this));
	}

	// READ SETTINGS (the wallpaper's start and this screen)
	static void readSettings(SharedPreferences preferences)
	{
		Settings.settingsShortcut = preferences.getBoolean("sSettingsShortcut", true);
		Settings.touchEnabled = preferences.getBoolean("sTouch", true);
		Settings.sleepingMode = preferences.getInt("sSleepingMode", 1);
		Settings.sadEnabled = preferences.getBoolean("sSad", true);
		Settings.sadInterval = preferences.getInt("sSadInterval", 30);
		Settings.snowEnabled = preferences.getBoolean("sSnow", false);
		Settings.xmasLightsEnabled = preferences.getBoolean("sXmasLights", true);
		// -1 means no hat when nothing has been stored yet.
		Settings.currentHat = preferences.getInt("sCurrentHat", -1);
		Settings.currentNecklace = preferences.getInt("sCurrentNecklace", 0);
		Settings.fishEnabled = preferences.getBoolean("sFish", true);
		Settings.tCloudsEnabled = preferences.getBoolean("sTClouds", true);
	}

	/**
	 * Called when activity is closing, uninstalls the listener
	 */
	@Override
	protected void onDestroy()
	{
		// Unregister the listener
		getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
		
		// Unregistering stops preference changes from reaching this activity after it is
		// destroyed.
		super.onDestroy();
	}
	
	@Override
	protected void onPause() 
	{
		Log.i(">>>>>>>>>>>>>>", "Settings.onPause");
		
		super.onPause();

		// Save wallpaper settings

		SharedPreferences preferences = getSharedPreferences("polarbearpreffile101", Context.MODE_PRIVATE);
		// commit writes synchronously, so the values are on disk before the scene refresh below.
		SharedPreferences.Editor editor = preferences.edit();

		editor.putBoolean("sSettingsShortcut", settingsShortcut);
		editor.putBoolean("sTouch", touchEnabled);
		editor.putInt("sSleepingMode", sleepingMode);
		editor.putBoolean("sSad", sadEnabled);
		editor.putInt("sSadInterval", sadInterval);
		editor.putBoolean("sSnow", snowEnabled);
		editor.putBoolean("sXmasLights", xmasLightsEnabled);
		editor.putInt("sCurrentHat", currentHat);		
		editor.putInt("sCurrentNecklace", currentNecklace);	
				
		editor.putBoolean("sFish", fishEnabled);
		editor.putBoolean("sTClouds", tCloudsEnabled);

		editor.commit();
				
		// Update wallpaper
		if (LiveWallpaper.scene == null) return;
		// The refresh runs only when the wallpaper scene has been built, and it applies the same
		// updates as onLoadScene.
		LiveWallpaper.accessories.update();
		LiveWallpaper.snowEffect.setVisible(snowEnabled);
		LiveWallpaper.xmasLightsLayer.setVisible(xmasLightsEnabled);
		LiveWallpaper.optionsPanel.applySettings();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
	{
		// Each key is checked on its own. Keys not listed here, such as the hat and necklace
		// checkboxes, are handled by their own change listeners.
		if (key.equals("check_box_touch")) 
		{
			touchEnabled = sharedPreferences.getBoolean("check_box_touch", true);
		}
				
		if (key.equals("sleep_mode")) 
		{
			// List preferences store strings, so the value is parsed. A non-numeric value would
			// throw NumberFormatException.
			sleepingMode = Integer.parseInt(sharedPreferences.getString("sleep_mode", "1"));
		}

		if (key.equals("check_box_sad")) 
		{
			sadEnabled = sharedPreferences.getBoolean("check_box_sad", true);
		}
		
		if (key.equals("sad_intervals_list")) 
		{			
			sadInterval = Integer.parseInt(sharedPreferences.getString("sad_intervals_list", "30"));	
		}
		
		if (key.equals("check_box_snow")) 
		{
			snowEnabled = sharedPreferences.getBoolean("check_box_snow", false);
		}
		
		if (key.equals("check_box_xmas_light")) 
		{
			xmasLightsEnabled = sharedPreferences.getBoolean("check_box_xmas_light", true);
		}
		
		if (key.equals("check_box_fishing")) 
		{
			fishEnabled = sharedPreferences.getBoolean("check_box_fishing", true);	
		}
		
		if (key.equals("check_box_tclouds")) 
		{
			tCloudsEnabled = sharedPreferences.getBoolean("check_box_tclouds", true);	
		}
	}
}
