/*
 * Collects the inputs for a land sale (purchase and sale dates, prices, costs, ownership type,
 * basic deduction and a business-land opt-out) and hands them to CalLand for a tax calculation.
 * Each input widget has its own listener that rewrites the on-screen text into a canonical form
 * and copies the parsed value into an activity field. The calculate button reads only those fields
 * and stops while either date is flagged invalid. It then stores the CalLand in StaData and, on
 * success, passes its labels and values to SubActivity as intent extras. Ads are set up on
 * creation, and an interstitial is shown when the user leaves.
 */
package com.dranerel.transtax;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dranerel.transtax.helper.ADHelper;
import com.dranerel.transtax.vo.CalLand;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Screen state lives in plain fields that the listeners in onCreate keep up to date; the calculate
 * handler reads those fields and never reads the widgets directly.
 */
public class LandActivity extends AppCompatActivity {
    /**
     * Passed to CalLand as the property kind and used in the result screen's subtitle.
     */
    String kind = "토지";

    EditText tvSellDate, tvBuyDate;
    ImageView ivCalendarBuy, ivCalendarSell;
    ImageView ivBuyDateStatus, ivBuyDateClear, ivSellDateStatus, ivSellDateClear;
    EditText editTextSell, editTextBuy, editTextPaySell, editTextPayBuy;
    TextView editTextSellHangul, editTextBuyHangul, editTextPaySellHangul, editTextPayBuyHangul;

    RadioGroup radioGroup41, radioGroup42;
    CheckBox checkBox51;
    String buyDate, sellDate;
    /**
     * Amounts in won, parsed from the comma-formatted price fields; each one falls back to 0 when
     * its field is empty or cannot be parsed.
     */
    double buyPrice, buyCost, sellPrice, sellCost;
    /**
     * These start true because the date fields are first filled before their watchers are
     * attached, so the initial values are never checked by a watcher.
     */
    boolean isBuyDateFormat = true, isSellDateFormat = true;
    int ownerQty; // 명의 구분 ( 단독명의 =1, 공동명의 =2)
    boolean bRemove250; // 토지 : 기본공제 여부 (true=>250, false 0)

    boolean bNotBusiness; // 사업용토지 적용안함 여부
    /**
     * Seeded with the current time and moved whenever a valid date is typed or picked, so the date
     * picker opens on the date already in the field.
     */
    final Calendar calendarBuy = Calendar.getInstance();
    final Calendar calendarSell = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_land);

        getSupportActionBar().setSubtitle("토지");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ADHelper.settingAdmob(this);
        ADHelper.loadAdmobInterstitialAd(this);

        // Both dates start as today; the fields below show these strings.
        sellDate = buyDate = Utils.getToday();
        sellPrice = sellCost = 0;
        buyPrice = buyCost = 0;

        // These defaults match the radio buttons checked at the end of onCreate, so the fields
        // hold sensible values even before any listener runs.
        ownerQty = 1;
        bRemove250 = true;

        bNotBusiness = false;

        ivBuyDateStatus = findViewById(R.id.iv_buy_date_status);
        ivBuyDateClear = findViewById(R.id.iv_buy_date_clear);

        ivSellDateStatus = findViewById(R.id.iv_sell_date_status);
        ivSellDateClear = findViewById(R.id.iv_sell_date_clear);




        // Runs when the purchase date picker closes. DatePicker months are zero-based like
        // Calendar.MONTH, so the value is stored without adjustment. Setting the text also
        // triggers the watcher below, which validates the date again and updates the status icons.
        final DatePickerDialog.OnDateSetListener dateDialogBuy = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                calendarBuy.set(Calendar.YEAR, year);
                calendarBuy.set(Calendar.MONTH, monthOfYear);
                calendarBuy.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA);
                tvBuyDate.setText(sdf.format(calendarBuy.getTime()));

                buyDate = sdf.format(calendarBuy.getTime());
            }
        };



        tvBuyDate = findViewById(R.id.editTextdateBuy);
        // This text is set before the watcher is added, so it is not reformatted or validated;
        // isBuyDateFormat keeps its initial true.
        tvBuyDate.setText(buyDate);
        tvBuyDate.addTextChangedListener(new TextWatcher() {
            // Holds the last formatted text written back into the field. It is null until the
            // first edit.
            String strResult;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The date is marked invalid first, and only a successful parse of a full-length
                // string marks it valid again.
                isBuyDateFormat = false;

                try {
                    // Writing back with setText calls this method again for the same field. That
                    // second call sees text equal to strResult, skips the rewrite and stops the
                    // recursion. The cursor is then moved to the end of the text.
                    if(!s.toString().equals(strResult)){
                        strResult = Utils.decimalToDashDate(s.toString());
                        tvBuyDate.setText(strResult);
                        tvBuyDate.setSelection(strResult.length());
                    }

                }catch(Exception e){
                    e.printStackTrace();
                }


                try {
                    // Only a ten-character result, the length of yyyy-MM-dd, is parsed. Shorter
                    // partial input stays invalid without any parse attempt.
                    if(strResult.length()==10) {

                        isBuyDateFormat = true;

                        Calendar cal = Calendar.getInstance();
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA);
                        // Strict parsing rejects impossible values such as month 13 rather than
                        // rolling them into the next year. When a string is rejected, the catch
                        // below sets the flag to invalid.
                        format.setLenient(false);
                        cal.setTime(format.parse(strResult));

                        // Keeps the picker's starting date in step with what the user typed.
                        calendarBuy.set(cal.get(cal.YEAR), cal.get(cal.MONTH), cal.get(cal.DAY_OF_MONTH));
                    }
                }catch(ParseException e){
                    isBuyDateFormat = false;
                }

                if(strResult.length() > 0) {
                    ivBuyDateClear.setVisibility(View.VISIBLE);
                }else{
                    ivBuyDateClear.setVisibility(View.INVISIBLE);
                }

                // buyDate is updated only while the text is valid, so an invalid edit leaves the
                // last valid date in place. The calculate button is blocked by the flag anyway.
                if(isBuyDateFormat){
                    ivBuyDateStatus.setImageResource(R.drawable.ic_edit_good);
                    buyDate = tvBuyDate.getText().toString();

                }else{
                    ivBuyDateStatus.setImageResource(R.drawable.ic_edit_bad);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Empties the field; the resulting watcher call updates the clear and status icons.
        ivBuyDateClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvBuyDate.setText("");
            }
        });


        ivCalendarBuy = findViewById(R.id.iv_calendar_buy);
        ivCalendarBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker on calendarBuy, which holds the last valid typed or picked
                // purchase date.
                new DatePickerDialog(LandActivity.this, dateDialogBuy, calendarBuy
                        .get(Calendar.YEAR), calendarBuy.get(Calendar.MONTH),
                        calendarBuy.get(Calendar.DAY_OF_MONTH)).show();
            }

        });



        editTextBuy = findViewById(R.id.editTextBuyPrice);
        editTextBuyHangul = findViewById(R.id.editTextBuyPriceHangul);

        // Formats the purchase price with thousands separators as the user types and shows it in
        // Hangul beneath the field. For example, typing 12345 strips commas to get "12345" and
        // writes back "12,345". The re-entrant call then matches priceResult and skips the
        // rewrite, and buyPrice becomes 12345.
        editTextBuy.addTextChangedListener(new TextWatcher() {
            private String priceResult;

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                DecimalFormat df = new DecimalFormat("#,###");
                try{
                    if(!s.toString().equals(priceResult)){
                        String price = s.toString().replaceAll(",","");
                        // Throws on empty text or on digits beyond the long range. The exception
                        // is caught and printed, and the text is left as typed.
                        priceResult = df.format(Long.parseLong(price));
                        editTextBuy.setText(priceResult);
                        editTextBuy.setSelection(priceResult.length());

                        editTextBuyHangul.setText(Utils.convertHangul(price));
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }

                // Runs on every call, including the re-entrant one, so buyPrice always matches
                // what the field now shows. Empty or unparseable text, such as an overflowing
                // number, gives 0 and a blank Hangul line.
                if(editTextBuy.getText().toString().isEmpty()) {
                    buyPrice = 0;
                    editTextBuyHangul.setText("");
                } else {
                    try{
                        buyPrice = Long.parseLong(editTextBuy.getText().toString().replaceAll(",",""));
                    }catch(NumberFormatException e){
                        buyPrice = 0;
                        editTextBuyHangul.setText("");
                    }
                }

            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        editTextPayBuy = findViewById(R.id.editTextPayBuy);
        editTextPayBuyHangul = findViewById(R.id.editTextPayBuyHangul);

        // Same format, echo and parse steps as the purchase price watcher, applied to the purchase
        // cost field and buyCost.
        editTextPayBuy.addTextChangedListener(new TextWatcher() {
            private String priceResult;

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                DecimalFormat df = new DecimalFormat("#,###");
                try{
                    if(!s.toString().equals(priceResult)){
                        String price = s.toString().replaceAll(",","");
                        priceResult = df.format(Long.parseLong(price));
                        editTextPayBuy.setText(priceResult);
                        editTextPayBuy.setSelection(priceResult.length());

                        editTextPayBuyHangul.setText(Utils.convertHangul(price));
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }

                if(editTextPayBuy.getText().toString().isEmpty()) {
                    buyCost = 0;
                    editTextPayBuyHangul.setText("");
                } else {
                    try{
                        buyCost = Long.parseLong(editTextPayBuy.getText().toString().replaceAll(",",""));
                    }catch(NumberFormatException e){
                        buyCost = 0;
                        editTextPayBuyHangul.setText("");
                    }
                }

            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Sale counterpart of the purchase picker listener. It moves calendarSell and sets
        // sellDate, and its setText triggers the sale date watcher.
        final DatePickerDialog.OnDateSetListener dateDialogSell = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                calendarSell.set(Calendar.YEAR, year);
                calendarSell.set(Calendar.MONTH, monthOfYear);
                calendarSell.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA);
                tvSellDate.setText(sdf.format(calendarSell.getTime()));

                sellDate = sdf.format(calendarSell.getTime());
            }
        };

        tvSellDate = findViewById(R.id.editTextdateSell);
        // As with the purchase date, this initial text is set before the watcher is attached and
        // so is never validated.
        tvSellDate.setText(sellDate);
        // Mirrors the purchase date watcher: reformat and echo, strict yyyy-MM-dd parse at length
        // ten, update the icons, and copy to sellDate only when valid.
        tvSellDate.addTextChangedListener(new TextWatcher() {
            String strResult;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isSellDateFormat = false;

                try {
                    // Comparing against the last written result ends the recursion that setText
                    // would otherwise cause.
                    if(!s.toString().equals(strResult)){
                        strResult = Utils.decimalToDashDate(s.toString());
                        tvSellDate.setText(strResult);
                        tvSellDate.setSelection(strResult.length());
                    }

                }catch(Exception e){
                    e.printStackTrace();
                }


                try {
                    if(strResult.length()==10) {

                        isSellDateFormat = true;

                        Calendar cal = Calendar.getInstance();
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA);
                        // Non-lenient parsing makes impossible days fail instead of rolling over.
                        format.setLenient(false);
                        cal.setTime(format.parse(strResult));

                        calendarSell.set(cal.get(cal.YEAR), cal.get(cal.MONTH), cal.get(cal.DAY_OF_MONTH));
                    }
                }catch(ParseException e){
                    isSellDateFormat = false;
                }

                if(strResult.length() > 0) {
                    ivSellDateClear.setVisibility(View.VISIBLE);
                }else{
                    ivSellDateClear.setVisibility(View.INVISIBLE);
                }

                // An invalid edit leaves sellDate at its last valid value and keeps
                // isSellDateFormat false, which blocks the calculation.
                if(isSellDateFormat){
                    ivSellDateStatus.setImageResource(R.drawable.ic_edit_good);
                    sellDate = tvSellDate.getText().toString();

                }else{
                    ivSellDateStatus.setImageResource(R.drawable.ic_edit_bad);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ivSellDateClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSellDate.setText("");
            }
        });


        ivCalendarSell = findViewById(R.id.iv_calendar_sell);
        ivCalendarSell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens on calendarSell, so the picker reflects the current valid sale date.
                new DatePickerDialog(LandActivity.this, dateDialogSell, calendarSell
                        .get(Calendar.YEAR), calendarSell.get(Calendar.MONTH),
                        calendarSell.get(Calendar.DAY_OF_MONTH)).show();
            }
        });



        editTextSell = findViewById(R.id.editTextSellPrice);
        editTextSellHangul = findViewById(R.id.editTextSellPriceHangul);
        // Same thousands-separator formatting, Hangul echo and parse-to-field logic as the
        // purchase price, here feeding sellPrice.
        editTextSell.addTextChangedListener(new TextWatcher() {
            private String priceResult;

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                DecimalFormat df = new DecimalFormat("#,###");

                try{
                    if(!s.toString().equals(priceResult)){
                        String price = s.toString().replaceAll(",","");
                        priceResult = df.format(Long.parseLong(price));
                        editTextSell.setText(priceResult);
                        editTextSell.setSelection(priceResult.length());

                        editTextSellHangul.setText(Utils.convertHangul(price));
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }

                // Empty or unparseable text sets sellPrice to 0 and clears the Hangul line.
                if(editTextSell.getText().toString().isEmpty()) {
                    sellPrice = 0;
                    editTextSellHangul.setText("");
                } else {
                    try{
                        sellPrice = Long.parseLong(editTextSell.getText().toString().replaceAll(",",""));
                    }catch(NumberFormatException e){
                        sellPrice = 0;
                        editTextSellHangul.setText("");
                    }
                }
            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        editTextPaySell = findViewById(R.id.editTextPaySell);
        editTextPaySellHangul = findViewById(R.id.editTextPaySellHangul);

        // Same formatting logic, feeding sellCost from the sale cost field.
        editTextPaySell.addTextChangedListener(new TextWatcher() {
            private String priceResult;

            public void onTextChanged(CharSequence s, int start, int before, int count) {

                DecimalFormat df = new DecimalFormat("#,###");
                try{
                    if(!s.toString().equals(priceResult)){
                        String price = s.toString().replaceAll(",","");
                        priceResult = df.format(Long.parseLong(price));
                        editTextPaySell.setText(priceResult);
                        editTextPaySell.setSelection(priceResult.length());

                        editTextPaySellHangul.setText(Utils.convertHangul(price));
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }

                if(editTextPaySell.getText().toString().isEmpty()) {
                    sellCost = 0;
                    editTextPaySellHangul.setText("");
                } else {
                    try{
                        sellCost = Long.parseLong(editTextPaySell.getText().toString().replaceAll(",",""));
                    }catch(NumberFormatException e){
                        sellCost = 0;
                        editTextPaySellHangul.setText("");
                    }
                }

            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The last input on the form gets a Done action, so finishing it dismisses the keyboard
        // instead of moving focus.
        editTextPaySell.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editTextPaySell.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Consumes the Done or Enter action after hiding the keyboard; any other action
                // returns false so default handling continues.
                if ((actionId == EditorInfo.IME_ACTION_DONE) ||
                        (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    InputMethodManager mgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    mgr.hideSoftInputFromWindow(editTextPaySell.getWindowToken(), 0);
                    return true;
                }

                return false;
            }
        });
        // 단독/공동명의
        radioGroup41 = findViewById(R.id.group41);
        // 기본공제 여부
        radioGroup42 = findViewById(R.id.group42);

        // 선택된 라디오 버튼 값 확인
        radioGroup41.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Any checked button whose tag is not the single-owner tag counts as joint ownership
            // (2).
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                RadioButton rb = findViewById(radioGroup.getCheckedRadioButtonId());

                // tag에 저장된 값으로 체크
                if (rb.getTag().equals("단독명의")) {
                    ownerQty = 1;
                } else {
                    ownerQty = 2;
                }

            }
        });

        radioGroup42.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // Only the tag for the deduction-present option turns the basic deduction on;
                // every other option turns it off.
                RadioButton rb = findViewById(radioGroup.getCheckedRadioButtonId());
                // tag에 저장된 값으로 체크
                if (rb.getTag().equals("기본공제있음")) {
                    bRemove250 = true;
                } else {
                    bRemove250 = false;
                }

            }
        });

        // These defaults are checked after the listeners are attached, so each listener runs once
        // and sets its field from the checked button's tag.
        RadioButton rb = findViewById(R.id.opt41);
        rb.setChecked(true);

        RadioButton rb2 = findViewById(R.id.opt45);
        rb2.setChecked(true);


        // Starts unchecked, matching bNotBusiness = false above.
        checkBox51 = findViewById(R.id.checkBox51);
        checkBox51.setChecked(false);

        checkBox51.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    bNotBusiness = true;
                } else {
                    bNotBusiness = false;
                }
            }
        });

        Button docal = findViewById(R.id.docal);
        docal.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Date validity is checked first, purchase date before sale date, and only the
                // first problem found is reported.
                if(!isBuyDateFormat){
                    Toast.makeText(getApplicationContext(), "취득일 날짜를 확인하세요", Toast.LENGTH_LONG).show();
                    return;
                }

                if(!isSellDateFormat){
                    Toast.makeText(getApplicationContext(), "양도일 날짜를 확인하세요", Toast.LENGTH_LONG).show();
                    return;
                }

                String sErr = "";
                // Writes a fixed debug log line before each calculation.
                logD();
                try {

                    // All inputs come from the fields kept current by the listeners, not from the
                    // widgets, so invalid or empty prices reach CalLand as 0.
                    CalLand cal = new CalLand(kind, sellDate, sellPrice, sellCost, buyDate,
                    buyPrice, buyCost, ownerQty, bRemove250, bNotBusiness);

                    // doCal returns an empty string on success; any other text is an error
                    // message.
                    sErr = cal.doCal();

                    // 전송데이터 저장
                    StaData.kindObject = "토지";
                    // The calculation is stored in StaData even when doCal reports an error.
                    StaData.calLand = cal;

                    if(sErr.length()>0){
                        Toast.makeText(getApplicationContext(), sErr, Toast.LENGTH_LONG).show();
                    }else{
                        // On success the result screen receives sixteen label/value pairs,
                        // numbered 1 to 14 plus 61 and 101, under matching Name and Val keys.
                        Intent intent = new Intent(LandActivity.this, SubActivity.class);
                        intent.putExtra("SubTitle", "계산결과 - " + kind);

                        intent.putExtra("Name1", cal.sName1);
                        intent.putExtra("Name2", cal.sName2);
                        intent.putExtra("Name3", cal.sName3);
                        intent.putExtra("Name4", cal.sName4);
                        intent.putExtra("Name5", cal.sName5);
                        intent.putExtra("Name6", cal.sName6);
                        intent.putExtra("Name61", cal.sName61);
                        intent.putExtra("Name7", cal.sName7);
                        intent.putExtra("Name8", cal.sName8);
                        intent.putExtra("Name9", cal.sName9);
                        intent.putExtra("Name10", cal.sName10);
                        intent.putExtra("Name101", cal.sName101);
                        intent.putExtra("Name11", cal.sName11);
                        intent.putExtra("Name12", cal.sName12);
                        intent.putExtra("Name13", cal.sName13);
                        intent.putExtra("Name14", cal.sName14);

                        intent.putExtra("Val1", cal.sVal1);
                        intent.putExtra("Val2", cal.sVal2);
                        intent.putExtra("Val3", cal.sVal3);
                        intent.putExtra("Val4", cal.sVal4);
                        intent.putExtra("Val5", cal.sVal5);
                        intent.putExtra("Val6", cal.sVal6);
                        intent.putExtra("Val61", cal.sVal61);
                        intent.putExtra("Val7", cal.sVal7);
                        intent.putExtra("Val8", cal.sVal8);
                        intent.putExtra("Val9", cal.sVal9);
                        intent.putExtra("Val10", cal.sVal10);
                        intent.putExtra("Val101", cal.sVal101);
                        intent.putExtra("Val11", cal.sVal11);
                        intent.putExtra("Val12", cal.sVal12);
                        intent.putExtra("Val13", cal.sVal13);
                        intent.putExtra("Val14", cal.sVal14);

                        startActivity(intent);
                    }



                } catch (ParseException e) {
                    // A ParseException from building or running the calculation is only printed;
                    // the user sees no message.
                    e.printStackTrace();
                }


            }

        });

    }

    /**
     * The interstitial is requested before the screen is closed.
     */
    @Override
    public void onBackPressed() {
        ADHelper.displayInterstitial(this);
        super.onBackPressed();
    }

    /**
     * The action bar's up arrow goes through onBackPressed so it also shows the interstitial. With
     * no break, control falls through to the superclass for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId() ){
            case android.R.id.home:
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }



    // for Log debug
    public void logD() {
        // Logs a fixed message under the tag "TAG"; called from the calculate handler.
        Log.d("TAG", "Strart!!");
    }



}
