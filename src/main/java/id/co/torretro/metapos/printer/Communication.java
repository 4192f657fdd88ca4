package id.co.torretro.metapos.printer;

import android.content.Context;

import com.starmicronics.stario.StarIOPort;
import com.starmicronics.stario.StarIOPortException;
import com.starmicronics.stario.StarPrinterStatus;

/**
 * Sends command bytes to a Star printer through StarIO in one checked block: the printer must be
 * online before the bytes go out, and must report that it printed them before the block ends.
 */
public class Communication {

    public enum Result {
        Success,
        ErrorOpenPort,
        ErrorBeginCheckedBlock,
        ErrorEndCheckedBlock,
        ErrorReadPort,
        ErrorWritePort
    }

    /**
     * portName is e.g. "BT:" plus the printer's MAC address; timeout is in milliseconds and also
     * bounds the wait for the end of the checked block.
     */
    public static Result sendCommands(byte[] commands, String portName, String portSettings, int timeout, Context context) {
        StarIOPort port = null;
        Result result = Result.ErrorOpenPort;
        try {
            port = StarIOPort.getPort(portName, portSettings, timeout, context);

            result = Result.ErrorBeginCheckedBlock;
            StarPrinterStatus status = port.beginCheckedBlock();
            if (status.offline) {
                return Result.ErrorBeginCheckedBlock;
            }

            result = Result.ErrorWritePort;
            port.writePort(commands, 0, commands.length);

            result = Result.ErrorEndCheckedBlock;
            port.setEndCheckedBlockTimeoutMillis(timeout);
            status = port.endCheckedBlock();
            if (status.coverOpen || status.receiptPaperEmpty || status.offline) {
                return Result.ErrorEndCheckedBlock;
            }
            result = Result.Success;
        } catch (StarIOPortException e) {
            // result names the step that failed
        } finally {
            if (port != null) {
                try {
                    StarIOPort.releasePort(port);
                } catch (StarIOPortException e) {
                    // the port is gone anyway
                }
            }
        }
        return result;
    }
}
