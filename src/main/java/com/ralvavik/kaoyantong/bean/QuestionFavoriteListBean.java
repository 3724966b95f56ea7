package com.ralvavik.kaoyantong.bean;

public class QuestionFavoriteListBean {

    private int id;
    private String type_text;
    private String content;
    private String from_to;
    private long created_at;

    public int getId() {
        return id;
    }

    public String getType_text() {
        return type_text;
    }

    public String getContent() {
        return content;
    }

    public String getFrom_to() {
        return from_to;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType_text(String type_text) {
        this.type_text = type_text;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFrom_to(String from_to) {
        this.from_to = from_to;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }
}
