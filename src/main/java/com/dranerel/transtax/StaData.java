/*
 * Keeps one shared set of static inputs and results for a four-kind calculator and turns them into
 * chart data. The caller sets kindObject to "분양권", "주택", "건물" or "토지" and fills the matching
 * template object; the two simulate methods then build a series of new calculator objects from
 * that template, each run through doCal, into the matching list, with one X label per object. The
 * getChart methods read the list for the current kindObject back as arrays scaled down by 10,000.
 * doSimulateForPieChart instead reads result fields straight off the template. All state is static
 * and unsynchronized, so each run overwrites the last.
 */
package com.dranerel.transtax;

import com.dranerel.transtax.vo.CalBuilding;
import com.dranerel.transtax.vo.CalHouse;
import com.dranerel.transtax.vo.CalLand;
import com.dranerel.transtax.vo.CalSoldnote;

import java.text.ParseException;
import java.util.ArrayList;

public class StaData {
    /**
     * Picks which template, list and result fields every method uses; any value other than the
     * four kind strings leaves the simulations and getters with empty output.
     */
    public static String kindObject = "";
    /**
     * Template objects: the simulations copy their input fields into each new instance, and the
     * pie chart reads their result fields as they stand, without calling doCal.
     */
    public static CalSoldnote calSoldnote = new CalSoldnote();
    public static CalHouse calHouse = new CalHouse();
    public static CalBuilding calBuilding = new CalBuilding();
    public static CalLand calLand = new CalLand();

    /**
     * Only the list matching kindObject is filled by a simulation; the other three are cleared and
     * stay empty.
     */
    public static ArrayList<CalSoldnote> calSoldnoteList = new ArrayList<CalSoldnote>();
    public static ArrayList<CalHouse> calHouseList = new ArrayList<CalHouse>();
    public static ArrayList<CalBuilding> calBuildingList = new ArrayList<CalBuilding>();
    public static ArrayList<CalLand> calLandList = new ArrayList<CalLand>();

    /**
     * One label per simulated object, in the same order as the active list, so index i of a label
     * lines up with index i of each getChart array.
     */
    public static ArrayList<String> chartLabelX = new ArrayList<>();
    /**
     * Filled in step with pieChartStringList: value i is the percentage for label i.
     */
    public static ArrayList<Double> pieChartValueList = new ArrayList<>();
    public static ArrayList<String> pieChartStringList = new ArrayList<>();

    /**
     * Splits four template amounts into percentages of their combined size. The amounts come from
     * fields d3BuyPrice, d4TotalCost, d13TotalSum and d14NetIncome on the template for kindObject;
     * if kindObject matches none of the four, all stay 0 and every share is 0.
     */
    public static void doSimulateForPieChart() throws ParseException {
        // Both lists are cleared first, so repeated calls give exactly four labels and four values
        // rather than growing.
        pieChartValueList.clear();
        pieChartStringList.clear();
        pieChartStringList.add("손익");
        pieChartStringList.add("양도세");
        pieChartStringList.add("총경비");
        pieChartStringList.add("취득가액");

        double buyPrice = 0d;
        double totalCost = 0d;
        double totalSum = 0d;
        double netIncome = 0d;
        if ("분양권".equals(StaData.kindObject)) {
            buyPrice = StaData.calSoldnote.d3BuyPrice;
            totalCost = StaData.calSoldnote.d4TotalCost;
            totalSum = StaData.calSoldnote.d13TotalSum;
            netIncome = StaData.calSoldnote.d14NetIncome;
        }
        else if ("주택".equals(StaData.kindObject)) {
            buyPrice = StaData.calHouse.d3BuyPrice;
            totalCost = StaData.calHouse.d4TotalCost;
            totalSum = StaData.calHouse.d13TotalSum;
            netIncome = StaData.calHouse.d14NetIncome;
        }
        else if ("건물".equals(StaData.kindObject)) {
            buyPrice = StaData.calBuilding.d3BuyPrice;
            totalCost = StaData.calBuilding.d4TotalCost;
            totalSum = StaData.calBuilding.d13TotalSum;
            netIncome = StaData.calBuilding.d14NetIncome;
        }
        else if ("토지".equals(StaData.kindObject)) {
            buyPrice = StaData.calLand.d3BuyPrice;
            totalCost = StaData.calLand.d4TotalCost;
            totalSum = StaData.calLand.d13TotalSum;
            netIncome = StaData.calLand.d14NetIncome;
        }

        // Absolute values keep a negative amount, such as a loss, from shrinking the total or
        // giving a negative slice; each slice shows size only, not sign.
        buyPrice = Math.abs(buyPrice);
        totalCost = Math.abs(totalCost);
        totalSum = Math.abs(totalSum);
        netIncome = Math.abs(netIncome);

        // Example: buyPrice 300, totalCost 50, totalSum 100 and netIncome 50 give totalAll 500 and
        // shares of 60, 10, 20 and 10, which sum to 100.
        double totalAll = buyPrice + totalCost + totalSum + netIncome;
        double totalCostRatio = 0d;
        double totalSumRatio = 0d;
        double buyPriceRatio = 0d;
        double netIncomeRatio = 0d;
        // Guards against dividing by zero when all four amounts are 0; the shares then stay 0
        // instead of becoming NaN.
        if(totalAll>0) {
            totalCostRatio = (totalCost/totalAll)*100;
            totalSumRatio = (totalSum/totalAll)*100;
            buyPriceRatio = (buyPrice/totalAll)*100;
            netIncomeRatio = (netIncome/totalAll)*100;
        }

        // Values are added in the order of the labels added above (net income, total sum, total
        // cost, buy price), not in the order the ratios were computed.
        pieChartValueList.add(netIncomeRatio);
        pieChartValueList.add(totalSumRatio);
        pieChartValueList.add(totalCostRatio);
        pieChartValueList.add(buyPriceRatio);
    }

    /**
     * Recomputes the template once per year offset 0 to incYear-1, moving only the sell date and
     * copying every other input from the template. Offset 0 is the template's own sell date, so
     * the first point is the baseline. incYear of 0 or less leaves all lists empty.
     */
    public static void doSimulateByYears(int incYear) throws ParseException {
        // All four lists and the labels are cleared, so getters never mix results from an earlier
        // run or an earlier kind.
        chartLabelX.clear();
        calSoldnoteList.clear();
        calHouseList.clear();
        calBuildingList.clear();
        calLandList.clear();

        if ("분양권".equals(StaData.kindObject)) {
            for(int i=0; i<incYear; i++) {
                // The shifted date string becomes both the new object's sell date and, cut to its
                // first four characters, the X label; a string shorter than four characters makes
                // substring throw StringIndexOutOfBoundsException.
                String chartLabel = Utils.getDateAfterYear(calSoldnote.sellDate, i);
                CalSoldnote calSoldnote1 = new CalSoldnote(
                        calSoldnote.kindObject,
                        chartLabel,
                        calSoldnote.orgSellPrice,
                        calSoldnote.buyDate,
                        calSoldnote.orgBuyPrice,
                        calSoldnote.orgTotalCost,
                        calSoldnote.ownerQty,
                        calSoldnote.bRemove250,
                        calSoldnote.bGeneralTaxRate);
                // doCal is called before the object is stored, so each list entry already holds
                // its computed fields when a getter reads it.
                calSoldnote1.doCal();
                calSoldnoteList.add(calSoldnote1);
                chartLabelX.add(chartLabel.substring(0, 4));
            }
        }
        else if("주택".equals(kindObject)) {
            for(int i=0; i<incYear; i++) {
                String chartLabel = Utils.getDateAfterYear(calHouse.sellDate, i);
                // The house variant also carries houseQty, bJojungArea, liveCondition and liveYear
                // across unchanged; only the sell date varies.
                CalHouse calHouse1 = new CalHouse(
                        calHouse.kindObject,
                        chartLabel,
                        calHouse.orgSellPrice,
                        calHouse.orgSellCost,
                        calHouse.buyDate,
                        calHouse.orgBuyPrice,
                        calHouse.orgBuyCost,
                        calHouse.ownerQty,
                        calHouse.bRemove250,
                        calHouse.houseQty,
                        calHouse.bJojungArea,
                        calHouse.liveCondition,
                        calHouse.liveYear);
                calHouse1.doCal();
                calHouseList.add(calHouse1);
                chartLabelX.add(chartLabel.substring(0, 4));
            }
        }
        else if("건물".equals(kindObject)) {
            for(int i=0; i<incYear; i++) {
                String chartLabel = Utils.getDateAfterYear(calBuilding.sellDate, i);
                CalBuilding calBuilding1 = new CalBuilding(
                        calBuilding.kindObject,
                        chartLabel,
                        calBuilding.orgSellPrice,
                        calBuilding.orgSellCost,
                        calBuilding.buyDate,
                        calBuilding.orgBuyPrice,
                        calBuilding.orgBuyCost,
                        calBuilding.ownerQty,
                        calBuilding.bRemove250);
                calBuilding1.doCal();
                calBuildingList.add(calBuilding1);
                chartLabelX.add(chartLabel.substring(0, 4));
            }
        }
        else if("토지".equals(kindObject)) {
            for(int i=0; i<incYear; i++) {
                String chartLabel = Utils.getDateAfterYear(calLand.sellDate, i);
                // The land variant additionally carries bNotBusiness unchanged.
                CalLand calLand1 = new CalLand(
                        calLand.kindObject,
                        chartLabel,
                        calLand.orgSellPrice,
                        calLand.orgSellCost,
                        calLand.buyDate,
                        calLand.orgBuyPrice,
                        calLand.orgBuyCost,
                        calLand.ownerQty,
                        calLand.bRemove250,
                        calLand.bNotBusiness);
                calLand1.doCal();
                calLandList.add(calLand1);
                chartLabelX.add(chartLabel.substring(0, 4));
            }
        }

    }

    /**
     * Recomputes the template qty times, raising only the sell price by incAmount × i × 10,000 for
     * i from 0 to qty-1; dates and all other inputs stay as in the template.
     */
    public static void doSimulateBySellPriceAmount(int incAmount, int qty) throws ParseException {
        chartLabelX.clear();
        calSoldnoteList.clear();
        calHouseList.clear();
        calBuildingList.clear();
        calLandList.clear();

        // qty outside 2 to 20 falls back to 10, and incAmount of 0 or less falls back to 1000, so
        // a run always yields between 2 and 20 points.
        if(qty<=1 || qty>20) qty = 10;
        if(incAmount<=0) incAmount = 1000;

        if ("분양권".equals(StaData.kindObject)) {
            for(int i=0; i<qty; i++) {
                // Example: incAmount 1000 and i = 3 give bAmount 3000, so the sell price rises by
                // 30,000,000 and the label reads "+3000"; i = 0 gives the unchanged baseline
                // labeled "+0".
                double bAmount = incAmount * i;
                // orgSellPrice is raised, while orgBuyPrice and orgTotalCost pass through
                // untouched, so only the sale side of the calculation moves.
                CalSoldnote calSoldnote1 = new CalSoldnote(
                        calSoldnote.kindObject,
                        calSoldnote.sellDate,
                        (calSoldnote.orgSellPrice)+(bAmount*10_000D),
                        calSoldnote.buyDate,
                        calSoldnote.orgBuyPrice,
                        calSoldnote.orgTotalCost,
                        calSoldnote.ownerQty,
                        calSoldnote.bRemove250,
                        calSoldnote.bGeneralTaxRate);
                calSoldnote1.doCal();
                calSoldnoteList.add(calSoldnote1);
                // The label shows the increase in the same 10,000-scaled unit the getChart arrays
                // use, so axis labels and Y values match in scale.
                chartLabelX.add("+" + String.valueOf((int) bAmount));
            }
        }
        else if("주택".equals(kindObject)) {
            for(int i=0; i<qty; i++) {
                double bAmount = incAmount * i;
                CalHouse calHouse1 = new CalHouse(
                        calHouse.kindObject,
                        calHouse.sellDate,
                        (calHouse.orgSellPrice)+(bAmount*10_000D),
                        calHouse.orgSellCost,
                        calHouse.buyDate,
                        calHouse.orgBuyPrice,
                        calHouse.orgBuyCost,
                        calHouse.ownerQty,
                        calHouse.bRemove250,
                        calHouse.houseQty,
                        calHouse.bJojungArea,
                        calHouse.liveCondition,
                        calHouse.liveYear);
                calHouse1.doCal();
                calHouseList.add(calHouse1);
                chartLabelX.add("+" + String.valueOf((int) bAmount));
            }
        }
        else if("건물".equals(kindObject)) {
            for(int i=0; i<qty; i++) {
                double bAmount = incAmount * i;
                CalBuilding calBuilding1 = new CalBuilding(
                        calBuilding.kindObject,
                        calBuilding.sellDate,
                        (calBuilding.orgSellPrice)+(bAmount*10_000D),
                        calBuilding.orgSellCost,
                        calBuilding.buyDate,
                        calBuilding.orgBuyPrice,
                        calBuilding.orgBuyCost,
                        calBuilding.ownerQty,
                        calBuilding.bRemove250);
                calBuilding1.doCal();
                calBuildingList.add(calBuilding1);
                chartLabelX.add("+" + String.valueOf((int) bAmount));
            }
        }
        else if("토지".equals(kindObject)) {
            for(int i=0; i<qty; i++) {
                double bAmount = incAmount * i;
                CalLand calLand1 = new CalLand(
                        calLand.kindObject,
                        calLand.sellDate,
                        (calLand.orgSellPrice)+(bAmount*10_000D),
                        calLand.orgSellCost,
                        calLand.buyDate,
                        calLand.orgBuyPrice,
                        calLand.orgBuyCost,
                        calLand.ownerQty,
                        calLand.bRemove250,
                        calLand.bNotBusiness);
                calLand1.doCal();
                calLandList.add(calLand1);
                chartLabelX.add("+" + String.valueOf((int) bAmount));
            }
        }
    }

    /**
     * Returns a new list holding the current labels, so adding to or removing from the result
     * leaves chartLabelX as it is.
     */
    public static ArrayList<String> getChartLabelX() {
        ArrayList<String> listLabelX = new ArrayList<>();
        listLabelX.addAll(chartLabelX);
        return listLabelX;
    }

    /**
     * Reads d14NetIncome from each object in the list for the current kindObject and divides it by
     * 10,000. kindObject must not be null here, since equals is called on it, unlike the
     * null-tolerant checks in the simulate methods.
     */
    public static double[] getChartNetIncomeY() {
        ArrayList<Double> listNetIncome = new ArrayList<>();
        // If kindObject was changed after the last simulation, this reads a list that run cleared,
        // and the result is an empty array.
        if(kindObject.equals("분양권")) {
            for(CalSoldnote calSoldnote : calSoldnoteList) {
                listNetIncome.add(calSoldnote.d14NetIncome/10_000D);
            }
        }
        else if(kindObject.equals("주택")) {
            for(CalHouse calHouse : calHouseList) {
                listNetIncome.add(calHouse.d14NetIncome/10_000D);
            }
        }
        else if(kindObject.equals("건물")) {
            for(CalBuilding calBuilding : calBuildingList) {
                listNetIncome.add(calBuilding.d14NetIncome/10_000D);
            }
        }
        else if(kindObject.equals("토지")) {
            for(CalLand calLand : calLandList) {
                listNetIncome.add(calLand.d14NetIncome/10_000D);
            }
        }

        // Unboxes the Doubles into a primitive array of the same length and order as the list, and
        // therefore aligned with getChartLabelX.
        double[] result = new double[listNetIncome.size()];
        int cnt = 0;
        for(Double doubleValue : listNetIncome) {
            result[cnt] = doubleValue;
            cnt++;
        }
        return result;
    }

    /**
     * Same flow as getChartNetIncomeY, but reads d13TotalSum from each object; the array has one
     * entry per simulated point, divided by 10,000.
     */
    public static double[] getChartTotalSumY() {
        ArrayList<Double> listTotalSum = new ArrayList<>();
        if(kindObject.equals("분양권")) {
            for(CalSoldnote calSoldnote : calSoldnoteList) {
                listTotalSum.add(calSoldnote.d13TotalSum/10_000D);
            }
        }
        else if(kindObject.equals("주택")) {
            for(CalHouse calHouse : calHouseList) {
                listTotalSum.add(calHouse.d13TotalSum/10_000D);
            }
        }
        else if(kindObject.equals("건물")) {
            for(CalBuilding calBuilding : calBuildingList) {
                listTotalSum.add(calBuilding.d13TotalSum/10_000D);
            }
        }
        else if(kindObject.equals("토지")) {
            for(CalLand calLand : calLandList) {
                listTotalSum.add(calLand.d13TotalSum/10_000D);
            }
        }

        double[] result = new double[listTotalSum.size()];
        int cnt = 0;
        for(Double doubleValue : listTotalSum) {
            result[cnt] = doubleValue;
            cnt++;
        }
        return result;
    }

    /**
     * Same flow again for d6SpecialRemove, divided by 10,000; an empty active list gives a
     * zero-length array.
     */
    public static double[] getChartSpecialRemoveY() {
        ArrayList<Double> listSpecialRemove = new ArrayList<>();
        if(kindObject.equals("분양권")) {
            for(CalSoldnote calSoldnote : calSoldnoteList) {
                listSpecialRemove.add(calSoldnote.d6SpecialRemove/10_000D);
            }
        }
        else if(kindObject.equals("주택")) {
            for(CalHouse calHouse : calHouseList) {
                listSpecialRemove.add(calHouse.d6SpecialRemove/10_000D);
            }
        }
        else if(kindObject.equals("건물")) {
            for(CalBuilding calBuilding : calBuildingList) {
                listSpecialRemove.add(calBuilding.d6SpecialRemove/10_000D);
            }
        }
        else if(kindObject.equals("토지")) {
            for(CalLand calLand : calLandList) {
                listSpecialRemove.add(calLand.d6SpecialRemove/10_000D);
            }
        }

        // The array length equals the number of entries in the active list, so all three Y getters
        // give arrays of equal length for one simulation run.
        double[] result = new double[listSpecialRemove.size()];
        int cnt = 0;
        for(Double doubleValue : listSpecialRemove) {
            result[cnt] = doubleValue;
            cnt++;
        }
        return result;
    }
}
