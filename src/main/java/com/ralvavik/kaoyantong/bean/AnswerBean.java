/*
 * Holds one answer record: its id, course and paper ids, an int type, content text and a list of
 * questions, each field with a getter and setter.
 */
package com.ralvavik.kaoyantong.bean;

import java.util.List;

public class AnswerBean {

    private int id;
    private int course_id;
    private int paper_id;
    private int type;
    private String content;
    /**
     * This is the package's own QuestionBean, not the nested one in AnswerReportBean, which is not
     * imported here. The list is null until set.
     */
    private List<QuestionBean> question;

    public int getId() {
        return id;
    }

    public int getCourse_id() {
        return course_id;
    }

    public int getPaper_id() {
        return paper_id;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public List<QuestionBean> getQuestion() {
        return question;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public void setPaper_id(int paper_id) {
        this.paper_id = paper_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setQuestion(List<QuestionBean> question) {
        this.question = question;
    }
}
