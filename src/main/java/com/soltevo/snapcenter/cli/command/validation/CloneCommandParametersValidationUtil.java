/*
 * Validates and normalizes the Oracle clone options held in an SMOCloneParameters object, changing
 * that object in place. The clone specification file must be given, non-blank and existing, and
 * its path is replaced with the canonical form. If recovery is not skipped, at most one of
 * until-SCN, until-time and until-cancel may be set, and every alternate archive log path must be
 * non-blank. When none of the three is set, until-cancel is switched on as the default. If
 * recovery is skipped, setting any of the three is an error.
 */
package com.soltevo.snapcenter.cli.command.validation;

import com.soltevo.common.logging.MessageBundle;
import com.soltevo.smcore.loader.logger.ExtendedGenericLogger;
import com.soltevo.smcore.loader.logger.LoggerFactory;
import com.soltevo.snapcenter.cli.command.parameters.SMOCloneParameters;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;
import com.soltevo.snapcenter.cli.utils.CLIUtils;

import java.io.File;
import java.io.IOException;

import org.apache.commons.lang3.StringUtils;

/**
 * Static-only helper; the private constructor prevents instances.
 */
public class CloneCommandParametersValidationUtil {
    private CloneCommandParametersValidationUtil() {
    }

    private static ExtendedGenericLogger logger
            = LoggerFactory.getExtendedClassAwareLogger(CloneCommandParametersValidationUtil.class);

    /**
     * The spec file is checked first, so a bad path fails before any recovery check. Example: skip
     * recovery off with no SCN, no time and no cancel passes validation, logs the default-recovery
     * message, and sets until-cancel to true.
     */
    public static void validateAndSetSMOCloneParameters(SMOCloneParameters smoCloneParams) throws CLIException {
        validateAndSetCloneSpecFile(smoCloneParams);
        if (!smoCloneParams.isOracleSkipRecovery()) {
            validateForRecoveryOptions(smoCloneParams);
            // Reached only after the at-most-one check, so this default applies only when zero
            // options were given.
            if (smoCloneParams.getOracleUntilScn() == null && smoCloneParams.getOracleUntilTime() == null && !smoCloneParams.isOracleUntilCancel()) {
                CLIUtils.writeToLogAndConsole(
                        MessageBundle.localizeMessage(CLIMsgKey.CLI_NEWSMCLONE_ORACLE_DEFAULT_RECOVERY_WILL_BE_PERFORMED), logger, CLIUtils.LogLevel.INFO);
                smoCloneParams.setOracleUntilCancel(true);
            }
        } else {
            // With skip recovery on, even until-cancel alone fails, for example skip plus
            // until-cancel.
            if (smoCloneParams.getOracleUntilScn() != null || smoCloneParams.getOracleUntilTime() != null || smoCloneParams.isOracleUntilCancel()) {
                throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_NEWSMCLONE_ORACLE_INVALID_RECOVERY_OPTIONS));
            } else {
                CLIUtils.writeToLogAndConsole(MessageBundle.localizeMessage(CLIMsgKey.CLI_NEWSMCLONE_ORACLE_SKIP_RECOVERY_OPTION_IS_CHOSEN), logger,
                        CLIUtils.LogLevel.INFO);
            }
        }
    }

    /**
     * Null and blank get distinct messages, so an omitted option and an empty one are reported
     * differently. An IOException from getCanonicalPath is rethrown as a CLIException with its
     * localized message.
     */
    private static void validateAndSetCloneSpecFile(SMOCloneParameters smoCloneParams) throws CLIException {
        final String oracleCloneSpecificationFile = smoCloneParams.getOracleCloneSpecificationFile();
        try {
            if (oracleCloneSpecificationFile == null) {
                throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_PARAMETER_NOT_SPECIFIED, "-OracleCloneSpecificationFile"));
            } else if (StringUtils.isBlank(oracleCloneSpecificationFile)) {
                throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_NEWSMCLONE_CLONE_SPEC_FILE_PATH_CANNOT_BE_EMPTY));
            } else {
                File cloneSpecFile = new File(oracleCloneSpecificationFile);
                if (!cloneSpecFile.exists()) {
                    // The error reports the canonical path, which may differ from what the user
                    // typed, for example a relative path is shown resolved.
                    throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_NEWSMCLONE_CLONE_SPEC_FILE_DOESNOT_EXISTS, cloneSpecFile.getCanonicalPath()));
                } else {
                    smoCloneParams.setOracleCloneSpecificationFile(cloneSpecFile.getCanonicalPath());
                }
            }
        } catch (IOException e) {
            throw new CLIException(e.getLocalizedMessage());
        }
    }

    /**
     * Called only when recovery is not skipped. Example: SCN and time both set gives 1 + 1 + 0 =
     * 2, which is greater than 1, so it fails. The archive log path list must be non-null, because
     * the enhanced for loop would throw a NullPointerException on null.
     */
    private static void validateForRecoveryOptions(SMOCloneParameters smoCloneParams) throws CLIException {
        // Fails when more than one of SCN, time and until-cancel is given. A single option, or
        // none, passes.
        if ((smoCloneParams.getOracleUntilScn() != null ? 1 : 0) + (smoCloneParams.getOracleUntilTime() != null ? 1 : 0)
                + (smoCloneParams.isOracleUntilCancel() ? 1 : 0) > 1) {
            throw new CLIException(MessageBundle.localizeMessage(CLIMsgKey.CLI_NEWSMCLONE_ORACLE_NOT_A_VALID_CONFIGURATION_FOR_RECOVERY));
        } else {
            // Verify that archival log paths are not empty
            for (final String logsPath : smoCloneParams.getAlternateArchiveLogPaths()) {
                // isBlank also rejects whitespace-only entries, and the first blank entry stops
                // the check.
                if (StringUtils.isBlank(logsPath)) {
                    throw new CLIException(
                            MessageBundle.localizeMessage(CLIMsgKey.CLI_NEWSMCLONE_ORACLE_ALTERNATE_ARCHIVE_LOG_PATH_CANNOT_BE_EMPTY));
                }
            }
        }
    }

}
