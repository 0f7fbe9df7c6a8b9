package com.soltevo.snapcenter.cli.clone.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Represents a single datafile location used for cloning the source database
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="source-location" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="clone-location" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="location-type" type="StorageLocationType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "sourceLocation",
        "cloneLocation",
        "locationType"
})
@XmlRootElement(name = "data-files-location")
public class DataFilesLocation {

    // Each entry pairs a source location with a clone location. The schema sequence fixes the
    // child order: source-location, then clone-location, then location-type.
    @XmlElement(name = "source-location", required = true)
    protected String sourceLocation;
    // Required like the other two fields, but null is not rejected here. A missing element leaves
    // this null unless a schema is used for validation.
    @XmlElement(name = "clone-location", required = true)
    protected String cloneLocation;
    // Required and typed by StorageLocationType; it stays null on a new instance until it is set.
    @XmlElement(name = "location-type", required = true)
    protected StorageLocationType locationType;

    /**
     * Gets the value of the sourceLocation property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getSourceLocation() {
        return sourceLocation;
    }

    /**
     * Sets the value of the sourceLocation property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setSourceLocation(String value) {
        this.sourceLocation = value;
    }

    /**
     * Gets the value of the cloneLocation property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCloneLocation() {
        return cloneLocation;
    }

    /**
     * Sets the value of the cloneLocation property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCloneLocation(String value) {
        this.cloneLocation = value;
    }

    /**
     * Gets the value of the locationType property.
     *
     * @return
     *     possible object is
     *     {@link StorageLocationType }
     *
     */
    public StorageLocationType getLocationType() {
        return locationType;
    }

    /**
     * Sets the value of the locationType property.
     *
     * @param value
     *     allowed object is
     *     {@link StorageLocationType }
     *
     */
    public void setLocationType(StorageLocationType value) {
        this.locationType = value;
    }

}
