package com.soltevo.snapcenter.cli.clone.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AsmAuthentication complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="AsmAuthentication">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="runas-name" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="port" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AsmAuthentication", propOrder = {
        "runasName",
        "port"
})
public class AsmAuthentication {

    // Both children are optional and bound directly to the fields, because access is FIELD. This
    // type has no root element, so it is written only as a nested element, such as
    // asm-authentication inside DatabaseSpecification.
    @XmlElement(name = "runas-name")
    protected String runasName;
    // This is a boxed Integer rather than int so that null can mean the port element was absent. A
    // null port is left out on marshal, where an int would write 0. The element name "port" comes
    // from the field name.
    protected Integer port;

    /**
     * Gets the value of the runasName property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getRunasName() {
        return runasName;
    }

    /**
     * Sets the value of the runasName property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRunasName(String value) {
        this.runasName = value;
    }

    /**
     * Gets the value of the port property.
     *
     * @return
     *     possible object is
     *     {@link Integer }
     *
     */
    public Integer getPort() {
        return port;
    }

    /**
     * Sets the value of the port property.
     *
     * @param value
     *     allowed object is
     *     {@link Integer }
     *
     */
    public void setPort(Integer value) {
        this.port = value;
    }

}
