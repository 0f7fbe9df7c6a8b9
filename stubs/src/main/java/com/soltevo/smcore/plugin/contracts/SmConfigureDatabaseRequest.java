package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmConfigureDatabaseRequest: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmConfigureDatabaseRequest")
public class SmConfigureDatabaseRequest extends SmRequest {

    protected String resourceId;
    protected int port;
    protected int ASMPort;
    protected String rmanCatalogTnsName;

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String value) {
        this.resourceId = value;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int value) {
        this.port = value;
    }

    public int getASMPort() {
        return ASMPort;
    }

    public void setASMPort(int value) {
        this.ASMPort = value;
    }

    public String getRmanCatalogTnsName() {
        return rmanCatalogTnsName;
    }

    public void setRmanCatalogTnsName(String value) {
        this.rmanCatalogTnsName = value;
    }
}
