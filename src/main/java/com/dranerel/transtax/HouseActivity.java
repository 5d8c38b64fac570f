/*
 * Collects the inputs for a house transfer calculation on one screen: acquisition and transfer
 * dates, prices and costs, ownership, deduction, house count, area choice and years lived. Each
 * input is mirrored in a field of the activity as the user edits. Listeners wired up in onCreate
 * reformat text as it is typed, validate the two dates and update those fields, and the two date
 * flags gate both calculate buttons. Either button builds a CalHouse from the current field
 * values, runs doCal(), stores the object in StaData and, when no error text comes back, starts
 * SubActivity with the result names and values as extras. The back key and the toolbar up arrow
 * both go through onBackPressed, which shows an interstitial ad before leaving.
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
import com.dranerel.transtax.vo.CalHouse;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The instance fields are the shared state of the screen: the anonymous listeners registered in
 * onCreate write them, and the two calculate handlers read them at click time.
 */
public class HouseActivity extends AppCompatActivity {

    EditText tvBuyDate;
    ImageView ivCalendarBuy, ivBuyDateClear, ivBuyDateStatus;
    EditText editTextBuy, editTextPayBuy;
    TextView editTextBuyHangul, editTextPayBuyHangul;
    EditText tvSellDate;
    ImageView ivCalendarSell, ivSellDateClear, ivSellDateStatus;
    EditText editTextSell, editTextPaySell;
    TextView editTextSellHangul, editTextPaySellHangul;
    RadioGroup radioGroup41, radioGroup42, radioGroup5;
    RadioButton radioButton41, radioButton45, rbHouse1;
    CheckBox cbJojungArea;
    ImageView imageLiveRemove, imageLiveAdd;
    TextView tvLiveYear;
    Button docal, doCal12;

    /**
     * kind is never reassigned in this class, so every CalHouse is built with this value, and
     * StaData.kindObject is set to the same text.
     */
    String kind = "주택";

    /**
     * Both dates start as Utils.getToday(). onCreate writes that text into the date fields before
     * their watchers are attached, so the initial text is never checked and the format flags keep
     * their true defaults.
     */
    String sellDate = Utils.getToday();
    double sellPrice = 0d, sellCost = 0d;

    String buyDate = Utils.getToday();
    double buyPrice = 0d, buyCost = 0d;

    /**
     * These defaults must agree with the radio buttons and checkbox that onCreate presets. Those
     * presets run before the change listeners are attached, so they never write these fields
     * themselves.
     */
    int ownerQty = 1;
    boolean bRemove250 = true;
    int houseQty = 1;
    boolean bJojungArea = false;
    /**
     * liveCondition is never reassigned in this class and always reaches CalHouse as 1.
     */
    int liveCondition = 1;
    /**
     * The minus and plus buttons keep liveYear between 0 and 10. The date picker callbacks,
     * however, overwrite it with the plain result of Utils.getDifferYears, and no cap is applied
     * there in this class.
     */
    int liveYear = 0;

    /**
     * These calendars give the dates the picker dialogs open on; both the picker callbacks and
     * valid typed dates update them.
     */
    final Calendar calendarSell = Calendar.getInstance();
    final Calendar calendarBuy = Calendar.getInstance();

    /**
     * Each date watcher call clears its flag at the start and sets it again only when the text has
     * 10 characters and parses as a real date. Both calculate buttons refuse to run while either
     * flag is false.
     */
    boolean isBuyDateFormat = true;
    boolean isSellDateFormat = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house);
        getSupportActionBar().setSubtitle("주택 / 비과세12억 21년12월8일 양도분");
        // 백키 활성화
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // 애드몹 설정 및 광고 확인
        ADHelper.settingAdmob(HouseActivity.this);
        // The interstitial is loaded here; onBackPressed later calls ADHelper.displayInterstitial
        // with this same activity.
        ADHelper.loadAdmobInterstitialAd(HouseActivity.this);


        // Every view used by the listeners below is looked up here, so these lookups must stay
        // ahead of any listener registration or the listeners would touch null fields.
        tvBuyDate = findViewById(R.id.editTextdateBuy);
        ivCalendarBuy = findViewById(R.id.iv_calendar_buy);
        editTextBuy = findViewById(R.id.editTextBuyPrice);
        editTextBuyHangul = findViewById(R.id.editTextBuyPriceHangul);
        editTextPayBuy = findViewById(R.id.editTextPayBuy);
        editTextPayBuyHangul = findViewById(R.id.editTextPayBuyHangul);
        ivBuyDateStatus = findViewById(R.id.iv_buy_date_status);
        ivBuyDateClear = findViewById(R.id.iv_buy_date_clear);
        tvSellDate = findViewById(R.id.editTextdateSell);
        ivCalendarSell = findViewById(R.id.iv_calendar_sell);
        editTextSell = findViewById(R.id.editTextSellPrice);
        editTextSellHangul = findViewById(R.id.editTextSellPriceHangul);
        editTextPaySell = findViewById(R.id.editTextPaySell);
        editTextPaySellHangul = findViewById(R.id.editTextPaySellHangul);
        ivSellDateStatus = findViewById(R.id.iv_sell_date_status);
        ivSellDateClear = findViewById(R.id.iv_sell_date_clear);
        radioGroup41 = findViewById(R.id.group41);
        radioButton41 = findViewById(R.id.opt41);
        radioGroup42 = findViewById(R.id.group42);
        radioButton45 = findViewById(R.id.opt45);
        radioGroup5 = findViewById(R.id.group5);
        rbHouse1 = findViewById(R.id.rb_house1);
        cbJojungArea = findViewById(R.id.cb_jojungarea);
        imageLiveRemove = findViewById(R.id.image_live_remove);
        imageLiveAdd = findViewById(R.id.image_live_add);
        tvLiveYear = findViewById(R.id.tv_live_year);
        docal = findViewById(R.id.docal);
        doCal12 = findViewById(R.id.do_cal12);

        // 취득일 변경 시 캘린더 표시
        final DatePickerDialog.OnDateSetListener dateDialogBuy = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // The picker's month and Calendar.MONTH are both zero based (January is 0), so the
                // month is copied without any adjustment.
                calendarBuy.set(Calendar.YEAR, year);
                calendarBuy.set(Calendar.MONTH, month);
                calendarBuy.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA);
                // Setting the text runs the acquisition date watcher synchronously, which reparses
                // the same string and sets buyDate and calendarBuy. The assignment below then sets
                // buyDate again to the same value.
                tvBuyDate.setText(sdf.format(calendarBuy.getTime()));
                buyDate = sdf.format(calendarBuy.getTime());
                // Only the picker callbacks recompute liveYear. A date typed by hand updates
                // buyDate but leaves liveYear and its label as they were.
                liveYear = Utils.getDifferYears(buyDate, sellDate);
                tvLiveYear.setText(Utils.getLiveYearString(liveYear, 10));
            }
        };

        tvBuyDate.setText(this.buyDate);
        // The listener is attached after the initial text has been set, so strResult starts as
        // null and the first call always reformats.
        tvBuyDate.addTextChangedListener(new TextWatcher() {
            // strResult is the last text this watcher wrote. The setText call inside onTextChanged
            // re-enters this method with that same text, and the equality check then skips
            // reformatting instead of looping forever.
            String strResult;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The flag is cleared first, so any path that does not reach a successful parse
                // leaves the date marked invalid.
                isBuyDateFormat = false;
                try {
                    if (!s.toString().equals(strResult)) {
                        // The raw text goes through Utils.decimalToDashDate, the result is written
                        // back and the cursor is moved to its end so typing continues after the
                        // last character.
                        strResult = Utils.decimalToDashDate(s.toString());
                        tvBuyDate.setText(strResult);
                        // 커서의 위치가 TextView 길이의 위치로 이동
                        tvBuyDate.setSelection(strResult.length());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // A length of 10 matches the "yyyy-MM-dd" pattern, and only then is a parse
                    // tried; shorter partial input stays invalid without a parse.
                    if (strResult.length() == 10) {
                        isBuyDateFormat = true;
                        Calendar cal = Calendar.getInstance();
                        SimpleDateFormat dformat = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA);
                        // With lenient parsing off, an impossible day such as "2023-02-30" throws
                        // ParseException instead of rolling over to March 2, so the flag ends up
                        // false.
                        dformat.setLenient(false);
                        cal.setTime(dformat.parse(strResult));
                        // 취득일 TextView 의 날자로 calendarBuy 변경
                        calendarBuy.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                    }
                } catch (ParseException e) {
                    // 변환 오류시에는 취득일을 변경하지 않음
                    isBuyDateFormat = false;
                }

                // The clear icon is shown for any non-empty text, valid or not, and hidden once
                // the field is empty.
                if (strResult.length() > 0) {
                    ivBuyDateClear.setVisibility(ImageView.VISIBLE);
                } else {
                    ivBuyDateClear.setVisibility(ImageView.INVISIBLE);
                }
                // buyDate changes only for a valid date. While the text is invalid or empty,
                // buyDate keeps its last valid value, and isBuyDateFormat keeps the calculation
                // from running.
                if (isBuyDateFormat) {
                    ivBuyDateStatus.setImageResource(R.drawable.ic_edit_good);
                    buyDate = tvBuyDate.getText().toString();
                } else {
                    ivBuyDateStatus.setImageResource(R.drawable.ic_edit_bad);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ivBuyDateClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires the watcher with empty text, which hides this icon, shows the bad
                // status icon and sets isBuyDateFormat false.
                tvBuyDate.setText("");
            }
        });

        ivCalendarBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on calendarBuy, which holds the last picked or validly typed
                // acquisition date.
                new DatePickerDialog(HouseActivity.this, dateDialogBuy, calendarBuy.get(Calendar.YEAR), calendarBuy.get(Calendar.MONTH), calendarBuy.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        editTextBuy.addTextChangedListener(new TextWatcher() {
            // priceResult is the last formatted text written back, and it guards against re-entry
            // from setText in the same way strResult does in the date watchers.
            private String priceResult;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                DecimalFormat decimalFormat = new DecimalFormat("#,###");
                try {
                    if (!s.toString().equals(priceResult)) {
                        // Example: with "123,456" shown, typing 7 gives s = "123,4567". Removing
                        // commas gives "1234567", which is formatted as "1,234,567" and written
                        // back. The nested call made by setText then sees text equal to
                        // priceResult and goes straight to the parse below.
                        String value = s.toString().replaceAll(",", "");
                        // For an empty field Long.parseLong throws NumberFormatException before
                        // priceResult changes, and the catch below absorbs it.
                        priceResult = decimalFormat.format(Long.parseLong(value));
                        editTextBuy.setText(priceResult);
                        // 커서의 위치가 TextView 길이의 위치로 이동
                        editTextBuy.setSelection(priceResult.length());
                        editTextBuyHangul.setText(Utils.wonToSimpleHangul(value));
                    }
                } catch (Exception e) {
                    // EditText 에 한 글자도 없을 때는 오류가 발생하기 때문에 아무일도 하지 않음.
                    e.printStackTrace();
                }
                // Both branches leave buyPrice as a whole number held in a double, because it is
                // always parsed through Long.parseLong.
                if (editTextBuy.getText().toString().isEmpty()) {
                    buyPrice = 0;
                    editTextBuyHangul.setText("");
                } else {
                    // The price is read back from the formatted field rather than from s, so the
                    // stored value matches what is shown. An empty field, or more digits than a long
                    // holds, stores 0.
                    try {
                        buyPrice = Long.parseLong(editTextBuy.getText().toString().replaceAll(",", ""));
                    } catch (NumberFormatException e) {
                        buyPrice = 0;
                        editTextBuyHangul.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The same steps as the acquisition price watcher, applied to the acquisition cost field;
        // the result goes into buyCost and the text beneath the field.
        editTextPayBuy.addTextChangedListener(new TextWatcher() {
            private String priceResult;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                DecimalFormat decimalFormat = new DecimalFormat("#,###");
                try {
                    if (!s.toString().equals(priceResult)) {
                        String value = s.toString().replaceAll(",", "");
                        priceResult = decimalFormat.format(Long.parseLong(value));
                        editTextPayBuy.setText(priceResult);
                        // 커서의 위치가 TextView 길이의 위치로 이동
                        editTextPayBuy.setSelection(priceResult.length());
                        editTextPayBuyHangul.setText(Utils.wonToSimpleHangul(value));
                    }
                } catch (Exception e) {
                    // EditText 에 한 글자도 없을 때는 오류가 발생하기 때문에 아무일도 하지 않음.
                    e.printStackTrace();
                }
                // An empty field stores 0 and clears the text beneath it, as it does for the
                // price.
                if (editTextPayBuy.getText().toString().isEmpty()) {
                    buyCost = 0;
                    editTextPayBuyHangul.setText("");
                } else {
                    try {
                        buyCost = Long.parseLong(editTextPayBuy.getText().toString().replaceAll(",", ""));
                    } catch (NumberFormatException e) {
                        buyCost = 0;
                        editTextPayBuyHangul.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // 양도일 변경시 캘린더 표시
        final DatePickerDialog.OnDateSetListener dateDialogSell = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // Mirrors the acquisition picker; this setText runs the transfer date watcher,
                // which sets sellDate and calendarSell from the same string.
                calendarSell.set(Calendar.YEAR, year);
                calendarSell.set(Calendar.MONTH, month);
                calendarSell.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA);
                tvSellDate.setText(sdf.format(calendarSell.getTime()));
                sellDate = sdf.format(calendarSell.getTime());
                // liveYear is recomputed from both current dates, so picking a new transfer date
                // can raise or lower the years lived shown.
                liveYear = Utils.getDifferYears(buyDate, sellDate);
                tvLiveYear.setText(Utils.getLiveYearString(liveYear, 10));
            }
        };

        tvSellDate.setText(this.sellDate);
        tvSellDate.addTextChangedListener(new TextWatcher() {
            // The same re-entry guard as the acquisition date watcher: strResult is the last text
            // written back.
            String strResult;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isSellDateFormat = false;
                try {
                    if (!s.toString().equals(strResult)) {
                        strResult = Utils.decimalToDashDate(s.toString());
                        tvSellDate.setText(strResult);
                        // 커서의 위치가 TextView 길이의 위치로 이동
                        tvSellDate.setSelection(strResult.length());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // As with the acquisition date, a parse is tried only at 10 characters, and
                    // strict parsing rejects days that do not exist.
                    if (strResult.length() == 10) {
                        isSellDateFormat = true;
                        Calendar cal = Calendar.getInstance();
                        SimpleDateFormat dformat = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA);
                        dformat.setLenient(false);
                        cal.setTime(dformat.parse(strResult));
                        // 양도일 TextView 의 날자로 calendarSell 변경
                        calendarSell.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                    }
                } catch (ParseException e) {
                    // 변환 오류시에는 양도일을 변경하지 않음
                    isSellDateFormat = false;
                }

                if (strResult.length() > 0) {
                    ivSellDateClear.setVisibility(ImageView.VISIBLE);
                } else {
                    ivSellDateClear.setVisibility(ImageView.INVISIBLE);
                }
                // sellDate changes only for a valid date; otherwise the old value stays and
                // isSellDateFormat blocks the calculation.
                if (isSellDateFormat) {
                    ivSellDateStatus.setImageResource(R.drawable.ic_edit_good);
                    sellDate = tvSellDate.getText().toString();
                } else {
                    ivSellDateStatus.setImageResource(R.drawable.ic_edit_bad);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        ivSellDateClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing runs the watcher with empty text, which leaves isSellDateFormat false
                // until a full valid date is entered.
                tvSellDate.setText("");
            }
        });

        // 클릭하면 양도일 캘린더 표시
        ivCalendarSell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on calendarSell, which holds the last picked or validly typed
                // transfer date.
                new DatePickerDialog(HouseActivity.this, dateDialogSell, calendarSell.get(Calendar.YEAR), calendarSell.get(Calendar.MONTH), calendarSell.get(Calendar.DAY_OF_MONTH)).show();
            }
        });


        // The same formatting and parsing as the acquisition price watcher, storing the transfer
        // price in sellPrice.
        editTextSell.addTextChangedListener(new TextWatcher() {
            private String priceResult;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                DecimalFormat decimalFormat = new DecimalFormat("#,###");
                try {
                    if (!s.toString().equals(priceResult)) {
                        String value = s.toString().replaceAll(",", "");
                        priceResult = decimalFormat.format(Long.parseLong(value));
                        editTextSell.setText(priceResult);
                        // 커서의 위치가 TextView 길이의 위치로 이동
                        editTextSell.setSelection(priceResult.length());
                        editTextSellHangul.setText(Utils.wonToSimpleHangul(value));
                    }
                } catch (Exception e) {
                    // EditText 에 한 글자도 없을 때는 오류가 발생하기 때문에 아무일도 하지 않음.
                    e.printStackTrace();
                }
                if (editTextSell.getText().toString().isEmpty()) {
                    sellPrice = 0;
                    editTextSellHangul.setText("");
                } else {
                    try {
                        sellPrice = Long.parseLong(editTextSell.getText().toString().replaceAll(",", ""));
                    } catch (NumberFormatException e) {
                        sellPrice = 0;
                        editTextSellHangul.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The same formatting and parsing again, storing the transfer cost in sellCost.
        editTextPaySell.addTextChangedListener(new TextWatcher() {
            private String priceResult;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                DecimalFormat decimalFormat = new DecimalFormat("#,###");
                try {
                    if (!s.toString().equals(priceResult)) {
                        String value = s.toString().replaceAll(",", "");
                        priceResult = decimalFormat.format(Long.parseLong(value));
                        editTextPaySell.setText(priceResult);
                        // 커서의 위치가 TextView 길이의 위치로 이동
                        editTextPaySell.setSelection(priceResult.length());
                        editTextPaySellHangul.setText(Utils.wonToSimpleHangul(value));
                    }
                } catch (Exception e) {
                    // EditText 에 한 글자도 없을 때는 오류가 발생하기 때문에 아무일도 하지 않음.
                    e.printStackTrace();
                }
                if (editTextPaySell.getText().toString().isEmpty()) {
                    sellCost = 0;
                    editTextPaySellHangul.setText("");
                } else {
                    try {
                        sellCost = Long.parseLong(editTextPaySell.getText().toString().replaceAll(",", ""));
                    } catch (NumberFormatException e) {
                        sellCost = 0;
                        editTextPaySellHangul.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 양도비용 입력창에서 done 버튼이나 Enter키를 눌렀을때 키보드 내리기
        editTextPaySell.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editTextPaySell.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The DONE check comes first, so the key event is read only for other actions.
                // Returning true marks the action as handled once the keyboard is hidden.
                if (actionId == EditorInfo.IME_ACTION_DONE || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(editTextPaySell.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });

        // The preset runs before the listener below is attached, so ownerQty keeps its field
        // default of 1.
        radioButton41.setChecked(true);
        radioGroup41.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The checked button is found by id and compared by its tag; any tag other than
                // "단독명의" counts as two owners.
                RadioButton checkedRadioButton = HouseActivity.this.findViewById(radioGroup.getCheckedRadioButtonId());
                if (checkedRadioButton.getTag().equals("단독명의")) {
                    ownerQty = 1;
                } else {
                    ownerQty = 2;
                }
            }
        });

        radioButton45.setChecked(true);
        radioGroup42.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                RadioButton checkedRadioButton = HouseActivity.this.findViewById(radioGroup.getCheckedRadioButtonId());
                // bRemove250 is true only for the tag "기본공제있음"; every other choice in this group
                // sets it false.
                if (checkedRadioButton.getTag().equals("기본공제있음")) {
                    bRemove250 = true;
                } else {
                    bRemove250 = false;
                }
            }
        });

        rbHouse1.setChecked(true);
        radioGroup5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                RadioButton checkedRadioButton = HouseActivity.this.findViewById(radioGroup.getCheckedRadioButtonId());
                // A tag matching none of the four values leaves houseQty unchanged, and "비과세" maps
                // to 0.
                if (checkedRadioButton.getTag().equals("1주택")) {
                    houseQty = 1;
                } else if (checkedRadioButton.getTag().equals("2주택")) {
                    houseQty = 2;
                } else if (checkedRadioButton.getTag().equals("3주택")) {
                    houseQty = 3;
                } else if (checkedRadioButton.getTag().equals("비과세")) {
                    houseQty = 0;
                }
            }
        });

        // The box is unchecked before the listener exists, which matches the false default of
        // bJojungArea.
        cbJojungArea.setChecked(false);
        cbJojungArea.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    bJojungArea = true;
                } else {
                    bJojungArea = false;
                }
            }
        });

        // The label starts from liveYear 0, with the same 10 that the plus button uses as its
        // upper limit.
        tvLiveYear.setText(Utils.getLiveYearString(liveYear, 10));
        imageLiveRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // liveYear never drops below 0; at 0 the click only redraws the label.
                if (liveYear > 0) {
                    liveYear -= 1;
                }
                tvLiveYear.setText(Utils.getLiveYearString(liveYear, 10));
            }
        });

        imageLiveAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 거주기간을 보유기간보다 크게 설정 불가능
                try {
                    // Example: if Utils.getDifferYears(buyDate, sellDate) returns 3 and liveYear
                    // is already 3, the toast is shown and the count stays 3. Any exception from
                    // that call ends the click silently with no change.
                    if (liveYear >= Utils.getDifferYears(buyDate, sellDate)) {
                        Toast.makeText(HouseActivity.this, "거주기간이 보유기간보다 클수 없습니다.", Toast. LENGTH_SHORT).show ();
                        return;
                    }
                } catch (Exception e) {
                    return;
                }
                // 거주기간은 최대 10년까지만 증가
                if (liveYear < 10) {
                    liveYear += 1;
                }
                tvLiveYear.setText(Utils.getLiveYearString(liveYear, 10));
            }
        });

        docal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags are checked before anything is built, so the calculation never runs
                // on a date the watchers rejected. When both dates are bad, the acquisition date
                // is reported first.
                if (!isBuyDateFormat) {
                    Toast.makeText(getApplicationContext(), "취득일 날짜를 확인하세요", Toast.LENGTH_LONG).show();
                    return;
                }
                if (!isSellDateFormat) {
                    Toast.makeText(getApplicationContext(), "양도일 날짜를 확인하세요", Toast.LENGTH_LONG).show();
                    return;
                }
                try {
                    logD();
                    // The CalHouse takes the fields as they are at click time, so each value is
                    // whatever the last watcher, listener or button wrote.
                    CalHouse calHouse = new CalHouse(kind, sellDate, sellPrice, sellCost, buyDate, buyPrice, buyCost, ownerQty, bRemove250, houseQty, bJojungArea, liveCondition, liveYear);
                    String sError = calHouse.doCal();
                    // StaData is updated before the error check, so even a calculation that
                    // returns error text replaces the stored object.
                    StaData.kindObject = "주택";
                    StaData.calHouse = calHouse;
                    // An empty error string means success; any other text is shown as a toast and
                    // the result screen is not opened.
                    if (sError.length() > 0) {
                        Toast.makeText(getApplicationContext(), sError, Toast.LENGTH_LONG).show();
                        return;
                    }

                    // Sixteen name extras and sixteen value extras are passed, and each key
                    // matches the suffix of its CalHouse field, including 61 and 101 placed after
                    // 6 and 10.
                    Intent i = new Intent(HouseActivity.this, SubActivity.class);
                    i.putExtra("SubTitle", "계산결과 - 주택");
                    i.putExtra("Name1", calHouse.sName1);
                    i.putExtra("Name2", calHouse.sName2);
                    i.putExtra("Name3", calHouse.sName3);
                    i.putExtra("Name4", calHouse.sName4);
                    i.putExtra("Name5", calHouse.sName5);
                    i.putExtra("Name6", calHouse.sName6);
                    i.putExtra("Name61", calHouse.sName61);
                    i.putExtra("Name7", calHouse.sName7);
                    i.putExtra("Name8", calHouse.sName8);
                    i.putExtra("Name9", calHouse.sName9);
                    i.putExtra("Name10", calHouse.sName10);
                    i.putExtra("Name101", calHouse.sName101);
                    i.putExtra("Name11", calHouse.sName11);
                    i.putExtra("Name12", calHouse.sName12);
                    i.putExtra("Name13", calHouse.sName13);
                    i.putExtra("Name14", calHouse.sName14);
                    i.putExtra("Val1", calHouse.sVal1);
                    i.putExtra("Val2", calHouse.sVal2);
                    i.putExtra("Val3", calHouse.sVal3);
                    i.putExtra("Val4", calHouse.sVal4);
                    i.putExtra("Val5", calHouse.sVal5);
                    i.putExtra("Val6", calHouse.sVal6);
                    i.putExtra("Val61", calHouse.sVal61);
                    i.putExtra("Val7", calHouse.sVal7);
                    i.putExtra("Val8", calHouse.sVal8);
                    i.putExtra("Val9", calHouse.sVal9);
                    i.putExtra("Val10", calHouse.sVal10);
                    i.putExtra("Val101", calHouse.sVal101);
                    i.putExtra("Val11", calHouse.sVal11);
                    i.putExtra("Val12", calHouse.sVal12);
                    i.putExtra("Val13", calHouse.sVal13);
                    i.putExtra("Val14", calHouse.sVal14);
                    startActivity(i);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });

        // Identical to the docal handler except for the option set on the CalHouse after
        // construction and before doCal() is called.
        doCal12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isBuyDateFormat) {
                    Toast.makeText(getApplicationContext(), "취득일 날짜를 확인하세요", Toast.LENGTH_LONG).show();
                    return;
                }
                if (!isSellDateFormat) {
                    Toast.makeText(getApplicationContext(), "양도일 날짜를 확인하세요", Toast.LENGTH_LONG).show();
                    return;
                }
                try {
                    logD();
                    CalHouse calHouse = new CalHouse(kind, sellDate, sellPrice, sellCost, buyDate, buyPrice, buyCost, ownerQty, bRemove250, houseQty, bJojungArea, liveCondition, liveYear);
                    calHouse.specialRemoveCalOption = "4321040"; // 비과세 적용하기를 위한 문자형 파리미터
                    String sError = calHouse.doCal();
                    StaData.kindObject = "주택";
                    StaData.calHouse = calHouse;
                    // As in docal, StaData has already been replaced before this error check.
                    if (sError.length() > 0) {
                        Toast.makeText(getApplicationContext(), sError, Toast.LENGTH_LONG).show();
                        return;
                    }

                    // The extras are the same sixteen names and sixteen values, under the same
                    // keys that docal uses.
                    Intent i = new Intent(HouseActivity.this, SubActivity.class);
                    i.putExtra("SubTitle", "계산결과 - 주택");
                    i.putExtra("Name1", calHouse.sName1);
                    i.putExtra("Name2", calHouse.sName2);
                    i.putExtra("Name3", calHouse.sName3);
                    i.putExtra("Name4", calHouse.sName4);
                    i.putExtra("Name5", calHouse.sName5);
                    i.putExtra("Name6", calHouse.sName6);
                    i.putExtra("Name61", calHouse.sName61);
                    i.putExtra("Name7", calHouse.sName7);
                    i.putExtra("Name8", calHouse.sName8);
                    i.putExtra("Name9", calHouse.sName9);
                    i.putExtra("Name10", calHouse.sName10);
                    i.putExtra("Name101", calHouse.sName101);
                    i.putExtra("Name11", calHouse.sName11);
                    i.putExtra("Name12", calHouse.sName12);
                    i.putExtra("Name13", calHouse.sName13);
                    i.putExtra("Name14", calHouse.sName14);
                    i.putExtra("Val1", calHouse.sVal1);
                    i.putExtra("Val2", calHouse.sVal2);
                    i.putExtra("Val3", calHouse.sVal3);
                    i.putExtra("Val4", calHouse.sVal4);
                    i.putExtra("Val5", calHouse.sVal5);
                    i.putExtra("Val6", calHouse.sVal6);
                    i.putExtra("Val61", calHouse.sVal61);
                    i.putExtra("Val7", calHouse.sVal7);
                    i.putExtra("Val8", calHouse.sVal8);
                    i.putExtra("Val9", calHouse.sVal9);
                    i.putExtra("Val10", calHouse.sVal10);
                    i.putExtra("Val101", calHouse.sVal101);
                    i.putExtra("Val11", calHouse.sVal11);
                    i.putExtra("Val12", calHouse.sVal12);
                    i.putExtra("Val13", calHouse.sVal13);
                    i.putExtra("Val14", calHouse.sVal14);
                    startActivity(i);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /*
      backKey 나 UP 키 처리를 위해 별도로 함수를 만듬
      하드웨어 백키 눌렸을때 잡아내기 위해
    */
    @Override
    public void onBackPressed() {
        // 애드몹 보여주기
        ADHelper.displayInterstitial(HouseActivity.this);
        // 백키 눌렸을때 기존 기능 호출
        super.onBackPressed();
    }

    /*
      android.R.id.home 은 Tool Bar 에서 보여지는 백키 표시임
    */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow takes the same path as the hardware back key, so it also shows the
        // interstitial before leaving.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }
        // The super result is returned even after home has been handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * logD writes a fixed debug message under the tag "TAG" and is called at the start of both
     * calculate handlers.
     */
    public void logD() {
        Log.d("TAG", "Strart!!");
    }
}
