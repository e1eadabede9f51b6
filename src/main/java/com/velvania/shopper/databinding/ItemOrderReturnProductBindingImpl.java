/*
 * Concrete binding for item_order_return_product. The constructor maps thirteen slots, passes the
 * typed views to the parent, keeps the root and an unnamed text view itself, clears their tags and
 * calls invalidateAll. setData sets bit 0x1, and invalidateAll replaces the mask with 0x2. Each
 * requests a rebind. executeBindings takes and clears the mask under the lock, applies fixed
 * typefaces when 0x2 is set, and writes the product name when either bit is set.
 */
package com.velvania.shopper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.R;
import com.velvania.shopper.model.OrderDetailItem;

public class ItemOrderReturnProductBindingImpl extends ItemOrderReturnProductBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no expression occupy slots 7 to 12. Slots 0 to 6 come from binding
        // tags in the layout.
        sViewsWithIds.put(R.id.check_box, 7);
        sViewsWithIds.put(R.id.image, 8);
        sViewsWithIds.put(R.id.quantity_spinner_container, 9);
        sViewsWithIds.put(R.id.spinner, 10);
        sViewsWithIds.put(R.id.reason_spinner, 11);
        sViewsWithIds.put(R.id.note, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 5 has no public field, so it is styled here but not exposed to callers.
     */
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemOrderReturnProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 covers slots 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemOrderReturnProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indices do not follow parameter order: productName is slot 1, property 2,
        // sellingPrice 3, quantityStockUnit 4 and returnStatusMessage 6.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.EditText) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Spinner) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.productName.setTag(null);
        this.property.setTag(null);
        this.quantityStockUnit.setTag(null);
        this.returnStatusMessage.setTag(null);
        this.sellingPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 0x2 matches both the 0x3 and 0x2 checks, so the first pass writes text
                // and typefaces.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 7 is the id of the "data" variable
        if (7 == variableId) {
            // The variable is cast unchecked, so an object of another type throws
            // ClassCastException.
            setData((com.velvania.shopper.model.OrderDetailItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable OrderDetailItem Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps any pending 0x2, so a full pass queued before setData is still done.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and zeroed in one locked step, so bits set by later calls are left
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velvania.shopper.model.OrderDetailItem data = mData;
        java.lang.String dataProductName = null;

        // Example: if invalidateAll and then setData run before a pass, dirtyFlags is 0x3. The
        // name is read here, and both later blocks run.
        if ((dirtyFlags & 0x3L) != 0) {



                // Null data leaves dataProductName null, and the TextView then shows null text.
                if (data != null) {
                    // read data.productName
                    dataProductName = data.getProductName();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.mboundView5, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.productName, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.property, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.quantityStockUnit, "bold");
            // The status message is the only view given "medium" instead of "bold".
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.returnStatusMessage, "medium");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.sellingPrice, "bold");
        }
        // The text is written after the typefaces. In the sibling binding for item_order_product,
        // the text comes first.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productName, dataProductName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
