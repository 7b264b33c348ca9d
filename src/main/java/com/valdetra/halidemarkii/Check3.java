/*
 * Runs the third question screen, where each answer button opens Check4 and only the second button
 * adds a point to Data.acertadas. onCreate requests an interstitial and builds a banner, both with
 * ad unit ids from default SharedPreferences and string resources as fallbacks. It then reads the
 * stored "puntos" value and covers the screen with a loading dialog for five seconds. The
 * interstitial appears as soon as it loads. The acertada flag lets onRestart remove the point this
 * screen added when the user returns with Back.
 */
package com.valdetra.halidemarkii;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class Check3 extends AppCompatActivity {
    AdView mAdView;
    LinearLayout añadir;
    /**
     * Non-null only between a successful load and the ad's dismissal or show failure;
     * showInterstitial checks this before showing.
     */
    private InterstitialAd interstitialAd;//esto es para el intersticial
    /**
     * Loaded once from "puntos" in onCreate, 0 when absent; this class does not change it.
     */
    int puntos_reales;
    boolean acertada;// true while Data.acertadas counts this screen's answer
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz3);
        // The listener is empty, so both ad requests below are sent without waiting for
        // initialization.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        loadAd();//cargar el intersticial
        SharedPreferences sharedPreferencesBanners= PreferenceManager.getDefaultSharedPreferences(this);
        String banner_id=sharedPreferencesBanners.getString("banner_1","");
        añadir=findViewById(R.id.anuncio);
        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        // Only an empty "banner_1" value, also the default for a missing key, falls back to
        // R.string.banner.
        if (banner_id.equalsIgnoreCase("")){
            mAdView.setAdUnitId(getString(R.string.banner));
        }else {
            mAdView.setAdUnitId(banner_id);
        }
        añadir.addView(mAdView);
        AdRequest adRequest= new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        sharedPreferences =PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = sharedPreferences.edit();
        puntos_reales=sharedPreferences.getInt("puntos", 0);

        // Called last, after both ad requests are already out.
        openLoadingDialog();
    }
    /**
     * Wrong answer: moves to Check4 with no score change; the View argument is not used.
     */
    public void uno (View a){
        Intent act4= new Intent(this, Check4.class);
        startActivity(act4);
    }
    public void dos (View b){
        // The point and the flag change together, so onRestart can undo exactly this point.
        // Example: 4 becomes 5, Back makes it 4, and answering again makes it 5 once more.
        Data.acertadas++;
        acertada = true;
        Intent act4= new Intent(this, Check4.class);
        startActivity(act4);
    }
    public void tres (View c){
        Intent act4= new Intent(this, Check4.class);
        startActivity(act4);
    }

    public void cuatro (View d){
        Intent act4= new Intent(this, Check4.class);
        startActivity(act4);
    }
    /** Back returns here after an answer: the point that answer gave no longer counts. */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Checking the flag keeps a wrong answer from costing a point and stops the same point
        // being removed twice.
        if (acertada) {
            Data.acertadas--;
            acertada = false;
        }
    }

    /**
     * Shows the loading dialog and dismisses it 5000 ms later through a Handler bound to the
     * calling thread's Looper, the main thread when onCreate calls this.
     */
    public void openLoadingDialog(){
        loadingDialog loadingDialog=new loadingDialog(this);
        loadingDialog.startLoadingDialog();
        final Handler handler = new Handler();
        int TIME = 5000;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingDialog.dismisDialog();
            }
        }, TIME);
    }

    /**
     * Requests one interstitial, using the "inter_1" preference as the id or R.string.intersticial
     * when that preference is empty; the outcome is delivered only to the callback.
     */
    public void loadAd(){
        SharedPreferences sharedPreferencesInter=PreferenceManager.getDefaultSharedPreferences(this);
        String inter_id = sharedPreferencesInter.getString("inter_1","");
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, inter_id.equalsIgnoreCase("") ? getString(R.string.intersticial) : sharedPreferencesInter.getString("inter_1",""), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd mInterstitialAd) {
                        Check3.this.interstitialAd = mInterstitialAd;
                        Log.i("TAG", "onAdLoaded");
                        // This call needs the field assignment above, because showInterstitial
                        // reads the field rather than the callback argument.
                        showInterstitial();//cuando se carga el intersticial, mostrarlo
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                Check3.this.interstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                            }
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                Check3.this.interstitialAd = null;
                                Log.d("TAG", "The ad failed to show.");
                            }
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("TAG", loadAdError.getMessage());
                        // Clearing the field keeps showInterstitial from showing an earlier ad
                        // after this failure.
                        interstitialAd = null;
                        String error =
                                String.format(
                                        "domain: %s, code: %d, message: %s",
                                        loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
                        // Shows the error's domain, numeric code and message on screen, in
                        // addition to the log line.
                        Toast.makeText(
                                        Check3.this, "onAdFailedToLoad() with error: " + error, Toast.LENGTH_SHORT)
                                .show();
                    }
                });
    }

    /**
     * Shows the ad over this activity only while a loaded one is held.
     */
    private void showInterstitial() {//esto muestra el anuncio
        // Show the ad if it's ready.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
    }
}
