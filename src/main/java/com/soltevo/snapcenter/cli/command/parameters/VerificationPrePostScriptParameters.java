/*
 * Holds the -VerificationScriptOptions value as a string-to-string map filled by JCommander.
 * Unlike the sibling parameter classes, it carries no @Parameters resource bundle and does not
 * implement ParameterInterface.
 */
package com.soltevo.snapcenter.cli.command.parameters;

import com.beust.jcommander.Parameter;
import com.soltevo.snapcenter.cli.command.parser.CustomStringToPrePostScriptMapConverter;
import com.soltevo.snapcenter.cli.command.parser.NoParameterSplitter;

import java.util.HashMap;
import java.util.Map;

public class VerificationPrePostScriptParameters {

    /**
     * The raw value passes through NoParameterSplitter and is then turned into a map by
     * CustomStringToPrePostScriptMapConverter; the getter returns the empty map when the option is
     * absent.
     */
    @Parameter(names = "-VerificationScriptOptions", descriptionKey = "cli.smpolicy.command.verificationScriptOptions.option.description", converter = CustomStringToPrePostScriptMapConverter.class, splitter = NoParameterSplitter.class)
    private Map<String, String> verificationScriptOptions = new HashMap<String, String>();

    public Map<String, String> getVerificationScriptOptions() {
        return verificationScriptOptions;
    }

    public void setVerificationScriptOptions(Map<String, String> verificationScriptOptions) {
        this.verificationScriptOptions = verificationScriptOptions;
    }

}
