/*
 * Turns a list of mapped accounts into rows that show a formatted masked number, a bank name
 * and/or card-type label, a logo and a default badge. onCreateViewHolder inflates a row binding,
 * and onBindViewHolder fills it from items[position]. onBindViewHolder also sets click handlers
 * that report the row's position and account to onItemClickListener. A tap on the radio button
 * reports a check change. The overflow icon opens a popup whose choices report edit or delete.
 */
package com.quarilor.umps.paymentlib.views.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView

import com.quarilor.umps.paymentlib.R
import com.quarilor.umps.paymentlib.Utils
import com.quarilor.umps.paymentlib.databinding.BankListItemBinding
import com.quarilor.umps.paymentlib.utils.MyPicasso
import com.quarilor.umps.paymentlib.views.OnItemClickListener
import com.quarilor.umps.pspsdk.models.MappedAccount
import com.squareup.picasso.Picasso

import java.util.ArrayList

internal class BankAdapter(
    private val items: ArrayList<MappedAccount>,
    var onItemClickListener: OnItemClickListener
) :
    RecyclerView.Adapter<BankAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: BankListItemBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = BankListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val picassoInstance = MyPicasso.getPicassoInstance(holder.itemView.context)
        val mappedAccount = items[position]

        // The radio button is hidden on every bind, but its click handler below is still set.
        holder.binding.radioButton.visibility = View.GONE

        // The handler toggles the check state itself: a checked button becomes unchecked and
        // reports false, and an unchecked one becomes checked and reports true.
        holder.binding.radioButton.setOnClickListener {
            if (holder.binding.radioButton.isChecked) {
                holder.binding.radioButton.isChecked = false
                onItemClickListener.onItemCheckChange(position, items[position], false)
            } else {
                holder.binding.radioButton.isChecked = true
                onItemClickListener.onItemCheckChange(position, items[position], true)
            }
        }

        // Both branches set visibility because recycled rows would otherwise keep the badge from a
        // previous account.
        if (mappedAccount.isDefault) holder.binding.cardDefaultView.visibility = View.VISIBLE
        else holder.binding.cardDefaultView.visibility = View.GONE
        val maskedAccountNumber = items[position].maskedAccountNumber
        // The masked number must be non-null, or !! throws a NullPointerException. The returned
        // object supplies maskedAccountNumber, bankName and cardProvider for the rest of this
        // bind.
        val formattedBankData = Utils().getFormattedBankData(maskedAccountNumber!!)
        val finalAber = formattedBankData.maskedAccountNumber
        holder.binding.txtBankDetails.text = Utils().formatBankAccountNumber(finalAber!!)
        val acType = mappedAccount.bankName
        // When the account has its own bankName, only the card-type label is shown, in
        // txtBankName. Otherwise the name parsed into formattedBankData decides the layout.
        if (acType != null) {
            holder.binding.txtBankType.visibility = View.GONE
            // The mapping is "CREDIT" to "Credit card" and "DEBIT" to "Debit card". "ACCOUNT",
            // null and any other value all give "Bank account".
            var type = when (items[position].cardType) {
                "ACCOUNT" -> "Bank account"
                "CREDIT" -> "Credit card"
                "DEBIT" -> "Debit card"
                else -> "Bank account"
            }
            holder.binding.txtBankName.text = type
        } else {
            val javaString: CharSequence = formattedBankData.bankName!!
            // A non-empty parsed name goes on the first line with the type below it, for example
            // the bank name over "Debit card".
            if (javaString.isNotEmpty()) {
                holder.binding.txtBankName.visibility = View.VISIBLE
                holder.binding.txtBankType.visibility = View.VISIBLE
                holder.binding.txtBankName.text = javaString
                var type = when (items[position].cardType) {
                    "ACCOUNT" -> "Bank account"
                    "CREDIT" -> "Credit card"
                    "DEBIT" -> "Debit card"
                    else -> "Bank account"
                }
                holder.binding.txtBankType.text = type
            } else {
                // With an empty parsed name, the second line collapses and the type label takes
                // the first line.
                holder.binding.txtBankType.visibility = View.GONE
                var type = when (items[position].cardType) {
                    "ACCOUNT" -> "Bank account"
                    "CREDIT" -> "Credit card"
                    "DEBIT" -> "Debit card"
                    else -> "Bank account"
                }
                holder.binding.txtBankName.text = type
            }
        }
        // The placeholder is the bank-account icon for "ACCOUNT" and the card icon for every other
        // type.
        var logoPlaceholder = R.drawable.ic_logo_debit_and_credit_cards
        if (items[position].cardType == "ACCOUNT") {
            logoPlaceholder = R.drawable.ic_logo_bank_account
        }
        // A non-null logo is passed through Utils().decodeString and loaded into the row by
        // Picasso, showing the placeholder until it arrives. Without a logo, the icon comes from
        // getCardLogo using cardProvider, which must be non-null.
        if (items[position].logo != null) {
            Picasso.get().load(Utils().decodeString(items[position].logo!!))
                .placeholder(logoPlaceholder)
                .into(holder.binding.imgBankLogo)
        } else {
            val cardProvider: String = formattedBankData.cardProvider!!
            try {
                holder.binding.imgBankLogo.setImageResource(Utils().getCardLogo(cardProvider))
            } catch (e: Exception) {
                e.printStackTrace()
                holder.binding.imgBankLogo.setImageResource(Utils().getCardLogo(cardProvider))
            }
        }

        // Default accounts inflate menu_delete and the others inflate menu. menu_option1 reports
        // edit and menu_option2 reports delete. Returning true marks the click as handled, and
        // other ids return false.
        holder.binding.imgMore.setOnClickListener { view ->
            val popupMenu = PopupMenu(view.context, view)

            // set Layout depending on default card view
            val menuLayout =
                if (items[position].isDefault) {
                    R.menu.menu_delete
                } else {
                    R.menu.menu
                }
            popupMenu.menuInflater.inflate(menuLayout, popupMenu.menu)

            popupMenu.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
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

    override fun getItemCount(): Int = items.size
}
