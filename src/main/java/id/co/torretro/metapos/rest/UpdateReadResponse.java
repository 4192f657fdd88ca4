package id.co.torretro.metapos.rest;

/**
 * Result of marking an inbox message read. Answers ApiService.updateRead.
 */
public class UpdateReadResponse {

    private String result;

    public String getResult() {
        return result;
    }
}
