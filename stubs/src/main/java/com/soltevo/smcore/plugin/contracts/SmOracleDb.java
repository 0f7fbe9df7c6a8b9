package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmOracleDb: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmOracleDb")
public class SmOracleDb extends SmObject {

    protected String dbVersion;
    protected String racName;
    protected SmOracleDbType dbType;
    protected SmOracleDataBaseRole databaseRole;
    protected String lastBackupStatus;
    protected String dbSid;
    protected int databasePort;
    protected int asmPort;
    protected String rmanCatalogTnsName;
    protected SmAuth auth;
    protected SmAuth ASMAuth;
    protected SmAuth rmanCatalogAuth;

    public String getDbVersion() {
        return dbVersion;
    }

    public void setDbVersion(String value) {
        this.dbVersion = value;
    }

    public String getRacName() {
        return racName;
    }

    public void setRacName(String value) {
        this.racName = value;
    }

    public SmOracleDbType getDbType() {
        return dbType;
    }

    public void setDbType(SmOracleDbType value) {
        this.dbType = value;
    }

    public SmOracleDataBaseRole getDatabaseRole() {
        return databaseRole;
    }

    public void setDatabaseRole(SmOracleDataBaseRole value) {
        this.databaseRole = value;
    }

    public String getLastBackupStatus() {
        return lastBackupStatus;
    }

    public void setLastBackupStatus(String value) {
        this.lastBackupStatus = value;
    }

    public String getDbSid() {
        return dbSid;
    }

    public void setDbSid(String value) {
        this.dbSid = value;
    }

    public int getDatabasePort() {
        return databasePort;
    }

    public void setDatabasePort(int value) {
        this.databasePort = value;
    }

    public int getAsmPort() {
        return asmPort;
    }

    public void setAsmPort(int value) {
        this.asmPort = value;
    }

    public String getRmanCatalogTnsName() {
        return rmanCatalogTnsName;
    }

    public void setRmanCatalogTnsName(String value) {
        this.rmanCatalogTnsName = value;
    }

    public SmAuth getAuth() {
        return auth;
    }

    public void setAuth(SmAuth value) {
        this.auth = value;
    }

    public SmAuth getASMAuth() {
        return ASMAuth;
    }

    public void setASMAuth(SmAuth value) {
        this.ASMAuth = value;
    }

    public SmAuth getRmanCatalogAuth() {
        return rmanCatalogAuth;
    }

    public void setRmanCatalogAuth(SmAuth value) {
        this.rmanCatalogAuth = value;
    }
}
