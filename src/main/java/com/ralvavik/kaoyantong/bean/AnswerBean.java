package com.ralvavik.kaoyantong.bean;

import java.util.List;

public class AnswerBean {

    private int id;
    private String course_id;
    private String paper_id;
    private int type;
    private String content;
    private List<QuestionBean> question;

    public int getId() {
        return id;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getPaper_id() {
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

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setPaper_id(String paper_id) {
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
