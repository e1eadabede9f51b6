/*
 * Binds one OrderItem to the order-detail screen's views and styles the screen's fixed text. The
 * public constructor has mapBindings walk the inflated tree into a 48-slot array. The private
 * constructor hands those views to the superclass, clears their tags and calls invalidateAll to
 * schedule the first pass. setData stores the item, marks bit 0x1 and asks for a rebind.
 * executeBindings takes and clears the dirty flags under the lock. It then sets typefaces and the
 * animation only on a full invalidation, and copies the item's fields into views whenever bit 0x1
 * or 0x2 is set.
 */
package com.velvania.shopper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velvania.shopper.R;
import com.velvania.shopper.model.OrderItem;

public class FragmentOrderDetailBindingImpl extends FragmentOrderDetailBinding {

    /**
     * No included layouts are passed to mapBindings, so every slot of the bindings array is filled
     * from this layout's own views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that are only referenced by id, not by tag, get fixed slots here: toolbar 44, back
     * button 45, barrier 46 and product list 47. The private constructor reads exactly these
     * indexes, so changing a number here needs the same change in that constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tool_bar_base, 44);
        sViewsWithIds.put(R.id.back_button_base, 45);
        sViewsWithIds.put(R.id.barrier, 46);
        sViewsWithIds.put(R.id.recyclerview_products, 47);
    }

    /**
     * Root LinearLayout from slot 0. It is held here because the superclass constructor takes no
     * parameter for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // bit 0x1: data changed, bit 0x2: full invalidation
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings fills an array of 48 entries, one for each slot 0 to 47, which is one more than
     * the highest slot index used below.
     */
    public FragmentOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }

    /**
     * Each argument is cast from its slot and passed in the superclass constructor's parameter
     * order, so the index and the parameter position must match. The 0 means no observable fields
     * are tracked, which is why onFieldChange never acts.
     */
    private FragmentOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root,
                                           Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (com.google.android.material.button.MaterialButton) bindings[45]
                , (androidx.constraintlayout.widget.Barrier) bindings[46]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[31]
                , (android.widget.Button) bindings[22]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[43]
                , (androidx.recyclerview.widget.RecyclerView) bindings[47]
                , (android.widget.RelativeLayout) bindings[44]
                , (android.widget.Button) bindings[21]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[42]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[8]
        );
        // mapBindings locates the bound views through their tags. Clearing each tag afterwards
        // leaves getTag returning null for these views.
        this.actionBarHelperButton.setTag(null);
        this.buyer.setTag(null);
        this.buyerInvoice.setTag(null);
        this.cancelOrReturnOrder.setTag(null);
        this.cityTown.setTag(null);
        this.cityTownInvoice.setTag(null);
        this.headerAddress.setTag(null);
        this.headerDeliveryAddress.setTag(null);
        this.headerInvoiceAddress.setTag(null);
        this.headerProductsServices.setTag(null);
        this.headerTextViewBase.setTag(null);
        this.lblCargo.setTag(null);
        this.lblCargoPrice.setTag(null);
        this.lblCargoTrackNumber.setTag(null);
        this.lblDeliveryDate.setTag(null);
        this.lblDeliveryTime.setTag(null);
        this.lblDiscountTotal.setTag(null);
        this.lblOrderCode.setTag(null);
        this.lblOrderDate.setTag(null);
        this.lblOrderStatus.setTag(null);
        this.lblPaymentType.setTag(null);
        this.lblServicePrice.setTag(null);
        this.lblTotalPrice.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.trackCargo.setTag(null);
        this.tvCargo.setTag(null);
        this.tvCargoPrice.setTag(null);
        this.tvCargoTrackNumber.setTag(null);
        this.tvDeliveryAddress.setTag(null);
        this.tvDeliveryDate.setTag(null);
        this.tvDeliveryMobile.setTag(null);
        this.tvDeliveryName.setTag(null);
        this.tvDeliveryTime.setTag(null);
        this.tvDiscountTotal.setTag(null);
        this.tvInvoiceAddress.setTag(null);
        this.tvInvoiceMobile.setTag(null);
        this.tvInvoiceName.setTag(null);
        this.tvOrderCode.setTag(null);
        this.tvOrderDate.setTag(null);
        this.tvOrderStatus.setTag(null);
        this.tvPaymentType.setTag(null);
        this.tvServicePrice.setTag(null);
        this.tvTotalPrice.setTag(null);
        // Attaches this binding to the root view so the binding can be retrieved from the view
        // later.
        setRootTag(root);
        // Runs last, after every field is assigned, so the first executeBindings never sees an
        // unset view.
        invalidateAll();
    }

    /**
     * Sets only bit 0x2, yet data is still bound, because executeBindings tests the mask 0x3. For
     * example, with flags 0x2, 0x2 & 0x3 = 2 lets the data block run, and 0x2 & 0x2 lets the
     * typeface block run. Any pending 0x1 bit is overwritten, which is harmless because 0x2
     * already covers it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from any setData or invalidateAll until executeBindings clears the flags at its start.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 7 is accepted, and it is forwarded to setData. Any other id returns false
     * so the caller knows the value was not taken. A non-OrderItem value for id 7 fails the cast
     * with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            setData((com.velvania.shopper.model.OrderItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null item is allowed. The next pass then writes null text and treats every amount as 0,
     * which hides the price rows.
     */
    @Override
    public void setData(@Nullable com.velvania.shopper.model.OrderItem Data) {
        // mData is written outside the lock. executeBindings reads it only after taking the flags,
        // and the requested rebind follows this write.
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 7 changed. Then requestRebind schedules
        // executeBindings instead of binding at once.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so edits made inside an OrderItem after setData do not
     * refresh the views. Calling setData again does.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying the flags and zeroing them in one locked step means a setData that arrives
        // during this pass sets a fresh bit and triggers another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mData is read once, so every value in this pass comes from the same item even if setData
        // swaps it meanwhile.
        OrderItem data = mData;
        int cargoPriceVisibility = 0;
        int servicePriceVisibility = 0;
        int discountTotalVisibility = 0;
        long orderDateTimeStampValue = 0;
        java.lang.Long orderDateTimeStamp = null;
        java.lang.String orderStatusId = null;
        java.lang.String returnStatus = null;
        java.lang.String deliveryMobile = null;
        java.lang.String paymentType = null;
        java.lang.String deliveryName = null;
        java.lang.String orderCode = null;
        java.lang.String invoiceName = null;
        java.lang.String deliveryTown = null;
        java.lang.String invoiceCity = null;
        java.lang.String deliveryCity = null;
        java.lang.String tableCargo = null;
        java.lang.String invoiceMobile = null;
        java.lang.String invoiceAddress = null;
        java.lang.String deliveryAddress = null;
        java.lang.String tableOrderStatus = null;
        java.lang.String invoiceTown = null;
        java.lang.String cargoTrackingCode = null;

        // Runs for a new item (0x1) or a full invalidation (0x2). When data is null, every string
        // stays null and every boxed number stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.Double cargoChargeWithVat = null;
            java.lang.Double serviceChargeWithVat = null;
            java.lang.Double discountTotal = null;
            if (data != null) {
                deliveryMobile = data.getDeliveryMobile();
                paymentType = data.getPaymentType();
                orderCode = data.getOrderCode();
                orderDateTimeStamp = data.getOrderDateTimeStamp();
                returnStatus = data.getReturnStatus();
                invoiceName = data.getInvoiceName();
                deliveryTown = data.getDeliveryTown();
                invoiceCity = data.getInvoiceCity();
                orderStatusId = data.getOrderStatusId();
                cargoChargeWithVat = data.getCargoChargeWithVat();
                deliveryCity = data.getDeliveryCity();
                tableCargo = data.getCargo();
                serviceChargeWithVat = data.getServiceChargeWithVat();
                invoiceMobile = data.getInvoiceMobile();
                cargoTrackingCode = data.getCargoTrackingCode();
                invoiceAddress = data.getInvoiceAddress();
                deliveryAddress = data.getDeliveryAddress();
                tableOrderStatus = data.getOrderStatus();
                discountTotal = data.getDiscountTotal();
                invoiceTown = data.getInvoiceTown();
                deliveryName = data.getDeliveryName();
            }
            // safeUnbox turns a null Long or Double into 0, so missing charges behave like zero
            // charges below.
            orderDateTimeStampValue = ViewDataBinding.safeUnbox(orderDateTimeStamp);
            double cargoChargeValue = ViewDataBinding.safeUnbox(cargoChargeWithVat);
            double serviceChargeValue = ViewDataBinding.safeUnbox(serviceChargeWithVat);
            double discountTotalValue = ViewDataBinding.safeUnbox(discountTotal);
            // Only amounts strictly above zero show their row. A cargo charge of 12.5 gives true
            // and VISIBLE, while null, 0.0 or -3.0 give false and GONE.
            boolean cargoChargeGreaterThan0 = cargoChargeValue > 0.0;
            boolean serviceChargeGreaterThan0 = serviceChargeValue > 0.0;
            boolean discountTotalGreaterThan0 = discountTotalValue > 0.0;
            if ((dirtyFlags & 0x3L) != 0) {
                if (cargoChargeGreaterThan0) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (serviceChargeGreaterThan0) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (discountTotalGreaterThan0) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            cargoPriceVisibility = cargoChargeGreaterThan0 ? View.VISIBLE : View.GONE;
            servicePriceVisibility = serviceChargeGreaterThan0 ? View.VISIBLE : View.GONE;
            discountTotalVisibility = discountTotalGreaterThan0 ? View.VISIBLE : View.GONE;
        }
        // Typefaces and the loading animation do not depend on the item. They are applied only on
        // a full invalidation, not on every setData.
        if ((dirtyFlags & 0x2L) != 0) {
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.actionBarHelperButton, "semi_bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.buyer, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.buyerInvoice, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.cancelOrReturnOrder, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.cityTown, "regular");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.cityTownInvoice, "regular");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.headerAddress, "medium");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.headerDeliveryAddress, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.headerInvoiceAddress, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.headerProductsServices, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.headerTextViewBase, "semi_bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.lblCargo, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.lblCargoPrice, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.lblCargoTrackNumber, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.lblDeliveryDate, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.lblDeliveryTime, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.lblDiscountTotal, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.lblOrderCode, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.lblOrderDate, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.lblOrderStatus, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.lblPaymentType, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.lblServicePrice, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.lblTotalPrice, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setAnimation(this.progressBar, "loading");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.trackCargo, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.tvCargo, "medium");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.tvCargoPrice, "medium");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.tvCargoTrackNumber, "medium");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.tvDeliveryAddress, "regular");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.tvDeliveryDate, "medium");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.tvDeliveryMobile, "regular");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.tvDeliveryName, "regular");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.tvDeliveryTime, "medium");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.tvDiscountTotal, "bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.tvInvoiceAddress, "regular");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.tvInvoiceMobile, "regular");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.tvInvoiceName, "regular");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.tvOrderCode, "medium");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.tvOrderDate, "medium");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.tvOrderStatus, "medium");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.tvPaymentType, "medium");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.tvServicePrice, "medium");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.tvTotalPrice, "medium");
        }
        // The same 0x3 mask as the read block, so the values assigned there are the ones written
        // here.
        if ((dirtyFlags & 0x3L) != 0) {
            // This adapter receives the boxed timestamp, which may be null. The order-date text
            // below gets the unboxed value, where null has become 0.
            com.velvania.shopper.util.DataBindingAdatpers.setOrderCancelableButton(this.cancelOrReturnOrder, orderStatusId, orderDateTimeStamp, returnStatus);
            com.velvania.shopper.util.DataBindingAdatpers.setCityAndTown(this.cityTown, deliveryTown, deliveryCity);
            com.velvania.shopper.util.DataBindingAdatpers.setCityAndTown(this.cityTownInvoice, invoiceTown, invoiceCity);
            // Each price label shares its value view's visibility, so a label and its amount
            // always appear or vanish together.
            this.lblCargoPrice.setVisibility(cargoPriceVisibility);
            this.lblDiscountTotal.setVisibility(discountTotalVisibility);
            this.lblServicePrice.setVisibility(servicePriceVisibility);
            com.velvania.shopper.util.DataBindingAdatpers.setTrackOrderButton(this.trackCargo, cargoTrackingCode);
            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // the current text, which avoids needless relayouts on repeated binds.
            TextViewBindingAdapter.setText(this.tvCargo, tableCargo);
            this.tvCargoPrice.setVisibility(cargoPriceVisibility);
            // The tracking code feeds both this text and the trackCargo button set up above, so
            // both always reflect the same value.
            TextViewBindingAdapter.setText(this.tvCargoTrackNumber, cargoTrackingCode);
            com.velvania.shopper.util.DataBindingAdatpers.setAddress(this.tvDeliveryAddress, deliveryAddress);
            TextViewBindingAdapter.setText(this.tvDeliveryMobile, deliveryMobile);
            TextViewBindingAdapter.setText(this.tvDeliveryName, deliveryName);
            this.tvDiscountTotal.setVisibility(discountTotalVisibility);
            com.velvania.shopper.util.DataBindingAdatpers.setAddress(this.tvInvoiceAddress, invoiceAddress);
            TextViewBindingAdapter.setText(this.tvInvoiceMobile, invoiceMobile);
            TextViewBindingAdapter.setText(this.tvInvoiceName, invoiceName);
            TextViewBindingAdapter.setText(this.tvOrderCode, orderCode);
            // The order date is formatted from the primitive timestamp. A missing timestamp
            // arrives here as 0, not as null.
            com.velvania.shopper.util.DataBindingAdatpers.setTimeStamp(this.tvOrderDate, orderDateTimeStampValue);
            TextViewBindingAdapter.setText(this.tvOrderStatus, tableOrderStatus);
            TextViewBindingAdapter.setText(this.tvPaymentType, paymentType);
            this.tvServicePrice.setVisibility(servicePriceVisibility);
        }
    }
}
