/*
 * Wraps a FragmentManager and a BackStack so that each fragment added to the screen is also
 * recorded under a menu id. Fragments are added and never replaced. Switching menus shows every
 * fragment recorded for the target menu and hides those of the active one. Going back pops and
 * removes the top fragment of one menu. The menu-stack calls pass straight through to BackStack.
 */
package com.velvania.shopper

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

class BackStackManager(private val fragmentManager: FragmentManager) {

    val backStack = BackStack()

    private fun addFragment(containerResId: Int, fragment: Fragment) {
        val fragmentTransaction: FragmentTransaction = this.fragmentManager.beginTransaction()

        // Fade animations are set only for the main container; other containers get none.
        if (containerResId == R.id.fragment_in_main) {
            fragmentTransaction.setCustomAnimations(
                android.R.anim.fade_in,
                android.R.anim.fade_out,
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
        }

        fragmentTransaction.add(containerResId, fragment)
        fragmentTransaction.commit()
    }

    private fun addFragmentAndBackStack(
        containerResId: Int,
        fragment: Fragment,
        menuId: Int
    ) {
        addFragment(containerResId, fragment)
        // The fragment is committed first. If menuId maps to no stack, it stays on screen but is
        // not recorded.
        backStack.pushFragmentToStack(menuId, fragment)
    }

    fun addBaseFragment(fragment: Fragment, menuId: Int) {
        // Tagged with its class's simple name and added without animations.
        fragmentManager.beginTransaction()
            .add(R.id.fragment_in_main, fragment, fragment::class.java.simpleName)
            .commit()
        backStack.pushFragmentToStack(menuId, fragment)
    }

    fun clearBackStackHistory() {
        backStack.clearBackStackHistories()
    }

    fun getFragmentStackCount(menuId: Int): Int {
        return backStack.getFragmentStackCount(menuId)
    }

    fun getMenuStackCount(): Int {
        return backStack.getMenuStackCount()
    }

    fun handleMenuSwitch(activeMenuId: Int, targetMenuId: Int) {
        if (activeMenuId != targetMenuId) {
            try {
                // Each fragment gets its own transaction, and target fragments are shown before
                // active ones are hidden. Passing the same id twice does nothing.
                backStack.getFragmentStack(targetMenuId)?.forEach { fragment ->
                    fragmentManager.beginTransaction().show(fragment).commit()
                }
                backStack.getFragmentStack(activeMenuId)?.forEach { fragment ->
                    fragmentManager.beginTransaction().hide(fragment).commit()
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The default menu id is read from Config each time the function is called without one.
     */
    fun loadFragmentAndAddToBackStack(
        fragment: Fragment,
        menuId: Int = Config.lastSelectedNavigationItemId,
        containerId: Int = R.id.fragment_in_main
    ) {
        addFragmentAndBackStack(
            containerId,
            fragment,
            menuId
        )
    }

    fun popFragmentBackStack(menuId: Int): Boolean {
        return backStack.popFragmentBackStack(menuId, fragmentManager)
    }

    fun popMenuStack(): Int {
        return backStack.popMenuBackStack()
    }

    fun updateMenuStackCount(menuId: Int) {
        backStack.updateMenuStack(menuId)
    }
}
