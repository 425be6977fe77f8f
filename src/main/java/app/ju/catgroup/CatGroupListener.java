/*
 * Receives tag clicks; each CatTagItem holds the one it was built with.
 */
package app.ju.catgroup;

public interface CatGroupListener {
    void onTagClick(CatTagItem tagItem);
}
