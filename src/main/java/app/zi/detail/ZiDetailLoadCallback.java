/*
 * Applies a batch of loaded character details, keyed by character, to the matching pages of the
 * detail activity's pager. On success, a Runnable is handed to TaskExecutor.post and walks every
 * page of the pager adapter. A page whose zi is a key in the map gets its detail DTO, synonym and
 * antonym rows, up to four word-card lists and a description group, and a data-binding property
 * notification follows each change so bound views refresh. Errors are reported with the requested
 * characters in the message, and onFinish does nothing.
 */
package app.zi.detail;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.activity.ci.common.vm.CiCommonCardItemDto;
import com.synotra.zucizaoju.activity.zi.ZiDetailActivity;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZZiDetailItemDto;

import app.storage.TaskExecutor;
import app.util.CommonUtils;
import app.fetch.FetchCallbackHolder;
import app.ci.card.CiCardListViewModel;
import app.zi.detail.items.DescCardGroup;
import app.zi.detail.items.DetailPageViewModel;
import app.zi.detail.items.PronunciationItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ZiDetailLoadCallback implements FetchCallbackHolder.DetailCallback {
    /**
     * Characters this load was started for; in this class they are used only to label error
     * reports.
     */
    public final String zi;

    public final ZiDetailActivity activity;

    public ZiDetailLoadCallback(final ZiDetailActivity activity, final String zi) {
        this.activity = activity;
        this.zi = zi;
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onError(Throwable throwable) {
        CommonUtils.reportError(throwable, "in loadZiDetails:" + this.zi);
    }

    @Override
    public void onSuccess(final Map<String, ZZZiDetailItemDto> dtoMap) {
        // Page view models are changed and notified inside this posted Runnable rather than
        // directly in the callback.
        TaskExecutor.post(new Runnable() {
            @Override
            public void run() {
                if (activity.pagerAdapter != null) {
                    ZiDetailPagerAdapter pagerAdapter = activity.pagerAdapter;
                    if (pagerAdapter == null) {
                        return;
                    }

                    List<DetailPageViewModel> items = pagerAdapter.items;
                    // A null page list or a null result map ends the run with no page changed.
                    if (items == null || dtoMap == null) {
                        return;
                    }

                    // Pages are matched by their zi, so one map entry updates every page sharing
                    // that character, and pages without an entry keep their current state.
                    for (DetailPageViewModel page : items) {
                        if (dtoMap.containsKey(page.zi)) {
                            ZZZiDetailItemDto loadedDetail = dtoMap.get(page.zi);

                            // A key that maps to null is skipped like a missing key.
                            if (loadedDetail != null) {
                                page.detailDto = loadedDetail;
                                //近义词、反义词
                                List<ZZZiDetailItemDto.JinYiCiListItem> jycDtoList = loadedDetail.jyc_list;
                                // Synonym rows are rebuilt only for a non-empty list; an empty or
                                // missing jyc_list leaves any earlier rows and the hasJyc state in
                                // place.
                                if (CommonUtils.isNotEmpty(jycDtoList)) {
                                    List<PronunciationItem> viewModelList = new ArrayList<>();
                                    for (ZZZiDetailItemDto.JinYiCiListItem dto : jycDtoList) {
                                        // Each row is built from the word, its py field and the
                                        // activity.
                                        viewModelList.add(new PronunciationItem(dto.ci, dto.py, activity));
                                    }
                                    // A detail applied twice (two overlapping batches) lists
                                    // its rows once.
                                    page.jycItems.clear();
                                    page.jycItems.addAll(viewModelList);
                                    page.notifyPropertyChanged(BR.hasJyc);
                                }
                                List<ZZZiDetailItemDto.FanYiCiListItem> fycDtoList = loadedDetail.fyc_list;
                                // Antonyms follow the same rule as synonyms: fycItems is replaced
                                // only when fyc_list has entries, then hasFyc is notified.
                                if (CommonUtils.isNotEmpty(fycDtoList)) {
                                    List<PronunciationItem> fycViewModelList = new ArrayList<>();
                                    for (ZZZiDetailItemDto.FanYiCiListItem dto : fycDtoList) {
                                        fycViewModelList.add(new PronunciationItem(dto.ci, dto.py, activity));
                                    }
                                    page.fycItems.clear();
                                    page.fycItems.addAll(fycViewModelList);
                                    page.notifyPropertyChanged(BR.hasFyc);
                                }

                                final List<CiCommonCardItemDto> zuCiDtoList = loadedDetail.zu_ci_list;
                                final String preName = loadedDetail.zi;
                                // A non-empty zu_ci_list becomes hanziCard with no title, the
                                // activity as listener and a tab tag of the character with number
                                // 1; an empty list leaves any earlier card in place.
                                if (!CommonUtils.isCollectionEmpty(zuCiDtoList)) {
                                    CiCardListViewModel ciListViewModel =
                                            new CiCardListViewModel(
                                                    zuCiDtoList,
                                                    activity,
                                                    null);
                                    page.hanziCard = ciListViewModel;
                                    page.hanziCard.listener = activity;
                                    page.hanziCard.tag = new DetailPageViewModel.Tab(
                                            preName,
                                            1
                                    );
                                    page.notifyPropertyChanged(BR.zuCiCardViewModel);
                                }

                                // The page's mode becomes 3 after its DTO is set, and status is
                                // notified. The pager adapter and the tab listener both consult
                                // isModeThree() when deciding which pages still need loading.
                                page.notifyPropertyChanged(BR.detailItemDto);
                                page.mode = 3;
                                page.notifyPropertyChanged(BR.status);
                                // Unlike the word cards, the description group is replaced for
                                // every applied detail, built from the character, bk_url and
                                // desc_list as received.
                                page.descGroup = new DescCardGroup(
                                        loadedDetail.zi,
                                        loadedDetail.bk_url,
                                        loadedDetail.desc_list
                                );
                                page.notifyPropertyChanged(BR.ziDescCardViewModel);

                                // The start, end and middle word lists share one pattern: skip
                                // when empty, otherwise build a CiCardListViewModel titled with
                                // the character, tag it with the character and a fixed number, set
                                // the activity as listener and notify the matching property.
                                final List<CiCommonCardItemDto> prefixZuCiDtoList = loadedDetail.prefix_zu_ci_list;
                                final String preName2 = loadedDetail.zi;
                                // Words with the character at the start go to pinyinCard with tag
                                // 2; for the character 好 the title reads "「好」字在开头的词语".
                                if (!CommonUtils.isCollectionEmpty(prefixZuCiDtoList)) {
                                    CiCardListViewModel ciListViewModel2 =
                                            new CiCardListViewModel(
                                                    prefixZuCiDtoList,
                                                    activity,
                                                    "「" + preName2 + "」字在开头的词语");
                                    page.pinyinCard = ciListViewModel2;
                                    page.pinyinCard.tag = new DetailPageViewModel.Tab(
                                            preName2,
                                            2
                                    );
                                    page.pinyinCard.listener = activity;
                                    page.notifyPropertyChanged(BR.prefixZuCiCardViewModel);
                                }
                                final List<CiCommonCardItemDto> zuCiDtoList3 = loadedDetail.suffix_zu_ci_list;
                                final String preName3 = loadedDetail.zi;
                                // Words with the character at the end go to meaningCard with tag
                                // 3.
                                if (!CommonUtils.isCollectionEmpty(zuCiDtoList3)) {
                                    CiCardListViewModel ciListViewModel3 =
                                            new CiCardListViewModel(
                                                    zuCiDtoList3,
                                                    activity,
                                                    "「" + preName3 + "」字在结尾的词语");
                                    page.meaningCard = ciListViewModel3;
                                    page.meaningCard.listener = activity;
                                    page.meaningCard.tag = new DetailPageViewModel.Tab(
                                            preName3,
                                            3
                                    );
                                    page.notifyPropertyChanged(BR.suffixZuCiCardViewModel);
                                }
                                final List<CiCommonCardItemDto> zuCiDtoList4 = loadedDetail.middle_zu_ci_list;
                                final String preName4 = loadedDetail.zi;
                                // Words with the character in the middle go to exampleCard with
                                // tag 4.
                                if (!CommonUtils.isCollectionEmpty(zuCiDtoList4)) {
                                    CiCardListViewModel ciListViewModel4 =
                                            new CiCardListViewModel(
                                                    zuCiDtoList4,
                                                    activity,
                                                    "「" + preName4 + "」字在中间的词语");
                                    page.exampleCard = ciListViewModel4;
                                    page.exampleCard.listener = activity;
                                    page.exampleCard.tag = new DetailPageViewModel.Tab(
                                            preName4,
                                            4
                                    );
                                    page.notifyPropertyChanged(BR.middleZuCiCardViewModel);
                                }
                            }
                        }
                    }
                }
            }
        });
    }
}
