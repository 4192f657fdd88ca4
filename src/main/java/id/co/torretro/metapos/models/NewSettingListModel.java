/*
 * Holds two int values, Title and Icon, for one settings-list entry, set together by the
 * constructor or separately by setters; with no arguments both start at 0.
 */
package id.co.torretro.metapos.models;

public class NewSettingListModel {

    private int Title;
    private int Icon;

    public NewSettingListModel() {
    }

    public NewSettingListModel(int title, int icon) {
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
