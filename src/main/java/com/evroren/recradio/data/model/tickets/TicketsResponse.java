/*
 * Wraps the ticket list sent under "result"; the getter gives a new empty list, never null, when
 * that key is missing.
 */
package com.evroren.recradio.data.model.tickets;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TicketsResponse {
    @SerializedName("result")
    public List<Ticket> tickets;

    public List<Ticket> getTickets() {
        return tickets == null ? new ArrayList<>() : tickets;
    }
}
