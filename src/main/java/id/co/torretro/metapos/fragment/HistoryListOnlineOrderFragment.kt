/*
 * Shows the online orders stored in Realm as a list that can be filtered by status through a
 * spinner. onViewCreated opens the Realm, fills listOrderOnline with every order, sets up the
 * spinner, and then binds the RecyclerView adapter to that same list. Each spinner selection and
 * each resume refills the list in place and notifies the adapter. The Realm is opened in
 * onViewCreated and closed in onDestroyView.
 */
package id.co.torretro.metapos.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView

import id.co.torretro.metapos.R
import id.co.torretro.metapos.adapter.OnlineOrderAdapter
import id.co.torretro.metapos.helper.CustomSearchableSpinner
import id.co.torretro.metapos.realm.OrderOnlineData

import io.realm.Realm

class HistoryListOnlineOrderFragment : Fragment() {
    /**
     * Opened in onViewCreated and closed in onDestroyView, and both query methods read through it.
     */
    lateinit var realm: Realm

    /**
     * This same instance is handed to the adapter, and it is only cleared and refilled, never
     * reassigned, so the adapter always sees the current results.
     */
    var listOrderOnline: MutableList<OrderOnlineData> = mutableListOf()

    private lateinit var onlineOrderAdapter: OnlineOrderAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_history_list_online_order, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        realm = Realm.getDefaultInstance()

        // Fills the list before the adapter is built, so the first display shows every order.
        getOrderOnlineData()

        //Spinner Order Status
        var billTypes: MutableList<String> = ArrayList()
        // These labels are matched by exact text in loadSelectedStatus, so a renamed label would
        // fall into its all-orders branch.
        billTypes.add("All Status")
        billTypes.add("Approved")
        billTypes.add("On Progress")
        billTypes.add("Done")

        val spinnerOnlineOrder = getView()!!.findViewById<CustomSearchableSpinner>(R.id.spinnerOnlineOrder)
        setSpinner(spinnerOnlineOrder, billTypes)
        getView()!!.findViewById<CustomSearchableSpinner>(R.id.spinnerOnlineOrder).setOnItemSelectedListener(object :
            AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                TODO("not implemented")
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                loadSelectedStatus()
            }
        })
        getView()!!.findViewById<CustomSearchableSpinner>(R.id.spinnerOnlineOrder).setPositiveButton(getString(
            R.string.close))
        getView()!!.findViewById<CustomSearchableSpinner>(R.id.spinnerOnlineOrder).setTitle("Filter Order Status")
        getView()!!.findViewById<CustomSearchableSpinner>(R.id.spinnerOnlineOrder).setSelection(0)

        showRecyclerList()
    }

    override fun onResume() {
        super.onResume()
        loadSelectedStatus()
    }

    /** Reloads the orders of the status the spinner shows and toggles the empty-state text. */
    private fun loadSelectedStatus() {
        val filter = getView()!!.findViewById<CustomSearchableSpinner>(R.id.spinnerOnlineOrder)

        // Each label maps to a Status value; for example "On Progress" queries Status equal to 4,
        // while "All Status" or no selection loads every order.
        when(filter.selectedItem?.toString()){
            "Approved" ->{
                getFilteredOrderOnlineData(3)
            }
            "On Progress" ->{
                getFilteredOrderOnlineData(4)
            }
            "Done" ->{
                getFilteredOrderOnlineData(5)
            }
            else ->{
                getOrderOnlineData()
            }
        }

        // The list was changed in place, so the adapter has to be told to redraw.
        onlineOrderAdapter.notifyDataSetChanged()
        // An empty result shows the tvNoOOData text, and any result hides it.
        if(listOrderOnline.size == 0){
            getView()!!.findViewById<TextView>(R.id.tvNoOOData).visibility = View.VISIBLE
        }else if(listOrderOnline.size > 0){
            getView()!!.findViewById<TextView>(R.id.tvNoOOData).visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        // Releases the instance opened in onViewCreated before the view goes away.
        realm.close()
        super.onDestroyView()
    }

    //Method to set the items of a spinner
    fun setSpinner(spinner: Spinner, billTypes: List<String>){
        val adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, billTypes)
        spinner.adapter = adapter
    }

    private fun getOrderOnlineData(){
        listOrderOnline.clear()
        // Copies the result objects into the shared list rather than keeping the query results.
        listOrderOnline.addAll(
            realm.where(OrderOnlineData::class.java)
                .findAll())
    }

    private fun getFilteredOrderOnlineData(status: Int){
        listOrderOnline.clear()
        listOrderOnline.addAll(
            realm.where(OrderOnlineData::class.java)
                .equalTo("Status", status)
                .findAll())
    }

    private fun showRecyclerList(){
        getView()!!.findViewById<RecyclerView>(R.id.rvOnlineOrder).layoutManager = LinearLayoutManager(context)

        // Gets the same list object as the field, which is what lets the in-place refills show up
        // in the list.
        onlineOrderAdapter = OnlineOrderAdapter(context!!.applicationContext, listOrderOnline)
        getView()!!.findViewById<RecyclerView>(R.id.rvOnlineOrder).adapter = onlineOrderAdapter
    }
}
