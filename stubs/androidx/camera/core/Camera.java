// Stand-in for androidx.camera.core.Camera (CameraX): a bound camera and its control.
package androidx.camera.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class Camera {
    private final CameraSelector selector;
    private final List<UseCase> useCases;
    private final CameraControl cameraControl = new CameraControl();

    public Camera(CameraSelector selector, UseCase... useCases) {
        this.selector = selector;
        this.useCases = Collections.unmodifiableList(Arrays.asList(useCases));
    }

    public CameraControl getCameraControl() {
        return cameraControl;
    }

    public CameraSelector getCameraSelector() {
        return selector;
    }

    public List<UseCase> getUseCases() {
        return useCases;
    }
}
