package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Stand-in for the management server's contract type SmOracleRecoveryScopeParameters: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmOracleRecoveryScopeParameters")
public class SmOracleRecoveryScopeParameters {

    protected boolean skipRecovery;
    protected Long untilScn;
    protected boolean untilCancel;
    protected XMLGregorianCalendar unitlTime;
    protected ArrayOfSmPath logPaths;

    public boolean isSkipRecovery() {
        return skipRecovery;
    }

    public void setSkipRecovery(boolean value) {
        this.skipRecovery = value;
    }

    public Long getUntilScn() {
        return untilScn;
    }

    public void setUntilScn(Long value) {
        this.untilScn = value;
    }

    public boolean isUntilCancel() {
        return untilCancel;
    }

    public void setUntilCancel(boolean value) {
        this.untilCancel = value;
    }

    public XMLGregorianCalendar getUnitlTime() {
        return unitlTime;
    }

    public void setUnitlTime(XMLGregorianCalendar value) {
        this.unitlTime = value;
    }

    public ArrayOfSmPath getLogPaths() {
        return logPaths;
    }

    public void setLogPaths(ArrayOfSmPath value) {
        this.logPaths = value;
    }
}
