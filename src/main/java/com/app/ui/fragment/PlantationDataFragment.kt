/*
 * Lists the plantations from the shared PlantViewModel whose picture2 is neither null nor empty.
 * onCreateView inflates the binding. onViewCreated then gets the view model, connects the recycler
 * view to the adapter and observes plantationData, so each new list is filtered and handed to the
 * adapter. The binding field can only be used after onCreateView has run.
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
import com.ralrobex.highcourtmvvm.databinding.FragmentPlantationDataBinding

/**
 * Second tab of CitizenPlantationActivity: the plantations that already have a growth photo
 * (picture2). It shares the activity's PlantViewModel, which loads the list.
 */
class PlantationDataFragment : Fragment() {

    private lateinit var binding: FragmentPlantationDataBinding
    /**
     * The adapter belongs to the fragment rather than to its view, so a recreated view is given
     * this same adapter instance.
     */
    private val adapter = FirstPhotoDataAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPlantationDataBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so this tab and UpdatePictureFragment share one PlantViewModel;
        // the factory is only used if the activity has none yet.
        val viewModel = ViewModelProvider(
            requireActivity(),
            PlantViewModel.FACTORY(PlantDataSource.getInstance(Repository.getInstance(requireContext())))
        )[PlantViewModel::class.java]
        binding.plantationRecyclerView.setUp(requireContext())
        binding.plantationRecyclerView.adapter = adapter

        // Tied to the view's lifecycle, so the observer stops with the view. A null list is
        // treated as empty; for items with picture2 "a.jpg", "" and null, only the first is shown.
        viewModel.plantationData.observe(viewLifecycleOwner) { list ->
            adapter.submitList(list.orEmpty().filter { !it.picture2.isNullOrEmpty() })
        }
    }
}
