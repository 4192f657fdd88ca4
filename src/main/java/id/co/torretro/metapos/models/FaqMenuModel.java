/*
 * Holds one FAQ menu entry: an id, a title, an int icon, a label and an image URL string. The
 * empty constructor leaves 0 and null, while the full one sets all five fields.
 */
package id.co.torretro.metapos.models;

public class FaqMenuModel {

    private int id;
    private String Title;
    /**
     * Title and Icon start with a capital letter, so the constructor and setters assign them
     * without this; the lowercase parameter names differ from them only by case.
     */
    private int Icon;
    private String label;
    private String imgUrl;

    public FaqMenuModel() {
    }

    public FaqMenuModel(int id, String title, int icon, String label, String imgUrl) {
        this.id = id;
        Title = title;
        Icon = icon;
        this.label = label;
        this.imgUrl = imgUrl;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return Title;
    }

    public int getIcon() {
        return Icon;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setIcon(int icon) {
        Icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
