package com.MeldaVia.holybible;

import android.os.Bundle;

/**
 * Old Testament screen: the same list for books 1-39, kept in bookstringint. The one reader,
 * New_Testament_Read, serves both, so the chosen book is handed on through bookstringintnew too.
 */
public class Old_Testament extends New_Testament {

	/**
	 * The Old Testament book last opened, as text. The main menu sets it from save_book_int.txt to
	 * resume.
	 */
	public static String bookstringint;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// These must be set before super.onCreate, which builds the list from these bounds.
		first_book = 1;
		last_book = 39;
		super.onCreate(savedInstanceState);
	}

	@Override
	String saved_book() {
		return bookstringint;
	}

	@Override
	void open_book(String book) {
		// saved_book() reads this back when the resume prompt opens the Old Testament.
		bookstringint = book;
		super.open_book(book);
	}
}
