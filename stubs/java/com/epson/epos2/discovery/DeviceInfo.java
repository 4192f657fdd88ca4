// Stand-in for Epson's ePOS2 SDK (DeviceInfo), a vendor SDK no registry serves.
package com.epson.epos2.discovery;

public class DeviceInfo {

    private final String deviceName;
    private final String target;

    DeviceInfo(String deviceName, String target) {
        this.deviceName = deviceName;
        this.target = target;
    }

    public String getDeviceName() {
        return deviceName;
    }

    /** What Printer.connect takes to reach this device. */
    public String getTarget() {
        return target;
    }
}
