/*
 * Sends a "fav" action for one ju id through JuActionManager, blocking the thread that runs it.
 */
package app.ju.action;

public final class FavJuTask implements Runnable {
    public final Long juId;

    public FavJuTask(Long juId) {
        this.juId = juId;
    }

    @Override
    public void run() {
        JuActionManager.getInstance().doJuAction(this.juId, "fav");
    }
}
