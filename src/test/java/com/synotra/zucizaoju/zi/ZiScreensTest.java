/*
 * Drives the character search, character detail and OCR screens under Robolectric, with
 * StandInServer.use() run before every test. Screens are started through AppHost. Asynchronous
 * loads are awaited with AppHost.waitFor, and the main looper is idled by hand wherever a click
 * posts work or opens a dialog. Navigation is checked by taking the next started Intent from the
 * activity's shadow rather than running the target screen. The exception is the OCR result screen,
 * which is started from that Intent so its text can be read. Two static helpers give the camera
 * screen a phone-sized layout and search a view tree for a view type.
 */
package com.synotra.zucizaoju.zi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.synotra.zucizaoju.AppHost;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.StandInServer;
import com.synotra.zucizaoju.activity.ci.detail.CiDetailActivity;
import com.synotra.zucizaoju.activity.ju.search.IxneRiaResultActivity;
import com.synotra.zucizaoju.activity.ocr.OcrCameraActivity;
import com.synotra.zucizaoju.activity.ocr.ZZOCRResultActivity;
import com.synotra.zucizaoju.activity.zi.ZiDetailActivity;
import com.synotra.zucizaoju.activity.zi.ZiSearchActivity;
import com.synotra.zucizaoju.widget.PinYinView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.data.loader.ZiDetailCache;
import app.zi.detail.items.DetailPageViewModel;

/** The character (zi) and OCR screens against the stand-in API server. */
@RunWith(RobolectricTestRunner.class)
public class ZiScreensTest {

    @Before
    public void server() throws Exception {
        StandInServer.use();
    }


    @Test
    public void searchShowsSuggestionsAndOpensDetail() {
        ZiSearchActivity a = (ZiSearchActivity) AppHost.start(AppHost.intent(ZiSearchActivity.class));
        EditText input = a.findViewById(R.id.search_input_text);
        input.setText("gao");
        // Suggestions arrive after the text change, not during setText, so the test polls until
        // the adapter has items and the list is visible.
        AppHost.waitFor(() -> a.suggestAdapter.getItemCount() > 0 && a.suggestList.getVisibility() == View.VISIBLE);
        assertTrue("suggestions shown", a.suggestAdapter.getItemCount() > 0);
        assertEquals("高", a.suggestAdapter.suggestions.get(0).zi);

        input.setText("高兴");
        // performSearch sends the whole input, two characters here, as ZI_STRING and finishes the
        // search screen.
        a.performSearch();
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("高兴", next.getStringExtra("ZI_STRING"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void detailLoadsEachCharacterPage() {
        Intent i = AppHost.intent(ZiDetailActivity.class);
        // The space and the repeated 高 must be dropped, so "高 兴高" yields two pages, 高 then 兴, as
        // the count of 2 below checks.
        i.putExtra("ZI_STRING", "高 兴高");
        ZiDetailActivity a = (ZiDetailActivity) AppHost.start(i);
        assertEquals(2, a.pagerAdapter.getItemCount());
        assertEquals(View.VISIBLE, a.tabLayout.getVisibility());
        DetailPageViewModel first = a.pagerAdapter.getItem(0);
        DetailPageViewModel second = a.pagerAdapter.getItem(1);
        // isModeThree is what the assertions treat as a finished load, and both pages are awaited
        // because they load together.
        AppHost.waitFor(() -> first.isModeThree() && second.isModeThree());
        assertTrue("first page loaded", first.isModeThree());
        assertNotNull(first.detailDto);
        assertEquals("高", first.detailDto.zi);
        assertTrue("second page loaded in the same batch", second.isModeThree());
        // The cache entry for 兴 must still hold its value, so a later page for the same character
        // can be served without a fetch.
        assertNotNull("fetched details are cached", ZiDetailCache.instance.entries.get("兴").get());
        View root = a.getWindow().getDecorView();
        // clickText looks for a view showing that text and clicks it; the word 高兴 must lead to the
        // word detail screen.
        assertTrue(AppHost.clickText(root, "高兴"));
        assertEquals(CiDetailActivity.class.getName(), Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppHost.clickText(root, "「高」字的百科解释"));
        Intent baike = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals("https://baike.example/item/高", baike.getStringExtra("url"));

        // The pager settles asynchronously after the tab is selected, hence the wait before
        // reading the current item.
        a.tabLayout.getTabAt(1).select();
        AppHost.waitFor(() -> a.viewPager.getCurrentItem() == 1);
        assertEquals(1, a.viewPager.getCurrentItem());
    }

    @Test
    public void singleCharacterHidesTabBar() {
        Intent i = AppHost.intent(ZiDetailActivity.class);
        i.putExtra("ZI_STRING", "山");
        ZiDetailActivity a = (ZiDetailActivity) AppHost.start(i);
        assertEquals(1, a.pagerAdapter.getItemCount());
        // With a single character there is nothing to switch between, so the tab bar must be GONE
        // rather than only hidden.
        assertEquals(View.GONE, a.tabLayout.getVisibility());
        AppHost.waitFor(() -> a.pagerAdapter.getItem(0).isModeThree());
        assertTrue(a.pagerAdapter.getItem(0).isModeThree());
    }

    @Test
    public void ocrCaptureOpensResultScreen() {
        OcrCameraActivity a = startCameraScreen(android.Manifest.permission.CAMERA);
        a.findViewById(R.id.camera_capture_button).performClick();
        // Capture completes asynchronously. peekNextStartedActivity leaves the Intent in place, so
        // getNextStartedActivity below still returns it.
        AppHost.waitFor(() -> Shadows.shadowOf(a).peekNextStartedActivity() != null);
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        assertNotNull("result screen started", next);
        assertEquals(ZZOCRResultActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ocrAlbumPictureIsRecognised() throws Exception {
        OcrCameraActivity a = startCameraScreen(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);

        // the album's picture: a line of Chinese text
        Bitmap picture = Bitmap.createBitmap(360, 64, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // At text size 24 with the baseline at y 40, the glyphs fit inside the 64-pixel-high
        // bitmap, starting 16 pixels from the left edge.
        paint.setTextSize(24);
        canvas.drawText("我今天很高兴，春暖花开", 16, 40, paint);
        File file = new File(a.getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the saved pixels.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        a.findViewById(R.id.btn_system_album).performClick();
        Intent pick = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Hands the pick request back as if the album had returned the PNG's file URI.
        Shadows.shadowOf(a).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        AppHost.waitFor(() -> Shadows.shadowOf(a).peekNextStartedActivity() != null);
        // The result screen is started from the Intent the camera screen produced, so its extras
        // are the ones recognition put there.
        ZZOCRResultActivity r = (ZZOCRResultActivity) AppHost.start(Shadows.shadowOf(a).getNextStartedActivity());
        assertEquals("我今天很高兴，春暖花开", ((EditText) r.findViewById(R.id.content_edit)).getText().toString().trim());
    }

    @Test
    public void historyChipsOpenDetailAndClearAfterConfirmation() {
        // Saving through the runnable writes 山水 to storage, and clearing the instance makes the
        // search screen read that stored history afresh.
        new query.history.zi.SaveZiQueryRunnable("山水").run();
        query.history.zi.ZiQueryHistory.instance = null;
        ZiSearchActivity a = (ZiSearchActivity) AppHost.start(AppHost.intent(ZiSearchActivity.class));
        com.synotra.zucizaoju.widget.SearchHistoryView history = a.findViewById(R.id.history_view);
        assertEquals(View.VISIBLE, history.getVisibility());
        assertTrue(history.chipGroup.getChildCount() > 0);
        history.chipGroup.getChildAt(0).performClick();
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals("山水", next.getStringExtra("ZI_STRING"));

        a.findViewById(R.id.btn_clear_history).performClick();
        // The clear button posts its dialog to the main looper, so the looper must be idled before
        // getLatestDialog can see it.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("one tap asks for confirmation", dialog);
        ((android.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // Confirming must empty both the history model and the chips on screen.
        assertTrue(query.history.zi.ZiQueryHistory.getInstance().history.isEmpty());
        assertEquals(0, history.chipGroup.getChildCount());
    }

    @Test
    public void pinyinTapPlaysVoiceAndWarnsWhenMuted() {
        Intent i = AppHost.intent(ZiDetailActivity.class);
        i.putExtra("ZI_STRING", "山");
        ZiDetailActivity a = (ZiDetailActivity) AppHost.start(i);
        // Waits for the detail page to bind a PinYinView whose pinYin is set; the test then uses
        // that value as the voice URL.
        AppHost.waitFor(() -> find(a.getWindow().getDecorView(), PinYinView.class) != null
                && find(a.getWindow().getDecorView(), PinYinView.class).pinYin != null);
        PinYinView py = find(a.getWindow().getDecorView(), PinYinView.class);
        String url = py.pinYin;
        assertNotNull("detail page shows a pinyin with its voice", url);
        // Gives that source a 500 ms duration with no preparation delay so that ShadowMediaPlayer
        // can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(500, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Records every MediaPlayer the screen creates, which lets the second tap be counted.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        View container = py.findViewById(R.id.pinyin_view_container);
        AudioManager audio = a.getSystemService(AudioManager.class);
        // Any nonzero music volume counts as normal; 7 is used here.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);

        container.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue("icon animates", py.isAnimating && py.animation.isRunning());
        ShadowMediaPlayer played = Shadows.shadowOf(players.get(0));
        assertEquals(DataSource.toDataSource(url), played.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, played.getState());
        assertNull("no warning at normal volume", ShadowToast.getLatestToast());
        // One second is more than the 500 ms clip, so playback completes and the player must be
        // released and the icon stopped.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("released after playing", ShadowMediaPlayer.State.END, played.getState());
        assertFalse(py.isAnimating);

        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        container.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("当前媒体音量过小", ShadowToast.getTextOfLatestToast());
        // At volume 0 the tap must show the warning toast and still create a second player.
        assertEquals("still plays when muted", 2, players.size());
    }

    @Test
    public void ocrResultCopiesAndExtracts() {
        Intent i = AppHost.intent(ZZOCRResultActivity.class);
        i.putExtra("text", "高兴的山");
        ZZOCRResultActivity r = (ZZOCRResultActivity) AppHost.start(i);
        EditText edit = r.findViewById(R.id.content_edit);
        assertEquals("高兴的山", edit.getText().toString());
        // The copy and extract buttons must use the edited text, not the text extra the screen was
        // opened with.
        edit.setText("高山，流水");

        r.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = r.getSystemService(ClipboardManager.class);
        assertEquals("高山，流水", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        r.findViewById(R.id.btn_extract_zi).performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog zi = (AlertDialog) ShadowDialog.getLatestDialog();
        // The test taps item 1 and expects 高流水 to be sent on. The 山 from "高山，流水" must therefore
        // leave the selection while the other characters stay in it.
        Shadows.shadowOf(zi).clickOnItem(1);
        zi.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("高流水", Shadows.shadowOf(r).getNextStartedActivity().getStringExtra("ZI_STRING"));

        // the server cuts the text into its words; only those are offered
        edit.setText("我今天很高兴，春暖花开");
        r.findViewById(R.id.btn_extract_ci).performClick();
        // Word extraction goes through the server, so the test waits for a dialog other than the
        // earlier character dialog.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != zi);
        AlertDialog ci = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(List.of("高兴", "春暖花开"), List.of(Shadows.shadowOf(ci).getItems()));
        // Tapping a word opens its detail screen at once, with no confirm button, so item 1 sends
        // 春暖花开.
        Shadows.shadowOf(ci).clickOnItem(1);
        ShadowLooper.idleMainLooper();
        Intent words = Shadows.shadowOf(r).getNextStartedActivity();
        assertEquals(CiDetailActivity.class.getName(), words.getComponent().getClassName());
        assertEquals("春暖花开", words.getStringExtra("INTENT_EXTRA_KEY_CI"));

        // Sentence search takes the whole edited text unchanged as JU_QUERY.
        r.findViewById(R.id.btn_ju_search).performClick();
        Intent ju = Shadows.shadowOf(r).getNextStartedActivity();
        assertEquals(IxneRiaResultActivity.class.getName(), ju.getComponent().getClassName());
        assertEquals("我今天很高兴，春暖花开", ju.getStringExtra("JU_QUERY"));
    }

    /** The camera screen with the permissions granted, laid out at a phone's size so that its frame has one. */
    private static OcrCameraActivity startCameraScreen(String... permissions) {
        // Permissions are granted before the activity starts so that its permission checks pass
        // from the first frame.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        OcrCameraActivity a = (OcrCameraActivity) AppHost.start(AppHost.intent(OcrCameraActivity.class));
        View root = a.getWindow().getDecorView();
        // Both sizes are EXACTLY, so the decor view takes a full 1080 by 1920 frame rather than
        // the 0 by 0 it has without a layout pass.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return a;
    }

    /**
     * Depth-first, parent before children, so the first match in child order wins; it returns null
     * when no view of the type exists.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
                T found = find(((ViewGroup) view).getChildAt(k), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
