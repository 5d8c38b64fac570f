/*
 * Static helpers shared by the app's screens: date arithmetic on yyyy-MM-dd strings, Korean money
 * wording, chart axis labels, a short toast and one stored boolean flag. Each date method builds
 * its own SimpleDateFormat in the device's default time zone, so dates are read as local
 * midnights. getDifferYears chains getDifferDays and getYundalCount, removing leap days before
 * dividing by 365.
 */
package com.dranerel.transtax;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Utils {

    /**
     * The label for an x-axis value of a chart whose points sit at x = 0..n-1, for the charts'
     * value formatters. A tick the chart places outside the list, such as one below 0 around a
     * single point, or a missing list gets no label. Every element must be a String.
     */
    public static String getAxisLabel(List<?> labels, float value) {
        // The cast truncates toward zero, so a tick at 1.7 uses label 1 and one at -0.5 still uses
        // label 0; only ticks at -1 or lower fall outside.
        int index = (int) value;
        return (labels != null && index >= 0 && index < labels.size()) ? (String) labels.get(index) : "";
    }

    /**
     * Whole days from ddate to sdate, or -1 when sdate is earlier; 2020-01-01 to 2020-01-31 gives
     * 30. Unparseable input throws ParseException.
     */
    public static long getDifferDays(String ddate, String sdate) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date dDate = format.parse(ddate); // 과거 날짜
        Date sDate = format.parse(sdate); // 첫 날짜

        int compare = sDate.compareTo(dDate);
        long dates = 0;
        if (compare < 0) { // 첫 날짜가 과거 날짜 보다 오래 되었으면 -1
            dates = -1;
        } else if (compare == 0) { // 같은 날이면 0
            dates = 0;
        } else { // 첫 날이 최근 날이면 두 날짜 사이의 일수
            // The millisecond gap is divided by 86,400,000 with long division, so any partial day
            // is dropped.
            dates = (sDate.getTime() - dDate.getTime()) / (24 * 60 * 60 * 1000);
        }

        return dates;
    }

    /**
     * Counts Feb 29 dates between ddate and sdate over the years in their first four characters.
     * For 2019-06-01 to 2024-03-01, 2020 counts as a middle year and 2024 because its Feb 29
     * precedes the end, giving 2. Returns 0 when ddate's year is later, and a failure prints the
     * stack and returns the count so far.
     */
    public static int getYundalCount(String ddate, String sdate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        int yundalCount = 0;
        try {
            Date dDate = format.parse(ddate); // 과거 날짜
            Date sDate = format.parse(sdate); // 첫 날짜

            String strStartYear = ddate.substring(0, 4);
            String strEndYear = sdate.substring(0, 4);
            int startYear = Integer.parseInt(strStartYear);
            int endYear = Integer.parseInt(strEndYear);
            for (int tmpStartYear = startYear; tmpStartYear <= endYear; tmpStartYear++) {
                // && binds tighter than ||, so this is the Gregorian rule: 2000 and 2024 pass,
                // 1900 does not.
                if (tmpStartYear % 4 == 0 && tmpStartYear % 100 != 0 || tmpStartYear % 400 == 0) {// 366일 계산
                    if (tmpStartYear == startYear) {
                        Date tmpDate = format.parse(tmpStartYear + "-02-29");
                        // In the first year, Feb 29 counts only if it falls on or after the start
                        // date, and on or before the end date when both lie in that year.
                        if (tmpDate.getTime() >= dDate.getTime() && tmpDate.getTime() <= sDate.getTime()) {
                            yundalCount++;
                        }
                    } else if (tmpStartYear == endYear) {
                        Date tmpDate = format.parse(tmpStartYear + "-02-29");
                        if (tmpDate.getTime() <= sDate.getTime()) {
                            yundalCount++;
                        }

                    } else {
                        yundalCount++;
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return yundalCount;
    }

    /**
     * Whole years with leap days removed: 2019-06-01 to 2024-06-01 is 1827 days minus 2, and 1825
     * / 365 gives 5. Same-day, reversed or unparseable dates give 0.
     */
    public static int getDifferYears(String ddate, String sdate) {
        double dYears;
        try {
            dYears = getDifferDays(ddate, sdate);
            int yundalCount = getYundalCount(ddate, sdate);
            dYears = dYears - yundalCount;
            if (dYears <= 0) return 0;
            dYears = (dYears / 365);
        } catch (Exception e) {
            return 0;
        }
        return (int) dYears;
    }

    /**
     * Turns 2024-03-01 into 20240301 for numeric comparison; null or non-numeric input yields
     * 19000101.
     */
    public static int parseDateToInt(String date) {
        int result = 19000101;
        try {
            result = Integer.parseInt(date.replace("-", ""));
        } catch (Exception e) {
            result = 19000101;
        }

        return result;
    }

    public static String getToday() {
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = dateformat.format(Calendar.getInstance().getTime());
        return dateString;
    }

    /**
     * Calendar.add keeps the day valid, so 2020-02-29 plus one year gives 2021-02-28; negative
     * counts move backwards.
     */
    public static String getDateAfterYear(String startDate, int year) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = format.parse(startDate);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.YEAR, year);
        String result = format.format(cal.getTime());
        return result;
    }

    /**
     * The day is clamped to the target month, so 2024-01-31 plus one month gives 2024-02-29.
     */
    public static String getDateAfterMonth(String date, int month) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date toDate = format.parse(date);
        Calendar cal = Calendar.getInstance();
        cal.setTime(toDate);
        cal.add(Calendar.MONTH, month);
        String result = format.format(cal.getTime());
        return result;
    }


    public static void toastShow(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Writes a digit string with Korean units, keeping digits as numerals; i is the current
     * digit's power of ten. Input must be digits only and at most 20 long, since i / 4 indexes
     * unit3.
     */
    public static String convertHangul(String m) {
        String unit1[] = {"", "1", "2", "3", "4", "5", "6", "7", "8", "9"};// 한숫자표시
        String unit2[] = {"", "십", "백", "천"};// 단위
        String unit3[] = {"", "만", "억", "조", "경"};// 만단위 콤마단위
        StringBuffer buf = new StringBuffer();
        int x = m.length();
        for (int i = x - 1; i >= 0; i--) {
            int n1 = (x - i);
            buf.append(unit1[Integer.parseInt(m.substring(n1 - 1, n1))]);
            if (Integer.parseInt(m.substring(n1 - 1, n1)) > 0) {
                // Zero digits add neither a numeral nor a 십/백/천 unit; 10000500 yields 1천만5백.
                buf.append(unit2[(i) % 4]);
            }
            // The group unit is added even for an all-zero group, and the replacements below
            // remove it: 100000000 builds 1억만, which becomes 1억.
            if (i % 4 == 0) {
                buf.append(unit3[i / 4]);
            }
        }
        String result = buf.toString();
        result = result.replace("경조억만", "경").replace("경조억", "경").replace("경조", "경");
        result = result.replace("조억만", "조").replace("조억", "조");
        result = result.replace("억만", "억");
        result += " 원";
        return result;
    }

    /**
     * Splits the digits into 4-digit groups from the right and prints each non-zero group with its
     * unit: 1200005000 gives 12억 5000원. Over 16 characters the input comes back unchanged, and all
     * zeros give just 원.
     */
    public static String wonToSimpleHangul(String m) {
        String result;
        int length = m.length();
        String won = "0", man = "0", eok = "0", jo = "0";
        int intWon = 0, intMan = 0, intEok = 0, intJo = 0;
        String stringWon = "", stringMan = "", stringEok = "", stringJo = "";

        if (length <= 4) {
            won = m;
        } else if (length <= 8) {
            man = m.substring(0, length - 4);
            won = m.substring(length - 4);
        } else if (length <= 12) {
            eok = m.substring(0, length - 8);
            man = m.substring(length - 8, length - 4);
            won = m.substring(length - 4);
        } else if (length <= 16) {
            jo = m.substring(0, length - 12);
            eok = m.substring(length - 12, length - 8);
            man = m.substring(length - 8, length - 4);
            won = m.substring(length - 4);
        } else {
            return m;
        }

        // Parsing stops at the first group that is not a number, leaving it and later groups at
        // zero; leading zeros such as 0050 are dropped.
        try {
            intWon = Integer.parseInt(won);
            intMan = Integer.parseInt(man);
            intEok = Integer.parseInt(eok);
            intJo = Integer.parseInt(jo);
        } catch (Exception e) {

        }

        if (intJo != 0) stringJo = String.valueOf(intJo);
        if (intEok != 0) stringEok = String.valueOf(intEok);
        if (intMan != 0) stringMan = String.valueOf(intMan);
        if (intWon != 0) stringWon = String.valueOf(intWon);

        StringBuffer buf = new StringBuffer();
        if (!stringJo.equals("")) buf.append(stringJo).append("조 ");
        if (!stringEok.equals("")) buf.append(stringEok).append("억 ");
        if (!stringMan.equals("")) buf.append(stringMan).append("만 ");
        if (!stringWon.equals("")) buf.append(stringWon);
        result = buf.toString() + "원";

        return result;
    }

    /**
     * Removes dashes, then puts one before index 4 and 6: 20240301 and 2024-03-01 both give
     * 2024-03-01.
     */
    public static String decimalToDashDate(String dateTime) {
        StringBuffer sb = new StringBuffer();
        String dateTime2 = dateTime.replace("-", "");
        for (int i = 0; i < dateTime2.length(); i++) {
            char ch = dateTime2.charAt(i);
            if (i == 4 || i == 6) {
                sb.append("-");
            }
            sb.append(ch);
        }
        return sb.toString();
    }

    /**
     * With maxYear 10, year 3 gives 3년 이상 ~ 4년 미만 and 12 gives 10년 이상.
     */
    public static String getLiveYearString(int year, int maxYear) {
        String result = "";
        if (year == 0) {
            result = "1년 미만";
        } else if (year >= maxYear) {
            result = maxYear + "년 이상";
        } else {
            result = year + "년 이상 ~ " + (year + 1) + "년 미만";
        }
        return result;
    }

    public static void setShowValue(Context context, boolean value) {
        // commit writes synchronously; getShowValue reads the same file and key.
        SharedPreferences pref = context.getSharedPreferences("PrefName", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("isShow", value);
        editor.commit();
    }

    public static boolean getShowValue(Context context) {
        SharedPreferences pref = context.getSharedPreferences("PrefName", context.MODE_PRIVATE);
        // Defaults to true until setShowValue has stored a value.
        return pref.getBoolean("isShow", true);
    }
}
