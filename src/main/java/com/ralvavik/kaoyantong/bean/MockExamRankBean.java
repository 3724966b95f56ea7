/*
 * Holds one page of ranking entries together with the viewer's own standing: page numbers, a list
 * of DataBean entries each pairing a MemberBean with a score, the viewer's member, total score and
 * rank, and a list of per-paper scores. The nested classes only hold values; nothing links the
 * viewer's sumScore to the entries in data or recomputes user_ranking from them.
 */
package com.ralvavik.kaoyantong.bean;

import java.util.List;

public class MockExamRankBean {

    private int current_page;
    private int last_page;
    private List<DataBean> data;
    private MemberBean member;
    /**
     * This sumScore is an int while UserPaperBean.score is a String, so adding per-paper scores to
     * compare with it needs parsing first.
     */
    private int sumScore;
    private int user_ranking;
    private List<UserPaperBean> user_paper;

    public int getCurrent_page() {
        return current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public MemberBean getMember() {
        return member;
    }

    public int getSumScore() {
        return sumScore;
    }

    public int getUser_ranking() {
        return user_ranking;
    }

    public List<UserPaperBean> getUser_paper() {
        return user_paper;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    public void setSumScore(int sumScore) {
        this.sumScore = sumScore;
    }

    public void setUser_ranking(int user_ranking) {
        this.user_ranking = user_ranking;
    }

    public void setUser_paper(List<UserPaperBean> user_paper) {
        this.user_paper = user_paper;
    }

    /**
     * Static nested, so entries can be built without an outer MockExamRankBean; it is a different
     * class from PhoneLoginBean.DataBean despite the shared simple name.
     */
    public static class DataBean {

        private MemberBean member;
        private int sumScore;

        public MemberBean getMember() {
            return member;
        }

        public int getSumScore() {
            return sumScore;
        }

        public void setMember(MemberBean member) {
            this.member = member;
        }

        public void setSumScore(int sumScore) {
            this.sumScore = sumScore;
        }
    }

    public static class UserPaperBean {

        private String score;
        private PaperBean paper;

        public String getScore() {
            return score;
        }

        public PaperBean getPaper() {
            return paper;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setPaper(PaperBean paper) {
            this.paper = paper;
        }

        /**
         * Inside UserPaperBean the name PaperBean refers to this nested class, not the
         * package-level PaperBean, so the paper field here holds only a name.
         */
        public static class PaperBean {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
