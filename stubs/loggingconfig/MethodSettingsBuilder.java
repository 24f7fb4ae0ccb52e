// Stands in for the logging client's per-method settings builder.
package loggingconfig;

import java.util.List;

public class MethodSettingsBuilder {
    public final RateLimiterSettings rateLimiterSettings;
    public List<RateLimiterBuilder> rateLimiters;

    public MethodSettingsBuilder(RateLimiterSettings rateLimiterSettings) {
        this.rateLimiterSettings = rateLimiterSettings;
    }
}
