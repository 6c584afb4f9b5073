/*
 * Draws each entry of accountList as a tile with bank logo, masked number and bank name, and marks
 * the selected tile with a foreground drawable. The selection lives in the isSelected flags of the
 * two lists passed in. A tap rewrites those flags, rebinds every tile and then hands the account
 * to the listener. Logos load through the given Picasso instance from a URL built with the access
 * token, app name and customer PSP id.
 */
package com.quarilor.umps.pspsdk.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.quarilor.umps.pspsdk.R
import com.quarilor.umps.pspsdk.callbacks.OnPaymentAccountListInteractionListner
import com.quarilor.umps.pspsdk.models.CreditCardMappedAccount
import com.quarilor.umps.pspsdk.models.MappedAccount
import com.quarilor.umps.pspsdk.utils.getPspBaseUrlForBankLogo
import com.squareup.picasso.Picasso

/**
 * The payer's accounts as tiles. Row 0 is the "add new account" tile; tapping another row selects
 * it (clearing every other account and card) and reports it to the listener.
 */
class PaymentAccountListAdapterforP2P(
    private val accountList: ArrayList<MappedAccount>,
    private val creditcardaccountList: ArrayList<CreditCardMappedAccount>,
    private val listener: OnPaymentAccountListInteractionListner,
    private val picassoInstance: Picasso,
    private val accessToken: String,
    private val appName: String,
    private val custPspId: String?
) : RecyclerView.Adapter<PaymentAccountListAdapterforP2P.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val bankLogo: ImageView = view.findViewById(R.id.img_bank_logo)
        val cardNo: TextView = view.findViewById(R.id.txt_card_no)
        val bankName: TextView = view.findViewById(R.id.txt_bank_name)
        val threeDot: ImageView = view.findViewById(R.id.three_dot)
        val card: CardView = view.findViewById(R.id.my_debit_default)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.payment_account_list_item, parent, false))

    override fun getItemCount() = accountList.size

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This entry is read before the position check, so index 0 must hold an entry even though
        // the add tile ignores it; an empty list shows no tiles.
        val account = accountList[position]
        (holder.threeDot.parent as View).visibility = View.GONE
        if (position == 0) {
            holder.bankLogo.setImageResource(R.drawable.add_card)
            holder.cardNo.text = holder.itemView.context.getString(R.string.add_new_account)
            holder.bankName.text = ""
            // Cleared because a recycled holder may still carry a selected tile's highlight.
            holder.card.foreground = null
            // Passes the row index, which is always 0 here, rather than an account.
            holder.itemView.setOnClickListener { listener.onSetDefaultAccount(position) }
            return
        }
        // Cards are stored as '#'-separated fields, the masked number second.
        val masked = account.maskedAccountNumber.orEmpty()
        // For example "Savings#XXXX1234" shows "XXXX1234"; a value without '#' shows unchanged,
        // and a null one shows as empty.
        holder.cardNo.text = if (masked.contains("#")) masked.split("#")[1].trim() else masked
        holder.bankName.text = account.bankName
        // A missing bic still builds a logo URL, from an empty string; the placeholder shows until
        // the image loads.
        picassoInstance.load(getPspBaseUrlForBankLogo(account.bic ?: "", accessToken, appName, custPspId))
            .placeholder(R.drawable.bank_placeholder).into(holder.bankLogo)
        holder.card.foreground = if (account.isSelected)
            ContextCompat.getDrawable(holder.card.context, R.drawable.selectorgrid) else null
        holder.itemView.setOnClickListener {
            // Clearing both lists leaves the tapped account as the only selected account or card.
            // The flags are set before the rebind so that it moves the highlight.
            accountList.forEach { it.isSelected = false }
            creditcardaccountList.forEach { it.isSelected = false }
            account.isSelected = true
            notifyDataSetChanged()
            listener.onSetDefaultAccount(account)
        }
    }
}
