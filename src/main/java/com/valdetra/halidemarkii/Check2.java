/*
 * Runs the second question screen, where each answer button opens Check3 and only the first button
 * adds a point to Data.acertadas. onCreate loads a banner using the "banner_1" preference as the
 * ad unit id, or R.string.banner when that preference is empty. It then reads "puntos" and shows a
 * loading dialog for three seconds. The acertada flag lets onRestart take the point back when Back
 * returns here after a correct answer.
 */
package com.valdetra.halidemarkii;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Check2 extends AppCompatActivity {
    AdView mAdView;
    LinearLayout añadir;
    int puntos_reales;
    boolean acertada;// true while Data.acertadas counts this screen's answer
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz2);
        // The listener is empty, so the banner request below does not wait for initialization to
        // finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        SharedPreferences sharedPreferencesBanners= PreferenceManager.getDefaultSharedPreferences(this);
        String banner_id=sharedPreferencesBanners.getString("banner_1","");
        añadir=findViewById(R.id.anuncio);
        mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        // Only an empty stored value, including the default for a missing key, selects the
        // resource id.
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
        // Read once in onCreate, 0 when the key is absent; not updated later in this class.
        puntos_reales=sharedPreferences.getInt("puntos", 0);

        openLoadingDialog();
    }
    public void uno (View a){
        // Correct answer: the point and the flag are set together before leaving. Example: 1
        // becomes 2, and a return to this screen brings it back to 1.
        Data.acertadas++;
        acertada = true;
        Intent act3= new Intent(this, Check3.class);
        startActivity(act3);
    }
    /**
     * Wrong answer: continues to Check3 with the score unchanged.
     */
    public void dos (View b){
        Intent act3= new Intent(this, Check3.class);
        startActivity(act3);
    }
    public void tres (View c){
        Intent act3= new Intent(this, Check3.class);
        startActivity(act3);
    }

    public void cuatro (View d){
        Intent act3= new Intent(this, Check3.class);
        startActivity(act3);
    }
    /** Back returns here after an answer: the point that answer gave no longer counts. */
    @Override
    protected void onRestart() {
        super.onRestart();
        // The flag makes the undo happen at most once for each counted answer.
        if (acertada) {
            Data.acertadas--;
            acertada = false;
        }
    }
    /**
     * Shows the loading dialog and posts its dismissal 3000 ms later to the Looper of the creating
     * thread, the main thread when called from onCreate.
     */
    public void openLoadingDialog(){
        loadingDialog loadingDialog=new loadingDialog(this);
        loadingDialog.startLoadingDialog();
        final Handler handler = new Handler();
        int TIME = 3000;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingDialog.dismisDialog();
            }
        }, TIME);
    }
}
