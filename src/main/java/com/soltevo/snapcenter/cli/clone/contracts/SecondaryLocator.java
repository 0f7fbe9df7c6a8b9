package com.soltevo.snapcenter.cli.clone.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{}primary"/&gt;
 *         &lt;element ref="{}secondary"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "primary", "secondary" })
@XmlRootElement(name = "secondary-locator")
public class SecondaryLocator {
    // propOrder writes primary before secondary. Both use StorageSnapshotLocator, so the element
    // name is the only thing that tells the two ends apart.
    @XmlElement(required = true)
    protected StorageSnapshotLocator primary;
    // required is schema metadata only. Neither setter rejects null, and a null locator is omitted
    // from the output rather than reported.
    @XmlElement(required = true)
    protected StorageSnapshotLocator secondary;

    /**
     * Gets the value of the primary property.
     * 
     * @return possible object is {@link StorageSnapshotLocator }
     * 
     */
    public StorageSnapshotLocator getPrimary() {
	// Returns null until the field is set or filled by unmarshalling.
	return primary;
    }

    /**
     * Sets the value of the primary property.
     * 
     * @param value allowed object is {@link StorageSnapshotLocator }
     * 
     */
    public void setPrimary(StorageSnapshotLocator value) {
	this.primary = value;
    }

    /**
     * Gets the value of the secondary property.
     * 
     * @return possible object is {@link StorageSnapshotLocator }
     * 
     */
    public StorageSnapshotLocator getSecondary() {
	return secondary;
    }

    /**
     * Sets the value of the secondary property.
     * 
     * @param value allowed object is {@link StorageSnapshotLocator }
     * 
     */
    public void setSecondary(StorageSnapshotLocator value) {
	this.secondary = value;
    }

}
