/*
 * Word detail screen: it reads a word and its id from the intent, binds a CiDetailViewModel to the
 * layout and starts three independent requests. These are the detail fetch on TaskExecutor, a
 * sentence search for the word with page size two, and a favorite check in FavRepository, and each
 * reports back through a callback that holds this activity. The activity also listens for clicks
 * on tags, cards and card lists, turning each into navigation: a tag opens a tag search, a card
 * opens another detail page, and a list opens a search built by fillCiSearchArgsBy.
 */
package com.synotra.zucizaoju.activity.ci.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.chip.ChipGroup;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.activity.ci.common.vm.CiCommonCardItemDto;
import com.synotra.zucizaoju.activity.ju.search.dto.ZZIxneRiaQueryDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiTagDto;
import com.synotra.zucizaoju.widget.CiWithPinYinView;

import androidx.databinding.DataBindingUtil;

import app.splash.BaseActivity;
import app.navigation.Navigator;
import app.navigation.TagSelectListener;
import app.ci.card.CiCardListViewModel;
import app.ci.card.CiCardViewModel;
import app.ci.detail.CiDetailLinkCallback;
import app.ci.detail.CiDetailRetryCallback;
import app.ci.detail.CiDetailSearchCallback;
import app.ci.detail.favorite.CiDetailViewModel;
import app.ci.detail.favorite.SearchItemViewModel;
import app.ci.detail2.FetchCiDetailTask;
import app.data.favdb.FavRepository;
import app.storage.TaskExecutor;
import app.ixneria.SearchManager;
import app.ui.binding.ZiDetailBinding;
import app.util2.CommonUtils;

import java.util.HashMap;

/**
 * 主要功能：词语详情
 */
public class CiDetailActivity extends BaseActivity implements TagSelectListener, CiDetailViewModel.Listener, CiCardViewModel.CiCardListener, CiWithPinYinView.ItemClickListener, SearchItemViewModel.Callback, CiCardListViewModel.CiCardListListener {

    public CiDetailViewModel presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ZiDetailBinding binding = (ZiDetailBinding) DataBindingUtil.setContentView(this, R.layout.activity_ci_detail);
        ChipGroup chipGroup = findViewById(R.id.tags_chip_group);

        presenter = new CiDetailViewModel(this, this, chipGroup);
        // The activity is both passed to the constructor and stored in the context field, and both
        // happen before the view model is bound.
        presenter.context = this;

        binding.setViewModel(presenter);

        setDetailTitle();

        Intent intent = getIntent();
        // A missing id extra gives 0, which still passes the ciId >= 0 check below, so the fetch
        // and the favorite check both run with id 0.
        long ciId = intent.getLongExtra("INTENT_EXTRA_KEY_CI_ID", 0L);
        String ciKeyword = intent.getStringExtra("INTENT_EXTRA_KEY_CI");
        // A blank keyword shows a toast and closes the screen before any request starts.
        if (CommonUtils.isBlank(ciKeyword)) {
            CommonUtils.showToastBottom("无法查询到词「" + ciKeyword + "」", this);
            finish();
            return;
        }
        presenter.keyword = ciKeyword;


        // 开始拉取详情
        if (!presenter.showDesc) {
            presenter.setFavorite(true);
            // 异步查询
            CiDetailRetryCallback callback = new CiDetailRetryCallback(this);
            // A negative id skips only the detail fetch; the sentence search and the favorite
            // check below still run.
            if (ciId >= 0L) {
                TaskExecutor.execute(new FetchCiDetailTask(ciId,ciKeyword, callback, this));
            }
        }

        // 搜索相关的句子
        if (!CommonUtils.isBlank(ciKeyword)) {
            ZZIxneRiaQueryDto zzIxneRiaQueryDto = new ZZIxneRiaQueryDto();
            zzIxneRiaQueryDto.sourceTag = ciKeyword;
            zzIxneRiaQueryDto.pageSize = 2;
            SearchManager.search(zzIxneRiaQueryDto, new CiDetailSearchCallback(this));
        }

        // 判断当前 Ci 是否已收藏
        FavRepository favRepository = FavRepository.getInstance();
        CiDetailLinkCallback ciDetailLoadCallback = new CiDetailLinkCallback(this, ciId);
        // This check is not guarded by the id test, so it runs even when the id is 0 or negative.
        favRepository.isFav(ciId, ciDetailLoadCallback);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onTagSelected(ZZCiTagDto tag) {
        // A null tag is ignored.
        if (tag != null) {
            Navigator.openCiSearchByTag(this, tag);
        }
    }

    @Override
    public void onCardClick(CiCommonCardItemDto ci) {
        Navigator.openCiDetail(this, ci.ci, ci.id);
    }

    @Override
    public void onItemsClick(CiCardListViewModel cvm) {
        // Only lists whose tag is a DetailEntry lead anywhere; a null tag or a tag of any other
        // type does nothing.
        if (cvm.tag != null) {
            CiDetailViewModel.DetailEntry detailSubType = null;
            if (cvm.tag instanceof CiDetailViewModel.DetailEntry) {
                detailSubType = (CiDetailViewModel.DetailEntry) cvm.tag;
            }
            if (detailSubType == null) {
                return;
            }

            fillCiSearchArgsBy(detailSubType);
        }
    }

    /**
     * Maps the entry's subtitle, compared without case, to one search parameter. "fyc" gives
     * CI_FYC_ID and "jyc" gives CI_JYC_ID, each holding the id as text, while "same_pinyin" gives
     * CI_PINYIN_EN holding the title. For example, subtitle "JYC" with ciId 42 yields {CI_JYC_ID:
     * "42"}.
     */
    private void fillCiSearchArgsBy(@NonNull CiDetailViewModel.DetailEntry detailSubType) {
        HashMap<String, String> args = new HashMap<>();
        if (CommonUtils.equalsIgnoreCase(detailSubType.subtitle, "fyc")) {
            args.put("CI_FYC_ID", ""+detailSubType.ciId);
        }
        else if (CommonUtils.equalsIgnoreCase(detailSubType.subtitle, "jyc")) {
            args.put("CI_JYC_ID", ""+detailSubType.ciId);
        }
        else if (CommonUtils.equalsIgnoreCase(detailSubType.subtitle, "same_pinyin")) {
            String cipyen = detailSubType.title;
            if (cipyen != null) {
                args.put("CI_PINYIN_EN", cipyen);
            }
        }
        else if (CommonUtils.equalsIgnoreCase(detailSubType.subtitle, "same_pinyin")) {
        }
        // Any other subtitle, or "same_pinyin" with a null title, leaves the map empty, and no
        // search screen opens.
        if (!args.isEmpty()) {
            Navigator.openCiSearchWithParams(this, args);
        }
    }
}
