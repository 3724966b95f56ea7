/*
 * Holds one node of a knowledge tree: its ids and level, counts, completion rate and content text.
 * It also has a list of further children whose element type is left unspecified. Accessors are
 * plain getters and setters.
 */
package com.ralvavik.kaoyantong.bean;

import java.util.List;

/**
 * category_id : 10
 * course_num : 1
 * id : 1
 * level : 1
 * parent_id : 0
 * question_type : 2
 * record_answer_count : 0
 * stem_num : 0
 * children_knowledge : []
 * completion_rate : 0
 * content : 数学计算与媒体化-考点精讲
 */

public class KnowledgeChildBean {
    private int category_id;
    private int course_num;
    private int id;
    private int level;
    /**
     * parent_id and level are stored as given. No code checks them against an actual parent
     * object.
     */
    private int parent_id;
    private int question_type;
    private int record_answer_count;
    private int stem_num;
    /**
     * completion_rate is a double while the counts beside it are ints. A sample value of 0 reads
     * back as 0.0.
     */
    private double completion_rate;
    private String content;
    /**
     * children_knowledge is a List<?>, so its element type is unknown to this class. Reading an
     * element gives an Object that must be cast. Only null can be added through this reference,
     * although setChildren_knowledge accepts a list of any element type.
     */
    private List<?> children_knowledge;

    public int getCategory_id() {
        return category_id;
    }

    /**
     * Returns the stored list itself. It is null when never set, and a sample of [] gives an empty
     * list only if a list was actually set.
     */
    public List<?> getChildren_knowledge() {
        return children_knowledge;
    }

    public double getCompletion_rate() {
        return completion_rate;
    }

    public String getContent() {
        return content;
    }

    public int getCourse_num() {
        return course_num;
    }

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public int getParent_id() {
        return parent_id;
    }

    public int getQuestion_type() {
        return question_type;
    }

    public int getRecord_answer_count() {
        return record_answer_count;
    }

    public int getStem_num() {
        return stem_num;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setChildren_knowledge(List<?> children_knowledge) {
        this.children_knowledge = children_knowledge;
    }

    public void setCompletion_rate(double completion_rate) {
        this.completion_rate = completion_rate;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCourse_num(int course_num) {
        this.course_num = course_num;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public void setQuestion_type(int question_type) {
        this.question_type = question_type;
    }

    public void setRecord_answer_count(int record_answer_count) {
        this.record_answer_count = record_answer_count;
    }

    public void setStem_num(int stem_num) {
        this.stem_num = stem_num;
    }


}
