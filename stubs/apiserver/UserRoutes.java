/*
 * Registers request handlers on an ApiServer for sign-in by SMS code or AES-encrypted password,
 * profile and real-name records, notices, addresses, regions, banners, news, documents and daily
 * check-in tasks. Per-user state is kept in the Store's User records, and shared content comes
 * from its seed tables. Each SMS code is stored against the mobile number and printed to standard
 * output. Deregistering an account removes the user and every token that maps to it.
 */
package apiserver;

import static apiserver.ApiServer.arr;
import static apiserver.ApiServer.find;
import static apiserver.ApiServer.need;
import static apiserver.ApiServer.now;
import static apiserver.ApiServer.num;
import static apiserver.ApiServer.o;
import static apiserver.ApiServer.page;
import static apiserver.ApiServer.same;
import static apiserver.ApiServer.str;
import static apiserver.ApiServer.today;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Req;
import apiserver.Store.User;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Sign-in, profile, notices, agreements, versions, upload, address, region, news, documents, welfare. */
final class UserRoutes {
    /** Length of the sign-in code: LoginActivity enables its button only for a 4-digit code. */
    static final int CODE_LENGTH = 4;
    /** The app's own password protocol (utils/AesUtil): AES/CBC/PKCS5, this key and IV, Base64. */
    static final String AES_KEY = "YOUR_AES_KEY_16B";
    static final String AES_IV = "0123456789ABCDEF";

    private UserRoutes() {}

    static String decryptPassword(String b64) throws ApiError {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(AES_IV.getBytes(StandardCharsets.UTF_8)));
            return new String(c.doFinal(Base64.getDecoder().decode(b64.replace(' ', '+'))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new ApiError(400, "密码格式错误");
        }
    }

    static void checkMobile(String m) throws ApiError {
        if (m == null || !m.matches("1\\d{10}")) {
            throw new ApiError(400, "手机号码错误");
        }
    }

    /** Checks and uses up the code sent to this phone. */
    static void useCode(Store st, String mobile, String code) throws ApiError {
        String sent = st.codes.get(mobile);
        if (code == null || sent == null || !sent.equals(code)) {
            throw new ApiError(400, "验证码错误");
        }
        st.codes.remove(mobile);
    }

    static JsonObject loginAnswer(Store st, User u, boolean isNew) {
        String token = st.newToken(u);
        u.p.addProperty("last_login_time", now());
        return o("access_token", token, "token", token, "mobile", u.mobile, "is_new", isNew ? 1 : 0,
                "user_id", String.valueOf(u.id));
    }

    static JsonObject userInfo(Store st, User u) {
        JsonObject p = u.p.deepCopy();
        p.addProperty("is_vip", st.isVip(u) ? 1 : 0);
        p.addProperty("course_number", u.list("enrolments").size());
        long coupons = u.list("coupons").stream().filter(c -> num(c, "status") == 0
                && ApiServer.time(str(c, "valid_end_time")) > ApiServer.secs()).count();
        p.addProperty("coupon_number", coupons);
        JsonObject school = find(st.t("schools"), "school_id", num(u.p, "sign_up_school"));
        p.add("sign_school", school == null ? null : o("school_id", num(school, "school_id"),
                "school_name", str(school, "school_name")));
        JsonObject major = find(st.t("majors"), "value", str(u.p, "sign_up_school_zy"));
        p.addProperty("sign_up_school_zy_item", major == null ? "" : str(major, "name"));
        p.addProperty("phone", u.mobile);
        // unread notices of the two kinds (1 system, 2 course), as the "me" tab and the bottom bar show them
        p.addProperty("system_notice", notices(st, u, 1).stream().filter(x -> num(x, "is_read") == 0).count());
        p.addProperty("lesson_notice", notices(st, u, 2).stream().filter(x -> num(x, "is_read") == 0).count());
        return p;
    }

    static void register(ApiServer s) {
        Store st = s.store;

        // ---------------------------------------------------------------- sign-in
        s.on("login/send", r -> {
            String mobile = r.s("mobile");
            checkMobile(mobile);
            String code = st.digits(CODE_LENGTH);
            st.codes.put(mobile, code);
            System.out.println("[apiserver] SMS code for " + mobile + " (" + r.s("event", "login") + "): " + code);
            return new JsonArray();
        });
        s.on("login", r -> {
            String mobile = r.s("mobile");
            checkMobile(mobile);
            String method = r.s("method", r.s("password") != null ? "loginPassword" : "loginVerificationCode");
            User u = st.usersByMobile.get(mobile);
            if ("loginPassword".equals(method)) {
                String pass = r.need("password");
                if (u == null || u.password == null || !u.password.equals(decryptPassword(pass))) {
                    throw new ApiError(400, "手机号或密码错误");
                }
                return loginAnswer(st, u, false);
            }
            useCode(st, mobile, r.s("verificationCode"));
            boolean isNew = u == null;
            if (isNew) {
                u = st.register(mobile);
            }
            return loginAnswer(st, u, isNew);
        });
        // The sign of an Alipay authorisation request; Alipay itself (AuthTask) is a stand-in that refuses.
        s.on("login/getAliCodeGetSign", r -> o("sign", "apiname=com.alipay.account.auth&auth_type=AUTHACCOUNT&target_id=" + st.id()));
        s.on("login/getAliToken", r -> {
            throw new ApiError(400, "支付宝授权无效，请使用手机号登录");
        });
        s.on("login/oneClickLogin", r -> {
            throw new ApiError(400, "一键登录未开通，请使用手机号登录");
        });
        s.on("login/loginByAliBindPhone", r -> {
            String mobile = r.s("mobile");
            checkMobile(mobile);
            useCode(st, mobile, r.s("code"));
            User u = st.usersByMobile.get(mobile);
            boolean isNew = u == null;
            if (isNew) {
                u = st.register(mobile);
            }
            return loginAnswer(st, u, isNew);
        });
        s.on("login/updateLastLoginTime", r -> {
            r.user().p.addProperty("last_login_time", now());
            return new JsonArray();
        });
        // SettingActivity's 注销: the account is deregistered (its sign-ins end; the number can register anew).
        s.on("app/logout", r -> {
            User u = r.user();
            st.tokens.values().removeIf(x -> x == u);
            st.usersByMobile.remove(u.mobile);
            st.usersById.remove(u.id);
            return "";
        });
        s.on("common/changePassword", r -> {
            User u = r.user();
            String pass = r.need("password");
            if (pass.length() < 6) {
                throw new ApiError(400, "密码至少6位");
            }
            u.password = pass;
            return new JsonArray();
        });

        // ---------------------------------------------------------------- profile
        s.on("app/user/userInfo", r -> userInfo(st, r.user()));
        s.on("app/user/editInfo", r -> {
            User u = r.user();
            for (String k : new String[] {"nickname", "signature", "name", "work", "job",
                    "sign_up_school_zy"}) {
                if (r.s(k) != null) {
                    u.p.addProperty(k, r.s(k));
                }
            }
            for (String k : new String[] {"sex", "age", "sign_up_year", "sign_up_status", "sign_up_school"}) {
                if (r.s(k) != null) {
                    u.p.addProperty(k, r.i(k, 0));
                }
            }
            return o("data", userInfo(st, u), "path", "");
        });
        s.on("app/user/avatar", r -> {
            User u = r.user();
            if (r.s("avatar") == null && r.s("background") == null) {
                throw new ApiError(400, "缺少参数 avatar");
            }
            if (r.s("avatar") != null) {
                u.p.addProperty("avatar", r.s("avatar"));
            }
            if (r.s("background") != null) {
                u.p.addProperty("background", r.s("background"));
            }
            return new JsonArray();
        });
        s.on("upload", r -> {
            r.user();
            if (r.files.isEmpty()) {
                throw new ApiError(400, "没有文件");
            }
            String field = r.files.keySet().iterator().next();
            String name = r.fileNames.get(field);
            String ext = name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
            String key = st.id() + ext.replaceAll("[^.A-Za-z0-9]", "");
            st.uploads.put(key, r.files.get(field));
            return o("path", r.base + "uploads/" + key, "name", name);
        });
        // Alipay identity check: the sign and verify_id stand for the Alipay face check the app starts.
        s.on("app/user/zfbRealName", r -> {
            User u = r.user();
            String name = r.need("user_name");
            String cert = r.need("cert_no");
            if (!cert.matches("\\d{17}[\\dXx]")) {
                throw new ApiError(400, "身份证号码格式错误");
            }
            String verifyId = "V" + st.id();
            u.add("verifications", o("verify_id", verifyId, "user_name", name, "cert_no", cert,
                    "mobile", r.s("mobile"), "created_at", now()));
            return o("verify_id", verifyId, "sign", "verify_id=" + verifyId + "&cert_name=" + name);
        });
        s.on("app/user/realName", r -> {
            User u = r.user();
            JsonObject v = verification(r, u);
            u.p.addProperty("zfbname", str(v, "user_name"));
            u.p.addProperty("zfbcard", str(v, "cert_no"));
            u.p.addProperty("card", str(v, "cert_no"));
            return new JsonArray();
        });
        s.on("app/user/zfbRealNameResult", r -> {
            User u = r.user();
            JsonObject v = verification(r, u);
            u.p.addProperty("is_real", 1);
            u.p.addProperty("real_name", str(v, "user_name"));
            u.p.addProperty("real_card", str(v, "cert_no"));
            u.p.addProperty("card", str(v, "cert_no"));
            return new JsonArray();
        });
        s.on("app/user/realApply", r -> {
            User u = r.user();
            String name = r.need("name");
            String card = r.need("real_card");
            JsonObject apply = o("id", st.id(), "name", name, "real_card", card,
                    "real_card_just", r.s("real_card_just"), "real_card_back", r.s("real_card_back"),
                    "applytype", r.s("applytype"), "teacher_cert", r.all("teacher_cert"), "dip_cert", r.all("dip_cert"),
                    "grant_cert", r.all("grant_cert"), "member_card", r.s("member_card"), "nature", r.s("nature"),
                    "status", 0, "created_at", now());
            u.add("teacher_applies", apply);
            u.p.addProperty("isteacher", 2); // 2: applied, waiting for review
            u.p.addProperty("is_real", 2); // the app reads is_real as the certification state (TeacherIdentifyActivity)
            return o("data", apply, "path", "");
        });
        s.on("app/user/getUserInfo", r -> {
            int id = r.needInt("user_id");
            JsonObject t = find(st.t("teachers"), "user_id", id);
            if (t != null) {
                return t;
            }
            User u = st.usersById.get(id);
            if (u == null) {
                throw new ApiError(404, "用户不存在");
            }
            return o("nickname", str(u.p, "nickname"), "avatar", str(u.p, "avatar"),
                    "curriculum", str(u.p, "signature"), "resume_img", new JsonArray());
        });

        // ---------------------------------------------------------------- feedback, notices, texts
        s.on("app/user/feedbackCategory", r -> arr(st.t("feedback_types")));
        s.on("app/user/feedback", r -> {
            User u = r.user();
            String content = r.need("content");
            JsonObject f = o("id", st.id(), "user_id", u.id, "platform", 1, "categoryid", r.s("categoryid", ""),
                    "content", content, "contact", r.s("contact", ""), "mobile", u.mobile, "createtime", now());
            u.add("feedback", f);
            return f;
        });
        s.on("app/user/notice", r -> {
            User u = r.user();
            JsonArray out = new JsonArray();
            for (JsonObject type : st.t("notice_types")) {
                List<JsonObject> list = notices(st, u, num(type, "id"));
                long unread = list.stream().filter(n -> num(n, "is_read") == 0).count();
                out.add(o("id", num(type, "id"), "title", str(type, "title"), "notice_count", unread,
                        "notice", arr(list.isEmpty() ? list : list.subList(0, 1))));
            }
            return out;
        });
        s.on("app/user/noticeList", r -> {
            User u = r.user();
            List<JsonObject> list = notices(st, u, r.i("type", 0));
            JsonObject page = page(list, r);
            for (JsonObject n : ApiServer.objs(page.get("data"))) {
                if (find(u.list("notice_read"), "id", num(n, "id")) == null) {
                    u.add("notice_read", o("id", num(n, "id")));
                }
            }
            return page;
        });
        s.on("app/user/noticeUnread", r -> {
            User u = r.user();
            int n = 0;
            for (JsonObject type : st.t("notice_types")) {
                n += (int) notices(st, u, num(type, "id")).stream().filter(x -> num(x, "is_read") == 0).count();
            }
            return n;
        });
        s.on("app/user/userment", r -> o("title", "用户协议", "content", str(st.text(), "user_agreement")));
        s.on("app/user/ysxy", r -> o("title", "隐私协议", "content", str(st.text(), "privacy_agreement")));
        s.on("app/getProd", r -> {
            String system = r.s("system", "android");
            JsonObject v = find(st.t("versions"), "system", system);
            return v != null ? v : find(st.t("versions"), "system", "android");
        });

        // ---------------------------------------------------------------- address
        s.on("app/address/index", r -> o("data", arr(r.user().list("addresses")), "path", ""));
        s.on("app/address/addAddress", r -> {
            User u = r.user();
            JsonObject a = o("id", st.id(), "created_at", now());
            fillAddress(r, u, a);
            u.add("addresses", a);
            return a;
        });
        s.on("app/address/updateAddress", r -> {
            User u = r.user();
            JsonObject a = need(u.list("addresses"), "id", r.need("id"), "地址");
            fillAddress(r, u, a);
            return a;
        });
        s.on("app/address/delAddress", r -> {
            User u = r.user();
            u.remove("addresses", need(u.list("addresses"), "id", r.need("id"), "地址"));
            return new JsonArray();
        });
        s.on("app/address/getDefaultAddress", r -> {
            List<JsonObject> list = r.user().list("addresses");
            JsonObject a = find(list, "is_default", 1);
            if (a == null && !list.isEmpty()) {
                a = list.get(0);
            }
            if (a == null) {
                throw new ApiError(404, "还没有收货地址");
            }
            return a;
        });

        // ---------------------------------------------------------------- region
        s.on("app/area/provinceList", r -> arr(st.t("areas").stream().filter(a -> num(a, "pid") == 0)
                .map(a -> o("id", num(a, "id"), "name", str(a, "name"))).collect(Collectors.toList())));
        s.on("app/school/getArea", r -> {
            int pid = r.needInt("shop_area");
            return arr(st.t("areas").stream().filter(a -> num(a, "pid") == pid)
                    .map(a -> o("id", num(a, "id"), "name", str(a, "name"))).collect(Collectors.toList()));
        });

        // ---------------------------------------------------------------- banners, news, documents
        s.on("app/recommend/firstPoster", r -> st.seed.getAsJsonObject("first_poster"));
        s.on("app/recommend/lists", r -> {
            User u = r.userOrNull();
            String field = r.s("field");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject b : st.t("banners")) {
                if (field == null || same(b, "field", field)) {
                    JsonObject x = b.deepCopy();
                    x.addProperty("is_buy", u != null && (num(b, "type") == 0
                            && st.enrolment(u, num(b, "object_id")) != null || num(b, "type") == 3
                            && st.shared("event_applies").stream().anyMatch(a -> num(a, "event_id") == num(b, "object_id")
                            && num(a, "user_id") == u.id)) ? 1 : 0);
                    list.add(x);
                }
            }
            return page(list, r);
        });
        s.on("app/news/getNewsList", r -> {
            String cat = r.s("category_id");
            String site = r.s("show_site");
            return page(st.t("news").stream().filter(n -> (cat == null || same(n, "category_id", cat))
                    && (site == null || "0".equals(site) || same(n, "show_site", site))).collect(Collectors.toList()), r);
        });
        s.on("app/document/pubDocument", r -> {
            String cate = r.s("doc_cate_id");
            return page(st.t("documents").stream().filter(d -> cate == null || same(d, "doc_cate_id", cate))
                    .map(d -> docView(d, r)).collect(Collectors.toList()), r);
        });
        s.on("app/document/myDocument", r -> {
            User u = r.user();
            String cate = r.s("doc_cate_id");
            return page(st.t("documents").stream().filter(d -> (cate == null || same(d, "doc_cate_id", cate))
                    && num(d, "course_id") > 0 && st.enrolment(u, num(d, "course_id")) != null)
                    .map(d -> docView(d, r)).collect(Collectors.toList()), r);
        });

        // ---------------------------------------------------------------- daily welfare
        s.on("common/getSignInRule", r -> o("data", str(st.text(), "sign_rule"), "path", ""));
        s.on("app/research/index", r -> {
            User u = r.user();
            JsonArray out = new JsonArray();
            for (JsonObject t : st.t("tasks")) {
                JsonObject x = t.deepCopy();
                x.addProperty("quest_count", doneToday(u, num(t, "id")));
                out.add(x);
            }
            return o("data", out, "path", "");
        });
        s.on("app/research/checkIn", r -> {
            User u = r.user();
            if (find(u.list("checkins"), "date", today()) != null) {
                throw new ApiError(400, "今天已经签到过了");
            }
            int pts = num(st.text(), "sign_points");
            u.add("checkins", o("date", today(), "points", pts));
            st.points(u, pts, "签到");
            return o("points", pts, "score", num(u.p, "score"));
        });
        s.on("app/research/checkInfo", r -> {
            User u = r.user();
            boolean signed = find(u.list("checkins"), "date", today()) != null;
            int streak = 0;
            LocalDate d = signed ? LocalDate.now() : LocalDate.now().minusDays(1);
            while (find(u.list("checkins"), "date", d.toString()) != null) {
                streak++;
                d = d.minusDays(1);
            }
            return o("continuous_check_in", streak, "check_in_num", streak == 0 ? 0 : (streak - 1) % 7 + 1,
                    "is_check_in", signed ? 1 : 0);
        });
        s.on("app/research/completionEvent", r -> {
            User u = r.user();
            JsonObject t = need(st.t("tasks"), "id", r.need("event_id"), "任务");
            int done = doneToday(u, num(t, "id"));
            if (done >= num(t, "frequency")) {
                throw new ApiError(400, "今日该任务已完成");
            }
            u.add("task_log", o("task_id", num(t, "id"), "date", today(), "points", num(t, "obtain")));
            st.points(u, num(t, "obtain"), str(t, "title"));
            return o("quest_count", done + 1, "score", num(u.p, "score"));
        });
        s.on("app/common/getCountDownDays", r -> {
            User u = r.userOrNull();
            JsonArray out = new JsonArray();
            LocalDate exam = LocalDate.parse(LocalDate.now().getYear() + "-" + str(st.text(), "exam_date"));
            if (exam.isBefore(LocalDate.now())) {
                exam = exam.plusYears(1);
            }
            out.add(o("title", "考研倒计时", "down_day", ChronoUnit.DAYS.between(LocalDate.now(), exam),
                    "failed_year", exam.getYear(), "exam_date", exam.toString()));
            if (u != null && st.isVip(u)) {
                long left = (num(u.p, "vip_expire") - ApiServer.secs()) / 86400;
                out.add(o("title", "会员剩余", "down_day", left, "failed_year", exam.getYear()));
            }
            return o("data", out, "path", "");
        });
    }

    private static JsonObject verification(Req r, User u) throws ApiError {
        JsonObject v = need(u.list("verifications"), "verify_id", r.need("verify_id"), "认证记录");
        if (!same(v, "cert_no", r.need("cert_no")) || !same(v, "user_name", r.need("user_name"))) {
            throw new ApiError(400, "认证信息不一致");
        }
        if (r.s("auth_code") == null) {
            throw new ApiError(400, "缺少参数 auth_code");
        }
        return v;
    }

    private static int doneToday(User u, int taskId) {
        return (int) u.list("task_log").stream().filter(x -> num(x, "task_id") == taskId
                && same(x, "date", today())).count();
    }

    /** Seed notices of one type, newest first, with the user's read marks. */
    private static List<JsonObject> notices(Store st, User u, int type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : st.t("notices")) {
            if (num(n, "type") == type) {
                JsonObject x = n.deepCopy();
                x.addProperty("is_read", find(u.list("notice_read"), "id", num(n, "id")) != null ? 1 : 0);
                out.add(x);
            }
        }
        out.sort((a, b) -> String.valueOf(str(b, "delivery_time")).compareTo(String.valueOf(str(a, "delivery_time"))));
        return out;
    }

    private static void fillAddress(Req r, User u, JsonObject a) throws ApiError {
        String name = r.need("name");
        String mobile = r.need("mobile");
        UserRoutes.checkMobile(mobile);
        a.addProperty("name", name);
        a.addProperty("mobile", mobile);
        for (String k : new String[] {"province_text", "city_text", "area_text", "address_details"}) {
            a.addProperty(k, r.s(k, ""));
        }
        for (String k : new String[] {"province_id", "city_id", "area_id"}) {
            a.addProperty(k, r.i(k, 0));
        }
        if (str(a, "address_details").isEmpty()) {
            throw new ApiError(400, "请填写详细地址");
        }
        a.addProperty("address_text", str(a, "province_text") + str(a, "city_text") + str(a, "area_text"));
        int def = r.i("is_default", 2) == 1 ? 1 : 2;
        if (def == 1) {
            for (JsonObject x : u.list("addresses")) {
                x.addProperty("is_default", 2);
            }
        }
        a.addProperty("is_default", def);
        a.addProperty("updated_at", now());
    }

    /** A document with its link made absolute on this server (files under docs/ are served by GET). */
    static JsonObject docView(JsonObject d, Req r) {
        JsonObject x = d.deepCopy();
        x.addProperty("doc_link", r.base + str(d, "doc_link"));
        return x;
    }
}
