package com.soltevo.snapcenter.cli.clone.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="redologs" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "redologs"
})
@XmlRootElement(name = "redologs-configuration")
public class RedologsConfiguration {

    // There is no annotation, so the element name is the field name "redologs"; renaming the field
    // changes the XML. The element is optional, and the field stays null when it is absent.
    protected Redologs redologs;

    /**
     * Gets the value of the redologs property.
     *
     * @return
     *     possible object is
     *     {@link Redologs }
     *
     */
    public Redologs getRedologs() {
        return redologs;
    }

    /**
     * Sets the value of the redologs property.
     *
     * @param value
     *     allowed object is
     *     {@link Redologs }
     *
     */
    public void setRedologs(Redologs value) {
        this.redologs = value;
    }

}
