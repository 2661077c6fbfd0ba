/*
 * Formats and parses times for contact lists, orders, birthdays and chat messages. Several
 * patterns are loaded from string resources through GlobalConfig's application context, so those
 * methods need that context to be available, while the others use fixed patterns. Each call
 * creates its own SimpleDateFormat, so no formatter state is shared between calls. All comparisons
 * use the default time zone against the current device time.
 */
package com.alronor.android.util;

import android.text.TextUtils;

import com.alronor.android.R;
import com.alronor.base.config.GlobalConfig;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * 格式化聊天时间。
     * 如果在当前这天，显示具体时间。
     * 如果在这一年，显示日期与月。
     * 如果是更早的，显示年月日。
     *
     * @param timestamp 毫秒单位的时间戳。
     * @return 格式化后的时间。
     */
    public static final String formatContactTime(long timestamp) {
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(timestamp);

        Calendar current = Calendar.getInstance();
        // The year is compared before DAY_OF_YEAR, so the same day number in another year falls
        // through to the third format.
        if (time.get(Calendar.YEAR) == current.get(Calendar.YEAR)) {
            if (time.get(Calendar.DAY_OF_YEAR) == current.get(Calendar.DAY_OF_YEAR)) {
                // 同一天
                DateFormat format = new SimpleDateFormat(GlobalConfig.getAppContext().getString(R.string.contact_time_format1));
                return format.format(new Date(timestamp));
            } else {
                DateFormat format = new SimpleDateFormat(GlobalConfig.getAppContext().getString(R.string.contact_time_format2));
                return format.format(new Date(timestamp));
            }
        } else {
            DateFormat format = new SimpleDateFormat(GlobalConfig.getAppContext().getString(R.string.contact_time_format3));
            return format.format(new Date(timestamp));
        }
    }

    /**
     * 格式化订单时间。
     * @param timestamp 毫秒单位的时间戳。
     * @return 格式化后的时间。
     */
    public static final String formatOrderTime(long timestamp) {
        DateFormat format = new SimpleDateFormat(GlobalConfig.getAppContext().getString(R.string.order_time_format));
        return format.format(new Date(timestamp));
    }

    /**
     * 格式化订单详细信息时间。
     * @param time yyyy-MM-dd HH:mm:ss 格式的时间。
     * @return 格式化后的时间。
     */
    public static final String formatDetailsTime(String time) {
        DateFormat parser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long timestamp = System.currentTimeMillis();
        // Unparseable input leaves timestamp at the current time, so bad input shows as now
        // instead of throwing.
        try {
            Date date = parser.parse(time);
            timestamp = date.getTime();
        } catch (Exception e) {
        }

        Calendar timeCalendar = Calendar.getInstance();
        timeCalendar.setTimeInMillis(timestamp);
        Calendar current = Calendar.getInstance();
        // Only the year decides which of the two resource patterns is used.
        if (timeCalendar.get(Calendar.YEAR) == current.get(Calendar.YEAR)) {
            DateFormat format = new SimpleDateFormat(GlobalConfig.getAppContext().getString(R.string.details_time_format1));
            return format.format(new Date(timestamp));
        } else {
            DateFormat format = new SimpleDateFormat(GlobalConfig.getAppContext().getString(R.string.details_time_format2));
            return format.format(new Date(timestamp));
        }
    }

    /**
     * Uses dots for display. formatBirthdayForSave uses dashes, which is the pattern parseBirthday
     * reads.
     */
    public static final String formatBirthday(Date date) {
        DateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        return format.format(date);
    }

    public static final String formatBirthdayForSave(Date date) {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * PayUtil's request strings use this fixed pattern, in the default time zone.
     */
    public static final String formatTimestamp(long timestamp) {
        final DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date(timestamp));
    }

    /**
     * 将时间字符串转换为时间对象。
     * @param time yyyy-MM-dd 格式的时间。
     * @return 相应的时间对象。
     */
    public static final Date parseBirthday(String time) {
        // Empty or null input becomes 1970-01-01 in the local time zone, and a parse error returns
        // the current date.
        String t = "1970-01-01";
        if (!TextUtils.isEmpty(time)) {
            t = time;
        }
        Date date;
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date = format.parse(t);
        } catch (Exception e) {
            e.printStackTrace();
            date = new Date();
        }
        return date;
    }

    /**
     * Prefixes a today, yesterday or day-before label, a weekday name for dates in the current
     * week, or yyyy-MM-dd otherwise, then appends HH:mm. For example, a message at 09:05 yesterday
     * gives the yesterday label followed by " 09:05".
     */
    public static final String formatMessageTime(long date) {

        Date messageDate = new Date(date);

        Date nowDate = new Date();

        //今天开始时间点
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date todayStartDate = calendar.getTime();

        //昨天
        Date yesterdayStartDate = new Date(todayStartDate.getTime() - 24 * 60 * 60 * 1000);
        //前天
        Date otherYesterdayStartDate = new Date(yesterdayStartDate.getTime() - 24 * 60 * 60 * 1000);

        StringBuilder stringBuilder = new StringBuilder();
        // The checks run from newest to oldest using !before, so a time exactly on a boundary
        // counts as the later day and future times count as today.
        if (!messageDate.before(todayStartDate)) {
            stringBuilder.append("今天");
        } else if (!messageDate.before(yesterdayStartDate)) {
            stringBuilder.append("昨天");
        } else if (!messageDate.before(otherYesterdayStartDate)) {
            stringBuilder.append("前天");
        } else if (isSameWeekDates(messageDate, nowDate)) {
            stringBuilder.append(getWeekOfDate(messageDate));
        } else {
            stringBuilder.append(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(messageDate));
        }
        stringBuilder.append(" ");
        stringBuilder.append(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(messageDate));
        return stringBuilder.toString();
    }

    /**
     * Compares WEEK_OF_YEAR, whose week start follows the default locale. When the years differ by
     * one and the earlier date is in December, the week numbers are compared directly. For
     * example, a date in December of one year and a date in January of the next both match when
     * each reports week 1.
     */
    public static boolean isSameWeekDates(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(date1);
        cal2.setTime(date2);
        int subYear = cal1.get(Calendar.YEAR) - cal2.get(Calendar.YEAR);
        if (0 == subYear) {
            if (cal1.get(Calendar.WEEK_OF_YEAR) == cal2.get(Calendar.WEEK_OF_YEAR))
                return true;
        } else if (1 == subYear && 11 == cal2.get(Calendar.MONTH)) {
            // 如果12月的最后一周横跨来年第一周的话则最后一周即算做来年的第一周
            if (cal1.get(Calendar.WEEK_OF_YEAR) == cal2.get(Calendar.WEEK_OF_YEAR))
                return true;
        } else if (-1 == subYear && 11 == cal1.get(Calendar.MONTH)) {
            if (cal1.get(Calendar.WEEK_OF_YEAR) == cal2.get(Calendar.WEEK_OF_YEAR))
                return true;
        }
        return false;
    }

    public static String getWeekOfDate(Date date) {
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives indexes 0
        // to 6 into the Sunday-first array.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        return weekDays[w];
    }
}
