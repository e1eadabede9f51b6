// Stand-in for the Insider SDK (com.useinsider.insider), an outside marketing service that no registry
// serves. It sends nothing: it keeps what the app gives it in memory, readable through Insider.Instance.
package com.useinsider.insider;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** A product from Insider.createNewProduct; the setters add optional attributes by name. */
public class InsiderProduct {

    private final String id;
    private final String name;
    private final String[] taxonomy;
    private final String imageUrl;
    private final double price;
    private final String currency;
    private final Map<String, Object> attributes = new LinkedHashMap<>();

    InsiderProduct(String id, String name, String[] taxonomy, String imageUrl, double price, String currency) {
        this.id = id;
        this.name = name;
        this.taxonomy = taxonomy;
        this.imageUrl = imageUrl;
        this.price = price;
        this.currency = currency;
    }

    private InsiderProduct set(String key, Object value) {
        attributes.put(key, value);
        return this;
    }

    public InsiderProduct setQuantity(int quantity) {
        return set("quantity", quantity);
    }

    public InsiderProduct setColor(String color) {
        return set("color", color);
    }

    public InsiderProduct setVoucherName(String voucherName) {
        return set("voucher_name", voucherName);
    }

    public InsiderProduct setVoucherDiscount(double voucherDiscount) {
        return set("voucher_discount", voucherDiscount);
    }

    public InsiderProduct setPromotionName(String promotionName) {
        return set("promotion_name", promotionName);
    }

    public InsiderProduct setPromotionDiscount(double promotionDiscount) {
        return set("promotion_discount", promotionDiscount);
    }

    public InsiderProduct setSize(String size) {
        return set("size", size);
    }

    public InsiderProduct setSalePrice(double salePrice) {
        return set("sale_price", salePrice);
    }

    public InsiderProduct setShippingCost(double shippingCost) {
        return set("shipping_cost", shippingCost);
    }

    public InsiderProduct setStock(int stock) {
        return set("stock", stock);
    }

    public InsiderProduct setInStock(boolean inStock) {
        return set("in_stock", inStock);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String[] getTaxonomy() {
        return taxonomy;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public double getPrice() {
        return price;
    }

    public String getCurrency() {
        return currency;
    }

    public Map<String, Object> getAttributes() {
        return Collections.unmodifiableMap(attributes);
    }
}
