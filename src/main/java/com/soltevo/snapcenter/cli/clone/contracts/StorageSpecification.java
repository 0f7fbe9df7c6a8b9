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
 *         &lt;element ref="{}storage-mapping"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "storageMapping" })
@XmlRootElement(name = "storage-specification")
public class StorageSpecification {

    // This is the only child of the storage-specification root element, so the whole mapping tree
    // hangs from it. The getter returns null until the field is set or unmarshalled, so code
    // walking the tree must check it.
    @XmlElement(name = "storage-mapping", required = true)
    protected StorageMapping storageMapping;

    /**
     * Gets the value of the storageMapping property.
     * 
     * @return possible object is {@link StorageMapping }
     * 
     */
    public StorageMapping getStorageMapping() {
	return storageMapping;
    }

    /**
     * Sets the value of the storageMapping property.
     * 
     * @param value allowed object is {@link StorageMapping }
     * 
     */
    public void setStorageMapping(StorageMapping value) {
	this.storageMapping = value;
    }

}
