/*
 * Carries a result, a message and a list of Package entries.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.realm.Package;

import java.util.List;

public class GetListPackageResponse {

    private String result;

    /**
     * The accessors name this field packages, but the field itself is list_package; anything that
     * maps by field name uses list_package.
     */
    private List<Package> list_package;

    private String message;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<Package> getPackages() {
        return list_package;
    }

    public void setPackages(List<Package> list_package) {
        this.list_package = list_package;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
