/*
 * Gathers the inputs for one calculation, builds a CalSoldnote from them and shows its result on
 * another screen. onCreate gives each input field a TextWatcher that reformats the typed text in
 * place and copies the parsed value into an activity field. Typed dates and date-picker choices
 * both write to the same calendar and date-string fields. The calculate button checks the two
 * date-format flags, passes the stored fields to CalSoldnote, keeps the object in StaData, and
 * then either shows the returned message or opens SubActivity with name/value string extras. Back
 * and Up both display an interstitial ad before leaving.
 */
package com.dranerel.transtax;

import android.app.DatePickerDialog;
import android.content.Context;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dranerel.transtax.helper.ADHelper;
import com.dranerel.transtax.vo.CalSoldnote;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class SoldnoteActivity extends AppCompatActivity {

    /**
     * Passed as the first CalSoldnote constructor argument. The same literal is typed again for
     * the action bar subtitle and StaData.kindObject, so a change here must be made there too.
     */
    String kind = "분양권";

    EditText tvSellDate, tvBuyDate;
    /**
     * Both date strings start as today and are later overwritten by the picker callbacks and by
     * the text watchers. Only these strings reach CalSoldnote, never the raw EditText text.
     */
    String sellDate = Utils.getToday();
    /**
     * The three amounts hold the field value with commas stripped. They are 0 when the field is
     * empty or cannot be parsed as a long.
     */
    double sellPrice = 0;
    double totalCost = 0;
    String buyDate = Utils.getToday();
    double buyPrice = 0;
    EditText tvSellPrice, tvBuyPrice, tvCost;
    TextView tvSellPriceHangul, tvBuyPriceHangul, tvCostHangul;
    ImageView ivCalendarSell, ivCalendarBuy;
    ImageView ivSellDateStatus, ivBuyDateStatus;
    ImageView ivSellDateClear, ivBuyDateClear;

    RadioGroup radioGroup41, radioGroup42; //명의, 기본공제 radioGroup
    /**
     * Set to 1 or 2 by radioGroup41's listener.
     */
    int ownerQty = 1;
    boolean bRemove250 = true;

    boolean bGeneralTaxRate = true;

    /**
     * The calendars supply the first selection shown in the DatePickerDialog. A picker choice and
     * a well-formed typed date both update them, so reopening the picker starts at the last good
     * date.
     */
    final Calendar calendarSell = Calendar.getInstance();
    final Calendar calendarBuy = Calendar.getInstance();

    /**
     * These start true because the fields begin with today's date, set before the watchers are
     * attached. Each text change resets its flag to false, and only a strict parse of a
     * 10-character string sets it back. The calculate button refuses to run while either flag is
     * false.
     */
    boolean isBuyDateFormat = true;
    boolean isSellDateFormat = true;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_soldnote );

        getSupportActionBar().setSubtitle("분양권");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Loading the interstitial here lets onBackPressed display it later.
        ADHelper.settingAdmob(SoldnoteActivity.this);
        ADHelper.loadAdmobInterstitialAd(SoldnoteActivity.this);

        this.ivBuyDateStatus = findViewById(R.id.iv_buy_date_status);
        this.ivBuyDateClear = findViewById(R.id.iv_buy_date_clear);
        this.ivSellDateStatus = findViewById(R.id.iv_sell_date_status);
        this.ivSellDateClear = findViewById(R.id.iv_sell_date_clear);

        //첫번째 입력 듀얼 날짜
        DatePickerDialog.OnDateSetListener dateDialogBuy = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet( DatePicker datePicker, int y, int m, int d) {
                calendarBuy.set(Calendar.YEAR, y);
                calendarBuy.set(Calendar.MONTH, m);
                calendarBuy.set(Calendar.DAY_OF_MONTH, d);

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA);

                tvBuyDate.setText( sdf.format(calendarBuy.getTime() ) );
                buyDate = sdf.format(calendarBuy.getTime());
            }
        };

        this.tvBuyDate = findViewById( R.id.editTextdateBuy );
        // Called before addTextChangedListener, so the watcher does not run for the initial value
        // and isBuyDateFormat keeps its initial true.
        tvBuyDate.setText( this.buyDate );
        this.tvBuyDate.addTextChangedListener( new TextWatcher() {

            // Last text this watcher wrote. The setText inside onTextChanged re-enters the watcher
            // with that same text, and the equality check then skips reformatting, which stops
            // endless recursion. The nested call still runs the checks below and updates the icons
            // and buyDate.
            private String strResult;

            @Override
            public void afterTextChanged( Editable editable ) {
            }

            @Override
            public void beforeTextChanged( CharSequence s, int start, int count, int after ) {

            }

            @Override
            public void onTextChanged( CharSequence s, int start, int before, int count ) {
                // Reset on every change, so any text that is not exactly 10 characters counts as a
                // bad date.
                isBuyDateFormat = false;

                try {
                    if( !s.toString().equals( strResult ) ) {
                        // The converted text replaces the field, and the cursor is moved to its
                        // end so typing continues after the inserted characters.
                        strResult = Utils.decimalToDashDate( s.toString() );
                        tvBuyDate.setText( strResult );
                        tvBuyDate.setSelection( strResult.length() );
                    }
                } catch ( Exception e ) {
                    e.printStackTrace();
                }

                // 입력된 날짜가 10자리라면
                if ( strResult.length() == 10 ) {
                    try {
                        isBuyDateFormat = true;

                        Calendar c = Calendar.getInstance();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA);
                        sdf.setLenient(false);
                        c.setTime( sdf.parse( strResult ) );

                        // Only year, month and day are copied, so the picker reopens on the typed
                        // date.
                        calendarBuy.set( c.get( Calendar.YEAR ), c.get( Calendar.MONTH ), c.get( Calendar.DAY_OF_MONTH ) );
                    } catch ( ParseException e ) {
                        /* 잘못된 날짜 */
                        isBuyDateFormat = false;
                    }
                }

                // The clear icon shows for any non-empty text, even when that text is not a valid
                // date.
                if( strResult.length() > 0 ) {
                    ivBuyDateClear.setVisibility( View.VISIBLE );
                } else {
                    ivBuyDateClear.setVisibility( View.INVISIBLE );
                }

                // Only valid text updates buyDate. Invalid text keeps the last good value, but the
                // false flag blocks calculation.
                if( isBuyDateFormat ) {
                    ivBuyDateStatus.setImageResource( R.drawable.ic_edit_good );
                    buyDate = tvBuyDate.getText().toString();
                } else {
                    ivBuyDateStatus.setImageResource( R.drawable.ic_edit_bad );
                }
            }
        });

        ivBuyDateClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text runs the watcher: the flag becomes false, the clear icon
                // hides and the status icon turns bad.
                tvBuyDate.setText("");
            }
        });

        this.ivCalendarBuy = findViewById( R.id.iv_calendar_buy );
        this.ivCalendarBuy.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                new DatePickerDialog(
                        SoldnoteActivity.this,
                        dateDialogBuy,
                        calendarBuy.get( Calendar.YEAR ),
                        calendarBuy.get( Calendar.MONTH ),
                        calendarBuy.get( Calendar.DAY_OF_MONTH )
                ).show();
            }
        });

        //취득가액 텍스트 필드
        this.tvBuyPrice = findViewById( R.id.tv_buy_price );
        tvBuyPriceHangul = findViewById( R.id.editTextBuyPriceHangul );
        this.tvBuyPrice.addTextChangedListener( new TextWatcher() {

            // Plays the same role as strResult in the date watchers: it stops the in-place setText
            // from reformatting again.
            private String priceResult;

            @Override
            public void afterTextChanged( Editable s ) {}

            @Override
            public void beforeTextChanged( CharSequence s, int start, int count, int after ) {}

            @Override
            public void onTextChanged( CharSequence s, int start, int before, int count ) {
                // Groups thousands with commas. Typing a fifth digit after "1,234" gives "1,2345",
                // which is stripped to "12345" and rewritten as "12,345".
                DecimalFormat df = new DecimalFormat( "#,###" );
                try {
                    if( !s.toString().equals( this.priceResult ) ) {

                        String _strValue = s.toString().replaceAll(",", "");
                        // On an empty string parseLong throws. The exception is caught, so
                        // priceResult keeps its previous value, and the label is cleared below.
                        priceResult = df.format( Long.parseLong(_strValue) );

                        tvBuyPrice.setText( priceResult );
                        tvBuyPrice.setSelection( priceResult.length() );

                        // The label converter receives the comma-free digits, not the formatted
                        // text.
                        tvBuyPriceHangul.setText( Utils.convertHangul( _strValue ) );
                    }
                }
                catch ( Exception ex ) {
                    ex.printStackTrace();
                }

                // The amount is read back from the field text instead of priceResult, so it
                // matches what the nested call left in the field. A value beyond the long range
                // fails both parses: the text stays unformatted and buyPrice falls back to 0.
                if( tvBuyPrice.getText().toString().isEmpty() ) {
                    buyPrice = 0;
                    tvBuyPriceHangul.setText("");
                } else {
                    try {
                        buyPrice = Long.parseLong( tvBuyPrice.getText().toString().replaceAll(",", "") );
                    }
                    catch ( NumberFormatException e ) {
                        buyPrice = 0;
                        tvBuyPriceHangul.setText("");
                    }
                }
            }
        });

        //두번째 입력 듀얼 날짜
        DatePickerDialog.OnDateSetListener dateDialogSell = new DatePickerDialog.OnDateSetListener() {
            // Same as the buy-date listener, but for calendarSell and sellDate.
            @Override
            public void onDateSet( DatePicker datePicker, int y, int m, int d) {
                calendarSell.set(Calendar.YEAR, y);
                calendarSell.set(Calendar.MONTH, m);
                calendarSell.set(Calendar.DAY_OF_MONTH, d);

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA);

                tvSellDate.setText( sdf.format(calendarSell.getTime() ) );
                sellDate = sdf.format(calendarSell.getTime());
            }
        };

        this.tvSellDate = findViewById( R.id.editTextdateSell );
        // Called before the watcher is attached, so isSellDateFormat keeps its initial true.
        this.tvSellDate.setText( this.sellDate );
        this.tvSellDate.addTextChangedListener( new TextWatcher() {

            private String strResult;

            @Override
            public void afterTextChanged( Editable editable ) {
            }

            @Override
            public void beforeTextChanged( CharSequence s, int start, int count, int after ) {

            }

            @Override
            public void onTextChanged( CharSequence s, int start, int before, int count ) {
                // Mirrors the buy-date watcher: only a 10-character strict parse sets the flag
                // back to true.
                isSellDateFormat = false;

                try {
                    if( !s.toString().equals( strResult ) ) {
                        strResult = Utils.decimalToDashDate( s.toString() );
                        tvSellDate.setText( strResult );
                        tvSellDate.setSelection( strResult.length() );
                    }
                } catch ( Exception e ) {
                    e.printStackTrace();
                }

                // 입력된 날짜가 10자리라면
                if ( strResult.length() == 10 ) {
                    try {
                        isSellDateFormat = true;

                        Calendar c = Calendar.getInstance();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA);
                        sdf.setLenient(false);
                        c.setTime( sdf.parse( strResult ) );

                        calendarSell.set( c.get( Calendar.YEAR ), c.get( Calendar.MONTH ), c.get( Calendar.DAY_OF_MONTH ) );
                    } catch ( ParseException e ) {
                        /* 잘못된 날짜 */
                        isSellDateFormat = false;
                    }
                }

                if( strResult.length() > 0 ) {
                    ivSellDateClear.setVisibility( View.VISIBLE );
                } else {
                    ivSellDateClear.setVisibility( View.INVISIBLE );
                }

                if( isSellDateFormat ) {
                    ivSellDateStatus.setImageResource( R.drawable.ic_edit_good );
                    // Only a valid date replaces sellDate. Otherwise the old value stays, and the
                    // calculate button stops on the false flag.
                    sellDate = tvSellDate.getText().toString();
                } else {
                    ivSellDateStatus.setImageResource( R.drawable.ic_edit_bad );
                }
            }
        });

        ivSellDateClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The watcher hides the clear icon and marks the date bad.
                tvSellDate.setText("");
            }
        });

        this.ivCalendarSell = findViewById( R.id.iv_calendar_sell );
        this.ivCalendarSell.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                new DatePickerDialog(
                        SoldnoteActivity.this,
                        dateDialogSell,
                        calendarSell.get( Calendar.YEAR ),
                        calendarSell.get( Calendar.MONTH ),
                        calendarSell.get( Calendar.DAY_OF_MONTH )
                ).show();
            }
        });

        //양도가액 텍스트 필드
        this.tvSellPrice = findViewById( R.id.editTextSellPrice );
        this.tvSellPriceHangul = findViewById( R.id.editTextSellPriceHangul );
        this.tvSellPrice.addTextChangedListener( new TextWatcher() {

            private String priceResult;

            @Override
            public void afterTextChanged( Editable s ) {}

            @Override
            public void beforeTextChanged( CharSequence s, int start, int count, int after ) {}

            @Override
            public void onTextChanged( CharSequence s, int start, int before, int count ) {
                // Same thousands formatting as the buy price: digits are stripped of commas,
                // parsed and regrouped.
                DecimalFormat df = new DecimalFormat( "#,###" );
                try {
                    if( !s.toString().equals( this.priceResult ) ) {

                        String _strValue = s.toString().replaceAll(",", "");
                        // On empty text parseLong throws. The exception is caught, and the empty
                        // branch below zeroes sellPrice and clears the label.
                        priceResult = df.format( Long.parseLong(_strValue) );

                        tvSellPrice.setText( priceResult );
                        tvSellPrice.setSelection( priceResult.length() );

                        tvSellPriceHangul.setText( Utils.convertHangul( _strValue ) );
                    }
                }
                catch ( Exception ex ) {
                    ex.printStackTrace();
                }

                // Reading from the field keeps sellPrice equal to the shown number after the
                // nested setText.
                if( tvSellPrice.getText().toString().isEmpty() ) {
                    sellPrice = 0;
                    tvSellPriceHangul.setText("");
                } else  {
                    try {
                        sellPrice = Long.parseLong( tvSellPrice.getText().toString().replaceAll(",", "") );
                    }
                    catch ( NumberFormatException e ) {
                        sellPrice = 0;
                        tvSellPriceHangul.setText("");
                    }
                }
            }
        });

        //필요경비 텍스트 필드
        this.tvCost = findViewById( R.id.editText_Cost );
        this.tvCostHangul = findViewById( R.id.editText_CostHangul );
        this.tvCost.addTextChangedListener( new TextWatcher() {

            private String priceResult;

            @Override
            public void afterTextChanged( Editable s ) {}

            @Override
            public void beforeTextChanged( CharSequence s, int start, int count, int after ) {}

            @Override
            public void onTextChanged( CharSequence s, int start, int before, int count ) {
                DecimalFormat df = new DecimalFormat( "#,###" );
                try {
                    if( !s.toString().equals( this.priceResult ) ) {

                        String _strValue = s.toString().replaceAll(",", "");
                        // Same as the other amount fields: empty or too-large input throws here
                        // and is handled by the checks below.
                        priceResult = df.format( Long.parseLong(_strValue) );

                        tvCost.setText( priceResult );
                        tvCost.setSelection( priceResult.length() );

                        tvCostHangul.setText( Utils.convertHangul( _strValue ) );
                    }
                }
                catch ( Exception ex ) {
                    ex.printStackTrace();
                }

                // totalCost is 0 for an empty or unparsable field, so CalSoldnote always receives
                // a number.
                if( tvCost.getText().toString().isEmpty() ) {
                    totalCost = 0;
                    tvCostHangul.setText("");
                } else {
                    try {
                        totalCost = Long.parseLong( tvCost.getText().toString().replaceAll(",", "") );
                    }
                    catch ( NumberFormatException e ) {
                        totalCost = 0;
                        tvCostHangul.setText("");
                    }
                }
            }
        });

        // Makes the last amount field show a Done key. The listener hides the keyboard for Done or
        // a hardware Enter and returns true to consume the event. Other actions return false so
        // they keep default handling.
        tvCost.setImeOptions(EditorInfo.IME_ACTION_DONE);
        tvCost.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if((actionId == EditorInfo.IME_ACTION_DONE) || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    InputMethodManager imm= (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(tvCost.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });

        this.radioGroup41 = findViewById( R.id.group41 );
        // This listener is attached before the defaults are set below, so setChecked on opt41 runs
        // it and ownerQty is set from the checked button's tag.
        this.radioGroup41.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged( RadioGroup radioGroup, int optionId ){
                RadioButton radioButton = findViewById( radioGroup.getCheckedRadioButtonId() );
                // Any tag other than the single-owner one gives ownerQty 2.
                if( radioButton.getTag().equals("단독명의") ) {
                    ownerQty = 1;
                } else {
                    ownerQty = 2;
                }
            }
        });

        this.radioGroup42 = findViewById( R.id.group42 );
        this.radioGroup42.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup radioGroup, int optionId){
                RadioButton radio = findViewById( radioGroup.getCheckedRadioButtonId() );
                // Any other tag clears bRemove250. The default opt45 check below runs this
                // listener, because it is already attached.
                if( radio.getTag().equals("기본공제있음") ) {
                    bRemove250 = true;
                } else {
                    bRemove250 = false;
                }
            }
        });

        //기본값 설정

        RadioButton radioButton = findViewById( R.id.opt41 ); // 단독명의
        radioButton.setChecked( true );

        radioButton = findViewById( R.id.opt45 ); // 기본공제
        radioButton.setChecked( true );

        // group5's listener is attached only after this call, so the default choice does not run
        // it. bGeneralTaxRate relies on its initializer being true.
        radioButton = findViewById( R.id.soldnote_opt51 ); // 조정대상지역 해당없음
        radioButton.setChecked( true );

        RadioGroup radioGroup5 = findViewById( R.id.group5 );
        radioGroup5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup radioGroup, int optionId){
                RadioButton radio = findViewById( radioGroup.getCheckedRadioButtonId() );
                // Two of the three tags give true. A tag matching none of them leaves the previous
                // value.
                if( radio.getTag().equals("해당없음") ) {
                    bGeneralTaxRate = true;
                } else if( radio.getTag().equals("조정대상지역") ) {
                    bGeneralTaxRate = false;
                } else if( radio.getTag().equals("조정대상지역내 일반과세대상") ) {
                    bGeneralTaxRate = true;
                }
            }
        });

        // 계산하기
        Button button = findViewById( R.id.docal );
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                // 입력값 확인

                if( !isBuyDateFormat ) {

                    Toast.makeText( getApplicationContext(), "취득일 날짜를 확인하세요", Toast.LENGTH_LONG ).show();
                    return ;
                }

                if( !isSellDateFormat ) {

                    Toast.makeText( getApplicationContext(), "양도일 날짜를 확인하세요", Toast.LENGTH_LONG ).show();
                    return ;
                }

                try {
                    // doCal returns a message string. An empty string means success, and any other
                    // text is shown as a toast.
                    CalSoldnote calSoldnote = new CalSoldnote( kind, sellDate, sellPrice, buyDate, buyPrice, totalCost, ownerQty, bRemove250, bGeneralTaxRate );
                    String checkResult = calSoldnote.doCal();

                    // StaData is updated before the result is checked, so a failed calculation
                    // still replaces the shared object.
                    StaData.kindObject = "분양권";
                    StaData.calSoldnote = calSoldnote;

                    if( checkResult.length() > 0 ) {

                        Toast.makeText( getApplicationContext(), checkResult, Toast.LENGTH_LONG ).show();
                    } else {

                        // Results travel as parallel NameN/ValN string extras with matching
                        // suffixes, including 61 and 101. Adding a row needs both keys.
                        Intent intent = new Intent( SoldnoteActivity.this, SubActivity.class );
                        intent.putExtra( "SubTitle", "계산결과 - 분양권" );

                        intent.putExtra( "Name1", calSoldnote.sName1 );
                        intent.putExtra( "Name2", calSoldnote.sName2 );
                        intent.putExtra( "Name3", calSoldnote.sName3 );
                        intent.putExtra( "Name4", calSoldnote.sName4 );
                        intent.putExtra( "Name5", calSoldnote.sName5 );
                        intent.putExtra( "Name6", calSoldnote.sName6 );
                        intent.putExtra( "Name61", calSoldnote.sName61 );
                        intent.putExtra( "Name7", calSoldnote.sName7 );
                        intent.putExtra( "Name8", calSoldnote.sName8 );
                        intent.putExtra( "Name9", calSoldnote.sName9 );
                        intent.putExtra( "Name10", calSoldnote.sName10 );
                        intent.putExtra( "Name101", calSoldnote.sName101 );
                        intent.putExtra( "Name11", calSoldnote.sName11 );
                        intent.putExtra( "Name12", calSoldnote.sName12 );
                        intent.putExtra( "Name13", calSoldnote.sName13 );
                        intent.putExtra( "Name14", calSoldnote.sName14 );

                        intent.putExtra( "Val1", calSoldnote.sVal1 );
                        intent.putExtra( "Val2", calSoldnote.sVal2 );
                        intent.putExtra( "Val3", calSoldnote.sVal3 );
                        intent.putExtra( "Val4", calSoldnote.sVal4 );
                        intent.putExtra( "Val5", calSoldnote.sVal5 );
                        intent.putExtra( "Val6", calSoldnote.sVal6 );
                        intent.putExtra( "Val61", calSoldnote.sVal61 );
                        intent.putExtra( "Val7", calSoldnote.sVal7 );
                        intent.putExtra( "Val8", calSoldnote.sVal8 );
                        intent.putExtra( "Val9", calSoldnote.sVal9 );
                        intent.putExtra( "Val10", calSoldnote.sVal10 );
                        intent.putExtra( "Val101", calSoldnote.sVal101 );
                        intent.putExtra( "Val11", calSoldnote.sVal11 );
                        intent.putExtra( "Val12", calSoldnote.sVal12 );
                        intent.putExtra( "Val13", calSoldnote.sVal13 );
                        intent.putExtra( "Val14", calSoldnote.sVal14 );

                        startActivity( intent );
                    }
                } catch ( ParseException e ) {
                    e.printStackTrace();
                }
            }
        });
    }

    //광고
    @Override
    public void onBackPressed() {
        // The interstitial is shown before super.onBackPressed finishes the activity.
        ADHelper.displayInterstitial(SoldnoteActivity.this);
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        switch (item.getItemId())
        {
            // The Up arrow goes through onBackPressed so it also shows the ad. The super call's
            // return value is still returned.
            case android.R.id.home:
                this.onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void logD() {
        Log.d( "TAG", "Strart!!" );
    }
}
