/*
 * Binds a word-detail screen to a CiDetailViewModel. setViewModel registers the model in
 * observation slot 0, and executeBindings registers its five card sub-models in slots 1–5.
 * onFieldChange turns their property changes into bits in mDirtyFlags, and executeBindings reads
 * those bits to refresh only the affected views, then runs the six included card bindings. Clicks
 * go through three PositionClickListeners whose ids send onPositionClick to copying the word,
 * toggling the favorite through FavRepository, or folding and unfolding the tag chips. After
 * construction, mDirtyFlags is read and changed only under a lock on the binding.
 */
package app.ui.binding;

import com.synotra.zucizaoju.BR;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.ChipGroup;
import com.synotra.zucizaoju.activity.ci.detail.CiDetailActivity;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiDetailItemDto;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiTagDto;
import com.synotra.zucizaoju.widget.CiWithPinYinView;
import app.ci.card.CiCardListViewModel;
import app.ci.detail.favorite.AddFavoriteCallback;
import app.ci.detail.favorite.CiDetailViewModel;
import app.ci.detail.favorite.DescCardViewModel;
import app.ci.detail.favorite.RemoveFavoriteCallback;
import app.data.favdb.FavRepository;
import app.navigation.TagSelectListener;
import app.ui.click.PositionClickListener;
import app.util.CommonUtils;

import java.util.List;

public class CiDetailBinding extends ZiDetailBinding implements PositionClickListener.OnPositionClickListener {
    /**
     * Describes the six included layouts: they hang under the view in slot 5 and fill binding
     * slots 10–15, first the four common word cards, then the desc card and the demo card.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression; mapBindings puts top_bar, toolbar and the
     * action button bar in slots 16–18, which the private constructor hands to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bits 1 to 512 mark which input changed (1 view model, 2 extra, 4 origin, 8 pinyin, 16
     * explain, 32 desc card, 64 favorite, 128 loading, 256 pinyin view data, 512 detail item), and
     * 1024 asks for a full rebind. The field starts with every bit set, but the constructor's
     * invalidateAll replaces that with 1024.
     */
    public long mDirtyFlags = -1L;
    public final CoordinatorLayout rootLayout;
    public final LinearLayout descContainer;
    public final LinearLayout demoContainer;
    public final ItemBinding zuciCard1;
    public final ItemBinding zuciCard2;
    public final ItemBinding zuciCard3;
    public final ItemBinding zuciCard4;
    public final CiDetailBinding2 descCard;
    public final CiDetailTitleBinding demoJuCard;
    public final CiWithPinYinView pinYinView;
    public final TextView unfoldButton;
    /**
     * Created once in the constructor and attached only on a full rebind, so the same instances
     * serve every later pass.
     */
    public final View.OnClickListener prevClickListener;
    public final View.OnClickListener unfoldClickListener;
    public final View.OnClickListener nextClickListener;

    static {
        // 19 slots: 0–9 are views bound by this layout, 10–15 the included bindings, and 16–18 the
        // id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);

        sIncludes.setIncludes(5,
                new String[]
                        {
                                "item_layout_common_zuci_card",
                                "item_layout_common_zuci_card",
                                "item_layout_common_zuci_card",
                                "item_layout_common_zuci_card",
                                "item_layout_ci_detail_desc_card",
                                "item_layout_ci_detail_demo_ju_card"
                        },
                new int[]
                        {
                                10, 11, 12, 13, 14, 15
                        },
                new int[]
                        {
                                com.synotra.zucizaoju.R.layout.item_layout_common_zuci_card,
                                com.synotra.zucizaoju.R.layout.item_layout_common_zuci_card,
                                com.synotra.zucizaoju.R.layout.item_layout_common_zuci_card,
                                com.synotra.zucizaoju.R.layout.item_layout_common_zuci_card,
                                com.synotra.zucizaoju.R.layout.item_layout_ci_detail_desc_card,
                                com.synotra.zucizaoju.R.layout.item_layout_ci_detail_demo_ju_card
                        });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.synotra.zucizaoju.R.id.top_bar, 16);
        sViewsWithIds.put(com.synotra.zucizaoju.R.id.toolbar, 17);
        sViewsWithIds.put(com.synotra.zucizaoju.R.id.layout_action_btn_bar, 18);
    }


    public CiDetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns the 19-element slot array that the
        // private constructor casts into fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    // the views are mapped only once and handed over here
    private CiDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching localFieldId 0–5 in onFieldChange and
        // the updateRegistration calls.
        super(bindingComponent, root, 6,
                (AppCompatImageButton) bindings[3],
                (AppCompatImageButton) bindings[2],
                (ConstraintLayout) bindings[18],
                (ChipGroup) bindings[8],
                (LinearLayout) bindings[7],
                (TextView) bindings[1],
                (Toolbar) bindings[17],
                (AppBarLayout) bindings[16]);
        // mapBindings finds bound views through their layout tags; those tags are cleared once the
        // views sit in fields.
        this.prevButton.setTag(null);
        this.nextButton.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descContainer = (LinearLayout) bindings[4];
        this.descContainer.setTag(null);
        this.demoContainer = (LinearLayout) bindings[5];
        this.demoContainer.setTag(null);
        this.zuciCard1 = (ItemBinding) bindings[10];
        setContainedBinding(this.zuciCard1);
        this.zuciCard2 = (ItemBinding) bindings[11];
        setContainedBinding(this.zuciCard2);
        this.zuciCard3 = (ItemBinding) bindings[12];
        setContainedBinding(this.zuciCard3);
        this.zuciCard4 = (ItemBinding) bindings[13];
        setContainedBinding(this.zuciCard4);
        this.descCard = (CiDetailBinding2) bindings[14];
        setContainedBinding(this.descCard);
        this.demoJuCard = (CiDetailTitleBinding) bindings[15];
        setContainedBinding(this.demoJuCard);
        this.pinYinView = (CiWithPinYinView) bindings[6];
        this.pinYinView.setTag(null);
        this.unfoldButton = (TextView) bindings[9];
        this.unfoldButton.setTag(null);
        this.chipGroup.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding again from the root view.
        root.setTag(com.synotra.zucizaoju.R.id.dataBinding, this);

        // Each listener carries the id that onPositionClick switches on: 2 toggles the favorite, 1
        // copies the word, and 3 folds or unfolds the tags.
        this.prevClickListener = new PositionClickListener(this, 2);
        this.nextClickListener = new PositionClickListener(this, 1);
        this.unfoldClickListener = new PositionClickListener(this, 3);

        // Sets bit 1024, which every mask includes, so the first executeBindings attaches the
        // listeners and evaluates every branch.
        invalidateAll();
    }

    @Override
    public final void onPositionClick(int sourceId, View v) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    return;
                } else {
                    CiDetailViewModel detailVm = this.mViewModel;
                    if ((detailVm != null ? 1 : 0) != 0) {
                        ViewGroup chipGroup = detailVm.chipGroup;
                        if (chipGroup != null && v != null) {
                            TextView textView = null;
                            if (v instanceof TextView) {
                                textView = (TextView) v;
                            }
                            // The chip group's parent must be a LinearLayout, because its layout
                            // params are cast to LinearLayout.LayoutParams.
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) chipGroup.getLayoutParams();
                            // loaded records whether the tags are currently expanded. When true,
                            // the chip group is cut back to the ci_detail_tag_height dimension,
                            // converted through dp into pixels, and the button text switches to
                            // show_all_tag.
                            if (detailVm.loaded) { //收起标签
                                int tagHeight = app.util2.CommonUtils.dimenToDp(detailVm.chipGroup.getContext(), com.synotra.zucizaoju.R.dimen.ci_detail_tag_height, 32);
                                layoutParams.height = CommonUtils.dpToPx(detailVm.chipGroup.getContext(), tagHeight);
                                detailVm.chipGroup.setLayoutParams(layoutParams);
                                detailVm.loaded = false;
                                if (textView != null) {
                                    textView.setText(com.synotra.zucizaoju.R.string.show_all_tag);
                                }
                            } else {
                                // Expanding lets the chip group grow to the full height of all its
                                // chips; loaded then flips so the next click collapses it.
                                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                detailVm.chipGroup.setLayoutParams(layoutParams);
                                if (textView != null) {
                                    textView.setText(com.synotra.zucizaoju.R.string.unfold_tag_list);
                                }
                                detailVm.loaded = true;
                            }
                        }
                    }
                }
            } else {
                CiDetailViewModel detailVm = this.mViewModel;
                if ((detailVm != null ? 1 : 0) != 0) {
                    ZZCiDetailItemDto detailItem = detailVm.detailItem;
                    if (detailItem != null) {
                        // The current favorite flag picks saveFav or deleteFav. This method never
                        // changes the flag itself; it only hands the view model to the callback.
                        boolean fav = detailVm.favorite;
                        Long id = detailItem.id;
                        if (!fav) {
                            FavRepository.saveFav(id, new AddFavoriteCallback(detailVm));
                            return;
                        } else {
                            FavRepository.deleteFav(id, new RemoveFavoriteCallback(detailVm));
                            return;
                        }
                    }
                    return;
                }
                return;
            }
        } else {
            CiDetailViewModel detailVm = this.mViewModel;
            if ((detailVm != null ? 1 : 0) != 0) {
                CiDetailViewModel.Listener listener = detailVm.listener;
                if (listener != null) {
                    ZZCiDetailItemDto detailCi = detailVm.detailItem;
                    // The listener must be a CiDetailActivity, because it is cast to one to serve
                    // as the context for both the clipboard and the toast.
                    CiDetailActivity activity = (CiDetailActivity) listener;
                    // The toast appears only when copyToClipboard reports success, and only when
                    // there is a detail item to copy.
                    if (detailCi != null && CommonUtils.copyToClipboard(activity, detailCi.ci)) {
                        app.util2.CommonUtils.showToastBottom("已复制到剪切板", activity); //显示Toast提示
                    }
                }
            }
        }
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        List<ZZCiTagDto> allTags = null;
        boolean showTagFolded;
        int showTagFoldedViewVisibility;
        // Takes a snapshot and clears under the lock, so a change that arrives during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CiDetailViewModel detailVm2 = this.mViewModel;
        int descCard2Visibility = 0;
        int demoCardVisibility = 0;
        int foldedViewClickable;
        boolean tagsPresent = false;
        boolean hasDetailItem = false;
        boolean canUnfoldTag = false;

        CiCardListViewModel extraData = null;
        CiCardListViewModel originData = null;
        CiCardListViewModel pinyinData = null;
        CiCardListViewModel explainData = null;
        DescCardViewModel descCardData = null;

        String titleStr = null;  //title

        TagSelectListener listener = null;
        Drawable foldButtonDrawable = null;

        CiWithPinYinView.CiWithDataWrapper pinYinViewData = null;

        boolean favorite;

        ZZCiDetailItemDto detailItem;

        // 2047 covers every input bit from 1 to 1024; bits above that are derived inside this
        // method and only steer later branches.
        if ((dirtyFlags & 2047L) != 0) { //与总的详情有关

            // 1153 is view model, loading and full rebind. showDesc shows the desc container and
            // hides the demo container, or the reverse, using 8 for View.GONE and 0 for
            // View.VISIBLE.
            if ((dirtyFlags & 1153L) != 0) { //与释义和例句区域的显示有关
                boolean showDesc;
                if (detailVm2 != null) {
                    showDesc = detailVm2.showDesc;
                } else {
                    showDesc = false;
                }
                if ((dirtyFlags & 1153L) != 0) {
                    if (showDesc) {
                        dirtyFlags |= 4096L;
                        dirtyFlags |= 16384L;
                    } else {
                        dirtyFlags |= 2048L;
                        dirtyFlags |= 8192L;
                    }
                }
                demoCardVisibility = showDesc ? 8 : 0;
                descCard2Visibility = showDesc ? 0 : 8;
            }

            if ((dirtyFlags & 1027L) != 0) { //与extraItem有关
                if (detailVm2 != null) {
                    extraData = detailVm2.extraItem;
                }
                // Registering in slot 1 makes later changes to this card model arrive through
                // onChangeViewModelExtraItem with bit 2.
                updateRegistration(1, extraData);
            }

            if ((dirtyFlags & 1025L) != 0) { // keyword 相关
                if (detailVm2 != null) {
                    // A non-blank keyword is wrapped as 「keyword」详解, so "abc" gives 「abc」详解. A
                    // blank keyword gives an empty string, and a missing view model leaves the
                    // title null.
                    StringBuilder titleSb = new StringBuilder();
                    if (app.util2.CommonUtils.isNotBlank(detailVm2.keyword)) {
                        titleSb.append("「");
                        titleSb.append(detailVm2.keyword);
                        titleSb.append("」详解");
                    }
                    titleStr = titleSb.toString();
                }
            }

            // 1537 is view model, detail item and full rebind. The tag listener comes from the
            // view model's repository field, and allTags stays null without a detail item.
            if ((dirtyFlags & 1537L) != 0) { //与 all_tags 有关
                if (detailVm2 != null) {
                    listener = detailVm2.repository;
                    detailItem = detailVm2.detailItem;
                } else {
                    detailItem = null;
                }
                hasDetailItem = detailItem != null;

                if ((dirtyFlags & 1537L) != 0) {
                    if (hasDetailItem) {
                        // Both bits mean that a detail item exists: 262144 gates the tag count
                        // check and 16777216 gates showTagFolded below.
                        dirtyFlags |= 262144L;
                        dirtyFlags |= 16777216L;
                    } else {
                        dirtyFlags |= 131072L;
                        dirtyFlags |= 8388608L;
                    }
                }
                if (detailItem != null) {
                    allTags = detailItem.all_tags;
                } else {
                    allTags = null;
                }
            }


            if ((dirtyFlags & 1029L) != 0) { //与originItem有关
                if (detailVm2 != null) {
                    originData = detailVm2.originItem;
                }
                updateRegistration(2, originData);
            }

            if ((dirtyFlags & 1033L) != 0) { //与pinyinItem有关
                if (detailVm2 != null) {
                    pinyinData = detailVm2.pinyinItem;
                }
                updateRegistration(3, pinyinData);
            }

            if ((dirtyFlags & 1041L) != 0) { //与explainItem有关
                if (detailVm2 != null) {
                    explainData = detailVm2.explainItem;
                }
                updateRegistration(4, explainData);
            }


            if ((dirtyFlags & 1057L) != 0) {  //与DescCardViewModel有关
                if (detailVm2 != null) {
                    descCardData = detailVm2.descCardViewModel;
                }
                updateRegistration(5, descCardData);
            }


            // The favorite state picks the drawable for the prevButton field: the filled favorite
            // icon when favorited, and the border icon otherwise.
            if ((dirtyFlags & 1089L) != 0) {  //与收藏状态有关
                if (detailVm2 != null) {
                    favorite = detailVm2.favorite;
                } else {
                    favorite = false;
                }
                if ((dirtyFlags & 1089L) != 0) {
                    if (favorite) {
                        dirtyFlags |= 67108864L;
                    } else {
                        dirtyFlags |= 33554432L;
                    }
                }
                Context context = prevButton.getContext();
                int iconRes;
                if (favorite) {
                    iconRes = com.synotra.zucizaoju.R.drawable.ic_round_favorite_24;
                } else {
                    iconRes = com.synotra.zucizaoju.R.drawable.ic_round_favorite_border_24;
                }
                foldButtonDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, iconRes);
            }

            if ((dirtyFlags & 1281L) != 0) { //与 pinYinListener 有关
                if ((dirtyFlags & 1281L) != 0) {
                    if (detailVm2 != null) {
                        pinYinViewData = detailVm2.pinYinListener;
                    }
                }
            }

        }
        // Worked through: a detail item with 6 tags shows the container and, since 6 > 4, also the
        // unfold button. With 3 tags the button is gone. With no tags, null tags or no detail
        // item, the container is gone as well.
        if ((dirtyFlags & 16777216L) == 0 || allTags == null) {
            showTagFolded = false;
        } else {
            showTagFolded = true;
        }
        int tagListSize = 0;
        if ((dirtyFlags & 262144L) != 0) { //详情数据不为空
            if (allTags != null) {
                tagListSize = allTags.size();
            }
            if (tagListSize > 0) {
                tagsPresent = true;
            }
        }
        if ((dirtyFlags & 1537L) != 0) {
            if (!hasDetailItem) {
                tagsPresent = false;
            }
            if (!hasDetailItem) {
                showTagFolded = false;
            }
            if ((dirtyFlags & 1537L) != 0) {
                if (tagsPresent) {
                    dirtyFlags |= 65536L;
                } else {
                    dirtyFlags |= 32768L;
                }
            }
            if ((dirtyFlags & 1537L) != 0) {
                if (showTagFolded) {
                    dirtyFlags |= 4194304L;
                } else {
                    dirtyFlags |= 2097152L;
                }
            }
            if (tagsPresent) {
                showTagFoldedViewVisibility = 0;
            } else {
                showTagFoldedViewVisibility = 8;
            }
        } else {
            showTagFolded = false;
            showTagFoldedViewVisibility = 0;
        }
        // 4194304 is set only when showTagFolded held, and the unfold button appears only for more
        // than four tags.
        if ((dirtyFlags & 4194304L) != 0) {
            if (allTags != null) {
                tagListSize = allTags.size();
            }
            if (tagListSize > 4) {
                canUnfoldTag = true;
            }
        }
        if ((dirtyFlags & 1537L) != 0) {
            if (!showTagFolded) {
                canUnfoldTag = false;
            }
            if ((dirtyFlags & 1537L) != 0) {
                if (canUnfoldTag) {
                    dirtyFlags |= 1048576L;
                } else {
                    dirtyFlags |= 524288L;
                }
            }
            if (canUnfoldTag) {
                foldedViewClickable = 0;
            } else {
                foldedViewClickable = 8;
            }
        } else {
            foldedViewClickable = 0;
        }
        // Listeners are attached only on a full rebind, bit 1024.
        if ((dirtyFlags & 1024L) != 0) {
            this.prevButton.setOnClickListener(this.prevClickListener);
            this.nextButton.setOnClickListener(this.nextClickListener);
            this.unfoldButton.setOnClickListener(this.unfoldClickListener);
        }
        if ((dirtyFlags & 1089L) != 0) {
            this.prevButton.setImageDrawable(foldButtonDrawable);
        }
        if ((dirtyFlags & 1153L) != 0) {
            this.descContainer.setVisibility(descCard2Visibility);
            this.demoContainer.setVisibility(demoCardVisibility);
        }
        if ((dirtyFlags & 1033L) != 0) {
            this.zuciCard1.setItemData(pinyinData);
        }
        if ((dirtyFlags & 1041L) != 0) {
            this.zuciCard2.setItemData(explainData);
        }
        if ((dirtyFlags & 1029L) != 0) {
            this.zuciCard3.setItemData(originData);
        }
        if ((dirtyFlags & 1027L) != 0) {
            this.zuciCard4.setItemData(extraData);
        }
        if ((dirtyFlags & 1057L) != 0) {
            this.descCard.setItemState(descCardData);
        }
        if ((dirtyFlags & 1025L) != 0) {
            this.descCard.setMainState(detailVm2);
            this.demoJuCard.setCiDetailVm(detailVm2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleStr);
        }
        if ((dirtyFlags & 1281L) != 0) {
            this.pinYinView.setCiWithDataWrapper(pinYinViewData);
        }
        // bindTagChips fills the chip group from allTags with the repository as listener, and the
        // container is hidden when there are no tags.
        if ((dirtyFlags & 1537L) != 0) {
            this.unfoldButton.setVisibility(foldedViewClickable);
            CommonUtils.bindTagChips(this.chipGroup, allTags, listener);
            this.container.setVisibility(showTagFoldedViewVisibility);
        }
        // The included bindings run after this binding's setters, so they bind the card models
        // just passed to them.
        executeBindingsOn(this.zuciCard1);
        executeBindingsOn(this.zuciCard2);
        executeBindingsOn(this.zuciCard3);
        executeBindingsOn(this.zuciCard4);
        executeBindingsOn(this.descCard);
        executeBindingsOn(this.demoJuCard);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((CiDetailViewModel) object, fieldId);
            case 1:
                return onChangeViewModelExtraItem((CiCardListViewModel) object, fieldId);
            case 2:
                return onChangeViewModelOriginItem((CiCardListViewModel) object, fieldId);
            case 3:
                return onChangeViewModelPinyinItem((CiCardListViewModel) object, fieldId);
            case 4:
                return onChangeViewModelExplainItem((CiCardListViewModel) object, fieldId);
            case 5:
                return onChangeViewModelDescCardViewModel((DescCardViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object change, field id 0, marks bit 32; any other property id of the desc card
     * is ignored.
     */
    private boolean onChangeViewModelDescCardViewModel(DescCardViewModel object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        return true;
    }

    private boolean onChangeViewModelExplainItem(CiCardListViewModel object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        return true;
    }

    private boolean onChangeViewModelPinyinItem(CiCardListViewModel object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeViewModelOriginItem(CiCardListViewModel object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeViewModelExtraItem(CiCardListViewModel object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Each known property id raises its own bit. The card-model ids reuse the bits of the cards
     * they refresh; for example, fycCardViewModel marks 8 and so rebinds zuciCard1 with the pinyin
     * item. Unknown ids return false.
     */
    private boolean onChangeViewModel(CiDetailViewModel object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        if (fieldId == BR.favChecked) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        }
        if (fieldId == BR.isLoading) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            return true;
        }
        if (fieldId == BR.ciWithDataWrapper) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }
            return true;
        }
        if (fieldId == BR.dto) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
            }
            return true;
        }
        if (fieldId == BR.fycCardViewModel) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        if (fieldId == BR.jycCardViewModel) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        if (fieldId == BR.samePinYinCardViewModel) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        if (fieldId == BR.similarPinYinCardViewModel) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        // Field id 9 raises bit 32, the same bit as the desc card slot.
        if (fieldId != 9) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        return true;
    }


    @Override
    public void setViewModel(CiDetailViewModel viewModel) {
        // Moves the slot-0 observation to the new model before storing it, then marks bit 1, which
        // every mask includes, and schedules a rebind.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.pageViewModel);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.zuciCard1.hasPendingBindings()) {
            return true;
        }
        if (this.zuciCard2.hasPendingBindings()) {
            return true;
        }
        if (this.zuciCard3.hasPendingBindings()) {
            return true;
        }
        if (this.zuciCard4.hasPendingBindings()) {
            return true;
        }
        if (this.descCard.hasPendingBindings()) {
            return true;
        }
        if (this.demoJuCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1024L;
        }
        this.zuciCard1.invalidateAll();
        this.zuciCard2.invalidateAll();
        this.zuciCard3.invalidateAll();
        this.zuciCard4.invalidateAll();
        this.descCard.invalidateAll();
        this.demoJuCard.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner i) {
        super.setLifecycleOwner(i);
        this.zuciCard1.setLifecycleOwner(i);
        this.zuciCard2.setLifecycleOwner(i);
        this.zuciCard3.setLifecycleOwner(i);
        this.zuciCard4.setLifecycleOwner(i);
        this.descCard.setLifecycleOwner(i);
        this.demoJuCard.setLifecycleOwner(i);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        if (BR.pageViewModel == variableId) {
            setViewModel((CiDetailViewModel) variable);
            variableSet = true;
        }
        return variableSet;
    }
}
