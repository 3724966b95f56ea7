/*
 * Pairs a QuestionDetailBean with a nested AphorismBean that holds one content string; both
 * references are null until their setters run.
 */
package com.ralvavik.kaoyantong.bean;

public class ShareQuestionInfoBean {

    /**
     * question is stored by reference, so it shares state with whatever QuestionDetailBean was
     * passed to setQuestion.
     */
    private QuestionDetailBean question;
    private AphorismBean aphorism;

    public QuestionDetailBean getQuestion() {
        return question;
    }

    public AphorismBean getAphorism() {
        return aphorism;
    }

    public void setQuestion(QuestionDetailBean question) {
        this.question = question;
    }

    public void setAphorism(AphorismBean aphorism) {
        this.aphorism = aphorism;
    }

    public static class AphorismBean {

        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
