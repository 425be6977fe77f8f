/*
 * Search box for characters. A PinYinPlayerBase model holds the text and is prefilled from the
 * ZI_SEARCH_INIT_TEXT extra on create and on every new intent. A history view lists past queries
 * newest first, and typing is passed to ZiSearchTextWatcher next to a SuggestAdapter list.
 * performSearch runs from the keyboard search action or a player error. It checks the typed text,
 * then either opens the character detail through Navigator and finishes, or shows a hint dialog.
 */
package com.synotra.zucizaoju.activity.zi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;
import app.storage.SpManager;
import query.history.zi.ZiQueryHistory;
import app.ui.binding.AbstractSearchBoxBinding2;
import app.navigation.Navigator;
import app.zi.detail.ZiSearchTextWatcher;
import app.zi.detail.items.SuggestAdapter;
import app.zi.detail.items.SuggestItemViewModel;
import app.ui.pinyin.player.PinYinPlayerBase;

import com.google.android.material.textfield.TextInputEditText;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.widget.SearchHistoryView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

public class ZiSearchActivity extends AppCompatActivity implements TextView.OnEditorActionListener,
        SuggestItemViewModel.Listener, PinYinPlayerBase.PlayerCallback, SearchHistoryView.HistoryActionListener {
    /**
     * Because the field is assigned in a static block, it is not a compile-time constant and is
     * read at run time rather than copied into other classes.
     */
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    // 输入框
    public TextInputEditText searchInput;

    // 输入框 View Model
    public PinYinPlayerBase searchViewModel;

    // 推荐字列表及其适配器
    public RecyclerView suggestList;
    public SuggestAdapter suggestAdapter;

    /**
     * 初始化输入框、搜索历史以及推荐字列表
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();

        this.searchViewModel = new PinYinPlayerBase();
        searchViewModel.label = "输入1~20汉字或拼音字母";
        searchViewModel.callback = this;
        // The intent text is applied before setContentView, so the model already holds it when the
        // binding is attached below.
        applyIntentText(intent);

        final AbstractSearchBoxBinding2 searchBinding = DataBindingUtil.setContentView(this, R.layout.activity_zi_search);
        searchBinding.setItem(searchViewModel);

        this.searchInput = findViewById(R.id.search_input_text);
        searchInput.requestFocus();
        searchInput.setOnEditorActionListener(this);
        // Every text change goes to a ZiSearchTextWatcher created with this activity.
        searchInput.addTextChangedListener(new ZiSearchTextWatcher(this));

        // history:
        SearchHistoryView historyView = findViewById(R.id.history_view);
        if (historyView != null) {
            // The history set keeps insertion order, so copying and reversing it puts the latest
            // query first; stored [a, b, c] shows as [c, b, a]. A null set becomes an empty list.
            final LinkedHashSet<String> historySet = ZiQueryHistory.getInstance().history;
            List<String> reverseHistory;
            if (historySet == null) {
                reverseHistory = Collections.emptyList();
            } else {
                // 最近的记录排在前面
                reverseHistory = new ArrayList<>(historySet);
                Collections.reverse(reverseHistory);
            }
            int visibility;
            // The history view is visible only when there is at least one entry, and hidden
            // otherwise.
            if (CommonUtils.isNotEmpty(reverseHistory)) {
                historyView.showHistory(reverseHistory, this);
                visibility = View.VISIBLE;
            } else {
                visibility = View.GONE;
            }
            historyView.setVisibility(visibility);
        }

        // 下半部分的匹配词列表:
        this.suggestList = findViewById(R.id.list_view_for_search_suggest);
        this.suggestAdapter = new SuggestAdapter(this);
        suggestList.setAdapter(suggestAdapter);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        applyIntentText(intent);
    }

    /**
     * A null intent or an empty extra leaves the model's current text unchanged.
     */
    public final void applyIntentText(Intent intent) {
        String initText = null;
        if (intent != null) {
            initText = intent.getStringExtra("ZI_SEARCH_INIT_TEXT");
        }
        if (!TextUtils.isEmpty(initText)) {
            searchViewModel.setPinyin(initText);
        }
    }

    @Override
    public void onPlayStart() {

    }

    @Override
    public void onPlayStop() {
        finish();
    }

    /**
     * A player error falls back to searching with the text already in the box. onPlayStop closes
     * the screen, and onPlayStart does nothing.
     */
    @Override
    public void onPlayError() {
        performSearch();
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the keyboard search action is consumed. Any other action returns false so default
        // handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch();
            return true;
        }
        return false;
    }

    public void performSearch() {
        // Returns quietly before onCreate has found the input or when the input has no editable
        // text.
        if (searchInput == null || searchInput.getEditableText() == null) {
            return;
        }
        final String rawText = searchInput.getEditableText().toString();
        String hintForUser = null;
        // Four outcomes. Empty text gets a prompt. All-Hanzi text opens the detail and finishes.
        // Other text opens the detail anyway with a toast when the suggestion list is not shown.
        // Otherwise the user is asked to tap a suggestion. Only the first and last outcomes reach
        // the dialog below.
        if (TextUtils.isEmpty(rawText)) {
            hintForUser = "请输入要查询的汉字（支持多字同时查询）";
        }
        else if (app.util2.CommonUtils.isAllHanzi(rawText)) {
            Navigator.openZiDetail(this, rawText);
            finish();
            return;
        }
        else if (!suggestList.isShown()) {
            // A toast, as a dialog would close with this activity before it could be read.
            app.util2.CommonUtils.showToastBottom("请正确输入要查询的汉字（支持多字同时查询）", this);
            Navigator.openZiDetail(this, rawText);
            finish();
            return;
        }
        else {
            hintForUser = "请点击下方的推荐字进行查询";
        }
        CommonUtils.showMessageDialog(hintForUser, this, R.style.CustomAlertDialog);
    }

    /**
     * These flags are volatile, so a write on one thread is seen by reads on another without
     * locking.
     */
    public volatile boolean searching = false;
    public volatile long lastInputTime = 0;
    public volatile String lastKeyword = null;
    public String initialText = null;

    @Override
    public void onHistoryItemClick(String val) {
        // Empty entries are ignored. Unlike performSearch, this opens the detail without
        // finishing, so the search screen stays underneath.
        if (!TextUtils.isEmpty(val)) {
            Navigator.openZiDetail(this, val);
        }
    }

    @Override
    public void onClearClick() {
        // Both the stored preference and the in-memory set are cleared, so a later read from
        // ZiQueryHistory in this process finds no old entries.
        SpManager.remove("zi_query_history");
        final LinkedHashSet<String> set = ZiQueryHistory.getInstance().history;
        if (set != null) {
            set.clear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
