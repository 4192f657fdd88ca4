package id.co.torretro.metapos.models.timeline;

/**
 * This enum defines all the statuses a view can have
 */
public enum TimelineStatus {
    /**
     * Declaration order sets ordinal(): COMPLETED is 0, ACTIVE 1, INACTIVE 2.
     */
    COMPLETED,
    ACTIVE,
    INACTIVE
}
