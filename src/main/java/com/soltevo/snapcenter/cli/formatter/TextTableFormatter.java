package com.soltevo.snapcenter.cli.formatter;

import com.soltevo.snapcenter.cli.exception.CLIException;
import com.soltevo.snapcenter.cli.utils.CLIUtils;

/**
 * Text table Formatter. This Class implement methods to format and print the
 * POJO Object implementing TextTableInterface to a table like structure.
 */

public class TextTableFormatter implements Formatter{

    @Override
    public <T> void writeFormattedObject(T object) throws CLIException {
        // Objects that are not tables print nothing, and getFormattedObject returns "" for them.
        if(object instanceof TextTableInterface){
            CLIUtils.writeToConsole(getFormattedObject(object));
        }
    }

    @Override
    public <T> String getFormattedObject(T object) throws CLIException {
        String formattedToStringOfObject = "";
        if (object instanceof TextTableInterface) {
            formattedToStringOfObject = ((TextTableInterface) object).getFormattedTable();
        }
        return formattedToStringOfObject;
    }

}
