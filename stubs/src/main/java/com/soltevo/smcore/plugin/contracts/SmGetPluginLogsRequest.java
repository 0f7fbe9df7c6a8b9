package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmGetPluginLogsRequest: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmGetPluginLogsRequest")
public class SmGetPluginLogsRequest extends SmRequest {

    protected SmHost hostEx;

    public SmHost getHostEx() {
        return hostEx;
    }

    public void setHostEx(SmHost value) {
        this.hostEx = value;
    }
}
