/*
 * Pushes a loaded word detail into the detail activity's presenter and builds the view models for
 * its sections. run reaches the presenter through the retry callback's activity and stores the
 * detail. If zi_list is present, it then fills the character-and-pinyin strip, the fyc, jyc,
 * same_pinyin and similar_pinyin card lists, and the description card. It notifies each bound
 * property right after setting it, and the activity serves as listener for the strip and the
 * cards.
 */
package app.ci.detail;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.activity.ci.detail.CiDetailActivity;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiDetailItemDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiDetailZiListItemDto;
import com.synotra.zucizaoju.widget.CiWithPinYinView;

import app.ci.card.CiCardListViewModel;
import app.ci.detail.favorite.CiDetailViewModel;
import app.ci.detail.favorite.DescCardViewModel;
import app.ci.search.list.StringPair;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public final class CiDetailLoadTask implements Runnable {
    public final CiDetailRetryCallback holder;
    public final ZZCiDetailItemDto detail;

    public CiDetailLoadTask(CiDetailRetryCallback holder, ZZCiDetailItemDto detail) {
        this.holder = holder;
        this.detail = detail;
    }

    @Override
    public final void run() {
        final CiDetailRetryCallback holder = this.holder;
        final ZZCiDetailItemDto item = this.detail;

        final CiDetailActivity activity = holder.activity;
        // Requires the activity's presenter to be set before this task runs.
        final CiDetailViewModel presenter = activity.presenter;

        // Set before the null check, so a null detail still replaces detailItem and runs
        // notifyPropertyChanged(BR.dto).
        presenter.detailItem = item;
        presenter.notifyPropertyChanged(BR.dto);

        // A null zi_list skips every section below, not just the character strip, so the card
        // lists and the description card are built only when zi_list is non-null.
        if (item!=null && item.zi_list!=null) {
            // An empty zi_list skips only the strip; the card sections below still run.
            if (!CommonUtils.isCollectionEmpty(item.zi_list)) {
                final List<StringPair> stringPairs = new ArrayList<>();
                for (ZZCiDetailZiListItemDto ziListItemDto : item.zi_list) {
                    // Each pair is the character and its pinyin, in the order zi_list gives them.
                    stringPairs.add(new StringPair(ziListItemDto.zi, ziListItemDto.pinyin));
                }
                final CiWithPinYinView.CiWithDataWrapper wrapper = new CiWithPinYinView.CiWithDataWrapper();
                wrapper.items = stringPairs;
                wrapper.listener = activity;
                presenter.pinYinListener = wrapper;
                presenter.notifyPropertyChanged(BR.ciWithDataWrapper);
            }

            if (CommonUtils.isNotEmpty(item.fyc_list)) {
                // Each section replaces its presenter field only when its list is non-empty;
                // otherwise a value left from an earlier run stays. The null title picks the
                // default, which the next line overwrites.
                final CiCardListViewModel ciCardListViewModel = new CiCardListViewModel(item.fyc_list, activity, null);
                ciCardListViewModel.title = "反义词";
                // The tag is set whether or not more items exist, while the list listener is
                // attached only when fyc_has_more is true.
                ciCardListViewModel.tag = new CiDetailViewModel.DetailEntry(item.id, item.ci, "fyc");
                if (CommonUtils.isTrue(item.fyc_has_more)) {
                    ciCardListViewModel.listener = activity;
                }
                // Stored in pinyinItem but announced as BR.fycCardViewModel. The jyc, same_pinyin
                // and similar_pinyin sections likewise store into explainItem, originItem and
                // extraItem.
                presenter.pinyinItem = ciCardListViewModel;
                presenter.notifyPropertyChanged(BR.fycCardViewModel);
            }

            if (CommonUtils.isNotEmpty(item.jyc_list)) {
                final CiCardListViewModel ciCardListViewModel = new CiCardListViewModel(item.jyc_list, activity, null);
                ciCardListViewModel.title = "近义词";
                ciCardListViewModel.tag = new CiDetailViewModel.DetailEntry(item.id, item.ci, "jyc");
                if (CommonUtils.isTrue(item.jyc_has_more)) {
                    ciCardListViewModel.listener = activity;
                }
                presenter.explainItem = ciCardListViewModel;
                presenter.notifyPropertyChanged(BR.jycCardViewModel);
            }

            if (CommonUtils.isNotEmpty(item.same_pinyin_list)) {
                final CiCardListViewModel ciCardListViewModel = new CiCardListViewModel(item.same_pinyin_list, activity, null);
                ciCardListViewModel.title = "同音词";
                // Both tag and listener need same_pinyin_has_more true and a non-null pinyin_en,
                // whose value becomes the entry's title; otherwise this card list gets neither.
                if (CommonUtils.isTrue(item.same_pinyin_has_more)) {
                    if (item.pinyin_en != null) {
                        final CiDetailViewModel.DetailEntry detailEntry = new CiDetailViewModel.DetailEntry(item.id, item.ci, "same_pinyin");
                        detailEntry.title = item.pinyin_en;
                        ciCardListViewModel.tag = detailEntry;
                        ciCardListViewModel.listener = activity;
                    }
                }
                presenter.originItem = ciCardListViewModel;
                presenter.notifyPropertyChanged(BR.samePinYinCardViewModel);
            }

            if (CommonUtils.isNotEmpty(item.similar_pinyin_list)) {
                // This section never gets a tag or a list listener.
                final CiCardListViewModel ciCardListViewModel = new CiCardListViewModel(item.similar_pinyin_list, activity, null);
                ciCardListViewModel.title = "近音词";
                presenter.extraItem = ciCardListViewModel;
                presenter.notifyPropertyChanged(BR.similarPinYinCardViewModel);
            }

            // Built when either bk_url is non-blank or info_list_by_py_en is non-empty; the
            // description card receives both, plus the word itself.
            if (app.util2.CommonUtils.isNotBlank(item.bk_url) || CommonUtils.isNotEmpty(item.info_list_by_py_en)) {
                final DescCardViewModel descCardViewModel = new DescCardViewModel(item.ci, item.bk_url, item.info_list_by_py_en);
                presenter.descCardViewModel = descCardViewModel;
                presenter.notifyPropertyChanged(BR.descCardViewModel);
            }
        }
    }
}
