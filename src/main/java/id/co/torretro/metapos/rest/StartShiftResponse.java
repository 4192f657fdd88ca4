/*
 * Reply to starting a shift: a Result/Message pair and the returned shift id.
 */
package id.co.torretro.metapos.rest;

public class StartShiftResponse {

    String Result;
    String Message;
    /**
     * Package-private int; reads 0 when the reply carries no shiftId.
     */
    int shiftId;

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

    public int getShiftId() {
        return shiftId;
    }

    public void setShiftId(int shiftId) {
        this.shiftId = shiftId;
    }
}
