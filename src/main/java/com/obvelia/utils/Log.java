/*
 * Wraps android.util.Log under the tag "WP", with constant switches deciding which levels print;
 * as set, only warning and error output reaches the log. The plain methods take a format string
 * and its arguments, while the methods ending in c prefix the calling class and method found on
 * the stack. Both kinds pass each argument through extraInfo, which expands exceptions, Intents
 * and Bundles into readable text.
 */
package com.obvelia.utils;

import android.content.Intent;
import android.os.Bundle;

import java.util.Arrays;

@SuppressWarnings("WeakerAccess")
public class Log {
  public static final String TAG = "WP";
  static final boolean LOG = true;
  static final boolean LOG_V = false;
  static final boolean LOG_D = false;
  static final boolean LOG_I = false;
  static final boolean LOG_W = true;
  static final boolean LOG_E = true;

  private Log() {}

  /**
   * With the present flags this returns true only for WARN and ERROR.
   */
  public static boolean isLoggable(final int level) {
    return (LOG && ((level == android.util.Log.WARN && LOG_W) ||
        (level == android.util.Log.INFO && LOG_I) ||
        (level == android.util.Log.DEBUG && LOG_D) ||
        (level == android.util.Log.VERBOSE && LOG_V) ||
        (level == android.util.Log.ERROR && LOG_E)));
  }

  public static void println(final int level, String msg) {
    if (isLoggable(level)) android.util.Log.println(level, TAG, msg);
  }

  public static void v(Object line, Object... args) {
    if (LOG && LOG_V) android.util.Log.v(TAG, parseArgs(line, args));
  }

  public static void d(Object line, Object... args) {
    if (LOG && LOG_D) android.util.Log.d(TAG, parseArgs(line, args));
  }

  public static void i(Object line, Object... args) {
    if (LOG && LOG_I) android.util.Log.i(TAG, parseArgs(line, args));
  }

  public static void w(Object line, Object... args) {
    if (LOG && LOG_W) android.util.Log.w(TAG, parseArgs(line, args));
  }

  public static void e(Object line, Object... args) {
    if (LOG && LOG_E) android.util.Log.e(TAG, parseArgs(line, args));
  }

  public static void vc(Object... args) {
    if (LOG && LOG_V) android.util.Log.v(TAG, caller(args));
  }

  public static void dc(Object... args) {
    if (LOG && LOG_D) android.util.Log.d(TAG, caller(args));
  }

  public static void ic(Object... args) {
    if (LOG && LOG_I) android.util.Log.i(TAG, caller(args));
  }

  public static void wc(Object... args) {
    if (LOG && LOG_W) android.util.Log.w(TAG, caller(args));
  }

  public static void ec(Object... args) {
    if (LOG && LOG_E) android.util.Log.e(TAG, caller(args));
  }

  public static String intentToString(Intent intent) {
    if (intent == null) return "null";
    return intent.toString() + " extras=" + bundleToString(intent.getExtras());
  }

  public static String bundleToString(Bundle bundle) {
    if (bundle == null) return "null";
    StringBuilder sb = new StringBuilder(bundle.toString()).append(':');
    for (String key : bundle.keySet()) {
      Object value = bundle.get(key);
      // Null values are flagged as ERROR lines instead of being printed.
      if (value == null) {
        sb.append(String.format("\n  ERROR: key:'%s' val:null", key));
      } else {
        sb.append(String.format("\n  class:'%s' key:'%s' val:'%s'", value.getClass().getName(), key, value));
      }
    }
    return sb.toString();
  }

  /**
   * With no args, the line itself is printed after extraInfo, so an exception can be logged alone.
   * With args, line must be a String or the cast throws; unlike caller, this method does not catch
   * that case.
   */
  private static String parseArgs(Object line, Object... args) {
    int count = args.length;
    if (count == 0) return extraInfo(line).toString();
    Object[] vals = new Object[count];
    for (int i = 0; i < vals.length; i++) vals[i] = extraInfo(args[i]);
    return String.format((String) line, vals);
  }

  private static String caller(Object... args) {
    // Frame 0 is this method and frame 1 is ec or one of its siblings, so frame 2 is the code that
    // called them; caller must be called directly from those methods. Example: ec("Could not
    // delete text file:'%s'", "/x/a.txt") inside Psd.write yields
    // "com.MeldaVia.holybible.Psd.write: Could not delete text file:'/x/a.txt'".
    final StackTraceElement caller = new Throwable().getStackTrace()[2];
    StringBuilder ret = new StringBuilder(caller.getClassName())
        .append('.')
        .append(caller.getMethodName());

    int count = args.length;
    if (count > 0) {
      ret.append(": ");
      if (count > 1) {
        Object[] vals = new Object[count - 1];
        for (int i = 1; i < count; i++) vals[i - 1] = extraInfo(args[i]);
        try {
          ret.append(String.format((String) args[0], vals));
        } catch (java.lang.ClassCastException e) {
          ret.append(Arrays.toString(args));
        }
      } else {
        // A single argument is printed after extraInfo, so ec(e) logs an exception's cause,
        // message and trace.
        ret.append(extraInfo(args[0]));
      }
    }
    return ret.toString();
  }

  private static Object extraInfo(Object arg) {
    if (arg instanceof Throwable) {
      Throwable tb = (Throwable) arg;
      Throwable cause = tb.getCause();
      String msg = tb.getMessage();
      final String trace = android.util.Log.getStackTraceString(tb);
      // An exception with neither cause nor message is shown by its stack trace alone, whose first
      // line already names the exception.
      if (cause != null || msg != null) {
        arg = "Exception: " + tb +
            "\n    Cause: " + cause +
            "\n  Message: " + msg +
            "\n    Trace: " + trace;
      } else {
        arg = trace;
      }
    } else if (arg instanceof Intent) {
      arg = intentToString((Intent) arg);
    } else if (arg instanceof Bundle) {
      arg = bundleToString((Bundle) arg);
    }
    return arg;
  }
}
