package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmRequest: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmRequest")
public class SmRequest extends SmRequestBase {

    protected SmContext context;

    public SmContext getContext() {
        return context;
    }

    public void setContext(SmContext value) {
        this.context = value;
    }
}
