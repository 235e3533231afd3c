/*
 * Formats a payment amount for display by rounding it half-up to two decimals and then applying
 * the default locale's number format. For example, 12.345 becomes 12.35, and 1234.5 may show with
 * grouping, such as "1,234.5".
 */
package com.fenroren.commonlib.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;

public class NumberUtils {

    public static String getPayNumFormat(float money){
        // Going through Float.toString keeps the short decimal form of the float, so the rounding
        // sees 12.345 rather than its longer binary expansion.
        BigDecimal bigDecimal = new BigDecimal(Float.toString(money));
        bigDecimal = bigDecimal.setScale(2, RoundingMode.HALF_UP);
        double value = bigDecimal.doubleValue();
        String numTxt = NumberFormat.getInstance().format(value);
        return numTxt;
    }
    public static String getPayNumFormat(String money){
        float value;
        try {
            // A null or unparsable string falls into the catch and is formatted as 0.
            value = Float.parseFloat(money);
        } catch (Exception e) {
            e.printStackTrace();
            value = 0;
        }
        return getPayNumFormat(value);
    }
}
