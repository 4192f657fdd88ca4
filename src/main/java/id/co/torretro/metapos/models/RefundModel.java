package id.co.torretro.metapos.models;

/**
 * One refund reason: a string resource and two drawable resources (normal and selected).
 */
public class RefundModel {

    private int reason;
    private int image;
    private int imageSelected;

    public RefundModel(int reason, int image, int imageSelected) {
        this.reason = reason;
        this.image = image;
        this.imageSelected = imageSelected;
    }

    public int getReason() {
        return reason;
    }

    public int getImage() {
        return image;
    }

    public int getImageSelected() {
        return imageSelected;
    }
}
