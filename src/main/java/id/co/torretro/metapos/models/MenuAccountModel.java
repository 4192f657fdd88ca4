/*
 * Holds two int values, Title and Icon, for one menu entry, set together by the two-argument
 * constructor or separately by setters; the no-argument constructor leaves both 0.
 */
package id.co.torretro.metapos.models;

public class MenuAccountModel {

    private int Title;
    private int Icon;

    public MenuAccountModel() {
    }

    public MenuAccountModel(int title, int icon) {
        this.Title = title;
        this.Icon = icon;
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
