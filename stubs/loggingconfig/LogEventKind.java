// Stands in for the logging client's kinds of logged events.
package loggingconfig;

public enum LogEventKind {
    SESSION_INFO, APP_STATE, APP_INFO, REPORTED_ID, DEVICE_PROPERTIES, SESSION_ID, EVENT, SCREEN_VIEW, USER_PROPERTY,
    ERROR, CRASH, ANR, NETWORK, PERFORMANCE, BREADCRUMB, LOG, APP_START, APP_EXIT
}
