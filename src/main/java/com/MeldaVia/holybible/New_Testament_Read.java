/*
 * Shows one chapter of a chosen book as text and plays its narration, with a chapter spinner,
 * previous and next buttons, and a settings popup. onCreate reads the book number, the language
 * and the saved settings files, fills the spinner with the book's chapters and selects the start
 * chapter. Each selection runs onItemSelected, which resets the MediaPlayer, loads the text and
 * puts a local mp3 path or a server URL into URL1. Play checks for a local file or the network,
 * prepareAsync starts the audio in onPrepared, and onCompletion can move on to the next chapter.
 * onDestroy saves the position and restores the screen brightness.
 */
package com.MeldaVia.holybible;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.GalroVia.HolyBible.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;

/**
 * The activity is its own listener for the buttons, the seek bar's touches, the chapter spinner
 * and every MediaPlayer callback, so all of them read and write the same fields below.
 */
public class New_Testament_Read extends Activity
		implements OnClickListener, OnTouchListener, OnBufferingUpdateListener, OnCompletionListener, OnItemSelectedListener,
		MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {

	Spinner sp_chapter;
	TextView tv_chapter, inv_tv_lang, tv_palaia, inv_size_txt, inv_cbnv, inv_cbsc, inv_light, tv_font_size, tv_book_read,
			inv_cbcont;
	Button b_next_chapter, b_prev_chapter, b_play, b_pause, b_txt_set, b_plus, b_minus, b_close_set;
	ScrollView Scroll_read;
	/**
	 * chapternow is one-based and is the number used in file names, URLs and the saved position.
	 * maxchapterint is the count of spinner entries for the book. cont_play is 1 for continuous
	 * play, 2 for off, and 0 while no setting file has been read. sound_int picks the click sound.
	 */
	int chapternow, maxchapterint, cont_play, sound_int;
	LinearLayout layout_media;
	CheckBox cb_night_view, cb_screen_state, cb_cont_play;
	/**
	 * These are popup margins in screen pixels. popup_set computes them once from design
	 * coordinates, and they are applied each time the settings popup opens.
	 */
	int x1, y1, x2, y2, x3, y3, x4, y4, x5, y5, x6, y6, x7, y7, x8, y8;
	/**
	 * Text size of the chapter text in sp. The popup changes it in steps of 2, and it is stored as
	 * a whole number.
	 */
	float size;
	int sizenow;
	int sizechapter;
	/**
	 * Scale factors set by popup_set, in design units per screen pixel. Width is measured against
	 * 85% of the screen and height against 50%.
	 */
	float img_dia_mob_width, img_dia_mob_heigth;
	float mobheight, mobwidth;
	/**
	 * cb_pop1 holds night view and cb_pop2 holds keep-screen-on, each 1 for on and 2 for off. A
	 * value of 0 means no setting file was read.
	 */
	int dp, cb_pop1, cb_pop2;
	float fdp;
	String[] spinnerload;
	/**
	 * cont_data_on counts confirmations for streaming over mobile data. At 1 the user is asked
	 * first; at 2 or more playback starts at once.
	 */
	int cont_data_on, popupx, popupy;
	/**
	 * Source for afigisi, either an absolute local path or a server URL. load_txt_audio rebuilds
	 * it for every chapter.
	 */
	String URL1;
	/**
	 * afigisi plays the chapter audio and is reused across chapters through reset(). soundclick
	 * plays the short button click.
	 */
	MediaPlayer afigisi, soundclick;
	SeekBar sb_prog;
	private SeekBar brightbar;
	InputStream input;
	/**
	 * Audio length in milliseconds, taken in onPrepared. It maps between player time and the 0-100
	 * seek bar.
	 */
	private int lengthOfAudio;
	int bookint, langint;
	WifiManager wifi;

	/**
	 * One handler carries the seek-bar refresh, the delayed continuous-play start and playAudio's
	 * error post, so onDestroy can drop all of them with a single call.
	 */
	private final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView, because the window
		// refuses feature requests once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.read3);
		// popup_set runs first, so the popup margins are ready before any click can open the
		// settings popup.
		popup_set();

		// A load_yes_no of 1 resumes the saved chapter and 2 starts at chapter 1. The saved file
		// holds one integer; if it has several lines, the last one wins.
		if (Main_Menu_Holy_Bible.load_yes_no == 1) {
			File file = new File(Psd.appPath + "/save_chapternow.txt");
			StringBuilder text= new StringBuilder();
			try (BufferedReader br = new BufferedReader(new FileReader(file))) {
				String line;
				while ((line = br.readLine()) != null) {
					text.append(line);
					chapternow = Integer.valueOf(line);
				}
			} catch (IOException ignored) {
			}
		} else if (Main_Menu_Holy_Bible.load_yes_no == 2) {
			chapternow = 1;
		}

		// bookstringintnew must hold a book number from 1 to 66. Any other value leaves
		// spinnerload null, and maxchapterint below will fail.
		bookint = Integer.valueOf(New_Testament.bookstringintnew);
		// These invisible text views only carry values read from the settings files before they
		// are parsed to integers.
		inv_tv_lang = findViewById(R.id.inv_tv_lang);
		inv_tv_lang.setVisibility(View.INVISIBLE);
		inv_size_txt = findViewById(R.id.inv_size_txt);
		inv_size_txt.setVisibility(View.INVISIBLE);
		inv_cbnv = findViewById(R.id.inv_cbnv);
		inv_cbnv.setVisibility(View.INVISIBLE);
		inv_cbsc = findViewById(R.id.inv_cbsc);
		inv_cbsc.setVisibility(View.INVISIBLE);
		inv_light = findViewById(R.id.inv_light);
		inv_light.setVisibility(View.INVISIBLE);
		inv_cbcont = findViewById(R.id.inv_cbcont);
		inv_cbcont.setVisibility(View.INVISIBLE);

		// The language number chooses both the text source and the audio folder in load_txt_audio.
		// Without the file, langint stays 0 and a toast is shown.
		File file = new File(Psd.appPath + "/intlanguagesetting.txt");
		if (file.exists()) {
			StringBuilder text = new StringBuilder();
			try (BufferedReader br = new BufferedReader(new FileReader(file))) {
				String line;
				while ((line = br.readLine()) != null) {
					text.append(line);
					inv_tv_lang.setText(text);
					langint = Integer.valueOf(inv_tv_lang.getText().toString());
				}
			} catch (IOException ignored) {
			}

		} else {
			Toast.makeText(getApplicationContext(), R.string.toast_memory, Toast.LENGTH_LONG).show();
		}

		tv_palaia = findViewById(R.id.tv_palaia);
		tv_chapter = findViewById(R.id.tv_chapter);
		// The heading shows the chapter number. onItemSelected writes it again once the spinner
		// selection is applied.
		tv_chapter.setText(getString(R.string.chapter) + " " + chapternow);
		tv_book_read = findViewById(R.id.tv_book_read);
		registerForContextMenu(tv_palaia);
		check_book_chapter();

		layout_media = findViewById(R.id.lrmedia);
		Scroll_read = findViewById(R.id.sv_read);
		b_txt_set = findViewById(R.id.b_txt_set);
		b_prev_chapter = findViewById(R.id.b_prev_chapter);
		b_next_chapter = findViewById(R.id.b_next_chapter);
		b_prev_chapter.setOnClickListener(this);
		b_next_chapter.setOnClickListener(this);
		b_txt_set.setOnClickListener(this);

		// Chapter 1 has no previous chapter, so that button starts hidden. loadchapter and
		// onItemSelected update both buttons on every chapter change.
		if (chapternow == 1) {
			b_prev_chapter.setVisibility(View.INVISIBLE);
		}

		if (chapternow >= 2) {
			b_prev_chapter.setVisibility(View.VISIBLE);
		}
		// For these book numbers the next button starts hidden. loadchapter shows it again only
		// while chapternow is below maxchapterint.
		if (bookint == 31 || bookint == 57 || bookint == 63 || bookint == 64 || bookint == 65)
		{
			b_next_chapter.setVisibility(View.INVISIBLE);
		}

		b_play = findViewById(R.id.b_play);
		b_pause = findViewById(R.id.b_pause);

		b_play.setOnClickListener(this);
		b_pause.setOnClickListener(this);

		b_play.setVisibility(View.VISIBLE);
		// Only one of play and pause is visible at a time. Pause starts disabled because nothing
		// is playing yet.
		b_pause.setEnabled(false);
		b_pause.setVisibility(View.GONE);

		sb_prog = findViewById(R.id.sb_prog);
		sb_prog.setOnTouchListener(this);

		// One player serves the whole activity, and each of its listeners is this activity.
		afigisi = new MediaPlayer();
		afigisi.setOnBufferingUpdateListener(this);
		afigisi.setOnCompletionListener(this);
		afigisi.setOnPreparedListener(this);
		afigisi.setOnErrorListener(this);

		sp_chapter = findViewById(R.id.sp_chapter);

		// Books 1 to 39 take their chapter list from Spinner_New.paths by zero-based index, so
		// book 1 uses paths[0]. Books 40 to 66 each have their own array.
		if (bookint <= 39)
			spinnerload = Spinner_New.paths[bookint - 1];
		if (bookint == 40)
			spinnerload = Spinner_New.paths40;
		if (bookint == 41)
			spinnerload = Spinner_New.paths41;
		if (bookint == 42)
			spinnerload = Spinner_New.paths42;
		if (bookint == 43)
			spinnerload = Spinner_New.paths43;
		if (bookint == 44)
			spinnerload = Spinner_New.paths44;
		if (bookint == 45)
			spinnerload = Spinner_New.paths45;
		if (bookint == 46)
			spinnerload = Spinner_New.paths46;
		if (bookint == 47)
			spinnerload = Spinner_New.paths47;
		if (bookint == 48)
			spinnerload = Spinner_New.paths48;
		if (bookint == 49)
			spinnerload = Spinner_New.paths49;
		if (bookint == 50)
			spinnerload = Spinner_New.paths50;
		if (bookint == 51)
			spinnerload = Spinner_New.paths51;
		if (bookint == 52)
			spinnerload = Spinner_New.paths52;
		if (bookint == 53)
			spinnerload = Spinner_New.paths53;
		if (bookint == 54)
			spinnerload = Spinner_New.paths54;
		if (bookint == 55)
			spinnerload = Spinner_New.paths55;
		if (bookint == 56)
			spinnerload = Spinner_New.paths56;
		if (bookint == 57)
			spinnerload = Spinner_New.paths57;
		if (bookint == 58)
			spinnerload = Spinner_New.paths58;
		if (bookint == 59)
			spinnerload = Spinner_New.paths59;
		if (bookint == 60)
			spinnerload = Spinner_New.paths60;
		if (bookint == 61)
			spinnerload = Spinner_New.paths61;
		if (bookint == 62)
			spinnerload = Spinner_New.paths62;
		if (bookint == 63)
			spinnerload = Spinner_New.paths63;
		if (bookint == 64)
			spinnerload = Spinner_New.paths64;
		if (bookint == 65)
			spinnerload = Spinner_New.paths65;
		if (bookint == 66)
			spinnerload = Spinner_New.paths66;

		// The number of spinner entries is the chapter count. For example, a list of 28 entries
		// gives maxchapterint 28, and chapter 28 then hides the next button.
		maxchapterint = spinnerload.length;

		ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, spinnerload);
		sp_chapter.setAdapter(adapter);
		sp_chapter.setOnItemSelectedListener(this);
		// Loads the text and audio source for the chapter known so far. The selection at the end
		// of onCreate loads the chosen chapter again through onItemSelected.
		load_txt_audio();

		// Two resolvers and two brightness values are kept. startbrightness is the system value on
		// entry (0-255) and is restored in onDestroy. brightness follows the slider and the saved
		// setting, on the slider's 0-100 scale.
		cResolver = getContentResolver();
		startcResolver = getContentResolver();
		window = getWindow();

		// The system scale is 0-255 and the slider is 0-100. A system value of 128 gives 128 * 100
		// / 255 = 50 in integer arithmetic.
		try {
			this.brightness = Settings.System.getInt(cResolver, Settings.System.SCREEN_BRIGHTNESS) * 100 / 255;
			this.startbrightness = Settings.System.getInt(startcResolver, Settings.System.SCREEN_BRIGHTNESS);
		} catch (Settings.SettingNotFoundException e) {
			Log.e("Error", "Cannot access system brightness");
			e.printStackTrace();
		}

		// The settings are read after the views exist, because each reader applies its value to
		// them at once.
		set_sound_enable();
		read_txt_settings();
		read_cbnv_settings();
		read_cbsc_settings();
		read_light_settings();
		read_cont_play_settings();

		// Setting the counter to 1 means the first mobile-data play in this activity asks for
		// confirmation.
		cont_data_on = 1;
		// Setting the selection triggers onItemSelected, which resets the player and loads that
		// chapter. The position is chapternow - 1, so a saved chapter 5 selects entry 4.
		if (Main_Menu_Holy_Bible.load_yes_no == 1) {
			sp_chapter.setSelection(chapternow - 1);
		} else if (Main_Menu_Holy_Bible.load_yes_no == 2) {
			sp_chapter.setSelection(0);
		}
	}

	/**
	 * Applies the saved brightness (0-100) to both the system setting and this window. If no file
	 * exists yet, it writes the current value instead.
	 */
	private void read_light_settings() {
		File file = new File(Psd.appPath + "/int_light_setting.txt");
		StringBuilder text;
		if (file.exists()) {
			text= new StringBuilder();
			try (BufferedReader br = new BufferedReader(new FileReader(file))) {
				String line;
				while ((line = br.readLine()) != null) {
					text.append(line);
					inv_light.setText(text);
					brightness = Integer.valueOf(inv_light.getText().toString());
				}
			} catch (IOException ignored) {
			}

			// Store the saved brightness in the system settings, on their 0-255 scale.
			Psd.systemPutInt(cResolver,
					Settings.System.SCREEN_BRIGHTNESS, brightness * 255 / 100);
			// Apply the brightness change
			LayoutParams lp = window.getAttributes();
			// Window brightness is a fraction from 0 to 1, so a stored 50 gives 0.5.
			lp.screenBrightness = brightness / 100f;
			window.setAttributes(lp);

		} else {
			// On first run, the value taken from the system in onCreate, already on the 0-100
			// scale, becomes the stored setting.
			File autiarxeio = new File(Psd.appPath + "/int_light_setting.txt");
			String toWrite = "" + brightness; // Koda gia nan grapsw stin
			// mnimi.
			byte[] data = toWrite.getBytes();
			FileOutputStream out = null;
			try {
				out = new FileOutputStream(autiarxeio);
				out.write(data);
				out.flush();
				out.close();
			} catch (IOException ignored) {
			}
		}
	}

	/**
	 * Applies keep-screen-on from the saved flag: 1 sets the window flag and 2 clears it. Without
	 * a file, the current value (0 on first run) is written and nothing is applied.
	 */
	private void read_cbsc_settings() {
		File file = new File(Psd.appPath + "/int_cbsc_setting.txt");
		StringBuilder text;
		if (file.exists()) {
			text = new StringBuilder();
			try (BufferedReader br = new BufferedReader(new FileReader(file))) {
				String line;
				while ((line = br.readLine()) != null) {
					text.append(line);
					inv_cbsc.setText(text);
					cb_pop2 = Integer.valueOf(inv_cbsc.getText().toString());
				}
			} catch (IOException ignored) {
			}
			if (cb_pop2 == 1) {
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			} else if (cb_pop2 == 2) {
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			}
		} else {
			File autiarxeio = new File(Psd.appPath + "/int_cbsc_setting.txt");
			String toWrite = "" + cb_pop2; // Koda gia nan grapsw stin mnimi.
			byte[] data = toWrite.getBytes();
			FileOutputStream out = null;
			try {
				out = new FileOutputStream(autiarxeio);
				out.write(data);
				out.flush();
				out.close();
			} catch (IOException ignored) {
			}
		}
	}

	/**
	 * Night view: 1 paints the reading area black with white text and the night button images, and
	 * 2 does the reverse. A 0 written on first run matches neither branch, so the layout keeps its
	 * own colours.
	 */
	private void read_cbnv_settings() {
		File file = new File(Psd.appPath + "/int_cbnv_setting.txt");
		StringBuilder text;
		if (file.exists()) {
			text= new StringBuilder();
			try (BufferedReader br = new BufferedReader(new FileReader(file))) {
				String line;
				while ((line = br.readLine()) != null) {
					text.append(line);
					inv_cbnv.setText(text);
					cb_pop1 = Integer.valueOf(inv_cbnv.getText().toString());
				}
			} catch (IOException ignored) {
			}

			if (cb_pop1 == 1) {
				layout_media.setBackgroundColor(Color.BLACK);
				Scroll_read.setBackgroundColor(Color.BLACK);

				tv_palaia.setTextColor(Color.WHITE);
				tv_chapter.setTextColor(Color.WHITE);

				b_play.setBackgroundResource(R.drawable.b_play_n);
				b_pause.setBackgroundResource(R.drawable.b_pause_n);
			} else if (cb_pop1 == 2) {
				layout_media.setBackgroundColor(Color.WHITE);
				Scroll_read.setBackgroundColor(Color.WHITE);

				tv_palaia.setTextColor(Color.BLACK);
				tv_chapter.setTextColor(Color.BLACK);

				b_play.setBackgroundResource(R.drawable.b_play);
				b_pause.setBackgroundResource(R.drawable.b_pause);
			}

		} else {
			File autiarxeio = new File(Psd.appPath + "/int_cbnv_setting.txt");
			String toWrite = "" + cb_pop1; // Koda gia nan grapsw stin mnimi.
			byte[] data = toWrite.getBytes();
			FileOutputStream out = null;
			try {

				out = new FileOutputStream(autiarxeio);
				out.write(data);
				out.flush();
				out.close();
			} catch (IOException ignored) {
			}
		}
	}

	/**
	 * Only restores cont_play. The value is acted on in onCompletion when a chapter ends.
	 */
	private void read_cont_play_settings() {
		File file = new File(Psd.appPath + "/int_cont_play_setting.txt");
		StringBuilder text;
		if (file.exists()) {
			text= new StringBuilder();
			try (BufferedReader br = new BufferedReader(new FileReader(file))) {
				String line;
				while ((line = br.readLine()) != null) {
					text.append(line);
					inv_cbcont.setText(text);
					cont_play = Integer.valueOf(inv_cbcont.getText().toString());
				}
			} catch (IOException ignored) {
			}
		} else {
			File autiarxeio = new File(Psd.appPath + "/int_cont_play_setting.txt");
			String toWrite = "" + cont_play; // Koda gia nan grapsw stin mnimi.
			byte[] data = toWrite.getBytes();
			FileOutputStream out = null;
			try {
				out = new FileOutputStream(autiarxeio);
				out.write(data);
				out.flush();
				out.close();
			} catch (IOException ignored) {
			}
		}
	}

	/**
	 * Restores the text size in sp and makes the heading 5 sp larger, so a stored 18 gives a 23 sp
	 * heading.
	 */
	private void read_txt_settings() {
		File file = new File(Psd.appPath + "/int_txt_setting.txt");
		StringBuilder text;
		if (file.exists()) {
			text= new StringBuilder();
			try (BufferedReader br = new BufferedReader(new FileReader(file))) {
				String line;
				while ((line = br.readLine()) != null) {
					text.append(line);
					inv_size_txt.setText(text);
					size = Integer.valueOf(inv_size_txt.getText()
							.toString());
				}
			} catch (IOException ignored) {
			}
			tv_palaia.setTextSize(size);
			sizechapter = (int) (size + 5);
			tv_chapter.setTextSize(sizechapter);
		} else {
			// getTextSize() returns pixels; the size is kept in sp, as the read branch uses it.
			size = tv_palaia.getTextSize() / getResources().getDisplayMetrics().scaledDensity;
			// The stored value is cut to whole sp; for example, 16.5 becomes 16.
			sizenow = (int) size;
			File autoarxeio = new File(Psd.appPath + "/int_txt_setting.txt");
			String toWrite = "" + sizenow; // Koda gia nan grapsw stin mnimi.
			byte[] data = toWrite.getBytes();
			FileOutputStream out = null;
			try {
				out = new FileOutputStream(autoarxeio);
				out.write(data);
				out.flush();
				out.close();
			} catch (IOException ignored) {
			}
		}
	}

	/**
	 * Writes size cut to an int and replaces the whole file, so the next read_txt_settings gets a
	 * single integer line.
	 */
	private void save_txt_settings() {
		sizenow = (int) size;
		File autoarxeio = new File(Psd.appPath + "/int_txt_setting.txt");
		String toWrite = "" + sizenow; // Koda gia nan grapsw stin mnimi.
		byte[] data = toWrite.getBytes();
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(autoarxeio);
			out.write(data);
			out.flush();
			out.close();
		} catch (IOException ignored) {
		}
	}

	/**
	 * Each save method overwrites its file with one decimal integer, the same format the matching
	 * read method parses.
	 */
	private void save_cbnv_settings() {
		File autoarxeio = new File(Psd.appPath + "/int_cbnv_setting.txt");
		String toWrite = "" + cb_pop1; // Koda gia nan grapsw stin mnimi.
		byte[] data = toWrite.getBytes();
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(autoarxeio);
			out.write(data);
			out.flush();
			out.close();
		} catch (IOException ignored) {
		}
	}

	/**
	 * Stores the keep-screen-on flag, which the continuous-play box can also have set to 1.
	 */
	private void save_cbsc_settings() {
		File autoarxeio = new File(Psd.appPath + "/int_cbsc_setting.txt");
		String toWrite = "" + cb_pop2; // Koda gia nan grapsw stin mnimi.
		byte[] data = toWrite.getBytes();
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(autoarxeio);
			out.write(data);
			out.flush();
			out.close();

		} catch (IOException ignored) {
		}
	}

	/**
	 * Stores brightness on the slider's 0-100 scale, not the system's 0-255.
	 */
	private void save_light_settings() {
		File autoarxeio = new File(Psd.appPath + "/int_light_setting.txt");
		String toWrite = "" + brightness;
		byte[] data = toWrite.getBytes();
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(autoarxeio);
			out.write(data);
			out.flush();
			out.close();

		} catch (IOException ignored) {
		}
	}

	/**
	 * Stores cont_play, which unticking the screen-state box can have forced to 2.
	 */
	private void save_cbcont_settings() {
		File autoarxeio = new File(Psd.appPath + "/int_cont_play_setting.txt");
		String toWrite = "" + cont_play; // Koda gia nan grapsw stin mnimi.
		byte[] data = toWrite.getBytes();
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(autoarxeio);
			out.write(data);
			out.flush();
			out.close();
		} catch (IOException ignored) {
		}
	}

	/**
	 * Picks the click sound. A 1 in soundenable.txt selects soundclick; any other value, or no
	 * file, selects soundclick2. The player must exist before any handler calls
	 * soundclick.start().
	 */
	private void set_sound_enable() {
		File file = new File(Psd.appPath + "/soundenable.txt");
		StringBuilder text;
		if (file.exists()) {
			text= new StringBuilder();
			try (BufferedReader br = new BufferedReader(new FileReader(file))) {
				String line;
				while ((line = br.readLine()) != null) {
					text.append(line);
					sound_int = Integer.valueOf(line);
				}
			} catch (IOException ignored) {
			}
		}
		if (sound_int == 1) {
			soundclick = MediaPlayer.create(this, R.raw.soundclick);
		} else {
			soundclick = MediaPlayer.create(this, R.raw.soundclick2);
		}
	}

	/**
	 * Sets the title line to the book name plus the chapter. Books 1 to 39 take their name from
	 * New_Testament.books by zero-based index, and books 40 to 66 from their own string resources.
	 */
	private void check_book_chapter() {
		if (bookint <= 39) {
			tv_book_read.setText(getString(New_Testament.books[bookint - 1]) + " " + chapternow);
		} else if (bookint == 40) {
			tv_book_read.setText(getString(R.string.txt_40) + " " + chapternow);
		} else if (bookint == 41) {
			tv_book_read.setText(getString(R.string.txt_41) + " " + chapternow);
		} else if (bookint == 42) {
			tv_book_read.setText(getString(R.string.txt_42) + " " + chapternow);
		} else if (bookint == 43) {
			tv_book_read.setText(getString(R.string.txt_43) + " " + chapternow);
		} else if (bookint == 44) {
			tv_book_read.setText(getString(R.string.txt_44) + " " + chapternow);
		} else if (bookint == 45) {
			tv_book_read.setText(getString(R.string.txt_45) + " " + chapternow);
		} else if (bookint == 46) {
			tv_book_read.setText(getString(R.string.txt_46) + " " + chapternow);
		} else if (bookint == 47) {
			tv_book_read.setText(getString(R.string.txt_47) + " " + chapternow);
		} else if (bookint == 48) {
			tv_book_read.setText(getString(R.string.txt_48) + " " + chapternow);
		} else if (bookint == 49) {
			tv_book_read.setText(getString(R.string.txt_49) + " " + chapternow);
		} else if (bookint == 50) {
			tv_book_read.setText(getString(R.string.txt_50) + " " + chapternow);
		} else if (bookint == 51) {
			tv_book_read.setText(getString(R.string.txt_51) + " " + chapternow);
		} else if (bookint == 52) {
			tv_book_read.setText(getString(R.string.txt_52) + " " + chapternow);
		} else if (bookint == 53) {
			tv_book_read.setText(getString(R.string.txt_53) + " " + chapternow);
		} else if (bookint == 54) {
			tv_book_read.setText(getString(R.string.txt_54) + " " + chapternow);
		} else if (bookint == 55) {
			tv_book_read.setText(getString(R.string.txt_55) + " " + chapternow);
		} else if (bookint == 56) {
			tv_book_read.setText(getString(R.string.txt_56) + " " + chapternow);
		} else if (bookint == 57) {
			tv_book_read.setText(getString(R.string.txt_57) + " " + chapternow);
		} else if (bookint == 58) {
			tv_book_read.setText(getString(R.string.txt_58) + " " + chapternow);
		} else if (bookint == 59) {
			tv_book_read.setText(getString(R.string.txt_59) + " " + chapternow);
		} else if (bookint == 60) {
			tv_book_read.setText(getString(R.string.txt_60) + " " + chapternow);
		} else if (bookint == 61) {
			tv_book_read.setText(getString(R.string.txt_61) + " " + chapternow);
		} else if (bookint == 62) {
			tv_book_read.setText(getString(R.string.txt_62) + " " + chapternow);
		} else if (bookint == 63) {
			tv_book_read.setText(getString(R.string.txt_63) + " " + chapternow);
		} else if (bookint == 64) {
			tv_book_read.setText(getString(R.string.txt_64) + " " + chapternow);
		} else if (bookint == 65) {
			tv_book_read.setText(getString(R.string.txt_65) + " " + chapternow);
		} else if (bookint == 66) {
			tv_book_read.setText(getString(R.string.txt_66) + " " + chapternow);
		}
	}

	/**
	 * Builds URL1 and fills the text view for the current bookint, chapternow and langint. Callers
	 * reset the player first, because a new URL1 only takes effect on the next setDataSource.
	 */
	private void load_txt_audio() {
		// Without an mp3 folder path, the denied flag is stored and the folder is set again before
		// Psd.mp3Dir is used below.
		if (Psd.mp3Path == null) {
			Psd.prefs.edit().putBoolean(Psd.DENIED_KEY, true).apply();
			Psd.setMusicDirectory();
		}
		// Languages 37 and 38 keep their audio under folders 42 and 43, both locally and on the
		// server.
		int langDir = langint;
		if (langDir == 37)
			langDir = 42;
		if (langDir == 38)
			langDir = 43;

		// A local mp3 is used before streaming. For language 5, book 40, chapter 3, the code looks
		// for the file Psd.mp3 names from 5/40/3.mp3, and otherwise streams SERVER +
		// audio/5/40/3.mp3.
		File mp3file = new File(Psd.mp3Dir
				, Psd.mp3(langDir + "/" + bookint + "/" + chapternow + ".mp3"));
		if (mp3file.exists()) {
			URL1 = mp3file.getAbsolutePath();
		} else if (langint <= 19) {
			URL1 = Psd.SERVER + "audio/" + langint + "/" + bookint + "/" + chapternow
					+ ".mp3";
		} else if (langint == 20 || langint == 21 || langint == 22 || langint == 23 || langint == 24 || langint == 25
				|| langint == 26 || langint == 27 || langint == 28 || langint == 29 || langint == 30 || langint == 31
				|| langint == 32 || langint == 33 || langint == 34 || langint == 35 || langint == 36) {
			URL1 = Psd.SERVER + "audio/" + langint + "/" + bookint + "/" + chapternow
					+ ".mp3";
		} else if (langint == 37) {
			URL1 = Psd.SERVER + "audio/42/" + bookint + "/" + chapternow + ".mp3";
		} else if (langint == 38) {
			URL1 = Psd.SERVER + "audio/43/" + bookint + "/" + chapternow + ".mp3";
		}

		// Language 1 text is bundled in assets, for example 40bible_3_1.txt for book 40 chapter 3.
		// The whole file is read into one buffer and shown as it is.
		if (langint == 1) {
			AssetManager assetManager = getAssets();
			try {
				input = assetManager.open(bookint + "bible_" + chapternow + "_" + langint + ".txt");
				int size;
				size = input.available();
				byte[] buffer = new byte[size];
				input.read(buffer);
				input.close();
				String textastxt = new String(buffer);
				tv_palaia.setText(textastxt);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			// Other languages read downloaded files under Psd.appDir; language 5 gives
			// 5/1005/40bible_3_5.txt. A missing file ends in the catch and leaves the text view
			// empty.
			File defaultrfile = new File(Psd.appDir
					, langint + "/" + (1000 + langint) + "/" + bookint + "bible_" + chapternow + "_" + langint + ".txt");
			StringBuilder text = new StringBuilder();
			try (BufferedReader br = new BufferedReader(new FileReader(defaultrfile))) {
				String line;
				while ((line = br.readLine()) != null) {
					// The lines are joined again with a newline, because readLine strips the line
					// ends.
					text.append(line);
					text.append('\n');
				}
			} catch (IOException ignored) {
			}
			tv_palaia.setText(text);
			// Some languages load a bundled font asset and apply it to the text, heading and title
			// alike. Other languages keep whatever typeface the views already have.
			if (langint == 23) {
				Typeface gujaratitypeface = Typeface.createFromAsset(getAssets(), "shruti.ttf");
				tv_palaia.setTypeface(gujaratitypeface);
				tv_chapter.setTypeface(gujaratitypeface);
				tv_book_read.setTypeface(gujaratitypeface);
			} else if (langint == 24) {
				Typeface kannadatypeface = Typeface.createFromAsset(getAssets(), "Lohit-Kannada.ttf");
				tv_palaia.setTypeface(kannadatypeface);
				tv_chapter.setTypeface(kannadatypeface);
				tv_book_read.setTypeface(kannadatypeface);
			} else if (langint == 25) {
				Typeface malayalamtypeface = Typeface.createFromAsset(getAssets(), "AnjaliOldLipi.ttf");
				tv_palaia.setTypeface(malayalamtypeface);
				tv_chapter.setTypeface(malayalamtypeface);
				tv_book_read.setTypeface(malayalamtypeface);
			} else if (langint == 26) {
				Typeface orissatypeface = Typeface.createFromAsset(getAssets(), "Samyak-Oriya.ttf");
				tv_palaia.setTypeface(orissatypeface);
				tv_chapter.setTypeface(orissatypeface);
				tv_book_read.setTypeface(orissatypeface);
			} else if (langint == 27) {
				Typeface punjabitypeface = Typeface.createFromAsset(getAssets(), "Saab.ttf");
				tv_palaia.setTypeface(punjabitypeface);
				tv_chapter.setTypeface(punjabitypeface);
				tv_book_read.setTypeface(punjabitypeface);

			} else if (langint == 29) {
				Typeface telugutypeface = Typeface.createFromAsset(getAssets(), "akshar.ttf");
				tv_palaia.setTypeface(telugutypeface);
				tv_chapter.setTypeface(telugutypeface);
				tv_book_read.setTypeface(telugutypeface);
			} else if (langint == 30) {
				Typeface tamiltypeface = Typeface.createFromAsset(getAssets(), "TMOTNMN_Ship.ttf");
				tv_palaia.setTypeface(tamiltypeface);
				tv_chapter.setTypeface(tamiltypeface);
				tv_book_read.setTypeface(tamiltypeface);
			}
		}
	}


	/**
	 * Computes popup element margins by scaling positions from a 400 by 400 design to 85% of the
	 * screen width and 50% of its height. On a 1080 by 1920 screen, x1 = 290 * 918 / 400 = 665 and
	 * y1 = 40 * 960 / 400 = 96 pixels.
	 */
	private void popup_set() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		mobheight = dm.heightPixels;
		mobwidth = dm.widthPixels;

		dp = dm.densityDpi;

		img_dia_mob_width = (float) (400 / (mobwidth * 0.85)); // 400 einai to
		// pixel tis
		// eikonas se
		// mm san
		// eikona tou
		// outis (xdpi
		// || ydpi)
		img_dia_mob_heigth = (float) (400 / (mobheight * 0.50));

		x1 = (int) (290 / img_dia_mob_width); // 290 || 40 Einai ta pixel tis eikonas+button_plus
		y1 = (int) (40 / img_dia_mob_heigth);

		x2 = (int) (180 / img_dia_mob_width); // 180 || 40 Einai ta pixel tis eikonas+button_minus
		y2 = (int) (40 / img_dia_mob_heigth);

		x3 = (int) (40 / img_dia_mob_width); // 40 || 50 Pixel stis thesi x-y tou font_size
		y3 = (int) (50 / img_dia_mob_heigth);

		x4 = (int) (50 / img_dia_mob_width); // 50 || 140 Pixel stis thesi x-y tou seekbar
		y4 = (int) (140 / img_dia_mob_heigth);

		x5 = (int) (340 / img_dia_mob_width); // 340 || 133 Pixel stis thesi x-y tou ivsun2
		y5 = (int) (133 / img_dia_mob_heigth);

		x6 = (int) (20 / img_dia_mob_width); // 20 || 220 Pixel stis thesi x-y tou cb_night_view
		y6 = (int) (220 / img_dia_mob_heigth);

		x7 = (int) (220 / img_dia_mob_width); // 220 || 220 Pixel stis thesi x-y tou cb_screen_state
		y7 = (int) (220 / img_dia_mob_heigth);

		x8 = (int) (100 / img_dia_mob_width); // 100 || 290 Pixel stis thesi x-y tou cb_cont_play
		y8 = (int) (290 / img_dia_mob_heigth);

	}

	/**
	 * Handles play, pause, chapter stepping and the settings popup. After any of them, the
	 * seek-bar refresh is restarted.
	 */
	@Override
	public void onClick(View vv) {
		switch (vv.getId()) {

			case R.id.b_play:

				play_button();

				break;
			case R.id.b_pause:

				pauseAudio();

				b_play.setVisibility(View.VISIBLE);
				b_pause.setVisibility(View.GONE);

				break;
			case R.id.b_prev_chapter:
				soundclick.start();

				Scroll_read.fullScroll(ScrollView.FOCUS_UP);
				// Moving the selection by one triggers onItemSelected, which loads the chapter.
				// Every chapter change therefore goes through that one method.
				int previousItem = sp_chapter.getSelectedItemPosition() - 1;
				sp_chapter.setSelection(previousItem);

				break;
			case R.id.b_next_chapter:
				soundclick.start();

				Scroll_read.fullScroll(ScrollView.FOCUS_UP);
				int nextItem = sp_chapter.getSelectedItemPosition() + 1;
				sp_chapter.setSelection(nextItem);

				break;

			// The popup is rebuilt on every open. Each control is found in the fresh layout, set
			// from the current fields, and given listeners that update those fields at once.
			case R.id.b_txt_set:
				soundclick.start();

				LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
				View layout = inflater.inflate(R.layout.popup5,
						(ViewGroup) findViewById(R.layout.read3));
				final PopupWindow pw = new PopupWindow(layout);
				pw.showAtLocation(layout, Gravity.TOP, 0, 0);
				// The popup sits at the top of the screen, sized to 85% of its width and 60% of
				// its height.
				pw.update(0, 0, (int) (mobwidth * 0.85),
						(int) (mobheight * 0.6));

				b_plus = layout.findViewById(R.id.b_plus);
				b_plus.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						soundclick.start();

						// Each press grows the text by 2 sp and the heading follows at size + 5;
						// for example, 18 becomes 20 and the heading 25.
						size += 2;
						tv_palaia.setTextSize(size);
						int chapterSize = (int) (size + 5);
						// The heading stays 5 sp larger, as when the size is read back.
						tv_chapter.setTextSize(chapterSize);
					}
				});

				b_minus = layout.findViewById(R.id.b_minus);
				b_minus.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						soundclick.start();

						// The text stops shrinking at 2 sp, so it never vanishes.
						if (size > 2)
							size -= 2;
						// Both views are set on every press, even when the size stayed at its
						// lower bound.
						tv_palaia.setTextSize(size);
						int chapterSize = (int) (size + 5);
						tv_chapter.setTextSize(chapterSize);

					}
				});

				b_close_set = layout.findViewById(R.id.b_close_set);
				b_close_set.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						soundclick.start();

						// Closing writes all five settings files. Changes made in the popup reach
						// the files only through this button.
						pw.dismiss();
						save_cbnv_settings();
						save_cbsc_settings();
						save_txt_settings();
						save_light_settings();
						save_cbcont_settings();

					}
				});

				cb_night_view = layout
						.findViewById(R.id.cb_night_view);
				// setChecked runs before the listener is attached, so restoring the stored state
				// does not apply the colours again. A 0 leaves the box as the layout defines it.
				if (cb_pop1 == 1) {
					cb_night_view.setChecked(true);
				} else if (cb_pop1 == 2) {
					cb_night_view.setChecked(false);
				}

				// night_view
				cb_night_view
						.setOnCheckedChangeListener(new OnCheckedChangeListener() {
							@Override
							public void onCheckedChanged(CompoundButton buttonView,
														 boolean isChecked) {

								// Applies the same colours as read_cbnv_settings and records 1 or
								// 2 for the next save.
								if (cb_night_view.isChecked()) {

									layout_media.setBackgroundColor(Color.BLACK);
									Scroll_read.setBackgroundColor(Color.BLACK);

									tv_palaia.setTextColor(Color.WHITE);
									tv_chapter.setTextColor(Color.WHITE);

									b_play.setBackgroundResource(R.drawable.b_play_n);
									b_pause.setBackgroundResource(R.drawable.b_pause_n);


									cb_pop1 = 1;
								} else {

									layout_media.setBackgroundColor(Color.WHITE);
									Scroll_read.setBackgroundColor(Color.WHITE);

									tv_palaia.setTextColor(Color.BLACK);
									tv_chapter.setTextColor(Color.BLACK);

									b_play.setBackgroundResource(R.drawable.b_play);
									b_pause.setBackgroundResource(R.drawable.b_pause);


									cb_pop1 = 2;

								}

							}
						});

				brightbar = layout.findViewById(R.id.brightbar);

				// Without permission to write system settings, the slider and its two icons are
				// hidden, so brightness cannot be changed here.
				if (!Psd.haveWriteSettingsAccess()) {
					brightbar.setVisibility(SeekBar.GONE);
					layout.findViewById(R.id.ivsun1).setVisibility(ImageView.GONE);
					layout.findViewById(R.id.ivsun2).setVisibility(ImageView.GONE);
				}

				brightbar.setMax(100);
				brightbar.setKeyProgressIncrement(1);
				// Set the progress bar position by the value of the current brightness
				brightbar.setProgress(brightness);

				brightbar
						.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
							@Override
							public void onProgressChanged(SeekBar seekBar,
														  int progress, boolean fromUser) {

								// Values at or below 10 are held at 10, so the screen never goes
								// near black, although the slider itself can show a lower
								// position.
								if (progress <= 10) {

									brightness = 10;
								} else {

									brightness = progress;
								}
							}

							@Override
							public void onStartTrackingTouch(SeekBar seekBar) {

								// Do nothing

							}

							@Override
							public void onStopTrackingTouch(SeekBar seekBar) {

								// Store the chosen brightness in the system settings, on their 0-255 scale.
								Psd.systemPutInt(cResolver,
										Settings.System.SCREEN_BRIGHTNESS, brightness * 255 / 100);
								// Apply the brightness change
								LayoutParams lp = window.getAttributes();
								lp.screenBrightness = brightness / 100f;
								window.setAttributes(lp);
							}
						});

				// Screem_timeout esvita tin othoni
				cb_screen_state = layout
						.findViewById(R.id.cb_screen_state);
				// The box is restored before its listener exists, so the window flag is not
				// touched here.
				if (cb_pop2 == 1) {
					cb_screen_state.setChecked(true);
				} else if (cb_pop2 == 2) {
					cb_screen_state.setChecked(false);
				}

				cb_screen_state
						.setOnCheckedChangeListener(new OnCheckedChangeListener() {
							@Override
							public void onCheckedChanged(CompoundButton buttonView,
														 boolean isChecked) {

								if (cb_screen_state.isChecked()) {
									getWindow()
											.addFlags(
													WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
									cb_pop2 = 1;

								} else {

									// Turning keep-screen-on off also sets cont_play to 2 and
									// unticks the continuous-play box. That box's listener does
									// the reverse below.
									getWindow()
											.clearFlags(
													WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
									cb_pop2 = 2;
									cont_play = 2;
									cb_cont_play.setChecked(false);
								}

							}
						});

				// Continuous play
				cb_cont_play = layout.findViewById(R.id.cb_cont_play);
				if (cont_play == 1) {
					cb_cont_play.setChecked(true);
				} else if (cont_play == 2) {
					cb_cont_play.setChecked(false);
				}

				cb_cont_play
						.setOnCheckedChangeListener(new OnCheckedChangeListener() {
							@Override
							public void onCheckedChanged(CompoundButton buttonView,
														 boolean isChecked) {

								// Turning continuous play on also keeps the screen on and ticks
								// that box. Ticking it fires the screen-state listener, which only
								// adds the same flag again.
								if (cb_cont_play.isChecked()) {
									cont_play = 1;
									getWindow().addFlags(
											WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
									cb_pop2 = 1;
									cb_screen_state.setChecked(true);

								} else {
									cont_play = 2;
								}

							}
						});

				tv_font_size = layout.findViewById(R.id.tv_font_size);

				// The margins from popup_set are applied on each open, because the layout is
				// inflated fresh every time.
				RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) b_plus
						.getLayoutParams();
				params1.setMargins(x1, y1, 0, 0);

				RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) b_minus
						.getLayoutParams();
				params2.setMargins(x2, y2, 0, 0);

				RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) tv_font_size
						.getLayoutParams();
				params3.setMargins(x3, y3, 0, 0);

				b_plus.setLayoutParams(params1);
				b_minus.setLayoutParams(params2);
				tv_font_size.setLayoutParams(params3);

				ImageView ivsun1 = layout.findViewById(R.id.ivsun1);
				ImageView ivsun2 = layout.findViewById(R.id.ivsun2);

				RelativeLayout.LayoutParams paramsb = (RelativeLayout.LayoutParams) brightbar
						.getLayoutParams();
				paramsb.setMargins(x4, y4, x4 + 10, 0);
				RelativeLayout.LayoutParams paramsi1 = (RelativeLayout.LayoutParams) ivsun1
						.getLayoutParams();
				// The left sun icon sits at 4% of the popup width; 918 * 0.04 gives 36 pixels.
				paramsi1.setMargins((int) ((int) (mobwidth * 0.85) * 0.04), y4, 0,
						0);
				RelativeLayout.LayoutParams paramsi2 = (RelativeLayout.LayoutParams) ivsun2
						.getLayoutParams();
				paramsi2.setMargins(x5, y5, (int) ((int) (mobwidth * 0.85) * 0.03),
						0);

				brightbar.setLayoutParams(paramsb);
				ivsun1.setLayoutParams(paramsi1);
				ivsun2.setLayoutParams(paramsi2);

				RelativeLayout.LayoutParams params6 = (RelativeLayout.LayoutParams) cb_night_view
						.getLayoutParams();
				params6.setMargins(x6, y6, 0, 0);

				RelativeLayout.LayoutParams params7 = (RelativeLayout.LayoutParams) cb_screen_state
						.getLayoutParams();
				params7.setMargins(x7, y7, 0, 0);

				cb_night_view.setLayoutParams(params6);
				cb_screen_state.setLayoutParams(params7);

				RelativeLayout.LayoutParams params8 = (RelativeLayout.LayoutParams) cb_cont_play
						.getLayoutParams();
				params8.setMargins(x8, y8, 0, 0);

				cb_cont_play.setLayoutParams(params8);

				RelativeLayout.LayoutParams params9 = (RelativeLayout.LayoutParams) b_close_set
						.getLayoutParams();
				// The close button margins are fractions of the popup width. On a 918 pixel popup,
				// 3.5% gives 32 and 3% gives 27.
				params9.setMargins(
						(int) ((int) (mobwidth * 0.85) * 0.035),
						0,
						(int) ((int) (mobwidth * 0.85) * 0.03),
						(int) ((int) (mobwidth * 0.85) * 0.03));
				b_close_set.setLayoutParams(params9);

				break;
		}

		// Restarts the seek-bar refresh, which only posts again if audio is playing.
		updateSeekProgress(); // reconfig the thumb position
	}

	/**
	 * Decides how playback starts. A local mp3 for the chapter plays at once; otherwise the
	 * network type decides.
	 */
	private void play_button() {
		// Uses the same language folder mapping as load_txt_audio, so the existence test checks
		// the same file that URL1 points to.
		int langDir = langint;
		if (langDir == 37)
			langDir = 42;
		if (langDir == 38)
			langDir = 43;

		File mp3file = new File(Psd.mp3Dir
				, Psd.mp3(langDir + "/" + bookint + "/" + chapternow + ".mp3"));
		// The network check is only needed when the chapter mp3 is not already in Psd.mp3Dir.
		// Wi-Fi plays at once, mobile data asks for confirmation first (on_mobile_data), and with
		// neither connection the user is offered the settings screen (on_no_network).
		if (!mp3file.exists()) {
			// Wi-Fi is checked first, so a device with both connections streams without being
			// asked.
			ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			NetworkInfo mMobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			// A device without Wi-Fi or a mobile radio has no info for it.
			if (mWifi != null && mWifi.isConnected())
				on_wifi();
			else if (mMobile != null && mMobile.isConnected())
				on_mobile_data();
			else
				on_no_network();

		} else {
			// Play is swapped for pause at once. If the start fails, onError swaps them back.
			playAudio();

			b_play.setVisibility(View.GONE);
			b_pause.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Shown when the mp3 is not local and neither Wi-Fi nor mobile data is connected. The dialog
	 * cannot be cancelled by tapping outside it, so one of the two buttons must be chosen.
	 */
	private void on_no_network() {
		final AlertDialog.Builder dialog = new AlertDialog.Builder(this);

		dialog.setMessage(R.string.wifi_data)
				.setCancelable(false)
				.setPositiveButton(R.string.set_wifi_data,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								soundclick.start();

								startActivity(new Intent(Settings.ACTION_SETTINGS));
								// Resetting returns the player to idle, so the next play after
								// changing settings starts from setDataSource.
								afigisi.reset();
							}
						})
				.setNegativeButton(R.string.b_prev,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {

								soundclick.start();

								dialog.cancel();
							}
						});

		AlertDialog alertDialog = dialog.create();
		alertDialog.setTitle(R.string.b_info);
		alertDialog.setIcon(R.drawable.about_us);

		alertDialog.show();
	}

	/**
	 * Wi-Fi streams without asking.
	 */
	private void on_wifi() {
		playAudio();

		b_play.setVisibility(View.GONE);
		b_pause.setVisibility(View.VISIBLE);
	}

	/**
	 * The first streaming play over mobile data in this activity needs confirmation. Cancel leaves
	 * the counter at 1, so the question comes back on the next play.
	 */
	private void on_mobile_data() {
		if (cont_data_on == 1) {
			final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setMessage(R.string.data_on)
					.setCancelable(false)
					.setPositiveButton(R.string.ok_continue,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									soundclick.start();

									playAudio();

									b_play.setVisibility(View.GONE);
									b_pause.setVisibility(View.VISIBLE);

									// Confirming raises the counter to 2, and later plays over
									// mobile data skip the dialog.
									cont_data_on = cont_data_on + 1;

								}
							})
					.setNegativeButton(R.string.cancel,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									soundclick.start();

									dialog.cancel();
								}
							});

			AlertDialog alertDialog = dialog.create();
			alertDialog.setTitle(R.string.b_info);
			alertDialog.setIcon(R.drawable.about_us);

			alertDialog.show();
		} else if (cont_data_on >= 2) {
			playAudio();

			b_play.setVisibility(View.GONE);
			b_pause.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Shows download progress as the seek bar's secondary progress; percent runs from 0 to 100,
	 * like the primary progress.
	 */
	public void onBufferingUpdate(MediaPlayer arg0, int percent) {

		sb_prog.setSecondaryProgress(percent);
	}

	/**
	 * Called when a chapter's audio ends. With continuous play on and chapters left, it moves the
	 * spinner on and starts the next chapter after a delay. At the last chapter, or with
	 * continuous play off (2) or never set (0), it only shows play again.
	 */
	public void onCompletion(MediaPlayer arg0) {
		if (cont_play == 1) {

			if (chapternow < maxchapterint) {

				// Play stays disabled while the delayed start is pending, so a tap cannot start a
				// second source in between.
				b_play.setEnabled(false);
				b_pause.setEnabled(true);
				b_play.setVisibility(View.GONE);
				b_pause.setVisibility(View.VISIBLE);

				Scroll_read.fullScroll(ScrollView.FOCUS_UP);
				int nextItem = sp_chapter.getSelectedItemPosition() + 1;
				sp_chapter.setSelection(nextItem);

				// The 1.5 s delay gives the spinner selection time to run onItemSelected. That
				// callback resets the player and sets URL1 for the new chapter before play_button
				// uses it. Calling play_button at once would replay the old chapter. The field's
				// handler is cleared in onDestroy.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						play_button();
						updateSeekProgress();

					}
				}, 1500);
			} else if (chapternow == maxchapterint) {
				b_play.setEnabled(true);
				b_pause.setEnabled(false);
				b_play.setVisibility(View.VISIBLE);
				b_pause.setVisibility(View.GONE);

			}
		}
		if (cont_play == 2) {

			b_play.setEnabled(true);
			b_pause.setEnabled(false);
			b_play.setVisibility(View.VISIBLE);
			b_pause.setVisibility(View.GONE);
		}

		if (cont_play == 0) {

			b_play.setEnabled(true);
			b_pause.setEnabled(false);
			b_play.setVisibility(View.VISIBLE);
			b_pause.setVisibility(View.GONE);
		}
	}

	/**
	 * While playing, seeks to the bar's current progress. lengthOfAudio / 100 is integer division:
	 * 215,000 ms gives 2,150 ms per step, and progress 40 seeks to 86,000 ms.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		if (afigisi.isPlaying()) {
			SeekBar sb = (SeekBar) v;
			afigisi.seekTo((lengthOfAudio / 100) * sb.getProgress());
		}

		// Returning false lets the seek bar handle the touch itself and move its thumb.
		return false;
	}

	/**
	 * Kept in a field so the same Runnable is posted each time, and removeCallbacksAndMessages in
	 * onDestroy clears it.
	 */
	private final Runnable seekRefresh = new Runnable() {
		@Override
		public void run() {
			updateSeekProgress();
		}
	};

	// Refreshes the seek bar every second while audio plays
	private void updateSeekProgress() {
		if (afigisi.isPlaying()) {
			// Position over length, times 100; 30,000 ms into a 120,000 ms chapter gives 25.
			sb_prog.setProgress((int) ((float) afigisi.getCurrentPosition()
					/ lengthOfAudio * 100));
			// This reschedules itself through seekRefresh once a second. The chain ends on the first
			// tick where the player is no longer playing.
			handler.postDelayed(seekRefresh, 1000);
		}
	}

	/**
	 * Pauses and flips the enabled states. The caller chooses which button is visible.
	 */
	private void pauseAudio() {
		afigisi.pause();
		b_play.setEnabled(true);
		b_pause.setEnabled(false);
	}


	/**
	 * setDataSource is only legal on a player in the idle state. Every path that changes chapter
	 * calls afigisi.reset() first, so a second play of the same chapter after pause finds its
	 * source set and resumes. A new source is prepared off the UI thread and starts in
	 * onPrepared; a source that fails goes to onError, after the caller has shown pause.
	 */
	private void playAudio() {

		// On a player already holding a source, setDataSource throws IllegalStateException and the
		// catch resumes it. Any other exception is posted as an error, so onError runs after the
		// caller has updated the buttons.
		try {
			afigisi.setDataSource(URL1);
			afigisi.prepareAsync();
		} catch (IllegalStateException e) {
			afigisi.start();
		} catch (Exception e) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					onError(afigisi, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
				}
			});
		}

		// These states are set on every path, including the resume path where start() is called
		// directly.
		b_play.setEnabled(false);
		b_pause.setEnabled(true);

	}

	/**
	 * Runs when prepareAsync finishes. The length is recorded before start so the seek math has
	 * its divisor, then the refresh loop begins.
	 */
	@Override
	public void onPrepared(MediaPlayer mp) {
		lengthOfAudio = afigisi.getDuration();
		afigisi.start();
		updateSeekProgress();
	}

	/**
	 * Nothing plays: the player goes back to idle and play is offered again. Only a play that was
	 * asked for (pause enabled) is told of; pausing a player that holds no chapter reports an
	 * error too.
	 */
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		if (b_pause.isEnabled())
			Toast.makeText(getApplicationContext(), R.string.play_failed, Toast.LENGTH_LONG).show();
		afigisi.reset();
		b_play.setEnabled(true);
		b_pause.setEnabled(false);
		b_play.setVisibility(View.VISIBLE);
		b_pause.setVisibility(View.GONE);
		// Returning true marks the error as handled, so the player does not go on to call
		// onCompletion.
		return true;
	}

	/**
	 * Makes the closed spinner's label fully transparent, then sets chapternow from the selected
	 * position. Cases 1 to 27 and the default all use position + 1 and loadchapter; only position
	 * 0 runs its own steps.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
							   long id) {

		// Color to Spinner text

		((TextView) parent.getChildAt(0)).setTextColor(Color.argb(0, 0, 0, 0));

		// The spinner position is zero-based and chapternow is one-based, so position p gives
		// chapter p+1.
		switch (sp_chapter.getSelectedItemPosition()) {
			// Chapter 1 hides previous and shows next only if the book has more than one chapter.
			// For a one-chapter book, next keeps its current visibility.
			case 0:
				chapternow = 1;

				b_prev_chapter.setVisibility(View.INVISIBLE);
				if (chapternow <= maxchapterint - 1) {
					b_next_chapter.setVisibility(View.VISIBLE);
				}

				pauseAudio();

				b_play.setVisibility(View.VISIBLE);
				b_pause.setVisibility(View.GONE);

				sb_prog.setProgress(0);

				// Reset after pause puts the player back to idle, so the next play sets the new
				// chapter's URL1 rather than resuming the old one.
				afigisi.reset();

				tv_chapter.setText(getString(R.string.chapter) + " " + chapternow);
				Scroll_read.fullScroll(ScrollView.FOCUS_UP);

				load_txt_audio();
				check_book_chapter();

				break;
			case 1:
				chapternow = 2;
				loadchapter();
				break;
			case 2:
				chapternow = 3;
				loadchapter();
				break;

			case 3:
				chapternow = 4;
				loadchapter();
				break;
			case 4:
				chapternow = 5;
				loadchapter();
				break;
			case 5:
				chapternow = 6;
				loadchapter();
				break;
			case 6:
				chapternow = 7;
				loadchapter();
				break;
			case 7:
				chapternow = 8;
				loadchapter();
				break;
			case 8:
				chapternow = 9;
				loadchapter();
				break;
			case 9:
				chapternow = 10;
				loadchapter();
				break;
			case 10:
				chapternow = 11;
				loadchapter();
				break;
			case 11:
				chapternow = 12;
				loadchapter();
				break;
			case 12:
				chapternow = 13;
				loadchapter();
				break;
			case 13:
				chapternow = 14;
				loadchapter();
				break;
			case 14:
				chapternow = 15;
				loadchapter();
				break;
			case 15:
				chapternow = 16;
				loadchapter();
				break;
			case 16:
				chapternow = 17;
				loadchapter();
				break;
			case 17:
				chapternow = 18;
				loadchapter();
				break;
			case 18:
				chapternow = 19;
				loadchapter();
				break;
			case 19:
				chapternow = 20;
				loadchapter();
				break;
			case 20:
				chapternow = 21;
				loadchapter();
				break;
			case 21:
				chapternow = 22;
				loadchapter();
				break;
			case 22:
				chapternow = 23;
				loadchapter();
				break;
			case 23:
				chapternow = 24;
				loadchapter();
				break;
			case 24:
				chapternow = 25;
				loadchapter();
				break;
			case 25:
				chapternow = 26;
				loadchapter();
				break;
			case 26:
				chapternow = 27;
				loadchapter();
				break;
			case 27:
				chapternow = 28;
				loadchapter();
				break;
			// Positions beyond 27 use the same formula, so books with more chapters need no extra
			// case.
			default:
				chapternow = sp_chapter.getSelectedItemPosition() + 1;
				loadchapter();
				break;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}

	/**
	 * Chapter change for positions above 0: it updates previous and next, stops and resets the
	 * player, then loads the text and URL1 for chapternow. For a 28-chapter book, chapter 28 hides
	 * next and chapter 27 shows it.
	 */
	private void loadchapter() {
		if (chapternow >= 2) {
			b_prev_chapter.setVisibility(View.VISIBLE);
		}

		if (chapternow >= maxchapterint) {
			b_next_chapter.setVisibility(View.INVISIBLE);
		}
		if (chapternow <= maxchapterint - 1) {
			b_next_chapter.setVisibility(View.VISIBLE);
		}

		// The player is paused and reset before URL1 changes. Without this, playAudio would hit
		// IllegalStateException on the old source and resume the previous chapter.
		pauseAudio();

		b_play.setVisibility(View.VISIBLE);
		b_pause.setVisibility(View.GONE);

		sb_prog.setProgress(0);

		afigisi.reset();

		load_txt_audio();

		tv_chapter.setText(getString(R.string.chapter) + " " + chapternow);
		check_book_chapter();
		Scroll_read.fullScroll(ScrollView.FOCUS_UP);
	}

	/**
	 * Resets the mobile-data counter, stops audio, frees both players, restores brightness and
	 * saves the reading position.
	 */
	@Override
	protected void onDestroy() {
		cont_data_on = 1;

		pauseAudio();

		// Pending handler work is removed before the players are released, so no queued refresh or
		// delayed play reaches a released player.
		handler.removeCallbacksAndMessages(null);
		afigisi.release();
		soundclick.release();
		// Restore the brightness the screen had when the activity started.
		Psd.systemPutInt(startcResolver,
				Settings.System.SCREEN_BRIGHTNESS, startbrightness);
		// startbrightness is on the 0-255 scale, so 128 gives a window brightness of about 0.5.
		LayoutParams lp = window.getAttributes();
		lp.screenBrightness = startbrightness / 255f;
		window.setAttributes(lp);
		// The book and chapter are saved so that the next launch with load_yes_no 1 can resume
		// here. what_load.txt is set to 1 for the Old Testament or 2 for the New, and load_yes_no
		// is reset to 2, so within this process the next open starts at chapter 1 unless the menu
		// sets it again.
		File fileb = new File(Psd.appPath + "/save_book_int.txt");
		// Each value is written as decimal text, the format onCreate parses when it resumes.
		String bookintstri = "" + bookint;
		byte[] datab = bookintstri.getBytes();
		FileOutputStream outb;
		try {
			outb = new FileOutputStream(fileb);
			outb.write(datab);
			outb.flush();
			outb.close();
		} catch (IOException ignored) {
		}
		File file = new File(Psd.appPath + "/save_chapternow.txt");
		String chapternowstri = "" + chapternow;
		byte[] data = chapternowstri.getBytes();
		FileOutputStream out;
		try {
			out = new FileOutputStream(file);
			out.write(data);
			out.flush();
			out.close();
		} catch (IOException ignored) {
		}
		// Books up to 39 write 1 and all later books write 2; this is the only value that
		// separates the two testaments here.
		File file2 = new File(Psd.appPath + "/what_load.txt");
		String whatloadstri = bookint <= 39 ? "1" : "2";
		byte[] data2 = whatloadstri.getBytes();
		FileOutputStream out2;
		try {
			out2 = new FileOutputStream(file2);
			out2.write(data2);
			out2.flush();
			out2.close();
		} catch (IOException ignored) {
		}
		Main_Menu_Holy_Bible.load_yes_no = 2;
		super.onDestroy();
	}

	/**
	 * cResolver carries brightness changes from the slider and the saved setting. startcResolver
	 * is used only to restore the entry value in onDestroy.
	 */
	private ContentResolver cResolver;
	private ContentResolver startcResolver;
	/**
	 * The activity window, kept so brightness can be applied through its layout attributes from
	 * the listeners and onDestroy.
	 */
	private Window window;
	private int brightness;
	private int startbrightness;
}
