/*
 * Shows the campaigns of a cart response as RecyclerView rows, each with a checkbox, an
 * HTML-rendered title and an optional HTML-rendered description. Each bind picks one of two input
 * paths. If the title or description contains "href", links become tappable and a checkbox change
 * reports the campaign. Otherwise the checkbox is not clickable and a tap on the whole row reports
 * it. Both paths call the CampaignClickListener passed to setCampaignClickListener, so it has to
 * be set before the user can tap a row.
 */
package com.velvania.shopper.app_modules.basket;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvania.shopper.R;
import com.velvania.shopper.model.response.GetCartResponseItem;
import com.velvania.shopper.util.ColorsAndBackgrounds;

import java.util.ArrayList;
import java.util.List;

public class BasketCampaignDetailAdapter extends RecyclerView.Adapter<BasketCampaignDetailAdapter.ViewHolder> {

    /**
     * Replaced by the constructor with the caller's own list, not a copy, so edits the caller
     * makes to that list are read on the next bind.
     */
    private List<GetCartResponseItem.DataBean.CampaignListBean> campaignlistItems = new ArrayList<>();
    /**
     * Null until setCampaignClickListener is called; both click paths invoke it directly.
     */
    private BasketAdapter.CampaignClickListener campaignClickListener = null;

    public BasketCampaignDetailAdapter(List<GetCartResponseItem.DataBean.CampaignListBean> basketProducts) {
        this.campaignlistItems = basketProducts;
    }

    @Override
    public int getItemCount() {
        return campaignlistItems.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //assign data
        if (!campaignlistItems.get(position).getDescription().isEmpty() && !campaignlistItems.get(position).getDescription().contains("img")) {
            // The description shows only when it is non-empty and does not contain the text "img"
            // anywhere. For example, a description holding an <img> tag hides the whole view, and
            // so does plain text such as "img size".
            holder.description.setVisibility(View.VISIBLE);
            holder.description.setText(Html.fromHtml(campaignlistItems.get(position).getDescription()));
        } else {
            holder.description.setVisibility(View.GONE);
        }

        holder.title.setText(Html.fromHtml(campaignlistItems.get(position).getTitle()));

        // A missing selected flag counts as unchecked.
        Boolean checkBoxSelected = campaignlistItems.get(position).getSelected() != null ? campaignlistItems.get(position).getSelected() : false;
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(checkBoxSelected);
        if (campaignlistItems.get(position).getDescription().contains("href") || campaignlistItems.get(position).getTitle().contains("href")) {
            // LinkMovementMethod makes the anchors in the rendered HTML respond to taps.
            holder.title.setMovementMethod(LinkMovementMethod.getInstance());
            holder.description.setMovementMethod(LinkMovementMethod.getInstance());
            holder.checkBox.setClickable(true);
            // Clears a row listener left over from an earlier non-link bind of this reused holder,
            // so a tap in a link row does not also report through the row.
            holder.itemView.setOnClickListener(null);
            // setChecked above runs before this listener is attached, so binding does not fire it.
            // Listeners kept by a recycled holder from an earlier bind are cleared before use.
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Uses the position captured at bind time to pick the campaign.
                    campaignClickListener.onClick(campaignlistItems.get(position));
                }
            });
        } else {
            // Without links the checkbox only displays the selected flag, and reporting goes
            // through the row listener below.
            holder.checkBox.setClickable(false);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    campaignClickListener.onClick(campaignlistItems.get(position));
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_campaign, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private CheckBox checkBox;
        private TextView title;
        private TextView description;

        private ViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
            title = (TextView) itemView.findViewById(R.id.title);
            description = (TextView) itemView.findViewById(R.id.description);

            // The checkbox tint comes from the shared color settings and is set once per holder at
            // creation, not on each bind.
            checkBox.setButtonTintList(ColorsAndBackgrounds.INSTANCE.getCartCampaignCheckboxBackground());
        }
    }

    public BasketAdapter.CampaignClickListener getCampaignClickListener() {
        return campaignClickListener;
    }

    public void setCampaignClickListener(BasketAdapter.CampaignClickListener campaignClickListener) {
        this.campaignClickListener = campaignClickListener;
    }
}
