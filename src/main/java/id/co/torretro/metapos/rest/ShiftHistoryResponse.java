/*
 * Holds a status pair and a list of ShiftHistory records from models.realm, a different element
 * type from ShiftHistoryNew.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.realm.ShiftHistory;

import java.util.List;

public class ShiftHistoryResponse {

    /**
     * Fields are package-private, so classes in the rest package can read or write them without
     * the accessors.
     */
    String Result;
    String Message;
    List<ShiftHistory> shifts;

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public List<ShiftHistory> getShifts() {
        return shifts;
    }

    public void setShifts(List<ShiftHistory> shifts) {
        this.shifts = shifts;
    }
}
