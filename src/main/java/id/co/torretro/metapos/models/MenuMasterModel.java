/*
 * Holds an id plus int Title and Icon values for one menu entry. Title and Icon can be changed by
 * setters, but the id has none.
 */
package id.co.torretro.metapos.models;

public class MenuMasterModel {

    private int Title;
    /**
     * Settable only through the three-argument constructor, where it comes first; the no-argument
     * constructor leaves it 0.
     */
    private int id;
    private int Icon;

    public MenuMasterModel() {
    }

    public MenuMasterModel(int id, int title, int icon) {
        this.id = id;
        this.Title = title;
        this.Icon = icon;
    }

    public int getId() {
        return id;
    }

    public int getTitle() {
        return Title;
    }

    public int getIcon() {
        return Icon;
    }

    public void setTitle(int mTitle) {
        this.Title = mTitle;
    }

    public void setIcon(int pIcon) {
        this.Icon = pIcon;
    }

}
