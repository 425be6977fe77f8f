/*
 * Declares an observable model with no fields or behaviour.
 */
package app.zi.detail.items;

import androidx.databinding.BaseObservable;

public class ItemModel extends BaseObservable {

    public ItemModel() {

    }
}
