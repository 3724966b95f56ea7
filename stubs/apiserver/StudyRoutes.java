/*
 * Registers request handlers on an ApiServer for courses and lessons, learning progress, sharing,
 * credit certificates, the question bank, papers and answer records, mock exams with rankings, and
 * schools. Each handler reads parameters through Req, looks rows up in the Store's JSON tables and
 * per-user lists, and returns Gson JSON, or throws ApiError with a code and message. Handlers
 * change these lists in place. A paper attempt is a record: newRecord opens it, submitAnswers
 * stores one answer per question, handPapers sets status 2 and a score, and rankingList adds up
 * those scores per user for an event. courseView and schoolView add derived fields to rows before
 * they are returned.
 */
package apiserver;

import static apiserver.ApiServer.arr;
import static apiserver.ApiServer.find;
import static apiserver.ApiServer.need;
import static apiserver.ApiServer.now;
import static apiserver.ApiServer.num;
import static apiserver.ApiServer.o;
import static apiserver.ApiServer.objs;
import static apiserver.ApiServer.page;
import static apiserver.ApiServer.same;
import static apiserver.ApiServer.secs;
import static apiserver.ApiServer.str;
import static apiserver.ApiServer.time;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Req;
import apiserver.Store.User;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/** Courses, lessons and learning, question bank and exams, mock exams, schools, certificates. */
final class StudyRoutes {
    private StudyRoutes() {}

    /** 0 not started, 1 live now, 2 over, 3 over with a recording to play back. */
    static int liveStatus(JsonObject lesson) {
        long now = secs();
        long start = time(str(lesson, "start_time"));
        long end = time(str(lesson, "end_time"));
        return start == 0 || now < start ? 0 : end != 0 && now > end ? (lesson.has("playback_token") ? 3 : 2) : 1;
    }

    static boolean isLive(JsonObject lesson) {
        return !"video".equals(str(lesson, "kind"));
    }

    static void register(ApiServer s) {
        Store st = s.store;

        // ---------------------------------------------------------------- course catalogue
        ApiServer.Handler courseList = r -> {
            User u = r.userOrNull();
            String cat = r.s("category_id");
            String type = r.s("type");
            String free = r.s("is_free");
            String hidden = r.s("is_hidden");
            List<String> live = r.all("is_live");
            boolean selected = "1".equals(r.s("is_selected"));
            boolean group = "1".equals(r.s("is_follow_group"));
            String name = r.s("course_name", r.s("keyword"));
            JsonObject coupon = r.s("coupon_id") == null ? null : find(st.t("coupons"), "id", r.s("coupon_id"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : st.courses()) {
                if ((cat != null && !same(c, "category_id", cat))
                        || (type != null && !same(c, "type", type))
                        || (free != null && !same(c, "is_free", free))
                        || (hidden == null ? num(c, "is_hidden") == 1 : !same(c, "is_hidden", hidden))
                        || (!live.isEmpty() && !live.contains(str(c, "is_live")))
                        || (selected && num(c, "is_selected") != 1)
                        || (group && num(c, "is_group") != 1)
                        || (name != null && !str(c, "course_name").contains(name))
                        || (coupon != null && !ShopRoutes.couponFits(coupon, num(c, "id")))) {
                    continue;
                }
                out.add(courseView(st, c, u));
            }
            return page(out, r);
        };
        s.on("app/course/lists", courseList);
        s.on("app/course/details", r -> {
            JsonObject c = need(st.courses(), "id", r.need("id"), "课程");
            return courseView(st, c, r.userOrNull());
        });
        s.on("app/course/chapters", r -> {
            User u = r.userOrNull();
            JsonObject c = need(st.courses(), "id", r.need("id"), "课程");
            boolean bought = u != null && st.enrolment(u, num(c, "id")) != null;
            JsonArray out = new JsonArray();
            for (JsonObject ch : objs(c.get("chapters"))) {
                JsonArray video = new JsonArray();
                JsonArray bjy = new JsonArray();
                JsonArray yunxi = new JsonArray();
                for (JsonObject l : objs(ch.get("lessons"))) {
                    int tryP = num(l, "tryPermissions");
                    boolean open = bought || tryP > 0;
                    JsonObject x = o("id", num(l, "id"), "title", str(l, "title"), "chapter_id", num(ch, "id"),
                            "course_id", num(c, "id"), "tryPermissions", tryP, "status", false);
                    JsonObject rec = u == null ? null : lastLearn(u, num(l, "id"));
                    x.addProperty("watch_time", rec == null ? 0 : num(rec, "watch_time"));
                    int length = Math.max(1, num(l, "video_length"));
                    x.addProperty("watch_percent", rec == null ? 0
                            : num(rec, "status") == 2 && num(rec, "watch_time") >= length ? 1.0
                            : Math.min(1.0, num(rec, "watch_time") / (double) length));
                    String kind = str(l, "kind");
                    if ("video".equals(kind)) {
                        x.add("aliyun_video", o("lesson_id", num(l, "id"),
                                "video_oss_url", open ? str(l, "video_oss_url") : "", "video_length", length));
                        video.add(x);
                    } else if ("baijiayun".equals(kind)) {
                        x.add("baijiayun_live", o("lesson_id", num(l, "id"), "room_id", str(l, "room_id"),
                                "start_time", str(l, "start_time"), "end_time", str(l, "end_time"),
                                "status", liveStatus(l) == 2 && l.has("playback_token") ? 3 : liveStatus(l),
                                "student_code", open ? str(l, "student_code") : ""));
                        bjy.add(x);
                    } else {
                        x.add("yunxi_live", o("lesson_id", num(l, "id"), "webinar_id", str(l, "webinar_id"),
                                "start_time", str(l, "start_time"), "status", liveStatus(l),
                                "introduction", str(l, "introduction"), "img_url", str(l, "img_url")));
                        yunxi.add(x);
                    }
                }
                out.add(o("id", num(ch, "id"), "title", str(ch, "title"), "open", false, "status", false,
                        "course_video_lesson", video, "course_baijiayun_lesson", bjy, "course_yunxi_lesson", yunxi));
            }
            return out;
        });
        s.on("app/course/courses", r -> {
            JsonObject c = need(st.courses(), "id", r.need("course_id"), "课程");
            JsonArray out = new JsonArray();
            for (JsonElement id : c.has("contain") ? c.getAsJsonArray("contain") : new JsonArray()) {
                JsonObject x = st.courseById(id.getAsInt());
                if (x != null) {
                    out.add(o("courses", courseView(st, x, r.userOrNull())));
                }
            }
            return out;
        });
        s.on("app/course/commentList", r -> {
            String cid = r.need("course_id");
            List<JsonObject> list = st.shared("comments").stream().filter(c -> same(c, "course_id", cid))
                    .collect(Collectors.toList());
            java.util.Collections.reverse(list);
            return page(list, r);
        });
        s.on("app/course/comment", r -> {
            User u = r.user();
            JsonObject c = need(st.courses(), "id", r.need("course_id"), "课程");
            String content = r.need("content");
            st.share("comments", o("id", st.id(), "course_id", num(c, "id"), "user_id", u.id,
                    "title", r.s("title", ""), "content", content, "created_at", now(), "member", st.member(u)));
            return new JsonArray();
        });
        s.on("app/course/joinCourse", r -> {
            User u = r.user();
            JsonObject c = need(st.courses(), "id", r.need("course_id"), "课程");
            boolean free = num(c, "is_free") == 1 || ApiServer.dbl(c, "discount_price") <= 0
                    || (num(c, "is_vip") == 1 && st.isVip(u));
            if (!free) {
                throw new ApiError(400, "该课程需要购买");
            }
            st.enrol(u, c, "free");
            return new JsonArray();
        });

        // ---------------------------------------------------------------- my courses, learning
        ApiServer.Handler myCourses = r -> {
            User u = r.user();
            String hidden = r.s("is_hidden");
            String type = r.s("type");
            String history = r.s("is_history");
            List<String> live = r.all("is_live");
            List<JsonObject> es = new ArrayList<>(u.list("enrolments"));
            if ("1".equals(r.s("is_ecent_purchase"))) {
                es.sort(Comparator.comparing((JsonObject e) -> str(e, "created_at")).reversed());
            } else {
                es.sort(Comparator.comparingInt((JsonObject e) -> num(e, "placement")).reversed()
                        .thenComparing(Comparator.comparingInt((JsonObject e) -> num(e, "sort")).reversed()));
            }
            JsonArray out = new JsonArray();
            for (JsonObject e : es) {
                JsonObject c = st.courseById(num(e, "course_id"));
                if (c == null || (hidden != null && !same(c, "is_hidden", hidden))
                        || (type != null && !same(c, "type", type))
                        || (history != null && !same(e, "is_history", history))
                        || (!live.isEmpty() && !live.contains(str(c, "is_live")))) {
                    continue;
                }
                JsonObject view = courseView(st, c, u);
                Set<Integer> done = new HashSet<>();
                for (JsonObject l : u.list("learn")) {
                    if (num(l, "course_id") == num(c, "id") && num(l, "status") == 2) {
                        done.add(num(l, "lesson_id"));
                    }
                }
                view.addProperty("over_lesson", done.size());
                JsonObject x = e.deepCopy();
                x.add("course", view);
                out.add(x);
            }
            return out;
        };
        s.on("app/course/myCourse", myCourses);
        s.on("app/course/updateHistory", r -> {
            User u = r.user();
            JsonObject e = need(u.list("enrolments"), "id", r.need("id"), "课程");
            e.addProperty("is_history", "1".equals(r.s("is_history")) ? 1 : 0);
            return new JsonArray();
        });
        s.on("app/course/placement", r -> {
            User u = r.user();
            JsonObject e = need(u.list("enrolments"), "id", r.need("id"), "课程");
            e.addProperty("placement", st.id());
            return new JsonArray();
        });
        s.on("app/user/learnRecord", r -> {
            User u = r.user();
            JsonObject c = need(st.courses(), "id", r.need("course_id"), "课程");
            JsonObject l = need(st.lessons(c), "id", r.need("lesson_id"), "课时");
            u.add("learn", o("id", st.id(), "course_id", num(c, "id"), "chapter_id", num(l, "chapter_id"),
                    "lesson_id", num(l, "id"), "watch_time", r.i("watch_time", 0), "status", r.i("status", 1),
                    "created_at", now()));
            return new JsonArray();
        });
        s.on("app/course/getRecentlyLesson", r -> {
            User u = r.user();
            List<JsonObject> learn = u.list("learn");
            if (learn.isEmpty()) {
                return o("course_data", null); // nothing watched yet: the home card stays hidden
            }
            JsonObject last = learn.get(learn.size() - 1);
            JsonObject c = st.courseById(num(last, "course_id"));
            return o("course_id", num(last, "course_id"), "chapter_id", num(last, "chapter_id"),
                    "lesson_id", num(last, "lesson_id"), "watch_time", num(last, "watch_time"),
                    "course_data", c == null ? null : courseView(st, c, u));
        });
        ApiServer.Handler calendar = r -> {
            User u = r.user();
            long from = time(r.need("start_time"));
            long to = time(r.need("end_time"));
            String hidden = r.s("is_hidden");
            JsonArray out = new JsonArray();
            for (JsonObject e : u.list("enrolments")) {
                JsonObject c = st.courseById(num(e, "course_id"));
                if (c == null || (hidden != null && !same(c, "is_hidden", hidden))) {
                    continue;
                }
                for (JsonObject l : st.lessons(c)) {
                    long t = time(str(l, "start_time"));
                    if (!isLive(l) || t < from || t > to) {
                        continue;
                    }
                    String start = str(l, "start_time");
                    out.add(o("date", start.substring(0, 10), "am", Integer.parseInt(start.substring(11, 13)) < 12 ? "上午" : "下午",
                            "time", start.substring(11, 16), "title", str(l, "title"), "live_status", liveStatus(l),
                            "course_id", num(c, "id"), "lesson_id", num(l, "id"), "chapter_id", num(l, "chapter_id"),
                            "course", courseView(st, c, u),
                            "liveTelecast", "baijiayun".equals(str(l, "kind")) ? o("room_id", str(l, "room_id"),
                                    "student_code", str(l, "student_code"), "user_count", 0,
                                    "start_time", start, "end_time", str(l, "end_time"), "status", liveStatus(l)) : null,
                            "yunxiLiveBean", "yunxi".equals(str(l, "kind")) ? o("webinar_id", str(l, "webinar_id"),
                                    "img_url", str(l, "img_url"), "introduction", str(l, "introduction")) : null));
                }
            }
            return out;
        };
        s.on("app/course/calendar", calendar);
        s.on("app/course/recentLive", r -> {
            User u = r.userOrNull();
            boolean all = !"0".equals(r.s("is_all", "1")) || u == null;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : st.courses()) {
                if (!all && st.enrolment(u, num(c, "id")) == null) {
                    continue;
                }
                for (JsonObject l : st.lessons(c)) {
                    if (isLive(l) && liveStatus(l) < 2) {
                        JsonObject course = courseView(st, c, u); // the home list reads the cover from the course
                        course.addProperty("live_cover", str(l, "img_url") == null ? "" : str(l, "img_url"));
                        out.add(o("course_id", num(c, "id"), "lesson_id", num(l, "id"), "chapter_id", num(l, "chapter_id"),
                                "title", str(l, "title"), "start_time", str(l, "start_time"), "status", liveStatus(l),
                                "is_buy", num(course, "is_buy"), "student_code", num(course, "is_buy") == 1 ? str(l, "student_code") : null,
                                "course", course));
                    }
                }
            }
            out.sort(Comparator.comparing((JsonObject x) -> str(x, "start_time")));
            return arr(out);
        });
        s.on("app/course/getPlayerToken", r -> {
            User u = r.user();
            String room = r.need("room_id");
            for (JsonObject c : st.courses()) {
                for (JsonObject l : st.lessons(c)) {
                    if (same(l, "room_id", room)) {
                        if (st.enrolment(u, num(c, "id")) == null && num(l, "tryPermissions") == 0) {
                            throw new ApiError(403, "请先购买课程");
                        }
                        // a lesson with a recording answers the playback server's token for its room
                        String token = l.has("playback_token") ? str(l, "playback_token") : st.newToken(u).substring(0, 16);
                        return o("token", token, "room_id", room);
                    }
                }
            }
            throw new ApiError(404, "直播间不存在");
        });
        s.on("app/course/shareCourse", r -> {
            User u = r.user();
            JsonObject c = need(st.courses(), "id", r.need("course_id"), "课程");
            String code = "S" + u.id + "C" + num(c, "id");
            u.add("shares", o("course_id", num(c, "id"), "code", code, "created_at", now()));
            return code;
        });
        s.on("app/course/shareStatistics", r -> {
            // one record per day, newest first: today always (is_have 0 when nothing was shared), then
            // each earlier day with shares; a day lists its shared courses with their share counts
            User u = r.user();
            Map<String, Map<Integer, Integer>> days = new java.util.TreeMap<>(Comparator.reverseOrder());
            days.put(ApiServer.today(), new java.util.LinkedHashMap<>());
            for (JsonObject sh : u.list("shares")) {
                days.computeIfAbsent(str(sh, "created_at").substring(0, 10), d -> new java.util.LinkedHashMap<>())
                        .merge(num(sh, "course_id"), 1, Integer::sum);
            }
            JsonArray record = new JsonArray();
            days.forEach((day, counts) -> {
                JsonArray list = new JsonArray();
                counts.forEach((cid, n) -> {
                    JsonObject c = st.courseById(cid);
                    list.add(o("course_id", cid, "price", c == null ? "0.00" : str(c, "discount_price"),
                            "commission", c == null ? "0.00" : str(c, "commission"), "views_number", 0, "purchase_times", 0,
                            "share_times", n, "course", o("course_name", c == null ? "" : str(c, "course_name"),
                                    "course_image", c == null ? "" : str(c, "course_image"))));
                });
                record.add(o("timestamp", time(day), "is_have", counts.isEmpty() ? 0 : 1, "list", list));
            });
            return o("share_times", u.list("shares").size(), "views_number", 0, "purchase_times", 0, "record", record);
        });

        // ---------------------------------------------------------------- credit courses, certificates
        s.on("app/course/creditCourse", r -> {
            User u = r.user();
            if (u.list("my_schools").isEmpty()) {
                throw new ApiError(10001, "请先认证你的院校");
            }
            // is_credit 1: the courses credited by schools; otherwise every course (hidden ones stay out, as in the course lists)
            boolean credited = "1".equals(r.s("is_credit"));
            return page(st.courses().stream().filter(c -> num(c, "is_hidden") != 1 && (!credited || num(c, "is_credit") == 1))
                    .map(c -> courseView(st, c, u)).collect(Collectors.toList()), r);
        });
        s.on("app/user/generateCertificate", r -> {
            User u = r.user();
            JsonObject c = st.courseById(r.s("course_id"));
            if (c == null || num(c, "is_credit") != 1) {
                throw new ApiError(0, "该课程没有学分证书");
            }
            JsonObject have = find(u.list("certificates"), "course_id", num(c, "id"));
            if (have != null) {
                return have;
            }
            JsonObject enrolment = st.enrolment(u, num(c, "id"));
            if (enrolment == null) {
                throw new ApiError(0, "加入课程后才能获得证书");
            }
            if (num(u.p, "is_real") != 1) {
                throw new ApiError(0, "完成实名认证后才能生成证书");
            }
            JsonObject school = u.list("my_schools").isEmpty() ? null : u.list("my_schools").get(0);
            JsonObject cert = o("id", st.id(), "course_id", num(c, "id"), "c_no", "XF" + ApiServer.today().replace("-", "") + st.id(),
                    "generateTime", now(), "user_name", str(u.p, "real_name"), "id_card_no", str(u.p, "real_card"),
                    "study_name", str(c, "course_name"), "c_level", str(c, "credit_level"),
                    "issue_unit", str(st.text(), "issue_unit"), "profession", school == null ? "" : str(school, "school_zy_text"),
                    "user_photo", str(u.p, "avatar"), "start_time", str(enrolment, "created_at").substring(0, 10));
            u.add("certificates", cert);
            return cert;
        });
        s.on("app/user/certList", r -> page(r.user().list("certificates"), r));
        s.on("app/user/certDetail", r -> need(r.user().list("certificates"), "id", r.need("id"), "证书"));

        // ---------------------------------------------------------------- question bank
        s.on("app/exam/index", r -> {
            User u = r.user();
            String cat = r.s("category_id");
            List<JsonObject> ans = answers(st, u, cat);
            long right = ans.stream().filter(a -> num(a, "answer_result") == 1).count();
            Set<String> days = ans.stream().map(a -> str(a, "created_at").substring(0, 10)).collect(Collectors.toSet());
            return o("accuracy", ans.isEmpty() ? 0 : Math.round(right * 100.0 / ans.size()),
                    "days", days.size(), "num_question", ans.size());
        });
        s.on("app/exam/knowledge/lists", r -> {
            User u = r.userOrNull();
            String cat = r.s("category_id");
            Set<Integer> answered = new HashSet<>();
            if (u != null) {
                answers(st, u, cat).forEach(a -> answered.add(num(a, "question_id")));
            }
            JsonArray out = new JsonArray();
            for (JsonObject k : knowledge(st, cat, 0)) {
                JsonObject x = knowledgeNode(st, k, answered);
                JsonArray kids = new JsonArray();
                for (JsonObject ch : knowledge(st, cat, num(k, "id"))) {
                    JsonObject y = knowledgeNode(st, ch, answered);
                    y.add("children_knowledge", new JsonArray());
                    kids.add(y);
                }
                x.add("children_knowledge", kids);
                out.add(x);
            }
            return out;
        });
        s.on("app/exam/wrongKnowledge", r -> o("lists", bookTree(st, r.user().list("wrong"), r.s("category_id"))));
        s.on("app/exam/collectKnowledge", r -> o("lists", bookTree(st, r.user().list("favorites"), r.s("category_id"))));
        s.on("app/exam/wrongList", r -> bookPage(st, r.user().list("wrong"), r, "wrong_question"));
        s.on("app/exam/collectList", r -> bookPage(st, r.user().list("favorites"), r, "collect_question"));
        s.on("app/exam/questionDetails", r -> questionDetail(need(st.t("questions"), "id", r.need("stem_id"), "题目")));
        s.on("app/exam/questionShare", r -> {
            JsonObject q = need(st.t("questions"), "id", r.need("stem_id"), "题目");
            List<JsonObject> sayings = st.t("aphorisms");
            JsonObject say = sayings.isEmpty() ? o("content", "") : sayings.get(num(q, "id") % sayings.size());
            return o("question", questionDetail(q), "aphorism", say);
        });
        s.on("app/exam/feedback", r -> {
            User u = r.user();
            need(st.t("questions"), "id", r.need("stem_id"), "题目");
            u.add("question_feedback", o("id", st.id(), "category_id", r.s("category_id"), "stem_id", r.i("stem_id", 0),
                    "describe", r.need("describe"), "created_at", now()));
            return new JsonArray();
        });

        // ---------------------------------------------------------------- papers, answers, records
        s.on("app/exam/getPaper", r -> {
            User u = r.userOrNull();
            JsonArray out = new JsonArray();
            for (JsonObject p : st.t("papers")) {
                if ((r.s("course_id") != null && !same(p, "course_id", r.s("course_id")))
                        || (r.s("category_id") != null && !same(p, "category_id", r.s("category_id")))
                        || (r.s("type") != null && !same(p, "type", r.s("type")))
                        || (r.s("paper_attribute") != null && !same(p, "paper_attribute", r.s("paper_attribute")))) {
                    continue;
                }
                JsonObject x = p.deepCopy();
                x.remove("questions");
                x.addProperty("number", st.usersById.values().stream()
                        .filter(v -> find(v.list("records"), "paper_id", num(p, "id")) != null).count());
                JsonObject open = null;
                boolean done = false;
                if (u != null) {
                    for (JsonObject rec : u.list("records")) {
                        if (num(rec, "paper_id") == num(p, "id")) {
                            if (num(rec, "status") == 2) {
                                done = true;
                            } else {
                                open = rec;
                            }
                        }
                    }
                }
                x.addProperty("record_id", open == null ? "" : str(open, "id"));
                x.addProperty("status", done ? 1 : 0);
                out.add(x);
            }
            return out;
        });
        s.on("app/exam/getPaperQuestion", r -> {
            JsonObject p = need(st.t("papers"), "id", r.need("paper_id"), "试卷");
            User u = r.userOrNull();
            JsonObject rec = u == null || r.s("record_id") == null ? null : find(u.list("records"), "id", r.s("record_id"));
            JsonArray out = new JsonArray();
            for (JsonElement qid : p.getAsJsonArray("questions")) {
                JsonObject q = find(st.t("questions"), "id", qid.getAsInt());
                if (q == null) {
                    continue;
                }
                JsonObject mine = rec == null ? null : find(objs(rec.get("answers")), "question_id", num(q, "id"));
                JsonArray options = new JsonArray();
                for (JsonObject op : objs(q.get("options"))) {
                    JsonObject y = op.deepCopy();
                    y.addProperty("type", num(q, "type"));
                    y.addProperty("selector", mine != null && mine.getAsJsonArray("answer").contains(op.get("option")));
                    options.add(y);
                }
                out.add(o("id", num(q, "id"), "type", num(q, "type"), "content", str(q, "content"),
                        "type_text", str(q, "type_text"), "course_id", r.s("course_id", str(p, "course_id")),
                        "paper_id", num(p, "id"), "question", arr(List.of(o("id", num(q, "id"), "option", options)))));
            }
            return out;
        });
        s.on("app/exam/submitAnswers", r -> {
            User u = r.user();
            JsonObject p = need(st.t("papers"), "id", r.need("paper_id"), "试卷");
            int qid = r.needInt("question_id");
            if (!p.getAsJsonArray("questions").contains(new com.google.gson.JsonPrimitive(qid))) {
                throw new ApiError(400, "题目不在该试卷中");
            }
            JsonObject q = need(st.t("questions"), "id", qid, "题目");
            JsonObject rec = r.s("record_id") == null ? null : find(u.list("records"), "id", r.s("record_id"));
            if (rec == null || num(rec, "status") == 2) {
                rec = newRecord(st, u, p, r.s("course_id"));
            }
            List<String> chosen = r.all("answer");
            chosen.sort(null);
            List<String> right = new ArrayList<>();
            q.getAsJsonArray("answer").forEach(a -> right.add(a.getAsString()));
            right.sort(null);
            int result = chosen.isEmpty() ? 2 : chosen.equals(right) ? 1 : 0;
            JsonArray answers = rec.getAsJsonArray("answers");
            JsonObject old = find(objs(answers), "question_id", qid);
            if (old != null) {
                answers.remove(old);
            }
            answers.add(o("question_id", qid, "answer", chosen, "answer_result", result, "created_at", now()));
            rec.addProperty("status", 0);
            if (result == 0 && find(u.list("wrong"), "stem_id", qid) == null) {
                u.add("wrong", o("stem_id", qid, "record_id", num(rec, "id"), "created_at", now()));
            }
            return num(rec, "id");
        });
        s.on("app/exam/answerSheet", r -> {
            User u = r.user();
            JsonObject rec = need(u.list("records"), "id", r.need("record_id"), "答题记录");
            JsonObject p = need(st.t("papers"), "id", num(rec, "paper_id"), "试卷");
            JsonArray sheet = new JsonArray();
            for (JsonElement qid : p.getAsJsonArray("questions")) {
                JsonObject a = find(objs(rec.get("answers")), "question_id", qid.getAsInt());
                sheet.add(o("question_id", qid.getAsInt(), "answer_result", a == null ? 2 : num(a, "answer_result")));
            }
            List<JsonObject> related = st.courses().stream().filter(c -> (same(c, "category_id", str(p, "category_id"))
                    || num(c, "id") == num(p, "course_id")) && num(c, "is_hidden") == 0).map(c -> courseView(st, c, u)).collect(Collectors.toList());
            related.forEach(c -> c.addProperty("created_at", time(str(c, "created_at")) * 1000)); // the sheet reads milliseconds
            return o("answer", sheet, "course", arr(related), "created_at", str(rec, "created_at"),
                    "date_answer_time", duration(secs() - num(rec, "start")));
        });
        s.on("app/exam/handPapers", r -> {
            User u = r.user();
            JsonObject rec = r.s("record_id") == null ? null : find(u.list("records"), "id", r.s("record_id"));
            if (rec == null && r.s("paper_id") != null) {
                JsonObject p = need(st.t("papers"), "id", r.s("paper_id"), "试卷");
                rec = newRecord(st, u, p, null);
            }
            if (rec == null) {
                throw new ApiError(404, "答题记录不存在");
            }
            if (r.s("event_id") != null) {
                rec.addProperty("event_id", r.i("event_id", 0));
            }
            JsonObject p = need(st.t("papers"), "id", num(rec, "paper_id"), "试卷");
            if (num(rec, "status") != 2) {
                rec.addProperty("status", 2);
                rec.addProperty("answer_time", secs() - num(rec, "start"));
            }
            JsonArray qs = new JsonArray();
            int rightN = 0;
            for (JsonElement qid : p.getAsJsonArray("questions")) {
                JsonObject q = find(st.t("questions"), "id", qid.getAsInt());
                JsonObject a = find(objs(rec.get("answers")), "question_id", qid.getAsInt());
                int res = a == null ? 2 : num(a, "answer_result");
                rightN += res == 1 ? 1 : 0;
                qs.add(o("id", qid.getAsInt(), "content", q == null ? "" : str(q, "content"),
                        "answer", q == null ? new JsonArray() : q.getAsJsonArray("answer"),
                        "answer_user", a == null ? new JsonArray() : a.getAsJsonArray("answer"),
                        "answer_result", res, "analysis", q == null ? "" : str(q, "analysis")));
            }
            int n = qs.size();
            double accuracy = n == 0 ? 0 : Math.round(rightN * 1000.0 / n) / 10.0;
            int score = n == 0 ? 0 : (int) Math.round(rightN * (double) Math.max(1, num(p, "total_score")) / n);
            rec.addProperty("score", score);
            return o("record_id", num(rec, "id"), "score", score, "answer_time", num(rec, "answer_time"),
                    "date_answer_time", duration(num(rec, "answer_time")), "accuracy", accuracy,
                    "accuracy_num", rightN, "question_num", n, "question", qs);
        });

        // ---------------------------------------------------------------- mock exams
        s.on("app/event/details", r -> {
            User u = r.userOrNull();
            JsonObject ev = need(st.t("events"), "id", r.need("id"), "模考");
            JsonObject x = ev.deepCopy();
            x.remove("paper_ids");
            long applied = st.shared("event_applies").stream().filter(a -> same(a, "event_id", str(ev, "id"))).count();
            x.addProperty("buy_count", applied);
            x.addProperty("isBuy", u != null && applied(st, u, num(ev, "id")) ? 1 : 0);
            JsonArray papers = new JsonArray();
            for (JsonElement pid : ev.getAsJsonArray("paper_ids")) {
                JsonObject p = find(st.t("papers"), "id", pid.getAsInt());
                if (p == null) {
                    continue;
                }
                JsonObject rec = null;
                if (u != null) {
                    for (JsonObject rr : u.list("records")) {
                        if (num(rr, "paper_id") == num(p, "id")) {
                            rec = rr;
                        }
                    }
                }
                if (rec == null && num(x, "isBuy") == 1) {
                    // An entrant has a record for each paper of the event from the start.
                    rec = newRecord(st, u, p, "0");
                    rec.addProperty("event_id", num(ev, "id"));
                }
                int limit = num(p, "limit_minutes") * 60;
                // Time left (sent in ms): of the paper's own limit, or else of the event's time window.
                long left = limit > 0 ? (rec != null && rec.has("remaining_time") ? num(rec, "remaining_time") : limit)
                        : Math.max(0, time(str(ev, "end_time")) - secs());
                papers.add(o("event_id", num(ev, "id"), "paper_id", num(p, "id"), "time_text", str(ev, "time_text"),
                        "type_text_before", str(ev, "type_text_before"),
                        "paper", o("name", str(p, "name"), "start_time", str(ev, "start_time"), "end_time", str(ev, "end_time"),
                                "is_open_limit", limit > 0 ? 1 : 0, "question_type", str(p, "question_type")),
                        "record", rec == null ? null : o("id", num(rec, "id"), "status", num(rec, "status"),
                                "stem_number", rec.getAsJsonArray("answers").size(),
                                "remaining_time", left * 1000)));
            }
            x.add("paper", papers);
            return x;
        });
        s.on("app/event/apply", r -> {
            User u = r.user();
            JsonObject ev = need(st.t("events"), "id", r.need("event_id"), "模考");
            if (applied(st, u, num(ev, "id"))) {
                throw new ApiError(400, "已经报名了");
            }
            if (time(str(ev, "apply_deadline")) > 0 && time(str(ev, "apply_deadline")) < secs()) {
                throw new ApiError(400, "报名已截止");
            }
            if (num(ev, "is_free") != 1) {
                throw new ApiError(400, "该模考需付费报名");
            }
            st.share("event_applies", o("event_id", num(ev, "id"), "user_id", u.id, "created_at", now()));
            return new JsonArray();
        });
        s.on("app/event/suspend", r -> {
            User u = r.user();
            JsonObject rec = need(u.list("records"), "id", r.need("record_id"), "答题记录");
            JsonObject p = find(st.t("papers"), "id", num(rec, "paper_id"));
            int limit = p == null ? 0 : num(p, "limit_minutes") * 60;
            rec.addProperty("status", 1);
            rec.addProperty("event_id", r.i("event_id", 0));
            rec.addProperty("remaining_time", Math.max(0, limit - (secs() - num(rec, "start"))));
            return new JsonArray();
        });
        s.on("app/event/rankingList", r -> {
            User me = r.user();
            int ev = r.needInt("event_id");
            Map<Integer, Integer> sums = new HashMap<>();
            for (User u : st.usersById.values()) {
                for (JsonObject rec : u.list("records")) {
                    if (num(rec, "event_id") == ev && num(rec, "status") == 2) {
                        sums.merge(u.id, num(rec, "score"), Integer::sum);
                    }
                }
            }
            List<Map.Entry<Integer, Integer>> rank = new ArrayList<>(sums.entrySet());
            rank.sort(Map.Entry.<Integer, Integer>comparingByValue().reversed());
            List<JsonObject> rows = new ArrayList<>();
            for (Map.Entry<Integer, Integer> e : rank) {
                rows.add(o("user_id", e.getKey(), "member", st.member(st.usersById.get(e.getKey())), "sumScore", e.getValue()));
            }
            JsonObject out = page(rows, r);
            JsonArray mine = new JsonArray();
            for (JsonObject rec : me.list("records")) {
                if (num(rec, "event_id") == ev && num(rec, "status") == 2) {
                    JsonObject p = find(st.t("papers"), "id", num(rec, "paper_id"));
                    mine.add(o("paper", o("id", num(rec, "paper_id"), "name", p == null ? "" : str(p, "name")),
                            "score", num(rec, "score")));
                }
            }
            int pos = 0;
            for (int i = 0; i < rank.size(); i++) {
                if (rank.get(i).getKey() == me.id) {
                    pos = i + 1;
                }
            }
            out.add("user_paper", mine);
            out.add("member", st.member(me));
            out.addProperty("user_ranking", pos);
            out.addProperty("sumScore", sums.getOrDefault(me.id, 0));
            return out;
        });

        // ---------------------------------------------------------------- schools
        s.on("app/school/index", r -> {
            User u = r.userOrNull();
            List<String> types = r.all("school_type");
            List<String> zy = r.all("school_zy");
            String name = r.s("school_name");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject sc : st.t("schools")) {
                if (num(sc, "parent_id") != 0
                        || (r.s("school_area") != null && !same(sc, "school_area", r.s("school_area")))
                        || (r.s("school_city") != null && !same(sc, "school_city", r.s("school_city")))
                        || (!types.isEmpty() && !anyIn(sc, "school_type", types))
                        || (!zy.isEmpty() && !anyIn(sc, "school_zy", zy))
                        || (name != null && !matches(sc, name))) {
                    continue;
                }
                out.add(schoolView(st, sc, u));
            }
            return page(out, r);
        });
        s.on("app/school/mySchoolSearch", r -> {
            String name = r.s("school_name");
            String parent = r.s("parent_id");
            List<JsonObject> out = st.t("schools").stream().filter(sc -> parent != null ? same(sc, "parent_id", parent)
                    : num(sc, "parent_id") == 0 && (name == null || matches(sc, name)))
                    .map(sc -> schoolView(st, sc, null)).collect(Collectors.toList());
            return page(out, r);
        });
        s.on("app/school/schoolInfo", r -> schoolView(st, need(st.t("schools"), "school_id", r.need("school_id"), "院校"),
                r.userOrNull()));
        s.on("app/school/schoolNoticeList", r -> {
            JsonObject p = schoolPage(st, "school_notices", r);
            JsonArray out = new JsonArray();
            for (JsonObject n : objs(p.get("data"))) {
                JsonObject x = n.deepCopy();
                if (str(n, "link_url").startsWith("docs/")) { // a page this server serves
                    x.addProperty("link_url", r.base + str(n, "link_url"));
                }
                out.add(x);
            }
            p.add("data", out);
            return p;
        });
        s.on("app/school/videoList", r -> schoolPage(st, "school_videos", r));
        s.on("app/school/scoreList", r -> schoolPage(st, "school_scores", r));
        s.on("app/school/userFouceList", r -> {
            User u = r.user();
            JsonArray out = new JsonArray();
            for (JsonObject f : u.list("follows")) {
                JsonObject sc = find(st.t("schools"), "school_id", num(f, "school_id"));
                if (sc != null) {
                    out.add(schoolView(st, sc, u));
                }
            }
            return out;
        });
        s.on("app/school/userFouceStatus", r -> {
            User u = r.user();
            JsonObject sc = need(st.t("schools"), "school_id", r.need("school_id"), "院校");
            JsonObject f = find(u.list("follows"), "school_id", num(sc, "school_id"));
            if ("1".equals(r.s("status")) && f == null) {
                u.add("follows", o("school_id", num(sc, "school_id"), "created_at", now()));
            } else if ("0".equals(r.s("status")) && f != null) {
                u.remove("follows", f);
            }
            return new JsonArray();
        });
        s.on("app/school/isStudent", r -> {
            User u = r.user();
            JsonObject e = find(u.list("school_signups"), "school_id", r.need("school_id"));
            return o("want", e == null ? 0 : 1, "type", e == null ? null : str(e, "type"));
        });
        s.on("app/school/becomeStudent", r -> {
            User u = r.user();
            JsonObject sc = need(st.t("schools"), "school_id", r.need("school_id"), "院校");
            JsonObject e = find(u.list("school_signups"), "school_id", num(sc, "school_id"));
            // The app sends the same call to apply and to cancel (SubSchoolDetailsActivity): it toggles.
            if (e == null) {
                u.add("school_signups", o("school_id", num(sc, "school_id"), "type", r.s("type", "1"), "created_at", now()));
            } else {
                u.remove("school_signups", e);
            }
            return new JsonArray();
        });
        s.on("app/school/schoolZy", r -> arr(st.t("majors")));
        s.on("app/school/schoolType", r -> arr(st.t("school_types")));
        s.on("app/user/getMySchool", r -> {
            User u = r.user();
            List<JsonObject> mine = u.list("my_schools");
            return mine.isEmpty() ? o("id", 0, "school", null, "enrollment_year", 0, "school_zy_text", "")
                    : mine.get(0);
        });
        s.on("app/user/mySchool", r -> {
            User u = r.user();
            JsonObject sc = need(st.t("schools"), "school_id", r.need("school_id"), "院校");
            JsonObject parent = find(st.t("schools"), "school_id", r.s("parent_school_id", str(sc, "parent_id")));
            JsonObject major = find(st.t("majors"), "value", r.s("school_zy"));
            JsonObject school = schoolView(st, sc, u);
            school.add("parent_school", parent == null ? schoolView(st, sc, u) : schoolView(st, parent, u));
            for (JsonObject old : new ArrayList<>(u.list("my_schools"))) {
                u.remove("my_schools", old);
            }
            // No one reviews these here: an added school counts as approved (status 1).
            u.add("my_schools", o("id", st.id(), "school", school, "school_id", num(sc, "school_id"),
                    "school_zy", r.s("school_zy", ""), "school_zy_text", major == null ? r.s("school_zy", "") : str(major, "name"),
                    "enrollment_year", r.needInt("enrollment_year"), "status", 1, "created_at", now()));
            return new JsonArray();
        });
        s.on("app/user/untieMySchool", r -> {
            User u = r.user();
            u.remove("my_schools", need(u.list("my_schools"), "id", r.need("id"), "院校认证"));
            return new JsonArray();
        });
    }

    // -------------------------------------------------------------------- helpers

    static JsonObject courseView(Store st, JsonObject c, User u) {
        JsonObject x = st.course(c, u);
        JsonObject g = find(st.t("groups"), "course_id", num(c, "id"));
        if (g != null) {
            x.add("group", o("id", num(g, "id"), "group_course", o("discount_price", str(g, "discount_price"),
                    "original_price", str(c, "discount_price")), "remind", str(g, "remind"), "number", num(g, "number"),
                    "discount_price", str(g, "discount_price")));
            JsonObject mine = u == null ? null : ShopRoutes.myOpenGroup(st, u, num(c, "id"));
            x.addProperty("group_user", mine == null ? 0 : 1);
            x.add("group_user_info", mine);
        }
        for (JsonObject red : st.t("reductions")) {
            if (red.getAsJsonArray("course_ids").contains(c.get("id"))) {
                x.add("reduction_course", arr(List.of(o("id", num(red, "id"), "campaign_title", str(red, "campaign_title")))));
                double high = 0;
                for (JsonObject rule : objs(red.get("reduction_rule"))) {
                    high = Math.max(high, ApiServer.dbl(rule, "reduction_money"));
                }
                x.addProperty("high_reduction_money", ApiServer.money(high));
            }
        }
        x.addProperty("is_generate", u != null && find(u.list("certificates"), "course_id", num(c, "id")) != null ? 1 : 0);
        return x;
    }

    private static JsonObject lastLearn(User u, int lessonId) {
        JsonObject last = null;
        for (JsonObject l : u.list("learn")) {
            if (num(l, "lesson_id") == lessonId) {
                last = l;
            }
        }
        return last;
    }

    private static JsonObject newRecord(Store st, User u, JsonObject p, String courseId) {
        JsonObject rec = o("id", st.id(), "paper_id", num(p, "id"), "course_id", courseId == null ? str(p, "course_id") : courseId,
                "category_id", str(p, "category_id"), "status", 0, "start", secs(), "created_at", now(),
                "answers", new JsonArray());
        u.add("records", rec);
        return rec;
    }

    private static boolean applied(Store st, User u, int eventId) {
        return st.shared("event_applies").stream().anyMatch(a -> num(a, "event_id") == eventId && num(a, "user_id") == u.id);
    }

    /** All the user's answers, optionally in one question category. */
    private static List<JsonObject> answers(Store st, User u, String cat) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : u.list("records")) {
            for (JsonObject a : objs(rec.get("answers"))) {
                JsonObject q = find(st.t("questions"), "id", num(a, "question_id"));
                if (q != null && (cat == null || same(q, "category_id", cat))) {
                    out.add(a);
                }
            }
        }
        return out;
    }

    private static List<JsonObject> knowledge(Store st, String cat, int parent) {
        return st.t("knowledge").stream().filter(k -> num(k, "parent_id") == parent
                && (cat == null || same(k, "category_id", cat))).collect(Collectors.toList());
    }

    /** Stems in a knowledge node or its children. */
    private static Set<Integer> stems(Store st, int knowledgeId) {
        Set<Integer> ids = new HashSet<>();
        ids.add(knowledgeId);
        st.t("knowledge").stream().filter(k -> num(k, "parent_id") == knowledgeId).forEach(k -> ids.add(num(k, "id")));
        Set<Integer> out = new HashSet<>();
        for (JsonObject q : st.t("questions")) {
            if (ids.contains(num(q, "knowledge_id"))) {
                out.add(num(q, "id"));
            }
        }
        return out;
    }

    private static JsonObject knowledgeNode(Store st, JsonObject k, Set<Integer> answered) {
        JsonObject x = k.deepCopy();
        Set<Integer> ids = stems(st, num(k, "id"));
        long done = ids.stream().filter(answered::contains).count();
        x.addProperty("stem_num", ids.size());
        x.addProperty("record_answer_count", done);
        x.addProperty("completion_rate", ids.isEmpty() ? 0 : Math.round(done * 1000.0 / ids.size()) / 10.0);
        return x;
    }

    /** Wrong-question or favourite book grouped by knowledge: parents with children, counts of the user's stems. */
    private static JsonArray bookTree(Store st, List<JsonObject> book, String cat) {
        Set<Integer> mine = book.stream().map(b -> num(b, "stem_id")).collect(Collectors.toSet());
        JsonArray out = new JsonArray();
        for (JsonObject k : knowledge(st, cat, 0)) {
            Set<Integer> ids = stems(st, num(k, "id"));
            ids.retainAll(mine);
            if (ids.isEmpty()) {
                continue;
            }
            JsonArray kids = new JsonArray();
            for (JsonObject ch : knowledge(st, cat, num(k, "id"))) {
                Set<Integer> c = stems(st, num(ch, "id"));
                c.retainAll(mine);
                if (!c.isEmpty()) {
                    kids.add(o("id", num(ch, "id"), "category_id", num(ch, "category_id"), "content", str(ch, "content"),
                            "stem_num", c.size()));
                }
            }
            out.add(o("id", num(k, "id"), "category_id", num(k, "category_id"), "content", str(k, "content"),
                    "stem_num", ids.size(), "children_knowledge", kids));
        }
        return out;
    }

    private static JsonObject bookPage(Store st, List<JsonObject> book, Req r, String entry) {
        String cat = r.s("category_id");
        Set<Integer> in = r.s("knowledge_id") == null ? null : stems(st, r.i("knowledge_id", 0));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : book) {
            JsonObject q = find(st.t("questions"), "id", num(b, "stem_id"));
            if (q == null || (cat != null && !same(q, "category_id", cat)) || (in != null && !in.contains(num(q, "id")))) {
                continue;
            }
            out.add(o("id", num(q, "id"), "stem_id", num(q, "id"), "content", str(q, "content"),
                    "created_at", time(str(b, "created_at")) * 1000, "from_to", str(q, "from_to"), "type_text", str(q, "type_text"),
                    "category_id", num(q, "category_id"), entry, o("stem_id", num(q, "id"), "record_id", num(b, "record_id"))));
        }
        return page(out, r);
    }

    private static JsonObject questionDetail(JsonObject q) {
        return o("id", num(q, "id"), "category_id", num(q, "category_id"), "content", str(q, "content"),
                "from_to", str(q, "from_to"), "type_text", str(q, "type_text"), "type", num(q, "type"),
                "questions", arr(List.of(o("id", num(q, "id"), "option", q.get("options"),
                        "answer", join(q.getAsJsonArray("answer")), "analysis", str(q, "analysis")))));
    }

    private static String join(JsonArray a) {
        List<String> out = new ArrayList<>();
        if (a != null) {
            a.forEach(e -> out.add(e.getAsString()));
        }
        return String.join(",", out);
    }

    private static String duration(long secs) {
        return String.format("%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60);
    }

    private static boolean anyIn(JsonObject o, String k, List<String> wanted) {
        JsonArray a = o.getAsJsonArray(k);
        if (a == null) {
            return false;
        }
        for (JsonElement e : a) {
            if (wanted.contains(e.getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static boolean matches(JsonObject sc, String name) {
        return String.valueOf(str(sc, "school_name")).contains(name) || String.valueOf(str(sc, "alias")).contains(name);
    }

    static JsonObject schoolView(Store st, JsonObject sc, User u) {
        JsonObject x = sc.deepCopy();
        JsonObject area = find(st.t("areas"), "id", num(sc, "school_area"));
        JsonObject city = find(st.t("areas"), "id", num(sc, "school_city"));
        // Screens read area.text, area.name and city.name.
        String an = area == null ? "" : str(area, "name");
        String cn = city == null ? "" : str(city, "name");
        x.add("area", o("id", num(sc, "school_area"), "name", an, "text", an));
        x.add("city", o("id", num(sc, "school_city"), "name", cn, "text", cn));
        x.addProperty("focus_member_count", u != null && find(u.list("follows"), "school_id", num(sc, "school_id")) != null ? 1 : 0);
        x.addProperty("follow_count", st.usersById.values().stream()
                .filter(v -> find(v.list("follows"), "school_id", num(sc, "school_id")) != null).count());
        if (num(sc, "parent_id") == 0) {
            JsonArray subs = new JsonArray();
            for (JsonObject sub : st.t("schools")) {
                if (num(sub, "parent_id") == num(sc, "school_id")) {
                    JsonObject y = sub.deepCopy();
                    y.add("area", x.get("area"));
                    y.add("city", x.get("city"));
                    subs.add(y);
                }
            }
            x.add("sub_school", subs);
        }
        return x;
    }

    private static JsonObject schoolPage(Store st, String table, Req r) throws ApiError {
        String id = r.need("school_id");
        return page(st.t(table).stream().filter(x -> same(x, "school_id", id)).collect(Collectors.toList()), r);
    }
}
