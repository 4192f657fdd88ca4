/*
 * Holds a Result/Message status pair plus a list of ShiftHistoryNew records from the realm
 * package.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.realm.ShiftHistoryNew;

import java.util.List;

public class ShiftHistoryNewResponse {
    private String Result;
    private String Message;
    /**
     * Unlike Result and Message this key is lower-case; a name-based mapper needs the reply to
     * spell it shifts exactly, and it is null when absent.
     */
    private List<ShiftHistoryNew> shifts;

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

    public List<ShiftHistoryNew> getShifts() {
        return shifts;
    }

    public void setShifts(List<ShiftHistoryNew> shifts) {
        this.shifts = shifts;
    }
}
