// Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: only the members
// that the quiz screens call, so that their code runs.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** The domain of the errors that this stand-in reports. */
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    /** Answers through the main looper, as the real service does, never inside the call. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onInitializationComplete(new InitializationStatus() {}));
    }

    /**
     * Why a load with this unit id fails, or null: only an id of the ca-app-pub-DIGITS/DIGITS form
     * loads. Used by this stand-in's AdView and InterstitialAd.
     */
    public static LoadAdError loadError(String adUnitId) {
        if (adUnitId != null && adUnitId.matches("ca-app-pub-\\d+/\\d+")) {
            return null;
        }
        return new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST,
                "Invalid ad unit id: " + adUnitId, ERROR_DOMAIN);
    }
}
