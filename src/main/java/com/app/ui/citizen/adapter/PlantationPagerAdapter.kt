/*
 * Supplies ViewPager2 with two fixed pages: UpdatePictureFragment at position 0 and
 * PlantationDataFragment at position 1.
 */
package com.app.ui.citizen.adapter

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.app.ui.fragment.PlantationDataFragment
import com.app.ui.fragment.UpdatePictureFragment

class PlantationPagerAdapter(activity: AppCompatActivity) : FragmentStateAdapter(activity) {

    // Return the number of items (tabs)
    override fun getItemCount(): Int = 2

    // Create a fragment for each position
    override fun createFragment(position: Int): Fragment {
        // A count of 2 keeps the pager from requesting other positions. Adding a page means
        // changing both getItemCount and this when.
        return when (position) {
            0 -> UpdatePictureFragment()
            1 -> PlantationDataFragment()
            else -> throw IllegalArgumentException("Invalid position")
        }
    }
}
