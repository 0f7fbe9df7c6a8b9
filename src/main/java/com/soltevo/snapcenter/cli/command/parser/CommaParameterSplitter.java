package com.soltevo.snapcenter.cli.command.parser;

import com.beust.jcommander.converters.IParameterSplitter;

import java.util.ArrayList;
import java.util.List;

/**
 * Class that splits a parameter value on commas
 */
public class CommaParameterSplitter implements IParameterSplitter {

    /**
     * Method to split the parameter value on commas
     * @param value the raw parameter value
     * @return the trimmed, non-empty parts of the value
     */
    @Override
    public List<String> split(final String value) {
        List<String> values = new ArrayList<>();
        for (String part : value.split(",")) {
            if (!part.trim().isEmpty()) {
                values.add(part.trim());
            }
        }
        return values;
    }
}
