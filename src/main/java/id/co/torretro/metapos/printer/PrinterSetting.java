package id.co.torretro.metapos.printer;

import android.content.Context;

import com.starmicronics.starioextension.StarIoExt;

/**
 * Settings of the Star printer the app drives. The app supports the Star mPOP only, which speaks
 * the StarPRNT command set, so no setting is stored.
 */
public class PrinterSetting {

    public PrinterSetting(Context context) {
    }

    public StarIoExt.Emulation getEmulation() {
        return StarIoExt.Emulation.StarPRNT;
    }
}
