package com.ralvavik.kaoyantong.utils;

import m.a.a.e_2;
import m.a.a.k.a_2;
import m.a.a.k.b;
import m.a.a.k.c_2;

/**
 * 中文转换拼音
 */
public class Cn2Spell {

    public static String getPinYin(String cn) {
        StringBuilder py = new StringBuilder();
        py.setLength(0);
        char[] nameChar = cn.toCharArray();
        b defaultFormat = new b();
        defaultFormat.e(a_2.c);
        defaultFormat.f(c_2.c);
        for (char cnChar : nameChar) {
            if (cnChar > 128) {
                try {
                    py.append(e_2.i(cnChar, defaultFormat)[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                py.append(cnChar);
            }
        }
        return py.toString();
    }


    public static String getPinYinHeadChar(String cn) {
        StringBuilder py = new StringBuilder();
        py.setLength(0);
        char[] nameChar = cn.toCharArray();
        b defaultFormat = new b();
        defaultFormat.e(a_2.c);
        defaultFormat.f(c_2.c);
        for (char cnChar : nameChar) {
            if (cnChar > 128) {
                try {
                    py.append(e_2.i(cnChar, defaultFormat)[0].charAt(0));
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
