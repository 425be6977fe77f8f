// Stand-in for androidx.camera.core.ImageCapture (CameraX): only the builder the app calls.
package androidx.camera.core;

public final class ImageCapture extends UseCase {
    private ImageCapture() {
    }

    public static final class Builder {
        public Builder setTargetAspectRatio(int aspectRatio) {
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
