/*
 * Carries a result, a message and a list of GetReportModel reports.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.GetReportModel;

import java.util.List;

public class GetReportResponse {

    /**
     * Capitalised field names let the setters assign with no this prefix, since Java tells Result
     * and result apart by case.
     */
    private String Result;

    private String Message;

    private List<GetReportModel> reports;

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public List<GetReportModel> getReports() {
        return reports;
    }

    public void setReports(List<GetReportModel> reports) {
        this.reports = reports;
    }
}
