/*
 * Builds the You screen adapter from one delegate per row type. ListDelegationAdapter asks each
 * delegate whether it handles an item. UserDto, YouHeader, GenericButton, YouLink and YouVersion
 * rows are matched by class. Plain strings are matched by value, to the "divider" and "space"
 * layouts. Views are looked up once per view holder in each delegate's block, and bind fills them
 * for the current item. Button and link taps are not handled here; they are passed back through
 * the caller's callbacks.
 */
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
import com.lannetor.data.models.bo.account.YouLink
import com.lannetor.data.models.bo.account.YouVersion
import com.lannetor.data.models.dto.account.UserDto
import com.lannetor.glide.ImageLoaderContract

object YouAdapterFactory {
    /**
     * Rows of the You screen: the user, section headers, buttons, links, dividers ("divider"),
     * gaps ("space") and the version.
     */
    fun createYouAdapter(
        imageLoader: ImageLoaderContract,
        onButtonClicked: (GenericButton) -> Unit,
        onLinkClicked: (YouLink) -> Unit
    ): ListDelegationAdapter<List<Any>> =
        ListDelegationAdapter(
            createUserDelegate(),
            createHeaderDelegate(),
            createButtonDelegate(onButtonClicked),
            createLinkDelegate(onLinkClicked),
            createVersionDelegate(),
            createMarkerDelegate("divider", R.layout.you_divider_item),
            createMarkerDelegate("space", R.layout.you_space_item)
        )

    private fun createUserDelegate(): AdapterDelegate<List<Any>> =
        adapterDelegate<UserDto, Any>(R.layout.you_user_item) {
            val name: TextView = findViewById(R.id.name)
            val email: TextView = findViewById(R.id.email)
            bind {
                // listOfNotNull drops a missing name part, so no "null" text appears. For example,
                // firstName "Ana" with lastName null gives "Ana", and both null gives empty text.
                name.text = listOfNotNull(item.firstName, item.lastName).joinToString(" ")
                email.text = item.email
            }
        }

    private fun createHeaderDelegate(): AdapterDelegate<List<Any>> =
        adapterDelegate<YouHeader, Any>(R.layout.you_header_item) {
            val label: TextView = findViewById(R.id.label)
            bind {
                label.setText(item.titleRes)
            }
        }

    /**
     * The layout is shared with the settings rows, so its unused controls are hidden once when the
     * holder is created. Bind never shows them again.
     */
    private fun createButtonDelegate(onButtonClicked: (GenericButton) -> Unit): AdapterDelegate<List<Any>> =
        adapterDelegate<GenericButton, Any>(R.layout.you_account_choice_list_item) {
            val title: TextView = findViewById(R.id.you_account_choice_list_item_title)
            val arrowRight: View = findViewById(R.id.you_account_choice_list_arrow_right)
            val value: TextView = findViewById(R.id.value)
            // The shared row's switch and radio belong to the App settings rows only.
            findViewById<View>(R.id.you_account_choice_switch_right).visibility = View.GONE
            findViewById<View>(R.id.you_account_choice_radio_right).visibility = View.GONE
            bind {
                itemView.setOnClickListener { onButtonClicked(item) }
                // INVISIBLE rather than GONE keeps the arrow's space reserved when there is no
                // arrow.
                arrowRight.visibility = if (item.arrow) View.VISIBLE else View.INVISIBLE
                title.setText(item.titleRes)
                // The colour is chosen on every bind so a recycled row does not keep the red of a
                // previous item.
                val color = if (item.red) R.color.red_standard else R.color.grey_text_dark
                title.setTextColor(ResourcesCompat.getColor(title.resources, color, null))
                value.text = item.value
            }
        }

    private fun createLinkDelegate(onLinkClicked: (YouLink) -> Unit): AdapterDelegate<List<Any>> =
        adapterDelegate<YouLink, Any>(R.layout.you_link_item) {
            val title: TextView = findViewById(R.id.title)
            bind {
                title.setText(item.titleRes)
                itemView.setOnClickListener { onLinkClicked(item) }
            }
        }

    private fun createVersionDelegate(): AdapterDelegate<List<Any>> =
        adapterDelegate<YouVersion, Any>(R.layout.you_version_item) {
            val version: TextView = findViewById(R.id.version)
            bind {
                // R.string.you_version is formatted with the version as its argument.
                version.text = getString(R.string.you_version, item.version)
            }
        }

    /**
     * The on predicate receives the item, the list and the position. Only the item is compared, by
     * equality with marker.
     */
    private fun createMarkerDelegate(marker: String, layout: Int): AdapterDelegate<List<Any>> =
        adapterDelegate<String, Any>(layout, on = { item, _, _ -> item == marker }) {
        }
}
