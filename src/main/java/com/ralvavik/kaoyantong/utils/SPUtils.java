/*
 * Stores the signed-in user's profile, session token and a few app flags as key/value pairs in one
 * private SharedPreferences file. Every typed getter and setter goes through getParam or setParam.
 * These choose the SharedPreferences call from the runtime class of the default or the value, so
 * each key must always be written and read with the same boxed type. saveBaseUserInfo copies a
 * UserInfoBean into these keys in one pass. clearUserInfo removes the user-related keys, and
 * clearAll wipes the whole file.
 */
package com.ralvavik.kaoyantong.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvavik.kaoyantong.bean.UserInfoBean;

public class SPUtils {

    /**
     * Every method opens this same file, so renaming it leaves values saved under the old name
     * unreachable.
     */
    private static final String FILE_NAME = "share_date";

    /**
     * These must equal getSimpleName() of the boxed wrapper classes, since that is what getParam
     * and setParam switch on. A literal true boxes to Boolean and a literal 0 to Integer.
     */
    private static final String BOOLEAN = "Boolean";
    private static final String INTEGER = "Integer";
    private static final String STRING = "String";
    private static final String FLOAT = "Float";
    private static final String LONG = "Long";


    /**
     * 布尔值
     */
    public static boolean getIsFirstOpen(Context context) {
        // Defaults to true, so with no stored key this reports a first open until
        // setIsFirstOpen(false) is called.
        return (boolean) getParam(context, "is_first_open", true);
    }

    public static void setIsFirstOpen(Context context, boolean isFirstOpen) {
        setParam(context, "is_first_open", isFirstOpen);
    }

    public static boolean isHasMasterLesson(Context context){
        return (boolean) getParam(context, "hidden_course_flag", false);
    }

    public static void setIsHasMasterLesson(Context context,String hidden_course_flag){
        // Only the exact string "0" stores false; any other value, including "" or "2", stores
        // true.
        if(hidden_course_flag.equals("0")){
            setParam(context, "hidden_course_flag",false);
        }else{
            setParam(context, "hidden_course_flag",true);
        }
    }


    public static boolean isLogin(Context context) {
        // Login state comes only from the token. An absent key yields the "" default and so counts
        // as logged out.
        return !getToken(context).isEmpty();
    }


    /**
     * 整型值
     */
    public static int getIsNew(Context context) {
        return (int) getParam(context, "is_new", 0);
    }

    public static void setIsNew(Context context, int is_new) {
        setParam(context, "is_new", is_new);
    }

    public static int getIsDistributor(Context context) {
        return (int) getParam(context, "is_distributor", 0);
    }

    public static void setIsDistributor(Context context, int is_distributor) {
        setParam(context, "is_distributor", is_distributor);
    }

    public static int getDistributorLevel(Context context) {
        return (int) getParam(context, "distribution_level", 0);
    }

    public static void setDistributorLevel(Context context, int distributor_level) {
        setParam(context, "distribution_level", distributor_level);
    }


    /**
     * 字符串值
     */
    public static String getToken(Context context) {
        return (String) getParam(context, "token", "");
    }

    public static void setToken(Context context, String token) {
        setParam(context, "token", token);
    }

    public static String getNickName(Context context) {
        // Unlike the other string keys, a missing nickname returns a fixed placeholder text rather
        // than "".
        return (String) getParam(context, "nickname", "未登录");
    }

    public static void setNickName(Context context, String nickName) {
        setParam(context, "nickname", nickName);
    }

    public static String getAvatar(Context context) {
        return (String) getParam(context, "photo", "");
    }

    public static void setAvatar(Context context, String avatar) {
        setParam(context, "photo", avatar);
    }

    public static String getIsReal(Context context) {
        return (String) getParam(context, "is_real", "");
    }

    public static void setIsReal(Context context, String is_real) {
        setParam(context, "is_real", is_real);
    }

    public static String getUserPhone(Context context) {
        return (String) getParam(context, "user_phone", "");
    }

    public static void setUserPhone(Context context, String mobile) {
        setParam(context, "user_phone", mobile);
    }

    public static String getBackground(Context context){
        return (String) getParam(context, "background", "");
    }

    public static void setBackground(Context context,String background){
        setParam(context, "background", background);
    }

    public static String getSignature(Context context){
        return (String) getParam(context, "signature", "");
    }

    public static void setSignature(Context context,String signature){
        setParam(context, "signature", signature);
    }

    public static String getRealCard(Context context){
        return (String) getParam(context, "real_card", "");
    }

    private static void setRealCard(Context context,String real_card){
        setParam(context, "real_card", real_card);
    }

    public static String getRealName(Context context){
        return (String) getParam(context, "real_name", "");
    }

    private static void setRealName(Context context,String real_name){
        setParam(context, "real_name", real_name);
    }

    public static String getDefaultAccount(Context context) {
        return (String) getParam(context, "default_phone", "");
    }

    public static void setDefaultAccount(Context context, String defaultAccount) {
        setParam(context, "default_phone", defaultAccount);
    }

    public static String getDefaultPassword(Context context) {
        return (String) getParam(context, "default_pass", "");
    }

    public static void setDefaultPassword(Context context, String defaultPassword) {
        setParam(context, "default_pass", defaultPassword);
    }

    public static boolean canJVerification(Context context){
        return (boolean)getParam(context,"can_jverification",false);
    }

    public static void canJVerification(Context context,boolean canJVerification){
        setParam(context,"can_jverification",canJVerification);
    }

    public static String getZhiFuBaoCard(Context context) {
        return (String) getParam(context, "zfbcard", "");
    }

    private static void setZhiFuBaoCard(Context context, String card) {
        setParam(context, "zfbcard", card);
    }

    private static void setZhiFuBaoAccount(Context context, String name) {
        setParam(context, "zfbname", name);
    }

    public static String getZhiFuBaoAccount(Context context) {
        return (String) getParam(context, "zfbname", "");
    }

    /**
     * The flag is true only when all three strings are non-null and non-empty, and only then are
     * zfbcard and zfbname overwritten. When the result is false, earlier stored values of those
     * two keys remain until clearUserInfo. card is checked but never stored.
     */
    private static void setIsAliAuth(Context context, String card, String zfbCard, String zfbName) {
        if (card != null && zfbCard != null && zfbName != null) {
            if (!card.isEmpty() && !zfbCard.isEmpty() && !zfbName.isEmpty()) {
                setParam(context, "is_ali_auth", true);
                setZhiFuBaoCard(context, zfbCard);
                setZhiFuBaoAccount(context, zfbName);
            } else {
                setParam(context, "is_ali_auth", false);
            }
        } else {
            setParam(context, "is_ali_auth", false);
        }
    }

    public static boolean isAliAuth(Context context) {
        return (boolean) getParam(context, "is_ali_auth", false);
    }

    public static boolean getIsShowShareGuild(Context context) {
        return (boolean) getParam(context, "is_show_share_guild", true);
    }

    public static void setIsShowShareGuild(Context context, boolean isShow) {
        setParam(context, "is_show_share_guild", isShow);
    }

    public static boolean isVip(Context context) {
        return (boolean) getParam(context, "is_vip", false);
    }

    private static void setVip(Context context, int is_vip) {
        // Only 1 maps to true; 0 or any other integer stores false.
        if (is_vip == 1) {
            setParam(context, "is_vip", true);
        } else {
            setParam(context, "is_vip", false);
        }
    }

    private static void setVipDate(Context context, String vipDate) {
        setParam(context, "vip_date", vipDate);
    }

    public static String getVipDate(Context context) {
        return (String) getParam(context, "vip_date", "");
    }

    private static void setScore(Context context, int score) {
        setParam(context, "vip_score", score);
    }

    public static int getScore(Context context) {
        return (int) getParam(context, "vip_score", 0);
    }

    /**
     * Each field goes through its own setter, and each setter commits with its own editor and
     * apply. The token and user_phone keys are not touched here; they are set through their own
     * setters.
     */
    public static void saveBaseUserInfo(Context context, UserInfoBean bean) {
        setAvatar(context, bean.getAvatar());
        setNickName(context, bean.getNickname());
        setIsReal(context, bean.getIs_real());
        setBackground(context,bean.getBackground());
        setIsHasMasterLesson(context,bean.getHiddenCourseFlag());
        setIsDistributor(context, bean.getIs_distributor());
        setDistributorLevel(context, bean.getDistribution_level());
        setSignature(context,bean.getSignature());
        setIsAliAuth(context, bean.getCard(), bean.getZfbcard(), bean.getZfbname());
        setRealName(context,bean.getReal_name());
        setRealCard(context,bean.getReal_card());
        setVip(context, bean.getIs_vip());
        // The 1000L literal makes the product long arithmetic, so a large expiry value does not
        // wrap at int range before it is formatted with DATE_FORMAT_DATE.
        setVipDate(context, DateTimeUtils.getTime(bean.getVip_expire() * 1000L, DateTimeUtils.DATE_FORMAT_DATE));
        setScore(context, bean.getScore());
    }

    /**
     * Removes keys one at a time, each with its own apply. It leaves is_first_open, is_new,
     * default_phone, default_pass, can_jverification and is_show_share_guild in place, so those
     * outlive this call. Removing "token" is what makes isLogin return false.
     */
    public static void clearUserInfo(Context context) {
        clear(context, "token");
        clear(context, "photo");
        clear(context, "nickname");
        clear(context, "is_real");
        clear(context,"user_phone");
        clear(context,"background");
        clear(context,"hidden_course_flag");
        clear(context, "is_distributor");
        clear(context, "distribution_level");
        clear(context, "signature");
        clear(context, "real_card");
        clear(context, "real_name");
        clear(context, "zfbcard");
        clear(context, "zfbname");
        clear(context, "name");
        clear(context, "is_ali_auth");
        clear(context, "is_vip");
        clear(context, "vip_date");
        clear(context, "vip_score");
    }

    /**
     * defaultObject must be non-null, since its class is read first, and that class selects the
     * typed getter: 0 reads an int and 0L reads a long. The stored value must have been written
     * with the same type, or the SharedPreferences getter throws ClassCastException. For any other
     * default class, such as Double, no case matches and null is returned.
     */
    public static Object getParam(Context context, String key, Object defaultObject) {
        String type = defaultObject.getClass().getSimpleName();
        int typeCode = -1;
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        switch (type) {
            case BOOLEAN:
                typeCode = 2;
                break;
            case INTEGER:
                typeCode = 1;
                break;
            case STRING:
                typeCode = 0;
                break;
            case FLOAT:
                typeCode = 3;
                break;
            case LONG:
                typeCode = 4;
                break;
        }

        switch (typeCode) {
            case 0:

                // The default is passed through, so a missing key yields exactly defaultObject.
                return sharedPreferences.getString(key, (String) defaultObject);
            case 1:
                return sharedPreferences.getInt(key, (Integer) defaultObject);
            case 2:
                return sharedPreferences.getBoolean(key, (Boolean) defaultObject);
            case 3:
                return sharedPreferences.getFloat(key, (Float) defaultObject);
            case 4:
                return sharedPreferences.getLong(key, (Long) defaultObject);
        }
        return null;
    }

    /**
     * Mirrors getParam's type mapping, and object must be non-null for getClass. A value of any
     * unlisted class matches no case, so nothing is written, though apply still runs.
     */
    public static void setParam(Context context, String key, Object object) {
        String type = object.getClass().getSimpleName();
        int typeCode = -1;
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        switch (type) {
            case BOOLEAN:
                typeCode = 2;
                break;
            case INTEGER:
                typeCode = 1;
                break;
            case STRING:
                typeCode = 0;
                break;
            case FLOAT:
                typeCode = 3;
                break;
            case LONG:
                typeCode = 4;
                break;
        }
        switch (typeCode) {
            case 0:
                editor.putString(key, (String) object);
                break;
            case 1:
                editor.putInt(key, (int) object);
                break;
            case 2:
                editor.putBoolean(key, (boolean) object);
                break;
            case 3:
                editor.putFloat(key, (Float) object);
                break;
            case 4:
                editor.putLong(key, (Long) object);
                break;
        }
        // apply updates the in-memory map at once and writes to disk in the background, so a
        // following getParam already sees the new value.
        editor.apply();
    }

    /**
     * Removing a missing key has no effect; afterwards getParam returns the caller's default.
     */
    public static void clear(Context context, String key) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * Removes every key in the file, including the flags and defaults that clearUserInfo keeps.
     */
    public static void clearAll(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.apply();
    }


}
