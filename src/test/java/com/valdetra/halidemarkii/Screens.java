package com.valdetra.halidemarkii;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** What the tests look up on a screen as a user would: a view by its word, the loading dialog. */
final class Screens {
    private Screens() {
    }

    /** The one view in the window that shows the word. */
    static View button(Window window, String word) {
        ArrayList<View> found = new ArrayList<>();
        window.getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(word, 1, found.size());
        return found.get(0);
    }

    /** The latest loading dialog shown; the interstitial stand-in shows a plain Dialog instead. */
    static Dialog loadingDialog() {
        Dialog latest = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog) {
                latest = dialog;
            }
        }
        return latest;
    }
}
