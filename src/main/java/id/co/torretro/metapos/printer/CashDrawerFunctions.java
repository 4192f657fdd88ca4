package id.co.torretro.metapos.printer;

import com.starmicronics.starioextension.ICommandBuilder;
import com.starmicronics.starioextension.StarIoExt;

/**
 * Star printer commands that open the cash drawer on one peripheral channel.
 */
public class CashDrawerFunctions {

    public static byte[] createData(StarIoExt.Emulation emulation, ICommandBuilder.PeripheralChannel channel) {
        ICommandBuilder builder = StarIoExt.createCommandBuilder(emulation);
        builder.beginDocument();
        builder.appendPeripheral(channel);
        builder.endDocument();
        return builder.getCommands();
    }
}
