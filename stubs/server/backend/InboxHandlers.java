// Stand-in for the shop's backend (test code): marking inbox messages read, and the FAQ API the help
// screens read (categories with their questions, a view count per question).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.Store.User;

final class InboxHandlers {
    /** Inbox status the app sets when a message is opened (Constant.INBOX_READ). */
    static final int INBOX_READ = 2;

    private InboxHandlers() {
    }

    static void register(Router r, Store s) {
        r.post("api", "inbox/updateRead", q -> {
            User u = AuthHandlers.auth(s, q);
            if (u == null) return AuthHandlers.lg();
            for (JsonObject row : s.rows("inbox", "inbox_id", q.i("inbox_id"))) {
                if (Json.num(row, "_merchant") != u.merchantId) continue;
                row.addProperty("status", INBOX_READ);
                return Json.res("ok", "Message read");
            }
            return Json.res("ng", "No such message");
        });

        // rows "faq": {Id, FaqCategory, FaqIcon, SubFaqCategory, FaqContent: [{FaqId, Question, Answer, Views}]}
        r.post("faq", "FaqApi/get_faq", q -> Json.obj("Result", "ok", "Message", "", "Content", Json.out(s.rows("faq"))));
        r.post("faq", "FaqApi/set_count_faq", q -> {
            for (JsonObject faq : s.rows("faq"))
                for (JsonElement e : faq.getAsJsonArray("FaqContent")) {
                    JsonObject content = e.getAsJsonObject();
                    if (String.valueOf(Json.num(content, "FaqId")).equals(q.str("faq")))
                        content.addProperty("Views", Json.num(content, "Views") + 1);
                }
            return Json.Res("ok", "");
        });
    }
}
