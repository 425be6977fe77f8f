/*
 * Suggestion screen where the user types a query, picks a history entry or taps a category tag,
 * each of which leads to the search result screen through Navigator. onCreate binds the views,
 * hooks the text field's editor action and a SuggestTextWatcher, shows saved history with the
 * last-inserted entry first, and fetches the category list into SuggestLoadCallback. Typed input
 * is submitted through submitQuery, which reads currentQuery and requires at least one Chinese
 * character.
 */
package com.synotra.zucizaoju.activity.ci.search;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiTagDto;
import com.synotra.zucizaoju.widget.SearchHistoryView;

import app.storage.TaskExecutor;
import app.storage.SpManager;
import app.util2.CommonUtils;
import app.ui.binding.SearchBaseBinding;
import query.history.ci.CiQueryHistory;
import api.client.catgroup.CatGroupFetchTask;
import app.navigation.Navigator;
import app.ci.search.SuggestClickListener;
import app.ci.search.SuggestLoadCallback;
import app.ci.search.SuggestTextWatcher;
import app.ci.search.list.CiSearchEmptyRow;
import app.ci.search.list.CiSuggestAdapter;
import app.cat.group.CatGroupLevel1ViewModel;
import app.cat.group.CatTagClickListener;
import app.cat.group.CatTagItemViewModel;
import app.ui.pinyin.player.PinYinPlayerBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public class CiSearchSuggestActivity extends AppCompatActivity
        implements View.OnClickListener,
        TextView.OnEditorActionListener,
        CatTagClickListener,
        PinYinPlayerBase.PlayerCallback,
        SearchHistoryView.HistoryActionListener {

    public CiSearchEmptyRow suggestAdapter;

    public CatGroupLevel1ViewModel historyAdapter;

    public RecyclerView recyclerView;

    public CiSuggestAdapter resultAdapter;

    public volatile boolean isSearching = false;

    /**
     * Text that submitQuery validates and forwards; volatile so that a write on one thread is
     * visible to the others.
     */
    public volatile String currentQuery = null;

    public volatile String pendingQuery = null;

    public static final int INITIAL_FLAG = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        suggestAdapter = new CiSearchEmptyRow();
        historyAdapter = new CatGroupLevel1ViewModel();

        Intent intent = getIntent();
        String initText = null;
        if (intent != null) {
            // Optional prefill text; stays null when the extra or the Intent is absent.
            initText = intent.getStringExtra("INTENT_EXTRA_KEY_INIT_TEXT");
        }

        PinYinPlayerBase helper = new PinYinPlayerBase();
        helper.label = "请输入关键字或拼音字母";
        helper.callback = this;
        if (initText != null) {
            helper.setPinyin(initText);
        }

        SearchBaseBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_ci_search_suggest);
        binding.setSuggestItem(suggestAdapter);
        binding.setSearchItem(historyAdapter);
        binding.setHistoryItem(helper);

        EditText editText = (TextInputEditText) this.findViewById(R.id.search_input_text);
        if (editText != null) {
            // Focus is requested only when prefill text is present.
            if (CommonUtils.isNotBlank(initText)) {
                editText.requestFocus();
            }
            editText.setOnEditorActionListener(CiSearchSuggestActivity.this);
            editText.addTextChangedListener(new SuggestTextWatcher(CiSearchSuggestActivity.this));
        }

        // history
        SearchHistoryView historyView = (SearchHistoryView) this.findViewById(R.id.history_view);
        if (historyView != null) {
            LinkedHashSet<String> currSet = CiQueryHistory.getInstance().history;
            List<String> historyQueryList;
            if (currSet == null) {
                historyQueryList = Collections.emptyList();
            } else {
                historyQueryList = new ArrayList<>(currSet);
                // LinkedHashSet keeps insertion order, so reversing puts the most recently
                // inserted query first.
                Collections.reverse(historyQueryList);
            }

            // The history view is shown for a non-empty list and hidden otherwise.
            int step = app.util.CommonUtils.isNotEmpty(historyQueryList) ? View.VISIBLE : View.GONE;
            if (step == View.VISIBLE) {
                historyView.showHistory(historyQueryList, CiSearchSuggestActivity.this);
                historyView.setVisibility(View.VISIBLE);
            } else {
                historyView.setVisibility(View.GONE);
            }

        }

        recyclerView = (RecyclerView) this.findViewById(R.id.list_view_for_search_suggest);
        this.resultAdapter = new CiSuggestAdapter(new SuggestClickListener(this));
        recyclerView.setAdapter(resultAdapter);
        SuggestLoadCallback callback = new SuggestLoadCallback(this);
        // Categories are fetched under the "cat_list" key, whereas the result screen uses
        // "filter".
        CatGroupFetchTask categoryFetchTask = new CatGroupFetchTask(callback, "cat_list");
        TaskExecutor.execute(categoryFetchTask);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back: {
                CiSearchSuggestActivity.this.finish();
                break;
            }
            case R.id.btn_search: {
                this.submitQuery();
                break;
            }
            default: {

            }
        }
    }

    /**
     * Input with no Chinese character gets a dialog instead of a search; otherwise it opens the
     * result screen, and this screen stays open.
     */
    public final void submitQuery() {
        if (!CommonUtils.containsChinese(currentQuery)) {
            app.util.CommonUtils.showMessageDialog("请输入查询的字", CiSearchSuggestActivity.this, R.style.CustomAlertDialog);
            return;
        }
        Navigator.openCiSearch(CiSearchSuggestActivity.this, this.currentQuery);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            this.submitQuery();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void onHistoryItemClick(final String query) {
        if (CommonUtils.isNotBlank(query)) {
            Navigator.openCiSearch(this, query);
            CiSearchSuggestActivity.this.finish();
        }
    }

    @Override
    public void onTagClick(CatTagItemViewModel tag) {
        ZZCiTagDto tagDto = tag.tag;
        if (tagDto == null) {
            return;
        }
        if (CommonUtils.equalsIgnoreCase(tagDto.type, "contain_zi")) {
            Navigator.openCiSearch(CiSearchSuggestActivity.this, tag.tag.name);
        } else {
            if (tag.isPinyinFirstLetter()) {
                Map<String, String> extraQuery = new HashMap<>();
                extraQuery.put("INTENT_EXTRA_KEY_PINYIN_FIRST_LETTER", tag.tag.name);
                Navigator.openCiSearchWithParams(CiSearchSuggestActivity.this, extraQuery);
            } else {
                Navigator.openCiSearchByTag(CiSearchSuggestActivity.this, tag.tag);
            }
        }
    }

    @Override
    public void onClearClick() {
        SpManager.remove("ci_query_history");
        LinkedHashSet<String> currSet = CiQueryHistory.getInstance().history;
        if (currSet != null) {
            currSet.clear();
        }
    }

    @Override
    public void onPlayStart() {

    }

    @Override
    public void onPlayStop() {
        this.finish();
    }

    @Override
    public void onPlayError() {
        this.submitQuery();
    }
}
