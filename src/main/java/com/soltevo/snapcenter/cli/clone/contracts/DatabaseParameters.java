package com.soltevo.snapcenter.cli.clone.contracts;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DatabaseParameters complex type.
 *
 * <p>The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;complexType name="DatabaseParameters">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="database-parameter" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DatabaseParameters", propOrder = {
        "databaseParameter"
})
public class DatabaseParameters {

    // Null until first read; getDatabaseParameter then creates it. Each entry is written as a
    // database-parameter element, and zero entries are allowed.
    @XmlElement(name = "database-parameter")
    protected List<DatabaseParameter> databaseParameter;

    /**
     * Gets the value of the databaseParameter property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the databaseParameter property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDatabaseParameter().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DatabaseParameter }
     */
    public List<DatabaseParameter> getDatabaseParameter() {
        // Lazy creation means this getter never returns null. There is no setter, so callers fill
        // the returned list in place.
        if (databaseParameter == null) {
            databaseParameter = new ArrayList<DatabaseParameter>();
        }
        return this.databaseParameter;
    }

}
