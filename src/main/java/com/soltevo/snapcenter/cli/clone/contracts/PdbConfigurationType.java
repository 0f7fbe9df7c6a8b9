package com.soltevo.snapcenter.cli.clone.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PdbConfigurationType complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="PdbConfigurationType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="current-name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="new-name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PdbConfigurationType", propOrder = {
        "currentName",
        "newName"
})
public class PdbConfigurationType {

    // Each entry maps a current name to a new name. Both are required and are written in the order
    // current-name, then new-name.
    @XmlElement(name = "current-name", required = true)
    protected String currentName;
    // Not compared with currentName or checked for duplicates here. Null is rejected only by
    // schema validation.
    @XmlElement(name = "new-name", required = true)
    protected String newName;

    /**
     * Gets the value of the currentName property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getCurrentName() {
        return currentName;
    }

    /**
     * Sets the value of the currentName property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setCurrentName(String value) {
        this.currentName = value;
    }

    /**
     * Gets the value of the newName property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getNewName() {
        return newName;
    }

    /**
     * Sets the value of the newName property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setNewName(String value) {
        this.newName = value;
    }

}
