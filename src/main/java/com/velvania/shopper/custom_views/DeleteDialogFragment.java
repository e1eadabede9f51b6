/*
 * newInstance stores the address and callback in fields. onCreateDialog builds an AlertDialog
 * whose yes button calls delete. delete subscribes to AddressRepository.deleteAddress on the io
 * scheduler and observes on the main thread. onDeleteResult then handles Success and Error.
 * disposable is non-null while a request is in flight and is disposed in onDestroy.
 */
package com.velvania.shopper.custom_views;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.velvania.shopper.R;
import com.velvania.shopper.app_modules.address.AddressRepository;
import com.velvania.shopper.model.Result;
import com.velvania.shopper.model.data.AddressModel;
import com.velvania.shopper.model.response.ClassicResponseItem;
import com.velvania.shopper.util.ApiExtensionKt;
import com.velvania.shopper.util.Logger;

import es.dmoral.toasty.Toasty;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks before deleting an address; on yes it deletes it on the server and, when that succeeds,
 * runs onDeleted. The dialog stays open until the answer arrives.
 */
public class DeleteDialogFragment extends DialogFragment {

    private static final String TAG = "DeleteDialogFragment";
    private AddressModel address;
    private Runnable onDeleted;
    /**
     * While this is non-null, further yes taps are ignored.
     */
    private Disposable disposable;

    public static DeleteDialogFragment newInstance(AddressModel address, Runnable onDeleted) {
        DeleteDialogFragment fragment = new DeleteDialogFragment();
        fragment.address = address;
        fragment.onDeleted = onDeleted;
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.warning)
                .setMessage(R.string.sure_delete_item)
                .setPositiveButton(R.string.yes, null)
                .setNegativeButton(R.string.no, (d, which) -> dismiss())
                .create();
        // The yes button is wired after show, so a tap does not close the dialog before the answer.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> delete()));
        return dialog;
    }

    private void delete() {
        // Without an address nothing is sent. A tap during a running request is ignored.
        if (address == null || disposable != null) return;
        // A null id is sent as an empty string.
        String addressId = address.getId() != null ? address.getId() : "";
        disposable = new AddressRepository().deleteAddress(addressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDeleteResult, error -> {
                    Logger.INSTANCE.c(TAG, "deleteAddress failure : " + error.getMessage());
                    // Clearing the field lets the user retry with yes, and the dialog stays open.
                    disposable = null;
                    // When the fragment is detached, the toast is skipped.
                    if (getContext() != null)
                        Toasty.error(requireContext(), getString(R.string.something_went_wrong_try_again)).show();
                });
    }

    private void onDeleteResult(Result<ClassicResponseItem> result) {
        // The field is cleared first, so after an Error result yes can be tapped again.
        disposable = null;
        if (result instanceof Result.Success) {
            ClassicResponseItem item = ((Result.Success<ClassicResponseItem>) result).getData();
            if (getContext() != null)
                Toasty.success(requireContext(), ApiExtensionKt.getApiMessageOf(item != null ? item.getMessage() : null)).show();
            if (onDeleted != null) onDeleted.run();
            // Dismissing with state loss allowed, because the answer may arrive after the state
            // has been saved.
            dismissAllowingStateLoss();
        } else if (result instanceof Result.Error) {
            if (getContext() != null)
                Toasty.error(requireContext(), ((Result.Error) result).getMessage()).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing drops a pending answer, so neither handler runs after the fragment is
        // destroyed.
        if (disposable != null) disposable.dispose();
    }
}
