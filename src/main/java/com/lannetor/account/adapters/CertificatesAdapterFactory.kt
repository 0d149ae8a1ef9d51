/*
 * Builds the RecyclerView adapter for the certificates list from two delegates: one for
 * CourseCompletion rows and one for the CertificateEmptyState placeholder. The adapter picks a
 * delegate by each item's class. The list can therefore hold either kind, though
 * CertificatesViewModel sends either completions or a single empty state. Click callbacks come
 * from the caller and are wired again on every bind, so each listener always refers to the row's
 * current item.
 */
package com.lannetor.account.adapters

import android.view.View
import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.lannetor.R
import com.lannetor.data.models.bo.certificates.CertificateEmptyState
import com.lannetor.data.models.bo.courses.CourseCompletion
import com.lannetor.data.models.dto.courses.attributes.RequiredAction

object CertificatesAdapterFactory {
    /**
     * Rows of completions: a completion with a required action shows that action's title in place
     * of the share button.
     */
    fun createCertificatesAdapter(
        onCertificateClicked: (CourseCompletion) -> Unit,
        onShareClicked: (CourseCompletion) -> Unit
    ): ListDelegationAdapter<List<Any>> =
        ListDelegationAdapter(
            createCertificateDelegate(onCertificateClicked, onShareClicked),
            createEmptyStateDelegate()
        )

    private fun createCertificateDelegate(
        onCertificateClicked: (CourseCompletion) -> Unit,
        onShareClicked: (CourseCompletion) -> Unit
    ): AdapterDelegate<List<Any>> =
        adapterDelegate<CourseCompletion, Any>(R.layout.certificate_item) {
            val title: TextView = findViewById(R.id.title)
            val requiredAction: TextView = findViewById(R.id.required_action)
            val share: View = findViewById(R.id.share_button)
            val divider: View = findViewById(R.id.divider)

            bind {
                title.text = item.title
                itemView.setOnClickListener { onCertificateClicked(item) }
                share.setOnClickListener { onShareClicked(item) }
                // This is the same lookup that CertificatesViewModel.certificateUrl uses, so the
                // share button shows only for completions whose URL the view model does not
                // withhold.
                val action = RequiredAction.getActionOfCompletion(item)
                // Both branches set both views because rows are recycled. A row that last showed
                // an action must get its share button back, and the reverse.
                if (action == null) {
                    requiredAction.visibility = View.GONE
                    share.visibility = View.VISIBLE
                } else {
                    requiredAction.setText(action.titleId)
                    requiredAction.visibility = View.VISIBLE
                    share.visibility = View.GONE
                }
                // isLast is set by the view model on the final completion only, so the divider is
                // hidden under the last row alone.
                divider.visibility = if (item.isLast) View.GONE else View.VISIBLE
            }
        }

    /**
     * The empty-state row is layout only and has nothing to bind.
     */
    private fun createEmptyStateDelegate(): AdapterDelegate<List<Any>> =
        adapterDelegate<CertificateEmptyState, Any>(R.layout.certificate_empty_item) {
        }
}
