package com.soltevo.snapcenter.cli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.soltevo.snapcenter.cli.command.AbstractSMSCommand;
import com.soltevo.snapcenter.cli.command.CommandInterface;
import com.soltevo.snapcenter.cli.command.HelpCommand;
import com.soltevo.snapcenter.cli.command.parser.CommandParserFactory;
import com.soltevo.snapcenter.cli.command.parser.CommandParserInterface;
import com.soltevo.snapcenter.cli.utils.CLIUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import standin.server.StandInServer;

/**
 * Runs sccli commands in this JVM the way CLILauncher joins them, against the stand-in server
 * started on a free localhost port with the shipped server settings, and with a client settings
 * file and token folder of the test's own. Every Y/N prompt is answered Y.
 */
public abstract class StandInServerTestSupport {

    protected static StandInServer server;
    protected static File workDir;

    static {
        // Set before CLIUtils reads standard input; each test class runs in a JVM of its own.
        System.setIn(new InputStream() {
            private final byte[] answer = "Y\n".getBytes();
            private int next;

            @Override
            public int read() {
                return answer[next++ % answer.length];
            }
        });
    }

    /**
     * The result of one command: its exit code as the launcher gives it, and what it printed.
     */
    protected static final class Result {
        public final int exitCode;
        public final String output;

        Result(int exitCode, String output) {
            this.exitCode = exitCode;
            this.output = output;
        }

        @Override
        public String toString() {
            return "exit " + exitCode + ":\n" + output;
        }
    }

    @BeforeClass
    public static void startServer() throws IOException {
        Properties settings = new Properties();
        try (InputStream in = new FileInputStream("stubs/server.properties")) {
            settings.load(in);
        }
        settings.setProperty("job.running.seconds", "1");
        server = new StandInServer(settings);
        server.start(0);
        workDir = Files.createTempDirectory("sccli-test").toFile();
        File clientSettings = new File(workDir, "sccli.properties");
        try (FileWriter writer = new FileWriter(clientSettings)) {
            writer.write("SNAPCENTER_SERVER_HOST=localhost\nSNAPCENTER_SERVER_PORT=" + server.getPort()
                    + "\nSNAPCENTER_SERVER_PROTOCOL=http\nSPL_PORT=8145\n"
                    + "SCCLI_SNAPCENTER_SERVER_JOB_STATUS_POLLING_TIME_INTERVAL_SECONDS=1\n");
        }
        System.setProperty("sccli.settings", clientSettings.getPath());
        System.setProperty("sccli.token.dir", workDir.getPath());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Runs one command line as CLILauncher does and returns its exit code and output.
     */
    protected static Result sccli(String... args) {
        PrintStream console = System.out;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        System.setOut(new PrintStream(output, true));
        int exitCode = 0;
        try {
            CommandParserInterface commandParser = CommandParserFactory.getCommandParser();
            commandParser.registerAllCommands();
            if (args.length == 0 || args[0].equalsIgnoreCase("-help") || args[0].equalsIgnoreCase("-?")) {
                CLIUtils.printCliUsage(commandParser);
            } else {
                CommandInterface command = commandParser.parseCommand(args);
                if (command instanceof HelpCommand) {
                    String commandName = ((HelpCommand) command).getCommandNameForHelp();
                    if (commandName.isEmpty()) {
                        CLIUtils.printCliUsage(commandParser);
                    } else {
                        commandParser.printUsage(commandName);
                    }
                } else if (command instanceof AbstractSMSCommand && ((AbstractSMSCommand) command).isHelpSpecified()) {
                    commandParser.printUsage(command.getCommandName());
                } else {
                    command.run();
                }
            }
        } catch (Exception e) {
            System.out.println("ERROR: " + e.getLocalizedMessage());
            exitCode = 1;
        } finally {
            System.setOut(console);
        }
        Result result = new Result(exitCode, output.toString());
        console.println("> sccli " + String.join(" ", args) + "\n" + result);
        return result;
    }

    /**
     * Runs a command that must succeed and returns its output with every run of white space, line
     * breaks of wrapped tables included, as one space.
     */
    protected static String output(String... args) {
        Result result = sccli(args);
        assertEquals(result.output, 0, result.exitCode);
        return result.output.replaceAll("\\s+", " ");
    }

    /**
     * Runs a command that must fail with the given message.
     */
    protected static void assertFails(String message, String... args) {
        Result result = sccli(args);
        assertEquals(result.output, 1, result.exitCode);
        assertTrue(result.output, result.output.replaceAll("\\s+", " ").contains(message));
    }

    /**
     * Opens a connection as the shipped administrator account.
     */
    protected static Result openConnection() {
        return sccli("Open-SmConnection", "-UserName", "admin", "-Password", "admin123");
    }
}
