package app.search.result;

/**
 * Empty subclass of BaseObservable with no members of its own.
 */
public class SearchResultBase extends androidx.databinding.BaseObservable {
}
