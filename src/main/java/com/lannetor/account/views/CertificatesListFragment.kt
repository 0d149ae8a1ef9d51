/*
 * Lists the certificates from CertificatesViewModel. A progress bar shows while the remote fetch
 * runs, and a message appears when it fails. The view model decides whether a certificate URL is
 * available. A row tap opens an available URL in a custom tab. Otherwise the tap routes by
 * required action: a missing personal verification enters the verification graph, and any other
 * action shows its description.
 */
package com.lannetor.account.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.lannetor.MainActivity
import com.lannetor.R
import com.lannetor.account.adapters.CertificatesAdapterFactory
import com.lannetor.account.viewmodels.CertificatesViewModel
import com.lannetor.base.ToolbarFragment
import com.lannetor.data.models.bo.courses.CourseCompletion
import com.lannetor.data.models.dto.courses.attributes.RequiredAction
import com.lannetor.network.startCustomTab
import com.lannetor.utils.setTitle
import com.lannetor.utils.shareLink
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The user's certificates. One whose completion still has a required action is withheld: tapping
 * it leads to that action instead.
 */
class CertificatesListFragment : ToolbarFragment() {

    private val viewModel: CertificatesViewModel by viewModel()
    private lateinit var list: RecyclerView
    private lateinit var loading: ProgressBar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_certificates, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.certificates_toolbar_title)
        initPermittedToolbar()
        list = view.findViewById(R.id.list)
        loading = view.findViewById(R.id.loading)
        // The adapter is stored only in the RecyclerView, which is why the observer casts it back.
        list.adapter = CertificatesAdapterFactory.createCertificatesAdapter(::onCertificateClicked, ::onShareClicked)

        // list.adapter is typed as a plain RecyclerView.Adapter, so casting it to
        // ListDelegationAdapter is unchecked.
        @Suppress("UNCHECKED_CAST")
        viewModel.certificates.observe(viewLifecycleOwner) {
            (list.adapter as ListDelegationAdapter<List<Any>>).apply {
                items = it
                notifyDataSetChanged()
            }
        }
        viewModel.loading.observe(viewLifecycleOwner) { loading.visibility = if (it) View.VISIBLE else View.GONE }
        // Every error shows the same message; the Error value itself is not used.
        viewModel.error.observe(viewLifecycleOwner) { showMessage(R.string.certificates_loading_error) }
        // The fetch runs after all observers are registered, so its loading and error updates are
        // seen.
        viewModel.fetchData()
    }

    internal fun onCertificateClicked(completion: CourseCompletion) {
        // A non-null URL means no required action remains and the completion has a certificate
        // URL.
        val url = viewModel.certificateUrl(completion)
        if (url != null) {
            startCustomTab(requireContext(), url)
            return
        }
        // This point is reached when the URL is null. That happens either because an action
        // remains, or because there is no action and no certificateUrl; the second case is the
        // null branch.
        when (val action = viewModel.requiredAction(completion)) {
            RequiredAction.PERSONAL_VERIFICATION_MISSING -> {
                (activity as MainActivity).setPersonalVerificationVariant(javaClass.simpleName)
                findNavController().navigate(R.id.personal_verification_graph)
            }
            null -> showMessage(R.string.certificate_not_available)
            else -> showMessage(action.descriptionId)
        }
    }

    internal fun onShareClicked(completion: CourseCompletion) {
        // Sharing does nothing when the URL is withheld. The adapter already hides the share
        // button whenever a required action exists.
        viewModel.certificateUrl(completion)?.let { requireActivity().shareLink(it, completion.title) }
    }
}
