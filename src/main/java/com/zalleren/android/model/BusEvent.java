/*
 * Carries a named event with one payload in data and, kept apart from it, any number of keyed
 * values in a map that is only created on the first keyed setData.
 */
package com.zalleren.android.model;

import java.util.HashMap;

/**
 * An EventBus message: its name ({@code eventContent}), an optional payload ({@code data}) and
 * optional keyed values ({@code dataMap}).
 */
public class BusEvent {

    private String eventContent;
    private Object data;
    private HashMap<String, Object> dataMap;

    public BusEvent(String eventContent) {
        this.eventContent = eventContent;
    }

    public String getEventContent() {
        return eventContent;
    }

    public void setEventContent(String eventContent) {
        this.eventContent = eventContent;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * Returns null both for a key that was never set and before any keyed value exists.
     */
    public Object getData(String key) {
        return dataMap == null ? null : dataMap.get(key);
    }

    public void setData(String key, Object value) {
        if (dataMap == null) {
            dataMap = new HashMap<>();
        }
        dataMap.put(key, value);
    }

    /**
     * Null until setData(String, Object) has run at least once.
     */
    public HashMap<String, Object> getDataMap() {
        return dataMap;
    }
}
