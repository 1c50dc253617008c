/*
 * Checks the language screen. Ticking a box saves its number to intlanguagesetting.txt and leaves
 * only that box ticked. Whether Download or Delete shows, and whether back may leave, depend on
 * whether the ticked language has text on disk.
 */
package com.MeldaVia.holybible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;

import org.junit.Test;

public class LanguageTest extends App {

	@Test
	public void theTickedLanguageIsSavedAndTheOnlyOneTicked() throws Exception {
		Download_Lang screen = open(Download_Lang.class);
		screen.cb_lang_5.performClick();
		assertEquals("5", read("intlanguagesetting.txt"));
		// Tapping the ticked box again keeps it as the choice instead of clearing it.
		screen.cb_lang_5.performClick();
		assertEquals("5", read("intlanguagesetting.txt"));
		screen.cb_lang_12.performClick();
		assertEquals("12", read("intlanguagesetting.txt"));

		ViewGroup boxes = (ViewGroup) ((ScrollView) screen.findViewById(com.GalroVia.HolyBible.R.id.scrollView1)).getChildAt(0);
		int ticked = 0;
		for (int i = 0; i < boxes.getChildCount(); i++)
			if (((CheckBox) boxes.getChildAt(i)).isChecked())
				ticked++;
		assertEquals(38, boxes.getChildCount());
		assertEquals(1, ticked);
	}

	@Test
	public void downloadDeleteOrNeitherByWhatIsOnDisk() throws Exception {
		// One verse file in 7/1007 is enough for language 7 to count as downloaded, so it shows
		// Delete. Language 6, with nothing on disk, shows Download.
		write("7/1007/1_verse_7.txt", "text");
		Download_Lang screen = open(Download_Lang.class);
		assertButtons(screen, View.GONE, View.GONE);
		screen.cb_lang_6.performClick();
		assertButtons(screen, View.VISIBLE, View.GONE);
		screen.cb_lang_7.performClick();
		assertButtons(screen, View.GONE, View.VISIBLE);
	}

	@Test
	public void backStaysWhileTheChosenLanguageHasNoText() throws Exception {
		Download_Lang screen = open(Download_Lang.class);
		screen.cb_lang_6.performClick();
		screen.b_back_menu_lang.performClick();
		// With no text for language 6, back starts no screen.
		assertNull(next(screen));

		write("6/1006/1_verse_6.txt", "text");
		screen.b_back_menu_lang.performClick();
		assertEquals(Main_Menu_Holy_Bible.class, next(screen).getClass());
	}

	@Test
	public void withWifiOffAndNoMobileRadioDownloadOffersTheSettings() throws Exception {
		// With no network, the download tap opens the dialog that offers the settings instead of
		// fetching.
		noMobileRadio();
		Download_Lang screen = open(Download_Lang.class);
		screen.cb_lang_6.performClick();
		screen.b_dl_txt.performClick();
		assertSettingsOffered();
	}

	private static void assertButtons(Download_Lang screen, int download, int delete) {
		assertEquals(download, screen.b_dl_txt.getVisibility());
		assertEquals(delete, screen.b_delete_txt.getVisibility());
	}
}
