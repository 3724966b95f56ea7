/*
 * Holds one wrong-question entry: type text, content, source string, a long created_at and a
 * nested WrongQuestionBean with stem and record ids. It has the same first four fields as
 * QuestionFavoriteListBean, but the two classes share no supertype.
 */
package com.ralvavik.kaoyantong.bean;

public class WrongQuestionListBean {

    private String type_text;
    private String content;
    private String from_to;
    /**
     * created_at is a long, so values beyond the int range fit; this class neither formats nor
     * converts it.
     */
    private long created_at;
    /**
     * Null until setWrong_question runs, so reading stem_id or record_id through the getter needs
     * a null check.
     */
    private WrongQuestionBean wrong_question;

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

    public WrongQuestionBean getWrong_question() {
        return wrong_question;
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

    public void setWrong_question(WrongQuestionBean wrong_question) {
        this.wrong_question = wrong_question;
    }

    public static class WrongQuestionBean {

        private int stem_id;
        private int record_id;

        public int getStem_id() {
            return stem_id;
        }

        public int getRecord_id() {
            return record_id;
        }

        public void setStem_id(int stem_id) {
            this.stem_id = stem_id;
        }

        public void setRecord_id(int record_id) {
            this.record_id = record_id;
        }
    }
}
