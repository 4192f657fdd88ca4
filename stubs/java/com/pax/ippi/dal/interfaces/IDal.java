// Stand-in for the PAX IPPI / Neptune SDK (IDal), a vendor SDK no registry serves.
package com.pax.ippi.dal.interfaces;

public interface IDal {
    IPrinter getPrinter();
}
