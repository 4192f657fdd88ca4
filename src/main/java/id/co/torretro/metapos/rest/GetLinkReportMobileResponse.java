/*
 * Gson maps the snake_case key link_report onto its field along with result, and getLink_report
 * keeps that spelling and returns null when the key is missing.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.realm.ReportMobile;

import java.util.List;

/**
 * Reply listing the mobile report links. Answers ApiService.getLinkReportMobile.
 */
public class GetLinkReportMobileResponse {

    private String result;

    private List<ReportMobile> link_report;

    public String getResult() {
        return result;
    }

    public List<ReportMobile> getLink_report() {
        return link_report;
    }
}
