/*
 * Receives the tag item a user tapped; each CatTagItemViewModel carries one of these listeners.
 */
package app.cat.group;

public interface CatTagClickListener {
    void onTagClick(CatTagItemViewModel itemViewModel);
}
