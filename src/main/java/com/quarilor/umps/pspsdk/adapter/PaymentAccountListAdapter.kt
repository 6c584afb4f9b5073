/*
 * Shows a list of mapped payment accounts as RecyclerView rows with masked number, bank name and
 * logo, and tracks which one is chosen as default. Row 0 is handled apart: its card is hidden, and
 * tapping it clears credit-card selections and reports position 0 to the activity. Tapping any
 * other row marks that account selected, clears the other accounts and every credit-card entry,
 * redraws the whole list through itemCheckChanged and hands the account to the activity. Selection
 * lives in the isSelected flags of the passed-in list objects, so the activity holding the same
 * lists sees every change.
 */
package com.quarilor.umps.pspsdk.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.quarilor.umps.pspsdk.R
import com.quarilor.umps.pspsdk.models.CreditCardMappedAccount
import com.quarilor.umps.pspsdk.models.MappedAccount
import com.quarilor.umps.pspsdk.transaction.payment.PaymentAccountActivity
import com.quarilor.umps.pspsdk.utils.convertToSentenceCase
import com.quarilor.umps.pspsdk.utils.decodeString
import com.squareup.picasso.Picasso

import java.io.ByteArrayOutputStream

class PaymentAccountListAdapter(
    private val accountList: ArrayList<MappedAccount>,
    private val creditcardaccountList: ArrayList<CreditCardMappedAccount>,
    private val listener: PaymentAccountActivity,
    private val picassoInstance: Picasso,
    private val context: Context
) :
    RecyclerView.Adapter<PaymentAccountListAdapter.ViewHolder>() {
    /**
     * Starts at -1 before any row is tapped; itemCheckChanged stores the tapped position here.
     */
    protected var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.payment_account_list_item, parent, false)
        return ViewHolder(view)
    }

    /**
     * Decodes Base64 text with default flags, then decodes the bytes as an image; any exception
     * during decoding gives null, and so do bytes that are not a readable image.
     */
    fun StringToBitMap(encodedString: String?): Bitmap? {
        return try {
            val encodeByte =
                Base64.decode(encodedString, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.size)
        } catch (e: Exception) {
            e.message
            null
        }
    }

    /**
     * PNG is lossless, so the quality argument has no effect; Base64.DEFAULT wraps the output into
     * lines.
     */
    fun BitMapToString(bitmap: Bitmap): String {
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        val b = baos.toByteArray()
        val temp: String = Base64.encodeToString(b, Base64.DEFAULT)
        return temp
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Row 0 shows its word ("+ Add new account") where its card is hidden.
        holder.accountView.findViewById<View>(R.id.psp_txt_row_label).visibility = if (position == 0) View.VISIBLE else View.GONE
        // With a single account that account is forced to selected; getItemCount is then 1, so
        // position is 0 here anyway.
        if (accountList.size == 1) {
            accountList[0].isSelected = true
            holder.accountItem = accountList[0]
        } else {
            holder.accountItem = accountList[position]
        }
        if (position == 0) {
            holder.mydebitdefault.visibility = View.GONE
            holder.itemView.setOnClickListener {
                // Clearing the highlight drawable and restoring compat padding is how a card is
                // drawn as unselected.
                holder.mydebitdefault.foreground = null
                holder.mydebitdefault.useCompatPadding = true
                for (i in creditcardaccountList.indices) {
                    creditcardaccountList[i].isSelected = false
                }
                // Reports the row index, while other rows call the overload that takes the account
                // object.
                listener.onSetDefaultAccount(position)
            }
            // A lone account is drawn highlighted, matching the flag set on it above.
            if (accountList.size == 1) {
                holder.mydebitdefault.foreground =
                    ContextCompat.getDrawable(
                        holder.mydebitdefault.context,
                        R.drawable.selectorgrid
                    )
                holder.mydebitdefault.useCompatPadding = false
            }
        } else {
            if (accountList.size == 0) {
                accountList[0].isSelected = true
                if (accountList[0].isSelected && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.accountView.foreground =
                        ContextCompat.getDrawable(context, R.drawable.selectorgrid)
                }
            }
            holder.mydebitdefault.visibility = View.VISIBLE
            // Throws if the account has no masked number.
            val accountNo: CharSequence = accountList[position].getMaskedAccountNumber()!!
            // Card entries are stored as '#'-separated fields; the card name is in the fourth field
            if (accountNo.contains("#")) {
                // The split needs at least four fields whenever a brand keyword matches, or
                // from[3] throws.
                val from = accountNo.split("#")
                holder.cardNo.text = from[0].toString()
                // The keyword is searched in the whole string, ignoring case, and the first branch
                // that matches wins.
                if (accountNo.contains("master", ignoreCase = true)) {
                    holder.bankName.text = convertToSentenceCase(from[3]) + " card"
                    picassoInstance.load("https://upload.wikimedia.org/wikipedia/commons/thumb/2/2a/Mastercard-logo.svg/1280px-Mastercard-logo.svg.png")
                        .placeholder(R.drawable.bank_placeholder).into(holder.bankLogo)
                } else if (accountNo.contains("visa", ignoreCase = true)) {
                    holder.bankName.text = convertToSentenceCase(from[3]) + " card"
                    picassoInstance.load("https://cdn.visa.com/v2/assets/images/logos/visa/blue/logo.png")
                        .placeholder(R.drawable.bank_placeholder).into(holder.bankLogo)
                } else {
                    // With no brand keyword, the full string, separators included, is shown as the
                    // number.
                    holder.cardNo.text = accountNo
                    holder.bankName.text = accountList[position].bankName
                    // The stored logo value goes through decodeString before loading; the
                    // placeholder stays visible until the image arrives.
                    picassoInstance.load(decodeString(accountList[position].Logo.toString()))
                        .placeholder(R.drawable.bank_placeholder).into(holder.bankLogo)
                }
            } else {
                holder.cardNo.text = accountNo
                picassoInstance.load(decodeString(accountList[position].Logo.toString()))
                    .placeholder(R.drawable.bank_placeholder).into(holder.bankLogo)
                holder.bankName.text = accountList[position].bankName
            }

            // The highlight follows the item's flag, so each rebind after notifyDataSetChanged
            // redraws every row from the flags.
            if (holder.accountItem.isSelected) {
                holder.mydebitdefault.foreground =
                    ContextCompat.getDrawable(
                        holder.mydebitdefault.context,
                        R.drawable.selectorgrid
                    )
                holder.mydebitdefault.useCompatPadding = false
            } else {
                holder.mydebitdefault.foreground = null
                holder.mydebitdefault.useCompatPadding = true
            }
            holder.itemView.setOnClickListener {
                holder.accountItem.isSelected = true
                // Calls notifyDataSetChanged before the flags below are reset, but rows are
                // redrawn on a later layout pass, so they already see the new flags.
                itemCheckChanged(position)
                for (i in accountList.indices) {
                    // The three-dot menu gets its listener only after the row has been tapped, and
                    // each loop pass replaces the previous listener. It acts on the row the holder
                    // shows when the menu is used, which differs from this one once recycled.
                    holder.three_dot.setOnClickListener {
                        //Creating the instance of PopupMenu
                        val popup =
                            PopupMenu(context, holder.itemView, Gravity.RIGHT)
                        //Inflating the Popup using xml file
                        popup.menuInflater.inflate(R.menu.options_menu, popup.menu)

                        //registering popup with OnMenuItemClickListener
                        popup.setOnMenuItemClickListener { item ->
                            when (item.itemId) {
                                R.id.menu_set_primary -> {
                                    // adapterPosition is read when the menu item is clicked and
                                    // can be RecyclerView.NO_POSITION if the row is being removed.
                                    listener.onSetDefaultAccount(holder.adapterPosition)
                                    true
                                }
                                R.id.menu_delete -> {
                                    listener.onSetDeleteAccount(holder.adapterPosition)
                                    true
                                }
                                else -> false
                            }

                        }

                        popup.show() //showing popup menu
                    }

                    // Matching is by masked number: entries equal to the tapped one keep their
                    // flag and all others are cleared.
                    if (holder.accountItem.getMaskedAccountNumber() == accountList[i].getMaskedAccountNumber()) {
                        holder.accountItem.isSelected = true
                    } else {
                        accountList[i].isSelected = false
                    }
                }
                // An empty credit-card list gives the range 0..-1, so the loop does nothing.
                for (i in 0..creditcardaccountList.size - 1) {
                    creditcardaccountList[i].isSelected = false
                }
                // The activity receives the account object itself, whose flag was just set to
                // true.
                listener.onSetDefaultAccount(holder.accountItem)
            }
        }
    }

    override fun getItemCount(): Int {
        // Only accountList becomes rows; credit-card entries are only deselected, never shown.
        return accountList.size
    }

    internal fun itemCheckChanged(position: Int) {
        selectedPosition = position
        // A full notifyDataSetChanged is needed because the previously selected row elsewhere in
        // the list must lose its highlight too.
        notifyDataSetChanged()
    }

    /**
     * Looks up each row view once at creation so binding can reuse them.
     */
    inner class ViewHolder(val accountView: View) : RecyclerView.ViewHolder(accountView) {
        val bankLogo: ImageView = itemView.findViewById(R.id.img_bank_logo)
        val cardNo: TextView = itemView.findViewById(R.id.txt_card_no)
        val bankName: TextView = itemView.findViewById(R.id.txt_bank_name)
        var three_dot: ImageView = itemView.findViewById(R.id.three_dot)
        val mydebitdefault: CardView = itemView.findViewById(R.id.my_debit_default)
        /**
         * Reading this before it is set throws; onBindViewHolder assigns it before any other use,
         * and taps read whatever account the holder was last bound to.
         */
        lateinit var accountItem: MappedAccount

    }
}
