package com.zalleren.android.model.ticket;

import java.io.Serializable;

/**
 * One reason a customer can pick for a service ticket.
 */
public class TicketReasonItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public int id;
    public String reasonId;
    public String displayName;
    public String msg;
    public boolean isContinue;
}
