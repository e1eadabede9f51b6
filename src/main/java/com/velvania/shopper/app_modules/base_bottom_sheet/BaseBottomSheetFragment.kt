/*
 * Provides a shared bottom sheet shell whose subclasses supply the body. onCreateView inflates the
 * frame binding but returns null, so a subclass calls super.onCreateView and then returns
 * setContentView from its own onCreateView. setContentView copies titles into the view model, adds
 * the body view to the frame, binds the view model with the view lifecycle, and returns the frame
 * root.
 */
package com.velvania.shopper.app_modules.base_bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velvania.shopper.R
import com.velvania.shopper.databinding.FragmentBaseBottomSheetBinding
import com.velvania.shopper.util.ColorsAndBackgrounds

open class BaseBottomSheetFragment: BottomSheetDialogFragment() {
    private var mBaseBottomSheetBinding: FragmentBaseBottomSheetBinding? = null
    private var mBaseBottomSheetViewModel: BaseBottomSheetViewModel? = null

    // Inflates the base layout only; subclasses supply the view via setContentView
    @CallSuper
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        mBaseBottomSheetBinding = FragmentBaseBottomSheetBinding.inflate(layoutInflater)
        mBaseBottomSheetBinding?.tvSecondTitle?.setTextColor(ColorsAndBackgrounds.getAppMainColor())
        // Null is deliberate; if a subclass never calls setContentView, the dialog shows nothing.
        return null
    }

    fun setContentView(
            view: View?,
            baseBottomSheetViewModel: BaseBottomSheetViewModel,
            title: String,
            secondTitle: String? = null,
            secondTitleVisibility: MutableLiveData<Boolean> = MutableLiveData(false)
    ): View? {
        baseBottomSheetViewModel.title.value = title

        // A null second title leaves the view model's earlier value, initially "", untouched.
        if (secondTitle != null) {
            baseBottomSheetViewModel.secondTitle.value = secondTitle
        }

        // Swaps the LiveData object rather than its value, so by default the second title is
        // hidden unless the caller passes its own flag.
        baseBottomSheetViewModel.showSecondTitle = secondTitleVisibility

        // Without the earlier super.onCreateView call the binding is null, these calls do nothing
        // and null is returned.
        mBaseBottomSheetBinding?.frmContent?.addView(view)

        // Assign view model
        mBaseBottomSheetViewModel = baseBottomSheetViewModel

        // Bind
        mBaseBottomSheetBinding?.view = baseBottomSheetViewModel
        // Binding to the view lifecycle lets LiveData changes refresh the layout while the view
        // exists.
        mBaseBottomSheetBinding?.lifecycleOwner = viewLifecycleOwner

        return mBaseBottomSheetBinding?.root
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }
}
