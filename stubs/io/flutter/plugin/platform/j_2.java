// Stands in for Flutter's PlatformViewRenderTarget (R8-renamed: a is getId, b is resize).
package io.flutter.plugin.platform;

import android.view.Surface;

public interface j_2 {
    long a();

    void b(int width, int height);

    void release();

    void scheduleFrame();

    Surface getSurface();

    int getWidth();

    int getHeight();
}
