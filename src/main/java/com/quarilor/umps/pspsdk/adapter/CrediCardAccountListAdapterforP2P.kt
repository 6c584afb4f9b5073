/*
 * Draws each entry of creditcardaccountList as one row of a layout that holds both an add view and
 * a card view, and shows one of them by position. The selection lives in the isSelected flags of
 * the two lists passed in. A tap rewrites those flags, rebinds every row from them and then hands
 * the chosen card to the listener.
 */
package com.quarilor.umps.pspsdk.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.quarilor.umps.pspsdk.R
import com.quarilor.umps.pspsdk.callbacks.OnPaymentAccountListInteractionListner
import com.quarilor.umps.pspsdk.models.CreditCardMappedAccount
import com.quarilor.umps.pspsdk.models.MappedAccount

/**
 * The payer's cards. Row 0 is the "add new card" tile; tapping another row selects that card
 * (clearing every other card and account) and reports it to the listener.
 */
class CrediCardAccountListAdapterforP2P(
    private val creditcardaccountList: ArrayList<CreditCardMappedAccount>,
    private val accountList: ArrayList<MappedAccount>,
    private val listener: OnPaymentAccountListInteractionListner
) : RecyclerView.Adapter<CrediCardAccountListAdapterforP2P.ViewHolder>() {

    /**
     * Looks up the row's views once, when the row is inflated, so binding only sets text and
     * visibility.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cardNo: TextView = view.findViewById(R.id.txt_creditcard_no)
        val bankName: TextView = view.findViewById(R.id.txt_bank_name)
        val selected: ImageView = view.findViewById(R.id.checkbox_imge)
        val addNew: CardView = view.findViewById(R.id.txt_credit_card_add_New)
        val card: CardView = view.findViewById(R.id.my_default_list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.manage_credit_card_account_list, parent, false))

    override fun getItemCount() = creditcardaccountList.size

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItemCount counts the entry at index 0 but this method never reads it, so the list
        // needs a placeholder there; an empty list shows no rows, not even the add tile.
        val isAddTile = position == 0
        holder.addNew.visibility = if (isAddTile) View.VISIBLE else View.GONE
        holder.card.visibility = if (isAddTile) View.GONE else View.VISIBLE
        if (isAddTile) {
            // Passes the row index, which is always 0 here, rather than a card.
            holder.itemView.setOnClickListener { listener.onSetCreditCardAccount(position) }
            return
        }
        val card = creditcardaccountList[position]
        holder.cardNo.text = card.maskedCardNumber
        holder.bankName.text = card.bankIssuer
        holder.selected.visibility = if (card.isSelected) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            // Clearing every flag in both lists leaves the tapped card as the only selected card
            // or account.
            creditcardaccountList.forEach { it.isSelected = false }
            accountList.forEach { it.isSelected = false }
            card.isSelected = true
            // The flags are set first because the full rebind reads them to move the tick.
            notifyDataSetChanged()
            listener.onSetCreditCardAccount(card)
        }
    }
}
