/*
 * Declares an abstract data-binding base that holds two view-model references, mainVm and itemVm,
 * and leaves it to subclasses how each setter stores its value and schedules a rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ci.detail.favorite.CiDetailViewModel;
import app.ci.detail.favorite.DescCardViewModel;

public abstract class CiDetailBinding2 extends ViewDataBinding {

    public CiDetailViewModel mainVm;
    public DescCardViewModel itemVm;

    public CiDetailBinding2(Object component, View rootView, int binderIndex) {
        super(component, rootView, binderIndex);
    }

    public abstract void setItemState(@Nullable DescCardViewModel descCardViewModel);
    public abstract void setMainState(@Nullable CiDetailViewModel ciDetailViewModel);
}
