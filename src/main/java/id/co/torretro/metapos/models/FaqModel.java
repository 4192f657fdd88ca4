package id.co.torretro.metapos.models;

import java.io.Serializable;

/**
 * One FAQ entry under a section title (titleParent). Serializable because it is passed to
 * FaqDetailActivity as an Intent extra.
 */
public class FaqModel implements Serializable {

    private String titleParent;
    private String title;
    private String desc;

    public String getTitleParent() {
        return titleParent;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
