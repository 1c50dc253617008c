/*
 * Routes the app at launch: if the language settings file exists in the app's files folder, it
 * opens the main menu screen, and otherwise the language choice screen, then finishes itself. It
 * relies on Psd.initGlobals having already set appPath.
 */
package com.MeldaVia.holybible;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;

public class Splash_First extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
      if (new File(Psd.appPath + "/intlanguagesetting.txt").exists()) {
          Intent intent = new Intent("android.intent.action.MAINMENUHB");
          startActivity(intent);
          finish();
      }
    else{
          Intent intent = new Intent("android.intent.action.LANGUAGE");
          startActivity(intent);
          finish();
      }
  }

}
