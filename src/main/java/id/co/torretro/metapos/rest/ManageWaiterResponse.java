/*
 * Carries the outcome of a waiter change: a result and message, waiter and owner-store ids, an
 * image URL and a user code, each accessor passing its field through unchanged.
 */
package id.co.torretro.metapos.rest;

import android.support.annotation.Nullable;

public class ManageWaiterResponse {

    private String result;

    @Nullable
    private int user_waiter_id;

    @Nullable
    private int user_owner_store_id;

    @Nullable
    private String image_url;

    /**
     * Not annotated, yet null until set like every String field here.
     */
    private String user_code;

    private String message;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getUser_waiter_id() {
        return user_waiter_id;
    }

    public void setUser_waiter_id(int user_waiter_id) {
        this.user_waiter_id = user_waiter_id;
    }

    public int getUser_owner_store_id() {
        return user_owner_store_id;
    }

    public void setUser_owner_store_id(int user_owner_store_id) {
        this.user_owner_store_id = user_owner_store_id;
    }

    @Nullable
    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(@Nullable String image_url) {
        this.image_url = image_url;
    }

    public String getUser_code() {
        return user_code;
    }

    public void setUser_code(String user_code) {
        this.user_code = user_code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
