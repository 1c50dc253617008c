/*
 * Checks that the audio screen labels each row Download or Delete by whether that row's audio is
 * on disk, and that Delete removes the audio. Chapter audio lies in the mp3 folder as
 * LANG_BOOK_CHAPTER.mp3 and verse audio as LANG/ITEM/N_verse_LANG.mp3, the names Download writes.
 */
package com.MeldaVia.holybible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;

import android.widget.Button;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

public class DownloadMenuTest extends App {

	@Test
	public void eachTabOffersDownloadOrDeleteByTheFilesOnDisk() throws Exception {
		// Only chapter 1 of book 5 exists, yet row 5 of the first tab offers Delete. 1_43_1 is row
		// 4 of the New Testament tab (40 + 3), and 1/70/4_verse_1 is row 4 of the verse tab (67 +
		// 3).
		write("mp3/1_5_1.mp3", "mp3");
		write("mp3/1_43_1.mp3", "mp3");
		write("1/70/4_verse_1.mp3", "mp3");
		Download_Menu screen = open(Download_Menu.class);
		assertRow(screen.bt_dlbook_5, "Delete");
		assertRow(screen.bt_dlbook_4, "Download");

		screen.b_nt_tab.performClick();
		assertRow(screen.bt_dlbook_4, "Delete");
		assertRow(screen.bt_dlbook_5, "Download");

		screen.b_verse_tab.performClick();
		assertRow(screen.bt_dlbook_4, "Delete");
		assertRow(screen.bt_dlbook_5, "Download");
	}

	@Test
	public void languages37And38FindAndDeleteTheirAudioUnderTheFetchedNumber() throws Exception {
		Main_Menu_Holy_Bible.langint = 37;
		Main_Menu_Holy_Bible.dl_tab_int = 2;
		// 16 is book 41's chapter count in Spinner_New, and book 41 is row 2 of tab 2.
		for (int chapter = 1; chapter <= 16; chapter++)
			write("mp3/42_41_" + chapter + ".mp3", "mp3");
		Download_Menu screen = open(Download_Menu.class);
		assertRow(screen.bt_dlbook_2, "Delete");

		screen.bt_dlbook_2.performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertRow(screen.bt_dlbook_2, "Download");
		assertEquals(0, Psd.mp3Dir.list().length);
	}

	@Test
	public void withStorageAccessTheAudioLivesInTheMusicFolder() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
				Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		// newProcess already ran initGlobals without these permissions, so it runs again to pick
		// the folder.
		Psd.initGlobals(RuntimeEnvironment.getApplication());
		assertTrue(Psd.mp3Path, Psd.mp3Path.endsWith("/Music/GalroVia/"));
		Files.writeString(new File(Psd.mp3Dir, "1_2_1.mp3").toPath(), "mp3");
		assertRow(open(Download_Menu.class).bt_dlbook_2, "Delete");
	}

	private static void assertRow(Button row, String offer) {
		assertEquals(offer, row.getText().toString());
	}
}
