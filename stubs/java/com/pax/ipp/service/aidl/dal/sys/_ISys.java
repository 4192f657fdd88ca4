// Stand-in for the PAX IPPI / Neptune SDK (_ISys, the system part of the device service's AIDL
// interface), a vendor SDK no registry serves. Only the project's com.pax.ippi.impl.Sys uses it.
package com.pax.ipp.service.aidl.dal.sys;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.Map;

public interface _ISys extends IInterface {

    boolean beep(EBeepMode mode, int millis) throws RemoteException;

    Map<ETermInfoKey, String> getTermInfo() throws RemoteException;

    byte[] getRandom(int num) throws RemoteException;

    String getDevInterfaceVer() throws RemoteException;

    boolean checkPermission(String clientPkg, String permission) throws RemoteException;

    void showNavigationBar(boolean isShow) throws RemoteException;

    void enableNavigationBar(boolean isEnabled) throws RemoteException;

    boolean isNavigationBarVisible() throws RemoteException;

    boolean isNavigationBarEnabled() throws RemoteException;

    void showStatusBar(boolean isShow) throws RemoteException;

    void enableStatusBar(boolean isEnabled) throws RemoteException;

    boolean isStatusBarEnabled() throws RemoteException;

    boolean isStatusBarVisible() throws RemoteException;

    void resetStatusBar() throws RemoteException;

    void enablePowerKey(boolean isEnabled) throws RemoteException;

    boolean isPowerKeyEnabled() throws RemoteException;

    void setSettingsNeedPassword(boolean isNeed) throws RemoteException;

    void reboot() throws RemoteException;

    void shutdown() throws RemoteException;

    void enableNavigationKey(ENavigationKey key, boolean isEnabled) throws RemoteException;

    boolean isNavigationKeyEnabled(ENavigationKey key) throws RemoteException;

    void switchTouchMode(ETouchMode mode) throws RemoteException;

    String getDate() throws RemoteException;

    void setDate(String datetime) throws RemoteException;
}
