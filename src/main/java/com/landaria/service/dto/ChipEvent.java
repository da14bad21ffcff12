/*
 * Chip event with a readable and settable Long id and a name that can only be written. StageChips
 * carries lists of these as the chips chosen for a stage.
 */
package com.landaria.service.dto;

import java.io.Serializable;

//'碎片事件'
public class ChipEvent implements Serializable {
    private Long id;
    private String eventName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }
}
