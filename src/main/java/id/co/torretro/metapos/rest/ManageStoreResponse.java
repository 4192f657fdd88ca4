/*
 * Carries the outcome of a store change: a result and message, a store id, an owner store id and
 * an owner user code.
 */
package id.co.torretro.metapos.rest;

public class ManageStoreResponse {

    private String result;

    /**
     * Both ids are primitive ints, so each reads 0 when unset, and neither carries a nullability
     * mark.
     */
    private int store_id;

    private int owner_store_id;

    /**
     * Null until set, like result and message.
     */
    private String owner_user_code;

    private String message;


    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public int getOwner_store_id() {
        return owner_store_id;
    }

    public void setOwner_store_id(int owner_store_id) {
        this.owner_store_id = owner_store_id;
    }

    public String getOwner_user_code() {
        return owner_user_code;
    }

    public void setOwner_user_code(String owner_user_code) {
        this.owner_user_code = owner_user_code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
