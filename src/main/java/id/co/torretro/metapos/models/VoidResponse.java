/*
 * Wraps a Status string, a Message string and a list of VoidData entries. Data stays null until
 * setData is called, and getData returns the same list reference that was stored.
 */
package id.co.torretro.metapos.models;

import java.util.List;

public class VoidResponse {
    private String Status;
    private String Message;
    private List<VoidData> Data;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public List<VoidData> getData() {
        return Data;
    }

    public void setData(List<VoidData> data) {
        Data = data;
    }
}
