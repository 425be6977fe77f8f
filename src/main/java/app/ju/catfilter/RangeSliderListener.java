package app.ju.catfilter;

import com.synotra.zucizaoju.BR;
import com.google.android.material.slider.RangeSlider;

import java.util.List;

public final class RangeSliderListener implements RangeSlider.OnChangeListener {
    public final CatSubFilterItem owner;

    public RangeSliderListener(CatSubFilterItem owner) {
        this.owner = owner;
    }

    /**
     * Copies the slider thumbs into the owner's length range: index 0 is the minimum and index 1
     * the maximum.
     */
    @Override
    public void onValueChange(RangeSlider slider, float value, boolean fromUser) {
        List<Float> values = slider.getValues();
        if (values.size() > 0) {
            Float bigFloat = values.get(0);
            // intValue truncates, so a thumb at 7.9 gives 7. Zero, negative or unchanged values
            // are ignored and make no notifyPropertyChanged(BR.juFilterRangeLabel) call.
            Integer newMinLength = bigFloat.intValue();
            if (!this.owner.lengthRange.minLength.equals(newMinLength) && newMinLength != null && newMinLength > 0) {
                this.owner.lengthRange.minLength = newMinLength;

                this.owner.notifyPropertyChanged(BR.juFilterRangeLabel);
            }
        }

        // Each bound makes its own notifyPropertyChanged(BR.juFilterRangeLabel) call, so moving both thumbs at once can give two calls.
        if (values.size() > 1) {
            Float bigFloat = values.get(1);
            Integer newMaxLength = bigFloat.intValue();
            if (!this.owner.lengthRange.maxLength.equals(newMaxLength) && newMaxLength != null && newMaxLength > 0) {
                this.owner.lengthRange.maxLength = newMaxLength;

                this.owner.notifyPropertyChanged(BR.juFilterRangeLabel);
            }
        }

        String log = "values:" + values;
    }
}
