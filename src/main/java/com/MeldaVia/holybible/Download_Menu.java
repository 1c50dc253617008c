/*
 * Shows the screen where audio for the chosen language is downloaded or deleted one item at a
 * time, in three tabs of up to 40 rows: Old Testament items 1–39, New Testament items 40–66 and
 * verse items 67–106. The active tab and language come from the static fields
 * Main_Menu_Holy_Bible.dl_tab_int and langint. check_tab sets the row labels, row visibility and
 * title for the tab. check_if_is_installed tests each row's first file and stores 1 or 2 in the
 * matching book_N field. A row tap puts the row number in bt_int, and onClick then uses book_N to
 * pick preparedl_audio, which sets the static url, dl_book and isVerse and opens the Download
 * activity after a network check, or deletefolder, which asks for confirmation before delete_ok
 * removes the files; tab taps rewrite dl_tab_int and rerun both checks.
 */
package com.MeldaVia.holybible;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.GalroVia.HolyBible.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * The activity is its own click listener: every row button, the three tab buttons and the back
 * button call onClick, which dispatches on the view id. Row state lives in parallel numbered
 * fields instead of arrays, so row r of the current tab always pairs tv_dlbook_r and bt_dlbook_r
 * with one book_N field, and N is r plus the tab's offset of 0, 39 or 66.
 */
public class Download_Menu extends Activity implements OnClickListener {
	
	/**
	 * Set by preparedl_audio to the language number, an underscore and the item number; language 5
	 * and New Testament row 1 give "5_40". The Intent that opens Download carries no extras, so
	 * this field, dl_book and isVerse are the values this class sets just before starting it.
	 * onDestroy resets it to null.
	 */
	public static String url;
	
	/**
	 * Language number used for installed-check, download and delete paths:
	 * Main_Menu_Holy_Bible.langint, with 37 remapped to 42 and 38 to 43.
	 */
	public static int select_lang_audio;
	/**
	 * Item number of the last download request, taken from the tapped row and the tab: the row
	 * itself on tab 1, 39 + row on tab 2 and 66 + row on tab 3, so tab 3 row 40 gives 106. These
	 * offsets match the book_N fields and the paths tested in check_if_is_installed.
	 */
	public static int dl_book;
	/**
	 * Item number of the pending deletion, computed in delete_ok with the same offsets as dl_book
	 * from the bt_int value present when the user confirms.
	 */
	int delete_book;
	
	/**
	 * True only when the download was requested from tab 3, whose files use a different directory
	 * and naming pattern; false for both Bible tabs.
	 */
	public static boolean isVerse;
	
	/**
	 * Row number 1–40 of the row button tapped last, set to 0 in onCreate. preparedl_audio and
	 * delete_ok both turn it into an item number, so each row case in onClick assigns it before
	 * calling either of them.
	 */
	int bt_int;
	int tab_int;
	/**
	 * Value parsed from soundenable.txt. A value of 1 selects the soundclick clip; any other
	 * value, including the default 0 when the file is absent, selects soundclick2.
	 */
	int sound_int;
	
	/**
	 * Scroll container for the rows; each tab switch scrolls it to the top so the new list starts
	 * at row 1.
	 */
	ScrollView sv_dl_audio;
	/**
	 * Title above the list, built in check_tab from a tab prefix and two fixed strings.
	 */
	TextView tv_dl_title;
	
	/**
	 * Row labels. check_tab gives row r the text txt_r on tab 1, txt_(39+r) on tab 2 and
	 * txt_(66+r) on tab 3, the same numbering as the item the row downloads or deletes.
	 */
	TextView tv_dlbook_1;
	TextView tv_dlbook_2;
	TextView tv_dlbook_3;
	TextView tv_dlbook_4;
	TextView tv_dlbook_5;
	TextView tv_dlbook_6;
	TextView tv_dlbook_7;
	TextView tv_dlbook_8;
	TextView tv_dlbook_9;
	TextView tv_dlbook_10;
	TextView tv_dlbook_11;
	TextView tv_dlbook_12;
	TextView tv_dlbook_13;
	TextView tv_dlbook_14;
	TextView tv_dlbook_15;
	TextView tv_dlbook_16;
	TextView tv_dlbook_17;
	TextView tv_dlbook_18;
	TextView tv_dlbook_19;
	TextView tv_dlbook_20;
	TextView tv_dlbook_21;
	TextView tv_dlbook_22;
	TextView tv_dlbook_23;
	TextView tv_dlbook_24;
	TextView tv_dlbook_25;
	TextView tv_dlbook_26;
	TextView tv_dlbook_27;
	TextView tv_dlbook_28;
	TextView tv_dlbook_29;
	TextView tv_dlbook_30;
	TextView tv_dlbook_31;
	TextView tv_dlbook_32;
	TextView tv_dlbook_33;
	TextView tv_dlbook_34;
	TextView tv_dlbook_35;
	TextView tv_dlbook_36;
	TextView tv_dlbook_37;
	TextView tv_dlbook_38;
	TextView tv_dlbook_39;
	TextView tv_dlbook_40;
	

	/**
	 * Row action buttons. check_if_is_installed sets each label to delete or download, and onClick
	 * maps each one to the book_N state of the current tab.
	 */
	Button bt_dlbook_1;
	Button bt_dlbook_2;
	Button bt_dlbook_3;
	Button bt_dlbook_4;
	Button bt_dlbook_5;
	Button bt_dlbook_6;
	Button bt_dlbook_7;
	Button bt_dlbook_8;
	Button bt_dlbook_9;
	Button bt_dlbook_10;
	Button bt_dlbook_11;
	Button bt_dlbook_12;
	Button bt_dlbook_13;
	Button bt_dlbook_14;
	Button bt_dlbook_15;
	Button bt_dlbook_16;
	Button bt_dlbook_17;
	Button bt_dlbook_18;
	Button bt_dlbook_19;
	Button bt_dlbook_20;
	Button bt_dlbook_21;
	Button bt_dlbook_22;
	Button bt_dlbook_23;
	Button bt_dlbook_24;
	Button bt_dlbook_25;
	Button bt_dlbook_26;
	Button bt_dlbook_27;
	Button bt_dlbook_28;
	Button bt_dlbook_29;
	Button bt_dlbook_30;
	Button bt_dlbook_31;
	Button bt_dlbook_32;
	Button bt_dlbook_33;
	Button bt_dlbook_34;
	Button bt_dlbook_35;
	Button bt_dlbook_36;
	Button bt_dlbook_37;
	Button bt_dlbook_38;
	Button bt_dlbook_39;
	Button bt_dlbook_40;
	

	/**
	 * Tab selectors. Their background drawables mark the active tab, and a click stores 1, 2 or 3
	 * in Main_Menu_Holy_Bible.dl_tab_int.
	 */
	Button b_ot_tab;
	Button b_nt_tab;
	Button b_verse_tab;
	
	// Per-book state: 1 = not installed (download), 2 = installed (delete)
	int book_1;
	int book_2;
	int book_3;
	int book_4;
	int book_5;
	int book_6;
	int book_7;
	int book_8;
	int book_9;
	int book_10;	
	int book_11;
	int book_12;
	int book_13;
	int book_14;
	int book_15;
	int book_16;	
	int book_17;
	int book_18;
	int book_19;
	int book_20;
	int book_21;
	int book_22;	
	int book_23;
	int book_24;
	int book_25;
	int book_26;
	int book_27;
	int book_28;	
	int book_29;
	int book_30;
	int book_31;
	int book_32;
	int book_33;
	int book_34;
	int book_35;
	int book_36;
	int book_37;
	int book_38;
	int book_39;
	int book_40;
	
	/**
	 * Fields book_40 to book_66 belong to New Testament rows 1–27 and book_67 to book_106 to verse
	 * rows 1–40. A field stays 0 until its tab has been checked, and a 0 in onClick matches
	 * neither the download branch nor the delete branch.
	 */
	int book_41;
	int book_42;
	int book_43;
	int book_44;
	int book_45;
	int book_46;
	int book_47;
	int book_48;
	int book_49;
	int book_50;	
	int book_51;
	int book_52;
	int book_53;
	int book_54;
	int book_55;
	int book_56;
	int book_57;
	int book_58;
	int book_59;
	int book_60;
	int book_61;
	int book_62;
	int book_63;
	int book_64;
	int book_65;
	int book_66;
	int book_67;
	int book_68;
	int book_69;
	int book_70;
	int book_71;
	int book_72;
	int book_73;
	int book_74;
	int book_75;
	int book_76;
	int book_77;
	int book_78;
	int book_79;
	int book_80;
	int book_81;
	int book_82;
	int book_83;
	int book_84;
	int book_85;
	int book_86;
	int book_87;
	int book_88;
	int book_89;
	int book_90;
	int book_91;
	int book_92;
	int book_93;
	int book_94;
	int book_95;
	int book_96;
	int book_97;
	int book_98;
	int book_99;
	int book_100;
	int book_101;
	int book_102;
	int book_103;
	int book_104;
	int book_105;
	int book_106;
	
	/**
	 * Returns to the main menu through the same implicit action that the hardware back key uses in
	 * onKeyDown.
	 */
	Button b_back_menu_audio;
	
	/**
	 * Click sound created once in set_sound_enable. Every button and dialog handler starts it, and
	 * onDestroy releases it.
	 */
	MediaPlayer soundclick;
	
    /**
     * Typefaces loaded from bundled assets in onCreate. The number in each name is the langint
     * value that check_font and check_tab apply it to; there is no font_28, so that language and
     * all others not listed keep the layout's default font.
     */
    Typeface font_23;
    Typeface font_24;
    Typeface font_25;
    Typeface font_26;
    Typeface font_27;
    Typeface font_29;
    Typeface font_30;

	
	/**
	 * Builds the screen in a fixed order: window flags before setContentView, then views and
	 * listeners, the click sound and the language copy, and last the install check, tab layout and
	 * fonts, all of which need the views to exist.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView or Android rejects it. The two
		// window flags that follow hide the status bar and keep the display on while this screen
		// is shown.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.download_audio4);
       // Each createFromAsset call reads one font file from the app assets. All seven load on
       // every start, whichever language is active.
       font_23=Typeface.createFromAsset(getAssets(), "shruti.ttf");
       font_24=Typeface.createFromAsset(getAssets(), "Lohit-Kannada.ttf");
       font_25=Typeface.createFromAsset(getAssets(), "AnjaliOldLipi.ttf");
       font_26=Typeface.createFromAsset(getAssets(), "Samyak-Oriya.ttf");
       font_27=Typeface.createFromAsset(getAssets(), "Saab.ttf");
       font_29=Typeface.createFromAsset(getAssets(), "akshar.ttf");
       font_30=Typeface.createFromAsset(getAssets(), "TMOTNMN_Ship.ttf");
		
		
		sv_dl_audio = findViewById(R.id.sv_dl_audio);
		
		tv_dl_title = findViewById(R.id.tv_dl_title);
		
		
		
		// Each row view is looked up once here. Later methods call these views without null
		// checks, so every id must exist in download_audio4.
		tv_dlbook_1 = findViewById(R.id.tv_dlbook_1);
		tv_dlbook_2 = findViewById(R.id.tv_dlbook_2);
		tv_dlbook_3 = findViewById(R.id.tv_dlbook_3);
		tv_dlbook_4 = findViewById(R.id.tv_dlbook_4);
		tv_dlbook_5 = findViewById(R.id.tv_dlbook_5);
		tv_dlbook_6 = findViewById(R.id.tv_dlbook_6);
		tv_dlbook_7 = findViewById(R.id.tv_dlbook_7);
		tv_dlbook_8 = findViewById(R.id.tv_dlbook_8);
		tv_dlbook_9 = findViewById(R.id.tv_dlbook_9);
		tv_dlbook_10 = findViewById(R.id.tv_dlbook_10);
		tv_dlbook_11 = findViewById(R.id.tv_dlbook_11);
		tv_dlbook_12 = findViewById(R.id.tv_dlbook_12);
		tv_dlbook_13 = findViewById(R.id.tv_dlbook_13);
		tv_dlbook_14 = findViewById(R.id.tv_dlbook_14);
		tv_dlbook_15 = findViewById(R.id.tv_dlbook_15);
		tv_dlbook_16 = findViewById(R.id.tv_dlbook_16);
		tv_dlbook_17 = findViewById(R.id.tv_dlbook_17);
		tv_dlbook_18 = findViewById(R.id.tv_dlbook_18);
		tv_dlbook_19 = findViewById(R.id.tv_dlbook_19);
		tv_dlbook_20 = findViewById(R.id.tv_dlbook_20);
		tv_dlbook_21 = findViewById(R.id.tv_dlbook_21);
		tv_dlbook_22 = findViewById(R.id.tv_dlbook_22);
		tv_dlbook_23 = findViewById(R.id.tv_dlbook_23);
		tv_dlbook_24 = findViewById(R.id.tv_dlbook_24);
		tv_dlbook_25 = findViewById(R.id.tv_dlbook_25);
		tv_dlbook_26 = findViewById(R.id.tv_dlbook_26);
		tv_dlbook_27 = findViewById(R.id.tv_dlbook_27);
		tv_dlbook_28 = findViewById(R.id.tv_dlbook_28);
		tv_dlbook_29 = findViewById(R.id.tv_dlbook_29);
		tv_dlbook_30 = findViewById(R.id.tv_dlbook_30);
		tv_dlbook_31 = findViewById(R.id.tv_dlbook_31);
		tv_dlbook_32 = findViewById(R.id.tv_dlbook_32);
		tv_dlbook_33 = findViewById(R.id.tv_dlbook_33);
		tv_dlbook_34 = findViewById(R.id.tv_dlbook_34);
		tv_dlbook_35 = findViewById(R.id.tv_dlbook_35);
		tv_dlbook_36 = findViewById(R.id.tv_dlbook_36);
		tv_dlbook_37 = findViewById(R.id.tv_dlbook_37);
		tv_dlbook_38 = findViewById(R.id.tv_dlbook_38);
		tv_dlbook_39 = findViewById(R.id.tv_dlbook_39);
		tv_dlbook_40 = findViewById(R.id.tv_dlbook_40);
		
	

		bt_dlbook_1 = findViewById(R.id.bt_dlbook_1);
		bt_dlbook_2 = findViewById(R.id.bt_dlbook_2);
		bt_dlbook_3 = findViewById(R.id.bt_dlbook_3);
		bt_dlbook_4 = findViewById(R.id.bt_dlbook_4);
		bt_dlbook_5 = findViewById(R.id.bt_dlbook_5);
		bt_dlbook_6 = findViewById(R.id.bt_dlbook_6);
		bt_dlbook_7 = findViewById(R.id.bt_dlbook_7);
		bt_dlbook_8 = findViewById(R.id.bt_dlbook_8);
		bt_dlbook_9 = findViewById(R.id.bt_dlbook_9);
		bt_dlbook_10 = findViewById(R.id.bt_dlbook_10);
		bt_dlbook_11 = findViewById(R.id.bt_dlbook_11);
		bt_dlbook_12 = findViewById(R.id.bt_dlbook_12);
		bt_dlbook_13 = findViewById(R.id.bt_dlbook_13);
		bt_dlbook_14 = findViewById(R.id.bt_dlbook_14);
		bt_dlbook_15 = findViewById(R.id.bt_dlbook_15);
		bt_dlbook_16 = findViewById(R.id.bt_dlbook_16);
		bt_dlbook_17 = findViewById(R.id.bt_dlbook_17);
		bt_dlbook_18 = findViewById(R.id.bt_dlbook_18);
		bt_dlbook_19 = findViewById(R.id.bt_dlbook_19);
		bt_dlbook_20 = findViewById(R.id.bt_dlbook_20);
		bt_dlbook_21 = findViewById(R.id.bt_dlbook_21);
		bt_dlbook_22 = findViewById(R.id.bt_dlbook_22);
		bt_dlbook_23 = findViewById(R.id.bt_dlbook_23);
		bt_dlbook_24 = findViewById(R.id.bt_dlbook_24);
		bt_dlbook_25 = findViewById(R.id.bt_dlbook_25);
		bt_dlbook_26 = findViewById(R.id.bt_dlbook_26);
		bt_dlbook_27 = findViewById(R.id.bt_dlbook_27);
		bt_dlbook_28 = findViewById(R.id.bt_dlbook_28);
		bt_dlbook_29 = findViewById(R.id.bt_dlbook_29);
		bt_dlbook_30 = findViewById(R.id.bt_dlbook_30);
		bt_dlbook_31 = findViewById(R.id.bt_dlbook_31);
		bt_dlbook_32 = findViewById(R.id.bt_dlbook_32);
		bt_dlbook_33 = findViewById(R.id.bt_dlbook_33);
		bt_dlbook_34 = findViewById(R.id.bt_dlbook_34);
		bt_dlbook_35 = findViewById(R.id.bt_dlbook_35);
		bt_dlbook_36 = findViewById(R.id.bt_dlbook_36);
		bt_dlbook_37 = findViewById(R.id.bt_dlbook_37);
		bt_dlbook_38 = findViewById(R.id.bt_dlbook_38);
		bt_dlbook_39 = findViewById(R.id.bt_dlbook_39);
		bt_dlbook_40 = findViewById(R.id.bt_dlbook_40);

	

		// All 40 row buttons share this activity as listener, and onClick tells them apart by id.
		bt_dlbook_1.setOnClickListener(this);
		bt_dlbook_2.setOnClickListener(this);
		bt_dlbook_3.setOnClickListener(this);
		bt_dlbook_4.setOnClickListener(this);
		bt_dlbook_5.setOnClickListener(this);
		bt_dlbook_6.setOnClickListener(this);
		bt_dlbook_7.setOnClickListener(this);
		bt_dlbook_8.setOnClickListener(this);
		bt_dlbook_9.setOnClickListener(this);
		bt_dlbook_10.setOnClickListener(this);
		bt_dlbook_11.setOnClickListener(this);
		bt_dlbook_12.setOnClickListener(this);
		bt_dlbook_13.setOnClickListener(this);
		bt_dlbook_14.setOnClickListener(this);
		bt_dlbook_15.setOnClickListener(this);
		bt_dlbook_16.setOnClickListener(this);
		bt_dlbook_17.setOnClickListener(this);
		bt_dlbook_18.setOnClickListener(this);
		bt_dlbook_19.setOnClickListener(this);
		bt_dlbook_20.setOnClickListener(this);
		bt_dlbook_21.setOnClickListener(this);
		bt_dlbook_22.setOnClickListener(this);
		bt_dlbook_23.setOnClickListener(this);
		bt_dlbook_24.setOnClickListener(this);
		bt_dlbook_25.setOnClickListener(this);
		bt_dlbook_26.setOnClickListener(this);
		bt_dlbook_27.setOnClickListener(this);
		bt_dlbook_28.setOnClickListener(this);
		bt_dlbook_29.setOnClickListener(this);
		bt_dlbook_30.setOnClickListener(this);
		bt_dlbook_31.setOnClickListener(this);
		bt_dlbook_32.setOnClickListener(this);
		bt_dlbook_33.setOnClickListener(this);
		bt_dlbook_34.setOnClickListener(this);
		bt_dlbook_35.setOnClickListener(this);
		bt_dlbook_36.setOnClickListener(this);
		bt_dlbook_37.setOnClickListener(this);
		bt_dlbook_38.setOnClickListener(this);
		bt_dlbook_39.setOnClickListener(this);
		bt_dlbook_40.setOnClickListener(this);
		
	
		b_ot_tab = findViewById(R.id.b_ot_tab);
		b_nt_tab = findViewById(R.id.b_nt_tab);
		b_verse_tab = findViewById(R.id.b_verse_tab);
	
		b_back_menu_audio = findViewById(R.id.b_back_menu_audio);
		b_back_menu_audio.setOnClickListener(this);
	
		b_ot_tab.setOnClickListener(this);
		b_nt_tab.setOnClickListener(this);
		b_verse_tab.setOnClickListener(this);
		
		// No row is selected yet. Each row case in onClick sets bt_int before anything reads it.
		bt_int = 0;
		
		  // The click player must exist before any handler calls soundclick.start(), so it is
		  // created before the first click can arrive.
		  set_sound_enable();		
		
		// Copied into a field so that the remap below affects only the paths built on this screen.
		// Main_Menu_Holy_Bible.langint itself is not changed, and check_font and check_tab keep
		// reading it, so a remapped language still gets its own title text and fonts while its
		// files are looked up under the new number.
		select_lang_audio = Main_Menu_Holy_Bible.langint;

		if(select_lang_audio == 37){
			select_lang_audio = 42;
		}
		if(select_lang_audio == 38){
			select_lang_audio = 43;
		}

		// The install check has to follow the remap, because every path it tests starts with
		// select_lang_audio. It sets button labels, while check_tab sets row labels, visibility
		// and the title, so their order relative to each other does not change the result.
		check_if_is_installed();
		check_tab();

	        // Fonts come last. check_tab and later tab switches only set text and visibility, and
	        // a TextView keeps its typeface across setText, so this runs once and is not repeated
	        // on tab changes.
	        check_font();
	
	}

    /**
     * Applies one typeface to all 40 row labels and to the verse tab button when langint is 23–27,
     * 29 or 30; any other value leaves them unchanged. The ifs are separate, but at most one can
     * match because each tests a distinct value. The Old and New Testament tab buttons are never
     * touched, and check_tab sets the title font itself.
     */
    private void check_font() {
    	// This reads the global langint, not select_lang_audio, so the 37 and 38 remap has no
    	// effect on fonts.
    	if(Main_Menu_Holy_Bible.langint == 23){
    	 	tv_dlbook_1.setTypeface(font_23);
    	 	tv_dlbook_2.setTypeface(font_23);
    	 	tv_dlbook_3.setTypeface(font_23);
    	 	tv_dlbook_4.setTypeface(font_23);
    	 	tv_dlbook_5.setTypeface(font_23);
    	 	tv_dlbook_6.setTypeface(font_23);
    	 	tv_dlbook_7.setTypeface(font_23);
    	 	tv_dlbook_8.setTypeface(font_23);
    	 	tv_dlbook_9.setTypeface(font_23);
    	 	tv_dlbook_10.setTypeface(font_23);
    	 	tv_dlbook_11.setTypeface(font_23);
    	 	tv_dlbook_12.setTypeface(font_23);
    	 	tv_dlbook_13.setTypeface(font_23);
    	 	tv_dlbook_14.setTypeface(font_23);
    	 	tv_dlbook_15.setTypeface(font_23);
    	 	tv_dlbook_16.setTypeface(font_23);
    	 	tv_dlbook_17.setTypeface(font_23);
    	 	tv_dlbook_18.setTypeface(font_23);
    	 	tv_dlbook_19.setTypeface(font_23);
    	 	tv_dlbook_20.setTypeface(font_23);
    	 	tv_dlbook_21.setTypeface(font_23);
    	 	tv_dlbook_22.setTypeface(font_23);
    	 	tv_dlbook_23.setTypeface(font_23);
    	 	tv_dlbook_24.setTypeface(font_23);
    	 	tv_dlbook_25.setTypeface(font_23);
    	 	tv_dlbook_26.setTypeface(font_23);
    	 	tv_dlbook_27.setTypeface(font_23);
    	 	tv_dlbook_28.setTypeface(font_23);
    	 	tv_dlbook_29.setTypeface(font_23);
    	 	tv_dlbook_30.setTypeface(font_23);
    	 	tv_dlbook_31.setTypeface(font_23);
    	 	tv_dlbook_32.setTypeface(font_23);
    	 	tv_dlbook_33.setTypeface(font_23);
    	 	tv_dlbook_34.setTypeface(font_23);
    	 	tv_dlbook_35.setTypeface(font_23);
    	 	tv_dlbook_36.setTypeface(font_23);
    	 	tv_dlbook_37.setTypeface(font_23);
    	 	tv_dlbook_38.setTypeface(font_23);
    	 	tv_dlbook_39.setTypeface(font_23);
    	 	tv_dlbook_40.setTypeface(font_23);
    	 	b_verse_tab.setTypeface(font_23);    
    	}
    	// Same as the block above with font_24; here too the verse tab button is the only tab
    	// button whose font changes.
    	if(Main_Menu_Holy_Bible.langint == 24){
        	tv_dlbook_1.setTypeface(font_24);
        	tv_dlbook_2.setTypeface(font_24);
        	tv_dlbook_3.setTypeface(font_24);
        	tv_dlbook_4.setTypeface(font_24);
        	tv_dlbook_5.setTypeface(font_24);
        	tv_dlbook_6.setTypeface(font_24);
        	tv_dlbook_7.setTypeface(font_24);
        	tv_dlbook_8.setTypeface(font_24);
        	tv_dlbook_9.setTypeface(font_24);
        	tv_dlbook_10.setTypeface(font_24);
        	tv_dlbook_11.setTypeface(font_24);
        	tv_dlbook_12.setTypeface(font_24);
        	tv_dlbook_13.setTypeface(font_24);
        	tv_dlbook_14.setTypeface(font_24);
        	tv_dlbook_15.setTypeface(font_24);
        	tv_dlbook_16.setTypeface(font_24);
        	tv_dlbook_17.setTypeface(font_24);
        	tv_dlbook_18.setTypeface(font_24);
        	tv_dlbook_19.setTypeface(font_24);
        	tv_dlbook_20.setTypeface(font_24);
        	tv_dlbook_21.setTypeface(font_24);
        	tv_dlbook_22.setTypeface(font_24);
        	tv_dlbook_23.setTypeface(font_24);
        	tv_dlbook_24.setTypeface(font_24);
        	tv_dlbook_25.setTypeface(font_24);
        	tv_dlbook_26.setTypeface(font_24);
        	tv_dlbook_27.setTypeface(font_24);
        	tv_dlbook_28.setTypeface(font_24);
        	tv_dlbook_29.setTypeface(font_24);
        	tv_dlbook_30.setTypeface(font_24);
        	tv_dlbook_31.setTypeface(font_24);
        	tv_dlbook_32.setTypeface(font_24);
        	tv_dlbook_33.setTypeface(font_24);
        	tv_dlbook_34.setTypeface(font_24);
        	tv_dlbook_35.setTypeface(font_24);
        	tv_dlbook_36.setTypeface(font_24);
        	tv_dlbook_37.setTypeface(font_24);
        	tv_dlbook_38.setTypeface(font_24);
        	tv_dlbook_39.setTypeface(font_24);
        	tv_dlbook_40.setTypeface(font_24);
        	b_verse_tab.setTypeface(font_24);   
    	}
    	// font_25 case, with the same 41 views as the other blocks.
    	if(Main_Menu_Holy_Bible.langint == 25){
        	tv_dlbook_1.setTypeface(font_25);
        	tv_dlbook_2.setTypeface(font_25);
        	tv_dlbook_3.setTypeface(font_25);
        	tv_dlbook_4.setTypeface(font_25);
        	tv_dlbook_5.setTypeface(font_25);
        	tv_dlbook_6.setTypeface(font_25);
        	tv_dlbook_7.setTypeface(font_25);
        	tv_dlbook_8.setTypeface(font_25);
        	tv_dlbook_9.setTypeface(font_25);
        	tv_dlbook_10.setTypeface(font_25);
        	tv_dlbook_11.setTypeface(font_25);
        	tv_dlbook_12.setTypeface(font_25);
        	tv_dlbook_13.setTypeface(font_25);
        	tv_dlbook_14.setTypeface(font_25);
        	tv_dlbook_15.setTypeface(font_25);
        	tv_dlbook_16.setTypeface(font_25);
        	tv_dlbook_17.setTypeface(font_25);
        	tv_dlbook_18.setTypeface(font_25);
        	tv_dlbook_19.setTypeface(font_25);
        	tv_dlbook_20.setTypeface(font_25);
        	tv_dlbook_21.setTypeface(font_25);
        	tv_dlbook_22.setTypeface(font_25);
        	tv_dlbook_23.setTypeface(font_25);
        	tv_dlbook_24.setTypeface(font_25);
        	tv_dlbook_25.setTypeface(font_25);
        	tv_dlbook_26.setTypeface(font_25);
        	tv_dlbook_27.setTypeface(font_25);
        	tv_dlbook_28.setTypeface(font_25);
        	tv_dlbook_29.setTypeface(font_25);
        	tv_dlbook_30.setTypeface(font_25);
        	tv_dlbook_31.setTypeface(font_25);
        	tv_dlbook_32.setTypeface(font_25);
        	tv_dlbook_33.setTypeface(font_25);
        	tv_dlbook_34.setTypeface(font_25);
        	tv_dlbook_35.setTypeface(font_25);
        	tv_dlbook_36.setTypeface(font_25);
        	tv_dlbook_37.setTypeface(font_25);
        	tv_dlbook_38.setTypeface(font_25);
        	tv_dlbook_39.setTypeface(font_25);
        	tv_dlbook_40.setTypeface(font_25);
        	b_verse_tab.setTypeface(font_25);   
    	}
    	// font_26 case; rows hidden by check_tab still receive the font, so they show it when they
    	// become visible again.
    	if(Main_Menu_Holy_Bible.langint == 26){
        	tv_dlbook_1.setTypeface(font_26);
        	tv_dlbook_2.setTypeface(font_26);
        	tv_dlbook_3.setTypeface(font_26);
        	tv_dlbook_4.setTypeface(font_26);
        	tv_dlbook_5.setTypeface(font_26);
        	tv_dlbook_6.setTypeface(font_26);
        	tv_dlbook_7.setTypeface(font_26);
        	tv_dlbook_8.setTypeface(font_26);
        	tv_dlbook_9.setTypeface(font_26);
        	tv_dlbook_10.setTypeface(font_26);
        	tv_dlbook_11.setTypeface(font_26);
        	tv_dlbook_12.setTypeface(font_26);
        	tv_dlbook_13.setTypeface(font_26);
        	tv_dlbook_14.setTypeface(font_26);
        	tv_dlbook_15.setTypeface(font_26);
        	tv_dlbook_16.setTypeface(font_26);
        	tv_dlbook_17.setTypeface(font_26);
        	tv_dlbook_18.setTypeface(font_26);
        	tv_dlbook_19.setTypeface(font_26);
        	tv_dlbook_20.setTypeface(font_26);
        	tv_dlbook_21.setTypeface(font_26);
        	tv_dlbook_22.setTypeface(font_26);
        	tv_dlbook_23.setTypeface(font_26);
        	tv_dlbook_24.setTypeface(font_26);
        	tv_dlbook_25.setTypeface(font_26);
        	tv_dlbook_26.setTypeface(font_26);
        	tv_dlbook_27.setTypeface(font_26);
        	tv_dlbook_28.setTypeface(font_26);
        	tv_dlbook_29.setTypeface(font_26);
        	tv_dlbook_30.setTypeface(font_26);
        	tv_dlbook_31.setTypeface(font_26);
        	tv_dlbook_32.setTypeface(font_26);
        	tv_dlbook_33.setTypeface(font_26);
        	tv_dlbook_34.setTypeface(font_26);
        	tv_dlbook_35.setTypeface(font_26);
        	tv_dlbook_36.setTypeface(font_26);
        	tv_dlbook_37.setTypeface(font_26);
        	tv_dlbook_38.setTypeface(font_26);
        	tv_dlbook_39.setTypeface(font_26);
        	tv_dlbook_40.setTypeface(font_26);
        	b_verse_tab.setTypeface(font_26);   
    	}
    	// font_27 case.
    	if(Main_Menu_Holy_Bible.langint == 27){
        	tv_dlbook_1.setTypeface(font_27);
        	tv_dlbook_2.setTypeface(font_27);
        	tv_dlbook_3.setTypeface(font_27);
        	tv_dlbook_4.setTypeface(font_27);
        	tv_dlbook_5.setTypeface(font_27);
        	tv_dlbook_6.setTypeface(font_27);
        	tv_dlbook_7.setTypeface(font_27);
        	tv_dlbook_8.setTypeface(font_27);
        	tv_dlbook_9.setTypeface(font_27);
        	tv_dlbook_10.setTypeface(font_27);
        	tv_dlbook_11.setTypeface(font_27);
        	tv_dlbook_12.setTypeface(font_27);
        	tv_dlbook_13.setTypeface(font_27);
        	tv_dlbook_14.setTypeface(font_27);
        	tv_dlbook_15.setTypeface(font_27);
        	tv_dlbook_16.setTypeface(font_27);
        	tv_dlbook_17.setTypeface(font_27);
        	tv_dlbook_18.setTypeface(font_27);
        	tv_dlbook_19.setTypeface(font_27);
        	tv_dlbook_20.setTypeface(font_27);
        	tv_dlbook_21.setTypeface(font_27);
        	tv_dlbook_22.setTypeface(font_27);
        	tv_dlbook_23.setTypeface(font_27);
        	tv_dlbook_24.setTypeface(font_27);
        	tv_dlbook_25.setTypeface(font_27);
        	tv_dlbook_26.setTypeface(font_27);
        	tv_dlbook_27.setTypeface(font_27);
        	tv_dlbook_28.setTypeface(font_27);
        	tv_dlbook_29.setTypeface(font_27);
        	tv_dlbook_30.setTypeface(font_27);
        	tv_dlbook_31.setTypeface(font_27);
        	tv_dlbook_32.setTypeface(font_27);
        	tv_dlbook_33.setTypeface(font_27);
        	tv_dlbook_34.setTypeface(font_27);
        	tv_dlbook_35.setTypeface(font_27);
        	tv_dlbook_36.setTypeface(font_27);
        	tv_dlbook_37.setTypeface(font_27);
        	tv_dlbook_38.setTypeface(font_27);
        	tv_dlbook_39.setTypeface(font_27);
        	tv_dlbook_40.setTypeface(font_27);
        	b_verse_tab.setTypeface(font_27);   
    	}
    	// font_29 case; langint 28 has no block, so it skips directly from 27 to 29.
    	if(Main_Menu_Holy_Bible.langint == 29){
        	tv_dlbook_1.setTypeface(font_29);
        	tv_dlbook_2.setTypeface(font_29);
        	tv_dlbook_3.setTypeface(font_29);
        	tv_dlbook_4.setTypeface(font_29);
        	tv_dlbook_5.setTypeface(font_29);
        	tv_dlbook_6.setTypeface(font_29);
        	tv_dlbook_7.setTypeface(font_29);
        	tv_dlbook_8.setTypeface(font_29);
        	tv_dlbook_9.setTypeface(font_29);
        	tv_dlbook_10.setTypeface(font_29);
        	tv_dlbook_11.setTypeface(font_29);
        	tv_dlbook_12.setTypeface(font_29);
        	tv_dlbook_13.setTypeface(font_29);
        	tv_dlbook_14.setTypeface(font_29);
        	tv_dlbook_15.setTypeface(font_29);
        	tv_dlbook_16.setTypeface(font_29);
        	tv_dlbook_17.setTypeface(font_29);
        	tv_dlbook_18.setTypeface(font_29);
        	tv_dlbook_19.setTypeface(font_29);
        	tv_dlbook_20.setTypeface(font_29);
        	tv_dlbook_21.setTypeface(font_29);
        	tv_dlbook_22.setTypeface(font_29);
        	tv_dlbook_23.setTypeface(font_29);
        	tv_dlbook_24.setTypeface(font_29);
        	tv_dlbook_25.setTypeface(font_29);
        	tv_dlbook_26.setTypeface(font_29);
        	tv_dlbook_27.setTypeface(font_29);
        	tv_dlbook_28.setTypeface(font_29);
        	tv_dlbook_29.setTypeface(font_29);
        	tv_dlbook_30.setTypeface(font_29);
        	tv_dlbook_31.setTypeface(font_29);
        	tv_dlbook_32.setTypeface(font_29);
        	tv_dlbook_33.setTypeface(font_29);
        	tv_dlbook_34.setTypeface(font_29);
        	tv_dlbook_35.setTypeface(font_29);
        	tv_dlbook_36.setTypeface(font_29);
        	tv_dlbook_37.setTypeface(font_29);
        	tv_dlbook_38.setTypeface(font_29);
        	tv_dlbook_39.setTypeface(font_29);
        	tv_dlbook_40.setTypeface(font_29);
    		b_verse_tab.setTypeface(font_29);    
    	}
    	// font_30 case, the last of the seven; languages 31 and above keep the default font.
    	if(Main_Menu_Holy_Bible.langint == 30){
        	tv_dlbook_1.setTypeface(font_30);
        	tv_dlbook_2.setTypeface(font_30);
        	tv_dlbook_3.setTypeface(font_30);
        	tv_dlbook_4.setTypeface(font_30);
        	tv_dlbook_5.setTypeface(font_30);
        	tv_dlbook_6.setTypeface(font_30);
        	tv_dlbook_7.setTypeface(font_30);
        	tv_dlbook_8.setTypeface(font_30);
        	tv_dlbook_9.setTypeface(font_30);
        	tv_dlbook_10.setTypeface(font_30);
        	tv_dlbook_11.setTypeface(font_30);
        	tv_dlbook_12.setTypeface(font_30);
        	tv_dlbook_13.setTypeface(font_30);
        	tv_dlbook_14.setTypeface(font_30);
        	tv_dlbook_15.setTypeface(font_30);
        	tv_dlbook_16.setTypeface(font_30);
        	tv_dlbook_17.setTypeface(font_30);
        	tv_dlbook_18.setTypeface(font_30);
        	tv_dlbook_19.setTypeface(font_30);
        	tv_dlbook_20.setTypeface(font_30);
        	tv_dlbook_21.setTypeface(font_30);
        	tv_dlbook_22.setTypeface(font_30);
        	tv_dlbook_23.setTypeface(font_30);
        	tv_dlbook_24.setTypeface(font_30);
        	tv_dlbook_25.setTypeface(font_30);
        	tv_dlbook_26.setTypeface(font_30);
        	tv_dlbook_27.setTypeface(font_30);
        	tv_dlbook_28.setTypeface(font_30);
        	tv_dlbook_29.setTypeface(font_30);
        	tv_dlbook_30.setTypeface(font_30);
        	tv_dlbook_31.setTypeface(font_30);
        	tv_dlbook_32.setTypeface(font_30);
        	tv_dlbook_33.setTypeface(font_30);
        	tv_dlbook_34.setTypeface(font_30);
        	tv_dlbook_35.setTypeface(font_30);
        	tv_dlbook_36.setTypeface(font_30);
        	tv_dlbook_37.setTypeface(font_30);
        	tv_dlbook_38.setTypeface(font_30);
        	tv_dlbook_39.setTypeface(font_30);
        	tv_dlbook_40.setTypeface(font_30);
    		b_verse_tab.setTypeface(font_30);    
    	}
	}

	/**
	 * Fills the list for Main_Menu_Holy_Bible.dl_tab_int: tab 1 shows 39 rows, tab 2 shows 27 and
	 * tab 3 shows all 40. Each branch sets the labels, restores or hides rows 28–40, swaps the tab
	 * backgrounds and builds the title. A value other than 1, 2 or 3 matches no branch and leaves
	 * the views as they were.
	 */
	private void check_tab() {
		
		if (Main_Menu_Holy_Bible.dl_tab_int == 1) {
			// Old Testament: row r gets txt_r for r from 1 to 39.
			tv_dlbook_1.setText(R.string.txt_1);
			tv_dlbook_2.setText(R.string.txt_2);
			tv_dlbook_3.setText(R.string.txt_3);
			tv_dlbook_4.setText(R.string.txt_4);
			tv_dlbook_5.setText(R.string.txt_5);
			tv_dlbook_6.setText(R.string.txt_6);
			tv_dlbook_7.setText(R.string.txt_7);
			tv_dlbook_8.setText(R.string.txt_8);
			tv_dlbook_9.setText(R.string.txt_9);
			tv_dlbook_10.setText(R.string.txt_10);
			tv_dlbook_11.setText(R.string.txt_11);
			tv_dlbook_12.setText(R.string.txt_12);
			tv_dlbook_13.setText(R.string.txt_13);
			tv_dlbook_14.setText(R.string.txt_14);
			tv_dlbook_15.setText(R.string.txt_15);
			tv_dlbook_16.setText(R.string.txt_16);
			tv_dlbook_17.setText(R.string.txt_17);
			tv_dlbook_18.setText(R.string.txt_18);
			tv_dlbook_19.setText(R.string.txt_19);
			tv_dlbook_20.setText(R.string.txt_20);
			tv_dlbook_21.setText(R.string.txt_21);
			tv_dlbook_22.setText(R.string.txt_22);
			tv_dlbook_23.setText(R.string.txt_23);
			tv_dlbook_24.setText(R.string.txt_24);
			tv_dlbook_25.setText(R.string.txt_25);
			tv_dlbook_26.setText(R.string.txt_26);
			tv_dlbook_27.setText(R.string.txt_27);
			tv_dlbook_28.setText(R.string.txt_28);
			tv_dlbook_29.setText(R.string.txt_29);
			tv_dlbook_30.setText(R.string.txt_30);
			tv_dlbook_31.setText(R.string.txt_31);
			tv_dlbook_32.setText(R.string.txt_32);
			tv_dlbook_33.setText(R.string.txt_33);
			tv_dlbook_34.setText(R.string.txt_34);
			tv_dlbook_35.setText(R.string.txt_35);
			tv_dlbook_36.setText(R.string.txt_36);
			tv_dlbook_37.setText(R.string.txt_37);
			tv_dlbook_38.setText(R.string.txt_38);
			tv_dlbook_39.setText(R.string.txt_39);
			// Rows 28-39 may have been hidden by the New Testament tab
			for (View row : new View[] { tv_dlbook_28, tv_dlbook_29, tv_dlbook_30, tv_dlbook_31, tv_dlbook_32,
					tv_dlbook_33, tv_dlbook_34, tv_dlbook_35, tv_dlbook_36, tv_dlbook_37, tv_dlbook_38, tv_dlbook_39,
					bt_dlbook_28, bt_dlbook_29, bt_dlbook_30, bt_dlbook_31, bt_dlbook_32, bt_dlbook_33,
					bt_dlbook_34, bt_dlbook_35, bt_dlbook_36, bt_dlbook_37, bt_dlbook_38, bt_dlbook_39 }) {
				row.setVisibility(View.VISIBLE);
			}
			// Row 40 exists only for verse item 106, so it is hidden here; the verse tab makes it
			// visible again.
			tv_dlbook_40.setVisibility(View.GONE);
			bt_dlbook_40.setVisibility(View.GONE);
			
			// The active tab gets the second drawable, tab2 for this button. The New Testament
			// button gets tab_nt_1, the same drawable it has on tab 3.
			b_ot_tab.setBackgroundResource(R.drawable.tab2);
			b_nt_tab.setBackgroundResource(R.drawable.tab_nt_1);
			b_verse_tab.setBackgroundResource(R.drawable.tab1);
			
			// The title is the prefix, a space, the lang_int string, a space and the audio string.
			// Every langint value falls into exactly one of the branches that follow (22 or less,
			// 23–27, 28, 29, 30, 31 or more), and all of them set the same text. Only 23–27, 29
			// and 30 also switch the title font, so other languages keep the title's current
			// typeface.
			if(Main_Menu_Holy_Bible.langint <= 22) {
			tv_dl_title.setText(getString(R.string.b_palaia) + " " + getString(R.string.lang_int)+ " " + getString(R.string.audio));
			}
			// langint 23 also sets font_23 on the title, matching the font check_font gives the
			// rows.
			if(Main_Menu_Holy_Bible.langint == 23) {
			tv_dl_title.setText(getString(R.string.b_palaia) + " " + getString(R.string.lang_int)+ " " + getString(R.string.audio));
		    tv_dl_title.setTypeface(font_23);
			}
			if(Main_Menu_Holy_Bible.langint == 24) {
				tv_dl_title.setText(getString(R.string.b_palaia) + " " + getString(R.string.lang_int)+ " " + getString(R.string.audio));
			    tv_dl_title.setTypeface(font_24);
			}
			if(Main_Menu_Holy_Bible.langint == 25) {
				tv_dl_title.setText(getString(R.string.b_palaia) + " " + getString(R.string.lang_int)+ " " + getString(R.string.audio));
			    tv_dl_title.setTypeface(font_25);
			}
			if(Main_Menu_Holy_Bible.langint == 26) {
				tv_dl_title.setText(getString(R.string.b_palaia) + " " + getString(R.string.lang_int)+ " " + getString(R.string.audio));
			    tv_dl_title.setTypeface(font_26);
			}
			if(Main_Menu_Holy_Bible.langint == 27) {
				tv_dl_title.setText(getString(R.string.b_palaia) + " " + getString(R.string.lang_int)+ " " + getString(R.string.audio));
			    tv_dl_title.setTypeface(font_27);
			}
			if(Main_Menu_Holy_Bible.langint == 29) {
				tv_dl_title.setText(getString(R.string.b_palaia) + " " + getString(R.string.lang_int)+ " " + getString(R.string.audio));
			    tv_dl_title.setTypeface(font_29);
			}
			if(Main_Menu_Holy_Bible.langint == 30) {
				tv_dl_title.setText(getString(R.string.b_palaia) + " " + getString(R.string.lang_int)+ " " + getString(R.string.audio));
			    tv_dl_title.setTypeface(font_30);
			}
			
			
			// Languages 31 and above, including the 37 and 38 that select_lang_audio remaps, get
			// the same text with no font change.
			if(Main_Menu_Holy_Bible.langint >= 31 ) {
				tv_dl_title.setText(getString(R.string.b_palaia) + " " + getString(R.string.lang_int)+ " " + getString(R.string.audio));
			}
			// 28 is tested separately because none of the ranges above include it; it also gets no
			// font change.
			if(Main_Menu_Holy_Bible.langint == 28 ) {
				tv_dl_title.setText(getString(R.string.b_palaia) + " " + getString(R.string.lang_int)+ " " + getString(R.string.audio));
			}
			
		}
		// New Testament: rows 1–27 show txt_40 to txt_66, so row 1 gets txt_40, the label for item
		// 39 + 1. Rows 28–40 and their buttons are hidden because 27 items fill this tab.
		if (Main_Menu_Holy_Bible.dl_tab_int == 2) {
			tv_dlbook_1.setText(R.string.txt_40);
			tv_dlbook_2.setText(R.string.txt_41);
			tv_dlbook_3.setText(R.string.txt_42);
			tv_dlbook_4.setText(R.string.txt_43);
			tv_dlbook_5.setText(R.string.txt_44);
			tv_dlbook_6.setText(R.string.txt_45);
			tv_dlbook_7.setText(R.string.txt_46);
			tv_dlbook_8.setText(R.string.txt_47);
			tv_dlbook_9.setText(R.string.txt_48);
			tv_dlbook_10.setText(R.string.txt_49);
			tv_dlbook_11.setText(R.string.txt_50);
			tv_dlbook_12.setText(R.string.txt_51);
			tv_dlbook_13.setText(R.string.txt_52);
			tv_dlbook_14.setText(R.string.txt_53);
			tv_dlbook_15.setText(R.string.txt_54);
			tv_dlbook_16.setText(R.string.txt_55);
			tv_dlbook_17.setText(R.string.txt_56);
			tv_dlbook_18.setText(R.string.txt_57);
			tv_dlbook_19.setText(R.string.txt_58);
			tv_dlbook_20.setText(R.string.txt_59);
			tv_dlbook_21.setText(R.string.txt_60);
			tv_dlbook_22.setText(R.string.txt_61);
			tv_dlbook_23.setText(R.string.txt_62);
			tv_dlbook_24.setText(R.string.txt_63);
			tv_dlbook_25.setText(R.string.txt_64);
			tv_dlbook_26.setText(R.string.txt_65);
			tv_dlbook_27.setText(R.string.txt_66);
			// Rows hidden here are shown again by the loop in tab 1 and by the explicit VISIBLE
			// calls in tab 3, so each tab sets the visibility of every row it uses whatever tab
			// came before.
			tv_dlbook_28.setVisibility(View.GONE);
			tv_dlbook_29.setVisibility(View.GONE);
			tv_dlbook_30.setVisibility(View.GONE);
			tv_dlbook_31.setVisibility(View.GONE);
			tv_dlbook_32.setVisibility(View.GONE);
			tv_dlbook_33.setVisibility(View.GONE);
			tv_dlbook_34.setVisibility(View.GONE);
			tv_dlbook_35.setVisibility(View.GONE);
			tv_dlbook_36.setVisibility(View.GONE);
			tv_dlbook_37.setVisibility(View.GONE);
			tv_dlbook_38.setVisibility(View.GONE);
			tv_dlbook_39.setVisibility(View.GONE);
			tv_dlbook_40.setVisibility(View.GONE);
			bt_dlbook_28.setVisibility(View.GONE);
			bt_dlbook_29.setVisibility(View.GONE);
			bt_dlbook_30.setVisibility(View.GONE);
			bt_dlbook_31.setVisibility(View.GONE);
			bt_dlbook_32.setVisibility(View.GONE);
			bt_dlbook_33.setVisibility(View.GONE);
			bt_dlbook_34.setVisibility(View.GONE);
			bt_dlbook_35.setVisibility(View.GONE);
			bt_dlbook_36.setVisibility(View.GONE);
			bt_dlbook_37.setVisibility(View.GONE);
			bt_dlbook_38.setVisibility(View.GONE);
			bt_dlbook_39.setVisibility(View.GONE);
			bt_dlbook_40.setVisibility(View.GONE);
			
			// The New Testament button has its own pair of drawables and gets tab_nt_2 only here,
			// while both other buttons get tab1.
			b_ot_tab.setBackgroundResource(R.drawable.tab1);
			b_nt_tab.setBackgroundResource(R.drawable.tab_nt_2);
			b_verse_tab.setBackgroundResource(R.drawable.tab1);

			// Same title rule as tab 1 with the b_kaini prefix: one branch for each langint range,
			// identical text, and a font change only for 23–27, 29 and 30.
			if(Main_Menu_Holy_Bible.langint <= 22) {
			tv_dl_title.setText(getString(R.string.b_kaini) + " " + getString(R.string.lang_int)+ " " + getString(R.string.audio));
			}
			
			
			if(Main_Menu_Holy_Bible.langint == 23) {
				tv_dl_title.setText(getString(R.string.b_kaini) + " " + getString(R.string.lang_int)+ " " + getString(R.string.audio));
			    tv_dl_title.setTypeface(font_23);
				}
				if(Main_Menu_Holy_Bible.langint == 24) {
					tv_dl_title.setText(getString(R.string.b_kaini) + " " + getString(R.string.lang_int)+ " " + getString(R.string.audio));
				    tv_dl_title.setTypeface(font_24);
				}
				if(Main_Menu_Holy_Bible.langint == 25) {
					tv_dl_title.setText(getString(R.string.b_kaini) + " " + getString(R.string.lang_int)+ " " + getString(R.string.audio));
				    tv_dl_title.setTypeface(font_25);
				}
				if(Main_Menu_Holy_Bible.langint == 26) {
					 tv_dl_title.setText(getString(R.string.b_kaini) + " " + getString(R.string.lang_int)+ " " + getString(R.string.audio));
					    tv_dl_title.setTypeface(font_26);
				}
				if(Main_Menu_Holy_Bible.langint == 27) {
					tv_dl_title.setText(getString(R.string.b_kaini) + " " + getString(R.string.lang_int)+ " " + getString(R.string.audio));
				    tv_dl_title.setTypeface(font_27);
				}
				if(Main_Menu_Holy_Bible.langint == 29) {
					tv_dl_title.setText(getString(R.string.b_kaini) + " " + getString(R.string.lang_int)+ " " + getString(R.string.audio));
				    tv_dl_title.setTypeface(font_29);
				}
				if(Main_Menu_Holy_Bible.langint == 30) {
					tv_dl_title.setText(getString(R.string.b_kaini) + " " + getString(R.string.lang_int)+ " " + getString(R.string.audio));
				    tv_dl_title.setTypeface(font_30);
				}
				
				
				if(Main_Menu_Holy_Bible.langint >= 31 ) {
					tv_dl_title.setText(getString(R.string.b_kaini) + " " + getString(R.string.lang_int)+ " " + getString(R.string.audio));
				}
				
				if(Main_Menu_Holy_Bible.langint == 28 ) {
					tv_dl_title.setText(getString(R.string.b_kaini) + " " + getString(R.string.lang_int)+ " " + getString(R.string.audio));
				}
		}

		// Verse tab: all 40 rows are used, and row r shows txt_(66+r); row 40 shows txt_106.
		if (Main_Menu_Holy_Bible.dl_tab_int == 3) {
			tv_dlbook_1.setText(R.string.txt_67);
			tv_dlbook_2.setText(R.string.txt_68);
			tv_dlbook_3.setText(R.string.txt_69);
			tv_dlbook_4.setText(R.string.txt_70);
			tv_dlbook_5.setText(R.string.txt_71);
			tv_dlbook_6.setText(R.string.txt_72);
			tv_dlbook_7.setText(R.string.txt_73);
			tv_dlbook_8.setText(R.string.txt_74);
			tv_dlbook_9.setText(R.string.txt_75);
			tv_dlbook_10.setText(R.string.txt_76);
			tv_dlbook_11.setText(R.string.txt_77);
			tv_dlbook_12.setText(R.string.txt_78);
			tv_dlbook_13.setText(R.string.txt_79);
			tv_dlbook_14.setText(R.string.txt_80);
			tv_dlbook_15.setText(R.string.txt_81);
			tv_dlbook_16.setText(R.string.txt_82);
			tv_dlbook_17.setText(R.string.txt_83);
			tv_dlbook_18.setText(R.string.txt_84);
			tv_dlbook_19.setText(R.string.txt_85);
			tv_dlbook_20.setText(R.string.txt_86);
			tv_dlbook_21.setText(R.string.txt_87);
			tv_dlbook_22.setText(R.string.txt_88);
			tv_dlbook_23.setText(R.string.txt_89);
			tv_dlbook_24.setText(R.string.txt_90);
			tv_dlbook_25.setText(R.string.txt_91);
			tv_dlbook_26.setText(R.string.txt_92);
			tv_dlbook_27.setText(R.string.txt_93);
			tv_dlbook_28.setText(R.string.txt_94);
			tv_dlbook_29.setText(R.string.txt_95);
			tv_dlbook_30.setText(R.string.txt_96);
			tv_dlbook_31.setText(R.string.txt_97);
			tv_dlbook_32.setText(R.string.txt_98);
			tv_dlbook_33.setText(R.string.txt_99);
			tv_dlbook_34.setText(R.string.txt_100);
			tv_dlbook_35.setText(R.string.txt_101);
			tv_dlbook_36.setText(R.string.txt_102);
			tv_dlbook_37.setText(R.string.txt_103);
			tv_dlbook_38.setText(R.string.txt_104);
			tv_dlbook_39.setText(R.string.txt_105);
			tv_dlbook_40.setText(R.string.txt_106);
			// The New Testament tab may have hidden rows 28–40 and tab 1 hides row 40, so all
			// thirteen rows and their buttons are made visible here.
			tv_dlbook_28.setVisibility(View.VISIBLE);
			tv_dlbook_29.setVisibility(View.VISIBLE);
			tv_dlbook_30.setVisibility(View.VISIBLE);
			tv_dlbook_31.setVisibility(View.VISIBLE);
			tv_dlbook_32.setVisibility(View.VISIBLE);
			tv_dlbook_33.setVisibility(View.VISIBLE);
			tv_dlbook_34.setVisibility(View.VISIBLE);
			tv_dlbook_35.setVisibility(View.VISIBLE);
			tv_dlbook_36.setVisibility(View.VISIBLE);
			tv_dlbook_37.setVisibility(View.VISIBLE);
			tv_dlbook_38.setVisibility(View.VISIBLE);
			tv_dlbook_39.setVisibility(View.VISIBLE);
			tv_dlbook_40.setVisibility(View.VISIBLE);
			
			bt_dlbook_28.setVisibility(View.VISIBLE);
			bt_dlbook_29.setVisibility(View.VISIBLE);
			bt_dlbook_30.setVisibility(View.VISIBLE);
			bt_dlbook_31.setVisibility(View.VISIBLE);
			bt_dlbook_32.setVisibility(View.VISIBLE);
			bt_dlbook_33.setVisibility(View.VISIBLE);
			bt_dlbook_34.setVisibility(View.VISIBLE);
			bt_dlbook_35.setVisibility(View.VISIBLE);
			bt_dlbook_36.setVisibility(View.VISIBLE);
			bt_dlbook_37.setVisibility(View.VISIBLE);
			bt_dlbook_38.setVisibility(View.VISIBLE);
			bt_dlbook_39.setVisibility(View.VISIBLE);
			bt_dlbook_40.setVisibility(View.VISIBLE);

			
			// Here tab2 marks the verse button, and the New Testament button goes back to
			// tab_nt_1.
			b_ot_tab.setBackgroundResource(R.drawable.tab1);
			b_nt_tab.setBackgroundResource(R.drawable.tab_nt_1);
			b_verse_tab.setBackgroundResource(R.drawable.tab2);
			
				// The title uses the verses prefix with the same branch rule as the other two
				// tabs.
				if(Main_Menu_Holy_Bible.langint <= 22) {
				tv_dl_title.setText(getString(R.string.verses) + " " + getString(R.string.lang_int)+ " " + getString(R.string.audio));
				}
				
				
				if(Main_Menu_Holy_Bible.langint == 23) {
					tv_dl_title.setText(getString(R.string.verses) + " " + getString(R.string.lang_int)+ " " + getString(R.string.audio));
				    tv_dl_title.setTypeface(font_23);
					}
					if(Main_Menu_Holy_Bible.langint == 24) {
						tv_dl_title.setText(getString(R.string.verses) + " " + getString(R.string.lang_int)+ " " + getString(R.string.audio));
					    tv_dl_title.setTypeface(font_24);
					}
					if(Main_Menu_Holy_Bible.langint == 25) {
						tv_dl_title.setText(getString(R.string.verses) + " " + getString(R.string.lang_int)+ " " + getString(R.string.audio));
					    tv_dl_title.setTypeface(font_25);
					}
					if(Main_Menu_Holy_Bible.langint == 26) {
						 tv_dl_title.setText(getString(R.string.verses) + " " + getString(R.string.lang_int)+ " " + getString(R.string.audio));
						    tv_dl_title.setTypeface(font_26);
					}
					if(Main_Menu_Holy_Bible.langint == 27) {
						tv_dl_title.setText(getString(R.string.verses) + " " + getString(R.string.lang_int)+ " " + getString(R.string.audio));
					    tv_dl_title.setTypeface(font_27);
					}
					if(Main_Menu_Holy_Bible.langint == 29) {
						tv_dl_title.setText(getString(R.string.verses) + " " + getString(R.string.lang_int)+ " " + getString(R.string.audio));
					    tv_dl_title.setTypeface(font_29);
					}
					if(Main_Menu_Holy_Bible.langint == 30) {
						tv_dl_title.setText(getString(R.string.verses) + " " + getString(R.string.lang_int)+ " " + getString(R.string.audio));
					    tv_dl_title.setTypeface(font_30);
					}
					
					
					if(Main_Menu_Holy_Bible.langint >= 31 ) {
						tv_dl_title.setText(getString(R.string.verses) + " " + getString(R.string.lang_int)+ " " + getString(R.string.audio));
					}
					
					if(Main_Menu_Holy_Bible.langint == 28 ) {
						tv_dl_title.setText(getString(R.string.verses) + " " + getString(R.string.lang_int)+ " " + getString(R.string.audio));
					}

		}

	}

	/**
	 * A book counts as installed when its first file exists. For the Bible tabs that is chapter 1
	 * (select_lang_audio/book/1.mp3, passed through Psd.mp3 and placed under Psd.mp3Dir). For
	 * verses it is select_lang_audio/(66+row)/row_verse_select_lang_audio.mp3 under Psd.appDir;
	 * language 5, row 1 gives "5/67/1_verse_5.mp3". It sets each button label and book_N state: 2
	 * means Delete, 1 means Download.
	 */
	private void check_if_is_installed() {

		// Tab 1 checks rows 1–39 against items 1–39. Every test sets both the button label and the
		// book_N value, so after a check a row's label and its state always agree.
		if (Main_Menu_Holy_Bible.dl_tab_int == 1) {
			
			// new File(dir, name) only builds a path object; exists() is the only file-system
			// access, so a missing directory simply gives false and the row offers a download. For
			// select_lang_audio 5 the name passed to Psd.mp3 is "5/1/1.mp3".
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/1/1.mp3")).exists()

			) {
				bt_dlbook_1.setText(R.string.delete);
				book_1 = 2;
			} else {
				bt_dlbook_1.setText(R.string.download);
				book_1 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/2/1.mp3")).exists()

			) {
				bt_dlbook_2.setText(R.string.delete);
				book_2 = 2;
			} else {
				bt_dlbook_2.setText(R.string.download);
				book_2 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/3/1.mp3")).exists()

			) {
				bt_dlbook_3.setText(R.string.delete);
				book_3 = 2;
			} else {
				bt_dlbook_3.setText(R.string.download);
				book_3 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/4/1.mp3")).exists()

			) {
				bt_dlbook_4.setText(R.string.delete);
				book_4 = 2;
			} else {
				bt_dlbook_4.setText(R.string.download);
				book_4 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/5/1.mp3")).exists()

			) {
				bt_dlbook_5.setText(R.string.delete);
				book_5 = 2;
			} else {
				bt_dlbook_5.setText(R.string.download);
				book_5 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/6/1.mp3")).exists()

			) {
				bt_dlbook_6.setText(R.string.delete);
				book_6 = 2;
			} else {
				bt_dlbook_6.setText(R.string.download);
				book_6 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/7/1.mp3")).exists()

			) {
				bt_dlbook_7.setText(R.string.delete);
				book_7 = 2;
			} else {
				bt_dlbook_7.setText(R.string.download);
				book_7 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/8/1.mp3")).exists()

			) {
				bt_dlbook_8.setText(R.string.delete);
				book_8 = 2;
			} else {
				bt_dlbook_8.setText(R.string.download);
				book_8 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/9/1.mp3")).exists()

			) {
				bt_dlbook_9.setText(R.string.delete);
				book_9 = 2;
			} else {
				bt_dlbook_9.setText(R.string.download);
				book_9 = 1;
			}
			// Row 10 tests "L/10/1.mp3", where L is select_lang_audio. The check uses chapter 1
			// only, so a book counts as installed even if later chapters are absent.
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/10/1.mp3")).exists()

			) {
				bt_dlbook_10.setText(R.string.delete);
				book_10 = 2;
			} else {
				bt_dlbook_10.setText(R.string.download);
				book_10 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/11/1.mp3")).exists()

			) {
				bt_dlbook_11.setText(R.string.delete);
				book_11 = 2;
			} else {
				bt_dlbook_11.setText(R.string.download);
				book_11 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/12/1.mp3")).exists()

			) {
				bt_dlbook_12.setText(R.string.delete);
				book_12 = 2;
			} else {
				bt_dlbook_12.setText(R.string.download);
				book_12 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/13/1.mp3")).exists()

			) {
				bt_dlbook_13.setText(R.string.delete);
				book_13 = 2;
			} else {
				bt_dlbook_13.setText(R.string.download);
				book_13 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/14/1.mp3")).exists()

			) {
				bt_dlbook_14.setText(R.string.delete);
				book_14 = 2;
			} else {
				bt_dlbook_14.setText(R.string.download);
				book_14 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/15/1.mp3")).exists()

			) {
				bt_dlbook_15.setText(R.string.delete);
				book_15 = 2;
			} else {
				bt_dlbook_15.setText(R.string.download);
				book_15 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/16/1.mp3")).exists()

			) {
				bt_dlbook_16.setText(R.string.delete);
				book_16 = 2;
			} else {
				bt_dlbook_16.setText(R.string.download);
				book_16 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/17/1.mp3")).exists()

			) {
				bt_dlbook_17.setText(R.string.delete);
				book_17 = 2;
			} else {
				bt_dlbook_17.setText(R.string.download);
				book_17 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/18/1.mp3")).exists()

			) {
				bt_dlbook_18.setText(R.string.delete);
				book_18 = 2;
			} else {
				bt_dlbook_18.setText(R.string.download);
				book_18 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/19/1.mp3")).exists()

			) {
				bt_dlbook_19.setText(R.string.delete);
				book_19 = 2;
			} else {
				bt_dlbook_19.setText(R.string.download);
				book_19 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/20/1.mp3")).exists()

			) {
				bt_dlbook_20.setText(R.string.delete);
				book_20 = 2;
			} else {
				bt_dlbook_20.setText(R.string.download);
				book_20 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/21/1.mp3")).exists()

			) {
				bt_dlbook_21.setText(R.string.delete);
				book_21 = 2;
			} else {
				bt_dlbook_21.setText(R.string.download);
				book_21 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/22/1.mp3")).exists()

			) {
				bt_dlbook_22.setText(R.string.delete);
				book_22 = 2;
			} else {
				bt_dlbook_22.setText(R.string.download);
				book_22 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/23/1.mp3")).exists()

			) {
				bt_dlbook_23.setText(R.string.delete);
				book_23 = 2;
			} else {
				bt_dlbook_23.setText(R.string.download);
				book_23 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/24/1.mp3")).exists()

			) {
				bt_dlbook_24.setText(R.string.delete);
				book_24 = 2;
			} else {
				bt_dlbook_24.setText(R.string.download);
				book_24 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/25/1.mp3")).exists()

			) {
				bt_dlbook_25.setText(R.string.delete);
				book_25 = 2;
			} else {
				bt_dlbook_25.setText(R.string.download);
				book_25 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/26/1.mp3")).exists()

			) {
				bt_dlbook_26.setText(R.string.delete);
				book_26 = 2;
			} else {
				bt_dlbook_26.setText(R.string.download);
				book_26 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/27/1.mp3")).exists()

			) {
				bt_dlbook_27.setText(R.string.delete);
				book_27 = 2;
			} else {
				bt_dlbook_27.setText(R.string.download);
				book_27 = 1;
			}
			// Rows 28–39 are checked here only for tab 1. On tab 2 these rows are hidden, and
			// book_28 to book_39 keep the values from the last tab 1 check.
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/28/1.mp3")).exists()

			) {
				bt_dlbook_28.setText(R.string.delete);
				book_28= 2;
			} else {
				bt_dlbook_28.setText(R.string.download);
				book_28 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/29/1.mp3")).exists()

			) {
				bt_dlbook_29.setText(R.string.delete);
				book_29= 2;
			} else {
				bt_dlbook_29.setText(R.string.download);
				book_29 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/30/1.mp3")).exists()

			) {
				bt_dlbook_30.setText(R.string.delete);
				book_30 = 2;
			} else {
				bt_dlbook_30.setText(R.string.download);
				book_30 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/31/1.mp3")).exists()

			) {
				bt_dlbook_31.setText(R.string.delete);
				book_31 = 2;
			} else {
				bt_dlbook_31.setText(R.string.download);
				book_31 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/32/1.mp3")).exists()

			) {
				bt_dlbook_32.setText(R.string.delete);
				book_32 = 2;
			} else {
				bt_dlbook_32.setText(R.string.download);
				book_32 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/33/1.mp3")).exists()

			) {
				bt_dlbook_33.setText(R.string.delete);
				book_33 = 2;
			} else {
				bt_dlbook_33.setText(R.string.download);
				book_33 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/34/1.mp3")).exists()

			) {
				bt_dlbook_34.setText(R.string.delete);
				book_34 = 2;
			} else {
				bt_dlbook_34.setText(R.string.download);
				book_34 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/35/1.mp3")).exists()

			) {
				bt_dlbook_35.setText(R.string.delete);
				book_35 = 2;
			} else {
				bt_dlbook_35.setText(R.string.download);
				book_35 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/36/1.mp3")).exists()

			) {
				bt_dlbook_36.setText(R.string.delete);
				book_36 = 2;
			} else {
				bt_dlbook_36.setText(R.string.download);
				book_36 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/37/1.mp3")).exists()

			) {
				bt_dlbook_37.setText(R.string.delete);
				book_37 = 2;
			} else {
				bt_dlbook_37.setText(R.string.download);
				book_37 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/38/1.mp3")).exists()

			) {
				bt_dlbook_38.setText(R.string.delete);
				book_38 = 2;
			} else {
				bt_dlbook_38.setText(R.string.download);
				book_38 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/39/1.mp3")).exists()

			) {
				bt_dlbook_39.setText(R.string.delete);
				book_39 = 2;
			} else {
				bt_dlbook_39.setText(R.string.download);
				book_39 = 1;
			}
		}

		// Tab 2 reuses buttons 1–27 but writes book_40 to book_66: row r checks item 39 + r, so
		// row 1 tests "L/40/1.mp3". Buttons 28–40 are not relabelled because check_tab hides them
		// on this tab.
		if (Main_Menu_Holy_Bible.dl_tab_int == 2) {
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/40/1.mp3")).exists()

			) {
				bt_dlbook_1.setText(R.string.delete);
				book_40 = 2;
			} else {
				bt_dlbook_1.setText(R.string.download);
				book_40 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/41/1.mp3")).exists()

			) {
				bt_dlbook_2.setText(R.string.delete);
				book_41 = 2;
			} else {
				bt_dlbook_2.setText(R.string.download);
				book_41 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/42/1.mp3")).exists()

			) {
				bt_dlbook_3.setText(R.string.delete);
				book_42 = 2;
			} else {
				bt_dlbook_3.setText(R.string.download);
				book_42 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/43/1.mp3")).exists()

			) {
				bt_dlbook_4.setText(R.string.delete);
				book_43 = 2;
			} else {
				bt_dlbook_4.setText(R.string.download);
				book_43 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/44/1.mp3")).exists()

			) {
				bt_dlbook_5.setText(R.string.delete);
				book_44 = 2;
			} else {
				bt_dlbook_5.setText(R.string.download);
				book_44 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/45/1.mp3")).exists()

			) {
				bt_dlbook_6.setText(R.string.delete);
				book_45 = 2;
			} else {
				bt_dlbook_6.setText(R.string.download);
				book_45 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/46/1.mp3")).exists()

			) {
				bt_dlbook_7.setText(R.string.delete);
				book_46 = 2;
			} else {
				bt_dlbook_7.setText(R.string.download);
				book_46 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/47/1.mp3")).exists()

			) {
				bt_dlbook_8.setText(R.string.delete);
				book_47 = 2;
			} else {
				bt_dlbook_8.setText(R.string.download);
				book_47 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/48/1.mp3")).exists()

			) {
				bt_dlbook_9.setText(R.string.delete);
				book_48 = 2;
			} else {
				bt_dlbook_9.setText(R.string.download);
				book_48 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/49/1.mp3")).exists()

			) {
				bt_dlbook_10.setText(R.string.delete);
				book_49 = 2;
			} else {
				bt_dlbook_10.setText(R.string.download);
				book_49 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/50/1.mp3")).exists()

			) {
				bt_dlbook_11.setText(R.string.delete);
				book_50 = 2;
			} else {
				bt_dlbook_11.setText(R.string.download);
				book_50 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/51/1.mp3")).exists()

			) {
				bt_dlbook_12.setText(R.string.delete);
				book_51 = 2;
			} else {
				bt_dlbook_12.setText(R.string.download);
				book_51 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/52/1.mp3")).exists()

			) {
				bt_dlbook_13.setText(R.string.delete);
				book_52 = 2;
			} else {
				bt_dlbook_13.setText(R.string.download);
				book_52 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/53/1.mp3")).exists()

			) {
				bt_dlbook_14.setText(R.string.delete);
				book_53 = 2;
			} else {
				bt_dlbook_14.setText(R.string.download);
				book_53 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/54/1.mp3")).exists()

			) {
				bt_dlbook_15.setText(R.string.delete);
				book_54 = 2;
			} else {
				bt_dlbook_15.setText(R.string.download);
				book_54 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/55/1.mp3")).exists()

			) {
				bt_dlbook_16.setText(R.string.delete);
				book_55 = 2;
			} else {
				bt_dlbook_16.setText(R.string.download);
				book_55 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/56/1.mp3")).exists()

			) {
				bt_dlbook_17.setText(R.string.delete);
				book_56 = 2;
			} else {
				bt_dlbook_17.setText(R.string.download);
				book_56 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/57/1.mp3")).exists()

			) {
				bt_dlbook_18.setText(R.string.delete);
				book_57 = 2;
			} else {
				bt_dlbook_18.setText(R.string.download);
				book_57 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/58/1.mp3")).exists()

			) {
				bt_dlbook_19.setText(R.string.delete);
				book_58 = 2;
			} else {
				bt_dlbook_19.setText(R.string.download);
				book_58 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/59/1.mp3")).exists()

			) {
				bt_dlbook_20.setText(R.string.delete);
				book_59 = 2;
			} else {
				bt_dlbook_20.setText(R.string.download);
				book_59 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/60/1.mp3")).exists()

			) {
				bt_dlbook_21.setText(R.string.delete);
				book_60 = 2;
			} else {
				bt_dlbook_21.setText(R.string.download);
				book_60 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/61/1.mp3")).exists()

			) {
				bt_dlbook_22.setText(R.string.delete);
				book_61 = 2;
			} else {
				bt_dlbook_22.setText(R.string.download);
				book_61 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/62/1.mp3")).exists()

			) {
				bt_dlbook_23.setText(R.string.delete);
				book_62 = 2;
			} else {
				bt_dlbook_23.setText(R.string.download);
				book_62 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/63/1.mp3")).exists()

			) {
				bt_dlbook_24.setText(R.string.delete);
				book_63 = 2;
			} else {
				bt_dlbook_24.setText(R.string.download);
				book_63 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/64/1.mp3")).exists()

			) {
				bt_dlbook_25.setText(R.string.delete);
				book_64 = 2;
			} else {
				bt_dlbook_25.setText(R.string.download);
				book_64 = 1;
			}
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/65/1.mp3")).exists()

			) {
				bt_dlbook_26.setText(R.string.delete);
				book_65 = 2;
			} else {
				bt_dlbook_26.setText(R.string.download);
				book_65 = 1;
			}
			// Row 27 is the last New Testament item, 66, the largest item number looked up under
			// Psd.mp3Dir.
			if (new File(Psd.mp3Dir, Psd.mp3(
					select_lang_audio + "/66/1.mp3")).exists()

			) {
				bt_dlbook_27.setText(R.string.delete);
				book_66 = 2;
			} else {
				bt_dlbook_27.setText(R.string.download);
				book_66 = 1;
			}
		}

		
		// Verse tab: the path is joined directly onto Psd.appDir without Psd.mp3, and the file
		// name repeats both the row number and the language. Row 40 with language 12 tests
		// "12/106/40_verse_12.mp3".
		if (Main_Menu_Holy_Bible.dl_tab_int == 3) {
			if (new File(Psd.appDir, select_lang_audio + "/67/1_verse_" + select_lang_audio + ".mp3")

			.exists()

			) {
				bt_dlbook_1.setText(R.string.delete);
				book_67 = 2;
			} else {
				bt_dlbook_1.setText(R.string.download);
				book_67 = 1;
			}
			if (new File(Psd.appDir, select_lang_audio + "/68/2_verse_" + select_lang_audio + ".mp3")

			.exists()

			) {
				bt_dlbook_2.setText(R.string.delete);
				book_68 = 2;
			} else {
				bt_dlbook_2.setText(R.string.download);
				book_68 = 1;
			}
			if (new File(Psd.appDir, select_lang_audio + "/69/3_verse_" + select_lang_audio + ".mp3")

			.exists()

			) {
				bt_dlbook_3.setText(R.string.delete);
				book_69 = 2;
			} else {
				bt_dlbook_3.setText(R.string.download);
				book_69 = 1;
			}
			if (new File(Psd.appDir, select_lang_audio + "/70/4_verse_" + select_lang_audio + ".mp3")

			.exists()

			) {
				bt_dlbook_4.setText(R.string.delete);
				book_70 = 2;
			} else {
				bt_dlbook_4.setText(R.string.download);
				book_70 = 1;
			}
			if (new File(Psd.appDir, select_lang_audio + "/71/5_verse_" + select_lang_audio + ".mp3")

			.exists()

			) {
				bt_dlbook_5.setText(R.string.delete);
				book_71 = 2;
			} else {
				bt_dlbook_5.setText(R.string.download);
				book_71 = 1;
			}
			if (new File(Psd.appDir, select_lang_audio + "/72/6_verse_" + select_lang_audio + ".mp3")

			.exists()

			) {
				bt_dlbook_6.setText(R.string.delete);
				book_72 = 2;
			} else {
				bt_dlbook_6.setText(R.string.download);
				book_72 = 1;
			}
			if (new File(Psd.appDir, select_lang_audio + "/73/7_verse_" + select_lang_audio + ".mp3")

			.exists()

			) {
				bt_dlbook_7.setText(R.string.delete);
				book_73 = 2;
			} else {
				bt_dlbook_7.setText(R.string.download);
				book_73 = 1;
			}
			if (new File(Psd.appDir, select_lang_audio + "/74/8_verse_" + select_lang_audio + ".mp3")

			.exists()

			) {
				bt_dlbook_8.setText(R.string.delete);
				book_74 = 2;
			} else {
				bt_dlbook_8.setText(R.string.download);
				book_74 = 1;
			}
			if (new File(Psd.appDir, select_lang_audio + "/75/9_verse_" + select_lang_audio + ".mp3")

			.exists()

			) {
				bt_dlbook_9.setText(R.string.delete);
				book_75 = 2;
			} else {
				bt_dlbook_9.setText(R.string.download);
				book_75 = 1;
			}
			if (new File(Psd.appDir, select_lang_audio + "/76/10_verse_" + select_lang_audio + ".mp3")

			.exists()

			) {
				bt_dlbook_10.setText(R.string.delete);
				book_76 = 2;
			} else {
				bt_dlbook_10.setText(R.string.download);
				book_76 = 1;
			}
			if (new File(Psd.appDir, select_lang_audio + "/77/11_verse_" + select_lang_audio + ".mp3")

			.exists()

			) {
				bt_dlbook_11.setText(R.string.delete);
				book_77 = 2;
			} else {
				bt_dlbook_11.setText(R.string.download);
				book_77 = 1;
			}
			if (new File(Psd.appDir, select_lang_audio + "/78/12_verse_" + select_lang_audio + ".mp3")

			.exists()

			) {
				bt_dlbook_12.setText(R.string.delete);
				book_78 = 2;
			} else {
				bt_dlbook_12.setText(R.string.download);
				book_78 = 1;
			}
			if (new File(Psd.appDir, select_lang_audio + "/79/13_verse_" + select_lang_audio + ".mp3")

			.exists()

			) {
				bt_dlbook_13.setText(R.string.delete);
				book_79 = 2;
			} else {
				bt_dlbook_13.setText(R.string.download);
				book_79 = 1;
			}
			if (new File(Psd.appDir, select_lang_audio + "/80/14_verse_" + select_lang_audio + ".mp3")

			.exists()

			) {
				bt_dlbook_14.setText(R.string.delete);
				book_80 = 2;
			} else {
				bt_dlbook_14.setText(R.string.download);
				book_80 = 1;
			}
			if (new File(Psd.appDir, select_lang_audio + "/81/15_verse_" + select_lang_audio + ".mp3")

			.exists()

			) {
				bt_dlbook_15.setText(R.string.delete);
				book_81 = 2;
			} else {
				bt_dlbook_15.setText(R.string.download);
				book_81 = 1;
			}
			if (new File(Psd.appDir, select_lang_audio + "/82/16_verse_" + select_lang_audio + ".mp3")

			.exists()

			) {
				bt_dlbook_16.setText(R.string.delete);
				book_82 = 2;
			} else {
				bt_dlbook_16.setText(R.string.download);
				book_82 = 1;
			}
			if (new File(Psd.appDir, select_lang_audio + "/83/17_verse_" + select_lang_audio + ".mp3")

			.exists()

			) {
				bt_dlbook_17.setText(R.string.delete);
				book_83 = 2;
			} else {
				bt_dlbook_17.setText(R.string.download);
				book_83 = 1;
			}
			if (new File(Psd.appDir, select_lang_audio + "/84/18_verse_" + select_lang_audio + ".mp3")

			.exists()

			) {
				bt_dlbook_18.setText(R.string.delete);
				book_84 = 2;
			} else {
				bt_dlbook_18.setText(R.string.download);
				book_84 = 1;
			}
			if (new File(Psd.appDir, select_lang_audio + "/85/19_verse_" + select_lang_audio + ".mp3")

			.exists()

			) {
				bt_dlbook_19.setText(R.string.delete);
				book_85 = 2;
			} else {
				bt_dlbook_19.setText(R.string.download);
				book_85 = 1;
			}
			if (new File(Psd.appDir, select_lang_audio + "/86/20_verse_" + select_lang_audio + ".mp3")

			.exists()

			) {
				bt_dlbook_20.setText(R.string.delete);
				book_86 = 2;
			} else {
				bt_dlbook_20.setText(R.string.download);
				book_86 = 1;
			}
			if (new File(Psd.appDir, select_lang_audio + "/87/21_verse_" + select_lang_audio + ".mp3")

			.exists()

			) {
				bt_dlbook_21.setText(R.string.delete);
				book_87 = 2;
			} else {
				bt_dlbook_21.setText(R.string.download);
				book_87 = 1;
			}
			if (new File(Psd.appDir, select_lang_audio + "/88/22_verse_" + select_lang_audio + ".mp3")

			.exists()

			) {
				bt_dlbook_22.setText(R.string.delete);
				book_88 = 2;
			} else {
				bt_dlbook_22.setText(R.string.download);
				book_88 = 1;
			}
			if (new File(Psd.appDir, select_lang_audio + "/89/23_verse_" + select_lang_audio + ".mp3")

			.exists()

			) {
				bt_dlbook_23.setText(R.string.delete);
				book_89 = 2;
			} else {
				bt_dlbook_23.setText(R.string.download);
				book_89 = 1;
			}
			if (new File(Psd.appDir, select_lang_audio + "/90/24_verse_" + select_lang_audio + ".mp3")

			.exists()

			) {
				bt_dlbook_24.setText(R.string.delete);
				book_90 = 2;
			} else {
				bt_dlbook_24.setText(R.string.download);
				book_90 = 1;
			}
			if (new File(Psd.appDir, select_lang_audio + "/91/25_verse_" + select_lang_audio + ".mp3")

			.exists()

			) {
				bt_dlbook_25.setText(R.string.delete);
				book_91 = 2;
			} else {
				bt_dlbook_25.setText(R.string.download);
				book_91 = 1;
			}
			if (new File(Psd.appDir, select_lang_audio + "/92/26_verse_" + select_lang_audio + ".mp3")

			.exists()

			) {
				bt_dlbook_26.setText(R.string.delete);
				book_92 = 2;
			} else {
				bt_dlbook_26.setText(R.string.download);
				book_92 = 1;
			}
			if (new File(Psd.appDir, select_lang_audio + "/93/27_verse_" + select_lang_audio + ".mp3")

			.exists()

			) {
				bt_dlbook_27.setText(R.string.delete);
				book_93= 2;
			} else {
				bt_dlbook_27.setText(R.string.download);
				book_93 = 1;
			}
			
			
			// Rows 28–39 also serve tab 1, but on this tab their results go to book_94 to
			// book_105, so the two tabs never overwrite each other's states.
			if (new File(Psd.appDir, select_lang_audio + "/94/28_verse_" + select_lang_audio + ".mp3")

			.exists()

			) {
				bt_dlbook_28.setText(R.string.delete);
				book_94 = 2;
			} else {
				bt_dlbook_28.setText(R.string.download);
				book_94 = 1;
			}
			if (new File(Psd.appDir, select_lang_audio + "/95/29_verse_" + select_lang_audio + ".mp3")

			.exists()

			) {
				bt_dlbook_29.setText(R.string.delete);
				book_95= 2;
			} else {
				bt_dlbook_29.setText(R.string.download);
				book_95 = 1;
			}
			if (new File(Psd.appDir, select_lang_audio + "/96/30_verse_" + select_lang_audio + ".mp3")

			.exists()

			) {
				bt_dlbook_30.setText(R.string.delete);
				book_96 = 2;
			} else {
				bt_dlbook_30.setText(R.string.download);
				book_96 = 1;
			}
			if (new File(Psd.appDir, select_lang_audio + "/97/31_verse_" + select_lang_audio + ".mp3")

			.exists()

			) {
				bt_dlbook_31.setText(R.string.delete);
				book_97 = 2;
			} else {
				bt_dlbook_31.setText(R.string.download);
				book_97 = 1;
			}
			if (new File(Psd.appDir, select_lang_audio + "/98/32_verse_" + select_lang_audio + ".mp3")

			.exists()

			) {
				bt_dlbook_32.setText(R.string.delete);
				book_98= 2;
			} else {
				bt_dlbook_32.setText(R.string.download);
				book_98 = 1;
			}
			if (new File(Psd.appDir, select_lang_audio + "/99/33_verse_" + select_lang_audio + ".mp3")

			.exists()

			) {
				bt_dlbook_33.setText(R.string.delete);
				book_99= 2;
			} else {
				bt_dlbook_33.setText(R.string.download);
				book_99 = 1;
			}
			if (new File(Psd.appDir, select_lang_audio + "/100/34_verse_" + select_lang_audio + ".mp3")

			.exists()

			) {
				bt_dlbook_34.setText(R.string.delete);
				book_100 = 2;
			} else {
				bt_dlbook_34.setText(R.string.download);
				book_100 = 1;
			}
			if (new File(Psd.appDir, select_lang_audio + "/101/35_verse_" + select_lang_audio + ".mp3")

			.exists()

			) {
				bt_dlbook_35.setText(R.string.delete);
				book_101 = 2;
			} else {
				bt_dlbook_35.setText(R.string.download);
				book_101 = 1;
			}
			if (new File(Psd.appDir, select_lang_audio + "/102/36_verse_" + select_lang_audio + ".mp3")

			.exists()

			) {
				bt_dlbook_36.setText(R.string.delete);
				book_102 = 2;
			} else {
				bt_dlbook_36.setText(R.string.download);
				book_102 = 1;
			}
			if (new File(Psd.appDir, select_lang_audio + "/103/37_verse_" + select_lang_audio + ".mp3")

			.exists()

			) {
				bt_dlbook_37.setText(R.string.delete);
				book_103 = 2;
			} else {
				bt_dlbook_37.setText(R.string.download);
				book_103 = 1;
			}
			if (new File(Psd.appDir, select_lang_audio + "/104/38_verse_" + select_lang_audio + ".mp3")

			.exists()

			) {
				bt_dlbook_38.setText(R.string.delete);
				book_104= 2;
			} else {
				bt_dlbook_38.setText(R.string.download);
				book_104 = 1;
			}
			if (new File(Psd.appDir, select_lang_audio + "/105/39_verse_" + select_lang_audio + ".mp3")

			.exists()

			) {
				bt_dlbook_39.setText(R.string.delete);
				book_105= 2;
			} else {
				bt_dlbook_39.setText(R.string.download);
				book_105 = 1;
			}
			// Row 40 and book_106 are used only on the verse tab, so book_106 is assigned only
			// here.
			if (new File(Psd.appDir, select_lang_audio + "/106/40_verse_" + select_lang_audio + ".mp3")

			.exists()

			) {
				bt_dlbook_40.setText(R.string.delete);
				book_106 = 2;
			} else {
				bt_dlbook_40.setText(R.string.download);
				book_106 = 1;
			}
			
			
		}
		
	}

	/**
	 * Reads the click-sound setting from soundenable.txt under Psd.appPath and creates the
	 * MediaPlayer for it. Every line is parsed in turn, so sound_int ends with the value of the
	 * last line; an empty or missing file leaves it at 0.
	 */
	private void set_sound_enable() {
		
		File soundfile = new File(Psd.appPath + "/soundenable.txt");
		if (soundfile.exists()) {
			
			StringBuilder text4 = new StringBuilder();		
            String sound; 
            
			// try-with-resources closes the reader even when reading fails. An IOException is
			// swallowed, so sound_int keeps whatever was parsed before the failure.
			try (BufferedReader br4 = new BufferedReader(new FileReader(soundfile))) {
				
				while ((sound = br4.readLine()) != null) {
					text4.append(sound);
				
					
				// Parsing happens inside the loop, where sound is still non-null; once the loop
				// ends sound is null.
				sound_int = Integer.valueOf(sound);	
				 
				}

			} catch (IOException e) {
			}
		}
		

		// Only the exact value 1 selects soundclick; 0, 2 or any other number selects soundclick2.
		// Both branches assign soundclick, which every click handler and onDestroy depend on.
		if (sound_int == 1) {
			soundclick = MediaPlayer.create(this, R.raw.soundclick);

		} else {
			soundclick = MediaPlayer.create(this, R.raw.soundclick2);

		}
}

	/**
	 * Turns bt_int into the item number for the current tab and stores it, with isVerse and url,
	 * in the static fields. It then picks a path by connectivity: Wi-Fi goes straight to the
	 * download screen, mobile data asks first, and no connection offers the system settings.
	 * Language 5, tab 2, row 3 gives dl_book 42 and url "5_42".
	 */
	private void preparedl_audio() {

		
		

		// The offsets 0, 39 and 66 also appear in check_if_is_installed, onClick and delete_ok.
		// Changing one means changing all of them, or a row would download one item while
		// reporting or deleting another.
		if (Main_Menu_Holy_Bible.dl_tab_int == 1) {
			dl_book = bt_int;
			isVerse =false;
		}
		if (Main_Menu_Holy_Bible.dl_tab_int == 2) {			
			dl_book = 39 + bt_int;
			isVerse =false;
		}
		if (Main_Menu_Holy_Bible.dl_tab_int == 3) {
			dl_book = 66 + bt_int;
			isVerse = true;
		}
		
        // url joins language and item with an underscore, while the installed check uses
        // slash-separated paths; only the two numbers are shared.
        url = select_lang_audio + "_"+ dl_book;
        
		// The two network types are queried separately. Wi-Fi is tested first, so when both are
		// connected the download starts without the mobile-data prompt.
		ConnectivityManager cm = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

		if (wifi != null && wifi.isConnected()) {	
			
			on_wifi();
		} else if (mobile != null && mobile.isConnected()) {				
			on_mobile_data();
		} else {			
			on_no_network();
		}
	}

	/**
	 * Non-cancelable dialog shown when neither Wi-Fi nor mobile data is connected. The positive
	 * button opens the system settings while this screen stays open underneath. After returning,
	 * the user has to tap the row again, because nothing here retries the download.
	 */
	private void on_no_network() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.wifi_data)

		.setCancelable(false).setPositiveButton(R.string.set_wifi_data,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						soundclick.start();
	                    Intent i=new Intent(Settings.ACTION_SETTINGS);
	                    startActivity(i);

					}
				})
				.setNegativeButton(R.string.cancel,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								soundclick.start();
								dialog.cancel();
							}
						});
		AlertDialog alert = builder.create();

		// Title and icon are set on the built dialog instead of the builder; all three dialogs in
		// this class use this same title and icon.
		alert.setTitle(R.string.b_info);
		alert.setIcon(R.drawable.about_us);

		alert.show();
	}

	/**
	 * Looks up the download activity by class name and starts it. The Intent carries no extras;
	 * the request stays in the static url, dl_book and isVerse set just before. finish() runs
	 * whether or not the class was found, so if the lookup throws, only a stack trace is printed
	 * and this screen still closes.
	 */
	private void on_wifi() {
		
		Class<?> c_download;
		try {
			c_download = Class.forName("com.MeldaVia.holybible.Download");
		
		Intent i_download = new Intent(this, c_download);
		startActivity(i_download);
		
		} catch (ClassNotFoundException e) {
			
			e.printStackTrace();
		}
		finish();
	
	}

	/**
	 * Asks before downloading over mobile data. The positive handler repeats the steps of on_wifi:
	 * it starts the download activity by class name and then finishes this screen, even if the
	 * lookup fails. The negative button only closes the dialog and leaves the row unchanged.
	 */
	private void on_mobile_data() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.data_on)
		.setCancelable(false).setPositiveButton(R.string.ok_continue,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						soundclick.start();
						Class<?> c_download;
						try {
							c_download = Class.forName("com.MeldaVia.holybible.Download");
						
						// Download_Menu.this is needed because inside the anonymous listener this
						// refers to the listener, not the activity.
						Intent i_download = new Intent(Download_Menu.this, c_download);
						startActivity(i_download);
						
						} catch (ClassNotFoundException e) {
							
							e.printStackTrace();
						}
						finish();
					}
				})
				.setNegativeButton(R.string.cancel,
						new DialogInterface.OnClickListener() {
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
	 * Dispatches each click by view id. Tab buttons store the new tab in the shared
	 * Main_Menu_Holy_Bible.dl_tab_int before rebuilding, so check_tab and check_if_is_installed
	 * read the new value. Row buttons first store the row in bt_int and then read the current
	 * tab's book_N state: 1 starts preparedl_audio, 2 opens deletefolder, and 0 (unchecked) does
	 * nothing.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {

			 case R.id.b_back_menu_audio: 
				soundclick.start();
				 // Leaves through an implicit Intent action, so some activity has to be registered
				 // for this action or startActivity throws. This screen is then finished and not
				 // kept on the back stack.
				 startActivity(new Intent("android.intent.action.MAINMENUHB"));
				finish(); 
				break;
				
		case R.id.b_ot_tab:
			soundclick.start();
			// Scrolling to the top before rebuilding means the new list is shown from row 1, even
			// when it is shorter, as the 27-row New Testament tab is.
			sv_dl_audio.fullScroll(ScrollView.FOCUS_UP);
			Main_Menu_Holy_Bible.dl_tab_int = 1;
			check_tab();
			check_if_is_installed();			
			break;

		case R.id.b_nt_tab:
			soundclick.start();
			sv_dl_audio.fullScroll(ScrollView.FOCUS_UP);
			Main_Menu_Holy_Bible.dl_tab_int = 2;
			check_tab();
			check_if_is_installed();			
			break;

		case R.id.b_verse_tab:
			soundclick.start();
			sv_dl_audio.fullScroll(ScrollView.FOCUS_UP);
			Main_Menu_Holy_Bible.dl_tab_int = 3;
			check_tab();
			check_if_is_installed();			
			break;
		
			
			
		// Row 1 of each tab: book_1 on tab 1, book_40 on tab 2 and book_67 on tab 3. The three tab
		// tests are separate ifs, but only one can match because dl_tab_int holds a single value.
		case R.id.bt_dlbook_1:
			soundclick.start();
			// bt_int is set before the branch so that preparedl_audio, or delete_ok after
			// confirmation, can compute the item from it.
			bt_int = 1;
			if (Main_Menu_Holy_Bible.dl_tab_int == 1) {
				if (book_1 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_1 == 2) { 
					deletefolder();
				}				
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 2) {
				if (book_40 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_40 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 3) {
				if (book_67 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_67 == 2) { 
					deletefolder();
				}
			}
			break;

		// Row 2 maps to book_2, book_41 or book_68, that is 2, 39 + 2 and 66 + 2. On tab 2 with
		// language 5, a download sets dl_book 41 and url "5_41".
		case R.id.bt_dlbook_2:
			soundclick.start();
			bt_int = 2;
			if (Main_Menu_Holy_Bible.dl_tab_int == 1) {
				if (book_2 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_2 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 2) {
				if (book_41== 1) {
					preparedl_audio(); 						
  				}
				else if (book_41 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 3) {
				if (book_68 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_68 == 2) { 
					deletefolder();
				}
			}
			break;
		// Row 3 maps to book_3, book_42 or book_69. On tab 3 a delete targets the folder L/69
		// under Psd.appDir, where L is select_lang_audio.
		case R.id.bt_dlbook_3:
			soundclick.start();
			bt_int = 3;
			if (Main_Menu_Holy_Bible.dl_tab_int == 1) {
				if (book_3 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_3 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 2) {
				if (book_42 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_42 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 3) {
				if (book_69 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_69 == 2) { 
					deletefolder();
				}
			}
			break;
		// Row 4 maps to book_4, book_43 or book_70; each state was written by the check for the
		// same tab.
		case R.id.bt_dlbook_4:
			soundclick.start();
			bt_int = 4;
			if (Main_Menu_Holy_Bible.dl_tab_int == 1) {
				if (book_4 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_4 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 2) {	
				if (book_43 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_43 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 3) {
				if (book_70 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_70 == 2) { 
					deletefolder();
				}
			}
			break;
		// Row 5 maps to book_5, book_44 or book_71. On tab 1 with language 5, a download gives url
		// "5_5".
		case R.id.bt_dlbook_5:
			soundclick.start();
			bt_int = 5;
			if (Main_Menu_Holy_Bible.dl_tab_int == 1) {
				if (book_5 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_5 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 2) {
				if (book_44 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_44 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 3) {
				if (book_71 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_71 == 2) { 
					deletefolder();
				}
			}
			break;
		// Row 6 maps to book_6, book_45 or book_72.
		case R.id.bt_dlbook_6:
			soundclick.start();
			bt_int = 6;
			if (Main_Menu_Holy_Bible.dl_tab_int == 1) {
				if (book_6 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_6 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 2) {	
				if (book_45 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_45 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 3) {
				if (book_72 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_72 == 2) { 
					deletefolder();
				}
			}
			break;
		// Row 7 maps to book_7, book_46 or book_73. A state of 2 only opens the confirmation
		// dialog; nothing is removed until Yes is pressed.
		case R.id.bt_dlbook_7:
			soundclick.start();
			bt_int = 7;
			if (Main_Menu_Holy_Bible.dl_tab_int == 1) {
				if (book_7 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_7 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 2) {
				if (book_46 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_46 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 3) {
				if (book_73 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_73 == 2) { 
					deletefolder();
				}
			}
			break;
		// Row 8 maps to book_8, book_47 or book_74.
		case R.id.bt_dlbook_8:
			soundclick.start();
			bt_int = 8;
			if (Main_Menu_Holy_Bible.dl_tab_int == 1) {
				if (book_8 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_8 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 2) {
				if (book_47 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_47 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 3) {
				if (book_74 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_74 == 2) { 
					deletefolder();
				}
			}
			break;
		// Row 9 maps to book_9, book_48 or book_75; on tab 3 a download sets isVerse to true and
		// dl_book to 75.
		case R.id.bt_dlbook_9:
			soundclick.start();
			bt_int = 9;
			if (Main_Menu_Holy_Bible.dl_tab_int == 1) {
				if (book_9 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_9 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 2) {
				if (book_48 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_48 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 3) {
				if (book_75 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_75 == 2) { 
					deletefolder();
				}
			}
			break;
		// Row 10 maps to book_10, book_49 or book_76.
		case R.id.bt_dlbook_10:
			soundclick.start();
			bt_int = 10;
			if (Main_Menu_Holy_Bible.dl_tab_int == 1) {
				if (book_10 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_10 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 2) {
				if (book_49 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_49 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 3) {
				if (book_76 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_76 == 2) { 
					deletefolder();
				}
			}
			break;	
		// Row 11 maps to book_11, book_50 or book_77; on tab 2 the delete prefix is built from
		// "L/50/".
		case R.id.bt_dlbook_11:
			soundclick.start();
			bt_int = 11;
			if (Main_Menu_Holy_Bible.dl_tab_int == 1) {
				if (book_11 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_11 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 2) {
				if (book_50 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_50 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 3) {
				if (book_77 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_77 == 2) { 
					deletefolder();
				}
			}
			break;
		// Row 12 maps to book_12, book_51 or book_78.
		case R.id.bt_dlbook_12:
			soundclick.start();
			bt_int = 12;
			if (Main_Menu_Holy_Bible.dl_tab_int == 1) {
				if (book_12 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_12 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 2) {
				if (book_51 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_51 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 3) {
				if (book_78 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_78 == 2) { 
					deletefolder();
				}
			}
			break;
		// Row 13 maps to book_13, book_52 or book_79.
		case R.id.bt_dlbook_13:
			soundclick.start();
			bt_int = 13;
			if (Main_Menu_Holy_Bible.dl_tab_int == 1) {
				if (book_13 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_13== 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 2) {
				if (book_52 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_52 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 3) {
				if (book_79 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_79 == 2) { 
					deletefolder();
				}
			}
			break;
		// Row 14 maps to book_14, book_53 or book_80.
		case R.id.bt_dlbook_14:
			soundclick.start();
			bt_int = 14;
			if (Main_Menu_Holy_Bible.dl_tab_int == 1) {
				if (book_14 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_14 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 2) {
				if (book_53 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_53 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 3) {
				if (book_80 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_80 == 2) { 
					deletefolder();
				}
			}
			break;
		// Row 15 maps to book_15, book_54 or book_81; with language 5 on tab 3, url becomes
		// "5_81".
		case R.id.bt_dlbook_15:
			soundclick.start();
			bt_int = 15;
			if (Main_Menu_Holy_Bible.dl_tab_int == 1) {
				if (book_15 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_15 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 2) {
				if (book_54 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_54 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 3) {
				if (book_81 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_81 == 2) { 
					deletefolder();
				}
			}
			break;
		// Row 16 maps to book_16, book_55 or book_82.
		case R.id.bt_dlbook_16:
			soundclick.start();
			bt_int = 16;
			if (Main_Menu_Holy_Bible.dl_tab_int == 1) {
				if (book_16 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_16 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 2) {
				if (book_55 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_55 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 3) {
				if (book_82 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_82 == 2) { 
					deletefolder();
				}
			}
			break;
		// Row 17 maps to book_17, book_56 or book_83.
		case R.id.bt_dlbook_17:
			soundclick.start();
			bt_int = 17;
			if (Main_Menu_Holy_Bible.dl_tab_int == 1) {
				if (book_17 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_17 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 2) {
				if (book_56 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_56 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 3) {
				if (book_83 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_83 == 2) { 
					deletefolder();
				}
			}
			break;
		// Row 18 maps to book_18, book_57 or book_84.
		case R.id.bt_dlbook_18:
			soundclick.start();
			bt_int = 18;
			if (Main_Menu_Holy_Bible.dl_tab_int == 1) {
				if (book_18 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_18 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 2) {
				if (book_57 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_57 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 3) {
				if (book_84 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_84 == 2) { 
					deletefolder();
				}
			}
			break;
		// Row 19 maps to book_19, book_58 or book_85.
		case R.id.bt_dlbook_19:
			soundclick.start();
			bt_int = 19;
			if (Main_Menu_Holy_Bible.dl_tab_int == 1) {
				if (book_19 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_19 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 2) {
				if (book_58 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_58 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 3) {
				if (book_85 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_85 == 2) { 
					deletefolder();
				}
			}
			break;
		// Row 20 maps to book_20, book_59 or book_86.
		case R.id.bt_dlbook_20:
			soundclick.start();
			bt_int = 20;
			if (Main_Menu_Holy_Bible.dl_tab_int == 1) {
				if (book_20 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_20 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 2) {
				if (book_59 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_59 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 3) {
				if (book_86 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_86 == 2) { 
					deletefolder();
				}
			}
			break;
		// Row 21 maps to book_21, book_60 or book_87.
		case R.id.bt_dlbook_21:
			soundclick.start();
			bt_int = 21;
			if (Main_Menu_Holy_Bible.dl_tab_int == 1) {
				if (book_21 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_21 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 2) {
				if (book_60 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_60 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 3) {
				if (book_87 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_87 == 2) { 
					deletefolder();
				}
			}
			break;
		// Row 22 maps to book_22, book_61 or book_88.
		case R.id.bt_dlbook_22:
			soundclick.start();
			bt_int = 22;
			if (Main_Menu_Holy_Bible.dl_tab_int == 1) {
				if (book_22 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_22 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 2) {
				if (book_61 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_61 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 3) {
				if (book_88 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_88 == 2) { 
					deletefolder();
				}
			}
			break;
		// Row 23 maps to book_23, book_62 or book_89.
		case R.id.bt_dlbook_23:
			soundclick.start();
			bt_int = 23;
			if (Main_Menu_Holy_Bible.dl_tab_int == 1) {
				if (book_23 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_23 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 2) {
				if (book_62 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_62 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 3) {
				if (book_89 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_89 == 2) { 
					deletefolder();
				}
			}
			break;
		// Row 24 maps to book_24, book_63 or book_90.
		case R.id.bt_dlbook_24:
			soundclick.start();
			bt_int = 24;
			if (Main_Menu_Holy_Bible.dl_tab_int == 1) {
				if (book_24 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_24 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 2) {
				if (book_63 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_63 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 3) {
				if (book_90 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_90 == 2) { 
					deletefolder();
				}
			}
			break;
		// Row 25 maps to book_25, book_64 or book_91.
		case R.id.bt_dlbook_25:
			soundclick.start();
			bt_int = 25;
			if (Main_Menu_Holy_Bible.dl_tab_int == 1) {
				if (book_25 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_25 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 2) {
				if (book_64 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_64 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 3) {
				if (book_91 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_91 == 2) { 
					deletefolder();
				}
			}
			break;
		// Row 26 maps to book_26, book_65 or book_92.
		case R.id.bt_dlbook_26:
			soundclick.start();
			bt_int = 26;
			if (Main_Menu_Holy_Bible.dl_tab_int == 1) {
				if (book_26 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_26 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 2) {
				if (book_65 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_65 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 3) {
				if (book_92 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_92 == 2) { 
					deletefolder();
				}
			}
			break;
		// Row 27 is the last row with a New Testament branch: book_27, book_66 or book_93.
		case R.id.bt_dlbook_27:
			soundclick.start();
			bt_int = 27;
			if (Main_Menu_Holy_Bible.dl_tab_int == 1) {
				if (book_27 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_27 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 2) {
				if (book_66 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_66 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 3) {
				if (book_93 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_93 == 2) { 
					deletefolder();
				}
			}
			break;
			

			
		// From row 28 on there is no tab 2 branch, because check_tab hides rows 28–40 on the New
		// Testament tab; only book_28 on tab 1 and book_94 on tab 3 apply.
		case R.id.bt_dlbook_28:
			soundclick.start();
			bt_int = 28;
			if (Main_Menu_Holy_Bible.dl_tab_int == 1) {
				if (book_28 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_28 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 3) {
				if (book_94 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_94 == 2) { 
					deletefolder();
				}
			}
			break;
			
		// Row 29 maps to book_29 on tab 1 or book_95 on tab 3.
		case R.id.bt_dlbook_29:
			soundclick.start();
			bt_int = 29;
			if (Main_Menu_Holy_Bible.dl_tab_int == 1) {
				if (book_29 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_29 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 3) {
				if (book_95 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_95 == 2) { 
					deletefolder();
				}
			}
			break;

		// Row 30 maps to book_30 or book_96.
		case R.id.bt_dlbook_30:
			soundclick.start();
			bt_int = 30;
			if (Main_Menu_Holy_Bible.dl_tab_int == 1) {
				if (book_30 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_30 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 3) {
				if (book_96 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_96 == 2) { 
					deletefolder();
				}
			}
			break;

		// Row 31 maps to book_31 or book_97.
		case R.id.bt_dlbook_31:
			soundclick.start();
			bt_int = 31;
			if (Main_Menu_Holy_Bible.dl_tab_int == 1) {
				if (book_31 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_31 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 3) {
				if (book_97 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_97 == 2) { 
					deletefolder();
				}
			}
			break;
			
		// Row 32 maps to book_32 or book_98.
		case R.id.bt_dlbook_32:
			soundclick.start();
			bt_int = 32;
			if (Main_Menu_Holy_Bible.dl_tab_int == 1) {
				if (book_32 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_32 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 3) {
				if (book_98 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_98 == 2) { 
					deletefolder();
				}
			}
			break;
			
		// Row 33 maps to book_33 or book_99.
		case R.id.bt_dlbook_33:
			soundclick.start();
			bt_int = 33;
			if (Main_Menu_Holy_Bible.dl_tab_int == 1) {
				if (book_33 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_33 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 3) {
				if (book_99 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_99 == 2) { 
					deletefolder();
				}
			}
			break;
		// Row 34 maps to book_34 or book_100; on tab 3 with language 5 the url is "5_100".
		case R.id.bt_dlbook_34:
			soundclick.start();
			bt_int = 34;
			if (Main_Menu_Holy_Bible.dl_tab_int == 1) {
				if (book_34 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_34 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 3) {
				if (book_100 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_100 == 2) { 
					deletefolder();
				}
			}
			break;
			
		// Row 35 maps to book_35 or book_101.
		case R.id.bt_dlbook_35:
			soundclick.start();
			bt_int = 35;
			if (Main_Menu_Holy_Bible.dl_tab_int == 1) {
				if (book_35 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_35 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 3) {
				if (book_101 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_101 == 2) { 
					deletefolder();
				}
			}
			break;
			
		// Row 36 maps to book_36 or book_102.
		case R.id.bt_dlbook_36:
			soundclick.start();
			bt_int = 36;
			if (Main_Menu_Holy_Bible.dl_tab_int == 1) {
				if (book_36 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_36 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 3) {
				if (book_102 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_102 == 2) { 
					deletefolder();
				}
			}
			break;
			
		// Row 37 maps to book_37 or book_103.
		case R.id.bt_dlbook_37:
			soundclick.start();
			bt_int = 37;
			if (Main_Menu_Holy_Bible.dl_tab_int == 1) {
				if (book_37 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_37 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 3) {
				if (book_103 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_103 == 2) { 
					deletefolder();
				}
			}
			break;
		// Row 38 maps to book_38 or book_104.
		case R.id.bt_dlbook_38:
			soundclick.start();
			bt_int = 38;
			if (Main_Menu_Holy_Bible.dl_tab_int == 1) {
				if (book_38 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_38 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 3) {
				if (book_104 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_104 == 2) { 
					deletefolder();
				}
			}
			break;
		// Row 39 is the last Old Testament row: book_39 on tab 1 or book_105 on tab 3.
		case R.id.bt_dlbook_39:
			soundclick.start();
			bt_int = 39;
			if (Main_Menu_Holy_Bible.dl_tab_int == 1) {
				if (book_39 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_39 == 2) { 
					deletefolder();
				}
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 3) {
				if (book_105 == 1) {
					preparedl_audio(); 						
  				}
				else if (book_105 == 2) { 
					deletefolder();
				}
			}
			break;
			
        // Row 40 is used only on the verse tab, where it maps to book_106; on tabs 1 and 2 the row
        // is hidden, so this case has nothing to do there.
        case R.id.bt_dlbook_40:
				soundclick.start();
				bt_int = 40;
					if (Main_Menu_Holy_Bible.dl_tab_int == 3) {
						if (book_106 == 1) {
							preparedl_audio(); 						
		  				}
						else if (book_106 == 2) { 
							deletefolder();
						}
					}
					break;
	
			// Any other clicked view is ignored.
			default:
				break;
		}
	
	}

	/**
	 * Only asks for confirmation. The deletion itself runs in delete_ok when Yes is pressed, and
	 * it reads bt_int and dl_tab_int at that moment, not when the dialog opened. Cancel closes the
	 * dialog and keeps the files.
	 */
	private void deletefolder() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.wanna)

		.setCancelable(false).setPositiveButton(R.string.yes,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						soundclick.start();
						delete_ok();
					}
				})
				.setNegativeButton(R.string.cancel,
						new DialogInterface.OnClickListener() {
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
	 * Deletes the selected book's files: for the Bible tabs the chapters select_lang_audio/book/N
	 * passed through Psd.mp3 under Psd.mp3Dir; for verses the folder select_lang_audio/item under
	 * Psd.appDir. It returns whether that folder itself was removed.
	 */
	private boolean delete_ok() {
		
		 // Starts as null and is assigned only for tabs 1, 2 and 3; onClick reaches deletefolder
		 // only from those tab branches.
		 File downloadFolder = null;
			
			if (Main_Menu_Holy_Bible.dl_tab_int == 1) {
				
				// Tab 1, row 5, language 5 gives delete_book 5 and the name "5/5" passed to
				// Psd.mp3.
				delete_book = bt_int;
				
				downloadFolder = new File(Psd.mp3Dir, Psd.mp3(select_lang_audio + "/" + delete_book)) ;
				
			    
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 2) {
				
				// Tab 2 row 1 gives delete_book 40, the same item its button was checked against.
				delete_book = 39 + bt_int;
				
				downloadFolder = new File(Psd.mp3Dir, Psd.mp3(select_lang_audio + "/" + delete_book)) ;
				
			    
			}
			if (Main_Menu_Holy_Bible.dl_tab_int == 3) {
				
				// The verse folder is built without Psd.mp3, matching the verse path in
				// check_if_is_installed; tab 3 row 1 with language 5 gives "5/67" under
				// Psd.appDir.
				delete_book = 66 + bt_int;
				
				downloadFolder = new File(Psd.appDir, select_lang_audio + "/" + delete_book) ;
				
			    
			}
	
	        // Bible chapters are removed first, by name prefix among the files in Psd.mp3Dir. The
	        // separator after the book number is part of the prefix; without it, the string for
	        // book 1 would also be a prefix of book 10's names.
	        if (Main_Menu_Holy_Bible.dl_tab_int != 3) {
	            // A Bible book's chapters lie flat in mp3Dir as LANG_BOOK_CHAPTER.mp3.
	            for (File chapter : Psd.mp3Dir.listFiles())
	                if (chapter.getName().startsWith(Psd.mp3(select_lang_audio + "/" + delete_book + "/")))
	                    chapter.delete();
	            // Rerun after the loop so the row labels and book_N states reflect the removed
	            // chapter 1 file; otherwise the button would still say Delete and a second tap
	            // would ask again.
	            check_if_is_installed();
	        }
	        // Next the folder itself is emptied: plain files are deleted one by one and
	        // subdirectories are handed to deleteDirectory. listFiles returns null when the path
	        // is not a directory or cannot be read, and the method then returns true without
	        // deleting anything.
	        if(downloadFolder.exists()){
	            File [] files = downloadFolder.listFiles();
	            if(files == null){
	                return true;
	            }
	            for(int i = 0 ; i < files.length ; i++){
	                if(files[i].isDirectory()){
	                    deleteDirectory(files[i]);
	                }
	                else{
	                    files[i].delete();
	                    // Relabels the rows after each deleted file. For the verse tab this is the
	                    // only refresh, and it turns the row back to Download once its first verse
	                    // file is gone.
	                    check_if_is_installed();
	                }
	            }
	        }
	        // File.delete removes a directory only when it is empty, so the result is true only if
	        // every entry above was actually removed.
	        return (downloadFolder.delete());
	    }

	private void deleteDirectory(File file) {
		
		
	}

	/**
	 * The back key leads to the main menu through the same implicit action as the on-screen back
	 * button and finishes this screen; returning true consumes the key. Every other key returns
	 * false without calling super, so it is marked as not handled here.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
				startActivity(new Intent("android.intent.action.MAINMENUHB"));
				finish();
			return true;
		}
		return false;
	}

	/**
	 * Releases the click player created in set_sound_enable and clears the static url, which would
	 * otherwise outlive this activity because it belongs to the class.
	 */
	@Override
	protected void onDestroy() {
		
	
		soundclick.release();
		url = null;
		super.onDestroy();
		
	}
	
}
