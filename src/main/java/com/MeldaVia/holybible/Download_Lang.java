/*
 * Lets the user pick one of 38 numbered languages, stores the choice as text in
 * intlanguagesetting.txt under Psd.appPath, and offers to download or delete that language's
 * files. onCreate reads the saved number into langselect and into if_is_dl, the value to fall back
 * to. It then ticks the matching box, and because the listeners are already attached, that tick
 * runs the same onCheckedChanged path as a user tap. Each tick unticks the other boxes, saves the
 * number through preparedl_dl_lang and lets select_or_dl_lang show the Download or Delete button,
 * depending on whether Psd.appDir/n/(n+1000)/1_verse_n.txt exists. Download checks the network and
 * hands off to the Download2 activity. Leaving by the back button or back key needs that file or
 * language 1; otherwise the user is asked to download or to restore if_is_dl.
 */
package com.MeldaVia.holybible;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.GalroVia.HolyBible.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the listener for its three buttons and for all 38 checkboxes, so onClick and
 * onCheckedChanged tell the sources apart only by view id.
 */
public class Download_Lang extends Activity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	TextView tv_title_lang;
	/**
	 * Box k stands for language number k, and the chains in onCreate, onCheckedChanged and
	 * no_checked all rely on that match, so a box added here needs a matching entry in each of
	 * those three places and in the listener setup.
	 */
	CheckBox cb_lang_1, cb_lang_2, cb_lang_3, cb_lang_4, cb_lang_5, cb_lang_6, cb_lang_7,
	cb_lang_8, cb_lang_9, cb_lang_10, cb_lang_11, cb_lang_12, cb_lang_13, cb_lang_14, cb_lang_15,
	cb_lang_16, cb_lang_17, cb_lang_18, cb_lang_19, cb_lang_20, cb_lang_21, cb_lang_22, cb_lang_23,
	cb_lang_24, cb_lang_25, cb_lang_26, cb_lang_27, cb_lang_28, cb_lang_29, cb_lang_30, cb_lang_31,
	cb_lang_32, cb_lang_33, cb_lang_34, cb_lang_35, cb_lang_36, cb_lang_37, cb_lang_38;
	/**
	 * After select_or_dl_lang has run, at most one of b_dl_txt and b_delete_txt is visible:
	 * language 1 hides both, and any other number shows exactly one of them.
	 */
	Button b_dl_txt, b_back_menu_lang, b_delete_txt;
	/**
	 * langselect is the current language number, 1 to 38 when a box matches. The field if_is_dl
	 * keeps the number read at start for the Later choice. sound_int holds the last value read
	 * from soundenable.txt and stays 0 when that file is missing.
	 */
	int langselect, if_is_dl, radioGroupint, sound_int;
	ScrollView sv_dl_lang;
	String strlang;
	ProgressDialog mProgressDialog;
	/**
	 * Created once in set_sound_enable and started by each button and dialog click. onDestroy
	 * releases it, so it must not be started after that.
	 */
	MediaPlayer soundclick;
	/**
	 * Public and static, so it outlives this activity. select_or_dl_lang copies langselect here on
	 * every save, and onBackPressed resets it to 0.
	 */
	public static int selectedlang;

	// Checkboxes that show the "get the other app" prompt; an entry is set to -1 once shown
	static List<Integer> plusIds = Arrays.asList(
			R.id.cb_lang_2, R.id.cb_lang_3, R.id.cb_lang_4,
			R.id.cb_lang_5, R.id.cb_lang_6, R.id.cb_lang_7,
			R.id.cb_lang_9, R.id.cb_lang_10
	);

	/**
	 * Order matters here: window features come before setContentView, views are looked up before
	 * use, listeners are attached before the initial tick so that it runs onCheckedChanged, and
	 * the click sound is loaded last.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, because the framework throws if
		// content has already been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Keeps the display awake while this screen is in front, on top of hiding the status bar
		// with the fullscreen flag above.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.download_lang);


		tv_title_lang = findViewById(R.id.tv_title_lang);
		// Both buttons have to be found before the initial tick further down, because
		// select_or_dl_lang sets their visibility during that tick.
		b_dl_txt = findViewById(R.id.b_dl_lang_txt);
		b_delete_txt = findViewById(R.id.b_delete_lang_txt);
		b_back_menu_lang = findViewById(R.id.b_back_menu_lang);
		sv_dl_lang = findViewById(R.id.scrollView1);

		// The setting file holds the language number as bare decimal text, the same format that
		// preparedl_dl_lang writes.
		File intlang = new File(Psd.appPath + "/intlanguagesetting.txt");
		if (intlang.exists()) {
			StringBuilder checklang = new StringBuilder();
			// Reads every line and keeps only the last, so with several lines the final number
			// wins. An empty file leaves langselect and if_is_dl at their default 0, which ticks
			// no box below.
			try (BufferedReader br = new BufferedReader(new FileReader(intlang))) {
				String blang;
				// readLine strips the line end, so a file holding 12 followed by a newline parses
				// the same as one holding only 12.
				while ((blang = br.readLine()) != null) {
					checklang.append(blang);
					strlang = blang;
					// Each line must be a plain decimal integer, because Integer.valueOf throws
					// NumberFormatException for anything else and only IOException is caught here.
					langselect = Integer.valueOf(blang);
					// Nothing else in this activity writes the field if_is_dl, so it still holds
					// this starting value when the Later branch in if_is_dl() restores it.
					if_is_dl = langselect;
				}
			} catch (IOException e) {
			}
		} else {
			// With no saved file the screen starts on language 1, which select_or_dl_lang and
			// if_is_dl() both treat as needing no download.
			langselect = 1;
			if_is_dl = 1;
		}

		// All 38 lookups must finish before the first setChecked call, since one tick event
		// touches every box through the switch in onCheckedChanged.
		cb_lang_1 = findViewById(R.id.cb_lang_1);
		cb_lang_2 = findViewById(R.id.cb_lang_2);
		cb_lang_3 = findViewById(R.id.cb_lang_3);
		cb_lang_4 = findViewById(R.id.cb_lang_4);
		cb_lang_5 = findViewById(R.id.cb_lang_5);
		cb_lang_6 = findViewById(R.id.cb_lang_6);
		cb_lang_7 = findViewById(R.id.cb_lang_7);
		cb_lang_8 = findViewById(R.id.cb_lang_8);
		cb_lang_9 = findViewById(R.id.cb_lang_9);
		cb_lang_10 = findViewById(R.id.cb_lang_10);
		cb_lang_11 = findViewById(R.id.cb_lang_11);
		cb_lang_12 = findViewById(R.id.cb_lang_12);
		cb_lang_13 = findViewById(R.id.cb_lang_13);
		cb_lang_14 = findViewById(R.id.cb_lang_14);
		cb_lang_15 = findViewById(R.id.cb_lang_15);
		cb_lang_16 = findViewById(R.id.cb_lang_16);
		cb_lang_17 = findViewById(R.id.cb_lang_17);
		cb_lang_18 = findViewById(R.id.cb_lang_18);
		cb_lang_19 = findViewById(R.id.cb_lang_19);
		cb_lang_20 = findViewById(R.id.cb_lang_20);
		cb_lang_21 = findViewById(R.id.cb_lang_21);
		cb_lang_22 = findViewById(R.id.cb_lang_22);
		cb_lang_23 = findViewById(R.id.cb_lang_23);
		cb_lang_24 = findViewById(R.id.cb_lang_24);
		cb_lang_25 = findViewById(R.id.cb_lang_25);
		cb_lang_26 = findViewById(R.id.cb_lang_26);
		cb_lang_27 = findViewById(R.id.cb_lang_27);
		cb_lang_28 = findViewById(R.id.cb_lang_28);
		cb_lang_29 = findViewById(R.id.cb_lang_29);
		cb_lang_30 = findViewById(R.id.cb_lang_30);

		cb_lang_31 = findViewById(R.id.cb_lang_31);
		cb_lang_32 = findViewById(R.id.cb_lang_32);
		cb_lang_33 = findViewById(R.id.cb_lang_33);
		cb_lang_34 = findViewById(R.id.cb_lang_34);
		cb_lang_35 = findViewById(R.id.cb_lang_35);
		cb_lang_36 = findViewById(R.id.cb_lang_36);
		cb_lang_37 = findViewById(R.id.cb_lang_37);
		cb_lang_38 = findViewById(R.id.cb_lang_38);

		// Listeners go on before the initial tick further down, so that tick passes through
		// onCheckedChanged, rewrites the setting file and sets the button visibility, just as a
		// tap would.
		cb_lang_1.setOnCheckedChangeListener(this);
		cb_lang_2.setOnCheckedChangeListener(this);
		cb_lang_3.setOnCheckedChangeListener(this);
		cb_lang_4.setOnCheckedChangeListener(this);
		cb_lang_5.setOnCheckedChangeListener(this);
		cb_lang_6.setOnCheckedChangeListener(this);
		cb_lang_7.setOnCheckedChangeListener(this);
		cb_lang_8.setOnCheckedChangeListener(this);
		cb_lang_9.setOnCheckedChangeListener(this);
		cb_lang_10.setOnCheckedChangeListener(this);
		cb_lang_11.setOnCheckedChangeListener(this);
		cb_lang_12.setOnCheckedChangeListener(this);
		cb_lang_13.setOnCheckedChangeListener(this);
		cb_lang_14.setOnCheckedChangeListener(this);
		cb_lang_15.setOnCheckedChangeListener(this);
		cb_lang_16.setOnCheckedChangeListener(this);
		cb_lang_17.setOnCheckedChangeListener(this);
		cb_lang_18.setOnCheckedChangeListener(this);
		cb_lang_19.setOnCheckedChangeListener(this);
		cb_lang_20.setOnCheckedChangeListener(this);

		cb_lang_21.setOnCheckedChangeListener(this);
		cb_lang_22.setOnCheckedChangeListener(this);
		cb_lang_23.setOnCheckedChangeListener(this);
		cb_lang_24.setOnCheckedChangeListener(this);
		cb_lang_25.setOnCheckedChangeListener(this);
		cb_lang_26.setOnCheckedChangeListener(this);
		cb_lang_27.setOnCheckedChangeListener(this);
		cb_lang_28.setOnCheckedChangeListener(this);
		cb_lang_29.setOnCheckedChangeListener(this);
		cb_lang_30.setOnCheckedChangeListener(this);
		cb_lang_31.setOnCheckedChangeListener(this);
		cb_lang_32.setOnCheckedChangeListener(this);
		cb_lang_33.setOnCheckedChangeListener(this);
		cb_lang_34.setOnCheckedChangeListener(this);
		cb_lang_35.setOnCheckedChangeListener(this);
		cb_lang_36.setOnCheckedChangeListener(this);
		cb_lang_37.setOnCheckedChangeListener(this);
		cb_lang_38.setOnCheckedChangeListener(this);


		// Boxes 23 to 27, 29 and 30 get their own typeface from the assets folder. Each named file
		// must be present there, because Typeface.createFromAsset throws when it cannot build the
		// font. Box 28 and the rest keep the layout's font.
		Typeface font23 = Typeface.createFromAsset(this.getAssets(), "shruti.ttf");
		cb_lang_23.setTypeface(font23);
		Typeface font24 = Typeface.createFromAsset(this.getAssets(), "Lohit-Kannada.ttf");
		cb_lang_24.setTypeface(font24);
		Typeface font25 = Typeface.createFromAsset(this.getAssets(), "AnjaliOldLipi.ttf");
		cb_lang_25.setTypeface(font25);
		Typeface font26 = Typeface.createFromAsset(this.getAssets(), "Samyak-Oriya.ttf");
		cb_lang_26.setTypeface(font26);
		Typeface font27 = Typeface.createFromAsset(this.getAssets(), "Saab.ttf");
		cb_lang_27.setTypeface(font27);

		Typeface font29 = Typeface.createFromAsset(this.getAssets(), "akshar.ttf");
		cb_lang_29.setTypeface(font29);

		Typeface font30 = Typeface.createFromAsset(this.getAssets(), "TMOTNMN_Ship.ttf");
		cb_lang_30.setTypeface(font30);

		// Ticks the saved language's box. Through the listener this also runs preparedl_dl_lang
		// and select_or_dl_lang: a saved 12 ticks cb_lang_12, writes 12 back to the file and
		// checks for 12/1012/1_verse_12.txt. A value outside 1 to 38 ticks nothing and leaves both
		// buttons as the layout set them.
		if (langselect == 1) {
			// setChecked fires the listener only when the state changes. If the layout already has
			// this box ticked, ticking it again neither saves the value nor sets the buttons.
			cb_lang_1.setChecked(true);
		} else if (langselect == 2) {
			// Box 2 is listed in plusIds, so this first tick in the process also shows the
			// other-app prompt from onCheckedChanged while the screen is being built.
			cb_lang_2.setChecked(true);
		} else if (langselect == 3) {
			cb_lang_3.setChecked(true);
		} else if (langselect == 4) {
			cb_lang_4.setChecked(true);
		} else if (langselect == 5) {
			cb_lang_5.setChecked(true);
		} else if (langselect == 6) {
			cb_lang_6.setChecked(true);
		} else if (langselect == 7) {
			cb_lang_7.setChecked(true);
		} else if (langselect == 8) {
			cb_lang_8.setChecked(true);
		} else if (langselect == 9) {
			// Box 9 skips 8 in plusIds, so a start on language 8 shows no prompt, but a start on 9
			// does.
			cb_lang_9.setChecked(true);
		} else if (langselect == 10) {
			cb_lang_10.setChecked(true);
		} else if (langselect == 11) {
			cb_lang_11.setChecked(true);
		} else if (langselect == 12) {
			cb_lang_12.setChecked(true);
		} else if (langselect == 13) {
			cb_lang_13.setChecked(true);
		} else if (langselect == 14) {
			cb_lang_14.setChecked(true);
		} else if (langselect == 15) {
			cb_lang_15.setChecked(true);
		} else if (langselect == 16) {
			cb_lang_16.setChecked(true);
		} else if (langselect == 17) {
			cb_lang_17.setChecked(true);
		} else if (langselect == 18) {
			cb_lang_18.setChecked(true);
		} else if (langselect == 19) {
			cb_lang_19.setChecked(true);
		} else if (langselect == 20) {
			cb_lang_20.setChecked(true);
		} else if (langselect == 21) {
			cb_lang_21.setChecked(true);
		} else if (langselect == 22) {
			cb_lang_22.setChecked(true);
		} else if (langselect == 23) {
			// The custom typeface set above only changes how box 23's label is drawn. The tick and
			// the save work the same as for every other box.
			cb_lang_23.setChecked(true);
		} else if (langselect == 24) {
			cb_lang_24.setChecked(true);
		} else if (langselect == 25) {
			cb_lang_25.setChecked(true);
		} else if (langselect == 26) {
			cb_lang_26.setChecked(true);
		} else if (langselect == 27) {
			cb_lang_27.setChecked(true);
		} else if (langselect == 28) {
			cb_lang_28.setChecked(true);
		} else if (langselect == 29) {
			cb_lang_29.setChecked(true);
		} else if (langselect == 30) {
			cb_lang_30.setChecked(true);
		} else if (langselect == 31) {
			cb_lang_31.setChecked(true);
		} else if (langselect == 32) {
			cb_lang_32.setChecked(true);
		} else if (langselect == 33) {
			cb_lang_33.setChecked(true);
		} else if (langselect == 34) {
			cb_lang_34.setChecked(true);
		} else if (langselect == 35) {
			cb_lang_35.setChecked(true);
		} else if (langselect == 36) {
			cb_lang_36.setChecked(true);
		} else if (langselect == 37) {
			cb_lang_37.setChecked(true);
		} else if (langselect == 38) {
			// 38 is the highest number handled. Any larger saved value falls through every branch
			// and leaves all boxes unticked.
			cb_lang_38.setChecked(true);
		}
		// Click listeners are attached after the initial tick, which only needs the buttons'
		// visibility and not their listeners.
		b_dl_txt.setOnClickListener(this);
		b_delete_txt.setOnClickListener(this);
		b_back_menu_lang.setOnClickListener(this);
		// Runs after the initial tick, so soundclick is still null during that tick; nothing on
		// the tick path plays the sound.
		set_sound_enable();
	}

	/**
	 * Asks for the storage and settings permissions only until an answer has been recorded: once
	 * ANSWERED_KEY is true, or both accesses are already held, it returns without asking.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (Psd.prefs.getBoolean(Psd.ANSWERED_KEY, false))
			return;
		if (Psd.haveExtStorageAccess() && Psd.haveWriteSettingsAccess())
			return;
		// Request code 777 is the value onRequestPermissionsResult checks, to pick out the answer
		// to this request.
		ActivityCompat.requestPermissions(this, new String[]{
				Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_SETTINGS}, 777);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only the first result, which is WRITE_EXTERNAL_STORAGE because it is listed first in the
		// request, decides DENIED_KEY. An empty result array also counts as denied.
		if (requestCode == 777) {
			if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)
				Psd.prefs.edit().putBoolean(Psd.DENIED_KEY, true).apply();
			// ANSWERED_KEY is stored whatever the outcome, so onResume never asks again.
			// Psd.setMusicDirectory runs only after both flags are stored.
			Psd.prefs.edit().putBoolean(Psd.ANSWERED_KEY, true).apply();
			Psd.setMusicDirectory();
		}
	}

	/**
	 * Chooses the click sound from soundenable.txt. The last line is parsed into sound_int, and
	 * only the value 1 selects soundclick. A missing file, 0 or any other number picks
	 * soundclick2. As with the language file, each line must be a decimal integer or
	 * Integer.valueOf throws.
	 */
	private void set_sound_enable() {
		File se = new File(Psd.appPath + "/soundenable.txt");
		if (se.exists()) {
			StringBuilder text_se = new StringBuilder();
			try (BufferedReader br = new BufferedReader(new FileReader(se))) {
				String line_se;
				while ((line_se = br.readLine()) != null) {
					text_se.append(line_se);
					sound_int = Integer.valueOf(line_se);
				}
			} catch (IOException e) {
			}
		}
		if (sound_int == 1) {
			// For example, a file holding 1 loads R.raw.soundclick, while a file holding 0, or no
			// file at all, falls to the else branch and loads R.raw.soundclick2.
			soundclick = MediaPlayer.create(this, R.raw.soundclick);
		} else {
			soundclick = MediaPlayer.create(this, R.raw.soundclick2);
		}
	}

	/**
	 * Called for every state change, including those made by setChecked in code, so one tap leads
	 * to nested calls. The tap's tick event unticks the box that was ticked before, and that box's
	 * own event finds it off and does nothing. Its no_checked call then sees the new box ticked
	 * and leaves things as they are.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The prompt check runs before the switch and for untick events too. indexOf finds no
		// match once an id has been replaced, and the list is static, so each listed box prompts
		// at most once for the life of the process.
		int pos = plusIds.indexOf(buttonView.getId());
		if (pos >= 0) {
			// Arrays.asList returns a fixed-size list: set works, but add or remove would throw,
			// so entries are marked rather than removed and the other positions stay put.
			plusIds.set(pos, -1);
			Psd.twoButtonAlert(this, 0, R.string.wp_plus, R.string.wp_get,
					R.string.ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface d, int w) {
					// Only BUTTON_POSITIVE acts in this listener; any other button value leaves it
					// without effect.
					if (w == DialogInterface.BUTTON_POSITIVE) {
						try {
							// The market scheme opens a store app. If no installed app handles it,
							// ActivityNotFoundException leads to the same listing over https,
							// which a browser can open.
							startActivity(new Intent(Intent.ACTION_VIEW,
									Uri.parse("market://details?id=org.example.bible")));
						} catch (ActivityNotFoundException e) {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
									"https://play.google.com/store/apps/details?id=org.example.bible")));
						}
					}
				}
			});
		}

		// Each case runs only when its box became ticked. It unticks all the others, records the
		// number, and saves it through preparedl_dl_lang. An untick event leaves its case
		// without acting.
		switch (buttonView.getId()) {
		// Trace with box 5 ticked and box 1 tapped: box 1 is now on, box 5 is turned off inside
		// this block by a nested call that does nothing, langselect becomes 1 and 1 is saved.
		// select_or_dl_lang then hides both buttons.
		case R.id.cb_lang_1:
			if (cb_lang_1.isChecked()) {
				// Setting the tapped box ticked again does not change its state, so it fires no
				// further event.
				cb_lang_1.setChecked(true);
				cb_lang_2.setChecked(false);
				cb_lang_3.setChecked(false);
				cb_lang_4.setChecked(false);
				cb_lang_5.setChecked(false);
				cb_lang_6.setChecked(false);
				cb_lang_7.setChecked(false);
				cb_lang_8.setChecked(false);
				cb_lang_9.setChecked(false);
				cb_lang_10.setChecked(false);
				cb_lang_11.setChecked(false);
				cb_lang_12.setChecked(false);
				cb_lang_13.setChecked(false);
				cb_lang_14.setChecked(false);
				cb_lang_15.setChecked(false);
				cb_lang_16.setChecked(false);
				cb_lang_17.setChecked(false);
				cb_lang_18.setChecked(false);
				cb_lang_19.setChecked(false);
				cb_lang_20.setChecked(false);
				cb_lang_21.setChecked(false);
				cb_lang_22.setChecked(false);
				cb_lang_23.setChecked(false);
				cb_lang_24.setChecked(false);
				cb_lang_25.setChecked(false);
				cb_lang_26.setChecked(false);
				cb_lang_27.setChecked(false);
				cb_lang_28.setChecked(false);
				cb_lang_29.setChecked(false);
				cb_lang_30.setChecked(false);
				cb_lang_31.setChecked(false);
				cb_lang_32.setChecked(false);
				cb_lang_33.setChecked(false);
				cb_lang_34.setChecked(false);
				cb_lang_35.setChecked(false);
				cb_lang_36.setChecked(false);
				cb_lang_37.setChecked(false);
				cb_lang_38.setChecked(false);
				// langselect is set before preparedl_dl_lang, which reads it both for the text it
				// saves and, through select_or_dl_lang, for the file path it checks.
				langselect = 1;
				preparedl_dl_lang();
			}
			break;
		// By the time this case runs for box 2's first tick, the other-app prompt above has
		// already been raised.
		case R.id.cb_lang_2:
			if (cb_lang_2.isChecked()) {
				cb_lang_1.setChecked(false);
				cb_lang_2.setChecked(true);
				cb_lang_3.setChecked(false);
				cb_lang_4.setChecked(false);
				cb_lang_5.setChecked(false);
				cb_lang_6.setChecked(false);
				cb_lang_7.setChecked(false);
				cb_lang_8.setChecked(false);
				cb_lang_9.setChecked(false);
				cb_lang_10.setChecked(false);
				cb_lang_11.setChecked(false);
				cb_lang_12.setChecked(false);
				cb_lang_13.setChecked(false);
				cb_lang_14.setChecked(false);
				cb_lang_15.setChecked(false);
				cb_lang_16.setChecked(false);
				cb_lang_17.setChecked(false);
				cb_lang_18.setChecked(false);
				cb_lang_19.setChecked(false);
				cb_lang_20.setChecked(false);
				cb_lang_21.setChecked(false);
				cb_lang_22.setChecked(false);
				cb_lang_23.setChecked(false);
				cb_lang_24.setChecked(false);
				cb_lang_25.setChecked(false);
				cb_lang_26.setChecked(false);
				cb_lang_27.setChecked(false);
				cb_lang_28.setChecked(false);
				cb_lang_29.setChecked(false);
				cb_lang_30.setChecked(false);
				cb_lang_31.setChecked(false);
				cb_lang_32.setChecked(false);
				cb_lang_33.setChecked(false);
				cb_lang_34.setChecked(false);
				cb_lang_35.setChecked(false);
				cb_lang_36.setChecked(false);
				cb_lang_37.setChecked(false);
				cb_lang_38.setChecked(false);
				langselect = 2;
				preparedl_dl_lang();
			}
			break;
		// Boxes 2 to 7, 9 and 10 share the prompt, but the switch treats them exactly like the
		// unlisted boxes.
		case R.id.cb_lang_3:
			if (cb_lang_3.isChecked()) {
				cb_lang_1.setChecked(false);
				cb_lang_2.setChecked(false);
				cb_lang_3.setChecked(true);
				cb_lang_4.setChecked(false);
				cb_lang_5.setChecked(false);
				cb_lang_6.setChecked(false);
				cb_lang_7.setChecked(false);
				cb_lang_8.setChecked(false);
				cb_lang_9.setChecked(false);
				cb_lang_10.setChecked(false);
				cb_lang_11.setChecked(false);
				cb_lang_12.setChecked(false);
				cb_lang_13.setChecked(false);
				cb_lang_14.setChecked(false);
				cb_lang_15.setChecked(false);
				cb_lang_16.setChecked(false);
				cb_lang_17.setChecked(false);
				cb_lang_18.setChecked(false);
				cb_lang_19.setChecked(false);
				cb_lang_20.setChecked(false);
				cb_lang_21.setChecked(false);
				cb_lang_22.setChecked(false);
				cb_lang_23.setChecked(false);
				cb_lang_24.setChecked(false);
				cb_lang_25.setChecked(false);
				cb_lang_26.setChecked(false);
				cb_lang_27.setChecked(false);
				cb_lang_28.setChecked(false);
				cb_lang_29.setChecked(false);
				cb_lang_30.setChecked(false);
				cb_lang_31.setChecked(false);
				cb_lang_32.setChecked(false);
				cb_lang_33.setChecked(false);
				cb_lang_34.setChecked(false);
				cb_lang_35.setChecked(false);
				cb_lang_36.setChecked(false);
				cb_lang_37.setChecked(false);
				cb_lang_38.setChecked(false);
				langselect = 3;
				preparedl_dl_lang();
			}
			break;
		// Moving from box 12 to box 4 runs the 12 case in a nested call. That case skips its block
		// because cb_lang_12 is already off at that point.
		case R.id.cb_lang_4:
			if (cb_lang_4.isChecked()) {
				cb_lang_1.setChecked(false);
				cb_lang_2.setChecked(false);
				cb_lang_3.setChecked(false);
				cb_lang_4.setChecked(true);
				cb_lang_5.setChecked(false);
				cb_lang_6.setChecked(false);
				cb_lang_7.setChecked(false);
				cb_lang_8.setChecked(false);
				cb_lang_9.setChecked(false);
				cb_lang_10.setChecked(false);
				cb_lang_11.setChecked(false);
				cb_lang_12.setChecked(false);
				cb_lang_13.setChecked(false);
				cb_lang_14.setChecked(false);
				cb_lang_15.setChecked(false);
				cb_lang_16.setChecked(false);
				cb_lang_17.setChecked(false);
				cb_lang_18.setChecked(false);
				cb_lang_19.setChecked(false);
				cb_lang_20.setChecked(false);
				cb_lang_21.setChecked(false);
				cb_lang_22.setChecked(false);
				cb_lang_23.setChecked(false);
				cb_lang_24.setChecked(false);
				cb_lang_25.setChecked(false);
				cb_lang_26.setChecked(false);
				cb_lang_27.setChecked(false);
				cb_lang_28.setChecked(false);
				cb_lang_29.setChecked(false);
				cb_lang_30.setChecked(false);
				cb_lang_31.setChecked(false);
				cb_lang_32.setChecked(false);
				cb_lang_33.setChecked(false);
				cb_lang_34.setChecked(false);
				cb_lang_35.setChecked(false);
				cb_lang_36.setChecked(false);
				cb_lang_37.setChecked(false);
				cb_lang_38.setChecked(false);
				langselect = 4;
				preparedl_dl_lang();
			}
			break;
		case R.id.cb_lang_5:
			if (cb_lang_5.isChecked()) {
				cb_lang_1.setChecked(false);
				cb_lang_2.setChecked(false);
				cb_lang_3.setChecked(false);
				cb_lang_4.setChecked(false);
				cb_lang_5.setChecked(true);
				cb_lang_6.setChecked(false);
				cb_lang_7.setChecked(false);
				cb_lang_8.setChecked(false);
				cb_lang_9.setChecked(false);
				cb_lang_10.setChecked(false);
				cb_lang_11.setChecked(false);
				cb_lang_12.setChecked(false);
				cb_lang_13.setChecked(false);
				cb_lang_14.setChecked(false);
				cb_lang_15.setChecked(false);
				cb_lang_16.setChecked(false);
				cb_lang_17.setChecked(false);
				cb_lang_18.setChecked(false);
				cb_lang_19.setChecked(false);
				cb_lang_20.setChecked(false);
				cb_lang_21.setChecked(false);
				cb_lang_22.setChecked(false);
				cb_lang_23.setChecked(false);
				cb_lang_24.setChecked(false);
				cb_lang_25.setChecked(false);
				cb_lang_26.setChecked(false);
				cb_lang_27.setChecked(false);
				cb_lang_28.setChecked(false);
				cb_lang_29.setChecked(false);
				cb_lang_30.setChecked(false);
				cb_lang_31.setChecked(false);
				cb_lang_32.setChecked(false);
				cb_lang_33.setChecked(false);
				cb_lang_34.setChecked(false);
				cb_lang_35.setChecked(false);
				cb_lang_36.setChecked(false);
				cb_lang_37.setChecked(false);
				cb_lang_38.setChecked(false);
				// For language 5, select_or_dl_lang looks for 5/1005/1_verse_5.txt under
				// Psd.appDir.
				langselect = 5;
				preparedl_dl_lang();
			}
			break;
		case R.id.cb_lang_6:
			if (cb_lang_6.isChecked()) {
				cb_lang_1.setChecked(false);
				cb_lang_2.setChecked(false);
				cb_lang_3.setChecked(false);
				cb_lang_4.setChecked(false);
				cb_lang_5.setChecked(false);
				cb_lang_6.setChecked(true);
				cb_lang_7.setChecked(false);
				cb_lang_8.setChecked(false);
				cb_lang_9.setChecked(false);
				cb_lang_10.setChecked(false);
				cb_lang_11.setChecked(false);
				cb_lang_12.setChecked(false);
				cb_lang_13.setChecked(false);
				cb_lang_14.setChecked(false);
				cb_lang_15.setChecked(false);
				cb_lang_16.setChecked(false);
				cb_lang_17.setChecked(false);
				cb_lang_18.setChecked(false);
				cb_lang_19.setChecked(false);
				cb_lang_20.setChecked(false);
				cb_lang_21.setChecked(false);
				cb_lang_22.setChecked(false);
				cb_lang_23.setChecked(false);
				cb_lang_24.setChecked(false);
				cb_lang_25.setChecked(false);
				cb_lang_26.setChecked(false);
				cb_lang_27.setChecked(false);
				cb_lang_28.setChecked(false);
				cb_lang_29.setChecked(false);
				cb_lang_30.setChecked(false);
				cb_lang_31.setChecked(false);
				cb_lang_32.setChecked(false);
				cb_lang_33.setChecked(false);
				cb_lang_34.setChecked(false);
				cb_lang_35.setChecked(false);
				cb_lang_36.setChecked(false);
				cb_lang_37.setChecked(false);
				cb_lang_38.setChecked(false);
				langselect = 6;
				preparedl_dl_lang();
			}
			break;
		case R.id.cb_lang_7:
			if (cb_lang_7.isChecked()) {
				cb_lang_1.setChecked(false);
				cb_lang_2.setChecked(false);
				cb_lang_3.setChecked(false);
				cb_lang_4.setChecked(false);
				cb_lang_5.setChecked(false);
				cb_lang_6.setChecked(false);
				cb_lang_7.setChecked(true);
				cb_lang_8.setChecked(false);
				cb_lang_9.setChecked(false);
				cb_lang_10.setChecked(false);
				cb_lang_11.setChecked(false);
				cb_lang_12.setChecked(false);
				cb_lang_13.setChecked(false);
				cb_lang_14.setChecked(false);
				cb_lang_15.setChecked(false);
				cb_lang_16.setChecked(false);
				cb_lang_17.setChecked(false);
				cb_lang_18.setChecked(false);
				cb_lang_19.setChecked(false);
				cb_lang_20.setChecked(false);
				cb_lang_21.setChecked(false);
				cb_lang_22.setChecked(false);
				cb_lang_23.setChecked(false);
				cb_lang_24.setChecked(false);
				cb_lang_25.setChecked(false);
				cb_lang_26.setChecked(false);
				cb_lang_27.setChecked(false);
				cb_lang_28.setChecked(false);
				cb_lang_29.setChecked(false);
				cb_lang_30.setChecked(false);
				cb_lang_31.setChecked(false);
				cb_lang_32.setChecked(false);
				cb_lang_33.setChecked(false);
				cb_lang_34.setChecked(false);
				cb_lang_35.setChecked(false);
				cb_lang_36.setChecked(false);
				cb_lang_37.setChecked(false);
				cb_lang_38.setChecked(false);
				langselect = 7;
				preparedl_dl_lang();
			}
			break;
		// Box 8 is not in plusIds, so a tick reaches this block without any prompt.
		case R.id.cb_lang_8:
			if (cb_lang_8.isChecked()) {
				cb_lang_1.setChecked(false);
				cb_lang_2.setChecked(false);
				cb_lang_3.setChecked(false);
				cb_lang_4.setChecked(false);
				cb_lang_5.setChecked(false);
				cb_lang_6.setChecked(false);
				cb_lang_7.setChecked(false);
				cb_lang_8.setChecked(true);
				cb_lang_9.setChecked(false);
				cb_lang_10.setChecked(false);
				cb_lang_11.setChecked(false);
				cb_lang_12.setChecked(false);
				cb_lang_13.setChecked(false);
				cb_lang_14.setChecked(false);
				cb_lang_15.setChecked(false);
				cb_lang_16.setChecked(false);
				cb_lang_17.setChecked(false);
				cb_lang_18.setChecked(false);
				cb_lang_19.setChecked(false);
				cb_lang_20.setChecked(false);
				cb_lang_21.setChecked(false);
				cb_lang_22.setChecked(false);
				cb_lang_23.setChecked(false);
				cb_lang_24.setChecked(false);
				cb_lang_25.setChecked(false);
				cb_lang_26.setChecked(false);
				cb_lang_27.setChecked(false);
				cb_lang_28.setChecked(false);
				cb_lang_29.setChecked(false);
				cb_lang_30.setChecked(false);
				cb_lang_31.setChecked(false);
				cb_lang_32.setChecked(false);
				cb_lang_33.setChecked(false);
				cb_lang_34.setChecked(false);
				cb_lang_35.setChecked(false);
				cb_lang_36.setChecked(false);
				cb_lang_37.setChecked(false);
				cb_lang_38.setChecked(false);
				langselect = 8;
				preparedl_dl_lang();
			}
			break;
		case R.id.cb_lang_9:
			if (cb_lang_9.isChecked()) {
				cb_lang_1.setChecked(false);
				cb_lang_2.setChecked(false);
				cb_lang_3.setChecked(false);
				cb_lang_4.setChecked(false);
				cb_lang_5.setChecked(false);
				cb_lang_6.setChecked(false);
				cb_lang_7.setChecked(false);
				cb_lang_8.setChecked(false);
				cb_lang_9.setChecked(true);
				cb_lang_10.setChecked(false);
				cb_lang_11.setChecked(false);
				cb_lang_12.setChecked(false);
				cb_lang_13.setChecked(false);
				cb_lang_14.setChecked(false);
				cb_lang_15.setChecked(false);
				cb_lang_16.setChecked(false);
				cb_lang_17.setChecked(false);
				cb_lang_18.setChecked(false);
				cb_lang_19.setChecked(false);
				cb_lang_20.setChecked(false);
				cb_lang_21.setChecked(false);
				cb_lang_22.setChecked(false);
				cb_lang_23.setChecked(false);
				cb_lang_24.setChecked(false);
				cb_lang_25.setChecked(false);
				cb_lang_26.setChecked(false);
				cb_lang_27.setChecked(false);
				cb_lang_28.setChecked(false);
				cb_lang_29.setChecked(false);
				cb_lang_30.setChecked(false);
				cb_lang_31.setChecked(false);
				cb_lang_32.setChecked(false);
				cb_lang_33.setChecked(false);
				cb_lang_34.setChecked(false);
				cb_lang_35.setChecked(false);
				cb_lang_36.setChecked(false);
				cb_lang_37.setChecked(false);
				cb_lang_38.setChecked(false);
				langselect = 9;
				preparedl_dl_lang();
			}
			break;
		// Box 10 is the last id in plusIds. Its prompt, shown at most once, comes before this
		// block runs.
		case R.id.cb_lang_10:
			if (cb_lang_10.isChecked()) {
				cb_lang_1.setChecked(false);
				cb_lang_2.setChecked(false);
				cb_lang_3.setChecked(false);
				cb_lang_4.setChecked(false);
				cb_lang_5.setChecked(false);
				cb_lang_6.setChecked(false);
				cb_lang_7.setChecked(false);
				cb_lang_8.setChecked(false);
				cb_lang_9.setChecked(false);
				cb_lang_10.setChecked(true);
				cb_lang_11.setChecked(false);
				cb_lang_12.setChecked(false);
				cb_lang_13.setChecked(false);
				cb_lang_14.setChecked(false);
				cb_lang_15.setChecked(false);
				cb_lang_16.setChecked(false);
				cb_lang_17.setChecked(false);
				cb_lang_18.setChecked(false);
				cb_lang_19.setChecked(false);
				cb_lang_20.setChecked(false);
				cb_lang_21.setChecked(false);
				cb_lang_22.setChecked(false);
				cb_lang_23.setChecked(false);
				cb_lang_24.setChecked(false);
				cb_lang_25.setChecked(false);
				cb_lang_26.setChecked(false);
				cb_lang_27.setChecked(false);
				cb_lang_28.setChecked(false);
				cb_lang_29.setChecked(false);
				cb_lang_30.setChecked(false);
				cb_lang_31.setChecked(false);
				cb_lang_32.setChecked(false);
				cb_lang_33.setChecked(false);
				cb_lang_34.setChecked(false);
				cb_lang_35.setChecked(false);
				cb_lang_36.setChecked(false);
				cb_lang_37.setChecked(false);
				cb_lang_38.setChecked(false);
				langselect = 10;
				preparedl_dl_lang();
			}
			break;
		// No box from here to 38 is in plusIds, so their ticks go straight to this switch.
		case R.id.cb_lang_11:
			if (cb_lang_11.isChecked()) {
				cb_lang_1.setChecked(false);
				cb_lang_2.setChecked(false);
				cb_lang_3.setChecked(false);
				cb_lang_4.setChecked(false);
				cb_lang_5.setChecked(false);
				cb_lang_6.setChecked(false);
				cb_lang_7.setChecked(false);
				cb_lang_8.setChecked(false);
				cb_lang_9.setChecked(false);
				cb_lang_10.setChecked(false);
				cb_lang_11.setChecked(true);
				cb_lang_12.setChecked(false);
				cb_lang_13.setChecked(false);
				cb_lang_14.setChecked(false);
				cb_lang_15.setChecked(false);
				cb_lang_16.setChecked(false);
				cb_lang_17.setChecked(false);
				cb_lang_18.setChecked(false);
				cb_lang_19.setChecked(false);
				cb_lang_20.setChecked(false);
				cb_lang_21.setChecked(false);
				cb_lang_22.setChecked(false);
				cb_lang_23.setChecked(false);
				cb_lang_24.setChecked(false);
				cb_lang_25.setChecked(false);
				cb_lang_26.setChecked(false);
				cb_lang_27.setChecked(false);
				cb_lang_28.setChecked(false);
				cb_lang_29.setChecked(false);
				cb_lang_30.setChecked(false);
				cb_lang_31.setChecked(false);
				cb_lang_32.setChecked(false);
				cb_lang_33.setChecked(false);
				cb_lang_34.setChecked(false);
				cb_lang_35.setChecked(false);
				cb_lang_36.setChecked(false);
				cb_lang_37.setChecked(false);
				cb_lang_38.setChecked(false);
				langselect = 11;
				preparedl_dl_lang();
			}
			break;
		case R.id.cb_lang_12:
			if (cb_lang_12.isChecked()) {
				cb_lang_1.setChecked(false);
				cb_lang_2.setChecked(false);
				cb_lang_3.setChecked(false);
				cb_lang_4.setChecked(false);
				cb_lang_5.setChecked(false);
				cb_lang_6.setChecked(false);
				cb_lang_7.setChecked(false);
				cb_lang_8.setChecked(false);
				cb_lang_9.setChecked(false);
				cb_lang_10.setChecked(false);
				cb_lang_11.setChecked(false);
				cb_lang_12.setChecked(true);
				cb_lang_13.setChecked(false);
				cb_lang_14.setChecked(false);
				cb_lang_15.setChecked(false);
				cb_lang_16.setChecked(false);
				cb_lang_17.setChecked(false);
				cb_lang_18.setChecked(false);
				cb_lang_19.setChecked(false);
				cb_lang_20.setChecked(false);
				cb_lang_21.setChecked(false);
				cb_lang_22.setChecked(false);
				cb_lang_23.setChecked(false);
				cb_lang_24.setChecked(false);
				cb_lang_25.setChecked(false);
				cb_lang_26.setChecked(false);
				cb_lang_27.setChecked(false);
				cb_lang_28.setChecked(false);
				cb_lang_29.setChecked(false);
				cb_lang_30.setChecked(false);
				cb_lang_31.setChecked(false);
				cb_lang_32.setChecked(false);
				cb_lang_33.setChecked(false);
				cb_lang_34.setChecked(false);
				cb_lang_35.setChecked(false);
				cb_lang_36.setChecked(false);
				cb_lang_37.setChecked(false);
				cb_lang_38.setChecked(false);
				langselect = 12;
				preparedl_dl_lang();
			}
			break;
		case R.id.cb_lang_13:
			if (cb_lang_13.isChecked()) {
				cb_lang_1.setChecked(false);
				cb_lang_2.setChecked(false);
				cb_lang_3.setChecked(false);
				cb_lang_4.setChecked(false);
				cb_lang_5.setChecked(false);
				cb_lang_6.setChecked(false);
				cb_lang_7.setChecked(false);
				cb_lang_8.setChecked(false);
				cb_lang_9.setChecked(false);
				cb_lang_10.setChecked(false);
				cb_lang_11.setChecked(false);
				cb_lang_12.setChecked(false);
				cb_lang_13.setChecked(true);
				cb_lang_14.setChecked(false);
				cb_lang_15.setChecked(false);
				cb_lang_16.setChecked(false);
				cb_lang_17.setChecked(false);
				cb_lang_18.setChecked(false);
				cb_lang_19.setChecked(false);
				cb_lang_20.setChecked(false);
				cb_lang_21.setChecked(false);
				cb_lang_22.setChecked(false);
				cb_lang_23.setChecked(false);
				cb_lang_24.setChecked(false);
				cb_lang_25.setChecked(false);
				cb_lang_26.setChecked(false);
				cb_lang_27.setChecked(false);
				cb_lang_28.setChecked(false);
				cb_lang_29.setChecked(false);
				cb_lang_30.setChecked(false);
				cb_lang_31.setChecked(false);
				cb_lang_32.setChecked(false);
				cb_lang_33.setChecked(false);
				cb_lang_34.setChecked(false);
				cb_lang_35.setChecked(false);
				cb_lang_36.setChecked(false);
				cb_lang_37.setChecked(false);
				cb_lang_38.setChecked(false);
				langselect = 13;
				preparedl_dl_lang();
			}
			break;
		case R.id.cb_lang_14:
			if (cb_lang_14.isChecked()) {
				cb_lang_1.setChecked(false);
				cb_lang_2.setChecked(false);
				cb_lang_3.setChecked(false);
				cb_lang_4.setChecked(false);
				cb_lang_5.setChecked(false);
				cb_lang_6.setChecked(false);
				cb_lang_7.setChecked(false);
				cb_lang_8.setChecked(false);
				cb_lang_9.setChecked(false);
				cb_lang_10.setChecked(false);
				cb_lang_11.setChecked(false);
				cb_lang_12.setChecked(false);
				cb_lang_13.setChecked(false);
				cb_lang_14.setChecked(true);
				cb_lang_15.setChecked(false);
				cb_lang_16.setChecked(false);
				cb_lang_17.setChecked(false);
				cb_lang_18.setChecked(false);
				cb_lang_19.setChecked(false);
				cb_lang_20.setChecked(false);
				cb_lang_21.setChecked(false);
				cb_lang_22.setChecked(false);
				cb_lang_23.setChecked(false);
				cb_lang_24.setChecked(false);
				cb_lang_25.setChecked(false);
				cb_lang_26.setChecked(false);
				cb_lang_27.setChecked(false);
				cb_lang_28.setChecked(false);
				cb_lang_29.setChecked(false);
				cb_lang_30.setChecked(false);
				cb_lang_31.setChecked(false);
				cb_lang_32.setChecked(false);
				cb_lang_33.setChecked(false);
				cb_lang_34.setChecked(false);
				cb_lang_35.setChecked(false);
				cb_lang_36.setChecked(false);
				cb_lang_37.setChecked(false);
				cb_lang_38.setChecked(false);
				langselect = 14;
				preparedl_dl_lang();
			}
			break;
		case R.id.cb_lang_15:
			if (cb_lang_15.isChecked()) {
				cb_lang_1.setChecked(false);
				cb_lang_2.setChecked(false);
				cb_lang_3.setChecked(false);
				cb_lang_4.setChecked(false);
				cb_lang_5.setChecked(false);
				cb_lang_6.setChecked(false);
				cb_lang_7.setChecked(false);
				cb_lang_8.setChecked(false);
				cb_lang_9.setChecked(false);
				cb_lang_10.setChecked(false);
				cb_lang_11.setChecked(false);
				cb_lang_12.setChecked(false);
				cb_lang_13.setChecked(false);
				cb_lang_14.setChecked(false);
				cb_lang_15.setChecked(true);
				cb_lang_16.setChecked(false);
				cb_lang_17.setChecked(false);
				cb_lang_18.setChecked(false);
				cb_lang_19.setChecked(false);
				cb_lang_20.setChecked(false);
				cb_lang_21.setChecked(false);
				cb_lang_22.setChecked(false);
				cb_lang_23.setChecked(false);
				cb_lang_24.setChecked(false);
				cb_lang_25.setChecked(false);
				cb_lang_26.setChecked(false);
				cb_lang_27.setChecked(false);
				cb_lang_28.setChecked(false);
				cb_lang_29.setChecked(false);
				cb_lang_30.setChecked(false);
				cb_lang_31.setChecked(false);
				cb_lang_32.setChecked(false);
				cb_lang_33.setChecked(false);
				cb_lang_34.setChecked(false);
				cb_lang_35.setChecked(false);
				cb_lang_36.setChecked(false);
				cb_lang_37.setChecked(false);
				cb_lang_38.setChecked(false);
				// For 15 the folder part of the checked path is 15/1015, because 15 plus the
				// offset of 1000 gives 1015.
				langselect = 15;
				preparedl_dl_lang();
			}
			break;
		case R.id.cb_lang_16:
			if (cb_lang_16.isChecked()) {
				cb_lang_1.setChecked(false);
				cb_lang_2.setChecked(false);
				cb_lang_3.setChecked(false);
				cb_lang_4.setChecked(false);
				cb_lang_5.setChecked(false);
				cb_lang_6.setChecked(false);
				cb_lang_7.setChecked(false);
				cb_lang_8.setChecked(false);
				cb_lang_9.setChecked(false);
				cb_lang_10.setChecked(false);
				cb_lang_11.setChecked(false);
				cb_lang_12.setChecked(false);
				cb_lang_13.setChecked(false);
				cb_lang_14.setChecked(false);
				cb_lang_15.setChecked(false);
				cb_lang_16.setChecked(true);
				cb_lang_17.setChecked(false);
				cb_lang_18.setChecked(false);
				cb_lang_19.setChecked(false);
				cb_lang_20.setChecked(false);
				cb_lang_21.setChecked(false);
				cb_lang_22.setChecked(false);
				cb_lang_23.setChecked(false);
				cb_lang_24.setChecked(false);
				cb_lang_25.setChecked(false);
				cb_lang_26.setChecked(false);
				cb_lang_27.setChecked(false);
				cb_lang_28.setChecked(false);
				cb_lang_29.setChecked(false);
				cb_lang_30.setChecked(false);
				cb_lang_31.setChecked(false);
				cb_lang_32.setChecked(false);
				cb_lang_33.setChecked(false);
				cb_lang_34.setChecked(false);
				cb_lang_35.setChecked(false);
				cb_lang_36.setChecked(false);
				cb_lang_37.setChecked(false);
				cb_lang_38.setChecked(false);
				langselect = 16;
				preparedl_dl_lang();
			}
			break;
		case R.id.cb_lang_17:
			if (cb_lang_17.isChecked()) {
				cb_lang_1.setChecked(false);
				cb_lang_2.setChecked(false);
				cb_lang_3.setChecked(false);
				cb_lang_4.setChecked(false);
				cb_lang_5.setChecked(false);
				cb_lang_6.setChecked(false);
				cb_lang_7.setChecked(false);
				cb_lang_8.setChecked(false);
				cb_lang_9.setChecked(false);
				cb_lang_10.setChecked(false);
				cb_lang_11.setChecked(false);
				cb_lang_12.setChecked(false);
				cb_lang_13.setChecked(false);
				cb_lang_14.setChecked(false);
				cb_lang_15.setChecked(false);
				cb_lang_16.setChecked(false);
				cb_lang_17.setChecked(true);
				cb_lang_18.setChecked(false);
				cb_lang_19.setChecked(false);
				cb_lang_20.setChecked(false);
				cb_lang_21.setChecked(false);
				cb_lang_22.setChecked(false);
				cb_lang_23.setChecked(false);
				cb_lang_24.setChecked(false);
				cb_lang_25.setChecked(false);
				cb_lang_26.setChecked(false);
				cb_lang_27.setChecked(false);
				cb_lang_28.setChecked(false);
				cb_lang_29.setChecked(false);
				cb_lang_30.setChecked(false);
				cb_lang_31.setChecked(false);
				cb_lang_32.setChecked(false);
				cb_lang_33.setChecked(false);
				cb_lang_34.setChecked(false);
				cb_lang_35.setChecked(false);
				cb_lang_36.setChecked(false);
				cb_lang_37.setChecked(false);
				cb_lang_38.setChecked(false);
				langselect = 17;
				preparedl_dl_lang();
			}
			break;
		case R.id.cb_lang_18:
			if (cb_lang_18.isChecked()) {
				cb_lang_1.setChecked(false);
				cb_lang_2.setChecked(false);
				cb_lang_3.setChecked(false);
				cb_lang_4.setChecked(false);
				cb_lang_5.setChecked(false);
				cb_lang_6.setChecked(false);
				cb_lang_7.setChecked(false);
				cb_lang_8.setChecked(false);
				cb_lang_9.setChecked(false);
				cb_lang_10.setChecked(false);
				cb_lang_11.setChecked(false);
				cb_lang_12.setChecked(false);
				cb_lang_13.setChecked(false);
				cb_lang_14.setChecked(false);
				cb_lang_15.setChecked(false);
				cb_lang_16.setChecked(false);
				cb_lang_17.setChecked(false);
				cb_lang_18.setChecked(true);
				cb_lang_19.setChecked(false);
				cb_lang_20.setChecked(false);
				cb_lang_21.setChecked(false);
				cb_lang_22.setChecked(false);
				cb_lang_23.setChecked(false);
				cb_lang_24.setChecked(false);
				cb_lang_25.setChecked(false);
				cb_lang_26.setChecked(false);
				cb_lang_27.setChecked(false);
				cb_lang_28.setChecked(false);
				cb_lang_29.setChecked(false);
				cb_lang_30.setChecked(false);
				cb_lang_31.setChecked(false);
				cb_lang_32.setChecked(false);
				cb_lang_33.setChecked(false);
				cb_lang_34.setChecked(false);
				cb_lang_35.setChecked(false);
				cb_lang_36.setChecked(false);
				cb_lang_37.setChecked(false);
				cb_lang_38.setChecked(false);
				langselect = 18;
				preparedl_dl_lang();
			}
			break;
		case R.id.cb_lang_19:
			if (cb_lang_19.isChecked()) {
				cb_lang_1.setChecked(false);
				cb_lang_2.setChecked(false);
				cb_lang_3.setChecked(false);
				cb_lang_4.setChecked(false);
				cb_lang_5.setChecked(false);
				cb_lang_6.setChecked(false);
				cb_lang_7.setChecked(false);
				cb_lang_8.setChecked(false);
				cb_lang_9.setChecked(false);
				cb_lang_10.setChecked(false);
				cb_lang_11.setChecked(false);
				cb_lang_12.setChecked(false);
				cb_lang_13.setChecked(false);
				cb_lang_14.setChecked(false);
				cb_lang_15.setChecked(false);
				cb_lang_16.setChecked(false);
				cb_lang_17.setChecked(false);
				cb_lang_18.setChecked(false);
				cb_lang_19.setChecked(true);
				cb_lang_20.setChecked(false);
				cb_lang_21.setChecked(false);
				cb_lang_22.setChecked(false);
				cb_lang_23.setChecked(false);
				cb_lang_24.setChecked(false);
				cb_lang_25.setChecked(false);
				cb_lang_26.setChecked(false);
				cb_lang_27.setChecked(false);
				cb_lang_28.setChecked(false);
				cb_lang_29.setChecked(false);
				cb_lang_30.setChecked(false);
				cb_lang_31.setChecked(false);
				cb_lang_32.setChecked(false);
				cb_lang_33.setChecked(false);
				cb_lang_34.setChecked(false);
				cb_lang_35.setChecked(false);
				cb_lang_36.setChecked(false);
				cb_lang_37.setChecked(false);
				cb_lang_38.setChecked(false);
				langselect = 19;
				preparedl_dl_lang();
			}
			break;
		case R.id.cb_lang_20:
			if (cb_lang_20.isChecked()) {
				cb_lang_1.setChecked(false);
				cb_lang_2.setChecked(false);
				cb_lang_3.setChecked(false);
				cb_lang_4.setChecked(false);
				cb_lang_5.setChecked(false);
				cb_lang_6.setChecked(false);
				cb_lang_7.setChecked(false);
				cb_lang_8.setChecked(false);
				cb_lang_9.setChecked(false);
				cb_lang_10.setChecked(false);
				cb_lang_11.setChecked(false);
				cb_lang_12.setChecked(false);
				cb_lang_13.setChecked(false);
				cb_lang_14.setChecked(false);
				cb_lang_15.setChecked(false);
				cb_lang_16.setChecked(false);
				cb_lang_17.setChecked(false);
				cb_lang_18.setChecked(false);
				cb_lang_19.setChecked(false);
				cb_lang_20.setChecked(true);
				cb_lang_21.setChecked(false);
				cb_lang_22.setChecked(false);
				cb_lang_23.setChecked(false);
				cb_lang_24.setChecked(false);
				cb_lang_25.setChecked(false);
				cb_lang_26.setChecked(false);
				cb_lang_27.setChecked(false);
				cb_lang_28.setChecked(false);
				cb_lang_29.setChecked(false);
				cb_lang_30.setChecked(false);
				cb_lang_31.setChecked(false);
				cb_lang_32.setChecked(false);
				cb_lang_33.setChecked(false);
				cb_lang_34.setChecked(false);
				cb_lang_35.setChecked(false);
				cb_lang_36.setChecked(false);
				cb_lang_37.setChecked(false);
				cb_lang_38.setChecked(false);
				langselect = 20;
				preparedl_dl_lang();
			}
			break;
		case R.id.cb_lang_21:
			if (cb_lang_21.isChecked()) {
				cb_lang_1.setChecked(false);
				cb_lang_2.setChecked(false);
				cb_lang_3.setChecked(false);
				cb_lang_4.setChecked(false);
				cb_lang_5.setChecked(false);
				cb_lang_6.setChecked(false);
				cb_lang_7.setChecked(false);
				cb_lang_8.setChecked(false);
				cb_lang_9.setChecked(false);
				cb_lang_10.setChecked(false);
				cb_lang_11.setChecked(false);
				cb_lang_12.setChecked(false);
				cb_lang_13.setChecked(false);
				cb_lang_14.setChecked(false);
				cb_lang_15.setChecked(false);
				cb_lang_16.setChecked(false);
				cb_lang_17.setChecked(false);
				cb_lang_18.setChecked(false);
				cb_lang_19.setChecked(false);
				cb_lang_20.setChecked(false);
				cb_lang_21.setChecked(true);
				cb_lang_22.setChecked(false);
				cb_lang_23.setChecked(false);
				cb_lang_24.setChecked(false);
				cb_lang_25.setChecked(false);
				cb_lang_26.setChecked(false);
				cb_lang_27.setChecked(false);
				cb_lang_28.setChecked(false);
				cb_lang_29.setChecked(false);
				cb_lang_30.setChecked(false);
				cb_lang_31.setChecked(false);
				cb_lang_32.setChecked(false);
				cb_lang_33.setChecked(false);
				cb_lang_34.setChecked(false);
				cb_lang_35.setChecked(false);
				cb_lang_36.setChecked(false);
				cb_lang_37.setChecked(false);
				cb_lang_38.setChecked(false);
				langselect = 21;
				preparedl_dl_lang();
			}
			break;
		case R.id.cb_lang_22:
			if (cb_lang_22.isChecked()) {
				cb_lang_1.setChecked(false);
				cb_lang_2.setChecked(false);
				cb_lang_3.setChecked(false);
				cb_lang_4.setChecked(false);
				cb_lang_5.setChecked(false);
				cb_lang_6.setChecked(false);
				cb_lang_7.setChecked(false);
				cb_lang_8.setChecked(false);
				cb_lang_9.setChecked(false);
				cb_lang_10.setChecked(false);
				cb_lang_11.setChecked(false);
				cb_lang_12.setChecked(false);
				cb_lang_13.setChecked(false);
				cb_lang_14.setChecked(false);
				cb_lang_15.setChecked(false);
				cb_lang_16.setChecked(false);
				cb_lang_17.setChecked(false);
				cb_lang_18.setChecked(false);
				cb_lang_19.setChecked(false);
				cb_lang_20.setChecked(false);
				cb_lang_21.setChecked(false);
				cb_lang_22.setChecked(true);
				cb_lang_23.setChecked(false);
				cb_lang_24.setChecked(false);
				cb_lang_25.setChecked(false);
				cb_lang_26.setChecked(false);
				cb_lang_27.setChecked(false);
				cb_lang_28.setChecked(false);
				cb_lang_29.setChecked(false);
				cb_lang_30.setChecked(false);
				cb_lang_31.setChecked(false);
				cb_lang_32.setChecked(false);
				cb_lang_33.setChecked(false);
				cb_lang_34.setChecked(false);
				cb_lang_35.setChecked(false);
				cb_lang_36.setChecked(false);
				cb_lang_37.setChecked(false);
				cb_lang_38.setChecked(false);
				langselect = 22;
				preparedl_dl_lang();
			}
			break;
		// Box 23 has its custom typeface, but that affects only its label; selecting it saves 23
		// like any other box.
		case R.id.cb_lang_23:
			if (cb_lang_23.isChecked()) {
				cb_lang_1.setChecked(false);
				cb_lang_2.setChecked(false);
				cb_lang_3.setChecked(false);
				cb_lang_4.setChecked(false);
				cb_lang_5.setChecked(false);
				cb_lang_6.setChecked(false);
				cb_lang_7.setChecked(false);
				cb_lang_8.setChecked(false);
				cb_lang_9.setChecked(false);
				cb_lang_10.setChecked(false);
				cb_lang_11.setChecked(false);
				cb_lang_12.setChecked(false);
				cb_lang_13.setChecked(false);
				cb_lang_14.setChecked(false);
				cb_lang_15.setChecked(false);
				cb_lang_16.setChecked(false);
				cb_lang_17.setChecked(false);
				cb_lang_18.setChecked(false);
				cb_lang_19.setChecked(false);
				cb_lang_20.setChecked(false);
				cb_lang_21.setChecked(false);
				cb_lang_22.setChecked(false);
				cb_lang_23.setChecked(true);
				cb_lang_24.setChecked(false);
				cb_lang_25.setChecked(false);
				cb_lang_26.setChecked(false);
				cb_lang_27.setChecked(false);
				cb_lang_28.setChecked(false);
				cb_lang_29.setChecked(false);
				cb_lang_30.setChecked(false);
				cb_lang_31.setChecked(false);
				cb_lang_32.setChecked(false);
				cb_lang_33.setChecked(false);
				cb_lang_34.setChecked(false);
				cb_lang_35.setChecked(false);
				cb_lang_36.setChecked(false);
				cb_lang_37.setChecked(false);
				cb_lang_38.setChecked(false);
				langselect = 23;
				preparedl_dl_lang();
			}
			break;
		case R.id.cb_lang_24:
			if (cb_lang_24.isChecked()) {
				cb_lang_1.setChecked(false);
				cb_lang_2.setChecked(false);
				cb_lang_3.setChecked(false);
				cb_lang_4.setChecked(false);
				cb_lang_5.setChecked(false);
				cb_lang_6.setChecked(false);
				cb_lang_7.setChecked(false);
				cb_lang_8.setChecked(false);
				cb_lang_9.setChecked(false);
				cb_lang_10.setChecked(false);
				cb_lang_11.setChecked(false);
				cb_lang_12.setChecked(false);
				cb_lang_13.setChecked(false);
				cb_lang_14.setChecked(false);
				cb_lang_15.setChecked(false);
				cb_lang_16.setChecked(false);
				cb_lang_17.setChecked(false);
				cb_lang_18.setChecked(false);
				cb_lang_19.setChecked(false);
				cb_lang_20.setChecked(false);
				cb_lang_21.setChecked(false);
				cb_lang_22.setChecked(false);
				cb_lang_23.setChecked(false);
				cb_lang_24.setChecked(true);
				cb_lang_25.setChecked(false);
				cb_lang_26.setChecked(false);
				cb_lang_27.setChecked(false);
				cb_lang_28.setChecked(false);
				cb_lang_29.setChecked(false);
				cb_lang_30.setChecked(false);
				cb_lang_31.setChecked(false);
				cb_lang_32.setChecked(false);
				cb_lang_33.setChecked(false);
				cb_lang_34.setChecked(false);
				cb_lang_35.setChecked(false);
				cb_lang_36.setChecked(false);
				cb_lang_37.setChecked(false);
				cb_lang_38.setChecked(false);
				langselect = 24;
				preparedl_dl_lang();
			}
			break;
		case R.id.cb_lang_25:
			if (cb_lang_25.isChecked()) {
				cb_lang_1.setChecked(false);
				cb_lang_2.setChecked(false);
				cb_lang_3.setChecked(false);
				cb_lang_4.setChecked(false);
				cb_lang_5.setChecked(false);
				cb_lang_6.setChecked(false);
				cb_lang_7.setChecked(false);
				cb_lang_8.setChecked(false);
				cb_lang_9.setChecked(false);
				cb_lang_10.setChecked(false);
				cb_lang_11.setChecked(false);
				cb_lang_12.setChecked(false);
				cb_lang_13.setChecked(false);
				cb_lang_14.setChecked(false);
				cb_lang_15.setChecked(false);
				cb_lang_16.setChecked(false);
				cb_lang_17.setChecked(false);
				cb_lang_18.setChecked(false);
				cb_lang_19.setChecked(false);
				cb_lang_20.setChecked(false);
				cb_lang_21.setChecked(false);
				cb_lang_22.setChecked(false);
				cb_lang_23.setChecked(false);
				cb_lang_24.setChecked(false);
				cb_lang_25.setChecked(true);
				cb_lang_26.setChecked(false);
				cb_lang_27.setChecked(false);
				cb_lang_28.setChecked(false);
				cb_lang_29.setChecked(false);
				cb_lang_30.setChecked(false);
				cb_lang_31.setChecked(false);
				cb_lang_32.setChecked(false);
				cb_lang_33.setChecked(false);
				cb_lang_34.setChecked(false);
				cb_lang_35.setChecked(false);
				cb_lang_36.setChecked(false);
				cb_lang_37.setChecked(false);
				cb_lang_38.setChecked(false);
				langselect = 25;
				preparedl_dl_lang();
			}
			break;
		case R.id.cb_lang_26:
			if (cb_lang_26.isChecked()) {
				cb_lang_1.setChecked(false);
				cb_lang_2.setChecked(false);
				cb_lang_3.setChecked(false);
				cb_lang_4.setChecked(false);
				cb_lang_5.setChecked(false);
				cb_lang_6.setChecked(false);
				cb_lang_7.setChecked(false);
				cb_lang_8.setChecked(false);
				cb_lang_9.setChecked(false);
				cb_lang_10.setChecked(false);
				cb_lang_11.setChecked(false);
				cb_lang_12.setChecked(false);
				cb_lang_13.setChecked(false);
				cb_lang_14.setChecked(false);
				cb_lang_15.setChecked(false);
				cb_lang_16.setChecked(false);
				cb_lang_17.setChecked(false);
				cb_lang_18.setChecked(false);
				cb_lang_19.setChecked(false);
				cb_lang_20.setChecked(false);
				cb_lang_21.setChecked(false);
				cb_lang_22.setChecked(false);
				cb_lang_23.setChecked(false);
				cb_lang_24.setChecked(false);
				cb_lang_25.setChecked(false);
				cb_lang_26.setChecked(true);
				cb_lang_27.setChecked(false);
				cb_lang_28.setChecked(false);
				cb_lang_29.setChecked(false);
				cb_lang_30.setChecked(false);
				cb_lang_31.setChecked(false);
				cb_lang_32.setChecked(false);
				cb_lang_33.setChecked(false);
				cb_lang_34.setChecked(false);
				cb_lang_35.setChecked(false);
				cb_lang_36.setChecked(false);
				cb_lang_37.setChecked(false);
				cb_lang_38.setChecked(false);
				langselect = 26;
				preparedl_dl_lang();
			}
			break;
		case R.id.cb_lang_27:
			if (cb_lang_27.isChecked()) {
				cb_lang_1.setChecked(false);
				cb_lang_2.setChecked(false);
				cb_lang_3.setChecked(false);
				cb_lang_4.setChecked(false);
				cb_lang_5.setChecked(false);
				cb_lang_6.setChecked(false);
				cb_lang_7.setChecked(false);
				cb_lang_8.setChecked(false);
				cb_lang_9.setChecked(false);
				cb_lang_10.setChecked(false);
				cb_lang_11.setChecked(false);
				cb_lang_12.setChecked(false);
				cb_lang_13.setChecked(false);
				cb_lang_14.setChecked(false);
				cb_lang_15.setChecked(false);
				cb_lang_16.setChecked(false);
				cb_lang_17.setChecked(false);
				cb_lang_18.setChecked(false);
				cb_lang_19.setChecked(false);
				cb_lang_20.setChecked(false);
				cb_lang_21.setChecked(false);
				cb_lang_22.setChecked(false);
				cb_lang_23.setChecked(false);
				cb_lang_24.setChecked(false);
				cb_lang_25.setChecked(false);
				cb_lang_26.setChecked(false);
				cb_lang_27.setChecked(true);
				cb_lang_28.setChecked(false);
				cb_lang_29.setChecked(false);
				cb_lang_30.setChecked(false);
				cb_lang_31.setChecked(false);
				cb_lang_32.setChecked(false);
				cb_lang_33.setChecked(false);
				cb_lang_34.setChecked(false);
				cb_lang_35.setChecked(false);
				cb_lang_36.setChecked(false);
				cb_lang_37.setChecked(false);
				cb_lang_38.setChecked(false);
				langselect = 27;
				preparedl_dl_lang();
			}
			break;
		// Box 28 gets no custom typeface, unlike 27 and 29, yet its case is identical in form to
		// theirs.
		case R.id.cb_lang_28:
			if (cb_lang_28.isChecked()) {
				cb_lang_1.setChecked(false);
				cb_lang_2.setChecked(false);
				cb_lang_3.setChecked(false);
				cb_lang_4.setChecked(false);
				cb_lang_5.setChecked(false);
				cb_lang_6.setChecked(false);
				cb_lang_7.setChecked(false);
				cb_lang_8.setChecked(false);
				cb_lang_9.setChecked(false);
				cb_lang_10.setChecked(false);
				cb_lang_11.setChecked(false);
				cb_lang_12.setChecked(false);
				cb_lang_13.setChecked(false);
				cb_lang_14.setChecked(false);
				cb_lang_15.setChecked(false);
				cb_lang_16.setChecked(false);
				cb_lang_17.setChecked(false);
				cb_lang_18.setChecked(false);
				cb_lang_19.setChecked(false);
				cb_lang_20.setChecked(false);
				cb_lang_21.setChecked(false);
				cb_lang_22.setChecked(false);
				cb_lang_23.setChecked(false);
				cb_lang_24.setChecked(false);
				cb_lang_25.setChecked(false);
				cb_lang_26.setChecked(false);
				cb_lang_27.setChecked(false);
				cb_lang_28.setChecked(true);
				cb_lang_29.setChecked(false);
				cb_lang_30.setChecked(false);
				cb_lang_31.setChecked(false);
				cb_lang_32.setChecked(false);
				cb_lang_33.setChecked(false);
				cb_lang_34.setChecked(false);
				cb_lang_35.setChecked(false);
				cb_lang_36.setChecked(false);
				cb_lang_37.setChecked(false);
				cb_lang_38.setChecked(false);
				langselect = 28;
				preparedl_dl_lang();
			}
			break;
		case R.id.cb_lang_29:
			if (cb_lang_29.isChecked()) {
				cb_lang_1.setChecked(false);
				cb_lang_2.setChecked(false);
				cb_lang_3.setChecked(false);
				cb_lang_4.setChecked(false);
				cb_lang_5.setChecked(false);
				cb_lang_6.setChecked(false);
				cb_lang_7.setChecked(false);
				cb_lang_8.setChecked(false);
				cb_lang_9.setChecked(false);
				cb_lang_10.setChecked(false);
				cb_lang_11.setChecked(false);
				cb_lang_12.setChecked(false);
				cb_lang_13.setChecked(false);
				cb_lang_14.setChecked(false);
				cb_lang_15.setChecked(false);
				cb_lang_16.setChecked(false);
				cb_lang_17.setChecked(false);
				cb_lang_18.setChecked(false);
				cb_lang_19.setChecked(false);
				cb_lang_20.setChecked(false);
				cb_lang_21.setChecked(false);
				cb_lang_22.setChecked(false);
				cb_lang_23.setChecked(false);
				cb_lang_24.setChecked(false);
				cb_lang_25.setChecked(false);
				cb_lang_26.setChecked(false);
				cb_lang_27.setChecked(false);
				cb_lang_28.setChecked(false);
				cb_lang_29.setChecked(true);
				cb_lang_30.setChecked(false);
				cb_lang_31.setChecked(false);
				cb_lang_32.setChecked(false);
				cb_lang_33.setChecked(false);
				cb_lang_34.setChecked(false);
				cb_lang_35.setChecked(false);
				cb_lang_36.setChecked(false);
				cb_lang_37.setChecked(false);
				cb_lang_38.setChecked(false);
				langselect = 29;
				preparedl_dl_lang();
			}
			break;
		case R.id.cb_lang_30:
			if (cb_lang_30.isChecked()) {
				cb_lang_1.setChecked(false);
				cb_lang_2.setChecked(false);
				cb_lang_3.setChecked(false);
				cb_lang_4.setChecked(false);
				cb_lang_5.setChecked(false);
				cb_lang_6.setChecked(false);
				cb_lang_7.setChecked(false);
				cb_lang_8.setChecked(false);
				cb_lang_9.setChecked(false);
				cb_lang_10.setChecked(false);
				cb_lang_11.setChecked(false);
				cb_lang_12.setChecked(false);
				cb_lang_13.setChecked(false);
				cb_lang_14.setChecked(false);
				cb_lang_15.setChecked(false);
				cb_lang_16.setChecked(false);
				cb_lang_17.setChecked(false);
				cb_lang_18.setChecked(false);
				cb_lang_19.setChecked(false);
				cb_lang_20.setChecked(false);
				cb_lang_21.setChecked(false);
				cb_lang_22.setChecked(false);
				cb_lang_23.setChecked(false);
				cb_lang_24.setChecked(false);
				cb_lang_25.setChecked(false);
				cb_lang_26.setChecked(false);
				cb_lang_27.setChecked(false);
				cb_lang_28.setChecked(false);
				cb_lang_29.setChecked(false);
				cb_lang_30.setChecked(true);
				cb_lang_31.setChecked(false);
				cb_lang_32.setChecked(false);
				cb_lang_33.setChecked(false);
				cb_lang_34.setChecked(false);
				cb_lang_35.setChecked(false);
				cb_lang_36.setChecked(false);
				cb_lang_37.setChecked(false);
				cb_lang_38.setChecked(false);
				langselect = 30;
				preparedl_dl_lang();
			}
			break;
		case R.id.cb_lang_31:
			if (cb_lang_31.isChecked()) {
				cb_lang_1.setChecked(false);
				cb_lang_2.setChecked(false);
				cb_lang_3.setChecked(false);
				cb_lang_4.setChecked(false);
				cb_lang_5.setChecked(false);
				cb_lang_6.setChecked(false);
				cb_lang_7.setChecked(false);
				cb_lang_8.setChecked(false);
				cb_lang_9.setChecked(false);
				cb_lang_10.setChecked(false);
				cb_lang_11.setChecked(false);
				cb_lang_12.setChecked(false);
				cb_lang_13.setChecked(false);
				cb_lang_14.setChecked(false);
				cb_lang_15.setChecked(false);
				cb_lang_16.setChecked(false);
				cb_lang_17.setChecked(false);
				cb_lang_18.setChecked(false);
				cb_lang_19.setChecked(false);
				cb_lang_20.setChecked(false);
				cb_lang_21.setChecked(false);
				cb_lang_22.setChecked(false);
				cb_lang_23.setChecked(false);
				cb_lang_24.setChecked(false);
				cb_lang_25.setChecked(false);
				cb_lang_26.setChecked(false);
				cb_lang_27.setChecked(false);
				cb_lang_28.setChecked(false);
				cb_lang_29.setChecked(false);
				cb_lang_30.setChecked(false);
				cb_lang_31.setChecked(true);
				cb_lang_32.setChecked(false);
				cb_lang_33.setChecked(false);
				cb_lang_34.setChecked(false);
				cb_lang_35.setChecked(false);
				cb_lang_36.setChecked(false);
				cb_lang_37.setChecked(false);
				cb_lang_38.setChecked(false);
				langselect = 31;
				preparedl_dl_lang();
			}
			break;
		case R.id.cb_lang_32:
			if (cb_lang_32.isChecked()) {
				cb_lang_1.setChecked(false);
				cb_lang_2.setChecked(false);
				cb_lang_3.setChecked(false);
				cb_lang_4.setChecked(false);
				cb_lang_5.setChecked(false);
				cb_lang_6.setChecked(false);
				cb_lang_7.setChecked(false);
				cb_lang_8.setChecked(false);
				cb_lang_9.setChecked(false);
				cb_lang_10.setChecked(false);
				cb_lang_11.setChecked(false);
				cb_lang_12.setChecked(false);
				cb_lang_13.setChecked(false);
				cb_lang_14.setChecked(false);
				cb_lang_15.setChecked(false);
				cb_lang_16.setChecked(false);
				cb_lang_17.setChecked(false);
				cb_lang_18.setChecked(false);
				cb_lang_19.setChecked(false);
				cb_lang_20.setChecked(false);
				cb_lang_21.setChecked(false);
				cb_lang_22.setChecked(false);
				cb_lang_23.setChecked(false);
				cb_lang_24.setChecked(false);
				cb_lang_25.setChecked(false);
				cb_lang_26.setChecked(false);
				cb_lang_27.setChecked(false);
				cb_lang_28.setChecked(false);
				cb_lang_29.setChecked(false);
				cb_lang_30.setChecked(false);
				cb_lang_31.setChecked(false);
				cb_lang_32.setChecked(true);
				cb_lang_33.setChecked(false);
				cb_lang_34.setChecked(false);
				cb_lang_35.setChecked(false);
				cb_lang_36.setChecked(false);
				cb_lang_37.setChecked(false);
				cb_lang_38.setChecked(false);
				langselect = 32;
				preparedl_dl_lang();
			}
			break;
		case R.id.cb_lang_33:
			if (cb_lang_33.isChecked()) {
				cb_lang_1.setChecked(false);
				cb_lang_2.setChecked(false);
				cb_lang_3.setChecked(false);
				cb_lang_4.setChecked(false);
				cb_lang_5.setChecked(false);
				cb_lang_6.setChecked(false);
				cb_lang_7.setChecked(false);
				cb_lang_8.setChecked(false);
				cb_lang_9.setChecked(false);
				cb_lang_10.setChecked(false);
				cb_lang_11.setChecked(false);
				cb_lang_12.setChecked(false);
				cb_lang_13.setChecked(false);
				cb_lang_14.setChecked(false);
				cb_lang_15.setChecked(false);
				cb_lang_16.setChecked(false);
				cb_lang_17.setChecked(false);
				cb_lang_18.setChecked(false);
				cb_lang_19.setChecked(false);
				cb_lang_20.setChecked(false);
				cb_lang_21.setChecked(false);
				cb_lang_22.setChecked(false);
				cb_lang_23.setChecked(false);
				cb_lang_24.setChecked(false);
				cb_lang_25.setChecked(false);
				cb_lang_26.setChecked(false);
				cb_lang_27.setChecked(false);
				cb_lang_28.setChecked(false);
				cb_lang_29.setChecked(false);
				cb_lang_30.setChecked(false);
				cb_lang_31.setChecked(false);
				cb_lang_32.setChecked(false);
				cb_lang_33.setChecked(true);
				cb_lang_34.setChecked(false);
				cb_lang_35.setChecked(false);
				cb_lang_36.setChecked(false);
				cb_lang_37.setChecked(false);
				cb_lang_38.setChecked(false);
				langselect = 33;
				preparedl_dl_lang();
			}
			break;
		case R.id.cb_lang_34:
			if (cb_lang_34.isChecked()) {
				cb_lang_1.setChecked(false);
				cb_lang_2.setChecked(false);
				cb_lang_3.setChecked(false);
				cb_lang_4.setChecked(false);
				cb_lang_5.setChecked(false);
				cb_lang_6.setChecked(false);
				cb_lang_7.setChecked(false);
				cb_lang_8.setChecked(false);
				cb_lang_9.setChecked(false);
				cb_lang_10.setChecked(false);
				cb_lang_11.setChecked(false);
				cb_lang_12.setChecked(false);
				cb_lang_13.setChecked(false);
				cb_lang_14.setChecked(false);
				cb_lang_15.setChecked(false);
				cb_lang_16.setChecked(false);
				cb_lang_17.setChecked(false);
				cb_lang_18.setChecked(false);
				cb_lang_19.setChecked(false);
				cb_lang_20.setChecked(false);
				cb_lang_21.setChecked(false);
				cb_lang_22.setChecked(false);
				cb_lang_23.setChecked(false);
				cb_lang_24.setChecked(false);
				cb_lang_25.setChecked(false);
				cb_lang_26.setChecked(false);
				cb_lang_27.setChecked(false);
				cb_lang_28.setChecked(false);
				cb_lang_29.setChecked(false);
				cb_lang_30.setChecked(false);
				cb_lang_31.setChecked(false);
				cb_lang_32.setChecked(false);
				cb_lang_33.setChecked(false);
				cb_lang_34.setChecked(true);
				cb_lang_35.setChecked(false);
				cb_lang_36.setChecked(false);
				cb_lang_37.setChecked(false);
				cb_lang_38.setChecked(false);
				langselect = 34;
				preparedl_dl_lang();
			}
			break;
		case R.id.cb_lang_35:
			if (cb_lang_35.isChecked()) {
				cb_lang_1.setChecked(false);
				cb_lang_2.setChecked(false);
				cb_lang_3.setChecked(false);
				cb_lang_4.setChecked(false);
				cb_lang_5.setChecked(false);
				cb_lang_6.setChecked(false);
				cb_lang_7.setChecked(false);
				cb_lang_8.setChecked(false);
				cb_lang_9.setChecked(false);
				cb_lang_10.setChecked(false);
				cb_lang_11.setChecked(false);
				cb_lang_12.setChecked(false);
				cb_lang_13.setChecked(false);
				cb_lang_14.setChecked(false);
				cb_lang_15.setChecked(false);
				cb_lang_16.setChecked(false);
				cb_lang_17.setChecked(false);
				cb_lang_18.setChecked(false);
				cb_lang_19.setChecked(false);
				cb_lang_20.setChecked(false);
				cb_lang_21.setChecked(false);
				cb_lang_22.setChecked(false);
				cb_lang_23.setChecked(false);
				cb_lang_24.setChecked(false);
				cb_lang_25.setChecked(false);
				cb_lang_26.setChecked(false);
				cb_lang_27.setChecked(false);
				cb_lang_28.setChecked(false);
				cb_lang_29.setChecked(false);
				cb_lang_30.setChecked(false);
				cb_lang_31.setChecked(false);
				cb_lang_32.setChecked(false);
				cb_lang_33.setChecked(false);
				cb_lang_34.setChecked(false);
				cb_lang_35.setChecked(true);
				cb_lang_36.setChecked(false);
				cb_lang_37.setChecked(false);
				cb_lang_38.setChecked(false);
				langselect = 35;
				preparedl_dl_lang();
			}
			break;
		case R.id.cb_lang_36:
			if (cb_lang_36.isChecked()) {
				cb_lang_1.setChecked(false);
				cb_lang_2.setChecked(false);
				cb_lang_3.setChecked(false);
				cb_lang_4.setChecked(false);
				cb_lang_5.setChecked(false);
				cb_lang_6.setChecked(false);
				cb_lang_7.setChecked(false);
				cb_lang_8.setChecked(false);
				cb_lang_9.setChecked(false);
				cb_lang_10.setChecked(false);
				cb_lang_11.setChecked(false);
				cb_lang_12.setChecked(false);
				cb_lang_13.setChecked(false);
				cb_lang_14.setChecked(false);
				cb_lang_15.setChecked(false);
				cb_lang_16.setChecked(false);
				cb_lang_17.setChecked(false);
				cb_lang_18.setChecked(false);
				cb_lang_19.setChecked(false);
				cb_lang_20.setChecked(false);
				cb_lang_21.setChecked(false);
				cb_lang_22.setChecked(false);
				cb_lang_23.setChecked(false);
				cb_lang_24.setChecked(false);
				cb_lang_25.setChecked(false);
				cb_lang_26.setChecked(false);
				cb_lang_27.setChecked(false);
				cb_lang_28.setChecked(false);
				cb_lang_29.setChecked(false);
				cb_lang_30.setChecked(false);
				cb_lang_31.setChecked(false);
				cb_lang_32.setChecked(false);
				cb_lang_33.setChecked(false);
				cb_lang_34.setChecked(false);
				cb_lang_35.setChecked(false);
				cb_lang_36.setChecked(true);
				cb_lang_37.setChecked(false);
				cb_lang_38.setChecked(false);
				langselect = 36;
				preparedl_dl_lang();
			}
			break;
		case R.id.cb_lang_37:
			if (cb_lang_37.isChecked()) {
				cb_lang_1.setChecked(false);
				cb_lang_2.setChecked(false);
				cb_lang_3.setChecked(false);
				cb_lang_4.setChecked(false);
				cb_lang_5.setChecked(false);
				cb_lang_6.setChecked(false);
				cb_lang_7.setChecked(false);
				cb_lang_8.setChecked(false);
				cb_lang_9.setChecked(false);
				cb_lang_10.setChecked(false);
				cb_lang_11.setChecked(false);
				cb_lang_12.setChecked(false);
				cb_lang_13.setChecked(false);
				cb_lang_14.setChecked(false);
				cb_lang_15.setChecked(false);
				cb_lang_16.setChecked(false);
				cb_lang_17.setChecked(false);
				cb_lang_18.setChecked(false);
				cb_lang_19.setChecked(false);
				cb_lang_20.setChecked(false);
				cb_lang_21.setChecked(false);
				cb_lang_22.setChecked(false);
				cb_lang_23.setChecked(false);
				cb_lang_24.setChecked(false);
				cb_lang_25.setChecked(false);
				cb_lang_26.setChecked(false);
				cb_lang_27.setChecked(false);
				cb_lang_28.setChecked(false);
				cb_lang_29.setChecked(false);
				cb_lang_30.setChecked(false);
				cb_lang_31.setChecked(false);
				cb_lang_32.setChecked(false);
				cb_lang_33.setChecked(false);
				cb_lang_34.setChecked(false);
				cb_lang_35.setChecked(false);
				cb_lang_36.setChecked(false);
				cb_lang_37.setChecked(true);
				cb_lang_38.setChecked(false);
				langselect = 37;
				preparedl_dl_lang();
			}
			break;
		// Box 38 is the last case; its number plus 1000 gives the folder name 1038 used by
		// select_or_dl_lang and delete_ok.
		case R.id.cb_lang_38:
			if (cb_lang_38.isChecked()) {
				cb_lang_1.setChecked(false);
				cb_lang_2.setChecked(false);
				cb_lang_3.setChecked(false);
				cb_lang_4.setChecked(false);
				cb_lang_5.setChecked(false);
				cb_lang_6.setChecked(false);
				cb_lang_7.setChecked(false);
				cb_lang_8.setChecked(false);
				cb_lang_9.setChecked(false);
				cb_lang_10.setChecked(false);
				cb_lang_11.setChecked(false);
				cb_lang_12.setChecked(false);
				cb_lang_13.setChecked(false);
				cb_lang_14.setChecked(false);
				cb_lang_15.setChecked(false);
				cb_lang_16.setChecked(false);
				cb_lang_17.setChecked(false);
				cb_lang_18.setChecked(false);
				cb_lang_19.setChecked(false);
				cb_lang_20.setChecked(false);
				cb_lang_21.setChecked(false);
				cb_lang_22.setChecked(false);
				cb_lang_23.setChecked(false);
				cb_lang_24.setChecked(false);
				cb_lang_25.setChecked(false);
				cb_lang_26.setChecked(false);
				cb_lang_27.setChecked(false);
				cb_lang_28.setChecked(false);
				cb_lang_29.setChecked(false);
				cb_lang_30.setChecked(false);
				cb_lang_31.setChecked(false);
				cb_lang_32.setChecked(false);
				cb_lang_33.setChecked(false);
				cb_lang_34.setChecked(false);
				cb_lang_35.setChecked(false);
				cb_lang_36.setChecked(false);
				cb_lang_37.setChecked(false);
				cb_lang_38.setChecked(true);
				langselect = 38;
				preparedl_dl_lang();
			}
			break;

		}
		// Runs after every event, tick or untick, and is what turns a box back on when the user
		// taps it off.
		no_checked();
	}

	/**
	 * Keeps one box ticked: when every box is off, it ticks the one for langselect again. Example:
	 * langselect is 5 and the user taps box 5 off. The switch does nothing, this method finds all
	 * boxes off and ticks box 5, and that tick's event saves 5 again and resets the buttons.
	 */
	private void no_checked() {
		if (cb_lang_1.isChecked() == false && cb_lang_2.isChecked() == false
				&& cb_lang_3.isChecked() == false && cb_lang_4.isChecked() == false
				&& cb_lang_5.isChecked() == false && cb_lang_6.isChecked() == false
				&& cb_lang_7.isChecked() == false && cb_lang_8.isChecked() == false
				&& cb_lang_9.isChecked() == false && cb_lang_10.isChecked() == false
				&& cb_lang_11.isChecked() == false && cb_lang_12.isChecked() == false
				&& cb_lang_13.isChecked() == false && cb_lang_14.isChecked() == false
				&& cb_lang_15.isChecked() == false && cb_lang_16.isChecked() == false
				&& cb_lang_17.isChecked() == false && cb_lang_18.isChecked() == false
				&& cb_lang_19.isChecked() == false && cb_lang_20.isChecked() == false
				&& cb_lang_21.isChecked() == false && cb_lang_22.isChecked() == false
				&& cb_lang_23.isChecked() == false && cb_lang_24.isChecked() == false
				&& cb_lang_25.isChecked() == false && cb_lang_26.isChecked() == false
				&& cb_lang_27.isChecked() == false && cb_lang_28.isChecked() == false
				&& cb_lang_29.isChecked() == false && cb_lang_30.isChecked() == false
				&& cb_lang_31.isChecked() == false && cb_lang_32.isChecked() == false
				&& cb_lang_33.isChecked() == false && cb_lang_34.isChecked() == false
				&& cb_lang_35.isChecked() == false && cb_lang_36.isChecked() == false
				&& cb_lang_37.isChecked() == false && cb_lang_38.isChecked() == false) {
			// Ticking here fires onCheckedChanged again. Its own no_checked call then finds a box
			// on and stops, so the re-tick does not recurse further.
			if (langselect == 1) {
				// Ticking box 1 here runs the case for box 1, which saves 1 again. Each branch
				// below does the same for its own number.
				cb_lang_1.setChecked(true);
			} else if (langselect == 2) {
				cb_lang_2.setChecked(true);
			} else if (langselect == 3) {
				cb_lang_3.setChecked(true);
			} else if (langselect == 4) {
				cb_lang_4.setChecked(true);
			} else if (langselect == 5) {
				cb_lang_5.setChecked(true);
			} else if (langselect == 6) {
				cb_lang_6.setChecked(true);
			} else if (langselect == 7) {
				cb_lang_7.setChecked(true);
			} else if (langselect == 8) {
				cb_lang_8.setChecked(true);
			} else if (langselect == 9) {
				cb_lang_9.setChecked(true);
			} else if (langselect == 10) {
				cb_lang_10.setChecked(true);
			} else if (langselect == 11) {
				cb_lang_11.setChecked(true);
			} else if (langselect == 12) {
				cb_lang_12.setChecked(true);
			} else if (langselect == 13) {
				cb_lang_13.setChecked(true);
			} else if (langselect == 14) {
				cb_lang_14.setChecked(true);
			} else if (langselect == 15) {
				cb_lang_15.setChecked(true);
			} else if (langselect == 16) {
				cb_lang_16.setChecked(true);
			} else if (langselect == 17) {
				cb_lang_17.setChecked(true);
			} else if (langselect == 18) {
				cb_lang_18.setChecked(true);
			} else if (langselect == 19) {
				cb_lang_19.setChecked(true);
			} else if (langselect == 20) {
				cb_lang_20.setChecked(true);
			} else if (langselect == 21) {
				cb_lang_21.setChecked(true);
			} else if (langselect == 22) {
				cb_lang_22.setChecked(true);
			} else if (langselect == 23) {
				cb_lang_23.setChecked(true);
			} else if (langselect == 24) {
				cb_lang_24.setChecked(true);
			} else if (langselect == 25) {
				cb_lang_25.setChecked(true);
			} else if (langselect == 26) {
				cb_lang_26.setChecked(true);
			} else if (langselect == 27) {
				cb_lang_27.setChecked(true);
			} else if (langselect == 28) {
				cb_lang_28.setChecked(true);
			} else if (langselect == 29) {
				cb_lang_29.setChecked(true);
			} else if (langselect == 30) {
				cb_lang_30.setChecked(true);
			} else if (langselect == 31) {
				cb_lang_31.setChecked(true);
			} else if (langselect == 32) {
				cb_lang_32.setChecked(true);
			} else if (langselect == 33) {
				cb_lang_33.setChecked(true);
			} else if (langselect == 34) {
				cb_lang_34.setChecked(true);
			} else if (langselect == 35) {
				cb_lang_35.setChecked(true);
			} else if (langselect == 36) {
				cb_lang_36.setChecked(true);
			} else if (langselect == 37) {
				cb_lang_37.setChecked(true);
			} else if (langselect == 38) {
				// No branch matches 0, the value an empty setting file leaves, so in that state
				// every box can remain off.
				cb_lang_38.setChecked(true);
			}
		}
	}

	/**
	 * Writes langselect as bare decimal text with no newline, replacing the old contents because
	 * FileOutputStream opens the file without append; for example, 27 becomes the text 27. On a
	 * write failure it shows save_failed, but it still calls select_or_dl_lang, so the buttons and
	 * selectedlang follow the box even when the file was not updated.
	 */
	private void preparedl_dl_lang() {
		File prdl = new File(Psd.appPath + "/intlanguagesetting.txt");
		// Concatenating with the empty string turns the int into its decimal form, which is the
		// format onCreate parses back with Integer.valueOf.
		String langsetting = "" + langselect;
		final byte[] bytessetting = langsetting.getBytes();
		try {
			FileOutputStream fos = new FileOutputStream(prdl);
			fos.write(bytessetting);
			fos.flush();
			fos.close();
		} catch (IOException e) {
			Toast.makeText(getApplicationContext(), R.string.save_failed, Toast.LENGTH_LONG).show();
		}
		// Runs whether or not the save above succeeded.
		select_or_dl_lang();
	}

	/**
	 * Publishes langselect to selectedlang, then picks a button from a marker file. The path is
	 * Psd.appDir, then n, then n+1000, then 1_verse_n.txt; for n = 4 that gives
	 * 4/1004/1_verse_4.txt.
	 */
	private void select_or_dl_lang() {
		// Other classes can read the current choice through this static field as soon as any tick
		// has been handled.
		selectedlang = langselect;
		// delete_ok and if_is_dl() use the same 1000 offset, so all three places have to change
		// together or they will look at different folders.
		int folderlang = 1000;

		// Language 1 is decided before any file check, so it never shows Download or Delete,
		// whatever is on storage.
		if (langselect == 1) {
			b_dl_txt.setVisibility(View.GONE);
			b_delete_txt.setVisibility(View.GONE);
		} else if (new File(Psd.appDir, langselect + "/" + (langselect + folderlang) + "/"+ "1" + "_verse_" + langselect + ".txt").exists()) {
			b_dl_txt.setVisibility(View.GONE);
			// Delete is offered only while the marker file is present, and delete_ok then removes
			// the whole language folder, not just that file.
			b_delete_txt.setVisibility(View.VISIBLE);
		} else {
			// Download is shown whenever the marker file is missing, even if other files for that
			// language sit in its folder.
			b_dl_txt.setVisibility(View.VISIBLE);
			b_delete_txt.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		// All three buttons play the click sound first. The back button goes through the same
		// if_is_dl() check as the hardware back key.
		switch (v.getId()) {
		case R.id.b_dl_lang_txt:
			soundclick.start();
			download();
			break;

		case R.id.b_delete_lang_txt:
			soundclick.start();
			deletefolder();
			break;

		case R.id.b_back_menu_lang:
			soundclick.start();
			if_is_dl();
			break;
		}
	}

	private void download() {
		ConnectivityManager conMan = (ConnectivityManager)
				getSystemService(Context.CONNECTIVITY_SERVICE);
		// getNetworkInfo returns null on devices without that network type, which counts as not
		// connected.
		NetworkInfo wifiCheck = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobileCheck = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// Wi-Fi is checked first, so when both networks are up the download starts without the
		// mobile-data warning.
		if (wifiCheck != null && wifiCheck.isConnected()) {
			on_wifi();
		} else if (mobileCheck != null && mobileCheck.isConnected()) {
			// Reached only when Wi-Fi is off or absent and mobile data is connected; the user is
			// asked before any transfer.
			on_mobile_data();
		} else {
			// Also taken on devices that report neither network type, since both checks then see
			// null.
			on_no_network();
		}
	}

	/**
	 * Offers the system settings screen while this activity stays open underneath. Nothing retries
	 * automatically, so the user taps Download again after connecting.
	 */
	private void on_no_network() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// setCancelable(false) blocks the back key, so the dialog closes only through one of its
		// two buttons.
		builder.setMessage(
				R.string.wifi_data).setCancelable(false).setPositiveButton(
						R.string.set_wifi_data, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								soundclick.start();
								startActivity(new Intent(Settings.ACTION_SETTINGS));
							}
						}).setNegativeButton(R.string.cancel,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										soundclick.start();
										dialog.cancel();
									}
								});
		AlertDialog alert = builder.create();
		alert.setTitle(R.string.b_info);// Info
		alert.setIcon(R.drawable.about_us);
		alert.show();

	}

	/**
	 * Starts Download2 by class name and then finishes this activity. finish runs even when the
	 * class cannot be loaded, and in that case only a stack trace is printed. The intent carries
	 * no extras; the chosen language is available in the static selectedlang and in the saved
	 * file.
	 */
	private void on_wifi() {
		try {
			// Loading by name means a renamed or moved Download2 shows up only at run time, in the
			// catch below, and not at compile time.
			Class<?> ourClass = Class.forName("com.MeldaVia.holybible.Download2");
			Intent ourIntent = new Intent(Download_Lang.this, ourClass);
			startActivity(ourIntent);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		finish();

	}

	/**
	 * Asks before using mobile data. OK starts Download2 and finishes just as on_wifi does, while
	 * Cancel leaves this screen as it was.
	 */
	private void on_mobile_data() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.data_on).setCancelable(false).setPositiveButton(
				R.string.ok_continue, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						soundclick.start();
						Class<?> ourClass;
						try {
							ourClass = Class.forName("com.MeldaVia.holybible.Download2");
							Intent ourIntent = new Intent(Download_Lang.this, ourClass);
							startActivity(ourIntent);
						} catch (ClassNotFoundException e) {
							e.printStackTrace();
						}
						// finish sits inside the OK handler, so choosing Cancel keeps this screen
						// and its selection open.
						finish();
					}
				}).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						soundclick.start();
						dialog.cancel();
					}
				});
		AlertDialog alert = builder.create();
		alert.setTitle(R.string.b_info);
		alert.setIcon(R.drawable.about_us);
		alert.show();

	}

	/**
	 * Only asks for confirmation; the files are removed in delete_ok when Yes is tapped, and
	 * Cancel changes nothing.
	 */
	private void deletefolder() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.wanna2).setCancelable(false).setPositiveButton(R.string.yes,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						soundclick.start();
						delete_ok();
					}
				}).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						soundclick.start();
						dialog.cancel();
					}
				});
		AlertDialog alert = builder.create();
		alert.setTitle(R.string.b_info);// Info
		alert.setIcon(R.drawable.about_us);
		alert.show();

	}

	/**
	 * Removes the contents of Psd.appDir/n/(n+1000) for the current langselect, then tries to
	 * remove that folder. For n = 6 the folder is 6/1006.
	 */
	private boolean delete_ok() {

		int folderlang = 1000;

		// The path is fixed here before the loop. updateview switches langselect to 1 when the
		// first file is deleted, but the final delete still targets the original folder because of
		// this.
		File fileOrDirectory = new File(Psd.appDir, langselect + "/"
				+ (langselect + folderlang));

		if (fileOrDirectory.exists()) {

			File[] allFiles = fileOrDirectory.listFiles();
			// listFiles returns null when the path is not a readable directory; the method then
			// reports true without removing anything.
			if (allFiles == null)
				return true;
			// Subfolders go to deleteDirectory, and files are deleted directly. A file that cannot
			// be removed stays, and the final folder delete then returns false.
			for (int i = 0; i < allFiles.length; i++) {
				if (allFiles[i].isDirectory()) {
					deleteDirectory(allFiles[i]);
				} else {
					allFiles[i].delete();
					// Called after each regular file. The first call ticks box 1, whose event
					// saves language 1 and hides both buttons; later calls find box 1 already on
					// and only set langselect. A folder holding only subfolders never reaches
					// this, so langselect stays unchanged.
					updateview();
				}
			}
		}

		// File.delete removes a directory only when it is empty, so this returns false if anything
		// is left inside.
		return fileOrDirectory.delete();
	}

	/**
	 * Falls back to language 1 after a delete. The explicit langselect = 1 also covers the case
	 * where box 1 was already ticked and so no event fired.
	 */
	private void updateview() {
		cb_lang_1.setChecked(true);
		langselect = 1;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed here and sent to if_is_dl(), without calling
		// Activity.onKeyDown, so the framework's own back handling is not started from this key.
		// Any other key returns false, reporting it as not handled.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if_is_dl();
			return true;
		}
		return false;
	}

	/**
	 * Decides whether the screen may close. It opens the main menu through an intent action name
	 * when the current language's marker file exists or the language is 1, and asks first
	 * otherwise.
	 */
	private void if_is_dl() {
		int folderlang = 1000;
		File dl = new File(Psd.appDir, langselect + "/" + (langselect + folderlang)
				+ "/1_verse_" + langselect + ".txt");
		if (dl.exists()) {
			// An implicit intent found by action string, so some activity has to declare that
			// action, or startActivity throws ActivityNotFoundException.
			startActivity(new Intent("android.intent.action.MAINMENUHB"));
			finish();
		} else if (langselect == 1) {
			startActivity(new Intent("android.intent.action.MAINMENUHB"));
			finish();
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// Unlike the other dialogs here, this one is not marked non-cancelable. The back key
			// dismisses it without running either branch and the screen stays open.
			builder.setMessage(getString(R.string.dl_first)).setPositiveButton(getString(R.string.ok),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							soundclick.start();
							// Goes through the network checks. On Wi-Fi that finishes this
							// activity, while the mobile and no-network paths leave it open behind
							// a further dialog.
							download();
						}
					}).setNegativeButton(getString(R.string.b_later),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									soundclick.start();
									// Later restores the language read in onCreate, held in the
									// field if_is_dl and unchanged since. Example: opened on 3,
									// picked 12 without its file, pressed back, chose Later; 3 is
									// written back and selectedlang becomes 3 before the main menu
									// opens. Box 3 is not re-ticked, but the activity finishes
									// right after.
									langselect = if_is_dl;
									// preparedl_dl_lang also calls select_or_dl_lang, which is how
									// selectedlang receives the restored value before the main
									// menu starts.
									preparedl_dl_lang();
									dialog.cancel();
									Intent intent = new Intent("android.intent.action.MAINMENUHB");
									startActivity(intent);
									finish();
								}
							});
			AlertDialog alert = builder.create();

			alert.setTitle(R.string.b_info);
			alert.setIcon(R.drawable.about_us);
			alert.show();

		}
	}

	private void deleteDirectory(File directory) {

	}

	/**
	 * Resets selectedlang to 0 after the default back handling has finished the activity.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		selectedlang = 0;
	}

	@Override
	protected void onDestroy() {

		// Frees the click player's resources before the superclass teardown; soundclick must not
		// be started after this point.
		soundclick.release();
		super.onDestroy();

	}

}
