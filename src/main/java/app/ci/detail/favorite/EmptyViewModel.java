/*
 * Bindable class with no fields or methods beyond BaseObservable.
 */
package app.ci.detail.favorite;

public class EmptyViewModel extends androidx.databinding.BaseObservable {

}
