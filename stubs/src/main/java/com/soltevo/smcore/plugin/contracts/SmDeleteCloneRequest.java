package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmDeleteCloneRequest: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmDeleteCloneRequest")
public class SmDeleteCloneRequest extends SmRequest {

    protected SmPluginCode pluginCode;
    protected ArrayOfSmClone clones;
    protected boolean fileSystemMount;

    public SmPluginCode getPluginCode() {
        return pluginCode;
    }

    public void setPluginCode(SmPluginCode value) {
        this.pluginCode = value;
    }

    public ArrayOfSmClone getClones() {
        return clones;
    }

    public void setClones(ArrayOfSmClone value) {
        this.clones = value;
    }

    public boolean isFileSystemMount() {
        return fileSystemMount;
    }

    public void setFileSystemMount(boolean value) {
        this.fileSystemMount = value;
    }
}
