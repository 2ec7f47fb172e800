package app.service.log;

/**
 * How serious a remote log entry is.
 */
public enum LogLevel {
    INFO,
    ERROR
}
