/*
 * Plain mutable record of one system message; id and content start as empty strings rather than
 * null, and time starts at 0.
 */
package com.obvora.lbbc.systemmsg.model;

/**
 * 一条系统消息.
 */
public class SystemMsg {
    public String id = "";
    public String content = "";
    public long time;
}
