/*
 * Shows credit card accounts in a RecyclerView. Row 0 is always an "add new card" tile, and every
 * other row shows a card's masked number and issuer. Which card is selected is held in each
 * account's isSelected flag. Tapping a card sets that card's flag, clears it on all other cards
 * and on every entry of accountList, triggers a full rebind and then passes the card to
 * ManageAccountActivity. Binding reads the flag to decide whether to show the checkmark and the
 * selector foreground.
 */
package com.quarilor.umps.pspsdk.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.quarilor.umps.pspsdk.R
import com.quarilor.umps.pspsdk.accountSetup.ManageAccountActivity
import com.quarilor.umps.pspsdk.models.CreditCardMappedAccount
import com.quarilor.umps.pspsdk.models.MappedAccount

data class ManageCreditCardListAdapter(private val creditcardaccountList:
        ArrayList<CreditCardMappedAccount>,
                                       private val  accountList: ArrayList<MappedAccount>,
        private val listener: ManageAccountActivity) :RecyclerView.Adapter<ManageCreditCardListAdapter.ViewHolder>(){

    protected var selectedCreditCardPosition: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.manage_credit_card_account_list,parent,false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position 0 always renders the add tile, so creditcardaccountList[0] is never displayed,
        // though getItemCount still counts it.
        if (position == 0) {
            holder.adnewcreditcardview.visibility = View.VISIBLE
            holder.mycreditdefault.visibility = View.GONE
            holder.mycreditdefault.setUseCompatPadding(true)
            holder.itemView.setOnClickListener{
                holder.mycreditdefault.setForeground(null);
                // Passes the Int position, which is always 0, to a different listener overload
                // from the one the card rows use.
                listener.onSetCreditCardAccount(position)
            }
        } else {
            holder.adnewcreditcardview.visibility = View.GONE
            holder.mycreditdefault.visibility = View.VISIBLE
            holder.accountItem = creditcardaccountList[position]
            holder.cardNo.text = holder.accountItem.maskedCardNumber
            holder.bankName.text = holder.accountItem.bankIssuer
            // Both branches set visibility, foreground and padding, so a recycled holder keeps no
            // styling from an earlier row.
            if(holder.accountItem.isSelected) {
                holder.checkboxcredit.visibility = View.VISIBLE
                holder.mycreditdefault.setForeground(ContextCompat.getDrawable(holder.mycreditdefault.context, R.drawable.selectorgrid));
                holder.mycreditdefault.setUseCompatPadding(false)
            }else{
                holder.checkboxcredit.visibility = View.GONE
                holder.mycreditdefault.setForeground(null);
                holder.mycreditdefault.setUseCompatPadding(true)
            }
            holder.itemView.setOnClickListener{

                holder.accountItem.isSelected = true
                // The rebind happens on a later layout pass, so the flag changes made below are
                // already in place when rows redraw.
                itemCheckChangedcredit(position)
                for (i in creditcardaccountList.indices) {
                    // Two cards must match on both masked number and token. For example, two cards
                    // shown as "**** 1234" with different tokens leave only the tapped one
                    // selected.
                    if (holder.accountItem.maskedCardNumber == creditcardaccountList.get(i).maskedCardNumber && holder.accountItem.token == creditcardaccountList.get(i).token){
                        holder.accountItem.isSelected = true
                    }else{
                        creditcardaccountList.get(i)?.isSelected = false
                    }
                }
                // Clearing accountList keeps at most one selection across both lists.
                for (i in accountList) {
                    i.isSelected = false
                }
                listener.onSetCreditCardAccount(holder.accountItem)
            }
        }
    }

    override fun getItemCount(): Int {
        return creditcardaccountList.size
    }

    internal fun itemCheckChangedcredit(position: Int) {

        selectedCreditCardPosition = position
        notifyDataSetChanged()

    }

    inner class ViewHolder(accountView: View):RecyclerView.ViewHolder(accountView){
        /**
         * Assigned only for rows after 0, so the add-tile row never reads it.
         */
        lateinit var accountItem: CreditCardMappedAccount;
        val cardNo: TextView = accountView.findViewById(R.id.txt_creditcard_no)
        val bankName:TextView = accountView.findViewById(R.id.txt_bank_name)
        val checkboxcredit: ImageView = accountView.findViewById(R.id.checkbox_imge)
        val adnewcreditcardview: CardView = accountView.findViewById(R.id.txt_credit_card_add_New)
        val mycreditdefault: CardView = accountView.findViewById(R.id.my_default_list)
    }
}
