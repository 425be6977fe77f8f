// Stand-in for androidx.camera.core.UseCase (CameraX): common base of Preview and ImageCapture.
package androidx.camera.core;

public abstract class UseCase {
    private final int targetAspectRatio;

    protected UseCase(int targetAspectRatio) {
        this.targetAspectRatio = targetAspectRatio;
    }

    public int getTargetAspectRatio() {
        return targetAspectRatio;
    }
}
