/*
 * Checks the FAQ list and the page viewer it opens. The list adapter shows rows at three levels,
 * and only rows with a link show a clickable area. Clicking that area starts WebViewActivity with
 * TITLE and LINK extras. The viewer hides its progress bar once the page has finished loading. The
 * back key steps through the web history before it finishes the activity.
 */
package com.dranerel.transtax;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The FAQ link list and the web page viewer it opens. */
@RunWith(RobolectricTestRunner.class)
public class LinkActivityTest {

    private static final String LINK = "https://call.nts.go.kr/call/qna/selectQnaInfo.do?mi=2013&ctgId=CTG11744";

    @Test
    public void listShowsThreeLevelsAndOnlyLinkedRowsOpenAPage() {
        LinkActivity links = Robolectric.buildActivity(LinkActivity.class).setup().get();
        ListView list = links.findViewById(R.id.lv_link);
        ListAdapter adapter = list.getAdapter();
        for (int level = 0; level < 3; level++) {
            // Each of the first three rows has a view type equal to its position, which covers
            // levels 0, 1 and 2.
            assertEquals(level, adapter.getItemViewType(level));
        }

        View section = adapter.getView(0, null, list);
        assertEquals("국세상담센터 세법상담정보 양도소득세",
                ((TextView) section.findViewById(R.id.tv_title)).getText().toString());
        // A section row has no link, so its link area is GONE rather than merely invisible.
        assertEquals(View.GONE, section.findViewById(R.id.ll_link).getVisibility());

        View linked = adapter.getView(2, null, list);
        assertEquals(View.VISIBLE, linked.findViewById(R.id.ll_link).getVisibility());
        // Clicking the link area of a linked row starts the viewer with that row's title and
        // address.
        linked.findViewById(R.id.ll_link).performClick();

        Intent started = shadowOf(links).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1세대 1주택 비과세", started.getStringExtra("TITLE"));
        assertEquals(LINK, started.getStringExtra("LINK"));

        shadowOf(links).clickMenuItem(android.R.id.home);
        assertTrue(links.isFinishing());
    }

    @Test
    public void pageHidesProgressWhenLoadedAndBackStepsThroughHistory() {
        Intent intent = new Intent().putExtra("TITLE", "1세대 1주택 비과세").putExtra("LINK", LINK);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // Idling lets the load that is posted during setup run, so the loaded URL can be read.
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = page.findViewById(R.id.webview);
        ShadowWebView shadowWeb = shadowOf(web);
        View progress = page.findViewById(R.id.ll_progress);

        assertEquals("1세대 1주택 비과세", page.getSupportActionBar().getTitle());
        assertEquals(LINK, shadowWeb.getLastLoadedUrl());
        assertEquals(View.VISIBLE, progress.getVisibility());
        // The page-finished callback is called directly; it is what hides the progress bar.
        shadowWeb.getWebViewClient().onPageFinished(web, LINK);
        assertEquals(View.GONE, progress.getVisibility());

        shadowWeb.pushEntryToHistory(LINK);
        shadowWeb.pushEntryToHistory("https://www.nts.go.kr/");
        // With two history entries, the first back press calls goBack instead of finishing.
        page.onBackPressed();
        assertEquals(1, shadowWeb.getGoBackInvocations());
        assertFalse(page.isFinishing());
        // After one goBack there is no earlier entry left, so this press finishes the activity.
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}
