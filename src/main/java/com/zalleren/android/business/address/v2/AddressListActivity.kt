/*
 * Lists the user's addresses in a RecyclerView built in code, with an add button under it. The
 * list comes either from the byte arrays checkout passes in the intent or from AddressPresenter,
 * which queries the checkout list or the address book depending on source. After any save or
 * delete, the list is fetched again from the server. Rows call back into the activity to pick or
 * delete an address, or open AddressActivity with REQUEST_EDIT to edit one, and a saved result
 * from that form triggers the reload.
 */
package com.zalleren.android.business.address.v2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.zalleren.android.R
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.address.v2.layouts.AddressInfoLayout
import com.zalleren.android.util.ToastUtil
import com.velsatia.protoapi.address.Address

/**
 * The address book (from the account page) or the shipping address picker of checkout: the
 * user's addresses, each to edit (or, in checkout, to pick), delete, and a button to add one.
 * A picked address goes back as AddressActivity.RESULT_ADDRESS with the address in "ADDRESSINFO".
 */
class AddressListActivity : BaseActivityV2() {

    /**
     * Falls back to MINE when the extra is missing or is not an AddressSource, so only an explicit
     * CHECKOUT turns rows into pickers.
     */
    internal val source: AddressSource by lazy {
        intent.getSerializableExtra(EXTRA_SOURCE) as? AddressSource ?: AddressSource.MINE
    }

    /** The address checkout holds now; its row shows checked. */
    internal val checkedAddressId: Int by lazy { intent.getIntExtra(EXTRA_ADDRESS_ID, 0) }

    private val presenter = AddressPresenter()

    private val adapter = AddressListAdapter()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setTitle(if (source == AddressSource.CHECKOUT) R.string.ShippingAddress else R.string.AddressBook)
        val recyclerView = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@AddressListActivity)
            adapter = this@AddressListActivity.adapter
        }
        val addButton = TextView(this).apply {
            setText(R.string.AddaNewShippingAddress)
            gravity = Gravity.CENTER
            // setPadding takes pixels, so the 36 on top and bottom does not scale with screen
            // density.
            setPadding(0, 36, 0, 36)
            setOnClickListener {
                // A null address opens the form for a new one, in the same source as this list;
                // its saved result returns through onActivityResult.
                AddressActivity.openActivity(this@AddressListActivity, null, REQUEST_EDIT, false, source)
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // Height 0 with weight 1 lets the list take all the height the button leaves, which
            // keeps the button at the bottom.
            addView(recyclerView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(addButton, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        })
        // Checkout learns that the list was closed without a pick from this result with no address.
        if (source == AddressSource.CHECKOUT) setResult(AddressActivity.RESULT_ADDRESS)
        @Suppress("DEPRECATION")
        val passed = intent.getSerializableExtra(EXTRA_ADDRESS_LIST) as? ArrayList<ByteArray>
        // A passed list is shown as it is with no request, even when it is empty; only its absence
        // triggers the load.
        if (passed != null) {
            adapter.setAddresses(passed.map { Address.parseFrom(it) })
        } else {
            loadAddresses()
        }
    }

    private fun loadAddresses() {
        showLoadingDialog()
        val success: (List<Address>) -> Unit = {
            hideLoadingDialog()
            adapter.setAddresses(it)
        }
        val error: (String) -> Unit = {
            hideLoadingDialog()
            ToastUtil.showToast(it)
        }
        // checkedAddressId goes to the checkout query; the address book query takes none.
        if (source == AddressSource.CHECKOUT) {
            presenter.getAddressInfoList(checkedAddressId, success, error)
        } else {
            presenter.getAddressBookList(success, error)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a saved address reloads the list; leaving the form without saving keeps the list as
        // it is.
        if (requestCode == REQUEST_EDIT && resultCode == AddressActivity.RESULT_ADDRESS) {
            loadAddresses()
        }
    }

    internal fun pickAddress(address: Address) {
        // Replaces the empty result set in onCreate, so checkout now receives the picked address.
        setResult(AddressActivity.RESULT_ADDRESS, Intent().putExtra(AddressActivity.ADDRESS_INFO, address.toByteArray()))
        finish()
    }

    internal fun deleteAddress(address: Address) {
        EzDialog(this).apply {
            message(R.string.shipping_address_delete_tips)
            positiveButton(R.string.delete, null, {
                showLoadingDialog()
                // On success the whole list is reloaded rather than the row being removed locally.
                presenter.deleteAddress(address.id, {
                    hideLoadingDialog()
                    loadAddresses()
                }, {
                    hideLoadingDialog()
                    ToastUtil.showToast(it)
                })
            })
            negativeButton(R.string.cancel)
            show()
        }
    }

    private inner class AddressListAdapter : RecyclerView.Adapter<AddressListViewHolder>() {

        private val addresses = mutableListOf<Address>()

        fun setAddresses(list: List<Address>) {
            addresses.clear()
            addresses.addAll(list)
            // Every row is rebound, so each row's checkbox and listeners follow the new list.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = addresses.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressListViewHolder =
            AddressListViewHolder(AddressInfoLayout(parent.context))

        override fun onBindViewHolder(holder: AddressListViewHolder, position: Int) {
            holder.bind(addresses[position], source, checkedAddressId) { deleteAddress(it) }
        }
    }

    /**
     * One address row: the row picks (checkout) or edits the address, the edit icon / arrow edits
     * it, delete asks before deleting.
     */
    class AddressListViewHolder(val view: AddressInfoLayout) : RecyclerView.ViewHolder(view) {

        /**
         * Holds the default address until the first bind, and is replaced on every bind.
         */
        var address: Address = Address.getDefaultInstance()
            private set

        fun bind(address: Address, source: AddressSource, checkedAddressId: Int, onDelete: (Address) -> Unit) {
            this.address = address
            view.bindData(address, source)
            // With the default id of 0, no row shows checked unless an address's id is 0.
            view.findViewById<CheckBox>(R.id.checkBox).isChecked = address.id == checkedAddressId
            view.setOnClickListener { onAddressClick(this, address, it) }
            view.findViewById<View>(R.id.tvEdit).setOnClickListener { onAddressClickWithSource(address, source, it) }
            view.findViewById<View>(R.id.iv_arrow).setOnClickListener { onAddressClickWithSource(address, source, it) }
            view.findViewById<View>(R.id.tv_delete).setOnClickListener { onCallbackClick(this, onDelete, it) }
        }

        companion object {
            /** In checkout the row picks the address; elsewhere it opens it for editing. */
            @JvmStatic
            fun onAddressClick(holder: AddressListViewHolder, address: Address, view: View) {
                // Does nothing when the view's context is not this activity, such as when the
                // context is wrapped.
                val activity = view.context as? AddressListActivity ?: return
                if (activity.source == AddressSource.CHECKOUT) {
                    activity.pickAddress(address)
                } else {
                    onAddressClickWithSource(address, activity.source, view)
                }
            }

            @JvmStatic
            fun onAddressClickWithSource(address: Address, source: AddressSource, view: View) {
                // The result comes back to this list only when the view's context is an Activity;
                // otherwise the form starts in a new task and no result returns.
                AddressActivity.openActivity(view.context, address, REQUEST_EDIT, false, source)
            }

            /**
             * Calls the callback with holder.address as it is at click time, so the delete targets
             * the row's current address rather than one captured earlier.
             */
            @JvmStatic
            @Suppress("UNCHECKED_CAST")
            fun onCallbackClick(holder: AddressListViewHolder, callback: Function1<*, *>, view: View) {
                (callback as (Address) -> Unit).invoke(holder.address)
            }
        }
    }

    companion object {
        /**
         * Request code for the add and edit forms; onActivityResult reloads only for this code.
         */
        private const val REQUEST_EDIT = 10020
        private const val EXTRA_SOURCE = "source"
        private const val EXTRA_ADDRESS_ID = "addressId"
        private const val EXTRA_ADDRESS_LIST = "addressList"

        /**
         * Starts without waiting for a result; FLAG_ACTIVITY_NEW_TASK is added only when context
         * is not an Activity.
         */
        fun openActivity(context: Context, source: AddressSource) {
            context.startActivity(Intent(context, AddressListActivity::class.java).putExtra(EXTRA_SOURCE, source)
                .apply { if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
        }

        /** The checkout picker: addressList as checkout holds it, addressId checked. */
        fun openActivity(
            activity: Activity,
            addressId: Int,
            addressList: List<Address>?,
            requestCode: Int,
            source: AddressSource
        ) {
            val intent = Intent(activity, AddressListActivity::class.java)
                .putExtra(EXTRA_SOURCE, source)
                .putExtra(EXTRA_ADDRESS_ID, addressId)
            // Each address is sent as its protobuf bytes in an ArrayList, which is Serializable,
            // and onCreate parses them back. A null list leaves the extra out, so the list loads
            // from the server.
            addressList?.let { list -> intent.putExtra(EXTRA_ADDRESS_LIST, ArrayList(list.map { it.toByteArray() })) }
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
