/*
 * Gathers what a login call returns: a result and message, the user's role as both a number and a
 * name, user, merchant, store and event details, and further settings such as an OVOConfiguration,
 * a merchant limit, an OVO URL string and a UnikasInfo object. Every getter returns its field as
 * stored and every setter only assigns, so nothing is checked or derived here; any object field
 * not set is null and any int not set is 0.
 */
package id.co.torretro.metapos.rest;

import android.support.annotation.Nullable;

import id.co.torretro.metapos.models.EventInfo;
import id.co.torretro.metapos.models.MerchantInfo;
import id.co.torretro.metapos.models.MerchantLimitInfo;
import id.co.torretro.metapos.models.OVOConfiguration;
import id.co.torretro.metapos.models.StoreInfo;
import id.co.torretro.metapos.models.UnikasInfo;
import id.co.torretro.metapos.models.UserInfo;

public class LoginResponse {

    private String result;

    private int role;

    private String role_name;

    private UserInfo user_info;

    /**
     * Capitalised, so setIsChangePassword assigns it without this; held as an int, so its meaning
     * as a flag rests on the values the caller compares against.
     */
    private int IsChangePassword;

    private MerchantInfo merchant;

    private StoreInfo store;

    private EventInfo events;

    private String message;

    /**
     * Also capitalised; the getter keeps the name getZDay and the setter parameter is zDay.
     */
    private String ZDay;

    private OVOConfiguration ovo;

    @Nullable
    private int status;

    private MerchantLimitInfo merchant_limit;

    private String url_ovo;

    private UnikasInfo unikas;

    /**
     * Kept as a whole int, as is minimumTransfer, so a fractional amount cannot be represented.
     */
    private int biaya_admin;

    private int minimumTransfer;

    /**
     * Null if no OVO configuration was set.
     */
    public OVOConfiguration getOvo() {
        return ovo;
    }

    public void setOvo(OVOConfiguration ovo) {
        this.ovo = ovo;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }

    public int getIsChangePassword() {
        return IsChangePassword;
    }

    public void setIsChangePassword(int isChangePassword) {
        IsChangePassword = isChangePassword;
    }

    public MerchantInfo getMerchant() {
        return merchant;
    }

    public void setMerchant(MerchantInfo merchant) {
        this.merchant = merchant;
    }

    public StoreInfo getStore() {
        return store;
    }

    public void setStore(StoreInfo store) {
        this.store = store;
    }

    public EventInfo getEvents() {
        return events;
    }

    public void setEvents(EventInfo events) {
        this.events = events;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getZDay() {
        return ZDay;
    }

    public void setZDay(String zDay) {
        ZDay = zDay;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public MerchantLimitInfo getMerchant_limit() {
        return merchant_limit;
    }

    public void setMerchant_limit(MerchantLimitInfo merchant_limit) {
        this.merchant_limit = merchant_limit;
    }

    public String getUrl_ovo() {
        return url_ovo;
    }

    public void setUrl_ovo(String url_ovo) {
        this.url_ovo = url_ovo;
    }

    public UnikasInfo getUnikas() {
        return unikas;
    }

    public void setUnikas(UnikasInfo unikas) {
        this.unikas = unikas;
    }

    public int getBiaya_admin() {
        return biaya_admin;
    }

    public void setBiaya_admin(int biaya_admin) {
        this.biaya_admin = biaya_admin;
    }

    public int getMinimumTransfer() {
        return minimumTransfer;
    }

    public void setMinimumTransfer(int minimumTransfer) {
        this.minimumTransfer = minimumTransfer;
    }
}
