/*
 * Returns the outcome of a cashier change: a result and message, the cashier and owner-store ids,
 * an image URL and a user code, each passed through its accessor unchanged.
 */
package id.co.torretro.metapos.rest;

import android.support.annotation.Nullable;

public class ManageCashierResponse {

    private String result;

    @Nullable
    private int user_cashier_id;

    @Nullable
    private int user_owner_store_id;

    @Nullable
    private String image_url;

    /**
     * Carries no annotation, yet like every reference field here it is null until set.
     */
    private String user_code;

    private String message;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    @Nullable
    public int getUser_cashier_id() {
        return user_cashier_id;
    }

    public void setUser_cashier_id(@Nullable int user_cashier_id) {
        this.user_cashier_id = user_cashier_id;
    }

    @Nullable
    public int getUser_owner_store_id() {
        return user_owner_store_id;
    }

    public void setUser_owner_store_id(@Nullable int user_owner_store_id) {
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
