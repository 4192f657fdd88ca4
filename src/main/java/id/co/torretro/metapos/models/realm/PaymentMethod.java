/*
 * Keeps one payment method in Realm, keyed by payment_id, with its code, display name, mode,
 * parent id, image URL and two int flags.
 */
package id.co.torretro.metapos.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PaymentMethod extends RealmObject {
    @PrimaryKey
    private int payment_id;
    private String payment_code;
    private String payment_name;
    private int payment_mode;
    /**
     * A plain int, not a Realm link, so finding the parent means a separate query on payment_id.
     * An unset value reads 0.
     */
    private int parent_id;
    private String image_url;
    /**
     * is_online and status_active are ints rather than booleans, so callers compare them with
     * numbers. Both read 0 when unset.
     */
    private int is_online;
    private int status_active;

    public int getPayment_id() {
        return payment_id;
    }

    public void setPayment_id(int payment_id) {
        this.payment_id = payment_id;
    }

    public String getPayment_code() {
        return payment_code;
    }

    public void setPayment_code(String payment_code) {
        this.payment_code = payment_code;
    }

    public String getPayment_name() {
        return payment_name;
    }

    public void setPayment_name(String payment_name) {
        this.payment_name = payment_name;
    }

    public int getPayment_mode() {
        return payment_mode;
    }

    public void setPayment_mode(int payment_mode) {
        this.payment_mode = payment_mode;
    }

    public int getParent_id() {
        return parent_id;
    }

    public String getImage_url() {
        return image_url;
    }
}
