/*
 * Realm-persisted record of one online order: header fields, amounts and payment details, a to-one
 * link to its PickUpDetail and a to-many list of OrderOnlineDetail lines. Every member is a plain
 * getter or setter with no logic, so values such as Total are stored exactly as set and never
 * derived here from SubTotal and Discount.
 */
package id.co.torretro.metapos.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class OrderOnlineData extends RealmObject {

/**
 * Primary key: Realm keeps one row per OrderOnlineId, so inserting a second object with the same
 * id fails with copyToRealm and replaces the stored row with copyToRealmOrUpdate.
 */
@PrimaryKey
    private int OrderOnlineId;
    /**
     * Flags and status are stored as raw ints; this class defines and checks no allowed values.
     */
    private int IsOnlinePayment;
    private int Status;
    private String OrderCode;
    private String Name;
    private String TypePembayaran;
    private String PaymentCode;
    private String Phone;
    private String Email;
    private double SubTotal;
    private double Discount;
    private double Total;
    private String TrxDate;
    private String TrxTime;
    private String SlipPayment;
    private String Notes;
    /**
     * To-one link to a pickup point row; it may be null when no pickup detail is attached.
     */
    private PickUpDetail PickUpDetail;
    /**
     * To-many link to the order's lines; each line also keeps its own OrderOnlineId as a plain
     * int, which Realm does not tie to this list.
     */
    private RealmList<OrderOnlineDetail> OrderDetail;

    /**
     * Realm needs this public no-argument constructor to build instances when it reads rows.
     */
    public OrderOnlineData() {
    }

    public int getOrderOnlineId() {
        return OrderOnlineId;
    }

    public void setOrderOnlineId(int orderOnlineId) {
        OrderOnlineId = orderOnlineId;
    }

    public String getOrderCode() {
        return OrderCode;
    }

    public void setOrderCode(String orderCode) {
        OrderCode = orderCode;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getTrxDate() {
        return TrxDate;
    }

    public void setTrxDate(String trxDate) {
        TrxDate = trxDate;
    }

    public String getTrxTime() {
        return TrxTime;
    }

    public void setTrxTime(String trxTime) {
        TrxTime = trxTime;
    }

    public String getSlipPayment() {
        return SlipPayment;
    }

    public void setSlipPayment(String slipPayment) {
        SlipPayment = slipPayment;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getIsOnlinePayment() {
        return IsOnlinePayment;
    }

    public void setIsOnlinePayment(int isOnlinePayment) {
        IsOnlinePayment = isOnlinePayment;
    }

    public String getNotes() {
        return Notes;
    }

    public void setNotes(String notes) {
        Notes = notes;
    }

    public RealmList<OrderOnlineDetail> getOrderDetail() {
        return OrderDetail;
    }

    /**
     * On a managed object this setter, like every setter here, must run inside a Realm write
     * transaction.
     */
    public void setOrderDetail(RealmList<OrderOnlineDetail> orderDetail) {
        OrderDetail = orderDetail;
    }

    public PickUpDetail getPickUpDetail() {
        return PickUpDetail;
    }

    public void setPickUpDetail(PickUpDetail pickUpDetail) {
        PickUpDetail = pickUpDetail;
    }

    public String getTypePembayaran() {
        return TypePembayaran;
    }

    public void setTypePembayaran(String typePembayaran) {
        TypePembayaran = typePembayaran;
    }

    public double getSubTotal() {
        return SubTotal;
    }

    public void setSubTotal(double subTotal) {
        SubTotal = subTotal;
    }

    public double getTotal() {
        return Total;
    }

    public void setTotal(double total) {
        Total = total;
    }

    public double getDiscount() {
        return Discount;
    }

    public void setDiscount(double discount) {
        Discount = discount;
    }

    public String getPaymentCode() {
        return PaymentCode;
    }

    public void setPaymentCode(String paymentCode) {
        PaymentCode = paymentCode;
    }
}
