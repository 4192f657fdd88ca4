package id.co.torretro.metapos.models.timeline;

/**
 * One step of a timeline: its message, date text (empty when not reached) and status.
 */
public class TimeLineModel {

    private String mMessage;
    private String mDate;
    private TimelineStatus mStatus;

    public TimeLineModel(String mMessage, String mDate, TimelineStatus mStatus) {
        this.mMessage = mMessage;
        this.mDate = mDate;
        this.mStatus = mStatus;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getDate() {
        return mDate;
    }

    public TimelineStatus getStatus() {
        return mStatus;
    }
}
