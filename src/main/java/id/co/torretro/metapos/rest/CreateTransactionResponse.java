/*
 * Pairs a CreateTransaction payload with Meta, filled from the "response" and "metadata" keys in
 * the same shape as CheckStatusTransactionResponse.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.CreateTransaction;
import id.co.torretro.metapos.models.Meta;

public class CreateTransactionResponse {
    private CreateTransaction response;
    private Meta metadata;

    public CreateTransaction getResponse() {
        return response;
    }

    public void setResponse(CreateTransaction response) {
        this.response = response;
    }

    public Meta getMetadata() {
        return metadata;
    }

    public void setMetadata(Meta metadata) {
        this.metadata = metadata;
    }
}
