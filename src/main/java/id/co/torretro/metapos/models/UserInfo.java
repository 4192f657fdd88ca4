/*
 * Gson fills these fields by JSON key name, so a missing key leaves an int field at 0 and a String
 * field at null. Only getters exist. A user_id, shift_id or status of 0 can therefore mean either
 * a real 0 or an absent key.
 */
package id.co.torretro.metapos.models;

/**
 * The "user_info" object of the login reply (rest.LoginResponse), parsed by Gson.
 */
public class UserInfo {

    private int user_id;
    private String user_code;
    private String fullname;
    private String address;
    private String city;
    private String phone;
    private String email;
    /**
     * token, zday and startShift are plain strings taken as received; nothing here parses or
     * validates them.
     */
    private String token;
    private String zday;
    private String startShift;
    private int shift_id;
    private int status;

    public int getUser_id() {
        return user_id;
    }

    public String getUser_code() {
        return user_code;
    }

    public String getFullname() {
        return fullname;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getToken() {
        return token;
    }

    public String getZday() {
        return zday;
    }

    public String getStartShift() {
        return startShift;
    }

    public int getShift_id() {
        return shift_id;
    }

    public int getStatus() {
        return status;
    }
}
