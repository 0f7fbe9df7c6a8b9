package com.soltevo.smcore.plugin.contracts;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract list ArrayOfSmOracleRedoLogFile: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfSmOracleRedoLogFile")
public class ArrayOfSmOracleRedoLogFile {

    protected List<SmOracleRedoLogFile> smOracleRedoLogFile;

    /**
     * The live list, created on first use.
     */
    public List<SmOracleRedoLogFile> getSmOracleRedoLogFile() {
        if (smOracleRedoLogFile == null) {
            smOracleRedoLogFile = new ArrayList<SmOracleRedoLogFile>();
        }
        return this.smOracleRedoLogFile;
    }
}
