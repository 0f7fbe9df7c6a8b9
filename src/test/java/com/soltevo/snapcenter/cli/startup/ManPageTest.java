package com.soltevo.snapcenter.cli.startup;

import static org.junit.Assert.assertTrue;

import com.beust.jcommander.JCommander;
import com.beust.jcommander.Parameter;
import com.beust.jcommander.ParameterDescription;
import com.soltevo.snapcenter.cli.command.parser.CommandParserFactory;
import com.soltevo.snapcenter.cli.command.parser.CommandParserInterface;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ResourceBundle;

import org.junit.Test;

/**
 * Every registered command has the page that help opens for it, listing each option JCommander
 * knows for that command with its description from the bundle.
 */
public class ManPageTest {

    @Test
    public void everyRegisteredCommandHasAPageWithItsOptions() throws Exception {
        ResourceBundle bundle = ResourceBundle.getBundle("snapcenter-cli");
        CommandParserInterface commandParser = CommandParserFactory.getCommandParser();
        commandParser.registerAllCommands();
        // The same command object the parser builds for a command line.
        Method create = commandParser.getClass().getDeclaredMethod("createCommandObjectFromCommandName", String.class);
        create.setAccessible(true);
        for (String command : commandParser.getAllRegisteredCommands()) {
            // help answers with its fixed usage line and never opens a page.
            if (command.equals("help")) {
                continue;
            }
            File page = new File(ManPageInvocator.CLI_MANPAGE_PATH, String.format(ManPageInvocator.MANPAGE_FILE_NAME_FORMAT, command));
            assertTrue(page.getPath(), page.isFile());
            String text = new String(Files.readAllBytes(page.toPath()), "UTF-8").replace("\\-", "-").replace("\\e", "\\");
            assertTrue(command, text.startsWith(".TH ") && text.contains("\n.SH NAME\n" + command + " - ") && text.contains("\n.SH SYNOPSIS\n"));
            for (ParameterDescription option : new JCommander(create.invoke(commandParser, command)).getParameters()) {
                Parameter parameter = option.getParameterAnnotation();
                for (String name : parameter.names()) {
                    assertTrue(command + " " + name, text.contains("\\fB" + name + "\\fR"));
                }
                // From the bundle by key: JCommander leaves the key unresolved in delegate classes
                // that name no bundle.
                String description = parameter.descriptionKey().isEmpty() ? parameter.description() : bundle.getString(parameter.descriptionKey());
                assertTrue(command + " " + option.getNames(), text.contains("\n" + description + "\n"));
            }
        }
    }
}
