package com.soltevo.snapcenter.cli.clone.contracts;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Represent the entire list of Oracle control file that will be part of the clone database
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="control-files" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "controlFiles"
})
@XmlRootElement(name = "control-files-configuration")
public class ControlFilesConfiguration {

    // This wrapper is optional. It stays null when control-files was absent.
    @XmlElement(name = "control-files")
    protected ControlFiles controlFiles;

    /**
     * Gets the value of the controlFiles property.
     *
     * @return
     *     possible object is
     *     {@link ControlFiles }
     *
     */
    public ControlFiles getControlFiles() {
        // Can return null, unlike the list getter inside ControlFiles, so callers must check this
        // level before reading the files.
        return controlFiles;
    }

    /**
     * Sets the value of the controlFiles property.
     *
     * @param value
     *     allowed object is
     *     {@link ControlFiles }
     *
     */
    public void setControlFiles(ControlFiles value) {
        this.controlFiles = value;
    }

}
