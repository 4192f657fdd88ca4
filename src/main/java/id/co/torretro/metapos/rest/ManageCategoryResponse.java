package id.co.torretro.metapos.rest;

/**
 * Result of adding, changing or deleting a category, with the category id. Answers
 * ApiService.managecategory.
 */
public class ManageCategoryResponse {

    private String result;

    private int category_id;

    private String message;

    public String getResult() {
        return result;
    }

    public int getCategory_id() {
        return category_id;
    }

    public String getMessage() {
        return message;
    }
}
