/*
 * Rounds a double to two, one or zero decimal places depending on its size, then parses the text
 * back into a double.
 */
package com.lorlaza.footballmatch.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class DecimalUtil {
    public static double formatDecimal(double number){
        DecimalFormat db;
        // Examples: 3.14159 gives 3.14, 56.78 gives 56.8 and 1234.6 gives 1235.0.
        if (number<10){
            db= new DecimalFormat("#.00");
        }else if (number>10&&number<100){
            db= new DecimalFormat("#.0");
        }else {
            db= new DecimalFormat("#.");
        }
        // US symbols keep the decimal point a dot, so Double.valueOf can parse the result.
        db.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.US));
        String numberSt=db.format(number);
        return Double.valueOf(numberSt);
    }
}
