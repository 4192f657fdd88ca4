/*
 * Gson fills result and user from the same-named JSON keys, and the key user holds a list despite
 * its singular name.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.realm.UnikasUser;

import java.util.List;

/**
 * Reply listing the Unikas users. Answers ApiService.getUnikasUser.
 */
public class GetUserUnikasResponse {

    private String result;

    private List<UnikasUser> user;

    public String getResult() {
        return result;
    }

    public List<UnikasUser> getUser() {
        return user;
    }
}
