/*
 * Lists the plantations from the shared PlantViewModel whose picture2 is null or empty, set up in
 * the same way as PlantationDataFragment. Its filter is the exact negation of that tab's filter,
 * so each item of a published list appears in exactly one of the two tabs.
 */
package com.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.app.data.repository.Repository
import com.app.extension.setUp
import com.app.ui.citizen.PlantDataSource
import com.app.ui.citizen.PlantViewModel
import com.app.ui.citizen.adapter.FirstPhotoDataAdapter
import com.ralrobex.highcourtmvvm.databinding.FragmentUpdatePictureBinding

/**
 * First tab of CitizenPlantationActivity: the plantations still waiting for a growth photo
 * (no picture2). It shares the activity's PlantViewModel, which loads the list.
 */
class UpdatePictureFragment : Fragment() {

    private lateinit var binding: FragmentUpdatePictureBinding
    /**
     * Kept across view recreation; onViewCreated attaches it to each new recycler view.
     */
    private val adapter = FirstPhotoDataAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUpdatePictureBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the same activity scope and factory as PlantationDataFragment, so whichever tab
        // runs first creates the view model and the other reuses it.
        val viewModel = ViewModelProvider(
            requireActivity(),
            PlantViewModel.FACTORY(PlantDataSource.getInstance(Repository.getInstance(requireContext())))
        )[PlantViewModel::class.java]
        binding.recyclerView.setUp(requireContext())
        binding.recyclerView.adapter = adapter

        // A null list shows as empty. For items with picture2 "a.jpg", "" and null, this tab shows
        // the last two.
        viewModel.plantationData.observe(viewLifecycleOwner) { list ->
            adapter.submitList(list.orEmpty().filter { it.picture2.isNullOrEmpty() })
        }
    }
}
