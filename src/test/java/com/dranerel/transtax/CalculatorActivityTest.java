/*
 * Drives each property calculator screen through Robolectric the way a user would: text goes into
 * the fields, radio buttons and checkboxes are clicked, and the calculate button is pressed. Each
 * run then reads the rows of the result screen from the extras of the intent that was started.
 * Other tests check refusals instead, where a bad date raises a toast and no activity starts, and
 * check how the date and amount fields reformat input as it arrives. StaData.kindObject is static
 * and shared, so each calculator test asserts the kind that its own screen left there.
 */
package com.dranerel.transtax;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each calculator driven as a user does: type, choose, press 계산하기, read the result rows. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorActivityTest {

    /**
     * setText fires the screen's text watchers just as typing does, so reformatting, status icons
     * and parsed amounts are updated before the next step runs.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Radio buttons are found by their tag string rather than by id, so the tag has to match the
     * layout's tag exactly.
     */
    private static void choose(Activity activity, int groupId, String tag) {
        RadioGroup group = activity.findViewById(groupId);
        // The click checks the button and fires the group's change listener, which a direct
        // setChecked on the group might not do in the same way.
        group.findViewWithTag(tag).performClick();
    }

    /**
     * Sets the buy date, sell date, buy price and sell price in that order. Dates are given as
     * eight digits, which the field watchers rewrite with dashes.
     */
    private static void fill(Activity activity, String buyDate, String sellDate, String buyPrice, String sellPrice) {
        type(activity, R.id.editTextdateBuy, buyDate);
        type(activity, R.id.editTextdateSell, sellDate);
        type(activity, R.id.editTextBuyPrice, buyPrice);
        type(activity, R.id.editTextSellPrice, sellPrice);
    }

    private static Intent calculate(Activity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so each call sees
        // only what its own click started. If nothing was started, the next line fails with a
        // NullPointerException.
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubActivity.class.getName(), result.getComponent().getClassName());
        return result;
    }

    @Test
    public void soldnoteInRegulatedAreaIsTaxedAtFiftyPercent() {
        SoldnoteActivity screen = Robolectric.buildActivity(SoldnoteActivity.class).setup().get();
        type(screen, R.id.editTextdateBuy, "20190101");
        type(screen, R.id.editTextdateSell, "20210101");
        // The pre-sale screen takes its buy price from tv_buy_price rather than editTextBuyPrice,
        // which is why fill() is not used here.
        type(screen, R.id.tv_buy_price, "300000000");
        type(screen, R.id.editTextSellPrice, "400000000");
        type(screen, R.id.editText_Cost, "10000000");
        choose(screen, R.id.group5, "조정대상지역");

        Intent result = calculate(screen, R.id.docal);

        assertEquals("계산결과 - 분양권", result.getStringExtra("SubTitle"));
        // The gain is 400,000,000 − 300,000,000 − 10,000,000 = 90,000,000.
        assertEquals("90,000,000원", result.getStringExtra("Val5"));
        assertEquals("50.0%", result.getStringExtra("Val10"));
        // 48,125,000 equals 87,500,000 × 50% × 1.1, where 87,500,000 is the gain less 2,500,000.
        // Val14 is then 90,000,000 − 48,125,000.
        assertEquals("48,125,000원", result.getStringExtra("Val13"));
        assertEquals("41,875,000원", result.getStringExtra("Val14"));
        assertEquals("분양권", StaData.kindObject);
    }

    @Test
    public void houseButtonsApplyTheFortyFortyAndTheGainBandedDeductions() {
        HouseActivity screen = Robolectric.buildActivity(HouseActivity.class).setup().get();
        fill(screen, "20100101", "20220101", "500000000", "2000000000");
        // Eleven clicks ask for more than the label allows, and the label stops at "10년 이상". The
        // property was held for 12 years.
        for (int i = 0; i < 11; i++) {
            screen.findViewById(R.id.image_live_add).performClick();
        }
        assertEquals("10년 이상", ((TextView) screen.findViewById(R.id.tv_live_year)).getText().toString());

        Intent basic = calculate(screen, R.id.docal);
        assertEquals("양도차익\n과세대상 양도차익", basic.getStringExtra("Name5"));
        // Both values share one row, joined by a newline. 600,000,000 is 1,500,000,000 × 0.4.
        assertEquals("1,500,000,000원\n600,000,000원", basic.getStringExtra("Val5"));
        assertEquals("12년보유,10년거주,80%", basic.getStringExtra("Val61"));
        // 80% of 600,000,000 is 480,000,000.
        assertEquals("480,000,000원", basic.getStringExtra("Val6"));

        // The second button uses the same inputs with the other deduction table: 60% of
        // 600,000,000 is 360,000,000.
        Intent banded = calculate(screen, R.id.do_cal12);
        assertEquals("12년보유,10년거주,60%", banded.getStringExtra("Val61"));
        assertEquals("360,000,000원", banded.getStringExtra("Val6"));
        assertEquals("주택", StaData.kindObject);
    }

    @Test
    public void buildingSharedByTwoOwnersIsTaxedPerOwner() {
        BuildingActivity screen = Robolectric.buildActivity(BuildingActivity.class).setup().get();
        fill(screen, "20100101", "20210101", "100000000", "200000000");
        choose(screen, R.id.group41, "공동명의");

        Intent result = calculate(screen, R.id.docal);

        assertEquals("공동명의 중 1인분 양도세", result.getStringExtra("Val1"));
        assertEquals("100,000,000원", result.getStringExtra("Val2"));
        assertEquals("11.0년보유,22.0%", result.getStringExtra("Val61"));
        // Val13 + Val14 = 50,000,000, which is half of the 100,000,000 gain. Val2 is half of the
        // 200,000,000 sell price, and 22% matches 2% for each of the 11 years held.
        assertEquals("4,834,500원", result.getStringExtra("Val13"));
        assertEquals("45,165,500원", result.getStringExtra("Val14"));
        assertEquals("건물", StaData.kindObject);
    }

    @Test
    public void nonBusinessLandAddsTenPoints() {
        LandActivity screen = Robolectric.buildActivity(LandActivity.class).setup().get();
        fill(screen, "20180101", "20210101", "100000000", "200000000");
        // Clicking the checkbox is what adds the "+10.0" points to the 35% rate in the expected
        // rate.
        screen.findViewById(R.id.checkBox51).performClick();

        Intent result = calculate(screen, R.id.docal);

        assertEquals("35.0+10.0%", result.getStringExtra("Val10"));
        assertEquals("28,902,500원", result.getStringExtra("Val13"));
        assertEquals("토지", StaData.kindObject);
    }

    @Test
    public void badDateIsRefusedWithToast() {
        BuildingActivity screen = Robolectric.buildActivity(BuildingActivity.class).setup().get();
        // February 30 does not exist, so the status icon turns bad as soon as the text is set,
        // before any calculation is attempted.
        type(screen, R.id.editTextdateBuy, "20230230");
        ImageView status = screen.findViewById(R.id.iv_buy_date_status);
        assertEquals(R.drawable.ic_edit_bad, shadowOf(status.getDrawable()).getCreatedFromResId());

        screen.findViewById(R.id.docal).performClick();

        assertEquals("취득일 날짜를 확인하세요", ShadowToast.getTextOfLatestToast());
        // No intent was queued, so the calculation stopped at the date check.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void calculationMessageIsShownInsteadOfResult() {
        SoldnoteActivity screen = Robolectric.buildActivity(SoldnoteActivity.class).setup().get();
        type(screen, R.id.editTextdateBuy, "20210101");
        // The sell date comes before the buy date, which is refused with a toast naming both
        // dates.
        type(screen, R.id.editTextdateSell, "20200101");

        screen.findViewById(R.id.docal).performClick();

        assertEquals("취득일 양도일 날짜를 확인하세요", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void dateAndAmountFieldsFormatWhatIsTyped() {
        LandActivity screen = Robolectric.buildActivity(LandActivity.class).setup().get();
        EditText buyDate = screen.findViewById(R.id.editTextdateBuy);
        ImageView status = screen.findViewById(R.id.iv_buy_date_status);
        View clear = screen.findViewById(R.id.iv_buy_date_clear);

        // Four digits are not a complete date, so the icon shows bad.
        buyDate.setText("2020");
        assertEquals(R.drawable.ic_edit_bad, shadowOf(status.getDrawable()).getCreatedFromResId());
        buyDate.setText("20200315");
        // Once eight digits are in, they are rewritten with dashes and the icon turns good.
        assertEquals("2020-03-15", buyDate.getText().toString());
        assertEquals(R.drawable.ic_edit_good, shadowOf(status.getDrawable()).getCreatedFromResId());

        clear.performClick();
        assertEquals("", buyDate.getText().toString());
        // Clearing the field hides the clear button along with the text.
        assertEquals(View.INVISIBLE, clear.getVisibility());

        type(screen, R.id.editTextBuyPrice, "12345");
        assertEquals("12,345", ((EditText) screen.findViewById(R.id.editTextBuyPrice)).getText().toString());
        // The amount is grouped with commas, and the read-out beside it spells the value in units.
        assertEquals("1만2천3백4십5 원",
                ((TextView) screen.findViewById(R.id.editTextBuyPriceHangul)).getText().toString());

        BuildingActivity building = Robolectric.buildActivity(BuildingActivity.class).setup().get();
        type(building, R.id.editTextBuyPrice, "123456789012345678901");
        // A 21-digit amount is not taken: the parsed buyPrice stays 0 with no tolerance allowed.
        assertEquals(0, building.buyPrice, 0);
    }

    @Test
    public void calendarOpensOnTheTypedDateAndAPickResetsYearsLived() {
        HouseActivity screen = Robolectric.buildActivity(HouseActivity.class).setup().get();
        type(screen, R.id.editTextdateBuy, "20100101");
        type(screen, R.id.editTextdateSell, "20220101");
        TextView liveYear = screen.findViewById(R.id.tv_live_year);
        assertEquals("1년 미만", liveYear.getText().toString());

        screen.findViewById(R.id.iv_calendar_sell).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker opens on the date already typed in the sell field. DatePicker months are
        // zero-based, so 0 is January.
        assertEquals(2022, picker.getDatePicker().getYear());
        assertEquals(0, picker.getDatePicker().getMonth());
        assertEquals(1, picker.getDatePicker().getDayOfMonth());
        // Month 5 is June. Idling the main looper runs the callbacks posted by the OK click.
        picker.updateDate(2015, 5, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("2015-06-30", ((EditText) screen.findViewById(R.id.editTextdateSell)).getText().toString());
        // The new holding period runs from 2010-01-01 to 2015-06-30, and the years-lived label
        // moves from "1년 미만" to match it.
        assertEquals("5년 이상 ~ 6년 미만", liveYear.getText().toString());
    }

    @Test
    public void yearsLivedCannotPassYearsHeld() {
        HouseActivity screen = Robolectric.buildActivity(HouseActivity.class).setup().get();
        // The holding period from 2020-01-01 to 2021-12-31 is one day short of two years, so years
        // lived can reach the 1-to-2 band but not go past it. Prices of 0 keep the amounts out of
        // the way.
        fill(screen, "20200101", "20211231", "0", "0");

        screen.findViewById(R.id.image_live_add).performClick();
        screen.findViewById(R.id.image_live_add).performClick();

        // The second add is refused with a toast, and the label stays on the band set by the first
        // click.
        assertEquals("거주기간이 보유기간보다 클수 없습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals("1년 이상 ~ 2년 미만",
                ((TextView) screen.findViewById(R.id.tv_live_year)).getText().toString());
        screen.findViewById(R.id.image_live_remove).performClick();
        assertEquals("1년 미만", ((TextView) screen.findViewById(R.id.tv_live_year)).getText().toString());
    }

    @Test
    public void leavingACalculatorShowsNoInterstitial() {
        SoldnoteActivity screen = Robolectric.buildActivity(SoldnoteActivity.class).setup().get();

        // The action-bar home item finishes the screen with no dialog shown and the music stream
        // left unmuted.
        shadowOf(screen).clickMenuItem(android.R.id.home);

        assertTrue(screen.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        AudioManager audio = (AudioManager) screen.getSystemService(Context.AUDIO_SERVICE);
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
    }
}
