package com.zendaro.android.windowshopper.client.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of fetchItemList, shaped like an Atom feed. Generator, id, title, updated, base and lang
 * stay null unless set.
 */
public class Feed {

    protected GeneratorType generator;
    protected IdType id;
    protected List<LinkType> links;
    protected TextType title;
    protected DateTimeType updated;
    protected List<Entry> entries;
    protected String base;
    protected String lang;

    /**
     * Gets the value of the generator property.
     *
     * @return
     *     possible object is
     *     {@link GeneratorType }
     *
     */
    public GeneratorType getGenerator() {
        return generator;
    }

    /**
     * Sets the value of the generator property.
     *
     * @param value
     *     allowed object is
     *     {@link GeneratorType }
     *
     */
    public void setGenerator(GeneratorType value) {
        this.generator = value;
    }

    /**
     * Gets the value of the id property.
     *
     * @return
     *     possible object is
     *     {@link IdType }
     *
     */
    public IdType getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     * @param value
     *     allowed object is
     *     {@link IdType }
     *
     */
    public void setId(IdType value) {
        this.id = value;
    }

    /**
     * Gets the value of the links property.
     *
     */
    public List<LinkType> getLinks() {
        // There is no setter for links. The getter creates an empty list on first access and
        // returns that live list, so callers change links through it.
        if (links == null) {
            links = new ArrayList<LinkType>();
        }
        return this.links;
    }

    /**
     * Gets the value of the title property.
     *
     * @return
     *     possible object is
     *     {@link TextType }
     *
     */
    public TextType getTitle() {
        return title;
    }

    /**
     * Sets the value of the title property.
     *
     * @param value
     *     allowed object is
     *     {@link TextType }
     *
     */
    public void setTitle(TextType value) {
        this.title = value;
    }

    /**
     * Gets the value of the updated property.
     *
     * @return
     *     possible object is
     *     {@link DateTimeType }
     *
     */
    public DateTimeType getUpdated() {
        return updated;
    }

    /**
     * Sets the value of the updated property.
     *
     * @param value
     *     allowed object is
     *     {@link DateTimeType }
     *
     */
    public void setUpdated(DateTimeType value) {
        this.updated = value;
    }

    /**
     * Gets the value of the entries property.
     *
     */
    public List<Entry> getEntries() {
        // There is no setter for entries. A feed without entries yields an empty live list, not
        // null, so callers can iterate and add without a null check; the list is created on first
        // call and kept.
        if (entries == null) {
            entries = new ArrayList<Entry>();
        }
        return this.entries;
    }

    /**
     * Gets the value of the base property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getBase() {
        return base;
    }

    /**
     * Sets the value of the base property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setBase(String value) {
        this.base = value;
    }

    /**
     * Gets the value of the lang property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getLang() {
        return lang;
    }

    /**
     * Sets the value of the lang property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setLang(String value) {
        this.lang = value;
    }

}
