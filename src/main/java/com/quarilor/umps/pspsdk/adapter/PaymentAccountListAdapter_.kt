/*
 * Shows a list of mapped bank accounts in a RecyclerView, where row 0 acts as a heading row that
 * clears every selection and each later row shows a bank logo, masked account number, bank name
 * and a selection highlight. Selection lives in the isSelected flags of the two caller-owned
 * lists, which click handlers change in place before all rows are rebound. Logos come from a
 * Base64 cache keyed by BIC, read and written through Context helpers. When there is no cached
 * copy, Picasso fetches the logo, and the result is written back to that cache.
 */
package com.quarilor.umps.pspsdk.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.quarilor.umps.pspsdk.R
import com.quarilor.umps.pspsdk.models.CreditCardMappedAccount
import com.quarilor.umps.pspsdk.models.MappedAccount
import com.quarilor.umps.pspsdk.utils.getAccessToken
import com.quarilor.umps.pspsdk.utils.getAppName
import com.quarilor.umps.pspsdk.utils.getBankLogo
import com.quarilor.umps.pspsdk.utils.getPspBaseUrlForBankLogo
import com.quarilor.umps.pspsdk.utils.getPspId
import com.quarilor.umps.pspsdk.utils.saveBankLogo
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import java.io.ByteArrayOutputStream

/**
 * Item count follows accountList only, so creditcardaccountList is never displayed here; its
 * entries only have their isSelected flags cleared when a row is clicked.
 */
class PaymentAccountListAdapter_(
    private val accountList: ArrayList<MappedAccount>,
    private val creditcardaccountList: ArrayList<CreditCardMappedAccount>,
    private val picassoInstance: Picasso,
    private val accessToken: String,
    private val appName: String,
    private val custPspId: String?,
    private val context: Context
) : RecyclerView.Adapter<PaymentAccountListAdapter_.ViewHolder>() {

    /**
     * Holds -1 until itemCheckChanged stores the position of the last clicked account row.
     */
    protected var selectedPosition: Int = -1

    /**
     * Looks up the row's views once per holder so rebinding a recycled row does not search the
     * view tree again.
     */
    inner class ViewHolder(val accountView: View) :
        RecyclerView.ViewHolder(accountView) {

        val bankLogo: ImageView = accountView.findViewById<View>(R.id.img_bank_logo) as ImageView
        val cardNo: TextView = accountView.findViewById<View>(R.id.txt_card_no) as TextView
        val bankName: TextView = accountView.findViewById<View>(R.id.txt_bank_name) as TextView
        val mydebitdefault: CardView = accountView.findViewById<View>(R.id.my_debit_default) as CardView

        /**
         * Assigned only when a position above 0 is bound, so reading it on a holder that has only
         * shown row 0 throws UninitializedPropertyAccessException.
         */
        lateinit var accountItem: MappedAccount

        /**
         * Keeps a strong reference to the Picasso Target, since Picasso holds targets weakly and
         * an anonymous target with no other reference could be collected before its callback runs.
         */
        var logoTarget: Target? = null

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.accounts_list_item, parent, false)

        return ViewHolder(itemView)
    }

    /**
     * Returns null when decoding throws, including on malformed Base64, and BitmapFactory also
     * yields null when the bytes are not a decodable image.
     */
    fun StringToBitMap(encodedString: String?): Bitmap? {
        try {
            val encodeByte: ByteArray = Base64.decode(encodedString, Base64.DEFAULT)
            return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.size)
        } catch (e: Exception) {
            e.message
            return null
        }
    }

    fun BitMapToString(bitmap: Bitmap): String {
        val baos = ByteArrayOutputStream()
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        val imageBytes: ByteArray = baos.toByteArray()
        // DEFAULT flags insert line breaks, which the DEFAULT decode in StringToBitMap accepts, so
        // the two methods round-trip a cached logo.
        val encodedImage: String = Base64.encodeToString(imageBytes, Base64.DEFAULT)
        return encodedImage
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Row 0 shows its word (the list's heading) where its card is hidden.
        holder.accountView.findViewById<View>(R.id.psp_txt_row_label).visibility = if (position == 0) View.VISIBLE else View.GONE
        if(position == 0){
            holder.mydebitdefault.visibility = View.GONE
            // Clears the flags on both lists and rebinds every row, so no account row keeps its
            // highlight.
            holder.itemView.setOnClickListener {
                holder.mydebitdefault.setForeground(null)
                holder.mydebitdefault.setUseCompatPadding(true)
                for (i in 0..accountList.size - 1) {
                    accountList[i].isSelected = false
                }
                for (i in 0..creditcardaccountList.size - 1) {
                    creditcardaccountList[i].isSelected = false
                }
                notifyDataSetChanged()
            }
        }else {
            holder.mydebitdefault.visibility = View.VISIBLE
            // The adapter position is used directly as the index into accountList.
            holder.accountItem = accountList[position]
            // Logos are cached as Base64; fetch from the server only when no cached copy exists
            val logoBase64 =
                context.getBankLogo(holder.accountItem.bic ?: "")
            // Captured at bind time so the async callback can tell if the holder was recycled; if
            // the holder was bound to BIC A and then rebound to BIC B, A's bitmap is not shown but
            // is still cached under A.
            val logoBic = holder.accountItem.bic ?: ""
            if (logoBase64.isNullOrBlank()) {
                picassoInstance.load(
                    getPspBaseUrlForBankLogo(
                        holder.accountItem.bic ?: "",
                        context.getAccessToken(),
                        context.getAppName(),
                        context.getPspId()
                    )
                )
                    .placeholder(R.drawable.ic_bank_place_holder)
                    .into(object : Target {
                        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
                        // Retries the same logo URL by loading it straight into the ImageView,
                        // with the placeholder shown meanwhile.
                        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                            picassoInstance.load(
                                holder.accountItem.bic?.let {
                                    getPspBaseUrlForBankLogo(
                                        it,
                                        context.getAccessToken(),
                                        context.getAppName(),
                                        context.getPspId()
                                    )
                                }
                            )
                                .placeholder(R.drawable.ic_bank_place_holder)
                                .into(holder.bankLogo)
                        }

                        override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom?) {
                            if ((holder.accountItem.bic ?: "") == logoBic) {
                                holder.bankLogo.setImageBitmap(bitmap)
                            }
                            context.saveBankLogo(
                                BitMapToString(bitmap),
                                logoBic
                            )
                        }
                    }.also { holder.logoTarget = it })
            } else {
                // If the cached string cannot be decoded, StringToBitMap returns null and the
                // ImageView is cleared.
                holder.bankLogo.setImageBitmap(
                    StringToBitMap(context.getBankLogo(holder.accountItem.bic ?: ""))
                )
            }

            // Throws NullPointerException when an account has no masked number.
            val cardNo = holder.accountItem.maskedAccountNumber!!
            var listcardNo = cardNo.split("#").map { it.trim() }
            for (part in listcardNo) {
            }
            if (listcardNo.size > 1) {
                holder.cardNo.setText(cardNo)
            } else {
                holder.cardNo.setText(cardNo)
            }
            holder.bankName.setText(holder.accountItem.bankName);
            // Both branches set the foreground and padding, because a recycled holder would
            // otherwise keep the previous row's highlight.
            if (holder.accountItem.isSelected) {
                holder.mydebitdefault.setForeground(
                    ContextCompat.getDrawable(
                        holder.mydebitdefault.context,
                        R.drawable.selectorgrid
                    )
                )
                holder.mydebitdefault.setUseCompatPadding(false)
            } else {
                holder.mydebitdefault.setForeground(null)
                holder.mydebitdefault.setUseCompatPadding(true)
            }
            holder.itemView.setOnClickListener {
                holder.accountItem.isSelected = true;
                // The rebind this requests runs on a later layout pass, so the flags changed by
                // the loops below are already in place when rows redraw.
                itemCheckChanged(position);

                for (i in 0..accountList.size - 1) {
                    // Accounts whose masked number equals the clicked account's keep their current
                    // flag, and every other account is cleared.
                    if (holder.accountItem.maskedAccountNumber == accountList[i].maskedAccountNumber) {
                        holder.accountItem.isSelected = true
                    } else {
                        accountList[i].isSelected = false
                    }
                }
                for (i in 0..creditcardaccountList.size - 1) {
                    creditcardaccountList[i].isSelected = false
                }
            }
        }

    }




    /**
     * Row 0 counts as one of these items, so the heading takes up one of the accountList slots.
     */
    override fun getItemCount(): Int {
        return accountList.size
    }

    internal fun itemCheckChanged(position: Int) {
        selectedPosition = position
        // Rebinds every visible row, which is how the old highlight disappears and the new one
        // appears.
        notifyDataSetChanged()
    }

}
