/*
 * Holds an int id and int title for one category, set by the two-argument constructor (id first,
 * then title) or by setters; both start at 0 with no arguments.
 */
package id.co.torretro.metapos.models;

public class RegisterCategoryModel {

    private int Title;
    private int Id;

    public RegisterCategoryModel() {
    }

    public RegisterCategoryModel(int id, int title) {
        Id = id;
        this.Title = title;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getTitle() {
        return Title;
    }

    public void setTitle(int mTitle) {
        this.Title = mTitle;
    }

}
