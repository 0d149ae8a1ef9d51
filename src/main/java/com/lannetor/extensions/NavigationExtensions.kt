package com.lannetor.extensions

import android.content.Intent
import android.util.SparseArray
import androidx.annotation.IdRes
import androidx.annotation.NavigationRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Navigates only when the current destination knows the action, so a double tap that already left
 * the screen does not throw.
 */
fun NavController.navigateSafe(directions: NavDirections) {
    if (currentDestination?.getAction(directions.actionId) != null) {
        navigate(directions)
    }
}

/**
 * Gives each tab its own NavHostFragment (tagged "bottomNavigation#index") and so its own back
 * stack. Menu item ids must equal the graphs' ids. Only the selected tab's host stays attached;
 * leaving the first tab puts a back stack entry, so back from another tab returns to the first
 * one. The intent's deep link is offered to every graph and selects the tab that takes it.
 *
 * @return the selected tab's controller, changing on each tab switch.
 */
fun BottomNavigationView.setupWithNavController(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    @IdRes containerId: Int,
    intent: Intent
): LiveData<NavController> {
    val tagsByGraphId = SparseArray<String>()
    val selectedController = MutableLiveData<NavController>()
    var firstGraphId = 0

    navGraphIds.forEachIndexed { index, navGraphId ->
        val tag = "bottomNavigation#$index"
        val host = obtainNavHostFragment(fragmentManager, tag, navGraphId, containerId)
        val graphId = host.navController.graph.id
        if (index == 0) firstGraphId = graphId
        tagsByGraphId.put(graphId, tag)
        val transaction = fragmentManager.beginTransaction()
        if (selectedItemId == graphId) {
            selectedController.value = host.navController
            transaction.attach(host).setPrimaryNavigationFragment(host)
        } else {
            transaction.detach(host)
        }
        transaction.commitNow()
    }

    val firstTag = tagsByGraphId[firstGraphId]
    var selectedTag = tagsByGraphId[selectedItemId]
    var isOnFirstTab = selectedTag == firstTag

    setOnItemSelectedListener { item ->
        val newTag = tagsByGraphId[item.itemId]
        if (fragmentManager.isStateSaved || newTag == null || newTag == selectedTag) {
            return@setOnItemSelectedListener false
        }
        // Back to the first tab's state, then the new tab is put on top of it.
        fragmentManager.popBackStack(firstTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val selectedHost = fragmentManager.findFragmentByTag(newTag) as NavHostFragment
        if (newTag != firstTag) {
            fragmentManager.beginTransaction()
                .detach(fragmentManager.findFragmentByTag(firstTag)!!)
                .attach(selectedHost)
                .setPrimaryNavigationFragment(selectedHost)
                .addToBackStack(firstTag)
                .setReorderingAllowed(true)
                .commit()
        }
        selectedTag = newTag
        isOnFirstTab = newTag == firstTag
        selectedController.value = selectedHost.navController
        true
    }

    // Selecting the current tab again returns it to its start destination.
    setOnItemReselectedListener { item ->
        val host = fragmentManager.findFragmentByTag(tagsByGraphId[item.itemId]) as? NavHostFragment
        val controller = host?.navController ?: return@setOnItemReselectedListener
        controller.popBackStack(controller.graph.startDestination, false)
    }

    navGraphIds.forEachIndexed { index, navGraphId ->
        val host = obtainNavHostFragment(fragmentManager, "bottomNavigation#$index", navGraphId, containerId)
        if (host.navController.handleDeepLink(intent) && selectedItemId != host.navController.graph.id) {
            selectedItemId = host.navController.graph.id
        }
    }

    fragmentManager.addOnBackStackChangedListener {
        // Back from another tab popped its entry: the first tab shows again.
        if (!isOnFirstTab && (0 until fragmentManager.backStackEntryCount).none {
                fragmentManager.getBackStackEntryAt(it).name == firstTag
            }) {
            selectedItemId = firstGraphId
        }
        selectedController.value?.let { controller ->
            if (controller.currentDestination == null) controller.navigate(controller.graph.id)
        }
    }
    return selectedController
}

private fun obtainNavHostFragment(
    fragmentManager: FragmentManager,
    tag: String,
    @NavigationRes navGraphId: Int,
    @IdRes containerId: Int
): NavHostFragment {
    (fragmentManager.findFragmentByTag(tag) as NavHostFragment?)?.let { return it }
    val host = NavHostFragment.create(navGraphId)
    fragmentManager.beginTransaction().add(containerId, host, tag).commitNow()
    return host
}
