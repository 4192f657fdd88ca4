package id.co.torretro.metapos.rest;

/**
 * Reply of a push-to-pay request. response holds the OVO exchange the backend made: the request and
 * response bodies as JSON text, OVO's response code ("00" = approved) and the member invoice.
 * Answers ApiService.pushToPayment.
 */
public class Push2PayResponse {

    private String result;

    private PushResponse response;

    public String getResult() {
        return result;
    }

    public PushResponse getResponse() {
        return response;
    }

    public static class PushResponse {

        private String json_request;

        private String json_response;

        private String response_code;

        private String member_invoice;

        public String getJson_request() {
            return json_request;
        }

        public String getJson_response() {
            return json_response;
        }

        public String getResponse_code() {
            return response_code;
        }

        public String getMember_invoice() {
            return member_invoice;
        }
    }
}
