/*
 * Converts between millisecond times and the API's date strings, and builds the current week as
 * DayBean rows. Parsing tries three patterns in turn and gives 0 when none fits; the coupon range
 * and the week list build on that parse and on the shared DATE_FORMAT_DATE.
 */
package com.ralvavik.kaoyantong.utils;

import com.ralvavik.kaoyantong.bean.DayBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date formatting for the API's "yyyy-MM-dd HH:mm:ss" strings and millisecond times.
 */
public class DateTimeUtils {

    public static final SimpleDateFormat DATE_FORMAT_DATE = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public static final SimpleDateFormat DATE_FORMAT_Y_M_D_H_M = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    public static final SimpleDateFormat HH_MM = new SimpleDateFormat("HH:mm", Locale.CHINA);

    /**
     * Order matters: SimpleDateFormat.parse ignores trailing text, so trying "yyyy-MM-dd" first
     * would accept a full timestamp and drop its time.
     */
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
    /**
     * Weekday labels indexed from Monday at 0, matching the loop in getWeekData.
     */
    private static final String[] WEEK = {"一", "二", "三", "四", "五", "六", "日"};

    public static String getTime(long timeInMillis, SimpleDateFormat format) {
        return format.format(new Date(timeInMillis));
    }

    public static String getCurrentTimeInString(SimpleDateFormat format) {
        return getTime(System.currentTimeMillis(), format);
    }

    /** today as yyyy-MM-dd */
    public static String getTodayDate() {
        return getCurrentTimeInString(DATE_FORMAT_DATE);
    }

    /** "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd" to milliseconds; 0 when none fits */
    public static long getTimeInMillis(String time) {
        // A null time gives 0, the same as an unparseable one.
        if (time == null) return 0;
        for (String pattern : PATTERNS) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
            } catch (ParseException ignored) {
            }
        }
        return 0;
    }

    /** a coupon's validity as "yyyy.MM.dd-yyyy.MM.dd" */
    public static String getCouponDate(String start, String end) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
        // An unparseable start or end becomes 0 and so formats as the epoch day in the device time
        // zone.
        return getTime(getTimeInMillis(start), format) + "-" + getTime(getTimeInMillis(end), format);
    }

    /** the seven days of this week, Monday first; time yyyy-MM-dd, day the day of month, num the weekday */
    public static List<DayBean> getWeekData() {
        List<DayBean> list = new ArrayList<>();
        String today = getTodayDate();
        Calendar calendar = Calendar.getInstance();
        // Days back to Monday, with Calendar counting Sunday as 1: Monday 2 gives (2+5)%7 = 0,
        // Saturday 7 gives 5, and Sunday 1 gives 6, so Sunday belongs to the week that began six
        // days earlier.
        int offset = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        // Calendar.add carries across month and year boundaries.
        calendar.add(Calendar.DAY_OF_MONTH, -offset);
        for (int i = 0; i < 7; i++) {
            DayBean bean = new DayBean();
            String time = DATE_FORMAT_DATE.format(calendar.getTime());
            bean.setTime(time);
            bean.setDay(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
            bean.setNum(WEEK[i]);
            // Today is found by comparing the formatted yyyy-MM-dd strings.
            bean.setToday(time.equals(today));
            list.add(bean);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }
}
