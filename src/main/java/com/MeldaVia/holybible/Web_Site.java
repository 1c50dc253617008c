package com.MeldaVia.holybible;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.GalroVia.HolyBible.R;

/**
 * The About dialog's website button (GALROVIA_SITE): opens the maker's website and closes.
 */
public class Web_Site extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.site_url))));
		// The screen finishes at once, so no empty screen stays behind the browser.
		finish();
	}
}
