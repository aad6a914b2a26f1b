/*
 * Part of the stand-in for the mall's backend (see MallServer): red envelope, wallet and
 * withdrawals, income, integrals with pledging and transfers to friends, π value and its bubbles,
 * platform figures, ranking and team.
 */
package mallserver;

import mallserver.MallServer.Api;
import mallserver.MallServer.Req;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static mallserver.MallServer.RND;
import static mallserver.MallServer.check;
import static mallserver.MallServer.m;
import static mallserver.MallServer.now;
import static mallserver.MallServer.record;
import static mallserver.MallServer.records;
import static mallserver.MallServer.s;
import static mallserver.MallServer.st;
import static mallserver.MallServer.users;

class Wallet {
    static void routes(Map<String, Api> r) {
        r.put("api/users/isReceiveStatus", Wallet::redStatus);
        r.put("api/users/receive_re", Wallet::redReceive);
        r.put("api/users/my_wallet", Wallet::wallet);
        r.put("api/users/withdraws_add", Wallet::withdraw);
        r.put("api/users/income", Wallet::income);
        r.put("api/users/my_integrals", Wallet::integrals);
        r.put("api/users/pledge_integrals", Wallet::pledge);
        r.put("api/users/my_friends", Wallet::friends);
        r.put("api/users/transfer_integrals", Wallet::transfer);
        r.put("api/users/my_pi_val", Wallet::pi);
        r.put("api/users/synthesis_integrals", Wallet::synthesis);
        r.put("api/currency/piValReceiveList", Wallet::bubbles);
        r.put("api/currency/piValReceive", Wallet::collect);
        r.put("api/currency/information", Wallet::information);
        r.put("api/currency/leaderboard", Wallet::leaderboard);
        r.put("api/currency/teamList", Wallet::team);
    }

    static Object redStatus(Req q) {
        State.User u = q.user();
        return m("is_lq", u.red_money == null ? 0 : 1, "money", u.red_money == null ? "" : u.red_money);
    }

    /** 每人一次，随机 1.00-8.88 元存入钱包 */
    static Object redReceive(Req q) {
        State.User u = q.user();
        check(u.red_money == null, "您已经领取过红包了");
        BigDecimal amount = BigDecimal.valueOf(100 + RND.nextInt(789), 2);
        u.red_money = s(amount);
        u.balance = u.balance.add(amount);
        record(u, "wallet", "领取红包", amount, 1);
        MallServer.log(u, "红包到账 ￥" + s(amount), "<p>您领取的红包 ￥" + s(amount) + " 已存入钱包。</p>");
        return m("total_hd", s(amount));
    }

    /** 钱包页只列收入 */
    static Object wallet(Req q) {
        State.User u = q.user();
        return m("user_show", m("balance", s(u.balance)), "currency_records", q.page(records(u, "wallet", 1)));
    }

    /** type 1 微信、2 支付宝、3 银行卡；金额从余额扣除 */
    static Object withdraw(Req q) {
        State.User u = q.user();
        int type = q.num("type");
        BigDecimal amount = q.amount("balance");
        check(type >= 1 && type <= 3, "请选择提现方式");
        check(amount != null && amount.signum() > 0, "请输入正确的提现金额");
        check(amount.compareTo(u.balance) <= 0, "余额不足");
        check(!q.str("account").trim().isEmpty(), "请输入提现账号");
        check(type != 3 || !q.str("account_bank").trim().isEmpty() && !q.str("name").trim().isEmpty(), "请填写开户行和姓名");
        check(type != 3 || q.str("phone").matches("1\\d{10}"), "请输入正确的手机号");
        State.Withdrawal w = new State.Withdrawal();
        w.user_id = u.id;
        w.type = type;
        w.amount = amount;
        w.account = q.str("account");
        w.account_bank = q.str("account_bank");
        w.name = q.str("name");
        w.phone = q.str("phone");
        w.created_at = now();
        st.withdrawals.add(w);
        u.balance = u.balance.subtract(amount);
        record(u, "wallet", "提现申请", amount, 0);
        return null;
    }

    static Object income(Req q) {
        State.User u = q.user();
        BigDecimal total = BigDecimal.ZERO;
        for (State.Record r : st.records) if (r.user_id == u.id && r.kind.equals("income")) total = total.add(r.money);
        return m("total_money", s(total), "currency_records", q.page(records(u, "income", -1)));
    }

    /** genre 0 收入记录，1 支出记录 */
    static Object integrals(Req q) {
        State.User u = q.user();
        return m("user_show", m("integrals", s(u.integrals), "pledge_integrals", s(u.pledge_integrals),
                "total_integrals", s(u.integrals.add(u.pledge_integrals))),
                "currency_records", q.page(records(u, "integral", q.num("genre") == 1 ? 0 : 1)));
    }

    /** type 1 质押、2 解押 */
    static Object pledge(Req q) {
        State.User u = q.user();
        BigDecimal amount = q.amount("integrals");
        check(amount != null && amount.signum() > 0, "请输入正确的数量");
        if (q.num("type") == 1) {
            check(amount.compareTo(u.integrals) <= 0, "可用积分不足");
            u.integrals = u.integrals.subtract(amount);
            u.pledge_integrals = u.pledge_integrals.add(amount);
            record(u, "integral", "质押积分", amount, 0);
        } else {
            check(q.num("type") == 2, "操作类型错误");
            check(amount.compareTo(u.pledge_integrals) <= 0, "质押积分不足");
            u.pledge_integrals = u.pledge_integrals.subtract(amount);
            u.integrals = u.integrals.add(amount);
            record(u, "integral", "解押积分", amount, 1);
        }
        return null;
    }

    /** 直接邀请的用户 */
    static List<State.User> direct(State.User me) {
        List<State.User> list = new ArrayList<>();
        for (State.User u : users()) if (u.inviter == me.id) list.add(u);
        return list;
    }

    /** 可转让积分的好友：直接邀请的用户 */
    static Object friends(Req q) {
        List<Object> list = new ArrayList<>();
        for (State.User u : direct(q.user())) list.add(m("id", u.id, "nickname", u.nickname, "avatar", u.avatar));
        return m("user_show", list);
    }

    /** 把可用积分 integrals 转给直接邀请的好友 uid */
    static Object transfer(Req q) {
        State.User u = q.user();
        State.User friend = MallServer.userById(q.num("uid"));
        BigDecimal amount = q.amount("integrals");
        check(friend != null && friend.inviter == u.id, "请选择好友");
        check(amount != null && amount.signum() > 0, "请输入正确的数量");
        check(amount.compareTo(u.integrals) <= 0, "可用积分不足");
        u.integrals = u.integrals.subtract(amount);
        friend.integrals = friend.integrals.add(amount);
        record(u, "integral", "转让给" + friend.nickname, amount, 0);
        record(friend, "integral", u.nickname + "转入", amount, 1);
        return null;
    }

    static Object pi(Req q) {
        State.User u = q.user();
        return m("user_show", m("pi_value", s(u.pi_value), "frozen_pi_value", s(u.frozen_pi_value),
                "total_pi_value", s(u.total_pi_value)), "currency_records", q.page(records(u, "pi", -1)));
    }

    /** π 值按 1:1 合成积分 */
    static Object synthesis(Req q) {
        State.User u = q.user();
        BigDecimal amount = q.amount("want_pi_val");
        check(amount != null && amount.signum() > 0 && amount.compareTo(u.pi_value) <= 0, "可用π值不足");
        u.pi_value = u.pi_value.subtract(amount);
        u.integrals = u.integrals.add(amount);
        record(u, "pi", "合成积分", amount, 0);
        record(u, "integral", "π值合成", amount, 1);
        return null;
    }

    static Object bubbles(Req q) {
        State.User u = q.user();
        List<State.Bubble> open = new ArrayList<>();
        for (State.Bubble b : st.bubbles) if (b.user_id == u.id && !b.taken) open.add(b);
        List<Object> list = new ArrayList<>();
        for (State.Bubble b : q.page(open)) list.add(m("id", b.id, "pival", s(b.pival), "desc", b.desc));
        return m("user_pi_val", s(u.pi_value), "receive_list", list);
    }

    static Object collect(Req q) {
        State.User u = q.user();
        for (State.Bubble b : st.bubbles) {
            if (b.id == q.num("pvlid") && b.user_id == u.id && !b.taken) {
                b.taken = true;
                MallServer.creditPi(u, b.pival, b.desc);
                return null;
            }
        }
        throw MallServer.fail("该π值已领取或不存在");
    }

    /** 平台数据：用户数、昨日新增、积分总量/质押/销毁、当前阶段 */
    static Object information(Req q) {
        q.user();
        String yesterday = LocalDate.now().minusDays(1).toString();
        List<State.User> all = users();
        int newUsers = 0;
        BigDecimal pledged = BigDecimal.ZERO, held = BigDecimal.ZERO;
        for (State.User u : all) {
            if (u.created_at.startsWith(yesterday)) newUsers++;
            pledged = pledged.add(u.pledge_integrals);
            held = held.add(u.integrals).add(u.pledge_integrals);
        }
        State.Stage stage = st.stages.get(0);
        for (State.Stage x : st.stages) if (x.users <= all.size()) stage = x;
        return m("total_user_count", all.size(), "zr_user_count", newUsers,
                "integrals_data", m("total_integrals", s(held.add(st.destroy_integrals)), "pledge_integrals", s(pledged),
                        "destroy_integrals", s(st.destroy_integrals)),
                "stages", m("title", stage.title));
    }

    /** type 1 康拍榜（累计π值）、2 钱包榜（余额）、3 贡献榜（累计消费） */
    static Object leaderboard(Req q) {
        Function<State.User, BigDecimal> key = q.num("type") == 2 ? u -> u.balance : q.num("type") == 3 ? u -> u.order_amount : u -> u.total_pi_value;
        List<State.User> all = users();
        all.sort(Comparator.comparing(key).reversed());
        List<Object> list = new ArrayList<>();
        for (State.User u : q.page(all)) list.add(m("avatar", u.avatar, "nickname", u.nickname, "val", s(key.apply(u))));
        return list;
    }

    /** type 1 直接邀请的好友，2 好友邀请的粉丝；keyword 匹配昵称或手机号 */
    static Object team(Req q) {
        State.User me = q.user();
        List<State.User> direct = direct(me);
        List<State.User> found = new ArrayList<>();
        for (State.User u : users()) {
            boolean mine = q.num("type") == 2 ? direct.stream().anyMatch(d -> d.id == u.inviter) : u.inviter == me.id;
            if (mine && (u.nickname.contains(q.str("keyword")) || u.phone.contains(q.str("keyword")))) found.add(u);
        }
        List<Object> list = new ArrayList<>();
        for (State.User u : q.page(found)) {
            long invited = users().stream().filter(x -> x.inviter == u.id).count();
            long orders = st.orders.stream().filter(o -> o.user_id == u.id && o.status >= 10 && o.status <= 30).count();
            list.add(m("avatar", u.avatar, "nickname", u.nickname, "member_name", MallServer.level(u).name,
                    "invitation_count", (int) invited, "order_count", (int) orders,
                    "total_pi_value", s(u.total_pi_value), "order_frozen_pi_value", s(u.frozen_pi_value)));
        }
        return m("count", found.size(), "team_list", list);
    }
}
