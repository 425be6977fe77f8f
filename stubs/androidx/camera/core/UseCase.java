// Stand-in for androidx.camera.core.UseCase (CameraX): common base of Preview and ImageCapture.
package androidx.camera.core;

public abstract class UseCase {
}
