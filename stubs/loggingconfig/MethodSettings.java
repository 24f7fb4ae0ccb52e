// Stands in for the logging client's per-method settings.
package loggingconfig;

import java.util.List;

public class MethodSettings {
    public final RateLimiterSettings rateLimiterSettings;
    public final List<RateLimiterBuilder> rateLimiters;

    public MethodSettings(MethodSettingsBuilder builder) {
        rateLimiterSettings = builder.rateLimiterSettings;
        rateLimiters = builder.rateLimiters;
    }
}
