package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmCatalogBackupResult: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmCatalogBackupResult")
public class SmCatalogBackupResult {

    protected SmCatalogingStatus catalogingStatus;
    protected SmKeyValueCollection catalogingMetadata;

    public SmCatalogingStatus getCatalogingStatus() {
        return catalogingStatus;
    }

    public void setCatalogingStatus(SmCatalogingStatus value) {
        this.catalogingStatus = value;
    }

    public SmKeyValueCollection getCatalogingMetadata() {
        return catalogingMetadata;
    }

    public void setCatalogingMetadata(SmKeyValueCollection value) {
        this.catalogingMetadata = value;
    }
}
