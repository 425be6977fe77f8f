/*
 * Binds the character detail page: a scroll view holding a loading area, a mode-dependent
 * container and eight included card layouts. setViewModel and the observed-field callbacks only
 * set bits in mDirtyFlags. executeBindings snapshots those bits, reads the page model and its card
 * models, switches visibilities by mode and by null cards, and pushes each model into its included
 * binding. Six observed slots are used: the page model sits in slot 2, and its hanzi, example,
 * desc, pinyin and meaning objects sit in slots 0, 1, 3, 4 and 5. Those five are re-registered on
 * each relevant pass so that their changes reach the matching handler, and every included binding
 * is flushed at the end of each pass.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;

import app.ci.card.CiCardListViewModel;
import app.zi.detail.items.DescCardGroup;
import app.zi.detail.items.DetailPageViewModel;

public class ZiDetailPageBinding extends DetailScrollBinding {
    /**
     * Describes 13 tagged views: index 4 (pageRoot) holds eight included layouts bound at indices
     * 5 to 12, in the order base info, jyc, fyc, common card, desc card and three more common
     * cards. The constructor casts those indices to the matching binding classes, so the three
     * arrays must stay aligned.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(4,
                new String[]{"item_layout_zi_detail_vp_page_base_info_card", "item_layout_zi_detail_vp_page_jyc_card", "item_layout_zi_detail_vp_page_fyc_card", "item_layout_common_zuci_card", "item_layout_zi_detail_vp_page_desc_card", "item_layout_common_zuci_card", "item_layout_common_zuci_card", "item_layout_common_zuci_card"},
                new int[]{5, 6, 7, 8, 9, 10, 11, 12},
                new int[]{com.synotra.zucizaoju.R.layout.item_layout_zi_detail_vp_page_base_info_card, com.synotra.zucizaoju.R.layout.item_layout_zi_detail_vp_page_jyc_card, com.synotra.zucizaoju.R.layout.item_layout_zi_detail_vp_page_fyc_card, com.synotra.zucizaoju.R.layout.item_layout_common_zuci_card, com.synotra.zucizaoju.R.layout.item_layout_zi_detail_vp_page_desc_card, com.synotra.zucizaoju.R.layout.item_layout_common_zuci_card, com.synotra.zucizaoju.R.layout.item_layout_common_zuci_card, com.synotra.zucizaoju.R.layout.item_layout_common_zuci_card});
    }

    /**
     * Bits: 0x1 hanzi card, 0x2 example card, 0x4 page model, 0x8 desc group, 0x10 pinyin card,
     * 0x20 meaning card, 0x40 status, 0x80 full refresh. The constructor's invalidateAll sets it
     * to 0x80 before the first pass.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.TextView zi_containLooper_pinyin_mLooper_loadingText;
    @NonNull
    public final android.widget.LinearLayout zi_containLooper_pinyin;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.LinearLayout pageRoot;
    // included layouts
    public final app.ui.binding.ZiItemBinding2 baseInfoCard;
    public final app.ui.binding.PanelBinding2 jycCard;
    public final app.ui.binding.HelpPanelBinding fycCard;
    public final app.ui.binding.ItemBinding hanziList;
    public final app.ui.binding.FooterBinding descCard;
    public final app.ui.binding.ItemBinding pinyinList;
    public final app.ui.binding.ItemBinding meaningList;
    public final app.ui.binding.ItemBinding example;

    public ZiDetailPageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Passing sIncludes makes mapBindings return the included layouts as bindings in slots 5
        // to 12, alongside the plain views in slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, null));
    }

    private ZiDetailPageBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 6 is the number of observed slots, matching localFieldId 0 to 5 in onFieldChange;
        // bindings slot 0 becomes the inherited scrollView.
        super(bindingComponent, root, 6
                , (androidx.core.widget.NestedScrollView) bindings[0]
        );
        this.zi_containLooper_pinyin_mLooper_loadingText = (android.widget.TextView) bindings[1];
        this.zi_containLooper_pinyin_mLooper_loadingText.setTag(null);
        this.zi_containLooper_pinyin = (android.widget.LinearLayout) bindings[2];
        this.zi_containLooper_pinyin.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.pageRoot = (android.widget.LinearLayout) bindings[4];
        this.pageRoot.setTag(null);
        this.baseInfoCard = (app.ui.binding.ZiItemBinding2) bindings[5];
        // Each included binding is attached as a child of this one; the later invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings calls cover all eight
        // children.
        setContainedBinding(this.baseInfoCard);
        this.fycCard = (app.ui.binding.HelpPanelBinding) bindings[7];
        setContainedBinding(this.fycCard);
        this.descCard = (app.ui.binding.FooterBinding) bindings[9];
        setContainedBinding(this.descCard);
        this.example = (app.ui.binding.ItemBinding) bindings[12];
        setContainedBinding(this.example);
        this.hanziList = (app.ui.binding.ItemBinding) bindings[8];
        setContainedBinding(this.hanziList);
        this.jycCard = (app.ui.binding.PanelBinding2) bindings[6];
        setContainedBinding(this.jycCard);
        this.meaningList = (app.ui.binding.ItemBinding) bindings[11];
        setContainedBinding(this.meaningList);
        this.pinyinList = (app.ui.binding.ItemBinding) bindings[10];
        setContainedBinding(this.pinyinList);
        this.scrollView.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be fetched back from
        // the view.
        this.getRoot().setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every mask tested in executeBindings (0xc4, 0x85, 0x86, 0x8c, 0x84,
            // 0x94, 0xa4), so it alone forces every value to be recomputed. The included bindings
            // are invalidated as well, so they redraw too.
            mDirtyFlags = 0x80L;
        }
        baseInfoCard.invalidateAll();
        fycCard.invalidateAll();
        descCard.invalidateAll();
        example.invalidateAll();
        hanziList.invalidateAll();
        jycCard.invalidateAll();
        meaningList.invalidateAll();
        pinyinList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has bits set or if any included binding still has
        // its own pending bindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (baseInfoCard.hasPendingBindings()) {
            return true;
        }
        if (fycCard.hasPendingBindings()) {
            return true;
        }
        if (descCard.hasPendingBindings()) {
            return true;
        }
        if (example.hasPendingBindings()) {
            return true;
        }
        if (hanziList.hasPendingBindings()) {
            return true;
        }
        if (jycCard.hasPendingBindings()) {
            return true;
        }
        if (meaningList.hasPendingBindings()) {
            return true;
        }
        if (pinyinList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.ziItemVm is handled; any other id returns false so the caller knows the variable
        // is not set here.
        if (BR.ziItemVm == variableId) {
            setViewModel((app.zi.detail.items.DetailPageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.zi.detail.items.DetailPageViewModel ViewModel) {
        // Slot 2 holds the page model, so its property changes reach onChangeViewModel; bit 0x4 is
        // in every mask that reads from the model, so a new model refreshes every part of the
        // page.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.ziItemVm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same owner to each included binding, so the children follow the page's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.baseInfoCard.setLifecycleOwner(lifecycleOwner);
        this.jycCard.setLifecycleOwner(lifecycleOwner);
        this.fycCard.setLifecycleOwner(lifecycleOwner);
        this.hanziList.setLifecycleOwner(lifecycleOwner);
        this.descCard.setLifecycleOwner(lifecycleOwner);
        this.pinyinList.setLifecycleOwner(lifecycleOwner);
        this.meaningList.setLifecycleOwner(lifecycleOwner);
        this.example.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers come from the updateRegistration calls: 0 hanzi card, 1 example card, 2
        // page model, 3 desc group, 4 pinyin card, 5 meaning card.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelHanziItem((app.ci.card.CiCardListViewModel) object, fieldId);
            case 1:
                return onChangeViewModelExampleItem((app.ci.card.CiCardListViewModel) object, fieldId);
            case 2:
                return onChangeViewModel((app.zi.detail.items.DetailPageViewModel) object, fieldId);
            case 3:
                return onChangeViewModelDesc((app.zi.detail.items.DescCardGroup) object, fieldId);
            case 4:
                return onChangeViewModelPinyinItem((app.ci.card.CiCardListViewModel) object, fieldId);
            case 5:
                return onChangeViewModelMeaningItem((app.ci.card.CiCardListViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * A card-list object is only checked for BR._all; any such change marks its card's bit so
     * executeBindings re-reads it and pushes it into its included layout again.
     */
    private boolean onChangeViewModelHanziItem(app.ci.card.CiCardListViewModel ViewModelHanziItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelExampleItem(app.ci.card.CiCardListViewModel ViewModelExampleItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each page model property maps to the bit of the card it holds: zuCiCardViewModel to hanzi
     * (0x1), middleZuCiCardViewModel to example (0x2), ziDescCardViewModel to desc (0x8),
     * prefixZuCiCardViewModel to pinyin (0x10) and suffixZuCiCardViewModel to meaning (0x20).
     * status sets 0x40, which only the mode mask 0xc4 reads.
     */
    private boolean onChangeViewModel(app.zi.detail.items.DetailPageViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.status) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == BR.zuCiCardViewModel) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.ziDescCardViewModel) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.prefixZuCiCardViewModel) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.suffixZuCiCardViewModel) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.middleZuCiCardViewModel) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDesc(app.zi.detail.items.DescCardGroup ViewModelDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPinyinItem(app.ci.card.CiCardListViewModel ViewModelPinyinItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMeaningItem(app.ci.card.CiCardListViewModel ViewModelMeaningItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshotting and clearing under the lock means bits set during this pass cause another
        // pass instead of being dropped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelZiLoadingText = null;
        CiCardListViewModel viewModelHanziItem = null;
        DetailPageViewModel viewModel = mViewModel;
        int pageRootVisibility = 0;
        int ziContainVisibility = 0;
        CiCardListViewModel viewModelExampleItem = null;
        int exampleVisibility = 0;
        DescCardGroup viewModelDesc = null;
        java.lang.String viewModelZi = null;
        CiCardListViewModel viewModelPinyinItem = null;
        int pinyinVisibility = 0;
        CiCardListViewModel viewModelMeaningItem = null;
        int meaningVisibility = 0;

        if ((dirtyFlags & 0xffL) != 0) {
            // Mode decides which area shows: 3 shows pageRoot, 2 shows the zi container, and any
            // other value hides both. For example, mode 2 gives pageRoot GONE and the container
            // VISIBLE; a null model reads as mode 0 and hides both.
            if ((dirtyFlags & 0xc4L) != 0) {
                int viewModelDuoyinMode = 0;
                if (viewModel != null) {
                    viewModelDuoyinMode = viewModel.mode;
                }
                boolean viewModelDuoyinModeEq3 = viewModelDuoyinMode == 3;
                boolean viewModelDuoyinModeEq2 = viewModelDuoyinMode == 2;
                if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModelDuoyinModeEq3) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModelDuoyinModeEq2) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                pageRootVisibility = ((viewModelDuoyinModeEq3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                ziContainVisibility = ((viewModelDuoyinModeEq2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Re-registers slot 0 to the current hanziCard on every model or card change, so a
            // replaced card object is the one observed from then on.
            if ((dirtyFlags & 0x85L) != 0) {
                if (viewModel != null) {
                    viewModelHanziItem = viewModel.hanziCard;
                }
                updateRegistration(0, viewModelHanziItem);
            }
            if ((dirtyFlags & 0x86L) != 0) {
                if (viewModel != null) {
                    viewModelExampleItem = viewModel.exampleCard;
                }
                updateRegistration(1, viewModelExampleItem);
                // A null example card hides the root of the included layout; setItemData is still
                // called below with the null value.
                boolean viewModelExampleItemNull = viewModelExampleItem == null;
                if ((dirtyFlags & 0x86L) != 0) {
                    if (viewModelExampleItemNull) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                exampleVisibility = ((viewModelExampleItemNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x8cL) != 0) {
                if (viewModel != null) {
                    viewModelDesc = viewModel.descGroup;
                }
                updateRegistration(3, viewModelDesc);
            }
            // The loading text wraps the character between fixed literals; a null model or zi puts
            // the word null between them, because string concatenation prints null that way.
            if ((dirtyFlags & 0x84L) != 0) {
                if (viewModel != null) {
                    viewModelZi = viewModel.zi;
                }
                viewModelZiLoadingText = "\u300c" + viewModelZi + "\u300d\u5b57\u52a0\u8f7d\u4e2d......";
            }
            // The pinyin and meaning cards follow the same pattern as the example card: their slot
            // is re-registered and their included root goes GONE when the card is null.
            if ((dirtyFlags & 0x94L) != 0) {
                if (viewModel != null) {
                    viewModelPinyinItem = viewModel.pinyinCard;
                }
                updateRegistration(4, viewModelPinyinItem);
                boolean viewModelPinyinItemNull = viewModelPinyinItem == null;
                if ((dirtyFlags & 0x94L) != 0) {
                    if (viewModelPinyinItemNull) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                pinyinVisibility = ((viewModelPinyinItemNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                if (viewModel != null) {
                    viewModelMeaningItem = viewModel.meaningCard;
                }
                updateRegistration(5, viewModelMeaningItem);
                boolean viewModelMeaningItemNull = viewModelMeaningItem == null;
                if ((dirtyFlags & 0xa4L) != 0) {
                    if (viewModelMeaningItemNull) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                meaningVisibility = ((viewModelMeaningItemNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // On a model change the character and loading text are written, and the whole page model
        // goes to the base info, jyc, fyc and desc cards; descCard also gets the desc group
        // separately under 0x8c.
        if ((dirtyFlags & 0x84L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zi_containLooper_pinyin_mLooper_loadingText, viewModelZi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelZiLoadingText);
            this.baseInfoCard.setItem(viewModel);
            this.jycCard.setPanelData(viewModel);
            this.fycCard.setPanelData(viewModel);
            this.descCard.setFooterModel(viewModel);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.zi_containLooper_pinyin.setVisibility(ziContainVisibility);
            this.pageRoot.setVisibility(pageRootVisibility);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            this.hanziList.setItemData(viewModelHanziItem);
        }
        if ((dirtyFlags & 0x8cL) != 0) {
            this.descCard.setFooterItemModel(viewModelDesc);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            // Visibility is set on the included layout's root, so a null card hides the whole card
            // rather than leaving an empty frame.
            this.pinyinList.getRoot().setVisibility(pinyinVisibility);
            this.pinyinList.setItemData(viewModelPinyinItem);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            this.meaningList.getRoot().setVisibility(meaningVisibility);
            this.meaningList.setItemData(viewModelMeaningItem);
        }
        if ((dirtyFlags & 0x86L) != 0) {
            this.example.getRoot().setVisibility(exampleVisibility);
            this.example.setItemData(viewModelExampleItem);
        }
        // Flushes each included binding after its variables were set above, so the children render
        // this pass's values; these calls run on every pass, whatever bits were set.
        executeBindingsOn(this.baseInfoCard);
        executeBindingsOn(this.fycCard);
        executeBindingsOn(this.descCard);
        executeBindingsOn(this.example);
        executeBindingsOn(this.hanziList);
        executeBindingsOn(this.jycCard);
        executeBindingsOn(this.meaningList);
        executeBindingsOn(this.pinyinList);
    }
}
