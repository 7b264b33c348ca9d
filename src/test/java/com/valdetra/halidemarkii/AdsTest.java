/*
 * Runs the question screens under Robolectric against the stubbed ad SDK. It checks which unit id
 * a banner gets and that the banner loads. It also checks how the interstitial of Check1, Check3
 * and Check5 behaves when it is shown and closed, when its load is refused, and when it cannot be
 * shown. A private field is read by reflection to see whether a screen still holds its
 * interstitial.
 */
package com.valdetra.halidemarkii;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

/** The banner of every question screen and the interstitial of Check1, Check3 and Check5. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void bannerTakesThePreferenceOrFallsBackToTheStringAndLoads() {
        for (Class<? extends Activity> screen : Arrays.asList(Check1.class, Check2.class)) {
            // A null value removes the key, so getString gives "" and the screen falls back to
            // R.string.banner; the loaded check then needs that resource to be an id that the
            // stubbed MobileAds.loadError accepts.
            setPreference("banner_1", null);
            Activity fallback = Robolectric.buildActivity(screen).setup().get();
            assertBanner(fallback, fallback.getString(R.string.banner));

            // This id has the ca-app-pub-DIGITS/DIGITS form, so the banner loads with the
            // preference's id.
            setPreference("banner_1", "ca-app-pub-1234/5678");
            assertBanner(Robolectric.buildActivity(screen).setup().get(), "ca-app-pub-1234/5678");
        }
    }

    @Test
    public void interstitialIsShownOnceLoadedAndClearedWhenClosed() throws Exception {
        Check1 screen = Robolectric.buildActivity(Check1.class).setup().get();

        InterstitialAd ad = interstitialOf(screen);
        // No inter_1 preference is set in this test, so the screen is expected to take
        // R.string.intersticial.
        assertEquals(screen.getString(R.string.intersticial), ad.getAdUnitId());
        Dialog shown = ShadowDialog.getLatestDialog();
        // The loading dialog is an AlertDialog, so a latest dialog of another Dialog type is the
        // shown interstitial.
        assertFalse(shown instanceof AlertDialog);
        assertTrue(shown.isShowing());

        Screens.button(shown.getWindow(), "Close").performClick();
        // Runs the tasks that the click posted, so the dismissal reaches the screen, which is
        // expected to drop its interstitial.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown.isShowing());
        assertNull(interstitialOf(screen));
    }

    @Test
    public void refusedInterstitialShowsTheErrorToastAndNoAd() throws Exception {
        setPreference("inter_1", "not-a-unit");
        Check3 screen = Robolectric.buildActivity(Check3.class).setup().get();

        assertEquals("onAdFailedToLoad() with error: domain: com.google.android.gms.ads, code: 1, "
                + "message: Invalid ad unit id: not-a-unit", ShadowToast.getTextOfLatestToast());
        assertNull(interstitialOf(screen));
        // The latest dialog is still the loading one, so no interstitial was shown.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void interstitialThatFailsToShowIsCleared() throws Exception {
        ActivityController<Check5> controller = Robolectric.buildActivity(Check5.class).create();
        // Finishing before the looper runs the posted load makes the show fail; the test expects
        // the screen to clear its interstitial then too.
        controller.get().finish();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(interstitialOf(controller.get()));
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    private static void assertBanner(Activity screen, String adUnitId) {
        AdView banner = (AdView) ((LinearLayout) screen.findViewById(R.id.anuncio)).getChildAt(0);
        assertEquals(adUnitId, banner.getAdUnitId());
        // The stubbed AdView sets a background colour only when its load succeeds, so a
        // ColorDrawable marks a loaded banner.
        assertTrue("loaded", banner.getBackground() instanceof ColorDrawable);
    }

    private static void setPreference(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString(key, value).commit();
    }

    private static InterstitialAd interstitialOf(Activity screen) throws Exception {
        // getDeclaredField looks only in the screen's own class, so the field must be declared
        // there under this exact name.
        Field field = screen.getClass().getDeclaredField("interstitialAd");
        field.setAccessible(true);
        return (InterstitialAd) field.get(screen);
    }
}
