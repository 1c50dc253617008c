package com.MeldaVia.holybible;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs the app's screens as the app joins them: each started intent is resolved through the
 * manifest and its activity built from it. The tests' base, and the start's helper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class App {

	/**
	 * This keeps the controller behind each open screen, so that leave() can drive it through its
	 * later lifecycle steps.
	 */
	private static final Map<Activity, ActivityController<?>> screens = new HashMap<>();

	/**
	 * As the splash does; the app's static settings start fresh, as in a new process.
	 */
	@Before
	public void newProcess() {
		sounds();
		Psd.initGlobals(RuntimeEnvironment.getApplication());
		// Statics outlive an activity in the same JVM. They are reset here so one test's choices
		// do not carry into the next.
		Main_Menu_Holy_Bible.langint = 1;
		Main_Menu_Holy_Bible.load_yes_no = 0;
		Main_Menu_Holy_Bible.never_load_message = 0;
		Main_Menu_Holy_Bible.dl_tab_int = 1;
	}

	/**
	 * Robolectric's media player stand-in gets to know every source, so the click sounds load.
	 */
	static void sounds() {
		// Every source reports a length of 1000 ms and prepares with no delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/**
	 * The next screen of the app's that from started, or null when it started none. Intents that
	 * the manifest does not resolve (the permission request, the settings) leave the app.
	 */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
		// The looper is idled first so that pending starts have happened before they are read.
		idle();
		// Started intents are taken in order. Unresolved ones are skipped, and the first one the
		// manifest resolves is built.
		for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
			ResolveInfo info = from.getPackageManager().resolveActivity(intent, 0);
			if (info != null) {
				Class<T> screen = (Class<T>) Class.forName(info.activityInfo.name);
				return build(Robolectric.buildActivity(screen, intent));
			}
		}
		return null;
	}

	static <T extends Activity> T open(Class<T> screen) {
		return build(Robolectric.buildActivity(screen));
	}

	private static <T extends Activity> T build(ActivityController<T> controller) {
		// setup() takes the screen through create, start and resume and makes it visible, as a
		// launch does.
		T activity = controller.setup().get();
		screens.put(activity, controller);
		idle();
		return activity;
	}

	/**
	 * The screen is closed, as when the user leaves it.
	 */
	static void leave(Activity screen) {
		// This throws if the screen was not opened through open() or next().
		screens.remove(screen).pause().stop().destroy();
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Presses a button of the dialog shown last.
	 */
	static void answer(int button) {
		((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		idle();
	}

	/**
	 * Wi-Fi stays off, and the device has no mobile network at all.
	 */
	static void noMobileRadio() {
		ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no network info for the mobile type, the app finds no mobile network.
		shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
	}

	/**
	 * The dialog shown last offers the settings, as with no network.
	 */
	static void assertSettingsOffered() {
		assertEquals(RuntimeEnvironment.getApplication().getString(com.GalroVia.HolyBible.R.string.wifi_data),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	static void write(String name, String text) throws IOException {
		File file = new File(Psd.appDir, name);
		// Parent folders are created, so nested names such as 5/1005/x.txt work.
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), text);
	}

	static String read(String name) throws IOException {
		return Files.readString(new File(Psd.appDir, name).toPath());
	}
}
