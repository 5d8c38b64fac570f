/*
 * Checks CalLand, CalBuilding and CalSoldnote the way the house tests check CalHouse: construct,
 * call doCal, then read the rate text in sVal10, the deduction text in sVal61 and the amounts
 * doCal fills. Two helpers fix a 1억 gain, from buying at 1억 and selling at 2억, and assert that
 * doCal returned "", so each case varies only the kind, the dates and a flag. The building
 * deduction table is also called directly on a default instance.
 */
package com.dranerel.transtax.vo;

import org.junit.Test;

import java.text.ParseException;

import static org.junit.Assert.assertEquals;

/** The land, building and 분양권 rules: rates by holding, the surcharge and the holding deduction. */
public class CalRatesTest {

    /**
     * The last flag marks the land as not in business use.
     */
    private static CalLand land(String kind, String buyDate, String sellDate, boolean notBusiness) throws ParseException {
        CalLand calLand = new CalLand(kind, sellDate, 2_0000_0000, 0, buyDate, 1_0000_0000, 0, 1, true, notBusiness);
        assertEquals("", calLand.doCal());
        return calLand;
    }

    private static CalSoldnote soldnote(String buyDate, String sellDate, boolean generalTaxRate) throws ParseException {
        CalSoldnote calSoldnote = new CalSoldnote("분양권", sellDate, 2_0000_0000, buyDate, 1_0000_0000, 0, 1, true, generalTaxRate);
        assertEquals("", calSoldnote.doCal());
        return calSoldnote;
    }

    @Test
    public void nonBusinessLandSurchargeNeedsTwoYearsAndLand() throws ParseException {
        // Non-business land pays 50% under one year and 40% under two years. From two years on, it
        // pays the 35% basic rate plus 10 points.
        assertEquals("50.0%", land("토지", "2020-07-01", "2021-01-01", true).sVal10);
        assertEquals("40.0%", land("토지", "2019-07-01", "2021-01-01", true).sVal10);
        assertEquals("35.0+10.0%", land("토지", "2018-01-01", "2021-01-01", true).sVal10);
        // Business land, or a building even when flagged, gets no surcharge.
        assertEquals("35.0%", land("토지", "2018-01-01", "2021-01-01", false).sVal10);
        assertEquals("35.0%", land("건물", "2018-01-01", "2021-01-01", true).sVal10);
        // The flat 40% row carries no progressive deduction.
        assertEquals(0, land("토지", "2019-07-01", "2021-01-01", true).d101NujinGongje, 0);
    }

    @Test
    public void soldnoteRatesChangeOn20210601() throws ParseException {
        // From 2021-06-01, under one year pays 70% and anything longer pays 60%, whatever the
        // flag.
        assertEquals("70.0%", soldnote("2020-12-01", "2021-06-01", true).sVal10);
        assertEquals("60.0%", soldnote("2017-01-01", "2021-06-01", true).sVal10);
        assertEquals("60.0%", soldnote("2017-01-01", "2021-06-01", false).sVal10);
        assertEquals("50.0%", soldnote("2020-12-01", "2021-05-31", true).sVal10);
        assertEquals("40.0%", soldnote("2019-12-01", "2021-05-31", true).sVal10);
        // Before that date, a soldnote held over two years with the flag set pays the progressive
        // 35% row with its 1490만 deduction. Without the flag, it pays a flat 50%.
        CalSoldnote progressive = soldnote("2017-01-01", "2021-05-31", true);
        assertEquals("35.0%", progressive.sVal10);
        assertEquals(1490_0000, progressive.d101NujinGongje, 0);
        assertEquals("50.0%", soldnote("2017-01-01", "2021-05-31", false).sVal10);
    }

    @Test
    public void aGainBelowTheBasicDeductionIsNotTaxed() throws ParseException {
        CalBuilding building = new CalBuilding("건물", "2021-01-01", 1_0100_0000, 0, "2010-01-01", 1_0000_0000, 0, 1, true);
        building.doCal();
        CalLand calLand = new CalLand("토지", "2021-01-01", 1_0100_0000, 0, "2010-01-01", 1_0000_0000, 0, 1, true, false);
        calLand.doCal();
        CalSoldnote calSoldnote = new CalSoldnote("분양권", "2021-01-01", 1_0100_0000, "2010-01-01", 1_0000_0000, 0, 1, true, true);
        calSoldnote.doCal();
        // A 100만 gain leaves nothing after the basic deduction for all three kinds, so both the
        // standard and the tax are 0.
        for (double[] taxes : new double[][]{{building.d9TaxStandard, building.d13TotalSum},
                {calLand.d9TaxStandard, calLand.d13TotalSum}, {calSoldnote.d9TaxStandard, calSoldnote.d13TotalSum}}) {
            assertEquals(0, taxes[0], 0);
            assertEquals(0, taxes[1], 0);
        }
    }

    @Test
    public void soldnoteOfTwoOwnersIsHalvedAndBadDatesAreRefused() throws ParseException {
        CalSoldnote shared = new CalSoldnote("분양권", "2021-01-01", 4_0000_0000, "2019-01-01", 3_0000_0000,
                1000_0000, 2, false, true);
        shared.doCal();
        assertEquals("공동명의 중 1인분 양도세", shared.sVal1);
        // The gain of 4억 − 3억 − 1000만 = 9천만 is halved for one of the two owners, giving 4500만.
        assertEquals("45,000,000원", shared.sVal5);

        // A sale date equal to or before the buy date stops doCal with this message.
        assertEquals("취득일 양도일 날짜를 확인하세요",
                new CalSoldnote("분양권", "2021-01-01", 1, "2021-01-01", 1, 0, 1, true, true).doCal());
        assertEquals("취득일 양도일 날짜를 확인하세요",
                new CalLand("토지", "2020-01-01", 1, 0, "2021-01-01", 1, 0, 1, true, false).doCal());
    }

    @Test
    public void buildingDeductionRisesTwoPointsAYearFromThreeToFifteen() throws ParseException {
        CalBuilding calBuilding = new CalBuilding();
        assertEquals(0, calBuilding.getSpecialDeduction30in15Year(2.99), 1e-9);
        // The rate is 2 points a year from three years on: 3 gives 0.06, 14.99 counts as 14 for
        // 0.28, and from 15 it stays at the 0.3 cap.
        assertEquals(0.06, calBuilding.getSpecialDeduction30in15Year(3), 1e-9);
        assertEquals(0.28, calBuilding.getSpecialDeduction30in15Year(14.99), 1e-9);
        assertEquals(0.3, calBuilding.getSpecialDeduction30in15Year(20), 1e-9);

        // 1,095 days are 3.0 years; a day less is none.
        CalBuilding threeYears = new CalBuilding("건물", "2021-01-01", 2_0000_0000, 0, "2018-01-01", 1_0000_0000, 0, 1, true);
        threeYears.doCal();
        // sVal61 shows the years held with one decimal, followed by the rate.
        assertEquals("3.0년보유,6.0%", threeYears.sVal61);
        CalBuilding lessThanThree = new CalBuilding("건물", "2020-12-31", 2_0000_0000, 0, "2018-01-01", 1_0000_0000, 0, 1, true);
        lessThanThree.doCal();
        assertEquals(0, lessThanThree.d6SpecialRemove, 0);
    }
}
