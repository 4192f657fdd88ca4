/*
 * Pairs a GetQRCode payload with a Meta object rather than result and message strings; both
 * accessor pairs only store and return their field, which is null until set.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.GetQRCode;
import id.co.torretro.metapos.models.Meta;

public class GetQRCodeResponse {

    private GetQRCode response;

    private Meta metadata;

    public GetQRCode getResponse() {
        return response;
    }

    public void setResponse(GetQRCode response) {
        this.response = response;
    }

    public Meta getMetadata() {
        return metadata;
    }

    public void setMetadata(Meta metadata) {
        this.metadata = metadata;
    }
}
