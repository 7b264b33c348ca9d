package com.valdetra.halidemarkii;

import android.app.Activity;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

/**
 * The dialog that every quiz screen shows while its ads load: a progress spinner that the user
 * cannot cancel. The screen closes it with dismisDialog.
 */
public class loadingDialog {
    private Activity activity;
    private AlertDialog dialog;

    loadingDialog(Activity myActivity){
        activity = myActivity;
    }

    void startLoadingDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(new ProgressBar(activity));
        builder.setCancelable(false);
        dialog = builder.create();
        dialog.show();
    }

    void dismisDialog(){
        dialog.dismiss();
    }
}
