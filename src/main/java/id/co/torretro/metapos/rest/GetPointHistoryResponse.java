package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.realm.PointHistory;

import java.util.List;

/**
 * Reply listing a customer's loyalty point history. Answers ApiService.getPointistory.
 */
public class GetPointHistoryResponse {

    private String result;

    private List<PointHistory> history;

    public String getResult() {
        return result;
    }

    public List<PointHistory> getHistory() {
        return history;
    }
}
