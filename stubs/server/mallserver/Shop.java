/*
 * Part of the stand-in for the mall's backend (see MallServer): goods, banners, cart, orders,
 * payment (balance / Alipay order string), shipping and receipt, addresses and regions.
 */
package mallserver;

import mallserver.MallServer.Api;
import mallserver.MallServer.Req;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static mallserver.MallServer.GSON;
import static mallserver.MallServer.RND;
import static mallserver.MallServer.TIME;
import static mallserver.MallServer.check;
import static mallserver.MallServer.fail;
import static mallserver.MallServer.goods;
import static mallserver.MallServer.m;
import static mallserver.MallServer.now;
import static mallserver.MallServer.record;
import static mallserver.MallServer.s;
import static mallserver.MallServer.st;

class Shop {
    static void routes(Map<String, Api> r) {
        r.put("api/banner_list", q -> banners(st.banners, 10));
        r.put("api/adv_list", q -> banners(st.adverts, 5));
        r.put("api/good_list", Shop::goodList);
        r.put("api/also_like", Shop::alsoLike);
        r.put("api/good_show", Shop::goodShow);
        r.put("api/order/cart_list", Shop::cartList);
        r.put("api/order/cart_add", Shop::cartAdd);
        r.put("api/order/cart_cut", Shop::cartCut);
        r.put("api/order/cart_del", Shop::cartDel);
        r.put("api/order/under_show", Shop::underShow);
        r.put("api/order/cart_under_show", Shop::cartUnderShow);
        r.put("api/order/goodOrder", Shop::goodOrder);
        r.put("api/order/cartGoodOrder", Shop::cartGoodOrder);
        r.put("api/order/toPay", Shop::toPay);
        r.put("api/order/orderList", Shop::orderList);
        r.put("api/order/orderShow", Shop::orderShow);
        r.put("api/order/cancelOrder", Shop::cancel);
        r.put("api/order/deleteOrder", Shop::delete);
        r.put("api/order/confirmReceipt", Shop::confirm);
        r.put("api/order/kdnLogisticsDesc", Shop::logistics);
        r.put("api/users/shipping_address_list", Shop::addressList);
        r.put("api/users/shipping_address_add", Shop::addressAdd);
        r.put("api/users/shipping_address_del", Shop::addressDel);
        r.put("api/users/address_list", q -> {
            q.user();
            return regions(0);
        });
    }

    // ---------------- 商品 ----------------

    static Object banners(List<State.Banner> list, int max) {
        List<Object> data = new ArrayList<>();
        for (State.Banner b : list.subList(0, Math.min(max, list.size()))) data.add(m("image", b.image, "key_word", b.key_word, "parat", b.parat));
        return data;
    }

    static Map<String, Object> brief(State.Goods g) {
        return m("id", g.id, "name", g.name, "price", s(g.price), "buy_pi_value", s(g.buy_pi_value), "image", g.image);
    }

    /** type 0 全部专区，1-3 专区；is_rec 1 只要推荐；keyword 匹配名称 */
    static Object goodList(Req q) {
        int type = q.num("type");
        String keyword = q.str("keyword").trim().toLowerCase();
        List<State.Goods> found = new ArrayList<>();
        for (State.Goods g : st.goods) {
            if ((type == 0 || g.type == type) && (q.num("is_rec") != 1 || g.is_rec == 1) && g.name.toLowerCase().contains(keyword)) found.add(g);
        }
        List<Object> list = new ArrayList<>();
        for (State.Goods g : q.page(found)) list.add(brief(g));
        return m("good_list", list);
    }

    /** 猜你喜欢：销量最高的 6 件 */
    static Object alsoLike(Req q) {
        List<State.Goods> all = new ArrayList<>(st.goods);
        all.sort(Comparator.comparing((State.Goods g) -> -g.buy_count).thenComparing(g -> g.id));
        List<Object> list = new ArrayList<>();
        for (State.Goods g : all.subList(0, Math.min(6, all.size()))) list.add(brief(g));
        return m("good_list", list);
    }

    static Object goodShow(Req q) {
        State.Goods g = goods(q.num("id"));
        check(g != null, "商品不存在");
        return m("id", g.id, "name", g.name, "price", s(g.price), "buy_pi_value", s(g.buy_pi_value),
                "extra_pi_value", s(g.extra_pi_value), "share_pi_value", s(g.share_pi_value), "buy_count", g.buy_count,
                "desc", g.desc, "image_arr", new ArrayList<>(g.image_arr), "format_arr", new ArrayList<>(g.format_arr));
    }

    /** 商品和规格下标须有效 */
    static State.Goods spec(int gid, int format) {
        State.Goods g = goods(gid);
        check(g != null, "商品不存在");
        check(format >= 0 && format < g.format_arr.size(), "请选择规格");
        return g;
    }

    static int counts(Req q) {
        int counts = q.num("counts");
        check(counts >= 1 && counts <= 999, "请选择商品数量");
        return counts;
    }

    // ---------------- 购物车 ----------------

    static List<State.CartRow> cartOf(State.User u, List<Integer> ids) {
        List<State.CartRow> rows = new ArrayList<>();
        for (State.CartRow r : st.cart) if (r.user_id == u.id && (ids == null || ids.contains(r.id))) rows.add(0, r);
        return rows;
    }

    static Object cartList(Req q) {
        List<Object> list = new ArrayList<>();
        for (State.CartRow r : q.page(cartOf(q.user(), null))) {
            State.Goods g = goods(r.good_id);
            list.add(m("id", r.id, "good_id", g.id, "good_name", g.name, "format", g.format_arr.get(r.format),
                    "counts", r.counts, "price", s(g.price), "buy_pi_value", s(g.buy_pi_value), "image", g.image));
        }
        return list;
    }

    /** 同一商品同一规格合并数量 */
    static Object cartAdd(Req q) {
        State.User u = q.user();
        State.Goods g = spec(q.num("gid"), q.num("format"));
        int counts = counts(q);
        for (State.CartRow r : cartOf(u, null)) {
            if (r.good_id == g.id && r.format == q.num("format")) {
                r.counts += counts;
                return null;
            }
        }
        State.CartRow r = new State.CartRow();
        r.id = ++st.seq;
        r.user_id = u.id;
        r.good_id = g.id;
        r.format = q.num("format");
        r.counts = counts;
        st.cart.add(r);
        return null;
    }

    static Object cartCut(Req q) {
        List<Integer> id = new ArrayList<>();
        id.add(q.num("cid"));
        List<State.CartRow> rows = cartOf(q.user(), id);
        check(!rows.isEmpty(), "购物车中没有该商品");
        spec(rows.get(0).good_id, q.num("good_format"));
        rows.get(0).format = q.num("good_format");
        rows.get(0).counts = counts(q);
        return null;
    }

    static Object cartDel(Req q) {
        List<State.CartRow> rows = cartOf(q.user(), q.ids("cart_arr"));
        check(!rows.isEmpty(), "请选择要删除的商品");
        st.cart.removeAll(rows);
        return null;
    }

    // ---------------- 下单与支付 ----------------

    /** 用户未用、未过期、满足门槛的优惠券；total 为 null 时不看门槛 */
    static List<State.Coupon> coupons(State.User u, BigDecimal total) {
        List<State.Coupon> list = new ArrayList<>();
        for (State.Coupon c : st.coupons) {
            if (c.user_id == u.id && !c.used && c.end_time.compareTo(now()) > 0 && (total == null || total.compareTo(c.min) >= 0)) list.add(c);
        }
        return list;
    }

    /** 预览里的 cr_list：total 可用的优惠券 */
    static List<Object> crList(State.User u, BigDecimal total) {
        List<Object> crList = new ArrayList<>();
        for (State.Coupon c : coupons(u, total)) crList.add(m("id", c.id, "less", String.valueOf(c.less), "title", c.title, "end_time", c.end_time));
        return crList;
    }

    /** spid 为 0 时取默认地址 */
    static State.Address address(State.User u, int spid) {
        for (State.Address a : st.addresses) if (a.user_id == u.id && (spid == 0 ? a.is_default == 1 : a.id == spid)) return a;
        return null;
    }

    static Map<String, Object> addressData(State.Address a) {
        if (a == null) return m("id", 0, "address_desc", "", "address", "", "consignee", "", "phone", "");
        return m("id", a.id, "address_desc", a.address_desc, "address", a.address, "consignee", a.consignee, "phone", a.phone);
    }

    static State.Item item(State.Goods g, int format, int counts) {
        State.Item i = new State.Item();
        i.good_id = g.id;
        i.good_name = g.name;
        i.good_image = g.image;
        i.format_info = g.format_arr.get(format);
        i.good_count = counts;
        i.good_price = g.price;
        i.good_buy_pi_value = g.buy_pi_value;
        return i;
    }

    static Object underShow(Req q) {
        State.User u = q.user();
        State.Goods g = spec(q.num("gid"), q.num("format"));
        int counts = counts(q);
        BigDecimal total = g.price.multiply(BigDecimal.valueOf(counts));
        List<Object> info = new ArrayList<>();
        info.add(m("good_image", g.image, "good_name", g.name, "format_info", g.format_arr.get(q.num("format")),
                "buy_pi_value", s(g.buy_pi_value), "good_price", s(g.price), "good_count", counts));
        return m("address_data", addressData(address(u, 0)), "good_info", info, "total_price", s(total), "cr_list", crList(u, total));
    }

    /** cart_arr 可重复，非数字的值忽略 */
    static Object cartUnderShow(Req q) {
        State.User u = q.user();
        List<State.CartRow> rows = cartOf(u, q.ids("cart_arr"));
        check(!rows.isEmpty(), "请选择商品");
        BigDecimal total = BigDecimal.ZERO, pi = BigDecimal.ZERO;
        List<Object> info = new ArrayList<>();
        for (State.CartRow r : rows) {
            State.Goods g = goods(r.good_id);
            total = total.add(g.price.multiply(BigDecimal.valueOf(r.counts)));
            pi = pi.add(g.buy_pi_value.multiply(BigDecimal.valueOf(r.counts)));
            info.add(m("cid", r.id, "good_count", r.counts, "good_price", s(g.price), "buy_pi_value", s(g.buy_pi_value),
                    "good_image", g.image, "good_name", g.name, "format_info", g.format_arr.get(r.format)));
        }
        return m("address_data", addressData(address(u, 0)), "good_info", info, "total_price", s(total), "total_pi_val", pi.intValue(),
                "cr_list", crList(u, total));
    }

    static Object goodOrder(Req q) {
        State.User u = q.user();
        State.Goods g = spec(q.num("gid"), q.num("format"));
        List<State.Item> items = new ArrayList<>();
        items.add(item(g, q.num("format"), counts(q)));
        return place(u, q, items);
    }

    /**
     * 可选 counts：与 cart_arr 同序、逗号分隔的数量（确认页上改过的数量），缺省用购物车里的数量，0 表示不买这一行。
     * 下单成功后买下的行从购物车移除。
     */
    static Object cartGoodOrder(Req q) {
        State.User u = q.user();
        List<Integer> ids = q.ids("cart_arr");
        String[] counts = q.str("counts").split(",");
        List<State.CartRow> rows = new ArrayList<>();
        List<State.Item> items = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            for (State.CartRow r : cartOf(u, ids.subList(i, i + 1))) {
                int n = i < counts.length && counts[i].trim().matches("\\d{1,3}") ? Integer.parseInt(counts[i].trim()) : r.counts;
                if (n == 0) continue;
                rows.add(r);
                items.add(item(goods(r.good_id), r.format, n));
            }
        }
        check(!items.isEmpty(), "请选择商品");
        Object reply = place(u, q, items);
        st.cart.removeAll(rows);
        return reply;
    }

    /** 建单（spid 地址、pclid 优惠券），再按 payment 立即支付 */
    static Object place(State.User u, Req q, List<State.Item> items) {
        String payment = q.str("payment");
        check(payment.equals("balance") || payment.equals("aliApp"), "请选择支付方式");
        State.Address a = address(u, q.num("spid"));
        check(a != null, "请先填写收货地址");
        BigDecimal total = BigDecimal.ZERO, pi = BigDecimal.ZERO;
        for (State.Item i : items) {
            total = total.add(i.good_price.multiply(BigDecimal.valueOf(i.good_count)));
            pi = pi.add(i.good_buy_pi_value.multiply(BigDecimal.valueOf(i.good_count)));
        }
        State.Coupon coupon = null;
        for (State.Coupon c : coupons(u, total)) if (c.id.equals(q.str("pclid"))) coupon = c;
        check(q.str("pclid").isEmpty() || coupon != null, "优惠券不可用");
        BigDecimal price = coupon == null ? total : total.subtract(BigDecimal.valueOf(coupon.less)).max(BigDecimal.ZERO);
        check(!payment.equals("balance") || u.balance.compareTo(price) >= 0, "余额不足");
        State.Order o = new State.Order();
        o.id = ++st.seq;
        o.user_id = u.id;
        o.order_sn = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + o.id;
        o.created_at = now();
        o.expire_date = LocalDateTime.now().plusMinutes(30).format(TIME);
        o.consignee = a.consignee;
        o.phone = a.phone;
        o.address = a.address + a.address_desc;
        o.price = price;
        o.pi = pi;
        o.items = items;
        if (coupon != null) {
            coupon.used = true;
            o.coupon_id = coupon.id;
        }
        st.orders.add(o);
        return pay(u, o, payment);
    }

    /** balance：从余额扣款，订单变为 10；aliApp：返回给支付宝 SDK 的订单串，订单仍待付款 */
    static Object pay(State.User u, State.Order o, String payment) {
        o.payment = payment;
        if (payment.equals("aliApp")) {
            String biz = GSON.toJson(m("out_trade_no", o.order_sn, "total_amount", s(o.price), "subject", "订单" + o.order_sn,
                    "product_code", "QUICK_MSECURITY_PAY"));
            // This order string has no app_id, sign_type or sign, all of which Alipay's app
            // payment requires in a real order string, so it only has the layout of one and cannot
            // authorize an actual payment.
            String body = "biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8) + "&charset=utf-8"
                    + "&method=alipay.trade.app.pay&timestamp=" + URLEncoder.encode(now(), StandardCharsets.UTF_8) + "&version=1.0";
            return m("order_id", o.id, "pay_info", m("data", m("body", body)));
        }
        check(u.balance.compareTo(o.price) >= 0, "余额不足");
        u.balance = u.balance.subtract(o.price);
        record(u, "wallet", "订单支付", o.price, 0);
        o.status = 10;
        u.order_amount = u.order_amount.add(o.price);
        u.frozen_pi_value = u.frozen_pi_value.add(o.pi);
        for (State.Item i : o.items) goods(i.good_id).buy_count += i.good_count;
        return m("order_id", o.id);
    }

    static State.Order order(Req q) {
        State.User u = q.user();
        for (State.Order o : st.orders) if (o.id == q.num("order_id") && o.user_id == u.id && !o.deleted) return o;
        throw fail("订单不存在");
    }

    static Object toPay(Req q) {
        State.Order o = order(q);
        check(o.status == 0, o.status == 50 ? "订单已取消或已超时" : "订单已支付");
        check(q.str("payment").equals("balance") || q.str("payment").equals("aliApp"), "请选择支付方式");
        return pay(q.user(), o, q.str("payment"));
    }

    /** 超过付款期限的待付款订单自动取消 */
    static void expire() {
        for (State.Order o : st.orders) if (o.status == 0 && o.expire_date.compareTo(now()) < 0) cancelOrder(o);
    }

    static void cancelOrder(State.Order o) {
        o.status = 50;
        for (State.Coupon c : st.coupons) if (c.id.equals(o.coupon_id) && c.user_id == o.user_id) c.used = false;
    }

    static String statusText(int status) {
        switch (status) {
            case 0:
                return "待付款";
            case 10:
                return "待发货";
            case 20:
                return "待收货";
            case 30:
                return "已完成";
            default:
                return "已取消";
        }
    }

    /** order_status 为空时全部；keyword 匹配订单号或商品名 */
    static Object orderList(Req q) {
        State.User u = q.user();
        String keyword = q.str("keyword").trim();
        List<State.Order> found = new ArrayList<>();
        for (State.Order o : st.orders) {
            if (o.user_id != u.id || o.deleted || (!q.str("order_status").trim().isEmpty() && o.status != q.num("order_status"))) continue;
            if (o.order_sn.contains(keyword) || o.items.stream().anyMatch(i -> i.good_name.contains(keyword))) found.add(0, o);
        }
        List<Object> list = new ArrayList<>();
        for (State.Order o : q.page(found)) {
            List<Object> info = new ArrayList<>();
            for (State.Item i : o.items) info.add(m("good_image", i.good_image, "good_name", i.good_name, "good_price", s(i.good_price)));
            list.add(m("id", o.id, "order_status", o.status, "order_status_desc", statusText(o.status), "order_info", info));
        }
        return m("order_list", list);
    }

    static List<Object> traces(State.Order o) {
        List<Object> list = new ArrayList<>();
        for (String[] t : o.traces) list.add(m("AcceptStation", t[1], "AcceptTime", t[0]));
        return list;
    }

    static Object orderShow(Req q) {
        State.Order o = order(q);
        List<Object> info = new ArrayList<>();
        for (State.Item i : o.items) {
            info.add(m("good_image", i.good_image, "good_name", i.good_name, "format_info", i.format_info, "good_count", i.good_count,
                    "good_buy_pi_value", s(i.good_buy_pi_value), "good_price", s(i.good_price)));
        }
        String payment = o.status == 0 || o.status == 50 ? "待支付" : o.payment.equals("aliApp") ? "支付宝支付" : "余额支付";
        return m("order_status", o.status, "order_sn", o.order_sn, "created_at", o.created_at, "payment", payment,
                "total_price", s(o.price), "price", s(o.price), "expire_date", o.expire_date, "consignee", o.consignee,
                "phone", o.phone, "address_desc", o.address, "kdn_status", o.kdn_status, "ship_desc", traces(o), "order_info", info);
    }

    static Object cancel(Req q) {
        State.Order o = order(q);
        check(o.status == 0, "该订单不能取消");
        cancelOrder(o);
        return null;
    }

    /** 待付款、待发货的订单不能删除（详情页只对这两种隐藏删除按钮） */
    static Object delete(Req q) {
        State.Order o = order(q);
        check(o.status != 0 && o.status != 10, "订单未完成，不能删除");
        o.deleted = true;
        return null;
    }

    /** 卖家发货（由 MallServer.shipOrder 调用） */
    static void ship(State.Order o) {
        o.status = 20;
        o.kdn_status = 2;
        o.express_name = st.settings.get("carrier");
        StringBuilder number = new StringBuilder(st.settings.get("waybill_prefix"));
        for (int i = 0; i < 12; i++) number.append(RND.nextInt(10));
        o.express_number = number.toString();
        o.traces.add(0, new String[]{now(), "卖家已发货，" + o.express_name + "已揽收，运单号 " + o.express_number});
    }

    /** 确认收货：订单完成，冻结的 π 值变成可领取的气泡，邀请人得到订单金额的一定比例作为收益 */
    static Object confirm(Req q) {
        State.Order o = order(q);
        check(o.status == 20, "该订单不能确认收货");
        State.User u = q.user();
        o.status = 30;
        o.kdn_status = 3;
        o.traces.add(0, new String[]{now(), "快件已签收，感谢使用" + o.express_name});
        u.frozen_pi_value = u.frozen_pi_value.subtract(o.pi);
        if (o.pi.signum() > 0) {
            State.Bubble b = new State.Bubble();
            b.id = ++st.seq;
            b.user_id = u.id;
            b.pival = o.pi;
            b.desc = "购物奖励";
            st.bubbles.add(b);
        }
        State.User inviter = MallServer.userById(u.inviter);
        BigDecimal income = o.price.multiply(new BigDecimal(st.settings.get("income_rate"))).setScale(2, RoundingMode.DOWN);
        if (inviter != null && income.signum() > 0) {
            inviter.balance = inviter.balance.add(income);
            record(inviter, "wallet", "好友订单收益", income, 1);
            record(inviter, "income", "好友" + u.nickname + "的订单收益", income, 1);
            MallServer.log(inviter, "收益到账 ￥" + s(income), "<p>好友" + u.nickname + "的订单已完成，收益 ￥" + s(income) + " 已存入钱包。</p>");
        }
        return null;
    }

    static Object logistics(Req q) {
        State.Order o = order(q);
        return m("order", m("express_name", o.express_name, "express_number", o.express_number), "wl", traces(o));
    }

    // ---------------- 收货地址 ----------------

    static List<State.Address> addressesOf(State.User u) {
        List<State.Address> list = new ArrayList<>();
        for (State.Address a : st.addresses) if (a.user_id == u.id) list.add(a);
        return list;
    }

    /** 默认地址在前 */
    static Object addressList(Req q) {
        List<State.Address> all = addressesOf(q.user());
        all.sort(Comparator.comparing((State.Address a) -> -a.is_default).thenComparing(a -> -a.id));
        List<Object> list = new ArrayList<>();
        for (State.Address a : q.page(all)) {
            list.add(m("id", a.id, "consignee", a.consignee, "phone", a.phone, "address", a.address,
                    "address_desc", a.address_desc, "is_default", a.is_default));
        }
        return m("count", all.size(), "data", list);
    }

    static State.Region region(int id, int parent) {
        for (State.Region r : st.regions) if (r.id == id && r.parent == parent) return r;
        return null;
    }

    /** address 为区域文字（省市区），address_desc 为详细地址；第一个地址自动成为默认 */
    static Object addressAdd(Req q) {
        State.User u = q.user();
        check(!q.str("consignee").trim().isEmpty(), "请输入收货人姓名");
        check(q.str("phone").matches("1\\d{10}"), "请输入正确的手机号");
        State.Region p = region(q.num("province_id"), 0);
        State.Region c = p == null ? null : region(q.num("city_id"), p.id);
        State.Region d = c == null ? null : region(q.num("area_id"), c.id);
        check(d != null, "请选择地区");
        check(!q.str("address").trim().isEmpty(), "请输入详细地址");
        State.Address a = new State.Address();
        a.id = ++st.seq;
        a.user_id = u.id;
        a.consignee = q.str("consignee").trim();
        a.phone = q.str("phone");
        a.province_id = p.id;
        a.city_id = c.id;
        a.area_id = d.id;
        a.address = p.name + (c.name.equals(p.name) ? "" : c.name) + d.name;
        a.address_desc = q.str("address").trim();
        a.is_default = q.num("is_default") == 1 || addressesOf(u).isEmpty() ? 1 : 0;
        if (a.is_default == 1) for (State.Address x : addressesOf(u)) x.is_default = 0;
        st.addresses.add(a);
        return null;
    }

    static Object addressDel(Req q) {
        State.User u = q.user();
        State.Address a = null;
        for (State.Address x : addressesOf(u)) if (x.id == q.num("id")) a = x;
        check(a != null, "地址不存在");
        st.addresses.remove(a);
        List<State.Address> rest = addressesOf(u);
        if (a.is_default == 1 && !rest.isEmpty()) rest.get(0).is_default = 1;
        return null;
    }

    /** 省市区树 */
    static List<Object> regions(int parent) {
        List<Object> list = new ArrayList<>();
        for (State.Region r : st.regions) {
            if (r.parent == parent) list.add(m("region_id", r.id, "region_name", r.name, "parent_id", r.parent, "child_list", regions(r.id)));
        }
        return list;
    }
}
