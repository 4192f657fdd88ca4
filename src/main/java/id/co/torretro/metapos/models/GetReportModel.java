package id.co.torretro.metapos.models;

/**
 * One downloadable report of rest.GetReportResponse, parsed by Gson.
 */
public class GetReportModel {

    private String title;
    private String urlFile;

    public String getTitle() {
        return title;
    }

    public String getUrlFile() {
        return urlFile;
    }
}
