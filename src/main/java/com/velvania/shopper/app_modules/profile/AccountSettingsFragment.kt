/*
 * Shows an account settings screen as a list of profile rows and turns taps into navigation
 * events. onCreateView inflates the binding, styles the toolbar and attaches ProfileAdapter to the
 * RecyclerView (setViews), wires click handlers (setListeners), then fills accountSettingList
 * (run). A tapped row's ProfileItem type goes to myAccountOnClick, which publishes a
 * NavigateToFragment event on RxBus for the password or personal-information screens, and
 * otherwise only logs. Which rows exist depends on login state and on the app config's
 * multi-project flag.
 */
package com.velvania.shopper.app_modules.profile

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.app_modules.register_customer_info_management.ChangePasswordFragment
import com.velvania.shopper.app_modules.register_customer_info_management.CustomerInformationManagementFragment
import com.velvania.shopper.databinding.FragmentAccountSettingsBinding
import com.velvania.shopper.model.MyAccountItemType
import com.velvania.shopper.model.ProfileItem
import com.velvania.shopper.model.enum_.CustomerInformationScreenType
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Logger

class AccountSettingsFragment : BaseFragment() {
    private lateinit var binding: FragmentAccountSettingsBinding
    private val TAG = AccountSettingsFragment::class.java.simpleName


    private val accountSettingList = ArrayList<ProfileItem>()
    /**
     * The adapter is built over accountSettingList, so the rows it shows come from what run puts
     * in that list.
     */
    private var adapter = ProfileAdapter(accountSettingList)

//settings options
    private fun myAccountOnClick(type: MyAccountItemType) {
        // Only ChangePassword and PersonalInformations lead anywhere; every other type just writes
        // a debug log.
        when(type){
            MyAccountItemType.ChangePassword-> {
                RxBus.publish(Events.NavigateToFragment(ChangePasswordFragment.newInstance()))
            }

            MyAccountItemType.PersonalInformations-> {
                // Opens the customer information screen in Update mode and passes the login
                // request code held by sharedModel.
                RxBus.publish(Events.NavigateToFragment(CustomerInformationManagementFragment.newInstance(
                    CustomerInformationScreenType.Update, sharedModel.loginRequestCode)))
            }

            else -> {
                Logger.d(TAG, "Tanımlanmayan seçenek seçildi.")
            }
        }
        adapter.notifyDataSetChanged()
    }

    private fun run(){
        // The list is a field that outlives the view, and onCreateView runs again whenever the
        // view is recreated, so clearing stops rows from being added twice.
        accountSettingList.clear()
        // With no context, for example when the fragment is detached, the list stays empty and no
        // rows are shown.
        context?.let {
            val changePasswordModel = ProfileItem(R.drawable.ic_key_change_24dp,
                it.getString(R.string.password_change), "", MyAccountItemType.ChangePassword)

            val personalInformationModel = ProfileItem(R.drawable.ic_person
                , it.getString(R.string.personal_informations), "", MyAccountItemType.PersonalInformations)

            // Personal information is added before password change. A logged-in user in a
            // single-project config gets both rows, and a logged-out user in a multi-project
            // config gets none.
            if (CustomerValues.isLogin()) {
                accountSettingList.add(personalInformationModel)
            }
            if(!ApplicationsManager.appConfig().isMultiProject()){
                accountSettingList.add(changePasswordModel)
            }
        }
    }

    private fun setListeners(){
        adapter.setOnItemClickListener { _, _, position ->
            (adapter.getItem(position) as ProfileItem).type?.let {
                myAccountOnClick(it)
            }
        }

        // The back button hands off to the activity's own back handling instead of managing the
        // fragment stack here.
        binding.backButton.setOnClickListener { activity?.onBackPressed() }
    }

    private fun setViews(){
        binding.backButton.iconTint = ColorStateList.valueOf(ColorsAndBackgrounds.getActionBarButtonColor())
        binding.toolBar.setBackgroundColor(ColorsAndBackgrounds.getActionBarColor())
        binding.toolbarTitle.setTextColor(ColorsAndBackgrounds.getActionBarButtonColor())
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_settings, container, false)
        setViews()
        setListeners()
        // run comes last, after the adapter is attached, so the list it fills is the one that
        // adapter shows.
        run()
        // The root view is passed through setChildFragmentView, and its result becomes this
        // fragment's view.
        return setChildFragmentView(binding.root)
    }

    companion object {
        fun newInstance() = AccountSettingsFragment()
    }
}
