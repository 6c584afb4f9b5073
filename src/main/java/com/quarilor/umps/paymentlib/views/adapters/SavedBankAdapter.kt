/*
 * Shows saved bank accounts and cards as selectable cards, each with a radio button, a default
 * badge, a formatted masked number, a name or type label, a logo and an overflow menu. The
 * selection is held as selectedMappedAccount and matched by accountTokenId on every bind.
 * updateList replaces both the list and the selection and then rebinds every row. Selection
 * changes and edit and delete requests go back through OnItemClickListener with the row's position
 * and account.
 */
package com.quarilor.umps.paymentlib.views.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.quarilor.umps.paymentlib.R
import com.quarilor.umps.paymentlib.Utils
import com.quarilor.umps.paymentlib.databinding.SavedAccountCardBinding
import com.quarilor.umps.paymentlib.utils.MyPicasso
import com.quarilor.umps.paymentlib.views.OnItemClickListener
import com.quarilor.umps.pspsdk.models.MappedAccount
import com.squareup.picasso.Picasso

class SavedBankAdapter(private var items: ArrayList<MappedAccount>, private var onItemClickListener: OnItemClickListener, private var selectedMappedAccount: MappedAccount?) :
    RecyclerView.Adapter<SavedBankAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: SavedAccountCardBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Callers pass the new selection together with the list, because the checked state of each row
     * is derived from it on the next bind.
     */
    fun updateList(newList: ArrayList<MappedAccount>, selectedMappedAccount: MappedAccount?) {
        this.items = newList
        this.selectedMappedAccount = selectedMappedAccount
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding =
            SavedAccountCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val model = items[position]
        MyPicasso.getPicassoInstance(holder.itemView.context)
        holder.binding.radioButton.visibility = View.VISIBLE

        // Both branches record this row as selectedMappedAccount. A button that reads checked is
        // cleared and reported as false; otherwise it is set and reported as true.
        holder.binding.radioButton.setOnClickListener {
            if(holder.binding.radioButton.isChecked) {
                holder.binding.radioButton.isChecked = false
                selectedMappedAccount = items[position]
                onItemClickListener.onItemCheckChange(position, items[position],false)
            } else {
                selectedMappedAccount = items[position]
                holder.binding.radioButton.isChecked = true
                onItemClickListener.onItemCheckChange(position, items[position],true)
            }
        }

        // No selected account means no radio button is checked
        val selectedTokenId = selectedMappedAccount?.accountTokenId
        // A row is checked only when both token ids are equal and not null, so an account without
        // a token never appears selected.
        holder.binding.radioButton.isChecked = (selectedTokenId != null && selectedTokenId == items[position].accountTokenId)
        if(items[position].isDefault)
            holder.binding.cardDefaultView.visibility = View.VISIBLE
        else
            holder.binding.cardDefaultView.visibility = View.GONE

        // maskedAccountNumber must be non-null; bankDetails is parsed once here and reused for the
        // number, the bank name and the card provider.
        val bankDetails = Utils().getFormattedBankData(items[position].maskedAccountNumber!!)

        val formattedAccountNumber =  bankDetails.maskedAccountNumber!!
        holder.binding.txtBankDetails.text = Utils().formatBankAccountNumber(formattedAccountNumber)

        //set bank name and icon
        if(model.bankName != null){
            // When the account has a bankName, the name view shows only the type label, for
            // example "Debit card" for cardType "DEBIT", and the type view is hidden; any unknown
            // type reads "Bank account".
            holder.binding.txtBankType.visibility = View.GONE
            holder.binding.txtBankName.text = when (items[position].cardType){
                "ACCOUNT" -> "Bank account"
                "DEBIT" -> "Debit card"
                "CREDIT" -> "Credit card"
                else -> "Bank account"
            }
        } else {
            // Without a bankName on the model, the name parsed from the masked number is used and
            // must be non-null; if it is empty, only the type label is shown.
            val bankNameText = bankDetails.bankName!!
            if (bankNameText.isNotEmpty()) {
                holder.binding.txtBankName.visibility = View.VISIBLE
                holder.binding.txtBankType.visibility = View.VISIBLE
                holder.binding.txtBankName.text = bankNameText
                holder.binding.txtBankType.text = when (items[position].cardType){
                    "ACCOUNT" -> "Bank account"
                    "DEBIT" -> "Debit card"
                    "CREDIT" -> "Credit card"
                    else -> "Bank account"
                }
            } else {
                holder.binding.txtBankType.visibility = View.GONE
                holder.binding.txtBankName.text = when (items[position].cardType){
                    "ACCOUNT" -> "Bank account"
                    "DEBIT" -> "Debit card"
                    "CREDIT" -> "Credit card"
                    else -> "Bank account"
                }
            }
        }

        // set logo
        val defaultImageResource = when (items[position].cardType) {
            "ACCOUNT" -> R.drawable.ic_logo_bank_account
            else -> R.drawable.ic_logo_debit_and_credit_cards
        }
        // A stored logo is decoded by Utils before Picasso loads it, with the bank or card icon as
        // the placeholder; cardType "ACCOUNT" picks the bank icon and any other type picks the
        // card icon.
        if(items[position].logo != null){
            Picasso.get()
                .load(Utils().decodeString(items[position].logo!!))
                .placeholder(defaultImageResource)
                .into(holder.binding.imgBankLogo)
        } else {
            // Without a stored logo, the image comes from the card provider parsed from the masked
            // number, which must be non-null.
            val cardProvider = bankDetails.cardProvider!!
            try {
                val imageCardProvider = Utils().getCardLogo(cardProvider)
                holder.binding.imgBankLogo.setImageResource(imageCardProvider)
            } catch (e: Exception) {
                e.printStackTrace()
                holder.binding.imgBankLogo.setImageResource(Utils().getCardLogo(cardProvider))
            }
        }

        holder.binding.imgMore.setOnClickListener { view ->
            val popupMenu = PopupMenu(view.context, view)
            // The menu resource depends on whether the account is the default one.
            val menuResId = if (items[position].isDefault) {
                R.menu.menu_delete
            } else {
                R.menu.menu
            }
            popupMenu.menuInflater.inflate(menuResId, popupMenu.menu)
            popupMenu.setOnMenuItemClickListener {
                // menu_option1 requests an edit and menu_option2 a delete; returning true marks
                // the tap as handled, and other ids return false.
                when (it.itemId) {
                    R.id.menu_option1 -> {
                        onItemClickListener.onItemEditClick(position, items[position])
                        true
                    }

                    R.id.menu_option2 -> {
                        onItemClickListener.onItemDeleteClick(position, items[position])
                        true
                    }

                    else -> false
                }
            }
            popupMenu.show()
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

}
