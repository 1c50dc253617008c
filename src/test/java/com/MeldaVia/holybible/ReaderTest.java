package com.MeldaVia.holybible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

import com.GalroVia.HolyBible.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ReaderTest extends App {

	@Test
	public void theNewTestamentListOpensTheReaderWhichReadsMovesAndSavesItsPlace() throws Exception {
		New_Testament_Read reader = openBook(New_Testament.class, 0);
		assertPlace(reader, "Matthew 1", "1 The book of the generation of Jesus Christ");
		reader.b_next_chapter.performClick();
		idle();
		assertPlace(reader, "Matthew 2", "1 Now when Jesus was born in Bethlehem");
		reader.b_next_chapter.performClick();
		idle();
		reader.b_prev_chapter.performClick();
		idle();
		assertPlace(reader, "Matthew 2", "1 Now when Jesus was born in Bethlehem");

		leave(reader);
		assertEquals("40", read("save_book_int.txt"));
		assertEquals("2", read("save_chapternow.txt"));
		assertEquals("2", read("what_load.txt"));
	}

	@Test
	public void aLanguageOtherThanEnglishIsReadFromItsDownloadedText() throws Exception {
		write("intlanguagesetting.txt", "5");
		write("5/1005/66bible_1_5.txt", "1 Ufunuo wa Yesu Kristo");
		New_Testament.bookstringintnew = "66";
		New_Testament_Read reader = open(New_Testament_Read.class);
		assertEquals("1 Ufunuo wa Yesu Kristo\n", reader.tv_palaia.getText().toString());
	}

	@Test
	public void theSettingsPopupKeepsFontSizeAndNightView() throws Exception {
		New_Testament.bookstringintnew = "40";
		New_Testament_Read reader = open(New_Testament_Read.class);
		float size = reader.tv_palaia.getTextSize();
		reader.b_txt_set.performClick();
		View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		popup.findViewById(R.id.b_plus).performClick();
		popup.findViewById(R.id.b_plus).performClick();
		popup.findViewById(R.id.cb_night_view).performClick();
		popup.findViewById(R.id.b_close_set).performClick();
		leave(reader);

		New_Testament_Read again = open(New_Testament_Read.class);
		assertEquals(size + 4, again.tv_palaia.getTextSize(), 0.01);
		assertEquals(Color.WHITE, again.tv_palaia.getCurrentTextColor());
	}

	@Test
	public void psalmsOpensWithItsChaptersAndChapter119ShowsItsText() throws Exception {
		New_Testament_Read reader = openBook(Old_Testament.class, 18);
		assertEquals(150, reader.sp_chapter.getCount());
		reader.sp_chapter.setSelection(118);
		idle();
		assertPlace(reader, "Psalms 119", "1 Blessed are the undefiled in the way");
	}

	@Test
	public void aOneChapterBookOffersNoNextChapter() {
		New_Testament.bookstringintnew = "31";
		assertEquals(View.INVISIBLE, open(New_Testament_Read.class).b_next_chapter.getVisibility());
	}

	@Test
	public void resumingReopensTheOldTestamentBookAtItsChapter() throws Exception {
		New_Testament_Read reader = openBook(Old_Testament.class, 0);
		reader.sp_chapter.setSelection(2);
		idle();
		leave(reader);
		assertEquals("1", read("what_load.txt"));

		newProcess();
		Main_Menu_Holy_Bible menu = open(Main_Menu_Holy_Bible.class);
		answer(DialogInterface.BUTTON_POSITIVE);
		assertPlace(next(next(menu)), "Genesis 3", "1 Now the serpent was more subtil");
	}

	@Test
	public void theVersesScreenShowsTheFirstVerseUnderItsTitle() throws Exception {
		write("intlanguagesetting.txt", "1");
		Verses verses = open(Verses.class);
		assertEquals("John 3:16", verses.tv_book_read.getText().toString());
		assertTrue(verses.tv_verse_read.getText().toString().startsWith("For God so loved the world"));
	}

	/**
	 * In English, taps the book at position in the list screen and returns the reader it opens.
	 */
	private static New_Testament_Read openBook(Class<? extends New_Testament> screen, int position) throws Exception {
		write("intlanguagesetting.txt", "1");
		New_Testament list = open(screen);
		shadowOf(list.getListView()).performItemClick(position);
		return next(list);
	}

	private static void assertPlace(New_Testament_Read reader, String place, String text) {
		assertEquals(place, reader.tv_book_read.getText().toString());
		assertTrue(reader.tv_palaia.getText().toString(), reader.tv_palaia.getText().toString().startsWith(text));
	}
}
