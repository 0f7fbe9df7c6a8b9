package com.soltevo.smcore.loader.logger;

import java.io.File;
import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.SimpleFormatter;

/**
 * Stand-in for the maker's log settings: the log goes to sccli.log in the folder named by the
 * system property sccli.log.dir, else in .sccli under the user's home, at DEBUG.
 */
public final class LogSettingsUtil {

    private LogSettingsUtil() {
    }

    public static synchronized void setConfigurationSettings() {
        if (LoggerFactory.ROOT.getHandlers().length > 0) {
            return;
        }
        File logDir = new File(System.getProperty("sccli.log.dir", new File(System.getProperty("user.home"), ".sccli").getPath()));
        try {
            logDir.mkdirs();
            FileHandler fileHandler = new FileHandler(new File(logDir, "sccli.log").getPath(), 5 * 1024 * 1024, 1, true);
            fileHandler.setFormatter(new SimpleFormatter());
            fileHandler.setLevel(Level.FINE);
            LoggerFactory.ROOT.addHandler(fileHandler);
            LoggerFactory.ROOT.setLevel(Level.FINE);
        } catch (IOException | SecurityException e) {
            // Without a writable log folder the client runs without a log.
        }
    }
}
