/*
 * Deletes the data path entry for one SVM after confirmation. run loads the file, then rejects a
 * blank SVM, the reserved export IP key, and an SVM with no entry, each with its own CLIException.
 * Only after all three checks pass does it prompt the user, delete the key and report success to
 * log and console.
 */
package com.soltevo.snapcenter.cli.command.storage.preferences;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;
import com.soltevo.snapcenter.cli.command.CommandInterface;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;

import org.apache.commons.lang3.StringUtils;

@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.removesvmpreferreddatapath.command.description")
public class RemoveSvmPreferredDataPathCommand extends AbstractStoragePreferencesCommand implements CommandInterface {

    private static final String COMMANDNAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_REMOVESVMPREFERREDDATAPATH_COMMAND_NAME);
    private ExtendedGenericLogger logger = LoggerFactory.getExtendedClassAwareLogger(RemoveSvmPreferredDataPathCommand.class);

    /**
     * Required by JCommander, though whitespace-only input still fails the blank check in run.
     */
    @Parameter(names = "-SVM", descriptionKey = "cli.removesvmpreferreddatapath.command.svm.option.description", required=true)
    private String storageVM;

    @Override
    public String getCommandName() {
        return COMMANDNAME;
    }

    @Override
    public void run() throws CLIException {

        // Loaded before the checks because the existence check reads the file.
        initializeStoragePreferencesProperties();

        if (StringUtils.isBlank(getStorageVM())) {
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SVMPREFERREDDATAPATH_SVM_EMPTY_ERROR));
        }

        // Guards the reserved key so this command cannot delete the export IP list stored in the
        // same file.
        if (getStorageVM().equals(PREFERRED_IPADDRESSES_FOR_STORAGE_EXPORT_KEY)) {
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SVMPREFERREDDATAPATH_SVM_VALUE_CANNOT_BE_PREFERRED_STORAGE_EXPORT_IP_ADDRESSES_KEY_NAME,
                    PREFERRED_IPADDRESSES_FOR_STORAGE_EXPORT_KEY));
        }

        if (getStoragePreferencesProperty(getStorageVM()) == null) {
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_REMOVESVMPREFERREDDATAPATH_DATA_PATH_ENTRY_FOR_SVM_DOESNOT_EXISTS_ERROR,
                    getStorageVM()));
        }

        // The prompt comes after validation, so the user is only asked about an entry that exists.
        CLIUtils.promptUserToContinue(MessageBundle.localizeMessage(CLIMsgKey.CLI_REMOVESVMPREFERREDDATAPATH_PROMPT_USER_REMOVE_VALUES));

        deleteStoragePreferencesProperty(getStorageVM());

        String removeSvmDataPathSucess = MessageBundle.localizeMessage(CLIMsgKey.CLI_REMOVESVMPREFERREDDATAPATH_DATA_PATH_ENTRY_FOR_SVM_REMOVE_SUCCESS,
                getStorageVM());

        CLIUtils.writeToLogAndConsole(removeSvmDataPathSucess, logger, CLIUtils.LogLevel.INFO);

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
