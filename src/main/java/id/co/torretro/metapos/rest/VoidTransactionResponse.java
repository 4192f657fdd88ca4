/*
 * Wraps a VoidResponse payload and a Meta block returned by a void call.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.Meta;
import id.co.torretro.metapos.models.VoidResponse;

public class VoidTransactionResponse {

    /**
     * The payload key is Response, capitalised, while the meta key is metadata; either stays null
     * when absent.
     */
    private VoidResponse Response;
    private Meta metadata;


    public VoidResponse getResponse() {
        return Response;
    }

    public void setResponse(VoidResponse response) {
        Response = response;
    }

    public Meta getMetadata() {
        return metadata;
    }

    public void setMetadata(Meta metadata) {
        this.metadata = metadata;
    }
}
