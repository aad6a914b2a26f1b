/*
 * Part of the stand-in for the mall's backend (see MallServer): the whole in-memory state. The
 * first group of lists is read from seed.json; the rest starts empty and grows as the app calls in.
 */
package mallserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class State {
    // 种子数据 (config: config_show 的页面文本; settings: 服务器自用的设置)
    List<User> users = new ArrayList<>();
    List<Goods> goods = new ArrayList<>();
    List<Banner> banners = new ArrayList<>();
    List<Banner> adverts = new ArrayList<>();
    List<Coupon> coupons = new ArrayList<>();
    List<Region> regions = new ArrayList<>();
    List<Address> addresses = new ArrayList<>();
    List<Task> tasks = new ArrayList<>();
    List<Message> messages = new ArrayList<>();
    List<Lesson> lessons = new ArrayList<>();
    List<Article> articles = new ArrayList<>();
    List<Level> levels = new ArrayList<>();
    List<Stage> stages = new ArrayList<>();
    List<String> sign_gold = new ArrayList<>();
    List<Bubble> bubbles = new ArrayList<>();
    List<Record> records = new ArrayList<>();
    Map<String, String> config = new HashMap<>();
    Map<String, String> settings = new HashMap<>();
    BigDecimal destroy_integrals = BigDecimal.ZERO;

    // 运行时数据
    int seq = 1000;
    List<CartRow> cart = new ArrayList<>();
    List<Order> orders = new ArrayList<>();
    List<Withdrawal> withdrawals = new ArrayList<>();
    Map<String, Integer> tokens = new HashMap<>();
    Map<String, Code> codes = new HashMap<>();
    Map<String, String> lastCodes = new HashMap<>();
    Map<String, byte[]> uploads = new HashMap<>();

    static class User {
        int id, sex, real_name, inviter, sign_streak;
        String phone, password, nickname, avatar, signature = "", birthday = "", invitation_code,
                idcard, realname, created_at, sign_date, red_money;
        BigDecimal balance = BigDecimal.ZERO, integrals = BigDecimal.ZERO, pledge_integrals = BigDecimal.ZERO,
                pi_value = BigDecimal.ZERO, frozen_pi_value = BigDecimal.ZERO, total_pi_value = BigDecimal.ZERO,
                order_amount = BigDecimal.ZERO;
        boolean cancelled;
    }

    static class Goods {
        int id, type, is_rec, buy_count;
        String name, image, desc;
        BigDecimal price, buy_pi_value, share_pi_value, extra_pi_value;
        List<String> image_arr, format_arr;
    }

    /** 轮播图和广告位 */
    static class Banner {
        String image, key_word, parat;
    }

    static class Coupon {
        String id, title, end_time;
        int user_id, less;
        BigDecimal min;
        boolean used;
    }

    static class Region {
        int id, parent;
        String name;
    }

    static class Address {
        int id, user_id, province_id, city_id, area_id, is_default;
        String consignee, phone, address, address_desc;
    }

    /** kind: real_name / invite / order / alipay */
    static class Task {
        String kind, icon, title, val;
    }

    /** 系统公告 (user_id 0, genre 1) 与个人收益消息 (genre 2) */
    static class Message {
        int id, user_id, genre = 1, ups;
        String title, content, created_at;
        Set<Integer> read = new HashSet<>();
    }

    static class Lesson {
        String group, cover, title, speaker, created_at, play_url;
    }

    /** 会员等级：门槛与各项奖励比例 (0.10 = 10%) */
    static class Level {
        String name;
        BigDecimal sill, direct_user_scale, indirect_user_scale, under_team_scale, direct_team_scale,
                indirect_team_scale, envelope_scale;
    }

    /** 种草文章：推荐一件商品，价格和π值取自该商品 */
    static class Article {
        int good_id;
        String title, created_at;
        List<String> image_arr;
    }

    static class Stage {
        String title;
        int users;
    }

    /** π值气泡 */
    static class Bubble {
        int id, user_id;
        BigDecimal pival;
        String desc;
        boolean taken;
    }

    /** kind: wallet / income / integral / pi */
    static class Record {
        int user_id, profit;
        String kind, desc, created_at;
        BigDecimal money;
    }

    static class CartRow {
        int id, user_id, good_id, format, counts;
    }

    static class Order {
        int id, user_id, status, kdn_status;
        String order_sn, payment = "", created_at, expire_date, consignee, phone, address, coupon_id,
                express_name = "", express_number = "";
        BigDecimal price, pi;
        List<Item> items = new ArrayList<>();
        List<String[]> traces = new ArrayList<>();
        boolean deleted;
    }

    static class Item {
        int good_id, good_count;
        String good_name, good_image, format_info;
        BigDecimal good_price, good_buy_pi_value;
    }

    static class Withdrawal {
        int user_id, type;
        BigDecimal amount;
        String account, account_bank, name, phone, created_at;
    }

    static class Code {
        String code;
        long expires;
    }
}
