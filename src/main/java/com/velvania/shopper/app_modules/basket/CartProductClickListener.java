/*
 * Ties one cart product, its price values, the adapter and a button to a click. onClick forwards
 * all of them unchanged, plus the clicked view, to the static
 * CartProductItemAdapter.handlePlusClick, which does the work. The prices array is held by
 * reference, so changes made to it before the click are seen.
 */
package com.velvania.shopper.app_modules.basket;

import android.view.View;
import android.widget.Button;

import com.velvania.shopper.model.response.GetCartResponseItem;

public final class CartProductClickListener implements View.OnClickListener {
    public final CartProductItemAdapter adapter;
    public final Button button;
    public final GetCartResponseItem.DataBean.ProductsBean product;
    public final double[] prices;
    public final double price;
    public final Double specialPrice;


    public CartProductClickListener(GetCartResponseItem.DataBean.ProductsBean product, double[] prices, double price, Double specialPrice, CartProductItemAdapter adapter, Button button) {
        this.product = product;
        this.prices = prices;
        this.price = price;
        this.specialPrice = specialPrice;
        this.adapter = adapter;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        CartProductItemAdapter.handlePlusClick(product, prices, price, specialPrice, adapter, button, view);
    }
}
