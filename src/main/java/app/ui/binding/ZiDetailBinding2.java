/*
 * Binds a detail footer: a RecyclerView fed from a DescCardGroup's items and itemBinding, a layout
 * shown only when the group has a bkUrl, a plain View shown only when items exist, and a title
 * text whose click opens a web page. The DescCardGroup (footerItemModel) drives every view update.
 * Its items list is registered as its own observable, so list changes rebind the adapter. The
 * DetailPageViewModel (footerModel) feeds no view and is read only in the click handler, which
 * takes the title and URL from its detailDto.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.PositionClickListener;
import app.util.CommonUtils;
import app.zi.detail.items.DescCardGroup;
import app.zi.detail.items.DetailPageViewModel;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.activity.zi.ZiDetailActivity;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZZiDetailItemDto;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ZiDetailBinding2 extends FooterBinding implements PositionClickListener.OnPositionClickListener {
    
    public final LinearLayout mboundView0;
    /**
     * Its adapter is set again from items and itemBinding whenever mask 14 hits.
     */
    public final RecyclerView mboundView1;
    /**
     * Shown only when the group's bkUrl is non-blank.
     */
    public final LinearLayout mboundView2;
    /**
     * Title text; it is the only clickable view and uses mCallback2.
     */
    public final TextView mboundView4;
    /**
     * Shown only when the group's items list is non-empty.
     */
    public final View mboundView3;
    public final View.OnClickListener mCallback2;
    
    // bit 0: footerModel, bit 1: footerItemModel.items, bit 2: footerItemModel, bit 3: initial bind
    public long mDirtyFlags = -1L;
    
    public ZiDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots: 0 for footerModel, 1 for the group's items list and 2 for
        // footerItemModel.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 5, null, null);
        LinearLayout rootLayout = (LinearLayout)bindings[0];
        this.mboundView0 = rootLayout;
        this.mboundView0.setTag((Object)null);
        RecyclerView itemsRecyclerView = (RecyclerView)bindings[1];
        this.mboundView1 = itemsRecyclerView;
        this.mboundView1.setTag((Object)null);
        LinearLayout footerLayout = (LinearLayout)bindings[2];
        this.mboundView2 = footerLayout;
        this.mboundView2.setTag((Object)null);
        View itemsView = (View)bindings[3];
        this.mboundView3 = itemsView;
        this.mboundView3.setTag((Object)null);
        TextView footerTextView = (TextView)bindings[4];
        this.mboundView4 = footerTextView;
        this.mboundView4.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback2 = new PositionClickListener(this, 1);
        this.invalidateAll();
    }
    
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 8 alone. It falls inside mask 14, so the first pass also sets the adapter,
            // the visibilities and the title.
            this.mDirtyFlags = 8L;
        }
        
        this.requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for the two known ids and false otherwise.
        boolean variableSet = true;
        if (BR.ziItemVm == variableId) {
            this.setFooterModel((DetailPageViewModel) variable);
        } else if (BR.cardViewModel == variableId) {
            this.setFooterItemModel((DescCardGroup) variable);
        } else {
            variableSet = false;
        }
        
        return variableSet;
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        
        DescCardGroup class_model = this.footerItemModel;
        int itemsVisibility;
        int bkUrlVisibility;
        String stringResultStringStringValue1;
        ObservableList descItemList;
        ItemBinding bindingFooterItemModelItem;
        // Mask 14 (list, item model, initial bind) drives the RecyclerView. Visibility and title
        // are recomputed under the same mask, so a list change alone also updates them.
        if ((dirtyFlags & 14L) != 0L) {
            long modelDirtyFlags = dirtyFlags & 14L;
            if (modelDirtyFlags != 0L) {
                boolean itemsIsNotEmpty;
                boolean bkUrlIsNotBlank;
                // Title example: a group titled X shows X between a fixed prefix and suffix. With
                // no group the title is null and the view is cleared.
                if (class_model != null) {
                    // read model.items
                    itemsIsNotEmpty = CommonUtils.isNotEmpty(class_model.items);
                    // read model.title
                    stringResultStringStringValue1 = "「" + class_model.title + "」字的百科解释";
                    bkUrlIsNotBlank = app.util2.CommonUtils.isNotBlank(class_model.bkUrl);
                } else {
                    itemsIsNotEmpty = false;
                    bkUrlIsNotBlank = false;
                    stringResultStringStringValue1 = null;
                }
                if (modelDirtyFlags != 0L) {
                    if (itemsIsNotEmpty) {
                        dirtyFlags |= 32L;
                    } else {
                        dirtyFlags |= 16L;
                    }
                }
                if ((dirtyFlags & 12L) != 0L) {
                    if (bkUrlIsNotBlank) {
                        dirtyFlags |= 128L;
                    } else {
                        dirtyFlags |= 64L;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE. An empty or null items list hides
                // mboundView3, and a blank bkUrl hides mboundView2.
                itemsVisibility = itemsIsNotEmpty ? 0 : 8;
                bkUrlVisibility = bkUrlIsNotBlank ? 0 : 8;
            } else {
                itemsVisibility = 0;
                bkUrlVisibility = 0;
                stringResultStringStringValue1 = null;
            }

            if (class_model != null) {
                descItemList = class_model.items;
                bindingFooterItemModelItem = class_model.itemBinding;
            } else {
                descItemList = null;
                bindingFooterItemModelItem = null;
            }
            // Re-registers slot 1 on every pass under mask 14, so the slot follows whichever list
            // the current group holds.
            this.updateRegistration(1, descItemList);
        } else {
            itemsVisibility = 0;
            bkUrlVisibility = 0;
            stringResultStringStringValue1 = null;
            bindingFooterItemModelItem = null;
            descItemList = null;
        }

        if ((dirtyFlags & 14L) != 0L) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, bindingFooterItemModelItem, descItemList, null, null, null, null);
        }
        if ((dirtyFlags & 14L) != 0L) {
            this.mboundView2.setVisibility(bkUrlVisibility);
            this.mboundView3.setVisibility(itemsVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, stringResultStringStringValue1);
        }
        if ((dirtyFlags & 8L) != 0L) {
            // The click listener is attached only on the initial bind.
            this.mboundView4.setOnClickListener(this.mCallback2);
        }
    }
    
    @Override
    public final void onPositionClick(int sourceId, View callbackArg_0) {
        // footerModel, its callback and its detailDto must all be non-null, or the click does
        // nothing. The callback must be a ZiDetailActivity, or the cast throws ClassCastException.
        boolean footerModelJavaLangObjectNull = false;
        DetailPageViewModel footerModel = this.footerModel;
        footerModelJavaLangObjectNull = footerModel != null;
        if (footerModelJavaLangObjectNull) {
            // read footerModel.callback
            DetailPageViewModel.Callback footerModelCallback = footerModel.callback;
            if (footerModelCallback != null) {
                // read footerModel.detailDto
                ZZZiDetailItemDto detailDto = footerModel.detailDto;
                if (detailDto != null) {
                    // read footerModel.detailDto.zi
                    String footerModelDetailDtoZi = detailDto.zi;
                    // read footerModel.detailDto.bk_url
                    String footerModelDetailDtoBkUrl = detailDto.bk_url;
                    ZiDetailActivity zi = (ZiDetailActivity) footerModelCallback;
                    // Opens the page only when zi and bk_url are non-blank and the URL begins with
                    // "http", which also admits "https". The URL and title come from
                    // footerModel.detailDto, not from the footerItemModel whose bkUrl decides
                    // whether the footer is shown.
                    if (app.util2.CommonUtils.isNotBlank(footerModelDetailDtoZi) && app.util2.CommonUtils.isNotBlank(footerModelDetailDtoBkUrl) && footerModelDetailDtoBkUrl.startsWith("http")) {
                        CommonUtils.openWebPage(zi, "「" + footerModelDetailDtoZi + "」字的百科解释", footerModelDetailDtoBkUrl, true);
                    }
                }
            }
        }
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow updateRegistration: 0 for footerModel, 1 for the items list and 2
        // for footerItemModel.
        switch (localFieldId) {
            case 0: {
                return localFieldId0((DetailPageViewModel) object, fieldId);
            }
            case 1: {
                return localFieldId1((ObservableList) object, fieldId);
            }
            case 2: {
                return localFieldId2((DescCardGroup) object, fieldId);
            }
        }
        return false;
    }

    private boolean localFieldId0(DetailPageViewModel object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A list change reported as BR._all sets bit 2, which lies inside mask 14, so the adapter,
     * visibilities and title are recomputed.
     */
    private boolean localFieldId1(ObservableList object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change to the group sets bit 4, which also lies inside mask 14.
     */
    private boolean localFieldId2(DescCardGroup object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void setFooterModel(@Nullable DetailPageViewModel footerModel) {
        // Bit 1, set below, lies outside every mask in executeBindings, because footerModel is
        // read only on click.
        this.updateRegistration(0, footerModel);
        this.footerModel = footerModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.ziItemVm);
        this.requestRebind();
    }

    @Override
    public void setFooterItemModel(@Nullable DescCardGroup footerItemModel) {
        // Slot 2 moves to the new group, and the next pass moves slot 1 to that group's items
        // list.
        this.updateRegistration(2, footerItemModel);
        this.footerItemModel = footerItemModel;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BR.cardViewModel);
        this.requestRebind();
    }
    
}
