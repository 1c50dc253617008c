/*
 * Shows one of forty numbered texts chosen in a spinner, with audio played by one MediaPlayer from
 * a local file or a network address. onCreate reads the saved position, language code and display
 * settings from small integer files under Psd.appPath; each selection then passes through
 * onItemSelected and loadverse, which reset the player, load the text, set URL1 and set the title.
 * Play tries a local file, then Wi-Fi, then mobile data behind a confirmation, and prepares
 * asynchronously so onPrepared starts playback. A popup edits text size, colours, brightness,
 * keep-screen-on and continuous play; onDestroy restores the starting brightness and saves the
 * position.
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
import android.media.MediaPlayer.OnCompletionListener;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.provider.Settings.SettingNotFoundException;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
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
 * The activity is the listener for its own buttons, the progress bar's touches, the spinner and
 * the audio player's callbacks, so every handler below reads and writes the same fields directly.
 */
public class Verses extends Activity implements OnClickListener, OnTouchListener,
MediaPlayer.OnBufferingUpdateListener, OnCompletionListener, OnItemSelectedListener,
MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {

	/**
	 * cResolver writes the brightness picked in this screen; startcResolver, from a second
	 * getContentResolver call, is used in onDestroy to put startbrightness back.
	 */
	private ContentResolver cResolver;
	private ContentResolver startcResolver;
	private Window window;

	/**
	 * Points at the bar of the most recently opened settings popup; it is looked up again each
	 * time the popup is built.
	 */
	private SeekBar brightbar;

	/**
	 * b_plus, b_minus and b_close_set live in the popup and are reassigned whenever it opens; the
	 * others are found once in onCreate.
	 */
	Button b_plus, b_minus, b_close_set, b_play, b_pause, b_next_verse, b_prev_verse, b_txt_set;

	RelativeLayout	rl1, rl2;
	/**
	 * The inv_ views are hidden in onCreate and only hold the text of a settings file so that it
	 * can be parsed back into a number; tv_font_size belongs to the popup.
	 */
	TextView tv_book_read, tv_verse_chapter, inv_size_txt, inv_cbnv, inv_cbsc, inv_light, tv_verse_read, 
	inv_tv_lang, inv_cbcont, tv_font_size;

	/**
	 * The three boxes belong to the popup and are reassigned each time it opens; their listeners
	 * keep cb_pop1, cb_pop2 and cont_play in step with them.
	 */
	CheckBox	cb_night_view, cb_screen_state, cb_cont_play;
	ScrollView Scroll_read;
	ProgressBar pb_load2;
	LinearLayout layout_media;

	private int brightness;
	/**
	 * cb_pop1 (night colours), cb_pop2 (keep screen on) and cont_play (continuous play) use 1 for
	 * on, 2 for off and 0 when nothing has been chosen yet, in which case the readers change
	 * nothing. verse_now runs from 1 to maxchapterint and equals spinner position plus one;
	 * cont_data_on starts at 1 and moves past 1 once mobile-data playback has been accepted.
	 */
	int sizechapter, dp, sound_int, cont_play, langint, sizenow, 
	maxchapterint, cb_pop1, cb_pop2, verse_now, popupx, popupy, langfolder, cont_data_on;
	/**
	 * Pixel offsets of the popup's widgets, set once by popup_set from the screen size and applied
	 * as margins whenever the popup is built.
	 */
	int x1, y1, x2, y2, x3, y3, x4, y4, x5, y5, x6, y6, x7, y7, x8, y8;

	/**
	 * Holds the asset stream while a text is read for language code 1.
	 */
	InputStream input;
	/**
	 * Click sound created by set_sound_enable; most buttons and dialog buttons start it, and
	 * onDestroy releases it.
	 */
	MediaPlayer soundclick;
	/**
	 * mobwidth and mobheight are the display size in pixels; the two img_dia_ values are the scale
	 * factors popup_set divides the design offsets by. size is the text size that setTextSize
	 * receives, in sp.
	 */
	float fdp, mobwidth, mobheight, size, img_dia_mob_width, img_dia_mob_heigth;
	Spinner sp_select_verse;

	SeekBar sb_prog;

	/**
	 * The one player reused for every entry: loadverse resets it between entries, onError resets
	 * it after a failure, and onDestroy releases it.
	 */
	MediaPlayer afigisi;
	/**
	 * Duration in milliseconds, taken in onPrepared; it stays 0 until the first prepare, and
	 * onTouch and updateSeekProgress use it only while the player is playing.
	 */
	private int lengthOfAudio;
	private int startbrightness;
	/**
	 * Source for the next playAudio: an absolute local path when the mp3 file exists, otherwise a
	 * network address, both built by load_txt_audio for the current verse_now.
	 */
	String URL1;
	/**
	 * Carries the delayed next play from onCompletion, the one-second seekRefresh and the posted
	 * onError from playAudio; onDestroy removes everything queued on it before releasing the
	 * players.
	 */
	private final Handler handler = new Handler();
	WifiManager wifi;

	/**
	 * Builds the screen in a fixed order: display metrics, saved position, language code, player,
	 * first text, views, brightness, stored settings, and finally the spinner selection that loads
	 * the entry. Later steps read fields that earlier steps set, so moving a call up can leave a
	 * view or langint unset when it is used.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, as Android requires for window
		// features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.read_verse);
		// Measured right away so the popup offsets exist before any click can open the popup.
		popup_set();

		// Value 1 resumes at the entry saved by onDestroy and value 2 starts at entry 1; any other
		// value leaves verse_now at 0 here.
		if (Main_Menu_Holy_Bible.load_yes_no == 1) {

			StringBuilder content_verse1 = new StringBuilder();
			File    f_verse_now1 = new File(Psd.appPath + "/save_chapternow.txt");

			try (BufferedReader b_save1 = new BufferedReader(new FileReader( f_verse_now1 ))) {
				String line;

				while ((line = b_save1.readLine()) != null) {
					content_verse1.append(line);
					// Each line is parsed on its own, so the last line wins: a file holding 3 and
					// then 7 leaves verse_now at 7. Each line must be a plain integer.
					verse_now = Integer.valueOf(line);
				}
			}

			catch (IOException e) {}

		}

		else if (Main_Menu_Holy_Bible.load_yes_no == 2) {
			verse_now = 1;
		}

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

		tv_book_read = findViewById(R.id.tv_book_read);
		tv_verse_read = findViewById(R.id.tv_verse_read);
		tv_verse_chapter = findViewById(R.id.tv_verse_chapter);
		inv_cbcont = findViewById(R.id.inv_cbcont);
		inv_cbcont.setVisibility(View.INVISIBLE);

		// Position p shows txt_(67+p), e.g. position 2 shows txt_69, the same string
		// check_verse_title sets for verse_now 3.
		final String chapters_arr_spinner[] = new String[] 
				{	
				getString(R.string.txt_67), 
				getString(R.string.txt_68),
				getString(R.string.txt_69),
				getString(R.string.txt_70),
				getString(R.string.txt_71),
				getString(R.string.txt_72),
				getString(R.string.txt_73),
				getString(R.string.txt_74),
				getString(R.string.txt_75),
				getString(R.string.txt_76),
				getString(R.string.txt_77),
				getString(R.string.txt_78),
				getString(R.string.txt_79),
				getString(R.string.txt_80),
				getString(R.string.txt_81),
				getString(R.string.txt_82),
				getString(R.string.txt_83),
				getString(R.string.txt_84),
				getString(R.string.txt_85),
				getString(R.string.txt_86),
				getString(R.string.txt_87),
				getString(R.string.txt_88),
				getString(R.string.txt_89),
				getString(R.string.txt_90),
				getString(R.string.txt_91),
				getString(R.string.txt_92),
				getString(R.string.txt_93),
				getString(R.string.txt_94),
				getString(R.string.txt_95),
				getString(R.string.txt_96),
				getString(R.string.txt_97),
				getString(R.string.txt_98),
				getString(R.string.txt_99),
				getString(R.string.txt_100),
				getString(R.string.txt_101),
				getString(R.string.txt_102),
				getString(R.string.txt_103),
				getString(R.string.txt_104),
				getString(R.string.txt_105),
				getString(R.string.txt_106)	
				};

		// Matches the forty labels above; it bounds the next button and continuous play.
		maxchapterint = 40;

		File val_book_lang = new File(Psd.appPath + "/intlanguagesetting.txt");

		// Without the language file the toast is shown, langint stays 0 and langfolder becomes
		// 1000.
		if (val_book_lang.exists()) {

			StringBuilder content1 = new StringBuilder();

			try (BufferedReader b_save = new BufferedReader(new FileReader( val_book_lang ))) {
				String line;

				while ((line = b_save.readLine()) != null) {
					content1.append(line);
					inv_tv_lang.setText(content1);
					langint = Integer.valueOf(inv_tv_lang.getText().toString());
				}
			}
			catch (IOException e) {}
		}

		else
		{
			Toast.makeText(getApplicationContext(), R.string.toast_memory, Toast.LENGTH_LONG).show();

		}
		
		// Name of the folder that holds the texts, e.g. langint 5 gives 1005 and texts under
		// 5/1005/.
		langfolder = langint+1000;

		sb_prog = findViewById(R.id.sb_prog);
		// Touches on the progress bar seek the player through onTouch.
		sb_prog.setOnTouchListener(this);

		// One player for the whole screen; all four of its callbacks come back to this activity.
		afigisi = new MediaPlayer();
		afigisi.setOnBufferingUpdateListener(this);
		afigisi.setOnCompletionListener(this);
		afigisi.setOnPreparedListener(this);
		afigisi.setOnErrorListener(this);
		
		wifi = (WifiManager) getSystemService(Context.WIFI_SERVICE);

		// Needs langint and langfolder from above; for a downloaded language whose first text is
		// missing it shows a blocking dialog instead of loading.
		check_if_lang_is_dl();

		layout_media = findViewById(R.id.lrmedia);
		Scroll_read = findViewById(R.id.sv_verse_read);
		b_next_verse = findViewById(R.id.b_next_verse);
		b_prev_verse = findViewById(R.id.b_prev_verse);
		b_txt_set = findViewById(R.id.b_txt_set);
		b_play = findViewById(R.id.b_play);
		b_pause = findViewById(R.id.b_pause);		


		//PopulateSpinnerData. it will add all the data into the spinner
		sp_select_verse = findViewById(R.id.sp_verses);
		// Each label becomes one spinner row, so positions 0 to 39 stand for entries 1 to 40.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, chapters_arr_spinner);
		sp_select_verse.setAdapter(adapter);

		sp_select_verse.setOnItemSelectedListener(this);

		b_next_verse.setOnClickListener(this);
		b_prev_verse.setOnClickListener(this);
		b_txt_set.setOnClickListener(this);
		b_play.setOnClickListener(this);
		b_pause.setOnClickListener(this);

		cResolver = getContentResolver();
		startcResolver = getContentResolver();
		window = getWindow();

		try {
			// brightness is kept on the bar's 0..100 scale, startbrightness on the system's 0..255.
			brightness = android.provider.Settings.System.getInt(cResolver, android.provider.Settings.System.SCREEN_BRIGHTNESS) * 100 / 255;
			// startbrightness keeps the raw 0..255 value so onDestroy can restore it exactly: 128
			// becomes brightness 50 above, and 50 maps back only to 127.
			startbrightness = android.provider.Settings.System.getInt(startcResolver, android.provider.Settings.System.SCREEN_BRIGHTNESS);

		} catch (SettingNotFoundException e) {
			Log.e("Error", "Cannot access system brightness");
			e.printStackTrace();
		}

		// Starting at 1 makes the first mobile-data play in this screen ask for confirmation.
		cont_data_on = 1;
		// The click sound is created first so later dialogs and buttons can start it; the readers
		// then apply stored size, colours, screen flag and brightness to views found above, and
		// check_if_audio_exist may hide the play controls.
		set_sound_enable();
		read_txt_settings();
		read_cbnv_settings();
		read_cbsc_settings();
		read_light_settings();
		check_if_audio_exist();
		read_cont_play_settings();

		// Selecting the saved position is what loads it: onItemSelected turns position verse_now -
		// 1 back into verse_now and calls loadverse.
		if (Main_Menu_Holy_Bible.load_yes_no == 1){
			sp_select_verse.setSelection(verse_now - 1); 

		}

		else if (Main_Menu_Holy_Bible.load_yes_no == 2) {
			sp_select_verse.setSelection(0); 

		}
	}
	
	/**
	 * Codes in the first group keep the play, pause and seek controls; codes in the second lose
	 * them through set_invisible. A code in neither group, such as 0, keeps them.
	 */
	private void check_if_audio_exist(){
		
		if (langint == 1 || langint == 2 || langint == 3 || langint == 4 || langint == 5 || langint == 6 || 
				langint == 7 || langint == 9 || langint == 10 || langint == 17 || langint == 30 || 
				langint == 34 || langint == 35 || langint == 37 ||langint == 38) 
		{	
			
		}
		
		else if (langint == 8 || langint == 11 || langint == 12 || langint == 13 || langint == 14 || langint == 15 || 
				langint == 16 || langint == 18 || langint == 19 || langint == 20 || langint == 21 || langint == 22 || 
				langint == 23 || langint == 24 || langint == 25 || langint == 26 || langint == 27 || langint == 28 ||
				langint == 29 || langint == 31 || langint == 32 || langint == 33 || langint == 36) 
		{

			set_invisible();
		}
	}


	/**
	 * Code 1 reads its texts from the app's assets and loads at once. Codes 2 and above count as
	 * present only if the first text exists, e.g. langint 5 checks 5/1005/1_verse_5.txt under
	 * Psd.appDir. Codes below 1 load nothing here.
	 */
	private void check_if_lang_is_dl(){

		if (langint == 1)
			load_txt_audio();

		else if (langint >= 2)
		{
			File check_if_download = new File(Psd.appDir, langint+"/"+langfolder+"/" + 1 + "_verse_" + langint + ".txt");

			if (check_if_download.exists()) {
				load_txt_audio();
			}


			else 
			{
				// The dialog cannot be cancelled, so the user must pick between the language
				// screen and the main menu; both choices finish this activity.
				AlertDialog.Builder builder = new AlertDialog.Builder(Verses.this);
				builder.setMessage(R.string.re_dl)
				.setCancelable(false)
				.setPositiveButton(R.string.lang_menu, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						soundclick.start();
						Intent Menu2 = new Intent("android.intent.action.LANGUAGE");
						startActivity(Menu2);
						finish();

					}
				})
				.setNegativeButton(R.string.not_now, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						soundclick.start();
						dialog.cancel();
						Intent Menu3 = new Intent("android.intent.action.MAINMENUHB");
						startActivity(Menu3);
						finish();

					}
				});

				AlertDialog alert = builder.create();
				alert.setTitle(R.string.b_info);
				alert.setIcon(R.drawable.about_us);
				alert.show(); 
			}


		}
	}


	/**
	 * GONE rather than INVISIBLE, so the controls also give up their space in the layout.
	 */
	protected void set_invisible(){

		b_play.setVisibility(View.GONE);
		b_pause.setVisibility(View.GONE);
		sb_prog.setVisibility(View.GONE);
	}


	/**
	 * Stored brightness is on the 0..100 scale. With a file, the value is applied to both the
	 * system setting and this window; without one, the current value is saved as the first setting
	 * but not applied.
	 */
	private void read_light_settings(){

		File val_save_int_file = new File(Psd.appPath + "/int_light_setting.txt");

		if (val_save_int_file.exists()) {

			StringBuilder content1 = new StringBuilder();

			try (BufferedReader b_save = new BufferedReader(new FileReader( val_save_int_file ))) {
				String line;

				while ((line = b_save.readLine()) != null) {
					content1.append(line);
					inv_light.setText(content1);
					brightness = Integer.valueOf(inv_light.getText().toString());

				}
			}

			catch (IOException e) {}

			// The system setting takes 0..255, so 40 becomes 40*255/100 = 102.
			Psd.systemPutInt(cResolver, android.provider.Settings.System.SCREEN_BRIGHTNESS, brightness * 255 / 100);
			WindowManager.LayoutParams layoutpars = window.getAttributes();
			// The window takes a fraction, so 40 becomes 0.4.
			layoutpars.screenBrightness = brightness / 100f;
			window.setAttributes(layoutpars);
		} 

		else {


			// The value saved here is the system brightness read in onCreate, or 0 if that read
			// failed.
			File save_int_file = new File(Psd.appPath + "/int_light_setting.txt");
			String int_save = "" + brightness;
			byte[] buffer = int_save.getBytes(); 

			try {
				FileOutputStream out = new FileOutputStream(save_int_file);
				out.write(buffer);
				out.flush();
				out.close();

			} 

			catch (IOException e) {}
		}
	}



	/**
	 * cb_pop2 1 keeps the screen on, 2 clears the flag, and 0 (never chosen) leaves the window as
	 * it is.
	 */
	private void read_cbsc_settings(){

		File val_save_int_file = new File(Psd.appPath + "/int_cbsc_setting.txt");

		if (val_save_int_file.exists()) {

			StringBuilder content1 = new StringBuilder();

			try (BufferedReader b_save = new BufferedReader(new FileReader( val_save_int_file ))) {
				String line;

				while ((line = b_save.readLine()) != null) {
					content1.append(line);
					inv_cbsc.setText(content1);
					cb_pop2 = Integer.valueOf(inv_cbsc.getText().toString());

				}
			}

			catch (IOException e) {}

			if (cb_pop2 == 1)
			{	
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			}

			else if (cb_pop2 == 2)
			{	
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);  
			}
		} 

		else {


			// With no file the field still holds 0, so 0 is written, and later reads change
			// nothing until the popup saves 1 or 2.
			File save_int_file = new File(Psd.appPath + "/int_cbsc_setting.txt");
			String int_save = "" + cb_pop2;
			byte[] buffer = int_save.getBytes(); 

			try {
				FileOutputStream out = new FileOutputStream(save_int_file);
				out.write(buffer);
				out.flush();
				out.close();

			} 

			catch (IOException e) {}
		}
	}


	/**
	 * cb_pop1 1 gives white text on black with the night play and pause images, 2 gives the
	 * reverse, and 0 keeps the layout's own colours.
	 */
	private void read_cbnv_settings(){

		File val_save_int_file = new File(Psd.appPath + "/int_cbnv_setting.txt");

		if (val_save_int_file.exists()) {

			StringBuilder content1 = new StringBuilder();

			try (BufferedReader b_save = new BufferedReader(new FileReader( val_save_int_file ))) {
				String line;

				while ((line = b_save.readLine()) != null) {
					content1.append(line);
					inv_cbnv.setText(content1);
					cb_pop1 = Integer.valueOf(inv_cbnv.getText().toString());

				}
			}

			catch (IOException e) {}

			if (cb_pop1 == 1)
			{	

				layout_media.setBackgroundColor(Color.BLACK);
				Scroll_read.setBackgroundColor(Color.BLACK);
				tv_verse_read.setTextColor(Color.WHITE);
				tv_verse_chapter.setTextColor(Color.WHITE);
				b_play.setBackgroundResource(R.drawable.b_play_n);
				b_pause.setBackgroundResource(R.drawable.b_pause_n);

			}

			else if (cb_pop1 == 2)
			{
				layout_media.setBackgroundColor(Color.WHITE);
				Scroll_read.setBackgroundColor(Color.WHITE);
				tv_verse_read.setTextColor(Color.BLACK);
				tv_verse_chapter.setTextColor(Color.BLACK);
				b_play.setBackgroundResource(R.drawable.b_play);
				b_pause.setBackgroundResource(R.drawable.b_pause);
			}
		} 

		else {


			// As with the other readers, a first run stores 0, which leaves the colours to the
			// layout.
			File save_int_file = new File(Psd.appPath + "/int_cbnv_setting.txt");
			String int_save = "" + cb_pop1;
			byte[] buffer = int_save.getBytes(); 

			try {
				FileOutputStream out = new FileOutputStream(save_int_file);
				out.write(buffer);
				out.flush();
				out.close();

			} 

			catch (IOException e) {}
		}
	}


	/**
	 * Text size is stored as an integer in sp; the chapter title is always shown 5 larger.
	 */
	private void read_txt_settings(){

		File val_save_int_file = new File(Psd.appPath + "/int_txt_setting.txt");

		if (val_save_int_file.exists()) {

			StringBuilder content1 = new StringBuilder();

			try (BufferedReader b_save = new BufferedReader(new FileReader( val_save_int_file ))) {
				String line;

				while ((line = b_save.readLine()) != null) {
					content1.append(line);
					inv_size_txt.setText(content1);
					size = Integer.valueOf(inv_size_txt.getText().toString());


				}
			}

			catch (IOException e) {}

			tv_verse_read.setTextSize(size);

			// For example, a stored 18 sets the text to 18 and the title to 23.
			sizechapter = (int) (size + 5);
			tv_verse_chapter.setTextSize(sizechapter);

		} 

		else {


			// With no file, the view's current size is stored. getTextSize returns pixels, so it is
			// turned into sp, as setTextSize above treats the number.
			size = tv_verse_read.getTextSize() / getResources().getDisplayMetrics().scaledDensity;
			// Truncated before saving, so a 16.5 sp measurement is stored as 16.
			sizenow = (int) size;
			File save_int_file = new File(Psd.appPath + "/int_txt_setting.txt");
			String int_save = "" + sizenow;
			byte[] buffer = int_save.getBytes(); 

			try {
				FileOutputStream out = new FileOutputStream(save_int_file);
				out.write(buffer);
				out.flush();
				out.close();

			} 

			catch (IOException e) {}
		}
	}


	/**
	 * The cast truncates, e.g. 17.5 is stored as 17; whole starting sizes stay whole, since the
	 * popup changes size in steps of 2.
	 */
	private void save_txt_settings() {

		sizenow = (int) size;
		File save_int_file = new File(Psd.appPath + "/int_txt_setting.txt");
		String int_save = "" + sizenow;
		byte[] buffer = int_save.getBytes(); 

		try {
			FileOutputStream out = new FileOutputStream(save_int_file);
			out.write(buffer);
			out.flush();
			out.close();

		} 

		catch (IOException e) {}

	}


	/**
	 * Each save overwrites the whole file with the decimal value, which the matching reader parses
	 * on the next start; all five saves run together when the popup closes.
	 */
	private void save_cbnv_settings() {

		File save_int_file = new File(Psd.appPath + "/int_cbnv_setting.txt");
		String int_save = "" + cb_pop1;
		byte[] buffer = int_save.getBytes(); 

		try {
			FileOutputStream out = new FileOutputStream(save_int_file);
			out.write(buffer);
			out.flush();
			out.close();

		} 

		catch (IOException e) {}

	}

	/**
	 * brightness is saved on its 0..100 scale, as read_light_settings expects.
	 */
	private void save_light_settings() {

		File save_int_file = new File(Psd.appPath + "/int_light_setting.txt");
		String int_save = "" + brightness;
		byte[] buffer = int_save.getBytes(); 

		try {
			FileOutputStream out = new FileOutputStream(save_int_file);
			out.write(buffer);
			out.flush();
			out.close();

		} 

		catch (IOException e) {}

	}


	/**
	 * Saves 1 or 2, or 0 if the box has never been changed.
	 */
	private void save_cbsc_settings() {

		File save_int_file = new File(Psd.appPath + "/int_cbsc_setting.txt");
		String int_save = "" + cb_pop2;
		byte[] buffer = int_save.getBytes(); 

		try {
			FileOutputStream out = new FileOutputStream(save_int_file);
			out.write(buffer);
			out.flush();
			out.close();

		} 

		catch (IOException e) {}

	}


	/**
	 * Only loads cont_play; nothing is applied here, because onCompletion and the popup read the
	 * field when they need it.
	 */
	private void read_cont_play_settings(){

		File val_save_int_file = new File(Psd.appPath + "/int_cont_play_setting.txt");

		if (val_save_int_file.exists()) {

			StringBuilder content1 = new StringBuilder();

			try (BufferedReader b_save = new BufferedReader(new FileReader( val_save_int_file ))) {
				String line;

				while ((line = b_save.readLine()) != null) {
					content1.append(line);
					inv_cbcont.setText(content1);
					cont_play = Integer.valueOf(inv_cbcont.getText().toString());

				}
			}

			catch (IOException e) {}

			if (cont_play == 1)
			{	

			}

			else if (cont_play == 2)
			{


			}
		} 

		else {


			File save_int_file = new File(Psd.appPath + "/int_cont_play_setting.txt");
			String int_save = "" + cont_play;
			byte[] buffer = int_save.getBytes(); 

			try {
				FileOutputStream out = new FileOutputStream(save_int_file);
				out.write(buffer);
				out.flush();
				out.close();

			} 

			catch (IOException e) {}
		}
	}


	/**
	 * cont_play is also changed by the keep-screen-on box, which sets it to 2 when unchecked, so
	 * the saved value reflects both boxes.
	 */
	private void save_cbcont_settings() {

		File save_int_file = new File(Psd.appPath + "/int_cont_play_setting.txt");
		String int_save = "" + cont_play;
		byte[] buffer = int_save.getBytes(); 

		try {
			FileOutputStream out = new FileOutputStream(save_int_file);
			out.write(buffer);
			out.flush();
			out.close();

		} 

		catch (IOException e) {}

	}


	/**
	 * Prepares the current entry in two parts: the audio source in URL1 and the text in
	 * tv_verse_read. Both paths are built from langint and verse_now, so these must be set before
	 * the call.
	 */
	private void load_txt_audio() {

		if(Psd.mp3Path == null) {

			// With Psd.mp3Path unset, DENIED_KEY is stored as true and Psd.setMusicDirectory runs
			// before any path below is built.
			Psd.prefs.edit().putBoolean(Psd.DENIED_KEY, true).apply();
			Psd.setMusicDirectory();

		}

		int langaudio = langint;

		// Audio folders are numbered verse_now plus 66, e.g. entry 3 uses folder 69.
		int verse_number = verse_now + 66 ;
		
		// Codes 37 and 38 take their audio from folders 42 and 43; every other code uses its own
		// number.
		langaudio = langaudio == 37 ? 42 : langaudio;
		langaudio = langaudio == 38 ? 43 : langaudio;

		// For example, langint 5 and verse_now 3 look for 5/69/3_verse_5.mp3 under Psd.appDir, and
		// langint 37 with verse_now 2 looks for 42/68/2_verse_42.mp3.
		File val_folder_exist = new File(Psd.appDir, langaudio + "/" + verse_number + "/" + verse_now 
				+ "_verse_" + langaudio + ".mp3"); 

		if(val_folder_exist.exists()) {

			URL1 = val_folder_exist.getAbsolutePath();
		} 

		else 
		{

			// The network address is chosen by code range: up to 19 and 20 to 36 both put the
			// language number in the path, and 37 and 38 use fixed folders 42 and 43. For codes
			// above 38 no branch matches and URL1 keeps its previous value.
			if (langint <= 19) {

				URL1 = "https://audio.bible-app.example/bibles/app/audio/" + langaudio + "/" + verse_number + "/" + verse_now + "_verse_" + langaudio + ".mp3";
			}

			
			else if (langint == 20 || langint == 21 || langint == 22 || langint == 23 || langint == 24 || langint == 25 || 
					langint == 26 || langint == 27 || langint == 28 || langint == 29 || langint == 30 || langint == 31 ||
					langint == 32 || langint == 33 || langint == 34 || langint == 35 || langint == 36) {

				URL1 = "https://audio.bible-app.example/bibles/app/audio/" + langint + "/" + verse_number + "/" + verse_now + "_verse_" + langaudio + ".mp3";
			}
			
			else if (langint == 37) {

				URL1 = "https://audio.bible-app.example/bibles/app/audio/42//" + verse_number + "/" + verse_now + "_verse_" + langaudio + ".mp3";
			}
			
			else if (langint == 38) {

				URL1 = "https://audio.bible-app.example/bibles/app/audio/43//" + verse_number + "/" + verse_now + "_verse_" + langaudio + ".mp3";
			}
		}


		// Code 1 reads the text from the app's assets; every other code reads it from the
		// downloaded folder.
		if (langint == 1) {

			AssetManager assetManager = getAssets();

			try {
				input = assetManager.open( verse_now + "_verse_" + langint + ".txt");

				// available() is taken as the full asset size, so the whole text is read into one
				// buffer and decoded with the platform's default charset.
				int size = input.available();
				byte[] buffer = new byte[size];
				input.read(buffer);
				input.close();

				String text = new String(buffer);
				tv_verse_read.setText(text);

			}

			catch (IOException e) {
				e.printStackTrace();
			}
		}

		else {

			StringBuilder content2 = new StringBuilder();
			// For example, langint 5 and verse_now 3 read 5/1005/3_verse_5.txt under Psd.appDir.
			File    f_val_folder_exist = new File( Psd.appDir, langint+"/"+langfolder+"/" + verse_now + "_verse_" + langint + ".txt"); 

			try (BufferedReader b_save = new BufferedReader(new FileReader( f_val_folder_exist))) {
				String line;

				while ((line = b_save.readLine()) != null) {
					content2.append(line);
					// Every line gets its newline back, since readLine strips it.
					content2.append('\n');

				}
			} 

			catch (IOException e) {}

			// If the file could not be read, the builder is empty and the view is cleared.
			tv_verse_read.setText(content2);

			// Only these seven codes get a font from the assets, applied to the text, title and
			// book views; other codes keep the views' current typeface.
			switch (langint) {

			case 23: {

				Typeface gujaratiFont = Typeface.createFromAsset(this.getAssets(), "shruti.ttf");
				tv_verse_read.setTypeface(gujaratiFont);
				tv_verse_chapter.setTypeface(gujaratiFont);
				tv_book_read.setTypeface(gujaratiFont);
				break;
			}

			case 24: {

				Typeface kannadaFont = Typeface.createFromAsset(this.getAssets(), "Lohit-Kannada.ttf");
				tv_verse_read.setTypeface(kannadaFont);
				tv_verse_chapter.setTypeface(kannadaFont);
				tv_book_read.setTypeface(kannadaFont);
				break;
			}

			case 25: {

				Typeface malayalamFont = Typeface.createFromAsset(this.getAssets(), "AnjaliOldLipi.ttf");
				tv_verse_read.setTypeface(malayalamFont);
				tv_verse_chapter.setTypeface(malayalamFont);
				tv_book_read.setTypeface(malayalamFont);
				break;
			}

			case 26: {

				Typeface oriyaFont = Typeface.createFromAsset(this.getAssets(), "Samyak-Oriya.ttf");
				tv_verse_read.setTypeface(oriyaFont);
				tv_verse_chapter.setTypeface(oriyaFont);
				tv_book_read.setTypeface(oriyaFont);
				break;
			}

			case 27: {

				Typeface punjabiFont = Typeface.createFromAsset(this.getAssets(), "Saab.ttf");
				tv_verse_read.setTypeface(punjabiFont);
				tv_verse_chapter.setTypeface(punjabiFont);
				tv_book_read.setTypeface(punjabiFont);
				break;
			}

			case 29: {

				Typeface teluguFont = Typeface.createFromAsset(this.getAssets(), "akshar.ttf");
				tv_verse_read.setTypeface(teluguFont);
				tv_verse_chapter.setTypeface(teluguFont);
				tv_book_read.setTypeface(teluguFont);
				break;
			}

			case 30: {

				Typeface tamilFont = Typeface.createFromAsset(this.getAssets(), "TMOTNMN_Ship.ttf");
				tv_verse_read.setTypeface(tamilFont);
				tv_verse_chapter.setTypeface(tamilFont);
				tv_book_read.setTypeface(tamilFont);
				break;
			}
			}

		}
	}



	/**
	 * Handles the five buttons of the main layout; the popup's own buttons get separate listeners
	 * in the b_txt_set case.
	 */
	@Override
	public void onClick(View src) {

		switch (src.getId()) {

		case R.id.b_play:

			// play_button chooses between local file, Wi-Fi and mobile data, and swaps play for
			// pause itself when playback starts.
			play_button();
			break;

		case R.id.b_pause:

			// The player keeps its source while paused; only loadverse, onError or the no-network
			// dialog reset it.
			pauseAudio();
			b_play.setVisibility(View.VISIBLE);
			b_pause.setVisibility(View.GONE);
			break;

		case R.id.b_txt_set: {

			soundclick.start();
			// The popup is rebuilt from its layout every time the settings button is pressed, and
			// its widgets are looked up in that new view.
			LayoutInflater inflater_popup = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final View layout = inflater_popup.inflate(R.layout.popup5, (ViewGroup) findViewById(R.layout.read_verse));		    
			final PopupWindow pw = new PopupWindow(layout);		
			pw.showAtLocation(layout, Gravity.TOP, 0, 0);
			// The popup is 85% of the screen wide and 60% tall, e.g. 918 by 1152 pixels on a 1080
			// by 1920 screen.
			int popupwidth = (int) (mobwidth * .85);
			pw.update(0, 0, popupwidth, (int) (mobheight * .6));

			b_plus = layout.findViewById(R.id.b_plus);
			b_plus.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {

					soundclick.start();;
					// Growth has no upper limit, and the new size lives only in the field until
					// the close button saves it.
					size += 2;

					tv_verse_read.setTextSize(size);

					int sizechapter = (int) (size + 5);
					// The chapter title gets size+5, as when the size is read back.
					tv_verse_chapter.setTextSize(sizechapter);

				}
			});

			b_minus = layout.findViewById(R.id.b_minus);
			b_minus.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {

					soundclick.start();
					// The text stops shrinking at 2, so it never vanishes.
					if (size > 2)
						size -= 2;

					tv_verse_read.setTextSize(size);

					int sizechapter = (int) (size + 5);
					tv_verse_chapter.setTextSize(sizechapter);

				}
			});

			b_close_set = layout.findViewById(R.id.b_close_set);
			// Closing is the only point where the popup's choices reach the files; the views
			// already changed as each control was used.
			b_close_set.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {

					soundclick.start();
					pw.dismiss();
					save_cbnv_settings();
					save_cbsc_settings();
					save_txt_settings();
					save_light_settings();
					save_cbcont_settings();

				}
			});

			// The box shows the stored choice, and with 0 it keeps the layout's default state. The
			// listener is attached after setChecked, so this initial state does not rerun the
			// colour change.
			cb_night_view = layout.findViewById(R.id.cb_night_view);

			if (cb_pop1 == 1)
			{
				cb_night_view.setChecked(true);
			}

			else if (cb_pop1 == 2)
			{
				cb_night_view.setChecked(false);
			}

			cb_night_view.setOnCheckedChangeListener(new OnCheckedChangeListener(){
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

					if (cb_night_view.isChecked())
					{
						layout_media.setBackgroundColor(Color.BLACK);
						Scroll_read.setBackgroundColor(Color.BLACK);
						tv_verse_read.setTextColor(Color.WHITE);
						tv_verse_chapter.setTextColor(Color.WHITE);
						b_play.setBackgroundResource(R.drawable.b_play_n);
						b_pause.setBackgroundResource(R.drawable.b_pause_n);
						cb_pop1 = 1;
					}

					else
					{
						layout_media.setBackgroundColor(Color.WHITE);
						Scroll_read.setBackgroundColor(Color.WHITE);
						tv_verse_read.setTextColor(Color.BLACK);
						tv_verse_chapter.setTextColor(Color.BLACK);
						b_play.setBackgroundResource(R.drawable.b_play);
						b_pause.setBackgroundResource(R.drawable.b_pause);
						cb_pop1 = 2;

					}	
				}
			});

			

			brightbar = layout.findViewById(R.id.brightbar);
			// When Psd.haveWriteSettingsAccess is false, the bar and both sun icons are hidden, so
			// brightness stays at the value read at start.
			if (!Psd.haveWriteSettingsAccess())
			{
				brightbar.setVisibility(View.GONE);
				  layout.findViewById(R.id.ivsun1).setVisibility(View.GONE);
				  layout.findViewById(R.id.ivsun2).setVisibility(View.GONE);
			}

			// The bar works on brightness's 0..100 scale and starts from the current value.
			brightbar.setMax(100);
			brightbar.setKeyProgressIncrement(1);
			brightbar.setProgress(brightness);
			brightbar.setOnSeekBarChangeListener(new OnSeekBarChangeListener(){


				// The system setting (0..255) and the window are only written when the drag ends, not
				// on every step.
				public void onStopTrackingTouch(SeekBar arg0) {
					Psd.systemPutInt(cResolver, android.provider.Settings.System.SCREEN_BRIGHTNESS, brightness * 255 / 100);
					LayoutParams layoutpars = window.getAttributes();
					layoutpars.screenBrightness = brightness / 100f;
					window.setAttributes(layoutpars);
				}


				public void onStartTrackingTouch(SeekBar arg0) {

				}


				public void onProgressChanged(SeekBar arg0, int progress,
						boolean arg2) {

					// Values at or below 10 are held at 10, so the lowest system value written is
					// 10*255/100 = 25.
					if (progress <= 10)
					{
						brightness = 10;
					}

					else
					{
						brightness = progress;
					}
				}
			});

			cb_screen_state = layout.findViewById(R.id.cb_screen_state);
			if (cb_pop2 == 1)
			{
				cb_screen_state.setChecked(true);
			}

			else if (cb_pop2 == 2)
			{
				cb_screen_state.setChecked(false);
			}

			// Turning the screen flag off also turns continuous play off, and turning continuous
			// play on turns the flag on, so continuous play never runs with the flag cleared. Each
			// setChecked between the two boxes fires the other box's listener, which only repeats
			// the same values.
			cb_screen_state.setOnCheckedChangeListener(new OnCheckedChangeListener(){
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

					if (cb_screen_state.isChecked())
					{	
						getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
						cb_pop2 = 1;
					}

					else
					{
						getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);  
						cb_pop2 = 2;
						cont_play = 2;
						cb_cont_play.setChecked(false);
					}	
				}
			});

			cb_cont_play = layout.findViewById(R.id.cb_cont_play);
			if (cont_play == 1)
			{
				cb_cont_play.setChecked(true);
			}

			else if (cont_play == 2)
			{
				cb_cont_play.setChecked(false);
			}

			cb_cont_play.setOnCheckedChangeListener(new OnCheckedChangeListener(){
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

					if (cb_cont_play.isChecked())
					{	
						cont_play = 1;
						getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
						cb_pop2 = 1;
						cb_screen_state.setChecked(true);
					}

					else
					{	
						cont_play = 2;
					}	
				}
			});

			tv_font_size = layout.findViewById(R.id.tv_font_size);		

			// Margins from popup_set place each widget in the popup, so positions follow the
			// screen size rather than fixed pixels.
			RelativeLayout.LayoutParams marParams_b_plus =  (RelativeLayout.LayoutParams) b_plus.getLayoutParams();
			marParams_b_plus.setMargins(x1, y1, 0, 0);
			RelativeLayout.LayoutParams marParams_b_minus =  (RelativeLayout.LayoutParams) b_minus.getLayoutParams();
			marParams_b_minus.setMargins(x2, y2, 0, 0);
			RelativeLayout.LayoutParams marParams_tv_font_size =  (RelativeLayout.LayoutParams) tv_font_size.getLayoutParams();
			marParams_tv_font_size.setMargins(x3, y3, 0, 0);

			b_plus.setLayoutParams(marParams_b_plus);
			b_minus.setLayoutParams(marParams_b_minus);
			tv_font_size.setLayoutParams(marParams_tv_font_size);

						
			ImageView imSun1 = layout.findViewById(R.id.ivsun1);
			ImageView imSun2 = layout.findViewById(R.id.ivsun2);
			
			RelativeLayout.LayoutParams marParams_brightbar =  (RelativeLayout.LayoutParams) brightbar.getLayoutParams();
			// The right margin is 10 pixels more than the left, e.g. 114 and 124 on a
			// 1080-pixel-wide screen.
			marParams_brightbar.setMargins(x4, y4, x4+10, 0);
			
			RelativeLayout.LayoutParams marParams_imSun1 =  (RelativeLayout.LayoutParams) imSun1.getLayoutParams();
			// The sun icons sit 4% and 3% of the popup width from its edges, e.g. 36 and 27 pixels
			// for a 918-pixel popup.
			int marleftsun1 = (int) (popupwidth * 0.04);
			marParams_imSun1.setMargins(marleftsun1, y4, 0, 0);
			
			RelativeLayout.LayoutParams marParams_imSun2 =  (RelativeLayout.LayoutParams) imSun2.getLayoutParams();
			int marrightsun2 = (int) (popupwidth * 0.03);
			marParams_imSun2.setMargins(x5, y5, marrightsun2, 0);

			brightbar.setLayoutParams(marParams_brightbar);
			imSun1.setLayoutParams(marParams_imSun1);
			imSun2.setLayoutParams(marParams_imSun2);

			RelativeLayout.LayoutParams marParams_cb_night_view =  (RelativeLayout.LayoutParams) cb_night_view.getLayoutParams();
			marParams_cb_night_view.setMargins(x6, y6, 0, 0);
			RelativeLayout.LayoutParams marParams_cb_screen_state =  (RelativeLayout.LayoutParams) cb_screen_state.getLayoutParams();
			marParams_cb_screen_state.setMargins(x7, y7, 0, 0);
			
			cb_night_view.setLayoutParams(marParams_cb_night_view);
			cb_screen_state.setLayoutParams(marParams_cb_screen_state);
			
			RelativeLayout.LayoutParams marParams_cb_cont_play =  (RelativeLayout.LayoutParams) cb_cont_play.getLayoutParams();
			marParams_cb_cont_play.setMargins(x8, y8, 0, 0);
			
			cb_cont_play.setLayoutParams(marParams_cb_cont_play);
			
			RelativeLayout.LayoutParams marParams_b_close_set =  (RelativeLayout.LayoutParams) b_close_set.getLayoutParams();
			// For example, 3.5% of 918 gives a left margin of 32, while the right and bottom
			// margins reuse the 27 of the second sun.
			int marleft_b_close_set = (int) (popupwidth * 0.035);
			marParams_b_close_set.setMargins(marleft_b_close_set, 0, marrightsun2, marrightsun2);
			
			b_close_set.setLayoutParams(marParams_b_close_set);

			break; 

		}

		case R.id.b_next_verse: 

			soundclick.start();
			Scroll_read.fullScroll(ScrollView.FOCUS_UP);
			// The next button is hidden on the last entry, so the position stays within the
			// spinner; the selection change loads the entry through onItemSelected.
			int verse_now_next = sp_select_verse.getSelectedItemPosition() + 1;  
			sp_select_verse.setSelection(verse_now_next);  

			break;


		case R.id.b_prev_verse:

			soundclick.start();
			Scroll_read.fullScroll(ScrollView.FOCUS_UP);
			// The previous button is hidden on the first entry, so this never goes below 0.
			int verse_now_prev = sp_select_verse.getSelectedItemPosition() - 1;  
			sp_select_verse.setSelection(verse_now_prev);

			break;

		}

		// Restarts the seek-bar refresh if the player is already running, as after a resume; a new
		// source is still preparing at this point, so onPrepared starts the refresh instead.
		updateSeekProgress();

	}

	/**
	 * Plays the current entry: a local file plays at once, otherwise the network state decides. It
	 * uses the same folder arithmetic as load_txt_audio, e.g. langint 38 and verse_now 1 check
	 * 43/67/1_verse_43.mp3.
	 */
	private void play_button() {

		int langaudio = langint;

		int verse_number = verse_now + 66 ;
		
		langaudio = langaudio == 37 ? 42 : langaudio;
		langaudio = langaudio == 38 ? 43 : langaudio;

		// The same local file load_txt_audio looks for. If no file is there, playback depends on
		// the network state.
		final File val_folder_exist1 = new File(Psd.appDir, langaudio + "/" + verse_number + "/" + verse_now 
				+ "_verse_" + langaudio + ".mp3");

		if (val_folder_exist1.exists()) {

			playAudio();
			b_play.setVisibility(View.GONE);
			b_pause.setVisibility(View.VISIBLE);

		}

		else
		{
			ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo wifi = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			NetworkInfo mobile = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);


			// Wi-Fi is preferred. Mobile data goes through the confirmation, and with neither
			// connected (or on a device without one) a settings dialog is shown.
			if (wifi != null && wifi.isConnected()) 
			{
				on_wifi();
			}


			else if (mobile != null && mobile.isConnected()) 
			{
				on_mobile_data();
			}


			else 
			{    	
				on_no_network();
			}

		}
	}


	/**
	 * Shown when there is neither a local file nor a connection; the dialog cannot be dismissed
	 * without one of its buttons.
	 */
	private void on_no_network() {

		AlertDialog.Builder builder = new AlertDialog.Builder(Verses.this);
		builder.setMessage(R.string.wifi_data)
		.setCancelable(false)
		.setPositiveButton(R.string.set_wifi_data, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {

				soundclick.start();
				startActivity(new Intent(Settings.ACTION_SETTINGS));
				
				// Resetting leaves the player idle, so after returning from the settings a play
				// sets URL1 as a new source instead of resuming.
				afigisi.reset();
			}
		})
		.setNegativeButton(R.string.b_prev, new DialogInterface.OnClickListener() {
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
	 * Wi-Fi needs no confirmation, so playback starts at once.
	 */
	private void on_wifi() {

		playAudio();
		b_play.setVisibility(View.GONE);
		b_pause.setVisibility(View.VISIBLE);   


	}


	/**
	 * With cont_data_on at 1 the user is asked first; accepting raises it to 2, so later plays in
	 * this screen skip the dialog. Cancelling leaves it at 1, and the next play asks again.
	 * onCreate and onDestroy set it back to 1.
	 */
	private void on_mobile_data() {

		if (cont_data_on == 1)
		{

			AlertDialog.Builder builder = new AlertDialog.Builder(Verses.this);
			builder.setMessage(R.string.data_on)
			.setCancelable(false)
			.setPositiveButton(R.string.ok_continue, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {

					soundclick.start();
					playAudio();
					b_play.setVisibility(View.GONE);
					b_pause.setVisibility(View.VISIBLE);   
					cont_data_on += 1;
				}
			})
			.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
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

		else if (cont_data_on >= 2)
		{			
			playAudio();
			b_play.setVisibility(View.GONE);
			b_pause.setVisibility(View.VISIBLE);   

		}
	}


	/**
	 * Buffering progress arrives as a percentage and is shown as the bar's second layer, behind
	 * the playing position.
	 */
	public void onBufferingUpdate(MediaPlayer arg0, int percent) {

		sb_prog.setSecondaryProgress(percent);

	}


	/**
	 * What happens at the end of an entry depends on cont_play: 1 moves on to the next entry until
	 * entry maxchapterint is reached, while 2 and 0 only offer play again.
	 */
	public void onCompletion(MediaPlayer mp1) {

		if (cont_play == 1)
		{
			if (verse_now < maxchapterint)
			{
				b_play.setEnabled(false);
				b_pause.setEnabled(true);
				b_play.setVisibility(View.GONE);
				b_pause.setVisibility(View.VISIBLE);

				Scroll_read.fullScroll(ScrollView.FOCUS_UP);
				// The selection reaches loadverse, which resets the player and builds URL1 for the
				// new entry, ready for the delayed play_button.
				int verse_now_next = sp_select_verse.getSelectedItemPosition() + 1;  
				sp_select_verse.setSelection(verse_now_next);

				// A 1500 ms pause separates verses before play_button runs again. The field's
				// handler is cleared in onDestroy.
				handler.postDelayed(new Runnable() {
					public void run() { 

						play_button();
						updateSeekProgress();
					} 
				},1500);
			}

			else if (verse_now == maxchapterint)
			{	
				// At the last entry there is nothing further to play, so play is offered again.
				b_play.setEnabled(true);
				b_pause.setEnabled(false);
				b_play.setVisibility(View.VISIBLE);
				b_pause.setVisibility(View.GONE);

			}

		}

		if (cont_play == 2)
		{
			b_play.setEnabled(true);
			b_pause.setEnabled(false);
			b_play.setVisibility(View.VISIBLE);
			b_pause.setVisibility(View.GONE);

		}

		if (cont_play == 0)
		{
			b_play.setEnabled(true);
			b_pause.setEnabled(false);
			b_play.setVisibility(View.VISIBLE);
			b_pause.setVisibility(View.GONE);

		}

	}

	/**
	 * Registered only on sb_prog, so v is that bar.
	 */
	public boolean onTouch(View v, MotionEvent event) {

		if (afigisi.isPlaying())
		{
			SeekBar sb=(SeekBar)v;
			// Seeks to the bar's percentage of the duration, dividing by 100 first: 185000 ms
			// gives 1850, so progress 50 seeks to 92500 ms.
			afigisi.seekTo((lengthOfAudio / 100)*sb.getProgress());
		}       
		// Returning false lets the bar handle the touch as usual.
		return false;
	}



	/**
	 * Sets the bar to the played share as a percentage, e.g. 46250 ms of 185000 gives 25.
	 */
	private void updateSeekProgress() {

		if (afigisi.isPlaying())
		{

			sb_prog.setProgress((int)(((float)afigisi.getCurrentPosition() / lengthOfAudio)*100)); //This math construction give a percentage of "was playing"/"song length"

			// This reschedules itself every second through seekRefresh and stops on its own once
			// playback is no longer running.
			handler.postDelayed(seekRefresh, 1000);

		}

	}


	/**
	 * A single field, so the same Runnable is posted each time; removeCallbacksAndMessages in
	 * onDestroy drops it with everything else.
	 */
	private final Runnable seekRefresh = new Runnable() {

		public void run() {

			updateSeekProgress();
		}
	};


	/**
	 * Enables play and disables pause, but leaves the buttons' visibility to the caller.
	 */
	private void pauseAudio() {

		afigisi.pause();

		b_play.setEnabled(true);
		b_pause.setEnabled(false);

	}

	private void playAudio() {

		try {

			// A new source is prepared off the UI thread and starts in onPrepared. A paused or
			// finished verse already holds its source, so setDataSource refuses and it resumes.
			// A source that fails goes to onError, after the caller has shown pause.
			afigisi.setDataSource(URL1);
			afigisi.prepareAsync();

		} 

		catch (IllegalStateException e) {

			afigisi.start();
		}

		catch (Exception e) {

			handler.post(new Runnable() {
				public void run() {
					onError(afigisi, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
				}
			});
		}

		// The buttons switch before preparing ends; onError switches them back if the source
		// fails.
		b_play.setEnabled(false);
		b_pause.setEnabled(true);

	}

	/**
	 * Called once the asynchronous prepare finishes; the duration is read first so the seek math
	 * has it before the first refresh.
	 */
	public void onPrepared(MediaPlayer mp) {

		lengthOfAudio = afigisi.getDuration();
		afigisi.start();
		updateSeekProgress();
	}

	/**
	 * Nothing plays: the player goes back to idle and play is offered again. Only a play that was
	 * asked for (pause enabled) is told of; pausing a player that holds no verse reports an error
	 * too.
	 */
	public boolean onError(MediaPlayer mp, int what, int extra) {

		if (b_pause.isEnabled())
		{
			Toast.makeText(getApplicationContext(), R.string.play_failed, Toast.LENGTH_LONG).show();
		}
		// Reset sends the player back to idle, so the next play sets URL1 as a new source.
		afigisi.reset();
		b_play.setEnabled(true);
		b_pause.setEnabled(false);
		b_play.setVisibility(View.VISIBLE);
		b_pause.setVisibility(View.GONE);
		// Returning true marks the error as handled, so MediaPlayer does not also call
		// onCompletion.
		return true;
	}


	/**
	 * Turns offsets drawn for a 400 by 400 design into pixels, taking the popup area as 85% of the
	 * width and half the height. On a 1080 by 1920 screen the factors are 400/918 and 400/960, so
	 * x1 = 290 becomes 665 and y1 = 40 becomes 96.
	 */
	private void popup_set() {

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		mobheight = metrics.heightPixels;
		mobwidth = metrics.widthPixels;
		dp = metrics.densityDpi;

		img_dia_mob_width = (float) (400 /(mobwidth * 0.85));
		img_dia_mob_heigth = (float) (400 /(mobheight * 0.5));



		x1 = (int) (290 / img_dia_mob_width);
		y1 = (int) (40 / img_dia_mob_heigth);

		x2 = (int) (180 / img_dia_mob_width);
		y2 = (int) (40 / img_dia_mob_heigth);

		x3 = (int) (40 / img_dia_mob_width);
		y3 = (int) (50 / img_dia_mob_heigth);

		x4 = (int) (50 / img_dia_mob_width);
		y4 = (int) (140 / img_dia_mob_heigth);

		x5 = (int) (340 / img_dia_mob_width);
		y5 = (int) (133 / img_dia_mob_heigth);

		x6 = (int) (20 / img_dia_mob_width);
		y6 = (int) (220 / img_dia_mob_heigth);

		x7 = (int) (220 / img_dia_mob_width);
		y7 = (int) (220 / img_dia_mob_heigth);

		x8 = (int) (100 / img_dia_mob_width);
		y8 = (int) (290 / img_dia_mob_heigth);
	}



	/**
	 * Value 1 in soundenable.txt picks soundclick; any other value, or no file, picks soundclick2.
	 * It has to run before any button can be pressed, since the click handlers start this player.
	 */
	private void set_sound_enable(){


		File soundenablefile = new File(Psd.appPath + "/soundenable.txt");

		if (soundenablefile.exists()) {

			StringBuilder content1 = new StringBuilder();

			try (BufferedReader b_save = new BufferedReader(new FileReader( soundenablefile ))) {
				String line;

				while ((line = b_save.readLine()) != null) {
					content1.append(line);
					// Each line is parsed alone, so the last line wins.
					sound_int = Integer.valueOf(line);

				}
			}

			catch (IOException e) {}
		} 

		if (sound_int == 1) {

			soundclick = MediaPlayer.create(Verses.this, R.raw.soundclick);
		}

		else{

			soundclick = MediaPlayer.create(Verses.this, R.raw.soundclick2);
		}
	}

	/**
	 * Maps spinner position p to verse_now p+1 and loads that entry; the spinner's own selected
	 * label is drawn fully transparent (alpha 0).
	 */
	@Override
	public void onItemSelected(AdapterView<?> spinner1, View v, int position,
			long id) {
		((TextView) spinner1.getChildAt(0)).setTextColor(Color.argb(0,0,0,0));
		{
			switch (sp_select_verse.getSelectedItemPosition()) {
			case 0: 

				verse_now = 1;
				// Only position 0 hides the previous button; loadverse shows it from entry 2 on
				// but never hides it.
				b_prev_verse.setVisibility(View.INVISIBLE);

				if (verse_now <= (maxchapterint - 1)) {
					b_next_verse.setVisibility(View.VISIBLE);
				}

				loadverse();  	
				break;

			case 1: 

				verse_now = 2;
				loadverse();  	
				break;

			case 2: 

				verse_now = 3;
				loadverse();  	
				break;


			case 3:

				verse_now = 4;
				loadverse();  	
				break;

			case 4:

				verse_now = 5;
				loadverse();  	
				break;

			case 5:

				verse_now = 6;
				loadverse();  	
				break;

			case 6:

				verse_now = 7;
				loadverse();  	
				break;

			case 7:

				verse_now = 8;
				loadverse();  	
				break;

			case 8:

				verse_now = 9;
				loadverse();  	
				break;

			case 9:

				verse_now = 10;
				loadverse();  	
				break;

			case 10:

				verse_now = 11;
				loadverse();  	
				break;

			case 11:

				verse_now = 12;
				loadverse();  	
				break;

			case 12:

				verse_now = 13;
				loadverse();  	
				break;

			case 13:

				verse_now = 14;
				loadverse();  	
				break;

			case 14:

				verse_now = 15;
				loadverse();  	
				break;

			case 15:

				verse_now = 16;
				loadverse();  	
				break;

			case 16:

				verse_now = 17;
				loadverse();  	
				break;

			case 17:

				verse_now = 18;
				loadverse();  	
				break;

			case 18:

				verse_now = 19;
				loadverse();  	
				break;

			case 19:

				verse_now = 20;
				loadverse();  	
				break;

			case 20:

				verse_now = 21;
				loadverse();  	
				break;

			case 21:

				verse_now = 22;
				loadverse();  	
				break;

			case 22:

				verse_now = 23;
				loadverse();  	
				break;

			case 23:

				verse_now = 24;
				loadverse();  	
				break;


			case 24:

				verse_now = 25;
				loadverse();  	
				break;


			case 25:

				verse_now = 26;
				loadverse();
				break;


			case 26:

				verse_now = 27;
				loadverse();  	
				break;


			case 27:

				verse_now = 28;
				loadverse();  	
				break;


			case 28:

				verse_now = 29;
				loadverse();  	
				break;


			case 29:

				verse_now = 30;
				loadverse();  	
				break;

			case 30:

				verse_now = 31;
				loadverse();  	
				break;

			case 31:

				verse_now = 32;
				loadverse();  	
				break;

			case 32:

				verse_now = 33;
				loadverse();  	
				break;

			case 33:

				verse_now = 34;
				loadverse();  	
				break;

			case 34:

				verse_now = 35;
				loadverse();  	
				break;

			case 35:

				verse_now = 36;
				loadverse();  	
				break;

			case 36:

				verse_now = 37;
				loadverse();  	
				break;

			case 37:

				verse_now = 38;
				loadverse();  	
				break;
				
			case 38:

				verse_now = 39;
				loadverse();  	
				break;

			case 39:

				verse_now = 40;
				loadverse();  	
				break;

			}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}


	/**
	 * Switches to verse_now: sets the navigation buttons, stops and resets the player, loads the
	 * text and audio source, sets the title and scrolls to the top.
	 */
	private void loadverse() {

		if (verse_now >= 2)
		{
			b_prev_verse.setVisibility(View.VISIBLE);
		}

		// Together these hide next only at maxchapterint and show it for every entry below, e.g.
		// 40 hides it and 39 shows it.
		if (verse_now >= maxchapterint)
		{
			b_next_verse.setVisibility(View.INVISIBLE);
		}

		if (verse_now <= (maxchapterint - 1)) {
			b_next_verse.setVisibility(View.VISIBLE);
		}

		// The player is paused and reset before load_txt_audio, so the next playAudio can set the
		// new URL1 instead of resuming the previous entry's audio.
		pauseAudio();
		b_play.setVisibility(View.VISIBLE);
		b_pause.setVisibility(View.GONE);
		sb_prog.setProgress(0);
		afigisi.reset();
		load_txt_audio();
		check_verse_title();
		Scroll_read.fullScroll(ScrollView.FOCUS_UP);

	}


	/**
	 * Entry n shows string txt_(66+n) in both the book and chapter views, e.g. verse_now 3 shows
	 * txt_69, the same label as spinner position 2. Values outside 1 to 40 leave the views
	 * unchanged.
	 */
	private void check_verse_title() {


		if(verse_now == 1)
		{
			tv_book_read.setText(getString(R.string.txt_67));
			tv_verse_chapter.setText(getString(R.string.txt_67));
		}

		else if(verse_now == 2)
		{
			tv_book_read.setText(getString(R.string.txt_68));
			tv_verse_chapter.setText(getString(R.string.txt_68));
		}

		else if(verse_now == 3)
		{
			tv_book_read.setText(getString(R.string.txt_69));
			tv_verse_chapter.setText(getString(R.string.txt_69));
		}

		else if(verse_now == 4)
		{
			tv_book_read.setText(getString(R.string.txt_70));
			tv_verse_chapter.setText(getString(R.string.txt_70));
		}

		else if(verse_now == 5)
		{
			tv_book_read.setText(getString(R.string.txt_71));
			tv_verse_chapter.setText(getString(R.string.txt_71));
		}

		else if(verse_now == 6)
		{
			tv_book_read.setText(getString(R.string.txt_72));
			tv_verse_chapter.setText(getString(R.string.txt_72));
		}

		else if(verse_now == 7)
		{
			tv_book_read.setText(getString(R.string.txt_73));
			tv_verse_chapter.setText(getString(R.string.txt_73));
		}

		else if(verse_now == 8)
		{
			tv_book_read.setText(getString(R.string.txt_74));
			tv_verse_chapter.setText(getString(R.string.txt_74));
		}

		else if(verse_now == 9)
		{
			tv_book_read.setText(getString(R.string.txt_75));
			tv_verse_chapter.setText(getString(R.string.txt_75));
		}

		else if(verse_now == 10)
		{
			tv_book_read.setText(getString(R.string.txt_76));
			tv_verse_chapter.setText(getString(R.string.txt_76));
		}

		else if(verse_now == 11)
		{
			tv_book_read.setText(getString(R.string.txt_77));
			tv_verse_chapter.setText(getString(R.string.txt_77));
		}

		else if(verse_now == 12)
		{
			tv_book_read.setText(getString(R.string.txt_78));
			tv_verse_chapter.setText(getString(R.string.txt_78));
		}

		else if(verse_now == 13)
		{
			tv_book_read.setText(getString(R.string.txt_79));
			tv_verse_chapter.setText(getString(R.string.txt_79));
		}

		else if(verse_now == 14)
		{
			tv_book_read.setText(getString(R.string.txt_80));
			tv_verse_chapter.setText(getString(R.string.txt_80));
		}

		else if(verse_now == 15)
		{
			tv_book_read.setText(getString(R.string.txt_81));
			tv_verse_chapter.setText(getString(R.string.txt_81));
		}

		else if(verse_now == 16)
		{
			tv_book_read.setText(getString(R.string.txt_82));
			tv_verse_chapter.setText(getString(R.string.txt_82));
		}

		else if(verse_now == 17)
		{
			tv_book_read.setText(getString(R.string.txt_83));
			tv_verse_chapter.setText(getString(R.string.txt_83));
		}

		else if(verse_now == 18)
		{
			tv_book_read.setText(getString(R.string.txt_84));
			tv_verse_chapter.setText(getString(R.string.txt_84));
		}

		else if(verse_now == 19)
		{
			tv_book_read.setText(getString(R.string.txt_85));
			tv_verse_chapter.setText(getString(R.string.txt_85));
		}

		else if(verse_now == 20)
		{
			tv_book_read.setText(getString(R.string.txt_86));
			tv_verse_chapter.setText(getString(R.string.txt_86));
		}

		else if(verse_now == 21)
		{
			tv_book_read.setText(getString(R.string.txt_87));
			tv_verse_chapter.setText(getString(R.string.txt_87));
		}

		else if(verse_now == 22)
		{
			tv_book_read.setText(getString(R.string.txt_88));
			tv_verse_chapter.setText(getString(R.string.txt_88));
		}

		else if(verse_now == 23)
		{
			tv_book_read.setText(getString(R.string.txt_89));
			tv_verse_chapter.setText(getString(R.string.txt_89));
		}

		else if(verse_now == 24)
		{
			tv_book_read.setText(getString(R.string.txt_90));
			tv_verse_chapter.setText(getString(R.string.txt_90));
		}

		else if(verse_now == 25)
		{
			tv_book_read.setText(getString(R.string.txt_91));
			tv_verse_chapter.setText(getString(R.string.txt_91));
		}

		else if(verse_now == 26)
		{
			tv_book_read.setText(getString(R.string.txt_92));
			tv_verse_chapter.setText(getString(R.string.txt_92));
		}

		else if(verse_now == 27)
		{
			tv_book_read.setText(getString(R.string.txt_93));
			tv_verse_chapter.setText(getString(R.string.txt_93));
		}

		else if(verse_now == 28)
		{
			tv_book_read.setText(getString(R.string.txt_94));
			tv_verse_chapter.setText(getString(R.string.txt_94));
		}

		else if(verse_now == 29)
		{
			tv_book_read.setText(getString(R.string.txt_95));
			tv_verse_chapter.setText(getString(R.string.txt_95));
		}

		else if(verse_now == 30)
		{
			tv_book_read.setText(getString(R.string.txt_96));
			tv_verse_chapter.setText(getString(R.string.txt_96));
		}

		else if(verse_now == 31)
		{
			tv_book_read.setText(getString(R.string.txt_97));
			tv_verse_chapter.setText(getString(R.string.txt_97));
		}

		else if(verse_now == 32)
		{
			tv_book_read.setText(getString(R.string.txt_98));
			tv_verse_chapter.setText(getString(R.string.txt_98));
		}

		else if(verse_now == 33)
		{
			tv_book_read.setText(getString(R.string.txt_99));
			tv_verse_chapter.setText(getString(R.string.txt_99));
		}

		else if(verse_now == 34)
		{
			tv_book_read.setText(getString(R.string.txt_100));
			tv_verse_chapter.setText(getString(R.string.txt_100));
		}

		else if(verse_now == 35)
		{
			tv_book_read.setText(getString(R.string.txt_101));
			tv_verse_chapter.setText(getString(R.string.txt_101));
		}

		else if(verse_now == 36)
		{
			tv_book_read.setText(getString(R.string.txt_102));
			tv_verse_chapter.setText(getString(R.string.txt_102));
		}

		else if(verse_now == 37)
		{
			tv_book_read.setText(getString(R.string.txt_103));
			tv_verse_chapter.setText(getString(R.string.txt_103));
		}

		else if(verse_now == 38)
		{
			tv_book_read.setText(getString(R.string.txt_104));
			tv_verse_chapter.setText(getString(R.string.txt_104));
		}

		else if(verse_now == 39)
		{
			tv_book_read.setText(getString(R.string.txt_105));
			tv_verse_chapter.setText(getString(R.string.txt_105));
		}

		else if(verse_now == 40)
		{
			tv_book_read.setText(getString(R.string.txt_106));
			tv_verse_chapter.setText(getString(R.string.txt_106));
		}

	}



	/**
	 * Undoes this screen's changes to the system and records where the reader stopped. Queued
	 * runnables are removed before the players are released, so none of them can touch a released
	 * player.
	 */
	@Override
	protected void onDestroy() {

		// Back to 1, so the next visit asks again before using mobile data.
		cont_data_on = 1;
		pauseAudio();
		handler.removeCallbacksAndMessages(null);
		afigisi.release();
		soundclick.release();

		// The raw 0..255 starting value goes back to the system, and the window gets it as a
		// fraction, e.g. 128 gives 128/255, about 0.5.
		Psd.systemPutInt(startcResolver, android.provider.Settings.System.SCREEN_BRIGHTNESS, startbrightness);
		LayoutParams layoutpars = window.getAttributes();
		layoutpars.screenBrightness = startbrightness / 255f;
		window.setAttributes(layoutpars);

		// Writes the fixed value 0 to save_book_int.txt.
		File save_book_int_file = new File(Psd.appPath + "/save_book_int.txt");
		String save_book_int = "0";
		byte[] buffer1 = save_book_int.getBytes(); 

		try {

			FileOutputStream out1 = new FileOutputStream(save_book_int_file);
			out1.write(buffer1);
			out1.flush();
			out1.close();

		}

		catch (IOException e) {}

		// Saves the current entry for onCreate, which reads it back when load_yes_no is 1.
		File save_verse_int_file = new File(Psd.appPath + "/save_chapternow.txt");
		String save_verse_int = "" + verse_now;
		byte[] buffer2 = save_verse_int.getBytes();

		try {

			FileOutputStream out2 = new FileOutputStream(save_verse_int_file);
			out2.write(buffer2);
			out2.flush();
			out2.close();

		} 

		catch (IOException e) {}

		// Writes the fixed value 3 to what_load.txt.
		File what_load_file = new File(Psd.appPath + "/what_load.txt");
		String what_load_int = "" + 3;
		byte[] buffer3 = what_load_int.getBytes();

		try {

			FileOutputStream out3 = new FileOutputStream(what_load_file);
			out3.write(buffer3);
			out3.flush();
			out3.close();

		} 

		catch (IOException e) {}

		// Set to 2, so a later onCreate starts at entry 1 unless load_yes_no is set to 1 before
		// then.
		Main_Menu_Holy_Bible.load_yes_no = 2;

		super.onDestroy();
	}

	/**
	 * super.onBackPressed finishes the activity; the main menu is then started by its action name.
	 */
	@Override
	public void onBackPressed() {

		super.onBackPressed();
		Intent Menu_main = new Intent("android.intent.action.MAINMENUHB");
		startActivity(Menu_main);
		finish();

	}
}
