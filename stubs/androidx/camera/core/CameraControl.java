// Stand-in for androidx.camera.core.CameraControl (CameraX): there is no lens to drive, so a
// focus request does nothing.
package androidx.camera.core;

public final class CameraControl {
    public void startFocusAndMetering(FocusMeteringAction action) {
    }
}
