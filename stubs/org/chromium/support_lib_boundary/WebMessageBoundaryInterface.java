// Stands in for the Chromium support-library boundary's WebMessageBoundaryInterface.
package org.chromium.support_lib_boundary;

public interface WebMessageBoundaryInterface {
    String getData();
}
