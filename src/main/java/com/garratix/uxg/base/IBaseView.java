package com.garratix.uxg.base;

/**
 * Marker for the view side of a screen's contract.
 */
public interface IBaseView {
}
