package com.soltevo.snapcenter.cli.clone.contracts;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Represents the list of datafile locations used for cloning the source database
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="data-files-location" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "dataFilesLocation"
})
@XmlRootElement(name = "data-files-locations")
public class DataFilesLocations {

    // Null until first read. getDataFilesLocation creates the list, so callers never see null.
    // Zero entries are allowed (minOccurs 0) and marshal to no data-files-location children.
    @XmlElement(name = "data-files-location")
    protected List<DataFilesLocation> dataFilesLocation;

    /**
     * Gets the value of the dataFilesLocation property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the dataFilesLocation property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDataFilesLocation().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DataFilesLocation }
     */
    public List<DataFilesLocation> getDataFilesLocation() {
        // Created on demand so that JAXB can fill the field directly. There is no setter, so add
        // to or clear the returned list in place.
        if (dataFilesLocation == null) {
            dataFilesLocation = new ArrayList<DataFilesLocation>();
        }
        return this.dataFilesLocation;
    }

}
