/*
 * Abstract binding base for a length-range filter section that keeps the title text, range slider
 * and arrow icon views passed in by the subclass constructor, plus the CatSubFilterItem in mItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.RangeSlider;

import app.ju.catfilter.CatSubFilterItem;

public abstract class RangeFilterBinding extends ViewDataBinding {

    public CatSubFilterItem mItem;
    public final RangeSlider rangeSlider;
    public final ImageView iconImage;
    public final TextView titleText;

    public RangeFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, RangeSlider rangeSlider, ImageView iconImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.rangeSlider = rangeSlider;
        this.iconImage = iconImage;
    }
}
