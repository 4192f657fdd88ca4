package id.co.torretro.metapos.rest;

/**
 * No caller reads this reply; the class only names the response type of the call. Answers
 * ApiService.manageSettlementAcc.
 */
public class ManageSettlementAccResponse {

}
