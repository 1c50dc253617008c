package com.MeldaVia.holybible;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.GalroVia.HolyBible.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the audio that Download_Menu chose from the content server (Psd.fetch): every chapter of
 * a Bible book (1-66) into Psd.mp3Dir, where New_Testament_Read and Download_Menu look, or one
 * verse item (67-106) into appDir/LANG/ITEM/, where Verses and Download_Menu look. Then it goes
 * back to the audio screen.
 */
public class Download extends Activity {

	ProgressDialog mProgressDialog;
	/**
	 * Each server path below the server setting, and the file it is saved to.
	 */
	List<String> paths = new ArrayList<>();
	List<File> files = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		add_files();
		mProgressDialog = new ProgressDialog(this);
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		mProgressDialog.setMessage(getString(R.string.download));
		mProgressDialog.setCancelable(false);
		// The bar counts files, not bytes: a book of 28 chapters gives a maximum of 28.
		mProgressDialog.setMax(files.size());
		mProgressDialog.show();

		// The files are fetched off the UI thread; progress and the end are posted back to it.
		new Thread() {
			@Override
			public void run() {
				boolean ok = true;
				// The loop stops at the first failed fetch, and the files after it are never
				// requested.
				for (int i = 0; ok && i < files.size(); i++) {
					ok = Psd.fetch(paths.get(i), files.get(i));
					// This is a copy taken on each pass, because the runnable runs later on the UI
					// thread, after i has moved on. With 3 files the bar reads 1, 2, then 3.
					final int done = i + 1;
					runOnUiThread(new Runnable() {
						public void run() {
							mProgressDialog.setProgress(done);
						}
					});
				}
				// After a failure no file is left that would pass as installed.
				if (!ok)
					for (File file : files)
						file.delete();
				final boolean fetched = ok;
				runOnUiThread(new Runnable() {
					public void run() {
						mProgressDialog.dismiss();
						if (!fetched)
							Toast.makeText(getApplicationContext(), R.string.dl_failed, Toast.LENGTH_LONG).show();
						back();
					}
				});
			}
		}.start();
	}

	/**
	 * The server path mirrors where the file lands: audio/LANG/BOOK/CHAPTER.mp3 or
	 * audio/LANG/ITEM/N_verse_LANG.mp3.
	 */
	void add_files() {
		int lang = Download_Menu.select_lang_audio;
		int item = Download_Menu.dl_book;
		if (Download_Menu.isVerse) {
			// Verse items are numbered from 67, so item 70 is saved as 4_verse_LANG.mp3.
			String verse = lang + "/" + item + "/" + (item - 66) + "_verse_" + lang + ".mp3";
			add("audio/" + verse, new File(Psd.appDir, verse));
		} else {
			// The chapter count comes from Spinner_New. An item outside 1-66 makes this index
			// throw.
			for (int chapter = 1; chapter <= Spinner_New.paths[item - 1].length; chapter++) {
				String path = lang + "/" + item + "/" + chapter + ".mp3";
				add("audio/" + path, new File(Psd.mp3Dir, Psd.mp3(path)));
			}
		}
	}

	void add(String path, File file) {
		paths.add(path);
		files.add(file);
	}

	void back() {
		startActivity(new Intent("android.intent.action.DOWNLOADFILES"));
		finish();
	}
}
