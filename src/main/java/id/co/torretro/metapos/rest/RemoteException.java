package id.co.torretro.metapos.rest;

import retrofit2.Response;

/**
 * Thrown when the backend answers an upload with an unsuccessful HTTP status. The response is kept
 * so the job can tell a client error (4xx, not retried) from other failures.
 */
public class RemoteException extends Exception {

    private final Response<?> response;

    public RemoteException(Response<?> response) {
        super("HTTP " + response.code());
        this.response = response;
    }

    public Response<?> getResponse() {
        return response;
    }
}
