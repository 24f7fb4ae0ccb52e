// Stands in for a Chromium WebView boundary interface.
package org.chromium.support_lib_boundary;

public interface ServiceWorkerControllerBoundaryInterface {
}
