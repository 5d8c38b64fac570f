/*
 * Plots simulation results passed in by the launching Intent as a line chart of up to three
 * series. onCreate reads the label list and three numeric arrays into fields, then setChart turns
 * each non-empty array into a styled series keyed by array position, so element i of every array
 * sits at x = i. The x-axis formatter reads chartLabelX at draw time to label those positions.
 * setChart relies on the fields and lcChart already being set, so it runs at the end of onCreate.
 */
package com.dranerel.transtax;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.dranerel.transtax.helper.ADHelper;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;

public class ChartActivity extends AppCompatActivity {

    LineChart lcChart;

    public ArrayList<String> chartLabelX;
    /**
     * Parallel series indexed by simulation step; each stays null when its extra is absent, and a
     * null or empty one is left off the chart.
     */
    public double[] chartNetIncomeY, chartTotalSumY, chartSpecialRemoveY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart);

        getSupportActionBar().setSubtitle("Simulation");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The keys below must match the ones the sender used with putExtra; a mismatched key reads
        // back as null rather than failing.
        Intent i=getIntent();
        chartLabelX=i.getStringArrayListExtra("chartlabelx");
        chartNetIncomeY=i.getDoubleArrayExtra("chartnetincomey");
        chartTotalSumY=i.getDoubleArrayExtra("charttotalsumy");
        chartSpecialRemoveY=i.getDoubleArrayExtra("chartspecialremovey");

        // AdMob 광고 설정
        ADHelper.settingAdmob(this);

        lcChart=findViewById(R.id.lc_chart);
        // Drops any data the view already holds so only the series built in setChart appear.
        if (lcChart !=null)
            lcChart.clear();

        setChart();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The Up arrow enabled in onCreate reports this id; handling it as Back closes the screen
        // the same way the hardware key does.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public void setChart() {

        //라인의 y축을 나타낼 라인
        ArrayList<Entry> yValueLine = null;

        //라인의 데이터를 담고있는 라인 데이터
        LineData lineData = new LineData();

        // 라인 스타일 설정
        LineDataSet lineDataSet1=null;
        // For an array {100.0, 250.5} this loop yields entries (0, 100.0) and (1, 250.5); the
        // double-to-float cast rounds values past about seven significant digits.
        if (chartNetIncomeY !=null && chartNetIncomeY.length>0) {
            yValueLine= new ArrayList<>();
            int x_idx=0;
            for (double yvalue : chartNetIncomeY)
                yValueLine.add(new Entry((float)x_idx++, (float)yvalue));

            lineDataSet1=new LineDataSet(yValueLine, "손익");
            lineDataSet1.setLineWidth(2);
            lineDataSet1.setColor(Color.RED);
            lineDataSet1.setCircleColor(Color.RED);
            lineDataSet1.setCircleHoleRadius(5.0f);
            lineDataSet1.setValueTextColor(Color.BLACK);
            lineDataSet1.setValueTextSize(11.0f);
            lineDataSet1.setDrawHighlightIndicators(false);

            lineData.addDataSet(lineDataSet1);

            // setData is repeated after each add with the same LineData, so the chart gets
            // whichever series exist even when an earlier array was skipped; with all three arrays
            // null or empty it never receives data.
            lcChart.setData(lineData);
        }

        // 라인 스타일 설정
        LineDataSet lineDataSet2=null;
        // Same mapping as the first series; sharing the same x indices keeps the three lines
        // aligned against one set of labels.
        if (chartTotalSumY !=null && chartTotalSumY.length>0) {
            yValueLine= new ArrayList<>();
            int x_idx=0;
            for (double yvalue : chartTotalSumY)
                yValueLine.add(new Entry((float)x_idx++, (float)yvalue));

            lineDataSet2=new LineDataSet(yValueLine, "양도세+지방소득세");
            lineDataSet2.setLineWidth(2);
            lineDataSet2.setColor(Color.BLUE);
            lineDataSet2.setCircleColor(Color.BLUE);
            lineDataSet2.setCircleHoleRadius(5.0f);
            lineDataSet2.setValueTextColor(Color.BLACK);
            lineDataSet2.setValueTextSize(11.0f);
            lineDataSet2.setDrawHighlightIndicators(false);

            lineData.addDataSet(lineDataSet2);

            lcChart.setData(lineData);
        }

        // 라인 스타일 설정
        LineDataSet lineDataSet3=null;
        if (chartSpecialRemoveY !=null && chartSpecialRemoveY.length>0) {
            yValueLine= new ArrayList<>();
            int x_idx=0;
            for (double yvalue : chartSpecialRemoveY)
                yValueLine.add(new Entry((float)x_idx++, (float)yvalue));

            lineDataSet3=new LineDataSet(yValueLine, "장기보유특별공제");
            lineDataSet3.setLineWidth(2);
            lineDataSet3.setColor(Color.GREEN);
            lineDataSet3.setCircleColor(Color.GREEN);
            lineDataSet3.setCircleHoleRadius(5.0f);
            lineDataSet3.setValueTextColor(Color.BLACK);
            lineDataSet3.setValueTextSize(11.0f);
            lineDataSet3.setDrawHighlightIndicators(false);

            lineData.addDataSet(lineDataSet3);

            lcChart.setData(lineData);
        }

        // Legend entries wrap onto a new row when the series names don't fit on one line.
        lcChart.getLegend().setWordWrapEnabled(true);

        lcChart.getDescription().setEnabled(false);
        // Only the left axis keeps value labels, and pinch zoom scales both axes together.
        lcChart.getAxisRight().setEnabled(false);
        lcChart.setPinchZoom(true);

        XAxis xAxis = lcChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The value is an entry's x index into chartLabelX.
                return Utils.getAxisLabel(chartLabelX, value);
            }
        });
    }
}
