/*
 * Wraps a single content string, which is null until setContent is called.
 */
package com.ralvavik.kaoyantong.bean;

public class InvoiceNeedBean {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
