/*
 * Robolectric tests of the Settings preference screen and the AppRedirection welcome screen,
 * driven through real list rows, dialog views and buttons. Values are seeded into the
 * shared-preferences file before an activity is built. They are read back from the static Settings
 * fields and, after pause, from the file. The newest dialog is taken from ShadowDialog, and
 * started intents come from the starting activity's shadow. WallpaperTest reuses the click helper.
 */
package com.brimero.polarbear;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

// The first-time user's path: Settings opened before any wallpaper ran (LiveWallpaper never started).
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest
{
	private static SharedPreferences prefs()
	{
		// WallpaperTest seeds the same file name; a different name would leave the seeded values
		// unread.
		return RuntimeEnvironment.getApplication().getSharedPreferences("polarbearpreffile101", Context.MODE_PRIVATE);
	}

	private static void idle()
	{
		// Runs posted main-looper work so that click handlers and dialogs have finished before the
		// next assertion.
		shadowOf(Looper.getMainLooper()).idle();
	}

	// Taps the preference's row in the screen's own list, as a user does.
	static void click(Settings settings, String key)
	{
		ListView list = settings.getListView();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++)
		{
			// Matched by identity with findPreference, so only that exact preference's row is
			// clicked. performItemClick returns true only when the list has an item-click
			// listener, so the assert also proves the row is handled.
			if (adapter.getItem(i) == settings.findPreference(key))
			{
				assertTrue(key, list.performItemClick(null, i, adapter.getItemId(i)));
				idle();
				return;
			}
		}
		// Reached when no row holds the preference, for example a key missing from the screen.
		fail(key + " is not in the settings list");
	}

	private static Intent startedBy(Dialog dialog, int buttonId, Settings settings)
	{
		assertTrue(dialog.findViewById(buttonId).performClick());
		// getNextStartedActivity consumes the intent, so successive calls return successive
		// starts.
		return shadowOf(settings).getNextStartedActivity();
	}

	@Test
	public void changedSettingsAreSavedOnLeavingAndTheOthersKept()
	{
		// sSnow, sSettingsShortcut and sTClouds are left alone by the clicks below and must
		// survive the save unchanged; sCurrentHat -1 makes the cb_hat_xmas click a visible change
		// to 0.
		prefs().edit().putBoolean("sSnow", true).putBoolean("sSettingsShortcut", false).putInt("sCurrentHat", -1)
				.putBoolean("sTClouds", false).commit();
		ActivityController<Settings> controller = Robolectric.buildActivity(Settings.class).setup();
		Settings settings = controller.get();

		click(settings, "sleep_mode");
		AlertDialog sleepDialog = (AlertDialog) ShadowDialog.getLatestDialog();
		sleepDialog.getListView().performItemClick(null, 2, 2);   // "Never"
		idle();
		click(settings, "cb_hat_xmas");
		// The static fields change at click time; only pause writes them to the file.
		assertEquals(2, Settings.sleepingMode);
		assertEquals(0, Settings.currentHat);

		controller.pause();
		// The -9 defaults make a missing key fail rather than pass by matching a default.
		assertEquals(2, prefs().getInt("sSleepingMode", -9));
		assertEquals(0, prefs().getInt("sCurrentHat", -9));
		assertTrue(prefs().getBoolean("sSnow", false));
		assertFalse(prefs().getBoolean("sSettingsShortcut", true));
		assertFalse(prefs().getBoolean("sTClouds", true));
		controller.destroy();
	}

	@Test
	public void aboutDialogShowsVersionAndItsButtonsOpenTheirPages()
	{
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		click(settings, "aboutapofiss");
		Dialog about = ShadowDialog.getLatestDialog();
		assertTrue(about.isShowing());
		assertEquals("app version 1.0", ((TextView) about.findViewById(R.id.appVersion)).getText().toString());

		int[] buttons = { R.id.ImageButton01, R.id.ImageButton02, R.id.ImageButton03 };
		// Paired by index with buttons: 01 with url_facebook, 02 with url_twitter, 03 with
		// url_support.
		int[] pages = { R.string.url_facebook, R.string.url_twitter, R.string.url_support };
		for (int i = 0; i < buttons.length; i++)
		{
			Intent intent = startedBy(about, buttons[i], settings);
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(settings.getString(pages[i]), intent.getDataString());
		}
	}

	@Test
	public void howToInteractDialogShows()
	{
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		click(settings, "pref_interact");
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertNotNull(dialog);
		assertTrue(dialog.isShowing());
		// Assumes the dialog's content is a bare TextView as the first child of
		// android.R.id.content; a wrapping layout would fail the cast.
		TextView text = (TextView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(text.getText().toString().contains("Double tap the bear to make it dance."));
	}

	@Test
	public void shortcutCheckBoxShowsAndSavesTheSetting()
	{
		// Seeded false so that the unchecked box shows the saved value.
		prefs().edit().putBoolean("sSettingsShortcut", false).commit();
		ActivityController<Settings> controller = Robolectric.buildActivity(Settings.class).setup();
		click(controller.get(), "checkBoxSettingsInfo");
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		CheckBox box = (CheckBox) dialog.findViewById(R.id.checkbox012);
		assertFalse(box.isChecked());

		// The click sets Settings.settingsShortcut at once; pause then writes it.
		assertTrue(box.performClick());
		assertTrue(Settings.settingsShortcut);
		controller.pause();
		assertTrue(prefs().getBoolean("sSettingsShortcut", false));
		controller.destroy();

		// opened again, the dialog shows the setting now saved
		click(Robolectric.buildActivity(Settings.class).setup().get(), "checkBoxSettingsInfo");
		assertTrue(((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.checkbox012)).isChecked());
	}

	@Test
	public void welcomeScreenSetsTheWallpaperOrOpensSettings()
	{
		AppRedirection welcome = Robolectric.buildActivity(AppRedirection.class).setup().get();
		assertTrue(((TextView) welcome.findViewById(R.id.simpletext)).getText().toString().contains("'Polar Bear'"));

		assertTrue(welcome.findViewById(R.id.button1).performClick());
		Intent set = shadowOf(welcome).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, set.getAction());
		// Names the service by package and full class name, so moving or renaming LiveWallpaper
		// fails here.
		assertEquals(new ComponentName("com.brimero.polarbear", "com.brimero.polarbear.LiveWallpaper"),
				set.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

		assertTrue(welcome.findViewById(R.id.button2).performClick());
		Intent open = shadowOf(welcome).getNextStartedActivity();
		assertEquals("com.brimero.polarbear.Settings", open.getComponent().getClassName());
	}
}
