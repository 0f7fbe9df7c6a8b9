package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmOracleRedologFileConfiguration: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmOracleRedologFileConfiguration")
public class SmOracleRedologFileConfiguration {

    protected String directoryPath;
    protected int threadNumber;
    protected long totalSize;
    protected long blockSize;

    public String getDirectoryPath() {
        return directoryPath;
    }

    public void setDirectoryPath(String value) {
        this.directoryPath = value;
    }

    public int getThreadNumber() {
        return threadNumber;
    }

    public void setThreadNumber(int value) {
        this.threadNumber = value;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long value) {
        this.totalSize = value;
    }

    public long getBlockSize() {
        return blockSize;
    }

    public void setBlockSize(long value) {
        this.blockSize = value;
    }
}
