/*
 * Holds the app's process-wide state and helpers: the private files folder, the folder for
 * downloaded audio, the settings prefs, a main-thread Handler, and small wrappers for permission
 * checks, HTML text, string resources and dialogs. initGlobals must run first, because most other
 * methods read the appContext, prefs or appPath it sets. It picks the audio folder through
 * setMusicDirectory. That method tries a folder under the public Music directory and proves it
 * writable with a test file written by write; otherwise it falls back to an mp3 folder inside the
 * app's files folder, or to null. fetch copies a file from the configured server to disk, and mp3
 * turns a server path into a flat file name.
 */
package com.MeldaVia.holybible;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spanned;

import com.GalroVia.HolyBible.R;
import com.obvelia.utils.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class Psd {
  /**
   * Read once when the class loads; the version checks below compare against it to pick the API
   * each Android level supports.
   */
  public static final int APP_SDK = Build.VERSION.SDK_INT;

  private Psd() {}

  public static File appDir;

  public static String appPath;

  public static String mp3Path;

  public static File mp3Dir;

  public static SharedPreferences prefs;

    public static final String ANSWERED_KEY = "answered2";
    /**
     * setMusicDirectory reads this flag when the Music folder refuses a write: false leaves the
     * audio paths null, and true falls back to the private mp3 folder.
     */
    public static final String DENIED_KEY = "denied2";
  /**
   * The prefs key of the content server that Download and Download2 fetch from; its default is
   * the address the readers stream from.
   */
  public static final String SERVER_KEY = "server";
  public static final String SERVER = "https://audio-host.example/bibles/app/";
  public static Handler uiHandler;

  private static Context appContext;

  /**
   * Order matters: prefs and appPath are set before setMusicDirectory, which reads DENIED_KEY and
   * builds its fallback from appPath. The Handler binds to the calling thread's Looper, so calling
   * this from an activity's onCreate ties uiHandler to the main thread.
   */
  public static void initGlobals(Context applicationContext) {
    appContext = applicationContext;
      prefs = appContext.getSharedPreferences("settings", Context.MODE_PRIVATE);
    // tailPath adds a trailing separator so later code can append names directly, as in appPath +
    // "mp3/".
    appPath = tailPath(applicationContext.getFilesDir().toString());
    appDir = new File(appPath);
    uiHandler = new Handler();
    setMusicDirectory();
  }

  /**
   * Leaves mp3Path and mp3Dir as the Music folder when it accepts a write, and otherwise as the
   * private mp3 folder or null, depending on the branch below; callers must handle null.
   */
  public static void setMusicDirectory() {
    String musicPath = getMusicDir();
    if (musicPath != null) {
      File musicDir = new File(musicPath);
      if (musicDir.exists() || musicDir.mkdirs()) {
        String testFilePath = musicPath + "test";
        // A folder that exists or can be created may still refuse writes, so writing and then
        // deleting a small test file is what proves it usable.
        if (Psd.write(testFilePath, "777", M_REPLACE)) {
          new File(testFilePath).delete();
          mp3Path = musicPath;
          mp3Dir = musicDir;
          return;
        }
      }
      // Reached when the Music folder exists or was made but the test write failed.
      if (!prefs.getBoolean(DENIED_KEY, false)) {
        mp3Path = null;
        mp3Dir = null;
      } else {
        mp3Path = appPath + "mp3/";
        mp3Dir = new File(mp3Path);
        mp3Dir.mkdirs();
      }
    } else {
      // getMusicDir returned null: storage permission is missing, or no usable Music folder could
      // be made.
      Log.ec("Can't use the Music directory.  Using app's directory");
      mp3Path = appPath + "mp3/";
      mp3Dir = new File(mp3Path);
      mp3Dir.mkdirs();
    }
  }


  /**
   * Does nothing but log an error when the app may not change system settings, so callers get no
   * sign of failure.
   */
  public static void systemPutInt(ContentResolver resolver, String key, int value) {
    if (!haveWriteSettingsAccess()) {
      Log.ec("No permission");
      return;
    }
    Settings.System.putInt(resolver, key, value);
  }

  /**
   * From API 23 WRITE_SETTINGS is granted on the system's own screen, not as a runtime permission.
   */
  public static boolean haveWriteSettingsAccess() {
    if (APP_SDK >= Build.VERSION_CODES.M) return Settings.System.canWrite(appContext);
    return ContextCompat.checkSelfPermission(appContext, android.Manifest.permission.WRITE_SETTINGS)
        == PackageManager.PERMISSION_GRANTED;
  }

  public static boolean haveExtStorageAccess() {
    return ContextCompat.checkSelfPermission(appContext, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        == PackageManager.PERMISSION_GRANTED;
  }

  /**
   * Returns null for null input; from Android N the legacy mode flag is passed, and before that
   * the one-argument form is used.
   */
  public static Spanned fromHtml(String text) {
    if (text == null) return null;
    Spanned retval;
    if (APP_SDK >= Build.VERSION_CODES.N) {
      retval = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
    } else {
      //noinspection deprecation
      retval = Html.fromHtml(text);
    }
    return retval;
  }

  /**
   * Resolves the string through the application context stored by initGlobals, so it throws if
   * called before that.
   */
  public static String aSTR(int id) {
    return appContext.getResources().getString(id);
  }

  /**
   * A zero title id leaves the dialog untitled, and zero button ids fall back to yes and no. Both
   * buttons share one listener, which tells them apart by its which argument. The message id is
   * resolved through aSTR, not through context.
   */
  public static AlertDialog twoButtonAlert(Context context, int title, int message, int button1, int button2, DialogInterface.OnClickListener listener) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    if (title != 0) builder.setTitle(title);
    builder.setMessage(aSTR(message))
        .setPositiveButton(button1 == 0 ? R.string.yes : button1, listener)
        .setNegativeButton(button2 == 0 ? R.string.no : button2, listener);
    AlertDialog dialog = builder.create();
    dialog.show();
    return dialog;
  }

  private static final int M_PRESERVE = 0;

  // M_REPLACE deletes the old file.  If the delete fails, the data is NOT written.  old/new are NOT concatenated
  private static final int M_REPLACE = 1;

  // if the old file DOES NOT exist, this mode is the same as M_PRESERVE
  private static final int M_APPEND = 2;

  // mode is one of M_xxx
  private static boolean write(String path, String data, int mode) {
    // Returns true only when all of data was written. With M_PRESERVE an existing file is left
    // untouched and false is returned, M_REPLACE deletes the file first, and M_APPEND opens it in
    // append mode. The bytes use the platform default charset.
    File file = new File(path);
    if (file.exists()) {
      if (mode == M_PRESERVE) {
        return false;
      }
      if (mode == M_REPLACE) {
        if (!file.delete()) {
          Log.ec("Could not delete text file:'%s'", path);
          return false;
        }
      }
    }
    Log.dc(file.getAbsolutePath());
    FileOutputStream out = null;
    try {
      out = new FileOutputStream(file, mode == M_APPEND);
      out.write(data.getBytes());
      out.close();
      return true;
    } catch (Exception e) {
      // Closes the stream on failure so the file handle is not left open; an error from close is
      // ignored because the write has already failed.
      if (out != null) try { out.close(); } catch (IOException ignored) {}
      Log.ec("Error writing text file:'%s' %s", path, e);
    }
    return false;
  }

  private static String tailPath(File file) {
    return tailPath(file.toString());
  }

  /**
   * Example: "/data/files" becomes "/data/files/", while "/data/files/" is returned unchanged.
   */
  private static String tailPath(String path) {
    // always append a "/" at the end
    return path.endsWith(File.separator) ? path : path + File.separatorChar;
  }

  /**
   * Returns a path ending in a separator, or null when storage permission is missing or no folder
   * can be used.
   */
  private static String getMusicDir() {
    if (!Psd.haveExtStorageAccess(appContext)) return null;
    File mDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
    if (mDir != null) {
      // try "Music/appName"
      File newDir = new File(tailPath(mDir) + "GalroVia");
      // The "GalroVia" subfolder is preferred; Music itself is used only if the subfolder
      // cannot be made.
      if (newDir.exists()) return tailPath(newDir.getAbsolutePath());
      try {
        if (newDir.mkdirs()) return tailPath(newDir.getAbsolutePath());
      } catch (Exception e) {
        Log.ec(e);
      }

      // try "Music"
      if (!mDir.exists()) {
        try {
          // A null mDir here makes the method return null.
          if (!mDir.mkdirs()) mDir = null;
        } catch (Exception ignored) {
          mDir = null;
        }
      }
    }
    return mDir != null ? tailPath(mDir.getAbsolutePath()) : null;

  }

  public static boolean haveExtStorageAccess(Context context) {
    boolean r = ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        == PackageManager.PERMISSION_GRANTED;
    boolean w = ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        == PackageManager.PERMISSION_GRANTED;
    return r && w;
  }

  /**
   * Copies the file at path below the server setting into file, making its folder first. A failed
   * fetch leaves no file behind and returns false.
   */
  public static boolean fetch(String path, File file) {
    file.getParentFile().mkdirs();
    try (InputStream in = new URL(prefs.getString(SERVER_KEY, SERVER) + path).openStream();
         OutputStream out = new FileOutputStream(file)) {
      // Copies the data in 8192-byte chunks until read reports no more bytes; try-with-resources
      // closes both streams on success and on failure.
      byte[] buffer = new byte[8192];
      for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
      return true;
    } catch (IOException e) {
      Log.ec("Could not fetch '%s' %s", path, e);
      // Removes the partly written file, so a failed fetch leaves nothing on disk.
      file.delete();
      return false;
    }
  }

  /**
   * Example: "en/01/1.mp3" becomes "en_01_1.mp3".
   */
  public static String mp3(String fileName) {
    // replaces slashes so the name can be used as a file name on disk
    return fileName.replace("/", "_");
  }
}
