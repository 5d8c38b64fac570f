/*
 * Exercises the home screen. The launcher intent opens it with four property tiles and a FAQ tile,
 * and each tile starts its own screen and, for property tiles, sets StaData.kindObject. An image
 * opens a store page through ACTION_VIEW. Back shows an exit dialog that holds the rectangle ad
 * view; the view is detached on "no" so that a later dialog can hold it again. The banner area
 * ends with only the AdFit view visible.
 */
package com.dranerel.transtax;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdView;
import com.kakao.adfit.ads.ba.BannerAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void launcherOpensHomeWithFourPropertyTilesAndFaq() throws Exception {
        // The activity comes from the manifest's MAIN/LAUNCHER entry, not from naming
        // MainActivity, so a change to the manifest's launcher is caught here.
        Activity home = Start.openLauncher();

        int[] tiles = {R.id.ll_Soldnote, R.id.ll_House, R.id.ll_Building, R.id.ll_Land, R.id.ll_faq};
        String[] words = {"분양권", "주택", "건물", "토지", "FAQ"};
        for (int i = 0; i < tiles.length; i++) {
            LinearLayout tile = home.findViewById(tiles[i]);
            assertTrue(tile.isShown());
            // Each tile's label is its first child.
            assertEquals(words[i], ((TextView) tile.getChildAt(0)).getText().toString());
        }
    }

    @Test
    public void tilesOpenTheirScreens() {
        MainActivity home = open();
        int[] tiles = {R.id.ll_Soldnote, R.id.ll_House, R.id.ll_Building, R.id.ll_Land, R.id.ll_faq};
        Class<?>[] screens = {SoldnoteActivity.class, HouseActivity.class, BuildingActivity.class,
                LandActivity.class, LinkActivity.class};
        // The FAQ tile does not change kindObject, so after the land tile it still reads "토지".
        String[] kinds = {"분양권", "주택", "건물", "토지", "토지"};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals(kinds[i], StaData.kindObject);
        }
    }

    @Test
    public void otherAppImageOpensTheStore() {
        MainActivity home = open();
        home.findViewById(R.id.iv_pick_me).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.dranerel.satpic",
                started.getData().toString());
    }

    @Test
    public void exitDialogNoKeepsTheAppAndCanShowAgainThenYesFinishes() {
        MainActivity home = open();

        home.onBackPressed();
        AlertDialog first = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        assertEquals(home.getString(R.string.msg_exit),
                ((TextView) first.findViewById(android.R.id.message)).getText().toString());
        // The ad view is inside the dialog's window while the dialog shows.
        assertSame(first.getWindow().getDecorView(), home.adRectangleView.getRootView());
        first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.isShowing());
        assertFalse(home.isFinishing());
        // On "no" the ad view is removed from its parent. Without this, adding it to the next
        // dialog would fail because a view can have only one parent.
        assertEquals(null, home.adRectangleView.getParent());

        home.onBackPressed();
        AlertDialog second = (AlertDialog) ShadowDialog.getLatestDialog();
        // A new dialog is built for each back press rather than reusing the first one.
        assertNotSame(first, second);
        assertTrue(second.isShowing());
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void bannerFallsBackToSmartBannerThenAdFit() {
        MainActivity home = open();
        FrameLayout container = home.findViewById(R.id.ad_view_container);
        AdView adaptive = (AdView) container.getChildAt(0);
        AdView smart = home.findViewById(R.id.adview_admob_smart);
        BannerAdView adfit = home.findViewById(R.id.adfitView);

        // After the main looper drains, the adaptive and smart banners are GONE and the AdFit view
        // is shown.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, adaptive.getVisibility());
        assertEquals(View.GONE, smart.getVisibility());
        assertEquals(View.VISIBLE, adfit.getVisibility());
        assertEquals("YOUR_ADFIT_CLIENT_ID", adfit.getClientId());
    }
}
