/*
 * Holds a Result and Message reply in private capitalized fields, which match capitalized JSON
 * keys when parsed.
 */
package id.co.torretro.metapos.rest;

public class FirebaseResponse {
    private String Result;
    private String Message;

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
