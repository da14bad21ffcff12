/*
 * One guidance chip offered for a stage, linking a stage id to a chip event id and its name.
 * selected is the only mutable field; as a Boolean it stays null until set, so unboxing it
 * unchecked throws.
 */
package com.landaria.service.dto;

import java.io.Serializable;

//'阶段的引导碎片'
public class HabitStageChips implements Serializable {
    private long stageId;
    private long chipEventId;
    private String eventName;
    private Boolean selected;

    public long getStageId() {
        return stageId;
    }

    public long getChipEventId() {
        return chipEventId;
    }

    public String getEventName() {
        return eventName;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
