package com.MeldaVia.holybible;

import android.widget.AbsSpinner;
import android.widget.SpinnerAdapter;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAdapterView;

/**
 * Robolectric's spinner stand-in calls the selection listener at once from setSelection; Android
 * calls it after the next layout, as the readers expect (onCreate selects the saved chapter before
 * the spinner has a child). This shadow replaces it and leaves the spinner's own code to run.
 */
@Implements(AbsSpinner.class)
public class RealSpinner extends ShadowAdapterView<SpinnerAdapter> {
}
