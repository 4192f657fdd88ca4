package id.co.torretro.metapos.models;

/**
 * One entry of the settings navigation list.
 */
public class NavItem {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
