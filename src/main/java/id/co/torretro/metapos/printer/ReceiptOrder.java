package id.co.torretro.metapos.printer;

import java.util.List;

/**
 * A kitchen order slip as read by Gson from {"results": [ {...} ]}: the order and table numbers,
 * when it was taken and the items to prepare.
 */
public class ReceiptOrder {

    private List<Details> results;

    public List<Details> getResults() {
        return results;
    }

    public static class Details {
        private String orderNumber;
        private String tableNumber;
        private String transaction_date;
        private String transaction_time;
        private List<Receipt.Checkouts> checkouts;
        private String jsonCheckout;

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getTableNumber() {
            return tableNumber;
        }

        public String getTransaction_date() {
            return transaction_date;
        }

        public String getTransaction_time() {
            return transaction_time;
        }

        public List<Receipt.Checkouts> getCheckouts() {
            return checkouts;
        }

        public void setJsonCheckout(String jsonCheckout) {
            this.jsonCheckout = jsonCheckout;
        }
    }
}
