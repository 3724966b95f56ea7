/*
 * Describes a question detail: a category id, type text, content and source string, plus a list of
 * sub-questions whose nested classes each hold a list of options with label, text and image. The
 * nesting runs QuestionDetailBean to QuestionsBean to OptionBean, and all three are mutable
 * holders whose setters check nothing.
 */
package com.ralvavik.kaoyantong.bean;

import java.util.List;

public class QuestionDetailBean {

    private int category_id;
    private String type_text;
    private String content;
    private String from_to;
    /**
     * Null until setQuestions runs; the getter hands out this same list, not a copy, so edits
     * through it change the bean.
     */
    private List<QuestionsBean> questions;

    public int getCategory_id() {
        return category_id;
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

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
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

    public void setQuestions(List<QuestionsBean> questions) {
        this.questions = questions;
    }

    public static class QuestionsBean {

        private List<OptionBean> option;

        public List<OptionBean> getOption() {
            return option;
        }

        public void setOption(List<OptionBean> option) {
            this.option = option;
        }

        /**
         * This OptionBean is distinct from QuestionBean.OptionBean and lacks the type and selector
         * fields, so the two cannot be swapped without converting one to the other.
         */
        public static class OptionBean {

            private String option;
            private String text;
            private String img;

            public String getOption() {
                return option;
            }

            public String getText() {
                return text;
            }

            public String getImg() {
                return img;
            }

            public void setOption(String option) {
                this.option = option;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
