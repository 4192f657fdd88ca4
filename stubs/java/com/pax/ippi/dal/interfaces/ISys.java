// Stand-in for the PAX IPPI / Neptune SDK (ISys), a vendor SDK no registry serves. The project's
// com.pax.ippi.impl.Sys implements it.
package com.pax.ippi.dal.interfaces;

import com.pax.ipp.service.aidl.Exceptions;
import com.pax.ipp.service.aidl.dal.sys.EBeepMode;
import com.pax.ipp.service.aidl.dal.sys.ENavigationKey;
import com.pax.ipp.service.aidl.dal.sys.ETermInfoKey;
import com.pax.ipp.service.aidl.dal.sys.ETouchMode;

import java.util.Map;

public interface ISys {

    boolean beep(EBeepMode mode, int millis) throws Exceptions;

    Map<ETermInfoKey, String> getTermInfo() throws Exceptions;

    byte[] getRandom(int num) throws Exceptions;

    String getDevInterfaceVer() throws Exceptions;

    boolean checkPermission(String permission) throws Exceptions;

    void showNavigationBar(boolean isShow) throws Exceptions;

    void enableNavigationBar(boolean isEnabled) throws Exceptions;

    boolean isNavigationBarVisible() throws Exceptions;

    boolean isNavigationBarEnabled() throws Exceptions;

    void showStatusBar(boolean isShow) throws Exceptions;

    void enableStatusBar(boolean isEnabled) throws Exceptions;

    boolean isStatusBarEnabled() throws Exceptions;

    boolean isStatusBarVisible() throws Exceptions;

    void resetStatusBar() throws Exceptions;

    void enablePowerKey(boolean isEnabled) throws Exceptions;

    boolean isPowerKeyEnabled() throws Exceptions;

    void setSettingsNeedPassword(boolean isNeed) throws Exceptions;

    void reboot() throws Exceptions;

    void shutdown() throws Exceptions;

    void enableNavigationKey(ENavigationKey key, boolean isEnabled) throws Exceptions;

    boolean isNavigationKeyEnabled(ENavigationKey key) throws Exceptions;

    void switchTouchMode(ETouchMode mode) throws Exceptions;

    String getDate() throws Exceptions;

    void setDate(String datetime) throws Exceptions;
}
