/*
 * Carries a result, a message and a list of NewOwnerStore entries under the field owner_store; the
 * accessors pass values straight through, so a list never set stays null and callers must test for
 * that before use.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.realm.NewOwnerStore;

import java.util.List;

public class GetOwnerStoreResponse {
    private String result;

    private List<NewOwnerStore> owner_store;

    private String message;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<NewOwnerStore> getOwner_store() {
        return owner_store;
    }

    public void setOwner_store(List<NewOwnerStore> owner_store) {
        this.owner_store = owner_store;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
