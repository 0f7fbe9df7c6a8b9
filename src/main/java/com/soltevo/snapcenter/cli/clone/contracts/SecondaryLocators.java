package com.soltevo.snapcenter.cli.clone.contracts;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * 
 * <pre>
 * &lt;complexType name="secondary-locators"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element ref="{}secondary-locator" maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "secondaryLocator" })
@XmlRootElement(name = "secondary-locators")
public class SecondaryLocators {
    // There is no setter; callers fill the list through the getter. An empty list writes no
    // secondary-locator elements, which matches minOccurs 0.
    @XmlElement(name = "secondary-locator")
    protected List<SecondaryLocator> secondaryLocator;

    /**
     * Gets the value of the secondaryLocator property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the secondaryLocator property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getSecondaryLocator().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SecondaryLocator }
     * 
     * 
     */
    public List<SecondaryLocator> getSecondaryLocator() {
	// Creating the list on first use means the getter never returns null. This holds even when the
	// XML had no secondary-locator elements or nothing has been added yet.
	if (secondaryLocator == null) {
	    secondaryLocator = new ArrayList<SecondaryLocator>();
	}
	return this.secondaryLocator;
    }

}
