/*
 * Holds unrelated static helpers. They cover Luhn check-digit validation for bank card numbers,
 * package and meta-data lookups, view snapshots, HTML wrapping, tolerant number parsing, asset
 * JSON loading and Gson list parsing, and byte-size formatting. Others cover BigDecimal-backed
 * arithmetic, percent-encoding of characters above 255, and a global click debounce. Only
 * isClickAllowed keeps state, in the static lastClickTime shared by every caller in the process.
 */
package com.ralvavik.kaoyantong.utils;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {
    /**
     * Shared by all callers, so an allowed or refused click anywhere resets the one-second window
     * for every other one.
     */
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    /**
     * 判断Bank Card 是否合法
     */
    public static boolean checkBankCard(String cardId) {
        // The last digit is taken as the check digit, and the remaining digits must reproduce it.
        // An 'N' result, which comes from empty or non-digit input, makes the card invalid.
        int charCode = getBankCardCheckCode(cardId.substring(0, cardId
                .length() - 1));
        if (charCode == 'N')
            return false;
        return cardId.charAt(cardId.length() - 1) == ((char) charCode);
    }

    /**
     * 返回 Bank Card 校验码
     *
     * @param nonCheckCodeCard
     *            不含校验码的 Bank Card 序列
     */
    public static char getBankCardCheckCode(String nonCheckCodeCard) {
        if (TextUtils.isEmpty(nonCheckCodeCard)
                || nonCheckCodeCard.trim().length() == 0
                || !nonCheckCodeCard.matches("\\d+")) {
            // 如果传的不是数据返回N
            return 'N';
        }
        char[] chs = nonCheckCodeCard.trim().toCharArray();
        int luhmSum = 0;
        // Walks from the rightmost digit with j counting from 0 and doubles the digits at even j,
        // because these digits sit in the doubled positions once the check digit is appended. A
        // doubled value above 9 is reduced by summing its digits, e.g. 8 → 16 → 7.
        for (int i = chs.length - 1, j = 0; i >= 0; i--, j++) {
            int k = chs[i] - '0';
            if (j % 2 == 0) {
                k *= 2;
                k = k / 10 + k % 10;
            }
            luhmSum += k;
        }
        // Example: "7992739871" sums to 67, and 67 % 10 = 7, so the check digit is 10 - 7 = 3. A
        // sum ending in 0 gives '0'.
        return (luhmSum % 10 == 0) ? '0' : (char) ((10 - luhmSum % 10) + '0');
    }

    public static String getBandCardNo(String cardNum) {
        String result = "";
        int size = cardNum.length();
        // Only numbers longer than 15 characters yield their last four characters, so a 16-digit
        // number gives its final four digits; 15 characters or fewer give "".
        if (size > 15) {
            result += cardNum.substring(size - 4, size);
        }
        return result;

    }

    /**
     * 版本号
     */
    public static synchronized int getVersionCode(Context context) {
        try {
            // 获取packagemanager的实例
            PackageManager packageManager = context.getPackageManager();
            // getPackageName()是当前应用的包名，0代表是获取版本信息
            PackageInfo packInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            // Any failure is caught and yields 0 instead of throwing.
            return packInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 读取 application 中指定 meta-data 的值
     */
    public static String getApplicationMetaValue(String key,
                                                 Context context) {
        // This default is returned only when the package lookup throws NameNotFoundException. When
        // the lookup succeeds, the result is whatever the meta-data bundle holds for key, which is
        // null when the key is absent.
        String value = "UMENG_CHANNEL";// 默认值
        try {
            PackageManager packageManager = context
                    .getPackageManager();
            ApplicationInfo appInfo = packageManager
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            value = appInfo.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }

    public static Bitmap loadBitmapFromView(View v) {
        if (v == null) {
            return null;
        }
        Bitmap screenshot;
        // Sized to the view's current layout, so the view must already be measured; a zero width
        // or height makes createBitmap throw. ARGB_4444 stores 4 bits per channel.
        screenshot = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(screenshot);
        // Shifting by the negative scroll offset draws the currently visible region of scrolled
        // content at the bitmap's origin.
        c.translate(-v.getScrollX(), -v.getScrollY());
        v.draw(c);
        return screenshot;
    }

    public static String getHtmlData(String bodyHTML){
        // The viewport meta and CSS disable zooming, pad the page by 15px on each side, and cap
        // images at the container width so wide images scale down.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>html{padding-left:15px;padding-right:15px} " +
                "body{word-wrap:break-word;font-size:16px;padding:0px;margin:0px} img{padding:0px;max-width:100%; width:auto; height:auto}</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

    public static int getInteger(String data){
        int result;
        try{
            // Any exception yields 0, including a null string or a decimal string such as "1.5".
            result = Integer.parseInt(data);
        }catch (Exception e){
            result = 0;
            String message = e.getMessage();
        }
        return result;
    }

    public static double getDouble(String data){
        double result;
        try{
            result = Double.parseDouble(data);
        }catch (NumberFormatException e){
            result = 0;
            String message = e.getMessage();
        }
        return result;
    }

    public static JSONObject getJSONObject(String path, Context context){
        JSONObject object;
        try {
            // A missing or unreadable asset makes getJson return "", which the JSONObject
            // constructor rejects, so the result is null.
            object = new JSONObject(getJson(path, context));
        } catch (JSONException e) {
            e.printStackTrace();
            object = null;
        }
        return  object;
    }

    public static String getJson(String fileName, Context context) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        try {
            //获取assets资源管理器
            AssetManager assetManager = context.getAssets();
            //通过管理器打开文件并读取
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                String line;
                // Lines are appended without separators; JSON still parses, but lines of plain
                // text run together.
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    public static <T> List<T> getList(String json, Class<T> tClass) {
        List<T> list = null;
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new GsonBuilder().create();
            try {
                // A non-array root makes getAsJsonArray throw, which is caught below, so null is
                // returned. Empty json also gives null rather than an empty list.
                JsonElement element = new JsonParser().parse(json);
                JsonArray jsonArray = element.getAsJsonArray();
                if (jsonArray != null) {
                    list = new ArrayList<T>();
                    for (JsonElement jsonElement : jsonArray) {
                        try {
                            // An element that fails to convert is skipped, so the list can be
                            // shorter than the array.
                            list.add(gson.fromJson(jsonElement, tClass));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public static int getColor(Context context, int id){
        return ContextCompat.getColor(context, id);
    }

    /**
     * @Description: 判断是否包含 中文
     */
    @SuppressLint("DefaultLocale")
    public static boolean isContainChinese(String str) {

        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }

    /**
     * 根据包名判断App是否安装
     */
    public static boolean isAppInstalled(Context ctx, String packageName) {
        PackageManager packageManager = ctx.getPackageManager();
        PackageInfo info;
        try {
            info = packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取手机品牌
     */
    public static String getPhoneBrand() {
        return Build.BRAND.toUpperCase();
    }

    public static void copyUrl(String link, Context context) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText(null, link));
    }

    public static boolean isClickAllowed() {
        boolean isClick;
        long currentTime = System.currentTimeMillis();
        // Compares with the previous call and always records the current time, even when it
        // refuses. With calls at 0, 600 and 1300 ms, the first passes, 600 fails, and 1300 also
        // fails since only 700 ms passed after 600.
        isClick = (currentTime - lastClickTime) >= MIN_CLICK_DELAY_TIME;
        lastClickTime = currentTime;
        return isClick;
    }

    public static String formatKMGByBytes(long lSize) {
        StringBuffer Bytes = new StringBuffer();
        // "###.00" always prints two fraction digits, so 1536 bytes gives 1.5 and prints "1.50KB".
        DecimalFormat format = new DecimalFormat("###.00");

        if (lSize >= 1024 * 1024 * 1024) {
            double i = (lSize / (1024.0 * 1024 * 1024));
            Bytes.append(format.format(i));
            Bytes.append("GB");
        } else if (lSize >= 1024 * 1024) {
            double i = (lSize / (1024.0 * 1024));
            Bytes.append(format.format(i));
            Bytes.append("MB");
        } else if (lSize >= 1024) {
            double i = (lSize / (1024.0));
            Bytes.append(format.format(i));
            Bytes.append("KB");
        } else if (lSize < 1024) {
            // Zero and negative sizes both print "0B"; sizes from 1 to 1023 print the plain count,
            // e.g. 500 gives "500B".
            if (lSize <= 0) {
                Bytes.append("0B");
            } else {
                int i = (int) lSize;
                Bytes.append(i);
                Bytes.append("B");
            }


        }
        return Bytes.toString();
    }

    /**
     * 提供（相对）精确的加法运算。
     *
     * @param v1 加数
     * @param v2 被加数
     * @return 两个参数的和
     */
    public static double addDouble(double v1, double v2) {
        // Double.toString yields the shortest decimal text, so BigDecimal works on 0.1 rather than
        // its binary expansion. As a result, 0.1 + 0.2 returns 0.3 rather than
        // 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * 提供（相对）精确的减法运算。
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    public static double subDouble(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 提供（相对）精确的乘法运算。
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public static double mul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 提供（相对）精确的除法运算，当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static double div(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("Parameter error");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // Rounds half up at scale decimal places, e.g. div(10, 3, 2) gives 3.33 and div(2, 3, 2)
        // gives 0.67. A zero divisor makes BigDecimal throw ArithmeticException.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static String toUtf8String(String s) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Characters 0 to 255 pass through unencoded, including spaces and reserved ASCII;
            // only higher characters are encoded.
            if (c >= 0 && c <= 255) {
                sb.append(c);
            } else {
                byte[] b;
                try {
                    b = String.valueOf(c).getBytes("utf-8");
                } catch (Exception ex) {
                    b = new byte[0];
                }
                for (int j = 0; j < b.length; j++) {
                    // Java bytes are signed, so adding 256 maps e.g. -28 to 228, which prints as
                    // E4. Each such byte is at least 0x80, so it always gives two hex digits; '中'
                    // becomes "%E4%B8%AD".
                    int k = b[j];
                    if (k < 0)
                        k += 256;
                    sb.append("%" + Integer.toHexString(k).toUpperCase());
                }
            }
        }
        return sb.toString();
    }
}
