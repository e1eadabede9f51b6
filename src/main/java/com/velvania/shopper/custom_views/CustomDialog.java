/*
 * A centred dialog with no window title, holding a title, body text and up to two buttons,
 * configured through setters before it is shown. The setters store values in fields and onCreate
 * applies them once to the inflated layout, hiding the title and either button as flagged and
 * setting fonts from TypeFace. A button is shown only when its listener has been set through the
 * matching setter, and clicks are handed to that listener without closing the dialog.
 */
package com.velvania.shopper.custom_views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.velvania.shopper.R;

public class CustomDialog extends Dialog {

    /**
     * Public, but assigning these directly does not set the show flags; only the setter methods
     * make a button visible.
     */
    public myOnClickListener positiveClick;
    public myOnClickListener negativeClick;
    private String positiveButtonStr = getContext().getString(R.string.ok);
    private String negativeButtonStr = getContext().getString(R.string.cancel);
    private boolean show_negative_button = false;
    private boolean show_possitive_button = false;
    private boolean show_title = true;
    private String titleStr;
    private String contentStr;
    /**
     * The view references stay null until onCreate has run.
     */
    private TextView title;
    private TextView content;

    private Button BtnOk;
    private Button BtnCancel;

    public CustomDialog(Context context) {
        super(context);
    }

    public void closeDialog(){
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog_layout);

        getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        title = findViewById(R.id.title);
        content = findViewById(R.id.content);
        BtnOk = findViewById(R.id.btn_ok);
        BtnCancel = findViewById(R.id.btn_cancel);

        // A button whose listener was never set is removed here, so a click never reaches a null
        // listener.
        if (!show_negative_button){
            BtnCancel.setVisibility(View.GONE);
        }

        if (!show_possitive_button){
            BtnOk.setVisibility(View.GONE);
        }

        if (!show_title){
            title.setVisibility(View.GONE);
        }

        BtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                positiveClick.onButtonClick();
            }
        });

        BtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // As with the positive button, closing is left to the listener, which can call
                // closeDialog.
                negativeClick.onButtonClick();
            }
        });

        BtnOk.setText(positiveButtonStr);
        BtnCancel.setText(negativeButtonStr);
        title.setText(titleStr);
        content.setText(contentStr);

        title.setTypeface(TypeFace.getBold());
        content.setTypeface(TypeFace.getSemiBold());
        BtnOk.setTypeface(TypeFace.getBold());
        BtnCancel.setTypeface(TypeFace.getBold());
    }

    public void setContent(String contentStr) {
        this.contentStr = contentStr;
    }

    public void setMyTitle(String title) {
        this.titleStr = title;
    }

    public void setNegativeButtonClick(myOnClickListener negativeClick) {
        this.show_negative_button = true;
        this.negativeClick = negativeClick;
    }

    public void setNegativeButtonText(String negativeButtonStr) {
        this.negativeButtonStr = negativeButtonStr;
    }

    public void setPositiveButtonClick(myOnClickListener positiveClick) {
        // Turns the positive button on as well as storing its listener; calls made after onCreate
        // neither show the button nor change it.
        this.show_possitive_button = true;
        this.positiveClick = positiveClick;
    }

    public void setPositiveButtonText(String positiveButtonStr) {
        this.positiveButtonStr = positiveButtonStr;
    }

    public void setShowTitle(boolean show_title){
        this.show_title = show_title;
    }

    public interface myOnClickListener{
        void onButtonClick();
    }
}
