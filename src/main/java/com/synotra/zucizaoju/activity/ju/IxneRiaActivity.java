/*
 * A search screen that binds three view models to its layout, fetches a category tag list on a
 * background task, and shows the saved query history newest first. A search starts from three
 * places: a tag tap, a history tap, or the player-state error callback. All of them reach
 * Navigator.openIxneRiaByCat, either directly or through startSearch. Text passed in the
 * JU_SEARCH_INIT_TEXT extra is applied in onResume, and onNewIntent swaps in the new intent so a
 * reused instance picks up fresh extras.
 */
package com.synotra.zucizaoju.activity.ju;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputEditText;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.JuTagDto;
import com.synotra.zucizaoju.widget.SearchHistoryView;

import app.storage.SpManager;
import app.storage.TaskExecutor;
import app.ui.binding.SearchHistoryBinding;
import query.history.ju.JuQueryHistory;
import app.catlist.FetchCatListTask;
import app.navigation.Navigator;
import app.main.feature.screen.ju.JuCatCallback;
import app.main.feature.screen.ju.IxneRiaTextWatcher;
import app.search.result.SearchResultBase;
import app.ju.catgroup.CatGroupListener;
import app.ju.catgroup.CatGroupModel;
import app.ju.catgroup.CatTagItem;
import app.ui.pinyin.player.PinYinPlayerBase;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

public class IxneRiaActivity extends AppCompatActivity implements CatGroupListener,
        PinYinPlayerBase.PlayerCallback,
        TextView.OnEditorActionListener,
        SearchHistoryView.HistoryActionListener {
    /**
     * Bound as the search view model with this activity as its callback, so onPlayStop and
     * onPlayError arrive here.
     */
    public PinYinPlayerBase searchState;
    public SearchResultBase searchModel;
    public CatGroupModel tagListModel;

    /**
     * Read by onTagClick and startSearch but never assigned in this class, so it stays null until
     * other code sets it.
     */
    public String query;

    @Override
    public void onClearClick() {
        // Both the stored copy and the in-memory set are cleared, so a later save does not bring
        // the old entries back.
        SpManager.remove("ju_query_history");
        // The in-memory history can be null when nothing has been loaded, hence the guard.
        final LinkedHashSet<String> set = JuQueryHistory.getInstance().history;
        if (set != null) {
            set.clear();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated here before any findViewById call below can find its views.
        SearchHistoryBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_ju_search);

        searchModel = new SearchResultBase();
        tagListModel = new CatGroupModel();
        searchState = new PinYinPlayerBase();
        searchState.label = "请输入1~10个关键字";
        searchState.callback = this;

        binding.setHistoryItemVm(searchModel);
        binding.setSearchHistoryVm(tagListModel);
        binding.setSearchVm(searchState);

        TextInputEditText queryText = findViewById(R.id.search_input_text);
        queryText.setOnEditorActionListener(this);
        queryText.addTextChangedListener(new IxneRiaTextWatcher(this));

        JuCatCallback callback = new JuCatCallback(this);
        // The category list is fetched off this method; the result comes back through
        // JuCatCallback, which holds this activity.
        TaskExecutor.execute(new FetchCatListTask(callback, "cat_list"));

        SearchHistoryView view = findViewById(R.id.history_view);
        if (view != null) {
            LinkedHashSet<String> history = JuQueryHistory.getInstance().history;
            List<String> historyrd;
            if (history == null) {
                historyrd = Collections.emptyList();
            } else {
                // newest entries first
                List<String> historyTmp = new ArrayList<>(history);
                // A LinkedHashSet keeps insertion order, so reversing puts the latest query first;
                // for example, a, b, c is shown as c, b, a.
                Collections.reverse(historyTmp);
                historyrd = historyTmp;
            }

            // The view stays hidden when the history is null or empty.
            int visibility = View.GONE;
            if (CommonUtils.isNotEmpty(historyrd)) {
                view.showHistory(historyrd, this);
                visibility = View.VISIBLE;
            }
            view.setVisibility(visibility);
        }
    }

    @Override
    public void onPlayStart() {

    }

    @Override
    public void onPlayStop() {
        finish();
    }


    @Override
    public void onTagClick(CatTagItem item) {
        JuTagDto tag = item.tagDto;
        if (tag != null) {
            // Passing a tag id makes startSearch drop the text, so this is a tag-only search.
            startSearch(query, tag.id);
        }
    }

    @Override
    public void onHistoryItemClick(String item) {
        // Blank entries are ignored; otherwise the entry is used as the query text with no tag,
        // and this screen closes.
        if (app.util2.CommonUtils.isBlank(item)) {
            return;
        }
        Navigator.openIxneRiaByCat(this, item, null);
        finish();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false means the action is not consumed, so the platform's default handling for
        // the keyboard action still runs.
        return false;
    }

    @Override
    public void onPlayError() {
        // A text-only search, so it must pass startSearch's validation or a dialog is shown
        // instead.
        startSearch(query, null);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onResume runs after onNewIntent, so storing the intent here lets it read the new extras.
        setIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        Intent i = getIntent();
        String initText = null;
        if (i != null) {
            initText = i.getStringExtra("JU_SEARCH_INIT_TEXT");
        }
        // An absent or blank extra leaves the current input untouched.
        if (app.util2.CommonUtils.isNotBlank(initText)) {
            searchState.setPinyin(initText);
        }
    }

    /**
     * A tag wins over text: startSearch("x", 5L) opens with (null, 5). A text search needs the
     * query field to contain Chinese and queryText to be non-blank.
     */
    public final void startSearch(String queryText, Long tagId) {
        if (tagId != null) {
            queryText = null;
        } else {
            // The Chinese-character test reads the field query while the blank test reads the
            // parameter queryText.
            if (!(app.util2.CommonUtils.containsChinese(query) && app.util2.CommonUtils.isNotBlank(queryText))) {
                CommonUtils.showMessageDialog("请输入查询的字", this, R.style.CustomAlertDialog);
                return;
            }
        }
        Navigator.openIxneRiaByCat(this, queryText, tagId);
    }
}
