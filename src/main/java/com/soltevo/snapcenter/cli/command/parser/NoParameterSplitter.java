package com.soltevo.snapcenter.cli.command.parser;

import com.beust.jcommander.converters.IParameterSplitter;

import java.util.Arrays;
import java.util.List;

/**
 * Class that implements no splitting
 */
public class NoParameterSplitter implements IParameterSplitter {

    /**
     * Method to not do any splitting of parameters
     * @param value the raw parameter value
     * @return a list holding only the unchanged value
     */
    @Override
    public List<String> split(final String value) {
        // Keeps the whole value as one element, so its commas reach the converters instead of
        // splitting it into list items.
        return Arrays.asList(value);
    }
}
