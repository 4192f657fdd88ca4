// Stand-in for the PAX IPPI / Neptune SDK (ETouchMode), a vendor SDK no registry serves. The project
// uses it only as a type.
package com.pax.ipp.service.aidl.dal.sys;

public enum ETouchMode {
}
