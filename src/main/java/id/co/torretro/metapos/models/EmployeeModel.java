/*
 * A mutable bean for one staff member, filled field by field through setters and read back through
 * matching getters; every field has both. Nothing is validated or derived, so a field that is
 * never set stays null or zero, and code copying from the different source models must set each
 * field itself.
 */
package id.co.torretro.metapos.models;

/**
 * One employee (cashier, supervisor or waiter) in a shape common to all three Realm models.
 */
public class EmployeeModel {

    /**
     * Numeric id; user_code is a separate text code, so the two are not interchangeable.
     */
    private int user_id;
    private String user_code;
    private String user_name;
    private String user_email;
    private String user_phone;
    /**
     * Field and accessor names keep this capitalised spelling exactly, unlike the underscored
     * fields around it.
     */
    private String IDKaryawan;
    private String profileImage;
    /**
     * store_id and store_name are set separately, so this class does not keep them consistent with
     * each other.
     */
    private int store_id;
    private String store_name;
    /**
     * A raw int status; this class gives its values no meaning.
     */
    private int status;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_code() {
        return user_code;
    }

    public void setUser_code(String user_code) {
        this.user_code = user_code;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_email() {
        return user_email;
    }

    public void setUser_email(String user_email) {
        this.user_email = user_email;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getIDKaryawan() {
        return IDKaryawan;
    }

    public void setIDKaryawan(String IDKaryawan) {
        this.IDKaryawan = IDKaryawan;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
