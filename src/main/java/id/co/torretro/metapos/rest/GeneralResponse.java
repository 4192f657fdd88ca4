/*
 * Holds the outcome of a server call that can return one of several identifiers: a result and
 * message string plus optional ids, codes and an image URL. Each getter returns its field as last
 * set and each setter only stores its argument, with no checks or conversion, so a caller must
 * read only the fields its own request fills.
 */
package id.co.torretro.metapos.rest;

import android.support.annotation.Nullable;

public class GeneralResponse {

    private String result;

    private String message;

    @Nullable
    private int header_id;

    @Nullable
    private String receipt_number;

    @Nullable
    private String skuid;

    @Nullable
    private int user_id;

    @Nullable
    private int owner_user_id;

    @Nullable
    private int merchant_id;

    @Nullable
    private String owner_user_code;

    @Nullable
    private String image_url;


    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    @Nullable
    public int getHeader_id() {
        return header_id;
    }

    public void setHeader_id(@Nullable int header_id) {
        this.header_id = header_id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Nullable
    public String getReceipt_number() {
        return receipt_number;
    }

    public void setReceipt_number(@Nullable String receipt_number) {
        this.receipt_number = receipt_number;
    }

    @Nullable
    public String getSkuid() {
        return skuid;
    }

    public void setSkuid(@Nullable String skuid) {
        this.skuid = skuid;
    }

    @Nullable
    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(@Nullable int user_id) {
        this.user_id = user_id;
    }

    @Nullable
    public int getOwner_user_id() {
        return owner_user_id;
    }

    public void setOwner_user_id(@Nullable int owner_user_id) {
        this.owner_user_id = owner_user_id;
    }

    public int getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(int merchant_id) {
        this.merchant_id = merchant_id;
    }

    @Nullable
    public String getOwner_user_code() {
        return owner_user_code;
    }

    public void setOwner_user_code(@Nullable String owner_user_code) {
        this.owner_user_code = owner_user_code;
    }

    @Nullable
    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(@Nullable String image_url) {
        this.image_url = image_url;
    }
}
