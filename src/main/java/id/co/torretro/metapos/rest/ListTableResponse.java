/*
 * Gson sets result and tables from the same-named JSON keys, and getTables returns that stored
 * list itself, or null if absent.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.realm.ListTable;

import java.util.List;

/**
 * Reply listing the tables. Answers ApiService.getTable.
 */
public class ListTableResponse {

    private String result;

    private List<ListTable> tables;

    public String getResult() {
        return result;
    }

    public List<ListTable> getTables() {
        return tables;
    }
}
