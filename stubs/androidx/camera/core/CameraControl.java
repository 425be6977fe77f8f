// Stand-in for androidx.camera.core.CameraControl (CameraX): there is no lens to drive, so the
// last focus request is only kept.
package androidx.camera.core;

public final class CameraControl {
    private FocusMeteringAction lastAction;

    public void startFocusAndMetering(FocusMeteringAction action) {
        this.lastAction = action;
    }

    public FocusMeteringAction getLastFocusMeteringAction() {
        return lastAction;
    }
}
