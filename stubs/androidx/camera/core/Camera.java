// Stand-in for androidx.camera.core.Camera (CameraX): a bound camera and its control.
package androidx.camera.core;

public final class Camera {
    private final CameraControl cameraControl = new CameraControl();

    public Camera(CameraSelector selector, UseCase... useCases) {
    }

    public CameraControl getCameraControl() {
        return cameraControl;
    }
}
