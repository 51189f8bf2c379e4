/*
 * Holds a JS number as a Double and turns it into text the way JavaScript does. NaN and signed
 * Infinity get fixed words. Exponents from -6 to 20 use plain notation. Other exponents use
 * exponent notation with an explicit sign. toString is the only method that can be called on it.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * A number in JS, represented by a Double.
 */
public final class JsNumber implements JsValue {

    public final Double value;

    public JsNumber(Double value) {
        // A null value becomes NaN, so value is never null.
        if (value == null) {
            value = Double.NaN;
        }
        this.value = value;
    }

    @Override
    public Boolean toBoolean() {
        // Falsy for NaN and zero; -0.0 also compares equal to 0 here, so it is falsy too.
        return !value.isNaN() && value != 0;
    }

    @Override
    public Iterator valueIterator() {
        return null;
    }

    @Override
    public Double getValue() {
        return this.value;
    }

    @Override
    public String formatNumber() {
        if (value.isNaN()) {
            return "NaN";
        }
        if (value.isInfinite()) {
            if (value > 0) {
                return "Infinity";
            } else {
                return "-Infinity";
            }
        }

        BigDecimal s;
        BigDecimal decimal = BigDecimal.valueOf(value);
        // Zero, including -0.0, is rebuilt as an unscaled 0 with scale 0, so it prints as "0".
        if (decimal.signum() == 0) {
            s = new BigDecimal(BigInteger.ZERO, 0);
        } else {
            s = decimal.stripTrailingZeros();
        }
        DecimalFormat decimalFormat = new DecimalFormat("0E0");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        // All significant digits stay in the mantissa, of a fraction as of a large whole number.
        // For example, 1.5E-7 has precision 2, so the format is "0.0E0" and gives "1.5E-7".
        int n = s.precision();
        decimalFormat.setMinimumFractionDigits(n - 1);
        String m = decimalFormat.format(s);
        int e = m.indexOf("E");
        if (e > 0) {
            String substring = m.substring(e + 1);
            int exp = Integer.parseInt(substring);
            // Small exponents are written out in plain notation
            if ((exp < 0 && exp > -7) || (exp >= 0 && exp < 21)) {
                return s.toPlainString();
            }
            // For example 1e21 formats as "1E21", whose exponent 21 gives "1e+21", and 1.5E-7
            // gives "1.5e-7".
            return m.replace("E-", "e-")
                    .replace("E", "e+");
        }

        return m;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof JsNumber)) {
            return false;
        }
        JsNumber other = (JsNumber) o;
        // Double.equals treats NaN as equal to NaN, and 0.0 as different from -0.0.
        return value.equals(other.value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public JsValue callMethod(String methodName, JsScope scope, ArrayList arguments) {
        // toString is the only supported method; any other name throws.
        if ("toString".equals(methodName)) {
            return new JsString(formatNumber());
        }
        throw new IllegalArgumentException(formatNumber() + "." + methodName + " is not a function.");
    }

    @Override
    public JsValue copy() {
        return new JsNumber(value);
    }

    @Override
    public String toString() {
        return formatNumber();
    }
}
