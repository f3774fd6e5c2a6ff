/*
 * Tags each hall request so the listener can tell which one is reporting.
 */
package com.obvora.platform.gamePage.gamehallpage;

/**
 * 大厅首页的各个请求.
 */
public enum HallRequestType {
    PUBLISHINFO, GUESS, RECOMMEND, NEWGAMEICON, NEWBAGICON, BANNER
}
