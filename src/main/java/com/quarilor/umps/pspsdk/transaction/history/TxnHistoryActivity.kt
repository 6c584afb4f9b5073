/*
 * The list is fetched in onResume rather than onCreate, so coming back from an approval screen
 * reloads it. Each reply replaces the contents of the transactions list, which the inner
 * HistoryAdapter reads directly. Row taps go through onTxnHistoryListInteraction, which only acts
 * on collects still awaiting the payer.
 */
package com.quarilor.umps.pspsdk.transaction.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quarilor.umps.pspsdk.R
import com.quarilor.umps.pspsdk.baseActivity.SdkBaseActivity
import com.quarilor.umps.pspsdk.callbacks.OnTxnHistoryListInteractionListener
import com.quarilor.umps.pspsdk.models.Transaction
import com.quarilor.umps.pspsdk.models.TxnHistoryResponse
import com.quarilor.umps.pspsdk.transaction.collectApprove.CollectApproveActivity
import com.quarilor.umps.pspsdk.utils.SdkCommonMembers
import com.quarilor.umps.pspsdk.utils.getAccessToken
import com.quarilor.umps.pspsdk.utils.getAppName
import com.quarilor.umps.pspsdk.utils.getCurrentLocale
import com.quarilor.umps.pspsdk.utils.getMobileNo
import com.quarilor.umps.pspsdk.utils.getPspId
import com.quarilor.umps.pspsdk.utils.getUserToken
import org.jetbrains.anko.startActivity

/**
 * The customer's transactions, newest first as the server lists them; PENDING_TXN_ONLY limits it
 * to those still waiting. A collect still waiting for approval opens its approval screen.
 */
class TxnHistoryActivity : SdkBaseActivity(), OnTxnHistoryListInteractionListener {

    companion object : SdkCommonMembers() {
        const val PENDING_TXN_ONLY = "pending_txn_only"
    }

    /**
     * Backing list for HistoryAdapter; item count and rows are read straight from it, so it must
     * change only together with notifyDataSetChanged.
     */
    private val transactions = ArrayList<Transaction>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.psp_activity_txn_history)
        val list = findViewById<RecyclerView>(R.id.psp_rv_transactions)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = HistoryAdapter()
    }

    override fun onResume() {
        super.onResume()
        // The spinner shows before every fetch; the success lambda hides it.
        findViewById<View>(R.id.llProgressBar).visibility = View.VISIBLE
        callApi(
            userToken = getUserToken(), pspId = getPspId(), appName = getAppName(),
            requestLambda = { api ->
                api.getTransactionHistoryDetailsAsync(
                    getAppName(), getAccessToken(), getPspId(), getCurrentLocale(),
                    pendingTxnOnly = intent.getBooleanExtra(PENDING_TXN_ONLY, false)
                )
            },
            sucLamda = { response: TxnHistoryResponse ->
                hideProgress()
                transactions.clear()
                transactions.addAll(response.transactionList)
                findViewById<TextView>(R.id.psp_txt_empty).visibility = if (transactions.isEmpty()) View.VISIBLE else View.GONE
                findViewById<RecyclerView>(R.id.psp_rv_transactions).adapter?.notifyDataSetChanged()
            },
            errorLamda = this::commonErrorCallback
        )
    }

    override fun onTxnHistoryListInteraction(historyItem: Transaction) {
        // Entries not waiting for approval do nothing when tapped.
        if (historyItem.waitingForApproval) {
            startActivity<CollectApproveActivity>(
                CollectApproveActivity.ORIG_TXN_ID to historyItem.transactionId, "user_mobile" to getMobileNo()
            )
        }
    }

    private inner class HistoryAdapter : RecyclerView.Adapter<HistoryAdapter.Holder>() {
        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val title: TextView = view.findViewById(R.id.psp_txt_item_title)
            val detail: TextView = view.findViewById(R.id.psp_txt_item_detail)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.psp_list_item, parent, false))

        override fun getItemCount() = transactions.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val txn = transactions[position]
            // listOfNotNull drops missing fields: counterpartName null and amount "25.00" gives
            // "25.00", and both present gives "Shop  25.00" with two spaces between them.
            holder.title.text = listOfNotNull(txn.counterpartName, txn.amount).joinToString("  ")
            holder.detail.text = listOfNotNull(txn.txnDate, txn.status, txn.remarks).joinToString("  ")
            // The click lambda captures the txn bound at this position, so a recycled holder opens
            // the entry it currently shows.
            holder.itemView.setOnClickListener { onTxnHistoryListInteraction(txn) }
        }
    }
}
