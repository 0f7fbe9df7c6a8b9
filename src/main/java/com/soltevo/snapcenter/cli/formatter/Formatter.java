package com.soltevo.snapcenter.cli.formatter;

import com.soltevo.snapcenter.cli.exception.CLIException;

/**
 * An interface to support different type of Text Formatter
 */
public interface Formatter {

    /**
     * This methods Formats the Object provided and write it to console.
     * The actual formatting will be done based on the implementation class.
     * @param object
     * @throws CLIException
     */
    public <T> void writeFormattedObject(T object) throws CLIException;
    
    /**
     * This methods Formats the Object provided and returns the Object after formatting
     *  The actual formatting will be done based on the implementation class.
     * @param object
     * @return
     * @throws CLIException
     */
    public <T> String getFormattedObject(T object) throws CLIException;
    
}
