package id.co.torretro.metapos.rest;

/**
 * Reply carrying the link of a settlement document (PDF). Answers
 * ApiServiceSettlement.getSettlementDoc, ApiServiceSettlement.getSettlementDocSummary.
 */
public class GetSettlementDoc {

    private String result;

    private String pdf_link;

    private String message;

    public String getResult() {
        return result;
    }

    public String getPdf_link() {
        return pdf_link;
    }

    public String getMessage() {
        return message;
    }
}
