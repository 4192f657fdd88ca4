/*
 * Holds a status-check reply as a response object plus metadata; under Gson's default mapping
 * these fill from the "response" and "metadata" keys, and an absent key leaves its field null.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.CheckStatusTransaction;
import id.co.torretro.metapos.models.Meta;

public class CheckStatusTransactionResponse {

    private CheckStatusTransaction response;
    private Meta metadata;

    public CheckStatusTransaction getResponse() {
        return response;
    }

    public void setResponse(CheckStatusTransaction response) {
        this.response = response;
    }

    public Meta getMetadata() {
        return metadata;
    }

    public void setMetadata(Meta metadata) {
        this.metadata = metadata;
    }

}
