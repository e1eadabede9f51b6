/*
 * Shows a product's variants as a single-selection RecyclerView list and reports each selection to
 * a callback. The constructor may preselect a variant: the only item of a one-item list, or, when
 * the global auto-select flag is on, the first in-stock item whose type id equals the given id. On
 * each bind, setVariantType picks image cards or text cards for the whole list from a server flag
 * and the items' images. Tapping a card clears every selection, marks the tapped item, rebinds all
 * rows and then calls the listener.
 */
package com.velvania.shopper.app_modules.product_detail;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class FeatureSecondListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives every selection, including those made inside the constructor, so it must be ready
     * to handle calls before the adapter is attached.
     */
    private final OnItemClickListener listener;
    /**
     * Held by reference, so selection flags are written straight into the caller's VariantItem
     * objects.
     */
    private List<VariantItem> items;

    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_TEXT = 2;
    /**
     * Starts true and is only ever set to false, so once one check fails, every later call to
     * setVariantType also returns false.
     */
    private boolean imageVariantActive = true;


    public interface OnItemClickListener {
        void onItemClick(VariantItem item);
    }


    /**
     * Both preselection paths call the listener synchronously during construction. A one-item list
     * is selected even when that item is out of stock or auto-select is off. Example: type_id "5"
     * with items [A(id 5, out of stock), B(id 5, in stock)] selects B only.
     */
    public FeatureSecondListAdapter(String type_id, List<VariantItem> items, OnItemClickListener listener) {

        this.items = items;
        this.listener = listener;

        if (items.size() == 1) {
            this.items.get(0).setSelected(true);
            listener.onItemClick(items.get(0));
        } else {
            if (InitConstants.INSTANCE.getAutoSelectFirstVariant()) {
                // An empty id or "0" turns off matching, so nothing is preselected.
                if (!type_id.equals("") && !type_id.isEmpty() && !type_id.equals("0")) {
                    for (VariantItem item : items) {
                        if (item.getType_id() != null && item.getType_id().equals(type_id) && item.getIn_stock()) {
                            item.setSelected(true);
                            listener.onItemClick(item);
                            break;
                        }
                    }
                }
            }
        }
    }


    /**
     * Every flag is cleared before the tapped one is set, which keeps at most one item selected.
     * notifyDataSetChanged rebinds all rows so the previous selection loses its highlight border,
     * and the listener then runs after the visuals are updated.
     */
    private void itemClicked(int position) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(false);
        }
        items.get(position).setSelected(true);
        notifyDataSetChanged();
        listener.onItemClick(items.get(position));
    }

    /**
     * Returns true only while the server photo flag is on and every item has a non-null, non-empty
     * image. The loop stops at the first failure. For an empty list the loop never runs, and the
     * current field value is returned.
     */
    private boolean setVariantType() {

        boolean isVariantAsPhotoFromServer = InitConstants.INSTANCE.getVariantAsPhoto();

        for (int i = 0; i < items.size(); i++) {

            String type_image = items.get(i).getType_image();

            if (!isVariantAsPhotoFromServer) {
                imageVariantActive = false;
                break;
            } else {
                if (type_image == null) {
                    imageVariantActive = false;
                    break;
                } else {
                    if (type_image.isEmpty()) {
                        imageVariantActive = false;
                        break;
                    }
                }
            }
        }

        return imageVariantActive;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The whole list is checked for every position, so all rows share one view type.
     */
    @Override
    public int getItemViewType(int position) {
        if (setVariantType())
            return TYPE_IMAGE;
        else
            return TYPE_TEXT;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_IMAGE) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;

            // Selected items get the main-color border and others the active border; the
            // stock-alarm branch below may replace this for out-of-stock items.
            imageViewHolder.imageVariantCardView.setBackground(items.get(position).getSelected() ? ColorsAndBackgrounds.INSTANCE.getDrawBorderForVariantWithAppMainColor() : ColorsAndBackgrounds.INSTANCE.getDrawBorderForActiveVariant());

            Glide.with(holder.itemView.getContext())
                    .load(items.get(position).getType_image())
                    .apply(RequestOptions.fitCenterTransform())
                    .into(imageViewHolder.image);

            // The out-of-stock overlay shows exactly when the item is not in stock.
            imageViewHolder.noStockImageView.setVisibility(items.get(position).getIn_stock() ? View.GONE : View.VISIBLE);
            ImageViewHolder.getImageName(imageViewHolder).setText(items.get(position).getType());

            if (items.get(position).getIn_stock()) {
                imageViewHolder.stockAlarmFrameLayout.setVisibility(View.GONE);
            } else {
                // When the alarm data is missing or has an empty position, the frame's visibility
                // is left untouched. The value "hide" hides it, and any other value shows a tinted
                // alarm icon and swaps the unselected border to the passive style.
                if (InitConstants.INSTANCE.getStockAlarmData()!=null && !TextUtils.isEmpty(InitConstants.INSTANCE.getStockAlarmData().getPositionDetail())
                ) {
                    if (InitConstants.INSTANCE.getStockAlarmData().getPositionDetail().equals("hide")) {
                        imageViewHolder.stockAlarmFrameLayout.setVisibility(View.GONE);
                    } else {
                        imageViewHolder.stockAlarmImageView.setColorFilter(items.get(position).getSelected() ? ColorsAndBackgrounds.INSTANCE.getDetailVariantSelectColor() : Color.parseColor("#9d9998"));
                        imageViewHolder.stockAlarmFrameLayout.setVisibility(View.VISIBLE);
                        imageViewHolder.imageVariantCardView.setBackground(items.get(position).getSelected() ? ColorsAndBackgrounds.INSTANCE.getDrawBorderForVariantWithAppMainColor() : ColorsAndBackgrounds.INSTANCE.getDrawBorderForPassiveVariant());
                    }
                }
            }


            // The listener captures the position passed to this bind, not the holder's current
            // adapter position.
            imageViewHolder.itemView.setOnClickListener(view -> itemClicked(position));
        } else {
            TextViewHolder textViewHolder = (TextViewHolder) holder;

            textViewHolder.textVariantCardView.setBackground(items.get(position).getSelected() ? ColorsAndBackgrounds.INSTANCE.getDrawBorderForVariantWithAppMainColor() : ColorsAndBackgrounds.INSTANCE.getDrawBorderForActiveVariant());

            // This colour can be overridden further down for out-of-stock rows that show the
            // alarm.
            textViewHolder.color.setTextColor(items.get(position).getSelected() ? ColorsAndBackgrounds.INSTANCE.getDetailVariantSelectColor() : Color.parseColor("#646464"));
            textViewHolder.color.setText(items.get(position).getType());

            // Resource 0 clears the out-of-stock drawable so a recycled view does not keep it.
            textViewHolder.noStockImageView.setBackgroundResource(items.get(position).getIn_stock() ? 0 : R.drawable.ic_out_of_stock);
            textViewHolder.noStockImageView.setVisibility(items.get(position).getIn_stock() ? View.GONE : View.VISIBLE);

            if (items.get(position).getIn_stock()) {
                textViewHolder.stockAlarmFrameLayout.setVisibility(View.GONE);
            } else {
                if (InitConstants.INSTANCE.getStockAlarmData()!=null && !TextUtils.isEmpty(InitConstants.INSTANCE.getStockAlarmData().getPositionDetail())
                ) {
                    if (InitConstants.INSTANCE.getStockAlarmData().getPositionDetail().equals("hide")) {
                        textViewHolder.stockAlarmFrameLayout.setVisibility(View.GONE);
                    } else {
                        // Dims the label of an unselected out-of-stock variant to match the tinted
                        // alarm icon.
                        textViewHolder.color.setTextColor(items.get(position).getSelected() ? ColorsAndBackgrounds.INSTANCE.getDetailVariantSelectColor() : Color.parseColor("#CDCDCD"));
                        textViewHolder.stockAlarmImageView.setColorFilter(items.get(position).getSelected() ? ColorsAndBackgrounds.INSTANCE.getDetailVariantSelectColor() : Color.parseColor("#CDCDCD"));

                        textViewHolder.stockAlarmFrameLayout.setVisibility(View.VISIBLE);
                        textViewHolder.textVariantCardView.setBackground(items.get(position).getSelected() ? ColorsAndBackgrounds.INSTANCE.getDrawBorderForVariantWithAppMainColor() : ColorsAndBackgrounds.INSTANCE.getDrawBorderForPassiveVariant());
                    }
                }
            }
            // Uses the same bind-time position capture as the image branch.
            textViewHolder.itemView.setOnClickListener(view -> itemClicked(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;

        // viewType comes from getItemViewType, so the holder class matches the cast made in
        // onBindViewHolder.
        if (viewType == TYPE_IMAGE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_variant, parent, false);
            holder = new ImageViewHolder(view);

        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_variant, parent, false);
            holder = new TextViewHolder(view);
        }

        return holder;
    }

    /**
     * Holds the views of item_image_variant. The name label is private and is read only through
     * getImageName.
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public ImageView stockAlarmImageView;
        public FrameLayout stockAlarmFrameLayout;
        public CardView imageVariantCardView;
        public ImageView noStockImageView;
        private TextView imageName;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            stockAlarmImageView = itemView.findViewById(R.id.stock_alarm_image_view);
            stockAlarmFrameLayout = itemView.findViewById(R.id.stock_alarm_frame_layout);
            imageVariantCardView = itemView.findViewById(R.id.image_variant_card_view);
            noStockImageView = itemView.findViewById(R.id.no_stock_image_view);
            imageName = itemView.findViewById(R.id.image_name);
        }

        static TextView getImageName(ImageViewHolder holder) {
            return holder.imageName;
        }
    }


    /**
     * Holds the views of item_text_variant. The medium typeface is applied once at creation, so
     * binds only change the colour and text.
     */
    public class TextViewHolder extends RecyclerView.ViewHolder {

        public TextView color;
        public ImageView stockAlarmImageView;
        public FrameLayout stockAlarmFrameLayout;
        public CardView textVariantCardView;
        public ImageView noStockImageView;

        public TextViewHolder(View itemView) {
            super(itemView);
            color = itemView.findViewById(R.id.text);
            stockAlarmImageView = itemView.findViewById(R.id.stock_alarm_image_view);
            stockAlarmFrameLayout = itemView.findViewById(R.id.stock_alarm_frame_layout);
            textVariantCardView = itemView.findViewById(R.id.text_variant_card_view);
            noStockImageView = itemView.findViewById(R.id.no_stock_image_view);
            color.setTypeface(TypeFace.getMedium());
        }
    }
}
