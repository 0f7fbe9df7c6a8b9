package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmOracleCloneConfiguration: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmOracleCloneConfiguration")
public class SmOracleCloneConfiguration extends SmCloneConfigurationApplication {

    protected SmOracleRecoveryScopeParameters recoveryScopeParameters;
    protected String name;
    protected String host;
    protected SmOracleDetail oracleDetail;
    protected boolean setArchiveLogMode;
    protected SmOracleOsUserDetail osUserDetail;
    protected SmAuth auth;
    protected boolean OSAuthentication;
    protected Integer databasePort;
    protected SmAuth smAsmAuth;
    protected Integer asmPort;
    protected ArrayOfSmOracleGenericQueryConfiguration genericSQLQueries;
    protected ArrayOfSmOracleCustomParameter customParameters;
    protected ArrayOfSmOracleDataFileConfiguration dataFileConfigurations;
    protected ArrayOfSmOracleRedologFileConfiguration redologFileConfigurations;
    protected ArrayOfSmOracleControlFileConfiguration controlFileConfigurations;
    protected ArrayOfSmOraclePluggableDatabaseConfiguration pluggableDatabasesConfiguration;

    public SmOracleRecoveryScopeParameters getRecoveryScopeParameters() {
        return recoveryScopeParameters;
    }

    public void setRecoveryScopeParameters(SmOracleRecoveryScopeParameters value) {
        this.recoveryScopeParameters = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String value) {
        this.host = value;
    }

    public SmOracleDetail getOracleDetail() {
        return oracleDetail;
    }

    public void setOracleDetail(SmOracleDetail value) {
        this.oracleDetail = value;
    }

    public boolean isSetArchiveLogMode() {
        return setArchiveLogMode;
    }

    public void setSetArchiveLogMode(boolean value) {
        this.setArchiveLogMode = value;
    }

    public SmOracleOsUserDetail getOsUserDetail() {
        return osUserDetail;
    }

    public void setOsUserDetail(SmOracleOsUserDetail value) {
        this.osUserDetail = value;
    }

    public SmAuth getAuth() {
        return auth;
    }

    public void setAuth(SmAuth value) {
        this.auth = value;
    }

    public boolean isOSAuthentication() {
        return OSAuthentication;
    }

    public void setOSAuthentication(boolean value) {
        this.OSAuthentication = value;
    }

    public Integer getDatabasePort() {
        return databasePort;
    }

    public void setDatabasePort(Integer value) {
        this.databasePort = value;
    }

    public SmAuth getSmAsmAuth() {
        return smAsmAuth;
    }

    public void setSmAsmAuth(SmAuth value) {
        this.smAsmAuth = value;
    }

    public Integer getAsmPort() {
        return asmPort;
    }

    public void setAsmPort(Integer value) {
        this.asmPort = value;
    }

    public ArrayOfSmOracleGenericQueryConfiguration getGenericSQLQueries() {
        return genericSQLQueries;
    }

    public void setGenericSQLQueries(ArrayOfSmOracleGenericQueryConfiguration value) {
        this.genericSQLQueries = value;
    }

    public ArrayOfSmOracleCustomParameter getCustomParameters() {
        return customParameters;
    }

    public void setCustomParameters(ArrayOfSmOracleCustomParameter value) {
        this.customParameters = value;
    }

    public ArrayOfSmOracleDataFileConfiguration getDataFileConfigurations() {
        return dataFileConfigurations;
    }

    public void setDataFileConfigurations(ArrayOfSmOracleDataFileConfiguration value) {
        this.dataFileConfigurations = value;
    }

    public ArrayOfSmOracleRedologFileConfiguration getRedologFileConfigurations() {
        return redologFileConfigurations;
    }

    public void setRedologFileConfigurations(ArrayOfSmOracleRedologFileConfiguration value) {
        this.redologFileConfigurations = value;
    }

    public ArrayOfSmOracleControlFileConfiguration getControlFileConfigurations() {
        return controlFileConfigurations;
    }

    public void setControlFileConfigurations(ArrayOfSmOracleControlFileConfiguration value) {
        this.controlFileConfigurations = value;
    }

    public ArrayOfSmOraclePluggableDatabaseConfiguration getPluggableDatabasesConfiguration() {
        return pluggableDatabasesConfiguration;
    }

    public void setPluggableDatabasesConfiguration(ArrayOfSmOraclePluggableDatabaseConfiguration value) {
        this.pluggableDatabasesConfiguration = value;
    }
}
