/*
 * Shows SVM to data path entries from the preferences file as a two-column table. With a non-blank
 * -SVM other than the reserved export IP key, run looks up just that SVM; otherwise it lists every
 * entry except the reserved key. The table is always displayed, so an unknown SVM or an empty file
 * yields only the header row.
 */
package com.soltevo.snapcenter.cli.command.storage.preferences;

import com.beust.jcommander.Parameter;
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

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.getsvmpreferreddatapath.command.description")
public class GetSvmPreferredDataPathCommand extends AbstractStoragePreferencesCommand implements CommandInterface {

    private static final String COMMANDNAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSVMPREFERREDDATAPATH_COMMAND_NAME);
    private ExtendedGenericLogger logger = LoggerFactory.getExtendedClassAwareLogger(GetSvmPreferredDataPathCommand.class);

    /**
     * Optional, unlike in the add and remove commands; leaving it out selects the list-all branch.
     */
    @Parameter(names = "-SVM", descriptionKey = "cli.getsvmpreferreddatapath.command.svm.option.description")
    private String storageVM;

    @Override
    public String getCommandName() {
        return COMMANDNAME;
    }

    @Override
    public void run() throws CLIException {

        initializeStoragePreferencesProperties();

        String headerSVM = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSVMPREFERREDDATAPATH_TABLE_SVM_HEADER);
        String headerDataPath = MessageBundle.localizeMessage(CLIMsgKey.CLI_GETSVMPREFERREDDATAPATH_TABLE_DATA_PATH_HEADER);

        String[] svmPreferredDataPathTableHeaders = { headerSVM, headerDataPath };

        TextTableInterface svmPreferredDataPathTable = new TextTable(svmPreferredDataPathTableHeaders);

        // Passing the reserved key itself as -SVM is not an error here; it falls through to the
        // list-all branch.
        if ((StringUtils.isNotBlank(getStorageVM())) && !(getStorageVM()).equals(PREFERRED_IPADDRESSES_FOR_STORAGE_EXPORT_KEY)) {

            // An SVM with no entry adds no row and raises no error.
            if (getStoragePreferencesProperty(getStorageVM()) != null) {
                svmPreferredDataPathTable.addRow(getStorageVM(), getStoragePreferencesProperty(getStorageVM()));
            }
        }

        else {

            // List every SVM entry, skipping the export IP list stored in the same file
            for (Map.Entry<Object, Object> e : getAllStoragePreferencesProperties()) {
                // The casts assume every key and value in the loaded properties is a String.
                String svm = (String) e.getKey();
                String dataPath = (String) e.getValue();
                if (!svm.equals(PREFERRED_IPADDRESSES_FOR_STORAGE_EXPORT_KEY)) {
                    // Rows appear in the iteration order of the entry set returned by the helper;
                    // this code does not sort them.
                    svmPreferredDataPathTable.addRow(svm, dataPath);
                }
            }
        }

        svmPreferredDataPathTable.displayFormattedTable();

        String executionSucess = MessageBundle.localizeMessage(CLIMsgKey.CLI_COMMAND_EXECUTION_SUCCESS, getCommandName());

        CLIUtils.writeToLogAndConsole(executionSucess, logger, CLIUtils.LogLevel.INFO);

    }

    public String getStorageVM() {
        return storageVM;
    }

    public void setStorageVM(String storageVM) {
        this.storageVM = storageVM;
    }

}
