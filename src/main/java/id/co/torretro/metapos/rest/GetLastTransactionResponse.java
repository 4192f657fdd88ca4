/*
 * Pairs a Meta object with a LastResponse payload instead of result and message strings; where the
 * response field is declared has no effect on how the accessors behave.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.LastResponse;
import id.co.torretro.metapos.models.Meta;

public class GetLastTransactionResponse {
    private Meta metadata;

    public LastResponse getResponse() {
        return response;
    }

    public void setResponse(LastResponse response) {
        this.response = response;
    }

    public Meta getMetadata() {
        return metadata;
    }

    public void setMetadata(Meta metadata) {
        this.metadata = metadata;
    }

    private LastResponse response;
}
