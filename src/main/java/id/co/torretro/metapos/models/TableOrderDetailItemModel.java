/*
 * Holds one ordered item of a table bill and is filled through setters. A new instance has
 * idDetail and status at 0 and title and note null, so a status of 0 cannot be told apart from a
 * status that was never set.
 */
package id.co.torretro.metapos.models;

/**
 * One ordered item of a table bill with its kitchen status (from models.realm.BillDetailStatus).
 */
public class TableOrderDetailItemModel {

    private int idDetail;
    private String title;
    private String note;
    private int status;

    public int getIdDetail() {
        return idDetail;
    }

    public void setIdDetail(int idDetail) {
        this.idDetail = idDetail;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
