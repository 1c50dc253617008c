package com.MeldaVia.holybible;

import android.content.Intent;

import java.io.File;

/**
 * Fetches the text of language Download_Lang.selectedlang (2-38) into appDir/n/(n+1000)/: every
 * chapter of the 66 books and the 40 verses, the files New_Testament_Read and Verses read. The
 * server path is text/ and the same folder and name. Then it goes back to the language screen.
 */
public class Download2 extends Download {

	@Override
	void add_files() {
		int lang = Download_Lang.selectedlang;
		// Language 5 gives the folder 5/1005/, as in 5/1005/19bible_119_5.txt.
		String folder = lang + "/" + (lang + 1000) + "/";
		for (int book = 1; book <= 66; book++) {
			for (int chapter = 1; chapter <= Spinner_New.paths[book - 1].length; chapter++) {
				String path = folder + book + "bible_" + chapter + "_" + lang + ".txt";
				add("text/" + path, new File(Psd.appDir, path));
			}
		}
		// The 40 verse texts come after the 1189 chapters, for 1229 fetches in all.
		for (int verse = 1; verse <= 40; verse++) {
			String path = folder + verse + "_verse_" + lang + ".txt";
			add("text/" + path, new File(Psd.appDir, path));
		}
	}

	@Override
	void back() {
		startActivity(new Intent("android.intent.action.LANGUAGE"));
		finish();
	}
}
