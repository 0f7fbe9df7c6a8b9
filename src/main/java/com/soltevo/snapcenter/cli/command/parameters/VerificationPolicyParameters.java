/*
 * Holds the verification options of the policy commands: a flag for verifying on secondary storage
 * and how many backups to verify. JCommander fills both from -VerifyOnSecondary and -NumOfBackups,
 * with help text taken from the snapcenter-cli bundle.
 */
package com.soltevo.snapcenter.cli.command.parameters;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;

/**
 * Verification Policy additional parameters
 * 
 */

@Parameters(resourceBundle = "snapcenter-cli")
public class VerificationPolicyParameters implements ParameterInterface {

    public static final int DEFAULT_NUM_BACKUP_COUNT_FOR_VERIFICATION = 1;

    @Parameter(names = "-VerifyOnSecondary", descriptionKey = "cli.smpolicy.command.verifyOnSecondary.option.description")
    private boolean verifyOnSecondary;

    /**
     * Starts at DEFAULT_NUM_BACKUP_COUNT_FOR_VERIFICATION, which is 1, and keeps that value when
     * -NumOfBackups is omitted; no range is enforced here.
     */
    @Parameter(names = "-NumOfBackups", descriptionKey = "cli.smpolicy.command.numOfBackups.option.description")
    private int numOfBackups = DEFAULT_NUM_BACKUP_COUNT_FOR_VERIFICATION;

    public boolean isVerifyOnSecondary() {
        return verifyOnSecondary;
    }

    public void setVerifyOnSecondary(final boolean verifyOnSecondary) {
        this.verifyOnSecondary = verifyOnSecondary;
    }

    public int getNumOfBackups() {
        return numOfBackups;
    }

    public void setNumOfBackups(int numOfBackups) {
        this.numOfBackups = numOfBackups;
    }

}
