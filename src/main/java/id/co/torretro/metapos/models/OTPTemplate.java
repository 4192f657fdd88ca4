/*
 * Holds the source, text and encoding strings of a one-time-code message template in
 * package-private fields set only by its constructor.
 */
package id.co.torretro.metapos.models;

public class OTPTemplate {
    String source;
    String text;
    String encoding;

    public OTPTemplate(String source, String text, String encoding) {
        this.source = source;
        this.text = text;
        this.encoding = encoding;
    }
}
