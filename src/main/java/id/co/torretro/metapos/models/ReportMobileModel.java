/*
 * Holds a report's name and its link as two strings, both set by the constructor and changeable
 * later through the setters, with each getter returning exactly what was last stored.
 */
package id.co.torretro.metapos.models;

public class ReportMobileModel {
    private String Report_Nama;
    private String Link_Report;

    public ReportMobileModel(String report_Nama, String link_Report) {
        Report_Nama = report_Nama;
        Link_Report = link_Report;
    }

    public String getReport_Nama() {
        return Report_Nama;
    }

    public void setReport_Nama(String report_Nama) {
        Report_Nama = report_Nama;
    }
    public String getLink_Report() {
        return Link_Report;
    }

    public void setLink_Report(String link_Report) {
        Link_Report = link_Report;
    }
}
