// Stand-in for the PAX IPPI / Neptune SDK (_IDal, the device service's AIDL interface), a vendor
// SDK no registry serves.
package com.pax.ipp.service.aidl.dal;

import android.os.IInterface;
import android.os.RemoteException;

import com.pax.ipp.service.aidl.dal.sys._ISys;

public interface _IDal extends IInterface {
    _ISys getSys() throws RemoteException;
}
