package com.soltevo.smcore.plugin.contracts;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract list ArrayOfSmAuth: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfSmAuth")
public class ArrayOfSmAuth {

    protected List<SmAuth> smAuth;

    /**
     * The live list, created on first use.
     */
    public List<SmAuth> getSmAuth() {
        if (smAuth == null) {
            smAuth = new ArrayList<SmAuth>();
        }
        return this.smAuth;
    }
}
