package com.zalleren.android.model;

import java.io.Serializable;

/**
 * The filter chosen on the community page, sent as a BusEvent's data.
 */
public class CommunityFilterBusEventData implements Serializable {
    private static final long serialVersionUID = 1L;

    public String currentGroupId;
    public String selectedType;
    public String typeValueId;
    public String selectedRating;
    public String selectedReply;
    public String selectedStatus;
    public String selectedFeature;
    public String startTimeStamp;
    public String endTimeStamp;
}
