/*
 * Stand-in for the mall's backend server, which cannot be had: a small HTTP server on 127.0.0.1
 * (com.sun.net.httpserver + Gson) with in-memory state seeded from seed.json beside this file. It
 * answers every api path the app calls with HTTP 200 and {"code","msg","data"}; code "200" is
 * success, "4011" a missing or invalid token, 4007/4008/4009 login failures, "4000" any other
 * refusal with a Chinese msg. Parameters are read from the query string. SMS codes are printed to
 * System.out (and kept for lastCode), never sent. Images are generated PNGs under img/, uploads are
 * served under upload/.
 *
 * Seed constants (seed.json): user id 1, phone 13800000000, password 123456, invitation code
 * KS8888, balance 2000.00, one default address (id 1), coupon "1" (满30减5, 5 off from 30.00).
 * Goods 1 (有机燕麦片, 39.90, specs 500g/1000g) and 2 (竹纤维洗脸巾, 19.90) are recommended in zone 1.
 * Users 2 and 3 were invited by user 1, user 4 by user 2 (all with password 123456). New ids
 * (orders, cart rows, addresses, users) count up from 1001. Unpaid orders expire after 30 minutes.
 */
package mallserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class MallServer {
    interface Api {
        Object call(Req q);
    }

    /** 业务失败：code + 提示文字 */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final Random RND = new SecureRandom();
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Map<String, Api> ROUTES = new HashMap<>();
    static State st;
    static String base;
    private static HttpServer server;
    private static ExecutorService pool;

    static {
        Accounts.routes(ROUTES);
        Shop.routes(ROUTES);
        Wallet.routes(ROUTES);
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println(start());
        Thread.currentThread().join();
    }

    public static synchronized String start() {
        if (server != null) return base;
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "mallserver");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", MallServer::handle);
        server.start();
        reset();
        return base;
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        pool.shutdown();
        server = null;
    }

    /** 整个状态回到种子数据 */
    public static synchronized void reset() {
        try (InputStream in = MallServer.class.getResourceAsStream("seed.json")) {
            st = GSON.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("${base}", base), State.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static synchronized String lastCode(String phone) {
        return st == null ? null : st.lastCodes.get(phone);
    }

    /** 卖家发货：订单须为 10（已付款），变为 20，带快递公司、运单号和第一条物流信息 */
    public static synchronized void shipOrder(String orderId) {
        State.Order o = null;
        for (State.Order x : st.orders) if (String.valueOf(x.id).equals(orderId)) o = x;
        if (o == null || o.status != 10) throw new IllegalStateException("order " + orderId + " is not awaiting delivery");
        Shop.ship(o);
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("img/")) {
                send(ex, "image/png", png(path));
                return;
            }
            byte[] out;
            synchronized (MallServer.class) {
                if (path.startsWith("upload/")) {
                    out = st.uploads.get(path);
                } else {
                    out = GSON.toJson(answer(path, new Req(ex.getRequestURI().getRawQuery(),
                            ex.getRequestHeaders().getFirst("Content-Type"), body))).getBytes(StandardCharsets.UTF_8);
                }
            }
            if (out == null) {
                ex.sendResponseHeaders(404, -1);
            } else if (path.startsWith("upload/")) {
                send(ex, "image/png", out);
            } else {
                // 客户端的网络拦截器让 GET 缓存 2 秒，Vary: * 使回复不被缓存
                ex.getResponseHeaders().add("Vary", "*");
                send(ex, "application/json; charset=utf-8", out);
            }
        } finally {
            ex.close();
        }
    }

    private static Map<String, Object> answer(String path, Req q) {
        Map<String, Object> reply = new LinkedHashMap<>();
        Object data = null;
        String code = "200", msg = "操作成功";
        try {
            Api api = ROUTES.get(path);
            if (api == null) throw new Fail("4004", "接口不存在");
            Shop.expire();
            data = api.call(q);
        } catch (Fail f) {
            code = f.code;
            msg = f.getMessage();
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = "5000";
            msg = "服务器内部错误";
        }
        reply.put("code", code);
        reply.put("msg", msg);
        reply.put("data", data);
        return reply;
    }

    private static void send(HttpExchange ex, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
    }

    /** 按名字生成一张 64x64 的纯色 PNG */
    static byte[] png(String name) {
        int w = 64, c = name.hashCode();
        byte[] raw = new byte[w * (1 + w * 3)];
        for (int y = 0; y < w; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * (1 + w * 3) + 1 + x * 3;
                raw[i] = (byte) (0x80 | c);
                raw[i + 1] = (byte) (0x80 | c >> 8);
                raw[i + 2] = (byte) (0x80 | c >> 16);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        byte[] buf = new byte[raw.length + 64];
        byte[] idat = java.util.Arrays.copyOf(buf, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(w).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** 一次请求：查询参数（可重复）和 multipart 正文 */
    static class Req {
        private final Map<String, List<String>> params = new HashMap<>();
        private final String contentType;
        private final byte[] body;

        Req(String rawQuery, String contentType, byte[] body) {
            this.contentType = contentType;
            this.body = body;
            if (rawQuery == null) return;
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }

        boolean has(String k) {
            return params.containsKey(k);
        }

        /** 参数值；缺少或为 "null" 时为 "" */
        String str(String k) {
            List<String> v = params.get(k);
            return v == null || v.get(0).equals("null") ? "" : v.get(0);
        }

        int num(String k) {
            try {
                return Integer.parseInt(str(k).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** 金额；不是数字时为 null */
        BigDecimal amount(String k) {
            try {
                return new BigDecimal(str(k).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }

        /** 重复参数中的数字（跳过非数字的值） */
        List<Integer> ids(String k) {
            List<Integer> ids = new ArrayList<>();
            for (String v : params.getOrDefault(k, Collections.emptyList())) if (v.matches("\\d+")) ids.add(Integer.parseInt(v));
            return ids;
        }

        List<String> all(String k) {
            return params.getOrDefault(k, Collections.emptyList());
        }

        /** token 对应的用户；缺少、为空或未知时 4011 */
        State.User user() {
            Integer id = st.tokens.get(str("token"));
            State.User u = id == null ? null : userById(id);
            if (u == null) throw new Fail("4011", "登录已失效，请重新登录");
            return u;
        }

        /** multipart 中名为 files 的文件内容 */
        byte[] file() {
            if (contentType == null || !contentType.contains("boundary=")) return null;
            String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
            for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0 || !part.substring(0, h).contains("name=\"files\"") || !part.substring(0, h).contains("filename=")) continue;
                String content = part.substring(h + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                return content.getBytes(StandardCharsets.ISO_8859_1);
            }
            return null;
        }

        <T> List<T> page(List<T> all) {
            int page = Math.max(1, num("page")), limit = num("limit") <= 0 ? 20 : Math.min(num("limit"), 100);
            int from = Math.min(all.size(), (page - 1) * limit);
            return new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
        }
    }

    // ---------------- 公用方法 ----------------

    static Fail fail(String msg) {
        return new Fail("4000", msg);
    }

    static void check(boolean ok, String msg) {
        if (!ok) throw fail(msg);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    /** 金额文本，两位小数 */
    static String s(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** 未注销的用户 */
    static List<State.User> users() {
        List<State.User> list = new ArrayList<>();
        for (State.User u : st.users) if (!u.cancelled) list.add(u);
        return list;
    }

    static State.User userById(int id) {
        for (State.User u : users()) if (u.id == id) return u;
        return null;
    }

    static State.Goods goods(int id) {
        for (State.Goods g : st.goods) if (g.id == id) return g;
        return null;
    }

    /** 记一笔流水 (kind: wallet / income / integral / pi) */
    static void record(State.User u, String kind, String desc, BigDecimal money, int profit) {
        State.Record r = new State.Record();
        r.user_id = u.id;
        r.kind = kind;
        r.desc = desc;
        r.money = money;
        r.profit = profit;
        r.created_at = now();
        st.records.add(r);
    }

    /** 用户某类流水，新的在前 */
    static List<Map<String, Object>> records(State.User u, String kind, int profit) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.Record r : st.records) {
            if (r.user_id == u.id && r.kind.equals(kind) && (profit < 0 || r.profit == profit)) {
                list.add(0, m("desc", r.desc, "created_at", r.created_at, "money", s(r.money), "profit", r.profit));
            }
        }
        return list;
    }

    /** 给用户发一条收益消息 */
    static void log(State.User u, String title, String content) {
        State.Message msg = new State.Message();
        msg.id = ++st.seq;
        msg.user_id = u.id;
        msg.genre = 2;
        msg.title = title;
        msg.content = content;
        msg.created_at = now();
        st.messages.add(msg);
    }

    static void creditPi(State.User u, BigDecimal amount, String desc) {
        u.pi_value = u.pi_value.add(amount);
        u.total_pi_value = u.total_pi_value.add(amount);
        record(u, "pi", desc, amount, 1);
    }

    /** 按累计消费得到的会员等级 (levels 按门槛升序) */
    static State.Level level(State.User u) {
        State.Level level = st.levels.get(0);
        for (State.Level l : st.levels) if (l.sill.compareTo(u.order_amount) <= 0) level = l;
        return level;
    }
}
