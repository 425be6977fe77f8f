/*
 * Carries a callback and keyword to CatListManager.fetchJuCatsSync so the blocking fetch can be
 * handed to any Runnable executor; the task keeps no other state.
 */
package app.catlist;

public final class FetchCatListTask implements Runnable {

    public final CatListManager.CatListCallback callback;
    public final String keyword;

    public FetchCatListTask(CatListManager.CatListCallback callback,
                            String keyword) {
        this.callback = callback;
        this.keyword = keyword;
    }

    @Override
    public void run() {
        CatListManager.getInstance().fetchJuCatsSync(
            callback,
            keyword
        );
    }
}
