/*
 * A read-only Gson target with no setters or constructor, so missing keys leave fields null or
 * zero.
 */
package id.co.torretro.metapos.models;

/**
 * One subscription (merchant limit) invoice of the subscription history, parsed by Gson.
 */
public class HistorySubscribe {

    private String invoice_no;
    private String limit_name;
    /**
     * start_limit and end_limit are kept as the reply's text; no parsing or ordering check happens
     * here.
     */
    private String start_limit;
    private String end_limit;
    private int price_limit;
    private int status;

    public String getInvoice_no() {
        return invoice_no;
    }

    public String getLimit_name() {
        return limit_name;
    }

    public String getStart_limit() {
        return start_limit;
    }

    public String getEnd_limit() {
        return end_limit;
    }

    public int getPrice_limit() {
        return price_limit;
    }

    public int getStatus() {
        return status;
    }
}
