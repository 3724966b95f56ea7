/*
 * Holds a user profile as flat mutable fields. These cover display data such as nickname, avatar,
 * background and signature, personal fields, score and membership values, identity and account
 * strings, distributor values, counts, notice values, sign-up fields and a nested SignSchoolBean
 * carrying one school name. Each field has one getter and one setter that store and return values
 * unchanged, and nothing checks ranges or consistency between fields.
 */
package com.ralvavik.kaoyantong.bean;

public class UserInfoBean {

    private String nickname;
    private String avatar;
    private String background;
    private String signature;
    private String name;
    /**
     * age and sex are ints defaulting to 0; the class defines no constants for sex values, so
     * callers compare raw numbers.
     */
    private int age;
    private int sex;
    private String job;
    private String work;
    private int score;
    /**
     * is_vip is an int and vip_expire a long; nothing here relates the two, so any check that
     * combines them lives in callers.
     */
    private int is_vip;
    /**
     * vip_expire is a long, so values past the int range fit; its unit is not fixed by this class.
     */
    private long vip_expire;
    /**
     * is_real is a String while is_vip and is_distributor are ints, so the flag-like fields do not
     * share one type and each needs its own kind of comparison.
     */
    private String is_real;
    private String real_name;
    /**
     * real_card, card, zfbcard and zfbname are plain strings held as given, with no masking or
     * format check in this class.
     */
    private String real_card;
    private String card;
    private String zfbcard;
    private String zfbname;
    private int is_distributor;
    private int distribution_level;
    /**
     * hiddenCourseFlag and isteacher use camel-case or run-together names unlike the snake_case
     * fields around them; if a name-based binder fills this class, renaming either changes which
     * key it reads.
     */
    private String hiddenCourseFlag;
    private String isteacher;
    /**
     * The count and notice fields are ints defaulting to 0, so an unset value cannot be told apart
     * from a real zero.
     */
    private int coupon_number;
    private int course_number;
    private int lesson_notice;
    private int system_notice;
    /**
     * sign_up_status and sign_up_year are ints, while sign_up_school_zy_item is a String kept as
     * received; nothing links them to sign_school.
     */
    private int sign_up_status;
    private int sign_up_year;
    private String sign_up_school_zy_item;
    /**
     * sign_school is null until setSign_school runs, so getSign_school().getSchool_name() needs a
     * null check first.
     */
    private SignSchoolBean sign_school;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBackground() {
        return background;
    }

    public String getSignature() {
        return signature;
    }

    public String getName() {
        return name;
    }

    public int getAge() {
        return age;
    }

    public int getSex() {
        return sex;
    }

    public String getJob() {
        return job;
    }

    public String getWork() {
        return work;
    }

    public int getScore() {
        return score;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public long getVip_expire() {
        return vip_expire;
    }

    public String getIs_real() {
        return is_real;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getReal_card() {
        return real_card;
    }

    public String getCard() {
        return card;
    }

    public String getZfbcard() {
        return zfbcard;
    }

    public String getZfbname() {
        return zfbname;
    }

    public int getIs_distributor() {
        return is_distributor;
    }

    public int getDistribution_level() {
        return distribution_level;
    }

    public String getHiddenCourseFlag() {
        return hiddenCourseFlag;
    }

    public String getIsteacher() {
        return isteacher;
    }

    public int getCoupon_number() {
        return coupon_number;
    }

    public int getCourse_number() {
        return course_number;
    }

    public int getLesson_notice() {
        return lesson_notice;
    }

    public int getSystem_notice() {
        return system_notice;
    }

    public int getSign_up_status() {
        return sign_up_status;
    }

    public int getSign_up_year() {
        return sign_up_year;
    }

    public String getSign_up_school_zy_item() {
        return sign_up_school_zy_item;
    }

    public SignSchoolBean getSign_school() {
        return sign_school;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setWork(String work) {
        this.work = work;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setVip_expire(long vip_expire) {
        this.vip_expire = vip_expire;
    }

    public void setIs_real(String is_real) {
        this.is_real = is_real;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setReal_card(String real_card) {
        this.real_card = real_card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public void setZfbcard(String zfbcard) {
        this.zfbcard = zfbcard;
    }

    public void setZfbname(String zfbname) {
        this.zfbname = zfbname;
    }

    public void setIs_distributor(int is_distributor) {
        this.is_distributor = is_distributor;
    }

    public void setDistribution_level(int distribution_level) {
        this.distribution_level = distribution_level;
    }

    public void setHiddenCourseFlag(String hiddenCourseFlag) {
        this.hiddenCourseFlag = hiddenCourseFlag;
    }

    public void setIsteacher(String isteacher) {
        this.isteacher = isteacher;
    }

    public void setCoupon_number(int coupon_number) {
        this.coupon_number = coupon_number;
    }

    public void setCourse_number(int course_number) {
        this.course_number = course_number;
    }

    public void setLesson_notice(int lesson_notice) {
        this.lesson_notice = lesson_notice;
    }

    public void setSystem_notice(int system_notice) {
        this.system_notice = system_notice;
    }

    public void setSign_up_status(int sign_up_status) {
        this.sign_up_status = sign_up_status;
    }

    public void setSign_up_year(int sign_up_year) {
        this.sign_up_year = sign_up_year;
    }

    public void setSign_up_school_zy_item(String sign_up_school_zy_item) {
        this.sign_up_school_zy_item = sign_up_school_zy_item;
    }

    public void setSign_school(SignSchoolBean sign_school) {
        this.sign_school = sign_school;
    }

    /**
     * Nested static class holding only a school name; it keeps no reference back to the enclosing
     * UserInfoBean.
     */
    public static class SignSchoolBean {

        private String school_name;

        public String getSchool_name() {
            return school_name;
        }

        public void setSchool_name(String school_name) {
            this.school_name = school_name;
        }
    }
}
