/*
 * Carries a result, a message and a list of LoyaltyProgram entries, with plain getters and setters
 * that store and return the fields unchanged; the list is whatever reference was set, or null if
 * none was.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.realm.LoyaltyProgram;

import java.util.List;

public class GetLoyaltyProgramResponse {
    private String result;
    private String message;
    private List<LoyaltyProgram> programs;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<LoyaltyProgram> getPrograms() {
        return programs;
    }

    public void setPrograms(List<LoyaltyProgram> programs) {
        this.programs = programs;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
