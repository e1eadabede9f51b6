/*
 * Keeps one fragment stack per bottom-menu item (home, categories, favorites, basket, profile),
 * plus a stack of menu ids in the order each menu was first visited. Every fragment push, pop and
 * count call picks its stack through getFragmentStack. Unknown ids map to null, so they are
 * ignored or counted as zero. Popping a fragment also removes it from the given FragmentManager,
 * while the menu stack only records ids.
 */
package com.velvania.shopper

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.velvania.shopper.util.Logger
import java.util.Stack

class BackStack {
    private val TAG = BackStack::class.java.simpleName
    private val homeStack = Stack<Fragment>()
    private val categoriesStack = Stack<Fragment>()
    private val favoritesStack = Stack<Fragment>()
    private val basketStack = Stack<Fragment>()
    private val profileStack = Stack<Fragment>()
    /**
     * Holds each menu id at most once, because updateMenuStack skips ids already present. It is
     * public, so outside code can also change it directly.
     */
    val menuStack = Stack<Int>()

    private fun isHaveSameItem(menuId: Int): Boolean {
        return menuStack.contains(menuId)
    }

    fun clearBackStackHistories() {
        homeStack.clear()
        categoriesStack.clear()
        favoritesStack.clear()
        basketStack.clear()
        profileStack.clear()
        menuStack.clear()
    }


    /**
     * Returns the stored stack itself, so callers that push or pop change shared state. It logs
     * all six stack sizes on every call.
     */
    fun getFragmentStack(menuId: Int): Stack<Fragment>? {
        Logger.d(TAG, "homeStack : ${homeStack.size}")
        Logger.d(TAG, "categoriesStack : ${categoriesStack.size}")
        Logger.d(TAG, "favoritesStack : ${favoritesStack.size}")
        Logger.d(TAG, "basketStack : ${basketStack.size}")
        Logger.d(TAG, "profileStack : ${profileStack.size}")
        Logger.d(TAG, "menuStack : ${menuStack.size}\n\n")

        when (menuId) {
            R.id.home -> {
                return homeStack
            }
            R.id.categories -> {
                return categoriesStack
            }
            R.id.favorites -> {
                return favoritesStack
            }
            R.id.basket -> {
                return basketStack
            }
            R.id.profile -> {
                return profileStack
            }
        }
        return null
    }

    fun getFragmentStackCount(menuId: Int): Int {
        val stack = getFragmentStack(menuId)
        return stack?.size ?: 0
    }

    fun getMenuStackCount(): Int {
        return menuStack.size
    }

    fun popFragmentBackStack(menuId: Int, fragmentManager: FragmentManager): Boolean {
        // Pops only when more than one fragment is on the stack, so the bottom fragment of each
        // menu is never removed here. It returns true in that case and false otherwise.
        if (getFragmentStack(menuId) != null && getFragmentStack(menuId)!!.size > 1) {
            try {
                getFragmentStack(menuId)?.pop()?.also { fragment ->
                    fragmentManager.beginTransaction().remove(fragment).commit()
                }
            } catch (e: Exception) {
            }
            return true
        }
        return false
    }

    fun popMenuBackStack(): Int {
        val menuStackSize = menuStack.size
        Logger.d(TAG, "menuStackSize -> $menuStackSize")
        // For example, visiting home, basket, home, profile leaves [home, basket, profile].
        // Popping then drops profile and returns basket. With a single entry, that entry is kept
        // and returned.
        if (menuStackSize > 1) {
            menuStack.pop()
            return menuStack.peek()
        } else {
            return menuStack.peek()
        }
    }

    fun pushFragmentToStack(menuId: Int, fragment: Fragment) {
        if (getFragmentStack(menuId) != null) {
            getFragmentStack(menuId)?.push(fragment)
        }
    }

    fun updateMenuStack(menuId: Int) {
        Logger.d(TAG, "updateMenuStack : $menuId")
        if (!isHaveSameItem(menuId)) {
            menuStack.push(menuId)
        }
    }
}
