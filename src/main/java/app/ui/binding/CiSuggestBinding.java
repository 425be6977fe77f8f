/*
 * Abstract binding base for a suggestion row that keeps the root ConstraintLayout as container and
 * a nullable CiSuggestItem as suggestion, and declares setSuggestion for subclasses such as
 * CiSuggestItemBinding to implement. The constructor receives both icons and the chip group as
 * well, but stores only the container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

public abstract class CiSuggestBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    @NonNull
    public final ConstraintLayout container;
    @Nullable
    public app.ci.search.list.CiSuggestItem suggestion;

    public CiSuggestBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout container
        , ImageView endIcon
        , ImageView startIcon
        , ChipGroup tagChipGroup
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
    public abstract void setSuggestion(@Nullable app.ci.search.list.CiSuggestItem Suggestion);
}
