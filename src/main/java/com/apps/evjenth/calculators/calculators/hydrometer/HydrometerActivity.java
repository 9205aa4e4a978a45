/*
 * Reads a measured gravity, a measured temperature and a calibration temperature from text fields,
 * plus a Celsius or Fahrenheit choice from a radio group, and shows the corrected gravity from
 * HydrometerCalculator to three decimals. onCreate must run first, since it binds the views that
 * calculate reads. onClick starts each calculation. Text goes through getValueFromText, blank
 * temperatures get unit-dependent defaults, and any NaN or out-of-range value makes the calculator
 * throw, which is shown as "bad result".
 */
package com.apps.evjenth.calculators.calculators.hydrometer;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.apps.evjenth.calculators.R;

public class HydrometerActivity extends AppCompatActivity{

    /**
     * These view references stay null until onCreate binds them, so calculate must not run before
     * that.
     */
    EditText measuredTemperature;
    EditText measuredGravity;
    EditText calibrationTemperature;
    RadioGroup temperatureUnitRadioGroup;
    TextView resultTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hydrometer);

        measuredTemperature = findViewById(R.id.measured_temperature);
        measuredGravity = findViewById(R.id.measured_gravity);
        calibrationTemperature = findViewById(R.id.calibration_temperature);
        temperatureUnitRadioGroup = findViewById(R.id.temperature_unit_radio_group);
        resultTextView = findViewById(R.id.result);
    }

    private void calculate() {
        // Any checked id other than the Celsius button, including -1 when nothing is checked,
        // selects Fahrenheit.
        boolean tempInCelsius = true;

        if (temperatureUnitRadioGroup.getCheckedRadioButtonId() ==
                R.id.radio_celsius) {
            tempInCelsius = true;
        } else {
            tempInCelsius = false;
        }

        String measuredTempString = measuredTemperature.getText().toString();
        String measuredGravityString = measuredGravity.getText().toString();
        String calibrationTempString = calibrationTemperature.getText().toString();

        double measuredTemp = getValueFromText(measuredTempString);
        // A blank or unreadable gravity parses to NaN and shows bad result.
        double measuredGravity = getValueFromText(measuredGravityString);
        double calibrationTemp = getValueFromText(calibrationTempString);

        // A blank temperature becomes 20 C or 65 F; an unreadable one parses to NaN and shows bad
        // result.
        if(measuredTempString.trim().isEmpty()) {
            if(tempInCelsius) {
                measuredTemp = 20D;
            } else {
                measuredTemp = 65D;
            }
        }

        if(calibrationTempString.trim().isEmpty()) {
            if(tempInCelsius) {
                calibrationTemp = 20D;
            } else {
                calibrationTemp = 65D;
            }
        }

        try {
            double result = HydrometerCalculator.calculateCorrectedGravity(measuredGravity, measuredTemp, calibrationTemp, tempInCelsius);
            // String.format uses the default locale, so the separator may be a comma; for example,
            // 1.0498 shows as "1.050".
            resultTextView.setText(String.format("%.3f", result));
        } catch (NumberFormatException e) {
            resultTextView.setText("bad result");
        }
    }

    public double getValueFromText(String text) {
        if(text == null) {
            // Null gives 0, whereas empty or unparsable text gives NaN through the catch below.
            return 0;
        }

        double value = 0D;
        try {
            // Accepts a decimal comma, so "1,050" parses as 1.050; any other unparsable text
            // yields NaN.
            value = Double.parseDouble(text.replace(",", "."));
        } catch (NumberFormatException e) {
            value = Double.NaN;
        }
        return value;
    }

    public void onClick(View view) {
        // Only the calculate button's id triggers a calculation; clicks on any other view do
        // nothing.
        if(view.getId() == R.id.calculate) {
            calculate();
        }
    }
}
