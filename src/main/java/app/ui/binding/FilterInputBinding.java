/*
 * Binds a search input widget to a PinYinPlayerBase: label becomes the hint, enabled controls
 * focus and the clear-text end icon, and pinyin fills the input text. setViewModel() and the
 * change callbacks record bits in flags and request a rebind. executeBindings() then applies only
 * the views those bits cover. Clicks on the back icon, the input field and the submit button reach
 * onPositionClick() through ids 1, 2 and 3, and are passed on to the view model's callback.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.click.PositionClickListener;
import app.ui.pinyin.player.PinYinPlayerBase;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.synotra.zucizaoju.BR;
import com.synotra.zucizaoju.R;

/**
 * Flag bits: 1 means the view model was replaced or field 0 changed, 2 means field 45 changed, 4
 * means the initial setup. Bits 8 and 16 are set only inside executeBindings() from enabled.
 */
public class FilterInputBinding extends AbstractSearchBoxBinding implements PositionClickListener.OnPositionClickListener {

    public final View.OnClickListener endIconClickListener;

    public final View.OnClickListener hintClickListener;

    public final View.OnClickListener rootClickListener;

    // dirty bits of the pending bindings
    public long flags = -1L;

    public FilterInputBinding(androidx.databinding.DataBindingComponent bindingComponent,
                              View root) {
        // mapBindings reads five view slots, which the private constructor casts in this order: 0
        // the root layout, 1 the back icon, 2 the input layout, 3 the input field and 4 the submit
        // button.
        this(bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent,
                        root,
                        5,
                        null,
                        null));
    }

    private FilterInputBinding(androidx.databinding.DataBindingComponent bindingComponent,
                               View root,
                               Object[] bindings) {
        // One local field, id 0, watches the view model.
        super(bindingComponent,
                root,
                1,
                (AppCompatImageView) bindings[1],
                (MaterialButton) bindings[4],
                (ConstraintLayout) bindings[0],
                (TextInputEditText) bindings[3],
                (TextInputLayout) bindings[2]);

        this.backIcon.setTag(null);
        this.submitButton.setTag(null);
        this.rootLayout.setTag(null);
        this.inputField.setTag(null);
        this.inputLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Ids 1, 2 and 3 are the cases handled in onPositionClick(). The listeners are attached to
        // their views in executeBindings() under bit 4.
        this.hintClickListener = new PositionClickListener(this, 2);
        this.endIconClickListener = new PositionClickListener(this, 3);
        this.rootClickListener = new PositionClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            flags = +4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value counts as pending, including the -1 start value and the 4 queued by
        // invalidateAll().
        synchronized (this) {
            if (flags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only BR.searchBarWidgetViewModel is accepted, and any other id returns false. The cast
        // throws ClassCastException for a value of another type.
        if (BR.searchBarWidgetViewModel == variableId) {
            setViewModel((PinYinPlayerBase) value);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(PinYinPlayerBase viewModel) {
        // Local field 0 matches case 0 in onFieldChange().
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            flags |= 1L;
        }
        notifyPropertyChanged(BR.searchBarWidgetViewModel);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId,
                     Object object,
                     int fieldId) {

        switch (localFieldId) {
            case 0: {
                return onChangeViewModel((PinYinPlayerBase) object, fieldId);
            }
            default:
                break;
        }
        return false;
    }
    private boolean onChangeViewModel(PinYinPlayerBase viewModel, int fieldId) {
        // A BR.searchText change sets only bit 2. That refreshes the text but leaves the hint,
        // focus and end icon as they were; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.flags |= 1L;
            }
            return true;
        }
        else if (fieldId == BR.searchText) {
            synchronized (this) {
                this.flags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.flags;
            this.flags = 0L;
        }

        PinYinPlayerBase viewModel = this.viewModel;
        int endIconMode = 0;
        String hint = null;
        boolean enabled = false;
        String editText = null;

        // Mask 7 rereads the text on any bit, but only mask 5 (setup or view model) rereads label
        // and enabled. With a null view model, the hint and text are null, enabled is false and
        // the end icon mode is 0.
        if ((dirtyFlags & 7L) != 0L) {
            if ((dirtyFlags & 5L) != 0L) {
                if (viewModel != null) {
                    hint = viewModel.label;
                    enabled = viewModel.enabled;
                }
                if ((dirtyFlags & 5L) != 0L) {
                    dirtyFlags |= enabled ? 16L : 8L;
                }
                // TextInputLayout end icon mode 2 is END_ICON_CLEAR_TEXT and 0 is END_ICON_NONE,
                // so the clear button shows only while enabled is true.
                endIconMode = enabled ? 2 : 0;
            }
            if (viewModel != null) {
                editText = viewModel.pinyin;
            }
        }

        // Listeners are attached only on the setup bit set by invalidateAll().
        if ((dirtyFlags & 4L) != 0L) {
            this.backIcon.setOnClickListener(this.rootClickListener);
            this.submitButton.setOnClickListener(this.endIconClickListener);
            this.inputField.setOnClickListener(this.hintClickListener);
        }
        if ((dirtyFlags & 5L) != 0L) {
            // Focusability follows enabled, so a disabled input can be clicked but not focused for
            // typing. Those clicks are handled by case 2 of onPositionClick().
            inputField.setFocusable(enabled);
            inputField.setHint(hint);
            this.inputLayout.setEndIconMode(endIconMode);
        }

        if ((dirtyFlags & 7L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, editText);
        }
    }

    @Override
    public void onPositionClick(int position, View view) {
        // The back icon (id 1) calls onPlayStop and the submit button (id 3) calls onPlayError. A
        // null view model or a null callback drops the click.
        switch (position) {
            case 1: {
                boolean viewModelNotNull = this.viewModel != null;
                if (viewModelNotNull) {
                    PinYinPlayerBase.PlayerCallback listener = this.viewModel.callback;
                    if (listener != null) {
                        listener.onPlayStop();
                    }
                }
                break;
            }
            case 2: {
                // only forwarded while the input is not editable
                boolean viewModelNotNull = this.viewModel != null;
                if (viewModelNotNull && !this.viewModel.enabled) {
                    PinYinPlayerBase.PlayerCallback listener = this.viewModel.callback;
                    if (listener != null) {
                        listener.onPlayStart();
                    }
                }
                break;
            }
            case 3: {
                boolean viewModelNotNull = this.viewModel != null;
                if (viewModelNotNull) {
                    PinYinPlayerBase.PlayerCallback listener = this.viewModel.callback;
                    if (listener != null) {
                        listener.onPlayError();
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
