/*
 * Holds a free-text comment for a service, starting from comment and kept current in text as the
 * user edits. A single lazily created watcher is added to the edit field on bind and removed on
 * recycle. createRequest always includes the current text with the option and cost ids, since this
 * row has no checked state.
 */
package com.redmadrobot.app.presentation.create_order.adapter.item

import android.text.Editable
import android.view.View
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.redmadrobot.app.util.SimpleTextWatcher
import com.redmadrobot.model.option.OrderComment
import com.redmadrobot.model.order.service.Service
import kotlinx.android.synthetic.main.item_order_option_text.view.*
import ru.rutaxi.vezet.R

class TextOptionItem(
    private val option: Service,
    @StringRes private val titleResId: Int,
    private val comment: String
) : OptionItem {

    private var text = comment
    private val getText get() = text
    private val watcher by lazy {
        object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                text = s.toString()
            }
        }
    }

    override val layoutRes: Int = R.layout.item_order_option_text

    override fun onBind(holder: RecyclerView.ViewHolder) {
        // The same watcher instance is added on every bind, so removeTextChangedListener in
        // onRecycled can find it by reference.
        holder.itemView.option_edit_text.addTextChangedListener(watcher)
        holder.itemView.option_name_edit_text.hint = holder.itemView.context.getString(titleResId)
        // Setting the text after the watcher is added fires afterTextChanged, which writes the
        // same value back into text.
        holder.itemView.option_edit_text.setText(text)
        holder.itemView.description_text_view.visibility = View.GONE
    }

    override fun onAttached(holder: RecyclerView.ViewHolder) {
    }

    override fun onDetached(holder: RecyclerView.ViewHolder) {

    }

    override fun onRecycled(holder: RecyclerView.ViewHolder) {
        holder.itemView.option_edit_text.removeTextChangedListener(watcher)
    }

    override fun createRequest(): OrderComment = OrderComment(
        optionId = option.id,
        costId = option.costId,
        text = getText
    )
}
