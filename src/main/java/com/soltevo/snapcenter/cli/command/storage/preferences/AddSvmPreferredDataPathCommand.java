/*
 * Adds a data path entry for one SVM and refuses to change an existing one. run loads the
 * preferences file and validates the two required options against it. It then stores the SVM name
 * as the key and the path as the value, and reports success through the log and console.
 * Validation reads the loaded file, so it must come after initialization.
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

@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.addsvmpreferreddatapath.command.description")
public class AddSvmPreferredDataPathCommand extends AbstractStoragePreferencesCommand implements CommandInterface {

    private static final String COMMANDNAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_ADDSVMPREFERREDDATAPATH_COMMAND_NAME);
    private ExtendedGenericLogger logger = LoggerFactory.getExtendedClassAwareLogger(AddSvmPreferredDataPathCommand.class);

    /**
     * JCommander fills these two options; both are required, yet validate still rejects values
     * that are only whitespace.
     */
    @Parameter(names = "-SVM", descriptionKey = "cli.addsvmpreferreddatapath.command.svm.option.description", required=true)
    private String storageVM;
    @Parameter(names = "-DataPath", descriptionKey = "cli.addsvmpreferreddatapath.command.dataPath.option.description", required=true)
    private String dataPath;

    @Override
    public String getCommandName() {
        return COMMANDNAME;
    }

    @Override
    public void run() throws CLIException {

        initializeStoragePreferencesProperties();

        validate();

        // Only reached when validate passed, so the key is new and is not the reserved export IP
        // key.
        saveStoragePreferencesProperty(getStorageVM(), getDataPath());

        String addSvmDataPathSuccess = MessageBundle.localizeMessage(CLIMsgKey.CLI_ADDSVMPREFERREDDATAPATH_DATA_PATH_ENTRY_FOR_SVM_ADD_SUCCESS,
                getStorageVM());

        CLIUtils.writeToLogAndConsole(addSvmDataPathSuccess, logger, CLIUtils.LogLevel.INFO);

        String executionSuccess = MessageBundle.localizeMessage(CLIMsgKey.CLI_COMMAND_EXECUTION_SUCCESS, getCommandName());

        CLIUtils.writeToLogAndConsole(executionSuccess, logger, CLIUtils.LogLevel.INFO);

    }

    /**
     * Checks run in this order and the first failing one throws: blank SVM, blank path, SVM equal
     * to the reserved export IP key, then an existing entry for that SVM. The reserved-key test is
     * an exact, case-sensitive match, so a differently cased name passes.
     */
    private void validate() throws CLIException {

        if (StringUtils.isBlank(getStorageVM())) {
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SVMPREFERREDDATAPATH_SVM_EMPTY_ERROR));
        }

        if (StringUtils.isBlank(getDataPath())) {
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SVMPREFERREDDATAPATH_DATA_PATH_EMPTY_ERROR));
        }

        if (getStorageVM().equals(PREFERRED_IPADDRESSES_FOR_STORAGE_EXPORT_KEY)) {
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SVMPREFERREDDATAPATH_SVM_VALUE_CANNOT_BE_PREFERRED_STORAGE_EXPORT_IP_ADDRESSES_KEY_NAME,
                    PREFERRED_IPADDRESSES_FOR_STORAGE_EXPORT_KEY));
        }

        // An entry already present is an error rather than an overwrite; the message also carries
        // the localized name of the set command.
        if (getStoragePreferencesProperty(getStorageVM()) != null) {
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_ADDSVMPREFERREDDATAPATH_DATA_PATH_ENTRY_FOR_SVM_EXISTS_ERROR, getStorageVM(),
                    MessageBundle.localizeMessage(CLIMsgKey.CLI_SETSVMPREFERREDDATAPATH_COMMAND_NAME)));
        }
    }

    public String getStorageVM() {
        return storageVM;
    }

    public void setStorageVM(String storageVM) {
        this.storageVM = storageVM;
    }

    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

}
