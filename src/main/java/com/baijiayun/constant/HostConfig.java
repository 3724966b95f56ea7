package com.baijiayun.constant;

public class HostConfig {
    /** debug, beta, release */
    public static String[] HOSTS_WEB = new String[3];
}
