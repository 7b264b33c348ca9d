package com.valdetra.halidemarkii;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * End screen, opened by Check10. It shows how many of the ten answers were right, read from
 * Data.acertadas.
 */
public class CheckFin extends AppCompatActivity {
    TextView resultado;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_fin);
        resultado=findViewById(R.id.resultado);
        resultado.setText(Data.acertadas + " / 10");
    }
}
