package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmOracleCustomParameter: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmOracleCustomParameter")
public class SmOracleCustomParameter {

    protected SmKeyValue parameter;
    @XmlElement(name = "default")
    protected boolean _default;

    public SmKeyValue getParameter() {
        return parameter;
    }

    public void setParameter(SmKeyValue value) {
        this.parameter = value;
    }

    public boolean isDefault() {
        return _default;
    }

    public void setDefault(boolean value) {
        this._default = value;
    }
}
