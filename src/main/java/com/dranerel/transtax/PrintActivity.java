/*
 * Shows a printable summary of a tax calculation and sends it to the system print service.
 * onCreate fills sixteen label and value text pairs from one of four result holders on the static
 * StaData, chosen by comparing StaData.kindObject with four Korean literals, then builds one pie
 * chart and two line charts. Each chart method calls a StaData simulation method first and reads
 * StaData's lists or arrays right after, so StaData is shared state that the chart methods set up
 * and read in turn. The print button renders the llPrint layout with captureScreenshot and hands
 * the bitmap to PrintHelper scaled to fit the page.
 */
package com.dranerel.transtax;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.print.PrintHelper;

import com.dranerel.transtax.helper.ADHelper;
import com.dranerel.transtax.helper.TaxColor;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.MPPointF;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class PrintActivity extends AppCompatActivity {

    /**
     * Root of the printed area; captureScreenshot renders only this view and its children, so only
     * content inside it reaches the printout.
     */
    LinearLayout llPrint;

    TextView tvComName;
    TextView tvTel;

    /**
     * Label views for the sixteen rows; each tvNameN pairs with the tvValN of the same suffix, and
     * the rows suffixed 61 and 101 are filled right after 6 and 10.
     */
    TextView tvName1, tvName2, tvName3, tvName4, tvName5, tvName6, tvName61,
            tvName7, tvName8, tvName9, tvName10, tvName101,
            tvName11, tvName12, tvName13, tvName14;
    /**
     * Value views, each filled from the sVal field whose suffix matches the sName used for its
     * label.
     */
    TextView tvVal1, tvVal2, tvVal3, tvVal4, tvVal5, tvVal6, tvVal61,
            tvVal7, tvVal8, tvVal9, tvVal10, tvVal101,
            tvVal11, tvVal12, tvVal13, tvVal14;

    /**
     * Each chart reference is null when activity_print has no view with its id, and onCreate then
     * skips building that chart.
     */
    private PieChart pcSellPriceChart;
    private LineChart lc5YearChart;
    private LineChart lcPriceupChart;

    /**
     * Android creates activities through a public no-argument constructor, which this one
     * supplies.
     */
    public PrintActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print);

        // Runs after setContentView, so the fullscreen flag and hidden action bar give the
        // already-inflated layout the whole screen.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();

        ADHelper.settingAdmob(PrintActivity.this);

        llPrint = findViewById(R.id.ll_print);

        // Every lookup assumes the id exists in activity_print; a missing id gives null, and the
        // setText calls below would then throw.
        tvName1 = findViewById(R.id.tv_name1);
        tvName2 = findViewById(R.id.tv_name2);
        tvName3 = findViewById(R.id.tv_name3);
        tvName4 = findViewById(R.id.tv_name4);
        tvName5 = findViewById(R.id.tv_name5);
        tvName6 = findViewById(R.id.tv_name6);
        tvName61 = findViewById(R.id.tv_name61);
        tvName7 = findViewById(R.id.tv_name7);
        tvName8 = findViewById(R.id.tv_name8);
        tvName9 = findViewById(R.id.tv_name9);
        tvName10 = findViewById(R.id.tv_name10);
        tvName101 = findViewById(R.id.tv_name101);
        tvName11 = findViewById(R.id.tv_name11);
        tvName12 = findViewById(R.id.tv_name12);
        tvName13 = findViewById(R.id.tv_name13);
        tvName14 = findViewById(R.id.tv_name14);

        tvVal1 = findViewById(R.id.tv_val1);
        tvVal2 = findViewById(R.id.tv_val2);
        tvVal3 = findViewById(R.id.tv_val3);
        tvVal4 = findViewById(R.id.tv_val4);
        tvVal5 = findViewById(R.id.tv_val5);
        tvVal6 = findViewById(R.id.tv_val6);
        tvVal61 = findViewById(R.id.tv_val61);
        tvVal7 = findViewById(R.id.tv_val7);
        tvVal8 = findViewById(R.id.tv_val8);
        tvVal9 = findViewById(R.id.tv_val9);
        tvVal10 = findViewById(R.id.tv_val10);
        tvVal101 = findViewById(R.id.tv_val101);
        tvVal11 = findViewById(R.id.tv_val11);
        tvVal12 = findViewById(R.id.tv_val12);
        tvVal13 = findViewById(R.id.tv_val13);
        tvVal14 = findViewById(R.id.tv_val14);

        // The literal is the receiver of equals, so a null kindObject matches no branch instead of
        // throwing. If none of the four literals matches, every text view keeps the text the
        // layout gave it.
        if("주택".equals(StaData.kindObject)){
            tvName1.setText(StaData.calHouse.sName1);
            tvName2.setText(StaData.calHouse.sName2);
            tvName3.setText(StaData.calHouse.sName3);
            tvName4.setText(StaData.calHouse.sName4);
            tvName5.setText(StaData.calHouse.sName5);
            tvName6.setText(StaData.calHouse.sName6);
            tvName61.setText(StaData.calHouse.sName61);
            tvName7.setText(StaData.calHouse.sName7);
            tvName8.setText(StaData.calHouse.sName8);
            tvName9.setText(StaData.calHouse.sName9);
            tvName10.setText(StaData.calHouse.sName10);
            tvName101.setText(StaData.calHouse.sName101);
            tvName11.setText(StaData.calHouse.sName11);
            tvName12.setText(StaData.calHouse.sName12);
            tvName13.setText(StaData.calHouse.sName13);
            tvName14.setText(StaData.calHouse.sName14);

            tvVal1.setText(StaData.calHouse.sVal1);
            tvVal2.setText(StaData.calHouse.sVal2);
            tvVal3.setText(StaData.calHouse.sVal3);
            tvVal4.setText(StaData.calHouse.sVal4);
            tvVal5.setText(StaData.calHouse.sVal5);
            tvVal6.setText(StaData.calHouse.sVal6);
            tvVal61.setText(StaData.calHouse.sVal61);
            tvVal7.setText(StaData.calHouse.sVal7);
            tvVal8.setText(StaData.calHouse.sVal8);
            tvVal9.setText(StaData.calHouse.sVal9);
            tvVal10.setText(StaData.calHouse.sVal10);
            tvVal101.setText(StaData.calHouse.sVal101);
            tvVal11.setText(StaData.calHouse.sVal11);
            tvVal12.setText(StaData.calHouse.sVal12);
            tvVal13.setText(StaData.calHouse.sVal13);
            tvVal14.setText(StaData.calHouse.sVal14);
        }else if("분양권".equals(StaData.kindObject)){
            // Same sixteen-row copy as the branch above, taken from calSoldnote when kindObject is
            // "분양권".
            tvName1.setText(StaData.calSoldnote.sName1);
            tvName2.setText(StaData.calSoldnote.sName2);
            tvName3.setText(StaData.calSoldnote.sName3);
            tvName4.setText(StaData.calSoldnote.sName4);
            tvName5.setText(StaData.calSoldnote.sName5);
            tvName6.setText(StaData.calSoldnote.sName6);
            tvName61.setText(StaData.calSoldnote.sName61);
            tvName7.setText(StaData.calSoldnote.sName7);
            tvName8.setText(StaData.calSoldnote.sName8);
            tvName9.setText(StaData.calSoldnote.sName9);
            tvName10.setText(StaData.calSoldnote.sName10);
            tvName101.setText(StaData.calSoldnote.sName101);
            tvName11.setText(StaData.calSoldnote.sName11);
            tvName12.setText(StaData.calSoldnote.sName12);
            tvName13.setText(StaData.calSoldnote.sName13);
            tvName14.setText(StaData.calSoldnote.sName14);

            tvVal1.setText(StaData.calSoldnote.sVal1);
            tvVal2.setText(StaData.calSoldnote.sVal2);
            tvVal3.setText(StaData.calSoldnote.sVal3);
            tvVal4.setText(StaData.calSoldnote.sVal4);
            tvVal5.setText(StaData.calSoldnote.sVal5);
            tvVal6.setText(StaData.calSoldnote.sVal6);
            tvVal61.setText(StaData.calSoldnote.sVal61);
            tvVal7.setText(StaData.calSoldnote.sVal7);
            tvVal8.setText(StaData.calSoldnote.sVal8);
            tvVal9.setText(StaData.calSoldnote.sVal9);
            tvVal10.setText(StaData.calSoldnote.sVal10);
            tvVal101.setText(StaData.calSoldnote.sVal101);
            tvVal11.setText(StaData.calSoldnote.sVal11);
            tvVal12.setText(StaData.calSoldnote.sVal12);
            tvVal13.setText(StaData.calSoldnote.sVal13);
            tvVal14.setText(StaData.calSoldnote.sVal14);
        }else if("건물".equals(StaData.kindObject)){
            // Same sixteen-row copy, taken from calBuilding when kindObject is "건물".
            tvName1.setText(StaData.calBuilding.sName1);
            tvName2.setText(StaData.calBuilding.sName2);
            tvName3.setText(StaData.calBuilding.sName3);
            tvName4.setText(StaData.calBuilding.sName4);
            tvName5.setText(StaData.calBuilding.sName5);
            tvName6.setText(StaData.calBuilding.sName6);
            tvName61.setText(StaData.calBuilding.sName61);
            tvName7.setText(StaData.calBuilding.sName7);
            tvName8.setText(StaData.calBuilding.sName8);
            tvName9.setText(StaData.calBuilding.sName9);
            tvName10.setText(StaData.calBuilding.sName10);
            tvName101.setText(StaData.calBuilding.sName101);
            tvName11.setText(StaData.calBuilding.sName11);
            tvName12.setText(StaData.calBuilding.sName12);
            tvName13.setText(StaData.calBuilding.sName13);
            tvName14.setText(StaData.calBuilding.sName14);

            tvVal1.setText(StaData.calBuilding.sVal1);
            tvVal2.setText(StaData.calBuilding.sVal2);
            tvVal3.setText(StaData.calBuilding.sVal3);
            tvVal4.setText(StaData.calBuilding.sVal4);
            tvVal5.setText(StaData.calBuilding.sVal5);
            tvVal6.setText(StaData.calBuilding.sVal6);
            tvVal61.setText(StaData.calBuilding.sVal61);
            tvVal7.setText(StaData.calBuilding.sVal7);
            tvVal8.setText(StaData.calBuilding.sVal8);
            tvVal9.setText(StaData.calBuilding.sVal9);
            tvVal10.setText(StaData.calBuilding.sVal10);
            tvVal101.setText(StaData.calBuilding.sVal101);
            tvVal11.setText(StaData.calBuilding.sVal11);
            tvVal12.setText(StaData.calBuilding.sVal12);
            tvVal13.setText(StaData.calBuilding.sVal13);
            tvVal14.setText(StaData.calBuilding.sVal14);
        }else if("토지".equals(StaData.kindObject)){
            // Same sixteen-row copy, taken from calLand when kindObject is "토지".
            tvName1.setText(StaData.calLand.sName1);
            tvName2.setText(StaData.calLand.sName2);
            tvName3.setText(StaData.calLand.sName3);
            tvName4.setText(StaData.calLand.sName4);
            tvName5.setText(StaData.calLand.sName5);
            tvName6.setText(StaData.calLand.sName6);
            tvName61.setText(StaData.calLand.sName61);
            tvName7.setText(StaData.calLand.sName7);
            tvName8.setText(StaData.calLand.sName8);
            tvName9.setText(StaData.calLand.sName9);
            tvName10.setText(StaData.calLand.sName10);
            tvName101.setText(StaData.calLand.sName101);
            tvName11.setText(StaData.calLand.sName11);
            tvName12.setText(StaData.calLand.sName12);
            tvName13.setText(StaData.calLand.sName13);
            tvName14.setText(StaData.calLand.sName14);

            tvVal1.setText(StaData.calLand.sVal1);
            tvVal2.setText(StaData.calLand.sVal2);
            tvVal3.setText(StaData.calLand.sVal3);
            tvVal4.setText(StaData.calLand.sVal4);
            tvVal5.setText(StaData.calLand.sVal5);
            tvVal6.setText(StaData.calLand.sVal6);
            tvVal61.setText(StaData.calLand.sVal61);
            tvVal7.setText(StaData.calLand.sVal7);
            tvVal8.setText(StaData.calLand.sVal8);
            tvVal9.setText(StaData.calLand.sVal9);
            tvVal10.setText(StaData.calLand.sVal10);
            tvVal101.setText(StaData.calLand.sVal101);
            tvVal11.setText(StaData.calLand.sVal11);
            tvVal12.setText(StaData.calLand.sVal12);
            tvVal13.setText(StaData.calLand.sVal13);
            tvVal14.setText(StaData.calLand.sVal14);
        }

        // clear() drops any data the chart already holds before it is rebuilt. A ParseException is
        // printed and swallowed, leaving this chart in whatever state its method reached while the
        // other charts are still built.
        pcSellPriceChart = findViewById(R.id.pc_sellprice_chart);
        if(pcSellPriceChart!=null) {
            pcSellPriceChart.clear();
            try {
                setChart_SellPrice();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // This chart and the next each run their own StaData simulation and read the getters
        // immediately after, so keeping each call block together keeps a chart paired with its own
        // run.
        lc5YearChart = findViewById(R.id.lc_5year_chart);
        if(lc5YearChart!=null){
            lc5YearChart.clear();
            try {
                setChart_5Year();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        lcPriceupChart = findViewById(R.id.lc_priceup_chart);
        if(lcPriceupChart!=null){
            lcPriceupChart.clear();
            try {
                setChart_Priceup();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        Button btnPrint = findViewById(R.id.btn_print);
        btnPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Capture the printable layout as a bitmap
                PrintHelper photoPrinter = new PrintHelper(PrintActivity.this);
                // SCALE_MODE_FIT scales the bitmap so the whole image fits on the page with its
                // aspect ratio kept, rather than filling the page and cropping.
                photoPrinter.setScaleMode(PrintHelper.SCALE_MODE_FIT);
                // The capture happens at click time, so it shows the text and charts as they are
                // drawn at that moment, including any pinch zoom the user applied.
                Bitmap bitmap = captureScreenshot(llPrint);

                // Print the screenshot
                photoPrinter.printBitmap("transtax.jpg - print", bitmap);
            }
        });

        Button btnClose = findViewById(R.id.btn_cancel);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the close button through onBackPressed, so it behaves exactly like the
                // back key.
                onBackPressed();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Only delegates to the default, which finishes this activity for both the back key and
        // the close button.
        super.onBackPressed();
    }

    /**
     * Builds a donut chart whose slices pair pieChartValueList[i] with the label
     * pieChartStringList[i]. setUsePercentValues makes the library show each slice as its share of
     * the total, and PercentFormatter adds the percent sign; for example, values 300 and 700
     * display as 30 and 70 percent.
     */
    public void setChart_SellPrice() throws ParseException {
        ArrayList<PieEntry> valsPieChart = new ArrayList<PieEntry>();

        pcSellPriceChart.setUsePercentValues(true);
        pcSellPriceChart.getDescription().setEnabled(false);
        pcSellPriceChart.setExtraOffsets(1, 2, 1, 1);

        // A coefficient close to 1 makes a flung rotation slow down gradually instead of stopping
        // at once.
        pcSellPriceChart.setDragDecelerationFrictionCoef(0.95f);

        pcSellPriceChart.setCenterTextSize(8);
        pcSellPriceChart.setCenterText("양도가액");

        // White hole with a translucent white ring (alpha 100 out of 255) around it, which frames
        // the centre text.
        pcSellPriceChart.setDrawHoleEnabled(true);
        pcSellPriceChart.setHoleColor(Color.WHITE);

        pcSellPriceChart.setTransparentCircleColor(Color.WHITE);
        pcSellPriceChart.setTransparentCircleAlpha(100);

        pcSellPriceChart.setDrawCenterText(true);

        // Starts the first slice at angle 0, the right-hand side of the circle, and still lets the
        // user turn the chart by dragging.
        pcSellPriceChart.setRotationAngle(0);
        pcSellPriceChart.setRotationEnabled(true);
        pcSellPriceChart.setHighlightPerTapEnabled(true);

        // Must run before the loop, which reads the two lists it leaves behind. The loop length
        // comes from the value list, so the label list needs at least as many items or get(i)
        // throws; an empty value list gives a chart with no slices.
        StaData.doSimulateForPieChart();

        for(int i=0; i<StaData.pieChartValueList.size(); i++){
            // floatValue narrows each stored number to the float that PieEntry takes.
            valsPieChart.add(new PieEntry(StaData.pieChartValueList.get(i).floatValue(), StaData.pieChartStringList.get(i)));
        }

        PieDataSet dataSet = new PieDataSet(valsPieChart, "매도가액 분석");

        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(2f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        // A tapped slice is drawn shifted outward by this amount, which makes the highlight
        // visible.
        dataSet.setSelectionShift(5f);

        // The library cycles the colour list by index, so with more slices than TaxColor.PIE_CHART
        // has colours the colours repeat from the start.
        dataSet.setColors(TaxColor.PIE_CHART);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(7f);
        data.setValueTextColor(Color.WHITE);
        pcSellPriceChart.setData(data);

        Legend legend = pcSellPriceChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        // The legend sits outside the drawing area, stacked vertically at the top right, so it
        // never covers slices.
        legend.setDrawInside(false);
        legend.setXEntrySpace(7f);
        legend.setYEntrySpace(0f);
        legend.setYOffset(0f);

        // entry label styling
        pcSellPriceChart.setEntryLabelColor(Color.WHITE);
        pcSellPriceChart.setEntryLabelTextSize(7f);

        // Triggers a redraw so the chart shows the data just set.
        pcSellPriceChart.invalidate();
    }

    /**
     * Plots up to three series after StaData.doSimulateByYears(5). Each non-null, non-empty array
     * from the getters becomes one LineDataSet in a single shared LineData, with x the array index
     * and y the value narrowed to float. X labels come from getChartLabelX through the axis
     * formatter, and a series whose array is missing is left out with no gap in the colour order.
     */
    public void setChart_5Year() throws ParseException {
        // Advances after each series actually added, so colours follow the series present: if the
        // first array is empty, the second series gets LINE_CHART[0]. At most index 2 is read, so
        // LINE_CHART needs three colours when all three series are present.
        int lineDataColorIndex = 0;
        LineData data = new LineData();
        StaData.doSimulateByYears(5);

        ArrayList<String> chartLabelX = StaData.getChartLabelX();

        double[] dNetIncomeEntrys = StaData.getChartNetIncomeY();
        double[] dTotalSumEntrys = StaData.getChartTotalSumY();
        double[] dSpecialRemoveEntrys = StaData.getChartSpecialRemoveY();

        // 손익
        if(dNetIncomeEntrys!=null && dNetIncomeEntrys.length>0) {
            // X positions are 0, 1, 2 and so on, one per array element. For example, 6 values give
            // x = 0..5, which are also the indices used into chartLabelX by the formatter.
            float localCount = 0;
            List<Entry> entries = new ArrayList<Entry>();
            for (double d : dNetIncomeEntrys) {
                // The cast to float rounds large amounts, since float is exact only up to
                // 16,777,216; for example, 123,456,789 is plotted as 123,456,792.
                Entry entry = new Entry(localCount, (float) d);
                localCount++;
                entries.add(entry);
            }

            LineDataSet set1 = new LineDataSet(entries, "손익");
            set1.setLineWidth(1f);
            set1.setColor(TaxColor.LINE_CHART[lineDataColorIndex]);
            set1.setCircleColor(TaxColor.LINE_CHART[lineDataColorIndex]);
            set1.setCircleHoleRadius(3f);
            set1.setValueTextColor(Color.BLACK);
            set1.setValueTextSize(7f);
            set1.setDrawHighlightIndicators(false);

            // add the dataset to the chart data
            data.addDataSet(set1);
            // Moves to the next colour so the following series is drawn differently from this one.
            lineDataColorIndex++;
            // set data
            lc5YearChart.setData(data);
        }

        // 양도세 + 지방소득세
        if(dTotalSumEntrys!=null && dTotalSumEntrys.length>0) {
            // Same index-to-x conversion as the first series, so all series line up on the same
            // labels.
            float localCount = 0;
            List<Entry> entries = new ArrayList<Entry>();
            for (double d : dTotalSumEntrys) {
                Entry entry = new Entry(localCount, (float) d);
                localCount++;
                entries.add(entry);
            }
            LineDataSet set1 = new LineDataSet(entries, "양도세+지방소득세");
            set1.setLineWidth(1f);
            set1.setColor(TaxColor.LINE_CHART[lineDataColorIndex]);
            set1.setCircleColor(TaxColor.LINE_CHART[lineDataColorIndex]);
            set1.setCircleHoleRadius(3f);
            set1.setValueTextColor(Color.BLACK);
            set1.setValueTextSize(7f);
            set1.setDrawHighlightIndicators(false);

            // add the dataset to the chart data
            data.addDataSet(set1);
            lineDataColorIndex ++;
            // set data
            lc5YearChart.setData(data);
        }


        // 장기보유특별공제
        if(dSpecialRemoveEntrys!=null && dSpecialRemoveEntrys.length>0) {
            float localCount = 0;
            List<Entry> entries = new ArrayList<Entry>();
            for (double d : dSpecialRemoveEntrys) {
                Entry entry = new Entry(localCount, (float) d);
                localCount++;
                entries.add(entry);
            }
            LineDataSet set1 = new LineDataSet(entries, "장기보유특별공제");
            // This series is drawn heavier than the other two, with width 2, hole radius 5 and
            // value text 8 against 1, 3 and 7, and those sizes are set only here.
            set1.setLineWidth(2f);
            set1.setColor(TaxColor.LINE_CHART[lineDataColorIndex]);
            set1.setCircleColor(TaxColor.LINE_CHART[lineDataColorIndex]);
            set1.setCircleHoleRadius(5f);
            set1.setValueTextColor(Color.BLACK);
            set1.setValueTextSize(8f);
            set1.setDrawHighlightIndicators(false);

            // add the dataset to the chart data
            data.addDataSet(set1);

            // set data
            lc5YearChart.setData(data);
        }

        // Word wrap lets the legend continue on further lines when the series labels do not fit in
        // one row.
        lc5YearChart.getLegend().setWordWrapEnabled(true);

        lc5YearChart.getDescription().setEnabled(false);
        // The right axis is hidden, so values are read only from the left axis.
        lc5YearChart.getAxisRight().setEnabled(false);
        lc5YearChart.setPinchZoom(true);

        XAxis xAxis = lc5YearChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(7f);
        // The formatter keeps a reference to chartLabelX and runs at each draw, turning every x
        // index back into its label from the list fetched above.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The float axis value is truncated to an index into chartLabelX.
                return Utils.getAxisLabel(chartLabelX, value);
            }
        });

        YAxis leftAxis = lc5YearChart.getAxisLeft();
        leftAxis.setTextSize(8f);
    }

    /**
     * Same three-series build as setChart_5Year, run after
     * StaData.doSimulateBySellPriceAmount(1000, 10), whose arguments are passed on as they stand.
     * The x labels again come from getChartLabelX, but here all three series share width 1, hole
     * radius 3 and value text 7.
     */
    public void setChart_Priceup() throws ParseException {
        int lineDataColorIndex = 0;
        LineData data = new LineData();
        StaData.doSimulateBySellPriceAmount(1000, 10);

        ArrayList<String> chartLabelX = StaData.getChartLabelX();

        double[] dNetIncomeEntrys = StaData.getChartNetIncomeY();
        double[] dTotalSumEntrys = StaData.getChartTotalSumY();
        double[] dSpecialRemoveEntrys = StaData.getChartSpecialRemoveY();

        // 손익
        if(dNetIncomeEntrys!=null && dNetIncomeEntrys.length>0) {
            // X positions are 0, 1, 2 and so on in array order, matching the label indices the
            // formatter uses.
            float localCount = 0;
            List<Entry> entries = new ArrayList<Entry>();
            for (double d : dNetIncomeEntrys) {
                Entry entry = new Entry(localCount, (float) d);
                localCount++;
                entries.add(entry);
            }

            LineDataSet set1 = new LineDataSet(entries, "손익");
            set1.setLineWidth(1f);
            set1.setColor(TaxColor.LINE_CHART[lineDataColorIndex]);
            set1.setCircleColor(TaxColor.LINE_CHART[lineDataColorIndex]);
            set1.setCircleHoleRadius(3f);
            set1.setValueTextColor(Color.BLACK);
            set1.setValueTextSize(7f);
            set1.setDrawHighlightIndicators(false);

            // add the dataset to the chart data
            data.addDataSet(set1);
            // Advances so the next present series takes the next colour from TaxColor.LINE_CHART.
            lineDataColorIndex++;
            // set data
            lcPriceupChart.setData(data);
        }

        // 양도세 + 지방소득세
        if(dTotalSumEntrys!=null && dTotalSumEntrys.length>0) {
            // Same index-to-x conversion, so this series shares x positions and labels with the
            // first.
            float localCount = 0;
            List<Entry> entries = new ArrayList<Entry>();
            for (double d : dTotalSumEntrys) {
                Entry entry = new Entry(localCount, (float) d);
                localCount++;
                entries.add(entry);
            }
            LineDataSet set1 = new LineDataSet(entries, "양도세+지방소득세");
            set1.setLineWidth(1f);
            set1.setColor(TaxColor.LINE_CHART[lineDataColorIndex]);
            set1.setCircleColor(TaxColor.LINE_CHART[lineDataColorIndex]);
            set1.setCircleHoleRadius(3f);
            set1.setValueTextColor(Color.BLACK);
            set1.setValueTextSize(7f);
            set1.setDrawHighlightIndicators(false);

            // add the dataset to the chart data
            data.addDataSet(set1);
            lineDataColorIndex++;
            // set data
            lcPriceupChart.setData(data);
        }


        // 장기보유특별공제
        if(dSpecialRemoveEntrys!=null && dSpecialRemoveEntrys.length>0) {
            // The last series reads the colour index without advancing it, since no series follows
            // it.
            float localCount = 0;
            List<Entry> entries = new ArrayList<Entry>();
            for (double d : dSpecialRemoveEntrys) {
                Entry entry = new Entry(localCount, (float) d);
                localCount++;
                entries.add(entry);
            }
            LineDataSet set1 = new LineDataSet(entries, "장기보유특별공제");
            set1.setLineWidth(1f);
            set1.setColor(TaxColor.LINE_CHART[lineDataColorIndex]);
            set1.setCircleColor(TaxColor.LINE_CHART[lineDataColorIndex]);
            set1.setCircleHoleRadius(3f);
            set1.setValueTextColor(Color.BLACK);
            set1.setValueTextSize(7f);
            set1.setDrawHighlightIndicators(false);

            // add the dataset to the chart data
            data.addDataSet(set1);

            // set data
            lcPriceupChart.setData(data);
        }

        // Wraps legend entries onto further lines when the three labels do not fit side by side.
        lcPriceupChart.getLegend().setWordWrapEnabled(true);

        lcPriceupChart.getDescription().setEnabled(false);
        lcPriceupChart.getAxisRight().setEnabled(false);
        lcPriceupChart.setPinchZoom(true);

        XAxis xAxis = lcPriceupChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(7f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Truncates the float x position to an index into chartLabelX, as the 5-year chart
                // does.
                return Utils.getAxisLabel(chartLabelX, value);
            }
        });

        YAxis leftAxis = lcPriceupChart.getAxisLeft();
        // Only the left axis is visible here, since the right one is disabled above.
        leftAxis.setTextSize(7f);
    }

    /**
     * Renders a view into a new Bitmap that the caller owns. It is static and reads only the view
     * it is given, so any laid-out view can be captured.
     */
    public static Bitmap captureScreenshot(View view) {
        Bitmap bitmap = null;
        try {
            // enable drawing cache and grab the screenshot
            view.setDrawingCacheEnabled(true);
            // The drawing cache is copied because it belongs to the view and is released once
            // caching is turned off below. A view too large for the cache, such as a
            // long print page, has none and is drawn into a bitmap of its own size instead.
            Bitmap cache = view.getDrawingCache();
            if (cache != null)
                bitmap = Bitmap.createBitmap(cache);
            else {
                // getWidth and getHeight are zero for a view that has not been laid out;
                // createBitmap then throws, and the catch below leaves the result null.
                bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(bitmap));
            }
            // Turning caching off releases the view's cache; the copy made above stays valid after
            // that.
            view.setDrawingCacheEnabled(false);

            // compress the bitmap into an in-memory stream
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 60, bytes);
        } catch (Exception e) {
        }

        // On any exception, returns the bitmap made so far, or null if none was created; the print
        // click passes the result to printBitmap as it is.
        return bitmap;
    }
}
