/*
 * Holds one task line: a title and three int counters, set and read through plain accessors.
 */
package com.ralvavik.kaoyantong.bean;

public class EveryDayWelfareTaskBean {

    private String title;
    private int obtain;
    /**
     * frequency and quest_count are stored apart; nothing here keeps one within the other, and all
     * three ints default to 0.
     */
    private int frequency;
    private int quest_count;

    public String getTitle() {
        return title;
    }

    public int getObtain() {
        return obtain;
    }

    public int getFrequency() {
        return frequency;
    }

    public int getQuest_count() {
        return quest_count;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setObtain(int obtain) {
        this.obtain = obtain;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setQuest_count(int quest_count) {
        this.quest_count = quest_count;
    }
}
