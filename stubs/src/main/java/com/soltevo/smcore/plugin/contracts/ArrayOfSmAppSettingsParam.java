package com.soltevo.smcore.plugin.contracts;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract list ArrayOfSmAppSettingsParam: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfSmAppSettingsParam")
public class ArrayOfSmAppSettingsParam {

    protected List<SmAppSettingsParam> smAppSettingsParam;

    /**
     * The live list, created on first use.
     */
    public List<SmAppSettingsParam> getSmAppSettingsParam() {
        if (smAppSettingsParam == null) {
            smAppSettingsParam = new ArrayList<SmAppSettingsParam>();
        }
        return this.smAppSettingsParam;
    }
}
