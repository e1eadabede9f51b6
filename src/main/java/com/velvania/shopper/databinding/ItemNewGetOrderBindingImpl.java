/*
 * Fills an item_new_get_order row from an OrderItem. setData records the item and sets dirty flag
 * 0x1. executeBindings later copies and clears the flags, then writes the image, date, status,
 * payment type and price views through DataBindingAdatpers and TextViewBindingAdapter.
 * invalidateAll sets flag 0x2 instead, which rewrites the same views and also applies the bold and
 * medium typefaces that setData alone does not. Every method here that touches mDirtyFlags does so
 * inside synchronized(this).
 */
package com.velvania.shopper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velvania.shopper.R;
import com.velvania.shopper.model.OrderItem;
import com.velvania.shopper.util.DataBindingAdatpers;

public class ItemNewGetOrderBindingImpl extends ItemNewGetOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only nine views are mapped by id, in slots 7 through 15. The root in slot 0 and slots 1
        // through 6 are not in this map, and the constructor clears tags on exactly those views
        // once mapBindings has filled them.
        sViewsWithIds.put(R.id.detail, 7);
        sViewsWithIds.put(R.id.payment_container, 8);
        sViewsWithIds.put(R.id.circle_container_back, 9);
        sViewsWithIds.put(R.id.circle_container_front, 10);
        sViewsWithIds.put(R.id.circle_photo_front, 11);
        sViewsWithIds.put(R.id.constraint, 12);
        sViewsWithIds.put(R.id.sayi_siparis, 13);
        sViewsWithIds.put(R.id.cl_container, 14);
        sViewsWithIds.put(R.id.text_order_again, 15);
    }
    /**
     * Root view, kept here because the base class has no field for it.
     */
    @NonNull
    private final CardView mboundView0;

    public ItemNewGetOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root plus slots 1 through 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemNewGetOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast indexes pair with the slots mapBindings filled. For example, slot 1 is orderStatus,
        // slot 2 is orderDate, slot 3 is totalPrice and slot 5 is circlePhotoBack.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[9]
            , (ConstraintLayout) bindings[10]
            , (ImageView) bindings[5]
            , (ImageView) bindings[11]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[12]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[3]
            );
        // Clears the tags on the six views outside the id map, and on the root below, after
        // lookup.
        this.circlePhotoBack.setTag(null);
        this.circleTextFront.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.orderDate.setTag(null);
        this.orderStatus.setTag(null);
        this.paymentType.setTag(null);
        this.totalPrice.setTag(null);
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Sets 0x2 and schedules the first pass. That pass runs with mData null and applies the
        // typefaces.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value. Only the whole-binding flag is set, not the
                // data flag 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the same id that setData passes to notifyPropertyChanged. Other ids return false
        // and leave the binding unchanged.
        if (7 == variableId) {
            // A non-null value that is not an OrderItem fails this cast with a ClassCastException.
            setData((OrderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable OrderItem Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps bits already pending. For example, if 0x2 is pending from construction,
            // setData makes the flags 0x3 and the next pass does both kinds of work.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property-change callbacks that id 7 changed.
        notifyPropertyChanged(7);
        // Schedules executeBindings rather than writing the views during this call.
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
            // Copies and clears the flags in one locked step, so a setData arriving after this
            // point sets a fresh bit and causes another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataFirstProductFirstImage = null;
        String dataPaymentType = null;
        Long dataOrderDateTimeStamp = null;
        // mData is read once, so the whole pass uses a single reference even if setData runs
        // meanwhile.
        OrderItem data = mData;
        String dataCurrency = null;
        String dataOrderStatus = null;
        Double dataOrderTotalPrice = null;
        // These defaults are what the adapters receive when neither block below assigns them.
        double orderPrice = 0;
        long timeStamp = 0;
        String paymentType = null;
        String firstProductImage = null;
        String currency = null;
        String status = null;

        // 0x3 covers both a new data item (0x1) and full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
                // When data is null every string stays null. safeUnbox below turns the null Double
                // and Long into 0.0 and 0, so the price adapter gets 0.0 and the date adapter gets
                // 0.
                if (data != null) {
                    // read data.firstProductFirstImage
                    dataFirstProductFirstImage = data.getFirstProductFirstImage();
                    // read data.paymentType
                    dataPaymentType = data.getPaymentType();
                    // read data.orderTotalPrice
                    dataOrderTotalPrice = data.getOrderTotalPrice();
                    // read data.currency
                    dataCurrency = data.getCurrency();
                    // read data.orderDateTimeStamp
                    dataOrderDateTimeStamp = data.getOrderDateTimeStamp();
                    // read data.orderStatus
                    dataOrderStatus = data.getOrderStatus();
                }

                // read safeUnbox(data.orderTotalPrice)
                orderPrice = ViewDataBinding.safeUnbox(dataOrderTotalPrice);
                // read safeUnbox(data.orderDateTimeStamp)
                timeStamp = ViewDataBinding.safeUnbox(dataOrderDateTimeStamp);
            firstProductImage = dataFirstProductFirstImage;
            paymentType = dataPaymentType;
            currency = dataCurrency;
            status = dataOrderStatus;
        }
        // Same mask as above. This block pushes the values read there into the views.
        if ((dirtyFlags & 0x3L) != 0) {
            // Receives null as the image when no item is set.
            DataBindingAdatpers.loadImage(this.circlePhotoBack, firstProductImage);
            // Receives the unboxed timestamp, which is 0 when the item or its date is null.
            DataBindingAdatpers.setTimeStampForOrder(this.orderDate, timeStamp);
            TextViewBindingAdapter.setText(this.orderStatus, status);
            TextViewBindingAdapter.setText(this.paymentType, paymentType);
            // Price and currency are handed over together, so both come from the same item.
            DataBindingAdatpers.setBinaryPrice(this.totalPrice, orderPrice, currency);
        }
        // Runs only on full invalidation. For example, setData alone leaves flags at 0x1, and 0x1
        // & 0x2 is 0, so the typefaces are not reapplied.
        if ((dirtyFlags & 0x2L) != 0) {
            DataBindingAdatpers.setTypeFace(this.circleTextFront, "bold");
            DataBindingAdatpers.setTypeFace(this.orderDate, "medium");
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces that with 0x2 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
