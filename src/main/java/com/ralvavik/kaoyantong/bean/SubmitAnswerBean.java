/*
 * Holds a single record_id string behind a plain getter and setter; it is null until set.
 */
package com.ralvavik.kaoyantong.bean;

public class SubmitAnswerBean {

                        private String record_id;

                        public String getRecord_id() {
                                return record_id;
                            }

                        public void setRecord_id(String record_id) {
                                this.record_id = record_id;
                            }
}
