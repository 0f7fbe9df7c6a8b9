package com.soltevo.snapcenter.cli.clone.contracts;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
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
 *         &lt;element ref="redolog-file" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "redologFile"
})
@XmlRootElement(name = "redolog-files")
public class RedologFiles {

    // maxOccurs is unbounded and minOccurs defaults to 1, so the schema expects at least one
    // redolog-file. An empty list is not rejected here and marshals to no children.
    @XmlElement(name = "redolog-file", required = true)
    protected List<RedologFile> redologFile;

    /**
     * Gets the value of the redologFile property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the redologFile property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRedologFile().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link RedologFile }
     */
    public List<RedologFile> getRedologFile() {
        // Lazy creation means the getter never returns null. Change the returned list in place,
        // since there is no setter.
        if (redologFile == null) {
            redologFile = new ArrayList<RedologFile>();
        }
        return this.redologFile;
    }

}
