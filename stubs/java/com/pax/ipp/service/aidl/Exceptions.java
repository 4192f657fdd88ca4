// Stand-in for the PAX IPPI / Neptune SDK (Exceptions), a vendor SDK no registry serves.
package com.pax.ipp.service.aidl;

public class Exceptions extends Exception {
}
