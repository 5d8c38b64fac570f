/*
 * Runs StaData's simulations directly, without any screen. The tests set the static calBuilding,
 * calHouse and kindObject themselves, then check the x labels, the y arrays (in units of 10,000)
 * and the pie shares that the screens draw. kindObject decides which calculation's results the
 * getters return.
 */
package com.dranerel.transtax;

import com.dranerel.transtax.vo.CalBuilding;
import com.dranerel.transtax.vo.CalHouse;

import org.junit.Before;
import org.junit.Test;

import java.text.ParseException;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The simulations and pie shares that the result, print and chart screens draw. */
public class StaDataTest {

    private CalBuilding building;

    @Before
    public void calculateBuilding() throws ParseException {
        // 200,000,000 sell price, 100,000,000 buy price and 20,000,000 in costs, matching the
        // building used in the UI tests.
        building = new CalBuilding("건물", "2021-01-01", 2_0000_0000, 0, "2010-01-01", 1_0000_0000,
                2000_0000, 1, true);
        building.doCal();
        StaData.calBuilding = building;
        StaData.calHouse = new CalHouse("주택", "2021-01-01", 1, 0, "2010-01-01", 1, 9_0000_0000, 1, true, 2, false, 1, 0);
        StaData.kindObject = "건물";
    }

    @Test
    public void buildingSimulationsKeepTheBuildingsOwnPurchaseCost() throws ParseException {
        // Three years are simulated, starting at the 2021 sell year.
        StaData.doSimulateByYears(3);
        assertEquals(Arrays.asList("2021", "2022", "2023"), StaData.getChartLabelX());
        // The simulated copies keep the building's own 20,000,000 cost, not the house's.
        assertEquals(2000_0000, StaData.calBuildingList.get(0).orgBuyCost, 0);
        double[] tax = StaData.getChartTotalSumY();
        // y values are won divided by 10,000.
        assertEquals(building.d13TotalSum / 10_000D, tax[0], 1e-9);
        // A longer holding period gives a larger special deduction.
        assertTrue(StaData.getChartSpecialRemoveY()[2] > StaData.getChartSpecialRemoveY()[0]);

        StaData.doSimulateBySellPriceAmount(1000, 3);
        assertEquals(Arrays.asList("+0", "+1000", "+2000"), StaData.getChartLabelX());
        assertEquals(building.d14NetIncome / 10_000D, StaData.getChartNetIncomeY()[0], 1e-9);
        assertEquals(2000_0000, StaData.calBuildingList.get(2).orgBuyCost, 0);
        // 200,000,000 + 2 × 1000 × 10,000 = 220,000,000.
        assertEquals(2_2000_0000, StaData.calBuildingList.get(2).orgSellPrice, 0);
    }

    @Test
    public void priceSimulationFallsBackToTenStepsOfTenMillion() throws ParseException {
        // An amount of 0 with a count of 1 falls back to ten steps of 1000, so the last label is
        // "+9000".
        StaData.doSimulateBySellPriceAmount(0, 1);
        assertEquals(10, StaData.getChartLabelX().size());
        assertEquals("+9000", StaData.getChartLabelX().get(9));
        StaData.doSimulateBySellPriceAmount(500, 21);
        assertEquals(10, StaData.getChartLabelX().size());
        // A count of 21 falls back to ten steps, while 20 is still accepted.
        StaData.doSimulateBySellPriceAmount(500, 20);
        assertEquals(20, StaData.getChartLabelX().size());

        StaData.kindObject = "주택";
        // With kind "주택" the getter reads the house results, and no house simulation was run, so
        // it returns an empty array.
        assertEquals(0, StaData.getChartNetIncomeY().length);
    }

    @Test
    public void pieSharesAreOfTheSumOfMagnitudes() throws ParseException {
        StaData.doSimulateForPieChart();
        assertEquals(Arrays.asList("손익", "양도세", "총경비", "취득가액"), StaData.pieChartStringList);
        double total = building.d14NetIncome + building.d13TotalSum + building.d4TotalCost + building.d3BuyPrice;
        assertEquals(building.d3BuyPrice * 100 / total, StaData.pieChartValueList.get(3), 1e-9);

        StaData.calBuilding = new CalBuilding();
        StaData.doSimulateForPieChart();
        // An empty building gives all-zero shares instead of dividing by a zero total.
        assertArrayEquals(new Object[]{0d, 0d, 0d, 0d}, StaData.pieChartValueList.toArray());
    }
}
