/*
 * Shows a full-screen splash with a styled title and sets up the shared globals in Psd. After a
 * 3000 ms wait on a background thread, it starts the launch router screen and finishes itself.
 */
package com.MeldaVia.holybible;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.GalroVia.HolyBible.R;

public class Splash_holy_bible_ART extends Activity {

  TextView tvsplash;
  Thread splashThread;
  
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both window changes come before setContentView, because requestWindowFeature throws once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.splash_first);
    // Must run before Splash_First, which reads Psd.appPath.
    Psd.initGlobals(getApplicationContext());
		Typeface tf= Typeface.createFromAsset(getAssets(), "Bookman_oldstyle.TTF");
		tvsplash=findViewById(R.id.textsplash);
		tvsplash.setText(Html.fromHtml("<b>Word</b><i>Project</i>"));
		tvsplash.setTypeface(tf);
	
		splashThread = new Thread(){
			@Override
			public void run() {
				try{
					sleep(3000);
					Intent intent = new Intent("android.intent.action.SPLASH_FIRST");
					startActivity(intent);
				} catch (InterruptedException e){
					e.printStackTrace();
				} finally{
					// Closes the splash whether the wait completed or was interrupted.
					finish();
				}
			}
		};
		splashThread.start();
	}

	/** Leaving before the 3000 ms are up interrupts the wait, so no next screen starts. */
	@Override
	protected void onDestroy() {
		splashThread.interrupt();
		super.onDestroy();
	}
}
