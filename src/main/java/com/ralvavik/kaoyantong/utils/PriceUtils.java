/*
 * Builds a styled price label and turns price numbers into text without a needless ".0". Both
 * string overloads parse their input to a double, using 0 when the text can't be parsed, and then
 * call the double overloads. getPriceWithUnit relies on removeUnUseZero, so a whole price has no
 * dot and the bold, resized span can end at the decimal point when one exists.
 */
package com.ralvavik.kaoyantong.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;

public class PriceUtils {
    public static SpannableStringBuilder getPriceWithUnit(Context context, String price, int textSize) {
        double priceDouble;
        try {
            priceDouble = Double.parseDouble(price);
        } catch (NumberFormatException e) {
            priceDouble = 0;
            String message = e.getMessage();
        }
        return getPriceWithUnit(context, priceDouble, textSize);
    }

    public static SpannableStringBuilder getPriceWithUnit(Context context, double price, int textSize) {
        String priceStr = "¥ " + removeUnUseZero(price);
        SpannableStringBuilder builder = new SpannableStringBuilder(priceStr);
        // For 12.5 the text is "¥ 12.5", the dot is at index 4, and the span covers [1,4): the
        // space and "12". For 30.0 the text is "¥ 30", no dot is found, and the span runs to the
        // end. The symbol at index 0 always stays unstyled.
        int index = priceStr.indexOf(".");
        index = index > 1 ? index : priceStr.length();
        builder.setSpan(new StyleSpan(Typeface.BOLD), 1, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//粗体
        // false marks the size as pixels rather than dips, which is why the value goes through
        // sp2px first.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(DensityUtils.sp2px(context, textSize), false);
        builder.setSpan(ass, 1, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public static String removeUnUseZero(String s_double) {
        double priceDouble;
        try {
            priceDouble = Double.parseDouble(s_double);
        } catch (NumberFormatException e) {
            priceDouble = 0;
            String message = e.getMessage();
        }
        return removeUnUseZero(priceDouble);
    }

    public static String removeUnUseZero(double d_price) {
        // The cast truncates toward zero, so 3.0 gives "3" and 3.5 stays "3.5". Values beyond int
        // range saturate the cast and so differ from it; they then go through
        // String.valueOf(double), which may use exponent form.
        int i_price = (int) d_price;
        if (i_price == d_price) {
            return String.valueOf(i_price);
        } else {
            return String.valueOf(d_price);
        }
    }
}
