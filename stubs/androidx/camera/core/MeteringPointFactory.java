// Stand-in for androidx.camera.core.MeteringPointFactory (CameraX): hands out metering points.
package androidx.camera.core;

public abstract class MeteringPointFactory {
    public final MeteringPoint createPoint(float x, float y) {
        return new MeteringPoint();
    }
}
