/*
 * Applies one home-page response to the fragment's presenter. Hot characters are appended as note
 * items, hot words replace the word-card adapter, and the featured sentence sets the citation and
 * search item. Each section is applied only when its list or object is non-null, so a partial
 * response updates just those parts and leaves the rest alone. A null response changes nothing.
 * Each assignment is followed by notifyPropertyChanged so that bound views redraw.
 */
package app.home.loader;

import com.synotra.zucizaoju.BR;
import app.ci.card.CiCardListViewModel;
import app.ju.card.JuCardListViewModel;
import app.ju.card.JuSourceCitation;
import app.zi.detail.items.TitledNoteItem;

import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZHomeDataResponseDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZiCommonCardItemDto;

import java.util.ArrayList;
import java.util.List;

public final class HomeDataRunnable implements Runnable {
    public final ZZHomeDataResponseDto homeData;
    public final HomeDataErrorHandler handler;

    public HomeDataRunnable(HomeDataErrorHandler handler, ZZHomeDataResponseDto homeData) {
        this.handler = handler;
        this.homeData = homeData;
    }

    @Override
    public final void run() {
        HomeDataErrorHandler handler = this.handler;
        ZZHomeDataResponseDto data = this.homeData;
        // The presenter is read from the fragment when run executes, so the fragment must already
        // have it set.
        JuCardListViewModel vm = handler.fragment.homePresenter;
        if (data != null) {
            {
                if (data.hot_zi_list != null) {
                    // Entries are appended after any already in vm.items rather than replacing
                    // them.
                    List<TitledNoteItem> hotZiCardItemList = new ArrayList<>();
                    for (ZiCommonCardItemDto item : data.hot_zi_list) {
                        // Each DTO becomes one item built from its id, zi and py fields, with the
                        // fragment passed along.
                        TitledNoteItem titledNoteItem = new TitledNoteItem(
                                item.id,
                                item.zi,
                                item.py,
                                handler.fragment
                        );
                        hotZiCardItemList.add(titledNoteItem);
                    }

                    vm.items.addAll(hotZiCardItemList);
                }
            }

            if (data.hot_ci_list != null) {
                // The adapter is replaced as a whole, and notifyPropertyChanged(BR.hotCiCardViewModel) is called after
                // the assignment.
                vm.adapter = new CiCardListViewModel(
                        data.hot_ci_list,
                        handler.fragment,
                        "热搜词语"
                );
                vm.notifyPropertyChanged(BR.hotCiCardViewModel);
            }

            if (data.one_ju_item != null) {
                // The citation and searchItem come from the same one_ju_item, and each
                // notifyPropertyChanged call follows its own assignment.
                vm.citation = new JuSourceCitation(data.one_ju_item);
                vm.notifyPropertyChanged(BR.famousJuViewModel);

                if (data.one_ju_item != null) {
                    vm.searchItem = data.one_ju_item;
                    vm.notifyPropertyChanged(BR.juFamousResponseDto);
                    vm.notifyPropertyChanged(BR.hasJuFamousResponseDto);
                }
            }
        }
    }

}
