package com.baijiayun.constant;

/** The stream definitions a recorded video may offer. */
public enum VideoDefinition {
    SD, HD, SHD, _720P, _1080P, Audio
}
