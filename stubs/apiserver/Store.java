package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** The server's state: the seed catalogue, users and their data, tokens, sign-in codes, uploads. */
final class Store {
    /** One user: the profile (UserInfoBean fields) and named lists of the user's own records. */
    static final class User {
        final int id;
        final String mobile;
        String password;
        final JsonObject p;
        final Map<String, JsonArray> lists = new HashMap<>();

        User(int id, String mobile, JsonObject profile) {
            this.id = id;
            this.mobile = mobile;
            this.p = profile;
        }

        /** The user's records of one kind (addresses, orders, coupons ...), created empty. */
        List<JsonObject> list(String name) {
            return new Live(lists.computeIfAbsent(name, k -> new JsonArray()));
        }

        void add(String name, JsonObject rec) {
            lists.computeIfAbsent(name, k -> new JsonArray()).add(rec);
        }

        void remove(String name, JsonObject rec) {
            lists.computeIfAbsent(name, k -> new JsonArray()).remove(rec);
        }
    }

    /** A List view of a JsonArray of objects (reads only; writes go through User.add/remove). */
    private static final class Live extends java.util.AbstractList<JsonObject> {
        final JsonArray a;

        Live(JsonArray a) {
            this.a = a;
        }

        public JsonObject get(int i) {
            return a.get(i).getAsJsonObject();
        }

        public int size() {
            return a.size();
        }
    }

    final JsonObject seed;
    final Map<String, User> usersByMobile = new LinkedHashMap<>();
    final Map<Integer, User> usersById = new HashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    /** Records every user can see: course comments, exam records, groups, share codes ... */
    final Map<String, JsonArray> shared = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 10000;

    Store() throws IOException {
        seed = JsonParser.parseString(readSeed()).getAsJsonObject();
        for (JsonObject u : ApiServer.objs(seed.get("users"))) {
            JsonObject profile = u.deepCopy();
            profile.remove("password");
            User user = addUser(num(u, "id"), ApiServer.str(u, "mobile"), ApiServer.str(u, "password"), profile);
            // The seed user's own records (favourites ...) start the user's lists.
            for (String k : u.keySet()) {
                if (u.get(k).isJsonArray()) {
                    profile.remove(k);
                    user.lists.put(k, u.getAsJsonArray(k).deepCopy());
                }
            }
        }
    }

    private static int num(JsonObject o, String k) {
        return ApiServer.num(o, k);
    }

    private static String readSeed() throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("/apiserver/seed.json")) {
            if (in != null) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        return Files.readString(Path.of("stubs/apiserver/seed.json"), StandardCharsets.UTF_8);
    }

    int id() {
        return ++nextId;
    }

    /** A seed table by name. */
    List<JsonObject> t(String name) {
        return ApiServer.objs(seed.get(name));
    }

    JsonObject text() {
        return seed.getAsJsonObject("texts");
    }

    List<JsonObject> shared(String name) {
        return new Live(shared.computeIfAbsent(name, k -> new JsonArray()));
    }

    void share(String name, JsonObject rec) {
        shared.computeIfAbsent(name, k -> new JsonArray()).add(rec);
    }

    User addUser(int id, String mobile, String password, JsonObject profile) {
        User u = new User(id, mobile, profile);
        u.password = password;
        profile.addProperty("id", id);
        profile.addProperty("mobile", mobile);
        for (String k : new String[] {"nickname", "avatar", "background", "signature", "name", "job", "work",
                "real_name", "real_card", "card", "zfbname", "zfbcard", "sign_up_school_zy"}) {
            if (!profile.has(k)) {
                profile.addProperty(k, "");
            }
        }
        for (String k : new String[] {"sex", "age", "is_real", "is_vip", "vip_expire", "isteacher", "is_distributor",
                "distribution_level", "score", "sign_up_year", "sign_up_status", "sign_up_school", "lesson_notice", "system_notice"}) {
            if (!profile.has(k)) {
                profile.addProperty(k, 0);
            }
        }
        if (!profile.has("balance")) {
            profile.addProperty("balance", "0.00");
        }
        if (!profile.has("hiddenCourseFlag")) {
            profile.addProperty("hiddenCourseFlag", "0");
        }
        usersByMobile.put(mobile, u);
        usersById.put(id, u);
        return u;
    }

    User register(String mobile) {
        JsonObject profile = new JsonObject();
        profile.addProperty("nickname", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
        profile.addProperty("created_at", ApiServer.now());
        return addUser(id(), mobile, null, profile);
    }

    User byToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    String newToken(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u);
        return t;
    }

    String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(random.nextInt(10));
        }
        return b.toString();
    }

    /** A seed course with the caller's view of it (is_buy, lecturer, group, category_info). */
    JsonObject course(JsonObject c, User u) {
        JsonObject o = c.deepCopy();
        o.remove("chapters");
        o.addProperty("is_buy", u != null && enrolment(u, num(c, "id")) != null ? 1 : 0);
        JsonObject cat = ApiServer.find(t("categories"), "id", num(c, "category_id"));
        o.add("category_info", cat == null ? new JsonObject() : cat.deepCopy());
        JsonArray lect = new JsonArray();
        for (JsonElement tid : c.has("lecturer_ids") ? c.getAsJsonArray("lecturer_ids") : new JsonArray()) {
            JsonObject t = ApiServer.find(t("teachers"), "user_id", tid.getAsInt());
            if (t != null) {
                lect.add(ApiServer.o("course_id", num(c, "id"), "user_id", num(t, "user_id"),
                        "member", ApiServer.o("uid", num(t, "user_id"), "avatar", ApiServer.str(t, "avatar"),
                                "nickname", ApiServer.str(t, "nickname"))));
            }
        }
        o.add("lecturer", lect);
        int lessons = 0;
        for (JsonObject ch : ApiServer.objs(c.get("chapters"))) {
            lessons += ApiServer.objs(ch.get("lessons")).size();
        }
        o.addProperty("period_total", lessons);
        return o;
    }

    JsonObject enrolment(User u, int courseId) {
        return ApiServer.find(u.list("enrolments"), "course_id", courseId);
    }

    List<JsonObject> courses() {
        return t("courses");
    }

    JsonObject courseById(Object id) {
        return ApiServer.find(t("courses"), "id", id);
    }

    /** Adds the course to the user's courses (a free join or, later, a paid order). */
    JsonObject enrol(User u, JsonObject c, String how) {
        JsonObject e = enrolment(u, num(c, "id"));
        if (e == null) {
            e = ApiServer.o("id", id(), "course_id", num(c, "id"), "is_expire", 0, "is_hidden", num(c, "is_hidden"),
                    "is_history", 0, "placement", 0, "how", how, "created_at", ApiServer.now(), "sort", id());
            u.add("enrolments", e);
        }
        return e;
    }

    List<JsonObject> lessons(JsonObject course) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ch : ApiServer.objs(course.get("chapters"))) {
            for (JsonObject l : ApiServer.objs(ch.get("lessons"))) {
                JsonObject x = l.deepCopy();
                x.addProperty("chapter_id", num(ch, "id"));
                x.addProperty("course_id", num(course, "id"));
                out.add(x);
            }
        }
        return out;
    }

    JsonObject member(User u) {
        return ApiServer.o("uid", u.id, "avatar", ApiServer.str(u.p, "avatar"), "nickname", ApiServer.str(u.p, "nickname"));
    }

    /** Adds points to the user's score and logs the change. */
    void points(User u, int delta, String why) {
        u.p.addProperty("score", num(u.p, "score") + delta);
        u.add("points", ApiServer.o("id", id(), "change", delta, "reason", why, "created_at", ApiServer.now()));
    }

    boolean isVip(User u) {
        return num(u.p, "vip_expire") > ApiServer.secs();
    }
}
