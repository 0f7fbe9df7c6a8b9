package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Stand-in for the management server's contract type SmPolicy: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmPolicy")
@XmlSeeAlso({
    SmBackupPolicy.class,
    SmVerificationPolicy.class
})
public class SmPolicy {

    protected String name;
    protected SmPolicyType policyType;
    protected String description;
    protected SmPluginCode pluginPolicyType;
    protected boolean allowMultipleSchedules;
    protected String preScriptPath;
    protected String preScriptArguments;
    protected String postScriptPath;
    protected String postScriptArguments;
    protected int scriptTimeOut;
    protected ArrayOfSmSchedule schedules;
    protected SmSchedule schedule;
    protected ArrayOfSmAppPolicy appPolicies;
    protected XMLGregorianCalendar dateCreated;
    protected XMLGregorianCalendar dateModified;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public SmPolicyType getPolicyType() {
        return policyType;
    }

    public void setPolicyType(SmPolicyType value) {
        this.policyType = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public SmPluginCode getPluginPolicyType() {
        return pluginPolicyType;
    }

    public void setPluginPolicyType(SmPluginCode value) {
        this.pluginPolicyType = value;
    }

    public boolean isAllowMultipleSchedules() {
        return allowMultipleSchedules;
    }

    public void setAllowMultipleSchedules(boolean value) {
        this.allowMultipleSchedules = value;
    }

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

    public ArrayOfSmSchedule getSchedules() {
        return schedules;
    }

    public void setSchedules(ArrayOfSmSchedule value) {
        this.schedules = value;
    }

    public SmSchedule getSchedule() {
        return schedule;
    }

    public void setSchedule(SmSchedule value) {
        this.schedule = value;
    }

    public ArrayOfSmAppPolicy getAppPolicies() {
        return appPolicies;
    }

    public void setAppPolicies(ArrayOfSmAppPolicy value) {
        this.appPolicies = value;
    }

    public XMLGregorianCalendar getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(XMLGregorianCalendar value) {
        this.dateCreated = value;
    }

    public XMLGregorianCalendar getDateModified() {
        return dateModified;
    }

    public void setDateModified(XMLGregorianCalendar value) {
        this.dateModified = value;
    }
}
