/*
 * Sends a "need_to_del" action for one ju id through JuActionManager, blocking the thread that
 * runs it.
 */
package app.ju.action;

public final class NeedToDelJuTask implements Runnable {
    public final Long juId;

    public NeedToDelJuTask(Long juId) {
        this.juId = juId;
    }

    @Override
    public void run() {
        JuActionManager.getInstance().doJuAction(this.juId, "need_to_del");
    }
}
