/*
 * Keeps one report name and its link in Realm. The name itself is the String primary key, so two
 * reports with the same name cannot both be stored.
 */
package id.co.torretro.metapos.models.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ReportMobile extends RealmObject {
    @PrimaryKey
    private String Report_Nama;
    private String Link_Report;

    public String getReport_Nama() {
        return Report_Nama;
    }

    public String getLink_Report() {
        return Link_Report;
    }
}
