package com.soltevo.snapcenter.cli.clone.contracts;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PdbsConfiguration complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="PdbsConfiguration">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="pdb-configuration" type="PdbConfigurationType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PdbsConfiguration", propOrder = {
        "pdbConfiguration"
})
public class PdbsConfiguration {

    // minOccurs defaults to 1 here, so the schema expects at least one pdb-configuration. An empty
    // list is still accepted by this class and marshals to no children.
    @XmlElement(name = "pdb-configuration", required = true)
    protected List<PdbConfigurationType> pdbConfiguration;

    /**
     * Gets the value of the pdbConfiguration property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the pdbConfiguration property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPdbConfiguration().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PdbConfigurationType }
     */
    public List<PdbConfigurationType> getPdbConfiguration() {
        // Created on first read, so this never returns null. There is no setter; add entries to
        // the returned list.
        if (pdbConfiguration == null) {
            pdbConfiguration = new ArrayList<PdbConfigurationType>();
        }
        return this.pdbConfiguration;
    }

}
