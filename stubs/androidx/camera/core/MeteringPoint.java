// Stand-in for androidx.camera.core.MeteringPoint (CameraX): a point on the sensor to focus at.
package androidx.camera.core;

public class MeteringPoint {
    MeteringPoint() {
    }
}
