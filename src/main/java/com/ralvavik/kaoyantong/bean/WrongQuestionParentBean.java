/*
 * Plain data holder for one parent item of wrong-question data: a text, an integer count and a
 * list of WrongQuestionChildBean children, read and written only through getters and setters.
 */
package com.ralvavik.kaoyantong.bean;

import java.util.List;

public class WrongQuestionParentBean {

    private String content;
    private int stem_num;
    /**
     * Stays null until setChildren_knowledge is called; the setter keeps the list it is given, so
     * later changes to that list show through the getter.
     */
    private List<WrongQuestionChildBean> children_knowledge;

    public String getContent() {
        return content;
    }

    public int getStem_num() {
        return stem_num;
    }

    public List<WrongQuestionChildBean> getChildren_knowledge() {
        return children_knowledge;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setStem_num(int stem_num) {
        this.stem_num = stem_num;
    }

    public void setChildren_knowledge(List<WrongQuestionChildBean> children_knowledge) {
        this.children_knowledge = children_knowledge;
    }
}
