/*
 * Integer priorities for queued jobs, from LOW (0) to HIGH (1000); SyncJob uses MID.
 */
package id.co.torretro.metapos.services.jobs;

public class JobPriority {

    public static final int LOW = 0;
    public static final int MID = 500;
    public static final int HIGH = 1000;
}
