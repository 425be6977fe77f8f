// Stand-in for androidx.camera.core.MeteringPointFactory (CameraX): turns surface coordinates into
// normalized metering points.
package androidx.camera.core;

public abstract class MeteringPointFactory {
    public static final float DEFAULT_POINT_SIZE = 0.15f;

    /** Maps (x, y) of the factory's surface to 0..1 coordinates. */
    protected abstract float[] convertPoint(float x, float y);

    public final MeteringPoint createPoint(float x, float y) {
        float[] normalized = convertPoint(x, y);
        return new MeteringPoint(normalized[0], normalized[1], DEFAULT_POINT_SIZE);
    }
}
