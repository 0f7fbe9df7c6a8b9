package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmCloneConfigurationApplication: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmCloneConfigurationApplication")
@XmlSeeAlso({
    SmOracleCloneConfiguration.class
})
public class SmCloneConfigurationApplication {

    protected ArrayOfSmHostResourceMapping resources;

    public ArrayOfSmHostResourceMapping getResources() {
        return resources;
    }

    public void setResources(ArrayOfSmHostResourceMapping value) {
        this.resources = value;
    }
}
