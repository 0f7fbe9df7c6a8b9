package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmOracleDbEnhanced: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmOracleDbEnhanced")
public class SmOracleDbEnhanced {

    protected String databaseUniqueName;
    protected boolean isRac;
    protected SmOracleDatabaseType databaseType;
    protected SmOracleDataBaseRole databaseRole;
    protected String dbId;
    protected SmOracleDetail oracleDetail;
    protected SmOracleOsUserDetail osUserDetail;
    protected boolean isInArchiveLogMode;
    protected String checkPointScn;
    protected String endBackupScn;
    protected String logStartScn;
    protected String logEndScn;
    protected ArrayOfSmOracleAbstractTableSpaceConfiguration tablespaces;
    protected ArrayOfSmOraclePluggableDatabase pluggableDatabases;
    protected ArrayOfSmOracleParameter parameters;
    protected ArrayOfSmOracleRedoLogFile redoLogFiles;
    protected SmOracleASMDetails ASMDetails;

    public String getDatabaseUniqueName() {
        return databaseUniqueName;
    }

    public void setDatabaseUniqueName(String value) {
        this.databaseUniqueName = value;
    }

    public boolean isIsRac() {
        return isRac;
    }

    public void setIsRac(boolean value) {
        this.isRac = value;
    }

    public SmOracleDatabaseType getDatabaseType() {
        return databaseType;
    }

    public void setDatabaseType(SmOracleDatabaseType value) {
        this.databaseType = value;
    }

    public SmOracleDataBaseRole getDatabaseRole() {
        return databaseRole;
    }

    public void setDatabaseRole(SmOracleDataBaseRole value) {
        this.databaseRole = value;
    }

    public String getDbId() {
        return dbId;
    }

    public void setDbId(String value) {
        this.dbId = value;
    }

    public SmOracleDetail getOracleDetail() {
        return oracleDetail;
    }

    public void setOracleDetail(SmOracleDetail value) {
        this.oracleDetail = value;
    }

    public SmOracleOsUserDetail getOsUserDetail() {
        return osUserDetail;
    }

    public void setOsUserDetail(SmOracleOsUserDetail value) {
        this.osUserDetail = value;
    }

    public boolean isIsInArchiveLogMode() {
        return isInArchiveLogMode;
    }

    public void setIsInArchiveLogMode(boolean value) {
        this.isInArchiveLogMode = value;
    }

    public String getCheckPointScn() {
        return checkPointScn;
    }

    public void setCheckPointScn(String value) {
        this.checkPointScn = value;
    }

    public String getEndBackupScn() {
        return endBackupScn;
    }

    public void setEndBackupScn(String value) {
        this.endBackupScn = value;
    }

    public String getLogStartScn() {
        return logStartScn;
    }

    public void setLogStartScn(String value) {
        this.logStartScn = value;
    }

    public String getLogEndScn() {
        return logEndScn;
    }

    public void setLogEndScn(String value) {
        this.logEndScn = value;
    }

    public ArrayOfSmOracleAbstractTableSpaceConfiguration getTablespaces() {
        return tablespaces;
    }

    public void setTablespaces(ArrayOfSmOracleAbstractTableSpaceConfiguration value) {
        this.tablespaces = value;
    }

    public ArrayOfSmOraclePluggableDatabase getPluggableDatabases() {
        return pluggableDatabases;
    }

    public void setPluggableDatabases(ArrayOfSmOraclePluggableDatabase value) {
        this.pluggableDatabases = value;
    }

    public ArrayOfSmOracleParameter getParameters() {
        return parameters;
    }

    public void setParameters(ArrayOfSmOracleParameter value) {
        this.parameters = value;
    }

    public ArrayOfSmOracleRedoLogFile getRedoLogFiles() {
        return redoLogFiles;
    }

    public void setRedoLogFiles(ArrayOfSmOracleRedoLogFile value) {
        this.redoLogFiles = value;
    }

    public SmOracleASMDetails getASMDetails() {
        return ASMDetails;
    }

    public void setASMDetails(SmOracleASMDetails value) {
        this.ASMDetails = value;
    }
}
