package id.co.torretro.metapos.models;

/**
 * The "metadata" object of the Unikas replies, parsed by Gson. code is text, e.g. "200".
 */
public class Meta {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
