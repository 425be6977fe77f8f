/*
 * Holds the CiDetailViewModel field titleVm and requires subclasses to supply setCiDetailVm, which
 * CiDetailActivityBinding implements by registering, storing and rebinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ci.detail.favorite.CiDetailViewModel;

import com.google.android.material.textview.MaterialTextView;

public abstract class CiDetailTitleBinding extends ViewDataBinding {
    public CiDetailViewModel titleVm;

    public CiDetailTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setCiDetailVm(@Nullable CiDetailViewModel ciDetailVm);
}
