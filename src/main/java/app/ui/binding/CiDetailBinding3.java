/*
 * Binds a word detail card: a RecyclerView of description items, a divider shown when the card has
 * description data, and a footer with an encyclopedia explanation label shown when the card has a
 * link. Two view models feed it: itemVm (DescCardViewModel) drives everything drawn in
 * executeBindings, while mainVm (CiDetailViewModel) is read only when the explain label is
 * clicked. Setters and change callbacks OR bits into dirtyFlags and request a rebind, and
 * executeBindings takes and clears those bits under the lock, then updates only the views whose
 * mask matches. Bit 0x1 is the item list, 0x2 mainVm, 0x4 itemVm and 0x8 a full invalidation.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.activity.ci.detail.CiDetailActivity;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiDetailItemDto;

import app.ci.detail.favorite.CiDetailViewModel;
import app.ci.detail.favorite.DescCardViewModel;
import app.ui.click.PositionClickListener;
import app.ui.binding.ItemBinding;

/**
 * 词详情卡片的 binding：列表、分隔线与百科解释入口
 */
public class CiDetailBinding3 extends CiDetailBinding2 implements PositionClickListener.OnPositionClickListener {
    public final LinearLayout containerLayout;

    public final RecyclerView recyclerView;
    public final LinearLayout footerLayout;
    public final TextView explainText;
    public final View dividerView;
    public final View.OnClickListener clickListener;
    // 脏标志位
    public long dirtyFlags = -1L;

    public CiDetailBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects five views from the layout: 0 container, 1 list, 2 footer, 3
        // divider, 4 explain label, the positions read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private CiDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 the description item list, 1 mainVm, 2 itemVm, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 3);
        this.containerLayout = (LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been taken from the array, as the layout
        // tag only served to locate it.
        this.containerLayout.setTag(null);

        this.dividerView = (View) bindings[3];
        this.dividerView.setTag(null);
        this.explainText = (TextView) bindings[4];
        this.explainText.setTag(null);
        this.footerLayout = (LinearLayout) bindings[2];
        this.footerLayout.setTag(null);

        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);

        // Storing this under R.id.dataBinding lets the root view be mapped back to this binding.
        root.setTag(R.id.dataBinding, this);
        // Created once here and attached to explainText only when bit 0x8 is set in
        // executeBindings.
        clickListener = new PositionClickListener(this, 1);
        // Sets bit 0x8 so the first executeBindings fills every view and attaches the click
        // listener.
        invalidateAll();
    }
    /**
     * Opens the encyclopedia page only when mainVm, its listener, its detailItem and bk_url are
     * all present and bk_url is non-empty and starts with "http"; otherwise the click does
     * nothing, and the position argument is not used. The listener must be a CiDetailActivity,
     * since it is cast to one before the page opens. For example, a value beginning with https
     * passes the prefix test because it starts with http, while one beginning with www does not.
     */
    @Override
    public final void onPositionClick(int position, View view) {
        final CiDetailViewModel mainViewModel = this.mainVm;
        final boolean _mainViewModel = mainViewModel != null;
        // 百科解释入口点击：链接有效时打开百科页面
        if (_mainViewModel) {
            CiDetailViewModel.Listener listener = mainViewModel.listener;
            if (listener != null) {
                ZZCiDetailItemDto detailItem = mainViewModel.detailItem;
                if (detailItem != null) {
                    String bkUrl = detailItem.bk_url;
                    if (bkUrl != null) {
                        String ci = detailItem.ci;
                        CiDetailActivity activity = (CiDetailActivity) listener;
                        if (!android.text.TextUtils.isEmpty(bkUrl) && bkUrl.startsWith("http")) {
                            // The page title has the same form as the label built in
                            // executeBindings, but takes the word from detailItem.ci instead of
                            // itemVm.ciName.
                            app.util.CommonUtils.openWebPage(activity, "「" + ci + "」的百科解释", bkUrl, true);
                        }
                    }
                }
            }
        }
    }
    @Override
    public void executeBindings() {
        // The flags are copied and cleared inside the lock so that changes arriving while views
        // are updated set fresh bits and trigger a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DescCardViewModel itemState = this.itemVm;
        java.lang.String stringValueOfItemStateCi;
        int dividerVisibility;
        int footerVisibility;
        me.tatarka.bindingcollectionadapter2.ItemBinding itemStateItemBinding;
        ObservableList itemStateItemList;
        // 0xd covers the item list (0x1), itemVm (0x4) and full invalidation (0x8); mainVm's bit
        // 0x2 appears in no mask here.
        if ((dirtyFlags & 0xdL) != 0) {
            // 0xc is itemVm or invalidation only, so a list mutation alone (0x1) re-sets the
            // adapter but does not recompute visibility or the label.
            if ((dirtyFlags & 0xcL) != 0) {
                boolean hasDescList;
                boolean hasBkUrl;
                if (itemState != null) {
                    // The divider follows dtoList, not descItems. With a null itemState, divider
                    // and footer are both GONE and the label text is null.
                    hasDescList = app.util.CommonUtils.isNotEmpty(itemState.dtoList);
                    stringValueOfItemStateCi = "「" + itemState.ciName + "」的百科解释";
                    hasBkUrl = !android.text.TextUtils.isEmpty(itemState.bkUrl);
                }
                else {
                    hasDescList = false;
                    hasBkUrl = false;
                    stringValueOfItemStateCi = null;
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (hasDescList) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (hasBkUrl) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
                dividerVisibility = hasDescList ? View.VISIBLE : View.GONE;
                footerVisibility = hasBkUrl ? View.VISIBLE : View.GONE;
            }
            else {
                dividerVisibility = 0;
                stringValueOfItemStateCi = null;
                footerVisibility = 0;
            }
            if (itemState != null) {
                itemStateItemList = itemState.descItems;
                itemStateItemBinding = itemState.descItemBinding;
            }
            else {
                itemStateItemList = null;
                itemStateItemBinding = null;
            }
            // Re-registers slot 0 on the current list on each pass, so mutations of a replaced
            // list reach onChangeItemStateItemList; a null list drops the registration.
            updateRegistration(0, itemStateItemList);
        }
        else {
            dividerVisibility = 0;
            footerVisibility = 0;
            stringValueOfItemStateCi = null;
            itemStateItemBinding = null;
            itemStateItemList = null;
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // The adapter receives the card's descItemBinding and descItems, or two nulls when
            // itemVm is null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemStateItemBinding, itemStateItemList, null, null, null, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.footerLayout.setVisibility(footerVisibility);
            this.dividerView.setVisibility(dividerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.explainText, stringValueOfItemStateCi);
        }
        // The listener is attached only on a full invalidation, which the constructor causes at
        // least once. For example, after setItemState the flags are 0x4: the adapter, footer,
        // divider and label are refreshed, and the listener attached earlier stays in place.
        if ((dirtyFlags & 0x8L) != 0) {
            this.explainText.setOnClickListener(clickListener);
        }
    }
    /**
     * Maps the ids pageViewModel and cardViewModel to their setters and returns false for any
     * other id, telling the caller that the layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.pageViewModel == variableId) {
            setMainState((CiDetailViewModel) variable);
        }
        else if (BR.cardViewModel == variableId) {
            setItemState((DescCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    /**
     * Registers the new model as slot 1 before storing it, so its notifications reach
     * onChangeMainState, then marks 0x2 and schedules a rebind. No mask in executeBindings reads
     * 0x2, so the model takes effect at the next click.
     */
    @Override
    public void setMainState(@Nullable CiDetailViewModel MainState) {
        updateRegistration(1, MainState);
        this.mainVm = MainState;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pageViewModel);
        super.requestRebind();
    }
    /**
     * Same sequence for itemVm on slot 2 with bit 0x4, which refreshes the list, divider, footer
     * and label.
     */
    @Override
    public void setItemState(@Nullable DescCardViewModel ItemState) {
        updateRegistration(2, ItemState);
        this.itemVm = ItemState;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.cardViewModel);
        super.requestRebind();
    }
    /**
     * Any non-zero bit, including the startup value -1, means a rebind is still due.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Assigns 0x8 rather than ORing it in. Because 0x8 is part of every mask tested in
     * executeBindings, dropping the other pending bits loses nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    /**
     * Routes a change on a registered observable by its slot number. The handlers accept only
     * BR._all and return false for other field ids; a true result makes the framework request a
     * rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemStateItemList((ObservableList) object, fieldId);
            case 1 :
                return onChangeMainState((CiDetailViewModel) object, fieldId);
            case 2 :
                return onChangeItemState((DescCardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemStateItemList(ObservableList ItemStateItemList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainState(CiDetailViewModel MainState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemState(DescCardViewModel ItemState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
}
