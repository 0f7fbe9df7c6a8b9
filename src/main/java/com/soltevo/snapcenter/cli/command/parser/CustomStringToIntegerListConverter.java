/*
 * Converts an option value such as "[1, 2,3]" or "1,2,3" into a list of Integers. Surrounding
 * brackets are removed when present. Each comma-separated piece is trimmed and parsed by
 * JCommander's IntegerConverter, whose ParameterException on bad input passes straight through.
 */
package com.soltevo.snapcenter.cli.command.parser;

import com.beust.jcommander.converters.BaseConverter;
import com.beust.jcommander.converters.IntegerConverter;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CustomStringToIntegerListConverter extends BaseConverter<List<Integer>> {
    
    private IntegerConverter integerConverter;

    public CustomStringToIntegerListConverter(final String optionName) {
        super(optionName);
    }

    @Override
    public List<Integer> convert(String value) {
        // A fresh IntegerConverter is built on each call with this option's name.
        integerConverter = new IntegerConverter(getOptionName());
        final List<Integer> integerList = new ArrayList<Integer>();
        String listValues = StringUtils.substringBetween(value, "[", "]");
        listValues = listValues == null ? value : listValues;
        // StringUtils.split drops empty tokens, so "1,,2" yields [1, 2], not an error.
        final String[] arrayOfValue = StringUtils.split(listValues, ',');
        for (final String val : arrayOfValue) {
            final Integer intVal = integerConverter.convert(val.trim());
            integerList.add(intVal);
        }
        return integerList;
    }
}
