// Stand-in for Epson's ePOS2 SDK (DiscoveryListener), a vendor SDK no registry serves.
package com.epson.epos2.discovery;

public interface DiscoveryListener {
    void onDiscovery(DeviceInfo deviceInfo);
}
