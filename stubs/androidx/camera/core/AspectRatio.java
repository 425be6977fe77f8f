// Stand-in for androidx.camera.core.AspectRatio (CameraX, not on Maven Central): the ratio constants the app uses.
package androidx.camera.core;

public final class AspectRatio {
    public static final int RATIO_4_3 = 0;

    private AspectRatio() {
    }
}
