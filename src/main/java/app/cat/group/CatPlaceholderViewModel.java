package app.cat.group;

/**
 * Declares no members of its own; everything comes from d.k.a.
 */
public class CatPlaceholderViewModel extends d.k.a {
}
