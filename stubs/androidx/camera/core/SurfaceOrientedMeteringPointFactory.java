// Stand-in for androidx.camera.core.SurfaceOrientedMeteringPointFactory (CameraX).
package androidx.camera.core;

public class SurfaceOrientedMeteringPointFactory extends MeteringPointFactory {
    /**
     * The size is ignored here; CameraX normalizes points by it.
     */
    public SurfaceOrientedMeteringPointFactory(float width, float height) {
    }
}
