// Stands in for the ads SDK's network-request log singleton.
package logging;

public class RequestLog {
    public static final RequestLog shared = new RequestLog();
}
