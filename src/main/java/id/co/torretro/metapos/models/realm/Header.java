/*
 * Persists a transaction header in Realm, keyed by header_id. Its @SerializedName annotations give
 * Gson the JSON key for a field, so JSON TrxNo pairs with VRTrx and JournalId with header_id.
 * Unannotated fields keep their own names under Gson's default naming, so VRRegNum stays VRRegNum.
 * Every other field is a plain value behind a getter and setter that neither check nor convert
 * anything.
 */
package id.co.torretro.metapos.models.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class Header extends RealmObject
{
    /**
     * The int, long and boolean fields start at 0 or false when unset, while the Integer, Double,
     * String and Date fields start as null, so a missing JSON key or an unset value looks
     * different in the two groups.
     */
    private int status_header;
    private int settlement_id;
    private int rewardType;
    private int rewardId;
    private String mobeyDesc;
    /**
     * header_id is both the JSON JournalId and the Realm primary key. Left unset it is 0, so a
     * second such header collides on key 0 and either replaces the first under copyToRealmOrUpdate
     * or makes copyToRealm throw.
     */
    @SerializedName("JournalId")
    @PrimaryKey
    private long header_id;
    /**
     * VRStore is a String even though its JSON key is StoreId, so Gson reads a numeric StoreId
     * into it as text.
     */
    @SerializedName("StoreId")
    private String VRStore;
    private String VRRegNum;
    /**
     * VRTrx is a boxed Integer, so it stays null when TrxNo is absent, and unboxing it to int then
     * throws a NullPointerException.
     */
    @SerializedName("TrxNo")
    private Integer VRTrx;
    @SerializedName("TrxDate")
    private String VRDate;
    @SerializedName("TrxTime")
    private String VRTime;
    @SerializedName("userCashierId")
    private String VRCashier;
    /**
     * Total has no SerializedName, so its JSON key is Total, while Subtotal comes from SubTotal.
     * Both are boxed Doubles and may be null.
     */
    private Double Total;
    /**
     * rowcount, like VRTrx, is a nullable Integer, filled from RowCount.
     */
    @SerializedName("RowCount")
    private Integer rowcount;
    @SerializedName("zDay")
    private String VRZDay;
    private String reason;
    /**
     * The JSON TrxType value is kept in status as text. The int status_header is read under its
     * own name, and no code here ties the two together.
     */
    @SerializedName("TrxType")
    private String status;
    private String reason_type;
    @SerializedName("ReceiptNo")
    private String receiptNumber;
    @SerializedName("SubTotal")
    private Double Subtotal;
    private String OVO_approval;
    private int HeaderType;
    /**
     * site_id takes MerchantId and custMerchantID takes customerMerchantId. Both are ints, so an
     * absent key leaves them 0 rather than null.
     */
    @SerializedName("MerchantId")
    private int site_id;
    private int event_id;
    private String refReceipt;
    @SerializedName("customerMerchantId")
    private int custMerchantID;
    private String customerName;
    /**
     * The point fields are independent ints: no accessor derives endingBalance from pointUsed,
     * pointEarn or pointCorrection, so callers must keep them consistent.
     */
    private int pointUsed;
    private int pointEarn;
    private int endingBalance;
    private long linkJournalId;
    private int pointCorrection;
    /**
     * The waiter, order date, order time and table fields take snake_case JSON keys, unlike the
     * PascalCase keys above, and keep dates and times as unparsed strings.
     */
    @SerializedName("waiter_name")
    private String VRServer;
    @SerializedName("order_date")
    private String VROrderDate;
    @SerializedName("order_time")
    private String VROrderTime;
    @SerializedName("table_name")
    private String VRTableNum;

    /**
     * isSync, timeSpan and description carry no SerializedName and are matched by their own names.
     * timeSpan is the only java.util.Date in the class, so its JSON form depends on the Gson date
     * settings.
     */
    private boolean isSync;
    private Date timeSpan;
    private String description;

    /**
     * Realm requires this public no-argument constructor to create managed instances.
     */
    public Header()
    {
    }

    public int getStatus_header()
    {
        return status_header;
    }

    public void setStatus_header(int status_header)
    {
        this.status_header = status_header;
    }

    public int getSettlement_id()
    {
        return settlement_id;
    }

    public void setSettlement_id(int settlement_id)
    {
        this.settlement_id = settlement_id;
    }

    public int getRewardType()
    {
        return rewardType;
    }

    public void setRewardType(int rewardType)
    {
        this.rewardType = rewardType;
    }

    public int getRewardId()
    {
        return rewardId;
    }

    public void setRewardId(int rewardId)
    {
        this.rewardId = rewardId;
    }

    public String getMobeyDesc()
    {
        return mobeyDesc;
    }

    public void setMobeyDesc(String mobeyDesc)
    {
        this.mobeyDesc = mobeyDesc;
    }

    public long getHeader_id()
    {
        return header_id;
    }

    public void setHeader_id(long header_id)
    {
        this.header_id = header_id;
    }

    public String getVRStore()
    {
        return VRStore;
    }

    public void setVRStore(String VRStore)
    {
        this.VRStore = VRStore;
    }

    public String getVRRegNum()
    {
        return VRRegNum;
    }

    public void setVRRegNum(String VRRegNum)
    {
        this.VRRegNum = VRRegNum;
    }

    public Integer getVRTrx()
    {
        return VRTrx;
    }

    public void setVRTrx(Integer VRTrx)
    {
        this.VRTrx = VRTrx;
    }

    public String getVRDate()
    {
        return VRDate;
    }

    public void setVRDate(String VRDate)
    {
        this.VRDate = VRDate;
    }

    public String getVRTime()
    {
        return VRTime;
    }

    public void setVRTime(String VRTime)
    {
        this.VRTime = VRTime;
    }

    public String getVRCashier()
    {
        return VRCashier;
    }

    public void setVRCashier(String VRCashier)
    {
        this.VRCashier = VRCashier;
    }

    /**
     * Returns the boxed Double as it is, so it may be null; assigning it to a double unboxes it
     * and throws on null.
     */
    public Double getTotal()
    {
        return Total;
    }

    public void setTotal(Double total)
    {
        Total = total;
    }

    public Integer getRowcount()
    {
        return rowcount;
    }

    public void setRowcount(Integer rowcount)
    {
        this.rowcount = rowcount;
    }

    public String getVRZDay()
    {
        return VRZDay;
    }

    public void setVRZDay(String VRZDay)
    {
        this.VRZDay = VRZDay;
    }

    public String getReason()
    {
        return reason;
    }

    public void setReason(String reason)
    {
        this.reason = reason;
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public String getReason_type()
    {
        return reason_type;
    }

    public void setReason_type(String reason_type)
    {
        this.reason_type = reason_type;
    }

    public String getReceiptNumber()
    {
        return receiptNumber;
    }

    public void setReceiptNumber(String receiptNumber)
    {
        this.receiptNumber = receiptNumber;
    }

    public Double getSubtotal()
    {
        return Subtotal;
    }

    public void setSubtotal(Double subtotal)
    {
        Subtotal = subtotal;
    }

    public String getOVO_approval()
    {
        return OVO_approval;
    }

    public void setOVO_approval(String OVO_approval)
    {
        this.OVO_approval = OVO_approval;
    }

    public int getHeaderType()
    {
        return HeaderType;
    }

    public void setHeaderType(int headerType)
    {
        HeaderType = headerType;
    }

    public int getSite_id()
    {
        return site_id;
    }

    public void setSite_id(int site_id)
    {
        this.site_id = site_id;
    }

    public int getEvent_id()
    {
        return event_id;
    }

    public void setEvent_id(int event_id)
    {
        this.event_id = event_id;
    }

    public String getRefReceipt()
    {
        return refReceipt;
    }

    public void setRefReceipt(String refReceipt)
    {
        this.refReceipt = refReceipt;
    }

    public int getCustMerchantID()
    {
        return custMerchantID;
    }

    public void setCustMerchantID(int custMerchantID)
    {
        this.custMerchantID = custMerchantID;
    }

    public String getCustomerName()
    {
        return customerName;
    }

    public void setCustomerName(String customerName)
    {
        this.customerName = customerName;
    }

    public int getPointUsed()
    {
        return pointUsed;
    }

    public void setPointUsed(int pointUsed)
    {
        this.pointUsed = pointUsed;
    }

    public int getPointEarn()
    {
        return pointEarn;
    }

    public void setPointEarn(int pointEarn)
    {
        this.pointEarn = pointEarn;
    }

    public int getEndingBalance()
    {
        return endingBalance;
    }

    public void setEndingBalance(int endingBalance)
    {
        this.endingBalance = endingBalance;
    }

    public long getLinkJournalId()
    {
        return linkJournalId;
    }

    public void setLinkJournalId(long linkJournalId)
    {
        this.linkJournalId = linkJournalId;
    }

    public int getPointCorrection()
    {
        return pointCorrection;
    }

    public void setPointCorrection(int pointCorrection)
    {
        this.pointCorrection = pointCorrection;
    }

    public String getVRServer()
    {
        return VRServer;
    }

    public void setVRServer(String VRServer)
    {
        this.VRServer = VRServer;
    }

    public String getVROrderDate()
    {
        return VROrderDate;
    }

    public void setVROrderDate(String VROrderDate)
    {
        this.VROrderDate = VROrderDate;
    }

    public String getVROrderTime()
    {
        return VROrderTime;
    }

    public void setVROrderTime(String VROrderTime)
    {
        this.VROrderTime = VROrderTime;
    }

    public String getVRTableNum()
    {
        return VRTableNum;
    }

    public void setVRTableNum(String VRTableNum)
    {
        this.VRTableNum = VRTableNum;
    }

    /**
     * isSync() and setSync() read and write the isSync field, which is false for a new object.
     */
    public boolean isSync()
    {
        return isSync;
    }

    public void setSync(boolean sync)
    {
        isSync = sync;
    }

    public Date getTimeSpan()
    {
        return timeSpan;
    }

    public void setTimeSpan(Date timeSpan)
    {
        this.timeSpan = timeSpan;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }
}
