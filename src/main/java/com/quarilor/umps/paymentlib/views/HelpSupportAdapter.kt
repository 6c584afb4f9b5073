/*
 * Binds Faq items into RecyclerView rows that show a numbered question and, when expanded, the
 * answer as plain text. Expansion is tracked by adapter position in expandedPositions.
 * onBindViewHolder reads that set to choose answer visibility and arrow icon. Each row's click
 * listener toggles the set, updates the views at once, then requests a rebind of that position.
 */
package com.quarilor.umps.paymentlib.views

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quarilor.umps.paymentlib.R
import com.quarilor.umps.paymentlib.data.models.Faq
import com.quarilor.umps.paymentlib.databinding.FaqItemLayBinding

class HelpSupportAdapter(private val items: ArrayList<Faq>) :
    RecyclerView.Adapter<HelpSupportAdapter.ViewHolder>() {
    /**
     * Expanded state is kept per row in expandedPositions. A click on a row flips only that
     * row.
     */
    private val expandedPositions = HashSet<Int>()
    /**
     * The holder keeps the generated binding, so bind code reaches the row's views without
     * lookups.
     */
    inner class ViewHolder(val binding: FaqItemLayBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            FaqItemLayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position];
        // Numbering is 1-based: position 0 with question "How to pay?" shows "1. How to pay?".
        holder.binding.textViewQuestion.text = "${position + 1}. ${item.question}"
        // On API 24 (N) and above the answer is parsed as HTML and turned back into a String, so
        // tags are stripped and styling is dropped; older devices show the raw answer, tags
        // included.
        val textSource = if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N)
            Html.fromHtml(
                item.answer,
                Html.FROM_HTML_MODE_LEGACY
            ).toString()
        else
            item.answer
        holder.binding.textViewAnswer.text = textSource
        // State is read from the set on every bind, so a recycled holder shows the state of its
        // new position rather than the one it last displayed.
        val rowExpanded = expandedPositions.contains(position)
        holder.binding.textViewAnswer.visibility = if (rowExpanded) View.VISIBLE else View.GONE
        holder.binding.imageViewArrow.setImageResource(if (rowExpanded) R.drawable.ic_baseline_arrow_downward_24 else R.drawable.ic_baseline_arrow_forward_24)

        holder.binding.root.setOnClickListener {
            val expanded = !expandedPositions.contains(position)
            if (expanded) expandedPositions.add(position) else expandedPositions.remove(position)
            holder.binding.textViewAnswer.visibility = if (expanded) View.VISIBLE else View.GONE
            holder.binding.imageViewArrow.setImageResource(if (expanded) R.drawable.ic_baseline_arrow_downward_24 else R.drawable.ic_baseline_arrow_forward_24)
            // Position is captured at bind time. Only this row is rebound; other rows keep
            // their own state.
            notifyItemChanged(position)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
