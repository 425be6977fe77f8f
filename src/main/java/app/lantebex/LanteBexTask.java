package app.lantebex;

/**
 * Wraps fetchLanteBexSync for an executor; juId is passed through unchecked.
 */
public final class LanteBexTask implements Runnable {

    public final Long juId;
    public final LanteBexManager.LanteBexCallback callback;

    public LanteBexTask(Long juId, LanteBexManager.LanteBexCallback callback) {
        this.juId = juId;
        this.callback = callback;
    }

    @Override
    public void run() {
        LanteBexManager.getInstance().fetchLanteBexSync(
            juId,
            callback
        );
    }
}
