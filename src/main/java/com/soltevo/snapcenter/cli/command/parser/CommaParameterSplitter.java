package com.soltevo.snapcenter.cli.command.parser;

import com.beust.jcommander.converters.IParameterSplitter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Class that splits a parameter value on commas
 */
public class CommaParameterSplitter implements IParameterSplitter {

    /**
     * Method to split the parameter value on commas
     * @param value the raw parameter value
     * @return the parts of the value between the commas, empty ones included, as given
     */
    @Override
    public List<String> split(final String value) {
        return new ArrayList<>(Arrays.asList(value.split(",", -1)));
    }
}
