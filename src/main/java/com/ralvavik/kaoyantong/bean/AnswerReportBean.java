/*
 * Holds an answer report: accuracy as a string, accuracy_num and question_num as ints, and the
 * per-question results. Nothing here derives accuracy from the counts or checks the list length
 * against question_num, so each value is kept exactly as set.
 */
package com.ralvavik.kaoyantong.bean;

import java.util.List;

public class AnswerReportBean {

    private String accuracy;
    private int accuracy_num;
    private int question_num;
    private List<QuestionBean> question;

    public String getAccuracy() {
        return accuracy;
    }

    public int getAccuracy_num() {
        return accuracy_num;
    }

    public int getQuestion_num() {
        return question_num;
    }

    public List<QuestionBean> getQuestion() {
        return question;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public void setAccuracy_num(int accuracy_num) {
        this.accuracy_num = accuracy_num;
    }

    public void setQuestion_num(int question_num) {
        this.question_num = question_num;
    }

    public void setQuestion(List<QuestionBean> question) {
        this.question = question;
    }

    /**
     * This nested type shares its name with the package's QuestionBean. Inside this file the bare
     * name means this one, so other files must write AnswerReportBean.QuestionBean to use it.
     */
    public static class QuestionBean {

        private int answer_result;
        /**
         * answer and answer_user are separate string lists, and the class never compares them;
         * answer_result is stored as given, not computed.
         */
        private List<String> answer;
        private List<String> answer_user;
        private String analysis;

        public int getAnswer_result() {
            return answer_result;
        }

        public List<String> getAnswer() {
            return answer;
        }

        public List<String> getAnswer_user() {
            return answer_user;
        }

        public String getAnalysis() {
            return analysis;
        }

        public void setAnswer_result(int answer_result) {
            this.answer_result = answer_result;
        }

        public void setAnswer(List<String> answer) {
            this.answer = answer;
        }

        public void setAnswer_user(List<String> answer_user) {
            this.answer_user = answer_user;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }
    }
}
