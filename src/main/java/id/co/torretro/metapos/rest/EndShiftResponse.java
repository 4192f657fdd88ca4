/*
 * Holds a Result and Message reply as package-private strings, which are also reachable through
 * the accessors.
 */
package id.co.torretro.metapos.rest;

public class EndShiftResponse {
    String Result;
    String Message;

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

}
