package com.talrino.calculofv;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * Single screen of the photovoltaic calculator; this activity is the one click listener for all
 * three buttons.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    EditText etDema, etIrra, etAuto, etVolt, etEfic, etDesc, etPerd;
    Button btnCal, btnWeb, btnSale;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Ads are initialized before the banner's first request is loaded.
        MobileAds.initialize(getApplicationContext(), "ADMOB_APP_ID_PLACEHOLDER");
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        etDema = (EditText) findViewById(R.id.editTextDemanda);
        etIrra = (EditText) findViewById(R.id.editTextIrradia);
        etAuto = (EditText) findViewById(R.id.editTextAutonom);
        etVolt = (EditText) findViewById(R.id.editTextVoltios);
        etEfic = (EditText) findViewById(R.id.editTextEficBat);
        etDesc = (EditText) findViewById(R.id.editTextDescBat);
        etPerd = (EditText) findViewById(R.id.editTextPerdSis);
        btnCal = (Button) findViewById(R.id.btnCal);
        btnWeb = (Button) findViewById(R.id.btnInfo);
        btnSale = (Button) findViewById(R.id.btnSal);
        btnCal.setOnClickListener(this);
        btnWeb.setOnClickListener(this);
        btnSale.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // The result views are looked up on every click, whichever button was pressed.
        TextView tvPotPan = (TextView) findViewById(R.id.textViewPotPan);
        TextView tvCapBat = (TextView) findViewById(R.id.textViewCapBat);
        TextView tvCorReg = (TextView) findViewById(R.id.textViewCorReg);

        switch (v.getId()) {
            case R.id.btnCal:
                // Any exception here, including a blank or non-numeric field or a division by zero
                // from zero irradiance, efficiency, discharge or voltage, lands in the catch,
                // which shows the same missing-data message and clears the results.
                try {
                    //capturando variables
                    int auxDema = Integer.valueOf(etDema.getText().toString());
                    int auxIrra = Integer.valueOf(etIrra.getText().toString());
                    int auxAuto = Integer.valueOf(etAuto.getText().toString());
                    int auxVolt = Integer.valueOf(etVolt.getText().toString());
                    int auxEfic = Integer.valueOf(etEfic.getText().toString());
                    int auxDesc = Integer.valueOf(etDesc.getText().toString());
                    // Loss, efficiency and discharge are whole percentages. Each division
                    // truncates, e.g. loss 20, demand 1000, irradiance 4 gives (120*1000)/4/100 =
                    // 300 Wp.
                    int auxPerd = Integer.valueOf(etPerd.getText().toString());

                    // Calculo de la potencia de los paneles.
                    // Multiplica la demanda por cien mas la tolerancia y divide entre la insolacion.
                    int PotPan = (((100 + auxPerd) * auxDema) / auxIrra) / 100;

                    // Calculo de la capacidad del banco de baterias.
                    // Multiplica la demanda por los días de autonomía por diez mil y divide entre
                    // la eficiencia y descarga de la bateria y el voltaje.
                    int CapBat = (int) ((long) auxAuto * auxDema * 10000
                            / (auxEfic * auxDesc * auxVolt));

                    // Calculo de la corriente del regulador.
                    // Divide la potencia de los paneles entre el voltaje.
                    int CorReg = PotPan/auxVolt;

                    // Enviar los resultados a los textviews correspondientes.
                    tvPotPan.setText("" + PotPan + " Wp");
                    // In CapBat the 10000 cancels the two percentages: 2 days, demand 1000, 90, 50
                    // and 12 V give 20000000/54000 = 370 Ah, truncated from 370.37. The numerator
                    // is a long, so that a large demand doesn't overflow int.
                    tvCapBat.setText("" + CapBat + " Ah");
                    // CorReg uses the already truncated panel power, e.g. 300 Wp at 12 V gives 25
                    // A.
                    tvCorReg.setText("" + CorReg + " A");

                    // Mostrar toast informando que los cálculos han sido realizados
                    Toast toast1 = Toast.makeText(getApplicationContext(), "Cálculos realizados!",
                            Toast.LENGTH_SHORT);
                    View toastView1 = toast1.getView();
                    if (toastView1 != null) toastView1.setBackgroundResource(R.color.colorPrimary);
                    toast1.show();

                }
                catch (Exception e) {
                    // Lanzar un toast para avisar que debe escribir en todos los editText.
                    Toast toast2 = Toast.makeText(getApplicationContext(), "Debe ingresar todos los datos",
                            Toast.LENGTH_SHORT);
                    View toastView2 = toast2.getView();
                    if (toastView2 != null) toastView2.setBackgroundResource(R.color.colorAccent);
                    toast2.show();

                    // dejar en blanco los resultados "viejos"
                    tvPotPan.setText("");
                    tvCapBat.setText("");
                    tvCorReg.setText("");
                }
                break;

            case R.id.btnInfo:
                // Abrir el navegador hacia la web de la app
                Uri uriUrl = Uri.parse("http://www.solarcalc.example/apps/fvcal/");
                Intent intent = new Intent(Intent.ACTION_VIEW, uriUrl);
                startActivity(intent);
                break;

            case R.id.btnSal:
                // Salir de la app
                finish();
                break;
        }
    }
}
