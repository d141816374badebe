package com.zendaro.android.windowshopper.client.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One item of a Feed, shaped like an Atom entry. addItem treats a non-null content as success. Id,
 * title, updated and content stay null unless set.
 */
public class Entry {

    protected IdType id;
    protected List<LinkType> links;
    protected TextType title;
    protected DateTimeType updated;
    protected ContentType content;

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
        // There is no setter for links. The list is created empty on first access and the live
        // list is returned, so callers add links through it and never get null.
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
     * Gets the value of the content property.
     *
     * @return
     *     possible object is
     *     {@link ContentType }
     *
     */
    public ContentType getContent() {
        return content;
    }

    /**
     * Sets the value of the content property.
     *
     * @param value
     *     allowed object is
     *     {@link ContentType }
     *
     */
    public void setContent(ContentType value) {
        this.content = value;
    }

}
