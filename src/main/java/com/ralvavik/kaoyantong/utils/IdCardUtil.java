/*
 * Validates an 18-character ID number in three stages, returning the first failing code: the
 * shape, then the embedded yyyyMMdd birth date, then the final check character computed from a
 * weighted sum of the first 17 digits.
 */
package com.ralvavik.kaoyantong.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Checks an 18-digit mainland ID number: shape, birth date and the ISO 7064 check digit.
 * isCorrect() is 0 when the number is valid, otherwise one of the codes below.
 */
public class IdCardUtil {

    public static final int CORRECT = 0;
    public static final int WRONG_LENGTH_OR_FORMAT = 1;
    public static final int WRONG_BIRTHDAY = 2;
    public static final int WRONG_CHECK_DIGIT = 3;

    /**
     * Seventeen digits followed by a digit or X in either case.
     */
    private static final Pattern FORMAT = Pattern.compile("^\\d{17}[0-9Xx]$");
    private static final int[] WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private final String mIdCard;

    public IdCardUtil(String idCard) {
        // Null becomes "", which fails the format check.
        this.mIdCard = idCard == null ? "" : idCard.trim();
    }

    public int isCorrect() {
        if (!FORMAT.matcher(mIdCard).matches()) return WRONG_LENGTH_OR_FORMAT;
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Non-lenient, so a month of 13 or a February 30th throws instead of rolling over into a
        // valid date.
        format.setLenient(false);
        try {
            Date birthday = format.parse(mIdCard.substring(6, 14));
            // A birth date later than now is rejected.
            if (birthday.after(new Date())) return WRONG_BIRTHDAY;
        } catch (ParseException e) {
            return WRONG_BIRTHDAY;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (mIdCard.charAt(i) - '0') * WEIGHT[i];
        // The sum modulo 11 indexes CHECK, e.g. a remainder of 2 requires 'X'; toUpperCase lets a
        // lowercase x pass.
        return Character.toUpperCase(mIdCard.charAt(17)) == CHECK[sum % 11] ? CORRECT : WRONG_CHECK_DIGIT;
    }
}
