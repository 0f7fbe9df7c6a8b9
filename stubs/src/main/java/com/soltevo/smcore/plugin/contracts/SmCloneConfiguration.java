package com.soltevo.smcore.plugin.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the management server's contract type SmCloneConfiguration: only the members the client
 * and the stand-in server use, JAXB-style.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SmCloneConfiguration")
public class SmCloneConfiguration {

    protected SmKeyValueCollection dataCollection;
    protected SmConfigurationType configurationType;
    protected String name;
    protected ArrayOfSmArchivedLocator archivedLocators;
    protected ArrayOfSmArchivedLocator logArchivedLocators;
    protected SmCloneConfigurationApplication cloneConfigurationApplication;
    protected String suffix;

    public SmKeyValueCollection getDataCollection() {
        return dataCollection;
    }

    public void setDataCollection(SmKeyValueCollection value) {
        this.dataCollection = value;
    }

    public SmConfigurationType getConfigurationType() {
        return configurationType;
    }

    public void setConfigurationType(SmConfigurationType value) {
        this.configurationType = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public ArrayOfSmArchivedLocator getArchivedLocators() {
        return archivedLocators;
    }

    public void setArchivedLocators(ArrayOfSmArchivedLocator value) {
        this.archivedLocators = value;
    }

    public ArrayOfSmArchivedLocator getLogArchivedLocators() {
        return logArchivedLocators;
    }

    public void setLogArchivedLocators(ArrayOfSmArchivedLocator value) {
        this.logArchivedLocators = value;
    }

    public SmCloneConfigurationApplication getCloneConfigurationApplication() {
        return cloneConfigurationApplication;
    }

    public void setCloneConfigurationApplication(SmCloneConfigurationApplication value) {
        this.cloneConfigurationApplication = value;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String value) {
        this.suffix = value;
    }
}
