package com.soltevo.snapcenter.cli.clone.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for storageSnapshotLocator complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="storageSnapshotLocator"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{}svm"/&gt;
 *         &lt;element ref="{}volume"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "storageSnapshotLocator", propOrder = { "svm", "volume" })
public class StorageSnapshotLocator {

    // svm and volume are plain strings and are not checked here. Empty or null values pass; a null
    // one is omitted when marshalled.
    @XmlElement(required = true)
    protected String svm;
    // propOrder writes svm before volume. Reordering propOrder changes the XML sequence that
    // readers of this format expect.
    @XmlElement(required = true)
    protected String volume;

    /**
     * Gets the value of the svm property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSvm() {
	return svm;
    }

    /**
     * Sets the value of the svm property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setSvm(String value) {
	this.svm = value;
    }

    /**
     * Gets the value of the volume property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getVolume() {
	return volume;
    }

    /**
     * Sets the value of the volume property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setVolume(String value) {
	this.volume = value;
    }

}
