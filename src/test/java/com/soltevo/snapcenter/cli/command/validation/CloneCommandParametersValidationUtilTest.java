/*
 * Tests that validating clone command parameters requires a specification file that exists, stores
 * that file back as its canonical path, and picks the recovery mode from the recovery options
 * given. Each case starts from parameters naming pom.xml, so the tests rely on the working
 * directory holding that file. A consumer then changes one setting, and the case either reads back
 * the mutated parameters or checks the exception text. Every failure must match the localized
 * message for its key and arguments exactly.
 */
package com.soltevo.snapcenter.cli.command.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.soltevo.common.logging.MessageBundle;
import com.soltevo.snapcenter.cli.command.parameters.SMOCloneParameters;
import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.logging.CLIMsgKey;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Date;
import java.util.function.Consumer;

import org.junit.Test;

public class CloneCommandParametersValidationUtilTest {

    /**
     * Clone parameters naming an existing file, changed by the given setter calls.
     */
    private static SMOCloneParameters clone(Consumer<SMOCloneParameters> change) {
        // A fresh object for every case, so one case's setters never reach another case.
        SMOCloneParameters params = new SMOCloneParameters();
        // A file that exists, so the file check passes and each case fails only on the one setting
        // it changes.
        params.setOracleCloneSpecificationFile("pom.xml");
        // The change runs after the default, so a case can still replace or clear the file name.
        change.accept(params);
        return params;
    }

    private static void assertFails(Consumer<SMOCloneParameters> change, CLIMsgKey key, Object... args) {
        // The helper needs no other arguments because clone() builds the parameters.
        CLIException e = assertThrows(CLIException.class, () -> CloneCommandParametersValidationUtil.validateAndSetSMOCloneParameters(clone(change)));
        assertEquals(MessageBundle.localizeMessage(key, args), e.getMessage());
        // If the bundle had no text for the key, the message could fall back to the raw property
        // name; this catches that.
        assertFalse("a bare message key", e.getMessage().contains(key.getPropertyName()));
    }

    private static SMOCloneParameters validated(Consumer<SMOCloneParameters> change) throws CLIException {
        SMOCloneParameters params = clone(change);
        // The validator mutates the parameters it receives, so the same object is returned for the
        // caller to inspect.
        CloneCommandParametersValidationUtil.validateAndSetSMOCloneParameters(params);
        return params;
    }

    @Test
    public void theSpecificationFileMustExistAndIsTakenByItsCanonicalPath() throws CLIException, IOException {
        assertFails(p -> p.setOracleCloneSpecificationFile(null), CLIMsgKey.CLI_PARAMETER_NOT_SPECIFIED, "-OracleCloneSpecificationFile");
        // A name made only of whitespace counts as empty and is reported with its own key, apart
        // from the null case above.
        assertFails(p -> p.setOracleCloneSpecificationFile(" "), CLIMsgKey.CLI_NEWSMCLONE_CLONE_SPEC_FILE_PATH_CANNOT_BE_EMPTY);
        // The ".." collapses the missing "nosuch" folder, so the message names none.xml in the
        // working directory; the path is resolved before the existence check.
        assertFails(p -> p.setOracleCloneSpecificationFile("nosuch/../none.xml"), CLIMsgKey.CLI_NEWSMCLONE_CLONE_SPEC_FILE_DOESNOT_EXISTS,
                new File("none.xml").getCanonicalPath());
        // "src/../pom.xml" resolves to the same canonical path as "pom.xml", and that path
        // replaces the value that was given.
        assertEquals(new File("pom.xml").getCanonicalPath(), validated(p -> p.setOracleCloneSpecificationFile("src/../pom.xml")).getOracleCloneSpecificationFile());
    }

    @Test
    public void recoveryIsUntilCancelUnlessAnotherPointIsGivenOrItIsSkipped() throws CLIException {
        // With no recovery point and no skip, validation switches until-cancel on by itself.
        assertTrue(validated(p -> { }).isOracleUntilCancel());
        assertFalse(validated(p -> p.setOracleUntilScn(2400100L)).isOracleUntilCancel());
        assertFalse(validated(p -> p.setOracleSkipRecovery(true)).isOracleUntilCancel());
        // Two recovery points at once, here an SCN and a time, are refused together.
        assertFails(p -> {
            p.setOracleUntilScn(2400100L);
            p.setOracleUntilTime(new Date());
        }, CLIMsgKey.CLI_NEWSMCLONE_ORACLE_NOT_A_VALID_CONFIGURATION_FOR_RECOVERY);
        assertFails(p -> {
            p.setOracleUntilScn(2400100L);
            p.setOracleUntilCancel(true);
        }, CLIMsgKey.CLI_NEWSMCLONE_ORACLE_NOT_A_VALID_CONFIGURATION_FOR_RECOVERY);
        // One empty entry fails the list even when the other entry is usable.
        assertFails(p -> p.setAlternateArchiveLogPaths(Arrays.asList("/arch", "")), CLIMsgKey.CLI_NEWSMCLONE_ORACLE_ALTERNATE_ARCHIVE_LOG_PATH_CANNOT_BE_EMPTY);
        for (Consumer<SMOCloneParameters> untilPoint : Arrays.<Consumer<SMOCloneParameters>>asList(p -> p.setOracleUntilScn(1L),
                p -> p.setOracleUntilTime(new Date()), p -> p.setOracleUntilCancel(true))) {
            // andThen adds the skip after each recovery point, so all three points are tested
            // against skipping recovery.
            assertFails(untilPoint.andThen(p -> p.setOracleSkipRecovery(true)), CLIMsgKey.CLI_NEWSMCLONE_ORACLE_INVALID_RECOVERY_OPTIONS);
        }
    }
}
