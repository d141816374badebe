package com.zendaro.android.windowshopper.client.model;

import java.util.GregorianCalendar;

/**
 * Wraps one calendar value, null until set. The getter returns the stored calendar itself, so
 * changing it changes this object.
 */
public class DateTimeType {

    protected GregorianCalendar value;

    /**
     * Gets the value of the value property.
     *
     * @return
     *     possible object is
     *     {@link GregorianCalendar }
     *
     */
    public GregorianCalendar getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     *
     * @param value
     *     allowed object is
     *     {@link GregorianCalendar }
     *
     */
    public void setValue(GregorianCalendar value) {
        this.value = value;
    }

}
