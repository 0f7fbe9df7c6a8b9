/*
 * Wraps one java.util.logging Logger that only code in this package can pass in, leaving it to
 * that Logger's level and handlers whether a message shows.
 */
package com.soltevo.smcore.loader.logger;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Stand-in for the maker's logger: hands each call on to {@link java.util.logging}. TRACE is
 * FINEST, DEBUG is FINE, FATAL and ERROR are SEVERE.
 */
public class ExtendedGenericLogger {

    private final Logger logger;

    ExtendedGenericLogger(Logger logger) {
        this.logger = logger;
    }

    public void trace(String message) {
        logger.log(Level.FINEST, message);
    }

    public void trace(String message, Throwable throwable) {
        logger.log(Level.FINEST, message, throwable);
    }

    public void debug(String message) {
        logger.log(Level.FINE, message);
    }

    public void debug(String message, Throwable throwable) {
        logger.log(Level.FINE, message, throwable);
    }

    public void info(String message) {
        logger.log(Level.INFO, message);
    }

    public void info(String message, Throwable throwable) {
        logger.log(Level.INFO, message, throwable);
    }

    public void warn(String message) {
        logger.log(Level.WARNING, message);
    }

    public void warn(String message, Throwable throwable) {
        logger.log(Level.WARNING, message, throwable);
    }

    public void error(String message) {
        logger.log(Level.SEVERE, message);
    }

    public void error(String message, Throwable throwable) {
        logger.log(Level.SEVERE, message, throwable);
    }

    public void fatal(String message) {
        logger.log(Level.SEVERE, message);
    }

    public void fatal(String message, Throwable throwable) {
        logger.log(Level.SEVERE, message, throwable);
    }
}
