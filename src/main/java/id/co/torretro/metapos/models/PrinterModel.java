/*
 * Holds a printer's name and MAC address as two mutable strings that start null; no format check
 * is made on the address text.
 */
package id.co.torretro.metapos.models;

/**
 * A paired Bluetooth printer: its name and MAC address.
 */
public class PrinterModel {

    private String deviceName;
    private String macAddress;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }
}
