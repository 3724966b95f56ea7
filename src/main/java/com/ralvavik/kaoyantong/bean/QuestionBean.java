/*
 * Models a question as an id plus a list of options, each option a nested static class carrying
 * its label, text, image reference, an int type and a selector flag. All state is mutable through
 * plain setters, and no accessor validates or copies anything.
 */
package com.ralvavik.kaoyantong.bean;

import java.util.List;

public class QuestionBean {

    private int id;
    /**
     * getOption returns this same list reference, so callers that modify it change the bean's
     * state; it stays null until setOption is called.
     */
    private List<OptionBean> option;

    public int getId() {
        return id;
    }

    public List<OptionBean> getOption() {
        return option;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOption(List<OptionBean> option) {
        this.option = option;
    }

    public static class OptionBean {

        private String option;
        private String text;
        private String img;
        private int type;
        private boolean selector;

        public String getOption() {
            return option;
        }

        public String getText() {
            return text;
        }

        public String getImg() {
            return img;
        }

        public int getType() {
            return type;
        }

        public boolean isSelector() {
            return selector;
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

        public void setType(int type) {
            this.type = type;
        }

        public void setSelector(boolean selector) {
            this.selector = selector;
        }
    }
}
