/*
 * Corrects a hydrometer gravity reading for temperature. Both temperatures are first put in
 * Fahrenheit and checked, together with the gravity, against fixed ranges. The gravity is then
 * scaled by the ratio of one cubic polynomial evaluated at the measured temperature over the same
 * polynomial at the calibration temperature.
 */
package com.apps.evjenth.calculators.calculators.hydrometer;

public class HydrometerCalculator {

    public static double calculateCorrectedGravity(double measuredGravity, double measuredTemp, double calibrationTemp, boolean isCelsius)
            throws NumberFormatException {

        // Because the range check runs after conversion, the Celsius limits work out to about
        // -17.8 to 93.3 for the measured temperature and -17.8 to 37.8 for the calibration
        // temperature.
        if(isCelsius) {
            measuredTemp = toFahrenheit(measuredTemp);
            calibrationTemp = toFahrenheit(calibrationTemp);
        }

        // Bounds are inclusive: gravity 0 to 2.5, measured 0 to 200 F, calibration 0 to 100 F.
        // NaN, from unreadable input, is out of range too.
        if(measuredGravity > 2.5 || measuredGravity < 0 || measuredTemp > 200
                || measuredTemp < 0 || calibrationTemp < 0 || calibrationTemp > 100
                || Double.isNaN(measuredGravity) || Double.isNaN(measuredTemp) || Double.isNaN(calibrationTemp)) {
            throw new NumberFormatException("Number of out range");
        }

        final double constant1 = 1.00130346;
        final double constant2 = 0.000134722124;
        final double constant3 = 2.04052596e-6;
        final double constant4 = 2.32820948e-9;

        // When the two temperatures are equal, the ratio is exactly 1.
        double TminusT_Cal = (constant1-
                (constant2 * measuredTemp)+
                (constant3 * measuredTemp * measuredTemp) -
                (constant4 * measuredTemp * measuredTemp * measuredTemp))
                / (constant1 - (constant2 * calibrationTemp)
                + (constant3 * calibrationTemp * calibrationTemp)
                - (constant4 * calibrationTemp * calibrationTemp * calibrationTemp));

        // For example, 1.050 read at the calibration temperature stays 1.050.
        double correctedGravity = measuredGravity*(TminusT_Cal);

        return correctedGravity;
    }

    private static double toFahrenheit(double tempInCelsius) {
        // For example, 20 C gives 20 * 9 / 5 + 32 = 68 F.
        return tempInCelsius * 9D / 5D + 32D;
    }
}
