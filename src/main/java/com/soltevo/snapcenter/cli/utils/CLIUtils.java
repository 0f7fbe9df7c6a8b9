/*
 * Static helpers for the command-line client: console output and prompts, level-selected logging,
 * formatting of XML calendar dates and durations, string-to-enum conversion, terminal-width-aware
 * usage text and a few input checks. Prompts read through java.io.Console when one is attached and
 * otherwise fall back to one shared stdin reader. closeResources closes that reader, so stdin
 * reads after that call return null. The terminal width is measured once by running an OS command
 * and is then cached in a static field. Date, path and stdin helpers log their failures and return
 * null or an empty string, while enum conversion, the yes/no prompt and plugin lookup throw
 * CLIException.
 */
package com.soltevo.snapcenter.cli.utils;

import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;
import com.soltevo.smcore.plugin.contracts.SmCatalogingStatus;
import com.soltevo.smcore.plugin.contracts.SmVerificatinResultEnum;
import com.soltevo.snapcenter.cli.command.HelpCommand;
import com.soltevo.snapcenter.cli.command.parser.CommandParserInterface;
import com.soltevo.snapcenter.cli.contracts.PluginCode;
import com.soltevo.snapcenter.cli.contracts.ResourceType;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.startup.CLILauncher;

import java.io.BufferedReader;
import java.io.Console;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.Duration;
import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.SystemUtils;
import org.apache.commons.lang3.text.WordUtils;

public class CLIUtils {
    /**
     * Cached terminal width. The value -1 means not yet measured, so the first getConsoleWidth
     * call runs the OS command and later calls reuse the stored value.
     */
    private static Integer consoleWidth = -1;

    public static final String SEMICOLON = ";";
    public static final String NEW_LINE = SystemUtils.LINE_SEPARATOR;
    public static final String CARRIAGE_RETURN = "\r";
    public static final String DATE_FORMAT_WITH_MILLISECONDS = "yyyy-MM-dd_HH.mm.ss.SSS";
    public static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String UTC_TIME_ZONE = "UTC";
    public static final String DURATION_FORMAT = "HH:mm:ss";

    private static final Pattern TNS_NAME_PATTERN = Pattern.compile("[A-Za-z][A-Za-z0-9]{0,}");
	/**
	 * Anchored at both ends, so a match needs the whole string to fit. The local part starts with
	 * letters, digits, underscore, hyphen or plus, optionally followed by dot-separated segments.
	 * Then come an at sign and a domain of dot-separated labels, ending in a label of at least two
	 * letters.
	 */
	public static final Pattern VALID_EMAIL_ADDRESS_REGEX = 
		     Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$", Pattern.CASE_INSENSITIVE);
    /**
     * Picks which logger method writeToLog calls; writeToLogAndConsole also prints the constant's
     * name as the console prefix.
     */
    public enum LogLevel {
        INFO,
        ERROR,
        DEBUG,
        WARN,
        FATAL,
        TRACE
    }

    private CLIUtils() {
    }

    /**
     * One reader serves every stdin prompt, so characters it has already buffered stay available
     * to the next readLineFromStdin call instead of being lost with a discarded reader.
     */
    private static BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(System.in));
    /**
     * Logger for this class's own failure messages, registered under CLILauncher's class; the
     * writeToLog overloads take their logger as a parameter instead.
     */
    private static ExtendedGenericLogger logger = LoggerFactory.getExtendedClassAwareLogger(CLILauncher.class);

    public static void writeToConsole(final String displayMessage) {
        System.out.println(displayMessage);
    }

    /**
     * Logs only the message text, with no throwable attached, at the chosen level.
     */
    public static void writeToLog(final String logMessage, ExtendedGenericLogger logger, final LogLevel logLevel) {
        switch (logLevel) {
            case INFO:
                logger.info(logMessage);
                break;
            case ERROR:
                logger.error(logMessage);
                break;
            case DEBUG:
                logger.debug(logMessage);
                break;
            case WARN:
                logger.warn(logMessage);
                break;
            case FATAL:
                logger.fatal(logMessage);
                break;
            case TRACE:
                logger.trace(logMessage);
                break;
        }
    }

    public static void writeToLog(final Throwable throwable, ExtendedGenericLogger logger, final LogLevel logLevel) {
        // The throwable's localized message becomes the log text, and the throwable itself is
        // passed along with it at the chosen level.
        String localizedMessage = throwable.getLocalizedMessage();
        switch (logLevel) {
            case INFO:
                logger.info(localizedMessage, throwable);
                break;
            case ERROR:
                logger.error(localizedMessage, throwable);
                break;
            case DEBUG:
                logger.debug(localizedMessage, throwable);
                break;
            case WARN:
                logger.warn(localizedMessage, throwable);
                break;
            case FATAL:
                logger.fatal(localizedMessage, throwable);
                break;
            case TRACE:
                logger.trace(localizedMessage, throwable);
                break;
        }
    }

    /**
     * Returns null instead of throwing when resolving the canonical path raises IOException. The
     * error is logged only at DEBUG, so callers must check for null.
     */
    public static String getCanonicalFilePath(final File file) {
        try {
            return file.getCanonicalPath();
        } catch (IOException e) {
            writeToLog(e, logger, LogLevel.DEBUG);
            return null;
        }
    }

    public static void writeToLogAndConsole(final String logAndDisplayMessage, ExtendedGenericLogger logger, final LogLevel logLevel) {
        writeToLog(logAndDisplayMessage, logger, logLevel);
        // The level name prefixes only the console copy. For example, the message "Backup started"
        // at WARN prints "WARN: Backup started", while the log gets the bare text.
        String logAndDisplayMessageWithLogLevelPrefix = String.format("%s: %s", logLevel.name(), logAndDisplayMessage);
        writeToConsole(logAndDisplayMessageWithLogLevelPrefix);
    }

    public static String readLineFromStdin(final String format, final Object... args) {
        // The prompt is printed with printf and no newline, so the user types on the same line.
        // The result is null both at end of input and when reading fails, and a failure is logged
        // at ERROR.
        System.out.printf(format, args);
        try {
            return bufferedReader.readLine();

        } catch (IOException ioException) {
            writeToLog(ioException, logger, LogLevel.ERROR);
        }
        return null;
    }

    /**
     * Closing the shared reader also closes System.in underneath it, so a later readLineFromStdin
     * call gets an IOException and returns null.
     */
    public static void closeResources() {
        try {
            if (bufferedReader != null) {
                bufferedReader.close();
            }
        } catch (IOException ioException) {
            writeToLog(ioException, logger, LogLevel.ERROR);
        }
    }

    public static String readLineFromConsole(final String format, final Object... args) {
        Console console = System.console();

        // With no attached console, for example when input is piped or redirected, the prompt and
        // the read go through the shared stdin reader instead.
        if (console == null) {
            return readLineFromStdin(format, args);
        }
        return console.readLine(format, args);
    }

    public static String readPasswordFromConsole(final String format, final Object... args) {
        Console console = System.console();
        // Without a console the password is read as an ordinary line from stdin, so its characters
        // are not masked as they are by readPassword.
        if (console == null) {
            return readLineFromStdin(format, args);
        }
        char[] password = console.readPassword(format, args);
        // readPassword returns null at end of input, and that is passed on as null rather than as
        // an empty string.
        return password == null ? null : new String(password);
    }

    public static void promptUserToContinue(final String userMessage) throws CLIException {
        writeToConsole(userMessage);
        String promptUser = String.format("%s: ", MessageBundle.localizeMessage(CLIMsgKey.CLI_PROMPT_USER_YER_OR_NO));
        String userInput = CLIUtils.readLineFromConsole(promptUser);
        // Loops until it gets a recognised answer. Y or Yes, in any case and trimmed, ends the
        // loop; N, No, an empty line or a null read aborts with CLIException; anything else prints
        // the invalid value and asks again. Treating null as empty means closed input aborts
        // instead of re-prompting forever.
        while (true) {
            String userInputTrimmed = userInput == null ? "" : userInput.trim();
            if (userInputTrimmed.equalsIgnoreCase("Y") || userInputTrimmed.equalsIgnoreCase("Yes")) {
                break;
            } else if (userInputTrimmed.equalsIgnoreCase("N") || userInputTrimmed.equalsIgnoreCase("No") || userInputTrimmed.isEmpty()) {
                throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_USER_ABORT_OPERATION));
            } else {
                writeToConsole("Invalid value '" + userInput + "'");
                userInput = CLIUtils.readLineFromConsole(promptUser);
            }
        }
        writeToLog(MessageBundle.localizeMessage(CLIMsgKey.CLI_USER_CONTINUE_OPERATION), logger, LogLevel.DEBUG);
    }

    public static String localizeDateAndGetFormattedString(XMLGregorianCalendar time) {
        String localizedDateString = "";
        try {
            // Formats in the JVM's default time zone, so the same instant prints differently on
            // machines in different zones. Any exception, including one from a null time, is
            // logged at DEBUG and leaves the empty string as the result.
            SimpleDateFormat df = new SimpleDateFormat(DATE_FORMAT);
            localizedDateString = df.format(time.toGregorianCalendar().getTime());
        } catch (Exception e) {
            writeToLog(e.getLocalizedMessage(), logger, LogLevel.DEBUG);
        }
        return localizedDateString;
    }

    public static String getDuration(XMLGregorianCalendar startTime, XMLGregorianCalendar endTime) {
        String durationString = "";
        try {
            // Subtracts the two instants in milliseconds and renders the difference as HH:mm:ss in
            // UTC, so no zone offset is added. A start of 10:00:00 and an end of 11:02:05 differ
            // by 3725000 ms and give "01:02:05". Only DatatypeConfigurationException is caught,
            // and it yields an empty string.
            Duration duration =
                    DatatypeFactory.newInstance().newDuration(endTime.toGregorianCalendar().getTimeInMillis() - startTime.toGregorianCalendar().getTimeInMillis());
            TimeZone tz = TimeZone.getTimeZone(UTC_TIME_ZONE);
            SimpleDateFormat df = new SimpleDateFormat(DURATION_FORMAT);
            df.setTimeZone(tz);
            // total length of the duration, not only its seconds field
            durationString = df.format(new Date(duration.getTimeInMillis(new Date(0L))));
        } catch (DatatypeConfigurationException e) {
            writeToLog(e.getLocalizedMessage(), logger, LogLevel.DEBUG);
        }
        return durationString;
    }

    public static XMLGregorianCalendar getXMLGregorianCalendarFromDate(Date date) {
        // Converts through a GregorianCalendar in the default time zone. Returns null, after
        // logging at DEBUG, if no DatatypeFactory can be created.
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTime(date);
        XMLGregorianCalendar xmlGregorianCalendar = null;
        try {
            xmlGregorianCalendar = DatatypeFactory.newInstance().newXMLGregorianCalendar(gregorianCalendar);
        } catch (DatatypeConfigurationException e) {
            writeToLog(e.getLocalizedMessage(), logger, LogLevel.DEBUG);
        }
        return xmlGregorianCalendar;
    }

    public static <T extends Collection<?>> boolean isNullOrEmptyCollection(T t) {
        return t == null || t.isEmpty();
    }

    public static <T extends Collection<?>> boolean isNotNullAndNotEmptyCollection(T t) {
        return t != null && !t.isEmpty();
    }

    /**
     * Both isEmpty overloads treat null the same as an empty map or list.
     */
    public static <T extends Map<?, ?>> boolean isEmpty(T t) {
        return t == null || t.isEmpty();
    }

    public static <T extends List<?>> boolean isEmpty(T t) {
        return t == null || t.isEmpty();
    }

    public static String getStringValue(String s, String nullReturnValue) {
        return (s == null) ? nullReturnValue : s;
    }

    public static String getStringValue(String s) {
        return getStringValue(s, "");
    }

    public static <E extends Enum<E>> String getEnumName(E e, String nullReturnValue) {
        return (e == null) ? nullReturnValue : e.name();
    }

    public static <E extends Enum<E>> String getEnumName(E e) {
        return getEnumName(e, "");
    }

    public static int getConsoleWidth() {
        // Returns the cached width once measured. Otherwise it starts from 80 columns, which stays
        // the result if the command fails, prints nothing usable or prints something that is not a
        // number.
        if (consoleWidth != -1) {
            return consoleWidth;
        }
        int windowTerminalConsoleWidth = 80;
        List<String> processOutput;
        String os = System.getProperty("os.name").toLowerCase();
        // On Windows, "mode con" output is scanned for the first line containing "Columns:", and
        // the text left after removing that label is parsed. For example, "    Columns:
        // 120" yields 120.
        if (os.contains("win")) {
            String commands[] = {"cmd.exe", "/c", "mode", "con"};
            try {
                processOutput = runCommandsAndGetOutput(commands);
                if (!isNullOrEmptyCollection(processOutput)) {
                    for (String outputLine : processOutput) {
                        if (outputLine.contains("Columns:")) {
                            String colwidth = StringUtils.remove(outputLine, "Columns:");
                            windowTerminalConsoleWidth = Integer.parseInt(colwidth.trim());
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                logger.debug(e.getLocalizedMessage());
            }
        } else {
            // Elsewhere the shell runs tput cols with its error output sent to the terminal, and
            // only the first output line is parsed, so "132" gives 132.
            String commands[] = {"sh", "-c", "tput cols 2> /dev/tty"};
            try {
                processOutput = runCommandsAndGetOutput(commands);
                if (!isNullOrEmptyCollection(processOutput)) {
                    windowTerminalConsoleWidth = Integer.parseInt(processOutput.get(0).trim());
                }
            } catch (Exception e) {
                logger.debug(e.getLocalizedMessage());
            }
        }
        // The width is cached even when it is the 80-column fallback, so a failed measurement is
        // not retried for the rest of the run.
        consoleWidth = windowTerminalConsoleWidth;
        return consoleWidth;
    }

    /**
     * Starts the process with stderr merged into stdout and collects every output line, decoded as
     * UTF-8, until the stream ends. A failure to start the process is thrown to the caller.
     */
    private static List<String> runCommandsAndGetOutput(String commands[]) throws Exception {
        List<String> processOutput = new ArrayList<>();
        Process process = null;
        ProcessBuilder processBuilder = new ProcessBuilder(commands);
        processBuilder.redirectErrorStream(true);
        process = processBuilder.start();
        try (InputStream inputStream = process.getInputStream();
             InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
             BufferedReader bufferedReader = new BufferedReader(inputStreamReader)) {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                processOutput.add(line);
            }
        }
        return processOutput;
    }

    public static void printCliUsage(CommandParserInterface commandParser) throws CLIException {
        // Builds the usage screen in this order: usage line, blank line, common-commands heading,
        // the aligned command table, blank line, then the hint for command-specific help. It is
        // printed as a single block.
        StringBuilder cliUsageBuilder = new StringBuilder();
        cliUsageBuilder.append(MessageBundle.localizeMessage(CLIMsgKey.CLI_USAGE, new Object[] {CLILauncher.CLI_EXECUTABLE_NAME}));
        cliUsageBuilder.append(NEW_LINE);
        cliUsageBuilder.append(NEW_LINE);
        cliUsageBuilder.append(MessageBundle.localizeMessage(CLIMsgKey.CLI_MOST_COMMON_USED_COMMAND_TEXT, new Object[] {CLILauncher.CLI_EXECUTABLE_NAME}));
        cliUsageBuilder.append(NEW_LINE);
        String commandsAndItsDescription = getRegisteredCommandsWithDescription(commandParser);
        cliUsageBuilder.append(commandsAndItsDescription);
        cliUsageBuilder.append(NEW_LINE);
        cliUsageBuilder.append(MessageBundle.localizeMessage(CLIMsgKey.CLI_COMMAND_SPECIFIC_HELP, new Object[] {CLILauncher.CLI_EXECUTABLE_NAME}));
        writeToConsole(cliUsageBuilder.toString());
    }

    public static String getVerificationStatus(SmVerificatinResultEnum verifyResultSummary) {
        // Null and any constant without a case below give an empty string, so a status cell stays
        // blank rather than failing.
        if (verifyResultSummary == null) {
            return "";
        }
        switch (verifyResultSummary) {
            case NOT_APPLICABLE:
                return "Not Applicable";
            case NOT_VERIFIED:
                return "Unverified";
            case VERIFIED_FAILED:
                return "Failed";
            case VERIFIED_OK:
                return "Verified";
            case VERIFIED_PARTIAL:
                return "Partial";
            case VERIFY_RUNNING:
                return "Running";
            default:
                return "";
        }
    }

    public static String getCatalogingStatus(SmCatalogingStatus catalogingStatus) {
        if (catalogingStatus == null) {
            return "";
        }
        switch (catalogingStatus) {
            case NOT_CATALOGED:
                return "Not Cataloged";
            case FAILED:
                return "Failed";
            case CATALOGED:
                return "Cataloged";
            case PARTIAL:
                return "Partial";
            case RUNNING:
                return "Running";
            case NOT_APPLICABLE:
                return "Not Applicable";
            default:
                return "";
        }
    }

    private static String getRegisteredCommandsWithDescription(CommandParserInterface commandParser) throws CLIException {
        int displayConsoleWidth = CLIUtils.getConsoleWidth();
        Map<String, String> registeredCommandsWithDescription = new HashMap<>();

        List<String> registeredCommands = commandParser.getAllRegisteredCommands();
        // the help command is left out of the listing
        registeredCommands.remove(new HelpCommand().getCommandName());
        Collections.sort(registeredCommands);
        // The first pass stores each description and tracks the longest command name. The name
        // column is then that length plus 3 spaces of gap.
        int commandCollMax = 0;
        int commandDescriptionCollMax = 0;
        for (String command : registeredCommands) {
            String commandDescription = commandParser.getCommandDescription(command);
            commandCollMax = Math.max(commandCollMax, command.length());
            commandDescriptionCollMax = Math.max(commandDescriptionCollMax, commandDescription.length());
            registeredCommandsWithDescription.put(command, commandDescription);
        }
        commandCollMax = commandCollMax + 3;
        StringBuilder allCommandsWithDescBuilder = new StringBuilder();
        for (String command : registeredCommands) {
            StringBuilder cmdDescBuilder = new StringBuilder();
            // Each row is 3 spaces of indent, then the name padded to the column width, then the
            // description. With commands "backup" and "restore" the column is 7 + 3 = 10 wide.
            cmdDescBuilder.append(String.format("%" + commandCollMax + "s", StringUtils.rightPad(command, commandCollMax)));
            cmdDescBuilder.append(registeredCommandsWithDescription.get(command));
            allCommandsWithDescBuilder.append(StringUtils.rightPad("", 3));
            // Each row is wrapped at console width minus the 3-space indent, and long words are
            // broken. Continuation lines start with column width plus 3 spaces, so wrapped text
            // lines up under the description; with the 10-wide column they start after 13 spaces.
            allCommandsWithDescBuilder.append(
                    WordUtils.wrap(cmdDescBuilder.toString(), displayConsoleWidth - 3, NEW_LINE + StringUtils.rightPad("", commandCollMax + 3), true));
            allCommandsWithDescBuilder.append(NEW_LINE);
        }
        return allCommandsWithDescBuilder.toString();
    }

    public static <T extends Enum<T>> List<T> convertStringListToEnumList(Class<T> enumClass, List<String> stringList) throws CLIException {
        // Strings that resolve to the same constant are kept once, in order of first appearance.
        // For example, "daily" and "DAILY" both mapping to one constant give a one-element list. A
        // single unconvertible string aborts the whole conversion with CLIException.
        Set<T> enumSet = new LinkedHashSet<T>();
        for (String string : stringList) {
            T t = getEnumFromValue(enumClass, string);
            enumSet.add(t);
        }
        List<T> enumList = new ArrayList<T>(enumSet);
        return enumList;
    }

    private static <T extends Enum<T>> T getEnumFromValue(Class<T> enumClass, String value) throws CLIException {
        T t = null;
        try {
            // Tries three spellings in order: as given, fully upper-cased, then with only the
            // first letter capitalised. So "weekly" matches a constant WEEKLY, and "hourly"
            // matches a constant Hourly. If all three fail, the message lists the value, the
            // enum's simple name and every constant.
            t = Enum.valueOf(enumClass, value);
        } catch (IllegalArgumentException e) {
            try {
                t = Enum.valueOf(enumClass, value.toUpperCase());
            } catch (IllegalArgumentException e1) {
                try {
                    t = Enum.valueOf(enumClass, StringUtils.capitalize(value));
                } catch (IllegalArgumentException e2) {
                    String enumConversionExceptionMessage = MessageBundle.localizeMessage(CLIMsgKey.CLI_ENUM_CONVERSION_INVALID_VALUE,
                            new Object[] {value, enumClass.getSimpleName(), EnumSet.allOf(enumClass)});
                    throw new CLIException(enumConversionExceptionMessage);
                }
            }
        } catch (Exception e) {
            String enumConversionExceptionMessage =
                    MessageBundle.localizeMessage(CLIMsgKey.CLI_ENUM_CONVERSION_INVALID_VALUE, new Object[] {value, enumClass.getSimpleName(), EnumSet.allOf(enumClass)});
            throw new CLIException(enumConversionExceptionMessage);
        }
        return t;
    }

    /*
     * This function will validate the port number input from user. Such numbers can be any of 16 bit i.e. 0-65535
     *
     * @param portNumber value passed by user for port number.
     */
    public static boolean isValidPortNumber(int portNumber) {
        return (portNumber >= 0 && portNumber <= 65535);
    }

    /*
     * This function will validate the oracle RMAN tns-name provided by user. If it is valid tns-name as per oracle
     * standards it returns true else false.
     *
     * @param tnsName value passed by user for tnsNameParam.
     */
    public static boolean isValidRmanTnsName(String tnsName) {
        // matches() needs the whole name to fit: a letter followed only by letters or digits. So
        // "orcl1" passes, while "1orcl", "orcl_db" and an empty string fail.
        Matcher matcher = TNS_NAME_PATTERN.matcher(tnsName);
        return matcher.matches();
    }

    /*
     * This function will provide plugin type supported for given resource type
     */
    public static PluginCode getPluginTypeFromResourceType(ResourceType resourceType) throws CLIException {
        PluginCode pluginCode;
        // Only ORACLE_DATABASE and FILESYSTEM have a plugin; every other resource type throws
        // CLIException naming that type.
        switch (resourceType) {
            case ORACLE_DATABASE: {
                pluginCode = PluginCode.SCO;
            }
            break;
            case FILESYSTEM: {
                pluginCode = PluginCode.SCU;
            }
            break;
            default: {
                throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_COMMAND_NOT_SUPPORTED_FOR_PLUGIN, new Object[] {resourceType.name()}));
            }
        }
        return pluginCode;
    }

    /*
     * This function will iterate set and checks for duplicate items in given list
     * @param List having items that needs to be checked for duplicate items.
     */
    public static <T> void removeDuplicateEntriesFromList(List<T> list) {
        // Copying into a LinkedHashSet keeps the first occurrence of each element by equals and
        // hashCode, in original order, so [a, b, a] becomes [a, b].
        Set<T> linkedHashSet = new LinkedHashSet<T>();
        for (T val : list) {
            linkedHashSet.add(val);
        }
        // The INFO message is logged only when the set is smaller, meaning something was actually
        // dropped.
        if (list.size() != linkedHashSet.size()) {
            writeToLog(MessageBundle.localizeMessage(CLIMsgKey.CLI_SMPOLICY_REMOVING_DUPLICATE_ENTRIES), logger, LogLevel.INFO);
        }
        // The caller's list is rewritten in place, so it must support clear and addAll.
        list.clear();
        list.addAll(linkedHashSet);
    }
    
	public static boolean validateEmailString(String emailStr) {
	        // find() is used, but the pattern's ^ and $ anchors make it succeed only when the
	        // entire string matches. A null string throws NullPointerException.
	        Matcher matcher = VALID_EMAIL_ADDRESS_REGEX .matcher(emailStr);
	        return matcher.find();
	}

}
