/*
 * Drives MainActivity through its screen under Robolectric: calculate fills the seven inputs in a
 * fixed order and clicks the calculate button, and results joins the three output texts into one
 * string for comparison. Each test starts from a freshly created activity. The tests check the
 * title and banner view, the outputs and toasts, the blank-field path, the info button's view
 * intent, and that the exit button finishes the screen.
 */
package com.talrino.calculofv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new test instance per test method, so each test gets its own activity and no
     * state carries over.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    /**
     * values needs at least seven strings in the order of fields; fewer throws
     * ArrayIndexOutOfBoundsException before any click.
     */
    private void calculate(String... values) {
        int[] fields = {R.id.editTextDemanda, R.id.editTextIrradia, R.id.editTextAutonom,
                R.id.editTextVoltios, R.id.editTextEficBat, R.id.editTextDescBat, R.id.editTextPerdSis};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) activity.findViewById(fields[i])).setText(values[i]);
        }
        activity.findViewById(R.id.btnCal).performClick();
    }

    /**
     * Every text gets a trailing ";", so three empty views give ";;;" and filled ones give, for
     * example, "300 Wp;370 Ah;25 A;".
     */
    private String results() {
        String results = "";
        for (int id : new int[] {R.id.textViewPotPan, R.id.textViewCapBat, R.id.textViewCorReg}) {
            results += ((TextView) activity.findViewById(id)).getText() + ";";
        }
        return results;
    }

    @Test
    public void opensWithTheAppNameAndTheBanner() {
        assertEquals("Calculo FV", activity.getSupportActionBar().getTitle());
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
    }

    @Test
    public void calcularShowsTheResults() {
        calculate("1000", "4", "2", "12", "90", "50", "20");
        assertEquals("300 Wp;370 Ah;25 A;", results());
        assertEquals("Cálculos realizados!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void calcularHandlesALargeSystem() {
        calculate("50000", "5", "5", "48", "90", "50", "20");
        assertEquals("12000 Wp;11574 Ah;250 A;", results());
    }

    @Test
    public void aBlankFieldAsksForAllTheDataAndBlanksTheResults() {
        // A valid run fills the outputs first, so the later ";;;" proves the blank irradiance
        // field cleared them rather than leaving them untouched.
        calculate("1000", "4", "2", "12", "90", "50", "20");
        calculate("1000", "", "2", "12", "90", "50", "20");
        assertEquals("Debe ingresar todos los datos", ShadowToast.getTextOfLatestToast());
        assertEquals(";;;", results());
    }

    @Test
    public void infoOpensTheAppsWebPage() {
        activity.findViewById(R.id.btnInfo).performClick();
        // Robolectric records the intent passed to startActivity without launching anything, and
        // this hands it back for inspection.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://www.solarcalc.example/apps/fvcal/", intent.getDataString());
    }

    @Test
    public void salirClosesTheScreen() {
        activity.findViewById(R.id.btnSal).performClick();
        assertTrue(activity.isFinishing());
    }
}
