package com.soltevo.snapcenter.cli.clone.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access makes JAXB read and write the field directly, bypassing the accessors.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "secondary-configuration", propOrder = {
	    "secondaryLocators"
	})
public class SecondaryConfiguration {

    // required = true only marks the element as mandatory in the schema. The setter still accepts
    // null, and a null field is left out when marshalled.
    @XmlElement(name = "secondary-locators", required = true)
    protected SecondaryLocators secondaryLocators;

    /**
     * Gets the value of the secondaryLocators property.
     * 
     * @return
     *     possible object is
     *     {@link SecondaryLocators }
     *     
     */
    public SecondaryLocators getSecondaryLocators() {
        return secondaryLocators;
    }

    /**
     * Sets the value of the secondaryLocators property.
     * 
     * @param value
     *     allowed object is
     *     {@link SecondaryLocators }
     *     
     */
    public void setSecondaryLocators(SecondaryLocators value) {
        this.secondaryLocators = value;
    }

}
