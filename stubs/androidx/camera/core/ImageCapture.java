// Stand-in for androidx.camera.core.ImageCapture (CameraX): only the builder the app calls.
package androidx.camera.core;

public final class ImageCapture extends UseCase {
    private ImageCapture(int targetAspectRatio) {
        super(targetAspectRatio);
    }

    public static final class Builder {
        private int targetAspectRatio = AspectRatio.RATIO_4_3;

        public Builder setTargetAspectRatio(int aspectRatio) {
            this.targetAspectRatio = aspectRatio;
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture(targetAspectRatio);
        }
    }
}
