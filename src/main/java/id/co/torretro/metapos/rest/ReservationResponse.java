/*
 * Gson sets result and reservation from the matching JSON keys, so the add, confirm and get calls
 * all read their rows from the single list key reservation.
 */
package id.co.torretro.metapos.rest;

import id.co.torretro.metapos.models.realm.Reservation;

import java.util.List;

/**
 * Reply listing reservations. Answers ApiService.addReservation, ApiService.confirmReservation,
 * ApiService.getReservation.
 */
public class ReservationResponse {

    private String result;

    private List<Reservation> reservation;

    public String getResult() {
        return result;
    }

    public List<Reservation> getReservation() {
        return reservation;
    }
}
