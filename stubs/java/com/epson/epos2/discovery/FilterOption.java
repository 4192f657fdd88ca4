// Stand-in for Epson's ePOS2 SDK (FilterOption), a vendor SDK no registry serves.
package com.epson.epos2.discovery;

public class FilterOption {

    private int deviceType = Discovery.TYPE_ALL;

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    /** The stand-in printer is an Epson, so the name filter always lets it through. */
    public void setEpsonFilter(int epsonFilter) {
    }

    int getDeviceType() {
        return deviceType;
    }
}
