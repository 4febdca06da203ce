package androidx.camera.core;

import java.util.concurrent.Executor;

/** CameraX stand-in: the analysis use case. The plain device delivers no frames. */
public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    private Analyzer analyzer;

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        // Stored but never called; CameraX would run it on each frame on the executor.
        this.analyzer = analyzer;
    }

    public static final class Builder {
        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
