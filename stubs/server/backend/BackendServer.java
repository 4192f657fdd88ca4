// Stand-in for the shop's backend and the outside services the app calls (OTP provider, FAQ API,
// Midtrans, Unikas, OVO), none of which can be had: one in-memory HTTP server on a loopback port,
// started in-process by the tests and the start command. Each service has its own path prefix:
//   api/      rest.ApiClient.baseUrl       (ApiService, ApiServiceWaiter, ApiServiceSettlement)
//   otp/      ApiClient's OTP base URL     (OTPService)
//   faq/      rest.ApiClient.baseUrlFAQ    (ApiService.getFAQ, setFAQView)
//   midtrans/ rest.ApiClient.baseUrlMidtrans (ApiService.startPayment)
//   unikas/   helper.Constant.unikasUrl    (ApiServiceUnikas)
//   ovo/      rest.ApiClientOVO.urlNew     (ApiServiceOVO)
//   files/    images the app uploaded, served back
// Unknown endpoints answer 404 with a JSON error and are logged to stderr.
package backend;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final Router router = new Router();
    private final Store store = new Store();
    private final List<String> missed = Collections.synchronizedList(new ArrayList<String>());
    private volatile boolean down;

    private BackendServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        store.baseUrl = url();
        router.get("files", "{name}", r -> {
            byte[] b = store.files.get(r.pathParams.get("name"));
            return b == null ? new Router.Reply(404, Json.res("ng", "no such file")) : b;
        });
        AuthHandlers.register(router, store);
        DataHandlers.register(router, store);
        InboxHandlers.register(router, store);
        StoreHandlers.register(router, store);
        StaffHandlers.register(router, store);
        CatalogueHandlers.register(router, store);
        SellingHandlers.register(router, store);
        HistoryHandlers.register(router, store);
        PaymentHandlers.register(router, store);
        BillingHandlers.register(router, store);
        // registered last: the shift area owns startShift, and the table handlers pass non-table calls of
        // GetBill, GetBillDetail and SubmitJurnal on to the handlers registered before them
        ShiftHandlers.register(router, store);
        TableHandlers.register(router, store);
    }

    /** Starts a fresh server (empty store) on a free loopback port. */
    public static BackendServer start() {
        try {
            BackendServer s = new BackendServer();
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot start", e);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** While down, every call answers 503 (the backend out of service); the store is kept. */
    public void setDown(boolean down) {
        this.down = down;
    }

    /** "http://127.0.0.1:PORT/" */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** For rest.ApiClient.baseUrl. */
    public String apiUrl() {
        return url() + "api/";
    }

    /** For the OTP client's base URL in rest.ApiClient. */
    public String otpUrl() {
        return url() + "otp/";
    }

    /** For rest.ApiClient.baseUrlFAQ. */
    public String faqUrl() {
        return url() + "faq/";
    }

    /** For rest.ApiClient.baseUrlMidtrans. */
    public String midtransUrl() {
        return url() + "midtrans/";
    }

    /** For helper.Constant.unikasUrl. */
    public String unikasUrl() {
        return url() + "unikas/";
    }

    /** For rest.ApiClientOVO.urlNew (also sent as url_ovo at login). */
    public String ovoUrl() {
        return url() + "ovo/";
    }

    public Store store() {
        return store;
    }

    /** The router, for area handlers registered from test code. */
    public Router router() {
        return router;
    }

    /** The last OTP code sent to a phone (08.. or 628..), or null. */
    public String lastOtp(String phone) {
        return store.lastOtp(phone);
    }

    /** Calls that found no endpoint, e.g. "POST api/Master?Foo". */
    public List<String> missed() {
        return new ArrayList<>(missed);
    }

    private void serve(HttpExchange ex) throws IOException {
        int status;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Request req = new Request(ex);
            Router.Handler h = router.find(req);
            Object body;
            if (down) {
                body = new Router.Reply(503, Json.res("ng", "service unavailable"));
            } else if (h == null) {
                missed.add(req.describe());
                System.err.println("[backend stand-in] no endpoint: " + req.describe() + " " + req.form.keySet()
                        + (req.json != null ? " " + req.json : ""));
                body = new Router.Reply(404, Json.res("ng", "no endpoint " + req.describe()));
            } else {
                synchronized (store) {
                    body = h.handle(req);
                }
            }
            status = body instanceof Router.Reply ? ((Router.Reply) body).status : 200;
            if (body instanceof Router.Reply) body = ((Router.Reply) body).body;
            if (body instanceof byte[]) {
                out = (byte[]) body;
                type = "application/octet-stream";
            } else {
                JsonElement j = Json.tree(body);
                out = (j == null ? "{}" : j.toString()).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            System.err.println("[backend stand-in] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " failed: " + e);
            e.printStackTrace();
            status = 500;
            out = Json.res("ng", String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length); // -1: "Content-Length: 0" (0 would mean chunked)
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
