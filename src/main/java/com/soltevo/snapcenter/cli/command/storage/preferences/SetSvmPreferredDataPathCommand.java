/*
 * Updates an existing storage-preferences entry that maps a storage VM name to a preferred data
 * path. The run method loads the preferences, validates the two required options, and shows the
 * SVM's current value. It then asks for confirmation, saves the new path under the SVM name, and
 * reports success to both the log and the console. Validation requires the entry to exist already,
 * so the command changes entries and never creates them.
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

/**
 * JCommander reads the description keys below from the "snapcenter-cli" resource bundle.
 */
@Parameters(resourceBundle = "snapcenter-cli", commandDescriptionKey = "cli.setsvmpreferreddatapath.command.description")
public class SetSvmPreferredDataPathCommand extends AbstractStoragePreferencesCommand implements CommandInterface {

    /**
     * Localized once when the class loads, so every instance reports the same name.
     */
    private static final String COMMANDNAME = MessageBundle.localizeMessage(CLIMsgKey.CLI_SETSVMPREFERREDDATAPATH_COMMAND_NAME);
    private ExtendedGenericLogger logger = LoggerFactory.getExtendedClassAwareLogger(SetSvmPreferredDataPathCommand.class);

    /**
     * With required = true, JCommander rejects a command line without this option, but an empty or
     * whitespace-only value still gets through and is caught in validate.
     */
    @Parameter(names = "-SVM", descriptionKey = "cli.setsvmpreferreddatapath.command.svm.option.description", required = true)
    private String storageVM;

    @Parameter(names = "-DataPath", descriptionKey = "cli.setsvmpreferreddatapath.command.dataPath.option.description", required = true)
    private String dataPath;

    @Override
    public String getCommandName() {
        return COMMANDNAME;
    }

    @Override
    public void run() throws CLIException {
        // Properties must be loaded before validate, whose last check looks up the existing entry
        // for the SVM.
        this.initializeStoragePreferencesProperties();
        this.validate();
        // Shows the value about to be replaced, so the user sees it before the confirmation
        // prompt.
        CLIUtils.writeToLogAndConsole(MessageBundle.localizeMessage(CLIMsgKey.CLI_SETSVMPREFERREDDATAPATH_SVM_IS_CONFIGURED_WITH_DATA_PATH, this.getStorageVM(),
                this.getStoragePreferencesProperty(this.getStorageVM())), logger, CLIUtils.LogLevel.INFO);
        CLIUtils.promptUserToContinue(MessageBundle.localizeMessage(CLIMsgKey.CLI_SETSVMPREFERREDDATAPATH_PROMPT_USER_OVERWRITE_VALUES));
        // The SVM name is the property key, so this overwrites the entry that validate confirmed
        // exists.
        this.saveStoragePreferencesProperty(this.getStorageVM(), this.getDataPath());

        String modifySvmDataPathSucess = MessageBundle.localizeMessage(CLIMsgKey.CLI_SETSVMPREFERREDDATAPATH_DATA_PATH_ENTRY_FOR_SVM_MODIFY_SUCCESS,
                new Object[] { this.getStorageVM() });
        CLIUtils.writeToLogAndConsole(modifySvmDataPathSucess, logger, CLIUtils.LogLevel.INFO);

        String executionSucess = MessageBundle.localizeMessage(CLIMsgKey.CLI_COMMAND_EXECUTION_SUCCESS,
                new Object[] { this.getCommandName() });
        CLIUtils.writeToLogAndConsole(executionSucess, logger, CLIUtils.LogLevel.INFO);

    }

    /**
     * Checks run in order and the first failure is thrown: blank SVM, then blank path, then the
     * reserved key name, then a missing entry. The reserved-name comparison is case-sensitive, so
     * only the exact spelling is rejected there.
     */
    private void validate() throws CLIException {
        if (StringUtils.isBlank(this.getStorageVM())) {
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SVMPREFERREDDATAPATH_SVM_EMPTY_ERROR));
        } else if (StringUtils.isBlank(this.getDataPath())) {
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SVMPREFERREDDATAPATH_DATA_PATH_EMPTY_ERROR));
        } else if (this.getStorageVM().equals("PREFERRED_IPADDRESSES_FOR_STORAGE_EXPORT")) {
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SVMPREFERREDDATAPATH_SVM_VALUE_CANNOT_BE_PREFERRED_STORAGE_EXPORT_IP_ADDRESSES_KEY_NAME,
                    new Object[] { "PREFERRED_IPADDRESSES_FOR_STORAGE_EXPORT" }));
        } else if (this.getStoragePreferencesProperty(this.getStorageVM()) == null) {
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_SETSVMPREFERREDDATAPATH_DATA_PATH_ENTRY_FOR_SVM_DOESNOT_EXISTS_ERROR, this.getStorageVM(),
                    MessageBundle.localizeMessage(CLIMsgKey.CLI_ADDSVMPREFERREDDATAPATH_COMMAND_NAME)));
        }
    }

    /**
     * run and validate read the options through these accessors rather than the fields.
     */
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
