/*
 * Data binding that shows one character's basic details from a DetailPageViewModel: a title, a row
 * of pinyin views and five text fields. setItem, or a change reported by the registered view
 * model, sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits under the instance lock. If any of the low three bits is set, it copies the detail
 * fields and refreshes every view.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZZiDetailItemDto;
import com.synotra.zucizaoju.widget.PinYinView;

import app.util.CommonUtils;
import app.zi.detail.items.DetailPageViewModel;

import java.util.List;

public class ZiDetailBinding4 extends ZiItemBinding2 {

    /**
     * Bit 0 marks a new or changed item, bit 1 a change to field id 12, bit 2 a full invalidation;
     * -1 marks everything dirty until the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final MaterialTextView titleView;
    public final LinearLayout pinyinContainer;
    public final MaterialTextView buShouView;
    public final MaterialTextView jieGouView;
    public final MaterialTextView biHuaCountView;
    public final MaterialTextView zaoZiFaView;
    public final MaterialTextView hanziBihuaOrdersView;

    public ZiDetailBinding4(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // mapBindings collects 8 views in the layout's binding order, which the casts below rely
        // on; each tag is cleared once its view is found.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.titleView = ((MaterialTextView) bindings[1]);
        this.titleView.setTag(null);
        this.pinyinContainer = ((LinearLayout) bindings[2]);
        this.pinyinContainer.setTag(null);
        this.buShouView = ((MaterialTextView) bindings[3]);
        this.buShouView.setTag(null);
        this.jieGouView = ((MaterialTextView) bindings[4]);
        this.jieGouView.setTag(null);
        this.biHuaCountView = ((MaterialTextView) bindings[5]);
        this.biHuaCountView.setTag(null);
        this.zaoZiFaView = ((MaterialTextView) bindings[6]);
        this.zaoZiFaView.setTag(null);
        this.hanziBihuaOrdersView = ((MaterialTextView) bindings[7]);
        this.hanziBihuaOrdersView.setTag(null);
        // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding find this
        // instance from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are read and cleared together, so a change flagged during binding is kept for
            // the next pass instead of lost.
            this.mDirtyFlags = 0L;
        }

        DetailPageViewModel viewModel = this.mItem;
        String biHuaCount = null;
        String buShou = null;
        String zi = null;
        List<ZZZiDetailItemDto.PinyinListItem> pinyinList = null;
        String zaoZiFa = null;
        String hanziBihuaOrdersCn = null;
        String jieGou = null;
        String titleText = null;

        // Mask 7 covers bits 0 to 2: after setItem on a fresh binding the flags are 4|1 = 5, and 5
        // & 7 is non-zero, so all fields are recomputed.
        if ((dirtyFlags & 7) != 0) {

            ZZZiDetailItemDto detailDto =
                    (viewModel != null)
                            ? viewModel.detailDto
                            : null;

            if (detailDto != null) {
                biHuaCount = detailDto.bi_hua_count;
                buShou = detailDto.bu_shou;
                zi = detailDto.zi;
                pinyinList = detailDto.pinyin_list;
                zaoZiFa = detailDto.zao_zi_fa;
                hanziBihuaOrdersCn = detailDto.hanzi_bihua_orders_cn;
                jieGou = detailDto.jie_gou;
            }

            // With no view model or detail, zi stays null and the title reads 「null」字的基本信息,
            // because string concatenation prints null.
            titleText = "「" + zi + "」字的基本信息";
        }

        if ((dirtyFlags & 7) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleText);

            ViewGroup container = this.pinyinContainer;
            if (container != null) {
                // Old pinyin views are removed first so rebinding never stacks duplicates; a null
                // or empty list leaves the row empty.
                container.removeAllViews();

                if (CommonUtils.isNotEmpty(pinyinList)) {
                    for (ZZZiDetailItemDto.PinyinListItem pinyinListItem : pinyinList) {
                        // One PinYinView per pinyin entry, given its spelling and voice URL.
                        PinYinView pinYinView = new PinYinView(container.getContext(), null);
                        pinYinView.setPinYin(pinyinListItem.py, pinyinListItem.voice_url);
                        container.addView(pinYinView);
                    }
                }
            }

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buShouView, buShou);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jieGouView, jieGou);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.biHuaCountView, biHuaCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zaoZiFaView, zaoZiFa);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hanziBihuaOrdersView, hanziBihuaOrdersCn);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with bit 2 alone, which mask 7 still catches, so the next
            // pass refreshes every view.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.ziItemVm == variableId) {
            setItem((DetailPageViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable DetailPageViewModel ui) {
        // Registers the view model as local field 0 so its property changes reach onFieldChange.
        updateRegistration(0, ui);
        this.mItem = ui;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.ziItemVm);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeUi((DetailPageViewModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeUi(DetailPageViewModel UI, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets the same bit as setItem; field id 12 sets bit 1, and either bit
            // triggers the full refresh.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
            }
            case 12: {
                synchronized (this) {
                    mDirtyFlags |= 2;
                }
                return true;
            }
        }
        return false;
    }
}
