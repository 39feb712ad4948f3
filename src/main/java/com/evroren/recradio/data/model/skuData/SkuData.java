/*
 * Holds the store details of one product.
 */
package com.evroren.recradio.data.model.skuData;

import java.util.Objects;

/**
 * Store details of one purchasable product, kept in the SkuData table with sku as its key.
 */
public class SkuData {
    /**
     * Only this field is the table key, yet equals and hashCode use all six fields.
     */
    public String sku;
    public String description;
    public String price;
    public String priceCurrencyCode;
    public String title;
    public String type;

    public SkuData() {
    }

    public SkuData(String sku, String description, String price, String priceCurrencyCode, String title, String type) {
        this.sku = sku;
        this.description = description;
        this.price = price;
        this.priceCurrencyCode = priceCurrencyCode;
        this.title = title;
        this.type = type;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    public void setPriceCurrencyCode(String priceCurrencyCode) {
        this.priceCurrencyCode = priceCurrencyCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means a subclass instance never equals a SkuData.
        if (o == null || SkuData.class != o.getClass()) return false;
        SkuData skuData = (SkuData) o;
        // Objects.equals lets any field be null: two records with null prices match on that field.
        return Objects.equals(sku, skuData.sku) &&
                Objects.equals(description, skuData.description) &&
                Objects.equals(price, skuData.price) &&
                Objects.equals(priceCurrencyCode, skuData.priceCurrencyCode) &&
                Objects.equals(title, skuData.title) &&
                Objects.equals(type, skuData.type);
    }

    @Override
    public int hashCode() {
        // Uses the same six fields as equals, so two records with the same sku but different
        // prices differ in both.
        return Objects.hash(sku, description, price, priceCurrencyCode, title, type);
    }
}
