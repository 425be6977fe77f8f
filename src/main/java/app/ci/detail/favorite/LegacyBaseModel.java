/*
 * Deprecated bindable class that adds nothing to BaseObservable.
 */
package app.ci.detail.favorite;

@Deprecated
public class LegacyBaseModel extends androidx.databinding.BaseObservable {
}
