/*
 * Holds one favourited question entry: type text, content, source string, a long created_at value
 * and a nested object carrying only a stem id. The fields are plain and mutable with getters and
 * setters, and nothing is derived or checked.
 */
package com.ralvavik.kaoyantong.bean;

public class QuestionFavoriteListBean {

    private String type_text;
    private String content;
    private String from_to;
    /**
     * created_at is a long rather than an int, so values beyond the int range fit; this class does
     * not fix its unit or convert it.
     */
    private long created_at;
    /**
     * Null until setCollect_question runs, so a caller reading getStem_id through it must check
     * for null first.
     */
    private CollectQuestionBean collect_question;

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

    public CollectQuestionBean getCollect_question() {
        return collect_question;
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

    public void setCollect_question(CollectQuestionBean collect_question) {
        this.collect_question = collect_question;
    }

    public static class CollectQuestionBean {

        private int stem_id;

        public int getStem_id() {
            return stem_id;
        }

        public void setStem_id(int stem_id) {
            this.stem_id = stem_id;
        }
    }
}
