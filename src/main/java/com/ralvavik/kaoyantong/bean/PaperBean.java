/*
 * Describes one exam paper entry for a user: paper and event ids, two display texts, a nested
 * PaperInfoBean with the paper's name, question type, time window and a limit flag, and a nested
 * RecordBean with an attempt id, status, question count and remaining time. Either nested object
 * stays null until set, so callers must check before reading through it.
 */
package com.ralvavik.kaoyantong.bean;

public class PaperBean {

    private int paper_id;
    private int event_id;
    private String time_text;
    private String type_text_before;
    private PaperInfoBean paper;
    /**
     * This RecordBean is the nested class below, distinct from MyShareRecordBean.RecordBean
     * despite the same simple name.
     */
    private RecordBean record;

    public int getPaper_id() {
        return paper_id;
    }

    public int getEvent_id() {
        return event_id;
    }

    public String getTime_text() {
        return time_text;
    }

    public String getType_text_before() {
        return type_text_before;
    }

    public PaperInfoBean getPaper() {
        return paper;
    }

    public RecordBean getRecord() {
        return record;
    }

    public void setPaper_id(int paper_id) {
        this.paper_id = paper_id;
    }

    public void setEvent_id(int event_id) {
        this.event_id = event_id;
    }

    public void setTime_text(String time_text) {
        this.time_text = time_text;
    }

    public void setType_text_before(String type_text_before) {
        this.type_text_before = type_text_before;
    }

    public void setPaper(PaperInfoBean paper) {
        this.paper = paper;
    }

    public void setRecord(RecordBean record) {
        this.record = record;
    }

    public static class PaperInfoBean {

        private String name;
        private String question_type;
        /**
         * start_time and end_time are text, so checking whether now lies in the window needs
         * parsing; nothing here checks that start comes before end.
         */
        private String start_time;
        private String end_time;
        /**
         * is_open_limit is an int flag with no range check.
         */
        private int is_open_limit;

        public String getName() {
            return name;
        }

        public String getQuestion_type() {
            return question_type;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public int getIs_open_limit() {
            return is_open_limit;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setQuestion_type(String question_type) {
            this.question_type = question_type;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setIs_open_limit(int is_open_limit) {
            this.is_open_limit = is_open_limit;
        }
    }

    public static class RecordBean {

        private int id;
        private int status;
        private int stem_number;
        /**
         * remaining_time is a long and stem_number an int; nothing here keeps remaining_time at or
         * above 0, so callers counting down from it see whatever value was set.
         */
        private long remaining_time;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public int getStem_number() {
            return stem_number;
        }

        public long getRemaining_time() {
            return remaining_time;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStem_number(int stem_number) {
            this.stem_number = stem_number;
        }

        public void setRemaining_time(long remaining_time) {
            this.remaining_time = remaining_time;
        }
    }
}
