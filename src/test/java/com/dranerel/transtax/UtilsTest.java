/*
 * Pins Utils' static helpers against fixed examples: day, leap-day and whole-year counts between
 * dash dates, won amounts written in Hangul units, and date and years-lived labels. The tests
 * share no fields, so they run in any order.
 */
package com.dranerel.transtax;

import org.junit.Test;

import java.text.ParseException;

import static org.junit.Assert.assertEquals;

public class UtilsTest {

    @Test
    public void countsDaysLeapDaysAndWholeYears() throws ParseException {
        assertEquals(30, Utils.getDifferDays("2020-01-01", "2020-01-31"));
        assertEquals(0, Utils.getDifferDays("2020-01-01", "2020-01-01"));
        // With the start after the end, the expected count is -1.
        assertEquals(-1, Utils.getDifferDays("2020-01-31", "2020-01-01"));

        assertEquals(2, Utils.getYundalCount("2019-03-01", "2024-03-01"));
        assertEquals(1, Utils.getYundalCount("2020-03-01", "2024-03-01"));
        assertEquals(0, Utils.getYundalCount("2020-03-01", "2024-02-28"));
        // The expected counts match the 29 Februaries in each range: 2020 and 2024 above, then
        // 2024 alone, then none, and here 1904 to 1996, which is 24, since 1900 is no leap year
        // and 2000-02-29 falls after the end.
        assertEquals(24, Utils.getYundalCount("1900-01-01", "2000-02-28"));

        assertEquals(5, Utils.getDifferYears("2019-03-01", "2024-03-01"));
        assertEquals(0, Utils.getDifferYears("2023-01-01", "2023-12-31"));
        assertEquals(0, Utils.getDifferYears("2024-03-01", "2019-03-01"));
        // A start date without its day is expected to give 0, not to throw.
        assertEquals(0, Utils.getDifferYears("2024-03", "2029-03-01"));

        // A year after 29 February lands on 28 February.
        assertEquals("2025-02-28", Utils.getDateAfterYear("2024-02-29", 1));
    }

    @Test
    public void writesAmountsInHangul() {
        assertEquals("1만2천 원", Utils.convertHangul("12000"));
        assertEquals("1억 원", Utils.convertHangul("100000000"));
        assertEquals("3억5천만 원", Utils.convertHangul("350000000"));

        // Each four-digit group takes its unit, and a group of zero is dropped, as 억 is in "1조 5만
        // 원". An amount of 0 leaves only "원".
        assertEquals("1억 2345만 6789원", Utils.wonToSimpleHangul("123456789"));
        assertEquals("20억 원", Utils.wonToSimpleHangul("2000000000"));
        assertEquals("1조 5만 원", Utils.wonToSimpleHangul("1000000050000"));
        assertEquals("원", Utils.wonToSimpleHangul("0"));
    }

    @Test
    public void formatsDatesAndYearsLived() {
        assertEquals("2024-03-01", Utils.decimalToDashDate("20240301"));
        assertEquals("2024-03", Utils.decimalToDashDate("2024-03"));
        assertEquals("1년 미만", Utils.getLiveYearString(0, 10));
        // The band runs from the given year up to the next one, and any year at or past the cap of
        // 10 collapses to the top label.
        assertEquals("3년 이상 ~ 4년 미만", Utils.getLiveYearString(3, 10));
        assertEquals("10년 이상", Utils.getLiveYearString(12, 10));
    }
}
