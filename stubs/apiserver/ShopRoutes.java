package apiserver;

import static apiserver.ApiServer.arr;
import static apiserver.ApiServer.dbl;
import static apiserver.ApiServer.find;
import static apiserver.ApiServer.money;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Orders and payments, coupons, group buys, bundle ("LianBao") campaigns, points mall, member
 * cards, wallet and withdrawals, invoices and receipts. Orders are created unpaid; only a member
 * order paid from the user's balance (the server's own money) is marked paid here.
 */
final class ShopRoutes {
    static final int UNPAID = 0;
    static final int PAID = 1;
    static final int CANCELLED = 2;

    private ShopRoutes() {}

    /** A coupon template applies to a course when it lists no courses or lists this one. */
    static boolean couponFits(JsonObject tpl, int courseId) {
        JsonArray ids = tpl.getAsJsonArray("course_ids");
        return num(tpl, "coupon_type") == 0 && (ids == null || ids.size() == 0 || ids.contains(new com.google.gson.JsonPrimitive(courseId)));
    }

    /** Open group-buy teams of a course. */
    static List<JsonObject> openGroups(Store st, int courseId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : st.shared("teams")) {
            if (num(g, "course_id") == courseId && teamStatus(g) == 0) {
                out.add(teamView(st, g));
            }
        }
        return out;
    }

    static JsonObject myOpenGroup(Store st, User u, int courseId) {
        for (JsonObject g : st.shared("teams")) {
            if (num(g, "course_id") == courseId && teamStatus(g) == 0 && inTeam(g, u)) {
                return teamView(st, g);
            }
        }
        return null;
    }

    static void register(ApiServer s) {
        Store st = s.store;

        // ---------------------------------------------------------------- course orders
        ApiServer.Handler placeOrder = r -> {
            User u = r.user();
            JsonObject c = need(st.courses(), "id", r.need("course_id"), "课程");
            if (st.enrolment(u, num(c, "id")) != null) {
                throw new ApiError(400, "你已经拥有该课程");
            }
            if (num(c, "is_free") == 1) {
                throw new ApiError(400, "免费课程无需下单，请直接加入学习");
            }
            double price = num(c, "is_vip") == 1 && st.isVip(u) ? dbl(c, "membership_price") : dbl(c, "discount_price");
            List<JsonObject> coupons = "1".equals(r.s("use_coupon")) ? pickCoupons(u, r.all("coupon_id"), r.all("coupon_code")) : List.of();
            double off = 0;
            for (JsonObject cp : coupons) {
                JsonObject tpl = cp.getAsJsonObject("coupon");
                if (!couponFits(tpl, num(c, "id")) || price < dbl(tpl, "meet_amount")) {
                    throw new ApiError(400, "优惠券不适用于该课程");
                }
                off += dbl(tpl, "discount_amount");
            }
            JsonObject order = newOrder(st, u, "course", r.s("order_type", "1"), price, off, r);
            order.add("course_goods", arr(List.of(courseGoods(st, c, u))));
            lockCoupons(coupons, order);
            return payInfo(order, r.s("pay_type", "1"));
        };
        s.on("app/order/placeOrder", placeOrder);
        s.on("app/order/orderCourse", r -> {
            User u = r.userOrNull();
            JsonArray out = new JsonArray();
            for (String id : r.all("course_id")) {
                JsonObject c = need(st.courses(), "id", id, "课程");
                out.add(o("id", num(c, "id"), "course_name", str(c, "course_name"), "course_image", str(c, "course_image"),
                        "discount_price", str(c, "discount_price"), "original_price", str(c, "original_price"),
                        "is_free", num(c, "is_free"), "is_buy", u != null && st.enrolment(u, num(c, "id")) != null ? 1 : 0));
            }
            return out;
        });
        s.on("app/user/myOrderList", r -> {
            User u = r.user();
            String status = r.s("status");
            List<JsonObject> list = u.list("orders").stream().filter(x -> status == null || same(x, "status", status))
                    .collect(Collectors.toList());
            Collections.reverse(list);
            return page(list, r);
        });
        s.on("app/order/cancelOrder", r -> {
            User u = r.user();
            JsonObject order = need(u.list("orders"), "id", r.need("order_id"), "订单");
            if (num(order, "status") != UNPAID) {
                throw new ApiError(400, "订单不能取消");
            }
            order.addProperty("status", CANCELLED);
            order.addProperty("updated_at", now());
            for (JsonObject cp : u.list("coupons")) {
                if (num(cp, "lock_order") == num(order, "id")) {
                    cp.addProperty("lock_order", 0);
                }
            }
            for (JsonObject g : st.shared("teams")) {
                JsonArray m = g.getAsJsonArray("user_member");
                JsonObject seat = find(objs(m), "order_id", num(order, "id"));
                if (seat != null) {
                    m.remove(seat);
                    if (num(seat, "user_id") == num(g, "leader")) {
                        g.addProperty("closed", 1); // the leader's group closes with the leader's order
                    }
                }
            }
            return o("data", order, "path", "");
        });
        s.on("app/order/memberOrderPay", r -> {
            JsonObject order = unpaid(r);
            if (!"2".equals(str(order, "pay_type"))) { // the order's pay type (this call's, if it names one)
                return payInfo(order, r.s("pay_type", "1"));
            }
            // balance: the server's own money, taken here; the card applies to the phone it was bought for
            User u = r.user();
            double balance = dbl(u.p, "balance");
            if (balance < dbl(order, "payable_amount")) {
                throw new ApiError(400, "余额不足");
            }
            u.p.addProperty("balance", money(balance - dbl(order, "payable_amount")));
            order.addProperty("status", PAID);
            order.addProperty("updated_at", now());
            for (JsonObject cp : u.list("coupons")) {
                if (num(cp, "lock_order") == num(order, "id")) {
                    cp.addProperty("status", 1);
                    cp.addProperty("used_at", now());
                }
            }
            User to = st.usersByMobile.getOrDefault(str(order, "belong_mobile"), u);
            long from = Math.max(secs(), num(to.p, "vip_expire"));
            to.p.addProperty("vip_expire", from + num(order.getAsJsonObject("member_card"), "vip_expire_number") * 86400L);
            JsonObject x = payInfo(order, "2");
            x.addProperty("need_pay", 0);
            x.addProperty("pay_result", 1);
            return x;
        });
        s.on("app/order/orderPay", r -> payInfo(unpaid(r), r.s("pay_type", "1")));
        s.on("app/group/groupOrderPay", r -> payInfo(unpaid(r), r.s("pay_type", "1")));

        // ---------------------------------------------------------------- member cards
        s.on("app/goods/memberGoods", r -> o("data", arr(st.t("member_cards")), "path", ""));
        s.on("app/order/createMemberOrder", r -> {
            User u = r.user();
            List<String> ids = r.all("goods_id");
            if (ids.isEmpty()) {
                throw new ApiError(400, "缺少参数 goods_id");
            }
            JsonObject card = need(st.t("member_cards"), "id", ids.get(0), "会员卡");
            String belong = r.s("belong_mobile");
            if (belong != null) {
                UserRoutes.checkMobile(belong);
                if (!st.usersByMobile.containsKey(belong)) {
                    throw new ApiError(400, "该手机号未注册");
                }
            }
            List<JsonObject> coupons = new ArrayList<>();
            double off = 0;
            for (String id : r.all("coupon_detail_ids")) {
                JsonObject cp = usable(u, id, null);
                if (cp == null || num(cp.getAsJsonObject("coupon"), "coupon_type") != 1
                        || dbl(card, "discount_price") < dbl(cp.getAsJsonObject("coupon"), "meet_amount")) {
                    throw new ApiError(400, "优惠券不可用");
                }
                coupons.add(cp);
                off += dbl(cp.getAsJsonObject("coupon"), "discount_amount");
            }
            JsonObject order = newOrder(st, u, "member", r.s("order_type", "1"), dbl(card, "discount_price"), off, r);
            order.add("member_card", card);
            order.addProperty("belong_mobile", belong == null ? u.mobile : belong);
            order.addProperty("remark", r.s("remark", ""));
            order.add("course_goods", arr(List.of(o("course", o("course_name", str(card, "goods_name"),
                    "course_image", str(card, "image")), "original_amount", str(card, "discount_price")))));
            lockCoupons(coupons, order);
            return o("id", num(order, "id"), "order_id", num(order, "id"), "order_no", str(order, "order_no"),
                    "payable_amount", str(order, "payable_amount"));
        });

        // ---------------------------------------------------------------- coupons
        s.on("app/coupon/lists", r -> {
            User u = r.userOrNull();
            String course = r.s("course_id");
            String type = r.s("type");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject tpl : st.t("coupons")) {
                if (num(tpl, "receivable") != 1 || (type != null && !same(tpl, "coupon_type", type))
                        || (course != null && !couponFits(tpl, Integer.parseInt(course)))) {
                    continue;
                }
                JsonObject x = tpl.deepCopy();
                x.addProperty("is_receive", u != null && find(u.list("coupons"), "coupon_id", num(tpl, "id")) != null ? 1 : 0);
                String[] valid = validity(tpl);
                x.addProperty("start_time", valid[0]);
                x.addProperty("end_time", valid[1]);
                out.add(x);
            }
            return page(out, r);
        });
        s.on("app/coupon/receive", r -> {
            User u = r.user();
            JsonObject tpl = need(st.t("coupons"), "id", r.need("id"), "优惠券");
            if (num(tpl, "receivable") != 1) {
                throw new ApiError(400, "该优惠券不能领取");
            }
            if (find(u.list("coupons"), "coupon_id", num(tpl, "id")) != null) {
                throw new ApiError(400, "已经领取过了");
            }
            return grant(st, u, tpl, 1);
        });
        s.on("app/coupon/acquired", r -> {
            User u = r.user();
            String course = r.s("course_id");
            String type = r.s("coupon_type");
            JsonArray out = new JsonArray();
            for (JsonObject cp : u.list("coupons")) {
                JsonObject tpl = cp.getAsJsonObject("coupon");
                if (couponState(cp) != 0 || num(cp, "lock_order") != 0
                        || (type != null && !same(tpl, "coupon_type", type))
                        || (course != null && !couponFits(tpl, Integer.parseInt(course)))) {
                    continue;
                }
                out.add(couponView(cp));
            }
            return out;
        });
        s.on("app/coupon/getPast", r -> {
            User u = r.user();
            int type = r.i("type", 1);
            return page(u.list("coupons").stream().filter(cp -> couponState(cp) == type).map(ShopRoutes::couponView)
                    .collect(Collectors.toList()), r);
        });
        s.on("app/coupon/cdkey", r -> {
            User u = r.user();
            String key = r.need("cdkey");
            JsonObject k = need(st.t("cdkeys"), "cdkey", key, "兑换码");
            if (find(st.shared("cdkeys_used"), "cdkey", key) != null) {
                throw new ApiError(400, "兑换码已被使用");
            }
            JsonObject tpl = need(st.t("coupons"), "id", num(k, "coupon_id"), "优惠券");
            st.share("cdkeys_used", o("cdkey", key, "user_id", u.id, "created_at", now()));
            return couponView(grant(st, u, tpl, 2));
        });
        s.on("app/coupon/memberCoupon", r -> {
            User u = r.user();
            JsonObject cp = usable(u, r.need("id"), null);
            if (cp == null || num(cp.getAsJsonObject("coupon"), "vip_length") <= 0) {
                throw new ApiError(400, "该优惠券不能兑换会员");
            }
            long from = Math.max(secs(), num(u.p, "vip_expire"));
            u.p.addProperty("vip_expire", from + num(cp.getAsJsonObject("coupon"), "vip_length") * 86400L);
            cp.addProperty("status", 1);
            cp.addProperty("used_at", now());
            return o("vip_expire", num(u.p, "vip_expire"));
        });

        // ---------------------------------------------------------------- group buy
        s.on("app/group/groupWork", r -> {
            User u = r.user();
            JsonObject c = need(st.courses(), "id", r.need("course_id"), "课程");
            JsonObject camp = need(st.t("groups"), "course_id", num(c, "id"), "拼团活动");
            if (st.enrolment(u, num(c, "id")) != null) {
                throw new ApiError(400, "你已经拥有该课程");
            }
            JsonObject team;
            if (r.s("group_com_id") != null && !"0".equals(r.s("group_com_id"))) {
                team = need(st.shared("teams"), "id", r.s("group_com_id"), "拼团");
                if (teamStatus(team) != 0 || vacancy(team) <= 0) {
                    throw new ApiError(400, "该团已结束或已满");
                }
                if (inTeam(team, u)) {
                    throw new ApiError(400, "你已在该团中");
                }
            } else {
                long end = secs() + num(camp, "hours") * 3600L;
                team = o("id", st.id(), "group_id", num(camp, "id"), "course_id", num(c, "id"), "goods_id", num(c, "id"),
                        "number", num(camp, "number"), "group_no", "G" + st.id(), "start_time", now(),
                        "end_time", end, "leader", u.id, "user_member", new JsonArray());
                st.share("teams", team);
            }
            JsonObject order = newOrder(st, u, "group", "2", dbl(camp, "discount_price"), 0, r);
            order.add("course_goods", arr(List.of(courseGoods(st, c, u))));
            order.addProperty("event_type", 2);
            order.addProperty("group_id", num(camp, "id"));
            order.addProperty("group_com_id", num(team, "id"));
            team.getAsJsonArray("user_member").add(o("user_id", u.id, "order_id", num(order, "id"),
                    "member", st.member(u), "created_at", now()));
            return String.valueOf(num(order, "id"));
        });
        s.on("app/group/myGroup", r -> {
            User u = r.user();
            JsonArray out = new JsonArray();
            for (JsonObject g : st.shared("teams")) {
                if (inTeam(g, u)) {
                    JsonObject c = st.courseById(num(g, "course_id"));
                    JsonObject x = teamView(st, g);
                    x.add("course_info", c == null ? null : StudyRoutes.courseView(st, c, u));
                    out.add(x);
                }
            }
            return out;
        });
        s.on("app/group/lists", r -> {
            String gid = r.s("group_id");
            return arr(openGroups(st, r.needInt("course_id")).stream().filter(g -> gid == null || same(g, "group_id", gid))
                    .collect(Collectors.toList()));
        });
        s.on("app/group/details", r -> {
            JsonObject g = need(st.shared("teams"), "id", r.need("id"), "拼团");
            JsonObject camp = find(st.t("groups"), "id", num(g, "group_id"));
            JsonObject c = st.courseById(num(g, "course_id"));
            JsonObject x = teamView(st, g);
            x.add("course_info", c == null ? null : o("id", num(c, "id"), "course_name", str(c, "course_name"),
                    "course_image", str(c, "course_image"), "discount_price", str(c, "discount_price"), "is_live", num(c, "is_live")));
            x.addProperty("discount_price", camp == null ? "" : str(camp, "discount_price"));
            x.add("event", camp == null ? null : o("id", num(camp, "id"), "title", str(camp, "title"), "remind", str(camp, "remind")));
            return x;
        });

        // ---------------------------------------------------------------- bundle campaigns
        s.on("app/reduction/courseList", r -> {
            User u = r.userOrNull();
            JsonObject red = r.s("id") != null ? find(st.t("reductions"), "id", r.s("id")) : null;
            if (red == null && r.s("course_id") != null) {
                for (JsonObject x : st.t("reductions")) {
                    if (x.getAsJsonArray("course_ids").contains(new com.google.gson.JsonPrimitive(r.i("course_id", 0)))) {
                        red = x;
                    }
                }
            }
            if (red == null) {
                throw new ApiError(404, "活动不存在");
            }
            return reductionView(st, red, u, r.i("course_id", 0));
        });
        s.on("app/reduction/couponList", r -> {
            User u = r.user();
            JsonObject red = need(st.t("reductions"), "id", r.need("id"), "活动");
            JsonArray out = new JsonArray();
            if (num(red, "is_coupon") != 1) {
                return out;
            }
            List<String> courses = r.all("course_ids");
            for (JsonObject cp : u.list("coupons")) {
                JsonObject tpl = cp.getAsJsonObject("coupon");
                if (couponState(cp) == 0 && num(cp, "lock_order") == 0
                        && courses.stream().anyMatch(id -> couponFits(tpl, Integer.parseInt(id)))) {
                    out.add(couponView(cp));
                }
            }
            return out;
        });
        s.on("app/order/createOrder", r -> {
            User u = r.user();
            JsonObject b = r.body == null ? new JsonObject() : r.body;
            JsonObject red = need(st.t("reductions"), "id", str(b, "market_id"), "活动");
            List<JsonObject> courses = new ArrayList<>();
            double total = 0;
            for (JsonElement id : b.has("course_id") ? b.getAsJsonArray("course_id") : new JsonArray()) {
                JsonObject c = need(st.courses(), "id", id.getAsString(), "课程");
                if (!red.getAsJsonArray("course_ids").contains(c.get("id"))) {
                    throw new ApiError(400, "课程不在活动中");
                }
                if (st.enrolment(u, num(c, "id")) != null) {
                    throw new ApiError(400, "已经拥有课程: " + str(c, "course_name"));
                }
                courses.add(c);
                total += dbl(c, "discount_price");
            }
            if (courses.isEmpty()) {
                throw new ApiError(400, "请选择课程");
            }
            JsonObject rule = null;
            for (JsonObject x : objs(red.get("reduction_rule"))) {
                if (dbl(x, "full_money") <= total && (rule == null || dbl(x, "reduction_money") > dbl(rule, "reduction_money"))) {
                    rule = x;
                }
            }
            double off = rule == null ? 0 : dbl(rule, "reduction_money");
            List<JsonObject> coupons = new ArrayList<>();
            if ("1".equals(str(b, "use_coupon"))) {
                for (JsonObject cr : objs(b.get("coupon"))) {
                    JsonObject cp = usable(u, str(cr, "id"), str(cr, "coupon_code"));
                    if (cp == null) {
                        throw new ApiError(400, "优惠券不可用");
                    }
                    coupons.add(cp);
                    off += dbl(cp.getAsJsonObject("coupon"), "discount_amount");
                }
            }
            JsonObject order = newOrder(st, u, "reduction", str(b, "order_type") == null ? "3" : str(b, "order_type"), total, off, r);
            order.addProperty("channel", str(b, "channel") == null ? "app" : str(b, "channel"));
            order.addProperty("pay_type", str(b, "pay_type"));
            order.addProperty("remark_cus", str(b, "remark_cus"));
            order.addProperty("market_id", str(red, "id"));
            order.addProperty("event_type", 1);
            order.addProperty("reduction_rule_id", rule == null ? 0 : num(rule, "id"));
            order.addProperty("full_money", rule == null ? "0.00" : str(rule, "full_money"));
            order.addProperty("reduction_money", rule == null ? "0.00" : str(rule, "reduction_money"));
            order.add("course_goods", arr(courses.stream().map(c -> courseGoods(st, c, u)).collect(Collectors.toList())));
            lockCoupons(coupons, order);
            JsonObject x = order.deepCopy();
            x.addProperty("order_id", num(order, "id"));
            x.addProperty("mobile", u.mobile);
            x.addProperty("create_user_id", u.id);
            x.addProperty("user_id", u.id);
            return x;
        });

        // ---------------------------------------------------------------- points mall
        s.on("app/goods/goodsList", r -> {
            String type = r.s("goods_type");
            return page(st.t("goods").stream().filter(g -> type == null || same(g, "goods_type", type))
                    .collect(Collectors.toList()), r);
        });
        s.on("app/goods/goodsDetails", r -> {
            User u = r.userOrNull();
            JsonObject g = need(st.t("goods"), "id", r.need("id"), "商品").deepCopy();
            int score = u == null ? 0 : num(u.p, "score");
            g.addProperty("score", score);
            g.addProperty("is_buy_can", u != null && score >= num(g, "redeem_points") ? 1 : 0);
            return g;
        });
        s.on("app/goods/goodsConvert", r -> {
            User u = r.user();
            JsonObject g = need(st.t("goods"), "id", r.need("id"), "商品");
            if (num(u.p, "score") < num(g, "redeem_points")) {
                throw new ApiError(400, "积分不足");
            }
            JsonObject result;
            if ("0".equals(str(g, "goods_type"))) {
                JsonObject addr = need(u.list("addresses"), "id", r.need("address_id"), "地址");
                result = o("id", st.id(), "goods_id", num(g, "id"), "good_name", str(g, "goods_name"),
                        "express_number", "", "status", 0, "address", addr.deepCopy(), "created_at", now(), "updated_at", now());
                u.add("exchanges", result);
            } else {
                JsonObject tpl = need(st.t("coupons"), "id", num(g, "coupon_id"), "优惠券");
                result = couponView(grant(st, u, tpl, 3));
            }
            st.points(u, -num(g, "redeem_points"), "兑换 " + str(g, "goods_name"));
            return result;
        });
        s.on("app/goods/physicalExpress", r -> {
            List<JsonObject> list = new ArrayList<>(r.user().list("exchanges"));
            Collections.reverse(list);
            return page(list, r);
        });

        // ---------------------------------------------------------------- wallet
        s.on("app/user/getUserBalance", r -> o("balance", str(r.user().p, "balance")));
        s.on("app/user/earnings", r -> {
            User u = r.user();
            String month = new SimpleDateFormat("yyyy-MM").format(new Date());
            double total = 0;
            double thisMonth = 0;
            for (JsonObject b : u.list("income")) {
                total += dbl(b, "lecturer_amount");
                if (String.valueOf(str(b, "created_at")).startsWith(month)) {
                    thisMonth += dbl(b, "lecturer_amount");
                }
            }
            return o("month", money(thisMonth), "total", money(total));
        });
        s.on("app/user/myIncome", r -> page(r.user().list("income"), r));
        s.on("app/user/cardList", r -> arr(r.user().list("cards")));
        s.on("app/user/cardAdd", r -> {
            User u = r.user();
            String card = r.need("card").replace(" ", "");
            if (!card.matches("\\d{12,19}")) {
                throw new ApiError(400, "银行卡号格式错误");
            }
            if (find(u.list("cards"), "card", card) != null) {
                throw new ApiError(400, "该银行卡已添加");
            }
            int id = st.id();
            u.add("cards", o("id", id, "card", card, "open_bank", r.need("open_bank"), "account_name", r.need("account_name"),
                    "created_at", now()));
            return id;
        });
        s.on("app/user/getWithdrawRule", r -> st.text().getAsJsonObject("withdraw_rule"));
        s.on("app/user/withdraw", r -> {
            User u = r.user();
            String account = r.need("account");
            JsonObject card = find(u.list("cards"), "id", account);
            if (card == null) {
                card = find(u.list("cards"), "card", account);
            }
            if (card == null) {
                throw new ApiError(404, "银行卡不存在");
            }
            return withdraw(st, u, r, "bank", str(card, "account_name"), str(card, "card"));
        });
        s.on("app/user/withdrawByAli", r -> {
            User u = r.user();
            if (str(u.p, "zfbname").isEmpty() || str(u.p, "zfbcard").isEmpty()) {
                throw new ApiError(400, "请先完成支付宝认证");
            }
            return withdraw(st, u, r, "alipay", str(u.p, "zfbname"), u.mobile);
        });
        s.on("app/user/getWithdrawRecord", r -> {
            List<JsonObject> list = new ArrayList<>(r.user().list("withdrawals"));
            Collections.reverse(list);
            return o("list", page(list, r));
        });
        s.on("app/user/distributionRecommend", r -> o("value", str(st.text(), "distribution")));

        // ---------------------------------------------------------------- invoices, receipts
        s.on("app/receipt/invoiceNeed", r -> o("content", str(st.text(), "invoice_need")));
        s.on("app/receipt/createInvoice", r -> {
            User u = r.user();
            JsonObject b = r.body;
            if (b == null || str(b, "invoice_title") == null || str(b, "invoice_title").isEmpty()) {
                throw new ApiError(400, "请填写发票抬头");
            }
            String ids = str(b, "module_id");
            if (ids == null || ids.isEmpty()) {
                throw new ApiError(400, "请选择开票的订单");
            }
            double sum = 0;
            // module 3 (ReceiptDetailActivity) invoices a receipt; otherwise module_id lists paid orders
            JsonObject receipt = "3".equals(str(b, "module")) ? need(u.list("receipts"), "id", ids, "收据") : null;
            if (receipt != null && num(receipt, "invoice_status") != 0) {
                throw new ApiError(400, "收据已申请过发票");
            }
            String[] orders = receipt != null ? new String[0] : ids.split(",");
            for (String id : orders) {
                JsonObject order = find(u.list("orders"), "id", id.trim());
                if (order == null || num(order, "status") != PAID) {
                    throw new ApiError(400, "只能为已支付的订单开票");
                }
                if (num(order, "invoiced") == 1) {
                    throw new ApiError(400, "订单已开过发票");
                }
                sum += dbl(order, "paid_amount");
            }
            for (String id : orders) {
                find(u.list("orders"), "id", id.trim()).addProperty("invoiced", 1);
            }
            if (receipt != null) {
                sum = dbl(receipt, "price");
                receipt.addProperty("invoice_status", 1);
            }
            JsonObject inv = b.deepCopy();
            inv.addProperty("id", st.id());
            inv.addProperty("price", money(sum));
            inv.addProperty("invoice_status", 0);
            inv.addProperty("created_at", now());
            inv.addProperty("updated_at", now());
            u.add("invoices", inv);
            return inv;
        });
        s.on("app/receipt/historyInvoice", r -> {
            List<JsonObject> list = new ArrayList<>(r.user().list("invoices"));
            Collections.reverse(list);
            return page(list, r);
        });
        s.on("app/receipt/order", r -> consumption(r, "course"));
        s.on("app/receipt/member", r -> consumption(r, "member"));
        s.on("app/receipt/index", r -> page(r.user().list("receipts"), r));
        s.on("app/receipt/detail", r -> need(r.user().list("receipts"), "id", r.need("id"), "收据"));
    }

    // -------------------------------------------------------------------- helpers

    private static JsonObject newOrder(Store st, User u, String kind, String orderType, double price, double off, Req r) {
        int id = st.id();
        double pay = Math.max(0, price - off);
        JsonObject order = o("id", id, "order_id", id, "order_no", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id,
                "kind", kind, "order_type", orderType, "trade_type", 1, "status", UNPAID, "pay_type", r.s("pay_type", "1"),
                "channel", r.s("channel", "app"), "remark_cus", r.s("remark_cus", ""), "use_coupon", off > 0 ? 1 : 0,
                "original_amount", money(price), "discount_amount", money(off), "payable_amount", money(pay),
                "paid_amount", money(pay), "event_type", 0, "full_money", "0.00", "reduction_money", "0.00",
                "register_time", str(u.p, "created_at"), "created_at", now(), "updated_at", now());
        u.add("orders", order);
        return order;
    }

    private static JsonObject courseGoods(Store st, JsonObject c, User u) {
        return o("course_id", num(c, "id"), "original_amount", str(c, "discount_price"), "course", StudyRoutes.courseView(st, c, u));
    }

    /**
     * What the app hands to the payment SDK for this unpaid order: the Alipay order string and the
     * WeChat prepay fields. need_pay is 1 and pay_result 0: paying is up to the payment service.
     */
    private static JsonObject payInfo(JsonObject order, String payType) {
        String no = str(order, "order_no");
        String amount = str(order, "payable_amount");
        // In this stub the ali value is an unsigned query holding only the order number, amount
        // and kind. The wx fields have an empty appid, partnerid and sign, and prepayid holds the
        // order number. Alipay's SDK expects a signed order string from the merchant's server.
        // WeChat Pay's SDK expects a prepay id issued by WeChat and a valid signature. So passing
        // these values to either SDK does not complete a real payment.
        return o("order_id", num(order, "id"), "order_no", no, "order_type", str(order, "order_type"),
                "pay_type", payType, "need_pay", 1, "pay_result", 0, "payable_amount", amount,
                "ali", "out_trade_no=" + no + "&total_amount=" + amount + "&subject=" + str(order, "kind"),
                "wx", o("appid", "", "partnerid", "", "prepayid", no, "noncestr", Integer.toHexString(no.hashCode()),
                        "timestamp", String.valueOf(secs()), "package", "Sign=WXPay", "packageX", "Sign=WXPay", "sign", ""));
    }

    private static JsonObject unpaid(Req r) throws ApiError {
        JsonObject order = need(r.user().list("orders"), "id", r.need("order_id"), "订单");
        if (num(order, "status") != UNPAID) {
            throw new ApiError(400, num(order, "status") == PAID ? "订单已支付" : "订单已取消");
        }
        order.addProperty("pay_type", r.s("pay_type", str(order, "pay_type")));
        return order;
    }

    /** 0 usable, 1 used, 2 expired. */
    static int couponState(JsonObject cp) {
        if (num(cp, "status") == 1) {
            return 1;
        }
        return time(str(cp, "valid_end_time")) < secs() ? 2 : 0;
    }

    private static JsonObject couponView(JsonObject cp) {
        JsonObject x = cp.deepCopy();
        x.addProperty("state", couponState(cp));
        return x;
    }

    /** The validity a coupon of this template received now gets: its start and end time. */
    private static String[] validity(JsonObject tpl) {
        long start = secs();
        long end = tpl.has("valid_end_time") ? time(str(tpl, "valid_end_time")) : start + num(tpl, "valid_days") * 86400L;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return new String[] {f.format(new Date(start * 1000)), f.format(new Date(end * 1000))};
    }

    private static JsonObject grant(Store st, User u, JsonObject tpl, int fromType) {
        String[] valid = validity(tpl);
        int id = st.id();
        JsonObject cp = o("id", id, "coupon_id", num(tpl, "id"), "code", "C" + id + st.digits(4), "coupon", tpl.deepCopy(),
                "coupon_type", num(tpl, "coupon_type"), "from_type", fromType, "coupon_select", tpl.deepCopy(), "status", 0, "lock_order", 0,
                "valid_start_time", valid[0], "valid_end_time", valid[1],
                "created_at", now());
        u.add("coupons", cp);
        return cp;
    }

    /** The user's usable coupon by detail id, template id or code. */
    private static JsonObject usable(User u, String id, String code) {
        for (JsonObject cp : u.list("coupons")) {
            boolean match = (id != null && (same(cp, "id", id) || same(cp, "coupon_id", id))) || (code != null && same(cp, "code", code));
            if (match && couponState(cp) == 0 && num(cp, "lock_order") == 0) {
                return cp;
            }
        }
        return null;
    }

    private static List<JsonObject> pickCoupons(User u, List<String> ids, List<String> codes) throws ApiError {
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < Math.max(ids.size(), codes.size()); i++) {
            JsonObject cp = usable(u, i < ids.size() ? ids.get(i) : null, i < codes.size() ? codes.get(i) : null);
            if (cp == null) {
                throw new ApiError(400, "优惠券不可用");
            }
            if (!out.contains(cp)) {
                out.add(cp);
            }
        }
        return out;
    }

    private static void lockCoupons(List<JsonObject> coupons, JsonObject order) {
        JsonArray ids = new JsonArray();
        for (JsonObject cp : coupons) {
            cp.addProperty("lock_order", num(order, "id"));
            ids.add(num(cp, "id"));
        }
        order.add("coupons", ids);
        order.addProperty("use_coupon", coupons.isEmpty() ? 0 : 1);
    }

    private static int vacancy(JsonObject team) {
        return num(team, "number") - team.getAsJsonArray("user_member").size();
    }

    private static boolean inTeam(JsonObject team, User u) {
        return find(objs(team.get("user_member")), "user_id", u.id) != null;
    }

    /** 0 forming, 1 full, 2 ended without filling. */
    private static int teamStatus(JsonObject team) {
        if (vacancy(team) <= 0) {
            return 1;
        }
        return num(team, "end_time") < secs() || num(team, "closed") == 1 ? 2 : 0;
    }

    private static JsonObject teamView(Store st, JsonObject g) {
        JsonObject x = g.deepCopy();
        x.addProperty("status", teamStatus(g));
        x.addProperty("vacancy_number", Math.max(0, vacancy(g)));
        User leader = st.usersById.get(num(g, "leader"));
        x.add("member", leader == null ? null : st.member(leader));
        return x;
    }

    private static JsonObject reductionView(Store st, JsonObject red, User u, int pageCourse) {
        JsonObject x = red.deepCopy();
        List<String> ids = new ArrayList<>();
        JsonArray groups = new JsonArray();
        for (JsonObject cat : st.t("categories")) {
            JsonArray cs = new JsonArray();
            for (JsonElement id : red.getAsJsonArray("course_ids")) {
                JsonObject c = st.courseById(id.getAsInt());
                if (c != null && num(c, "category_id") == num(cat, "id") && num(c, "id") != pageCourse) {
                    cs.add(o("id", num(c, "id"), "course_name", str(c, "course_name"), "original_price", str(c, "original_price"),
                            "discount_price", str(c, "discount_price"), "category_id", num(c, "category_id"), "is_putaway", 1,
                            "is_free", num(c, "is_free"), "is_buy", u != null && st.enrolment(u, num(c, "id")) != null ? 1 : 0,
                            "category_info", o("id", num(cat, "id"), "name", str(cat, "name")),
                            "pivot", o("market_id", num(red, "id"), "course_id", num(c, "id"))));
                }
            }
            if (cs.size() > 0) {
                groups.add(o("id", num(cat, "id"), "name", str(cat, "name"), "course", cs));
            }
        }
        red.getAsJsonArray("course_ids").forEach(e -> ids.add(e.getAsString()));
        long now = secs();
        long start = time(str(red, "start_time"));
        long end = time(str(red, "end_time"));
        int status = now < start ? 0 : now > end ? 2 : 1;
        x.addProperty("course_ids", String.join(",", ids));
        x.addProperty("campaign_status", status);
        x.addProperty("campaign_status_text", status == 0 ? "未开始" : status == 1 ? "进行中" : "已结束");
        x.addProperty("campaign_start_time", start);
        x.addProperty("campaign_end_time", end);
        x.addProperty("campaign_start_time_text", str(red, "start_time"));
        x.addProperty("campaign_end_time_text", str(red, "end_time"));
        x.add("reduction_course", groups);
        return x;
    }

    private static JsonObject withdraw(Store st, User u, Req r, String how, String name, String account) throws ApiError {
        double amount;
        try {
            amount = Double.parseDouble(r.need("amount"));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "金额格式错误");
        }
        JsonObject rule = st.text().getAsJsonObject("withdraw_rule");
        if (amount <= 0 || amount < dbl(rule, "threshold")) {
            throw new ApiError(400, "提现金额不能低于" + str(rule, "threshold") + "元");
        }
        double balance = dbl(u.p, "balance");
        if (amount > balance) {
            throw new ApiError(400, "余额不足");
        }
        u.p.addProperty("balance", money(balance - amount));
        double fee = amount * dbl(rule, "ratio") / 100.0;
        JsonObject w = o("id", st.id(), "amount", money(amount), "fee", money(fee), "actual_amount", money(amount - fee),
                "type", how, "account_name", name, "account", account, "status", 0, "status_text", "审核中",
                "created_at", now(), "finished_time", "");
        u.add("withdrawals", w);
        return w;
    }

    private static JsonObject consumption(Req r, String kind) throws ApiError {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject order : r.user().list("orders")) {
            if (same(order, "kind", kind) && num(order, "status") == PAID) {
                JsonArray goods = order.getAsJsonArray("course_goods");
                String name = goods == null || goods.size() == 0 ? "" : str(goods.get(0).getAsJsonObject().getAsJsonObject("course"), "course_name");
                out.add(o("id", num(order, "id"), "name", name, "paid_amount", str(order, "paid_amount"),
                        "invoiced", num(order, "invoiced"), "updated_at", str(order, "updated_at")));
            }
        }
        return page(out, r);
    }
}
