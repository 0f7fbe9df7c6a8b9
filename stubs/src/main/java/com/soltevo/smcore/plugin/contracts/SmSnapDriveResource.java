package com.soltevo.smcore.plugin.contracts;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmSnapDriveResource: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmSnapDriveResource")
public class SmSnapDriveResource extends SmObject {

    protected String objectType;
    protected BigInteger objectSize;

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String value) {
        this.objectType = value;
    }

    public BigInteger getObjectSize() {
        return objectSize;
    }

    public void setObjectSize(BigInteger value) {
        this.objectSize = value;
    }
}
