package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmOracleBackupComponentInfo: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmOracleBackupComponentInfo")
public class SmOracleBackupComponentInfo extends SmBackupComponentInfo {

    protected SmOracleDbEnhanced smOracleDatabaseInstance;
    protected ArrayOfSmSnapshotInfo smSnapshots;
    protected SmCatalogBackupResult catalogBackupResult;

    public SmOracleDbEnhanced getSmOracleDatabaseInstance() {
        return smOracleDatabaseInstance;
    }

    public void setSmOracleDatabaseInstance(SmOracleDbEnhanced value) {
        this.smOracleDatabaseInstance = value;
    }

    public ArrayOfSmSnapshotInfo getSmSnapshots() {
        return smSnapshots;
    }

    public void setSmSnapshots(ArrayOfSmSnapshotInfo value) {
        this.smSnapshots = value;
    }

    public SmCatalogBackupResult getCatalogBackupResult() {
        return catalogBackupResult;
    }

    public void setCatalogBackupResult(SmCatalogBackupResult value) {
        this.catalogBackupResult = value;
    }
}
