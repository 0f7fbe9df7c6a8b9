package com.soltevo.smcore.loader.logger;

import java.util.logging.Logger;

/**
 * Stand-in for the maker's logger factory. Every logger is a child of one root logger that never
 * writes to the console; {@link LogSettingsUtil} gives it its log file.
 */
public final class LoggerFactory {

    static final Logger ROOT = Logger.getLogger("sccli");

    static {
        ROOT.setUseParentHandlers(false);
    }

    private LoggerFactory() {
    }

    public static ExtendedGenericLogger getExtendedClassAwareLogger(Class<?> loggingClass) {
        return new ExtendedGenericLogger(Logger.getLogger(ROOT.getName() + "." + loggingClass.getName()));
    }
}
