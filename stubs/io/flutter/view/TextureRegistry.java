// Stands in for Flutter's TextureRegistry (the engine hands in its SurfaceProducer).
package io.flutter.view;

import android.view.Surface;

public interface TextureRegistry {
    interface SurfaceProducer {
        long id();

        void setSize(int width, int height);

        void release();

        void scheduleFrame();

        Surface getSurface();

        int getWidth();

        int getHeight();
    }
}
