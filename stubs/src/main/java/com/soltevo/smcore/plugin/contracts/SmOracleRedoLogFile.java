package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmOracleRedoLogFile: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmOracleRedoLogFile")
public class SmOracleRedoLogFile {

    protected long redoGroup;
    protected String fileName;
    protected long totalSize;

    public long getRedoGroup() {
        return redoGroup;
    }

    public void setRedoGroup(long value) {
        this.redoGroup = value;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String value) {
        this.fileName = value;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long value) {
        this.totalSize = value;
    }
}
