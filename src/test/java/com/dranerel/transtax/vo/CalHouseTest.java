/*
 * Drives CalHouse through its constructor and doCal, then reads the public fields doCal fills:
 * sVal5, sVal10 and sVal61 for display text, and d6SpecialRemove, d9TaxStandard, d13TotalSum and
 * d101NujinGongje for amounts. In these cases doCal returns an empty string when it computes a tax
 * and a message when it stops, so each case checks that string before any field. The
 * deduction-table methods are also called on a default instance, with orgSellDiff set by hand
 * before each call.
 */
package com.dranerel.transtax.vo;

import org.junit.Test;

import java.text.ParseException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The house rules: exemption, the high-price share, surcharges by date and the deduction tables. */
public class CalHouseTest {

    /**
     * Fixes the remaining constructor arguments at 0, 1, true and 1, so only dates, prices, house
     * count, the area flag and years lived vary between cases.
     */
    private static CalHouse house(String buyDate, String sellDate, double buyPrice, double sellPrice,
                                  int houseQty, boolean jojungArea, int liveYear) {
        return new CalHouse("주택", sellDate, sellPrice, 0, buyDate, buyPrice, 0, 1, true,
                houseQty, jojungArea, 1, liveYear);
    }

    /** The rate row of a second house in a regulated area, bought 2010-01-01 for 5억 and sold for 6억. */
    private static String regulatedRate(int houseQty, String sellDate) throws ParseException {
        CalHouse calHouse = house("2010-01-01", sellDate, 5_0000_0000, 6_0000_0000, houseQty, true, 0);
        assertEquals("", calHouse.doCal());
        // sVal10 holds the rate as text, with "+n%" for a surcharge on top of the basic rate.
        return calHouse.sVal10;
    }

    @Test
    public void exemptHousesGetTheExemptionMessage() throws ParseException {
        // A house count of 0 and of 1 both give the exemption when the house is held three years
        // outside a regulated area.
        assertEquals("양도소득세 비과세 입니다",
                house("2019-01-01", "2022-01-01", 3_0000_0000, 5_0000_0000, 0, false, 0).doCal());
        assertEquals("양도소득세 비과세 입니다",
                house("2019-01-01", "2022-01-01", 3_0000_0000, 5_0000_0000, 1, false, 0).doCal());
        // In a regulated area, two years held count only for a house bought by 2017-08-02.
        assertEquals("양도소득세 비과세 입니다",
                house("2017-08-01", "2022-01-01", 3_0000_0000, 5_0000_0000, 1, true, 0).doCal());
        // Bought after 2017-08-02 in a regulated area, with no residence, the same sale is taxed,
        // so doCal returns "".
        assertEquals("", house("2018-01-01", "2022-01-01", 3_0000_0000, 5_0000_0000, 1, true, 0).doCal());
    }

    @Test
    public void highPriceHouseIsTaxedOnTheShareAboveTheLimitOfItsSaleDate() throws ParseException {
        CalHouse before = house("2015-01-01", "2021-12-07", 5_0000_0000, 10_0000_0000, 1, false, 0);
        assertEquals("", before.doCal());
        assertEquals(9_0000_0000, before.noTaxAmount, 0);
        assertEquals("양도차익\n과세대상 양도차익", before.sName5);
        // Of the 5억 gain, only the share of the price above the 9억 limit is taxed: 5억 × (10억 − 9억)
        // / 10억 = 5천만.
        assertEquals("500,000,000원\n50,000,000원", before.sVal5);
        // Six years held with no residence give a 12% holding deduction.
        assertEquals("6년보유,0년거주,12%", before.sVal61);

        // One day later, the same 10억 sale is exempt, so from 2021-12-08 the limit no longer
        // catches that price.
        assertEquals("양도소득세 비과세 입니다",
                house("2015-01-01", "2021-12-08", 5_0000_0000, 10_0000_0000, 1, false, 0).doCal());

        // In a regulated area, held two years and bought by 2017-08-02, without residence.
        CalHouse regulated = house("2017-08-01", "2022-01-01", 5_0000_0000, 15_0000_0000, 1, true, 0);
        assertEquals("", regulated.doCal());
        // 2억 of a 10억 gain is the share 0.2 = (15억 − L) / 15억, which puts the limit L at 12억 for
        // this sale date.
        assertEquals("1,000,000,000원\n200,000,000원", regulated.sVal5);
    }

    @Test
    public void aGainBelowTheBasicDeductionIsNotTaxed() throws ParseException {
        CalHouse small = house("2010-01-01", "2021-01-01", 1_0000_0000, 1_0100_0000, 2, false, 0);
        assertEquals("", small.doCal());
        // The gain is only 100만, so after the basic deduction nothing is left to tax, and the
        // total is 0 too.
        assertEquals(0, small.d9TaxStandard, 0);
        assertEquals(0, small.d13TotalSum, 0);
    }

    @Test
    public void secondAndThirdHouseSurchargesFollowTheTransferDate() throws ParseException {
        // Sold before 2018-04-01, a second regulated house has no surcharge. From then on, two
        // houses add 10 points, or 20 from 2021-06-01, and three houses add 20, or 30.
        assertEquals("24%", regulatedRate(2, "2018-03-31"));
        assertEquals("35+10%", regulatedRate(2, "2018-04-01"));
        assertEquals("35+20%", regulatedRate(2, "2021-06-01"));
        assertEquals("35+20%", regulatedRate(3, "2018-04-01"));
        assertEquals("35+30%", regulatedRate(3, "2021-06-01"));

        CalHouse outside = house("2010-01-01", "2021-06-01", 5_0000_0000, 6_0000_0000, 2, false, 0);
        outside.doCal();
        assertEquals("24%", outside.sVal10);
        // Outside a regulated area, the 1억 gain keeps a 22% holding deduction of 2200만. That
        // lowers the standard into the 24% band, while surcharged cases lose the deduction and
        // land at 35.
        assertEquals(2200_0000, outside.d6SpecialRemove, 1);
    }

    @Test
    public void housesHeldOverTenYearsEscapeTheSurchargeFrom20191217To20200629() throws ParseException {
        CalHouse longHeld = house("2009-01-01", "2020-01-15", 5_0000_0000, 6_0000_0000, 2, true, 0);
        longHeld.doCal();
        assertEquals("24%", longHeld.sVal10);
        // Held over ten years and sold inside the window, the house keeps the basic rate and the
        // 2200만 deduction.
        assertEquals(2200_0000, longHeld.d6SpecialRemove, 1);

        CalHouse shortHeld = house("2015-01-01", "2020-01-15", 5_0000_0000, 6_0000_0000, 2, true, 0);
        shortHeld.doCal();
        assertEquals("35+10%", shortHeld.sVal10);
        // Held only five years, the house is surcharged, and its holding deduction is 0.
        assertEquals(0, shortHeld.d6SpecialRemove, 0);

        CalHouse afterWindow = house("2009-01-01", "2020-06-30", 5_0000_0000, 6_0000_0000, 3, true, 0);
        afterWindow.doCal();
        // Sold on 2020-06-30, just after the window, the third house is surcharged again even
        // though it was held over ten years.
        assertEquals("35+20%", afterWindow.sVal10);
    }

    @Test
    public void yearsLivedOverYearsHeldIsRefused() throws ParseException {
        // The message names both counts before refusing, and no tax is computed.
        assertEquals("거주:5년 보유:3년 \n거주연수가 보유연수보다 큽니다",
                house("2019-01-01", "2022-01-02", 1_0000_0000, 2_0000_0000, 2, false, 5).doCal());
    }

    @Test
    public void shortHoldingRatesRiseFrom20210601() throws ParseException {
        // From 2021-06-01, under one year gives 70% and under two years gives 60%. Before that
        // date, under one year gives 40%, and a year and a half gives 35%.
        String[][] cases = {
                {"2021-01-01", "2021-07-01", "70%"}, {"2020-01-01", "2021-07-01", "60%"},
                {"2020-11-01", "2021-05-01", "40%"}, {"2019-11-01", "2021-05-01", "35%"}};
        for (String[] c : cases) {
            CalHouse calHouse = house(c[0], c[1], 5_0000_0000, 6_0000_0000, 2, false, 0);
            calHouse.doCal();
            // The message names the dates, so a failing row can be told apart.
            assertEquals(c[0] + " to " + c[1], c[2], calHouse.sVal10);
        }

        // A surcharged basic rate above the short-term rate keeps its progressive deduction.
        CalHouse surcharged = house("2021-01-01", "2022-06-01", 5_0000_0000, 15_0000_0000, 3, true, 0);
        surcharged.doCal();
        // 42 plus 30 points is 72%, above the 60% short-term rate, so the surcharged basic row
        // applies.
        assertEquals("42+30%", surcharged.sVal10);
        // Because the basic row wins, its progressive deduction is kept, and it must equal the
        // table value for the same tax standard.
        assertEquals(surcharged.getTaxRateNextRemove(surcharged.d9TaxStandard), surcharged.d101NujinGongje, 0);
        assertTrue(surcharged.d101NujinGongje > 0);
    }

    @Test
    public void holdingDeductionTablesChangeWithDateAndGain() throws ParseException {
        CalHouse before2019 = house("2008-12-01", "2018-12-31", 5_0000_0000, 6_0000_0000, 2, false, 0);
        before2019.doCal();
        // Ten years held give 30% for a sale before 2019 and 20% for a sale from 2019-01-02.
        assertEquals("10년보유,0년거주,30%", before2019.sVal61);
        CalHouse from2019 = house("2009-01-01", "2019-01-02", 5_0000_0000, 6_0000_0000, 2, false, 0);
        from2019.doCal();
        assertEquals("10년보유,0년거주,20%", from2019.sVal61);

        CalHouse calHouse = new CalHouse();
        assertEquals(0.8, calHouse.getSpecialDeduction80in10Year(10), 1e-9);
        // The rate rises 8 points a year: 3 years give 0.24, and 10 years reach the 0.8 cap.
        assertEquals(0.24, calHouse.getSpecialDeduction80in10Year(3), 1e-9);
        assertEquals(0, calHouse.getSpecialDeduction4040in10Year(2.9, 2), 1e-9);
        // Under three years held gives nothing. At 3 years held and 2 years lived, 4 points a year
        // each give 12 + 8 = 20%.
        assertEquals(0.2, calHouse.getSpecialDeduction4040in10Year(3, 2), 1e-9);
        double[] gains = {4_0000_0000, 6_0000_0000, 15_0000_0000, 25_0000_0000D};
        double[] rates = {0.8, 0.7, 0.6, 0.5};
        for (int i = 0; i < gains.length; i++) {
            calHouse.orgSellDiff = gains[i];
            // At ten years held and ten lived, the rate steps down as the gain grows: 4억 gives
            // 0.8, 6억 0.7, 15억 0.6 and 25억 0.5.
            assertEquals(rates[i], calHouse.getSpecialDeduction4321040in10Year(10, 10), 1e-9);
        }
    }
}
