/*
 * Pairs an item description with a checked flag that setChecked changes. Both fields are public,
 * so the flag can also be written directly, and the only constructor requires both values.
 */
package id.co.torretro.metapos.models;

public class CheckDeleteModel {

    public String item_desc;
    public boolean isChecked;

    public CheckDeleteModel(String item_desc, boolean isChecked) {
        this.item_desc = item_desc;
        this.isChecked = isChecked;
    }

    public String getItem_desc() {
        return item_desc;
    }

    public void setItem_desc(String item_desc) {
        this.item_desc = item_desc;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
