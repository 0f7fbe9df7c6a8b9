package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmAppSettingsParam: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmAppSettingsParam")
public class SmAppSettingsParam {

    protected String param;
    protected String value;
    protected String details;

    public String getParam() {
        return param;
    }

    public void setParam(String value) {
        this.param = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String value) {
        this.details = value;
    }
}
