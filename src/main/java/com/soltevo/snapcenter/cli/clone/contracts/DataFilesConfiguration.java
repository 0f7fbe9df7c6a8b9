package com.soltevo.snapcenter.cli.clone.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Represents the oracle datafile configuration for the clone database
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="data-files-locations" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "dataFilesLocations"
})
@XmlRootElement(name = "data-files-configuration")
public class DataFilesConfiguration {

    // Optional, so it stays null when data-files-locations was absent. Unlike the list getter one
    // level down, getDataFilesLocations can return null, so check it first.
    @XmlElement(name = "data-files-locations")
    protected DataFilesLocations dataFilesLocations;

    /**
     * Gets the value of the dataFilesLocations property.
     *
     * @return
     *     possible object is
     *     {@link DataFilesLocations }
     *
     */
    public DataFilesLocations getDataFilesLocations() {
        return dataFilesLocations;
    }

    /**
     * Sets the value of the dataFilesLocations property.
     *
     * @param value
     *     allowed object is
     *     {@link DataFilesLocations }
     *
     */
    public void setDataFilesLocations(DataFilesLocations value) {
        this.dataFilesLocations = value;
    }

}
