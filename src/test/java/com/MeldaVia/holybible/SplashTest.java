/*
 * Checks the launch routing: with nothing saved, the splash leads to Splash_First and then
 * Download_Lang, while a saved language file sends Splash_First to the main menu.
 */
package com.MeldaVia.holybible;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashTest extends App {

	@Test
	public void firstRunGoesToTheLanguageScreen() throws Exception {
		Activity splash = Robolectric.buildActivity(Splash_holy_bible_ART.class).setup().get();
		// Waits out the splash's 3 s delay before reading which activity it started.
		Thread.sleep(3500);
		Activity router = next(splash);
		assertTrue(router instanceof Splash_First);
		assertTrue(next(router) instanceof Download_Lang);
	}

	@Test
	public void aSavedLanguageGoesToTheMainMenu() throws Exception {
		write("intlanguagesetting.txt", "1");
		assertTrue(next(open(Splash_First.class)) instanceof Main_Menu_Holy_Bible);
	}
}
