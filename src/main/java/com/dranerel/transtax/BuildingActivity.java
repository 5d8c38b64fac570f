/*
 * Collects the sale and acquisition dates, the prices and expenses, an owner count and a deduction
 * flag for a building, then hands them to CalBuilding and shows its output in SubActivity.
 * onCreate attaches one listener per input. Each watcher reformats its own field as the user types
 * and writes the parsed value into a matching field of the activity, so those fields always hold
 * the latest accepted input. The two date watchers also keep a Calendar in step for the date
 * pickers and maintain a validity flag that the calculate button checks first. On a click the
 * button builds a CalBuilding, runs doCal, stores the object in StaData, and either toasts the
 * returned message or forwards sixteen label/value pairs as Intent extras.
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dranerel.transtax.helper.ADHelper;
import com.dranerel.transtax.vo.CalBuilding;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Inputs are kept as package-private fields so the anonymous listeners inside onCreate can write
 * them directly. The calculate button reads the same fields at click time.
 */
public class BuildingActivity extends AppCompatActivity {

    /**
     * Each date field's status icon shows whether its current text parses as a real date. The
     * clear icon is visible only while the field has text.
     */
    ImageView ivBuyDateStatus,
            ivBuyDateClear,
            ivSellDateStatus,
            ivSellDateClear;

    /**
     * Fixed to the building label in the constructor and passed unchanged as the first CalBuilding
     * argument.
     */
    String kind;            //종류

    /**
     * Overwritten only when the sale date text validates, so after an invalid edit it still holds
     * the last valid date.
     */
    String  sellDate;       //양도일
    /**
     * Amounts are whole numbers parsed as long and widened to double. A blank or unparseable field
     * leaves them at 0.
     */
    double  sellPrice;      //양도가액
    double  sellCost;       //양도비용
    String  buyDate;        //취득일
    double  buyPrice;       //취득가액
    double  buyCost;        //취득비용
    /**
     * Set to 1 when the checked button in the owner group carries the single-owner tag, otherwise
     * 2. Any other tag counts as two owners.
     */
    int     ownerQty;
    /**
     * True while the checked button in the second group carries the deduction tag. It is passed to
     * CalBuilding as the last argument.
     */
    boolean bRemove250;

    /**
     * These defaults match the radio buttons checked at the end of onCreate. Both dates start at
     * Utils.getToday(), which onCreate writes into the date fields before their watchers are
     * attached.
     */
    public BuildingActivity() {
        this.kind = "건물";
        this.sellDate = Utils.getToday();
        this.sellPrice = 0;
        this.sellCost = 0;
        this.buyDate = Utils.getToday();
        this.buyPrice = 0;
        this.buyCost = 0;
        this.ownerQty = 1;
        this.bRemove250 = true;
    }

    /**
     * Both calendars are created with the activity, so they hold the current time until a date is
     * picked or a valid one is typed. Each date picker opens on its own calendar's day.
     */
    final Calendar calendarSell = Calendar.getInstance();
    final Calendar calendarBuy = Calendar.getInstance();

    //날짜 값이 적절한가?
    boolean isBuyDateFormat = true;
    /**
     * Like the acquisition flag, this starts true because the prefilled date is written before the
     * watcher exists and is never validated. The first edit recomputes it.
     */
    boolean isSellDateFormat = true;

    EditText editTextBuy;
    TextView editTextBuyHangul;
    EditText editTextPayBuy;
    TextView editTextPayBuyHangul;
    EditText editTextSell;
    TextView editTextSellHangul;
    EditText editTextPaySell;
    TextView editTextPaySellHangul;
    ImageView ivCalendarBuy;
    ImageView ivCalendarSell;
    EditText tvBuyDate;
    EditText tvSellDate;
    RadioGroup radioGroup41;
    RadioGroup radioGroup42;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_building);
        getSupportActionBar().setSubtitle("건물");
        // Enabling the up arrow is what routes android.R.id.home clicks to onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        //광고
        ADHelper.settingAdmob(this);
        // The interstitial is loaded now so onBackPressed can show it later.
        ADHelper.loadAdmobInterstitialAd(this);


        //최상단 취득일 관련해서 - 시작
        //이미지 교체를 위해서
        ivBuyDateStatus = findViewById(R.id.iv_buy_date_status);
        //클리어 아이콘
        ivBuyDateClear = findViewById(R.id.iv_buy_date_clear);

        // Runs when a date is chosen in the acquisition picker. Writing the text triggers the
        // field's watcher, which revalidates it and also sets buyDate.
        DatePickerDialog.OnDateSetListener dateDialogBuy = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                calendarBuy.set(Calendar.YEAR, year);
                calendarBuy.set(Calendar.MONTH, monthOfYear);
                calendarBuy.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // The pattern matches the one the watcher validates with, so a picked date always
                // passes the check.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA);
                tvBuyDate.setText(format.format(calendarBuy.getTime()));
                buyDate = format.format(calendarBuy.getTime());
            }
        };
        //취득일
        tvBuyDate = findViewById(R.id.editTextdateBuy);
        // This value is set before the watcher is added, so the prefilled date is neither
        // reformatted nor validated.
        tvBuyDate.setText(buyDate);
        tvBuyDate.addTextChangedListener(new TextWatcher() {
            // Holds the last text this watcher wrote. The setText below re-enters onTextChanged,
            // and the equality check stops that nested call from reformatting its own output
            // again.
            String strResult;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The flag is cleared first, so any text that never reaches the full-length check
                // below is reported as bad.
                isBuyDateFormat = false;
                try {
                    if (!charSequence.toString().equals(strResult)) {
                        strResult = Utils.decimalToDashDate(charSequence.toString());
                        tvBuyDate.setText(strResult);
                        // setText resets the cursor, so it is placed after the reformatted text to
                        // let typing continue.
                        tvBuyDate.setSelection(strResult.length());
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }


                //날짜 체크
                try {
                    // Ten characters is the length of a yyyy-MM-dd string. Shorter or longer text
                    // keeps the flag false without being parsed.
                    if(strResult.length() == 10) {
                        isBuyDateFormat = true;
                        Calendar cal = Calendar.getInstance();
                        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA);
                        // Non-lenient parsing rejects out-of-range parts, such as month 13 or a
                        // 30th of February, instead of rolling them over. That sends the text to
                        // the ParseException branch and marks it bad.
                        dayFormat.setLenient(false);
                        cal.setTime(dayFormat.parse(strResult));
                        int year = cal.get(Calendar.YEAR);
                        int month = cal.get(Calendar.MONTH);
                        int day = cal.get(Calendar.DAY_OF_MONTH);
                        // Keeps the picker in step with typed dates, so it opens on the day last
                        // entered.
                        calendarBuy.set(year, month, day);
                    }
                } catch(ParseException e) {
                    isBuyDateFormat = false;
                }

                //닫기 버튼 보여주기
                if (strResult.length() > 0) {
                    ivBuyDateClear.setVisibility(View.VISIBLE );
                }
                else {
                    // INVISIBLE rather than GONE keeps the icon's space in the layout, so the row
                    // does not shift.
                    ivBuyDateClear.setVisibility(View.INVISIBLE);
                }

                //이미지 교체 - 날짜 값이 적절한가?
                if(isBuyDateFormat) {
                    ivBuyDateStatus.setImageResource(R.drawable.ic_edit_good);
                    // The field text is read rather than strResult, so the stored date is exactly
                    // what is displayed.
                    buyDate = tvBuyDate.getText().toString();
                }
                else {
                    ivBuyDateStatus.setImageResource(R.drawable.ic_edit_bad);
                }
            }
            @Override
            public void afterTextChanged(Editable editable) { }
        });

        //클리어 아이콘 클릭
        ivBuyDateClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text runs the watcher, which marks the date bad and hides this
                // icon again.
                tvBuyDate.setText("");
            }
        });

        //달력 아이콘
        ivCalendarBuy = findViewById(R.id.iv_calendar_buy);
        ivCalendarBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog opens on calendarBuy, which both the picker callback and valid typed
                // dates update.
                new DatePickerDialog(BuildingActivity.this, dateDialogBuy
                        , calendarBuy.get(Calendar.YEAR)
                        , calendarBuy.get(Calendar.MONTH)
                        , calendarBuy.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        //- 끝

        //취득 가액
        editTextBuy = findViewById(R.id.editTextBuyPrice);
        editTextBuyHangul = findViewById(R.id.editTextBuyPriceHangul);
        editTextBuy.addTextChangedListener(new TextWatcher() {
            // Holds the last formatted string written back, so the re-entrant call caused by
            // setText can be recognised.
            private String priceResult;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                DecimalFormat dFormat = new DecimalFormat("#,###");
                try {
                    // For example, with "1,234" shown, typing 5 gives "1,2345". That differs from
                    // priceResult, so it is stripped to "12345", formatted to "12,345" and written
                    // back. That setText re-enters this method with "12,345", which now equals
                    // priceResult, so the inner call only parses the value. The outer call then
                    // moves the cursor and fills the Hangul label.
                    if (!charSequence.toString().equals(priceResult)) {
                        String sTarget = charSequence.toString().replaceAll(",", "");
                        // Commas are removed before parsing, then put back by the "#,###" pattern,
                        // e.g. "1234567" becomes "1,234,567". Empty or non-numeric text throws
                        // here; the catch skips formatting and the Hangul label is cleared below.
                        priceResult = dFormat.format(Long.parseLong(sTarget));
                        editTextBuy.setText(priceResult);
                        editTextBuy.setSelection(priceResult.length());
                        // The Hangul label gets the comma-free digits, not the formatted text.
                        editTextBuyHangul.setText(Utils.convertHangul(sTarget));
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                // An empty field counts as 0, and so do more digits than a long holds; both clear
                // the Hangul label. Otherwise the value is parsed from the displayed text with the
                // commas stripped, so it always matches what the user sees.
                if (editTextBuy.getText().toString().isEmpty()) {
                    buyPrice = 0;
                    editTextBuyHangul.setText("");
                }
                else {
                    try {
                        buyPrice = Long.parseLong(editTextBuy.getText().toString().replaceAll(",", ""));
                    }
                    catch (NumberFormatException e) {
                        buyPrice = 0;
                        editTextBuyHangul.setText("");
                    }
                }

            }
            @Override
            public void afterTextChanged(Editable editable) { }
        });

        //취득 비용
        editTextPayBuy = findViewById(R.id.editTextPayBuy);
        editTextPayBuyHangul = findViewById(R.id.editTextPayBuyHangul);
        // Uses the same formatting and parsing scheme as the acquisition price field, writing into
        // buyCost and its own Hangul label.
        editTextPayBuy.addTextChangedListener(new TextWatcher() {
            private String priceResult;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                DecimalFormat dFormat = new DecimalFormat("#,###");
                try {
                    if (!charSequence.toString().equals(priceResult)) {
                        String sTarget = charSequence.toString().replaceAll(",", "");
                        priceResult = dFormat.format(Long.parseLong(sTarget));
                        editTextPayBuy.setText(priceResult);
                        editTextPayBuy.setSelection(priceResult.length());
                        editTextPayBuyHangul.setText(Utils.convertHangul(sTarget));
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                if (editTextPayBuy.getText().toString().isEmpty()) {
                    buyCost = 0;
                    editTextPayBuyHangul.setText("");
                }
                else {
                    try {
                        buyCost = Long.parseLong(editTextPayBuy.getText().toString().replaceAll(",", ""));
                    }
                    catch (NumberFormatException e) {
                        buyCost = 0;
                        editTextPayBuyHangul.setText("");
                    }
                }

            }
            @Override
            public void afterTextChanged(Editable editable) { }
        });

        //최상단 양도일 관련해서 - 시작
        //이미지 교체를 위해서
        ivSellDateStatus = findViewById(R.id.iv_sell_date_status);
        //클리어 아이콘
        ivSellDateClear = findViewById(R.id.iv_sell_date_clear);

        // Mirrors the acquisition date handling, working on tvSellDate, calendarSell,
        // isSellDateFormat and sellDate instead.
        DatePickerDialog.OnDateSetListener dateDialogSell = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                calendarSell.set(Calendar.YEAR, year);
                calendarSell.set(Calendar.MONTH, monthOfYear);
                calendarSell.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA);
                tvSellDate.setText(format.format(calendarSell.getTime()));
                sellDate = format.format(calendarSell.getTime());
            }
        };
        //양도일
        tvSellDate = findViewById(R.id.editTextdateSell);
        // As with the acquisition date, this is written before the watcher is attached and so
        // skips validation.
        tvSellDate.setText(sellDate);
        tvSellDate.addTextChangedListener(new TextWatcher() {
            // Holds the last text written back, so the nested onTextChanged caused by setText
            // leaves it alone.
            String strResult;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                isSellDateFormat = false;
                try {
                    if (!charSequence.toString().equals(strResult)) {
                        strResult = Utils.decimalToDashDate(charSequence.toString());
                        tvSellDate.setText(strResult);
                        tvSellDate.setSelection(strResult.length());
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }


                //날짜 체크
                try {
                    if(strResult.length() == 10) {
                        isSellDateFormat = true;
                        Calendar cal = Calendar.getInstance();
                        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA);
                        // Strict parsing makes impossible days such as a 31st of April throw,
                        // which keeps isSellDateFormat false.
                        dayFormat.setLenient(false);
                        cal.setTime(dayFormat.parse(strResult));
                        int year = cal.get(Calendar.YEAR);
                        int month = cal.get(Calendar.MONTH);
                        int day = cal.get(Calendar.DAY_OF_MONTH);
                        calendarSell.set(year, month, day);
                    }
                } catch(ParseException e) {
                    isSellDateFormat = false;
                }

                //닫기 버튼 보여주기
                if (strResult.length() > 0) {
                    ivSellDateClear.setVisibility(View.VISIBLE );
                }
                else {
                    ivSellDateClear.setVisibility(View.INVISIBLE);
                }

                //이미지 교체 - 날짜 값이 적절한가?
                if(isSellDateFormat) {
                    ivSellDateStatus.setImageResource(R.drawable.ic_edit_good);
                    // sellDate changes only on valid text, so an invalid sale date never replaces
                    // the stored one.
                    sellDate = tvSellDate.getText().toString();
                }
                else {
                    ivSellDateStatus.setImageResource(R.drawable.ic_edit_bad);
                }
            }
            @Override
            public void afterTextChanged(Editable editable) { }
        });
        //클리어 아이콘 클릭
        ivSellDateClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text runs the watcher, which flags the sale date as bad until a new
                // full date is entered.
                tvSellDate.setText("");
            }
        });
        //달력 아이콘
        ivCalendarSell = findViewById(R.id.iv_calendar_sell);
        ivCalendarSell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(BuildingActivity.this, dateDialogSell
                        , calendarSell.get(Calendar.YEAR)
                        , calendarSell.get(Calendar.MONTH)
                        , calendarSell.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        //- 끝

        //양도 가액
        editTextSell = findViewById(R.id.editTextSellPrice);
        editTextSellHangul = findViewById(R.id.editTextSellPriceHangul);
        // Uses the same scheme as the acquisition price watcher. The parsed result lands in
        // sellPrice.
        editTextSell.addTextChangedListener(new TextWatcher() {
            private String priceResult;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                DecimalFormat dFormat = new DecimalFormat("#,###");
                try {
                    if (!charSequence.toString().equals(priceResult)) {
                        String sTarget = charSequence.toString().replaceAll(",", "");
                        priceResult = dFormat.format(Long.parseLong(sTarget));
                        editTextSell.setText(priceResult);
                        editTextSell.setSelection(priceResult.length());
                        editTextSellHangul.setText(Utils.convertHangul(sTarget));
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                if (editTextSell.getText().toString().isEmpty()) {
                    sellPrice = 0;
                    editTextSellHangul.setText("");
                }
                else {
                    try {
                        sellPrice = Long.parseLong(editTextSell.getText().toString().replaceAll(",", ""));
                    }
                    catch (NumberFormatException e) {
                        sellPrice = 0;
                        editTextSellHangul.setText("");
                    }
                }
            }
            @Override
            public void afterTextChanged(Editable editable) { }
        });

        //양도 경비
        editTextPaySell = findViewById(R.id.editTextPaySell);
        editTextPaySellHangul = findViewById(R.id.editTextPaySellHangul);
        // Uses the same scheme again for the sale expense, writing into sellCost.
        editTextPaySell.addTextChangedListener(new TextWatcher() {
            private String priceResult;
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                DecimalFormat dFormat = new DecimalFormat("#,###");
                try {
                    if (!charSequence.toString().equals(priceResult)) {
                        String sTarget = charSequence.toString().replaceAll(",", "");
                        priceResult = dFormat.format(Long.parseLong(sTarget));
                        editTextPaySell.setText(priceResult);
                        editTextPaySell.setSelection(priceResult.length());
                        editTextPaySellHangul.setText(Utils.convertHangul(sTarget));
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                if (editTextPaySell.getText().toString().isEmpty()) {
                    sellCost = 0;
                    editTextPaySellHangul.setText("");
                }
                else {
                    try {
                        sellCost = Long.parseLong(editTextPaySell.getText().toString().replaceAll(",", ""));
                    }
                    catch (NumberFormatException e) {
                        sellCost = 0;
                        editTextPaySellHangul.setText("");
                    }
                }

            }
            @Override
            public void afterTextChanged(Editable editable) { }
        });
        //키보드 done
        editTextPaySell.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editTextPaySell.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The done action or an Enter key hides the keyboard, and returning true consumes
                // the event. Any other action returns false and gets default handling.
                if ((actionId == EditorInfo.IME_ACTION_DONE) || (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editTextPaySell.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });

        //명의
        radioGroup41 = findViewById(R.id.group41);
        //기본공제
        radioGroup42 = findViewById(R.id.group42);

        // These listeners are attached before the setChecked calls further down, so those calls
        // already run them. That sets ownerQty and bRemove250 from the initially checked buttons'
        // tags.
        radioGroup41.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The decision uses the checked button's tag, not its id.
                int radioId = radioGroup.getCheckedRadioButtonId();
                RadioButton radioButton = findViewById(radioId);
                if(radioButton.getTag().equals("단독명의")) {
                    ownerQty = 1;
                }
                else {
                    ownerQty = 2;
                }
            }
        });

        radioGroup42.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                int radioId = radioGroup.getCheckedRadioButtonId();
                // The deduction choice is likewise read from the checked button's tag.
                RadioButton radioButton = findViewById(radioId);
                if (radioButton.getTag().equals("기본공제있음")) {
                    bRemove250 = true;
                }
                else {
                    bRemove250 = false;
                }
            }
        });

        //init
        ((RadioButton) findViewById(R.id.opt41)).setChecked(true);
        ((RadioButton) findViewById(R.id.opt45)).setChecked(true);

        // button click even action
        // 계산결과 화면을 보여준다.
        findViewById(R.id.docal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Both date flags are checked before anything else. An invalid date shows a
                    // toast and nothing is calculated.
                    if (!isBuyDateFormat) {
                        Toast.makeText(getApplicationContext(), "취득일 날짜를 확인하세요", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (!isSellDateFormat) {
                        Toast.makeText(getApplicationContext(), "양도일 날짜를 확인하세요", Toast.LENGTH_LONG).show();
                        return;
                    }

                    logD();
                    // Every argument is read from the activity fields at click time, so it
                    // reflects the last input each watcher accepted.
                    CalBuilding calBuilding = new CalBuilding(kind, sellDate, sellPrice, sellCost, buyDate, buyPrice, buyCost, ownerQty, bRemove250);
                    String msg = calBuilding.doCal();
                    // The object is stored in StaData before the message check, so it is kept even
                    // when doCal returns an error message.
                    StaData.kindObject = "건물";
                    StaData.calBuilding = calBuilding;

                    // An empty message means the calculation succeeded. Any other text is shown as
                    // a toast instead of opening the results.
                    if (msg.length() > 0) {
                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                    }
                    else {
                        // Each label and value goes out under a matching NameN/ValN key, including
                        // the 61 and 101 entries, for SubActivity to read back.
                        Intent intent = new Intent(BuildingActivity.this, SubActivity.class);
                        intent.putExtra("SubTitle", "계산결과 - 건물");

                        intent.putExtra("Name1", calBuilding.sName1);
                        intent.putExtra("Name2", calBuilding.sName2);
                        intent.putExtra("Name3", calBuilding.sName3);
                        intent.putExtra("Name4", calBuilding.sName4);
                        intent.putExtra("Name5", calBuilding.sName5);
                        intent.putExtra("Name6", calBuilding.sName6);
                        intent.putExtra("Name61", calBuilding.sName61);
                        intent.putExtra("Name7", calBuilding.sName7);
                        intent.putExtra("Name8", calBuilding.sName8);
                        intent.putExtra("Name9", calBuilding.sName9);
                        intent.putExtra("Name10", calBuilding.sName10);
                        intent.putExtra("Name101", calBuilding.sName101);
                        intent.putExtra("Name11", calBuilding.sName11);
                        intent.putExtra("Name12", calBuilding.sName12);
                        intent.putExtra("Name13", calBuilding.sName13);
                        intent.putExtra("Name14", calBuilding.sName14);

                        intent.putExtra("Val1", calBuilding.sVal1);
                        intent.putExtra("Val2", calBuilding.sVal2);
                        intent.putExtra("Val3", calBuilding.sVal3);
                        intent.putExtra("Val4", calBuilding.sVal4);
                        intent.putExtra("Val5", calBuilding.sVal5);
                        intent.putExtra("Val6", calBuilding.sVal6);
                        intent.putExtra("Val61", calBuilding.sVal61);
                        intent.putExtra("Val7", calBuilding.sVal7);
                        intent.putExtra("Val8", calBuilding.sVal8);
                        intent.putExtra("Val9", calBuilding.sVal9);
                        intent.putExtra("Val10", calBuilding.sVal10);
                        intent.putExtra("Val101", calBuilding.sVal101);
                        intent.putExtra("Val11", calBuilding.sVal11);
                        intent.putExtra("Val12", calBuilding.sVal12);
                        intent.putExtra("Val13", calBuilding.sVal13);
                        intent.putExtra("Val14", calBuilding.sVal14);

                        startActivity(intent);
                    }
                }
                catch (ParseException e) {
                    // Only CalBuilding's construction or doCal can raise the checked
                    // ParseException here. It is only printed, so a failure leaves this screen
                    // unchanged.
                    e.printStackTrace();
                }

            }
        });
    }

    //정적 광고창
    @Override
    public void onBackPressed() {
        // The interstitial is requested before the default back handling closes the activity.
        ADHelper.displayInterstitial(this);
        super.onBackPressed();
    }


    //왼쪽 상단 버튼 액션
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow goes through onBackPressed, so it shows the same interstitial as the
            // back key.
            case android.R.id.home:
                onBackPressed();
                break;
        }

        // Every item, including home, still falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Writes a fixed debug line under the tag "TAG". It is called after both date checks pass and
     * before the calculation.
     */
    public void logD() {
        Log.d("TAG","Strart!!");
    }
}
