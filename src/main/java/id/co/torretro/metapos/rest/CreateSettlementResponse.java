/*
 * Holds the reply to creating a settlement: result and message strings, the new settlement id and
 * number, and its batch number and date.
 */
package id.co.torretro.metapos.rest;

public class CreateSettlementResponse {

    private String result;
    /**
     * An int that stays 0 when its key is absent, so a 0 here cannot be told apart from a missing
     * id.
     */
    private int settlement_id;
    private String settlement_no;
    private String message;
    private int batch;
    /**
     * The only camelCase field; the reply must use "batchDate" exactly to fill it.
     */
    private String batchDate;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getSettlement_id() {
        return settlement_id;
    }

    public void setSettlement_id(int settlement_id) {
        this.settlement_id = settlement_id;
    }

    public String getSettlement_no() {
        return settlement_no;
    }

    public void setSettlement_no(String settlement_no) {
        this.settlement_no = settlement_no;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getBatch() {
        return batch;
    }

    public void setBatch(int batch) {
        this.batch = batch;
    }

    public String getBatchDate() {
        return batchDate;
    }

    public void setBatchDate(String batchDate) {
        this.batchDate = batchDate;
    }
}
