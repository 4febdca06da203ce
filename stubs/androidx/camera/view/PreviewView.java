package androidx.camera.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.MeteringPointFactory;
import androidx.camera.core.Preview;

/** CameraX stand-in: the preview view; once a preview is bound it shows a plain grey frame. */
public class PreviewView extends FrameLayout {
    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return () -> setBackgroundColor(Color.GRAY);
    }

    public MeteringPointFactory getMeteringPointFactory() {
        return new MeteringPointFactory(getWidth(), getHeight());
    }
}
