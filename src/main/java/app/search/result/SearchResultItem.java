/*
 * Observable base type shared by search rows, the header and the footer.
 */
package app.search.result;

public class SearchResultItem extends androidx.databinding.BaseObservable {
}
