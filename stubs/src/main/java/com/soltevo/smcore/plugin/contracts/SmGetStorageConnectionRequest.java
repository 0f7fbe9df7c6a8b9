package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmGetStorageConnectionRequest: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmGetStorageConnectionRequest")
public class SmGetStorageConnectionRequest extends SmRequest {

    protected boolean displayAll;
    protected ArrayOfSDStorageSystemId storageConnection;

    public boolean isDisplayAll() {
        return displayAll;
    }

    public void setDisplayAll(boolean value) {
        this.displayAll = value;
    }

    public ArrayOfSDStorageSystemId getStorageConnection() {
        return storageConnection;
    }

    public void setStorageConnection(ArrayOfSDStorageSystemId value) {
        this.storageConnection = value;
    }
}
