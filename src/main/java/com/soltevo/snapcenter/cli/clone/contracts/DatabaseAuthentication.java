package com.soltevo.snapcenter.cli.clone.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DatabaseAuthentication complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="DatabaseAuthentication">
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
@XmlType(name = "DatabaseAuthentication", propOrder = {
        "runasName",
        "port"
})
public class DatabaseAuthentication {

    // This has the same shape as AsmAuthentication but is a separate schema type, so a change to
    // one does not carry over to the other. It has no root element and is used only as the
    // database-authentication child.
    @XmlElement(name = "runas-name")
    protected String runasName;
    // Boxed so that null means the port element was omitted. A null port is not written on
    // marshal, whereas int would always emit 0.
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
