/*
 * Binds one pinyin detail row from a DescItemViewModel. The dto's pinyin and voice URL go to a
 * PinYinView, and its HTML description goes to a text view. setVariable observes the model and
 * marks it dirty, and executeBindings reads the dto and updates both views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;
import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZCiDetailInfoListByPyEnItemDto;
import com.synotra.zucizaoju.widget.PinYinView;

import app.ci.detail.favorite.DescItemViewModel;
import app.util.CommonUtils;

public class PinYinDetailBinding extends AbstractCiDetailBinding {
    /**
     * Bits: 0x1 means the model was replaced or changed, and 0x2 means a full rebind. Both views
     * update for either bit, since each test uses mask 3.
     */
    public long mDirtyFlags = -1L;

    public final LinearLayout mboundView0;

    public final PinYinView mboundView1;
    public final TextView mboundView2;
    public PinYinDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3/* numBindings */, null, null));
    }

    private PinYinDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0, for the model, which setVariable stores in the base class's
        // detail field.
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (PinYinView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the -1 start with 2, so the first executeBindings updates both views.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            DescItemViewModel detail = (DescItemViewModel) variable;
            updateRegistration(0, detail);
            this.detail = detail;
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            // The change is announced under BR.item, the same id that setVariable accepts.
            notifyPropertyChanged(BR.item);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDetail((DescItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetail(DescItemViewModel Detail, int fieldId) {
        // Only an all-properties change (BR._all) marks the model dirty; any other property id
        // returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String detailDtoDescHtml = null;
        ZZCiDetailInfoListByPyEnItemDto detailDto = null;
        DescItemViewModel detail = this.detail;

        if ((dirtyFlags & 3L) != 0) {



                // A null model or dto leaves the HTML null, and that null is still passed to
                // setHtmlText.
                if (detail != null) {
                    // read detail.dto
                    detailDto = detail.dto;
                }


                if (detailDto != null) {
                    // read detailDto.desc_html
                    detailDtoDescHtml = detailDto.desc_html;
                }
        }
        if ((dirtyFlags & 3L) != 0) {

            // Without a dto, setPinYin is skipped rather than called with nulls, so the PinYinView
            // keeps what it showed before while the description is still updated.
            if (this.mboundView1 != null && detailDto != null) {
                this.mboundView1.setPinYin(detailDto.pinyin, detailDto.py_voice_url);
            }
            CommonUtils.setHtmlText(this.mboundView2, detailDtoDescHtml);
        }
    }
}
