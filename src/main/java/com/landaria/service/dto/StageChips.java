/*
 * Pairs a stage id with the chip events chosen for that stage. The id can be read and written, but
 * the list can only be set.
 */
package com.landaria.service.dto;

import java.io.Serializable;
import java.util.List;

//'某阶段选中的碎片'
public class StageChips implements Serializable {
    private Long stageId;
    private List<ChipEvent> chipEventList;

    public Long getStageId() {
        return stageId;
    }

    public void setStageId(Long stageId) {
        this.stageId = stageId;
    }

    /**
     * The list is stored by reference, so later changes the caller makes to it show through here.
     */
    public void setChipEventList(List<ChipEvent> chipEventList) {
        this.chipEventList = chipEventList;
    }
}
