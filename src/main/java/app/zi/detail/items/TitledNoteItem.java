/*
 * Holds a title, content text and a Listener for one note row, such as the items shown by
 * ItemListBindingImpl's RecyclerView.
 */
package app.zi.detail.items;

import androidx.databinding.BaseObservable;

public class TitledNoteItem extends BaseObservable {
    public String title;
    public String content;

    public Listener listener;

    public TitledNoteItem(Long id, String title, String content, Listener listener) {
        super();
        this.title = title;
        this.content = content;
        this.listener = listener;
    }

    public interface Listener {
    }
}
