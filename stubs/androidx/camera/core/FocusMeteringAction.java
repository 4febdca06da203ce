package androidx.camera.core;

import java.util.concurrent.TimeUnit;

/** CameraX stand-in: a request to focus on a point. */
public final class FocusMeteringAction {
    public static final int FLAG_AF = 1;

    final MeteringPoint point;

    FocusMeteringAction(MeteringPoint point) {
        this.point = point;
    }

    public static final class Builder {
        private final MeteringPoint point;

        /**
         * Flags are dropped, unlike CameraX.
         */
        public Builder(MeteringPoint point, int flags) {
            this.point = point;
        }

        /**
         * Duration is ignored.
         */
        public Builder setAutoCancelDuration(long duration, TimeUnit unit) {
            return this;
        }

        public FocusMeteringAction build() {
            return new FocusMeteringAction(point);
        }
    }
}
