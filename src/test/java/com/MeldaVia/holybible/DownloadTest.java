/*
 * Runs whole downloads against a local HTTP server that answers each path with the file of that
 * name below a temporary folder, or with 404. The server's address goes into Psd's server setting,
 * so Download and Download2 fetch from it. Each test serves the files it needs, taps Download and
 * confirms the dialog. It then waits for the background fetch before checking the disk, the row
 * label or playback.
 */
package com.MeldaVia.holybible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.util.DataSource.toDataSource;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * The downloads against a content server on this machine, serving a temporary folder.
 */
public class DownloadTest extends App {

	private HttpServer server;
	private File served;

	@Before
	public void startServer() throws IOException {
		served = Files.createTempDirectory("served").toFile();
		// Without it each small answer waits on TCP's delayed acknowledgement.
		System.setProperty("sun.net.httpserver.nodelay", "true");
		// Port 0 lets the system pick a free port, which is read back for the server setting.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			File file = new File(served, exchange.getRequestURI().getPath());
			if (file.isFile()) {
				byte[] body = Files.readAllBytes(file.toPath());
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			} else {
				// A length of -1 sends no body; the failure test shows that Psd.fetch fails on a
				// path that is not served.
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
		Psd.prefs.edit().putString(Psd.SERVER_KEY, "http://127.0.0.1:" + server.getAddress().getPort() + "/").apply();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	@Test
	public void aLanguageDownloadFillsItsFolderAndDeleteEmptiesIt() throws Exception {
		// All 1189 chapters of language 5 are served, each holding "1 BOOK:CHAPTER", so
		// 19bible_119_5.txt holds "1 19:119".
		for (int book = 1; book <= 66; book++)
			for (int chapter = 1; chapter <= Spinner_New.paths[book - 1].length; chapter++)
				serve("text/5/1005/" + book + "bible_" + chapter + "_5.txt", "1 " + book + ":" + chapter);
		for (int verse = 1; verse <= 40; verse++)
			serve("text/5/1005/" + verse + "_verse_5.txt", "verse " + verse);
		Download_Lang screen = open(Download_Lang.class);
		screen.cb_lang_5.performClick();
		screen.b_dl_txt.performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		// next(screen) is the Download2 screen the tap started; afterDownload returns the language
		// screen that its back() opens.
		Download_Lang back = afterDownload(next(screen));
		File folder = new File(Psd.appDir, "5/1005");
		assertEquals(1189 + 40, folder.list().length);
		assertEquals("1 19:119", read("5/1005/19bible_119_5.txt"));
		assertEquals(View.VISIBLE, back.b_delete_txt.getVisibility());

		back.b_delete_txt.performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertFalse(folder.exists());
	}

	@Test
	public void aBooksAudioDownloadsPlaysFromDiskAndDeletes() throws Exception {
		for (int chapter = 1; chapter <= 3; chapter++)
			serve("audio/1/53/" + chapter + ".mp3", "mp3 " + chapter);
		// Row 14 of the New Testament tab is book 53 (40 + 13), whose three chapters are served
		// above.
		Download_Menu back = downloadRow(2, 14);
		assertEquals("Delete", back.bt_dlbook_14.getText().toString());
		assertEquals("mp3 3", Files.readString(new File(Psd.mp3Dir, "1_53_3.mp3").toPath()));

		write("intlanguagesetting.txt", "1");
		New_Testament.bookstringintnew = "53";
		New_Testament_Read reader = open(New_Testament_Read.class);
		reader.b_play.performClick();
		idle();
		assertTrue(reader.afigisi.isPlaying());
		// The reader plays the saved file from the mp3 folder rather than a stream.
		assertEquals(toDataSource(new File(Psd.mp3Dir, "1_53_1.mp3").getAbsolutePath()),
				shadowOf(reader.afigisi).getDataSource());

		back.bt_dlbook_14.performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals("Download", back.bt_dlbook_14.getText().toString());
		assertEquals(0, Psd.mp3Dir.list().length);
	}

	@Test
	public void aDownloadedVersePlaysWithNoNetwork() throws Exception {
		serve("audio/1/67/1_verse_1.mp3", "mp3");
		// Row 1 of the verse tab is item 67, saved as 1/67/1_verse_1.mp3 because 67 - 66 = 1.
		downloadRow(3, 1);
		ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The mobile network is now disconnected, so play can only succeed from disk.
		shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true,
				NetworkInfo.State.DISCONNECTED));

		write("intlanguagesetting.txt", "1");
		Verses verses = open(Verses.class);
		verses.b_play.performClick();
		idle();
		assertTrue(verses.afigisi.isPlaying());
		assertEquals(toDataSource(new File(Psd.appDir, "1/67/1_verse_1.mp3").getAbsolutePath()),
				shadowOf(verses.afigisi).getDataSource());
	}

	@Test
	public void aFetchTheServerCannotAnswerLeavesTheRowOfferingDownload() throws Exception {
		// Chapter 2 is not served, so the second fetch fails. The loop stops, and Download deletes
		// every listed file, chapter 1 included, before showing dl_failed.
		serve("audio/1/53/1.mp3", "mp3 1");
		serve("audio/1/53/3.mp3", "mp3 3");
		Download_Menu back = downloadRow(2, 14);
		assertEquals("Download", back.bt_dlbook_14.getText().toString());
		assertEquals(0, Psd.mp3Dir.list().length);
		assertEquals(RuntimeEnvironment.getApplication().getString(com.GalroVia.HolyBible.R.string.dl_failed),
				ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Taps Download on a row of the audio screen's tab, agrees to use mobile data, and returns the
	 * audio screen that the download goes back to.
	 */
	private Download_Menu downloadRow(int tab, int row) throws Exception {
		Download_Menu screen = open(Download_Menu.class);
		(tab == 2 ? screen.b_nt_tab : screen.b_verse_tab).performClick();
		screen.findViewById(screen.getResources().getIdentifier("bt_dlbook_" + row, "id", screen.getPackageName()))
				.performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		return afterDownload(next(screen));
	}

	private static <T extends Activity> T afterDownload(Activity download) throws Exception {
		// The fetch runs on its own thread and finishes through runOnUiThread, so the main looper
		// runs every 10 ms until the download screen is finishing. The wait gives up after 3000
		// rounds, about 30 seconds.
		for (int i = 0; i < 3000 && !download.isFinishing(); i++) {
			idle();
			Thread.sleep(10);
		}
		return next(download);
	}

	private void serve(String path, String text) throws IOException {
		File file = new File(served, path);
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), text);
	}
}
