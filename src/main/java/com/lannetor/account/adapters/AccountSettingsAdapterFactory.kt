package com.lannetor.account.adapters

import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.lannetor.R
import com.lannetor.data.models.bo.account.GenericButton
import com.lannetor.data.models.bo.account.YouHeader

object AccountSettingsAdapterFactory {
    /**
     * Builds the account settings [ListDelegationAdapter] with three item delegates
     * registered in order (header, button, divider).
     */
    fun createSettingsAdapter(
        onButtonClicked: (GenericButton) -> Unit
    ): ListDelegationAdapter<List<Any>> =
        ListDelegationAdapter(
            createHeaderDelegate(),
            createButtonDelegate(onButtonClicked),
            createDividerDelegate()
        )

    private fun createHeaderDelegate(): AdapterDelegate<List<Any>> =
        adapterDelegate<YouHeader, Any>(R.layout.you_header_item) {
            val label: TextView = findViewById(R.id.label)
            bind {
                label.setText(item.titleRes)
            }
        }

    private fun createButtonDelegate(
        onButtonClicked: (GenericButton) -> Unit
    ): AdapterDelegate<List<Any>> =
        adapterDelegate<GenericButton, Any>(R.layout.you_account_choice_list_item) {
            // Looked up once per view holder, then reused by every bind.
            val title: TextView = findViewById(R.id.you_account_choice_list_item_title)
            val arrowRight: View = findViewById(R.id.you_account_choice_list_arrow_right)
            val value: TextView = findViewById(R.id.value)
            val switchRight: TextView = findViewById(R.id.you_account_choice_switch_right)

            bind {
                // Reassigned on every bind so a recycled row reports the item now bound to it, not
                // the previous one.
                itemView.setOnClickListener { onButtonClicked(item) }
                // INVISIBLE rather than GONE keeps the view's space in the layout whether or not
                // it is shown.
                arrowRight.visibility = if (item.arrow) View.VISIBLE else View.INVISIBLE
                switchRight.visibility = if (!item.`switch`) View.INVISIBLE else View.VISIBLE
                title.setText(item.titleRes)

                // Both branches set a colour so a recycled row never keeps the red of an earlier
                // item.
                val titleColor = if (item.red) {
                    ResourcesCompat.getColor(title.resources, R.color.red_standard, null)
                } else {
                    ResourcesCompat.getColor(title.resources, R.color.grey_text_dark, null)
                }
                title.setTextColor(titleColor)
                value.setText(item.value)
            }
        }

    /**
     * Only a String equal to "divider" matches this delegate; any other String matches none of the
     * three delegates.
     */
    private fun createDividerDelegate(): AdapterDelegate<List<Any>> =
        adapterDelegate<String, Any>(
            R.layout.you_divider_item,
            on = { item, _, _ -> item is String && item == "divider" }
        ) {
        }
}
