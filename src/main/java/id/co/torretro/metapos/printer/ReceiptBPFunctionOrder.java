/*
 * Builds an order ticket and streams it to a receipt printer through HsBluetoothPrintDriver. It
 * reads the stored Configuration from Realm for the header, then writes the store name, address,
 * phone, date and time, the table or receipt number, the printing user, an ORDER banner, and one
 * block per checkout with optional underlined notes. Every line is padded by hand to a fixed
 * character width: 32, or 48 when the printer setting mentions sunmi. printLine ends each line
 * with a newline unless the driver name contains "bellav", so that flag changes line breaks
 * throughout the ticket.
 */
package id.co.torretro.metapos.printer;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.mocoo.hang.rtprinter.driver.HsBluetoothPrintDriver;

import id.co.torretro.metapos.core.CoreApplication;
import id.co.torretro.metapos.helper.Constant;
import id.co.torretro.metapos.helper.ESCUtil;
import id.co.torretro.metapos.helper.SessionManagement;
import id.co.torretro.metapos.helper.Tools;
import id.co.torretro.metapos.models.realm.Configuration;

import io.realm.Realm;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ReceiptBPFunctionOrder {

    private static String hexStr =  "0123456789ABCDEF";
    private static String[] binaryArray =
            {"0000","0001","0010","0011",
             "0100","0101","0110","0111",
             "1000","1001","1010","1011",
             "1100","1101","1110","1111"};

    /**
     * When prefferedPrinter is 0, the configured address goes in the address slot and the
     * session's NewStoreName is the heading. Any other value uses the configured site name as the
     * heading and puts NewStoreName in the address slot. loadType picks the COPY marker and
     * whether a table or receipt number is shown, and method_driver picks the alignment commands
     * and line-ending style.
     */
    public static void createReceipt(final BluetoothDevice bt_dev, int prefferedPrinter, Context context, HsBluetoothPrintDriver mBtDriver, int loadType, ReceiptOrder.Details details, SessionManagement session, String method_driver){
        // Closed in the finally block, so the instance is released even if a printer write throws.
        Realm realm = Realm.getDefaultInstance();
        try {
        Configuration configuration = realm.where(Configuration.class).findFirst();

        // These defaults stay when no Configuration row exists; the address and phone slots then
        // print as bare newlines.
        String receiptAddr = "";
        String receiptPhone = "";
        String storeName = "Meta POS";
        if(configuration != null){
            if(prefferedPrinter == 0){
                receiptAddr = configuration.getReceiptAddr();
                receiptPhone = configuration.getReceiptPhone();
                storeName = CoreApplication.getInstance().getSession().getData("NewStoreName").toString();;
            }else{
                receiptPhone = configuration.getReceiptPhone();
                receiptAddr = CoreApplication.getInstance().getSession().getData("NewStoreName").toString();
                storeName = configuration.getSite_name();
            }


        }


        // Characters per printed line; every padding calculation below subtracts from this.
        int lineWidth = 32;

            if(session.getKeyPrinterSetting().toLowerCase().contains("sunmi")){
                lineWidth = 48;
            }

        // ESC ! with mode 0 is the ESC/POS print-mode command for the default font.
        byte[] contentFont = {0x1B,0x21,(byte)0x00};
        mBtDriver.Begin();
        mBtDriver.LF();

        // The built-in printer is sent raw ESC alignment bytes, while other drivers use
        // SetAlignMode, where 1 means centre and 0 means left.
        if(method_driver.contains("InnerPrinter")){
            mBtDriver.printByteData(ESCUtil.alignCenter());
        }else{
            //align center
            mBtDriver.SetAlignMode((byte) 1);
        }

        byte[] nameFont = {0x1B,0x21,(byte)0x20};
        mBtDriver.SetFontEnlarge((byte)1);
        mBtDriver.BT_Write(contentFont);


        mBtDriver.BT_Write(storeName + "\n");

        // An empty address or phone still emits one newline, which keeps the header's vertical
        // spacing.
        if(!receiptAddr.equals("")){
            mBtDriver.BT_Write(receiptAddr + "\n\n");
        }else{
            mBtDriver.BT_Write("\n");
        }

        if(receiptPhone != null && !receiptPhone.equals("")){
            mBtDriver.BT_Write("P. " + receiptPhone + "\n\n");
        }else{
            mBtDriver.BT_Write("\n");
        }


        // Only reprints get the bold COPY marker; bold is switched off afterwards in every case.
        if(loadType == Constant.REPRINT_TRANSACTION){
            mBtDriver.SetBold((byte)1);
            mBtDriver.BT_Write("**COPY**\n\n");
        }

        mBtDriver.SetBold((byte)0);

        //align left
        mBtDriver.SetAlignMode((byte) 0);




        // Reformats the stored yyyy-MM-dd date as day, abbreviated month and year. If parsing
        // fails, the date stays empty and the time alone is pushed to the right edge.
        SimpleDateFormat formatterReq = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat fmtOut = new SimpleDateFormat("dd-MMM-yyyy");

        String requestDate = "";

        try {
            Date date = formatterReq.parse(details.getTransaction_date());
            requestDate = fmtOut.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String trx_info = "";
        trx_info = "" + details.getTransaction_time();

        // Pads the date so the time ends at column lineWidth, e.g. an 11-char date and an 8-char time
        // get 32 - 19 = 13 spaces.
        int spaceTimeTrx = lineWidth - (requestDate.length() + trx_info.length());



        for (int i = 0; i < spaceTimeTrx; i++) {
            requestDate = requestDate + " ";
        }

        printLine(mBtDriver,requestDate + details.getTransaction_time(),method_driver);

        // Set by whichever branch runs, then reused for every item line to reserve right-hand
        // columns.
        int receiptLength;
        // Tickets other than PRINT_ITEM show the table number; PRINT_ITEM shows the formatted
        // order number.
        if(loadType != Constant.PRINT_ITEM){

            String receiptNo = details.getTableNumber();

            receiptLength = receiptNo.length();

            String runningTable = "" + "Table No.";
            // The extra 1 is for the "#", so the number ends at the last column. For example,
            // "Table No." (9 chars) with table "12" at width 32 gets 32 - (9 + 2 + 1) = 20 spaces.
            int spaceReceiptTrx = lineWidth - (runningTable.length() + receiptLength + 1);

            for (int i = 0; i < spaceReceiptTrx; i++) {
                runningTable = runningTable + " ";
            }

            printLine(mBtDriver,runningTable + "#" + receiptNo,method_driver);
        }else{
            String receiptNo = Tools.formatReceiptNumber(details.getOrderNumber());
            receiptLength = receiptNo.length();

            String runningReceipt = "" + "Receipt No." ;
            // "Receipt No." is 11 chars, so a 6-char number at width 32 gets 32 - (11 + 6 + 1) =
            // 14 spaces.
            int spaceReceiptTrx = lineWidth - (runningReceipt.length() + receiptLength + 1);

            for (int i = 0; i < spaceReceiptTrx; i++) {
                runningReceipt = runningReceipt + " ";
            }

            printLine(mBtDriver,runningReceipt + "#" + receiptNo,method_driver);
        }

        StringBuilder printBy = new StringBuilder();
        printBy.append("Print By ");
        String back_office_user = session.getData("NewFullName").toString();
        // A name that would reach the line width keeps lineWidth - 12 chars plus "...". At width
        // 32, any long name becomes its first 20 chars plus "...", which with "Print By " fills
        // the line exactly and leaves zero padding.
        if(printBy.length() + back_office_user.length() >= lineWidth ){
            //cut string and add truncated ... (char length 3)
            back_office_user = back_office_user.substring(0, back_office_user.length() - (
                    (printBy.length() + back_office_user.length()) - lineWidth
            ) - 3 ) + "...";
        }

        // Right-aligns the user name by padding between the label and the name.
        int printByLength = lineWidth - (printBy.length() + back_office_user.length());
        for(int i = 0 ; i < printByLength; i++){
            printBy.append(" ");
        }
        printBy.append(back_office_user);

        printLine(mBtDriver,printBy.toString() + "\n",method_driver);

        // The dashed rule is written straight to the driver, and the empty printLine after it ends
        // the line; for bellav that call writes nothing.
        for (int i = 0; i < lineWidth; i++) {
            mBtDriver.BT_Write("-");
        }

        printLine(mBtDriver,"",method_driver);

        String order = "ORDER";

        // 5 is the length of "ORDER", so the trailing spaces fill the rest of the line.
        int space = (lineWidth - 5);

        for (int i = 0; i < space; i++) {
            order = order + " ";
        }

        printLine(mBtDriver,order,method_driver);

        for (int i = 0; i < lineWidth; i++) {
            mBtDriver.BT_Write("-");
        }

        printLine(mBtDriver,"",method_driver);


        // The grouping separator follows the device locale, so 1234 prints as "1,234" or "1.234".
        // The pattern has no decimals, so fractional quantities are rounded to whole numbers.
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(context.getResources().getConfiguration().locale);


        DecimalFormat df = new DecimalFormat("#,###,###",symbols);
        for (int i = 0; i < details.getCheckouts().size(); i++) {
            double quantity = details.getCheckouts().get(i).getQuantity();
            String notes = details.getCheckouts().get(i).getNotes();
            String fullItemName = details.getCheckouts().get(i).getItem_name();
            // Item names hold a parent and a child joined by "|". When the two differ, the parent
            // prints bold after the quantity and the child goes on the lines below; otherwise only
            // one name is printed.
            String[] itemParts = fullItemName.split("\\|");
            String name_nya = itemParts[0];
            String itemChild = itemParts[1];




            int lengthChild = itemChild.length();
            int lengthQunatity = df.format(quantity).length();

            // Width of the quantity plus its two separating spaces. Continuation lines are
            // indented by the same amount through qtyIndent.
            int fuckingQuantity = (df.format(quantity).length() + 2);

            // Spaces as wide as the quantity text, so wrapped text lines up under the name column.
            String qtyIndent = "";
            for(int z = 0 ; z < lengthQunatity;z++){
                qtyIndent += " ";
            }
            String itemName;
            if(!name_nya.equals(itemChild)){
                mBtDriver.SetBold((byte) 1);
                mBtDriver.BT_Write(df.format(quantity) + "  " + name_nya + "\n");
                mBtDriver.SetBold((byte) 0);

                // Splits the child into chunks of lineWidth - fuckingQuantity, and the last chunk takes
                // the rest. With quantity "2" and a 40-char child at width 32, the chunks are 29
                // and 11. Each full chunk plus its 3-char indent fills the line exactly, so no
                // newline is inserted between chunks.
                if((lengthChild + fuckingQuantity) > lineWidth){
                    int loop = 0;
                    // Ceiling division: at a 29-char chunk width, 58 chars give exactly 2 chunks
                    // and 59 give 3.
                    if(lengthChild % (lineWidth - fuckingQuantity) == 0){
                        loop = lengthChild/(lineWidth - fuckingQuantity);
                    }else{
                        loop = (lengthChild/(lineWidth - fuckingQuantity)) + 1;
                    }
                    itemName = "";

                    int start = 0;
                    int finish = 0;
                    for(int z = 1 ; z <= loop;z++){
                        if(z != loop){
                            finish += (lineWidth - fuckingQuantity );
                        }else{
                            finish = lengthChild;
                        }

                        itemName += qtyIndent + "  " + itemChild.substring(start, finish);

                        start = finish;
                    }
                    itemName = "" + itemName;

                }else{
                    itemName = qtyIndent + "  " + itemChild;
                }

            }else{
                // Wraps a single name the same way, except the first chunk follows the quantity
                // itself rather than the indent.
                if((df.format(quantity).length() + name_nya.length() + 2) > lineWidth){

                    itemName = df.format(quantity) ;
                    int loop = 0;
                    if(name_nya.length() % (lineWidth - fuckingQuantity) == 0){
                        loop = name_nya.length()/(lineWidth - fuckingQuantity);
                    }else{
                        loop = (name_nya.length()/(lineWidth - fuckingQuantity)) + 1;

                    }

                    int start = 0;
                    int finish = 0;
                    for(int z = 1 ; z <= loop;z++){

                        if(z != loop){
                            finish += (lineWidth - fuckingQuantity);
                        }else{
                            finish = name_nya.length();
                        }
                        if(z == 1){
                            itemName += "  " + name_nya.substring(start, finish);
                        }else{
                            itemName += qtyIndent + "  " + name_nya.substring(start, finish);
                        }

                        start = finish;
                    }
                    itemName = "" + itemName;




                }else{
                    // Fits on one line: quantity, two spaces, then the name.
                    itemName = df.format(quantity) + "  " + name_nya;
                }
            }







            // Pads up to lineWidth minus receiptLength, leaving as many blank columns as the table
            // or receipt number used.
            int stringLength = itemName.length();
            // Adds no padding when the item text is already longer than lineWidth - receiptLength.
            int spacePrice = lineWidth - (stringLength + receiptLength);

            for (int j = 0; j < spacePrice; j++) {
                itemName = itemName + " ";
            }

            printLine(mBtDriver,itemName,method_driver);

            // Notes print underlined, prefixed by "- ", with a newline before and after. Underline
            // is switched off again before the next item.
            if(notes != null && !notes.isEmpty()){
                mBtDriver.SetUnderline((byte) 1);
                printLine(mBtDriver,"\n- " + notes + "\n", method_driver);
                mBtDriver.SetUnderline((byte) 0);

            }

            // Separates items with an extra newline, but not after the last item.
            if(i != details.getCheckouts().size() - 1){
                mBtDriver.BT_Write("\n");
            }

        }

        // Feeds paper at the end: three newlines for bellav, two for other external drivers, and
        // ESCUtil.nextLine(3) for the built-in printer.
        if(!method_driver.contains("InnerPrinter")){
            if(method_driver.contains("bellav")){
                mBtDriver.BT_Write("\n\n\n");
            }else{
                mBtDriver.BT_Write("\n\n");
            }
        }else{
            mBtDriver.printByteData(ESCUtil.nextLine(3));
        }
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }


    }

    /**
     * For bellav drivers the data is written without an added newline, so line breaks there come
     * only from newlines already in the data or from lines filled to the printer width.
     */
    public static void printLine(HsBluetoothPrintDriver mBtDriver,String data, String method_driver){

            if(method_driver.contains("bellav")){
                mBtDriver.BT_Write(data);
            }else{
                mBtDriver.BT_Write(data + "\n");
            }


    }
}
