package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmGetArchivedDetailsResponse: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmGetArchivedDetailsResponse")
public class SmGetArchivedDetailsResponse extends SmResponse {

    protected ArrayOfSmArchivedDetail archivedDetails;
    protected ArrayOfSmArchivedDetail logArchivedDetails;

    public ArrayOfSmArchivedDetail getArchivedDetails() {
        return archivedDetails;
    }

    public void setArchivedDetails(ArrayOfSmArchivedDetail value) {
        this.archivedDetails = value;
    }

    public ArrayOfSmArchivedDetail getLogArchivedDetails() {
        return logArchivedDetails;
    }

    public void setLogArchivedDetails(ArrayOfSmArchivedDetail value) {
        this.logArchivedDetails = value;
    }
}
