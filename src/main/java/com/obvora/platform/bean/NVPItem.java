/*
 * Immutable name and value pair behind one row of a list that shows a name and its value.
 */
package com.obvora.platform.bean;

/**
 * 列表里的一行 "名称: 值".
 */
public class NVPItem {

    private final String name;
    private final String value;

    public NVPItem(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
