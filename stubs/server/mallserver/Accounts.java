/*
 * Part of the stand-in for the mall's backend (see MallServer): accounts, SMS codes, profile,
 * uploads, messages, config texts, member levels, the sky classroom and plant-grass articles,
 * sign-in and tasks.
 */
package mallserver;

import mallserver.MallServer.Api;
import mallserver.MallServer.Fail;
import mallserver.MallServer.Req;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static mallserver.MallServer.RND;
import static mallserver.MallServer.base;
import static mallserver.MallServer.check;
import static mallserver.MallServer.fail;
import static mallserver.MallServer.m;
import static mallserver.MallServer.now;
import static mallserver.MallServer.s;
import static mallserver.MallServer.st;
import static mallserver.MallServer.users;

class Accounts {
    static void routes(Map<String, Api> r) {
        r.put("api/send_code", Accounts::sendCode);
        r.put("api/registered", Accounts::register);
        r.put("api/login", Accounts::login);
        r.put("api/forget", Accounts::forget);
        r.put("api/users/logout", Accounts::logout);
        r.put("api/users/user_info", Accounts::userInfo);
        r.put("api/users/user_info_edit", Accounts::edit);
        r.put("api/order/id_card_attest", Accounts::idCard);
        r.put("api/file_upload", Accounts::upload);
        r.put("api/news_unread_count", Accounts::unread);
        r.put("api/notices_list", q -> messages(q, 1));
        r.put("api/new_log_lists", q -> messages(q, 2));
        r.put("api/notices_show", Accounts::notice);
        r.put("api/config_show", Accounts::config);
        r.put("api/plant_grass/homeKzkt", Accounts::classroom);
        r.put("api/plant_grass/articlesList", Accounts::articles);
        r.put("api/users/member_list", Accounts::members);
        r.put("api/users/sign_list", Accounts::signList);
        r.put("api/users/sign_add", Accounts::signAdd);
        r.put("api/currency/taskList", Accounts::tasks);
    }

    static State.User byPhone(String phone) {
        for (State.User u : users()) if (u.phone.equals(phone)) return u;
        return null;
    }

    /** type 1 登录、2 注册、3 找回密码；验证码 5 分钟内有效 */
    static Object sendCode(Req q) {
        String phone = q.str("phone");
        int type = q.num("type");
        check(phone.matches("1\\d{10}"), "请输入正确的手机号");
        check(type >= 1 && type <= 3, "验证码类型错误");
        boolean known = byPhone(phone) != null;
        check(type != 2 || !known, "该手机号已注册");
        check(type == 2 || known, "该手机号未注册");
        State.Code c = new State.Code();
        c.code = String.format("%06d", RND.nextInt(1000000));
        c.expires = System.currentTimeMillis() + 5 * 60_000;
        st.codes.put(phone + "/" + type, c);
        st.lastCodes.put(phone, c.code);
        System.out.println("[mallserver] SMS code for " + phone + " (type " + type + "): " + c.code);
        return null;
    }

    /** 验证码正确且未过期时作废它并返回 true */
    static boolean codeOk(String phone, int type, String code) {
        State.Code c = st.codes.get(phone + "/" + type);
        if (c == null || c.expires < System.currentTimeMillis() || !c.code.equals(code)) return false;
        st.codes.remove(phone + "/" + type);
        return true;
    }

    static Object register(Req q) {
        String phone = q.str("phone"), password = q.str("password");
        check(phone.matches("1\\d{10}"), "请输入正确的手机号");
        check(byPhone(phone) == null, "该手机号已注册");
        check(password.length() >= 6, "密码不能少于6位");
        State.User inviter = null;
        for (State.User u : users()) if (u.invitation_code.equalsIgnoreCase(q.str("invite").trim())) inviter = u;
        check(inviter != null, "邀请码不存在");
        check(codeOk(phone, 2, q.str("code")), "验证码错误或已过期");
        State.User u = new State.User();
        u.id = ++st.seq;
        u.phone = phone;
        u.password = password;
        u.inviter = inviter.id;
        u.nickname = "用户" + phone.substring(7);
        u.avatar = st.settings.get("default_avatar");
        u.created_at = now();
        do {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 6; i++) code.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(RND.nextInt(32)));
            u.invitation_code = code.toString();
        } while (st.users.stream().anyMatch(x -> x.invitation_code.equals(u.invitation_code)));
        st.users.add(u);
        return null;
    }

    /** type 2 密码登录，type 1 验证码登录；4007 未注册，4008 密码错误，4009 验证码错误 */
    static Object login(Req q) {
        State.User u = byPhone(q.str("phone"));
        if (u == null) throw new Fail("4007", "该手机号未注册");
        if (q.num("type") == 1) {
            if (!codeOk(u.phone, 1, q.str("code"))) throw new Fail("4009", "验证码错误或已过期");
        } else if (!u.password.equals(q.str("password"))) {
            throw new Fail("4008", "密码错误");
        }
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < 32; i++) token.append(Character.forDigit(RND.nextInt(16), 16));
        st.tokens.put(token.toString(), u.id);
        return m("token", token.toString());
    }

    static Object forget(Req q) {
        State.User u = byPhone(q.str("phone"));
        check(u != null, "该手机号未注册");
        check(q.str("password").length() >= 6, "密码不能少于6位");
        check(codeOk(u.phone, 3, q.str("code")), "验证码错误或已过期");
        u.password = q.str("password");
        return null;
    }

    /** 注销账户：账户停用，它的 token 全部失效 */
    static Object logout(Req q) {
        State.User u = q.user();
        u.cancelled = true;
        st.tokens.values().removeIf(id -> id == u.id);
        return null;
    }

    static Object userInfo(Req q) {
        State.User u = q.user();
        List<State.User> rank = users();
        rank.sort(Comparator.comparing((State.User x) -> x.order_amount).reversed());
        int i = rank.indexOf(u);
        double differ = i <= 0 ? 0 : rank.get(i - 1).order_amount.subtract(u.order_amount).doubleValue();
        // 门槛：下一等级的门槛，已是最高等级时为本级门槛
        State.Level sill = MallServer.level(u);
        for (State.Level l : st.levels) if (l.sill.compareTo(sill.sill) > 0) { sill = l; break; }
        return m("nickname", u.nickname, "real_name", u.real_name, "avatar", u.avatar,
                "invitation_code", u.invitation_code, "member_name", MallServer.level(u).name,
                "member_sill", s(sill.sill), "total_order_amount", s(u.order_amount), "differ", differ,
                "pi_coupon_count", Shop.coupons(u, null).size(), "pledge_integrals", s(u.pledge_integrals),
                "integrals", s(u.integrals), "frozen_pi_value", s(u.frozen_pi_value), "pi_value", s(u.pi_value),
                "sex", u.sex, "birthday", u.birthday, "signature", u.signature, "phone", u.phone);
    }

    /** 每次改一项：avatar、nickname、signature、sex、birthday */
    static Object edit(Req q) {
        State.User u = q.user();
        check(q.has("avatar") || q.has("nickname") || q.has("signature") || q.has("sex") || q.has("birthday"), "没有要修改的资料");
        if (q.has("avatar")) {
            check(!q.str("avatar").isEmpty(), "请上传头像");
            u.avatar = q.str("avatar");
        }
        if (q.has("nickname")) {
            check(!q.str("nickname").trim().isEmpty() && q.str("nickname").length() <= 8, "昵称为1到8个字");
            u.nickname = q.str("nickname");
        }
        if (q.has("signature")) {
            check(q.str("signature").length() <= 15, "个性签名不能超过15个字");
            u.signature = q.str("signature");
        }
        if (q.has("sex")) {
            check(q.num("sex") == 1 || q.num("sex") == 2, "请选择性别");
            u.sex = q.num("sex");
        }
        if (q.has("birthday")) {
            try {
                u.birthday = LocalDate.parse(q.str("birthday")).toString();
            } catch (DateTimeParseException e) {
                throw fail("生日格式不正确");
            }
        }
        return null;
    }

    static Object idCard(Req q) {
        State.User u = q.user();
        check(u.real_name == 0, "您已完成实名认证");
        check(!q.str("realname").trim().isEmpty(), "请输入真实姓名");
        check(q.str("idcard").matches("\\d{17}[\\dXx]"), "身份证号码格式不正确");
        u.real_name = 1;
        u.realname = q.str("realname").trim();
        u.idcard = q.str("idcard");
        return null;
    }

    static Object upload(Req q) {
        q.user();
        byte[] file = q.file();
        check(file != null && file.length > 0, "请选择要上传的图片");
        String name = "upload/" + (++st.seq) + "_" + Integer.toHexString(RND.nextInt()) + ".png";
        st.uploads.put(name, file);
        return m("url", base + name);
    }

    /** 用户看得到的消息：公告 (genre 1) 或自己的收益消息 (genre 2) */
    static List<State.Message> visible(State.User u, int genre) {
        List<State.Message> list = new ArrayList<>();
        for (State.Message msg : st.messages) {
            if (msg.genre == genre && (msg.user_id == 0 || msg.user_id == u.id)) list.add(msg);
        }
        list.sort(Comparator.comparing((State.Message x) -> x.created_at).thenComparing(x -> x.id).reversed());
        return list;
    }

    static Object unread(Req q) {
        State.User u = q.user();
        int count = 0;
        for (int genre = 1; genre <= 2; genre++) {
            for (State.Message msg : visible(u, genre)) if (!msg.read.contains(u.id)) count++;
        }
        return m("count", count);
    }

    /** 不能点开的消息 (ups 不为 1，如收益消息) 列出即算已读 */
    static Object messages(Req q, int genre) {
        State.User u = q.user();
        List<Object> list = new ArrayList<>();
        for (State.Message msg : q.page(visible(u, genre))) {
            list.add(m("id", msg.id, "title", msg.title, "created_at", msg.created_at,
                    "is_read", msg.read.contains(u.id) ? 1 : 0, "ups", msg.ups, "genre", msg.genre));
            if (msg.ups != 1) msg.read.add(u.id);
        }
        return list;
    }

    static Object notice(Req q) {
        State.User u = q.user();
        for (State.Message msg : visible(u, q.num("genre"))) {
            if (msg.id == q.num("id")) {
                msg.read.add(u.id);
                return m("title", msg.title, "created_at", msg.created_at, "content", msg.content);
            }
        }
        throw fail("消息不存在");
    }

    /** key 可重复：返回 {key: 文本} */
    static Object config(Req q) {
        Map<String, Object> data = m();
        for (String key : q.all("key")) if (st.config.containsKey(key)) data.put(key, st.config.get(key));
        check(!data.isEmpty(), "配置不存在");
        return data;
    }

    /** 三组课程：news、advanced、grow_up */
    static Object classroom(Req q) {
        List<Object> groups = new ArrayList<>();
        for (String group : new String[]{"news", "advanced", "grow_up"}) {
            List<Object> lists = new ArrayList<>();
            for (State.Lesson l : st.lessons) {
                if (l.group.equals(group)) {
                    lists.add(m("cover", l.cover, "title", l.title, "speaker", l.speaker, "created_at", l.created_at, "play_url", l.play_url));
                }
            }
            groups.add(m("name", group, "lists", lists));
        }
        return groups;
    }

    /** 种草文章，新的在前；商品图、价格和π值取自所推荐的商品 */
    static Object articles(Req q) {
        List<Object> list = new ArrayList<>();
        for (State.Article a : st.articles) {
            State.Goods g = MallServer.goods(a.good_id);
            list.add(0, m("good_id", g.id, "goods_image", g.image, "title", a.title, "created_at", a.created_at,
                    "price", s(g.price), "buy_pi_value", s(g.buy_pi_value), "share_pi_value", s(g.share_pi_value),
                    "image_arr", a.image_arr));
        }
        return m("articles_list", list);
    }

    /** 会员等级及其奖励比例，按门槛升序 */
    static Object members(Req q) {
        q.user();
        List<Object> list = new ArrayList<>();
        for (State.Level l : st.levels) {
            list.add(m("name", l.name, "direct_user_scale", s(l.direct_user_scale), "indirect_user_scale", s(l.indirect_user_scale),
                    "under_team_scale", s(l.under_team_scale), "direct_team_scale", s(l.direct_team_scale),
                    "indirect_team_scale", s(l.indirect_team_scale), "envelope_scale", s(l.envelope_scale)));
        }
        return m("member_list", list);
    }

    /** 到今天或昨天为止的连续签到天数 */
    static int streak(State.User u) {
        LocalDate today = LocalDate.now();
        if (u.sign_date == null) return 0;
        LocalDate last = LocalDate.parse(u.sign_date);
        return last.equals(today) || last.equals(today.minusDays(1)) ? u.sign_streak : 0;
    }

    /** 7 天一轮；continuous 为本轮已签天数，也就是今天那一格的下标 */
    static Object signList(Req q) {
        State.User u = q.user();
        int streak = streak(u);
        int done = streak == 0 ? 0 : (streak - 1) % 7 + 1;
        if (done == 7 && !LocalDate.now().toString().equals(u.sign_date)) done = 0;
        List<Object> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) days.add(m("is_sign", i < done ? 1 : 0, "cday", i + 1, "gold", st.sign_gold.get(i)));
        return m("continuous", done, "sign_list", days);
    }

    /** 每天一次，奖励计入 π 值 */
    static Object signAdd(Req q) {
        State.User u = q.user();
        String today = LocalDate.now().toString();
        check(!today.equals(u.sign_date), "今天已经签到过了");
        u.sign_streak = streak(u) + 1;
        u.sign_date = today;
        MallServer.creditPi(u, new BigDecimal(st.sign_gold.get((u.sign_streak - 1) % 7)), "签到奖励");
        return null;
    }

    static Object tasks(Req q) {
        State.User u = q.user();
        List<Object> list = new ArrayList<>();
        for (State.Task t : st.tasks) {
            boolean done;
            switch (t.kind) {
                case "real_name":
                    done = u.real_name == 1;
                    break;
                case "invite":
                    done = users().stream().anyMatch(x -> x.inviter == u.id);
                    break;
                default: // order: 下过一单已付款的订单；alipay: 用支付宝付过款
                    done = st.orders.stream().anyMatch(o -> o.user_id == u.id && o.status >= 10 && o.status <= 30
                            && (t.kind.equals("order") || o.payment.equals("aliApp")));
            }
            list.add(m("icon", t.icon, "title", t.title, "val", t.val, "is_out", done ? 1 : 0));
        }
        return m("task_list", list);
    }
}
