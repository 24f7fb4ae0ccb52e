// Stands in for the logging client's rate-limiter builder.
package loggingconfig;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import logname.LogSourceName;

public class RateLimiterBuilder {
    public boolean started;
    public Object lastResult;
    public Object lastError;
    public long windowStartMillis;
    public long windowEndMillis;
    public long lastEventMillis;
    public int minPermits;
    public int maxPermits;
    public LogSourceName sourceName;
    public Map<LogEventKind, Object> kindLimits;
    public AtomicBoolean dropped;
}
