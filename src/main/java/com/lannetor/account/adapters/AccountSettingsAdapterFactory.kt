/*
 * Builds one delegation adapter for an account settings list whose items of several kinds share a
 * single List<Any>. For each position the adapter picks a delegate: header, button, card and info
 * rows match on item class, and the two String rows match only an exact value. The click callbacks
 * given to the factory are captured in closures and called with the bound item. Views are looked
 * up once per view holder, and bind resets every property for each item because rows are recycled.
 */
package com.lannetor.account.adapters

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.lannetor.R
import com.lannetor.data.models.bo.account.GenericButton
import com.lannetor.data.models.bo.account.YouCard
import com.lannetor.data.models.bo.account.YouHeader
import com.lannetor.data.models.bo.account.YouInfo
import com.lannetor.data.models.dto.verification.PersonalVerificationDto

object AccountSettingsAdapterFactory {
    /**
     * Builds the account settings [ListDelegationAdapter] with its item delegates registered in
     * order (header, button, divider, card, info, space).
     */
    fun createSettingsAdapter(
        onButtonClicked: (GenericButton) -> Unit,
        onCardClicked: (YouCard) -> Unit = {}
    ): ListDelegationAdapter<List<Any>> =
        ListDelegationAdapter(
            createHeaderDelegate(),
            createButtonDelegate(onButtonClicked),
            createDividerDelegate(),
            createCardDelegate(onCardClicked),
            createInfoDelegate(),
            createSpaceDelegate()
        )

    private fun createHeaderDelegate(): AdapterDelegate<List<Any>> =
        adapterDelegate<YouHeader, Any>(R.layout.you_header_item) {
            // Looked up once when the holder is created; bind below runs again for every item this
            // row is recycled onto.
            val label: TextView = findViewById(R.id.label)
            bind {
                label.setText(item.titleRes)
            }
        }

    private fun createButtonDelegate(
        onButtonClicked: (GenericButton) -> Unit
    ): AdapterDelegate<List<Any>> =
        adapterDelegate<GenericButton, Any>(R.layout.you_account_choice_list_item) {
            val title: TextView = findViewById(R.id.you_account_choice_list_item_title)
            val arrowRight: View = findViewById(R.id.you_account_choice_list_arrow_right)
            val value: TextView = findViewById(R.id.value)
            val switchRight: TextView = findViewById(R.id.you_account_choice_switch_right)
            val radioRight: CompoundButton = findViewById(R.id.you_account_choice_radio_right)

            bind {
                // Set inside bind so the lambda captures the item currently shown, not the first
                // one this recycled row held.
                itemView.setOnClickListener { onButtonClicked(item) }
                // INVISIBLE keeps the arrow's space, so titles stay aligned whether or not the
                // arrow shows; the radio below uses GONE and gives its space up.
                arrowRight.visibility = if (item.arrow) View.VISIBLE else View.INVISIBLE
                switchRight.visibility = if (!item.`switch`) View.INVISIBLE else View.VISIBLE
                (switchRight as? CompoundButton)?.isChecked = item.switchTurned
                radioRight.visibility = if (item.radioButton) View.VISIBLE else View.GONE
                radioRight.isChecked = item.radioButtonTurned
                title.setText(item.titleRes)

                // Recomputed on every bind so a recycled row that was red returns to grey when the
                // new item has red false.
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
     * Only a String equal to "divider" matches this delegate; "space" has its own.
     */
    private fun createDividerDelegate(): AdapterDelegate<List<Any>> =
        adapterDelegate<String, Any>(
            R.layout.you_divider_item,
            on = { item, _, _ -> item is String && item == "divider" }
        ) {
        }

    /**
     * The government ID card; its value is the description, its data the stored verification.
     */
    private fun createCardDelegate(onCardClicked: (YouCard) -> Unit): AdapterDelegate<List<Any>> =
        adapterDelegate<YouCard, Any>(R.layout.you_card_item) {
            val title: TextView = findViewById(R.id.title)
            val description: TextView = findViewById(R.id.description)
            val status: TextView = findViewById(R.id.status)
            val button: View = findViewById(R.id.button)

            bind {
                title.setText(item.titleRes)
                description.text = item.value
                // Any other type in data, or null, gives null here, which hides the status row and
                // clears its text.
                val verification = item.data as? PersonalVerificationDto.PersonalVerificationContentDto
                status.text = verification?.status
                status.visibility = if (verification == null) View.GONE else View.VISIBLE
                button.visibility = if (item.button) View.VISIBLE else View.GONE
                // The listener is attached even when the button is GONE; a hidden view receives no
                // taps, so only visible buttons call onCardClicked.
                button.setOnClickListener { onCardClicked(item) }
            }
        }

    private fun createInfoDelegate(): AdapterDelegate<List<Any>> =
        adapterDelegate<YouInfo, Any>(R.layout.you_info_item) {
            val info: TextView = findViewById(R.id.info)
            // Header, button, card and info rows set text from resource IDs, so each of these
            // fields must hold a valid string resource.
            bind { info.setText(item.resInfo) }
        }

    /**
     * The bind block is empty, as for the divider, so this row shows only its inflated layout.
     */
    private fun createSpaceDelegate(): AdapterDelegate<List<Any>> =
        adapterDelegate<String, Any>(
            R.layout.you_space_item,
            on = { item, _, _ -> item is String && item == "space" }
        ) {
        }
}
