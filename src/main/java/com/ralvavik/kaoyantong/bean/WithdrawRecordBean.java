/*
 * Models a paged list of withdrawal records. The outer class wraps a ListBean holding
 * current_page, last_page and a list of DataBean rows with account name, amount, finished time and
 * status. Callers go from the outer class to ListBean to DataBean, and each level is null until
 * set.
 */
package com.ralvavik.kaoyantong.bean;

import java.util.List;

public class WithdrawRecordBean {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        private int current_page;
        /**
         * current_page and last_page default to 0, so a caller that tests current_page < last_page
         * to load more gets false on an unset bean.
         */
        private int last_page;
        private List<DataBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public List<DataBean> getData() {
            return data;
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

        public static class DataBean {

            private String account_name;
            /**
             * amount and finished_time are Strings, and status is a bare int with no constants, so
             * callers parse and compare raw values.
             */
            private String amount;
            private String finished_time;
            private int status;

            public String getAccount_name() {
                return account_name;
            }

            public String getAmount() {
                return amount;
            }

            public String getFinished_time() {
                return finished_time;
            }

            public int getStatus() {
                return status;
            }

            public void setAccount_name(String account_name) {
                this.account_name = account_name;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setFinished_time(String finished_time) {
                this.finished_time = finished_time;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
