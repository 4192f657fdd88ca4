/*
 * Declares Realm accessors for an online order header. The header links to its line items through
 * a RealmList of OrderOnlineDetail and to one PickUpDetail object. It also holds customer contact
 * fields, money totals, status, date and time Strings, and payment data.
 */
package io.realm;

import id.co.torretro.metapos.realm.OrderOnlineDetail;
import id.co.torretro.metapos.realm.PickUpDetail;

public interface id_co_torretro_metapos_realm_OrderOnlineDataRealmProxyInterface {
    public int realmGet$OrderOnlineId();
    public void realmSet$OrderOnlineId(int value);
    /**
     * OrderDetail holds line items as a RealmList. Each OrderOnlineDetail also carries its own
     * OrderOnlineId int, which can be matched against this record's id.
     */
    public RealmList<OrderOnlineDetail> realmGet$OrderDetail();
    public void realmSet$OrderDetail(RealmList<OrderOnlineDetail> value);
    public PickUpDetail realmGet$PickUpDetail();
    public void realmSet$PickUpDetail(PickUpDetail value);
    public String realmGet$Phone();
    public void realmSet$Phone(String value);
    public String realmGet$Name();
    public void realmSet$Name(String value);
    public String realmGet$Email();
    public void realmSet$Email(String value);
    public String realmGet$OrderCode();
    public void realmSet$OrderCode(String value);
    /**
     * SubTotal, Discount and Total are separate doubles. No accessor here computes Total from the
     * other two.
     */
    public double realmGet$SubTotal();
    public void realmSet$SubTotal(double value);
    public double realmGet$Discount();
    public void realmSet$Discount(double value);
    public double realmGet$Total();
    public void realmSet$Total(double value);
    public int realmGet$Status();
    public void realmSet$Status(int value);
    /**
     * The transaction date and time are kept as two separate Strings rather than one timestamp.
     */
    public String realmGet$TrxDate();
    public void realmSet$TrxDate(String value);
    public String realmGet$TrxTime();
    public void realmSet$TrxTime(String value);
    public String realmGet$PaymentCode();
    public void realmSet$PaymentCode(String value);
    public String realmGet$SlipPayment();
    public void realmSet$SlipPayment(String value);
    public String realmGet$Notes();
    public void realmSet$Notes(String value);
    public String realmGet$TypePembayaran();
    public void realmSet$TypePembayaran(String value);
    /**
     * IsOnlinePayment is an int, not a boolean, so callers compare it against integer codes.
     */
    public int realmGet$IsOnlinePayment();
    public void realmSet$IsOnlinePayment(int value);
}
