package id.co.torretro.metapos.rest;

/**
 * Plain result and message reply shared by the device, login-check and table/room management
 * calls. Answers ApiService.addGroupTable, ApiService.addRoom, ApiService.changeDevice,
 * ApiService.changeTable, ApiService.checkLoginStatus, ApiService.manageTable,
 * ApiService.updateAllOrderItem, ApiService.updateAllStatus, ApiService.updateStatusOrder,
 * ApiService.updateTablePos.
 */
public class ChangeDeviceResponse {

    private String result;

    private String message;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
