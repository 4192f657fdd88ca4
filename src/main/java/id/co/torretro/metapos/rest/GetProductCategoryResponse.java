/*
 * Gson fills result, category, version and message from the same-named JSON keys, so one reply
 * carries both the category list and a version string; any key the server omits leaves its field
 * null.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.realm.NewCategoryModel;

import java.util.List;

/**
 * Reply listing product categories, with the current app version. Answers
 * ApiService.getproductcategory.
 */
public class GetProductCategoryResponse {

    private String result;

    private List<NewCategoryModel> category;

    private String version;

    private String message;

    public String getResult() {
        return result;
    }

    public List<NewCategoryModel> getCategory() {
        return category;
    }

    public String getVersion() {
        return version;
    }

    public String getMessage() {
        return message;
    }
}
