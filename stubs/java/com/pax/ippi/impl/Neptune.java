// Stand-in for the PAX IPPI / Neptune SDK (Neptune, the device service), a vendor SDK no registry
// serves.
package com.pax.ippi.impl;

import com.pax.ippi.dal.interfaces.IDal;
import com.pax.ippi.dal.interfaces.IPrinter;

public class Neptune {

    private final IPrinter printer = new PrinterStandIn();
    private final IDal dal = new IDal() {
        @Override
        public IPrinter getPrinter() {
            return printer;
        }
    };

    Neptune() {
    }

    /** The device access layer. */
    public IDal getDal() {
        return dal;
    }
}
