/*
 * Holds the -VerificationSchedules option of the resource group commands as a list of string maps.
 * JCommander fills it, and each given value becomes one map. The list starts empty, so callers get
 * an empty list, never null, unless the setter replaces it.
 */
package com.soltevo.snapcenter.cli.command.parameters;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.soltevo.snapcenter.cli.command.parser.CustomStringToVerificationSchedulesMapConverter;
import com.soltevo.snapcenter.cli.command.parser.NoParameterSplitter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Verification related parameters for the resource group-specific
 * operations.
 *
 */
@Parameters(resourceBundle = "snapcenter-cli")
public class VerificationResourceGroupParameters implements ParameterInterface {

    /**
     * Each argument passes through NoParameterSplitter and is converted by
     * CustomStringToVerificationSchedulesMapConverter into one map appended to this list.
     */
    @Parameter(names = "-VerificationSchedules", descriptionKey = "cli.smresourcegroup.command.verificationSchedules.option.description", converter = CustomStringToVerificationSchedulesMapConverter.class, splitter = NoParameterSplitter.class)
    private List<Map<String, String>> verificationSchedules = new ArrayList<Map<String, String>>();

    public List<Map<String, String>> getVerificationSchedules() {
        return verificationSchedules;
    }

    public void setVerificationSchedules(List<Map<String, String>> verificationSchedules) {
        this.verificationSchedules = verificationSchedules;
    }

}
