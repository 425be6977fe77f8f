package com.synotra.zucizaoju.zi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.synotra.zucizaoju.AppHost;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.StandInServer;
import com.synotra.zucizaoju.activity.ocr.OcrCameraActivity;
import com.synotra.zucizaoju.activity.ocr.ZZOCRResultActivity;
import com.synotra.zucizaoju.activity.zi.ZiDetailActivity;
import com.synotra.zucizaoju.activity.zi.ZiSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.data.loader.ZiDetailCache;
import app.zi.detail.items.DetailPageViewModel;

/** The character (zi) and OCR screens against the stand-in API server. */
@RunWith(RobolectricTestRunner.class)
public class ZiScreensTest {

    @Before
    public void server() throws Exception {
        StandInServer.use();
        api.client.ApiClient.instance = null;
    }

    private static Intent intent(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    @Test
    public void searchShowsSuggestionsAndOpensDetail() {
        ZiSearchActivity a = (ZiSearchActivity) AppHost.start(intent(ZiSearchActivity.class));
        EditText input = a.findViewById(R.id.search_input_text);
        input.setText("gao");
        AppHost.waitFor(() -> a.suggestAdapter.getItemCount() > 0 && a.suggestList.getVisibility() == View.VISIBLE);
        assertTrue("suggestions shown", a.suggestAdapter.getItemCount() > 0);
        assertEquals("高", a.suggestAdapter.suggestions.get(0).zi);
        System.out.println("zi suggest texts: " + AppHost.visibleTexts(a.getWindow().getDecorView()));

        input.setText("高兴");
        a.performSearch();
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("高兴", next.getStringExtra("ZI_STRING"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void detailLoadsEachCharacterPage() {
        Intent i = intent(ZiDetailActivity.class);
        i.putExtra("ZI_STRING", "高 兴高");
        ZiDetailActivity a = (ZiDetailActivity) AppHost.start(i);
        assertEquals(2, a.pagerAdapter.getItemCount());
        assertEquals(View.VISIBLE, a.tabLayout.getVisibility());
        DetailPageViewModel first = a.pagerAdapter.getItem(0);
        DetailPageViewModel second = a.pagerAdapter.getItem(1);
        AppHost.waitFor(() -> first.isModeThree() && second.isModeThree());
        assertTrue("first page loaded", first.isModeThree());
        assertNotNull(first.detailDto);
        assertEquals("高", first.detailDto.zi);
        assertTrue("second page loaded in the same batch", second.isModeThree());
        assertNotNull("fetched details are cached", ZiDetailCache.instance.entries.get("兴").get());
        System.out.println("zi detail texts: " + AppHost.visibleTexts(a.getWindow().getDecorView()));

        a.tabLayout.getTabAt(1).select();
        AppHost.waitFor(() -> a.viewPager.getCurrentItem() == 1);
        assertEquals(1, a.viewPager.getCurrentItem());
    }

    @Test
    public void singleCharacterHidesTabBar() {
        Intent i = intent(ZiDetailActivity.class);
        i.putExtra("ZI_STRING", "山");
        ZiDetailActivity a = (ZiDetailActivity) AppHost.start(i);
        assertEquals(1, a.pagerAdapter.getItemCount());
        assertEquals(View.GONE, a.tabLayout.getVisibility());
        AppHost.waitFor(() -> a.pagerAdapter.getItem(0).isModeThree());
        assertTrue(a.pagerAdapter.getItem(0).isModeThree());
    }

    @Test
    public void ocrCaptureOpensResultScreen() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        OcrCameraActivity a = (OcrCameraActivity) AppHost.start(intent(OcrCameraActivity.class));
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        a.findViewById(R.id.camera_capture_button).performClick();
        AppHost.waitFor(() -> Shadows.shadowOf(a).peekNextStartedActivity() != null);
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        assertNotNull("result screen started", next);
        assertEquals(ZZOCRResultActivity.class.getName(), next.getComponent().getClassName());

        next.putExtra("text", "高兴的山");
        ZZOCRResultActivity r = (ZZOCRResultActivity) AppHost.start(next);
        System.out.println("ocr result texts: " + AppHost.visibleTexts(r.getWindow().getDecorView()));
        r.findViewById(R.id.btn_extract_zi).performClick();
        AppHost.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        Intent detail = Shadows.shadowOf(r).getNextStartedActivity();
        assertNotNull(detail);
        assertEquals("高兴的山", detail.getStringExtra("ZI_STRING"));
    }

    @Test
    public void historyChipsOpenDetailAndClearAfterConfirmation() {
        new query.history.zi.SaveZiQueryRunnable("山水").run();
        query.history.zi.ZiQueryHistory.instance = null;
        ZiSearchActivity a = (ZiSearchActivity) AppHost.start(intent(ZiSearchActivity.class));
        com.synotra.zucizaoju.widget.SearchHistoryView history = a.findViewById(R.id.history_view);
        assertEquals(View.VISIBLE, history.getVisibility());
        assertTrue(history.chipGroup.getChildCount() > 0);
        history.chipGroup.getChildAt(0).performClick();
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals("山水", next.getStringExtra("ZI_STRING"));

        a.findViewById(R.id.btn_clear_history).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("one tap asks for confirmation", dialog);
        ((android.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(query.history.zi.ZiQueryHistory.getInstance().history.isEmpty());
        assertEquals(0, history.chipGroup.getChildCount());
    }
}
