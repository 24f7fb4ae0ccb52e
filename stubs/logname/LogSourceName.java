// Stands in for the logging client's log source name (of a method's settings).
package logname;

import loggingconfig.MethodSettingsBuilder;

public class LogSourceName {
    public final MethodSettingsBuilder method;

    public LogSourceName(MethodSettingsBuilder method) {
        this.method = method;
    }
}
