package com.lorlaza.footballmatch.utils;

import java.text.DecimalFormat;

public class DecimalUtil {
    public static double formatDecimal(double number){
        DecimalFormat db;
        if (number<10){
            db= new DecimalFormat("#.00");
        }else if (number>10&&number<100){
            db= new DecimalFormat("#.0");
        }else {
            db= new DecimalFormat("#.");
        }
        String numberSt=db.format(number);
        return Double.valueOf(numberSt);
    }
}
