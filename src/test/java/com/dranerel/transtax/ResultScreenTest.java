/*
 * Starts from one building calculation in @Before (2010 to 2021, prices of 100,000,000 and
 * 200,000,000, and 20,000,000 of costs) and feeds the resulting intent into SubActivity. The tests
 * then check the rows and charts of that screen, copying to the clipboard, sharing as text, the
 * print screen, and the chart screen. Expected values are read from StaData.calBuilding, the
 * static calculation that the building screen leaves behind, so the checks follow the calculation
 * and do not repeat its figures.
 */
package com.dranerel.transtax;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dranerel.transtax.helper.TaxColor;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The result screen reached from a building calculation, and the print and chart screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class ResultScreenTest {

    private SubActivity result;

    @Before
    public void calculateBuilding() {
        BuildingActivity screen = Robolectric.buildActivity(BuildingActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.editTextdateBuy)).setText("20100101");
        ((EditText) screen.findViewById(R.id.editTextdateSell)).setText("20210101");
        ((EditText) screen.findViewById(R.id.editTextBuyPrice)).setText("100000000");
        ((EditText) screen.findViewById(R.id.editTextPayBuy)).setText("20000000");
        ((EditText) screen.findViewById(R.id.editTextSellPrice)).setText("200000000");
        screen.findViewById(R.id.docal).performClick();
        // The intent carrying the result rows is reused as-is to build the result screen.
        Intent rows = shadowOf(screen).getNextStartedActivity();
        result = Robolectric.buildActivity(SubActivity.class, rows).setup().get();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Turns each series into "label count;" so that names and point counts are checked in a single
     * string.
     */
    private static String labels(LineData data) {
        StringBuilder names = new StringBuilder();
        for (LineDataSet set : data.getDataSets()) {
            names.append(set.getLabel()).append(' ').append(set.getEntries().size()).append(';');
        }
        return names.toString();
    }

    @Test
    public void showsRowsAndChartsOfTheCalculation() {
        assertEquals("조건", text(result, R.id.txtName1));
        assertEquals("필요경비", text(result, R.id.txtName4));
        assertEquals("20,000,000원", text(result, R.id.txtVal4));
        assertEquals(StaData.calBuilding.sVal14, text(result, R.id.txtVal14));

        PieChart pie = result.findViewById(R.id.pc_sellprice_chart);
        PieDataSet slices = pie.getData().getDataSet();
        assertEquals("양도가액", pie.getCenterText());
        assertEquals(Arrays.asList("손익", "양도세", "총경비", "취득가액"), Arrays.asList(
                slices.getEntries().get(0).getLabel(), slices.getEntries().get(1).getLabel(),
                slices.getEntries().get(2).getLabel(), slices.getEntries().get(3).getLabel()));
        // Each pie slice is a percentage of the sum of buy price, total cost, total tax and net
        // income. Slice 3 is the buy price's share.
        assertEquals((float) (StaData.calBuilding.d3BuyPrice * 100 / (StaData.calBuilding.d3BuyPrice
                        + StaData.calBuilding.d4TotalCost + StaData.calBuilding.d13TotalSum
                        + StaData.calBuilding.d14NetIncome)),
                slices.getEntries().get(3).getValue(), 0.001f);
        // There is one colour per slice, taken from TaxColor.PIE_CHART.
        assertEquals(TaxColor.PIE_CHART.length, slices.getColors().size());
        assertTrue(pie.getData().getValueFormatter() instanceof PercentFormatter);

        LineChart years = result.findViewById(R.id.lc_5year_chart);
        assertEquals("손익 5;양도세+지방소득세 5;장기보유특별공제 5;", labels(years.getData()));
        // X index 4 counts from the 2021 sell year to 2025. Index 5 is past the five points, so
        // its label is empty.
        assertEquals("2025", years.getXAxis().getValueFormatter().getFormattedValue(4f, years.getXAxis()));
        assertEquals("", years.getXAxis().getValueFormatter().getFormattedValue(5f, years.getXAxis()));

        LineChart prices = result.findViewById(R.id.lc_priceup_chart);
        assertEquals("손익 10;양도세+지방소득세 10;장기보유특별공제 10;", labels(prices.getData()));
        // The price chart steps in thousands, so index 9 reads "+9000".
        assertEquals("+9000", prices.getXAxis().getValueFormatter().getFormattedValue(9f, prices.getXAxis()));
    }

    @Test
    public void copyPutsTheRowsOnTheClipboard() {
        result.findViewById(R.id.btn_Copy).performClick();

        ClipboardManager clipboard = (ClipboardManager) result.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        String[] lines = copied.split("\n");
        // Each of the 16 copied lines holds a row's name and value separated by five spaces.
        assertEquals(16, lines.length);
        assertEquals("조건     단독명의 양도세", lines[0]);
        assertEquals("필요경비     20,000,000원", lines[3]);
        assertEquals("클립보드에 복사되었습니다.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheRowsAndTheStoreLink() {
        result.findViewById(R.id.btn_Share).performClick();

        Intent chooser = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text is the same plain text as the copy, followed by a newline and the store
        // address.
        assertEquals(result.getResultWithPlainText()
                        + "\nhttps://play.google.com/store/apps/details?id=com.dranerel.transtax",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void printMenuOpensThePrintScreenOfTheSameKind() {
        shadowOf(result).clickMenuItem(R.id.action_print);
        Intent started = shadowOf(result).getNextStartedActivity();
        assertEquals(PrintActivity.class.getName(), started.getComponent().getClassName());

        PrintActivity print = Robolectric.buildActivity(PrintActivity.class, started).setup().get();
        assertEquals("공제율", text(print, R.id.tv_name61));
        assertEquals(StaData.calBuilding.sVal61, text(print, R.id.tv_val61));
        assertEquals(StaData.calBuilding.sVal13, text(print, R.id.tv_val13));
        LineChart years = print.findViewById(R.id.lc_5year_chart);
        assertEquals("손익 5;양도세+지방소득세 5;장기보유특별공제 5;", labels(years.getData()));
        assertEquals(4, ((PieChart) print.findViewById(R.id.pc_sellprice_chart)).getData()
                .getDataSet().getEntries().size());

        View page = print.findViewById(R.id.ll_print);
        // The page can be captured at its laid-out size.
        assertNotNull(PrintActivity.captureScreenshot(page));
        // A page larger than the drawing cache allows is still captured whole.
        page.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 600, 1000);
        // The bitmap keeps the full 1000-pixel height of the page.
        assertEquals(1000, PrintActivity.captureScreenshot(page).getHeight());
        print.findViewById(R.id.btn_print).performClick();
        // Cancel finishes the print screen; the print click before it must not throw.
        print.findViewById(R.id.btn_cancel).performClick();
        assertTrue(print.isFinishing());
    }

    @Test
    public void simulationButtonOpensTheChartOfThreeSeries() {
        result.findViewById(R.id.btn_SimYears).performClick();
        Intent started = shadowOf(result).getNextStartedActivity();
        assertEquals(ChartActivity.class.getName(), started.getComponent().getClassName());
        // The year labels run from the sell year, 2021, for five years.
        assertEquals(Arrays.asList("2021", "2022", "2023", "2024", "2025"),
                started.getStringArrayListExtra("chartlabelx"));

        ChartActivity chart = Robolectric.buildActivity(ChartActivity.class, started).setup().get();
        LineChart line = chart.findViewById(R.id.lc_chart);
        assertEquals("손익 5;양도세+지방소득세 5;장기보유특별공제 5;", labels(line.getData()));
        int[] colours = new int[3];
        for (int i = 0; i < 3; i++) {
            colours[i] = line.getData().getDataSets().get(i).getColors().get(0);
        }
        // The series colours follow TaxColor.LINE_CHART in order.
        assertArrayEquals(new int[]{Color.RED, Color.BLUE, Color.GREEN}, colours);
        // Series 1 is the tax series; its third point equals the simulation's third total-tax
        // value.
        assertEquals((float) StaData.getChartTotalSumY()[2],
                line.getData().getDataSets().get(1).getEntries().get(2).getY(), 0.001f);
        assertEquals("2023", line.getXAxis().getValueFormatter().getFormattedValue(2f, line.getXAxis()));
        // A negative index has no label and gives an empty string.
        assertEquals("", line.getXAxis().getValueFormatter().getFormattedValue(-1f, line.getXAxis()));
    }
}
