package com.soltevo.snapcenter.cli.clone.contracts;

import java.util.ArrayList;
import java.util.List;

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
 *         &lt;element ref="redogroup" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "redogroup"
})
@XmlRootElement(name = "redologs")
public class Redologs {

    // There is no @XmlElement, so the element name comes from the field name "redogroup", which
    // matches the Redogroup root element. Renaming this field would change the XML. Zero groups
    // are allowed.
    protected List<Redogroup> redogroup;

    /**
     * Gets the value of the redogroup property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the redogroup property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRedogroup().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Redogroup }
     */
    public List<Redogroup> getRedogroup() {
        // Created on first read; callers add groups to this live list.
        if (redogroup == null) {
            redogroup = new ArrayList<Redogroup>();
        }
        return this.redogroup;
    }

}
