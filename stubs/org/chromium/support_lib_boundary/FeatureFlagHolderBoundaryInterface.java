// Stands in for the Chromium support-library boundary's FeatureFlagHolderBoundaryInterface.
package org.chromium.support_lib_boundary;

public interface FeatureFlagHolderBoundaryInterface {
    String[] getSupportedFeatures();
}
