/*
 * Robolectric tests that drive the hydrometer correction screen through its views and check the
 * text it shows. Before each test, setUp builds a fresh activity. Each test selects a
 * temperature-unit radio button, fills in the gravity and the two temperatures, clicks calculate
 * and reads the result view. One test calls HydrometerCalculator directly instead of going through
 * the screen.
 */
package com.apps.evjenth.calculators.calculators.hydrometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.apps.evjenth.calculators.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class HydrometerActivityTest {

    HydrometerActivity activity;

    @Before
    public void setUp() {
        // Fixes the default locale so any locale-dependent parsing or formatting produces the same
        // strings on every machine the tests run on.
        Locale.setDefault(Locale.US);
        activity = Robolectric.buildActivity(HydrometerActivity.class).setup().get();
    }

    /**
     * The unit argument is a radio button id. Repeated calls within one test reuse the same
     * activity, so each call overwrites the previous inputs before clicking.
     */
    private String calculate(int unit, String gravity, String measuredTemp, String calibrationTemp) {
        ((RadioButton) activity.findViewById(unit)).setChecked(true);
        ((EditText) activity.findViewById(R.id.measured_gravity)).setText(gravity);
        ((EditText) activity.findViewById(R.id.measured_temperature)).setText(measuredTemp);
        ((EditText) activity.findViewById(R.id.calibration_temperature)).setText(calibrationTemp);
        activity.findViewById(R.id.calculate).performClick();
        return ((TextView) activity.findViewById(R.id.result)).getText().toString();
    }

    @Test
    public void opensCalculator() {
        assertNotNull(activity.getSupportActionBar());
        for (int id : new int[] {R.id.measured_gravity, R.id.measured_temperature, R.id.calibration_temperature,
                R.id.temperature_unit_radio_group, R.id.calculate, R.id.result}) {
            assertNotNull(activity.findViewById(id));
        }
        assertTrue(((RadioButton) activity.findViewById(R.id.radio_celsius)).isChecked());
    }

    @Test
    public void correctsReading() {
        assertEquals("1.053", calculate(R.id.radio_celsius, "1.050", "30", "20"));
    }

    @Test
    public void readsFahrenheit() {
        // 86°F and 68°F are 30°C and 20°C, so this must match the Celsius case's 1.053.
        assertEquals("1.053", calculate(R.id.radio_fahrenheit, "1.050", "86", "68"));
    }

    @Test
    public void blankTemperatureTakesItsUnitsDefault() {
        // A blank field is filled from the selected unit's default before the correction is
        // applied.
        assertEquals("1.047", calculate(R.id.radio_celsius, "1.050", "", "30"));
        assertEquals("1.056", calculate(R.id.radio_fahrenheit, "1.050", "100", ""));
    }

    @Test
    public void readsDecimalComma() {
        assertEquals("1.053", calculate(R.id.radio_celsius, "1,050", "30", "20"));
    }

    @Test
    public void outOfRangeShowsBadResult() {
        // An out-of-range gravity or measured temperature produces the text "bad result" instead
        // of a number.
        assertEquals("bad result", calculate(R.id.radio_celsius, "2.6", "20", "20"));
        assertEquals("bad result", calculate(R.id.radio_celsius, "1.050", "100", "20"));
    }

    @Test
    public void equalTemperaturesLeaveGravityUnchanged() {
        // A delta of 0 requires an exact floating-point match.
        assertEquals(1.05, HydrometerCalculator.calculateCorrectedGravity(1.05, 25, 25, true), 0);
    }
}
