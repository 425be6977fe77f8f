package app.cat.group;

import androidx.databinding.BaseObservable;

/**
 * Declares no members of its own; everything comes from BaseObservable.
 */
public class CatPlaceholderViewModel extends BaseObservable {
}
