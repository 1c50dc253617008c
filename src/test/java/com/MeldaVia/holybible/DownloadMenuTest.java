package com.MeldaVia.holybible;

import static org.junit.Assert.assertEquals;

import android.widget.Button;

import org.junit.Test;

public class DownloadMenuTest extends App {

	@Test
	public void eachTabOffersDownloadOrDeleteByTheFilesOnDisk() throws Exception {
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

	private static void assertRow(Button row, String offer) {
		assertEquals(offer, row.getText().toString());
	}
}
