package app.search.result;

/**
 * Empty subclass of d.k.a with no members of its own.
 */
public class SearchResultBase extends d.k.a {
}
