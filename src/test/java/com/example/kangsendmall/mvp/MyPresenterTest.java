/*
 * Runs MyPresenter against a local HTTP server and checks which view callback each outcome
 * reaches. Code 200 goes to RequestSuccess with the reply parsed into the given class, and code
 * 4011 goes to RequestErrorBean as an ErrorBean. A refused connection goes to RequestError with a
 * message. The fake view records the callback kind, payload and api in got.
 */
package com.example.kangsendmall.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.example.kangsendmall.AppTestBase;
import com.example.kangsendmall.bean.ErrorBean;
import com.example.kangsendmall.mvp.contract.MyContract;
import com.example.kangsendmall.mvp.presenter.MyPresenter;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class MyPresenterTest extends AppTestBase {
    public static class Reply {
        String code;
        Map<String, String> data;
    }

    private final Object[] got = new Object[3];

    private final MyContract.IView view = new MyContract.IView() {
        public void RequestSuccess(Object data, String api) { got[0] = "success"; got[1] = data; got[2] = api; }
        public void RequestError(String error, String api) { got[0] = "error"; got[1] = error; got[2] = api; }
        public void RequestErrorBean(Object bean, String api) { got[0] = "errorBean"; got[1] = bean; got[2] = api; }
    };

    private void request(String api) {
        got[0] = null;
        Map<String, Object> map = new HashMap<>();
        map.put("name", "张三");
        new MyPresenter(view).OnGetRequest(api, null, map, Reply.class);
        // Replies come back on the main looper, so the wait idles it until a callback has run.
        waitUntil(() -> got[0] != null);
        // assertSame requires the presenter to hand back the same string instance it was given,
        // not an equal copy.
        assertSame(api, got[2]);
    }

    @Test
    public void repliesReachTheMatchingCallback() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String code = exchange.getRequestURI().getPath().endsWith("ok") ? "200" : "4011";
            byte[] body = ("{\"code\":\"" + code + "\",\"msg\":\"令牌无效\",\"data\":{\"query\":\"" + query + "\"}}")
                    .getBytes(StandardCharsets.UTF_8);
            // Vary: * stops any HTTP cache from answering a later request with this reply.
            exchange.getResponseHeaders().set("Vary", "*");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
        try {
            request(base + "ok");
            assertEquals("success", got[0]);
            // The map's entry arrives as the query string, is decoded by getQuery, and comes back
            // in data.query.
            assertEquals("name=张三", ((Reply) got[1]).data.get("query"));

            request(base + "token");
            assertEquals("errorBean", got[0]);
            assertEquals("4011", ((ErrorBean) got[1]).getCode());
            assertEquals("令牌无效", ((ErrorBean) got[1]).getMsg());
        } finally {
            server.stop(0);
        }
        // A connection to port 1 is expected to be refused, and the error text must mention the
        // host.
        request("http://127.0.0.1:1/api/refused");
        assertEquals("error", got[0]);
        assertTrue(String.valueOf(got[1]).contains("127.0.0.1"));
    }
}
