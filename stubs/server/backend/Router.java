// Stand-in for the shop's backend (test code): maps method + service + path (+ the "?Action"
// word the backend uses) to a handler. Paths and actions match ignoring case, since the app
// writes the same endpoint as "master?x" and "Master?x"; "{name}" segments capture a value.
package backend;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public final class Router {

    public interface Handler {
        /** Returns the reply body (answered with 200) or a {@link Reply}. */
        Object handle(Request r);
    }

    /** A reply with its own HTTP status. */
    public static final class Reply {
        final int status;
        final JsonElement body;

        public Reply(int status, Object body) {
            this.status = status;
            this.body = Json.tree(body);
        }
    }

    private static final class Route {
        String method, service, action;
        String[] segs;
        Handler handler;
    }

    private final List<Route> routes = new ArrayList<>();

    public void post(String service, String endpoint, Handler h) {
        add("POST", service, endpoint, h);
    }

    public void get(String service, String endpoint, Handler h) {
        add("GET", service, endpoint, h);
    }

    /** endpoint as written in the Retrofit interface, e.g. "Master?Login" or "customers/{phone}". */
    public void add(String method, String service, String endpoint, Handler h) {
        Route r = new Route();
        r.method = method;
        r.service = service;
        int q = endpoint.indexOf('?');
        String p = q < 0 ? endpoint : endpoint.substring(0, q);
        String a = q < 0 ? "" : endpoint.substring(q + 1);
        r.action = a.isEmpty() ? null : a;
        r.segs = p.replaceAll("^/+|/+$", "").split("/");
        r.handler = h;
        routes.add(0, r); // a later registration overrides an earlier one
    }

    /** The matching handler (path parameters filled into the request), or null. */
    Handler find(Request req) {
        return after(null, req);
    }

    /**
     * The matching handler registered before the given one (which it overrides), or null: lets a
     * handler answer only the calls of its own area and pass the others on.
     */
    Handler after(Handler self, Request req) {
        String[] segs = req.path.isEmpty() ? new String[]{""} : req.path.split("/");
        boolean passed = self == null;
        for (Route r : routes) {
            if (!passed) {
                passed = r.handler == self;
                continue;
            }
            if (!r.method.equals(req.method) || !r.service.equalsIgnoreCase(req.service)) continue;
            if (r.action == null ? req.action != null : !r.action.equalsIgnoreCase(req.action)) continue;
            if (r.segs.length != segs.length) continue;
            boolean ok = true;
            for (int i = 0; i < segs.length && ok; i++)
                ok = r.segs[i].startsWith("{") || r.segs[i].equalsIgnoreCase(segs[i]);
            if (!ok) continue;
            for (int i = 0; i < segs.length; i++)
                if (r.segs[i].startsWith("{")) req.pathParams.put(r.segs[i].replaceAll("[{}]", ""), segs[i]);
            return r.handler;
        }
        return null;
    }
}
