/*
 * Lists a product's variants as tappable tiles and keeps the choice in the VariantItem objects
 * themselves. Every row uses the image layout when photo variants are enabled and each variant has
 * a non-empty image; otherwise every row uses the text layout. A tap clears every item's selected
 * flag, sets the tapped item's flag, rebinds the whole list and then reports the item to the
 * OnItemClickListener. The constructor may select one item up front and report it before any row
 * is bound. Out-of-stock variants get a no-stock marker and, depending on the global stock-alarm
 * setting, an alarm overlay and a passive border.
 */
package com.velvania.shopper.app_modules.favorite;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velvania.shopper.InitConstants;
import com.velvania.shopper.R;
import com.velvania.shopper.custom_views.TypeFace;
import com.velvania.shopper.model.VariantItem;
import com.velvania.shopper.util.ColorsAndBackgrounds;

import java.util.List;

public class SelectVariantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType and checked again in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int TYPE_TEXT = 2;
    private static final int TYPE_IMAGE = 1;

    private final OnItemClickListener listener;
    /**
     * Starts true and is only ever set to false, by setVariantType. Once one check fails, every
     * later row uses the text layout, even if the items later gain images.
     */
    private boolean imageVariantActive = true;

    /**
     * The caller's list; selected flags are written straight into its items.
     */
    private List<VariantItem> items;

    public interface OnItemClickListener {
        void onItemClick(VariantItem item);
    }

    public SelectVariantAdapter(String productVariantTypeId, List<VariantItem> items, OnItemClickListener listener) {

        this.items = items;
        this.listener = listener;

        // With auto-select on, the item whose type id equals productVariantTypeId is selected and
        // reported, and an empty id or "0" selects nothing. For example, ids "10" and "12" with
        // productVariantTypeId "12" select the second item.
        if (InitConstants.INSTANCE.getAutoSelectFirstVariant()) {
            if (!productVariantTypeId.equals("") && !productVariantTypeId.isEmpty() && !productVariantTypeId.equals("0")) {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getType_id().equals(productVariantTypeId)) {
                        items.get(i).setSelected(true);
                        // Reports the choice while the adapter is still being built, so the
                        // listener must already work before the adapter is attached.
                        listener.onItemClick(items.get(i));
                        // Stops at the first match, so at most one item is selected here even if
                        // ids repeat.
                        break;
                    }
                }
            }
        } else {
            // With auto-select off, only a list of exactly one in-stock item gets that item
            // selected and reported; a single out-of-stock item stays unselected.
            if (items.size() == 1 && items.get(0).getIn_stock()) {
                items.get(0).setSelected(true);
                listener.onItemClick(items.get(0));
            }
        }


    }

    //returns false if any variant has no image or photo variants are disabled; once false it stays false
    private boolean setVariantType() {
        // Checks items in order and stops at the first failure. For images "a.jpg", "", "b.jpg" it
        // stops at index 1 and returns false, and with photo variants disabled it fails on the
        // first item.
        for (int i = 0; i < items.size(); i++) {
            String image = items.get(i).getType_image();
            if (!InitConstants.INSTANCE.getVariantAsPhoto()) {
                imageVariantActive = false;
                break;
            }
            if (image == null) {
                imageVariantActive = false;
                break;
            }
            if (image.isEmpty()) {
                imageVariantActive = false;
                break;
            }
        }
        return imageVariantActive;
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        private ImageView image, stockAlarmImageView, noStockImageView;
        private TextView imageName;
        public CardView imageVariantCardView;
        public FrameLayout stockAlarmFrameLayout ;



        public ImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            stockAlarmImageView = itemView.findViewById(R.id.stock_alarm_image_view);
            stockAlarmFrameLayout = itemView.findViewById(R.id.stock_alarm_frame_layout);
            noStockImageView = itemView.findViewById(R.id.no_stock_image_view);
            imageVariantCardView = itemView.findViewById(R.id.image_variant_card_view);
            imageName = itemView.findViewById(R.id.image_name);
        }
    }

    public class TextViewHolder extends RecyclerView.ViewHolder {

        public TextView color;
        public FrameLayout stockAlarmFrameLayout ;
        public CardView textVariantCardView;
        public ImageView noStockImageView, stockAlarmImageView;

        public TextViewHolder(View itemView) {
            super(itemView);
            color = itemView.findViewById(R.id.text);
            stockAlarmFrameLayout = itemView.findViewById(R.id.stock_alarm_frame_layout);
            textVariantCardView = itemView.findViewById(R.id.text_variant_card_view);
            noStockImageView = itemView.findViewById(R.id.no_stock_image_view);
            stockAlarmImageView = itemView.findViewById(R.id.stock_alarm_image_view);
            color.setTypeface(TypeFace.getMedium());

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Rescans the whole list for every position, so all rows get the same type and the
        // position itself is not used.
        if (setVariantType())
            return TYPE_IMAGE;
        else
            return TYPE_TEXT;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any type other than TYPE_IMAGE gets the text layout.
        if (viewType == TYPE_IMAGE) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_variant, parent, false);
            return new ImageViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_variant, parent, false);
            return new TextViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The holder's type matches the layout built in onCreateViewHolder, so the cast below
        // fits.
        if (holder.getItemViewType() == TYPE_IMAGE) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            // Base border is the app-main-color border when selected and the active border
            // otherwise. An out-of-stock item with a shown stock alarm gets it replaced below.
            imageViewHolder.imageVariantCardView.setBackground(items.get(position).getSelected() ? ColorsAndBackgrounds.INSTANCE.getDrawBorderForVariantWithAppMainColor() : ColorsAndBackgrounds.INSTANCE.getDrawBorderForActiveVariant());

            // Loads the variant image scaled to fit inside the view.
            Glide.with(holder.itemView.getContext())
                    .load(items.get(position).getType_image())
                    .apply(RequestOptions.fitCenterTransform())
                    .into(imageViewHolder.image);

            // The no-stock marker is visible only for out-of-stock items. Visibility is set both
            // ways because holders are reused.
            imageViewHolder.noStockImageView.setVisibility(items.get(position).getIn_stock() ? View.GONE : View.VISIBLE);

            imageViewHolder.imageName.setText(items.get(position).getType());
            // The stock alarm overlay is hidden when the item is in stock. When out of stock, it
            // is hidden for position detail "hide" and shown for any other non-empty value. With
            // no stock-alarm data or an empty position detail, it keeps whatever visibility the
            // holder already has.
            if (items.get(position).getIn_stock()){
                imageViewHolder.stockAlarmFrameLayout.setVisibility(View.GONE);
            }else{
                if (InitConstants.INSTANCE.getStockAlarmData() != null && !TextUtils.isEmpty(InitConstants.INSTANCE.getStockAlarmData().getPositionDetail())){
                    if (InitConstants.INSTANCE.getStockAlarmData().getPositionDetail().equals("hide")){
                        imageViewHolder.stockAlarmFrameLayout.setVisibility(View.GONE);
                    }else{
                        // Selected items tint the alarm icon with the variant select color, others
                        // with a fixed color.
                        imageViewHolder.stockAlarmImageView.setColorFilter(items.get(position).getSelected() ? ColorsAndBackgrounds.INSTANCE.getDetailVariantSelectColor() : Color.parseColor("#9d9998"));
                        imageViewHolder.stockAlarmFrameLayout.setVisibility(View.VISIBLE);
                        // Overrides the base border, so unselected out-of-stock items with an
                        // alarm get the passive border.
                        imageViewHolder.imageVariantCardView.setBackground(items.get(position).getSelected() ? ColorsAndBackgrounds.INSTANCE.getDrawBorderForVariantWithAppMainColor() : ColorsAndBackgrounds.INSTANCE.getDrawBorderForPassiveVariant() );
                    }
                }
            }

            // Out-of-stock items can be selected too. notifyDataSetChanged is used because the
            // previously selected tile, wherever it is, must be redrawn as well. The listener is
            // called only after the flags are updated.
            imageViewHolder.itemView.setOnClickListener(view -> {
                for (int j = 0; j < items.size(); j++) {
                    items.get(j).setSelected(false);
                }
                items.get(position).setSelected(true);
                notifyDataSetChanged();
                listener.onItemClick(items.get(position));
            });
        } else {
            TextViewHolder textViewHolder = (TextViewHolder) holder;
            textViewHolder.textVariantCardView.setBackground(items.get(position).getSelected() ? ColorsAndBackgrounds.INSTANCE.getDrawBorderForVariantWithAppMainColor() : ColorsAndBackgrounds.INSTANCE.getDrawBorderForActiveVariant());
            // Selected text uses the variant select color and unselected text a fixed color. An
            // out-of-stock item with a shown alarm gets this replaced below.
            textViewHolder.color.setTextColor(items.get(position).getSelected() ? ColorsAndBackgrounds.INSTANCE.getDetailVariantSelectColor() : Color.parseColor("#646464"));
            textViewHolder.color.setText(items.get(position).getType());

            // Resource 0 clears the background, so a reused holder does not keep the out-of-stock
            // drawable for an in-stock item.
            textViewHolder.noStockImageView.setBackgroundResource(items.get(position).getIn_stock() ? 0 : R.drawable.ic_out_of_stock);
            textViewHolder.noStockImageView.setVisibility(items.get(position).getIn_stock() ? View.GONE : View.VISIBLE);

            // Same stock-alarm rules as the image branch, but when unselected the text and alarm
            // icon are also dimmed to a lighter fixed color.
            if (items.get(position).getIn_stock()){
                textViewHolder.stockAlarmFrameLayout.setVisibility(View.GONE);
            }else{
                if (InitConstants.INSTANCE.getStockAlarmData() != null && !TextUtils.isEmpty(InitConstants.INSTANCE.getStockAlarmData().getPositionDetail())){
                    if (InitConstants.INSTANCE.getStockAlarmData().getPositionDetail().equals("hide")){
                        textViewHolder.stockAlarmFrameLayout.setVisibility(View.GONE);
                    }else{
                        textViewHolder.color.setTextColor(items.get(position).getSelected() ? ColorsAndBackgrounds.INSTANCE.getDetailVariantSelectColor() : Color.parseColor("#CDCDCD"));
                        textViewHolder.stockAlarmImageView.setColorFilter(items.get(position).getSelected() ? ColorsAndBackgrounds.INSTANCE.getDetailVariantSelectColor() : Color.parseColor("#CDCDCD"));
                        textViewHolder.stockAlarmFrameLayout.setVisibility(View.VISIBLE);
                        textViewHolder.textVariantCardView.setBackground(items.get(position).getSelected() ? ColorsAndBackgrounds.INSTANCE.getDrawBorderForVariantWithAppMainColor() : ColorsAndBackgrounds.INSTANCE.getDrawBorderForPassiveVariant());
                    }
                }
            }

            // Same selection steps as the image tile: clear all flags, set this one, rebind all
            // rows, then report.
            textViewHolder.itemView.setOnClickListener(view -> {
                for (int j = 0; j < items.size(); j++) {
                    items.get(j).setSelected(false);
                }
                items.get(position).setSelected(true);
                notifyDataSetChanged();
                listener.onItemClick(items.get(position));
            });
        }
    }

}
