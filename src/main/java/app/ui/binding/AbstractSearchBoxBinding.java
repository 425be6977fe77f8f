/*
 * Base for the search box binding. It keeps the back icon, submit button, root layout, text input
 * field and its layout, all passed in once at construction, and a PinYinPlayerBase state object.
 * Subclasses supply setViewModel, which receives that state object.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.pinyin.player.PinYinPlayerBase;

public abstract class AbstractSearchBoxBinding extends ViewDataBinding {
    public final AppCompatImageView backIcon;
    public final MaterialButton submitButton;
    public final ConstraintLayout rootLayout;
    public final TextInputEditText inputField;
    public final TextInputLayout inputLayout;
    /**
     * Public and non-final so that setViewModel implementations can assign it; nothing here sets
     * it, so it stays null until then.
     */
    public PinYinPlayerBase viewModel;

    public AbstractSearchBoxBinding(Object bindingComponent, View root, int fieldCount,
                                    AppCompatImageView backIcon,
                                    MaterialButton submitButton,
                                    ConstraintLayout rootLayout,
                                    TextInputEditText inputField,
                                    TextInputLayout inputLayout) {
        super(bindingComponent, root, fieldCount);
        this.backIcon = backIcon;
        this.submitButton = submitButton;
        this.rootLayout = rootLayout;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
    }

    public abstract void setViewModel(PinYinPlayerBase searchState);
}
