/*
 * Saves the preferred storage export IP addresses given on the command line. run loads the file
 * and asks for confirmation only when a non-blank list is already stored. It then writes the
 * addresses as one comma separated value under the reserved key and reports success. The get
 * command later splits this value on commas and trims each element.
 */
package com.soltevo.snapcenter.cli.command.storage.preferences;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;
import com.soltevo.snapcenter.cli.command.CommandInterface;
import com.soltevo.snapcenter.cli.command.parser.CommaParameterSplitter;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.setpreferredstorageexportips.command.description")
public class SetPreferredStorageExportIpsCommand extends AbstractStoragePreferencesCommand implements CommandInterface {

    private static final String COMMANDNAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_SETPREFERREDSTORAGEEXPORTIPS_COMMAND_NAME);
    private ExtendedGenericLogger logger = LoggerFactory.getExtendedClassAwareLogger(SetPreferredStorageExportIpsCommand.class);

    /**
     * Required option parsed with CommaParameterSplitter into the list of addresses that run
     * saves.
     */
    @Parameter(names = "-IpAddresses", descriptionKey = "cli.setpreferredstorageexportips.command.ipAddresses.option.description", splitter = CommaParameterSplitter.class, required=true)
    private List<String> ipAddresses = new ArrayList<String>();

    @Override
    public String getCommandName() {
        return COMMANDNAME;
    }

    @Override
    public void run() throws CLIException {

        initializeStoragePreferencesProperties();

        // A missing or blank existing value skips the prompt, so a first set writes without
        // asking.
        if (StringUtils.isNotBlank(getStoragePreferencesProperty(PREFERRED_IPADDRESSES_FOR_STORAGE_EXPORT_KEY))) {

            CLIUtils.promptUserToContinue(MessageBundle.localizeMessage(CLIMsgKey.CLI_SETPREFERREDSTORAGEEXPORTIPS_PROMPT_USER_OVERWRITE_VALUES));
        }

        // Strip the surrounding brackets of List.toString() to get a comma separated value
        String ipAddressesValue = StringUtils.substringBetween(getIpAddresses().toString(), "[", "]");

        saveStoragePreferencesProperty(PREFERRED_IPADDRESSES_FOR_STORAGE_EXPORT_KEY, ipAddressesValue);

        String updatePrefereedStorageExportIpAdressSuccess = MessageBundle
                .localizeMessage(CLIMsgKey.CLI_SETPREFERREDSTORAGEEXPORTIPS_COMMAND_IP_ADDRESSES_UPDATE_SUCCESS);

        CLIUtils.writeToLogAndConsole(updatePrefereedStorageExportIpAdressSuccess, logger, CLIUtils.LogLevel.INFO);

        String executionSucess = MessageBundle.localizeMessage(CLIMsgKey.CLI_COMMAND_EXECUTION_SUCCESS, getCommandName());

        CLIUtils.writeToLogAndConsole(executionSucess, logger, CLIUtils.LogLevel.INFO);

    }

    public List<String> getIpAddresses() {
        return ipAddresses;
    }

    public void setIpAddresses(List<String> ipAddresses) {
        this.ipAddresses = ipAddresses;
    }

}
