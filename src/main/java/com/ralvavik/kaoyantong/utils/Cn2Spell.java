/*
 * Turns text into pinyin with pinyin4j, in lowercase and without tone marks. getPinYin appends
 * each character's full first reading, and getPinYinHeadChar appends only the first letter of that
 * reading. Chars up to 128 are copied unchanged.
 */
package com.ralvavik.kaoyantong.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

/**
 * 中文转换拼音
 */
public class Cn2Spell {

    public static String getPinYin(String cn) {
        StringBuilder py = new StringBuilder();
        py.setLength(0);
        // A null cn throws here, outside the try, so callers must pass a string.
        char[] nameChar = cn.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (char cnChar : nameChar) {
            // Chars above 128 are looked up, so '中' becomes "zhong", while plain ASCII such as
            // digits and spaces stays as it is.
            if (cnChar > 128) {
                try {
                    // Only the first reading of a character with several readings is used. A char
                    // that pinyin4j cannot convert yields no array, so the indexing throws, the
                    // trace is printed and the char is left out of the result.
                    py.append(PinyinHelper.toHanyuPinyinStringArray(cnChar, defaultFormat)[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                py.append(cnChar);
            }
        }
        return py.toString();
    }


    /**
     * Walks the input the same way as getPinYin but keeps one letter per converted char, so "中A"
     * gives "zA".
     */
    public static String getPinYinHeadChar(String cn) {
        StringBuilder py = new StringBuilder();
        py.setLength(0);
        char[] nameChar = cn.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (char cnChar : nameChar) {
            if (cnChar > 128) {
                try {
                    py.append(PinyinHelper.toHanyuPinyinStringArray(cnChar, defaultFormat)[0].charAt(0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                py.append(cnChar);

            }
        }
        return py.toString();
    }
}
