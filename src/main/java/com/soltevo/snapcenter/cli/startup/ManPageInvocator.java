/*
 * Shows one command's man page by running the external "man" program on the application's
 * man/<command>.man file, with its output and errors going to this process's console, and waits
 * for it to exit. While it runs, a shutdown hook joins the running thread, so JVM shutdown waits
 * for the page to close. An IOException or an interrupt becomes a localized CLIException kept in a
 * field, which the starting thread reads through getFailure once this one finishes.
 */
package com.soltevo.snapcenter.cli.startup;

import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.spl.common.utils.ApplicationHome;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class ManPageInvocator implements Runnable {

    public static final File CLI_MANPAGE_PATH = new File(ApplicationHome.getPath(), "man");
    /**
     * For example, command "backup" maps to "backup.man".
     */
    public static final String MANPAGE_FILE_NAME_FORMAT = "%s.man";

    public ManPageInvocator(String commandName) {
        this.commandName = commandName;
    }

    private ExtendedGenericLogger logger = LoggerFactory.getExtendedClassAwareLogger(ManPageInvocator.class);
    private String commandName;
    /**
     * Set when man could not be run; the thread that started this one reports it.
     */
    private CLIException failure;

    /**
     * Null when man was started and waited for, whatever its exit status.
     */
    public CLIException getFailure() {
        return failure;
    }

    @Override
    public void run() {
        final Thread manThread = Thread.currentThread();

        // The hook joins the thread running this method, so shutdown blocks until man exits. Each
        // call to run adds another hook.
        Runtime.getRuntime().addShutdownHook(new Thread() {
            @Override
            public void run() {
                try {
                    manThread.join();
                } catch (InterruptedException e) {
                    logger.debug(e.getLocalizedMessage(), e);
                }
            }
        });

        File commandManFile = new File(CLI_MANPAGE_PATH, String.format(MANPAGE_FILE_NAME_FORMAT, commandName));
        // Pass the page path as a separate argument so no shell interprets it
        List<String> manCommand = Arrays.asList(
                "man", commandManFile.getPath());
        logger.debug("Executing man command: " + manCommand.toString());
        Process process = null;
        ProcessBuilder processBuilder = new ProcessBuilder(manCommand);
        // Inherited streams let man's pager write straight to the user's terminal.
        processBuilder.redirectOutput(ProcessBuilder.Redirect.INHERIT);
        processBuilder.redirectError(ProcessBuilder.Redirect.INHERIT);

        try {
            process = processBuilder.start();
            // The exit code returned by waitFor is ignored, so only a start failure or an
            // interrupt sets the failure.
            process.waitFor();
        } catch (InterruptedException | IOException e) {
            // Failures are logged at debug level and kept for the caller, which reports them.
            logger.debug(e.getLocalizedMessage(), e);
            // The message names the command, and the original exception is kept as the cause.
            failure = new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_HELP_MANPAGE_NOT_SHOWN, commandName), e);
        }

    }
}
