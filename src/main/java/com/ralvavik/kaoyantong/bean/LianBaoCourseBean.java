/*
 * Holds a named group (id and name) that owns a list of CourseBean entries, each with course data
 * plus a nested CategoryInfoBean and PivotBean. The classes only hold values. getCourse returns
 * the stored list itself, so changes made through it reach the bean. Unset references stay null
 * and ints stay 0.
 */
package com.ralvavik.kaoyantong.bean;

import java.util.List;

public class LianBaoCourseBean {

    private int id;
    private String name;
    /**
     * course is null until setCourse runs, so callers should check it before looping.
     */
    private List<CourseBean> course;

    public List<CourseBean> getCourse() {
        return course;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setCourse(List<CourseBean> course) {
        this.course = course;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static class CourseBean {

        private CategoryInfoBean category_info;
        private int id;
        private String course_name;
        /**
         * original_price and discount_price are Strings, so they must be parsed before any price
         * arithmetic. Nothing here checks that discount_price is not above original_price.
         */
        private String original_price;
        private String discount_price;
        private int category_id;
        /**
         * is_putaway, is_free and is_buy are ints rather than booleans, so callers compare them
         * against specific values. Any int is accepted.
         */
        private int is_putaway;
        private int is_free;
        private int is_buy;
        private PivotBean pivot;

        /**
         * isSelect is the only boolean in CourseBean and starts false. It is read through
         * isSelect() and written through setSelect(), so JavaBeans-style introspection sees a
         * property named select, not isSelect.
         */
        private boolean isSelect;

        public CategoryInfoBean getCategory_info() {
            return category_info;
        }

        public int getId() {
            return id;
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public int getCategory_id() {
            return category_id;
        }

        public int getIs_putaway() {
            return is_putaway;
        }

        public int getIs_free() {
            return is_free;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public PivotBean getPivot() {
            return pivot;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setCategory_info(CategoryInfoBean category_info) {
            this.category_info = category_info;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public void setIs_putaway(int is_putaway) {
            this.is_putaway = is_putaway;
        }

        public void setIs_free(int is_free) {
            this.is_free = is_free;
        }

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
        }

        public void setPivot(PivotBean pivot) {
            this.pivot = pivot;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public static class CategoryInfoBean {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Pairs a market_id with a course_id. market_id has the same name and int type as
         * ReductionRuleBean.market_id, so the two can be compared directly.
         */
        public static class PivotBean {

            private int market_id;
            private int course_id;

            public int getMarket_id() {
                return market_id;
            }

            public int getCourse_id() {
                return course_id;
            }

            public void setMarket_id(int market_id) {
                this.market_id = market_id;
            }

            public void setCourse_id(int course_id) {
                this.course_id = course_id;
            }
        }
    }
}
