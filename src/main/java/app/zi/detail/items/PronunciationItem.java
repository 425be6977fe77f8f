/*
 * Carries a title, a subtitle and a Listener for one pronunciation row; DetailPageViewModel keeps
 * lists of these for its jyc and fyc rows.
 */
package app.zi.detail.items;

import androidx.databinding.BaseObservable;

public class PronunciationItem extends BaseObservable {
    public String title;
    public String subtitle;

    public PronunciationItem(
            String title,
            String subtitle,
            Listener listener
    ) {
        super();
        this.title = title;
        this.subtitle = subtitle;
        this.listener = listener;
    }

    public Listener listener;

    public interface Listener {
    }
}
