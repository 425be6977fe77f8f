// Stand-in for androidx.camera.core.Preview (CameraX): builder plus the surface provider hook.
package androidx.camera.core;

public final class Preview extends UseCase {
    /** Receives the preview stream; PreviewView hands one out. */
    public interface SurfaceProvider {
        void onSurfaceRequested(Preview preview);
    }

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        if (surfaceProvider != null) {
            surfaceProvider.onSurfaceRequested(this);
        }
    }

    public static final class Builder {
        public Builder setTargetAspectRatio(int aspectRatio) {
            return this;
        }

        public Preview build() {
            return new Preview();
        }
    }
}
