/*
 * Base type for the comment popup layout, holding a final reference to each of its 25 views and
 * the OrderDetailItem set as its data variable. The static inflate and bind methods create or
 * attach a binding for fragment_comment_popup and return it typed as this class. A subclass fills
 * the view fields through the protected constructor and defines setData. Overloads without a
 * binding component pass DataBindingUtil's default component to the deprecated ones that take one.
 */
package com.velvania.shopper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.R;

/**
 * Callers reach the popup's views through these public fields instead of looking them up by id.
 */
public abstract class FragmentCommentPopupBinding extends ViewDataBinding {

    /**
     * Each view field is final and set once in the constructor, so it names the same view for the
     * whole life of the binding.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnCancel;

    @NonNull
    public final android.widget.TextView btnClose;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnOk;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnRating;

    @NonNull
    public final android.widget.CheckBox checkboxComments;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clComment;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clImageInfo;

    @NonNull
    public final android.widget.EditText commentEdtText;

    @NonNull
    public final android.widget.EditText commentTitle;

    @NonNull
    public final android.widget.ImageView ivProduct;

    @NonNull
    public final android.widget.ImageView ivProductMulti;

    @NonNull
    public final android.widget.LinearLayout llDontName;

    @NonNull
    public final android.widget.LinearLayout llSelectedCancelOk;

    @NonNull
    public final android.widget.TextView pieceCount;

    @NonNull
    public final android.widget.TextView productName;

    @NonNull
    public final android.widget.TextView productPrice;

    @NonNull
    public final android.widget.RatingBar ratingBar;

    @NonNull
    public final android.widget.RelativeLayout rlProductMulti;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.widget.TextView titleStar;

    @NonNull
    public final android.widget.TextView tvProductMulti;

    @NonNull
    public final android.widget.TextView txtCheckbox;

    @NonNull
    public final android.widget.TextView txtComment;

    @NonNull
    public final android.widget.TextView txtCommentTitle;

    @NonNull
    public final android.view.View vLine;

    @Bindable
    protected com.velvania.shopper.model.OrderDetailItem mData;

    /**
     * Views arrive by position, so the argument order here must match the order in which a
     * subclass passes its mapped views. Swapping two views of the same type would still compile.
     * _localFieldCount is the number of observable slots handed to ViewDataBinding.
     */
    protected FragmentCommentPopupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnCancel
        , android.widget.TextView btnClose
        , androidx.appcompat.widget.AppCompatButton btnOk
        , androidx.appcompat.widget.AppCompatButton btnRating
        , android.widget.CheckBox checkboxComments
        , androidx.constraintlayout.widget.ConstraintLayout clComment
        , androidx.constraintlayout.widget.ConstraintLayout clImageInfo
        , android.widget.EditText commentEdtText
        , android.widget.EditText commentTitle
        , android.widget.ImageView ivProduct
        , android.widget.ImageView ivProductMulti
        , android.widget.LinearLayout llDontName
        , android.widget.LinearLayout llSelectedCancelOk
        , android.widget.TextView pieceCount
        , android.widget.TextView productName
        , android.widget.TextView productPrice
        , android.widget.RatingBar ratingBar
        , android.widget.RelativeLayout rlProductMulti
        , android.widget.TextView title
        , android.widget.TextView titleStar
        , android.widget.TextView tvProductMulti
        , android.widget.TextView txtCheckbox
        , android.widget.TextView txtComment
        , android.widget.TextView txtCommentTitle
        , android.view.View vLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnClose = btnClose;
        this.btnOk = btnOk;
        this.btnRating = btnRating;
        this.checkboxComments = checkboxComments;
        this.clComment = clComment;
        this.clImageInfo = clImageInfo;
        this.commentEdtText = commentEdtText;
        this.commentTitle = commentTitle;
        this.ivProduct = ivProduct;
        this.ivProductMulti = ivProductMulti;
        this.llDontName = llDontName;
        this.llSelectedCancelOk = llSelectedCancelOk;
        this.pieceCount = pieceCount;
        this.productName = productName;
        this.productPrice = productPrice;
        this.ratingBar = ratingBar;
        this.rlProductMulti = rlProductMulti;
        this.title = title;
        this.titleStar = titleStar;
        this.tvProductMulti = tvProductMulti;
        this.txtCheckbox = txtCheckbox;
        this.txtComment = txtComment;
        this.txtCommentTitle = txtCommentTitle;
        this.vLine = vLine;
    }

    /**
     * Each subclass decides whether storing the item also triggers a rebind.
     */
    public abstract void setData(@Nullable com.velvania.shopper.model.OrderDetailItem Data);

    @Nullable
    public com.velvania.shopper.model.OrderDetailItem getData() {
        // Returns whatever setData last stored, which may be null.
        return mData;
    }

    @NonNull
    public static FragmentCommentPopupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCommentPopupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout into root when attachToRoot is true, and returns the
        // binding for the new view tree.
        return androidx.databinding.ViewDataBinding.<FragmentCommentPopupBinding>inflateInternal(inflater, R.layout.fragment_comment_popup, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCommentPopupBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the new view is returned without being attached anywhere.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCommentPopupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<FragmentCommentPopupBinding>inflateInternal(inflater, R.layout.fragment_comment_popup, null, false, bindingComponent);
    }

    public static FragmentCommentPopupBinding bind(@NonNull android.view.View view) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCommentPopupBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The base bind returns a plain ViewDataBinding, hence the cast. The layout id tells it
        // which binding to build.
        return (FragmentCommentPopupBinding)bind(bindingComponent, view, R.layout.fragment_comment_popup);
    }

}
