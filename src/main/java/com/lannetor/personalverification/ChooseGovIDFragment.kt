/*
 * Lets the user pick the issuing country and the document type, stores them in PhotoViewModel, and
 * then opens the camera for the front side. The country list covers every ISO country code, sorted
 * by display name in the device language, with the device's own country preselected.
 */
package com.lannetor.personalverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.Spinner
import androidx.navigation.fragment.findNavController
import com.lannetor.MainActivity
import com.lannetor.R
import com.lannetor.base.ToolbarFragment
import com.lannetor.data.models.GovTypeData
import com.lannetor.personalverification.viewmodel.PhotoViewModel
import com.lannetor.utils.BackIcons
import com.lannetor.utils.setActionBarIcon
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

/**
 * The issuing country (the device's by default) and the kind of document to photograph.
 */
class ChooseGovIDFragment : ToolbarFragment() {

    private val viewModel: PhotoViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_choose_gov_id, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The casts below fail unless the host is MainActivity. They hide its bottom navigation
        // and toolbar for this step.
        initPermittedToolbar()
        setActionBarIcon(this, BackIcons.BACK_ARROW)
        (activity as MainActivity).toggleBottomNavigation(false)
        (activity as MainActivity).toolbar.visibility = View.GONE

        // A Locale with an empty language and a country code yields the country's name through
        // displayCountry. For example, the code DE shows as Germany on an English device.
        val countries = Locale.getISOCountries()
            .map { Locale("", it) }
            .sortedBy { it.displayCountry }
        val countrySpinner = view.findViewById<Spinner>(R.id.country_spinner)
        countrySpinner.adapter = ArrayAdapter(
            requireContext(), android.R.layout.simple_spinner_dropdown_item, countries.map { it.displayCountry }
        )
        // indexOfFirst returns -1 when the device country is not in the list, and coerceAtLeast
        // turns that into the first entry.
        countrySpinner.setSelection(countries.indexOfFirst { it.country == Locale.getDefault().country }.coerceAtLeast(0))

        val documentGroup = view.findViewById<RadioGroup>(R.id.document_type_group)
        view.findViewById<Button>(R.id.continue_button).setOnClickListener {
            // The spinner position indexes the same sorted list its adapter was built from, so
            // both must keep one order.
            val country = countries[countrySpinner.selectedItemPosition]
            // Anything other than the two explicit buttons, including no selection, counts as a
            // passport. A passport later skips the back side.
            val docType = when (documentGroup.checkedRadioButtonId) {
                R.id.document_id_card -> "id_card"
                R.id.document_driving_license -> "driving_license"
                else -> PhotoViewModel.PASSPORT
            }
            viewModel.chooseDocument(GovTypeData(country.displayCountry, country.country, docType))
            findNavController().navigate(
                ChooseGovIDFragmentDirections.actionChooseGovIDFragmentToTakePhotoFragment(NavigationActions.FRONT_ID)
            )
        }
        view.findViewById<ImageView>(R.id.onBack).setOnClickListener {
            (activity as MainActivity).onBackPressed()
        }
    }
}
