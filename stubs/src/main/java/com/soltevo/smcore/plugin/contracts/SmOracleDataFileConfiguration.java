package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmOracleDataFileConfiguration: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmOracleDataFileConfiguration")
public class SmOracleDataFileConfiguration {

    protected String sourceLocation;
    protected String cloneLocation;
    protected LocationType diskLocationType;

    public String getSourceLocation() {
        return sourceLocation;
    }

    public void setSourceLocation(String value) {
        this.sourceLocation = value;
    }

    public String getCloneLocation() {
        return cloneLocation;
    }

    public void setCloneLocation(String value) {
        this.cloneLocation = value;
    }

    public LocationType getDiskLocationType() {
        return diskLocationType;
    }

    public void setDiskLocationType(LocationType value) {
        this.diskLocationType = value;
    }
}
