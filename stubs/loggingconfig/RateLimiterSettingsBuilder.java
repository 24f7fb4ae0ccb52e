// Stands in for the logging client's rate-limiter settings builder.
package loggingconfig;

import java.util.Map;

public class RateLimiterSettingsBuilder {
    public static final LogEventKind[] ALL_KINDS = LogEventKind.values();
    public static final LogEventKind[] EXTRA_KINDS = {LogEventKind.CRASH};
    public final BaseConfigBuilder base;
    public Map<LogEventKind, Object> limitsByKind;
    public Map<LogEventKind, Object> extraLimitsByKind;

    public RateLimiterSettingsBuilder(BaseConfigBuilder base) {
        this.base = base;
    }
}
