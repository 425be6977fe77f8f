// Stand-in for the generated binding of layout activity_ocr_result (no data-binding compiler runs
// here, and the layout is not in DataBinderMapperImpl, so DataBindingUtil hands back null for it).
package com.base.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityOcrResultBinding extends ViewDataBinding {
    protected ActivityOcrResultBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
