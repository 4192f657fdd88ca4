/*
 * Holds a Realm-persisted summary of one shift: the user and store names, the start and end times
 * as strings, the totals, the transaction and refund figures, and a list of linked Payment rows.
 * shiftId is the primary key, so adding a second object with the same shiftId through copyToRealm
 * throws, while copyToRealmOrUpdate replaces the stored row. The other members are plain getters
 * and setters with no checks.
 */
package id.co.torretro.metapos.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ShiftHistoryNew extends RealmObject {
	/**
	 * This is the primary key. ShiftHistoryHelper.getShiftHistory looks rows up by this exact
	 * field name.
	 */
	@PrimaryKey
	private int shiftId;
	private String user_name, store_name, startShift, endShift;
	private long difference, totalAmount;
	private int trxCount;
	private long refundCount, refundAmount;

	/**
	 * This to-many link to Payment objects is public, unlike the other fields. On an unmanaged
	 * instance it stays null until setPayment is called.
	 */
	public RealmList<Payment> payment;

	/**
	 * Realm needs a public no-argument constructor to create managed instances.
	 */
	public ShiftHistoryNew() {
	}

	public int getShiftId() {
		return shiftId;
	}

	public void setShiftId(int shiftId) {
		this.shiftId = shiftId;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getStore_name() {
		return store_name;
	}

	public void setStore_name(String store_name) {
		this.store_name = store_name;
	}

	public String getStartShift() {
		return startShift;
	}

	public void setStartShift(String startShift) {
		this.startShift = startShift;
	}

	public String getEndShift() {
		return endShift;
	}

	public void setEndShift(String endShift) {
		this.endShift = endShift;
	}

	public long getDifference() {
		return difference;
	}

	public void setDifference(long difference) {
		this.difference = difference;
	}

	public long getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(long totalAmount) {
		this.totalAmount = totalAmount;
	}

	public int getTrxCount() {
		return trxCount;
	}

	public void setTrxCount(int trxCount) {
		this.trxCount = trxCount;
	}

	public long getRefundCount() {
		return refundCount;
	}

	public void setRefundCount(long refundCount) {
		this.refundCount = refundCount;
	}

	public long getRefundAmount() {
		return refundAmount;
	}

	public void setRefundAmount(long refundAmount) {
		this.refundAmount = refundAmount;
	}

	public RealmList<Payment> getPayment() {
		return payment;
	}

	public void setPayment(RealmList<Payment> payment) {
		this.payment = payment;
	}
}
