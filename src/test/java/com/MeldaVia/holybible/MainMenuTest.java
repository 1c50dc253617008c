/*
 * Checks the main menu's sound toggle, its resume prompt and the About dialog's website button.
 */
package com.MeldaVia.holybible;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;

public class MainMenuTest extends App {

	@Test
	public void theSoundButtonFlipsTheSettingAndItsLabel() throws Exception {
		Main_Menu_Holy_Bible menu = open(Main_Menu_Holy_Bible.class);
		// The setting starts as "1" with the label Sound On, and each tap flips both.
		assertEquals("1", read("soundenable.txt"));
		assertEquals("Sound On", menu.b_soundenable.getText().toString());
		menu.b_soundenable.performClick();
		assertEquals("0", read("soundenable.txt"));
		assertEquals("Sound Off", menu.b_soundenable.getText().toString());
		menu.b_soundenable.performClick();
		assertEquals("1", read("soundenable.txt"));
		assertEquals("Sound On", menu.b_soundenable.getText().toString());
	}

	@Test
	public void resumingReopensTheSavedNewTestamentBookAndChapter() throws Exception {
		// "2" in what_load.txt marks a New Testament book to resume, here book 43 at chapter 3.
		write("what_load.txt", "2");
		write("save_book_int.txt", "43");
		write("save_chapternow.txt", "3");
		Main_Menu_Holy_Bible menu = open(Main_Menu_Holy_Bible.class);
		answer(DialogInterface.BUTTON_POSITIVE);
		// The menu first opens the New Testament list, which on the accepted prompt opens the
		// reader at once, hence two next calls.
		New_Testament_Read reader = next(next(menu));
		assertEquals("John 3", reader.tv_book_read.getText().toString());
		assertEquals("Chapter 3", reader.tv_chapter.getText().toString());
	}

	@Test
	public void declinedResumeStaysOnTheMenu() throws Exception {
		write("what_load.txt", "2");
		write("save_book_int.txt", "43");
		Main_Menu_Holy_Bible menu = open(Main_Menu_Holy_Bible.class);
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(null, next(menu));
		// Declining stores 2 in load_yes_no and starts no screen.
		assertEquals(2, Main_Menu_Holy_Bible.load_yes_no);
	}

	@Test
	public void theWebsiteButtonOpensTheSite() throws Exception {
		Main_Menu_Holy_Bible menu = open(Main_Menu_Holy_Bible.class);
		menu.b_about.performClick();
		// The About dialog's negative button starts Web_Site, which in turn starts a view intent
		// for the site address.
		answer(DialogInterface.BUTTON_NEGATIVE);
		Web_Site site = next(menu);
		Intent view = shadowOf(site).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse("https://www.galrovia.example/"), view.getData());
	}
}
