/*
 * Gson sets result and product from the JSON keys of those names, and getProduct returns the
 * stored list itself, or null when the key is absent.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.realm.ProductModel;

import java.util.List;

/**
 * Reply listing the store's products. Answers ApiService.getproduct.
 */
public class GetProductResponse {

    private String result;

    private List<ProductModel> product;

    public String getResult() {
        return result;
    }

    public List<ProductModel> getProduct() {
        return product;
    }
}
