/*
 * Gson fills result and category from the same-named JSON keys, and here category holds parent
 * categories, not the NewCategoryModel list that GetProductCategoryResponse uses.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.realm.ParentCategoryModel;

import java.util.List;

/**
 * Reply listing the parent categories. Answers ApiService.getparentcategory.
 */
public class ParentCategoryResponse {

    private String result;

    private List<ParentCategoryModel> category;

    public String getResult() {
        return result;
    }

    public List<ParentCategoryModel> getCategory() {
        return category;
    }
}
