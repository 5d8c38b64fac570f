/*
 * Shows a result screen whose row labels and values arrive as string extras on the launching
 * Intent, and draws charts from the shared StaData simulations. onCreate binds sixteen label/value
 * view pairs, copies the extras into the Name/Val fields and puts them on the views, then builds a
 * pie chart and two line charts. Each chart runs a StaData simulation and reads its results back
 * through static getters. Every simulation writes into the same StaData state, so call order
 * matters: the price-up run comes last, and the years button reruns the five-year simulation
 * before passing its arrays to ChartActivity. The Name/Val fields also feed
 * getResultWithPlainText, which both the copy and share buttons use.
 */
package com.dranerel.transtax;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dranerel.transtax.helper.ADHelper;
import com.dranerel.transtax.helper.TaxColor;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class SubActivity extends AppCompatActivity {

    /**
     * Buttons and charts are looked up in onCreate; a chart field stays null when the inflated
     * layout has no view with its id, and that chart's setup is then skipped.
     */
    private Button btn_copy, btn_share, btSimYears;
    private PieChart pcSellPriceChart;
    private LineChart lc5YearChart, lcPriceupChart;
    /**
     * Fonts are loaded from assets in onCreate before any chart setup runs; setChart_SellPrice
     * reads both, so they must be assigned first.
     */
    protected Typeface mTfRegular;
    protected Typeface mTfLight;


    /**
     * Label and value views come in matching pairs; the 61 and 101 suffixes sit between 6 and 7
     * and between 10 and 11 in every list here, and that order is also the line order of the
     * copied text.
     */
    TextView txtName1, txtName2, txtName3, txtName4, txtName5, txtName6, txtName61, txtName7, txtName8, txtName9, txtName10, txtName101, txtName11, txtName12, txtName13, txtName14;
    TextView txtVal1, txtVal2, txtVal3, txtVal4, txtVal5, txtVal6, txtVal61, txtVal7, txtVal8, txtVal9, txtVal10, txtVal101, txtVal11, txtVal12, txtVal13, txtVal14;

    /**
     * Raw extras are kept after onCreate so getResultWithPlainText can rebuild the text later; a
     * field whose extra the sender did not put stays null.
     */
    String Name1, Name2, Name3, Name4, Name5, Name6, Name61, Name7, Name8, Name9, Name10, Name101, Name11, Name12, Name13, Name14;
    String Val1, Val2, Val3, Val4, Val5, Val6, Val61, Val7, Val8, Val9, Val10, Val101, Val11, Val12, Val13, Val14;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub);

        // The Up arrow shown here reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //–> 뒤로가기 버튼 만들기
        ADHelper.settingAdmob(this);             // AdMob 초기화
        ADHelper.loadAdmobInterstitialAd(this);  // AdMob Interstital 세팅

        // 폰트 설정
        mTfRegular = Typeface.createFromAsset(getAssets(), "OpenSans-Regular.ttf");
        mTfLight = Typeface.createFromAsset(getAssets(), "OpenSans-Light.ttf");

        txtName1 = findViewById(R.id.txtName1);
        txtName2 = findViewById(R.id.txtName2);
        txtName3 = findViewById(R.id.txtName3);
        txtName4 = findViewById(R.id.txtName4);
        txtName5 = findViewById(R.id.txtName5);
        txtName6 = findViewById(R.id.txtName6);
        txtName61 = findViewById(R.id.txtName61);
        txtName7 = findViewById(R.id.txtName7);
        txtName8 = findViewById(R.id.txtName8);
        txtName9 = findViewById(R.id.txtName9);
        txtName10 = findViewById(R.id.txtName10);
        txtName101 = findViewById(R.id.txtName101);
        txtName11 = findViewById(R.id.txtName11);
        txtName12 = findViewById(R.id.txtName12);
        txtName13 = findViewById(R.id.txtName13);
        txtName14 = findViewById(R.id.txtName14);

        txtVal1 = findViewById(R.id.txtVal1);
        txtVal2 = findViewById(R.id.txtVal2);
        txtVal3 = findViewById(R.id.txtVal3);
        txtVal4 = findViewById(R.id.txtVal4);
        txtVal5 = findViewById(R.id.txtVal5);
        txtVal6 = findViewById(R.id.txtVal6);
        txtVal61 = findViewById(R.id.txtVal61);
        txtVal7 = findViewById(R.id.txtVal7);
        txtVal8 = findViewById(R.id.txtVal8);
        txtVal9 = findViewById(R.id.txtVal9);
        txtVal10 = findViewById(R.id.txtVal10);
        txtVal101 = findViewById(R.id.txtVal101);
        txtVal11 = findViewById(R.id.txtVal11);
        txtVal12 = findViewById(R.id.txtVal12);
        txtVal13 = findViewById(R.id.txtVal13);
        txtVal14 = findViewById(R.id.txtVal14);

        btn_copy = findViewById(R.id.btn_Copy);
        btn_share = findViewById(R.id.btn_Share);
        btSimYears = findViewById(R.id.btn_SimYears);


        //전 페이지에서 받아온 데이터 받아오기
        Intent intent = getIntent();
        // The subtitle extra goes straight to the action bar; a missing extra gives null.
        String SubTitle = intent.getStringExtra("SubTitle");
        getSupportActionBar().setSubtitle(SubTitle);

        // Each extra key equals its field name, so a sender must use the keys Name1 to Name14,
        // Name61 and Name101, and the Val keys likewise, for a row to be filled.
        Name1 = intent.getStringExtra("Name1");
        Name2 = intent.getStringExtra("Name2");
        Name3 = intent.getStringExtra("Name3");
        Name4 = intent.getStringExtra("Name4");
        Name5 = intent.getStringExtra("Name5");
        Name6 = intent.getStringExtra("Name6");
        Name61 = intent.getStringExtra("Name61");
        Name7 = intent.getStringExtra("Name7");
        Name8 = intent.getStringExtra("Name8");
        Name9 = intent.getStringExtra("Name9");
        Name10 = intent.getStringExtra("Name10");
        Name101 = intent.getStringExtra("Name101");
        Name11 = intent.getStringExtra("Name11");
        Name12 = intent.getStringExtra("Name12");
        Name13 = intent.getStringExtra("Name13");
        Name14 = intent.getStringExtra("Name14");

        Val1 = intent.getStringExtra("Val1");
        Val2 = intent.getStringExtra("Val2");
        Val3 = intent.getStringExtra("Val3");
        Val4 = intent.getStringExtra("Val4");
        Val5 = intent.getStringExtra("Val5");
        Val6 = intent.getStringExtra("Val6");
        Val61 = intent.getStringExtra("Val61");
        Val7 = intent.getStringExtra("Val7");
        Val8 = intent.getStringExtra("Val8");
        Val9 = intent.getStringExtra("Val9");
        Val10 = intent.getStringExtra("Val10");
        Val101 = intent.getStringExtra("Val101");
        Val11 = intent.getStringExtra("Val11");
        Val12 = intent.getStringExtra("Val12");
        Val13 = intent.getStringExtra("Val13");
        Val14 = intent.getStringExtra("Val14");

        txtName1.setText(Name1);
        txtName2.setText(Name2);
        txtName3.setText(Name3);
        txtName4.setText(Name4);
        txtName5.setText(Name5);
        txtName6.setText(Name6);
        txtName61.setText(Name61);
        txtName7.setText(Name7);
        txtName8.setText(Name8);
        txtName9.setText(Name9);
        txtName10.setText(Name10);
        txtName101.setText(Name101);
        txtName11.setText(Name11);
        txtName12.setText(Name12);
        txtName13.setText(Name13);
        txtName14.setText(Name14);

        txtVal1.setText(Val1);
        txtVal2.setText(Val2);
        txtVal3.setText(Val3);
        txtVal4.setText(Val4);
        txtVal5.setText(Val5);
        txtVal6.setText(Val6);
        txtVal61.setText(Val61);
        txtVal7.setText(Val7);
        txtVal8.setText(Val8);
        txtVal9.setText(Val9);
        txtVal10.setText(Val10);
        txtVal101.setText(Val101);
        txtVal11.setText(Val11);
        txtVal12.setText(Val12);
        txtVal13.setText(Val13);
        txtVal14.setText(Val14);

        // 매도가액 원형 차트 설정
        pcSellPriceChart = findViewById(R.id.pc_sellprice_chart);
        // findViewById returns null when the layout lacks the id, so each chart block is guarded;
        // clear() drops any earlier data before the setup method fills the chart.
        if (pcSellPriceChart != null) {
            pcSellPriceChart.clear();
            try {
                // A ParseException from the simulation is only logged, which can leave this chart
                // styled but without data; the other two charts are still built.
                setChart_SellPrice();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // 5년간 시나리오 차트 설정
        lc5YearChart = findViewById(R.id.lc_5year_chart);
        if (lc5YearChart != null) {
            lc5YearChart.clear();
            try {
                // The five-year results written to StaData here are overwritten by the price-up
                // run that follows.
                setChart_5Year();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // 매도가격 상승 시나리오 시나리오 차트 설정
        lcPriceupChart = findViewById(R.id.lc_priceup_chart);
        if (lcPriceupChart != null) {
            lcPriceupChart.clear();
            try {
                // This is the last simulation run in onCreate, so afterwards StaData holds the
                // price-up results rather than the five-year ones.
                setChart_Priceup();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // 복사하기 버튼 리스너
        btn_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Rebuilt from the stored Name/Val fields on each click, not read back from the
                // text views.
                String clipString = getResultWithPlainText();
                ClipboardManager clipboardManager = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("label", clipString);
                // getSystemService can return null; then nothing is copied and no toast is shown.
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(clipData);
                    Toast.makeText(getApplicationContext(), "클립보드에 복사되었습니다.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // 공유하기 버튼 리스너
        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // ACTION_SEND with text/plain inside a chooser lets the user pick any app that
                // accepts plain text; the text sent is the result block followed by one fixed
                // extra line.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, getResultWithPlainText() + "\nhttps://play.google.com/store/apps/details?id=com.dranerel.transtax");  // 보낼 텍스트
                Intent chooser = Intent.createChooser(intent, "share");
                startActivity(chooser);
            }
        });

        // 5년 시뮬레이션 차트 화면
        btSimYears.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // This rerun is needed because setChart_Priceup ran last in onCreate and left
                    // its own results in StaData; without it the chart screen would receive
                    // price-up data. If it throws, the exception is logged and the screen still
                    // opens with whatever StaData already holds.
                    StaData.doSimulateByYears(5);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(SubActivity.this, ChartActivity.class);
                // These keys must match the ones ChartActivity reads; the x labels go as a string
                // list and the three y series as double arrays.
                intent.putStringArrayListExtra("chartlabelx", StaData.getChartLabelX());
                intent.putExtra("chartnetincomey", StaData.getChartNetIncomeY());
                intent.putExtra("charttotalsumy", StaData.getChartTotalSumY());
                intent.putExtra("chartspecialremovey", StaData.getChartSpecialRemoveY());
                startActivity(intent);
            }
        });
    }

    /**
     * Plain pass-through; the Up button is routed here from onOptionsItemSelected.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    // 맨위 액션바 버튼 클릭 이벤트
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the action bar menu that carries the print item handled in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.actionbar_print, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();  // 뒤로가기 버튼 눌렀을때
        } else if(id == R.id.action_print) {
            // PrintActivity is started without any extras.
            Intent intent = new Intent(this, PrintActivity.class);
            startActivity(intent);
        }

        // Both handled cases still fall through to the superclass, and its result is returned
        // rather than true.
        return super.onOptionsItemSelected(item);
    }

    // 항목 정렬용
    private static String makeOneLine(String title, String value, int size) {
        String res = "";
        String spc = "";
        if (size > 0) {
            for (int s = 0; s < size; s++) {
                spc += " ";
            }
            res = title + spc + value + "\n";
            return res;
        } else {
            res = "error!" + "\n";
            return res;
        }
    }

    // 현재 결과값 전체를 문자열로 반환
    public String getResultWithPlainText() {

        // The gap is a fixed five spaces, so values line up in a column only when titles have
        // equal length.
        int spaceRange = 5;  // 공백 다섯칸
        String res = "";
        res += makeOneLine(Name1, Val1, spaceRange);
        res += makeOneLine(Name2, Val2, spaceRange);
        res += makeOneLine(Name3, Val3, spaceRange);
        res += makeOneLine(Name4, Val4, spaceRange);
        res += makeOneLine(Name5, Val5, spaceRange);
        res += makeOneLine(Name6, Val6, spaceRange);
        res += makeOneLine(Name61, Val61, spaceRange);
        res += makeOneLine(Name7, Val7, spaceRange);
        res += makeOneLine(Name8, Val8, spaceRange);
        res += makeOneLine(Name9, Val9, spaceRange);
        res += makeOneLine(Name10, Val10, spaceRange);
        res += makeOneLine(Name101, Val101, spaceRange);
        res += makeOneLine(Name11, Val11, spaceRange);
        res += makeOneLine(Name12, Val12, spaceRange);
        res += makeOneLine(Name13, Val13, spaceRange);
        res += makeOneLine(Name14, Val14, spaceRange);

        return res;
    }

    /**
     * Styles the donut chart, then fills it from StaData.doSimulateForPieChart. With percent
     * values on, each slice shows its share of the total rather than the raw amount: values 300
     * and 100 are drawn as 75 and 25 percent.
     */
    public void setChart_SellPrice() throws ParseException {
        ArrayList<PieEntry> yValues = new ArrayList<>();  // 그래프에 표시할 값들을 가진 리스트 생성

        pcSellPriceChart.setUsePercentValues(true);
        pcSellPriceChart.getDescription().setEnabled(false);  // 그래프 오른쪽 하단에 작은글씨로 표시되는 것
        pcSellPriceChart.setExtraOffsets(5, 10, 5, 5);
        pcSellPriceChart.setDragDecelerationFrictionCoef((float) 0.95);
        pcSellPriceChart.setCenterTextTypeface(mTfLight);
        pcSellPriceChart.setCenterText("양도가액");
        pcSellPriceChart.setDrawHoleEnabled(true);
        pcSellPriceChart.setHoleColor(Color.WHITE);
        pcSellPriceChart.setTransparentCircleColor(Color.WHITE);
        pcSellPriceChart.setTransparentCircleAlpha(110);
        pcSellPriceChart.setDrawCenterText(true);
        pcSellPriceChart.setRotationAngle(0);
        pcSellPriceChart.setRotationEnabled(true);
        pcSellPriceChart.setHighlightPerTapEnabled(true);

        // 입력한 매도금액에 따른 그래프 데이터 리스트(StaData.pieChartValueList) 초기화
        StaData.doSimulateForPieChart();

        // 그래프에 표시할 항목과 값 준비
        for (int i = 0; i < StaData.pieChartValueList.size(); i++) {
            // pieChartValueList and pieChartStringList are read in parallel by index, so the label
            // list must be at least as long as the value list; an empty value list gives a chart
            // with no slices.
            yValues.add(new PieEntry(StaData.pieChartValueList.get(i).floatValue(), StaData.pieChartStringList.get(i)));
        }

        // 데이터셋으로 묶기
        PieDataSet dataSet = new PieDataSet(yValues, "매도가액 분석");
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5);
        // Slice colors are taken from TaxColor.PIE_CHART in slice order.
        dataSet.setColors(TaxColor.PIE_CHART);

        // 만들어진 데이터셋을 차트 데이터로 변환
        PieData data = new PieData(dataSet);
        // PercentFormatter adds a percent sign to values that setUsePercentValues has already
        // turned into shares.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11);
        data.setValueTextColor(Color.WHITE);

        // 만들어진 데이터를 차트 데이터로 지정
        pcSellPriceChart.setData(data);

        // 예쁘게 정리
        Legend l = pcSellPriceChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        // The legend sits outside the drawing area at the top right, stacked vertically.
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        // 항목 색, 폰트 설정
        pcSellPriceChart.setEntryLabelColor(Color.WHITE);
        pcSellPriceChart.setEntryLabelTypeface(mTfRegular);
        pcSellPriceChart.setEntryLabelTextSize(12f);
        pcSellPriceChart.invalidate();

    }

    /**
     * Builds up to three line series from the five-year simulation, adding each only when its
     * array is non-null and non-empty. Entries get x positions 0, 1, 2 and so on, so each point
     * lines up with chartLabelX at the same index.
     */
    public void setChart_5Year() throws ParseException {
        LineData linedata = new LineData();

        // 5년간 시뮬레이션 실행
        StaData.doSimulateByYears(5);

        // 그래프에 표시할 x 항목과 y 값 준비
        final ArrayList<String> chartLabelX = StaData.getChartLabelX();
        double[] chartNetIncomeY = StaData.getChartNetIncomeY();
        double[] chartTotalSumY = StaData.getChartTotalSumY();
        double[] chartSpecialRemoveY = StaData.getChartSpecialRemoveY();

        // The color index advances only when a series is added, so colors follow the present
        // series: if the net-income array is empty, the total series takes LINE_CHART[0] and the
        // deduction series LINE_CHART[1].
        int dataIdx = 0;

        // 손익(데이터 있을 시)
        if (chartNetIncomeY != null && chartNetIncomeY.length > 0) {
            List<Entry> entries = new ArrayList<>();
            float idx = 0;
            for (double d : chartNetIncomeY) {
                entries.add(new Entry(idx++, (float) d));
            }
            String label = "손익";
            LineDataSet netIncomeLineDataSet = new LineDataSet(entries, label);
            netIncomeLineDataSet.setLineWidth(2);
            netIncomeLineDataSet.setColor(TaxColor.LINE_CHART[dataIdx]);
            // The post-increment comes after setColor has used the same index, so the line and its
            // circles share one color.
            netIncomeLineDataSet.setCircleColor(TaxColor.LINE_CHART[dataIdx++]);
            netIncomeLineDataSet.setCircleHoleRadius(5f);
            netIncomeLineDataSet.setValueTextColor(Color.BLACK);
            netIncomeLineDataSet.setValueTextSize(11f);
            netIncomeLineDataSet.setDrawHighlightIndicators(false);
            linedata.addDataSet(netIncomeLineDataSet);
            // setData is repeated after each series with the same LineData object; if all three
            // arrays are null or empty it is never called and the chart stays cleared.
            lc5YearChart.setData(linedata);
        }

        // 총합(데이터 있을 시)
        if (chartTotalSumY != null && chartTotalSumY.length > 0) {
            List<Entry> entries = new ArrayList<>();
            float idx = 0;
            for (double d : chartTotalSumY) {
                entries.add(new Entry(idx++, (float) d));
            }
            String label = "양도세+지방소득세";
            LineDataSet totalSumLineDataSet = new LineDataSet(entries, label);
            totalSumLineDataSet.setLineWidth(2);
            totalSumLineDataSet.setColor(TaxColor.LINE_CHART[dataIdx]);
            totalSumLineDataSet.setCircleColor(TaxColor.LINE_CHART[dataIdx++]);
            totalSumLineDataSet.setCircleHoleRadius(5f);
            totalSumLineDataSet.setValueTextColor(Color.BLACK);
            totalSumLineDataSet.setValueTextSize(11f);
            totalSumLineDataSet.setDrawHighlightIndicators(false);
            linedata.addDataSet(totalSumLineDataSet);
            lc5YearChart.setData(linedata);
        }

        // 특별공제(데이터 있을 시)
        if (chartSpecialRemoveY != null && chartSpecialRemoveY.length > 0) {
            List<Entry> entries = new ArrayList<>();
            float idx = 0;
            for (double d : chartSpecialRemoveY) {
                entries.add(new Entry(idx++, (float) d));
            }
            String label = "장기보유특별공제";
            LineDataSet specialRemoveLineDataSet = new LineDataSet(entries, label);
            specialRemoveLineDataSet.setLineWidth(2);
            specialRemoveLineDataSet.setColor(TaxColor.LINE_CHART[dataIdx]);
            specialRemoveLineDataSet.setCircleColor(TaxColor.LINE_CHART[dataIdx++]);
            specialRemoveLineDataSet.setCircleHoleRadius(5f);
            specialRemoveLineDataSet.setValueTextColor(Color.BLACK);
            specialRemoveLineDataSet.setValueTextSize(11f);
            specialRemoveLineDataSet.setDrawHighlightIndicators(false);
            linedata.addDataSet(specialRemoveLineDataSet);
            lc5YearChart.setData(linedata);
        }

        Legend l = lc5YearChart.getLegend();
        l.setWordWrapEnabled(true);
        lc5YearChart.getDescription().setEnabled(false);  // 그래프 오른쪽 하단에 작은글씨로 표시되는 것
        // Only the left Y axis keeps its labels; the right one is hidden.
        lc5YearChart.getAxisRight().setEnabled(false);  // Y축의 오른쪽 금액 삭제
        // Pinch zoom scales both axes together instead of one at a time.
        lc5YearChart.setPinchZoom(true);

        XAxis xAxis = lc5YearChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The formatter maps each axis position to a label from the list captured above.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Axis values are cut down to an int and used as an index into chartLabelX.
                return Utils.getAxisLabel(chartLabelX, value);
            }
        });

    }

    /**
     * Builds its series the same way as setChart_5Year, but fed by doSimulateBySellPriceAmount
     * with the arguments 1000 and 10, so the x labels and y values all come from that run.
     */
    public void setChart_Priceup() throws ParseException {
        LineData linedata = new LineData();

        // 매도가격 상승 시뮬레이션 실행
        StaData.doSimulateBySellPriceAmount(1000, 10);

        // 그래프에 표시할 x 항목과 y 값 준비
        final ArrayList<String> chartLabelX = StaData.getChartLabelX();
        double[] chartNetIncomeY = StaData.getChartNetIncomeY();
        double[] chartTotalSumY = StaData.getChartTotalSumY();
        double[] chartSpecialRemoveY = StaData.getChartSpecialRemoveY();

        // Same color rule as in setChart_5Year: the index moves only for series that are actually
        // added.
        int dataIdx = 0;

        // 손익
        if (chartNetIncomeY != null && chartNetIncomeY.length > 0) {
            List<Entry> entries = new ArrayList<>();
            float idx = 0;
            for (double d : chartNetIncomeY) {
                entries.add(new Entry(idx++, (float) d));
            }
            String label = "손익";
            LineDataSet netIncomeLineDataSet = new LineDataSet(entries, label);
            netIncomeLineDataSet.setLineWidth(2);
            netIncomeLineDataSet.setColor(TaxColor.LINE_CHART[dataIdx]);
            netIncomeLineDataSet.setCircleColor(TaxColor.LINE_CHART[dataIdx++]);
            netIncomeLineDataSet.setCircleHoleRadius(5f);
            netIncomeLineDataSet.setValueTextColor(Color.BLACK);
            netIncomeLineDataSet.setValueTextSize(11f);
            netIncomeLineDataSet.setDrawHighlightIndicators(false);
            linedata.addDataSet(netIncomeLineDataSet);
            // As in setChart_5Year, the chart keeps no data when every array is null or empty.
            lcPriceupChart.setData(linedata);
        }

        // 총합
        if (chartTotalSumY != null && chartTotalSumY.length > 0) {
            List<Entry> entries = new ArrayList<>();
            float idx = 0;
            for (double d : chartTotalSumY) {
                entries.add(new Entry(idx++, (float) d));
            }
            String label = "양도세+지방소득세";
            LineDataSet totalSumLineDataSet = new LineDataSet(entries, label);
            totalSumLineDataSet.setLineWidth(2);
            totalSumLineDataSet.setColor(TaxColor.LINE_CHART[dataIdx]);
            totalSumLineDataSet.setCircleColor(TaxColor.LINE_CHART[dataIdx++]);
            totalSumLineDataSet.setCircleHoleRadius(5f);
            totalSumLineDataSet.setValueTextColor(Color.BLACK);
            totalSumLineDataSet.setValueTextSize(11f);
            totalSumLineDataSet.setDrawHighlightIndicators(false);
            linedata.addDataSet(totalSumLineDataSet);
            lcPriceupChart.setData(linedata);
        }

        // 특별공제
        if (chartSpecialRemoveY != null && chartSpecialRemoveY.length > 0) {
            List<Entry> entries = new ArrayList<>();
            float idx = 0;
            for (double d : chartSpecialRemoveY) {
                entries.add(new Entry(idx++, (float) d));
            }
            String label = "장기보유특별공제";
            LineDataSet specialRemoveLineDataSet = new LineDataSet(entries, label);
            specialRemoveLineDataSet.setLineWidth(2);
            specialRemoveLineDataSet.setColor(TaxColor.LINE_CHART[dataIdx]);
            specialRemoveLineDataSet.setCircleColor(TaxColor.LINE_CHART[dataIdx++]);
            specialRemoveLineDataSet.setCircleHoleRadius(5f);
            specialRemoveLineDataSet.setValueTextColor(Color.BLACK);
            specialRemoveLineDataSet.setValueTextSize(11f);
            specialRemoveLineDataSet.setDrawHighlightIndicators(false);
            linedata.addDataSet(specialRemoveLineDataSet);
            lcPriceupChart.setData(linedata);
        }

        Legend l = lcPriceupChart.getLegend();
        // Word wrap lets the three series labels break onto further legend lines instead of
        // running past the chart width.
        l.setWordWrapEnabled(true);
        lcPriceupChart.getDescription().setEnabled(false);  // 그래프 오른쪽 하단에 작은글씨로 표시되는 것
        lcPriceupChart.getAxisRight().setEnabled(false);  // Y축의 오른쪽 금액 삭제
        lcPriceupChart.setPinchZoom(true);

        XAxis xAxis = lcPriceupChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Captures this method's own label list, separate from the five-year chart's list.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Same indexing as in setChart_5Year.
                return Utils.getAxisLabel(chartLabelX, value);
            }
        });

    }

}
