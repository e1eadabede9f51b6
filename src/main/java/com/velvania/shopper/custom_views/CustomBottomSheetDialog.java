/*
 * A bottom sheet with a title, body text and up to two buttons, set up through setters before it
 * is shown. The setters only store values in fields; onCreate reads those fields once to fill in
 * the inflated layout, hide parts and set fonts, so later setter calls do not change views already
 * built. A button appears only after its click listener has been set, and its click goes straight
 * to that listener.
 */
package com.velvania.shopper.custom_views;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.velvania.shopper.R;

public class CustomBottomSheetDialog extends BottomSheetDialog {

    private myOnClickListener positiveClick;
    private myOnClickListener negativeClick;
    /**
     * These field initializers run after super(context) has returned, so getContext() is already
     * usable here; the labels default to the ok and cancel string resources.
     */
    private String positiveButtonStr = getContext().getString(R.string.ok);
    private String negativeButtonStr = getContext().getString(R.string.cancel);
    /**
     * Both buttons stay hidden unless setNegativeButtonClick or setPositiveButtonClick is called,
     * which also supplies the listener each button needs.
     */
    private boolean show_negative_button = false;
    private boolean show_possitive_button = false;
    private boolean show_title = true;
    private String titleStr;
    private String contentStr;

    public CustomBottomSheetDialog(Context context) {
        super(context);
    }

    public void closeDialog(){
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.custom_bottom_sheet_dialog);

        // Stretch the sheet's window to full screen width while its height follows the content.
        getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView title = findViewById(R.id.title);
        TextView content = findViewById(R.id.content);
        Button BtnOk = findViewById(R.id.btn_ok);
        Button BtnCancel = findViewById(R.id.btn_cancel);

        // GONE rather than INVISIBLE, so a hidden button or title takes no room in the layout.
        if (!show_negative_button){
            BtnCancel.setVisibility(View.GONE);
        }

        if (!show_possitive_button){
            BtnOk.setVisibility(View.GONE);
        }

        if (!show_title){
            title.setVisibility(View.GONE);
        }

        // The handler calls only the listener and does not dismiss the sheet; a listener that
        // wants the sheet closed calls closeDialog itself.
        BtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                positiveClick.onButtonClick();
            }
        });

        BtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                negativeClick.onButtonClick();
            }
        });

        BtnOk.setText(positiveButtonStr);
        BtnCancel.setText(negativeButtonStr);
        title.setText(titleStr);
        content.setText(contentStr);

        // Fonts come from the shared static cache in TypeFace, so every dialog reuses the same
        // Typeface objects.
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
        // Giving a listener is what makes the negative button visible; a text set through
        // setNegativeButtonText alone leaves it hidden.
        this.show_negative_button = true;
        this.negativeClick = negativeClick;
    }

    public void setNegativeButtonText(String negativeButtonStr) {
        this.negativeButtonStr = negativeButtonStr;
    }

    public void setPositiveButtonClick(myOnClickListener positiveClick) {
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
