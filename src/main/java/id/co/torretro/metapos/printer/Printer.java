package id.co.torretro.metapos.printer;

/**
 * A paired Bluetooth printer the app can print to, as kept by CoreApplication: its name, MAC
 * address, status text, type and whether it is shown as available.
 */
public class Printer {

    private String name;
    private String mac;
    private String status;
    private String type;
    private boolean isVisible;

    public void setName(String name) {
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setIsVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }
}
