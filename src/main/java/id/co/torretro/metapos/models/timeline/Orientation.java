package id.co.torretro.metapos.models.timeline;

/**
 * This enum defines the orientation of the view
 */
public enum Orientation {
    /**
     * The linear will have a vertical orientation.
     */
    VERTICAL,
    /**
     * The linear will have a horizontal orientation.
     */
    HORIZONTAL
}
