/*
 * Starts each of the ten question screens in turn on the Robolectric main looper's clock, moved on
 * with idleFor. Its loading dialog must still be showing shortly before the screen's delay ends
 * and gone shortly after it. The delay is 5000 ms on Check1, Check3 and Check5, which load an
 * interstitial, and 3000 ms on the rest.
 */
package com.valdetra.halidemarkii;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The loading dialog: shown on each question screen, closed after the screen's delay. */
@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {
    private static final Class<?>[] SCREENS = {Check1.class, Check2.class, Check3.class,
            Check4.class, Check5.class, Check6.class, Check7.class, Check8.class, Check9.class,
            Check10.class};

    @Test
    public void closesAfter5000msOnInterstitialScreensAnd3000msOnTheOthers() {
        for (Class<?> screen : SCREENS) {
            boolean interstitial = screen == Check1.class || screen == Check3.class || screen == Check5.class;
            long delay = interstitial ? 5000 : 3000;
            long created = SystemClock.uptimeMillis();
            Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup();
            // This is the latest AlertDialog, so the plain interstitial Dialog on Check1, Check3
            // or Check5 is not picked.
            Dialog dialog = Screens.loadingDialog();

            // setup() moves the clock on by a few frames: count from before it, give 100 ms.
            shadowOf(Looper.getMainLooper()).idleFor(
                    Duration.ofMillis(created + delay - 100 - SystemClock.uptimeMillis()));
            // For example, on a 3000 ms screen with created at 1000 and the clock at 1040 after
            // setup, it idles 1000 + 3000 - 100 - 1040 = 2860 ms to reach 3900, before the
            // dismissal.
            assertTrue(screen.getSimpleName(), dialog.isShowing());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // Another 200 ms passes the delay by about 100 ms, so the dismissal has run.
            assertFalse(screen.getSimpleName(), dialog.isShowing());
        }
    }
}
