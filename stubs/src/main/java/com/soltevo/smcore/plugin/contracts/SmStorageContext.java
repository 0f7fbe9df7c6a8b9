package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmStorageContext: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmStorageContext")
public class SmStorageContext {

    protected SDStorageSystemId storageConnection;
    protected boolean enableAsupOnFailure;
    protected boolean enableSysLog;

    public SDStorageSystemId getStorageConnection() {
        return storageConnection;
    }

    public void setStorageConnection(SDStorageSystemId value) {
        this.storageConnection = value;
    }

    public boolean isEnableAsupOnFailure() {
        return enableAsupOnFailure;
    }

    public void setEnableAsupOnFailure(boolean value) {
        this.enableAsupOnFailure = value;
    }

    public boolean isEnableSysLog() {
        return enableSysLog;
    }

    public void setEnableSysLog(boolean value) {
        this.enableSysLog = value;
    }
}
