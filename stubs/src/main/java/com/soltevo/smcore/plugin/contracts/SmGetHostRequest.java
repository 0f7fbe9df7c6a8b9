package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmGetHostRequest: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmGetHostRequest")
public class SmGetHostRequest extends SmRequest {

    protected boolean includeHostPluginInfo;
    protected boolean displayAll;
    protected SmHostInfo hostInfo;

    public boolean isIncludeHostPluginInfo() {
        return includeHostPluginInfo;
    }

    public void setIncludeHostPluginInfo(boolean value) {
        this.includeHostPluginInfo = value;
    }

    public boolean isDisplayAll() {
        return displayAll;
    }

    public void setDisplayAll(boolean value) {
        this.displayAll = value;
    }

    public SmHostInfo getHostInfo() {
        return hostInfo;
    }

    public void setHostInfo(SmHostInfo value) {
        this.hostInfo = value;
    }
}
