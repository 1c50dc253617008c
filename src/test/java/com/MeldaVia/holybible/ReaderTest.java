/*
 * Drives the Bible reader and the verse screen through their lists and the main menu. It covers
 * the text shown for a book, chapter and language, chapter moves and the saved place, and the
 * settings popup's text size, night view and brightness. It also covers audio played from a
 * stream, with no network and after a failure. Most tests pick English by writing 1 to
 * intlanguagesetting.txt, and choose the book through New_Testament.bookstringintnew before
 * opening the reader.
 */
package com.MeldaVia.holybible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.util.DataSource.toDataSource;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.graphics.Color;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import com.GalroVia.HolyBible.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ReaderTest extends App {

	@Test
	public void theNewTestamentListOpensTheReaderWhichReadsMovesAndSavesItsPlace() throws Exception {
		// Position 0 of the New Testament list is book 40, Matthew.
		New_Testament_Read reader = openBook(New_Testament.class, 0);
		assertPlace(reader, "Matthew 1", "1 The book of the generation of Jesus Christ");
		reader.b_next_chapter.performClick();
		idle();
		assertPlace(reader, "Matthew 2", "1 Now when Jesus was born in Bethlehem");
		reader.b_next_chapter.performClick();
		idle();
		// Next twice reaches chapter 3, and previous returns to chapter 2, the place the reader
		// then saves.
		reader.b_prev_chapter.performClick();
		idle();
		assertPlace(reader, "Matthew 2", "1 Now when Jesus was born in Bethlehem");

		// Leaving writes the book, the chapter and 2 to what_load.txt, the value that marks a New
		// Testament book.
		leave(reader);
		assertEquals("40", read("save_book_int.txt"));
		assertEquals("2", read("save_chapternow.txt"));
		assertEquals("2", read("what_load.txt"));
	}

	@Test
	public void aLanguageOtherThanEnglishIsReadFromItsDownloadedText() throws Exception {
		write("intlanguagesetting.txt", "5");
		// The text comes from the same LANG/(LANG+1000)/BOOKbible_CHAPTER_LANG.txt layout that
		// Download2 fills; the one-line file is shown with a newline after it.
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
		// Two taps on plus add 4 pixels in all, and night view turns the text white; both survive
		// leaving and reopening.
		assertEquals(size + 4, again.tv_palaia.getTextSize(), 0.01);
		assertEquals(Color.WHITE, again.tv_palaia.getCurrentTextColor());
	}

	@Test
	public void psalmsOpensWithItsChaptersAndChapter119ShowsItsText() throws Exception {
		// Position 18 of the Old Testament list is book 19, whose spinner gets 150 entries from
		// Spinner_New.paths[18]; selection 118 is chapter 119.
		New_Testament_Read reader = openBook(Old_Testament.class, 18);
		assertEquals(150, reader.sp_chapter.getCount());
		reader.sp_chapter.setSelection(118);
		idle();
		assertPlace(reader, "Psalms 119", "1 Blessed are the undefiled in the way");
	}

	@Test
	public void aOneChapterBookOffersNoNextChapter() {
		New_Testament.bookstringintnew = "31";
		// Book 31 has a single chapter, so the next chapter button is hidden.
		assertEquals(View.INVISIBLE, open(New_Testament_Read.class).b_next_chapter.getVisibility());
	}

	@Test
	public void resumingReopensTheOldTestamentBookAtItsChapter() throws Exception {
		New_Testament_Read reader = openBook(Old_Testament.class, 0);
		reader.sp_chapter.setSelection(2);
		idle();
		leave(reader);
		// Genesis leaves 1 in what_load.txt, the Old Testament mark. newProcess then resets the
		// static settings, so the resume has to work from the saved files alone.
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

	@Test
	public void brightnessIsKeptOnTheBarsScaleAndWrittenOnTheSystemsScale() throws Exception {
		ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
		write("intlanguagesetting.txt", "1");
		New_Testament.bookstringintnew = "40";
		for (Class<? extends Activity> screen : List.of(New_Testament_Read.class, Verses.class)) {
			// The saved level is deleted each round, so the screen takes the system brightness,
			// and 255 is stored as 100 on the bar's 0-100 scale. Moving the bar to 50 writes 127
			// (50 * 255 / 100, truncated) to the system and sets the window to 0.5.
			new File(Psd.appDir, "int_light_setting.txt").delete();
			Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, 255);
			Activity reader = open(screen);
			assertEquals("100", read("int_light_setting.txt"));
			reader.findViewById(R.id.b_txt_set).performClick();
			SeekBar bar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
					.findViewById(R.id.brightbar);
			bar.setProgress(50);
			shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
			assertEquals(127, Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS));
			assertEquals(0.5f, reader.getWindow().getAttributes().screenBrightness, 0.001);
			leave(reader);
		}
	}

	@Test
	@Config(qualifiers = "xxhdpi")
	public void theFirstSavedTextSizeIsTheShownSizeOnADenseScreen() throws Exception {
		write("intlanguagesetting.txt", "1");
		New_Testament.bookstringintnew = "40";
		// On xxhdpi one unit is 3 pixels, so 18 shows as 54. A second opening, which reads the
		// size saved by the first, must show the same 54. The file is deleted before Verses so
		// that Verses starts from its own first size.
		assertEquals(18 * 3, open(New_Testament_Read.class).tv_palaia.getTextSize(), 0.01);
		assertEquals(18 * 3, open(New_Testament_Read.class).tv_palaia.getTextSize(), 0.01);
		new File(Psd.appDir, "int_txt_setting.txt").delete();
		assertEquals(18 * 3, open(Verses.class).tv_verse_read.getTextSize(), 0.01);
		assertEquals(18 * 3, open(Verses.class).tv_verse_read.getTextSize(), 0.01);
	}

	@Test
	public void withWifiOffAndNoMobileRadioPlayOffersTheSettings() throws Exception {
		noMobileRadio();
		write("intlanguagesetting.txt", "1");
		New_Testament.bookstringintnew = "40";
		open(New_Testament_Read.class).b_play.performClick();
		// Without Wi-Fi or a mobile radio, play opens the settings dialog on both the reader and
		// the verse screen.
		assertSettingsOffered();
		open(Verses.class).b_play.performClick();
		assertSettingsOffered();
	}

	@Test
	public void aStreamPlaysOnceBufferedAndOneThatFailsOffersPlayAgain() throws Exception {
		// Each source lasts 60 s and takes 2 s to prepare, so playing starts only after 2 seconds
		// of main-looper time.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 2000));
		write("intlanguagesetting.txt", "1");
		New_Testament.bookstringintnew = "40";
		New_Testament_Read reader = open(New_Testament_Read.class);
		reader.b_play.performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertFalse(reader.afigisi.isPlaying());
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertTrue(reader.afigisi.isPlaying());
		// As on a device, a player that holds a chapter refuses a new source, so play resumes.
		shadowOf(reader.afigisi).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		reader.b_pause.performClick();
		reader.b_play.performClick();
		assertTrue(reader.afigisi.isPlaying());
		leave(reader);

		reader = open(New_Testament_Read.class);
		// Preparing the reader's stream address now throws IOException. Play then ends with the
		// play button back, pause hidden and a play_failed toast; the verse screen is checked the
		// same way.
		ShadowMediaPlayer.addException(toDataSource(reader.URL1), new IOException("unreachable"));
		reader.b_play.performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertPlayOffered(reader.b_play, reader.b_pause);

		Verses verses = open(Verses.class);
		ShadowMediaPlayer.addException(toDataSource(verses.URL1), new IOException("unreachable"));
		verses.b_play.performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertPlayOffered(verses.b_play, verses.b_pause);
	}

	private static void assertPlayOffered(Button play, Button pause) {
		assertEquals(View.VISIBLE, play.getVisibility());
		assertEquals(View.GONE, pause.getVisibility());
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.play_failed),
				ShadowToast.getTextOfLatestToast());
	}

	/**
	 * In English, taps the book at position in the list screen and returns the reader it opens.
	 */
	private static New_Testament_Read openBook(Class<? extends New_Testament> screen, int position) throws Exception {
		write("intlanguagesetting.txt", "1");
		New_Testament list = open(screen);
		// The list adds its first book to the position, so 0 opens that list's first book.
		shadowOf(list.getListView()).performItemClick(position);
		return next(list);
	}

	private static void assertPlace(New_Testament_Read reader, String place, String text) {
		assertEquals(place, reader.tv_book_read.getText().toString());
		// The whole text serves as the failure message, and only its start is compared.
		assertTrue(reader.tv_palaia.getText().toString(), reader.tv_palaia.getText().toString().startsWith(text));
	}
}
