/*
 * Shows a list of online orders as rows in a RecyclerView, reusing the bill row layout in its
 * open-bill form. Each row displays the order's receipt number, total in grouped digits, the time
 * without seconds and a status label derived from the numeric status. Binding reads only from
 * mList, so the list passed at construction drives every row. Tapping a row opens
 * HistoryDetailActivity with the order id, status and notes in online-order payment mode.
 */
package id.co.torretro.metapos.adapter

import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import id.co.torretro.metapos.R
import id.co.torretro.metapos.activity.HistoryDetailActivity
import id.co.torretro.metapos.helper.Constant
import id.co.torretro.metapos.realm.OrderOnlineData

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class OnlineOrderAdapter(val mContext: Context, val listItems: List<OrderOnlineData>) :
            RecyclerView.Adapter<OnlineOrderAdapter.ListViewHolder>() {

    /**
     * Backs getItemCount and onBindViewHolder, so positions always index into this list.
     */
    var mList = listItems

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnlineOrderAdapter.ListViewHolder {
        return ListViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_new_bills, parent, false))
    }

    override fun getItemCount(): Int {
        return this.mList.size
    }

    override fun onBindViewHolder (holder: OnlineOrderAdapter.ListViewHolder, position: Int) {
        val item = mList[position]

        // The shared row layout has normal and open variants; this adapter always shows the open
        // one and hides the table and cancel views below.
        holder.llBillNormal.visibility = View.GONE
        holder.llBillOpen.visibility = View.VISIBLE

        holder.ivIconUnpaidBill.setImageResource(R.drawable.ic_self_service_bill)

        val strReceiptNo = mContext.resources.getString(R.string.receiptId).toString() + " " + item.orderOnlineId
        // Grouping separators follow the device locale, so 1500000 may print as 1,500,000 or
        // 1.500.000.
        val otherSymbols = DecimalFormatSymbols.getInstance(mContext.resources.configuration.locale)
        val decimalFormat = DecimalFormat("#,###,###", otherSymbols)
        // toLong drops any fractional part of total before grouping, and the result is inserted
        // into the R.string.rp format.
        holder.tvBillAmount.text = String.format(mContext.getString(R.string.rp), decimalFormat.format(item.total.toLong()))
        holder.tvBillReceipt.text = strReceiptNo
        holder.llBillTable.visibility = View.GONE

        // keep the time up to the second colon, dropping the seconds
        val secondColon = item.trxTime.indexOf(":", item.trxTime.indexOf(":") + 1)

        // Expects trxTime to contain at least two colons: for "14:05:33" the colons sit at 2 and
        // 5, giving "14:05".
        var time = item.trxTime.substring(0, secondColon)

        holder.tvBillTime.text = time
        holder.tvBillTimeOpen.text = time
        holder.tvOrderTaken.visibility = View.VISIBLE

        //use item status
        var status = ""
        // Only 4 and 5 have their own labels; every other status value shows as Approved.
        status = when (item.status) {
            4    -> "On Progress"
            5    -> "Done"
            else -> "Approved"
        }
        holder.tvOrderTaken.text = status

        holder.ivCancelBill.visibility = View.GONE

        // The order id is sent as a string while the status travels as its raw number.
        holder.itemView.setOnClickListener {
            val intent = Intent(mContext, HistoryDetailActivity::class.java)
            intent.putExtra("orderId", item.orderOnlineId.toString())
            intent.putExtra("mode", Constant.PAYMENT_ORDER_ONLINE)
            intent.putExtra("OOstatus",item.status)
            intent.putExtra("ooNotes",item.notes)
            // Starting an activity from a non-Activity context needs this flag, so it lets
            // mContext be any Context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            mContext.startActivity(intent)

        }
    }

    /**
     * Looks up the row's views once when the holder is created, so each rebind only sets their
     * values.
     */
    inner class ListViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {

        var tvBillAmount: TextView         = itemView.findViewById(R.id.tvBillAmount)
        var tvBillReceipt: TextView        = itemView.findViewById(R.id.tvBillReceipt)
        var tvBillTime: TextView           = itemView.findViewById(R.id.tvBillTime)
        var tvBillTable: TextView          = itemView.findViewById(R.id.tvBillTable)
        var tvBillTimeOpen: TextView       = itemView.findViewById(R.id.tvBillTimeOpen)

        var llParent: LinearLayout         = itemView.findViewById(R.id.llParent)
        var llBillTime: LinearLayout       = itemView.findViewById(R.id.llBillTime)
        var llBillTable: LinearLayout      = itemView.findViewById(R.id.llBillTable)
        var llBillNormal: LinearLayout     = itemView.findViewById(R.id.ll_bill_normal)
        var llBillOpen: LinearLayout       = itemView.findViewById(R.id.ll_bill_open)
        var ivCancelBill: ImageView        = itemView.findViewById(R.id.ivCancelBill)
        var ivIconUnpaidBill: ImageView    = itemView.findViewById(R.id.ivIconUnpaidBill)
        var tvOrderTaken: TextView         = itemView.findViewById(R.id.tvOrderTaken)
    }
}
