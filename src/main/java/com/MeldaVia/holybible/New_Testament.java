package com.MeldaVia.holybible;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.GalroVia.HolyBible.R;

/**
 * New Testament screen: lists books 40-66 and opens the chosen one in New_Testament_Read, which
 * reads the book number from bookstringintnew.
 */
public class New_Testament extends ListActivity {

	/**
	 * The book the reader opens, as text. The main menu sets it from save_book_int.txt to resume.
	 */
	public static String bookstringintnew;

	/**
	 * The names of all 66 books, book 1 first.
	 */
	static final int[] books = {
			R.string.txt_1, R.string.txt_2, R.string.txt_3, R.string.txt_4, R.string.txt_5, R.string.txt_6,
			R.string.txt_7, R.string.txt_8, R.string.txt_9, R.string.txt_10, R.string.txt_11,
			R.string.txt_12, R.string.txt_13, R.string.txt_14, R.string.txt_15, R.string.txt_16,
			R.string.txt_17, R.string.txt_18, R.string.txt_19, R.string.txt_20, R.string.txt_21,
			R.string.txt_22, R.string.txt_23, R.string.txt_24, R.string.txt_25, R.string.txt_26,
			R.string.txt_27, R.string.txt_28, R.string.txt_29, R.string.txt_30, R.string.txt_31,
			R.string.txt_32, R.string.txt_33, R.string.txt_34, R.string.txt_35, R.string.txt_36,
			R.string.txt_37, R.string.txt_38, R.string.txt_39, R.string.txt_40, R.string.txt_41,
			R.string.txt_42, R.string.txt_43, R.string.txt_44, R.string.txt_45, R.string.txt_46,
			R.string.txt_47, R.string.txt_48, R.string.txt_49, R.string.txt_50, R.string.txt_51,
			R.string.txt_52, R.string.txt_53, R.string.txt_54, R.string.txt_55, R.string.txt_56,
			R.string.txt_57, R.string.txt_58, R.string.txt_59, R.string.txt_60, R.string.txt_61,
			R.string.txt_62, R.string.txt_63, R.string.txt_64, R.string.txt_65, R.string.txt_66
	};

	/**
	 * These are book numbers, counted from 1, with both ends included. Old_Testament sets them
	 * before super.onCreate builds the list.
	 */
	int first_book = 40, last_book = 66;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// This makes 27 names for books 40-66. books is indexed from 0, so book 40's name is
		// books[39].
		String[] names = new String[last_book - first_book + 1];
		for (int i = 0; i < names.length; i++)
			names[i] = getString(books[first_book - 1 + i]);
		setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));

		// The menu's resume prompt sets load_yes_no to 1: the saved book opens at once.
		if (Main_Menu_Holy_Bible.load_yes_no == 1)
			open_book(saved_book());
	}

	/**
	 * Old_Testament returns its own saved book here.
	 */
	String saved_book() {
		return bookstringintnew;
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// Position 0 is first_book, so in this list position 0 opens book 40.
		open_book("" + (first_book + position));
	}

	/**
	 * This list stays below the reader, so back from the reader returns here.
	 */
	void open_book(String book) {
		// This is set before the start, because the reader reads it when it is created.
		bookstringintnew = book;
		startActivity(new Intent(this, New_Testament_Read.class));
	}

	@Override
	public void onBackPressed() {
		// Back starts the main menu and finishes this list, rather than returning to whatever lies
		// below it.
		startActivity(new Intent("android.intent.action.MAINMENUHB"));
		finish();
	}
}
