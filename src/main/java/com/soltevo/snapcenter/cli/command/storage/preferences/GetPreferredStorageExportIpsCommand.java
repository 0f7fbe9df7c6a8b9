/*
 * Prints the preferred storage export IP addresses as a one-column table. run loads the
 * preferences file and reads the comma separated value under the reserved key. It adds one trimmed
 * row per element and displays the table, which has only its header when the key is absent.
 */
package com.soltevo.snapcenter.cli.command.storage.preferences;

import com.beust.jcommander.Parameters;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;
import com.soltevo.snapcenter.cli.command.CommandInterface;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.formatter.TextTable;
import com.soltevo.snapcenter.cli.formatter.TextTableInterface;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;

import org.apache.commons.lang3.StringUtils;

@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.getpreferredstorageexportips.command.description")
public class GetPreferredStorageExportIpsCommand extends AbstractStoragePreferencesCommand implements CommandInterface {

    private static final String COMMANDNAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETPREFERREDSTORAGEEXPORTIPS_COMMAND_NAME);
    private ExtendedGenericLogger logger = LoggerFactory.getExtendedClassAwareLogger(GetPreferredStorageExportIpsCommand.class);

    @Override
    public String getCommandName() {
        return COMMANDNAME;
    }

    @Override
    public void run() throws CLIException {

        initializeStoragePreferencesProperties();

        String headerPreferredStorageExportIps = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETPREFERREDSTORAGEEXPORTIPS_TABLE_PREFERRED_STORAGE_EXPORT_IPS_HEADER);

        String[] preferredStorageExportIpsTableHeaders = { headerPreferredStorageExportIps };

        TextTableInterface preferredStorageExportIpsTable = new TextTable(preferredStorageExportIpsTableHeaders);

        // The value is read twice, once for the null check and again for splitting; a null from
        // the helper is treated as no list stored.
        if (getStoragePreferencesProperty(PREFERRED_IPADDRESSES_FOR_STORAGE_EXPORT_KEY) != null) {

            String[] ips = getStoragePreferencesProperty(PREFERRED_IPADDRESSES_FOR_STORAGE_EXPORT_KEY).split(",");

            for (String ipAddress : ips) {
                preferredStorageExportIpsTable.addRow(StringUtils.trim(ipAddress));
            }
        }

        preferredStorageExportIpsTable.displayFormattedTable();

        String executionSucess = MessageBundle.localizeMessage(CLIMsgKey.CLI_COMMAND_EXECUTION_SUCCESS, getCommandName());

        CLIUtils.writeToLogAndConsole(executionSucess, logger, CLIUtils.LogLevel.INFO);
    }

}
