// Stands in for the ads SDK's network-request log singleton (the same one as logging.RequestLog).
package adutil;

import logging.RequestLog;

public class JsonPayloads {
    public static final RequestLog DEFAULT = RequestLog.shared;
}
