/*
 * Builds a one-line source citation from a search item's author, title and book fields. It returns
 * an empty string when the item is null or all three fields are blank.
 */
package app.ju.card;

import androidx.databinding.BaseObservable;

import app.util2.CommonUtils;

import com.synotra.zucizaoju.manager.request.ci.search.dto2.ZZIxneRiaItemDto;

public class JuSourceCitation extends BaseObservable {
    public ZZIxneRiaItemDto item;

    public JuSourceCitation(ZZIxneRiaItemDto item) {
        super();
        this.item = item;
        if (this.item != null) {
            String ju = item.ju;
        }
    }

    public String buildCitation() {
        if (this.item == null) {
            return "";
        }

        String from_author = this.item.from_author;
        String from_title = this.item.from_title;
        String from_book = this.item.from_book;

        if (CommonUtils.isBlank(from_author) && CommonUtils.isBlank(from_title) && CommonUtils.isBlank(from_book)) {
            return "";
        }

        // A title already contained in the book name is dropped so it is not printed twice; e.g.
        // book "Collected Poems" with title "Poems" prints only the book.
        if (CommonUtils.isNotBlank(from_book) && CommonUtils.isNotBlank(from_title)) {
            if (from_book.contains(from_title)) {
                from_title = null;
            }
        }

        StringBuilder sb = new StringBuilder();
        sb.append("— ");
        if (CommonUtils.isNotBlank(from_author)) {
            sb.append(from_author);
        }
        if (CommonUtils.isNotBlank(from_title)) {
            // Titles and books are wrapped in 《》 unless they already start with 《; e.g. author "A"
            // and title "B" with no book gives "— A《B》".
            sb.append(from_title.startsWith("《") ? from_title : "《" + from_title + "》");
        }
        if (CommonUtils.isNotBlank(from_book)) {
            sb.append(from_book.startsWith("《") ? from_book : "《" + from_book + "》");
        }
        return sb.toString();
    }
}
