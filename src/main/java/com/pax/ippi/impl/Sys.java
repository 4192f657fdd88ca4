/*
 * Wraps a remote system-service interface, obtained from a _IDal binder, behind the ISys interface
 * so callers get plain return values. getInstance must run before any other method: it fetches the
 * _ISys proxy into a static field that every method of the single shared instance reads. Each
 * method forwards its arguments to that proxy and, on RemoteException, logs it and keeps a default
 * result. Each then calls AidlManager's checkExceptions before returning, so that check runs
 * whether or not the remote call succeeded.
 */
package com.pax.ippi.impl;

import android.os.RemoteException;

import com.pax.ipp.service.aidl.Exceptions;
import com.pax.ipp.service.aidl.dal._IDal;
import com.pax.ipp.service.aidl.dal.sys.EBeepMode;
import com.pax.ipp.service.aidl.dal.sys.ENavigationKey;
import com.pax.ipp.service.aidl.dal.sys.ETermInfoKey;
import com.pax.ipp.service.aidl.dal.sys.ETouchMode;
import com.pax.ipp.service.aidl.dal.sys._ISys;
import com.pax.ippi.dal.interfaces.ISys;
import com.pax.utils.log;

import java.util.Map;

class Sys implements ISys {

    /**
     * Static, so the proxy is shared by every caller of getInstance. It is set by the first call
     * whose getSys succeeds and stays null while fetching fails; in that case the next getInstance
     * tries again with the _IDal it is given.
     */
    private static _ISys aidlSys;
    public static Sys instance;

    /**
     * Only the first successful call uses its dal argument. Later calls skip the fetch and return
     * the same object, so passing a different _IDal afterwards does not change which proxy is
     * used.
     */
    public static Sys getInstance(_IDal dal){
        if(aidlSys == null){
            try {
                aidlSys = dal.getSys();
            } catch (RemoteException e) {
                log.e(e);
            }
        }

        // Returns the object held by the nested holder class, so every call yields the same
        // instance.
        return holder.instance;
    }

    /**
     * Private, so the holder below is the only place an instance is created.
     */
    private Sys(){}

    /**
     * The JVM initializes this nested class, and so creates the instance, on the first read of
     * holder.instance. Class initialization happens once and is thread-safe, which gives a lazy
     * singleton without explicit locking.
     */
    private static class holder {
        public static final Sys instance = new Sys();
    }


    @Override
    public boolean beep(EBeepMode mode, int millis) throws Exceptions {
        // Stays false when the remote call throws RemoteException, so a false return does not by
        // itself tell whether the call reached the service.
        boolean result = false;
        try {
            result = aidlSys.beep(mode, millis);
        } catch (RemoteException e) {
            log.e(e);
        }
        // Runs after the catch block too, so it is reached even when the remote call failed and
        // only a log line was written.
        AidlManager.getInstance().checkExceptions();
        return result;
    }


    @Override
    public Map<ETermInfoKey, String> getTermInfo() throws Exceptions {
        // Remains null when the remote call fails, so callers must handle a null map as well as an
        // empty one.
        Map<ETermInfoKey, String> map = null;
        try {
            map = aidlSys.getTermInfo();
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
        return map;
    }

    @Override
    public byte[] getRandom(int num) throws Exceptions {
        // num is passed through unchanged with no range check on this side; null is returned when
        // the remote call fails.
        byte[] bytes = null;
        try {
            bytes = aidlSys.getRandom(num);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
        return bytes;
    }

    @Override
    public String getDevInterfaceVer() throws Exceptions {
        // Defaults to the empty string rather than null, so a failed remote call returns "" here.
        String ver = "";
        try {
            ver = aidlSys.getDevInterfaceVer();
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
        return ver;
    }

    @Override
    public boolean checkPermission(String permission) throws Exceptions {
        boolean result = false;
        try {
            // The calling app's package name is sent as the client identity, so the permission is
            // checked for this application rather than for a name supplied by the caller.
            String clientName = NeptuneUser.getApplicationContext().getPackageName();
            result = aidlSys.checkPermission(clientName, permission);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
        return result;
    }

    @Override
    public void showNavigationBar(boolean isShow) throws Exceptions {
        // For void methods like this one, a RemoteException leaves the caller nothing but the log
        // entry and whatever checkExceptions reports.
        try {
            aidlSys.showNavigationBar(isShow);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
    }

    @Override
    public void enableNavigationBar(boolean isEnabled) throws Exceptions {
        try {
            aidlSys.enableNavigationBar(isEnabled);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
    }

    @Override
    public boolean isNavigationBarVisible() throws Exceptions {
        // As with the other boolean queries, false is returned both when the service reports false
        // and when the remote call fails.
        boolean result = false;
        try {
            result = aidlSys.isNavigationBarVisible();
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
        return result;
    }

    @Override
    public boolean isNavigationBarEnabled() throws Exceptions {
        boolean result = false;
        try {
            result = aidlSys.isNavigationBarEnabled();
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
        return result;
    }

    @Override
    public void showStatusBar(boolean isShow) throws Exceptions {
        try {
            aidlSys.showStatusBar(isShow);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
    }

    @Override
    public void enableStatusBar(boolean isEnabled) throws Exceptions {
        try {
            aidlSys.enableStatusBar(isEnabled);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
    }

    @Override
    public boolean isStatusBarEnabled() throws Exceptions {
        boolean result = false;
        try {
            result = aidlSys.isStatusBarEnabled();
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
        return result;
    }

    @Override
    public boolean isStatusBarVisible() throws Exceptions {
        boolean result = false;
        try {
            result = aidlSys.isStatusBarVisible();
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
        return result;
    }

    @Override
    public void resetStatusBar() throws Exceptions {
        try {
            aidlSys.resetStatusBar();
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
    }

    @Override
    public void enablePowerKey(boolean isEnabled) throws Exceptions {
        try {
            aidlSys.enablePowerKey(isEnabled);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
    }

    @Override
    public boolean isPowerKeyEnabled() throws Exceptions {
        boolean result = false;
        try {
            result = aidlSys.isPowerKeyEnabled();
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
        return result;
    }

    @Override
    public void setSettingsNeedPassword(boolean isNeed) throws Exceptions {
        try {
            aidlSys.setSettingsNeedPassword(isNeed);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
    }

    @Override
    public void reboot() throws Exceptions {
        try {
            // Remote failures here are only logged, so a caller cannot conclude from the absence
            // of an exception that the request reached the device.
            aidlSys.reboot();
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
    }

    @Override
    public void shutdown() throws Exceptions {
        try {
            aidlSys.shutdown();
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
    }

    @Override
    public void enableNavigationKey(ENavigationKey key, boolean isEnabled) throws Exceptions {
        try {
            // Takes one key per call; to change several keys the caller repeats the call for each.
            aidlSys.enableNavigationKey(key, isEnabled);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
    }

    @Override
    public boolean isNavigationKeyEnabled(ENavigationKey key) throws Exceptions {
        boolean result = false;
        try {
            result = aidlSys.isNavigationKeyEnabled(key);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
        return result;
    }

    @Override
    public void switchTouchMode(ETouchMode mode) throws Exceptions {
        try {
            aidlSys.switchTouchMode(mode);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
    }

    @Override
    public String getDate() throws Exceptions {
        // Defaults to "" so a failed remote call yields an empty string, not null.
        String date = "";
        try {
            date = aidlSys.getDate();
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
        return date;
    }

    @Override
    public void setDate(String datetime) throws Exceptions {
        try {
            // The datetime string is forwarded unchanged; no format is checked on this side before
            // the remote call.
            aidlSys.setDate(datetime);
        } catch (RemoteException e) {
            log.e(e);
        }
        AidlManager.getInstance().checkExceptions();
    }
}
