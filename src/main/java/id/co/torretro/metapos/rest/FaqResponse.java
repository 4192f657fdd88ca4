/*
 * Holds a list of FAQ entries with a Result and a Message. The fields are public, so callers may
 * read them directly or through the accessors, and Content is null when the reply has no such key.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.realm.FAQ;

import java.util.List;

public class FaqResponse {
    public String Result;
    public List<FAQ> Content;
    public String Message;

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public List<FAQ> getContent() {
        return Content;
    }

    public void setContent(List<FAQ> content) {
        Content = content;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

}
