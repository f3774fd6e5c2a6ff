/*
 * Plain mutable holder for one joke's fields; the boxed types let each number stay null until it
 * is set.
 */
package com.obvora.platform.bean;

/**
 * 一条笑话的数据.
 */
public class JokesData {
    public Integer id;
    public String title;
    public String author;
    public Long time;
    public Integer type;
    public String content;
    public String imageUrl;
    public Integer votes;
    public Integer views;
    public String link;
}
