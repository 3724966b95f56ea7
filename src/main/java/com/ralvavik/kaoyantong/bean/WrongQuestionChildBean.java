/*
 * Holds an id, a category id, a content string and an int stem_num; it matches
 * QuestionFavoriteParentBean plus category_id but has no type relation to it, and its ints start
 * at 0 until set.
 */
package com.ralvavik.kaoyantong.bean;

public class WrongQuestionChildBean {

    private int id;
    private int category_id;
    private String content;
    private int stem_num;

    public int getId() {
        return id;
    }

    public int getCategory_id() {
        return category_id;
    }

    public String getContent() {
        return content;
    }

    public int getStem_num() {
        return stem_num;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setStem_num(int stem_num) {
        this.stem_num = stem_num;
    }
}
