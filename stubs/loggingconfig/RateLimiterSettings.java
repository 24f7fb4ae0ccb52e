// Stands in for the logging client's rate-limiter settings.
package loggingconfig;

import java.util.Map;

public class RateLimiterSettings {
    public final Map<LogEventKind, Object> limitsByKind;
    public final Map<LogEventKind, Object> extraLimitsByKind;

    public RateLimiterSettings(RateLimiterSettingsBuilder builder) {
        limitsByKind = builder.limitsByKind;
        extraLimitsByKind = builder.extraLimitsByKind;
    }
}
