/*
 * Carries a merchant's payment information, its list of payment settings and a log of timeline
 * entries, alongside a result and message.
 */
package id.co.torretro.metapos.rest;

import android.support.annotation.Nullable;

import id.co.torretro.metapos.models.realm.MerchantPaymentInfo;
import id.co.torretro.metapos.models.realm.StorePaymentSetting;
import id.co.torretro.metapos.models.realm.StorePaymentTimeline;

import java.util.List;

public class GetStorePaymentResponse {
    private String result;

    @Nullable
    private MerchantPaymentInfo merchant;

    @Nullable
    private List<StorePaymentSetting> setting;

    @Nullable
    private List<StorePaymentTimeline> log;

    private String message;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this object.
     */
    @Nullable
    public List<StorePaymentSetting> getSetting() {
        return setting;
    }

    public void setSetting(@Nullable List<StorePaymentSetting> setting) {
        this.setting = setting;
    }

    @Nullable
    public MerchantPaymentInfo getMerchant() {
        return merchant;
    }

    public void setMerchant(@Nullable MerchantPaymentInfo merchant) {
        this.merchant = merchant;
    }

    @Nullable
    public List<StorePaymentTimeline> getLog() {
        return log;
    }

    public void setLog(@Nullable List<StorePaymentTimeline> log) {
        this.log = log;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
