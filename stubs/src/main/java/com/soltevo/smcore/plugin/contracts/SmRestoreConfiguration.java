package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmRestoreConfiguration: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmRestoreConfiguration")
@XmlSeeAlso({
    SmOracleRestoreConfiguration.class
})
public class SmRestoreConfiguration {

    protected String preScriptPath;
    protected String preScriptArguments;
    protected String postScriptPath;
    protected String postScriptArguments;
    protected int scriptTimeOut;

    public String getPreScriptPath() {
        return preScriptPath;
    }

    public void setPreScriptPath(String value) {
        this.preScriptPath = value;
    }

    public String getPreScriptArguments() {
        return preScriptArguments;
    }

    public void setPreScriptArguments(String value) {
        this.preScriptArguments = value;
    }

    public String getPostScriptPath() {
        return postScriptPath;
    }

    public void setPostScriptPath(String value) {
        this.postScriptPath = value;
    }

    public String getPostScriptArguments() {
        return postScriptArguments;
    }

    public void setPostScriptArguments(String value) {
        this.postScriptArguments = value;
    }

    public int getScriptTimeOut() {
        return scriptTimeOut;
    }

    public void setScriptTimeOut(int value) {
        this.scriptTimeOut = value;
    }
}
