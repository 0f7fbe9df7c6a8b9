package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Stand-in for the management server's contract type SmOracleRestoreConfiguration: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmOracleRestoreConfiguration")
public class SmOracleRestoreConfiguration extends SmRestoreConfiguration {

    protected boolean forceInPlaceRestore;
    protected boolean changeDatabaseState;
    protected boolean skipRecovery;
    protected Long untilScn;
    protected XMLGregorianCalendar untilTime;
    protected boolean controlFileRestore;
    protected boolean restoreRedologFile;
    protected boolean fullRestore;
    protected ArrayOfSmPath logPaths;
    protected boolean openDatabaseAfterRecovery;

    public boolean isForceInPlaceRestore() {
        return forceInPlaceRestore;
    }

    public void setForceInPlaceRestore(boolean value) {
        this.forceInPlaceRestore = value;
    }

    public boolean isChangeDatabaseState() {
        return changeDatabaseState;
    }

    public void setChangeDatabaseState(boolean value) {
        this.changeDatabaseState = value;
    }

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

    public XMLGregorianCalendar getUntilTime() {
        return untilTime;
    }

    public void setUntilTime(XMLGregorianCalendar value) {
        this.untilTime = value;
    }

    public boolean isControlFileRestore() {
        return controlFileRestore;
    }

    public void setControlFileRestore(boolean value) {
        this.controlFileRestore = value;
    }

    public boolean isRestoreRedologFile() {
        return restoreRedologFile;
    }

    public void setRestoreRedologFile(boolean value) {
        this.restoreRedologFile = value;
    }

    public boolean isFullRestore() {
        return fullRestore;
    }

    public void setFullRestore(boolean value) {
        this.fullRestore = value;
    }

    public ArrayOfSmPath getLogPaths() {
        return logPaths;
    }

    public void setLogPaths(ArrayOfSmPath value) {
        this.logPaths = value;
    }

    public boolean isOpenDatabaseAfterRecovery() {
        return openDatabaseAfterRecovery;
    }

    public void setOpenDatabaseAfterRecovery(boolean value) {
        this.openDatabaseAfterRecovery = value;
    }
}
