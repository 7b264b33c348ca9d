/*
 * Reads the launcher intent from the manifest and checks that it names Check1. It then starts that
 * class with the intent through setup(), as the launcher would. Right after the start, the loading
 * dialog must still be showing and the anuncio layout must hold an AdView as its first child.
 */
package com.valdetra.halidemarkii;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start: the manifest's launcher entry opens Check1 as a user sees it. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherOpensCheck1WithDialogBannerAndFourAnswers() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // This is null when the manifest has no launcher entry, which fails the next line.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Check1.class.getName(), launch.getComponent().getClassName());

        Activity screen = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();

        assertTrue(Screens.loadingDialog().isShowing());
        LinearLayout anuncio = screen.findViewById(R.id.anuncio);
        assertTrue(anuncio.getChildAt(0) instanceof AdView);
        for (String answer : new String[] {"Uno", "Dos", "Tres", "Cuatro"}) {
            // There is no click here: Screens.button asserts that exactly one view shows each
            // word.
            Screens.button(screen.getWindow(), answer);
        }
    }
}
